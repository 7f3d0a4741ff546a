/*
 * A validation callback that accepts every value and never writes to detailMsg, so the check it
 * guards always passes.
 */
package ctrip.android.hotel.sender.hotel;

import ctrip.sender.Sender;

/**
 * 解析URL参数时不做校验
 * 
 */

class HotelMapPoiSender$3 implements Sender.CheckValueInterface {
	HotelMapPoiSender$3( HotelMapPoiSender widget) {

		sender = widget;
	}
	
	@Override
	public boolean checkValue(String value, StringBuilder detailMsg) {
		return true;
	}
	final HotelMapPoiSender sender;
}
