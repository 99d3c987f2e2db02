package com.cyderel.life.production.retrocat;

import android.view.MotionEvent;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

/**
 * Starts the program as its host would, outside the test suite:
 * mvn -B -q test -Dtest=StartGame -Dtouches="tap:448,920 drag:928,926,1024,938 wait:2000"
 * A tap is x,y; a drag is x1,y1,x2,y2; a wait is milliseconds. A PNG of the screen is written to
 * target/screens after the start and after each step; then the activity pauses and the saved
 * save.json is printed.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1920dp-h1080dp-land-mdpi")
public class StartGame {
    private Host host;

    @Test
    public void run() throws Exception {
        ShadowLog.stream = System.out;
        host = new Host();
        BitmapHolder surface = new BitmapHolder();
        host.view.surfaceCreated(surface.holder);
        File screens = new File("target/screens");
        screens.mkdirs();
        Thread.sleep(500);
        surface.savePng(new File(screens, "00-loading.png").getPath());
        Thread.sleep(8500);
        surface.savePng(new File(screens, "01-start.png").getPath());
        String[] steps = System.getProperty("touches", "").trim().split("\\s+");
        for (int i = 0; i < steps.length; i++) {
            if (steps[i].isEmpty()) continue;
            String[] step = steps[i].split(":");
            String[] n = step[1].split(",");
            if (step[0].equals("wait")) {
                Thread.sleep(Long.parseLong(n[0]));
            } else if (step[0].equals("tap")) {
                touch(MotionEvent.ACTION_DOWN, n[0], n[1]);
                touch(MotionEvent.ACTION_UP, n[0], n[1]);
            } else {
                touch(MotionEvent.ACTION_DOWN, n[0], n[1]);
                touch(MotionEvent.ACTION_MOVE, n[2], n[3]);
                touch(MotionEvent.ACTION_UP, n[2], n[3]);
            }
            Thread.sleep(300);
            surface.savePng(new File(screens, String.format("%02d-%s.png", i + 2, step[0])).getPath());
        }
        host.controller.pause();
        host.view.surfaceDestroyed(surface.holder);
        System.out.println(new String(Files.readAllBytes(Host.saveFile().toPath())));
    }

    private void touch(int action, String x, String y) throws InterruptedException {
        host.touch(action, Float.parseFloat(x), Float.parseFloat(y));
        Thread.sleep(100);
    }
}
