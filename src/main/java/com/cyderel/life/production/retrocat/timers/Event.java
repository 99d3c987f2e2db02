package com.cyderel.life.production.retrocat.timers;

/**
 * Work that a timer, an animation or a button runs when it fires.
 */
public interface Event {
    void trigger();
}
