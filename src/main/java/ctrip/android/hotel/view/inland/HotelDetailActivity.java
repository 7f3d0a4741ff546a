/*
 * Hosts HotelDetailFragment2, returns its state to the caller and keeps search parameters in step
 * on Back. onCreate gives the fragment the saved state as arguments and adds it under the
 * fragment's class name, which onActivityResult uses to find it again. finish packs into the
 * result the dates from mViewData, the room count for overseas hotels, and the hotel ids and
 * favOperation from the fragment's bottom bar. On Back, a filter fragment on top of the back stack
 * has its filters restored. saveSearchParams then compares the current dates and filter with those
 * held on entry and updates H5HotelBusinessJob.
 */
package ctrip.android.hotel.view.inland;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import android.view.KeyEvent;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.android.fragment.helper.CtripFragmentExchangeController;
import ctrip.android.hotel.R;
import ctrip.android.hotel.bus.H5HotelBusinessJob;
import ctrip.android.hotel.framework.session.Session;
import ctrip.android.hotel.view.common.tools.HotelPerformanceStatisticsHelper;
import ctrip.android.hotel.view.inland.detail2.HotelDetailFragment2;
import ctrip.android.hotel.view.inland.filter.HotelFilterBaseFragment;
import ctrip.android.hotel.viewmodel.filter.room.RoomFilterUtils;
import ctrip.android.hotel.viewmodel.hotel.HotelDetailCacheBean;
import ctrip.android.hotel.viewmodel.order.HotelOrderDetailCacheBean.HotelDataType;

import java.util.Map;

public class HotelDetailActivity extends CtripBaseActivityV2 {
    /**
     * Static tag shared by onCreate and onActivityResult; onActivityResult looks the fragment up
     * by it rather than reading the field.
     */
    private static final String fragmentTag = HotelDetailFragment2.class.getName();
    private HotelDetailFragment2 fragment;

    @Override
    protected void onStart() {
        super.onStart();
        // Records ui_appear on the list-to-detail performance tracker. It runs on every onStart,
        // so it can fire more than once per instance.
        HotelPerformanceStatisticsHelper.getInstance("o_hotel_list_to_detail").addEvent("ui_appear");
    }

    @Override
    public void finish() {
        // The result is set only when mViewData is a HotelDetailCacheBean; otherwise finish keeps
        // whatever result was set before.
        if (mViewData != null && mViewData instanceof HotelDetailCacheBean) {
            HotelDetailCacheBean model = (HotelDetailCacheBean) mViewData;
            Intent data = new Intent();
            data.putExtra("hotel_checkinDate", model.checkInDate);
            data.putExtra("hotel_checkoutDate", model.checkOutDate);
            data.putExtra("hotel_is_todaybeforedawn", model.isTodayBeforeDawn);
            // The room count is added only for overseas hotels, while the dates and the
            // before-dawn flag are always included.
            if (model.hotelDataType == HotelDataType.OverseasHotel) {
                data.putExtra("hotel_room_num", model.quantity);
            }
            // Hotel and city ids are returned only when the bottom bar's returnHotelInfo flag is
            // set. A null fragment skips both these and favOperation.
            if (fragment != null && fragment.bottomBar.returnHotelInfo) {
                data.putExtra("hotel_id", model.hotelBasicInfoModel.hotelID);
                data.putExtra("hotel_city_id", model.hotelBasicInfoModel.cityID);
            }
            if (fragment != null) {
                data.putExtra("favopration", fragment.bottomBar.favOperation);
            }
            // Set before super.finish so the caller receives this intent.
            setResult(RESULT_OK, data);
        }
        super.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hotel_detail_home);
        fragment = new HotelDetailFragment2();
        // The saved-state bundle, null on a fresh start, becomes the fragment's arguments.
        fragment.setArguments(savedInstanceState);
        CtripFragmentExchangeController.initFragment(getSupportFragmentManager(),
                fragment, fragmentTag);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // This local shadows the field, so the handlers below use the fragment the manager
        // currently holds under fragmentTag.
        HotelDetailFragment2 fragment = (HotelDetailFragment2) getSupportFragmentManager().findFragmentByTag(fragmentTag);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 16385:
                    if (fragment != null) {
                        fragment.handleLoginCallback(data);
                    }
                    break;
                case 8197:
                    if (fragment != null) {
                        fragment.onCalendarResult(data);
                    }
                    break;
                case 4114://返回列表刷新列表
                    // A refresh is sent only when the returned intent sets need_refresh_room_list;
                    // the flag defaults to false.
                    boolean isNeedRefresh = data.getBooleanExtra("need_refresh_room_list", false);
                    if (isNeedRefresh) {
                        fragment.sendRefreshRequest();
                    }
                    break;
                case 4:
                    // Request 4 books the returned room id (0 if missing) when the flag is
                    // room_exist and runs the submit action when it is room_not_exist. Any other
                    // or missing flag does nothing.
                    int comRoomId = data.getIntExtra("commit_back_hotel_roomid", 0);
                    String tarName = data.getStringExtra("commit_back_hotel_flag");
                    if ("room_exist".equals(tarName)) {
                        if (fragment != null) {
                            fragment.selectRoomAndBook(comRoomId);
                        }

                    } else if ("room_not_exist".equals(tarName)) {
                        if (fragment != null) {
                            fragment.submitRoomAction();
                        }
                    }
                    break;
                default:
                    break;
            }
        }

        super.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Back is intercepted only to tidy state; the key is always passed on to the base class,
        // which does the navigation.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            FragmentManager fm = getSupportFragmentManager();
            int stackCount = fm.getBackStackEntryCount();
            if (stackCount > 0) {
                // The back stack entry's name is used as a fragment tag. A filter fragment
                // therefore has its filters restored only if it was added with matching name and
                // tag.
                String name = fm.getBackStackEntryAt(stackCount -1).getName();
                Fragment fragment = fm.findFragmentByTag(name);
                if (fragment instanceof HotelFilterBaseFragment) {
                    HotelFilterBaseFragment f = (HotelFilterBaseFragment) fragment;
                    f.restoreFilters();
                }
            }
            // Runs on every Back press, even when a filter fragment was on top.
            saveSearchParams();
        }
        return super.onKeyDown(keyCode, event);

    }

    /**
     * Compares the current dates and room filter with the values held on entry; if they differ,
     * the current values are put on H5HotelBusinessJob (read by get_hotel_detail_parmas_to_rn),
     * otherwise the keys are cleared.
     */
    private void saveSearchParams() {
        // The fragment keeps the page's cache bean in the session while it lives.
        Object viewData = Session.getSessionInstance().getAttribute("active_hotel_detail_cache_bean");
        // Nothing is written unless the session holds a HotelDetailCacheBean whose holdData is
        // non-empty.
        if (!(viewData instanceof HotelDetailCacheBean)) {
            return;
        }
        HotelDetailCacheBean hotelDetailCacheBean = (HotelDetailCacheBean) viewData;
        Map<String, String> holdData = hotelDetailCacheBean.holdData;
        if (holdData != null && holdData.size() > 0) {
            H5HotelBusinessJob hotelBusHelper = H5HotelBusinessJob.getInstance();
            // The current room filter is reduced to an int bitmap so it can be compared with the
            // held string form.
            int mFilterTag = RoomFilterUtils.createSelfDefineFilterBitmap(hotelDetailCacheBean.roomFilterRoot);

            String currCheckInDate = hotelDetailCacheBean.checkInDate;
            String currCheckOutDate = hotelDetailCacheBean.checkOutDate;
            String holdCheckInDate = holdData.get(H5HotelBusinessJob.KEY_CHECK_IN_DATE);
            String holdCheckOutDate = holdData.get(H5HotelBusinessJob.KEY_CHECK_OUT_DATE);
            String holdFilterOptions = holdData.get(H5HotelBusinessJob.KEY_CHECK_FILTER_OPTIONS);

            // Both sides are concatenated strings. With check-in A, check-out B and bitmap 5 the
            // current side is "AB5", which equals held values A, B and "5". With bitmap 0 and an
            // empty held option both sides are "AB". A missing held date appends "null".
            StringBuilder sbHolding = new StringBuilder();
            sbHolding.append(currCheckInDate);
            sbHolding.append(currCheckOutDate);
            // A zero bitmap is left out to match an empty held filter string.
            if (mFilterTag > 0) {
                sbHolding.append(String.valueOf(mFilterTag));
            }
            StringBuilder sbHold = new StringBuilder();
            sbHold.append(holdCheckInDate);
            sbHold.append(holdCheckOutDate);
            if (!TextUtils.isEmpty(holdFilterOptions)) {
                sbHold.append(holdFilterOptions);
            }

            // On a difference all three keys are written, with the filter as the plain bitmap, 0
            // included. When the strings are equal all three keys are removed.
            if (!sbHolding.toString().equals(sbHold.toString())) {
                hotelBusHelper.putAttribute(H5HotelBusinessJob.KEY_CHECK_IN_DATE, currCheckInDate);
                hotelBusHelper.putAttribute(H5HotelBusinessJob.KEY_CHECK_OUT_DATE, currCheckOutDate);
                hotelBusHelper.putAttribute(H5HotelBusinessJob.KEY_CHECK_FILTER_OPTIONS, String.valueOf(mFilterTag));
            } else {
                hotelBusHelper.removeAttribute(H5HotelBusinessJob.KEY_CHECK_IN_DATE);
                hotelBusHelper.removeAttribute(H5HotelBusinessJob.KEY_CHECK_OUT_DATE);
                hotelBusHelper.removeAttribute(H5HotelBusinessJob.KEY_CHECK_FILTER_OPTIONS);
            }
        }
    }
}
