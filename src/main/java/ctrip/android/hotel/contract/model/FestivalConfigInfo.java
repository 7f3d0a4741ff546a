/*
 * Holds three strings for the home, list and detail pages as optional protobuf fields that start
 * empty. The names mark them as JSON text, but nothing in this class parses or checks them.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class FestivalConfigInfo extends CtripBusinessBean implements Cloneable {
	public FestivalConfigInfo() {
		super.realServiceCode = "";
	}

	@ProtoBufferField(label = Label.OPTIONAL, tag = 1, type = Datatype.STRING)
	public String pageHomeJsonStr = "";

	@ProtoBufferField(label = Label.OPTIONAL, tag = 2, type = Datatype.STRING)
	public String pageListJsonStr = "";

	@ProtoBufferField(label = Label.OPTIONAL, tag = 3, type = Datatype.STRING)
	public String pageDeteilJsonStr = "";

}
