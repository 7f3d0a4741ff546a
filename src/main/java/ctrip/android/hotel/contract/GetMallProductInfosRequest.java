/*
 * Requests mall products for a master hotel and a product ID, without the source string of the
 * grouped request. It shares a service code with its response.
 */
package ctrip.android.hotel.contract;

import ctrip.android.hotel.contract.model.RequestHead;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class GetMallProductInfosRequest extends CtripBusinessBean implements Cloneable {
    
    public GetMallProductInfosRequest() {
        this.realServiceCode = "16003301";
    }

    /** 主的酒店ID */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.INT32)
    public int masterHotelId = 0;
    
    /**
     * Product ID is an int32 starting at 0, so on this bean an unset ID and an explicit 0 look the
     * same.
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.INT32)
    public int productId = 0;
    

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 255, type = ProtoBufferField.Datatype.MESSAGE)
    public RequestHead head = new RequestHead();
    
}
