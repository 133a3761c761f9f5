package ru.pelrarix.caseopenner.opencase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ru.pelrarix.caseopenner.R;
import ru.pelrarix.caseopenner.ResultActivity;
import ru.pelrarix.caseopenner.StartActivity;
import ru.pelrarix.caseopenner.TestSupport;
import ru.pelrarix.caseopenner.data.SafeSaver;
import ru.pelrarix.caseopenner.utils.Gun;

@RunWith(RobolectricTestRunner.class)
public class OpenCaseFragmentTest {

    @Before
    public void setUp() {
        TestSupport.clearStore();
        TestSupport.store(
                new Gun(0, R.string.MP7, 7, R.string.Skulls, "Arms Deal", "247.png", 0.73f, 3),
                new Gun(3, R.string.GLOCK_18, 3, R.string.Dragon_Tattoo, "Arms Deal", "250.png", 6.63f, 4),
                new Gun(6, R.string.AK_47, 8, R.string.Case_Hardened, "Arms Deal", "253.png", 20.18f, 5),
                new Gun(8, R.string.AWP, 9, R.string.Lightning_Strike, "Arms Deal", "255.png", 9.93f, 6),
                new Gun(10, R.string.M4A4, 8, R.string.Faded_Zebra, "eSports 2013", "238.png", 0.77f, 3));
    }

    private OpenCaseFragment open(StartActivity activity, int caseId, float price) {
        Bundle args = new Bundle();
        args.putString("nce", "Arms Deal");
        args.putString("col", "Arms Deal");
        args.putString("img", "file:///android_asset/cases/19.png");
        args.putString("imk", "file:///android_asset/cases/key1.png");
        args.putInt("idp", caseId);
        args.putFloat("pce", price);
        OpenCaseFragment fragment = new OpenCaseFragment();
        fragment.setArguments(args);
        activity.getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
        TestSupport.settle(300);
        return fragment;
    }

    @Test
    public void openTakesThePriceRollsAndShowsTheDrop() {
        SafeSaver.putFloat("kYm", 100f);
        StartActivity activity = TestSupport.startMain();
        OpenCaseFragment fragment = open(activity, 37, 12.5f);
        Button openButton = fragment.getView().findViewById(R.id.buttonOpen);
        assertEquals("Open | 12.50$", openButton.getText().toString());

        openButton.performClick();
        assertEquals(87.5f, SafeSaver.getFloat2("kYm"), 0.001f);

        TestSupport.settleUntil(20000, () -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent result = shadowOf(activity).getNextStartedActivity();
        assertEquals(ResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals(37, result.getIntExtra("CASE_ID", 0));
        assertEquals("Arms Deal", result.getStringExtra("col"));
        assertNotNull(result.getStringExtra("nwn"));
    }
}
