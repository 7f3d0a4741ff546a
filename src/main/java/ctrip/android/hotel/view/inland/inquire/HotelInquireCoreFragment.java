/*
 * Runs the hotel search form: it shows and edits the city, check-in and check-out dates, the
 * before-dawn arrival switch, the room count, and the keyword and price/star filters, all held in
 * the shared cacheBean. Setup runs in lifecycle order: onViewCreated builds dateHelper, binds
 * views and sets listeners; onActivityCreated draws everything; onResume may resolve the device
 * location, then re-syncs the dates and redraws. Every city change goes through onCitySelected,
 * which rewrites cacheBean, adjusts the filters, dates and room count, redraws, and sends
 * "city_change" to the host activity. When isInlandMode() holds, searches and keyword taps first
 * check the location feature, the network and the cached location, and fall back to async locate
 * tasks.
 */
package ctrip.android.hotel.view.inland.inquire;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.android.activity.manager.CtripDialogManager;
import ctrip.android.activity.model.CtripDialogType;
import ctrip.android.fragment.dialog.CtripExcuteDialogFragmentCallBack;
import ctrip.android.hotel.R;
import ctrip.android.hotel.database.HotelDBUtils;
import ctrip.android.hotel.sender.hotel.HotelInquireMainSender;
import ctrip.android.hotel.view.inland.filter.FilterResultListener;
import ctrip.android.hotel.view.inland.filter.HotelFilterPopup;
import ctrip.android.hotel.view.inland.filter.keyword.HotelKeywordActivity;
import ctrip.android.hotel.view.inland.filter.keyword.KeywordSelectionHelper;
import ctrip.android.hotel.view.inland.order.detail.EventListener;
import ctrip.android.hotel.view.common.tools.HotelUtils;
import ctrip.android.hotel.framework.model.FilterSimpleDataModel;
import ctrip.android.hotel.viewmodel.HotelAdditionInfoModel;
import ctrip.android.hotel.viewmodel.HotelCityModel;
import ctrip.android.hotel.framework.filter.FilterGroup;
import ctrip.android.hotel.framework.filter.FilterNode;
import ctrip.android.hotel.viewmodel.filter.advanced.HotelAdvancedFilterRoot;
import ctrip.android.hotel.viewmodel.filter.advanced.HotelAdvancedFilterUtils;
import ctrip.android.hotel.framework.model.HotelDateViewModel;
import ctrip.android.location.CTCountryType;
import ctrip.android.location.CTLocation;
import ctrip.android.location.CTLocationListener;
import ctrip.android.location.CTLocationManager;
import ctrip.android.location.CTLocationUtil;
import ctrip.business.util.CheckDoubleClick;
import ctrip.base.component.CtripBaseApplication;
import ctrip.base.logical.model.exchangeModel.CtripDialogExchangeModel;
import ctrip.base.logical.util.CtripActionLogUtil;
import ctrip.business.citylist.CityModel;
import ctrip.business.viewmodel.CityModelForCityList;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.NetworkStateUtil;
import ctrip.android.hotel.framework.model.citylist.CtripCityModelUtil;

import java.util.Calendar;
import java.util.HashSet;
import java.util.Set;

public class HotelInquireCoreFragment extends HotelInquireBaseFragment
        implements View.OnClickListener, CtripExcuteDialogFragmentCallBack, FilterResultListener {
    private static final String logTag = HotelInquireCoreFragment.class.getSimpleName();

    // 不做快速双击拦截的控件
    private static Set<Integer> noDoubleClickIds = new HashSet<>();

    static {
        noDoubleClickIds.add(R.id.room_num_minus);
        noDoubleClickIds.add(R.id.room_num_plus);
    }

    /**
     * Holds the city-selection task most recently started by a click or dialog button;
     * applyCityListResult hands the chosen city to it and then clears it.
     */
    private CityTask cityTask;
    /**
     * Created in onViewCreated from cacheBean; every date refresh uses it, so no refresh may run
     * before onViewCreated.
     */
    private StayDurationCalculator dateHelper;

    /**
     * Package-visible so other code can set it; onRequestPermissionsResult consumes it once for
     * request code 100.
     */
    PendingLocationCallback pendingLocationCallback;
    private View cityLayout;
    private TextView cityText;

    private View locationBtn;

    private View checkInLayout;
    private View checkOutLayout;

    private TextView checkInDateText;
    private TextView checkOutDateText;
    private TextView checkInDateDescription;
    private TextView checkOutDateDescription;
    private TextView nightCountText;

    private View arriveTimeSwitchBar;
    private View arriveTimeBefore6;
    private View arriveTimeAfter6;

    private View roomNumControlBar;
    private TextView roomNumText;
    private View roomNumMinus;
    private View roomNumPlus;

    private TextView keywordText;
    private View keywordDeleteBtn;

    private TextView priceStarText;
    private View priceStarDeleteBtn;

    private View inquireBtn;
    private View mapBtn;

    /**
     * True only until the end of the first onResume; passed to LocateOnResumeTask so that task can
     * tell the first resume from later ones.
     */
    private boolean isFirstResume = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Starts locating only when HotelInquireCacheUtil reports the location permission;
        // otherwise nothing happens here.
        startLocating3();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.hotel_fragment_inquire_core, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // dateHelper must exist before onActivityCreated calls refreshViews, because
        // refreshNightCount reads it.
        dateHelper = new StayDurationCalculator(cacheBean);
        bindViews(view);
        // bindViews must run first, because listener setup uses the fields it fills.
        initFromActivity();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        refreshViews();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only when isInlandMode() holds and there is no city or its cityID is 0: a cached
        // formatted address leads to applyCachedLocation, and with no cached address an async
        // locate task starts.
        if (isInlandMode()) {
            if (null == cacheBean.cityModel || cacheBean.cityModel.cityID == 0) {
                //a.取缓存的地址定位信息
                String address = CTLocationUtil.getCachedFormattedAddress();
                if (!TextUtils.isEmpty(address)) {
                    applyCachedLocation();
                } else {
                    // b.无缓存地址时重新定位
                    new LocateOnResumeTask(HotelInquireCoreFragment.this, isFirstResume).execute();
                }
            }
        }
        // Cleared after the check above, so only the first resume passes true to
        // LocateOnResumeTask.
        isFirstResume = false;
        // Dates are synced with the current city before refreshAndCheckCityChange redraws all
        // views and may notify the host.
        applyCurrentSearchState();
        refreshAndCheckCityChange();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are read; 4352 is the request code that openKeywordPage uses, and
        // any other code is ignored.
        if (resultCode == android.app.Activity.RESULT_OK) {
            switch (requestCode) {
                case 4352: {
                    FilterSimpleDataModel keywordModel = (FilterSimpleDataModel) data
                            .getSerializableExtra("keyword");
                    if (keywordModel != null) {
                        applyKeywordResult(keywordModel);
                    }
                }
                break;
                default:
                    break;
            }
        }
    }

    /**
     * Only looks up views by id; must run before initFromActivity and any refresh, because those
     * use these fields.
     */
    private void bindViews(View view) {
        cityLayout = view.findViewById(R.id.city_layout);
        cityText = (TextView) view.findViewById(R.id.city_text);
        locationBtn = view.findViewById(R.id.location_btn);
        checkInLayout = view.findViewById(R.id.check_in_layout);
        checkOutLayout = view.findViewById(R.id.check_out_layout);
        checkInDateText = (TextView) view.findViewById(R.id.check_in_date);
        checkOutDateText = (TextView) view.findViewById(R.id.check_out_date);
        checkInDateDescription = (TextView) view.findViewById(R.id.check_in_date_description);
        checkOutDateDescription = (TextView) view.findViewById(R.id.check_out_date_description);
        nightCountText = (TextView) view.findViewById(R.id.night_count);

        arriveTimeSwitchBar = view.findViewById(R.id.arrive_time_switch_bar);
        arriveTimeBefore6 = view.findViewById(R.id.arrive_time_before6);
        arriveTimeAfter6 = view.findViewById(R.id.arrive_time_after6);

        roomNumControlBar = view.findViewById(R.id.room_num_control_bar);
        roomNumText = (TextView) view.findViewById(R.id.room_num_text);
        roomNumMinus = view.findViewById(R.id.room_num_minus);
        roomNumPlus = view.findViewById(R.id.room_num_plus);

        keywordText = (TextView) view.findViewById(R.id.text_keyword);
        priceStarText = (TextView) view.findViewById(R.id.text_price_star);
        keywordDeleteBtn = view.findViewById(R.id.btn_keyword_delete);
        priceStarDeleteBtn = view.findViewById(R.id.btn_price_star_delete);

        inquireBtn = view.findViewById(R.id.btn_inquire);
        mapBtn = view.findViewById(R.id.btn_map);
    }

    @SuppressWarnings("deprecation")
    private void initFromActivity() {
        // Each clickable view reports to this fragment, so onClick dispatches all taps by view id.
        cityLayout.setOnClickListener(this);
        locationBtn.setOnClickListener(this);
        checkInLayout.setOnClickListener(this);
        checkOutLayout.setOnClickListener(this);
        arriveTimeBefore6.setOnClickListener(this);
        arriveTimeAfter6.setOnClickListener(this);
        roomNumMinus.setOnClickListener(this);
        roomNumPlus.setOnClickListener(this);
        keywordText.setOnClickListener(this);
        priceStarText.setOnClickListener(this);
        keywordDeleteBtn.setOnClickListener(this);
        priceStarDeleteBtn.setOnClickListener(this);
        inquireBtn.setOnClickListener(this);
        mapBtn.setOnClickListener(this);
    }

    private void refreshViews() {
        refreshCityText();
        refreshDates();
        refreshRoomNum();
        refreshKeywordText();
        refreshPriceStarText();
    }

    /**
     * Shows the city name on one line; when isInlandMode() holds and a cached formatted address
     * exists, it replaces the name with the address, styled over its full range and allowed two
     * lines.
     */
    private void refreshCityText() {
        String cityNameString = cacheBean.cityModelForCityList.cityModel.cityName;
        cityText.setText(cityNameString);
        cityText.setMaxLines(1);
        if (isInlandMode()) {
            String address = CTLocationUtil.getCachedFormattedAddress();
            if (!TextUtils.isEmpty(address)) {
                SpannableStringBuilder spannable = new SpannableStringBuilder();
                spannable.append(address);
                spannable.setSpan(new TextAppearanceSpan(getActivity(), 2131165581),
                        0, address.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                cityText.setText(spannable);
                cityText.setMaxLines(2);
            }
        }
    }

    private void refreshDates() {
        refreshCheckInDate();
        refreshCheckOutDate();
        refreshNightCount();
        refreshArriveTimeSwitch();
    }

    private void refreshCheckInDate() {
        // With an empty checkInDate the previous text is left as it is; the description comes from
        // HotelUtils.getTodayOrWeek using the current cityID, while check-out below uses only a
        // weekday label.
        if (!TextUtils.isEmpty(cacheBean.checkInDate)) {
            Calendar calendar = DateUtil.getCalendarByDateStr(cacheBean.checkInDate);
            String dateString = DateUtil.getCalendarStrBySimpleDateFormat(calendar, 11);
            checkInDateText.setText(dateString);
            CityModel cityModel = cacheBean.cityModel;
            String desc = HotelUtils.getTodayOrWeek(calendar, cityModel.cityID);
            checkInDateDescription.setText(desc);
        }
    }

    private void refreshCheckOutDate() {
        if (!TextUtils.isEmpty(cacheBean.checkOutDate)) {
            Calendar calendar = DateUtil.getCalendarByDateStr(cacheBean.checkOutDate);
            String dateString = DateUtil.getCalendarStrBySimpleDateFormat(calendar, 11);
            checkOutDateText.setText(dateString);
            checkOutDateDescription.setText(DateUtil.getShowWeekByCalendar2(calendar));
        }
    }

    private void refreshNightCount() {
        // The count comes from dateHelper, so for 2 nights the label reads "2晚".
        int nights = dateHelper.getNightCount();
        String text = String.format("%d晚", nights);
        nightCountText.setText(text);
    }

    /**
     * The switch bar is shown only when DateUtil.isCurrentDateMidnight accepts the check-in date
     * and oversea mode is off; the two buttons are selected as opposites, matching
     * cacheBean.isTodayBeforeDawn.
     */
    private void refreshArriveTimeSwitch() {
        boolean isBeforeDawn = cacheBean.isTodayBeforeDawn;
        Calendar checkInDate = DateUtil.getCalendarByDateStr(cacheBean.checkInDate);
        if (DateUtil.isCurrentDateMidnight(checkInDate) && !isOverseaMode()) {
            arriveTimeSwitchBar.setVisibility(View.VISIBLE);
            arriveTimeBefore6.setSelected(isBeforeDawn);
            arriveTimeAfter6.setSelected(!isBeforeDawn);
        } else {
            arriveTimeSwitchBar.setVisibility(View.GONE);
        }
    }

    /**
     * The room count applies only in oversea mode and stays within 1 to 8; for example, at 1 minus
     * is disabled and plus enabled, and at 8 plus is disabled.
     */
    private void refreshRoomNum() {
        if (isOverseaMode()) {
            roomNumControlBar.setVisibility(View.VISIBLE);
            String numString = HotelUtils.getString2FormatFromId(R.string.hotel_live_room_num,
                    String.valueOf(cacheBean.getRoomQuantity()));
            roomNumText.setText(numString);
            roomNumPlus.setEnabled(cacheBean.getRoomQuantity() < 8);
            roomNumMinus.setEnabled(cacheBean.getRoomQuantity() > 1);
        } else {
            roomNumControlBar.setVisibility(View.GONE);
        }
    }

    @SuppressWarnings("deprecation")
    private void refreshKeywordText() {
        // Shows the selected keyword node's display name; with no node or an empty name it shows
        // the hint text and hides the delete button.
        FilterNode selectKeywordNode = HotelAdvancedFilterUtils.getSelectKeywordNode(cacheBean.filterRoot);
        String keyword = (selectKeywordNode == null ? "" : selectKeywordNode.getDisplayName());
        if (!TextUtils.isEmpty(keyword)) {
            keywordText.setTextAppearance(getActivity(), 2131166382);
            keywordText.setText(keyword);
            keywordDeleteBtn.setVisibility(View.VISIBLE);
        } else {
            keywordText.setTextAppearance(getActivity(), 2131166398);
            keywordText.setText(R.string.hotel_key_word_hint);
            keywordDeleteBtn.setVisibility(View.GONE);
        }
    }

    @SuppressWarnings("deprecation")
    private void refreshPriceStarText() {
        // The price/star filters live under a virtual root; their selections are joined with ","
        // and an empty result falls back to a placeholder label that depends on oversea mode.
        FilterGroup priceStarFilterRoot = cacheBean.filterRoot.getVirtualFilterRoot("filter_root_price_star");
        String priceStarDescription = HotelAdvancedFilterUtils.createSelectDescription(priceStarFilterRoot, ",");
        if (!TextUtils.isEmpty(priceStarDescription)) {
            priceStarText.setTextAppearance(getActivity(), 2131166382);
            priceStarText.setText(priceStarDescription);
            priceStarDeleteBtn.setVisibility(View.VISIBLE);
        } else {
            priceStarText.setTextAppearance(getActivity(), 2131166398);
            priceStarText.setText(isOverseaMode() ? "价格/钻级" : "价格/星级");
            priceStarDeleteBtn.setVisibility(View.GONE);
        }
    }

    private void applyCurrentSearchState() {
        // Oversea mode always turns the before-dawn option off before the dates are synced with
        // the city.
        if (isOverseaMode()) {
            dateHelper.setTodayBeforeDawn(false);
        }
        dateHelper.syncWithCity(cacheBean.cityModel);
        refreshDates();
    }

    private void refreshAndCheckCityChange() {
        refreshViews();
        // The one-shot flag is reset before notifying, so "city_change" is sent once per flagged
        // change.
        if (cacheBean.needRefreshCityFromList) {
            cacheBean.needRefreshCityFromList = false;
            notifyHostActivity("city_change");
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Exempt ids always go through; any other tap counted as a fast double click is dropped.
        if (!noDoubleClickIds.contains(id)
                && CheckDoubleClick.isFastDoubleClick()) {
            return;
        }
        if (id == R.id.city_layout) {
            CtripActionLogUtil.logCode("c_hotel_city");
            // Each tap starts a new CityTask and replaces any earlier reference.
            cityTask = new CityTask(this);
            cityTask.start();

        } else if (id == R.id.location_btn) {
            CtripActionLogUtil.logCode("c_my_location");
            // Passing true lets locateMyPosition start a fresh locate when the cached position
            // gives no city.
            locateMyPosition(true);

        } else if (id == R.id.check_in_layout) {
            CtripActionLogUtil.logCode("c_checkin_date");
            // true opens the calendar for check-in and false for check-out; the chosen date comes
            // back through onDateSelected.
            dateHelper.showCalendar(getActivity(), true);

        } else if (id == R.id.check_out_layout) {
            CtripActionLogUtil.logCode("c_checkout_date");
            dateHelper.showCalendar(getActivity(), false);

        } else if (id == R.id.arrive_time_before6) {
            CtripActionLogUtil.logCode("c_open_morning_order");
            // Acts only when the button is not already selected, so repeat taps change nothing;
            // the helper is updated first and the dates are then redrawn.
            if (!arriveTimeBefore6.isSelected()) {
                dateHelper.setTodayBeforeDawn(true);
                arriveTimeBefore6.setSelected(true);
                arriveTimeAfter6.setSelected(false);
                refreshDates();
            }

        } else if (id == R.id.arrive_time_after6) {
            CtripActionLogUtil.logCode("c_close_morning_order");
            // Mirror of the before-6 branch, turning the before-dawn option off.
            if (!arriveTimeAfter6.isSelected()) {
                dateHelper.setTodayBeforeDawn(false);
                arriveTimeBefore6.setSelected(false);
                arriveTimeAfter6.setSelected(true);
                refreshDates();
            }

        } else if (id == R.id.room_num_minus) {
            CtripActionLogUtil.logCode("c_room_minus");
            // Stops at 1; the refresh always runs so the enabled state of both buttons matches the
            // count.
            if (cacheBean.getRoomQuantity() > 1) {
                cacheBean.setRoomQuantity(cacheBean.getRoomQuantity() - 1);
            }
            refreshRoomNum();

        } else if (id == R.id.room_num_plus) {
            CtripActionLogUtil.logCode("c_room_plus");
            // Stops at 8; for example, 7 becomes 8 and the refresh then disables plus.
            if (cacheBean.getRoomQuantity() < 8) {
                cacheBean.setRoomQuantity(cacheBean.getRoomQuantity() + 1);
            }
            refreshRoomNum();

        } else if (id == R.id.text_keyword) {
            CtripActionLogUtil.logCode("c_keyword");

            onKeywordClicked();

        } else if (id == R.id.text_price_star) {
            CtripActionLogUtil.logCode("c_price_star");

            showPriceStarFilter();

        } else if (id == R.id.btn_keyword_delete) {
            CtripActionLogUtil.logCode("c_location_clear");
            // Clears only the keyword group of the filter root, so only the keyword label is
            // redrawn.
            HotelAdvancedFilterUtils.clearKeywordFilterGroup(cacheBean.filterRoot);
            refreshKeywordText();

        } else if (id == R.id.btn_price_star_delete) {
            CtripActionLogUtil.logCode("c_price_clear");
            HotelAdvancedFilterUtils.clearPriceStarFilterRoot(cacheBean.filterRoot);
            refreshPriceStarText();

        } else if (id == R.id.btn_inquire) {
            CtripActionLogUtil.logCode("c_inquire");
            // Search way 1 is the list search and 2 the map search; showLocationFailForType uses
            // the same numbering for its dialog keys.
            startSearch(1);

        } else if (id == R.id.btn_map) {
            CtripActionLogUtil.logCode("c_map");
            startSearch(2);
        }
    }

    /**
     * 选中城市的回调
     */
    final void onCitySelected(CityModelForCityList newCityOfList, CityModel newCity) {
        // The old city must be captured before it is overwritten, because
        // updateFilterForCityChange compares its countryEnum with the new one. A null cityModel
        // is treated there as a domestic old city.
        CityModel oldCity = cacheBean.cityModel;
        // The list entry and the city are both replaced before the filters are updated, because
        // updateFilterForCityChange reads the new cacheBean.cityModelForCityList when it adds a
        // city keyword.
        cacheBean.cityModelForCityList = HotelInquireCacheUtil.toHotelCityList(newCityOfList);
        cacheBean.cityModel = HotelInquireCacheUtil.toHotelCity(newCity);

        // 国际版时区更新
        if (newCity.countryEnum == CityModel.CountryEnum.Global
                || CTLocationUtil.getCachedCountryType() == CTCountryType.OVERSEA
                || CTLocationUtil.getCachedCountryType() == CTCountryType.UNKNOWN) {
            HotelInquireMainSender.getInstance().sendGetTimeZoneGap(cacheBean.cityModel, cacheBean.latitude, cacheBean.longitude);
        }

        updateFilterForCityChange(oldCity, newCity, newCityOfList);

        // The views are redrawn only after the filters and dates are settled, so the labels show
        // the final state before the host is notified.
        refreshViews();

        notifyHostActivity("city_change");
    }

    /**
     * A real cityID carries the filter root over to the new city, and cityID 0 (my position) gets
     * a default root. Four cases follow: Global to Global updates the dates and clears the
     * keyword; domestic or null to Global resets the room count to 1 and the dates; Global to
     * domestic does the same reset; domestic to domestic only clears the keyword. Both Global
     * targets also turn the before-dawn option off. A city keyword is added last, so clearing
     * never removes it.
     */
    private void updateFilterForCityChange(CityModel oldCity, CityModel newCity, CityModelForCityList newCityOfList) {
        if (newCity.cityID != 0) {
            // 非我的位置的城市定位
            cacheBean.filterRoot = HotelAdvancedFilterRoot.getNewCityFilterRoot(cacheBean.filterRoot, newCity);
        } else {
            // 切换到我的位置
            cacheBean.filterRoot = HotelAdvancedFilterRoot.getDefaultFilterRoot();
        }

        if (newCity.countryEnum == CityModel.CountryEnum.Global) {

            dateHelper.setTodayBeforeDawn(false);

            if (oldCity != null && oldCity.countryEnum == CityModel.CountryEnum.Global) {
                dateHelper.updateCityDates(newCity, true);

                // 国际版之间切换
                HotelAdvancedFilterUtils.clearKeywordFilterGroup(cacheBean.filterRoot);
            } else {
                cacheBean.setRoomQuantity(1);
                dateHelper.resetDatesForCity(newCity);
                // 国内->国际
            }
        } else {
            if (oldCity != null && oldCity.countryEnum == CityModel.CountryEnum.Global) {
                cacheBean.setRoomQuantity(1);
                dateHelper.resetDatesForCity(newCity);
                // 国际->国内
            } else {
                // 国内跳回国内
                HotelAdvancedFilterUtils.clearKeywordFilterGroup(cacheBean.filterRoot);
            }
        }

        // 城市自带关键字信息时加入关键字筛选
        HotelCityModel hotelCityModel = HotelCityModel.cityModelToHotelCityModel(newCityOfList.cityModel);
        if (hotelCityModel.hotelAdditionInfoModel.hasKeywordInfo) {
            FilterSimpleDataModel model = HotelAdditionInfoModel.getFilterDataModel(cacheBean.cityModelForCityList);
            if (model != null) {
                cacheBean.filterRoot.addKeywordNode(model);
            }
        }
    }

    /**
     * A null city skips handling, and cityTask is always cleared at the end; when no task is
     * pending, a new one handles the result.
     */
    void applyCityListResult(CityModelForCityList city) {
        if (city != null) {
            if (cityTask == null) {
                cityTask = new CityTask(this);
            }
            cityTask.handleCityResult(city);
        }
        cityTask = null;
    }

    /**
     * 选中日期回调
     */
    @SuppressWarnings("deprecation")
    void onDateSelected(Calendar calendar) {
        // The helper applies the date to the stay, then all date labels, the night count and the
        // arrival switch are redrawn.
        dateHelper.applySelectedDate(calendar);
        refreshDates();
    }

    /**
     * 有定位权限时开始定位
     */
    @SuppressWarnings("deprecation")
    private void startLocating3() {
        if (HotelInquireCacheUtil.hasLocationPermission((Activity) getActivity())) {
            CTLocationManager locationManager =
                    CTLocationManager.getInstance(CtripBaseApplication.getInstance());
            locationManager.startLocating(new CTLocationListener());
        }
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only request code 100 is handled here, and other codes go to super; the callback is
        // cleared before it runs, so it runs at most once, and a result with no pending callback
        // is ignored.
        if (requestCode == 100) {
            if (pendingLocationCallback != null) {
                PendingLocationCallback callback = pendingLocationCallback;
                pendingLocationCallback = null;

                if (HotelInquireCacheUtil.isPermissionGranted(grantResults)) {
                    callback.onSuccess();
                } else {
                    callback.onFail(CTLocation.CTLocationFailType.CTLocationFailTypeCoordinate);
                }
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @SuppressWarnings("deprecation")
    void showLocationFailForType(int searchWay) {
        // 1 maps to the list failure key and 2 to the map failure key; any other value shows no
        // dialog.
        switch (searchWay) {
            case 1:
                showLocationFailDialog("inquire_location_for_inquire_list_fail");
                break;
            case 2:
                showLocationFailDialog("inquire_location_for_inquire_map_fail");
                break;
            default:
                break;
        }
    }

    @SuppressWarnings("deprecation")
    void showLocationFailDialog(String key) {
        CtripDialogExchangeModel.CtripDialogExchangeModelBuilder builder =
                new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(CtripDialogType.EXCUTE, key);
        builder.setDialogContext(getString(R.string.location_notice_info_2))
                .setPostiveText(getString(2131296585))
                .setNegativeText(getString(2131300150))
                .creat();
        CtripDialogExchangeModel dialogModel = new CtripDialogExchangeModel(builder);
        CtripDialogManager.showDialogFragment(getFragmentManager(),
                dialogModel, this, (CtripBaseActivityV2) getActivity());
    }

    @SuppressWarnings("deprecation")
    public void onPositiveBtnClick(String key) {
        // Each dialog key starts a CityTask: the keyword failure key uses mode 1, list failure
        // mode 2, map failure mode 3, and "inquire_select_city" the default constructor; unknown
        // keys do nothing.
        if ("inquire_location_for_keyword_fail".equals(key)) {
            cityTask = new CityTask(this, 1);
            cityTask.start();
        } else if ("inquire_location_for_inquire_list_fail".equals(key)) {
            cityTask = new CityTask(this, 2);
            cityTask.start();
        } else if ("inquire_location_for_inquire_map_fail".equals(key)) {
            cityTask = new CityTask(this, 3);
            cityTask.start();
        } else if ("inquire_select_city".equals(key)) {
            cityTask = new CityTask(this);
            cityTask.start();
        }
    }

    /**
     * The negative button takes no action here for any key.
     */
    public void onNegtiveBtnClick(String key) {
    }

    /**
     * 定位我的位置
     *
     * @param login 城市未定位时是否重新定位
     */
    private void locateMyPosition(boolean login) {
        // The cached position is always selected as "my position", even when it resolves to no
        // city; for example, with cityID 0 and login true a LocateOnResumeTask is also started.
        CityModel cityModelCity = resolveCachedCity();
        selectMyPositionCity(cityModelCity);
        if (login && cityModelCity.cityID == 0) {
            new LocateOnResumeTask(this, true).execute();
        }
    }

    /**
     * Reads the location city stored under "hotelLocation"; a null city or cityID <= 0 returns
     * false and changes nothing. Otherwise it returns true and reselects only if the list entry
     * isn't "我的位置" or the city or district id differs. For example, an entry that is already
     * "我的位置" with the same ids is left as it is, so filters and dates are not reset again.
     */
    final boolean applyCachedLocation() {
        boolean locateSuccess;
        CityModel cityModel = CtripCityModelUtil.getLocationCityModel("hotelLocation");
        if (cityModel == null || cityModel.cityID <= 0) {
            locateSuccess = false;
        } else {
            locateSuccess = true;
            CityModelForCityList oldCity = cacheBean.cityModelForCityList;
            CityModel city = cacheBean.cityModel;
            if (!"我的位置".equals(oldCity.cityModel.cityName)
                    || cityModel.cityID != city.cityID
                    || cityModel.districtID != city.districtID) {
                selectMyPositionCity(cityModel);
            }
        }
        return locateSuccess;
    }

    /**
     * The list entry always gets cityID 0 and the name "我的位置", while the real city is passed as
     * newCity; updateFilterForCityChange branches on newCity.cityID, not on the entry's 0.
     */
    private void selectMyPositionCity(final CityModel cityModel) {
        CityModelForCityList city = new CityModelForCityList();
        city.cityModel.countryEnum = cityModel.countryEnum;
        city.cityModel.cityID = 0;
        city.isFromPositionLocation = true;
        city.cityModel.cityName = "我的位置";
        onCitySelected(city, cityModel);
    }

    @SuppressWarnings("deprecation")
    final CityModel resolveCachedCity() {
        CityModel city = HotelDBUtils.getCityByAddress(CTLocationUtil.getCachedGeoAddress(),
                CTLocationUtil.getCachedLatitude(), CTLocationUtil.getCachedLongitude());
        if (city.cityID <= 0 && CTLocationUtil.getCachedCountryType() == CTCountryType.OVERSEA) {
            city.countryEnum = CityModel.CountryEnum.Global;
        }
        return city;
    }

    @SuppressWarnings("deprecation")
    private void showSelectCityFirstDialog() {
        CtripDialogExchangeModel.CtripDialogExchangeModelBuilder builder =
                new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(CtripDialogType.EXCUTE, "inquire_select_city");
        builder.setDialogTitle(getString(2131296585))
                .setDialogContext(getString(R.string.select_city_first))
                .setPostiveText(getString(2131296585))
                .setNegativeText(getString(2131300150))
                .creat();
        CtripDialogExchangeModel dialogModel = new CtripDialogExchangeModel(builder);
        CtripDialogManager.showDialogFragment(getFragmentManager(), dialogModel, this,
                (CtripBaseActivityV2) getActivity());
    }

    private void onKeywordClicked() {
        // When isInlandMode() holds, the checks run in this order: location feature, then network,
        // then the cached location. A failed cached location starts LocateCityTask, or, in oversea
        // mode, asks for a city first. Otherwise the keyword page opens directly.
        if (isInlandMode()) {
            if (!CTLocationUtil.isLocationFeatureEnabled(CtripBaseApplication.getInstance())) {
                HotelInquireCacheUtil.showLocationDisabled(getActivity());
            } else {
                if (NetworkStateUtil.checkNetworkState()) {
                    if (applyCachedLocation()) {
                        openKeywordPage();
                    } else {
                        if (!isOverseaMode()) {
                            new LocateCityTask(this).execute();
                        } else {
                            showSelectCityFirstDialog();
                        }
                    }
                } else {
                    HotelInquireCacheUtil.showNetworkError(getActivity());
                }
            }
        } else {
            openKeywordPage();
        }
    }

    @SuppressWarnings("deprecation")
    final void openKeywordPage() {
        // Passes the current city, the selected keyword if there is one, and a date model built
        // from cacheBean; the result comes back under request code 4352.
        Intent intent = new Intent(getActivity(), HotelKeywordActivity.class);
        intent.putExtra("city", cacheBean.cityModel);

        FilterSimpleDataModel keywordModel = HotelAdvancedFilterUtils
                .getSelectKeywordModel(cacheBean.filterRoot);
        if (keywordModel != null) {
            intent.putExtra("keyword", keywordModel);
        }

        HotelDateViewModel dateModel = new HotelDateViewModel();
        dateModel.checkInDate = cacheBean.checkInDate;
        dateModel.checkOutDate = cacheBean.checkOutDate;
        dateModel.isTodayBeforeDawn = cacheBean.isTodayBeforeDawn;

        intent.putExtra("date", dateModel);
        startActivityForResult(intent, 4352);
    }

    @SuppressWarnings("deprecation")
    private void showPriceStarFilter() {
        Activity activity = (Activity) getActivity();
        View parent = activity.getWindow().getDecorView();

        // The popup is anchored to the window's decor view and reports back through
        // onFilterResult, because this fragment is its listener.
        HotelFilterPopup priceStarFilterPopup = new HotelFilterPopup(getActivity(), cacheBean.filterRoot, this);
        priceStarFilterPopup.setAnchor(parent);
        priceStarFilterPopup.show();
    }

    @SuppressWarnings("deprecation")
    private void applyKeywordResult(FilterSimpleDataModel model) {
        // The selection is handled with the current filter root, and this fragment is passed as
        // the listener.
        KeywordSelectionHelper.handleSelection(model, cacheBean.filterRoot, this);
    }

    @Override
    public void onFilterResult(HotelAdvancedFilterRoot filterRoot, CityModel model, String source) {
        // A null root keeps the current filter root.
        if (filterRoot != null) {
            cacheBean.filterRoot = filterRoot;
        }

        if (model != null) {
            CityModelForCityList cityModelForList = new CityModelForCityList();
            cityModelForList.cityModel = model;

            // The keyword group taken before the switch is saved and then restored around
            // onCitySelected, which may clear keyword filters during the city change.
            FilterGroup keywordFilterGroup = cacheBean.filterRoot.getKeywordFilterGroup();
            keywordFilterGroup.save();

            onCitySelected(cityModelForList, model);

            keywordFilterGroup.restore();
        }

        // Both labels are redrawn even without a city change, because the filter root may have
        // been replaced.
        refreshKeywordText();
        refreshPriceStarText();
    }

    /*
        查询酒店列表/地图
        国内：区分是否选中关键字
     */
    @SuppressWarnings("deprecation")
    private void startSearch(int way) {
        // When isInlandMode() holds, the location feature and then the network are checked. With a
        // keyword selected, a successful cached location is required, otherwise LocateSearchTask
        // runs. Without one, a cached city is applied (its result ignored) before launching,
        // otherwise LocateInquireTask runs. The way value is passed through unchanged.
        if (isInlandMode()) {
            if (!CTLocationUtil.isLocationFeatureEnabled(CtripBaseApplication.getInstance())) {
                HotelInquireCacheUtil.showLocationDisabled(getActivity());
            } else {
                if (NetworkStateUtil.checkNetworkState()) {
                    if (cacheBean.filterRoot.getKeywordFilterGroup().isSelected()) {
                        if (applyCachedLocation()) {
                            HotelInquireCacheUtil.launchInquire(getActivity(), cacheBean, way);
                        } else {
                            new LocateSearchTask(this, way).execute();
                        }
                    } else {
                        boolean hasCity = HotelInquireCacheUtil.hasCachedCity();
                        if (hasCity) {
                            applyCachedLocation();
                            HotelInquireCacheUtil.launchInquire(getActivity(), cacheBean, way);
                        } else {
                            new LocateInquireTask(this, way).execute();
                        }
                    }
                } else {
                    HotelInquireCacheUtil.showNetworkError(getActivity());
                }
            }
        } else {
            // 非国内直接查询
            HotelInquireCacheUtil.launchInquire(getActivity(), cacheBean, way);
        }
    }

    @SuppressWarnings("deprecation")
    private void notifyHostActivity(String event) {
        FragmentActivity activity = getActivity();
        if (activity instanceof EventListener) {
            EventListener listener = (EventListener) activity;
            listener.onStatusAction(event);
        }
    }
}
