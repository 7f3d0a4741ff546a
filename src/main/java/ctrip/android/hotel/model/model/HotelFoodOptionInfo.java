/*
 * Carries one food option as six optional protobuf fields, five strings and one nested price
 * message. Every field starts non-null, and the constructor sets the inherited realServiceCode to
 * an empty string.
 */
package ctrip.android.hotel.model.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class HotelFoodOptionInfo extends CtripBusinessBean implements Cloneable {
	
	@ProtoBufferField(tag = 1, type = Datatype.STRING, label = Label.OPTIONAL)
	public String name = "";

	@ProtoBufferField(tag = 2, type = Datatype.STRING, label = Label.OPTIONAL)
	public String cuisines = "";

	@ProtoBufferField(tag = 3, type = Datatype.STRING, label = Label.OPTIONAL)
	public String distance = "";

	/**
	 * Starts as a fresh HotelTinyPrice rather than null, so callers can read its members right
	 * after construction without a null check.
	 */
	@ProtoBufferField(tag = 4, type = Datatype.MESSAGE, label = Label.OPTIONAL)
	public HotelTinyPrice price = new HotelTinyPrice();
	
	@ProtoBufferField(tag = 5, type = Datatype.STRING, label = Label.OPTIONAL)
	public String imageUrl = "";
	
	@ProtoBufferField(tag = 6, type = Datatype.STRING, label = Label.OPTIONAL)
	public String h5Url = "";

	public HotelFoodOptionInfo () {
		realServiceCode = "";
	}
}
