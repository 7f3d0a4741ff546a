/*
 * Holds the reply for service code 17302101, matching HotelRedEnvelopeRequest. Its result code and
 * message start at 0 and empty.
 */
package ctrip.android.hotel.model;

import ctrip.android.hotel.contract.common.HotelCommonSimpleResultResponse;

public class HotelRedEnvelopeResponse extends HotelCommonSimpleResultResponse

{
	public int result;
	public String resultMessage;

	public HotelRedEnvelopeResponse()
	{
		super("17302101");
		this.result = 0;
		this.resultMessage = "";
	}
}
