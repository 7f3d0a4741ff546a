/*
 * Rejects a nearby-hotel request when the captured longitude or latitude is null or empty, and
 * appends a one-line reason to detailMsg; the value argument is never read.
 */
package ctrip.android.hotel.sender.hotel;

import ctrip.foundation.util.StringUtil;
import ctrip.sender.Sender;

/**
 * 周边酒店检索参数校验：经纬度不能为空
 * 
 */

class HotelMapPoiSender$4 implements Sender.CheckValueInterface {
	/**
	 * Takes longitude before latitude, which is the reverse of the order the send methods use for
	 * their own parameters.
	 */
	HotelMapPoiSender$4( HotelMapPoiSender widget,final String longitude,final String latitude) {

		sender = widget;
		this.longitude = longitude;
		this.latitude = latitude;
	}
	
	@Override
	public boolean checkValue(String value, StringBuilder detailMsg) {
		if(StringUtil.emptyOrNull(longitude)){
			detailMsg.append("longitude can't be empty Or Null");
			return false;
		}
		if(StringUtil.emptyOrNull(latitude)){
			detailMsg.append("latitude can't be empty Or Null");
			return false;
		}
		return true;
	}
	final HotelMapPoiSender sender;
	final String longitude;
	final String latitude;
}
