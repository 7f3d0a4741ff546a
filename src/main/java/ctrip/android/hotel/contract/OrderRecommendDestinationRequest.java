/*
 * Request bean for destination recommendations across the booking flow, holding city, province and
 * district ids, a domestic or overseas flag, and check-in and check-out dates. The ids default to
 * 0, so an unset id looks the same as an explicit 0. The dates are plain strings; nothing here
 * checks their format or their order, so callers must supply both in the form the service expects.
 */
package ctrip.android.hotel.contract;

import ctrip.android.hotel.contract.model.RequestHead;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

/**
 * 全流程智能推荐
 */
public class OrderRecommendDestinationRequest extends CtripBusinessBean implements Cloneable {

    /**
     * head uses tag 255 like the other beans in this package, leaving tags 1 to 6 to the location
     * and date fields below.
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 255, type = ProtoBufferField.Datatype.MESSAGE)
    public RequestHead head = new RequestHead();

    // cityID
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1 , type = ProtoBufferField.Datatype.INT32)
    public int cityID = 0;

    // provinceID
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2 , type = ProtoBufferField.Datatype.INT32)
    public int provinceID = 0;

    // districtID
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3 , type = ProtoBufferField.Datatype.INT32)
    public int districtID = 0;

    // 国内国外
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 4 , type = ProtoBufferField.Datatype.BOOL)
    public boolean isOversea = false;

    // 入店日期
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 5 , type = ProtoBufferField.Datatype.STRING)
    public String checkIn = "";

    // 离店日期
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 6 , type = ProtoBufferField.Datatype.STRING)
    public String checkOut = "";

    public OrderRecommendDestinationRequest() {
        // Same code string as OrderRecommendDestinationResponse.
        this.realServiceCode = "17610001";
    }
}
