/*
 * Wraps a HotelCommonFilterItem together with INT32 type and position values, under tags 1 to 3;
 * the constructor sets realServiceCode to the empty string.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class HotelListFilter extends CtripBusinessBean implements Cloneable {
	/**
	 * Created up front as a new HotelCommonFilterItem, so reading filter's fields never hits null
	 * before data arrives.
	 */
	@ProtoBufferField(label = Label.OPTIONAL, tag = 1, type = Datatype.MESSAGE)
	public HotelCommonFilterItem filter = new HotelCommonFilterItem();
	@ProtoBufferField(label = Label.OPTIONAL, tag = 2, type = Datatype.INT32)
	public int type = 0;
	@ProtoBufferField(label = Label.OPTIONAL, tag = 3, type = Datatype.INT32)
	public int position = 0;

	public HotelListFilter() {
		this.realServiceCode = "";
	}
}
