// Stand-in for Realm's dynamic realm handed to a migration, over the in-memory store.
package io.realm;

/** The store as a migration sees it: by class name rather than by model class. */
public class DynamicRealm {

    private final RealmSchema schema = new RealmSchema();

    public DynamicRealm() {
    }

    /** The editable schema. */
    public RealmSchema getSchema() {
        return schema;
    }

    /** Deletes every stored object whose class has this simple name. */
    public void delete(String className) {
        Realm.deleteByClassName(className);
    }
}
