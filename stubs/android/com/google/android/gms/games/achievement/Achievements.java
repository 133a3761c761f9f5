// Stand-in for Google Play Games' achievements service: records achievement unlocks in memory.
package com.google.android.gms.games.achievement;

import com.google.android.gms.common.api.GoogleApiClient;

import java.util.ArrayList;
import java.util.List;

/** Records every achievement unlock, in call order. */
public final class Achievements {

    private final List<String> unlocked = new ArrayList<>();

    /** Unlocks an achievement (records the id; the client may be null). */
    public synchronized void unlock(GoogleApiClient client, String achievementId) {
        unlocked.add(achievementId);
    }

    /** A copy of every id passed to unlock(), in call order. */
    public synchronized List<String> unlocked() {
        return new ArrayList<>(unlocked);
    }
}
