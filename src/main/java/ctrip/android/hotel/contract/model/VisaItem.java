/*
 * Pairs a title with a list of strings at tags 1 and 2; VisaInfoItem uses it for each of its four
 * sections.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

import java.util.ArrayList;

public class VisaItem extends CtripBusinessBean implements Cloneable {

	@ProtoBufferField(label = Label.OPTIONAL, tag = 1, type = Datatype.STRING)
	public String title = "";

	/**
	 * visaList is REPEATED STRING, so it holds any number of entries and starts empty.
	 */
	@ProtoBufferField(label = Label.REPEATED, tag = 2, type = Datatype.STRING)
	public ArrayList<String> visaList = new ArrayList<String>();

	public VisaItem() {
		super.realServiceCode ="";
	}
}
