/*
 * Shared helpers: picking a random Gun, turning it into a CaseModel with a rolled wear value, a
 * StatTrak flag and the next free Realm id, copying that model into Intent extras, and switching
 * the app locale. It also keeps a blocked-access state in SafeSaver under the TAC keys.
 * blockAccess and blockAccessFor set the flag, reason, count and end time, reduceTacTime shortens
 * the end time, and check lifts the block once NetworkTimeTask reports an NTP time past TAC_TIME.
 * SteamPriceTask fetches a Steam price in the background and shows a sell dialog whose OK button
 * credits that price to the balance.
 */
package ru.pelrarix.caseopenner.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.AsyncTask;
import android.os.Build;
import android.util.Log;

import io.realm.Realm;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.URL;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.Random;

import org.apache.commons.net.ntp.NTPUDPClient;
import org.apache.commons.net.ntp.TimeInfo;
import org.json.JSONObject;

import ru.pelrarix.caseopenner.MyApp;
import ru.pelrarix.caseopenner.R;
import ru.pelrarix.caseopenner.data.Balance;
import ru.pelrarix.caseopenner.data.SafeSaver;

public class AppHelper {

    public static String VERSION_NAME = "0.6.5";

    /**
     * Key names for stored settings; applySavedLocale reads the language code under KEY_LANGUAGE.
     */
    public static String KEY_DO_NOT_CHANGE = "KVR_DO_NOT_CHANGE_IT";
    public static String KEY_LANGUAGE = "LANGUAGE";
    public static String KEY_CURRENCY = "CURRENCY";
    public static String KEY_WIDTH_SCREEN = "WIDTH_SCREEN";

    /**
     * Starts as the application instance, but the constructor replaces it with the context it is
     * given, which is then used for resource strings and locale updates.
     */
    private Context context = MyApp.getInstance();
    /**
     * Russian fallback names; the constructor overwrites every one except ppBizonName with the
     * localized resource string.
     */
    public String ppBizonName = "ПП-19 Бизон";
    public String specialName = "Особый";
    public String rareItemName = "Редкий предмет";
    public String contractName = "Контракт обмена";
    public String bayonetName = "Штык-нож";


    public AppHelper(Context context) {
        this.context = context;
        specialName = context.getString(R.string.special);
        rareItemName = context.getString(R.string.rare_item);
        contractName = context.getString(R.string.contract);
        bayonetName = context.getString(R.string.bayonet);
    }

    /**
     * Returns a uniformly chosen element. An empty list makes nextInt(0) throw
     * IllegalArgumentException and a null list throws NullPointerException; both are caught, so
     * the result is null in those cases.
     */
    public static Gun pickRandom(ArrayList<Gun> gunArrayList) {
        Gun gun = null;
        try {
            gun = gunArrayList.get(new Random().nextInt(gunArrayList.size()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return gun;
    }

    /**
     * Gives one more than the largest ID stored for the given Realm class, e.g. stored IDs 3, 8
     * and 5 give 9. Any exception from the query or from unboxing its result leaves the answer at
     * 0. The instance is closed before returning, so each call releases the reference it took.
     */
    public static int nextId(Class<?> realmClass) {
        Realm realm = Realm.getDefaultInstance();
        int nextId = 0;
        try {
            nextId = realm.where(realmClass).max("ID").intValue() + 1;
        } catch (Exception e) {

        }
        realm.close();
        return nextId;
    }

    public void applySavedLocale() {
        // Reads the stored language code, falling back to "ru". The code becomes both the JVM
        // default locale and the locale of the context's resources, so later getString calls on
        // that context return strings in that language.
        Locale locale = new Locale(Prefs.getPreferences().getString(KEY_LANGUAGE, "ru"));
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        // setLocale on Configuration exists only from API 17. Older devices set the locale field
        // instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            config.setLocale(locale);
            context.getResources().updateConfiguration(config, context.getResources().getDisplayMetrics());
        } else {
            config.locale = locale;
            context.getResources().updateConfiguration(config, context.getResources().getDisplayMetrics());
        }
    }

    /**
     * Same steps as applySavedLocale, but with the given code instead of the stored one. The code
     * is not saved here, so a later applySavedLocale call goes back to whatever is stored.
     */
    public void setLocale(String lang) {
        Locale locale = new Locale(lang);
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            config.setLocale(locale);
            context.getResources().updateConfiguration(config, context.getResources().getDisplayMetrics());
        } else {
            config.locale = locale;
            context.getResources().updateConfiguration(config, context.getResources().getDisplayMetrics());
        }
    }

    /**
     * Builds a CaseModel from a Gun, rolling a random wear value unless the gun's skin name
     * resource is R.string.empty.
     */
    public CaseModel createItem(Gun gun) {
        float bandStart;
        float bandWidth;

        CaseModel model = new CaseModel();
        model.setCollectionName(gun.getCollection());
        if (gun.getSkinNameRes() != R.string.empty) {
            // Each band is bandStart + bandWidth * nextFloat().
            // Case 0 gives [0, 0.07), case 1 [0.07, 0.15), case 2 [0.15, 0.38), case 3 [0.38,
            // 0.45) and case 4 [0.45, 1.0).
            switch (new Random().nextInt(5)) {
                // Each case is picked with chance 1/5 whatever its width, so wear is not uniform
                // over [0, 1). In case 2, a nextFloat of 0.5 gives 0.15 + 0.23 × 0.5 ≈ 0.265.
                case 0:
                    bandStart = 0.00f;
                    bandWidth = 0.07f;
                    model.setWear((bandStart + bandWidth * new Random().nextFloat()));
                    break;
                case 1:
                    bandStart = 0.07f;
                    bandWidth = 0.080000006f;
                    model.setWear((bandStart + bandWidth * new Random().nextFloat()));
                    break;
                case 2:
                    bandStart = 0.15f;
                    bandWidth = 0.22999999f;
                    model.setWear((bandStart + bandWidth * new Random().nextFloat()));
                    break;
                case 3:
                    bandStart = 0.38f;
                    bandWidth = 0.06999999f;
                    model.setWear((bandStart + bandWidth * new Random().nextFloat()));
                    break;
                case 4:
                    bandStart = 0.45f;
                    bandWidth = 0.55f;
                    model.setWear((bandStart + bandWidth * new Random().nextFloat()));
                    break;
            }

        } else {
            model.setWear(-1);
        }
        // The id comes from rows already stored, so a model must be saved before the next
        // createItem call if the two need different ids.
        model.setId(AppHelper.nextId(CaseModel.class));
        model.setImageUrl(gun.getImageUrl());
        // Names are resolved in the current locale at creation time, so the model keeps the text
        // and not the resource ids.
        model.setSkinName(context.getString(gun.getSkinNameRes()));
        model.setWeaponName(context.getString(gun.getWeaponNameRes()));
        model.setGunId(gun.getId());
        model.setPrice(gun.getPrice());
        model.setQuality(gun.getQuality());
        // 5% шанс
        model.setStatTrak(Math.random() < 0.05);
        return model;
    }

    /**
     * Copies the item under short fixed keys; whatever reads the extras must use the same keys.
     */
    public static void putItemExtras(Intent intent, CaseModel item) {
        intent.putExtra("idp", item.getGunId());
        intent.putExtra("nwn", item.getWeaponName());
        intent.putExtra("nsn", item.getSkinName());
        intent.putExtra("col", item.getCollectionName());
        intent.putExtra("img", item.getImageUrl());
        intent.putExtra("qty", item.getQuality());
        intent.putExtra("KWS", item.isStatTrak());
        intent.putExtra("pce", item.getPrice());
        intent.putExtra("wFt", item.getWear());
    }

    /**
     * Marks access as blocked until now plus the given hours, keeps the reason and counts each
     * block in TAC_COUNT. The end time is stored as a decimal string of epoch milliseconds; hours
     * = 2 adds 7,200,000 ms.
     */
    public static void blockAccess(int hours, String reason) {
        SafeSaver.putString("TAC", "true");
        SafeSaver.putString("TAC_REASON", reason);
        SafeSaver.putInt("TAC_COUNT", SafeSaver.getInt("TAC_COUNT") + 1);

        long cooldown = System.currentTimeMillis();
        long newCooldown = cooldown + (long) (hours * 60 * 60 * 1000);
        SafeSaver.putString("TAC_TIME", String.valueOf(newCooldown));
    }

    /**
     * Like blockAccess but with minutes added: hours = 1 and minutes = 30 add 3,600,000 +
     * 1,800,000 = 5,400,000 ms.
     */
    public static void blockAccessFor(int hours, int minutes, String reason) {
        SafeSaver.putString("TAC", "true");
        SafeSaver.putString("TAC_REASON", reason);
        SafeSaver.putInt("TAC_COUNT", SafeSaver.getInt("TAC_COUNT") + 1);

        long cooldown = System.currentTimeMillis();
        long newCooldown = cooldown + (long) (hours * 60 * 60 * 1000) + (long) (minutes * 60 * 1000);

        SafeSaver.putString("TAC_TIME", String.valueOf(newCooldown));
    }

    /**
     * Takes 30 minutes (1,800,000 ms) off the block. If less than that remains, meaning TAC_TIME
     * is before now + 30 min, the block is lifted and TAC_TIME is set to 0. Otherwise TAC_TIME
     * moves back, so 2 h left becomes 1.5 h.
     */
    public static void reduceTacTime() {
        if (SafeSaver.getLong("TAC_TIME") < System.currentTimeMillis() + 30 * 60 * 1000) {
            SafeSaver.putString("TAC", "false");
            SafeSaver.putInt("TAC_TIME", 0);
        } else {
            SafeSaver.putString("TAC_TIME", String.valueOf(SafeSaver.getLong("TAC_TIME") - 30 * 60 * 1000));
        }
        Log.e("HUY", String.valueOf(SafeSaver.getLong("TAC_TIME")));
    }

    /**
     * While access is blocked, asks the network time of time-a.nist.gov and lifts the block once
     * that time has reached TAC_TIME. A failed request gives 0 and lifts nothing.
     */
    public void check() {
        // Does nothing unless blocked. The time request runs in the background, so check returns
        // before the block can be lifted, and the callback runs later on the main thread.
        if (SafeSaver.getBoolean("TAC")) {
            new NetworkTimeTask(new NetworkTimeTask.TimeCallback() {
                @Override
                public void onTime(long currentTime) {
                    // The comparison uses the network clock and not System.currentTimeMillis, so
                    // the device clock setting has no effect on when the block ends.
                    if (currentTime != 0 && currentTime >= SafeSaver.getLong("TAC_TIME")) {
                        SafeSaver.putString("TAC", "false");
                    }
                }
            }).execute("time-a.nist.gov");
        }
    }

    /**
     * Fetches a Steam price in the background, then shows a sell dialog. The context must be an
     * Activity, because both dialogs are built on it and OK finishes it. defaultPrice is the offer
     * when the fetched price can't be read, and is replaced by the fetched price when it can.
     */
    public static class SteamPriceTask extends AsyncTask<String, Integer, String> {

        private Context context;
        private float defaultPrice = 0.0f;
        private ProgressDialog progressDialog;

        public SteamPriceTask(Context context, float defaultPrice) {
            this.defaultPrice = defaultPrice;
            this.context = context;
        }

        /**
         * Runs off the main thread; params[0] is the full request URL.
         */
        protected String doInBackground(String... params) {
            return fetchSteamPrice(params);
        }

        /**
         * Runs on the main thread, with null when the fetch failed.
         */
        protected void onPostExecute(String result) {
            showPriceDialog(result);
        }

        /**
         * Runs on the main thread once for each publishProgress call made in fetchSteamPrice.
         */
        protected void onProgressUpdate(Integer... values) {
            showProgress(values);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The dialog is created once per task and reused. It can't be cancelled by the user,
            // so it stays up until showPriceDialog dismisses it.
            if (progressDialog == null) {
                progressDialog = new ProgressDialog(context);
            }
            progressDialog.setMessage("Connecting to Steam...");
            progressDialog.setCancelable(false);
            progressDialog.show();
        }

        /**
         * Sends a POST with an empty body to params[0], reads the whole response and returns the
         * "lowest_price" string from its JSON. Any failure returns null: no network, an error
         * status that makes getInputStream throw, bad JSON or a missing key. The progress values 5
         * to 99 only mark steps, not bytes read.
         */
        protected String fetchSteamPrice(String... params) {
            HttpURLConnection conn = null;
            StringBuffer response = new StringBuffer();
            try {
                Log.i("ViewPrize", params[0]);
                URL url = new URL(params[0]);
                publishProgress(5);
                conn = (HttpURLConnection) url.openConnection();
                publishProgress(10);
                conn.setRequestMethod("POST");
                conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                conn.setUseCaches(false);
                conn.setDoOutput(true);
                //Send request
                DataOutputStream wr = new DataOutputStream(conn.getOutputStream());
                publishProgress(20);
                // Closing the stream with nothing written sends an empty request body.
                wr.close();
                publishProgress(30);
                //Get Response
                InputStream is = conn.getInputStream();
                publishProgress(40);
                BufferedReader rd = new BufferedReader(new InputStreamReader(is));
                publishProgress(50);
                String line;
                publishProgress(60);
                while ((line = rd.readLine()) != null) {
                    response.append(line);
                    publishProgress(70);
                    // readLine drops line breaks, so a '\r' is put back after each line; JSON
                    // allows whitespace between tokens, so parsing is unaffected.
                    response.append('\r');
                }
                rd.close();
                publishProgress(80);

                JSONObject jsonObject = new JSONObject(String.valueOf(response));
                publishProgress(99);
                return jsonObject.getString("lowest_price");
            } catch (Exception e) {
                Log.e("ViewPrize", "Can't get price from Steam");
                e.printStackTrace();
            } finally {
                // Runs on every path, including after an exception.
                if (conn != null) {
                    conn.disconnect();
                }
            }
            return null;
        }

        /**
         * values[0] is the step percentage from publishProgress. progressDialog already exists
         * here, because onPreExecute runs before any progress update.
         */
        protected void showProgress(Integer... values) {
            super.onProgressUpdate(values);
            Log.i("ViewPrize", String.valueOf(values[0]));
            progressDialog.setMessage("Connecting to Steam " + values[0] + "%");
        }

        /**
         * Offers to sell at the fetched price when it parses, else at defaultPrice, shown in
         * dollars with two decimals.
         */
        protected void showPriceDialog(String result) {
            super.onPostExecute(result);
            if (progressDialog != null)
                progressDialog.dismiss();

            AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);
            try {
                // Keeps only digits and Unicode punctuation before parsing, so "$1.23 USD" becomes
                // "1.23" (the dollar sign is a currency symbol, not punctuation). A null result, a
                // comma decimal such as "1,23" or other unparseable text throws, and the catch
                // offers defaultPrice instead.
                float steamPrice = Float.parseFloat(result.replaceAll("[^\\p{P}\\p{Digit}]", ""));
                if (context != null) {
                    // Locale.ENGLISH keeps a dot as the decimal separator whatever the app locale
                    // is.
                    alertDialog.setMessage(context.getString(R.string.sell_item_for) + " " +
                            String.format(Locale.ENGLISH, "%.2f", steamPrice) +
                            "$ (" + context.getString(R.string.price_on_steam) + ")");
                } else {
                    alertDialog.setMessage("Продать предмет за " +
                            String.format(Locale.ENGLISH, "%.2f", steamPrice) +
                            "$ (Цена на Steam)");
                }
                // From here on, the fetched price is what the OK button credits.
                defaultPrice = steamPrice;
            } catch (Exception e) {
                if (context != null) {
                    alertDialog.setMessage(context.getString(R.string.sell_item_for) + " " +
                            String.format(java.util.Locale.ENGLISH, "%.2f", defaultPrice) +
                            "$ (" + context.getString(R.string.estimated_price) + ")");
                } else {
                    alertDialog.setMessage("Продать предмет за " +
                            String.format(java.util.Locale.ENGLISH, "%.2f", defaultPrice) +
                            "$ (Ориентировочная цена)");
                }
            }
            // The hash of the offered price is taken once, and each button recomputes it from the
            // field at click time. If defaultPrice has changed in between, the hashes differ. The
            // click then blocks access with TAC_TIME from SafeSaver.getCooldownEnd and ends the
            // process instead of going on.
            String price = HashUtil.md5(String.valueOf(defaultPrice));
            alertDialog.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    if (price.equals(HashUtil.md5(String.valueOf(defaultPrice)))) {
                        // Credits the offered price; context is cast to Activity here so the
                        // screen can be finished.
                        SafeSaver.creditBalance(new Balance(defaultPrice));
                        ((Activity) context).finish();
                    } else {
                        SafeSaver.putString("TAC", "true");
                        SafeSaver.putInt("TAC_COUNT", SafeSaver.getInt("TAC_COUNT") + 1);
                        SafeSaver.putString("TAC_TIME", String.valueOf(SafeSaver.getCooldownEnd()));
                        System.exit(0);
                    }
                }
            });
            // Cancel only closes the dialog, under the same hash check as OK.
            alertDialog.setNegativeButton("Cancel",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            if (price.equals(HashUtil.md5(String.valueOf(defaultPrice)))) {
                                dialog.dismiss();
                            } else {
                                SafeSaver.putString("TAC", "true");
                                SafeSaver.putInt("TAC_COUNT", SafeSaver.getInt("TAC_COUNT") + 1);
                                SafeSaver.putString("TAC_TIME", String.valueOf(SafeSaver.getCooldownEnd()));
                                System.exit(0);
                            }
                        }
                    });
            alertDialog.show();
        }

    }

    /**
     * Gets the current time from the NTP server named in params[0]. It hands the time to the
     * callback on the main thread as epoch milliseconds, or 0 on failure. The callback given to
     * the constructor must be non-null, because onTimeReceived calls it without a check.
     */
    public static class NetworkTimeTask extends AsyncTask<String, Void, Long> {

        private TimeCallback callback = null;

        public NetworkTimeTask(TimeCallback callback) {
            this.callback = callback;
        }

        protected Long doInBackground(String... params) {
            return fetchNetworkTime(params);
        }

        protected void onPostExecute(Long result) {
            onTimeReceived(result);
        }

        /**
         * Returns 0 when the request fails, because timeInfo stays null.
         */
        protected Long fetchNetworkTime(String... params) {
            String host = params[0];
            NTPUDPClient ntpClient = new NTPUDPClient();
            TimeInfo timeInfo = null;
            // A request that gets no answer, such as a lost packet, gives up after 5 s and
            // returns 0.
            ntpClient.setDefaultTimeout(5000);
            try {
                Log.i("getCurrentNetworkTime", "Try to connect " + host);
                // getTime also resolves the host name here. A failed lookup is also an IOException
                // and is caught the same way.
                timeInfo = ntpClient.getTime(InetAddress.getByName(host));
            } catch (IOException e) {
                e.printStackTrace();
            }
            // Reached on both paths, since the catch does not return, so the client is closed
            // after success and after failure.
            ntpClient.close();

            // Uses the server's transmit timestamp, the moment it sent the reply, converted to
            // Java milliseconds; the network delay is not added.
            long time = timeInfo != null ? timeInfo.getMessage().getTransmitTimeStamp().getTime() : 0;
            Date date = new Date(time);
            // When timeInfo is null, these log lines throw NullPointerException. It is caught so
            // the 0 result is still returned.
            try {
                Log.e("getCurrentNetworkTime", "Time from time-a.nist.gov: " + date);
                Log.e("Local time", "Local time");
                Log.e("Local time", "Current time: " + new Date(System.currentTimeMillis()));
                Log.e("Local time", "Time info: " + new Date(timeInfo.getReturnTime()));
                Log.e("Local time", "GetOriginateTimeStamp: " + new Date(timeInfo.getMessage().getOriginateTimeStamp().getTime()));

                Log.e("NTP time", "Time from time-a.nist.gov: " + date);
                Log.e("Local time", "Time info: " + new Date(timeInfo.getMessage().getReceiveTimeStamp().getTime()));
                Log.e("Local time", "GetOriginateTimeStamp: " + new Date(timeInfo.getMessage().getTransmitTimeStamp().getTime()));
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
            return time;
        }

        /**
         * Passes the value on unboxed.
         */
        protected void onTimeReceived(Long result) {
            super.onPostExecute(result);
            callback.onTime(result);
        }

        /**
         * Receives the NTP time in epoch milliseconds, where 0 means the request failed.
         */
        public interface TimeCallback {
            void onTime(long currentTime);
        }

    }

}
