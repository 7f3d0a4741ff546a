/*
 * Reply bean that hands its service code to HotelCommonSimpleResultResponse and declares an
 * unannotated integer result and message string.
 */
package ctrip.android.hotel.model;

import ctrip.android.hotel.contract.common.HotelCommonSimpleResultResponse;

public class HotelInvoiceSubscribeResponse extends HotelCommonSimpleResultResponse {

	public HotelInvoiceSubscribeResponse() {
		super("17631001");
	}

	public int result = 0;
	public String resultMessage = "";

}
