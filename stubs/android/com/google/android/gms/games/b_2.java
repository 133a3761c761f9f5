// Stand-in for Google Play Games' entry point (obfuscated as b_2): records achievement unlocks in memory.
package com.google.android.gms.games;

import com.google.android.gms.common.api.GoogleApiClient;

import java.util.ArrayList;
import java.util.List;

/** Entry point of the games service. */
public final class b_2 {

    /** The achievements service. */
    public static final Achievements h = new Achievements();

    private b_2() {
    }

    /** Records every achievement unlock, in call order. */
    public static final class Achievements {

        private final List<String> unlocked = new ArrayList<>();

        Achievements() {
        }

        /** Unlocks an achievement (records the id; the client may be null). */
        public synchronized void a(GoogleApiClient client, String achievementId) {
            unlocked.add(achievementId);
        }

        /** A copy of every id passed to a(), in call order. */
        public synchronized List<String> unlocked() {
            return new ArrayList<>(unlocked);
        }
    }
}
