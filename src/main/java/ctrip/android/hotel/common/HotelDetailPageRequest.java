/*
 * Carries the parameters the hotel detail page needs as one Serializable object, and rebuilds it
 * when the page starts. readPageRequest picks a source in a fixed order: a saved-state Bundle, an
 * object held in Session under the intent's handle extra, a request serializable extra, and
 * finally the intent's data Uri parsed by HotelUrlSchemaManger. saveToBundle and restoreFromBundle
 * form a pair that keeps only a handful of fields across state loss. setupRoomFilterList turns a
 * bitmask into selected nodes on a HotelRoomFilterRoot through addSelectedFilter and a static
 * display-name table. Each method first offers its call to ASMUtils and runs its own body only
 * when no interface is returned.
 */
package ctrip.android.hotel.common;

import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.hotel.common.hoteldetail.HotelRoomInfoWrapper;
import ctrip.android.hotel.contract.HotelDetailSearchV2Request;
import ctrip.android.hotel.contract.HotelRoomListRequest;
import ctrip.android.hotel.contract.model.BasicCoordinate;
import ctrip.android.hotel.contract.model.CurrentPosotionEntity;
import ctrip.android.hotel.contract.model.HotelCommonFilterData;
import ctrip.android.hotel.contract.model.HotelNearbyFacilityInformation;
import ctrip.android.hotel.contract.model.HotelOriOrderInformation;
import ctrip.android.hotel.contract.model.HotelTagInformation;
import ctrip.android.hotel.contract.model.InvoiceInformation;
import ctrip.android.hotel.contract.model.StartPriceRoomInfo;
import ctrip.android.hotel.framework.filter.FilterNode;
import ctrip.android.hotel.framework.filter.FilterViewModelData;
import ctrip.android.hotel.framework.session.Session;
import ctrip.android.hotel.route.urlschema.HotelUrlSchemaManger;
import ctrip.android.hotel.view.UI.utils.HotelDoubleCalenarUtils;
import ctrip.android.hotel.viewmodel.filter.advanced.commroot.HotelCommonAdvancedFilterRoot;
import ctrip.android.hotel.viewmodel.filter.room.HotelRoomFilterRoot;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.HotelAddInfoViewModel;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.WiseHotelInfoViewModel;
import ctrip.android.personinfo.passenger.model.CtripPassengerModel;
import ctrip.foundation.util.StringUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

/**
 * Fields are public and mutable with no checks, so callers fill them directly before passing the
 * object to the page.
 */
public class HotelDetailPageRequest implements Serializable {
    public HotelRoomFilterRoot RoomFilterRootRecord;
    public String activityComeFrom;
    public String adHotelTrace;
    public HotelCommonAdvancedFilterRoot advancedFilterRoot;
    public String changeRoomTip;
    public String checkAvID;
    public String childrenCount;
    public boolean comeFromNearbyHotel;
    public String contactPhone;
    public String defaultImageUrl;
    public String detailPriceTraceInfo;
    public String filterOptions;
    public int flagShipStoreId;
    public WiseHotelInfoViewModel hotel;
    public int hotelAdditionalType;
    public int hotelCategoryType;
    public int hotelCityId;
    public int hotelDataType;
    public String hotelENName;
    public int hotelId;
    public int hotelPosition;
    public boolean isAffectWhole;
    public boolean isChildSceneryHotel;
    public boolean isDirectSearch;
    public boolean isFromList;
    public boolean isFromListForCouponPrice;
    public boolean isFromNewModificationPage;
    public boolean isFromPositionLocation;
    public boolean isFromUrl;
    public boolean isFromWiseHotel;
    public boolean isHotelNoPrice;
    public boolean isNeedSaveCityData;
    public boolean isNewOrderModificationMode;
    public boolean isOnPeacockVersion;
    public boolean isPickMode;
    public boolean isRandomHotel;
    public boolean isSelectedFamilyHotel;
    public boolean isSendRoomCardType;
    public boolean isSetLocation;
    public boolean isShowDialogForCouponPrice;
    public boolean isShowProp;
    public boolean isShowSimilarCommentStyle;
    public boolean isSimpleDetailType;
    public boolean isTodayBeforeDawn;
    public boolean isUrlFromOrderDetail;
    public String landmark;
    public int listPriceRoomID;
    public String minPriceRoomTraceInfo;
    public String minPriceRoomTraceInfo2;
    public HotelNearbyFacilityInformation nearbyPoi;
    public InvoiceInformation originInvoice;
    public HotelOriOrderInformation originOrderInfo;
    public int originalPayType;
    public HotelRoomInfoWrapper originalRoom;
    public String personCount;
    public String poiLocation;
    public BasicCoordinate position;
    public String positionRemark;
    public int quantity;
    public String ratePlanID;
    public long rewardId;
    public HotelRoomFilterRoot roomFilterRoot;
    public int selectHotelSourceType;
    public int shadowID;
    public Rect shareImageRect;
    public StartPriceRoomInfo startPriceRoomInfo;
    public boolean supportGiftCard;
    public Set<String> unsuitableSet;
    public ViewAttrs viewAttrs;
    public int viewTotalPriceType;
    /**
     * Created along with the object, so callers can fill the nested room-list request without a
     * null check; detailRequest below is set up the same way.
     */
    public HotelRoomListRequest roomListRequest = new HotelRoomListRequest();
    public boolean needShowWalkDriveDistance;
    public HotelDetailSearchV2Request detailRequest = new HotelDetailSearchV2Request();
    public boolean isEmptySearch;
    public List<HotelCommonFilterData> starFilter;
    public ArrayList<String> zoneFilters;
    public HotelAddInfoViewModel hotelAddInfoViewModel;
    public String fromAction;
    public CurrentPosotionEntity currentPosotionEntity;
    public boolean isExpediaHotel;
    /**
     * Dates start as empty strings rather than null, so string calls on an unset date do not
     * throw; restoreFromBundle can still set checkInDate and checkOutDate to null when the Bundle
     * lacks those keys, since Bundle.getString returns null for a missing key.
     */
    public String checkInDate = "";
    public String checkOutDate = "";
    public String multiNightCheckInDate = "";
    public String multiNightCheckOutDate = "";
    public String tupleCheckInDate = "";
    public String tupleCheckOutDate = "";
    public String rentCheckInDate = "";
    public String rentCheckOutDate = "";
    public int universalCouponCount = 0;
    public String calendarRegionLeft = "";
    public String calendarRegionRight = "";
    public int universalCouponListType = 0;
    public String universalCouponProductId;
    public int liveRoomPromotionId = 0;
    public String couponAdditionText = "";
    public int showKidsGuideValue;
    public String poiType = "";
    public String sourceTag = "";
    public boolean viewMultiNightTotalPrice = false;
    public String originalOrderID = "";
    public int operationType = -1;
    public String latestArrivalTime = "";
    public boolean isHotelInnFromH5ListPage = false;
    public ArrayList<HotelTagInformation> hotelFeatureTagList = new ArrayList<>();
    public boolean isNewAdultChild = true;
    /**
     * holdData and passengers start as empty collections, so callers can add entries without
     * creating them first.
     */
    public HashMap<String, String> holdData = new HashMap();
    public ArrayList<CtripPassengerModel> passengers = new ArrayList();
    public boolean isStartBookPage = true;
    public boolean isChangeMultiNightRoom = false;
    public String multiNightChangeRoomCheckIn = "";
    public String multiNightChangeRoomCheckOut = "";
    public String multiNightOrderId = "";
    public String multiNightOriginCheckInDate = "";
    public String multiNightOriginCheckOutDate = "";
    public String flightHotelInfo = "";
    public int shopMode = 0;
    public int secondShowShopMode = 0;
    public int baseRoomID = 0;
    public int hotelStar = -1;
    public boolean isShowTab = true;
    public String sourceStartPriceKey = "";
    public boolean isSplitModifyType = false;
    public String hotelName = "";
    public boolean isMultiNightRecommend = false;
    public String multiNightTitle = "";
    public String modifyRoomId = "";
    public String modifyRoomCode = "";
    public boolean isLongShortRentModifyPage = false;
    public BasicCoordinate searchHotelPosition = new BasicCoordinate();
    public String liveRoomStartDate = "";
    public String liveRoomEndDate = "";
    public boolean isChimelongProduct = false;
    /**
     * Maps filter IDs of the form group|value to their display titles; the static block fills it
     * once and only addSelectedFilter reads it. Every ID that setupRoomFilterList can add has an
     * entry here.
     */
    private static final HashMap<String, String> filterDisplayNames = new HashMap();

    public boolean isNewOrderModificationMode() {
        // When ASMUtils supplies an interface for this class key and index 1, the result comes
        // from its accessFunc and the field is not read; every method below follows the same
        // pattern, each with its own index.
        if (ASMUtils.getInterface("f1b42bc7d32228586c9ed93b927cb5f0", 1) != null) {
            return ((Boolean) ASMUtils.getInterface("f1b42bc7d32228586c9ed93b927cb5f0", 1).accessFunc(1, new Object[0], this)).booleanValue();
        } else {
            return this.isNewOrderModificationMode;
        }
    }

    public void setNewOrderModificationMode(boolean isNewOrderModificationMode) {
        if (ASMUtils.getInterface("f1b42bc7d32228586c9ed93b927cb5f0", 2) != null) {
            // The boolean travels in the argument array as a Byte of 1 or 0, and the field is left
            // untouched on this path.
            ASMUtils.getInterface("f1b42bc7d32228586c9ed93b927cb5f0", 2).accessFunc(2, new Object[]{new Byte(isNewOrderModificationMode ? (byte) 1 : (byte) 0)}, this);
        } else {
            this.isNewOrderModificationMode = isNewOrderModificationMode;
        }
    }

    static {
        // IDs pair a group number with a value; the groups here are 23, 4, 5 and 7, and the ten
        // entries match the ten bits tested in setupRoomFilterList.
        filterDisplayNames.put("23|5", "立即确认");
        filterDisplayNames.put("23|2", "可订");
        filterDisplayNames.put("23|10", "免费取消");
        filterDisplayNames.put("4|1", "大床");
        filterDisplayNames.put("4|2", "双床");
        filterDisplayNames.put("5|1", "含早餐");
        filterDisplayNames.put("5|2", "单份早餐");
        filterDisplayNames.put("5|3", "双份早餐");
        filterDisplayNames.put("7|2", "在线付款");
        filterDisplayNames.put("7|1", "到店付款");
    }

    /**
     * A non-null bundle always wins, so a page recreated after state loss gets a new object
     * holding only the fields restoreFromBundle reads, even when the intent also carries a fuller
     * request.
     */
    public static HotelDetailPageRequest readPageRequest(Intent intent, Bundle bundle) {
        if (ASMUtils.getInterface("f1b42bc7d32228586c9ed93b927cb5f0", 3) != null) {
            return (HotelDetailPageRequest) ASMUtils.getInterface("f1b42bc7d32228586c9ed93b927cb5f0", 3).accessFunc(3, new Object[]{intent, bundle}, null);
        } else if (bundle != null) {
            HotelDetailPageRequest restoredRequest = new HotelDetailPageRequest();
            restoredRequest.restoreFromBundle(bundle);
            return restoredRequest;
        } else {
            // The handle extra names a Session attribute; an empty or missing handle, or a handle
            // with nothing stored under it, falls through to the request extra.
            String handle = intent.getStringExtra("handle");
            if (!TextUtils.isEmpty(handle)) {
                HotelDetailPageRequest sessionRequest = (HotelDetailPageRequest) Session.getSessionInstance().getAttribute(handle);
                boolean fromMainListPage = intent.getBooleanExtra("hotel_detail_extra_key_is_from_main_list_page", false);
                if (sessionRequest != null) {
                    // Shop-mode fields are refreshed from the intent only when the caller is not
                    // the main list page, and a missing extra sets them to 0. They are written on
                    // the object Session returned.
                    if (!fromMainListPage) {
                        sessionRequest.shopMode = intent.getIntExtra("hotel_shop_mode", 0);
                        sessionRequest.secondShowShopMode = intent.getIntExtra("hotel_second_shop_mode", 0);
                        sessionRequest.baseRoomID = intent.getIntExtra("hotel_base_room_id", 0);
                    }
                    return sessionRequest;
                }
            }
            Log.d("performance", "sendHotelDetailService t2:" + System.currentTimeMillis());
            // The two performance log lines bracket this lookup with timestamps, and the second
            // one is written only when the extra is present.
            HotelDetailPageRequest extraRequest = (HotelDetailPageRequest) intent.getSerializableExtra("request");
            if (extraRequest != null) {
                Log.d("performance", "sendHotelDetailService t3:" + System.currentTimeMillis());
                return extraRequest;
            }
            // Last source: the request is built from the intent's data Uri by
            // HotelUrlSchemaManger.parse, passing 3 and the intent, and its result is cast without
            // a null check.
            Uri uri = intent.getData();
            return (HotelDetailPageRequest) new HotelUrlSchemaManger().parse(3, uri, intent);
        }
    }

    // Each bit of the mask selects one predefined room filter.
    public static void setupRoomFilterList(HotelRoomFilterRoot roomRoot, int filteredSelectedMask) {
        if (ASMUtils.getInterface("f1b42bc7d32228586c9ed93b927cb5f0", 4) != null) {
            ASMUtils.getInterface("f1b42bc7d32228586c9ed93b927cb5f0", 4).accessFunc(4, new Object[]{roomRoot, new Integer(filteredSelectedMask)}, null);
            return;
        }
        // Bits are tested from lowest to highest, so nodes are added in that order. For example,
        // mask 40 (8 + 32) adds 4|1 and then 5|1. Mask 0 adds nothing, and bits above 512 are
        // ignored.
        if ((filteredSelectedMask & 1) == 1) {
            addSelectedFilter(roomRoot, "23|5");
        }
        if ((filteredSelectedMask & 2) == 2) {
            addSelectedFilter(roomRoot, "23|2");
        }
        if ((filteredSelectedMask & 4) == 4) {
            addSelectedFilter(roomRoot, "23|10");
        }
        if ((filteredSelectedMask & 8) == 8) {
            addSelectedFilter(roomRoot, "4|1");
        }
        if ((filteredSelectedMask & 16) == 16) {
            addSelectedFilter(roomRoot, "4|2");
        }
        if ((filteredSelectedMask & 32) == 32) {
            addSelectedFilter(roomRoot, "5|1");
        }
        if ((filteredSelectedMask & 64) == 64) {
            addSelectedFilter(roomRoot, "5|2");
        }
        if ((filteredSelectedMask & 128) == 128) {
            addSelectedFilter(roomRoot, "5|3");
        }
        if ((filteredSelectedMask & 256) == 256) {
            addSelectedFilter(roomRoot, "7|2");
        }
        if ((filteredSelectedMask & 512) == 512) {
            addSelectedFilter(roomRoot, "7|1");
        }
    }

    private static void addSelectedFilter(HotelRoomFilterRoot rootData, String filterID) {
        if (ASMUtils.getInterface("f1b42bc7d32228586c9ed93b927cb5f0", 5) != null) {
            ASMUtils.getInterface("f1b42bc7d32228586c9ed93b927cb5f0", 5).accessFunc(5, new Object[]{rootData, filterID}, null);
            return;
        }
        // Builds one FilterNode whose character code and view-model filterID are both the given
        // ID, then appends it to the root's selected nodes.
        FilterNode node = new FilterNode();
        node.setCharacterCode(filterID);
        String name = filterDisplayNames.get(filterID);
        FilterViewModelData viewModelData = new FilterViewModelData();
        viewModelData.realData.data.filterID = filterID;
        // An ID missing from filterDisplayNames still yields a node, but it has no display name
        // and no title.
        if (!StringUtil.emptyOrNull(name)) {
            node.setDisplayName(name);
            viewModelData.realData.data.title = name;
        }
        node.setData(viewModelData);
        rootData.addSelectNode(node);
    }

    private void restoreFromBundle(Bundle savedInstanceState) {
        if (ASMUtils.getInterface("f1b42bc7d32228586c9ed93b927cb5f0", 6) != null) {
            ASMUtils.getInterface("f1b42bc7d32228586c9ed93b927cb5f0", 6).accessFunc(6, new Object[]{savedInstanceState}, this);
            return;
        }
        // Counterpart of saveToBundle: reads back the same five values under the same keys.
        this.hotelId = savedInstanceState.getInt(HotelDetailPageRequestNamePairs.HOTELID);
        this.checkInDate = savedInstanceState.getString(HotelDetailPageRequestNamePairs.CHECKIN_DATE);
        this.checkOutDate = savedInstanceState.getString(HotelDetailPageRequestNamePairs.CHECKOUT_DATE);
        this.hotelDataType = savedInstanceState.getInt(HotelDetailPageRequestNamePairs.HOTEL_DATA_TYPE);
        // This key is a literal equal to HotelDetailPageRequestNamePairs.HOTEL_CITYID, and
        // saveToBundle uses the same literal, so both must change together.
        this.hotelCityId = savedInstanceState.getInt("hotelCityId");
        // isTodayBeforeDawn is not stored in the Bundle; it is worked out again from the restored
        // check-in date and city ID. sourceTag is not restored, so the third argument uses
        // whatever sourceTag holds on this object at this point.
        this.isTodayBeforeDawn = HotelDoubleCalenarUtils.isTodayBeforDawn(this.checkInDate, this.hotelCityId, "hotel_universal_coupon".equals(this.sourceTag));
    }

    public void saveToBundle(Bundle savedInstanceState) {
        if (ASMUtils.getInterface("f1b42bc7d32228586c9ed93b927cb5f0", 7) != null) {
            ASMUtils.getInterface("f1b42bc7d32228586c9ed93b927cb5f0", 7).accessFunc(7, new Object[]{savedInstanceState}, this);
            return;
        }
        // Saves only the hotel ID, check-in and check-out dates, data type and city ID. Filters,
        // the nested requests and every other field are not kept, and they come back with their
        // defaults when readPageRequest restores from this Bundle.
        savedInstanceState.putInt(HotelDetailPageRequestNamePairs.HOTELID, this.hotelId);
        savedInstanceState.putString(HotelDetailPageRequestNamePairs.CHECKIN_DATE, this.checkInDate);
        savedInstanceState.putString(HotelDetailPageRequestNamePairs.CHECKOUT_DATE, this.checkOutDate);
        savedInstanceState.putInt(HotelDetailPageRequestNamePairs.HOTEL_DATA_TYPE, this.hotelDataType);
        savedInstanceState.putInt("hotelCityId", this.hotelCityId);
    }
}
