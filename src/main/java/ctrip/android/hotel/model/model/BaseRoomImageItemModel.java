/*
 * Holds the two image addresses of a base room picture, a small version and a full one, as
 * optional protobuf strings that default to empty.
 */
package ctrip.android.hotel.model.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class BaseRoomImageItemModel extends CtripBusinessBean implements Cloneable {
    @ProtoBufferField(tag = 1, type = Datatype.STRING, label = Label.OPTIONAL)
    public String smallImageUrl = ""; // optional
    @ProtoBufferField(tag = 2, type = Datatype.STRING, label = Label.OPTIONAL)
    public String imageUrl = ""; // optional

    public BaseRoomImageItemModel() {
        realServiceCode = "17100202";
    }
}
