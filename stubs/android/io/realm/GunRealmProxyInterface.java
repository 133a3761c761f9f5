// Stand-in for Realm's generated accessor interface of Gun.
package io.realm;

/** Accessors of Gun. */
public interface GunRealmProxyInterface {
    int realmGet$ID();
    void realmSet$weight(float weight);
    void realmSet$fileName(String fileName);
    int realmGet$Quality();
    void realmSet$Quality(int rarity);
    void realmSet$Collection(String name);
    void realmSet$NameWeapon(int count);
    String realmGet$fileName();
    void realmSet$price(int price);
    String realmGet$Collection();
    int realmGet$NameWeapon();
    int realmGet$price();
    float realmGet$weight();
}
