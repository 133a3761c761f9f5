/*
 * Shows a scrolling status log while a background task rebuilds the stored Gun catalog, carries
 * the saved balance over, and then moves on to StartActivity. onCreate reads the saved balance
 * into savedBalance and posts UpdateTask to start three seconds later. The task appends every
 * catalog row to the in-memory guns list, reports a block counter through publishProgress, and
 * then, in one database transaction, deletes all Gun rows and inserts the list. After the commit
 * it writes the balance back; onPostExecute then stores a preference value and, 2750 ms later,
 * opens StartActivity and finishes this screen, with the back button intercepted the whole time.
 */
package ru.pelrarix.caseopenner;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.widget.TextView;
import android.widget.Toast;

import io.realm.Realm;
import io.realm.RealmList;

import ru.pelrarix.caseopenner.data.Balance;
import ru.pelrarix.caseopenner.data.SafeSaver;
import ru.pelrarix.caseopenner.utils.AppHelper;
import ru.pelrarix.caseopenner.utils.Gun;
import ru.pelrarix.caseopenner.utils.InventoryItem;
import ru.pelrarix.caseopenner.utils.Prefs;

/**
 * The activity and its inner task share these fields across two threads. statusView is touched
 * only from main-thread callbacks: onCreate, onPreExecute, onProgressUpdate and onPostExecute.
 * realm and guns are used only inside doInBackground on the worker thread. savedBalance is the one
 * field crossing over: onCreate sets it before the task is posted, and doInBackground reads it
 * after the commit.
 */
public class UpdateActivity extends AppCompatActivity {
    /**
     * Holds the whole log. Every update reads the current text with getText() and sets it back
     * with a new line appended, so the text only grows and is never trimmed during a run.
     */
    private TextView statusView;
    /**
     * Package-private and null until doInBackground assigns it. It is opened and closed on the
     * worker thread inside that method; the Realm instance opened in onCreate is a separate one
     * that is closed at once.
     */
    Realm realm;
    /**
     * Created with new, so this is an unmanaged RealmList. add only appends to a plain in-memory
     * list and touches no database. Rows reach storage solely through realm.insert(guns) inside
     * the transaction, in exactly the order the add calls appear below.
     */
    RealmList<Gun> guns = new RealmList<>();
    RealmList<InventoryItem> primaryCases = new RealmList<>();
    /**
     * Public and static, so it belongs to the class and can be read without an activity instance.
     * It holds 26 ints in the written order, which is not ascending: 100 follows 28, 53 follows
     * 33, 54 follows 37, and 101 comes last. A search over it therefore has to scan every entry; a
     * sorted-array lookup such as Arrays.binarySearch would not work on this order.
     */
    public static int[] specialCaseIds = new int[] {15, 16, 17, 18, 19, 20, 21, 22, 23, 24, 25, 26, 27, 28, 100, 30, 31, 32, 33, 53, 34, 35, 36, 37, 54, 101};
    /**
     * Starts at 0.0f and is replaced in onCreate by the stored value, or by 250 when reading
     * throws. doInBackground turns a remaining 0 into 350 when it writes the value back, so this
     * starting value matters only if the stored value itself is 0.
     */
    private Balance savedBalance = new Balance(0.0f);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before findViewById below, because the view lookup searches the hierarchy that
        // this call inflates.
        setContentView(R.layout.activity_update);

        statusView = findViewById(R.id.status_update_text);
        // Lets the TextView scroll its own text. Sixty progress lines plus the header and banner
        // lines get appended during a run, which can outgrow the view.
        statusView.setMovementMethod(new ScrollingMovementMethod());
        // Sets the first line, replacing any text the layout gave the view. Every later line is
        // appended after it rather than replacing it.
        statusView.setText("> Loading new update 27.07.17...");
        if (statusView != null) {
            // Builds the next entry by concatenating the current text, a newline, the "> " prefix
            // and a string resource. Each callback in the task uses the same pattern, so every
            // entry sits on its own line after the prefix.
            String status = statusView.getText() + "\n> " + getString(R.string.update_start);
            statusView.setText(status);
        }

        // Opened and closed at once. The realm field is assigned later, in doInBackground.
        Realm.getDefaultInstance().close();
        try {
            // Any exception from the read falls back to 250 instead of stopping onCreate. Either
            // way savedBalance is set before the task is posted, so doInBackground never sees the
            // field's initial 0 unless the stored value is itself 0.
            savedBalance = new Balance(SafeSaver.getFloat("kYm"));
        } catch (Exception e) {
            savedBalance = new Balance(250.0f);
        }

        // Created on the main thread inside onCreate, so it is bound to the main looper and the
        // runnable below also runs on the main thread. That matters because AsyncTask.execute is
        // meant to be called from the main thread.
        Handler handler = new Handler();
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                // A fresh UpdateTask is built at each call. An AsyncTask instance can be executed
                // only once, and a second execute on the same instance throws
                // IllegalStateException.
                new UpdateTask().execute();
            }
        };
        // Delays the start by 3000 ms. During that time only the two header lines set above are
        // visible, and the back button is already blocked by onBackPressed.
        handler.postDelayed(runnable, 3000);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Does not call super.onBackPressed(), so the default behaviour of finishing the activity
     * never happens here. Each press only shows a short toast. The screen leaves only when
     * onPostExecute calls finish().
     */
    @Override
    public void onBackPressed() {
        Toast.makeText(this, "Please wait.", Toast.LENGTH_SHORT).show();
    }

    /**
     * Type parameters: no input, Integer progress values sent as (step, total) pairs, and no
     * result. It is a non-static inner class, so it keeps a reference to the enclosing activity
     * and reaches statusView, realm, guns, savedBalance and getString directly.
     */
    private class UpdateTask extends AsyncTask <Void, Integer, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            if (statusView != null) {
                String status = statusView.getText() + "\n> " + getString(R.string.update_begin);
                statusView.setText(status);
            }
        }

        @Override
        protected Void doInBackground(Void... params) {
            // Realm instances are confined to the thread that opened them. Opening this one here,
            // on the worker thread, is what allows the transaction, the query and the close
            // further down to run on the same thread without a thread-access error.
            realm = Realm.getDefaultInstance();

            // Queues onProgressUpdate on the main thread with (0, 100), so the log shows 0/100
            // before any row is added. The first value is a block counter, not a row count or a
            // percentage: it rises by one per block below while the second value stays 100.
            publishProgress(0, 100);

            // Each row passes, in order: an id, a string resource, an int, a second string
            // resource, a group label, an image file name, a float and a trailing int. All rows of
            // one block share the group label. Here the ids run 0 to 8 and the image names 247 to
            // 255 in the same order, and the trailing ints rise from 3 to 6 down the block.
            guns.add(new Gun(0,  R.string.MP7, 7, R.string.Skulls, "Arms Deal", "247.png", 0.73f, 3));
            guns.add(new Gun(1,  R.string.AUG, 8, R.string.Wings, "Arms Deal", "248.png", 0.73f, 3));
            guns.add(new Gun(2,  R.string.SG_553, 8, R.string.Ultraviolet, "Arms Deal", "249.png", 0.72f, 3));
            guns.add(new Gun(3,  R.string.GLOCK_18, 3, R.string.Dragon_Tattoo, "Arms Deal", "250.png", 6.63f, 4));
            guns.add(new Gun(4,  R.string.USP_S, 3, R.string.Dark_Water, "Arms Deal", "251.png", 5.58f, 4));
            guns.add(new Gun(5,  R.string.M4A1_S, 8, R.string.Dark_Water, "Arms Deal", "252.png", 5.26f, 4));
            guns.add(new Gun(6,  R.string.AK_47, 8, R.string.Case_Hardened, "Arms Deal", "253.png", 20.18f, 5));
            guns.add(new Gun(7,  R.string.DESERT_EAGLE, 3, R.string.Hypnotic, "Arms Deal", "254.png", 9.93f, 5));
            guns.add(new Gun(8,  R.string.AWP, 9, R.string.Lightning_Strike, "Arms Deal", "255.png", 9.93f, 6));

            // Step 1, logged as 1/100. The next nine rows carry the eSports 2013 label, with ids
            // 10 to 18 and images 238 to 246. No row uses id 9, so ids keep rising across blocks
            // but are not contiguous.
            publishProgress(1, 100);

            guns.add(new Gun(10, R.string.M4A4, 8, R.string.Faded_Zebra, "eSports 2013", "238.png", 0.77f, 3));
            guns.add(new Gun(11, R.string.MAG_7, 5, R.string.Memento, "eSports 2013", "239.png", 0.51f, 3));
            guns.add(new Gun(12, R.string.FAMAS, 8, R.string.Doomkitty, "eSports 2013", "240.png", 0.52f, 3));
            guns.add(new Gun(13, R.string.GALIL_AR, 8, R.string.Orange_DDPAT, "eSports 2013", "241.png", 2.12f, 4));
            guns.add(new Gun(14, R.string.SAWED_OFF, 5, R.string.Orange_DDPAT, "eSports 2013", "242.png", 2.19f, 4));
            guns.add(new Gun(15, R.string.P250, 3, R.string.Splash, "eSports 2013", "243.png", 3.19f, 4));
            guns.add(new Gun(16, R.string.AK_47, 8, R.string.Red_Laminate, "eSports 2013", "244.png", 7.14f, 5));
            guns.add(new Gun(17, R.string.AWP, 9, R.string.BOOM, "eSports 2013", "245.png", 16.97f, 5));
            guns.add(new Gun(18, R.string.P90, 7, R.string.Death_by_Kitty, "eSports 2013", "246.png", 17.25f, 6));

            // Step 2. Fifteen Bravo rows follow, with ids 20 to 34 and images 223 to 237, and id
            // 19 is left unused. In these early blocks the image numbers fall from one block to
            // the next while the ids rise, so neither value can be computed from the other.
            publishProgress(2, 100);

            guns.add(new Gun(20, R.string.SG_553, 8, R.string.Wave_Spray, "Bravo", "223.png", 0.51f, 3));
            guns.add(new Gun(21, R.string.DUAL_BERETTAS, 4, R.string.Black_Limba, "Bravo","224.png",  0.48f, 3));
            guns.add(new Gun(22, R.string.NOVA, 5, R.string.Tempest, "Bravo", "225.png", 0.63f, 3));
            guns.add(new Gun(23, R.string.GALIL_AR, 8, R.string.Shattered, "Bravo", "226.png",  0.54f, 3));
            guns.add(new Gun(24, R.string.UMP_45, 7, R.string.Bone_Pile, "Bravo", "227.png",  0.57f, 3));
            guns.add(new Gun(25, R.string.G3SG1, 9, R.string.Demeter, "Bravo", "228.png",  0.52f, 3));
            guns.add(new Gun(26, R.string.USP_S, 3, R.string.Overgrowth, "Bravo", "229.png", 3.58f, 4));
            guns.add(new Gun(27, R.string.M4A4, 8, R.string.Zirka, "Bravo", "230.png",  3.7f, 4));
            guns.add(new Gun(28, R.string.MAC_10, 7, R.string.Graven, "Bravo", "231.png",  3.57f, 4));
            guns.add(new Gun(29, R.string.M4A1_S, 8, R.string.Bright_Water, "Bravo", "232.png",  3.97f, 4));
            guns.add(new Gun(30, R.string.P90, 7, R.string.Emerald_Dragon, "Bravo", "233.png",  20.02f, 5));
            guns.add(new Gun(31, R.string.P2000, 3, R.string.Ocean_Foam, "Bravo", "234.png",  28.4f, 5));
            guns.add(new Gun(32, R.string.AWP, 9, R.string.Graphite, "Bravo", "235.png",  39.48f, 5));
            guns.add(new Gun(33, R.string.AK_47, 8, R.string.Fire_Serpent, "Bravo", "236.png",  120.87f, 6));
            guns.add(new Gun(34, R.string.DESERT_EAGLE, 3, R.string.Golden_Koi, "Bravo", "237.png",  11.93f, 6));

            // Step 3. Twelve Arms Deal 2 rows follow, with ids 36 to 47 and images 211 to 222 (35
            // unused). Their float values range from 0.61 on the SCAR_20 row to 21.93 on the
            // SSG_08 row. Each value is stored as written; this class applies no scaling or
            // rounding.
            publishProgress(3, 100);

            guns.add(new Gun(36,  R.string.TEC_9, 3, R.string.Blue_Titanium, "Arms Deal 2", "211.png", 1.22f, 3));
            guns.add(new Gun(37,  R.string.M4A1_S, 8, R.string.Blood_Tiger, "Arms Deal 2", "212.png", 1.79f, 3));
            guns.add(new Gun(38,  R.string.FAMAS, 8, R.string.Hexane, "Arms Deal 2", "213.png", 0.63f, 3));
            guns.add(new Gun(39,  R.string.P250, 3, R.string.Hive, "Arms Deal 2", "214.png", 0.88f, 3));
            guns.add(new Gun(40,  R.string.SCAR_20, 9, R.string.Crimson_Web, "Arms Deal 2", "215.png", 0.61f, 3));
            guns.add(new Gun(41,  R.string.FIVE_SEVEN, 3, R.string.Case_Hardened, "Arms Deal 2", "216.png", 2.3f, 4));
            guns.add(new Gun(42,  R.string.MP9, 7, R.string.Hypnotic, "Arms Deal 2", "217.png", 1.06f, 4));
            guns.add(new Gun(43,  R.string.NOVA, 5, R.string.Graphite, "Arms Deal 2", "218.png", 0.78f, 4));
            guns.add(new Gun(44,  R.string.DUAL_BERETTAS, 4, R.string.Hemoglobin, "Arms Deal 2", "219.png", 0.78f, 4));
            guns.add(new Gun(45,  R.string.P90, 7, R.string.Cold_Blooded, "Arms Deal 2", "220.png", 3.7f, 5));
            guns.add(new Gun(46,  R.string.USP_S, 3, R.string.Serum, "Arms Deal 2", "221.png", 5.17f, 5));
            guns.add(new Gun(47,  R.string.SSG_08, 9, R.string.BloodWater, "Arms Deal 2", "222.png", 21.93f, 6));

            // Step 4. Thirteen Winter Offensive rows follow, with ids 49 to 61 and images 198 to
            // 210 (48 unused). The M4A4 row passes the int literal 14 where the others pass float
            // literals. Java widens it, so the constructor receives 14.0f, exactly as if 14f had
            // been written.
            publishProgress(4, 100);

            guns.add(new Gun(49,  R.string.GALIL_AR, 8, R.string.Sandstorm, "Winter Offensive", "198.png", 0.12f, 3));
            guns.add(new Gun(50,  R.string.FIVE_SEVEN, 3, R.string.Kami, "Winter Offensive", "199.png", 0.25f, 3));
            guns.add(new Gun(51,  R.string.M249, 6, R.string.Magma, "Winter Offensive", "200.png", 0.11f, 3));
            guns.add(new Gun(52,  R.string.Bizon, 7, R.string.Cobalt_Halftone, "Winter Offensive", "201.png", 0.12f, 3));
            guns.add(new Gun(53,  R.string.FAMAS, 8, R.string.Pulse, "Winter Offensive", "202.png", 1f, 4));
            guns.add(new Gun(54,  R.string.DUAL_BERETTAS, 4, R.string.Marina, "Winter Offensive", "203.png", 0.96f, 4));
            guns.add(new Gun(55,  R.string.MP9, 7, R.string.Rose_Iron, "Winter Offensive", "204.png", 1.39f, 4));
            guns.add(new Gun(56,  R.string.NOVA, 5, R.string.Rising_Skull, "Winter Offensive", "205.png", 0.97f, 4));
            guns.add(new Gun(57,  R.string.M4A1_S, 8, R.string.Guardian, "Winter Offensive", "206.png", 4.43f, 5));
            guns.add(new Gun(58,  R.string.P250, 3, R.string.Mehndi, "Winter Offensive", "207.png", 3.04f, 5));
            guns.add(new Gun(59,  R.string.AWP, 9, R.string.Redline, "Winter Offensive", "208.png", 10.52f, 5));
            guns.add(new Gun(60,  R.string.M4A4, 8, R.string.Asiimov, "Winter Offensive", "209.png", 14, 6));
            guns.add(new Gun(61,  R.string.SAWED_OFF, 5, R.string.The_Kraken, "Winter Offensive", "210.png", 2.18f, 6));

            // Step 5. Twelve eSports Winter rows follow, with ids 63 to 74 and images 186 to 197
            // (62 unused). Two rows pass whole numbers, 2 on the FAMAS row and 6 on the
            // DESERT_EAGLE row, and these widen to 2.0f and 6.0f in the same way as the 14 above.
            publishProgress(5, 100);

            guns.add(new Gun(63,  R.string.GALIL_AR, 8, R.string.Blue_Titanium, "eSports Winter", "186.png", 0.31f, 3));
            guns.add(new Gun(64,  R.string.FIVE_SEVEN, 3, R.string.Nightshade, "eSports Winter", "187.png", 0.2f, 3));
            guns.add(new Gun(65,  R.string.Bizon, 7, R.string.Water_Sigil, "eSports Winter", "188.png", 0.19f, 3));
            guns.add(new Gun(66,  R.string.NOVA, 5, R.string.Ghost_Camo, "eSports Winter", "189.png", 0.21f, 3));
            guns.add(new Gun(67,  R.string.G3SG1, 9, R.string.Azure_Zebra, "eSports Winter", "190.png", 0.26f, 3));
            guns.add(new Gun(68,  R.string.P250, 3, R.string.Steel_Disruption, "eSports Winter", "191.png", 0.26f, 3));
            guns.add(new Gun(69,  R.string.AK_47, 8, R.string.Blue_Laminate, "eSports Winter", "192.png", 2.12f, 4));
            guns.add(new Gun(70,  R.string.P90, 7, R.string.Blind_Spot, "eSports Winter", "193.png", 0.74f, 4));
            guns.add(new Gun(71,  R.string.FAMAS, 8, R.string.Afterimage, "eSports Winter", "194.png", 2, 5));
            guns.add(new Gun(72,  R.string.AWP, 9, R.string.Electric_Hive, "eSports Winter", "195.png", 11.32f, 5));
            guns.add(new Gun(73,  R.string.DESERT_EAGLE, 3, R.string.Cobalt_Disruption, "eSports Winter", "196.png", 6, 5));
            guns.add(new Gun(74,  R.string.M4A4, 8, R.string.XRay, "eSports Winter", "197.png", 4.33f, 6));

            // Step 6. Twelve Arms Deal 3 rows follow, with ids 76 to 87 and images 174 to 185 (75
            // unused). Four rows use the CZ75_AUTO resource with different second resources. The
            // first resource alone therefore does not identify a row; the id does.
            publishProgress(6, 100);

            guns.add(new Gun(76,  R.string.CZ75_AUTO, 3, R.string.Crimson_Web, "Arms Deal 3", "174.png", 0.17f, 3));
            guns.add(new Gun(77,  R.string.P2000, 3, R.string.Red_FragCam, "Arms Deal 3", "175.png", 0.13f, 3));
            guns.add(new Gun(78,  R.string.DUAL_BERETTAS, 4, R.string.Panther, "Arms Deal 3", "176.png", 0.15f, 3));
            guns.add(new Gun(79,  R.string.USP_S, 3, R.string.Stainless, "Arms Deal 3", "177.png", 1.47f, 3));
            guns.add(new Gun(80,  R.string.GLOCK_18, 3, R.string.Blue_Fissure, "Arms Deal 3", "178.png", 0.43f, 3));
            guns.add(new Gun(81,  R.string.CZ75_AUTO, 3, R.string.Tread_Plate, "Arms Deal 3", "179.png", 0.38f, 4));
            guns.add(new Gun(82,  R.string.TEC_9, 3, R.string.Titanium_Bit, "Arms Deal 3", "180.png", 0.53f, 4));
            guns.add(new Gun(83,  R.string.DESERT_EAGLE, 3, R.string.Heirloom, "Arms Deal 3", "181.png", 0.66f, 4));
            guns.add(new Gun(84,  R.string.FIVE_SEVEN, 3, R.string.Copper_Galaxy, "Arms Deal 3", "182.png", 0.82f, 4));
            guns.add(new Gun(85,  R.string.CZ75_AUTO, 3, R.string.The_Fuschia_Is_Now, "Arms Deal 3", "183.png", 1.68f, 5));
            guns.add(new Gun(86,  R.string.P250, 3, R.string.Undertow, "Arms Deal 3", "184.png", 2.92f, 5));
            guns.add(new Gun(87,  R.string.CZ75_AUTO, 3, R.string.Victoria, "Arms Deal 3", "185.png", 2.27f, 6));

            // Step 7. Thirteen Phoenix rows follow, with ids 89 to 101 and images 161 to 173 (88
            // unused). As in the blocks above, the trailing ints rise from 3 to 6 in row order.
            // Nothing in this method sorts the rows, so that grouping exists only because the rows
            // are written that way.
            publishProgress(7, 100);

            guns.add(new Gun(89,  R.string.UMP_45, 7, R.string.Corporal, "Phoenix", "161.png", 0.1f, 3));
            guns.add(new Gun(90,  R.string.NEGEV, 6, R.string.Terrain, "Phoenix", "162.png", 0.1f, 3));
            guns.add(new Gun(91,  R.string.TEC_9, 3, R.string.Sandstorm, "Phoenix", "163.png", 0.1f, 3));
            guns.add(new Gun(92,  R.string.MAG_7, 5, R.string.Heaven_Guard, "Phoenix", "164.png", 0.1f, 3));
            guns.add(new Gun(93,  R.string.MAC_10, 7, R.string.Heat, "Phoenix", "165.png", 0.38f, 4));
            guns.add(new Gun(94,  R.string.SG_553, 8, R.string.Pulse, "Phoenix", "166.png", 0.39f, 4));
            guns.add(new Gun(95,  R.string.FAMAS, 8, R.string.Sergeant, "Phoenix", "167.png", 0.36f, 4));
            guns.add(new Gun(96,  R.string.USP_S, 3, R.string.Guardian, "Phoenix", "168.png", 0.71f, 4));
            guns.add(new Gun(97,  R.string.AK_47, 8, R.string.Redline, "Phoenix", "169.png", 3.48f, 5));
            guns.add(new Gun(98,  R.string.P90, 7, R.string.Trigon, "Phoenix", "170.png", 2.04f, 5));
            guns.add(new Gun(99,  R.string.NOVA, 5, R.string.Antique, "Phoenix", "171.png", 2.2f, 5));
            guns.add(new Gun(100,  R.string.AWP, 9, R.string.Asiimov, "Phoenix", "172.png", 22.24f, 6));
            guns.add(new Gun(101,  R.string.AUG, 8, R.string.Chameleon, "Phoenix", "173.png", 1.38f, 6));

            // Step 8. Fifteen Huntsman rows follow, with ids 103 to 117 and images 140 to 154.
            // Between each pair of consecutive blocks up to here exactly one id is left unused: 9,
            // 19, 35, 48, 62, 75, 88 and 102.
            publishProgress(8, 100);

            guns.add(new Gun(103,  R.string.TEC_9, 3, R.string.Isaac, "Huntsman", "140.png", 0.29f, 3));
            guns.add(new Gun(104,  R.string.SSG_08, 9, R.string.Slashed, "Huntsman", "141.png", 0.16f, 3));
            guns.add(new Gun(105,  R.string.GALIL_AR, 8, R.string.Kami, "Huntsman", "142.png", 0.1f, 3));
            guns.add(new Gun(106,  R.string.CZ75_AUTO, 3, R.string.Twist, "Huntsman", "143.png", 0.1f, 3));
            guns.add(new Gun(107,  R.string.P90, 7, R.string.Module, "Huntsman", "144.png", 0.4f, 3));
            guns.add(new Gun(108,  R.string.P2000, 3, R.string.Pulse, "Huntsman", "145.png", 0.11f, 3));
            guns.add(new Gun(109,  R.string.AUG, 8, R.string.Torque, "Huntsman", "146.png", 0.58f, 4));
            guns.add(new Gun(110,  R.string.Bizon, 7, R.string.Antique, "Huntsman", "147.png", 0.54f, 4));
            guns.add(new Gun(111,  R.string.XM1014, 5, R.string.Heaven_Guard, "Huntsman", "148.png", 0.63f, 4));
            guns.add(new Gun(112,  R.string.MAC_10, 7, R.string.Tatter, "Huntsman", "149.png", 0.6f, 4));
            guns.add(new Gun(113,  R.string.M4A1_S, 8, R.string.Atomic_Alloy, "Huntsman", "150.png", 2.59f, 5));
            guns.add(new Gun(114,  R.string.SCAR_20, 9, R.string.Cyrex, "Huntsman", "151.png", 2.66f, 5));
            guns.add(new Gun(115,  R.string.USP_S, 3, R.string.Caiman, "Huntsman", "152.png", 3.28f, 5));
            guns.add(new Gun(116,  R.string.AK_47, 8, R.string.Vulcan, "Huntsman", "153.png", 10.87f, 6));
            guns.add(new Gun(117,  R.string.M4A4, 8, R.string.Desert_Strike, "Huntsman", "154.png", 1.79f, 6));

            // Step 9. Six Huntsman Old rows follow, with ids 119 to 124 and images 155 to 160 (118
            // unused). The last row's trailing int is 8, higher than the 7 used later on the knife
            // and glove rows. Whatever reads that field receives the value as written here.
            publishProgress(9, 100);

            guns.add(new Gun(119,  R.string.DUAL_BERETTAS, 4, R.string.Retribution, "Huntsman Old", "155.png", 0.8f, 3));
            guns.add(new Gun(120,  R.string.P90, 7, R.string.Desert_Warfare, "Huntsman Old", "156.png", 0.72f, 3));
            guns.add(new Gun(121,  R.string.CZ75_AUTO, 3, R.string.Poison_Dart, "Huntsman Old", "157.png", 0.29f, 3));
            guns.add(new Gun(122,  R.string.MAC_10, 7, R.string.Curse, "Huntsman Old", "158.png", 0.71f, 4));
            guns.add(new Gun(123,  R.string.USP_S, 3, R.string.Orion, "Huntsman Old", "159.png", 7.97f, 5));
            guns.add(new Gun(124,  R.string.M4A4, 8, R.string.Howl, "Huntsman Old", "160.png", 390.47f, 8));

            // Step 10. Fourteen Breakout rows follow, with ids 125 to 138 and images 126 to 139.
            // No id is left unused between 124 and 125, so from this block on the one-id gap
            // between blocks no longer always holds.
            publishProgress(10, 100);

            guns.add(new Gun(125,  R.string.MP7, 7, R.string.Urban_Hazard, "Breakout", "126.png", 0.1f, 3));
            guns.add(new Gun(126,  R.string.NEGEV, 6, R.string.Desert_Strike, "Breakout", "127.png", 0.1f, 3));
            guns.add(new Gun(127,  R.string.P2000, 3, R.string.Ivory, "Breakout", "128.png", 0.1f, 3));
            guns.add(new Gun(128,  R.string.SSG_08, 9, R.string.Abyss, "Breakout", "129.png", 0.12f, 3));
            guns.add(new Gun(129,  R.string.UMP_45, 7, R.string.Labyrinth, "Breakout", "130.png", 0.1f, 3));
            guns.add(new Gun(130,  R.string.Bizon, 7, R.string.Osiris, "Breakout", "131.png", 0.26f, 4));
            guns.add(new Gun(131,  R.string.CZ75_AUTO, 3, R.string.Tigris, "Breakout", "132.png", 0.25f, 4));
            guns.add(new Gun(132,  R.string.NOVA, 5, R.string.Koi, "Breakout", "133.png", 0.28f, 4));
            guns.add(new Gun(133,  R.string.P250, 3, R.string.Supernova, "Breakout", "134.png", 0.3f, 4));
            guns.add(new Gun(134,  R.string.DESERT_EAGLE, 3, R.string.Conspiracy, "Breakout", "135.png", 1.96f, 5));
            guns.add(new Gun(135,  R.string.FIVE_SEVEN, 3, R.string.Fowl_Play, "Breakout", "136.png", 1.06f, 5));
            guns.add(new Gun(136,  R.string.GLOCK_18, 3, R.string.Water_Elemental, "Breakout", "137.png", 2.35f, 5));
            guns.add(new Gun(137,  R.string.P90, 7, R.string.Asiimov, "Breakout", "138.png", 2.76f, 6));
            guns.add(new Gun(138,  R.string.M4A1_S, 8, R.string.Cyrex, "Breakout", "139.png", 6.61f, 6));

            // Step 11. Seventeen eSports 2014 Summer rows follow, with ids 140 to 156 and images
            // 109 to 125 (139 unused). The MP7 row passes the int 1, which widens to 1.0f. The AWP
            // and M4A4 rows share the float 5.26, so the float does not identify a row either.
            publishProgress(11, 100);

            guns.add(new Gun(140,  R.string.SSG_08, 9, R.string.Dark_Water, "eSports 2014 Summer", "109.png", 0.2f, 3));
            guns.add(new Gun(141,  R.string.MAC_10, 7, R.string.Ultraviolet, "eSports 2014 Summer", "110.png", 0.13f, 3));
            guns.add(new Gun(142,  R.string.USP_S, 3, R.string.Blood_Tiger, "eSports 2014 Summer", "111.png", 0.59f, 3));
            guns.add(new Gun(143,  R.string.CZ75_AUTO, 3, R.string.Hexane, "eSports 2014 Summer", "112.png", 0.16f, 3));
            guns.add(new Gun(144,  R.string.NEGEV, 6, R.string.Bratatat, "eSports 2014 Summer", "113.png", 0.19f, 3));
            guns.add(new Gun(145,  R.string.XM1014, 5, R.string.Red_Python, "eSports 2014 Summer", "114.png", 0.13f, 3));
            guns.add(new Gun(146,  R.string.Bizon, 7, R.string.Blue_Streak, "eSports 2014 Summer", "115.png", 0.36f, 4));
            guns.add(new Gun(147,  R.string.P90, 7, R.string.Virus, "eSports 2014 Summer", "116.png", 0.36f, 4));
            guns.add(new Gun(148,  R.string.MP7, 7, R.string.Ocean_Foam, "eSports 2014 Summer", "117.png", 1, 4));
            guns.add(new Gun(149,  R.string.GLOCK_18, 3, R.string.Steel_Disruption, "eSports 2014 Summer", "118.png", 0.65f, 4));
            guns.add(new Gun(150,  R.string.DESERT_EAGLE, 3, R.string.Crimson_Web, "eSports 2014 Summer", "119.png", 1.29f, 4));
            guns.add(new Gun(151,  R.string.AUG, 8, R.string.Bengal_Tiger, "eSports 2014 Summer", "120.png", 1.49f, 5));
            guns.add(new Gun(152,  R.string.NOVA, 5, R.string.Bloomstick, "eSports 2014 Summer", "121.png", 1.49f, 5));
            guns.add(new Gun(153,  R.string.AWP, 9, R.string.Corticera, "eSports 2014 Summer", "122.png", 5.26f, 5));
            guns.add(new Gun(154,  R.string.P2000, 3, R.string.Corticera, "eSports 2014 Summer", "123.png", 1.57f, 5));
            guns.add(new Gun(155,  R.string.M4A4, 8, R.string.Bullet_Rain, "eSports 2014 Summer", "124.png", 5.26f, 6));
            guns.add(new Gun(156,  R.string.AK_47, 8, R.string.Jaguar, "eSports 2014 Summer", "125.png", 9.15f, 6));

            // Step 12. Fourteen Vanguard rows follow, with ids 158 to 171 and images 95 to 108
            // (157 unused). The GLOCK_18 row's image name, 100.png, has three digits while its
            // neighbours have two. Names are plain strings, so no fixed width or padding is
            // assumed.
            publishProgress(12, 100);

            guns.add(new Gun(158,  R.string.G3SG1, 9, R.string.Murky, "Vanguard", "95.png", 0.16f, 3));
            guns.add(new Gun(159,  R.string.MAG_7, 5, R.string.Firestarter, "Vanguard", "96.png", 0.15f, 3));
            guns.add(new Gun(160,  R.string.MP9, 7, R.string.Dart, "Vanguard", "97.png", 0.16f, 3));
            guns.add(new Gun(161,  R.string.FIVE_SEVEN, 3, R.string.Urban_Hazard, "Vanguard", "98.png", 0.36f, 3));
            guns.add(new Gun(162,  R.string.UMP_45, 7, R.string.Delusion, "Vanguard", "99.png", 0.18f, 3));
            guns.add(new Gun(163,  R.string.GLOCK_18, 3, R.string.Grinder, "Vanguard", "100.png", 0.59f, 4));
            guns.add(new Gun(164,  R.string.M4A1_S, 8, R.string.Basilisk, "Vanguard", "101.png", 1.2f, 4));
            guns.add(new Gun(165,  R.string.M4A4, 8, R.string.Griffin, "Vanguard", "102.png", 1.39f, 4));
            guns.add(new Gun(166,  R.string.SAWED_OFF, 5, R.string.Highwayman, "Vanguard", "103.png", 0.34f, 4));
            guns.add(new Gun(167,  R.string.P250, 3, R.string.Cartel, "Vanguard", "104.png", 1.89f, 5));
            guns.add(new Gun(168,  R.string.SCAR_20, 9, R.string.Cardiac, "Vanguard", "105.png", 1.58f, 5));
            guns.add(new Gun(169,  R.string.XM1014, 5, R.string.Tranquility, "Vanguard", "106.png", 1.74f, 5));
            guns.add(new Gun(170,  R.string.AK_47, 8, R.string.Wasteland_Rebel, "Vanguard", "107.png", 15.79f, 6));
            guns.add(new Gun(171,  R.string.P2000, 3, R.string.Fire_Elemental, "Vanguard", "108.png", 4.46f, 6));

            // Step 13. Fourteen Chroma rows follow, with ids 173 to 186 and images 81 to 94 (172
            // unused). The M4A4 row passes the int 3, which is stored as 3.0f.
            publishProgress(13, 100);

            guns.add(new Gun(173,  R.string.GLOCK_18, 3, R.string.Catacombs, "Chroma", "81.png", 0.15f, 3));
            guns.add(new Gun(174,  R.string.M249, 6, R.string.System_Lock, "Chroma", "82.png", 0.1f, 3));
            guns.add(new Gun(175,  R.string.MP9, 7, R.string.Deadly_Poison, "Chroma", "83.png", 0.1f, 3));
            guns.add(new Gun(176,  R.string.SCAR_20, 9, R.string.Grotto, "Chroma", "84.png", 0.14f, 3));
            guns.add(new Gun(177,  R.string.XM1014, 5, R.string.Quicksilver, "Chroma", "85.png", 0.1f, 3));
            guns.add(new Gun(178,  R.string.DUAL_BERETTAS, 4, R.string.Urban_Shock, "Chroma", "86.png", 0.36f, 4));
            guns.add(new Gun(179,  R.string.DESERT_EAGLE, 3, R.string.Naga, "Chroma", "87.png", 0.39f, 4));
            guns.add(new Gun(180,  R.string.MAC_10, 7, R.string.Malachite, "Chroma", "88.png", 0.35f, 4));
            guns.add(new Gun(181,  R.string.SAWED_OFF, 5, R.string.Serenity, "Chroma", "89.png", 0.36f, 4));
            guns.add(new Gun(182,  R.string.AK_47, 8, R.string.Cartel, "Chroma", "90.png", 2.21f, 5));
            guns.add(new Gun(183,  R.string.M4A4, 8, R.string.Dragon_King, "Chroma", "91.png", 3, 5));
            guns.add(new Gun(184,  R.string.P250, 3, R.string.Muertos, "Chroma", "92.png", 1.63f, 5));
            guns.add(new Gun(185,  R.string.AWP, 9, R.string.Man_o_war, "Chroma", "93.png", 9.48f, 6));
            guns.add(new Gun(186,  R.string.GALIL_AR, 8, R.string.Chatterbox, "Chroma", "94.png", 1.45f, 6));

            // Step 14. Fifteen Chroma 2 rows follow, with ids 188 to 202 and images 66 to 80 (187
            // unused). The GALIL_AR row passes the int 1. The Man_o_war resource also appears in
            // the Chroma block, so second resources repeat across blocks as well as within them.
            publishProgress(14, 100);

            guns.add(new Gun(188,  R.string.AK_47, 8, R.string.Elite_Build, "Chroma 2", "66.png", 0.42f, 3));
            guns.add(new Gun(189,  R.string.MP7, 7, R.string.Armor_Core, "Chroma 2", "67.png", 0.1f, 3));
            guns.add(new Gun(190,  R.string.DESERT_EAGLE, 3, R.string.Bronze_Deco, "Chroma 2", "68.png", 0.14f, 3));
            guns.add(new Gun(191,  R.string.P250, 3, R.string.Valence, "Chroma 2", "69.png", 0.1f, 3));
            guns.add(new Gun(192,  R.string.NEGEV, 6, R.string.Man_o_war, "Chroma 2", "70.png", 0.1f, 3));
            guns.add(new Gun(193,  R.string.SAWED_OFF, 5, R.string.Origami, "Chroma 2", "71.png", 0.1f, 3));
            guns.add(new Gun(194,  R.string.AWP, 9, R.string.Worm_God, "Chroma 2", "72.png", 0.73f, 4));
            guns.add(new Gun(195,  R.string.MAG_7, 5, R.string.Heat, "Chroma 2", "73.png", 0.23f, 4));
            guns.add(new Gun(196,  R.string.CZ75_AUTO, 3, R.string.Pole_Position, "Chroma 2", "74.png", 0.23f, 4));
            guns.add(new Gun(197,  R.string.UMP_45, 7, R.string.Grand_Prix, "Chroma 2", "75.png", 0.24f, 4));
            guns.add(new Gun(198,  R.string.FIVE_SEVEN, 3, R.string.Monkey_Business, "Chroma 2", "76.png", 1.17f, 5));
            guns.add(new Gun(199,  R.string.GALIL_AR, 8, R.string.Eco, "Chroma 2", "77.png", 1, 5));
            guns.add(new Gun(200,  R.string.FAMAS, 8, R.string.Djinn, "Chroma 2", "78.png", 1.03f, 5));
            guns.add(new Gun(201,  R.string.M4A1_S, 8, R.string.Hyper_Beast, "Chroma 2", "79.png", 7.31f, 6));
            guns.add(new Gun(202,  R.string.MAC_10, 7, R.string.Neon_Rider, "Chroma 2", "80.png", 1.81f, 6));

            // Step 15. Sixteen Falchion rows follow, with ids 204 to 219 and images 50 to 65 (203
            // unused). The later rows that use the Falchion_Knife resource carry the label Knife,
            // not Falchion, so grouping by label keeps the two sets apart.
            publishProgress(15, 100);

            guns.add(new Gun(204,  R.string.GALIL_AR, 8, R.string.Rocket_Pop, "Falchion", "50.png", 0.1f, 3));
            guns.add(new Gun(205,  R.string.GLOCK_18, 3, R.string.Bunsen_Burner, "Falchion", "51.png", 0.18f, 3));
            guns.add(new Gun(206,  R.string.NOVA, 5, R.string.Ranger, "Falchion", "52.png", 0.1f, 3));
            guns.add(new Gun(207,  R.string.P90, 7, R.string.Elite_Build, "Falchion", "53.png", 0.1f, 3));
            guns.add(new Gun(208,  R.string.UMP_45, 7, R.string.Riot, "Falchion", "54.png", 0.1f, 3));
            guns.add(new Gun(209,  R.string.USP_S, 3, R.string.Torque, "Falchion", "55.png", 0.46f, 3));
            guns.add(new Gun(210,  R.string.FAMAS, 8, R.string.Neural_Net, "Falchion", "56.png", 0.26f, 4));
            guns.add(new Gun(211,  R.string.M4A4, 8, R.string.Evil_Daimyo, "Falchion", "57.png", 1.05f, 4));
            guns.add(new Gun(212,  R.string.MP9, 7, R.string.Ruby_Poison_Dart, "Falchion", "58.png", 0.27f, 4));
            guns.add(new Gun(213,  R.string.NEGEV, 6, R.string.Loudmouth, "Falchion", "59.png", 0.23f, 4));
            guns.add(new Gun(214,  R.string.P2000, 3, R.string.Handgun, "Falchion", "60.png", 0.25f, 4));
            guns.add(new Gun(215,  R.string.CZ75_AUTO, 3, R.string.Yellow_Jacket, "Falchion", "61.png", 1.8f, 5));
            guns.add(new Gun(216,  R.string.MP7, 7, R.string.Nemesis, "Falchion", "62.png", 2.48f, 5));
            guns.add(new Gun(217,  R.string.SG_553, 8, R.string.Cyrex, "Falchion", "63.png", 1.73f, 5));
            guns.add(new Gun(218,  R.string.AK_47, 8, R.string.Aquamarine_Revenge, "Falchion", "64.png", 10.38f, 6));
            guns.add(new Gun(219,  R.string.AWP, 9, R.string.Hyper_Beast, "Falchion", "65.png", 11.34f, 6));

            // Step 16. Sixteen Shadow rows follow, with ids 221 to 236 and images 34 to 49 (220
            // unused). The XM1014 row's float, 0.09, is below the 0.1 that most rows in this block
            // use. Values are neither rounded nor clamped anywhere in this class.
            publishProgress(16, 100);

            guns.add(new Gun(221,  R.string.DUAL_BERETTAS, 4, R.string.Dualing_Dragons, "Shadow", "34.png", 0.1f, 3));
            guns.add(new Gun(222,  R.string.FAMAS, 8, R.string.Survivor_Z, "Shadow", "35.png", 0.11f, 3));
            guns.add(new Gun(223,  R.string.GLOCK_18, 3, R.string.Wraiths, "Shadow", "36.png", 0.12f, 3));
            guns.add(new Gun(224,  R.string.MAC_10, 7, R.string.Rangeen, "Shadow", "37.png", 0.1f, 3));
            guns.add(new Gun(225,  R.string.MAG_7, 5, R.string.Cobalt_Core, "Shadow", "38.png", 0.1f, 3));
            guns.add(new Gun(226,  R.string.SCAR_20, 9, R.string.Green_Marine, "Shadow", "39.png", 0.1f, 3));
            guns.add(new Gun(227,  R.string.XM1014, 5, R.string.Scumbria, "Shadow", "40.png", 0.09f, 3));
            guns.add(new Gun(228,  R.string.GALIL_AR, 8, R.string.Stone_Cold, "Shadow", "41.png", 0.43f, 4));
            guns.add(new Gun(229,  R.string.M249, 6, R.string.Nebula_Crusader, "Shadow", "42.png", 0.4f, 4));
            guns.add(new Gun(230,  R.string.MP7, 7, R.string.Special_Delivery, "Shadow", "43.png", 0.42f, 4));
            guns.add(new Gun(231,  R.string.P250, 3, R.string.Wingshot, "Shadow", "44.png", 0.41f, 4));
            guns.add(new Gun(232,  R.string.AK_47, 8, R.string.Frontside_Misty, "Shadow", "45.png", 6.11f, 5));
            guns.add(new Gun(233,  R.string.G3SG1, 9, R.string.Flux, "Shadow", "46.png", 1.95f, 5));
            guns.add(new Gun(234,  R.string.SSG_08, 9, R.string.Big_Iron, "Shadow", "47.png", 2.27f, 5));
            guns.add(new Gun(235,  R.string.M4A1_S, 8, R.string.Golden_Coil, "Shadow", "48.png", 10.89f, 6));
            guns.add(new Gun(236,  R.string.USP_S, 3, R.string.Kill_Confirmed, "Shadow", "49.png", 21.48f, 6));

            // Step 17. Seventeen Revolver rows follow, with ids 238 to 254 and images 17 to 33
            // (237 unused). The REVOLVER_R8 resource appears twice in this block, on the first row
            // and the last.
            publishProgress(17, 100);

            guns.add(new Gun(238,  R.string.REVOLVER_R8, 3, R.string.Crimson_Web, "Revolver", "17.png", 0.1f, 3));
            guns.add(new Gun(239,  R.string.AUG, 8, R.string.Ricochet, "Revolver", "18.png", 0.13f, 3));
            guns.add(new Gun(240,  R.string.DESERT_EAGLE, 3, R.string.Corinthian, "Revolver", "19.png", 0.34f, 3));
            guns.add(new Gun(241,  R.string.P2000, 3, R.string.Imperial, "Revolver", "20.png", 0.14f, 3));
            guns.add(new Gun(242,  R.string.SAWED_OFF, 5, R.string.Yorick, "Revolver", "21.png", 0.1f, 3));
            guns.add(new Gun(243,  R.string.SCAR_20, 9, R.string.Outbreak, "Revolver", "22.png", 0.1f, 3));
            guns.add(new Gun(244,  R.string.Bizon, 7, R.string.Fuel_Rod, "Revolver", "23.png", 0.43f, 4));
            guns.add(new Gun(245,  R.string.FIVE_SEVEN, 3, R.string.Retrobution, "Revolver", "24.png", 0.48f, 4));
            guns.add(new Gun(246,  R.string.NEGEV, 6, R.string.Power_Loader, "Revolver", "25.png", 0.49f, 4));
            guns.add(new Gun(247,  R.string.SG_553, 8, R.string.Tiger_Moth, "Revolver", "26.png", 0.46f, 4));
            guns.add(new Gun(248,  R.string.TEC_9, 3, R.string.Avalanche, "Revolver", "27.png", 0.48f, 4));
            guns.add(new Gun(249,  R.string.XM1014, 5, R.string.Teclu_Burner, "Revolver", "28.png", 0.49f, 4));
            guns.add(new Gun(250,  R.string.AK_47, 8, R.string.Point_Disarray, "Revolver", "29.png", 7.59f, 5));
            guns.add(new Gun(251,  R.string.G3SG1, 9, R.string.The_Executioner, "Revolver", "30.png", 1.11f, 5));
            guns.add(new Gun(252,  R.string.P90, 7, R.string.Shapewood, "Revolver", "31.png", 1.08f, 5));
            guns.add(new Gun(253,  R.string.M4A4, 8, R.string.Royal_Paladin, "Revolver", "32.png", 4.57f, 6));
            guns.add(new Gun(254,  R.string.REVOLVER_R8, 3, R.string.Fade, "Revolver", "33.png", 2.38f, 6));

            // Step 18. Sixteen Wildfire rows follow, with ids 256 to 271 and images 1 to 16 (255
            // unused). Here the falling image numbering of the earlier blocks reaches 1; the
            // following blocks move to numbers from 800 upward.
            publishProgress(18, 100);

            guns.add(new Gun(256,  R.string.Bizon, 7, R.string.Photic_Zone, "Wildfire", "1.png", 0.1f, 3));
            guns.add(new Gun(257,  R.string.DUAL_BERETTAS, 4, R.string.Cartel, "Wildfire", "2.png", 0.1f, 3));
            guns.add(new Gun(258,  R.string.MAC_10, 7, R.string.Lapis_Gator, "Wildfire", "3.png", 0.1f, 3));
            guns.add(new Gun(259,  R.string.SSG_08, 9, R.string.Necropos, "Wildfire", "4.png", 0.1f, 3));
            guns.add(new Gun(260,  R.string.TEC_9, 3, R.string.Jambiya, "Wildfire", "5.png", 0.1f, 3));
            guns.add(new Gun(261,  R.string.USP_S, 3, R.string.Lead_Conduit, "Wildfire", "6.png", 0.18f, 3));
            guns.add(new Gun(262,  R.string.FAMAS, 8, R.string.Valence, "Wildfire", "7.png", 0.47f, 4));
            guns.add(new Gun(263,  R.string.FIVE_SEVEN, 3, R.string.Triumvirate, "Wildfire", "8.png", 0.34f, 4));
            guns.add(new Gun(264,  R.string.GLOCK_18, 3, R.string.Royal_Legion, "Wildfire", "9.png", 0.32f, 4));
            guns.add(new Gun(265,  R.string.MAG_7, 5, R.string.Praetorian, "Wildfire", "10.png", 0.32f, 4));
            guns.add(new Gun(266,  R.string.MP7, 7, R.string.Impire, "Wildfire", "11.png", 0.32f, 4));
            guns.add(new Gun(267,  R.string.AWP, 9, R.string.Elite_Build, "Wildfire", "12.png", 2.99f, 5));
            guns.add(new Gun(268,  R.string.DESERT_EAGLE, 3, R.string.Kumicho_Dragon, "Wildfire", "13.png", 3.26f, 5));
            guns.add(new Gun(269,  R.string.NOVA, 5, R.string.Hyper_Beast, "Wildfire", "14.png", 1.89f, 5));
            guns.add(new Gun(270,  R.string.AK_47, 8, R.string.Fuel_Injector, "Wildfire", "15.png", 21.56f, 6));
            guns.add(new Gun(271,  R.string.M4A4, 8, R.string.The_Battlestar, "Wildfire", "16.png", 3.13f, 6));

            // Step 19. Seventeen Chroma 3 rows follow, with ids 273 to 289 and images 800 to 816
            // (272 unused). From here on, image numbers no longer fall block by block, so each
            // file name has to be read from its own row.
            publishProgress(19, 100);

            guns.add(new Gun(273,  R.string.DUAL_BERETTAS, 4, R.string.Ventilators, "Chroma 3", "800.png", 0.1f, 3));
            guns.add(new Gun(274,  R.string.G3SG1, 9, R.string.Orange_Crash, "Chroma 3", "801.png", 0.1f, 3));
            guns.add(new Gun(275,  R.string.M249, 6, R.string.Spectre, "Chroma 3", "802.png", 0.09f, 3));
            guns.add(new Gun(276,  R.string.MP9, 7, R.string.Bioleak, "Chroma 3", "803.png", 0.1f, 3));
            guns.add(new Gun(277,  R.string.P2000, 3, R.string.Oceanic, "Chroma 3", "804.png", 0.1f, 3));
            guns.add(new Gun(278,  R.string.SAWED_OFF, 5, R.string.Fubar, "Chroma 3", "805.png", 0.1f, 3));
            guns.add(new Gun(279,  R.string.SG_553, 8, R.string.Atlas, "Chroma 3", "806.png", 0.09f, 3));
            guns.add(new Gun(280,  R.string.CZ75_AUTO, 3, R.string.Red_Astor, "Chroma 3", "807.png", 0.29f, 4));
            guns.add(new Gun(281,  R.string.GALIL_AR, 8, R.string.Firefight, "Chroma 3", "808.png", 0.28f, 4));
            guns.add(new Gun(282,  R.string.SSG_08, 9, R.string.Ghost_Crusader, "Chroma 3", "809.png", 0.31f, 4));
            guns.add(new Gun(283,  R.string.TEC_9, 3, R.string.Re_Entry, "Chroma 3", "810.png", 0.34f, 4));
            guns.add(new Gun(284,  R.string.XM1014, 5, R.string.Black_Tie, "Chroma 3", "811.png", 0.3f, 4));
            guns.add(new Gun(285,  R.string.AUG, 8, R.string.Fleet_Flock, "Chroma 3", "812.png", 1.35f, 5));
            guns.add(new Gun(286,  R.string.P250, 3, R.string.Asiimov, "Chroma 3", "813.png", 2.09f, 5));
            guns.add(new Gun(287,  R.string.UMP_45, 7, R.string.Primal_Saber, "Chroma 3", "814.png", 3.08f, 5));
            guns.add(new Gun(288,  R.string.Bizon, 7, R.string.Judgement_of_Anubis, "Chroma 3", "815.png", 4.37f, 6));
            guns.add(new Gun(289,  R.string.M4A1_S, 8, R.string.Chantico_s_Fire, "Chroma 3", "816.png", 12.25f, 6));

            // Step 20. Seventeen Gamma rows follow, with ids 291 to 307 and images 817 to 833 (290
            // unused). The image numbers continue directly after Chroma 3's 816.
            publishProgress(20, 100);

            guns.add(new Gun(291,  R.string.FIVE_SEVEN, 3, R.string.Violent_Daimyo, "Gamma", "817.png", 0.18f, 3));
            guns.add(new Gun(292,  R.string.MAC_10, 7, R.string.Carnivore, "Gamma", "818.png", 0.1f, 3));
            guns.add(new Gun(293,  R.string.NOVA, 5, R.string.Exo, "Gamma", "819.png", 0.1f, 3));
            guns.add(new Gun(294,  R.string.P250, 3, R.string.Iron_Clad, "Gamma", "820.png", 0.1f, 3));
            guns.add(new Gun(295,  R.string.Bizon, 7, R.string.Harvester, "Gamma", "821.png", 0.1f, 3));
            guns.add(new Gun(296,  R.string.SG_553, 8, R.string.Aerial, "Gamma", "822.png", 0.1f, 3));
            guns.add(new Gun(297,  R.string.TEC_9, 3, R.string.Ice_Cap, "Gamma", "823.png", 0.1f, 3));
            guns.add(new Gun(298,  R.string.AUG, 8, R.string.Aristocrat, "Gamma", "824.png", 0.49f, 4));
            guns.add(new Gun(299,  R.string.AWP, 9, R.string.Phobos, "Gamma", "825.png", 2.2f, 4));
            guns.add(new Gun(300,  R.string.P90, 7, R.string.Chopper, "Gamma", "826.png", 0.58f, 4));
            guns.add(new Gun(301,  R.string.REVOLVER_R8, 3, R.string.Reboot, "Gamma", "827.png", 0.46f, 4));
            guns.add(new Gun(302,  R.string.SAWED_OFF, 5, R.string.Limelight, "Gamma", "828.png", 0.46f, 4));
            guns.add(new Gun(303,  R.string.M4A4, 8, R.string.Desolate_Space, "Gamma", "829.png", 13.5f, 5));
            guns.add(new Gun(304,  R.string.P2000, 3, R.string.Imperial_Dragon, "Gamma", "830.png", 1.53f, 5));
            guns.add(new Gun(305,  R.string.SCAR_20, 9, R.string.Bloodsport, "Gamma", "831.png", 1.53f, 5));
            guns.add(new Gun(306,  R.string.GLOCK_18, 3, R.string.Wasteland_Rebel, "Gamma", "832.png", 6.7f, 6));
            guns.add(new Gun(307,  R.string.M4A1_S, 8, R.string.Mecha_Industries, "Gamma", "833.png", 13.47f, 6));

            // Step 21. Seventeen Gamma 2 rows follow, with ids 309 to 325 and images 871 to 887
            // (308 unused). Several numbers between 834 and 863 appear later on knife rows, so a
            // block's images are not one contiguous slice of the whole numbering.
            publishProgress(21, 100);

            guns.add(new Gun(309,  R.string.CZ75_AUTO, 3, R.string.Imprint, "Gamma 2", "871.png", 0.09f, 3));
            guns.add(new Gun(310,  R.string.FIVE_SEVEN, 3, R.string.Scumbria, "Gamma 2", "872.png", 0.1f, 3));
            guns.add(new Gun(311,  R.string.G3SG1, 9, R.string.Ventilator, "Gamma 2", "873.png", 0.1f, 3));
            guns.add(new Gun(312,  R.string.NEGEV, 6, R.string.Dazzle, "Gamma 2", "874.png", 0.09f, 3));
            guns.add(new Gun(313,  R.string.P90, 7, R.string.Grim, "Gamma 2", "875.png", 0.19f, 3));
            guns.add(new Gun(314,  R.string.UMP_45, 7, R.string.Briefing, "Gamma 2", "876.png", 0.1f, 3));
            guns.add(new Gun(315,  R.string.XM1014, 5, R.string.Slipstream, "Gamma 2", "877.png", 0.1f, 3));
            guns.add(new Gun(316,  R.string.DESERT_EAGLE, 3, R.string.Directive, "Gamma 2", "878.png", 0.1f, 4));
            guns.add(new Gun(317,  R.string.GLOCK_18, 3, R.string.Weasel, "Gamma 2", "879.png", 0.96f, 4));
            guns.add(new Gun(318,  R.string.MAG_7, 5, R.string.Petroglyph, "Gamma 2", "880.png", 0.25f, 4));
            guns.add(new Gun(319,  R.string.SCAR_20, 9, R.string.Powercore, "Gamma 2", "881.png", 0.25f, 4));
            guns.add(new Gun(320,  R.string.SG_553, 8, R.string.Triarch, "Gamma 2", "882.png", 0.25f, 4));
            guns.add(new Gun(321,  R.string.AUG, 8, R.string.Syd_Mead, "Gamma 2", "883.png", 1.88f, 5));
            guns.add(new Gun(322,  R.string.MP9, 7, R.string.Airlock, "Gamma 2", "884.png", 1.92f, 5));
            guns.add(new Gun(323,  R.string.TEC_9, 3, R.string.Fuel_Injector, "Gamma 2", "885.png", 3.57f, 5));
            guns.add(new Gun(324,  R.string.AK_47, 8, R.string.Neon_Revolution, "Gamma 2", "886.png", 33.7f, 6));
            guns.add(new Gun(325,  R.string.FAMAS, 8, R.string.Roll_Cage, "Gamma 2", "887.png", 4.95f, 6));

            // Step 22. Seventeen Glove rows follow, with ids 327 to 343 and images 888 to 904 (326
            // unused). The label here is Glove, while the glove block further down uses Gloves.
            // Code that compares labels must match the exact text to tell the two apart.
            publishProgress(22, 100);

            guns.add(new Gun(327,  R.string.CZ75_AUTO, 3, R.string.Polymer, "Glove", "888.png", 0.18f, 3));
            guns.add(new Gun(328,  R.string.GLOCK_18, 3, R.string.Ironwork, "Glove", "889.png", 0.19f, 3));
            guns.add(new Gun(329,  R.string.MP7, 7, R.string.Cirrus, "Glove", "890.png", 0.27f, 3));
            guns.add(new Gun(330,  R.string.GALIL_AR, 8, R.string.Black_Sand, "Glove", "891.png", 0.19f, 3));
            guns.add(new Gun(331,  R.string.MP9, 7, R.string.Sand_Scale, "Glove", "892.png", 0.19f, 3));
            guns.add(new Gun(332,  R.string.MAG_7, 5, R.string.Sonar, "Glove", "893.png", 0.19f, 3));
            guns.add(new Gun(333,  R.string.P2000, 3, R.string.Turf, "Glove", "894.png", 0.19f, 3));
            guns.add(new Gun(334,  R.string.DUAL_BERETTAS, 4, R.string.Royal_Consorts, "Glove", "895.png", 0.35f, 4));
            guns.add(new Gun(335,  R.string.G3SG1, 9, R.string.Stinger, "Glove", "896.png", 0.34f, 4));
            guns.add(new Gun(336,  R.string.M4A1_S, 8, R.string.Flashback, "Glove", "897.png", 3.56f, 4));
            guns.add(new Gun(337,  R.string.NOVA, 5, R.string.Gila, "Glove", "898.png", 0.35f, 4));
            guns.add(new Gun(338,  R.string.USP_S, 3, R.string.Cyrex, "Glove", "899.png", 3.88f, 4));
            guns.add(new Gun(339,  R.string.FAMAS, 8, R.string.Mecha_Industries, "Glove", "900.png", 2.91f, 5));
            guns.add(new Gun(340,  R.string.P90, 7, R.string.Shallow_Grave, "Glove", "901.png", 2.5f, 5));
            guns.add(new Gun(341,  R.string.SAWED_OFF, 5, R.string.Wasteland_Princess, "Glove", "902.png", 2.62f, 5));
            guns.add(new Gun(342,  R.string.SSG_08, 9, R.string.Dragonfire, "Glove", "903.png", 24.91f, 6));
            guns.add(new Gun(343,  R.string.M4A4, 8, R.string.Buzz_Kill, "Glove", "904.png", 20.63f, 6));

            // Step 23. Twenty-four Knife rows follow, all using the bayonet resource, 1 as the
            // third argument and 7 as the trailing int, with ids 345 to 368 (344 unused). Image
            // names are not in id order. The Doppler row uses 274.png ahead of the Marble_Fade and
            // Rust_Coat rows with 272 and 273, and the last five rows use 905, 838, 836, 835 and
            // 834.
            publishProgress(23, 100);

            guns.add(new Gun(345,  R.string.bayonet, 1, R.string.empty, "Knife", "256.png", 125.28f, 7));
            guns.add(new Gun(346,  R.string.bayonet, 1, R.string.Blue_Steel, "Knife", "257.png", 93.33f, 7));
            guns.add(new Gun(347,  R.string.bayonet, 1, R.string.Boreal_Forest, "Knife", "258.png", 61.36f, 7));
            guns.add(new Gun(348,  R.string.bayonet, 1, R.string.Case_Hardened, "Knife", "259.png", 110.95f, 7));
            guns.add(new Gun(349,  R.string.bayonet, 1, R.string.Crimson_Web, "Knife", "260.png", 92.51f, 7));
            guns.add(new Gun(350,  R.string.bayonet, 1, R.string.Fade, "Knife", "261.png", 209.85f, 7));
            guns.add(new Gun(351,  R.string.bayonet, 1, R.string.Forest_DDPAT, "Knife", "262.png", 63.29f, 7));
            guns.add(new Gun(352,  R.string.bayonet, 1, R.string.Night, "Knife", "263.png", 72.45f, 7));
            guns.add(new Gun(353,  R.string.bayonet, 1, R.string.Safari_Mesh, "Knife", "264.png", 59.17f, 7));
            guns.add(new Gun(354,  R.string.bayonet, 1, R.string.Scorched, "Knife", "265.png", 65.84f, 7));
            guns.add(new Gun(355,  R.string.bayonet, 1, R.string.Slaughter_Weapon, "Knife", "266.png", 135.5f, 7));
            guns.add(new Gun(356,  R.string.bayonet, 1, R.string.Stained, "Knife", "267.png", 83.42f, 7));
            guns.add(new Gun(357,  R.string.bayonet, 1, R.string.Urban_Masked, "Knife", "268.png", 64.4f, 7));
            guns.add(new Gun(358,  R.string.bayonet, 1, R.string.Ultraviolet, "Knife", "269.png", 70.7f, 7));
            guns.add(new Gun(359,  R.string.bayonet, 1, R.string.Tiger_Tooth, "Knife", "270.png", 244.92f, 7));
            guns.add(new Gun(360,  R.string.bayonet, 1, R.string.Damascus_Steel, "Knife", "271.png", 101.45f, 7));
            guns.add(new Gun(361,  R.string.bayonet, 1, R.string.Doppler, "Knife", "274.png", 196.56f, 7));
            guns.add(new Gun(362,  R.string.bayonet, 1, R.string.Marble_Fade, "Knife", "272.png", 267.62f, 7));
            guns.add(new Gun(363,  R.string.bayonet, 1, R.string.Rust_Coat, "Knife", "273.png", 83.53f, 7));
            guns.add(new Gun(364,  R.string.bayonet, 1, R.string.Gamma_Doppler, "Knife", "905.png", 329.20f, 7));
            guns.add(new Gun(365,  R.string.bayonet, 1, R.string.Freehand, "Knife", "838.png", 115.00f, 7));
            guns.add(new Gun(366,  R.string.bayonet, 1, R.string.Black_Laminate, "Knife", "836.png", 126.52f, 7));
            guns.add(new Gun(367,  R.string.bayonet, 1, R.string.Autotronic, "Knife", "835.png", 224.84f, 7));
            guns.add(new Gun(368,  R.string.bayonet, 1, R.string.Bright_Water, "Knife", "834.png", 74.75f, 7));

            // Step 24. Sixteen Dust 2 rows follow, with ids 369 to 384 continuing directly from
            // 368, and images 906 to 921. Their trailing ints start at 1 and 2, lower than any
            // trailing value in the rows above, so the range of that value depends on the block.
            publishProgress(24, 100);

            guns.add(new Gun(369,  R.string.G3SG1, 9, R.string.Sandstorm, "Dust 2", "906.png", 0.03f, 1));
            guns.add(new Gun(370,  R.string.P250, 3, R.string.Sand_Dune, "Dust 2", "907.png", 0.04f, 1));
            guns.add(new Gun(371,  R.string.SCAR_20, 9, R.string.Sand_Mesh, "Dust 2", "908.png", 0.03f, 1));
            guns.add(new Gun(372,  R.string.P90, 7, R.string.Sand_Spray, "Dust 2", "909.png", 0.03f, 1));
            guns.add(new Gun(373,  R.string.MP9, 7, R.string.Sand_Dashed, "Dust 2", "910.png", 0.03f, 1));
            guns.add(new Gun(374,  R.string.NOVA, 5, R.string.Predator, "Dust 2", "911.png", 0.03f, 1));
            guns.add(new Gun(375,  R.string.SAWED_OFF, 5, R.string.Snake_Camo, "Dust 2", "912.png", 0.05f, 2));
            guns.add(new Gun(376,  R.string.AK_47, 8, R.string.Safari_Mesh, "Dust 2", "913.png", 0.13f, 2));
            guns.add(new Gun(377,  R.string.FIVE_SEVEN, 3, R.string.Orange_Peel, "Dust 2", "914.png", 0.05f, 2));
            guns.add(new Gun(378,  R.string.MAC_10, 7, R.string.Palm, "Dust 2", "915.png", 0.05f, 2));
            guns.add(new Gun(379,  R.string.TEC_9, 3, R.string.VariCamo, "Dust 2", "916.png", 0.05f, 2));
            guns.add(new Gun(380,  R.string.Bizon, 7, R.string.Brass, "Dust 2", "917.png", 0.1f, 3));
            guns.add(new Gun(381,  R.string.M4A1_S, 8, R.string.VariCamo, "Dust 2", "918.png", 0.2f, 3));
            guns.add(new Gun(382,  R.string.SG_553, 8, R.string.Damascus_Steel, "Dust 2", "919.png", 0.1f, 3));
            guns.add(new Gun(383,  R.string.P2000, 3, R.string.Amber_Fade, "Dust 2", "920.png", 0.26f, 4));
            guns.add(new Gun(384,  R.string.REVOLVER_R8, 3, R.string.Amber_Fade, "Dust 2", "921.png", 0.48f, 4));

            // Step 25. Fifteen Cobblestone rows follow, with ids 385 to 399 and images 574 to 588.
            // The AWP row passes the int 520, which widens to 520.0f. Any int up to 2^24 converts
            // to float exactly, so this and every other whole-number literal here loses nothing in
            // the conversion.
            publishProgress(25, 100);

            guns.add(new Gun(385,  R.string.P90, 7, R.string.Storm, "Cobblestone", "574.png", 0.08f, 1));
            guns.add(new Gun(386,  R.string.SCAR_20, 9, R.string.Storm, "Cobblestone", "575.png", 0.09f, 1));
            guns.add(new Gun(387,  R.string.DUAL_BERETTAS, 4, R.string.Briar, "Cobblestone", "576.png", 0.1f, 1));
            guns.add(new Gun(388,  R.string.MAC_10, 7, R.string.Indigo, "Cobblestone", "577.png", 0.08f, 1));
            guns.add(new Gun(389,  R.string.UMP_45, 7, R.string.Indigo, "Cobblestone", "578.png", 0.08f, 1));
            guns.add(new Gun(390,  R.string.MAG_7, 5, R.string.Silver_Skin, "Cobblestone", "579.png", 0.48f, 2));
            guns.add(new Gun(391,  R.string.NOVA, 5, R.string.Green_Apple, "Cobblestone", "580.png", 0.41f, 2));
            guns.add(new Gun(392,  R.string.SAWED_OFF, 5, R.string.Rust_Coat, "Cobblestone", "581.png", 0.39f, 2));
            guns.add(new Gun(393,  R.string.USP_S, 3, R.string.Royal_Blue, "Cobblestone", "582.png", 0.59f, 2));
            guns.add(new Gun(394,  R.string.P2000, 3, R.string.Chainmail, "Cobblestone", "583.png", 4.1f, 3));
            guns.add(new Gun(395,  R.string.MP9, 7, R.string.Dark_Age, "Cobblestone", "584.png", 4.14f, 3));
            guns.add(new Gun(396,  R.string.CZ75_AUTO, 3, R.string.Chalice, "Cobblestone", "585.png", 30.5f, 4));
            guns.add(new Gun(397,  R.string.DESERT_EAGLE, 3, R.string.Hand_Cannon, "Cobblestone", "586.png", 31.57f, 4));
            guns.add(new Gun(398,  R.string.M4A1_S, 8, R.string.Knight, "Cobblestone", "587.png", 283.99f, 5));
            guns.add(new Gun(399,  R.string.AWP, 9, R.string.Dragon_Lore, "Cobblestone", "588.png", 520, 6));

            // Step 26. Sixteen Rising Sun rows follow, with ids 400 to 415 and images 530 to 545.
            // DESERT_EAGLE appears three times and P250 twice, each time with a different second
            // resource. Sunset_Storm and Sunset_Storm_2 are two separate resources, so the two
            // rows that use them stay distinct.
            publishProgress(26, 100);

            guns.add(new Gun(400,  R.string.Bizon, 7, R.string.Bamboo_Print, "Rising Sun", "530.png", 0.08f, 1));
            guns.add(new Gun(401,  R.string.SAWED_OFF, 5, R.string.Bamboo_Shadow, "Rising Sun", "531.png", 0.07f, 1));
            guns.add(new Gun(402,  R.string.TEC_9, 3, R.string.Bamboo_Forest, "Rising Sun", "532.png", 0.1f, 1));
            guns.add(new Gun(403,  R.string.G3SG1, 9, R.string.Orange_Kimono, "Rising Sun", "533.png", 0.07f, 1));
            guns.add(new Gun(404,  R.string.P250, 3, R.string.Mint_Kimono, "Rising Sun", "534.png", 0.07f, 1));
            guns.add(new Gun(405,  R.string.P250, 3, R.string.Crimson_Kimono, "Rising Sun", "535.png", 0.25f, 2));
            guns.add(new Gun(406,  R.string.DESERT_EAGLE, 3, R.string.Midnight_Storm, "Rising Sun", "536.png", 0.38f, 2));
            guns.add(new Gun(407,  R.string.GALIL_AR, 8, R.string.Aqua_Terrace, "Rising Sun", "537.png", 2.42f, 3));
            guns.add(new Gun(408,  R.string.MAG_7, 5, R.string.Counter_Terrace, "Rising Sun", "538.png", 2.39f, 3));
            guns.add(new Gun(409,  R.string.TEC_9, 3, R.string.Terrace, "Rising Sun", "539.png", 2.36f, 3));
            guns.add(new Gun(410,  R.string.FIVE_SEVEN, 3, R.string.Neon_Kimono, "Rising Sun", "540.png", 7.73f, 4));
            guns.add(new Gun(411,  R.string.DESERT_EAGLE, 3, R.string.Sunset_Storm, "Rising Sun", "541.png", 7.5f, 4));
            guns.add(new Gun(412,  R.string.DESERT_EAGLE, 3, R.string.Sunset_Storm_2, "Rising Sun", "542.png", 9.71f, 4));
            guns.add(new Gun(413,  R.string.M4A4, 8, R.string.Daybreak, "Rising Sun", "543.png", 8.87f, 4));
            guns.add(new Gun(414,  R.string.AK_47, 8, R.string.Hydroponic, "Rising Sun", "544.png", 19.55f, 5));
            guns.add(new Gun(415,  R.string.AUG, 8, R.string.Akihabara_Accept, "Rising Sun", "545.png", 30.88f, 6));

            // Step 27. Sixteen Chop Shop rows follow, with ids 416 to 431 and images 514 to 529.
            // The first two rows share the Army_Sheen resource with different first resources, and
            // the same second resource reappears later in the Bank block.
            publishProgress(27, 100);

            guns.add(new Gun(416,  R.string.SCAR_20, 9, R.string.Army_Sheen, "Chop Shop", "514.png", 0.08f, 1));
            guns.add(new Gun(417,  R.string.CZ75_AUTO, 3, R.string.Army_Sheen, "Chop Shop", "515.png", 0.08f, 1));
            guns.add(new Gun(418,  R.string.M249, 6, R.string.Impact_Drill, "Chop Shop", "516.png", 0.07f, 1));
            guns.add(new Gun(419,  R.string.MAG_7, 5, R.string.Seabird, "Chop Shop", "517.png", 0.07f, 1));
            guns.add(new Gun(420,  R.string.DESERT_EAGLE, 3, R.string.Night, "Chop Shop", "518.png", 0.32f, 2));
            guns.add(new Gun(421,  R.string.GALIL_AR, 8, R.string.Urban_Rubble, "Chop Shop", "519.png", 0.32f, 2));
            guns.add(new Gun(422,  R.string.USP_S, 3, R.string.Para_Green, "Chop Shop", "520.png", 0.32f, 2));
            guns.add(new Gun(423,  R.string.MAC_10, 7, R.string.Fade, "Chop Shop", "521.png", 2.95f, 3));
            guns.add(new Gun(424,  R.string.P250, 3, R.string.Whiteout, "Chop Shop", "522.png", 1.24f, 3));
            guns.add(new Gun(425,  R.string.MP7, 7, R.string.Full_Stop, "Chop Shop", "523.png", 0.96f, 3));
            guns.add(new Gun(426,  R.string.FIVE_SEVEN, 3, R.string.Nitro, "Chop Shop", "524.png", 0.98f, 3));
            guns.add(new Gun(427,  R.string.CZ75_AUTO, 3, R.string.Emerald, "Chop Shop", "525.png", 1.7f, 3));
            guns.add(new Gun(428,  R.string.SG_553, 8, R.string.Bulldozer, "Chop Shop", "526.png", 8.21f, 4));
            guns.add(new Gun(429,  R.string.DUAL_BERETTAS, 4, R.string.Duelist, "Chop Shop", "527.png", 7.39f, 4));
            guns.add(new Gun(430,  R.string.GLOCK_18, 3, R.string.Twilight_Galaxy, "Chop Shop", "528.png", 10.92f, 5));
            guns.add(new Gun(431,  R.string.M4A1_S, 8, R.string.Hot_Rod, "Chop Shop", "529.png", 79.85f, 5));

            // Step 28. Fourteen Gods and Monsters rows follow, with ids 432 to 445 and images 500
            // to 513. The last row passes the int 400, which is stored as 400.0f. The AWP resource
            // appears twice in this block.
            publishProgress(28, 100);

            guns.add(new Gun(432,  R.string.MP7, 7, R.string.Asterion, "Gods and Monsters", "500.png", 0.19f, 1));
            guns.add(new Gun(433,  R.string.AUG, 8, R.string.Daedalus, "Gods and Monsters", "501.png", 0.19f, 1));
            guns.add(new Gun(434,  R.string.DUAL_BERETTAS, 4, R.string.Moon_in_Libra, "Gods and Monsters", "502.png", 0.2f, 1));
            guns.add(new Gun(435,  R.string.NOVA, 5, R.string.Moon_in_Libra, "Gods and Monsters", "503.png", 0.2f, 1));
            guns.add(new Gun(436,  R.string.TEC_9, 3, R.string.Hades, "Gods and Monsters", "504.png", 0.66f, 2));
            guns.add(new Gun(437,  R.string.P2000, 3, R.string.Pathfinder, "Gods and Monsters", "505.png", 0.72f, 2));
            guns.add(new Gun(438,  R.string.AWP, 9, R.string.Sun_in_Leo, "Gods and Monsters", "506.png", 1.98f, 2));
            guns.add(new Gun(439,  R.string.M249, 6, R.string.Shipping_Forecast, "Gods and Monsters", "507.png", 0.65f, 2));
            guns.add(new Gun(440,  R.string.UMP_45, 7, R.string.Minotaurs_Labyrinth, "Gods and Monsters", "508.png", 6.81f, 3));
            guns.add(new Gun(441,  R.string.MP9, 7, R.string.Pandoras_Box, "Gods and Monsters", "509.png", 6.94f, 3));
            guns.add(new Gun(442,  R.string.G3SG1, 9, R.string.Chronos, "Gods and Monsters", "510.png", 17.45f, 4));
            guns.add(new Gun(443,  R.string.M4A1_S, 8, R.string.Icarus_Fell, "Gods and Monsters", "511.png", 58.85f, 4));
            guns.add(new Gun(444,  R.string.M4A4, 8, R.string.Poseidon, "Gods and Monsters", "512.png", 115.76f, 5));
            guns.add(new Gun(445,  R.string.AWP, 9, R.string.Medusa, "Gods and Monsters", "513.png", 400, 6));

            // Step 29. Twenty-four Gloves rows follow, each with 2 as the third argument and 7 as
            // the trailing int. The ids are written as 446, 447, then 469, then 448 to 468, so the
            // written order differs from id order. The images 923 to 946 follow the written order.
            // Because 469 is used here, the next block's ids run 470 to 494.
            publishProgress(29, 100);

            guns.add(new Gun(446, R.string._Bloodhound_Gloves, 2, R.string.Charred, "Gloves", "923.png", 210.00f, 7));
            guns.add(new Gun(447, R.string._Bloodhound_Gloves, 2, R.string.Snakebite, "Gloves", "924.png", 244.56f, 7));
            guns.add(new Gun(469, R.string._Bloodhound_Gloves, 2, R.string.Bronzed, "Gloves", "925.png", 227.44f, 7));
            guns.add(new Gun(448, R.string._Bloodhound_Gloves, 2, R.string.Guerrilla, "Gloves", "926.png", 215.36f, 7));
            guns.add(new Gun(449, R.string.Sport_Gloves, 2, R.string.Superconductor, "Gloves", "927.png", 183.79f, 7));
            guns.add(new Gun(450, R.string.Sport_Gloves, 2, R.string.Arid, "Gloves", "928.png", 110.25f, 7));
            guns.add(new Gun(451, R.string.Sport_Gloves, 2, R.string.Pandoras_Box, "Gloves", "929.png", 251.00f, 7));
            guns.add(new Gun(452, R.string.Sport_Gloves, 2, R.string.Hedge_Maze, "Gloves", "930.png", 185.00f, 7));
            guns.add(new Gun(453, R.string.Driver_Gloves, 2, R.string.Lunar_Weave, "Gloves", "931.png", 145.79f, 7));
            guns.add(new Gun(454, R.string.Driver_Gloves, 2, R.string.Convoy, "Gloves", "932.png", 123.62f, 7));
            guns.add(new Gun(455, R.string.Driver_Gloves, 2, R.string.Crimson_Weave, "Gloves", "933.png", 246.37f, 7));
            guns.add(new Gun(456, R.string.Driver_Gloves, 2, R.string.Diamondback, "Gloves", "934.png", 118.25f, 7));
            guns.add(new Gun(457, R.string.Hand_Wraps, 2, R.string.Leather, "Gloves", "935.png", 155.78f, 7));
            guns.add(new Gun(458, R.string.Hand_Wraps, 2, R.string.Spruce_DDPAT, "Gloves", "936.png", 132.05f, 7));
            guns.add(new Gun(459, R.string.Hand_Wraps, 2, R.string.Slaughter, "Gloves", "937.png", 192.45f, 7));
            guns.add(new Gun(460, R.string.Hand_Wraps, 2, R.string.Badlands, "Gloves", "938.png", 143.25f, 7));
            guns.add(new Gun(461, R.string.Moto_Gloves, 2, R.string.Eclipse, "Gloves", "939.png", 128.46f, 7));
            guns.add(new Gun(462, R.string.Moto_Gloves, 2, R.string.Spearmint, "Gloves", "940.png", 153.75f, 7));
            guns.add(new Gun(463, R.string.Moto_Gloves, 2, R.string.Boom, "Gloves", "941.png", 122.79f, 7));
            guns.add(new Gun(464, R.string.Moto_Gloves, 2, R.string.Cool_Mint, "Gloves", "942.png", 169.48f, 7));
            guns.add(new Gun(465, R.string.Specialist_Gloves, 2, R.string.Forest_DDPAT, "Gloves", "943.png", 113.58f, 7));
            guns.add(new Gun(466, R.string.Specialist_Gloves, 2, R.string.Crimson_Kimono, "Gloves", "944.png", 257.98f, 7));
            guns.add(new Gun(467, R.string.Specialist_Gloves, 2, R.string.Emerald_Web, "Gloves", "945.png", 247.22f, 7));
            guns.add(new Gun(468, R.string.Specialist_Gloves, 2, R.string.Foundation, "Gloves", "946.png", 163.83f, 7));

            // Step 30. Twenty-five Flip_Knife rows follow. The first row has id 494 and the rest
            // run 470 to 493, so the largest id in the block is written first. Images run 275 to
            // 293, with 293 on the Doppler row ahead of 291 and 292, then 845 down to 840.
            publishProgress(30, 100);

            guns.add(new Gun(494, R.string.Flip_Knife, 1, R.string.empty, "Knife", "275.png", 70.88f, 7));
            guns.add(new Gun(470, R.string.Flip_Knife, 1, R.string.Blue_Steel, "Knife", "276.png", 72.76f, 7));
            guns.add(new Gun(471, R.string.Flip_Knife, 1, R.string.Boreal_Forest, "Knife", "277.png", 53.6f, 7));
            guns.add(new Gun(472, R.string.Flip_Knife, 1, R.string.Case_Hardened, "Knife", "278.png", 80.53f, 7));
            guns.add(new Gun(473, R.string.Flip_Knife, 1, R.string.Crimson_Web, "Knife", "279.png", 81.72f, 7));
            guns.add(new Gun(474, R.string.Flip_Knife, 1, R.string.Fade, "Knife", "280.png", 167.99f, 7));
            guns.add(new Gun(475, R.string.Flip_Knife, 1, R.string.Forest_DDPAT, "Knife", "281.png", 57.99f, 7));
            guns.add(new Gun(476, R.string.Flip_Knife, 1, R.string.Night, "Knife", "282.png", 60.49f, 7));
            guns.add(new Gun(477, R.string.Flip_Knife, 1, R.string.Safari_Mesh, "Knife", "283.png", 54.33f, 7));
            guns.add(new Gun(478, R.string.Flip_Knife, 1, R.string.Scorched, "Knife", "284.png", 54.33f, 7));
            guns.add(new Gun(479, R.string.Flip_Knife, 1, R.string.Slaughter_Weapon, "Knife", "285.png", 134.98f, 7));
            guns.add(new Gun(480, R.string.Flip_Knife, 1, R.string.Stained, "Knife", "286.png", 54.98f, 7));
            guns.add(new Gun(481, R.string.Flip_Knife, 1, R.string.Urban_Masked, "Knife", "287.png", 58.21f, 7));
            guns.add(new Gun(482, R.string.Flip_Knife, 1, R.string.Ultraviolet, "Knife", "288.png", 64.21f, 7));
            guns.add(new Gun(483, R.string.Flip_Knife, 1, R.string.Tiger_Tooth, "Knife", "289.png", 164.21f, 7));
            guns.add(new Gun(484, R.string.Flip_Knife, 1, R.string.Damascus_Steel, "Knife", "290.png", 68.71f, 7));
            guns.add(new Gun(485, R.string.Flip_Knife, 1, R.string.Doppler, "Knife", "293.png", 143.21f, 7));
            guns.add(new Gun(486, R.string.Flip_Knife, 1, R.string.Marble_Fade, "Knife", "291.png", 195.89f, 7));
            guns.add(new Gun(487, R.string.Flip_Knife, 1, R.string.Rust_Coat, "Knife", "292.png", 66.89f, 7));
            guns.add(new Gun(488, R.string.Flip_Knife, 1, R.string.Gamma_Doppler, "Knife", "845.png", 196.39f, 7));
            guns.add(new Gun(489, R.string.Flip_Knife, 1, R.string.Freehand, "Knife", "844.png", 106.39f, 7));
            guns.add(new Gun(490, R.string.Flip_Knife, 1, R.string.Lore, "Knife", "843.png", 155.25f, 7));
            guns.add(new Gun(491, R.string.Flip_Knife, 1, R.string.Black_Laminate, "Knife", "842.png", 80.25f, 7));
            guns.add(new Gun(492, R.string.Flip_Knife, 1, R.string.Autotronic, "Knife", "841.png", 127.25f, 7));
            guns.add(new Gun(493, R.string.Flip_Knife, 1, R.string.Bright_Water, "Knife", "840.png", 83.25f, 7));

            // Step 31. Twenty-five Karambit rows follow, with ids 495 to 519 in written order,
            // continuing from the 494 above. Images run 313 to 331, with 331 on the Doppler row
            // ahead of 329 and 330, then 857 down to 852.
            publishProgress(31, 100);

            guns.add(new Gun(495, R.string.Karambit, 1, R.string.empty, "Knife", "313.png", 288.29f, 7));
            guns.add(new Gun(496, R.string.Karambit, 1, R.string.Blue_Steel, "Knife", "314.png", 200.29f, 7));
            guns.add(new Gun(497, R.string.Karambit, 1, R.string.Boreal_Forest, "Knife", "315.png", 123.29f, 7));
            guns.add(new Gun(498, R.string.Karambit, 1, R.string.Case_Hardened, "Knife", "316.png", 209.29f, 7));
            guns.add(new Gun(499, R.string.Karambit, 1, R.string.Crimson_Web, "Knife", "317.png", 205f, 7));
            guns.add(new Gun(500, R.string.Karambit, 1, R.string.Fade, "Knife", "318.png", 415f, 7));
            guns.add(new Gun(501, R.string.Karambit, 1, R.string.Forest_DDPAT, "Knife", "319.png", 125.41f, 7));
            guns.add(new Gun(502, R.string.Karambit, 1, R.string.Night, "Knife", "320.png", 155.41f, 7));
            guns.add(new Gun(503, R.string.Karambit, 1, R.string.Safari_Mesh, "Knife", "321.png", 117.61f, 7));
            guns.add(new Gun(504, R.string.Karambit, 1, R.string.Scorched, "Knife", "322.png", 119.61f, 7));
            guns.add(new Gun(505, R.string.Karambit, 1, R.string.Slaughter_Weapon, "Knife", "323.png", 312.36f, 7));
            guns.add(new Gun(506, R.string.Karambit, 1, R.string.Stained, "Knife", "324.png", 167.02f, 7));
            guns.add(new Gun(507, R.string.Karambit, 1, R.string.Urban_Masked, "Knife", "325.png", 122.02f, 7));
            guns.add(new Gun(508, R.string.Karambit, 1, R.string.Ultraviolet, "Knife", "326.png", 163.67f, 7));
            guns.add(new Gun(509, R.string.Karambit, 1, R.string.Tiger_Tooth, "Knife", "327.png", 455.29f, 7));
            guns.add(new Gun(510, R.string.Karambit, 1, R.string.Damascus_Steel, "Knife", "328.png", 220.04f, 7));
            guns.add(new Gun(511, R.string.Karambit, 1, R.string.Doppler, "Knife", "331.png", 349.33f, 7));
            guns.add(new Gun(512, R.string.Karambit, 1, R.string.Marble_Fade, "Knife", "329.png", 430.74f, 7));
            guns.add(new Gun(513, R.string.Karambit, 1, R.string.Rust_Coat, "Knife", "330.png", 164.50f, 7));
            guns.add(new Gun(514, R.string.Karambit, 1, R.string.Gamma_Doppler, "Knife", "857.png", 498.72f, 7));
            guns.add(new Gun(515, R.string.Karambit, 1, R.string.Freehand, "Knife", "856.png", 238.05f, 7));
            guns.add(new Gun(516, R.string.Karambit, 1, R.string.Lore, "Knife", "855.png", 317.05f, 7));
            guns.add(new Gun(517, R.string.Karambit, 1, R.string.Black_Laminate, "Knife", "854.png", 285.05f, 7));
            guns.add(new Gun(518, R.string.Karambit, 1, R.string.Autotronic, "Knife", "853.png", 345.55f, 7));
            guns.add(new Gun(519, R.string.Karambit, 1, R.string.Bright_Water, "Knife", "852.png", 158.55f, 7));

            // Step 32. Twenty-five Gut_Knife rows follow, with ids 520 to 544. The row order
            // differs from the other knife blocks. After the first row come six rows with images
            // 851 down to 846, then images 295 to 312 in order, and the Doppler row comes last
            // rather than before Marble_Fade.
            publishProgress(32, 100);

            guns.add(new Gun(520, R.string.Gut_Knife, 1, R.string.empty, "Knife", "294.png", 60.55f, 7));
            guns.add(new Gun(521, R.string.Gut_Knife, 1, R.string.Gamma_Doppler, "Knife", "851.png", 120.55f, 7));
            guns.add(new Gun(522, R.string.Gut_Knife, 1, R.string.Freehand, "Knife", "850.png", 57.77f, 7));
            guns.add(new Gun(523, R.string.Gut_Knife, 1, R.string.Lore, "Knife", "849.png", 88.77f, 7));
            guns.add(new Gun(524, R.string.Gut_Knife, 1, R.string.Black_Laminate, "Knife", "848.png", 73.52f, 7));
            guns.add(new Gun(525, R.string.Gut_Knife, 1, R.string.Autotronic, "Knife", "847.png", 100.52f, 7));
            guns.add(new Gun(526, R.string.Gut_Knife, 1, R.string.Bright_Water, "Knife", "846.png", 61.59f, 7));
            guns.add(new Gun(527, R.string.Gut_Knife, 1, R.string.Blue_Steel, "Knife", "295.png", 56.59f, 7));
            guns.add(new Gun(528, R.string.Gut_Knife, 1, R.string.Boreal_Forest, "Knife", "296.png", 46.39f, 7));
            guns.add(new Gun(529, R.string.Gut_Knife, 1, R.string.Case_Hardened, "Knife", "297.png", 60f, 7));
            guns.add(new Gun(530, R.string.Gut_Knife, 1, R.string.Crimson_Web, "Knife", "298.png", 58.59f, 7));
            guns.add(new Gun(531, R.string.Gut_Knife, 1, R.string.Fade, "Knife", "299.png", 98.59f, 7));
            guns.add(new Gun(532, R.string.Gut_Knife, 1, R.string.Forest_DDPAT, "Knife", "300.png", 46.55f, 7));
            guns.add(new Gun(533, R.string.Gut_Knife, 1, R.string.Night, "Knife", "301.png", 47.20f, 7));
            guns.add(new Gun(534, R.string.Gut_Knife, 1, R.string.Safari_Mesh, "Knife", "302.png", 45.20f, 7));
            guns.add(new Gun(535, R.string.Gut_Knife, 1, R.string.Scorched, "Knife", "303.png", 45.85f, 7));
            guns.add(new Gun(536, R.string.Gut_Knife, 1, R.string.Slaughter_Weapon, "Knife", "304.png", 67.85f, 7));
            guns.add(new Gun(537, R.string.Gut_Knife, 1, R.string.Stained, "Knife", "305.png", 51.85f, 7));
            guns.add(new Gun(538, R.string.Gut_Knife, 1, R.string.Urban_Masked, "Knife", "306.png", 47.15f, 7));
            guns.add(new Gun(539, R.string.Gut_Knife, 1, R.string.Ultraviolet, "Knife", "307.png", 50f, 7));
            guns.add(new Gun(540, R.string.Gut_Knife, 1, R.string.Tiger_Tooth, "Knife", "308.png", 87.70f, 7));
            guns.add(new Gun(541, R.string.Gut_Knife, 1, R.string.Damascus_Steel, "Knife", "309.png", 58.70f, 7));
            guns.add(new Gun(542, R.string.Gut_Knife, 1, R.string.Marble_Fade, "Knife", "310.png", 96.70f, 7));
            guns.add(new Gun(543, R.string.Gut_Knife, 1, R.string.Rust_Coat, "Knife", "311.png", 52.70f, 7));
            guns.add(new Gun(544, R.string.Gut_Knife, 1, R.string.Doppler, "Knife", "312.png", 80.93f, 7));

            // Step 33. Twenty-five M9_Bayonet rows follow, with ids 545 to 569. Images run 332 to
            // 350, with 350 on the Doppler row ahead of 348 and 349, then 863 down to 858. Several
            // floats are whole numbers written with an f suffix, such as 140f, which is the same
            // value as 140.0f.
            publishProgress(33, 100);

            guns.add(new Gun(545, R.string.M9_Bayonet, 1, R.string.empty, "Knife", "332.png", 159.99f, 7));
            guns.add(new Gun(546, R.string.M9_Bayonet, 1, R.string.Blue_Steel, "Knife", "333.png", 141.54f, 7));
            guns.add(new Gun(547, R.string.M9_Bayonet, 1, R.string.Boreal_Forest, "Knife", "334.png", 90.23f, 7));
            guns.add(new Gun(548, R.string.M9_Bayonet, 1, R.string.Case_Hardened, "Knife", "335.png", 140f, 7));
            guns.add(new Gun(549, R.string.M9_Bayonet, 1, R.string.Crimson_Web, "Knife", "336.png", 129.97f, 7));
            guns.add(new Gun(550, R.string.M9_Bayonet, 1, R.string.Fade, "Knife", "337.png", 289.02f, 7));
            guns.add(new Gun(551, R.string.M9_Bayonet, 1, R.string.Forest_DDPAT, "Knife", "338.png", 87f, 7));
            guns.add(new Gun(552, R.string.M9_Bayonet, 1, R.string.Night, "Knife", "339.png", 96.41f, 7));
            guns.add(new Gun(553, R.string.M9_Bayonet, 1, R.string.Safari_Mesh, "Knife", "340.png", 81.93f, 7));
            guns.add(new Gun(554, R.string.M9_Bayonet, 1, R.string.Scorched, "Knife", "341.png", 82f, 7));
            guns.add(new Gun(555, R.string.M9_Bayonet, 1, R.string.Slaughter_Weapon, "Knife", "342.png", 230.02f, 7));
            guns.add(new Gun(556, R.string.M9_Bayonet, 1, R.string.Stained, "Knife", "343.png", 103.44f, 7));
            guns.add(new Gun(557, R.string.M9_Bayonet, 1, R.string.Urban_Masked, "Knife", "344.png", 83.34f, 7));
            guns.add(new Gun(558, R.string.M9_Bayonet, 1, R.string.Ultraviolet, "Knife", "345.png", 102.66f, 7));
            guns.add(new Gun(559, R.string.M9_Bayonet, 1, R.string.Tiger_Tooth, "Knife", "346.png", 345.29f, 7));
            guns.add(new Gun(560, R.string.M9_Bayonet, 1, R.string.Damascus_Steel, "Knife", "347.png", 149.04f, 7));
            guns.add(new Gun(561, R.string.M9_Bayonet, 1, R.string.Doppler, "Knife", "350.png", 270.85f, 7));
            guns.add(new Gun(562, R.string.M9_Bayonet, 1, R.string.Marble_Fade, "Knife", "348.png", 454.84f, 7));
            guns.add(new Gun(563, R.string.M9_Bayonet, 1, R.string.Rust_Coat, "Knife", "349.png", 107f, 7));
            guns.add(new Gun(564, R.string.M9_Bayonet, 1, R.string.Gamma_Doppler, "Knife", "863.png", 400f, 7));
            guns.add(new Gun(565, R.string.M9_Bayonet, 1, R.string.Freehand, "Knife", "862.png", 136.05f, 7));
            guns.add(new Gun(566, R.string.M9_Bayonet, 1, R.string.Lore, "Knife", "861.png", 259.05f, 7));
            guns.add(new Gun(567, R.string.M9_Bayonet, 1, R.string.Black_Laminate, "Knife", "860.png", 185.05f, 7));
            guns.add(new Gun(568, R.string.M9_Bayonet, 1, R.string.Autotronic, "Knife", "859.png", 292.55f, 7));
            guns.add(new Gun(569, R.string.M9_Bayonet, 1, R.string.Bright_Water, "Knife", "858.png", 120.55f, 7));

            // Step 34. Nineteen Huntsman_Knife rows follow. The first thirteen use the
            // eight-argument constructor with ids 570 to 582 and images 364 to 376. The last six
            // use a shorter form with ids 904 to 909 and images 988 to 993.
            publishProgress(34, 100);

            guns.add(new Gun(570, R.string.Huntsman_Knife, 1, R.string.empty, "Knife", "364.png", 104f, 7));
            guns.add(new Gun(571, R.string.Huntsman_Knife, 1, R.string.Blue_Steel, "Knife", "365.png", 78.77f, 7));
            guns.add(new Gun(572, R.string.Huntsman_Knife, 1, R.string.Boreal_Forest, "Knife", "366.png", 59.91f, 7));
            guns.add(new Gun(573, R.string.Huntsman_Knife, 1, R.string.Case_Hardened, "Knife", "367.png", 95.45f, 7));
            guns.add(new Gun(574, R.string.Huntsman_Knife, 1, R.string.Crimson_Web, "Knife", "368.png", 84.71f, 7));
            guns.add(new Gun(575, R.string.Huntsman_Knife, 1, R.string.Fade, "Knife", "369.png", 172.12f, 7));
            guns.add(new Gun(576, R.string.Huntsman_Knife, 1, R.string.Forest_DDPAT, "Knife", "370.png", 57f, 7));
            guns.add(new Gun(577, R.string.Huntsman_Knife, 1, R.string.Night, "Knife", "371.png", 71.61f, 7));
            guns.add(new Gun(578, R.string.Huntsman_Knife, 1, R.string.Safari_Mesh, "Knife", "372.png", 56.93f, 7));
            guns.add(new Gun(579, R.string.Huntsman_Knife, 1, R.string.Scorched, "Knife", "373.png", 56.76f, 7));
            guns.add(new Gun(580, R.string.Huntsman_Knife, 1, R.string.Slaughter_Weapon, "Knife", "374.png", 134.02f, 7));
            guns.add(new Gun(581, R.string.Huntsman_Knife, 1, R.string.Stained, "Knife", "375.png", 63.44f, 7));
            guns.add(new Gun(582, R.string.Huntsman_Knife, 1, R.string.Urban_Masked, "Knife", "376.png", 58.34f, 7));
            // From this row the call drops the int between the two string resources and passes
            // seven arguments; the remaining arguments keep their order. Which constructor runs is
            // decided by the argument count. What the shorter form stores in place of that int is
            // up to Gun, not this class.
            guns.add(new Gun(904, R.string.Huntsman_Knife, R.string.Ultraviolet, "Knife", "988.png", 99f, 7));
            guns.add(new Gun(905, R.string.Huntsman_Knife, R.string.Tiger_Tooth, "Knife", "989.png", 385f, 7));
            guns.add(new Gun(906, R.string.Huntsman_Knife, R.string.Damascus_Steel, "Knife", "990.png", 111f, 7));
            guns.add(new Gun(907, R.string.Huntsman_Knife, R.string.Doppler, "Knife", "991.png", 359f, 7));
            guns.add(new Gun(908, R.string.Huntsman_Knife, R.string.Marble_Fade, "Knife", "992.png", 418f, 7));
            guns.add(new Gun(909, R.string.Huntsman_Knife, R.string.Rust_Coat, "Knife", "993.png", 130f, 7));

            // Step 35. Nineteen Butterfly_Knife rows follow: ids 583 to 595 in the eight-argument
            // form, then 898 to 903 in the seven-argument form with images 982 to 987. The six-id
            // tail ranges step down by six from one knife block to the next: 904 to 909 above, 898
            // to 903 here.
            publishProgress(35, 100);

            guns.add(new Gun(583, R.string.Butterfly_Knife, 1, R.string.empty, "Knife", "351.png", 134f, 7));
            guns.add(new Gun(584, R.string.Butterfly_Knife, 1, R.string.Blue_Steel, "Knife", "352.png", 112.77f, 7));
            guns.add(new Gun(585, R.string.Butterfly_Knife, 1, R.string.Boreal_Forest, "Knife", "353.png", 74.49f, 7));
            guns.add(new Gun(586, R.string.Butterfly_Knife, 1, R.string.Case_Hardened, "Knife", "354.png", 120.79f, 7));
            guns.add(new Gun(587, R.string.Butterfly_Knife, 1, R.string.Crimson_Web, "Knife", "355.png", 111.63f, 7));
            guns.add(new Gun(588, R.string.Butterfly_Knife, 1, R.string.Fade, "Knife", "356.png", 256.85f, 7));
            guns.add(new Gun(589, R.string.Butterfly_Knife, 1, R.string.Forest_DDPAT, "Knife", "357.png", 71.11f, 7));
            guns.add(new Gun(590, R.string.Butterfly_Knife, 1, R.string.Night, "Knife", "358.png", 83.68f, 7));
            guns.add(new Gun(591, R.string.Butterfly_Knife, 1, R.string.Safari_Mesh, "Knife", "359.png", 74f, 7));
            guns.add(new Gun(592, R.string.Butterfly_Knife, 1, R.string.Scorched, "Knife", "360.png", 76.5f, 7));
            guns.add(new Gun(593, R.string.Butterfly_Knife, 1, R.string.Slaughter_Weapon, "Knife", "361.png", 177.57f, 7));
            guns.add(new Gun(594, R.string.Butterfly_Knife, 1, R.string.Stained, "Knife", "362.png", 88.98f, 7));
            guns.add(new Gun(595, R.string.Butterfly_Knife, 1, R.string.Urban_Masked, "Knife", "363.png", 80f, 7));
            guns.add(new Gun(898, R.string.Butterfly_Knife, R.string.Ultraviolet, "Knife", "982.png", 140f, 7));
            guns.add(new Gun(899, R.string.Butterfly_Knife, R.string.Tiger_Tooth, "Knife", "983.png", 340f, 7));
            guns.add(new Gun(900, R.string.Butterfly_Knife, R.string.Damascus_Steel, "Knife", "984.png", 170f, 7));
            guns.add(new Gun(901, R.string.Butterfly_Knife, R.string.Doppler, "Knife", "985.png", 520f, 7));
            guns.add(new Gun(902, R.string.Butterfly_Knife, R.string.Marble_Fade, "Knife", "986.png", 598f, 7));
            guns.add(new Gun(903, R.string.Butterfly_Knife, R.string.Rust_Coat, "Knife", "987.png", 150f, 7));

            // Step 36. Nineteen Falchion_Knife rows follow: ids 596 to 608 with images 377 to 389,
            // then 892 to 897 with images 976 to 981 in the seven-argument form.
            publishProgress(36, 100);

            guns.add(new Gun(596, R.string.Falchion_Knife, 1, R.string.empty, "Knife", "377.png", 65.4f, 7));
            guns.add(new Gun(597, R.string.Falchion_Knife, 1, R.string.Blue_Steel, "Knife", "378.png", 63.04f, 7));
            guns.add(new Gun(598, R.string.Falchion_Knife, 1, R.string.Boreal_Forest, "Knife", "379.png", 48.83f, 7));
            guns.add(new Gun(599, R.string.Falchion_Knife, 1, R.string.Case_Hardened, "Knife", "380.png", 64f, 7));
            guns.add(new Gun(600, R.string.Falchion_Knife, 1, R.string.Crimson_Web, "Knife", "381.png", 58f, 7));
            guns.add(new Gun(601, R.string.Falchion_Knife, 1, R.string.Fade, "Knife", "382.png", 126.5f, 7));
            guns.add(new Gun(602, R.string.Falchion_Knife, 1, R.string.Forest_DDPAT, "Knife", "383.png", 45.47f, 7));
            guns.add(new Gun(603, R.string.Falchion_Knife, 1, R.string.Night, "Knife", "384.png", 45.9f, 7));
            guns.add(new Gun(604, R.string.Falchion_Knife, 1, R.string.Safari_Mesh, "Knife", "385.png", 44.58f, 7));
            guns.add(new Gun(605, R.string.Falchion_Knife, 1, R.string.Scorched, "Knife", "386.png", 45.8f, 7));
            guns.add(new Gun(606, R.string.Falchion_Knife, 1, R.string.Slaughter_Weapon, "Knife", "387.png", 91f, 7));
            guns.add(new Gun(607, R.string.Falchion_Knife, 1, R.string.Stained, "Knife", "388.png", 47.62f, 7));
            guns.add(new Gun(608, R.string.Falchion_Knife, 1, R.string.Urban_Masked, "Knife", "389.png", 46.0f, 7));
            guns.add(new Gun(892, R.string.Falchion_Knife, R.string.Ultraviolet, "Knife", "976.png", 86f, 7));
            guns.add(new Gun(893, R.string.Falchion_Knife, R.string.Tiger_Tooth, "Knife", "977.png", 222f, 7));
            guns.add(new Gun(894, R.string.Falchion_Knife, R.string.Damascus_Steel, "Knife", "978.png", 88f, 7));
            guns.add(new Gun(895, R.string.Falchion_Knife, R.string.Doppler, "Knife", "979.png", 385f, 7));
            guns.add(new Gun(896, R.string.Falchion_Knife, R.string.Marble_Fade, "Knife", "980.png", 290f, 7));
            guns.add(new Gun(897, R.string.Falchion_Knife, R.string.Rust_Coat, "Knife", "981.png", 81f, 7));

            // Step 37. Nineteen Shadow_Daggers rows follow: ids 609 to 621 with images 390 to 402,
            // then 886 to 891 with images 970 to 975 in the seven-argument form.
            publishProgress(37, 100);

            guns.add(new Gun(609, R.string.Shadow_Daggers, 1, R.string.empty, "Knife", "390.png", 85.4f, 7));
            guns.add(new Gun(610, R.string.Shadow_Daggers, 1, R.string.Blue_Steel, "Knife", "391.png", 58.04f, 7));
            guns.add(new Gun(611, R.string.Shadow_Daggers, 1, R.string.Boreal_Forest, "Knife", "392.png", 46.52f, 7));
            guns.add(new Gun(612, R.string.Shadow_Daggers, 1, R.string.Case_Hardened, "Knife", "393.png", 65.47f, 7));
            guns.add(new Gun(613, R.string.Shadow_Daggers, 1, R.string.Crimson_Web, "Knife", "394.png", 74.6f, 7));
            guns.add(new Gun(614, R.string.Shadow_Daggers, 1, R.string.Fade, "Knife", "395.png", 121.99f, 7));
            guns.add(new Gun(615, R.string.Shadow_Daggers, 1, R.string.Forest_DDPAT, "Knife", "396.png", 46.58f, 7));
            guns.add(new Gun(616, R.string.Shadow_Daggers, 1, R.string.Night, "Knife", "397.png", 49.9f, 7));
            guns.add(new Gun(617, R.string.Shadow_Daggers, 1, R.string.Safari_Mesh, "Knife", "398.png", 45.58f, 7));
            guns.add(new Gun(618, R.string.Shadow_Daggers, 1, R.string.Scorched, "Knife", "399.png", 46.8f, 7));
            guns.add(new Gun(619, R.string.Shadow_Daggers, 1, R.string.Slaughter_Weapon, "Knife", "400.png", 92.7f, 7));
            guns.add(new Gun(620, R.string.Shadow_Daggers, 1, R.string.Stained, "Knife", "401.png", 50.62f, 7));
            guns.add(new Gun(621, R.string.Shadow_Daggers, 1, R.string.Urban_Masked, "Knife", "402.png", 49.0f, 7));
            guns.add(new Gun(886, R.string.Shadow_Daggers, R.string.Ultraviolet, "Knife", "970.png", 88f, 7));
            guns.add(new Gun(887, R.string.Shadow_Daggers, R.string.Tiger_Tooth, "Knife", "971.png", 225f, 7));
            guns.add(new Gun(888, R.string.Shadow_Daggers, R.string.Damascus_Steel, "Knife", "972.png", 77f, 7));
            guns.add(new Gun(889, R.string.Shadow_Daggers, R.string.Doppler, "Knife", "973.png", 290f, 7));
            guns.add(new Gun(890, R.string.Shadow_Daggers, R.string.Marble_Fade, "Knife", "974.png", 300f, 7));
            guns.add(new Gun(891, R.string.Shadow_Daggers, R.string.Rust_Coat, "Knife", "975.png", 65f, 7));

            // Step 38. Nineteen Bowie_Knife rows follow: ids 622 to 634 with images 403 to 415,
            // then 880 to 885 with images 964 to 969 in the seven-argument form. With this block
            // the tail ranges cover 880 to 909 without a gap, and the Hydra ids further down stop
            // at 879, just below them.
            publishProgress(38, 100);

            guns.add(new Gun(622, R.string.Bowie_Knife, 1, R.string.empty, "Knife", "403.png", 97.4f, 7));
            guns.add(new Gun(623, R.string.Bowie_Knife, 1, R.string.Blue_Steel, "Knife", "404.png", 89.04f, 7));
            guns.add(new Gun(624, R.string.Bowie_Knife, 1, R.string.Boreal_Forest, "Knife", "405.png", 64f, 7));
            guns.add(new Gun(625, R.string.Bowie_Knife, 1, R.string.Case_Hardened, "Knife", "406.png", 105.74f, 7));
            guns.add(new Gun(626, R.string.Bowie_Knife, 1, R.string.Crimson_Web, "Knife", "407.png", 95.6f, 7));
            guns.add(new Gun(627, R.string.Bowie_Knife, 1, R.string.Fade, "Knife", "408.png", 245.99f, 7));
            guns.add(new Gun(628, R.string.Bowie_Knife, 1, R.string.Forest_DDPAT, "Knife", "409.png", 60.58f, 7));
            guns.add(new Gun(629, R.string.Bowie_Knife, 1, R.string.Night, "Knife", "410.png", 85.9f, 7));
            guns.add(new Gun(630, R.string.Bowie_Knife, 1, R.string.Safari_Mesh, "Knife", "411.png", 58.58f, 7));
            guns.add(new Gun(631, R.string.Bowie_Knife, 1, R.string.Scorched, "Knife", "412.png", 57.8f, 7));
            guns.add(new Gun(632, R.string.Bowie_Knife, 1, R.string.Slaughter_Weapon, "Knife", "413.png", 185.7f, 7));
            guns.add(new Gun(633, R.string.Bowie_Knife, 1, R.string.Stained, "Knife", "414.png", 69.62f, 7));
            guns.add(new Gun(634, R.string.Bowie_Knife, 1, R.string.Urban_Masked, "Knife", "415.png", 58.0f, 7));
            guns.add(new Gun(880, R.string.Bowie_Knife, R.string.Ultraviolet, "Knife", "964.png", 106f, 7));
            guns.add(new Gun(881, R.string.Bowie_Knife, R.string.Tiger_Tooth, "Knife", "965.png", 335f, 7));
            guns.add(new Gun(882, R.string.Bowie_Knife, R.string.Damascus_Steel, "Knife", "966.png", 131f, 7));
            guns.add(new Gun(883, R.string.Bowie_Knife, R.string.Doppler, "Knife", "967.png", 385f, 7));
            guns.add(new Gun(884, R.string.Bowie_Knife, R.string.Marble_Fade, "Knife", "968.png", 440f, 7));
            guns.add(new Gun(885, R.string.Bowie_Knife, R.string.Rust_Coat, "Knife", "969.png", 220f, 7));

            // Step 39. Thirteen Cache rows follow, with ids 635 to 647 continuing from 634, and
            // images 546 to 558. The trailing ints run from 2 to 4, so this block starts at 2
            // rather than at 1 like Dust 2 or at 3 like the older blocks.
            publishProgress(39, 100);

            guns.add(new Gun(635,  R.string.NEGEV, 6, R.string.Nuclear_Waste, "Cache", "546.png", 0.2f, 2));
            guns.add(new Gun(636,  R.string.P250, 3, R.string.Contamination, "Cache", "547.png", 0.18f, 2));
            guns.add(new Gun(637,  R.string.AUG, 8, R.string.Radiation_Hazard, "Cache", "548.png", 0.21f, 2));
            guns.add(new Gun(638,  R.string.Bizon, 7, R.string.Chemical_reen, "Cache", "549.png", 0.15f, 2));
            guns.add(new Gun(639,  R.string.FIVE_SEVEN, 3, R.string.Hot_Shot, "Cache", "550.png", 0.16f, 2));
            guns.add(new Gun(640,  R.string.SG_553, 8, R.string.Fallout_Warning, "Cache", "551.png", 0.21f, 2));
            guns.add(new Gun(641,  R.string.GLOCK_18, 3, R.string.Reactor, "Cache", "552.png", 1.24f, 3));
            guns.add(new Gun(642,  R.string.MP9, 7, R.string.Setting_Sun, "Cache", "553.png", 0.5f, 3));
            guns.add(new Gun(643,  R.string.XM1014, 5, R.string.Bone_Machine, "Cache", "554.png", 0.66f, 3));
            guns.add(new Gun(644,  R.string.MAC_10, 7, R.string.Nuclear_Garden, "Cache", "555.png", 0.49f, 3));
            guns.add(new Gun(645,  R.string.TEC_9, 3, R.string.Toxic, "Cache", "556.png", 1.39f, 3));
            guns.add(new Gun(646,  R.string.FAMAS, 8, R.string.Styx, "Cache", "557.png", 0.66f, 4));
            guns.add(new Gun(647,  R.string.GALIL_AR, 8, R.string.Cerberus, "Cache", "558.png", 1.38f, 4));

            // Step 40. Fifteen Overpass rows follow, with ids 648 to 662 and images 559 to 573.
            // The MAG_7 and MP9 rows share the Storm resource, which the Cobblestone block also
            // uses and the Lake block uses again.
            publishProgress(40, 100);

            guns.add(new Gun(648,  R.string.M249, 6, R.string.Contrast_Spray, "Overpass", "559.png", 0.05f, 1));
            guns.add(new Gun(649,  R.string.MAG_7, 5, R.string.Storm, "Overpass", "560.png", 0.05f, 1));
            guns.add(new Gun(650,  R.string.MP9, 7, R.string.Storm, "Overpass", "561.png", 0.05f, 1));
            guns.add(new Gun(651,  R.string.SAWED_OFF, 5, R.string.Sage_Spray, "Overpass", "562.png", 0.05f, 1));
            guns.add(new Gun(652,  R.string.UMP_45, 7, R.string.Scorched, "Overpass", "563.png", 0.05f, 1));
            guns.add(new Gun(653,  R.string.MP7, 7, R.string.Gunsmoke, "Overpass", "564.png", 0.28f, 2));
            guns.add(new Gun(654,  R.string.DESERT_EAGLE, 3, R.string.Urban_DDPAT, "Overpass", "565.png", 0.28f, 2));
            guns.add(new Gun(655,  R.string.GLOCK_18, 3, R.string.Night, "Overpass", "566.png", 0.28f, 2));
            guns.add(new Gun(656,  R.string.P2000, 3, R.string.Grassland, "Overpass", "567.png", 0.28f, 2));
            guns.add(new Gun(657,  R.string.XM1014, 5, R.string.VariCamo_Blue, "Overpass", "568.png", 2.22f, 3));
            guns.add(new Gun(658,  R.string.SSG_08, 9, R.string.Detour, "Overpass", "569.png", 2.27f, 3));
            guns.add(new Gun(659,  R.string.CZ75_AUTO, 3, R.string.Nitro, "Overpass", "570.png", 2.21f, 3));
            guns.add(new Gun(660,  R.string.AWP, 9, R.string.Pink_DDPAT, "Overpass", "571.png", 13.36f, 4));
            guns.add(new Gun(661,  R.string.USP_S, 3, R.string.Road_Rash, "Overpass", "572.png", 8.01f, 4));
            guns.add(new Gun(662,  R.string.M4A1_S, 8, R.string.Master_Piece, "Overpass", "573.png", 20.89f, 5));

            // Step 41. Fifteen Baggage rows follow, with ids 663 to 677 and images 589 to 603. The
            // XM1014 row writes 4.00f; trailing zeros in a float literal do not change its value.
            // The First_Class resource appears on two rows with different first resources.
            publishProgress(41, 100);

            guns.add(new Gun(663,  R.string.G3SG1, 9, R.string.Contractor, "Baggage", "589.png", 0.27f, 1));
            guns.add(new Gun(664,  R.string.SSG_08, 9, R.string.Sand_Dune, "Baggage", "590.png", 0.46f, 1));
            guns.add(new Gun(665,  R.string.MP7, 7, R.string.Olive_Plaid, "Baggage", "591.png", 0.27f, 1));
            guns.add(new Gun(666,  R.string.MP9, 7, R.string.Green_Plaid, "Baggage", "592.png", 0.27f, 1));
            guns.add(new Gun(667,  R.string.CZ75_AUTO, 3, R.string.Green_Plaid, "Baggage", "593.png", 0.27f, 1));
            guns.add(new Gun(668,  R.string.P90, 7, R.string.Leather, "Baggage", "594.png", 0.62f, 2));
            guns.add(new Gun(669,  R.string.MAC_10, 7, R.string.Commuter, "Baggage", "595.png", 0.89f, 2));
            guns.add(new Gun(670,  R.string.P2000, 3, R.string.Coach_Class, "Baggage", "596.png", 0.62f, 2));
            guns.add(new Gun(671,  R.string.SG_553, 8, R.string.Traveler, "Baggage", "597.png", 0.62f, 2));
            guns.add(new Gun(672,  R.string.SAWED_OFF, 5, R.string.First_Class, "Baggage", "598.png", 3.84f, 3));
            guns.add(new Gun(673,  R.string.XM1014, 5, R.string.Red_Leather, "Baggage", "599.png", 4.00f, 3));
            guns.add(new Gun(674,  R.string.USP_S, 3, R.string.Business_Class, "Baggage", "600.png", 3.28f, 3));
            guns.add(new Gun(675,  R.string.AK_47, 8, R.string.First_Class, "Baggage", "601.png", 11.77f, 4));
            guns.add(new Gun(676,  R.string.DESERT_EAGLE, 3, R.string.Pilot, "Baggage", "602.png", 12.47f, 4));
            guns.add(new Gun(677,  R.string.AK_47, 8, R.string.Jet_Set, "Baggage", "603.png", 31.46f, 5));

            // Step 42. Sixteen Bank rows follow. The ids run 678 to 683, then 708 on the MAC_10
            // row, then 684 to 692, so the block ends at 692 while 708 is already in use. This is
            // why the Mirage block starts at 709. Images run 604 to 619 in written order.
            publishProgress(42, 100);

            guns.add(new Gun(678,  R.string.MP7, 7, R.string.Forest_DDPAT, "Bank", "604.png", 0.03f, 1));
            guns.add(new Gun(679,  R.string.SAWED_OFF, 5, R.string.Forest_DDPAT, "Bank", "605.png", 0.03f, 1));
            guns.add(new Gun(680,  R.string.TEC_9, 3, R.string.Urban_DDPAT, "Bank", "606.png", 0.03f, 1));
            guns.add(new Gun(681,  R.string.REVOLVER_R8, 3, R.string.Bone_Mask, "Bank", "607.png", 0.03f, 1));
            guns.add(new Gun(682,  R.string.NEGEV, 6, R.string.Army_Sheen, "Bank", "608.png", 0.03f, 1));
            guns.add(new Gun(683,  R.string.SG_553, 8, R.string.Army_Sheen, "Bank", "609.png", 0.03f, 1));
            guns.add(new Gun(708,  R.string.MAC_10, 7, R.string.Silver_Weapon, "Bank", "610.png", 0.06f, 2));
            guns.add(new Gun(684,  R.string.UMP_45, 7, R.string.Carbon_Fiber, "Bank", "611.png", 0.07f, 2));
            guns.add(new Gun(685,  R.string.GLOCK_18, 3, R.string.Death_Rattle, "Bank", "612.png", 0.06f, 2));
            guns.add(new Gun(686,  R.string.G3SG1, 9, R.string.Green_Apple, "Bank", "613.png", 0.05f, 2));
            guns.add(new Gun(687,  R.string.NOVA, 5, R.string.Caged_Steel, "Bank", "614.png", 0.05f, 2));
            guns.add(new Gun(688,  R.string.DESERT_EAGLE, 3, R.string.Meteorite, "Bank", "615.png", 0.30f, 3));
            guns.add(new Gun(689,  R.string.GALIL_AR, 8, R.string.Tuxedo, "Bank", "616.png", 0.14f, 3));
            guns.add(new Gun(690,  R.string.CZ75_AUTO, 3, R.string.Tuxedo, "Bank", "617.png", 0.14f, 3));
            guns.add(new Gun(691,  R.string.AK_47, 8, R.string.Emerald_Pinstripe, "Bank", "618.png", 1.33f, 4));
            guns.add(new Gun(692,  R.string.P250, 3, R.string.Franklin, "Bank", "619.png", 0.52f, 5));

            // Step 43. Fifteen Train rows follow, with ids 693 to 707 and images 620 to 634. Their
            // ids fill the range right up to the 708 used in the Bank block.
            publishProgress(43, 100);

            guns.add(new Gun(693,  R.string.UMP_45, 7, R.string.Urban_DDPAT, "Train", "620.png", 0.03f, 1));
            guns.add(new Gun(694,  R.string.DUAL_BERETTAS, 4, R.string.Colony, "Train", "621.png", 0.03f, 1));
            guns.add(new Gun(695,  R.string.G3SG1, 9, R.string.Polar_Camo, "Train", "622.png", 0.03f, 1));
            guns.add(new Gun(696,  R.string.FIVE_SEVEN, 3, R.string.Forest_Night, "Train", "623.png", 0.03f, 1));
            guns.add(new Gun(697,  R.string.NOVA, 5, R.string.Polar_Mesh, "Train", "624.png", 0.03f, 1));
            guns.add(new Gun(698,  R.string.Bizon, 7, R.string.Urban_Dashed, "Train", "625.png", 0.03f, 1));
            guns.add(new Gun(699,  R.string.MAC_10, 7, R.string.Candy_Apple, "Train", "626.png", 0.06f, 2));
            guns.add(new Gun(700,  R.string.M4A4, 8, R.string.Urban_DDPAT, "Train", "627.png", 0.10f, 2));
            guns.add(new Gun(701,  R.string.MAG_7, 5, R.string.Metallic_DDPAT, "Train", "628.png", 0.07f, 2));
            guns.add(new Gun(702,  R.string.P250, 3, R.string.Metallic_DDPAT, "Train", "629.png", 0.07f, 2));
            guns.add(new Gun(703,  R.string.SCAR_20, 9, R.string.Carbon_Fiber, "Train", "630.png", 0.07f, 2));
            guns.add(new Gun(704,  R.string.P90, 7, R.string.Ash_Wood, "Train", "631.png", 0.05f, 2));
            guns.add(new Gun(705,  R.string.DESERT_EAGLE, 3, R.string.Urban_Rubble, "Train", "632.png", 0.11f, 3));
            guns.add(new Gun(706,  R.string.SAWED_OFF, 5, R.string.Amber_Fade, "Train", "633.png", 0.09f, 3));
            guns.add(new Gun(707,  R.string.TEC_9, 3, R.string.Red_Quartz, "Train", "634.png", 0.21f, 4));

            // Step 44. Fifteen Mirage rows follow, with ids 709 to 723 and images 635 to 649. The
            // G3SG1 row's float is 0.14, while its five neighbours with the same trailing int use
            // 0.11.
            publishProgress(44, 100);

            guns.add(new Gun(709,  R.string.P250, 3, R.string.Bone_Mask, "Mirage", "635.png", 0.11f, 1));
            guns.add(new Gun(710,  R.string.FIVE_SEVEN, 3, R.string.Contractor, "Mirage", "636.png", 0.11f, 1));
            guns.add(new Gun(711,  R.string.AUG, 8, R.string.Colony, "Mirage", "637.png", 0.11f, 1));
            guns.add(new Gun(712,  R.string.G3SG1, 9, R.string.Safari_Mesh, "Mirage", "638.png", 0.14f, 1));
            guns.add(new Gun(713,  R.string.P90, 7, R.string.Scorched, "Mirage", "639.png", 0.11f, 1));
            guns.add(new Gun(714,  R.string.GALIL_AR, 8, R.string.Hunting_Blind, "Mirage", "640.png", 0.11f, 1));
            guns.add(new Gun(715,  R.string.GLOCK_18, 3, R.string.Groundwater, "Mirage", "641.png", 0.87f, 2));
            guns.add(new Gun(716,  R.string.MP7, 7, R.string.Orange_Peel, "Mirage", "642.png", 0.87f, 2));
            guns.add(new Gun(717,  R.string.SSG_08, 9, R.string.Tropical_Storm, "Mirage", "643.png", 0.87f, 2));
            guns.add(new Gun(718,  R.string.NEGEV, 6, R.string.CaliCamo, "Mirage", "644.png", 0.93f, 2));
            guns.add(new Gun(719,  R.string.SG_553, 8, R.string.Gator_Mesh, "Mirage", "645.png", 0.93f, 2));
            guns.add(new Gun(720,  R.string.MP9, 7, R.string.Hot_Rod, "Mirage", "646.png", 5.19f, 3));
            guns.add(new Gun(721,  R.string.UMP_45, 7, R.string.Blaze, "Mirage", "647.png", 14.77f, 3));
            guns.add(new Gun(722,  R.string.MAC_10, 7, R.string.Amber_Fade, "Mirage", "648.png", 1.24f, 3));
            guns.add(new Gun(723,  R.string.MAG_7, 5, R.string.Bulldozer, "Mirage", "649.png", 0.60f, 4));

            // Step 45. Fifteen Italy rows follow, with ids 724 to 738 and images 650 to 664. NOVA
            // appears twice with different second resources, and the Candy_Apple resource is used
            // on three rows.
            publishProgress(45, 100);

            guns.add(new Gun(724,  R.string.TEC_9, 3, R.string.Groundwater, "Italy", "650.png", 0.03f, 1));
            guns.add(new Gun(725,  R.string.AUG, 8, R.string.Contractor, "Italy", "651.png", 0.03f, 1));
            guns.add(new Gun(726,  R.string.FAMAS, 8, R.string.Colony, "Italy", "652.png", 0.03f, 1));
            guns.add(new Gun(727,  R.string.NOVA, 5, R.string.Sand_Dune, "Italy", "653.png", 0.03f, 1));
            guns.add(new Gun(728,  R.string.Bizon, 7, R.string.Sand_Dashed, "Italy", "654.png", 0.03f, 1));
            guns.add(new Gun(729,  R.string.NOVA, 5, R.string.Candy_Apple, "Italy", "655.png", 0.05f, 2));
            guns.add(new Gun(730,  R.string.UMP_45, 7, R.string.Gunsmoke, "Italy", "656.png", 0.05f, 2));
            guns.add(new Gun(731,  R.string.P2000, 3, R.string.Granite_Marbleized, "Italy", "657.png", 0.05f, 2));
            guns.add(new Gun(732,  R.string.DUAL_BERETTAS, 4, R.string.Stained, "Italy", "658.png", 0.05f, 2));
            guns.add(new Gun(733,  R.string.M4A1_S, 8, R.string.Boreal_Forest, "Italy", "659.png", 0.11f, 2));
            guns.add(new Gun(734,  R.string.XM1014, 5, R.string.CaliCamo, "Italy", "660.png", 0.05f, 2));
            guns.add(new Gun(735,  R.string.GLOCK_18, 3, R.string.Candy_Apple, "Italy", "661.png", 0.30f, 3));
            guns.add(new Gun(736,  R.string.MP7, 7, R.string.Anodized_Navy, "Italy", "662.png", 0.23f, 3));
            guns.add(new Gun(737,  R.string.SAWED_OFF, 5, R.string.Full_Stop, "Italy", "663.png", 0.13f, 3));
            guns.add(new Gun(738,  R.string.AWP, 9, R.string.Pit_Viper, "Italy", "664.png", 0.84f, 4));

            // Step 46. Fifteen Lake rows follow, with ids 739 to 753 and images 665 to 679. XM1014
            // appears twice. One of those rows uses the Blue_Steel resource, the same second
            // resource that many knife rows use.
            publishProgress(46, 100);

            guns.add(new Gun(739,  R.string.P250, 3, R.string.Boreal_Forest, "Lake", "665.png", 0.04f, 1));
            guns.add(new Gun(740,  R.string.XM1014, 5, R.string.Blue_Spruce, "Lake", "666.png", 0.04f, 1));
            guns.add(new Gun(741,  R.string.AUG, 8, R.string.Storm, "Lake", "667.png", 0.04f, 1));
            guns.add(new Gun(742,  R.string.GALIL_AR, 8, R.string.Sage_Spray, "Lake", "668.png", 0.04f, 1));
            guns.add(new Gun(743,  R.string.SG_553, 8, R.string.Waves_Perforated, "Lake", "669.png", 0.04f, 1));
            guns.add(new Gun(744,  R.string.G3SG1, 9, R.string.Jungle_Dashed, "Lake", "670.png", 0.03f, 1));
            guns.add(new Gun(745,  R.string.XM1014, 5, R.string.Blue_Steel, "Lake", "671.png", 0.03f, 2));
            guns.add(new Gun(746,  R.string.AWP, 9, R.string.Safari_Mesh, "Lake", "672.png", 0.12f, 2));
            guns.add(new Gun(747,  R.string.DESERT_EAGLE, 3, R.string.Mudder, "Lake", "673.png", 0.05f, 2));
            guns.add(new Gun(748,  R.string.FAMAS, 8, R.string.Cyanospatter, "Lake", "674.png", 0.05f, 2));
            guns.add(new Gun(749,  R.string.Bizon, 7, R.string.Night_Ops, "Lake", "675.png", 0.05f, 2));
            guns.add(new Gun(750,  R.string.SG_553, 8, R.string.Anodized_Navy, "Lake", "676.png", 0.19f, 3));
            guns.add(new Gun(751,  R.string.USP_S, 3, R.string.Night_Ops, "Lake", "677.png", 0.19f, 3));
            guns.add(new Gun(752,  R.string.P90, 7, R.string.Teardown, "Lake", "678.png", 0.09f, 3));
            guns.add(new Gun(753,  R.string.DUAL_BERETTAS, 4, R.string.Cobalt_Quartz, "Lake", "679.png", 0.21f, 4));

            // Step 47. Fifteen Safehouse rows follow, with ids 754 to 768 and images 680 to 694.
            // The DUAL_BERETTAS and SCAR_20 rows share the Contractor resource, and the VariCamo
            // resource appears on both the G3SG1 and GALIL_AR rows.
            publishProgress(47, 100);

            guns.add(new Gun(754,  R.string.DUAL_BERETTAS, 4, R.string.Contractor, "Safehouse", "680.png", 0.03f, 1));
            guns.add(new Gun(755,  R.string.SCAR_20, 9, R.string.Contractor, "Safehouse", "681.png", 0.03f, 1));
            guns.add(new Gun(756,  R.string.SSG_08, 9, R.string.Blue_Spruce, "Safehouse", "682.png", 0.03f, 1));
            guns.add(new Gun(757,  R.string.TEC_9, 3, R.string.Army_Mesh, "Safehouse", "683.png", 0.03f, 1));
            guns.add(new Gun(758,  R.string.MP7, 7, R.string.Army_Recon, "Safehouse", "684.png", 0.03f, 1));
            guns.add(new Gun(759,  R.string.USP_S, 3, R.string.Forest_Leaves, "Safehouse", "685.png", 0.06f, 2));
            guns.add(new Gun(760,  R.string.AUG, 8, R.string.Condemned, "Safehouse", "686.png", 0.06f, 2));
            guns.add(new Gun(761,  R.string.MP9, 7, R.string.Orange_Peel, "Safehouse", "687.png", 0.06f, 2));
            guns.add(new Gun(762,  R.string.G3SG1, 9, R.string.VariCamo, "Safehouse", "688.png", 0.06f, 2));
            guns.add(new Gun(763,  R.string.GALIL_AR, 8, R.string.VariCamo, "Safehouse", "689.png", 0.06f, 2));
            guns.add(new Gun(764,  R.string.M249, 6, R.string.Gator_Mesh, "Safehouse", "690.png", 0.06f, 2));
            guns.add(new Gun(765,  R.string.FAMAS, 8, R.string.Teardown, "Safehouse", "691.png", 0.14f, 3));
            guns.add(new Gun(766,  R.string.FIVE_SEVEN, 3, R.string.Silver_Quartz, "Safehouse", "692.png", 0.14f, 3));
            guns.add(new Gun(767,  R.string.SSG_08, 9, R.string.Acid_Fade, "Safehouse", "693.png", 0.46f, 3));
            guns.add(new Gun(768,  R.string.M4A1_S, 8, R.string.Nitro, "Safehouse", "694.png", 1.18f, 4));

            // Step 48. Seventeen Spectrum rows follow, with ids 769 to 785 and images 695 to 711.
            // Every row here has a trailing int of 3 or more, while the neighbouring blocks start
            // at 1. The last two rows both pass 100.00f.
            publishProgress(48, 100);

            guns.add(new Gun(769,  R.string.Bizon, 7, R.string.Jungle_Slipstream, "Spectrum", "695.png", 1.18f, 3));
            guns.add(new Gun(770,  R.string.SCAR_20, 9, R.string.Blueprint, "Spectrum", "696.png", 3.45f, 3));
            guns.add(new Gun(771,  R.string.DESERT_EAGLE, 3, R.string.Oxide_Blaze, "Spectrum", "697.png", 10.80f, 3));
            guns.add(new Gun(772,  R.string.FIVE_SEVEN, 3, R.string.Capillary, "Spectrum", "698.png", 3.12f, 3));
            guns.add(new Gun(773,  R.string.MP7, 7, R.string.Akoben, "Spectrum", "699.png", 2.15f, 3));
            guns.add(new Gun(774,  R.string.P250, 3, R.string.Ripple, "Spectrum", "700.png", 0.87f, 3));
            guns.add(new Gun(775,  R.string.SAWED_OFF, 5, R.string.Zander, "Spectrum", "701.png", 2.89f, 3));
            guns.add(new Gun(776,  R.string.GALIL_AR, 8, R.string.Crimson_Tsunami, "Spectrum", "702.png", 4.85f, 4));
            guns.add(new Gun(777,  R.string.M249, 6, R.string.Emerald_Poison_Dart, "Spectrum", "703.png", 4.85f, 4));
            guns.add(new Gun(778,  R.string.MAC_10, 7, R.string.Last_Dive, "Spectrum", "704.png", 4.25f, 4));
            guns.add(new Gun(779,  R.string.UMP_45, 7, R.string.Scaffold, "Spectrum", "705.png", 14.25f, 4));
            guns.add(new Gun(780,  R.string.XM1014, 5, R.string.Seasons, "Spectrum", "706.png", 10.86f, 4));
            guns.add(new Gun(781,  R.string.AWP, 9, R.string.Fever_Dream, "Spectrum", "707.png", 25.00f, 5));
            guns.add(new Gun(782,  R.string.CZ75_AUTO, 3, R.string.Xiangliu, "Spectrum", "708.png", 13.00f, 5));
            guns.add(new Gun(783,  R.string.M4A1_S, 8, R.string.Decimator, "Spectrum", "709.png", 50.00f, 5));
            guns.add(new Gun(784,  R.string.AK_47, 8, R.string.Bloodsport, "Spectrum", "710.png", 100.00f, 6));
            guns.add(new Gun(785,  R.string.USP_S, 3, R.string.Neo_Noir, "Spectrum", "711.png", 100.00f, 6));

            // Step 49. Sixteen Alpha rows follow, with ids 787 to 802 and images 712 to 727. No
            // row uses id 786. The FIVE_SEVEN row has the highest float among the rows whose
            // trailing int is 1.
            publishProgress(49, 100);

            guns.add(new Gun(787,  R.string.MP9, 7, R.string.Dry_Season, "Alpha", "712.png", 0.46f, 1));
            guns.add(new Gun(788,  R.string.M249, 6, R.string.Jungle_DDPAT, "Alpha", "713.png", 0.31f, 1));
            guns.add(new Gun(789,  R.string.XM1014, 5, R.string.Jungle, "Alpha", "714.png", 0.31f, 1));
            guns.add(new Gun(790,  R.string.TEC_9, 3, R.string.Tornado, "Alpha", "715.png", 0.29f, 1));
            guns.add(new Gun(791,  R.string.MP7, 7, R.string.Groundwater, "Alpha", "716.png", 0.29f, 1));
            guns.add(new Gun(792,  R.string.FIVE_SEVEN, 3, R.string.Anodized_Gunmetal, "Alpha", "717.png", 2.41f, 1));
            guns.add(new Gun(793,  R.string.SSG_08, 9, R.string.Mayan_Dreams, "Alpha", "718.png", 0.86f, 2));
            guns.add(new Gun(794,  R.string.NEGEV, 6, R.string.Palm, "Alpha", "719.png", 0.86f, 2));
            guns.add(new Gun(795,  R.string.SAWED_OFF, 5, R.string.Mosaico, "Alpha", "720.png", 0.86f, 2));
            guns.add(new Gun(796,  R.string.P250, 3, R.string.Facets, "Alpha", "721.png", 0.97f, 2));
            guns.add(new Gun(797,  R.string.GLOCK_18, 3, R.string.Sand_Dune, "Alpha", "722.png", 0.97f, 2));
            guns.add(new Gun(798,  R.string.AUG, 8, R.string.Anodized_Navy, "Alpha", "723.png", 9.35f, 3));
            guns.add(new Gun(799,  R.string.MAG_7, 5, R.string.Hazard, "Alpha", "724.png", 2.38f, 3));
            guns.add(new Gun(800,  R.string.Bizon, 7, R.string.Rust_Coat, "Alpha", "725.png", 2.13f, 3));
            guns.add(new Gun(801,  R.string.FAMAS, 8, R.string.Spitfire, "Alpha", "726.png", 2.37f, 4));
            guns.add(new Gun(802,  R.string.SCAR_20, 9, R.string.Emerald, "Alpha", "727.png", 3.56f, 4));

            // Step 50. Nine Dust rows follow, with ids 803 to 811 and images 728 to 736. The label
            // Dust differs from the earlier Dust 2 only by that suffix, so matching labels by
            // prefix would mix the two blocks.
            publishProgress(50, 100);

            guns.add(new Gun(803,  R.string.M4A4, 8, R.string.Desert_Storm, "Dust", "728.png", 1.16f, 2));
            guns.add(new Gun(804,  R.string.SCAR_20, 9, R.string.Palm, "Dust", "729.png", 0.76f, 2));
            guns.add(new Gun(805,  R.string.AK_47, 8, R.string.Predator, "Dust", "730.png", 1.19f, 2));
            guns.add(new Gun(806,  R.string.AUG, 8, R.string.Copperhead, "Dust", "731.png", 7.22f, 3));
            guns.add(new Gun(807,  R.string.AWP, 9, R.string.Snake_Camo, "Dust", "732.png", 6.56f, 3));
            guns.add(new Gun(808,  R.string.SAWED_OFF, 5, R.string.Copper, "Dust", "733.png", 7.83f, 3));
            guns.add(new Gun(809,  R.string.DESERT_EAGLE, 3, R.string.Blaze, "Dust", "734.png", 71.02f, 4));
            guns.add(new Gun(810,  R.string.P2000, 3, R.string.Scorpion, "Dust", "735.png", 1.15f, 4));
            guns.add(new Gun(811,  R.string.GLOCK_18, 3, R.string.Brass, "Dust", "736.png", 2.09f, 4));

            // Step 51. Six Aztec rows follow, with ids 812 to 817 and images 737 to 742. Trailing
            // ints run from 1 to 3.
            publishProgress(51, 100);

            guns.add(new Gun(812,  R.string.NOVA, 5, R.string.Forest_Leaves, "Aztec", "737.png", 0.24f, 1));
            guns.add(new Gun(813,  R.string.SSG_08, 9, R.string.Lichen_Dashed, "Aztec", "738.png", 0.24f, 1));
            guns.add(new Gun(814,  R.string.FIVE_SEVEN, 3, R.string.Jungle, "Aztec", "739.png", 0.24f, 1));
            guns.add(new Gun(815,  R.string.M4A4, 8, R.string.Jungle_Tiger, "Aztec", "740.png", 1.03f, 2));
            guns.add(new Gun(816,  R.string.AK_47, 8, R.string.Jungle_Spray, "Aztec", "741.png", 1.11f, 2));
            guns.add(new Gun(817,  R.string.TEC_9, 3, R.string.Ossified, "Aztec", "742.png", 0.64f, 3));

            // Step 52. Six Vertigo rows follow, with ids 818 to 823 and images 743 to 748.
            // Trailing ints run from 1 to 4.
            publishProgress(52, 100);

            guns.add(new Gun(818,  R.string.MAC_10, 7, R.string.Urban_DDPAT, "Vertigo", "743.png", 0.46f, 1));
            guns.add(new Gun(819,  R.string.XM1014, 5, R.string.Urban_Perforated, "Vertigo", "744.png", 0.46f, 1));
            guns.add(new Gun(820,  R.string.Bizon, 7, R.string.Carbon_Fiber, "Vertigo", "745.png", 3.39f, 2));
            guns.add(new Gun(821,  R.string.P90, 7, R.string.Glacier_Mesh, "Vertigo", "746.png", 1.19f, 3));
            guns.add(new Gun(822,  R.string.AK_47, 8, R.string.Black_Laminate, "Vertigo", "747.png", 8.54f, 3));
            guns.add(new Gun(823,  R.string.DUAL_BERETTAS, 4, R.string.Demolition, "Vertigo", "748.png", 0.98f, 4));

            // Step 53. Six Inferno rows follow, with ids 824 to 829 and images 749 to 754. The
            // trailing ints go 1, 1, 2, 2, 3, 3.
            publishProgress(53, 100);

            guns.add(new Gun(824,  R.string.MAG_7, 5, R.string.Sand_Dune, "Inferno", "749.png", 0.20f, 1));
            guns.add(new Gun(825,  R.string.NOVA, 5, R.string.Walnut, "Inferno", "750.png", 0.20f, 1));
            guns.add(new Gun(826,  R.string.P250, 3, R.string.Gunsmoke, "Inferno", "751.png", 0.20f, 2));
            guns.add(new Gun(827,  R.string.M4A4, 8, R.string.Tornado, "Inferno", "752.png", 1.04f, 2));
            guns.add(new Gun(828,  R.string.DUAL_BERETTAS, 4, R.string.Anodized_Navy, "Inferno", "753.png", 0.20f, 3));
            guns.add(new Gun(829,  R.string.TEC_9, 3, R.string.Brass, "Inferno", "754.png", 0.37f, 3));

            // Step 54. Eleven Militia rows follow, with ids 830 to 840 and images 755 to 765. The
            // Modern_Hunter resource appears on four rows and Blaze_Orange on two. Bizon, NOVA and
            // XM1014 each appear twice.
            publishProgress(54, 100);

            guns.add(new Gun(830,  R.string.Bizon, 7, R.string.Forest_Leaves, "Militia", "755.png", 0.24f, 1));
            guns.add(new Gun(831,  R.string.XM1014, 5, R.string.Grassland, "Militia", "756.png", 0.24f, 1));
            guns.add(new Gun(832,  R.string.MAC_10, 7, R.string.Tornado, "Militia", "757.png", 0.24f, 1));
            guns.add(new Gun(833,  R.string.P2000, 3, R.string.Grassland_Leaves, "Militia", "758.png", 1.03f, 2));
            guns.add(new Gun(834,  R.string.Bizon, 7, R.string.Modern_Hunter, "Militia", "759.png", 2.20f, 3));
            guns.add(new Gun(835,  R.string.NOVA, 5, R.string.Modern_Hunter, "Militia", "760.png", 2.34f, 3));
            guns.add(new Gun(836,  R.string.P250, 3, R.string.Modern_Hunter, "Militia", "761.png", 2.34f, 3));
            guns.add(new Gun(837,  R.string.NOVA, 5, R.string.Blaze_Orange, "Militia", "762.png", 2.44f, 3));
            guns.add(new Gun(838,  R.string.XM1014, 5, R.string.Blaze_Orange, "Militia", "763.png", 2.19f, 3));
            guns.add(new Gun(839,  R.string.M4A4, 8, R.string.Modern_Hunter, "Militia", "764.png", 7.33f, 4));
            guns.add(new Gun(840,  R.string.SCAR_20, 9, R.string.Splash_Jam, "Militia", "765.png", 1.74f, 5));

            // Step 55. Nine Nuke rows follow, with ids 841 to 849 and images 766 to 774.
            // Irradiated_Alert and Fallout_Warning each appear on three rows, and Nuclear_Threat
            // on two.
            publishProgress(55, 100);

            guns.add(new Gun(841,  R.string.Bizon, 7, R.string.Irradiated_Alert, "Nuke", "766.png", 0.27f, 1));
            guns.add(new Gun(842,  R.string.MAG_7, 5, R.string.Irradiated_Alert, "Nuke", "767.png", 0.27f, 1));
            guns.add(new Gun(843,  R.string.SAWED_OFF, 5, R.string.Irradiated_Alert, "Nuke", "768.png", 0.27f, 1));
            guns.add(new Gun(844,  R.string.P90, 7, R.string.Fallout_Warning, "Nuke", "769.png", 1.06f, 2));
            guns.add(new Gun(845,  R.string.UMP_45, 7, R.string.Fallout_Warning, "Nuke", "770.png", 2.14f, 2));
            guns.add(new Gun(846,  R.string.XM1014, 5, R.string.Fallout_Warning, "Nuke", "771.png", 1.53f, 2));
            guns.add(new Gun(847,  R.string.M4A4, 8, R.string.Radiation_Hazard, "Nuke", "772.png", 6.30f, 3));
            guns.add(new Gun(848,  R.string.P250, 3, R.string.Nuclear_Threat, "Nuke", "773.png", 4.15f, 4));
            guns.add(new Gun(849,  R.string.TEC_9, 3, R.string.Nuclear_Threat, "Nuke", "774.png", 9.50f, 4));

            // Step 56. Six Office rows follow, with ids 850 to 855 and images 775 to 780.
            publishProgress(56, 100);

            guns.add(new Gun(850,  R.string.FAMAS, 8, R.string.Contrast_Spray, "Office", "775.png", 0.65f, 1));
            guns.add(new Gun(851,  R.string.G3SG1, 9, R.string.Arctic_Camo, "Office", "776.png", 1.12f, 2));
            guns.add(new Gun(852,  R.string.M249, 6, R.string.Blizzard_Marbleized, "Office", "777.png", 1.12f, 2));
            guns.add(new Gun(853,  R.string.GALIL_AR, 8, R.string.Winter_Forest, "Office", "778.png", 0.86f, 2));
            guns.add(new Gun(854,  R.string.P2000, 3, R.string.Silver_Weapon, "Office", "779.png", 0.86f, 3));
            guns.add(new Gun(855,  R.string.MP7, 7, R.string.Whiteout, "Office", "780.png", 1.50f, 3));

            // Step 57. Seven Assault rows follow, with ids 856 to 862 and images 781 to 787. The
            // GLOCK_18 row passes 271.22f, the largest float among the non-knife rows written
            // after the Cobblestone block.
            publishProgress(57, 100);

            guns.add(new Gun(856,  R.string.UMP_45, 7, R.string.Caramel, "Assault", "781.png", 1.29f, 1));
            guns.add(new Gun(857,  R.string.SG_553, 8, R.string.Tornado, "Assault", "782.png", 1.10f, 1));
            guns.add(new Gun(858,  R.string.FIVE_SEVEN, 3, R.string.Candy_Apple, "Assault", "783.png", 9.66f, 2));
            guns.add(new Gun(859,  R.string.NEGEV, 6, R.string.Anodized_Navy, "Assault", "784.png", 60.00f, 3));
            guns.add(new Gun(860,  R.string.AUG, 8, R.string.Hot_Rod, "Assault", "785.png", 62.84f, 3));
            guns.add(new Gun(861,  R.string.GLOCK_18, 3, R.string.Fade, "Assault", "786.png", 271.22f, 4));
            guns.add(new Gun(862,  R.string.MP9, 7, R.string.Bulldozer, "Assault", "787.png", 4.20f, 4));

            // Step 58, the last counted step before the write. Seventeen Hydra rows follow, with
            // ids 863 to 879 and images 947 to 963, all in the seven-argument form.
            publishProgress(58, 100);

            guns.add(new Gun(863, R.string.USP_S, R.string.Blueprint, "Hydra", "947.png", 1.91f, 3));
            guns.add(new Gun(864, R.string.FAMAS, R.string.Macabre, "Hydra", "948.png", 0.35f, 3));
            guns.add(new Gun(865, R.string.M4A1_S, R.string.Briefing, "Hydra", "949.png", 1.15f, 3));
            guns.add(new Gun(866, R.string.MAC_10, R.string.Aloha, "Hydra", "950.png", 0.31f, 3));
            guns.add(new Gun(867, R.string.MAG_7, R.string.Hard_Water, "Hydra", "951.png", 0.35f, 3));
            guns.add(new Gun(868, R.string.TEC_9, R.string.Cut_Out, "Hydra", "952.png", 0.35f, 3));
            guns.add(new Gun(869, R.string.UMP_45, R.string.Metal_Flowers, "Hydra", "953.png", 0.35f, 3));
            guns.add(new Gun(870, R.string.AK_47, R.string.Orbit_Mk01, "Hydra", "954.png", 8.94f, 4));
            guns.add(new Gun(871, R.string.P2000, R.string.Woodsman, "Hydra", "955.png", 1.03f, 4));
            guns.add(new Gun(872, R.string.P250, R.string.Red_Rock, "Hydra", "956.png", 1.07f, 4));
            guns.add(new Gun(873, R.string.P90, R.string.Death_Grip, "Hydra", "957.png", 1.12f, 4));
            guns.add(new Gun(874, R.string.SSG_08, R.string.Deaths_Head, "Hydra", "958.png", 1.00f, 4));
            guns.add(new Gun(875, R.string.DUAL_BERETTAS, R.string.Cobra_Strike, "Hydra", "959.png", 5.20f, 5));
            guns.add(new Gun(876, R.string.GALIL_AR, R.string.Sugar_Rush, "Hydra", "960.png", 4.80f, 5));
            guns.add(new Gun(877, R.string.M4A4, R.string.Hellfire, "Hydra", "961.png", 13.48f, 5));
            guns.add(new Gun(878, R.string.FIVE_SEVEN, R.string.Hyper_Beast, "Hydra", "962.png", 29.04f, 6));
            guns.add(new Gun(879, R.string.AWP, R.string.Oni_Taiji, "Hydra", "963.png", 47.52f, 6));

            // Seventeen Spectrum 2 rows follow, with ids 1000 to 1016. Each row's image is named
            // after its own id, and all use the seven-argument form. No publishProgress call
            // separates them from the Hydra rows, so both blocks fall under step 58 in the log.
            guns.add(new Gun(1000, R.string.SAWED_OFF, R.string.Morris, "Spectrum 2", "1000.png", 0.24f, 3));
            guns.add(new Gun(1001, R.string.AUG, R.string.Triqua, "Spectrum 2", "1001.png", 0.24f, 3));
            guns.add(new Gun(1002, R.string.G3SG1, R.string.Hunter, "Spectrum 2", "1002.png", 0.24f, 3));
            guns.add(new Gun(1003, R.string.GLOCK_18, R.string.Off_World, "Spectrum 2", "1003.png", 1.41f, 3));
            guns.add(new Gun(1004, R.string.MAC_10, R.string.Oceanic, "Spectrum 2", "1004.png", 0.25f, 3));
            guns.add(new Gun(1005, R.string.TEC_9, R.string.Cracked_Opal, "Spectrum 2", "1005.png", 0.25f, 3));
            guns.add(new Gun(1006, R.string.SCAR_20, R.string.Jungle_Slipstream, "Spectrum 2", "1006.png", 0.25f, 3));
            guns.add(new Gun(1007, R.string.MP9, R.string.Goo, "Spectrum 2", "1007.png", 1.15f, 4));
            guns.add(new Gun(1008, R.string.SG_553, R.string.Phantom, "Spectrum 2", "1008.png", 1.35f, 4));
            guns.add(new Gun(1009, R.string.CZ75_AUTO, R.string.Tacticat, "Spectrum 2", "1009.png", 1.35f, 4));
            guns.add(new Gun(1010, R.string.UMP_45, R.string.Exposure, "Spectrum 2", "1010.png", 2.25f, 4));
            guns.add(new Gun(1011, R.string.XM1014, R.string.Ziggy, "Spectrum 2", "1011.png", 1.50f, 4));
            guns.add(new Gun(1012, R.string.Bizon, R.string.High_Roller, "Spectrum 2", "1012.png", 7.20f, 5));
            guns.add(new Gun(1013, R.string.M4A1_S, R.string.Leaded_Glass, "Spectrum 2", "1013.png", 12.99f, 5));
            guns.add(new Gun(1014, R.string.REVOLVER_R8, R.string.Llama_Cannon, "Spectrum 2", "1014.png", 8.56f, 5));
            guns.add(new Gun(1015, R.string.AK_47, R.string.The_Empress, "Spectrum 2", "1015.png", 88.56f, 6));
            guns.add(new Gun(1016, R.string.P250, R.string.See_Ya_Later, "Spectrum 2", "1016.png", 9.40f, 6));

            // The last progress value jumps from 58 to 69, so the log's final count reads 69/100
            // and never reaches the second number. Nothing in this class reads these values except
            // onProgressUpdate, which only prints them.
            publishProgress(69, 100);

            // Replace all stored guns with the freshly built list
            realm.beginTransaction();
            // From here down to the close, order matters. guns is complete only after the last
            // row above has been added, so nothing below may move up between the rows. The saved
            // balance is written only after realm.commitTransaction() has returned, so an exception
            // thrown before then leaves the saved value as it was.
            realm.delete(Gun.class);
            // insert copies the rows of the unmanaged list into the database without returning
            // managed objects, so guns stays an in-memory list afterwards. Because
            // delete(Gun.class) ran first in the same transaction, any stored Gun row that is not
            // in the list is gone once the commit succeeds.
            realm.insert(guns);
            // Makes the delete and the insert visible together. Until this returns, other Realm
            // instances still read the old catalog, so they never see a half-filled table.
            realm.commitTransaction();
            // Exact comparison picks one of three outcomes. If the stored value was 120.5, that
            // 120.5 is written back. If reading threw in onCreate, 250 is written. If the stored
            // value was 0, 350 is written instead of 0.
            if (savedBalance.getBalance() == 0.0f) {
                SafeSaver.putFloat("kYm", 350.0f);
            } else {
                // Writes back the same value onCreate read, so a non-zero balance comes through
                // the update unchanged.
                SafeSaver.putFloat("kYm", savedBalance.getBalance());
            }

            // Runs on the same realm, which is still open, after the commit. max returns the
            // largest ID among InventoryItem rows as a Number. String concatenation renders a null
            // result as the text null, so this line is logged even when no such rows exist.
            Log.e("Update", "Max id of PrimaryCase = " + realm.where(InventoryItem.class).max("ID"));

            // The close is skipped when realm is null or when realm.isClosed() returns true.
            if (realm != null && !realm.isClosed()) {
                realm.close();
            }

            // Void allows only null, and onPostExecute receives it.
            return null;
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            // Runs on the main thread once for each publishProgress call. values[0] is the step
            // and values[1] the total. For publishProgress(12, 100), the appended line is "> ",
            // the update_add string, a space, and 12/100.
            super.onProgressUpdate(values);

            if (statusView != null) {
                String status = statusView.getText() + "\n> " + getString(R.string.update_add) + " " + values[0] + "/" + values[1];
                statusView.setText(status);
            }
        }

        @Override
        protected void onPostExecute(Void v) {
            // Runs on the main thread only after doInBackground has returned, so by now the
            // transaction has been committed, the balance written and the realm closed.
            super.onPostExecute(v);

            if (statusView != null) {
                // Adds four blank lines, a framed banner and then the update_confirm string as the
                // final log entry.
                String status = statusView.getText() + "\n\n\n\n\n*******************\n\n CASE OPENER \n\n*******************\n> " + getString(R.string.update_confirm);
                statusView.setText(status);
            }

            // The int 83 is stored under AppHelper.KEY_DO_NOT_CHANGE only at this point, after the
            // catalog commit and the balance write. Within this class, that key is therefore set
            // only after a run of doInBackground has completed.
            Prefs.putInt(AppHelper.KEY_DO_NOT_CHANGE, 83);
            // Created on the main thread, so the runnable below runs there too, which
            // startActivity and finish require.
            Handler handler = new Handler();
            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    // An explicit Intent naming StartActivity, built with the enclosing activity
                    // as its Context.
                    Intent intent = new Intent(UpdateActivity.this, StartActivity.class);
                    startActivity(intent);
                    // Removes UpdateActivity from the back stack. Pressing back in StartActivity
                    // then does not return to this screen, and the onBackPressed override above
                    // stops mattering.
                    finish();
                }
            };
            // Waits 2750 ms so the confirmation banner stays readable before the screen changes.
            // The back button stays blocked during the wait.
            handler.postDelayed(runnable, 2750);
        }
    }
}
