/*
 * Shows a framed area that stays blank until an entity is chosen. setPreviewEntity stores the
 * entity and turns drawing on. The frame is drawn on every call. Once shown, draw also renders the
 * entity centered near the top, its name and fixed price and description lines, spaced 10 scaled
 * pixels apart. Touch and update calls are accepted but do nothing.
 */
package com.cyderel.life.production.retrocat.entites.shop;

import android.graphics.Canvas;
import android.view.MotionEvent;

import com.cyderel.life.production.retrocat.assets.Asset;
import com.cyderel.life.production.retrocat.entites.Entity;
import com.cyderel.life.production.retrocat.entites.tools.Box;
import com.cyderel.life.production.retrocat.handler.Handler;

public class PreviewBox
{
    private Handler handler;

    private Shop shop;
    private ItemSlot[] itemSlot;

    /**
     * Gates the entity and text drawing. Setting it true before any entity is stored makes draw
     * dereference a null previewEntity.
     */
    private boolean show;
    private Entity previewEntity;

    private Box box;

    private int posX, posY;

    public PreviewBox(Handler handler, Shop shop){
        // Defaults to a 24-by-24 box at the origin.
        this(handler, shop, 0 , 0 , 24, 24);
    }

    public PreviewBox(Handler handler, Shop shop, int POS_X, int POS_Y, int width, int height)
    {
        this.handler = handler;
        this.shop = shop;
        this.posX = POS_X;
        this.posY = POS_Y;
        // The width and height are handed to the Box and not kept; getWidth reads the box's width.
        box = new Box(handler, Asset.SHOP_ASSET_FRAME, width, height, posX, posY);
        box.show();
        setShow(false);
    }

    public void setPreviewEntity(Entity e)
    {
        this.previewEntity = e;
        setShow(true);
    }

    public void draw(Canvas canvas)
    {
        box.draw(canvas);
        if(show)
        {
            // Centers by integer division: a 320-pixel box and a 64-pixel entity put the entity
            // 128 pixels from the left edge, 12 scaled pixels down.
            previewEntity.drawAtPosition(canvas, posX + (box.getWidth() - previewEntity.getWidth()) / 2, posY +  Handler.SCALE * 12);
            // Lines sit at 30, 40, 50, 60 and 70 scaled pixels down. Only the name line changes
            // with the entity; the price and description lines are fixed text.
            handler.FONT.drawText(canvas, "Name: " + previewEntity.getName(), 90, posX + Handler.SCALE * 8, posY + Handler.SCALE * 30);
            handler.FONT.drawText(canvas, "Price: 10", 90, posX + Handler.SCALE * 8, posY + Handler.SCALE * 40);
            handler.FONT.drawText(canvas, "Detail: Poop is a useless thing, but", 90, posX + Handler.SCALE * 8, posY + Handler.SCALE * 50);
            handler.FONT.drawText(canvas, "sometime it also a priceless thing also.", 90, posX + Handler.SCALE * 8, posY + Handler.SCALE * 60);
            handler.FONT.drawText(canvas, "Poop is produced by a cat.", 90, posX + Handler.SCALE * 8, posY + Handler.SCALE * 70);
        }
    }


    /**
     * BasicShop calls this and update on every touch and tick, but neither has any effect.
     */
    public void onTouchEvent(MotionEvent motionEvent)
    {

    }

    public void update()
    {

    }

    public Entity getPreviewEntity() {
        return previewEntity;
    }

    public boolean isShow() {
        return show;
    }

    public ItemSlot[] getItemSlot() {
        return itemSlot;
    }

    public Shop getShop() {
        return shop;
    }

    public Box getBox() {
        return box;
    }

    public Handler getHandler() {
        return handler;
    }

    public int getPosX() {
        return posX;
    }

    public int getPosY() {
        return posY;
    }

    public int getWidth() {
        return box.getWidth();
    }

    public void setBox(Box box) {
        this.box = box;
    }

    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    public void setItemSlot(ItemSlot[] itemSlot) {
        this.itemSlot = itemSlot;
    }

    public void setShow(boolean show) {
        this.show = show;
    }

    public void setPosX(int posX) {
        this.posX = posX;
    }

    public void setPosY(int posY) {
        this.posY = posY;
    }

    public void setShop(Shop shop) {
        this.shop = shop;
    }
}
