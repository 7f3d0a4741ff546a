/*
 * Collects the state behind an order's action button and related flags. This covers the right
 * button's name, style and action codes, a pay result, a 64-bit flag word, two booleans for
 * timeout-cancel and same-area hotel display, a status order flag, refund types, a creation
 * timestamp and the order status. flagEx and createDateTimeSpan are INT64 and held as long, so
 * narrowing them to int would lose values.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

import java.util.ArrayList;

public class OrderAction extends CtripBusinessBean implements Cloneable{
	/*右按钮名字*/
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.STRING)
	public String rightBtnName = "";
	/*右按钮样式,0-无 1-黄色按钮 2-蓝色按钮*/
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.INT32)
	public int rightBtnStyle = 0;
	/*右按钮行为  0-无需处理 1-去支付*/
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.INT32)
	public int rightBtnAction = 0;
	/*支付结果*/
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 4, type = ProtoBufferField.Datatype.STRING)
	public String payResult = "";
	/*行为标志*/
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 5, type = ProtoBufferField.Datatype.INT64)
	public long flagEx = 0;
	/*是否申请过超时取消[true 申请过]*/
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 6, type = ProtoBufferField.Datatype.BOOL)
	public boolean isAppliedForTimeoutCancel = false;
	/*是否显示查看同地区酒店*/
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 7, type = ProtoBufferField.Datatype.BOOL)
	public boolean isShowSameTypeHotel = false;
	/*状态顺序标识*/
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 8, type = ProtoBufferField.Datatype.INT32)
	public int flag = 0;
	/*退款类型列表*/
	@ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 9, type = ProtoBufferField.Datatype.MESSAGE)
	public ArrayList<HotelOrderRefundType> refundTypeList = new ArrayList<>();
	/*订单创建的时间戳*/
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 10, type = ProtoBufferField.Datatype.INT64)
	public long createDateTimeSpan = 0;
	/*订单状态*/
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 11, type = ProtoBufferField.Datatype.INT32)
	public int orderStatus = 0;
/**
 * On construction the refund list is an empty ArrayList, both booleans are false and every numeric
 * field is 0. By its field note, a rightBtnAction of 0 means no action is needed.
 */
public OrderAction(){
					 this.realServiceCode = "";

		}

}
