/*
 * Builds the hotel inquire page's front-page label request and keeps the pieces of its reply for
 * callers to read. A caller constructs the task with a city and a bit set of request types, calls
 * any setters before the request is built, and buildRequest turns that state plus login and AB
 * test results into a HotelFrontPageLabelRequest; getLastRequest just rebuilds it. onSenderSuccess
 * copies the reply's fields into this object and sorts label entries by flag into two slots, and
 * the getters then hand those copies out, so they hold server data only after a successful send.
 * Every method except the constructor first asks ASMUtils.getInterface for a dispatcher under this
 * class key and its own index, and when one exists forwards the call to accessFunc and skips the
 * local body.
 */
package ctrip.android.hotel.sender.segmentLoad.inquire;

import ctrip.android.hotel.contract.model.HotelPromotionWrapInfo;
import ctrip.android.hotel.contract.model.HotelPrimeVipPopupInfo;
import ctrip.android.hotel.contract.model.HotelChainPortalEntrance;
import android.text.TextUtils;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.hotel.contract.HotelFrontPageLabelRequest;
import ctrip.android.hotel.contract.HotelFrontPageLabelResponse;
import ctrip.android.hotel.contract.model.ADHolderItem;
import ctrip.android.hotel.contract.model.BountyShareInfo;
import ctrip.android.hotel.contract.model.CityStrategyInfo;
import ctrip.android.hotel.contract.model.FestivalConfigModel;
import ctrip.android.hotel.contract.model.HotelConfiguration;
import ctrip.android.hotel.contract.model.HotelCouponModel;
import ctrip.android.hotel.contract.model.HotelLableInformation;
import ctrip.android.hotel.contract.model.MyEntranceModel;
import ctrip.android.hotel.contract.model.PopularRankInfo;
import ctrip.android.hotel.monitor.logubt.HotelActionLogUtil;
import ctrip.android.hotel.sender.segmentLoad.HotelSenderTask;
import ctrip.android.hotel.view.common.tools.HotelUtils;
import ctrip.android.hotel.viewmodel.HavingCouponTipViewModel;
import ctrip.android.hotel.framework.model.citylist.HotelCity;
import ctrip.android.hotel.framework.filter.FilterNode;
import ctrip.android.hotel.framework.filter.FilterViewModelData;
import ctrip.android.hotel.viewmodel.filter.advanced.commroot.HotelAdultChildFilterRoot;
import ctrip.business.CtripBusinessBean;
import ctrip.business.citylist.CityModel;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class HotelInquireLabelSenderTask extends HotelSenderTask {
    /**
     * Request type bits, each a distinct power of two so they can be OR'd into request.flag: red
     * packet 1, small advert 2, front page 4, new customer 8, peacock 16, bounty 32. buildRequest
     * also uses bounty shifted once more (64) for a located request.
     */
    public static final int REQUEST_TYPE_RED_PACKET = 1;
    public static final int REQUEST_TYPE_SMALL_ADVERT = 1 << 1;
    public static final int REQUEST_TYPE_NEW_Customer = 1 << 3;
    public static final int REQUEST_TYPE_BOUNTY = 1 << 5;
    public static final int REQUEST_TYPE_PEACOCK = 1 << 4;
    public static final int REQUEST_TYPE_FRONT_PAGE = 1 << 2;

    /**
     * Page origin values: inquire 1, list 2, and detail 1 << 1 | 1, which is 3, the same bits as
     * inquire and list together, so detail can only be told apart by equality, not by a bit test.
     */
    public static final int REQUEST_FROM_INQUIRE = 1;
    public static final int REQUEST_FROM_LIST = 1 << 1;
    public static final int REQUEST_FROM_DETAIL = 1 << 1 | 1;

    private HotelCity city;
    /**
     * The caller's request bits; buildRequest adds more bits to the copy it sends and leaves this
     * field unchanged.
     */
    private int requestFlag;
    private int customerType;
    private String couponTips;
    private boolean isFromLocation;

    /**
     * Slot for the label entry whose flag is red packet or peacock; it starts as an empty
     * instance, so getLabelInfoModelByRequestType returns non-null before any reply.
     */
    private HotelLableInformation labelInfo = new HotelLableInformation();
    /**
     * Slot for the small advert label entry, filled the same way as labelInfo.
     */
    private HotelLableInformation labelInfoForList = new HotelLableInformation();
    /**
     * These starting objects are replaced, not merged, by the reply's own objects in
     * onSenderSuccess.
     */
    private List<ADHolderItem> flightGuaranteeInfos = new ArrayList<>();
    private ArrayList<BountyShareInfo> hotActivityList = new ArrayList<>();
    private ArrayList<PopularRankInfo> popularRankList = new ArrayList<>();
    private FestivalConfigModel festivalConfig = new FestivalConfigModel();

    /**
     * Raw AB hook string from the reply; getABHookResult turns null or empty into "" and
     * upper-cases the rest.
     */
    private String aBHookResult = "";
    private String keywordHints = "";
    private String hits4KeywordPage = "";
    private ArrayList<MyEntranceModel> hotelInquireEntranceInfoList = new ArrayList<>();
    private ArrayList<HotelChainPortalEntrance> hotelChainPortalEntranceList = new ArrayList<>();
    private PopularRankInfo popularRank;
    private CityStrategyInfo cityStrategy;
    private BountyShareInfo shareBountyInfo;
    private HotelPrimeVipPopupInfo primeVipPopupInfo;
    private HotelPromotionWrapInfo hotelPromotionWrapInfo = new HotelPromotionWrapInfo();
    private HotelCouponModel hotelCouponModel = new HotelCouponModel();
    /**
     * One instance for the task's life: each successful reply refills it through build instead of
     * replacing it.
     */
    private final HavingCouponTipViewModel havingCouponTipViewModel = new HavingCouponTipViewModel();

    /**
     * city may be null; buildRequest then leaves the entrance, city, country, province and
     * district fields unset and adds no AB entries.
     */
    public HotelInquireLabelSenderTask(HotelCity city, int requestFlag) {
        this.city = city;
        this.requestFlag = requestFlag;
    }

    /**
     * Setters only change the next buildRequest call, since each request is built fresh from these
     * fields.
     */
    public void setIsFromLocation(boolean isFromLocation) {
        if (ASMUtils.getInterface("ca9a579b20dcb4a01e76634a01052ab4", 1) != null) {
            ASMUtils.getInterface("ca9a579b20dcb4a01e76634a01052ab4", 1).accessFunc(1, new Object[]{new Byte(isFromLocation ? (byte) 1 : (byte) 0)}, this);
            return;
        }
        this.isFromLocation = isFromLocation;
    }

    /**
     * The single popular rank entry from the last successful reply, or null before any.
     */
    public PopularRankInfo getPopularRankModel() {
        if (ASMUtils.getInterface("ca9a579b20dcb4a01e76634a01052ab4", 2) != null) {
            return (PopularRankInfo) ASMUtils.getInterface("ca9a579b20dcb4a01e76634a01052ab4", 2).accessFunc(2, new Object[0], this);
        }
        return popularRank;
    }

    /**
     * Sent unchanged as request.requestFromPage; 0 until set.
     */
    private int requestFromPage = 0;

    public void setRequestFromPage(int requestFromPage) {
        if (ASMUtils.getInterface("ca9a579b20dcb4a01e76634a01052ab4", 3) != null) {
            ASMUtils.getInterface("ca9a579b20dcb4a01e76634a01052ab4", 3).accessFunc(3, new Object[]{new Integer(requestFromPage)}, this);
            return;
        }
        this.requestFromPage = requestFromPage;
    }


    /**
     * When set, its data must be a FilterViewModelData, because buildRequest casts it to read the
     * filter ID.
     */
    private FilterNode searchKeyFilterNode;

    public void setSearchKeyFilterNode(FilterNode searchKeyFilterNode) {
        if (ASMUtils.getInterface("ca9a579b20dcb4a01e76634a01052ab4", 4) != null) {
            ASMUtils.getInterface("ca9a579b20dcb4a01e76634a01052ab4", 4).accessFunc(4, new Object[]{searchKeyFilterNode}, this);
            return;
        }
        this.searchKeyFilterNode = searchKeyFilterNode;
    }

    /**
     * Source of the adult and child counts; while it is null, buildRequest does not set adultNum
     * or childNum.
     */
    private HotelAdultChildFilterRoot hotelAdultChildFilterRoot;

    public void setHotelAdultChildFilterRoot(HotelAdultChildFilterRoot hotelAdultChildFilterRoot) {
        if (ASMUtils.getInterface("ca9a579b20dcb4a01e76634a01052ab4", 5) != null) {
            ASMUtils.getInterface("ca9a579b20dcb4a01e76634a01052ab4", 5).accessFunc(5, new Object[]{hotelAdultChildFilterRoot}, this);
            return;
        }
        this.hotelAdultChildFilterRoot = hotelAdultChildFilterRoot;
    }

    @Override
    public CtripBusinessBean buildRequest() {
        if (ASMUtils.getInterface("ca9a579b20dcb4a01e76634a01052ab4", 6) != null) {
            return (CtripBusinessBean) ASMUtils.getInterface("ca9a579b20dcb4a01e76634a01052ab4", 6).accessFunc(6, new Object[0], this);
        }
        HotelFrontPageLabelRequest request = new HotelFrontPageLabelRequest();
        request.flag = requestFlag;
        // The new customer bit is added only when the caller did not ask for the front page:
        // requestFlag 1 gives 1 | 8 = 9, while requestFlag 5 (red packet plus front page) stays 5.
        if ((requestFlag & REQUEST_TYPE_FRONT_PAGE) != REQUEST_TYPE_FRONT_PAGE) {
            request.flag |= REQUEST_TYPE_NEW_Customer;
        }

        // The bounty bit is always added, so 9 becomes 41 and 5 becomes 37.
        request.flag |= REQUEST_TYPE_BOUNTY;
        if (city != null) {
            // Global cities map to 2 and all others to 1; countryType below uses the same mapping.
            request.entranceType = city.countryEnum == CityModel.CountryEnum.Global ? 2 : 1;
            request.cityID = city.cityID;
        }

        if (isFromLocation) {
            // A located request also sets the bit just above bounty, 32 << 1 = 64, so 41 becomes
            // 105.
            request.flag |= (REQUEST_TYPE_BOUNTY << 1);
        }

        request.firstEnter = false;
        if (city != null) {
            request.countryType = city.countryEnum == CityModel.CountryEnum.Global ? 2 : 1;
        }
        if (hotelAdultChildFilterRoot != null) {
            request.adultNum = hotelAdultChildFilterRoot.adultSelectCount();
            request.childNum = hotelAdultChildFilterRoot.childSelectCount();
        }
        // Login state is read at build time, not stored on the task.
        request.isLogin = HotelUtils.isLogin();
        request.requestFromPage = this.requestFromPage;

        // With a city and without a keyword filter, send the AB configuration and the city's province and district
        if (city != null && (searchKeyFilterNode == null
                || StringUtil.emptyOrNull(((FilterViewModelData) searchKeyFilterNode.getData()).realData.data.filterID))) {
            // A null or empty filterID counts the same as no keyword node. Key 100 is added
            // whenever this block runs; its value is 2, 3 or 4 for the first of tests B, C and D
            // that hits, checked in that order, and if none hits, configValue is left as the new
            // HotelConfiguration holds it.
            HotelConfiguration config = new HotelConfiguration();
            config.configKey = 100;
            if (HotelUtils.isHitSYCS_HWTXTestB(city.countryEnum == CityModel.CountryEnum.Global)) {
                config.configValue = 2;
            } else if (HotelUtils.isHitSYCS_HWTXTestC(city.countryEnum == CityModel.CountryEnum.Global)) {
                config.configValue = 3;
            } else if (HotelUtils.isHitSYCS_HWTXTestD(city.countryEnum == CityModel.CountryEnum.Global)) {
                config.configValue = 4;
            }
            request.abs.add(config);
            // Province and district are sent only in this branch, so a keyword search sends
            // neither.
            request.provinceID = city.provinceId;
            request.districtID = city.districtID;
        }
        // Key 101 is added whether or not a keyword filter is set, but only for a city and when this test hits.
        if (city != null && HotelUtils.isHitCXRK_TestB(city.countryEnum == CityModel.CountryEnum.Global)) {
            HotelConfiguration config = new HotelConfiguration();
            config.configKey = 101;
            config.configValue = 2;
            // When both blocks run, abs holds key 100 before key 101.
            request.abs.add(config);
        }

        return request;
    }

    @Override
    public CtripBusinessBean getLastRequest() {
        if (ASMUtils.getInterface("ca9a579b20dcb4a01e76634a01052ab4", 7) != null) {
            return (CtripBusinessBean) ASMUtils.getInterface("ca9a579b20dcb4a01e76634a01052ab4", 7).accessFunc(7, new Object[0], this);
        }
        // Rebuilds from the current fields rather than returning a stored request, so setter calls
        // made after the send change what this returns.
        return buildRequest();
    }

    @Override
    public void onSenderSuccess(CtripBusinessBean request, CtripBusinessBean response) {
        if (ASMUtils.getInterface("ca9a579b20dcb4a01e76634a01052ab4", 8) != null) {
            ASMUtils.getInterface("ca9a579b20dcb4a01e76634a01052ab4", 8).accessFunc(8, new Object[]{request, response}, this);
            return;
        }
        // The base class handles the reply first; the fields below are then overwritten one by one
        // with the reply's values.
        super.onSenderSuccess(request, response);
        // The cast needs the reply to be a HotelFrontPageLabelResponse; any other type throws
        // ClassCastException.
        HotelFrontPageLabelResponse frontPageLabelResponse = (HotelFrontPageLabelResponse) response;
        this.customerType = frontPageLabelResponse.customerType;
        this.couponTips = frontPageLabelResponse.couponTips;
        this.shareBountyInfo = frontPageLabelResponse.shareBountyInfo;
        this.flightGuaranteeInfos = frontPageLabelResponse.adHolderItem;
        this.popularRank = frontPageLabelResponse.popularRank;
        this.cityStrategy = frontPageLabelResponse.cityStrategy;
        this.hotActivityList = frontPageLabelResponse.hotActivityList;
        this.popularRankList = frontPageLabelResponse.popularRankList;
        this.aBHookResult = frontPageLabelResponse.aBHookResult;
        this.festivalConfig = frontPageLabelResponse.festivalConfigModel;
        this.hotelChainPortalEntranceList = frontPageLabelResponse.hotelChainEntrancedList;
        this.primeVipPopupInfo = frontPageLabelResponse.primePopupInfo;
        // Entries with flag 1 or 16 go to labelInfo and flag 2 to labelInfoForList; other flags
        // are skipped. These are exact matches, unlike the bit tests in
        // getLabelInfoModelByRequestType. If several entries match one slot the last wins, the
        // success code is logged once per red packet or peacock entry, and a slot with no match
        // keeps its earlier object.
        for (HotelLableInformation infoModel : frontPageLabelResponse.hotelLableInfoList) {
            if (infoModel.flag == REQUEST_TYPE_RED_PACKET || infoModel.flag == REQUEST_TYPE_PEACOCK) {
                HotelActionLogUtil.logCode("c_hotel_label_success_show");
                this.labelInfo = infoModel;
            } else if (infoModel.flag == REQUEST_TYPE_SMALL_ADVERT) {
                this.labelInfoForList = infoModel;
            }
        }
        this.hotelPromotionWrapInfo = frontPageLabelResponse.promotionWrapInfo;
        this.hotelCouponModel = frontPageLabelResponse.hotelCoupon;
        // Built from the whole reply rather than from a single field.
        this.havingCouponTipViewModel.build(frontPageLabelResponse);
        this.keywordHints = frontPageLabelResponse.keywordHints;
        this.hits4KeywordPage = frontPageLabelResponse.hits4KeywordPage;
        this.hotelInquireEntranceInfoList = frontPageLabelResponse.myEntranceInfoList;
    }

    public HotelLableInformation getLabelInfoModelByRequestType(int requestType) {
        if (ASMUtils.getInterface("ca9a579b20dcb4a01e76634a01052ab4", 10) != null) {
            return (HotelLableInformation) ASMUtils.getInterface("ca9a579b20dcb4a01e76634a01052ab4", 10).accessFunc(10, new Object[]{new Integer(requestType)}, this);
        }
        // Red packet and peacock are tested as bits, so any requestType containing 1 or 16 returns
        // labelInfo (3 and 17 both do), while small advert must equal 2 exactly. Every other value
        // returns null: 6, 4 and 0 all do.
        if ((requestType & REQUEST_TYPE_RED_PACKET) == REQUEST_TYPE_RED_PACKET
                || (requestType & REQUEST_TYPE_PEACOCK) == REQUEST_TYPE_PEACOCK) {
            return labelInfo;
        } else if (requestType == REQUEST_TYPE_SMALL_ADVERT) {
            return labelInfoForList;
        }

        return null;
    }

    public String getCouponTips() {
        if (ASMUtils.getInterface("ca9a579b20dcb4a01e76634a01052ab4", 11) != null) {
            return (String) ASMUtils.getInterface("ca9a579b20dcb4a01e76634a01052ab4", 11).accessFunc(11, new Object[0], this);
        }
        return couponTips;
    }

    public BountyShareInfo getShareBountyInfo() {
        if (ASMUtils.getInterface("ca9a579b20dcb4a01e76634a01052ab4", 12) != null) {
            return (BountyShareInfo) ASMUtils.getInterface("ca9a579b20dcb4a01e76634a01052ab4", 12).accessFunc(12, new Object[0], this);
        }
        return shareBountyInfo;
    }

    public int getCustomerType() {
        if (ASMUtils.getInterface("ca9a579b20dcb4a01e76634a01052ab4", 13) != null) {
            return (int) ASMUtils.getInterface("ca9a579b20dcb4a01e76634a01052ab4", 13).accessFunc(13, new Object[0], this);
        }
        return customerType;
    }

    /**
     * Returns the stored list object itself, so a change made by one caller is seen by the next.
     */
    public List<ADHolderItem> getFlightGuaranteeInfos() {
        if (ASMUtils.getInterface("ca9a579b20dcb4a01e76634a01052ab4", 14) != null) {
            return (List<ADHolderItem>) ASMUtils.getInterface("ca9a579b20dcb4a01e76634a01052ab4", 14).accessFunc(14, new Object[0], this);
        }
        return flightGuaranteeInfos;
    }

    public List<BountyShareInfo> getHotActivityList() {
        if (ASMUtils.getInterface("ca9a579b20dcb4a01e76634a01052ab4", 15) != null) {
            return (List<BountyShareInfo>) ASMUtils.getInterface("ca9a579b20dcb4a01e76634a01052ab4", 15).accessFunc(15, new Object[0], this);
        }
        return hotActivityList;
    }

    public CityStrategyInfo getCityStrategyInfo() {
        if (ASMUtils.getInterface("ca9a579b20dcb4a01e76634a01052ab4", 16) != null) {
            return (CityStrategyInfo) ASMUtils.getInterface("ca9a579b20dcb4a01e76634a01052ab4", 16).accessFunc(16, new Object[0], this);
        }
        return cityStrategy;
    }

    public List<PopularRankInfo> getPopularRankList() {
        if (ASMUtils.getInterface("ca9a579b20dcb4a01e76634a01052ab4", 17) != null) {
            return (List) ASMUtils.getInterface("ca9a579b20dcb4a01e76634a01052ab4", 17).accessFunc(17, new Object[0], this);
        }
        return popularRankList;
    }

    public List<HotelChainPortalEntrance> getHotelChainPortalEntranceList() {
        if (ASMUtils.getInterface("ca9a579b20dcb4a01e76634a01052ab4", 18) != null) {
            return (List) ASMUtils.getInterface("ca9a579b20dcb4a01e76634a01052ab4", 18).accessFunc(18, new Object[0], this);
        }
        return hotelChainPortalEntranceList;
    }

    public ArrayList<MyEntranceModel> getHotelInquireEntranceInfoList() {
        if (ASMUtils.getInterface("ca9a579b20dcb4a01e76634a01052ab4", 19) != null) {
            return (ArrayList<MyEntranceModel>) ASMUtils.getInterface("ca9a579b20dcb4a01e76634a01052ab4", 19).accessFunc(19, new Object[0], this);
        }
        return hotelInquireEntranceInfoList;
    }

    public FestivalConfigModel getFestivalConfig() {
        if (ASMUtils.getInterface("ca9a579b20dcb4a01e76634a01052ab4", 20) != null) {
            return (FestivalConfigModel) ASMUtils.getInterface("ca9a579b20dcb4a01e76634a01052ab4", 20).accessFunc(20, new Object[0], this);
        }
        return festivalConfig;
    }

    public HotelPrimeVipPopupInfo getPrimeVipPopupInfo() {
        if (ASMUtils.getInterface("ca9a579b20dcb4a01e76634a01052ab4", 21) != null) {
            return (HotelPrimeVipPopupInfo) ASMUtils.getInterface("ca9a579b20dcb4a01e76634a01052ab4", 21).accessFunc(21, new Object[0], this);
        }
        return primeVipPopupInfo;
    }

    public HotelPromotionWrapInfo getHotelPromotionWrapInfo() {
        if (ASMUtils.getInterface("ca9a579b20dcb4a01e76634a01052ab4", 22) != null) {
            return (HotelPromotionWrapInfo) ASMUtils.getInterface("ca9a579b20dcb4a01e76634a01052ab4", 22).accessFunc(22, new Object[0], this);
        }
        return hotelPromotionWrapInfo;
    }

    public String getkeywordHints() {
        if (ASMUtils.getInterface("ca9a579b20dcb4a01e76634a01052ab4", 23) != null) {
            return (String) ASMUtils.getInterface("ca9a579b20dcb4a01e76634a01052ab4", 23).accessFunc(23, new Object[0], this);
        }
        return keywordHints;
    }

    public String gethits4KeywordPage() {
        if (ASMUtils.getInterface("ca9a579b20dcb4a01e76634a01052ab4", 24) != null) {
            return (String) ASMUtils.getInterface("ca9a579b20dcb4a01e76634a01052ab4", 24).accessFunc(24, new Object[0], this);
        }
        return hits4KeywordPage;
    }
    @Override
    public void reset() {
        if (ASMUtils.getInterface("ca9a579b20dcb4a01e76634a01052ab4", 25) != null) {
            // With no dispatcher this method does nothing, so the values from earlier replies stay
            // in place.
            ASMUtils.getInterface("ca9a579b20dcb4a01e76634a01052ab4", 25).accessFunc(25, new Object[0], this);
        }
    }

    public String getABHookResult() {
        if (ASMUtils.getInterface("ca9a579b20dcb4a01e76634a01052ab4", 27) != null) {
            return (String) ASMUtils.getInterface("ca9a579b20dcb4a01e76634a01052ab4", 27).accessFunc(27, new Object[0], this);
        }
        // null or empty gives "", anything else is upper-cased, so "abc" gives "ABC".
        return TextUtils.isEmpty(aBHookResult) ? "" : aBHookResult.toUpperCase();
    }

    public HotelCouponModel getHotelCouponModel() {
        if (ASMUtils.getInterface("ca9a579b20dcb4a01e76634a01052ab4", 28) != null) {
            return (HotelCouponModel) ASMUtils.getInterface("ca9a579b20dcb4a01e76634a01052ab4", 28).accessFunc(28, new Object[0], this);
        }
        // A null coupon from the reply yields a new empty model on each call, so callers need no
        // null check, but changes to that instance are not kept.
        return hotelCouponModel == null ? new HotelCouponModel() : hotelCouponModel;
    }

    public HavingCouponTipViewModel getHavingCouponTipViewModel() {
        if (ASMUtils.getInterface("ca9a579b20dcb4a01e76634a01052ab4", 29) != null) {
            return (HavingCouponTipViewModel) ASMUtils.getInterface("ca9a579b20dcb4a01e76634a01052ab4", 29).accessFunc(29, new Object[0], this);
        }
        // Returns the same instance on every call, filled by the last successful reply.
        return havingCouponTipViewModel;
    }
}
