/*
 * Binds only a grade frame and an image for each drop. It also provides the shared pieces the
 * other grids reuse: the grade-to-drawable mapping and the item_contract view holder.
 */
package ru.pelrarix.caseopenner.opencase;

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

/**
 * The cells of the case-opening strip: each drop's image on its grade colour.
 */
public class DropsAdapter extends RecyclerView.Adapter<DropsAdapter.ItemHolder> {

    /**
     * Held by reference; its order is the order in which the cells appear.
     */
    private final ArrayList<CaseModel> drops;

    public DropsAdapter(ArrayList<CaseModel> drops) {
        this.drops = drops;
    }

    /**
     * The frame colour of a grade, the same mapping as the contract grids; 0 for other grades.
     */
    public static int gradeBackground(int grade) {
        // Grade 0, grades above 7 and grades below -1 have no drawable: grade 3 gives blue, but
        // grade 0 gives 0, which setBackgroundResource treats as no background.
        switch (grade) {
            case -1: return R.drawable.brown;
            case 1: return R.drawable.light_gray;
            case 2: return R.drawable.light_blue;
            case 3: return R.drawable.blue;
            case 4: return R.drawable.purple;
            case 5: return R.drawable.pink;
            case 6: return R.drawable.red;
            case 7: return R.drawable.yellow;
            default: return 0;
        }
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_contract, parent, false));
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, int position) {
        CaseModel drop = drops.get(position);
        // Only the frame and image are bound; the text views keep whatever the layout gives them.
        holder.frame.setBackgroundResource(gradeBackground(drop.getQuality()));
        Picasso.with(holder.itemView.getContext()).load(drop.getImageUrl()).into(holder.image);
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so they identify a slot rather than a drop.
        return position;
    }

    @Override
    public int getItemCount() {
        return drops.size();
    }

    /**
     * Holds the views of an item_contract cell; the other grids of this screen and the inventory
     * use it too.
     */
    public static class ItemHolder extends RecyclerView.ViewHolder {

        /**
         * Looked up once per inflated cell so that binds skip repeated findViewById calls.
         */
        public final FrameLayout frame;
        public final ImageView image;
        public final TextView mainText;
        public final TextView descriptionText;

        public ItemHolder(View view) {
            super(view);
            frame = view.findViewById(R.id.frame);
            image = view.findViewById(R.id.item_image);
            mainText = view.findViewById(R.id.item_textMain);
            descriptionText = view.findViewById(R.id.item_textDescription);
        }
    }
}
