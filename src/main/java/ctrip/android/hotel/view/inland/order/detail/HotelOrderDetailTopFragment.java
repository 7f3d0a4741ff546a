/*
 * Renders the top block of a hotel order detail screen: a payment summary with its price text, and
 * a cash-return area with a status view and an apply button. Data comes from an order cache bean
 * kept in the session. refresh() loads the bean, then binds pay info, then refund info, then a
 * CashReturnController, so onViewCreated must already have found the views. Tapping apply either
 * shows a remark dialog or submits a rebate request; a successful request reloads the order
 * through the host activity and may open a dialog whose positive button leads to commenting.
 */
package ctrip.android.hotel.view.inland.order.detail;

import ctrip.android.hotel.view.common.tools.HotelLogUtil;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.android.activity.interfaces.BaseServerInterface;
import ctrip.android.activity.manager.CtripServerManager;
import ctrip.android.activity.model.CtripDialogType;
import ctrip.android.fragment.CtripServiceFragment;
import ctrip.android.fragment.dialog.CtripCustomerFragmentCallBack;
import ctrip.android.fragment.dialog.CtripExcuteDialogFragmentCallBack;
import ctrip.android.hotel.R;
import ctrip.android.hotel.framework.session.Session;
import ctrip.android.hotel.contract.model.OrderStatusPackage;
import ctrip.android.hotel.contract.model.RefundInfomationPackage;
import ctrip.android.hotel.sender.order.HotelOrderDetailSender;
import ctrip.android.hotel.view.common.view.HotelCustomDialog;
import ctrip.android.hotel.view.common.widget.HotelBackOrderStateView;
import ctrip.android.hotel.common.logubt.HotelActionLogUtil;
import ctrip.android.hotel.view.common.tools.HotelUtils;
import ctrip.android.hotel.view.util.HotelOrderDialogHelper;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.HotelTinyPriceViewModel;
import ctrip.android.hotel.viewmodel.order.HotelOrderDetailCacheBean;
import ctrip.android.view.h5.url.H5URL;
import ctrip.business.util.CheckDoubleClick;
import ctrip.base.core.util.CommonUtil;
import ctrip.base.logical.component.widget.CtripCommonInfoBar;
import ctrip.base.logical.component.widget.CtripTextView;
import ctrip.base.logical.model.exchangeModel.CtripBussinessExchangeModel;
import ctrip.base.logical.util.CtripActionLogUtil;
import ctrip.business.handle.PriceType;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.foundation.util.StringUtil;
import ctrip.sender.SenderResultModel;

/**
 * Acts as its own custom-view and execute-dialog callback, so dialogs opened through dialogHelper
 * report button clicks and custom view requests back here.
 */
public class HotelOrderDetailTopFragment extends CtripServiceFragment implements CtripCustomerFragmentCallBack, CtripExcuteDialogFragmentCallBack {

    /**
     * Created in loadCacheBean only when a cache bean is found; it serves the post-rebate dialog
     * and the jump to comments.
     */
    private HotelOrderDialogHelper dialogHelper;
    /**
     * True when the cached prepaid amount is above zero; recomputed on each loadCacheBean.
     */
    public boolean hasPrePay;
    private View rootView;
    private CtripCommonInfoBar payTypeInfoBar;
    private TextView payTypeDescription, feeDetailButton;
    private CtripCommonInfoBar cashReturnInfoBar;
    private CtripTextView applyCashReturnButton;
    private View cashReturnLayout;
    private HotelBackOrderStateView backOrderStateView;
    /**
     * Shared with CashReturnController and read by every bind method; replaced from the session on
     * each refresh.
     */
    HotelOrderDetailCacheBean orderDetailCacheBean;
    /**
     * Set in loadCacheBean from the cache bean's data type.
     */
    private boolean isOverseasHotel;
    /**
     * Null until the first refresh, which is why the click handlers check it; rebuilt on every
     * refresh.
     */
    CashReturnController cashReturnController;
    /**
     * Built when the fee-detail button is clicked and handed out through getCustomerView.
     */
    View priceDetailView;
    /**
     * Tag that ties the rebate-success dialog to onPositiveBtnClick, where it is matched
     * case-insensitively.
     */
    private static String cashReturnSuccessTag = "COMMENT_CASH_RETURN_SUCCESS_TAG";

    ClickActionListener clickListener = new ClickActionListener() {
        @Override
        public void onClick(View v) {
            // The controller sees each click before the base listener's own handling runs.
            if (cashReturnController != null) {
                cashReturnController.onViewClick(v);
            }
            super.onClick(v);
        }

        @Override
        public void handleAction(View v) {
            // Only ids the controller registered in actionViewIds trigger its action.
            if (cashReturnController != null && cashReturnController.actionViewIds.contains(v.getId())) {
                cashReturnController.performAction();
            }
        }

        @Override
        public void handleJump(View v) {
            if (cashReturnController != null && cashReturnController.jumpViewIds.contains(v.getId())) {
                // The fee-detail button is the only jump handled here. It logs the click and
                // rebuilds priceDetailView from the current cache bean, and getCustomerView later
                // returns that view.
                if (v.getId() == R.id.feeDetailButton) {
                    CtripActionLogUtil.logCode("c_expense_detail");
                    HotelOrderDialogHelper helper = new HotelOrderDialogHelper(HotelOrderDetailTopFragment.this);
                    priceDetailView = helper.createPriceDetailView(getActivity(), orderDetailCacheBean);
                }
            }

        }

    };

    @Override
    public void onPositiveBtnClick(String dialogTag) {
        // Only the rebate-success dialog's positive button does anything; other tags are ignored.
        if (dialogTag.equalsIgnoreCase(cashReturnSuccessTag)) {//进入点评
            dialogHelper.goToComment(orderDetailCacheBean);
        }
    }

    @Override
    public void onNegtiveBtnClick(String dialogTag) {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.hotel_order_detail_top_fragment, null);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views are looked up here, so refresh() must not run before onViewCreated.
        initViews();
    }

    private void initViews() {
        findViews();
        bindClickListeners();
    }

    private void findViews() {
        payTypeInfoBar = (CtripCommonInfoBar) rootView.findViewById(R.id.payTypeInfoBar);
        payTypeDescription = (TextView) rootView.findViewById(R.id.payTypeDescription);
        feeDetailButton = (TextView) rootView.findViewById(R.id.feeDetailButton);
        cashReturnInfoBar = (CtripCommonInfoBar) rootView.findViewById(R.id.cashReturnInfoBar);
        applyCashReturnButton = (CtripTextView) rootView.findViewById(R.id.applyCashReturnButton);
        cashReturnLayout = rootView.findViewById(R.id.cashReturnLayout);
        backOrderStateView = (HotelBackOrderStateView) rootView.findViewById(R.id.hotel_backorder_stateview);
    }

    private void bindClickListeners() {
        // Only the apply button gets the shared listener here. The fee-detail button gets it in
        // bindPayInfo when price detail is shown, and refund status 4 later replaces the apply
        // button's listener.
        applyCashReturnButton.setOnClickListener(clickListener);
    }

    /**
     * Order matters: the cache bean must be loaded first because each later step reads it, and the
     * controller is created last from the freshly loaded bean.
     */
    public void refresh() {
        loadCacheBean();
        bindPayInfo();
        bindRefundInfo();
        initCashReturnController();
    }

    private void loadCacheBean() {
        // The bean is read from the session on every call, so a bean the activity has since
        // replaced is picked up. When none is stored, dialogHelper, isOverseasHotel and hasPrePay
        // keep their earlier values.
        orderDetailCacheBean = (HotelOrderDetailCacheBean) Session.getSessionInstance().getAttribute("key_hotel_order_cache_bean");
        if(orderDetailCacheBean != null){
            dialogHelper = new HotelOrderDialogHelper(this);
            isOverseasHotel = orderDetailCacheBean.hotelDataType == HotelOrderDetailCacheBean.HotelDataType.OverseasHotel;
            // Uses the same prepaid-above-zero test that buildPriceText stores in isPrePaySuccess.
            hasPrePay = orderDetailCacheBean.priceDetailViewModel.prePayAmount.price.priceValue > 0;
        }
    }

    private void bindPayInfo() {
        OrderStatusPackage orderStatusPackageModel = orderDetailCacheBean.orderInfoViewModel.orderStatusPackageModel;
        payTypeInfoBar.setLabelText(orderStatusPackageModel.payTitle);
        // The value text can span two lines; see buildPriceText.
        payTypeInfoBar.setValueText(buildPriceText());

        String description;
        if (orderDetailCacheBean.hotelDataType == HotelOrderDetailCacheBean.HotelDataType.OverseasHotel)  // 境外
            description = orderStatusPackageModel.payContext;
        else
            description = orderDetailCacheBean.orderInfoViewModel.guaranteeThawRemark; //境内

        // An empty description leaves the view's visibility as it was; this method never hides it.
        if (!TextUtils.isEmpty(description)) {
            payTypeDescription.setVisibility(View.VISIBLE);
            payTypeDescription.setText(description);
        }
        // The fee-detail listener is attached only when price detail is allowed. A later refresh
        // with the flag false hides the button again.
        if (orderDetailCacheBean.priceDetailViewModel.isShowPriceDetail) {
            feeDetailButton.setOnClickListener(clickListener);
            feeDetailButton.setVisibility(View.VISIBLE);
        } else {
            feeDetailButton.setVisibility(View.GONE);
        }
    }

    private SpannableStringBuilder buildPriceText() {
        String currencyText = "", priceText = "", subCurrencyText = "", subPriceText = "";
        // Writes isPrePaySuccess back into the shared cache bean as a side effect, so other
        // readers of the bean see it once pay info is bound.
        orderDetailCacheBean.isPrePaySuccess = orderDetailCacheBean.priceDetailViewModel.prePayAmount.price.priceValue > 0;
        // Example: a prepaid amount of 300 shows the prepaid currency and 300, while a prepaid
        // amount of 0 falls back to the total main amount.
        if (orderDetailCacheBean.isPrePaySuccess) {
            currencyText = StringUtil.getFormatCurrency(orderDetailCacheBean.priceDetailViewModel.prePayAmount.currency);
            priceText = orderDetailCacheBean.priceDetailViewModel.prePayAmount.price.getPriceValueForDisplay();
        } else {
            currencyText = StringUtil.getFormatCurrency(orderDetailCacheBean.priceDetailViewModel.totalMainAmount.currency);
            priceText = orderDetailCacheBean.priceDetailViewModel.totalMainAmount.price.getPriceValueForDisplay();
        }

        HotelTinyPriceViewModel totalSubAmount = orderDetailCacheBean.priceDetailViewModel.totalSubAmount;
        // The secondary amount is shown only when above zero. Otherwise subPriceText stays empty
        // and no second line is added.
        if (totalSubAmount.price.priceValue > 0) {
            subCurrencyText = StringUtil.getFormatCurrency(totalSubAmount.currency);
            subPriceText = totalSubAmount.price.getPriceValueForDisplay();
        }

        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(currencyText);
        builder.append(priceText);
        // Spans split the first line by index. With a one-character currency text and price text
        // 500, the first style covers 0 to 1 and the second covers 1 to 4.
        builder.setSpan(new TextAppearanceSpan(getActivity(), 2131165795), 0, currencyText.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        builder.setSpan(new TextAppearanceSpan(getActivity(), 2131166341), currencyText.length(), builder.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        // The second line reads (约, then the sub currency, the sub price and a closing
        // parenthesis. It is styled as a whole and then appended after a newline.
        if (StringUtil.emptyOrNull(subPriceText) == false) {
            SpannableStringBuilder subSpannableStringBuilder = new SpannableStringBuilder();
            subSpannableStringBuilder.append("(约");
            subSpannableStringBuilder.append(subCurrencyText);
            subSpannableStringBuilder.append(subPriceText);
            subSpannableStringBuilder.append(")");
            subSpannableStringBuilder.setSpan(new TextAppearanceSpan(getActivity(), 2131165645), 0, subSpannableStringBuilder.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            builder.append("\n");
            builder.append(subSpannableStringBuilder);
        }
        return builder;
    }

    private void bindRefundInfo() {
        PriceType backAmount = orderDetailCacheBean.orderInfoViewModel.backAmount.price;
        RefundInfomationPackage refundInfoPackageModel = orderDetailCacheBean.orderInfoViewModel.refundInfoPackageModel;
        // A return amount of zero or less hides the whole cash-return layout. Otherwise the info
        // text is set first, and the status step may then overwrite it.
        if (backAmount.priceValue > 0) {
            showRefundInfo(backAmount, refundInfoPackageModel);
            showRefundStatus(refundInfoPackageModel.status, backAmount.getPriceValueForDisplay(), refundInfoPackageModel.remark);
        } else {
            cashReturnLayout.setVisibility(View.GONE);
        }
    }

    /**
     * State 1 shows the button, 2 shows it with the disabled background and grey text, and 3 hides
     * it; any other value leaves the button unchanged.
     */
    private void setApplyButtonState(int state) {
        switch (state) {
            case 1: // enable
                applyCashReturnButton.setVisibility(View.VISIBLE);
                break;
            case 2: // disable
                applyCashReturnButton.setVisibility(View.VISIBLE);
                applyCashReturnButton.setBackgroundResource(R.drawable.hotel_order_detail_disable_button_shape);
                applyCashReturnButton.setTextColor(Color.parseColor("#cccccc"));
                break;
            case 3: // gone
                applyCashReturnButton.setVisibility(View.GONE);
                break;
        }
    }

    private void showRefundStatus(int backOrderStatus, String amount, String marketingTip) {
        // Only statuses 2, 3 and 4 show the state view. For these statuses showRefundAmount
        // replaces the info text, so the remark that showRefundInfo appended no longer appears.
        if (isRefundStatusValid()) {
            showRefundAmount(amount);
            // Status 4 turns the apply button into a link to the wallet cash coupon list page,
            // replacing its earlier text and listener.
            if (orderDetailCacheBean.orderInfoViewModel.refundInfoPackageModel.status == 4) {
                applyCashReturnButton.setVisibility(View.VISIBLE);
                applyCashReturnButton.setText(getString(R.string.review_cash_return_account));
                applyCashReturnButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String reviewInfoUrl = H5URL.getHybridModleFolderPath() + "wallet/index.html#cashcouponlist";
                        HotelUtils.goHotelH5Page(HotelOrderDetailTopFragment.this.getActivity(), reviewInfoUrl);
                    }
                });
            }
            backOrderStateView.setVisibility(View.VISIBLE);
            backOrderStateView.showState(backOrderStatus, amount, marketingTip);
        } else
            backOrderStateView.setVisibility(View.GONE);
    }

    private void showRefundAmount(String amount) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        String title = getString(2131296340);
        builder.append(title + amount);
        builder.append("  ");
        // Example: a 4-character title and amount 50 give a styled range from 0 to 6, which leaves
        // the two trailing spaces unstyled.
        builder.setSpan(new TextAppearanceSpan(getActivity(), 2131166070), 0, title.length() + amount.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        cashReturnInfoBar.setValueText(builder);
    }

    private void showRefundInfo(PriceType backAmount, RefundInfomationPackage refundInfoPackageModel) {
        cashReturnLayout.setVisibility(View.VISIBLE);
        SpannableStringBuilder builder = new SpannableStringBuilder();
        // The layout is the left part, two spaces, then the remark. With a 6-character left part,
        // the first style covers 0 to 6 and the second covers 6 to the end, including the spaces.
        String leftPart = getString(2131296340) + backAmount.getPriceValueForDisplay();
        builder.append(leftPart);
        builder.append("  ");
        builder.append(refundInfoPackageModel.remark);
        builder.setSpan(new TextAppearanceSpan(getActivity(), 2131166070), 0, leftPart.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        builder.setSpan(new TextAppearanceSpan(getActivity(), 2131166041), leftPart.length(), builder.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        cashReturnInfoBar.setValueText(builder);
        // The button state comes from the bean's applyBtn value; see setApplyButtonState.
        setApplyButtonState(refundInfoPackageModel.applyBtn);
    }

    private boolean isRefundStatusValid() {
        int status = orderDetailCacheBean.orderInfoViewModel.refundInfoPackageModel.status;
        return status == 2 || status == 4 || status == 3;
    }

    private void initCashReturnController() {
        // A fresh controller is built on each refresh and bound to this fragment, the current bean
        // and the root view.
        cashReturnController = new CashReturnController();
        cashReturnController.setFragment(this);
        cashReturnController.setCacheBean(orderDetailCacheBean);
        cashReturnController.initView(rootView);
        cashReturnController.setSingleClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Fast repeated taps are dropped, and only the apply button is handled. State 2
                // logs and shows an expiry toast, state 1 starts the application, and other states
                // do nothing.
                if(!CheckDoubleClick.isFastDoubleClick()){
                    if(v.getId() == R.id.applyCashReturnButton){
                        int applyButtonState = orderDetailCacheBean.orderInfoViewModel.refundInfoPackageModel.applyBtn;
                        if(applyButtonState == 2){
                            CtripActionLogUtil.logCode("c_wexin_cashback_timeout");
                            CommonUtil.showToast(getString(R.string.cash_return_expire_tip));
                        }
                        else if(applyButtonState == 1){
                            applyCashReturn();
                        }
                    }
                }
            }
        });
    }

    /**
     * Shows the rebate remark in a dialog when it is non-empty, and submits the rebate request
     * only when the remark is empty or null. The dialog path does not submit here.
     */
    final void applyCashReturn() {
        HotelLogUtil.traceHotelOrderDetail("o_applycashback", orderDetailCacheBean, "", false);
        CtripActionLogUtil.logCode("c_wexin_cashback");
        String text = orderDetailCacheBean.orderInfoViewModel.rebateToastRemark;
        if (StringUtil.emptyOrNull(text) == false) {
            // "|" separates lines in the remark
            if (text.contains("|"))
                text = text.replace("|", "\n");
            // The dialog is shown through a fade transaction with an empty tag, which never
            // matches cashReturnSuccessTag in onPositiveBtnClick.
            HotelCustomDialog customDialog = new HotelCustomDialog();
            customDialog.setContent(text, getResources().getString(2131300150), null);
            FragmentTransaction transaction = getFragmentManager().beginTransaction();
            transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
            customDialog.show(transaction, "");
        }
        else
            requestRebateSubmit();
    }

    private void requestRebateSubmit() {
        // The sender builds the request from the cache bean. While the request runs, the exchange
        // shows a non-cancelable progress cover and then any server error info.
        SenderResultModel senderResultModel = HotelOrderDetailSender.getInstance().sendGetRebateSubmitStatus(orderDetailCacheBean);
        CtripBussinessExchangeModel.BussinessSendModelBuilder mBuilder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(senderResultModel);
        mBuilder.setbIsShowErrorInfo(true).setJumpFirst(false)
                .setbShowProcess(true).setProcessText(getString(R.string.hotel_order_apply_doing))
                .setbShowCover(true).setbIsCancleable(false);
        CtripBussinessExchangeModel exchange = mBuilder.create();
        // Success hands off to onRebateSubmitSuccess. Failure marks the loading layout with a
        // network error text and toasts the server's error info. Start and cancel do nothing.
        exchange.addServerInterface(new BaseServerInterface() {
            @Override
            public void bussinessSuccess(String method, ResponseModel responseModel, boolean isOffLine) {
                onRebateSubmitSuccess();
            }
            @Override
            public void bussinessStar(SenderResultModel entity) {
            }
            @Override
            public void bussinessFail(String method, ResponseModel responseModel, boolean canRetry) {
                HotelUtils.setLoadingLayoutError(responseModel, getResources().getString(R.string.hotel_net_unconnect_error_tip), null);
                Toast.makeText(getActivity(), responseModel.getErrorInfo(), Toast.LENGTH_SHORT).show();
            }
            @Override
            public void bussinessCancel(String method, ResponseModel responseModel) {

            }
        });
        // Sends the exchange at once with this fragment and the host activity, which must be a
        // CtripBaseActivityV2 for the cast to hold.
        CtripServerManager.getTargetNow(exchange, this, (CtripBaseActivityV2) getActivity());
    }

    /**
     * The host activity must be a HotelOrderDetailActivityV2, because it is cast to reload the
     * order detail. isCanCommitOrder is read from the bean held now: when false, only a toast
     * appears; otherwise an execute dialog tagged cashReturnSuccessTag offers the comment page.
     */
    final void onRebateSubmitSuccess() {
        ((HotelOrderDetailActivityV2) getActivity()).loadOrderDetail(0);
        if (orderDetailCacheBean.orderStateViewModel.isCanCommitOrder == false)
            Toast.makeText(getActivity(), getResources().getString(R.string.hotel_order_rebate_sucesses_tip), Toast.LENGTH_SHORT).show();
        else
            dialogHelper.showDialog(CtripDialogType.EXCUTE, cashReturnSuccessTag, getResources().getString(2131300150), HotelUtils.getStringFromId(R.string.hotel_go_to_comment_string), getResources().getString(R.string.hotel_rebate_tocomment_tip), "", true, true);
    }

    /**
     * Re-renders status and button from the bean already held, without reading the session, so
     * refresh must have run. The button state is applied after the status, so state 3 hides a
     * button that status 4 just showed.
     */
    public void refreshRefundInfo() {
        PriceType backAmount = orderDetailCacheBean.orderInfoViewModel.backAmount.price;
        RefundInfomationPackage refundInfoPackageModel = orderDetailCacheBean.orderInfoViewModel.refundInfoPackageModel;
        showRefundStatus(refundInfoPackageModel.status, backAmount.getPriceValueForDisplay(), refundInfoPackageModel.remark);
        setApplyButtonState(refundInfoPackageModel.applyBtn);
    }

    @Override
    public View getCustomerView(String viewTag) {
        // Only the price detail tag gets a view, and only after the fee-detail button has built
        // it; any other tag gets null.
        if ("PRICE_DETAIL_DIALOG".equals(viewTag))
            return priceDetailView;
        else
            return null;
    }

    public void hideApplyButton(){
        // Null-checked because it may be called before onViewCreated has found the views.
        if(applyCashReturnButton != null){
            applyCashReturnButton.setVisibility(View.GONE);
        }
    }
}
