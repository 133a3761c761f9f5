package org.apache.a.a.a;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.InetAddress;

import org.apache.a.a.a_2;

/**
 * Sends one request per call and blocks on receive until a single datagram arrives. There is no
 * retry here, so a lost packet surfaces only as a blocked receive or an IOException.
 */
public final class a extends a_2 {

    /**
     * NTP protocol version
     */
    private int e_4 = 3;

    /**
     * Provides the current time obtained from the given NTP server.
     * <p/>
     * The default port 123 is used as NTP port in this method.
     *
     * @param address The address of the NTP server to get the time from.
     * @return The time info object holding the obtained time from the server
     * @throws IOException Communication error with the NTP server.
     */
    public d a(InetAddress address) throws IOException {
        // 123 is the well-known NTP port.
        return a(address, 123);
    }

    /**
     * Provides the current time obtained from the given NTP server.
     *
     * @param address The address of the NTP server to get the time from.
     * @param port    The NTP port used to contact the NTP server.
     * @return The time info object holding the obtained time from the server
     * @throws IOException Communication error with the NTP server.
     */
    public d a(InetAddress address, int port) throws IOException {
        //-- open a new connection if necessary
        if (!b()) {
            a();
        }

        //-- create the request
        c request = new b();
        request.a(3);
        request.b(this.e_4);
        DatagramPacket requestPacket = request.n();

        //-- set the destination address and port
        requestPacket.setAddress(address);
        requestPacket.setPort(port);

        //-- create the response packet for receiving response
        c response = new b();
        // The response packet is built before sending so it is ready as soon as the request goes
        // out.
        DatagramPacket responsePacket = response.n();

        //-- set the current time as transmission time
        request.a(e.d());

        //-- send the message to the server
        b.send(requestPacket);

        //-- and wait for the response to arrive
        b.receive(responsePacket);

        //-- obtain the current time at reception
        long responseArrivalTime = System.currentTimeMillis();

        // The arrival time is read in unix milliseconds right after receive returns, so any work
        // added before this line inflates the measured round trip.
        return new d(response, responseArrivalTime, false);
    }
}
