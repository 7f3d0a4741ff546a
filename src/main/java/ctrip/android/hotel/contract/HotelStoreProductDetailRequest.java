/*
 * Request for one store product's detail, keyed by a 64-bit productId under tag 1 plus the tag-255
 * request head. Its realServiceCode is the one HotelStoreProductDetailResponse also sets.
 */
package ctrip.android.hotel.contract;

import ctrip.android.hotel.contract.model.RequestHead;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class HotelStoreProductDetailRequest extends CtripBusinessBean implements Cloneable{

	@ProtoBufferField(tag = 255, type = Datatype.MESSAGE, label = Label.OPTIONAL)
	public RequestHead head = new RequestHead();

	/**
	 * 商品ID
	 */
	@ProtoBufferField(tag = 1, type = Datatype.INT64, label = Label.OPTIONAL)
	public long productId=0L;

	public HotelStoreProductDetailRequest(){
		realServiceCode = "17611002";
	}

}
