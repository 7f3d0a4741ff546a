/*
 * Plain bean pairing a city id with a tag string and two background colour strings.
 */
package ctrip.android.hotel.viewmodel.citylist;

import ctrip.business.CtripBusinessBean;

public class HotelCityFeatureTagModel extends CtripBusinessBean {
    public String bkgColorFrom;
    public String bkgColorTo;
    public int cityId;
    public String cityTag;
}
