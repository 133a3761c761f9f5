/*
 * Binds a list of stored items to item_contract cells, reusing the case screen's holder and grade
 * colours, and hands a tapped cell's item to the listener.
 */
package ru.pelrarix.caseopenner.inventory;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import ru.pelrarix.caseopenner.R;
import ru.pelrarix.caseopenner.opencase.DropsAdapter;
import ru.pelrarix.caseopenner.utils.CaseModel;

/**
 * The inventory grid; a tap on a cell selects its item.
 */
public class InventoryAdapter extends RecyclerView.Adapter<DropsAdapter.ItemHolder> {

    /**
     * Kept by reference, so the caller's later edits show after a notify call.
     */
    private final ArrayList<CaseModel> items;
    private final InventoryListener listener;

    public InventoryAdapter(ArrayList<CaseModel> items, InventoryListener listener) {
        this.items = items;
        this.listener = listener;
    }

    @Override
    public DropsAdapter.ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DropsAdapter.ItemHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_contract, parent, false));
    }

    @Override
    public void onBindViewHolder(DropsAdapter.ItemHolder holder, int position) {
        // Final so the click listener below can capture it.
        final CaseModel item = items.get(position);
        // Grades without a mapping give 0, which clears the background.
        holder.frame.setBackgroundResource(DropsAdapter.gradeBackground(item.getQuality()));
        holder.mainText.setText(item.getWeaponName());
        holder.descriptionText.setText(item.getSkinName());
        Picasso.with(holder.itemView.getContext()).load(item.getImageUrl()).into(holder.image);
        // Set on every bind, so a recycled cell reports the item it now shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onItemSelected(item);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
