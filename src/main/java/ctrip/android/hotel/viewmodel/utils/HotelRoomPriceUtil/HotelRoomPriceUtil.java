/*
 * Turns a room's price data into a currency-and-value pair for display. The public entry points
 * choose between the discounted total including tax and the discounted average price, either for a
 * sub-room directly or for a basic room through its representative sub-room; two more read
 * multi-quantity totals. Every path formats the currency with HotelUtil.getFormatCurrency and
 * takes the value from the price object's display form.
 */
package ctrip.android.hotel.viewmodel.utils.HotelRoomPriceUtil;

import ctrip.android.hotel.common.hoteldetail.HotelRoomInfoWrapper;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.HotelBasicRoomViewModel;
import ctrip.android.hotel.viewmodel.utils.HotelUtil;
import ctrip.business.ViewModel;

public class HotelRoomPriceUtil {

    /**
     * Holds already formatted text; both parts default to empty strings rather than null.
     */
    public static class RoomPriceUIModel extends ViewModel{
        public CharSequence currency = "";
        public CharSequence value = "";
    }

    /**
     * isForTotal true gives the discounted total including tax; false gives the average discounted
     * price.
     */
    public static RoomPriceUIModel getSubRoomPrice(HotelRoomInfoWrapper subRoom, boolean isForTotal) {
        return isForTotal ? getSubRoomTotalPrice(subRoom) : getSubRoomUnitPrice(subRoom);
    }

    /**
     * isFullMode maps the same way, true for the total and false for the average, both read from
     * the representative sub-room.
     */
    public static RoomPriceUIModel getBasicRoomPrice(HotelBasicRoomViewModel basicRoom, boolean isFullMode) {
        return isFullMode ? getBasicRoomPriceForTotal(basicRoom) : getBasicRoomPriceForUnit(basicRoom);
    }

    private static RoomPriceUIModel getSubRoomTotalPrice(HotelRoomInfoWrapper subRoom) {
        RoomPriceUIModel result = new RoomPriceUIModel();
        result.currency = HotelUtil.getFormatCurrency(subRoom.getCurrency());
        result.value = subRoom.getTotalPriceAfterDiscountIncludeTax().getPriceValueForDisplay();
        return result;
    }

    private static RoomPriceUIModel getSubRoomUnitPrice(HotelRoomInfoWrapper subRoom) {
        RoomPriceUIModel result = new RoomPriceUIModel();
        result.currency = HotelUtil.getFormatCurrency(subRoom.getCurrency());
        result.value = subRoom.getAvgPriceAfterDiscount().getPriceValueForDisplay();
        return result;
    }

    public static RoomPriceUIModel getBasicRoomPriceForTotal(HotelBasicRoomViewModel basicRoom) {
        HotelRoomInfoWrapper subRoom = basicRoom.getRepresentSubRoom();
        return getSubRoomTotalPrice(subRoom);
    }

    public static RoomPriceUIModel getBasicRoomPriceForUnit(HotelBasicRoomViewModel basicRoom) {
        HotelRoomInfoWrapper subRoom = basicRoom.getRepresentSubRoom();
        return getSubRoomUnitPrice(subRoom);
    }

    /**
     * Same currency formatting as the builders above; only the price accessor on the wrapper
     * differs.
     */
    public static RoomPriceUIModel getMultiQtyMultiNightTotalAmount(HotelRoomInfoWrapper subRoom) {
        RoomPriceUIModel result = new RoomPriceUIModel();
        result.currency = HotelUtil.getFormatCurrency(subRoom.getCurrency());
        result.value = subRoom.getMultiQtyMultiNightTotalAmount().getPriceValueForDisplay();
        return result;
    }

    public static RoomPriceUIModel getMultiQtySingleNightTotalAmount(HotelRoomInfoWrapper subRoom) {
        RoomPriceUIModel result = new RoomPriceUIModel();
        result.currency = HotelUtil.getFormatCurrency(subRoom.getCurrency());
        result.value = subRoom.getMultiQtySingleNightTotalAmount().getPriceValueForDisplay();
        return result;
    }

}
