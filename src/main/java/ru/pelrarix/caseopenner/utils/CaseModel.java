/*
 * Realm-persisted case record whose public property names map onto stored fields with other names.
 * The weapon name lives in title, the skin name in collection, the collection name in image, the
 * image URL in subtitle, the gun id in itemCount and the StatTrak flag in premium. Realm queries
 * go by stored field names, so code that queries this class must use those names, not the getter
 * names.
 */
package ru.pelrarix.caseopenner.utils;

import io.realm.CaseModelRealmProxyInterface;
import io.realm.RealmObject;

/**
 * Realm model; the named getters and setters only forward to the realmGet$/realmSet$ accessors
 * below.
 */
public class CaseModel extends RealmObject implements CaseModelRealmProxyInterface {

    private int ID;
    private int itemCount;
    private String title;
    private String collection;
    private String image;
    private String subtitle;
    private int Quality;
    private boolean premium;
    private float minValue;
    private float maxValue;

    public CaseModel() {
    }

    /**
     * Returns the subtitle field, which setImageUrl also writes.
     */
    public String getImageUrl() {
        return realmGet$subtitle();
    }

    public int getId() {
        return realmGet$ID();
    }

    /**
     * The gun id is stored in the itemCount field.
     */
    public int getGunId() {
        return realmGet$itemCount();
    }

    public String getWeaponName() {
        return realmGet$title();
    }

    public String getSkinName() {
        return realmGet$collection();
    }

    /**
     * The collection name comes from the image field, while the collection field holds the skin
     * name.
     */
    public String getCollectionName() {
        return realmGet$image();
    }

    public int getQuality() {
        return realmGet$Quality();
    }

    /**
     * The StatTrak flag is stored in the premium field.
     */
    public boolean isStatTrak() {
        return realmGet$premium();
    }

    /**
     * The price is kept in the field minValue and the wear in maxValue.
     */
    public float getPrice() {
        return realmGet$minValue();
    }

    public float getWear() {
        return realmGet$maxValue();
    }

    public void setId(int id) {
        realmSet$ID(id);
    }

    public void setGunId(int gunId) {
        realmSet$itemCount(gunId);
    }

    public void setWeaponName(String weaponName) {
        realmSet$title(weaponName);
    }

    public void setSkinName(String skinName) {
        realmSet$collection(skinName);
    }

    public void setCollectionName(String collectionName) {
        realmSet$image(collectionName);
    }

    public void setQuality(int quality) {
        realmSet$Quality(quality);
    }

    public void setStatTrak(boolean statTrak) {
        realmSet$premium(statTrak);
    }

    public void setPrice(float price) {
        realmSet$minValue(price);
    }

    public void setWear(float wear) {
        realmSet$maxValue(wear);
    }

    public void setImageUrl(String imageUrl) {
        realmSet$subtitle(imageUrl);
    }

    @Override
    public int realmGet$ID() {
        return ID;
    }

    @Override
    public void realmSet$minValue(float value) {
        this.minValue = value;
    }

    public void realmSet$ID(int value) {
        this.ID = value;
    }

    @Override
    public void realmSet$title(String value) {
        this.title = value;
    }

    @Override
    public void realmSet$premium(boolean value) {
        this.premium = value;
    }

    @Override
    public int realmGet$itemCount() {
        return itemCount;
    }

    @Override
    public void realmSet$maxValue(float value) {
        this.maxValue = value;
    }

    @Override
    public void realmSet$itemCount(int value) {
        this.itemCount = value;
    }

    @Override
    public void realmSet$collection(String value) {
        this.collection = value;
    }

    @Override
    public void realmSet$Quality(int value) {
        this.Quality = value;
    }

    @Override
    public void realmSet$image(String value) {
        this.image = value;
    }

    @Override
    public String realmGet$title() {
        return title;
    }

    @Override
    public void realmSet$subtitle(String value) {
        this.subtitle = value;
    }

    @Override
    public String realmGet$collection() {
        return collection;
    }

    @Override
    public String realmGet$image() {
        return image;
    }

    @Override
    public String realmGet$subtitle() {
        return subtitle;
    }

    @Override
    public int realmGet$Quality() {
        return Quality;
    }

    @Override
    public boolean realmGet$premium() {
        return premium;
    }

    @Override
    public float realmGet$minValue() {
        return minValue;
    }

    @Override
    public float realmGet$maxValue() {
        return maxValue;
    }

    @Override
    public String toString() {
        // Prints id, gun id, weapon name, skin name and collection name. For example, ID 4,
        // itemCount 12, title "AK", collection "Redline" and image "Phoenix" give "4# (12) AK |
        // Redline (Phoenix)". Quality, the flag, price, wear and the image URL are not shown.
        return (realmGet$ID() + "# (" + realmGet$itemCount() + ") " + realmGet$title() + " | " +  realmGet$collection() + " (" + realmGet$image() + ")"  );
    }

}
