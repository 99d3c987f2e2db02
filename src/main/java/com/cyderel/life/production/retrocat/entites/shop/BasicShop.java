/*
 * Lays out a shop screen from one anchor point: a money box, a preview box under it and an item
 * list to the right. Drawing, touch and update calls are passed on to the parts in a fixed order.
 * Item slots reach back through the Shop interface with previewItem, which hands the entity to the
 * preview box.
 */
package com.cyderel.life.production.retrocat.entites.shop;

import android.graphics.Canvas;
import android.view.MotionEvent;

import com.cyderel.life.production.retrocat.entites.Entity;
import com.cyderel.life.production.retrocat.handler.Handler;

public class BasicShop implements Shop
{
    MoneyBox moneyBox;
    PreviewBox previewBox;
    ItemList itemList;

    int posX, posY;

    public BasicShop(Handler handler, int posX, int posY)
    {
        this.posX = posX;
        this.posY = posY;
        // The money box sits 16 scaled pixels right of the anchor. The preview box goes below it,
        // after the money box's height plus a 2-scaled-pixel gap. The item list starts at the
        // anchor's top, 5 scaled pixels right of the preview box.
        moneyBox = new MoneyBox(handler, 64, 16, posX + Handler.SCALE * 16, posY);
        previewBox = new PreviewBox(handler, this, posX, posY + moneyBox.getHeight() + Handler.SCALE * 2, 80, 80);
        itemList = new ItemList(handler, this, 6, posX + previewBox.getWidth() + Handler.SCALE * 5, posY , 90, 16);
    }

    public void draw(Canvas canvas)
    {
        moneyBox.draw(canvas);
        previewBox.draw(canvas);
        itemList.draw(canvas);
    }

    public void onTouchEvent(MotionEvent motionEvent)
    {
        // The money box gets no touch or update calls and is only drawn.
        previewBox.onTouchEvent(motionEvent);
        itemList.onTouchEvent(motionEvent);
    }

    public void update()
    {
        previewBox.update();
        itemList.update();
    }

    public void pageNext(){}

    public void pageBack(){}

    public void previewItem(Entity e)
    {
        previewBox.setPreviewEntity(e);
    }

    public void buy(){}

}
