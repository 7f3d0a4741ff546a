/*
 * Wraps a single home-page business id, described both for protobuf as tag 1 and for the
 * SerializeField serializer as a required Int4 at index 0.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class HomePageBusinessModel extends CtripBusinessBean implements Cloneable {

    @SerializeField(format = "1：民宿客栈", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Int4)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.INT32)
    public int homePageBusinessID = 0;

    public HomePageBusinessModel() {
        // Sets the inherited realServiceCode to a fixed non-empty code, the same one
        // HomePagePortalInfoModel uses.
        super.realServiceCode = "15600101";
    }
}
