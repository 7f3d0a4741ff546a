package ctrip.android.hotel.view.util;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import ctrip.android.activity.helper.ActivityInfoConfig;
import ctrip.android.activity.manager.CtripDialogManager;
import ctrip.android.activity.manager.CtripServerManager;
import ctrip.android.activity.model.CtripDialogType;
import ctrip.android.hotel.order.view.detail.FeeDetailHelper;
import ctrip.android.hotel.sender.order.HotelOrderModifySender;
import ctrip.android.hotel.view.common.tools.HotelUtils;
import ctrip.android.hotel.view.inland.HotelDetailActivity;
import ctrip.android.hotel.view.inland.HotelOrderModifyActivity;
import ctrip.android.hotel.viewmodel.order.HotelOrderDetailCacheBean;
import ctrip.android.hotel.viewmodel.order.HotelOrderModifyCacheBean;
import ctrip.base.logical.model.exchangeModel.CtripBussinessExchangeModel;
import ctrip.base.logical.model.exchangeModel.CtripDialogExchangeModel;
import ctrip.sender.SenderResultModel;

/**
 * Dialogs and page changes of the order screens (order detail, delay order): the dialogs answer
 * the fragment or the screen the helper was made for, by their tags.
 */
public class HotelOrderDialogHelper extends FeeDetailHelper {

    public HotelOrderDialogHelper(Fragment fragment) {
        super(fragment);
    }

    public HotelOrderDialogHelper(Activity activity) {
        super(activity);
    }

    /**
     * Shows a one-button dialog of styled text over the screen; its button calls back the screen
     * (CtripSingleDialogFragmentCallBack) with the tag.
     */
    public static void showDialog(Activity activity, CharSequence message, CharSequence buttonText, String tag) {
        if (!(activity instanceof FragmentActivity)) {
            return;
        }
        CtripDialogExchangeModel.CtripDialogExchangeModelBuilder builder =
                new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(CtripDialogType.SINGLE, tag);
        builder.setDialogContext(message).setSingleText(buttonText).setBackable(true).setSpaceable(true);
        CtripDialogManager.showDialogFragment(((FragmentActivity) activity).getSupportFragmentManager(),
                builder.creat(), null, activity);
    }

    /**
     * Shows the price detail of the order as the PRICE_DETAIL_DIALOG dialog of the helper's
     * fragment. Returns the view, which the host hands back from getCustomerView.
     */
    public View createPriceDetailView(Activity activity, HotelOrderDetailCacheBean cacheBean) {
        if (cacheBean == null) {
            return null;
        }
        return showFeeDetail(activity, cacheBean.priceDetailViewModel);
    }

    /** opens the review page of the order */
    public void goToComment(HotelOrderDetailCacheBean cacheBean) {
        if (activity == null || cacheBean == null) {
            return;
        }
        HotelUtils.jumpHotelOrderComment(activity, cacheBean.orderInfoViewModel.orderID, cacheBean.orderInfoViewModel.hotelID,
                cacheBean.orderInfoViewModel.hotelName, "", "hotel_orderdetail", "");
    }

    /**
     * Starts changing the order: a new modify bean is stored on the detail bean, its rooms are
     * loaded and the hotel page opens on it to pick the room.
     */
    public void modifyOrder(HotelOrderDetailCacheBean cacheBean, HotelOrderModifyCacheBean.OperationTypeEnum type) {
        if (activity == null || cacheBean == null) {
            return;
        }
        HotelOrderModifyCacheBean modifyCacheBean = new HotelOrderModifyCacheBean();
        cacheBean.saveViewData("hotel_inland_orderdetail#hotel_inland_modifyorder#hotel_inland_orderdetail", modifyCacheBean);
        modifyCacheBean.operationType = type;
        SenderResultModel senderResultModel = HotelOrderModifySender.getInstance().sendRoomList(modifyCacheBean);
        CtripBussinessExchangeModel.BussinessSendModelBuilder builder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(senderResultModel);
        builder.setJumpCode(ActivityInfoConfig.getInstance().getActivityCode(HotelDetailActivity.class))
                .setJumpFirst(true).setViewData(modifyCacheBean);
        CtripServerManager.getTargetNow(builder.create(), fragment, activity);
    }

    /**
     * Checks the room picked on the modify bean and opens the order fill page of the change on
     * it.
     */
    public void startModify(HotelOrderModifyCacheBean modifyCacheBean, HotelOrderModifyCacheBean.OperationTypeEnum type) {
        if (activity == null || modifyCacheBean == null) {
            return;
        }
        modifyCacheBean.operationType = type;
        SenderResultModel senderResultModel = HotelOrderModifySender.getInstance().sendRoomBookingCheck(modifyCacheBean);
        CtripBussinessExchangeModel.BussinessSendModelBuilder builder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(senderResultModel);
        builder.setJumpCode(ActivityInfoConfig.getInstance().getActivityCode(HotelOrderModifyActivity.class))
                .setbIsShowErrorInfo(true).setbShowProcess(true).setViewData(modifyCacheBean);
        CtripServerManager.getTargetNow(builder.create(), fragment, activity);
    }
}
