/*
 * Bundles data for booking several rooms together: per-room price messages, per-room coupon refund
 * messages and one nested tips message, as protobuf fields 1 to 3.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

import java.util.ArrayList;

public class MultiQtyCombine extends CtripBusinessBean implements Cloneable {
    @ProtoBufferField(label = Label.REPEATED, tag = 1, type = Datatype.MESSAGE)

    public ArrayList<HotelRoomPriceInfo> priceInfo = new ArrayList<>();    //房间信息
    @ProtoBufferField(label = Label.REPEATED, tag = 2, type = Datatype.MESSAGE)

    public ArrayList<HotelRoomCouponRefunds> roomCouponRefunds = new ArrayList<>();    //多间房减金额信息
    /**
     * The tips message is built eagerly and both lists start empty, so none of the three fields is
     * null on a new instance.
     */
    @ProtoBufferField(label = Label.OPTIONAL, tag = 3, type = Datatype.MESSAGE)

    public MultiQtyCombineTips combineTips = new MultiQtyCombineTips();

    public MultiQtyCombine() {
        this.realServiceCode = "";
    }
}
