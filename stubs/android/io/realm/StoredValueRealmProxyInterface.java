// Stand-in for Realm's generated accessor interface of StoredValue.
package io.realm;

/** Accessors of StoredValue. */
public interface StoredValueRealmProxyInterface {
    String realmGet$key();
    String realmGet$value();
    void realmSet$value(String value);
}
