/*
 * Describes the request sent under service code 17100212, the same code that HotelRoomListResponse
 * sets. The body splits its inputs into separate messages for query, user, business scenario,
 * environment and other parameters. These are followed by repeated room filters, sequence info,
 * one string field and repeated experiment results. Each message field is already built, so a
 * caller can set nested members such as those of querys directly without creating the message
 * first.
 */
package ctrip.android.hotel.contract;

import ctrip.android.hotel.contract.model.ABExperiment;
import ctrip.android.hotel.contract.model.HotelCommonFilterData;
import ctrip.android.hotel.contract.model.HotelEnvironmentParams;
import ctrip.android.hotel.contract.model.HotelRoomBusinessScenarioParams;
import ctrip.android.hotel.contract.model.HotelRoomOtherParams;
import ctrip.android.hotel.contract.model.HotelRoomQueryParams;
import ctrip.android.hotel.contract.model.HotelRoomUserParams;
import ctrip.android.hotel.contract.model.RequestHead;
import ctrip.android.hotel.contract.model.SequenceInfo;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

import java.util.ArrayList;

public class HotelRoomListRequest extends CtripBusinessBean implements Cloneable {
    /**
     * TransactionID=17100212
     */
    public HotelRoomListRequest() {
        // The service code is set in the constructor, so every new instance carries it before any
        // body field is filled.
        super.realServiceCode = "17100212";
    }

    @ProtoBufferField(label = Label.OPTIONAL, tag = 255, type = Datatype.MESSAGE)
    public RequestHead head = new RequestHead();

    @ProtoBufferField(label = Label.OPTIONAL, tag = 1, type = Datatype.MESSAGE)
    public HotelRoomQueryParams querys = new HotelRoomQueryParams();

    @ProtoBufferField(label = Label.OPTIONAL, tag = 2, type = Datatype.MESSAGE)
    public HotelRoomUserParams users = new HotelRoomUserParams();

    @ProtoBufferField(label = Label.OPTIONAL, tag = 3, type = Datatype.MESSAGE)
    public HotelRoomBusinessScenarioParams business = new HotelRoomBusinessScenarioParams();

    @ProtoBufferField(label = Label.OPTIONAL, tag = 4, type = Datatype.MESSAGE)
    public HotelEnvironmentParams environment = new HotelEnvironmentParams();

    @ProtoBufferField(label = Label.OPTIONAL, tag = 5, type = Datatype.MESSAGE)
    public HotelRoomOtherParams others = new HotelRoomOtherParams();

    /**
     * Repeated fields are ArrayList instances that start empty. Adding entries is how several
     * filters go into one request, and an empty list means the request carries no filters.
     */
    @ProtoBufferField(label = Label.REPEATED, tag = 6, type = Datatype.MESSAGE)
    public ArrayList<HotelCommonFilterData> roomFilters = new ArrayList<>();

    @ProtoBufferField(label = Label.OPTIONAL, tag = 7, type = Datatype.MESSAGE)
    public SequenceInfo sequenceInfo = new SequenceInfo();

    @ProtoBufferField(label = Label.OPTIONAL, tag = 8, type = Datatype.STRING)
    public String unavailableRoomInfo = "";

    @ProtoBufferField(label = Label.REPEATED, tag = 9, type = Datatype.MESSAGE)
    public ArrayList<ABExperiment> abtResults = new ArrayList<>();

}
