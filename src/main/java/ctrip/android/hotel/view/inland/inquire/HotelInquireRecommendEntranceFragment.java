/*
 * Shows the current city's recommended entry points as rows in a LinearLayout, and routes a tap on
 * a row to a sale list, a URL jump or an H5 page. The rows come from CityCalendarRepository and
 * are drawn by EntranceListView, and every row shares one click listener. initFromActivity
 * rebuilds the list when the view is created, when refreshData runs, and when a local broadcast
 * with the increment-success action arrives. The receiver is registered in onViewCreated and
 * unregistered in onDestroyView, so it can only rebuild while a view exists.
 */
package ctrip.android.hotel.view.inland.inquire;

import ctrip.android.hotel.view.common.tools.HotelLogUtil;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import ctrip.android.view.h5.CtripH5Manager;
import ctrip.android.hotel.R;
import ctrip.android.hotel.database.repository.CityCalendarRepository;
import ctrip.android.hotel.view.common.view.EntranceListView;
import ctrip.android.hotel.framework.model.HotelServiceRequest;
import ctrip.android.hotel.view.UI.inquire.HotelInquireUtils;
import ctrip.android.hotel.view.h5.H5HotelURL;
import ctrip.android.hotel.view.inland.sale.HotelSaleListActivity;
import ctrip.android.hotel.common.logubt.HotelActionLogUtil;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.HotelEntryInfoViewModel;
import ctrip.android.view.urihandle.IntentHandlerUtil;
import ctrip.base.logical.model.exchangeModel.H5JumpModel;
import ctrip.base.logical.util.CtripActionLogUtil;
import ctrip.business.citylist.CityModel;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;

/**
 *搜索页的“推荐入口”
 */
public class HotelInquireRecommendEntranceFragment extends HotelInquireBaseFragment {
    private LinearLayout container;
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // The tapped view's tag must hold the HotelEntryInfoViewModel it shows; a view without
            // a tag is ignored.
            HotelEntryInfoViewModel model = (HotelEntryInfoViewModel) view.getTag();
            if (model == null) {
                return;
            }

            // Logging runs before and apart from the navigation switch below, and it needs a
            // non-null itemID. An ID not listed here logs nothing but still navigates.
            if (model.itemID.equalsIgnoreCase("150090")) {
                CtripActionLogUtil.logCode("c_around_hotel");// 逛附近酒店
                HotelActionLogUtil.logTrace("o_hotel_inquire_around_hotel", HotelLogUtil.traceHotelInquireAroundHotel(cacheBean));
            } else if (model.itemID.equalsIgnoreCase("150091")) {
                CtripActionLogUtil.logCode("c_inn");// 客栈
            } else if (model.itemID.equalsIgnoreCase("150092")) {
                CtripActionLogUtil.logCode("c_hotel_theme");  // 主题酒店
            } else if (model.itemID.equalsIgnoreCase(String.valueOf("150093"))) {
                CtripActionLogUtil.logCode("c_ticket_hotel");  // 玩乐特价酒店
            } else if (model.itemID.equalsIgnoreCase("150096")) {
                CtripActionLogUtil.logCode("c_tehui_entrance");  // 今日特惠
            } else if (model.itemID.equalsIgnoreCase("150094")) {
                CtripActionLogUtil.logCode("c_farmtourism");    //  农家乐
            }

            // A serviceType other than 0, 1 or 2 only logs and does not navigate.
            switch (model.serviceType) {
                case 0: {// 特卖
                    Intent intent = new Intent(getActivity(), HotelSaleListActivity.class);
                    intent.putExtra("check_in_date", cacheBean.checkInDate);
                    intent.putExtra("check_out_date", cacheBean.checkOutDate);
                    intent.putExtra("is_before_dawn_order", cacheBean.isTodayBeforeDawn);
                    // The city model is sent only outside inland mode; in inland mode the sale
                    // list gets only the dates and the before-dawn flag.
                    if (!isInlandMode()) {
                        intent.putExtra("city_model", cacheBean.cityModel);
                    }
                    startActivity(intent);
                    break;
                }
                case 1: { // appUrl
                    // serviceParaModel must be non-null. A null or empty paraValue turns the tap
                    // into a no-op.
                    if (!StringUtil.emptyOrNull(model.serviceParaModel.paraValue)) {
                        IntentHandlerUtil.jumpByUrl(HotelInquireUtils.makeCityStrategyUrl(cacheBean, model.serviceParaModel.paraValue));
                    }
                    break;
                }
                case 2: { // H5使用cpage跳转
                    // The tapped entry, as a service request, is stored on cacheBean first, because the builder hands
                    // that same cacheBean to the H5 container.
                    HotelServiceRequest selectTag = new HotelServiceRequest();
                    selectTag.name = model.itemID;
                    selectTag.type = model.serviceType;
                    selectTag.serviceParameter = model.serviceParaModel;
                    cacheBean.currentSelectTag = selectTag;
                    H5JumpModel.H5JumpModelBuilder builder = new H5JumpModel.H5JumpModelBuilder();
                    builder.type = "cpage";
                    builder.cacheBean = cacheBean;
                    builder.modelType = 1;
                    // The enum's ordinal is sent, so reordering eH5HotelURLType changes the value
                    // the H5 side receives.
                    builder.hotelActionType = H5HotelURL.eH5HotelURLType.H5HotelUrlType_HotelInquirePageTag.ordinal();
                    CtripH5Manager.goToH5Container(getActivity(), builder.creator());
                    break;
                }
            }
        }
    };

    //增量更新成功后，刷新推荐入口
    private BroadcastReceiver incrementReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A broadcast can arrive after the fragment is detached; without an activity the
            // rebuild is skipped.
            if (getActivity() != null) {
                initFromActivity();
            }
        }
    };

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.hotel_inquire_recommend_entrance_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The root view is cast directly, so the layout's root must be a LinearLayout.
        container = (LinearLayout) view;
        // The receiver is registered only after container is assigned, so a broadcast never finds
        // it null.
        registerIncrementReceiver();
        initFromActivity();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unregisterIncrementReceiver();
    }

    @Override
    protected void refreshData() {
        super.refreshData();
        initFromActivity();
    }

    final void initFromActivity() {
        // Old rows are cleared first, so each refresh replaces the list instead of appending to
        // it.
        container.removeAllViews();

        CityModel cityModel = cacheBean.cityModel;
        // Only a city with a positive ID and a non-empty name gets entries. Otherwise the
        // container stays empty and is hidden below.
        if (cityModel != null && cityModel.cityID > 0 && !TextUtils.isEmpty(cityModel.cityName)) {
            showEntranceList();
        }

        // Visibility follows whatever rows EntranceListView added, so an empty result hides the
        // section as well.
        int count = container.getChildCount();
        container.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
    }

    private void showEntranceList() {
        ArrayList<HotelEntryInfoViewModel> list = CityCalendarRepository.getInstance().getEntryInfoList(cacheBean.cityModel);
        // EntranceListView gets the container and places its rows there. The click listener is
        // attached before show().
        EntranceListView entranceListView = new EntranceListView(getActivity(), list, container);
        entranceListView.setOnItemClickListener(clickListener);
        entranceListView.show();
    }

    private void registerIncrementReceiver() {
        LocalBroadcastManager lbm = LocalBroadcastManager.getInstance(getActivity());
        IntentFilter intentFilter = new IntentFilter();
        // This action string must match exactly the one used when the broadcast is sent.
        intentFilter.addAction("ctrip.hotel.view.inquire.increment.success");
        lbm.registerReceiver(incrementReceiver, intentFilter);
    }

    private void unregisterIncrementReceiver() {
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(incrementReceiver);
    }

}
