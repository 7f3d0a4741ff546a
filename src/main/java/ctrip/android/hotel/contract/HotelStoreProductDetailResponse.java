/*
 * Response holding the full detail of one store product: its ID, name and merchant name, the
 * linked food products, the purchase-notice items and a picture. It also carries a result message
 * and a result code. The result code sits at tag 8, after the content fields, because each field
 * is identified by its tag number, not by its place in the class. Every list and nested message
 * starts as a fresh object, and strings start empty.
 */
package ctrip.android.hotel.contract;

import ctrip.android.hotel.contract.model.HotelStoreFoodProduct;
import ctrip.android.hotel.contract.model.HotelStoreProductPicture;
import ctrip.android.hotel.contract.model.HotelStoreProductPurchaseNoticeItem;
import ctrip.android.hotel.contract.model.ResponseHead;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class HotelStoreProductDetailResponse extends CtripBusinessBean implements Cloneable{
	/**
	 * The head uses tag 255, outside the content tags 1 to 8.
	 */
	@ProtoBufferField(tag = 255, type = Datatype.MESSAGE, label = Label.OPTIONAL)
	public ResponseHead head = new ResponseHead();

	/**
	 * 结果信息
	 */
	@ProtoBufferField(tag = 1, type = Datatype.STRING, label = Label.OPTIONAL)
	public String resultMessage = "";

	/**
	 * 商品ID
	 */
	@ProtoBufferField(tag = 2, type = Datatype.INT64, label = Label.OPTIONAL)
	public long productId = 0L;

	/**
	 * 商品名称
	 */
	@ProtoBufferField(tag = 3, type = Datatype.STRING, label = Label.OPTIONAL)
	public String productName = "";

	/**
	 * 所属商户名称
	 */
	@ProtoBufferField(tag = 4, type = Datatype.STRING, label = Label.OPTIONAL)
	public String productPoiName = "";

	/**
	 * 商品关联美食商品详情列表
	 */
	@ProtoBufferField(tag = 5, type = Datatype.MESSAGE, label = Label.REPEATED)
	public java.util.ArrayList<HotelStoreFoodProduct> foodProductList = new java.util.ArrayList<HotelStoreFoodProduct>();

	/**
	 * 酒店商城商品购买须知项
	 */
	@ProtoBufferField(tag = 6, type = Datatype.MESSAGE, label = Label.REPEATED)
	public java.util.ArrayList<HotelStoreProductPurchaseNoticeItem> purchaseNoticeList = new java.util.ArrayList<HotelStoreProductPurchaseNoticeItem>();

	/**
	 * 商品图片
	 */
	@ProtoBufferField(tag = 7, type = Datatype.MESSAGE, label = Label.OPTIONAL)
	public HotelStoreProductPicture productPicture = new HotelStoreProductPicture();

	/**
	 * 结果编码
	 */
	@ProtoBufferField(tag = 8, type = Datatype.INT32, label = Label.OPTIONAL)
	public int result = 0;

	public HotelStoreProductDetailResponse(){
		// Shares its realServiceCode with HotelStoreProductDetailRequest.
		realServiceCode = "17611002";
	}

}
