/*
 * Holds a title, a description, a button label and a detail URL as four optional protobuf strings,
 * tags 1 to 4.
 */
package ctrip.android.hotel.model.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

/**
 * Declares no constructor and no SerializeField annotations, so it assigns no realServiceCode and
 * is mapped only through protobuf tags.
 */
public class HotelOrderTitleDespModel extends CtripBusinessBean implements Cloneable {
    @ProtoBufferField(tag = 1, type = Datatype.STRING, label = Label.OPTIONAL)
    public String title = "";
    @ProtoBufferField(tag = 2, type = Datatype.STRING, label = Label.OPTIONAL)
    public String desp = "";
    @ProtoBufferField(tag = 3, type = Datatype.STRING, label = Label.OPTIONAL)
    public String btnStr = "";
    @ProtoBufferField(tag = 4, type = Datatype.STRING, label = Label.OPTIONAL)
    public String detailURL = "";
}
