/*
 * Stands in for a device surface so the real game thread can draw in a test: frames reach the
 * screen bitmap only when posted, and the copy and both readers lock on screen, so a test reading
 * pixels never sees a half-copied frame.
 */
package com.cyderel.life.production.retrocat;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.SurfaceHolder;

import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Proxy;

/**
 * The host's surface: a SurfaceHolder whose canvas draws on a bitmap, black at first; each posted
 * frame is copied to the screen bitmap.
 */
final class BitmapHolder {
    /**
     * 1920 by 1080 matches the test screen of 1920 by 1080 dp at mdpi, one pixel per dp.
     */
    final Bitmap back = Bitmap.createBitmap(1920, 1080, Bitmap.Config.ARGB_8888);
    final Bitmap screen = Bitmap.createBitmap(1920, 1080, Bitmap.Config.ARGB_8888);
    {
        back.eraseColor(Color.BLACK);
    }

    final SurfaceHolder holder = (SurfaceHolder) Proxy.newProxyInstance(getClass().getClassLoader(),
            new Class<?>[]{SurfaceHolder.class}, (proxy, method, args) -> {
                switch (method.getName()) {
                    case "lockCanvas":
                        // A new Canvas on the same back bitmap each time, never cleared, so
                        // whatever a frame leaves unpainted keeps the last frame's pixels.
                        return new Canvas(back);
                    case "unlockCanvasAndPost":
                        synchronized (screen) {
                            new Canvas(screen).drawBitmap(back, 0, 0, null);
                        }
                        return null;
                    case "hashCode":
                        // Identity hashCode and equals let the proxy be compared and kept in
                        // hashed collections like any object.
                        return System.identityHashCode(proxy);
                    case "equals":
                        return proxy == args[0];
                    default:
                        return null;
                }
            });

    void savePng(String path) throws IOException {
        try (FileOutputStream out = new FileOutputStream(path)) {
            synchronized (screen) {
                screen.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
    }

    int pixel(int x, int y) {
        synchronized (screen) {
            return screen.getPixel(x, y);
        }
    }
}
