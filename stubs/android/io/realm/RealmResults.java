// Stand-in for Realm's RealmResults: a snapshot list of query matches that can delete its rows.
package io.realm;

import java.util.ArrayList;
import java.util.Collection;

/** The objects a query matched, in insertion order; the same instances the store holds. */
public class RealmResults<E> extends ArrayList<E> {

    private static final long serialVersionUID = 1L;

    RealmResults(Collection<? extends E> matches) {
        super(matches);
    }

    /** Deletes these objects from the store (by identity) and empties this list. */
    public void deleteAllFromRealm() {
        Realm.removeAll(this);
        clear();
    }
}
