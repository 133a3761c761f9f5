/*
 * Tests the roulette screen opened from the main menu. Bets are typed into one field and placed
 * per colour, each taken from the "kYm" balance at once. A scroll listener catches the end of the
 * spin and copies the bet statuses and balance for the payout checks. A second test checks that
 * the countdown stops once another screen is shown. openRoulette must run before bet or status,
 * since both read root.
 */
package ru.pelrarix.caseopenner.roulette;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import ru.pelrarix.caseopenner.R;
import ru.pelrarix.caseopenner.StartActivity;
import ru.pelrarix.caseopenner.TestSupport;
import ru.pelrarix.caseopenner.data.SafeSaver;

@RunWith(RobolectricTestRunner.class)
public class RouletteFragmentTest {

    /**
     * Root view of the shown roulette fragment, set by openRoulette.
     */
    private View root;

    @Before
    public void setUp() {
        TestSupport.clearStore();
        SafeSaver.putFloat("kYm", 100f);
    }

    private void bet(String amount, int button) {
        ((EditText) root.findViewById(R.id.editBetGame)).setText(amount);
        root.findViewById(button).performClick();
    }

    private String status(int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Strips the "$" sign; Float.parseFloat accepts a leading "+" or "-", so "+30.00$" gives 30
     * and "-15.00$" gives -15.
     */
    private static float amount(String label) {
        return Float.parseFloat(label.replace("$", ""));
    }

    /** Opens the roulette from the main screen's menu. */
    private StartActivity openRoulette() {
        StartActivity activity = TestSupport.startMain();
        // Registers a 200 ms sound for R.raw.good so the shadow media player has media info for
        // that source.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(activity, android.net.Uri.parse(
                "android.resource://" + activity.getPackageName() + "/" + R.raw.good)),
                new ShadowMediaPlayer.MediaInfo(200, 0));
        shadowOf(activity).clickMenuItem(R.id.action_roulette);
        TestSupport.settle(300);
        root = TestSupport.shown(activity).getView();
        return activity;
    }

    @Test
    public void betsAreTakenThenTheSpinPaysTheWinningColour() {
        openRoulette();

        // 500 is above the balance of 100, so nothing is taken.
        bet("500", R.id.buttonSetOnRed);
        assertEquals("a bet above the balance is refused", 100f, SafeSaver.getFloat("kYm"), 0.01f);
        bet("10", R.id.buttonSetOnRed);
        bet("5", R.id.buttonSetOnRed);
        bet("10", R.id.buttonSetOnBlack);
        bet("10", R.id.buttonSetOnGreen);
        // 10 + 5 + 10 + 10 = 35 taken, so 100 - 35 = 65 remains.
        assertEquals(65f, SafeSaver.getFloat("kYm"), 0.01f);
        assertEquals("two bets on one colour add up", "15.00$", status(R.id.statusRedBet));

        String[] afterSpin = new String[4];
        ((RecyclerView) root.findViewById(R.id.rouletteRecyclerView)).addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView view, int state) {
                if (state == RecyclerView.SCROLL_STATE_IDLE && afterSpin[0] == null) {
                    view.post(() -> {
                        afterSpin[0] = status(R.id.statusRedBet);
                        afterSpin[1] = status(R.id.statusGreenBet);
                        afterSpin[2] = status(R.id.statusBlackBet);
                        afterSpin[3] = String.valueOf(SafeSaver.getFloat("kYm"));
                    });
                }
            }
        });
        TestSupport.settleUntil(30000, () -> afterSpin[0] != null);
        // Balance keeps each amount beside a random offset, so the amounts read back within a cent.
        float balance = Float.parseFloat(afterSpin[3]);
        // Payouts from the balance of 65: green pays 14 times its 10 (140, ending at 205). Red
        // pays twice its 15 (30, ending at 95). Otherwise black pays twice its 10 (20, ending at
        // 85) and red shows -15.
        if (afterSpin[1].startsWith("+")) {
            assertEquals(140f, amount(afterSpin[1]), 0.01f);
            assertEquals(205f, balance, 0.01f);
        } else if (afterSpin[0].startsWith("+")) {
            assertEquals(30f, amount(afterSpin[0]), 0.01f);
            assertEquals(95f, balance, 0.01f);
        } else {
            assertEquals(-15f, amount(afterSpin[0]), 0.01f);
            assertEquals(20f, amount(afterSpin[2]), 0.01f);
            assertEquals(85f, balance, 0.01f);
        }
    }

    @Test
    public void leavingTheScreenStopsItsCountdown() {
        StartActivity activity = openRoulette();
        // The timer view is kept from the roulette screen so it can still be read after the
        // switch.
        TextView timer = root.findViewById(R.id.txtProgress);
        shadowOf(activity).clickMenuItem(R.id.action_inventory);
        // Executing pending transactions makes the inventory replace the roulette at once, before
        // the timer is read.
        activity.getSupportFragmentManager().executePendingTransactions();
        String left = timer.getText().toString();
        TestSupport.settle(1500);
        // An unchanged text after 1.5 s shows the countdown no longer ticks.
        assertEquals(left, timer.getText().toString());
    }
}
