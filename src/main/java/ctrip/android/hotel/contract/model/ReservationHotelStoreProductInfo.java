/*
 * Pairs one HotelStoreProduct with its PriceDetailEffect as two nested protobuf messages under
 * tags 1 and 2.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class ReservationHotelStoreProductInfo extends CtripBusinessBean implements Cloneable{

	/**
	 * Both nested objects are created eagerly by the field initializers, so neither is null after
	 * construction, even when no data has been set.
	 */
	public ReservationHotelStoreProductInfo(){
		super.realServiceCode = "";
	}

	/**
	 * 商品信息
	 */
	@ProtoBufferField( label = Label.OPTIONAL,tag = 1 ,type = Datatype.MESSAGE)
	public HotelStoreProduct storeProduct = new HotelStoreProduct();
	/**
	 * 商品价格详情
	 */
	@ProtoBufferField( label = Label.OPTIONAL,tag = 2 ,type = Datatype.MESSAGE)
	public PriceDetailEffect priceDetailEffect = new PriceDetailEffect();
}
