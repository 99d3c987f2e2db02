/*
 * Keeps an ordered list of entities and forwards each frame's update, draw and touch event to
 * every entry in list order, so later entries draw on top. toJson serializes the entities in the
 * same order under the key EntityList.
 */
package com.cyderel.life.production.retrocat.manager;

import android.graphics.Canvas;
import android.view.MotionEvent;

import com.cyderel.life.production.retrocat.entites.Entity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class EntityManager {
    private List<Entity> entityList;

    public void setEntityList(List<Entity> entityList) {
        this.entityList = entityList;
    }

    public List<Entity> getEntityList() {
        return entityList;
    }

    public EntityManager() {
        // A copy-on-write list lets entities be added or removed while a loop is running, as
        // Item.collect does from inside onTouchEvent; each loop keeps iterating its snapshot
        // without a ConcurrentModificationException. A list passed to setEntityList replaces this
        // one and must allow the same.
        entityList = new CopyOnWriteArrayList<>();
    }

    public void update() {
        for (Entity e : entityList) {
            e.update();
        }
    }

    public void draw(Canvas canvas) {
        for (Entity e : entityList) {
            e.draw(canvas);
        }
    }

    public void addEntity(Entity entity){
        entityList.add(entity);
    }

    public Entity removeEntity(Entity entity) {
        entityList.remove(entity);
        return entity;
    }

    public void onTouchEvent(MotionEvent event) {
        for (Entity e : entityList) {
            e.onTouchEvent(event);
        }
    }

    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();

        List<String> list = new ArrayList<>();
        for (Entity e : entityList) {
            // The list is not a JSONArray, so "EntityList" is written as one string, the list's
            // toString: the text of a JSON array of the entities, which Game.loadEntityList parses.
            list.add(e.toJson().toString());
        }

        json.put("EntityList", list);

        return json;
    }
}
