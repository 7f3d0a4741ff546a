/*
 * Holds a content string and a repeated list of extra string items as a protobuf bean, both empty
 * by default.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

import java.util.ArrayList;

public class HotelContentTip extends CtripBusinessBean implements Cloneable {
    public HotelContentTip() {
        super.realServiceCode = "";
    }

    @ProtoBufferField(tag = 1, type = Datatype.STRING, label = Label.OPTIONAL)
    public String content = "";

    /**
     * Tag 5 follows tag 1 directly. The gap is allowed, but the tag must stay 5 for existing data
     * to decode.
     */
    @ProtoBufferField(tag = 5, type = Datatype.STRING, label = Label.REPEATED)
    public ArrayList<String> extraItems = new ArrayList<>();
}
