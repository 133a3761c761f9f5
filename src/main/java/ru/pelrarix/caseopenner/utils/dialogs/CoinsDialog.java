/*
 * Shows a dialog that offers two ways to get coins. Tapping the ads layout asks the hosting
 * StartActivity to play a rewarded video. Tapping the promo layout opens an EnterCodeDialog
 * through that activity's fragment manager. Both paths cast the context to StartActivity. If the
 * cast fails, the ClassCastException is logged and this dialog stays open.
 */
package ru.pelrarix.caseopenner.utils.dialogs;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ru.pelrarix.caseopenner.R;
import ru.pelrarix.caseopenner.StartActivity;

public class CoinsDialog extends DialogFragment implements View.OnClickListener {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A transparent window background lets the layout's own shape show instead of the default
        // dialog frame.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        View view = inflater.inflate(R.layout.dialog_coins, null);

        view.findViewById(R.id.layout_ads).setOnClickListener(this);
        view.findViewById(R.id.layout_promo).setOnClickListener(this);

        return view;
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_ads:
                try {
                    ((StartActivity) getContext()).showRewardedVideo();
                    // Dismissal comes after the activity call, so a failed cast skips it and
                    // leaves the dialog on screen.
                    getDialog().dismiss();
                } catch (ClassCastException e) {
                    Log.e("DialogCoinsPlus", "Ты точно показал этот диалог из StartActivity, пудель?");
                }

                break;
            case R.id.layout_promo:
                try {
                    EnterCodeDialog dialog = new EnterCodeDialog();
                    dialog.show(((StartActivity) getContext()).getSupportFragmentManager(), "enterCode");
                    getDialog().dismiss();
                } catch (ClassCastException e) {
                    Log.e("DialogCoinsPlus", "Ты точно показал этот диалог из StartActivity, пудель?");
                }

                break;
        }
    }
}
