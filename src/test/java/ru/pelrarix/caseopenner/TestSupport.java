package ru.pelrarix.caseopenner;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;

import java.time.Duration;
import java.util.Arrays;

import io.realm.Realm;
import io.realm.RealmObject;

import org.robolectric.Robolectric;

import ru.pelrarix.caseopenner.data.StoredValue;
import ru.pelrarix.caseopenner.utils.CaseModel;
import ru.pelrarix.caseopenner.utils.Gun;
import ru.pelrarix.caseopenner.utils.InventoryItem;

/**
 * Shared steps of the tests: an empty store, the main screen, and time for the looper and the
 * background tasks.
 */
public final class TestSupport {

    private TestSupport() {
    }

    /** Empties the in-memory store, which lives as long as the test JVM. */
    public static void clearStore() {
        Realm realm = Realm.getDefaultInstance();
        realm.delete(Gun.class);
        realm.delete(CaseModel.class);
        realm.delete(StoredValue.class);
        realm.delete(InventoryItem.class);
    }

    public static void store(RealmObject... objects) {
        Realm.getDefaultInstance().insert(Arrays.asList(objects));
    }

    /** Runs the main looper for a while, giving real background threads time to finish. */
    public static void settle(long millis) {
        for (long t = 0; t < millis; t += 50) {
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    /** Settles until the condition holds, failing after timeoutMillis. */
    public static void settleUntil(long timeoutMillis, java.util.function.BooleanSupplier condition) {
        for (long t = 0; !condition.getAsBoolean(); t += 100) {
            if (t > timeoutMillis) {
                throw new AssertionError("condition not met in " + timeoutMillis + " ms");
            }
            settle(100);
        }
    }

    public static StartActivity startMain() {
        StartActivity activity = Robolectric.buildActivity(StartActivity.class).setup().get();
        settle(200);
        return activity;
    }

    public static Fragment shown(StartActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }
}
