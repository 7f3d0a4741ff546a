/*
 * Global mutable switch, false by default, that any code can change at runtime.
 */
package ctrip.android.hotel.framework.service;

public class HotelServiceDebugConfig {

    public static boolean isHttpEnable = false;

}
