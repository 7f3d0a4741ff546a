/*
 * Holds per-hotel encourage info: a hotel id and the number of coupons still obtainable there,
 * with SerializeField indexes 0 and 1. The id is declared as Int10 while the count is Int4.
 */
package ctrip.android.hotel.model.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class HotelEncourageUserInfoModel extends CtripBusinessBean implements Cloneable {
    public HotelEncourageUserInfoModel() {
        super.realServiceCode = "15108201";
    }

    /**
     * 酒店ID
     */
    @SerializeField(format = "", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Int10)
    public int hotelID = 0;
    /**
     * 该酒店剩余可获得的券数	只有当券数大于0时有效
     */
    @SerializeField(format = "", index = 1, length = 0, require = true, serverType = "", type = SerializeType.Int4)
    public int remainQuantity = 0;

    /**
     * Copies via super.clone only, since both fields are ints. The default remainQuantity of 0
     * falls outside the greater-than-zero range that the field comment treats as valid.
     */
    public HotelEncourageUserInfoModel clone() {
        HotelEncourageUserInfoModel cloneModel = null;
        try {
            cloneModel = (HotelEncourageUserInfoModel) super.clone();
        } catch (Exception e) {
            BusinessLogUtil.d("Exception", e);
        }
        return cloneModel;
    }
}
