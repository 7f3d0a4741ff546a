/*
 * Public mutable hotel record whose fields start at zero or empty strings.
 */
package ctrip.android.hotel.view.UI.inquire.businessmodule.businessmodel;

public class HotelRecommendModel {
    public int hotelID = 0;
    public String price = "";
    public String dist = "";
    public int rank = 0;
}
