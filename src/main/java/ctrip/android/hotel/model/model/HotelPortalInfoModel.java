/*
 * Holds one portal entry (name, URL, icon, URL type code and action code), mapped only through
 * protobuf tags 1 to 5.
 */
package ctrip.android.hotel.model.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class HotelPortalInfoModel extends CtripBusinessBean implements Cloneable {
    @ProtoBufferField(tag = 1, label = Label.OPTIONAL, type = Datatype.STRING)
    public String name = "";
    @ProtoBufferField(tag = 2, label = Label.OPTIONAL, type = Datatype.STRING)
    public String url = "";
    @ProtoBufferField(tag = 3, label = Label.OPTIONAL, type = Datatype.STRING)
    public String icon = "";
    /**
     * An integer code whose values are not listed in this class; it starts at 0 when unset.
     */
    @ProtoBufferField(tag = 4, label = Label.OPTIONAL, type = Datatype.INT32)
    public int urlType = 0;
    @ProtoBufferField(tag = 5, label = Label.OPTIONAL, type = Datatype.STRING)
    public String actionCode = "";

    /**
     * Each instance gets a fixed realServiceCode here, as in every model in this package.
     */
    public HotelPortalInfoModel() {
        super.realServiceCode = "15500101";
    }
}
