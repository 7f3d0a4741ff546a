/*
 * Reply to the event query under the same service code 15003001. It holds one optional repeated
 * list of event categories, at protobuf tag 1 and SerializeField index 0. clone() copies
 * shallowly, then replaces the list with BusinessListUtil.cloneList's result so the copy does not
 * keep the original list reference.
 */
package ctrip.android.hotel.model;

import ctrip.android.hotel.model.model.HotelEventCategoryModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

public class HotelEventQueryResponse extends CtripBusinessBean implements Cloneable {

    @ProtoBufferField(label = Label.REPEATED, tag = 1, type = Datatype.MESSAGE)
    @SerializeField(format = "", index = 0, length = 0, require = false, serverType = "HotelEventCategory", type = SerializeType.List)
    public ArrayList<HotelEventCategoryModel> allEventsList = new ArrayList<>();

    public HotelEventQueryResponse() {
        super.realServiceCode = "15003001";
    }

    @Override
    public HotelEventQueryResponse clone() {
        HotelEventQueryResponse response = null;
        try {
            response = (HotelEventQueryResponse) super.clone();
            response.allEventsList = BusinessListUtil.cloneList(allEventsList);
        } catch (Exception e) {
            // On an exception the method logs it and returns null, or the shallow copy if only the
            // list step failed.
            BusinessLogUtil.d("Exception", e);
        }
        return response;
    }

}
