/*
 * Holds a pop-up's integer code and message under protobuf tags 1 and 2, and HotelDetailInfo in
 * this package nests it as popUpInfo. The two fields default to 0 and an empty string.
 */
package ctrip.android.hotel.model.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class HotelDetailPopUpInfo extends CtripBusinessBean implements Cloneable
{
    @ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
    public int popUpCode;
    @ProtoBufferField(tag = 2, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String message;
    
    public HotelDetailPopUpInfo()
    {
        this.popUpCode = 0;
        this.message = "";
        super.realServiceCode = "";
    }
}
