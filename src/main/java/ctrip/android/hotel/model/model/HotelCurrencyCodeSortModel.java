/*
 * Holds a sorting entry that pairs an ordering number with a currency code. Both fields are
 * required in the SerializeField encoding.
 */
package ctrip.android.hotel.model.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

/**
 * 货币编码排序组
 */
public class HotelCurrencyCodeSortModel extends CtripBusinessBean implements Cloneable{
	/**
	 * sort uses SerializeType.Int4, while the other int fields here use Int10. It defaults to 0.
	 */
	@SerializeField (format = "", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Int4)
	@ProtoBufferField(tag = 1, type = Datatype.INT32, label = Label.OPTIONAL)
	public int sort = 0;
	@SerializeField (format = "", index = 1, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
	@ProtoBufferField(tag = 2, type = Datatype.STRING, label = Label.OPTIONAL)
	public String currencyCode = "";
	
	/**
	 * This sets the same service code as HotelContentItemModel's constructor.
	 */
	public HotelCurrencyCodeSortModel(){
		realServiceCode = "15002103";
	}

}
