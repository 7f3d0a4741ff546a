/*
 * Pairs a nested HotelTagInformation message (tag 1) with a supplementary display string (tag 2);
 * the nested object is created eagerly, so a new instance can be read without a null check on it.
 */
package ctrip.android.hotel.model.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class HotelDisplayInfoModel extends CtripBusinessBean implements
        Cloneable{
    public HotelDisplayInfoModel() {
        super();
        this.realServiceCode = "15020104";
    }
    /**
     * Tag信息
     */
    @ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.OPTIONAL)
    public HotelTagInformation hotelTagInformationModel = new HotelTagInformation();
    /**
     * 补充文案
     */
    @ProtoBufferField(tag = 2, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String displayText = "";

}
