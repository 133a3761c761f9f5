// Stand-in for Realm's migration callback interface. The in-memory store never runs one.
package io.realm;

/** Upgrades a store's schema from oldVersion to newVersion. */
public interface RealmMigration {
    void migrate(DynamicRealm realm, long oldVersion, long newVersion);
}
