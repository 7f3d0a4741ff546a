/*
 * Holds the question-and-answer reply for a hotel. It carries a result code and message, a list of
 * message entries, tab information for the header labels, a string at tag 8 and a reply-speed
 * rating.
 */
package ctrip.android.hotel.model;

import ctrip.android.hotel.contract.model.BasicMessageInformation;
import ctrip.android.hotel.contract.model.DetailTagExtendServiceBasicInfoAQ;
import ctrip.business.handle.protobuf.ProtoBufferField;

import java.util.ArrayList;

/**
 * Tags run 1 to 4 and then 8 to 9. Protobuf matches fields by tag number, so the gap does not
 * shift any field.
 */
public class HotelQuestionAndAnswerInfoServiceSearchResponse extends ctrip.business.CtripBusinessBean implements Cloneable {

	//result : 0
	/**
	 * 0 未命中数据集工厂 1 命中数据集工厂无数据
	 */
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.INT32)
	public int result = 0;

	/**
	 * The result message starts empty rather than null.
	 */
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.STRING)
	public String resultMessage = "";

	//aQInfoList : []
	/**
	 * 间的名称 分组id
	 * 由于服务端里面用的是查询总接口 现阶段只用0 因为拿到的列表只取上面的一条
	 */
	@ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 3, type = ProtoBufferField.Datatype.MESSAGE)
	public ArrayList<BasicMessageInformation> aQInfoList = new ArrayList<BasicMessageInformation>();

	/**
	 * 默认返回 用于生成 头标签的
	 */
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 4, type = ProtoBufferField.Datatype.MESSAGE)
	public DetailTagExtendServiceBasicInfoAQ tabBasicInfo = new DetailTagExtendServiceBasicInfoAQ();

	/**
	 * A plain string at tag 8 that starts empty.
	 */
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 8, type = ProtoBufferField.Datatype.STRING)
	public String commentAndOrderForAsk = "";

	/**
	 * 回复时效性 not null 按所有消息的平均对比酒店回复时效 
	 * 结果 -1 表示未取到数据
	 * 0 小于一半
	 * 1 一半到一倍之内
	 * 2 一倍到一倍半
	 * 3 一倍半到两倍 
	 * 4 大于两倍
	 */
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 9, type = ProtoBufferField.Datatype.STRING)
	public String replayRateMessage = "";

	/**
	 * The reply-speed rating lists the codes -1 to 4 but is typed as a string, so comparing it to
	 * those codes needs parsing. It starts as an empty string, not "-1". The constructor also sets
	 * the code shared with the matching request.
	 */
	public HotelQuestionAndAnswerInfoServiceSearchResponse(){
		super.realServiceCode = "17600101";
	}

}
