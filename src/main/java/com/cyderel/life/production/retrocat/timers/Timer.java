package com.cyderel.life.production.retrocat.timers;

/**
 * Fires its event from update() once each time its period, in milliseconds of the real clock,
 * has passed since it was made or last fired.
 */
public class Timer {
    private final long period;
    private final Event event;
    private long lastTime;

    public Timer(long period, Event event) {
        this.period = period;
        this.event = event;
        this.lastTime = System.currentTimeMillis();
    }

    public void update() {
        long now = System.currentTimeMillis();
        if (now - lastTime >= period) {
            lastTime = now;
            event.trigger();
        }
    }
}
