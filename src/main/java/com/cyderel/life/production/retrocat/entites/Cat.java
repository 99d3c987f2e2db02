/*
 * Models a virtual cat entity with five status points kept between 0 and 100, a state number that
 * picks a sprite animation, and a list of timers that drive decay, recovery, random state changes
 * and coin drops. In PLAY_MODE, update runs the timers, then the animation, then move, updateState
 * and updateAnimation, so a state set by a timer or animation callback gets its animation in the
 * same frame. setState takes effect only while LOCK_STATE is false, and a drag detected in
 * onTouchEvent clears that lock. toJson saves the status points as strings, and the JSON
 * constructor reads them back instead of calling initStatus. While the cat is MOANING, draw
 * overlays an emoticon that getEmotion picks from the lowest status point.
 */
package com.cyderel.life.production.retrocat.entites;

import android.graphics.Canvas;
import android.view.MotionEvent;

import com.cyderel.life.production.retrocat.assets.Asset;
import com.cyderel.life.production.retrocat.gamemode.GameModeManager;
import com.cyderel.life.production.retrocat.graphics.SpriteAnimation;
import com.cyderel.life.production.retrocat.handler.Handler;
import com.cyderel.life.production.retrocat.item.Coin;
import com.cyderel.life.production.retrocat.item.Poop;
import com.cyderel.life.production.retrocat.tilemap.Tile;
import com.cyderel.life.production.retrocat.timers.Timer;
import com.cyderel.life.production.retrocat.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class Cat extends Entity{

    //-----Animation Number State ------//
    public static final int WALKING = 1;
    public static final int RUNNING = 2;
    public static final int POOPING = 3;
    public static final int MOANING = 4;
    public static final int EATING = 5;
    public static final int HOLDING = 6;
    public static final int BATHING = 7;
    public static final int PLAYING = 8;
    public static final int SLEEPING = 9;
    public static final int FALLING = 10;
    public static final int DROP_ITEM = 11;

    protected SpriteAnimation walkingAnimation;
    protected SpriteAnimation runningAnimation;
    protected SpriteAnimation poopingAnimation;
    protected SpriteAnimation dropItemAnimation;
    protected SpriteAnimation holdingAnimation;
    protected SpriteAnimation moaningAnimation;
    protected SpriteAnimation eatingAnimation;
    protected SpriteAnimation playingAnimation;
    protected SpriteAnimation bathingAnimation;
    protected SpriteAnimation sleepingAnimation;

    protected SpriteAnimation currentAnimation;

    /**
     * Holds one of the state constants; updateAnimation maps it to an animation, and FALLING has
     * no case there, so the previous animation stays.
     */
    protected int CURRENT_STATE;
    protected boolean DRAW_EMOTION;
    /**
     * While true, setState ignores every call, so the current state holds until
     * setLockState(false) is called.
     */
    protected boolean LOCK_STATE;

    protected List<Timer> timerList;

    //--Status-------//
    //--Instance Variables--//
    /*
        -Hungry Point
        -Sleep Point
        -Health Point
        -Cleaning Point
        -Happy Point
     */
    //--Decrease and Increase Rate--//
    protected final float S_DECREASING_RATE = 0.25f;
    protected final float M_DECREASING_RATE = 0.5f;
    protected final float L_DECREASING_RATE = 1.0f;
    protected final float XL_DECREASING_RATE = 1.5f;

    protected final float S_INCREASING_RATE = 2.25f;
    protected final float M_INCREASING_RATE = 4.5f;
    protected final float L_INCREASING_RATE = 6.0f;
    protected final float XL_INCREASING_RATE = 8.5f;


    protected float hungryPoint;
    protected float sleepPoint;
    protected float healthPoint;
    protected float cleaningPoint;
    protected float happyPoint;

    public Cat(Handler mHandler, int x, int y){

        super(mHandler);

        initAnimation();
        init();
        initStatus();
        initTimer();

        posX = x;
        posY = y;
    }

    /**
     * The JSON constructor reads status points stored as strings and parses them with
     * Utils.parseFloat; getString throws JSONException when a key is absent.
     */
    public Cat(Handler handler, JSONObject jObj) throws JSONException {
            super(handler, jObj);

            initAnimation();
            initTimer();

           //Status
            hungryPoint = Utils.parseFloat(jObj.getString("hungryPoint"));
            sleepPoint = Utils.parseFloat(jObj.getString("sleepPoint"));
            healthPoint = Utils.parseFloat(jObj.getString("healthPoint"));
            cleaningPoint = Utils.parseFloat(jObj.getString("cleaningPoint"));
            happyPoint = Utils.parseFloat(jObj.getString("happyPoint"));
    }

    public Cat(Handler handler){
        this(handler, 0, 0);
    }

    protected void initStatus(){
        hungryPoint = 100.0f;
        sleepPoint = 100.0f;
        healthPoint = 100.0f;
        cleaningPoint = 100.0f;
        happyPoint = 100.0f;
    }

    @Override
    public JSONObject toJson() throws JSONException {

        JSONObject jObject =  super.toJson();
        jObject.put("hungryPoint", String.valueOf(hungryPoint));
        jObject.put("sleepPoint", String.valueOf(sleepPoint));
        jObject.put("healthPoint", String.valueOf(healthPoint));
        jObject.put("cleaningPoint", String.valueOf(cleaningPoint));
        jObject.put("happyPoint", String.valueOf(happyPoint));

        return jObject;
    }

    public boolean checkState(int ANIMATION_NUM){
        return CURRENT_STATE == ANIMATION_NUM;
    }

    public void setState(int ANIMATION_NUM){
        setState(ANIMATION_NUM, true);
    }

    /**
     * A locked cat drops the whole call, including the lockState argument, so a locked state can't
     * be re-locked or unlocked through here.
     */
    public void setState(int ANIMATION_NUM, boolean lockState){

        if(!isLockState()){
            CURRENT_STATE = ANIMATION_NUM;

            setLockState(lockState);
        }
    }

    public boolean isLockState(){
        return LOCK_STATE;
    }

    public void setLockState(boolean state){
        LOCK_STATE = state;
    }

    //Only works for falling and landing case
    protected void updateState(){

        //State Handler
        if(!isFALLING() && isLANDING()){
            setLANDING(false);
            setState(WALKING, false);
        }
        else if(isHOLDING()){
            setState(HOLDING, false);
        }
        else if(isFALLING()){
            setState(WALKING, false);
        }

    }

    /**
     * updateTimer fires the timers in the order they are added here, so status decay runs before
     * recovery within a frame.
     */
    protected void initTimer() {
        timerList = new ArrayList<>();

        //Flip Cat Direction
        timerList.add(new Timer(5000, () -> flip()));
        timerList.add(new Timer(1000, () -> hungryPoint = decreasePoint(hungryPoint, M_DECREASING_RATE, 0)));
        timerList.add(new Timer(1000, () -> sleepPoint = decreasePoint(sleepPoint, M_DECREASING_RATE, 0)));
        timerList.add(new Timer(1000, () -> healthPoint = decreasePoint(healthPoint, S_DECREASING_RATE, 0)));
        timerList.add(new Timer(1000, () -> cleaningPoint = decreasePoint(cleaningPoint, M_DECREASING_RATE, 0)));
        timerList.add(new Timer(1000, () -> happyPoint = decreasePoint(happyPoint, S_DECREASING_RATE, 0)));

        //Increase point
        timerList.add(new Timer(1000, () -> {

            // Recovery depends on the current state, except for happiness, which checks the
            // holding flag rather than the HOLDING state.
            if(checkState(Cat.SLEEPING)){
                sleepPoint = increasePoint(sleepPoint, S_INCREASING_RATE, 100);}
        }));
        timerList.add(new Timer(1000, () -> {
            if(isHOLDING()){
                happyPoint = increasePoint(happyPoint, S_INCREASING_RATE, 100);}
        }));
        timerList.add(new Timer(1000, () -> {
            if(checkState(Cat.EATING)){
                hungryPoint = increasePoint(hungryPoint, XL_INCREASING_RATE, 100);}
        }));
        timerList.add(new Timer(1000, () -> {
            if(checkState(Cat.BATHING)){
                cleaningPoint = increasePoint(cleaningPoint, XL_INCREASING_RATE, 100);}
        }));

        //Change States
        timerList.add(new Timer(5000, () -> randomState()));

        //Drop Item
        timerList.add(new Timer(20000, () -> {
            dropItem();
        }));
    }

    /**
     * The array has seven entries, and WALKING and MOANING each take two slots; the state is set
     * unlocked, so a later random pick can replace it, and the call does nothing while the cat is
     * locked.
     */
    protected void randomState(){

        int index = Utils.randInt(0, 6);
        int[] RANDOM_STATE_NUM = new int[]{
                Cat.WALKING,
                Cat.WALKING,
                Cat.RUNNING,
                Cat.MOANING,
                Cat.MOANING,
                Cat.SLEEPING,
                Cat.PLAYING
        };

        setState(RANDOM_STATE_NUM[index], false);
    }

    protected void initAnimation(){

        walkingAnimation = new SpriteAnimation(32, 0, 2, 0, 800);
        runningAnimation = new SpriteAnimation(32, 0, 2, 1, 500);

        //Single Animation - need to reset
        poopingAnimation = new SpriteAnimation(32, 0, 4, 2, 200, 1, () -> {
             poop();
        });

        dropItemAnimation = new SpriteAnimation(32, 0, 4, 2, 200, 1, () -> {
            dropItem();
        });

        // The callback returns to WALKING unlocked, which has no effect if something locked the
        // state meanwhile.
        moaningAnimation = new SpriteAnimation(32, 0, 4, 3, 600, 0, () -> {
            //Stop Animations
            DRAW_EMOTION = false;
            setState(WALKING, false);
        });

        // These pass their own state constant as the fourth argument, the slot where walking
        // passes 0 and running passes 1, so renumbering a state also changes that argument.
        eatingAnimation = new SpriteAnimation(32, 0, 2, Cat.EATING, 600);
        holdingAnimation = new SpriteAnimation(32, 0, 2, Cat.HOLDING, 600);
        bathingAnimation = new SpriteAnimation(32, 0, 4, Cat.BATHING, 200);
        playingAnimation = new SpriteAnimation(32, 0, 4, Cat.PLAYING, 800);
        sleepingAnimation = new SpriteAnimation(32, 0, 4, Cat.SLEEPING, 800);

        currentAnimation = walkingAnimation;
    }

    @Override
    protected void init(){
        super.init();
        //----------Update Object conditions---------//
        width = Handler.SCALE * 32;
        height = Handler.SCALE * 32;

        srcWidth = 32;
        srcHeight = 32;

        collisionPosX = Handler.SCALE * 11;
        collisionPosY = Handler.SCALE * 21;
        collisionWidth = Handler.SCALE * 12;
        collisionHeight = Handler.SCALE * 6;

        speedX = 1;
        speedY = 10;

        RIGHT = true;
        DOWN =  true;

        name =  "cat";
        type = "cat";
        spriteSheet = Asset.ORANGE_CAT;

        CURRENT_STATE = WALKING;
        LOCK_STATE = false;
        DRAW_EMOTION = false;
    }

    /**
     * Only walking and running set offSpeedX; the other states keep whatever value was last set.
     */
    protected void updateAnimation(){
        //Animation Handling State
        switch(CURRENT_STATE){
            case WALKING:{
                currentAnimation =  walkingAnimation;
                offSpeedX = 0;
                break;
            }
            case RUNNING:{
                currentAnimation = runningAnimation;
                offSpeedX = 3;
                break;
            }
            case POOPING:{
                currentAnimation = poopingAnimation;
                break;
            }

            case DROP_ITEM:{
                currentAnimation = dropItemAnimation;
                break;
            }
            case MOANING:{
                currentAnimation = moaningAnimation;
                break;
            }
            case EATING:{
                currentAnimation = eatingAnimation;
                break;
            }
            case HOLDING:{
                currentAnimation = holdingAnimation;
                break;
            }
            case BATHING:{
                currentAnimation = bathingAnimation;
                break;
            }
            case PLAYING:{
                currentAnimation = playingAnimation;
                break;
            }
            case SLEEPING:{
                currentAnimation = sleepingAnimation;
                break;
            }
        }

    }

    @Override
    public void draw(Canvas canvas){
        // Entity's frame counter is passed to the current animation, which turns it into the frame
        // to draw.
        super.draw(canvas, currentAnimation.getFrameToDraw(getFrameToDraw()));
        drawEmoticon(canvas);

    }

    /**
     * Debug overlay at fixed x 2000: the first line prints the camera's lock flag, and the second
     * prints this cat's LOCK_STATE.
     */
    protected void drawState(Canvas canvas){
        handler.FONT.drawText(canvas, "State: " + String.valueOf(handler.game.getCamera().isLock()), 2000, 150);
        handler.FONT.drawText(canvas, "State Lock: " + String.valueOf(LOCK_STATE), 2000, 100);
    }
    protected void drawStatus(Canvas canvas){

        handler.FONT.drawText(canvas, "Hungry: " + String.valueOf(hungryPoint), 2000, 200);
        handler.FONT.drawText(canvas, "Health: " + String.valueOf(healthPoint), 2000, 250);
        handler.FONT.drawText(canvas, "Happy: " + String.valueOf(happyPoint), 2000, 350);
        handler.FONT.drawText(canvas, "Sleep: " + String.valueOf(sleepPoint), 2000, 300);
        handler.FONT.drawText(canvas, "Clean: " + String.valueOf(cleaningPoint), 2000, 400);
    }

    protected void drawEmoticon(Canvas canvas){

        if(checkState(MOANING)){
            handler.game.getEmoticon().drawOnCat(canvas, getEmotion(), this);
        }
    }

    /**
     * Comparisons are strict, so when two points tie for lowest no branch matches and 1 is
     * returned; 1 also comes back for points of 80 and up and for sleep between 40 and 80.
     * Example: hunger 50, sleep 60, the rest 100 gives 2.
     */
    public int getEmotion() {

        // The lowest status point picks the emotion index; falls back to 1
        if(happyPoint < hungryPoint && happyPoint < sleepPoint && happyPoint < cleaningPoint && happyPoint < healthPoint){

            if(happyPoint < 40){ //LOWER
               return 9;
            }
            else if(happyPoint < 80){ //BT 40 - 80
                return 0;
            }
        }
        else if(hungryPoint < happyPoint && hungryPoint < sleepPoint && hungryPoint < cleaningPoint && hungryPoint < healthPoint){

            if(hungryPoint < 40){ //LOWER
                return 3;
            }
            else if(hungryPoint < 80){ //BT 40 - 80
                return 2;
            }
        }
        else if(sleepPoint < hungryPoint && sleepPoint < happyPoint && sleepPoint < cleaningPoint && sleepPoint < healthPoint){

            if(sleepPoint < 40){ //LOWER
                return 8;
            }
        }
        else if(healthPoint < hungryPoint && healthPoint < sleepPoint && healthPoint < cleaningPoint && healthPoint < happyPoint){

            if(healthPoint < 40){ //LOWER
                return 5;
            }
            else if(healthPoint < 80){ //BT 40 - 80
                return 4;
            }
        }
        else if(cleaningPoint < hungryPoint && cleaningPoint < sleepPoint && cleaningPoint < happyPoint && cleaningPoint < healthPoint){

            if(cleaningPoint < 40){ //LOWER
                return 7;
            }
            else if(cleaningPoint < 80){ //BT 40 - 80
                return 6;
            }
        }

        return 1;
    }


    /**
     * The cat only moves in FALLING, WALKING, RUNNING or HOLDING, but the edge clamps run in every
     * state and use screen coordinates, not the camera's.
     */
    @Override
    public void move(){

        if(checkState(FALLING)
        || checkState(WALKING)
        || checkState(RUNNING)
        || checkState(HOLDING)
        ) {
            super.move();
        }

        //Keep the cat inside the screen
        if(getPosX() <= 0)
            setPosX(1);

        if(getPosX() >= Handler.SCREEN_WIDTH)
            setPosX(Handler.SCREEN_WIDTH-1);

        // Example: SCREEN_HEIGHT 1080, height 128 and TILE_SIZE 64 put posY at 920, so the cat's
        // bottom edge sits half a tile above the screen bottom.
        if(((getPosY() + getHeight()) >= Handler.SCREEN_HEIGHT)) {
            setPosY(Handler.SCREEN_HEIGHT - getHeight() - (Tile.TILE_SIZE / 2));
            setState(WALKING, false);
        }
    }

    /**
     * Outside PLAY_MODE nothing runs here, so timers, status decay and animations all pause.
     */
    @Override
    public void update() {
            //-----Object is active in this gamemode-----//
            if(GameModeManager.checkGameMode(GameModeManager.PLAY_MODE)){

                updateTimer();

                currentAnimation.update();

                move();

                updateState();

                updateAnimation();
            }
    }
    private void updateTimer(){
        for(Timer timer : timerList){
            timer.update();
        }
    }

    @Override
    public void onTouchEvent(MotionEvent event){
        //-----Object is active in this gamemode-----//
        if(GameModeManager.checkGameMode(GameModeManager.PLAY_MODE)){

            if(checkDrag(event)){
                setLockState(false);
            }
        }
    }

    @Override
    public void centerOnEntity(int x, int y) {
        setPosX(x  - (getWidth() / 2));
        setPosY(y - ((getHeight() + getCollisionHeight()) / 2));
    }

    @Override
    protected void moveX(){

            if (LEFT && !checkEntityCollisions(getSpeedX(), 0.0f)) {
                posX += getSpeedX();
            }

            if (RIGHT && !checkEntityCollisions(getSpeedX(), 0.0f)) {
                posX += getSpeedX();
            }
    }

    /**
     * The one-argument setState locks WALKING, so random states are ignored until a drag unlocks
     * the cat; if the cat was already locked, the state stays unchanged.
     */
    protected void poop(){
        handler.game.getCatManager().addEntity(new Poop(handler, this));
        setState(WALKING);
        poopingAnimation.reset();
    }

    protected void dropItem(){
        handler.game.getCatManager().addEntity(new Coin(handler, this));
        setState(WALKING);
        dropItemAnimation.reset();
    }

    /**
     * The result is floored at limitation; for example, 0.3 with rate 0.5 gives −0.2, which
     * returns 0.
     */
    protected float decreasePoint(float point, float rate, int limitation){

        float updatePoint = point - rate;
        return (updatePoint >= limitation) ? updatePoint : limitation;
    }

    /**
     * The result is capped at limitation; for example, 95 with rate 8.5 gives 103.5, which returns
     * 100.
     */
    protected float increasePoint(float point, float rate, int limitation){

        float updatePoint = point + rate;
        return (updatePoint <= limitation) ? updatePoint : limitation;
    }

    //----------Getter setter method-----//

    public float getS_DECREASING_RATE() {
        return S_DECREASING_RATE;
    }

    public float getM_DECREASING_RATE() {
        return M_DECREASING_RATE;
    }

    public float getL_DECREASING_RATE() {
        return L_DECREASING_RATE;
    }

    public float getXL_DECREASING_RATE() {
        return XL_DECREASING_RATE;
    }

    public float getS_INCREASING_RATE() {
        return S_INCREASING_RATE;
    }

    public float getM_INCREASING_RATE() {
        return M_INCREASING_RATE;
    }

    public float getL_INCREASING_RATE() {
        return L_INCREASING_RATE;
    }

    public float getXL_INCREASING_RATE() {
        return XL_INCREASING_RATE;
    }
    public SpriteAnimation getBathingAnimation() {
        return bathingAnimation;
    }

    public SpriteAnimation getCurrentAnimation() {
        return currentAnimation;
    }

    public SpriteAnimation getDropItemAnimation() {
        return dropItemAnimation;
    }

    public SpriteAnimation getEatingAnimation() {
        return eatingAnimation;
    }

    public SpriteAnimation getHoldingAnimation() {
        return holdingAnimation;
    }

    public SpriteAnimation getMoaningAnimation() {
        return moaningAnimation;
    }

    public SpriteAnimation getPlayingAnimation() {
        return playingAnimation;
    }

    public SpriteAnimation getPoopingAnimation() {
        return poopingAnimation;
    }

    public SpriteAnimation getRunningAnimation() {
        return runningAnimation;
    }

    public SpriteAnimation getSleepingAnimation() {
        return sleepingAnimation;
    }

    public SpriteAnimation getWalkingAnimation() {
        return walkingAnimation;
    }

    public int getCURRENT_STATE() {
        return CURRENT_STATE;
    }

    public boolean isDRAW_EMOTION() {
        return DRAW_EMOTION;
    }

    public boolean isLOCK_STATE() {
        return LOCK_STATE;
    }

    public List<Timer> getTimerList() {
        return timerList;
    }

    public float getCleaningPoint() {
        return cleaningPoint;
    }

    public float getHappyPoint() {
        return happyPoint;
    }

    public float getHealthPoint() {
        return healthPoint;
    }

    public float getHungryPoint() {
        return hungryPoint;
    }

    public float getSleepPoint() {
        return sleepPoint;
    }

}
