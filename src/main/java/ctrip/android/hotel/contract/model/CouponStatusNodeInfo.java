/*
 * Holds one status step as an INT32 status code with a title and a description, tags 1 to 3.
 * CouponStatusProgressInfomation keeps a repeated list of these nodes under its tag 2.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class CouponStatusNodeInfo extends CtripBusinessBean implements Cloneable{

	public CouponStatusNodeInfo() {
		super.realServiceCode = "";
	}

	//Status
	@ProtoBufferField(tag = 1, type = Datatype.INT32, label = Label.OPTIONAL)
	public int status = 0;
	//Title
	@ProtoBufferField(tag = 2, type = Datatype.STRING, label = Label.OPTIONAL)
	public String title = "";
	//Description
	@ProtoBufferField(tag = 3, type = Datatype.STRING, label = Label.OPTIONAL)
	public String description = "";
}
