/*
 * Groups recommended filters as a position, a title and a repeated list of
 * HotelRecommendFilterItem entries under tags 1 to 3; the list starts empty rather than null.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

import java.util.ArrayList;

public class HotelListRecommendFilterItem extends CtripBusinessBean implements Cloneable {
	@ProtoBufferField(label = Label.OPTIONAL, tag = 1, type = Datatype.INT32)
	public int position = 0;
	@ProtoBufferField(label = Label.OPTIONAL, tag = 2, type = Datatype.STRING)
	public String title = "";
	@ProtoBufferField(label = Label.REPEATED, tag = 3, type = Datatype.MESSAGE)
	public ArrayList<HotelRecommendFilterItem> recommendFilterItems = new ArrayList<HotelRecommendFilterItem>();

	/**
	 * Sets realServiceCode to the same fixed non-empty code as HotelListBuzZoneFilterItem, not to
	 * the empty string used elsewhere.
	 */
	public HotelListRecommendFilterItem() {
		this.realServiceCode = "17100101";
	}
}
