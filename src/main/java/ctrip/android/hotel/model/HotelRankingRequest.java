/*
 * Describes a hotel ranking query by city, an int type, a coordinate and a country type, after the
 * common request header at tag 255.
 */
package ctrip.android.hotel.model;

import ctrip.android.hotel.contract.model.BasicCoordinate;
import ctrip.android.hotel.contract.model.RequestHead;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class HotelRankingRequest extends CtripBusinessBean implements Cloneable {
    
    public HotelRankingRequest() {
        // Shared with HotelRankingResponse.
        super.realServiceCode = "15500201";
    }
    
    /**
     * Request header
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 255, type = ProtoBufferField.Datatype.MESSAGE)
    public RequestHead head = new RequestHead();

    /**
     * City to rank within; stays 0 unless the caller sets it.
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.INT32)
    public int cityID = 0;

    /**
     * Ranking type as a plain int, left at 0 unless set.
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.INT32)
    public int type = 0;

    /**
     * Starts as an empty BasicCoordinate, so the encoder never meets a null here on a fresh bean.
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.MESSAGE)
    public BasicCoordinate coordinateInfo = new BasicCoordinate();

    /**
     * Country type
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 4, type = ProtoBufferField.Datatype.INT32)
    public int countryType = 0;

}
