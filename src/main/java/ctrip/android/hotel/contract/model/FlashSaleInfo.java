/*
 * Carries a flash sale's tip text, integer state, countdown string and ended-or-not-started tip as
 * optional protobuf fields. The state is a bare int, no constants here name its values, and a new
 * instance starts at state zero with empty texts.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

/**
 * 限时抢购模型
 * 
 * @file FlashSaleInfo.java
 */
public class FlashSaleInfo extends CtripBusinessBean implements Cloneable {
	public FlashSaleInfo() {
		super();
		super.realServiceCode = "";
	}

//	限时抢购文案
	@ProtoBufferField(tag = 1, type = Datatype.STRING, label = Label.OPTIONAL)
	public String saleTipText = "";

//	限时抢购状态
	@ProtoBufferField(tag = 2, type = Datatype.INT32, label = Label.OPTIONAL)
	public int saleState = 0;

//	倒数日历
	@ProtoBufferField(tag = 3, type = Datatype.STRING, label = Label.OPTIONAL)
	public String saleCountdown = "";

//	结束/未开始提示文案
	@ProtoBufferField(tag = 4, type = Datatype.STRING, label = Label.OPTIONAL)
	public String saleOutTipText = "";

}
