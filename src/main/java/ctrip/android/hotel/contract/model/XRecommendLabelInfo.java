/*
 * Holds a label name string at tag 1 and an INT32 label id at tag 2, which default to an empty
 * string and 0.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

/**
 * Label information.
 */
public class XRecommendLabelInfo extends CtripBusinessBean implements Cloneable {

	@ProtoBufferField(label = Label.OPTIONAL, tag = 1, type = Datatype.STRING)
	public String labelName = "";

	/**
	 * labelId starts at 0, so a default label looks the same as one whose id really is 0.
	 */
	@ProtoBufferField(label = Label.OPTIONAL, tag = 2, type = Datatype.INT32)
	public int labelId = 0;

	public XRecommendLabelInfo() {
		super.realServiceCode ="";
	}
}
