package ru.pelrarix.caseopenner.utils;

/**
 * Stored item. Field mapping follows the accessor bodies, not the parameter names: a(float) sets
 * wear, b(float) sets price, c(String) sets collection, d(String) sets image, b(String) sets
 * rarity, c(int) sets count and b(int) sets typeId.
 */
public class InventoryItem extends io.realm.RealmObject implements io.realm.h {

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
        this.a(itemName);
        this.a(true);
    }

    public InventoryItem(String itemName) {
        this.a(itemName);
        this.a(true);
    }

    /**
     * itemPrice goes to price through b(float) and itemWear to wear through a(float). A
     * non-positive itemWear stores 0.1f instead. The item is visible.
     */
    public InventoryItem(int itemId, String itemName, int itemCount,
                         String itemType, String itemRarity, float itemPrice, float itemWear) {
        this.setItemId(itemId);
        this.a(itemName);
        this.c(itemCount);
        this.c(itemType);
        this.d(itemRarity);
        this.b(itemPrice);
        // The 0.1f fallback applies only in the two constructors that check for it. The last two
        // constructors store itemWear as given.
        if (itemWear > 0) {
            this.a(itemWear);
        } else {
            this.a(0.1f);
        }
        this.a(false);
    }

    /**
     * Same as the count constructor, but itemQuality is written to rarity through b(String), and
     * count stays 0.
     */
    public InventoryItem(int itemId, String itemName, String itemQuality,
                         String itemType, String itemRarity, float itemPrice, float itemWear) {
        this.setItemId(itemId);
        this.a(itemName);
        this.b(itemQuality);
        this.c(itemType);
        this.d(itemRarity);
        this.b(itemPrice);
        if (itemWear > 0) {
            this.a(itemWear);
        } else {
            this.a(0.1f);
        }
        this.a(false);
    }

    /**
     * Skin numbers are joined as "1, 2, 3". An empty array leaves skin null.
     */
    public InventoryItem(int itemId, String itemName, int[] skinNumber,
                         String itemType, String itemRarity, float itemPrice, float itemWear) {
        this.setItemId(itemId);
        this.a(itemName);
        for (int skin :
                skinNumber) {
            if (this.i() == null) {
                this.e(String.valueOf(skin));
            } else {
                this.e(this.i() + ", " + skin);
            }
        }
        this.c(itemType);
        this.d(itemRarity);
        this.b(itemPrice);
        this.a(itemWear);
    }

    /**
     * Takes typeId instead of count. hidden keeps its default false.
     */
    public InventoryItem(int itemId, int typeId, String itemName,
                         String itemType, String itemRarity, float itemPrice, float itemWear) {
        this.setItemId(itemId);
        this.a(itemName);
        this.b(typeId);
        this.c(itemType);
        this.d(itemRarity);
        this.b(itemPrice);
        this.a(itemWear);
    }

    public int getCount() {
        return d();
    }

    @Override
    public int a() {
        return ID;
    }

    public void setItemId(int itemId) {
        this.ID = itemId;
    }

    @Override
    public String e() {
        return name;
    }

    @Override
    public void a(String itemName) {
        this.name = itemName;
    }

    @Override
    public int d() {
        return count;
    }

    @Override
    public void c(int itemQuantity) {
        this.count = itemQuantity;
    }

    @Override
    public String f() {
        return rarity;
    }

    @Override
    public void b(String rarity) {
        this.rarity = rarity;
    }

    @Override
    public String g() {
        return collection;
    }


    @Override
    public void c(String itemRarity) {
        this.collection = itemRarity;
    }

    @Override
    public String h() {
        return image;
    }

    @Override
    public void d(String itemCollection) {
        this.image = itemCollection;
    }

    @Override
    public float k() {
        return wear;
    }

    @Override
    public void b(float itemPrice) {
        this.price = itemPrice;
    }

    @Override
    public float j() {
        return price;
    }

    @Override
    public void a(float itemWear) {
        this.wear = itemWear;
    }

    @Override
    public int b() {
        return typeId;
    }

    @Override
    public void b(int itemCount) {
        this.typeId = itemCount;
    }

    @Override
    public String i() {
        return skin;
    }

    @Override
    public void e(String itemDetails) {
        this.skin = itemDetails;
    }

    @Override
    public boolean l() {
        return hidden;
    }

    @Override
    public void a(boolean hidden) {
        this.hidden = hidden;
    }

    public int getItemId() {
        return a();
    }

    public float getPrice() {
        return j();
    }

    public void setWear(float wear) {
        a(wear);
    }

    public float getWear() {
        return k();
    }

    public String getCollection() {
        return g();
    }

    public String getRarity() {
        return f();
    }

    public String getSkin() {
        return i();
    }

    public int getTypeId() {
        return b();
    }

    public String getImage() {
        return h();
    }

    public String getName() {
        return e();
    }

    public boolean isHidden() {
        return l();
    }

}
