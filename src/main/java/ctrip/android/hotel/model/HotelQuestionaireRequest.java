/*
 * Holds the parameters of a questionnaire request for one hotel: hotel, user, order, check-in
 * date, entry type and whether the hotel is overseas. Each public field carries a ProtoBufferField
 * annotation whose tag identifies it in the encoded message, the header at 255 and the rest from 1
 * to 6, so a tag must not move to another field. Every field starts at 0, false, an empty string
 * or a new header, never null on a fresh bean.
 */
package ctrip.android.hotel.model;

import ctrip.android.hotel.contract.model.RequestHead;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class HotelQuestionaireRequest extends CtripBusinessBean implements Cloneable {
    
    public HotelQuestionaireRequest() {
        // The same service code is set in HotelQuestionaireResponse, so the request and its reply
        // carry one code.
        super.realServiceCode = "17601601";
    }
    
    /**
     * Request header
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 255, type = ProtoBufferField.Datatype.MESSAGE)
    public RequestHead head = new RequestHead();

    /**
     * Hotel id
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.INT32)
    public int hotelID = 0;

    /**
     * User UID
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.STRING)
    public String uid = "";

    /**
     * order ID
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.INT64)
    public long orderID = 0;

    /**
     * check-in date
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 4, type = ProtoBufferField.Datatype.STRING)
    public String checkInDate = "";

    /**
     * entrance type
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 5, type = ProtoBufferField.Datatype.INT32)
    public int jumpPageType =0;

    /**
     * Whether the hotel is overseas
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 6, type = ProtoBufferField.Datatype.BOOL)
    public boolean isOverSea = false;

}
