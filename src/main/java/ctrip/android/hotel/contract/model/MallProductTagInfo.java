/*
 * Holds a tag's integer id, integer type and display name as a protobuf-annotated bean. The
 * integers start at 0 and the name starts empty.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class MallProductTagInfo extends CtripBusinessBean implements Cloneable {

    @ProtoBufferField(tag = 1, type = Datatype.INT32, label = Label.OPTIONAL)
    public int tagId = 0;

    /**
     * 0 is the starting value, so the field alone cannot tell an unset type from one that arrived
     * as 0.
     */
    @ProtoBufferField(tag = 2, type = Datatype.INT32, label = Label.OPTIONAL)
    public int tagType = 0;

    @ProtoBufferField(tag = 3, type = Datatype.STRING, label = Label.OPTIONAL)
    public String tagName = "";

    public MallProductTagInfo() {
        super.realServiceCode = "";
    }

}
