/*
 * Runs one case opening: it loads the case's item pool, rolls a strip of random drops and animates
 * the strip to a chosen winning slot. onCreate reads the fragment arguments and fills caseItems
 * from Realm (or from fixed items), then groups them into rarity buckets and sorts them.
 * onCreateView builds the horizontal drop strip, the grid of all possible items, and the listeners
 * for scrolling and for the open button. Each onResume rolls a fresh drops list and shows the case
 * cover again. A tap pays the price and smooth-scrolls the strip to rollLength. When scrolling
 * goes idle, the drop at rollLength - 1 is sent to ResultActivity.
 */
package ru.pelrarix.caseopenner.opencase;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.squareup.picasso.Picasso;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Locale;
import java.util.Random;

import ru.pelrarix.caseopenner.MyApp;
import ru.pelrarix.caseopenner.R;
import ru.pelrarix.caseopenner.ResultActivity;
import ru.pelrarix.caseopenner.StartActivity;
import ru.pelrarix.caseopenner.UpdateActivity;
import ru.pelrarix.caseopenner.fragments.ChooseCaseFragment;
import ru.pelrarix.caseopenner.custom.views.UnTouchableRecyclerView;
import ru.pelrarix.caseopenner.data.Balance;
import ru.pelrarix.caseopenner.data.SafeSaver;
import ru.pelrarix.caseopenner.utils.AppHelper;
import ru.pelrarix.caseopenner.utils.CaseModel;
import ru.pelrarix.caseopenner.utils.DialogCallbacks;
import ru.pelrarix.caseopenner.utils.DpConverter;
import ru.pelrarix.caseopenner.utils.GridAutoFitLayoutManager;
import ru.pelrarix.caseopenner.utils.Gun;
import ru.pelrarix.caseopenner.utils.ItemSmoothScroller;
import ru.pelrarix.caseopenner.utils.MyCustomLayoutManager;
import ru.pelrarix.caseopenner.utils.Prefs;
import ru.pelrarix.caseopenner.utils.SpacingDecoration;
import ru.pelrarix.caseopenner.utils.SpecialCaseChecker;

/**
 * The item pool, rarity buckets and rolled drops are instance fields filled in onCreate and
 * onResume, and the listeners created in onCreateView read them.
 */
public class OpenCaseFragment extends Fragment implements View.OnClickListener {

    private static final String TAG = OpenCaseFragment.class.getSimpleName();

    private float chanceCost;

    private LinearLayout coverLayout;
    /**
     * Adds up dx in onScrolled, but only on frames where the first visible item changes while
     * rolling.
     */
    int scrollOffset = 0;
    private StartActivity activity;

    private Balance price;

    private UnTouchableRecyclerView openItemsRecycler;
    private Button openButton;
    private FrameLayout listLayout;

    private Realm realm;

    /**
     * onCreate overwrites these with Bundle.getString values, which are null when a key is absent;
     * the collectionName null check depends on that.
     */
    private String collectionName = "", caseName = "", imageUrl = "", keyImageUrl = "";
    private int nameWeaponId;
    private Random random = new Random();
    /**
     * The full pool is shown in the grid and feeds the rarity buckets; it is sorted by
     * ItemComparator after grouping.
     */
    private ArrayList<Gun> caseItems = new ArrayList<>();
    /**
     * The strip contents are rebuilt on every onResume with rollLength + 2 entries, so items still
     * show past the winning slot.
     */
    private ArrayList<CaseModel> drops = new ArrayList<>();
    /**
     * Keyed by rarity name; each list holds an item at most once because of the contains check in
     * addToRarityGroup.
     */
    private HashMap<String, ArrayList<Gun>> itemsByRarity = new HashMap<>();
    /**
     * True from a successful tap until onResume resets it; while it is true, item crossings in
     * onScrolled play a tick sound.
     */
    private boolean isRolling = false;
    /**
     * The dp item width, used in the scroll distance and in the grid column width.
     */
    private final int itemWidth = 80;
    private int caseId;
    /**
     * firstVisiblePosition is the last first visible index seen in onScrolled and is used to
     * detect each item crossing; maxRarity starts at 0 and is raised by computeMaxRarity.
     */
    private int firstVisiblePosition, maxRarity;
    /**
     * Lies in 21 to 23 and is picked once per fragment instance, so every roll in this instance
     * targets the same index.
     */
    private int rollLength = new Random().nextInt(3) + 21;
    private int[] noteStringIds = {R.string.note_open_case_one, R.string.note_open_case_two, R.string.note_open_case_three, R.string.note_open_case_four, R.string.note_open_case_five};
    private int[] buttonStringIds = {R.string.autobuy, R.string.defuse_it, R.string.gogogo, R.string.here_we_go, R.string.push_it, R.string.locknload};
    /**
     * Replaced on each item crossing; each thread plays one scroll sound.
     */
    private Thread scrollThread;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Assumes the fragment was created with an arguments Bundle; every setting of the case
        // comes from these keys.
        caseName = getArguments().getString("nce");
        collectionName = getArguments().getString("col");
        nameWeaponId = getArguments().getInt("nwn");
        imageUrl = getArguments().getString("img");
        keyImageUrl = getArguments().getString("imk");
        int quality = getArguments().getInt("qty");
        String ids = getArguments().getString("ids");
        // Wrapped in a Balance; the click handler compares it with the saved "kYm" float and
        // deducts it from that balance.
        price = new Balance(getArguments().getFloat("pce"));
        chanceCost = getArguments().getFloat("cce");
        caseId = getArguments().getInt("idp");

        MyApp.getInstance().getAppHelper().check();

        Log.i("CHANCE", String.valueOf(chanceCost));
        // Opened here and closed in onDestroy; the Gun objects added from query results belong to
        // this instance.
        realm = Realm.getDefaultInstance();

        RealmResults<Gun> gunsFromRealm = null;

        // This case id gets a pool of two locally built items and runs no Realm query.
        if (caseId == 64){

            caseItems.add(new Gun(13061999, R.string.random_weapon, 0, R.string.empty, "unstattrakable", "quest.png", 0, 1));
            caseItems.add(new Gun(40519970, R.string.account_suspension, 0, R.string.lock_time, "unstattrakable", "dead.png", 0, 7));

        } else {

            // Only one filter is applied, in this priority: a non-zero quality, then a non-null
            // collection name, then a non-zero weapon name id, then the explicit id list.
            if (quality != 0) {
                gunsFromRealm = realm.where(Gun.class)
                        .equalTo("Quality", quality).findAll();
            } else if (collectionName != null) {
                Log.i(TAG, "Collection = " + collectionName);
                gunsFromRealm = realm.where(Gun.class)
                        .equalTo("Collection", collectionName).findAll();
            } else if (nameWeaponId != 0) {
                gunsFromRealm = realm.where(Gun.class)
                        .equalTo("NameWeapon", nameWeaponId).findAll();
            } else {
                int[] gunIds;
                String[] idTexts;
                if (ids != null) {
                    // Strips brackets and whitespace, then splits on commas; for example "[3,
                    // 17,42]" becomes "3", "17", "42".
                    idTexts = ids.replaceAll("\\[", "").replaceAll("\\]", "").replaceAll("\\s", "").split(",");
                } else {
                    idTexts = null;
                }

                if (idTexts == null) {
                    // With no id list at all, the pool is looked up by ids 0 and 1.
                    idTexts = new String[] {"0", "1"};
                }

                gunIds = new int[idTexts.length];
                for (int i = 0; i < idTexts.length; i++) {
                    try {
                        gunIds[i] = Integer.parseInt(idTexts[i]);
                    } catch (NumberFormatException ex) {
                        Log.e("OpenCase", "NumberFormatException in onCreate(). Check UpdateActivity (set Cases)");
                    }
                }

                for (int gunId : gunIds) {
                    // One query per id; a repeated id adds the item to caseItems twice, but
                    // addToRarityGroup keeps only one copy per bucket.
                    caseItems.addAll(realm.where(Gun.class).equalTo("ID", gunId).findAll());
                }
            }

            if (gunsFromRealm != null) {
                caseItems.addAll(gunsFromRealm);
            }
        }

        // Special case ids get one extra item appended; ids 15 and 100 get a different one from
        // the rest.
        if (SpecialCaseChecker.contains(UpdateActivity.specialCaseIds, caseId)) {
            if (caseId == 15 || caseId == 100) {
                caseItems.add(new Gun(30719950, R.string.extremely, 0, R.string.rare_gloves, "unstattrakable", "rare.png", 0, 7));
            } else {
                caseItems.add(new Gun(16031998, R.string.special, 0, R.string.rare_item, "unstattrakable", "rare.png", 0, 7));
            }
        }

        // Must run after every item, including the special one, has been added, because the
        // pickers read only itemsByRarity.
        groupItemsByRarity();
        computeMaxRarity();

        // Sorting after grouping only changes the grid order: quality ascending, then price, then
        // localized weapon name.
        Collections.sort(caseItems, new ItemComparator());

        // Cached for sounds and money updates; the scroll and click listeners check it for null
        // before use.
        activity = ((StartActivity) getActivity());
    }

    @Override
    public void onPause() {

        super.onPause();

    }

    @Override
    public void onDestroy() {

        super.onDestroy();
        // Releases the instance opened in onCreate; the guard skips closing it twice.
        if (realm != null && !realm.isClosed()) {
            realm.close();
        }
    }

    @Override
    public void onResume() {

        super.onResume();

        // For this case id, once counter kcm reaches limit kmm the screen pops itself and shows a
        // message. The click handler raises kcm.
        if ((caseId == 54) && (SafeSaver.getInt("kcm") >= SafeSaver.getInt("kmm"))) {
            getActivity().getSupportFragmentManager().popBackStack();
            try {
                ((StartActivity) getActivity()).showMessage(getString(R.string.disconnected), getString(R.string.error_case_unavailable));
            } catch (ClassCastException ex) {
                ex.printStackTrace();
            }
        }

        // Undoes the disabled state and "opening" text set by the previous tap.
        openButton.setEnabled(true);
        openButton.setText("Open | " + String.format(Locale.ENGLISH, "%.2f", price.getBalance()) + "$");

        // Rebuilt on every resume, so coming back from ResultActivity gives a new roll at the same
        // rollLength.
        drops.clear();

        // The drop distribution depends on the case id: rare-only, a 50/50 split, or the standard
        // weighted table.
        if (caseId == 12) {
            rollRareDrops();
        } else if (caseId == 64) {
            rollHalfRareDrops();
        } else {
            rollStandardDrops();
        }

        // A new adapter each time binds the freshly rolled list.
        DropsAdapter adapter = new DropsAdapter(drops);
        adapter.setHasStableIds(true);
        openItemsRecycler.setHasFixedSize(true);
        openItemsRecycler.setItemViewCacheSize(2);
        openItemsRecycler.setDrawingCacheEnabled(true);
        openItemsRecycler.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        openItemsRecycler.setAdapter(adapter);

        // Until the next tap, onScrolled plays no tick sounds.
        isRolling = false;

        // Zero-duration fades swap views at once: the strip is hidden and the case and key cover
        // is shown.
        YoYo.with(Techniques.FadeOut)
                .duration(0)
                .playOn(listLayout);

        YoYo.with(Techniques.FadeIn)
                .duration(0)
                .playOn(coverLayout);

        if (getActivity() != null) {
            ((StartActivity) getActivity()).updateMoneyStatus();
            ((StartActivity) getActivity()).onMenuRefresh();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.fragment_open_case, container, false);

        openItemsRecycler = v.findViewById(R.id.open_items_recycler_view);
        openButton = v.findViewById(R.id.buttonOpen);
        RecyclerView allItemsRecyclerView = v.findViewById(R.id.allItemsRecyclerView);
        coverLayout = v.findViewById(R.id.coverLayout);

        ImageView keyView = v.findViewById(R.id.simulated_key);
        ImageView caseView = v.findViewById(R.id.simulated_case);

        listLayout = v.findViewById(R.id.listLayout);


        Picasso.with((getActivity())).load(keyImageUrl).into(keyView);
        Picasso.with((getActivity())).load(imageUrl).into(caseView);

        // A horizontal layout for the drop strip; its first visible position drives the tick
        // sounds.
        MyCustomLayoutManager manager = new MyCustomLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        openItemsRecycler.setLayoutManager(manager);

        // onResume runs after this and sets the cache size to 2 on every resume.
        openItemsRecycler.setItemViewCacheSize(32);

        openItemsRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

                super.onScrollStateChanged(recyclerView, newState);

                // On any change to idle, it plays the sound for the winning drop's quality and
                // opens ResultActivity with that drop and the case id.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {

                    MyApp.setDebug(true, "");

                    // drops holds rollLength + 2 entries, so this index is in range; for example,
                    // with rollLength 22 the list has 24 items and the winner is index 21.
                    CaseModel drop = drops.get(rollLength - 1);

                    if (activity != null) {
                        activity.playCaseSound(drop.getQuality());
                    }

                    Intent i = new Intent(getActivity(), ResultActivity.class);

                    i.putExtra("CASE_ID", caseId);

                    AppHelper.putItemExtras(i, drop);

                    getActivity().startActivity(i);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

                super.onScrolled(recyclerView, dx, dy);

                // Fires once per item crossing rather than on every pixel of scroll.
                if (firstVisiblePosition != manager.findFirstVisibleItemPosition()) {
                    if (isRolling) {

                        MyApp.setDebug(false, "Подождите, пока выпадет дроп!");

                        Log.i(TAG, String.valueOf(firstVisiblePosition) + " " + String.valueOf(manager.findFirstVisibleItemPosition()));

                        // The sound plays on a separate thread, so onScrolled returns to the UI
                        // thread at once.
                        scrollThread = new Thread(new Runnable() {

                            @Override
                            public void run() {

                                try {

                                    if (activity != null) {
                                        activity.playScrollSound();
                                    }

                                } catch (NullPointerException e) {
                                    e.printStackTrace();
                                }

                            }
                        });

                        scrollThread.setPriority(Thread.MAX_PRIORITY);
                        scrollThread.start();

                        scrollOffset += dx;
                        // Storing the new position stops the same crossing from being counted
                        // again.
                        firstVisiblePosition = manager.findFirstVisibleItemPosition();
                    }
                }
            }
        });

        openButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                // Opening is allowed only when the TAC flag is false and the current time has
                // reached TAC_TIME; otherwise a dialog is shown and the case list replaces this
                // screen.
                if (!SafeSaver.getBoolean("TAC") && System.currentTimeMillis() >= SafeSaver.getLong("TAC_TIME")) {

                    if (caseId == 54) {
                        // Raised before the balance check; onResume compares it against kmm.
                        SafeSaver.putInt("kcm", SafeSaver.getInt("kcm") + 1);
                    }

                    openItemsRecycler.setVisibility(View.VISIBLE);

                    // A balance exactly equal to the price is enough.
                    if (SafeSaver.getFloat("kYm") >= price.getBalance()) {
                        // Counts the total number of cases opened, kept in Prefs under "KoC".
                        int openedCount = Prefs.getPreferences().getInt("KoC", 0);
                        Prefs.putInt("KoC", openedCount + 1);
                        SafeSaver.deductBalance(price);
                        if (activity != null) {
                            activity.updateMoneyStatus();
                            activity.playOpenSound();
                        }

                        // offsetDp lies in [-40, 39] dp. For example, with rollLength 22 and
                        // offsetDp 10, scrollOffsetPx is the pixel value of 80 * 22 dp plus 10 dp,
                        // that is 1770 dp.
                        int offsetDp;
                        offsetDp = new Random().nextInt(80) - 40;
                        int scrollOffsetPx = ((int) MyApp.getInstance().getDpConverter().dpToPx(itemWidth) * rollLength) + ((int) MyApp.getInstance().getDpConverter().dpToPx(offsetDp));
                        Log.i("Scroll", "mOffset: " + String.valueOf(offsetDp));
                        // Targets position rollLength, so the strip stops around the winner read
                        // in the idle callback.
                        RecyclerView.SmoothScroller smoothScroller = new ItemSmoothScroller(getContext()).setSpeed(300f).setDuration(300f);
                        smoothScroller.setTargetPosition(rollLength);
                        //move to current position
                        openItemsRecycler.getLayoutManager().startSmoothScroll(smoothScroller);

                        // The reverse of the swap in onResume: the cover is hidden and the strip
                        // is shown.
                        YoYo.with(Techniques.FadeOut)
                                .duration(0)
                                .playOn(coverLayout);
                        YoYo.with(Techniques.FadeIn)
                                .duration(0)
                                .playOn(listLayout);

                        openButton.setText(getString(R.string.opening));
                        // Turns on tick sounds; the button stays disabled until onResume enables
                        // it again.
                        isRolling = true;
                        openButton.setEnabled(false);
                    } else {
                        // Not enough balance: no money is deducted and the strip does not move.
                        openButton.setText(getString(R.string.unavailable));

                        try {
                            ((StartActivity) getActivity()).showMessage(getString(R.string.not_enough_money), getString(R.string.add_money_ad_or_code));
                        } catch (ClassCastException ex) {
                            ex.printStackTrace();
                        }
                    }
                } else {

                    // The blocked path shows a dialog, then puts ChooseCaseFragment into the
                    // container in place of this fragment.
                    DialogCallbacks dialog = new DialogCallbacks();
                    Bundle args = new Bundle();
                    args.putString("title", getString(R.string.disconnected));
                    args.putString("content", getString(R.string.message_tac));
                    dialog.setArguments(args);
                    dialog.show(getActivity().getSupportFragmentManager(), "CSGOMenuDialog");
                    getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.container, new ChooseCaseFragment()).commit();

                }
            }
        });

        openItemsRecycler.scrollTo(0, 0);

        // The grid's column width is the same itemWidth converted to pixels, so the columns match
        // the strip's item size.
        allItemsRecyclerView.addItemDecoration(
                new SpacingDecoration((getResources().getDimensionPixelSize(R.dimen.photos_list_spacing))));
        allItemsRecyclerView.setLayoutManager(new GridAutoFitLayoutManager(getActivity(),
                (int) DpConverter.dpToPx(itemWidth, getActivity())));
        allItemsRecyclerView.setAdapter(new AllItemsAdapter(caseItems));

        return v;

    }

    /**
     * Keeps the highest quality in the pool; for example, qualities 3, 5 and 7 give 7, and an
     * empty pool leaves 0.
     */
    private void computeMaxRarity() {
        for (Gun item : caseItems) {
            if (item.getQuality() > maxRarity) {
                maxRarity = item.getQuality();
            }
        }
    }

    /**
     * Qualities 1 to 8 map to bucket names; an item with any other quality appears in the grid but
     * can never drop.
     */
    private void groupItemsByRarity() {
        itemsByRarity.clear();
        for (Gun item : caseItems) {

            switch (item.getQuality()) {
                case 1:
                    addToRarityGroup("ConsumerGrade", item);
                    break;
                case 2:
                    addToRarityGroup("IndustrialGrade", item);
                    break;
                case 3:
                    addToRarityGroup("MilSpec", item);
                    break;
                case 4:
                    addToRarityGroup("Restricted", item);
                    break;
                case 5:
                    addToRarityGroup("Classified", item);
                    break;
                case 6:
                    addToRarityGroup("Covert", item);
                    break;
                case 7:
                    addToRarityGroup("ExceedinglyRare", item);
                    break;
                case 8:
                    addToRarityGroup("Contraband", item);
                    break;
            }
        }
    }

    /**
     * Creates the list for the first item of a rarity; after that, contains skips items that are
     * already there, using Gun equality.
     */
    private synchronized void addToRarityGroup(String rarity, Gun item) {
        ArrayList<Gun> itemsOfRarity = itemsByRarity.get(rarity);
        if (itemsOfRarity == null) {
            itemsOfRarity = new ArrayList<>();
            itemsByRarity.put(rarity, itemsOfRarity);
            itemsOfRarity.add(item);
        } else if (!itemsOfRarity.contains(item)) {
            itemsOfRarity.add(item);
        }
    }

    /**
     * Each picker returns a random item from its bucket, or falls through to the next rarer one;
     * Contraband wraps back to ConsumerGrade. For example, with only MilSpec and Covert items,
     * pickRestricted goes through Classified to Covert.
     */
    private Gun pickConsumerGrade() {

        if (itemsByRarity.get("ConsumerGrade") != null && itemsByRarity.get("ConsumerGrade").size() > 0) {
            return AppHelper.pickRandom(itemsByRarity.get("ConsumerGrade"));
        } else {
            return pickIndustrialGrade();
        }
    }

    private Gun pickIndustrialGrade() {

        if (itemsByRarity.get("IndustrialGrade") != null && itemsByRarity.get("IndustrialGrade").size() > 0) {
            return AppHelper.pickRandom(itemsByRarity.get("IndustrialGrade"));
        } else {
            return pickMilSpec();
        }
    }

    private Gun pickMilSpec() {

        if (itemsByRarity.get("MilSpec") != null && itemsByRarity.get("MilSpec").size() > 0) {
            return AppHelper.pickRandom(itemsByRarity.get("MilSpec"));
        } else {
            return pickRestricted();
        }
    }

    private Gun pickRestricted() {

        if (itemsByRarity.get("Restricted") != null && itemsByRarity.get("Restricted").size() > 0) {
            return AppHelper.pickRandom(itemsByRarity.get("Restricted"));
        } else {
            return pickClassified();
        }
    }

    private Gun pickClassified() {

        if (itemsByRarity.get("Classified") != null && itemsByRarity.get("Classified").size() > 0) {
            return AppHelper.pickRandom(itemsByRarity.get("Classified"));
        } else {
            return pickCovert();
        }
    }

    private Gun pickCovert() {

        if (itemsByRarity.get("Covert") != null && itemsByRarity.get("Covert").size() > 0) {
            return AppHelper.pickRandom(itemsByRarity.get("Covert"));
        } else {
            return pickExceedinglyRare();
        }
    }

    private Gun pickExceedinglyRare() {

        if (itemsByRarity.get("ExceedinglyRare") != null && itemsByRarity.get("ExceedinglyRare").size() > 0) {
            return AppHelper.pickRandom(itemsByRarity.get("ExceedinglyRare"));
        } else {
            return pickContraband();
        }
    }

    private Gun pickContraband() {

        if (itemsByRarity.get("Contraband") != null && itemsByRarity.get("Contraband").size() > 0) {
            return AppHelper.pickRandom(itemsByRarity.get("Contraband"));
        } else {
            return pickConsumerGrade();
        }
    }

    /**
     * Each band's share out of 1000: 200 consumer, 200 industrial, 200 mil-spec, 230 restricted,
     * 140 classified, 23 covert, 5 exceedingly rare, 2 contraband. An empty bucket moves the pick
     * to a rarer one.
     */
    private void rollStandardDrops() {

        int dropProbability;

        // Two items beyond rollLength fill the strip past the winning slot.
        for (int i = 0; i < rollLength + 2; i++) {

            dropProbability = new Random().nextInt(1000);

            if (dropProbability < 200) {
                // consumer grade
                drops.add(MyApp.getInstance().getAppHelper().createItem(pickConsumerGrade()));
            } else if (dropProbability < 400) {
                // industrial grade
                drops.add(MyApp.getInstance().getAppHelper().createItem(pickIndustrialGrade()));
            } else if (dropProbability < 600) {
                // mil spec
                drops.add(MyApp.getInstance().getAppHelper().createItem(pickMilSpec()));
            } else if (dropProbability < 830) {
                // restricted
                drops.add(MyApp.getInstance().getAppHelper().createItem(pickRestricted()));
            } else if (dropProbability < 970) {
                // classified
                drops.add(MyApp.getInstance().getAppHelper().createItem(pickClassified()));
            } else if (dropProbability < 993) {
                // covert
                drops.add(MyApp.getInstance().getAppHelper().createItem(pickCovert()));
            } else if (dropProbability < 998) {
                // exceedingly rare
                drops.add(MyApp.getInstance().getAppHelper().createItem(pickExceedinglyRare()));
            } else {
                // contraband
                drops.add(MyApp.getInstance().getAppHelper().createItem(pickContraband()));
            }
        }
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {

        }

    }

    /**
     * Only the value 13 out of 100 gives a classified pick, a 1% chance; every other value goes
     * through the consumer-grade chain.
     */
    private void rollRareDrops() {

        int dropProbability;

        for (int i = 0; i < rollLength + 2; i++) {

            dropProbability = new Random().nextInt(100);

            if (dropProbability == 13) { // classified
                drops.add(MyApp.getInstance().getAppHelper().createItem(pickClassified()));
            } else {
                drops.add(MyApp.getInstance().getAppHelper().createItem(pickConsumerGrade()));
            }
        }
    }

    /**
     * Each slot has an even chance of a classified pick or a consumer-grade chain pick.
     */
    private void rollHalfRareDrops() {

        double dropProbability;

        for (int i = 0; i < rollLength + 2; i++) {

            dropProbability = Math.random();

            if (dropProbability < 0.5) {
                drops.add(MyApp.getInstance().getAppHelper().createItem(pickClassified()));
            } else {
                drops.add(MyApp.getInstance().getAppHelper().createItem(pickConsumerGrade()));
            }
        }
    }

    /**
     * A raw Comparator that casts both arguments to Gun, so the list it sorts must hold only Gun
     * objects.
     */
    private class ItemComparator implements Comparator {


        @Override
        public boolean equals(Object obj) {
            return false;
        }

        @SuppressWarnings("unchecked")
        @Override
        public int compare(Object o1, Object o2) {
            return compareItems((Gun) o1, (Gun) o2);
        }

        public int compareItems(Gun o1, Gun o2) {
            int result;
            // r is already -1, 0 or 1, so dividing by its absolute value leaves it the same; for
            // example, quality 3 against 5 gives -1.
            int r = (o1.getQuality() > o2.getQuality()) ? 1 : (o1.getQuality() < o2.getQuality()) ? -1 : 0;
            if (r != 0) {
                result = r / Math.abs(r);
            } else {
                r = (o1.getPrice() > o2.getPrice()) ? 1 : (o1.getPrice() < o2.getPrice()) ? -1 : 0;
                if (r != 0) {
                    result = r / Math.abs(r);
                } else {
                    // Names are compared as localized strings from resource ids, so items with
                    // equal quality and price sort differently in different locales.
                    r = getString(o1.getWeaponNameRes()).compareTo(getString(o2.getWeaponNameRes()));
                    if (r != 0) {
                        result = r / Math.abs(r);
                    } else {
                        result = 0;
                    }
                }
            }
            return result;
        }
    }

}
