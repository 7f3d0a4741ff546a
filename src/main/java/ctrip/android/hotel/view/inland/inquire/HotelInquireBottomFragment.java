/*
 * Builds the lower part of a hotel inquiry screen. It holds links to all orders and to the user's
 * hotel page, a counter of orders waiting for a comment, either the first upcoming stay or a list
 * of order statuses, an advertising line and a slogan image. Views are bound once in onCreateView.
 * onViewCreated registers a local broadcast receiver and fills the advertising line and slogan,
 * and onResume starts network requests for logged-in users, whose success callbacks read results
 * back from their sender tasks into the views. onDestroyView unregisters the receiver and cancels
 * the three kinds of request.
 */
package ctrip.android.hotel.view.inland.inquire;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.ctrip.android.asyncimageloader.core.DisplayImageOptions;
import com.ctrip.android.asyncimageloader.core.ImageLoader;
import com.ctrip.android.asyncimageloader.core.listener.SimpleImageLoadingListener;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.android.activity.interfaces.CtripServerInterfaceNormal;
import ctrip.android.activity.manager.CtripServerManager;
import ctrip.android.hotel.R;
import ctrip.android.hotel.database.repository.CityCalendarRepository;
import ctrip.android.hotel.contract.model.HotelLableInformation;
import ctrip.android.hotel.contract.model.OrderStatus;
import ctrip.android.hotel.model.model.OrderSummaryModel;
import ctrip.android.hotel.sender.segmentLoad.HotelSegmentLoadSender;
import ctrip.android.hotel.sender.segmentLoad.inquire.HotelOrderStatusListSenderTask;
import ctrip.android.hotel.sender.segmentLoad.inquire.HotelOrderSummarySenderTask;
import ctrip.android.hotel.sender.segmentLoad.inquire.HotelUserInfoSenderTask;
import ctrip.android.hotel.view.common.widget.CtripLinearLayoutForListView;
import ctrip.android.hotel.view.util.ActivityLifecycleUtil;
import ctrip.android.hotel.view.common.tools.HotelUtils;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.HotelInnApartmentEntranceViewModel;
import ctrip.business.util.CheckDoubleClick;
import ctrip.base.logical.model.exchangeModel.CtripBussinessExchangeModel;
import ctrip.base.logical.util.CtripActionLogUtil;
import ctrip.business.cache.ApplicationCache;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.foundation.util.DateUtil;
import ctrip.sender.SenderResultModel;
import ctrip.android.service.abtest.CtripABTestingManager;

import java.util.HashMap;
import java.util.List;

/**
 * The fragment is its own click listener, so every clickable view here sends taps to onClick,
 * which tells them apart by view id.
 */
public class HotelInquireBottomFragment extends HotelInquireBaseFragment implements View.OnClickListener {

    private View pageRootView;
    private TextView advertisingView;//广告语
    private View allOrderLayout,orderStatusRoot;
    private View myHotelLayout;//我的 酒店
    private TextView pendingOrdersView;//待入住订单
    TextView commentCountView; //待点评的订单数
    private ImageView sloganImage;//slogan 图片

    private CtripLinearLayoutForListView orderStatusList;

    Button seeAllOrdersButton;

    /**
     * Set from outside through setLabelInfo, and used by refreshAdvertising only when no city
     * entrance model with a description is available.
     */
    private HotelLableInformation labelInfo;//推广的 标签数据

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Most views are looked up under pageRootView, but the order status block, advertising
        // line and slogan are looked up from the inflated root directly.
        View rootView = inflater.inflate(R.layout.hotel_fragment_inquire_bottom_content_layout, container,false);
        pageRootView = rootView.findViewById(R.id.hotel_inquire_page_order_bottom_root);
        allOrderLayout = pageRootView.findViewById(R.id.hotel_all_order_layout);
        allOrderLayout.setOnClickListener(this);
        myHotelLayout = pageRootView.findViewById(R.id.my_hotel_layout);
        myHotelLayout.setOnClickListener(this);
        commentCountView = (TextView) pageRootView.findViewById(R.id.my_hotel_comments_inquire_count);
        // Both counters start hidden and are shown only once a request returns something to
        // display.
        commentCountView.setVisibility(View.GONE);
        pendingOrdersView = (TextView) pageRootView.findViewById(R.id.my_pending_inquire_orders);
        pendingOrdersView.setVisibility(View.GONE);
        orderStatusRoot = rootView.findViewById(R.id.hotel_inquire_order_status_root);
        orderStatusList = (CtripLinearLayoutForListView) orderStatusRoot.findViewById(R.id.hotel_inquire_order_status);
        seeAllOrdersButton = (Button) orderStatusRoot.findViewById(R.id.see_all_orders_btn);
        seeAllOrdersButton.setOnClickListener(this);
        advertisingView = (TextView) rootView.findViewById(R.id.small_inquire_advertising_content);
        sloganImage = (ImageView) rootView.findViewById(R.id.overseas_hotel_inquire_slogan_im);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if(homePageType)//首页查询页面时，底部全部隐藏
        {
            pageRootView.setVisibility(View.GONE);
        }
        // Registration here is paired with the unregistration in onDestroyView, so the receiver is
        // active only while the fragment's view exists.
        registerIncrementReceiver();
        refreshAdvertising();//刷新广告语
        refreshSlogan();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so coming back to the screen reloads the counters and orders,
        // which picks up a login made elsewhere.
        initFromActivity();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unregisterIncrementReceiver();
        //取消向服务器的请求
        cancelOtherSession(HotelUserInfoSenderTask.class.getSimpleName(), null);
        cancelOtherSession(HotelOrderSummarySenderTask.class.getSimpleName(), null);
        cancelOtherSession(HotelOrderStatusListSenderTask.class.getSimpleName(), null);
    }

    @Override
    protected void refreshData() {
        // Re-reads only local state (city entrance or label, and oversea mode); the network-backed
        // order views are reloaded in onResume instead.
        super.refreshData();
        refreshAdvertising();
        refreshSlogan();
    }

    /**
     * 初始化
     */
    private void initFromActivity() {

        // On the home page the bottom part is hidden, so no requests are sent at all.
        if(homePageType)
        {
            return ;
        }
        // Member and non-member logins both count as logged in: one user-info request is sent,
        // plus either the status list or the summary request.
        if (isMemberLogin() || isNonMemberLogin()) {
            loadUserInfo();
            // Experiment version "B" gets the order status list; any other version gets the single
            // pending-order summary.
            if(getExperimentModel().expVersion.equals("B")) {
                loadOrderStatusList();
            }else{
                loadOrderSummary();
            }
        } else {
            // Logged out: cancels any of the three requests that may still be pending from an
            // earlier resume.
            cancelOtherSession(HotelUserInfoSenderTask.class.getSimpleName(), null);
            cancelOtherSession(HotelOrderSummarySenderTask.class.getSimpleName(), null);
            cancelOtherSession(HotelOrderStatusListSenderTask.class.getSimpleName(), null);
        }
    }
    /**
     * Never returns null: when the manager has no result for the experiment code, a default model
     * is built instead.
     */
    private CtripABTestingManager.CtripABTestResultModel getExperimentModel(){
        CtripABTestingManager.CtripABTestResultModel resultModel =
                CtripABTestingManager.getInstance().getABTestResultModelByExpCode("151015_hod_sywld", new HashMap<String, Boolean>());
        if(resultModel == null){
            resultModel = new CtripABTestingManager.CtripABTestResultModel();
        }
        return resultModel;
    }
    //发送查询订单状态列表的请求
    private void loadOrderStatusList() {
        final HotelOrderStatusListSenderTask sender = new HotelOrderStatusListSenderTask(0, 0);
        SenderResultModel sr = HotelSegmentLoadSender.getInstance().sendSingleTask(sender);
        // Passes the new request's token, unlike the teardown and logout paths, which pass null
        // for the same tag.
        cancelOtherSession(HotelOrderStatusListSenderTask.class.getSimpleName(), sr.getToken());
        CtripBussinessExchangeModel.BussinessSendModelBuilder builder =
                new CtripBussinessExchangeModel.BussinessSendModelBuilder(sr);
        // Marked cancellable so the request can later be cancelled by its tag.
        builder.setbIsCancleable(true);
        builder.addServerInterface(new CtripServerInterfaceNormal() {
            @Override
            public void bussinessSuccess(String tag, ResponseModel model, boolean isCache) {
                // The sender task holds the parsed response, which is why it is final and read
                // back inside the callback.
                showOrderStatusList(sender.getOrderSummaryModelList());
                // The button appears only when the total is above ten: a total of 11 shows it, a
                // total of 10 hides it.
                if (sender.getOrderTotal() > 10) {
                    seeAllOrdersButton.setVisibility(View.VISIBLE);
                } else {
                    seeAllOrdersButton.setVisibility(View.GONE);
                }
            }
        });
        // Binds the request to this fragment and its activity; the activity must be a
        // CtripBaseActivityV2 or the cast throws.
        CtripServerManager.getTargetNow(builder.create(), this, (CtripBaseActivityV2) getActivity());
    }


    private void showOrderStatusList(List<OrderStatus> orderSummaryModelList) {
        // A null or empty result returns without touching the list, so it keeps whatever it showed
        // before.
        if(orderSummaryModelList == null || orderSummaryModelList.isEmpty()) return;
        OrderStatusAdapter adapter = new OrderStatusAdapter(HotelInquireBottomFragment.this, orderSummaryModelList, PageCode);
        orderStatusList.setAdapter(adapter);
        orderStatusList.setVisibility(View.VISIBLE);
    }

    /**
     *查询用户待评价订单数
     */
    private void loadUserInfo(){
        final HotelUserInfoSenderTask sender = new HotelUserInfoSenderTask();
        SenderResultModel sr = HotelSegmentLoadSender.getInstance().sendSingleTask(sender);
        cancelOtherSession(HotelUserInfoSenderTask.class.getSimpleName(), sr.getToken());
        CtripBussinessExchangeModel.BussinessSendModelBuilder builder =
                new CtripBussinessExchangeModel.BussinessSendModelBuilder(sr);
        builder.setbIsCancleable(true);
        builder.addServerInterface(new CtripServerInterfaceNormal() {
            @Override
            public void bussinessSuccess(String tag, ResponseModel model, boolean isCache) {
                // The count is read from the sender task once the request succeeds.
                showUserInfo(sender.getWaitCommentOrderCount());
            }
        });
        CtripServerManager.getTargetNow(builder.create(), this, (CtripBaseActivityV2) getActivity());
    }

    /**
     * 显示用户信息
     * @param waitCommentOrderCount 用户待点评的订单数
     */
    private void showUserInfo(int waitCommentOrderCount) {
        //待点评订单
        commentCountView.setVisibility(waitCommentOrderCount > 0 ? View.VISIBLE : View.GONE);
        // Worked cases: 0 hides the view, 42 shows "42", and 150 shows "99+", since anything of
        // 100 or more is capped.
        commentCountView.setText(waitCommentOrderCount >= 100 ? "99+" : (waitCommentOrderCount + ""));
    }

    /**
     *  查询订单概要
     */
    private void loadOrderSummary(){
        final HotelOrderSummarySenderTask sender = new HotelOrderSummarySenderTask();
        SenderResultModel sr = HotelSegmentLoadSender.getInstance().sendSingleTask(sender);
        // Same token handling as the status list request, for the summary tag.
        cancelOtherSession(HotelOrderSummarySenderTask.class.getSimpleName(), sr.getToken());
        CtripBussinessExchangeModel.BussinessSendModelBuilder builder =
                new CtripBussinessExchangeModel.BussinessSendModelBuilder(sr);
        builder.setbIsCancleable(true);
        builder.addServerInterface(new CtripServerInterfaceNormal() {
            @Override
            public void bussinessSuccess(String tag, ResponseModel model, boolean isCache) {
                showOrderSummary(sender.getOrderSummaryModelList());
            }
        });
        CtripServerManager.getTargetNow(builder.create(), this, (CtripBaseActivityV2) getActivity());
    }

    /**
     * 显示第一条待入住订单的概要
     */
    final void showOrderSummary(List<OrderSummaryModel> orders) {
        // An empty result hides the line; for a non-empty list only the first order is shown.
        if (orders.isEmpty()) {
            pendingOrdersView.setVisibility(View.GONE);
        } else {
            OrderSummaryModel order = orders.get(0);
            // Check-in and check-out dates are each formatted and joined with "-".
            String dateText = formatDate(order.checkInDate) + "-"
                    + formatDate(order.checkOutDate);
            pendingOrdersView.setVisibility(View.VISIBLE);
            // The text is replaced only when both parts are non-empty, but the view is still shown
            // and tagged with the order either way.
            if (!TextUtils.isEmpty(dateText) && !TextUtils.isEmpty(order.hotelName)) {
                pendingOrdersView.setText(buildPendingOrderText(dateText, order.hotelName));
            }
            // The order is kept as the view's tag so onClick can read its orderId.
            pendingOrdersView.setTag(order);
            pendingOrdersView.setOnClickListener(this);
        }
    }

    private String formatDate(String strDate){
        // Parses the date string into a calendar, then formats it with DateUtil's format code 11.
        return DateUtil.getCalendarStrBySimpleDateFormat(DateUtil.getCalendarByDateStr(strDate), 11);
    }

    private SpannableStringBuilder buildPendingOrderText(String date, String hotelName){
        SpannableStringBuilder builder = new SpannableStringBuilder();
        // Layout is label, two tabs, date range, one tab, hotel name; the span offsets below
        // depend on this exact order.
        builder.append("待入住").append("\t\t").append(date).append("\t").append(hotelName);
        //设置颜色 大小
        builder.setSpan(new TextAppearanceSpan(getActivity(), R.style.TextAppearance_Hotel_Enter_Detail),
                0, "待入住".length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        // "待入住" is 3 characters and "\t\t" adds 2, so the date starts at index 5; an 11-character
        // date spans indexes 5 to 16.
        builder.setSpan(new TextAppearanceSpan(getActivity(), R.style.TextAppearance_Hotel_Normal_Black),
                5, 5 + date.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        // The hotel name is appended last, so its span runs from the total length minus the name
        // length up to the end.
        builder.setSpan(new TextAppearanceSpan(getActivity(), R.style.TextAppearance_Hotel_Normal_Black),
                builder.length() - hotelName.length(), builder.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        return builder;
    }

    private void refreshSlogan() {
        // The slogan is shown only in oversea mode and hidden otherwise.
        if (isOverseaMode()) {
            setSloganVisible(true);
        } else {
            setSloganVisible(false);
        }
    }
    private void setSloganVisible(boolean show) {
        // sloganImage is null until onCreateView has run, so the call does nothing before that.
        if (sloganImage != null) {
            sloganImage.setVisibility(show ? View.VISIBLE : View.GONE);
            if(show)
                loadSloganImage();
        }
    }
    private void loadSloganImage() {
        try{
            // A cached bitmap is set straight away, skipping the async loader.
            Bitmap bitmap = HotelUtils.getHotelBitmapFromCache("http://pic.hotel.example/h5/hotel/server/server-icon-slogan.png");
            if(bitmap != null){
                sloganImage.setImageBitmap(bitmap);
            }else{
                // The same placeholder drawable is used while loading, for an empty URI and on
                // failure; RGB_565 stores two bytes per pixel instead of four.
                DisplayImageOptions options = new DisplayImageOptions.Builder()
                        .showImageOnLoading(R.drawable.hotel_slogan_bg) // resource 或  drawable
                        .showImageForEmptyUri(R.drawable.hotel_slogan_bg)  // resource 或  drawable
                        .showImageOnFail(R.drawable.hotel_slogan_bg)  // resource 或  drawable
                        .cacheInMemory(true)
                        .cacheOnDisc(true)
                        .bitmapConfig(Bitmap.Config.RGB_565)
                        .build();
                // The listener callbacks are empty; the loader itself puts the image into
                // sloganImage.
                ImageLoader.getInstance().displayImage("http://pic.hotel.example/h5/hotel/server/server-icon-slogan.png", sloganImage, options, new SimpleImageLoadingListener(){
                    @Override
                    public void onLoadingStarted(String imageUri, View view) {
                    }

                    @Override
                    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {

                    }
                });
            }
        }
        catch (Exception e){
            // Any exception is printed and swallowed, leaving the slogan view with whatever it
            // showed before.
            e.printStackTrace();
        }
    }
    /**
     * 设置推广的标签数据并刷新广告语
     */
    void setLabelInfo(HotelLableInformation labelInfo) {
        // This can be called before the view exists; refreshAdvertising then returns early, and
        // the stored label is applied when onViewCreated calls it.
        this.labelInfo = labelInfo;
        refreshAdvertising();
    }

    /**
     * 刷新广告语部分
     */
    final void refreshAdvertising() {
        if (advertisingView == null) {
            return;
        }
        // The city entrance model for the current city takes priority over the label data.
        HotelInnApartmentEntranceViewModel.InnOrApartmentEntranceModel entranceModel = CityCalendarRepository.getInstance().getEntranceProvider().getEntranceModelByCity(cacheBean.cityModel,null);
        if (entranceModel!=null && !TextUtils.isEmpty(entranceModel.mainDesc))
        {//有城市推广的入口 展示
            advertisingView.setText(entranceModel.mainDesc);
            advertisingView.setTag(entranceModel.getUrl(cacheBean.cityModel));
            // Type 1 logs as the inn code and any other type as the apartment code; onClick reads
            // this tag.
            advertisingView.setTag(R.id.logging_extra, entranceModel.type == 1 ? "c_query_inn" : "c_query_apartment");
            advertisingView.setOnClickListener(this);
            advertisingView.setVisibility(View.VISIBLE);
        }
        else if(labelInfo != null && labelInfo.isShow) {
            advertisingView.setText(labelInfo.content);
            advertisingView.setTag(labelInfo.jumpUrl);
            advertisingView.setOnClickListener(this);
            advertisingView.setVisibility(View.VISIBLE);
        } else {
            // With neither a city entrance nor a label to show, the line is hidden.
            advertisingView.setVisibility(View.GONE);
        }
    }

    private void registerIncrementReceiver() {
        // LocalBroadcastManager delivers only broadcasts sent within this app's process.
        LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(getActivity());
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("ctrip.hotel.view.inquire.increment.success");
        broadcastManager.registerReceiver(incrementReceiver, intentFilter);
    }
    private void unregisterIncrementReceiver() {
        LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(getActivity());
        broadcastManager.unregisterReceiver(incrementReceiver);
    }

    private boolean isNonMemberLogin() {
        return ApplicationCache.getInstance().getLoginStatus() == ApplicationCache.LoginStatusEnum.NonMemberLogin;
    }

    private boolean isMemberLogin() {
        return ApplicationCache.getInstance().getLoginStatus() == ApplicationCache.LoginStatusEnum.MemberLogin;
    }

    /**
     * Fired by the increment-success action registered above; re-reads the advertising line, which
     * depends on the city data.
     */
    private BroadcastReceiver incrementReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Skips the refresh if the fragment is no longer attached to an activity.
            if (getActivity() != null) {
                refreshAdvertising();
            }
        }
    };

    @Override
    public void onClick(View v) {
        // A second tap that comes too soon after the previous one is ignored.
        if(CheckDoubleClick.isFastDoubleClick()){
            return;
        }
        int id=v.getId();
        if (id == R.id.hotel_all_order_layout) {
            CtripActionLogUtil.logCode("c_hotel_allorder");
            HotelUtils.goHotelH5Page(getActivity(), "/myctrip/index.html#orders/hotelorderlist");

        } else if (id == R.id.my_hotel_layout) {
            openMyHotel();

        } else if (id == R.id.small_inquire_advertising_content) {
            // Falls back to the generic advertising log code when no logging tag was set.
            String name = (String) v.getTag(R.id.logging_extra);
            CtripActionLogUtil.logCode(TextUtils.isEmpty(name) ? "c_small_advertise" : name);
            String url = (String) v.getTag();
            // An empty URL tag logs the tap but opens nothing.
            if (!TextUtils.isEmpty(url)){
                HotelUtils.goHotelH5Page(getActivity(), url);
            }

        } else if (id == R.id.my_pending_inquire_orders) {
            CtripActionLogUtil.logCode("c_order_inquire");
            // The tag and this listener are both set in showOrderSummary, so a tap here always
            // comes after an order was stored.
            OrderSummaryModel orderModel = (OrderSummaryModel) v.getTag();
            String extInfo = "sourcetype:inquire;prevpage:" + PageCode ;
            ActivityLifecycleUtil.openOrderDetail(getActivity(), false, false, orderModel.orderId, extInfo);
        }else if (id == R.id.see_all_orders_btn) {
            // Same destination as the all-orders layout, but without logging a code.
            HotelUtils.goHotelH5Page(getActivity(), "/myctrip/index.html#orders/hotelorderlist");
        }
    }

    private void openMyHotel() {
        // The last argument is the negation of whether the inquiry cache bean has cached data.
        ActivityLifecycleUtil.openHotelPage(getActivity(), 0, !HotelInquireCacheUtil.hasCache(cacheBean));
    }

}
