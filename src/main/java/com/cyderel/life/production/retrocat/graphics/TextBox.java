/*
 * Builds a TextView on demand and gives it a framed background bitmap taken from a Box. The view
 * shows centred black text in the pixel font, sized in dp, and is placed at x,y. It is then added
 * to relativeLayout, which must reference a layout before addTextBox runs.
 */
package com.cyderel.life.production.retrocat.graphics;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.cyderel.life.production.retrocat.R;
import com.cyderel.life.production.retrocat.assets.Asset;
import com.cyderel.life.production.retrocat.entites.tools.Box;
import com.cyderel.life.production.retrocat.handler.Handler;

public class TextBox {
    Handler handler;
    Context context;
    Typeface typeface;
    Box background;
    RelativeLayout relativeLayout;

    public TextBox(Handler handler, Context context) {
        this.handler = handler;
        this.context = context;
        this.typeface = ResourcesCompat.getFont(context, R.font.pixel_font);
    }

    public void addTextBox(String text, int width, int height, int x, int y, int textSize){
        TextView textView = new TextView(context);
        // Each call replaces the background field, so the field refers to the frame of the most
        // recent box.
        background = new Box(handler, Asset.SHOP_ASSET_FRAME, width, height, 0, 0);
        // The Box's sprite sheet is wrapped as a drawable so it can serve as the view's
        // background.
        Drawable drawable = new BitmapDrawable(context.getResources(), background.getSpriteSheet());
        textView.setBackground(drawable);
        // With wrap-content sizing, the view's size follows the text and the background drawable
        // rather than the width and height arguments directly.
        textView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        textView.setGravity(Gravity.CENTER);
        textView.setText(text);
        textView.setX(x);
        textView.setY(y);
        textView.setTextColor(Color.BLACK);
        // Size is in density-independent pixels, so a textSize of 20 is scaled by the screen
        // density.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
        textView.setTypeface(ResourcesCompat.getFont(context, R.font.pixel_font));
        relativeLayout.addView(textView);
    }

}
