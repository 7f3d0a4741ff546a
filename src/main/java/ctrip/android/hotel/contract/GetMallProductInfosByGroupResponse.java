/*
 * Receives grouped mall products: a group type code, a repeated list of grouped product entries
 * and a banner image URL. The list starts as an empty ArrayList rather than null, so it can be
 * iterated before any reply fills it.
 */
package ctrip.android.hotel.contract;

import ctrip.android.hotel.contract.model.PreSaleProductInfosWithGroup;
import ctrip.android.hotel.contract.model.ResponseHead;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

import java.util.ArrayList;

public class GetMallProductInfosByGroupResponse extends CtripBusinessBean implements Cloneable {
    
    public GetMallProductInfosByGroupResponse() {
        this.realServiceCode = "16003601";
    }

    /** 商品所属类型 */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.INT32)
    public int productGroupType = 0;
    
    /** 商品列表 */
    @ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 2, type = ProtoBufferField.Datatype.MESSAGE)
    public ArrayList<PreSaleProductInfosWithGroup> productsWithGroupList = new ArrayList<>();
    
    /**
     * The banner URL starts as an empty string rather than null, so test for empty when checking
     * whether one came back.
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.STRING)
    public String bannerImageUrl = "";
    

    /**
     * Head uses tag 255, matching the request side.
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 255, type = ProtoBufferField.Datatype.MESSAGE)
    public ResponseHead head = new ResponseHead();
    
}
