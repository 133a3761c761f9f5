/*
 * Tests SafeSaver's stored values: the balance under "kYm" and its deduct and credit steps, the
 * block set off by a negative balance, what typed reads return when a value is missing or has the
 * wrong type, and the cooldown that grows with the ban count.
 */
package ru.pelrarix.caseopenner.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ru.pelrarix.caseopenner.TestSupport;

@RunWith(RobolectricTestRunner.class)
public class SafeSaverTest {

    @Before
    public void setUp() {
        TestSupport.clearStore();
    }

    @Test
    public void deductBalanceDeductsAndCreditBalanceAdds() {
        SafeSaver.putFloat("kYm", 100f);
        // The amount's sign is ignored: deducting 30 and then -20 takes 100 to 70 and then 50, and
        // crediting -25 gives 75.
        SafeSaver.deductBalance(new Balance(30f));
        assertEquals(70f, SafeSaver.getFloat("kYm"), 0.01f);
        SafeSaver.deductBalance(new Balance(-20f));
        assertEquals(50f, SafeSaver.getFloat("kYm"), 0.01f);
        SafeSaver.creditBalance(new Balance(-25f));
        assertEquals(75f, SafeSaver.getFloat("kYm"), 0.01f);
        SafeSaver.putFloat("kYm", 10f);
        assertEquals("a put replaces the key's value", 10f, SafeSaver.getFloat("kYm"), 0.01f);
        assertEquals(10f, Balance.add(new Balance(4f), new Balance(6f)).getBalance(), 0.01f);
    }

    @Test
    public void aNegativeBalanceBlocksTheAccountAndResetsToZero() {
        SafeSaver.putFloat("kYm", -50f);
        // A balance of -50 plus a credit of 10 gives 0, not -40; "TAC" is set and "TAC_COUNT"
        // becomes 1.
        SafeSaver.creditBalance(new Balance(10f));
        assertTrue(SafeSaver.getBoolean("TAC"));
        assertEquals(0f, SafeSaver.getFloat("kYm"), 0.01f);
        assertEquals(1, SafeSaver.getInt("TAC_COUNT"));
    }

    @Test
    public void failedReadsGiveTheirDefaults() {
        // A failed read leaves its default stored: after getFloat the key reads as "0" and after
        // getBoolean as "false", while a key never read gives null. "12.5" read as an int or a
        // long gives 0.
        assertEquals(0f, SafeSaver.getFloat("missing"), 0f);
        assertEquals("0", SafeSaver.getString("missing"));
        assertNull(SafeSaver.getString("never"));
        assertFalse(SafeSaver.getBoolean("flag"));
        assertEquals("false", SafeSaver.getString("flag"));
        SafeSaver.putFloat("f", 12.5f);
        assertEquals(0, SafeSaver.getInt("f"));
        assertEquals(0L, SafeSaver.getLong("f"));
    }

    @Test
    public void cooldownGrowsWithTheBanCount() {
        long now = System.currentTimeMillis();
        SafeSaver.putInt("TAC_COUNT", 2);
        // A count of 2 gives 120 minutes and 7 gives 7 days; the 2000 ms delta covers the time
        // between taking now and the call.
        assertEquals(120 * 60 * 1000L, SafeSaver.getCooldownEnd() - now, 2000);
        SafeSaver.putInt("TAC_COUNT", 7);
        assertEquals(7 * 24 * 60 * 60 * 1000L, SafeSaver.getCooldownEnd() - now, 2000);
    }
}
