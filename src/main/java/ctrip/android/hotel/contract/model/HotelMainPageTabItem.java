/*
 * Describes one tab on the hotel main page as six optional string fields, mapped to protobuf tags
 * 1 through 6 in declaration order.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class HotelMainPageTabItem extends CtripBusinessBean implements Cloneable {

	/**
	 * Every string starts as an empty string rather than null, so an unset field can be read
	 * without a null check.
	 */
	@ProtoBufferField(tag = 1, type = Datatype.STRING, label = Label.OPTIONAL)
	public java.lang.String tabId = "";

	@ProtoBufferField(tag = 2, type = Datatype.STRING, label = Label.OPTIONAL)
	public java.lang.String labelName = "";

	@ProtoBufferField(tag = 3, type = Datatype.STRING, label = Label.OPTIONAL)
	public java.lang.String picUrl = "";

	@ProtoBufferField(tag = 4, type = Datatype.STRING, label = Label.OPTIONAL)
	public java.lang.String picStartColor = "";

	@ProtoBufferField(tag = 5, type = Datatype.STRING, label = Label.OPTIONAL)
	public java.lang.String picEndColor = "";

	@ProtoBufferField(tag = 6, type = Datatype.STRING, label = Label.OPTIONAL)
	public java.lang.String subTabName = "";


	/**
	 * Clears realServiceCode, inherited from CtripBusinessBean, to an empty string.
	 */
	public HotelMainPageTabItem() {
		realServiceCode = "";
	}
}
