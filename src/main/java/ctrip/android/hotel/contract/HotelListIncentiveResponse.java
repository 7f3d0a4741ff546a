/*
 * Defines the response bean that pairs with the incentive request. Its head, status fields and
 * repeated list are decoded through their ProtoBufferField annotations, and the constructor sets
 * the same realServiceCode string the request uses.
 */
package ctrip.android.hotel.contract;

import ctrip.android.hotel.contract.model.HotelAdditional;
import ctrip.android.hotel.contract.model.ResponseHead;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

import java.util.ArrayList;

public class HotelListIncentiveResponse extends CtripBusinessBean implements
        Cloneable {
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 255, type = ProtoBufferField.Datatype.MESSAGE)
    public ResponseHead head = new ResponseHead();

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.INT32)
    public int result = 0;

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.STRING)
    public String resultMessage = "";

    /**
     * A repeated field that arrives with no entries leaves this list empty rather than null.
     */
    @ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 3, type = ProtoBufferField.Datatype.MESSAGE)
    public ArrayList<HotelAdditional> hotelAdditionalList = new ArrayList<HotelAdditional>();

    public HotelListIncentiveResponse() {
        this.realServiceCode = "15108103";
    }
}
