/*
 * Request for a hotel's store product list. It carries the hotel ID, the stay dates as strings,
 * earlier store order entries, an order source, the user's order ID and product IDs to leave out.
 * The fields map to tags 1 to 7 plus the tag-255 head. The constructor gives the one list declared
 * as null its value before setting the service code.
 */
package ctrip.android.hotel.contract;

import ctrip.android.hotel.contract.model.HotelStoreOriOrderInfo;
import ctrip.android.hotel.contract.model.RequestHead;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class HotelStoreProductListRequest extends CtripBusinessBean implements Cloneable{

	@ProtoBufferField(tag = 255, type = Datatype.MESSAGE, label = Label.OPTIONAL)
	public RequestHead head = new RequestHead();

	/**
	 * 酒店ID
	 */
	@ProtoBufferField(tag = 1, type = Datatype.INT32, label = Label.OPTIONAL)
	public int hotelID = 0;

	/**
	 * 入住时间
	 */
	@ProtoBufferField(tag = 2, type = Datatype.STRING, label = Label.OPTIONAL)
	public String checkInDate = "";

	/**
	 * 离店时间
	 */
	@ProtoBufferField(tag = 3, type = Datatype.STRING, label = Label.OPTIONAL)
	public String checkOutDate = "";

	/**
	 * 原订单信息
	 */
	@ProtoBufferField(tag = 4, type = Datatype.MESSAGE, label = Label.REPEATED)
	public java.util.ArrayList<HotelStoreOriOrderInfo> oriStoreProductList = new java.util.ArrayList<HotelStoreOriOrderInfo>();

	/**
	 * 订单来源
	 */
	@ProtoBufferField(tag = 5, type = Datatype.STRING, label = Label.OPTIONAL)
	public String source = "";

	/**
	 * 用户订单号
	 */
	@ProtoBufferField(tag = 6, type = Datatype.INT64, label = Label.OPTIONAL)
	public long orderId = 0L;

	/**
	 * 商品id黑名单
	 */
	@ProtoBufferField(tag = 7, type = Datatype.INT64, label = Label.REPEATED)
	public java.util.ArrayList<Long> storedProductIdBlackList = null;

	public HotelStoreProductListRequest(){
		// storedProductIdBlackList is declared null; field initializers run before the constructor
		// body, so this assignment replaces the null with an empty list.
		storedProductIdBlackList = new java.util.ArrayList<Long>();
		// Same realServiceCode as HotelStoreProductListResponse.
		realServiceCode = "17611001";
	}

}
