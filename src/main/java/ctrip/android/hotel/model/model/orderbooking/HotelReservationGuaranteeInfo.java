/*
 * Describes a reservation guarantee with integer codes guaranteeId, guaranteeType, guranteeWay and
 * ladderType, and a guaranteeRemark string. It also holds a repeated HotelTinyPrice list under tag
 * 3 and a repeated LadderCancelPolicyTableItem list under tag 6.
 */
package ctrip.android.hotel.model.model.orderbooking;

import ctrip.android.hotel.contract.model.LadderCancelPolicyTableItem;
import ctrip.android.hotel.model.model.HotelTinyPrice;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

import java.util.ArrayList;

public class HotelReservationGuaranteeInfo extends CtripBusinessBean implements Cloneable {

    /**
     * The constructor creates ladderCancelPolicy, while guaranteePriceList comes from its
     * initializer; both start as empty lists.
     */
    @ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 6, type = ProtoBufferField.Datatype.MESSAGE)
    public ArrayList<LadderCancelPolicyTableItem> ladderCancelPolicy;

    /**
     * guranteeWay has no initializer and no constructor assignment, so it starts at the Java int
     * default of 0.
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 4, type = ProtoBufferField.Datatype.INT32)
    public int guranteeWay;

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 7, type = ProtoBufferField.Datatype.STRING)
    public String guaranteeRemark = "";

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.INT32)
    public int guaranteeId = 0;

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.INT32)
    public int guaranteeType = 0;

    @ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 3, type = ProtoBufferField.Datatype.MESSAGE)
    public ArrayList<HotelTinyPrice> guaranteePriceList = new ArrayList<>();

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 5, type = ProtoBufferField.Datatype.INT32)
    public int ladderType = 0;

    /**
     * Only the ladder list and realServiceCode are set here; the other defaults come from
     * initializers.
     */
    public HotelReservationGuaranteeInfo() {
        this.ladderCancelPolicy = new ArrayList<>();
        super.realServiceCode = "17020201";
    }
}
