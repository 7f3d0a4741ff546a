/*
 * Describes one guest as a protobuf message with tags 1 to 5: full name, gender, adult flag, age
 * and room index.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class PassengerDetailInfo extends CtripBusinessBean implements Cloneable {

    /**
     * Several defaults here are neither zero nor empty: age starts at -1, adultFlag and gender at
     * "U", and roomIndex at 1. A new instance carries these values until they are set, so code
     * that tests for 0 or an empty string will not detect an unset field.
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 5, type = ProtoBufferField.Datatype.INT32)
    public int age = -1;

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 4, type = ProtoBufferField.Datatype.STRING)
    public String adultFlag = "U";

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.STRING)
    public String gender = "U";

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.STRING)
    public String fullName = "";

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.INT32)
    public int roomIndex = 1;

    public PassengerDetailInfo() {
        this.realServiceCode = "";
    }
}
