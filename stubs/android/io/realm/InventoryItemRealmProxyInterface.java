// Stand-in for Realm's generated accessor interface of InventoryItem.
package io.realm;

/** Accessors of InventoryItem. */
public interface InventoryItemRealmProxyInterface {
    int realmGet$ID();
    void realmSet$wear(float value);
    void realmSet$name(String value);
    void realmSet$hidden(boolean value);
    int realmGet$typeId();
    void realmSet$price(float value);
    void realmSet$typeId(int value);
    void realmSet$rarity(String value);
    void realmSet$count(int value);
    void realmSet$collection(String value);
    int realmGet$count();
    void realmSet$image(String value);
    String realmGet$name();
    void realmSet$skin(String value);
    String realmGet$rarity();
    String realmGet$collection();
    String realmGet$image();
    String realmGet$skin();
    float realmGet$price();
    float realmGet$wear();
    boolean realmGet$hidden();
}
