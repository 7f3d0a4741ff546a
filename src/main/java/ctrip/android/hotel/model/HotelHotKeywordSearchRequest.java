/*
 * A request bean that sends one city info model at serializer index 0. clone copies that model
 * separately when it is not null. The constructor sets service code 17004001, which
 * HotelHotKeywordSearchResponse also uses.
 */
package ctrip.android.hotel.model;

import ctrip.android.hotel.model.model.HotelCityInfoModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class HotelHotKeywordSearchRequest extends CtripBusinessBean implements Cloneable {
    /**
     * This is a NullableClass of server type HotelCityInfo. It starts as a new, empty model.
     */
    @SerializeField(index = 0, serverType = "HotelCityInfo", type = SerializeType.NullableClass)
    public HotelCityInfoModel hotelCityInformationModel = new HotelCityInfoModel(); //城市信息

    @Override
    public HotelHotKeywordSearchRequest clone() {
        HotelHotKeywordSearchRequest _cloneRequest = null;
        try {
            _cloneRequest = (HotelHotKeywordSearchRequest) super.clone();
            // A null model is skipped, so the copy keeps what super.clone gave it. The typed clone
            // needs no cast.
            if (hotelCityInformationModel != null)
                _cloneRequest.hotelCityInformationModel = hotelCityInformationModel.clone();
        } catch (Exception ex) {
            BusinessLogUtil.d("Exception", ex);
        }
        return _cloneRequest;
    }

    public HotelHotKeywordSearchRequest() {
        super();
        realServiceCode = "17004001";
    }
}
