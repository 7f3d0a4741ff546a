/*
 * Request for overseas hot destinations that hands its code to HotelCommonSimpleIntRequest.
 */
package ctrip.android.hotel.model;

import ctrip.android.hotel.contract.common.HotelCommonSimpleIntRequest;

public class HotelOverseasHotDesRequest extends HotelCommonSimpleIntRequest {
	public HotelOverseasHotDesRequest() {
		super("15007301");
	}
	
	/**
	 * Has no serialization annotation, unlike the fields of the other requests here.
	 */
	public int cityID = 0;

}
