package ctrip.android.hotel.view.UI.list;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.basebusiness.activity.CtripBaseActivity;
import ctrip.android.basebusiness.sotp.BaseServerInterface;
import ctrip.android.basebusiness.sotp.models.ResponseModel;
import ctrip.android.basebusiness.sotp.models.SenderResultModel;
import ctrip.android.hotel.common.FilterUtils;
import ctrip.android.hotel.model.model.CurrentPosotionEntity;
import ctrip.android.hotel.monitor.HotelLogUtil;
import ctrip.android.hotel.sender.hotel.HotelListSender;
import ctrip.android.hotel.sender.segmentLoad.HotelSegmentLoadSender;
import ctrip.android.hotel.sender.segmentLoad.list.HotelAddtionalServiceTask;
import ctrip.android.hotel.sender.segmentLoad.list.HotelNearbyListAddtionalServiceTask;
import ctrip.android.hotel.sender.service.HotelClientCommunicationUtils;
import ctrip.android.hotel.sender.service.HotelSOTPResult;
import ctrip.android.hotel.sender.service.HotelServiceUICallBack;
import ctrip.android.hotel.sender.service.business.list.HotelListInsertBannerRequestWrapper;
import ctrip.android.hotel.storage.session.Session;
import ctrip.android.hotel.view.UI.filter.AdvancedFilterTargetFragmentCallback;
import ctrip.android.hotel.view.UI.filter.FilterChangeListener;
import ctrip.android.hotel.view.UI.list.adapter.HotelListAdapter;
import ctrip.android.hotel.view.UI.list.adapter.HotelListAdapter2;
import ctrip.android.hotel.view.UI.list.adapter.NearbyListAdapter;
import ctrip.android.hotel.view.UI.list.adapter.header.HeaderManager;
import ctrip.android.hotel.view.UI.list.insertModule.InsertModuleController;
import ctrip.android.hotel.view.UI.list.map.zone.CityZoneLoadTask;
import ctrip.android.hotel.view.common.tools.HotelUtils;
import ctrip.android.hotel.view.common.widget.DraggableLayout;
import ctrip.android.hotel.view.common.widget.pinnedHeader.PinnedHeaderListView;
import ctrip.android.hotel.view.common.widget.pinnedHeader.SectionedListAdapter;
import ctrip.android.hotel.viewmodel.citylist.HotelCity;
import ctrip.android.hotel.viewmodel.filter.FilterNode;
import ctrip.android.hotel.viewmodel.filter.advanced.commroot.HotelCommonAdvancedFilterRoot;
import ctrip.android.hotel.viewmodel.hotel.HotelInquireMainCacheBean;
import ctrip.android.hotel.viewmodel.hotel.HotelListCacheBean;
import ctrip.base.ui.loadinglayout.CtripLoadingLayout;
import ctrip.business.sotp.CtripBussinessExchangeModel;
import ctrip.business.sotp.CtripServerManager;
import java.util.ArrayList;
import java.util.List;

public class HotelListFragment extends BaseFragment implements AdvancedFilterTargetFragmentCallback {

    private static final String TAG = HotelListFragment.class.getSimpleName();
    /**传入的请求类型*/
    private int requestType = 268435456;
    /**Activity传入的缓存对象*/
    private HotelInquireMainCacheBean inquireCacheBean;
    /**列表缓存对象*/
    private HotelListCacheBean listCacheBean = new HotelListCacheBean();
    private SearchBarViews clickViewHolder;
    /**插入模块辅助类*/
    private InsertModuleController insertModuleHelper;
    /**ProgressBar*/
    private CtripLoadingLayout loadingLayout;
    /**Header管理类*/
    private HeaderManager dateHeaderAdapter;
    /**ListView*/
    private PinnedHeaderListView listView;
    /**Adapter*/
    private HotelListAdapter hotelListAdapter;
    private HotelListAdapter2 listAdapter;
    private HotelListAdapter defaultListAdapter;
    private NearbyListAdapter listAdapter2;
    private SectionedListAdapter.AdapterInfo adapterInfo;

    private DraggableLayout draggableLayout;
    private ImageView backImageView;

    /**页面传入是否请求附近酒店的标记位*/
    private boolean hasPendingFilter = false;

    /** 已加载商圈信息的城市ID **/
    int lastCityId = 0;

    /**
     * Links a filter change to the view whose filter icon must be updated afterwards.
     */
    private class FilterChangeCallback implements FilterChangeListener {
        private View view;
        private FilterNode filterNode;

        public FilterChangeCallback(View view, FilterNode filterNode) {
            this.view = view;
            this.filterNode = filterNode;
        }
        @Override
        public void onFilterChanged() {
            // When a replacement is registered for this method index, the call is handed to it and
            // the body below is skipped. The same check opens every method in this file.
            if (ASMUtils.getInterface("2d757511e3826e82e6608638f02f1d0c", 1) != null) {
                ASMUtils.getInterface("2d757511e3826e82e6608638f02f1d0c", 1).accessFunc(1, new Object[]{}, this);
                return;
            }
            // With no view, the filter change is ignored entirely. The bar, the tile fragment and
            // the icon are all left as they are.
            if (view != null) {
                refreshTopFilterBar();
                syncFilterTileFragment();
                updateFilterIcon(false, view, filterNode);
            }
        }
    }

    /**
     * Receives the outcome of the city filter. onConfirm carries the chosen filter root, the city
     * and the keyword.
     */
    public interface CityFilterCallback {
        void onCancel();

        void onConfirm(HotelCommonAdvancedFilterRoot filterRoot, HotelCity city, String keyword);
    }

    /**
     * Tells whether the next page should come from the more-recommend list.
     */
    private boolean shouldLoadMoreRecommend() {
        if (ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 12) != null) {
            return (Boolean) ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 12).accessFunc(12, new Object[0], this);
        }
        // More recommendations can load while fewer have loaded than the reported total and the
        // common filter is not set. For example, 20 of 45 gives true, and 45 of 45 gives false.
        if (listCacheBean.hotelListMoreRecommend.size() < listCacheBean.moreRecommendHotelTotal
                && !isCommonFilterSet()) {
            return true;
        }
        return false;
    }

    private boolean isCommonFilterSet() {
        if (ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 13) != null) {
            return (Boolean) ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 13).accessFunc(13, new Object[0], this);
        }
        // Any selection under this node of hotelCommonFilterRoot turns off the more-recommend path
        // in both shouldLoadMoreRecommend and sendMoreRecommendRequest.
        return FilterUtils.isContainFilter("23|8", listCacheBean.hotelCommonFilterRoot);
    }

    /**
     * Sends the more-recommend search and cancels other requests under this fragment's tag,
     * passing the new token.
     */
    private SenderResultModel sendMoreRecommendRequest() {
        if (ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 14) != null) {
            return (SenderResultModel) ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 14).accessFunc(14, new Object[0], this);
        }
        // This stays null when listCacheBean is null or the common filter is set, so callers must
        // handle a null result.
        SenderResultModel senderResult = null;
        if (listCacheBean != null
                && !isCommonFilterSet()) {
            senderResult = HotelListSender.getInstance().sendSearchMoreRecommendHotelList(listCacheBean);
            cancelOtherSession(TAG, senderResult.getToken());
        }
        return senderResult;
    }

    /**
     * 判断并读取附近酒店标记，需要时缓存查询对象
     */
    private void readNearbyIntent() {
        if (ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 15) != null) {
            ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 15).accessFunc(15, new Object[0], this);
            return;
        }
        // The fragment must be attached here; getActivity() is dereferenced without a check.
        Intent intent = getActivity().getIntent();
        if (intent != null) {
            hasPendingFilter = intent.getBooleanExtra("is_nearby_hotel",false);
            // The inquire bean is put into the session only when the intent flag is true and a
            // bean exists. hasPendingFilter is still set when the bean is null.
            if(hasPendingFilter && inquireCacheBean != null) {
                Session.getSessionInstance().putAttribute("inquire_cache_bean_for_nearby_hotel",inquireCacheBean);
                listCacheBean.comeFromNearbyHotel = true;
            }
        }
    }

    /**
     * Loads the next page through the nearby/recommend request or through the additional-service
     * request.
     */
    private void loadNextPage() {
        if (ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 16) != null) {
            ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 16).accessFunc(16, new Object[0], this);
            return;
        }
        // Without a cache bean, no next page is requested at all.
        if (listCacheBean == null) {
            return;
        }

        // 附近酒店类请求或可加载更多推荐时，走附近列表加载
        if (requestType == 6 || requestType == 268435459 || shouldLoadMoreRecommend()) {
            loadNearbyHotels();
        } else {

            sendAdditionalServiceRequest();
        }
    }

    /**
     * Fetches the zone list for the current city once per city and stores it with its show count
     * in listCacheBean.
     */
    private void loadCityZones() {
        if (ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 17) != null) {
            ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 17).accessFunc(17, new Object[0], this);
            return;
        }
        final int cityId = listCacheBean.cityModel.cityID;
        // Zones are fetched only for a positive city ID that differs from the last one loaded.
        // Loading the same city twice in a row costs no request.
        if (cityId > 0 && lastCityId != cityId) {
            final CityZoneLoadTask request = new CityZoneLoadTask(cityId, 0, listCacheBean.isOverseasHotel());
            SenderResultModel resultModel = HotelSegmentLoadSender.getInstance().sendSingleTask(request);
            CtripBussinessExchangeModel.BussinessSendModelBuilder builder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(resultModel);
            // The request runs in the background. It is cancellable and shows no progress or
            // cover, so the list stays usable while it loads.
            builder.setJumpFirst(false).setbIsCancleable(true).setbShowProcess(false).setbShowCover(false);
            CtripBussinessExchangeModel model = builder.create();
            model.addServerInterface(
                    new BaseServerInterface() {
                        @Override
                        public void bussinessStar(SenderResultModel sendModel) {
                            if (ASMUtils.getInterface("585accb61c8403035afcc9abef506f30", 1) != null) {
                                ASMUtils.getInterface("585accb61c8403035afcc9abef506f30", 1).accessFunc(1, new Object[]{sendModel}, this);
                                return;
                            }
                            stopProgress();
                        }

                        @Override
                        public void bussinessSuccess(String tag, ResponseModel responseModel, boolean isReSend) {
                            if (ASMUtils.getInterface("585accb61c8403035afcc9abef506f30", 2) != null) {
                                ASMUtils.getInterface("585accb61c8403035afcc9abef506f30", 2).accessFunc(2, new Object[]{tag, responseModel, new Byte(isReSend ? (byte) 1 : (byte) 0)}, this);
                                return;
                            }
                            // A result that arrives after the activity is gone or finishing is
                            // dropped, because the handling writes into listCacheBean for a page
                            // that no longer shows it.
                            if (getActivity() == null || getActivity().isFinishing()) {
                                return;
                            }
                            // lastCityId is recorded only on success. A failed or cancelled zone
                            // load leaves it unchanged, so the next call for the same city sends
                            // the request again.
                            lastCityId = cityId;
                            // Clearing before addAll replaces the zone list instead of appending,
                            // so zones from two cities never mix.
                            listCacheBean.zoneInfos.clear();
                            listCacheBean.zoneInfos.addAll(request.getZoneInfos());
                            listCacheBean.zoneShowNum = request.getZoneShowNum();

                        }

                        @Override
                        public void bussinessFail(String tag, ResponseModel responseModel, boolean isReSend) {
                            if (ASMUtils.getInterface("585accb61c8403035afcc9abef506f30", 3) != null) {
                                ASMUtils.getInterface("585accb61c8403035afcc9abef506f30", 3).accessFunc(3, new Object[]{tag, responseModel, new Byte(isReSend ? (byte) 1 : (byte) 0)}, this);
                                return;
                            }
                        }

                        @Override
                        public void bussinessCancel(String tag, ResponseModel responseModel) {
                            if (ASMUtils.getInterface("585accb61c8403035afcc9abef506f30", 4) != null) {
                                ASMUtils.getInterface("585accb61c8403035afcc9abef506f30", 4).accessFunc(4, new Object[]{tag, responseModel}, this);
                                return;
                            }
                        }
                    }
            );
            CtripServerManager.getTargetNow(model, this, getActivity());
        }
    }

    /**
     * Requests the additional service data for the current list. On success it refreshes the
     * insert modules, the title bar and the adapter.
     */
    private void sendAdditionalServiceRequest() {
        if (ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 18) != null) {
            ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 18).accessFunc(18, new Object[0], this);
            return;
        }
        stopProgress();
        // This is set before the task is built, because the task receives this same cache bean.
        listCacheBean.canSpiltFirstPage = true;
        HotelAddtionalServiceTask task = new HotelAddtionalServiceTask(listCacheBean);
        SenderResultModel resultModel = HotelSegmentLoadSender.getInstance().sendSingleTask(task);
        CtripBussinessExchangeModel.BussinessSendModelBuilder builder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(resultModel);
        builder.setJumpFirst(false).setbIsCancleable(true).setbShowProcess(false).setbShowCover(false);
        CtripBussinessExchangeModel model = builder.create();
        model.addServerInterface(
                new BaseServerInterface() {
                    @Override
                    public void bussinessStar(SenderResultModel sendModel) {
                        if (ASMUtils.getInterface("d4686f79a39ef917b3951f33da4d3ec3", 1) != null) {
                            ASMUtils.getInterface("d4686f79a39ef917b3951f33da4d3ec3", 1).accessFunc(1, new Object[]{sendModel}, this);
                            return;
                        }
                        stopProgress();
                    }

                    @Override
                    public void bussinessSuccess(String tag, ResponseModel responseModel, boolean isReSend) {
                        if (ASMUtils.getInterface("d4686f79a39ef917b3951f33da4d3ec3", 2) != null) {
                            ASMUtils.getInterface("d4686f79a39ef917b3951f33da4d3ec3", 2).accessFunc(2, new Object[]{tag, responseModel, new Byte(isReSend ? (byte) 1 : (byte) 0)}, this);
                            return;
                        }
                        // Late results are ignored here, before stopProgress, the insert modules
                        // or the adapter are touched.
                        if (getActivity() == null || getActivity().isFinishing()) {
                            return;
                        }
                        // stopProgress runs on start and again on every outcome, so the indicator
                        // is cleared whichever callback ends the request.
                        stopProgress();
                        if(insertModuleHelper!=null){
                            insertModuleHelper.refreshInsertModules();
                        }
                        refreshTitleBar();
                        listAdapter.notifyDataSetChanged();
                        // The search-result trace is logged on both success and failure, but only
                        // when the host is HotelListActivity and a header manager exists.
                        if(getActivity() instanceof HotelListActivity && dateHeaderAdapter != null) {
                            ((HotelListActivity)getActivity()).logListTrace("o_hotel_search_result_show",
                                    HotelLogUtil.traceHotelListFilterLog(listCacheBean, dateHeaderAdapter.hasHeader()));
                        }
                    }

                    @Override
                    public void bussinessFail(String tag, ResponseModel responseModel, boolean isReSend) {
                        if (ASMUtils.getInterface("d4686f79a39ef917b3951f33da4d3ec3", 3) != null) {
                            ASMUtils.getInterface("d4686f79a39ef917b3951f33da4d3ec3", 3).accessFunc(3, new Object[]{tag, responseModel, new Byte(isReSend ? (byte) 1 : (byte) 0)}, this);
                            return;
                        }
                        stopProgress();
                        if(getActivity() instanceof HotelListActivity && dateHeaderAdapter != null) {
                            ((HotelListActivity)getActivity()).logListTrace("o_hotel_search_result_show",
                                    HotelLogUtil.traceHotelListFilterLog(listCacheBean, dateHeaderAdapter.hasHeader()));
                        }
                    }

                    @Override
                    public void bussinessCancel(String tag, ResponseModel responseModel) {
                        if (ASMUtils.getInterface("d4686f79a39ef917b3951f33da4d3ec3", 4) != null) {
                            ASMUtils.getInterface("d4686f79a39ef917b3951f33da4d3ec3", 4).accessFunc(4, new Object[]{tag, responseModel}, this);
                            return;
                        }
                        stopProgress();
                    }
                }

        );
        CtripServerManager.getTargetNow(model, this, getActivity());
    }

    private void requestInsertBannerDefault() {
        if (ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 19) != null) {
            ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 19).accessFunc(19, new Object[0], this);
            return;
        }
        requestInsertBanner(false);
    }

    /**
     * Requests the insert banners, passing the IDs of scenarios the insert module helper reports
     * as deleted.
     */
    private void requestInsertBanner(boolean isClearBanner) {
        if (ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 20) != null) {
            ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 20).accessFunc(20, new Object[]{new Byte(isClearBanner ? (byte) 1 : (byte) 0)}, this);
            return;
        }
        // Scenario data is cleared first, because the wrapper is built from this same bean just
        // below.
        listCacheBean.clearScenario();

        ArrayList<String> deletedIds = new ArrayList<>();
        if(insertModuleHelper != null){
            insertModuleHelper.collectDeletedScenarioIds(deletedIds);
        }

        HotelListInsertBannerRequestWrapper wrapper = new HotelListInsertBannerRequestWrapper(listCacheBean);

        wrapper.setDeletedScenarioIds(deletedIds);
        // When true, the stored recommendFilterPosition is kept. When false, position 0 is sent
        // and hasRecommendFilter is cleared. requestInsertBannerDefault always passes false.
        if(isClearBanner) {
            wrapper.setRecommendFilterPosition(listCacheBean.recommendFilterPosition);
        } else {
            wrapper.setRecommendFilterPosition(0);
            listCacheBean.hasRecommendFilter = false;
        }

        HotelClientCommunicationUtils.requestSOTPRequest(wrapper.buildRequest(), new HotelServiceUICallBack() {
            @Override
            public void bussinessStar(HotelSOTPResult sotpResult) {
                if (ASMUtils.getInterface("f7f0679351588e675592434421dc8573", 1) != null) {
                    ASMUtils.getInterface("f7f0679351588e675592434421dc8573", 1).accessFunc(1, new Object[]{sotpResult}, this);
                }
            }

            @Override
            public void bussinessSuccess(HotelSOTPResult sotpResult) {
                if (ASMUtils.getInterface("f7f0679351588e675592434421dc8573", 2) != null) {
                    ASMUtils.getInterface("f7f0679351588e675592434421dc8573", 2).accessFunc(2, new Object[]{sotpResult}, this);
                    return;
                }
                // The banner result is discarded when the activity is gone or finishing.
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                // A success with no responseEntity changes nothing, not even the adapter.
                if (sotpResult.responseEntity != null) {
                    wrapper.handle(sotpResult.responseEntity.getResponseBean());
                    //刷新插入模块
                    if(insertModuleHelper != null && listCacheBean.hotelList != null && !listCacheBean.hotelList.isEmpty()){
                        insertModuleHelper.bindInsertModules();
                        insertModuleHelper.refreshInsertModules();
                    }
                    if(clickViewHolder != null){
                        clickViewHolder.refresh(getActivity(),listCacheBean);
                    }
                    listAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void bussinessFail(HotelSOTPResult sotpResult) {
                if (ASMUtils.getInterface("f7f0679351588e675592434421dc8573", 3) != null) {
                    ASMUtils.getInterface("f7f0679351588e675592434421dc8573", 3).accessFunc(3, new Object[]{sotpResult}, this);
                }
            }
        });
    }

    /**
     * Loads hotels for the nearby list (type 6) or for the more-recommend list, using the matching
     * position model.
     */
    private void loadNearbyHotels() {
        if (ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 21) != null) {
            ASMUtils.getInterface("f2073337dfa67e3612eef0b408907846", 21).accessFunc(21, new Object[0], this);
            return;
        }
        stopProgress();
        List originDataList;
        if(requestType == 6){
            originDataList = listCacheBean.nearbyHotelsList;
        }else{
            originDataList = listCacheBean.currentHotelListMoreRecommend;
        }
        // The chosen source list is seeded from the non-unique search results only when it is
        // empty, so a list that already has hotels is never appended to.
        if(HotelUtils.isListEmpty(originDataList)){
            // notUniqueSearchCurrentIndex is treated as 1-based. A value of 3 selects
            // notUniqueSearchHotelList.get(2). A value of 0, or one past the list size, leaves the
            // data list unfilled.
            int currentIndex = listCacheBean.notUniqueSearchCurrentIndex - 1;
            if(listCacheBean.notUniqueSearchHotelList != null &&
                    currentIndex >= 0 && currentIndex < listCacheBean.notUniqueSearchHotelList.size()) {
                // The hotels go into the cache bean's own field, nearbyHotelsList or
                // currentHotelListMoreRecommend, not into a separate list, so the seeded entries
                // stay in listCacheBean after this call.
                originDataList.addAll(listCacheBean.notUniqueSearchHotelList.get(currentIndex));
            }
        }
        CurrentPosotionEntity positionModel = requestType==6?listCacheBean.nearbyHotelPosotionModel:listCacheBean.currentPositionModel;
        HotelNearbyListAddtionalServiceTask task = new HotelNearbyListAddtionalServiceTask(listCacheBean,originDataList,positionModel);
        // Nearby requests (type 6) always ask for page 1 and report the nearby list size as the
        // total. Otherwise the stored page index and the server total moreRecommendHotelTotal are
        // used.
        task.setPageIndex(requestType==6? 1 :listCacheBean.hotelListMoreRecommendPageIndex);
        task.setHotelTotalCount(requestType==6 ? listCacheBean.nearbyHotelsList.size() : listCacheBean.moreRecommendHotelTotal);

        SenderResultModel resultModel = HotelSegmentLoadSender.getInstance().sendSingleTask(task);
        CtripBussinessExchangeModel.BussinessSendModelBuilder builder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(resultModel);
        builder.setJumpFirst(false).setbIsCancleable(true).setbShowProcess(false).setbShowCover(false);
        CtripBussinessExchangeModel model = builder.create();
        model.addServerInterface(
                new BaseServerInterface() {
                    @Override
                    public void bussinessStar(SenderResultModel sendModel) {
                        if (ASMUtils.getInterface("32543e5dfede915e2bc7287aa38ceb83", 1) != null) {
                            ASMUtils.getInterface("32543e5dfede915e2bc7287aa38ceb83", 1).accessFunc(1, new Object[]{sendModel}, this);
                            return;
                        }
                        stopProgress();
                    }

                    @Override
                    public void bussinessSuccess(String tag, ResponseModel responseModel, boolean isReSend) {
                        if (ASMUtils.getInterface("32543e5dfede915e2bc7287aa38ceb83", 2) != null) {
                            ASMUtils.getInterface("32543e5dfede915e2bc7287aa38ceb83", 2).accessFunc(2, new Object[]{tag, responseModel, new Byte(isReSend ? (byte) 1 : (byte) 0)}, this);
                            return;
                        }
                        // The adapter is not notified after the host activity has gone away.
                        if (getActivity() == null || getActivity().isFinishing()) {
                            return;
                        }
                        stopProgress();
                        listAdapter.notifyDataSetChanged();
                        if(getActivity() instanceof HotelListActivity && dateHeaderAdapter != null) {
                            ((HotelListActivity)getActivity()).logListTrace("o_hotel_search_result_show",
                                    HotelLogUtil.traceHotelListFilterLog(listCacheBean, dateHeaderAdapter.hasHeader()));
                        }
                    }

                    @Override
                    public void bussinessFail(String tag, ResponseModel responseModel, boolean isReSend) {
                        if (ASMUtils.getInterface("32543e5dfede915e2bc7287aa38ceb83", 3) != null) {
                            ASMUtils.getInterface("32543e5dfede915e2bc7287aa38ceb83", 3).accessFunc(3, new Object[]{tag, responseModel, new Byte(isReSend ? (byte) 1 : (byte) 0)}, this);
                            return;
                        }
                        stopProgress();
                        if(getActivity() instanceof HotelListActivity && dateHeaderAdapter != null) {
                            ((HotelListActivity)getActivity()).logListTrace("o_hotel_search_result_show",
                                    HotelLogUtil.traceHotelListFilterLog(listCacheBean, dateHeaderAdapter.hasHeader()));
                        }
                    }

                    @Override
                    public void bussinessCancel(String tag, ResponseModel responseModel) {
                        if (ASMUtils.getInterface("32543e5dfede915e2bc7287aa38ceb83", 4) != null) {
                            ASMUtils.getInterface("32543e5dfede915e2bc7287aa38ceb83", 4).accessFunc(4, new Object[]{tag, responseModel}, this);
                            return;
                        }
                        stopProgress();
                    }
                }
        );
        CtripServerManager.getTargetNow(model, this, (CtripBaseActivity) getActivity());
    }

}
