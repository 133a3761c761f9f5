// Stand-in for Realm's generated accessor interface of StoredValue (obfuscated as w).
package io.realm;

/** Accessors of StoredValue. */
public interface w {
    String a();
    String b();
    void b(String value);
}
