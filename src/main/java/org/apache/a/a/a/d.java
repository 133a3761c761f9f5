package org.apache.a.a.a;

/**
 * The answer of one NTP request: the server's message and the local time it arrived.
 */
public class d {

    private final c message;
    private final long returnTime;

    public d(c message, long returnTime, boolean computeDetails) {
        this.message = message;
        this.returnTime = returnTime;
    }

    public c b() {
        return message;
    }

    public long c() {
        return returnTime;
    }
}
