/*
 * Turns room price data into RoomPriceUIModel pairs of formatted currency text and display value.
 * The sub-room getters read one price from a HotelRoomInfoWrapper and format its currency with
 * HotelUtil.getFormatCurrency. The basic-room getters reuse them on the room's representative
 * sub-room. getSubRoomPrice and getBasicRoomPrice choose total or unit pricing from a flag. Each
 * public method first checks ASMUtils for a handler under this class's key and its own index, and
 * returns that handler's result instead when one exists.
 */
package ctrip.android.hotel.viewmodel.utils;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.hotel.common.hoteldetail.HotelRoomInfoWrapper;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.HotelBasicRoomViewModel;
import ctrip.business.ViewModel;

public class HotelRoomPriceUtil {

    /**
     * Plain holder that every getter builds fresh. Both fields default to empty text, so a model
     * that is never filled still renders as blank.
     */
    public static class RoomPriceUIModel extends ViewModel {
        public CharSequence currency = "";
        public CharSequence value = "";
    }

    /**
     * sumOrSingle true selects the after-discount total including tax, and false selects the
     * after-discount average. For example, getSubRoomPrice(room, false) returns
     * getSubRoomPriceForUnit(room).
     */
    public static RoomPriceUIModel getSubRoomPrice(HotelRoomInfoWrapper roomInfo, boolean sumOrSingle) {
        if (ASMUtils.getInterface("c55d71b0455d4b268145d2fc3adc29b6", 1) != null) {
            // The flag reaches the handler boxed as a Byte, 1 for true and 0 for false.
            return (RoomPriceUIModel) ASMUtils.getInterface("c55d71b0455d4b268145d2fc3adc29b6", 1).accessFunc(1, new Object[]{roomInfo, new Byte(sumOrSingle ? (byte) 1 : (byte) 0)}, (Object) null);
        }
        if (sumOrSingle)
            return getSubRoomPriceForTotal(roomInfo);
        return getSubRoomPriceForUnit(roomInfo);
    }

    /**
     * Same flag rule as getSubRoomPrice, applied through the representative sub-room of the basic
     * room.
     */
    public static RoomPriceUIModel getBasicRoomPrice(HotelBasicRoomViewModel hotelBasicRoomViewModel, boolean sumOrSingle) {
        if (ASMUtils.getInterface("c55d71b0455d4b268145d2fc3adc29b6", 2) != null) {
            return (RoomPriceUIModel) ASMUtils.getInterface("c55d71b0455d4b268145d2fc3adc29b6", 2).accessFunc(2, new Object[]{hotelBasicRoomViewModel, new Byte(sumOrSingle ? (byte) 1 : (byte) 0)}, (Object) null);
        }
        if (sumOrSingle)
            return getBasicRoomPriceForTotal(hotelBasicRoomViewModel);
        return getBasicRoomPriceForUnit(hotelBasicRoomViewModel);
    }

    /**
     * Differs from getSubRoomPriceForTotal only in reading getTotalPriceAfterDiscount instead of
     * getTotalPriceAfterDiscountIncludeTax.
     */
    public static RoomPriceUIModel getSubRoomPriceForTotalExcludeTax(HotelRoomInfoWrapper roomInfo) {
        if (ASMUtils.getInterface("c55d71b0455d4b268145d2fc3adc29b6", 3) != null) {
            return (RoomPriceUIModel) ASMUtils.getInterface("c55d71b0455d4b268145d2fc3adc29b6", 3).accessFunc(3, new Object[]{roomInfo}, (Object) null);
        }
        RoomPriceUIModel priceUIModel = new RoomPriceUIModel();
        CharSequence currency = HotelUtil.getFormatCurrency(roomInfo.getCurrency());
        priceUIModel.currency = currency;
        // roomInfo and the price object it returns must be non-null, because neither is checked
        // before use.
        priceUIModel.value = roomInfo.getTotalPriceAfterDiscount().getPriceValueForDisplay();
        return priceUIModel;
    }

    public static RoomPriceUIModel getSubRoomPriceForTotal(HotelRoomInfoWrapper roomInfo) {
        if (ASMUtils.getInterface("c55d71b0455d4b268145d2fc3adc29b6", 4) != null) {
            return (RoomPriceUIModel) ASMUtils.getInterface("c55d71b0455d4b268145d2fc3adc29b6", 4).accessFunc(4, new Object[]{roomInfo}, (Object) null);
        }
        RoomPriceUIModel priceUIModel = new RoomPriceUIModel();
        CharSequence currency = HotelUtil.getFormatCurrency(roomInfo.getCurrency());
        priceUIModel.currency = currency;
        priceUIModel.value = roomInfo.getTotalPriceAfterDiscountIncludeTax().getPriceValueForDisplay();
        return priceUIModel;
    }

    public static RoomPriceUIModel getSubRoomPriceForUnit(HotelRoomInfoWrapper roomInfo) {
        if (ASMUtils.getInterface("c55d71b0455d4b268145d2fc3adc29b6", 5) != null) {
            return (RoomPriceUIModel) ASMUtils.getInterface("c55d71b0455d4b268145d2fc3adc29b6", 5).accessFunc(5, new Object[]{roomInfo}, (Object) null);
        }
        RoomPriceUIModel priceUIModel = new RoomPriceUIModel();
        CharSequence currency = HotelUtil.getFormatCurrency(roomInfo.getCurrency());
        priceUIModel.currency = currency;
        // Unit mode uses the average after-discount price, not a share computed from the total.
        priceUIModel.value = roomInfo.getAvgPriceAfterDiscount().getPriceValueForDisplay();
        return priceUIModel;
    }

    public static RoomPriceUIModel getBasicRoomPriceForTotal(HotelBasicRoomViewModel hotelBasicRoomViewModel) {
        if (ASMUtils.getInterface("c55d71b0455d4b268145d2fc3adc29b6", 6) != null) {
            return (RoomPriceUIModel) ASMUtils.getInterface("c55d71b0455d4b268145d2fc3adc29b6", 6).accessFunc(6, new Object[]{hotelBasicRoomViewModel}, (Object) null);
        }
        // getRepresentSubRoom must return a room. The basic-room total is exactly that sub-room's
        // total including tax.
        RoomPriceUIModel roomPriceUIModel = getSubRoomPriceForTotal(hotelBasicRoomViewModel.getRepresentSubRoom());
        return roomPriceUIModel;
    }

    public static RoomPriceUIModel getBasicRoomPriceForUnit(HotelBasicRoomViewModel hotelBasicRoomViewModel) {
        if (ASMUtils.getInterface("c55d71b0455d4b268145d2fc3adc29b6", 7) != null) {
            return (RoomPriceUIModel) ASMUtils.getInterface("c55d71b0455d4b268145d2fc3adc29b6", 7).accessFunc(7, new Object[]{hotelBasicRoomViewModel}, (Object) null);
        }
        // Unit mode likewise copies the representative sub-room's average price, so the basic-room
        // and sub-room figures match for that room.
        RoomPriceUIModel roomPriceUIModel = getSubRoomPriceForUnit(hotelBasicRoomViewModel.getRepresentSubRoom());
        return roomPriceUIModel;
    }

    public static RoomPriceUIModel getMultiQtyMultiNightTotalAmount(HotelRoomInfoWrapper roomInfo) {
        if (ASMUtils.getInterface("c55d71b0455d4b268145d2fc3adc29b6", 8) != null) {
            return (RoomPriceUIModel) ASMUtils.getInterface("c55d71b0455d4b268145d2fc3adc29b6", 8).accessFunc(8, new Object[]{roomInfo}, (Object) null);
        }
        RoomPriceUIModel priceUIModel = new RoomPriceUIModel();
        CharSequence currency = HotelUtil.getFormatCurrency(roomInfo.getCurrency());
        priceUIModel.currency = currency;
        // The combined amount for several rooms and nights is read directly from the wrapper, and
        // no quantities are multiplied here.
        priceUIModel.value = roomInfo.getMultiQtyMultiNightTotalAmount().getPriceValueForDisplay();
        return priceUIModel;
    }

    public static RoomPriceUIModel getMultiQtySingleNightTotalAmount(HotelRoomInfoWrapper roomInfo) {
        if (ASMUtils.getInterface("c55d71b0455d4b268145d2fc3adc29b6", 9) != null) {
            return (RoomPriceUIModel) ASMUtils.getInterface("c55d71b0455d4b268145d2fc3adc29b6", 9).accessFunc(9, new Object[]{roomInfo}, (Object) null);
        }
        RoomPriceUIModel priceUIModel = new RoomPriceUIModel();
        CharSequence currency = HotelUtil.getFormatCurrency(roomInfo.getCurrency());
        priceUIModel.currency = currency;
        // Same pattern as the method above, but for the multi-quantity single-night amount.
        priceUIModel.value = roomInfo.getMultiQtySingleNightTotalAmount().getPriceValueForDisplay();
        return priceUIModel;
    }

}
