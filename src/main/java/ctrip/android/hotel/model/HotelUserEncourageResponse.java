/*
 * Defines the response for user encourage state as one repeated list of HotelUserEncourage
 * messages under tag 1, sharing the request's service code string.
 */
package ctrip.android.hotel.model;

import ctrip.android.hotel.model.model.HotelUserEncourage;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

public class HotelUserEncourageResponse extends CtripBusinessBean implements Cloneable {
    public HotelUserEncourageResponse() {
        super.realServiceCode = "15902401";
    }

    /**
     * 激励状态数据		格式详见HotelUserEncourage
     */
    @ProtoBufferField(tag = 1, type = Datatype.MESSAGE, label = Label.REPEATED)
    public ArrayList<HotelUserEncourage> userEncourageList = new ArrayList<HotelUserEncourage>();

    /**
     * The list field is reassigned from BusinessListUtil.cloneList after super.clone. Null comes
     * back when super.clone fails, while a failure inside cloneList returns the clone with its
     * list field as super.clone left it.
     */
    public HotelUserEncourageResponse clone() {
        HotelUserEncourageResponse cloneModel = null;
        try {
            cloneModel = (HotelUserEncourageResponse) super.clone();
            cloneModel.userEncourageList = BusinessListUtil.cloneList(userEncourageList);
        } catch (Exception e) {
            BusinessLogUtil.d("Exception", e);
        }
        return cloneModel;
    }
}
