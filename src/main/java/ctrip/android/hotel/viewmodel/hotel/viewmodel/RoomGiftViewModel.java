/*
 * Describes a single room gift by presence flag, calculation type, currency, amount and remark,
 * defaulting to no gift, CASH and empty values. clone gives the copy its own PriceType carrying
 * only priceValue, so changing the copy's amount object leaves the original untouched.
 */
package ctrip.android.hotel.viewmodel.hotel.viewmodel;

import ctrip.business.ViewModel;
import ctrip.business.handle.PriceType;

public class RoomGiftViewModel extends ViewModel
{
    public boolean hasGift;
    public RoomGiftViewModel.HotelRoomGiftType giftCalculateType;
    public String giftCurrency;
    public PriceType giftAmount;
    public String giftRemark;
    
    public RoomGiftViewModel() {
        this.hasGift = false;
        this.giftCalculateType = RoomGiftViewModel.HotelRoomGiftType.CASH;
        this.giftCurrency = "";
        this.giftAmount = new PriceType();
        this.giftRemark = "";
    }
    
    @Override
    public Object clone() {
        final RoomGiftViewModel roomGiftViewModel = (RoomGiftViewModel)super.clone();
        (roomGiftViewModel.giftAmount = new PriceType()).priceValue = this.giftAmount.priceValue;
        return roomGiftViewModel;
    }

    public enum HotelRoomGiftType
    {
        CASH, 
        PERCENT;
    }
}
