/*
 * Holds a writer's name and a portrait string at tags 1 and 2.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class WriterInfo extends CtripBusinessBean implements Cloneable {

	@ProtoBufferField(label = Label.OPTIONAL, tag = 1, type = Datatype.STRING)
	public String name = "";

	@ProtoBufferField(label = Label.OPTIONAL, tag = 2, type = Datatype.STRING)
	public String portrait = "";

	/**
	 * Unlike the sibling beans, which pass an empty string, this constructor sets the inherited
	 * realServiceCode to the literal WriterInfo.
	 */
	public WriterInfo() {
		super.realServiceCode ="WriterInfo";
	}
}
