// Stand-in for Realm's generated accessor interface of Skin.
package io.realm;

/** Accessors of Skin. */
public interface SkinRealmProxyInterface {
    int realmGet$skinId();
    void realmSet$minWear(float value);
    void realmSet$paintName(String value);
    String realmGet$paintName();
    void realmSet$maxWear(float value);
    void realmSet$imageUrl(String value);
    void realmSet$collection(String value);
    String realmGet$imageUrl();
    void realmSet$description(String value);
    String realmGet$collection();
    String realmGet$description();
    float realmGet$minWear();
    float realmGet$maxWear();
}
