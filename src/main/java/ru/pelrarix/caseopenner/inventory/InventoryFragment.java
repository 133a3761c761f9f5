/*
 * Loads the stored items from Realm into one list, appends an in-memory contract entry, sorts the
 * list and shows it as a grid next to a detail panel. Tapping a cell runs the listener, which
 * fills the panel and copies into fields the values the sell button reads later: row id, gun id,
 * price, StatTrak flag and wear label. Selling builds an English market hash name and fetches the
 * lowest market price on a background task. The user then confirms at that price, or at the stored
 * estimate if the fetch fails. On confirm the row is deleted, the list is reloaded, resorted and
 * rebound, and the balance is credited.
 */
package ru.pelrarix.caseopenner.inventory;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import io.realm.Realm;
import io.realm.RealmResults;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Locale;

import me.grantland.widget.AutofitTextView;

import org.json.JSONObject;

import ru.pelrarix.caseopenner.MyApp;
import ru.pelrarix.caseopenner.R;
import ru.pelrarix.caseopenner.StartActivity;
import ru.pelrarix.caseopenner.contract.ContractFragment;
import ru.pelrarix.caseopenner.data.Balance;
import ru.pelrarix.caseopenner.data.SafeSaver;
import ru.pelrarix.caseopenner.utils.AppHelper;
import ru.pelrarix.caseopenner.utils.CaseModel;
import ru.pelrarix.caseopenner.utils.DpConverter;
import ru.pelrarix.caseopenner.utils.GridAutoFitLayoutManager;
import ru.pelrarix.caseopenner.utils.Gun;
import ru.pelrarix.caseopenner.utils.HashUtil;
import ru.pelrarix.caseopenner.utils.Prefs;
import ru.pelrarix.caseopenner.utils.SpacingDecoration;

public class InventoryFragment extends Fragment {

    /**
     * Static initializers run once per class load, so a language or currency changed later reaches
     * priceUrl only after the process restarts; the default "ru" becomes "RU".
     */
    private static String countryCode = Prefs.getPreferences().getString(AppHelper.KEY_LANGUAGE, "ru").toUpperCase();
    private static int currencyId = Prefs.getPreferences().getInt(AppHelper.KEY_CURRENCY, 1);
    /**
     * The URL ends with market_hash_name= so the encoded market name can be appended directly.
     */
    private static String priceUrl = "https://steamcommunity.com/market/priceoverview/?country=" + countryCode + "&currency=" + String.valueOf(currencyId) + "&appid=730&market_hash_name=";

    private View rootView;
    private Realm realm;
    private RecyclerView inventoryRecycler;
    private AutofitTextView weaponNameView;
    private ImageView weaponImage;
    private Button sellButton;
    private TextView typeText;
    private TextView appearanceText;
    private TextView collectionText;
    /**
     * isContract true makes the button open the contract screen; isSelling pins inventoryId while
     * a sale is in progress.
     */
    private boolean statTrak, isSelling = false, isContract = true;
    /**
     * wearResId is set on every selection and reused by the sell button to build the wear part of
     * the market name.
     */
    private int weaponId, inventoryId = -1, wearResId;
    private float estimatedPrice;
    private String marketName;
    /**
     * Used to sort items in onCreate and again after each sale.
     */
    public ItemComparator comparator = new ItemComparator();

    /**
     * The adapter holds this same list, and reloadItems clears and refills it in place.
     */
    private ArrayList<CaseModel> items = new ArrayList<>();
    /**
     * Called by the adapter when a cell is tapped and directly for the first item when the view is
     * built; every field the sell button reads is refreshed here.
     */
    private InventoryListener itemListener = new InventoryListener() {
        @Override
        public void onItemSelected(CaseModel item) {

            Log.i("Inventory", item.toString());
            sellButton.setVisibility(View.VISIBLE);

            // While isSelling is true, inventoryId keeps pointing at the item being sold even if
            // another cell is tapped.
            if (!isSelling) inventoryId = item.getId();

            weaponId = item.getGunId();
            estimatedPrice = item.getPrice();
            statTrak = item.isStatTrak();

            String type = "";
            if (!type.equals("")) {
                type = type + ", ";
            }

            // Quality picks both the grade label and the banner gradient, for example 4 gives the
            // restricted label on purple, while 7 and 8 add a star and share red with 6. A value
            // outside these cases leaves the label empty and the previous background in place.
            switch (item.getQuality()) {
                case -1:
                    type = type + getString(R.string.default_grade);
                    weaponNameView.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.gradient_brown_center));
                    break;
                case 1:
                    type = type + getString(R.string.consumer_grade);
                    weaponNameView.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.gradient_gray_center));
                    break;
                case 2:
                    type = type + getString(R.string.industrial_grade);
                    weaponNameView.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.gradient_light_blue_center));
                    break;
                case 3:
                    type = type + getString(R.string.mil_spec);
                    weaponNameView.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.gradient_blue_center));
                    break;
                case 4:
                    type = type + getString(R.string.restricted);
                    weaponNameView.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.gradient_purple_center));
                    break;
                case 5:
                    type = type + getString(R.string.classified);
                    weaponNameView.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.gradient_pink_center));
                    break;
                case 6:
                    type = type + getString(R.string.covert);
                    weaponNameView.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.gradient_red_center));
                    break;
                case 7:
                    type = type + "★ " + getString(R.string.covert);
                    weaponNameView.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.gradient_red_center));
                    break;
                case 8:
                    type = type + "★ " + getString(R.string.contraband);
                    weaponNameView.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.gradient_red_center));
                    break;
            }

            typeText.setText(type);

            // Wear value ranges
            if (item.getWear() < 0.07) {
                // Example: wear 0.20 fails the 0.07 and 0.15 tests and passes 0.38, so it is
                // Field_Tested; 0.45 or more falls to the last branch.
                wearResId = R.string.Factory_New;
            } else if (item.getWear() < 0.15) {
                wearResId = R.string.Minimal_Wear;
            } else if (item.getWear() < 0.38) {
                wearResId = R.string.Field_Tested;
            } else if (item.getWear() < 0.45) {
                wearResId = R.string.Well_Worn;
            } else {
                wearResId = R.string.Battle_Scared;
            }

            // -2 marks the contract entry built in reloadItems, which has no wear or collection,
            // so both lines are cleared.
            if (item.getId() != -2) {
                // A negative wear still picks Factory_New above, but the appearance line is
                // blanked here.
                if (item.getWear() >= 0) {
                    appearanceText.setText(getString(R.string.appearance) + ": " + getString(wearResId));
                } else {
                    appearanceText.setText("");
                }

                String collectionName = item.getCollectionName();

                // Knife and Gloves are collection names that hide the collection line.
                if (collectionName.equals("Knife") || collectionName.equals("Gloves")) {
                    collectionText.setText("");
                } else {
                    collectionText.setText(getString(R.string.collection) + " \"" + collectionName + "\"");
                }
            } else {
                appearanceText.setText("");
                collectionText.setText("");
            }

            // With weapon "A", skin "B" and wear 0.2 the title is "A | B"; with negative wear the
            // separator is left out and the title is "AB".
            String name = "";
            if (item.getWeaponName() != null) {
                name = name + item.getWeaponName();
            }
            if (item.getSkinName() != null) {
                if (item.getWear() >= 0) {
                    name = name + " | ";
                }
                name = name + item.getSkinName();
            }

            weaponNameView.setText(name);

            // The same -2 marker decides whether the button sells or opens the contract screen.
            if (item.getId() == -2) {
                sellButton.setText("Use contract");
                isContract = true;
            } else {
                sellButton.setText(getString(R.string.sell));
                isContract = false;
            }

            // Picasso loads the image asynchronously; the contract entry points at a bundled
            // asset.
            Picasso.with(getActivity()).load(item.getImageUrl()).into(weaponImage);
            // Runs after setText so the font is refitted to the new title.
            weaponNameView.setSizeToFit();
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This instance serves reloadItems and the sale deletion, and it is closed in onDestroy;
        // it has to exist before reloadItems runs.
        realm = Realm.getDefaultInstance();
        // The list is sorted here only; onCreateView binds it without resorting.
        reloadItems();
        Collections.sort(items, comparator);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        realm.close();
    }

    /**
     * The contract entry is added last, and with quality -1 the comparator places it after every
     * item of higher grade.
     */
    private void reloadItems() {
        items.clear();
        RealmResults<CaseModel> caseModels = realm.where(CaseModel.class).findAll();
        items.addAll(caseModels);

        // Extra entry that opens the contract screen
        CaseModel item = new CaseModel();
        item.setId(-2);
        item.setWeaponName(getString(R.string.contract));
        item.setQuality(-1);
        item.setImageUrl("file:///android_asset/guns/Contract.png");
        items.add(item);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_inventory, container, false);
        inventoryRecycler = rootView.findViewById(R.id.inventoryRecyclerView);
        weaponNameView = rootView.findViewById(R.id.weaponName);
        weaponImage = rootView.findViewById(R.id.imageWeapon);
        sellButton = rootView.findViewById(R.id.sellFromInventory);
        typeText = rootView.findViewById(R.id.text_type);
        appearanceText = rootView.findViewById(R.id.text_appearance);
        collectionText = rootView.findViewById(R.id.text_collection);
        // The adapter shares the items list, so reloadItems changes what it shows.
        InventoryAdapter adapter = new InventoryAdapter(items, itemListener);

        inventoryRecycler.addItemDecoration(new SpacingDecoration(getResources().getDimensionPixelSize(R.dimen.photos_list_spacing)));
        // Columns are fitted to the grid width using an 80dp cell width converted to pixels.
        inventoryRecycler.setLayoutManager(new GridAutoFitLayoutManager(getActivity(), (int) DpConverter.dpToPx(80, getActivity())));
        inventoryRecycler.setAdapter(adapter);

        sellButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isContract reflects the most recent selection.
                if (isContract) {
                    getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.container, new ContractFragment()).commit();
                } else {
                    try {
                        // Set before the price request so selections made while waiting don't move
                        // inventoryId.
                        isSelling = true;

                        Log.i("Inventory", "Удаляю пушку из инвентаря, ID = " + inventoryId);
                        // If no Gun has this ID, findFirst yields null and the name building
                        // throws; the outer catch logs it and no price task starts.
                        Gun gun = realm.where(Gun.class).equalTo("ID", weaponId).findFirst();

                        try {
                            // Market hash names are English
                            MyApp.getInstance().getAppHelper().setLocale("en");

                            // gun's getWeaponNameRes and getSkinNameRes are used as string resource
                            // IDs. For example, "Name", "Skin" and "Field-Tested" encode to
                            // "Name%20%7C%20Skin%20%28Field-Tested%29". URLEncoder turns spaces
                            // into "+", and these are rewritten as %20.
                            marketName = URLEncoder.encode(getString(gun.getWeaponNameRes()) + " | " + getString(gun.getSkinNameRes()) + " (" + getString(wearResId) + ")", "UTF-8").replaceAll("\\+", "%20");
                            if (statTrak) {
                                // The prefix is encoded the same way and prepended, so "StatTrak™
                                // " becomes "StatTrak%E2%84%A2%20".
                                marketName = URLEncoder.encode("StatTrak™ ", "UTF-8").replaceAll("\\+", "%20") + marketName;
                            }

                            MyApp.getInstance().getAppHelper().applySavedLocale();
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }

                        // The activity serves as the dialog context, and the selection's price is
                        // the fallback if no market price is parsed.
                        new PriceTask(getActivity(), estimatedPrice).execute(priceUrl + marketName);
                    } catch (Exception e) {
                        Log.e("Inventory", "Удалить оружие не удалось. " + e.toString());
                    }

                    // Refreshes the shown money now; the credit itself happens later in the
                    // confirmation dialog, which refreshes again.
                    if (getActivity() != null) ((StartActivity) getActivity()).updateMoneyStatus();
                }
            }
        });

        // Fills the panel with the first item on open; the list is never empty because the
        // contract entry is always appended.
        if (items.size() > 0 && items.get(0) != null) {
            itemListener.onItemSelected(items.get(0));
            Log.i("Inventory", items.get(0).toString());
        }
        return rootView;
    }

    // Higher grade first, then higher price, then lower wear, then by title
    public static class ItemComparator implements Comparator<CaseModel> {
        @Override
        public int compare(CaseModel first, CaseModel second) {
            return compareItems(first, second);
        }

        /**
         * Each stage sets check to 1 or -1, so check / Math.abs(check) returns it unchanged; only
         * the title stage can give other values, which it reduces to the sign. Example: qualities
         * 5 and 3 give -1, so the first goes earlier; equal quality and price with wears 0.1 and
         * 0.3 also give -1.
         */
        public int compareItems(CaseModel first, CaseModel second) {
            int compare = 0;
            int check = 0;

            if (first.getQuality() < second.getQuality()) {
                check = 1;
            } else if (first.getQuality() > second.getQuality()) {
                check = -1;
            }
            if (check != 0) {
                compare = check / Math.abs(check);
            } else {
                if (first.getPrice() < second.getPrice()) {
                    check = 1;
                } else if (first.getPrice() > second.getPrice()) {
                    check = -1;
                }

                if (check != 0) {
                    compare = check / Math.abs(check);
                } else {
                    if (first.getWear() > second.getWear()) {
                        check = 1;
                    } else if (first.getWear() < second.getWear()) {
                        check = -1;
                    }

                    if (check != 0) {
                        compare = check / Math.abs(check);
                    } else {
                        // Titles are compared with String.compareTo, which is case-sensitive.
                        check = first.getWeaponName().compareTo(second.getWeaponName());
                        if (check != 0) {
                            compare = check / Math.abs(check);
                        }
                    }
                }
            }
            return compare;
        }

        @Override
        public boolean equals(Object other) {
            return false;
        }
    }

    /**
     * Fetches the lowest market price off the main thread behind a progress dialog, then asks for
     * confirmation; as an inner class it reaches realm, items, inventoryId and isSelling directly.
     */
    public class PriceTask extends AsyncTask<String, Integer, String> {
        private ProgressDialog progressDialog;
        private Context context;
        /**
         * Starts as the fallback estimate and is replaced by a parsed market price, which is then
         * what gets hashed and credited.
         */
        private float estimatedPrice = 0;

        public PriceTask(Context context, float estimatedPrice) {
            this.estimatedPrice = estimatedPrice;
            this.context = context;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            if (progressDialog == null) {
                progressDialog = new ProgressDialog(context);
            }
            progressDialog.setMessage("Connecting to Steam...");
            // Cancelling the dialog cancels the task, so onCancelled runs instead of onPostExecute
            // and clears isSelling.
            progressDialog.setCancelable(true);
            progressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    PriceTask.this.cancel(true);
                }
            });
            progressDialog.show();
        }

        @Override
        protected void onCancelled() {      // Отмена асинка
            super.onCancelled();
            isSelling = false;
        }

        @Override
        protected String doInBackground(String... params) {
            String price = null;
            HttpURLConnection urlConnection = null;
            try {
                Log.i("ViewPrize", params[0]);
                URL url = new URL(params[0]);

                // Progress values are fixed steps, not bytes transferred.
                publishProgress(5);

                urlConnection = (HttpURLConnection) url.openConnection();

                publishProgress(10);

                urlConnection.setRequestMethod("POST");
                urlConnection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");

                urlConnection.setUseCaches(false);
                urlConnection.setDoOutput(true);

                // Opening and closing the output stream sends the empty request body.
                DataOutputStream wr = new DataOutputStream(urlConnection.getOutputStream());

                publishProgress(20);

                wr.close();

                publishProgress(30);

                InputStream inputStream = urlConnection.getInputStream();

                publishProgress(40);

                BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));

                publishProgress(50);

                String line;
                StringBuffer buffer = new StringBuffer();

                publishProgress(60);

                while ((line = bufferedReader.readLine()) != null) {
                    buffer.append(line);
                    publishProgress(70);
                    // The carriage return between lines is whitespace to the JSON parser.
                    buffer.append('\r');
                }
                bufferedReader.close();

                publishProgress(80);

                JSONObject data = new JSONObject(String.valueOf(buffer));

                publishProgress(99);

                price = data.getString("lowest_price");
            } catch (Exception e) {
                Log.e("ViewPrize", "Can't get price from Steam");
                e.printStackTrace();
            } finally {
                // Runs on success and failure, so the connection is always released.
                if (urlConnection != null) {
                    urlConnection.disconnect();
                }
            }

            return price;
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            super.onProgressUpdate(values);
            Log.i("ViewPrize", String.valueOf(values[0]));
            // Runs on the main thread, where the dialog may be updated.
            progressDialog.setMessage("Connecting to Steam " + String.valueOf(values[0]) + "%");
        }

        @Override
        protected void onPostExecute(String price) {
            super.onPostExecute(price);

            if (progressDialog != null) {
                progressDialog.dismiss();
            }

            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context);
            try {
                // Keeps only punctuation and digits, so "$1.23" becomes "1.23" and parses as 1.23;
                // a null or unparsable price throws and falls to the estimate branch.
                float sellPrice = Float.parseFloat(price.replaceAll("[^\\p{P}\\p{Digit}]", ""));
                if (context != null) {
                    dialogBuilder.setMessage(context.getString(R.string.sell_item_for) + " " + String.format(Locale.ENGLISH, "%.2f", sellPrice) + "$ (" + context.getString(R.string.price_on_steam) + ")");
                } else {
                    dialogBuilder.setMessage("Продать предмет за " + String.format(Locale.ENGLISH, "%.2f", sellPrice) + "$ (Цена на Steam)");
                }
                // A parsed market price replaces the estimate here, before the hash below is
                // taken.
                estimatedPrice = sellPrice;
            } catch (Exception e) {
                if (context != null) {
                    dialogBuilder.setMessage(context.getString(R.string.sell_item_for) + " " + String.format(Locale.ENGLISH, "%.2f", estimatedPrice) + "$ (" + context.getString(R.string.estimated_price) + ")");
                } else {
                    dialogBuilder.setMessage("Продать предмет за " + String.format(Locale.ENGLISH, "%.2f", estimatedPrice) + "$ (Ориентировочная цена)");
                }
            }
            // If the price changes before the dialog is answered, it is flagged as tampering and the app quits
            final String expectedHash = HashUtil.md5(String.valueOf(estimatedPrice));
            // On a matching hash, deletes the row for inventoryId, rebuilds and resorts the list,
            // reselects the first item, credits the balance and refreshes the shown money.
            dialogBuilder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    String currentHash = HashUtil.md5(String.valueOf(estimatedPrice));
                    if (expectedHash.equals(currentHash)) {
                        realm.beginTransaction();
                        // Every row with this ID is removed inside one transaction.
                        realm.where(CaseModel.class).equalTo("ID", inventoryId).findAll().deleteAllFromRealm();
                        realm.commitTransaction();

                        reloadItems();
                        Collections.sort(items, comparator);
                        InventoryAdapter adapter = new InventoryAdapter(items, itemListener);
                        // A new adapter is set because the list was refilled and resorted.
                        inventoryRecycler.setAdapter(adapter);

                        itemListener.onItemSelected(items.get(0));
                        SafeSaver.creditBalance(new Balance(estimatedPrice));

                        ((StartActivity) context).updateMoneyStatus();
                    } else {
                        // On a mismatch, a flag, an incremented counter and the cooldown end are
                        // stored, then the process exits; the Cancel handler does the same.
                        SafeSaver.putString("TAC", "true");
                        SafeSaver.putInt("TAC_COUNT", SafeSaver.getInt("TAC_COUNT") + 1);
                        SafeSaver.putString("TAC_TIME", String.valueOf(SafeSaver.getCooldownEnd()));
                        System.exit(0);
                    }
                }
            });
            // Cancel only closes the dialog when the hash matches, and the item stays in the
            // inventory.
            dialogBuilder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    String currentHash = HashUtil.md5(String.valueOf(estimatedPrice));
                    if (expectedHash.equals(currentHash)) {
                        dialog.dismiss();
                    } else {
                        SafeSaver.putString("TAC", "true");
                        SafeSaver.putInt("TAC_COUNT", SafeSaver.getInt("TAC_COUNT") + 1);
                        SafeSaver.putString("TAC_TIME", String.valueOf(SafeSaver.getCooldownEnd()));
                        System.exit(0);
                    }
                }
            });

            // The dialog is shown without waiting for an answer, so isSelling is cleared while the
            // dialog is still open.
            dialogBuilder.show();
            // isSelling is cleared here and in onCancelled, so inventoryId follows selections again
            // once the dialog is up or the price request is cancelled.
            isSelling = false;
        }
    }
}
