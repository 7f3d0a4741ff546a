/*
 * Groups the price figures of one room: main and sub room prices without tax, as tax alone, and
 * including tax. It also holds a nested pair of main-room prices kept for sorting and the price of
 * the currently matched base room. Every field starts as its own empty price object.
 */
package ctrip.android.hotel.viewmodel.hotel.viewmodel;

import ctrip.business.ViewModel;

public class RoomPriceInfoViewModel extends ViewModel {
    public HotelTinyPriceViewModel mainRoomPrice = new HotelTinyPriceViewModel();
    public HotelTinyPriceViewModel subRoomPrice = new HotelTinyPriceViewModel();
    public HotelTinyPriceViewModel mainTaxPrice = new HotelTinyPriceViewModel();
    public HotelTinyPriceViewModel subTaxPrice = new HotelTinyPriceViewModel();
    public HotelTinyPriceViewModel mainRoomPriceIncludeTax = new HotelTinyPriceViewModel();
    public HotelTinyPriceViewModel subRoomPriceIncludeTax = new HotelTinyPriceViewModel();
    /**
     * The field is final, so the sort holder itself can never be replaced; only its two price
     * fields can be reassigned or changed.
     */
    public final BasicRoomPriceSortViewModel basicRoomPriceSortViewModel =
            new BasicRoomPriceSortViewModel();
    //主房间当前实际匹配的基础房型售价
    public HotelTinyPriceViewModel mainRoomFilterPrice = new HotelTinyPriceViewModel();

    public static class BasicRoomPriceSortViewModel extends ViewModel {
        //主房间价格(含税)
        public HotelTinyPriceViewModel mainRoomPriceIncludeTaxForSort = new HotelTinyPriceViewModel();
        //主房间间夜价格（不含税）
        public HotelTinyPriceViewModel mainRoomPriceExcludeTaxForSort = new HotelTinyPriceViewModel();
    }
}
