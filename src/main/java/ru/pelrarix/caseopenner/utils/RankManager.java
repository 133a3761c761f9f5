/*
 * Turns the stored count of opened cases ("FasX") into a rank level from 0 to 18, saves it as
 * "FAX", and sets a matching title and icon. updateRank must run before getRankTitle and
 * getRankIcon, which otherwise return "" and 0. getRankMultiplier reads the saved "FAX" directly,
 * so a new instance sees the level from the last updateRank. Reading preferences needs
 * Prefs.setPreferences to have been called. If it was not, getRankMultiplier throws, while
 * updateRank catches the failure.
 */
package ru.pelrarix.caseopenner.utils;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.games.Games;

import ru.pelrarix.caseopenner.R;
import ru.pelrarix.caseopenner.StartActivity;

public class RankManager {

    private Context context;
    private int rankIcon;
    /**
     * Empty until updateRank sets it.
     */
    private String rankTitle = "";

    /**
     * One achievement id per level from 1 to 18; index i is unlocked once the level is above i.
     */
    private String[] achievementIds = new String[] {
            "YOUR_ACHIEVEMENT_ID_1",
            "YOUR_ACHIEVEMENT_ID_2",
            "YOUR_ACHIEVEMENT_ID_3",
            "YOUR_ACHIEVEMENT_ID_4",
            "YOUR_ACHIEVEMENT_ID_5",
            "YOUR_ACHIEVEMENT_ID_6",
            "YOUR_ACHIEVEMENT_ID_7",
            "YOUR_ACHIEVEMENT_ID_8",
            "YOUR_ACHIEVEMENT_ID_9",
            "YOUR_ACHIEVEMENT_ID_10",
            "YOUR_ACHIEVEMENT_ID_11",
            "YOUR_ACHIEVEMENT_ID_12",
            "YOUR_ACHIEVEMENT_ID_13",
            "YOUR_ACHIEVEMENT_ID_14",
            "YOUR_ACHIEVEMENT_ID_15",
            "YOUR_ACHIEVEMENT_ID_16",
            "YOUR_ACHIEVEMENT_ID_17",
            "YOUR_ACHIEVEMENT_ID_18"
    };

    public RankManager(Context context) {
        this.context = context;
    }

    /**
     * Levels 0 to 6 give 0.5, 7 to 9 give 1, 10 to 15 give 1.5, and 16 or more give 2. Level 12
     * gives 1.5, and a missing key counts as level 0, giving 0.5.
     */
    public float getRankMultiplier() {
        return (Prefs.getPreferences().getInt("FAX", 0) < 7) ? 0.5f :
                (Prefs.getPreferences().getInt("FAX", 0) < 10) ? 1 :
                        (Prefs.getPreferences().getInt("FAX", 0) < 16) ? 1.5f : 2.0f;
    }

    public String getRankTitle() {
        return rankTitle;
    }

    public int getRankIcon() {
        return rankIcon;
    }

    public void updateRank() {
        // Any exception is only logged. The achievement loop runs last, so a failure there leaves
        // the new level, rankTitle and rankIcon all set.
        try {
            // Rank level is derived from the number of opened cases
            if (Prefs.getPreferences().getInt("FasX", 0) < 10) {
                // Each threshold is an exclusive upper bound. 9 opened cases give level 0, 10 give
                // level 1, 40 falls under 50 and gives level 3, and 445 or more give level 18.
                Prefs.putInt("FAX", 0);
            } else if (Prefs.getPreferences().getInt("FasX", 0) < 25) {
                Prefs.putInt("FAX", 1);
            } else if (Prefs.getPreferences().getInt("FasX", 0) < 35) {
                Prefs.putInt("FAX", 2);
            } else if (Prefs.getPreferences().getInt("FasX", 0) < 50) {
                Prefs.putInt("FAX", 3);
            } else if (Prefs.getPreferences().getInt("FasX", 0) < 65) {
                Prefs.putInt("FAX", 4);
            } else if (Prefs.getPreferences().getInt("FasX", 0) < 85) {
                Prefs.putInt("FAX", 5);
            } else if (Prefs.getPreferences().getInt("FasX", 0) < 105) {
                Prefs.putInt("FAX", 6);
            } else if (Prefs.getPreferences().getInt("FasX", 0) < 130) {
                Prefs.putInt("FAX", 7);
            } else if (Prefs.getPreferences().getInt("FasX", 0) < 155) {
                Prefs.putInt("FAX", 8);
            } else if (Prefs.getPreferences().getInt("FasX", 0) < 185) {
                Prefs.putInt("FAX", 9);
            } else if (Prefs.getPreferences().getInt("FasX", 0) < 215) {
                Prefs.putInt("FAX", 10);
            } else if (Prefs.getPreferences().getInt("FasX", 0) < 250) {
                Prefs.putInt("FAX", 11);
            } else if (Prefs.getPreferences().getInt("FasX", 0) < 285) {
                Prefs.putInt("FAX", 12);
            } else if (Prefs.getPreferences().getInt("FasX", 0) < 320) {
                Prefs.putInt("FAX", 13);
            } else if (Prefs.getPreferences().getInt("FasX", 0) < 355) {
                Prefs.putInt("FAX", 14);
            } else if (Prefs.getPreferences().getInt("FasX", 0) < 375) {
                Prefs.putInt("FAX", 15);
            } else if (Prefs.getPreferences().getInt("FasX", 0) < 405) {
                Prefs.putInt("FAX", 16);
            } else if (Prefs.getPreferences().getInt("FasX", 0) < 445) {
                Prefs.putInt("FAX", 17);
            } else {
                Prefs.putInt("FAX", 18);
            }

            // Reads the level back from preferences instead of keeping a local; the default branch
            // covers 18 and any other stored value.
            switch (Prefs.getPreferences().getInt("FAX", 0)) {

                case 0:
                    // Level 0 shows the open-cases label with the raw count, ending in ": 7" after
                    // 7 cases, and sets icon 0 instead of a drawable id.
                    rankTitle = context.getString(R.string.open_cases) + ": " + Prefs.getPreferences().getInt("FasX", 0);
                    rankIcon = 0;
                    break;
                case 1:
                    rankTitle = context.getString(R.string.Silver);
                    rankIcon = R.drawable.s;
                    break;
                case 2:
                    rankTitle = context.getString(R.string.Silver_Two);
                    rankIcon = R.drawable.s2;
                    break;
                case 3:
                    rankTitle = context.getString(R.string.Silver_Three);
                    rankIcon = R.drawable.s3;
                    break;
                case 4:
                    rankTitle = context.getString(R.string.Silver_Four);
                    rankIcon = R.drawable.s4;
                    break;
                case 5:
                    rankTitle = context.getString(R.string.Silver_Elite);
                    rankIcon = R.drawable.s5;
                    break;
                case 6:
                    rankTitle = context.getString(R.string.Silver_Elite_Master);
                    rankIcon = R.drawable.s6;
                    break;
                case 7:
                    rankTitle = context.getString(R.string.Gold_Nova);
                    rankIcon = R.drawable.gn;
                    break;
                case 8:
                    rankTitle = context.getString(R.string.Gold_Nova_Two);
                    rankIcon = R.drawable.gn2;
                    break;
                case 9:
                    rankTitle = context.getString(R.string.Gold_Nova_Three);
                    rankIcon = R.drawable.gn3;
                    break;
                case 10:
                    rankTitle = context.getString(R.string.Gold_Nova_Four);
                    rankIcon = R.drawable.gn4;
                    break;
                case 11:
                    rankTitle = context.getString(R.string.Master_Guardian);
                    rankIcon = R.drawable.mg;
                    break;
                case 12:
                    rankTitle = context.getString(R.string.Master_Guardian_Two);
                    rankIcon = R.drawable.mg2;
                    break;
                case 13:
                    rankTitle = context.getString(R.string.Master_Guardian_Elite);
                    rankIcon = R.drawable.mge;
                    break;
                case 14:
                    rankTitle = context.getString(R.string.DMG);
                    rankIcon = R.drawable.dmg;
                    break;
                case 15:
                    rankTitle = context.getString(R.string.Legendary_Eagle);
                    rankIcon = R.drawable.le;
                    break;
                case 16:
                    rankTitle = context.getString(R.string.Legendary_Eagle_Master);
                    rankIcon = R.drawable.lem;
                    break;
                case 17:
                    rankTitle = context.getString(R.string.Supreme);
                    rankIcon = R.drawable.sfmc;
                    break;
                default:
                    rankTitle = context.getString(R.string.Global);
                    rankIcon = R.drawable.ge;
                    break;
            }

            // Unlocks the ids at indices 0 to level minus 1 on every call, so earlier achievements
            // are sent again each time. Level 3 unlocks the first three ids, and level 0 unlocks
            // none.
            for (int level = 0; level < Prefs.getPreferences().getInt("FAX", 0); level++) {
                Games.Achievements.unlock(StartActivity.getGamesClient(), achievementIds[level]);
            }
        } catch (Exception e) {
            Log.e("Rank", "Error! GoogleApiClient maybe equals null.");
        }
    }
}
