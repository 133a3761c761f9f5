/*
 * Tests the betting screen: toasts for an empty bet and for one above the balance, the +1 and
 * multiply buttons, bets on red and black, and the labels after a spin. A scroll listener on the
 * wheel's RecyclerView records the timer and button texts once the wheel stops. A second test
 * leaves and returns to the screen twice to check that rounds keep going. The balance starts at
 * 100 in setUp.
 */
package ru.pelrarix.caseopenner.csgodouble;

import static org.junit.Assert.assertEquals;

import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import ru.pelrarix.caseopenner.R;
import ru.pelrarix.caseopenner.TestSupport;
import ru.pelrarix.caseopenner.data.SafeSaver;

@RunWith(RobolectricTestRunner.class)
public class CSGODoubleActivityTest {

    /**
     * Timer text and the red, black and zero button labels, in that order; the first entry stays
     * null until the wheel has stopped once.
     */
    private final String[] afterSpin = new String[4];

    @Before
    public void setUp() {
        TestSupport.clearStore();
        SafeSaver.putFloat("kYm", 100f);
        // Robolectric's shadow player needs media info for each data source it gets; here
        // R.raw.good has a 200 ms duration and no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(RuntimeEnvironment.getApplication(), Uri.parse(
                "android.resource://ru.pelrarix.caseopenner/" + R.raw.good)), new ShadowMediaPlayer.MediaInfo(200, 0));
    }

    @Test
    public void betsCountDownSpinAndLabelTheWinner() {
        CSGODoubleActivity activity = Robolectric.buildActivity(CSGODoubleActivity.class).setup().get();
        EditText betInput = activity.findViewById(R.id.editBetGame);
        TextView timer = activity.findViewById(R.id.textGameTimeView);
        Button red = activity.findViewById(R.id.RedGame);
        Button black = activity.findViewById(R.id.BlackGame);
        Button zero = activity.findViewById(R.id.ZeroGame);
        ((RecyclerView) activity.findViewById(R.id.recyclerGameVIew)).addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView view, int state) {
                // Only the first stop is recorded. The post defers the reads to a later looper
                // turn, after work queued while the scroll is ending.
                if (state == RecyclerView.SCROLL_STATE_IDLE && afterSpin[0] == null) {
                    view.post(() -> {
                        afterSpin[0] = timer.getText().toString();
                        afterSpin[1] = red.getText().toString();
                        afterSpin[2] = black.getText().toString();
                        afterSpin[3] = zero.getText().toString();
                    });
                }
            }
        });

        red.performClick();
        // The next bet, 500, is above the balance of 100.
        assertEquals("Нельзя поставить пустую ставку!", ShadowToast.getTextOfLatestToast());
        betInput.setText("500");
        red.performClick();
        assertEquals("Ваша ставка превышает Ваш баланс", ShadowToast.getTextOfLatestToast());

        betInput.setText("5");
        // 5 plus one is 6, and the multiply button doubles it to 12.0.
        activity.findViewById(R.id.plusOneBet).performClick();
        activity.findViewById(R.id.multiplyBet).performClick();
        assertEquals("12.0", betInput.getText().toString());
        // Both bets stand; the latest toast is the black one.
        red.performClick();
        black.performClick();
        assertEquals("Вы поставили 12.0 на черное", ShadowToast.getTextOfLatestToast());

        TestSupport.settleUntil(30000, () -> afterSpin[0] != null);
        String winning = activity.getString(R.string.winning_number);
        // The number follows the winning_number prefix in the timer text.
        int number = Integer.parseInt(afterSpin[0].substring(winning.length()).trim());
        // 0 is zero, 1 to 7 red, and higher numbers black. When red or black wins, the two 12.0
        // bets cost 24 and the winning side pays back +24, so the balance is 100 again.
        if (number == 0) {
            assertEquals("-12.0", afterSpin[1]);
            assertEquals("+0.0", afterSpin[3]);
        } else if (number <= 7) {
            assertEquals("+24.0", afterSpin[1]);
            assertEquals("-12.0", afterSpin[2]);
        } else {
            assertEquals("-12.0", afterSpin[1]);
            assertEquals("+24.0", afterSpin[2]);
        }
        assertEquals(100f, SafeSaver.getFloat("kYm"), 0.01f);
    }

    @Test
    public void roundsGoOnAfterLeavingAndReturningTwice() {
        ActivityController<CSGODoubleActivity> controller = Robolectric.buildActivity(CSGODoubleActivity.class).setup();
        // A one-element array so the listener can change the count.
        int[] spins = {0};
        ((RecyclerView) controller.get().findViewById(R.id.recyclerGameVIew)).addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView view, int state) {
                if (state == RecyclerView.SCROLL_STATE_IDLE) {
                    spins[0]++;
                }
            }
        });
        // One leave and return before the wheel first stops; a spin must still finish within 30 s.
        // A second round trip then ends in destroy, and the test passes if nothing throws.
        controller.pause().stop().restart().start().resume();
        TestSupport.settleUntil(30000, () -> spins[0] > 0);
        controller.pause().stop().restart().start().resume().pause().stop().destroy();
    }
}
