package ctrip.android.hotel.view.inland.room;

import ctrip.android.hotel.viewmodel.hotel.viewmodel.HotelRoomInfoViewModel;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.HotelTinyPriceViewModel;
import ctrip.business.handle.PriceType;
import ctrip.foundation.util.StringUtil;

/**
 * The price texts the room detail page shows for a sub room, for a stay of some nights and rooms:
 * the label of the average price, the total of the stay and the average price with its original
 * price and tax. Prices are the currency sign followed by the amount.
 */
public class RoomPriceFormatter {

    /**
     * Overseas prices are shown without tax, which the action bar adds separately.
     */
    public static CharSequence getAverageLabel(int night, int quantity, boolean isOverSea) {
        return isOverSea ? "均价(不含税)" : "均价";
    }

    /**
     * The room's total price, or its average price times nights and rooms when it has no total.
     */
    public static CharSequence getSummaryPrice(int night, int quantity, HotelRoomInfoViewModel subRoom) {
        HotelTinyPriceViewModel total = subRoom.totalPriceViewModel.mainRoomPrice;
        if (total.price.priceValue > 0) {
            return "总价" + format(total.currency, total.price);
        }
        HotelTinyPriceViewModel average = subRoom.avgPriceViewModel.mainRoomPrice;
        if (average.price.priceValue <= 0) {
            return "";
        }
        PriceType sum = new PriceType(average.price.priceValue * Math.max(night, 1) * Math.max(quantity, 1));
        return "总价" + format(average.currency, sum);
    }

    public static PriceInfo getPrice(int night, int quantity, HotelRoomInfoViewModel subRoom) {
        PriceInfo priceInfo = new PriceInfo();
        HotelTinyPriceViewModel average = subRoom.avgPriceViewModel.mainRoomPrice;
        priceInfo.priceText = format(average.currency, average.price);
        HotelTinyPriceViewModel cost = subRoom.costPriceViewModel.mainRoomPrice;
        if (cost.price.priceValue > average.price.priceValue) {
            priceInfo.originalPrice = format(cost.currency, cost.price);
        }
        HotelTinyPriceViewModel tax = subRoom.avgPriceViewModel.mainTaxPrice;
        if (tax.price.priceValue > 0) {
            priceInfo.taxText = "税费" + format(tax.currency, tax.price);
        }
        priceInfo.showAverage = night > 1 || quantity > 1;
        return priceInfo;
    }

    private static String format(String currency, PriceType price) {
        return StringUtil.getFormatCurrency(currency) + price.getPriceValueForDisplay();
    }
}
