/*
 * Draws an animated emotion icon inside a bubble above a cat, chosen by one of the integer state
 * constants. The constructor builds ten SpriteAnimations from the emotion sheet and collects them
 * in a list. update advances every one of them on each tick, so a newly chosen type shows whatever
 * frame its animation has already reached. drawOnCat is the path that renders anything: it places
 * and draws the Bouble backdrop relative to the cat, centres this entity on that bubble, then
 * draws the chosen animation's frame.
 */
package com.cyderel.life.production.retrocat.entites.emotions;

import android.content.Context;
import android.graphics.Canvas;

import com.cyderel.life.production.retrocat.assets.Asset;
import com.cyderel.life.production.retrocat.entites.Cat;
import com.cyderel.life.production.retrocat.entites.Entity;
import com.cyderel.life.production.retrocat.graphics.SpriteAnimation;
import com.cyderel.life.production.retrocat.handler.Handler;

import java.util.ArrayList;
import java.util.List;

public class Emoticon extends Entity {

    //
    // Attributes
    //

    // cat's state
    public static final int HAPPY = 0;
    /**
     * These are the values accepted as type by draw(canvas, type); anything outside 0..9 falls
     * back to the first happy animation.
     */
    public static final int HAPPY_2 = 1;
    public static final int HUNGRY = 2;
    public static final int HUNGRY_2 = 3;
    public static final int CRYING = 4;
    public static final int CRYING_2 = 5;
    public static final int ILL = 6;
    public static final int ILL_2 = 7;
    public static final int SLEEP = 8;
    public static final int ANGRY = 9;

    // used sprites, sheet row in comment
    private SpriteAnimation crying1Animation;     // 0
    private SpriteAnimation crying2Animation;     // 0
    private SpriteAnimation hungry1Animation;     // 2
    private SpriteAnimation hungry2Animation;     // 2
    private SpriteAnimation sleepingAnimation;    // 3
    private SpriteAnimation ill1Animation;        // 4
    private SpriteAnimation ill2Animation;        // 4
    private SpriteAnimation happy1Animation;      // 5
    private SpriteAnimation happy2Animation;      // 5
    private SpriteAnimation angryAnimation;       // 6

    // using sprites
    private SpriteAnimation currentAnimation;

    // list
    private List<SpriteAnimation> spriteAnimationList;

    // background
    private Bouble background;

    //
    // Constructor
    //
    public Emoticon(Context context, Handler handler) {
        super(handler);

        // background
        background = new Bouble(handler);

        // sheet
        spriteSheet = Asset.EMOTION_SHEET;

        // layout
        width = 16 * Handler.SCALE;
        height = 16 * Handler.SCALE;
        srcWidth = 16;
        srcHeight = 16;

        // position
        posX = 30;
        posY = 30;
        setOffSize(-3 * Handler.SCALE);

        // initialize sprite animations
        crying1Animation = new SpriteAnimation(16, 0, 2, 0, 800);
        crying2Animation = new SpriteAnimation(16, 2, 2, 0, 800);
        hungry1Animation = new SpriteAnimation(16, 0, 2, 2, 800);
        hungry2Animation = new SpriteAnimation(16, 2, 2, 2, 800);
        sleepingAnimation = new SpriteAnimation(16, 2, 2, 3, 800);
        ill1Animation = new SpriteAnimation(16, 0, 2, 4, 800);
        ill2Animation = new SpriteAnimation(16, 2, 2, 4, 800);
        happy1Animation = new SpriteAnimation(16, 0, 2, 5, 800);
        happy2Animation = new SpriteAnimation(16, 2, 2, 5, 800);
        angryAnimation = new SpriteAnimation(16, 2, 2, 6, 800);

        currentAnimation = crying2Animation;

        // initialize list

        spriteAnimationList = new ArrayList<>();
        // The list exists so update can advance all ten animations in one loop; its order has no
        // effect on drawing.
        spriteAnimationList.add(crying1Animation);
        spriteAnimationList.add(crying2Animation);
        spriteAnimationList.add(happy1Animation);
        spriteAnimationList.add(happy2Animation);
        spriteAnimationList.add(hungry1Animation);
        spriteAnimationList.add(hungry2Animation);
        spriteAnimationList.add(ill1Animation);
        spriteAnimationList.add(ill2Animation);
        spriteAnimationList.add(sleepingAnimation);
        spriteAnimationList.add(angryAnimation);
    }

    @Override
    public void update() {
        // Hidden animations advance too, so each keeps its own timing no matter which type is
        // being shown.
        for(int index = 0; index < spriteAnimationList.size(); index++){
            spriteAnimationList.get(index).update();
        }
    }

    /**
     * This draws nothing: the icon is only rendered through the overload that takes a type.
     */
    @Override
    public void draw(Canvas canvas) {

    }

    /**
     * Maps a state constant to its animation and uses the default for unknown values. For example,
     * type 9 gives angryAnimation, while type 42 gives happy1Animation.
     */
    public void draw(Canvas canvas, int type) {
        SpriteAnimation animation;

        switch (type) {
            case HAPPY:
                animation = happy1Animation;
                break;
            case HAPPY_2:
                animation = happy2Animation;
                break;
            case HUNGRY:
                animation = hungry1Animation;
                break;
            case HUNGRY_2:
                animation = hungry2Animation;
                break;
            case CRYING:
                animation = crying1Animation;
                break;
            case CRYING_2:
                animation = crying2Animation;
                break;
            case ILL:
                animation = ill1Animation;
                break;
            case ILL_2:
                animation = ill2Animation;
                break;
            case SLEEP:
                animation = sleepingAnimation;
                break;
            case ANGRY:
                animation = angryAnimation;
                break;
            default:
                animation = happy1Animation;
                break;
        }

        // The animation converts this entity's getFrameToDraw result into the frame that Entity's
        // draw renders.
        super.draw(canvas, animation.getFrameToDraw(getFrameToDraw()));

    }

    /**
     * The order matters here: the bubble must be repositioned on the cat before centerOnEntity
     * reads its position. Otherwise the icon would centre on where the bubble was on the previous
     * frame.
     */
    public void drawOnCat(Canvas canvas, int type, Cat cat) {
        drawBackground(canvas, cat);
        centerOnEntity(background);
        draw(canvas, type);
    }

    /**
     * Centres the bubble on the cat, then moves it to an unscaled 40 pixels above the cat's posY.
     * For example, a cat at y = 300 puts the bubble at y = 260.
     */
    private void drawBackground(Canvas canvas, Cat cat) {
        background.centerOnEntity(cat);
        background.setPosY(cat.getPosY()-40);
        background.draw(canvas);
    }
}
