/*
 * Runs the trade-up screen: the player fills ten slots with same-quality inventory items and
 * exchanges them for one random item of the next quality. Inventory rows come from Realm through
 * loadInventory and removeBlockedItems, are sorted, and are paged eight at a time into a
 * ContractAdapter. The chosen items live in contract and are shown by a ContractSlotAdapter.
 * addToContract and removeFromContract move items between the two lists, set or clear
 * qualityFilter, and rebuild both adapters each time. Once ten items are chosen, the go button
 * deletes them from Realm, picks the reward and opens ResultActivity; onResume resets everything
 * for a fresh contract.
 */
package ru.pelrarix.caseopenner.contract;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

import ru.pelrarix.caseopenner.MyApp;
import ru.pelrarix.caseopenner.R;
import ru.pelrarix.caseopenner.ResultActivity;
import ru.pelrarix.caseopenner.inventory.InventoryFragment;
import ru.pelrarix.caseopenner.utils.AppHelper;
import ru.pelrarix.caseopenner.utils.CaseModel;
import ru.pelrarix.caseopenner.utils.DpConverter;
import ru.pelrarix.caseopenner.utils.Gun;
import ru.pelrarix.caseopenner.utils.GridAutoFitLayoutManager;
import ru.pelrarix.caseopenner.utils.SpacingDecoration;

public class ContractFragment extends Fragment {
    private final String TAG = ContractFragment.class.getSimpleName();

    private ArrayList<CaseModel> items = new ArrayList<>();
    private ArrayList<CaseModel> contract = new ArrayList<>();
    /**
     * Shared with the inventory screen to order items; it is applied after the initial load and in
     * onResume.
     */
    InventoryFragment.ItemComparator comparator = new InventoryFragment.ItemComparator();
    /**
     * Number of eight-item pages, recomputed by updatePaging; currentPage counts from 1 and is
     * kept within 1 to pageCount.
     */
    private int pageCount;
    private int currentPage = 1;
    private int startIndex = 0;
    /**
     * Quality of the last item put into the contract, with 0 meaning no filter. loadInventory
     * restricts the inventory to this quality, and the reward is drawn from quality qualityFilter
     * + 1.
     */
    private int qualityFilter;
    /**
     * Distinct collections seen by loadInventory, used by removeBlockedItems; the go button
     * refills it with one entry per contract item.
     */
    private ArrayList<String> collectionNames = new ArrayList<>();

    private RecyclerView contractList;
    private RecyclerView inventoryList;
    private ImageButton leftButton;
    private ImageButton rightButton;
    private TextView pageText;
    private TextView conditionText;
    private ImageView approvedImage;
    private ImageView approvedCover;
    private Button goButton;

    private Realm realm;
    private ContractSlotAdapter contractAdapter;
    private ContractAdapter inventoryAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The Realm opened here is used by every query below and closed in onDestroy, so
        // loadInventory must come after it.
        realm = Realm.getDefaultInstance();
        loadInventory();
        Collections.sort(items, comparator);
        // Built before any view exists; onCreateView attaches it and onResume replaces it.
        inventoryAdapter = new ContractAdapter(items, this, 8, true);
        contractAdapter = new ContractSlotAdapter(contract, this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_contract, container, false);
        LinearLayout layout = view.findViewById(R.id.contractWarningLayout);
        conditionText = view.findViewById(R.id.textContractCondition);
        pageText = (TextView)view.findViewById(R.id.contractPage);
        leftButton = (ImageButton)view.findViewById(R.id.leftButton);
        rightButton = (ImageButton)view.findViewById(R.id.rightButton);
        contractList = (RecyclerView)view.findViewById(R.id.contractItems);
        inventoryList = view.findViewById(R.id.inventoryRecyclerView);
        approvedImage = (ImageView)view.findViewById(R.id.imageContractApproved);
        approvedCover = (ImageView)view.findViewById(R.id.imageContractApprovedCover);
        goButton = (Button)view.findViewById(R.id.goContract);
        conditionText.setText(MyApp.getInstance().getText(R.string.contract_condition));
        YoYo.with(Techniques.FadeIn).duration(150).playOn(layout);
        inventoryList.addItemDecoration(new SpacingDecoration(getResources().getDimensionPixelSize(R.dimen.photos_list_spacing)));
        inventoryList.setLayoutManager(new GridAutoFitLayoutManager(getActivity(), (int) DpConverter.dpToPx(74.0f, getActivity())));
        inventoryList.setAdapter(inventoryAdapter);
        contractList.setLayoutManager(new GridAutoFitLayoutManager(getActivity(), (int) DpConverter.dpToPx(64.0f, getActivity())));
        contractList.setAdapter(contractAdapter);
        // Needs pageText, so it can only run after the views are looked up.
        updatePaging(true);
        leftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.i(TAG, "Before: " + String.valueOf(currentPage));
                if (currentPage > 1) {
                    currentPage--;
                    // Page n covers indices (n - 1) * 8 through n * 8, so moving from page 2 to
                    // page 1 passes 0 and 8.
                    inventoryAdapter.showPage((currentPage - 1) * 8, (currentPage) * 8);
                    inventoryAdapter.notifyDataSetChanged();
                    pageText.setText(String.valueOf(currentPage) + "/" + String.valueOf(pageCount));
                }
                Log.i(TAG, "After: " + String.valueOf(currentPage));
            }
        });
        rightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.i(TAG, "Before: " + String.valueOf(currentPage));
                if (currentPage < pageCount) {
                    currentPage++;
                    inventoryAdapter.showPage((currentPage - 1) * 8, (currentPage) * 8);
                    inventoryAdapter.notifyDataSetChanged();
                    pageText.setText(String.valueOf(currentPage) + "/" + String.valueOf(pageCount));
                }
                Log.i(TAG, "After: " + String.valueOf(currentPage));
            }
        });
        goButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only a full contract of ten starts the exchange; with fewer items a tap does
                // nothing.
                if (contract.size() == 10) {
                    goButton.setEnabled(false);
                    // Disabling the slot adapter stops slot taps from removing items while the
                    // delayed steps below are pending.
                    contractAdapter.enabled = false;
                    approvedCover.setVisibility(View.VISIBLE);
                    YoYo.with(Techniques.BounceIn).duration(200).playOn(approvedCover);

                    // The approval stamp lands 200 ms after the cover appears, and the exchange
                    // itself runs at 750 ms.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            approvedImage.setVisibility(View.VISIBLE);
                            YoYo.with(Techniques.Landing).duration(150).playOn(approvedImage);
                        }
                    }, 200); //0.2 секунды

                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // Leaving the screen before this runs cancels the contract.
                            if (getActivity() == null) return;
                            ArrayList<Gun> guns = new ArrayList<>();
                            collectionNames.clear();
                            float wearSum = 0f;
                            // Collection names and wear are read before the delete transaction,
                            // because the contract holds objects from Realm queries that are
                            // deleted below. Names are kept once per item, so the random pick is
                            // weighted: with seven items from one collection and three from
                            // another, the first has a 7 in 10 chance.
                            for (CaseModel item : contract) {
                                collectionNames.add(item.getCollectionName());
                                wearSum += item.getWear();
                                Log.i(TAG, "В контракте " + item.toString());
                            }
                            // Удаляем предметы контракта и получаем новый
                            realm.beginTransaction();
                            // All contract items are deleted by ID in one transaction; a failure
                            // on one is printed and the loop goes on to delete the rest.
                            for (CaseModel contractItem : contract) {
                                try {
                                    Log.i(TAG, "Deleted: " + contractItem.toString());
                                    realm.where(CaseModel.class).equalTo("ID", contractItem.getId()).findAll().deleteAllFromRealm();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            realm.commitTransaction();
                            Log.i(TAG, "Суммарный внешний вид " + wearSum);

                            Random random = new Random();
                            String collectionName = collectionNames.get(random.nextInt(collectionNames.size()));
                            realm.beginTransaction();
                            // Every contract item has qualityFilter as its quality, since the
                            // inventory was filtered to it, so the candidates are guns one quality
                            // step above it in the chosen collection.
                            RealmResults<Gun> upgradeCandidates = realm.where(Gun.class).equalTo("Collection", collectionName)
                                    .equalTo("Quality", qualityFilter + 1).findAll();
                            realm.commitTransaction();
                            for (Gun candidate : upgradeCandidates) {
                                guns.add(candidate);
                            }
                            Gun gun = guns.get(random.nextInt(guns.size()));
                            CaseModel newCase = MyApp.getInstance().getAppHelper().createItem(gun);
                            // The reward's wear is the average over the ten contract items: for
                            // example, a wear sum of 2.5 gives 0.25.
                            newCase.setWear(wearSum/10f);

                            Intent intent = new Intent(getActivity(), ResultActivity.class);
                            AppHelper.putItemExtras(intent, newCase);
                            getActivity().startActivity(intent);
                        }
                    }, 750);
                }
            }
        });
        return view;
    }

    /**
     * Page count is the ceiling of items / 8: 17 items give 2 full pages plus 1 for the remainder,
     * so 3. If the list shrank, currentPage steps down to the last page; with zero or one page
     * both values become 1.
     */
    void updatePaging(boolean refresh) {
        pageCount = items.size() / 8;
        if (items.size() % 8 > 0) pageCount++;
        if (pageCount > 1) {
            while (currentPage > pageCount) {
                currentPage--;
            }
        } else {
            pageCount = 1;
            currentPage = 1;
        }
        pageText.setText(String.valueOf(currentPage) + "/" + String.valueOf(pageCount));
    }

    private void loadInventory() {
        items.clear();
        RealmResults<CaseModel> data;
        // With no filter, quality -1, qualities 6 and above and the item with ID 123 are left out;
        // with a filter, only that exact quality is loaded.
        if (qualityFilter <= 0) {
            data = realm.where(CaseModel.class).lessThan("Quality", 6).notEqualTo("Quality", -1).notEqualTo("ID", 123).findAll();
        } else {
            data = realm.where(CaseModel.class).equalTo("Quality", qualityFilter).findAll();
        }
        // collectionNames is not cleared here, so it grows across loads while skipping duplicates.
        for (CaseModel model : data) {
            items.add(model);
            if (!collectionNames.contains(model.getCollectionName())) {
                collectionNames.add(model.getCollectionName());
            }
            Log.i(TAG, model.toString());
        }
        // Runs after loading, so blocked items never reach the adapter.
        removeBlockedItems();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        realm.close();
    }

    @Override
    public void onResume() {
        // Runs after onCreateView, so the views exist. Returning from ResultActivity lands here
        // and starts a new empty contract, with animations on, approval images hidden and controls
        // enabled.
        super.onResume();
        contract.clear();
        qualityFilter = 0;
        loadInventory();
        Collections.sort(items, comparator);
        inventoryAdapter = new ContractAdapter(items, this, 8, true);
        inventoryList.setAdapter(inventoryAdapter);
        updatePaging(true);
        inventoryAdapter.showPage((currentPage - 1) * 8, (currentPage) * 8);
        inventoryAdapter.notifyDataSetChanged();

        approvedImage.setVisibility(View.INVISIBLE);
        approvedCover.setVisibility(View.INVISIBLE);

        contractAdapter = new ContractSlotAdapter(contract, this);
        contractList.setAdapter(contractAdapter);
        goButton.setEnabled(true);
        contractAdapter.enabled = true;
    }

    // Предметы с максимальным качеством своей коллекции в контракт не допускаются
    void removeBlockedItems() {
        // For each known collection, finds the highest gun quality and removes that collection's
        // inventory items at that quality. For example, with a top quality of 6, every quality-6
        // item from that collection is blocked. Any exception in the loop skips the removeAll, and
        // then nothing is blocked.
        try {
            ArrayList<CaseModel> cases = new ArrayList<>();
            for (String collectionName : collectionNames) {
                int maxQuality = realm.where(Gun.class).equalTo("Collection", collectionName).max("Quality").intValue();
                Log.i(TAG, "Max quality for " + collectionName + " collection = " + maxQuality);
                for (CaseModel item : items) {
                    if (collectionName.equals(item.getCollectionName()) && item.getQuality()==maxQuality){
                        cases.add(item);
                        Log.i(TAG, "Blocked: " + item.toString());
                    }
                }
            }
            items.removeAll(cases);
        } catch (Exception e) {
            Log.e(TAG, "FindIllegalWeapons error " + e.toString());
        }
    }

    /**
     * A tap beyond ten items is ignored. The new item's quality becomes the filter, so the
     * reloaded inventory holds only that quality, minus the items already in the contract. Both
     * adapters are rebuilt, the inventory one without animation, and paging is recomputed for the
     * shorter list.
     */
    public void addToContract(CaseModel aCase, int adapterPosition) {
        if (contract.size() < 10) {
            Log.i(TAG, "New quality contract: "+ aCase.getQuality());
            qualityFilter = aCase.getQuality();
            contract.add(aCase);
            loadInventory();
            items.removeAll(contract);
            inventoryAdapter = new ContractAdapter(items, this, 8, false);
            inventoryList.setAdapter(inventoryAdapter);
            updatePaging(true);
            inventoryAdapter.showPage((currentPage - 1) * 8, (currentPage) * 8);
            inventoryAdapter.notifyDataSetChanged();

            contractAdapter = new ContractSlotAdapter(contract, this);
            contractList.setAdapter(contractAdapter);
        }
    }

    /**
     * adapterPosition is the slot index, which matches the contract index because the slot adapter
     * copies contract in order. The item goes back at the end of items. When the contract empties,
     * the filter is cleared and the inventory is reloaded from Realm instead, with animation back
     * on.
     */
    public void removeFromContract(CaseModel aCase, int adapterPosition) {
        items.add(aCase);
        contract.remove(adapterPosition);
        if (contract.size() == 0) {
            qualityFilter = 0;
            loadInventory();
            inventoryAdapter = new ContractAdapter(items, this, 8, true);
        } else {
            inventoryAdapter = new ContractAdapter(items, this, 8, false);
        }
        inventoryList.setAdapter(inventoryAdapter);
        updatePaging(true);
        inventoryAdapter.showPage((currentPage - 1) * 8, (currentPage) * 8);
        inventoryAdapter.notifyDataSetChanged();

        contractAdapter = new ContractSlotAdapter(contract, this);
        contractList.setAdapter(contractAdapter);
    }
}
