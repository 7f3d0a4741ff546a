/*
 * Small bean with an INT32 at tag 1 and two strings at tags 2 and 3. The constructor sets the
 * INT32 to 0 and both strings to empty.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class CalendarPackage extends CtripBusinessBean implements Cloneable {

    public CalendarPackage() {
        super.realServiceCode = "";

        type = 0;
        key = "";
        value = "";
    }

    /**
     * The field named type is separate from the annotation attribute type. The attribute only
     * gives the encoded datatype, INT32.
     */
    @ProtoBufferField(
        label = Label.OPTIONAL,
        tag = 1,
        type = Datatype.INT32
    )
    public int type;

    @ProtoBufferField(
        label = Label.OPTIONAL,
        tag = 2,
        type = Datatype.STRING
    )
    public String key;

    @ProtoBufferField(
        label = Label.OPTIONAL,
        tag = 3,
        type = Datatype.STRING
    )
    public String value;
}
