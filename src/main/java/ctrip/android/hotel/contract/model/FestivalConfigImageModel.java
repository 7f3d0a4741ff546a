/*
 * Pairs an integer key with an image URL and is the element type of the image lists in
 * FestivalConfigModel. Both fields are optional protobuf fields that start at zero and an empty
 * string.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class FestivalConfigImageModel extends CtripBusinessBean implements Cloneable {
	public FestivalConfigImageModel() {
		super.realServiceCode = "";
	}

	@ProtoBufferField(label = Label.OPTIONAL, tag = 1, type = Datatype.INT32)
	public int key = 0;

	@ProtoBufferField(label = Label.OPTIONAL, tag = 2, type = Datatype.STRING)
	public String url = "";

}
