/*
 * Decides which screen opens at startup. It first resets the stored "Admin" value and, when the
 * "skf" flag is false, blocks access for a time that grows with the "scb" count. It then opens
 * UpdateActivity or StartActivity depending on a stored number and finishes itself, so this screen
 * never stays in the back stack.
 */
package ru.pelrarix.caseopenner;

import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;

import ru.pelrarix.caseopenner.data.SafeSaver;
import ru.pelrarix.caseopenner.utils.AppHelper;
import ru.pelrarix.caseopenner.utils.Prefs;

public class Launcher extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SafeSaver.putString("Admin", "false");
        // "skf" defaults to true, so a missing key never triggers a penalty.
        if (!Prefs.getPreferences().getBoolean("skf", true)) {
            // each further strike blocks access for longer
            int blockMinutes = 0, blockHours = 0;
            // "scb" counts earlier penalties: 0 gives 30 min, 1 gives 2 h and 5 or more gives 504 h.
            switch (Prefs.getPreferences().getInt("scb", 0)) {
                case 0:
                    blockMinutes = 30;
                    break;
                case 1:
                    blockHours = 2;
                    break;
                case 2:
                    blockHours = 6;
                    break;
                case 3:
                    blockHours = 24;
                    break;
                case 4:
                    blockHours = 168;
                    break;
                case 5:
                    blockHours = 504;
                    break;
                default:
                    blockHours = 504;
            }
            // Only one of the two durations is non-zero for any "scb" value, so the block is
            // either minutes or hours.
            AppHelper.blockAccessFor(
                    blockHours,
                    blockMinutes,
                    getString(R.string.ban_jackpot_reason)
            );
            // Setting "skf" back to true stops the same penalty from firing on the next launch,
            // and raising "scb" makes the next one longer: 1 becomes 2, so a later strike gives 6
            // h.
            Prefs.putBoolean("skf", true);
            Prefs.putInt("scb", Prefs.getPreferences().getInt("scb", 0) + 1);
        }
        Prefs.setPreferences(PreferenceManager.getDefaultSharedPreferences(this));
        // A stored value below 83, including the default 0 when the key is missing, sends the user
        // to the update screen instead of the start screen.
        if (Prefs.getPreferences().getInt(AppHelper.KEY_DO_NOT_CHANGE, 0) < 83) {
            startActivity(new Intent(Launcher.this, UpdateActivity.class));
        } else {
            startActivity(new Intent(this, StartActivity.class));
        }
        finish();
    }
}
