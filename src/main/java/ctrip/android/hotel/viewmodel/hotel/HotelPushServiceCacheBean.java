/*
 * Page cache holding a hotel ID, order ID and hotel name, defaulting to zero or empty.
 */
package ctrip.android.hotel.viewmodel.hotel;

import ctrip.android.hotel.framework.model.HotelPageCacheBean;

public class HotelPushServiceCacheBean extends HotelPageCacheBean {
    public int hotelID = 0;
    public long orderID = 0l;
    public String hotelName = "";
}
