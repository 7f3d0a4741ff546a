/*
 * Groups cancellation details for an order: a HotelTinyPrice tip, a text tip, a scope flag and a
 * repeated list of CancelPracticeDetailType entries, tagged 1 to 4.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

import java.util.ArrayList;

public class OrderLadderCancel extends CtripBusinessBean implements Cloneable {
    @ProtoBufferField(tag = 1, type = Datatype.MESSAGE, label = Label.OPTIONAL)
    public HotelTinyPrice cancelPracticePriceTips = new HotelTinyPrice();
    @ProtoBufferField(tag = 2, type = Datatype.STRING, label = Label.OPTIONAL)
    public String cancelPracticeTips = "";
    @ProtoBufferField(tag = 3, type = Datatype.BOOL, label = Label.OPTIONAL)
    public boolean isLadderCancelScope = false;
    /**
     * Repeated message field that starts empty rather than null; an empty list with
     * isLadderCancelScope false is the state of a new instance.
     */
    @ProtoBufferField(tag = 4, type = Datatype.MESSAGE, label = Label.REPEATED)
    public ArrayList<CancelPracticeDetailType> cancelPracticeDetailTypeList = new ArrayList();

    public OrderLadderCancel() {
        this.realServiceCode = "";
    }
}
