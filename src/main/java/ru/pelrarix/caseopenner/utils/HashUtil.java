/*
 * Returns the MD5 digest of a string as 32 lowercase hex characters.
 */
package ru.pelrarix.caseopenner.utils;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class HashUtil {

    public static String md5(String input) {
        byte[] digestBytes = new byte[0];
        try {
            MessageDigest digest;
            digest = MessageDigest.getInstance("MD5");
            digest.reset();
            // getBytes uses the platform default charset, so non-ASCII text hashes alike only
            // where that charset matches.
            digest.update(input.getBytes());
            digestBytes = digest.digest();
        } catch (NoSuchAlgorithmException ex) {
            ex.printStackTrace();
        }
        // Signum 1 reads the digest as unsigned, so a first byte of 0x80 or above never gives a
        // minus sign.
        BigInteger bigInt = new BigInteger(1, digestBytes);
        String hash = bigInt.toString(16);
        // Now we need to zero pad it if you actually want the full 32 chars.
        while (hash.length() < 32) {
            hash = "0" + hash;
        }
        return hash;
    }


}
