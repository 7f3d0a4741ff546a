/*
 * Describes one hotel order waiting for a review: hotel, order and city IDs, display texts and a
 * count. They are encoded through protobuf tags 1 to 7 only.
 */
package ctrip.android.hotel.model.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class HotelWaitCommentInfoModel extends CtripBusinessBean implements Cloneable{
    @ProtoBufferField(tag = 1,type = Datatype.INT32,label = Label.OPTIONAL)
    public int hotelId=0;
    /**
     * orderId is INT64 while the hotel and city IDs are INT32, hence the long.
     */
    @ProtoBufferField(tag = 2,type = Datatype.INT64,label = Label.OPTIONAL)
    public long orderId=0;
    @ProtoBufferField(tag = 3,type = Datatype.INT32,label = Label.OPTIONAL)
    public int cityId=0;
    @ProtoBufferField(tag = 4,type = Datatype.STRING,label = Label.OPTIONAL)
    public String hotelName="";
    @ProtoBufferField(tag = 5,type = Datatype.STRING,label = Label.OPTIONAL)
    public String timeDesc="";
    @ProtoBufferField(tag = 6,type = Datatype.STRING,label = Label.OPTIONAL)
    public String comentTip="";
    /**
     * INT32 count, zero until a response fills it.
     */
    @ProtoBufferField(tag = 7,type = Datatype.INT32,label = Label.OPTIONAL)
    public int commentCount=0;

    public HotelWaitCommentInfoModel() {
        this.realServiceCode = "15901701";
    }
}
