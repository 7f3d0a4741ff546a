/*
 * Carries the request for service code 17020201. It is built from rate plan and booking
 * requirement messages, trace and pre-order operation info, store booking requirements, an order
 * id string and a source number. Three fields are repeated: a list of integers, a list of
 * experiment results and a list of strings. All fields are created at construction, so callers
 * fill nested messages in place and append to the lists.
 */
package ctrip.android.hotel.contract;

import ctrip.android.hotel.contract.model.ABExperiment;
import ctrip.android.hotel.contract.model.HotelBookRatePlanInfo;
import ctrip.android.hotel.contract.model.HotelBookRequireInfo;
import ctrip.android.hotel.contract.model.HotelBookTraceInfo;
import ctrip.android.hotel.contract.model.HotelStoreBookRequire;
import ctrip.android.hotel.contract.model.PreOrderOperationInfo;
import ctrip.android.hotel.contract.model.RequestHead;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

import java.util.ArrayList;

public class HotelRoomReservationInfoRequest extends CtripBusinessBean implements Cloneable {
    /**
     * TransactionID=17020201
     */
    public HotelRoomReservationInfoRequest() {
        super.realServiceCode = "17020201";
    }

    @ProtoBufferField(label = Label.OPTIONAL, tag = 255, type = Datatype.MESSAGE)
    public RequestHead head = new RequestHead();

    @ProtoBufferField(label = Label.OPTIONAL, tag = 1, type = Datatype.MESSAGE)
    public HotelBookRatePlanInfo bookRatePlanInfo = new HotelBookRatePlanInfo();

    /**
     * A repeated INT32 field is held as ArrayList<Integer>, so each int is stored boxed, and the
     * list keeps entries in the order they were added.
     */
    @ProtoBufferField(label = Label.REPEATED, tag = 2, type = Datatype.INT32)
    public ArrayList<Integer> bookRatePlanAddInfo = new ArrayList<>();

    @ProtoBufferField(label = Label.OPTIONAL, tag = 3, type = Datatype.MESSAGE)
    public HotelBookRequireInfo bookRequireInfo = new HotelBookRequireInfo();

    @ProtoBufferField(label = Label.OPTIONAL, tag = 4, type = Datatype.STRING)
    public String originalOrderID = "";

    @ProtoBufferField(label = Label.OPTIONAL, tag = 5, type = Datatype.MESSAGE)
    public HotelBookTraceInfo bookTraceInfo = new HotelBookTraceInfo();

    @ProtoBufferField(label = Label.OPTIONAL, tag = 6, type = Datatype.MESSAGE)
    public PreOrderOperationInfo preOrderOperationInfo = new PreOrderOperationInfo();

    @ProtoBufferField(label = Label.REPEATED, tag = 7, type = Datatype.MESSAGE)
    public ArrayList<ABExperiment> abtResults = new ArrayList<>();

    /**
     * fromSource starts at 0 and keeps that value whenever a caller does not set it.
     */
    @ProtoBufferField(label = Label.OPTIONAL, tag = 8, type = Datatype.INT32)
    public int fromSource = 0;

    @ProtoBufferField(label = Label.OPTIONAL, tag = 9, type = Datatype.MESSAGE)
    public HotelStoreBookRequire storeBookRequire = new HotelStoreBookRequire();

    /**
     * Each string in encryptedRoomId is a separate repeated entry, and the list starts empty.
     */
    @ProtoBufferField(label = Label.REPEATED, tag = 10, type = Datatype.STRING)
    public ArrayList<String> encryptedRoomId = new ArrayList<>();

}
