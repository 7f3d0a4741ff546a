/*
 * Shows the hotels listed either as the same brand as, or nearby to, the hotel on the detail page.
 * onCreate reads the picture setting and the extras, and onCreateView configures the title, the
 * list and the loading layout for the list type. Data comes back through the loading layout, which
 * getServerInterfaces registers, so a successful request reaches showHotelList, and loadCacheBean
 * copies mViewData into cacheBean and hotels. Same-brand lists page through loadMoreHotels and
 * applyMoreHotels. Tapping a row opens that hotel's detail page, the inland title button opens a
 * map, and scroll pauses schedule logVisibleHotels.
 */
package ctrip.android.hotel.view.UI.detail;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.android.activity.helper.ActivityInfoConfig;
import ctrip.android.activity.interfaces.BaseServerInterface;
import ctrip.android.activity.interfaces.CtripServerInterfaceNormal;
import ctrip.android.activity.manager.CtripServerManager;
import ctrip.android.fragment.CtripServiceFragment;
import ctrip.android.fragment.dialog.CtripExcuteDialogFragmentCallBack;
import ctrip.android.fragment.dialog.CtripSingleDialogFragmentCallBack;
import ctrip.android.hotel.R;
import ctrip.android.hotel.sender.hotel.HotelDetailSender;
import ctrip.android.hotel.sender.hotel.HotelListSender;
import ctrip.android.hotel.view.UI.detail.adapter.AdapterRegistry;
import ctrip.android.hotel.view.UI.list.adapter.HotelAroundAdapter;
import ctrip.android.hotel.viewmodel.order.HotelOrderDetailCacheBean;
import ctrip.android.hotel.view.common.constant.HotelConstant;
import ctrip.android.hotel.view.common.tools.HotelDateUtil;
import ctrip.android.hotel.view.common.tools.HotelUtils;
import ctrip.android.hotel.framework.session.Session;
import ctrip.android.hotel.viewmodel.hotel.HotelDetailCacheBean;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.WiseHotelInfoViewModel;
import ctrip.business.util.CheckDoubleClick;
import ctrip.base.logical.component.widget.CtripBottomRefreshListView;
import ctrip.base.logical.component.widget.CtripTitleView;
import ctrip.base.logical.component.widget.loadinglayout.CtripLoadingCallBackListener;
import ctrip.base.logical.component.widget.loadinglayout.CtripLoadingLayout;
import ctrip.base.logical.model.exchangeModel.CtripBussinessExchangeModel;
import ctrip.base.logical.util.CtripActionLogUtil;
import ctrip.base.logical.util.GlobalSettingUtil;
import ctrip.android.bus.Bus;
import ctrip.business.database.OtherDBUtil;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.sender.SenderResultModel;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

public class HotelDetailAroundRecommendedFragment extends CtripServiceFragment implements CtripExcuteDialogFragmentCallBack, CtripSingleDialogFragmentCallBack {

    /**
     * Assigned only in loadCacheBean, so openMap, paging and openHotelDetail all depend on a
     * successful load having already run showHotelList.
     */
    private HotelDetailCacheBean cacheBean;
    private boolean showHotelPic;
    private View rootView;
    private CtripTitleView titleView;
    private String listTitle;
    private String sectionTitle;
    /**
     * Read from the extras: 3 selects the same-brand list with paging, 1 selects the nearby list
     * with no footer; any other value leaves PageCode and sectionTitle unset.
     */
    private int listType;
    private int hotelNum;

    private String checkInDate;
    private String checkOutDate;
    private boolean isTodayBeforeDawn;
    private boolean isOverseas;

    /**
     * Starts empty so that setupTitleBar, when called from onCreateView, disables the map button;
     * loadCacheBean and applyMoreHotels later replace it with the list held by the cache bean.
     */
    private ArrayList<WiseHotelInfoViewModel> hotels = new ArrayList();
    private HotelAroundAdapter adapter;

    /**
     * Runs on the main thread, which lets the scroll listener cancel a pending visibleLogTask
     * before it fires.
     */
    private Handler handler = new Handler();
    private Runnable visibleLogTask = new Runnable() {
        @Override
        public void run() {
            logVisibleHotels();
        }
    };

    private CtripLoadingLayout loadingLayout;
    private CtripBottomRefreshListView listView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The global setting cache is checked first; when it is empty, the stored user setting is
        // read and written back to the cache so later screens skip the database.
        String showPic = GlobalSettingUtil.getInstance().getValue(OtherDBUtil.OPTION_IS_DISPLAY_HOTEL_PIC);
        if (TextUtils.isEmpty(showPic)) {
            showPic = OtherDBUtil.getUserSetting(OtherDBUtil.OPTION_IS_DISPLAY_HOTEL_PIC);

            GlobalSettingUtil.getInstance().setValue(
                    OtherDBUtil.OPTION_IS_DISPLAY_HOTEL_PIC, showPic);
        }
        // Only the exact value "T" turns pictures on; empty or any other value turns them off.
        showHotelPic = "T".equals(showPic);
        // Copied into a static field on AdapterRegistry so adapters can read it without a
        // reference to this fragment.
        AdapterRegistry.showHotelPic = showHotelPic;

        adapter = new HotelAroundAdapter(getActivity());
        // All four values stay at their defaults (null, 0, 0, false) when no extras were passed,
        // and isOverseas explicitly defaults to false when its key is absent.
        if (mExtraData != null) {
            listTitle = mExtraData.getString("around_list_title");
            listType = mExtraData.getInt("around_list_type");
            hotelNum = mExtraData.getInt("hotel_num");
            isOverseas = mExtraData.getBoolean("around_hotel_is_overseas", false);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.hotel_detail_around_recommended_fragment, null);

        titleView = (CtripTitleView)rootView.findViewById(R.id.hotel_detail_around_recommended_titlebar);
        loadingLayout = (CtripLoadingLayout)rootView.findViewById(R.id.hotel_detail_around_recommended_loading_content);
        loadingLayout.setCallBackListener(loadingCallback);
        // Called with the loading layout freshly found; the list is shown later by the loading
        // callback rather than by this method.
        loadingLayout.removeProcess();

        listView = (CtripBottomRefreshListView)rootView.findViewById(R.id.recommended_hotels_list);

        Resources resource = getResources();
        // list type 3: same brand hotels, 1: nearby hotels
        if (listType == 3) {
            PageCode = "hotel_samebrand_hotels";
            CtripActionLogUtil.logCode("c_samebrand_hotel");
            sectionTitle = resource.getString(R.string.same_brand);
            // Only the same-brand list gets prompt and loading texts and a load-more listener, so
            // paging is never triggered for the nearby list.
            listView.setPromptText(getResources().getString(R.string.hotel_list_listview_more_prompt));
            listView.setLoadingText(getResources().getString(R.string.hotel_loading));
            listView.setOnLoadMoreListener(loadMoreListener);
        } else if (listType == 1) {
            PageCode = "hotel_nearby_hotels";
            sectionTitle = resource.getString(R.string.near_hot_saling);
            CtripActionLogUtil.logCode("c_nearby_hotel");
            listView.setDefFooterViewVisible(View.GONE);
        }
        // Appends the count from the extras, e.g. a title of "Nearby" with hotelNum 12 becomes
        // "Nearby(12)"; showHotelList later replaces it with sectionTitle and the count from the
        // cache bean.
        if (listType == 1 || listType == 3) {
            listTitle += "(" + hotelNum + ")";
        }
        titleView.setTitleText(listTitle);


        listView.setOnScrollListener(scrollListener);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(itemClickListener);

        // The map button exists only for inland hotels; here hotels is still empty, so the button
        // is added disabled.
        if (isInland()) {
            setupTitleBar();
        }

        return rootView;
    }


    private boolean isInland() {
        return !isOverseas;
    }

    /**
     * Works out the data rows on screen and joins their hotel IDs with commas. start subtracts
     * header rows from the first visible position and clamps at 0; end counts visible children
     * minus headers and footers. Example: first visible 3, one header, 8 children, one footer
     * gives start 2 and end 6, so adapter items 2 to 7 are read.
     */
    private void logVisibleHotels() {
        int start = Math.max(0, listView.getFirstVisiblePosition() - listView.getHeaderViewsCount());
        int end = listView.getChildCount() - listView.getHeaderViewsCount() - listView.getFooterViewsCount();
        StringBuilder ids = new StringBuilder();
        // When end is 0 or less (only headers or footers on screen, or no rows), no item is read.
        if (end >= 1) {
            for (int i = start; i < start + end; i++) {
                WiseHotelInfoViewModel hotel = adapter.getItem(i);
                if (hotel != null) {
                    ids.append(String.valueOf(hotel.hotelBasicInfo.hotelID)).append(",");
                }
            }
        }
    }

    private void setupTitleBar() {
        titleView.setTitleButtonText(R.string.hotel_map_name);
        // Called twice, once before and once after data arrives, so the button state follows
        // whether hotels has any entries at that moment.
        if (hotels.size() > 0) {
            titleView.setTitleButtonEnable(true);
        } else {
            titleView.setTitleButtonEnable(false);
        }
        titleView.setOnTitleClickListener(new CtripTitleView.OnTitleClickListener() {

            @Override
            public void onTitleClick(View v) {
            }

            @Override
            public void onLogoClick(View v) {
            }

            @Override
            public void onButtonClick(View v) {
                CtripActionLogUtil.logCode("c_map");
                openMap();
            }
        });
    }

    private void openMap() {

        if (hotels != null) {
            // The list goes through the shared Session under the "near_by_hotel_list" key rather
            // than the Intent.
            Session.getSessionInstance().putAttribute("near_by_hotel_list", hotels);
        }
        // The map activity class is found at run time through Bus under "hotel_map/get_map_class",
        // so this module does not reference it directly.
        Intent intent = new Intent(getActivity(), (Class<?>) Bus.callData(getActivity(), "hotel_map/get_map_class",
                new Object[]{"list_map_tag"}));
        intent.putExtra("is_show_filter_bar", false);
        intent.putExtra("check_in_date", checkInDate);
        intent.putExtra("check_out_date", checkOutDate);

        // Reads cacheBean.hotelBasicInfoModel, which is only present after loadCacheBean has run.
        intent.putExtra("hotel_name", cacheBean.hotelBasicInfoModel.hotelName);
        intent.putExtra("hotel_near_by_title", sectionTitle);
        startActivity(intent);
    }

    private AbsListView.OnScrollListener scrollListener = new AbsListView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
            // A new drag cancels any pending visibility log, so logging happens only after the
            // list has stayed idle for 500 ms.
            if (scrollState == SCROLL_STATE_TOUCH_SCROLL) {
                handler.removeCallbacks(visibleLogTask);
            }

            if (scrollState == SCROLL_STATE_IDLE) {
                handler.postDelayed(visibleLogTask, 500);
            }
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        }
    };

    private CtripBottomRefreshListView.OnLoadMoreListener loadMoreListener = new CtripBottomRefreshListView.OnLoadMoreListener() {
        @Override
        public void onLoadMore() {
            // hasNextNOSBrandList on the cache bean decides whether another page is requested or
            // the footer shows that everything is loaded.
            if (cacheBean.hasNextNOSBrandList) {
                loadMoreHotels();
            } else {
                listView.onAllLoaded();
                if (hotels.size() > 0) {
                    String promptText = HotelUtils.getStringFromId(R.string.hotel_no_more_results_string);
                    listView.setPromptText(promptText);
                }
            }
        }
    };

    private void loadMoreHotels() {
        // The sender is given the same cacheBean that applyMoreHotels later reads its list from.
        SenderResultModel sendModel = HotelDetailSender.getInstance().sendGetMoreNearOrSameBrandList(cacheBean);
        if (null != getActivity()) {
            CtripBussinessExchangeModel.BussinessSendModelBuilder sendModelBuilder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(sendModel);
            // Not jumpFirst, so the request runs on this screen; cancellable lets the user abort
            // it.
            sendModelBuilder.setJumpFirst(false).setbIsCancleable(true);
            CtripBussinessExchangeModel exchangeModel = sendModelBuilder.create();
            exchangeModel.addServerInterface(new CtripServerInterfaceNormal() {
                @Override
                public void bussinessSuccess(String businessCode,
                                             ResponseModel model, boolean isUseCache) {
                    // Always re-reads the list from the fragment's cacheBean, not from the
                    // response model.
                    applyMoreHotels(cacheBean);
                }

                @Override
                public void bussinessFail(String businessCode, ResponseModel model,
                                          boolean isUseCache) {

                    HotelUtils.setLoadingLayoutError(
                            model,
                            getResources().getString(
                                    R.string.hotel_net_unconnect_error_tip),
                            null);
                    // Without this the footer would stay in its loading state after a failed page.
                    listView.onLoadMoreComplete();
                }
            });

            CtripServerManager.getTargetNow(exchangeModel, this, (CtripBaseActivityV2) getActivity());
        }
    }

    /**
     * Replaces the whole list with the bean's current list instead of appending, then resets the
     * footer so another load-more can fire.
     */
    private void applyMoreHotels(HotelDetailCacheBean moreCacheBean) {
        this.hotels = moreCacheBean.nearOrSameBrandHotels;
        adapter.setHotelList(hotels);
        adapter.notifyDataSetChanged();
        listView.resetAll();
        listView.onLoadMoreComplete();
    }

    /**
     * Receives the result of the initial request because getServerInterfaces hands the loading
     * layout to the server manager; cancel is ignored.
     */
    private CtripLoadingCallBackListener loadingCallback = new CtripLoadingCallBackListener() {
        @Override
        public void businessSuccess(String businessCode,
                                    ResponseModel model, boolean isUseCache) {
            showHotelList();
        }

        @Override
        public void businessFail(String businessCode, ResponseModel model,
                                 boolean isUseCache) {
            HotelUtils.setLoadingLayoutError(
                    model,
                    getResources().getString(
                            R.string.hotel_net_unconnect_error_tip),
                    null);

        }

        @Override
        public void businessCancel(String businessCode,
                                   ResponseModel responseModel) {
        }

    };


    /**
     * Every business code gets the same single interface, the loading layout, whatever the code
     * is.
     */
    @Override
    public ArrayList<BaseServerInterface> getServerInterfaces(String businesscode) {
        ArrayList<BaseServerInterface> interfaces = new ArrayList<BaseServerInterface>();
        interfaces.add(loadingLayout);
        return interfaces;
    }

    /**
     * All three dialog callbacks leave the screen only for the "DIALOG_SERVICE_ERROR" tag; other
     * tags are ignored.
     */
    @Override
    public void onSingleBtnClick(String dialogTag) {
        if ("DIALOG_SERVICE_ERROR".equals(dialogTag)) {
            goBack();
        }
    }

    @Override
    public void onPositiveBtnClick(String dialogTag) {
        if ("DIALOG_SERVICE_ERROR".equals(dialogTag)) {
            goBack();
        }
    }

    @Override
    public void onNegtiveBtnClick(String dialogTag) {
        if ("DIALOG_SERVICE_ERROR".equals(dialogTag)) {
            goBack();
        }
    }

    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
            CtripActionLogUtil.logCode("c_item ");
            // Fast repeated taps are dropped, so a double tap opens the detail page once.
            if (!CheckDoubleClick.isFastDoubleClick()) {
                // The position is used directly as an index into hotels, the same list the adapter
                // was given.
                WiseHotelInfoViewModel hotel = hotels.get(position);
                openHotelDetail(hotel);
                logHotelClick(hotel, position);
            }
        }
    };

    /**
     * Sends a click trace only when both cacheBean and the hotel are present and the check-in date
     * parses to a calendar.
     */
    private void logHotelClick(WiseHotelInfoViewModel hotel, int position) {
        if (cacheBean != null && hotel != null) {
            HashMap<String, Object> map = new HashMap<String, Object>();
            map.put("hotelid", hotel.hotelBasicInfo.hotelID);
            Calendar calendar = HotelDateUtil.getCalendarByDateTimeStr(cacheBean.checkInDate);
            int amount = 0;
            if (calendar != null) {
                int month = calendar.get(Calendar.MONTH) + 1;
                int day = calendar.get(Calendar.DAY_OF_MONTH);
                int price = 0;
                if (hotel.avgPrice != null && hotel.avgPrice.price != null && cacheBean.hotelBasicInfoModel != null && hotel.hotelBasicInfo != null) {
                    price = hotel.avgPrice.price.priceValue / 100;
                    // amount is an integer mix of values. Example: priceValue 35000 gives price
                    // 350; a check-in in March (month 3) on day 15, hotelID 1000 and cityID 2 give
                    // 350*3 + 15 + 1000 + 4 = 2119. amount stays 0 when any price or info field is
                    // null.
                    amount = price * month + day + hotel.hotelBasicInfo.hotelID + cacheBean.hotelBasicInfoModel.cityID * 2;
                }
                map.put("xqyhotelid", cacheBean.hotelBasicInfoModel.hotelID);
                map.put("amount", amount);
                map.put("dist", hotel.hotelAddInfo.distanceRemark);
                map.put("arrange", position);
                // Reports "0" when bit 0x20 of hotelStatusBitMap is set and "1" otherwise.
                map.put("isbookable", (hotel.hotelStatusBitMap & 0x20) == 32 ? "0" : "1");


                // The trace name depends on whether the detail page's hotel is overseas or inland.
                if (cacheBean.hotelDataType == HotelOrderDetailCacheBean.HotelDataType.OverseasHotel) {
                    CtripActionLogUtil.logTrace("o_hotel_oversea_list_click", map);
                } else {
                    CtripActionLogUtil.logTrace("o_hotel_inland_list_click", map);
                }
            }
        }
    }

    /**
     * 详情查询
     */
    private void openHotelDetail(WiseHotelInfoViewModel hotel) {
        int hotelID = hotel.hotelBasicInfo.hotelID;

        // A fresh bean for the target page carries the selected hotel, so the detail screen can
        // show it before its own response arrives.
        HotelDetailCacheBean viewData = new HotelDetailCacheBean();

        viewData.selectNearOrSameBrandHotel = hotel;

        // Saves the new bean under the detail page's view-data key so the opened detail page can
        // find it.
        cacheBean.saveViewData("hotel_inland_detail#hotel_inland_detail#hotel_inland_detail", viewData);
        SenderResultModel resultModel = HotelListSender.getInstance().sendGetHotelDetail(viewData, hotelID, checkInDate,
                checkOutDate);

        CtripBussinessExchangeModel.BussinessSendModelBuilder builder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(resultModel);
        builder.setJumpCode(ActivityInfoConfig.getInstance().getActivityCode(HotelDetailActivity.class));
        // jumpFirst true moves to HotelDetailActivity before the response arrives, and that page
        // receives viewData.
        builder.setJumpFirst(true).setViewData(viewData);
        CtripServerManager.getTargetNow(builder.create(), this, (CtripBaseActivityV2) getActivity());

    }

    private void showHotelList() {
        loadCacheBean();

        // The count here comes from the cache bean and overrides the count from the extras set in
        // onCreateView.
        titleView.setTitleText(sectionTitle + "(" + cacheBean.nearOrSameBrandCount + ")");

        // A null or empty list shows the no-data view and leaves the adapter unchanged.
        if (hotels == null || hotels.isEmpty()) {
            loadingLayout.showNoDataError();
        } else {
            if (isInland()) {
                setupTitleBar();
            }
            loadingLayout.hideError();
            adapter.setHotelList(hotels);
            adapter.notifyDataSetChanged();

            // With no further page, the footer is marked fully loaded right away and shows the
            // no-more-results prompt.
            if (!cacheBean.hasNextNOSBrandList) {
                listView.onAllLoaded();
                if (hotels.size() > 0) {
                    String promptText = HotelUtils.getStringFromId(R.string.hotel_no_more_results_string);
                    listView.setPromptText(promptText);
                }
            }

        }
    }

    private void loadCacheBean() {
        // Any other kind of view data leaves the fields unchanged, so cacheBean can stay null and
        // showHotelList would then fail reading it.
        if (!(mViewData instanceof HotelDetailCacheBean)) {
            return;
        }
        cacheBean = (HotelDetailCacheBean) mViewData;
        checkInDate = ((HotelDetailCacheBean) mViewData).checkInDate;
        checkOutDate = ((HotelDetailCacheBean) mViewData).checkOutDate;
        isTodayBeforeDawn = ((HotelDetailCacheBean) mViewData).isTodayBeforeDawn;

        // Shares the bean's list rather than copying it, so this fragment and the cache bean refer
        // to the same list.
        hotels = ((HotelDetailCacheBean) mViewData).nearOrSameBrandHotels;
    }

    /**
     * Sends the activity a synthetic back key-down so it leaves through its own back handling;
     * nothing happens when the activity is missing or not a CtripBaseActivityV2.
     */
    private void goBack() {
        if (null != getActivity() && getActivity() instanceof CtripBaseActivityV2) {
            KeyEvent keyEvent = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
            ((CtripBaseActivityV2) getActivity()).onKeyDown(KeyEvent.KEYCODE_BACK, keyEvent);
        }

    }

}
