// Stand-in for Realm's generated accessor interface of InventoryItem.
package io.realm;

/** Accessors of InventoryItem. */
public interface InventoryItemRealmProxyInterface {
    int realmGet$ID();
    void realmSet$wear(float price);
    void realmSet$name(String name);
    void realmSet$hidden(boolean hidden);
    int realmGet$typeId();
    void realmSet$price(float wear);
    void realmSet$typeId(int typeId);
    void realmSet$rarity(String rarity);
    void realmSet$count(int count);
    void realmSet$collection(String collection);
    int realmGet$count();
    void realmSet$image(String image);
    String realmGet$name();
    void realmSet$skin(String skin);
    String realmGet$rarity();
    String realmGet$collection();
    String realmGet$image();
    String realmGet$skin();
    float realmGet$price();
    float realmGet$wear();
    boolean realmGet$hidden();
}
