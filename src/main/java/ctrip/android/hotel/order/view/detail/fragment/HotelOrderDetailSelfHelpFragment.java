/*
 * Shows the self-help part of a hotel order detail page: modify and cancel buttons, extra buttons
 * (delay arrival, extend stay, image upload, share), a guarantee/tax tip, a vendor member remark
 * and a grid of user actions (prepay, comment, sign, rebook). Nothing is filled until
 * onOrderDetailSenderSuccess runs. It creates the fee helper and bottom button manager, styles the
 * buttons, shows the tips and then sends a sign request. That sign response stores signStatus and
 * signTask and posts a message to mMainUiHandler, which builds the action grid, so the grid only
 * appears after a sign response. Cancel, prepay and sign flows start requests or dialogs, and
 * dialog confirmations come back by tag through onPositiveBtnClick; after a cancel,
 * finishAfterAction either leaves the page or reloads the order detail.
 */
package ctrip.android.hotel.order.view.detail.fragment;

import ctrip.android.hotel.contract.model.HotelOrderPaymentDetail;
import ctrip.android.hotel.viewmodel.order.HotelOrderDetailCacheBean.HotelDataType;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import androidx.fragment.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.TextView;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.android.activity.helper.ActivityInfoConfig;
import ctrip.android.activity.interfaces.BaseServerInterface;
import ctrip.android.activity.interfaces.CtripServerInterfaceNormal;
import ctrip.android.activity.manager.CtripServerManager;
import ctrip.android.activity.model.CtripDialogType;
import ctrip.android.fragment.dialog.CtripExcuteDialogFragmentCallBack;
import ctrip.android.fragment.helper.CtripFragmentExchangeController;
import ctrip.android.hotel.R;
import ctrip.android.hotel.model.model.HotelImageUploadSwitchInfomationModel;
import ctrip.android.hotel.order.bean.HotelOrderDetailCacheBean;
import ctrip.android.hotel.viewmodel.order.HotelOrderExtendCacheBean;
import ctrip.android.hotel.viewmodel.order.HotelOrderModifyCacheBean;
import ctrip.android.hotel.order.bean.viewmodel.HotelCouponTicketInfoViewModel;
import ctrip.android.hotel.viewmodel.order.viewmodel.HotelOrderCancelViewModel;
import ctrip.android.hotel.order.bean.viewmodel.HotelOrderDetailUserActionViewModel;
import ctrip.android.hotel.order.bean.viewmodel.HotelPaymentInfoViewModel;
import ctrip.android.hotel.order.bean.viewmodel.PayResultViewModel;
import ctrip.android.hotel.order.sender.CashbackSender;
import ctrip.android.hotel.order.sender.HotelPaySender;
import ctrip.android.hotel.order.sender.task.detail.HotelOrderSignTask;
import ctrip.android.hotel.order.view.detail.BottomButtonManager;
import ctrip.android.hotel.order.view.detail.DelayArriveController;
import ctrip.android.hotel.order.view.detail.DetailClickListener;
import ctrip.android.hotel.order.view.detail.FeeDetailHelper;
import ctrip.android.hotel.order.view.detail.HotelOrderCancelFragment;
import ctrip.android.hotel.order.view.detail.HotelOrderDetailActivityV2;
import ctrip.android.hotel.order.view.detail.HotelOrderDetailShareFragment;
import ctrip.android.hotel.order.view.detail.PaymentDetailHelper;
import ctrip.android.hotel.order.view.detail.SignActionHandler;
import ctrip.android.hotel.order.view.detail.adapter.UserActionAdapter;
import ctrip.android.hotel.order.view.extend.HotelOrderExtendActivity;
import ctrip.android.hotel.sender.segmentLoad.HotelSegmentLoadSender;
import ctrip.android.hotel.view.common.constant.HotelConstant;
import ctrip.android.hotel.view.common.tools.HotelBusinessUtils;
import ctrip.android.hotel.view.common.tools.HotelLogUtil;
import ctrip.android.hotel.view.common.tools.HotelPayUtil;
import ctrip.android.hotel.view.common.tools.HotelUtils;
import ctrip.android.hotel.framework.session.Session;
import ctrip.android.hotel.view.common.view.HotelCustomDialog;
import ctrip.android.hotel.view.common.widget.recyclable.RecycleBaseLayout;
import ctrip.android.hotel.view.common.widget.recyclable.SmartGridLayout;
import ctrip.android.hotel.viewmodel.utils.HotelDefine;
import ctrip.android.hotel.viewmodel.utils.HotelUtil;
import ctrip.business.util.CheckDoubleClick;
import ctrip.base.core.util.CommonUtil;
import ctrip.base.component.CtripBaseApplication;
import ctrip.base.logical.model.exchangeModel.CtripBussinessExchangeModel;
import ctrip.base.logical.util.CtripActionLogUtil;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.foundation.util.StringUtil;
import ctrip.sender.SenderResultModel;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Most fields below are null until the order detail has loaded, because the cache bean is read
 * only from onOrderDetailSenderSuccess onward. The dialog callback interface lets
 * onPositiveBtnClick and onNegtiveBtnClick react to the tags of the dialogs this fragment opens,
 * such as "cancel_order" and "prepay_room_fee".
 */
public class HotelOrderDetailSelfHelpFragment extends HotelOrderDetailBaseFragment implements CtripExcuteDialogFragmentCallBack {

    /**
     * Set in onCreateView; every lookup in findViews goes through it, so findViews must not run
     * before the view is inflated.
     */
    private View rootView;
    /**
     * Hidden only by updateStatusAfterOrderCancel; nothing here shows it again.
     */
    private View modifyCancelLayout;
    private View modifyButton;
    private View cancelButton;
    private TextView tipText;
    private View controlLayout;
    //延迟到店
    private TextView delayArriveButton;
    //续住
    private TextView extendOrderButton;
    /**
     * Visible only when bit 0 of the order's image upload control bitmap is set, see
     * updateExtraButtons.
     */
    private TextView imageUploadButton;
    private TextView shareButton;
    //会员备注
    private TextView vendorMemberRemarkText;
    /**
     * Created anew on each order detail success; both click listeners check it for null, so clicks
     * before the first load are ignored by the manager.
     */
    private BottomButtonManager userActionController;
    /**
     * Created in loadOrderDetailCache, so it stays null until the order detail request has
     * succeeded once.
     */
    private FeeDetailHelper dialogHelper;
    /**
     * The task whose sign response arrived last; null until the first success. addSignAction,
     * onSignClick and openSignUrl read its message, go type, description and URL.
     */
    private HotelOrderSignTask signTask;
    /**
     * Captured in onCreate so onViewCreated and onDestroy register and unregister the receivers
     * with the same Activity.
     */
    private Activity activity;
    //按钮列表
    private SmartGridLayout actionGrid;

    /**
     * Rebuilt on every bindActionGrid; removeModifyAction notifies it after removing the prepay
     * item, so it may still be null if the grid was never bound.
     */
    private UserActionAdapter actionAdapter;

    /**
     * One receiver instance is registered twice in onViewCreated, once with the local broadcast
     * manager and once with the Activity.
     */
    private SignInReceiver signInReceiver = new SignInReceiver(this);

    /**
     * Rebuilt from scratch by buildUserActions, in the fixed order prepay, comment, sign, rebook,
     * each item optional.
     */
    private List<HotelOrderDetailUserActionViewModel> userActions = new ArrayList<HotelOrderDetailUserActionViewModel>();

    /**
     * The same bin is handed to the grid on every bind, so it outlives each adapter.
     */
    private RecycleBaseLayout.RecycleBin recycleBin = new RecycleBaseLayout.RecycleBin();

    /**
     * Parallel to drawableIds: index 0 prepay, 1 comment, 2 sign, 3 rebook. addUserAction reads
     * both lists with the same index, so they must stay aligned.
     */
    private List<Integer> viewIds = new ArrayList<Integer>();

    private List<Integer> drawableIds = new ArrayList<Integer>();

    /**
     * Copied from the sign response. Values 1 and 2 add the sign grid item with the hotel_sign or
     * hotel_signed title and pick the branch in onSignClick; any other value, including the
     * initial 0, adds no sign item.
     */
    private int signStatus;

    /**
     * Static and holding the fragment through a WeakReference, so the registered receiver does not
     * keep the fragment reachable after it is gone.
     */
    private static class SignInReceiver extends BroadcastReceiver {

        private WeakReference<Fragment> fragmentRef;

        public SignInReceiver(Fragment fragment) {
            fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            final String action = intent.getAction();
            // Only the "h5_sign_in_success" action re-sends the sign request; any other action is
            // ignored.
            if ("h5_sign_in_success".equals(action)) {
                Fragment fragment = fragmentRef.get();
                // A cleared reference yields null, which fails instanceof, so a broadcast after
                // the fragment is collected does nothing.
                if (fragment instanceof HotelOrderDetailSelfHelpFragment) {
                    ((HotelOrderDetailSelfHelpFragment) fragment).sendHotelSignTask();
                }
            }
        }
    }

    /**
     * Shared success handler for sign responses. It does not touch views itself but posts to the
     * main handler, which does the grid rebuild.
     */
    private CtripServerInterfaceNormal signServerInterface = new CtripServerInterfaceNormal() {
        @Override
        public void bussinessSuccess(String tag, ResponseModel responseModel, boolean fromJumpActivity) {
            super.bussinessSuccess(tag, responseModel, fromJumpActivity);
            // sendHotelSignTask sets signTask to the task of this response just before this runs.
            signStatus = signTask.mSignStatus;
            // The rebuild runs later in mMainUiHandler; onDestroy removes this message if it is
            // still pending.
            mMainUiHandler.sendEmptyMessage(MainUiMessageSignStatus);
        }
    };


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // May be null if the fragment is not attached yet; the receiver registration and
        // unregistration are then skipped.
        activity = getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.hotel_order_detail_self_help_fragment, null);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Only finds views and binds listeners; button states and texts wait for order data in
        // onOrderDetailSenderSuccess.
        initViews();
        if (activity != null) {
            IntentFilter filter = new IntentFilter();
            filter.addAction("h5_sign_in_success");
            // Registering with both the local manager and the Activity means a sign-in broadcast
            // sent either way triggers sendHotelSignTask.
            LocalBroadcastManager.getInstance(activity).registerReceiver(signInReceiver, filter);
            activity.registerReceiver(signInReceiver, filter);
        }
    }

    @Override
    public void onOrderDetailSenderSuccess() {
        // Order matters: dialogHelper and userActionController must exist before the buttons can
        // act, and the sign request goes last because its response builds the grid from the cache
        // bean loaded here.
        super.onOrderDetailSenderSuccess();
        loadOrderDetailCache();
        initActionController();
        updateButtonStates();
        showGuaranteeTip();
        sendHotelSignTask();
    }

    private void loadOrderDetailCache() {
        // A new helper is made on each order detail success and bound to this fragment.
        dialogHelper = new FeeDetailHelper(this);
    }

    /** the hotel page of 修改订单 has closed: its room goes to the change page */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Relies on dialogHelper, which exists only once the order detail has loaded.
        dialogHelper.handleModifyCallBack(requestCode);
    }

    /**
     * The tip is hidden first and shown only when there is text. For overseas hotels a non-empty
     * tax remark goes on its own line before the guarantee message: remark "A" and message "B"
     * give "A\nB", while an empty remark gives just "B".
     */
    private void showGuaranteeTip() {
        String guaranteedTip = mOrderDetailCacheBean.orderInfoViewModel.guaranteeMessage;
        tipText.setVisibility(View.GONE);
        if (mOrderDetailCacheBean.hotelDataType == HotelDataType.OverseasHotel) {
            // Testing the joined text shows the tip when either the tax remark or the guarantee
            // message is non-empty.
            if (!StringUtil.emptyOrNull(mOrderDetailCacheBean.priceDetailViewModel.taxRemark + guaranteedTip)) {
                tipText.setVisibility(View.VISIBLE);
                String taxRemark = StringUtil.emptyOrNull(mOrderDetailCacheBean.priceDetailViewModel.taxRemark) ? "" : mOrderDetailCacheBean.priceDetailViewModel.taxRemark + "\n";
                tipText.setText(taxRemark + guaranteedTip);
            }
        } else {
            if (!StringUtil.emptyOrNull(guaranteedTip)) {
                tipText.setVisibility(View.VISIBLE);
                tipText.setText(guaranteedTip);
            }
        }

        // 会员备注
        if(!StringUtil.emptyOrNull(mOrderDetailCacheBean.orderVendorMemberViewModel.vendorMemberRemark)){
            vendorMemberRemarkText.setVisibility(View.VISIBLE);
            vendorMemberRemarkText.setText(mOrderDetailCacheBean.orderVendorMemberViewModel.vendorMemberRemark);
        }else{
            vendorMemberRemarkText.setVisibility(View.GONE);
        }
    }

    private void initViews() {
        findViews();
        bindClickListeners();
    }

    private void findViews() {
        modifyCancelLayout = rootView.findViewById(R.id.order_modify_cancel_layout);
        modifyButton = rootView.findViewById(R.id.hotel_order_detail_modify_btn);
        cancelButton = rootView.findViewById(R.id.hotel_order_detail_cancel_btn);
        tipText = (TextView) rootView.findViewById(R.id.tipText);
        controlLayout = rootView.findViewById(R.id.control_layout);
        delayArriveButton = (TextView) rootView.findViewById(R.id.btn_delay_arrive);
        extendOrderButton = (TextView) rootView.findViewById(R.id.btn_extend_order);
        imageUploadButton = (TextView) rootView.findViewById(R.id.btn_image_upload);
        shareButton = (TextView) rootView.findViewById(R.id.btn_share);
        vendorMemberRemarkText = (TextView) rootView.findViewById(R.id.vendorMemberRemarkText);
        actionGrid = (SmartGridLayout) rootView.findViewById(R.id.user_action_grid_layout);

    }

    //事件绑定
    private void bindClickListeners() {
        modifyButton.setOnClickListener(actionClickListener);
        cancelButton.setOnClickListener(actionClickListener);
        delayArriveButton.setOnClickListener(actionClickListener);
        extendOrderButton.setOnClickListener(actionClickListener);
        imageUploadButton.setOnClickListener(actionClickListener);
        shareButton.setOnClickListener(actionClickListener);
    }

    /**
     * Does nothing until the order detail cache exists. Each call creates a new task, which
     * replaces signTask when its response arrives. The request shows no error, progress or cover,
     * so a failure is invisible to the user.
     */
    public void sendHotelSignTask() {
        // Without a cache bean there is no order id, so nothing is sent; the broadcast receiver
        // can call this before the order detail has loaded.
        if (null != mOrderDetailCacheBean) {
            boolean isCheckDevice = false;
            boolean isCheckSign = false;
            HotelCouponTicketInfoViewModel couponTicketInfo = mOrderDetailCacheBean.orderInfoViewModel.couponTicketModel;
            long orderID = mOrderDetailCacheBean.orderInfoViewModel.orderID;

            // Without coupon ticket info, both device and sign checks are sent as false.
            if (couponTicketInfo != null) {
                isCheckDevice = couponTicketInfo.isCheckDevice;
                isCheckSign = couponTicketInfo.isCheckSign;
            }
            final HotelOrderSignTask task = new HotelOrderSignTask(orderID, 1, isCheckDevice, isCheckSign);
            SenderResultModel senderResultModel = HotelSegmentLoadSender.getInstance().sendSingleTask(task);
            CtripBussinessExchangeModel.BussinessSendModelBuilder builder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(senderResultModel);
            // The request runs silently: no error info, no progress text, no cover, and no jump
            // before the response.
            builder.setbIsShowErrorInfo(false).setJumpFirst(false).setbShowProcess(false).setProcessText(null).setbShowCover(false);
            CtripBussinessExchangeModel model = builder.create();
            model.addServerInterface(new CtripServerInterfaceNormal() {
                @Override
                public void bussinessSuccess(String tag, ResponseModel responseModel, boolean fromJumpActivity) {
                    // The task is captured per request, so signTask always matches the response
                    // being handled; if two requests overlap, the one whose response arrives last
                    // wins.
                    signTask = task;
                    signServerInterface.bussinessSuccess(tag, responseModel, fromJumpActivity);
                }
            });
            // The cast requires the host Activity to be a CtripBaseActivityV2; any other host
            // throws ClassCastException here.
            CtripServerManager.getTargetNow(model, HotelOrderDetailSelfHelpFragment.this, (CtripBaseActivityV2) getActivity());
        }
    }

    /**
     * Called only from mMainUiHandler after a sign response, so signStatus and signTask are
     * already set when the sign item is built.
     */
    private void refreshActionGrid() {
        buildUserActions();
        bindActionGrid();
    }

    /**
     * A new adapter is made each time. More than two items make it expandable: three items expand,
     * two do not.
     */
    private void bindActionGrid() {
        actionAdapter = new UserActionAdapter(getActivity());
        if (userActions.size() > 2) {
            actionAdapter.setExpandable(true);
        }
        actionGrid.setRecycleBin(recycleBin);
        // The comment type is passed along with the data, so the adapter gets the same type that
        // addCommentAction used.
        actionAdapter.setData(userActions).setCommentType(mOrderDetailCacheBean.orderStateViewModel.commentInfoModel.type);
        actionGrid.setAdapter(actionAdapter);
        actionGrid.setOnItemClickListener(gridItemClickListener);
    }

    /**
     * Clears the items and refills both index lists before adding, so repeated sign responses do
     * not duplicate grid items.
     */
    private void buildUserActions() {
        userActions.clear();
        initViewIds();
        initDrawableIds();
        addPrePayAction();
        addCommentAction();
        addSignAction();
        addReBookAction();
    }

    private void initViewIds() {
        viewIds.clear();
        viewIds.add(R.id.prepay_button);
        viewIds.add(R.id.comment_button);
        viewIds.add(R.id.sign_button);
        viewIds.add(R.id.re_book_button);
    }

    private void initDrawableIds() {
        drawableIds.clear();
        drawableIds.add(R.raw.hotel_icon_prepare_pay);
        drawableIds.add(R.raw.hotel_icon_comment);
        drawableIds.add(R.raw.hotel_icon_sign);
        drawableIds.add(R.raw.hotel_icon_bookagain);
    }

    /**
     * The position indexes both viewIds and drawableIds; a value outside 0 to 3 throws
     * IndexOutOfBoundsException.
     */
    private void addUserAction(String remarkTitle, String hintTitle, int positon) {
        HotelOrderDetailUserActionViewModel userAction = new HotelOrderDetailUserActionViewModel();
        userAction.drawableId = drawableIds.get(positon);
        userAction.viewId = viewIds.get(positon);
        userAction.remarkTitle = remarkTitle;
        userAction.hintTitle = hintTitle;
        userActions.add(userAction);
    }


    private void addReBookAction() {
        // Rebook needs no login; the grid click handler finds its view id among the manager's
        // no-login ids.
        if (mOrderDetailCacheBean.orderStateViewModel.isCanReBook) {
            addUserAction(getResources().getString(R.string.hotel_re_book), getResources().getString(R.string.hotel_choose_book_room), 3);
        }

    }

    private void addSignAction() {
        // Read before the status check, so signTask must be set, which the sign response does
        // before posting the rebuild message.
        String signMessage = signTask.mSignMessage;
        if (signStatus == 1) {
            addUserAction(getResources().getString(R.string.hotel_sign), signMessage, 2);
        } else if (signStatus == 2) {
            addUserAction(getResources().getString(R.string.hotel_signed), signMessage, 2);
        }
    }

    /**
     * Uses position 0, so prepay is the first grid item when present.
     */
    private void addPrePayAction() {
        if (mOrderDetailCacheBean.orderInfoViewModel.isCanPrePay) {
            addUserAction(getResources().getString(R.string.hotel_go_to_pay), getResources().getString(R.string.hotel_without_crash), 0);
        }
    }

    /**
     * The server message carries title and hint split by "|". "Write a review|Earn points" gives
     * title "Write a review" and hint "Earn points"; a message with no bar, two bars, or a
     * trailing "A|" (split drops trailing empty parts, leaving one) adds no item.
     */
    private void addCommentAction() {
        int commentStatus = mOrderDetailCacheBean.orderStateViewModel.commentInfoModel.type;
        String commentMsg = mOrderDetailCacheBean.orderStateViewModel.commentInfoModel.message;
        String[] commentMsgArray = commentMsg.split("\\|");
        if (commentMsgArray.length != 2) return;

        HotelOrderDetailUserActionViewModel userAction = new HotelOrderDetailUserActionViewModel();
        userAction.drawableId = drawableIds.get(1);
        userAction.viewId = viewIds.get(1);
        userAction.remarkTitle = commentMsgArray[0];
        userAction.hintTitle = commentMsgArray[1];
        // Types 1 to 3 add a selected item and type 4 an unselected one; any other type adds
        // nothing.
        boolean isCanComment = (commentStatus == 1 || commentStatus == 2 || commentStatus == 3);
        if (isCanComment) {
            userAction.isSelected = true;
            userActions.add(userAction);
        } else if (commentStatus == 4) {
            userAction.isSelected = false;
            userActions.add(userAction);
        }
    }

    //点击评论
    private void onCommentClick() {
        // Type 2 opens a new comment, type 3 an appended comment, and type 1 only shows a toast;
        // type 4 and other types do nothing even though type 4 shows an item.
        int commentStatus = mOrderDetailCacheBean.orderStateViewModel.commentInfoModel.type;
        if (commentStatus == 2) {
            dialogHelper.goToComment(mOrderDetailCacheBean);
            CtripActionLogUtil.logCode("c_comment_hotel");
        } else if (commentStatus == 3) {
            CtripActionLogUtil.logCode("c_append_comment_hotel");
            dialogHelper.goToAppendComment(mOrderDetailCacheBean);
        } else if (commentStatus == 1) {
            CommonUtil.showToast("入住后才可以点评哦");
        }
    }

    /**
     * Disallowed buttons keep their click listener and only get the disabled background;
     * onModifyClick and onCancelClick then show an explanatory dialog instead of acting.
     */
    private void updateButtonStates() {
        if (mOrderDetailCacheBean.orderStateViewModel.isCanModifyOrder)
            modifyButton.setBackgroundResource(R.drawable.hotel_order_detail_blue_button_bg);
        else
            modifyButton.setBackgroundResource(R.drawable.hotel_order_detail_modify_disable_button_shape);

        if (mOrderDetailCacheBean.orderStateViewModel.isCanCancelOrder)
            cancelButton.setBackgroundResource(R.drawable.hotel_order_detail_blue_button_bg);
        else
            cancelButton.setBackgroundResource(R.drawable.hotel_order_detail_modify_disable_button_shape);

        controlLayout.setVisibility(View.VISIBLE);
        // Also run after every order detail load, so each extra button's visibility follows the
        // latest order state.
        updateExtraButtons();
    }

    private void updateExtraButtons() {
        if (mOrderDetailCacheBean.orderStateViewModel.isCanDelayedArrive) {
            delayArriveButton.setVisibility(View.VISIBLE);
            delayArriveButton.setOnClickListener(actionClickListener);
        } else {
            delayArriveButton.setVisibility(View.GONE);
        }

        if (mOrderDetailCacheBean != null && mOrderDetailCacheBean.orderStateViewModel.isCanExtendOrder) {
            extendOrderButton.setVisibility(View.VISIBLE);
        } else {
            extendOrderButton.setVisibility(View.GONE);
        }
        ctrip.android.hotel.contract.model.HotelImageUploadSwitchInfomation imageUploadSwitchInfoModel = mOrderDetailCacheBean.orderInfoViewModel.hotelImageUploadSwitchInfomationModel;

        // lowest bit of the control bitmap enables image upload
        if ((imageUploadSwitchInfoModel.controlBitMap & 0x01) == 0x01) {
            imageUploadButton.setVisibility(View.VISIBLE);
            // An empty or null server title falls back to the upload_image_title string.
            if (!TextUtils.isEmpty(imageUploadSwitchInfoModel.switchTitle)) {
                imageUploadButton.setText(imageUploadSwitchInfoModel.switchTitle);
            } else {
                imageUploadButton.setText(getText(R.string.upload_image_title));
            }
        } else {
            imageUploadButton.setVisibility(View.GONE);
        }
    }

    /**
     * A new manager is created on each order detail load and bound to the current cache bean; its
     * listener dispatches button clicks by view id.
     */
    private void initActionController() {
        userActionController = new BottomButtonManager();
        userActionController.init(rootView, mOrderDetailCacheBean, this);
        userActionController.setButtonClickListener(new BottomButtonManager.ButtonClickListener() {
            @Override
            public void onButtonClick(View buttonView) {
                // Fast repeat taps are dropped before any dispatch, so a double tap cannot start
                // two flows.
                if (CheckDoubleClick.isFastDoubleClick()) {
                    return;
                }
                int btnId = buttonView.getId();
                if (btnId ==R.id.hotel_order_detail_modify_btn) {
                    onModifyClick();
                } else if (btnId ==R.id.hotel_order_detail_cancel_btn) {
                    onCancelClick();
                } else if (btnId ==R.id.btn_delay_arrive) {
                    CtripActionLogUtil.logCode("c_delay");
                    HotelLogUtil.traceHotelOrderDetail("c_delay", mOrderDetailCacheBean, "", false);
                    // A new controller is made per click with the current cache bean.
                    DelayArriveController controller = new DelayArriveController(HotelOrderDetailSelfHelpFragment.this, mOrderDetailCacheBean);
                    controller.show();
                } else if (btnId ==R.id.btn_extend_order) {
                    HotelLogUtil.traceHotelOrderDetail("o_staylonger", mOrderDetailCacheBean, "", false);
                    CtripActionLogUtil.logCode("c_commit_late_order");
                    openExtendOrder();
                } else if (btnId ==R.id.btn_image_upload) {
                    openImageUpload();
                }
            }
        });
    }

    /**
     * signStatus picks the sign or signed branch and the task's go type picks the action. Go type
     * 2 starts a sign, or shows the signed dialog with the task's description; go type 1 opens the
     * sign URL in both states; any other go type does nothing.
     */
    private void onSignClick() {
        SignActionHandler signHandler = new SignActionHandler(this, mOrderDetailCacheBean);
        if (signStatus == 1) {
            if (signTask.mSignGoType == 2) {
                CtripActionLogUtil.logCode("c_order_sign");
                signHandler.startSign();
            } else if (signTask.mSignGoType == 1) {
                CtripActionLogUtil.logCode("c_review_sign");
                openSignUrl();
            }
        } else if (signStatus == 2) {
            if (signTask.mSignGoType == 2) {
                CtripActionLogUtil.logCode("c_order_sign");
                showSignDialog("已签到", signTask.mDescription);
            } else if (signTask.mSignGoType == 1) {
                CtripActionLogUtil.logCode("c_review_sign");
                openSignUrl();
            }
        }
    }


    /**
     * An empty or null URL leaves the tap without effect.
     */
    private void openSignUrl() {
        String signUrl = signTask.mSignUrl;
        if (!StringUtil.emptyOrNull(signUrl))
            HotelUtils.goHotelH5Page(getActivity(), signUrl);
    }

    /**
     * Builds two styled parts: the status covers characters 0 to the status length, and the
     * description runs from just after the newline to the end. A three-character status styles 0
     * to 3 and starts the second span at 4.
     */
    private void showSignDialog(String signInStatus, String descriptionText) {
        SpannableStringBuilder spanContent = new SpannableStringBuilder();
        spanContent.append(signInStatus).append("\n").append(descriptionText);
        spanContent.setSpan(new TextAppearanceSpan(getActivity(), 2131165984), 0, signInStatus.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        spanContent.setSpan(new TextAppearanceSpan(getActivity(), 2131165865), signInStatus.length() + 1, spanContent.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        HotelCustomDialog mProgressDialog = new HotelCustomDialog();
        mProgressDialog.setContent(spanContent, getActivity().getString(2131300186), null);
        // Shown through a fragment transaction tagged with the dialog class name.
        mProgressDialog.show(getFragmentManager().beginTransaction(), HotelCustomDialog.class.getSimpleName());
    }

    /**
     * Sends an implicit VIEW intent by MIME type, limited to this app's own package, carrying
     * oversea flag, city, hotel, entrance page and data type.
     */
    private void openImageUpload() {
        boolean isOversea = mOrderDetailCacheBean.hotelDataType == HotelDataType.OverseasHotel ? true : false;
        String codeTrance = isOversea ? "hotel_oversea_orderdetail" : "hotel_inland_orderdetail";
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.setType("ctrip/hotel_image_dir");
        intent.putExtra("is_oversea", isOversea);
        intent.putExtra("city_id", mOrderDetailCacheBean.orderInfoViewModel.cityID);
        intent.putExtra("hotel_id", mOrderDetailCacheBean.orderInfoViewModel.hotelID);
        intent.putExtra("entrancePage", codeTrance);
        int dataType = 1;
        // Sale category hotels send data type 4; otherwise overseas hotels send 2 and all others
        // 1.
        if (mOrderDetailCacheBean.orderInfoViewModel.hotelCategoryType == HotelDefine.HotelCategoryType.Sale) {
            dataType = 4;
        } else {
            dataType = mOrderDetailCacheBean.hotelDataType == HotelDataType.OverseasHotel ? 2 : 1;
        }
        intent.putExtra("hotel_data_type", dataType);
        intent.setPackage(getActivity().getPackageName());
        startActivity(intent);
    }

    //支付房费
    private void showPrePayDialog() {
        CtripActionLogUtil.logCode("c_payRoomCharge");
        String dialogTag = "prepay_room_fee";
        String okStr = "去支付";
        String tipText =mOrderDetailCacheBean.orderInfoViewModel.prePayAlterMsg;
        new FeeDetailHelper(this).showDialog(CtripDialogType.EXCUTE, dialogTag, getString(2131296633), okStr, tipText, "", true, true);
    }

    //隐藏延迟到店
    public void hideDelayedArriveButton() {
        delayArriveButton.setVisibility(View.GONE);
    }

    //点击取消订单
    private void onCancelClick() {
        if (mOrderDetailCacheBean.hotelDataType == HotelDataType.NormalHotel) {
            HotelLogUtil.traceHotelOrderDetail("o_hotel_inland_orderdetail_cancelchange", mOrderDetailCacheBean, "cancel", mOrderDetailCacheBean.orderStateViewModel.isCanCancelOrder);
        } else {
            HotelLogUtil.traceHotelOrderDetail("o_hotel_oversea_orderdetail_cancelchange", mOrderDetailCacheBean, "cancel", mOrderDetailCacheBean.orderStateViewModel.isCanCancelOrder);
        }
        CtripActionLogUtil.logCode("c_cancel");
        if (mOrderDetailCacheBean.orderStateViewModel.isCanCancelOrder) {
            showCancelFlow();
        } else {
            CtripActionLogUtil.logCode("c_cancelorder_disabled");
            dialogHelper.showDialog(CtripDialogType.SINGLE, "cancel_order_disable", getResources().getString(2131300187), "", mOrderDetailCacheBean.orderStateViewModel.hasCanceldOrder ? getString(R.string.hotel_order_cancel_disable_tip) : getString(R.string.hotel_order_cancel_disable_tip2), "", true, true);
        }
    }

    /**
     * Saves view data into a fresh extend cache bean and puts the room model in the session under
     * "key_room_info_model" before sending the booking check. The jump code names
     * HotelOrderExtendActivity, and the cache bean goes along as view data.
     */
    private void openExtendOrder() {

        HotelOrderExtendCacheBean hotelOrderExtendCacheBean = new HotelOrderExtendCacheBean();
        mOrderDetailCacheBean.saveViewData("hotel_inland_orderdetail#hotel_inland_delayorder#hotel_inland_orderdetail", hotelOrderExtendCacheBean);
        Session.getSessionInstance().putAttribute("key_room_info_model", mOrderDetailCacheBean.roomModel);
        SenderResultModel senderResultModel = ctrip.android.hotel.sender.order.HotelOrderDetailSender.getInstance().sendRoomBookingCheckFromOrderDetail(hotelOrderExtendCacheBean);
        CtripBussinessExchangeModel.BussinessSendModelBuilder builder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(senderResultModel);
        builder.setJumpCode(ActivityInfoConfig.getInstance().getActivityCode(HotelOrderExtendActivity.class))
                .setJumpFirst(true).setViewData(hotelOrderExtendCacheBean);
        CtripServerManager.getTargetNow(builder.create(), HotelOrderDetailSelfHelpFragment.this, (CtripBaseActivityV2) getActivity());
    }

    //点击修改
    private void onModifyClick() {
        if (mOrderDetailCacheBean.hotelDataType == HotelDataType.NormalHotel) {
            HotelLogUtil.traceHotelOrderDetail("o_hotel_inland_orderdetail_cancelchange", mOrderDetailCacheBean, "change", mOrderDetailCacheBean.orderStateViewModel.isCanModifyOrder);
        } else {
            HotelLogUtil.traceHotelOrderDetail("o_hotel_oversea_orderdetail_cancelchange", mOrderDetailCacheBean, "change", mOrderDetailCacheBean.orderStateViewModel.isCanModifyOrder);
        }

        if (mOrderDetailCacheBean.orderStateViewModel.isCanModifyOrder) {
            CtripActionLogUtil.logCode("c_change");
            dialogHelper.goToModifyOrder(mOrderDetailCacheBean, HotelOrderModifyCacheBean.OperationTypeEnum.ModifyOrder);
        } else {
            CtripActionLogUtil.logCode("c_changeorder_disabled");
            dialogHelper.showDialog(CtripDialogType.SINGLE, "modify_order_disable", getResources().getString(2131300187), "", mOrderDetailCacheBean.orderStateViewModel.hasCanceldOrder ? getString(R.string.hotel_order_modify_disable_tip) : getString(R.string.hotel_order_modify_disable_tip2), "", true, true);
        }
    }

    /**
     * The cancel type picks one of three flows; any other type does nothing.
     */
    private void showCancelFlow() {
        HotelOrderCancelViewModel cancelModel = mOrderDetailCacheBean.orderInfoViewModel.hotelOrderCancelViewModel;
        if (cancelModel.cancelType == HotelDefine.HotelOrderCancelType.Normal) {
            String cancelTip = "";
            ArrayList<String> cancelRemarks = mOrderDetailCacheBean.orderInfoViewModel.refundRemarkList;
            // Joins refund remarks with newlines and none after the last: ["A", "B"] gives "A\nB",
            // and an empty list gives "".
            for (int i = 0; i < cancelRemarks.size(); i++) {
                if (i == (cancelRemarks.size() - 1))
                    cancelTip += cancelRemarks.get(i);
                else
                    cancelTip += cancelRemarks.get(i) + "\n";
            }
            // The "cancel_order" tag sends the cancel request from onPositiveBtnClick on confirm
            // and logs from onNegtiveBtnClick on decline.
            dialogHelper.showDialog(CtripDialogType.EXCUTE, "cancel_order", getResources().getString(2131296633), getString(2131296530), cancelTip, "", true, true);
        } else if (cancelModel.cancelType == HotelDefine.HotelOrderCancelType.MessageBox) {
            showCancelConfirmDialog(cancelModel);
        } else if (cancelModel.cancelType == HotelDefine.HotelOrderCancelType.NewPage) {
            // The cancel page reads the cache bean from the session, so the current bean replaces
            // any earlier one before the page opens.
            Session.getSessionInstance().removeAttribute("key_order_detail_cache_bean");
            Session.getSessionInstance().putAttribute("key_order_detail_cache_bean", mOrderDetailCacheBean);
            HotelOrderCancelFragment.OnOrderCancelCallBack callback = new HotelOrderCancelFragment.OnOrderCancelCallBack() {

                // After a cancel on the separate page, the sign state is requested again and the
                // page is closed or reloaded.
                @Override
                public void onOrderCancelled() {
                    sendHotelSignTask();
                    finishAfterAction();
                }
            };
            HotelOrderCancelFragment cancelFragment = HotelOrderCancelFragment.newInstance();
            cancelFragment.setOnOrderCancelCallBack(callback);
            // Added over android.R.id.content, so it covers the whole Activity content.
            CtripFragmentExchangeController.addFragment(getFragmentManager(), cancelFragment, android.R.id.content, HotelOrderCancelFragment.TAG);

        }
    }

    /**
     * Preselects the first refund option when the list is non-empty. The subtitle gets one line
     * per payment: formatted currency, amount plus a space, then the refund title, each with its
     * own style. tmpPos marks where the next styled part starts.
     */
    private void showCancelConfirmDialog(HotelOrderCancelViewModel hotelOrderCancelViewModel) {
        if (hotelOrderCancelViewModel.cancelRefundList != null && hotelOrderCancelViewModel.cancelRefundList.size() > 0) {
            hotelOrderCancelViewModel.selectRefundModel = hotelOrderCancelViewModel.cancelRefundList.get(0);
        }
        final Dialog cancelDialog = new Dialog(getActivity(), 2131165238);
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        View cancelDialogView = inflater.inflate(R.layout.hotel_order_cancel_dialog_layout, null);
        LinearLayout imageView = (LinearLayout) cancelDialogView.findViewById(R.id.hotel_order_cancel_image_dialog);
        imageView.setVisibility(View.GONE);
        LinearLayout confirmDialog = (LinearLayout) cancelDialogView
                .findViewById(R.id.hotel_order_cancel_confirm_dialog);
        TextView subTitle = (TextView) confirmDialog.findViewById(R.id.hotel_order_cancel_dialog_sub_title);
        SpannableStringBuilder spanStr = new SpannableStringBuilder();
        int tmpPos = 0;
        for (int i = 0; i < hotelOrderCancelViewModel.paymentList.size(); i++) {
            HotelOrderPaymentDetail paymentDetailModel = hotelOrderCancelViewModel.paymentList.get(i);
            // Null payments are skipped. The newline test uses the list index, so if the last
            // entry is null the line before it still ends with a newline.
            if (paymentDetailModel != null) {
                spanStr.append(StringUtil.getFormatCurrency(paymentDetailModel.paymentCurrency));
                spanStr.setSpan(new TextAppearanceSpan(getActivity(), 2131165712), tmpPos, spanStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                tmpPos = spanStr.length();
                spanStr.append(paymentDetailModel.paymentAmount.getPriceValueForDisplay()).append(" ");
                spanStr.setSpan(new TextAppearanceSpan(getActivity(), 2131165949), tmpPos, spanStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                tmpPos = spanStr.length();
                String tmpSubTitle = getString(R.string.hotel_cancel_order_dialog_text_sub_title) + paymentDetailModel.refundItemTitle;
                // Every line but the last ends with a newline, so two payments give two lines with
                // no trailing break.
                if (i < hotelOrderCancelViewModel.paymentList.size() - 1)
                    tmpSubTitle += "\n";
                spanStr.append(tmpSubTitle);
                spanStr.setSpan(new TextAppearanceSpan(getActivity(), 2131165835), tmpPos, spanStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                tmpPos = spanStr.length();
            }
        }
        subTitle.setText(spanStr);
        // 取消按钮
        TextView cancelBtn = (TextView) confirmDialog.findViewById(R.id.hotel_order_cancel_button_cancel);
        // 确定取消按钮
        TextView cancelConfirmBtn = (TextView) confirmDialog.findViewById(R.id.hotel_order_cancel_button_confirm);

        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The plain cancel button only closes the dialog; nothing is sent.
                cancelDialog.cancel();
            }
        });
        cancelConfirmBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The dialog closes before the request starts, so its progress cover is the only
                // thing left on screen.
                cancelDialog.cancel();
                CtripActionLogUtil.logCode("c_cancel_prompt");
                sendCancelOrder();
            }
        });

        cancelDialog.setContentView(cancelDialogView);
        cancelDialog.show();
    }

    /**
     * Runs with a progress cover that cannot be cancelled and with error info shown. On success
     * the page is refreshed or closed and sign state is requested again; on failure the loading
     * layout is set to an error and a dialog shows the server's error text.
     */
    private void sendCancelOrder() {
        SenderResultModel model = CashbackSender.getInstance().sendCancelOrder(mOrderDetailCacheBean);
        CtripBussinessExchangeModel.BussinessSendModelBuilder builder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(model);
        builder.setbIsShowErrorInfo(true).setJumpFirst(false).setbShowProcess(true).setProcessText(getString(2131297999)).setbShowCover(true).setbIsCancleable(false);
        CtripBussinessExchangeModel model2 = builder.create();
        model2.addServerInterface(new BaseServerInterface() {

            @Override
            public void bussinessStar(SenderResultModel senderResultModel) {
            }

            @Override
            public void bussinessSuccess(String businessType, ResponseModel responseModel, boolean fromJumpPage) {
                finishAfterAction();
                sendHotelSignTask();
            }

            @Override
            public void bussinessFail(String businessType, ResponseModel responseModel, boolean fromJumpPage) {
                HotelUtils.setLoadingLayoutError(responseModel, getResources().getString(R.string.hotel_net_unconnect_error_tip), null);
                new FeeDetailHelper((CtripBaseActivityV2) getActivity()).showDialog(CtripDialogType.SINGLE, "cancel_fail_error", getString(2131300187), "", responseModel.getErrorInfo(), CtripBaseApplication.getInstance().getString(2131299707), true, true);
            }

            @Override
            public void bussinessCancel(String businessType, ResponseModel responseModel) {
            }
        });

        CtripServerManager.getTargetNow(model2, HotelOrderDetailSelfHelpFragment.this, (CtripBaseActivityV2) getActivity());
    }

    /**
     * The "cancel_order" tag is matched ignoring case, while "prepay_room_fee" must match exactly;
     * any other tag does nothing.
     */
    @Override
    public void onPositiveBtnClick(String tag) {
        if (tag.equalsIgnoreCase("cancel_order")) {
            CtripActionLogUtil.logCode("c_cancel_confirm");
            sendCancelOrder();
        } else if ("prepay_room_fee".equals(tag)) {
            sendPrePayRequest();
        }
    }

    /**
     * The sender fills paymentInfo, so fillPaymentInfo only runs after success. A failure shows
     * the server error text as a toast.
     */
    private void sendPrePayRequest() {
        final HotelPaymentInfoViewModel paymentInfo = new HotelPaymentInfoViewModel();
        SenderResultModel model = HotelPaySender.getInstance().getPaymentInfo(mOrderDetailCacheBean.orderInfoViewModel.orderID, paymentInfo);
        CtripBussinessExchangeModel.BussinessSendModelBuilder builder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(model);
        builder.setbIsShowErrorInfo(true).setJumpFirst(false).setbShowProcess(true).setbShowCover(true).setbIsCancleable(false);
        CtripBussinessExchangeModel model2 = builder.create();
        model2.addServerInterface(new BaseServerInterface() {
            @Override
            public void bussinessStar(SenderResultModel senderResultModel) {

            }

            @Override
            public void bussinessSuccess(String businessType, ResponseModel responseModel, boolean fromJumpPage) {
                fillPaymentInfo(paymentInfo);
            }

            @Override
            public void bussinessFail(String businessType, ResponseModel responseModel, boolean fromJumpPage) {
                CommonUtil.showToast(responseModel.getErrorInfo());
            }

            @Override
            public void bussinessCancel(String businessType, ResponseModel responseModel) {

            }
        });

        CtripServerManager.getTargetNow(model2, HotelOrderDetailSelfHelpFragment.this, (CtripBaseActivityV2) getActivity());
    }

    /**
     * Sets business type 301 for normal domestic hotels and 302 for all others, then writes a
     * title of hotel name and a subtitle of room name, CRLF, check-in and check-out dates
     * reformatted as MM-dd, and the room count. PaymentDetailHelper fills the rest of the payment
     * fields.
     */
    private void fillPaymentInfo(HotelPaymentInfoViewModel paymentInfo) {
        paymentInfo.payBusinessType = mOrderDetailCacheBean.hotelDataType == HotelDataType.NormalHotel ? 301 : 302;
        paymentInfo.paymentTitle = mOrderDetailCacheBean.orderInfoViewModel.hotelName;
        String dideline = "MM-dd";
        paymentInfo.paymentSubTitle = String.format("%s\r\n%s入住，%s离店，预订%d间房", mOrderDetailCacheBean.roomModel.roomBasicInfo.roomName,
                HotelUtil.reformatDate(mOrderDetailCacheBean.orderInfoViewModel.checkInDate, dideline), //入住
                HotelUtil.reformatDate(mOrderDetailCacheBean.orderInfoViewModel.checkOutDate, dideline), //离店
                mOrderDetailCacheBean.orderInfoViewModel.roomQuantity); //几间房
        PaymentDetailHelper helper = new PaymentDetailHelper(paymentInfo);
        helper.fillPaymentInfo(mOrderDetailCacheBean, true);
        HotelPayUtil.createForFragment(paymentInfo, this).startPay(new HotelPayUtil.PayResultListener() {
            @Override
            public boolean onPayFailed(int acquirerType) {
                // Returning false from the fail and cancel callbacks leaves the pay utility's own
                // handling in place.
                return false;
            }

            @Override
            public boolean onPayCancel(int acquirerType) {
                return false;
            }

            @Override
            public void onPaySuccess(Activity activity, PayResultViewModel payResult) {
                // Both success paths reopen the order detail for the same order id.
                HotelBusinessUtils.goToHotelOrderDetail(getActivity(), true, true, mOrderDetailCacheBean.orderInfoViewModel.orderID);
            }

            @Override
            public void onThirdPaySuccess(Activity activity, PayResultViewModel payResult) {
                HotelBusinessUtils.goToHotelOrderDetail(getActivity(), true, true, mOrderDetailCacheBean.orderInfoViewModel.orderID);
            }

            @Override
            public void onThirdPayFail() {

            }

            @Override
            public void onThirdPayCancel() {

            }
        });
    }

    /**
     * Only the cancel dialog's decline is logged; other tags are ignored.
     */
    @Override
    public void onNegtiveBtnClick(String tag) {
        if (tag.equalsIgnoreCase("cancel_order")) {
            CtripActionLogUtil.logCode("c_cancel_wrong");
        }
    }

    /**
     * The bottom button manager sees each click first, and the base listener's onClick runs after
     * it.
     */
    private DetailClickListener actionClickListener = new DetailClickListener() {
        @Override
        public void onClick(View view) {
            if (userActionController != null && null != view) {
                userActionController.handleClick(view);
            }
            super.onClick(view);
        }

        @Override
        public void onNeedLoginClick(View view) {
            // Only views in the manager's needLoginViewIds trigger its login check.
            if (userActionController != null && userActionController.needLoginViewIds.contains(view.getId())) {
                userActionController.checkLogin();
            }
        }

        @Override
        public void onNoLoginClick(View view) {
            if (userActionController != null && userActionController.noLoginViewIds.contains(view.getId())) {
                // Share is the only no-login button handled here.
                if (view.getId() == R.id.btn_share) {
                    CtripActionLogUtil.logCode("c_share");
                    showShareFragment();
                }
            }
        }
    };

    /**
     * Broadcasts the order change first. Orders still waiting for payment leave the page, going
     * home when opened from order info or closing this Activity otherwise; all other orders reload
     * the order detail in place.
     */
    private void finishAfterAction() {
        FeeDetailHelper.notifyOrderChanged(getActivity());
        if (mOrderDetailCacheBean.orderStateViewModel.isToBePaidOrder) {
            if (mOrderDetailCacheBean.isFromOrderInfo) {
                goHome(1);
            } else {
                ((HotelOrderDetailActivityV2) getActivity()).finishCurrentActivity();
            }
        } else {
            ((HotelOrderDetailActivityV2) getActivity()).requestOrderDetail(2, true);
        }
    }

    //显示分享界面
    private void showShareFragment() {
        // Uses PageCode inherited from the base fragment.
        HotelOrderDetailShareFragment shareFragment = HotelOrderDetailShareFragment.getInstance(PageCode);
        CtripFragmentExchangeController.addFragment(getFragmentManager(), shareFragment, android.R.id.content, HotelOrderDetailShareFragment.class.getSimpleName());
    }


    /**
     * Items that need login act only when the order detail status is Normal. NoLogin sends the
     * user to log in, MisMatch shows the server's warning, and any other status shows a generic
     * error toast. Items without login are only checked for rebook.
     */
    private RecycleBaseLayout.OnItemClickListener gridItemClickListener = new RecycleBaseLayout.OnItemClickListener() {
        @Override
        public void onItemClick(ListAdapter adapter, View view, int position) {
            // Adapters that are not ArrayAdapter instances are ignored entirely.
            if (adapter instanceof ArrayAdapter) {
                int viewId = ((HotelOrderDetailUserActionViewModel) adapter.getItem(position)).viewId;
                if (userActionController != null && userActionController.needLoginViewIds.contains(viewId)) {
                    if (mOrderDetailCacheBean.orderDetailStatus == HotelOrderDetailCacheBean.HotelOrderDetailStatus.Normal) {
                        // Marks login as checked before dispatching the grid action.
                        userActionController.setLoginChecked(true);
                        if (viewId == R.id.prepay_button) {
                            showPrePayDialog();
                        } else if (viewId == R.id.comment_button) {
                            onCommentClick();
                        } else if (viewId == R.id.sign_button) {
                            onSignClick();
                        }
                    } else if (mOrderDetailCacheBean.orderDetailStatus == HotelOrderDetailCacheBean.HotelOrderDetailStatus.NoLogin) {
                        userActionController.setNeedLogin(true);
                        userActionController.goLogin("hotel_order_detail_login");
                    } else if (mOrderDetailCacheBean.orderDetailStatus == HotelOrderDetailCacheBean.HotelOrderDetailStatus.MisMatch) {
                        CommonUtil.showToast(mOrderDetailCacheBean.warningMsg);
                    } else {
                        CommonUtil.showToast("未知错误！");
                    }
                } else if (userActionController != null && userActionController.noLoginViewIds.contains(viewId)) {
                    if (viewId == R.id.re_book_button) {
                        CtripActionLogUtil.logCode("c_orderDetail_bookingAgain");
                        FeeDetailHelper.goToReBook(mOrderDetailCacheBean, getActivity(), HotelOrderDetailSelfHelpFragment.this);
                    }
                }
            }
        }
    };

    //将按钮设置为不可见
    @Override
    public void updateStatusAfterOrderCancel() {
        modifyCancelLayout.setVisibility(View.GONE);
        cancelButton.setVisibility(View.GONE);
        modifyButton.setVisibility(View.GONE);
        removeModifyAction();
        extendOrderButton.setVisibility(View.GONE);
        delayArriveButton.setVisibility(View.GONE);
    }

    /**
     * Removes every prepay item through the iterator, which avoids ConcurrentModificationException
     * while deleting inside the loop.
     */
    private void removeModifyAction() {
        Iterator<HotelOrderDetailUserActionViewModel> iterator = userActions.iterator();
        while (iterator.hasNext()) {
            if (iterator.next().viewId == R.id.prepay_button)
                iterator.remove();
        }
        if (actionAdapter != null) actionAdapter.notifyDataSetChanged();
    }

    /**
     * Pending sign messages are dropped here so refreshActionGrid cannot run against views of a
     * destroyed fragment. Both receivers are unregistered only when activity was captured in
     * onCreate.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (activity != null) {
            LocalBroadcastManager.getInstance(activity).unregisterReceiver(signInReceiver);
            activity.unregisterReceiver(signInReceiver);
        }
        // Only the sign-status message is removed; other messages on this handler are left alone.
        if (mMainUiHandler.hasMessages(MainUiMessageSignStatus)) {
            mMainUiHandler.removeMessages(MainUiMessageSignStatus);
        }
    }

    /**
     * Message code that the sign response posts and the handler turns into an action grid rebuild.
     */
    private static final int MainUiMessageSignStatus = 9437200;
    /**
     * Built with only a callback, so it runs on the looper of the thread that creates the
     * fragment.
     */
    public Handler mMainUiHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case MainUiMessageSignStatus:
                    refreshActionGrid();
                    break;
                default:
                    break;
            }
            // Returning false lets the Handler's own handleMessage run after the callback; in this
            // plain Handler that method does nothing.
            return false;
        }
    });
}
