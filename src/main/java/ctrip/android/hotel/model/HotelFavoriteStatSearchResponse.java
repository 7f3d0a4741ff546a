/*
 * A response bean holding a list of per-city statistics models, read from serializer index 0 as
 * server type HotelStatInformation. clone sets the copy's list from BusinessListUtil.cloneList.
 * The constructor sets service code 15004601, matching HotelFavoriteStatSearchRequest.
 */
package ctrip.android.hotel.model;

import ctrip.android.hotel.model.model.HotelStatInformationModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

public class HotelFavoriteStatSearchResponse extends CtripBusinessBean implements Cloneable {
    /**
     * The list is not required and starts as an empty list.
     */
    @SerializeField(index = 0, serverType = "HotelStatInformation", type = SerializeType.List)
    public ArrayList<HotelStatInformationModel> cityList = new ArrayList<HotelStatInformationModel>();  //城市收藏数目列表

    /**
     * An exception in super.clone makes this return null. An exception in cloneList returns the
     * copy with its list field unreplaced. Both cases are logged.
     */
    @Override
    public HotelFavoriteStatSearchResponse clone() {
        HotelFavoriteStatSearchResponse _cloneResponse = null;
        try {
            _cloneResponse = (HotelFavoriteStatSearchResponse) super.clone();
            _cloneResponse.cityList = (ArrayList<HotelStatInformationModel>) BusinessListUtil.cloneList(cityList);
        } catch (Exception ex) {
            BusinessLogUtil.d("Exception", ex);
        }
        return _cloneResponse;
    }

    public HotelFavoriteStatSearchResponse() {
        super();
        realServiceCode = "15004601";
    }
}
