/*
 * Holds the reply fields for service code 17300401, which is passed to the superclass constructor.
 * result is 0 and both strings are empty until filled.
 */
package ctrip.android.hotel.model;

import ctrip.android.hotel.contract.common.HotelCommonSimpleResultResponse;

public class HotelOrderHurryResponse extends HotelCommonSimpleResultResponse

{
	public int result;
	public String resultMessage;
	public String resultDisplayMessage;

	public HotelOrderHurryResponse()
	{
		super("17300401");
		this.result = 0;
		this.resultMessage = "";
		this.resultDisplayMessage = "";
	}
}
