/*
 * Shows a five-column grid of InventoryItem entries built in a fixed order. onCreate fills one
 * in-memory list, and onCreateView inflates the layout, calls updateBanState on the host and hands
 * that same list to a CaseListAdapter. A span lookup reads the list by the same positions, so
 * entries whose isHidden() is true stretch across the whole row while the rest take one cell each.
 * The host's toolbar is shown on create and again on every resume.
 */
package ru.pelrarix.caseopenner.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import io.realm.Realm;

import java.util.ArrayList;

import ru.pelrarix.caseopenner.MyApp;
import ru.pelrarix.caseopenner.R;
import ru.pelrarix.caseopenner.StartActivity;
import ru.pelrarix.caseopenner.utils.CaseListAdapter;
import ru.pelrarix.caseopenner.utils.InventoryItem;
import ru.pelrarix.caseopenner.utils.SpacingDecoration;

public class ChooseCaseFragment extends Fragment {

    private RecyclerView recyclerView;

    private CaseListAdapter adapter;
    /**
     * Shared by the adapter and the span lookup, which both index it by position. It is filled
     * once in onCreate, and any later change to its order or size has to reach the adapter too, or
     * the two will disagree.
     */
    private ArrayList<InventoryItem> items;
    private View rootView;

    private Realm realm;

    /**
     * Android recreates fragments through a public no-argument constructor, so this one only makes
     * the empty list; filling it waits for onCreate.
     */
    public ChooseCaseFragment() {
        items = new ArrayList<>();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyApp.setDebug(true, "");

        // The list is filled here rather than in the constructor because getString needs the
        // fragment attached to its activity, which holds by onCreate. Its order is the grid order,
        // since the adapter and span lookup read it by position.
        items.add(new InventoryItem("Фарм кейсы"));
        // The five rows from here share the same leading run of ints up to 370 and differ only in
        // what follows, so a change to that shared run has to be made on each of them.
        items.add(new InventoryItem(12, "Фарм Ножа", new int[] { 756, 741, 694, 711, 726, 695, 697, 757, 758, 416, 682, 740, 678, 727, 797, 824, 370, 484, 534, 557, 603 }, "file:///android_asset/guns/302.png", "file:///android_asset/cases/key1.png", 0.1f , 0f));
        items.add(new InventoryItem(12, "Фарм Howl", new int[] { 756, 741, 694, 711, 726, 695, 697, 757, 758, 416, 682, 740, 678, 727, 797, 824, 370, 124 }, "file:///android_asset/guns/160.png", "file:///android_asset/cases/key1.png", 0.1f , 0f));
        items.add(new InventoryItem(12, "Фарм DragonLore", new int[] { 756, 741, 694, 711, 726, 695, 697, 757, 758, 416, 682, 740, 678, 727, 797, 824, 370, 399 }, "file:///android_asset/guns/588.png", "file:///android_asset/cases/key1.png", 0.1f , 0f));
        items.add(new InventoryItem(12, "Фарм Desert Eagle", new int[] { 756, 741, 694, 711, 726, 695, 697, 757, 758, 416, 682, 740, 678, 727, 797, 824, 370, 809 }, "file:///android_asset/guns/734.png", "file:///android_asset/cases/key1.png", 0.1f , 0f));
        items.add(new InventoryItem(12, "Фарм Топ-Ножа", new int[] { 756, 741, 694, 711, 726, 695, 697, 757, 758, 416, 682, 740, 678, 727, 797, 824, 370, 490, 514, 601, 901 }, "file:///android_asset/guns/382.png", "file:///android_asset/cases/key1.png", 0.1f , 0f));
        // Rows use several constructor shapes: text alone; a number and text; or a number and text
        // followed by an int array, a second name or id, two asset URIs and two floats.
        items.add(new InventoryItem(0, getString(R.string.random)));
        items.add(new InventoryItem(1, 3, getString(R.string.mil_spec), "file:///android_asset/guns/506.png", "file:///android_asset/cases/key1.png", 0.30f, 0.3f));
        items.add(new InventoryItem(2, 4, getString(R.string.restricted), "file:///android_asset/guns/72.png", "file:///android_asset/cases/key1.png", 1.25f, 0.15f));
        items.add(new InventoryItem(3, 5, getString(R.string.classified), "file:///android_asset/guns/122.png", "file:///android_asset/cases/key1.png", 2.5f, 0.1f));
        items.add(new InventoryItem(4, 6, getString(R.string.covert), "file:///android_asset/guns/172.png", "file:///android_asset/cases/key1.png", 4.99f, 0.1f));
        // From here some rows pair the localised name with a fixed second name, such as "Knife"
        // after getString(R.string.knife).
        items.add(new InventoryItem(5, getString(R.string.knife), "Knife", "file:///android_asset/guns/318.png", "file:///android_asset/cases/key1.png", 99.99f, 0.08f));
        items.add(new InventoryItem(getString(R.string.rifles)));
        // Here the third argument is a string resource id passed as an int, unresolved, not text
        // from getString as in the rows above.
        items.add(new InventoryItem(7, "M4A4", R.string.M4A4, "file:///android_asset/guns/160.png", "file:///android_asset/cases/key1.png", 2.5f, 0.01f));
        items.add(new InventoryItem(8, "M4A1-S", R.string.M4A1_S, "file:///android_asset/guns/79.png", "file:///android_asset/cases/key1.png", 2.5f, 0.1f));
        // Leading numbers are not unique across rows. 6 appears for AUG, Glock-18 and Desert
        // Eagle, 7 for M4A4 and USP-S, and 12 on many rows, so no code can find a single entry by
        // that number alone.
        items.add(new InventoryItem(6, "AUG", R.string.AUG, "file:///android_asset/guns/18.png", "file:///android_asset/cases/key1.png", 2.5f, 0.05f));
        items.add(new InventoryItem(9, "AK-47", R.string.AK_47, "file:///android_asset/guns/153.png", "file:///android_asset/cases/key1.png", 2.5f, 0.1f));
        items.add(new InventoryItem(10, "AWP", R.string.AWP, "file:///android_asset/guns/588.png", "file:///android_asset/cases/key1.png", 5f, 0.05f));
        items.add(new InventoryItem(getString(R.string.pistols)));
        items.add(new InventoryItem(6, "Glock-18", R.string.GLOCK_18, "file:///android_asset/guns/786.png", "file:///android_asset/cases/key1.png", 1.5f, 0.05f));
        items.add(new InventoryItem(7, "USP-S", R.string.USP_S, "file:///android_asset/guns/711.png", "file:///android_asset/cases/key1.png", 1.5f, 0.03f));
        items.add(new InventoryItem(8, "Tec-9", R.string.TEC_9, "file:///android_asset/guns/774.png", "file:///android_asset/cases/key1.png", 1.5f, 0.05f));
        items.add(new InventoryItem(9, "Five-SeveN", R.string.FIVE_SEVEN, "file:///android_asset/guns/692.png", "file:///android_asset/cases/key1.png", 1.5f, 0.05f));
        items.add(new InventoryItem(6, "Desert Eagle", R.string.DESERT_EAGLE, "file:///android_asset/guns/922.png", "file:///android_asset/cases/key1.png", 1.25f, 0.07f));
        items.add(new InventoryItem(11, getString(R.string.neck)));
        items.add(new InventoryItem(12, "AK-47", new int[] { 188, 324 }, "file:///android_asset/guns/886.png", "file:///android_asset/cases/key1.png", 5.0f, 0.05f));
        items.add(new InventoryItem(12, "AWP", new int[] { 194, 399 }, "file:///android_asset/guns/588.png", "file:///android_asset/cases/key1.png", 15f, 0.03f));
        // This row passes an empty int array and 0.0 as its first float, unlike the two-value
        // arrays on the rows around it.
        items.add(new InventoryItem(64, getString(R.string.cheater_case), new int[] { }, "file:///android_asset/guns/rare.png", "file:///android_asset/cases/key1.png", 0.0f, 0.5f));
        items.add(new InventoryItem(12, "AWP", new int[] { 746, 445 }, "file:///android_asset/guns/z513.png", "file:///android_asset/cases/key1.png", 15f, 0.03f));
        items.add(new InventoryItem(12, "AK-47", new int[] { 376, 784 }, "file:///android_asset/guns/z710.png", "file:///android_asset/cases/key1.png", 5.0f, 0.05f));
        items.add(new InventoryItem(12, "M4A1-S", new int[] { 733, 783 }, "file:///android_asset/guns/709.png", "file:///android_asset/cases/key1.png", 10.0f, 0.04f));
        items.add(new InventoryItem(12, "M4A4", new int[] { 803, 444 }, "file:///android_asset/guns/512.png", "file:///android_asset/cases/key1.png", 15.0f, 0.03f));
        items.add(new InventoryItem(65, getString(R.string.gloves), "Gloves", "file:///android_asset/guns/945.png", "file:///android_asset/cases/key1.png", 185.0f, 0.08f));
        items.add(new InventoryItem(12, "M4A4", new int[] { 700, 303 }, "file:///android_asset/guns/z829.png", "file:///android_asset/cases/key1.png", 5.0f, 0.03f));
        items.add(new InventoryItem(12, "M4A1-S", new int[] { 37, 431 }, "file:///android_asset/guns/z529.png", "file:///android_asset/cases/key1.png", 10.0f, 0.04f));
        // Every row from here to the collections header takes a number, the same name twice, an
        // image from cases/ and the shared key image.
        items.add(new InventoryItem(14, getString(R.string.cases)));
        // The leading numbers here run 101, 100, 53 and then 15 upward. The grid follows list
        // order, not these numbers.
        items.add(new InventoryItem(101, "Spectrum 2", "Spectrum 2", "file:///android_asset/cases/s.png", "file:///android_asset/cases/key1.png", 10.0f, 0.07f));
        items.add(new InventoryItem(100, "Hydra", "Hydra", "file:///android_asset/cases/h.png", "file:///android_asset/cases/key1.png", 3.2f, 0.07f));
        items.add(new InventoryItem(53, "Spectrum", "Spectrum", "file:///android_asset/cases/42.png", "file:///android_asset/cases/key1.png", 2.68f, 0.03f));
        items.add(new InventoryItem(15, "Glove", "Glove", "file:///android_asset/cases/41.png", "file:///android_asset/cases/key1.png", 2.68f, 0.08f));
        items.add(new InventoryItem(16, "Gamma 2", "Gamma 2", "file:///android_asset/cases/40.png", "file:///android_asset/cases/key1.png", 2.76f, 0f));
        items.add(new InventoryItem(17, "Gamma", "Gamma", "file:///android_asset/cases/29.png", "file:///android_asset/cases/key1.png", 2.73f, 0.0f));
        items.add(new InventoryItem(18, "Chroma 3", "Chroma 3", "file:///android_asset/cases/28.png", "file:///android_asset/cases/key1.png", 2.73f, 0.0f));
        items.add(new InventoryItem(19, "Wildfire", "Wildfire", "file:///android_asset/cases/1.png", "file:///android_asset/cases/key1.png", 2.74f, 0.0f));
        items.add(new InventoryItem(20, "Revolver", "Revolver", "file:///android_asset/cases/2.png", "file:///android_asset/cases/key1.png", 2.74f, 0.0f));
        items.add(new InventoryItem(21, "Shadow", "Shadow", "file:///android_asset/cases/3.png", "file:///android_asset/cases/key1.png", 2.75f, 0.05f));
        items.add(new InventoryItem(22, "Falchion", "Falchion", "file:///android_asset/cases/4.png", "file:///android_asset/cases/key1.png", 2.73f, 0.0f));
        items.add(new InventoryItem(23, "Chroma 2", "Chroma 2", "file:///android_asset/cases/5.png", "file:///android_asset/cases/key1.png", 2.73f, 0.0f));
        items.add(new InventoryItem(24, "Chroma", "Chroma", "file:///android_asset/cases/6.png", "file:///android_asset/cases/key1.png", 2.73f, 0.0f));
        items.add(new InventoryItem(25, "Vanguard", "Vanguard", "file:///android_asset/cases/7.png", "file:///android_asset/cases/key1.png", 2.73f, 0.0f));
        items.add(new InventoryItem(26, "eSports 2014 Summer", "eSports 2014 Summer", "file:///android_asset/cases/8.png", "file:///android_asset/cases/key1.png", 2.73f, 0.0f));
        items.add(new InventoryItem(27, "Breakout", "Breakout", "file:///android_asset/cases/9.png", "file:///android_asset/cases/key1.png", 2.73f, 0.0f));
        items.add(new InventoryItem(28, "Huntsman", "Huntsman", "file:///android_asset/cases/10.png", "file:///android_asset/cases/key1.png", 2.73f, 0.0f));
        // Shares the image path cases/10.png with the row above, so only the name and the two
        // floats tell the two entries apart in this list.
        items.add(new InventoryItem(29, "Huntsman Old", "Huntsman Old", "file:///android_asset/cases/10.png", "file:///android_asset/cases/key1.png", 10.00f, 0.015f));
        items.add(new InventoryItem(30, "Phoenix", "Phoenix", "file:///android_asset/cases/12.png", "file:///android_asset/cases/key1.png", 2.77f, 0.0f));
        items.add(new InventoryItem(31, "Arms Deal 3", "Arms Deal 3", "file:///android_asset/cases/13.png", "file:///android_asset/cases/key1.png", 2.77f, 0.0f));
        items.add(new InventoryItem(32, "Winter Offensive", "Winter Offensive", "file:///android_asset/cases/15.png", "file:///android_asset/cases/key1.png", 3.60f, 0.0f));
        items.add(new InventoryItem(33, "eSports Winter", "eSports Winter", "file:///android_asset/cases/14.png", "file:///android_asset/cases/key1.png", 2.80f, 0.0f));
        items.add(new InventoryItem(34, "Arms Deal 2", "Arms Deal 2", "file:///android_asset/cases/16.png", "file:///android_asset/cases/key1.png", 3.00f, 0.0f));
        items.add(new InventoryItem(35, "eSports 2013", "eSports 2013", "file:///android_asset/cases/18.png", "file:///android_asset/cases/key1.png", 3.50f, 0.0f));
        items.add(new InventoryItem(36, "Bravo", "Bravo", "file:///android_asset/cases/17.png", "file:///android_asset/cases/key1.png", 12.50f, 0.0f));
        items.add(new InventoryItem(37, "Arms Deal", "Arms Deal", "file:///android_asset/cases/19.png", "file:///android_asset/cases/key1.png", 12.50f, 0.0f));
        // Collection rows below use the same shape as the case rows above, with their images also
        // taken from cases/.
        items.add(new InventoryItem(38,getString(R.string.collections)));
        items.add(new InventoryItem(39, "Gods and Monsters", "Gods and Monsters", "file:///android_asset/cases/21.png", "file:///android_asset/cases/key1.png", 10.00f, 0.07f));
        items.add(new InventoryItem(40, "Chop Shop", "Chop Shop", "file:///android_asset/cases/22.png", "file:///android_asset/cases/key1.png", 1.70f, 0.07f));
        items.add(new InventoryItem(41, "Rising Sun", "Rising Sun", "file:///android_asset/cases/23.png", "file:///android_asset/cases/key1.png", 1.70f, 0.07f));
        items.add(new InventoryItem(44, "Cache", "Cache", "file:///android_asset/cases/24.png", "file:///android_asset/cases/key1.png", 0.80f, 0.15f));
        items.add(new InventoryItem(45, "Overpass", "Overpass", "file:///android_asset/cases/25.png", "file:///android_asset/cases/key1.png", 1.25f, 0.10f));
        // Collections are also out of numeric order: 44 and 45 come before 42, and 47 comes before
        // 43. Reordering these lines moves the cells on the grid.
        items.add(new InventoryItem(42, "Cobblestone", "Cobblestone", "file:///android_asset/cases/26.png", "file:///android_asset/cases/key1.png", 10.00f, 0.02f));
        items.add(new InventoryItem(46, "Baggage", "Baggage", "file:///android_asset/cases/27.png", "file:///android_asset/cases/key1.png", 0.5f, 0.18f));
        items.add(new InventoryItem(47, "Bank", "Bank", "file:///android_asset/cases/bank.png", "file:///android_asset/cases/key1.png", 0.25f, 0.35f));
        items.add(new InventoryItem(43, "Dust 2", "Dust 2", "file:///android_asset/cases/dust2.png", "file:///android_asset/cases/key1.png", 0.20f, 0.4f));
        items.add(new InventoryItem(48, "Train", "Train", "file:///android_asset/cases/train.png", "file:///android_asset/cases/key1.png", 0.1f, 0.2f));
        items.add(new InventoryItem(49, "Mirage", "Mirage", "file:///android_asset/cases/mirage.png", "file:///android_asset/cases/key1.png", 1.5f, 0.1f));
        items.add(new InventoryItem(50, "Italy", "Italy", "file:///android_asset/cases/italy.png", "file:///android_asset/cases/key1.png", 0.15f, 0.15f));
        items.add(new InventoryItem(51, "Lake", "Lake", "file:///android_asset/cases/lake.png", "file:///android_asset/cases/key1.png", 0.15f, 0.1f));
        items.add(new InventoryItem(52, "Safehouse", "Safehouse", "file:///android_asset/cases/safehouse.png", "file:///android_asset/cases/key1.png", 0.10f, 0.25f));
        items.add(new InventoryItem(55, "Alpha", "Alpha", "file:///android_asset/cases/alpha.png", "file:///android_asset/cases/key1.png", 1.25f, 0.10f));
        items.add(new InventoryItem(56, "Dust", "Dust", "file:///android_asset/cases/dust.png", "file:///android_asset/cases/key1.png", 1.50f, 0.05f));
        items.add(new InventoryItem(57, "Aztec", "Aztec", "file:///android_asset/cases/aztec.png", "file:///android_asset/cases/key1.png", 0.25f, 0.15f));
        items.add(new InventoryItem(58, "Vertigo", "Vertigo", "file:///android_asset/cases/vertigo.png", "file:///android_asset/cases/key1.png", 1.25f, 0.10f));
        items.add(new InventoryItem(59, "Inferno", "Inferno", "file:///android_asset/cases/inferno.png", "file:///android_asset/cases/key1.png", 0.25f, 0.10f));
        items.add(new InventoryItem(60, "Militia", "Militia", "file:///android_asset/cases/militia.png", "file:///android_asset/cases/key1.png", 1.25f, 0.05f));
        items.add(new InventoryItem(61, "Nuke", "Nuke", "file:///android_asset/cases/nuke.png", "file:///android_asset/cases/key1.png", 1.25f, 0.05f));
        items.add(new InventoryItem(62, "Office", "Office", "file:///android_asset/cases/office.png", "file:///android_asset/cases/key1.png", 1.25f, 0.05f));
        items.add(new InventoryItem(63, "Assault", "Assault", "file:///android_asset/cases/assault.png", "file:///android_asset/cases/key1.png", 2.25f, 0.02f));

        // The cast throws ClassCastException when the host is another activity. That case is
        // logged and the toolbar call is skipped, and onCreate returns normally.
        try {
            ((StartActivity) getActivity()).showToolbar();
        } catch (ClassCastException e) {
            Log.i("FragmentChooseCase", "Что?! Доброе дело?! Ты понимаешь, что ты в LOGCAT насрал?!");
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Repeats the toolbar call on every resume, so the toolbar is shown again each time the
        // fragment comes back to the foreground, not only when it is first created.
        try {
            ((StartActivity) getActivity()).showToolbar();
        } catch (ClassCastException e) {
            Log.i("FragmentChooseCase", "Что?! Доброе дело?! Ты понимаешь, что ты в LOGCAT насрал?!");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself; the inflater must not add it as well.
        rootView = inflater.inflate(R.layout.fragment_choose_case, container, false);

        // Any exception from the cast or from updateBanState is printed and dropped, so the grid
        // below is still built.
        try {
            ((StartActivity) getActivity()).updateBanState();
        } catch (Exception e) {
            e.printStackTrace();
        }

        recyclerView = rootView.findViewById(R.id.recyclerView);
        // Tells RecyclerView that adapter changes never alter its own size, which lets it skip
        // relayout of its parent when items change.
        recyclerView.setHasFixedSize(true);

        // Five spans per row. The variable is final so the anonymous span lookup below can read
        // its span count.
        final GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 5);
        recyclerView.setLayoutManager(layoutManager);

        adapter = new CaseListAdapter(items);
        // The spacing dimension is passed already converted to pixels for the device's screen
        // density.
        recyclerView.addItemDecoration( new SpacingDecoration(getResources().getDimensionPixelSize(R.dimen.photos_list_spacing)));
        recyclerView.setAdapter(adapter);

        // The lookup is consulted only during layout, so setting it after setAdapter still takes
        // effect. Example: a hidden entry at position 0 fills row one on its own, and positions 1
        // to 5 then share the next row of five.
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // position must stay within items, so the adapter and this lookup must see the
                // same entries in the same order. Hidden items take layoutManager.getSpanCount() spans; every
                // other item takes exactly one of the five.
                if (items.get(position).isHidden()) {
                    return layoutManager.getSpanCount();
                } else {
                    return 1;
                }
            }
        });

        return rootView;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // The realm field is closed only when it holds an instance; a null field is skipped.
        if(realm != null) {
            realm.close();
        }
    }
}
