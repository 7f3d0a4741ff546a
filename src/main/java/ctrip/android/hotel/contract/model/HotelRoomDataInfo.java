/*
 * Holds the data for one room as a bean whose public fields the ProtoBufferField annotations bind
 * to numbered tags, each with a label and a wire type. Scalars start as 0, false or the empty
 * string, nested messages as fresh instances and repeated fields as empty lists, so a newly built
 * object has no null field until code assigns one. Nested beans such as HotelRoomGuranteeInfo,
 * shown below, are built the same way, so one room carries a tree of such beans. The constructor
 * only sets the inherited realServiceCode.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

import java.util.ArrayList;

/**
 * All fields are public and mutable, with no accessors or checks, so callers set values directly;
 * assigning null to a field removes the non-null state that the initializers give it.
 */
public class HotelRoomDataInfo extends CtripBusinessBean implements Cloneable
{
	/**
	 * Each tag number ties its field to a slot in encoded data, so tags must stay unique and
	 * unchanged within this class.
	 */
	@ProtoBufferField(label = Label.OPTIONAL, tag = 1, type = Datatype.INT32)
	public int roomID = 0;
	@ProtoBufferField(label = Label.OPTIONAL, tag = 2, type = Datatype.STRING)
	public String roomName = "";
	@ProtoBufferField(label = Label.OPTIONAL, tag = 3, type = Datatype.INT32)
	public int roomType = 0;
	@ProtoBufferField(label = Label.OPTIONAL, tag = 4, type = Datatype.INT32)
	public int hotelID = 0;
	@ProtoBufferField(label = Label.OPTIONAL, tag = 5, type = Datatype.INT32)
	public int baseRoomID = 0;
	@ProtoBufferField(label = Label.OPTIONAL, tag = 6, type = Datatype.INT32)
	public int checkAvID = 0;
	@ProtoBufferField(label = Label.OPTIONAL, tag = 7, type = Datatype.STRING)
	public String ratePlanID = "";
	@ProtoBufferField(label = Label.OPTIONAL, tag = 8, type = Datatype.INT32)
	public int verdorID = 0;
	@ProtoBufferField(label = Label.OPTIONAL, tag = 9, type = Datatype.INT32)
	public int roomStatus = 0;
	@ProtoBufferField(label = Label.OPTIONAL, tag = 10, type = Datatype.INT32)
	public int payType = 0;
	@ProtoBufferField(label = Label.OPTIONAL, tag = 11, type = Datatype.INT32)
	public int subPayType = 0;
	@ProtoBufferField(label = Label.OPTIONAL, tag = 12, type = Datatype.INT32)
	public int roomProperty = 0;
	/**
	 * OPTIONAL MESSAGE fields start as fresh nested beans, not null, so reads of bookingRule's own
	 * fields work on a newly built object.
	 */
	@ProtoBufferField(label = Label.OPTIONAL, tag = 13, type = Datatype.MESSAGE)
	public HotelRoomBookingRule bookingRule = new HotelRoomBookingRule();
	/**
	 * guranteeList holds a single HotelRoomGuranteeInfo, not a list, and its label is OPTIONAL,
	 * unlike the REPEATED lists below.
	 */
	@ProtoBufferField(label = Label.OPTIONAL, tag = 14, type = Datatype.MESSAGE)
	public HotelRoomGuranteeInfo guranteeList = new HotelRoomGuranteeInfo();
	@ProtoBufferField(label = Label.OPTIONAL, tag = 15, type = Datatype.MESSAGE)
	public ShadowRoomInformation shadow = new ShadowRoomInformation();
	/**
	 * REPEATED MESSAGE fields are ArrayLists that start empty, so a new object can be iterated
	 * without a null check, and an empty list means no entries.
	 */
	@ProtoBufferField(label = Label.REPEATED, tag = 16, type = Datatype.MESSAGE)
	public ArrayList<HotelRoomPriceInfo> priceInfo = new ArrayList<HotelRoomPriceInfo>();
	@ProtoBufferField(label = Label.REPEATED, tag = 17, type = Datatype.MESSAGE)
	public ArrayList<HotelRoomCouponRefunds> roomCouponRefunds = new ArrayList<HotelRoomCouponRefunds>();
	@ProtoBufferField(label = Label.OPTIONAL, tag = 18, type = Datatype.STRING)
	public String lastArrivalTime = "";
	@ProtoBufferField(label = Label.OPTIONAL, tag = 19, type = Datatype.INT32)
	public int orderByRank = 0;
	@ProtoBufferField(label = Label.REPEATED, tag = 20, type = Datatype.MESSAGE)
	public ArrayList<HotelCommonFilterData> roomFilters = new ArrayList<HotelCommonFilterData>();
	/**
	 * Repeated INT32 values are boxed as Integer because ArrayList cannot hold int; unboxing a
	 * null element would throw NullPointerException.
	 */
	@ProtoBufferField(label = Label.REPEATED, tag = 21, type = Datatype.INT32)
	public ArrayList<java.lang.Integer> foodOptionId = new ArrayList<java.lang.Integer>();
	@ProtoBufferField(label = Label.REPEATED, tag = 22, type = Datatype.MESSAGE)
	public ArrayList<HotelContentDictionaries> textDicts = new ArrayList<HotelContentDictionaries>();
	/**
	 * roomTagList at tag 23 and roomPromotionTags at tag 34 share the HotelRoomTagInfo type, so
	 * only the field an item is added to decides which tag it is encoded under.
	 */
	@ProtoBufferField(label = Label.REPEATED, tag = 23, type = Datatype.MESSAGE)
	public ArrayList<HotelRoomTagInfo> roomTagList = new ArrayList<HotelRoomTagInfo>();
	/**
	 * LadderCancelPolicyTableItem also appears in HotelRoomGuranteeInformation, under tag 12.
	 */
	@ProtoBufferField(label = Label.REPEATED, tag = 24, type = Datatype.MESSAGE)
	public ArrayList<LadderCancelPolicyTableItem> ladderCancelPolicy = new ArrayList<LadderCancelPolicyTableItem>();
	@ProtoBufferField(label = Label.REPEATED, tag = 25, type = Datatype.MESSAGE)
	public ArrayList<SpecialPromotion> specialPromotions = new ArrayList<SpecialPromotion>();
	@ProtoBufferField(label = Label.OPTIONAL, tag = 26, type = Datatype.MESSAGE)
	public ProtocolPayment protocolPayment = new ProtocolPayment();
	@ProtoBufferField(label = Label.OPTIONAL, tag = 27, type = Datatype.STRING)
	public String bestPromotionId = "";
	@ProtoBufferField(label = Label.OPTIONAL, tag = 28, type = Datatype.INT32)
	public int mgrGroupID = 0;
	@ProtoBufferField(label = Label.OPTIONAL, tag = 29, type = Datatype.STRING)
	public String identity = "";
	/**
	 * No field uses tag 30: numbering goes from identity at 29 to this list at 31, so a new field
	 * should take a number not already used here.
	 */
	@ProtoBufferField(label = Label.REPEATED, tag = 31, type = Datatype.MESSAGE)
	public ArrayList<RoomDailyPrice> roomDailyPriceList = new ArrayList<RoomDailyPrice>();
	@ProtoBufferField(label = Label.REPEATED, tag = 32, type = Datatype.MESSAGE)
	public ArrayList<PPDiscountRules> pPDiscountRules = new ArrayList<PPDiscountRules>();
	@ProtoBufferField(label = Label.OPTIONAL, tag = 33, type = Datatype.STRING)
	public String passToOrderInput = "";
	@ProtoBufferField(label = Label.REPEATED, tag = 34, type = Datatype.MESSAGE)
	public ArrayList<HotelRoomTagInfo> roomPromotionTags = new ArrayList<HotelRoomTagInfo>();
	@ProtoBufferField(label = Label.OPTIONAL, tag = 35, type = Datatype.STRING)
	public String pointsPolicy = "";
	/**
	 * BOOL fields default to false, so on the Java side an unset flag and an explicit false look
	 * the same.
	 */
	@ProtoBufferField(label = Label.OPTIONAL, tag = 36, type = Datatype.BOOL)
	public boolean showPointsModule = false;
	@ProtoBufferField(label = Label.OPTIONAL, tag = 37, type = Datatype.STRING)
	public String invoicePolicy = "";
	@ProtoBufferField(label = Label.REPEATED, tag = 38, type = Datatype.MESSAGE)
	public ArrayList<HourRoomInfo> hourRoomInfoList = new ArrayList<HourRoomInfo>();
	@ProtoBufferField(label = Label.OPTIONAL, tag = 39, type = Datatype.BOOL)
	public boolean isParentChildIcon = false;
	@ProtoBufferField(label = Label.OPTIONAL, tag = 40, type = Datatype.STRING)
	public String postTraceData = "";
	@ProtoBufferField(label = Label.OPTIONAL, tag = 41, type = Datatype.BOOL)
	public boolean isNewRoomName = false;
	@ProtoBufferField(label = Label.OPTIONAL, tag = 42, type = Datatype.BOOL)
	public boolean isBookingPHRoom = false;
	@ProtoBufferField(label = Label.OPTIONAL, tag = 43, type = Datatype.MESSAGE)
	public YouMayWantProductDetail youMayWantProductDetail = new YouMayWantProductDetail();
	@ProtoBufferField(label = Label.OPTIONAL, tag = 44, type = Datatype.MESSAGE)
	public HotelMemberPointReward memberPointReward = new HotelMemberPointReward();
	@ProtoBufferField(label = Label.OPTIONAL, tag = 45, type = Datatype.MESSAGE)
	public MealDetailInfo mealInfo = new MealDetailInfo();
	/**
	 * JapanMealModel, and CalendarRoomModel at tag 59, are also embedded in HotelRoomInformation,
	 * at tags 9 and 10.
	 */
	@ProtoBufferField(label = Label.OPTIONAL, tag = 46, type = Datatype.MESSAGE)
	public JapanMealModel japanMealInfo = new JapanMealModel();
	@ProtoBufferField(label = Label.OPTIONAL, tag = 47, type = Datatype.STRING)
	public String hourRoomDesc = "";
	@ProtoBufferField(label = Label.OPTIONAL, tag = 48, type = Datatype.STRING)
	public String encryptedRoomId = "";

	@ProtoBufferField(label = Label.OPTIONAL, tag = 49, type = Datatype.STRING)
	public String roomGiftSP = "";

	@ProtoBufferField(label = Label.OPTIONAL, tag = 50, type = Datatype.STRING)
	public String rewardIds = "";

	@ProtoBufferField(label = Label.OPTIONAL, tag = 51, type = Datatype.BOOL)
	public boolean isTujia = false;

	@ProtoBufferField(label = Label.OPTIONAL, tag = 52, type = Datatype.MESSAGE)
	public CouponDetailInfo couponDetailInfo = new CouponDetailInfo();

	@ProtoBufferField(label = Label.OPTIONAL, tag = 53, type = Datatype.BOOL)
	public boolean isTujiaNew = false;

	@ProtoBufferField(label = Label.OPTIONAL, tag = 54, type = Datatype.STRING)
	public String cancelPolicyText = "";

	@ProtoBufferField(label = Label.OPTIONAL, tag = 55, type = Datatype.STRING)
	public String uniqueRoomCode = "";

	/**
	 * manyRoomThreshould defaults to 0, like every single INT32 field here, so a zero also stands
	 * for a value never assigned.
	 */
	@ProtoBufferField(label = Label.OPTIONAL, tag = 56, type = Datatype.INT32)
	public int manyRoomThreshould = 0;

	@ProtoBufferField(label = Label.OPTIONAL, tag = 57, type = Datatype.STRING)
	public String bedMealInfo = "";

	@ProtoBufferField(label = Label.OPTIONAL, tag = 58, type = Datatype.STRING)
	public String balanceType = "";

	@ProtoBufferField(label = Label.OPTIONAL, tag = 59, type = Datatype.MESSAGE)
	public CalendarRoomModel calendarRoom = new CalendarRoomModel();

	/**
	 * The constructor only sets the inherited realServiceCode to empty, while
	 * HotelRoomFacilityDetail and HotelRoomOriPrice set a non-empty code; all field defaults come
	 * from the initializers above.
	 */
	public HotelRoomDataInfo()
	{
		super.realServiceCode = "";
	}
}
