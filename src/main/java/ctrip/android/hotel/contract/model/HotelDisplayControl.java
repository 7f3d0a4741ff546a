/*
 * Holds an int type, an int key and a string value under tags 1 to 3, defaulting to 0, 0 and
 * empty. The key here is an int, unlike the string keys in HotelCustomeRemark and
 * HotelDetailTagModel.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class HotelDisplayControl extends CtripBusinessBean implements Cloneable {

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.INT32)
    public int type = 0;

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.INT32)
    public int key = 0;

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.STRING)
    public String value = "";

    public HotelDisplayControl() {
        super.realServiceCode = "";
    }

}
