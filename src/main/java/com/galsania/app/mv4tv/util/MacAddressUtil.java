/*
 * Builds a MAC address string for the device. getLocalIpAddress picks an IP address, getMacAddress
 * finds the network interface holding it and formats that interface's hardware address. Any
 * failure ends in an empty string rather than an exception.
 */
package com.galsania.app.mv4tv.util;

import android.util.Log;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;

public class MacAddressUtil {
    private final static String TAG = MacAddressUtil.class.getName();

    public static String getMacAddress() {
        StringBuffer mac = new StringBuffer();
        byte[] macaddr = null;
        try {
            NetworkInterface ni = NetworkInterface.getByInetAddress(InetAddress.getByName(getLocalIpAddress()));
            macaddr = ni.getHardwareAddress();
            for (byte b : macaddr) {
                // Masking with 0xFF undoes sign extension: byte -1 becomes 255, giving "ff", and
                // byte 10 gives "a", padded to "0a". The result is lowercase hex, two digits per
                // byte, with no separators.
                String ts = Integer.toHexString(0x00FF & b);
                if (ts.length() == 1) {
                    mac.append("0").append(ts);
                } else {
                    mac.append(ts);
                }
            }
            return String.valueOf(mac);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return "";
    }

    /**
     * Returns the first non-loopback address, walking interfaces and their addresses in
     * enumeration order. It returns null when none is found or listing interfaces throws.
     */
    private static String getLocalIpAddress() {
        try {
            for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements(); ) {
                NetworkInterface intf = en.nextElement();
                for (Enumeration<InetAddress> enumIpAddr = intf.getInetAddresses(); enumIpAddr.hasMoreElements(); ) {
                    InetAddress inetAddress = enumIpAddr.nextElement();
                    if (!inetAddress.isLoopbackAddress()) {
                        return inetAddress.getHostAddress().toString();
                    }
                }
            }
        } catch (SocketException ex) {
            Log.e("WifiPreference IpAddress", ex.toString());
        }
        return null;
    }
}
