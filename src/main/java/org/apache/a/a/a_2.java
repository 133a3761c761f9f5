package org.apache.a.a;

import java.net.DatagramSocket;
import java.net.SocketException;

/**
 * Base of the datagram clients: holds the socket in b, which a() opens and b() reports.
 */
public abstract class a_2 {

    protected DatagramSocket b;

    /**
     * Opens a socket on any free local port.
     */
    public void a() throws SocketException {
        b = new DatagramSocket();
    }

    public boolean b() {
        return b != null;
    }
}
