/*
 * Groups recommended products of one type under a title, with an optional list-page URL and the
 * ProductDetail entries to show. Like ProductDetail, it maps each field both positionally and by
 * protobuf tag, and the product list is declared as a List with server type ProductDetail and as
 * repeated at tag 4. The list starts empty, so a group with no products has zero entries rather
 * than null.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

import java.util.ArrayList;

/**
 * 
 * 产品信息
 *
 */
public class ProductInformation extends CtripBusinessBean implements Cloneable {
	/** 
	产品类型：1 团购；2 门票；3 海购；4 玩乐；5 高端美食；6 租车服务；7酒店详情页景酒推荐
	*/
	@SerializeField(format = "1=团购;2=门票;3=海购;4=玩乐;5=高端美食;6=租车服务 ;7=酒店详情页景酒推荐", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Int4)
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.INT32)
	public int productType = 0;

	/** 
	主标题
	*/
	@SerializeField(format = "", index = 1, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.STRING)
	public String title = "";

	/** 
	列表页URL,告知app相应产品类型的列表页链接URL
	*/
	@SerializeField(format = "", index = 2, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.STRING)
	public String productListUrl = "";

	/** 
	产品列表
	*/
	@SerializeField(format = "", index = 3, length = 0, require = false, serverType = "ProductDetail", type = SerializeType.List)
	@ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 4, type = ProtoBufferField.Datatype.MESSAGE)
	public ArrayList<ProductDetail> productDetailList = new ArrayList<>();

	/**
	 * productType uses the codes 1 to 7 listed in its format string, for example 2 for tickets and
	 * 6 for car rental service. An unset type reads 0, which matches none of them.
	 */
	public ProductInformation(){
		super.realServiceCode= "15004401"; 
	 }
}
