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
    public void addBalanceDeductsAndSubtractBalanceAdds() {
        SafeSaver.putFloat("kYm", 100f);
        SafeSaver.addBalance(new Balance(30f));
        assertEquals(70f, SafeSaver.getFloat2("kYm"), 0.01f);
        SafeSaver.addBalance(new Balance(-20f));
        assertEquals(50f, SafeSaver.getFloat2("kYm"), 0.01f);
        SafeSaver.subtractBalance(new Balance(-25f));
        assertEquals(75f, SafeSaver.getFloat2("kYm"), 0.01f);
        SafeSaver.putFloat("kYm", 10f);
        assertEquals("a put replaces the key's value", 10f, SafeSaver.getFloat2("kYm"), 0.01f);
        assertEquals(10f, Balance.add(new Balance(4f), new Balance(6f)).getBalance(), 0.01f);
    }

    @Test
    public void aNegativeBalanceBlocksTheAccountAndResetsToZero() {
        SafeSaver.putFloat("kYm", -50f);
        SafeSaver.subtractBalance(new Balance(10f));
        assertTrue(SafeSaver.getBoolean2("TAC"));
        assertEquals(0f, SafeSaver.getFloat2("kYm"), 0.01f);
        assertEquals(1, SafeSaver.getInt2("TAC_COUNT"));
    }

    @Test
    public void failedReadsGiveTheirDefaults() {
        assertEquals(0f, SafeSaver.getFloat2("missing"), 0f);
        assertEquals("0", SafeSaver.getString2("missing"));
        assertNull(SafeSaver.getString2("never"));
        assertFalse(SafeSaver.getBoolean2("flag"));
        assertEquals("false", SafeSaver.getString2("flag"));
        SafeSaver.putFloat("f", 12.5f);
        assertEquals(0, SafeSaver.getInt2("f"));
        assertEquals(0L, SafeSaver.getLong2("f"));
    }

    @Test
    public void cooldownGrowsWithTheBanCount() {
        long now = System.currentTimeMillis();
        SafeSaver.putInt("TAC_COUNT", 2);
        assertEquals(120 * 60 * 1000L, SafeSaver.getCooldownEnd() - now, 2000);
        SafeSaver.putInt("TAC_COUNT", 7);
        assertEquals(7 * 24 * 60 * 60 * 1000L, SafeSaver.getCooldownEnd() - now, 2000);
    }
}
