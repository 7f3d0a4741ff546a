/*
 * Holds the payment information returned for an order. It starts with head, status and message,
 * then the payment request number, the order ID, an external request number, a list of amounts and
 * a list of descriptive items. The chosen pay type and sub pay type sit beside three int bit maps,
 * for supported first-level pay types, second-level pay types and pay settings, plus a guarantee
 * ratio. Second-level pay types are further narrowed by a white list and a black list, each a
 * repeated message field. A recall string, a jump type and a string of discount IDs follow at tags
 * 15, 17 and 18.
 */
package ctrip.android.hotel.model;

import ctrip.android.hotel.contract.model.BasicItemSetting;
import ctrip.android.hotel.contract.model.BlackList;
import ctrip.android.hotel.model.model.HotelTinyPrice;
import ctrip.android.hotel.contract.model.ResponseHead;
import ctrip.android.hotel.model.model.WhiteList;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

import java.util.ArrayList;

/**
 * Tags run 1 to 18 with no gaps, plus 255 for the head. Each bit map is a plain Java int, so it
 * holds at most 32 flags. The amount field here is a list of HotelTinyPrice, unlike the single
 * PriceType amount of the submit request.
 */
public class HotelPaymentInfoSearchResponse extends CtripBusinessBean implements Cloneable {
	public HotelPaymentInfoSearchResponse() {
		// Same code as HotelPaymentInfoSearchRequest.
		super.realServiceCode = "15006201";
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
	 <p>支付订单号<p><p><p>
	 */
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.STRING)
	public String payRequestId = "";
	
	/** 
	 <p>orderid<p><p><p>
	 */
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 4, type = ProtoBufferField.Datatype.INT64)
	public long orderId = 0L;
	
	/** 
	 <p>外部requestid<p><p><p>
	 */
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 5, type = ProtoBufferField.Datatype.STRING)
	public String externalNo = "";
	
	/** 
	 <p>需要支付的金额列表<p><p><p>
	 */
	@ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 6, type = ProtoBufferField.Datatype.MESSAGE)
	public ArrayList<HotelTinyPrice> amount = new ArrayList<HotelTinyPrice>();
	
	/** 
	 <p>支付相关描述信息<p><p><p>
	 */
	@ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 7, type = ProtoBufferField.Datatype.MESSAGE)
	public ArrayList<BasicItemSetting> messageList = new ArrayList<BasicItemSetting>();
	
	/** 
	 <p>支付方式 
	 */
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 8, type = ProtoBufferField.Datatype.INT32)
	public int payType = 0;
	
	/** 
	 <p>二级支付类型<p><p><p>
	 */
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 9, type = ProtoBufferField.Datatype.INT32)
	public int subPayType = 0;
	
	/** 
	 <p>一级支持支付方式 
	 */
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 10, type = ProtoBufferField.Datatype.INT32)
	public int payTypeBitMap = 0;
	
	/** 
	 <p>二级支持支付方式 
	 */
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 11, type = ProtoBufferField.Datatype.INT32)
	public int subPayTypeBitMap = 0;
	
	/** 
	 <p>支付设置<p><p><p>
	 */
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 12, type = ProtoBufferField.Datatype.INT32)
	public int paySettingsBitMap = 0;
	
	/** 
	 <p>需要担保比例<p><p><p>
	 */
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 13, type = ProtoBufferField.Datatype.INT32)
	public int payGuranteeIntegral = 0;
	
	/** 
	 <p>二级支付方式白名单<p><p><p>
	 */
	@ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 14, type = ProtoBufferField.Datatype.MESSAGE)
	public ArrayList<WhiteList> whiteList = new ArrayList<WhiteList>();
	
	/** 
	 <p>召回信息
	 */
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 15, type = ProtoBufferField.Datatype.STRING)
	public String recall = "";
	
	/** 
	 <p>二级支付方式黑名单<p><p><p>
	 */
	@ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 16, type = ProtoBufferField.Datatype.MESSAGE)
	public ArrayList<BlackList> blackList = new ArrayList<BlackList>();
	
	/** 
	 <p>跳转类型<p><p><p>
	 */
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 17, type = ProtoBufferField.Datatype.INT32)
	public int jumpType = 0;
	
	/** 
	 <p>支付渠道权益Id<p><p><p>
	 */
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 18, type = ProtoBufferField.Datatype.STRING)
	public String discountIdList = "";
}
