/*
 * Hosts the overseas adult, child and room count picker and passes the user's choice back to a
 * caller waiting in the Session. Start-up data comes from the Session attribute "rn_JsonValue" or,
 * after recreation, from the saved JSON string. initFilter turns that data into a filter tree with
 * default selections and a room count, and initFragment shows the picker over it. When the picker
 * reports a result, applyResult adds the counts and selected filter IDs to the same JSON object
 * and hands it to the stored listener. The activity then finishes.
 */
package ctrip.android.hotel.view.UI.inquire;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.fastjson.JSONObject;

import ctrip.android.basebusiness.activity.CtripBaseActivity;
import ctrip.android.bus.BusObject;
import ctrip.android.hotel.view.common.tools.HotelInquireParamHelper;
import ctrip.android.hotel.framework.session.Session;
import ctrip.android.hotel.framework.model.citylist.HotelCity;
import ctrip.android.hotel.framework.filter.FilterNode;
import ctrip.android.hotel.viewmodel.filter.advanced.commroot.HotelAdultChildFilterRoot;
import ctrip.android.hotel.viewmodel.filter.advanced.commroot.HotelCommonAdvancedFilterRoot;

import java.util.List;

public class HotelAdultChildActivity extends CtripBaseActivity {

    private HotelOverseasCheckinNumFragment checkinNumFragment = null;
    /**
     * Starts at 1 but is always replaced by getRoomCount in initFilter before the fragment is
     * created.
     */
    private int roomCount = 1;
    private HotelCommonAdvancedFilterRoot filterRoot = null;
    private HotelAdultChildFilterRoot childAgeFilterRoot = null;
    private JSONObject object;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The restored object is only a fallback: initFilter replaces it if the Session still
        // holds start-up data.
        if (savedInstanceState != null) {
            object = JSONObject.parseObject(savedInstanceState.getString("hotel_adult_child_object"));
        }
        initFilter();
        initFragment();
    }

    private void initFilter() {
        if (Session.getSessionInstance().hasAttribute("rn_JsonValue")) {
            // Reading through removeAttribute uses the start-up data once, so a later recreation
            // falls back to the object saved in onSaveInstanceState. A non-null value that is not
            // a JSONObject leaves object unchanged.
            Object value = Session.getSessionInstance().removeAttribute("rn_JsonValue");
            if (value != null && value instanceof JSONObject) {
                object = (JSONObject) value;
            }
            if (value == null) {
                object = new JSONObject();
                object.put("city", HotelInquireParamHelper.getDefaultCityParam());
                // Check-in and check-out are derived from the object built so far, which at this
                // point holds only the default city.
                object.put("checkin", HotelInquireParamHelper.getCheckInDate(object));
                object.put("checkout", HotelInquireParamHelper.getCheckOutDate(object));
            }
        }
        //构建多级filter
        HotelCity cityModel = HotelInquireParamHelper.parseCity(object);
        // A missing or unparseable city falls back to the default city, so the filter root always
        // gets a city.
        if (cityModel == null) {
            cityModel = HotelInquireParamHelper.getDefaultCity();
        }
        filterRoot = new HotelCommonAdvancedFilterRoot(cityModel, 2);
        childAgeFilterRoot = (HotelAdultChildFilterRoot) filterRoot.getVirtualFilterRoot("filter_child_age");

        //设置默认选择成人
        HotelInquireParamHelper.setDefaultAdultSelection(object, childAgeFilterRoot);

        // 房间数量
        roomCount = HotelInquireParamHelper.getRoomCount(object);

        //设置默认选择儿童年龄
        HotelInquireParamHelper.setDefaultChildAgeSelection(object, childAgeFilterRoot);
    }

    /**
     * Must run after initFilter, because the fragment is built from filterRoot and roomCount.
     */
    private void initFragment() {
        // The fragment is created on every start. One restored after recreation has lost the
        // filter root that getNewInstance gave it and removes itself, so a new one replaces it.
        checkinNumFragment = HotelOverseasCheckinNumFragment.getNewInstance(filterRoot, roomCount, null);
        checkinNumFragment.setShowRoomCount(true);
        checkinNumFragment.setOnAdultChildSelectFinishListener(new AdultChildFilterListener() {
            @Override
            public void onAdultChildChanged(HotelAdultChildFilterRoot adultChildFilterRoot, int roomCount) {
                applyResult(adultChildFilterRoot, roomCount);
                finishCurrentActivity();
            }
        });
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(android.R.id.content, checkinNumFragment, "hotel_adult_child");
        fragmentTransaction.commitAllowingStateLoss();
    }

    private void applyResult(HotelAdultChildFilterRoot adultChildFilterRoot, int roomCount) {
        if (Session.getSessionInstance().hasAttribute("adult_asyncCallResultListener")) {
            BusObject.AsyncCallResultListener listener = (BusObject.AsyncCallResultListener) Session.getSessionInstance().removeAttribute("adult_asyncCallResultListener");
            // If object is null, the listener has already been taken out of the Session but is
            // never called.
            if (object != null) {
                object.put("adultCount", adultChildFilterRoot.adultSelectCount());
                object.put("childCount", adultChildFilterRoot.childSelectCount());
                object.put("roomCount", roomCount);
                // Builds a comma-joined list of the selected leaf filter IDs, skipping "29|1". For
                // selected IDs A, 29|1 and B, the result is "A,B".
                List<FilterNode> selectedNodes = adultChildFilterRoot.getSelectedLeafNodes();
                StringBuilder adultChild = new StringBuilder();
                for (FilterNode node : selectedNodes) {
                    if (!"29|1".equalsIgnoreCase(node.getFilterId())) {
                        adultChild.append(node.getFilterId()).append(",");
                    }
                }
                // Drops the trailing comma. When nothing was appended, the builder stays empty.
                if (adultChild.length() > 0) {
                    adultChild.deleteCharAt(adultChild.length() - 1);
                }
                object.put("adultChild", adultChild);
                if (listener != null) {
                    listener.asyncCallResult("0", new Object[]{object});
                }
            }
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores null when no object exists yet, and onCreate then parses that null on restore.
        outState.putString("hotel_adult_child_object", object != null ? object.toJSONString() : null);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
