/*
 * Describes one average-price entry whose type gives the meaning of the amounts; the format text
 * says 1 is room price and 2 is tax. Each field carries two parallel mappings, a SerializeField
 * with a positional index and a ProtoBufferField with a tag. In every field the index equals the
 * tag minus one, so amount has index 1 and tag 2.
 */
package ctrip.android.hotel.model.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class HotelRoomAvgPriceModel extends CtripBusinessBean implements Cloneable {
	@SerializeField(format = "1=房价;2=税费;", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Int4) @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.INT32) public int		type 			= 0;
	@SerializeField(format = "#0", index = 1, length = 0, require = true, serverType = "", type = SerializeType.Price) @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.Price) public PriceType	amount 		 	= new PriceType();
	@SerializeField(format = "#0", index = 2, length = 0, require = true, serverType = "", type = SerializeType.Price) @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.Price) public PriceType	cNYAmount 	 	= new PriceType();
	/**
	 * This is the only field marked not required, unlike the three above. An entry with no
	 * currency code keeps its empty default.
	 */
	@SerializeField(format = "", index = 3, length = 0, require = false, serverType = "", type = SerializeType.Dynamic) @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 4, type = ProtoBufferField.Datatype.STRING) public String		currencyCode    = "";

	
	/**
	 * 构造
	 */
	public HotelRoomAvgPriceModel() {
		super.realServiceCode = "15002103";
	}
	
}
