/*
 * Feeds a strip with a practically endless count of cells whose numbers cycle through the given
 * array, and colours each cell by its number.
 */
package ru.pelrarix.caseopenner.utils;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import ru.pelrarix.caseopenner.R;

/**
 * The wheel strip: 100 dp cells repeating the given numbers without end, 0 green, 1 to 7 red and
 * 8 to 14 black.
 */
public class RouletteAdapter extends RecyclerView.Adapter<RouletteAdapter.NumberHolder> {

    private final Context context;
    /**
     * Must be non-empty, since getNumber takes a modulo by its length.
     */
    private final int[] numbers;

    public RouletteAdapter(Context context, int[] numbers) {
        this.context = context;
        this.numbers = numbers;
    }

    public int getNumber(int position) {
        // Wraps positions into the array; with 15 numbers, position 17 shows numbers[2].
        return numbers[position % numbers.length];
    }

    @Override
    public NumberHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the stored context rather than the parent's.
        return new NumberHolder(LayoutInflater.from(context).inflate(R.layout.item_roulette, parent, false));
    }

    @Override
    public void onBindViewHolder(NumberHolder holder, int position) {
        int number = getNumber(position);
        holder.numberText.setText(String.valueOf(number));
        if (number == 0) {
            holder.numberText.setBackgroundColor(Color.parseColor("#2E7D32"));
        } else if (number <= 7) {
            holder.numberText.setBackgroundColor(Color.parseColor("#C62828"));
        } else {
            holder.numberText.setBackgroundColor(Color.parseColor("#212121"));
        }
    }

    @Override
    public int getItemCount() {
        // Integer.MAX_VALUE items make the strip effectively endless, and getNumber wraps any
        // position back into the array.
        return Integer.MAX_VALUE;
    }

    static class NumberHolder extends RecyclerView.ViewHolder {

        final TextView numberText;

        NumberHolder(View view) {
            super(view);
            numberText = view.findViewById(R.id.rouletteNumber);
        }
    }
}
