/*
 * Tests RankManager, which turns the opened count stored under "FasX" into a level stored under
 * "FAX". On the main screen the level drives the rank menu item's title and icon, and a rise in
 * level unlocks achievements. Another test fixes the count bounds between levels and the reward
 * multiplier for each level.
 */
package ru.pelrarix.caseopenner.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import com.google.android.gms.games.Games;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ru.pelrarix.caseopenner.R;
import ru.pelrarix.caseopenner.StartActivity;
import ru.pelrarix.caseopenner.TestSupport;

@RunWith(RobolectricTestRunner.class)
public class RankManagerTest {

    @Before
    public void setUp() {
        TestSupport.clearStore();
    }

    private static MenuItem rankItem(StartActivity activity) {
        Toolbar bar = activity.findViewById(android.support.v7.appcompat.R.id.action_bar);
        return bar.getMenu().findItem(R.id.action_rank);
    }

    @Test
    public void rankFromOpenedCountShownOnMainScreen() {
        // Five opened cases give level 0. The item then shows the count with no icon, and no
        // achievement is unlocked.
        Prefs.putInt("FasX", 5);
        int before = Games.Achievements.unlocked().size();
        StartActivity activity = TestSupport.startMain();
        assertEquals(0, Prefs.getPreferences().getInt("FAX", -1));
        assertEquals("Cases opened: 5", rankItem(activity).getTitle().toString());
        assertNull(rankItem(activity).getIcon());
        assertEquals(before, Games.Achievements.unlocked().size());

        // With 30 opened, a menu refresh recomputes level 2. That gives the Silver_Two title, the
        // s2 icon and two new achievements, the second of which is "YOUR_ACHIEVEMENT_ID_2".
        Prefs.putInt("FasX", 30);
        activity.onMenuRefresh();
        TestSupport.settle(200);
        assertEquals(2, Prefs.getPreferences().getInt("FAX", -1));
        assertEquals(activity.getString(R.string.Silver_Two), rankItem(activity).getTitle().toString());
        assertEquals(R.drawable.s2, StartActivity.getRankManager().getRankIcon());
        assertNotNull(rankItem(activity).getIcon());
        assertEquals(before + 2, Games.Achievements.unlocked().size());
        assertEquals("YOUR_ACHIEVEMENT_ID_2", Games.Achievements.unlocked().get(before + 1));
    }

    @Test
    public void levelBoundsAreExclusiveAndMultiplierFollowsLevel() {
        RankManager rank = new RankManager(RuntimeEnvironment.getApplication());
        // Count and level pairs: 9 gives 0 and 10 gives 1, so 10 is the first count of level 1;
        // 444 gives 17 and 445 gives 18, the Global rank.
        int[][] bounds = {{9, 0}, {10, 1}, {444, 17}, {445, 18}};
        for (int[] bound : bounds) {
            Prefs.putInt("FasX", bound[0]);
            rank.updateRank();
            assertEquals("FasX " + bound[0], bound[1], Prefs.getPreferences().getInt("FAX", -1));
        }
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.Global), rank.getRankTitle());

        int[] levels = {6, 7, 9, 10, 15, 16};
        // The tested steps: level 6 gives 0.5, levels 7 to 9 give 1, levels 10 to 15 give 1.5 and
        // level 16 gives 2.
        float[] multipliers = {0.5f, 1f, 1f, 1.5f, 1.5f, 2f};
        for (int i = 0; i < levels.length; i++) {
            // The level is written directly, so getRankMultiplier reads it without a call to
            // updateRank.
            Prefs.putInt("FAX", levels[i]);
            assertEquals("level " + levels[i], multipliers[i], rank.getRankMultiplier(), 0f);
        }
    }
}
