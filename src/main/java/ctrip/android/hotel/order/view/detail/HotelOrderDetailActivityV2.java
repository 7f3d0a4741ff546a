/*
 * Hosts the hotel order detail screen, whose four fragments all read one shared order cache bean
 * taken from the session. On creation the bean is read and updated from intent extras, then the
 * order detail request goes out, logging in first when needed; on success every
 * HotelOrderDetailBaseFragment is told to redraw, and invoice post status is fetched after it.
 * Pull-to-refresh, results from other activities and a granted permission all feed back into the
 * same request or into fragment callbacks. Leaving the page sends the user to the inquire page,
 * the order list or home, depending on flags in the bean.
 */
package ctrip.android.hotel.order.view.detail;

import ctrip.android.hotel.common.logubt.HotelActionLogUtil;
import ctrip.foundation.util.UBTLogUtil;
import ctrip.android.hotel.viewmodel.order.HotelOrderDetailCacheBean.HotelDataType;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.IBinder;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.android.activity.interfaces.BaseServerInterface;
import ctrip.android.activity.interfaces.CtripServerInterfaceNormal;
import ctrip.business.login.CtripLoginManager;
import ctrip.android.activity.manager.CtripServerManager;
import ctrip.android.activity.model.CtripDialogType;
import ctrip.android.fragment.dialog.CtripSingleDialogFragmentCallBack;
import ctrip.android.hotel.R;
import ctrip.android.hotel.model.model.ValidationInfomationModel;
import ctrip.android.hotel.order.bean.HotelOrderDetailCacheBean;
import ctrip.android.hotel.order.sender.CashbackSender;
import ctrip.android.hotel.order.view.detail.fragment.HotelOrderDetailBaseFragment;
import ctrip.android.hotel.order.view.detail.fragment.HotelOrderDetailCrashRelatedFragment;
import ctrip.android.hotel.order.view.detail.fragment.HotelOrderDetailRoomInfoFragment;
import ctrip.android.hotel.order.view.detail.fragment.HotelOrderDetailSelfHelpFragment;
import ctrip.android.hotel.order.view.detail.fragment.HotelOrderDetailStatusFragment;
import ctrip.android.hotel.view.UI.inquire.HotelInquireActivity;
import ctrip.android.hotel.view.common.constant.HotelConstant;
import ctrip.android.hotel.view.common.tools.HotelLogUtil;
import ctrip.android.hotel.view.common.tools.HotelUtils;
import ctrip.android.hotel.framework.session.Session;
import ctrip.android.hotel.view.common.widget.DraggableLayout;
import ctrip.android.hotel.view.common.widget.DragHandler;
import ctrip.android.hotel.viewmodel.utils.HotelDefine;
import ctrip.android.view.h5.url.H5URL;
import ctrip.base.core.util.CommonUtil;
import ctrip.base.component.CtripBaseApplication;
import ctrip.base.logical.model.exchangeModel.CtripBussinessExchangeModel;
import ctrip.business.login.CtripLoginModel;
import ctrip.base.logical.util.CtripActionLogUtil;
import ctrip.business.cache.ApplicationCache;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.foundation.util.StringUtil;
import ctrip.sender.SenderResultModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单详情v2 <br/>
 */
public class HotelOrderDetailActivityV2 extends CtripBaseActivityV2 implements CtripSingleDialogFragmentCallBack {

    /**
     * Request code that handlePickResult compares against; it is static and non-final, so its
     * value can be changed from outside.
     */
    public static int pickRequestCode = 100;
    /**
     * Set only when a login result carries the order detail tag; its confirm callback drives the
     * status fragment's reminder action.
     */
    private BottomButtonManager pushLoginHandler;
    /**
     * Shows the single-button error dialog whose tag is handled in onSingleBtnClick.
     */
    private FeeDetailHelper dialogManager;
    private HotelOrderDetailStatusFragment statusFragment;
    private HotelOrderDetailCrashRelatedFragment topFragment;
    private HotelOrderDetailSelfHelpFragment secondFragment;
    private HotelOrderDetailRoomInfoFragment roomInfoFragment;
    private View backArrowButton;
    private DraggableLayout draggableLayout;
    /**
     * Shared order state read from the session; almost every method here dereferences it, so most
     * paths assume it is present.
     */
    private HotelOrderDetailCacheBean cacheBean;
    private TextView hotelNameView;
    private TextView customServiceButton;
    private TextView tipTextView;
    private ImageView loadingImageView;

    /**
     * The "orderdetail_error" tag is the one used for the load-failure dialog, so confirming it
     * leaves the page rather than staying on an empty detail view.
     */
    @Override
    public void onSingleBtnClick(String tag) {
        if (tag.equals("orderdetail_error")) {
            if (cacheBean != null && cacheBean.isFromOrderInfo) {
                openInquirePage();
            } else
                onBackPressed();
        }
    }

    /**
     * loadOrderDetail runs before the fragments and views are bound, but its result callbacks use
     * those views and fragments.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        readIntentExtras();
        setContentView(R.layout.hotel_order_detail_activity_v2);
        loadOrderDetail();//加载数据
        bindFragments();//拿到fragment 对象
        initViews();//拿到Button对象,设置点击事件
    }

    /**
     * Must run before loadOrderDetail because that reads cacheBean; when the session holds no
     * bean, neither flag is set and the source tag is not logged.
     */
    private void readIntentExtras() {
        cacheBean = (HotelOrderDetailCacheBean) Session.getSessionInstance().getAttribute("key_hotel_order_cache_bean");
        dialogManager = new FeeDetailHelper(this);
        Intent intent = getIntent();
        if (intent != null && cacheBean != null) {
            // Both flags default to false when the extra is missing; isDonePrePayRoomFeeOperation
            // later picks the order-list exit in finishCurrentActivity.
            cacheBean.isDonePrePayRoomFeeOperation = intent.getBooleanExtra("prepare_pay_is_sucess", false);
            cacheBean.isPaySuccess = intent.getBooleanExtra("is_already_pay", false);
            String sourceTag = intent.getStringExtra("source_from_tag");
            if (!StringUtil.emptyOrNull(sourceTag))
                HotelActionLogUtil.logTrace("o_orderdetail_source_from_tag", sourceTag);
        }
    }

    public HotelOrderDetailCacheBean getCacheBean() {
        return cacheBean;
    }

    /**
     * Only the first grant result is checked and requestCode is ignored, so any granted request
     * for this activity runs the sign action, provided the self-help fragment is bound.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED && secondFragment != null) {
            SignActionHandler handler = new SignActionHandler(secondFragment, cacheBean);
            handler.handle();
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    private void initViews() {
        bindViews();
        bindClickListeners();
    }

    /**
     * The tip text and loading image are looked up inside the draggable layout, so the pull
     * listener and showRefreshResult depend on that layout's children.
     */
    private void bindViews() {
        backArrowButton = findViewById(R.id.backArrowButton);
        hotelNameView = (TextView) findViewById(R.id.hotelName);
        customServiceButton = (TextView) findViewById(R.id.customServiceButton);
        draggableLayout = (DraggableLayout) findViewById(R.id.mDraggableLayout);
        tipTextView = (TextView) draggableLayout.findViewById(R.id.mTipText);
        loadingImageView = (ImageView) draggableLayout.findViewById(R.id.mLoadingProgress);
        // Drives the pull-to-refresh header: the animation starts on pull, the text follows the
        // release threshold, and a release past it triggers a refresh.
        draggableLayout.setOnPullStateListener(new DragHandler.OnPullStateListener() {
            @Override
            public void onPullStarted(int offset) {
                ((AnimationDrawable) loadingImageView.getDrawable()).start();
                tipTextView.setText("下拉刷新");
            }

            @Override
            public void onPullEffected(boolean released, int duration) {
                // released tells whether the pull has gone far enough that letting go would
                // refresh; the text flips accordingly.
                String tips = released ? "松开刷新" : "下拉刷新";
                tipTextView.setText(tips);
            }

            @Override
            public void onPullDistanceChanged(int progress, int offset) {
            }

            @Override
            public void onPullReleased(boolean released, int offset) {
                if (released) {
                    tipTextView.setText("正在刷新");
                    // Type 0 with showLoadingError false refreshes without a cover or progress
                    // dialog, and a failure only updates the tip text, with no error dialog.
                    requestOrderDetail(0, false);
                    CtripActionLogUtil.logCode("c_pullDown_refresh");
                }
            }
        });
    }

    private void bindClickListeners() {
        // Sends only a synthetic ACTION_DOWN back key so the tap goes through the same
        // dispatchKeyEvent handling as the hardware back key.
        backArrowButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CtripActionLogUtil.logCode("c_back");
                KeyEvent event = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
                dispatchKeyEvent(event);
            }
        });
        customServiceButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CtripActionLogUtil.logCode("c_contact_service");
                contactService();
            }
        });
    }

    /**
     * The status fragment sees every result first, even when data is null; the remaining handlers
     * run only when result data exists.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        statusFragment.handleContinuePayCallBack(requestCode);
        if (data != null) {
            Bundle bundle = data.getExtras();
            // The login tag travels in the result extras; a missing bundle yields null, which
            // every tag handler below treats as no match.
            String loginFragmentTag = bundle != null ? bundle.getString("login fragment tag") : null;
            initPushLoginHandler(loginFragmentTag);
            onLoginTagResult(loginFragmentTag);
            handleRegisterResult(requestCode, data);
            handlePickResult(requestCode, resultCode, data);
            handleInvoiceResult(requestCode, resultCode, data);
        }
    }

    /**
     * This tag is the one loadOrderDetail passes to the login page, so returning from that login
     * loads the order with the loading UI shown.
     */
    private void onLoginTagResult(String tag) {
        if (tag != null && tag.equals("hotel_order_detail_to_login_from_push_action"))
            requestOrderDetail(0, true);
    }

    /**
     * Only request code 16385 counts as a registration result.
     */
    private void handleRegisterResult(int requestCode, Intent data) {
        if (requestCode == 16385 && roomInfoFragment != null && data != null)
            roomInfoFragment.onUserRegisterCallBack(data);
    }

    /**
     * Each matching result creates a new handler, replacing any earlier one; a confirm with result
     * false does nothing.
     */
    private void initPushLoginHandler(String tag) {
        if (tag != null && tag.equals("hotel_order_detail_tag")) {
            pushLoginHandler = new BottomButtonManager();
            pushLoginHandler.setCacheBean(cacheBean);
            pushLoginHandler.setOnConfirmListener(new BottomButtonManager.OnConfirmListener() {
                @Override
                public void onConfirm(boolean result) {
                    if (result)
                        statusFragment.handleReminderConfirmButtonAction();
                }
            });
        }
    }

    /**
     * Reacts only when the request code equals pickRequestCode and the result is OK, then reloads
     * with type 1, which also clears the cached invoice post status list on success.
     */
    private void handlePickResult(int requestCode, int resultCode, Intent data) {
        if (pickRequestCode == requestCode && resultCode == RESULT_OK && data != null)
            requestOrderDetail(1);
    }

    /**
     * Request code 2 with an OK result passes the chosen index to the room info fragment; a
     * missing "current_index" extra gives index 0.
     */
    private void handleInvoiceResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 2:
                    if (data != null) {
                        int index = data.getIntExtra("current_index", 0);
                        roomInfoFragment.setInvoiceDetail(index);
                    }
                    break;
            }
        }
    }

    /**
     * Fragments come from the layout by id; each field is null when its id is absent, which the
     * null checks on secondFragment and roomInfoFragment elsewhere guard against.
     */
    private void bindFragments() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        statusFragment = (HotelOrderDetailStatusFragment) fragmentManager.findFragmentById(R.id.hotel_order_detail_status_fragment);
        topFragment = (HotelOrderDetailCrashRelatedFragment) fragmentManager.findFragmentById(R.id.HotelOrderDetailTopFragment);
        secondFragment = (HotelOrderDetailSelfHelpFragment) fragmentManager.findFragmentById(R.id.HotelOrderDetailSecondFragment);
        roomInfoFragment = (HotelOrderDetailRoomInfoFragment) fragmentManager.findFragmentById(R.id.HotelOrderDetailThirdFragment);
    }

    /**
     * The service button is hidden first, then shown only when a self-service URL exists, so each
     * refresh resets its visibility from the latest response.
     */
    private void refreshHeader() {
        setHotelNameText(cacheBean.orderInfoViewModel.maskedHotelName, cacheBean.orderInfoViewModel.hotelName);
        if (customServiceButton != null) customServiceButton.setVisibility(View.GONE);
        if (!StringUtil.emptyOrNull(cacheBean.orderInfoViewModel.selfServiceURL))
            customServiceButton.setVisibility(View.VISIBLE);
    }

    /**
     * With a self-service URL the H5 page opens directly; otherwise a picker dialog of service
     * options is built, with four entries for overseas hotels and three for others.
     */
    private void contactService() {
        boolean isOversea = cacheBean.hotelDataType == HotelDataType.OverseasHotel;
        if (!StringUtil.emptyOrNull(cacheBean.orderInfoViewModel.selfServiceURL)) {
            CtripActionLogUtil.logCode("c_server");
            HotelUtils.goHotelH5Page(this, cacheBean.orderInfoViewModel.selfServiceURL);
        } else {
            ArrayList<SpannableStringBuilder> options = new ArrayList<SpannableStringBuilder>();
            String firstHotelTitle = "";
            firstHotelTitle = StringUtil.emptyOrNull(cacheBean.orderInfoViewModel.selfServiceTitle) ? getString(R.string.hotel_ctrip_hotel_title)
                    : cacheBean.orderInfoViewModel.selfServiceTitle;
            // Header text for the picker, styled across its whole length.
            SpannableStringBuilder titleBuilder = new SpannableStringBuilder("请选择需要的服务类型：");
            titleBuilder.setSpan(new TextAppearanceSpan(this, 2131166017),
                    0, titleBuilder.length(),
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            String[] texts;
            if (isOversea)
                texts = new String[]{firstHotelTitle, getString(R.string.hotel_oversea_tips),
                        getString(R.string.hotel_oversea_call_hotel), getString(R.string.hotel_order_no_important)};
            else
                texts = new String[]{firstHotelTitle, getString(R.string.hotel_contact_orderdetail_tip),
                        getString(R.string.hotel_order_no_important)};
            for (int i = 0; i < texts.length; i++) {
                SpannableStringBuilder builder = new SpannableStringBuilder(texts[i]);
                // Within this branch the URL is always empty, so only the first item gets the
                // title style and the rest get the action style.
                if (StringUtil.emptyOrNull(cacheBean.orderInfoViewModel.selfServiceURL) && i == 0)
                    builder.setSpan(new TextAppearanceSpan(this, R.style.hotel_select_customer_title_text_color),
                            0, builder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                else
                    builder.setSpan(new TextAppearanceSpan(this, R.style.order_list_status_action), 0, builder.length(),
                            Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                options.add(builder);
            }

            // 没有自助服务链接时第一项不可点击
            int notEnableIndex = -1;
            // Here notEnableIndex always ends up 0, so the first entry is shown but cannot be
            // chosen; currentIndex -1 leaves nothing preselected.
            if (StringUtil.emptyOrNull(cacheBean.orderInfoViewModel.selfServiceURL)) notEnableIndex = 0;
            startPickActivity(this, options, titleBuilder, -1, notEnableIndex, 1);
        }
    }

    /**
     * Starts an ACTION_PICK with type "ctrip.android.data/option", limited to this app's package;
     * the extra keys, spelling included, must match what the handling activity reads.
     */
    public static void startPickActivity(Activity activity, ArrayList options,
                                         CharSequence title, int currentIndex, int notEnableIndex, int requestCode) {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.putStringArrayListExtra("options", options);
        intent.putExtra("current_index", currentIndex);
        intent.putExtra("not_enable_index", notEnableIndex);
        intent.putExtra("title", title);
        intent.putExtra("title_gravity", Gravity.LEFT);
        intent.putExtra("pick_item_gravity", Gravity.CENTER);
        intent.putExtra("pick_item_size", 15);
        intent.putExtra("noshow_deleteicon", true);
        intent.putExtra("titel_backgroud", R.drawable.hotel_call_coustomer_top);
        intent.setType("ctrip.android.data/option");
        intent.setPackage(activity.getPackageName());
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * For a WiseHotel with name "A" and masked name "B" the title is "A(B)"; other hotel types
     * show just "A". With no hotel name, a WiseHotel shows the masked name and other types leave
     * the text unchanged.
     */
    private void setHotelNameText(String maskedHotelName, String hotelName) {
        boolean isWiseHotel = cacheBean.hotelDataType == HotelDataType.WiseHotel;
        if (!StringUtil.emptyOrNull(hotelName)) {
            SpannableStringBuilder hotelNameText = new SpannableStringBuilder(hotelName);
            if (isWiseHotel && !StringUtil.emptyOrNull(maskedHotelName))
                hotelNameText.append("(" + maskedHotelName + ")");
            hotelNameView.setText(hotelNameText);
        } else if (isWiseHotel)
            hotelNameView.setText(maskedHotelName);
    }

    /**
     * Entries from the SMS page load directly; other entries load directly when logged in and
     * otherwise open login with the tag that onLoginTagResult later matches.
     */
    private void loadOrderDetail() {
        if (cacheBean == null) return;
        if (cacheBean.fromPage != HotelDefine.OrderDetailFromPage.HotelSMSPage) if (ApplicationCache.getInstance().getLoginStatus() == ApplicationCache.LoginStatusEnum.LogOUT)
            CtripLoginManager.goLogin(new CtripLoginModel.LoginModelBuilder(2, "hotel_order_detail_to_login_from_push_action").creat(), this);
        else requestOrderDetail(0, true);
        else requestOrderDetail(0, true);
    }

    /**
     * Called after every request outcome, pull-triggered or not; the layout is restored 500 ms
     * later so the result text stays visible briefly.
     */
    private void showRefreshResult(boolean isSuccess) {
        String tips = isSuccess ? "刷新成功" : "刷新失败";
        ((AnimationDrawable) loadingImageView.getDrawable()).stop();
        tipTextView.setText(tips);
        draggableLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                draggableLayout.restoreState();
            }
        }, 500);
    }

    /**
     * Type 0 is used for the first load and pull refresh, type 1 after a pick result; type 2 adds
     * the cancel-success toast on both outcomes.
     */
    public void requestOrderDetail(int type) {
        requestOrderDetail(type, true);
    }

    /**
     * showLoadingError controls both the cover and progress UI and whether a failure shows a toast
     * or dialog.
     */
    public void requestOrderDetail(final int type, final boolean showLoadingError) {
        // Only the SMS entry path keeps the stored validation info in the session for this
        // request; other paths remove it before it is read.
        if (this.cacheBean.fromPage != HotelDefine.OrderDetailFromPage.HotelSMSPage)
            Session.getSessionInstance().removeAttribute("key_validationInfomationModel");
        SenderResultModel resultModel = CashbackSender.getInstance().sendOrderDetailSearch(this.cacheBean,
                this.cacheBean.orderInfoViewModel.orderID,
                (ValidationInfomationModel) Session.getSessionInstance().getAttribute("key_validationInfomationModel"));
        CtripBussinessExchangeModel.BussinessSendModelBuilder builder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(resultModel);
        // Cancelable is set, so the user can dismiss the load, which ends in bussinessCancel.
        builder.setbIsCancleable(true).setbShowCover(showLoadingError).setbShowProcess(showLoadingError).setProcessText("正在加载 ...");
        builder.addServerInterface(new BaseServerInterface() {
            @Override
            public void bussinessSuccess(String serialId, ResponseModel model, boolean lastTask) {
                // Skipped once the activity is finishing, so no views or fragments are touched
                // after it starts closing.
                if (!isFinishing()) {
                    showRefreshResult(true);
                    if (type == 2)
                        CommonUtil.showToast(getString(R.string.cancel_order_successed));
                    // Types 1 and 2 clear the invoice post status list before the redraw, and
                    // requestInvoicePostStatus then fetches it again when a post number exists.
                    if (type == 2 || type == 1)
                        cacheBean.invoicePostStatusDetailList.clear();
                    refreshPage();
                    requestInvoicePostStatus();
                }
            }

            @Override
            public void bussinessFail(String serialId, ResponseModel model, boolean lastTask) {
                showRefreshResult(false);
                // The else branches pair with the inner type check, so nothing beyond the tip text
                // happens when showLoadingError is false.
                if (showLoadingError) if (type == 2) {
                    // For type 2 a failed reload still shows the cancel toast and updates the page
                    // for the cancelled state through refreshAfterCancel.
                    CommonUtil.showToast(getString(R.string.cancel_order_successed));
                    refreshAfterCancel();
                } else if (type == 0) {
                    HotelUtils.setLoadingLayoutError(model, getResources().getString(R.string.hotel_net_unconnect_error_tip), null);
                    // Type 0 failure shows the error dialog tagged "orderdetail_error", which
                    // onSingleBtnClick answers by leaving the page.
                    dialogManager.showDialog(CtripDialogType.SINGLE, "orderdetail_error", getString(R.string.hotel_orderdetail_fail_tip), "", model.getErrorInfo(), CtripBaseApplication.getInstance().getString(R.string.confirm), false, false);
                }
            }

            @Override
            public void bussinessStar(SenderResultModel model) {
            }

            // A dismissed load leaves the page: to the inquire page when opened from order info,
            // otherwise by finishing.
            @Override
            public void bussinessCancel(String businessCode, ResponseModel errModel) {
                showRefreshResult(false);
                if (cacheBean != null && cacheBean.isFromOrderInfo) openInquirePage();
                else finish();
            }
        });
        CtripServerManager.getTargetNow(builder.create(), null, this);
    }

    /**
     * Updates the page locally for a cancelled order without new response data: the status
     * fragment first, then the WiseHotel title reduced to the masked name, then every base
     * fragment.
     */
    private void refreshAfterCancel() {
        statusFragment.refreshOrderDetailPageAfterCancel();
        if (cacheBean.hotelDataType == HotelDataType.WiseHotel && hotelNameView != null)
            hotelNameView.setText(cacheBean.orderInfoViewModel.maskedHotelName);
        List<Fragment> baseFragmentList = getSupportFragmentManager().getFragments();
        for (Fragment fragment : baseFragmentList) {
            if (fragment instanceof HotelOrderDetailBaseFragment)
                ((HotelOrderDetailBaseFragment) fragment).updateStatusAfterOrderCancel();
        }
    }

    //接收到response 以后回去重绘界面
    void refreshPage() {
        // PageCode is an inherited field; it is set here, before the page view is logged, so the
        // log uses the overseas or inland code of this response.
        PageCode = cacheBean.hotelDataType == HotelDataType.OverseasHotel ? "hotel_oversea_orderdetail" : "hotel_inland_orderdetail";
        UBTLogUtil.logPageView(PageCode, null);
        traceOrderDetail();
        refreshHeader();
        // Every fragment that extends HotelOrderDetailBaseFragment redraws from the updated
        // cacheBean; other fragments are skipped.
        List<Fragment> baseFragmentList = getSupportFragmentManager().getFragments();
        for (Fragment fragment : baseFragmentList) {
            if (fragment instanceof HotelOrderDetailBaseFragment)
                ((HotelOrderDetailBaseFragment) fragment).onOrderDetailSenderSuccess();
        }
    }

    private void traceOrderDetail() {
        // Skips tracing when the bean or its order view model is missing.
        if (cacheBean == null || cacheBean.orderInfoViewModel == null) return;
        boolean isOversea = cacheBean.hotelDataType == HotelDataType.OverseasHotel;
        HotelLogUtil.traceHotelOrderDetail(isOversea ? "o_hotel_oversea_orderdetail_trace" : "o_hotel_inland_orderdetail_trace", cacheBean, "", false);
    }

    /**
     * Runs only when the invoice has a post number; it hides error info and the cover, and on
     * success the room info fragment reads the fetched status.
     */
    private void requestInvoicePostStatus() {
        if (TextUtils.isEmpty(cacheBean.orderInfoViewModel.invoiceModel.postNo)) return;
        SenderResultModel resultModel = CashbackSender.getInstance().sendInvoicePostStatusSearch(cacheBean);
        CtripBussinessExchangeModel.BussinessSendModelBuilder builder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(resultModel);
        builder.setbIsCancleable(true).setbIsShowErrorInfo(false).setJumpFirst(false).setbShowCover(false);
        builder.addServerInterface(new CtripServerInterfaceNormal() {
            @Override
            public void bussinessSuccess(final String serialId, ResponseModel data, boolean isLast) {
                if (roomInfoFragment != null) roomInfoFragment.onLoadInvoicePostStatus();
            }
        });
        CtripServerManager.getTargetNow(builder.create(), null, this);
    }

    private void openInquirePage() {
        Intent intent = new Intent();
        intent.setClass(this, HotelInquireActivity.class);
        // FLAG_ACTIVITY_CLEAR_TOP removes activities stacked above an existing inquire page
        // instead of adding another copy on top.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    /**
     * The checks run in order, so isFromOrderInfo wins over the prepay flag, which wins over the
     * entry page; a push entry always opens the order list, and an SMS entry does so only when
     * logged in.
     */
    @Override
    public void finishCurrentActivity() {
        super.finishCurrentActivity();
        if (cacheBean != null) {
            if (cacheBean.isFromOrderInfo) {
                openInquirePage();
            } else if (cacheBean.isDonePrePayRoomFeeOperation) {
                HotelUtils.goToH5Container(this, H5URL.getHybridModleFolderPath() + "myctrip/index.html#orders/hotelorderlist");
            } else if (cacheBean.fromPage == HotelDefine.OrderDetailFromPage.HotelSMSPage) {
                if (ApplicationCache.getInstance().getLoginStatus() == ApplicationCache.LoginStatusEnum.LogOUT)
                    goHome(1);
                else goToOrderList();
            } else if (cacheBean.fromPage == HotelDefine.OrderDetailFromPage.HotelPushPage) {
                goToOrderList();
            }
        }
    }

    /**
     * Goes home first, then opens the H5 order list on top of it.
     */
    private void goToOrderList() {
        goHome(1);
        HotelUtils.goToH5Container(this, H5URL.getHybridModleFolderPath() + "myctrip/index.html#orders/hotelorderlist");
    }

    /**
     * After the default back handling, a logged-out user also gets an explicit finish.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (ApplicationCache.getInstance().getLoginStatus() == ApplicationCache.LoginStatusEnum.LogOUT)
            finish();
    }

    /**
     * 点击EditText以外的区域时隐藏软键盘
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN is checked, so the keyboard hides once per gesture and the event is
        // still passed on to the views.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View view = getCurrentFocus();
            if (isTouchOutsideEditText(view, ev)) {
                hideKeyboard(view.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Returns true only when the focused view is an EditText and the touch falls outside its
     * window bounds; the bounds are strict, so a touch on the edge counts as outside. For an
     * EditText at (100,200) sized 300x50, a touch at (150,220) gives false and one at (50,220)
     * gives true.
     */
    private boolean isTouchOutsideEditText(View v, MotionEvent ev) {
        boolean isOutside = false;
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            if (ev.getX() > left && ev.getX() < right && ev.getY() > top && ev.getY() < bottom)
                isOutside = false;
            else
                isOutside = true;
        }
        return isOutside;
    }

    /**
     * A null token, for example when nothing is focused, does nothing; HIDE_NOT_ALWAYS leaves a
     * keyboard the user opened explicitly.
     */
    private void hideKeyboard(IBinder token) {
        if (token != null) {
            InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
}
