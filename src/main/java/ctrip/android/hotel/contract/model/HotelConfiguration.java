/*
 * Pairs an integer key with an integer value as a protobuf bean. Both default to 0, so an unset
 * pair cannot be told apart from an explicit key 0 with value 0.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class HotelConfiguration extends CtripBusinessBean implements Cloneable {
    public HotelConfiguration() {
        super.realServiceCode = "";
    }

    @ProtoBufferField(tag = 1, type = Datatype.INT32, label = Label.OPTIONAL)
    public int configKey = 0;

    @ProtoBufferField(tag = 2, type = Datatype.INT32, label = Label.OPTIONAL)
    public int configValue = 0;

}
