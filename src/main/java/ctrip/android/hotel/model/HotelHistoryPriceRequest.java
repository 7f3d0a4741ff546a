/*
 * Request for a hotel's historical prices, keyed by master hotel id and a check-in date string; it
 * sets the same service code as HotelHistoryPriceResponse, so the two form one call.
 */
package ctrip.android.hotel.model;

import ctrip.android.hotel.contract.model.RequestHead;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class HotelHistoryPriceRequest extends CtripBusinessBean implements Cloneable {
    @ProtoBufferField(tag = 255, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.OPTIONAL)
    public RequestHead head = new RequestHead();

    @ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
    public int masterHotelId = 0;

    /**
     * The date stays a string, and no format is checked here.
     */
    @ProtoBufferField(tag = 2, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String checkInDate = "";

    public HotelHistoryPriceRequest() {
        this.realServiceCode = "17650001";
    }
}
