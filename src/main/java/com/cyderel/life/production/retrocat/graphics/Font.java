/*
 * Draws black text onto a canvas. It uses the pixel font resource on API 26 (Android O) and above;
 * below that the typeface stays null, and Typeface.create falls back to the default face. The
 * drawText overloads all funnel into the six-argument version, which builds a fresh TextPaint on
 * every call. The Rect overload insets the box and places one small-size line so that it is
 * vertically centred on the box.
 */
package com.cyderel.life.production.retrocat.graphics;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Build;
import android.text.TextPaint;

import com.cyderel.life.production.retrocat.R;

public class Font {
    public static final int FONT_SIZE_SMALL = 60;
    public static final int FONT_SIZE_MEDIUM = 90;
    public static final int FONT_SIZE_LARGE = 120;
    public static final int FONT_SIZE_EXTRA_LARGE =150;
    private Typeface typeface;

    public Font(Context context) {
        // Resources.getFont only exists from API 26, so on older versions typeface is left null.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            typeface = context.getResources().getFont(R.font.pixel_font);
        }
    }

    public void draw(Canvas canvas, String text) {
        Paint paint = new Paint();
        paint.setColor(Color.BLACK);
        paint.setTextSize(FONT_SIZE_MEDIUM);

        // This path ignores the typeface and always draws at the fixed point (600, 40) at medium
        // size.
        canvas.drawText(text, 600, 40, paint);
    }

    public void drawText(Canvas canvas, String text, int textSize, int x, int y){
        drawText(canvas, text, textSize, Paint.Align.LEFT, x, y);
    }

    public void drawText(Canvas canvas, String text, int textSize, Paint.Align align, int x, int y) {
        TextPaint textPaint = new TextPaint();
        textPaint.setTextSize(textSize);
        textPaint.setTextAlign(align);
        textPaint.setColor(Color.BLACK);

        textPaint.setTypeface(Typeface.create(typeface, Typeface.NORMAL));
        canvas.drawText(text, x, y, textPaint);
    }

    public void drawText(Canvas canvas, String text, int x, int y){
        drawText(canvas, text, FONT_SIZE_MEDIUM, Paint.Align.LEFT, x, y);
    }

    public void drawText(Canvas canvas, String text, Rect rect) {
        // Works on a copy so the caller's Rect is left untouched.
        rect = new Rect(rect);
        // The box becomes a strip FONT_SIZE_SMALL tall that starts a third of that size above the
        // original top, so a top of 100 gives 80..140. Each side is also inset by 60.
        rect.top -= FONT_SIZE_SMALL / 3;
        rect.bottom = rect.top + FONT_SIZE_SMALL;
        rect.left += FONT_SIZE_SMALL;
        rect.right -= FONT_SIZE_SMALL;

        Paint paint = new Paint();
        paint.setColor(Color.BLACK);
        paint.setTextSize(FONT_SIZE_SMALL);
        // Measured with the typeface and size that the text is drawn with below.
        paint.setTypeface(Typeface.create(typeface, Typeface.NORMAL));
        float textWidth = paint.measureText(text);

        // With a 1000-wide rect inset to 60..940 (width 880) and a text width of 200, (880 - 200 -
        // 60) / 4 = 155. The text then starts at centerX 500 - 155 = 345, drawn left-aligned.
        int xPos = (int)((rect.width() - textWidth - FONT_SIZE_SMALL) / 4);
        // Adding half the ascent-to-descent height and subtracting the descent puts the baseline
        // where the glyphs' full height is centred on centerY.
        int yPos = (int)(rect.centerY() + (((paint.descent() - paint.ascent()) / 2) - paint.descent()));

        drawText(canvas, text, FONT_SIZE_SMALL, rect.centerX() - xPos, yPos);
    }
}
