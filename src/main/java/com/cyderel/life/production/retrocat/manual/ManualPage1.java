/*
 * Builds the first manual page: five rows, each an icon with a string resource to its right,
 * pairing food, heart, bubble, a decreasing bed and the gold coin with the hungry, happy,
 * cleanness, energy and coin descriptions. Layout is fixed in the constructor; draw only paints.
 */
package com.cyderel.life.production.retrocat.manual;

import android.content.Context;
import android.graphics.Canvas;

import com.cyderel.life.production.retrocat.R;
import com.cyderel.life.production.retrocat.assets.Asset;
import com.cyderel.life.production.retrocat.handler.Handler;
import com.cyderel.life.production.retrocat.icon.Icon;

import java.util.ArrayList;
import java.util.List;

public class ManualPage1 extends ManualPage {

    List<Icon> iconList = new ArrayList<>();
    List<String> stringList;

    public ManualPage1(Context context, Handler handler, int x, int y) {
        // Insets the origin five SCALE units from the frame corner that Manual passes in.
        super(handler, x  + Handler.SCALE * 5, y + Handler.SCALE * 5);

        iconList.add(new Icon(handler, Icon.ICON.FOOD_1));
        iconList.add(new Icon(handler, Icon.ICON.HEART_1));
        iconList.add(new Icon(handler, Icon.ICON.BUBBLE_1));
        iconList.add(new Icon(handler, Icon.ICON.BED_1, Icon.EFFECT.DECREASE_1));
        iconList.add(new Icon(handler, Asset.GOLD_COIN));

        for (int i = 0; i < iconList.size(); i++) {
            iconList.get(i).setPosX(posX);
            iconList.get(i).setPosY(posY + (Handler.SCALE * 16 * i));
        }

        stringList = new ArrayList<>();
        stringList.add(context.getString(R.string.hungry_description));
        stringList.add(context.getString(R.string.happy_description));
        stringList.add(context.getString(R.string.cleanness_description));
        stringList.add(context.getString(R.string.energy_description));
        stringList.add(context.getString(R.string.coin_description));
    }

    @Override
    public void update() {

    }

    @Override
    public void draw(Canvas canvas) {
        // Rows are SCALE*16 apart, and text sits 21 SCALE units right of the icon column and 10
        // down in its row: with SCALE 3, row 2 has its icon at posY+96 and its text at (posX+63,
        // posY+126). Strings are read by icon index, so both lists need equal length.
        for (int i = 0; i < iconList.size(); i++) {
            iconList.get(i).draw(canvas);
            handler.FONT.drawText(canvas, stringList.get(i),
                    posX + (Handler.SCALE * 16) + (Handler.SCALE * 5),
                    posY + (Handler.SCALE * 16 * i) + (Handler.SCALE * 10));
        }
    }

    @Override
    public void getManualChapter() {

    }
}
