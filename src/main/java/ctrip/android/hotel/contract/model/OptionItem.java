/*
 * Represents one selectable answer: its display content, a submitted value, the id of a question
 * it enables, and an icon id.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class OptionItem extends CtripBusinessBean implements Cloneable{
	/*选项内容*/
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.STRING)
	public String content = "";
	/*选项值*/
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.STRING)
	public String value = "";
	/*选中后启用的问题ID*/
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.STRING)
	public String enableQuestionId = "";
	/*选项图标ID*/
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 4, type = ProtoBufferField.Datatype.INT32)
	public int iconId = 0;
/**
 * enableQuestionId starts as an empty string and iconId starts at 0, so a new option carries no
 * question id and icon 0 until it is filled.
 */
public OptionItem(){
					 this.realServiceCode = "";

		}

}
