/*
 * The top-level game object. The constructor builds one shared Handler that points back to this
 * Game, along with managers for cats, furniture and items, the camera, assets, tilemap, a loading
 * scene, and a shop whose frame is shown and hidden by a toggle button. update, draw and
 * onTouchEvent forward first to the current scene and then to the shop layer. loadGame rebuilds
 * entities from a JSON save by their "type" and "name" fields, and save writes the reverse into
 * save.json. draw and createGameSave use player, which only loadGame, its fallback or setPlayer
 * assigns, so loading must come first.
 */
package com.cyderel.life.production.retrocat.games;

import android.content.Context;
import android.graphics.Canvas;
import android.view.MotionEvent;

import com.cyderel.life.production.retrocat.R;
import com.cyderel.life.production.retrocat.assets.Asset;
import com.cyderel.life.production.retrocat.camera.Camera;
import com.cyderel.life.production.retrocat.entites.Cat;
import com.cyderel.life.production.retrocat.entites.Entity;
import com.cyderel.life.production.retrocat.entites.buttons.ToggleButton;
import com.cyderel.life.production.retrocat.entites.emotions.Emoticon;
import com.cyderel.life.production.retrocat.entites.furnitures.Furniture;
import com.cyderel.life.production.retrocat.entites.furnitures.big.Bathtub;
import com.cyderel.life.production.retrocat.entites.furnitures.big.Fridge;
import com.cyderel.life.production.retrocat.entites.furnitures.big.Oven;
import com.cyderel.life.production.retrocat.entites.furnitures.big.Sofa;
import com.cyderel.life.production.retrocat.entites.furnitures.small.FoodTray;
import com.cyderel.life.production.retrocat.entites.furnitures.small.LitterBox;
import com.cyderel.life.production.retrocat.entites.shop.BasicShop;
import com.cyderel.life.production.retrocat.entites.tools.Box;
import com.cyderel.life.production.retrocat.gamemode.GameModeManager;
import com.cyderel.life.production.retrocat.graphics.TextBox;
import com.cyderel.life.production.retrocat.handler.Handler;
import com.cyderel.life.production.retrocat.item.Coin;
import com.cyderel.life.production.retrocat.item.Item;
import com.cyderel.life.production.retrocat.item.Poop;
import com.cyderel.life.production.retrocat.manager.EntityManager;
import com.cyderel.life.production.retrocat.manager.TouchManager;
import com.cyderel.life.production.retrocat.player.Player;
import com.cyderel.life.production.retrocat.scenes.LoadingScene;
import com.cyderel.life.production.retrocat.scenes.Scene;
import com.cyderel.life.production.retrocat.services.AdMobService;
import com.cyderel.life.production.retrocat.tilemap.Tile;
import com.cyderel.life.production.retrocat.tilemap.Tilemap;
import com.cyderel.life.production.retrocat.utils.Utils;

import java.io.IOException;
import java.io.OutputStreamWriter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Game implements SimpleGame {

    /**
     * This value is written into every save under "Version"; loadGame does not read it back.
     */
    private static final String GAME_VERSION = "1";

    // Game
    private Asset asset;
    /**
     * The same Handler is passed to every object built here. Its game field points back to this
     * Game, which BigBox and Tool use to reach the camera.
     */
    private Handler handler;
    /**
     * Holds the cats, which are saved and loaded under the key "EntityList".
     */
    private EntityManager catManager;
    private Camera camera;
    private Emoticon emoticon;
    protected Player player;
    private TouchManager touchManager;

    // Scene
    private Scene loadingScene;
    private Scene currentScene;
    private Scene kitchenScene;

    private Tile[][] tiles;
    private Tilemap tilemap;

    private Box shopBox;
    private ToggleButton shopToggleButton;

    private GameModeManager gameModeManager;

    // Manager
    protected EntityManager furnitureManager;
    /**
     * Items have no entry in the save: createGameSave writes no item list and loadGame reads none.
     */
    protected EntityManager itemManager;

    private BasicShop basicShop;

    public Game(Context context, AdMobService adMobService) {
        handler = new Handler(context);
        // handler.game and adMobService are set before any other object is given the handler.
        handler.game = this;
        handler.adMobService = adMobService;
        catManager = new EntityManager();
        furnitureManager = new EntityManager();
        itemManager = new EntityManager();
        touchManager = new TouchManager(handler);
        camera = new Camera(handler, 200, 0);
        asset = new Asset(context);
        emoticon = new Emoticon(context, handler);
        tilemap = new Tilemap(handler);
        handler.textBox = new TextBox(handler, context);
        loadingScene = new LoadingScene(context, handler);
        // Play starts on the loading scene. kitchenScene stays null until setKitchenScene is
        // called.
        currentScene = loadingScene;
        gameModeManager = new GameModeManager();
        // The shop frame is 40 by 20 source pixels, which gives a 36-by-16 tile grid and a bitmap
        // of 40 * SCALE by 20 * SCALE. It is drawn at half the screen width and y 200, and stays
        // hidden until shown.
        shopBox = new Box(handler, Asset.SHOP_ASSET_FRAME, 40, 20, Handler.SCREEN_WIDTH / 2, 200);
        // The frame's visibility follows the button: switching it on shows the frame, and
        // switching it off closes it.
        shopToggleButton = new ToggleButton(handler, 350, 150) {
            @Override
            public void onPushOn() {
                shopBox.show();
            }

            @Override
            public void onPushOff() {
                shopBox.close();
            }
        };
        basicShop = new BasicShop(handler, 500, 50);
    }

    public void setAsset(Asset asset) {
        this.asset = asset;
    }

    public void setBasicShop(BasicShop basicShop) {
        this.basicShop = basicShop;
    }

    public void setCamera(Camera camera) {
        this.camera = camera;
    }

    public void setCatManager(EntityManager catManager) {
        this.catManager = catManager;
    }

    public void setCurrentScene(Scene currentScene) {
        this.currentScene = currentScene;
    }

    public void setEmoticon(Emoticon emoticon) {
        this.emoticon = emoticon;
    }

    public void setFurnitureManager(EntityManager furnitureManager) {
        this.furnitureManager = furnitureManager;
    }

    public void setGameModeManager(GameModeManager gameModeManager) {
        this.gameModeManager = gameModeManager;
    }

    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    public void setItemManager(EntityManager itemManager) {
        this.itemManager = itemManager;
    }

    public void setKitchenScene(Scene kitchenScene) {
        this.kitchenScene = kitchenScene;
    }

    public void setLoadingScene(Scene loadingScene) {
        this.loadingScene = loadingScene;
    }

    public void setPlayer(Player player) {
        this.player = player;
    }

    public void setShopToggleButton(ToggleButton shopToggleButton) {
        this.shopToggleButton = shopToggleButton;
    }

    public void setShopBox(Box shopBox) {
        this.shopBox = shopBox;
    }

    public void setTilemap(Tilemap tilemap) {
        this.tilemap = tilemap;
    }

    public void setTiles(Tile[][] tiles) {
        this.tiles = tiles;
    }

    public void setTouchManager(TouchManager touchManager) {
        this.touchManager = touchManager;
    }

    public Handler getHandler() {
        return handler;
    }

    public Asset getAsset() {
        return asset;
    }

    public Tilemap getTilemap() {
        return tilemap;
    }

    public Tile[][] getTiles() {
        return tiles;
    }

    public Scene getLoadingScene() {
        return loadingScene;
    }

    public Scene getKitchenScene() {
        return kitchenScene;
    }


    public Scene getCurrentScene() {
        return currentScene;
    }

    public Camera getCamera() {
        return camera;
    }

    public TouchManager getTouchManager() {
        return touchManager;
    }

    public EntityManager getCatManager() {
        return catManager;
    }

    public EntityManager getFurnitureManager() {
        return furnitureManager;
    }

    public EntityManager getItemManager() {
        return itemManager;
    }

    public Emoticon getEmoticon() {
        return emoticon;
    }

    public GameModeManager getGameModeManager() {
        return gameModeManager;
    }

    public Player getPlayer() {
        return player;
    }

    public ToggleButton getShopToggleButton() {
        return shopToggleButton;
    }

    public Box getShopBox() {
        return shopBox;
    }

    public BasicShop getBasicShop() {
        return basicShop;
    }

    /**
     * Builds a fresh game: a new player, six furniture pieces at fixed positions and one cat from
     * the bundled cat JSON resource. It only adds to the managers, so loadGame clears them first.
     * If the cat resource cannot be read or parsed, the error is printed and the game starts with
     * no cat.
     */
    private void createNewSave(Context context) {
        player = new Player(handler);
        furnitureManager.addEntity(new Sofa(handler, 1100, 200));
        furnitureManager.addEntity(new Fridge(handler, 100, 200));
        furnitureManager.addEntity(new Oven(handler, 400, 200));
        furnitureManager.addEntity(new Bathtub(handler, 700, 200));
        furnitureManager.addEntity(new FoodTray(handler, 1000, 800));
        furnitureManager.addEntity(new LitterBox(handler, 1300, 700));
        try {
            catManager.addEntity(new Cat(handler, Utils.stringToJsonObject(Utils.readTextFile(context, R.raw.cat))));
        } catch (IOException | JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Any failure here (no save file, a missing key, a wrong type) falls back to a fresh save with
     * default furniture, a default cat and a new player, in place of any cats and furniture that
     * had loaded.
     */
    public void loadGame(Context context) {
        try {
            JSONObject saveJSON = Utils.load(context);
            // Each save field is itself a JSON string, so it is parsed a second time. Both lists
            // are read by loadEntityList, which expects an "EntityList" key inside each one.
            loadEntityList(Utils.stringToJsonObject((String) saveJSON.get("EntityList")), catManager);
            loadEntityList(Utils.stringToJsonObject((String) saveJSON.get("FurnitureList")), furnitureManager);
            // SAVE_TIME is text that Utils.getDeltaTime makes from the stored "Time" value, which
            // createGameSave fills from Utils.getCurrentTime.
            Handler.SAVE_TIME = Utils.toString(Utils.getDeltaTime((String) saveJSON.get("Time")));
            player = new Player(handler, Utils.stringToJsonObject((String) saveJSON.get("Player")));
        } catch (Exception e) {
            e.printStackTrace();
            // Drops whatever part of the save had loaded, so the new game does not add to it.
            catManager.getEntityList().clear();
            furnitureManager.getEntityList().clear();
            createNewSave(context);
        }
    }

    public void loadEntityList(JSONObject entityListJSON, EntityManager entityManager) throws JSONException {
        // The inner list is one more JSON string. An empty array adds nothing.
        JSONArray entityArrayJSON = Utils.stringToJsonArray((String) entityListJSON.get("EntityList"));
        for(int i = 0; i <= entityArrayJSON.length() - 1; i++) {
            // Each entry is passed to addEntity exactly as loadEntity returns it, null included.
            entityManager.addEntity(loadEntity(handler, entityArrayJSON.getJSONObject(i)));
        }
    }

    public Entity loadEntity(Handler handler, JSONObject entityJSON) throws JSONException {
        // A missing key throws JSONException and a non-string value throws ClassCastException, and
        // loadGame's catch turns either into a fresh save. "furniture" and "small_furniture" both
        // go to getFurniture, and any other type gives null.
        String type = (String) entityJSON.get("type");
        if("cat".equals(type)) {
            return new Cat(handler, entityJSON);
        } else if("furniture".equals(type)) {
            return getFurniture(handler, entityJSON);
        } else if("small_furniture".equals(type)) {
            return getFurniture(handler, entityJSON);
        } else if("item".equals(type)) {
            return getItem(handler, entityJSON);
        }
        return null;
    }

    public Furniture getFurniture(Handler handler, JSONObject object) throws JSONException {
        // Names are matched exactly and case-sensitively, so for example "food_tray" builds a
        // FoodTray. An unknown name gives null.
        String name = (String) object.get("name");
        if("sofa".equals(name)) {
            return new Sofa(handler, object);
        } else if("fridge".equals(name)) {
            return new Fridge(handler, object);
        } else if("bathtub".equals(name)) {
            return new Bathtub(handler, object);
        } else if("oven".equals(name)) {
            return new Oven(handler, object);
        } else if("food_tray".equals(name)) {
            return new FoodTray(handler, object);
        } else if("litter_box".equals(name)) {
            return new LitterBox(handler, object);
        }
        return null;
    }

    public Item getItem(Handler handler, JSONObject object) throws JSONException {
        String name = (String) object.get("name");
        if ("poop".equals(name)) {
            return new Poop(handler, object);
        } else if ("coin".equals(name)) {
            return new Coin(handler, object);
        }
        return null;
    }

    public void save(Context context) {
        try {
            // The text is built before the file is opened, so a failure leaves the earlier save.
            String gameSave = createGameSave();
            // save.json is replaced in the app's private storage. The try-with-resources block
            // closes the writer even when the write fails. Errors are only printed, so a caller
            // cannot tell that the save failed.
            try (OutputStreamWriter outputStreamWriter = new OutputStreamWriter(context.openFileOutput("save.json", Context.MODE_PRIVATE))) {
                outputStreamWriter.write(gameSave);
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The player and both lists are turned into strings before being put, so the save is JSON that
     * holds JSON strings, the shape loadGame undoes with stringToJsonObject. player must already
     * be set.
     */
    public String createGameSave() throws JSONException {
        JSONObject gameSaveJSON = new JSONObject();
        gameSaveJSON.put("Version", GAME_VERSION);
        gameSaveJSON.put("Time", Utils.getCurrentTime());
        gameSaveJSON.put("Player", player.toJson().toString());
        gameSaveJSON.put("EntityList", catManager.toJson().toString());
        gameSaveJSON.put("FurnitureList", furnitureManager.toJson().toString());
        return gameSaveJSON.toString();
    }

    @Override
    public void draw(Canvas canvas) {
        currentScene.draw(canvas);
        // The shop, its frame and the frame's toggle button are drawn over the current scene.
        basicShop.draw(canvas);
        shopBox.draw(canvas);
        shopToggleButton.draw(canvas);
        // The player is drawn last, on top of everything else, so loadGame or setPlayer must have
        // set it before the first frame.
        player.draw(canvas);
    }

    @Override
    public void update() {
        // The shop and its toggle button update every frame, whatever scene is current.
        this.currentScene.update();
        this.camera.update();
        this.basicShop.update();
        this.shopToggleButton.update();
    }

    @Override
    public void onTouchEvent(MotionEvent event) {
        // Every touch goes to the scene, the touch manager, the shop and the shop's toggle button
        // in turn. None of them stops it from reaching the next.
        this.currentScene.onTouchEvent(event);
        this.touchManager.onTouchEvent(event);
        this.basicShop.onTouchEvent(event);
        this.shopToggleButton.onTouchEvent(event);
    }

    /**
     * Looks up a map tile through the tilemap. This is unrelated to Box.getTile.
     */
    public Tile getTile(int x, int y) {
        return tilemap.getTile(x, y);
    }
}
