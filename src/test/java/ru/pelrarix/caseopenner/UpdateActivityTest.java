/*
 * Tests UpdateActivity, which fills the store with weapon rows, shows its progress in a text view,
 * then starts StartActivity and finishes. Back is refused with a toast while the update runs. A
 * second run replaces the stored weapons but keeps an existing balance.
 */
package ru.pelrarix.caseopenner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import io.realm.Realm;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import ru.pelrarix.caseopenner.data.SafeSaver;
import ru.pelrarix.caseopenner.utils.Gun;
import ru.pelrarix.caseopenner.utils.Prefs;

@RunWith(RobolectricTestRunner.class)
public class UpdateActivityTest {

    @Before
    public void setUp() {
        TestSupport.clearStore();
    }

    private void finishUpdate(UpdateActivity activity) {
        // Polls up to 30 s in 100 ms steps; peek leaves the intent in place, so the following get
        // can still read it.
        TestSupport.settleUntil(30000, () -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(StartActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void updateStoresWeaponsShowsProgressAndGoesOn() {
        UpdateActivity activity = Robolectric.buildActivity(UpdateActivity.class).setup().get();
        activity.onBackPressed();
        assertEquals("Please wait.", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        finishUpdate(activity);

        // A full update leaves 904 Gun rows. The status text keeps earlier progress steps, so
        // 0/100, 58/100 and 69/100 can all be found in it at the end. With no balance stored it
        // becomes 350, and 83 is written under "KVR_DO_NOT_CHANGE_IT".
        assertEquals(904, Realm.getDefaultInstance().where(Gun.class).findAll().size());
        String status = ((TextView) activity.findViewById(R.id.status_update_text)).getText().toString();
        assertTrue(status, status.contains("0/100") && status.contains("58/100") && status.contains("69/100"));
        assertEquals(350f, SafeSaver.getFloat("kYm"), 0.001f);
        assertEquals(83, Prefs.getPreferences().getInt("KVR_DO_NOT_CHANGE_IT", 0));
    }

    @Test
    public void rerunReplacesWeaponsAndKeepsBalance() {
        SafeSaver.putFloat("kYm", 12.5f);
        // Two "Old" rows, ids 5000 and 0. Afterwards the count is still 904 and no "Old" row is
        // left, and 12.5 is kept instead of becoming 350.
        TestSupport.store(new Gun(5000, R.string.AWP, 9, R.string.BOOM, "Old", "1.png", 1f, 3),
                new Gun(0, R.string.AWP, 9, R.string.BOOM, "Old", "1.png", 1f, 3));
        finishUpdate(Robolectric.buildActivity(UpdateActivity.class).setup().get());
        assertEquals(904, Realm.getDefaultInstance().where(Gun.class).findAll().size());
        assertEquals(0, Realm.getDefaultInstance().where(Gun.class).equalTo("Collection", "Old").findAll().size());
        assertEquals(12.5f, SafeSaver.getFloat("kYm"), 0.001f);
    }
}
