/*
 * Receives a result code and a repeated list of presale product entries for the ungrouped product
 * request. Unlike the grouped response it has no group type or banner URL, and its list starts
 * empty, not null.
 */
package ctrip.android.hotel.contract;

import ctrip.android.hotel.contract.model.PreSaleProductInfo;
import ctrip.android.hotel.contract.model.ResponseHead;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

import java.util.ArrayList;

public class GetMallProductInfosResponse extends CtripBusinessBean implements Cloneable {
    
    public GetMallProductInfosResponse() {
        this.realServiceCode = "16003301";
    }

    /** 返回结果 */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.INT32)
    public int result = 0;
    
    /** 商品列表 */
    @ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 2, type = ProtoBufferField.Datatype.MESSAGE)
    public ArrayList<PreSaleProductInfo> products = new ArrayList<>();
    

    /**
     * Head uses tag 255, the same tag every bean here gives its head.
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 255, type = ProtoBufferField.Datatype.MESSAGE)
    public ResponseHead head = new ResponseHead();
    
}
