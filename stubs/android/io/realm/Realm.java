// Stand-in for Realm's Realm class (the app's database), which has no desktop JVM build:
// a small in-memory object store shared by the whole process.
package io.realm;

import android.content.Context;

import io.realm.annotations.PrimaryKey;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * A handle on the one in-memory store. The store keeps the stored objects themselves (no copies)
 * per class, in insertion order, for the life of the process; every access is synchronized on it.
 * Transactions are plain markers.
 */
public class Realm {

    private static final Map<Class<?>, List<Object>> STORE = new LinkedHashMap<>();
    private static volatile RealmConfiguration defaultConfiguration;

    private final RealmConfiguration configuration;
    private volatile boolean closed;

    private Realm(RealmConfiguration configuration) {
        this.configuration = configuration;
    }

    /** Prepares the library; nothing to do in memory. */
    public static void init(Context context) {
    }

    /** Sets the default configuration. */
    public static void setDefaultConfiguration(RealmConfiguration configuration) {
        defaultConfiguration = configuration;
    }

    /** A new handle on the store. */
    public static Realm getDefaultInstance() {
        return new Realm(defaultConfiguration);
    }

    /** "memory:" followed by the configured name. */
    public String getPath() {
        return "memory:" + (configuration == null ? "default.realm" : configuration.name);
    }

    public void close() {
        closed = true;
    }

    /** Whether this handle was closed. */
    public boolean isClosed() {
        return closed;
    }

    /** Begins a transaction (a marker only). */
    public void beginTransaction() {
    }

    /** Commits a transaction (a marker only). */
    public void commitTransaction() {
    }

    /** Inserts an object. */
    public void insert(RealmObject object) {
        synchronized (STORE) {
            rows(object.getClass()).add(object);
        }
    }

    /** Inserts an object, replacing a stored one of its class with an equal @PrimaryKey value. */
    public void insertOrUpdate(RealmObject object) {
        Field key = primaryKey(object.getClass());
        synchronized (STORE) {
            List<Object> rows = rows(object.getClass());
            if (key != null) {
                Object value = read(object, key);
                for (int i = 0; i < rows.size(); i++) {
                    if (sameValue(read(rows.get(i), key), value)) {
                        rows.set(i, object);
                        return;
                    }
                }
            }
            rows.add(object);
        }
    }

    /** Inserts every object. */
    public void insert(Iterable<? extends RealmObject> objects) {
        synchronized (STORE) {
            for (RealmObject object : objects) {
                insert(object);
            }
        }
    }

    /** Deletes every object of a class. */
    public void delete(Class<?> type) {
        synchronized (STORE) {
            STORE.remove(type);
        }
    }

    /** Starts a query over a class. */
    public <E> RealmQuery<E> where(Class<E> type) {
        return new RealmQuery<>(type);
    }

    // ---- store internals, shared with the query, results and migration classes ----

    private static List<Object> rows(Class<?> type) {
        return STORE.computeIfAbsent(type, t -> new ArrayList<>());
    }

    /** A copy of the stored objects of a class, in insertion order. */
    static <E> List<E> snapshot(Class<E> type) {
        synchronized (STORE) {
            List<Object> rows = STORE.get(type);
            List<E> copy = new ArrayList<>();
            if (rows != null) {
                for (Object row : rows) {
                    copy.add(type.cast(row));
                }
            }
            return copy;
        }
    }

    /** Removes these exact objects (by identity) from the store. */
    static void removeAll(Collection<?> objects) {
        Set<Object> doomed = Collections.newSetFromMap(new IdentityHashMap<>());
        doomed.addAll(objects);
        synchronized (STORE) {
            for (List<Object> rows : STORE.values()) {
                rows.removeIf(doomed::contains);
            }
        }
    }

    /** Deletes every object whose class has this simple name. */
    static void deleteByClassName(String className) {
        synchronized (STORE) {
            STORE.keySet().removeIf(type -> type.getSimpleName().equals(className));
        }
    }

    /** The field with this name on the class or a superclass. */
    static Field field(Class<?> type, String name) {
        for (Class<?> c = type; c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return f;
            } catch (NoSuchFieldException ignored) {
                // keep walking up
            }
        }
        throw new IllegalArgumentException("Field '" + name + "' does not exist on " + type.getName());
    }

    private static Field primaryKey(Class<?> type) {
        for (Class<?> c = type; c != null; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                if (f.isAnnotationPresent(PrimaryKey.class)) {
                    f.setAccessible(true);
                    return f;
                }
            }
        }
        return null;
    }

    static Object read(Object object, Field field) {
        try {
            return field.get(object);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Equality, with numbers compared by value whatever their boxed type. */
    static boolean sameValue(Object a, Object b) {
        if (a instanceof Number && b instanceof Number) {
            return compare((Number) a, (Number) b) == 0;
        }
        return Objects.equals(a, b);
    }

    /** Numeric comparison: as doubles when either side is floating point, else as longs. */
    static int compare(Number a, Number b) {
        boolean floating = a instanceof Float || a instanceof Double
                || b instanceof Float || b instanceof Double;
        return floating ? Double.compare(a.doubleValue(), b.doubleValue())
                : Long.compare(a.longValue(), b.longValue());
    }
}
