package ctrip.android.hotel.view.tools.map;

import ctrip.android.hotel.view.constant.HotelListV2FlagEnum;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.WiseHotelInfoViewModel;
import ctrip.business.util.EnumUtil;

/**
 * The discount mark of a hotel on the list map, read from its status bits: the value of the Card
 * flag (2) when it is set, else that of the Vouchers flag (4), else 0 for none.
 */
public class HotelDiscountTypes {

    public static int getDiscountType(WiseHotelInfoViewModel hotel) {
        if (EnumUtil.isContainEnum(hotel.hotelStatusBitMap, HotelListV2FlagEnum.Card)) {
            return HotelListV2FlagEnum.Card.getValue();
        }
        if (EnumUtil.isContainEnum(hotel.hotelStatusBitMap, HotelListV2FlagEnum.Vouchers)) {
            return HotelListV2FlagEnum.Vouchers.getValue();
        }
        return 0;
    }
}
