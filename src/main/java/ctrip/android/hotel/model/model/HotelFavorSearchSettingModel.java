/*
 * Holds a city ID and a starting offset as two required Int10 fields, with a fixed service code
 * set by the constructor. clone() is a field-for-field super.clone() copy, since both fields are
 * primitives.
 */
package ctrip.android.hotel.model.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class HotelFavorSearchSettingModel extends CtripBusinessBean implements Cloneable {

    @SerializeField(format = "", index = 0, length = 0, require = true, type = SerializeType.Int10, serverType = "")
    public int cityID = 0;
    /**
     * Defaults to 0, so a fresh instance starts from offset 0 unless a value is assigned.
     */
    @SerializeField(format = "", index = 1, length = 0, require = true, type = SerializeType.Int10, serverType = "")
    public int startOffset = 0;

    public HotelFavorSearchSettingModel() {
        super.realServiceCode = "15004701";
    }

    @Override
    public HotelFavorSearchSettingModel clone() {
        HotelFavorSearchSettingModel result = null;
        try {
            result = (HotelFavorSearchSettingModel) super.clone();
        } catch (Exception e) {
            BusinessLogUtil.d("Exception", e);
        }
        return result;
    }

}
