/*
 * Top toolbar holding an edit-mode toggle and a button that opens the manual, laid out in a row.
 * The owner calls draw, update and onTouchEvent, and the bar forwards each call to every button
 * and, for draw and touch, to the Manual it owns. The toggle switches the global GameModeManager
 * mode between edit and play, and its action runs during update, not during the touch.
 */
package com.cyderel.life.production.retrocat.entites.bar;

import android.content.Context;
import android.graphics.Canvas;
import android.view.MotionEvent;

import com.cyderel.life.production.retrocat.assets.Asset;
import com.cyderel.life.production.retrocat.entites.buttons.BasicButton;
import com.cyderel.life.production.retrocat.entites.buttons.Button;
import com.cyderel.life.production.retrocat.entites.buttons.ToggleButton;
import com.cyderel.life.production.retrocat.gamemode.GameModeManager;
import com.cyderel.life.production.retrocat.handler.Handler;
import com.cyderel.life.production.retrocat.manual.Manual;

import java.util.ArrayList;
import java.util.List;

public class ToolsBar {
    private Handler handler;
    private List<Button> buttonList;
    private int posX, posY;
    /**
     * Package-private; the book button reaches it through ToolsBar.this when pressed.
     */
    Manual manual;

    public ToolsBar(Context context, Handler handler) {
        this(context, handler, 20, 20);
    }

    public ToolsBar(Context context, Handler handler, int posX, int posY) {
        this.handler = handler;
        this.posX = posX;
        this.posY = posY;

        buttonList = new ArrayList<>();

        manual = new Manual(context, handler);

        // Box toggle. On switches to edit mode and shows the backward icon. Off returns to play
        // mode and shows the box icon.
        buttonList.add(new ToggleButton(handler, Asset.ICON_32_BOX, 32, 32, posX, posY) {
            @Override
            public void onPushOn() {
                GameModeManager.setGameMode(GameModeManager.EDIT_MODE);
                setSpriteSheet(Asset.ICON_32_BACKWARD);
            }

            @Override
            public void onPushOff() {
                GameModeManager.setGameMode(GameModeManager.PLAY_MODE);
                setSpriteSheet(Asset.ICON_32_BOX);
            }
        });
        // A one-shot button: each touch-down on it calls manual.show.
        buttonList.add(new BasicButton(handler, Asset.ICON_32_BOOK, 32, 32, posX, posY) {
            @Override
            public void onPush() {
                ToolsBar.this.manual.show();
            }
        });
        // Both buttons are built at the same spot and are spread out here, 32 * SCALE pixels
        // apart, so the book button ends up at posX + 32 * SCALE.
        for (int i = 0; i < buttonList.size(); i++) {
            buttonList.get(i).setPosX(posX + Handler.SCALE * 32 * i);
            buttonList.get(i).setPosY(posY);
        }
    }

    public void draw(Canvas canvas) {
        for (Button button : buttonList) {
            button.draw(canvas);
        }
        // The manual is drawn last so it paints over the buttons.
        manual.draw(canvas);
    }

    /**
     * The toggle's mode switch runs here, so skipping update would leave a toggle touch with no
     * effect; the manual gets no update call.
     */
    public void update() {
        for (Button button : buttonList) {
            button.update();
        }
    }

    /**
     * No button consumes the event: every button gets it, and then the manual does, so a single
     * touch can act on several of them.
     */
    public void onTouchEvent(MotionEvent event) {
        for (Button button : buttonList) {
            button.onTouchEvent(event);
        }
        manual.onTouchEvent(event);
    }
}
