/*
 * Holds one entry slot of the inner-circle "my" area as a protobuf-tagged bean: an icon, a name,
 * an H5 URL, an RN URL, an optional bubble with its content, and an entrance type. Every string
 * field starts as "" and both int fields start at 0, so a newly built instance has no null fields.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

/* 内圈我的入口位 */
public class MyEntranceModel extends CtripBusinessBean implements Cloneable{
	/*图标*/
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.STRING)
	public String icon = "";
	/*名称*/
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.STRING)
	public String name = "";
	/*h5 url*/
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.STRING)
	public String h5Url = "";
	/*r n url*/
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 4, type = ProtoBufferField.Datatype.STRING)
	public String rNUrl = "";
	/*气泡样式：0-无 1-文字气泡 2-数字气泡*/
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 5, type = ProtoBufferField.Datatype.INT32)
	public int bubbleStyle = 0;
	/*气泡内容*/
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 6, type = ProtoBufferField.Datatype.STRING)
	public String bubbleContent = "";
	/*入口类型*/
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 7, type = ProtoBufferField.Datatype.INT32)
	public int entranceType = 0;
/**
 * Runs after the field initializers, so all the defaults above are already in place when
 * realServiceCode is set to an empty string.
 */
public MyEntranceModel(){
					 this.realServiceCode = "";

		}

}
