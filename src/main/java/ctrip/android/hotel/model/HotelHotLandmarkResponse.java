/*
 * Response that holds a list of landmark models, marked optional for serialization as an
 * EventLandMark list at index 0. The constructor starts the list empty and sets the service code.
 * clone copies the instance through the superclass and then reassigns the list from
 * BusinessListUtil.cloneList.
 */
package ctrip.android.hotel.model;

import ctrip.android.hotel.model.model.EventLandMarkModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

/**
 * 名称： 热门地标响应结果
 */
public class HotelHotLandmarkResponse extends CtripBusinessBean implements Cloneable {

    @SerializeField(format = "", index = 0, length = 0, require = false, serverType = "EventLandMark", type = SerializeType.List)
    public ArrayList<EventLandMarkModel> landMarksList;

    public HotelHotLandmarkResponse() {
        this.landMarksList = new ArrayList<>();
        super.realServiceCode = "15003101";

    }

    @Override
    public HotelHotLandmarkResponse clone() {
        HotelHotLandmarkResponse clone = null;
        // If super.clone throws, the exception is logged and null is returned. If cloneList
        // throws, the copy from super.clone is returned with its list field as that call left it.
        try {
            clone = (HotelHotLandmarkResponse) (super.clone());
            clone.landMarksList = BusinessListUtil.cloneList(landMarksList);
        } catch (Exception ex) {
            BusinessLogUtil.d("Exception", ex);
        }
        return clone;
    }
}
