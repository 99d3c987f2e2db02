/*
 * Builds a vertical column of item slots inside a framed box and passes draw, touch and update
 * calls to each slot. Every slot gets its own new Poop entity. All slot positions and the frame
 * are fixed when the list is constructed.
 */
package com.cyderel.life.production.retrocat.entites.shop;

import android.graphics.Canvas;
import android.view.MotionEvent;

import com.cyderel.life.production.retrocat.assets.Asset;
import com.cyderel.life.production.retrocat.entites.tools.Box;
import com.cyderel.life.production.retrocat.handler.Handler;
import com.cyderel.life.production.retrocat.item.Poop;

public class ItemList
{
    private Shop shop;

    /**
     * Sized to MAX_ITEM at construction; replacing it through setItemSlot must keep at least
     * MAX_ITEM entries.
     */
    private ItemSlot[] itemSlot;

    private Box box;

    /**
     * draw, onTouchEvent and update loop from 0 to this value over itemSlot. Raising it after
     * construction does not grow the array.
     */
    private int MAX_ITEM;
    private int posX, posY;
    private int width, height;

    public ItemList(Handler handler, Shop shop) {
        // Defaults to 5 slots at the origin, each 100 by 100 units.
        this(handler, shop, 5, 0 , 0 , 100, 100);
    }

    public ItemList(Handler handler, Shop shop, int maxItem,int POS_X, int POS_Y, int width, int height)
    {
        this.shop = shop;
        this.posX = POS_X;
        this.posY = POS_Y;
        this.width = width;
        this.height = height;
        this.MAX_ITEM = maxItem;
        initItemSlot(handler);
    }

    private void initItemSlot(Handler handler)
    {
        itemSlot = new ItemSlot[MAX_ITEM];
        for(int i = 0; i < MAX_ITEM; i++) {
            // Slot i sits at posY + height·i·SCALE + 3·SCALE. With a height of 16 and a SCALE of
            // 4, slot 2 is at posY + 140. Width and height are passed unscaled.
            itemSlot[i] = new ItemSlot(handler, shop, new Poop(handler) , posX + Handler.SCALE * 3, posY + height * i * Handler.SCALE + Handler.SCALE * 3 , width, height);
        }
        // The frame takes unscaled sizes: width + 6 by height·MAX_ITEM + 5. BasicShop's six slots
        // of 90 by 16 give a 96-by-101 frame.
        box = new Box(handler, Asset.SHOP_ASSET_FRAME, width + 6, height * MAX_ITEM + 5, posX, posY);
        box.show();
    }

    public void draw(Canvas canvas)
    {
        // The frame is drawn first so the slots appear on top of it.
        box.draw(canvas);
        for(int i = 0; i < MAX_ITEM; i++)
            itemSlot[i].draw(canvas);
    }

    public void onTouchEvent(MotionEvent motionEvent)
    {
        for(int i = 0; i < MAX_ITEM; i++)
            itemSlot[i].onTouchEvent(motionEvent);
    }

    public void update()
    {
        for(int i = 0; i < MAX_ITEM; i++)
            itemSlot[i].update();
    }

    public Shop getShop(){ return shop; }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getPosX() {
        return posX;
    }

    public int getPosY() {
        return posY;
    }

    public int getMAX_ITEM() {
        return MAX_ITEM;
    }

    public ItemSlot[] getItemSlot() {
        return itemSlot;
    }

    public Box getBox() {
        return box;
    }

    public void setShop(Shop shop) {
        this.shop = shop;
    }

    public void setBox(Box box) {
        this.box = box;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setItemSlot(ItemSlot[] itemSlot) {
        this.itemSlot = itemSlot;
    }

    public void setMAX_ITEM(int MAX_ITEM) {
        this.MAX_ITEM = MAX_ITEM;
    }

    /**
     * Position and size setters only change these fields; the slots and the frame keep the places
     * computed in the constructor.
     */
    public void setPosX(int posX) {
        this.posX = posX;
    }

    public void setPosY(int posY) {
        this.posY = posY;
    }

    public void setWidth(int width) {
        this.width = width;
    }
}
