/*
 * Carries the parameters of the order-status list call. A request head sits at tag 255, followed
 * by a template version, an extension flag, a scene number, a homestay display switch and a source
 * string at tags 1 to 5. Only protobuf annotations are present here, with no SerializeField ones.
 */
package ctrip.android.hotel.model;

import ctrip.android.hotel.contract.model.RequestHead;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class HotelOrderStatusListRequest extends CtripBusinessBean implements Cloneable {
	public HotelOrderStatusListRequest() {
		// Sets the same service code string as HotelOrderStatusListResponse, which ties this
		// request to that response class by value.
		super.realServiceCode = "15006802";
	}

	
	/** 
	  request head object
	 */
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 255, type = ProtoBufferField.Datatype.MESSAGE)
	public RequestHead head = new RequestHead();
	
	/** 
	 <p>模板版本<p><p><p>
	 */
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.INT64)
	public long serviceVersion = 0L;
	
	/** 
	 <p>扩展字段<p><p><p>
	 */
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.INT64)
	public long flag = 0L;
	
	/** 
	 <p>场景定义<p><p><p>
	 */
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.INT32)
	public int scene = 0;
	
	/** 
	 <p>是否需要展示民宿的预订<p><p><p>
	 */
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 4, type = ProtoBufferField.Datatype.BOOL)
	public boolean isDisplayHomestay = false;
	
	/** 
	 <p>来源BU<p><p><p>
	 */
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 5, type = ProtoBufferField.Datatype.STRING)
	public String buFrom = "";
}
