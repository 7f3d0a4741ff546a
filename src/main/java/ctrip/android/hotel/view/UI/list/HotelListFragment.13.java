package ctrip.android.hotel.view.UI.list;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import ctrip.android.basebusiness.activity.CtripBaseActivity;
import ctrip.android.hotel.common.FilterUtils;
import ctrip.android.hotel.common.HotelPageWakeUpTraceUtil;
import ctrip.android.hotel.common.SharedUtils;
import ctrip.android.hotel.common.messagepush.HotelMessagePushManager;
import ctrip.android.hotel.common.messagepush.HotelPriceChangeObserver;
import ctrip.android.hotel.model.model.CouponConfigModel;
import ctrip.android.hotel.model.model.HotelCommonFilterItem;
import ctrip.android.hotel.model.model.HotelCouponEntity;
import ctrip.android.hotel.model.model.HotelCouponModel;
import ctrip.android.hotel.model.model.ZoneDetailModel;
import ctrip.android.hotel.storage.session.Session;
import ctrip.android.hotel.view.UI.filter.AdvancedFilterTargetFragmentCallback;
import ctrip.android.hotel.view.UI.filter.FilterChangeListener;
import ctrip.android.hotel.view.UI.list.adapter.HotelListAdapter;
import ctrip.android.hotel.view.UI.list.adapter.HotelListAdapter2;
import ctrip.android.hotel.view.UI.list.adapter.NearbyListAdapter;
import ctrip.android.hotel.view.UI.list.banner.InsertBannerHelper;
import ctrip.android.hotel.view.UI.list.coupon.HotelNewClientCouponFragment;
import ctrip.android.hotel.view.UI.list.helper.citystrategy.CityStrategyHelper;
import ctrip.android.hotel.view.UI.list.insertModule.InsertModuleController;
import ctrip.android.hotel.view.common.constant.MenuItemEnum;
import ctrip.android.hotel.view.common.tools.HotelUtils;
import ctrip.android.hotel.view.common.view.HotelDatePersonChangeFragment;
import ctrip.android.hotel.view.common.view.roomNumAndGuestsNumEdit.RoomNumAndGuestsNumEditModel;
import ctrip.android.hotel.view.common.widget.pinnedHeader.SectionedListAdapter;
import ctrip.android.hotel.viewmodel.citylist.HotelCity;
import ctrip.android.hotel.viewmodel.filter.FilterNode;
import ctrip.android.hotel.viewmodel.filter.advanced.commroot.HotelCommonAdvancedFilterRoot;
import ctrip.android.hotel.viewmodel.hotel.HotelInquireMainCacheBean;
import ctrip.android.hotel.viewmodel.hotel.HotelListCacheBean;
import ctrip.base.ui.loadinglayout.CtripLoadingLayout;
import ctrip.foundation.util.StringUtil;
import java.util.ArrayList;

public class HotelListFragment extends BaseFragment implements
        AdvancedFilterTargetFragmentCallback {
    /**
     * Message codes for uiHandler. They must differ from each other and from any other code that
     * handler receives.
     */
    private static final int ACTION_NEW_CITY_LIST_TAG = 4099;
    private static final int ACTION_NEW_ADVANCED_FILTER_TAG = 4100;
    private static final int ACTION_NEW_CLIENT_COUPONS = 4101;
    private static final int ACTION_UPDATE_PRICE = 4102;

    // 城市攻略
    private CityStrategyHelper cityStrategy;

    /**
     * Delay in milliseconds before the price update message is handled.
     */
    private static final int DELAY_UPDATE_PRICE_SERVICE = 1500;
    private static final String LOGIN_TAG_BEFORE_ENSHRINE_HOTEL = "login_before_enshrine";
    /**
     * Values compared against commercialFilterState in restoreListMode.
     */
    private static int MODE_BUSINESS_ZONE = 11;
    private static int MODE_SECOND_LIST = 12;
    private static int CITY_GUIDE_POSITION = 13;
    private View contentView;
    // 筛选
    private HotelFilterHelper filterController;
    private CtripLoadingLayout loadingLayout;
    private HotelListStateHolder businessZoneView;
    private InsertBannerHelper listAdapterHelper;
    private InsertModuleController insertModuleHelper;
    private HotelInquireMainCacheBean inquireCacheBean;
    private HotelListAdapter defaultListAdapter;
    private HotelListAdapter hotelListAdapter;
    private HotelListAdapter distanceAdapter;
    private HotelListAdapter distanceListAdapter;
    private HotelListAdapter2 listAdapter;
    private NearbyListAdapter listAdapter2;
    private HotelListAdapter fifthHotelAdapter;
    private HotelListAdapter cacheListAdapter;

    // pageUri
    private Uri pageUri;
    private int requestType = 268435456;
    // 列表，楼层，筛选等信息
    private HotelListCacheBean listCacheBean = new HotelListCacheBean();

    private boolean hasPendingFilter = false;
    // 日历
    private HotelDatePersonChangeFragment dateChangeFragment;
    private HotelPriceChangeObserver priceChangeObserver = new HotelPriceChangeObserver();

    private boolean couponRequested = false;
    // 回调
    private FilterMessageSender filterTargetCallback = new FilterMessageSender();
    private int commercialFilterState = -1;
    private View llRightNow;
    private SectionedListAdapter.AdapterInfo adapterInfo;

    // 按 commercialFilterState 重新绑定对应的列表模块
    private void restoreListMode() {

        // With no hotels loaded there is nothing to attach zone or guide rows to, so every mode is
        // skipped.
        if (HotelUtils.isListEmpty(listCacheBean.hotelList)) {
            return;
        }

        if (commercialFilterState == CITY_GUIDE_POSITION) {
            bindCityGuideItems();
        } else if (commercialFilterState == MODE_SECOND_LIST) {
            bindBussinessZoneItems();
        } else if (commercialFilterState == MODE_BUSINESS_ZONE) {
            businessZoneView.updateBusinessZoneItems(listCacheBean.mHotelBussinessZoneItemList);
        }
    }

    // ------------------------------------------------------------------

    public void onLoginSucess(Intent data) {
        if (listCacheBean == null || insertModuleHelper == null) {
            return;
        }
        Bundle extrasBundle = data.getExtras();
        // A missing tag reads as -1, which matches no case and is not 2.
        int loginTag = extrasBundle.getInt("login callback tag", -1);
        String mLoginFragmentTag = extrasBundle.getString("login fragment tag");
        // Tags 1 to 3 all resume the pending favorite, and only for an id above 0. Every other
        // login fragment tag goes to insertModuleHelper.
        if (LOGIN_TAG_BEFORE_ENSHRINE_HOTEL.equals(mLoginFragmentTag)) {
            switch (loginTag) {
                case 1:
                case 2:
                case 3: {
                    int needCollectionHotelId = HotelUtils.getNeedCollectionHotelId();
                    if (needCollectionHotelId > 0 && defaultListAdapter != null) {
                        defaultListAdapter.sendFavoriteService(needCollectionHotelId);
                    }
                }
                break;
            }
        } else {
            insertModuleHelper.handleLoginResult(data);
        }
        // This runs after either branch, so a menu item tag with loginTag 2 also opens its page.
        if (MenuItemEnum.isMenuItem(mLoginFragmentTag) && loginTag == 2) {
            HotelUtils.gotoPageFromMenuItem(getActivity(), mLoginFragmentTag);
        }
    }

    private void setupShowHotelIdToggle(final View view) {
        // The id toggle is attached only to a ViewGroup and only outside the product APK.
        if (!(view instanceof ViewGroup) || HotelUtils.isProductAPK()) {
            return;
        }
        new ShowHotelIdToggle((ViewGroup) view, new ShowHotelIdToggle.ToggleListener() {
            @Override
            public void onToggle(boolean isShowHotelId) {
                if (defaultListAdapter != null) {
                    defaultListAdapter.setShowHotelId(isShowHotelId);
                }
                if (listAdapter2 != null) {
                    listAdapter2.setShowHotelId(isShowHotelId);
                }
                if (hotelListAdapter != null) {
                    hotelListAdapter.setShowHotelId(isShowHotelId);
                }
                if (distanceAdapter != null) {
                    distanceAdapter.setShowHotelId(isShowHotelId);
                }
                if (distanceListAdapter != null) {
                    distanceListAdapter.setShowHotelId(isShowHotelId);
                }
                if (fifthHotelAdapter != null) {
                    fifthHotelAdapter.setShowHotelId(isShowHotelId);
                }
                if (cacheListAdapter != null) {
                    cacheListAdapter.setShowHotelId(isShowHotelId);
                }
                // Each adapter's flag is set first, then updateAdapters refreshes what is shown.
                updateAdapters();
            }
        }).apply();
    }

    public void updateAdultChildDataFromIntent(Intent intent) {
        if (listCacheBean == null) {
            return;
        }
        FilterUtils.updateAdultChildDataFromIntent(intent, listCacheBean.hotelCommonFilterRoot);
    }

    public void updateRoomQuantityFromIntent(Intent data) {
        if (listCacheBean == null || data == null) {
            return;
        }
        // A missing extra reads as -1. Values below 1 are ignored, so the current room quantity
        // stays.
        int newRoomQuantity = data.getIntExtra("HOTEL_ROOM_QUANTITY_KEY", -1);
        if (newRoomQuantity < 1) {
            return;
        }

        if (HotelUtils.isNewAdultChild(listCacheBean.isOverseasHotel())) {

            // edit_status is set only when the quantity actually changes, and only in the new
            // adult/child mode.
            if (listCacheBean.getRoomQuantity() != newRoomQuantity) {
                Session.getSessionInstance().putAttribute("edit_status", true);
            }
            listCacheBean.setRoomQuantity(newRoomQuantity);

            //处理inquireCacheBean的参数
            if (inquireCacheBean != null) {
                inquireCacheBean.setRoomQuantity(newRoomQuantity);
            }
        } else {
            if (listCacheBean != null) {
                listCacheBean.setRoomQuantity(newRoomQuantity);
            }
            if (inquireCacheBean != null) {
                inquireCacheBean.setRoomQuantity(newRoomQuantity);
            }
        }
    }

    private void registerPriceChangePush() {
        // 注册价格变更消息
        priceChangeObserver.setCacheBean(listCacheBean);
        priceChangeObserver.setHandler(uiHandler);
        priceChangeObserver.setContext(getActivity());
        HotelMessagePushManager.getInstance().registerPushServerListener(
                "10000004", priceChangeObserver);
    }

    private void unregisterPriceChangePush() {
        HotelMessagePushManager.getInstance().unRegisterPushObserver(priceChangeObserver);
        // The server listener is removed by the same "10000004" key it was registered under. Both
        // must change together.
        HotelMessagePushManager.getInstance().unRegisterPushServerListener(
                "10000004");
    }

    private class FilterChangeCallback implements FilterChangeListener {
        private View view;
        private FilterNode filterNode;

        public FilterChangeCallback(View view, FilterNode filterNode) {
            this.view = view;
            this.filterNode = filterNode;
        }

        @Override
        public void onFilterChanged() {
            // Without a view, neither the top bar nor the tile fragment is refreshed either.
            if (view == null) {
                return;
            }

            refreshTopFilterBar();
            syncFilterTileFragment();
            updateFilterIcon(false, view, filterNode);
        }
    }

    public void onAdultChildRoomQuantitySelectFinish(Intent data) {
        if (data == null || data.getExtras() == null || dateChangeFragment == null) {
            return;
        }
        Object object = data.getExtras().get(
                "Output_Parameter_Key");
        // Results of any other type under "Output_Parameter_Key" are ignored.
        if (object instanceof RoomNumAndGuestsNumEditModel) {
            dateChangeFragment
                    .onAdultChildRoomQuantitySelectFinish((RoomNumAndGuestsNumEditModel) object);
        }
    }

    public void handleMapPageResult(Intent data) {
        if (data == null || data.getExtras() == null) {
            return;
        }
        refreshTitleBar();
        boolean isServiceRequest = data.getBooleanExtra("Insert_Banner_Service_Refreshed", false);
        // The insert module is refreshed and then cleared, and the list redraws, only when the map
        // page reports that the banner service was refreshed.
        if (isServiceRequest && insertModuleHelper != null && listAdapter != null) {
            insertModuleHelper.refreshInsertModule();
            insertModuleHelper.clearInsertModule();
            listAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 记录唤醒trace
     *
     * @param isSuccess
     */
    @Override
    public void logUrlTraceAfterService(boolean isSuccess) {
        // getActivity() is null once detached, and then no trace is logged. The cast expects a
        // HotelListActivity host.
        HotelListActivity hotelListActivity = (HotelListActivity) getActivity();
        if (hotelListActivity != null) {
            HotelPageWakeUpTraceUtil.traceListFinalWakeupLog(pageUri, isSuccess, hotelListActivity.getPageCode());
        }
    }

    /**
     * 标记列表底部曝光次数
     */
    private void logListBottomTrace() {
        HotelListActivity hotelListActivity = (HotelListActivity) getActivity();
        // The trace key depends on whether the list is overseas.
        String pageName = listCacheBean.isOverseasHotel() ? "o_hotel_oversea_wholelist_bottom"
                : "o_hotel_inland_wholelist_bottom";
        if (hotelListActivity != null) {
            hotelListActivity.logListTrace(pageName,
                    SharedUtils.traceAllListBottom(listCacheBean));
        }

    }


    public void updateViewOfBusinessDistrictNewVersion(LinearLayout containerView, ArrayList<ZoneDetailModel> businessDistrictModels) {
        if (containerView == null) {
            return;
        }
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }

        // The old views are cleared before the empty check, so a null or empty model list leaves
        // the container blank. A finishing activity returns earlier and keeps its old views.
        containerView.removeAllViews();
        if (businessDistrictModels == null || businessDistrictModels.size() == 0) {
            return;
        }
        if (listCacheBean == null) {
            return;
        }

        // The helper is created once and reused. Its click listener stores the clicked filterId,
        // and the next rebuild uses it to pick the exposed entry.
        if (cityStrategy == null)
            cityStrategy = new CityStrategyHelper(getActivity(), new CityStrategyHelper.CityStrategyClickListener() {
                @Override
                public void onStrategyClick(ZoneDetailModel zoneDetailModel) {
                    if (zoneDetailModel != null && listCacheBean != null) {
                        listCacheBean.cityStrategyLatestClickExposedFilterId = zoneDetailModel.filterId;
                    }
                }
            });

        // Null entries still advance index, so it stays the real position in
        // businessDistrictModels. For example, with [null, A, B] and a stored id equal to B's
        // filterId, exposedIndex is 2. With no match it stays 0.
        int exposedIndex = 0;
        if (!StringUtil.emptyOrNull(listCacheBean.cityStrategyLatestClickExposedFilterId)) {
            int index = 0;
            for (ZoneDetailModel zoneDetailModel : businessDistrictModels) {
                if (null == zoneDetailModel) {
                    index++;
                    continue;
                }
                if (listCacheBean.cityStrategyLatestClickExposedFilterId.equals(zoneDetailModel.filterId)) {
                    exposedIndex = index;
                    break;
                }
                index++;
            }
        }
        // The search never produces a negative value, but this keeps createStrategyView from ever
        // getting one.
        exposedIndex = exposedIndex >= 0 ? exposedIndex : 0;

        View view = cityStrategy.createStrategyView(businessDistrictModels, exposedIndex);
        if (view != null)
            containerView.addView(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

    }

    private void requestAdultChildLabel() {
        // couponRequested is set before the call, so the label service is sent at most once per
        // fragment instance, whatever the reply.
        if (couponRequested || listCacheBean == null || listCacheBean.hotelCommonFilterRoot == null) {
            return;
        }
        couponRequested = true;
        // The message passed to sendLabelService carries the ACTION_NEW_CLIENT_COUPONS code.
        Message message = uiHandler.obtainMessage(ACTION_NEW_CLIENT_COUPONS);
        HotelUtils.sendLabelService(listCacheBean.cityModel,
                listCacheBean.hotelCommonFilterRoot.getAdultChildFilterRoot(),
                2, message, (CtripBaseActivity) getActivity());
    }

    private void handleCouponMessage(Message msg) {
        // Only a HotelCouponModel payload is handled. Any other message is dropped, as are those
        // that arrive after the activity is finishing.
        if (msg == null || msg.obj == null || !(msg.obj instanceof HotelCouponModel)) {
            return;
        }
        HotelCouponModel couponModel = (HotelCouponModel) msg.obj;
        ArrayList<HotelCouponEntity> hotelCouponList = couponModel.hotelCouponList;
        CouponConfigModel couponConfig = couponModel.couponConfig;
        if (getActivity() != null && !getActivity().isFinishing() && getContext() != null) {
            if (HotelUtils.isListEmpty(hotelCouponList)) {
                return;
            }
            if (HotelUtils.isNeedShowNewUserCouponPage(hotelCouponList)) {
                HotelNewClientCouponFragment newClientCouponFragment = HotelNewClientCouponFragment.instance("form_inquire");
                newClientCouponFragment.setCouponData(hotelCouponList);
                newClientCouponFragment.setRefreshPageHandler(new HotelNewClientCouponFragment.CouponFragmentListener() {
                    @Override
                    public void onFragmentClose() {

                    }

                    @Override
                    public void onCouponSuccess(String message) {
                        Toast toast = Toast.makeText(getContext(), message, Toast.LENGTH_LONG);
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        toast.show();
                    }

                    @Override
                    public void onPickupCoupon(HotelCouponEntity couponEntity) {

                    }
                });
                // The coupon page reads and writes category and strategy id directly on
                // listCacheBean, so its choices persist in the list's cache bean.
                newClientCouponFragment.setCouponInfoHolder(new HotelNewClientCouponFragment.CouponInfoHolder() {
                    @Override
                    public void setCouponCategory(int couponCategory) {
                        listCacheBean.couponCategory = couponCategory;
                    }

                    @Override
                    public int getCouponCategory() {
                        return listCacheBean.couponCategory;
                    }

                    @Override
                    public void setCouponStrategyId(int couponStrategyId) {
                        listCacheBean.currentStrategyId = couponStrategyId;
                    }

                    @Override
                    public int getCouponStrategyId() {
                        return listCacheBean.currentStrategyId;
                    }
                });
                newClientCouponFragment.setConfigModel(couponConfig);

                FragmentManager manager = getActivity().getSupportFragmentManager();
                if (manager == null) {
                    return;
                }
                String tag = HotelNewClientCouponFragment.class.getSimpleName();
                // The tag is the class's simple name. If a coupon page with that tag is already
                // present, the newly built one is discarded, so at most one is stacked.
                Fragment existingFragment = manager.findFragmentByTag(tag);
                if (existingFragment != null) {
                    return;
                }
                FragmentTransaction transaction = manager.beginTransaction();
                transaction.add(android.R.id.content, newClientCouponFragment, tag);
                transaction.addToBackStack(tag);
                // Unlike commit(), this does not throw after onSaveInstanceState, but the
                // transaction may be lost if the state is restored. The page covers
                // android.R.id.content and sits on the back stack, so Back closes it.
                transaction.commitAllowingStateLoss();
            }
        }
    }

    private void scheduleDelayedRequest() {
        if (uiHandler != null) {
            // Posts ACTION_UPDATE_PRICE after 1500 ms. With no handler, nothing is scheduled.
            uiHandler.sendEmptyMessageDelayed(ACTION_UPDATE_PRICE, DELAY_UPDATE_PRICE_SERVICE);
        }
    }

    public void sendFirstPageRequest() {
        // requestType keeps this value after the call. It is not reset to its initial value here.
        requestType = 268435468;
        requestService();
    }

    /**
     * Filter results are posted to uiHandler rather than applied directly, so they are handled in
     * order on the handler's thread.
     */
    public class FilterMessageSender {

        public void onKeywordSelected(HotelCommonFilterItem item) {
            // A null item or a missing handler drops the selection.
            if (null != item && null != uiHandler) {
                Message message = uiHandler.obtainMessage(ACTION_NEW_CITY_LIST_TAG);
                Bundle data = new Bundle();
                data.putSerializable("selectKeywordModel", item);
                message.setData(data);
                uiHandler.sendMessage(message);
            }
        }

        public void onAdvancedFilterConfirmed(HotelCommonAdvancedFilterRoot hotelAdvancedFilterItemModel,
                                              HotelCity newCityTag, String tagFrom) {
            if (null != uiHandler) {
                Message message = uiHandler.obtainMessage(ACTION_NEW_ADVANCED_FILTER_TAG);
                Bundle data = new Bundle();
                data.putString("tagFrom", tagFrom);
                // "newCityTag" is put only when there is a city, so the receiver must treat an
                // absent key as no city change. "tagFrom" is always put, possibly as null.
                if (null != newCityTag) {
                    data.putSerializable("newCityTag", newCityTag);
                }
                message.setData(data);
                uiHandler.sendMessage(message);
            }
        }
    }

    public interface FilterResultCallback {

        void onFilterApplied(HotelCommonAdvancedFilterRoot hotelAdvancedFilterItemModel,
                             HotelCity newCityTag, String tagFrom);

        void onFilterCleared();
    }
}
