/*
 * Wraps a single string, passToOrderDetail under protobuf tag 1, which starts empty. The class
 * adds no logic beyond clearing the inherited realServiceCode in its constructor.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class ReservationTraceInfo extends CtripBusinessBean implements Cloneable{

	public ReservationTraceInfo(){
		super.realServiceCode = "";
	}

	/**
	 * 透传traceInfo到订单详情
	 */
	@ProtoBufferField( label = Label.OPTIONAL,tag = 1 ,type = Datatype.STRING)
	public String passToOrderDetail = "";
}
