/*
 * Describes one ticket resource for an add-information step: an INT64 resource ID, its usage dates
 * and a customer list. The first two fields carry both a positional SerializeField index and a
 * protobuf tag, with index n paired with tag n+1. The third field carries neither annotation.
 */
package ctrip.android.hotel.model.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

import java.util.ArrayList;

public class HotelTicketOptionAddInformationModel extends CtripBusinessBean implements Cloneable{
    /**
     * Marked Int20 in the positional format but INT64 in protobuf, so a Java long holds it for
     * both.
     */
    @SerializeField(format = "", index = 0, length = 0, require = true, type = SerializeType.Int20,serverType = "")
    @ProtoBufferField(tag = 1,type = Datatype.INT64,label = Label.OPTIONAL)
    public long resourceID=0;
    /**
     * Repeated UseDateDetail messages at tag 2; after construction it is an empty list, never
     * null.
     */
    @SerializeField(format = "", index = 1, length = 0, require = true, type = SerializeType.List,serverType = "UseDateDetail")
    @ProtoBufferField(tag = 2,type = Datatype.MESSAGE,label = Label.REPEATED)
    public java.util.ArrayList<UseDateDetailModel> useDateList=new ArrayList<UseDateDetailModel>();
    /** the customers the ticket needs, with the details asked of each */
    public ArrayList<HotelTicketCustomerItemModel> ticketCustomerInfoList = new ArrayList<HotelTicketCustomerItemModel>();

    public HotelTicketOptionAddInformationModel() {
        this.realServiceCode = "15101401";
    }
}
