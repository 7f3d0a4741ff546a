/*
 * Holds a small price: a currency enum, a currency string, a PriceType amount and an exchange
 * string, all as protobuf fields.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.enumclass.BasicCurrencyTypeEnum;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class HotelTinyPrice extends CtripBusinessBean implements Cloneable{
	 /**
	  * priceType starts at the enum's NULL constant, not a null reference.
	  */
	 @ProtoBufferField(tag=1,type = Datatype.ENUM, label = Label.OPTIONAL)
	 public BasicCurrencyTypeEnum priceType  = BasicCurrencyTypeEnum.NULL;
	 @ProtoBufferField(tag=2,type = Datatype.STRING, label = Label.OPTIONAL)
	 public String currency  = "";
	 @ProtoBufferField(tag=3,type = Datatype.Price, label = Label.OPTIONAL)
	 public PriceType price  = new PriceType();
	 /**
	  * exchange starts as "1" rather than empty, so an unset value still reads as one.
	  */
	 @ProtoBufferField(tag=4,type = Datatype.STRING, label = Label.OPTIONAL)
	 public String exchange  = "1";
  
	public HotelTinyPrice() {
		super.realServiceCode = "";
	}
	 
}
