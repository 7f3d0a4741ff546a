/*
 * Requests a hotel's historical prices with a header at tag 255, the master hotel ID and a
 * check-in date string. The constructor defaults these to a new header, 0 and an empty string, and
 * sets the service code shared with HotelHistoryPriceResponse.
 */
package ctrip.android.hotel.contract;

import ctrip.android.hotel.contract.model.RequestHead;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class HotelHistoryPriceRequest extends CtripBusinessBean implements Cloneable {

    @ProtoBufferField(tag = 255, type = Datatype.MESSAGE, label = Label.OPTIONAL)
    public RequestHead head;
    @ProtoBufferField(tag = 1, type = Datatype.INT32, label = Label.OPTIONAL)
    public int masterHotelId;
    /**
     * The date is kept as a string, and this bean enforces no format on it.
     */
    @ProtoBufferField(tag = 2, type = Datatype.STRING, label = Label.OPTIONAL)
    public String checkInDate;

    public HotelHistoryPriceRequest(){
        this.head = new RequestHead();
        this.masterHotelId = 0;
        this.checkInDate = "";
        super.realServiceCode="17650001";
    }
}
