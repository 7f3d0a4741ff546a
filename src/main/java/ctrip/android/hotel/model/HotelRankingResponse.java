/*
 * Carries the ranking reply: header, an int result code, a result message and a repeated list of
 * HotelRankingItem entries that starts empty.
 */
package ctrip.android.hotel.model;

import ctrip.android.hotel.model.model.HotelRankingItem;
import ctrip.android.hotel.contract.model.ResponseHead;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

import java.util.ArrayList;

public class HotelRankingResponse extends CtripBusinessBean implements Cloneable {
    
    public HotelRankingResponse() {
        // Same code as HotelRankingRequest.
        super.realServiceCode = "15500201";
    }
    
    /**
     * Response Header Information
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 255, type = ProtoBufferField.Datatype.MESSAGE)
    public ResponseHead head = new ResponseHead();

    /**
     * Result code; stays 0 on a fresh bean.
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.INT32)
    public int result = 0;

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.STRING)
    public String resultMessage = "";

    /**
     * Tag 3 holds the repeated ranking items; an empty list means the bean holds none.
     */
    @ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 3, type = ProtoBufferField.Datatype.MESSAGE)
    public ArrayList<HotelRankingItem> hotelHotelRankingItemList = new ArrayList<HotelRankingItem>();

}
