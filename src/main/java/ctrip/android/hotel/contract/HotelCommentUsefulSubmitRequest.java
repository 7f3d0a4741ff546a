/*
 * Submits a useful mark for a hotel comment: int hotel, comment and article IDs, a nested user
 * info message, a boolean status and a service version. The nested message and the head are
 * created with the bean, so their fields can be set directly without a null check.
 */
package ctrip.android.hotel.contract;

import ctrip.android.hotel.contract.model.HotelUserInfo;
import ctrip.android.hotel.contract.model.RequestHead;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class HotelCommentUsefulSubmitRequest extends CtripBusinessBean implements Cloneable {
    
    public HotelCommentUsefulSubmitRequest() {
        this.realServiceCode = "15005301";
    }

    /**
     * Service version is an int32 that stays 0 until the caller sets it.
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.INT32)
    public int serviceVersion = 0;
    
    /** 酒店id */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.INT32)
    public int hotelId = 0;
    
    /** 点评Id */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.INT32)
    public int commentId = 0;
    
    /**
     * The nested HotelUserInfo starts as a new instance, not null.
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 4, type = ProtoBufferField.Datatype.MESSAGE)
    public HotelUserInfo hotelUserInfo = new HotelUserInfo();
    
    /**
     * Status starts false, so a true mark must be set explicitly before sending.
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 5, type = ProtoBufferField.Datatype.BOOL)
    public boolean usefulStatus = false;
    
    /**
     * Article ID is another int32 defaulting to 0, sent at tag 6 after the status.
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 6, type = ProtoBufferField.Datatype.INT32)
    public int articleId = 0;
    

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 255, type = ProtoBufferField.Datatype.MESSAGE)
    public RequestHead head = new RequestHead();
    
}
