/*
 * Wraps a list of HotelTicketOptionItem entries, each an item code with its value. The list is
 * described by both a SerializeField and a ProtoBufferField annotation, and the constructor sets
 * the same fixed service code used in HotelTicketOptionItem and HotelTicketOptionUsed.
 */
package ctrip.android.hotel.model.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

import java.util.ArrayList;

public class HotelTicketCustomerReqItem extends CtripBusinessBean implements Cloneable {

    public HotelTicketCustomerReqItem() {
        super.realServiceCode = "17000301";
    }

    /**
     * require=false marks this list as optional for the SerializeField encoding.
     */
    @SerializeField(index=0,length = 0,format="",type=SerializeType.List,require=false,serverType="HotelTicketOptionItem")
    @ProtoBufferField(tag=1,type=Datatype.MESSAGE,label=Label.REPEATED)
    public ArrayList<HotelTicketOptionItem> requiredCustomerInfoList = new ArrayList<>();

}
