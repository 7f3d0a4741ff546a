/*
 * Describes one review tag submitted with a comment: a numeric id, a display name and a type code
 * from 1 to 3.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

/*点评提交 */
public class OneCommentTagInfo extends CtripBusinessBean implements Cloneable{
	/**
	 * The tag id is protobuf field 1 and defaults to 0; tagName and type use tags 2 and 3.
	 */
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.INT32)
	public int tagId = 0;
	/*TagName*/
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.STRING)
	public String tagName = "";
	/*点评用户上传Tag类型 1-入住原因 2-旅行类型 3-住宿类型*/
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.INT32)
	public int type = 0;
/**
 * type stays 0 on a new instance, outside the three listed codes, until it is filled.
 */
public OneCommentTagInfo(){
					 this.realServiceCode = "";

		}

}
