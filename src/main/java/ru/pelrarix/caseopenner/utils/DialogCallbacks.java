/*
 * Builds an AlertDialog from the fragment arguments when shown, with an optional confirm callback
 * that decides whether a Cancel button appears.
 */
package ru.pelrarix.caseopenner.utils;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;

/**
 * Message dialog showing the arguments "title" and "content". OK calls the callback, if one is
 * set; "cancelable" (default true) lets Back close it.
 */
public class DialogCallbacks extends DialogFragment {

    /**
     * Kept only in memory and not in the arguments, so a dialog the fragment manager re-creates
     * has no callback.
     */
    private MenuDialogCallback callback;

    public interface MenuDialogCallback {
        void onConfirm();
    }

    public void setCallback(MenuDialogCallback callback) {
        this.callback = callback;
    }

    public void showDialog(FragmentManager manager, String tag) {
        show(manager, tag);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Arguments must be set before showing; the fragment's cancelable flag governs Back and
        // taps outside the dialog.
        setCancelable(getArguments().getBoolean("cancelable", true));
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity())
                .setTitle(getArguments().getString("title"))
                .setMessage(getArguments().getString("content"))
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // With no callback, OK just closes the dialog.
                        if (callback != null) {
                            callback.onConfirm();
                        }
                    }
                });
        // Cancel appears only when there is something to confirm; its null listener just
        // dismisses.
        if (callback != null) {
            builder.setNegativeButton(android.R.string.cancel, null);
        }
        return builder.create();
    }
}
