/*
 * Describes one order button with a name, a style code and an action code, using the same code
 * sets as the right button in OrderAction.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class OrderButton extends CtripBusinessBean implements Cloneable{
	/*按钮名字*/
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.STRING)
	public String btnName = "";
	/*按钮样式,0-无 1-黄色按钮 2-蓝色按钮*/
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.INT32)
	public int btnStyle = 0;
	/*按钮行为  0-无需处理 1-去支付*/
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.INT32)
	public int btnAction = 0;
/**
 * Style and action both start at 0, which the field notes define as no style and no action.
 */
public OrderButton(){
					 this.realServiceCode = "";

		}

}
