/*
 * Holds one price entry made of an integer price-type code, a HotelTinyPrice with the detailed
 * figures, and a name and description as text. The nested HotelTinyPrice is built in its field
 * initializer, so a freshly constructed bean never holds null there. The type code reads zero when
 * unset.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

/**
 * 
 * 价格数据实体
 *
 */
public class PriceInfoEntity extends CtripBusinessBean implements Cloneable {
	/** 
	价格类型
	*/
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.INT32)
	public int priceType = 0;

	/** 
	详细数据
	*/
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.MESSAGE)
	public HotelTinyPrice priceBasicInfo = new HotelTinyPrice();

	/** 
	价格类型名称
	*/
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.STRING)
	public String priceName = "";

	/** 
	价格描述
	*/
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 4, type = ProtoBufferField.Datatype.STRING)
	public String priceDesc = "";

	public PriceInfoEntity(){
		super.realServiceCode= ""; 
	 }
}
