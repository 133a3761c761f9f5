// Stand-in for Realm's migration callback interface (obfuscated as q). The in-memory store never runs one.
package io.realm;

/** Upgrades a store's schema from oldVersion to newVersion. */
public interface q {
    void a(d realm, long oldVersion, long newVersion);
}
