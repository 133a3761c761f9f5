// Stand-in for Realm's RealmSchema: hands out per-class schemas; in memory there is nothing to alter.
package io.realm;

import java.util.HashMap;
import java.util.Map;

/** The set of class schemas seen by a migration. */
public class RealmSchema {

    private final Map<String, RealmObjectSchema> classes = new HashMap<>();

    public RealmSchema() {
    }

    /** Schema of the named class (created on first request). */
    public synchronized RealmObjectSchema get(String className) {
        return classes.computeIfAbsent(className, RealmObjectSchema::new);
    }
}
