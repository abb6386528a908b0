/*
 * Static helpers that report device details: the OS version, taken from DeviceInfo, and a local
 * IPv4 address found by walking the network interfaces.
 */
package app.client.core.util;

import app.util.DeviceInfo;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;

public class SystemUtil {

    private SystemUtil() {
    }

    public static String getOsVersion() {
        return DeviceInfo.getOsVersion();
    }

    /**
     * The device's first non-loopback IPv4 address on an active interface, or "" when there is
     * none.
     */
    public static String getIpAddress() {
        try {
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                // Interfaces that are down or loopback are skipped before their addresses are
                // read, so a device with only loopback gets "".
                if (!networkInterface.isUp() || networkInterface.isLoopback()) {
                    continue;
                }
                for (InetAddress address : Collections.list(networkInterface.getInetAddresses())) {
                    if (address instanceof Inet4Address && !address.isLoopbackAddress()) {
                        // The first match in enumeration order wins, so with several active
                        // interfaces the platform's listing order decides which address is
                        // returned.
                        return address.getHostAddress();
                    }
                }
            }
        } catch (Exception ignored) {
            // No readable interface: report no address.
        }
        return "";
    }
}
