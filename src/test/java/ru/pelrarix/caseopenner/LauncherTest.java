/*
 * Robolectric tests of the launch screen's routing. Each run must start exactly one next screen
 * and finish itself, and a pending penalty recorded under skf and scb must set a timed ban.
 */
package ru.pelrarix.caseopenner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ru.pelrarix.caseopenner.data.SafeSaver;
import ru.pelrarix.caseopenner.utils.Prefs;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest {

    @Before
    public void setUp() {
        TestSupport.clearStore();
    }

    /**
     * Runs the full create-start-resume cycle, then checks the started screen and that the
     * launcher has finished.
     */
    private Launcher launch(Class<?> expectedNext) {
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        Intent next = shadowOf(launcher).getNextStartedActivity();
        assertEquals(expectedNext.getName(), next.getComponent().getClassName());
        assertTrue(launcher.isFinishing());
        return launcher;
    }

    @Test
    public void firstRunGoesToUpdateLaterRunsToStart() {
        // With skf unset, a stored scb of 3 neither bans nor changes.
        Prefs.putInt("scb", 3);
        launch(UpdateActivity.class);
        assertFalse(SafeSaver.getBoolean("TAC"));
        assertEquals(3, Prefs.getPreferences().getInt("scb", 0));

        // A stored value of 82 still leads to UpdateActivity, and 83 leads to StartActivity.
        Prefs.putInt("KVR_DO_NOT_CHANGE_IT", 82);
        launch(UpdateActivity.class);
        Prefs.putInt("KVR_DO_NOT_CHANGE_IT", 83);
        launch(StartActivity.class);
    }

    @Test
    public void pendingPenaltyBlocksForItsStep() {
        // Each pair is a stored scb and the ban length in hours it must produce.
        int[][] steps = {{1, 2}, {5, 504}, {9, 504}};
        for (int[] step : steps) {
            // Cleared on every step so that one step's ban cannot satisfy the next.
            TestSupport.clearStore();
            Prefs.putBoolean("skf", false);
            Prefs.putInt("scb", step[0]);
            // The end must fall between before and after plus the span; for scb 5 the span is 504
            // × 3,600,000 = 1,814,400,000 ms.
            long before = System.currentTimeMillis();
            launch(UpdateActivity.class);
            long after = System.currentTimeMillis();

            assertEquals("true", SafeSaver.getString("TAC"));
            assertEquals(RuntimeEnvironment.getApplication().getString(R.string.ban_jackpot_reason),
                    SafeSaver.getString("TAC_REASON"));
            long end = Long.parseLong(SafeSaver.getString("TAC_TIME"));
            long span = step[1] * 3_600_000L;
            assertTrue("scb " + step[0], end >= before + span && end <= after + span);
            // The penalty is consumed: skf turns true and scb moves on by one, for example from 5
            // to 6.
            assertTrue(Prefs.getPreferences().getBoolean("skf", false));
            assertEquals(step[0] + 1, Prefs.getPreferences().getInt("scb", 0));
        }
    }
}
