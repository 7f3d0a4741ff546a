/*
 * Gathers a hotel's data: nested basic, activity, extra, league and presale information objects, a
 * list of price entries, tags, prepay and cashback amounts, a discount rate, a vendor code and a
 * starting-price description. Later additions include a price-update flag, a price summary, a
 * no-price flag, trace strings, nearby POI data, a video and VR entries. Fields on tags 1 to 13
 * carry both a SerializeField and a ProtoBufferField annotation, and from tag 14 on only
 * ProtoBufferField is present. Protobuf tags run from 1 to 22 with 17 unused, and SerializeField
 * indexes run 0 to 7, then 9 to 13. Every nested object and list is created at declaration.
 */
package ctrip.android.hotel.model.model;

import ctrip.android.hotel.contract.model.HotelPriceSummary;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

import java.util.ArrayList;

/**
 * 酒店信息
 */
public class HotelInformationModel extends CtripBusinessBean implements Cloneable {
	/**
	 * 酒店基本信息
	 */
	@SerializeField(format = "", index = 0, length = 0, require = true, serverType = "HotelBasicInformation", type = SerializeType.NullableClass)
	@ProtoBufferField(label = Label.OPTIONAL, tag = 1, type = Datatype.MESSAGE)
	public HotelBasicInformationModel hotelBasicInfoModel = new HotelBasicInformationModel();

	/**
	 * 酒店活动信息
	 */
	@SerializeField(format = "", index = 1, length = 0, require = true, serverType = "HotelActiveInformation", type = SerializeType.NullableClass)
	@ProtoBufferField(label = Label.OPTIONAL, tag = 2, type = Datatype.MESSAGE)
	public HotelActiveInformationModel hotelActiveInfoModel = new HotelActiveInformationModel();

	/**
	 * 价格信息列表
	 */
	@SerializeField(format = "", index = 2, length = 0, require = true, serverType = "PriceInfoEntity", type = SerializeType.List)
	@ProtoBufferField(label = Label.REPEATED, tag = 3, type = Datatype.MESSAGE)
	public ArrayList<PriceInfoEntityModel> priceInfoList = new ArrayList<PriceInfoEntityModel>();

	/**
	 * 酒店其他信息
	 */
	@SerializeField(format = "", index = 3, length = 0, require = true, serverType = "HotelAddInfoEntity", type = SerializeType.NullableClass)
	@ProtoBufferField(label = Label.OPTIONAL, tag = 4, type = Datatype.MESSAGE)
	public HotelAddInfoEntityModel hotelAddInfoModel = new HotelAddInfoEntityModel();

	/**
	 * 酒店状态位图
	 */
	@SerializeField(format = "1 = 返现金;;2 = 返礼品卡;;4 = 酒店有折扣;;8 = 送优惠券;;16 = 预付立减;;32 = 已满房;;64 = 新开业;;128 = 有礼物;;256 = 有促销;;512 = 可用优惠券；;1024 = 包含团购产品； ;2048 = 起价房型是App专享价               4096 = 酒店已被收藏                  8192 = 今夜抢拍;", index = 4, length = 0, require = true, serverType = "", type = SerializeType.Int10)
	@ProtoBufferField(label = Label.OPTIONAL, tag = 5, type = Datatype.INT32)
	public int hotelStatusBitMap = 0;

	/**
	 * 酒店标签
	 */
	@SerializeField(format = "", index = 5, length = 0, require = false, serverType = "HotelTagInformation", type = SerializeType.List)
	@ProtoBufferField(label = Label.REPEATED, tag = 6, type = Datatype.MESSAGE)
	public ArrayList<HotelTagInformation> hotelTagList = new ArrayList<>();

	/**
	 * 最低价预付金额
	 */
	@SerializeField(format = "", index = 6, length = 0, require = true, serverType = "", type = SerializeType.Price)
	@ProtoBufferField(label = Label.OPTIONAL, tag = 7, type = Datatype.Price)
	public PriceType prePayAmount = new PriceType();

	/**
	 * 最低价返现金额
	 */
	@SerializeField(format = "", index = 7, length = 0, require = true, serverType = "", type = SerializeType.Price)
	@ProtoBufferField(label = Label.OPTIONAL, tag = 8, type = Datatype.Price)
	public PriceType cashBackAmount = new PriceType();

	/**
	 * 酒店最大折扣率
	 */
	@SerializeField(format = "", index = 9, length = 0, require = true, serverType = "", type = SerializeType.Decimal2)
	@ProtoBufferField(label = Label.OPTIONAL, tag = 9, type = Datatype.STRING)
	public String hotelDiscountRate = "0.0";

	/**
	 * 酒店集团联盟信息
	 */
	@SerializeField(format = "", index = 10, length = 0, require = true, serverType = "GHILeagueInformation", type = SerializeType.NullableClass)
	@ProtoBufferField(label = Label.OPTIONAL, tag = 10, type = Datatype.MESSAGE)
	public GHILeagueInformationModel gHILeagueInfoModel = new GHILeagueInformationModel();

	/**
	 * 酒店所属供应商代码
	 */
	@SerializeField(format = "", index = 11, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	@ProtoBufferField(label = Label.OPTIONAL, tag = 11, type = Datatype.STRING)
	public String hotelVendorCode = "";

	/**
	 * 酒店精选预售专属信息
	 */
	@SerializeField(format = "", index = 12, length = 0, require = true, serverType = "FeatureHotelInfoEntity", type = SerializeType.NullableClass)
	@ProtoBufferField(label = Label.OPTIONAL, tag = 12, type = Datatype.MESSAGE)
	public FeatureHotelInfoEntityModel featureHotelInfomationModel = new FeatureHotelInfoEntityModel();

	/**
	 * 酒店的起价描述
	 */
	@SerializeField(format = "", index = 13, length = 0, require = true, serverType = "hotelStartingPriceDescription", type = SerializeType.Dynamic)
	@ProtoBufferField(label = Label.OPTIONAL, tag = 13, type = Datatype.STRING)
	public String hotelStartingPriceDescription = "";

	/**
	 * 是否需要更新价格
	 */
	@ProtoBufferField(label = Label.OPTIONAL, tag = 14, type = Datatype.BOOL)
	public boolean needUpdatePrice = false;

	/**
	 * 酒店价格汇总对象
	 */
	@ProtoBufferField(label = Label.OPTIONAL, tag = 15, type = Datatype.MESSAGE)
	public HotelPriceSummary priceSummary = new HotelPriceSummary();

	/**
	 * 酒店是否无价格
	 */
	@ProtoBufferField(label = Label.OPTIONAL, tag = 16, type = Datatype.BOOL)
	public boolean isHotelNoPrice = false;

	/**
	 * 最低价房型追踪信息
	 */
    @ProtoBufferField(label = Label.OPTIONAL, tag = 18, type = Datatype.STRING)
	public String minPriceRoomTraceInfo = "";

	/**
	 * 酒店周边设施信息(POI)
	 */
	@ProtoBufferField(label = Label.OPTIONAL, tag = 19, type = Datatype.MESSAGE)
	public HotelNearbyFacilityInformationModel poiList = new HotelNearbyFacilityInformationModel();

	/**
	 * 酒店视频
	 */
	@ProtoBufferField(label = Label.OPTIONAL, tag = 20, type = Datatype.MESSAGE)
	public HotelImageSellerShow hotelVideo = new HotelImageSellerShow();
	/**
	 * VR播放信息列表
	 */
	@ProtoBufferField(label = Label.REPEATED, tag = 21, type = Datatype.MESSAGE)
	public ArrayList<HotelImageSellerShow> hotelVRPlayerInfoList = new ArrayList<>();

    /**
     * 最低价房型追踪信息2
     */
    @ProtoBufferField(label = Label.OPTIONAL, tag = 22, type = Datatype.STRING)
    public String minPriceRoomTraceInfo2 = "";

	/**
	 * hotelStatusBitMap combines the flags in its format text by bitwise OR. A hotel that is full
	 * (32) and already favorited (4096) carries 4128, and (hotelStatusBitMap & 32) != 0 picks out
	 * the full flag alone. It starts at 0, with no flag set. hotelDiscountRate is held as the
	 * string "0.0" although its serialize type is Decimal2, so arithmetic on it needs parsing
	 * first. hotelVideo and hotelVRPlayerInfoList share the HotelImageSellerShow type: one is a
	 * single optional entry and the other a repeated list.
	 */
	public HotelInformationModel() {
		// The field initialisers run after super() and before this body, so by this line every
		// nested model, PriceType and list field already holds its own new instance. A fresh
		// object therefore yields no null for any of them until something reassigns them.
		// minPriceRoomTraceInfo and minPriceRoomTraceInfo2 are separate strings on tags 18 and 22,
		// and both start empty. needUpdatePrice and isHotelNoPrice both start false.
		super.realServiceCode = "17100101";
	}
}
