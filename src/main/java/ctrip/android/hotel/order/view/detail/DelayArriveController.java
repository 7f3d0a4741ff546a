/*
 * Runs a three-step flow from an order detail fragment. First the order's data is copied into a
 * private modify bean and a delayed-arrival booking check is sent. When the check succeeds, a
 * dialog lists the bean's roomGuranteeList. The entry the user picks is stored as the selected
 * guarantee in the same bean, and the modify page opens on it. The bean is created once per
 * controller, so each call to show refills it and sends again with that same object.
 */
package ctrip.android.hotel.order.view.detail;

import android.view.View;
import android.widget.AdapterView;

import androidx.fragment.app.Fragment;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.android.activity.interfaces.BaseServerInterface;
import ctrip.android.activity.manager.CtripServerManager;
import ctrip.android.hotel.order.bean.HotelOrderDetailCacheBean;
import ctrip.android.hotel.order.bean.viewmodel.HotelRoomGuranteeViewModel;
import ctrip.android.hotel.order.view.fill.HotelOrderModifyActivity;
import ctrip.android.hotel.sender.order.HotelOrderDetailSender;
import ctrip.android.hotel.viewmodel.order.HotelOrderModifyCacheBean;
import ctrip.base.logical.model.exchangeModel.CtripBussinessExchangeModel;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.sender.SenderResultModel;

/**
 * "Arrive later" on the order detail page: the order is checked again as a delayed arrival, the
 * arrival times it allows are offered in a list, and the picked one opens the change of the
 * order (HotelOrderModifyActivity) on it.
 */
public class DelayArriveController {

    /**
     * Tag under which the dialog is added to the fragment manager.
     */
    private static final String TAG_DIALOG = "HotelDelayedArriveDialogFragment";

    private final Fragment fragment;
    private final HotelOrderDetailCacheBean detailCacheBean;
    /**
     * Shared by all three steps: saveViewData fills it, showArriveTimes reads its list, and
     * openModifyPage passes it on.
     */
    private final HotelOrderModifyCacheBean modifyCacheBean = new HotelOrderModifyCacheBean();

    public DelayArriveController(Fragment fragment, HotelOrderDetailCacheBean detailCacheBean) {
        this.fragment = fragment;
        this.detailCacheBean = detailCacheBean;
    }

    public void show() {
        // A detached fragment (no activity) or missing detail data sends nothing.
        if (fragment.getActivity() == null || detailCacheBean == null) {
            return;
        }
        // Must come before the sender call, because the request is built from this bean.
        detailCacheBean.saveViewData("hotel_inland_orderdetail#hotel_inland_modifyorder#hotel_inland_orderdetail", modifyCacheBean);
        SenderResultModel resultModel = HotelOrderDetailSender.getInstance().sendRoomBookingCheckForDelayedArrive(modifyCacheBean);
        CtripBussinessExchangeModel.BussinessSendModelBuilder builder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(resultModel);
        // The request shows error info and a progress cover, and the user can cancel it.
        builder.setbIsShowErrorInfo(true).setJumpFirst(false).setbShowProcess(true).setbShowCover(true).setbIsCancleable(true);
        CtripBussinessExchangeModel exchangeModel = builder.create();
        exchangeModel.addServerInterface(new BaseServerInterface() {
            @Override
            public void bussinessStar(SenderResultModel senderResultModel) {
            }

            @Override
            public void bussinessSuccess(String tag, ResponseModel responseModel, boolean isCache) {
                // Only success leads on; the start, fail and cancel callbacks do nothing here.
                showArriveTimes();
            }

            @Override
            public void bussinessFail(String tag, ResponseModel responseModel, boolean isCache) {
            }

            @Override
            public void bussinessCancel(String tag, ResponseModel responseModel) {
            }
        });
        // The host activity must be a CtripBaseActivityV2 for this cast; openModifyPage checks the
        // same with instanceof.
        CtripServerManager.getTargetNow(exchangeModel, fragment, (CtripBaseActivityV2) fragment.getActivity());
    }

    private void showArriveTimes() {
        // The response can arrive after the fragment has detached, so the activity and fragment
        // manager are checked again. An empty list shows no dialog.
        if (fragment.getActivity() == null || fragment.getFragmentManager() == null || modifyCacheBean.roomGuranteeList.isEmpty()) {
            return;
        }
        HotelDelayedArriveDialogFragment dialog = HotelDelayedArriveDialogFragment.instance(modifyCacheBean.roomGuranteeList);
        dialog.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Drops a position outside the list; with three entries, position 3 is ignored.
                if (position < 0 || position >= modifyCacheBean.roomGuranteeList.size()) {
                    return;
                }
                HotelRoomGuranteeViewModel picked = modifyCacheBean.roomGuranteeList.get(position);
                // The pick is stored in the bean that goes to the modify page, which is how the
                // page gets the chosen arrival time.
                modifyCacheBean.listOfExpensesModel.selectGuranteeInformation = picked;
                openModifyPage();
            }
        });
        dialog.show(fragment.getFragmentManager(), TAG_DIALOG);
    }

    private void openModifyPage() {
        // Also false when the activity is null, so a detached fragment opens nothing.
        if (!(fragment.getActivity() instanceof CtripBaseActivityV2)) {
            return;
        }
        CtripServerManager.goNext(HotelOrderModifyActivity.class,
                modifyCacheBean, null, null, (CtripBaseActivityV2) fragment.getActivity());
    }
}
