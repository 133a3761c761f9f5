/*
 * Tests the trade-up contract screen against a store holding four guns and items made from them by
 * AppHelper.createItem with a chosen wear. Items are picked by tapping the first cell of the
 * laid-out inventory grid, and Go runs the trade. Ten picks give a ResultActivity intent for a gun
 * one grade higher in the same collection, with the mean wear. Fewer picks do nothing, and
 * destroying the activity before the trade runs keeps every item. Items at their collection's top
 * grade are not offered.
 */
package ru.pelrarix.caseopenner.contract;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import io.realm.Realm;

import java.util.List;

import ru.pelrarix.caseopenner.MyApp;
import ru.pelrarix.caseopenner.R;
import ru.pelrarix.caseopenner.ResultActivity;
import ru.pelrarix.caseopenner.StartActivity;
import ru.pelrarix.caseopenner.TestSupport;
import ru.pelrarix.caseopenner.utils.CaseModel;
import ru.pelrarix.caseopenner.utils.Gun;

@RunWith(RobolectricTestRunner.class)
public class ContractFragmentTest {

    /**
     * The last constructor argument is the grade the trade steps from: mp7 at 3 leads to glock at
     * 4, the only grade-4 Arms Deal gun stored.
     */
    private final Gun mp7 = new Gun(0, R.string.MP7, 7, R.string.Skulls, "Arms Deal", "247.png", 0.73f, 3);
    private final Gun glock = new Gun(3, R.string.GLOCK_18, 3, R.string.Dragon_Tattoo, "Arms Deal", "250.png", 6.63f, 4);
    private final Gun ak = new Gun(6, R.string.AK_47, 8, R.string.Case_Hardened, "Arms Deal", "253.png", 20.18f, 5);
    private final Gun m4 = new Gun(10, R.string.M4A4, 8, R.string.Faded_Zebra, "eSports 2013", "238.png", 0.77f, 3);

    @Before
    public void setUp() {
        TestSupport.clearStore();
        TestSupport.store(mp7, glock, ak, m4);
    }

    /** A drop of this gun with this wear, stored as Save does. */
    private static void keep(Gun gun, float wear) {
        CaseModel item = MyApp.getInstance().getAppHelper().createItem(gun);
        item.setWear(wear);
        TestSupport.store(item);
    }

    private static ContractFragment openContract(StartActivity activity) {
        ContractFragment fragment = new ContractFragment();
        // A fresh fragment replaces the container, then 500 ms (10 looper steps) let the
        // transaction run and the grid load.
        activity.getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
        TestSupport.settle(500);
        return fragment;
    }

    /** The inventory page's cells, laid out. */
    private static RecyclerView inventory(ContractFragment fragment) {
        RecyclerView grid = fragment.getView().findViewById(R.id.inventoryRecyclerView);
        // Without an explicit measure and layout the grid has no view holders, and
        // findViewHolderForAdapterPosition returns null.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 4000);
        return grid;
    }

    private static void tapFirst(ContractFragment fragment) {
        // Ten such taps pick the stored items in order, wears 0.05 to 0.50, and leave the 0.55
        // item, so each tapped item leaves position 0.
        inventory(fragment).findViewHolderForAdapterPosition(0).itemView.performClick();
        TestSupport.settle(100);
    }

    private static void go(ContractFragment fragment) {
        fragment.getView().findViewById(R.id.goContract).performClick();
        TestSupport.settle(1000);
    }

    @Test
    public void tenItemsTradeUpForOneOfTheNextGrade() {
        // k = 1..11 gives wears 0.05, 0.10, … 0.55.
        for (int k = 1; k <= 11; k++) {
            keep(mp7, 0.05f * k);
        }
        StartActivity activity = TestSupport.startMain();
        ContractFragment fragment = openContract(activity);

        // The mistake: Go with nine items does nothing.
        for (int i = 0; i < 9; i++) {
            tapFirst(fragment);
        }
        go(fragment);
        // With nine picks nothing starts and all 11 items stay stored.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(11, Realm.getDefaultInstance().where(CaseModel.class).findAll().size());

        tapFirst(fragment);
        go(fragment);
        Intent result = shadowOf(activity).getNextStartedActivity();
        assertEquals(ResultActivity.class.getName(), result.getComponent().getClassName());
        // Grade 3 plus one is 4, the Glock-18 from Arms Deal; the mean wear is 0.05 × (1 + … + 10)
        // / 10 = 2.75 / 10 = 0.275.
        assertEquals(4, result.getIntExtra("qty", 0));
        assertEquals("Glock-18", result.getStringExtra("nwn"));
        assertEquals("Arms Deal", result.getStringExtra("col"));
        // The new item's wear is the mean of the ten: 0.05 .. 0.50.
        assertEquals(0.275f, result.getFloatExtra("wFt", 0), 0.0001f);
        List<CaseModel> left = Realm.getDefaultInstance().where(CaseModel.class).findAll();
        // The ten traded items are removed and only the 0.55 item is left.
        assertEquals(1, left.size());
        assertEquals(0.55f, left.get(0).getWear(), 0.0001f);
    }

    @Test
    public void leavingBeforeTheTradeRunsKeepsTheItems() {
        for (int k = 1; k <= 10; k++) {
            keep(mp7, 0.05f * k);
        }
        // The controller is kept so the activity can be destroyed right after Go, before any
        // settle lets the trade run.
        ActivityController<StartActivity> controller = Robolectric.buildActivity(StartActivity.class).setup();
        TestSupport.settle(200);
        ContractFragment fragment = openContract(controller.get());
        for (int i = 0; i < 10; i++) {
            tapFirst(fragment);
        }
        fragment.getView().findViewById(R.id.goContract).performClick();
        controller.pause().stop().destroy();
        TestSupport.settle(1000);
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
        // One second later no result has started and all ten items are still stored.
        assertEquals(10, Realm.getDefaultInstance().where(CaseModel.class).findAll().size());
    }

    @Test
    public void aCollectionsTopGradeIsNotOffered() {
        keep(ak, 0.2f);   // grade 5, the top of Arms Deal
        keep(m4, 0.2f);   // grade 3, the top of eSports 2013
        keep(glock, 0.2f);
        keep(mp7, 0.2f);
        StartActivity activity = TestSupport.startMain();
        RecyclerView grid = inventory(openContract(activity));
        StringBuilder offered = new StringBuilder();
        for (int i = 0; i < grid.getAdapter().getItemCount(); i++) {
            // Cells with no item_textMain view are skipped.
            TextView title = grid.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.item_textMain);
            if (title != null) {
                offered.append(title.getText()).append("; ");
            }
        }
        // Only Glock-18 and MP7 are offered; AK-47 and M4A4 are left out as the top grades of
        // their collections.
        assertEquals("Glock-18; MP7; ", offered.toString());
    }
}
