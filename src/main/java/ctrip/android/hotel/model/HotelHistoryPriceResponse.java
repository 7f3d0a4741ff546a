/*
 * Reply to the history price request with a result code, a message and a repeated list of minimum
 * price entries, under the same service code as HotelHistoryPriceRequest.
 */
package ctrip.android.hotel.model;

import ctrip.android.hotel.contract.model.MinPriceEntities;
import ctrip.android.hotel.contract.model.ResponseHead;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class HotelHistoryPriceResponse extends CtripBusinessBean implements Cloneable {
    @ProtoBufferField(tag = 255, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.OPTIONAL)
    public ResponseHead head = new ResponseHead();

    @ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
    public int result = 0;

    @ProtoBufferField(tag = 2, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String resultMessage = "";

    /**
     * REPEATED maps to this list, and it starts empty, so an instance where nothing was added can
     * still be iterated without a null check.
     */
    @ProtoBufferField(tag = 3, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.REPEATED)
    public java.util.ArrayList<MinPriceEntities> minPriceList = new java.util.ArrayList<>();


    public HotelHistoryPriceResponse() {
        this.realServiceCode = "17650001";
    }
}
