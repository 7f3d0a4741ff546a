package ctrip.android.hotel.order.view.detail;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;

import ctrip.android.activity.helper.ActivityInfoConfig;
import ctrip.android.activity.manager.CtripDialogManager;
import ctrip.android.activity.manager.CtripServerManager;
import ctrip.android.activity.model.CtripDialogType;
import ctrip.android.hotel.framework.session.Session;
import ctrip.android.hotel.model.HotelOrderHurryResponse;
import ctrip.android.hotel.order.bean.HotelOrderDetailCacheBean;
import ctrip.android.hotel.viewmodel.order.HotelOrderModifyCacheBean;
import ctrip.android.hotel.order.bean.viewmodel.HotelFaqItemViewModel;
import ctrip.android.hotel.order.bean.viewmodel.HotelPriceDetailViewModel;
import ctrip.android.hotel.sender.order.HotelOrderModifySender;
import ctrip.android.hotel.order.view.fill.HotelOrderModifyActivity;
import ctrip.android.hotel.view.inland.HotelDetailActivity;
import ctrip.android.hotel.view.UI.inquire.HotelInquireActivity;
import ctrip.android.hotel.view.common.tools.HotelUtils;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.HotelTinyPriceViewModel;
import ctrip.android.hotel.framework.model.HotelDateViewModel;
import ctrip.base.logical.model.exchangeModel.CtripBussinessExchangeModel;
import ctrip.base.logical.model.exchangeModel.CtripDialogExchangeModel;
import ctrip.foundation.util.StringUtil;
import ctrip.sender.SenderResultModel;

/**
 * Dialogs and page changes of the order detail screen: the dialogs answer the fragment or the
 * screen the helper was made for; the statics open the pages an order detail leads to.
 */
public class FeeDetailHelper {

    /** tag of the price detail dialog; the host hands its view back from getCustomerView */
    public static final String PRICE_DETAIL_DIALOG = "PRICE_DETAIL_DIALOG";

    protected Fragment fragment;
    protected Activity activity;
    /** the change goToModifyOrder started, whose room the hotel page picks */
    private HotelOrderModifyCacheBean modifyCacheBean;

    public FeeDetailHelper(Fragment fragment) {
        this.fragment = fragment;
        this.activity = fragment.getActivity();
    }

    public FeeDetailHelper(Activity activity) {
        this.activity = activity;
    }

    /**
     * Shows a dialog whose buttons call back the helper's fragment, or its screen. An EXCUTE
     * dialog gets both button texts; a SINGLE one gets the negative text, or the positive one when
     * the negative is empty, on its one button.
     */
    public void showDialog(CtripDialogType type, String tag, String negative, String positive, String message,
                           String title, boolean backable, boolean spaceable) {
        FragmentManager manager = getFragmentManager();
        if (manager == null) {
            return;
        }
        CtripDialogExchangeModel.CtripDialogExchangeModelBuilder builder =
                new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(type, tag);
        if (type == CtripDialogType.EXCUTE) {
            builder.setPostiveText(positive).setNegativeText(negative);
        } else if (type == CtripDialogType.SINGLE) {
            builder.setSingleText(!StringUtil.emptyOrNull(negative) ? negative : positive);
        }
        builder.setDialogContext(message).setDialogTitle(title).setBackable(backable).setSpaceable(spaceable);
        CtripDialogManager.showDialogFragment(manager, builder.creat(), fragment, activity);
    }

    /**
     * Builds the price detail of the order and shows it as the PRICE_DETAIL_DIALOG dialog of the
     * helper's fragment. Returns the view, which the host hands back from getCustomerView.
     */
    public View showFeeDetail(Activity activity, HotelOrderDetailCacheBean cacheBean) {
        if (activity == null || cacheBean == null) {
            return null;
        }
        return showFeeDetail(activity, cacheBean.priceDetailViewModel);
    }

    /** the same for the price detail of an order of the older order screens */
    public View showFeeDetail(Activity activity, HotelPriceDetailViewModel price) {
        if (activity == null || price == null) {
            return null;
        }
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackgroundColor(Color.WHITE);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, activity.getResources().getDisplayMetrics());
        layout.setPadding(padding, padding, padding, padding);
        addPriceRow(layout, "房费", price.roomAmount);
        addPriceRow(layout, "税费", price.taxAmount);
        if (price.hasSelectedAdditionalOptions) {
            addPriceRow(layout, "附加项", price.additionalOptionAmount);
        }
        addPriceRow(layout, "发票邮费", price.invoiceDeliveryAmount);
        addPriceRow(layout, price.insuranceName, price.insuranceAmount);
        addPriceRow(layout, price.accidentInsuranceName, price.accidentInsuranceAmount);
        addPriceRow(layout, "代收保证金", price.guaranteeMainAmount);
        addPriceRow(layout, "预付", price.prePayAmount);
        addPriceRow(layout, "总价", price.totalMainAmount);
        if (price.isNeedShowTwoPrice) {
            addPriceRow(layout, "", price.totalSubAmount);
        }
        CtripDialogExchangeModel.CtripDialogExchangeModelBuilder builder =
                new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(CtripDialogType.CUSTOMER, PRICE_DETAIL_DIALOG);
        builder.setBackable(true).setSpaceable(true);
        FragmentManager manager = getFragmentManager();
        if (manager != null) {
            CtripDialogManager.showDialogFragment(manager, builder.creat(), fragment, activity);
        }
        return layout;
    }

    private static void addPriceRow(LinearLayout layout, String label, HotelTinyPriceViewModel amount) {
        if (amount == null || amount.price == null || amount.price.priceValue <= 0) {
            return;
        }
        LinearLayout row = new LinearLayout(layout.getContext());
        row.setOrientation(LinearLayout.HORIZONTAL);
        TextView name = new TextView(layout.getContext());
        name.setText(label == null ? "" : label);
        TextView value = new TextView(layout.getContext());
        value.setGravity(Gravity.RIGHT);
        value.setText(StringUtil.getFormatCurrency(amount.currency) + amount.price.getPriceValueForDisplay());
        row.addView(name, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        row.addView(value, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        layout.addView(row);
    }

    /** opens the review page of the order */
    public void goToComment(HotelOrderDetailCacheBean cacheBean) {
        if (activity == null || cacheBean == null) {
            return;
        }
        HotelUtils.jumpHotelOrderComment(activity, cacheBean.orderInfoViewModel.orderID, cacheBean.orderInfoViewModel.hotelID,
                cacheBean.orderInfoViewModel.hotelName, "", "hotel_orderdetail", "");
    }

    /** opens the page that adds to the order's review */
    public void goToAppendComment(HotelOrderDetailCacheBean cacheBean) {
        if (activity == null || cacheBean == null) {
            return;
        }
        HotelUtils.jumpHotelOrderAppendComment(activity, cacheBean.orderInfoViewModel.orderID, cacheBean.orderInfoViewModel.hotelID,
                cacheBean.orderInfoViewModel.hotelName, 0, "hotel_orderdetail");
    }

    /**
     * Starts changing the order: the detail's data goes into a new modify bean, whose rooms are
     * loaded before the hotel page opens on it (request code 4113) to pick the room. The choice
     * comes back to submitModify through handleModifyCallBack.
     */
    public void goToModifyOrder(HotelOrderDetailCacheBean cacheBean, HotelOrderModifyCacheBean.OperationTypeEnum type) {
        if (activity == null || cacheBean == null) {
            return;
        }
        modifyCacheBean = new HotelOrderModifyCacheBean();
        cacheBean.saveViewData("hotel_inland_orderdetail#hotel_inland_modifyorder#hotel_inland_orderdetail", modifyCacheBean);
        modifyCacheBean.operationType = type;
        SenderResultModel senderResultModel = HotelOrderModifySender.getInstance().sendRoomList(modifyCacheBean);
        CtripBussinessExchangeModel.BussinessSendModelBuilder builder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(senderResultModel);
        builder.setRequestCode(4113).setJumpCode(ActivityInfoConfig.getInstance().getActivityCode(HotelDetailActivity.class))
                .setJumpFirst(true).setViewData(modifyCacheBean);
        CtripServerManager.getTargetNow(builder.create(), fragment, activity);
    }

    /** the hotel page goToModifyOrder opened has closed (request code 4113): the change goes to submitModify */
    public void handleModifyCallBack(int requestCode) {
        if (requestCode == 4113 && modifyCacheBean != null) {
            submitModify(modifyCacheBean, modifyCacheBean.operationType);
        }
    }

    /**
     * Checks the room picked for the change and opens the order fill page of the change on the
     * modify bean.
     */
    public void submitModify(HotelOrderModifyCacheBean modifyCacheBean, HotelOrderModifyCacheBean.OperationTypeEnum type) {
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

    /**
     * Opens the page that hurries the order's cashback and/or guarantee release (the order status
     * button action: 4 cashback, 5 guarantee, 6 both).
     */
    public static void startUrgeAction(HotelOrderDetailCacheBean cacheBean, Activity activity, Fragment fragment) {
        if (activity == null || cacheBean == null) {
            return;
        }
        Intent intent = new Intent(activity, HotelOrderCrashBackOrGuaranteeActivity.class);
        intent.putExtra("hotel_order_id", cacheBean.orderInfoViewModel.orderID);
        intent.putExtra("hotel_quantity", cacheBean.orderInfoViewModel.roomQuantity);
        intent.putExtra("hotel_right_btn_name", cacheBean.orderInfoViewModel.orderStatusPackageModel.rightBtnName);
        intent.putExtra("hotel_right_btn_action", cacheBean.orderInfoViewModel.orderStatusPackageModel.rightBtnAction);
        if (fragment != null && fragment.isAdded()) {
            fragment.startActivity(intent);
        } else {
            activity.startActivity(intent);
        }
    }

    /**
     * After the order was deleted: the detail kept for the order's pages is dropped, and the
     * screen reports a changed order to the one that opened it.
     */
    public static void clearFeeCache(Activity activity) {
        Session.getSessionInstance().removeAttribute("key_hotel_order_cache_bean");
        notifyOrderChanged(activity);
    }

    /** the screen reports a changed order to the one that opened it */
    public static void notifyOrderChanged(Activity activity) {
        if (activity != null) {
            activity.setResult(Activity.RESULT_OK);
        }
    }

    /** books the order's hotel again: the search page opens on the order's city and dates */
    public static void goToReBook(HotelOrderDetailCacheBean cacheBean, Activity activity, Fragment fragment) {
        if (activity == null || cacheBean == null) {
            return;
        }
        HotelDateViewModel dateModel = new HotelDateViewModel();
        dateModel.checkInDate = cacheBean.orderInfoViewModel.checkInDate;
        dateModel.checkOutDate = cacheBean.orderInfoViewModel.checkOutDate;
        Intent intent = new Intent(activity, HotelInquireActivity.class);
        intent.putExtra("city_id", cacheBean.orderInfoViewModel.cityID);
        intent.putExtra("date", dateModel);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        if (fragment != null && fragment.isAdded()) {
            fragment.startActivity(intent);
        } else {
            activity.startActivity(intent);
        }
    }

    /** opens the questions page of the order with the questions given */
    public static void showFeeDetail(Activity activity, HotelOrderDetailCacheBean cacheBean, ArrayList<HotelFaqItemViewModel> questionList) {
        if (activity == null || cacheBean == null) {
            return;
        }
        Intent intent = new Intent(activity, HotelOrderDetailQuestionActivity.class);
        intent.putExtra("hotel_name", cacheBean.orderInfoViewModel.hotelName);
        intent.putExtra("room_name", cacheBean.roomModel.roomBasicInfo.roomName);
        intent.putExtra("check_in_date", cacheBean.orderInfoViewModel.checkInDate);
        intent.putExtra("order_id", cacheBean.orderInfoViewModel.orderID);
        intent.putExtra("faq_item_list", questionList);
        activity.startActivity(intent);
    }

    /**
     * Shows the outcome of a hurry request; the page closes once the user has read a successful
     * one.
     */
    public static void showSubmitResult(final Activity activity, HotelOrderHurryResponse result) {
        if (activity == null || !(activity instanceof FragmentActivity)) {
            return;
        }
        String message = result == null ? "" : !TextUtils.isEmpty(result.resultDisplayMessage)
                ? result.resultDisplayMessage : result.resultMessage;
        if (StringUtil.emptyOrNull(message)) {
            message = "提交成功";
        }
        CtripDialogExchangeModel.CtripDialogExchangeModelBuilder builder =
                new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(CtripDialogType.SINGLE, "hurry_submit_result");
        builder.setDialogContext(message).setSingleText("知道了").setBackable(false).setSpaceable(false)
                .setCompatibilityPositiveListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        activity.finish();
                    }
                });
        CtripDialogManager.showDialogFragment(((FragmentActivity) activity).getSupportFragmentManager(), builder.creat(), null, activity);
    }

    private FragmentManager getFragmentManager() {
        if (fragment != null) {
            return fragment.getFragmentManager();
        }
        if (activity instanceof FragmentActivity) {
            return ((FragmentActivity) activity).getSupportFragmentManager();
        }
        return null;
    }
}
