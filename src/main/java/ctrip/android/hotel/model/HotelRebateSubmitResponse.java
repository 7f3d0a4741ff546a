/*
 * Holds the reply for service code 15004801. Unlike the other responses here, it names its code
 * field resultCode, which starts at 0 beside an empty message.
 */
package ctrip.android.hotel.model;

import ctrip.android.hotel.contract.common.HotelCommonSimpleResultResponse;

public class HotelRebateSubmitResponse extends HotelCommonSimpleResultResponse{

	public int resultCode;
	public String resultMessage;

	public HotelRebateSubmitResponse()
	{
		super("15004801");
		this.resultCode = 0;
		this.resultMessage = "";
	}
 
}
