package ru.pelrarix.caseopenner.utils;

import io.realm.RealmObject;
import io.realm.j;

/**
 * Realm model implementing j; every getter and setter below reads or writes its own field
 * directly, with no checks.
 */
public class Gun extends RealmObject implements j {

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
        c(count);
        d(price);
        b(name);
        a(fileName);
        a(weight);
        b(rarity);
    }

    /**
     * Makes the same assignments as the eight-argument constructor, without the unused int.
     */
    public Gun(int slot, int count, int price, String name, String fileName, float weight, int rarity) {
        setSlot(slot);
        c(count);
        d(price);
        b(name);
        a(fileName);
        a(weight);
        b(rarity);
    }

    public int getSlotIndex() {
        return a();
    }

    public int getRarityLevel() {
        return b();
    }

    public int getCountValue() {
        return f();
    }

    public int getPriceValue() {
        return g();
    }

    public String getImageUrl() {
        return "file:///android_asset/guns/" + d();
    }

    public String getDisplayName() {
        return e();
    }

    public float getWeightValue() {
        return h();
    }

    @Override
    public int a() {
        return ID;
    }

    /**
     * a(float) sets weight and a(String) sets fileName; only the argument type picks the field.
     */
    @Override
    public void a(float weight) {
        this.weight = weight;
    }

    public void setSlot(int slot) {
        this.ID = slot;
    }

    @Override
    public void a(String fileName) {
        this.fileName = fileName;
    }

    @Override
    public int b() {
        return Quality;
    }

    @Override
    public void b(int rarity) {
        this.Quality = rarity;
    }

    @Override
    public void b(String name) {
        this.Collection = name;
    }

    @Override
    public void c(int count) {
        this.NameWeapon = count;
    }

    @Override
    public String d() {
        return fileName;
    }

    @Override
    public void d(int price) {
        this.price = price;
    }

    @Override
    public String e() {
        return Collection;
    }

    @Override
    public int f() {
        return NameWeapon;
    }

    @Override
    public int g() {
        return price;
    }

    @Override
    public float h() {
        return weight;
    }

    @Override
    public String toString() {
        // Slot 3, count 2, price 150, name "Knife" prints as "3# 2 | 150 (Knife)"; fileName,
        // weight and rarity are left out.
        return (a() + "# " + f() + " | " + g() + " (" +  e() + ")" );
    }
}
