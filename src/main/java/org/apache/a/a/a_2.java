package org.apache.a.a;

import java.net.DatagramSocket;
import java.net.SocketException;

/**
 * Base of the datagram clients: holds the socket in b, which a() opens and b() reports.
 */
public abstract class a_2 {

    protected DatagramSocket b;

    private int timeout;

    /**
     * Timeout in ms of each receive on sockets opened from now on; 0 waits forever.
     */
    public void setDefaultTimeout(int timeout) {
        this.timeout = timeout;
    }

    /**
     * Opens a socket on any free local port.
     */
    public void a() throws SocketException {
        b = new DatagramSocket();
        b.setSoTimeout(timeout);
    }

    public void close() {
        if (b != null) {
            b.close();
        }
        b = null;
    }

    public boolean b() {
        return b != null;
    }
}
