/*
 * A validation callback for the order-summary request that accepts every value and never writes to
 * detailMsg.
 */
package ctrip.android.hotel.sender.hotel;

import ctrip.sender.Sender;

/**
 * 首页订单概要请求参数校验
 * 
 */

class HotelOrderSummarySender$1 implements Sender.CheckValueInterface {
	HotelOrderSummarySender$1( HotelOrderSummarySender widget) {

		sender = widget;
	}
	
	@Override
	public boolean checkValue(String value, StringBuilder detailMsg) {
		return true;
	}
	final HotelOrderSummarySender sender;
}
