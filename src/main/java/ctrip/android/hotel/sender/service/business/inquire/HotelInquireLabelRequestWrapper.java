/*
 * Builds the front-page label request for one city and keeps the parts of its response for later
 * reads. A caller creates it with a city and a bitmask of REQUEST_TYPE_ values, may set the page
 * source, location flag, search-key node and adult/child filter, and then buildRequest turns that
 * state into a HotelFrontPageLabelRequest. handle copies the matching response into fields, so the
 * getters return constructor defaults until a response has been handled. Every method first asks
 * ASMUtils.getInterface for a handler under this class's key and its own index; when one is
 * returned, the call is forwarded to it and the body below is skipped.
 */
package ctrip.android.hotel.sender.service.business.inquire;

import android.text.TextUtils;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.hotel.contract.HotelFrontPageLabelRequest;
import ctrip.android.hotel.contract.HotelFrontPageLabelResponse;
import ctrip.android.hotel.contract.model.ABExperiment;
import ctrip.android.hotel.contract.model.ADHolderItem;
import ctrip.android.hotel.contract.model.BountyShareInfo;
import ctrip.android.hotel.contract.model.CityStrategyInfo;
import ctrip.android.hotel.contract.model.CityStrategyStyleInfo;
import ctrip.android.hotel.contract.model.HotelChainPortalEntrance;
import ctrip.android.hotel.contract.model.HotelConfiguration;
import ctrip.android.hotel.contract.model.HotelCouponModel;
import ctrip.android.hotel.contract.model.HotelLableInformation;
import ctrip.android.hotel.contract.model.HotelPortalIncentiveTip;
import ctrip.android.hotel.contract.model.HotelPrimeVipPopupInfo;
import ctrip.android.hotel.contract.model.HotelPromotionWrapInfo;
import ctrip.android.hotel.contract.model.MyEntranceModel;
import ctrip.android.hotel.contract.model.PopUpInfo;
import ctrip.android.hotel.contract.model.PopularRankInfo;
import ctrip.android.hotel.framework.filter.FilterNode;
import ctrip.android.hotel.framework.filter.FilterViewModelData;
import ctrip.android.hotel.framework.model.citylist.HotelCity;
import ctrip.android.hotel.framework.sotp.request.IHotelLightServiceRequest;
import ctrip.android.hotel.view.common.tools.HotelUtils;
import ctrip.android.hotel.viewmodel.HavingCouponTipViewModel;
import ctrip.android.hotel.viewmodel.filter.advanced.commroot.HotelAdultChildFilterRoot;
import ctrip.business.CtripBusinessBean;
import ctrip.business.citylist.CityModel;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * description:
 * 酒店首页标签 wrapper
 */
public class HotelInquireLabelRequestWrapper implements IHotelLightServiceRequest {
    /**
     * The REQUEST_FROM_ values are copied as they are into request.requestFromPage, and the
     * constructor starts requestFromPage at 0, which is none of them. Each REQUEST_TYPE_ value
     * below is a single bit, so a caller may OR several into requestType. buildRequest then adds
     * more bits to the same flag; REQUEST_TYPE_BOUNTY (0x20) is one of the bits it sets on every
     * request.
     */
    public static final int REQUEST_FROM_INQUIRE = 1;
    // 列表页
    public static final int REQUEST_FROM_LIST = 2;
    // 详情页
    public static final int REQUEST_FROM_DETAIL = 3;
    /**
     * 红包，
     */

    public static final int REQUEST_TYPE_RED_PACKET = 0x01;

    /**
     * 小广告
     */
    public static final int REQUEST_TYPE_SMALL_ADVERT = 0x01 << 1;

    /**
     * 获取导航网格
     */
    public static final int REQUEST_TYPE_FRONT_PAGE = 0x01 << 2;

    /**
     * 获取新客覆盖人数
     */
    public static final int REQUEST_TYPE_NEW_Customer = 0x01 << 3;

    /**
     * 营销孔雀屏推荐
     */
    public static final int REQUEST_TYPE_PEACOCK = 0x01 << 4;

    /**
     * 获取酒店首页第二屏特推分享信息
     */
    public static final int REQUEST_TYPE_BOUNTY = 0x01 << 5;

    /**
     * May be null; buildRequest then leaves entranceType, cityID, countryType, provinceID and
     * districtID unset and skips config 100.
     */
    private HotelCity hotelCity;
    /**
     * Bitmask of REQUEST_TYPE_ values that seeds request.flag; buildRequest never writes it back.
     */
    private int requestType;
    private int requestFromPage;
    /**
     * Written only by handle from the response, so it reads 0 until a response arrives.
     */
    private int customerType;

    private PopularRankInfo popularRankModel;

    private HotelAdultChildFilterRoot adultChildFilterRoot;

    private String couponTips;

    /**
     * When true, buildRequest sets bit 6 (0x40) of the request flag.
     */
    private boolean isFromLocation;

    private BountyShareInfo shareBountyInfo;

    private ArrayList<BountyShareInfo> hotActivityList;

    private List<ADHolderItem> flightGuaranteeInfos;

    private CityStrategyInfo cityStrategyInfo;
    private ArrayList<PopularRankInfo> popularRankList;
    /**
     * Empty string until handle replaces it with the response's value, which may be null;
     * getABHookResult normalizes both cases.
     */
    private String aBHookResult;
    private String keywordHints;
    private String hits4KeywordPage;
    private HotelPrimeVipPopupInfo primeVipPopupInfo;
    /**
     * Not created by the constructor, so it stays null until handle stores the response's list;
     * getToastTipInformation iterates it.
     */
    private List<HotelLableInformation> hotelLableInfoList;
    private ArrayList<MyEntranceModel> myEntranceInfoList;
    private ArrayList<HotelChainPortalEntrance> hotelChainEntranceList;
    private HotelPromotionWrapInfo promotionWrapInfo;
    private HotelCouponModel hotelCoupon;
    //已领取优惠券tip
    private final HavingCouponTipViewModel havingCouponTipViewModel;

    /**
     * Starts the strings as empty and the lists, promotion and coupon models as fresh empty
     * objects, so those getters return non-null values before any response; the single-object
     * fields such as popularRankModel start null.
     */
    public HotelInquireLabelRequestWrapper(HotelCity hotelCity,
                                           int requestType) {
        aBHookResult = "";
        keywordHints = "";
        hits4KeywordPage = "";
        hotActivityList = new ArrayList<>();
        flightGuaranteeInfos = new ArrayList<ADHolderItem>();
        popularRankList = new ArrayList<>();
        myEntranceInfoList = new ArrayList<>();
        hotelChainEntranceList = new ArrayList<>();
        promotionWrapInfo = new HotelPromotionWrapInfo();
        hotelCoupon = new HotelCouponModel();
        havingCouponTipViewModel = new HavingCouponTipViewModel();
        this.requestFromPage = 0;
        this.hotelCity = hotelCity;
        this.requestType = requestType;
    }

    /**
     * When set and its filterID is non-empty, buildRequest leaves out config 100 and the province
     * and district IDs.
     */
    private FilterNode searchKeyFilterNode;

    public void setIsFromLocation(boolean isFromLocation) {
        if (ASMUtils.getInterface("be77cc854bc46b6d8719196614bb6a2d", 1) != null) {
            // The boolean reaches the handler boxed as a Byte, 1 for true and 0 for false.
            ASMUtils.getInterface("be77cc854bc46b6d8719196614bb6a2d", 1).accessFunc(1, new Object[]{new Byte(isFromLocation ? (byte) 1 : (byte) 0)}, this);
            return;
        }
        this.isFromLocation = isFromLocation;
    }

    public PopularRankInfo getPopularRankModel() {
        if (ASMUtils.getInterface("be77cc854bc46b6d8719196614bb6a2d", 2) != null) {
            return (PopularRankInfo) ASMUtils.getInterface("be77cc854bc46b6d8719196614bb6a2d", 2).accessFunc(2, new Object[0], this);
        }
        return popularRankModel;
    }

    public void setRequestFromPage(int requestFromPage) {
        if (ASMUtils.getInterface("be77cc854bc46b6d8719196614bb6a2d", 3) != null) {
            ASMUtils.getInterface("be77cc854bc46b6d8719196614bb6a2d", 3).accessFunc(3, new Object[]{requestFromPage}, this);
            return;
        }
        this.requestFromPage = requestFromPage;
    }

    public void setSearchKeyFilterNode(FilterNode searchKeyFilterNode) {
        if (ASMUtils.getInterface("be77cc854bc46b6d8719196614bb6a2d", 4) != null) {
            ASMUtils.getInterface("be77cc854bc46b6d8719196614bb6a2d", 4).accessFunc(4, new Object[]{searchKeyFilterNode}, this);
            return;
        }
        this.searchKeyFilterNode = searchKeyFilterNode;
    }

    /**
     * Only buildRequest reads this, so it must be set before that call for adultNum and childNum
     * to be sent.
     */
    public void setHotelAdultChildFilterRoot(HotelAdultChildFilterRoot adultChildFilterRoot) {
        if (ASMUtils.getInterface("be77cc854bc46b6d8719196614bb6a2d", 5) != null) {
            ASMUtils.getInterface("be77cc854bc46b6d8719196614bb6a2d", 5).accessFunc(5, new Object[]{adultChildFilterRoot}, this);
            return;
        }
        this.adultChildFilterRoot = adultChildFilterRoot;
    }

    /**
     * Public field written by handle from the response's cityStrategyStyleInfo; this class has no
     * accessor for it.
     */
    public CityStrategyStyleInfo mCityStrategyStyleInfo;

    private PopUpInfo popupInfo;

    private HotelPortalIncentiveTip portalIncentiveTip;


    /**
     * Reads the wrapper's fields and changes none of them, so calling it twice with the same state
     * gives the same flag; login state and AB test hits are read fresh on each call.
     */
    @Override
    public CtripBusinessBean buildRequest() {
        if (ASMUtils.getInterface("be77cc854bc46b6d8719196614bb6a2d", 6) != null) {
            return (CtripBusinessBean) ASMUtils.getInterface("be77cc854bc46b6d8719196614bb6a2d", 6).accessFunc(6, new Object[0], this);
        }

        HotelFrontPageLabelRequest request = new HotelFrontPageLabelRequest();
        request.flag = requestType;

        // Without the front-page bit (0x04), the new-customer bit (0x08) is forced on; with it,
        // bit 3 stays as the caller set it.
        if ((request.flag & REQUEST_TYPE_FRONT_PAGE) != REQUEST_TYPE_FRONT_PAGE) {
            request.flag |= REQUEST_TYPE_NEW_Customer;
        }

        // Bit 5 here and bit 7 below are set on every request. For example, requestType 0x01 gives
        // 0x01|0x08|0x20|0x80 = 169, and 0x04 gives 0x04|0x20|0x80 = 164; isFromLocation adds 0x40
        // to either.
        request.flag |= 1 << 5;

        if (hotelCity != null) {
            // Global cities get entranceType 2 and all others 1; countryType below uses the same
            // mapping.
            request.entranceType = hotelCity.countryEnum == CityModel.CountryEnum.Global ? 2 : 1;
            request.cityID = hotelCity.cityID;
        }

        if (isFromLocation) {
            request.flag |= 1 << 6;
        }

        request.flag |= 1 << 7;
        // firstEnter is sent as false on every request.
        request.firstEnter = false;
        if (hotelCity != null) {
            request.countryType = hotelCity.countryEnum != CityModel.CountryEnum.Global ? 1 : 2;
        }

        if(adultChildFilterRoot != null){
            // The counts are taken from the filter's current selection when the request is built.
            request.adultNum = adultChildFilterRoot.adultSelectCount();
            request.childNum = adultChildFilterRoot.childSelectCount();
        }

        // Login state is read at build time and is not stored in the wrapper.
        request.isLogin = HotelUtils.isLogin();
        request.requestFromPage = requestFromPage;

        // Config 100 and the province and district IDs are sent only when there is no search-key
        // node, or when its filterID is null or empty. This branch reads hotelCity.countryEnum
        // directly, so it is skipped when hotelCity is null. getData() must also hold a
        // FilterViewModelData for the cast to work.
        if (hotelCity != null && (searchKeyFilterNode == null
                || StringUtil.emptyOrNull(((FilterViewModelData) searchKeyFilterNode.getData()).realData.data.filterID))) {
            HotelConfiguration configuration = new HotelConfiguration();
            configuration.configKey = 100;
            // The three tests are checked in order, and the first hit sets the value to 2, 3 or 4.
            // If none hits, configValue keeps whatever a new HotelConfiguration starts with, and
            // the entry is still added.
            if (HotelUtils.isHitSYCS_HWTXTestB(hotelCity.countryEnum == CityModel.CountryEnum.Global)) {
                configuration.configValue = 2;
            } else if (HotelUtils.isHitSYCS_HWTXTestC(hotelCity.countryEnum == CityModel.CountryEnum.Global)) {
                configuration.configValue = 3;
            } else if (HotelUtils.isHitSYCS_HWTXTestD(hotelCity.countryEnum == CityModel.CountryEnum.Global)) {
                configuration.configValue = 4;
            }
            request.abs.add(configuration);
            request.provinceID = hotelCity.provinceId;
            request.districtID = hotelCity.districtID;
        }

        // Config 101 with value 2 is added whichever way the branch above went, so this method
        // adds one or two entries to abs.
        HotelConfiguration configuration = new HotelConfiguration();
        configuration.configKey = 101;
        configuration.configValue = 2;
        request.abs.add(configuration);

        // abtResults is created only if the new request left it null, and one fixed experiment
        // entry with result C is then appended.
        if (request.abtResults == null) {
            request.abtResults = new ArrayList<>();
        }
        ABExperiment abExperiment = new ABExperiment();
        abExperiment.abNO = "191105_HTL_csysj";
        abExperiment.abResult = "C";
        request.abtResults.add(abExperiment);

        return request;
    }


    /**
     * Has no body beyond the forwarding check, so after a failure every field keeps the
     * constructor default or the last handled response.
     */
    @Override
    public void handleFail(CtripBusinessBean bean) {
        if (ASMUtils.getInterface("be77cc854bc46b6d8719196614bb6a2d", 8) != null) {
            ASMUtils.getInterface("be77cc854bc46b6d8719196614bb6a2d", 8).accessFunc(8, new Object[]{bean}, this);
            return;
        }

    }

    /**
     * A null bean, or any bean that is not a HotelFrontPageLabelResponse, is ignored. Otherwise
     * each field is replaced by reference with the response's value, so null parts of the response
     * overwrite the constructor's empty defaults.
     */
    @Override
    public void handle(CtripBusinessBean bean) {
        if (ASMUtils.getInterface("be77cc854bc46b6d8719196614bb6a2d", 7) != null) {
            ASMUtils.getInterface("be77cc854bc46b6d8719196614bb6a2d", 7).accessFunc(7, new Object[]{bean}, this);
            return;
        }

        if (bean != null && bean instanceof HotelFrontPageLabelResponse) {
            HotelFrontPageLabelResponse response = (HotelFrontPageLabelResponse) bean;
            hotelLableInfoList = response.hotelLableInfoList;
            customerType = response.customerType;
            couponTips = response.couponTips;
            shareBountyInfo = response.shareBountyInfo;
            this.flightGuaranteeInfos = response.adHolderItem;
            popularRankModel = response.popularRank;
            cityStrategyInfo = response.cityStrategy;
            hotActivityList = response.hotActivityList;
            popularRankList = response.popularRankList;
            aBHookResult = response.aBHookResult;
            primeVipPopupInfo = response.primePopupInfo;
            hotelChainEntranceList = response.hotelChainEntrancedList;
            promotionWrapInfo = response.promotionWrapInfo;
            hotelCoupon = response.hotelCoupon;
            // Unlike the other fields, the coupon-tip model stays the same instance and is rebuilt
            // from the response, so a caller already holding it from getHavingCouponTipViewModel
            // sees the new data.
            havingCouponTipViewModel.build(response);
            keywordHints = response.keywordHints;
            hits4KeywordPage = response.hits4KeywordPage;
            myEntranceInfoList = response.myEntranceInfoList;
            mCityStrategyStyleInfo = response.cityStrategyStyleInfo;
            popupInfo = response.popupInfo;
            portalIncentiveTip = response.hotelPortalIncentiveTip;

        }
    }

    public String getCouponTips() {
        if (ASMUtils.getInterface("be77cc854bc46b6d8719196614bb6a2d", 9) != null) {
            return (String) ASMUtils.getInterface("be77cc854bc46b6d8719196614bb6a2d", 9).accessFunc(9, new Object[0], this);
        }
        return couponTips;
    }

    public BountyShareInfo getShareBountyInfo() {
        if (ASMUtils.getInterface("be77cc854bc46b6d8719196614bb6a2d", 10) != null) {
            return (BountyShareInfo) ASMUtils.getInterface("be77cc854bc46b6d8719196614bb6a2d", 10).accessFunc(10, new Object[0], this);
        }
        return shareBountyInfo;
    }

    public int getCustomerType() {
        if (ASMUtils.getInterface("be77cc854bc46b6d8719196614bb6a2d", 11) != null) {
            return (int) ASMUtils.getInterface("be77cc854bc46b6d8719196614bb6a2d", 11).accessFunc(11, new Object[0], this);
        }
        return customerType;
    }

    public List<ADHolderItem> getFlightGuaranteeInfos() {
        if (ASMUtils.getInterface("be77cc854bc46b6d8719196614bb6a2d", 12) != null) {
            return (List<ADHolderItem>) ASMUtils.getInterface("be77cc854bc46b6d8719196614bb6a2d", 12).accessFunc(12, new Object[0], this);
        }
        return flightGuaranteeInfos;
    }

    public List<BountyShareInfo> getHotActivityList() {
        if (ASMUtils.getInterface("be77cc854bc46b6d8719196614bb6a2d", 13) != null) {
            return (List<BountyShareInfo>) ASMUtils.getInterface("be77cc854bc46b6d8719196614bb6a2d", 13).accessFunc(13, new Object[0], this);
        }
        return hotActivityList;
    }

    public CityStrategyInfo getCityStrategyInfo() {
        if (ASMUtils.getInterface("be77cc854bc46b6d8719196614bb6a2d", 14) != null) {
            return (CityStrategyInfo) ASMUtils.getInterface("be77cc854bc46b6d8719196614bb6a2d", 14).accessFunc(14, new Object[0], this);
        }
        return cityStrategyInfo;
    }

    public List<PopularRankInfo> getPopularRankList() {
        if (ASMUtils.getInterface("be77cc854bc46b6d8719196614bb6a2d", 15) != null) {
            return (List<PopularRankInfo>) ASMUtils.getInterface("be77cc854bc46b6d8719196614bb6a2d", 15).accessFunc(15, new Object[0], this);
        }
        return popularRankList;
    }

    public List<HotelChainPortalEntrance> getHotelChainPortalEntranceList() {
        if (ASMUtils.getInterface("be77cc854bc46b6d8719196614bb6a2d", 16) != null) {
            return (List<HotelChainPortalEntrance>) ASMUtils.getInterface("be77cc854bc46b6d8719196614bb6a2d", 16).accessFunc(16, new Object[0], this);
        }
        return hotelChainEntranceList;
    }

    public ArrayList<MyEntranceModel> getHotelInquireEntranceInfoList() {
        if (ASMUtils.getInterface("be77cc854bc46b6d8719196614bb6a2d", 17) != null) {
            return (ArrayList<MyEntranceModel>) ASMUtils.getInterface("be77cc854bc46b6d8719196614bb6a2d", 17).accessFunc(17, new Object[0], this);
        }
        return myEntranceInfoList;
    }

    public HotelPromotionWrapInfo getHotelPromotionWrapInfo() {
        if (ASMUtils.getInterface("be77cc854bc46b6d8719196614bb6a2d", 18) != null) {
            return (HotelPromotionWrapInfo) ASMUtils.getInterface("be77cc854bc46b6d8719196614bb6a2d", 18).accessFunc(18, new Object[0], this);
        }
        return promotionWrapInfo;
    }

    public String getkeywordHints() {
        if (ASMUtils.getInterface("be77cc854bc46b6d8719196614bb6a2d", 19) != null) {
            return (String) ASMUtils.getInterface("be77cc854bc46b6d8719196614bb6a2d", 19).accessFunc(19, new Object[0], this);
        }
        return keywordHints;
    }

    public String gethits4KeywordPage() {
        if (ASMUtils.getInterface("be77cc854bc46b6d8719196614bb6a2d", 20) != null) {
            return (String) ASMUtils.getInterface("be77cc854bc46b6d8719196614bb6a2d", 20).accessFunc(20, new Object[0], this);
        }
        return hits4KeywordPage;
    }

    /**
     * Null or empty gives an empty string; anything else is upper-cased, so b becomes B.
     */
    public String getABHookResult() {
        if (ASMUtils.getInterface("be77cc854bc46b6d8719196614bb6a2d", 22) != null) {
            return (String) ASMUtils.getInterface("be77cc854bc46b6d8719196614bb6a2d", 22).accessFunc(22, new Object[0], this);
        }
        return TextUtils.isEmpty(aBHookResult) ? "" : aBHookResult.toUpperCase();
    }

    /**
     * Never returns null: when the response left the coupon null, each call returns a new empty
     * model that is not stored.
     */
    public HotelCouponModel getHotelCouponModel() {
        if (ASMUtils.getInterface("be77cc854bc46b6d8719196614bb6a2d", 23) != null) {
            return (HotelCouponModel) ASMUtils.getInterface("be77cc854bc46b6d8719196614bb6a2d", 23).accessFunc(23, new Object[0], this);
        }
        return hotelCoupon == null ? new HotelCouponModel() : hotelCoupon;
    }


    public HavingCouponTipViewModel getHavingCouponTipViewModel() {
        if (ASMUtils.getInterface("be77cc854bc46b6d8719196614bb6a2d", 24) != null) {
            return (HavingCouponTipViewModel) ASMUtils.getInterface("be77cc854bc46b6d8719196614bb6a2d", 24).accessFunc(24, new Object[0], this);
        }
        return havingCouponTipViewModel;
    }

    public PopUpInfo getPopupInfo() {
        if (ASMUtils.getInterface("be77cc854bc46b6d8719196614bb6a2d", 25) != null) {
            return (PopUpInfo) ASMUtils.getInterface("be77cc854bc46b6d8719196614bb6a2d", 25).accessFunc(25, new Object[0], this);
        }
        return popupInfo;
    }

    public HotelPrimeVipPopupInfo getPrimeVipPopupInfo() {
        if (ASMUtils.getInterface("be77cc854bc46b6d8719196614bb6a2d", 26) != null) {
            return (HotelPrimeVipPopupInfo) ASMUtils.getInterface("be77cc854bc46b6d8719196614bb6a2d", 26).accessFunc(26, new Object[0], this);
        }
        return primeVipPopupInfo;
    }

    public HotelPortalIncentiveTip getHotelPortalIncentiveTip() {
        if (ASMUtils.getInterface("be77cc854bc46b6d8719196614bb6a2d", 27) != null) {
            return (HotelPortalIncentiveTip) ASMUtils.getInterface("be77cc854bc46b6d8719196614bb6a2d", 27).accessFunc(27, new Object[0], this);
        }
        return portalIncentiveTip;
    }

    /**
     * Scans the whole list and returns the last entry whose flag has bit 7 (0x80) set, or null if
     * none has it. It needs handle to have stored a non-null list first, because the constructor
     * leaves hotelLableInfoList null.
     */
    public HotelLableInformation getToastTipInformation() {
        if (ASMUtils.getInterface("be77cc854bc46b6d8719196614bb6a2d", 28) != null) {
            return (HotelLableInformation) ASMUtils.getInterface("be77cc854bc46b6d8719196614bb6a2d", 28).accessFunc(28, new Object[0], this);
        }
        HotelLableInformation toast = null;
        for (HotelLableInformation information : hotelLableInfoList) {
            if ((information.flag & 0x80) == 0x80) {
                toast = information;
            }
        }
        return toast;
    }
}
