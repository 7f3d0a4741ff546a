/*
 * Describes the protobuf request for a room reservation's details. Annotated public fields give
 * each value's wire tag, type and optional or repeated label, and the header sits at tag 255. The
 * constructor sets the service code string that HotelRoomReservationInfoResponse also sets. Nested
 * messages start as new empty objects and repeated fields as empty lists.
 */
package ctrip.android.hotel.model;

import ctrip.android.hotel.contract.model.ABExperiment;
import ctrip.android.hotel.contract.model.HotelBookRatePlanInfo;
import ctrip.android.hotel.contract.model.HotelBookRequireInfo;
import ctrip.android.hotel.contract.model.HotelBookTraceInfo;
import ctrip.android.hotel.contract.model.HotelStoreBookRequire;
import ctrip.android.hotel.contract.model.PreOrderOperationInfo;
import ctrip.android.hotel.contract.model.RequestHead;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

import java.util.ArrayList;

public class HotelRoomReservationInfoRequest extends CtripBusinessBean implements Cloneable {

    @ProtoBufferField(tag = 255, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.OPTIONAL)
    public RequestHead head = new RequestHead();

    @ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.OPTIONAL)
    public HotelBookRatePlanInfo bookRatePlanInfo = new HotelBookRatePlanInfo();

    /**
     * Repeated INT32 is held as ArrayList<Integer>, so its elements are boxed Integers, because
     * Java generics cannot hold int.
     */
    @ProtoBufferField(tag = 2, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.REPEATED)
    public ArrayList<Integer> bookRatePlanAddInfo = new ArrayList<Integer>();

    @ProtoBufferField(tag = 3, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.OPTIONAL)
    public HotelBookRequireInfo bookRequireInfo = new HotelBookRequireInfo();

    @ProtoBufferField(tag = 4, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String originalOrderID = "";

    @ProtoBufferField(tag = 5, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.OPTIONAL)
    public HotelBookTraceInfo bookTraceInfo = new HotelBookTraceInfo();

    @ProtoBufferField(tag = 6, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.OPTIONAL)
    public PreOrderOperationInfo preOrderOperationInfo = new PreOrderOperationInfo();

    /**
     * The same ABExperiment list type appears at tag 9 of HotelRoomListRequest. Tags are numbered
     * per message, so the numbers need not match.
     */
    @ProtoBufferField(tag = 7, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.REPEATED)
    public ArrayList<ABExperiment> abtResults = new ArrayList<ABExperiment>();

    @ProtoBufferField(tag = 8, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
    public int fromSource = 0;

    @ProtoBufferField(tag = 9, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.OPTIONAL)
    public HotelStoreBookRequire storeBookRequire = new HotelStoreBookRequire();

    /**
     * The element type is still String, inferred by the diamond operator. Each element is one
     * value of repeated tag 10.
     */
    @ProtoBufferField(tag = 10, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.REPEATED)
    public ArrayList<String> encryptedRoomId = new ArrayList<>();

    public HotelRoomReservationInfoRequest() {
        // Shared with HotelRoomReservationInfoResponse, which pairs the two beans.
        super.realServiceCode = "17020201";
    }
}
