/*
 * Renders the status block of a hotel order detail page and routes its single right-hand button to
 * payment, refund progress, rebooking, urge or reminder flows. Data arrives through the inherited
 * mOrderDetailCacheBean. onOrderDetailSenderSuccess binds the status text, icon, buttons and
 * description from its orderStatusPackageModel, and the click handler set in onViewCreated reads
 * the same model to pick a flow. Reminder state is kept both in the reminderConfirmed field and in
 * default SharedPreferences, so a reminded order still shows as reminded after the page is
 * rebuilt. Dialog buttons come back through onPositiveBtnClick and onNegtiveBtnClick, and the
 * continue-booking screen returns through handleContinuePayCallBack with request code 4113.
 */
package ctrip.android.hotel.order.view.detail.fragment;

import ctrip.android.hotel.viewmodel.order.HotelOrderDetailCacheBean.HotelDataType;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.android.activity.helper.ActivityInfoConfig;
import ctrip.android.activity.interfaces.BaseServerInterface;
import ctrip.android.activity.interfaces.CtripServerInterfaceNormal;
import ctrip.business.login.CtripLoginManager;
import ctrip.android.activity.manager.CtripServerManager;
import ctrip.android.activity.model.CtripDialogType;
import ctrip.android.fragment.dialog.CtripExcuteDialogFragmentCallBack;
import ctrip.android.hotel.R;
import ctrip.android.hotel.model.model.OrderStatusPackageModel;
import ctrip.android.hotel.order.bean.HotelOrderDetailCacheBean;
import ctrip.android.hotel.viewmodel.order.HotelOrderModifyCacheBean;
import ctrip.android.hotel.order.bean.HotelOrderResultCacheBean;
import ctrip.android.hotel.order.bean.viewmodel.PayResultViewModel;
import ctrip.android.hotel.order.sender.CashbackSender;
import ctrip.android.hotel.sender.order.HotelOrderModifySender;
import ctrip.android.hotel.order.view.detail.HotelOrderDetailActivityV2;
import ctrip.android.hotel.order.view.detail.FeeDetailHelper;
import ctrip.android.hotel.order.view.detail.PaymentDetailHelper;
import ctrip.android.hotel.order.view.detail.StatusHelper;
import ctrip.android.hotel.order.view.detail.status.HotelOrderStatusFragment;
import ctrip.android.hotel.order.view.result.HotelOrderResultActivity;
import ctrip.android.hotel.view.inland.HotelDetailActivity;
import ctrip.android.hotel.view.UI.inquire.HotelInquireActivity;
import ctrip.android.hotel.view.common.constant.HotelConstant;
import ctrip.android.hotel.view.common.tools.DialogUtils;
import ctrip.android.hotel.view.common.tools.HotelBusinessUtils;
import ctrip.android.hotel.view.common.tools.HotelDateUtil;
import ctrip.android.hotel.view.common.tools.HotelLogUtil;
import ctrip.android.hotel.view.common.tools.HotelPayUtil;
import ctrip.android.hotel.view.common.tools.HotelUtils;
import ctrip.android.hotel.framework.session.Session;
import ctrip.android.hotel.framework.model.HotelDateViewModel;
import ctrip.android.pay.bus.PayPublicProxy;
import ctrip.android.pay.bus.widget.IOnReundCallback;
import ctrip.base.core.util.CommonUtil;
import ctrip.base.logical.component.widget.CtripTextView;
import ctrip.base.logical.model.exchangeModel.CtripBussinessExchangeModel;
import ctrip.business.login.CtripLoginModel;
import ctrip.base.logical.util.CtripActionLogUtil;
import ctrip.business.util.DeviceInfoUtil;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.StringUtil;
import ctrip.sender.SenderResultModel;
import ctrip.android.service.abtest.CtripABTestingManager;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Desc: 订单详情-订单状态区
 */
public class HotelOrderDetailStatusFragment extends HotelOrderDetailBaseFragment implements CtripExcuteDialogFragmentCallBack {

    /**
     * Created in onCreateView from the host activity. It binds and updates the extra status layout
     * only when canShowStatusLayout() holds.
     */
    private StatusHelper statusHelper;
    /**
     * Shows the dialogs whose button clicks come back to this fragment's onPositiveBtnClick and
     * onNegtiveBtnClick, and submits the continue-booking modification.
     */
    private FeeDetailHelper dialogHelper;

    private TextView statusText;//"待入住"
    private TextView statusDetailText;//"订单明细"
    private TextView statusDescriptionText;//"担保后以下酒店承诺..."
    private CtripTextView reminderConfirmButton;//"催单"
    private ImageView statusIcon;
    private View statusLayout;
    /**
     * Reset and recomputed on every bindOrderStatus. When true, a click on the right button opens
     * refund progress instead of the reminder path.
     */
    private boolean isRightBtnIconStyle;//右侧按钮是否为象形图标样式
    /**
     * True once a reminder has succeeded for this order, either in this session or restored from
     * SharedPreferences. Together with order status 3, it makes the button show the
     * repeat-reminder dialog instead of sending again.
     */
    private boolean reminderConfirmed;

    /**
     * Fetched on each view creation. Only expVersion "B" sends a successful payment to the order
     * detail page; a null result or any other version goes to the order result page.
     */
    private CtripABTestingManager.CtripABTestResultModel abTestResult;//支付跳转是否改版
    /**
     * Set by startContinueBooking and read later by sendContinueBookingOperation. It stays null
     * until the user chooses another room type, so a submit before that is skipped.
     */
    private HotelOrderModifyCacheBean modifyCacheBean;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The helper must exist before onViewCreated, which may bind the status layout to it. The
        // cast requires the host to be a HotelOrderDetailActivityV2.
        statusHelper = new StatusHelper();
        statusHelper.initWithActivity((HotelOrderDetailActivityV2) getActivity());
        dialogHelper = new FeeDetailHelper(this);

        // Read only by navigateAfterPayment, after a payment succeeds.
        abTestResult = HotelBusinessUtils.getCtripABTestResultModelByTestNumber("151014_hod_ddwcy");

        return inflater.inflate(R.layout.hotel_order_detail_status_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        statusText = (TextView) view.findViewById(R.id.statusTextView);
        statusDetailText = (TextView) view.findViewById(R.id.statusDetailTextView);
        statusDescriptionText = (TextView) view.findViewById(R.id.statusDescriptionTextView);
        reminderConfirmButton = (CtripTextView) view.findViewById(R.id.reminderConfirmButton);

        // The optional layout is bound only when the order info came from the order flow and
        // payment succeeded. Otherwise statusLayout stays null, and onOrderDetailSenderSuccess
        // checks the same condition before updating it.
        if (canShowStatusLayout()) {
            statusLayout = view.findViewById(R.id.order_status_layout);
            statusHelper.bindStatusLayout(statusLayout);
        }

        statusIcon = (ImageView) view.findViewById(R.id.order_status_icon);

        statusDetailText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HotelLogUtil.traceHotelOrderDetail("o_orderdetail", mOrderDetailCacheBean, "", false);
                // The left text opens the full status fragment on top of the page.
                loadOrderDetailCache();
            }
        });

        reminderConfirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Branch order matters. An unpaid order always goes to payment whatever
                // rightBtnAction says; next, icon style opens refund progress; then action 7
                // rebooks; then 4 to 6 urge; anything else falls to the reminder flow. Example:
                // orderStatus 3, style not 2 and action 5 logs the thaw code and starts the urge
                // flow.
                int rightBtnAction = mOrderDetailCacheBean.orderInfoViewModel.orderStatusPackageModel.rightBtnAction;

                if (isUnpaidStatus()) {
                    sendContinueBookingPayment();//去支付、继续预订也这里

                    logGotoPayAction();
                } else if (isRightBtnIconStyle) {
                    showRefundProgress();//点击右侧按钮，“退款中”跳转退款进度页面
                } else if (rightBtnAction == 7) {
                    CtripActionLogUtil.logCode("c_Re_booking");

                    openReBooking();// 预订或者重新预定，打开列表页面
                } else if (isUrgeAction(rightBtnAction)) {
                    logUrgeAction(rightBtnAction);

                    FeeDetailHelper.startUrgeAction(mOrderDetailCacheBean, getActivity(), HotelOrderDetailStatusFragment.this);
                } else {
                    HotelLogUtil.traceHotelOrderDetail("o_urgeconfirm", mOrderDetailCacheBean, "", false);
                    urgeConfirm();//催单etc.
                }

            }
        });
    }

    /**
     * 催单结果回调
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Super runs first so the base class also sees the result. A null Intent is ignored
        // because handleHurryResult reads an extra from it.
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            handleHurryResult(resultCode, requestCode, data);
        }
    }

    private void handleHurryResult(int resultCode, int requestCode, Intent data) {
        String messageContent = data.getStringExtra("messageContent");
        // Only a successful result for request code 5 is handled, and the returned messageContent
        // becomes the disabled button's label. Any other code or result leaves the button
        // untouched.
        if (resultCode == Activity.RESULT_OK && requestCode == 5) {
            HotelUtils.showToast(getString(R.string.hotel_order_detail_hurry_success), 2000);
            disableRightButton(messageContent);
        }
    }

    private void disableRightButton(String messageContent) {
        // Disabling the button, greying its background and replacing its label together mark the
        // action as done. bindOrderStatus also calls this when the bean's rightBtnStyle is 3.
        reminderConfirmButton.setEnabled(false);
        reminderConfirmButton.setBackgroundResource(R.drawable.hotel_order_detail_disable_shape);
        reminderConfirmButton.setText(messageContent);
    }

    private void loadOrderDetailCache() {
        //c_orderdetail
        CtripActionLogUtil.logCode("c_orderdetail");

        FragmentManager fragmentManager = getFragmentManager();
        String tag = HotelOrderStatusFragment.class.getSimpleName();
        // The tag lookup stops a second copy from stacking on repeated taps while one is shown.
        // The new fragment covers the whole content view and goes on the back stack under the same
        // tag, so Back removes it.
        if (fragmentManager.findFragmentByTag(tag) == null) {
            HotelOrderStatusFragment transFragment = HotelOrderStatusFragment.instance(mOrderDetailCacheBean.orderInfoViewModel.orderID, mOrderDetailCacheBean.hotelDataType == HotelDataType.OverseasHotel);
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.setCustomAnimations(R.anim.order_detail_frag_translate_in_from_right, R.anim.order_detail_frag_translate_out_from_right, R.anim.order_detail_frag_translate_in_from_right, R.anim.order_detail_frag_translate_out_from_right);
            transaction.add(android.R.id.content, transFragment, tag);
            transaction.addToBackStack(tag);
            // commitAllowingStateLoss lets the transaction run even after the activity state was
            // saved, at the cost of it not being restored.
            transaction.commitAllowingStateLoss();
        }
    }

    /**
     * 判断是否为需要继续支付的订单
     */
    private boolean isUnpaidStatus() {
        // Status 1 or 2 counts as unpaid. logGotoPayAction splits these, logging status 1 under
        // the guarantee code and 2 under the pay code.
        int orderStatus = mOrderDetailCacheBean.orderInfoViewModel.orderStatusPackageModel.orderStatus;
        return orderStatus == 1 || orderStatus == 2;
    }

    /**
     * 继续预约，先调用关联接口
     */
    private void sendContinueBookingPayment() {
        // The check request runs first. On success, the handler reads mOrderOperateType from
        // continuePaymentInfo: 1 starts payment, 2 shows the continue-booking dialog, and any
        // other value does nothing.
        SenderResultModel senderResultModel = CashbackSender.getInstance().sendContinuePaymentCheck(mOrderDetailCacheBean);
        CtripBussinessExchangeModel.BussinessSendModelBuilder request = new CtripBussinessExchangeModel.BussinessSendModelBuilder(senderResultModel);
        // The builder asks for errors to be shown, a progress indicator and cover while waiting,
        // and no user cancellation.
        request.setbIsShowErrorInfo(true).setJumpFirst(false).setbShowProcess(true).setbShowCover(true).setbIsCancleable(false);
        CtripBussinessExchangeModel exchangeModel = request.create();
        exchangeModel.addServerInterface(new BaseServerInterface() {
            @Override
            public void bussinessStar(SenderResultModel senderResultModel) {
                //not use
            }

            @Override
            public void bussinessSuccess(String sendTag, ResponseModel responseModel, boolean targetJumped) {
                //处理关联接口返回
                switch (mOrderDetailCacheBean.continuePaymentInfo.mOrderOperateType) {
                    case 1:
                        payContinuePayment();
                        break;
                    case 2:
                        showContinueBookingDialog();
                        break;
                }
            }

            @Override
            public void bussinessFail(String sendTag, ResponseModel responseModel, boolean targetJumped) {
                // Shows the server's error text, and the flow ends with no payment.
                CommonUtil.showToast(responseModel.getErrorInfo());
            }

            @Override
            public void bussinessCancel(String sendTag, ResponseModel responseModel) {
                //not use
            }
        });
        // Sends the request in the host activity, which must be a CtripBaseActivityV2.
        CtripServerManager.getTargetNow(exchangeModel, null, (CtripBaseActivityV2) getActivity());
    }

    /**
     * 发起支付
     */
    private void payContinuePayment() {
        // The payment view model is filled from the detail bean before the pay call is built from
        // that same view model.
        PaymentDetailHelper paymentDetailHelper = new PaymentDetailHelper(mOrderDetailCacheBean.continuePaymentInfo.mPayInfoViewModel);
        paymentDetailHelper.fillPaymentInfo(mOrderDetailCacheBean, false);

        HotelPayUtil.createForFragment(
                mOrderDetailCacheBean.continuePaymentInfo.mPayInfoViewModel,
                HotelOrderDetailStatusFragment.this
        ).startPay(new HotelPayUtil.PayResultListener() {
            // In-app and third-party success both go through navigateAfterPayment with the same
            // flags: all orders are not refreshed, while in-progress and completed orders are.
            @Override
            public void onPaySuccess(
                    Activity aty,
                    PayResultViewModel resultModel) {
                navigateAfterPayment(false, true, true, resultModel);
            }

            @Override
            public boolean onPayFailed(final int errorCode) {
                boolean handled = true;
                // Error code 4 shows a single-button conflict dialog and is reported as handled.
                // Any other code returns false, meaning not handled here.
                if (errorCode == 4) {
                    dialogHelper.showDialog(CtripDialogType.SINGLE, "repreatpayorder_sumbit",
                            "",
                            getString(R.string.hotel_cancel_order),
                            getString(R.string.hotel_order_conflict_dialog_tip), "", true, true);
                } else {
                    handled = false;
                }
                return handled;
            }

            @Override
            public boolean onPayCancel(int errorCode) {
                // Cancelling is never reported as handled here.
                return false;
            }

            @Override
            public void onThirdPaySuccess(
                    Activity aty,
                    PayResultViewModel resultModel) {
                navigateAfterPayment(false, true, true, resultModel);
            }

            @Override
            public void onThirdPayFail() {
                // Third-party failure and cancel both reopen the order detail page for the
                // continue-payment order id.
                long orderId = mOrderDetailCacheBean
                        .continuePaymentInfo.mPayInfoViewModel.orderID;
                HotelBusinessUtils.goToHotelOrderDetail(HotelOrderDetailStatusFragment.this.getActivity(), false, true, orderId);
            }

            @Override
            public void onThirdPayCancel() {
                long orderId = mOrderDetailCacheBean
                        .continuePaymentInfo.mPayInfoViewModel.orderID;
                HotelBusinessUtils.goToHotelOrderDetail(HotelOrderDetailStatusFragment.this.getActivity(), false, true, orderId);
            }
        });
    }

    /**
     * 跳转订单结果页或者订单详情页
     */
    private void navigateAfterPayment(boolean refreshAllOrder, boolean refreshInProgressOrder, boolean refreshCompletedOrder, PayResultViewModel resultModel) {
        // Only experiment version "B" goes straight to the order detail with the given refresh
        // flags. A null test result or any other version shows the order result page.
        if (abTestResult != null && abTestResult.expVersion.equals("B")) {
            HotelBusinessUtils.goToHotelOrderDetail(getActivity(), refreshAllOrder, refreshInProgressOrder, refreshCompletedOrder, mOrderDetailCacheBean.continuePaymentInfo.mPayInfoViewModel.orderID);
        } else {
            goToOrderResult(resultModel);
        }
    }

    /**
     * 支付成功跳转订单结果页
     */
    private void goToOrderResult(@Nullable PayResultViewModel resultModel) {
        // A new result bean is built for each successful payment and handed to the detail bean's
        // saveViewData under the detail-to-result key before the flags below adjust it.
        HotelOrderResultCacheBean bookResultCacheBean = new HotelOrderResultCacheBean();
        mOrderDetailCacheBean.saveViewData("hotel_inland_orderdetail#hotel_inland_orderresult#hotel_inland_orderdetail", bookResultCacheBean);

        // The flags are bit tests. Bit 0x1 sets isUseGiftCard, and bit 0x40 clears
        // guaranteeThawRemark. For payFlags 65 both apply; for 64 only the remark is cleared. A
        // null result leaves both fields as the bean already had them.
        if (resultModel != null) {
            //是否使用赠送礼品卡，与flag有关
            bookResultCacheBean.resultViewModel.isUseGiftCard = (resultModel.payFlags & 1) == 1;
            //是否解冻，与flag有关
            if ((resultModel.payFlags & 0x40) == 64) {
                bookResultCacheBean.resultViewModel.guaranteeThawRemark = "";
            }
        }

        // Opens the result activity through the server manager, with the result bean as its view
        // data.
        CtripServerManager.goNext(ActivityInfoConfig.getInstance()
                        .getActivityCode(HotelOrderResultActivity.class),
                bookResultCacheBean, null, null, (CtripBaseActivityV2) getActivity());
    }

    /**
     * 显示退款进度
     */
    private void showRefundProgress() {
        traceRefundProgress();

        long orderID = mOrderDetailCacheBean.orderInfoViewModel.orderID;
        // Overseas orders send business type 302 and all others 301. The type goes to the refund
        // widget with the order id and external number as one JSON string.
        int businessType = (mOrderDetailCacheBean.hotelDataType == HotelDataType.OverseasHotel) ? 302 : 301;
        String externalNO = mOrderDetailCacheBean.externalNo;

        JSONObject obj = new JSONObject();
        try {
            obj.put("orderID", orderID);
            obj.put("businesstype", businessType);
            obj.put("externalNO", externalNO);
        } catch (JSONException e) {
            // A failed put only prints the trace; the widget still receives whatever fields were
            // added before it.
            e.printStackTrace();
        }

        String param = obj.toString();

        PayPublicProxy.showRefundWidget(getActivity(), param, new IOnReundCallback() {
            @Override
            public void onRefundCallback() {
                //not used
            }
        });

    }

    /**
     * 显示继续预订弹窗
     */
    private void showContinueBookingDialog() {
        // Bit 2 of specialOrderType chooses a single-button prompt with only the close label.
        // Otherwise a two-button prompt appears whose positive button reaches startContinueBooking
        // via onPositiveBtnClick. Example: 3 has the bit set, 1 does not. Both prompts use the
        // same tag.
        if ((mOrderDetailCacheBean.specialOrderType & 2) == 2) {
            //弹出单按钮提示框
            dialogHelper.showDialog(CtripDialogType.SINGLE, "Continue_Booking_Other_Room", "关闭", "", mOrderDetailCacheBean.continuePaymentInfo.mPromptMessage, "", true, true);
        } else {
            //弹出双按钮提示框
            dialogHelper.showDialog(CtripDialogType.EXCUTE, "Continue_Booking_Other_Room", "关闭", "预订其他房型", mOrderDetailCacheBean.continuePaymentInfo.mPromptMessage, "", true, true);
        }
    }

    /**
     * 统计退款进度
     */
    private void traceRefundProgress() {
        int orderStatus = mOrderDetailCacheBean.orderInfoViewModel.orderStatusPackageModel.orderStatus;
        // Status 9 and all other statuses log different click codes. The trace key then depends
        // only on whether the hotel is overseas.
        if (orderStatus == 9) {
            CtripActionLogUtil.logCode("c_refund_progress");
        } else {
            CtripActionLogUtil.logCode("c_guarantee_refund");
        }

        if (mOrderDetailCacheBean.hotelDataType == HotelDataType.OverseasHotel) {
            HotelLogUtil.traceHotelOrderDetail("o_hotel_oversea_orderdetail_cancelprogress", mOrderDetailCacheBean, "", false);
        } else {
            HotelLogUtil.traceHotelOrderDetail("o_hotel_inland_orderdetail_cancelprogress", mOrderDetailCacheBean, "", false);
        }
    }

    private void goLoginWithTag(String tag) {
        // Used only by urgeConfirm, when the detail status is NoLogin.
        CtripLoginManager.goLogin(new CtripLoginModel.LoginModelBuilder(
                1, tag).creat(), getActivity());
    }

    private void urgeConfirm() {
        CtripActionLogUtil.logCode("c_reminder");
        // The detail status gates the reminder. Only Normal proceeds; NoLogin starts login,
        // MisMatch shows the bean's warning text, and any other state shows a generic error.
        if (mOrderDetailCacheBean.orderDetailStatus == HotelOrderDetailCacheBean.HotelOrderDetailStatus.Normal) {
            handleReminderConfirmButtonAction();
        } else if (mOrderDetailCacheBean.orderDetailStatus == HotelOrderDetailCacheBean.HotelOrderDetailStatus.NoLogin) {
            goLoginWithTag("hotel_order_detail_tag");
        } else if (mOrderDetailCacheBean.orderDetailStatus == HotelOrderDetailCacheBean.HotelOrderDetailStatus.MisMatch) {
            CommonUtil.showToast(mOrderDetailCacheBean.warningMsg);
        } else {
            CommonUtil.showToast("未知错误！");
        }
    }

    private boolean isUrgeAction(int rightBtnAction) {
        // Actions 4, 5 and 6 go to the urge flow, and logUrgeAction gives each its own click code.
        return rightBtnAction == 4 || rightBtnAction == 5 || rightBtnAction == 6;
    }

    private void logUrgeAction(int rightBtnAction) {
        if (rightBtnAction == 4) {
            CtripActionLogUtil.logCode("c_urge_return_cash");
        } else if (rightBtnAction == 5) {
            CtripActionLogUtil.logCode("c_urge_guaranty_thaw");
        } else if (rightBtnAction == 6) {
            CtripActionLogUtil.logCode("c_urge_returncash_guarantyThaw");
        }
    }

    /**
     * 开启列表页面
     */
    private void openReBooking() {
        // The list page is opened for the order's city and original stay dates.
        // FLAG_ACTIVITY_CLEAR_TOP finishes activities above an existing instance of it in the task
        // instead of stacking a new one.
        HotelDateViewModel dateModel = new HotelDateViewModel();
        dateModel.checkInDate = mOrderDetailCacheBean.checkInDate;
        dateModel.checkOutDate = mOrderDetailCacheBean.checkOutDate;
        int cityId = mOrderDetailCacheBean.orderInfoViewModel.cityID;

        Intent intent = new Intent();
        intent.setClass(getActivity(), HotelInquireActivity.class);
        intent.putExtra("city_id", cityId);
        intent.putExtra("date", dateModel);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    private void logGotoPayAction() {
        if (1 == mOrderDetailCacheBean.orderInfoViewModel.orderStatusPackageModel.orderStatus) {
            CtripActionLogUtil.logCode("c_goto_guarantee");
        } else {
            CtripActionLogUtil.logCode("c_goto_pay");
        }
    }

    /**
     * 设置订单状态详细信息
     */
    @Override
    public void onOrderDetailSenderSuccess() {
        // Called when order detail data is ready. Binding runs first, so the views show the new
        // status before any automatic payment check starts.
        bindOrderStatus();
        // isContinuePayment is cleared before sending, so a later refresh of the same bean does
        // not start the check again. The check runs only while the order is still unpaid.
        if (mOrderDetailCacheBean.isContinuePayment && isUnpaidStatus()) {
            mOrderDetailCacheBean.isContinuePayment = false;
            sendContinueBookingPayment();
        }

        if (canShowStatusLayout()) {
            statusHelper.updateStatusLayout(mOrderDetailCacheBean);
        }
    }

    private void bindOrderStatus() {
        // Each bind resets the text views from the package model, so a refresh with empty names
        // hides the left button, right button and description again.
        ctrip.android.hotel.contract.model.OrderStatusPackage packageModel = mOrderDetailCacheBean.orderInfoViewModel.orderStatusPackageModel;
        statusText.setText(packageModel.statusName);

        //show detail
        if (!TextUtils.isEmpty(packageModel.leftBtnName)) {
            statusDetailText.setVisibility(View.VISIBLE);
            statusDetailText.setText(packageModel.leftBtnName);
        } else {
            statusDetailText.setVisibility(View.GONE);
        }

        //show icon after status name
        bindStatusIcon();

        //show right button
        if (!TextUtils.isEmpty(packageModel.rightBtnName)) {
            reminderConfirmButton.setVisibility(View.VISIBLE);
            reminderConfirmButton.setText(packageModel.rightBtnName);
        } else {
            reminderConfirmButton.setVisibility(View.GONE);
        }

        //restore reminder state saved for this order
        restoreReminderState();

        //status
        if (isUnpaidStatus()) {
            // The background is chosen after restoreReminderState. Unpaid orders get the yellow
            // style; the bean's rightBtnStyle 3 disables the button with the model's label; other
            // orders get the white style.
            reminderConfirmButton.setBackgroundResource(R.drawable.hotel_order_detail_yellow_button_bg);
        } else if (mOrderDetailCacheBean.rightBtnStyle == 3) {
            disableRightButton(mOrderDetailCacheBean.orderInfoViewModel.orderStatusPackageModel.rightBtnName);
        } else {
            reminderConfirmButton.setBackgroundResource(R.drawable.hotel_order_detail_white_bg);
        }

        //rightBtnStyle
        isRightBtnIconStyle = false;
        // Compound drawables and the flag are cleared first, so a refresh without style 2 drops
        // the arrow. Style 2 then removes the background, adds a right arrow with 10 dp padding
        // and sets blue text.
        reminderConfirmButton.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        if (packageModel.rightBtnStyle == 2) {
            isRightBtnIconStyle = true;
            reminderConfirmButton.setBackgroundDrawable(null);
            reminderConfirmButton.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.hotel_order_btn_right), null);
            reminderConfirmButton.setCompoundDrawablePadding(DeviceInfoUtil.getPixelFromDip(10));
            reminderConfirmButton.setTextColor(getResources().getColor(R.color.hotel_order_detail_primary_blue_color));
        }

        //show description
        if (!TextUtils.isEmpty(packageModel.context)) {
            statusDescriptionText.setVisibility(View.VISIBLE);
            statusDescriptionText.setText(packageModel.context);
        } else {
            statusDescriptionText.setVisibility(View.GONE);
        }
    }

    private void bindStatusIcon() {
        int iconStatus = mOrderDetailCacheBean.orderInfoViewModel.orderStatusPackageModel.iconStatus;
        // Only values 1 to 3 set an icon. Any other value leaves whatever background the icon
        // already has.
        if (iconStatus == 1) {
            statusIcon.setBackgroundDrawable(getResources().getDrawable(R.drawable.hotel_order_detail_icon_success));
        } else if (iconStatus == 2) {
            statusIcon.setBackgroundDrawable(getResources().getDrawable(R.drawable.hotel_order_detail_icon_failure));
        } else if (iconStatus == 3) {
            statusIcon.setBackgroundDrawable(getResources().getDrawable(R.drawable.hotel_order_detail_icon_processing));
        }
    }

    private void restoreReminderState() {
        // Only one order id is stored, so the restored state applies to the last reminded order
        // alone, and reminding another order overwrites it. A missing id reads as 0.
        SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(getActivity());
        //设置一个状态，用来标记用户是否已经点击过催订
        boolean buttonTransparent = defaultSharedPreferences.getBoolean("reminder_sucess_key", false);
        long savedOrderId = defaultSharedPreferences.getLong("reminder_order_id", 0L);
        if (savedOrderId == mOrderDetailCacheBean.orderInfoViewModel.orderID) {

            // Both must hold: the order is still in status 3 and the stored success flag is set.
            // The button is then forced visible with the confirmed label, even if the model sent
            // no right-button name.
            if (mOrderDetailCacheBean.orderInfoViewModel.orderStatusPackageModel.orderStatus == 3 && buttonTransparent) {
                reminderConfirmed = true;
                reminderConfirmButton.setVisibility(View.VISIBLE);
                reminderConfirmButton.setText(getString(R.string.reminder_confirmed));
            }

        }
    }

    private void sendReminderOrder() {
        CtripActionLogUtil.logCode("c_reminder_order");
        // The request always uses the shared reminderServerInterface, so success is routed to
        // onReminderSuccess.
        SenderResultModel senderResultModel = CashbackSender.getInstance().sendReminderOrder(mOrderDetailCacheBean);
        CtripBussinessExchangeModel.BussinessSendModelBuilder request = new CtripBussinessExchangeModel.BussinessSendModelBuilder(senderResultModel);
        request.setbShowProcess(true).setbShowCover(true).addServerInterface(reminderServerInterface).setProcessText("加载中...");
        CtripBussinessExchangeModel exchangeModel = request.create();
        CtripServerManager.getTargetNow(exchangeModel, null, (CtripBaseActivityV2) getActivity());
    }

    /**
     * Kept in a field and added to every reminder request. On failure it updates the loading
     * layout with the network error tip and shows the server's error text.
     */
    private CtripServerInterfaceNormal reminderServerInterface = new CtripServerInterfaceNormal() {

        @Override
        public void bussinessSuccess(String sendTag, ResponseModel responseModel, boolean targetJumped) {
            onReminderSuccess();
        }

        @Override
        public void bussinessFail(String sendTag, ResponseModel responseModel, boolean targetJumped) {
            HotelUtils.setLoadingLayoutError(responseModel, getResources().getString(R.string.hotel_net_unconnect_error_tip), null);//网络连接失败
            CommonUtil.showToast(responseModel.getErrorInfo());
        }
    };


    private void onReminderSuccess() {
        // With an update time: the dialog depends on whether that time has passed, the description
        // may show the formatted time, and the success is saved for restoreReminderState. Without
        // one, only the server remark is shown and nothing is saved.
        String displayRemindTime = mOrderDetailCacheBean.reminderUpdateTimeInfo;
        if (!TextUtils.isEmpty(displayRemindTime)) {
            String callBackTime = "";
            if (!TextUtils.isEmpty(displayRemindTime)) {
                callBackTime = HotelDateUtil.getTimeForMonthDayAndHourAndDay(displayRemindTime);
            }

            if (isReminderUpdateExpired()) {
                //不确认
                showNotConfirmDialog();
            } else {
                showReminderSuccessDialog(callBackTime);
            }

            if (mOrderDetailCacheBean.isNeedUpdateTimeForReminder) {
                statusDescriptionText.setText(String.format(getString(R.string.reminder_order_update_time_tip), callBackTime));
            }

            reminderConfirmed = true;
            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(getActivity()).edit();
            editor.putLong("reminder_order_id", mOrderDetailCacheBean.orderInfoViewModel.orderID);
            // commit writes synchronously. The two keys must match those read in
            // restoreReminderState, or the confirmed state is lost on the next bind.
            editor.putBoolean("reminder_sucess_key", true).commit();

            // Unlike disableRightButton, the button stays enabled. A later click with order status
            // 3 reaches showRepeatReminderDialog through handleReminderConfirmButtonAction.
            reminderConfirmButton.setTextColor(Color.parseColor("#B8DEEB"));
            reminderConfirmButton.setText(getString(R.string.reminder_confirmed));
        } else {
            //无数据情况
            String buttonText = getString(R.string.i_know);
            SpannableString spanStr = new SpannableString(buttonText);
            spanStr.setSpan(new TextAppearanceSpan(getActivity(), R.style.CtripTextStyleBlue), 0, spanStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            DialogUtils.showDialog((CtripBaseActivityV2) getActivity(), mOrderDetailCacheBean.remindOrderStateRemark, spanStr, "reminder_sucess");
        }
    }

    /**
     * 催单成功提示框
     */
    private void showReminderSuccessDialog(String formatTime) {
        // Overseas orders show the server remark alone. Others fill a template with the remark and
        // the formatted callback time.
        String reminderContent = HotelDataType.OverseasHotel == mOrderDetailCacheBean.hotelDataType ? mOrderDetailCacheBean.remindOrderStateRemark :
                String.format(getString(R.string.hotel_reminder_order_sucess_tip), mOrderDetailCacheBean.remindOrderStateRemark, formatTime);

        String buttonText = getString(R.string.i_know);
        SpannableString spanStr = new SpannableString(buttonText);
        spanStr.setSpan(new TextAppearanceSpan(getActivity(), R.style.CtripTextStyleBlue), 0, spanStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        DialogUtils.showDialog((CtripBaseActivityV2) getActivity(), reminderContent, spanStr, "reminder_sucess");
    }

    public void handleReminderConfirmButtonAction() {

        int status = mOrderDetailCacheBean.orderInfoViewModel.orderStatusPackageModel.orderStatus;
        // Status 3 with a recorded reminder shows the repeat dialog. Any other case, including
        // status 3 without a reminder, goes through the due-time check.
        if (status == 3 && reminderConfirmed) {
            //已催过单
            showRepeatReminderDialog();
        } else {
            handleReminderNotDue();
        }
    }


    public void refreshOrderDetailPageAfterCancel() {
        //取消成功订单状态改为取消中
        //1.取消后删除右侧按钮
        if (reminderConfirmButton != null) {
            // Both views are null-checked because they are assigned only in onViewCreated. Only
            // the button visibility and status text change; the rest of the block keeps its data
            // until the next bind.
            reminderConfirmButton.setVisibility(View.GONE);
        }


        //2.取消后改变订单状态的文案
        if (statusText != null) {
            statusText.setText(getString(R.string.order_cancel));
        }
    }


    private void handleReminderNotDue() {
        // Once the allowed time has passed, the reminder request is sent. Otherwise a two-style
        // message tells the user when they may remind, and the time part is empty if remark is
        // empty.
        if (isReminderTimeExpired()) {
            sendReminderOrder();
        } else {
            //未到达催单可以回复的时间
            String formatTime = "";
            String updateTimeInfo = mOrderDetailCacheBean.orderInfoViewModel.orderStatusPackageModel.remark;
            if (!TextUtils.isEmpty(updateTimeInfo)) {
                formatTime = HotelDateUtil.getTimeForMonthDayAndHourAndDay(updateTimeInfo);
            }
            String reminderExpiredDateText = String.format(getString(R.string.hotel_reminder_order_before_time_tip), formatTime);
            String buttonText = getString(R.string.i_know);
            String reminderWaitTip = getString(R.string.hotel_reminder_order_before_time_wait_info);
            SpannableStringBuilder builder = new SpannableStringBuilder();
            builder.append(reminderExpiredDateText);
            // The first span covers the time sentence. The second starts at that sentence's length
            // and runs to the builder's end, so the wait tip gets its own style. For a 20-char
            // sentence and a 30-char tip, the ranges are 0 to 20 and 20 to 50.
            builder.setSpan(new TextAppearanceSpan(getActivity(), R.style.hotel_title_black_style), 0, reminderExpiredDateText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.append(reminderWaitTip);
            builder.setSpan(new TextAppearanceSpan(getActivity(), R.style.order_grdetails_value_font), reminderExpiredDateText.length(), builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            SpannableString spanStr = new SpannableString(buttonText);
            spanStr.setSpan(new TextAppearanceSpan(getActivity(), R.style.CtripTextStyleBlue), 0, spanStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            DialogUtils.showDialog((CtripBaseActivityV2) getActivity(), builder, spanStr, "reminder_order");
        }
    }

    private boolean isReminderTimeExpired() {
        //当前系统时间是否晚于reminderExpiredDate
        String currentTime = DateUtil.getCurrentTime();
        // remark must hold a number in the same form as DateUtil.getCurrentTime(), since both are
        // parsed and subtracted as longs. Now 1500 and remark 1000 give 500 > 0, so expired; equal
        // values are not. An empty remark counts as not expired.
        String updateTimeInfo = mOrderDetailCacheBean.orderInfoViewModel.orderStatusPackageModel.remark;
        return !TextUtils.isEmpty(updateTimeInfo) && Long.parseLong(currentTime) - Long.parseLong(updateTimeInfo) > 0;
    }


    private void showRepeatReminderDialog() {
        String buttonText = getString(R.string.i_know);
        // Before the stored update time passes, the user sees when to expect a reply. Afterward
        // they get the not-confirmed message instead.
        if (!isReminderUpdateExpired()) {
            String updateTimeInfo = mOrderDetailCacheBean.reminderUpdateTimeInfo;
            String formatTime = "";
            if (!TextUtils.isEmpty(updateTimeInfo)) {
                formatTime = HotelDateUtil.getTimeForMonthDayAndHourAndDay(updateTimeInfo);
            }

            String repeatReminderTip = String.format(getString(R.string.hotel_reminder_order_repeat_tip), formatTime);
            SpannableString spanStr = new SpannableString(buttonText);
            spanStr.setSpan(new TextAppearanceSpan(getActivity(), R.style.CtripTextStyleBlue), 0, spanStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            DialogUtils.showDialog((CtripBaseActivityV2) getActivity(), repeatReminderTip, spanStr, "reminder_order_repeat");
        } else {
            showNotConfirmDialog();
        }
    }


    private void showNotConfirmDialog() {
        String buttonText = getString(R.string.i_know);
        String notConfirmTip = getString(R.string.hotel_reminder_order_not_confirm_tip);
        SpannableString spanStr = new SpannableString(buttonText);
        spanStr.setSpan(new TextAppearanceSpan(getActivity(), R.style.CtripTextStyleBlue), 0, spanStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        DialogUtils.showDialog((CtripBaseActivityV2) getActivity(), notConfirmTip, spanStr, "reminder_order_not_confirm");
    }


    private boolean isReminderUpdateExpired() {
        //当前时间是否晚于displayRemindTime
        String displayRemindTime = mOrderDetailCacheBean.reminderUpdateTimeInfo;
        // The difference must be strictly positive, so a current time equal to
        // reminderUpdateTimeInfo counts as not expired.
        long nowTime = Long.parseLong(DateUtil.getCurrentTime());
        long remindTime = StringUtil.toLong(displayRemindTime);
        return nowTime - remindTime > 0;
    }

    private boolean canShowStatusLayout() {
        // A null bean gives false. It requires that the detail came from order info and that
        // payment succeeded; view creation and each data update both use this same test.
        return mOrderDetailCacheBean != null
                && mOrderDetailCacheBean.isFromOrderInfo
                && mOrderDetailCacheBean.isPaySuccess;
    }

    private void startContinueBooking() {
        // A fresh modify bean is made on each call and kept in the field for
        // sendContinueBookingOperation. It is passed to saveViewData under the detail-to-modify
        // key and marked ContinueBooking before the room list is requested.
        modifyCacheBean = new HotelOrderModifyCacheBean();
        mOrderDetailCacheBean.saveViewData("hotel_inland_orderdetail#hotel_inland_modifyorder#hotel_inland_orderdetail", modifyCacheBean);
        modifyCacheBean.operationType = HotelOrderModifyCacheBean.OperationTypeEnum.ContinueBooking;

        //订阅继续预订接入CallBack
        SenderResultModel senderResultModel = HotelOrderModifySender.getInstance().sendRoomList(modifyCacheBean);
        CtripBussinessExchangeModel.BussinessSendModelBuilder request = new CtripBussinessExchangeModel.BussinessSendModelBuilder(senderResultModel);
        // Request code 4113 is the value handleContinuePayCallBack checks. The jump targets the
        // hotel detail activity first, with the modify bean as its view data.
        request.setRequestCode(4113).setJumpCode(
                ActivityInfoConfig.getInstance().getActivityCode(HotelDetailActivity.class)
        ).setJumpFirst(true).setViewData(modifyCacheBean);
        CtripServerManager.getTargetNow(request.create(), null, (CtripBaseActivityV2) getActivity());
    }

    /**
     * 继续预订CallBack
     */
    public void handleContinuePayCallBack(int requestCode) {
        // Only request code 4113 counts. The session attribute marks a back press on the hotel
        // detail title and is removed when read, so it affects only this return. When it is absent
        // or false, the continue-booking modification is submitted.
        boolean backClicked = false;
        if (requestCode == 4113) {
            if (Session.getSessionInstance().hasAttribute("Hotel_Detail_Simple_Title_Back_Click")) {
                backClicked = (boolean) Session.getSessionInstance().removeAttribute("Hotel_Detail_Simple_Title_Back_Click");
            }
            if (!backClicked) {
                sendContinueBookingOperation();
            }
        }
    }


    private void sendContinueBookingOperation() {
        CtripActionLogUtil.logCode("c_continue_reservation");
        // Nothing is submitted when no modify bean exists, such as when startContinueBooking has
        // not run in this instance.
        if (modifyCacheBean != null) {
            dialogHelper.submitModify(modifyCacheBean, HotelOrderModifyCacheBean.OperationTypeEnum.ContinueBooking);
        }
    }

    //订单明细dialog按钮监听处理
    @Override
    public void onPositiveBtnClick(String tag) {
        // Tags are compared ignoring case. Only the continue-booking dialog is handled; other tags
        // do nothing.
        if (tag.equalsIgnoreCase("Continue_Booking_Other_Room")) {
            //c_booking_otherroom
            CtripActionLogUtil.logCode("c_booking_otherroom");
            startContinueBooking();
        }
    }

    @Override
    public void onNegtiveBtnClick(String tag) {
        // Closing the continue-booking dialog only logs a click code and changes no booking state.
        if (tag.equalsIgnoreCase("Continue_Booking_Other_Room")) {
            CtripActionLogUtil.logCode("c_close_booking");
        }
    }
}
