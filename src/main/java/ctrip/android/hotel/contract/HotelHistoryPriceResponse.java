/*
 * Holds the reply for historical prices: the header, return code, message and a repeated list of
 * MinPriceEntities. The constructor starts the list empty rather than null, so a caller can
 * iterate it on a new instance. It also sets the service code shared with
 * HotelHistoryPriceRequest.
 */
package ctrip.android.hotel.contract;

import ctrip.android.hotel.contract.model.MinPriceEntities;
import ctrip.android.hotel.contract.model.ResponseHead;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

import java.util.ArrayList;

public class HotelHistoryPriceResponse extends CtripBusinessBean implements Cloneable {

    @ProtoBufferField(tag = 255, type = Datatype.MESSAGE, label = Label.OPTIONAL)
    public ResponseHead head;
    /**
     * These annotations write out ProtoBufferField.Datatype and ProtoBufferField.Label in full.
     * They name the same nested types as the short imported forms on the other fields.
     */
    @ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
    public int result;
    @ProtoBufferField(tag = 2, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String resultMessage;
    /**
     * A REPEATED message field held as an ArrayList, one entry per element.
     */
    @ProtoBufferField(tag = 3, type = Datatype.MESSAGE, label = Label.REPEATED)
    public ArrayList<MinPriceEntities> minPriceList;

    public HotelHistoryPriceResponse(){
        this.head = new ResponseHead();
        this.result = 0;
        this.resultMessage = "";
        this.minPriceList = new ArrayList<MinPriceEntities>();
        super.realServiceCode="17650001";
    }

}
