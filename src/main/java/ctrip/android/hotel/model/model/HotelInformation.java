/*
 * Gathers everything held about one hotel entry into a single protobuf bean: basic and active
 * info, price lists and a summary, tags, prepay and cashback amounts, and promotions. It also
 * holds nearby points of interest, video and VR media, configurations, comment labels, and
 * incentive, coupon and trace data. Nested messages are created eagerly and repeated fields start
 * as empty lists, so every reference field is non-null on a new instance. Tags run from 1 to 40,
 * with no field on 10 or 14; the tags, not the Java names, bind each field to the wire message.
 */
package ctrip.android.hotel.model.model;

import ctrip.android.hotel.contract.model.CouponDetailInfo;
import ctrip.android.hotel.contract.model.FeatureHotelInfoEntity;
import ctrip.android.hotel.contract.model.HotelActiveInformation;
import ctrip.android.hotel.contract.model.HotelAddInfoEntity;
import ctrip.android.hotel.contract.model.HotelBasicInformation;
import ctrip.android.hotel.contract.model.HotelConfiguration;
import ctrip.android.hotel.contract.model.HotelListIncentiveInfo;
import ctrip.android.hotel.contract.model.HotelNearbyFacilityInformation;
import ctrip.android.hotel.contract.model.HotelPriceSummary;
import ctrip.android.hotel.contract.model.PinterestHotelInfoItem;
import ctrip.android.hotel.contract.model.PriceInfoEntity;
import ctrip.android.hotel.contract.model.PromotionInfo;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.protobuf.ProtoBufferField;

import java.util.ArrayList;

public class HotelInformation extends CtripBusinessBean implements Cloneable {

    public HotelInformation() {
        this.realServiceCode = "";
    }

    /**
     * Created eagerly like every message field below, so reading a nested value on an unfilled
     * bean returns that type's defaults rather than throwing.
     */
    @ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.OPTIONAL)
    public HotelBasicInformation hotelBasicInfo = new HotelBasicInformation();

    @ProtoBufferField(tag = 2, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.OPTIONAL)
    public HotelActiveInformation hotelActiveInfo = new HotelActiveInformation();

    /**
     * Repeated price entries; zero entries is also what an unfilled bean shows, so an empty list
     * does not by itself show that data arrived.
     */
    @ProtoBufferField(tag = 3, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.REPEATED)
    public ArrayList<PriceInfoEntity> priceInfoList = new ArrayList<PriceInfoEntity>();

    @ProtoBufferField(tag = 4, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.OPTIONAL)
    public HotelAddInfoEntity hotelAddInfo = new HotelAddInfoEntity();

    /**
     * A 32-bit status bitmap; 0 clears every flag, and this class does not define what individual
     * bits mean.
     */
    @ProtoBufferField(tag = 5, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
    public int hotelStatusBitMap = 0;

    @ProtoBufferField(tag = 6, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.REPEATED)
    public ArrayList<HotelTagInformation> hotelTagList = new ArrayList<HotelTagInformation>();

    /**
     * Uses the framework's Price datatype with PriceType values instead of a plain number or
     * string, so both amounts go through that type's own encoding.
     */
    @ProtoBufferField(tag = 7, type = ProtoBufferField.Datatype.Price, label = ProtoBufferField.Label.OPTIONAL)
    public PriceType prePayAmount = new PriceType();

    @ProtoBufferField(tag = 8, type = ProtoBufferField.Datatype.Price, label = ProtoBufferField.Label.OPTIONAL)
    public PriceType cashBackAmount = new PriceType();

    @ProtoBufferField(tag = 9, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String hotelDiscountRate = "";

    /**
     * Tag 11 follows tag 9 with no field on 10. Any new field must take its number from the peer's
     * message definition, because a number already used there would decode into the wrong field.
     */
    @ProtoBufferField(tag = 11, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String hotelVendorCode = "";

    @ProtoBufferField(tag = 12, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.OPTIONAL)
    public FeatureHotelInfoEntity featureHotelInfomation = new FeatureHotelInfoEntity();

    @ProtoBufferField(tag = 13, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String hotelStartingPriceDescription = "";

    /**
     * Tag 15 follows 13, so 14 is also unused in this class.
     */
    @ProtoBufferField(tag = 15, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.OPTIONAL)
    public HotelPriceSummary priceSummary = new HotelPriceSummary();

    /**
     * Defaults to false; nothing here links this flag to the price list or summary, which keep
     * their own values regardless.
     */
    @ProtoBufferField(tag = 16, type = ProtoBufferField.Datatype.BOOL, label = ProtoBufferField.Label.OPTIONAL)
    public boolean isHotelNoPrice = false;

    @ProtoBufferField(tag = 17, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.OPTIONAL)
    public PromotionInfo startPricePromotion = new PromotionInfo();

    @ProtoBufferField(tag = 18, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String minPriceRoomTraceInfo = "";

    @ProtoBufferField(tag = 19, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.REPEATED)
    public ArrayList<HotelNearbyFacilityInformation> poiList = new ArrayList<HotelNearbyFacilityInformation>();

    /**
     * A single HotelImageSellerShow for the video, while hotelVR below holds a list of the same
     * type.
     */
    @ProtoBufferField(tag = 20, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.OPTIONAL)
    public HotelImageSellerShow hotelVideo = new HotelImageSellerShow();

    @ProtoBufferField(tag = 21, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.REPEATED)
    public ArrayList<HotelImageSellerShow> hotelVR = new ArrayList<HotelImageSellerShow>();

    /**
     * The trace, algorithm and ad strings are carried as opaque text; this bean neither parses nor
     * checks them.
     */
    @ProtoBufferField(tag = 22, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String minPriceTraceInfo2 = "";

    @ProtoBufferField(tag = 23, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String algorithmName = "";

    @ProtoBufferField(tag = 24, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String adHotelTrance = "";

    @ProtoBufferField(tag = 25, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String highLightCompareDescription = "";

    @ProtoBufferField(tag = 26, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String highLightCompareDescriptionColour = "";

    @ProtoBufferField(tag = 27, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.REPEATED)
    public ArrayList<HotelConfiguration> hotelConfigurations = new ArrayList<HotelConfiguration>();

    @ProtoBufferField(tag = 28, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
    public int showShopMode = 0;

    /**
     * Repeated plain strings, not messages. The display count at tag 33 is a separate integer and
     * is not checked against this list's size, so it can exceed the number of labels.
     */
    @ProtoBufferField(tag = 29, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.REPEATED)
    public ArrayList<String> commentLabelList = new ArrayList<String>();

    @ProtoBufferField(tag = 30, type = ProtoBufferField.Datatype.BOOL, label = ProtoBufferField.Label.OPTIONAL)
    public boolean isTopRecommendHotel = false;

    @ProtoBufferField(tag = 31, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.OPTIONAL)
    public HotelListIncentiveInfo hotelListIncentiveInfo = new HotelListIncentiveInfo();

    @ProtoBufferField(tag = 32, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String listTagTraceInfo = "";

    @ProtoBufferField(tag = 33, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
    public int commentLabelDisplayCount = 0;

    @ProtoBufferField(tag = 34, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.OPTIONAL)
    public PinterestHotelInfoItem pinterestHotelInfo = new PinterestHotelInfoItem();

    /**
     * HotelInfo in this document also declares a homeStayGroupKey, at tag 11; the two are separate
     * fields in different messages.
     */
    @ProtoBufferField(tag = 35, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String homeStayGroupKey = "";

    @ProtoBufferField(tag = 36, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
    public int secondShowShopMode = 0;

    /**
     * baseRoomID and baseRoomName are set separately, so nothing here prevents an id of 0 paired
     * with a non-empty name, or the reverse.
     */
    @ProtoBufferField(tag = 37, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
    public int baseRoomID = 0;

    @ProtoBufferField(tag = 38, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String baseRoomName = "";

    @ProtoBufferField(tag = 39, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.OPTIONAL)
    public CouponDetailInfo couponDetail = new CouponDetailInfo();

    /**
     * The highest tag in use is 40. An appended field needs a number that the peer's definition
     * has not already given to another field.
     */
    @ProtoBufferField(tag = 40, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String hotelInfoTraceInfo = "";
}
