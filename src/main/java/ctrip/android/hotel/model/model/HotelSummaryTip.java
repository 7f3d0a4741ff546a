/*
 * Holds one summary string and a repeated list of extra item strings for protobuf decoding.
 */
package ctrip.android.hotel.model.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

import java.util.ArrayList;

public class HotelSummaryTip extends CtripBusinessBean implements Cloneable {

    public HotelSummaryTip() {
        super.realServiceCode = "";
    }

    @ProtoBufferField(tag=1,type=Datatype.STRING,label=Label.OPTIONAL)
    public String summary = "";
    /**
     * Tag 5 follows tag 1 directly and this class uses no tags 2 to 4, so the wire numbers, not
     * the field order, bind the values.
     */
    @ProtoBufferField(tag=5,type=Datatype.STRING,label=Label.REPEATED)
    public ArrayList<String> extraItems = new ArrayList<>();

}
