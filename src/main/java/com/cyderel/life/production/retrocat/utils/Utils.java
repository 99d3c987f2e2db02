/*
 * Static helpers for the game: read a raw resource or the private save.json as UTF-8 text, wrap
 * org.json parsing, turn millisecond clock readings into text and back into elapsed time, parse
 * primitive text, and draw random ints from one shared Random.
 */
package com.cyderel.life.production.retrocat.utils;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Utils {
    private static final Random RANDOM = new Random();

    public static String readTextFile(Context context, int resource) throws IOException {
        return readStream(context.getResources().openRawResource(resource));
    }

    /**
     * Reads the save that Game.save wrote; throws when there is none or it is not JSON.
     */
    public static JSONObject load(Context context) throws IOException, JSONException {
        return stringToJsonObject(readStream(context.openFileInput("save.json")));
    }

    private static String readStream(InputStream inputStream) throws IOException {
        // try-with-resources closes the stream even when a read throws.
        try (InputStream in = inputStream) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int read; (read = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, read);
            }
            // Decoding once at the end keeps a multi-byte UTF-8 character whole even when it
            // straddles two 4096-byte reads.
            return out.toString(StandardCharsets.UTF_8.name());
        }
    }

    public static JSONObject stringToJsonObject(String text) throws JSONException {
        return new JSONObject(text);
    }

    public static JSONArray stringToJsonArray(String text) throws JSONException {
        return new JSONArray(text);
    }

    /**
     * Milliseconds since the epoch, as text.
     */
    public static String getCurrentTime() {
        return String.valueOf(System.currentTimeMillis());
    }

    /**
     * Milliseconds from a time that getCurrentTime gave until now.
     */
    public static long getDeltaTime(String time) {
        // Example: time "1000" with the clock at 4500 gives 3500; text that is not a whole number
        // throws NumberFormatException.
        return System.currentTimeMillis() - Long.parseLong(time);
    }

    public static String toString(long value) {
        return String.valueOf(value);
    }

    public static int parseInt(String text) {
        return Integer.parseInt(text);
    }

    public static float parseFloat(String text) {
        return Float.parseFloat(text);
    }

    public static boolean parseBoolean(String text) {
        return Boolean.parseBoolean(text);
    }

    /**
     * A random whole number from min to max, both included.
     */
    public static int randInt(int min, int max) {
        // Example: randInt(2, 5) draws nextInt(4), 0 to 3, so 2 to 5; max below min gives a bound
        // of zero or less and nextInt throws IllegalArgumentException.
        return min + RANDOM.nextInt(max - min + 1);
    }
}
