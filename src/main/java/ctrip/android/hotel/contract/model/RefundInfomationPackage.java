/*
 * Carries a refund or cash-back state as two int codes, an apply-button flag and a status, plus a
 * remark string, under protobuf tags 1 to 3.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class RefundInfomationPackage extends CtripBusinessBean implements Cloneable{

	/**
	 * Only clears the inherited realServiceCode; the int fields start at 0 and remark starts as an
	 * empty string.
	 */
	public RefundInfomationPackage(){
		super.realServiceCode = "";
	}

	/**
	 * 申请减免勾选按钮是否亮起
	 */
	@ProtoBufferField( label = Label.OPTIONAL,tag = 1 ,type = Datatype.INT32)
	public int applyBtn = 0;
	/**
	 * 返现状态
	 */
	@ProtoBufferField( label = Label.OPTIONAL,tag = 2 ,type = Datatype.INT32)
	public int status = 0;
	/**
	 * 说明文案
	 */
	@ProtoBufferField( label = Label.OPTIONAL,tag = 3 ,type = Datatype.STRING)
	public String remark = "";
}
