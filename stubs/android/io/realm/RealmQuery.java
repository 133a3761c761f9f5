// Stand-in for Realm's RealmQuery: a chain of AND-ed field conditions evaluated over the in-memory store.
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

/**
 * Conditions on fields of E, all of which must hold. A field is read by reflection under exactly
 * the queried name; a name the class lacks throws IllegalArgumentException.
 */
public class RealmQuery<E> {

    private final Class<E> type;
    private final List<Predicate<Object>> conditions = new ArrayList<>();

    RealmQuery(Class<E> type) {
        this.type = type;
    }

    /** field == value. */
    public RealmQuery<E> equalTo(String field, String value) {
        return where(field, v -> Realm.sameValue(v, value));
    }

    /** field == value, numbers compared by value. */
    public RealmQuery<E> equalTo(String field, Integer value) {
        return where(field, v -> Realm.sameValue(v, value));
    }

    /** field is one of values. */
    public RealmQuery<E> in(String field, Integer[] values) {
        return where(field, v -> {
            for (Integer value : values) {
                if (Realm.sameValue(v, value)) {
                    return true;
                }
            }
            return false;
        });
    }

    /** field != value. */
    public RealmQuery<E> notEqualTo(String field, Integer value) {
        return where(field, v -> !Realm.sameValue(v, value));
    }

    /** field < value. */
    public RealmQuery<E> lessThan(String field, int value) {
        return where(field, v -> v instanceof Number && Realm.compare((Number) v, value) < 0);
    }

    /** The largest value of a numeric field over the matches, or null when nothing matches. */
    public Number max(String field) {
        Field f = Realm.field(type, field);
        if (!isNumeric(f.getType())) {
            throw new IllegalArgumentException("Field '" + field + "' is not numeric");
        }
        Number max = null;
        for (E match : matches()) {
            Number v = (Number) Realm.read(match, f);
            if (v != null && (max == null || Realm.compare(v, max) > 0)) {
                max = v;
            }
        }
        return max;
    }

    /** All matches, in insertion order. */
    public RealmResults<E> findAll() {
        return new RealmResults<>(matches());
    }

    /** The first match, or null. */
    public E findFirst() {
        List<E> matches = matches();
        return matches.isEmpty() ? null : matches.get(0);
    }

    private RealmQuery<E> where(String field, Predicate<Object> test) {
        Field f = Realm.field(type, field);
        conditions.add(object -> test.test(Realm.read(object, f)));
        return this;
    }

    private List<E> matches() {
        List<E> matches = new ArrayList<>();
        for (E object : Realm.snapshot(type)) {
            if (conditions.stream().allMatch(c -> c.test(object))) {
                matches.add(object);
            }
        }
        return matches;
    }

    private static boolean isNumeric(Class<?> t) {
        return Number.class.isAssignableFrom(t) || (t.isPrimitive() && t != boolean.class && t != char.class);
    }
}
