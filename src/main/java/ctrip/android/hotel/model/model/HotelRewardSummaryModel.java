/*
 * Pairs an integer type with a summary text as a two-field protobuf-annotated bean, and its
 * constructor sets the same inherited service code as the reward entity model.
 */
package ctrip.android.hotel.model.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class HotelRewardSummaryModel extends CtripBusinessBean implements Cloneable {
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.INT32) public int	type	= 0;
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.STRING) public String	summary	= "";


	/**
	 * 构造
	 */
	public HotelRewardSummaryModel() {
		super.realServiceCode = "15020104";
	}

}
