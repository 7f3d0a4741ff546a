/*
 * Describes one feedback comment for protobuf encoding: scalar id, type, date, content and key
 * fields, plus two repeated lists, one of plain image strings and one of ImageCuttings messages.
 * Every field starts non-null, with empty strings and empty lists, so a freshly built instance
 * needs no null checks.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

import java.util.ArrayList;

public class FeedbackComment extends CtripBusinessBean implements Cloneable {

	public FeedbackComment() {
		super.realServiceCode = "";
	}

	@ProtoBufferField(label = Label.OPTIONAL, tag = 1, type = Datatype.INT32)
	public int id = 0;

	@ProtoBufferField(label = Label.OPTIONAL, tag = 2, type = Datatype.INT32)
	public int type = 0;

	@ProtoBufferField(label = Label.OPTIONAL, tag = 3, type = Datatype.STRING)
	public String createDate = "";

	@ProtoBufferField(label = Label.OPTIONAL, tag = 4, type = Datatype.STRING)
	public String content = "";

	/**
	 * This is a repeated tag, so the list starts empty rather than null and holds zero or more
	 * strings.
	 */
	@ProtoBufferField(label = Label.REPEATED, tag = 5, type = Datatype.STRING)
	public ArrayList<String> imageList = new ArrayList<String>();

	@ProtoBufferField(label = Label.REPEATED, tag = 6, type = Datatype.MESSAGE)
	public ArrayList<ImageCuttings> imageCuttingsList = new ArrayList<ImageCuttings>();

	@ProtoBufferField(label = Label.OPTIONAL, tag = 7, type = Datatype.STRING)
	public String securityKey = "";

}
