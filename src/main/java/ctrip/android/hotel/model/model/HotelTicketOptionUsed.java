/*
 * Describes used ticket options as a resource id, a list of use dates and an optional list of
 * customer requirement groups. Each group is a HotelTicketCustomerReqItem holding
 * HotelTicketOptionItem entries. SerializeField indexes 0 to 2 fix the field order for that
 * encoding, and they match protobuf tags 1 to 3.
 */
package ctrip.android.hotel.model.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

import java.util.ArrayList;

public class HotelTicketOptionUsed extends CtripBusinessBean implements Cloneable {

    public HotelTicketOptionUsed() {
        super.realServiceCode = "17000301";
    }

    @SerializeField(index=0,length = 0,require=true,format="",type=SerializeType.Int20,serverType="")
    @ProtoBufferField(tag=1,type=Datatype.INT64,label=Label.OPTIONAL)
    public long resourceID = 0;
    @SerializeField(index=1,length = 0,format="",type=SerializeType.List,require=true,serverType="UseDateDetail")
    @ProtoBufferField(tag=2,type=Datatype.MESSAGE,label=Label.REPEATED)
    public ArrayList<UseDateDetailModel> useDateList = new ArrayList<>();
    /**
     * Only this list has require=false, while resourceID and useDateList are marked required.
     */
    @SerializeField(index=2,length = 0,format="",type=SerializeType.List,require=false,serverType="HotelTicketCustomerReqItem")
    @ProtoBufferField(tag=3,type=Datatype.MESSAGE,label=Label.REPEATED)
    public ArrayList<HotelTicketCustomerReqItem> ticketCustomerInfoList = new ArrayList<>();

}
