/*
 * Runs the hotel order detail screen. On creation it reads the order cache bean from the session,
 * then either sends the user to log in or sends the detail request. It also adds the top, second,
 * third and bottom fragments and wires the header views. When the detail request succeeds,
 * onDataLoaded fills the header, adds a status fragment and hands the shared orderDetailCache to
 * each fragment. The header's right button starts payment for status 1 or 2 and sends a reminder
 * for other statuses; a successful reminder is saved in default shared preferences under the order
 * ID, so the confirmed label comes back after a reload. onActivityResult routes results from
 * login, the room list, the option picker and comments, and finishCurrentActivity picks where to
 * go once the screen closes.
 */
package ctrip.android.hotel.view.inland.order.detail;

import ctrip.foundation.util.UBTLogUtil;

import ctrip.android.hotel.view.common.tools.HotelLogUtil;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.annotation.Nullable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.android.activity.helper.ActivityInfoConfig;
import ctrip.android.activity.interfaces.CtripServerInterfaceNormal;
import ctrip.business.login.CtripLoginManager;
import ctrip.android.activity.manager.CtripServerManager;
import ctrip.android.activity.model.CtripDialogType;
import ctrip.android.fragment.dialog.CtripExcuteDialogFragmentCallBack;
import ctrip.android.fragment.dialog.CtripSingleDialogFragmentCallBack;
import ctrip.android.fragment.helper.CtripFragmentExchangeController;
import ctrip.android.hotel.R;
import ctrip.android.hotel.framework.session.Session;
import ctrip.android.hotel.model.businessmodel.IntelligentLockModel;
import ctrip.android.hotel.model.model.LockKeyInfoModel;
import ctrip.android.hotel.order.view.detail.PaymentDetailHelper;
import ctrip.android.hotel.order.view.detail.StatusHelper;
import ctrip.android.hotel.contract.model.OrderStatusPackage;
import ctrip.android.hotel.model.model.ValidationInfomationModel;
import ctrip.android.hotel.sender.order.HotelOrderDetailSender;
import ctrip.android.hotel.sender.order.HotelOrderModifySender;
import ctrip.android.hotel.sender.segmentLoad.lock.HotelIntelligentLockSenderTask;
import ctrip.android.hotel.view.common.widget.DragTopLayout;
import ctrip.android.hotel.view.inland.HotelDetailActivity;
import ctrip.android.hotel.view.inland.HotelOrderResultActivity;
import ctrip.android.hotel.view.inland.inquire.HotelInquireActivity;
import ctrip.android.hotel.view.inland.order.detail.status.HotelOrderStatusFragment;
import ctrip.android.hotel.view.util.ActivityLifecycleUtil;
import ctrip.android.hotel.view.util.DateTextFormatter;
import ctrip.android.hotel.common.logubt.HotelActionLogUtil;
import ctrip.android.hotel.view.common.tools.HotelUtils;
import ctrip.android.hotel.view.util.HotelPayUtil;
import ctrip.android.hotel.view.util.HotelOrderDialogHelper;
import ctrip.android.hotel.viewmodel.order.HotelOrderDetailCacheBean;
import ctrip.android.hotel.viewmodel.order.HotelOrderModifyCacheBean;
import ctrip.android.hotel.viewmodel.order.HotelOrderResultCacheBean;
import ctrip.android.hotel.viewmodel.order.viewmodel.OrderPayResultDataModel;
import ctrip.android.hotel.viewmodel.utils.HotelDefine;
import ctrip.android.pay.bus.PayPublicProxy;
import ctrip.android.view.h5.url.H5URL;
import ctrip.base.core.util.CommonUtil;
import ctrip.base.logical.component.widget.CtripTextView;
import ctrip.base.logical.model.exchangeModel.CtripBussinessExchangeModel;
import ctrip.business.login.CtripLoginModel;
import ctrip.base.logical.util.CtripActionLogUtil;
import ctrip.business.cache.ApplicationCache;
import ctrip.business.util.DeviceInfoUtil;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.StringUtil;
import ctrip.sender.SenderResultModel;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the callback for execute and single-button dialogs, which it tells apart by tag, and
 * receives status actions through onStatusAction; the fragments are kept in fields so the load
 * callback can refresh them.
 */
public class HotelOrderDetailActivityV2 extends CtripBaseActivityV2 implements CtripExcuteDialogFragmentCallBack,
        CtripSingleDialogFragmentCallBack, EventListener {

    /**
     * handleCommentResult matches this value against the returned result code, not the request
     * code, to detect a finished comment.
     */
    public static int commentRequestCode = 100;
    private CtripTextView reminderConfirmButton;
    private View backArrowView;
    private TextView hotelNameView;
    private TextView customServiceView;
    private TextView statusTextView;
    private TextView statusDetailTextView;
    private TextView statusDescriptionTextView;
    private DragTopLayout dragTopLayout;
    /**
     * The top, second and third fragments are created in initFragments before any data arrives;
     * onDataLoaded and onOrderCancelled then call into them without null checks.
     */
    HotelOrderDetailTopFragment topFragment;
    HotelOrderDetailSecondFragment secondFragment;
    HotelOrderDetailThirdFragment thirdFragment;
    private HotelOrderDetailBottomFragment bottomFragment;
    /**
     * Stays null until the first successful load runs addStatusFragment, which is why
     * refreshOrderStatus and onStatusAction check it.
     */
    HotelOrderStatusFragment statusFragment;
    /**
     * Session-held bean shared with the fragments; the request callbacks in this class read their
     * results from this bean (orderInfoViewModel, continuePaymentInfo, reminderUpdateTimeInfo),
     * not from the SenderResultModel they receive.
     */
    HotelOrderDetailCacheBean orderDetailCache;
    /**
     * Set by handleReminderResult or restoreReminderState; together with order status 3 it makes
     * remindOrder show the repeat tip instead of a new reminder.
     */
    private boolean reminderSucceeded;
    /**
     * Read from the intent in initData; together with isFromOrderInfo it decides whether the order
     * status layout is bound and updated.
     */
    private boolean isAlreadyPaid;

    /**
     * Created only after a login that was started from the reminder path with the tag
     * "hotel_order_detail_tag".
     */
    private CashReturnController pushLoginHandler;
    HotelOrderDialogHelper continueBookingController;
    /**
     * Set only by sendContinueBookingRequest; until then continueBooking does nothing.
     */
    private HotelOrderModifyCacheBean modifyCache;
    private StatusHelper orderStatusHelper;
    /**
     * Only ever assigned true, in bindStatusViews, when the right button gets the style-2 look.
     */
    boolean rightBtnStyled;
    /**
     * Found and bound only when the screen was opened from order info for an order that is already
     * paid.
     */
    private View orderStatusLayout;

    @Override
    public void onSingleBtnClick(String tag) {
        // When opened from order info, the error leads to the inquire screen, the same way
        // onKeyDown treats the back key; otherwise it behaves like back.
        if (tag.equals("orderdetail_error")) {
            if (orderDetailCache.isFromOrderInfo) {
                navigateToInquire();
            } else {
                this.onBackPressed();
            }
        } else if (tag.equalsIgnoreCase("repreatpayorder_sumbit")) {
            ActivityLifecycleUtil.startOrderActivity(this, false, true, orderDetailCache.orderInfoViewModel.orderID);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.hotel_order_detail_activity_v2);

        // Must run first: checkLoginAndLoad reads orderDetailCache, and bindViews reads
        // isAlreadyPaid and orderStatusHelper. If the session held no cache bean,
        // checkLoginAndLoad sends nothing.
        initData();

        checkLoginAndLoad();

        initFragments();

        initViewsAndListeners();
    }

    private void initData() {
        // May be null when the session has no bean under this key; the intent extras below are
        // then skipped.
        orderDetailCache = (HotelOrderDetailCacheBean) Session.getSessionInstance().getAttribute("key_hotel_order_cache_bean");
        continueBookingController = new HotelOrderDialogHelper(this);

        Intent intent = getIntent();
        if (intent != null && orderDetailCache != null) {
            // Both flags default to false when the extras are missing.
            orderDetailCache.isPrePaySuccess = intent.getBooleanExtra(
                    "prepare_pay_is_sucess", false);
            isAlreadyPaid = intent.getBooleanExtra(
                    "is_already_pay", false);

            String sourceFromTag = intent.getStringExtra("source_from_tag");
            // The source tag is logged only when it is present and non-empty.
            if (!StringUtil.emptyOrNull(sourceFromTag)) {
                HotelActionLogUtil.logTrace("o_orderdetail_source_from_tag", sourceFromTag);
            }
        }

        // Created whether or not the cache exists, so bindViews and onDataLoaded can use it.
        orderStatusHelper = new StatusHelper();
        orderStatusHelper.initWithActivity(this);
    }

    @Override
    public void onRequestPermissionsResult(int code, String[] permissions, int[] grantResults) {
        // Only the first grant result is checked (0 is PackageManager.PERMISSION_GRANTED), and the
        // request code is ignored, so any granted request refreshes the second fragment.
        if (grantResults.length > 0 && grantResults[0] == 0 && secondFragment != null) {
            new SecondFragmentUpdater(secondFragment, orderDetailCache).update();
        }
        super.onRequestPermissionsResult(code, permissions, grantResults);
    }

    private void initViewsAndListeners() {
        bindViews();
        bindListeners();
    }

    private void bindViews() {
        dragTopLayout = (DragTopLayout) findViewById(R.id.dragTopLayout);
        // The panel starts locked; bindStatusViews unlocks it only when the status has a left
        // button name.
        dragTopLayout.setCanOpen(false);
        backArrowView = findViewById(R.id.backArrowButton);
        hotelNameView = (TextView) findViewById(R.id.hotelName);
        customServiceView = (TextView) findViewById(R.id.customServiceButton);
        statusTextView = (TextView) findViewById(R.id.statusTextView);
        statusDetailTextView = (TextView) findViewById(R.id.statusDetailTextView);
        statusDescriptionTextView = (TextView) findViewById(R.id.statusDescriptionTextView);
        reminderConfirmButton = (CtripTextView) findViewById(R.id.reminderConfirmButton);
        // orderDetailCache is checked here because initData leaves it null when the session has
        // none.
        if (orderDetailCache != null && orderDetailCache.isFromOrderInfo &&
                isAlreadyPaid) {
            orderStatusLayout = findViewById(R.id.order_status_layout);
            orderStatusHelper.bindStatusLayout(orderStatusLayout);
        }
    }

    private void bindListeners() {
        backArrowView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back arrow closes the status panel and logs its own code; it does not leave
                // the screen.
                closeStatusPanel();
            }
        });

        dragTopLayout.setOnDragStateChangeListener(new DragTopLayout.OnDragStateChangeListener() {
            @Override
            public void onStartOpen() {
                CtripActionLogUtil.logCode("c_see_more");
            }

            @Override
            public void onStartClose() {
                CtripActionLogUtil.logCode("c_close");
            }
        });

        statusDetailTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refreshOrderStatus();
            }
        });

        reminderConfirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // One button, two roles: for payable statuses (1 or 2) it logs and starts payment;
                // for any other status it goes through the reminder flow.
                if (isPayableStatus()) {
                    logPayAction();
                    sendPaymentInfoRequest();
                } else {
                    onReminderClicked();
                }
            }
        });

        customServiceView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSelfServicePicker();
            }
        });
    }

    final void logPayAction() {
        OrderStatusPackage statusPackageModel =
                orderDetailCache.orderInfoViewModel.orderStatusPackageModel;
        // Status 1 logs the guarantee code; every other status, which here is status 2, logs the
        // pay code.
        if (1 == statusPackageModel.orderStatus) {
            CtripActionLogUtil.logCode("c_goto_guarantee");
        } else {
            CtripActionLogUtil.logCode("c_goto_pay");
        }
    }

    /**
     * Example: status 2 returns true and starts payment, while status 3 returns false and goes to
     * onReminderClicked.
     */
    final boolean isPayableStatus() {
        int orderStatus = orderDetailCache.orderInfoViewModel.orderStatusPackageModel.orderStatus;
        return orderStatus == 1 || orderStatus == 2;
    }

    /**
     * Runs when the room list returns with request code 4113; it needs the modifyCache that
     * sendContinueBookingRequest stored.
     */
    private void continueBooking() {
        CtripActionLogUtil.logCode("c_continue_reservation");
        if (modifyCache != null) {
            continueBookingController.startModify(modifyCache,
                    HotelOrderModifyCacheBean.OperationTypeEnum.ContinueBooking);
        }
    }

    private void sendContinueBookingRequest() {
        // A fresh modify cache is created on each request and saved as view data under a key
        // naming the detail to modify to detail path, so earlier state is not reused.
        modifyCache = new HotelOrderModifyCacheBean();
        orderDetailCache.saveViewData("hotel_inland_orderdetail#hotel_inland_modifyorder#hotel_inland_orderdetail", modifyCache);
        modifyCache.operationType =
                HotelOrderModifyCacheBean.OperationTypeEnum.ContinueBooking;
        HotelOrderModifySender hotelOrderModifySender =
                HotelOrderModifySender.getInstance();

        SenderResultModel senderResultModel = hotelOrderModifySender.sendRoomList(modifyCache);

        CtripBussinessExchangeModel.BussinessSendModelBuilder builder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(
                senderResultModel);
        // Request code 4113 is the one handleContinueBookingResult matches on return; the jump
        // target is the hotel detail activity.
        builder.setRequestCode(4113)
                .setJumpCode(ActivityInfoConfig.getInstance().getActivityCode(HotelDetailActivity.class)).setJumpFirst(true)
                .setViewData(modifyCache);
        CtripServerManager.getTargetNow(builder.create(), null, this);
    }

    public void sendPaymentInfoRequest() {
        HotelOrderDetailSender sender = HotelOrderDetailSender.getInstance();
        SenderResultModel senderResultModel = sender.sendGetHotelContinuePaymentInfo(orderDetailCache);
        CtripBussinessExchangeModel.BussinessSendModelBuilder builder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(senderResultModel);
        // Shows progress with a cover that cannot be cancelled, and shows server errors.
        builder.setbIsShowErrorInfo(true).setJumpFirst(false).setbShowProcess(true).setbShowCover(true).setbIsCancleable(false);
        CtripBussinessExchangeModel model = builder.create();
        // continuePayment runs only for a successful result. It reads
        // orderDetailCache.continuePaymentInfo, which must be populated by then.
        model.addServerInterface(new CtripServerInterfaceNormal() {
            @Override
            public void onFinish(SenderResultModel senderResultModel, int i) {
                if (senderResultModel != null && senderResultModel.isOk()) {
                    continuePayment();
                }
            }
        });
        CtripServerManager.getTargetNow(model, null, this);
    }

    /**
     * Fills the payment view model from the cache before starting payment; cancel, failure and the
     * beta-test callback do nothing, so the user stays on this screen.
     */
    final void continuePayment() {
        PaymentDetailHelper continuePaymentHelper = new
                PaymentDetailHelper(orderDetailCache.continuePaymentInfo.mPayInfoViewModel);
        continuePaymentHelper.fillPaymentInfo(orderDetailCache, false);

        HotelPayUtil.forActivity(
                orderDetailCache.continuePaymentInfo.mPayInfoViewModel, this)
                .startPay(new HotelPayCallback() {
                    @Override
                    public void payCanceled() {

                    }

                    @Override
                    public void paySucceed(@org.jetbrains.annotations.Nullable OrderPayResultDataModel payResultDataModel) {
                        goToPayResult(payResultDataModel);
                    }

                    @Override
                    public void payFailed() {

                    }

                    @Override
                    public void betaTestPayModel() {
                    }
                });
    }

    /**
     * The result bean is stored as view data before flags are set on it. select_pay_type is a bit
     * set: bit 0x01 marks gift card use and bit 0x40 clears guaranteeThawRemark. Example: 65
     * (0x41) sets both, 64 only clears the remark, and a null model leaves the defaults.
     */
    private void goToPayResult(@Nullable OrderPayResultDataModel payResultDataModel) {
        HotelOrderResultCacheBean orderResultCache = new HotelOrderResultCacheBean();
        orderDetailCache.saveViewData("hotel_inland_orderdetail#hotel_inland_orderresult#hotel_inland_orderdetail",orderResultCache);
        if (payResultDataModel != null) {
            orderResultCache.resultViewModel.isUseGiftCard =
                    (payResultDataModel.select_pay_type & 1) == 1;
            if ((payResultDataModel.select_pay_type & 0x40) == 64) {
                orderResultCache.resultViewModel.guaranteeThawRemark = "";
            }
        }
        CtripServerManager.goNext(ActivityInfoConfig.getInstance().getActivityCode(HotelOrderResultActivity.class),
                orderResultCache, null, null, this);
    }

    /**
     * The dialog tag routes its buttons to onPositiveBtnClick and onNegtiveBtnClick. The prompt
     * comes from continuePaymentInfo, so that info must already be loaded.
     */
    final void showContinueBookingDialog() {
        continueBookingController.showDialog(CtripDialogType.EXCUTE, "Continue_Booking_Other_Room", "关闭",
                "预订其他房型", orderDetailCache.continuePaymentInfo.mPromptMessage, "",
                true, true);
    }

    final void showRefundProgress() {
        logRefundProgress();
        long orderId = orderDetailCache.orderInfoViewModel.orderID;
        // Business type 301 is used for every data type except overseas hotels, which use 302.
        int type = 301;
        if (orderDetailCache.hotelDataType ==
                HotelOrderDetailCacheBean.HotelDataType.OverseasHotel) {
            type = 302;
        }

        String externalNo = orderDetailCache.externalNo;
        JSONObject refundParams = new JSONObject();
        try {
            refundParams.put("orderID", orderId);
            refundParams.put("businesstype", type);
            refundParams.put("externalNO", externalNo);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The parameters go to the refund widget as a JSON string; a key press in the widget runs
        // onBackPressed and is always reported as handled.
        PayPublicProxy.showRefundWidget(this, refundParams.toString(), new CtripFragmentExchangeController.IFragmentOnKeyDown() {
            @Override
            public boolean onKeyDown(int keyCode, KeyEvent event) {
                onBackPressed();
                return true;
            }
        });
    }

    private void logRefundProgress() {
        // Only status 9 logs the refund-progress code; all other statuses log the guarantee-refund
        // code.
        if (orderDetailCache.orderInfoViewModel.orderStatusPackageModel.orderStatus == 9) {
            CtripActionLogUtil.logCode("c_refund_progress");
        } else {
            CtripActionLogUtil.logCode("c_guarantee_refund");
        }
        if (orderDetailCache.hotelDataType == HotelOrderDetailCacheBean.HotelDataType.OverseasHotel) {
            HotelLogUtil.traceHotelOrderDetail("o_hotel_oversea_orderdetail_cancelprogress", orderDetailCache, "", false);
        } else {
            HotelLogUtil.traceHotelOrderDetail("o_hotel_inland_orderdetail_cancelprogress", orderDetailCache, "", false);
        }
    }

    final void onReminderClicked() {
        CtripActionLogUtil.logCode("c_reminder");

        // Normal sends or explains the reminder; NoLogin starts login with a tag that
        // handleOrderDetailLogin matches later; MisMatch shows the server warning; any other state
        // shows a generic error toast.
        if (orderDetailCache.orderDetailStatus ==
                HotelOrderDetailCacheBean.HotelOrderDetailStatus.Normal) {
            remindOrder();
        } else if (orderDetailCache.orderDetailStatus ==
                HotelOrderDetailCacheBean.HotelOrderDetailStatus.NoLogin) {
            goToLogin("hotel_order_detail_tag");
        } else if (orderDetailCache.orderDetailStatus ==
                HotelOrderDetailCacheBean.HotelOrderDetailStatus.MisMatch) {
            CommonUtil.showToast(orderDetailCache.warningMsg);
        } else {
            CommonUtil.showToast("未知错误！");
        }
    }

    private void goToLogin(String hotelOrderDetailTag) {
        CtripLoginModel loginModel = new CtripLoginModel.LoginModelBuilder(1,
                hotelOrderDetailTag).creat();
        CtripLoginManager.goLogin(loginModel, this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // handleContinueBookingResult needs only the request code, so it runs even when no data
        // comes back; the other handlers run only with data, and each one filters by its own code
        // or tag.
        super.onActivityResult(requestCode, resultCode, data);

        handleContinueBookingResult(requestCode);

        if (data != null) {
            String fromFragmentTag = data.getStringExtra("login fragment tag");
            handleOrderDetailLogin(fromFragmentTag);
            handleLoginFromPush(fromFragmentTag);
            handleThirdFragmentResult(requestCode, data);
            handleCommentResult(resultCode, data);
            handleSelectionResult(requestCode, resultCode, data);

        }
    }

    /**
     * Only request code 4113 is handled. The session flag is removed when read, so it affects just
     * one return; if it is stored as true, continueBooking is skipped.
     */
    private void handleContinueBookingResult(int requestCode) {
        boolean isActive;
        Boolean viewData;
        switch (requestCode) {
            // returned from the continue booking room list
            case 4113:
                isActive = true;
                if (Session.getSessionInstance().hasAttribute("Hotel_Detail_Simple_Title_Back_Click")) {
                    viewData = (Boolean) Session.getSessionInstance().removeAttribute("Hotel_Detail_Simple_Title_Back_Click");
                    if (viewData) {
                        isActive = false;
                    }
                }
                if (isActive) {
                    continueBooking();
                }
                break;
            default:
                break;
        }
    }

    private void handleLoginFromPush(String fromFragmentTag) {
        // The tag matches the login that checkLoginAndLoad starts when the user is logged out, so
        // the detail is loaded once login returns.
        if (fromFragmentTag != null
                && fromFragmentTag
                .equals("hotel_order_detail_to_login_from_push_action")) {
            loadOrderDetail(0);
        }
    }

    private void handleThirdFragmentResult(int requestCode, Intent data) {
        // Only request code 16385 is passed on to the third fragment.
        if (requestCode == 16385 && thirdFragment != null && data != null) {
            thirdFragment.handleActivityResult(data);
        }
    }

    private void handleOrderDetailLogin(String fromFragmentTag) {
        // Matches the tag that goToLogin uses in the reminder flow; the handler opens the H5 page
        // only for a non-empty URL.
        if (fromFragmentTag != null
                && fromFragmentTag.equals("hotel_order_detail_tag")) {
            pushLoginHandler = new CashReturnController();
            pushLoginHandler.setCacheBean(orderDetailCache);
            pushLoginHandler.setJoinActivityListener(new CashReturnController.JoinActivity() {
                @Override
                public void joinActivity(String url) {
                    if (!StringUtil.emptyOrNull(url)) {
                        HotelUtils.goHotelH5Page(HotelOrderDetailActivityV2.this, url);
                    }
                }
            });
        }
    }

    private void handleCommentResult(int resultCode, Intent data) {
        if (commentRequestCode == resultCode && data != null) {
            String comment = data.getStringExtra("resultcomment");
            // The fragment is looked up by its container ID instead of through the secondFragment
            // field.
            boolean commentHotelSuccess = !StringUtil.emptyOrNull(comment) ||
                    "OK".equalsIgnoreCase(comment);
            if (commentHotelSuccess) {
                HotelOrderDetailSecondFragment secondFragment =
                        (HotelOrderDetailSecondFragment) getSupportFragmentManager()
                                .findFragmentById(R.id.HotelOrderDetailSecondFragment);

                if (secondFragment != null) {
                    secondFragment.hideCommentHotel();
                }
            }
        }
    }

    /**
     * Handles only request code 2 with RESULT_OK; the service picker in this class uses request
     * code 1, so it does not arrive here.
     */
    private void handleSelectionResult(int requestCode, int resultCode, Intent data) {
        // A missing current_index selects item 0.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 2: {
                    if (data != null) {
                        int index = data.getIntExtra("current_index", 0);
                        thirdFragment.selectItem(index);
                    }
                    break;
                }
                default:
                    break;
            }
        }
    }

    final void remindOrder() {
        // Only a status-3 order whose reminder already succeeded gets the repeat tip; any other
        // case goes through the reminder dialog.
        if (orderDetailCache.orderInfoViewModel.orderStatusPackageModel.orderStatus == 3
                && reminderSucceeded) {
            showRepeatReminderTip();
        } else {
            showReminderDialog();
        }
    }

    private void showReminderDialog() {
        // Once the remark time has passed, the reminder is sent; before that a wait dialog shows
        // the formatted remark time.
        if (isReminderExpired()) {
            sendReminderRequest();
        } else {
            String remarkStr = orderDetailCache.orderInfoViewModel
                    .orderStatusPackageModel.remark;
            String timestamp = "";
            if (!TextUtils.isEmpty(remarkStr)) {
                timestamp = DateTextFormatter.format(remarkStr);
            }
            String textBefore = getString(
                    R.string.hotel_reminder_order_before_time_tip);
            String tip = String.format(textBefore, timestamp);
            String ok = getString(R.string.alert_ok_text);
            String textAfter = getString(R.string.hotel_reminder_order_before_time_wait_info);
            SpannableStringBuilder msgSpanString = new SpannableStringBuilder();
            msgSpanString.append(tip);
            // The first span covers the tip and the second covers the appended text. Example: a
            // tip 10 characters long gets black over [0,10) and gray from 10 to the end.
            msgSpanString.setSpan(
                    new TextAppearanceSpan(this, R.style.hotel_text_black_h5),
                    0, tip.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            msgSpanString.append(textAfter);
            msgSpanString.setSpan(
                    new TextAppearanceSpan(this, R.style.hotel_text_gray_04),
                    tip.length(), msgSpanString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            SpannableString buttonSpanString = new SpannableString(ok);
            buttonSpanString.setSpan(new TextAppearanceSpan(this, R.style.hotel_text_gray_03),
                    0, buttonSpanString.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            HotelOrderDialogHelper.showDialog(this, msgSpanString,
                    buttonSpanString, "reminder_order");
        }
    }

    /**
     * Both times are parsed as plain longs and compared numerically, so they must use the same
     * numeric format. Example: current 1500 and remark 1200 give expired. An empty remark counts
     * as not expired, and a non-numeric value makes parseLong throw NumberFormatException.
     */
    private boolean isReminderExpired() {
        String currentTime = DateUtil.getCurrentTime();

        String remarkStr = orderDetailCache.orderInfoViewModel
                .orderStatusPackageModel.remark;
        boolean isExpired = false;

        if (!TextUtils.isEmpty(remarkStr)) {
            isExpired = Long.parseLong(currentTime) - Long.parseLong(remarkStr) > 0;
        }

        return isExpired;
    }

    private void showRepeatReminderTip() {
        String ok = getString(R.string.alert_ok_text);
        String tip;
        SpannableString buttonSpanString;
        // If the stored update time is still ahead, the repeat tip with that time is shown; once
        // it has passed, the not-confirmed tip is shown. Each case uses its own dialog tag.
        if (!isReminderUpdateOverdue()) {
            String textBefore = getString(
                    R.string.hotel_reminder_order_repeat_tip);
            String timestamp = orderDetailCache.reminderUpdateTimeInfo;
            if (!TextUtils.isEmpty(timestamp)) {
                timestamp = DateTextFormatter.format(timestamp);
            } else {
                timestamp = "";
            }
            tip = String.format(textBefore, timestamp);
            buttonSpanString = new SpannableString(ok);
            buttonSpanString.setSpan(new TextAppearanceSpan(this,
                    R.style.hotel_text_gray_03), 0, buttonSpanString.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            HotelOrderDialogHelper.showDialog(this, tip,
                    buttonSpanString, "reminder_order_repeat");
        } else {
            tip = getString(R.string.hotel_reminder_order_not_confirm_tip);
            buttonSpanString = new SpannableString(ok);
            buttonSpanString.setSpan(new TextAppearanceSpan(this,
                    R.style.hotel_text_gray_03), 0, buttonSpanString.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            HotelOrderDialogHelper.showDialog(this, tip,
                    buttonSpanString, "reminder_order_not_confirm");
        }

    }

    /**
     * True when the current time, as a number, is past the stored reminder update time.
     */
    private boolean isReminderUpdateOverdue() {
        long now = Long.parseLong(DateUtil.getCurrentTime());
        String last = orderDetailCache.reminderUpdateTimeInfo;
        return now - StringUtil.toLong(last) > 0;
    }

    private void initFragments() {
        topFragment = new HotelOrderDetailTopFragment();
        // All four fragments are added without a back stack and tagged with their class simple
        // names, so back does not remove them one by one.
        CtripFragmentExchangeController.addFragmentWithOutBackStack(
                getSupportFragmentManager(), topFragment,
                R.id.HotelOrderDetailTopFragment,
                HotelOrderDetailTopFragment.class.getSimpleName());

        secondFragment = new HotelOrderDetailSecondFragment();
        CtripFragmentExchangeController.addFragmentWithOutBackStack(
                getSupportFragmentManager(), secondFragment,
                R.id.HotelOrderDetailSecondFragment,
                HotelOrderDetailSecondFragment.class.getSimpleName());

        thirdFragment = new HotelOrderDetailThirdFragment();
        CtripFragmentExchangeController.addFragmentWithOutBackStack(
                getSupportFragmentManager(), thirdFragment,
                R.id.HotelOrderDetailThirdFragment,
                HotelOrderDetailThirdFragment.class.getSimpleName());

        bottomFragment = new HotelOrderDetailBottomFragment();
        CtripFragmentExchangeController.addFragmentWithOutBackStack(
                getSupportFragmentManager(), bottomFragment,
                R.id.HotelOrderDetailBottomFragment,
                HotelOrderDetailBottomFragment.class.getSimpleName());
    }

    private void refreshOrderInfo() {
        setHotelName(orderDetailCache.orderInfoViewModel.maskedHotelName,
                orderDetailCache.orderInfoViewModel.hotelName);
        bindStatusViews();

        addStatusFragment();
    }

    /**
     * Called through refreshOrderInfo on every successful load, including reloads from
     * repParentPage; each call replaces statusFragment with a new instance for the container.
     */
    private void addStatusFragment() {
        statusFragment = HotelOrderStatusFragment.newInstance(
                orderDetailCache.hotelDataType ==
                        HotelOrderDetailCacheBean.HotelDataType.OverseasHotel);

        CtripFragmentExchangeController.addFragmentWithOutBackStack(
                getSupportFragmentManager(), statusFragment,
                R.id.hotelOrderStatusFragment,
                HotelOrderStatusFragment.class.getSimpleName());
    }


    private void bindStatusViews() {
        OrderStatusPackage orderStatus =
                orderDetailCache.orderInfoViewModel.orderStatusPackageModel;
        statusTextView.setText(orderStatus.statusName);

        // An empty left button name hides the detail text and locks the drag panel, so the panel
        // can only be opened when there is something to show.
        if (!TextUtils.isEmpty(orderStatus.leftBtnName)) {
            dragTopLayout.setCanOpen(true);
            statusDetailTextView.setVisibility(View.VISIBLE);
            statusDetailTextView.setText(orderStatus.leftBtnName);
        } else {
            dragTopLayout.setCanOpen(false);
            statusDetailTextView.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(orderStatus.rightBtnName)) {
            reminderConfirmButton.setVisibility(View.VISIBLE);
            reminderConfirmButton.setText(orderStatus.rightBtnName);
        } else {
            reminderConfirmButton.setVisibility(View.GONE);
        }
        // Order matters: restoreReminderState may override the text set above and force the button
        // visible, and the style-2 block below removes the yellow background applied for payable
        // statuses.
        restoreReminderState();
        if (isPayableStatus()) {
            reminderConfirmButton.setBackgroundResource(
                    R.drawable.hotel_order_detail_yellow_button_bg);
        }

        if (orderStatus.rightBtnStyle == 2) {
            rightBtnStyled = true;
            reminderConfirmButton.setBackgroundDrawable(null);
            Drawable drawable = getResources().getDrawable(
                    R.drawable.common_order_pay_pre_stay_icon);
            reminderConfirmButton.setCompoundDrawablesWithIntrinsicBounds(
                    null, null, drawable, null);
            reminderConfirmButton.setCompoundDrawablePadding(DeviceInfoUtil.getPixelFromDip(10.0F));
            int color = getResources().getColor(R.color.hotel_color_3AAEE1);
            reminderConfirmButton.setTextColor(color);
        }
        if (!TextUtils.isEmpty(orderStatus.context)) {
            statusDescriptionTextView.setVisibility(View.VISIBLE);
            statusDescriptionTextView.setText(orderStatus.context);
        } else {
            statusDescriptionTextView.setVisibility(View.GONE);
        }

    }

    private void restoreReminderState() {
        SharedPreferences spf = PreferenceManager.getDefaultSharedPreferences(this);
        boolean isReminderSuccess =
                spf.getBoolean("reminder_sucess_key", false);
        long reminderOrderId = spf.getLong(
                "reminder_order_id", 0);
        // All three must match: the stored order ID (0 if none) equals this order, the status is
        // 3, and the saved success flag is true.
        boolean isReminder = reminderOrderId ==
                orderDetailCache.orderInfoViewModel.orderID &&
                orderDetailCache.orderInfoViewModel
                        .orderStatusPackageModel.orderStatus == 3 &&
                isReminderSuccess;
        if (isReminder) {
            reminderSucceeded = true;
            reminderConfirmButton.setVisibility(View.VISIBLE);
            reminderConfirmButton.setText(
                    getString(R.string.reminder_confirmed));
        }
    }

    final void refreshOrderStatus() {
        CtripActionLogUtil.logCode("c_orderdetail");

        // The status fragment is hidden before the drag panel opens.
        if (statusFragment != null) {
            statusFragment.hide();
        }
        dragTopLayout.open();

    }

    private void sendReminderRequest() {
        CtripActionLogUtil.logCode("c_reminder_order");

        HotelOrderDetailSender orderDetailSender = HotelOrderDetailSender.getInstance();
        SenderResultModel senderResultModel =
                orderDetailSender.sendReminderOrder(orderDetailCache);
        CtripBussinessExchangeModel.BussinessSendModelBuilder builder =
                new CtripBussinessExchangeModel.BussinessSendModelBuilder(senderResultModel);
        // Progress is shown with a cover; serverCallback handles the result.
        builder.setbShowProcess(true).setbShowCover(true).
                addServerInterface(serverCallback).setProcessText("加载中...");
        CtripServerManager.getTargetNow(builder.create(), null, this);
    }

    private CtripServerInterfaceNormal serverCallback = new CtripServerInterfaceNormal() {
        @Override
        public void onFinish(SenderResultModel senderResultModel, int i) {
            // Only result code 1 is treated as success; other codes show nothing.
            if (i == 1) {
                handleReminderResult();
            }
        }
    };

    final void handleReminderResult() {
        String remindOrderUpdateTime =
                orderDetailCache.reminderUpdateTimeInfo;
        // A non-empty update time is taken as success. Overseas orders show the server remark as
        // it is, while inland orders format it together with the time; without an update time,
        // only the remark is shown and nothing is saved.
        if (!TextUtils.isEmpty(remindOrderUpdateTime)) {
            String time = "";
            if (!TextUtils.isEmpty(remindOrderUpdateTime)) {
                time = DateTextFormatter.format(remindOrderUpdateTime);
            }

            String tips;
            if (HotelOrderDetailCacheBean.HotelDataType.OverseasHotel ==
                    orderDetailCache.hotelDataType) {
                tips = orderDetailCache.remindOrderStateRemark;
            } else {
                String textBefore = getString(R.string.hotel_reminder_order_sucess_tip);
                tips = String.format(textBefore,
                        orderDetailCache.remindOrderStateRemark, time);
            }

            String ok = getString(R.string.alert_ok_text);
            SpannableString buttonSpanString = new SpannableString(ok);
            buttonSpanString.setSpan(new TextAppearanceSpan(this,
                    R.style.hotel_text_gray_03), 0, buttonSpanString.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            HotelOrderDialogHelper.showDialog(this, tips,
                    buttonSpanString, "reminder_sucess");

            if (orderDetailCache.isNeedUpdateTimeForReminder) {
                statusDescriptionTextView.setText(String.format(getString(R.string.reminder_order_update_time_tip), time));
            }

            reminderSucceeded = true;
            SharedPreferences spf =
                    PreferenceManager.getDefaultSharedPreferences(this);
            SharedPreferences.Editor editor = spf.edit();
            // commit() writes synchronously, so restoreReminderState finds the flag on the next
            // load; only one order ID is kept, and a later reminder for another order replaces it.
            editor.putLong("reminder_order_id",
                    orderDetailCache.orderInfoViewModel.orderID);
            editor.putBoolean("reminder_sucess_key", true).commit();

            reminderConfirmButton.setTextColor(Color.parseColor("#B8DEEB"));
            reminderConfirmButton.setText(getString(R.string.reminder_confirmed));
        } else {
            String ok = getString(R.string.alert_ok_text);
            SpannableString buttonSpanString = new SpannableString(ok);
            buttonSpanString.setSpan(new TextAppearanceSpan(this,
                    R.style.hotel_text_gray_03), 0, buttonSpanString.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            HotelOrderDialogHelper.showDialog(this, orderDetailCache.remindOrderStateRemark,
                    buttonSpanString, "reminder_sucess");
        }
    }

    final void showSelfServicePicker() {
        boolean isOverseasHotel = orderDetailCache.hotelDataType ==
                HotelOrderDetailCacheBean.HotelDataType.OverseasHotel;
        // With a self-service URL the H5 page opens directly; otherwise a picker of service phone
        // options is shown.
        if (!StringUtil.emptyOrNull(orderDetailCache.orderInfoViewModel.selfServiceURL)) {
            CtripActionLogUtil.logCode("c_server");
            HotelUtils.goHotelH5Page(this,
                    orderDetailCache.orderInfoViewModel.selfServiceURL);
        } else {
            ArrayList<SpannableStringBuilder> itemList = new ArrayList<>();
            String customServiceString;
            if (StringUtil.emptyOrNull(orderDetailCache.orderInfoViewModel.selfServiceTitle)) {
                customServiceString = getString(
                        R.string.order_customer_service_tip);
            } else {
                customServiceString =
                        orderDetailCache.orderInfoViewModel.selfServiceTitle;
            }

            String headTitle = "请选择需要的服务类型：";
            SpannableStringBuilder titleSpanString = new SpannableStringBuilder(headTitle);
            titleSpanString.setSpan(new TextAppearanceSpan(this, R.style.hotel_text_gray_g_18),
                    0, titleSpanString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

            String[] items;
            // Overseas orders list four entries and inland orders three; the first is always the
            // custom service title, or the default tip when that title is empty.
            if (isOverseasHotel) {
                items = new String[]{customServiceString,
                        getString(R.string.overseas_hotel_tel),
                        getString(R.string.hotel_villageTel),
                        getString(R.string.hotel_eiderdownHotelTel)
                };
            } else {
                items = new String[]{customServiceString,
                        getString(R.string.hotel_tel),
                        getString(R.string.hotel_eiderdownHotelTel)
                };
            }

            for (int i = 0; i < items.length; i++) {
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(items[i]);
                // The first item is styled black and its index goes to the picker as not enabled;
                // the remaining items are gray.
                if (StringUtil.emptyOrNull(orderDetailCache.orderInfoViewModel.selfServiceURL)) {
                    if (i == 0) {
                        spannableStringBuilder.setSpan(
                                new TextAppearanceSpan(this, R.style.hotel_text_black_h5),
                                0, spannableStringBuilder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    } else {
                        spannableStringBuilder.setSpan(
                                new TextAppearanceSpan(this, R.style.hotel_text_gray_03),
                                0, spannableStringBuilder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    }
                } else {
                    spannableStringBuilder.setSpan(
                            new TextAppearanceSpan(this, R.style.hotel_text_gray_03),
                            0, spannableStringBuilder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                }
                itemList.add(spannableStringBuilder);
            }

            int notEnableIndex = -1;
            if (StringUtil.emptyOrNull(orderDetailCache.orderInfoViewModel.selfServiceURL)) {
                notEnableIndex = 0;
            }

            // Uses request code 1 and current index -1.
            startOptionPicker(HotelOrderDetailActivityV2.this,
                    itemList,
                    titleSpanString,
                    -1,
                    notEnableIndex,
                    1);
        }
    }


    public static void startOptionPicker(Activity activity,
                                         ArrayList itemList,
                                         CharSequence tip,
                                         int currentIndex,
                                         int notEnableIndex,
                                         int requestCode) {
        // An implicit pick intent with a custom MIME type, restricted to this app's package, so
        // only a picker inside the app can answer it.
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.putStringArrayListExtra("options", itemList);
        intent.putExtra("current_index", currentIndex);
        intent.putExtra("not_enable_index", notEnableIndex);
        intent.putExtra("title", tip);
        intent.putExtra("title_gravity", Gravity.LEFT);
        intent.putExtra("pick_item_gravity", Gravity.CENTER);
        intent.putExtra("pick_item_size", 15);
        intent.putExtra("noshow_deleteicon", true);
        intent.putExtra("titel_backgroud", R.drawable.hotel_call_coustomer_top);
        intent.setType("ctrip.android.data/option");
        intent.setPackage(activity.getPackageName());
        activity.startActivityForResult(intent, requestCode);
    }

    private void setHotelName(String maskedName, String hotelName) {
        // For wise hotels the masked name is appended in brackets. Example: hotel "Sea View" and
        // masked "SV" show "Sea View(SV)". If the hotel name is empty, wise hotels show only the
        // masked name, and other types leave the view unchanged.
        boolean isWiseHotel = (orderDetailCache.hotelDataType == HotelOrderDetailCacheBean.HotelDataType.WiseHotel);
        if (!StringUtil.emptyOrNull(hotelName)) {
            SpannableStringBuilder hotelSpanString = new SpannableStringBuilder(hotelName);
            if (isWiseHotel && !StringUtil.emptyOrNull(maskedName)) {
                String append = "(" + maskedName + ")";
                hotelSpanString.append(append);
            }
            hotelNameView.setText(hotelSpanString);
        } else if (isWiseHotel) {
            hotelNameView.setText(maskedName);
        }
    }

    private void checkLoginAndLoad() {
        if (orderDetailCache != null) {
            // SMS-page orders load without a login check; for other sources a logged-out user is
            // sent to login first, and handleLoginFromPush loads the detail after login returns.
            if (orderDetailCache.fromPage !=
                    HotelDefine.OrderDetailFromPage.HotelSMSPage) {
                if (ApplicationCache.getInstance().getLoginStatus() ==
                        ApplicationCache.LoginStatusEnum.LogOUT) {
                    CtripLoginModel loginModel = new CtripLoginModel.LoginModelBuilder(
                            2, "hotel_order_detail_to_login_from_push_action").creat();
                    CtripLoginManager.goLogin(loginModel, this);
                } else {
                    loadOrderDetail(0);
                }
            } else {
                loadOrderDetail(0);
            }
        }
    }

    /**
     * Loads the order again after it was paid from a fragment of this screen, so the page shows
     * its new state.
     */
    public void repParentPage() {
        loadOrderDetail(1);
    }

    public void loadOrderDetail(int loadType){
        // For every source except the SMS page the stored validation model is removed first, so
        // the request gets null for it; only SMS-page orders send their validation model.
        if (orderDetailCache.fromPage != HotelDefine.OrderDetailFromPage.HotelSMSPage) {
            Session.getSessionInstance().removeAttribute("key_validationInfomationModel");
        }

        HotelOrderDetailSender orderDetailSender = HotelOrderDetailSender.getInstance();
        ValidationInfomationModel model = (ValidationInfomationModel) Session.getSessionInstance().getAttribute("key_validationInfomationModel");
        SenderResultModel senderResultModel =
                orderDetailSender.sendGetOrderDetail(orderDetailCache,
                        orderDetailCache.orderInfoViewModel.orderID,
                        model);
        CtripBussinessExchangeModel.BussinessSendModelBuilder builder =
                new CtripBussinessExchangeModel.BussinessSendModelBuilder(senderResultModel);
        builder.setbIsCancleable(true).setbShowCover(true)
                .setbShowProcess(true).setProcessText("正在加载 ...");
        builder.addServerInterface(new CtripServerInterfaceNormal() {
            @Override
            public void onFinish(SenderResultModel o, int i) {
                // Success needs both an ok result and a filled orderInfoViewModel; otherwise the
                // server error message is shown as a toast.
                if (o.isOk() && orderDetailCache.orderInfoViewModel != null) {
                    onDataLoaded();
                } else {
                    CommonUtil.showToast(o.getErrMsg());
                }
            }
        });
        CtripServerManager.getTargetNow(builder.create(), null, this);
    }

    /**
     * Reads the room basic info, so roomModel must already be filled by the detail load. The keys
     * that come back go to the second fragment, if it exists.
     */
    final void openIntelligentLock() {
        IntelligentLockModel intelligentLockModel =
                new IntelligentLockModel();
        intelligentLockModel.orderId = orderDetailCache.orderInfoViewModel.orderID;
        intelligentLockModel.hotelId = orderDetailCache.orderInfoViewModel.hotelID;
        intelligentLockModel.roomId = orderDetailCache.roomModel.roomBasicInfo.roomID;
        intelligentLockModel.roomName = orderDetailCache.roomModel.roomBasicInfo.roomName;
        intelligentLockModel.roomQuantity = orderDetailCache.orderInfoViewModel.roomQuantity;
        intelligentLockModel.checkInDate = orderDetailCache.orderInfoViewModel.checkInDate;
        intelligentLockModel.checkOutDate = orderDetailCache.orderInfoViewModel.checkOutDate;

        HotelIntelligentLockSenderTask senderTask =
                HotelIntelligentLockSenderTask.getInstance();
        senderTask.setIntelligentLockModel(intelligentLockModel);
        senderTask.sendIntelligenLockInfo(this, new HotelIntelligentLockSenderTask.RequestListener() {
            @Override
            public void onSuccess(String disableKeyMessage, ArrayList<LockKeyInfoModel> lockKeyInfoModels) {
                if (secondFragment != null) {
                    secondFragment.onLockKeysLoaded(disableKeyMessage, lockKeyInfoModels);
                }
            }

            @Override
            public void onFail() {
            }
        });
    }

    /**
     * Updates the header first, then the fragments; those fragment calls have no null checks, so
     * this must run after initFragments.
     */
    final void onOrderCancelled() {
        if (reminderConfirmButton != null) {
            reminderConfirmButton.setVisibility(View.GONE);
        }
        if (statusTextView != null) {
            statusTextView.setText(getString(R.string.order_cancel));
        }
        if (orderDetailCache.hotelDataType == HotelOrderDetailCacheBean.HotelDataType.WiseHotel && hotelNameView != null) {
            hotelNameView.setText(orderDetailCache.orderInfoViewModel.maskedHotelName);
        }
        topFragment.hideApplyButton();
        secondFragment.hideActionButtons();
        thirdFragment.showCancelledState();
    }

    final void onDataLoaded() {
        boolean isOverseasDataType = orderDetailCache.hotelDataType == HotelOrderDetailCacheBean.HotelDataType.OverseasHotel;
        // PageCode is set before the page view is logged, so the log uses the code for this data
        // type.
        PageCode = isOverseasDataType ? "hotel_oversea_orderdetail"
                : "hotel_inland_orderdetail";
        UBTLogUtil.logPageView(PageCode, null);
        traceOrderPage();
        refreshOrderInfo();
        topFragment.refresh();
        secondFragment.refresh();
        thirdFragment.bindData(orderDetailCache);
        // The bottom fragment is fetched again from the fragment manager by container ID before it
        // is bound.
        bottomFragment = (HotelOrderDetailBottomFragment) getSupportFragmentManager().findFragmentById(R.id.HotelOrderDetailBottomFragment);
        bottomFragment.bindData(orderDetailCache);

        // Uses the same condition as bindViews, so the status layout is updated only when it was
        // bound.
        if (orderDetailCache.isFromOrderInfo && isAlreadyPaid) {
            orderStatusHelper.updateStatusLayout(orderDetailCache);
        }
    }

    private void traceOrderPage() {
        if (orderDetailCache != null
                && orderDetailCache.orderInfoViewModel != null) {
            boolean isOverseasHotelDataType =
                    orderDetailCache.hotelDataType ==
                            HotelOrderDetailCacheBean.HotelDataType.OverseasHotel;
            String tag = isOverseasHotelDataType ?
                    "o_hotel_oversea_orderdetail_trace" :
                    "o_hotel_inland_orderdetail_trace";
            HotelLogUtil.traceHotelOrderDetail(tag, orderDetailCache, "", false);
        }    }

    final void requestInvoicePostStep() {
        // Sent only when a post number exists; it runs without cover or error messages, and on
        // result code 1 the third fragment redraws from the invoice model the request filled.
        boolean postNoNotEmpty = !TextUtils.isEmpty(orderDetailCache.orderInfoViewModel.invoiceModel.postNo);
        if (postNoNotEmpty) {
            SenderResultModel orderPostStepList_SenderResultModel =
                    HotelOrderDetailSender.getInstance().sendGetHotelOrderPostStep(orderDetailCache);
            CtripBussinessExchangeModel.BussinessSendModelBuilder orderPostStepList_PusModelBuilder =
                    new CtripBussinessExchangeModel.BussinessSendModelBuilder(orderPostStepList_SenderResultModel);
            orderPostStepList_PusModelBuilder.setbIsCancleable(true).setbIsShowErrorInfo(false).setJumpFirst(false).setbShowCover(false);
            orderPostStepList_PusModelBuilder.addServerInterface(new CtripServerInterfaceNormal() {
                @Override
                public void onFinish(SenderResultModel o, int i) {
                    if (i == 1) {
                        if (thirdFragment != null) {
                            thirdFragment.updateInvoicePostStepInfo(orderDetailCache.orderInfoViewModel.invoiceModel);
                        }
                    }
                }
            });
            CtripServerManager.getTargetNow(orderPostStepList_PusModelBuilder.create(), null, this);
        }
    }

    /**
     * When opened from order info, the back key opens the inquire screen and is consumed; other
     * keys get the normal handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        boolean isHandled = true;
        if (keyCode == KeyEvent.KEYCODE_BACK && orderDetailCache.isFromOrderInfo) {
            this.navigateToInquire();
        } else {
            isHandled = super.onKeyDown(keyCode, event);
        }
        return isHandled;
    }

    final void navigateToInquire() {
        Intent intent = new Intent();
        intent.setClass(this, HotelInquireActivity.class);
        // With FLAG_ACTIVITY_CLEAR_TOP, an inquire activity already in the task is reused and the
        // activities above it, including this one, are finished.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    @Override
    public void finishCurrentActivity() {
        super.finishCurrentActivity();
        // After the screen finishes: a prepaid order goes home and opens the H5 order list;
        // SMS-page orders go home only when logged out, and otherwise also open the list;
        // push-page orders always open the list; other sources do nothing more.
        if (orderDetailCache.isPrePaySuccess) {
            goHome(1);
            HotelUtils.goHotelH5Page(
                    (Context) this, H5URL.getHybridModleFolderPath() + "myctrip/index.html#orders/hotelorderlist");
        } else if (orderDetailCache.fromPage == HotelDefine.OrderDetailFromPage.HotelSMSPage) {
            if (ApplicationCache.getInstance().getLoginStatus() ==
                    ApplicationCache.LoginStatusEnum.LogOUT) {
                goHome(1);
            } else {
                goToHomeToOrderList();
            }
        } else if (orderDetailCache.fromPage ==
                HotelDefine.OrderDetailFromPage.HotelPushPage) {
            goToHomeToOrderList();
        }
    }

    private void goToHomeToOrderList() {
        goHome(1);
        HotelUtils.goHotelH5Page((Context) this, H5URL.getHybridModleFolderPath() +
                "myctrip/index.html#orders/hotelorderlist");
    }

    @Override
    public void onStatusAction(String tag) {
        // The panel is closed only for the close tag, and only once a status fragment has been
        // added.
        if (tag.equals("close_order_status_action") && statusFragment != null) {
            dragTopLayout.close();
        }
    }

    public void closeStatusPanel() {
        CtripActionLogUtil.logCode("c_close_orderdetail");
        dragTopLayout.close();
    }

    @Override
    public void onPositiveBtnClick(String tag) {
        // Only the continue-booking dialog is handled; its positive button sends the room-list
        // request that returns through request code 4113.
        if (tag.equalsIgnoreCase("Continue_Booking_Other_Room")) {
            CtripActionLogUtil.logCode("c_booking_otherroom");
            sendContinueBookingRequest();
        }
    }

    @Override
    public void onNegtiveBtnClick(String tag) {
        if (tag.equalsIgnoreCase("Continue_Booking_Other_Room")) {
            CtripActionLogUtil.logCode("c_close_booking");
        }
    }

    @Override
    public void onBackPressed() {
        // After the normal back handling, a logged-out user also finishes this activity
        // explicitly.
        super.onBackPressed();
        if (ApplicationCache.getInstance().getLoginStatus()
                == ApplicationCache.LoginStatusEnum.LogOUT) {
            finish();
        }
    }
}
