/*
 * Holds the reply to the order-status detail call: a result code, a message, a list of
 * order-status records and a list of operation bars. Every field carries two annotations. The
 * SerializeField index runs 0 to 3 and the ProtoBufferField tag runs 1 to 4, so each index is its
 * tag minus one. Fields start at 0, an empty string or an empty list rather than null.
 */
package ctrip.android.hotel.model;

import ctrip.android.hotel.contract.model.HotelOrderStatusInformation;
import ctrip.android.hotel.contract.model.OperateStatusBar;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

import java.util.ArrayList;

/**
 * Adds no methods, only public fields and a constructor, on top of CtripBusinessBean; it also
 * declares Cloneable.
 */
public class HotelOrderStatusDetailResponse extends CtripBusinessBean implements Cloneable {
	public HotelOrderStatusDetailResponse() {
		// Stores the service code in the inherited realServiceCode field; this is the only thing
		// the constructor does.
		super.realServiceCode = "15006401";
	}

	
	/** 
	 <p>result: 结果状态码<p><p>200 = 数据返回成功;100~199 = 无订单数据或身份验证不通过;300~399 = SOA超时或异常;400`499 = 客户端参数不合法;500~599 = 服务超时或异常;201短链验证不通过;101短链验证通过，UserID与OrderID不匹配;103 短链验证通过，为未登陆用户;<p>
	 */
	@SerializeField(format = "200 = 数据返回成功;100~199 = 无订单数据或身份验证不通过;300~399 = SOA超时或异常;400`499 = 客户端参数不合法;500~599 = 服务超时或异常;201短链验证不通过;101短链验证通过，UserID与OrderID不匹配;103 短链验证通过，为未登陆用户", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Int4)
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.INT32)
	public int result = 0;
	
	/** 
	 <p>结果信息<p><p><p>
	 */
	@SerializeField(format = "", index = 1, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.STRING)
	public String resultMessage = "";
	
	/** 
	 <p>订单详情列表<p><p><p>
	 */
	@SerializeField(format = "", index = 2, length = 0, require = false, serverType = "HotelOrderStatusInformation", type = SerializeType.List)
	@ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 3, type = ProtoBufferField.Datatype.MESSAGE)
	public ArrayList<HotelOrderStatusInformation> orderStatusInfoList = new ArrayList<HotelOrderStatusInformation>();
	
	/** 
	 <p>操作栏列表<p><p><p>
	 */
	@SerializeField(format = "", index = 3, length = 0, require = false, serverType = "OperateStatusBar", type = SerializeType.List)
	@ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 4, type = ProtoBufferField.Datatype.MESSAGE)
	public ArrayList<OperateStatusBar> operateStatusBarList = new ArrayList<OperateStatusBar>();
}
