/*
 * Holds the reply for service code 15102102, shared with HotelPictureBoundRequest. Its result code
 * and message default to 0 and empty.
 */
package ctrip.android.hotel.model;

import ctrip.android.hotel.contract.common.HotelCommonSimpleResultResponse;

public class HotelPictureBoundResponse extends HotelCommonSimpleResultResponse

{
	public int result;
	public String resultMessage;

	public HotelPictureBoundResponse()
	{
		super("15102102");
		this.result = 0;
		this.resultMessage = "";
	}
}
