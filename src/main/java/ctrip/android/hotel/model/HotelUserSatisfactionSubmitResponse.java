/*
 * Holds the reply for service code 17601001. Besides the result code and message, it keeps a
 * ResponseHead, which the constructor creates so the head is not null at start.
 */
package ctrip.android.hotel.model;

import ctrip.android.hotel.contract.common.HotelCommonSimpleResultResponse;
import ctrip.android.hotel.contract.model.ResponseHead;

public class HotelUserSatisfactionSubmitResponse extends HotelCommonSimpleResultResponse
{
	public ResponseHead head;
	public int result;
	public String resultMessage;

	public HotelUserSatisfactionSubmitResponse()
	{
		super("17601001");
		this.head = new ResponseHead();
		this.result = 0;
		this.resultMessage = "";
	}
}
