/*
 * Holds the reply for service code 15006001: a response head, a result code and message, one room
 * information message, and three repeated lists of facilities, policies and tags. Each public
 * field has a ProtoBufferField annotation that gives its protobuf tag, label and wire type. Every
 * field starts with a non-null default, so a field that was never filled reads as an empty
 * message, an empty list, zero or an empty string rather than null.
 */
package ctrip.android.hotel.contract;

import ctrip.android.hotel.contract.model.FacilityEntity;
import ctrip.android.hotel.contract.model.HotelPolicyInformation;
import ctrip.android.hotel.contract.model.HotelRoomInformation;
import ctrip.android.hotel.contract.model.HotelRoomTagInfo;
import ctrip.android.hotel.contract.model.ResponseHead;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

import java.util.ArrayList;

public class HotelRoomInfoResponse extends CtripBusinessBean implements Cloneable {
    /**
     * TransactionID=15006001
     */
    public HotelRoomInfoResponse() {
        // The constructor only stores the service code in the inherited realServiceCode field; the
        // body fields get their values from their own initializers.
        super.realServiceCode = "15006001";
    }

    /**
     * The head sits on tag 255, well apart from the body tags that count up from 1, so a new body
     * field can take the next free small tag without meeting it.
     */
    @ProtoBufferField(label = Label.OPTIONAL, tag = 255, type = Datatype.MESSAGE)
    public ResponseHead head = new ResponseHead();

    @ProtoBufferField(label = Label.OPTIONAL, tag = 1, type = Datatype.INT32)
    public int result = 0;

    @ProtoBufferField(label = Label.OPTIONAL, tag = 2, type = Datatype.STRING)
    public String resultMessage = "";

    @ProtoBufferField(label = Label.OPTIONAL, tag = 3, type = Datatype.MESSAGE)
    public HotelRoomInformation roomInfo = new HotelRoomInformation();

    @ProtoBufferField(label = Label.REPEATED, tag = 4, type = Datatype.MESSAGE)
    public ArrayList<FacilityEntity> longShortFacilityList = new ArrayList<>();

    @ProtoBufferField(label = Label.REPEATED, tag = 5, type = Datatype.MESSAGE)
    public ArrayList<HotelPolicyInformation> longshortHotelPolicies = new ArrayList<>();

    @ProtoBufferField(label = Label.REPEATED, tag = 6, type = Datatype.MESSAGE)
    public ArrayList<HotelRoomTagInfo> tagList = new ArrayList<>();

}
