/*
 * One row of a stepwise cancellation table: hotel-local time, user-local time and that step's
 * policy text, each a protobuf STRING field.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

/**
 * Times arrive as preformatted strings, so this class neither compares nor sorts rows.
 */
public class LadderCancelPolicyTableItem extends CtripBusinessBean implements
		Cloneable {

	public LadderCancelPolicyTableItem() {
		super.realServiceCode = "";
	}

	/**
	 * 1：酒店当地时间
	 */
	@ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
	public String hotelLocalTime = "";

	/**
	 * 2：您当地的时间
	 */
	@ProtoBufferField(tag = 2, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
	public String userLocalTime = "";

	/**
	 * 3：扣1晚房费，共1500元人民币。
	 */
	@ProtoBufferField(tag = 3, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
	public String cancelPolicy = "";
}
