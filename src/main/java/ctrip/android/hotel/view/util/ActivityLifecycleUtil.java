package ctrip.android.hotel.view.util;

import android.app.Activity;
import android.content.Context;

import ctrip.android.hotel.bus.HotelDetailBusProxy;
import ctrip.android.hotel.common.HotelDetailPageRequest;
import ctrip.android.hotel.view.common.tools.HotelBusinessUtils;
import ctrip.android.hotel.view.common.tools.HotelUtils;
import ctrip.android.hotel.viewmodel.hotel.HotelListCacheBean;

/**
 * Page-to-page moves of the older (view/inland) pages and the bus: the hotel home, a hotel's
 * detail page, an order's detail page, the reviews left to write; and the count of hotel home
 * pages alive.
 */
public class ActivityLifecycleUtil {

    /** the hotel home pages open now */
    private static int inquirePageCount;

    public static void onActivityCreated() {
        inquirePageCount++;
    }

    public static void onActivityDestroyed() {
        if (inquirePageCount > 0) {
            inquirePageCount--;
        }
    }

    /** whether a hotel home page is open */
    public static boolean isInquirePageAlive() {
        return inquirePageCount > 0;
    }

    /** the shake on the home screen: the hotels near the user */
    public static void handleShake(Context context) {
        HotelBusinessUtils.sendShakeLocationService(context);
    }

    /** the hotel home, on the given tab (event type) */
    public static void goHotelHome(Context context, int eventType) {
        HotelBusinessUtils.gotoHotelMainPage(context, eventType);
    }

    /** "my hotels" (history and favourites) from the home page */
    public static void openHotelPage(Activity activity, int tab, boolean emptySearch) {
        HotelUtils.goHotelH5Page(activity, "ctrip://wireless/hotel_history?tab=" + tab);
    }

    /** the reviews the user has left to write, after a review was sent */
    public static void startContinueComment(Activity activity, int from, boolean isInland) {
        HotelUtils.openWaitCommentList(activity);
    }

    // ---- order detail ----

    public static void goToOrderDetail(Activity activity, boolean startedByPush, boolean isBooking, long orderId) {
        HotelBusinessUtils.goToHotelOrderDetail(activity, startedByPush, isBooking, orderId);
    }

    public static void startOrderActivity(Activity activity, boolean startedByPush, boolean isBooking, long orderId) {
        goToOrderDetail(activity, startedByPush, isBooking, orderId);
    }

    /** the order's detail page with the source page ("sourcetype:...;prevpage:...") */
    public static void openOrderDetail(Activity activity, boolean startedByPush, boolean isBooking, long orderId, String source) {
        HotelBusinessUtils.goToHotelOrderDetailWithOverseasCheckinNumEXPVersion(activity, startedByPush, isBooking, orderId, source, null);
    }

    public static void goOrderDetail(Activity activity, boolean startedByPush, boolean isBooking, long orderId, String source) {
        openOrderDetail(activity, startedByPush, isBooking, orderId, source);
    }

    // ---- hotel detail ----

    /**
     * A hotel's detail page for the stay (dates "yyyyMMdd"). hotelType is the hotel's data type
     * (1 inland, 2 overseas); categoryType its category (normal, sale...).
     */
    public static void startHotelDetail(Activity activity, HotelListCacheBean listCacheBean, boolean fromExternal, int hotelId,
                                        String checkInDate, String checkOutDate, int hotelType, boolean isTodayBeforeDawn,
                                        boolean fromList, int categoryType) {
        if (activity == null) {
            return;
        }
        HotelDetailPageRequest request = new HotelDetailPageRequest();
        request.hotelId = hotelId;
        request.checkInDate = checkInDate == null ? "" : checkInDate;
        request.checkOutDate = checkOutDate == null ? "" : checkOutDate;
        request.hotelDataType = hotelType <= 0 ? 1 : hotelType;
        request.hotelCategoryType = categoryType;
        request.isTodayBeforeDawn = isTodayBeforeDawn;
        if (listCacheBean != null) {
            request.quantity = Math.max(1, listCacheBean.getRoomQuantity());
        }
        HotelDetailBusProxy.startHotelDetailActivity(activity, null, request, -1, fromList);
    }

    /** as startHotelDetail, for a hotel of normal category */
    public static void startHotelDetail(Activity activity, HotelListCacheBean listCacheBean, boolean fromExternal, int hotelId,
                                        String checkInDate, String checkOutDate, int hotelType, boolean isTodayBeforeDawn,
                                        boolean fromList) {
        startHotelDetail(activity, listCacheBean, fromExternal, hotelId, checkInDate, checkOutDate, hotelType,
                isTodayBeforeDawn, fromList, 0);
    }

    public static void openHotelDetail(Activity activity, HotelListCacheBean listCacheBean, boolean fromExternal, int hotelId,
                                       String checkInDate, String checkOutDate, int hotelType, boolean isTodayBeforeDawn,
                                       boolean fromList) {
        startHotelDetail(activity, listCacheBean, fromExternal, hotelId, checkInDate, checkOutDate, hotelType, isTodayBeforeDawn, fromList);
    }

    public static void openHotelDetailPage(Activity activity, HotelListCacheBean listCacheBean, boolean fromExternal, int hotelId,
                                           String checkInDate, String checkOutDate, int hotelType, boolean isTodayBeforeDawn,
                                           boolean fromList) {
        startHotelDetail(activity, listCacheBean, fromExternal, hotelId, checkInDate, checkOutDate, hotelType, isTodayBeforeDawn, fromList);
    }
}
