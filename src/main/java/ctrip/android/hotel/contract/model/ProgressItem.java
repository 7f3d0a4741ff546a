/*
 * Describes one order row in a progress display: a label, a description, the order number, the
 * order total as an int plus several display strings, and the ProgressNode status steps.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

import java.util.ArrayList;

/**
 * 
 * 订单项展示
 *
 */
public class ProgressItem extends CtripBusinessBean implements Cloneable {
	/** 
	标签
	*/
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.STRING)
	public String label = "";

	/** 
	订单总价
	*/
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.INT32)
	public int amount = 0;

	/** 
	描述
	*/
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.STRING)
	public String description = "";

	/** 
	订单状态列表
	*/
	@ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 4, type = ProtoBufferField.Datatype.MESSAGE)
	public ArrayList<ProgressNode> progressNodesList = new ArrayList<>();

	/** 
	订单总价展示
	*/
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 5, type = ProtoBufferField.Datatype.STRING)
	public String displayAmount = "";

	/** 
	特殊订单总价展示
	*/
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 6, type = ProtoBufferField.Datatype.STRING)
	public String specialDisplayAmount = "";

	/** 
	在费用明细中订单总价展示
	*/
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 7, type = ProtoBufferField.Datatype.STRING)
	public String displayAmountDesc = "";

	/** 
	订单号
	*/
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 8, type = ProtoBufferField.Datatype.INT64)
	public long billNo = 0;

	/**
	 * The amount is int32 while billNo is int64, so order numbers beyond the int range still fit
	 * but the total holds no fraction. Formatted totals for the normal, special and fee-detail
	 * views arrive as separate strings.
	 */
	public ProgressItem(){
		super.realServiceCode= ""; 
	 }
}
