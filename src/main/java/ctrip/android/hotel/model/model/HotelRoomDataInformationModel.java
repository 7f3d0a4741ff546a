/*
 * Gathers the data shown for one bookable room into a single protobuf-annotated bean. It holds
 * integer and string identifiers, display texts, price lists, booking, guarantee and cancellation
 * data, coupon and rebate data, and filter items. Every nested message and list is created when
 * the field is initialised, so code reading a freshly built object can walk them without null
 * checks. The type nests itself through a repeated field, so one room can carry further room
 * entries of the same shape. Two list fields have no annotation, so the tag mapping does not cover
 * them.
 */
package ctrip.android.hotel.model.model;

import ctrip.android.hotel.contract.model.ConcessionalInformationV2;
import ctrip.android.hotel.contract.model.HotelCommonFilterData;
import ctrip.android.hotel.contract.model.HotelRoomBookingRule;
import ctrip.android.hotel.contract.model.HotelRoomCouponRefunds;
import ctrip.android.hotel.contract.model.HotelRoomGuranteeInfo;
import ctrip.android.hotel.contract.model.HourRoomInformation;
import ctrip.android.hotel.contract.model.LadderCancelPolicyTableItem;
import ctrip.android.hotel.contract.model.TotalPriceViewInfomation;
import ctrip.android.hotel.model.basicModel.BasicMessageInformationModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.protobuf.ProtoBufferField;

import java.util.ArrayList;
import java.util.List;

public class HotelRoomDataInformationModel extends CtripBusinessBean implements Cloneable {
	/**
	 * Tags 1 to 8 are plain identifiers. The integer ones default to 0, so an id of 0 looks the
	 * same as an id that was never filled in.
	 */
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.INT32) public int									baseRoomID 				= 0;
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.STRING) public String									baseRoomName 			= "";
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.INT32) public int									baseRoomCommentNum 		= 0;
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 4, type = ProtoBufferField.Datatype.INT32) public int									roomID		 			= 0;
	/**
	 * The bit map is a 32-bit int, so it can hold at most 32 flags.
	 */
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 5, type = ProtoBufferField.Datatype.INT32) public int									roomTypeBitMap 			= 0;
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 6, type = ProtoBufferField.Datatype.INT32) public int									hotelID 				= 0;
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 7, type = ProtoBufferField.Datatype.INT32) public int									checkAvID 				= 0;
	/**
	 * The rate plan id is a string, unlike the integer ids above, so any comparison with it has to
	 * use string equality.
	 */
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 8, type = ProtoBufferField.Datatype.STRING) public String									ratePlanID 				= "";
	/**
	 * 服务端透传的数据
	 * */
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 9, type = ProtoBufferField.Datatype.STRING) public String									traceRemark 			= "";
	/**
	 * The tag, not the field's position in the class, identifies a field in protobuf encoding.
	 * Each tag must therefore stay unique within this class and keep matching what the sender
	 * encodes under it.
	 */
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 10,type = ProtoBufferField.Datatype.BOOL)   public boolean								isPlatformSupplied 		= false;
	/**
	 * This nested message starts as an empty instance, so code reading the vendor room data never
	 * meets null on an object built by the constructor.
	 */
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 11,type = ProtoBufferField.Datatype.MESSAGE) public HotelGroupRoomBindingInformationModel	vendorRoomInfoModel 	= new HotelGroupRoomBindingInformationModel();
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 12, type = ProtoBufferField.Datatype.INT32) public int									vendorID 				= 0;
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 13, type = ProtoBufferField.Datatype.STRING) public String									roomName 				= "";
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 14, type = ProtoBufferField.Datatype.STRING) public String									roomUrl 				= "";
	/**
	 * Repeated fields are ArrayLists that start empty. An empty list, not null, means there are no
	 * images, basic info lines or tags.
	 */
	@ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 15, type = ProtoBufferField.Datatype.MESSAGE) public ArrayList<HotelRoomImageModel> 				roomImageList 		= new ArrayList<>();
	/**
	 * Entries here are HotelRoomBasicInfoModel lines, each told apart by its item type code, such
	 * as 4 for area.
	 */
	@ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 16, type = ProtoBufferField.Datatype.MESSAGE) public ArrayList<HotelRoomBasicInfoModel> 			roomBasicInfoList 	= new ArrayList<>();
	@ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 17, type = ProtoBufferField.Datatype.MESSAGE) public ArrayList<HotelTagDetailModel> 				roomTagList 			= new ArrayList<>();
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 18, type = ProtoBufferField.Datatype.MESSAGE) public HotelRebateDescriptionModuleModel 			cashRebateDescriptionModel = new HotelRebateDescriptionModuleModel();
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 19, type = ProtoBufferField.Datatype.STRING) public String									couponDescriptionModuleKeys = "";
	/**
	 * The cash-back amount is a PriceType, matching the amount fields of the price and reward
	 * models, rather than a number or string.
	 */
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 20,type = ProtoBufferField.Datatype.Price)  public PriceType								cashBackAmount 			= new PriceType();
	/**
	 * Status, pay type and sub pay type are plain ints that default to 0, so 0 also stands for a
	 * value that was never set.
	 */
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 21, type = ProtoBufferField.Datatype.INT32) public int									roomSatus			 	= 0;
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 22, type = ProtoBufferField.Datatype.INT32) public int									payType					= 0;
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 23, type = ProtoBufferField.Datatype.INT32) public int									subPayType				= 0;
	/**
	 * Booking rules and, further down, guarantee info are nested messages created empty, so
	 * reading their fields needs no null check.
	 */
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 24, type = ProtoBufferField.Datatype.MESSAGE)public HotelRoomBookingRule	 					bookingRuleModel 		= new HotelRoomBookingRule();
	@ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 25, type = ProtoBufferField.Datatype.MESSAGE)public ArrayList<HotelCurrencyCodeSortModel> 		currencyCodeSortList  	= new ArrayList<>();
	
	/**
	 * Unlike the other strings, this one defaults to "0.0" rather than empty. Double.parseDouble
	 * reads it as 0.0 on an untouched object, whereas an empty string would throw
	 * NumberFormatException.
	 */
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 26, type = ProtoBufferField.Datatype.STRING) public String									hotelDiscountRate 		 = "0.0";

	/**
	 * The original, average and total prices each come as lists. The average entries are
	 * HotelRoomAvgPriceModel items, whose type tells room price (1) from tax (2), so one room can
	 * carry both kinds.
	 */
	@ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 27,type = ProtoBufferField.Datatype.MESSAGE)public ArrayList<HotelRoomOriPriceModel> oriPriceList =new ArrayList<>();
    @ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 28,type = ProtoBufferField.Datatype.MESSAGE)public ArrayList<HotelRoomAvgPriceModel> avgPriceList =new ArrayList<>();
    @ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 29, type = ProtoBufferField.Datatype.MESSAGE)public ArrayList<HotelRoomTotalPriceModel> totalPriceList =new ArrayList<>();
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 30, type = ProtoBufferField.Datatype.MESSAGE)public HotelRoomGuranteeInfo guranteeInfoModel =new HotelRoomGuranteeInfo();
	/**
	 * Reference info reuses the basic message model, so these entries follow that model's shape
	 * and not a room-specific one.
	 */
	@ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 31, type = ProtoBufferField.Datatype.MESSAGE) public ArrayList<BasicMessageInformationModel> roomRefInfoList = new ArrayList<>();
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 32, type = ProtoBufferField.Datatype.BOOL) //当前房型是否为最低价房型
	public boolean isHasLowPrice                                                                    = false;


	/**
	 * The concessional info is a version-two message, created empty like the other nested
	 * messages.
	 */
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 33, type = ProtoBufferField.Datatype.MESSAGE) public ConcessionalInformationV2	concessionalInfoModel = new ConcessionalInformationV2();
	
	/**
	 * Tags continue at 35 after 33. A new field can take any unused number, provided the sender
	 * encodes the same field under that tag.
	 */
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 35, type = ProtoBufferField.Datatype.STRING) public String									aBDictionary = "";
	
	
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 36, type = ProtoBufferField.Datatype.STRING) public String									taxRemark = "";
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 37, type = ProtoBufferField.Datatype.MESSAGE) public ShadowRoomInformationModel	shadowRoomInfoModel = new ShadowRoomInformationModel();//影子房信息
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 38, type = ProtoBufferField.Datatype.STRING) public String									roomTip = "";
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 39, type = ProtoBufferField.Datatype.INT32) public int									maxClientCount = 0;//房间最大入住人数
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 40, type = ProtoBufferField.Datatype.MESSAGE) public HotelCouponInformationModel	couponInfoModel = new HotelCouponInformationModel(); // 优惠券信息
	/**
	 * The tax and service information is a separate message from taxRemark above, so tax data
	 * arrives both as free text and as a structured message.
	 */
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 41, type = ProtoBufferField.Datatype.MESSAGE) public HotelTaxAndServiceInformation	taxAndServiceInformation 	= new HotelTaxAndServiceInformation();

	/**
	 * 平日价格
	 */
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 44, type = ProtoBufferField.Datatype.MESSAGE) public HotelRoomOriPriceModel	weekdaysPrice	 			= new HotelRoomOriPriceModel();
	/**
	 * The cash-back description is kept as text next to the cashBackAmount price, so the displayed
	 * text and the number can be read separately.
	 */
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 45, type = ProtoBufferField.Datatype.STRING) public String					cashBackDescription		 	= "";
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 46, type = ProtoBufferField.Datatype.MESSAGE) public TransInfoModel			transinfo 					= new TransInfoModel();

	/**
	 * Total price data comes both as a structured view message and as a separate description
	 * string.
	 */
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 49, type = ProtoBufferField.Datatype.MESSAGE) public TotalPriceViewInfomation	priceTotalViewInfo 		= new TotalPriceViewInfomation();
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 50, type = ProtoBufferField.Datatype.STRING) public String						priceTotalViewDescription = "";
	
	
	/**
	 * 间夜特惠房信息（房间的浮层信息 平日价 现价  返现）
	 */
	@ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 51, type = ProtoBufferField.Datatype.MESSAGE) public ArrayList<HotelRoomDataInformationModel> 	tonightOffRoomList = new ArrayList<>();
	/**
	 * Coupon refunds are a list, so one room may carry several refund entries or none.
	 */
	@ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 52, type = ProtoBufferField.Datatype.MESSAGE) public ArrayList<HotelRoomCouponRefunds> 		roomCouponRefunds  = new ArrayList<>();
	/**
	 * This is a plain boolean defaulting to false, so an unset flag and an explicit false look the
	 * same.
	 */
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 53, type = ProtoBufferField.Datatype.BOOL) public boolean								isAsBaseRoomInfo   = false;
	/**
	 * 特惠钟点房信息
	 */
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 54, type = ProtoBufferField.Datatype.MESSAGE) public HourRoomInformation			hourRoomInformation = new HourRoomInformation();
	/**
	 * The recommend reason defaults to an empty string, which a reader has to treat as "no reason"
	 * rather than as null.
	 */
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 56, type = ProtoBufferField.Datatype.STRING) public String		recommendReason		= "";

	/**
	 * 是否有网络
	 */
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 57, type = ProtoBufferField.Datatype.BOOL)   public boolean		hasWifi		= false;

	/**
	 * 最早到达时间
	 */
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 58, type = ProtoBufferField.Datatype.STRING) public String		arriveTime		= "";
	/**
	 * The room's features by type; the room list reads the option bits of some types.
	 */
	public ArrayList<RoomFeatureModel> roomFeatureList = new ArrayList<>();


	/**
	 * 排序
	 */
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 59, type = ProtoBufferField.Datatype.INT32) public int   orderByRank= 0;

	/**
	 * 房型筛选条件信息项，筛选专用
	 */
    @ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 60, type = ProtoBufferField.Datatype.MESSAGE) public ArrayList<HotelCommonFilterData> 		roomFilters  = new ArrayList<>();

	/**
	 *每天房型是否满房文案
	 */
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 61, type = ProtoBufferField.Datatype.STRING) public String		dailyRoomStatus= "";

	/**
	 *物理房型是否无房（房型房态）
	 */
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 62, type = ProtoBufferField.Datatype.STRING) public String		physicalRoomStatus= "";
	
	/**
	 * 餐饮选项ids
	 */
	@ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 63, type = ProtoBufferField.Datatype.INT32) public List<Integer>		foodOptionId= new ArrayList<>();
	
	/**
	 * The ladder type is an int defaulting to 0 and is held apart from the table items under tag
	 * 65. A nonzero type with an empty policy list can therefore exist, and a reader has to check
	 * both.
	 */
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 64, type = ProtoBufferField.Datatype.INT32) public int   ladderType	   = 0;

    /**
     * Each cancellation policy row is its own message in this list, and the list starts empty.
     */
    @ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 65, type = ProtoBufferField.Datatype.MESSAGE) public ArrayList<LadderCancelPolicyTableItem> 		ladderPolicyInfo  			= new ArrayList<>();

	
	/**
	 * 构造
	 */
	public HotelRoomDataInformationModel() {
		// The code set here matches HotelRoomCurrencyModel and differs from the average-price and
		// basic-info models. Each nested bean runs its own constructor, so it keeps its own code
		// rather than taking this one.
		super.realServiceCode = "17100202";
	}
	
}
