package ctrip.android.hotel.view.tools;

import android.app.Activity;

import ctrip.android.hotel.bus.HotelOrderBusProxy;
import ctrip.android.hotel.view.common.tools.HotelBusinessUtils;
import ctrip.android.service.abtest.CtripABTestingManager;

/**
 * Experiment look-ups of the order fill page, and its way to the order detail page after an
 * order was submitted or paid (the experiment "151014_hod_ddwcy" version B goes there straight).
 */
public class ABTestUtil {

    /** the experiment's result; null for an empty code */
    public static CtripABTestingManager.CtripABTestResultModel getABTestResult(String expCode) {
        return HotelBusinessUtils.getCtripABTestResultModelByTestNumber(expCode);
    }

    /** same as getABTestResult */
    public static CtripABTestingManager.CtripABTestResultModel getExpModel(String expCode) {
        return getABTestResult(expCode);
    }

    /** whether the user is in the given version of the experiment (case ignored) */
    public static boolean matchABTest(String expCode, String version) {
        CtripABTestingManager.CtripABTestResultModel model = getABTestResult(expCode);
        return model != null && version != null && version.equalsIgnoreCase(model.expVersion);
    }

    /**
     * Opens the order's detail page (through the order bundle's bus), telling it whether it was
     * started by a push and whether it follows a booking; finishCurrent closes the calling page.
     */
    public static void goToOrderDetail(Activity activity, boolean startedByPush, boolean isBooking,
                                       boolean finishCurrent, long orderId) {
        if (activity == null) {
            return;
        }
        HotelOrderBusProxy.jumpToHotelOrderDetailWithSource(activity, startedByPush, isBooking, orderId,
                isBooking ? "hotel_order_fill" : "hotel_order");
        if (finishCurrent) {
            activity.finish();
        }
    }
}
