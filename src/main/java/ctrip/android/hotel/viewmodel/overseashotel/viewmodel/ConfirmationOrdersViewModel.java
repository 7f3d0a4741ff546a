/*
 * Holds the text fields of an overseas order confirmation for display. setConfirmationInfo copies
 * each field from an OutlandHotelOrderInfoLoadResponse and sets hasCheckedFromServer. clean resets
 * every field to its initial value (zero or an empty string) and sets the flag back to false.
 */
package ctrip.android.hotel.viewmodel.overseashotel.viewmodel;

import ctrip.android.hotel.model.OutlandHotelOrderInfoLoadResponse;
import ctrip.business.ViewModel;

public class ConfirmationOrdersViewModel extends ViewModel {
    /**
     * True only between a call to setConfirmationInfo and the next clean, so it separates loaded
     * data from the defaults below.
     */
    public boolean hasCheckedFromServer = false;
    public long orderID = 0;
    public String confirmNo = "";
    public String orderDate = "";
    public String hotelName = "";
    public int quantity = 0;
    public String hotelTelephone = "";
    public String hotelFax = "";
    public String breakFast = "";
    public String passengers = "";
    public String passengerNum = "";
    public String roomCondition = "";
    public String roomName = "";
    public String address = "";
    public String payTypeInfo = "";
    public String priceInfo = "";
    public String checkIn = "";
    public String checkOut = "";
    public String remark = "";
    public String additionalInfo = "";
    public String noteToHotel = "";


    @Override
    public void clean() {
        hasCheckedFromServer = false;
        orderID = 0;
        confirmNo = "";
        orderDate = "";
        hotelName = "";
        quantity = 0;
        hotelTelephone = "";
        hotelFax = "";
        breakFast = "";
        passengers = "";
        passengerNum = "";
        roomCondition = "";
        roomName = "";
        address = "";
        payTypeInfo = "";
        priceInfo = "";
        checkIn = "";
        checkOut = "";
        remark = "";
        additionalInfo = "";
        noteToHotel = "";
    }

    /**
     * Expects a non-null response. No null check is made on the copied fields, so a null string in
     * the response is stored as is rather than replaced by the empty-string default.
     */
    public void setConfirmationInfo(OutlandHotelOrderInfoLoadResponse response) {
        hasCheckedFromServer = true;
        orderID = response.orderID;
        confirmNo = response.confirmNo;
        orderDate = response.orderDate;
        hotelName = response.hotelName;
        quantity = response.quantity;
        hotelTelephone = response.hotelTelephone;
        hotelFax = response.hotelFax;
        breakFast = response.breakfast;
        passengers = response.passengers;
        passengerNum = response.passengerNum;
        roomCondition = response.roomCondition;
        roomName = response.roomName;
        address = response.address;
        payTypeInfo = response.payTypeInfo;
        priceInfo = response.priceInfo;
        checkIn = response.checkIn;
        checkOut = response.checkOut;
        remark = response.remark;
        // The response field addionalInfo feeds additionalInfo here.
        additionalInfo = response.addionalInfo;
        noteToHotel = response.noteToHotel;
    }
}
