/*
 * Bundles a title and a logo with four VisaItem sections, each a nested MESSAGE field at tags 3 to
 * 6. Each section is built in its field initializer, so a new VisaInfoItem already holds four
 * VisaItem objects, each with an empty title and an empty list.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class VisaInfoItem extends CtripBusinessBean implements Cloneable {

	@ProtoBufferField(label = Label.OPTIONAL, tag = 1, type = Datatype.STRING)
	public String title = "";

	@ProtoBufferField(label = Label.OPTIONAL, tag = 2, type = Datatype.STRING)
	public String visaLogo = "";

	/**
	 * The four VisaItem fields are distinct objects, so changing one section's list leaves the
	 * other three untouched.
	 */
	@ProtoBufferField(label = Label.OPTIONAL, tag = 3, type = Datatype.MESSAGE)
	public VisaItem visaInfo = new VisaItem();

	@ProtoBufferField(label = Label.OPTIONAL, tag = 4, type = Datatype.MESSAGE)
	public VisaItem visaCheckInfo = new VisaItem();

	@ProtoBufferField(label = Label.OPTIONAL, tag = 5, type = Datatype.MESSAGE)
	public VisaItem visaStopTimeInfo = new VisaItem();

	@ProtoBufferField(label = Label.OPTIONAL, tag = 6, type = Datatype.MESSAGE)
	public VisaItem visaNoteInfo = new VisaItem();

	public VisaInfoItem() {
		super.realServiceCode ="";
	}
}
