/*
 * Holds the hotel detail page's state: search dates, the hotel's basic, active and static models,
 * room lists and filters, nearby and same-brand hotels, comparison and tag data, and the raw
 * responses of later requests. saveViewData is the hand-off point to the next page. It matches the
 * flow name against five fixed keys and, if the target bean has the expected type, copies the
 * hotel identity, dates, room quantity and selected room into it. toCoordinateList serves the two
 * order branches by turning the active model's coordinates into new BasicCoordinate objects.
 * Fields are public with no accessors, so any caller can change them directly, and the bean does
 * no validation of its own.
 */
package ctrip.android.hotel.viewmodel.hotel;

import ctrip.android.hotel.contract.model.BasicCoordinate;
import ctrip.android.hotel.model.basicModel.BasicCoordinateModel;
import ctrip.android.hotel.model.DomesticHtlRoomlListSearchV2Request;
import ctrip.android.hotel.model.DetailPageTagServiceSearchResponse;
import ctrip.android.hotel.model.HotelFavorOperateResponse;
import ctrip.android.hotel.model.VendorComparativeInfoSearchResponse;
import ctrip.android.hotel.model.HotelListSearchV2Request;
import ctrip.android.hotel.model.VendorComparativeInfoSearchRequest;
import ctrip.android.hotel.model.model.ChineseHotelInformationModel;
import ctrip.android.hotel.model.model.DetailTagExtendServiceBasicInfoModel;
import ctrip.android.hotel.model.model.GHILeagueInformationModel;
import ctrip.android.hotel.model.model.HotelActiveInformationModel;
import ctrip.android.hotel.model.model.HotelBasicImageModel;
import ctrip.android.hotel.model.model.HotelBasicInfoEntityModel;
import ctrip.android.hotel.contract.model.HotelCommentInfoEntity;
import ctrip.android.hotel.model.model.HotelImageCategoryModel;
import ctrip.android.hotel.model.model.HotelNearByInfoModel;
import ctrip.android.hotel.model.model.HotelOwnerInforamtionModel;
import ctrip.android.hotel.model.model.HotelStaticInfoEntityModel;
import ctrip.android.hotel.model.model.HotelVendorMemberInformationModel;
import ctrip.android.hotel.model.model.HotelpPlaceInformationModel;
import ctrip.android.hotel.model.model.RoomDisplayCountInfoModel;
import ctrip.android.hotel.viewmodel.comment.HotelCommentListCacheBean;
import ctrip.android.hotel.viewmodel.comment.HotelCommentsSubmitCacheBean;
import ctrip.android.hotel.viewmodel.comment.HotelCommentRuleViewModel;
import ctrip.android.hotel.viewmodel.filter.room.HotelRoomFilterRoot;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.HotelBasicRoomViewModel;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.HotelCompareViewModel;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.HotelFacilityViewModel;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.HotelPoliciesViewModel;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.HotelRoomInfoViewModel;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.HotelServiceViewModel;
import ctrip.android.hotel.framework.model.HotelTagViewModel;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.ImageBundle;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.RecommendProductViewModel;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.RelateGrouponViewModel;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.WiseHotelInfoViewModel;
import ctrip.android.hotel.viewmodel.order.HotelOrderCacheBean;
import ctrip.android.hotel.viewmodel.order.HotelOrderDetailCacheBean.HotelDataType;
import ctrip.android.hotel.viewmodel.overseashotel.OverseasHotelOrderCacheBean;
import ctrip.android.hotel.viewmodel.utils.HotelDefine.HotelCategoryType;
import ctrip.android.hotel.viewmodel.utils.HotelDefine.HotelRoomShowStyle;
import ctrip.android.hotel.viewmodel.utils.HotelUtil;
import ctrip.android.basebusiness.sotp.models.BasicItemSettingModel;
import ctrip.foundation.util.StringUtil;
import ctrip.viewdata.PageCacheBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Every object field starts as an empty string or a new model or list. The exceptions start as
 * null until assigned: lastRoomListRequest, lastNOSBrandRequest, lastComparativeSearchRequest,
 * vendorBindingUrl, and the three response fields at the end.
 */
public class HotelDetailCacheBean extends PageCacheBean {
    public DomesticHtlRoomlListSearchV2Request lastRoomListRequest = null;
    /**
     * Defaults to NormalHotel and is copied to both order beans and the comment list bean. The map
     * bean also checks it: on the DetailMap page, only NormalHotel data fills the traffic list.
     */
    public HotelDataType hotelDataType = HotelDataType.NormalHotel;
    // 酒店数据分类
    public int hotelCategoryType = HotelCategoryType.Normal;
    /**
     * Copied as they stand, with no parsing, to both order beans and to the next detail bean,
     * together with isTodayBeforeDawn.
     */
    public String checkInDate = "";
    public String checkOutDate = "";
    public boolean isTodayBeforeDawn = false;
    public int selectHotelSourceType = 0;
    public boolean supportGiftCard = false;
    public String cityName = "";
    public String breakfastInfo = "";// 早餐信息
    public String aroundEnvironment = "";

    // 详情
    public HotelBasicInfoEntityModel hotelBasicInfoModel = new HotelBasicInfoEntityModel();
    /**
     * Its coordinateItemList is the source that toCoordinateList converts for both order beans.
     */
    public HotelActiveInformationModel hotelActiveInfoModel = new HotelActiveInformationModel();
    // 静态信息
    public HotelStaticInfoEntityModel hotelStaticInfoModel = new HotelStaticInfoEntityModel();
    public HotelCommentInfoEntity hotelCommentInfoModel = new HotelCommentInfoEntity();
    /**
     * Source of the map page's traffic list: HotelMapPoiCacheBean turns each non-null entry into a
     * nearby-facility view model, so this list must not be null when saveFromCacheBean reads it.
     */
    public ArrayList<HotelpPlaceInformationModel> placeList = new ArrayList<>();
    // 图片展示
    public ImageBundle mImageBundle = new ImageBundle();
    // 同品牌
    public ArrayList<WiseHotelInfoViewModel> nearOrSameBrandHotels = new ArrayList<>();
    /**
     * The hotel whose fields seed the next detail bean in the detail-to-detail flow. Its
     * hotelBasicInfo and hotelActiveInfoModel must be set before that hand-off.
     */
    public WiseHotelInfoViewModel selectNearOrSameBrandHotel = new WiseHotelInfoViewModel();
    public int nearOrSameBrandCount = 0;
    public ArrayList<RelateGrouponViewModel> relateGrouponList = new ArrayList<>();
    public RelateGrouponViewModel currentRelateGroupon = new RelateGrouponViewModel();
    // 入离店政策
    public HotelPoliciesViewModel hotelPoliciesModel = new HotelPoliciesViewModel();
    public boolean showSwitchCurrency = false;// 是否展示切换币种
    public boolean isNeedFavorOperationService = false;
    public ArrayList<String> currencyList = new ArrayList<>();
    // 订单相关
    // 房间列表
    public int quantity = 1;// 选中的间数
    /** the stay and room filter the page was opened with, as the detail request held them (holdData) */
    public java.util.HashMap<String, String> holdData = new java.util.HashMap<>();
    /**
     * Assigned by reference to the order beans, so both pages then share one room object and a
     * change made through either bean is seen by the other. Its vendorCode and roomCompareInfo
     * also feed the inland order bean's vendor and compare fields.
     */
    public HotelRoomInfoViewModel selectRoomModel = new HotelRoomInfoViewModel();
    public ArrayList<HotelRoomInfoViewModel> roomInfoList = new ArrayList<>();
    public String promoteRemark = "";
    public List<HotelFacilityViewModel> facilityList = new ArrayList<>();
    public ArrayList<HotelImageCategoryModel> imageCategoryList = new ArrayList<>();
    public ArrayList<HotelBasicImageModel> orgImageList = new ArrayList<>();
    public List<String> additionalServiceList = new ArrayList<>();// 酒店的增值服务
    /**
     * Shared by reference with the comment submit bean, which also receives the orderId held in
     * it.
     */
    public HotelCommentRuleViewModel commentRuleModel = new HotelCommentRuleViewModel();
    public String commentPromptMsg = "";
    public GHILeagueInformationModel ghiInfoModel = new GHILeagueInformationModel();
    public ArrayList<DetailTagExtendServiceBasicInfoModel> detailPageTagList = new ArrayList<>();
    public HotelListSearchV2Request lastNOSBrandRequest = null;
    public DetailTagExtendServiceBasicInfoModel selectPageTag = new DetailTagExtendServiceBasicInfoModel();
    public ArrayList<HotelRoomInfoViewModel> orgRoomInfoList = new ArrayList<>(); // 房间原始数据
    public HotelRoomFilterRoot roomFilterRoot = new HotelRoomFilterRoot();// 房间筛选

    public FeatureHotelType featureHotelType = FeatureHotelType.Normal;
    public HotelOwnerInforamtionModel hotelOwnerInfo = new HotelOwnerInforamtionModel();

    // 特色客栈
    public List<HotelServiceViewModel> featureServiceList = new ArrayList<>();
    public String vendorCode = "";
    public String vendorName = "";
    public ArrayList<HotelRoomInfoViewModel> vendorRoomInfoList = new ArrayList<>();
    public String vendorUrl = "";
    public String sourceTag = "";
    // 第三方比价相关
    public HotelCompareViewModel hotelCompareViewModel = new HotelCompareViewModel();
    public List<BasicItemSettingModel> hotelComparePriceMessageList = new ArrayList<>();
    public VendorComparativeInfoSearchRequest lastComparativeSearchRequest = null;
    /**
     * Starting show counts of 5 and 7 for the group and tile room styles; roomShowStyle itself
     * starts as TileStyle.
     */
    public int roomDefaultShowCountForGroup = 5;
    public int roomDefaultShowCountForTile = 7;
    public ArrayList<RoomDisplayCountInfoModel> roomDisplayCountList = new ArrayList<>();
    public HotelRoomShowStyle roomShowStyle = HotelRoomShowStyle.TileStyle;
    public ArrayList<HotelBasicRoomViewModel> groupStyleRoomList = new ArrayList<>();
    public boolean hasSetRoomStyle=false;
    public ArrayList<Integer> basicRoomOrderList = new ArrayList<>();
    public String mProductGroupName = "本酒店景+酒套餐";
    public ArrayList<RecommendProductViewModel> recommendProductList=new ArrayList<>();
    public ArrayList<HotelRoomInfoViewModel> recommendRoomList = new ArrayList<>();
    public int sortFlag = 2;
    /** the version of the overseas check-in number experiment the order was made in */
    public String overseasCheckinNumEXPVersion = "A";
    public ArrayList<Integer> basicRoomTagOrderList = new ArrayList<>();
    // 关键信息
    public boolean isDetailSuccess = true;//详情接口是否正常返回数据
    public String resultMessage = "";//当isDetailSuccess为false时的错误信息
    public ChineseHotelInformationModel chineseHotelInfoModel = new ChineseHotelInformationModel();//钻石会信息
    public ArrayList<HotelNearByInfoModel> hotelNearbyList = new ArrayList<>();//国内周边信息
    public String sellingPointUrl = "";//国内亮点
    public String activityComeFrom = "";//H5跳转酒店详情时存储来源字符串
    public ArrayList<HotelTagViewModel> hotelFeatureTagList = new ArrayList<>();//亮点标签
    public boolean comeFromNearbyHotel = false;//用于判断是不是从周边推荐过来的,用于订单填写页日志
    public boolean isAffectWhole = false;
    public int loadingState = 0;//酒店详情加载接口的状态
    public boolean hasNextNOSBrandList = false;
    public long requestTime = 0;
    public long responseTime = 0;
    public String vendorBindingUrl;//跳转hybrid路径
    public HotelFavorOperateResponse favorOperationResponseModel = null;// 收藏操作的响应, written by HotelDetailSender.sendSaveFavorHotel
    public boolean hasDealFavorOperation = false;// true once a favor operation response has been received
    public DetailPageTagServiceSearchResponse extendParamsResponse = null;// 详情页标签接口的响应, written by HotelDetailSender.sendGetDetailPageTag
    public VendorComparativeInfoSearchResponse comparativeInfo = null;// 比价接口的响应, written by HotelDetailSender.sendGetComparativeInfo

    /**
     * Two kinds of hotel, with Normal as the default held by featureHotelType.
     */
    public static enum FeatureHotelType {
        Normal,
        Inn
    }

    /**
     * Fills the bean of the page named in flowName. Each branch first checks the bean's type, so
     * an unknown flow name or a mismatched bean leaves the target untouched. Fields not named in a
     * branch keep whatever the target bean already held.
     */
    @Override
    public void saveViewData(String flowName, PageCacheBean pageCacheBean) {        
        if ("hotel_inland_detail#hotel_inland_order#hotel_inland_detail".equals(flowName)) {
            if (pageCacheBean instanceof HotelOrderCacheBean) {
                HotelOrderCacheBean bean = (HotelOrderCacheBean) pageCacheBean;
                // Name, id and city id come from the basic model, not from separate fields of this
                // bean.
                bean.hotelName = this.hotelBasicInfoModel.hotelName;
                bean.hotelID = this.hotelBasicInfoModel.hotelID;
                bean.cityID = this.hotelBasicInfoModel.cityID;
                bean.hotelDataType = this.hotelDataType;
                bean.roomQuantity = this.quantity;
                bean.cityName = this.cityName;
                // The order bean gets its own copy of the coordinates.
                bean.coordinateItemList = toCoordinateList(this.hotelActiveInfoModel.coordinateItemList);
                // Vendor name and member number are copied only when the selected room has a
                // non-empty vendorCode and HotelUtil finds member information for it. Otherwise
                // the order bean's vendor fields are left as they were.
                String vendorCode = this.selectRoomModel.vendorCode;
                if (!StringUtil.emptyOrNull(vendorCode)) {
                    //获取当前vendorCode的信息
                    HotelVendorMemberInformationModel vendorMemberModel = HotelUtil.getVendorMemberInfoByVendorCode(vendorCode);
                    if (vendorMemberModel != null) {
                        bean.vendorName = HotelUtil.getVendorName(vendorCode);
                        bean.vendorMemberNo = vendorMemberModel.vendorMemberNo;
                    }
                }

                // The three compare fields come from the selected room's comparison info and are
                // skipped when it is absent.
                if (this.selectRoomModel != null && this.selectRoomModel.roomCompareInfo != null) {
                    bean.compareIconUrl = this.selectRoomModel.roomCompareInfo.compareIconUrl;
                    bean.compareMainTitle = this.selectRoomModel.roomCompareInfo.compareMainTitle;
                    bean.compareSubTitle = this.selectRoomModel.roomCompareInfo.compareSubTitle;
                }
                bean.checkInDate = this.checkInDate;
                bean.checkOutDate = this.checkOutDate;
                bean.isTodayBeforeDawn = this.isTodayBeforeDawn;

                bean.selectRoomModel = this.selectRoomModel;

                if (this.hotelBasicInfoModel.hotelAdditionalType == 4 && this.hotelCategoryType == HotelCategoryType.Sale) {
                    bean.hotelCategoryType = this.hotelCategoryType;
                }
            }
        } else if ("hotel_inland_detail#hotel_oversea_order#hotel_inland_detail".equals(flowName)) {
            // The overseas order bean gets the same identity, quantity, city, coordinate, date and
            // room fields as the inland one, but no vendor or compare fields.
            if (pageCacheBean instanceof OverseasHotelOrderCacheBean) {
                OverseasHotelOrderCacheBean bean = (OverseasHotelOrderCacheBean) pageCacheBean;
                bean.hotelName = this.hotelBasicInfoModel.hotelName;

                bean.hotelID = this.hotelBasicInfoModel.hotelID;
                bean.cityID = this.hotelBasicInfoModel.cityID;
                bean.hotelDataType = this.hotelDataType;
                bean.roomQuantity = this.quantity;
                bean.cityName = this.cityName;
                bean.coordinateItemList = toCoordinateList(this.hotelActiveInfoModel.coordinateItemList);

                bean.checkInDate = this.checkInDate;
                bean.checkOutDate = this.checkOutDate;
                bean.isTodayBeforeDawn = this.isTodayBeforeDawn;

                bean.selectRoomModel = this.selectRoomModel;

                if (this.hotelBasicInfoModel.hotelAdditionalType == 4 && this.hotelCategoryType == HotelCategoryType.Sale) {
                    bean.hotelCategoryType = this.hotelCategoryType;
                }
            }
        } else if ("hotel_inland_detail#hotel_inland_detail#hotel_inland_detail".equals(flowName)) {
            // Opening another detail page from a nearby or same-brand hotel. The new bean's
            // identity comes from selectNearOrSameBrandHotel, while quantity, dates, gift-card
            // support and isTodayBeforeDawn carry over from this page.
            if (pageCacheBean instanceof HotelDetailCacheBean) {
                HotelDetailCacheBean bean = (HotelDetailCacheBean) pageCacheBean;

                if (this.selectNearOrSameBrandHotel != null) {
                    bean.hotelBasicInfoModel.hotelID = this.selectNearOrSameBrandHotel.hotelBasicInfo.hotelID;
                    bean.hotelBasicInfoModel.cityID = this.selectNearOrSameBrandHotel.hotelBasicInfo.cityID;
                    bean.hotelBasicInfoModel.hotelName = this.selectNearOrSameBrandHotel.hotelBasicInfo.hotelName;
                    bean.hotelBasicInfoModel.hotelDataType = this.selectNearOrSameBrandHotel.hotelBasicInfo.hotelDataType;
                    // The chosen hotel's hotelPriceType lands in hotelAdditionalType, the field
                    // the order branches test against 4.
                    bean.hotelBasicInfoModel.hotelAdditionalType = this.selectNearOrSameBrandHotel.hotelBasicInfo.hotelPriceType;
                    bean.hotelActiveInfoModel.starEType = this.selectNearOrSameBrandHotel.hotelActiveInfoModel.starEType;
                    bean.hotelActiveInfoModel.isLicenseStar = this.selectNearOrSameBrandHotel.hotelActiveInfoModel.isLicenseStar;
                    bean.selectHotelSourceType = this.selectNearOrSameBrandHotel.hotelBasicInfo.hotelSourceType;
                    bean.quantity = this.quantity;
                    bean.checkInDate = this.checkInDate;
                    bean.checkOutDate = this.checkOutDate;
                    bean.supportGiftCard = this.supportGiftCard;
                    bean.isTodayBeforeDawn = this.isTodayBeforeDawn;
                }
            }
        } else if ("hotel_inland_detail#hotel_inland_commentlist#hotel_inland_detail".equals(flowName)) {
            // The comment list only receives the hotel's id, name and data type.
            if (pageCacheBean instanceof HotelCommentListCacheBean) {
                HotelCommentListCacheBean bean = (HotelCommentListCacheBean) pageCacheBean;
                bean.hotelID = this.hotelBasicInfoModel.hotelID;
                bean.hotelName = this.hotelBasicInfoModel.hotelName;
                bean.hotelDataType = this.hotelDataType;
            }
        } else if ("hotel_inland_detail#hotel_inland_comment#hotel_inland_detail".equals(flowName)) {
            if (pageCacheBean instanceof HotelCommentsSubmitCacheBean) {
                HotelCommentsSubmitCacheBean bean = (HotelCommentsSubmitCacheBean) pageCacheBean;
                bean.hotelIdComment = this.hotelBasicInfoModel.hotelID;
                bean.hotelNameComment = this.hotelBasicInfoModel.hotelName;
                bean.commentRuleModel = this.commentRuleModel;
                bean.orderId = this.commentRuleModel.orderId;
            }
        }
    }

    /** The hotel's coordinates in the form the order beans keep them. */
    private static ArrayList<BasicCoordinate> toCoordinateList(ArrayList<BasicCoordinateModel> models) {
        // Always returns a new list, empty when models is null. Null entries are skipped, so two
        // models of which one is null give a one-element list. Each BasicCoordinate copies
        // coordinateEType, latitude and longitude from its model.
        ArrayList<BasicCoordinate> coordinates = new ArrayList<>();
        if (models != null) {
            for (BasicCoordinateModel model : models) {
                if (model != null) {
                    BasicCoordinate coordinate = new BasicCoordinate();
                    coordinate.coordinateEType = model.coordinateEType;
                    coordinate.latitude = model.latitude;
                    coordinate.longitude = model.longitude;
                    coordinates.add(coordinate);
                }
            }
        }
        return coordinates;
    }
}
