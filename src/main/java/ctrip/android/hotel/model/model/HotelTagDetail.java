/*
 * Wraps one nested HotelTagInformation message with a description string and two integer scene
 * values, all decoded as optional protobuf fields.
 */
package ctrip.android.hotel.model.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class HotelTagDetail extends CtripBusinessBean implements Cloneable {

    public HotelTagDetail() {
        super.realServiceCode = "";
    }

    /**
     * The nested tag info is created eagerly, so a caller reading roomTagInfo before any decode
     * sees a default HotelTagInformation with zeros and empty strings, not null.
     */
    @ProtoBufferField(tag=1,type=Datatype.MESSAGE,label=Label.OPTIONAL)
    public HotelTagInformation roomTagInfo = new HotelTagInformation();
    @ProtoBufferField(tag=2,type=Datatype.STRING,label=Label.OPTIONAL)
    public String tagDescription = "";
    @ProtoBufferField(tag=3,type=Datatype.INT32,label=Label.OPTIONAL)
    public int ignoreScene = 0;
    @ProtoBufferField(tag=4,type=Datatype.INT32,label=Label.OPTIONAL)
    public int roomFloatScene = 0;

}
