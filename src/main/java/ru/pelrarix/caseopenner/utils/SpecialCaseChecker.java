/*
 * Linear search telling whether caseId occurs in caseIds; an empty array gives false.
 */
package ru.pelrarix.caseopenner.utils;

public class SpecialCaseChecker {

    public static boolean contains(int[] caseIds, int caseId) {
        for (int id : caseIds) {
            if (id == caseId) {
                return true;
            }
        }
        return false;
    }
}
