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
    private float minWear;
    private float maxWear;

    /**
     * skinId has a getter here but no setter.
     */
    @Override
    public int realmGet$skinId() {
        return skinId;
    }

    @Override
    public void realmSet$minWear(float minWear) {
        this.minWear = minWear;
    }

    @Override
    public void realmSet$paintName(String paintName) {
        this.paintName = paintName;
    }

    @Override
    public String realmGet$paintName() {
        return paintName;
    }

    @Override
    public void realmSet$maxWear(float maxWear) {
        this.maxWear = maxWear;
    }

    @Override
    public void realmSet$imageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    @Override
    public void realmSet$collection(String collection) {
        this.collection = collection;
    }

    @Override
    public String realmGet$imageUrl() {
        return imageUrl;
    }

    @Override
    public void realmSet$description(String description) {
        this.description = description;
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
