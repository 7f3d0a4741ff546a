/*
 * Holds a person's name in two forms as four optional protobuf strings: a surname and name pair at
 * tags 1 and 2, and a first name and last name pair at tags 3 and 4.
 */
package ctrip.android.hotel.model.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class HotelThirdPartMemberInfo extends CtripBusinessBean implements Cloneable {

    public HotelThirdPartMemberInfo() {
        super.realServiceCode = "";
    }

    /**
     * All four fields default to empty strings, so a missing name part reads as empty rather than
     * null.
     */
    @ProtoBufferField(tag=1,type=Datatype.STRING,label=Label.OPTIONAL)
    public String cNSurName = "";
    @ProtoBufferField(tag=2,type=Datatype.STRING,label=Label.OPTIONAL)
    public String cNName = "";
    @ProtoBufferField(tag=3,type=Datatype.STRING,label=Label.OPTIONAL)
    public String firstName = "";
    @ProtoBufferField(tag=4,type=Datatype.STRING,label=Label.OPTIONAL)
    public String lastName = "";

}
