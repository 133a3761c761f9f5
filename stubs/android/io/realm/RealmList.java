// Stand-in for Realm's RealmList: a plain ArrayList.
package io.realm;

import java.util.ArrayList;

/** A plain list of models, as the app builds before inserting them. */
public class RealmList<E> extends ArrayList<E> {

    private static final long serialVersionUID = 1L;
}
