/*
 * Describes a user with a nickname, an id string, image URLs and a count, as annotated public
 * fields with tags 1 to 6. The two INT32 fields start at 0.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class UsefulUserInfo extends CtripBusinessBean implements Cloneable {

	@ProtoBufferField(label = Label.OPTIONAL, tag = 1, type = Datatype.STRING)
	public String nickName = "";

	@ProtoBufferField(label = Label.OPTIONAL, tag = 2, type = Datatype.STRING)
	public String jumpUid = "";

	@ProtoBufferField(label = Label.OPTIONAL, tag = 3, type = Datatype.STRING)
	public String headIcon = "";

	/**
	 * isMyself is typed INT32 and held as an int, not a boolean. This class gives no meaning to
	 * any of its values, and it starts at 0.
	 */
	@ProtoBufferField(label = Label.OPTIONAL, tag = 4, type = Datatype.INT32)
	public int isMyself = 0;

	@ProtoBufferField(label = Label.OPTIONAL, tag = 5, type = Datatype.INT32)
	public int userUsefulCount = 0;

	@ProtoBufferField(label = Label.OPTIONAL, tag = 6, type = Datatype.STRING)
	public String backgroundImage = "";

	public UsefulUserInfo() {
		super.realServiceCode ="";
	}
}
