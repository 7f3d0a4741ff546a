/*
 * Records a ticket option chosen for use: its resource ID, the dates it is used on and a list of
 * customer requirement entries. Its first two fields match HotelTicketOptionAddInformationModel
 * slot for slot. Its customer list holds HotelTicketCustomerReqItemModel and is annotated at index
 * 2 and tag 3, so it belongs to both encoded layouts.
 */
package ctrip.android.hotel.model.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

import java.util.ArrayList;

public class HotelTicketOptionUsedModel extends CtripBusinessBean implements Cloneable{
    @SerializeField(format = "", index = 0, length = 0, require = true, type = SerializeType.Int20,serverType = "")
    @ProtoBufferField(tag = 1,type = Datatype.INT64,label = Label.OPTIONAL)
    public long resourceID=0;
    @SerializeField(format = "", index = 1, length = 0, require = true, type = SerializeType.List,serverType = "UseDateDetail")
    @ProtoBufferField(tag = 2,type = Datatype.MESSAGE,label = Label.REPEATED)
    public java.util.ArrayList<UseDateDetailModel> useDateList=new ArrayList<UseDateDetailModel>();
    /**
     * Marked require = false, unlike the two fields above, so an empty list is allowed.
     */
    @SerializeField(format = "", index = 2, length = 0, require = false, type = SerializeType.List,serverType = "HotelTicketCustomerReqItem")
    @ProtoBufferField(tag = 3,type = Datatype.MESSAGE,label = Label.REPEATED)
    public java.util.ArrayList<HotelTicketCustomerReqItemModel> ticketCustomerInfoList=new ArrayList<HotelTicketCustomerReqItemModel>();

    public HotelTicketOptionUsedModel() {
        this.realServiceCode = "17000301";
    }
}
