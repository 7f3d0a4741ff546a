/*
 * Holds the reply to the hotel list search as a message bean whose annotated public fields each
 * map to one protobuf tag, from the ResponseHead at 255 to the body fields at 1 to 49. Nested
 * messages start as new objects and lists start empty, so every field begins non-null, with a
 * value of zero, false or an empty string. The constructor writes to realServiceCode the same code
 * that HotelListSearchV2Request uses.
 */
package ctrip.android.hotel.model;

import ctrip.android.hotel.contract.model.BasicItemSetting;
import ctrip.android.hotel.contract.model.CityModel;
import ctrip.android.hotel.contract.model.CurrentPosotionEntity;
import ctrip.android.hotel.contract.model.DirectSearchGuessYourLike;
import ctrip.android.hotel.contract.model.DirectSearchRecommendCity;
import ctrip.android.hotel.contract.model.FestivalConfigModel;
import ctrip.android.hotel.contract.model.HotelBatchRefreshPolicy;
import ctrip.android.hotel.contract.model.HotelConfiguration;
import ctrip.android.hotel.model.model.HotelInformation;
import ctrip.android.hotel.contract.model.HotelListFilter;
import ctrip.android.hotel.contract.model.KeywordTypeInfo;
import ctrip.android.hotel.contract.model.NavigationInfoSortModel;
import ctrip.android.hotel.contract.model.RecommendInformation;
import ctrip.android.hotel.contract.model.RegionInformation;
import ctrip.android.hotel.contract.model.RelatedCityEntity;
import ctrip.android.hotel.contract.model.ResponseHead;
import ctrip.android.hotel.model.model.ZoneDetailModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

import java.util.ArrayList;

public class HotelListSearchV2Response extends CtripBusinessBean implements Cloneable
{
    /**
     * Tag 255 holds the reply header, mirroring the request's RequestHead, which also uses tag
     * 255.
     */
    @ProtoBufferField(tag = 255, type = Datatype.MESSAGE, label = Label.OPTIONAL)
    public ResponseHead head = new ResponseHead();
    
    @ProtoBufferField(tag = 1, type = Datatype.INT32, label = Label.OPTIONAL)
    public int result = 0;
    
    @ProtoBufferField(tag = 2, type = Datatype.STRING, label = Label.OPTIONAL)
    public String resultMessage = "";
    
    /**
     * recordCount is a number of its own. Nothing in this class ties it to the size of
     * hotelInfoList.
     */
    @ProtoBufferField(tag = 3, type = Datatype.INT32, label = Label.OPTIONAL)
    public int recordCount = 0;
    
    /**
     * The field and its type name are used exactly as they are spelled. The field is created empty
     * by the bean.
     */
    @ProtoBufferField(tag = 4, type = Datatype.MESSAGE, label = Label.OPTIONAL)
    public CurrentPosotionEntity currentPosotion = new CurrentPosotionEntity();
    
    @ProtoBufferField(tag = 5, type = Datatype.MESSAGE, label = Label.OPTIONAL)
    public RegionInformation regionInfo = new RegionInformation();
    
    @ProtoBufferField(tag = 7, type = Datatype.MESSAGE, label = Label.OPTIONAL)
    public RecommendInformation recommendInfo = new RecommendInformation();
    
    /**
     * hotelInfoList (tag 12) and personalRecommendHotels (tag 18) both hold HotelInformation
     * entries but are encoded as separate lists, so an entry in one does not appear in the other.
     */
    @ProtoBufferField(tag = 12, type = Datatype.MESSAGE, label = Label.REPEATED)
    public ArrayList<HotelInformation> hotelInfoList = new ArrayList<HotelInformation>();
    
    @ProtoBufferField(tag = 13, type = Datatype.MESSAGE, label = Label.OPTIONAL)
    public RelatedCityEntity relatedCityInfo = new RelatedCityEntity();
    
    @ProtoBufferField(tag = 14, type = Datatype.MESSAGE, label = Label.REPEATED)
    public ArrayList<BasicItemSetting> additionSettingList = new ArrayList<BasicItemSetting>();
    
    @ProtoBufferField(tag = 16, type = Datatype.BOOL, label = Label.OPTIONAL)
    public boolean directSearchKeywordIsCity = false;
    
    @ProtoBufferField(tag = 17, type = Datatype.MESSAGE, label = Label.REPEATED)
    public ArrayList<DirectSearchRecommendCity> recommendCities = new ArrayList<DirectSearchRecommendCity>();
    
    @ProtoBufferField(tag = 18, type = Datatype.MESSAGE, label = Label.REPEATED)
    public ArrayList<HotelInformation> personalRecommendHotels = new ArrayList<HotelInformation>();
    
    /**
     * A repeated field of HotelConfiguration, the same type the request sends in clientConfigs.
     */
    @ProtoBufferField(tag = 19, type = Datatype.MESSAGE, label = Label.REPEATED)
    public ArrayList<HotelConfiguration> hotelConfigurations = new ArrayList<HotelConfiguration>();
    
    @ProtoBufferField(tag = 20, type = Datatype.STRING, label = Label.OPTIONAL)
    public String optimizationSearchDescription = "";
    
    @ProtoBufferField(tag = 24, type = Datatype.INT32, label = Label.OPTIONAL)
    public int poiExStatus = 0;
    
    @ProtoBufferField(tag = 26, type = Datatype.BOOL, label = Label.OPTIONAL)
    public boolean needLastPageRecommend = false;
    
    /**
     * Each HotelListFilter is one tag 27 entry, and the entries keep their list order.
     */
    @ProtoBufferField(tag = 27, type = Datatype.MESSAGE, label = Label.REPEATED)
    public ArrayList<HotelListFilter> filters = new ArrayList<HotelListFilter>();
    
    @ProtoBufferField(tag = 28, type = Datatype.INT32, label = Label.OPTIONAL)
    public int smartSort = 0;
    
    @ProtoBufferField(tag = 29, type = Datatype.MESSAGE, label = Label.REPEATED)
    public ArrayList<DirectSearchGuessYourLike> directSearchGuessYourLikeList = new ArrayList<>();
    
    /**
     * Holds plain strings, while the structured KeywordTypeInfo entries come separately in
     * wordTypeInfo under tag 44.
     */
    @ProtoBufferField(tag = 30, type = Datatype.STRING, label = Label.REPEATED)
    public ArrayList<String> keywordTypes = new ArrayList<>();
    
    @ProtoBufferField(tag = 31, type = Datatype.INT32, label = Label.OPTIONAL)
    public int similarPosition = 0;
    
    /**
     * A single nested message under tag 32, as opposed to the request's batchRefreshRequest at tag
     * 36.
     */
    @ProtoBufferField(tag = 32, type = Datatype.MESSAGE, label = Label.OPTIONAL)
    public HotelBatchRefreshPolicy batchRefreshPolicy = new HotelBatchRefreshPolicy();
    
    @ProtoBufferField(tag = 33, type = Datatype.BOOL, label = Label.OPTIONAL)
    public boolean needOnlyHotelRecommend = false;
    
    @ProtoBufferField(tag = 34, type = Datatype.MESSAGE, label = Label.REPEATED)
    public ArrayList<NavigationInfoSortModel> navigationInfoSortList = new ArrayList<NavigationInfoSortModel>();
    
    @ProtoBufferField(tag = 35, type = Datatype.BOOL, label = Label.OPTIONAL)
    public boolean needShowWalkDriveDistance = false;
    
    @ProtoBufferField(tag = 36, type = Datatype.MESSAGE, label = Label.OPTIONAL)
    public FestivalConfigModel festivalConfigModel = new FestivalConfigModel();
    
    /**
     * A repeated ZoneDetailModel list. Each element is one tag 37 entry.
     */
    @ProtoBufferField(tag = 37, type = Datatype.MESSAGE, label = Label.REPEATED)
    public ArrayList<ZoneDetailModel> zoneDetailModels = new ArrayList<ZoneDetailModel>();
    
    @ProtoBufferField(tag = 38, type = Datatype.INT32, label = Label.OPTIONAL)
    public int fullRoomFoldIndex = 0;
    
    @ProtoBufferField(tag = 39, type = Datatype.STRING, label = Label.REPEATED)
    public ArrayList<String> searchCompensationInfo = new ArrayList<String>();
    
    @ProtoBufferField(tag = 40, type = Datatype.STRING, label = Label.OPTIONAL)
    public String sortTypeV2 = "";

    @ProtoBufferField(tag = 41, type = Datatype.BOOL, label = Label.OPTIONAL)
    public boolean needShowZoneMap = false;
    
    @ProtoBufferField(tag = 42, type = Datatype.STRING, label = Label.OPTIONAL)
    public String viewAllResultTip = "";
    
    /**
     * This has the same name as the request's controlBitMap but sits under tag 43 here instead of
     * tag 8. Tags are numbered per message, so the two fields do not clash.
     */
    @ProtoBufferField(tag = 43, type = Datatype.INT32, label = Label.OPTIONAL)
    public int controlBitMap = 0;
    
	@ProtoBufferField(tag = 44, type = Datatype.MESSAGE, label = Label.REPEATED)
    public ArrayList<KeywordTypeInfo> wordTypeInfo = new ArrayList<KeywordTypeInfo>();
    
	@ProtoBufferField(tag = 45, type = Datatype.STRING, label = Label.OPTIONAL)
    public String expStatusForHourRoom="";
    
	/**
	 * An INT32 that defaults to 0, with a range of about plus or minus 2.1 billion.
	 */
	@ProtoBufferField(tag = 46, type = Datatype.INT32, label = Label.OPTIONAL)
    public int preloadLocalTime = 0;

    // 是否显示返回客户端的兜底model
    @ProtoBufferField(tag = 47, type = Datatype.BOOL, label = Label.OPTIONAL)
    public boolean showRecomNoResultModel = false;

    // 可标识爬虫
    @ProtoBufferField(tag = 48, type = Datatype.BOOL, label = Label.OPTIONAL)
    public boolean isCrawler = false;

    //酒店城市列表
    @ProtoBufferField(tag = 49, type = Datatype.MESSAGE, label = Label.REPEATED)
    public ArrayList<CityModel> hotelCityList = new ArrayList<CityModel>();

	/** Constructor*/
    public HotelListSearchV2Response()
    {
        // 设置对应contoller的servicecode
        super.realServiceCode = "17100101";
    }
}
