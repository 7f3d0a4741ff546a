/*
 * Holds one reply to a hotel order detail search as a bean of public fields, one per protobuf
 * field. Each field's ProtoBufferField annotation gives its tag, its wire type and whether it is
 * single (OPTIONAL) or a list (REPEATED). The tag number in the annotation, not the order of
 * declaration, ties a field to its protobuf field: the head sits first with tag 255, and tags such
 * as 59, 66, 71, 209 and 222 have no field here. Every field starts at a non-null default (an
 * empty string, zero, false, an empty list or a new message instance), so reading a field that was
 * never assigned does not throw a NullPointerException. The last two fields have no annotation, so
 * no tag maps to them and they must be filled by other code.
 */
package ctrip.android.hotel.contract;

import ctrip.android.hotel.contract.model.ConsumptionInfo;
import ctrip.android.hotel.contract.model.FlagshipMemberInfo;
import ctrip.android.hotel.contract.model.HotelMemberPointRewardBonus;
import ctrip.android.hotel.contract.model.HotelOrderCancelInfo;
import ctrip.android.hotel.contract.model.HotelPKGCoupon;
import ctrip.android.hotel.contract.model.HotelPaidTotalPrice;
import ctrip.android.hotel.contract.model.HotelPrematurePaymentInformation;
import ctrip.android.hotel.contract.model.HotelReservationNoticeTip;
import ctrip.android.hotel.contract.model.HotelTinyPrice;
import ctrip.android.hotel.contract.model.HotelVendorMemberInformation;
import ctrip.android.hotel.contract.model.InvoiceInformation;
import ctrip.android.hotel.contract.model.OrderAdBanner;
import ctrip.android.hotel.contract.model.OrderBasicInfoDescription;
import ctrip.android.hotel.contract.model.OrderDetailModifyPageVO;
import ctrip.android.hotel.contract.model.OrderStatusPackage;
import ctrip.android.hotel.contract.model.PassengerDetailInfo;
import ctrip.android.hotel.contract.model.RefundInfomationPackage;
import ctrip.android.hotel.contract.model.ResponseHead;
import ctrip.android.hotel.contract.model.ShareKanjiaInfo;
import ctrip.android.hotel.contract.model.TravelArticleInfo;
import ctrip.android.hotel.contract.model.TupleRoomInfo;
import ctrip.android.hotel.model.model.OrderProcessInformationModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

import java.util.ArrayList;

/**
 * INT32 fields are Java int and INT64 fields are Java long, so a new field's Java type must match
 * the Datatype in its annotation. Each REPEATED MESSAGE field is an ArrayList of the element model
 * type. Each OPTIONAL MESSAGE field is a single model instance that starts empty rather than null.
 * The class implements Cloneable but declares no clone method of its own.
 */
public class HotelOrderDetailSearchResponse extends CtripBusinessBean implements Cloneable{

    /** 255 **/
    @ProtoBufferField(label = Label.OPTIONAL, tag = 255, type = Datatype.MESSAGE)
    public ResponseHead head = new ctrip.android.hotel.contract.model.ResponseHead();

    /** 1 **/
    @ProtoBufferField(label = Label.OPTIONAL, tag = 1, type = Datatype.INT32)
    public int result = 0;

    /** 2 **/
    @ProtoBufferField(label = Label.OPTIONAL, tag = 2, type = Datatype.STRING)
    public String resultMessage = "";

    /** 3 **/
    @ProtoBufferField(label = Label.OPTIONAL, tag = 3, type = Datatype.INT64)
    public long orderID = 0L;

    /** 4 **/
    @ProtoBufferField(label = Label.OPTIONAL, tag = 4, type = Datatype.STRING)
    public String externalID = "";

    /** 5 **/
    @ProtoBufferField(label = Label.OPTIONAL, tag = 5, type = Datatype.STRING)
    public String orderDate = "";

    /** 6 **/
    @ProtoBufferField(label = Label.OPTIONAL, tag = 6, type = Datatype.STRING)
    public String checkInDate = "";

    /** 7 **/
    @ProtoBufferField(label = Label.OPTIONAL, tag = 7, type = Datatype.STRING)
    public String checkOutDate = "";

    /** 8 **/
    @ProtoBufferField(label = Label.OPTIONAL, tag = 8, type = Datatype.STRING)
    public String earlyArrTime = "";

    /** 9 **/
    @ProtoBufferField(label = Label.OPTIONAL, tag = 9, type = Datatype.STRING)
    public String lateArrTime = "";

    /** 10 **/
    @ProtoBufferField(label = Label.OPTIONAL, tag = 10, type = Datatype.INT32)
    public int hotelId = 0;

    /** 11 **/
    @ProtoBufferField(label = Label.OPTIONAL, tag = 11, type = Datatype.INT32)
    public int maskedHotelId = 0;

    /** 12 **/
    @ProtoBufferField(label = Label.OPTIONAL, tag = 12, type = Datatype.STRING)
    public String hotelName = "";

    /** 13 **/
    @ProtoBufferField(label = Label.OPTIONAL, tag = 13, type = Datatype.STRING)
    public String maskedHotelName = "";

    /** 14 **/
    @ProtoBufferField(label = Label.OPTIONAL, tag = 14, type = Datatype.INT32)
    public int payType = 0;

    /** 15 **/
    @ProtoBufferField(label = Label.OPTIONAL, tag = 15, type = Datatype.STRING)
    public String price = "";

    /** 16 **/
    @ProtoBufferField(label = Label.REPEATED, tag = 16, type = Datatype.MESSAGE)
    public ArrayList<ctrip.android.hotel.contract.model.HotelTinyPrice> orderTotalPriceList = new ArrayList<ctrip.android.hotel.contract.model.HotelTinyPrice>();

    /** 17 **/
    @ProtoBufferField(label = Label.OPTIONAL, tag = 17, type = Datatype.INT32)
    public int quantity = 0;

    /** 18 **/
    @ProtoBufferField(label = Label.OPTIONAL, tag = 18, type = Datatype.INT32)
    public int specialOrderType = 0;

    /** 19 **/
    @ProtoBufferField(label = Label.OPTIONAL, tag = 19, type = Datatype.MESSAGE)
    public OrderStatusPackage orderStatusPackage = new ctrip.android.hotel.contract.model.OrderStatusPackage();

    /** 20 **/
    @ProtoBufferField(label = Label.OPTIONAL, tag = 20, type = Datatype.MESSAGE)
    public RefundInfomationPackage refundInfoPackage = new ctrip.android.hotel.contract.model.RefundInfomationPackage();

    /** 21 **/
    @ProtoBufferField(label = Label.OPTIONAL, tag = 21, type = Datatype.STRING)
    public String contactName = "";

    /** 22 **/
    @ProtoBufferField(label = Label.OPTIONAL, tag = 22, type = Datatype.STRING)
    public String contactMobilephone = "";

    /** 23 **/
    @ProtoBufferField(label = Label.OPTIONAL, tag = 23, type = Datatype.STRING)
    public String maskContactMobilephone = "";

    /** 24 **/
    @ProtoBufferField(label = Label.OPTIONAL, tag = 24, type = Datatype.STRING)
    public String countryCode = "";

    /** 25 **/
    @ProtoBufferField(label = Label.OPTIONAL, tag = 25, type = Datatype.STRING)
    public String contactEmail = "";

    /** 26 **/
    @ProtoBufferField(label = Label.OPTIONAL, tag = 26, type = Datatype.STRING)
    public String maskContactEmail = "";

    /** 27 **/
    @ProtoBufferField(label = Label.OPTIONAL, tag = 27, type = Datatype.INT32)
    public int cityID = 0;

    /** 28 **/
    @ProtoBufferField(label = Label.OPTIONAL, tag = 28, type = Datatype.STRING)
    public String cityName = "";

    /** 29 **/
    @ProtoBufferField(label = Label.OPTIONAL, tag = 29, type = Datatype.STRING)
    public String hotelTelephone = "";

    /** 30 **/
    @ProtoBufferField(label = Label.OPTIONAL, tag = 30, type = Datatype.STRING)
    public String hotelDisplayTelephone = "";

    /** 31 **/
    @ProtoBufferField(label = Label.REPEATED, tag = 31, type = Datatype.MESSAGE)
    public ArrayList<ctrip.android.hotel.contract.model.TelephoneInformation> hotelTelephoneList = new ArrayList<ctrip.android.hotel.contract.model.TelephoneInformation>();

    /** 32 **/
    @ProtoBufferField(label = Label.OPTIONAL, tag = 32, type = Datatype.STRING)
    public String hotelFax = "";

    /** 33 **/
    @ProtoBufferField(label = Label.OPTIONAL, tag = 33, type = Datatype.STRING)
    public String hotelAddress = "";

    /** 34 **/
    @ProtoBufferField(label = Label.OPTIONAL, tag = 34, type = Datatype.STRING)
    public String localAddress = "";

    /** 35 **/
    @ProtoBufferField(label = Label.OPTIONAL, tag = 35, type = Datatype.INT32)
    public int roomID = 0;

    /** 36 **/
    @ProtoBufferField(label = Label.OPTIONAL, tag = 36, type = Datatype.INT32)
    public int checkAVID = 0;

    /** 37 **/
    @ProtoBufferField(label = Label.OPTIONAL, tag = 37, type = Datatype.STRING)
    public String ratePlanID = "";

    /** 38 **/
    @ProtoBufferField(label = Label.OPTIONAL, tag = 38, type = Datatype.INT32)
    public int subPayType = 0;

    /** 39 **/
    @ProtoBufferField(label = Label.OPTIONAL, tag = 39, type = Datatype.STRING)
    public String roomName = "";

    /** 40 **/
    @ProtoBufferField(label = Label.OPTIONAL, tag = 40, type = Datatype.STRING)
    public String roomEnName = "";

    /** 41 **/
    @ProtoBufferField(label = Label.OPTIONAL, tag = 41, type = Datatype.STRING)
    public String breakfast = "";

    /** 42 **/
    @ProtoBufferField(label = Label.REPEATED, tag = 42, type = Datatype.MESSAGE)
    public ArrayList<ctrip.android.hotel.contract.model.HotelCustomeRemark> remarkList = new ArrayList<ctrip.android.hotel.contract.model.HotelCustomeRemark>();

    /** 43 **/
    @ProtoBufferField(label = Label.OPTIONAL, tag = 43, type = Datatype.STRING)
    public String contactRemark = "";

    /** 44 **/
    @ProtoBufferField(label = Label.REPEATED, tag = 44, type = Datatype.MESSAGE)
    public ArrayList<ctrip.android.hotel.contract.model.BasicString> passengerList = new ArrayList<ctrip.android.hotel.contract.model.BasicString>();

    /** 45 **/
    @ProtoBufferField(label = Label.OPTIONAL, tag = 45, type = Datatype.STRING)
    public String passengers = "";

    /** 46 **/
    @ProtoBufferField(label = Label.OPTIONAL, tag = 46, type = Datatype.STRING)
    public String guaranteeInfo = "";

    /** 47 **/
    @ProtoBufferField(label = Label.OPTIONAL, tag = 47, type = Datatype.STRING)
    public String lastCancelTime = "";

    /** 48 **/
    @ProtoBufferField(label = Label.OPTIONAL, tag = 48, type = Datatype.STRING)
    public String backAmount = "";

    /** 49 **/
    @ProtoBufferField(label = Label.OPTIONAL, tag = 49, type = Datatype.INT32)
    public int flag = 0;

    /** 50 **/
    @ProtoBufferField(label = Label.OPTIONAL, tag = 50, type = Datatype.BOOL)
    public boolean isOverSea = false;

    /** 51 **/
    @ProtoBufferField(label = Label.OPTIONAL, tag = 51, type = Datatype.INT32)
    public int hotelStatus = 0;

    /** 52 **/
    @ProtoBufferField(label = Label.OPTIONAL, tag = 52, type = Datatype.BOOL)
    public boolean canAddInvoice = false;

    /** 53 **/
    @ProtoBufferField(label = Label.OPTIONAL, tag = 53, type = Datatype.INT32)
    public int hotelDataType = 0;

    /** 54 **/
    @ProtoBufferField(label = Label.OPTIONAL, tag = 54, type = Datatype.MESSAGE)
    public InvoiceInformation invoice = new ctrip.android.hotel.contract.model.InvoiceInformation();

    /** 55 **/
    @ProtoBufferField(label = Label.OPTIONAL, tag = 55, type = Datatype.STRING)
    public String extension = "";

    /** 56 **/
    @ProtoBufferField(label = Label.OPTIONAL, tag = 56, type = Datatype.STRING)
    public String currency = "";

    /** 57 **/
    @ProtoBufferField(label = Label.OPTIONAL, tag = 57, type = Datatype.STRING)
    public String payTypeRemark = "";

    /** 58 **/
    @ProtoBufferField(label = Label.REPEATED, tag = 58, type = Datatype.MESSAGE)
    public ArrayList<ctrip.android.hotel.contract.model.BasicCoordinate> coordinateItemList = new ArrayList<ctrip.android.hotel.contract.model.BasicCoordinate>();

    /** 60 **/
    @ProtoBufferField(label = Label.REPEATED, tag = 60, type = Datatype.MESSAGE)
    public ArrayList<ctrip.android.hotel.contract.model.BasicMessageInformation> orderMessageList = new ArrayList<ctrip.android.hotel.contract.model.BasicMessageInformation>();

    /** 61 **/
    @ProtoBufferField(label = Label.REPEATED, tag = 61, type = Datatype.MESSAGE)
    public ArrayList<ctrip.android.hotel.contract.model.HotelPromotionItem> orderPromotionList = new ArrayList<ctrip.android.hotel.contract.model.HotelPromotionItem>();

    /** 62 **/
    @ProtoBufferField(label = Label.REPEATED, tag = 62, type = Datatype.MESSAGE)
    public ArrayList<ctrip.android.hotel.contract.model.OrderOptional> orderOptionals = new ArrayList<ctrip.android.hotel.contract.model.OrderOptional>();

    /** 63 **/
    @ProtoBufferField(label = Label.OPTIONAL, tag = 63, type = Datatype.STRING)
    public String taxRemark = "";

    /** 64 **/
    @ProtoBufferField(label = Label.REPEATED, tag = 64, type = Datatype.MESSAGE)
    public ArrayList<ctrip.android.hotel.contract.model.HotelInsurancesInformationListItem> insurancesList = new ArrayList<ctrip.android.hotel.contract.model.HotelInsurancesInformationListItem>();

    /** 65 **/
    @ProtoBufferField(label = Label.REPEATED, tag = 65, type = Datatype.MESSAGE)
    public ArrayList<ctrip.android.hotel.contract.model.HotelEntranceInformation> serviceEntranceList = new ArrayList<ctrip.android.hotel.contract.model.HotelEntranceInformation>();

    /** 67 **/
    @ProtoBufferField(label = Label.OPTIONAL, tag = 67, type = Datatype.MESSAGE)
    public ctrip.android.hotel.contract.model.HotelBaseInformation hotelBaseInfo = new ctrip.android.hotel.contract.model.HotelBaseInformation();

    /** 68 **/
    @ProtoBufferField(label = Label.OPTIONAL, tag = 68, type = Datatype.MESSAGE)
    public ctrip.android.hotel.contract.model.HotelUserLimitInfo hotelLimitInfo = new ctrip.android.hotel.contract.model.HotelUserLimitInfo();

    /** 69 **/
    @ProtoBufferField(label = Label.REPEATED, tag = 69, type = Datatype.MESSAGE)
    public ArrayList<ctrip.android.hotel.contract.model.HotelDailyTinyPrice> roomDailyPriceList = new ArrayList<ctrip.android.hotel.contract.model.HotelDailyTinyPrice>();

    /** 70 **/
    @ProtoBufferField(label = Label.REPEATED, tag = 70, type = Datatype.MESSAGE)
    public ArrayList<ctrip.android.hotel.contract.model.HotelCategoryPriceBaseInformation> chargeTotalList = new ArrayList<ctrip.android.hotel.contract.model.HotelCategoryPriceBaseInformation>();

    /** 72 **/
    @ProtoBufferField(label = Label.OPTIONAL, tag = 72, type = Datatype.MESSAGE)
    public HotelPrematurePaymentInformation prematurePaymentInfo = new ctrip.android.hotel.contract.model.HotelPrematurePaymentInformation();

    /** 73 **/
    @ProtoBufferField(label = Label.OPTIONAL, tag = 73, type = Datatype.INT32)
    public int alertModuleType = 0;

    /** 74 **/
    @ProtoBufferField(label = Label.OPTIONAL, tag = 74, type = Datatype.STRING)
    public String extralNo = "";

    /** 75 **/
    @ProtoBufferField(label = Label.REPEATED, tag = 75, type = Datatype.MESSAGE)
    public ArrayList<ctrip.android.hotel.contract.model.HotelOrderPaymentDetail> paymentDetailList = new ArrayList<ctrip.android.hotel.contract.model.HotelOrderPaymentDetail>();

    /** 76 **/
    @ProtoBufferField(label = Label.REPEATED, tag = 76, type = Datatype.MESSAGE)
    public ArrayList<ctrip.android.hotel.contract.model.HotelOrderRefundType> refundTypeList = new ArrayList<ctrip.android.hotel.contract.model.HotelOrderRefundType>();

    /** 77 **/
    @ProtoBufferField(label = Label.OPTIONAL, tag = 77, type = Datatype.MESSAGE)
    public ctrip.android.hotel.contract.model.HotelImageUploadSwitchInfomation hotelImageUploadSwitchInfo = new ctrip.android.hotel.contract.model.HotelImageUploadSwitchInfomation();

    /** 78 **/
    @ProtoBufferField(label = Label.OPTIONAL, tag = 78, type = Datatype.STRING)
    public String shareUrl = "";

    /** 79 **/
    @ProtoBufferField(label = Label.OPTIONAL, tag = 79, type = Datatype.MESSAGE)
    public ctrip.android.hotel.contract.model.ShadowInfoType shadowInfo = new ctrip.android.hotel.contract.model.ShadowInfoType();

    /** 80 **/
    @ProtoBufferField(label = Label.REPEATED, tag = 80, type = Datatype.MESSAGE)
    public ArrayList<ctrip.android.hotel.contract.model.CouponStatusProgressInfomation> couponStatusProgressList = new ArrayList<ctrip.android.hotel.contract.model.CouponStatusProgressInfomation>();

    /** 81 **/
    @ProtoBufferField(label = Label.OPTIONAL, tag = 81, type = Datatype.MESSAGE)
    public ctrip.android.hotel.contract.model.CommentInfo commentInfo = new ctrip.android.hotel.contract.model.CommentInfo();

    /** 82 **/
    @ProtoBufferField(label = Label.OPTIONAL, tag = 82, type = Datatype.STRING)
    public String caseValue = "";

    /** 83 **/
    @ProtoBufferField(label = Label.REPEATED, tag = 83, type = Datatype.MESSAGE)
    public ArrayList<ctrip.android.hotel.contract.model.ProgressInfo> paymentInfoList = new ArrayList<ctrip.android.hotel.contract.model.ProgressInfo>();

    /** 84 **/
    @ProtoBufferField(label = Label.OPTIONAL, tag = 84, type = Datatype.MESSAGE)
    public ctrip.android.hotel.contract.model.HotelTaxAndServiceInformation taxAndServiceInformation = new ctrip.android.hotel.contract.model.HotelTaxAndServiceInformation();

    /** 85 **/
    @ProtoBufferField(label = Label.REPEATED, tag = 85, type = Datatype.MESSAGE)
    public ArrayList<ctrip.android.hotel.contract.model.ExtraItemInfoModel> extraItemInfoList = new ArrayList<ctrip.android.hotel.contract.model.ExtraItemInfoModel>();

    /** 86 **/
    @ProtoBufferField(label = Label.OPTIONAL, tag = 86, type = Datatype.STRING)
    public String dailyBreakfastRemark = "";

    /** 87 **/
    @ProtoBufferField(label = Label.OPTIONAL, tag = 87, type = Datatype.STRING)
    public String breakfastProcedure = "";

    /** 88 **/
    @ProtoBufferField(label = Label.OPTIONAL, tag = 88, type = Datatype.MESSAGE)
    public ctrip.android.hotel.contract.model.HotelConfirmCertificateModel confirm = new ctrip.android.hotel.contract.model.HotelConfirmCertificateModel();

    /** 89 **/
    @ProtoBufferField(label = Label.REPEATED, tag = 89, type = Datatype.MESSAGE)
    public ArrayList<ctrip.android.hotel.contract.model.BookingInfo> bookingInfoList = new ArrayList<ctrip.android.hotel.contract.model.BookingInfo>();

    /** 90 **/
    @ProtoBufferField(label = Label.OPTIONAL, tag = 90, type = Datatype.INT32)
    public int hotelCategory = 0;

    /** 91 **/
    @ProtoBufferField(label = Label.OPTIONAL, tag = 91, type = Datatype.MESSAGE)
    public HotelOrderCancelInfo orderCancelInfo = new ctrip.android.hotel.contract.model.HotelOrderCancelInfo();

    /** 92 **/
    @ProtoBufferField(label = Label.OPTIONAL, tag = 92, type = Datatype.STRING)
    public String checkInDateDesc = "";

    /** 93 **/
    @ProtoBufferField(label = Label.OPTIONAL, tag = 93, type = Datatype.STRING)
    public String checkOutDateDesc = "";

    /** 94 **/
    @ProtoBufferField(label = Label.OPTIONAL, tag = 94, type = Datatype.INT32)
    public int bookingFlag = 0;

    /** 95 **/
    @ProtoBufferField(label = Label.OPTIONAL, tag = 95, type = Datatype.INT64)
    public long oriOrderId = 0L;

    /** 96 **/
    @ProtoBufferField(label = Label.OPTIONAL, tag = 96, type = Datatype.STRING)
    public String userCredits = "";

    /** 97 **/
    @ProtoBufferField(label = Label.REPEATED, tag = 97, type = Datatype.MESSAGE)
    public ArrayList<ctrip.android.hotel.contract.model.HotelFloatDivModel> shareRedPack = new ArrayList<ctrip.android.hotel.contract.model.HotelFloatDivModel>();

    /** 98 **/
    @ProtoBufferField(label = Label.OPTIONAL, tag = 98, type = Datatype.BOOL)
    public boolean isVatSpecialInvoice = false;

    /** 99 **/
    @ProtoBufferField(label = Label.OPTIONAL, tag = 99, type = Datatype.STRING)
    public String reminderTransmission = "";

    /** 100 **/
    @ProtoBufferField(label = Label.OPTIONAL, tag = 100, type = Datatype.INT64)
    public long flagEx = 0L;

    /** 101 **/
    @ProtoBufferField(label = Label.OPTIONAL, tag = 101, type = Datatype.STRING)
    public String localTimeTitle = "";

    /** 102 **/
    @ProtoBufferField(label = Label.OPTIONAL, tag = 102, type = Datatype.INT32)
    public int masterHotelId = 0;

    /** 103 **/
    @ProtoBufferField(label = Label.OPTIONAL, tag = 103, type = Datatype.BOOL)
    public boolean isNewTotalPrice = false;

    /** 104 **/
    @ProtoBufferField(label = Label.OPTIONAL, tag = 104, type = Datatype.STRING)
    public String confirmFax = "";

    /** 105 **/
    @ProtoBufferField(label = Label.OPTIONAL, tag = 105, type = Datatype.STRING)
    public String confirmOperator = "";

    /** 106 **/
    @ProtoBufferField(label = Label.OPTIONAL, tag = 106, type = Datatype.STRING)
    public String confirmNo = "";

    /** 107 **/
    @ProtoBufferField(label = Label.OPTIONAL, tag = 107, type = Datatype.STRING)
    public String confirmType = "";

    /** 108 **/
    @ProtoBufferField(label = Label.OPTIONAL, tag = 108, type = Datatype.STRING)
    public String modifyContactTrans = "";

    /** 109 **/
    @ProtoBufferField(label = Label.REPEATED, tag = 109, type = Datatype.MESSAGE)
    public ArrayList<ctrip.android.hotel.contract.model.HotelCustomeRemark> otherRemarkList = new ArrayList<ctrip.android.hotel.contract.model.HotelCustomeRemark>();

    /** 110 **/
    @ProtoBufferField(label = Label.OPTIONAL, tag = 110, type = Datatype.STRING)
    public String hotelNameCn = "";

    /** 111 **/
    @ProtoBufferField(label = Label.OPTIONAL, tag = 111, type = Datatype.STRING)
    public String hotelNameEn = "";

    /** 112 **/
    @ProtoBufferField(label = Label.REPEATED, tag = 112, type = Datatype.MESSAGE)
    public ArrayList<ctrip.android.hotel.contract.model.HotelFacilityInfo> hotelFacilityList = new ArrayList<ctrip.android.hotel.contract.model.HotelFacilityInfo>();

    /** 113 **/
    @ProtoBufferField(label = Label.OPTIONAL, tag = 113, type = Datatype.STRING)
    public String maxGuestCounts = "";

    /** 114 **/
    @ProtoBufferField(label = Label.OPTIONAL, tag = 114, type = Datatype.STRING)
    public String deductMileagePrice = "";

    /** 115 **/
    @ProtoBufferField(label = Label.OPTIONAL, tag = 115, type = Datatype.INT32)
    public int deductMileage = 0;

    /** 116 **/
    @ProtoBufferField(label = Label.REPEATED, tag = 116, type = Datatype.MESSAGE)
    public ArrayList<ctrip.android.hotel.contract.model.CancelPracticeDetailType> cancelPracticeDetailTypeList = new ArrayList<ctrip.android.hotel.contract.model.CancelPracticeDetailType>();

    /** 117 **/
    @ProtoBufferField(label = Label.OPTIONAL, tag = 117, type = Datatype.STRING)
    public String cancelPracticeTips = "";

    /** 118 **/
    @ProtoBufferField(label = Label.OPTIONAL, tag = 118, type = Datatype.MESSAGE)
    public HotelTinyPrice cancelPracticePriceTips = new ctrip.android.hotel.contract.model.HotelTinyPrice();

    /** 119 **/
    @ProtoBufferField(label = Label.OPTIONAL, tag = 119, type = Datatype.STRING)
    public String cancelIntimidateTips = "";

    /** 120 **/
    @ProtoBufferField(label = Label.OPTIONAL, tag = 120, type = Datatype.BOOL)
    public boolean isZeroUser = false;

    /** 121 **/
    @ProtoBufferField(label = Label.REPEATED, tag = 121, type = Datatype.MESSAGE)
    public ArrayList<ctrip.android.hotel.contract.model.SpecialPromotion> specialPromotions = new ArrayList<ctrip.android.hotel.contract.model.SpecialPromotion>();

    /** 122 **/
    @ProtoBufferField(label = Label.REPEATED, tag = 122, type = Datatype.MESSAGE)
    public ArrayList<ctrip.android.hotel.contract.model.Modal> modals = new ArrayList<ctrip.android.hotel.contract.model.Modal>();

    /** 123 **/
    @ProtoBufferField(label = Label.REPEATED, tag = 123, type = Datatype.MESSAGE)
    public ArrayList<ctrip.android.hotel.contract.model.PrimeBenefit> primeBenefitList = new ArrayList<ctrip.android.hotel.contract.model.PrimeBenefit>();

    /** 124 **/
    @ProtoBufferField(label = Label.REPEATED, tag = 124, type = Datatype.MESSAGE)
    public ArrayList<PassengerDetailInfo> passengerInfos = new ArrayList<ctrip.android.hotel.contract.model.PassengerDetailInfo>();

    /** 125 **/
    @ProtoBufferField(label = Label.OPTIONAL, tag = 125, type = Datatype.STRING)
    public String passengerDetailDesc = "";

    /** 126 **/
    @ProtoBufferField(label = Label.OPTIONAL, tag = 126, type = Datatype.INT32)
    public int paymentAmountDisType = 0;

    /** 127 **/
    @ProtoBufferField(label = Label.OPTIONAL, tag = 127, type = Datatype.STRING)
    public String commentTip = "";

    /** 128 **/
    @ProtoBufferField(label = Label.OPTIONAL, tag = 128, type = Datatype.STRING)
    public String commentAndOrderForAsk = "";

    /** 129 **/
    @ProtoBufferField(label = Label.OPTIONAL, tag = 129, type = Datatype.INT64)
    public long commentDisplayMode = 0L;

    /** 130 **/
    @ProtoBufferField(label = Label.OPTIONAL, tag = 130, type = Datatype.STRING)
    public String recommentUrl = "";

    /** 131 **/
    @ProtoBufferField(label = Label.OPTIONAL, tag = 131, type = Datatype.STRING)
    public String crossRecommendPassData = "";

    /** 132 **/
    @ProtoBufferField(label = Label.OPTIONAL, tag = 132, type = Datatype.MESSAGE)
    public FlagshipMemberInfo memberInfo = new ctrip.android.hotel.contract.model.FlagshipMemberInfo();

    /** 133 **/
    @ProtoBufferField(label = Label.OPTIONAL, tag = 133, type = Datatype.STRING)
    public String uIDByOpenID = "";

    /** 134 **/
    @ProtoBufferField(label = Label.REPEATED, tag = 134, type = Datatype.MESSAGE)
    public ArrayList<ctrip.android.hotel.contract.model.HotelCommonFilterData> roomFilters = new ArrayList<ctrip.android.hotel.contract.model.HotelCommonFilterData>();

    /** 135 **/
    @ProtoBufferField(label = Label.OPTIONAL, tag = 135, type = Datatype.BOOL)
    public boolean isShowSameTypeHotel = false;

    /** 136 **/
    @ProtoBufferField(label = Label.OPTIONAL, tag = 136, type = Datatype.INT32)
    public int timeZoneOffset = 0;

    /** 137 **/
    @ProtoBufferField(label = Label.OPTIONAL, tag = 137, type = Datatype.INT32)
    public int userReason = 0;

    /** 138 **/
    @ProtoBufferField(label = Label.OPTIONAL, tag = 138, type = Datatype.STRING)
    public String userReasonDesc = "";

    /** 139 **/
    @ProtoBufferField(label = Label.OPTIONAL, tag = 139, type = Datatype.BOOL)
    public boolean canModifyRemark = false;

    /** 140 **/
    @ProtoBufferField(label = Label.OPTIONAL, tag = 140, type = Datatype.STRING)
    public String holdReserveTimeDesc = "";

    /** 141 **/
    @ProtoBufferField(label = Label.OPTIONAL, tag = 141, type = Datatype.MESSAGE)
    public ConsumptionInfo orderConsumption = new ctrip.android.hotel.contract.model.ConsumptionInfo();

    /** 142 **/
    @ProtoBufferField(label = Label.OPTIONAL, tag = 142, type = Datatype.INT32)
    public int countryId = 0;

    /** 143 **/
    @ProtoBufferField(label = Label.OPTIONAL, tag = 143, type = Datatype.BOOL)
    public boolean isInEBKWhiteList = false;

    /** 144 **/
    @ProtoBufferField(label = Label.OPTIONAL, tag = 144, type = Datatype.STRING)
    public String mobileCardTest = "";

    /** 145 **/
    @ProtoBufferField(label = Label.OPTIONAL, tag = 145, type = Datatype.INT64)
    public long createDateTimeSpan = 0L;

    /** 146 **/
    @ProtoBufferField(label = Label.OPTIONAL, tag = 146, type = Datatype.STRING)
    public String cancelPolicyDesc = "";

    /** 147 **/
    @ProtoBufferField(label = Label.OPTIONAL, tag = 147, type = Datatype.STRING)
    public String sceneDescription = "";

    /** 148 **/
    @ProtoBufferField(label = Label.OPTIONAL, tag = 148, type = Datatype.INT32)
    public int noRoomStatus = 0;

    /** 149 **/
    @ProtoBufferField(label = Label.OPTIONAL, tag = 149, type = Datatype.STRING)
    public String extendPaymentInfor = "";

    /** 150 **/
    @ProtoBufferField(label = Label.OPTIONAL, tag = 150, type = Datatype.BOOL)
    public boolean isDelayPay = false;

    /** 151 **/
    @ProtoBufferField(label = Label.OPTIONAL, tag = 151, type = Datatype.STRING)
    public String breakfastTitle = "";

    /** 152 **/
    @ProtoBufferField(label = Label.OPTIONAL, tag = 152, type = Datatype.STRING)
    public String addBreakfastPolicy = "";

    /** 153 **/
    @ProtoBufferField(label = Label.OPTIONAL, tag = 153, type = Datatype.STRING)
    public String areaRange = "";

    /** 154 **/
    @ProtoBufferField(label = Label.OPTIONAL, tag = 154, type = Datatype.BOOL)
    public boolean isTuJiaHotel = false;

    /** 155 **/
    @ProtoBufferField(label = Label.OPTIONAL, tag = 155, type = Datatype.BOOL)
    public boolean isAppliedForTimeoutCancel = false;

    /** 156 **/
    @ProtoBufferField(label = Label.OPTIONAL, tag = 156, type = Datatype.BOOL)
    public boolean isQiekeHotel = false;

    /** 157 **/
    @ProtoBufferField(label = Label.OPTIONAL, tag = 157, type = Datatype.STRING)
    public String activityEntrance = "";

    /** 158 **/
    @ProtoBufferField(label = Label.OPTIONAL, tag = 158, type = Datatype.STRING)
    public String cancelIntimidateDesc = "";

    /** 159 **/
    @ProtoBufferField(label = Label.OPTIONAL, tag = 159, type = Datatype.STRING)
    public String mergeOrderListTransmission = "";

    /** 160 **/
    @ProtoBufferField(label = Label.OPTIONAL, tag = 160, type = Datatype.BOOL)
    public boolean isXHotel = false;

    /** 161 **/
    @ProtoBufferField(label = Label.OPTIONAL, tag = 161, type = Datatype.INT32)
    public int cancelIntimidateType = 0;

    /** 162 **/
    @ProtoBufferField(label = Label.OPTIONAL, tag = 162, type = Datatype.BOOL)
    public boolean isFGInvoiceHotel = false;

    /** 163 **/
    @ProtoBufferField(label = Label.OPTIONAL, tag = 163, type = Datatype.STRING)
    public String eInvoiceDesc = "";

    /** 164 **/
    @ProtoBufferField(label = Label.OPTIONAL, tag = 164, type = Datatype.BOOL)
    public boolean isHPHotel = false;

    /** 165 **/
    @ProtoBufferField(label = Label.OPTIONAL, tag = 165, type = Datatype.STRING)
    public String elasticLayerTitle = "";

    /** 166 **/
    @ProtoBufferField(label = Label.OPTIONAL, tag = 166, type = Datatype.STRING)
    public String elasticLayerButton = "";

    /** 167 **/
    @ProtoBufferField(label = Label.OPTIONAL, tag = 167, type = Datatype.STRING)
    public String transmissionRecommendPassData = "";

    /** 168 **/
    @ProtoBufferField(label = Label.OPTIONAL, tag = 168, type = Datatype.STRING)
    public String emergencyNotify = "";

    /** 169 **/
    @ProtoBufferField(label = Label.OPTIONAL, tag = 169, type = Datatype.MESSAGE)
    public ShareKanjiaInfo kanjiaInfo = new ctrip.android.hotel.contract.model.ShareKanjiaInfo();

    /** 170 **/
    @ProtoBufferField(label = Label.OPTIONAL, tag = 170, type = Datatype.STRING)
    public String hourRoomInfo = "";

    /** 171 **/
    @ProtoBufferField(label = Label.OPTIONAL, tag = 171, type = Datatype.STRING)
    public String superMemberTrialUrl = "";

    /** 172 **/
    @ProtoBufferField(label = Label.REPEATED, tag = 172, type = Datatype.MESSAGE)
    public ArrayList<ctrip.android.hotel.contract.model.TagResearchRatingEntity> tagResearchRatingList = new ArrayList<ctrip.android.hotel.contract.model.TagResearchRatingEntity>();

    /** 173 **/
    @ProtoBufferField(label = Label.REPEATED, tag = 173, type = Datatype.MESSAGE)
    public ArrayList<ctrip.android.hotel.contract.model.HotelOrderMemberPointReward> orderMemberPointRewardList = new ArrayList<ctrip.android.hotel.contract.model.HotelOrderMemberPointReward>();

    /** 174 **/
    @ProtoBufferField(label = Label.OPTIONAL, tag = 174, type = Datatype.STRING)
    public String cancelRecommendTransmission = "";

    /** 175 **/
    @ProtoBufferField(label = Label.OPTIONAL, tag = 175, type = Datatype.BOOL)
    public boolean redPacketsLayerSwitch = false;

    /** 176 **/
    @ProtoBufferField(label = Label.OPTIONAL, tag = 176, type = Datatype.STRING)
    public String cancelPracticeDeductionTips = "";

    /** 177 **/
    @ProtoBufferField(label = Label.OPTIONAL, tag = 177, type = Datatype.MESSAGE)
    public TupleRoomInfo tupleRoomInfo = new ctrip.android.hotel.contract.model.TupleRoomInfo();

    /** 178 **/
    @ProtoBufferField(label = Label.OPTIONAL, tag = 178, type = Datatype.BOOL)
    public boolean isGangAoTai = false;

    /** 179 **/
    @ProtoBufferField(label = Label.REPEATED, tag = 179, type = Datatype.MESSAGE)
    public ArrayList<ctrip.android.hotel.contract.model.PreferentialInformation> preferential = new ArrayList<ctrip.android.hotel.contract.model.PreferentialInformation>();

    /** 180 **/
    @ProtoBufferField(label = Label.OPTIONAL, tag = 180, type = Datatype.STRING)
    public String redPacketsLayerIconUrl = "";

    /** 181 **/
    @ProtoBufferField(label = Label.OPTIONAL, tag = 181, type = Datatype.STRING)
    public String memberPointRewardReTurnTips = "";

    /** 182 **/
    @ProtoBufferField(label = Label.OPTIONAL, tag = 182, type = Datatype.STRING)
    public String redPacketsLayerDesc = "";

    /** 183 **/
    @ProtoBufferField(label = Label.REPEATED, tag = 183, type = Datatype.MESSAGE)
    public ArrayList<ctrip.android.hotel.contract.model.DepositInformation> depositList = new ArrayList<ctrip.android.hotel.contract.model.DepositInformation>();

    /** 184 **/
    @ProtoBufferField(label = Label.OPTIONAL, tag = 184, type = Datatype.STRING)
    public String payResult = "";

    /** 185 **/
    @ProtoBufferField(label = Label.OPTIONAL, tag = 185, type = Datatype.BOOL)
    public boolean isLadderCancelScope = false;

    /** 186 **/
    @ProtoBufferField(label = Label.OPTIONAL, tag = 186, type = Datatype.BOOL)
    public boolean isOverseaEBKIM = false;

    /** 187 **/
    @ProtoBufferField(label = Label.OPTIONAL, tag = 187, type = Datatype.MESSAGE)
    public OrderBasicInfoDescription orderBasicInfoDesc = new ctrip.android.hotel.contract.model.OrderBasicInfoDescription();

    /** 188 **/
    @ProtoBufferField(label = Label.OPTIONAL, tag = 188, type = Datatype.STRING)
    public String hotelLogoPic = "";

    /** 189 **/
    @ProtoBufferField(label = Label.OPTIONAL, tag = 189, type = Datatype.STRING)
    public String hotelZoneName = "";

    /** 190 **/
    @ProtoBufferField(label = Label.OPTIONAL, tag = 190, type = Datatype.STRING)
    public String cancelPolicyNewDesc = "";

    /** 191 **/
    @ProtoBufferField(label = Label.OPTIONAL, tag = 191, type = Datatype.STRING)
    public String shortCutEntryUrl = "";

    /** 192 **/
    @ProtoBufferField(label = Label.OPTIONAL, tag = 192, type = Datatype.STRING)
    public String cancelPracticePoint = "";

    /** 193 **/
    @ProtoBufferField(label = Label.OPTIONAL, tag = 193, type = Datatype.MESSAGE)
    public HotelPKGCoupon hotelPKGCoupon = new ctrip.android.hotel.contract.model.HotelPKGCoupon();

    /** 194 **/
    @ProtoBufferField(label = Label.OPTIONAL, tag = 194, type = Datatype.MESSAGE)
    public ctrip.android.hotel.contract.model.HotelCashTicket cashTicket = new ctrip.android.hotel.contract.model.HotelCashTicket();

    /** 195 **/
    @ProtoBufferField(label = Label.OPTIONAL, tag = 195, type = Datatype.STRING)
    public String encryptedRoomId = "";

    /** 196 **/
    @ProtoBufferField(label = Label.OPTIONAL, tag = 196, type = Datatype.MESSAGE)
    public ctrip.android.hotel.contract.model.JapanMealModel japanMealInfo = new ctrip.android.hotel.contract.model.JapanMealModel();

    /** 197 **/
    @ProtoBufferField(label = Label.OPTIONAL, tag = 197, type = Datatype.STRING)
    public String roomInfoTransmission = "";

    /** 198 **/
    @ProtoBufferField(label = Label.OPTIONAL, tag = 198, type = Datatype.STRING)
    public String operationMessageTransmission = "";

    /** 199 **/
    @ProtoBufferField(label = Label.OPTIONAL, tag = 199, type = Datatype.MESSAGE)
    public ctrip.android.hotel.contract.model.SuperMemberInfo superMemberInfo = new ctrip.android.hotel.contract.model.SuperMemberInfo();

    /** 200 **/
    @ProtoBufferField(label = Label.REPEATED, tag = 200, type = Datatype.MESSAGE)
    public ArrayList<ctrip.android.hotel.contract.model.OrderDetailHotelAdditionInfo> hotelAdditionInfoList = new ArrayList<ctrip.android.hotel.contract.model.OrderDetailHotelAdditionInfo>();

    /** 201 **/
    @ProtoBufferField(label = Label.REPEATED, tag = 201, type = Datatype.MESSAGE)
    public ArrayList<ctrip.android.hotel.contract.model.DailyBreakfastDetail> dailyBreakfastDetailList = new ArrayList<ctrip.android.hotel.contract.model.DailyBreakfastDetail>();

    /** 202 **/
    @ProtoBufferField(label = Label.OPTIONAL, tag = 202, type = Datatype.STRING)
    public String addMealPolicy = "";

    /** 203 **/
    @ProtoBufferField(label = Label.OPTIONAL, tag = 203, type = Datatype.STRING)
    public String addDesc = "";

    /** 204 **/
    @ProtoBufferField(label = Label.OPTIONAL, tag = 204, type = Datatype.STRING)
    public String addDescTitle = "";

    /** 205 **/
    @ProtoBufferField(label = Label.REPEATED, tag = 205, type = Datatype.MESSAGE)
    public ArrayList<ctrip.android.hotel.contract.model.CommonSwitchModel> commonSwitch = new ArrayList<ctrip.android.hotel.contract.model.CommonSwitchModel>();

    /** 206 **/
    @ProtoBufferField(label = Label.OPTIONAL, tag = 206, type = Datatype.MESSAGE)
    public HotelMemberPointRewardBonus memberPointRewardBonus = new ctrip.android.hotel.contract.model.HotelMemberPointRewardBonus();

    /** 207 **/
    @ProtoBufferField(label = Label.OPTIONAL, tag = 207, type = Datatype.MESSAGE)
    public ctrip.android.hotel.contract.model.HotelNewDetailMessage hotelNewDetail = new ctrip.android.hotel.contract.model.HotelNewDetailMessage();

    /** 208 **/
    @ProtoBufferField(label = Label.REPEATED, tag = 208, type = Datatype.MESSAGE)
    public ArrayList<OrderAdBanner> adBanner = new ArrayList<ctrip.android.hotel.contract.model.OrderAdBanner>();

    /** 210 **/
    @ProtoBufferField(label = Label.OPTIONAL, tag = 210, type = Datatype.MESSAGE)
    public TravelArticleInfo travelArticleInfo = new ctrip.android.hotel.contract.model.TravelArticleInfo();

    /** 211 **/
    @ProtoBufferField(label = Label.OPTIONAL, tag = 211, type = Datatype.STRING)
    public String modifyOrderText = "";

    /** 212 **/
    @ProtoBufferField(label = Label.OPTIONAL, tag = 212, type = Datatype.INT32)
    public int lineBookOrder = 0;

    /** 213 **/
    @ProtoBufferField(label = Label.OPTIONAL, tag = 213, type = Datatype.BOOL)
    public boolean isDelayArrive = false;

    /** 214 **/
    @ProtoBufferField(label = Label.OPTIONAL, tag = 214, type = Datatype.STRING)
    public String levelScoreStr = "";

    /** 215 **/
    @ProtoBufferField(label = Label.OPTIONAL, tag = 215, type = Datatype.INT32)
    public int waitingCommentCount = 0;

    /** 216 **/
    @ProtoBufferField(label = Label.OPTIONAL, tag = 216, type = Datatype.STRING)
    public String hotelDetailUrl = "";

    /** 217 **/
    @ProtoBufferField(label = Label.OPTIONAL, tag = 217, type = Datatype.INT32)
    public int orderSourceFrom = 0;

    /** 218 **/
    @ProtoBufferField(label = Label.OPTIONAL, tag = 218, type = Datatype.MESSAGE)
    public ctrip.android.hotel.contract.model.StaticResource staticResource = new ctrip.android.hotel.contract.model.StaticResource();

    /** 219 **/
    @ProtoBufferField(label = Label.OPTIONAL, tag = 219, type = Datatype.MESSAGE)
    public ctrip.android.hotel.contract.model.OrderBasicInfoDetail orderBasicInfo = new ctrip.android.hotel.contract.model.OrderBasicInfoDetail();

    /** 220 **/
    @ProtoBufferField(label = Label.REPEATED, tag = 220, type = Datatype.MESSAGE)
    public ArrayList<OrderDetailModifyPageVO> orderDetailModifyPage = new ArrayList<ctrip.android.hotel.contract.model.OrderDetailModifyPageVO>();

    /** 221 **/
    @ProtoBufferField(label = Label.OPTIONAL, tag = 221, type = Datatype.STRING)
    public String cancelPracticeTitle = "";

    /** 223 **/
    @ProtoBufferField(label = Label.REPEATED, tag = 223, type = Datatype.MESSAGE)
    public ArrayList<HotelReservationNoticeTip> orderTipInfoList = new ArrayList<ctrip.android.hotel.contract.model.HotelReservationNoticeTip>();

    /** 224 **/
    @ProtoBufferField(label = Label.OPTIONAL, tag = 224, type = Datatype.STRING)
    public String operationPolicyDesc = "";

    /** 225 **/
    @ProtoBufferField(label = Label.OPTIONAL, tag = 225, type = Datatype.STRING)
    public String childAndBedPolicy = "";

    /** 226 **/
    @ProtoBufferField(label = Label.OPTIONAL, tag = 226, type = Datatype.MESSAGE)
    public HotelPaidTotalPrice hotelPaidTotalPrice = new ctrip.android.hotel.contract.model.HotelPaidTotalPrice();

    /** 227 **/
    @ProtoBufferField(label = Label.OPTIONAL, tag = 227, type = Datatype.STRING)
    public String noShowGuaranteeInfo = "";

    /** the guest's member card of the hotel's vendor, which the order detail shows */
    public HotelVendorMemberInformation vendorMemberInfoModel = new HotelVendorMemberInformation();

    /** the steps of the order's process, which the order detail shows */
    public OrderProcessInformationModel orderProcessDescriptionModel = new OrderProcessInformationModel();

    /**
     * Every new instance sets the inherited realServiceCode to the same fixed string, before any
     * field is filled. The value is assigned here in code rather than carried by a tag.
     */
    public HotelOrderDetailSearchResponse() {
        super.realServiceCode = "17300301";
    }
}
