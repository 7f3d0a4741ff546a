/*
 * Holds a third-party member's name in Chinese and Latin form as four protobuf strings, each empty
 * until set.
 */
package ctrip.android.hotel.model.model.orderbooking;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class HotelThirdPartMemberInfo extends CtripBusinessBean implements Cloneable {
    //中文姓
    @ProtoBufferField(tag = 1, type = Datatype.STRING, label = Label.OPTIONAL)
    public String cNSurName = "";
    //中文名
    @ProtoBufferField(tag = 2, type = Datatype.STRING, label = Label.OPTIONAL)
    public String cNName = "";
    //first name
    @ProtoBufferField(tag = 3, type = Datatype.STRING, label = Label.OPTIONAL)
    public String firstName = "";
    //last name
    @ProtoBufferField(tag = 4, type = Datatype.STRING, label = Label.OPTIONAL)
    public String lastName = "";

    /**
     * Sets the inherited service code; this bean is nested inside the third-party info bean
     * through that bean's tag 5 field.
     */
    public HotelThirdPartMemberInfo() {
        this.realServiceCode = "17020201";
    }
}
