/*
 * Signs the user in at the order's hotel: it checks the fine location permission, locates the user
 * with CTLocationManager, then sends one SignInTask through HotelSegmentLoadSender and reads the
 * reply in the business-success callback. Control runs startSign, then handle, then the location
 * callback into sendSignIn, with the reply shown by showResult. The task object carries the
 * request data out and the parsed response back, so the callback reads the same instance the
 * sender filled. The cache bean supplies the order's data and is written only on success, when its
 * sign-in flag is cleared.
 */
package ctrip.android.hotel.order.view.detail;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.android.activity.interfaces.CtripServerInterfaceNormal;
import ctrip.android.activity.manager.CtripServerManager;
import ctrip.android.activity.model.CtripDialogType;
import ctrip.android.hotel.contract.model.BasicCoordinate;
import ctrip.android.hotel.model.HotelSignInRequest;
import ctrip.android.hotel.model.HotelSignInResponse;
import ctrip.android.hotel.order.bean.HotelOrderDetailCacheBean;
import ctrip.android.hotel.sender.segmentLoad.HotelSegmentLoadSender;
import ctrip.android.hotel.sender.segmentLoad.HotelSenderTask;
import ctrip.android.hotel.viewmodel.order.HotelOrderDetailCacheBean.HotelDataType;
import ctrip.android.location.CTCoordinate2D;
import ctrip.android.location.CTLocation;
import ctrip.android.location.CTLocationListener;
import ctrip.android.location.CTLocationManager;
import ctrip.base.logical.model.exchangeModel.CtripBussinessExchangeModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.enumclass.BasicCoordinateTypeEnum;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.sender.SenderResultModel;

/**
 * Signs the user in at the hotel of the order from the order detail page: with the location
 * permission granted, the user is located and the sign-in is sent with the user's and the
 * hotel's coordinates. The outcome shows in a dialog; a successful sign-in is broadcast as
 * "h5_sign_in_success", on which the page reloads its sign state. Without the permission it is
 * asked for, and the screen calls handle() once it is granted.
 */
public class SignActionHandler {

    /** the request code the permission is asked with */
    public static final int REQUEST_LOCATION = 1;
    /**
     * The time limit handed to startLocating for each locating attempt.
     */
    private static final int LOCATE_TIMEOUT = 15000;

    /**
     * The activity is taken from the fragment at each step rather than kept, because getActivity
     * returns null once the fragment is detached, and callbacks may arrive after that.
     */
    private final Fragment fragment;
    /**
     * Source of the order's id, dates and hotel coordinates; handle returns early when it is null,
     * so buildRequest never reads a null bean.
     */
    private final HotelOrderDetailCacheBean cacheBean;

    public SignActionHandler(Fragment fragment, HotelOrderDetailCacheBean cacheBean) {
        this.fragment = fragment;
        this.cacheBean = cacheBean;
    }

    /** signs in, after asking for the location permission when it is missing */
    public void startSign() {
        Activity activity = fragment.getActivity();
        // A detached fragment has no activity to check or request the permission on, so nothing
        // happens.
        if (activity == null) {
            return;
        }
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            // The request is made on the activity, so the answer goes to the activity's permission
            // callback with code REQUEST_LOCATION and this method does not continue the sign-in
            // itself.
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, REQUEST_LOCATION);
            return;
        }
        handle();
    }

    /** locates the user and sends the sign-in */
    public void handle() {
        // Both are needed later: the activity for the location manager and the dialog, and the
        // cache bean for the request.
        if (fragment.getActivity() == null || cacheBean == null) {
            return;
        }
        CTLocationManager.getInstance(fragment.getActivity()).startLocating(LOCATE_TIMEOUT, new CTLocationListener() {
            @Override
            public void onCoordinateSuccess(CTCoordinate2D coordinate) {
                // This runs later than handle, so sendSignIn checks the activity again before
                // sending.
                sendSignIn(coordinate);
            }

            @Override
            public void onLocationFail(CTLocation.CTLocationFailType failType) {
                // A locating failure shows a fixed message in the same dialog as a server result;
                // the fail type is not used.
                showResult("定位失败，请稍后重试");
            }
        });
    }

    private void sendSignIn(CTCoordinate2D coordinate) {
        final Activity activity = fragment.getActivity();
        // The instanceof test is also false for null, so a detached fragment sends nothing.
        if (!(activity instanceof CtripBaseActivityV2)) {
            return;
        }
        // Final so that the success callback below reads the response this same task received in
        // onSenderSuccess.
        final SignInTask task = new SignInTask(cacheBean, coordinate);
        SenderResultModel senderModel = HotelSegmentLoadSender.getInstance().sendSingleTask(task);
        CtripBussinessExchangeModel.BussinessSendModelBuilder builder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(senderModel);
        // The request shows a progress cover the user cannot cancel, and server errors are shown
        // by the framework.
        builder.setbIsShowErrorInfo(true).setJumpFirst(false).setbShowProcess(true).setbShowCover(true).setbIsCancleable(false);
        builder.addServerInterface(new CtripServerInterfaceNormal() {
            @Override
            public void bussinessSuccess(String tag, ResponseModel responseModel, boolean fromCache) {
                super.bussinessSuccess(tag, responseModel, fromCache);
                // The response stays null when onSenderSuccess got anything other than a
                // HotelSignInResponse; no dialog is shown then.
                if (task.response == null) {
                    return;
                }
                // Only result 200 counts as signed in: the flag is cleared so the cached order no
                // longer offers sign-in, and the local broadcast lets the page reload its sign
                // state. Any other result still shows its message below.
                if (task.response.result == 200) {
                    cacheBean.orderStateViewModel.isCanSignIn = false;
                    LocalBroadcastManager.getInstance(activity).sendBroadcast(new Intent("h5_sign_in_success"));
                }
                // The display message is preferred; when it is empty the plain result message is
                // shown instead, e.g. "" and "ok" shows "ok".
                showResult(task.response.resultDisplayMessage.length() > 0
                        ? task.response.resultDisplayMessage : task.response.resultMessage);
            }
        });
        // Starts the send built above; the success callback then runs with the task's response
        // already stored.
        CtripServerManager.getTargetNow(builder.create(), fragment, activity);
    }

    private void showResult(String message) {
        // Reached from late callbacks too, so a detached fragment shows no dialog.
        if (fragment.getActivity() == null) {
            return;
        }
        // A single-button dialog tagged hotel_order_sign_result, shared by location failures and
        // server results.
        new FeeDetailHelper(fragment).showDialog(CtripDialogType.SINGLE, "hotel_order_sign_result", "知道了", "",
                message, "", true, true);
    }

    /** the sign-in request of the order, with the user's coordinate */
    private static class SignInTask extends HotelSenderTask {
        private final HotelOrderDetailCacheBean cacheBean;
        private final CTCoordinate2D coordinate;
        /**
         * Written by onSenderSuccess and read by the callback in sendSignIn; package access lets
         * the outer class read it.
         */
        HotelSignInResponse response;

        SignInTask(HotelOrderDetailCacheBean cacheBean, CTCoordinate2D coordinate) {
            this.cacheBean = cacheBean;
            this.coordinate = coordinate;
        }

        @Override
        public CtripBusinessBean buildRequest() {
            HotelSignInRequest request = new HotelSignInRequest();
            request.orderId = cacheBean.orderInfoViewModel.orderID;
            request.checkInDate = cacheBean.orderInfoViewModel.checkInDate;
            request.checkOutDate = cacheBean.orderInfoViewModel.checkOutDate;
            // The hotel's coordinate list goes to the server as kept in the cache; only the user's
            // coordinate is built here.
            request.hotelCoordinateList = cacheBean.orderInfoViewModel.coordinateItemList;
            BasicCoordinate user = new BasicCoordinate();
            // The coordinate's numbers are sent as strings, e.g. a longitude of 121.47 becomes
            // "121.47".
            user.longitude = String.valueOf(coordinate.longitude);
            user.latitude = String.valueOf(coordinate.latitude);
            // The coordinate type follows the order's hotel data type: GD for NormalHotel, GG for
            // every other type.
            user.coordinateEType = cacheBean.hotelDataType == HotelDataType.NormalHotel
                    ? BasicCoordinateTypeEnum.GD : BasicCoordinateTypeEnum.GG;
            request.userCoordinateModel = user;
            return request;
        }

        @Override
        public void onSenderSuccess(CtripBusinessBean request, CtripBusinessBean response) {
            super.onSenderSuccess(request, response);
            // Any other response type is ignored, leaving response null for the callback's check.
            if (response instanceof HotelSignInResponse) {
                this.response = (HotelSignInResponse) response;
            }
        }

        @Override
        public CtripBusinessBean getLastRequest() {
            // The task keeps no earlier request to hand back.
            return null;
        }

        /**
         * Nothing is cleared here, so a response already stored stays on the task.
         */
        @Override
        public void reset() {
        }
    }
}
