/*
 * Carries the reply to the hotel main search list query. It holds a response head, a status code
 * with its message, a record count and the hotel list, along with position, region,
 * recommendation, filter, sort, map and display-switch data. Each public field is bound by its
 * ProtoBufferField annotation to a protobuf tag, wire type and label. The constructor sets the
 * service code inherited from CtripBusinessBean. Every field starts with a non-null default (an
 * empty object or list, an empty string, zero or false), so code reading a partly filled response
 * never meets null from construction.
 */
package ctrip.android.hotel.contract;

import ctrip.android.hotel.contract.model.BasicItemSetting;
import ctrip.android.hotel.contract.model.CityModel;
import ctrip.android.hotel.contract.model.CurrentPosotionEntity;
import ctrip.android.hotel.contract.model.DirectSearchGuessYourLike;
import ctrip.android.hotel.contract.model.DirectSearchRecommendCity;
import ctrip.android.hotel.contract.model.FestivalConfigModel;
import ctrip.android.hotel.contract.model.HotelBatchRefreshPolicy;
import ctrip.android.hotel.contract.model.HotelConfiguration;
import ctrip.android.hotel.contract.model.HotelInformation;
import ctrip.android.hotel.contract.model.HotelListFilter;
import ctrip.android.hotel.contract.model.KeywordTypeInfo;
import ctrip.android.hotel.contract.model.NavigationInfoSortModel;
import ctrip.android.hotel.contract.model.RecommendInformation;
import ctrip.android.hotel.contract.model.RegionInformation;
import ctrip.android.hotel.contract.model.RelatedCityEntity;
import ctrip.android.hotel.contract.model.ResponseHead;
import ctrip.android.hotel.contract.model.ZoneDetailModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

/**
 * 主搜列表页查询响应
 */
public class HotelListSearchV2Response extends CtripBusinessBean implements Cloneable{

    public HotelListSearchV2Response(){
        // The service code is a fixed string assigned on each construction, so every instance
        // carries it before any field is set; it has no tag and is not one of the annotated body
        // fields.
        super.realServiceCode = "17100101";
    }
    /**
     * The head sits at tag 255, far from the body tags 1 to 50, so body fields can be added
     * without touching it. Tag numbers are what identify fields on the wire, so renumbering or
     * reusing one changes which value lands in which field.
     */
    @ProtoBufferField(tag = 255, type = Datatype.MESSAGE,label = Label.OPTIONAL)
    public ResponseHead head = new ResponseHead();
    /**
     * The default is 0, so reading 0 here does not by itself show that the server sent a value.
     */
    @ProtoBufferField(tag = 1, type = Datatype.INT32,label = Label.OPTIONAL)
    public int result = 0;
    @ProtoBufferField(tag = 2, type = Datatype.STRING,label = Label.OPTIONAL)
    public String resultMessage = "";
    /**
     * The count is a separate server value and is not computed from hotelInfoList; nothing in this
     * class keeps it equal to that list's size.
     */
    @ProtoBufferField(tag = 3, type = Datatype.INT32,label = Label.OPTIONAL)
    public int recordCount = 0;
    @ProtoBufferField(tag = 4, type = Datatype.MESSAGE,label = Label.OPTIONAL)
    public CurrentPosotionEntity currentPosotion = new CurrentPosotionEntity();
    @ProtoBufferField(tag = 5, type = Datatype.MESSAGE,label = Label.OPTIONAL)
    public RegionInformation regionInfo = new RegionInformation();
    @ProtoBufferField(tag = 7, type = Datatype.MESSAGE,label = Label.OPTIONAL)
    public RecommendInformation recommendInfo = new RecommendInformation();
    /**
     * A REPEATED MESSAGE field is held as an ArrayList of the element type. It is created empty,
     * so when no hotels are filled in the loop over it runs zero times instead of failing.
     */
    @ProtoBufferField(tag = 12, type = Datatype.MESSAGE,label = Label.REPEATED)
    public java.util.ArrayList<HotelInformation> hotelInfoList = new java.util.ArrayList<>();
    @ProtoBufferField(tag = 13, type = Datatype.MESSAGE,label = Label.OPTIONAL)
    public RelatedCityEntity relatedCityInfo = new RelatedCityEntity();
    @ProtoBufferField(tag = 14, type = Datatype.MESSAGE,label = Label.REPEATED)
    public java.util.ArrayList<BasicItemSetting> additionSettingList = new java.util.ArrayList<>();
    /**
     * BOOL fields default to false, so a flag the server leaves unset reads the same as one it
     * sets to false.
     */
    @ProtoBufferField(tag = 16, type = Datatype.BOOL,label = Label.OPTIONAL)
    public boolean directSearchKeywordIsCity = false;
    @ProtoBufferField(tag = 17, type = Datatype.MESSAGE,label = Label.REPEATED)
    public java.util.ArrayList<DirectSearchRecommendCity> recommendCities = new java.util.ArrayList<>();
    /**
     * This field has the same element type as hotelInfoList but a different tag (18 against 12),
     * so the two hotel lists are told apart only by field, never by element type.
     */
    @ProtoBufferField(tag = 18, type = Datatype.MESSAGE,label = Label.REPEATED)
    public java.util.ArrayList<HotelInformation> personalRecommendHotels = new java.util.ArrayList<>();
    @ProtoBufferField(tag = 19, type = Datatype.MESSAGE,label = Label.REPEATED)
    public java.util.ArrayList<HotelConfiguration> hotelConfigurations = new java.util.ArrayList<>();
    @ProtoBufferField(tag = 20, type = Datatype.STRING,label = Label.OPTIONAL)
    public String optimizationSearchDescription = "";
    @ProtoBufferField(tag = 24, type = Datatype.INT32,label = Label.OPTIONAL)
    public int poiExStatus = 0;
    @ProtoBufferField(tag = 26, type = Datatype.BOOL,label = Label.OPTIONAL)
    public boolean needLastPageRecommend = false;
    /**
     * Holds HotelListFilter messages at tag 27, separate from the hotelConfigurations list at tag
     * 19.
     */
    @ProtoBufferField(tag = 27, type = Datatype.MESSAGE,label = Label.REPEATED)
    public java.util.ArrayList<HotelListFilter> filters = new java.util.ArrayList<>();
    @ProtoBufferField(tag = 28, type = Datatype.INT32,label = Label.OPTIONAL)
    public int smartSort = 0;
    @ProtoBufferField(tag = 29, type = Datatype.MESSAGE,label = Label.REPEATED)
    public java.util.ArrayList<DirectSearchGuessYourLike> directSearchGuessYourLikeList = new java.util.ArrayList<>();
    /**
     * Each entry of this repeated STRING field is a plain string. Keyword type data in message
     * form is carried separately in wordTypeInfo at tag 44.
     */
    @ProtoBufferField(tag = 30, type = Datatype.STRING,label = Label.REPEATED)
    public java.util.ArrayList<String> keywordTypes = new java.util.ArrayList<>();
    @ProtoBufferField(tag = 31, type = Datatype.INT32,label = Label.OPTIONAL)
    public int similarPosition = 0;
    @ProtoBufferField(tag = 32, type = Datatype.MESSAGE,label = Label.OPTIONAL)
    public HotelBatchRefreshPolicy batchRefreshPolicy = new HotelBatchRefreshPolicy();
    @ProtoBufferField(tag = 33, type = Datatype.BOOL,label = Label.OPTIONAL)
    public boolean needOnlyHotelRecommend = false;
    @ProtoBufferField(tag = 34, type = Datatype.MESSAGE,label = Label.REPEATED)
    public java.util.ArrayList<NavigationInfoSortModel> navigationInfoSortList = new java.util.ArrayList<>();
    @ProtoBufferField(tag = 35, type = Datatype.BOOL,label = Label.OPTIONAL)
    public boolean needShowWalkDriveDistance = false;
    @ProtoBufferField(tag = 36, type = Datatype.MESSAGE,label = Label.OPTIONAL)
    public FestivalConfigModel festivalConfigModel = new FestivalConfigModel();
    /**
     * Zone details come as a list here, while the switch for showing the zone map is a separate
     * boolean at tag 41.
     */
    @ProtoBufferField(tag = 37, type = Datatype.MESSAGE,label = Label.REPEATED)
    public java.util.ArrayList<ZoneDetailModel> zoneDetailModels = new java.util.ArrayList<>();
    @ProtoBufferField(tag = 38, type = Datatype.INT32,label = Label.OPTIONAL)
    public int fullRoomFoldIndex = 0;
    @ProtoBufferField(tag = 39, type = Datatype.STRING,label = Label.REPEATED)
    public java.util.ArrayList<String> searchCompensationInfo = new java.util.ArrayList<>();
    @ProtoBufferField(tag = 40, type = Datatype.STRING,label = Label.OPTIONAL)
    public String sortTypeV2 = "";
    @ProtoBufferField(tag = 41, type = Datatype.BOOL,label = Label.OPTIONAL)
    public boolean needShowZoneMap = false;
    @ProtoBufferField(tag = 42, type = Datatype.STRING,label = Label.OPTIONAL)
    public String viewAllResultTip = "";
    /**
     * This is a signed 32-bit INT32 value, and its default is 0.
     */
    @ProtoBufferField(tag = 43, type = Datatype.INT32,label = Label.OPTIONAL)
    public int controlBitMap = 0;
    @ProtoBufferField(tag = 44, type = Datatype.MESSAGE,label = Label.REPEATED)
    public java.util.ArrayList<KeywordTypeInfo> wordTypeInfo = new java.util.ArrayList<>();
    @ProtoBufferField(tag = 45, type = Datatype.STRING,label = Label.OPTIONAL)
    public String expStatusForHourRoom = "";
    /**
     * This is a plain INT32 with a default of 0; no unit or conversion is applied to it in this
     * class.
     */
    @ProtoBufferField(tag = 46, type = Datatype.INT32,label = Label.OPTIONAL)
    public int preloadLocalTime = 0;
    @ProtoBufferField(tag = 47, type = Datatype.BOOL,label = Label.OPTIONAL)
    public boolean showRecomNoResultModel = false;
    @ProtoBufferField(tag = 48, type = Datatype.BOOL,label = Label.OPTIONAL)
    public boolean isCrawler = false;
    @ProtoBufferField(tag = 49, type = Datatype.MESSAGE,label = Label.REPEATED)
    public java.util.ArrayList<CityModel> hotelCityList = new java.util.ArrayList<>();
    /**
     * Tag 50 is the highest body tag here. Tags 6, 8 to 11, 15, 21 to 23 and 25 are not used in
     * this class, so a new field needs a number outside every tag listed above.
     */
    @ProtoBufferField(tag = 50, type = Datatype.STRING,label = Label.OPTIONAL)
    public String taxTip = "";

}
