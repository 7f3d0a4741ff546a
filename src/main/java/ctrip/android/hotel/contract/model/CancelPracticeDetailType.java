/*
 * Bean of eight optional fields at tags 1 to 8: six strings, one INT32 and one BOOL. The
 * constructor is written after the declarations and gives each field a default of an empty string,
 * 0 or false. Tags follow declaration order, so endTimeNativeDay and endTimeNativeTime take tags 7
 * and 8 after the INT32 and BOOL fields.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class CancelPracticeDetailType extends CtripBusinessBean implements Cloneable {

    @ProtoBufferField(
        label = Label.OPTIONAL,
        tag = 1,
        type = Datatype.STRING
    )
    public String desc;

    @ProtoBufferField(
        label = Label.OPTIONAL,
        tag = 2,
        type = Datatype.STRING
    )
    public String endTimeNativeDesc;

    @ProtoBufferField(
        label = Label.OPTIONAL,
        tag = 3,
        type = Datatype.STRING
    )
    public String endTimeDesc;

    @ProtoBufferField(
        label = Label.OPTIONAL,
        tag = 4,
        type = Datatype.STRING
    )
    public String displayStyle;

    @ProtoBufferField(
        label = Label.OPTIONAL,
        tag = 5,
        type = Datatype.INT32
    )
    public int type;

    /**
     * This BOOL field starts as false, so a new instance reports false until a value is set.
     */
    @ProtoBufferField(
        label = Label.OPTIONAL,
        tag = 6,
        type = Datatype.BOOL
    )
    public boolean isCurrentNode;

    /**
     * The tag numbers, not declaration order or grouping by name, identify each field in encoded
     * data. Tags 7 and 8 therefore stay as they are, even though these strings sit apart from the
     * related strings at tags 2 and 3.
     */
    @ProtoBufferField(
        label = Label.OPTIONAL,
        tag = 7,
        type = Datatype.STRING
    )
    public String endTimeNativeDay;

    @ProtoBufferField(
        label = Label.OPTIONAL,
        tag = 8,
        type = Datatype.STRING
    )
    public String endTimeNativeTime;

    public CancelPracticeDetailType() {
        super.realServiceCode = "";

        desc = "";
        endTimeNativeDesc = "";
        endTimeDesc = "";
        displayStyle = "";
        type = 0;
        isCurrentNode = false;
        endTimeNativeDay = "";
        endTimeNativeTime = "";
    }

}
