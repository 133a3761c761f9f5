// Stand-in for Realm's generated accessor interface of Skin.
package io.realm;

/** Accessors of Skin. */
public interface SkinRealmProxyInterface {
    int realmGet$skinId();
    void realmSet$minWear(float minWear);
    void realmSet$paintName(String paintName);
    String realmGet$paintName();
    void realmSet$maxWear(float maxWear);
    void realmSet$imageUrl(String imageUrl);
    void realmSet$collection(String collection);
    String realmGet$imageUrl();
    void realmSet$description(String description);
    String realmGet$collection();
    String realmGet$description();
    float realmGet$minWear();
    float realmGet$maxWear();
}
