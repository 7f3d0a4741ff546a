/*
 * Identifies a hotel for a search by its required hotel ID, data type and city ID, at
 * SerializeField indexes 0 to 2. The data type documents 1 for domestic and 2 for overseas hotels.
 * There are no protobuf annotations, so only the SerializeField encoding applies.
 */
package ctrip.android.hotel.model.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class HotelIdSearchSettingModel extends CtripBusinessBean implements Cloneable {

    /**
     * 酒店ID
     */
    @SerializeField(format = "", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Int10)
    public int hotelId = 0;

    /**
     * 酒店数据库分类
     */
    @SerializeField(format = "1 = 国内酒店;;2 = 海外酒店;", index = 1, length = 0, require = true, serverType = "", type = SerializeType.Int4)
    public int hotelDataType = 0;

    /**
     * 所属城市ID
     */
    @SerializeField(format = "", index = 2, length = 0, require = true, serverType = "", type = SerializeType.Int10)
    public int cityID = 0;

    public HotelIdSearchSettingModel() {
        // Each new instance stores this fixed code in the superclass's realServiceCode field.
        super.realServiceCode = "15100102";
    }

    @Override
    public HotelIdSearchSettingModel clone() {
        HotelIdSearchSettingModel result = null;
        try {
            result = (HotelIdSearchSettingModel) super.clone();
        } catch (Exception e) {
            // On failure the exception goes to BusinessLogUtil.d and null is returned.
            BusinessLogUtil.d("Exception", e);
        }
        return result;
    }

}
