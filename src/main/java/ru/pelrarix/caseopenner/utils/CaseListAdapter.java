/*
 * Binds a list of InventoryItem objects to a RecyclerView as section headers or fixed-size case
 * cells, and opens OpenCaseFragment when a case cell is tapped. getItemViewType returns 0 when
 * isHidden() is true and 1 otherwise. onCreateViewHolder and onBindViewHolder only forward to
 * createItemViewHolder and bindItem, which use that type to choose the layout and what to fill in.
 * The cell width is worked out once in the constructor and reused for every bind. A tap copies the
 * item's fields into a Bundle under short keys and replaces the fragment in R.id.container.
 */
package ru.pelrarix.caseopenner.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import me.grantland.widget.AutofitTextView;

import ru.pelrarix.caseopenner.MyApp;
import ru.pelrarix.caseopenner.R;
import ru.pelrarix.caseopenner.data.SafeSaver;
import ru.pelrarix.caseopenner.opencase.OpenCaseFragment;

public class CaseListAdapter extends RecyclerView.Adapter {

    /**
     * Held by reference, not copied, so changes to the caller's list show up here when rows are
     * rebound.
     */
    private ArrayList<InventoryItem> inventoryItems;
    /**
     * Overwritten with the position of each case cell as it is bound, so it holds the most
     * recently bound cell, not a tapped one.
     */
    private int selectedPosition = -1;
    private int cellWidth = 0;

    public CaseListAdapter(ArrayList<InventoryItem> inventoryItems){
        this.inventoryItems = inventoryItems;
        // Width in dp: the stored screen width minus 22, divided by 5 with integer division, then
        // capped at 100, and 66 when the result is 0 or less. For example, 400 gives 378 / 5 = 75,
        // and 600 gives 115, which is capped to 100. A stored 0 gives -4, so 66 is used.
        cellWidth = (SafeSaver.getInt(AppHelper.KEY_WIDTH_SCREEN) - 22) / 5;
        if (cellWidth > 100) cellWidth = 100;
        if (cellWidth <= 0) cellWidth = 66;
    }

    static class ItemViewHolder extends RecyclerView.ViewHolder {

        final AutofitTextView itemText;
        final ImageView itemImage;
        final LinearLayout itemLayout;
        final TextView sectionText;
        ItemViewHolder(View v) {
            super(v);
            itemText = v.findViewById(R.id.item_text);
            itemImage = v.findViewById(R.id.item_image);
            itemLayout = v.findViewById(R.id.layout);
            sectionText = v.findViewById(R.id.section_text);
        }
    }

    /**
     * Both layouts share one holder class, and findViewById leaves null any field whose id is
     * absent from the inflated layout.
     */
    public ItemViewHolder createItemViewHolder(final ViewGroup parent, int viewType) {
        View view;
        ItemViewHolder holder;
        final Context context = parent.getContext();
        if (viewType == 0) {
            view = LayoutInflater.from(context).inflate(R.layout.section, parent, false);
            holder = new ItemViewHolder(view);
        } else {
            view = LayoutInflater.from(context).inflate(R.layout.item_case, parent, false);
            holder = new ItemViewHolder(view);
        }
        return holder;
    }

    public void bindItem(ItemViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        final InventoryItem item = getItem(position);
        final Context context = holder.itemView.getContext();

        // Header rows only get their name in the section text. The sizing, grey background and
        // selectedPosition update apply only to case cells.
        if (getItem(position).isHidden()){
            holder.sectionText.setText(getItem(position).getName());
        } else {
            // The cell is cellWidth dp wide and 75 dp tall, converted to pixels for the screen
            // density.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams((int) MyApp.getInstance().getDpConverter().dpToPx(cellWidth), (int) MyApp.getInstance().getDpConverter().dpToPx(75.0F));
            holder.itemLayout.setLayoutParams(layoutParams);
            holder.itemText.setBackgroundColor(Color.parseColor("#757575"));
            holder.itemText.setText("");
            holder.itemText.setText(getItem(position).getName());
            holder.itemText.setSizeToFit();
            selectedPosition = position;
        }

        // Runs for headers and case cells alike; an exception skips the rest of the binding and is
        // only printed.
        try {
            // Item ids 1 to 5 replace the background with a coloured drawable, so id 3 gives pink.
            // On a case cell, any other id keeps the grey set above.
            switch (getItem(position).getItemId()) {
                case 1:
                    holder.itemText.setBackground(ContextCompat.getDrawable(context, R.drawable.blue));
                    break;
                case 2:
                    holder.itemText.setBackground(ContextCompat.getDrawable(context, R.drawable.purple));
                    break;
                case 3:
                    holder.itemText.setBackground(ContextCompat.getDrawable(context, R.drawable.pink));
                    break;
                case 4:
                    holder.itemText.setBackground(ContextCompat.getDrawable(context, R.drawable.red));
                    break;
                case 5:
                    holder.itemText.setBackground(ContextCompat.getDrawable(context, R.drawable.yellow));
                    break;
            }
            // The image comes from getCaseImageUrl(); getKeyImageUrl() is only forwarded in the
            // bundle as "imk".
            Picasso.with(context).load(item.getCaseImageUrl()).resize((int) MyApp.getInstance().getDpConverter().dpToPx(76.0F), (int) MyApp.getInstance().getDpConverter().dpToPx(56.0F)).centerInside().into(holder.itemImage);
            holder.itemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Bundle bundle = new Bundle();
                    final Fragment fragment = new OpenCaseFragment();
                    // The view's context must be an AppCompatActivity. This cast runs at tap time,
                    // outside the try block, so any other context throws there.
                    final FragmentTransaction transaction = ((android.support.v7.app.AppCompatActivity) context).getSupportFragmentManager().beginTransaction();
                    bundle.putString("nce", item.getName());
                    bundle.putString("col", item.getCollectionName());
                    bundle.putInt("nwn", item.getWeaponNameRes());
                    bundle.putInt("qty", item.getQuality());
                    bundle.putString("ids", item.getGunIds());
                    bundle.putString("img", item.getCaseImageUrl());
                    bundle.putString("imk", item.getKeyImageUrl());
                    bundle.putInt("idp", item.getItemId());
                    // A wear of 0 or below is raised to 0.01 on the item itself, so the object in
                    // the list keeps the new value. The fragment always gets at least 0.01; 0 and
                    // -0.5 both become 0.01.
                    if (item.getWear() <= 0) {
                        item.setWear(0.01f);
                    }
                    bundle.putFloat("cce", item.getWear());
                    bundle.putFloat("pce", item.getPrice());
                    fragment.setArguments(bundle);
                    transaction.setCustomAnimations(R.anim.slide_in_left, R.anim.slide_in_right);
                    transaction.replace(R.id.container, fragment);
                    // Going on the back stack lets Back pop OpenCaseFragment and restore the
                    // fragment it replaced.
                    transaction.addToBackStack(null);
                    transaction.commit();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private InventoryItem getItem(int position) {
        return inventoryItems.get(position);
    }

    @Override
    public int getItemCount() {
        return inventoryItems.size();
    }

    @Override
    public int getItemViewType(int position) {
        return getItem(position).isHidden() ? 0 : 1;
    }

    @Override
    public boolean onFailedToRecycleView(RecyclerView.ViewHolder holder) {
        // Returning true tells RecyclerView to recycle the holder even though its view still has
        // transient state.
        return isRecyclable((ItemViewHolder) holder);
    }

    public boolean isRecyclable(final ItemViewHolder holder) {
        return true;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        bindItem((ItemViewHolder) holder, position);
    }
}
