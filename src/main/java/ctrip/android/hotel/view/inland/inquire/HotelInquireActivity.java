/*
 * Hosts the hotel inquiry page, which is built from title, core and bottom fragments over a scroll
 * view. Before the layout is inflated, it builds a shared cache bean from a route URI or from the
 * saved cache; the layout's fragments read that bean through getCacheBean when their views are
 * created. It saves the bean on pause and when the user record is saved. It forwards city and date
 * picker results to the core fragment. It requests label data for the title and bottom fragments,
 * starts the background data refresh, and refreshes every inquiry fragment when a city_change
 * event arrives.
 */
package ctrip.android.hotel.view.inland.inquire;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import android.view.View;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.android.activity.interfaces.CtripServerInterfaceNormal;
import ctrip.android.activity.manager.CtripServerManager;
import ctrip.android.hotel.R;
import ctrip.android.hotel.framework.session.Session;
import ctrip.android.hotel.contract.model.HotelLableInformation;
import ctrip.android.hotel.sender.hotel.HotelInquireMainSender;
import ctrip.android.hotel.sender.segmentLoad.HotelSegmentLoadSender;
import ctrip.android.hotel.sender.segmentLoad.inquire.HotelInquireLabelSenderTask;
import ctrip.android.hotel.view.bus.BusRouteHelper;
import ctrip.android.hotel.view.common.view.HotelInquireScrollView;
import ctrip.android.hotel.view.inland.order.detail.EventListener;
import ctrip.android.hotel.view.util.ActivityLifecycleUtil;
import ctrip.android.hotel.viewmodel.hotel.HotelInquireMainCacheBean;
import ctrip.base.logical.model.exchangeModel.CtripBussinessExchangeModel;
import ctrip.base.logical.util.CtripActionLogUtil;
import ctrip.business.util.DeviceInfoUtil;
import ctrip.business.viewmodel.CityModelForCityList;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.sender.SenderResultModel;

import java.util.Calendar;
import java.util.List;

public class HotelInquireActivity extends CtripBaseActivityV2 implements EventListener {

    private boolean homePageType = false;

    HotelInquireTitleFragment titleFragment;
    private HotelInquireCoreFragment coreFragment;
    HotelInquireBottomFragment bottomFragment;

    private HotelInquireScrollView scrollView;

    /**
     * The overlay is scaled vertically by the scroll position, so it grows as the page scrolls.
     */
    View adOverlay;

    private HotelInquireMainCacheBean cacheBean;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // This must run before setContentView: the layout's fragments call getCacheBean from
        // onViewCreated, and they would get null otherwise.
        initCache();

        setContentView(R.layout.hotel_activity_inquire);

        FragmentManager fragmentManager = getSupportFragmentManager();
        titleFragment = (HotelInquireTitleFragment) fragmentManager.findFragmentById(R.id.fragment_inquire_title);
        coreFragment = (HotelInquireCoreFragment) fragmentManager.findFragmentById(R.id.fragment_inquire_core);
        bottomFragment = (HotelInquireBottomFragment) fragmentManager.findFragmentById(R.id.fragment_inquire_bottom);

        scrollView = (HotelInquireScrollView) findViewById(R.id.content);
        adOverlay = findViewById(R.id.inquire_ad_overlay);
        adOverlay.setPivotY(DeviceInfoUtil.getPixelFromDip(89.0f));
        scrollView.setOnScrollChangeListener(new HotelInquireScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChanged(View view, int x, int y, int oldX, int oldY) {
                int childHeight = adOverlay.getHeight();
                // A zero height before layout is skipped. Otherwise the scale is the scroll offset
                // over the height, with negative overscroll clamped to 0 and no upper bound. For
                // example, y=45 with height 90 gives 0.5, and y=180 gives 2.0.
                if (childHeight > 0) {
                    float rate = Math.max(y, 0) / (float) childHeight;
                    adOverlay.setScaleY(rate);
                }
            }
        });

        startIncrementService();
        loadLabels();

        ActivityLifecycleUtil.onActivityCreated();
    }

    @Override
    protected void onDestroy() {
        ActivityLifecycleUtil.onActivityDestroyed();
        super.onDestroy();
        // Passing null here releases the label request when the page goes away; loadLabels passes
        // its own token instead.
        cancelOtherSession(HotelInquireLabelSenderTask.class.getSimpleName(), null);
    }

    private void initCache() {
        homePageType = getIntent().getBooleanExtra("hotel_main_page_type", false);
        cacheBean = new HotelInquireMainCacheBean();
        Uri uriData = BusRouteHelper.getRouteUri(this);
        cacheBean = new HotelInquireMainCacheBean();
        if (uriData != null) {
            // A route URI takes precedence, and the bean it produces replaces the new instance;
            // without a URI, the saved cache is restored into the new bean according to
            // homePageType.
            cacheBean = HotelInquireMainSender.getInstance().sendGetHotelInquireFromUrl(uriData);
        } else {
            HotelInquireCacheUtil.restoreCacheBean(cacheBean, homePageType);
        }
        // The page code depends on whether the bean's city is inland or oversea, so it is set only
        // after the bean is filled.
        updatePageCode();
        // Also stored in the Session under "inquire_cache_bean".
        Session.getSessionInstance().putAttribute("inquire_cache_bean", cacheBean);
    }

    HotelInquireMainCacheBean getCacheBean() {
        return cacheBean;
    }

    private void updatePageCode() {
        if (HotelInquireCacheUtil.isOversea(cacheBean)) {
            PageCode = "hotel_oversea_inquire";
        } else {
            PageCode = "hotel_inland_inquire";
        }
    }

    boolean isHomePageType() {
        return homePageType;
    }

    @Override
    protected void onPause() {
        super.onPause();
        saveCache();
    }

    @Override
    public void saveUserRecord() {
        super.saveUserRecord();
        saveCache();
    }

    private void saveCache() {
        // The bean tells inland from oversea by its current city, so it never lags a city change.
        HotelInquireCacheUtil.saveCacheBean(cacheBean);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result with data is unpacked, and a null model or date from such a
        // result is ignored.
        if (resultCode == RESULT_OK && data != null) {

            switch (requestCode) {
                case 4097:
                    CityModelForCityList cityModel = (CityModelForCityList) data.getSerializableExtra("key_city_data");
                    if (cityModel != null) {
                        coreFragment.applyCityListResult(cityModel);
                    }
                    break;

                case 8197:
                    Calendar checkInDate = (Calendar) data.getSerializableExtra("key_calendar_single_date");
                    if (checkInDate != null) {
                        coreFragment.onDateSelected(checkInDate);
                    }
                    break;

            }

        } else {
            // Cancelled results or results without data still notify the core fragment, passing
            // null for the matching request code.
            switch (requestCode) {
                case 4097:
                    coreFragment.applyCityListResult(null);
                    break;
                case 8197:
                    coreFragment.onDateSelected(null);
                    break;
            }

        }
    }

    private void startIncrementService() {
        startService(new Intent(this, HotelIncrementService.class));
    }

    private void loadLabels() {
        // The request is built from the cache bean's current city, so it relies on initCache
        // having already run.
        HotelInquireLabelSenderTask task = new HotelInquireLabelSenderTask(cacheBean.cityModel, 3);
        SenderResultModel resultModel = HotelSegmentLoadSender.getInstance().sendSingleTask(task);
        // Passing the new request's token tells the session cancellation which request is the
        // current one.
        cancelOtherSession(HotelInquireLabelSenderTask.class.getSimpleName(), resultModel.getToken());
        CtripBussinessExchangeModel.BussinessSendModelBuilder modelBuilder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(resultModel);
        modelBuilder.setbIsCancleable(true);
        final HotelInquireLabelSenderTask finalTask = task;
        modelBuilder.addServerInterface(new CtripServerInterfaceNormal() {
            @Override
            public void bussinessSuccess(String snippetName, ResponseModel response, boolean isFromCache) {
                CtripActionLogUtil.logCode("c_hotel_label_success");

                HotelLableInformation redPacket = finalTask.getLabelInfoModelByRequestType(1);
                HotelLableInformation labelInfo = finalTask.getLabelInfoModelByRequestType(2);
                // Request type 1 supplies the title fragment's red packet and type 2 the bottom
                // fragment's label, both read from the same completed task.
                titleFragment.showRedPacket(redPacket);
                bottomFragment.setLabelInfo(labelInfo);
            }

            @Override
            public void bussinessFail(String snippetName, ResponseModel response, boolean isCancelled) {
                super.bussinessFail(snippetName, response, isCancelled);
                CtripActionLogUtil.logCode("c_hotel_label_fail");
            }
        });

        CtripServerManager.getTargetNow(modelBuilder.create(), null, this);
    }

    @Override
    public void onStatusAction(String event) {
        if ("city_change".equals(event)) {
            refreshFragments();
        }
    }

    private void refreshFragments() {
        // The page code is updated first, so it matches the newly chosen city before the fragments
        // reload.
        updatePageCode();
        List<Fragment> list = getSupportFragmentManager().getFragments();
        for (Fragment fragment : list) {
            // Only inquiry fragments are refreshed; any other fragment in the manager is left
            // untouched.
            if (fragment instanceof HotelInquireBaseFragment) {
                HotelInquireBaseFragment inquireBaseFragment = (HotelInquireBaseFragment)fragment;
                inquireBaseFragment.refreshData();
            }
        }
    }
}
