/*
 * Request for hotel info correction options, passing to its parent the service code that
 * HotelInfoCorrectResponse also sets.
 */
package ctrip.android.hotel.model;

import ctrip.android.hotel.contract.common.HotelCommonSimpleIntRequest;

public class HotelInfoCorrectRequest extends HotelCommonSimpleIntRequest {
    public int hotelID = 0;

    public int hotelType = 0;


    public HotelInfoCorrectRequest() {
        super("17690001");
    };
}
