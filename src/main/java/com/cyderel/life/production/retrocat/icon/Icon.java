/*
 * A 16×16 status icon, drawn at posX,posY and scaled up by Handler.SCALE. An optional effect
 * bitmap is drawn on top of it in the same rectangle. The icon comes either from the ICON enum,
 * which setIcon maps one-to-one onto Asset bitmaps, or from a raw Bitmap. The effect comes from
 * EFFECT, where NONE turns the overlay off. All constructors chain into the two five-argument
 * ones, which default to position 0,0 and EFFECT.NONE.
 */
package com.cyderel.life.production.retrocat.icon;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;

import com.cyderel.life.production.retrocat.assets.Asset;
import com.cyderel.life.production.retrocat.handler.Handler;

public class Icon {

    private int posX, posY;
    private Bitmap iconBitmap, effectBitmap;
    /**
     * Set only through setEffect or setHasEffect; draw uses it to decide whether the overlay is
     * drawn.
     */
    private boolean hasEffect;

    private Handler handler;

    public void setPosY(int posY) {
        this.posY = posY;
    }

    public void setPosX(int posX) {
        this.posX = posX;
    }

    public void setIconBitmap(Bitmap iconBitmap){
        this.iconBitmap = iconBitmap;
    }

    public void setEffectBitmap(Bitmap effectBitmap) {
        this.effectBitmap = effectBitmap;
    }

    public void setHasEffect(boolean hasEffect) {
        this.hasEffect = hasEffect;
    }

    public Bitmap getEffectBitmap() {
        return effectBitmap;
    }

    public Bitmap getIconBitmap() {
        return iconBitmap;
    }

    public boolean isHasEffect() {
        return hasEffect;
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

    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    /**
     * Seven kinds in four variants each. Every value maps to the ICON_16_ asset of the same name.
     */
    public enum ICON{
        FOOD_1, FOOD_2, FOOD_3, FOOD_4,
        BUBBLE_1, BUBBLE_2, BUBBLE_3, BUBBLE_4,
        POOP_1, POOP_2, POOP_3, POOP_4,
        BED_1, BED_2, BED_3, BED_4,
        HEART_1, HEART_2, HEART_3, HEART_4,
        SYRINGE_1, SYRINGE_2, SYRINGE_3, SYRINGE_4,
        BATTERY_1, BATTERY_2, BATTERY_3, BATTERY_4
    }

    /**
     * Each value except NONE maps to an ICON_16_ asset; DENY uses the DISABLE bitmap.
     */
    public enum EFFECT{
        WARNING_1, WARNING_2,
        INCREASE_1, INCREASE_2, INCREASE_3,
        DECREASE_1, DECREASE_2, DECREASE_3,
        PLUS, MINUS, DENY, LOCK,
        NONE
    }

    public Icon(Handler handler, ICON identity){
        this(handler, identity, 0, 0);
    }
    public Icon(Handler handler, Bitmap bitmap){
        this(handler, bitmap, EFFECT.NONE, 0, 0);
    }

    public Icon(Handler handler, ICON identity, EFFECT effect){
        this(handler, identity, effect, 0, 0);
    }

    public Icon(Handler handler, ICON identity, int posX, int posY){
        this(handler, identity, EFFECT.NONE, posX, posY);
    }

    public Icon(Handler handler, ICON identity, EFFECT effect, int posX, int posY){
        this.handler = handler;
        this.posX = posX;
        this.posY = posY;
        // The icon and the effect are independent, so the order of these two calls does not change
        // the result.
        setIcon(identity);
        setEffect(effect);
    }
    public Icon(Handler handler, Bitmap bitmap, EFFECT effect, int posX, int posY){
        this.handler = handler;
        this.posX = posX;
        this.posY = posY;
        setIconBitmap(bitmap);
        setEffect(effect);
    }

    public void draw(Canvas canvas){
        // Only the top-left 16×16 pixels of each bitmap are sampled, so any larger bitmap is
        // cropped.
        Rect src = new Rect(0,0, 16, 16);
        // The destination is 16 × SCALE on each side. If SCALE were 4, posX 10 and posY 20 would
        // give a rectangle of 10,20 to 74,84.
        Rect dst = new Rect(posX, posY, posX + Handler.SCALE * 16, posY + Handler.SCALE * 16);

        canvas.drawBitmap(iconBitmap, src, dst, null);
        // The effect is drawn after the icon, so it sits on top of it.
        if (hasEffect){
            canvas.drawBitmap(effectBitmap, src, dst, null);
        }
    }

    public void setIcon(Bitmap bitmap){
        setIconBitmap(bitmap);
    }
    /**
     * identity must be non-null, because a switch on a null enum throws NullPointerException.
     * Every ICON value has a case.
     */
    public void setIcon(ICON identity){
        switch (identity){
            case FOOD_1: setIconBitmap(Asset.ICON_16_FOOD_1); break;
            case FOOD_2: setIconBitmap(Asset.ICON_16_FOOD_2); break;
            case FOOD_3: setIconBitmap(Asset.ICON_16_FOOD_3); break;
            case FOOD_4: setIconBitmap(Asset.ICON_16_FOOD_4); break;

            case BUBBLE_1: setIconBitmap(Asset.ICON_16_BUBBLE_1); break;
            case BUBBLE_2: setIconBitmap(Asset.ICON_16_BUBBLE_2); break;
            case BUBBLE_3: setIconBitmap(Asset.ICON_16_BUBBLE_3); break;
            case BUBBLE_4: setIconBitmap(Asset.ICON_16_BUBBLE_4); break;

            case POOP_1: setIconBitmap(Asset.ICON_16_POOP_1); break;
            case POOP_2: setIconBitmap(Asset.ICON_16_POOP_2); break;
            case POOP_3: setIconBitmap(Asset.ICON_16_POOP_3); break;
            case POOP_4: setIconBitmap(Asset.ICON_16_POOP_4); break;

            case BED_1: setIconBitmap(Asset.ICON_16_BED_1); break;
            case BED_2: setIconBitmap(Asset.ICON_16_BED_2); break;
            case BED_3: setIconBitmap(Asset.ICON_16_BED_3); break;
            case BED_4: setIconBitmap(Asset.ICON_16_BED_4); break;

            case HEART_1: setIconBitmap(Asset.ICON_16_HEART_1); break;
            case HEART_2: setIconBitmap(Asset.ICON_16_HEART_2); break;
            case HEART_3: setIconBitmap(Asset.ICON_16_HEART_3); break;
            case HEART_4: setIconBitmap(Asset.ICON_16_HEART_4); break;

            case SYRINGE_1: setIconBitmap(Asset.ICON_16_SYRINGE_1); break;
            case SYRINGE_2: setIconBitmap(Asset.ICON_16_SYRINGE_2); break;
            case SYRINGE_3: setIconBitmap(Asset.ICON_16_SYRINGE_3); break;
            case SYRINGE_4: setIconBitmap(Asset.ICON_16_SYRINGE_4); break;

            case BATTERY_1: setIconBitmap(Asset.ICON_16_BATTERY_1); break;
            case BATTERY_2: setIconBitmap(Asset.ICON_16_BATTERY_2); break;
            case BATTERY_3: setIconBitmap(Asset.ICON_16_BATTERY_3); break;
            case BATTERY_4: setIconBitmap(Asset.ICON_16_BATTERY_4); break;

        }
    }

    public void setEffect(EFFECT effect){
        // The overlay is switched on first, and only the NONE case turns it off again. Any other
        // value shows its effect bitmap.
        setHasEffect(true);
        switch (effect){
            case WARNING_1: setEffectBitmap(Asset.ICON_16_WARNING_1); break;
            case WARNING_2: setEffectBitmap(Asset.ICON_16_WARNING_2); break;
            case INCREASE_1: setEffectBitmap(Asset.ICON_16_INCREASE_1); break;
            case INCREASE_2: setEffectBitmap(Asset.ICON_16_INCREASE_2); break;
            case INCREASE_3: setEffectBitmap(Asset.ICON_16_INCREASE_3); break;
            case DECREASE_1: setEffectBitmap(Asset.ICON_16_DECREASE_1); break;
            case DECREASE_2: setEffectBitmap(Asset.ICON_16_DECREASE_2); break;
            case DECREASE_3: setEffectBitmap(Asset.ICON_16_DECREASE_3); break;
            case PLUS: setEffectBitmap(Asset.ICON_16_PLUS); break;
            case MINUS: setEffectBitmap(Asset.ICON_16_MINUS); break;
            case DENY: setEffectBitmap(Asset.ICON_16_DISABLE); break;
            case LOCK: setEffectBitmap(Asset.ICON_16_LOCK); break;
            // NONE leaves effectBitmap at its previous value but hides it, because draw checks
            // hasEffect.
            case NONE: setHasEffect(false); break;
        }
    }
}
