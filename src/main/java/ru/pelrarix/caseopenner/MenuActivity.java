/*
 * Builds and shows the app's menu dialog from a title and content string passed as fragment
 * arguments, with a variant that also sets cancelability and attaches a confirm callback.
 * confirmExit uses that variant to ask before leaving. On confirm it pops the back-stack entries
 * and then runs the base back handling.
 */
package ru.pelrarix.caseopenner;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;

import ru.pelrarix.caseopenner.utils.DialogCallbacks;

public class MenuActivity extends AppCompatActivity {

    public void showMenuDialog(String title, String content) {
        DialogCallbacks menuDialog = new DialogCallbacks();

        // Arguments go in the Bundle under "title" and "content". Both methods show the dialog
        // under the same tag, "CSGOMenuDialog".
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("content", content);
        menuDialog.setArguments(args);
        menuDialog.showDialog(getSupportFragmentManager(), "CSGOMenuDialog");
    }

    public void showCancelableMenuDialog(String title, String content,
                                         boolean cancelable, DialogCallbacks.MenuDialogCallback callback) {
        DialogCallbacks menuDialog = new DialogCallbacks();

        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("content", content);
        args.putBoolean("cancelable", cancelable);
        menuDialog.setArguments(args);

        menuDialog.setCallback(callback);
        menuDialog.showDialog(getSupportFragmentManager(), "CSGOMenuDialog");
    }

    public void confirmExit() {
        showCancelableMenuDialog(getString(R.string.exit_the_game),
                getString(R.string.do_you_realy_want_exit),
                true, new DialogCallbacks.MenuDialogCallback() {
            @Override
            public void onConfirm() {
                FragmentManager fragmentManager = getSupportFragmentManager();
                // popBackStack is asynchronous in the support library. The count is therefore not
                // reduced during the loop, and one pop is queued for each entry present when the
                // loop starts.
                for (int i = 0; i < fragmentManager.getBackStackEntryCount(); i++) {
                    fragmentManager.popBackStack();
                }
                // Calls the superclass's back handling directly, skipping any onBackPressed
                // override on this object.
                MenuActivity.super.onBackPressed();
            }
        });
    }
}
