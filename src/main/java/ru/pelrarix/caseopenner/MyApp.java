/*
 * Sets up process-wide state once, when the process starts: the Realm database file with its
 * schema version and migration, the preferences held by Prefs, helper objects, mobile ads, the
 * display locale and a static list of category names. Other code reaches these through static
 * getters or getInstance, so they hold their values only after onCreate has run.
 */
package ru.pelrarix.caseopenner;

import android.content.Context;
import android.content.res.Configuration;
import android.preference.PreferenceManager;
import android.support.multidex.MultiDex;
import android.support.multidex.MultiDexApplication;
import android.util.Log;

import com.google.android.gms.ads.MobileAds;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.util.ArrayList;
import java.util.Locale;

import ru.pelrarix.caseopenner.utils.AppHelper;
import ru.pelrarix.caseopenner.utils.CaseMigration;
import ru.pelrarix.caseopenner.utils.DpConverter;
import ru.pelrarix.caseopenner.utils.Prefs;

public class MyApp extends MultiDexApplication {

    private AppHelper appHelper;
    static RealmConfiguration realmConfig;
    private static MyApp instance;
    private DpConverter dpConverter;
    /**
     * Filled once in onCreate; the getter hands out this same mutable list, so callers share it.
     */
    private static ArrayList<String> categories = new ArrayList<>();
    /**
     * Stays true until setDebug is called with false.
     */
    private static boolean debugEnabled = true;
    private static String debugTag = "";

    public static MyApp getInstance() {
        return instance;
    }

    public static ArrayList<String> getCategories() {
        return categories;
    }

    public DpConverter getDpConverter() {
        return dpConverter;
    }

    public static boolean isDebugEnabled() {
        return debugEnabled;
    }

    public static void setDebug(boolean enabled, String tag) {
        debugEnabled = enabled;
        debugTag = tag;
    }

    public static String getDebugTag() {
        return debugTag;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installs the extra dex files here, so classes stored in them can be loaded before
        // onCreate runs.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        Realm.init(this);
        // Schema version 3 with CaseMigration means an existing "weapons.realm" file with an older
        // schema is migrated when it is opened.
        realmConfig = new RealmConfiguration.Builder().name("weapons.realm")
                .schemaVersion(3L)
                .migration(new CaseMigration())
                .build();
        Realm.setDefaultConfiguration(realmConfig);
        // This instance is opened only to log the file path, and it is closed at the end of
        // onCreate.
        Realm realm = Realm.getDefaultInstance();
        Log.i("Application", "Realm path: " + realm.getPath());
        // Prefs must be set before the preference write and the language read below, both of which
        // go through it.
        Prefs.setPreferences(PreferenceManager.getDefaultSharedPreferences(this));
        Prefs.putBoolean("UVt", true);
        dpConverter = new DpConverter(getApplicationContext());
        appHelper = new AppHelper(getApplicationContext());
        MobileAds.initialize(getApplicationContext(), getString(R.string.app_id));
        // The language code comes from preferences and is "ru" when none is stored.
        Locale locale = new Locale(Prefs.getPreferences().getString(AppHelper.KEY_LANGUAGE,
                "ru"));
        Log.i("Case Opener", "Set locale to: " + Prefs.getPreferences().getString(AppHelper.KEY_LANGUAGE,
                "ru"));
        Locale.setDefault(locale);
        // A new Configuration that carries only the locale updates the base context resources, so
        // strings resolve in the chosen language.
        Configuration config = new Configuration();
        config.locale = locale;
        getBaseContext().getResources().updateConfiguration(config,
                getBaseContext().getResources().getDisplayMetrics());
        // The order of these calls fixes the index of each category in the list.
        categories.add("Dust 2");
        categories.add("Gloves");
        categories.add("Cobblestone");
        categories.add("Chop Shop");
        categories.add("Gods and Monsters");
        categories.add("Cache");
        categories.add("Overpass");
        categories.add("Baggage");
        categories.add("Bank");
        categories.add("Train");
        categories.add("Mirage");
        categories.add("Italy");
        categories.add("Lake");
        categories.add("Safehouse");
        categories.add("Alpha");
        categories.add("Aztec");
        categories.add("Vertigo");
        categories.add("Dust");
        categories.add("Inferno");
        categories.add("Militia");
        categories.add("Nuke");
        categories.add("Office");
        categories.add("Assault");
        categories.add("Rising Sun");
        categories.add("unstattrakable");
        realm.close();
    }

    public AppHelper getAppHelper() {
        return appHelper;
    }
}
