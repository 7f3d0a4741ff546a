/*
 * Holds the reply to a booking check as a bean whose public fields map to protobuf through
 * ProtoBufferField annotations. Each annotation gives the field's wire tag, whether it is optional
 * or repeated, and its datatype, and the response header sits apart at tag 255. Scalars start at
 * 0, false or an empty string, lists start empty, and nested messages start as new instances, so a
 * field left unset after construction is never Java null. The constructor fixes the inherited
 * realServiceCode. One list, addOptionList, has no annotation, so the annotation mapping gives it
 * no tag.
 */
package ctrip.android.hotel.contract;

import ctrip.android.hotel.contract.model.AdditionalBookInfoEntity;
import ctrip.android.hotel.contract.model.BasicMessageInformation;
import ctrip.android.hotel.contract.model.GroupMemberInfo;
import ctrip.android.hotel.contract.model.HotelAuditRoomInformation;
import ctrip.android.hotel.contract.model.HotelCategoryPriceBaseInformation;
import ctrip.android.hotel.contract.model.HotelCustomeRemark;
import ctrip.android.hotel.contract.model.HotelDailyTinyPrice;
import ctrip.android.hotel.contract.model.HotelDisplayInfo;
import ctrip.android.hotel.contract.model.HotelInsurancesInformationListItem;
import ctrip.android.hotel.contract.model.HotelInsurancesType;
import ctrip.android.hotel.contract.model.HotelInvoiceDeliveryModeInformation;
import ctrip.android.hotel.contract.model.HotelInvoiceType;
import ctrip.android.hotel.contract.model.HotelOrderOptionInformation;
import ctrip.android.hotel.contract.model.HotelOrderTitleDesp;
import ctrip.android.hotel.contract.model.HotelPayTypeEnum;
import ctrip.android.hotel.contract.model.HotelPromotionItem;
import ctrip.android.hotel.contract.model.HotelReservationJapanHomestayInfo;
import ctrip.android.hotel.contract.model.HotelRoomGuranteeInformation;
import ctrip.android.hotel.contract.model.HotelTaxAndServiceInformation;
import ctrip.android.hotel.contract.model.HotelTinyPrice;
import ctrip.android.hotel.contract.model.HotelUserRoomReward;
import ctrip.android.hotel.contract.model.MileageInfo;
import ctrip.android.hotel.contract.model.PPDiscountRules;
import ctrip.android.hotel.contract.model.ProtocolPayment;
import ctrip.android.hotel.contract.model.RePurchaseInfo;
import ctrip.android.hotel.contract.model.SpecialPromotion;
import ctrip.android.hotel.contract.model.WhiteList;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.protobuf.ProtoBufferField;

import java.util.ArrayList;

/**
 * No clone method is declared in this class, so any copy made through Cloneable comes from
 * CtripBusinessBean or Object, not from code here.
 */
public class HotelBookCheckResponse extends CtripBusinessBean implements Cloneable {
    /**
     * The header uses tag 255, well above the body tags 1 to 88, so body fields can keep being
     * numbered upward without colliding with it. Its type is written with the full package name
     * and comes from the model package.
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 255, type = ProtoBufferField.Datatype.MESSAGE)
    public ctrip.android.hotel.contract.model.ResponseHead head = new ctrip.android.hotel.contract.model.ResponseHead();

    /**
     * The result code and its message (tags 1 and 2) default to 0 and an empty string, so a reply
     * that leaves them unset reads the same as an explicit 0 with no text.
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.INT32)
    public int result = 0;

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.STRING)
    public String resultMessage = "";

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.INT32)
    public int status = 0;

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 4, type = ProtoBufferField.Datatype.INT32)
    public int bookingType = 0;

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 5, type = ProtoBufferField.Datatype.INT32)
    public int bookingLimit = 0;

    /**
     * The enum starts at its NULL constant rather than Java null, so callers can compare or switch
     * on payEType without a null check.
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 6, type = ProtoBufferField.Datatype.ENUM)
    public HotelPayTypeEnum payEType = HotelPayTypeEnum.NULL;

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 7, type = ProtoBufferField.Datatype.INT32)
    public int subPayType = 0;

    /**
     * The bitmap fields here and at tags 11 and 52 are plain 32-bit ints. Individual flags are
     * read with bitwise AND, and this class does not define what any bit means.
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 8, type = ProtoBufferField.Datatype.INT32)
    public int payTypeBitMap = 0;

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 9, type = ProtoBufferField.Datatype.BOOL)
    public boolean isTimingRoom = false;

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 10, type = ProtoBufferField.Datatype.STRING)
    public String sequenceID = "";

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 11, type = ProtoBufferField.Datatype.INT32)
    public int paymentSettingsBitMap = 0;

    /**
     * Repeated fields start as empty ArrayLists, so code can iterate them or call size() before
     * any data arrives. Each element carried under tag 12 becomes one WhiteList message.
     */
    @ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 12, type = ProtoBufferField.Datatype.MESSAGE)
    public ArrayList<WhiteList> whiteList = new ArrayList();

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 13, type = ProtoBufferField.Datatype.INT32)
    public int maxGuestCounts = 0;

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 14, type = ProtoBufferField.Datatype.INT32)
    public int minQuantityPerOrder = 0;

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 15, type = ProtoBufferField.Datatype.INT32)
    public int maxQuantityPerOrder = 0;

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 16, type = ProtoBufferField.Datatype.INT32)
    public int holdRoomQuantity = 0;

    /**
     * roomPriceList, totalFeeList (tag 19) and oriOrderTotalAmountList (tag 50) all hold
     * HotelTinyPrice elements. Only the tag tells them apart, so swapping two tag numbers would
     * silently swap their contents instead of causing a type error.
     */
    @ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 17, type = ProtoBufferField.Datatype.MESSAGE)
    public ArrayList<HotelTinyPrice> roomPriceList = new ArrayList();

    /**
     * The daily price list uses its own element type, HotelDailyTinyPrice, unlike the
     * HotelTinyPrice lists around it.
     */
    @ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 18, type = ProtoBufferField.Datatype.MESSAGE)
    public ArrayList<HotelDailyTinyPrice> roomDailyPriceList = new ArrayList();

    @ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 19, type = ProtoBufferField.Datatype.MESSAGE)
    public ArrayList<HotelTinyPrice> totalFeeList = new ArrayList();

    @ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 20, type = ProtoBufferField.Datatype.MESSAGE)
    public ArrayList<HotelCategoryPriceBaseInformation> chargeTotalList = new ArrayList();

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 21, type = ProtoBufferField.Datatype.STRING)
    public String lastArrivalTime = "";

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 22, type = ProtoBufferField.Datatype.INT32)
    public int hourSpan = 0;

    @ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 23, type = ProtoBufferField.Datatype.MESSAGE)
    public ArrayList<HotelRoomGuranteeInformation> roomGuranteeList = new ArrayList();

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 24, type = ProtoBufferField.Datatype.STRING)
    public String lastGuranteeDay = "";

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 25, type = ProtoBufferField.Datatype.STRING)
    public String guranteeToPPRemark = "";

    /**
     * Datatype.Price maps to a PriceType object rather than an int. Both coupon and payment
     * amounts start as fresh PriceType instances, so each bean owns its own pair of amount
     * objects.
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 26, type = ProtoBufferField.Datatype.Price)
    public PriceType couponAmount = new PriceType();

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 27, type = ProtoBufferField.Datatype.Price)
    public PriceType payMoneyAmount = new PriceType();

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 28, type = ProtoBufferField.Datatype.BOOL)
    public boolean isCanUserRemark = false;

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 29, type = ProtoBufferField.Datatype.INT32)
    public int markHotelType = 0;

    @ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 30, type = ProtoBufferField.Datatype.MESSAGE)
    public ArrayList<HotelPromotionItem> promotionList = new ArrayList();

    /**
     * remarkList and outerRemarkList (tag 69) share the element type HotelCustomeRemark and differ
     * only by tag.
     */
    @ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 31, type = ProtoBufferField.Datatype.MESSAGE)
    public ArrayList<HotelCustomeRemark> remarkList = new ArrayList();

    @ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 32, type = ProtoBufferField.Datatype.MESSAGE)
    public ArrayList<HotelAuditRoomInformation> auditRoomList = new ArrayList();

    @ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 33, type = ProtoBufferField.Datatype.MESSAGE)
    public ArrayList<BasicMessageInformation> rCkRoomRefInfoList = new ArrayList();

    @ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 34, type = ProtoBufferField.Datatype.MESSAGE)
    public ArrayList<HotelInvoiceDeliveryModeInformation> invoiceDeliveryModeList = new ArrayList();

    /**
     * Tags jump from 34 to 36, and no field in this class carries tag 35. On the wire, fields are
     * matched by tag number, not by their order in the class.
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 36, type = ProtoBufferField.Datatype.STRING)
    public String taxRemark = "";

    @ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 37, type = ProtoBufferField.Datatype.MESSAGE)
    public ArrayList<HotelInsurancesInformationListItem> insurancesList = new ArrayList();

    @ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 38, type = ProtoBufferField.Datatype.MESSAGE)
    public ArrayList<HotelInvoiceType> invoiceTypeList = new ArrayList();

    /** the optional add-ons of the room (breakfast, tickets, ...), which the order fill page offers */
    public ArrayList<ctrip.android.hotel.model.model.HotelOptionInformationModel> addOptionList = new ArrayList();

    /**
     * Tag 39 follows 38 directly even though addOptionList is declared between them, because that
     * list carries no tag of its own.
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 39, type = ProtoBufferField.Datatype.INT32)
    public int roomCount = 0;

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 40, type = ProtoBufferField.Datatype.STRING)
    public String serverSharedData = "";

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 41, type = ProtoBufferField.Datatype.INT32)
    public int roomDayCount = 0;

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 42, type = ProtoBufferField.Datatype.STRING)
    public String roomName = "";

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 43, type = ProtoBufferField.Datatype.STRING)
    public String shadowIconUrl = "";

    /**
     * Nested message fields such as this one start as new, empty instances, so their sub-fields
     * can be read without first testing the parent for null.
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 44, type = ProtoBufferField.Datatype.MESSAGE)
    public AdditionalBookInfoEntity additionalBookInfo = new AdditionalBookInfoEntity();

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 45, type = ProtoBufferField.Datatype.INT32)
    public int agreeFlag = 0;

    @ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 46, type = ProtoBufferField.Datatype.MESSAGE)
    public ArrayList<HotelInsurancesType> insuranceTypes = new ArrayList();

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 47, type = ProtoBufferField.Datatype.MESSAGE)
    public HotelTaxAndServiceInformation taxAndServiceInformation = new HotelTaxAndServiceInformation();

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 48, type = ProtoBufferField.Datatype.MESSAGE)
    public HotelOrderOptionInformation orderOptionInfo = new HotelOrderOptionInformation();

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 49, type = ProtoBufferField.Datatype.STRING)
    public String hotelLogoImageUrl = "";

    @ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 50, type = ProtoBufferField.Datatype.MESSAGE)
    public ArrayList<HotelTinyPrice> oriOrderTotalAmountList = new ArrayList();

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 51, type = ProtoBufferField.Datatype.BOOL)
    public boolean isSupportPartPay = false;

    /**
     * controlBitMap is a separate field from controlActionFlag at tag 67, and they have different
     * tags. Setting one does not affect the other.
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 52, type = ProtoBufferField.Datatype.INT32)
    public int controlBitMap = 0;

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 53, type = ProtoBufferField.Datatype.STRING)
    public String insuranceDescription = "";

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 54, type = ProtoBufferField.Datatype.MESSAGE)
    public HotelUserRoomReward roomReward = new HotelUserRoomReward();

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 55, type = ProtoBufferField.Datatype.INT32)
    public int roomGuranteeListShowType = 0;

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 56, type = ProtoBufferField.Datatype.MESSAGE)
    public HotelOrderTitleDesp orderTitleDesp = new HotelOrderTitleDesp();

    @ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 57, type = ProtoBufferField.Datatype.MESSAGE)
    public ArrayList<HotelDisplayInfo> displayInfoList = new ArrayList();

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 58, type = ProtoBufferField.Datatype.INT32)
    public int guestType = 0;

    /**
     * invoiceInfo is a single optional message at tag 59, while invoiceInformationList at tag 60
     * repeats the same InvoiceInformation type. Both types are written with their full package
     * name.
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 59, type = ProtoBufferField.Datatype.MESSAGE)
    public ctrip.android.hotel.contract.model.InvoiceInformation invoiceInfo = new ctrip.android.hotel.contract.model.InvoiceInformation();

    @ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 60, type = ProtoBufferField.Datatype.MESSAGE)
    public ArrayList<ctrip.android.hotel.contract.model.InvoiceInformation> invoiceInformationList = new ArrayList();

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 61, type = ProtoBufferField.Datatype.INT32)
    public int customerType = 0;

    /**
     * totalAvailablePoint is an int32 count that defaults to 0. Zero is therefore
     * indistinguishable from an unset value here.
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 62, type = ProtoBufferField.Datatype.INT32)
    public int totalAvailablePoint = 0;

    @ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 63, type = ProtoBufferField.Datatype.MESSAGE)
    public ArrayList<RePurchaseInfo> rePurchase = new ArrayList();

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 64, type = ProtoBufferField.Datatype.STRING)
    public String pregnantInsurance = "";

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 65, type = ProtoBufferField.Datatype.BOOL)
    public boolean isInsuranceFold = false;

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 66, type = ProtoBufferField.Datatype.STRING)
    public String insuranceFoldDisplayText = "";

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 67, type = ProtoBufferField.Datatype.INT32)
    public int controlActionFlag = 0;

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 68, type = ProtoBufferField.Datatype.BOOL)
    public boolean isNewTotalPrice = false;

    @ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 69, type = ProtoBufferField.Datatype.MESSAGE)
    public ArrayList<HotelCustomeRemark> outerRemarkList = new ArrayList();

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 70, type = ProtoBufferField.Datatype.BOOL)
    public boolean isSelectCouponDefault = false;

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 71, type = ProtoBufferField.Datatype.STRING)
    public String freeProvideTip = "";

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 72, type = ProtoBufferField.Datatype.STRING)
    public String ratePlanID = "";

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 73, type = ProtoBufferField.Datatype.BOOL)
    public boolean needIdCard = false;

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 74, type = ProtoBufferField.Datatype.MESSAGE)
    public MileageInfo mileageInfo = new MileageInfo();

    @ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 75, type = ProtoBufferField.Datatype.MESSAGE)
    public ArrayList<SpecialPromotion> specialPromotions = new ArrayList();

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 76, type = ProtoBufferField.Datatype.STRING)
    public String roomEnName = "";

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 77, type = ProtoBufferField.Datatype.BOOL)
    public boolean needRegistGroupVip = false;

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 78, type = ProtoBufferField.Datatype.MESSAGE)
    public ProtocolPayment protocolPayment = new ProtocolPayment();

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 79, type = ProtoBufferField.Datatype.BOOL)
    public boolean isHotSpringHotel = false;

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 80, type = ProtoBufferField.Datatype.STRING)
    public String integralRatio = "";

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 81, type = ProtoBufferField.Datatype.MESSAGE)
    public GroupMemberInfo groupMemberInfo = new GroupMemberInfo();

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 82, type = ProtoBufferField.Datatype.STRING)
    public String shadowExtensionType = "";

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 83, type = ProtoBufferField.Datatype.STRING)
    public String holdSpecilRemark = "";

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 84, type = ProtoBufferField.Datatype.STRING)
    public String passToOrderCreation = "";

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 85, type = ProtoBufferField.Datatype.BOOL)
    public boolean isDisplayQuickPassSwitch = false;

    /**
     * Each element repeated under tag 86 becomes one PPDiscountRules entry. The list starts empty.
     */
    @ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 86, type = ProtoBufferField.Datatype.MESSAGE)
    public ArrayList<PPDiscountRules> pPDiscountRules = new ArrayList();

    /**
     * Like the other nested messages, japanHomestayInfo is created eagerly, so each response
     * object allocates it even when the reply carries no data for tag 87.
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 87, type = ProtoBufferField.Datatype.MESSAGE)
    public HotelReservationJapanHomestayInfo japanHomestayInfo = new HotelReservationJapanHomestayInfo();

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 88, type = ProtoBufferField.Datatype.BOOL)
    public boolean newInvoiceSwitch = false;

    /**
     * The constructor stamps the inherited realServiceCode, so every instance built this way
     * carries the same code. The request class below sets a different code in the same way.
     */
    public HotelBookCheckResponse() {
        this.realServiceCode = "17020101";
    }
}
