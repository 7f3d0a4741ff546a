/*
 * Groups events under one category code. eventList holds HotelEventModel items, and clone()
 * replaces the copy's eventList with what BusinessListUtil.cloneList returns for the original's
 * list.
 */
package ctrip.android.hotel.model.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

public class HotelEventCategoryModel extends CtripBusinessBean implements Cloneable {

    /**
     * Takes one of the codes 1, 2 or 4 listed in the format.
     */
    @SerializeField(format = "1=精选活动;2=热门地标;4=特色", index = 0, length = 0, require = true, type = SerializeType.Int4, serverType = "")
    public int eventType = 0;
    /**
     * Required list that starts empty; its elements use the same service code as this class.
     */
    @SerializeField(format = "", index = 1, length = 0, require = true, type = SerializeType.List, serverType = "HotelEvent")
    public ArrayList<HotelEventModel> eventList = new ArrayList<>();

    public HotelEventCategoryModel() {
        super.realServiceCode = "15003001";
    }

    @Override
    public HotelEventCategoryModel clone() {
        HotelEventCategoryModel result = null;
        try {
            result = (HotelEventCategoryModel) super.clone();
            if (result != null) {
                result.eventList = BusinessListUtil.cloneList(this.eventList);
            }
        } catch (Exception e) {
            BusinessLogUtil.d("Exception", e);
        }
        return result;
    }

}
