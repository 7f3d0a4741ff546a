/*
 * Groups a currency code with an exchange value and a range, all kept as strings with empty
 * defaults, and sets the same service code as the room data information model.
 */
package ctrip.android.hotel.model.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class HotelRoomCurrencyModel extends CtripBusinessBean implements Cloneable {
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.STRING) public String currencyCode	= "";
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.STRING) public String exchange	= "";
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.STRING) public String range	= "";


	/**
	 * 构造
	 */
	public HotelRoomCurrencyModel() {
		super.realServiceCode = "17100202";
	}

}
