/*
 * Trace request reporting one user-behaviour event: an integer type and status, two double
 * parameters and a log string named jsonLog. These sit under tags 1 to 5, with the request head at
 * tag 255. The constructor sets only realServiceCode.
 */
package ctrip.android.hotel.contract;

import ctrip.android.hotel.contract.model.RequestHead;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

/**
 * 酒店用户行为跟踪
 *
 */
public class HotelTraceRequest extends CtripBusinessBean implements Cloneable{

	@ProtoBufferField(tag = 255, type = Datatype.MESSAGE, label = Label.OPTIONAL)
	public RequestHead head = new RequestHead();

	/**
	 * 日志类型
	 */
	@ProtoBufferField(tag = 1, type = Datatype.INT32, label = Label.OPTIONAL)
	public int type = 0;

	/**
	 * 上报状态
	 */
	@ProtoBufferField(tag = 2, type = Datatype.INT32, label = Label.OPTIONAL)
	public int status = 0;

	/**
	 * param1 and param2 have no initializer, so they start at Java's default of 0.0.
	 */
	@ProtoBufferField(tag = 3, type = Datatype.DOUBLE, label = Label.OPTIONAL)
	public double param1;

	@ProtoBufferField(tag = 4, type = Datatype.DOUBLE, label = Label.OPTIONAL)
	public double param2;

	/**
	 * 日志信息
	 */
	@ProtoBufferField(tag = 5, type = Datatype.STRING, label = Label.OPTIONAL)
	public String jsonLog = "";

	public HotelTraceRequest(){
		realServiceCode = "17400201";
	}

}
