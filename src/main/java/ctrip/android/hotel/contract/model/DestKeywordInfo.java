/*
 * Describes one destination keyword result through fourteen optional or repeated fields, tags 1 to
 * 14. They are three INT32 values, four strings, one boolean, two repeated lists and four single
 * nested messages. Construction builds every nested message eagerly, including a DestRegionInfo
 * and a DestKeywordAtrributeInfo, so one new instance allocates four child objects and two empty
 * lists, and a fresh instance never holds null in them.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

import java.util.ArrayList;

/**
 * controlBitMap at tag 13 is a plain int that this class neither sets nor tests. suggestionTags at
 * tag 12 is a REPEATED STRING list, while topSearchKeywords at tag 7 is a REPEATED MESSAGE list,
 * so the two lists hold different element types despite similar roles.
 */
public class DestKeywordInfo extends CtripBusinessBean implements Cloneable{

	public DestKeywordInfo() {
		// Java runs all fourteen field initializers before this line, so the nested objects
		// already exist when the inherited realServiceCode is cleared. The DestRegionInfo and
		// DestKeywordAtrributeInfo children have already cleared their own realServiceCode in
		// their own constructors.
		super.realServiceCode = "";
	}

	//KeywordType
	@ProtoBufferField(tag = 1, type = Datatype.INT32, label = Label.OPTIONAL)
	public int keywordType = 0;
	//CategoryId
	@ProtoBufferField(tag = 2, type = Datatype.INT32, label = Label.OPTIONAL)
	public int categoryId = 0;
	//KeywordRegionInfo
	@ProtoBufferField(tag = 3, type = Datatype.MESSAGE, label = Label.OPTIONAL)
	public ctrip.android.hotel.contract.model.DestRegionInfo keywordRegionInfo = new ctrip.android.hotel.contract.model.DestRegionInfo();
	//KeywordAttribute
	@ProtoBufferField(tag = 4, type = Datatype.MESSAGE, label = Label.OPTIONAL)
	public ctrip.android.hotel.contract.model.DestKeywordAtrributeInfo keywordAttribute = new ctrip.android.hotel.contract.model.DestKeywordAtrributeInfo();
	//HotelInfo
	@ProtoBufferField(tag = 5, type = Datatype.MESSAGE, label = Label.OPTIONAL)
	public ctrip.android.hotel.contract.model.AutoCompleteHotelInformation hotelInfo = new ctrip.android.hotel.contract.model.AutoCompleteHotelInformation();
	//MatchedWords
	@ProtoBufferField(tag = 6, type = Datatype.STRING, label = Label.OPTIONAL)
	public String matchedWords = "";
	//TopSearchKeywords
	@ProtoBufferField(tag = 7, type = Datatype.MESSAGE, label = Label.REPEATED)
	public ArrayList<ctrip.android.hotel.contract.model.TopSearchKeyword> topSearchKeywords = new ArrayList<ctrip.android.hotel.contract.model.TopSearchKeyword>();
	//Item
	@ProtoBufferField(tag = 8, type = Datatype.MESSAGE, label = Label.OPTIONAL)
	public ctrip.android.hotel.contract.model.HotelCommonFilterItem item = new ctrip.android.hotel.contract.model.HotelCommonFilterItem();
	//URL
	@ProtoBufferField(tag = 9, type = Datatype.STRING, label = Label.OPTIONAL)
	public String url = "";
	//距离描述文本
	@ProtoBufferField(tag = 10, type = Datatype.STRING, label = Label.OPTIONAL)
	public String distance = "";
	//是否是精简样式
	@ProtoBufferField(tag = 11, type = Datatype.BOOL, label = Label.OPTIONAL)
	public boolean isSimpleStyle = false;
	//推荐标签列表
	@ProtoBufferField(tag = 12, type = Datatype.STRING, label = Label.REPEATED)
	public ArrayList<String> suggestionTags = new ArrayList<String>();
	//控制数据
	@ProtoBufferField(tag = 13, type = Datatype.INT32, label = Label.OPTIONAL)
	public int controlBitMap = 0;
	//KeywordTypeText
	@ProtoBufferField(tag = 14, type = Datatype.STRING, label = Label.OPTIONAL)
	public String keywordTypeText = "";
}
