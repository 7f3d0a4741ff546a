/*
 * Identifies an order by two optional protobuf strings, the order ID and its business unit, both
 * starting empty. The ID is a string, so nothing numeric is assumed about it.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class GeneralOrderInfo extends CtripBusinessBean implements Cloneable {

	public GeneralOrderInfo() {
		super.realServiceCode = "";
	}

	/**
	 * 订单ID
	 */
	@ProtoBufferField(label = Label.OPTIONAL, tag = 1, type = Datatype.STRING)
	public String orderID = "";

	/**
	 * 三方订单BU
	 */
	@ProtoBufferField(label = Label.OPTIONAL, tag = 2, type = Datatype.STRING)
	public String orderBU = "";

}
