// Stand-in for the app's hotel_detail bundle (not available here): the sibling bundle that the
// module asks over the bus for its detail screens. It hands each job whose work a class of this
// module does to that class: the detail screen's class and opening it with the intent given
// (jump_to_detail), the detail map of a URL (show_detail_map_new: the overseas map for an
// overseas hotel, else the inland one) or of a map config (show_detail_map_new_withconfig: the
// same maps on the config's hotel, handed as the maps' extras) and the live-promotion calendar of
// a URL. For the React Native booking page (make_order_modify_rn_bundle) it keeps the page's
// request and says the page is there (the app's React Native host takes it). The other jobs (the
// room dialogs, the detail page's own anchors and clicks) have no class here and get no answer.
package ctrip.android.bus;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import ctrip.android.hotel.view.inland.HotelDetailActivity;
import ctrip.android.hotel.view.inland.HotelDetailMapActivity;
import ctrip.android.hotel.view.overseas.OverseaHotelDetailMapActivity;
import ctrip.android.hotel.view.promotion.livepromotion.HotelLivePromotionCalendarManager;
import ctrip.android.hotel.viewmodel.hotel.HotelMapPoiCacheBean.HotelPageType;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.HotelDetailMapInitConfig;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.HotelMapPoiCacheBean2;

public class HotelDetailBundleStandIn extends BusObject {

    /** the request of the React Native booking page last asked for, which that page reads */
    public static Object bookingPageRequest;

    public HotelDetailBundleStandIn(String host) {
        super(host);
    }

    @Override
    public Object doDataJob(Context context, String actionName, Object... params) {
        if ("hotel_detail/obtain_hotel_detail_activity_class".equals(actionName)) {
            return HotelDetailActivity.class;
        }
        if ("hotel_detail/jump_to_detail".equals(actionName)) {
            // params: the calling fragment (or null), the intent, the request code
            Fragment fragment = (Fragment) params[0];
            Intent intent = (Intent) params[1];
            int requestCode = (Integer) params[2];
            intent.setClass(context, HotelDetailActivity.class);
            if (fragment != null) {
                fragment.startActivityForResult(intent, requestCode);
            } else if (context instanceof Activity) {
                ((Activity) context).startActivityForResult(intent, requestCode);
            } else {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
            return null;
        }
        if ("hotel_detail/make_order_modify_rn_bundle".equals(actionName)) {
            // params: the booking page's request (a fill, modify or extend request), true
            bookingPageRequest = params[0];
            return true;
        }
        if ("hotel_detail/show_detail_map_new".equals(actionName)) {
            // params: the map URL, whether the hotel is overseas
            Intent intent = new Intent(context, (Boolean) params[1] ? OverseaHotelDetailMapActivity.class : HotelDetailMapActivity.class);
            intent.setData((Uri) params[0]);
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
            return null;
        }
        if ("hotel_detail/show_detail_map_new_withconfig".equals(actionName)) {
            // params: the map's settings; the map reads the config's hotel, at the place its map
            // cache takes from the config, from the intent's extras
            HotelMapPoiCacheBean2 site = new HotelMapPoiCacheBean2();
            site.config = (HotelDetailMapInitConfig) params[0];
            HotelDetailMapInitConfig config = site.config;
            Intent intent = new Intent(context, config.isOversea() ? OverseaHotelDetailMapActivity.class : HotelDetailMapActivity.class);
            intent.putExtra("mGeoLatStr", site.getServicetLatLng().latitude);
            intent.putExtra("mGeoLongStr", site.getServicetLatLng().longitude);
            intent.putExtra("hotelName", config.getHotelName());
            intent.putExtra("hotelAddress", config.getHotelAddress());
            intent.putExtra("hotel_city_id", config.getCityId());
            intent.putExtra("hotel_id", config.getHotelId());
            intent.putExtra("hotel_business_type", config.getHotelDataType());
            intent.putExtra("pageName", config.isOrderDetail() ? HotelPageType.OrderDetailMap : HotelPageType.DetailMap);
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
            return null;
        }
        if ("hotel_detail/hotel_live_promotion_calendar".equals(actionName)) {
            // params: the calendar URL, the page's from-detail flag
            HotelLivePromotionCalendarManager.INSTANCE.startEmptyCalendarActvity(context, (Uri) params[0], 0, null, null, (Boolean) params[1], false);
            return null;
        }
        return null;
    }

    @Override
    public void doAsyncDataJob(Context context, String actionName, AsyncCallResultListener callback, Object... params) {
    }

    @Override
    public Object doURLJob(Context context, String url) {
        return null;
    }

    @Override
    public void doAsyncURLJob(Context context, String url, AsyncCallResultListener callback) {
    }
}
