/*
 * Shows the cat's four needs as a row of icons. The constructor builds food, heart, bubble and bed
 * icons and lays them out left to right. Each icon is stored both in a list, used for drawing in
 * order, and in a map keyed by name, used by update. update reads the cat's hunger, sleep,
 * happiness and cleanliness points, picks one of four icon levels and an effect for each, and then
 * overrides the effect with a rising one while the cat is eating, sleeping, being held or bathing.
 */
package com.cyderel.life.production.retrocat.entites.bar;

import android.graphics.Canvas;

import com.cyderel.life.production.retrocat.entites.Cat;
import com.cyderel.life.production.retrocat.handler.Handler;
import com.cyderel.life.production.retrocat.icon.Icon;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StatusBar {
    private Handler handler;
    /**
     * Keys are the literal strings FOOD, HEART, BUBBLE and BED used in the constructor; a mistyped
     * key in update would make get return null and throw on the call that follows.
     */
    private Map<String, Icon> iconDict;
    /**
     * List order decides screen order: food, heart, bubble, bed from left to right.
     */
    private List<Icon> iconList;
    private Cat cat;
    private int posX, posY;

    public StatusBar(Handler handler, Cat cat) {
        this(handler, cat, 20, 20);
    }

    public StatusBar(Handler handler, Cat cat, int posX, int posY) {
        this.handler = handler;
        this.cat = cat;
        this.posX = posX;
        this.posY = posY;

        iconDict = new HashMap<>();
        iconList = new ArrayList<>();

        Icon icon = new Icon(handler, Icon.ICON.FOOD_1);
        iconList.add(icon);
        iconDict.put("FOOD", icon);

        icon = new Icon(handler, Icon.ICON.HEART_1);
        iconList.add(icon);
        iconDict.put("HEART", icon);

        icon = new Icon(handler, Icon.ICON.BUBBLE_1);
        iconList.add(icon);
        iconDict.put("BUBBLE", icon);

        // Only the bed icon starts with an explicit DECREASE_1 effect; the first update call
        // replaces every starting icon and effect anyway.
        icon = new Icon(handler, Icon.ICON.BED_1, Icon.EFFECT.DECREASE_1);
        iconList.add(icon);
        iconDict.put("BED", icon);

        // Icons sit 16 * SCALE pixels apart on one row, so the bed icon (i = 3) lands at posX + 48
        // * SCALE.
        for (int i = 0; i < iconList.size(); i++) {
            iconList.get(i).setPosX(posX + Handler.SCALE * 16 * i);
            iconList.get(i).setPosY(posY);
        }
    }

    public void draw(Canvas canvas) {
        for (Icon icon : iconList) {
            icon.draw(canvas);
        }
    }

    /**
     * Must run before draw to show current values. Every stat uses the same bands: 0 or less gives
     * level 4 with DENY, 1 to 19 gives level 3 with WARNING_1, 20 to 60 gives level 2 with
     * DECREASE_1, and above 60 gives level 1 with no effect.
     */
    public void update() {
        // Worked example: a hunger of 20 fails the < 20 test and passes <= 60, so it shows FOOD_2
        // with DECREASE_1; a hunger of 61 shows FOOD_1.
        if (cat.getHungryPoint() <= 0) {
            iconDict.get("FOOD").setIcon(Icon.ICON.FOOD_4);
            iconDict.get("FOOD").setEffect(Icon.EFFECT.DENY);
        } else if (cat.getHungryPoint() < 20) {
            iconDict.get("FOOD").setIcon(Icon.ICON.FOOD_3);
            iconDict.get("FOOD").setEffect(Icon.EFFECT.WARNING_1);
        } else if (cat.getHungryPoint() <= 60) {
            iconDict.get("FOOD").setIcon(Icon.ICON.FOOD_2);
            iconDict.get("FOOD").setEffect(Icon.EFFECT.DECREASE_1);
        } else if (cat.getHungryPoint() > 60) {
            iconDict.get("FOOD").setIcon(Icon.ICON.FOOD_1);
            iconDict.get("FOOD").setEffect(Icon.EFFECT.NONE);
        }

        // Sleep points drive the bed icon with the same bands.
        if (cat.getSleepPoint() <= 0) {
            iconDict.get("BED").setIcon(Icon.ICON.BED_4);
            iconDict.get("BED").setEffect(Icon.EFFECT.DENY);
        } else if (cat.getSleepPoint() < 20) {
            iconDict.get("BED").setIcon(Icon.ICON.BED_3);
            iconDict.get("BED").setEffect(Icon.EFFECT.WARNING_1);
        } else if (cat.getSleepPoint() <= 60) {
            iconDict.get("BED").setIcon(Icon.ICON.BED_2);
            iconDict.get("BED").setEffect(Icon.EFFECT.DECREASE_1);
        } else if (cat.getSleepPoint() > 60) {
            iconDict.get("BED").setIcon(Icon.ICON.BED_1);
            iconDict.get("BED").setEffect(Icon.EFFECT.NONE);
        }

        // Happiness points drive the heart icon with the same bands.
        if (cat.getHappyPoint() <= 0) {
            iconDict.get("HEART").setIcon(Icon.ICON.HEART_4);
            iconDict.get("HEART").setEffect(Icon.EFFECT.DENY);
        } else if (cat.getHappyPoint() < 20) {
            iconDict.get("HEART").setIcon(Icon.ICON.HEART_3);
            iconDict.get("HEART").setEffect(Icon.EFFECT.WARNING_1);
        } else if (cat.getHappyPoint() <= 60) {
            iconDict.get("HEART").setIcon(Icon.ICON.HEART_2);
            iconDict.get("HEART").setEffect(Icon.EFFECT.DECREASE_1);
        } else if (cat.getHappyPoint() > 60) {
            iconDict.get("HEART").setIcon(Icon.ICON.HEART_1);
            iconDict.get("HEART").setEffect(Icon.EFFECT.NONE);
        }

        // Cleanliness points drive the bubble icon with the same bands.
        if (cat.getCleaningPoint() <= 0) {
            iconDict.get("BUBBLE").setIcon(Icon.ICON.BUBBLE_4);
            iconDict.get("BUBBLE").setEffect(Icon.EFFECT.DENY);
        } else if (cat.getCleaningPoint() < 20) {
            iconDict.get("BUBBLE").setIcon(Icon.ICON.BUBBLE_3);
            iconDict.get("BUBBLE").setEffect(Icon.EFFECT.WARNING_1);
        } else if (cat.getCleaningPoint() <= 60) {
            iconDict.get("BUBBLE").setIcon(Icon.ICON.BUBBLE_2);
            iconDict.get("BUBBLE").setEffect(Icon.EFFECT.DECREASE_1);
        } else if (cat.getCleaningPoint() > 60) {
            iconDict.get("BUBBLE").setIcon(Icon.ICON.BUBBLE_1);
            iconDict.get("BUBBLE").setEffect(Icon.EFFECT.NONE);
        }

        // Cat states that refill a stat
        if (cat.checkState(Cat.EATING)) {
            iconDict.get("FOOD").setEffect(Icon.EFFECT.INCREASE_1);
        }
        if (cat.checkState(Cat.SLEEPING)) {
            iconDict.get("BED").setEffect(Icon.EFFECT.INCREASE_1);
        }
        // Heart refills while the cat is held, not through a state.
        if (cat.isHOLDING()) {
            iconDict.get("HEART").setEffect(Icon.EFFECT.INCREASE_1);
        }
        // Bathing marks the bubble icon as refilling.
        if (cat.checkState(Cat.BATHING)) {
            iconDict.get("BUBBLE").setEffect(Icon.EFFECT.INCREASE_1);
        }
    }
}
