/* Stand-in for the host SDK (com.ixnofen.sdk), which can't be had: only what the M57k plug-in calls. */
package com.ixnofen.sdk.utils;

public class Arrays {
    /** Whether the array holds the name. */
    public static boolean contain(String[] array, String name) {
        for (String item : array) {
            if (item.equals(name)) {
                return true;
            }
        }
        return false;
    }
}
