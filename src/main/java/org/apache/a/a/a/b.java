package org.apache.a.a.a;

import java.net.DatagramPacket;

import org.apache.commons.net.ntp.NtpV3Impl;
import org.apache.commons.net.ntp.TimeStamp;

/**
 * The NTP packet, kept in commons-net's NtpV3Impl. k() is the transmit, l() the originate and m()
 * the receive timestamp.
 */
public class b implements c {

    private final NtpV3Impl packet = new NtpV3Impl();

    @Override
    public void a(int mode) {
        packet.setMode(mode);
    }

    @Override
    public void b(int version) {
        packet.setVersion(version);
    }

    @Override
    public void a(e transmitTime) {
        packet.setTransmitTime(new TimeStamp(transmitTime.a()));
    }

    @Override
    public DatagramPacket n() {
        return packet.getDatagramPacket();
    }

    @Override
    public e k() {
        return new e(packet.getTransmitTimeStamp().ntpValue());
    }

    @Override
    public e l() {
        return new e(packet.getOriginateTimeStamp().ntpValue());
    }

    @Override
    public e m() {
        return new e(packet.getReceiveTimeStamp().ntpValue());
    }
}
