/*
 * Checks that the options checkbox writes exitMenu and that, once it is off, Back at the root
 * closes the activity without asking.
 */
package ru.pelrarix.caseopenner;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.CheckBox;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ru.pelrarix.caseopenner.fragments.ChooseCaseFragment;
import ru.pelrarix.caseopenner.utils.Prefs;

@RunWith(RobolectricTestRunner.class)
public class OptionsFragmentTest {

    @Before
    public void setUp() {
        TestSupport.clearStore();
    }

    /**
     * Opens options through the menu, waits 300 ms for the transaction, and returns the checkbox
     * of the shown fragment.
     */
    private static CheckBox openOptions(StartActivity activity) {
        shadowOf(activity).clickMenuItem(R.id.action_options);
        TestSupport.settle(300);
        return TestSupport.shown(activity).getView().findViewById(R.id.checkbox);
    }

    @Test
    public void checkboxStoresExitMenuAndBackFollowsIt() {
        StartActivity activity = TestSupport.startMain();
        CheckBox checkbox = openOptions(activity);
        // Starts checked, matching exitMenu's default of true.
        assertTrue(checkbox.isChecked());

        // Three clicks toggle it off, on and off again, leaving exitMenu false.
        checkbox.performClick();
        assertFalse(Prefs.getPreferences().getBoolean("exitMenu", true));
        checkbox.performClick();
        assertTrue(Prefs.getPreferences().getBoolean("exitMenu", false));
        checkbox.performClick();

        // Options was added to the back stack, so Back pops back to the case list.
        activity.onBackPressed();
        TestSupport.settle(200);
        assertTrue(TestSupport.shown(activity) instanceof ChooseCaseFragment);
        assertFalse(openOptions(activity).isChecked());

        // The first Back pops the reopened options; the second, at the root with exitMenu false,
        // finishes the activity directly.
        activity.onBackPressed();
        TestSupport.settle(200);
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
