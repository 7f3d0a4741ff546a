/*
 * Renders the payment part of an order detail page: the pay type and amount line, a pay
 * description, a fee detail entry, a step progress view, and bottom buttons for cashback and the
 * refund account. Views are looked up in onViewCreated, but data is bound only in
 * onOrderDetailSenderSuccess from the shared mOrderDetailCacheBean. That hook therefore needs the
 * view to exist first. A single detailClickListener is shared by the step progress manager and the
 * fee detail button, and it forwards clicks to the BottomButtonManager created during binding. A
 * cashback apply either shows a hint dialog or sends a request; on success the request reloads the
 * order detail and may offer a comment dialog.
 */
package ctrip.android.hotel.order.view.detail.fragment;

import ctrip.android.hotel.viewmodel.order.HotelOrderDetailCacheBean.HotelDataType;

import android.os.Bundle;
import android.support.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.android.activity.interfaces.BaseServerInterface;
import ctrip.android.activity.manager.CtripServerManager;
import ctrip.android.activity.model.CtripDialogType;
import ctrip.android.fragment.dialog.CtripCustomerFragmentCallBack;
import ctrip.android.fragment.dialog.CtripExcuteDialogFragmentCallBack;
import ctrip.android.hotel.R;
import ctrip.android.hotel.model.model.OrderStatusPackageModel;
import ctrip.android.hotel.order.sender.CashbackSender;
import ctrip.android.hotel.order.view.detail.HotelOrderDetailActivityV2;
import ctrip.android.hotel.order.view.detail.DetailClickListener;
import ctrip.android.hotel.order.view.detail.FeeDetailHelper;
import ctrip.android.hotel.order.view.detail.BottomButtonManager;
import ctrip.android.hotel.order.view.detail.StepProgressManager;
import ctrip.android.hotel.view.common.constant.HotelConstant;
import ctrip.android.hotel.view.common.tools.HotelLogUtil;
import ctrip.android.hotel.view.common.tools.HotelUtils;
import ctrip.android.hotel.view.common.view.HotelCustomDialog;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.HotelTinyPriceViewModel;
import ctrip.android.view.h5.url.H5URL;
import ctrip.business.util.CheckDoubleClick;
import ctrip.base.core.util.CommonUtil;
import ctrip.base.logical.component.widget.CtripCommonInfoBar;
import ctrip.base.logical.model.exchangeModel.CtripBussinessExchangeModel;
import ctrip.base.logical.util.CtripActionLogUtil;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.foundation.util.StringUtil;
import ctrip.sender.SenderResultModel;

/**
 * Supplies a custom view for the fee detail dialog through getCustomerView, and receives the
 * two-button callbacks of the comment prompt shown after a cashback.
 */
public class HotelOrderDetailCrashRelatedFragment extends HotelOrderDetailBaseFragment
        implements CtripCustomerFragmentCallBack, CtripExcuteDialogFragmentCallBack {
    //返现dialogtag
    private static String commentCashReturnTag = "COMMENT_CASH_RETURN_SUCCESS_TAG";

    /**
     * Inflated root. Every view lookup and the bottom button manager work from it, so it must
     * exist before onOrderDetailSenderSuccess runs.
     */
    private View contentView;

    private CtripCommonInfoBar payTypeInfoBar;

    private TextView payTypeDescription;

    private TextView feeDetailButton;

    /**
     * Null until the first successful order detail load. Until then, detailClickListener skips
     * forwarding to it.
     */
    private BottomButtonManager bottomButtonManager;

    /**
     * Recreated on each successful load in initPrepayState. The cashback success dialog and its
     * positive button both use this instance.
     */
    private FeeDetailHelper feeDetailHelper;

    /**
     * 是否支付成功
     */
    public boolean mIsPrepayRefresh;

    /**
     * Built when the fee detail opens. getCustomerView hands it out for the PRICE_DETAIL_DIALOG
     * tag.
     */
    private View priceDetailView;

    private StepProgressManager stepProgressManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // detailClickListener is a field initializer, so it is already set when it is bound here.
        // Both bindings are in place before initView runs from onViewCreated.
        stepProgressManager = new StepProgressManager(this);
        stepProgressManager.bindDetailListener(detailClickListener);
        stepProgressManager.bindClickListener(detailClickListener);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        contentView = inflater.inflate(R.layout.hotel_order_detail_crash_related_fragment, null);
        return contentView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Only finds views and builds the step progress view. Order data is bound later by
        // onOrderDetailSenderSuccess.
        loadOrderDetailCache();
    }

    private void loadOrderDetailCache() {
        findViews();
        LinearLayout mStepProgressContainer = (LinearLayout) contentView.findViewById(R.id.mStepProgressContainer);
        stepProgressManager.initView(mStepProgressContainer);
    }

    private void findViews() {
        payTypeInfoBar = (CtripCommonInfoBar) contentView.findViewById(R.id.payTypeInfoBar);
        payTypeDescription = (TextView) contentView.findViewById(R.id.payTypeDescription);
        feeDetailButton = (TextView) contentView.findViewById(R.id.feeDetailButton);
    }

    @Override
    public void onOrderDetailSenderSuccess() {

        // The order matters. initPrepayState creates feeDetailHelper, and bindPayInfo fills the
        // header. Then the bottom buttons and progress steps are rebuilt from the fresh cache,
        // with new helper and manager instances on every call.
        super.onOrderDetailSenderSuccess();
        initPrepayState();
        bindPayInfo();
        setupBottomButtons();
        stepProgressManager.refreshView(mOrderDetailCacheBean.paymentInfoList);
    }


    private void initPrepayState() {
        feeDetailHelper = new FeeDetailHelper(this);
        // True only when the prepaid amount is positive. For example, a priceValue of 0 means
        // nothing was prepaid, so the flag is false.
        mIsPrepayRefresh = mOrderDetailCacheBean.priceDetailViewModel.prePayAmount.price.priceValue > 0;
    }

    private void bindPayInfo() {
        // Binding is skipped when the fragment has no activity, because the price span needs the
        // activity to resolve its text appearances.
        if (getActivity() == null)
            return;

        ctrip.android.hotel.contract.model.OrderStatusPackage statusPackage = mOrderDetailCacheBean.orderInfoViewModel.orderStatusPackageModel;
        payTypeInfoBar.setLabelText(statusPackage.payTitle);
        payTypeInfoBar.setValueText(buildPriceSpan());

        String description;

        // Picks the description source. Overseas orders and orders whose specialOrderType has its
        // lowest bit set use payContext. All others prefer guaranteeThawRemark and fall back to
        // payContext when it is empty. For example, specialOrderType 3 gives 3 & 1 = 1 and uses
        // payContext, while 2 gives 0 and tries guaranteeThawRemark first.
        if (mOrderDetailCacheBean.hotelDataType == HotelDataType.OverseasHotel) {
            description = statusPackage.payContext;
        } else if ((mOrderDetailCacheBean.specialOrderType & 1) == 1) {
            description = statusPackage.payContext;
        } else {
            description = mOrderDetailCacheBean.orderInfoViewModel.guaranteeThawRemark;
            if (StringUtil.emptyOrNull(description)) {
                description = statusPackage.payContext;
            }
        }

        // Only a non-empty description makes the view visible and sets its text.
        if (!TextUtils.isEmpty(description)) {
            payTypeDescription.setVisibility(View.VISIBLE);
            payTypeDescription.setText(description);
        }

        // When shown, the button shares detailClickListener with the step progress view.
        if (mOrderDetailCacheBean.priceDetailViewModel.isShowPriceDetail) {
            feeDetailButton.setOnClickListener(detailClickListener);
            feeDetailButton.setVisibility(View.VISIBLE);
        } else {
            feeDetailButton.setVisibility(View.GONE);
        }
    }


    /**
     * Builds the amount text from a currency symbol and a display amount. It uses the prepaid
     * amount if anything was prepaid, otherwise the main total. A second, bracketed line with the
     * sub total is added when that sub total is positive. For example, a prepay priceValue of 0
     * with a sub priceValue above 0 gives the main total on line one and the bracketed sub total
     * on line two.
     */
    private SpannableStringBuilder buildPriceSpan() {
        String mainAmountBig;
        String mainAmountSmall;
        String subAmountBig = "";
        String subAmountSmall = "";

        // The chained assignment also writes isPrePaySuccess on the shared cache bean. It uses the
        // same positive-prepay test as mIsPrepayRefresh.
        boolean isPayed = mOrderDetailCacheBean.isPrePaySuccess =
                mOrderDetailCacheBean.priceDetailViewModel.prePayAmount.price.priceValue > 0;

        if (isPayed) {
            mainAmountBig = StringUtil.getFormatCurrency(
                    mOrderDetailCacheBean.priceDetailViewModel.prePayAmount.currency);
            mainAmountSmall = mOrderDetailCacheBean.priceDetailViewModel.prePayAmount.price.getPriceValueForDisplay();
        } else {
            mainAmountBig = StringUtil.getFormatCurrency(
                    mOrderDetailCacheBean.priceDetailViewModel.totalMainAmount.currency);
            mainAmountSmall = mOrderDetailCacheBean.priceDetailViewModel.totalMainAmount.price.getPriceValueForDisplay();
        }
        HotelTinyPriceViewModel subAmount = mOrderDetailCacheBean.priceDetailViewModel.totalSubAmount;
        if (subAmount.price.priceValue > 0) {
            subAmountBig = StringUtil.getFormatCurrency(subAmount.currency);
            subAmountSmall = subAmount.price.getPriceValueForDisplay();
        }

        SpannableStringBuilder ssBuilder = new SpannableStringBuilder();
        ssBuilder.append(mainAmountBig).append(mainAmountSmall);
        // The main line gets one appearance over the currency symbol and another from the symbol's
        // end to the current end. For example, a 1-char symbol followed by "350" styles index 0,
        // then indices 1 to 3.
        ssBuilder.setSpan(
                new TextAppearanceSpan(getActivity(), 2131165820),
                0,
                mainAmountBig.length(),
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        ssBuilder.setSpan(
                new TextAppearanceSpan(getActivity(), 2131166370),
                mainAmountBig.length(),
                ssBuilder.length(),
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        // The sub line is styled as one block and appended after a newline. Appending a Spanned
        // carries its span along, shifted to the new position.
        if (!StringUtil.emptyOrNull(subAmountSmall)) {
            SpannableStringBuilder ssbSub = new SpannableStringBuilder();
            ssbSub.append("(约").append(subAmountBig).append(subAmountSmall).append(")");
            ssbSub.setSpan(
                    new TextAppearanceSpan(getActivity(), 2131165666),
                    0,
                    ssbSub.length(),
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            ssBuilder.append("\n").append(ssbSub);
        }
        return ssBuilder;
    }

    private void setupBottomButtons() {
        // A new manager is built on each successful load and bound to the current cache bean and
        // root view.
        bottomButtonManager = new BottomButtonManager();
        bottomButtonManager.init(contentView, mOrderDetailCacheBean, this);
        bottomButtonManager.setButtonClickListener(new BottomButtonManager.ButtonClickListener() {
            @Override
            public void onButtonClick(View view) {
                // Repeated fast clicks are dropped before any id dispatch.
                if (CheckDoubleClick.isFastDoubleClick()) {
                    return;
                }
                int id = view.getId();
                if (id == R.id.mButtonView) {
                    // An applyBtn of 2 logs a code and shows the expire tip toast. A value of 1
                    // starts the cashback apply. Any other value does nothing.
                    int applyBtn = mOrderDetailCacheBean.orderInfoViewModel.refundInfoPackageModel.applyBtn;
                    if (applyBtn == 2) {
                        CtripActionLogUtil.logCode("c_wexin_cashback_timeout");
                        CommonUtil.showToast(getString(R.string.cash_return_expire_tip));
                    } else if (applyBtn == 1) {
                        applyForCashback();
                    }
                } else if (id == R.id.mRefundAccountEntrance) {
                    openWalletCouponList();
                }
            }
        });
    }

    /**
     * 打开H5红包代金券优惠券列表
     */
    private void openWalletCouponList() {
        // Builds a path under the hybrid module folder to the wallet's cash coupon list page and
        // opens it in the H5 container.
        final String url = H5URL.getHybridModleFolderPath() + "wallet/index.html#cashcouponlist";
        HotelUtils.goToH5Container(getActivity(), url);
    }

    /**
     * 点击申请返现
     */
    private void applyForCashback() {
        // UBT
        HotelLogUtil.traceHotelOrderDetail("o_applycashback", mOrderDetailCacheBean, "", false);
        CtripActionLogUtil.logCode("c_wexin_cashback");

        // A non-empty rebateToastRemark replaces the request: the remark is shown in a hint dialog
        // and no cashback is sent. Each "|" becomes a line break, so "a|b" shows as two lines.
        if (!StringUtil.emptyOrNull(mOrderDetailCacheBean.orderInfoViewModel.rebateToastRemark)) {
            String msg = mOrderDetailCacheBean.orderInfoViewModel.rebateToastRemark;
            if (msg.contains("|"))
                msg = msg.replace("|", "\n");
            HotelCustomDialog hintDialog = new HotelCustomDialog();
            hintDialog.setContent(msg, getResources().getString(2131300187), null);
            hintDialog.setDialogBtnClick(new HotelCustomDialog.HotelDialogBtnClickListener() {
                @Override
                public void leftBtnClick(HotelCustomDialog dialog) {
                    String tag = "rebateToastDialog";
                    // Finds the dialog by the tag it was shown with and removes it only if it is
                    // visible. commitAllowingStateLoss lets the removal commit even after state is
                    // saved.
                    Fragment prev = getFragmentManager().findFragmentByTag(tag);
                    if (prev != null && prev.isVisible()) {
                        getFragmentManager().beginTransaction().remove(prev).commitAllowingStateLoss();
                    }
                }

                @Override
                public void rightBtnClick(HotelCustomDialog dialog) {
                }
            });
            FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
            fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
            // This tag must match the one leftBtnClick looks up.
            hintDialog.show(fragmentTransaction, "rebateToastDialog");
        } else {
            sendCashbackRequest();
        }
    }

    /**
     * 发送申请返现请求
     */
    private void sendCashbackRequest() {
        // The request is built from the cache bean. As with the other requests, it shows a
        // progress text and cover, with cancel turned off.
        SenderResultModel resultModel = CashbackSender.getInstance().sendApplyCashback(mOrderDetailCacheBean);
        CtripBussinessExchangeModel.BussinessSendModelBuilder builder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(resultModel);
        builder.setbIsShowErrorInfo(true).setJumpFirst(false).setbShowProcess(true).
                setProcessText(getString(R.string.hotel_order_apply_doing)).setbShowCover(true).setbIsCancleable(false);
        CtripBussinessExchangeModel exchangeModel = builder.create();
        exchangeModel.addServerInterface(new BaseServerInterface() {
            @Override
            public void bussinessSuccess(String tag, ResponseModel responseModel, boolean isCache) {
                onCashbackSuccess();
            }

            @Override
            public void bussinessStar(SenderResultModel resultModel) {
            }

            @Override
            public void bussinessFail(String tag, ResponseModel responseModel, boolean isCache) {
                // On failure, both the loading-layout error handling and a toast of the server's
                // error text run.
                HotelUtils.setLoadingLayoutError(responseModel,
                        getResources()
                                .getString(R.string.hotel_net_unconnect_error_tip), null);
                Toast.makeText(getActivity(), responseModel.getErrorInfo(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void bussinessCancel(String tag, ResponseModel responseModel) {
            }
        });
        CtripServerManager.getTargetNow(exchangeModel, HotelOrderDetailCrashRelatedFragment.this, (CtripBaseActivityV2) getActivity());
    }

    /**
     * 返现申请之后
     */
    private void onCashbackSuccess() {
        ((HotelOrderDetailActivityV2) getActivity()).requestOrderDetail(0, true);
        // The order detail is requested again first. Then, if the order can still be commented on,
        // a two-button dialog tagged commentCashReturnTag offers to go to comment; otherwise a
        // success toast is shown.
        if (mOrderDetailCacheBean.orderStateViewModel.isCanCommitOrder) {
            feeDetailHelper.showDialog(CtripDialogType.EXCUTE, commentCashReturnTag, getResources().getString(2131300187),
                    HotelUtils.getStringFromId(R.string.hotel_go_to_comment_string),
                    getResources().getString(R.string.hotel_rebate_tocomment_tip), "", true, true);
        } else {
            Toast.makeText(getActivity(), getResources().getString(R.string.hotel_order_rebate_sucesses_tip), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Clicks go to bottomButtonManager once it exists, then to the default handling. Action clicks
     * are forwarded only for ids in needLoginViewIds. Detail clicks open the fee detail only for
     * feeDetailButton listed in noLoginViewIds.
     */
    DetailClickListener detailClickListener = new DetailClickListener() {
        @Override
        public void onClick(View v) {
            if (bottomButtonManager != null) {
                bottomButtonManager.handleClick(v);

            }
            super.onClick(v);
        }

        @Override
        public void onNeedLoginClick(View v) {
            if (bottomButtonManager != null) {
                // Only ids the manager lists as needing login trigger its login check; other
                // clicks on this path are ignored.
                if (bottomButtonManager.needLoginViewIds.contains(v.getId())) {
                    bottomButtonManager.checkLogin();
                }
            }
        }

        @Override
        public void onNoLoginClick(View v) {

            if (bottomButtonManager != null) {
                if (bottomButtonManager.noLoginViewIds.contains(v.getId())) {
                    // 费用明细
                    if (v.getId() == R.id.feeDetailButton) {
                        CtripActionLogUtil.logCode("c_expense_detail");
                        // The new view is stored in priceDetailView so getCustomerView can supply
                        // it for PRICE_DETAIL_DIALOG.
                        priceDetailView = new FeeDetailHelper(HotelOrderDetailCrashRelatedFragment.this).
                                showFeeDetail(getActivity(), mOrderDetailCacheBean);
                    }
                }
            }
        }
    };

    @Override
    public void onNegtiveBtnClick(String tag) {
    }

    @Override
    public void onPositiveBtnClick(String tag) {
        // Only the post-cashback comment dialog carries this tag. The feeDetailHelper that showed
        // that dialog opens the comment.
        if (tag.equalsIgnoreCase(commentCashReturnTag)) {
            feeDetailHelper.goToComment(mOrderDetailCacheBean);
        }
    }

    @Override
    public View getCustomerView(String tag) {
        // Only the fee detail dialog gets a custom view; any other tag gets null.
        if ("PRICE_DETAIL_DIALOG".equals(tag)) {
            return priceDetailView;
        }
        return null;
    }

}
