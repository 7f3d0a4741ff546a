/*
 * Describes the free rebate-point rule as a protobuf message: a reward type code, the number of
 * free rebates, the tip for exceeding that number, and a nested PriceDetailEffect. The count is a
 * plain int, and nothing here enforces it or decides when the tip applies.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

/**
 * 返点免费积分规则信息
 * @file FreePointRewardInfo.java
 */
public class FreePointRewardInfo extends CtripBusinessBean implements Cloneable {
	public FreePointRewardInfo() {
		super();
		super.realServiceCode = "";
	}

//	会员奖励类型
	@ProtoBufferField(tag = 1, type = Datatype.INT32, label = Label.OPTIONAL)
	public int memberRewardType = 0;

//	免费返点次数
	@ProtoBufferField(tag = 2, type = Datatype.INT32, label = Label.OPTIONAL)
	public int freeQuantity = 0;

//	超过次数提示
	@ProtoBufferField(tag = 3, type = Datatype.STRING, label = Label.OPTIONAL)
	public String exceedTip = "";

//	明细生效复用
	@ProtoBufferField(tag = 4, type = Datatype.MESSAGE, label = Label.OPTIONAL)
	public PriceDetailEffect priceDetailEffect = new PriceDetailEffect();

}
