// Stand-in for Realm's generated accessor interface of CaseModel.
package io.realm;

/** Accessors of CaseModel. */
public interface CaseModelRealmProxyInterface {
    int realmGet$ID();
    void realmSet$minValue(float value);
    void realmSet$title(String value);
    void realmSet$premium(boolean value);
    int realmGet$itemCount();
    void realmSet$maxValue(float value);
    void realmSet$itemCount(int value);
    void realmSet$collection(String value);
    void realmSet$Quality(int value);
    void realmSet$image(String value);
    String realmGet$title();
    void realmSet$subtitle(String value);
    String realmGet$collection();
    String realmGet$image();
    String realmGet$subtitle();
    int realmGet$Quality();
    boolean realmGet$premium();
    float realmGet$minValue();
    float realmGet$maxValue();
}
