/*
 * Holds one room binding, made of an optional vendor code at index 0 and a required bound room ID
 * at index 1. The serializer places, types and checks each field by its SerializeField annotation.
 */
package ctrip.android.hotel.model.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class HotelGroupRoomBindingInformationModel extends CtripBusinessBean implements Cloneable {

    /**
     * 供应商代码
     */
    @SerializeField(format = "", index = 0, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    public String vendorCode = "";

    /**
     * 绑定房型ID
     */
    @SerializeField(format = "", index = 1, length = 0, require = true, serverType = "", type = SerializeType.Int10)
    public int bindingRoomID = 0;

    public HotelGroupRoomBindingInformationModel() {
        // Each new instance stores this fixed code in the superclass's realServiceCode field.
        super.realServiceCode = "15002103";
    }

    @Override
    public HotelGroupRoomBindingInformationModel clone() {
        HotelGroupRoomBindingInformationModel result = null;
        try {
            // The copy is whatever the superclass clone returns, cast to this type; with only an
            // int and a String there is no nested object to copy separately.
            result = (HotelGroupRoomBindingInformationModel) super.clone();
        } catch (Exception e) {
            // If cloning throws, the exception goes to BusinessLogUtil.d and the method returns
            // null, so callers must be ready for a null copy.
            BusinessLogUtil.d("Exception", e);
        }
        return result;
    }

}
