/*
 * Shows one shop row: a background box, an entity moved into the row, the entity's name and a buy
 * PushButton. A status flag records whether the row is pressed. A touch-down inside the background
 * sets the row ACTIVE and asks the owning shop to preview the entity, and a touch-up inside sets
 * it INACTIVE. Pushing and releasing the buy button set the same two values. update only forwards
 * to the buy button, which needs its own updates to detect presses.
 */
package com.cyderel.life.production.retrocat.entites.shop;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.MotionEvent;

import com.cyderel.life.production.retrocat.assets.Asset;
import com.cyderel.life.production.retrocat.entites.Entity;
import com.cyderel.life.production.retrocat.entites.buttons.PushButton;
import com.cyderel.life.production.retrocat.entites.tools.Box;
import com.cyderel.life.production.retrocat.handler.Handler;

public class ItemSlot
{
    public enum STATUS
    {
        INACTIVE, ACTIVE,
        DISABLE
    }

    /**
     * Starts INACTIVE. It is changed by touch events and the buy button callbacks.
     */
    private STATUS status;

    private Shop shop;
    private Handler handler;

    private Entity e;
    private Box background;
    private PushButton buyButton;

    private int posX, posY;
    private int width, height;

    public ItemSlot(Handler handler, Shop shop, Entity e, int POS_X, int POS_Y, int width, int height)
    {
        status = STATUS.INACTIVE;

        this.handler = handler;
        this.e = e;
        this.posX = POS_X;
        this.posY = POS_Y;
        this.width = width;
        this.height = height;
        this.shop = shop;
        background = new Box(handler, Asset.ITEM_SLOT, width, height, POS_X, POS_Y);
        background.show();

        // Moves the entity passed in, so an entity shared with other code is moved as well. It is
        // placed 4 scaled pixels right of the slot's left edge and level with its top.
        e.setPosX(posX + Handler.SCALE * 4);
        e.setPosY(posY);

        // The button sits 64 scaled pixels right of the slot's left edge, on its top line. The
        // anonymous subclass ties push and pull to the slot's status.
        buyButton = new PushButton(handler, POS_X + Handler.SCALE * 64, POS_Y)
        {
            @Override
            public void onPush()
            {
                ItemSlot.this.setStatus(STATUS.ACTIVE);
            }
            @Override
            public void onPull()
            {
                ItemSlot.this.setStatus(STATUS.INACTIVE);
            }
        };
    }

    public void draw(Canvas canvas)
    {
        background.draw(canvas);
        e.draw(canvas);
        // The name is drawn 28 scaled pixels right of the slot's left edge, clear of the entity
        // drawn at 4, and 10 scaled pixels down.
        handler.FONT.drawText(canvas, e.getName(), posX + Handler.SCALE * 28, posY + Handler.SCALE * 10 );
        buyButton.draw(canvas);
    }

    public void onTouchEvent(MotionEvent motionEvent)
    {
        int action = motionEvent.getAction();
        // Only X is shifted by the camera offset to turn the screen touch into the coordinates the
        // slot uses. Y is taken as is.
        int touchX = (int) motionEvent.getX() + handler.game.getCamera().getXOffset();
        int touchY = (int) motionEvent.getY();
        // Touches outside the rectangle are ignored. A finger pressed inside and lifted outside
        // leaves the status ACTIVE.
        if(getWhereToDraw().contains(touchX, touchY) && action == MotionEvent.ACTION_DOWN)
        {
            setStatus(STATUS.ACTIVE);
            shop.previewItem(e);
        }

        if(getWhereToDraw().contains(touchX, touchY) && action == MotionEvent.ACTION_UP)
        {
            setStatus(STATUS.INACTIVE);
        }
    }

    public void update()
    {
        buyButton.update();
    }

    private Rect getWhereToDraw()
    {
        // The rectangle is built fresh on every call from the background's size, not from the
        // width and height fields.
        return new Rect(posX, posY, posX + background.getWidth(), posY + background.getHeight());
    }

    public STATUS getStatus(){ return status; }

    public Entity getE() {
        return e;
    }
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
    public Shop getShop() {
        return shop;
    }
    public Box getBackground() {
        return background;
    }
    public Handler getHandler() {
        return handler;
    }
    public PushButton getBuyButton() {
        return buyButton;
    }

    public void setBackground(Box background) {
        this.background = background;
    }
    public void setBuyButton(PushButton buyButton) {
        this.buyButton = buyButton;
    }

    public void setE(Entity e) {
        this.e = e;
    }

    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    public void setHeight(int height) {
        this.height = height;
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

    public void setStatus(STATUS status) {
        this.status = status;
    }

    public void setWidth(int width) {
        this.width = width;
    }


}
