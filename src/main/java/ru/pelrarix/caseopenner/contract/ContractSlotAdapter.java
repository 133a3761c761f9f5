/*
 * Shows the contract as a fixed grid of ten slots. The constructor copies the given list, so each
 * instance is a snapshot and the fragment builds a new one after every change. Slots past the
 * copied items map to null through getSlot and get the empty mini layout. Filled slots show an
 * image, two names and a quality colour. On tap they call removeFromContract with their item and
 * index, but only while enabled is true.
 */
package ru.pelrarix.caseopenner.contract;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import ru.pelrarix.caseopenner.R;
import ru.pelrarix.caseopenner.utils.CaseModel;

public class ContractSlotAdapter extends RecyclerView.Adapter {
    private final int VIEW_TYPE_EMPTY = 0;
    private final int VIEW_TYPE_ITEM = 1;
    private ArrayList<CaseModel> slots;
    private ContractFragment listener;
    /**
     * Checked at tap time rather than at bind time, so the fragment can switch it off during the
     * exchange without rebinding.
     */
    public boolean enabled = true;

    public ContractSlotAdapter(ArrayList<CaseModel> items, ContractFragment listener) {
        this.slots = new ArrayList<>();
        this.slots.addAll(items);
        this.listener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        int result = VIEW_TYPE_EMPTY;
        try {
            // Positions past the copied list throw here and fall back to the empty type.
            if (slots.get(position) != null) result = VIEW_TYPE_ITEM;
        } catch (Exception e) {
            result = VIEW_TYPE_EMPTY;
        }
        return result;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return createSlotHolder(viewGroup, viewType);
    }

    public SlotHolder createSlotHolder(ViewGroup viewGroup, int viewType) {
        View v;
        Context context = viewGroup.getContext();
        if (viewType == VIEW_TYPE_ITEM) {
            v = LayoutInflater.from(context).inflate(R.layout.item_game_mini, viewGroup, false);
        } else {
            v = LayoutInflater.from(context).inflate(R.layout.item_empty_mini, viewGroup, false);
        }
        return new SlotHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holderItem, int position) {
        bindSlot((SlotHolder) holderItem, position);
    }

    public void bindSlot(final SlotHolder holder, final int position) {
        Context context = holder.itemView.getContext();
        // Empty slots get no click listener and no content, so the placeholder stays as inflated.
        if (getSlot(position) != null) {
            if (!(listener == null)) {
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (getSlot(position) != null && enabled) {
                            listener.removeFromContract(getSlot(position), position);
                        }
                    }
                });
            }
            Picasso.with(context)
                    .load(getSlot(position).getImageUrl())
                    .into(holder.image);
            holder.mainText.setText(getSlot(position).getWeaponName());
            holder.descriptionText.setText(getSlot(position).getSkinName());
            // Quality -1 and 1 through 7 pick the frame colour, as in the inventory grid; other
            // values leave the background as it is.
            switch (getSlot(position).getQuality()) {
                case -1:
                    holder.getFrame().setBackgroundResource(R.drawable.brown);
                    break;
                case 1:
                    holder.getFrame().setBackgroundResource(R.drawable.light_gray);
                    break;
                case 2:
                    holder.getFrame().setBackgroundResource(R.drawable.light_blue);
                    break;
                case 3:
                    holder.getFrame().setBackgroundResource(R.drawable.blue);
                    break;
                case 4:
                    holder.getFrame().setBackgroundResource(R.drawable.purple);
                    break;
                case 5:
                    holder.getFrame().setBackgroundResource(R.drawable.pink);
                    break;
                case 6:
                    holder.getFrame().setBackgroundResource(R.drawable.red);
                    break;
                case 7:
                    holder.getFrame().setBackgroundResource(R.drawable.yellow);
                    break;
            }
        }
    }

    @Override
    public int getItemCount() {
        // Always ten, matching the ten-item limit in ContractFragment, so unfilled slots show as
        // placeholders.
        return 10;
    }

    /**
     * Returns null for any index outside the copied list, which bindSlot and the click handler
     * treat as an empty slot.
     */
    CaseModel getSlot(int position) {
        CaseModel result = null;
        try {
            result = slots.get(position);
        } catch (Exception e) {
        }
        return result;
    }

    class SlotHolder extends RecyclerView.ViewHolder {
        FrameLayout frame;
        TextView mainText;
        TextView descriptionText;
        ImageView image;

        SlotHolder(View view) {
            super(view);
            frame = view.findViewById(R.id.itemLayoutColor);
            mainText = view.findViewById(R.id.item_textMain);
            descriptionText = view.findViewById(R.id.item_textDescription);
            image = view.findViewById(R.id.item_image);
        }

        FrameLayout getFrame() {
            return frame;
        }
    }
}
