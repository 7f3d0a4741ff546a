/*
 * Sends nothing but the request head, under JSON name Head and tag 255, to ask for a front page
 * city recommendation; the matching response shares its service code.
 */
package ctrip.android.hotel.contract;

import com.alibaba.fastjson.annotation.JSONField;

import ctrip.android.hotel.contract.model.RequestHead;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class HotelFrontPageCityRecommendationRequest extends CtripBusinessBean implements Cloneable {
    
    public HotelFrontPageCityRecommendationRequest() {
        this.realServiceCode = "15400103";
    }


    @JSONField(name = "Head")
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 255, type = ProtoBufferField.Datatype.MESSAGE)
    public RequestHead head = new RequestHead();
    
}
