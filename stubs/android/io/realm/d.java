// Stand-in for Realm's dynamic realm handed to a migration (obfuscated as d), over the in-memory store.
package io.realm;

/** The store as a migration sees it: by class name rather than by model class. */
public class d {

    private final RealmSchema schema = new RealmSchema();

    public d() {
    }

    /** The editable schema. */
    public RealmSchema m() {
        return schema;
    }

    /** Deletes every stored object whose class has this simple name. */
    public void a(String className) {
        Realm.deleteByClassName(className);
    }
}
