/*
 * Four reward outcomes as plain constants, with no data or behaviour.
 */
package ru.pelrarix.caseopenner.utils;

public enum Reward {
    MONEY, UNBAN, NOTHING, FINISH_GAME
}
