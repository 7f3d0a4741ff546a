/*
 * Holds one mutable static flag, isHttpEnable, false unless reassigned.
 */
package ctrip.android.hotel.sender;

public class HotelServiceDebugConfig {
    public static boolean isHttpEnable = false;
}
