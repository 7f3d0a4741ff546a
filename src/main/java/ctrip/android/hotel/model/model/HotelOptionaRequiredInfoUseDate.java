/*
 * Protobuf-mapped bean for one usable date of an item: the raw and display date strings, a nested
 * price message, whether tickets are available, and a message shown when they are not.
 */
package ctrip.android.hotel.model.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class HotelOptionaRequiredInfoUseDate extends CtripBusinessBean implements Cloneable
{
	
	/**
	 * 期数日期（⽇期格式：20190404）
	 */
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL ,tag = 1, type = ProtoBufferField.Datatype.STRING)
	public String                  date              = "";
	
	/**
	 * 使用日期显示（4-6（星期五））
	 */
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.STRING)
	public String                  dateDisplay       = "";
	
	/**
	 * 价格，人民币、含数量、价格数值，使用HotelTinyPrice
	 */
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL ,tag = 3, type = ProtoBufferField.Datatype.MESSAGE)
	public HotelTinyPrice                  price              = new HotelTinyPrice();
	
	/**
	 * 是否有票
	 */
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 4, type = ProtoBufferField.Datatype.BOOL)
	public boolean                  valid            = false;

	/**
	 * 错误信息，当有票时为空
	 */
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 5, type = ProtoBufferField.Datatype.STRING)
	public String                  validDisplayStr         = "";
	
	/**
	 * Every new instance tags itself with the fixed service code 17020201 in the inherited
	 * realServiceCode field; price starts as a fresh HotelTinyPrice rather than null.
	 */
	public HotelOptionaRequiredInfoUseDate()
	{
		realServiceCode = "17020201";
	}

}
