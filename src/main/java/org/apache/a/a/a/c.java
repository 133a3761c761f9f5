package org.apache.a.a.a;

import java.net.DatagramPacket;

/**
 * An NTP version 3 packet: the fields the client sets and the timestamps it reads back.
 */
public interface c {

    void a(int mode);

    void b(int version);

    void a(e transmitTime);

    /**
     * The packet backed by this message's buffer, for sending or receiving.
     */
    DatagramPacket n();

    e k();

    e l();

    e m();
}
