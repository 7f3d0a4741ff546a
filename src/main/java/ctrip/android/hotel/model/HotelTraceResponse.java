/*
 * Holds the reply for service code 17400201, which is handed to the superclass. Its result code
 * and message start at 0 and empty.
 */
package ctrip.android.hotel.model;

import ctrip.android.hotel.contract.common.HotelCommonSimpleResultResponse;

public class HotelTraceResponse extends HotelCommonSimpleResultResponse
{
	public int result;
	public String resultMessage;

	public HotelTraceResponse()
	{
		super("17400201");
		this.result = 0;
		this.resultMessage = "";
	}
}
