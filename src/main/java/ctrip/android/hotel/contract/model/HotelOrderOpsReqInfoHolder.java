/*
 * Describes what an optional item needs from its holders. It has a support-type value, a ticket
 * count per holder, a repeated list of BasicTravelOwnerType holders and a repeated list of integer
 * ticket requirements. Both lists start as empty ArrayLists, not null. realServiceCode is set to
 * an empty string.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

import java.util.ArrayList;

public class HotelOrderOpsReqInfoHolder extends CtripBusinessBean implements Cloneable {
    /**
     * Despite the name, supportTypeList is a single STRING field, not REPEATED, so any list form
     * lives inside the text.
     */
    @ProtoBufferField(label = Label.OPTIONAL, tag = 1, type = Datatype.STRING)
    public String supportTypeList = "";
    @ProtoBufferField(label = Label.OPTIONAL, tag = 2, type = Datatype.INT32)
    public int ticketNumPerHolder = 0;
    @ProtoBufferField(label = Label.REPEATED, tag = 3, type = Datatype.MESSAGE)
    public ArrayList<BasicTravelOwnerType> holderList = new ArrayList();
    /**
     * A repeated INT32 is held as ArrayList<Integer>, so elements are boxed and a null element
     * would fail to encode as an int.
     */
    @ProtoBufferField(label = Label.REPEATED, tag = 4, type = Datatype.INT32)
    public ArrayList<Integer> ticketRequirementList = new ArrayList();

    public HotelOrderOpsReqInfoHolder() {
        super.realServiceCode = "";
    }
}
