/*
 * Shows the player's point total in a framed box with a gold coin icon near its right end. The
 * total is read from the game's player on every draw, so it always shows the current value.
 * Thousands are grouped with separators.
 */
package com.cyderel.life.production.retrocat.entites.shop;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.cyderel.life.production.retrocat.assets.Asset;
import com.cyderel.life.production.retrocat.entites.tools.Box;
import com.cyderel.life.production.retrocat.handler.Handler;
import com.cyderel.life.production.retrocat.icon.Icon;

import java.text.DecimalFormat;

public class MoneyBox
{
    private Handler handler;
    private Box background;
    private int posX, posY;
    private int width, height;

    private Icon coin;

    private DecimalFormat formatter;

    public MoneyBox(Handler handler, int width, int height, int POS_X, int POS_Y)
    {
        this.handler = handler;
        posX = POS_X;
        posY = POS_Y;
        // "#,###" groups digits in threes, so 1234567 prints as "1,234,567".
        formatter = new DecimalFormat("#,###");

        background = new Box(handler, Asset.SHOP_ASSET_FRAME, width, height, POS_X, POS_Y);
        background.show();
        // Width and height come from the Box rather than the arguments. BasicShop relies on them
        // to place the preview box below.
        this.width = background.getWidth();
        this.height = background.getHeight();

        // The coin's left edge sits 18 scaled pixels in from the frame's right edge and 2 scaled
        // pixels down.
        coin = new Icon(handler, Asset.GOLD_COIN, Icon.EFFECT.NONE, POS_X + background.getWidth() - Handler.SCALE * 18, POS_Y + Handler.SCALE * 2 );
    }

    public void draw(Canvas canvas)
    {
        background.draw(canvas);
        // The text is right-aligned, so it grows leftward from a point 16 scaled pixels in from
        // the frame's right edge. Its baseline is 12 scaled pixels down.
        handler.FONT.drawText(canvas, formatter.format(handler.game.getPlayer().getPoint()), 120, Paint.Align.RIGHT,
                posX + background.getWidth() - Handler.SCALE * 16, posY + Handler.SCALE * 12 );
        coin.draw(canvas);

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

    public DecimalFormat getFormatter() {
        return formatter;
    }

    public Box getBackground() {
        return background;
    }

    public Handler getHandler() {
        return handler;
    }

    public Icon getCoin() {
        return coin;
    }

    public void setBackground(Box background) {
        this.background = background;
    }

    public void setCoin(Icon coin) {
        this.coin = coin;
    }

    public void setFormatter(DecimalFormat formatter) {
        this.formatter = formatter;
    }

    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    /**
     * Position and size setters change only these fields; the background, the coin and the text
     * anchor still use the constructor's position for the frame and coin and posX/posY for the
     * text.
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
