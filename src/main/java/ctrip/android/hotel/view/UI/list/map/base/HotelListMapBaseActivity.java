/*
 * Abstract base for a hotel-list map page that binds a HotelListCacheBean from the activity's view
 * data and re-queries the hotel list when filters, sort or destination change. Selections arrive
 * through onSelectFinish or the sort callback, go through refreshListWithRoot, which settles
 * coordinates, city and enter type, and end in sendHotelListRequest. That method's success,
 * failure and cancel callbacks update the shared cache bean and report to the subclass through
 * notifyListState. A session id held on the cache bean is mirrored into the htl-sessionId cookie,
 * rotated into htl-pressionId before each new filter search, and resynced on resume. initObjects
 * must run before any request path, because several methods dereference listCacheBean without a
 * null check.
 */
package ctrip.android.hotel.view.UI.list.map.base;

import android.app.Activity;
import android.content.Intent;
import androidx.fragment.app.FragmentManager;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import ctrip.business.viewmodel.ResponseModel;
import ctrip.sender.SenderResultModel;
import ctrip.android.hotel.bus.HotelDetailBusProxy;
import ctrip.android.hotel.common.FilterUtils;
import ctrip.android.hotel.common.HotelDetailPageRequest;
import ctrip.android.hotel.common.SharedUtils;
import ctrip.android.hotel.contract.model.CurrentPosotionEntity;
import ctrip.android.hotel.sender.hotel.HotelListSender;
import ctrip.android.hotel.view.UI.filter.AdvancedFilterTargetFragmentCallback;
import ctrip.android.hotel.view.UI.filter.FilterInteractCB;
import ctrip.android.hotel.view.UI.filter.HotelFilterBarParentHolder;
import ctrip.android.hotel.view.UI.list.HotelListUtils;
import ctrip.android.hotel.view.common.constant.HotelConstant;
import ctrip.android.hotel.view.common.hotelcookie.HotelCookieBusiness;
import ctrip.android.hotel.view.common.tools.HotelUtils;
import ctrip.android.hotel.framework.session.Session;
import ctrip.android.hotel.framework.model.citylist.HotelCity;
import ctrip.android.hotel.framework.filter.FilterNode;
import ctrip.android.hotel.framework.filter.FilterViewModelData;
import ctrip.android.hotel.viewmodel.filter.advanced.commroot.HotelCommonAdvancedFilterRoot;
import ctrip.android.hotel.viewmodel.filter.advanced.commroot.HotelLocationRoot;
import ctrip.android.hotel.viewmodel.hotel.HotelInquireMainCacheBean;
import ctrip.android.hotel.viewmodel.hotel.HotelInquireMainCacheBean.HotelListEnterType;
import ctrip.android.hotel.viewmodel.hotel.HotelListCacheBean;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.WiseHotelInfoViewModel;
import ctrip.android.location.CTCountryType;
import ctrip.base.logical.util.map.CtripBaiduMapBaseActivity;
import ctrip.base.logical.model.exchangeModel.CtripBussinessExchangeModel;
import ctrip.android.activity.interfaces.CtripServerInterfaceNormal;
import ctrip.android.activity.manager.CtripServerManager;
import ctrip.base.logical.util.CtripActionLogUtil;
import ctrip.foundation.util.LogUtil;
import ctrip.foundation.util.StringUtil;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public abstract class HotelListMapBaseActivity
        extends CtripBaiduMapBaseActivity
        implements AdvancedFilterTargetFragmentCallback {

    /**
     * data wrapper
     */
    protected HotelListCacheBean listCacheBean;

    protected HotelFilterBarParentHolder filterBarHolder;

    /**
     * data request token
     */
    protected String requestTag = "";

    /**
     * is from oversea page。
     * false: inland ; true: oversea
     */
    protected boolean isOverseas = false;

    protected TextView mainTextView;

    /**
     * Copied from the cache bean's mWorkStatus in initObjects.
     */
    protected int workStatus;

    /**
     * Returned by isDefaultEnabled; applyTextAppearance runs when it is true and adjustTextGravity
     * when it is false.
     */
    protected boolean defaultFlag = true;

    /**
     * Only a sort-item click does work: it reruns the list query with the bean's current filter
     * root, dates and before-dawn flag. The other hooks do nothing, and the anchor view is null.
     */
    protected final FilterInteractCB filterInteractCallback = new FilterInteractCB() {

        @Override
        public void OnSortListItemClick(FilterNode sortNode) {
            refreshListWithRoot(listCacheBean.hotelCommonFilterRoot, listCacheBean.checkInDate, listCacheBean.checkOutDate, listCacheBean.isTodayBeforeDawn);
        }

        @Override
        public void onFilterFragmentStartShow() {

        }

        @Override
        public void onSortPopWindowDismiss() {
        }

        @Override
        public View getPriceStarWindowAnchorView() {
            return null;
        }

        @Override
        public void onPriceStarWindowDismiss() {
        }
    };

    /**
     * state: 1 success, 2 failure, 3 cancelled
     */
    protected abstract void notifyListState(int state);

    /**
     * Does nothing when no filter bar holder has been set.
     */
    protected void clearFilterPages() {
        if (filterBarHolder != null) {
            filterBarHolder.clearAllAliveFilterPage();
        }
    }

    /**
     * Binds the cache bean first, because buildPageInfo and ensureSessionId both read it.
     * queryBitmap is reset to 0 on each call. If the view data is not a HotelListCacheBean, the
     * listener and page info are still set up, but no session id is created.
     */
    public void initObjects() {
        if (mViewData != null && mViewData instanceof HotelListCacheBean) {
            listCacheBean = (HotelListCacheBean) mViewData;
        }

        if (listCacheBean != null) {
            listCacheBean.queryBitmap = 0L;
            workStatus = listCacheBean.mWorkStatus;
            if (HotelConstant.HotelBusinessTypeEnum.HOTEL_INLAND == listCacheBean.hotelBusinessTypeEnum) {
                isOverseas = false;
            } else {
                isOverseas = true;
            }
        }

        registerBackStackListener();
        pageInfo = buildPageInfo();
        ensureSessionId();
    }

    /**
     * Logs a page view again once the fragment back stack is empty.
     */
    private void registerBackStackListener() {
        if (getSupportFragmentManager() == null) {
            return;
        }
        getSupportFragmentManager().addOnBackStackChangedListener(new FragmentManager.OnBackStackChangedListener() {

            @Override
            public void onBackStackChanged() {
                if (getSupportFragmentManager() != null && getSupportFragmentManager().getBackStackEntryCount() == 0) {
                    logPageView();
                }
            }
        });
    }

    /**
     * Skips logging when the page code is empty, and builds fresh page info so the subchannel
     * reflects the current sourceTag.
     */
    private void logPageView() {
        String pageCode = generatePageCode();
        if (!StringUtil.isEmpty(pageCode)) {
            CtripActionLogUtil.logPage(pageCode, buildPageInfo(), createPageviewParams());
        }
    }

    /**
     * Each call asks for a new pageview identifier, so every logged view gets its own PVSpecify
     * value.
     */
    private Map<String, String> createPageviewParams() {
        Map<String, String> pageviewParams = new HashMap<>();
        pageviewParams.put("PVSpecify", "" + CtripActionLogUtil.createPageviewIdentify());
        return pageviewParams;
    }

    /**
     * Builds the page info used for {@link #pageInfo} and page logging.
     */
    public Map<String, Object> buildPageInfo() {
        Map<String, Object> pageInfo = new HashMap<>();
        pageInfo.put("subchannel", "");
        if (listCacheBean != null) {
            pageInfo.put("subchannel", listCacheBean.sourceTag);
        }
        return pageInfo;
    }

    /**
     * Applies a non-null filter root, then handles a city change, then a district reset, then any
     * selected POI, and finally starts a new session and refreshes. In the POI step, a value
     * "31.2|121.4" yields latitude 31.2 and longitude 121.4. A value that does not split into
     * exactly two parts leaves the new position empty, but enterType still becomes LANDMARK.
     */
    @Override
    public void onSelectFinish(final HotelCommonAdvancedFilterRoot filterRoot,
                               HotelCity hotelCity, String action) {
        if (filterRoot != null) {
            listCacheBean.hotelCommonFilterRoot = filterRoot;
        }
        HotelCommonAdvancedFilterRoot prevFilterRoot = listCacheBean.hotelCommonFilterRoot;
        if (hotelCity != null) {
            listCacheBean.cityModel = hotelCity;
            listCacheBean.cityModel.cityName = listCacheBean.cityModel.cityName_Combine;
            listCacheBean.hotelCommonFilterRoot =
                    HotelCommonAdvancedFilterRoot.getNewCityFilterRoot(listCacheBean.hotelCommonFilterRoot, hotelCity);
            // 更换目的地时重置数据
            listCacheBean.longitude = "";
            listCacheBean.latitude = "";
            listCacheBean.enterType = HotelListEnterType.CITY_CENTER;
            // The rebuilt root is given the bean's dates and new city, so the request built from
            // it matches the page state.
            listCacheBean.hotelCommonFilterRoot.setCheckInDate(listCacheBean.checkInDate);
            listCacheBean.hotelCommonFilterRoot.setCheckOutDate(listCacheBean.checkOutDate);
            listCacheBean.hotelCommonFilterRoot.setCityModel(listCacheBean.cityModel);
        }
        // Only a selected distance-ascending sort is reset; any other sort survives a district
        // reset.
        if ("district_reset".equals(action) && listCacheBean.hotelCommonFilterRoot != null &&
                listCacheBean.hotelCommonFilterRoot.isDistanceUpFilterNodeSelected()) { //重置
            listCacheBean.hotelCommonFilterRoot.resetSortFilterGroup();
        }
        //重新赋值filterNode
        if (FilterUtils.isContainSelectedPoiFilter(listCacheBean.hotelCommonFilterRoot)) {
            // A new position entity replaces the old one before parsing, so a previous POI's
            // coordinates never carry over.
            listCacheBean.currentPositionModel = new CurrentPosotionEntity();
            FilterNode filterNode = FilterUtils.fetchPoiSelectNode(listCacheBean.hotelCommonFilterRoot);
            if (filterNode != null) {
                FilterViewModelData filter = (FilterViewModelData) filterNode.getData();
                // value holds "latitude|longitude"
                if (filter != null) {
                    String[] dataValue = filter.realData.data.value.split("\\|");
                    if (dataValue != null && dataValue.length == 2) {
                        listCacheBean.currentPositionModel.coordinateInfo.latitude = dataValue[0];
                        listCacheBean.currentPositionModel.coordinateInfo.longitude = dataValue[1];
                        listCacheBean.currentPositionModel.positionRemark = filter.realData.data.title;
                    }
                }
                listCacheBean.enterType = HotelListEnterType.LANDMARK;
            }
        }

        LogUtil.logTrace("o_hotel_list_trace", SharedUtils.traceHotelListLog(listCacheBean));

        // Rotation must come before refresh, so the outgoing id reaches htl-pressionId before a
        // new UUID overwrites it.
        rotatePreSessionId();
        refreshSessionId();
        refreshList(listCacheBean.hotelCommonFilterRoot);
    }

    /**
     * Creates a session id if none exists and writes it to the cookie.
     */
    private void ensureSessionId() {
        // Rewrites the cookie even when the id already exists, so a reused bean puts its id back
        // into the cookie.
        if (listCacheBean != null) {
            if (TextUtils.isEmpty(listCacheBean.getSessionId())) {
                listCacheBean.setSessionId(UUID.randomUUID().toString());
            }
            HotelCookieBusiness.updateCookie("htl-sessionId", listCacheBean.getSessionId());
        }
    }

    /**
     * Always generates a new UUID, unlike ensureSessionId, which keeps an existing one.
     */
    public void refreshSessionId() {
        if (listCacheBean != null) {
            listCacheBean.setSessionId(UUID.randomUUID().toString());
            HotelCookieBusiness.updateCookie("htl-sessionId", listCacheBean.getSessionId());
        }
    }

    /**
     * Copies the current id into preSessionId and the htl-pressionId cookie without creating a new
     * id.
     */
    public void rotatePreSessionId() {
        if (listCacheBean != null) {
            HotelCookieBusiness.updateCookie("htl-pressionId", listCacheBean.getSessionId());
            listCacheBean.setPreSessionId(listCacheBean.getSessionId());
        }
    }

    /**
     * If the cookie holds a different non-empty id, for example "B" while the bean holds "A", the
     * bean's "A" is written back to htl-sessionId and "B" moves to htl-pressionId. An empty
     * cookie, or one that differs only in letter case, is left as is.
     */
    private void syncSessionCookie() {
        if (listCacheBean != null) {
            String cookies = HotelCookieBusiness.getCookie("htl-sessionId");
            if (!TextUtils.isEmpty(cookies) && listCacheBean != null &&
                    !cookies.equalsIgnoreCase(listCacheBean.getSessionId())) {
                HotelCookieBusiness.updateCookie("htl-sessionId", listCacheBean.getSessionId());
                HotelCookieBusiness.updateCookie("htl-pressionId", cookies);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        syncSessionCookie();
    }

    /**
     * lat, lon and enterType are read into locals before the POI block, so that block updates only
     * the bean's fields, not this request's arguments. For example, a LANDMARK entry falls into
     * the else branch and sends empty coordinates with CITY_CENTER and the bean's city.
     */
    protected void refreshListWithRoot(HotelCommonAdvancedFilterRoot filterRoot, String checkInDate, String checkOutDate, boolean isTodayBeforeDawn) {
        HotelCity hotelCity = null;
        String lat = listCacheBean.latitude;
        String lon = listCacheBean.longitude;
        HotelListEnterType enterType = listCacheBean.enterType;
        FilterNode selectNode = listCacheBean.hotelCommonFilterRoot.getKeyWordSelectNode();
        FilterViewModelData filterNodeData = selectNode != null ? (FilterViewModelData) selectNode.getData() : null;
        String[] coordinate = selectNode != null && FilterUtils.isPoiFilterNode(selectNode) ? filterNodeData.realData.data.value.split("\\|") : null;
        if (FilterUtils.isPoiFilterNode(selectNode) && coordinate != null && coordinate.length == 2) {
            listCacheBean.latitude = coordinate[0];
            listCacheBean.longitude = coordinate[1];
            listCacheBean.enterType = HotelListEnterType.LANDMARK;
        }
        HotelLocationRoot controlFilterLocationRoot = (HotelLocationRoot) filterRoot.getVirtualFilterRoot("filter_root_location");

        // CURRENT, LOCATION and DESTINATION_CITY keep their coordinates unless a POI or a
        // direct-search keyword is selected. If the location root is missing, the method returns
        // without sending anything.
        if (enterType == HotelListEnterType.CURRENT || enterType == HotelListEnterType.LOCATION
                || enterType == HotelListEnterType.DESTINATION_CITY) {
            if (controlFilterLocationRoot == null) {
                return;
            }
            if (FilterUtils.isPoiFilterNode(selectNode) || filterRoot.isSelectDirectSearchKeyword()) {
                lat = "";
                lon = "";
                enterType = HotelListEnterType.CITY_CENTER;
            }
        } else {
            lat = "";
            lon = "";
            enterType = HotelListEnterType.CITY_CENTER;
        }

        hotelCity = listCacheBean.cityModel;
        // A LOCATION search sends a null city, so only the coordinates and filters go into the
        // request.
        if (enterType == HotelListEnterType.LOCATION) {
            hotelCity = null;
        }
        sendHotelListRequest(hotelCity, lat, lon, filterRoot, enterType, checkInDate, checkOutDate, isTodayBeforeDawn);
    }

    /**
     * Uses the dates and before-dawn flag already stored on the cache bean.
     */
    protected void refreshList(HotelCommonAdvancedFilterRoot filterRoot) {
        refreshListWithRoot(filterRoot, listCacheBean.checkInDate, listCacheBean.checkOutDate, listCacheBean.isTodayBeforeDawn);
    }

    protected void sendHotelListRequest(HotelCity hotelCity, final String lat, final String lon,
                                        final HotelCommonAdvancedFilterRoot filterRoot, final HotelListEnterType enterType,
                                        final String checkInDate, final String checkOutDate, final boolean isTodayBeforeDawn) {
        // The request is built before anything else so that its token can go, with requestTag, to
        // cancelOtherSession. listCacheBean.reset() then runs before any response arrives.
        SenderResultModel srm = HotelListSender.getInstance().sendGetHotelList(
                listCacheBean,
                hotelCity,
                lat,
                lon,
                filterRoot,
                checkInDate,
                checkOutDate,
                isTodayBeforeDawn,
                2,
                listCacheBean.isOverseasHotel() ? CTCountryType.OVERSEA : CTCountryType.Domestic,
                enterType,
                true);
        cancelOtherSession(requestTag, srm.getToken());
        listCacheBean.reset();
        CtripBussinessExchangeModel.BussinessSendModelBuilder builder =
                new CtripBussinessExchangeModel.BussinessSendModelBuilder(srm);
        builder.setJumpFirst(false).setbShowCover(true).setbIsCancleable(true).setbIsShowErrorInfo(true)
                .setProcessText("\u67e5\u8be2\u4e2d...");
        CtripBussinessExchangeModel businessModel = builder.create();
        // Coordinates, enter type and dates are written back to the bean only on success, so a
        // failed or cancelled search leaves the previous values. Failure and cancel call restore
        // on the filter root, while success calls discardHistory. isNeedRefreshList is set on
        // success and failure but not on cancel.
        businessModel.addServerInterface(new CtripServerInterfaceNormal() {

            @Override
            public void bussinessSuccess(String token, ResponseModel response, boolean flag) {
                listCacheBean.hotelCommonFilterRoot.discardHistory();
                listCacheBean.latitude = lat;
                listCacheBean.longitude = lon;
                listCacheBean.enterType = enterType;
                listCacheBean.isNeedRefreshList = true;
                listCacheBean.checkInDate = checkInDate;
                listCacheBean.checkOutDate = checkOutDate;
                listCacheBean.isTodayBeforeDawn = isTodayBeforeDawn;
                notifyListState(1);
            }

            @Override
            public void bussinessFail(String token, ResponseModel response, boolean flag) {
                listCacheBean.hotelCommonFilterRoot.restore();
                listCacheBean.isNeedRefreshList = true;
                showRequestError(response);
                notifyListState(2);
            }

            @Override
            public void bussinessCancel(String token, ResponseModel response) {
                super.bussinessCancel(token, response);
                listCacheBean.hotelCommonFilterRoot.restore();
                notifyListState(3);
            }
        });
        CtripServerManager.getTargetNow(businessModel, null, this);
    }

    /**
     * Shows the error dialog with requestTag, the same tag used for cancelling requests.
     */
    protected void showRequestError(ResponseModel response) {
        HotelUtils.showErrorDialog(getSupportFragmentManager(), null, this, response, true, requestTag);
    }

    /**
     * Removes the attribute while reading it, so the flag is seen once. A missing or non-Boolean
     * value gives false.
     */
    protected boolean consumeMapEditStatus() {
        Object temp = Session.getSessionInstance().removeAttribute("hotel_list_map_edit_status");
        return temp != null && temp instanceof Boolean ? (boolean) temp : false;
    }

    /**
     * Returns null when the activity has no window.
     */
    protected View getRootDecorView() {
        return getWindow() == null ? null : getWindow().getDecorView();
    }

    /**
     * Spans the whole current text, from 0 to its length, with one text appearance. It runs only
     * when isDefaultEnabled is true and the view exists.
     */
    protected void applyTextAppearance() {
        if (isDefaultEnabled(listCacheBean != null ? !listCacheBean.isOverseasHotel() : false)
                && mainTextView != null) {
            SpannableStringBuilder ssb = new SpannableStringBuilder(mainTextView.getText());
            ssb.setSpan(new TextAppearanceSpan(mainTextView.getContext(), 2131428541), 0, ssb.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            mainTextView.setText(ssb);
        }
    }

    /**
     * Posted to the view so that the line count is read after layout. Wrapped text is
     * start-aligned and a single line is centred.
     */
    protected void adjustTextGravity() {
        if (!isDefaultEnabled(listCacheBean != null ? !listCacheBean.isOverseasHotel() : false)
                && mainTextView != null) {
            mainTextView.post(new Runnable() {

                @Override
                public void run() {
                    if (mainTextView.getLineCount() > 1) {
                        mainTextView.setGravity(Gravity.START);
                    } else {
                        mainTextView.setGravity(Gravity.CENTER);
                    }
                }
            });
        }
    }

    /**
     * Returns defaultFlag; subclasses can override it because it is protected and not final.
     */
    protected boolean isDefaultEnabled(boolean isEnabled) {
        return defaultFlag;
    }

    /**
     * Does nothing when no cache bean is bound.
     */
    public void updateAdultChildFromIntent(Intent data) {
        if (listCacheBean != null) {
            FilterUtils.updateAdultChildDataFromIntent(data, listCacheBean.hotelCommonFilterRoot);
        }
    }

    /**
     * The listCacheBean parameter shadows the field, so callers choose which bean supplies the
     * dates, source tag and room quantity. The method returns silently on a null activity, bean or
     * hotel, and otherwise copies these values into the detail request.
     */
    protected void startHotelDetail(Activity activity, HotelListCacheBean listCacheBean, WiseHotelInfoViewModel hotel) {
        if (activity == null) {
            return;
        }

        if (listCacheBean == null || hotel == null) {
            return;
        }
        HotelDetailPageRequest request = new HotelDetailPageRequest();
        request.hotelId = hotel.hotelBasicInfo.hotelID;
        request.checkOutDate = listCacheBean.checkOutDate;
        request.checkInDate = listCacheBean.checkInDate;
        request.sourceTag = listCacheBean.sourceTag;
        request.isHotelNoPrice = hotel.isHotelNoPrice;
        request.startPriceRoomInfo = HotelListUtils.getStartPriceRoomInfo(hotel);
        request.minPriceRoomTraceInfo = hotel.minPriceRoomTraceInfo;
        request.minPriceRoomTraceInfo2 = hotel.minPriceRoomTraceInfo2;
        request.activityComeFrom = activity.getClass().getSimpleName();
        request.isOnPeacockVersion = true;
        request.viewTotalPriceType = listCacheBean.viewTotalPriceType;
        request.hotel = hotel;

        request.quantity = listCacheBean.getRoomQuantity();
        request.isEmptySearch = listCacheBean.isEmptySearch;
        request.isFromPositionLocation = listCacheBean.isFromLocation;
        request.needShowWalkDriveDistance = listCacheBean.needShowWalkDriveDistance;
        HotelDetailBusProxy.startHotelDetailActivity(activity, null, request, 0x1005);
    }

    /**
     * Writes to the session-wide inquire cache bean, not to listCacheBean, and does nothing when
     * that bean is absent from the session.
     */
    protected void setRoomQuantity(int roomQuantity) {
        HotelInquireMainCacheBean cacheBean = (HotelInquireMainCacheBean) Session.getSessionInstance().getAttribute("inquire_cache_bean");
        if (cacheBean != null) {
            cacheBean.setRoomQuantity(roomQuantity);
        }
    }
}
