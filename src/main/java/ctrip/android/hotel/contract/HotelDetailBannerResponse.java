/*
 * Receives an int result and a repeated list of banner models for the detail page, mapped by
 * fastjson names and tags alike. It shares its service code with the banner request.
 */
package ctrip.android.hotel.contract;

import com.alibaba.fastjson.annotation.JSONField;

import ctrip.android.hotel.contract.model.HotelDetailBannerModel;
import ctrip.android.hotel.contract.model.ResponseHead;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

import java.util.ArrayList;

public class HotelDetailBannerResponse extends CtripBusinessBean implements Cloneable {
    
    public HotelDetailBannerResponse() {
        this.realServiceCode = "15108106";
    }

    /**
     * Result is an int32 that stays 0 until a reply sets it.
     */
    @JSONField(name = "Result")
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.INT32)
    public int result = 0;
    
    /**
     * The banner list starts empty, not null, so it can be iterated before anything fills it.
     */
    @JSONField(name = "DetailBannerModels")
    @ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 2, type = ProtoBufferField.Datatype.MESSAGE)
    public ArrayList<HotelDetailBannerModel> detailBannerModels = new ArrayList<>();
    

    /**
     * Head keeps the JSON key Head and tag 255, as in the request.
     */
    @JSONField(name = "Head")
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 255, type = ProtoBufferField.Datatype.MESSAGE)
    public ResponseHead head = new ResponseHead();
    
}
