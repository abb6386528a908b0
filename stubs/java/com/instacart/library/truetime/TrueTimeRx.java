// Stand-in for TrueTime (com.instacart.library.truetime, not served by any registry here):
// asks an NTP server for the time over SNTP (RFC 4330: one 48-byte client request over UDP port
// 123, the reply's receive and transmit timestamps) and emits the corrected current time.
package com.instacart.library.truetime;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.util.Date;
import java.util.concurrent.Callable;

import io.reactivex.Single;

public class TrueTimeRx {

    private static final int NTP_PORT = 123;
    private static final int NTP_PACKET_SIZE = 48;
    private static final int TIMEOUT_MS = 30_000;
    /** Seconds from 1900-01-01 (NTP era 0) to 1970-01-01. */
    private static final long OFFSET_1900_TO_1970 = 2_208_988_800L;

    /** Server time minus local time from the last successful sync; null before one. */
    private static volatile Long clockOffset;

    /** True once a sync has succeeded. */
    public static boolean isInitialized() {
        return clockOffset != null;
    }

    /** The NTP-corrected current time; throws before the first successful sync. */
    public static Date now() {
        Long offset = clockOffset;
        if (offset == null) {
            throw new IllegalStateException("TrueTime was not initialized successfully yet");
        }
        return new Date(System.currentTimeMillis() + offset);
    }

    public static TrueTimeRx build() {
        return new TrueTimeRx();
    }

    /**
     * Emits the NTP-corrected current time once the host has answered; errors when the host
     * cannot be resolved or reached, does not answer within 30 s, or answers with a bad packet.
     */
    public Single<Date> initializeRx(final String ntpPoolAddress) {
        return Single.fromCallable(new Callable<Date>() {
            @Override
            public Date call() throws IOException {
                long offset = requestClockOffset(ntpPoolAddress);
                clockOffset = offset;
                return new Date(System.currentTimeMillis() + offset);
            }
        });
    }

    /** Returns server time minus local time, in ms. */
    private static long requestClockOffset(String host) throws IOException {
        InetAddress address = InetAddress.getByName(host);
        byte[] buffer = new byte[NTP_PACKET_SIZE];
        buffer[0] = 0x1B; // LI 0, version 3, mode 3 (client)
        DatagramSocket socket = new DatagramSocket();
        try {
            socket.setSoTimeout(TIMEOUT_MS);
            long requestTime = System.currentTimeMillis();
            writeTimestamp(buffer, 40, requestTime);
            socket.send(new DatagramPacket(buffer, buffer.length, address, NTP_PORT));
            DatagramPacket response = new DatagramPacket(new byte[NTP_PACKET_SIZE], NTP_PACKET_SIZE);
            socket.receive(response);
            long responseTime = System.currentTimeMillis();
            byte[] reply = response.getData();
            int mode = reply[0] & 0x7;
            int stratum = reply[1] & 0xff;
            if (response.getLength() < NTP_PACKET_SIZE || (mode != 4 && mode != 5)
                    || stratum < 1 || stratum > 15) {
                throw new IOException("invalid SNTP reply from " + host);
            }
            long receiveTime = readTimestamp(reply, 32);
            long transmitTime = readTimestamp(reply, 40);
            if (transmitTime == 0) {
                throw new IOException("SNTP reply from " + host + " has no transmit time");
            }
            return ((receiveTime - requestTime) + (transmitTime - responseTime)) / 2;
        } finally {
            socket.close();
        }
    }

    /** Reads a 64-bit NTP timestamp (seconds since 1900 . fraction) as Java millis. */
    private static long readTimestamp(byte[] buffer, int offset) {
        long seconds = readUnsigned32(buffer, offset);
        long fraction = readUnsigned32(buffer, offset + 4);
        if (seconds == 0 && fraction == 0) {
            return 0;
        }
        return (seconds - OFFSET_1900_TO_1970) * 1000 + fraction * 1000L / 0x100000000L;
    }

    private static long readUnsigned32(byte[] buffer, int offset) {
        return ((buffer[offset] & 0xffL) << 24) | ((buffer[offset + 1] & 0xffL) << 16)
                | ((buffer[offset + 2] & 0xffL) << 8) | (buffer[offset + 3] & 0xffL);
    }

    /** Writes Java millis as a 64-bit NTP timestamp. */
    private static void writeTimestamp(byte[] buffer, int offset, long time) {
        long seconds = time / 1000 + OFFSET_1900_TO_1970;
        long fraction = (time % 1000) * 0x100000000L / 1000;
        for (int i = 3; i >= 0; i--) {
            buffer[offset + i] = (byte) (seconds & 0xff);
            seconds >>= 8;
            buffer[offset + 4 + i] = (byte) (fraction & 0xff);
            fraction >>= 8;
        }
    }
}
