/*
 * Tests the access block that AppHelper keeps under the "TAC" keys in SafeSaver. It is shown on
 * the main screen, shortened by tapping the ban line, and lifted by check() once network time
 * passes the stored end. Other tests cover the block-end arithmetic, locale application, the time
 * request giving up with 0 when no answer comes, and the items built by createItem.
 */
package ru.pelrarix.caseopenner.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import java.net.DatagramSocket;
import java.net.InetAddress;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ru.pelrarix.caseopenner.MyApp;
import ru.pelrarix.caseopenner.R;
import ru.pelrarix.caseopenner.StartActivity;
import ru.pelrarix.caseopenner.TestSupport;
import ru.pelrarix.caseopenner.data.SafeSaver;
import stubserver.StubServers;

@RunWith(RobolectricTestRunner.class)
public class AppHelperTest {

    /**
     * One hour in milliseconds; HOUR / 2 is the half hour that each reduction removes.
     */
    private static final long HOUR = 60 * 60 * 1000L;

    @Before
    public void setUp() {
        TestSupport.clearStore();
    }

    @Test
    public void banIsShownCutByAnAdAndLiftedByNetworkTime() {
        // The stub servers answer the network time request that check() makes.
        StubServers.start();
        AppHelper.blockAccess(2, "Caught");
        StartActivity activity = TestSupport.startMain();
        activity.updateBanState();
        View banLine = activity.findViewById(R.id.banText);
        assertEquals(View.VISIBLE, banLine.getVisibility());
        assertTrue(((android.widget.TextView) banLine).getText().toString().startsWith("Caught"));

        // Tapping the ban line moves the stored end back by exactly half an hour.
        long end = SafeSaver.getLong("TAC_TIME");
        banLine.performClick();
        TestSupport.settle(200);
        assertEquals(end - HOUR / 2, SafeSaver.getLong("TAC_TIME"));

        // The end is still ahead, so check() keeps the block on.
        MyApp.getInstance().getAppHelper().check();
        TestSupport.settle(1000);
        assertTrue("an unexpired ban stays", SafeSaver.getBoolean("TAC"));

        // An end 1 s in the past, stored as a string, is lifted by check() within the 5 s wait.
        SafeSaver.putString("TAC_TIME", String.valueOf(System.currentTimeMillis() - 1000));
        MyApp.getInstance().getAppHelper().check();
        TestSupport.settleUntil(5000, () -> !SafeSaver.getBoolean("TAC"));
        activity.updateBanState();
        assertEquals(View.GONE, banLine.getVisibility());
    }

    @Test
    public void blockEndsCountAndReduction() {
        long now = System.currentTimeMillis();
        // 1 hour plus 30 minutes gives an end 90 minutes from now; the 2000 ms delta allows for
        // time passing during the test.
        AppHelper.blockAccessFor(1, 30, "r");
        assertEquals(now + 90 * 60 * 1000L, SafeSaver.getLong("TAC_TIME"), 2000);
        // A second block replaces the end with now + 3 h rather than adding to it, counts 2 blocks
        // and overwrites the reason.
        AppHelper.blockAccess(3, "again");
        assertEquals(now + 3 * HOUR, SafeSaver.getLong("TAC_TIME"), 2000);
        assertEquals(2, SafeSaver.getInt("TAC_COUNT"));
        assertEquals("again", SafeSaver.getString("TAC_REASON"));

        // One reduction takes 30 minutes off.
        AppHelper.reduceTacTime();
        assertEquals(now + 3 * HOUR - HOUR / 2, SafeSaver.getLong("TAC_TIME"), 2000);
        // With only 15 minutes left, a reduction lifts the block entirely and sets the end to 0.
        SafeSaver.putString("TAC_TIME", String.valueOf(System.currentTimeMillis() + HOUR / 4));
        AppHelper.reduceTacTime();
        assertFalse(SafeSaver.getBoolean("TAC"));
        assertEquals(0L, SafeSaver.getLong("TAC_TIME"));
    }

    @Test
    public void savedAndGivenLanguagesReachTheResources() {
        AppHelper helper = MyApp.getInstance().getAppHelper();
        // A language saved under KEY_LANGUAGE is applied by applySavedLocale, and setLocale
        // applies a given one directly.
        Prefs.putString(AppHelper.KEY_LANGUAGE, "de");
        helper.applySavedLocale();
        assertEquals("de", language());
        helper.setLocale("en");
        assertEquals("en", language());
    }

    private static String language() {
        return RuntimeEnvironment.getApplication().getResources().getConfiguration().getLocales().get(0).getLanguage();
    }

    @Test
    public void anUnansweredTimeRequestGivesUpWithZero() throws Exception {
        try (DatagramSocket silent = new DatagramSocket(123, InetAddress.getByName("127.0.0.2"))) {
            FutureTask<Long> ask = new FutureTask<>(() -> new AppHelper.NetworkTimeTask(null).fetchNetworkTime("127.0.0.2"));
            Thread thread = new Thread(ask);
            thread.setDaemon(true);
            thread.start();
            assertEquals(0L, (long) ask.get(15, TimeUnit.SECONDS));
        }
    }

    @Test
    public void createItemRollsWearWithinTheBandsAndCopiesTheGun() {
        AppHelper helper = MyApp.getInstance().getAppHelper();
        Gun gun = new Gun(6, R.string.AK_47, 8, R.string.Case_Hardened, "Arms Deal", "253.png", 20.18f, 5);
        // 200 rolls, each of which must fall in [0, 1).
        for (int i = 0; i < 200; i++) {
            float wear = helper.createItem(gun).getWear();
            assertTrue("wear " + wear, wear >= 0f && wear < 1f);
        }
        CaseModel item = helper.createItem(gun);
        assertEquals("AK-47", item.getWeaponName());
        assertEquals("Case Hardened", item.getSkinName());
        assertEquals("Arms Deal", item.getCollectionName());
        assertEquals(6, item.getGunId());
        assertEquals(5, item.getQuality());
        assertEquals(20.18f, item.getPrice(), 0f);
        // The gun's image name is prefixed with the guns asset path.
        assertEquals("file:///android_asset/guns/253.png", item.getImageUrl());

        Gun noWear = new Gun(13061999, R.string.random_weapon, 0, R.string.empty, "unstattrakable", "quest.png", 0, 1);
        // A gun with these values gets wear -1 instead of a rolled wear.
        assertEquals(-1f, helper.createItem(noWear).getWear(), 0f);
    }
}
