/*
 * Inflates the options screen and binds its single checkbox to the boolean preference "exitMenu",
 * which reads as true when it is unset. The box is set from the stored value before the listener
 * is attached, so loading it does not write the value back. After that, each toggle saves the new
 * state at once.
 */
package ru.pelrarix.caseopenner;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import ru.pelrarix.caseopenner.utils.Prefs;

public class OptionsFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_options, container, false);
        CheckBox confirmExit = rootView.findViewById(R.id.checkbox);
        confirmExit.setChecked(Prefs.getPreferences().getBoolean("exitMenu", true));

        confirmExit.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                Prefs.putBoolean("exitMenu", isChecked);
            }
        });

        return rootView;
    }
}
