/*
 * Describes one keyword suggestion by joining a type and a category ID with three nested parts:
 * the region it belongs to, its keyword attributes and a hotel record. Each nested part is created
 * in its field initializer. Building this model therefore also builds a DestRegionInfoModel and a
 * DestKeywordAtrributeInfoModel, and each sets the same service code. None of the three parts is
 * null until a caller replaces it. Fields up to tag 5 carry both annotations, with index equal to
 * tag minus one. Tags 6 to 12 carry only ProtoBufferField and have no SerializeField index at all.
 */
package ctrip.android.hotel.model.model;

import ctrip.android.hotel.contract.model.HotelCommonFilterItem;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

import java.util.ArrayList;

/**
 * topSearchKeywords and suggestionTags are repeated protobuf fields that start as empty lists.
 * item starts as a new HotelCommonFilterItem. distance stays empty unless distance text is to be
 * shown.
 */
public class DestKeywordInfoModel extends CtripBusinessBean implements Cloneable{

	public DestKeywordInfoModel(){
		super();
		super.realServiceCode = "17000703";
	}
	//关键字类型
	@SerializeField(format="",index=0,length=0,require=false,serverType="",type=SerializeType.Int10)
	@ProtoBufferField(tag = 1, type = Datatype.INT32, label = Label.OPTIONAL)
	public int keywordType = 0;
	//关键字所属分类ID
	@SerializeField(format="",index=1,length=0,require=false,serverType="",type=SerializeType.Int10)
	@ProtoBufferField(tag = 2, type = Datatype.INT32, label = Label.OPTIONAL)
	public int categoryId = 0;
	//行政区信息<DestRegionInfo>
	@SerializeField(format="",index=2,length=0,require=false,serverType="DestRegionInfo",type=SerializeType.NullableClass)
	@ProtoBufferField(tag = 3, type = Datatype.MESSAGE, label = Label.OPTIONAL)
	public DestRegionInfoModel keywordRegionInfoModel = new DestRegionInfoModel();
	//关键字属性信息<DestKeywordAtrributeInfo>
	@SerializeField(format="",index=3,length=0,require=false,serverType="DestKeywordAtrributeInfo",type=SerializeType.NullableClass)
	@ProtoBufferField(tag = 4, type = Datatype.MESSAGE, label = Label.OPTIONAL)
	public DestKeywordAtrributeInfoModel keywordAttributeModel = new DestKeywordAtrributeInfoModel();
	//酒店信息<AutoCompleteHotelInformation>
	@SerializeField(format="",index=4,length=0,require=false,serverType="AutoCompleteHotelInformation",type=SerializeType.NullableClass)
	@ProtoBufferField(tag = 5, type = Datatype.MESSAGE, label = Label.OPTIONAL)
	public AutoCompleteHotelInformationModel hotelInfoModel = new AutoCompleteHotelInformationModel();
	//匹配的关键词
	@ProtoBufferField(tag = 6, type = Datatype.STRING, label = Label.OPTIONAL)
	public String matchedWords = "";
	//相似关键字
	@ProtoBufferField(tag = 7, type = Datatype.MESSAGE, label = Label.REPEATED)
	public ArrayList<TopSearchKeywordModel> topSearchKeywords = new ArrayList<TopSearchKeywordModel>();
	//下拉筛选item
	@ProtoBufferField(tag = 8, type = Datatype.MESSAGE, label = Label.OPTIONAL)
	public HotelCommonFilterItem item = new HotelCommonFilterItem();
	//酒店主Url
	@ProtoBufferField(tag = 9, type = Datatype.STRING, label = Label.OPTIONAL)
	public String url = "";
	//需要展示距离时,该字段展示距离文本
	@ProtoBufferField(tag = 10, type = Datatype.STRING, label = Label.OPTIONAL)
	public String distance = "";
	//是否有酒店特殊样式
	@ProtoBufferField(tag = 11, type = Datatype.BOOL, label = Label.OPTIONAL)
	public boolean isSimpleStyle = false;
	//sug提示的标签
	@ProtoBufferField(tag = 12, type = Datatype.STRING, label = Label.REPEATED)
	public ArrayList<String> suggestionTags = new ArrayList<String>();

}
