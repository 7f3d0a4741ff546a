/*
 * Describes the protobuf message that asks for a hotel's room list. Each public field carries a
 * ProtoBufferField annotation that gives its wire tag, value type and whether it is optional or
 * repeated. The constructor stamps the same service code string that HotelRoomListResponse sets,
 * which pairs the two beans. Nested messages start as new empty objects, repeated fields as empty
 * lists and the string as empty, never null.
 */
package ctrip.android.hotel.model;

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

import java.util.ArrayList;

public class HotelRoomListRequest extends CtripBusinessBean implements
        Cloneable {

    /**
     * The header sits at tag 255, well apart from the body tags 1 to 9. Tag numbers identify
     * fields on the wire, so renumbering any of them breaks decoding by the other side.
     */
    @ProtoBufferField(tag = 255, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.OPTIONAL)
    public RequestHead head = new RequestHead();

    @ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.OPTIONAL)
    public HotelRoomQueryParams querys = new HotelRoomQueryParams();

    @ProtoBufferField(tag = 2, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.OPTIONAL)
    public HotelRoomUserParams users = new HotelRoomUserParams();

    @ProtoBufferField(tag = 3, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.OPTIONAL)
    public HotelRoomBusinessScenarioParams business = new HotelRoomBusinessScenarioParams();

    @ProtoBufferField(tag = 4, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.OPTIONAL)
    public HotelEnvironmentParams environment = new HotelEnvironmentParams();

    @ProtoBufferField(tag = 5, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.OPTIONAL)
    public HotelRoomOtherParams others = new HotelRoomOtherParams();

    /**
     * Repeated tag 6: an empty list encodes no entries, otherwise one entry per element in list
     * order.
     */
    @ProtoBufferField(tag = 6, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.REPEATED)
    public ArrayList<HotelCommonFilterData> roomFilters = new ArrayList<HotelCommonFilterData>();

    @ProtoBufferField(tag = 7, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.OPTIONAL)
    public SequenceInfo sequenceInfo = new SequenceInfo();

    @ProtoBufferField(tag = 8, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String unavailableRoomInfo = "";

    /**
     * Tags 1 to 9 run without gaps in this class, so a new field needs a number not already taken.
     */
    @ProtoBufferField(tag = 9, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.REPEATED)
    public ArrayList<ABExperiment> abtResults = new ArrayList<ABExperiment>();


    public HotelRoomListRequest() {
        // Set in the constructor so that every instance, including one built only to fill and
        // send, carries the code shared with HotelRoomListResponse.
        super.realServiceCode = "17100212";
    }
}
