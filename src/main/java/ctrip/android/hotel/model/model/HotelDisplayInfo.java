/*
 * Pairs a nested HotelTagInformation with a display text and an integer display type, bound to
 * protobuf tags 1 to 3.
 */
package ctrip.android.hotel.model.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class HotelDisplayInfo extends CtripBusinessBean implements Cloneable
{
    @ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.OPTIONAL)
    public HotelTagInformation displayTag;
    @ProtoBufferField(tag = 2, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String dispalyText;
    @ProtoBufferField(tag = 3, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
    public int displayType;
    
    public HotelDisplayInfo()
    {
        // displayTag starts as a new HotelTagInformation rather than null. The text field keeps
        // its given spelling, dispalyText.
        this.displayTag = new HotelTagInformation();
        this.dispalyText = "";
        this.displayType = 0;
        super.realServiceCode = "";
    }
}
