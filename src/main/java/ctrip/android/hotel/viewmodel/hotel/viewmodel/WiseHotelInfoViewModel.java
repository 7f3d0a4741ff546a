/*
 * Converts hotel records from a list response (HotelInformation) into WiseHotelInfoViewModel
 * objects and then answers display questions from the converted state. The list overloads narrow
 * down to two loops that call transResponseModelToViewModel for each non-null record and then
 * resolveZhongTest, which sets isZhongTest and may rewrite names. The single-record converter
 * copies response references, sorts prices by priceType, builds hotelName and fills the tag
 * buckets through setHotelTagList, which empties them with clearTagList first. The remaining
 * instance methods read that state: promotion tips in priceSummary, the choice between two
 * incentive infos, and bits of hotelStatusBitMap. Every method first asks ASMUtils.getInterface
 * for a handler under its own index and, when one exists, returns that handler's result without
 * running its own body.
 */
package ctrip.android.hotel.viewmodel.hotel.viewmodel;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.hotel.contract.model.BasicCoordinate;
import ctrip.android.hotel.contract.model.CouponDetailInfo;
import ctrip.android.hotel.contract.model.FeatureHotelInfoEntity;
import ctrip.android.hotel.contract.model.FlashSaleInfo;
import ctrip.android.hotel.contract.model.GHILeagueInformation;
import ctrip.android.hotel.contract.model.HotelActiveInformation;
import ctrip.android.hotel.contract.model.HotelAdditional;
import ctrip.android.hotel.contract.model.HotelBasicInformation;
import ctrip.android.hotel.contract.model.HotelBussinessZoneItem;
import ctrip.android.hotel.contract.model.HotelCityGuideItem;
import ctrip.android.hotel.contract.model.HotelCommonFilterItem;
import ctrip.android.hotel.contract.model.HotelConfiguration;
import ctrip.android.hotel.contract.model.HotelImageSellerShow;
import ctrip.android.hotel.contract.model.HotelInformation;
import ctrip.android.hotel.contract.model.HotelListIncentiveInfo;
import ctrip.android.hotel.contract.model.HotelNearbyFacilityInformation;
import ctrip.android.hotel.contract.model.HotelPriceSummary;
import ctrip.android.hotel.contract.model.HotelTagInformation;
import ctrip.android.hotel.contract.model.HotelTinyPrice;
import ctrip.android.hotel.contract.model.PriceInfoEntity;
import ctrip.android.hotel.contract.model.PromotionInfoModel;
import ctrip.android.hotel.framework.db.HotelDBUtils;
import ctrip.android.hotel.framework.model.HotelTagViewModel;
import ctrip.android.hotel.framework.storage.cache.HotelCacheableDB;
import ctrip.android.hotel.framework.utils.CollectionUtils;
import ctrip.android.hotel.view.UI.list.insertModule.ViewModel.HotelScenarioViewModel;
import ctrip.android.hotel.view.common.tools.HotelUtils;
import ctrip.android.hotel.viewmodel.hotel.HotelListCacheBean;
import ctrip.business.ViewModel;
import ctrip.business.handle.PriceType;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class WiseHotelInfoViewModel extends ViewModel {

    /**
     * Replaced by the response's own object during conversion, so changes made here, such as the
     * name swap in resolveZhongTest, also appear in the source HotelInformation.
     */
    public HotelBasicInformation hotelBasicInfo = new HotelBasicInformation();

    public HotelActiveInformation hotelActiveInfoModel = new HotelActiveInformation();

    /**
     * Taken from the priceType 4 entry of the response; stays null when no such entry exists.
     */
    public HotelTinyPrice avgPrice = null;

    /**
     * Taken from the priceType 2 entry; stays null otherwise.
     */
    public HotelTinyPrice orignalPrice = null;

    /**
     * Holds "0" instead of the formatted value when the average price is not positive.
     */
    public String avgPriceValueForDisplay = "";

    /**
     * Taken from the priceType 6 entry, with the same "0" rule for its display string as avgPrice.
     */
    public HotelTinyPrice severalPrice = null;

    public String severalPriceValueForDisplay = "";

    /**
     * Taken from the priceType 3 entry; its display string is formatted without the non-positive
     * check used for avgPrice.
     */
    public HotelTinyPrice costPrice = null;

    public String costPriceValueForDisplay = "";

    public String hotelStartingPriceDescription = "";

    /**
     * Replaced by the response's summary; the promotion getters below loop over its promotionTips,
     * so that list must be non-null before they are called.
     */
    public HotelPriceSummary priceSummary = new HotelPriceSummary();

    /**
     * Overwritten by each entry of type 1 to 6, so the last such entry in response order is kept.
     */
    public PriceInfoEntity priceInfoEntity = new PriceInfoEntity();

    //多价格折前总结构
    public PriceInfoEntity taxtPriceInfoEntity = new PriceInfoEntity();

    public HotelAddInfoViewModel hotelAddInfo = new HotelAddInfoViewModel();

    /**
     * Bit flags read by createAdTag (0x8000), isFullApply (0x40000) and isHotelCollected (0x1000).
     */
    public int hotelStatusBitMap = 0;

    public GHILeagueInformation ghiInfoModel = new GHILeagueInformation();

    public String vendorCode = "";

    /**
     * Receives position 2 tags and every position that has no bucket of its own in
     * setHotelTagList.
     */
    public ArrayList<HotelTagViewModel> hotelTagList = new ArrayList<>();

    /**
     * Receives tags whose itemPosition is 3.
     */
    public ArrayList<HotelTagViewModel> belowImageHotelTagList = new ArrayList<>();

    /**
     * Receives tags whose itemPosition is 4.
     */
    public ArrayList<HotelTagViewModel> preferentialHotelTagList = new ArrayList<>();

    /**
     * Receives tags whose itemPosition is 1.
     */
    public ArrayList<HotelTagViewModel> specialHotelTagList = new ArrayList<>();

    /**
     * Receives tags whose itemPosition is 106.
     */
    public ArrayList<HotelTagViewModel> hotelNameTagList = new ArrayList<>();

    /**
     * Final, so it is emptied in place by clearTagList rather than replaced; receives itemPosition
     * 12.
     */
    public final ArrayList<HotelTagViewModel> tagListAfterHotelName = new ArrayList<>();

    /**
     * Receives tags whose itemPosition is 9.
     */
    public ArrayList<HotelTagViewModel> sellTagList = new ArrayList<>();

    /**
     * Receives position 2 tags from setHotelTagList, which also adds them to hotelTagList.
     */
    public ArrayList<HotelTagViewModel> bizTagList = new ArrayList<>();

    /**
     * Filled only when the response's prePayAmount is positive, with the currency fixed to "RMB".
     */
    public HotelTinyPriceViewModel reducePriceViewModel = new HotelTinyPriceViewModel();

    public int pageIndex;

    public int preTotal;

    public String poiLocationDistance;

    /**
     * Written only when a non-empty landmark distance is passed in; otherwise it stays "".
     */
    public String landmarkDistanceFrom = "";

    public HotelAdditional hotelAdditionalModel = new HotelAdditional();

    public boolean isNeedUpdatePrice = false;

    public boolean isTracedInfo = false;

    public boolean isLogedTrace = false;

    public boolean isCityGuideTop = false;

    public HotelCityGuideItem mHotelCityGuideItem;

    public HotelBussinessZoneItem mHotelOverseaBussinessZoneItem;

    public ArrayList<HotelCommonFilterItem> mHotelInlandBussinessZoneItem = new ArrayList<>();

    public String mHotelPoiFilterTitle = "";

    public ArrayList<HotelCommonFilterItem> mHotelPoiFilterItems = new ArrayList<>();

    public RecommendFilterViewModel recommendFilterData = new RecommendFilterViewModel();

    /**
     * Set only by the list overloads through resolveZhongTest; the single-record converter leaves
     * it false.
     */
    public boolean isZhongTest = false;

    /**
     * Built during conversion, then possibly rebuilt as "EN(CN)" by resolveZhongTest.
     */
    public String hotelName = "";

    /**
     * Reset to false by the six-argument list overload for each hotel it converts.
     */
    public boolean isHotelNoPrice = false;

    public PriceType cashBackAmount = new PriceType();

    public HotelCityGuideItem kidsGuideItem = new HotelCityGuideItem();

    public String minPriceRoomTraceInfo = "";

    /**
     * In comparison mode (index 1) this is the first POI of the response; in any other mode it is
     * set to null.
     */
    public HotelNearbyFacilityInformation nearbyPoi = new HotelNearbyFacilityInformation();

    public boolean hotelPriceIsChanged = false;

    public HotelImageSellerShow hotelVideo = new HotelImageSellerShow();

    public ArrayList<HotelImageSellerShow> VRHotelPlayerList = new ArrayList<>();

    /**
     * Shares the same POI object as nearbyPoi in mode 1; in other modes its name and distance text
     * are written into this default instance.
     */
    public HotelNearbyFacilityInformation nearbyPoiHotelCopyData = new HotelNearbyFacilityInformation();

    public boolean isMapMarkSelected = false;

    public FeatureHotelInfoEntity featureHotelInfoEntity = new FeatureHotelInfoEntity();

    /**
     * Final and never reassigned here, so callers add to this same list.
     */
    public final ArrayList<HotelScenarioViewModel> insertModuleList = new ArrayList();

    public final ArrayList<HotelTagViewModel> hotelFacilityTagList = new ArrayList<>(); //坐班服务

    public final ArrayList<HotelTagViewModel> hotelHourRoomTagList = new ArrayList<>(); //钟点房服务

    public String minPriceRoomTraceInfo2 = "";

    public String HotelPreLoadAlgorithmName = "";

    public boolean needShowNotSimilarState = false;

    public boolean isNeedCollection = false;

    public String highLightCompareDescription = "";
    public String highLightCompareDescriptionColor = "";

    public String serviceTraceLogId;

    public String adHotelTraceInfo = "";

    public long startTime;

    public long duration;

    public int indexInCurrentPage;

    /**
     * Cached by createAdTag after the first successful build and reused by later calls.
     */
    public HotelTagViewModel adTagViewModel;

    public boolean isLongClick;

    public boolean isHiddenHotelSubName = false;
    public int showShopMode = 0;
    public int secondShowShopMode = 0;
    public int baseRoomID = 0;
    public boolean needShowFullRoomFoldUI = false;

    public ArrayList<String> commentLabelList = new ArrayList<>();

    /**
     * Incentive from the response; getIncentiveInfo weighs it against the one in
     * hotelAdditionalModel.
     */
    public HotelListIncentiveInfo incentiveInfo;

    public String listTagTraceInfo = "";

    public int commentLabelDisplayCount = 0;

    //国内卖点在酒店名下展开
    public boolean isSellTagUnfold;

    public String homeStayGroupKey = "";
    public String topPreLoadImageUrl = "";
    /**
     * Tags with keepFlag 1, kept across setHotelTagList calls so that a later call with
     * isNeedTagList true can put them ahead of new tags.
     */
    public ArrayList<HotelTagInformation> keepTagList = new ArrayList<>();

    public int backGroundColorForSubTag;
    public String baseRoomName = "";
    public CouponDetailInfo couponDetail = new CouponDetailInfo();

    public boolean isFirst = true;

    public ArrayList<BasicCoordinate> searchHotelPosition = new ArrayList<>();

    public String hotelInfoTraceInfo = "";

    /**
     * True when the response has a null or empty priceInfoList, in which case all price fields
     * keep their defaults.
     */
    public boolean isHotelNoPriceList = false;

    //时间序列
    public List<Long> timeSequences = new ArrayList<>();
    public HotelTraceModel hotelTraceModel = new HotelTraceModel();

    public boolean isNormalHotel;

    /**
     * Stamped with the current time by the six-argument list overload.
     */
    public long lastNormalPriceUpdateTime;

    public boolean isCompensateHotel = false;

    public FlashSaleInfo flashSaleInfo = new FlashSaleInfo();

    /** which home-page block showed the hotel, sent with the pyramid trace as homePageHotelId */
    public int pyramidHomePageHotelId = 0;

    /**
     * Passes a null landmark distance and so reaches the five-argument overload through the
     * four-argument one.
     */
    public static ArrayList<WiseHotelInfoViewModel> transResponseModelToViewModelList(ArrayList<HotelInformation> hotelInfoList, boolean isGetLeagueInfo, int index) {
        // A handler found by ASMUtils gets the arguments boxed, booleans as a Byte of 1 or 0, and
        // its result is returned in place of the code below; the same pattern opens every method.
        if (ASMUtils.getInterface("4e0b9456f844bee898b63f0f24e769f5", 1) != null) {
            return (ArrayList<WiseHotelInfoViewModel>) ASMUtils.getInterface("4e0b9456f844bee898b63f0f24e769f5", 1).accessFunc(1, new Object[]{hotelInfoList, new Byte(isGetLeagueInfo ? (byte) 1 : (byte) 0), new Integer(index)}, null);
        }
        ArrayList<WiseHotelInfoViewModel> hotelInfoViewModels = transResponseModelToViewModelList(hotelInfoList, isGetLeagueInfo, null, index);
        return hotelInfoViewModels;
    }

    /**
     * Adds the landmark distance and fixes preTotal1 at 0 before delegating.
     */
    public static ArrayList<WiseHotelInfoViewModel> transResponseModelToViewModelList(ArrayList<HotelInformation> hotelInfoList, boolean isGetLeagueInfo, String landMarkDistanceOff, int index) {
        if (ASMUtils.getInterface("4e0b9456f844bee898b63f0f24e769f5", 2) != null) {
            return (ArrayList<WiseHotelInfoViewModel>) ASMUtils.getInterface("4e0b9456f844bee898b63f0f24e769f5", 2).accessFunc(2, new Object[]{hotelInfoList, new Byte(isGetLeagueInfo ? (byte) 1 : (byte) 0), landMarkDistanceOff, new Integer(index)}, null);
        }
        ArrayList<WiseHotelInfoViewModel> hotelInfoViewModels = transResponseModelToViewModelList(hotelInfoList, isGetLeagueInfo, landMarkDistanceOff, 0, index);
        return hotelInfoViewModels;
    }

    public static ArrayList<WiseHotelInfoViewModel> transResponseModelToViewModelList(ArrayList<HotelInformation> hotelInfoList, boolean isGetLeagueInfo, String landMarkDistanceOff, int preTotal1, int index) {
        if (ASMUtils.getInterface("4e0b9456f844bee898b63f0f24e769f5", 3) != null) {
            return (ArrayList<WiseHotelInfoViewModel>) ASMUtils.getInterface("4e0b9456f844bee898b63f0f24e769f5", 3).accessFunc(3, new Object[]{hotelInfoList, new Byte(isGetLeagueInfo ? (byte) 1 : (byte) 0), landMarkDistanceOff, new Integer(preTotal1), new Integer(index)}, null);
        }
        ArrayList<WiseHotelInfoViewModel> wiseHotelInfoModelList = new ArrayList<>();
        // The remark flag is read once per list rather than once per hotel; only the exact string
        // "1" enables it.
        boolean isEnabled = HotelDBUtils.getRemarkSpecialOfferByID(151650).equals("1");
        // A null or empty input yields an empty list, not null, and null entries are skipped, so
        // the output can be shorter than the input.
        if (hotelInfoList != null && hotelInfoList.size() > 0) {
            for (HotelInformation hotelInfo : hotelInfoList) {
                if (hotelInfo != null) {
                    WiseHotelInfoViewModel wiseHotelInfoModel = transResponseModelToViewModel(hotelInfo, isGetLeagueInfo, landMarkDistanceOff, preTotal1, index);
                    // isHotelNormal is false here, so resolveZhongTest only computes the flag and
                    // never swaps or reformats names.
                    wiseHotelInfoModel.isZhongTest = resolveZhongTest(false, isEnabled, hotelInfo, wiseHotelInfoModel);
                    wiseHotelInfoModelList.add(wiseHotelInfoModel);
                }
            }
        }

        return wiseHotelInfoModelList;
    }

    /**
     * Same loop as the five-argument overload, but it passes isHotelNormal on, marks each hotel as
     * priced and records when its price was set.
     */
    public static ArrayList<WiseHotelInfoViewModel> transResponseModelToViewModelList(ArrayList<HotelInformation> hotelInfoList, boolean isGetLeagueInfo, String landMarkDistanceOff, int preTotal1, boolean isHotelNormal, int index) {
        if (ASMUtils.getInterface("4e0b9456f844bee898b63f0f24e769f5", 4) != null) {
            return (ArrayList<WiseHotelInfoViewModel>) ASMUtils.getInterface("4e0b9456f844bee898b63f0f24e769f5", 4).accessFunc(4, new Object[]{hotelInfoList, new Byte(isGetLeagueInfo ? (byte) 1 : (byte) 0), landMarkDistanceOff, new Integer(preTotal1), new Byte(isHotelNormal ? (byte) 1 : (byte) 0), new Integer(index)}, null);
        }
        boolean isEnabled = HotelDBUtils.getRemarkSpecialOfferByID(151650).equals("1");

        ArrayList<WiseHotelInfoViewModel> wiseHotelInfoModelList = new ArrayList<>();
        if (hotelInfoList != null && hotelInfoList.size() > 0) {
            for (HotelInformation hotelInfo : hotelInfoList) {
                if (hotelInfo != null) {
                    WiseHotelInfoViewModel wiseHotelInfoModel = transResponseModelToViewModel(hotelInfo, isGetLeagueInfo, landMarkDistanceOff, preTotal1, index);
                    wiseHotelInfoModel.isZhongTest = resolveZhongTest(isHotelNormal, isEnabled, hotelInfo, wiseHotelInfoModel);
                    wiseHotelInfoModel.isHotelNoPrice = false;
                    wiseHotelInfoModel.lastNormalPriceUpdateTime = System.currentTimeMillis();
                    wiseHotelInfoModelList.add(wiseHotelInfoModel);
                }
            }
        }

        return wiseHotelInfoModelList;
    }


    /**
     * Returns the flag and, for dataType 2 hotels when isHotelNormal is set, may rewrite names on
     * the view model; hotelBasicInfo is the response's object, so the response changes too.
     */
    private static boolean resolveZhongTest(boolean isHotelNormal, boolean isEnabled, HotelInformation hotelInfo, WiseHotelInfoViewModel wiseHotelInfoViewModel) {
        if (ASMUtils.getInterface("4e0b9456f844bee898b63f0f24e769f5", 5) != null) {
            return (boolean) ASMUtils.getInterface("4e0b9456f844bee898b63f0f24e769f5", 5).accessFunc(5, new Object[]{new Byte(isHotelNormal ? (byte) 1 : (byte) 0), new Byte(isEnabled ? (byte) 1 : (byte) 0), hotelInfo, wiseHotelInfoViewModel}, null);
        }
        // dataType 2 or 3, or cityID 58 or 59, gives true only when isEnabled is set. Example:
        // dataType 2 with isEnabled false gives false; dataType 2 with isEnabled true gives true.
        boolean isZhongTest = (wiseHotelInfoViewModel.hotelBasicInfo.hotelDataType == 2
                || wiseHotelInfoViewModel.hotelBasicInfo.hotelDataType == 3
                || wiseHotelInfoViewModel.hotelBasicInfo.cityID == 58
                || wiseHotelInfoViewModel.hotelBasicInfo.cityID == 59) && isEnabled;

        // When the flag is on, the English and resource names trade places; for example
        // hotelENName "A" with resourceCNName "B" becomes hotelENName "B" and resourceCNName "A".
        // The emptiness check reads the same object before the swap.
        if (wiseHotelInfoViewModel.hotelBasicInfo.hotelDataType == 2 && isZhongTest && isHotelNormal) {
            if (!StringUtil.emptyOrNull(hotelInfo.hotelBasicInfo.hotelENName)) {
                String hotelENName = wiseHotelInfoViewModel.hotelBasicInfo.hotelENName;
                wiseHotelInfoViewModel.hotelBasicInfo.hotelENName = wiseHotelInfoViewModel.hotelBasicInfo.resourceCNName;
                wiseHotelInfoViewModel.hotelBasicInfo.resourceCNName = hotelENName;
            }
        } else if (wiseHotelInfoViewModel.hotelBasicInfo.hotelDataType == 2
                && isHotelNormal && !StringUtil.emptyOrNull(hotelInfo.hotelBasicInfo.hotelENName)
                && !StringUtil.emptyOrNull(hotelInfo.hotelBasicInfo.resourceCNName)) {
            // Reached only when the flag is off (isEnabled false) for a normal dataType 2 hotel
            // with both names, giving "EN(CN)", the reverse of the "CN(EN)" order built during
            // conversion.
            wiseHotelInfoViewModel.hotelName = String.format("%s(%s)", hotelInfo.hotelBasicInfo.hotelENName, hotelInfo.hotelBasicInfo.resourceCNName);
        }
        return isZhongTest;
    }

    /**
     * Single-record shortcut with no league prefix, no landmark distance and preTotal1 of 0.
     */
    public static WiseHotelInfoViewModel transResponseModelToViewModel(HotelInformation hotelInformation, int index) {
        if (ASMUtils.getInterface("4e0b9456f844bee898b63f0f24e769f5", 6) != null) {
            return (WiseHotelInfoViewModel) ASMUtils.getInterface("4e0b9456f844bee898b63f0f24e769f5", 6).accessFunc(6, new Object[]{hotelInformation, new Integer(index)}, null);
        }
        return transResponseModelToViewModel(hotelInformation, false, null, 0, index);
    }

    /**
     * Resolves to the four-argument overload with index 0, so each hotel takes the position-text
     * branch instead of the first-POI branch.
     */
    public static ArrayList<WiseHotelInfoViewModel> transResponseModelToViewModelList(ArrayList<HotelInformation> hotelInfoList) {
        if (ASMUtils.getInterface("4e0b9456f844bee898b63f0f24e769f5", 7) != null) {
            return (ArrayList<WiseHotelInfoViewModel>) ASMUtils.getInterface("4e0b9456f844bee898b63f0f24e769f5", 7).accessFunc(7, new Object[]{hotelInfoList}, null);
        }

        return transResponseModelToViewModelList(hotelInfoList, false, null, 0);
    }

    /**
     * A null record still yields a model holding only field defaults, so callers get a non-null
     * result.
     */
    public static WiseHotelInfoViewModel transResponseModelToViewModel(HotelInformation hotelInformation, boolean isGetLeagueInfo, String landMarkDistanceOff, int preTotal1, int index) {
        if (ASMUtils.getInterface("4e0b9456f844bee898b63f0f24e769f5", 8) != null) {
            return (WiseHotelInfoViewModel) ASMUtils.getInterface("4e0b9456f844bee898b63f0f24e769f5", 8).accessFunc(8, new Object[]{hotelInformation, new Byte(isGetLeagueInfo ? (byte) 1 : (byte) 0), landMarkDistanceOff, new Integer(preTotal1), new Integer(index)}, null);
        }
        WiseHotelInfoViewModel wiseHotelInfoModel = new WiseHotelInfoViewModel();
        if (hotelInformation != null) {
            // The trace id is read from a static at conversion time, so models converted in one
            // pass share the same value.
            wiseHotelInfoModel.serviceTraceLogId = HotelListCacheBean.listServiceTraceId;

            // These fields share the response's objects rather than copying them.
            wiseHotelInfoModel.hotelBasicInfo = hotelInformation.hotelBasicInfo;
            wiseHotelInfoModel.hotelActiveInfoModel = hotelInformation.hotelActiveInfo;
            wiseHotelInfoModel.hotelAddInfo = HotelAddInfoViewModel.transResponseModelToViewModel(hotelInformation.hotelAddInfo);
            wiseHotelInfoModel.hotelStatusBitMap = hotelInformation.hotelStatusBitMap;
            wiseHotelInfoModel.homeStayGroupKey = hotelInformation.homeStayGroupKey;
            // Reads the response's hotelBasicInfo without a null check, so a non-null record must
            // carry one.
            wiseHotelInfoModel.topPreLoadImageUrl = hotelInformation.hotelBasicInfo.hotelBigURL;
            wiseHotelInfoModel.baseRoomName = hotelInformation.baseRoomName;

            // Only with isGetLeagueInfo and a non-empty remark, the view model's copy gets a "距酒店"
            // prefix; for example "1.2km" becomes "距酒店1.2km".
            if (isGetLeagueInfo && hotelInformation.hotelAddInfo != null && !StringUtil.emptyOrNull(hotelInformation.hotelAddInfo.distanceRemark)) {
                wiseHotelInfoModel.hotelAddInfo.distanceRemark = "距酒店"
                        + hotelInformation.hotelAddInfo.distanceRemark;
            }
            if (!StringUtil.emptyOrNull(landMarkDistanceOff)) {
                wiseHotelInfoModel.landmarkDistanceFrom = landMarkDistanceOff;
            }

            wiseHotelInfoModel.vendorCode = hotelInformation.hotelVendorCode;

            // Each non-null entry is routed by priceType; unlisted types are ignored. For example,
            // entries [type 4, type 2] set avgPrice from the first, orignalPrice from the second,
            // and leave priceInfoEntity on the type 2 entry because it came last.
            if (hotelInformation.priceInfoList != null && hotelInformation.priceInfoList.size() > 0) {
                wiseHotelInfoModel.isHotelNoPriceList = false;
                for (PriceInfoEntity priceInfoEntity : hotelInformation.priceInfoList) {
                    if (priceInfoEntity != null) {
                        switch (priceInfoEntity.priceType) {
                            case 1: //凑单价
                                wiseHotelInfoModel.priceInfoEntity = priceInfoEntity;
                                break;
                            case 2: //卖价
                                wiseHotelInfoModel.priceInfoEntity = priceInfoEntity;
                                wiseHotelInfoModel.orignalPrice = priceInfoEntity.priceBasicInfo;
                                break;
                            case 3: //成本价
                                wiseHotelInfoModel.costPrice = priceInfoEntity.priceBasicInfo;
                                if (wiseHotelInfoModel.costPrice != null) {
                                    // Formatted directly, so a zero or negative cost price is
                                    // shown as its own formatted value rather than "0".
                                    wiseHotelInfoModel.costPriceValueForDisplay = wiseHotelInfoModel.costPrice.price.getPriceValueForDisplay();
                                }
                                wiseHotelInfoModel.priceInfoEntity = priceInfoEntity;
                                break;
                            case 4: //平均价
                                wiseHotelInfoModel.avgPrice = priceInfoEntity.priceBasicInfo;
                                if (wiseHotelInfoModel.avgPrice != null) {
                                    // Any non-positive value becomes "0"; for example priceValue 0
                                    // or -5 gives "0", while a positive value uses the price's own
                                    // display format.
                                    wiseHotelInfoModel.avgPriceValueForDisplay = !(wiseHotelInfoModel.avgPrice.price.priceValue > 0) ? "0" : wiseHotelInfoModel.avgPrice.price.getPriceValueForDisplay();
                                }

                                wiseHotelInfoModel.priceInfoEntity = priceInfoEntity;
                                break;
                            case 5: //优惠信息价
                                wiseHotelInfoModel.priceInfoEntity = priceInfoEntity;
                                break;
                            case 6: //促销价
                                wiseHotelInfoModel.severalPrice = priceInfoEntity.priceBasicInfo;
                                if (wiseHotelInfoModel.severalPrice != null) {
                                    wiseHotelInfoModel.severalPriceValueForDisplay = !(wiseHotelInfoModel.severalPrice.price.priceValue > 0) ? "0" : wiseHotelInfoModel.severalPrice.price.getPriceValueForDisplay();
                                }

                                wiseHotelInfoModel.priceInfoEntity = priceInfoEntity;
                                break;
                            case 11: //折前总结构
                                wiseHotelInfoModel.taxtPriceInfoEntity = priceInfoEntity;
                                break;
                        }
                    }
                }
            } else {
                // No prices at all: the price fields keep null or empty defaults.
                wiseHotelInfoModel.isHotelNoPriceList = true;
            }

            // isNeedTagList false makes setHotelTagList rebuild keepTagList from this response's
            // tags.
            wiseHotelInfoModel.setHotelTagList(hotelInformation.hotelTagList, hotelInformation.cashBackAmount, false);
            // A null or non-positive prepay amount leaves reducePriceViewModel at its defaults.
            if (hotelInformation.prePayAmount != null && hotelInformation.prePayAmount.priceValue > 0) {
                wiseHotelInfoModel.reducePriceViewModel.price = hotelInformation.prePayAmount;
                wiseHotelInfoModel.reducePriceViewModel.currency = "RMB";
            }
            wiseHotelInfoModel.hotelStartingPriceDescription = hotelInformation.hotelStartingPriceDescription;

            wiseHotelInfoModel.priceSummary = hotelInformation.priceSummary;

            // Both names give "CN(EN)", only the resource name gives that name alone, and
            // otherwise the English name is used even if it is empty.
            if (!StringUtil.emptyOrNull(hotelInformation.hotelBasicInfo.hotelENName) && !StringUtil.emptyOrNull(hotelInformation.hotelBasicInfo.resourceCNName)) {
                wiseHotelInfoModel.hotelName = String.format("%s(%s)", hotelInformation.hotelBasicInfo.resourceCNName, hotelInformation.hotelBasicInfo.hotelENName);
            } else if (!StringUtil.emptyOrNull(hotelInformation.hotelBasicInfo.resourceCNName)) {
                wiseHotelInfoModel.hotelName = hotelInformation.hotelBasicInfo.resourceCNName;
            } else {
                wiseHotelInfoModel.hotelName = hotelInformation.hotelBasicInfo.hotelENName;
            }

            // DataType 1 outside cities 58 and 59 overrides the name above with the resource name
            // alone, even when that is empty.
            if (wiseHotelInfoModel.hotelBasicInfo.hotelDataType == 1 &&
                    wiseHotelInfoModel.hotelBasicInfo.cityID != 58 && wiseHotelInfoModel.hotelBasicInfo.cityID != 59) {
                wiseHotelInfoModel.hotelName = hotelInformation.hotelBasicInfo.resourceCNName;
            }

            wiseHotelInfoModel.cashBackAmount = hotelInformation.cashBackAmount;

            wiseHotelInfoModel.minPriceRoomTraceInfo = hotelInformation.minPriceRoomTraceInfo;

            /**
             * 展示一个地理位置
             * 传0表示普通的模式，传1表示比较的模式
             */
            if (index == 1) {
                // Comparison mode reads poiList without a null check and stores the same first POI
                // object in both fields.
                if (hotelInformation.poiList.size() > 0) {
                    wiseHotelInfoModel.nearbyPoi = hotelInformation.poiList.get(0);
                    wiseHotelInfoModel.nearbyPoiHotelCopyData = hotelInformation.poiList.get(0);
                }
            } else {
                // Non-comparison mode shows no nearby POI and builds the copy from the position
                // text instead.
                wiseHotelInfoModel.nearbyPoi = null;
                if (hotelInformation.hotelAddInfo != null && !StringUtil.emptyOrNull(hotelInformation.hotelAddInfo.positionShowText)) {
                    String regex = "\\|";
                    // The pipe is escaped because split takes a regex and a bare "|" would match
                    // the empty string between every character.
                    String[] arr = hotelInformation.hotelAddInfo.positionShowText.split(regex);
                    String distance = "";
                    String poiName = "";
                    // Only text with exactly two parts sets the POI name; for example
                    // "800m|Station" gives name "Station", while "Station" alone leaves the name
                    // unchanged.
                    if (arr != null && arr.length == 2) {
                        distance = arr[0];
                        poiName = arr[1];
                        wiseHotelInfoModel.nearbyPoiHotelCopyData.name = poiName;
                    }
                    // Reads the response's own distance remark, not the view model's copy that may
                    // have been prefixed above.
                    wiseHotelInfoModel.nearbyPoiHotelCopyData.distanceDisplayText = hotelInformation.hotelAddInfo.distanceRemark;
                }
            }


            wiseHotelInfoModel.hotelVideo = hotelInformation.hotelVideo;

            wiseHotelInfoModel.VRHotelPlayerList = hotelInformation.hotelVR;

            wiseHotelInfoModel.featureHotelInfoEntity = hotelInformation.featureHotelInfomation;

            wiseHotelInfoModel.minPriceRoomTraceInfo2 = hotelInformation.minPriceTraceInfo2;

            wiseHotelInfoModel.adHotelTraceInfo = hotelInformation.adHotelTrance;

            wiseHotelInfoModel.HotelPreLoadAlgorithmName = hotelInformation.algorithmName;

            wiseHotelInfoModel.highLightCompareDescription = hotelInformation.highLightCompareDescription;
            wiseHotelInfoModel.highLightCompareDescriptionColor = hotelInformation.highLightCompareDescriptionColour;

            // Only the first configuration entry is checked; key 14 with value 1 hides the hotel
            // sub-name.
            if (hotelInformation.hotelConfigurations != null && hotelInformation.hotelConfigurations.size() > 0) {
                HotelConfiguration hotelConfig = hotelInformation.hotelConfigurations.get(0);
                if (hotelConfig.configKey == 14 && hotelConfig.configValue == 1) {
                    wiseHotelInfoModel.isHiddenHotelSubName = true;
                }
            }

            wiseHotelInfoModel.showShopMode = hotelInformation.showShopMode;
            wiseHotelInfoModel.secondShowShopMode = hotelInformation.secondShowShopMode;
            wiseHotelInfoModel.baseRoomID = hotelInformation.baseRoomID;

            wiseHotelInfoModel.commentLabelList = hotelInformation.commentLabelList;
            wiseHotelInfoModel.commentLabelDisplayCount = hotelInformation.commentLabelDisplayCount;

            wiseHotelInfoModel.incentiveInfo = hotelInformation.hotelListIncentiveInfo;
            wiseHotelInfoModel.listTagTraceInfo = hotelInformation.listTagTraceInfo;
            wiseHotelInfoModel.couponDetail = hotelInformation.couponDetail;
            wiseHotelInfoModel.hotelInfoTraceInfo = hotelInformation.hotelInfoTraceInfo;
            wiseHotelInfoModel.flashSaleInfo = hotelInformation.flashSale;
        }

        return wiseHotelInfoModel;
    }


    /**
     * Empties the tag buckets, then refills them from either keepTagList plus the new tags
     * (isNeedTagList true) or the new tags alone, in which case keepTagList is rebuilt first. The
     * incoming list must be non-null on both paths, because it is passed to addAll.
     */
    public void setHotelTagList(ArrayList<HotelTagInformation> hotelTagInformations, PriceType cashBackAmount, boolean isNeedTagList) {
        if (ASMUtils.getInterface("4e0b9456f844bee898b63f0f24e769f5", 9) != null) {
            ASMUtils.getInterface("4e0b9456f844bee898b63f0f24e769f5", 9).accessFunc(9, new Object[]{hotelTagInformations, cashBackAmount, new Byte(isNeedTagList ? (byte) 1 : (byte) 0)}, this);
            return;
        }
        clearTagList();

        ArrayList<HotelTagInformation> tempList = new ArrayList();
        if (isNeedTagList) {
            if (!CollectionUtils.isListEmpty(keepTagList)) {
                tempList.addAll(keepTagList);
            }

            tempList.addAll(hotelTagInformations);
        } else {
            // Rebuilding keepTagList only in this branch lets a later true call prepend the tags
            // kept from the last false call.
            keepTagList.clear();

            if (!CollectionUtils.isListEmpty(hotelTagInformations)) {
                for (HotelTagInformation hotelTagInformation : hotelTagInformations) {

                    if (hotelTagInformation == null) {
                        continue;
                    }

                    if (hotelTagInformation.keepFlag == 1) {
                        keepTagList.add(hotelTagInformation);
                    }
                }
            }
            tempList.addAll(hotelTagInformations);
        }

        for (HotelTagInformation hotelTagInformation : tempList) {

            if (hotelTagInformation != null) {

                // Tags that the cache cannot turn into a view model are skipped.
                HotelTagViewModel model = HotelCacheableDB.instance().getMarketTag(hotelTagInformation, "", cashBackAmount);

                if (model == null) {
                    continue;
                }

                model.tagPosition = hotelTagInformation.itemPosition;
                // Buckets by itemPosition: 9 sell, 1 special, 2 both hotelTagList and bizTagList,
                // 3 below image, 4 preferential, 10 facility, 106 hotel name, 12 after name, 223
                // hour room, anything else hotelTagList.
                if (hotelTagInformation.itemPosition == 9) {
                    sellTagList.add(model);
                } else if (hotelTagInformation.itemPosition == 1) {
                    specialHotelTagList.add(model);
                } else if (hotelTagInformation.itemPosition == 2) {
                    hotelTagList.add(model);
                    bizTagList.add(model);
                } else if (hotelTagInformation.itemPosition == 3) {
                    belowImageHotelTagList.add(model);
                } else if (hotelTagInformation.itemPosition == 4) {
                    preferentialHotelTagList.add(model);
                } else if (hotelTagInformation.itemPosition == 10) { //坐班无速订标签
                    hotelFacilityTagList.add(model);
                } else if (hotelTagInformation.itemPosition == 106) {
                    hotelNameTagList.add(model);
                } else if (hotelTagInformation.itemPosition == 12) {
                    tagListAfterHotelName.add(model);
                } else if (hotelTagInformation.itemPosition == 223) {
                    hotelHourRoomTagList.add(model);
                } else {
                    hotelTagList.add(model);
                }
            }
        }

    }

    /**
     * Empties the ten tag buckets in place; keepTagList and commentLabelList are left untouched.
     */
    public void clearTagList() {
        if (ASMUtils.getInterface("4e0b9456f844bee898b63f0f24e769f5", 10) != null) {
            ASMUtils.getInterface("4e0b9456f844bee898b63f0f24e769f5", 10).accessFunc(10, new Object[0], this);
            return;
        }
        if (hotelTagList != null) {
            hotelTagList.clear();
        }
        if (tagListAfterHotelName != null) {
            tagListAfterHotelName.clear();
        }
        if (hotelNameTagList != null) {
            hotelNameTagList.clear();
        }
        if (hotelFacilityTagList != null) {
            hotelFacilityTagList.clear();
        }
        if (preferentialHotelTagList != null) {
            preferentialHotelTagList.clear();
        }
        if (belowImageHotelTagList != null) {
            belowImageHotelTagList.clear();
        }
        if (bizTagList != null) {
            bizTagList.clear();
        }
        if (specialHotelTagList != null) {
            specialHotelTagList.clear();
        }
        if (sellTagList != null) {
            sellTagList.clear();
        }
        if (hotelHourRoomTagList != null) {
            hotelHourRoomTagList.clear();
        }
    }

    /**
     * Appends to the existing buckets without clearing them first; the incoming list must be
     * non-null because it is iterated directly.
     */
    public void updateHotelTagList(ArrayList<HotelTagInformation> hotelTagInformations, PriceType cashBackAmount, int maxCount) {
        if (ASMUtils.getInterface("4e0b9456f844bee898b63f0f24e769f5", 11) != null) {
            ASMUtils.getInterface("4e0b9456f844bee898b63f0f24e769f5", 11).accessFunc(11, new Object[]{hotelTagInformations, cashBackAmount, new Integer(maxCount)}, this);
            return;
        }
        for (HotelTagInformation hotelTagInformation : hotelTagInformations) {

            if (hotelTagInformation != null) {

                HotelTagViewModel model = HotelCacheableDB.instance().getMarketTag(hotelTagInformation, "", cashBackAmount);

                if (model == null) {
                    continue;
                }

                model.tagPosition = hotelTagInformation.itemPosition;

                // Mapping differs from setHotelTagList: position 2 goes only to hotelTagList, 3
                // and 10 are dropped, and 12, 106 and 223 fall through to hotelTagList.
                if (hotelTagInformation.itemPosition == 9) {
                    sellTagList.add(model);
                } else if (hotelTagInformation.itemPosition == 1) {
                    specialHotelTagList.add(model);
                } else if (hotelTagInformation.itemPosition == 2) {
                    hotelTagList.add(model);
                } else if (hotelTagInformation.itemPosition == 4) {
                    preferentialHotelTagList.add(model);
                } else if (hotelTagInformation.itemPosition == 3 || hotelTagInformation.itemPosition == 10) {
                    // positions 3 and 10 are not added here
                } else {
                    hotelTagList.add(model);
                }
            }
        }
    }

    public boolean isHasHuaTag() {
        if (ASMUtils.getInterface("4e0b9456f844bee898b63f0f24e769f5", 12) != null) {
            return (boolean) ASMUtils.getInterface("4e0b9456f844bee898b63f0f24e769f5", 12).accessFunc(12, new Object[0], this);
        }
        // Position 2 tags sit in both lists, so the merged list may hold them twice; that only
        // repeats the check.
        ArrayList<HotelTagViewModel> tempList = new ArrayList<>();

        if (hotelTagList != null && !hotelTagList.isEmpty()) {
            tempList.addAll(hotelTagList);
        }
        if (bizTagList != null && !bizTagList.isEmpty()) {
            tempList.addAll(bizTagList);
        }

        if (tempList.isEmpty()) {
            return false;
        }

        // Returns true at the first tag whose tagId is 10290, and false when no tag matches or
        // both lists are empty.
        for (HotelTagViewModel hotelTag : tempList) {
            if (hotelTag.tagId == 10290) {
                return true;
            }
        }

        return false;
    }

    //广告标签
    public HotelTagViewModel createAdTag() {
        if (ASMUtils.getInterface("4e0b9456f844bee898b63f0f24e769f5", 13) != null) {
            return (HotelTagViewModel) ASMUtils.getInterface("4e0b9456f844bee898b63f0f24e769f5", 13).accessFunc(13, new Object[0], this);
        }
        // With bit 0x8000 set, the tag is built once from item 99999 and style 20217 with an empty
        // cash-back amount and then reused; without the bit, null is returned. If the cache
        // returns null, nothing is stored and the next call tries again.
        if ((hotelStatusBitMap & 0x8000) == 0x8000) {
            if (adTagViewModel == null) {
                HotelTagInformation adTagInfo = new HotelTagInformation();
                adTagInfo.itemID = 99999;
                adTagInfo.itemStyleID = 20217;
                PriceType cashBackPriceType = new PriceType();

                adTagViewModel = HotelCacheableDB.instance().getMarketTag(adTagInfo, "", cashBackPriceType);
            }

            return adTagViewModel;
        }
        return null;
    }

    /**
     * 获取原价文字(价格上方)
     */
    public PromotionInfoModel getOriginalPriceInfoTextList() {
        if (ASMUtils.getInterface("4e0b9456f844bee898b63f0f24e769f5", 14) != null) {
            return (PromotionInfoModel) ASMUtils.getInterface("4e0b9456f844bee898b63f0f24e769f5", 14).accessFunc(14, new Object[0], this);
        }
        // Returns the first tip with promotionKey 1, or null when none matches.
        for (PromotionInfoModel model : priceSummary.promotionTips) {
            if (model == null) {
                continue;
            }

            if (model.promotionKey == 1) { //原价
                return model;
            }
        }

        return null;
    }

    /**
     * 获取价格左侧文字
     */
    public PromotionInfoModel getPriceLeftPromotionInfoModel() {
        if (ASMUtils.getInterface("4e0b9456f844bee898b63f0f24e769f5", 15) != null) {
            return (PromotionInfoModel) ASMUtils.getInterface("4e0b9456f844bee898b63f0f24e769f5", 15).accessFunc(15, new Object[0], this);
        }
        // Returns the first tip whose key is 10, 8 or 9 in list order, not by key priority; for
        // example tips keyed [9, 10] return the key 9 tip.
        for (PromotionInfoModel model : priceSummary.promotionTips) {
            if (model == null) {
                continue;
            }

            if (model.promotionKey == 10) { //<金钻酒店>|官方特优
                return model;
            } else if (model.promotionKey == 8) { //钟点房
                return model;
            } else if (model.promotionKey == 9) { //会员折扣
                return model;
            }
        }

        return null;
    }


    /**
     * 填写信息可得文字(价格上方、标签下方)
     */
    public ArrayList<PromotionInfoModel> getDiscountInfoOuterList() {
        if (ASMUtils.getInterface("4e0b9456f844bee898b63f0f24e769f5", 16) != null) {
            return (ArrayList<PromotionInfoModel>) ASMUtils.getInterface("4e0b9456f844bee898b63f0f24e769f5", 16).accessFunc(16, new Object[0], this);
        }
        // Collects tips keyed 6, 7 or 11, keeping their list order.
        ArrayList<PromotionInfoModel> modelList = new ArrayList<>();

        for (PromotionInfoModel model : priceSummary.promotionTips) {
            if (model == null) {
                continue;
            }

            if (model.promotionKey == 6 || model.promotionKey == 7 || model.promotionKey == 11) { //可参与，未参与
                modelList.add(model);
            }
        }

        return modelList;
    }

    /**
     * 选择优惠信息（展开后各行）
     */
    public ArrayList<PromotionInfoModel> getDiscountInfoDetailList() {
        if (ASMUtils.getInterface("4e0b9456f844bee898b63f0f24e769f5", 17) != null) {
            return (ArrayList<PromotionInfoModel>) ASMUtils.getInterface("4e0b9456f844bee898b63f0f24e769f5", 17).accessFunc(17, new Object[0], this);
        }
        ArrayList<PromotionInfoModel> modelList = new ArrayList<>();

        // Keeps every tip except keys 1, 10, 8, 9, 7 and 11; for example keys [1, 6, 7, 3] give
        // [6, 3], so key 6 tips appear in both this list and the outer one.
        for (PromotionInfoModel model : priceSummary.promotionTips) {
            if (model == null) {
                continue;
            }

            if (model.promotionKey == 1 //原价
                    || model.promotionKey == 10
                    || model.promotionKey == 8
                    || model.promotionKey == 9
                    || model.promotionKey == 7
                    || model.promotionKey == 11
            ) { //可参与，未参与
                continue;
            }

            modelList.add(model);
        }
        return modelList;
    }

    /**
     * 对应信息可得的标签
     */
    public PromotionInfoModel getDiscountInfoForTag() {
        if (ASMUtils.getInterface("4e0b9456f844bee898b63f0f24e769f5", 18) != null) {
            return (PromotionInfoModel) ASMUtils.getInterface("4e0b9456f844bee898b63f0f24e769f5", 18).accessFunc(18, new Object[0], this);
        }
        PromotionInfoModel promotionInfoModel = null;
        // Returns the first tip keyed 7, or null when none exists.
        for (PromotionInfoModel model : priceSummary.promotionTips) {
            if (model == null) {
                continue;
            }
            if (model.promotionKey == 7) { //未参与
                promotionInfoModel = model;
                break;
            }
        }

        return promotionInfoModel;
    }

    public boolean isOversea() {
        if (ASMUtils.getInterface("4e0b9456f844bee898b63f0f24e769f5", 19) != null) {
            return (boolean) ASMUtils.getInterface("4e0b9456f844bee898b63f0f24e769f5", 19).accessFunc(19, new Object[0], this);
        }
        boolean isInternational = false;
        // Only dataType 2 counts; a null hotelBasicInfo gives false.
        if (hotelBasicInfo != null && hotelBasicInfo.hotelDataType == 2) {
            isInternational = true;
        }
        return isInternational;
    }

    private HotelListIncentiveInfo getAdditionalIncentiveInfo() {
        if (ASMUtils.getInterface("4e0b9456f844bee898b63f0f24e769f5", 20) != null) {
            return (HotelListIncentiveInfo) ASMUtils.getInterface("4e0b9456f844bee898b63f0f24e769f5", 20).accessFunc(20, new Object[0], this);
        }
        HotelListIncentiveInfo listIncentiveInfo = null;
        // Reads the incentive carried by hotelAdditionalModel, which the conversion code does not
        // set.
        if (hotelAdditionalModel != null) {
            listIncentiveInfo = hotelAdditionalModel.hotelListIncentiveInfo;
        }
        return listIncentiveInfo;
    }

    private boolean isValidIncentiveInfo(HotelListIncentiveInfo listIncentiveInfo) {
        if (ASMUtils.getInterface("4e0b9456f844bee898b63f0f24e769f5", 21) != null) {
            return (boolean) ASMUtils.getInterface("4e0b9456f844bee898b63f0f24e769f5", 21).accessFunc(21, new Object[]{listIncentiveInfo}, this);
        }
        // An incentive counts only when it is non-null, has a priority above 0 and has non-empty
        // text.
        return listIncentiveInfo != null && listIncentiveInfo.priority > 0 && !StringUtil.emptyOrNull(listIncentiveInfo.text);
    }

    public boolean isNewIncentiveInfo() {
        if (ASMUtils.getInterface("4e0b9456f844bee898b63f0f24e769f5", 22) != null) {
            return (boolean) ASMUtils.getInterface("4e0b9456f844bee898b63f0f24e769f5", 22).accessFunc(22, new Object[0], this);
        }
        if (incentiveInfo == null) {
            return false;
        }
        // Null incentive info gives false rather than throwing.
        return incentiveInfo.experimentFlag == 1;
    }

    public HotelListIncentiveInfo getIncentiveInfo() {
        if (ASMUtils.getInterface("4e0b9456f844bee898b63f0f24e769f5", 23) != null) {
            return (HotelListIncentiveInfo) ASMUtils.getInterface("4e0b9456f844bee898b63f0f24e769f5", 23).accessFunc(23, new Object[0], this);
        }
        HotelListIncentiveInfo showIncentiveInfo = null;
        HotelListIncentiveInfo additionalInfo = getAdditionalIncentiveInfo();
        // When both are valid, the lower priority number wins and a tie goes to the additional
        // one; for example incentiveInfo priority 2 against additional 5 picks incentiveInfo,
        // while 3 against 3 picks additional. With only one valid it is used, and with neither the
        // result is null.
        if (isValidIncentiveInfo(incentiveInfo) && isValidIncentiveInfo(additionalInfo)) {
            if (additionalInfo.priority > incentiveInfo.priority) {
                showIncentiveInfo = incentiveInfo;
            } else {
                showIncentiveInfo = additionalInfo;
            }
        } else if (!isValidIncentiveInfo(additionalInfo)) {
            if (isValidIncentiveInfo(incentiveInfo)) {
                showIncentiveInfo = incentiveInfo;
            }
        } else {
            showIncentiveInfo = additionalInfo;
        }
        return showIncentiveInfo;
    }

    public boolean isFullApply() {
        if (ASMUtils.getInterface("4e0b9456f844bee898b63f0f24e769f5", 24) != null) {
            return (boolean) ASMUtils.getInterface("4e0b9456f844bee898b63f0f24e769f5", 24).accessFunc(24, new Object[0], this);
        }
        // True only when bit 0x40000 of the status bitmap is set.
        return (hotelStatusBitMap & 0x40000)
                == 0x40000;
    }

    public boolean isHotelCollected() {
        if (ASMUtils.getInterface("4e0b9456f844bee898b63f0f24e769f5", 25) != null) {
            return (boolean) ASMUtils.getInterface("4e0b9456f844bee898b63f0f24e769f5", 25).accessFunc(25, new Object[0], this);
        }
        // The bitmap's 0x1000 bit is the default answer; a locally stored favorite record for this
        // hotel ID takes precedence over it.
        boolean isFavorite = (hotelStatusBitMap & 0x1000)
                == 0x1000;

        if (hotelBasicInfo != null && HotelUtils.hasFavoriteStatusRecordByHotelId(hotelBasicInfo.hotelID)) {
            isFavorite = HotelUtils.getFavoriteStatus(hotelBasicInfo.hotelID);
        }
        return isFavorite;
    }
}
