/*
 * Robolectric tests of the drop result screen. They cover the name, wear label and price shown for
 * given extras, storing the drop in Realm on Save, and selling it for either a market price from
 * the stub server or the shown estimate. Helpers launch the screen with drop extras, read the
 * price from the sell button and wait for the sale dialog. Every test starts from a cleared store
 * and a running main screen.
 */
package ru.pelrarix.caseopenner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import io.realm.Realm;

import java.util.List;

import ru.pelrarix.caseopenner.data.SafeSaver;
import ru.pelrarix.caseopenner.utils.CaseModel;
import ru.pelrarix.caseopenner.utils.Prefs;

@RunWith(RobolectricTestRunner.class)
public class ResultActivityTest {

    @Before
    public void setUp() {
        TestSupport.clearStore();
        // The result screen is started from the main screen, which sets up the rank and the ads.
        TestSupport.startMain();
    }

    /** Starts the result screen with the extras OpenCaseFragment sends for a drop. */
    private static ResultActivity launch(String skin, float price, float wear, boolean statTrak) {
        // pce carries the base price, wFt the wear and KWS the StatTrak flag, which the tests
        // vary; the other extras stay fixed.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ResultActivity.class)
                .putExtra("CASE_ID", 37).putExtra("idp", 0).putExtra("nwn", "MP7").putExtra("nsn", skin)
                .putExtra("col", "Arms Deal").putExtra("img", "file:///android_asset/guns/247.png")
                .putExtra("qty", 3).putExtra("KWS", statTrak).putExtra("pce", price).putExtra("wFt", wear);
        ResultActivity activity = Robolectric.buildActivity(ResultActivity.class, intent).setup().get();
        // Lets work posted during setup run before the test reads the views.
        TestSupport.settle(100);
        return activity;
    }

    private static String text(ResultActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static float shownPrice(ResultActivity activity) {
        // The sell button shows the price with a trailing $, so 9.87$ parses to 9.87.
        String price = text(activity, R.id.buttonSell);
        assertTrue(price, price.endsWith("$"));
        return Float.parseFloat(price.substring(0, price.length() - 1));
    }

    private static void assertWithin(float low, float high, float value) {
        // The 0.005 slack widens both ends, making the accepted range [low - 0.005, high + 0.005).
        assertTrue(value + " not in [" + low + ", " + high + ")", value >= low - 0.005f && value < high + 0.005f);
    }

    /** Taps Sell and waits for the sale dialog (not the progress dialog, not an earlier one). */
    private static AlertDialog sell(ResultActivity activity) {
        AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
        activity.findViewById(R.id.buttonSell).performClick();
        TestSupport.settleUntil(60000, () -> {
            AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
            return d != null && d != before && !(d instanceof ProgressDialog);
        });
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    private static String message(AlertDialog dialog) {
        return String.valueOf(shadowOf(dialog).getMessage());
    }

    @Test
    public void showsTheDropAndSaveStoresIt() {
        // A base of 10 at wear 0.2 must read Field-Tested and cost between 9.5 and 10.5.
        ResultActivity activity = launch("Skulls", 10f, 0.2f, false);
        assertEquals("MP7 | Skulls", text(activity, R.id.weaponName));
        assertEquals("Field-Tested", text(activity, R.id.textAppearance));
        assertWithin(9.5f, 10.5f, shownPrice(activity));
        // Showing a drop raises the FasX counter from 0 to 1.
        assertEquals(1, Prefs.getPreferences().getInt("FasX", 0));

        // The mistake: Back is ignored, nothing is stored.
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        assertEquals(0, Realm.getDefaultInstance().where(CaseModel.class).findAll().size());

        // Save stores exactly one row and finishes the screen; the row keeps the names, the wear
        // and the shown price.
        activity.findViewById(R.id.buttonSave).performClick();
        assertTrue(activity.isFinishing());
        List<CaseModel> stored = Realm.getDefaultInstance().where(CaseModel.class).findAll();
        assertEquals(1, stored.size());
        assertEquals("MP7", stored.get(0).getWeaponName());
        assertEquals("Skulls", stored.get(0).getSkinName());
        assertEquals(0.2f, stored.get(0).getWear(), 0.0001f);
        assertEquals(shownPrice(activity), stored.get(0).getPrice(), 0.005f);
    }

    @Test
    public void sellOffersTheMarketPriceOrTheEstimate() {
        // Starts the stub servers that answer the market price requests.
        stubserver.StubServers.start();
        // A balance of 10 lets each sale's credit be read back exactly.
        SafeSaver.putFloat("kYm", 10f);

        ResultActivity listed = launch("Skulls", 1f, 0.2f, false);
        AlertDialog dialog = sell(listed);
        // A listed drop offers 1.23 with the market label, even though its base price is 1.
        assertTrue(message(dialog), message(dialog).contains("1.23$ (" + listed.getString(R.string.price_on_steam) + ")"));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.settle(100);
        // Accepting credits the sale, 10 + 1.23 = 11.23, and the screen closes.
        assertEquals(11.23f, SafeSaver.getFloat("kYm"), 0.001f);
        assertTrue(listed.isFinishing());

        // An unlisted skin makes the dialog offer the price on the sell button, labelled as an
        // estimate; accepting adds that amount to 11.23.
        ResultActivity unlisted = launch("Nowhere", 1f, 0.2f, false);
        String estimate = text(unlisted, R.id.buttonSell).replace("$", "");
        dialog = sell(unlisted);
        assertTrue(message(dialog), message(dialog).contains(estimate + "$ (" + unlisted.getString(R.string.estimated_price) + ")"));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.settle(100);
        assertEquals(11.23f + Float.parseFloat(estimate), SafeSaver.getFloat("kYm"), 0.01f);
    }

    @Test
    public void priceFollowsTheWearBandAndStatTrak() {
        // Five wears with base 10, each of which must give its label and a price band; 0.05 gives
        // Factory New at 18 to 19, and 0.8 gives Battle-Scarred at 5 to 7.2.
        float[] wears = {0.05f, 0.1f, 0.3f, 0.4f, 0.8f};
        float[] low = {18f, 12.5f, 9.5f, 7.2f, 5f};
        float[] high = {19f, 13.5f, 10.5f, 8.2f, 7.2f};
        String[] labels = {"Factory New", "Minimal Wear", "Field-Tested", "Well-Worn", "Battle-Scarred"};
        for (int i = 0; i < wears.length; i++) {
            ResultActivity activity = launch("Skulls", 10f, wears[i], false);
            assertEquals(labels[i], text(activity, R.id.textAppearance));
            assertWithin(low[i], high[i], shownPrice(activity));
        }

        stubserver.StubServers.start();
        // StatTrak adds its prefix to the name and multiplies the Field-Tested band by 3.75,
        // giving 35.625 to 39.375.
        ResultActivity statTrak = launch("Skulls", 10f, 0.3f, true);
        assertEquals("StatTrak™ MP7 | Skulls", text(statTrak, R.id.weaponName));
        assertWithin(9.5f * 3.75f, 10.5f * 3.75f, shownPrice(statTrak));
        // The market is asked for the StatTrak™ name.
        assertTrue(message(sell(statTrak)).contains("4.56$"));
    }

    @Test
    public void anExpensiveDropShowsAnAdThenItsPrice() {
        // A balance of 50 must still be 50 after four drops, since showing an ad and a price
        // neither credits nor debits it.
        SafeSaver.putFloat("kYm", 50f);
        // The ad kind is drawn at random (interstitial or rewarded): a few drops meet both.
        for (int i = 0; i < 4; i++) {
            // A base of 200 at wear 0.3 must show 190 to 210, with both buttons enabled once the
            // ad is done.
            ResultActivity activity = launch("Skulls", 200f, 0.3f, false);
            TestSupport.settle(200);
            assertWithin(190f, 210f, shownPrice(activity));
            assertTrue(activity.findViewById(R.id.buttonSell).isEnabled());
            assertTrue(activity.findViewById(R.id.buttonSave).isEnabled());
        }
        assertEquals(50f, SafeSaver.getFloat("kYm"), 0.001f);
    }
}
