/*
 * Fills reused item_contract cells from a list of Gun entries, taking names from string resources
 * and colours from DropsAdapter's grade mapping.
 */
package ru.pelrarix.caseopenner.opencase;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import ru.pelrarix.caseopenner.R;
import ru.pelrarix.caseopenner.utils.Gun;

/**
 * The grid of everything a case can drop: image, weapon and finish names, rarity colour.
 */
public class AllItemsAdapter extends RecyclerView.Adapter<DropsAdapter.ItemHolder> {

    /**
     * Held by reference; an empty list shows an empty grid.
     */
    private final ArrayList<Gun> guns;

    public AllItemsAdapter(ArrayList<Gun> guns) {
        this.guns = guns;
    }

    @Override
    public DropsAdapter.ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DropsAdapter.ItemHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_contract, parent, false));
    }

    @Override
    public void onBindViewHolder(DropsAdapter.ItemHolder holder, int position) {
        Gun gun = guns.get(position);
        Context context = holder.itemView.getContext();
        holder.frame.setBackgroundResource(DropsAdapter.gradeBackground(gun.getQuality()));
        // Gun names are resource ids resolved here with the cell's context, unlike the plain
        // strings of CaseModel.
        holder.mainText.setText(context.getString(gun.getWeaponNameRes()));
        holder.descriptionText.setText(context.getString(gun.getSkinNameRes()));
        // Picasso loads the image asynchronously into the cell's image view.
        Picasso.with(context).load(gun.getImageUrl()).into(holder.image);
    }

    @Override
    public int getItemCount() {
        return guns.size();
    }
}
