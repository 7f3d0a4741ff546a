/*
 * Pairs a required string ID with a required display name for one event and serves as the element
 * type of HotelEventCategoryModel.eventList. clone() is a plain super.clone() copy.
 */
package ctrip.android.hotel.model.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class HotelEventModel extends CtripBusinessBean implements Cloneable {

    @SerializeField(format = "", index = 0, length = 0, require = true, type = SerializeType.Dynamic, serverType = "")
    public String eventID = "";
    @SerializeField(format = "", index = 1, length = 0, require = true, type = SerializeType.Dynamic, serverType = "")
    public String eventName = "";

    public HotelEventModel() {
        super.realServiceCode = "15003001";
    }

    @Override
    public HotelEventModel clone() {
        HotelEventModel result = null;
        try {
            result = (HotelEventModel) super.clone();
        } catch (Exception e) {
            BusinessLogUtil.d("Exception", e);
        }
        return result;
    }

}
