/*
 * Describes one food item as a protobuf message: its name, its count and its price.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class HotelStoreFoodProduct extends CtripBusinessBean implements Cloneable{
	@ProtoBufferField(tag = 1, type = Datatype.STRING, label = Label.OPTIONAL)
	public String foodName = "";
	
	/**
	 * The price reuses the HotelStoreProductSalePrice message, so a food price carries a type,
	 * currency, exchange and description along with the amount. A new instance holds an empty
	 * price object, not null.
	 */
	@ProtoBufferField(tag = 2, type = Datatype.MESSAGE, label = Label.OPTIONAL)
	public HotelStoreProductSalePrice foodPrice = new HotelStoreProductSalePrice();
	
	@ProtoBufferField(tag = 3, type = Datatype.INT32, label = Label.OPTIONAL)
	public int foodNum = 0;
	
	public HotelStoreFoodProduct() {
		super.realServiceCode = "";
	}
}
