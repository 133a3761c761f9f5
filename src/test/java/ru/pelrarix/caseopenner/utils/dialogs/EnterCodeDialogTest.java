/*
 * Tests EnterCodeDialog against the stub servers. A code is typed, Check is pressed, and the
 * answer is read from the "content" argument of the main screen's "CSGOMenuDialog". The cases are
 * a balance credit, refusal of a repeated code, cases granted, a ban and its lifting, and two
 * error answers. Each test starts from a cleared store, a balance of 100 and a fresh
 * StartActivity.
 */
package ru.pelrarix.caseopenner.utils.dialogs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import ru.pelrarix.caseopenner.R;
import ru.pelrarix.caseopenner.StartActivity;
import ru.pelrarix.caseopenner.TestSupport;
import ru.pelrarix.caseopenner.data.SafeSaver;
import stubserver.StubServers;

@RunWith(RobolectricTestRunner.class)
public class EnterCodeDialogTest {

    private StartActivity activity;

    @Before
    public void setUp() {
        TestSupport.clearStore();
        StubServers.start();
        SafeSaver.putFloat("kYm", 100f);
        activity = TestSupport.startMain();
    }

    /** Types the code, presses Check and returns the message the main screen shows, if any. */
    private String enter(String code) {
        return enter(code, true);
    }

    /**
     * With answered false no message dialog is awaited: the call settles 2 s and returns null.
     * This is for inputs that give no message, such as an empty field, a repeated code or BAN2.
     */
    private String enter(String code, boolean answered) {
        EnterCodeDialog dialog = new EnterCodeDialog();
        dialog.show(activity.getSupportFragmentManager(), "enterCode");
        TestSupport.settle(100);
        ((EditText) dialog.getView().findViewById(R.id.editTextPromoCode)).setText(code);
        dialog.getView().findViewById(R.id.buttonCheck).performClick();
        if (!answered) {
            TestSupport.settle(2000);
            return null;
        }
        TestSupport.settleUntil(10000, () -> activity.getSupportFragmentManager().findFragmentByTag("CSGOMenuDialog") != null);
        Fragment message = activity.getSupportFragmentManager().findFragmentByTag("CSGOMenuDialog");
        ((DialogFragment) message).dismissAllowingStateLoss();
        TestSupport.settle(50);
        return message.getArguments().getString("content");
    }

    @Test
    public void aPublicCodeCreditsTheBalanceOnceAndAnEmptyFieldSendsNothing() {
        // An empty field sends nothing, so the balance stays at 100.
        assertNull(enter("", false));
        assertEquals(100f, SafeSaver.getFloat("kYm"), 0.01f);

        // The code adds 50: 100 becomes 150, and the action bar title shows it.
        assertEquals(activity.getString(R.string.success_got_money, 50f), enter("MONEY50A"));
        assertEquals(150f, SafeSaver.getFloat("kYm"), 0.01f);
        assertEquals("150.00$", activity.getSupportActionBar().getTitle().toString());

        // Entering the same code again shows a toast instead of a message dialog and credits
        // nothing.
        assertNull(enter("MONEY50A", false));
        assertEquals("Вы уже вводили этот код!", ShadowToast.getTextOfLatestToast());
        assertEquals(150f, SafeSaver.getFloat("kYm"), 0.01f);
    }

    @Test
    public void eachActionAndErrorAnswer() {
        // Two cases given, one of them opened: the unopened one is kept beside the three new ones.
        SafeSaver.putInt("kmm", 2);
        SafeSaver.putInt("kcm", 1);
        // The count under "kmm" goes from 2 to 5, that is, 2 plus the 3 granted cases.
        assertEquals(activity.getString(R.string.message_mistery_case, 3), enter("CASES3"));
        assertEquals(5, SafeSaver.getInt("kmm"));

        // BAN2 sets the block with the tac_sa reason and shows no message dialog; UNBAN lifts it
        // with the amnesty message.
        enter("BAN2", false);
        assertTrue(SafeSaver.getBoolean("TAC"));
        assertEquals(activity.getString(R.string.tac_sa), SafeSaver.getString("TAC_REASON"));
        assertEquals(activity.getString(R.string.amnesty_message), enter("UNBAN"));
        assertFalse(SafeSaver.getBoolean("TAC"));

        // Unknown and used-up codes each get their own error message, and the balance stays at
        // 100.
        assertEquals(activity.getString(R.string.error_code_entered_incorrectly), enter("NO-SUCH-CODE"));
        assertEquals(activity.getString(R.string.error_max_code_activation), enter("SPENT"));
        assertEquals(100f, SafeSaver.getFloat("kYm"), 0.01f);
    }
}
