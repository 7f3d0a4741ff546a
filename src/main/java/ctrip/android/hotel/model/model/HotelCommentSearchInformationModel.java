/*
 * Holds the request parameters for a hotel comment search as public fields. Each field carries two
 * annotations: SerializeField gives its index and wire type for one encoding, and ProtoBufferField
 * gives its protobuf tag and type for another. The constructor only sets the inherited
 * realServiceCode.
 */
package ctrip.android.hotel.model.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

/**
 * 请求用到的参数支持
 */
public class HotelCommentSearchInformationModel extends CtripBusinessBean implements Cloneable{
	@SerializeField (format = "", index = 0, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	@ProtoBufferField(tag = 1, type = Datatype.STRING, label = Label.OPTIONAL)
	public String keyWord = "";
	/**
	 * searchType is the only field here marked require = true. Its format text lists four modes: 1
	 * looks up follow-up comments, 2 looks up comments by orderIdList, 3 looks up by commentIdList
	 * (main comment ids), and 4 looks up my comments across all hotels. A new instance starts at
	 * 0, which is not one of them.
	 */
	@SerializeField (format = "1=查询追加点评;2=通过OrderIdList 查询点评;3=通过CommentIdList 查询(主点评Id列表);4= 查询我在全部酒店的点评;;", index = 1, length = 0, require = true, serverType = "", type = SerializeType.Int10)
	@ProtoBufferField(tag = 2, type = Datatype.INT32, label = Label.OPTIONAL)
	public int searchType = 0;
	/**
	 * orderIdList and commentIdList are single strings rather than Java lists, so this class does
	 * not decide how the ids inside them are separated.
	 */
	@SerializeField (format = "", index = 2, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	@ProtoBufferField(tag = 3, type = Datatype.STRING, label = Label.OPTIONAL)
	public String orderIdList = "";
	@SerializeField (format = "", index = 3, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	@ProtoBufferField(tag = 4, type = Datatype.STRING, label = Label.OPTIONAL)
	public String commentIdList = "";
	
	public HotelCommentSearchInformationModel(){
		realServiceCode = "15101601";
	}

}
