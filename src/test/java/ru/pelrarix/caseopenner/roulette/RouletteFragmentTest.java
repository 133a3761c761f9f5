package ru.pelrarix.caseopenner.roulette;

import static org.junit.Assert.assertEquals;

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

    private static float amount(String label) {
        return Float.parseFloat(label.replace("$", ""));
    }

    @Test
    public void betsAreTakenThenTheSpinPaysTheWinningColour() {
        StartActivity activity = TestSupport.startMain();
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(activity, android.net.Uri.parse(
                "android.resource://" + activity.getPackageName() + "/" + R.raw.good)),
                new ShadowMediaPlayer.MediaInfo(200, 0));
        activity.getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, new RouletteFragment()).commit();
        TestSupport.settle(200);
        root = TestSupport.shown(activity).getView();

        bet("500", R.id.buttonSetOnRed);
        assertEquals("a bet above the balance is refused", 100f, SafeSaver.getFloat2("kYm"), 0.01f);
        bet("10", R.id.buttonSetOnRed);
        bet("10", R.id.buttonSetOnBlack);
        bet("10", R.id.buttonSetOnGreen);
        assertEquals(70f, SafeSaver.getFloat2("kYm"), 0.01f);
        assertEquals("10.00$", status(R.id.statusRedBet));

        String[] afterSpin = new String[4];
        ((RecyclerView) root.findViewById(R.id.rouletteRecyclerView)).addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView view, int state) {
                if (state == RecyclerView.SCROLL_STATE_IDLE && afterSpin[0] == null) {
                    view.post(() -> {
                        afterSpin[0] = status(R.id.statusRedBet);
                        afterSpin[1] = status(R.id.statusGreenBet);
                        afterSpin[2] = status(R.id.statusBlackBet);
                        afterSpin[3] = String.valueOf(SafeSaver.getFloat2("kYm"));
                    });
                }
            }
        });
        TestSupport.settleUntil(30000, () -> afterSpin[0] != null);
        // Balance keeps each amount beside a random offset, so the amounts read back within a cent.
        float balance = Float.parseFloat(afterSpin[3]);
        if (afterSpin[1].startsWith("+")) {
            assertEquals(140f, amount(afterSpin[1]), 0.01f);
            assertEquals(210f, balance, 0.01f);
        } else {
            assertEquals(20f, Math.max(amount(afterSpin[0]), amount(afterSpin[2])), 0.01f);
            assertEquals(90f, balance, 0.01f);
        }
    }
}
