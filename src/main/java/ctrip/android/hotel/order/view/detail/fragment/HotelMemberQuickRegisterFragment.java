/*
 * Shows a quick-registration panel on the order detail screen and turns a typed phone number into
 * a fast-register request. The panel starts hidden. onOrderDetailSenderSuccess reveals it only
 * when the cached order is paid, comes from order info, and the session is a non-member login
 * whose user id is not registered. A submit click validates the number, sends the request through
 * CtripServerManager, and reports each outcome with a dialog built by showRegisterDialog. The
 * dialog callbacks route by tag: the success dialog's positive button opens login with the phone
 * number as username, and the failure dialog's button hides the panel.
 */
package ctrip.android.hotel.order.view.detail.fragment;

import ctrip.android.hotel.viewmodel.order.HotelOrderDetailCacheBean.HotelDataType;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.text.style.TextAppearanceSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.android.activity.interfaces.BaseServerInterface;
import ctrip.android.activity.manager.CtripDialogManager;
import ctrip.business.login.CtripLoginManager;
import ctrip.android.activity.manager.CtripServerManager;
import ctrip.android.activity.model.CtripDialogType;
import ctrip.android.fragment.dialog.CtripExcuteDialogFragmentCallBack;
import ctrip.android.fragment.dialog.CtripSingleDialogFragmentCallBack;
import ctrip.android.hotel.R;
import ctrip.android.hotel.sender.order.HotelOrderResultSender;
import ctrip.android.hotel.view.common.constant.HotelConstant;
import ctrip.base.component.CtripBaseApplication;
import ctrip.base.logical.component.widget.CtripEditText;
import ctrip.base.logical.model.exchangeModel.CtripBussinessExchangeModel;
import ctrip.base.logical.model.exchangeModel.CtripDialogExchangeModel;
import ctrip.business.login.CtripLoginModel;
import ctrip.base.logical.util.CtripActionLogUtil;
import ctrip.business.cache.ApplicationCache;
import ctrip.business.cache.SessionCache;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.foundation.util.StringUtil;
import ctrip.sender.SenderResultModel;
import ctrip.sender.widget.PersonUtil;

/**
 * Handles its own submit button click and both dialog callback kinds. mOrderDetailCacheBean is
 * filled by the base class when the fragment is attached to the order detail activity.
 */
public class HotelMemberQuickRegisterFragment extends HotelOrderDetailBaseFragment implements View.OnClickListener,
        CtripExcuteDialogFragmentCallBack, CtripSingleDialogFragmentCallBack
{
    /**
     * Tag of the dialog shown after a successful registration; onPositiveBtnClick compares
     * incoming tags against it, ignoring case, before starting login.
     */
    private final String submitTag = "go_resister_submit";

    /**
     * Phone number field. Every read trims the text, so surrounding spaces never reach validation,
     * the request or the login username.
     */
    private CtripEditText phoneInput;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.hotel_fragment_train_order_result_reg, container, false);
        contentView.setBackgroundColor(-855310);
        // The panel stays hidden until onOrderDetailSenderSuccess decides the guest is eligible,
        // so it never shows before the order data arrives.
        contentView.setVisibility(View.GONE);
        return contentView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setupHintText(view);

        view.findViewById(R.id.hotel_submit_btn).setOnClickListener(this);

        phoneInput = (CtripEditText) view.findViewById(R.id.hotel_phone_input);
        phoneInput.setBackgroundResource(2130837553);
        phoneInput.setEditorWatchListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }


    /**
     * Styles the hint in two layers. A base text appearance covers the whole string, and an
     * emphasis appearance covers the first "1000" (4 chars) and the first "800" (3 chars). A null
     * or empty string returns early and leaves the TextView as inflated.
     */
    private void setupHintText(View view) {
        TextView hintText = (TextView) view.findViewById(R.id.hotel_hint);
        String text = getString(2131299804);
        if (StringUtil.emptyOrNull(text)) {
            return;
        }
        // The span ends below add the literal lengths of these substrings. For example, "1000"
        // found at index 10 is styled over indices 10 to 13 (end 14, exclusive).
        int firstLoc = text.indexOf("1000");
        int secondLoc = text.indexOf("800");

        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        // All three spans are exclusive at both ends. The two later spans layer over the base one
        // on their ranges.
        builder.setSpan(
                new TextAppearanceSpan(CtripBaseApplication.getInstance(), 2131165886), 0,
                text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(
                new TextAppearanceSpan(CtripBaseApplication.getInstance(), 2131165936), firstLoc,
                firstLoc + 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(
                new TextAppearanceSpan(CtripBaseApplication.getInstance(), 2131165936), secondLoc,
                secondLoc + 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        hintText.setText(builder);
    }

    @Override
    public void onOrderDetailSenderSuccess() {
        super.onOrderDetailSenderSuccess();

        boolean isAlreadyPay = mOrderDetailCacheBean.isAlreadyPay;
        boolean isFromOrderInfo = mOrderDetailCacheBean.isFromOrderInfo;

        // Registration is offered only to a non-member login session whose user id the session
        // cache has not marked as registered.
        boolean isNeedRegister = (ApplicationCache.getInstance().getLoginStatus() ==
                ApplicationCache.LoginStatusEnum.NonMemberLogin)
                && !SessionCache.getInstance().getIsUseridRegisted();
        // The panel shows only when all three conditions hold. For example, a paid order from
        // order info by a logged-in member stays GONE because isNeedRegister is false.
        getView().setVisibility(isAlreadyPay && isFromOrderInfo && isNeedRegister ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View v) {
        // The click code is logged only for WiseHotel orders; validation and the request run for
        // every order type.
        if (mOrderDetailCacheBean.hotelDataType == HotelDataType.WiseHotel) {
            CtripActionLogUtil.logCode(" c_hotel_NonMember_register");
        }
        loadOrderDetailCache();
    }


    /**
     * Validates the trimmed phone number before any network call. Empty input, or a number
     * PersonUtil.isMobileNumber answers 0 for, shows a single-button dialog and stops there.
     * Otherwise it sends the fast-register request with error info display, a progress text, a
     * cover, and cancel turned off.
     */
    private void loadOrderDetailCache() {
        if (StringUtil.emptyOrNull(phoneInput.getEditorText().trim())) {
            showRegisterDialog(CtripDialogType.SINGLE, "register_phone_empty", "", getString(2131300187),
                    getString(2131297070), getString(2131299707), true, true);
            return;
        }
        if (PersonUtil.isMobileNumber(phoneInput.getEditorText().trim()) == 0) {
            showRegisterDialog(CtripDialogType.SINGLE, "register_phone_error", "", getString(2131300187),
                    getString(2131300184), getString(2131299707), true, true);
            return;
        }
        // The number is read from the field again here. It equals the validated value because
        // nothing runs between the checks and this call.
        SenderResultModel resultModel = HotelOrderResultSender.getInstance().sendFastRegist(phoneInput.getEditorText().trim());
        CtripBussinessExchangeModel.BussinessSendModelBuilder builder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(resultModel);
        builder.setbIsShowErrorInfo(true).setJumpFirst(false).setbShowProcess(true)
                .setProcessText(getString(2131296661)).setbShowCover(true).setbIsCancleable(false);

        CtripBussinessExchangeModel exchangeModel = builder.create();
        exchangeModel.addServerInterface(new BaseServerInterface()
        {
            @Override
            public void bussinessSuccess(String tag, ResponseModel responseModel, boolean isCache) {
                // The panel is hidden before the dialog so the same guest cannot submit again. The
                // EXCUTE dialog tagged submitTag leads to login from its positive button.
                getView().setVisibility(View.GONE);
                showRegisterDialog(CtripDialogType.EXCUTE, HotelMemberQuickRegisterFragment.this.submitTag,
                        HotelMemberQuickRegisterFragment.this.getString(2131296523),
                        HotelMemberQuickRegisterFragment.this.getString(2131299742),
                        HotelMemberQuickRegisterFragment.this.getString(2131299079),
                        HotelMemberQuickRegisterFragment.this.getString(2131299707), true, true);
            }

            @Override
            public void bussinessStar(SenderResultModel resultModel) {
            }

            @Override
            public void bussinessFail(String tag, ResponseModel responseModel, boolean isCache) {
                // The server's error text becomes the dialog body. The dialog is tagged
                // book_register_error, so its single button hides the panel through
                // onSingleBtnClick.
                String errorInfo = responseModel.getErrorInfo();
                showRegisterDialog(CtripDialogType.SINGLE, "book_register_error",
                        HotelMemberQuickRegisterFragment.this.getString(2131300187), "", errorInfo,
                        HotelMemberQuickRegisterFragment.this.getString(2131299707), true, true);
            }

            @Override
            public void bussinessCancel(String tag, ResponseModel responseModel) {
            }
        });

        // The request is tied to this fragment and its activity. The cast requires the host to be
        // a CtripBaseActivityV2.
        CtripServerManager.getTargetNow(exchangeModel, this,
                (CtripBaseActivityV2) getActivity());
    }

    /**
     * Builds and shows a dialog whose button callbacks come back to this fragment, keyed by tag.
     * cancel and comfirm are used only for EXCUTE dialogs. The right argument always becomes the
     * title, and context becomes the body.
     */
    private void showRegisterDialog(CtripDialogType dialogType, String tag, String cancel, String comfirm,
                                    String context, String right, boolean isBackable, boolean isSpaceable) {
        CtripDialogExchangeModel.CtripDialogExchangeModelBuilder dialogBuilder =
                new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(dialogType, tag);
        if (dialogType == CtripDialogType.EXCUTE) {
            dialogBuilder.setPostiveText(comfirm).setNegativeText(cancel);
        }
        dialogBuilder.setDialogContext(context);

        dialogBuilder.setDialogTitle(right).setBackable(isBackable).setSpaceable(isSpaceable);
        CtripDialogExchangeModel dialogModel = dialogBuilder.creat();
        CtripDialogManager.showDialogFragment(getFragmentManager(), dialogModel, this, (CtripBaseActivityV2) getActivity());
    }


    public void onNegtiveBtnClick(String tag) {
    }

    @Override
    public void onSingleBtnClick(String tag) {
        // Only the request-failure dialog hides the panel. The empty-phone and invalid-phone
        // dialogs leave it visible so the user can correct the number.
        if (tag.equalsIgnoreCase("book_register_error")) {
            getView().setVisibility(View.GONE);
        }
    }

    public void onPositiveBtnClick(String tag) {
        if (tag.equalsIgnoreCase(submitTag)) {
            // Logs in with the just-registered number as username. The field still holds that
            // number because the panel was only hidden, not cleared.
            CtripLoginModel model = new CtripLoginModel.LoginModelBuilder(1)
                    .setUsername(phoneInput.getEditorText().trim()).creat();
            CtripLoginManager.goLogin(model, getActivity());
        }
    }
}
