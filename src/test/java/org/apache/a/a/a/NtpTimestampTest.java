package org.apache.a.a.a;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class NtpTimestampTest {

    @Test
    public void convertsBetweenUnixMillisAndNtpInBothEras() {
        // 1900-based: the top bit is set; half a second is the fraction 0x80000000.
        long unix2020 = 1577836800500L;
        long ntp = e.c(unix2020);
        assertEquals(0x80000000L, ntp & 0xFFFFFFFFL);
        assertEquals(2208988800L + 1577836800L, ntp >>> 32);
        assertEquals(unix2020, e.a(ntp));
        // After 2036 the top bit is clear and the base is 2085978496000 ms.
        long unix2040 = 2208988800000L;
        assertEquals(0L, e.c(unix2040) >>> 63);
        assertEquals(unix2040, e.a(e.c(unix2040)));
        assertEquals(unix2040, e.b(unix2040).b());
    }

    @Test
    public void printsSecondsAndFractionAsPaddedHex() {
        assertEquals("00000001.80000000", e.d(0x0000000180000000L));
        assertEquals("00000001.80000000", new e(0x0000000180000000L).toString());
    }

    @Test
    public void ordersBySignedRawValue() {
        e earlier = e.b(1577836800000L);
        e later = e.b(2208988800000L);
        assertEquals(-1, earlier.compareTo(later));
        assertEquals(0, later.compareTo(e.b(2208988800000L)));
    }
}
