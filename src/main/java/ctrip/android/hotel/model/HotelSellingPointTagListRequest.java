/*
 * Request built on HotelCommonSimpleIntRequest, passing its service code through super, with both
 * int fields starting at 0.
 */
package ctrip.android.hotel.model;

import ctrip.android.hotel.contract.common.HotelCommonSimpleIntRequest;

public class HotelSellingPointTagListRequest extends HotelCommonSimpleIntRequest {
    public HotelSellingPointTagListRequest() {
        super("17100801");
    }

    public int serviceVersion;

    public int hotelId;
}
