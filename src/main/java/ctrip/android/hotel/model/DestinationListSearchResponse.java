/*
 * Response listing destination keywords as DestKeywordInfo messages, along with result,
 * resultMessage, isNeedHideType and a source string. result is 0 on success and negative for each
 * listed failure, so result < 0 covers all of them. An absent result reads as 0.
 */
package ctrip.android.hotel.model;

import ctrip.android.hotel.contract.model.DestKeywordInfo;
import ctrip.android.hotel.contract.model.ResponseHead;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

import java.util.ArrayList;

/**
 * cms动态目的地搜索返回数据
 *
 */
public class DestinationListSearchResponse extends CtripBusinessBean implements Cloneable {

	public DestinationListSearchResponse() {
		super();
		realServiceCode = "17000703";
	}

	@ProtoBufferField(tag = 255, type = Datatype.MESSAGE, label = Label.OPTIONAL)
	public ResponseHead head = new ResponseHead();
	@ProtoBufferField(tag = 1, type = Datatype.INT32, label = Label.OPTIONAL)
	public int result = 0;// 0成功 -1 没有结果 -2 参数错误 -3 服务异常
	@ProtoBufferField(tag = 2, type = Datatype.STRING, label = Label.OPTIONAL)
	public String resultMessage = "";
	@ProtoBufferField(tag = 3, type = Datatype.MESSAGE, label = Label.REPEATED)
	public ArrayList<DestKeywordInfo> keywordInfoList = new ArrayList<>();
	/**
	 * Read only for requests sent with flag 3, per the note; otherwise it is expected to be
	 * ignored.
	 */
	@ProtoBufferField(tag = 4, type = Datatype.BOOL, label = Label.OPTIONAL)
	public boolean isNeedHideType = false; // flag==3时才显示
	@ProtoBufferField(tag = 5, type = Datatype.STRING, label = Label.OPTIONAL)
	public String source = "";//猜你喜欢来源

}
