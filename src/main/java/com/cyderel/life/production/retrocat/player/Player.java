/*
 * Holds a player's name and integer score, plus a Handler reference, and converts to and from a
 * JSONObject whose "name" and "point" keys both hold strings. The output of toJson can therefore
 * be passed back to the JSON constructor to rebuild the same player.
 */
package com.cyderel.life.production.retrocat.player;

import android.graphics.Canvas;

import com.cyderel.life.production.retrocat.handler.Handler;
import com.cyderel.life.production.retrocat.utils.Utils;

import org.json.JSONException;
import org.json.JSONObject;

public class Player {
    private Handler handler;

    protected String name;
    protected int point;

    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPoint(int point) {
        this.point = point;
    }

    public Handler getHandler() {
        return handler;
    }

    public String getName() {
        return name;
    }

    public int getPoint() {
        return point;
    }

    /**
     * A player created without a name is called "guest" and starts with 0 points.
     */
    public Player(Handler handler) {
        this(handler, "guest");
    }

    public Player(Handler handler, String name) {
        this.handler = handler;
        this.name = name;
        this.point = 0;
    }

    public Player(Handler handler, JSONObject object) throws JSONException {
        this.handler = handler;
        this.name = object.getString("name");
        // getString throws JSONException when either key is absent; the point is read as a string
        // because toJson writes it as one.
        this.point = Utils.parseInt(object.getString("point"));
    }

    public void draw(Canvas canvas) {}

    public void addPoint(int point) {
        this.point += point;
    }

    /**
     * There is no lower bound here, so a score can drop below zero.
     */
    public void minusPoint(int point) {
        this.point -= point;
    }

    public JSONObject toJson() throws JSONException {
        JSONObject object = new JSONObject();
        object.put("name", name);
        object.put("point", String.valueOf(point));
        return object;
    }
}
