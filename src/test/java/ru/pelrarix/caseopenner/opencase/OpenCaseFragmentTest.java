/*
 * Tests OpenCaseFragment, placed directly into StartActivity's container with an argument bundle
 * describing the case. One test charges the price and waits for the ResultActivity intent. Another
 * checks refusals for a short balance and for an access block, reading the title of the
 * "CSGOMenuDialog" message dialog. A third reads the listed entries for case ids with special
 * handling.
 */
package ru.pelrarix.caseopenner.opencase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ru.pelrarix.caseopenner.R;
import ru.pelrarix.caseopenner.ResultActivity;
import ru.pelrarix.caseopenner.StartActivity;
import ru.pelrarix.caseopenner.TestSupport;
import ru.pelrarix.caseopenner.data.SafeSaver;
import ru.pelrarix.caseopenner.fragments.ChooseCaseFragment;
import ru.pelrarix.caseopenner.utils.AppHelper;
import ru.pelrarix.caseopenner.utils.Gun;

@RunWith(RobolectricTestRunner.class)
public class OpenCaseFragmentTest {

    @Before
    public void setUp() {
        TestSupport.clearStore();
        // Four guns belong to "Arms Deal" and the M4A4 to "eSports 2013", so an Arms Deal listing
        // has exactly four store entries.
        TestSupport.store(
                new Gun(0, R.string.MP7, 7, R.string.Skulls, "Arms Deal", "247.png", 0.73f, 3),
                new Gun(3, R.string.GLOCK_18, 3, R.string.Dragon_Tattoo, "Arms Deal", "250.png", 6.63f, 4),
                new Gun(6, R.string.AK_47, 8, R.string.Case_Hardened, "Arms Deal", "253.png", 20.18f, 5),
                new Gun(8, R.string.AWP, 9, R.string.Lightning_Strike, "Arms Deal", "255.png", 9.93f, 6),
                new Gun(10, R.string.M4A4, 8, R.string.Faded_Zebra, "eSports 2013", "238.png", 0.77f, 3));
    }

    /**
     * The case id goes in under "idp" and the price under "pce". The 300 ms settle lets the
     * committed replace run so the fragment has a view when this returns.
     */
    private OpenCaseFragment open(StartActivity activity, int caseId, float price) {
        Bundle args = new Bundle();
        args.putString("nce", "Arms Deal");
        args.putString("col", "Arms Deal");
        args.putString("img", "file:///android_asset/cases/19.png");
        args.putString("imk", "file:///android_asset/cases/key1.png");
        args.putInt("idp", caseId);
        args.putFloat("pce", price);
        OpenCaseFragment fragment = new OpenCaseFragment();
        fragment.setArguments(args);
        activity.getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
        TestSupport.settle(300);
        return fragment;
    }

    @Test
    public void openTakesThePriceRollsAndShowsTheDrop() {
        SafeSaver.putFloat("kYm", 100f);
        StartActivity activity = TestSupport.startMain();
        OpenCaseFragment fragment = open(activity, 37, 12.5f);
        Button openButton = fragment.getView().findViewById(R.id.buttonOpen);
        // The price shows with two decimals: 12.5 reads "12.50$".
        assertEquals("Open | 12.50$", openButton.getText().toString());

        openButton.performClick();
        // The price is taken on the click itself: 100 - 12.5 = 87.5, before any result screen
        // starts.
        assertEquals(87.5f, SafeSaver.getFloat("kYm"), 0.001f);

        // The roll runs for a while before ResultActivity is started, hence the 20 s wait; the
        // intent carries case id 37, the collection and a non-null "nwn" extra.
        TestSupport.settleUntil(20000, () -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent result = shadowOf(activity).getNextStartedActivity();
        assertEquals(ResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals(37, result.getIntExtra("CASE_ID", 0));
        assertEquals("Arms Deal", result.getStringExtra("col"));
        assertNotNull(result.getStringExtra("nwn"));
    }

    /** The title of the app's message dialog now shown, which is then dismissed. */
    private static String dialogTitle(StartActivity activity) {
        // The title is read from the dialog's "title" argument. Dismissing it keeps the next
        // lookup from finding this dialog again.
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("CSGOMenuDialog");
        assertNotNull(dialog);
        String title = dialog.getArguments().getString("title");
        dialog.dismiss();
        TestSupport.settle(100);
        return title;
    }

    @Test
    public void openIsRefusedWithoutMoneyAndWhileBanned() {
        // A balance of 5 is below 12.5, so the click is refused, nothing is charged and the button
        // reads unavailable.
        SafeSaver.putFloat("kYm", 5f);
        StartActivity activity = TestSupport.startMain();
        Button openButton = open(activity, 37, 12.5f).getView().findViewById(R.id.buttonOpen);
        openButton.performClick();
        TestSupport.settle(300);
        assertEquals(5f, SafeSaver.getFloat("kYm"), 0.001f);
        assertEquals(activity.getString(R.string.unavailable), openButton.getText().toString());
        assertEquals(activity.getString(R.string.not_enough_money), dialogTitle(activity));

        // The balance is restored so that the second refusal can only come from the block.
        SafeSaver.putFloat("kYm", 100f);
        // While banned, the screen asks the network time; the NTP stand-in must answer, or the
        // request blocks every later AsyncTask of this JVM (the NTP client sets no timeout).
        stubserver.StubServers.start();
        // A one-hour block with reason "x"; blockAccess sets the end hours ahead, as AppHelperTest
        // checks with three hours.
        AppHelper.blockAccess(1, "x");
        openButton = open(activity, 37, 12.5f).getView().findViewById(R.id.buttonOpen);
        openButton.performClick();
        TestSupport.settle(300);
        assertEquals(100f, SafeSaver.getFloat("kYm"), 0.001f);
        assertEquals(activity.getString(R.string.disconnected), dialogTitle(activity));
        // After this refusal the screen returns to ChooseCaseFragment and no activity is started.
        assertTrue(TestSupport.shown(activity) instanceof ChooseCaseFragment);
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    /** The main and description texts of the listed entries, in list order. */
    private static String listed(OpenCaseFragment fragment) {
        // Holders are created and bound through the adapter without a layout, so every entry is
        // read whatever the screen size.
        RecyclerView all = fragment.getView().findViewById(R.id.allItemsRecyclerView);
        RecyclerView.Adapter<DropsAdapter.ItemHolder> adapter = all.getAdapter();
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            DropsAdapter.ItemHolder holder = adapter.createViewHolder(all, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            out.append(holder.mainText.getText()).append(" | ").append(holder.descriptionText.getText()).append("; ");
        }
        return out.toString();
    }

    @Test
    public void specialCasesListTheirOwnEntries() {
        StartActivity activity = TestSupport.startMain();
        // Case 64 ignores the store and lists its two fixed entries.
        assertEquals("Random weapon | ; Account suspension | Lock time; ", listed(open(activity, 64, 0f)));

        // Arms Deal entries in store order, without the M4A4 from another collection.
        String armsDeal = "MP7 | Skulls; Glock-18 | Dragon Tattoo; AK-47 | Case Hardened; AWP | Lightning Strike; ";
        // A case outside the special list lists only its collection.
        assertEquals(armsDeal, listed(open(activity, 39, 1f)));
        // Listed cases gain one rare entry: gloves for 15 and 100, a rare item for the others.
        assertEquals(armsDeal + "Extremely | Rare Gloves; ", listed(open(activity, 15, 1f)));
        assertEquals(armsDeal + "Special | Rare Item; ", listed(open(activity, 37, 1f)));
    }
}
