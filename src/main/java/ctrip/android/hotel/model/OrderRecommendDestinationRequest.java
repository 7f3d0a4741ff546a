/*
 * Sends location and stay information to the service whose code it shares with
 * OrderRecommendDestinationResponse: city, province and district ids, an oversea flag, and
 * check-in and check-out strings. All body fields are OPTIONAL. The ids default to 0, the flag to
 * false and both dates to empty strings. The dates are plain STRING fields, so their format is not
 * checked here.
 */
package ctrip.android.hotel.model;

import ctrip.android.hotel.contract.model.RequestHead;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class OrderRecommendDestinationRequest extends CtripBusinessBean implements Cloneable {
    public OrderRecommendDestinationRequest() {
        super.realServiceCode = "17610001";
    }

    /**
     * Head sits at tag 255, and the six body fields take tags 1 to 6.
     */
    @ProtoBufferField(tag = 255, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.MESSAGE)
    public RequestHead head = new RequestHead();
    /**
     * 城市ID
     */
    @ProtoBufferField(tag = 1, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.INT32)
    public int cityID = 0;

    /**
     * 省ID
     */
    @ProtoBufferField(tag = 2, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.INT32)
    public int provinceID = 0;

    /**
     * 区域ID
     */
    @ProtoBufferField(tag = 3, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.INT32)
    public int districtID = 0;

    /**
     * 是否是海外酒店
     */
    @ProtoBufferField(tag = 4, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.BOOL)
    public boolean isOversea = false;

    /**
     * 入住时间
     */
    @ProtoBufferField(tag = 5, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.STRING)
    public String checkIn = "";

    /**
     * 离店时间
     */
    @ProtoBufferField(tag = 6, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.STRING)
    public String checkOut = "";
}
