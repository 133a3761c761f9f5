// Stand-in for Realm's generated accessor interface of CaseModel.
package io.realm;

/** Accessors of CaseModel. */
public interface CaseModelRealmProxyInterface {
    int realmGet$ID();
    void realmSet$minValue(float minValue);
    void realmSet$title(String title);
    void realmSet$premium(boolean premium);
    int realmGet$itemCount();
    void realmSet$maxValue(float maxValue);
    void realmSet$itemCount(int itemCount);
    void realmSet$collection(String collection);
    void realmSet$Quality(int sortOrder);
    void realmSet$image(String image);
    String realmGet$title();
    void realmSet$subtitle(String subtitle);
    String realmGet$collection();
    String realmGet$image();
    String realmGet$subtitle();
    int realmGet$Quality();
    boolean realmGet$premium();
    float realmGet$minValue();
    float realmGet$maxValue();
}
