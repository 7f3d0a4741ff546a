package ctrip.android.hotel.view.inland.order.detail;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.android.activity.interfaces.CtripServerInterfaceNormal;
import ctrip.android.activity.manager.CtripServerManager;
import ctrip.android.activity.model.CtripDialogType;
import ctrip.android.hotel.sender.segmentLoad.HotelSegmentLoadSender;
import ctrip.android.hotel.sender.segmentLoad.order.detail.HotelSignInSenderTask;
import ctrip.android.hotel.view.util.HotelOrderDialogHelper;
import ctrip.android.hotel.viewmodel.order.HotelOrderDetailCacheBean;
import ctrip.android.location.CTCoordinate2D;
import ctrip.android.location.CTLocation;
import ctrip.android.location.CTLocationListener;
import ctrip.android.location.CTLocationManager;
import ctrip.base.logical.model.exchangeModel.CtripBussinessExchangeModel;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.foundation.util.StringUtil;
import ctrip.sender.SenderResultModel;

/**
 * Signs the user in at the hotel of the order from the second fragment of the order detail page:
 * with the location permission granted, the user is located and the sign-in is sent with the
 * user's and the hotel's coordinates. The outcome shows in a dialog, and the fragment then loads
 * its sign state again. Without the permission it is asked for, and the screen calls update()
 * once it is granted.
 */
public class SecondFragmentUpdater {

    /** the request code the permission is asked with */
    public static final int REQUEST_LOCATION = 1;
    private static final int LOCATE_TIMEOUT = 15000;

    private final HotelOrderDetailSecondFragment fragment;
    private final HotelOrderDetailCacheBean cacheBean;

    public SecondFragmentUpdater(HotelOrderDetailSecondFragment fragment, HotelOrderDetailCacheBean cacheBean) {
        this.fragment = fragment;
        this.cacheBean = cacheBean;
    }

    /** signs in, after asking for the location permission when it is missing */
    public void startSignIn() {
        Activity activity = fragment.getActivity();
        if (activity == null) {
            return;
        }
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, REQUEST_LOCATION);
            return;
        }
        update();
    }

    /** locates the user and sends the sign-in */
    public void update() {
        if (fragment.getActivity() == null || cacheBean == null) {
            return;
        }
        CTLocationManager.getInstance(fragment.getActivity()).startLocating(LOCATE_TIMEOUT, new CTLocationListener() {
            @Override
            public void onCoordinateSuccess(CTCoordinate2D coordinate) {
                sendSignIn(coordinate);
            }

            @Override
            public void onLocationFail(CTLocation.CTLocationFailType failType) {
                showResult("定位失败，请稍后重试");
            }
        });
    }

    private void sendSignIn(CTCoordinate2D coordinate) {
        Activity activity = fragment.getActivity();
        if (!(activity instanceof CtripBaseActivityV2)) {
            return;
        }
        final HotelSignInSenderTask task = new HotelSignInSenderTask(cacheBean, coordinate);
        SenderResultModel senderModel = HotelSegmentLoadSender.getInstance().sendSingleTask(task);
        CtripBussinessExchangeModel.BussinessSendModelBuilder builder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(senderModel);
        builder.setbIsShowErrorInfo(true).setJumpFirst(false).setbShowProcess(true).setbShowCover(true).setbIsCancleable(false);
        builder.addServerInterface(new CtripServerInterfaceNormal() {
            @Override
            public void bussinessSuccess(String tag, ResponseModel responseModel, boolean fromCache) {
                showResult(!StringUtil.emptyOrNull(task.mResultMessage) ? task.mResultMessage : task.mResultTitle);
                fragment.sendSignTask();
            }
        });
        CtripServerManager.getTargetNow(builder.create(), fragment, activity);
    }

    private void showResult(String message) {
        if (fragment.getActivity() == null) {
            return;
        }
        new HotelOrderDialogHelper(fragment).showDialog(CtripDialogType.SINGLE, "hotel_order_sign_result", "知道了", "",
                message, "", true, true);
    }
}
