/*
 * Shows the result of opening a case. It builds a CaseModel, scales its price by wear and
 * StatTrak, and lays out the item's name, quality colour, wear label and image. The int extra
 * "idp" decides how the item is made: three values pick a random Gun row from Realm (any row,
 * gloves, or knives chosen by "CASE_ID"), one blocks access, and any other value copies the fields
 * from intent extras. Sell starts a market price lookup under the item's English name. Save
 * inserts the item into Realm and closes the screen. Every opening also adds to running totals in
 * Prefs and updates the rank.
 */
package ru.pelrarix.caseopenner;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.squareup.picasso.Picasso;

import io.realm.Realm;
import io.realm.RealmResults;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Locale;
import java.util.Random;

import me.grantland.widget.AutofitTextView;

import ru.pelrarix.caseopenner.utils.AppHelper;
import ru.pelrarix.caseopenner.utils.CaseModel;
import ru.pelrarix.caseopenner.utils.Gun;
import ru.pelrarix.caseopenner.utils.Prefs;
import ru.pelrarix.caseopenner.utils.Reward;

public class ResultActivity extends Activity {

    /**
     * The item shown on screen. onCreate replaces or fills it, then changes its price in place
     * before display, sell and save.
     */
    private CaseModel item;

    /**
     * Its listener re-enables both buttons and shows the price when the ad closes or fails to
     * load.
     */
    private InterstitialAd interstitialAd;

    /**
     * Both buttons are disabled while an interstitial is pending and are re-enabled only by the ad
     * listener.
     */
    private TextView sellButton;
    private TextView saveButton;

    private int[] quoteIds = {R.string.close_enough_to_make_me_cry,
            R.string.wasted,
            R.string.goddamn_not_again,
            R.string.next_time_knock_on_wood,
            R.string.try_hard};
    private int[] wastedQuoteIds = {R.string.wasted};

    /**
     * These statics are read once when the class loads, so language or currency changes made later
     * in Prefs do not reach the URL while the class stays loaded. A missing language gives "RU"
     * after toUpperCase.
     */
    private static String countryCode = Prefs.getPreferences().getString(AppHelper.KEY_LANGUAGE, "ru").toUpperCase();
    private static int currency = Prefs.getPreferences().getInt(AppHelper.KEY_CURRENCY, 1);
    /**
     * Ends with market_hash_name= so the sell handler only has to append the encoded item name.
     * The appid is fixed.
     */
    private static String priceOverviewUrl = "http://steamcommunity.com/market/priceoverview/?country=" + countryCode + "&currency=" + currency + "&appid=730&market_hash_name=";

    private Random random = new Random();

    /**
     * Rebuilt on each sell click and empty until the first one.
     */
    private String encodedItemName = "";

    /**
     * Builds an interstitial with the ad unit from resources and shows it as soon as it loads. A
     * failed load and a closed ad both undo the disabling done in onCreate. They re-enable the two
     * buttons and replace the waiting text with the price, formatted to two decimals with a dot;
     * for example, 123.456 becomes "123.46$".
     */
    @SuppressLint("SetTextI18n")
    private InterstitialAd createInterstitialAd() {
        InterstitialAd interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.interstitial_ad_unit_id));

        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                interstitialAd.show();
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                sellButton.setEnabled(true);
                saveButton.setEnabled(true);
                sellButton.setText(String.format(Locale.ENGLISH, "%.2f", item.getPrice()) + "$");
            }

            @Override
            public void onAdClosed() {
                sellButton.setEnabled(true);
                saveButton.setEnabled(true);
                sellButton.setText(String.format(Locale.ENGLISH, "%.2f", item.getPrice()) + "$");
            }
        });

        return interstitialAd;
    }


    /**
     * Left empty so the back key does nothing on this screen. In this class, only the save handler
     * calls finish().
     */
    @Override
    public void onBackPressed() {

    }

    @Override
    @SuppressLint("SetTextI18n")
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ARGB colour: a partly transparent black drawn behind the result layout.
        getWindow().getDecorView().setBackgroundColor(Color.parseColor("#75000000"));

        setContentView(R.layout.activity_view_prize);

        sellButton = findViewById(R.id.buttonSell);
        saveButton = findViewById(R.id.buttonSave);
        // Created after both buttons are looked up, because the ad listener uses them.
        interstitialAd = createInterstitialAd();

        MyApp.setDebug(true, "");

        // The saved locale is applied before any label string is fetched below.
        MyApp.getInstance().getAppHelper().applySavedLocale();

        // Starts as a blank model. The branches below replace it or fill it in, except the ban
        // branch, which keeps it blank.
        item = new CaseModel();

        // Picks one Gun row uniformly from the whole table. createItem gets the row while the
        // Realm is still open, and the Realm is closed only after that.
        if (getIntent().getIntExtra("idp", 0) == 13061999) { // Random item of any collection
            Realm realm = Realm.getDefaultInstance();
            RealmResults<Gun> guns = realm.where(Gun.class).findAll();
            item = MyApp.getInstance().getAppHelper().createItem(guns.get(new Random().nextInt(guns.size())));
            realm.close();
        } else if (getIntent().getIntExtra("idp", 0) == 40519970) { // Ban
            // nextInt(25) + 5 gives a second argument between 5 and 29 inclusive. This branch
            // builds no item.
            AppHelper.blockAccessFor(0, new Random().nextInt(25) +5, getString(R.string.tac_cheater));

        } else if (getIntent().getIntExtra("idp", 0) == 30719950) { // Gloves
            Realm realm = Realm.getDefaultInstance();
            // Same pick, restricted to rows whose Collection is "Gloves". StatTrak is then forced
            // off, so the 3.75 multiplier further down never applies to these items.
            RealmResults<Gun> guns = realm.where(Gun.class).equalTo("Collection", "Gloves").findAll();
            item = MyApp.getInstance().getAppHelper().createItem(guns.get(new Random().nextInt(guns.size())));
            realm.close();
            item.setStatTrak(false);
        } else if (getIntent().getIntExtra("idp", 0) == 16031998) { // Random knives
            // Default candidate list, matched against the Gun "ID" field. Some CASE_ID values
            // replace it below.
            Integer[] knifeIds = new Integer[] { 345, 346, 347, 348, 349, 350, 351, 352, 353, 354,
                                              355, 356, 357, 358, 359, 360, 361, 362, 363, 494,
                                              470, 471, 472, 473, 474, 475, 476, 477, 478, 479,
                                              480, 481, 482, 483, 484, 485, 486, 487, 520, 527,
                                              528, 529, 530, 531, 532, 533, 534, 535, 536, 537,
                                              538, 539, 540, 541, 542, 543, 544, 495, 496, 497,
                                              498, 499, 500, 501, 502, 503, 504, 505, 506, 507,
                                              508, 509, 510, 511, 512, 513, 545, 546, 547, 548,
                                              549, 550, 551, 552, 553, 554, 555, 556, 557, 558,
                                              559, 560, 561, 562, 563, 583, 584, 585, 586, 587,
                                              588, 589, 590, 591, 592, 593, 594, 595
            };

            // CASE_ID 16 and 17 share one list, and 19, 21, 22, 28 and 53 each have their own. Any
            // other CASE_ID, including a missing one (read as 0), keeps the default list.
            switch (getIntent().getIntExtra("CASE_ID", 0)) {
                case 16:
                    knifeIds = new Integer[] { 514, 515, 516, 517, 518, 519, 521, 522, 523, 524,
                                            525, 526, 488, 489, 490, 491, 492, 493, 365, 366,
                                            367, 368, 564, 565, 566, 567, 568, 569 };
                    break;
                case 17:
                    knifeIds = new Integer[] { 514, 515, 516, 517, 518, 519, 521, 522, 523, 524,
                                            525, 526, 488, 489, 490, 491, 492, 493, 365, 366,
                                            367, 368, 564, 565, 566, 567, 568, 569 };
                    break;
                case 19:
                    knifeIds = new Integer[] { 634, 633, 632, 631, 630, 629, 628, 627, 626, 625,
                                            624, 623, 622 };
                    break;
                case 21:
                    knifeIds = new Integer[] { 621, 620, 619, 618, 617, 616, 615, 614, 613, 612,
                                            611, 610, 609 };
                    break;
                case 22:
                    knifeIds = new Integer[] { 608, 607, 606, 605, 604, 603, 602, 601, 600, 599,
                                            598, 597, 596 };
                    break;
                case 28:
                    knifeIds = new Integer[] { 582, 581, 580, 579, 578, 577, 576, 575, 574, 573,
                                            572, 571, 570 };
                    break;
                case 53:
                    knifeIds = new Integer[] { 909, 908, 907, 906, 905, 904, 903, 902, 901, 900,
                                            899, 898, 897, 896, 895, 894, 893, 892, 891, 890,
                                            889, 888, 887, 886, 885, 884, 883, 882, 881, 880 };
                default:
            }

            // Only rows in the Knife collection whose ID is in knifeIds are candidates. Each list
            // needs at least one match, or nextInt(0) throws.
            Realm realm = Realm.getDefaultInstance();
            RealmResults<Gun> guns = realm.where(Gun.class)
                    .equalTo("Collection", "Knife")
                    .in("ID", knifeIds).findAll();
            item = MyApp.getInstance().getAppHelper().createItem(guns.get(new Random().nextInt(guns.size())));
            realm.close();
        } else { // Any other gun
            // Any other idp is stored as the gun's ID, and the rest comes from extras: names,
            // collection and image URL, quality (default 1), StatTrak (default false), wear
            // (default 0) and base price (default 1). The record gets a fresh database ID from
            // AppHelper.nextId.
            item.setId(AppHelper.nextId(CaseModel.class));
            item.setWeaponName(getIntent().getStringExtra("nwn"));
            item.setSkinName(getIntent().getStringExtra("nsn"));
            item.setCollectionName(getIntent().getStringExtra("col"));
            item.setImageUrl(getIntent().getStringExtra("img"));
            item.setQuality(getIntent().getIntExtra("qty", 1));
            item.setGunId(getIntent().getIntExtra("idp", 0));
            item.setStatTrak(getIntent().getBooleanExtra("KWS", false));
            item.setWear(getIntent().getFloatExtra("wFt", 0));
            item.setPrice(getIntent().getFloatExtra("pce", 1));
        }

        TextView wearLabel = findViewById(R.id.textAppearance);

        // Multiplies the price by a random factor from nextFloat in [0, 1). The wear bands match
        // wearLabelResource: up to 0.07 gives [1.8, 1.9), up to 0.15 gives [1.25, 1.35), up to
        // 0.38 gives [0.95, 1.05), up to 0.45 gives [0.72, 0.82), and anything higher gives [0.5,
        // 0.72). For example, a base of 10 at wear 0.05 with nextFloat 0.5 becomes 10 × 1.85 =
        // 18.5. Keep the bands in step with wearLabelResource so the label matches the price.
        if (item.getWear() <= 0.07) {
            item.setPrice(item.getPrice() * (random.nextFloat() * 0.100000024f + 1.8f));
        } else if (item.getWear() <= 0.15) {
            item.setPrice(item.getPrice() * (random.nextFloat() * 0.100000024f + 1.25f));
        } else if (item.getWear() <= 0.38) {
            item.setPrice(item.getPrice() * (random.nextFloat() * 0.099999964f + 0.95f));
        } else if (item.getWear() <= 0.45) {
            item.setPrice(item.getPrice() * (random.nextFloat() * 0.099999964f + 0.72f));
        } else {
            item.setPrice(item.getPrice() * (random.nextFloat() * 0.22000003f + .5f));
        }

        wearLabel.setText(getString(wearLabelResource()));

        ImageView weaponImage = findViewById(R.id.imageWeapon);

        AutofitTextView weaponName = findViewById(R.id.weaponName);

        if (weaponName != null) {
            // An empty skin name shows the weapon name alone, without the " | " separator.
            if (!"".equals(item.getSkinName())) {
                weaponName.setText(item.getWeaponName() + " | " + item.getSkinName());
            } else {
                weaponName.setText(item.getWeaponName());
            }
        }

        // StatTrak adds a prefix to the shown name, refits the text size, and multiplies the
        // already wear-scaled price by 3.75; for example, 18.5 becomes 69.375.
        if (item.isStatTrak()) {
            weaponName.setText("StatTrak™ " + weaponName.getText());
            weaponName.setSizeToFit();
            item.setPrice(item.getPrice() * 3.75f);
        }

        // Quality picks the name's background gradient: -1 gives brown, and 1 to 8 run from gray
        // to orange. Any other value keeps the background from the layout.
        switch (item.getQuality()) {
            case -1:
                weaponName.setBackground(ContextCompat.getDrawable(this, R.drawable.gradient_brown_center));
                break;
            case 1:
                weaponName.setBackground(ContextCompat.getDrawable(this, R.drawable.gradient_gray_center));
                break;
            case 2:
                weaponName.setBackground(ContextCompat.getDrawable(this, R.drawable.gradient_light_blue_center));
                break;
            case 3:
                weaponName.setBackground(ContextCompat.getDrawable(this, R.drawable.gradient_blue_center));
                break;
            case 4:
                weaponName.setBackground(ContextCompat.getDrawable(this, R.drawable.gradient_purple_center));
                break;
            case 5:
                weaponName.setBackground(ContextCompat.getDrawable(this, R.drawable.gradient_pink_center));
                break;
            case 6:
                weaponName.setBackground(ContextCompat.getDrawable(this, R.drawable.gradient_red_center));
                break;
            case 7:
                weaponName.setBackground(ContextCompat.getDrawable(this, R.drawable.gradient_yellow_center));
                break;
            case 8:
                weaponName.setBackground(ContextCompat.getDrawable(this, R.drawable.gradient_orange_center));
                break;
            default:
                break;
        }

        // Prices of 100 or more take an ad path. With chance 0.5, both buttons are disabled and an
        // interstitial is requested; the listener later restores the buttons and shows the price.
        // Otherwise a rewarded ad is shown with Reward.NOTHING pending, and the price appears at
        // once. Prices below 100 are shown directly.
        if (item.getPrice() >= 100) {
            sellButton.setText("Please wait...");

            if (Math.random() < 0.5) {
                sellButton.setEnabled(false);
                saveButton.setEnabled(false);

                AdRequest interstitialAdRequest = new AdRequest.Builder().build();
                interstitialAd.loadAd(interstitialAdRequest);

                if (interstitialAd != null && interstitialAd.isLoaded()) {
                    interstitialAd.show();
                }
            } else {
                StartActivity.setPendingReward(Reward.NOTHING);
                StartActivity.showRewardedAdStatic(this);
                sellButton.setText(String.format(Locale.ENGLISH, "%.2f", item.getPrice()) + "$");
            }
        } else {
            sellButton.setText(String.format(Locale.ENGLISH, "%.2f", item.getPrice()) + "$");
        }

        sellButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The English locale is set only while the name is built, so getString returns the
                // English wear label; the saved locale is restored afterwards. URLEncoder turns
                // spaces into "+", so these are replaced with %20. StatTrak items get the encoded
                // prefix in front.
                try {
                    MyApp.getInstance().getAppHelper().setLocale("en");
                    encodedItemName = URLEncoder.encode(item.getWeaponName() + " | " + item.getSkinName() + " (" + getString(wearLabelResource()) + ")", "UTF-8").replaceAll("\\+", "%20");
                    if (item.isStatTrak()) encodedItemName = URLEncoder.encode("StatTrak™ ", "UTF-8").replaceAll("\\+", "%20") + encodedItemName;
                    MyApp.getInstance().getAppHelper().applySavedLocale();
                } catch (UnsupportedEncodingException ex) {
                    ex.printStackTrace();
                }
                // Starts the price lookup on the full URL and passes the task this activity and
                // the locally computed price.
                new AppHelper.SteamPriceTask(ResultActivity.this, item.getPrice()).execute(priceOverviewUrl + encodedItemName);
            }
        });

        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Writes the item in one transaction, closes the Realm, then finishes the
                // activity.
                Realm realm = Realm.getDefaultInstance();
                realm.beginTransaction();
                realm.insert(item); // Save item in database
                realm.commitTransaction();
                realm.close();
                finish();
            }
        });

        Picasso.with(this)
                .load(item.getImageUrl())
                .into(weaponImage);

        // Updated on every opening, whether the item is later saved or not: "DUx" adds the final
        // price, and "FasX" grows by one. The rank is recomputed afterwards.
        Prefs.putFloat("DUx", (Prefs.getPreferences().getFloat("DUx", 0) + item.getPrice()));
        Prefs.putInt("FasX", (Prefs.getPreferences().getInt("FasX", 0) + 1));

        try {
            // A failing rank update is only printed, so it cannot stop the result screen from
            // showing.
            StartActivity.getRankManager().updateRank();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Maps wear to a label using inclusive upper bounds of 0.07, 0.15, 0.38 and 0.45; for example,
     * 0.15 is Minimal Wear and 0.151 is Field Tested. It supplies both the visible label and,
     * under the English locale, part of the market name.
     */
    int wearLabelResource() {
        if (item.getWear() <= 0.07) {
            return R.string.Factory_New;
        } else if (item.getWear() <= 0.15) {
            return R.string.Minimal_Wear;
        } else if (item.getWear() <= 0.38) {
            return R.string.Field_Tested;
        } else if (item.getWear() <= 0.45) {
            return R.string.Well_Worn;
        } else {
            return R.string.Battle_Scared;
        }
    }
}
