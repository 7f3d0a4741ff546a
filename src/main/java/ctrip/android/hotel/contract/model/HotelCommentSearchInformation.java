/*
 * Holds the criteria for a comment search, annotated for two serializers: SerializeField gives
 * each field an ordered index and type, and ProtoBufferField gives its protobuf tag. Only
 * searchType is marked required, and the two id lists are single strings rather than repeated
 * fields.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;

public class HotelCommentSearchInformation extends CtripBusinessBean implements Cloneable {

	@SerializeField(format = "", index = 0, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = Datatype.STRING)
	public String keyWord = "";
	/**
	 * Per its format text, 1 queries follow-up comments, 2 searches by orderIdList, 3 by
	 * commentIdList (main comment ids) and 4 a user's comments across all hotels; the default 0
	 * matches none of these.
	 */
	@SerializeField(format = "1=查询追加点评;2=通过OrderIdList 查询点评;3=通过CommentIdList 查询(主点评Id列表);4= 查询我在全部酒店的点评;;", index = 1, length = 0, require = true, serverType = "", type = SerializeType.Int10)
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = Datatype.INT32)
	public int searchType = 0;
	@SerializeField(format = "", index = 2, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = Datatype.STRING)
	public String orderIdList = "";
	@SerializeField(format = "", index = 3, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 4, type = Datatype.STRING)
	public String commentIdList = "";

	public HotelCommentSearchInformation() {
		this.realServiceCode = "15101601";
	}
}
