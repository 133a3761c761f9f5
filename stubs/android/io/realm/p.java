// Stand-in for Realm's list type (obfuscated as p): a plain ArrayList.
package io.realm;

import java.util.ArrayList;

/** A plain list of models, as the app builds before inserting them. */
public class p<E> extends ArrayList<E> {

    private static final long serialVersionUID = 1L;

    /** Adds an element; always true. */
    public boolean a(E e) {
        return add(e);
    }
}
