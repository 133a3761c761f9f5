/*
 * Robolectric tests of the main screen: the balance in the toolbar title, the menu switching the
 * fragment in R.id.container, the exit question on back, and the ban line. setUp empties the Realm
 * store before each test. Menu taps go through select, which settles the looper so that fragment
 * transactions commit before a check runs.
 */
package ru.pelrarix.caseopenner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ru.pelrarix.caseopenner.csgodouble.CSGODoubleActivity;
import ru.pelrarix.caseopenner.data.SafeSaver;
import ru.pelrarix.caseopenner.fragments.ChooseCaseFragment;
import ru.pelrarix.caseopenner.inventory.InventoryFragment;
import ru.pelrarix.caseopenner.roulette.RouletteFragment;
import ru.pelrarix.caseopenner.utils.AppHelper;
import ru.pelrarix.caseopenner.utils.Prefs;
import ru.pelrarix.caseopenner.utils.dialogs.CoinsDialog;

@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {

    @Before
    public void setUp() {
        TestSupport.clearStore();
    }

    private static void select(StartActivity activity, int itemId) {
        // The tap goes through the shadow's clickMenuItem, then 300 ms (6 looper steps) let the
        // transaction commit.
        shadowOf(activity).clickMenuItem(itemId);
        TestSupport.settle(300);
    }

    @Test
    public void toolbarShowsBalanceAndMenuOpensEachScreen() {
        // The balance is kept under "kYm"; 350f is expected as "350.00$", with two decimals and a
        // dollar sign.
        SafeSaver.putFloat("kYm", 350f);
        StartActivity activity = TestSupport.startMain();
        assertEquals("350.00$", activity.getSupportActionBar().getTitle().toString());
        assertTrue(TestSupport.shown(activity) instanceof ChooseCaseFragment);

        select(activity, R.id.action_inventory);
        assertTrue(TestSupport.shown(activity) instanceof InventoryFragment);
        select(activity, R.id.action_roulette);
        assertTrue(TestSupport.shown(activity) instanceof RouletteFragment);
        select(activity, R.id.action_options);
        assertTrue(TestSupport.shown(activity) instanceof OptionsFragment);
        select(activity, R.id.action_cases);
        assertTrue(TestSupport.shown(activity) instanceof ChooseCaseFragment);

        select(activity, R.id.action_coins);
        // Coins opens a dialog found by its "coins" tag; it does not replace the container
        // fragment.
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("coins") instanceof CoinsDialog);

        select(activity, R.id.action_double);
        // Double leaves the screen and starts CSGODoubleActivity, so the check reads the next
        // started intent.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(CSGODoubleActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void backOnMainScreenAsksBeforeExitWhileOptionOn() {
        StartActivity activity = TestSupport.startMain();
        select(activity, R.id.action_options);
        // The first back from Options only returns to the case list; the activity keeps running.
        activity.onBackPressed();
        TestSupport.settle(200);
        assertTrue(TestSupport.shown(activity) instanceof ChooseCaseFragment);
        assertFalse(activity.isFinishing());

        // Back on the case list shows the "CSGOMenuDialog" dialog, and the activity finishes only
        // after its positive button is pressed.
        activity.onBackPressed();
        TestSupport.settle(200);
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("CSGOMenuDialog");
        assertNotNull(dialog);
        assertFalse(activity.isFinishing());
        ((AlertDialog) dialog.getDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestSupport.settle(200);
        assertTrue(activity.isFinishing());

        // With "exitMenu" off, a fresh main screen finishes on the first back, with no settle in
        // between and no dialog.
        Prefs.putBoolean("exitMenu", false);
        StartActivity second = TestSupport.startMain();
        second.onBackPressed();
        assertTrue(second.isFinishing());
        assertNull(second.getSupportFragmentManager().findFragmentByTag("CSGOMenuDialog"));
    }

    @Test
    public void banLineShowsReasonOnlyWhileBanned() {
        StartActivity free = TestSupport.startMain();
        assertEquals(View.GONE, free.findViewById(R.id.banText).getVisibility());

        // The ban line is checked on a main screen created after blockAccess; only the text's
        // start, the reason followed by a period, is fixed.
        AppHelper.blockAccess(2, "Test reason");
        StartActivity banned = TestSupport.startMain();
        TextView banText = banned.findViewById(R.id.banText);
        assertEquals(View.VISIBLE, banText.getVisibility());
        assertTrue(banText.getText().toString().startsWith("Test reason."));
    }
}
