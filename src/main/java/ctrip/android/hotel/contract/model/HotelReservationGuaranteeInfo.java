/*
 * Describes the guarantee attached to a reservation as a protobuf-tagged bean. It holds integer
 * codes for id, type, way and ladder type, a repeated list of HotelTinyPrice entries, a repeated
 * list of LadderCancelPolicyTableItem rows, and two text fields. No code here links or validates
 * these values.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

import java.util.ArrayList;

public class HotelReservationGuaranteeInfo extends CtripBusinessBean implements Cloneable {

    //保障类型key
    @ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
    public int guaranteeId = 0;

    /**
     * A raw INT32 code that starts at 0. The class defines no enum or range check for it.
     */
    @ProtoBufferField(tag = 2, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
    public int guaranteeType = 0;

    //保障价格明细
    @ProtoBufferField(tag = 3, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.REPEATED)
    public ArrayList<HotelTinyPrice> guaranteePriceList = new ArrayList<>();

    @ProtoBufferField(tag = 4, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
    public int guranteeWay = 0;

    @ProtoBufferField(tag = 5, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
    public int ladderType = 0;

    /**
     * The ladder cancel policy rows start as an empty list. ladderType under tag 5 is a separate
     * integer, and nothing in this class keeps the two consistent.
     */
    @ProtoBufferField(tag = 6, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.REPEATED)
    public ArrayList<LadderCancelPolicyTableItem> ladderCancelPolicy = new ArrayList<>();

    @ProtoBufferField(tag = 7, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String guaranteeRemark = "";

    @ProtoBufferField(tag = 8, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String freeCancelPolicySceneDesc = "";

    public HotelReservationGuaranteeInfo() {
        super.realServiceCode = "";
    }

}
