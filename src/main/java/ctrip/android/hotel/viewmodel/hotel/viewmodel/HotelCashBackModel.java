/*
 * Pairs a holder string with an item key; the constructor replaces both defaults, including with
 * null.
 */
package ctrip.android.hotel.viewmodel.hotel.viewmodel;

public class HotelCashBackModel {
    public String holderString="";
    public String itemKey="";

    public HotelCashBackModel(String holderString, String itemKey) {
        this.holderString = holderString;
        this.itemKey = itemKey;
    }
}
