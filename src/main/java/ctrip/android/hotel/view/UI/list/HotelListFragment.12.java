package ctrip.android.hotel.view.UI.list;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.miderel.patchdispatcher.ASMUtils;
import ctrip.android.basebusiness.sotp.models.ResponseModel;
import ctrip.android.basebusiness.sotp.models.SenderResultModel;
import ctrip.android.hotel.common.FilterUtils;
import ctrip.android.hotel.common.SharedUtils;
import ctrip.android.hotel.model.model.CurrentPosotionEntity;
import ctrip.android.hotel.model.model.HotelBussinessZoneItem;
import ctrip.android.hotel.model.model.HotelCityGuideItem;
import ctrip.android.hotel.monitor.HotelLogUtil;
import ctrip.android.hotel.sender.service.HotelClientCommunicationUtils;
import ctrip.android.hotel.sender.service.HotelSOTPResult;
import ctrip.android.hotel.sender.service.HotelServiceUICallBack;
import ctrip.android.hotel.sender.service.business.inquire.HotelOverseasRecommdRequestWrapper;
import ctrip.android.hotel.storage.cookie.HotelCookieBusiness;
import ctrip.android.hotel.storage.histroyrecord.helper.HistoryRecordHelper;
import ctrip.android.hotel.storage.session.Session;
import ctrip.android.hotel.view.UI.filter.AdvancedFilterTargetFragmentCallback;
import ctrip.android.hotel.view.UI.filter.HotelFilterBarParentHolder;
import ctrip.android.hotel.view.UI.filter.keyword.HotelKeywordHelper;
import ctrip.android.hotel.view.UI.inquire.HotelInquireUtils;
import ctrip.android.hotel.view.UI.list.banner.InsertBannerHelper;
import ctrip.android.hotel.view.UI.list.adapter.HotelListAdapter;
import ctrip.android.hotel.view.UI.list.adapter.header.SectionHeaderView;
import ctrip.android.hotel.view.UI.list.commercial.helper.CommercialFilterHelper;
import ctrip.android.hotel.view.common.tools.HotelGlobalDateCache;
import ctrip.android.hotel.view.common.tools.HotelUtils;
import ctrip.android.hotel.viewmodel.FilterSimpleDataModel;
import ctrip.android.hotel.viewmodel.citylist.HotelCity;
import ctrip.android.hotel.viewmodel.citylist.HotelModelForCityList;
import ctrip.android.hotel.viewmodel.filter.FilterGroup;
import ctrip.android.hotel.viewmodel.filter.FilterNode;
import ctrip.android.hotel.viewmodel.filter.FilterViewModelData;
import ctrip.android.hotel.viewmodel.filter.advanced.commroot.HotelCommonAdvancedFilterRoot;
import ctrip.android.hotel.viewmodel.hotel.HotelInquireMainCacheBean;
import ctrip.android.hotel.viewmodel.hotel.HotelListCacheBean;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.WiseHotelInfoViewModel;
import ctrip.android.location.CTCoordinate2D;
import ctrip.android.location.CTLocationUtil;
import ctrip.base.component.dialog.CtripDialogExchangeModel;
import ctrip.base.component.dialog.CtripDialogType;
import ctrip.base.component.dialog.CtripSingleInfoDialogFragmentV2;
import ctrip.business.citylist.CityModel;
import ctrip.foundation.util.StringUtil;
import java.util.ArrayList;
import java.util.List;

/**
 * List page holding the list cache bean. It receives advanced-filter results through
 * onSelectFinish, and each change of filter or dates refreshes the cookie and session before
 * requesting the list again.
 */
public class HotelListFragment extends BaseFragment implements AdvancedFilterTargetFragmentCallback {
    private HotelListCacheBean listCacheBean = new HotelListCacheBean();
    private HotelInquireMainCacheBean inquireCacheBean;
    private InsertBannerHelper listAdapterHelper;
    private boolean isRefreshing = false;
    private ctrip.android.hotel.view.UI.list.helper.citystrategy.CityStrategyHelper cityStrategy;
    private HotelListAdapter hotelListAdapter;
    private CommercialFilterHelper commercialFilterHelper;
    private SectionHeaderView headerAdapter;
    private Uri pageUri;
    private FilterMessageSender filterTargetCallback = new FilterMessageSender();
    /**
     * These three values are the non-default states of commercialFilterState, as returned by
     * resolveOverseaZoneType.
     */
    private static int CITY_GUIDE_POSITION = 13;
    private boolean hasOverseaRecommend = false;
    private static int MODE_BUSINESS_ZONE = 11;
    private static int MODE_SECOND_LIST = 12;
    /**
     * -1 means no oversea guide or business zone mode applies.
     */
    private int commercialFilterState = -1;
    private HotelFilterBarParentHolder filterBarHolder;
    private HotelFilterHelper filterController;
    private ListClickViewHolder clickViewHolder;
    private HorizontalScrollView filterScrollView;
    private LinearLayout topLayout;
    private LinearLayout bottomLayout;
    private View extraView;
    private int requestType = 268435456;
    private boolean listStateFlag = false;
    private boolean filterStateFlag = false;

    private void showVoiceErrorDialog(ResponseModel responseModel) {
        // When ASMUtils returns an interface for this method id, the call is passed to it and the
        // body below is skipped. Every method in this class starts with the same check.
        if (ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 153) != null) {
            ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 153).accessFunc(153, new Object[]{responseModel}, this);
            return;
        }
        // The dialog is added only while the fragment is attached and not being removed, since it
        // goes through getFragmentManager.
        if (!isDetached() && !isRemoving()) {
            Bundle bundle = new Bundle();
            CtripDialogExchangeModel.CtripDialogExchangeModelBuilder dialogExchangeModel = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(CtripDialogType.SINGLE, "voice_error");
            dialogExchangeModel.setDialogContext(responseModel.getErrorInfo());
            bundle.putSerializable("CtripHDBaseDialogFragment", dialogExchangeModel);
            CtripSingleInfoDialogFragmentV2 dialog = CtripSingleInfoDialogFragmentV2.getInstance(bundle);
            getFragmentManager().beginTransaction().add(dialog, "voice_error").show(dialog).commit();
        }

    }

    private boolean isFromVoice() {
        if (ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 154) != null) {
            return (boolean) ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 154).accessFunc(154, new Object[0], this);
        }
        boolean isVoice = false;
        List<String> paths = getActivity().getIntent().getData().getPathSegments();
        // Voice mode is decided by the first path segment alone; with no segments the result is
        // false.
        if (paths.size() >= 1) {
            boolean beVoiceSearch = "hotel_inland_voicelist".endsWith(paths.get(0));
            if (beVoiceSearch) {
                isVoice = true;
            }
        }
        return isVoice;
    }


    private SenderResultModel buildHotelListSenderModel() {
        if (ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 155) != null) {
            return (SenderResultModel) ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 155).accessFunc(155, new Object[0], this);
        }
        SenderResultModel senderModel = new SenderResultModel();
        // The current time in milliseconds makes the token differ between requests.
        String uniqueToken = "HotelListSender.sendGetHotelList" + System.currentTimeMillis();
        senderModel.setUnSync(true);
        senderModel.setToken(uniqueToken);
        return senderModel;
    }

    @Override
    public void showError(ResponseModel responseModel) {
        if (ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 156) != null) {
            ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 156).accessFunc(156, new Object[]{responseModel}, this);
            return;
        }
        super.showError(responseModel);
        isRefreshing = true;
    }

    /**
     * 根据编辑状态更新日期并重新请求列表
     */
    private void restoreFromEditStatus() {
        if (ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 157) != null) {
            ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 157).accessFunc(157, new Object[0], this);
            return;
        }
        Object editStatus = Session.getSessionInstance().removeAttribute("edit_status");
        logi("status :" + editStatus);
        boolean isEdited = false;
        // A missing status means nothing was edited. Only the trace is sent, and no list request
        // is made.
        if (editStatus == null) {
            SharedUtils.traceHotelListDetail("o_hotel_traceid");
            return;
        } else {
            isEdited = (boolean) editStatus;
        }

        if (isEdited) {
            String date1 = HotelGlobalDateCache.getInstance().getCheckInDate();
            String date2 = HotelGlobalDateCache.getInstance().getCheckOutDate();
            if (isEdited) {
                HotelInquireMainCacheBean cacheBean = (HotelInquireMainCacheBean) Session.getSessionInstance().getAttribute("inquire_cache_bean");
                if (cacheBean != null && pageUri != null) {
                    inquireCacheBean.checkInDate = cacheBean.checkInDate;
                    inquireCacheBean.checkOutDate = cacheBean.checkOutDate;
                    inquireCacheBean.isTodayBeforeDawn = cacheBean.isTodayBeforeDawn;
                    inquireCacheBean.setRoomQuantity(cacheBean.getRoomQuantity());
                }
            }

            requestType = 268435468;
            // Dates, before-dawn flag and room count are copied from the inquire bean into the
            // list cache first. When the global date cache holds both dates, those dates then
            // override both beans. The before-dawn flag and room count come only from the inquire
            // bean.
            if (!TextUtils.isEmpty(inquireCacheBean.checkInDate)) {//更新缓存日期
                listCacheBean.checkInDate = inquireCacheBean.checkInDate;
                listCacheBean.checkOutDate = inquireCacheBean.checkOutDate;
                listCacheBean.isTodayBeforeDawn = inquireCacheBean.isTodayBeforeDawn;
                listCacheBean.setRoomQuantity(inquireCacheBean.getRoomQuantity());
            }
            if (!TextUtils.isEmpty(date1) && !TextUtils.isEmpty(date2)) {
                inquireCacheBean.checkInDate = date1;
                inquireCacheBean.checkOutDate = date2;
                listCacheBean.checkInDate = inquireCacheBean.checkInDate;
                listCacheBean.checkOutDate = inquireCacheBean.checkOutDate;
            }
            // updateCookie runs before createSession, so the cookie and pre-session id take the
            // session id current at this point.
            updateCookie();
            createSession();
            requestService();
        }
    }

    /**
     * 更新关键字历史搜索记录
     */
    public void updateKeywordHistory(int historyCategory, FilterSimpleDataModel historyModel) {
        if (ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 158) != null) {
            ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 158).accessFunc(158, new Object[]{historyCategory, historyModel}, this);
            return;
        }
        if (listCacheBean == null) return;
        listCacheBean.historyHotelCategory = historyCategory;
        listCacheBean.historyFilterModel = historyModel;
    }

    /**
     * 关键词筛选
     */
    public void onKeywordSelected(FilterViewModelData keyword) {
        if (ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 159) != null) {
            ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 159).accessFunc(159, new Object[]{keyword}, this);
            return;
        }
        listCacheBean.isSelectedByUser = false;
        // A keyword selection turns total-price type 2 back into 1. Distance choices made by the
        // user are cleared before the keyword is applied.
        if (listCacheBean.viewTotalPriceType == 2) {
            listCacheBean.viewTotalPriceType = 1;
        }
        HotelCommonAdvancedFilterRoot root = listCacheBean.hotelCommonFilterRoot;
        FilterUtils.clearDistanceUserAction(root);
        HotelKeywordHelper.selectKeyword(keyword, root, this);
    }

    public void onKeywordSelectedWithoutClearSelectFilter(FilterViewModelData keyword) {
        if (ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 160) != null) {
            ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 160).accessFunc(160, new Object[]{keyword}, this);
            return;
        }
        // Unlike onKeywordSelected, this applies the keyword while leaving the price type,
        // user-selection flag and distance choices as they are.
        HotelKeywordHelper.selectKeywordWithoutClearSelectedFilter(keyword, listCacheBean.hotelCommonFilterRoot, this);

    }


    /**
     * Keeps the filter root's dates and city equal to the cache bean's values. It must run after
     * the root is replaced.
     */
    private void syncFilterRootFromCache() {
        if (ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 161) != null) {
            ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 161).accessFunc(161, new Object[0], this);
            return;
        }
        listCacheBean.hotelCommonFilterRoot.setCheckInDate(listCacheBean.checkInDate);
        listCacheBean.hotelCommonFilterRoot.setCheckOutDate(listCacheBean.checkOutDate);
        listCacheBean.hotelCommonFilterRoot.setCityModel(listCacheBean.cityModel);
    }

    @Override
    public void onSelectFinish(HotelCommonAdvancedFilterRoot root, HotelCity cityModel, String eventTracker) {
        if (ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 162) != null) {
            ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 162).accessFunc(162, new Object[]{root, cityModel, eventTracker}, this);
            return;
        }
        boolean isSelectNearBy = false;
        if (root != null) {
            // A null root keeps the current filter root.
            listCacheBean.hotelCommonFilterRoot = root;
        }
        FilterGroup locationParent = listCacheBean.hotelCommonFilterRoot.getVirtualFilterRoot("filter_root_location");
        // Picking "nearby" in the location filter is handed to filterController, and the method
        // returns before any city change or request. Without a controller, processing continues
        // normally.
        if ("location".equals(eventTracker)) {
            List<FilterNode> locationNodes = locationParent.getSelectedLeafNodes();
            for (FilterNode node : locationNodes) {
                if (FilterUtils.isMyNearByFilterNode(node)) {
                    isSelectNearBy = true;
                    break;
                }
            }
            if (isSelectNearBy && filterController != null) {
                filterController.onNearbySelected();
                return;
            }
        }

        if (cityModel != null) {
            // The combined name replaces the display name before the city is stored.
            cityModel.cityName = cityModel.cityName_Combine;
            listCacheBean.cityModel = cityModel;
            // The new city gets a filter root derived from the current one. The cache's dates and
            // city are then copied into it. Stored coordinates are cleared and the entry type
            // reset, so the request is not tied to the previous position.
            root = HotelCommonAdvancedFilterRoot.getNewCityFilterRoot(listCacheBean.hotelCommonFilterRoot, cityModel);
            listCacheBean.hotelCommonFilterRoot = root;
            syncFilterRootFromCache();
            listCacheBean.latitude = "";
            listCacheBean.longitude = "";
            listCacheBean.enterType = HotelInquireMainCacheBean.HotelListEnterType.CITY_CENTER;

            filterScrollView.setScrollX(0);

            // 历史城市
            HotelModelForCityList m = new HotelModelForCityList();
            m.cityModel = cityModel;
            // Overseas and domestic cities are saved to separate history categories.
            if (m.cityModel.countryEnum == CityModel.CountryEnum.Global) {// 海外历史记录
                HistoryRecordHelper.saveRecord(4151, m);
            } else {
                HistoryRecordHelper.saveRecord(4128, m);
            }
        }

        if (FilterUtils.isContainSelectedPoiFilter(listCacheBean.hotelCommonFilterRoot)) {
            listCacheBean.currentPositionModel = new CurrentPosotionEntity();
            FilterNode node = FilterUtils.fetchPoiSelectNode(listCacheBean.hotelCommonFilterRoot);
            if (node != null) {
                FilterViewModelData dataModel = (FilterViewModelData) node.getData();
                if (dataModel != null) {
                    // The POI value is split on "|" and needs at least two parts. The position is
                    // filled only when the coordinate passes CTLocationUtil.isValidLocation;
                    // otherwise currentPositionModel stays freshly created and empty.
                    String[] coordinate = dataModel.realData.data.value.split("\\|");
                    if (coordinate != null && coordinate.length > 1 && CTLocationUtil.isValidLocation(new CTCoordinate2D(StringUtil.toDouble(coordinate[1]), StringUtil.toDouble(coordinate[0])))) {
                        listCacheBean.currentPositionModel.coordinateInfo.latitude = coordinate[0];
                        listCacheBean.currentPositionModel.coordinateInfo.longitude = coordinate[1];
                        listCacheBean.currentPositionModel.positionRemark = dataModel.realData.data.title;
                    }
                }
                // The entry type becomes LANDMARK whenever a POI node is found, even when its
                // coordinates were rejected.
                listCacheBean.enterType = HotelInquireMainCacheBean.HotelListEnterType.LANDMARK;
            }
        } else if ("district_reset".equals(eventTracker) && listCacheBean.hotelCommonFilterRoot.isDistanceUpFilterNodeSelected()) {
            listCacheBean.enterType = HotelInquireMainCacheBean.HotelListEnterType.CITY_CENTER;
        }

        // The stored latitude and longitude survive only while a POI is selected or the list was
        // entered by location.
        if (!FilterUtils.isContainSelectedPoiFilter(listCacheBean.hotelCommonFilterRoot) &&

                listCacheBean.enterType != HotelInquireMainCacheBean.HotelListEnterType.LOCATION) {

            listCacheBean.latitude = "";
            listCacheBean.longitude = "";
        }

        // Search extension is turned off and filter history discarded before the views are rebound
        // and the request is sent.
        listCacheBean.hotelCommonFilterRoot.extendSearch(false);
        listCacheBean.hotelCommonFilterRoot.discardHistory();

        clickViewHolder.bindData(getActivity(), listCacheBean);
        filterBarHolder.bindData();
        refreshTopFilterBar();
        updateFastFilterVisibility();
        updateOverseaFilterVisibility();
        if (!TextUtils.isEmpty(eventTracker)) {
            HotelLogUtil.traceHotelLog(eventTracker, listCacheBean);
        }

        Session.getSessionInstance().putAttribute("hotel_list_map_edit_status", true);
        requestType = 268435468;
        updateCookie();
        tracePyramidHotelIfFirstPage();
        createSession();
        requestService();
        checkTravelParentToast(listCacheBean.hotelCommonFilterRoot);
    }

    public void updateCookie() {
        if (ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 163) != null) {
            ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 163).accessFunc(163, new Object[0], this);
            return;
        }
        HotelCookieBusiness.updateCookie("htl-pressionId", listCacheBean.getSessionId());
        listCacheBean.setPreSessionId(listCacheBean.getSessionId());

        HotelLogUtil.e("Hotel_Session.update", "updateCookie()");
        HotelLogUtil.e("Hotel_Session.update", "PreSession = " + listCacheBean.getPreSessionId());
    }

    public void sendGetHotelOverseasCommerialTask(HotelListCacheBean listCacheBean) {
        if (ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 164) != null) {
            ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 164).accessFunc(164, new Object[]{listCacheBean}, this);
            return;
        }
        // Once a recommendation has been loaded and a related city exists, the guide and zone
        // lists are emptied and no request is sent.
        if (listCacheBean != null && listCacheBean.relatedCityInfoModel.cityID > 0 && hasOverseaRecommend) {
            listCacheBean.mCityGuideItemList.clear();
            listCacheBean.mHotelBussinessZoneItemList.clear();
            return;
        }
        if (getActivity() == null) return;
        if (listCacheBean == null) return;
        if (HotelUtils.isListEmpty(this.listCacheBean.hotelList)) {
            return;
        }
        if (HotelInquireUtils.isSameCity(this.listCacheBean.cityModel)) {
            return;
        }
        // After one successful response, later calls only restore list mode from the stored items
        // instead of requesting again.
        if (hasOverseaRecommend) {
            restoreListMode();
            return;
        }

        // sourceType is 5 when the list was entered from the nearby list, and 4 otherwise.
        int sourceType = listCacheBean.isFromNearList ? 5 : 4;
        final HotelOverseasRecommdRequestWrapper wrapper = new HotelOverseasRecommdRequestWrapper(sourceType, listCacheBean.cityModel, listCacheBean.latitude, listCacheBean.longitude);

        HotelClientCommunicationUtils.requestSOTPRequest(wrapper.buildRequest(), new HotelServiceUICallBack() {

            @Override
            public void bussinessFail(HotelSOTPResult result) {
                if (ASMUtils.getInterface("2b5559635eac170259942c9db1097b23", 3) != null) {
                    ASMUtils.getInterface("2b5559635eac170259942c9db1097b23", 3).accessFunc(3, new Object[]{result}, this);
                    return;
                }

            }

            @Override
            public void bussinessSuccess(HotelSOTPResult result) {
                if (ASMUtils.getInterface("2b5559635eac170259942c9db1097b23", 2) != null) {
                    ASMUtils.getInterface("2b5559635eac170259942c9db1097b23", 2).accessFunc(2, new Object[]{result}, this);
                    return;
                }
                // hasOverseaRecommend is set only after a non-null response has been handled. A
                // failure or empty response leaves it false, so the next call sends the request
                // again.
                if (result.responseEntity == null) return;
                wrapper.handle(result.responseEntity.getResponseBean());
                hasOverseaRecommend = true;
                List<HotelBussinessZoneItem> businessList = wrapper.getHotelBussinessZoneItemList();
                ArrayList<HotelCityGuideItem> guideList = wrapper.getHotelCityGuideItemList();

                // Both lists are cleared and refilled in place, so the cache bean keeps the same
                // list objects.
                HotelListFragment.this.listCacheBean.mCityGuideItemList.clear();
                HotelListFragment.this.listCacheBean.mCityGuideItemList.addAll(guideList);

                HotelListFragment.this.listCacheBean.mHotelBussinessZoneItemList.clear();
                HotelListFragment.this.listCacheBean.mHotelBussinessZoneItemList.addAll(businessList);
                // The mode must be stored before updateOverseaFilterVisibility runs, because that
                // method reads commercialFilterState.
                commercialFilterState = resolveOverseaZoneType(businessList, guideList);
                restoreListMode();
                updateOverseaFilterVisibility();
            }

            @Override
            public void bussinessStar(HotelSOTPResult result) {
                if (ASMUtils.getInterface("2b5559635eac170259942c9db1097b23", 1) != null) {
                    ASMUtils.getInterface("2b5559635eac170259942c9db1097b23", 1).accessFunc(1, new Object[]{result}, this);
                    return;
                }
            }
        });

    }

    private int resolveOverseaZoneType(List<HotelBussinessZoneItem> businessList, List<HotelCityGuideItem> guideList) {
        if (ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 165) != null) {
            return (int) ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 165).accessFunc(165, new Object[]{businessList, guideList}, this);
        }
        // 如果 城市指南 的数据不为空，那么优先显示
        if (!HotelUtils.isListEmpty(guideList)) {
            return CITY_GUIDE_POSITION;
        }
        // 商业区信息
        if (!HotelUtils.isListEmpty(businessList)) {
            for (HotelBussinessZoneItem item : businessList) {
                if (item.dataFor == 1 && !HotelUtils.isListEmpty(item.hotelBusinessActiveItemList)) {
                    if (item.position == 0) {
                        return MODE_BUSINESS_ZONE;
                    } else if (item.position > 0) {
                        return MODE_SECOND_LIST;
                    }
                }
            }
        }
        return -1;
    }

    private void updateOverseaFilterVisibility() {
        if (ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 166) != null) {
            ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 166).accessFunc(166, new Object[0], this);
            return;
        }
        // Only MODE_BUSINESS_ZONE shows the oversea commercial filter. Other states leave its
        // visibility unchanged.
        if (commercialFilterState == MODE_SECOND_LIST) {
        } else if (commercialFilterState == MODE_BUSINESS_ZONE) {
            setOverseaCommercialFilterVisibility(true);
        }


    }

    private void bindCityGuideItems() {
        if (ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 167) != null) {
            ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 167).accessFunc(167, new Object[0], this);
            return;
        }
        int len = listCacheBean.hotelList.size(), guideLen = listCacheBean.mCityGuideItemList.size();

        // 清除缓存
        for (int i = 0; i < len; i++) {
            listCacheBean.hotelList.get(i).mHotelCityGuideItem = null;
        }
        // 设置缓存
        if (!listCacheBean.isInterestedHotel) {
            for (int i = 0; i < guideLen; i++) {
                HotelCityGuideItem item = listCacheBean.mCityGuideItemList.get(i);

                // itemPosition is treated as 1-based and clamped into the list. With 20 hotels,
                // positions 0 and 1 both land on index 0, and position 25 lands on index 19.
                // Position 0 also marks the guide as shown above its hotel.
                int index = item.itemPosition - 1;
                index = index < 0 ? 0 : index;
                index = index > len - 1 ? len - 1 : index;
                WiseHotelInfoViewModel who = listCacheBean.hotelList.get(index);
                who.mHotelCityGuideItem = item;

                if (item.itemPosition == 0) {
                    who.isCityGuideTop = true;
                }
            }
        }
    }

    private void bindBussinessZoneItems() {
        if (ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 168) != null) {
            ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 168).accessFunc(168, new Object[0], this);
            return;
        }
        int len = listCacheBean.hotelList.size(), bustingLen = listCacheBean.mHotelBussinessZoneItemList.size();

        for (int i = 0; i < bustingLen; i++) {
            HotelBussinessZoneItem item = listCacheBean.mHotelBussinessZoneItemList.get(i);
            if (item.dataFor != 1 || HotelUtils.isListEmpty(item.hotelBusinessActiveItemList)) {
                continue;
            }
            // Only positions 1 to len attach a zone item, placed on hotel position - 1.
            // Out-of-range positions are skipped, not clamped as city guides are. Position 0 is
            // never attached here; resolveOverseaZoneType turns it into MODE_BUSINESS_ZONE
            // instead.
            if (item.position > 0) {
                int index = item.position - 1;
                if (index < 0 || index > len - 1) {
                    continue;
                }
                WiseHotelInfoViewModel who = listCacheBean.hotelList.get(index);
                who.mHotelOverseaBussinessZoneItem = item;
            }
        }

    }

    private void bindZoneOutFilters() {
        if (ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 169) != null) {
            ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 169).accessFunc(169, new Object[0], this);
            return;
        }
        if (listCacheBean == null || listCacheBean.hotelList == null) return;
        int len = listCacheBean.hotelList.size();
        int index = listCacheBean.zoneOutFiltersInsertIndex;
        if (index >= 0 && len >= index) {
            // zoneOutFiltersInsertIndex is read as 1-based. Index 3 attaches to hotel 2, while
            // index 0 and index 1 both attach to hotel 0. A negative index skips the insert.
            int insert = index - 1 >= 0 ? index - 1 : 0;
            WiseHotelInfoViewModel who = listCacheBean.hotelList.get(insert);
            who.mHotelInlandBussinessZoneItem = listCacheBean.zoneOutFilters;
        }
    }

}
