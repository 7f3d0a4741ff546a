/*
 * Holds a title, a description and a signCode string under tags 1 to 3, each defaulting to the
 * empty string.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class HotelListBuzZoneFilterItem extends CtripBusinessBean implements Cloneable {
	@ProtoBufferField(label = Label.OPTIONAL, tag = 1, type = Datatype.STRING)
	public String title = "";
	@ProtoBufferField(label = Label.OPTIONAL, tag = 2, type = Datatype.STRING)
	public String desp = "";
	@ProtoBufferField(label = Label.OPTIONAL, tag = 3, type = Datatype.STRING)
	public String signCode = "";

	/**
	 * Unlike most beans here, this sets realServiceCode to a fixed non-empty code, the same one
	 * that HotelListRecommendFilterItem uses.
	 */
	public HotelListBuzZoneFilterItem() {
		this.realServiceCode = "17100101";
	}
}
