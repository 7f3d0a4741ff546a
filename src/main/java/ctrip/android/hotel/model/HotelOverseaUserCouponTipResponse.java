/*
 * Holds the reply for service code 15500303, which is given to the superclass constructor. Its
 * result code, message and coupon tip start as 0 and empty strings.
 */
package ctrip.android.hotel.model;

import ctrip.android.hotel.contract.common.HotelCommonSimpleResultResponse;

public class HotelOverseaUserCouponTipResponse extends HotelCommonSimpleResultResponse{


	public int result;
	public String resultMessage;
	public String couponTip;

	public HotelOverseaUserCouponTipResponse()
	{
		super("15500303");
		this.result = 0;
		this.resultMessage = "";
		this.couponTip = "";
	}
}
