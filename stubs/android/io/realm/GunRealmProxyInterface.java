// Stand-in for Realm's generated accessor interface of Gun.
package io.realm;

/** Accessors of Gun. */
public interface GunRealmProxyInterface {
    int realmGet$ID();
    void realmSet$weight(float value);
    void realmSet$fileName(String value);
    int realmGet$Quality();
    void realmSet$Quality(int value);
    void realmSet$Collection(String value);
    void realmSet$NameWeapon(int value);
    String realmGet$fileName();
    void realmSet$price(int value);
    String realmGet$Collection();
    int realmGet$NameWeapon();
    int realmGet$price();
    float realmGet$weight();
}
