/*
 * Response listing a hotel's store products, each a HotelStoreProduct, together with tag labels,
 * extended store information and a store home-page URL. It also holds a result code and message.
 * Fields map to tags 1 to 6 plus the tag-255 head, with the result code at tag 3, between the
 * product list and the extended info. Lists and nested objects start non-null and strings start
 * empty. The constructor sets the realServiceCode that HotelStoreProductListRequest also uses.
 */
package ctrip.android.hotel.contract;

import ctrip.android.hotel.contract.model.HotelStoreProduct;
import ctrip.android.hotel.contract.model.HotelStoreProductTagLable;
import ctrip.android.hotel.contract.model.ResponseHead;
import ctrip.android.hotel.contract.model.StoreExtendInfo;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class HotelStoreProductListResponse extends CtripBusinessBean implements Cloneable{

	/**
	 * Tag 255 keeps the head out of the 1 to 6 range used by the business fields.
	 */
	@ProtoBufferField(tag = 255, type = Datatype.MESSAGE, label = Label.OPTIONAL)
	public ResponseHead head = new ResponseHead();

	/**
	 * 结果信息
	 */
	@ProtoBufferField(tag = 1, type = Datatype.STRING, label = Label.OPTIONAL)
	public String resultMessage = "";

	/**
	 * 酒店商城的商品列表
	 */
	@ProtoBufferField(tag = 2, type = Datatype.MESSAGE, label = Label.REPEATED)
	public java.util.ArrayList<HotelStoreProduct> productList = new java.util.ArrayList<HotelStoreProduct>();

	/**
	 * 结果编码
	 */
	@ProtoBufferField(tag = 3, type = Datatype.INT32, label = Label.OPTIONAL)
	public int result = 0;

	/**
	 * 酒店商城的扩展信息
	 */
	@ProtoBufferField(tag = 4, type = Datatype.MESSAGE, label = Label.OPTIONAL)
	public StoreExtendInfo extendInfo = new StoreExtendInfo();

	/**
	 * 商品标签列表
	 */
	@ProtoBufferField(tag = 5, type = Datatype.MESSAGE, label = Label.REPEATED)
	public java.util.ArrayList<HotelStoreProductTagLable> tagLables = new java.util.ArrayList<HotelStoreProductTagLable>();

	/**
	 * 酒店商城首页地址
	 */
	@ProtoBufferField(tag = 6, type = Datatype.STRING, label = Label.OPTIONAL)
	public String hotelStoreHomeUrl = "";

	public HotelStoreProductListResponse(){
		realServiceCode = "17611001";
	}

}
