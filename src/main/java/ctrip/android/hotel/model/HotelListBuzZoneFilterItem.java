/*
 * Carries three optional string fields (a title, a description and a sign code) mapped to protobuf
 * tags 1 to 3, each defaulting to an empty string. The constructor sets the inherited
 * realServiceCode to a fixed code.
 */
package ctrip.android.hotel.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class HotelListBuzZoneFilterItem extends CtripBusinessBean implements Cloneable{
    @ProtoBufferField(tag = 1, type = Datatype.STRING, label = Label.OPTIONAL)
    public String title= "";

    @ProtoBufferField(tag = 2, type = Datatype.STRING, label = Label.OPTIONAL)
    public String desp= "";

    @ProtoBufferField(tag = 3, type = Datatype.STRING, label = Label.OPTIONAL)
    public String signCode= "";

    public HotelListBuzZoneFilterItem()
    {
        super.realServiceCode = "17100101";
    }
}
