/*
 * Holds one entry of an arrival-time choice list as a protobuf-annotated bean with eight fields
 * under tags 1 to 8: five strings, an integer guaranteeId and two flags.
 * HotelReservationArrivalTime carries a list of these items under its tag 4, and each item has its
 * own isSelected flag.
 */
package ctrip.android.hotel.model.model.orderbooking;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class HotelArrivalTimeItem extends CtripBusinessBean implements Cloneable {

    /**
     * Fields are declared in name order, so the tags do not follow declaration order. The tag in
     * each annotation, not the field's position, identifies the field, so changing a tag would map
     * the field to a different one.
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 4, type = ProtoBufferField.Datatype.STRING)
    public String arrivalTimeAbbrText;

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.STRING)
    public String arrivalTimeText;

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.STRING)
    public String earliestArrivalTime;

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 5, type = ProtoBufferField.Datatype.INT32)
    public int guaranteeId;

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 6, type = ProtoBufferField.Datatype.BOOL)
    public boolean isSelected;

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 7, type = ProtoBufferField.Datatype.BOOL)
    public boolean isUrgent;

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.STRING)
    public String latestArrivalTime;

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 8, type = ProtoBufferField.Datatype.STRING)
    public String subTitle;

    /**
     * Gives every string an empty default so none is null after construction, and zeroes the id
     * and both flags. It also sets the inherited realServiceCode to the same code used by every
     * bean shown here.
     */
    public HotelArrivalTimeItem() {
        this.earliestArrivalTime = "";
        this.latestArrivalTime = "";
        this.arrivalTimeText = "";
        this.arrivalTimeAbbrText = "";
        this.guaranteeId = 0;
        this.isSelected = false;
        this.isUrgent = false;
        this.subTitle = "";
        super.realServiceCode = "17020201";
    }
}
