/*
 * A Realm-stored inventory record whose constructors each fill a different set of fields. Several
 * fields hold other data than their names: count holds a weapon name resource id, collection a
 * case image URL, image a key image URL, rarity a collection name, skin a comma-joined list of gun
 * ids, and typeId a quality. The public getters read these back under that meaning, always through
 * the realmGet$ methods rather than the fields. Constructors also differ on hidden and on whether
 * a non-positive wear is replaced.
 */
package ru.pelrarix.caseopenner.utils;

import io.realm.InventoryItemRealmProxyInterface;
import io.realm.RealmObject;

/**
 * Stored item.
 */
public class InventoryItem extends RealmObject implements InventoryItemRealmProxyInterface {

    private int ID;
    private int typeId;
    private String name;
    private String rarity;
    private String collection;
    private String image;
    private int count;

    private float price;
    private float wear;
    private String skin;

    /**
     * true only from the two name-only constructors; the weaponNameRes and collectionName
     * constructors set false, and the rest leave the default false.
     */
    private boolean hidden;

    public InventoryItem() {
    }

    /**
     * A hidden, name-only entry; every other field keeps its default.
     */
    public InventoryItem(int itemId, String itemName) {
        this.setItemId(itemId);
        this.realmSet$name(itemName);
        this.realmSet$hidden(true);
    }

    /**
     * Same as the constructor above, but ID stays 0.
     */
    public InventoryItem(String itemName) {
        this.realmSet$name(itemName);
        this.realmSet$hidden(true);
    }

    /**
     * A non-positive itemWear stores 0.1f instead. The item is visible.
     */
    public InventoryItem(int itemId, String itemName, int weaponNameRes,
                         String caseImageUrl, String keyImageUrl, float itemPrice, float itemWear) {
        this.setItemId(itemId);
        this.realmSet$name(itemName);
        // getWeaponNameRes reads this back from count.
        this.realmSet$count(weaponNameRes);
        // getCaseImageUrl and getKeyImageUrl read these two back.
        this.realmSet$collection(caseImageUrl);
        this.realmSet$image(keyImageUrl);
        this.realmSet$price(itemPrice);
        // Wear -1 or 0 stores 0.1f; wear 0.25 stores 0.25.
        if (itemWear > 0) {
            this.realmSet$wear(itemWear);
        } else {
            this.realmSet$wear(0.1f);
        }
        this.realmSet$hidden(false);
    }

    /**
     * Same as the weaponNameRes constructor, but collectionName is written to rarity, and count
     * stays 0.
     */
    public InventoryItem(int itemId, String itemName, String collectionName,
                         String caseImageUrl, String keyImageUrl, float itemPrice, float itemWear) {
        this.setItemId(itemId);
        this.realmSet$name(itemName);
        // getCollectionName reads rarity, so it returns this value.
        this.realmSet$rarity(collectionName);
        this.realmSet$collection(caseImageUrl);
        this.realmSet$image(keyImageUrl);
        this.realmSet$price(itemPrice);
        if (itemWear > 0) {
            this.realmSet$wear(itemWear);
        } else {
            this.realmSet$wear(0.1f);
        }
        this.realmSet$hidden(false);
    }

    /**
     * Gun ids are joined as "1, 2, 3". An empty array leaves skin null.
     */
    public InventoryItem(int itemId, String itemName, int[] gunIds,
                         String caseImageUrl, String keyImageUrl, float itemPrice, float itemWear) {
        this.setItemId(itemId);
        this.realmSet$name(itemName);
        for (int gunId :
                gunIds) {
            // skin is null on a new object, so the first id is written alone and later ones are
            // appended: {4, 7} gives "4", then "4, 7".
            if (this.realmGet$skin() == null) {
                this.realmSet$skin(String.valueOf(gunId));
            } else {
                this.realmSet$skin(this.realmGet$skin() + ", " + gunId);
            }
        }
        this.realmSet$collection(caseImageUrl);
        this.realmSet$image(keyImageUrl);
        this.realmSet$price(itemPrice);
        // Unlike the two constructors above, wear is stored as given, even when it is 0 or
        // negative.
        this.realmSet$wear(itemWear);
    }

    /**
     * Takes quality instead of weaponNameRes. hidden keeps its default false.
     */
    public InventoryItem(int itemId, int quality, String itemName,
                         String caseImageUrl, String keyImageUrl, float itemPrice, float itemWear) {
        this.setItemId(itemId);
        this.realmSet$name(itemName);
        // getQuality reads this back from typeId.
        this.realmSet$typeId(quality);
        this.realmSet$collection(caseImageUrl);
        this.realmSet$image(keyImageUrl);
        this.realmSet$price(itemPrice);
        this.realmSet$wear(itemWear);
    }

    /**
     * The resource id the weaponNameRes constructor stored in count; the other constructors leave
     * it at 0.
     */
    public int getWeaponNameRes() {
        return realmGet$count();
    }

    @Override
    public int realmGet$ID() {
        return ID;
    }

    public void setItemId(int itemId) {
        this.ID = itemId;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public void realmSet$name(String value) {
        this.name = value;
    }

    @Override
    public int realmGet$count() {
        return count;
    }

    @Override
    public void realmSet$count(int value) {
        this.count = value;
    }

    @Override
    public String realmGet$rarity() {
        return rarity;
    }

    @Override
    public void realmSet$rarity(String value) {
        this.rarity = value;
    }

    @Override
    public String realmGet$collection() {
        return collection;
    }


    @Override
    public void realmSet$collection(String value) {
        this.collection = value;
    }

    @Override
    public String realmGet$image() {
        return image;
    }

    @Override
    public void realmSet$image(String value) {
        this.image = value;
    }

    @Override
    public float realmGet$wear() {
        return wear;
    }

    @Override
    public void realmSet$price(float value) {
        this.price = value;
    }

    @Override
    public float realmGet$price() {
        return price;
    }

    @Override
    public void realmSet$wear(float value) {
        this.wear = value;
    }

    @Override
    public int realmGet$typeId() {
        return typeId;
    }

    @Override
    public void realmSet$typeId(int value) {
        this.typeId = value;
    }

    @Override
    public String realmGet$skin() {
        return skin;
    }

    @Override
    public void realmSet$skin(String value) {
        this.skin = value;
    }

    @Override
    public boolean realmGet$hidden() {
        return hidden;
    }

    @Override
    public void realmSet$hidden(boolean value) {
        this.hidden = value;
    }

    public int getItemId() {
        return realmGet$ID();
    }

    public float getPrice() {
        return realmGet$price();
    }

    public void setWear(float wear) {
        realmSet$wear(wear);
    }

    public float getWear() {
        return realmGet$wear();
    }

    /**
     * Returns collection, which the constructors that take it fill with the case image URL.
     */
    public String getCaseImageUrl() {
        return realmGet$collection();
    }

    /**
     * Returns rarity, where the collectionName constructor puts the collection name; items built
     * otherwise give null.
     */
    public String getCollectionName() {
        return realmGet$rarity();
    }

    /**
     * The joined string from the gunIds constructor, such as "4, 7", or null for other items.
     */
    public String getGunIds() {
        return realmGet$skin();
    }

    public int getQuality() {
        return realmGet$typeId();
    }

    public String getKeyImageUrl() {
        return realmGet$image();
    }

    public String getName() {
        return realmGet$name();
    }

    public boolean isHidden() {
        return realmGet$hidden();
    }

}
