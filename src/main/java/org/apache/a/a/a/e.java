package org.apache.a.a.a;

import java.io.Serializable;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Holds a raw 64-bit NTP timestamp: the upper 32 bits are whole seconds and the lower 32 bits are
 * the fraction of a second. Equality, hashing and ordering all use this raw value.
 */
public class e implements Serializable, Comparable {

    private DateFormat b;
    private final long a;

    @Override

    public int compareTo(Object o) {
        return this.a((e) o);
    }

    public e(long timestamp) {
        this.a = timestamp;
    }

    /**
     * Returns the 64-bit NTP timestamp value.
     *
     * @return The 64-bit timestamp value.
     */
    public long a() {
        return this.a;
    }

    /**
     * Returns the timestamp converted to milliseconds.
     *
     * @return The timestamp in milliseconds (unix time)
     */
    public long b() {
        return a(this.a);
    }

    public Date c() {
        long millis = a(this.a);
        return new Date(millis);
    }

    /**
     * Converts the NTP timestamp value to unix milliseconds
     *
     * @param ntpTime NTP timestamp
     * @return The given NTP timestamp in milliseconds (unix timestamp)
     */
    public static long a(long ntpTime) {
        // The seconds field is read as unsigned 32 bits.
        final long ntpSeconds = ntpTime >>> 32 & 0xFFFFFFFFL;
        // Scales the 32-bit fraction to milliseconds, so 0x80000000 becomes 500. A fraction close
        // to 1 rounds up to 1000 and carries into the next second.
        final long ntpFraction = Math.round(1000D * (ntpTime & 0xFFFFFFFFL) / 0x100000000L);
        // A clear top bit marks the era after 2036, based at 2085978496000 ms (2^32 s * 1000 -
        // 2208988800000). A set top bit counts from 1900, which is 2208988800000 ms before the
        // unix epoch.
        return (ntpSeconds & 0x80000000L) == 0 ? (ntpSeconds * 1000 + 2085978496000L + ntpFraction)
                : (ntpSeconds * 1000 + -2208988800000L + ntpFraction);
    }

    /**
     * Converts a millisecond-based timestamp to an NTP timestamp object
     *
     * @param timestamp The timestamp in milliseconds
     * @return The converted NTP timestamp
     */
    public static e b(long timestamp) {
        return new e(c(timestamp));
    }

    /**
     * Converts the current system time to an NTP timestamp
     *
     * @return The converted NTP timestamp
     */
    public static e d() {
        return b(System.currentTimeMillis());
    }

    /**
     * Converts a millisecond-based timestamp to an NTP timestamp.
     *
     * <p>
     * Note that the fraction of a second precision of the
     * converted NTP timestamp will be rounded to milliseconds,
     * since the provided timestamp specifies milliseconds.
     * </p>
     *
     * @param ntpTime The unix timestamp
     * @return The converted NTP timestamp
     */
    protected static long c(long ntpTime) {
        // times before 2036 count from 1900 and carry the most significant bit
        boolean isNtpTimestamp1900_based = ntpTime < 2085978496000L;
        boolean isNtpTimestamp1970_based = !isNtpTimestamp1900_based;

        long offset = isNtpTimestamp1900_based
                ? ntpTime - -2208988800000L
                : ntpTime - 2085978496000L;
        long seconds = offset / 1000;
        // Milliseconds scaled to a 32-bit fraction, so 500 ms becomes 500 * 2^32 / 1000 =
        // 0x80000000.
        long fraction = (offset % 1000) * 0x100000000L / 1000;
        // The top bit is set only for 1900-based values, and a(long) uses it to choose the base.
        long sign = isNtpTimestamp1900_based
                ? 0x80000000L
                : isNtpTimestamp1970_based
                ? 0x00000000L
                : 0x00000000L;
        // The seconds must fit in the low 31 bits, or they spill into the era bit.
        return (sign | seconds) << 32 | fraction;
    }

    @Override
    public int hashCode() {
        // Folds both halves into the hash so it stays consistent with equals, which compares all
        // 64 bits.
        return (int) (this.a ^ (this.a >>> 32));
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof e) {
            return this.a == ((e) o).a();
        }
        return false;
    }

    @Override
    public String toString() {
        return d(this.a);
    }

    /**
     * Left-pads to 8 hex digits. Callers pass values of at most 32 bits.
     */
    private static void a(StringBuilder sb, long input) {
        StringBuilder sb2 = new StringBuilder(Long.toHexString(input));
        while (sb2.length() < 8) {
            sb2.insert(0, '0');
        }
        sb.append(sb2);
    }


    /**
     * Seconds 1 with fraction 0x80000000 gives "00000001.80000000".
     */
    public static String d(long input) {
        StringBuilder buf = new StringBuilder();
        final long first = (input >>> 32) & 0xFFFFFFFFL;
        final long second = input & 0xFFFFFFFFL;
        a(buf, first);
        buf.append('.');
        a(buf, second);
        return buf.toString();
    }

    /**
     * The formatter is created on first use and kept, so the time zone is the default at that
     * first call.
     */
    public String e() {
        if (b == null) {
            b = new SimpleDateFormat("EEE, MMM dd yyyy HH:mm:ss.SSS", Locale.US);
            b.setTimeZone(TimeZone.getDefault());
        }
        Date ntpDate = c();
        return b.format(ntpDate);
    }

    /**
     * Compares this timestamp with the specified one.
     *
     * @param timestamp the timestamp to compare with.
     * @return {@code -1}, {@code 0} or {@code 1} as this timestamp is less than,
     * equal to or greater than the given one.
     */
    public int a(e timestamp) {
        final long a = this.a;
        final long b = timestamp.a();
        // Compares signed raw values. 1900-based timestamps carry the top bit, so they are
        // negative and sort before the later era.
        return (a < b) ? -1 : (a == b) ? 0 : 1;
    }

}
