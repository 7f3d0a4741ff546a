/*
 * Shows a city picker for a universal coupon and, when a city is tapped, either opens the coupon's
 * H5 page for that city or returns the city to the caller. onCreate reads the coupon URL or intent
 * extras, binds the views, and calls initCityList, which starts an asynchronous server request for
 * the activity's cities and parses a city JSON stored in the local database. onResume starts the
 * location permission flow, whose callbacks write locationStatus, locationCityId and
 * locationCityName and then call updateAdapterState to label the location row. The server list
 * (multipleCities) is shown when it is non-empty; otherwise buildSortedCityList copies valid local
 * entries (cityItems) into it and sorts them. The activityFound flag freezes the location row once
 * a final result is shown, and pendingListRefresh defers that fallback until the activity has
 * resumed.
 */
package ctrip.android.hotel.view.UI.citylist;

import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.hotel.common.HotelStatusBarUtil;
import ctrip.android.hotel.common.SharedUtils;
import ctrip.android.hotel.contract.MultipleHotelCityListRequest;
import ctrip.android.hotel.contract.MultipleHotelCityListResponse;
import ctrip.android.hotel.contract.R;
import ctrip.android.hotel.contract.model.MultipleHotelCity;
import ctrip.android.hotel.framework.BaseActivity;
import ctrip.android.hotel.framework.db.HotelDBUtils;
import ctrip.android.hotel.framework.model.citylist.CtripCityModelUtil;
import ctrip.android.hotel.framework.model.citylist.HotelCity;
import ctrip.android.hotel.framework.service.HotelServiceUICallBack;
import ctrip.android.hotel.framework.sotp.HotelSOTPResult;
import ctrip.android.hotel.framework.utils.CollectionUtils;
import ctrip.android.hotel.framework.utils.HotelClientCommunicationUtils;
import ctrip.android.hotel.view.common.tools.HotelUtils;
import ctrip.android.location.CTCoordinate2D;
import ctrip.android.location.CTCtripCity;
import ctrip.android.location.CTGeoAddress;
import ctrip.android.location.CTLocation;
import ctrip.android.location.CTLocationListener;
import ctrip.android.location.CTLocationManager;
import ctrip.base.component.CtripBaseApplication;
import ctrip.base.ui.dialog.location.ILocationPermissionHandler;
import ctrip.base.ui.dialog.location.LocationPermissionHandlerImpl;
import ctrip.foundation.util.CtripURLUtil;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Listens for clicks on the back button and on the back-to-top anchor icon through onClick.
 */
public class HotelUniversalCouponCityListActivity extends BaseActivity implements View.OnClickListener {
    private ImageView backButton;
    private RecyclerView cityRecyclerView;
    private ImageView anchorIcon;

    private UniversalCouponCityAdapter adapter;

    /**
     * Filled from CtripCityModelUtil by the location callbacks; onLocationCtripCity reads only its
     * cityID and cityName.
     */
    protected HotelCity locationCity;
    /**
     * Codes as the code sets them: 0 a located city was resolved, 1 locating (the initial value,
     * set again by startLocating2), 2 locating failed, 3 the permission dialog was cancelled, 4
     * the GPS provider is off. updateAdapterState switches on this value.
     */
    private int locationStatus = 1;

    /**
     * Parsed from the local remark JSON; CityListEntry fields are reused: label holds the city
     * name, name the English name, code the upper-cased first letter, and count the city id.
     */
    private List<CityListEntry> cityItems = new ArrayList<>();
    /**
     * Holds the server list for the activity or, when that list is empty or the request failed,
     * the fallback built from cityItems.
     */
    private List<MultipleHotelCity> multipleCities = new ArrayList<>();

    /**
     * A non-empty value puts the screen in H5 mode; an empty value means the chosen city is
     * returned as the activity result.
     */
    private String couponUrl = "";
    /**
     * Stays -1 unless a positive id arrives from the URL or the extras; it is also the value
     * searched for when c3 is rewritten on click.
     */
    private int selectedCityId = -1;
    private HashMap<String, String> urlParams = new HashMap<>();
    private int multipleActivityId = 0;

    /**
     * Set when the server answer comes before onResume, so the fallback list is built once the
     * activity is resumed.
     */
    private boolean pendingListRefresh = false;
    private boolean isResumed = false;
    /**
     * Once true, updateAdapterState returns at once; onResume clears it unless locationStatus is
     * 0.
     */
    private boolean activityFound = false;
    /**
     * Stays -1 unless a resolved location supplies a positive id.
     */
    private int locationCityId = -1;
    private String locationCityName = "";
    private String locationSubtitle = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Each method begins with this check: when ASMUtils returns a handler for this key and
        // index, the call and its arguments are forwarded to it and the method body is skipped.
        if (ASMUtils.getInterface("84ba1dca64b5ebfbaa1e7a64004858ce", 1) != null) {
            ASMUtils.getInterface("84ba1dca64b5ebfbaa1e7a64004858ce", 1).accessFunc(1, new Object[]{savedInstanceState}, this);
            return;
        }
        super.onCreate(savedInstanceState);
        HotelStatusBarUtil.initStatusBar(this);
        // The presence of this extra decides the mode: its query parameters take priority, and the
        // plain int extras are read only when it is empty.
        String stringExtra = this.getIntent().getStringExtra("universalCouponListUrl");
        int cityId = -1;
        int activityId = 0;
        if (StringUtil.isNotEmpty(stringExtra)) {
            this.couponUrl = stringExtra;
            // c3 carries the city id and multipleActivityId the activity; a URL without query
            // values leaves the defaults in place.
            HashMap<String, String> valueMap = CtripURLUtil.getValueMap(Uri.parse(this.couponUrl));
            if (valueMap != null && !valueMap.isEmpty()) {
                urlParams = valueMap;
                cityId = StringUtil.cityIDToInt(urlParams.get("c3"));
                activityId = StringUtil.toInt(urlParams.get("multipleActivityId"));
                if (cityId > 0) {
                    selectedCityId = cityId;
                }
            }
        } else {
            cityId = this.getIntent().getIntExtra("currentCityId", -1);
            activityId = this.getIntent().getIntExtra("multipleActivityId", 0);
        }
        // Only positive values replace the defaults, so a missing or zero id keeps "nothing
        // selected" (-1) and activity id 0.
        if (cityId > 0) {
            selectedCityId = cityId;
        }
        if (activityId > 0) {
            multipleActivityId = activityId;
        }
        // The layout must be set before bindViews, because findViewById looks the views up in it.
        setContentView(R.layout.hotel_city_list_for_universal_coupon_layout);

        // bindViews must run first, since initCityList configures cityRecyclerView and sets
        // listeners that use anchorIcon.
        bindViews();
        initCityList();
    }

    private void bindViews() {
        if (ASMUtils.getInterface("84ba1dca64b5ebfbaa1e7a64004858ce", 2) != null) {
            ASMUtils.getInterface("84ba1dca64b5ebfbaa1e7a64004858ce", 2).accessFunc(2, new Object[0], this);
            return;
        }
        backButton = (ImageView) findViewById(R.id.backButton);
        cityRecyclerView = (RecyclerView) findViewById(R.id.universal_coupon_city_list_modules_list);
        anchorIcon = (ImageView) findViewById(R.id.universal_coupon_city_list_anchor_icon);
        backButton.setOnClickListener(this);
        anchorIcon.setOnClickListener(this);
        // The anchor starts hidden; the scroll and letter listeners show it once the list has
        // moved past its first rows.
        HotelUtils.setViewVisiblity(anchorIcon, false);
    }

    private void initCityList() {
        if (ASMUtils.getInterface("84ba1dca64b5ebfbaa1e7a64004858ce", 3) != null) {
            ASMUtils.getInterface("84ba1dca64b5ebfbaa1e7a64004858ce", 3).accessFunc(3, new Object[0], this);
            return;
        }
        // The adapter is created before the request and the local parse because both write their
        // results into it; the local parse runs synchronously, while the server answer arrives
        // later through its callback.
        adapter = new UniversalCouponCityAdapter();
        this.requestMultipleCities(multipleActivityId);
        loadSpecialOfferRemark();

        LinearLayoutManager lm = new LinearLayoutManager(getApplicationContext());
        lm.setOrientation(RecyclerView.VERTICAL);
        cityRecyclerView.setLayoutManager(lm);
        cityRecyclerView.setAdapter(adapter);
        cityRecyclerView.setNestedScrollingEnabled(false);
        adapter.setSelectedCityId(selectedCityId);
        // Taps on a city either rewrite the coupon URL or return a result, and taps on a letter
        // jump to that section.
        adapter.setListener(new UniversalCouponCityAdapter.CityClickListener() {
            @Override
            public void onCityClick(int cityId) {
                if (ASMUtils.getInterface("d2a9dcf1745f4e9377e957431ad56143", 2) != null) {
                    ASMUtils.getInterface("d2a9dcf1745f4e9377e957431ad56143", 2).accessFunc(2, new Object[]{cityId}, this);
                    return;
                }
                // Non-positive ids are ignored and the screen stays open.
                if (cityId > 0) {
                    if (StringUtil.isNotEmpty(couponUrl)) {
                        // c3 is rewritten in one of three ways. If the URL has "c3=" followed by
                        // the current selection, that text is replaced (selected 2, tap 5:
                        // "c3=2&x=1" becomes "c3=5&x=1"). Otherwise any existing c3 value up to
                        // '&' or '#' is replaced by regex ("c3=abc#top" becomes "c3=7#top"). If
                        // there is no c3 at all, "&c3=7" is appended.
                        if (couponUrl.contains("c3=" + selectedCityId)) {
                            couponUrl = couponUrl.replaceAll("c3=" + selectedCityId, "c3=" + cityId);
                        } else if (couponUrl.contains("c3=")) {
                            couponUrl = couponUrl.replaceAll("c3=[^&#]*", "c3=" + cityId);
                        } else {
                            couponUrl = couponUrl + "&c3=" + cityId;
                        }
                        // The couponJumpToList=true flag is added on every click, after c3 has
                        // been rewritten.
                        couponUrl = couponUrl + "&couponJumpToList" + "=true";
                        // The H5 page is not opened while the activity is already finishing, but
                        // finish() below still runs.
                        if (!isFinishing()) {
                            HotelUtils.goHotelH5Page(HotelUniversalCouponCityListActivity.this, couponUrl);
                        }
                    } else {
                        // In picker mode the launching intent is reused as the result, carrying
                        // the city model from HotelDBUtils under "universalCitySelected" with
                        // RESULT_OK.
                        Intent intent = getIntent();
                        intent.putExtra("universalCitySelected", HotelDBUtils.getCityModelByCityId(cityId));
                        setResult(RESULT_OK, intent);
                    }
                    // Both modes close the screen after a valid tap.
                    finish();
                }
            }

            @Override
            public void onLetterClick(int section) {
                if (ASMUtils.getInterface("d2a9dcf1745f4e9377e957431ad56143", 1) != null) {
                    ASMUtils.getInterface("d2a9dcf1745f4e9377e957431ad56143", 1).accessFunc(1, new Object[]{section}, this);
                    return;
                }
                // 滚动到对应分组
                lm.scrollToPositionWithOffset(section, 0);

                // The section index below which the anchor is hidden is 1 when no local cities are
                // loaded and 2 otherwise. For example, with local cities loaded, tapping section 1
                // hides the anchor and tapping section 2 shows it.
                int num = CollectionUtils.isListEmpty(cityItems) ? 1 : 2;
                if (section >= 0) {
                    if (section < num) {
                        HotelUtils.setViewVisiblity(anchorIcon, false);
                    } else {
                        HotelUtils.setViewVisiblity(anchorIcon, true);
                    }
                }
            }
        });
        // Shows or hides the back-to-top anchor as the list scrolls.
        cityRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (ASMUtils.getInterface("4024ccb527bc63ea77f7b8efa8198983", 1) != null) {
                    ASMUtils.getInterface("4024ccb527bc63ea77f7b8efa8198983", 1).accessFunc(1, new Object[]{recyclerView, newState}, this);
                    return;
                }
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (ASMUtils.getInterface("4024ccb527bc63ea77f7b8efa8198983", 2) != null) {
                    ASMUtils.getInterface("4024ccb527bc63ea77f7b8efa8198983", 2).accessFunc(2, new Object[]{recyclerView, dx, dy}, this);
                    return;
                }
                super.onScrolled(recyclerView, dx, dy);
                // 回到首部按钮
                int scrollSection = lm.findFirstVisibleItemPosition();
                // findFirstVisibleItemPosition gives -1 when nothing is laid out, which leaves the
                // anchor as it is. Here the cut-off is a fixed 3, not the count used by the letter
                // click.
                if (scrollSection >= 0) {
                    if (scrollSection < 3) {
                        HotelUtils.setViewVisiblity(anchorIcon, false);
                    } else {
                        HotelUtils.setViewVisiblity(anchorIcon, true);
                    }
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (ASMUtils.getInterface("84ba1dca64b5ebfbaa1e7a64004858ce", 4) != null) {
            ASMUtils.getInterface("84ba1dca64b5ebfbaa1e7a64004858ce", 4).accessFunc(4, new Object[]{v}, this);
            return;
        }
        int vId = v.getId();
        if (R.id.backButton == vId) {
            onBackPressed();
        } else if (R.id.universal_coupon_city_list_anchor_icon == vId) {
            // The anchor scrolls smoothly back to adapter position 2, not to position 0.
            cityRecyclerView.smoothScrollToPosition(2);
        }
    }

    @Override
    protected void onResume() {
        if (ASMUtils.getInterface("84ba1dca64b5ebfbaa1e7a64004858ce", 5) != null) {
            ASMUtils.getInterface("84ba1dca64b5ebfbaa1e7a64004858ce", 5).accessFunc(5, new Object[0], this);
            return;
        }
        super.onResume();
        isResumed = true;
        // This finishes the fallback that a server failure or empty answer deferred. The flag is
        // never cleared, but buildSortedCityList returns early once multipleCities has entries.
        if (pendingListRefresh) {
            buildSortedCityList();
        }
        // Failure states 2 and 3 set activityFound to true; clearing it here lets the new location
        // attempt below relabel the row. A resolved location (status 0) is kept.
        if (locationStatus != 0) {
            activityFound = false;
        }
        // Runs on every resume, so the location and its label are refreshed each time the screen
        // returns to the foreground.
        requestLocationPermission();
    }

    private void loadSpecialOfferRemark() {
        if (ASMUtils.getInterface("84ba1dca64b5ebfbaa1e7a64004858ce", 6) != null) {
            ASMUtils.getInterface("84ba1dca64b5ebfbaa1e7a64004858ce", 6).accessFunc(6, new Object[0], this);
            return;
        }
        // Reads the city JSON stored under remark id 177036 in the local database; the adapter is
        // updated only when parsing produced cities.
        String cityDesJson = HotelDBUtils.getRemarkSpecialOfferByID(177036, true);
        parseCityJson(cityDesJson);
        if (!CollectionUtils.isListEmpty(cityItems)) {
            adapter.setCityItems(cityItems);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Expects a JSON array of objects with cityName, cityNameEN, cityFirstName and cityID; missing
     * keys become "" or -1. For example,
     * {"cityName":"A","cityNameEN":"Alpha","cityFirstName":"a","cityID":2} gives label "A", name
     * "Alpha", code "A" and count 2.
     */
    private void parseCityJson(String result) {
        if (ASMUtils.getInterface("84ba1dca64b5ebfbaa1e7a64004858ce", 7) != null) {
            ASMUtils.getInterface("84ba1dca64b5ebfbaa1e7a64004858ce", 7).accessFunc(7, new Object[]{result}, this);
            return;
        }
        List<CityListEntry> tempcityIds = new ArrayList<>();
        try {
            if (StringUtil.isNotEmpty(result)) {
                JSONArray array = new JSONArray(result);
                int count = array.length();
                for (int i = 0; i < count; i++) {
                    JSONObject cityObj = array.getJSONObject(i);
                    CityListEntry cityListEntry = new CityListEntry();
                    cityListEntry.setLabel(cityObj.optString("cityName", ""));
                    cityListEntry.setName(cityObj.optString("cityNameEN", ""));
                    cityListEntry.setCode(cityObj.optString("cityFirstName", "").toUpperCase());
                    cityListEntry.setCount(cityObj.optInt("cityID", -1));
                    tempcityIds.add(cityListEntry);
                }
                // cityItems is replaced only after the whole array parses; a parse exception or an
                // empty string leaves the previous list, while "[]" sets an empty list.
                this.cityItems = tempcityIds;
                // Type 1 checks the located city only against the local list just parsed.
                updateAdapterState(1);
            }
        } catch (Exception e) {
            Log.e("UniversalCoupon", e.getLocalizedMessage());
        }
    }

    /**
     * The request runs asynchronously; its success, start and failure callbacks write to the
     * shared lists.
     */
    private void requestMultipleCities(long milActivityId) {
        if (ASMUtils.getInterface("84ba1dca64b5ebfbaa1e7a64004858ce", 8) != null) {
            ASMUtils.getInterface("84ba1dca64b5ebfbaa1e7a64004858ce", 8).accessFunc(8, new Object[]{milActivityId}, this);
            return;
        }
        MultipleHotelCityListRequest request = new MultipleHotelCityListRequest();
        request.multipleActivityId = milActivityId;
        HotelClientCommunicationUtils.requestSOTPRequest(request, new HotelServiceUICallBack() {
            @Override
            public void bussinessSuccess(HotelSOTPResult hotelSOTPResult) {
                if (ASMUtils.getInterface("42f3feef4dc20a9176c7de1194993f3c", 2) != null) {
                    ASMUtils.getInterface("42f3feef4dc20a9176c7de1194993f3c", 2).accessFunc(2, new Object[]{hotelSOTPResult}, this);
                    return;
                }
                // A result without a response bean changes nothing: no list is set and no fallback
                // is scheduled.
                if (hotelSOTPResult != null && hotelSOTPResult.responseEntity != null && hotelSOTPResult.responseEntity.getResponseBean() != null) {
                    MultipleHotelCityListResponse response = (MultipleHotelCityListResponse) hotelSOTPResult.responseEntity.getResponseBean();
                    ArrayList<MultipleHotelCity> tempCityIds = response.multipleHotelCityList;
                    // An empty server list falls back to the local cities, either now or after
                    // onResume.
                    if (CollectionUtils.isListEmpty(tempCityIds)) {
                        if (isResumed) {
                            buildSortedCityList();
                        } else {
                            pendingListRefresh = true;
                        }
                        return;
                    }
                    // The server list replaces multipleCities, and the located city is checked
                    // against it (type 2) before the adapter shows the new cities.
                    multipleCities = tempCityIds;
                    updateAdapterState(2);
                    adapter.setCities(multipleCities);
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void bussinessStar(HotelSOTPResult hotelSOTPResult) {
                if (ASMUtils.getInterface("42f3feef4dc20a9176c7de1194993f3c", 1) != null) {
                    ASMUtils.getInterface("42f3feef4dc20a9176c7de1194993f3c", 1).accessFunc(1, new Object[]{hotelSOTPResult}, this);
                    return;
                }
            }

            @Override
            public void bussinessFail(HotelSOTPResult hotelSOTPResult) {
                if (ASMUtils.getInterface("42f3feef4dc20a9176c7de1194993f3c", 3) != null) {
                    ASMUtils.getInterface("42f3feef4dc20a9176c7de1194993f3c", 3).accessFunc(3, new Object[]{hotelSOTPResult}, this);
                    return;
                }
                // A failed request takes the same fallback path as an empty answer.
                if (isResumed) {
                    buildSortedCityList();
                } else {
                    pendingListRefresh = true;
                }
            }
        });
    }

    private void buildSortedCityList() {
        if (ASMUtils.getInterface("84ba1dca64b5ebfbaa1e7a64004858ce", 9) != null) {
            ASMUtils.getInterface("84ba1dca64b5ebfbaa1e7a64004858ce", 9).accessFunc(9, new Object[0], this);
            return;
        }
        // Runs only when local cities exist and no server cities are present, so a server list is
        // never overwritten by the fallback.
        if (CollectionUtils.isListEmpty(cityItems) || !CollectionUtils.isListEmpty(multipleCities)) {
            return;
        }
        for (CityListEntry city : cityItems) {
            MultipleHotelCity cit = new MultipleHotelCity();
            int cityId = city.getCount();
            String cityName = city.getLabel();
            String cityFirstNmae = city.getCode();
            // Entries with a non-positive id, an empty name or an empty first letter are skipped,
            // which also guarantees that the comparator below sees non-empty cityFirstName values.
            if (cityId > 0 && StringUtil.isNotEmpty(cityName) && StringUtil.isNotEmpty(cityFirstNmae)) {
                cit.cityID = cityId;
                cit.cityName = cityName;
                cit.cityFirstName = cityFirstNmae;
                cit.cityNameEN = city.getName();
                multipleCities.add(cit);
            }
        }
        if(CollectionUtils.isListEmpty(multipleCities)){
            return;
        }
        // Collections.sort is stable, so cities that share a first letter keep their JSON order:
        // codes S, B, S become B, S, S with the two S entries in their original order.
        Collections.sort(multipleCities, new Comparator<MultipleHotelCity>(){
            @Override
            public int compare(MultipleHotelCity o1, MultipleHotelCity o2) {
                if (ASMUtils.getInterface("0ee9fc6e6b4c428165171f1da38a99d5", 1) != null) {
                    return (int) ASMUtils.getInterface("0ee9fc6e6b4c428165171f1da38a99d5", 1).accessFunc(1, new Object[]{o1, o2}, this);
                }
                return o1.cityFirstName.compareTo(o2.cityFirstName);
            }
        });
        adapter.setCities(multipleCities);
        adapter.notifyDataSetChanged();
    }

    /**
     * Type 0 searches both lists, 1 only cityItems and 2 only multipleCities; ids of 0 or below
     * always give false.
     */
    private boolean containsCityId(int targetCityId, int type) {
        if (ASMUtils.getInterface("84ba1dca64b5ebfbaa1e7a64004858ce", 10) != null) {
            return (boolean) ASMUtils.getInterface("84ba1dca64b5ebfbaa1e7a64004858ce", 10).accessFunc(10, new Object[]{targetCityId, type}, this);
        }
        if (targetCityId <= 0) {
            return false;
        }
        if ((type == 0 || 1 == type) && !CollectionUtils.isListEmpty(cityItems)) {
            for (CityListEntry city : cityItems) {
                int cityId = city.getCount();
                if (cityId == targetCityId) {
                    return true;
                }
            }
        }
        if ((type == 0 || 2 == type) && !CollectionUtils.isListEmpty(multipleCities)) {
            for (MultipleHotelCity city : multipleCities) {
                if (city.cityID == targetCityId) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Labels the location row from the current locationStatus; type is passed through to
     * containsCityId (1 after the local parse, 2 after the server list, 0 from the location
     * callbacks).
     */
    private void updateAdapterState(int type) {
        if (ASMUtils.getInterface("84ba1dca64b5ebfbaa1e7a64004858ce", 11) != null) {
            ASMUtils.getInterface("84ba1dca64b5ebfbaa1e7a64004858ce", 11).accessFunc(11, new Object[]{type}, this);
            return;
        }
        // Once a final label has been shown, later list arrivals or callbacks leave the row
        // unchanged until onResume clears the flag.
        if (activityFound) {
            return;
        }
        switch (this.locationStatus) {
            case 0:
                // If neither list has loaded yet, this is false and the flag stays false, so the
                // next list that arrives calls this again and can find the city.
                activityFound = containsCityId(locationCityId, type);
                if (activityFound) {
                    adapter.setLocation(locationCityName, locationSubtitle, locationCityId);
                    // In H5 mode a located city that takes part in the activity also becomes the
                    // highlighted selection.
                    if (StringUtil.isNotEmpty(couponUrl)) {
                        adapter.setSelectedCityId(locationCityId);
                    }
                } else {
                    // The suffix added to the city name says the current city has no hotels in the
                    // activity.
                    String tempLocationCityName = locationCityName + "(当前城市暂无参与活动的酒店)";
                    adapter.setLocation(tempLocationCityName, locationSubtitle, locationCityId);
                }
                adapter.notifyDataSetChanged();
                break;
            case 1: // 定位中
                break;
            case 2:// 定位失败
                // Failure is final: setting the flag stops later list arrivals from relabelling
                // the row.
                activityFound = true;
                adapter.setLocation(locationCityName, locationSubtitle, locationCityId);
                adapter.notifyDataSetChanged();
                break;
            case 3: // 无法获取定位
                activityFound = true;
                adapter.setLocation(locationCityName, locationSubtitle, locationCityId);
                adapter.notifyDataSetChanged();
                break;
            case 4: // 无法获取定位
                // Unlike states 2 and 3, state 4 leaves activityFound false, so the permission
                // flow that follows can still replace this label.
                adapter.setLocation(locationCityName, locationSubtitle, locationCityId);
                adapter.notifyDataSetChanged();
                break;
        }
    }


    protected void requestLocationPermission() {
        if (ASMUtils.getInterface("84ba1dca64b5ebfbaa1e7a64004858ce", 12) != null) {
            ASMUtils.getInterface("84ba1dca64b5ebfbaa1e7a64004858ce", 12).accessFunc(12, new Object[0], this);
            return;
        }
        // When the GPS provider is off, the row is labelled unavailable right away, but the
        // permission flow below still runs.
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        boolean gpsProviderEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        if (!gpsProviderEnabled) {
            locationCityName = "无法获取定位";
            locationStatus = 4;
            locationCityId = -1;
            updateAdapterState(0);
        }
        // onHandled does nothing; only a cancel or a granted permission changes the state.
        LocationPermissionHandlerImpl.getInstance().handleLocationPermission(this, true, new ILocationPermissionHandler.OnHandleLocationPermissionListener() {
            @Override
            public void onHandled() {
                if (ASMUtils.getInterface("3363eafb06ec9f20f07849a5afdb37b2", 2) != null) {
                    ASMUtils.getInterface("3363eafb06ec9f20f07849a5afdb37b2", 2).accessFunc(2, new Object[0], this);
                    return;
                }
            }

            @Override
            public void onCanceled() {
                if (ASMUtils.getInterface("3363eafb06ec9f20f07849a5afdb37b2", 3) != null) {
                    ASMUtils.getInterface("3363eafb06ec9f20f07849a5afdb37b2", 3).accessFunc(3, new Object[0], this);
                    return;
                }
                // Cancelling gives status 3; locationCityId keeps whatever value it already had.
                locationStatus = 3;
                locationCityName = "无法获取定位";
                updateAdapterState(0);
            }

            @Override
            public void onPermissionGranted() {
                if (ASMUtils.getInterface("3363eafb06ec9f20f07849a5afdb37b2", 1) != null) {
                    ASMUtils.getInterface("3363eafb06ec9f20f07849a5afdb37b2", 1).accessFunc(1, new Object[0], this);
                    return;
                }
                // When HotelUtils.getCoordinate() is above 1000, the low-precision handler runs
                // first, and locating starts only from its noNeedOpenWifi callback; its onHandled
                // and onCanceled start nothing.
                double coordinate = HotelUtils.getCoordinate();
                if (coordinate > 1000) {
                    LocationPermissionHandlerImpl.getInstance().handleLowPrecision(HotelUniversalCouponCityListActivity.this, new ILocationPermissionHandler.OnHandleLowPrecisionListener() {
                        @Override
                        public void onHandled() {
                            if (ASMUtils.getInterface("cc42df0330a2a256a783ad215ecf78b1", 2) != null) {
                                ASMUtils.getInterface("cc42df0330a2a256a783ad215ecf78b1", 2).accessFunc(2, new Object[0], this);
                                return;
                            }
                        }

                        @Override
                        public void onCanceled() {
                            if (ASMUtils.getInterface("cc42df0330a2a256a783ad215ecf78b1", 3) != null) {
                                ASMUtils.getInterface("cc42df0330a2a256a783ad215ecf78b1", 3).accessFunc(3, new Object[0], this);
                                return;
                            }
                        }

                        @Override
                        public void noNeedOpenWifi() {
                            if (ASMUtils.getInterface("cc42df0330a2a256a783ad215ecf78b1", 1) != null) {
                                ASMUtils.getInterface("cc42df0330a2a256a783ad215ecf78b1", 1).accessFunc(1, new Object[0], this);
                                return;
                            }
                            startLocating2();
                        }
                    });
                } else {
                    startLocating2();
                }
            }
        });
    }

    /**
     * 开始定位并更新定位城市
     */
    private void startLocating2() {
        if (ASMUtils.getInterface("84ba1dca64b5ebfbaa1e7a64004858ce", 13) != null) {
            ASMUtils.getInterface("84ba1dca64b5ebfbaa1e7a64004858ce", 13).accessFunc(13, new Object[0], this);
            return;
        }
        // Status 1 makes updateAdapterState a no-op until one of the listener callbacks below sets
        // a final state.
        this.locationStatus = 1;
        CTLocationManager.getInstance(CtripBaseApplication.getInstance()).startLocating(15000,
                new CTLocationListener() {
                    @Override
                    public void onLocationFail(CTLocation.CTLocationFailType ctLocationFailType) {
                        if (ASMUtils.getInterface("48399ba0c1d1b325d53bac28ecd95e34", 1) != null) {
                            ASMUtils.getInterface("48399ba0c1d1b325d53bac28ecd95e34", 1).accessFunc(1, new Object[]{ctLocationFailType}, this);
                            return;
                        }
                        SharedUtils.traceHotelLocationFailedLog(ctLocationFailType);
                        // For the CtripCity failure type a city model is still loaded into
                        // locationCity, but the row is still shown as failed.
                        if (ctLocationFailType == CTLocation.CTLocationFailType.CTLocationFailTypeCtripCity) {
                            locationCity = CtripCityModelUtil.getLocationCityModel("");
                        }
                        locationStatus = 2;
                        locationCityName = "定位失败";
                        updateAdapterState(0);
                    }

                    @Override
                    public void onGeoAddressSuccess(CTGeoAddress ctGeoAddress) {
                        if (ASMUtils.getInterface("48399ba0c1d1b325d53bac28ecd95e34", 4) != null) {
                            ASMUtils.getInterface("48399ba0c1d1b325d53bac28ecd95e34", 4).accessFunc(4, new Object[]{ctGeoAddress}, this);
                            return;
                        }
                        // Geocoded addresses are only logged; the city row waits for
                        // onLocationCtripCity.
                        super.onGeoAddressSuccess(ctGeoAddress);
                        SharedUtils.traceHotelLocationAddressStatusLog(ctGeoAddress);
                    }

                    @Override
                    public void onLocationCtripCity(CTCtripCity ctCtripCity) {
                        if (ASMUtils.getInterface("48399ba0c1d1b325d53bac28ecd95e34", 2) != null) {
                            ASMUtils.getInterface("48399ba0c1d1b325d53bac28ecd95e34", 2).accessFunc(2, new Object[]{ctCtripCity}, this);
                            return;
                        }
                        SharedUtils.traceHotelLocationCityStatusLog(ctCtripCity);
                        HotelUtils.updateHotelLoationTimeZoneCookie(ctCtripCity);
                        // The city comes from CtripCityModelUtil, not from the ctCtripCity
                        // argument, which is used only for logging and the time-zone cookie.
                        locationCity = CtripCityModelUtil.getLocationCityModel("");
                        locationStatus = 0;
                        locationCityId = locationCity.cityID;
                        locationCityName = locationCity.cityName;

                        // An id of 0 or below, or an empty name, turns the result into a failure
                        // (status 2, id -1), which also freezes the row.
                        if (locationCityId <= 0 || StringUtil.isEmpty(locationCityName)) {
                            locationCityId = -1;
                            locationCityName = "定位失败";
                            locationStatus = 2;
                        }
                        updateAdapterState(0);
                        HotelUtils.updateHotelLoationTimeZoneCookie(ctCtripCity);
                    }

                    @Override
                    public void onCoordinateSuccess(CTCoordinate2D ctCoordinate2D) {
                        if (ASMUtils.getInterface("48399ba0c1d1b325d53bac28ecd95e34", 3) != null) {
                            ASMUtils.getInterface("48399ba0c1d1b325d53bac28ecd95e34", 3).accessFunc(3, new Object[]{ctCoordinate2D}, this);
                            return;
                        }
                        SharedUtils.traceHotelLocationCoordinateStatusLog(ctCoordinate2D);
                        // Coordinates only update the logs and the user-position cookie; the list
                        // is not touched.
                        HotelUtils.updateHotelUserPositionCookie(ctCoordinate2D);
                    }
                }
                , true);
    }
}
