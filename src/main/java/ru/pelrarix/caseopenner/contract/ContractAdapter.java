/*
 * Feeds a RecyclerView grid of inventory items one page at a time. The constructor keeps two
 * lists: items is the full set and pageItems is the slice on screen, which showPage rebuilds from
 * an inclusive index range. The reported count stays at showCount however many items pageItems
 * holds. Positions past the slice therefore resolve to null through getItem and are drawn with the
 * empty layout. Each filled cell shows an image, two names and a quality colour, can slide in with
 * a staggered animation, and on tap hands its item and position to the fragment's addToContract.
 */
package ru.pelrarix.caseopenner.contract;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import ru.pelrarix.caseopenner.R;
import ru.pelrarix.caseopenner.utils.CaseModel;

public class ContractAdapter extends RecyclerView.Adapter {
    /**
     * View types chosen in getItemViewType: an empty cell for positions with no item in the
     * current page, a full item cell otherwise.
     */
    private final int VIEW_TYPE_EMPTY = 0;
    private final int VIEW_TYPE_ITEM = 1;
    /**
     * Fixed row count given by the constructor; getItemCount returns it regardless of how many
     * items the current page holds.
     */
    private int itemCount;
    private List<CaseModel> items = new ArrayList<>();
    private ArrayList<CaseModel> pageItems;
    private ContractFragment listener;
    private boolean animate;
    static private final android.support.v4.view.animation.FastOutSlowInInterpolator sharedAnimationCache = new android.support.v4.view.animation.FastOutSlowInInterpolator();
    /**
     * Highest position already animated since the last showPage. Positions at or below it bind
     * without animation, so scrolling back does not replay it. The start value of -1 lets position
     * 0 animate.
     */
    private int lastAnimatedPosition = -1;

    /**
     * Until showPage is first called, pageItems holds the whole list, so with showCount 8 the
     * first eight entries are shown.
     */
    public ContractAdapter(ArrayList<CaseModel> items, ContractFragment listener, int showCount, boolean animate) {
        this.items.addAll(items);
        this.pageItems = new ArrayList<>(items);
        this.listener = listener;
        this.animate = animate;
        itemCount = showCount;
    }

    @Override
    public int getItemViewType(int position) {
        int result;
        try {
            // getItem returns null for any position outside pageItems instead of throwing, so this
            // null check is what picks the empty type.
            if (getItem(position) != null) {
                result = VIEW_TYPE_ITEM;
            } else {
                result = VIEW_TYPE_EMPTY;
            }
        } catch (Exception e) {
            Log.e("GammaAdapter", String.valueOf(position) + " position is null");
            result = VIEW_TYPE_EMPTY;
        }
        return result;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return createItemHolder(viewGroup, viewType);
    }

    public ItemHolder createItemHolder(ViewGroup viewGroup, int viewType) {
        View v;
        Context context = viewGroup.getContext();
        if (viewType == VIEW_TYPE_ITEM) {
            v = LayoutInflater.from(context).inflate(R.layout.item_contract, viewGroup, false);
        } else {
            v = LayoutInflater.from(context).inflate(R.layout.item_empty, viewGroup, false);
        }
        return new ItemHolder(v);
    }

    @Override
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public void onBindViewHolder(RecyclerView.ViewHolder holderItem, int position) {
        bindItem((ItemHolder) holderItem, position);
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        clearItemAnimation((ItemHolder) holder);
    }

    /**
     * Runs when a cell leaves the window; clearing its animation stops a pending staggered start
     * from playing later on a recycled view.
     */
    public void clearItemAnimation(final ItemHolder holderItem) {
        super.onViewDetachedFromWindow(holderItem);
        holderItem.itemView.clearAnimation();
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public void bindItem(final ItemHolder holderItem, final int position) {
        Context context = holderItem.itemView.getContext();

        try {
            if (animate && lastAnimatedPosition < position) {
                Animation animation = AnimationUtils.loadAnimation(context, R.anim.item_game_anim);
                lastAnimatedPosition = position;
                // Staggers cells by 50 ms per position: position 0 starts at once, position 5
                // after 250 ms.
                int offset = position * 50;
                animation.setStartOffset(offset);
                holderItem.itemView.startAnimation(animation);
                animation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
            }

            // The click reads the item again at tap time, so a tap on an empty position does
            // nothing.
            if (!(listener == null)) {
                holderItem.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (getItem(position) != null) {
                            listener.addToContract(getItem(position), position);
                        }
                    }
                });
            }
            Picasso.with(context)
                    .load(getItem(position).getImageUrl())
                    .into(holderItem.image);
            holderItem.mainText.setText(getItem(position).getWeaponName());
            holderItem.descriptionText.setText(getItem(position).getSkinName());
            // Quality -1 and 1 through 7 each pick a frame colour; any other value leaves the
            // frame background unchanged.
            switch (getItem(position).getQuality()){
                case -1: holderItem.getFrame().setBackgroundResource(R.drawable.brown); break;
                case 1: holderItem.getFrame().setBackgroundResource(R.drawable.light_gray); break;
                case 2: holderItem.getFrame().setBackgroundResource(R.drawable.light_blue); break;
                case 3: holderItem.getFrame().setBackgroundResource(R.drawable.blue); break;
                case 4: holderItem.getFrame().setBackgroundResource(R.drawable.purple); break;
                case 5: holderItem.getFrame().setBackgroundResource(R.drawable.pink); break;
                case 6: holderItem.getFrame().setBackgroundResource(R.drawable.red); break;
                case 7: holderItem.getFrame().setBackgroundResource(R.drawable.yellow); break;
            }
        } catch (Exception e) {
            Log.i("Gamma", "weapon == null");
        }
    }

    /**
     * Copies indices min through max inclusive from items into pageItems and resets the animation
     * marker, so the new page animates from its first cell. With min 8 and max 16 nine items are
     * copied, and getItemCount exposes the first eight of them.
     */
    public void showPage(int min, int max) {
        pageItems.clear();
        lastAnimatedPosition = -1;
        for (int i = 0; i < items.size(); i++) {
            if (i >= min && i <= max) {
                pageItems.add(items.get(i));
            }
        }
        this.notifyDataSetChanged();
    }

    /**
     * Returns null for an out-of-range position, which is how empty cells are detected throughout
     * the adapter.
     */
    private CaseModel getItem(int position) {
        CaseModel result = null;
        try {
            result = pageItems.get(position);
        } catch (Exception e) {
        }
        return result;
    }

    @Override
    public int getItemCount() {
        return itemCount;
    }

    class ItemHolder extends RecyclerView.ViewHolder {
        FrameLayout frame;
        ImageView image;
        TextView mainText;
        TextView descriptionText;

        ItemHolder(View view) {
            super(view);
            frame= view.findViewById(R.id.frame);
            mainText = view.findViewById(R.id.item_textMain);
            descriptionText = view.findViewById(R.id.item_textDescription);
            image = view.findViewById(R.id.item_image);
        }

        public FrameLayout getFrame() {
            return frame;
        }
    }
}
