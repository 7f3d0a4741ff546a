/*
 * Mutable bag of request options plus cached view data; flags start false and requestCode zero.
 */
package ctrip.android.hotel.bus;

import ctrip.android.basebusiness.pagedata.CacheBean;

public class HotelBussinessParams {
    public int requestCode = 0;
    public boolean jumpFirst = false;
    public boolean bIsCancleable = false;
    public boolean bIsShowErrorInfo = false;
    public boolean bShowCover = false;
    public CacheBean viewData;
}
