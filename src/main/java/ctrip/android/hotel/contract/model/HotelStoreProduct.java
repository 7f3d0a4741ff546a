/*
 * Describes a store product for display and sale as a protobuf message. It nests a
 * HotelStoreProductSaleRestriction for purchase limits, a list of HotelStoreProductSalePrice
 * entries and a list of HotelStoreProductSaleDesc entries. Next to these are flat text fields for
 * names, picture, link, category, labels, usage notes and unit. Status, type and sold count are
 * plain int codes whose meanings are not defined here, and every field starts non-null.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

import java.util.ArrayList;

public class HotelStoreProduct extends CtripBusinessBean implements Cloneable {
	/* 产品id*/
	@ProtoBufferField(tag = 1, type = Datatype.INT64, label = Label.OPTIONAL)
	public long productId = 0;
	
	/* 产品名称*/
	@ProtoBufferField(tag = 2, type = Datatype.STRING, label = Label.OPTIONAL)
	public String productName = "";
	
	/* 门店名称*/
	@ProtoBufferField(tag = 3, type = Datatype.STRING, label = Label.OPTIONAL)
	public String storeName = "";
	
	/* 产品图片*/
	@ProtoBufferField(tag = 4, type = Datatype.STRING, label = Label.OPTIONAL)
	public String productPic = "";
	
	/* 产品链接*/
	@ProtoBufferField(tag = 5, type = Datatype.STRING, label = Label.OPTIONAL)
	public String productUrl = "";
	
	/* 产品状态*/
	@ProtoBufferField(tag = 6, type = Datatype.INT32, label = Label.OPTIONAL)
	public int productStatus = 0;
	
	/* 售卖限制*/
	@ProtoBufferField(tag = 7, type = Datatype.MESSAGE, label = Label.OPTIONAL)
	public HotelStoreProductSaleRestriction saleRestriction = new HotelStoreProductSaleRestriction();
	
	/* 售卖价格*/
	@ProtoBufferField(tag = 8, type = Datatype.MESSAGE, label = Label.REPEATED)
	public ArrayList<HotelStoreProductSalePrice> salePriceList = new ArrayList<HotelStoreProductSalePrice>();
	
	/* 售卖描述*/
	@ProtoBufferField(tag = 9, type = Datatype.MESSAGE, label = Label.REPEATED)
	public ArrayList<HotelStoreProductSaleDesc> saleDescList = new ArrayList<HotelStoreProductSaleDesc>();
	
	/* 销量*/
	@ProtoBufferField(tag = 10, type = Datatype.INT32, label = Label.OPTIONAL)
	public int soldCount = 0;
	
	/* 门店分类名称*/
	@ProtoBufferField(tag = 11, type = Datatype.STRING, label = Label.OPTIONAL)
	public String categoryName = "";
	
	/* 标签*/
	@ProtoBufferField(tag = 12, type = Datatype.STRING, label = Label.OPTIONAL)
	public String encourageDes = "";
	
	/* 产品类型*/
	@ProtoBufferField(tag = 13, type = Datatype.INT32, label = Label.OPTIONAL)
	public int productType = 0;
	
	/* 使用说明*/
	@ProtoBufferField(tag = 14, type = Datatype.STRING, label = Label.OPTIONAL)
	public String instructions = "";
	
	/* 计价单位*/
	@ProtoBufferField(tag = 15, type = Datatype.STRING, label = Label.OPTIONAL)
	public String unit = "";
	
	/* 产品图片标签*/
	@ProtoBufferField(tag = 16, type = Datatype.STRING, label = Label.OPTIONAL)
	public String photoTag = "";
	
	/**
	 * Tag 17 is a 64-bit id that starts at 0. HotelStoreProductSalePrice and HotelStoreProductPost
	 * carry their own activeId fields under different tags, so each message keeps a separate copy.
	 */
	@ProtoBufferField(tag = 17, type = Datatype.INT64, label = Label.OPTIONAL)
	public long multipleActivityId = 0;

	/**
	 * The body only resets the inherited realServiceCode. The empty lists, the zeros and the fresh
	 * restriction object all come from the field initializers.
	 */
	public HotelStoreProduct() {
		super.realServiceCode = "";
	}
}
