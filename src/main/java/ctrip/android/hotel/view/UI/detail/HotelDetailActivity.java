/*
 * Hosts a single HotelDetailFragment under a fixed tag and forwards results, the back key and the
 * closing of the screen to it. onCreate adds the fragment, and onActivityResult finds it again by
 * tag and sends result codes 4, 4114, 8197 and 16385 to fragment methods. finish returns the stay
 * dates, room count and favourite state to the caller through the result intent. On the back key,
 * saveSearchParams compares current dates and room filters with the values held at entry and
 * publishes or clears them on HotelBusHelper.
 */
package ctrip.android.hotel.view.UI.detail;

import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import android.text.TextUtils;
import android.view.KeyEvent;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.android.fragment.helper.CtripFragmentExchangeController;
import ctrip.android.hotel.R;
import ctrip.android.hotel.bus.HotelBusHelper;
import ctrip.android.hotel.view.UI.base.HotelFragmentBackable;
import ctrip.android.hotel.viewmodel.order.HotelOrderDetailCacheBean;
import ctrip.android.hotel.view.common.constant.HotelConstant;
import ctrip.android.hotel.view.common.tools.HotelPerformanceStatisticsHelper;
import ctrip.android.hotel.viewmodel.filter.room.RoomFilterUtils;
import ctrip.android.hotel.viewmodel.hotel.HotelDetailCacheBean;

import java.util.Map;

public class HotelDetailActivity extends CtripBaseActivityV2 {
    /**
     * The class name is the tag used to add the fragment and to find it in onActivityResult and
     * saveSearchParams.
     */
    private static final String FRAGMENT_TAG = HotelDetailFragment.class.getName();
    private HotelDetailFragment detailFragment;

    @Override
    protected void onStart() {
        super.onStart();
        HotelPerformanceStatisticsHelper.getInstance("o_hotel_list_to_detail").addEvent("ui_appear");
    }

    @Override
    public void finish() {
        // The instanceof test also rules out null; for any other view data no result is set and
        // the screen just closes.
        if (mViewData != null && mViewData instanceof HotelDetailCacheBean) {
            HotelDetailCacheBean hotelDetailCacheBean = (HotelDetailCacheBean) mViewData;
            Intent intent = new Intent();
            intent.putExtra("hotel_checkinDate", hotelDetailCacheBean.checkInDate);
            intent.putExtra("hotel_checkoutDate", hotelDetailCacheBean.checkOutDate);
            intent.putExtra("hotel_is_todaybeforedawn", hotelDetailCacheBean.isTodayBeforeDawn);
            // The room count is returned only for overseas hotels.
            if (hotelDetailCacheBean.hotelDataType == HotelOrderDetailCacheBean.HotelDataType.OverseasHotel) {
                intent.putExtra("hotel_room_num", hotelDetailCacheBean.quantity);
            }
            // The hotel and city ids are sent back only when the favourite state changed on this
            // screen.
            if (detailFragment != null && detailFragment.mHotelDetailTitleBarHolder.favoriteStateChanged) {
                intent.putExtra("hotel_id", hotelDetailCacheBean.hotelBasicInfoModel.hotelID);
                intent.putExtra("hotel_city_id", hotelDetailCacheBean.hotelBasicInfoModel.cityID);
            }
            if (detailFragment != null) {
                intent.putExtra("favopration", detailFragment.mHotelDetailTitleBarHolder.favoriteOperation);
            }
            // The result is set before super.finish() so that it reaches the caller.
            setResult(RESULT_OK, intent);
        }
        super.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hotel_detail_home);
        detailFragment = new HotelDetailFragment();
        // savedInstanceState is null on first creation, so the fragment then gets no arguments.
        detailFragment.setArguments(savedInstanceState);

        CtripFragmentExchangeController.initFragment( getSupportFragmentManager(), detailFragment, FRAGMENT_TAG);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // May be null if the fragment is not attached; most cases below check for this.
        HotelDetailFragment hotelDetailFragment = (HotelDetailFragment) getSupportFragmentManager().findFragmentByTag(FRAGMENT_TAG);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 4:
                    // "room_exist" resets the course to the returned room id (default 0), and
                    // "room_not_exist" falls back to the first basic room. Any other flag does
                    // nothing.
                    String flag = data.getStringExtra("commit_back_hotel_flag");
                    int roomId = data.getIntExtra("commit_back_hotel_roomid", 0);
                    if ("room_exist".equals(flag)) {
                        if (hotelDetailFragment != null) {
                            hotelDetailFragment.resetBasicRoomCourse(roomId);
                        }
                    } else if ("room_not_exist".equals(flag)) {
                        if (hotelDetailFragment != null) {
                            hotelDetailFragment.courseFirstBasicRoomCourse();
                        }
                    }
                    break;
                case 4114:
                    // A missing extra counts as false, so the room list is refreshed only when the
                    // returning screen asks for it.
                    if (data.getBooleanExtra("need_refresh_room_list", false)) {
                        hotelDetailFragment.sendRoomListService();
                    }
                    break;
                case 8197:
                    if (hotelDetailFragment != null) {
                        hotelDetailFragment.onCalendarSelected(data);
                    }
                    break;
                case 16385: // 注册回调
                    if (hotelDetailFragment != null) {
                        hotelDetailFragment.onRegisterCallback(data);
                    }
                    break;
            }
        }
        // super runs for every result, including those not handled above.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            int backStackEntryCount = fragmentManager.getBackStackEntryCount();
            if (backStackEntryCount > 0) {
                // The top entry's name is used as a fragment tag, so this finds the fragment only
                // when entries are named by tag.
                FragmentManager.BackStackEntry backStackEntry = fragmentManager.getBackStackEntryAt(backStackEntryCount - 1);
                Fragment backFragment = fragmentManager.findFragmentByTag(backStackEntry.getName());
                if (backFragment instanceof HotelFragmentBackable) {
                    ((HotelFragmentBackable) backFragment).onBackPressed();
                }
            }
            // Runs on every back key press before super handles the key, even if the top fragment
            // handled it.
            saveSearchParams();
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * Joins the current check-in date, check-out date and filter bitmap into one string, and the
     * held values into another. For example, current dates A and B with bitmap 5 give "AB5", and
     * held A, B, "5" give the same string, so the three bus keys are set to null. With bitmap 0
     * the current side is "AB" but a held filter of "0" gives "AB0", so the current values are
     * published. A held date that is null is appended as "null".
     */
    private void saveSearchParams() {
        HotelDetailFragment hotelDetailFragment = (HotelDetailFragment) getSupportFragmentManager().findFragmentByTag(FRAGMENT_TAG);
        if (hotelDetailFragment == null || hotelDetailFragment.getViewData() == null || !(hotelDetailFragment.getViewData() instanceof HotelDetailCacheBean)) {
            return;
        }
        HotelDetailCacheBean hotelDetailCacheBean = (HotelDetailCacheBean) hotelDetailFragment.getViewData();
        Map<String, String> holdData = hotelDetailCacheBean.holdData;
        // Without held data nothing is written to the bus.
        if (holdData != null && holdData.size() > 0) {
            HotelBusHelper hotelBusHelper = HotelBusHelper.getInstance();
            int mFilterTag = RoomFilterUtils.createSelfDefineFilterBitmap(hotelDetailCacheBean.roomFilterRoot);

            String currCheckInDate = hotelDetailCacheBean.checkInDate;
            String currCheckOutDate = hotelDetailCacheBean.checkOutDate;
            String holdCheckInDate = holdData.get("key_check_in_date");
            String holdCheckOutDate = holdData.get("key_check_out_date");
            String holdFilterOptions = holdData.get("key_filter_options");

            StringBuilder sbHolding = new StringBuilder();
            sbHolding.append(currCheckInDate);
            sbHolding.append(currCheckOutDate);

            // A zero bitmap is left out of the current string but is still published as "0" below.
            if (mFilterTag > 0) {
                sbHolding.append(String.valueOf(mFilterTag));
            }
            StringBuilder sbHold = new StringBuilder();
            sbHold.append(holdCheckInDate);
            sbHold.append(holdCheckOutDate);
            if (!TextUtils.isEmpty(holdFilterOptions)) {
                sbHold.append(holdFilterOptions);
            }

            if (!sbHolding.toString().equals(sbHold.toString())) {
                hotelBusHelper.put("key_check_in_date", currCheckInDate);
                hotelBusHelper.put("key_check_out_date", currCheckOutDate);
                hotelBusHelper.put("key_filter_options", String.valueOf(mFilterTag));
            } else {
                hotelBusHelper.put("key_check_in_date", null);
                hotelBusHelper.put("key_check_out_date", null);
                hotelBusHelper.put("key_filter_options", null);
            }
        }
    }
}
