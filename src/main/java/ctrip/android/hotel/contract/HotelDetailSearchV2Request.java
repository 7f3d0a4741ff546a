/*
 * Builds the request for one hotel's detail data, identified by hotelID. It also carries a nested
 * search setting, payment and control bitmaps, room, POI and filter inputs, A/B data and trace
 * strings. The constructor gives the head and all 32 tagged body fields a default: zero, false, an
 * empty string, an empty list or a fresh nested message.
 */
package ctrip.android.hotel.contract;

import ctrip.android.hotel.contract.model.ABExperiment;
import ctrip.android.hotel.contract.model.HotelCommonFilterData;
import ctrip.android.hotel.contract.model.HotelConfiguration;
import ctrip.android.hotel.contract.model.HotelSearchSetting;
import ctrip.android.hotel.contract.model.RequestHead;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

import java.util.ArrayList;

public class HotelDetailSearchV2Request extends CtripBusinessBean implements Cloneable {
	/**
	 * The head at tag 255 stays clear of the body tags 1 to 32.
	 */
	@ProtoBufferField(tag = 255, label = Label.OPTIONAL, type = Datatype.MESSAGE) 
	public RequestHead head;

	public HotelDetailSearchV2Request(){
		head = new RequestHead();

		serviceVersion = 0;
		clientEnvironmentInfo = "";
		// hotelID is an INT32 at tag 3, so IDs must fit in an int. It is 0 until the caller sets
		// it.
		hotelID = 0;
		// htlBasicFilterParams nests a whole HotelSearchSetting message at tag 4. It is created
		// empty so callers can set its fields directly.
		htlBasicFilterParams = new HotelSearchSetting();
		// payTypeBitMap and controlBitMap are INT32 bitmaps at tags 5 and 6. Each bit is a
		// separate flag, so flags are combined with OR rather than assigned, and 0 means no bit is
		// set.
		payTypeBitMap = 0;
		controlBitMap = 0;
		// isNeedRoomInfo defaults to false, so the room list is requested only when the caller
		// turns this flag on.
		isNeedRoomInfo = false;
		isShowInn = false;
		roomQuantity = 0;
		hotelDataType = 0;
		hotelSourceType = 0;
		hotelPriceType = 0;
		isChildScene = false;
		// poiId, poiName and poiValue are all strings at tags 14 to 16, the ID included, and they
		// start empty.
		poiId = "";
		poiName = "";
		poiValue = "";
		// The flags at tags 17 and 18 mark whether a zone filter or a star filter came from the
		// list page.
		isListZoneFilter = false;
		isListStarFilter = false;
		flagShipMgrGroupId = 0;
		isCheckTuJia = false;
		// minPriceInfoTrace, like hotelInfoTraceInfo at tag 32, is a string this bean carries but
		// never reads.
		minPriceInfoTrace = "";
		// clientAbs at tag 22 and abtResults at tag 28 both carry A/B data, but as different
		// message types, HotelConfiguration and ABExperiment. Entries for one list cannot go in
		// the other.
		clientAbs = new ArrayList<HotelConfiguration>();
		notNeedVideo = false;
		// The two log-consistency fields differ in type: the comment total at tag 24 is an INT32,
		// while the customer score at tag 25 is a string.
		commentTotalLogConsistency = 0;
		customerPointLogConsistency = "";
		adHeadPictureUrl = "";
		// queryFilter is REPEATED at tag 27, with one HotelCommonFilterData per filter item, and
		// an empty list sends none.
		queryFilter = new ArrayList<HotelCommonFilterData>();
		abtResults = new ArrayList<ABExperiment>();
		// Both shop display modes are INT32 values at tags 29 and 30, and both start at 0.
		showShopMode = 0;
		secondShowShopMode = 0;
		sourceFromTag = "";
		hotelInfoTraceInfo = "";
		// The constructor sets the inherited realServiceCode field to 15100202 after all body
		// defaults are in place.
		super.realServiceCode = "15100202";
	}

	/** 协议版本号
	 * 
	 */
	@ProtoBufferField(tag = 1, label = Label.OPTIONAL, type = Datatype.INT32) 
	public int serviceVersion;
	/** 客户端信息
	 * 
	 */
	@ProtoBufferField(tag = 2, label = Label.OPTIONAL, type = Datatype.STRING) 
	public String clientEnvironmentInfo;
	/** 酒店ID
	 * 
	 */
	@ProtoBufferField(tag = 3, label = Label.OPTIONAL, type = Datatype.INT32) 
	public int hotelID;
	/** 搜索参数
	 * 
	 */
	@ProtoBufferField(tag = 4, label = Label.OPTIONAL, type = Datatype.MESSAGE) 
	public HotelSearchSetting htlBasicFilterParams;
	/** 支付方式位图
	 * 
	 */
	@ProtoBufferField(tag = 5, label = Label.OPTIONAL, type = Datatype.INT32) 
	public int payTypeBitMap;
	/** 控制位图
	 * 
	 */
	@ProtoBufferField(tag = 6, label = Label.OPTIONAL, type = Datatype.INT32) 
	public int controlBitMap;
	/** 是否需要房间列表
	 * 
	 */
	@ProtoBufferField(tag = 7, label = Label.OPTIONAL, type = Datatype.BOOL) 
	public boolean isNeedRoomInfo;
	/** 是否需要Inn类型酒店
	 * 
	 */
	@ProtoBufferField(tag = 8, label = Label.OPTIONAL, type = Datatype.BOOL) 
	public boolean isShowInn;
	/** 房间数量
	 * 
	 */
	@ProtoBufferField(tag = 9, label = Label.OPTIONAL, type = Datatype.INT32) 
	public int roomQuantity;
	/** 酒店数据类型
	 * 
	 */
	@ProtoBufferField(tag = 10, label = Label.OPTIONAL, type = Datatype.INT32) 
	public int hotelDataType;
	/** 酒店数据来源
	 * 
	 */
	@ProtoBufferField(tag = 11, label = Label.OPTIONAL, type = Datatype.INT32) 
	public int hotelSourceType;
	/** 酒店价格类型
	 * 
	 */
	@ProtoBufferField(tag = 12, label = Label.OPTIONAL, type = Datatype.INT32) 
	public int hotelPriceType;
	/** 是否为小童场景
	 * 
	 */
	@ProtoBufferField(tag = 13, label = Label.OPTIONAL, type = Datatype.BOOL) 
	public boolean isChildScene;
	/** POI Id
	 * 
	 */
	@ProtoBufferField(tag = 14, label = Label.OPTIONAL, type = Datatype.STRING) 
	public String poiId;
	/** POI名称
	 * 
	 */
	@ProtoBufferField(tag = 15, label = Label.OPTIONAL, type = Datatype.STRING) 
	public String poiName;
	/** POI值
	 * 
	 */
	@ProtoBufferField(tag = 16, label = Label.OPTIONAL, type = Datatype.STRING) 
	public String poiValue;
	/** 是否为列表区域过滤
	 * 
	 */
	@ProtoBufferField(tag = 17, label = Label.OPTIONAL, type = Datatype.BOOL) 
	public boolean isListZoneFilter;
	/** 是否为列表星级过滤
	 * 
	 */
	@ProtoBufferField(tag = 18, label = Label.OPTIONAL, type = Datatype.BOOL) 
	public boolean isListStarFilter;
	/** 旗舰店集团Id
	 * 
	 */
	@ProtoBufferField(tag = 19, label = Label.OPTIONAL, type = Datatype.INT32) 
	public int flagShipMgrGroupId;
	/** 是否校验途家
	 * 
	 */
	@ProtoBufferField(tag = 20, label = Label.OPTIONAL, type = Datatype.BOOL) 
	public boolean isCheckTuJia;
	/** 最低价信息追踪
	 * 
	 */
	@ProtoBufferField(tag = 21, label = Label.OPTIONAL, type = Datatype.STRING) 
	public String minPriceInfoTrace;
	/** 客户端AB配置
	 * 
	 */
	@ProtoBufferField(tag = 22, label = Label.REPEATED, type = Datatype.MESSAGE) 
	public ArrayList<HotelConfiguration> clientAbs;
	/** 是否不需要视频
	 * 
	 */
	@ProtoBufferField(tag = 23, label = Label.OPTIONAL, type = Datatype.BOOL) 
	public boolean notNeedVideo;
	/** 评论总数（日志一致性）
	 * 
	 */
	@ProtoBufferField(tag = 24, label = Label.OPTIONAL, type = Datatype.INT32) 
	public int commentTotalLogConsistency;
	/** 用户评分（日志一致性）
	 * 
	 */
	@ProtoBufferField(tag = 25, label = Label.OPTIONAL, type = Datatype.STRING) 
	public String customerPointLogConsistency;
	/** 广告头图地址
	 * 
	 */
	@ProtoBufferField(tag = 26, label = Label.OPTIONAL, type = Datatype.STRING) 
	public String adHeadPictureUrl;
	/** 查询筛选项
	 * 
	 */
	@ProtoBufferField(tag = 27, label = Label.REPEATED, type = Datatype.MESSAGE) 
	public ArrayList<HotelCommonFilterData> queryFilter;
	/** A/B实验信息
	 * 
	 */
	@ProtoBufferField(tag = 28, label = Label.REPEATED, type = Datatype.MESSAGE) 
	public ArrayList<ABExperiment> abtResults;
	/** 旗舰店展示模式
	 * 
	 */
	@ProtoBufferField(tag = 29, label = Label.OPTIONAL, type = Datatype.INT32) 
	public int showShopMode;
	/** 第二旗舰店展示模式
	 * 
	 */
	@ProtoBufferField(tag = 30, label = Label.OPTIONAL, type = Datatype.INT32) 
	public int secondShowShopMode;
	/** 来源标签
	 * 
	 */
	@ProtoBufferField(tag = 31, label = Label.OPTIONAL, type = Datatype.STRING) 
	public String sourceFromTag;
	/** 酒店信息追踪
	 * 
	 */
	@ProtoBufferField(tag = 32, label = Label.OPTIONAL, type = Datatype.STRING) 
	public String hotelInfoTraceInfo;
}
