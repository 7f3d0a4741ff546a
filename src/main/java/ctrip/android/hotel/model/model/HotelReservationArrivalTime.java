/*
 * Describes the arrival-time choices for a hotel booking: the latest arrival time, an hour span, a
 * list style, a list of HotelArrivalTimeItem entries and several tip strings about time limits and
 * guarantees.
 */
package ctrip.android.hotel.model.model;

import ctrip.android.hotel.contract.model.HotelArrivalTimeItem;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

import java.util.ArrayList;

/**
 * 酒店预订到店时间说明
 */
public class HotelReservationArrivalTime extends CtripBusinessBean implements Cloneable {
    @ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String lastArrivalTime = "";
    /**
     * hourSpan and arrivalTimeListStyle are ints with no units or values defined here; both start
     * at 0.
     */
    @ProtoBufferField(tag = 2, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
    public int hourSpan = 0;
    @ProtoBufferField(tag = 3, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
    public int arrivalTimeListStyle = 0;
    /**
     * The list starts empty rather than null, so it can be iterated on a fresh instance.
     */
    @ProtoBufferField(tag = 4, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.REPEATED)
    public ArrayList<HotelArrivalTimeItem> arrivalTimeList = new ArrayList<>();
    @ProtoBufferField(tag = 5, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String limitArrivalTimeFromTip = "";
    /**
     * False unless it is set; the three tip strings around it default to empty strings.
     */
    @ProtoBufferField(tag = 6, type = ProtoBufferField.Datatype.BOOL, label = ProtoBufferField.Label.OPTIONAL)
    public boolean isNewHourRoomTime = false;
    @ProtoBufferField(tag = 7, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String limitGuaranteeTimeTip = "";
    @ProtoBufferField(tag = 8, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String delayGuaranteeTip = "";

    public HotelReservationArrivalTime() {
        this.realServiceCode = "";
    }
}
