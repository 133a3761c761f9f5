/*
 * Tests the inventory screen inside StartActivity. Drops are written to the store before launch,
 * the screen is opened from the menu, and the grid and detail texts are read back after forcing a
 * layout. Selling asks for a price confirmation: its positive button adds the price to the "kYm"
 * balance and deletes the selected drop, and its negative button changes nothing. In every test
 * here the grid ends with a trade-up contract entry, and selling that entry opens
 * ContractFragment. A last test fixes the order in which stored items are listed.
 */
package ru.pelrarix.caseopenner.inventory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import io.realm.Realm;

import ru.pelrarix.caseopenner.MyApp;
import ru.pelrarix.caseopenner.R;
import ru.pelrarix.caseopenner.StartActivity;
import ru.pelrarix.caseopenner.TestSupport;
import ru.pelrarix.caseopenner.contract.ContractFragment;
import ru.pelrarix.caseopenner.data.SafeSaver;
import ru.pelrarix.caseopenner.opencase.DropsAdapter;
import ru.pelrarix.caseopenner.utils.CaseModel;
import ru.pelrarix.caseopenner.utils.Gun;

@RunWith(RobolectricTestRunner.class)
public class InventoryFragmentTest {

    /**
     * The glock has quality 4 and the mp7 quality 3, which is why the Glock-18 is listed first
     * once both are kept.
     */
    private final Gun mp7 = new Gun(0, R.string.MP7, 7, R.string.Skulls, "Arms Deal", "247.png", 0.73f, 3);
    private final Gun glock = new Gun(3, R.string.GLOCK_18, 3, R.string.Dragon_Tattoo, "Arms Deal", "250.png", 6.63f, 4);

    @Before
    public void setUp() {
        // Clearing first keeps drops left by earlier tests out of the grid and out of the store
        // counts asserted below.
        TestSupport.clearStore();
        TestSupport.store(mp7, glock);
    }

    /** A drop of this gun with this wear, stored as Save does. */
    private static void keep(Gun gun, float wear) {
        // createItem rolls a wear, so wear and StatTrak are then set to fixed values; wear 0.2 is
        // what later reads as "Field-Tested".
        CaseModel item = MyApp.getInstance().getAppHelper().createItem(gun);
        item.setWear(wear);
        item.setStatTrak(false);
        TestSupport.store(item);
    }

    /**
     * The 300 ms settle lets the fragment transaction and its loading run before the shown
     * fragment is cast.
     */
    private static InventoryFragment openInventory(StartActivity activity) {
        shadowOf(activity).clickMenuItem(R.id.action_inventory);
        TestSupport.settle(300);
        return (InventoryFragment) TestSupport.shown(activity);
    }

    private static DropsAdapter.ItemHolder cell(InventoryFragment fragment, int position) {
        // findViewHolderForAdapterPosition returns null for a position with no bound holder, so
        // the grid is measured and laid out at 1080 by 4000 to bind every entry tested here.
        RecyclerView grid = fragment.getView().findViewById(R.id.inventoryRecyclerView);
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 4000);
        return (DropsAdapter.ItemHolder) grid.findViewHolderForAdapterPosition(position);
    }

    /**
     * Each title is followed by "; ", the last one included, so expected strings end with "; ".
     */
    private static String titles(InventoryFragment fragment) {
        RecyclerView grid = fragment.getView().findViewById(R.id.inventoryRecyclerView);
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < grid.getAdapter().getItemCount(); i++) {
            out.append(cell(fragment, i).mainText.getText()).append("; ");
        }
        return out.toString();
    }

    private static String text(InventoryFragment fragment, int id) {
        return ((TextView) fragment.getView().findViewById(id)).getText().toString();
    }

    /** Taps Sell and waits for the confirmation (not the progress dialog, not an earlier one). */
    private static AlertDialog sell(InventoryFragment fragment) {
        // The dialog shown before the tap is recorded so the wait only ends on a new one.
        // ProgressDialog is excluded because it is an AlertDialog too and would end the wait while
        // the price is still loading.
        AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
        fragment.getView().findViewById(R.id.sellFromInventory).performClick();
        TestSupport.settleUntil(60000, () -> {
            AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
            return d != null && d != before && !(d instanceof ProgressDialog);
        });
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    private static void press(AlertDialog dialog, int which) {
        dialog.getButton(which).performClick();
        TestSupport.settle(100);
    }

    @Test
    public void sellsASelectedItemAndTheContractEntryOpensTheContract() {
        // The stub servers answer the price request, and the balance starts at 10.
        stubserver.StubServers.start();
        SafeSaver.putFloat("kYm", 10f);
        keep(mp7, 0.2f);
        keep(glock, 0.3f);
        StartActivity activity = TestSupport.startMain();
        InventoryFragment fragment = openInventory(activity);
        // The detail panel starts on the first entry, the Glock-18.
        assertEquals("Glock-18; MP7; Trade-up contract; ", titles(fragment));
        assertEquals("Glock-18 | Dragon Tattoo", text(fragment, R.id.weaponName));

        // Position 1 is the MP7 until something is sold.
        cell(fragment, 1).itemView.performClick();
        assertEquals("MP7 | Skulls", text(fragment, R.id.weaponName));
        assertEquals("Exterior: Field-Tested", text(fragment, R.id.text_appearance));
        assertEquals("Collection \"Arms Deal\"", text(fragment, R.id.text_collection));

        // The mistake: Cancel sells nothing.
        AlertDialog dialog = sell(fragment);
        // The quoted price is 1.23, so confirming below must give 10 + 1.23 = 11.23.
        assertTrue(String.valueOf(shadowOf(dialog).getMessage()).contains("1.23$ (price on Steam)"));
        press(dialog, DialogInterface.BUTTON_NEGATIVE);
        // After Cancel, both drops and the balance of 10 are unchanged.
        assertEquals(2, Realm.getDefaultInstance().where(CaseModel.class).findAll().size());
        assertEquals(10f, SafeSaver.getFloat("kYm"), 0.001f);

        // Confirming removes the MP7, leaving one drop and a two-entry grid.
        press(sell(fragment), DialogInterface.BUTTON_POSITIVE);
        assertEquals(11.23f, SafeSaver.getFloat("kYm"), 0.001f);
        assertEquals(1, Realm.getDefaultInstance().where(CaseModel.class).findAll().size());
        assertEquals("Glock-18", Realm.getDefaultInstance().where(CaseModel.class).findFirst().getWeaponName());
        assertEquals("Glock-18; Trade-up contract; ", titles(fragment));

        // Position 1 is now the contract entry; Sell on it opens ContractFragment instead of
        // asking a price.
        cell(fragment, 1).itemView.performClick();
        fragment.getView().findViewById(R.id.sellFromInventory).performClick();
        TestSupport.settle(300);
        assertTrue(TestSupport.shown(activity) instanceof ContractFragment);
    }

    @Test
    public void aCancelledPriceRequestLeavesTheNextSaleOnItsOwnItem() {
        stubserver.StubServers.start();
        keep(mp7, 0.2f);
        keep(glock, 0.3f);
        StartActivity activity = TestSupport.startMain();
        InventoryFragment fragment = openInventory(activity);
        // Sell with the default selection, the Glock-18, then cancel the dialog it shows before
        // any confirmation is answered.
        fragment.getView().findViewById(R.id.sellFromInventory).performClick();
        ShadowAlertDialog.getLatestAlertDialog().cancel();
        TestSupport.settle(500);

        // The MP7 is then selected and sold; only the Glock-18 must remain, so the sale acts on
        // the MP7 and not on the item of the cancelled request.
        cell(fragment, 1).itemView.performClick();
        press(sell(fragment), DialogInterface.BUTTON_POSITIVE);
        assertEquals(1, Realm.getDefaultInstance().where(CaseModel.class).findAll().size());
        assertEquals("Glock-18", Realm.getDefaultInstance().where(CaseModel.class).findFirst().getWeaponName());
    }

    /**
     * Built by hand rather than through createItem, so grade, price and wear are exact.
     */
    private static CaseModel item(String title, int grade, float price, float wear) {
        CaseModel item = new CaseModel();
        item.setWeaponName(title);
        item.setSkinName("Skin");
        item.setCollectionName("Arms Deal");
        item.setQuality(grade);
        item.setPrice(price);
        item.setWear(wear);
        return item;
    }

    @Test
    public void itemsAreSortedByGradeThenPriceThenWearThenTitle() {
        // Expected order: A (grade 5) first and F (grade 1) last. Among grade 3, B (price 2) comes
        // before price 1. Among price 1, C (wear 0.1) comes before D and E (wear 0.5), and D comes
        // before E by title.
        TestSupport.store(item("E", 3, 1f, 0.5f), item("C", 3, 1f, 0.1f), item("B", 3, 2f, 0.5f),
                item("D", 3, 1f, 0.5f), item("A", 5, 0.5f, 0.9f), item("F", 1, 9f, 0.01f));
        StartActivity activity = TestSupport.startMain();
        assertEquals("A; B; C; D; E; F; Trade-up contract; ", titles(openInventory(activity)));
    }
}
