/*
 * Requests mall products grouped for a master hotel, identified by int IDs plus a source string.
 * It pairs with the grouped response through a shared service code.
 */
package ctrip.android.hotel.contract;

import ctrip.android.hotel.contract.model.RequestHead;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class GetMallProductInfosByGroupRequest extends CtripBusinessBean implements Cloneable {
    
    public GetMallProductInfosByGroupRequest() {
        this.realServiceCode = "16003601";
    }

    /** 主的酒店ID */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.INT32)
    public int masterHotelId = 0;
    
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.INT32)
    public int productId = 0;
    
    /**
     * Source is a plain string that starts empty; it is the only field this grouped request adds
     * over the ungrouped product request.
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.STRING)
    public String source = "";
    

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 255, type = ProtoBufferField.Datatype.MESSAGE)
    public RequestHead head = new RequestHead();
    
}
