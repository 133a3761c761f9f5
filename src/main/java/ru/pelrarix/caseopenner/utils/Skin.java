package ru.pelrarix.caseopenner.utils;

import io.realm.RealmObject;
import io.realm.y;

/**
 * Realm model with no explicit constructor. Setters share names and differ only by argument type:
 * a(float)/b(float) set min and max wear, a(String)/b(String) set paintName and imageUrl.
 */
public class Skin extends RealmObject implements y {

    private int skinId;
    private String paintName;
    private String collection;
    private String description;
    private String imageUrl;
    private float minWear;
    private float maxWear;

    /**
     * skinId has a getter here but no setter.
     */
    @Override
    public int a() {
        return skinId;
    }

    @Override
    public void a(float minWear) {
        this.minWear = minWear;
    }

    @Override
    public void a(String paintName) {
        this.paintName = paintName;
    }

    @Override
    public String b() {
        return paintName;
    }

    @Override
    public void b(float maxWear) {
        this.maxWear = maxWear;
    }

    @Override
    public void b(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    @Override
    public void c(String collection) {
        this.collection = collection;
    }

    @Override
    public String d() {
        return imageUrl;
    }

    @Override
    public void d(String description) {
        this.description = description;
    }

    @Override
    public String e() {
        return collection;
    }

    @Override
    public String f() {
        return description;
    }

    @Override
    public float g() {
        return minWear;
    }

    @Override
    public float h() {
        return maxWear;
    }
}
