/*
 * Describes a user as four optional string fields, tags 1 to 4: an id, a nickname and two image
 * URLs, each starting as an empty string.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class UsefulUserCommentInfo extends CtripBusinessBean implements Cloneable {

	@ProtoBufferField(label = Label.OPTIONAL, tag = 1, type = Datatype.STRING)
	public String userId = "";

	@ProtoBufferField(label = Label.OPTIONAL, tag = 2, type = Datatype.STRING)
	public String nickName = "";

	@ProtoBufferField(label = Label.OPTIONAL, tag = 3, type = Datatype.STRING)
	public String avatarUrl = "";

	/**
	 * headPictureUrl is a separate field from avatarUrl at tag 3. Nothing here links the two, so
	 * either may be empty while the other is filled.
	 */
	@ProtoBufferField(label = Label.OPTIONAL, tag = 4, type = Datatype.STRING)
	public String headPictureUrl = "";

	public UsefulUserCommentInfo() {
		super.realServiceCode ="";
	}
}
