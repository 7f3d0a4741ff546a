/*
 * Holds an order's operation status: an int flag, a name, a message and a jump URL, tagged 1 to 4.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class OperationInfo extends CtripBusinessBean implements Cloneable{
	/*订单运营状态标识;*/
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.INT32)
	public int operationStatusflag = 0;
	/*订单运营状态名称;*/
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.STRING)
	public String operationStatusName = "";
	/*订单运营状态信息;*/
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.STRING)
	public String operationStatusMsg = "";
	/*订单运营状态跳转链接;*/
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 4, type = ProtoBufferField.Datatype.STRING)
	public String jumpUrl = "";
/**
 * The flag starts at 0 and the three strings start empty. Nothing here ties the flag to the name
 * or message, so callers must set them together.
 */
public OperationInfo(){
					 this.realServiceCode = "";

		}

}
