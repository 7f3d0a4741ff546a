/*
 * Holds two string keys for hotel chat actions, one for replenishing an invoice and one for
 * checking an invoice.
 */
package ctrip.android.hotel.bus;

public class HotelChatBusProxy {
    public static final String CHAT_ACTION_REPLENISH_INVOICE = "hotel_chat/replenish_invoice";
    public static final String GO_TO_HOTEL_CHECK_INVOICE = "hotel_chat/check_invoice";
}
