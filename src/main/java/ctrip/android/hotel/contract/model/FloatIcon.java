/*
 * Pairs a floating icon's image URL with an activity URL as two optional protobuf strings that
 * start empty.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class FloatIcon extends CtripBusinessBean implements Cloneable {

	public FloatIcon() {
		super.realServiceCode = "";
	}

	@ProtoBufferField(label = Label.OPTIONAL, tag = 1, type = Datatype.STRING)
	public String iconUrl = "";

	@ProtoBufferField(label = Label.OPTIONAL, tag = 2, type = Datatype.STRING)
	public String activityUrl = "";

}
