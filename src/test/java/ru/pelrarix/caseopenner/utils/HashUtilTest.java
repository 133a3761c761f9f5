/*
 * Checks that HashUtil.md5 gives the full 32-digit lowercase hex; the digest of "363" begins with
 * two zeros, so dropping leading zeros would give a shorter string.
 */
package ru.pelrarix.caseopenner.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class HashUtilTest {

    @Test
    public void md5KeepsLeadingZeros() {
        assertEquals("00411460f7c92d2124a67ea0f4cb5f85", HashUtil.md5("363"));
        assertEquals("cfcd208495d565ef66e7dff9f98764da", HashUtil.md5("0"));
    }
}
