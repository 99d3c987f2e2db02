/*
 * Shows a help dialog: a framed background centred on the screen, a close button in its top-right
 * corner, and one manual page drawn inside. The dialog starts hidden because SHOW defaults to
 * false; show and close toggle it, and the close button's onPush calls close. While hidden, draw
 * and onTouchEvent do nothing, but update still updates the close button.
 */
package com.cyderel.life.production.retrocat.manual;

import android.content.Context;
import android.graphics.Canvas;
import android.view.MotionEvent;

import com.cyderel.life.production.retrocat.assets.Asset;
import com.cyderel.life.production.retrocat.entites.buttons.BasicButton;
import com.cyderel.life.production.retrocat.entites.buttons.Button;
import com.cyderel.life.production.retrocat.entites.tools.Box;
import com.cyderel.life.production.retrocat.handler.Handler;

public class Manual {
    private int page, posX, posY;
    private boolean SHOW;

    private Button closeButton;

    private Box background;

    ManualPage manualPage;

    public void setBackground(Box background) {
        this.background = background;
    }

    public void setCloseButton(Button closeButton) {
        this.closeButton = closeButton;
    }

    public void setManualPage(ManualPage manualPage) {
        this.manualPage = manualPage;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setPosX(int posX) {
        this.posX = posX;
    }

    public void setPosY(int posY) {
        this.posY = posY;
    }

    public void setSHOW(boolean SHOW) {
        this.SHOW = SHOW;
    }


    public ManualPage getManualPage() {
        return manualPage;
    }

    public Box getBackground() {
        return background;
    }

    public Button getCloseButton() {
        return closeButton;
    }

    public int getPage() {
        return page;
    }

    public int getPosX() {
        return posX;
    }

    public int getPosY() {
        return posY;
    }

    public boolean isSHOW() {
        return SHOW;
    }

    public Manual(Context context, Handler handler) {
        background = new Box(handler, Asset.SHOP_ASSET_FRAME,250,96,0,0);
        // Centres the frame: a screen 1080 pixels wide and a background 1000 wide give posX 40.
        // posX and posY are also the origin handed to the page, and later setPosX or setPosY calls
        // do not move the background, button or page.
        posX = (Handler.SCREEN_WIDTH - background.getWidth()) / 2;
        posY = (Handler.SCREEN_HEIGHT - background.getHeight()) / 2;
        background.setPosX(posX);
        background.setPosY(posY);
        background.show();
        closeButton = new BasicButton(handler, Asset.ICON_16_CANCEL_RED_L,0,0) {
            @Override
            public void onPush() {
                Manual.this.close();
            }
        };
        // Right-aligns the button with the frame's right edge and places it one SCALE unit below
        // the frame's top, so it must run after the background has been positioned.
        closeButton.setPosX(background.getWidth() + background.getPosX() - closeButton.getWidth());
        closeButton.setPosY(background.getPosY() + Handler.SCALE);

        manualPage = new ManualPage1(context, handler, posX, posY);
    }

    public void update() {
        closeButton.update();
    }

    public void draw(Canvas canvas) {
        if (SHOW) {
            background.draw(canvas);
            closeButton.draw(canvas);
            manualPage.draw(canvas);
        }
    }

    public void onTouchEvent(MotionEvent event) {
        if (SHOW) closeButton.onTouchEvent(event);
    }

    public void close() {
        setSHOW(false);
    }

    public void show() {
        setSHOW(true);
    }
}
