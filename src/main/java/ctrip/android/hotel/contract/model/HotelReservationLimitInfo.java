/*
 * Holds the quantity limits and warning texts of a reservation. It covers minimum and maximum
 * quantity per order, a held room count, cancellation fields, and several tips, some paired with
 * an INT32 display position. All fifteen fields are protobuf-tagged; integers start at 0, flags
 * start false and strings start empty. The class runs no checks, so minQuantityPerOrder may be
 * stored above maxQuantityPerOrder, and a zero maximum is kept as given.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class HotelReservationLimitInfo extends CtripBusinessBean implements Cloneable {

    /**
     * With both bounds at 0 after construction, a check such as min <= n <= max on a new object
     * accepts only n = 0. An unset pair therefore needs explicit handling by whoever reads it.
     */
    @ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
    public int minQuantityPerOrder = 0;

    @ProtoBufferField(tag = 2, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
    public int maxQuantityPerOrder = 0;

    @ProtoBufferField(tag = 3, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
    public int holdRoomQuantity = 0;

    @ProtoBufferField(tag = 4, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String riskWarnTip = "";

    @ProtoBufferField(tag = 5, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String pPDiscountReCountTip = "";

    /**
     * Tag 6 here and tag 8 below are integer positions for the tips under tags 7 and 5. Because
     * the tags of each pair are not adjacent, the pairs have to be matched by name rather than by
     * tag order.
     */
    @ProtoBufferField(tag = 6, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
    public int cancelPolicyChangePosition = 0;

    @ProtoBufferField(tag = 7, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String cancelPolicyChangeTip = "";

    @ProtoBufferField(tag = 8, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
    public int pPDiscountReCountPosition = 0;

    @ProtoBufferField(tag = 9, type = ProtoBufferField.Datatype.BOOL, label = ProtoBufferField.Label.OPTIONAL)
    public boolean isReplaceRoom = false;

    /**
     * replaceRoomModel is a string, while isReplaceRoom under tag 9 is a separate flag. This class
     * does not parse the string or check it against the flag.
     */
    @ProtoBufferField(tag = 10, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String replaceRoomModel = "";

    @ProtoBufferField(tag = 11, type = ProtoBufferField.Datatype.BOOL, label = ProtoBufferField.Label.OPTIONAL)
    public boolean isFullRoomCanApply = false;

    @ProtoBufferField(tag = 12, type = ProtoBufferField.Datatype.BOOL, label = ProtoBufferField.Label.OPTIONAL)
    public boolean isManyRoom = false;

    /**
     * The tip under tag 13 is stored alongside isManyRoom under tag 12, with no rule linking the
     * two.
     */
    @ProtoBufferField(tag = 13, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String manyRoomDiscountTip = "";

    // 是否可以取消
    @ProtoBufferField(tag = 14, type = ProtoBufferField.Datatype.BOOL, label = ProtoBufferField.Label.OPTIONAL)
    public boolean canCancel = false;

    // 最晚取消时间
    @ProtoBufferField(tag = 15, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String lastCancelTime = "";

    /**
     * All fifteen fields already hold their defaults from the initializers when this body runs.
     */
    public HotelReservationLimitInfo() {
        super.realServiceCode = "";
    }

}
