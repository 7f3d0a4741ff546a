/*
 * Groups member-benefit content: a title and a link string, a repeated list of PrimeBenefit
 * messages, and a banner title and a banner link string. These fields are tagged 1 to 5.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class HotelMemberBenefitInfo extends CtripBusinessBean implements Cloneable {

	@ProtoBufferField(tag = 1, type = Datatype.STRING, label = Label.OPTIONAL)
	public java.lang.String title = "";

	@ProtoBufferField(tag = 2, type = Datatype.STRING, label = Label.OPTIONAL)
	public java.lang.String memberUrl = "";

	/**
	 * Starts as an empty list, so iteration needs no null check unless the list is replaced.
	 */
	@ProtoBufferField(tag = 3, type = Datatype.MESSAGE, label = Label.REPEATED)
	public java.util.ArrayList<PrimeBenefit> benefits = new java.util.ArrayList<PrimeBenefit>();

	@ProtoBufferField(tag = 4, type = Datatype.STRING, label = Label.OPTIONAL)
	public java.lang.String bannerTitle = "";

	@ProtoBufferField(tag = 5, type = Datatype.STRING, label = Label.OPTIONAL)
	public java.lang.String bannerUrl = "";

	public HotelMemberBenefitInfo() {
		realServiceCode = "";
	}
}
