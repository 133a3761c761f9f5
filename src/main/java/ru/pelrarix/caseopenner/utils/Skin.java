/*
 * Realm-persisted skin record with an id, paint name, collection, description, image URL and a
 * minimum and maximum wear. It exposes only realmGet$ and realmSet$ accessors, and each one reads
 * or writes its own field with no conversion.
 */
package ru.pelrarix.caseopenner.utils;

import io.realm.RealmObject;
import io.realm.SkinRealmProxyInterface;

/**
 * Realm model with no explicit constructor.
 */
public class Skin extends RealmObject implements SkinRealmProxyInterface {

    private int skinId;
    private String paintName;
    private String collection;
    private String description;
    private String imageUrl;
    /**
     * minWear and maxWear are set independently, each through its own setter.
     */
    private float minWear;
    private float maxWear;

    @Override
    public int realmGet$skinId() {
        return skinId;
    }

    @Override
    public void realmSet$minWear(float value) {
        this.minWear = value;
    }

    @Override
    public void realmSet$paintName(String value) {
        this.paintName = value;
    }

    @Override
    public String realmGet$paintName() {
        return paintName;
    }

    @Override
    public void realmSet$maxWear(float value) {
        this.maxWear = value;
    }

    @Override
    public void realmSet$imageUrl(String value) {
        this.imageUrl = value;
    }

    @Override
    public void realmSet$collection(String value) {
        this.collection = value;
    }

    @Override
    public String realmGet$imageUrl() {
        return imageUrl;
    }

    @Override
    public void realmSet$description(String value) {
        this.description = value;
    }

    @Override
    public String realmGet$collection() {
        return collection;
    }

    @Override
    public String realmGet$description() {
        return description;
    }

    @Override
    public float realmGet$minWear() {
        return minWear;
    }

    @Override
    public float realmGet$maxWear() {
        return maxWear;
    }
}
