package com.bralevo.nativecasino.utils;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;
import java.util.List;

/**
 * Addresses of this device's network interfaces, sent to the server with the login and session
 * data.
 */
public final class NetworkUtils {

    private NetworkUtils() {
    }

    /**
     * The first non-loopback address of any interface: IPv4 when useIPv4 is true, else IPv6
     * (without the zone suffix, upper case). An empty string when there is none.
     */
    public static String getIpAddress(boolean useIPv4) {
        try {
            List<NetworkInterface> interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface networkInterface : interfaces) {
                for (InetAddress address : Collections.list(networkInterface.getInetAddresses())) {
                    if (address.isLoopbackAddress()) {
                        continue;
                    }
                    String text = address.getHostAddress();
                    boolean isIPv4 = text.indexOf(':') < 0;
                    if (useIPv4 && isIPv4) {
                        return text;
                    }
                    if (!useIPv4 && !isIPv4) {
                        int zone = text.indexOf('%');
                        return (zone < 0 ? text : text.substring(0, zone)).toUpperCase();
                    }
                }
            }
        } catch (SocketException | NullPointerException e) {
            // no interfaces to read
        }
        return "";
    }

    /**
     * The hardware (MAC) address of the named interface as "AA:BB:CC:DD:EE:FF", or an empty
     * string when the interface is missing or has none.
     */
    public static String getInterfaceAddress(String interfaceName) {
        try {
            NetworkInterface networkInterface = NetworkInterface.getByName(interfaceName);
            byte[] mac = networkInterface == null ? null : networkInterface.getHardwareAddress();
            if (mac == null) {
                return "";
            }
            StringBuilder text = new StringBuilder();
            for (byte b : mac) {
                if (text.length() > 0) {
                    text.append(':');
                }
                text.append(String.format("%02X", b));
            }
            return text.toString();
        } catch (SocketException e) {
            return "";
        }
    }
}
