// Stand-in for Realm's RealmObjectSchema: records field removals; in memory no column exists to drop.
package io.realm;

import java.util.ArrayList;
import java.util.List;

/** Schema of one class. */
public class RealmObjectSchema {

    private final String className;
    private final List<String> removedFields = new ArrayList<>();

    public RealmObjectSchema(String className) {
        this.className = className;
    }

    /** Removes a field; returns this schema for chaining. */
    public RealmObjectSchema removeField(String fieldName) {
        removedFields.add(fieldName);
        return this;
    }
}
