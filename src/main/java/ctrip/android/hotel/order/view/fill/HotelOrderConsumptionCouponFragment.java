/*
 * Shows a page with a title, an optional remark, a select toggle and a web page of usage
 * instructions, and lets the user switch the coupon choice on or off. A tap on the toggle either
 * flips the choice at once or, when both the mutex and discount flags from the arguments are set,
 * first asks for confirmation in a dialog. Confirming runs two server requests in a fixed order:
 * the first selects the order's no-use coupon item, and only when it succeeds is the coupon-use
 * request sent. When that second request succeeds, the choice is flipped. Every flip passes the
 * new value to the target fragment and then closes the page by sending a back key.
 * setOrderCacheBean must be called before the user confirms, or no request is sent.
 */
package ctrip.android.hotel.order.view.fill;

import ctrip.android.hotel.view.inland.fragment.HotelOrderFragmentV2;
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
import ctrip.android.hotel.viewmodel.order.BaseHotelOrderCacheBean;
import ctrip.android.hotel.viewmodel.order.viewmodel.HotelCouponItemViewModel;
import ctrip.android.hotel.order.sender.InlandOrderSender;
import ctrip.android.hotel.view.h5.H5HotelURL;
import ctrip.android.hotel.view.common.tools.HotelUtils;
import ctrip.base.core.util.CommonUtil;
import ctrip.base.component.CtripBaseApplication;
import ctrip.base.logical.component.widget.CtripWebView;
import ctrip.base.logical.model.exchangeModel.CtripBussinessExchangeModel;
import ctrip.base.logical.model.exchangeModel.CtripDialogExchangeModel;
import ctrip.base.logical.util.CtripActionLogUtil;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.foundation.util.StringUtil;
import ctrip.sender.SenderResultModel;

/**
 * Acts as its own dialog listener: showDialog passes this instance, and the positive and negative
 * callbacks act only on the dialog whose tag matches MutexDilogTag.
 */
public class HotelOrderConsumptionCouponFragment extends CtripServiceFragment implements CtripExcuteDialogFragmentCallBack {

    /**
     * Argument keys that onCreate reads from the bundle given to newInstance; callers build the
     * bundle with these same keys.
     */
    public static final String ConsumptionCouponUseKey = "Consumption_Coupon_Wether_Use";
    public static final String ConsumptionCouponTitle = "Consumption_Coupon_Title";
    public static final String ConsumptionCouponRemark = "Consumption_Coupon_Remark";
    /**
     * Tag of the confirmation dialog; the button callbacks compare it ignoring case.
     */
    public static final String MutexDilogTag = "Mutex_Dilog_Tag";
    public static final String IsMutexVersion = "Is_Test_Version";
    public static final String IsUseDiscountCoupon = "Is_UseDiscount_Coupon_Flag";
    private String title = "";
    private String remark = "";
    private View rootView;
    private ImageView choiceBtn;
    private TextView titleText;
    private View dividerLine;
    private TextView tipText;
    /**
     * Filled from the arguments in onCreate; useCoupon picks the toggle image and is the value
     * passed to the target fragment on each flip.
     */
    private Boolean useCoupon;
    private Boolean useDiscountFlag;
    private Boolean isMutexVersion;
    private CtripWebView webView;
    /**
     * Used by both requests; while it is null, confirming the dialog sends nothing.
     */
    private BaseHotelOrderCacheBean orderCacheBean;

    public static HotelOrderConsumptionCouponFragment newInstance(Bundle bundle) {
        HotelOrderConsumptionCouponFragment fragment = new HotelOrderConsumptionCouponFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    public void setOrderCacheBean(BaseHotelOrderCacheBean orderCacheBean) {
        // A null argument is ignored, so any bean set earlier is kept.
        if (orderCacheBean == null || !(orderCacheBean instanceof BaseHotelOrderCacheBean)) {
            return;
        }
        this.orderCacheBean = orderCacheBean;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        PageCode = "hotel_fancash";
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Flags whose key is missing default to false, while title and remark come back null
            // when their keys are absent.
            useCoupon = bundle.getBoolean(ConsumptionCouponUseKey, false);
            title = bundle.getString(ConsumptionCouponTitle);
            remark = bundle.getString(ConsumptionCouponRemark);
            useDiscountFlag = bundle.getBoolean(IsUseDiscountCoupon, false);
            isMutexVersion = bundle.getBoolean(IsMutexVersion, false);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent; the root is made clickable so that it consumes touches
        // instead of letting them reach views beneath this page.
        rootView = inflater.inflate(R.layout.hotel_order_consuption_coupon_layout, null);
        rootView.setClickable(true);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindViews();
    }

    @Override
    public void onDestroyView() {
        // Logged whenever the view is destroyed, whether the page was closed by the back button,
        // by a flip or in any other way.
        CtripActionLogUtil.logCode("c_back");
        super.onDestroyView();
    }

    private void bindViews() {
        TextView backText = (TextView) rootView.findViewById(R.id.back_text);
        backText.setText("返现");
        View backBtn = rootView.findViewById(R.id.back_btn);
        backBtn.setOnClickListener(clickListener);

        titleText = (TextView) rootView.findViewById(R.id.welcome_text);
        titleText.setText(title);

        tipText = (TextView) rootView.findViewById(R.id.tip_text);
        dividerLine = rootView.findViewById(R.id.divider_line);
        // An empty or null remark hides the tip and its divider together, so neither is left
        // showing alone.
        if (!StringUtil.emptyOrNull(remark)) {
            tipText.setText(remark);
            tipText.setVisibility(View.VISIBLE);
            dividerLine.setVisibility(View.VISIBLE);
        } else {
            tipText.setVisibility(View.GONE);
            dividerLine.setVisibility(View.GONE);
        }

        choiceBtn = (ImageView) rootView.findViewById(R.id.choice_btn);
        // Sets the initial image before the listener is attached; because onBtnChange also logs a
        // code, opening the page logs the starting state.
        onBtnChange();
        choiceBtn.setOnClickListener(clickListener);

        bindWebView();
        loadUsageUrl();
    }


    private void bindWebView() {
        webView = (CtripWebView) rootView.findViewById(R.id.operating_instruction_container);
        CommonUtil.processSpecialModel(webView);
    }

    // load web by url
    private void loadUsageUrl() {
        // The instructions page is loaded with caching off, DOM storage and database enabled, and
        // the database path set under the app's own data directory.
        String webUrl = H5HotelURL.getCouponUsageUrl(H5HotelURL.eH5HotelURLType.H5HotelURLType_Coupon_Usage);
        WebSettings settings = webView.getSettings();
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setDatabasePath("/data/data/" + CtripBaseApplication.getInstance().getPackageName() + "/databases/");
        webView.loadUrl(webUrl);
    }

    // simulates a back key press to close this page
    private void goBack() {
        // Only an ACTION_DOWN back event is dispatched, so whether the page closes depends on how
        // the activity handles that event.
        KeyEvent keyEvent = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        getActivity().dispatchKeyEvent(keyEvent);
    }

    /**
     * Flips the choice, updates the image, tells the target fragment the new value if it is a
     * HotelOrderFragmentV2, then closes the page. For example, false becomes true, the
     * circle_select image is shown and toggleCouponUse(true) is called.
     */
    private void toggleUseCoupon() {
        useCoupon = !useCoupon;
        onBtnChange();
        Fragment fragment = getTargetFragment();
        if (fragment != null && fragment instanceof HotelOrderFragmentV2) {
            ((HotelOrderFragmentV2) fragment).toggleCouponUse(useCoupon);
        }
        goBack();
    }

    /**
     * The cancel text becomes the negative button and the hint text the positive one; the title is
     * empty, and the last two arguments turn off back and space dismissal.
     */
    private void showMutexDialog() {
        String hint = "申请返现";
        String remark = "申请返现后将不再使用优惠券,\n确定申请返现?";
        showDialog(CtripDialogType.EXCUTE, MutexDilogTag,
                getActivity().getResources().getString(R.string.hotel_btn_cancel_title_string), hint, remark, "", false, false);
    }

    private void onBtnChange() {
        if (useCoupon) {
            choiceBtn.setImageResource(R.drawable.circle_select);
            CtripActionLogUtil.logCode("c_apply_fancash");
        } else {
            choiceBtn.setImageResource(R.drawable.circle_unselect);
            CtripActionLogUtil.logCode("c_apply_fancash_no");
        }
    }

    /**
     * Button texts are applied only for the EXCUTE type; for other types leftText and rightText
     * are ignored, and won controls whether the dialog is backable.
     */
    private void showDialog(CtripDialogType type, String tag, String leftText, String rightText, String text, String title, boolean won, boolean spaceable) {
        CtripDialogExchangeModel.CtripDialogExchangeModelBuilder builder = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(type, tag);
        if (type == CtripDialogType.EXCUTE) {
            builder.setPostiveText(rightText).setNegativeText(leftText);
        }
        builder.setDialogContext(text);
        builder.setDialogTitle(title).setBackable(won).setSpaceable(spaceable);
        CtripDialogExchangeModel model = builder.creat();
        CtripDialogManager.showDialogFragment(getFragmentManager(),
                model, this, (CtripBaseActivityV2) getActivity());
    }

    @Override
    public void onPositiveBtnClick(String type) {
        // Only a positive click on the confirmation dialog starts the request chain.
        if (type.equalsIgnoreCase(MutexDilogTag)) {
            CtripActionLogUtil.logCode("c_f_confirm");
            submitNoUseCoupon();
        }
    }

    @Override
    public void onNegtiveBtnClick(String type) {
        if (type.equalsIgnoreCase(MutexDilogTag)) {
            CtripActionLogUtil.logCode("c_f_cancel");
        }
    }

    /**
     * First step of the chain: sends the coupon selection for a clone of the bean's no-use coupon
     * item, and on success moves on to applyCashback.
     */
    private void submitNoUseCoupon() {
        if (orderCacheBean != null) {
            HotelCouponItemViewModel noUseCouponItem = orderCacheBean.couponsViewModel.noUseCouponItem;
            SenderResultModel requestModel = InlandOrderSender.getInstance().sendCouponSelect(orderCacheBean,
                    (HotelCouponItemViewModel) noUseCouponItem.clone());

            CtripBussinessExchangeModel.BussinessSendModelBuilder bulder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(requestModel);
            // The request cannot be cancelled and shows its errors, a progress text and a cover
            // while it runs.
            bulder.setbIsCancleable(false).setbIsShowErrorInfo(true).setJumpFirst(false)
                    .setbShowProcess(true).setProcessText("验证中…").setbShowCover(true);
            CtripBussinessExchangeModel exchangeModel = bulder.create();
            exchangeModel.addServerInterface(new BaseServerInterface() {
                @Override
                public void bussinessSuccess(String sTag, ResponseModel responseModel, boolean isCache) {
                    // The activity check skips the next step if the fragment has been detached
                    // before the response arrives.
                    if (getActivity() != null) {
                        applyCashback(orderCacheBean);
                    }
                }

                @Override
                public void bussinessStar(SenderResultModel senderModel) {

                }

                @Override
                public void bussinessFail(String sTag, ResponseModel responseModel, boolean isCache) {
                    if (getActivity() != null) {
                        // On failure the chain stops with a loading-layout error and a toast, and
                        // useCoupon is left unchanged.
                        HotelUtils.setLoadingLayoutError(responseModel,
                                getResources().getString(R.string.hotel_net_unconnect_error_tip), null);
                        CommonUtil.showToast(responseModel.getErrorInfo());
                    }
                }

                @Override
                public void bussinessCancel(String sTag, ResponseModel responseModel) {

                }
            });
            CtripServerManager.getTargetNow(exchangeModel, this, (CtripBaseActivityV2) getActivity());
        }
    }

    private void applyCashback(BaseHotelOrderCacheBean cacheBean) {
        if (cacheBean != null) {
            // Second step, reached only after the selection request succeeds, and using the same
            // cache bean.
            SenderResultModel requestModel = InlandOrderSender.getInstance().sendCouponUse(cacheBean);
            CtripBussinessExchangeModel.BussinessSendModelBuilder builder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(requestModel);
            builder.setbIsCancleable(false).setbIsShowErrorInfo(true).setJumpFirst(false)
                    .setbShowProcess(true).setProcessText("验证中…").setbShowCover(true);
            CtripBussinessExchangeModel exchangeModel = builder.create();
            exchangeModel.addServerInterface(new BaseServerInterface() {
                @Override
                public void bussinessStar(SenderResultModel senderModel) {

                }

                @Override
                public void bussinessSuccess(String sTag, ResponseModel responseModel, boolean isCache) {
                    if (getActivity() != null) {
                        // The discount flag is cleared before the flip, so any later tap on this
                        // instance toggles directly without the dialog.
                        useDiscountFlag = false;
                        toggleUseCoupon();
                    }
                }

                @Override
                public void bussinessFail(String sTag, ResponseModel responseModel, boolean isCache) {
                    if (getActivity() != null) {
                        HotelUtils.setLoadingLayoutError(responseModel,
                                getResources().getString(R.string.hotel_net_unconnect_error_tip), null);
                        CommonUtil.showToast(responseModel.getErrorInfo());
                    }
                }

                @Override
                public void bussinessCancel(String sTag, ResponseModel responseModel) {

                }
            });
            CtripServerManager.getTargetNow(exchangeModel, this, (CtripBaseActivityV2) getActivity());
        }
    }

    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.back_btn:
                    goBack();
                    break;
                case R.id.choice_btn:
                    // With both flags true the dialog is shown; if either flag is false the choice
                    // flips at once without any request.
                    if (isMutexVersion && useDiscountFlag) {
                        showMutexDialog();
                    } else {
                        toggleUseCoupon();
                    }
                    break;
                default:
                    break;
            }
        }
    };
}
