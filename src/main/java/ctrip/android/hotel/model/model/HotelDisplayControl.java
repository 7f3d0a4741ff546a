/*
 * Holds one display setting as an integer type, an integer key and a string value under protobuf
 * tags 1 to 3. The constructor sets them to 0, 0 and an empty string.
 */
package ctrip.android.hotel.model.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class HotelDisplayControl extends CtripBusinessBean implements Cloneable
{
    @ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
    public int type;
    @ProtoBufferField(tag = 2, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
    public int key;
    @ProtoBufferField(tag = 3, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String value;
    
    public HotelDisplayControl()
    {
        this.type = 0;
        this.key = 0;
        this.value = "";
        super.realServiceCode = "";
    }
}
