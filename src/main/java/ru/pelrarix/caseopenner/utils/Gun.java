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
    private int price;
    private String Collection;
    private String fileName;
    private float weight;
    private int Quality;

    public Gun() {
    }

    // The third int argument is accepted but not stored.
    public Gun(int slot, int count, int ignored, int price, String name, String fileName, float weight, int rarity) {
        setSlot(slot);
        realmSet$NameWeapon(count);
        realmSet$price(price);
        realmSet$Collection(name);
        realmSet$fileName(fileName);
        realmSet$weight(weight);
        realmSet$Quality(rarity);
    }

    /**
     * Makes the same assignments as the eight-argument constructor, without the unused int.
     */
    public Gun(int slot, int count, int price, String name, String fileName, float weight, int rarity) {
        setSlot(slot);
        realmSet$NameWeapon(count);
        realmSet$price(price);
        realmSet$Collection(name);
        realmSet$fileName(fileName);
        realmSet$weight(weight);
        realmSet$Quality(rarity);
    }

    public int getSlotIndex() {
        return realmGet$ID();
    }

    public int getRarityLevel() {
        return realmGet$Quality();
    }

    public int getCountValue() {
        return realmGet$NameWeapon();
    }

    public int getPriceValue() {
        return realmGet$price();
    }

    public String getImageUrl() {
        return "file:///android_asset/guns/" + realmGet$fileName();
    }

    public String getDisplayName() {
        return realmGet$Collection();
    }

    public float getWeightValue() {
        return realmGet$weight();
    }

    @Override
    public int realmGet$ID() {
        return ID;
    }

    @Override
    public void realmSet$weight(float weight) {
        this.weight = weight;
    }

    public void setSlot(int slot) {
        this.ID = slot;
    }

    @Override
    public void realmSet$fileName(String fileName) {
        this.fileName = fileName;
    }

    @Override
    public int realmGet$Quality() {
        return Quality;
    }

    @Override
    public void realmSet$Quality(int rarity) {
        this.Quality = rarity;
    }

    @Override
    public void realmSet$Collection(String name) {
        this.Collection = name;
    }

    @Override
    public void realmSet$NameWeapon(int count) {
        this.NameWeapon = count;
    }

    @Override
    public String realmGet$fileName() {
        return fileName;
    }

    @Override
    public void realmSet$price(int price) {
        this.price = price;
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
        // Slot 3, count 2, price 150, name "Knife" prints as "3# 2 | 150 (Knife)"; fileName,
        // weight and rarity are left out.
        return (realmGet$ID() + "# " + realmGet$NameWeapon() + " | " + realmGet$price() + " (" +  realmGet$Collection() + ")" );
    }
}
