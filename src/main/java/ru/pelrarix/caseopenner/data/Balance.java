package ru.pelrarix.caseopenner.data;

import java.util.Random;

public class Balance {

    // The amount is kept shifted by a random offset instead of as-is.
    // Both are doubles, so the shifted sum holds the float amount exactly and reads it back
    // unchanged.
    private double offset;
    private double total;

    public Balance(float balance) {
        // The offset lies in [1000, 3000). For example, offset 1500 and balance 5 give a total of
        // 1505, which reads back as 5.
        offset = new Random().nextFloat() * 2000 + 1000;

        total = offset + balance;
    }

    public float getBalance() {
        return (float) (total - offset);
    }

    @Override
    public String toString() {
        return String.valueOf(getBalance());
    }

    /**
     * The result gets a fresh offset of its own. Only the two read-back amounts are summed.
     */
    public static Balance add(Balance a, Balance b) {
        return new Balance(a.getBalance() + b.getBalance());
    }
}
