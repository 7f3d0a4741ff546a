/*
 * Request wrapping one optional, nullable city info model at index 0. The model is created in the
 * constructor, so a new request is never sent with a null city. The service code matches the
 * external filters response.
 */
package ctrip.android.hotel.model;

import ctrip.android.hotel.model.model.HotelCityInfoModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * 名称：  外部过滤器数据请求
 */
public class HotelListExternalFiltersRequest extends CtripBusinessBean implements Cloneable {
    @SerializeField(format = "", index = 0, length = 0, require = false, serverType = "HotelCityInfo", type = SerializeType.NullableClass)
    public HotelCityInfoModel hotelCityInformationModel;

    public HotelListExternalFiltersRequest() {
        this.hotelCityInformationModel = new HotelCityInfoModel();

        super.realServiceCode = "17004002";
    }

    @Override
    public HotelListExternalFiltersRequest clone() {
        HotelListExternalFiltersRequest clone = null;
        try {
            clone = (HotelListExternalFiltersRequest) (super.clone());
            // The guard skips the model's clone when the field has been set to null, avoiding a
            // NullPointerException. The copy then keeps whatever super.clone put in that field.
            if (hotelCityInformationModel != null) {
                clone.hotelCityInformationModel = this.hotelCityInformationModel.clone();
            }
        } catch (Exception ex) {
            BusinessLogUtil.d("Exception", ex);
        }
        return clone;
    }
}
