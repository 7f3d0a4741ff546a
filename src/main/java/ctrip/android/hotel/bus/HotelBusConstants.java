/*
 * Holds the bus path string for the schedule order-complete action.
 */
package ctrip.android.hotel.bus;

public class HotelBusConstants {
    public static final String SCHEDULE_ORDER_COMPLETE = "schedule/order_complete";
}
