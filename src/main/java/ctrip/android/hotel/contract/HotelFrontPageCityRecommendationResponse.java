/*
 * Returns a recommended city as an int city ID with a stay start time string, plus a result code
 * and message. Each field is mapped by both a fastjson name and a tag.
 */
package ctrip.android.hotel.contract;

import com.alibaba.fastjson.annotation.JSONField;

import ctrip.android.hotel.contract.model.ResponseHead;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class HotelFrontPageCityRecommendationResponse extends CtripBusinessBean implements Cloneable {
    
    public HotelFrontPageCityRecommendationResponse() {
        this.realServiceCode = "15400103";
    }

    @JSONField(name = "Result")
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.INT32)
    public int result = 0;
    
    @JSONField(name = "ResultMessage")
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.STRING)
    public String resultMessage = "";
    
    /**
     * The JSON key is CityID with a capital C while the Java field is cityID; keep the annotation
     * if the field is renamed.
     */
    @JSONField(name = "CityID")
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.INT32)
    public int cityID = 0;
    
    /**
     * The start time is held as a string, not a date type, so any parsing happens elsewhere; it
     * starts empty.
     */
    @JSONField(name = "StarttimeStay")
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 4, type = ProtoBufferField.Datatype.STRING)
    public String starttimeStay = "";
    

    /**
     * Head starts as a new instance under JSON key Head and tag 255.
     */
    @JSONField(name = "Head")
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 255, type = ProtoBufferField.Datatype.MESSAGE)
    public ResponseHead head = new ResponseHead();
    
}
