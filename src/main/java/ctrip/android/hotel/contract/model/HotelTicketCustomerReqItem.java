/*
 * Wraps the list of traveller information items a ticket requires, each a HotelTicketOptionItem,
 * under both a SerializeField list annotation and a repeated protobuf message field.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

import java.util.ArrayList;

public class HotelTicketCustomerReqItem extends CtripBusinessBean implements Cloneable{
	//出行人信息项集合
	 @SerializeField(format = "", index = 0, length = 0, require = false, type =  SerializeType.List, serverType = "HotelTicketOptionItem")
	 @ProtoBufferField(tag=1,type = Datatype.MESSAGE, label = Label.REPEATED)
	 public ArrayList<HotelTicketOptionItem> requiredCustomerInfoList  = new ArrayList<HotelTicketOptionItem>();
  
	public HotelTicketCustomerReqItem() {
		// Sets the inherited service code to the same fixed value as HotelTicketOptionItem, unlike
		// the beans that leave it empty.
		super.realServiceCode = "17000301";
	}
	 
}
