/*
 * Holds a tag text for one city id together with two background colour strings.
 */
package ctrip.android.hotel.framework.model.citylist;

import ctrip.business.CtripBusinessBean;

public class HotelCityFeatureTagModel extends CtripBusinessBean {
	
	public int cityId;
	public String cityTag;
	public String bkgColorFrom;
	public String bkgColorTo;

}
