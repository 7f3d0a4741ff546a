/*
 * Bundles the store products offered with a reservation: a repeated list of
 * ReservationHotelStoreProductInfo entries under tag 1, an int bitFlag and a tip string.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

import java.util.ArrayList;

public class ReservationHotelStoreProduct extends CtripBusinessBean implements Cloneable{

	/**
	 * Only clears the inherited realServiceCode; the product list starts empty, bitFlag starts at
	 * 0 and the tip starts as an empty string.
	 */
	public ReservationHotelStoreProduct(){
		super.realServiceCode = "";
	}

	/**
	 * 商品信息
	 */
	@ProtoBufferField( label = Label.REPEATED,tag = 1 ,type = Datatype.MESSAGE)
	public ArrayList<ReservationHotelStoreProductInfo> storeProductInfo = new ArrayList<ReservationHotelStoreProductInfo>();
	/**
	 * 点亮标识
	 */
	@ProtoBufferField( label = Label.OPTIONAL,tag = 2 ,type = Datatype.INT32)
	public int bitFlag = 0;
	/**
	 * 切换套餐tip
	 */
	@ProtoBufferField( label = Label.OPTIONAL,tag = 3 ,type = Datatype.STRING)
	public String hotelStoreTip = "";
}
