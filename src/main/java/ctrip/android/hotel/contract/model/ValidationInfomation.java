/*
 * Carries three strings at tags 1 to 3: an entry time, a token and a verification code, all kept
 * as text with no format checked here.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class ValidationInfomation extends CtripBusinessBean implements Cloneable {

	@ProtoBufferField(label = Label.OPTIONAL, tag = 1, type = Datatype.STRING)
	public String entryTime = "";

	@ProtoBufferField(label = Label.OPTIONAL, tag = 2, type = Datatype.STRING)
	public String token = "";

	@ProtoBufferField(label = Label.OPTIONAL, tag = 3, type = Datatype.STRING)
	public String verCode = "";

	/**
	 * The constructor sets the inherited realServiceCode to an empty string, and the fields keep
	 * their empty-string defaults.
	 */
	public ValidationInfomation() {
		super.realServiceCode ="";
	}
}
