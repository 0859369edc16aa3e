package com.jalbedor.oaid;

/**
 * The device's advertising id (OAID). It comes from the phone makers' OAID service, which this
 * build does not include, so there is none: callers get "" (and some fall back to the Android id).
 */
public final class DevicesUtil {
    private DevicesUtil() {
    }

    public static String getOaid() {
        return "";
    }
}
