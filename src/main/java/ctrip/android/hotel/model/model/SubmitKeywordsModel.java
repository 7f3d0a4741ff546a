/*
 * Wraps one optional protobuf string field, tag 1, defaulting to empty. The superclass service
 * code is set in the constructor, and clone relies on the superclass copy.
 */
package ctrip.android.hotel.model.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class SubmitKeywordsModel extends CtripBusinessBean implements Cloneable {

	@ProtoBufferField(tag=1, type=ProtoBufferField.Datatype.STRING, label=ProtoBufferField.Label.OPTIONAL)
	public String keyword;

	public SubmitKeywordsModel() {
		keyword = "";
		super.realServiceCode = "15005520";
	}

	/**
	 * A single String field needs no reassigning after super.clone; an exception yields a printed
	 * trace and a null result.
	 */
	public SubmitKeywordsModel clone() {
		SubmitKeywordsModel o = null;
		try {
			o = (SubmitKeywordsModel) super.clone();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return o;
	}
}
