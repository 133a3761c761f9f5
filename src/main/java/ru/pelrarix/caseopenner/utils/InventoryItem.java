package ru.pelrarix.caseopenner.utils;

import io.realm.InventoryItemRealmProxyInterface;
import io.realm.RealmObject;

/**
 * Stored item. Field mapping follows the accessors, not the parameter names: itemType goes to
 * collection and itemRarity to image.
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

    private boolean hidden;

    public InventoryItem() {
    }

    /**
     * Name-only items are created hidden.
     */
    public InventoryItem(int itemId, String itemName) {
        this.setItemId(itemId);
        this.realmSet$name(itemName);
        this.realmSet$hidden(true);
    }

    public InventoryItem(String itemName) {
        this.realmSet$name(itemName);
        this.realmSet$hidden(true);
    }

    /**
     * A non-positive itemWear stores 0.1f instead. The item is visible.
     */
    public InventoryItem(int itemId, String itemName, int itemCount,
                         String itemType, String itemRarity, float itemPrice, float itemWear) {
        this.setItemId(itemId);
        this.realmSet$name(itemName);
        this.realmSet$count(itemCount);
        this.realmSet$collection(itemType);
        this.realmSet$image(itemRarity);
        this.realmSet$price(itemPrice);
        // The 0.1f fallback applies only in the two constructors that check for it. The last two
        // constructors store itemWear as given.
        if (itemWear > 0) {
            this.realmSet$wear(itemWear);
        } else {
            this.realmSet$wear(0.1f);
        }
        this.realmSet$hidden(false);
    }

    /**
     * Same as the count constructor, but itemQuality is written to rarity, and count stays 0.
     */
    public InventoryItem(int itemId, String itemName, String itemQuality,
                         String itemType, String itemRarity, float itemPrice, float itemWear) {
        this.setItemId(itemId);
        this.realmSet$name(itemName);
        this.realmSet$rarity(itemQuality);
        this.realmSet$collection(itemType);
        this.realmSet$image(itemRarity);
        this.realmSet$price(itemPrice);
        if (itemWear > 0) {
            this.realmSet$wear(itemWear);
        } else {
            this.realmSet$wear(0.1f);
        }
        this.realmSet$hidden(false);
    }

    /**
     * Skin numbers are joined as "1, 2, 3". An empty array leaves skin null.
     */
    public InventoryItem(int itemId, String itemName, int[] skinNumber,
                         String itemType, String itemRarity, float itemPrice, float itemWear) {
        this.setItemId(itemId);
        this.realmSet$name(itemName);
        for (int skin :
                skinNumber) {
            if (this.realmGet$skin() == null) {
                this.realmSet$skin(String.valueOf(skin));
            } else {
                this.realmSet$skin(this.realmGet$skin() + ", " + skin);
            }
        }
        this.realmSet$collection(itemType);
        this.realmSet$image(itemRarity);
        this.realmSet$price(itemPrice);
        this.realmSet$wear(itemWear);
    }

    /**
     * Takes typeId instead of count. hidden keeps its default false.
     */
    public InventoryItem(int itemId, int typeId, String itemName,
                         String itemType, String itemRarity, float itemPrice, float itemWear) {
        this.setItemId(itemId);
        this.realmSet$name(itemName);
        this.realmSet$typeId(typeId);
        this.realmSet$collection(itemType);
        this.realmSet$image(itemRarity);
        this.realmSet$price(itemPrice);
        this.realmSet$wear(itemWear);
    }

    public int getCount() {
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
    public void realmSet$name(String itemName) {
        this.name = itemName;
    }

    @Override
    public int realmGet$count() {
        return count;
    }

    @Override
    public void realmSet$count(int itemQuantity) {
        this.count = itemQuantity;
    }

    @Override
    public String realmGet$rarity() {
        return rarity;
    }

    @Override
    public void realmSet$rarity(String rarity) {
        this.rarity = rarity;
    }

    @Override
    public String realmGet$collection() {
        return collection;
    }


    @Override
    public void realmSet$collection(String itemRarity) {
        this.collection = itemRarity;
    }

    @Override
    public String realmGet$image() {
        return image;
    }

    @Override
    public void realmSet$image(String itemCollection) {
        this.image = itemCollection;
    }

    @Override
    public float realmGet$wear() {
        return wear;
    }

    @Override
    public void realmSet$price(float itemPrice) {
        this.price = itemPrice;
    }

    @Override
    public float realmGet$price() {
        return price;
    }

    @Override
    public void realmSet$wear(float itemWear) {
        this.wear = itemWear;
    }

    @Override
    public int realmGet$typeId() {
        return typeId;
    }

    @Override
    public void realmSet$typeId(int itemCount) {
        this.typeId = itemCount;
    }

    @Override
    public String realmGet$skin() {
        return skin;
    }

    @Override
    public void realmSet$skin(String itemDetails) {
        this.skin = itemDetails;
    }

    @Override
    public boolean realmGet$hidden() {
        return hidden;
    }

    @Override
    public void realmSet$hidden(boolean hidden) {
        this.hidden = hidden;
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

    public String getCollection() {
        return realmGet$collection();
    }

    public String getRarity() {
        return realmGet$rarity();
    }

    public String getSkin() {
        return realmGet$skin();
    }

    public int getTypeId() {
        return realmGet$typeId();
    }

    public String getImage() {
        return realmGet$image();
    }

    public String getName() {
        return realmGet$name();
    }

    public boolean isHidden() {
        return realmGet$hidden();
    }

}
