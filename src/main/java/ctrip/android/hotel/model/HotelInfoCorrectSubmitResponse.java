/*
 * Reply bean that passes its service code to the HotelCommonSimpleResultResponse constructor and
 * adds a result and message, neither carrying a protobuf annotation.
 */
package ctrip.android.hotel.model;

import ctrip.android.hotel.contract.common.HotelCommonSimpleResultResponse;

public class HotelInfoCorrectSubmitResponse extends HotelCommonSimpleResultResponse {

	public HotelInfoCorrectSubmitResponse() {
		super("17690101");
	}

	public int result = 0;
	public String resultMessage = "";

}
