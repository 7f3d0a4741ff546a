/*
 * Holds three optional strings at tags 1 to 3: title, description and subDescription. Each starts
 * empty rather than null, so a fresh instance can be read without null checks.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class DepositInformation extends CtripBusinessBean implements Cloneable{

	public DepositInformation() {
		super.realServiceCode = "";
	}

	//Title
	@ProtoBufferField(tag = 1, type = Datatype.STRING, label = Label.OPTIONAL)
	public String title = "";
	//Description
	@ProtoBufferField(tag = 2, type = Datatype.STRING, label = Label.OPTIONAL)
	public String description = "";
	//SubDescription
	@ProtoBufferField(tag = 3, type = Datatype.STRING, label = Label.OPTIONAL)
	public String subDescription = "";
}
