/*
 * Describes one step in an order's progress list, with an int status, a node name and a
 * description.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

/**
 * 
 * 进度节点实体
 *
 */
public class ProgressNode extends CtripBusinessBean implements Cloneable {
	/**
	 * Status is int32 and decodes to 0 when absent, so zero also stands for an unset step.
	 */
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.INT32)
	public int status = 0;

	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.STRING)
	public String nodeName = "";

	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.STRING)
	public String nodeDesc = "";

	public ProgressNode(){
		super.realServiceCode= ""; 
	 }
}
