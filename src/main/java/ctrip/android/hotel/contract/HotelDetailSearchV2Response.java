/*
 * Holds the reply of one service call as a flat bean of public fields. Each field carries a
 * ProtoBufferField annotation that gives its numeric tag, whether it is optional or repeated, and
 * its wire type. The class has no logic beyond its constructor, which sets the inherited
 * realServiceCode, so reading and writing the fields is left to whatever reads these annotations
 * through the CtripBusinessBean base. Every field starts at a non-null default: an empty string,
 * zero, false, a fresh nested model object or an empty ArrayList. A newly built instance can
 * therefore be read before any data arrives.
 */
package ctrip.android.hotel.contract;

import ctrip.android.hotel.contract.model.BasicItemSetting;
import ctrip.android.hotel.contract.model.BountyShareInfo;
import ctrip.android.hotel.contract.model.CharityProjectInfo;
import ctrip.android.hotel.contract.model.ChineseHotelInformation;
import ctrip.android.hotel.contract.model.DetailBarrageInfo;
import ctrip.android.hotel.contract.model.FacilityEntity;
import ctrip.android.hotel.contract.model.FestivalConfigModel;
import ctrip.android.hotel.contract.model.HotelActiveInformation;
import ctrip.android.hotel.contract.model.HotelBasicImage;
import ctrip.android.hotel.contract.model.HotelBasicInfoEntity;
import ctrip.android.hotel.contract.model.HotelBrandInfo;
import ctrip.android.hotel.contract.model.HotelBulletScreenItem;
import ctrip.android.hotel.contract.model.HotelCommentInfoEntity;
import ctrip.android.hotel.contract.model.HotelCommentTagInfo;
import ctrip.android.hotel.contract.model.HotelConfiguration;
import ctrip.android.hotel.contract.model.HotelDetailTagModel;
import ctrip.android.hotel.contract.model.HotelFacilityImage;
import ctrip.android.hotel.contract.model.HotelFlagShipHeadInformation;
import ctrip.android.hotel.contract.model.HotelFlagShipQuickEntranceEntity;
import ctrip.android.hotel.contract.model.HotelFoodOptionInfo;
import ctrip.android.hotel.contract.model.HotelGraphicShowModel;
import ctrip.android.hotel.contract.model.HotelHomeStayInfo;
import ctrip.android.hotel.contract.model.HotelImageCategory;
import ctrip.android.hotel.contract.model.HotelImageSellerShow;
import ctrip.android.hotel.contract.model.HotelImageUploadSwitchInfomation;
import ctrip.android.hotel.contract.model.HotelNoticeTips;
import ctrip.android.hotel.contract.model.HotelPolicyInformation;
import ctrip.android.hotel.contract.model.HotelSecondFloor;
import ctrip.android.hotel.contract.model.HotelStaticInfoEntity;
import ctrip.android.hotel.contract.model.HotelTagInformation;
import ctrip.android.hotel.contract.model.HotelToOneEndItem;
import ctrip.android.hotel.contract.model.NeedPhotoItem;
import ctrip.android.hotel.contract.model.PopularRankInfo;
import ctrip.android.hotel.contract.model.ResponseHead;
import ctrip.android.hotel.contract.model.ScenarioSpecialModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

import java.util.ArrayList;

/**
 * Tag numbers are unique across the class. Apart from head, the fields are listed in ascending tag
 * order, and numbers such as 4, 5, 12, 13 and 90 are not used here. A new field must take a number
 * that is not already listed, and its declared type must match its annotation: INT32 to int, INT64
 * to long, BOOL to boolean, STRING to String, and MESSAGE to a model class.
 */
public class HotelDetailSearchV2Response extends CtripBusinessBean implements Cloneable {

    /**
     * Tag 255 sits well outside the 1 to 101 range used by every other field, which keeps the
     * header apart from the payload. It starts as an empty ResponseHead rather than null, so head
     * can be dereferenced on a fresh instance.
     */
    @ProtoBufferField(tag = 255, label = Label.OPTIONAL, type = Datatype.MESSAGE)
    public ResponseHead head = new ResponseHead();

    /**
     * A response that was never filled leaves result at 0 and resultMessage as an empty string.
     * Inside this bean that default cannot be told apart from an explicit 0.
     */
    @ProtoBufferField(tag = 1, label = Label.OPTIONAL, type = Datatype.INT32)
    public int result = 0;

    @ProtoBufferField(tag = 2, label = Label.OPTIONAL, type = Datatype.STRING)
    public String resultMessage = "";

    /**
     * Optional MESSAGE fields such as this one are built with a new instance. Nested reads like
     * hotelBasicInfo followed by a member access therefore work on a freshly constructed response
     * even when no data has been placed in the field.
     */
    @ProtoBufferField(tag = 3, label = Label.OPTIONAL, type = Datatype.MESSAGE)
    public HotelBasicInfoEntity hotelBasicInfo = new HotelBasicInfoEntity();

    @ProtoBufferField(tag = 6, label = Label.OPTIONAL, type = Datatype.MESSAGE)
    public HotelActiveInformation hotelActiveInfo = new HotelActiveInformation();

    @ProtoBufferField(tag = 7, label = Label.OPTIONAL, type = Datatype.MESSAGE)
    public HotelStaticInfoEntity hotelStaticInfo = new HotelStaticInfoEntity();

    @ProtoBufferField(tag = 8, label = Label.OPTIONAL, type = Datatype.MESSAGE)
    public HotelCommentInfoEntity hotelCommentInfo = new HotelCommentInfoEntity();

    @ProtoBufferField(tag = 9, label = Label.OPTIONAL, type = Datatype.STRING)
    public String cityName = "";

    @ProtoBufferField(tag = 10, label = Label.OPTIONAL, type = Datatype.STRING)
    public String aroundEnvironment = "";

    @ProtoBufferField(tag = 11, label = Label.OPTIONAL, type = Datatype.STRING)
    public String breakfastInfo = "";

    /**
     * Repeated MESSAGE fields map to an ArrayList of the model type. An empty list, never null as
     * constructed, stands for zero elements.
     */
    @ProtoBufferField(tag = 14, label = Label.REPEATED, type = Datatype.MESSAGE)
    public ArrayList<HotelImageCategory> imageCategory = new ArrayList<>();

    /**
     * This list and hotelOutlineImageList (tag 33) share the element type HotelBasicImage. Only
     * the tag decides which list an image belongs to.
     */
    @ProtoBufferField(tag = 15, label = Label.REPEATED, type = Datatype.MESSAGE)
    public ArrayList<HotelBasicImage> hotelImageList = new ArrayList<>();

    @ProtoBufferField(tag = 18, label = Label.REPEATED, type = Datatype.MESSAGE)
    public ArrayList<HotelPolicyInformation> hotelPolicies = new ArrayList<>();

    @ProtoBufferField(tag = 21, label = Label.OPTIONAL, type = Datatype.MESSAGE)
    public ChineseHotelInformation chineseHotelInfo = new ChineseHotelInformation();

    @ProtoBufferField(tag = 24, label = Label.OPTIONAL, type = Datatype.MESSAGE)
    public HotelImageUploadSwitchInfomation hotelImageUploadSwitchInfo = new HotelImageUploadSwitchInfomation();

    @ProtoBufferField(tag = 26, label = Label.OPTIONAL, type = Datatype.STRING)
    public String hotelDetailUrl = "";

    @ProtoBufferField(tag = 27, label = Label.REPEATED, type = Datatype.MESSAGE)
    public ArrayList<HotelTagInformation> hotelFeatureTagList = new ArrayList<>();

    @ProtoBufferField(tag = 28, label = Label.OPTIONAL, type = Datatype.STRING)
    public String nearLandmark = "";

    @ProtoBufferField(tag = 29, label = Label.OPTIONAL, type = Datatype.STRING)
    public String shareUrl = "";

    /**
     * HotelImageSellerShow backs four fields: this one, hotelVideo (tag 36), and the lists
     * hotelImageVideos (tag 62) and hotelUserVideos (tag 65). Changing that model class affects
     * all four at once.
     */
    @ProtoBufferField(tag = 30, label = Label.OPTIONAL, type = Datatype.MESSAGE)
    public HotelImageSellerShow imageSellerShow = new HotelImageSellerShow();

    @ProtoBufferField(tag = 31, label = Label.REPEATED, type = Datatype.MESSAGE)
    public ArrayList<BasicItemSetting> hotelShareFeatureList = new ArrayList<>();

    @ProtoBufferField(tag = 32, label = Label.OPTIONAL, type = Datatype.STRING)
    public String recentBookingInfo = "";

    @ProtoBufferField(tag = 33, label = Label.REPEATED, type = Datatype.MESSAGE)
    public ArrayList<HotelBasicImage> hotelOutlineImageList = new ArrayList<>();

    @ProtoBufferField(tag = 34, label = Label.OPTIONAL, type = Datatype.INT32)
    public int albumExVersion = 0;

    @ProtoBufferField(tag = 35, label = Label.REPEATED, type = Datatype.MESSAGE)
    public ArrayList<BasicItemSetting> sellPointModuleInfoList = new ArrayList<>();

    @ProtoBufferField(tag = 36, label = Label.OPTIONAL, type = Datatype.MESSAGE)
    public HotelImageSellerShow hotelVideo = new HotelImageSellerShow();

    @ProtoBufferField(tag = 37, label = Label.OPTIONAL, type = Datatype.STRING)
    public String justBookingHotel = "";

    @ProtoBufferField(tag = 38, label = Label.OPTIONAL, type = Datatype.STRING)
    public String tranSportationInfo = "";

    @ProtoBufferField(tag = 39, label = Label.OPTIONAL, type = Datatype.INT32)
    public int displayStyle = 0;

    @ProtoBufferField(tag = 40, label = Label.OPTIONAL, type = Datatype.STRING)
    public String pOICommentTagInfo = "";

    /**
     * PopularRankInfo is reused for this field, for hotelAward (tag 52) and for the repeated
     * hotelAwardList (tag 72). The single and list forms are independent, and filling one does not
     * fill the others.
     */
    @ProtoBufferField(tag = 41, label = Label.OPTIONAL, type = Datatype.MESSAGE)
    public PopularRankInfo popularRank = new PopularRankInfo();

    @ProtoBufferField(tag = 42, label = Label.REPEATED, type = Datatype.MESSAGE)
    public ArrayList<HotelFoodOptionInfo> hotelFoodOptions = new ArrayList<>();

    @ProtoBufferField(tag = 43, label = Label.OPTIONAL, type = Datatype.MESSAGE)
    public BountyShareInfo shareBountyInfo = new BountyShareInfo();

    @ProtoBufferField(tag = 44, label = Label.OPTIONAL, type = Datatype.MESSAGE)
    public HotelFlagShipHeadInformation addHeadInfo = new HotelFlagShipHeadInformation();

    /**
     * facilityList and longShortFacilityList (tag 84) hold the same element type under different
     * tags, so code must pick the list it needs by name.
     */
    @ProtoBufferField(tag = 45, label = Label.REPEATED, type = Datatype.MESSAGE)
    public ArrayList<FacilityEntity> facilityList = new ArrayList<>();

    @ProtoBufferField(tag = 46, label = Label.OPTIONAL, type = Datatype.STRING)
    public String hotelFacilityUrl = "";

    /**
     * This INT32 stands on its own. Nothing in this class ties it to facilityList.size(), so the
     * two can differ; for example, it may read 30 while the list holds 5 entries.
     */
    @ProtoBufferField(tag = 47, label = Label.OPTIONAL, type = Datatype.INT32)
    public int hotelFacilityTotail = 0;

    @ProtoBufferField(tag = 48, label = Label.OPTIONAL, type = Datatype.MESSAGE)
    public HotelFlagShipQuickEntranceEntity flagshipEntrance = new HotelFlagShipQuickEntranceEntity();

    @ProtoBufferField(tag = 49, label = Label.REPEATED, type = Datatype.MESSAGE)
    public ArrayList<HotelCommentTagInfo> hotelCommentTagInfoList = new ArrayList<>();

    /**
     * This plain STRING under tag 50 is separate from the repeated hotelPolicies (tag 18) and
     * longshortHotelPolicies (tag 85). Setting one leaves the others at their defaults.
     */
    @ProtoBufferField(tag = 50, label = Label.OPTIONAL, type = Datatype.STRING)
    public String policies = "";

    @ProtoBufferField(tag = 51, label = Label.OPTIONAL, type = Datatype.INT32)
    public int countryId = 0;

    @ProtoBufferField(tag = 52, label = Label.OPTIONAL, type = Datatype.MESSAGE)
    public PopularRankInfo hotelAward = new PopularRankInfo();

    @ProtoBufferField(tag = 53, label = Label.OPTIONAL, type = Datatype.MESSAGE)
    public HotelBrandInfo hotelBrand = new HotelBrandInfo();

    @ProtoBufferField(tag = 54, label = Label.OPTIONAL, type = Datatype.BOOL)
    public boolean isInEBKWhiteList = false;

    /**
     * Repeated STRING fields map to ArrayList<String>. This list and videoCaptions (tag 99) are
     * two independent lists of the same shape.
     */
    @ProtoBufferField(tag = 58, label = Label.REPEATED, type = Datatype.STRING)
    public ArrayList<String> videoCaptionEntityList = new ArrayList<>();

    @ProtoBufferField(tag = 59, label = Label.OPTIONAL, type = Datatype.MESSAGE)
    public FestivalConfigModel festivalConfigModel = new FestivalConfigModel();

    @ProtoBufferField(tag = 60, label = Label.OPTIONAL, type = Datatype.BOOL)
    public boolean isShowComment = false;

    /**
     * INT64 maps to a Java long. A value such as 3,000,000,000, which is above Integer.MAX_VALUE
     * (2,147,483,647), fits here, but it would overflow if copied into an int.
     */
    @ProtoBufferField(tag = 61, label = Label.OPTIONAL, type = Datatype.INT64)
    public long orderID = 0;

    @ProtoBufferField(tag = 62, label = Label.REPEATED, type = Datatype.MESSAGE)
    public ArrayList<HotelImageSellerShow> hotelImageVideos = new ArrayList<>();

    /**
     * The single hotelToOneEndItemInfo and the repeated hotelToOneEndItemInfos (tag 74) are
     * separate fields of the same type.
     */
    @ProtoBufferField(tag = 63, label = Label.OPTIONAL, type = Datatype.MESSAGE)
    public HotelToOneEndItem hotelToOneEndItemInfo = new HotelToOneEndItem();

    @ProtoBufferField(tag = 64, label = Label.OPTIONAL, type = Datatype.BOOL)
    public boolean isTuJiaHotel = false;

    @ProtoBufferField(tag = 65, label = Label.REPEATED, type = Datatype.MESSAGE)
    public ArrayList<HotelImageSellerShow> hotelUserVideos = new ArrayList<>();

    @ProtoBufferField(tag = 66, label = Label.REPEATED, type = Datatype.MESSAGE)
    public ArrayList<NeedPhotoItem> photos = new ArrayList<>();

    @ProtoBufferField(tag = 67, label = Label.REPEATED, type = Datatype.MESSAGE)
    public ArrayList<HotelConfiguration> abs = new ArrayList<>();

    @ProtoBufferField(tag = 68, label = Label.REPEATED, type = Datatype.MESSAGE)
    public ArrayList<HotelDetailTagModel> tags = new ArrayList<>();

    @ProtoBufferField(tag = 69, label = Label.OPTIONAL, type = Datatype.BOOL)
    public boolean isHPHotel = false;

    @ProtoBufferField(tag = 70, label = Label.OPTIONAL, type = Datatype.STRING)
    public String orderFlagshipUrl = "";

    @ProtoBufferField(tag = 71, label = Label.REPEATED, type = Datatype.MESSAGE)
    public ArrayList<HotelFacilityImage> hotelFacilityImage = new ArrayList<>();

    @ProtoBufferField(tag = 72, label = Label.REPEATED, type = Datatype.MESSAGE)
    public ArrayList<PopularRankInfo> hotelAwardList = new ArrayList<>();

    @ProtoBufferField(tag = 73, label = Label.OPTIONAL, type = Datatype.MESSAGE)
    public ScenarioSpecialModel scenarioSpecialModels = new ScenarioSpecialModel();

    /**
     * As constructed, this list is empty while hotelToOneEndItemInfo already holds a default
     * object. A non-null single item therefore does not mean that data was present.
     */
    @ProtoBufferField(tag = 74, label = Label.REPEATED, type = Datatype.MESSAGE)
    public ArrayList<HotelToOneEndItem> hotelToOneEndItemInfos = new ArrayList<>();

    @ProtoBufferField(tag = 75, label = Label.OPTIONAL, type = Datatype.BOOL)
    public boolean isShowAwardInfo = false;

    @ProtoBufferField(tag = 76, label = Label.OPTIONAL, type = Datatype.BOOL)
    public boolean isShowDetailComment = false;

    @ProtoBufferField(tag = 77, label = Label.OPTIONAL, type = Datatype.BOOL)
    public boolean isHomeStay = false;

    @ProtoBufferField(tag = 78, label = Label.REPEATED, type = Datatype.MESSAGE)
    public ArrayList<HotelHomeStayInfo> hotelHomeStayModel = new ArrayList<>();

    @ProtoBufferField(tag = 79, label = Label.OPTIONAL, type = Datatype.MESSAGE)
    public HotelGraphicShowModel hotelGraphicShowModel = new HotelGraphicShowModel();

    @ProtoBufferField(tag = 80, label = Label.OPTIONAL, type = Datatype.BOOL)
    public boolean isOverseaEBKIM = false;

    /**
     * bulletScreenInfoList and the single bulletScreenInfo (tag 83) share HotelBulletScreenItem
     * but carry different tags.
     */
    @ProtoBufferField(tag = 81, label = Label.REPEATED, type = Datatype.MESSAGE)
    public ArrayList<HotelBulletScreenItem> bulletScreenInfoList = new ArrayList<>();

    @ProtoBufferField(tag = 82, label = Label.OPTIONAL, type = Datatype.STRING)
    public String modifyHotelWarn = "";

    @ProtoBufferField(tag = 83, label = Label.OPTIONAL, type = Datatype.MESSAGE)
    public HotelBulletScreenItem bulletScreenInfo = new HotelBulletScreenItem();

    @ProtoBufferField(tag = 84, label = Label.REPEATED, type = Datatype.MESSAGE)
    public ArrayList<FacilityEntity> longShortFacilityList = new ArrayList<>();

    @ProtoBufferField(tag = 85, label = Label.REPEATED, type = Datatype.MESSAGE)
    public ArrayList<HotelPolicyInformation> longshortHotelPolicies = new ArrayList<>();

    @ProtoBufferField(tag = 86, label = Label.OPTIONAL, type = Datatype.BOOL)
    public boolean isMinSuHotel = false;

    @ProtoBufferField(tag = 87, label = Label.OPTIONAL, type = Datatype.BOOL)
    public boolean isSupportLongShortRentActivity = false;

    /**
     * HotelTagInformation is the element type of three lists: hotelFeatureTagList (tag 27), this
     * one, and highLightHotelTags (tag 98).
     */
    @ProtoBufferField(tag = 88, label = Label.REPEATED, type = Datatype.MESSAGE)
    public ArrayList<HotelTagInformation> homeStayTagList = new ArrayList<>();

    @ProtoBufferField(tag = 89, label = Label.OPTIONAL, type = Datatype.MESSAGE)
    public HotelNoticeTips noticeTips = new HotelNoticeTips();

    /**
     * Like every INT32 here, this field defaults to 0. Tag 90 is not used between noticeTips (tag
     * 89) and this field.
     */
    @ProtoBufferField(tag = 91, label = Label.OPTIONAL, type = Datatype.INT32)
    public int hotelTipsShowType = 0;

    @ProtoBufferField(tag = 92, label = Label.OPTIONAL, type = Datatype.MESSAGE)
    public CharityProjectInfo charityProjectInfo = new CharityProjectInfo();

    @ProtoBufferField(tag = 93, label = Label.REPEATED, type = Datatype.MESSAGE)
    public ArrayList<DetailBarrageInfo> detailBarrageInfos = new ArrayList<>();

    @ProtoBufferField(tag = 94, label = Label.OPTIONAL, type = Datatype.BOOL)
    public boolean showHotelPhoneNum = false;

    @ProtoBufferField(tag = 95, label = Label.OPTIONAL, type = Datatype.BOOL)
    public boolean useDidPhoneNum = false;

    @ProtoBufferField(tag = 96, label = Label.OPTIONAL, type = Datatype.BOOL)
    public boolean manyRoomUnlimited = false;

    @ProtoBufferField(tag = 97, label = Label.OPTIONAL, type = Datatype.BOOL)
    public boolean hotelHighlightPackage = false;

    @ProtoBufferField(tag = 98, label = Label.REPEATED, type = Datatype.MESSAGE)
    public ArrayList<HotelTagInformation> highLightHotelTags = new ArrayList<>();

    @ProtoBufferField(tag = 99, label = Label.REPEATED, type = Datatype.STRING)
    public ArrayList<String> videoCaptions = new ArrayList<>();

    /**
     * recentBook under tag 100 and recentBookingInfo under tag 32 are two independent strings.
     * Both default to empty, and neither is derived from the other.
     */
    @ProtoBufferField(tag = 100, label = Label.OPTIONAL, type = Datatype.STRING)
    public String recentBook = "";

    /**
     * Tag 101 is the highest payload tag in the class. Any unused number can be chosen for a new
     * field, whether 102 or one of the skipped values below 101.
     */
    @ProtoBufferField(tag = 101, label = Label.OPTIONAL, type = Datatype.MESSAGE)
    public HotelSecondFloor secondFloor = new HotelSecondFloor();

    /**
     * Java runs all the field initializers above before this body, so every default is already in
     * place when the service code is assigned.
     */
    public HotelDetailSearchV2Response() {
        // This assignment runs on every construction, so each new instance carries the same fixed
        // code in the inherited realServiceCode field, whatever data is later placed in the other
        // fields.
        this.realServiceCode = "15100202";
    }
}
