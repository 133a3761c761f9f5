/*
 * Realm-persisted weapon skin: two int name values, a collection name, an asset file name, a price
 * and a quality. Stored field names do not match their meaning. The int field price holds the skin
 * name value, and the float field weight holds the price. Both constructors store the same seven
 * values, and getImageUrl turns the file name into an Android asset URL.
 */
package ru.pelrarix.caseopenner.utils;

import io.realm.GunRealmProxyInterface;
import io.realm.RealmObject;

/**
 * Realm model; every getter and setter below reads or writes its own field
 * directly, with no checks.
 */
public class Gun extends RealmObject implements GunRealmProxyInterface {

    private int ID;
    private int NameWeapon;
    /**
     * Holds the skin name value that getSkinNameRes returns.
     */
    private int price;
    private String Collection;
    private String fileName;
    /**
     * Holds the price that getPrice returns.
     */
    private float weight;
    private int Quality;

    public Gun() {
    }

    // The third int argument is accepted but not stored.
    public Gun(int id, int weaponNameRes, int ignored, int skinNameRes, String collection, String fileName, float price, int quality) {
        realmSet$ID(id);
        realmSet$NameWeapon(weaponNameRes);
        realmSet$price(skinNameRes);
        realmSet$Collection(collection);
        realmSet$fileName(fileName);
        realmSet$weight(price);
        realmSet$Quality(quality);
    }

    /**
     * Stores exactly what the eight-argument constructor stores for the same remaining arguments.
     */
    public Gun(int id, int weaponNameRes, int skinNameRes, String collection, String fileName, float price, int quality) {
        realmSet$ID(id);
        realmSet$NameWeapon(weaponNameRes);
        realmSet$price(skinNameRes);
        realmSet$Collection(collection);
        realmSet$fileName(fileName);
        realmSet$weight(price);
        realmSet$Quality(quality);
    }

    public int getId() {
        return realmGet$ID();
    }

    public int getQuality() {
        return realmGet$Quality();
    }

    public int getWeaponNameRes() {
        return realmGet$NameWeapon();
    }

    public int getSkinNameRes() {
        return realmGet$price();
    }

    public String getImageUrl() {
        return "file:///android_asset/guns/" + realmGet$fileName();
    }

    public String getCollection() {
        return realmGet$Collection();
    }

    public float getPrice() {
        return realmGet$weight();
    }

    @Override
    public int realmGet$ID() {
        return ID;
    }

    @Override
    public void realmSet$weight(float value) {
        this.weight = value;
    }

    public void realmSet$ID(int value) {
        this.ID = value;
    }

    @Override
    public void realmSet$fileName(String value) {
        this.fileName = value;
    }

    @Override
    public int realmGet$Quality() {
        return Quality;
    }

    @Override
    public void realmSet$Quality(int value) {
        this.Quality = value;
    }

    @Override
    public void realmSet$Collection(String value) {
        this.Collection = value;
    }

    @Override
    public void realmSet$NameWeapon(int value) {
        this.NameWeapon = value;
    }

    @Override
    public String realmGet$fileName() {
        return fileName;
    }

    @Override
    public void realmSet$price(int value) {
        this.price = value;
    }

    @Override
    public String realmGet$Collection() {
        return Collection;
    }

    @Override
    public int realmGet$NameWeapon() {
        return NameWeapon;
    }

    @Override
    public int realmGet$price() {
        return price;
    }

    @Override
    public float realmGet$weight() {
        return weight;
    }

    @Override
    public String toString() {
        // Id 3, weapon name 2, skin name 150, collection "Knife" prints as "3# 2 | 150 (Knife)";
        // fileName, price and quality are left out.
        return (realmGet$ID() + "# " + realmGet$NameWeapon() + " | " + realmGet$price() + " (" +  realmGet$Collection() + ")" );
    }
}
