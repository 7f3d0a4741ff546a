/*
 * Describes one tax or service item of a price: a title, a description and a flag telling whether
 * the total amount already includes it, each with an empty or false default.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class HotelTaxAndServiceInformation extends CtripBusinessBean implements Cloneable{
	//包含项名称
	 @ProtoBufferField(tag=1,type = Datatype.STRING, label = Label.OPTIONAL)
	 public String itemTitle  = "";
	//包含项描述
	 @ProtoBufferField(tag=2,type = Datatype.STRING, label = Label.OPTIONAL)
	 public String taxDescription  = "";
	//总价是否包含本项
	 @ProtoBufferField(tag=3,type = Datatype.BOOL, label = Label.OPTIONAL)
	 public boolean totalAmountContainsTax  = false;
  
	public HotelTaxAndServiceInformation() {
		// Sets the inherited service code to an empty string.
		super.realServiceCode = "";
	}
	 
}
