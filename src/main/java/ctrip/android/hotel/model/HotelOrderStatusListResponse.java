/*
 * Holds the reply to the order-status list call. It has a response head at tag 255, a status code,
 * a message, a total order count held as a long, the list of order summaries and a flag for
 * showing a card tab. Nothing in this class keeps orderTotal equal to orderSummaryList.size(), so
 * the two can differ.
 */
package ctrip.android.hotel.model;

import ctrip.android.hotel.contract.model.OrderStatus;
import ctrip.android.hotel.contract.model.ResponseHead;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

import java.util.ArrayList;

public class HotelOrderStatusListResponse extends CtripBusinessBean implements Cloneable {
	public HotelOrderStatusListResponse() {
		// Uses the same code as HotelOrderStatusListRequest.
		super.realServiceCode = "15006802";
	}

	
	/** 
	  response head object
	 */
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 255, type = ProtoBufferField.Datatype.MESSAGE)
	public ResponseHead head = new ResponseHead();
	
	/** 
	 <p>返回状态码<p><p><p>
	 */
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.INT32)
	public int result = 0;
	
	/** 
	 <p>返回消息<p><p><p>
	 */
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.STRING)
	public String resultMessage = "";
	
	/** 
	 <p>订单总数<p><p><p>
	 */
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.INT64)
	public long orderTotal = 0L;
	
	/** 
	 <p>订单列表项<p><p><p>
	 */
	@ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 4, type = ProtoBufferField.Datatype.MESSAGE)
	public ArrayList<OrderStatus> orderSummaryList = new ArrayList<OrderStatus>();
	
	/** 
	 <p>客户端是否应该展示“我的酒店”tab<p><p><p>
	 */
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 5, type = ProtoBufferField.Datatype.BOOL)
	public boolean isOpenCard = false;
}
