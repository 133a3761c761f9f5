/*
 * Tests the coins dialog that the main menu opens under the tag "coins". On the main screen, the
 * ad row credits the balance and closes the dialog, and the promo row closes it and opens
 * EnterCodeDialog under "enterCode". Shown in a plain AppCompatActivity instead, neither row does
 * anything and the dialog stays open.
 */
package ru.pelrarix.caseopenner.utils.dialogs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import ru.pelrarix.caseopenner.R;
import ru.pelrarix.caseopenner.StartActivity;
import ru.pelrarix.caseopenner.TestSupport;
import ru.pelrarix.caseopenner.data.SafeSaver;

@RunWith(RobolectricTestRunner.class)
public class CoinsDialogTest {

    @Before
    public void setUp() {
        TestSupport.clearStore();
    }

    private static DialogFragment openCoins(StartActivity activity) {
        shadowOf(activity).clickMenuItem(R.id.action_coins);
        TestSupport.settle(300);
        return (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("coins");
    }

    @Test
    public void adGivesRankedCoinsAndPromoOpensCodeDialog() {
        SafeSaver.putFloat("kYm", 100f);
        StartActivity activity = TestSupport.startMain();
        FragmentManager fm = activity.getSupportFragmentManager();

        // With a cleared store the ad row adds 5: 100 becomes 105.
        openCoins(activity).getView().findViewById(R.id.layout_ads).performClick();
        TestSupport.settle(300);
        assertEquals(105f, SafeSaver.getFloat("kYm"), 0.001f);
        // The action bar title shows the new balance with two decimals.
        assertEquals("105.00$", activity.getSupportActionBar().getTitle().toString());
        assertNull(fm.findFragmentByTag("coins"));

        openCoins(activity).getView().findViewById(R.id.layout_promo).performClick();
        TestSupport.settle(300);
        assertTrue(fm.findFragmentByTag("enterCode") instanceof EnterCodeDialog);
        assertNull(fm.findFragmentByTag("coins"));
        // The promo row only opens the code dialog and leaves the balance at 105.
        assertEquals(105f, SafeSaver.getFloat("kYm"), 0.001f);
    }

    @Test
    public void shownOutsideMainScreenTapsDoNothing() {
        SafeSaver.putFloat("kYm", 100f);
        // A plain AppCompatActivity rather than StartActivity hosts the dialog here.
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        CoinsDialog dialog = new CoinsDialog();
        dialog.show(host.getSupportFragmentManager(), "coins");
        TestSupport.settle(300);

        dialog.getView().findViewById(R.id.layout_ads).performClick();
        dialog.getView().findViewById(R.id.layout_promo).performClick();
        TestSupport.settle(300);
        assertEquals(100f, SafeSaver.getFloat("kYm"), 0.001f);
        assertNull(host.getSupportFragmentManager().findFragmentByTag("enterCode"));
        assertTrue(dialog.getDialog().isShowing());
    }
}
