/*
 * Holds a string key/value content item for protobuf only.
 */
package ctrip.android.hotel.model.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

/**
 * 内容项
 */
public class HotelContentItemModel extends CtripBusinessBean implements Cloneable{
	@ProtoBufferField(tag = 1, type = Datatype.STRING, label = Label.OPTIONAL)
	public String itemKey = "";
	@ProtoBufferField(tag = 2, type = Datatype.STRING, label = Label.OPTIONAL)
	public String value = "";
	
	/**
	 * This sets the same service code as HotelCurrencyCodeSortModel's constructor.
	 */
	public HotelContentItemModel(){
		realServiceCode = "15002103";
	}

}
