package ctrip.android.hotel.view.bus;

/**
 * Sender jobs asked of the hotel bus under "hotel/sender". The module names no such job (the
 * registered bus object, ctrip.android.hotel.bus.HotelBusObject, serves none under this prefix),
 * so every one gives null, as an unknown bus job does.
 */
public class HotelSenderBusProcessor {

    public static Object process(String jobName, Object... value) {
        return null;
    }
}
