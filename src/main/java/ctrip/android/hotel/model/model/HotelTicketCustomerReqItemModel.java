/*
 * Holds one ticket customer's requested details as a list of item entries;
 * HotelTicketOptionUsedModel nests lists of it under the server type name
 * HotelTicketCustomerReqItem.
 */
package ctrip.android.hotel.model.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

import java.util.ArrayList;

public class HotelTicketCustomerReqItemModel extends CtripBusinessBean implements Cloneable{
    /**
     * Optional repeated message at proto tag 1; it starts as an empty list rather than null, so
     * callers can append entries directly.
     */
    @SerializeField(format = "", index = 0, length = 0, require = false, type = SerializeType.List,serverType = "HotelTicketOptionItem")
    @ProtoBufferField(tag = 1,type = Datatype.MESSAGE,label = Label.REPEATED)
    public java.util.ArrayList<HotelTicketOptionItemModel> requiredCustomerInfoList=new ArrayList<HotelTicketOptionItemModel>();

    /**
     * Sets the inherited realServiceCode to the same code used by HotelTicketOptionItemModel and
     * HotelTicketOptionUsedModel.
     */
    public HotelTicketCustomerReqItemModel() {
        this.realServiceCode = "17000301";
    }
}
