// Stand-in for Google Play Games' entry point: its achievements service records unlocks in memory.
package com.google.android.gms.games;

import com.google.android.gms.games.achievement.Achievements;

/** Entry point of the games service. */
public final class Games {

    /** The achievements service. */
    public static final Achievements Achievements = new Achievements();

    private Games() {
    }
}
