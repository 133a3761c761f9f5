/*
 * Stores and reads named values in Realm as StoredValue rows keyed by string, with every value
 * kept as text and parsed back by the typed getters. Each put opens the default Realm, writes one
 * row in a transaction and closes the instance again. Each getter looks up the first row for its
 * key, and the numeric and boolean getters write a default back when the lookup or parse throws.
 * The balance under "kYm" is read, combined through Balance and written back as a float, and
 * getCooldownEnd reads "TAC_COUNT" to pick how far ahead in time to return.
 */
package ru.pelrarix.caseopenner.data;

import android.util.Log;

import io.realm.Realm;

import ru.pelrarix.caseopenner.utils.AppHelper;

public class SafeSaver {

    /**
     * Each put writes a new StoredValue holding the value as text. A float is written as text like
     * "12.5", which getInt and getLong cannot parse, so they would reset such a key to 0.
     */
    public static void putFloat(String key, float value) {
        Realm r = Realm.getDefaultInstance();

        StoredValue sv = new StoredValue();
        sv.setKey(key);
        sv.setValue(String.valueOf(value));

        // Realm rejects writes made outside a transaction, so insertOrUpdate sits between begin
        // and commit. Because key is the primary key, a row already stored under the same key is
        // replaced rather than joined by a second one.
        r.beginTransaction();
        r.insertOrUpdate(sv);
        r.commitTransaction();

        r.close();
    }

    public static void putString(String key, String value) {
        Realm r = Realm.getDefaultInstance();

        StoredValue sv = new StoredValue();
        sv.setKey(key);
        sv.setValue(value);

        r.beginTransaction();
        r.insertOrUpdate(sv);
        r.commitTransaction();

        r.close();
    }

    public static void putInt(String key, int value) {
        Realm r = Realm.getDefaultInstance();

        StoredValue sv = new StoredValue();
        sv.setKey(key);
        sv.setValue(String.valueOf(value));

        r.beginTransaction();
        r.insertOrUpdate(sv);
        r.commitTransaction();

        r.close();
    }

    public static float getFloat(String key) {
        float result;

        try {
            Realm r = Realm.getDefaultInstance();
            // findFirst gives null for an unknown key, so the getValue call then throws
            // NullPointerException and the catch returns the default instead.
            StoredValue sv = r.where(StoredValue.class).equalTo("key", key).findFirst();
            result = Float.parseFloat(sv.getValue());
        }catch (Exception e) {
            Log.e("SafeSaver", "Error getFloat(); ");
            e.printStackTrace();
            result = 0;
            // Writes the text "0", which Float.parseFloat reads back as 0, so the next call finds
            // a row it can parse.
            putInt(key, 0);
        }

        return result;
    }

    // Always deducts the absolute amount from the stored balance.
    public static void deductBalance(Balance balance) {
        if(balance == null) return;
        if(balance.getBalance() == 0) return;
        if(balance.getBalance() > 0) balance = new Balance(balance.getBalance() * -1);

        // Example: with 50 stored, a Balance of 20 becomes -20 above, so 50 + -20 = 30 is written
        // back under kYm.
        putFloat("kYm", Balance.add(new Balance(getFloat("kYm")), balance).getBalance());
    }

    // Always adds the absolute amount; a negative result blocks the account.
    public static void creditBalance(Balance balance) {
        if(balance.getBalance() == 0) return;
        if(balance.getBalance() < 0) balance = new Balance(balance.getBalance() * -1);

        // Example: a Balance of -5 becomes 5 above; with 10 stored, 10 + 5 = 15 is written.
        putFloat("kYm", Balance.add(new Balance(getFloat("kYm")), balance).getBalance());

        // Reads the value back from Realm after the write, so the check sees what is now stored
        // rather than the local sum.
        if(getFloat("kYm") < 0) {
            AppHelper.blockAccess(6, "Values of the balance of your game account took incorrect values, in connection with which, the account had to be blocked");
            // Resets the key to "0", which getFloat parses without error.
            putInt("kYm", 0);
        }
    }

    public static String getString(String key) {
        String result;

        try {
            Realm r = Realm.getDefaultInstance();
            StoredValue sv = r.where(StoredValue.class).equalTo("key", key).findFirst();
            // A missing key lands in the catch and returns null; unlike the typed getters, nothing
            // is written back.
            result = sv.getValue();
        }catch (Exception e) {
            Log.e("SafeSaver", "Error getString(); ");
            e.printStackTrace();
            result = null;
        }

        return result;
    }

    public static boolean getBoolean(String key) {
        boolean result;

        try {
            Realm r = Realm.getDefaultInstance();
            StoredValue sv = r.where(StoredValue.class).equalTo("key", key).findFirst();
            // Boolean.parseBoolean returns false for any text but "true", in any letter case, and
            // never throws, so the catch runs only when the lookup itself fails.
            result = Boolean.parseBoolean(sv.getValue());
        }catch (Exception e) {
            Log.e("SafeSaver", "Error getBoolean(); ");
            e.printStackTrace();
            result = false;
            putString(key, "false");
        }

        return result;
    }

    public static long getLong(String key) {
        long result;

        try {
            Realm r = Realm.getDefaultInstance();
            StoredValue sv = r.where(StoredValue.class).equalTo("key", key).findFirst();
            result = Long.parseLong(sv.getValue());
        }catch (Exception e) {
            Log.e("SafeSaver", "Error getLong(); ");
            e.printStackTrace();
            result = 0;
            putInt(key, 0);
        }

        return result;
    }

    public static int getInt(String key) {
        int result;

        try {
            Realm r = Realm.getDefaultInstance();
            StoredValue sv = r.where(StoredValue.class).equalTo("key", key).findFirst();
            result = Integer.parseInt(sv.getValue());
        }catch (Exception e) {
            Log.e("SafeSaver", "Error getInt(); ");
            e.printStackTrace();
            result = 0;
            putInt(key, 0);
        }

        return result;
    }

    /**
     * The cooldown grows with TAC_COUNT: 30 minutes for 0 or 1, then 2 hours, 6 hours and 1 day.
     * Any other value, negatives included, gives 7 days. A missing count reads as 0 and is written
     * back by getInt.
     */
    public static long getCooldownEnd() {
        long time;
        switch (getInt("TAC_COUNT")) {
            case 0:
                time = System.currentTimeMillis() + 1000 * 60 * 30;
                break;
            case 1:
                time = System.currentTimeMillis() + 1000 * 60 * 30;
                break;
            case 2:
                time = System.currentTimeMillis() + 1000 * 60 * 120;
                break;
            case 3:
                time = System.currentTimeMillis() + 1000 * 60 * 360;
                break;
            case 4:
                time = System.currentTimeMillis() + 1000 * 60 * 1440;
                break;
            default:
                // 1000 * 60 * 1440 * 7 is 604,800,000 ms. It is computed in int, below the int
                // maximum of 2,147,483,647, and only widened when added to the long from
                // currentTimeMillis.
                time = System.currentTimeMillis() + 1000 * 60 * 1440 * 7;
                break;
        }

        return time;
    }
}
