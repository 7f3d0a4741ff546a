/*
 * Shows a cashback option for a hotel order: a title, an optional remark, a selectable circle and
 * an instruction web page loaded with caching off. onCreate reads the texts and flags from the
 * fragment arguments, and initViews depends on those fields being set. A tap on the circle flips
 * the choice directly unless both the test-version and discount-coupon flags are true. In that
 * case a confirm dialog comes first, then a coupon-validity check and then an insurance-price
 * check, and only after both succeed is the choice flipped. Flipping reports the new value to a
 * HotelOrderFragmentV2 target fragment and closes the page by sending a back key to the activity.
 */
package ctrip.android.hotel.view.inland;

import android.os.Bundle;
import android.support.annotation.Nullable;
import androidx.fragment.app.Fragment;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.widget.ImageView;
import android.widget.TextView;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.android.activity.interfaces.BaseServerInterface;
import ctrip.android.activity.manager.CtripDialogManager;
import ctrip.android.activity.manager.CtripServerManager;
import ctrip.android.activity.model.CtripDialogType;
import ctrip.android.fragment.CtripServiceFragment;
import ctrip.android.fragment.dialog.CtripExcuteDialogFragmentCallBack;
import ctrip.android.hotel.R;
import ctrip.android.hotel.sender.order.HotelOrderSender;
import ctrip.android.hotel.view.h5.H5HotelURL;
import ctrip.android.hotel.view.inland.fragment.HotelOrderFragmentV2;
import ctrip.android.hotel.view.common.tools.HotelUtils;
import ctrip.android.hotel.viewmodel.order.BaseHotelOrderCacheBean;
import ctrip.android.hotel.viewmodel.order.viewmodel.HotelCouponItemViewModel;
import ctrip.base.core.util.CommonUtil;
import ctrip.base.logical.component.widget.CtripWebView;
import ctrip.base.logical.model.exchangeModel.CtripBussinessExchangeModel;
import ctrip.base.logical.model.exchangeModel.CtripDialogExchangeModel;
import ctrip.base.logical.util.CtripActionLogUtil;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.foundation.util.StringUtil;
import ctrip.sender.SenderResultModel;

public class HotelOrderConsumptionCouponFragment extends CtripServiceFragment implements CtripExcuteDialogFragmentCallBack {

    private ImageView choiceButton;
    /**
     * Read from the arguments in onCreate. When this flag and testVersion are both true, a tap on
     * the circle goes through the confirm dialog and server checks instead of toggling at once.
     */
    Boolean useDiscountCouponFlag;
    Boolean testVersion;
    BaseHotelOrderCacheBean orderCacheBean;
    /**
     * The current cashback choice drawn by the circle. toggleCoupon flips it and passes it to the
     * target fragment.
     */
    private Boolean useCoupon;
    private String couponTitle = "";
    private String couponRemark = "";

    private TextView titleText;
    private TextView tipText;
    private View dividerLine;
    private CtripWebView instructionWebView;

    /**
     * Shared by the title back button and the circle. Any other view id does nothing.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            int viewId = v.getId();
            if (viewId == R.id.hotel_order_consumption_title_btn_left) {
                closePage();
            } else if (viewId == R.id.choice_btn) {

                // Example: testVersion=true and useDiscountCouponFlag=true show the dialog. If
                // either flag is false, the choice toggles right away.
                if(testVersion && useDiscountCouponFlag){
                    showApplyDialog();
                } else {
                    toggleCoupon();
                }
            }
        }
    };

    public static HotelOrderConsumptionCouponFragment newInstance(Bundle args) {
        HotelOrderConsumptionCouponFragment f = new HotelOrderConsumptionCouponFragment();
        f.setArguments(args);
        return f;
    }

    /**
     * The parameter already has this type, so the instanceof test only filters out null. A null
     * argument keeps the bean set earlier.
     */
    public void setOrderCacheBean(BaseHotelOrderCacheBean orderCacheBean) {
        if (orderCacheBean != null && orderCacheBean instanceof BaseHotelOrderCacheBean) {
            this.orderCacheBean = orderCacheBean;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the page code is already in place while the base class
        // creates the fragment.
        PageCode = "hotel_fancash";
        super.onCreate(savedInstanceState);

        Bundle arguments = getArguments();
        // With no arguments, the title and remark stay empty strings and the Boolean fields are
        // never assigned.
        if (arguments != null) {

            useCoupon = arguments.getBoolean("Consumption_Coupon_Wether_Use", false);
            couponTitle = arguments.getString("Consumption_Coupon_Title");
            couponRemark = arguments.getString("Consumption_Coupon_Remark");

            useDiscountCouponFlag = arguments.getBoolean("Is_UseDiscount_Coupon_Flag", false);
            testVersion = arguments.getBoolean("Is_Test_Version", false);
        }
    }

    private View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.hotel_order_consuption_coupon_layout, null);
        // A clickable root consumes touches, so they do not reach views lying beneath this
        // fragment.
        rootView.setClickable(true);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
    }

    @Override
    public void onDestroyView() {
        // Logged every time the view is destroyed, whatever the cause.
        CtripActionLogUtil.logCode("c_back");
        super.onDestroyView();
    }

    private void initViews() {

        ((TextView) rootView.findViewById(R.id.hotel_order_consumption_title_text)).setText("返现");
        rootView.findViewById(R.id.hotel_order_consumption_title_btn_left).setOnClickListener(clickListener);

        titleText = (TextView) rootView.findViewById(R.id.hotel_order_consumption_title);
        titleText.setText(couponTitle);

        tipText = (TextView) rootView.findViewById(R.id.tip_text);
        dividerLine = rootView.findViewById(R.id.divider_line);

        // The remark and its divider are shown or hidden together. A null or empty remark hides
        // both.
        if (!StringUtil.emptyOrNull(couponRemark)) {
            tipText.setText(couponRemark);
            tipText.setVisibility(View.VISIBLE);

            dividerLine.setVisibility(View.VISIBLE);

        } else {
            tipText.setVisibility(View.GONE);
            dividerLine.setVisibility(View.GONE);
        }

        choiceButton = (ImageView) rootView.findViewById(R.id.choice_btn);
        // Draws the initial state. Because updateCheckState also logs, one of the two action codes
        // is sent as soon as the page opens.
        updateCheckState();
        choiceButton.setOnClickListener(clickListener);

        initInstructionWebView();
        loadUsageUrl();
    }

    private void initInstructionWebView() {

        instructionWebView = (CtripWebView)rootView.findViewById(R.id.operating_instruction_container);
        CommonUtil.processSpecialModel(instructionWebView);
    }

    private void loadUsageUrl() {

        String usageUrl = H5HotelURL.getCouponUsageUrl(H5HotelURL.eH5HotelURLType.H5HotelURLType_Coupon_Usage);
        // LOAD_NO_CACHE makes the web view fetch the instructions from the network on every load.
        instructionWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        instructionWebView.loadUrl(usageUrl);
    }

    /**
     * Sends only an ACTION_DOWN back key to the activity, so closing follows the host activity's
     * own back-key handling.
     */
    final void closePage() {
        KeyEvent keyEvent = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        getActivity().dispatchKeyEvent(keyEvent);
    }

    /**
     * The order matters: the new state is drawn and reported to the order fragment before the page
     * closes. A target fragment of any other type is not told.
     */
    final void toggleCoupon() {
        useCoupon = !useCoupon;
        updateCheckState();

        Fragment targetFragment = getTargetFragment();
        if (targetFragment != null && targetFragment instanceof HotelOrderFragmentV2) {
            ((HotelOrderFragmentV2) targetFragment).toggleCouponUse(useCoupon);
        }

        closePage();
    }

    /**
     * The negative button uses the cancel resource string and the positive button applies
     * cashback. The Mutex_Dilog_Tag flag routes the answer back to onPositiveBtnClick or
     * onNegtiveBtnClick below.
     */
    final void showApplyDialog() {
        String btnText = getActivity().getResources().getString(
            R.string.hotel_btn_cancel_title_string);

        showDialog(CtripDialogType.EXCUTE, "Mutex_Dilog_Tag", btnText, "申请返现",
            "申请返现后将不再使用优惠券,\n确定申请返现?", "", false, false);

    }

    private void updateCheckState() {
        if (useCoupon) {
            choiceButton.setImageResource(R.drawable.circle_select);
            CtripActionLogUtil.logCode("c_apply_fancash");
        } else {
            choiceButton.setImageResource(R.drawable.circle_unselect);
            CtripActionLogUtil.logCode("c_apply_fancash_no");
        }
    }

    /**
     * Button texts are applied only for EXCUTE dialogs. This fragment is passed as the callback
     * that receives the button clicks.
     */
    private void showDialog(CtripDialogType type, String flag,
                            String buttonNegativeText, String buttonPostiveText, String msg, String title,
                            boolean isBackoutable, boolean isSpaceable) {
        CtripDialogExchangeModel.CtripDialogExchangeModelBuilder builder = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(
            type, flag);
        if (type == CtripDialogType.EXCUTE) {
            builder.setPostiveText(buttonPostiveText).setNegativeText(buttonNegativeText);
        }
        builder.setDialogContext(msg);
        builder.setDialogTitle(title).setBackable(isBackoutable).setSpaceable(isSpaceable);
        CtripDialogExchangeModel dialogExchangeModel = null;
        dialogExchangeModel = builder.creat();
        CtripDialogManager.showDialogFragment(getFragmentManager(), dialogExchangeModel, this,
            (CtripBaseActivityV2) getActivity());
    }

    @Override
    public void onPositiveBtnClick(String flag) {
        // The flag is compared ignoring case. Other flags are ignored.
        if (flag.equalsIgnoreCase("Mutex_Dilog_Tag")) {
            CtripActionLogUtil.logCode("c_f_confirm");
            verifyAndCancelCoupon();
        }
    }

    @Override
    public void onNegtiveBtnClick(String flag) {
        if (flag.equalsIgnoreCase("Mutex_Dilog_Tag")) {
            CtripActionLogUtil.logCode("c_f_cancel");
        }
    }

    /**
     * First of two chained server calls. If this validity check succeeds, checkInsurancePrice
     * runs, and only its success toggles the coupon. With no cache bean nothing is sent and the
     * choice stays as it is.
     */
    private void verifyAndCancelCoupon() {

        if (orderCacheBean != null) {

            HotelCouponItemViewModel cancelCouponItem = orderCacheBean.couponsViewModel.noUseCouponItem;
            // The check is sent with a clone of the bean's no-use coupon item rather than the item
            // object held by the bean.
            SenderResultModel senderResultModel = HotelOrderSender.getInstance().sendCouponValidCheck(
                orderCacheBean, (HotelCouponItemViewModel) cancelCouponItem.clone());

            CtripBussinessExchangeModel.BussinessSendModelBuilder createBuilder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(senderResultModel);
            // The request cannot be cancelled. It shows a covering progress view with verification
            // text and displays server errors.
            createBuilder.setbIsCancleable(false).setbIsShowErrorInfo(true)
                .setJumpFirst(false).setbShowProcess(true).setProcessText("验证中…").setbShowCover(true);

            CtripBussinessExchangeModel bussinessExchangeModel = createBuilder.create();
            bussinessExchangeModel.addServerInterface(new BaseServerInterface() {

                @Override
                public void bussinessSuccess(String methodFlag, ResponseModel result, boolean isCache) {
                    // Skips the next step if the fragment is no longer attached to an activity
                    // when the response arrives.
                    if (getActivity() != null) {
                        checkInsurancePrice(orderCacheBean);
                    }
                }

                @Override
                public void bussinessStar(SenderResultModel resultModel) {

                }

                @Override
                public void bussinessFail(String methodFlag, ResponseModel result, boolean isCache) {
                    if (getActivity() != null) {
                        // On failure the loading layout gets an error state with the network tip,
                        // the server's error text is shown as a toast, and the choice is left
                        // unchanged.
                        HotelUtils.setLoadingLayoutError(result, getResources().getString(
                            R.string.hotel_net_unconnect_error_tip), null);
                        CommonUtil.showToast(result.getErrorInfo());
                    }
                }

                @Override
                public void bussinessCancel(String methodFlag, ResponseModel result) {
                }

            });

            CtripServerManager.getTargetNow(bussinessExchangeModel, this, (CtripBaseActivityV2) getActivity());

        }

    }

    /**
     * The second check. It uses the same progress and error settings as the validity check, and a
     * null bean sends nothing.
     */
    final void checkInsurancePrice(BaseHotelOrderCacheBean cacheBean) {

        if (cacheBean != null) {

            SenderResultModel senderResultModel = HotelOrderSender.getInstance().sendInsurancePriceCheck(cacheBean);
            CtripBussinessExchangeModel.BussinessSendModelBuilder createBuilder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(senderResultModel);
            createBuilder.setbIsCancleable(false).setbIsShowErrorInfo(true)
                .setJumpFirst(false).setbShowProcess(true).setProcessText("验证中…").setbShowCover(true);

            CtripBussinessExchangeModel bussinessExchangeModel = createBuilder.create();
            bussinessExchangeModel.addServerInterface(new BaseServerInterface() {

                @Override
                public void bussinessStar(SenderResultModel resultModel) {
                }

                @Override
                public void bussinessSuccess(String methodFlag, ResponseModel result, boolean isCache) {
                    if (getActivity() != null) {

                        // Clearing the flag before toggling means any later tap toggles directly
                        // instead of reopening the dialog.
                        useDiscountCouponFlag = false;
                        toggleCoupon();
                    }
                }

                @Override
                public void bussinessFail(String methodFlag, ResponseModel result, boolean isCache) {
                    if (getActivity() != null) {
                        HotelUtils.setLoadingLayoutError(result, getResources().getString(
                            R.string.hotel_net_unconnect_error_tip), null);
                        CommonUtil.showToast(result.getErrorInfo());
                    }
                }

                @Override
                public void bussinessCancel(String methodFlag, ResponseModel result) {
                }

            });

            CtripServerManager.getTargetNow(bussinessExchangeModel, this, (CtripBaseActivityV2) getActivity());

        }

    }

}
