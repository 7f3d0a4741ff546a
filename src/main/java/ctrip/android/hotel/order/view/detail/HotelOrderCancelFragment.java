/*
 * Screen for cancelling a hotel order, or a modify variant when isModify is true. onCreateView
 * takes the order-detail cache bean from the session; initViews finds the views, and setupViews
 * renders the total with a per-payment breakdown, a refund explanation and one selectable row per
 * refund option. Clicking a row keeps exactly one option checked and stores it in
 * selectedRefundType. The confirm button writes that option into the cancel view model, and
 * submitCancel then sends the cancellation through CashbackSender. On success the fragment closes
 * and calls OnOrderCancelCallBack; on failure it shows a one-button dialog whose button also
 * closes it.
 */
package ctrip.android.hotel.order.view.detail;

import ctrip.android.hotel.contract.model.HotelOrderRefundType;
import ctrip.android.hotel.contract.model.HotelOrderPaymentDetail;
import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.TextAppearanceSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.android.activity.interfaces.BaseServerInterface;
import ctrip.android.activity.manager.CtripDialogManager;
import ctrip.android.activity.manager.CtripServerManager;
import ctrip.android.activity.model.CtripDialogType;
import ctrip.android.fragment.CtripServiceFragment;
import ctrip.android.fragment.dialog.CtripSingleDialogFragmentCallBack;
import ctrip.android.hotel.R;
import ctrip.android.hotel.order.bean.HotelOrderDetailCacheBean;
import ctrip.android.hotel.viewmodel.order.viewmodel.HotelOrderCancelViewModel;
import ctrip.android.hotel.order.sender.CashbackSender;
import ctrip.android.hotel.view.common.tools.HotelUtils;
import ctrip.android.hotel.framework.session.Session;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.HotelTinyPriceViewModel;
import ctrip.android.view.urihandle.IntentHandlerUtil;
import ctrip.base.component.CtripBaseApplication;
import ctrip.base.logical.component.widget.CtripCheckedTextView;
import ctrip.base.logical.component.widget.CtripTitleView;
import ctrip.base.logical.model.exchangeModel.CtripBussinessExchangeModel;
import ctrip.base.logical.model.exchangeModel.CtripDialogExchangeModel;
import ctrip.base.logical.util.CtripActionLogUtil;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.foundation.util.StringUtil;
import ctrip.sender.SenderResultModel;

import java.util.ArrayList;

public class HotelOrderCancelFragment extends CtripServiceFragment implements CtripSingleDialogFragmentCallBack {

    public static final String TAG = HotelOrderCancelFragment.class.getSimpleName();
    //修改订单标识
    private boolean isModify = false;

    public static HotelOrderCancelFragment newInstance() {
        // No arguments are passed; all data comes from the session when the view is created.
        HotelOrderCancelFragment fragment = new HotelOrderCancelFragment();
        return fragment;
    }

    /**
     * One listener serves both the instruction label and the row container of each refund item,
     * and it tells them apart by view id.
     */
    private View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // addRefundItems tags the instruction label only when remarkPageTitle is non-empty and
            // hides it otherwise, so a visible label always carries its model.
            if (v.getId() == R.id.hotel_order_cancel_item_instruction) {
                HotelOrderRefundType detailModel = (HotelOrderRefundType) v.getTag();
                // A page URL, when present, is opened. Otherwise a local dialog titled with
                // remarkPageTitle is shown.
                if (!StringUtil.emptyOrNull(detailModel.remarkPageUrl)) {
                    CtripActionLogUtil.logCode("c_cancel_instruction");
                    IntentHandlerUtil.jumpByUrl(detailModel.remarkPageUrl);
                } else {
                    CtripActionLogUtil.logCode("c_cancel_refund");
                    showInstructionDialog(detailModel);
                }
            } else if (v.getId() == R.id.hotel_order_cancel_container) {
                // Radio-style selection: the tapped row's checkbox is checked and selected, and
                // every other checkbox in chooseButtons is cleared.
                CtripCheckedTextView checkedTextView = (CtripCheckedTextView) v.findViewById(R.id.hotel_order_cancel_choose_button);
                if (chooseButtons != null && chooseButtons.size() > 0) {
                    for (CtripCheckedTextView choose : chooseButtons) {
                        if (checkedTextView == choose) {
                            choose.setChecked(true);
                            choose.setSelected(true);
                        } else {
                            choose.setChecked(false);
                            choose.setSelected(false);
                        }
                    }
                }
                // The row's tag is the HotelOrderRefundType set in addRefundItems. Here itemID 100
                // only changes which log code is sent, not the selection.
                selectedRefundType = (HotelOrderRefundType) v.getTag();
                if (selectedRefundType != null) {
                    if (selectedRefundType.itemID == 100) {
                        CtripActionLogUtil.logCode("c_cancel_ctripbag");
                    } else {
                        CtripActionLogUtil.logCode("c_cancel_original");
                    }
                }
            }
        }
    };

    /**
     * Uses the inflater saved in onCreateView, so it works only after the view exists. The confirm
     * section is hidden, and tapping the title cancels the dialog.
     */
    private void showInstructionDialog(HotelOrderRefundType modelItem) {
        final Dialog dialog = new Dialog(getActivity(), R.style.CtripDialogFragmentDefaultStyle);
        View contentView = inflater.inflate(R.layout.hotel_order_cancel_dialog_layout, null);
        LinearLayout confirmLayout = (LinearLayout) contentView.findViewById(R.id.hotel_order_cancel_confirm_dialog);
        confirmLayout.setVisibility(View.GONE);
        LinearLayout imageLayout = (LinearLayout) contentView.findViewById(R.id.hotel_order_cancel_image_dialog);
        TextView titleBar = (TextView) imageLayout.findViewById(R.id.hotel_order_cancel_dialog_title_bar);
        titleBar.setText(modelItem.remarkPageTitle);
        titleBar.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        dialog.setContentView(contentView);
        dialog.show();
    }

    private HotelOrderCancelViewModel cancelViewModel;
    private HotelOrderDetailCacheBean detailCacheBean;
    //退款方式
    private HotelOrderRefundType selectedRefundType;

    /**
     * This is called only after a successful cancellation. If it is not set by then, no one is
     * notified.
     */
    private OnOrderCancelCallBack orderCancelCallBack;

    public interface OnOrderCancelCallBack {
        void onOrderCancelled();
    }

    public void setOnOrderCancelCallBack(OnOrderCancelCallBack callBack) {
        orderCancelCallBack = callBack;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    private View rootView;
    private LayoutInflater inflater;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The caller must put the cache bean into the session under this key before the view is
        // created. If it is missing, the next line throws.
        detailCacheBean = (HotelOrderDetailCacheBean) Session.getSessionInstance().getAttribute("key_order_detail_cache_bean");
        cancelViewModel = detailCacheBean.orderInfoViewModel.hotelOrderCancelViewModel;
        this.inflater = inflater;
        rootView = inflater.inflate(R.layout.hotel_order_cancel_fragment, container, false);
        // A clickable root consumes touches, so they do not fall through to views beneath the
        // fragment.
        rootView.setClickable(true);
        // initViews must run before setupViews, which uses every field found there.
        initViews();
        setupViews();
        return rootView;
    }

    private TextView totalAmountText;
    private TextView remarkText;
    private LinearLayout selectContainer;
    private Button confirmButton;

    private void initViews() {
        totalAmountText = (TextView) rootView.findViewById(R.id.hotel_order_cancel_total_amount_message);
        remarkText = (TextView) rootView.findViewById(R.id.hotel_order_cancel_remark);
        selectContainer = (LinearLayout) rootView.findViewById(R.id.hotel_order_cancel_select_container);
        confirmButton = (Button) rootView.findViewById(R.id.hotel_order_cancel_button);
        CtripTitleView titleView = (CtripTitleView) rootView.findViewById(R.id.titleview_custom);
        // Only the logo click is handled, and it only sends a log code; title and button clicks do
        // nothing.
        titleView.setOnTitleClickListener(new CtripTitleView.OnTitleClickListener() {
            @Override
            public void onLogoClick(View logoView) {
                CtripActionLogUtil.logCode("c_cancel_back");
            }

            @Override
            public void onTitleClick(View titleView) {

            }

            @Override
            public void onButtonClick(View buttonView) {

            }
        });
    }

    private void setupViews() {
        if (isModify) {
            ((CtripTitleView) rootView.findViewById(R.id.titleview_custom)).setTitleText(R.string.hotel_orderdetail_modify_text);
        }
        // The total is rendered first, then the refund text (the modify or normal variant), then
        // the option rows. addRefundItems also sets the default selectedRefundType.
        renderTotalAmount();
        if (isModify) {
            renderModifyRefundInfo();
        } else {
            renderRefundInfo();
        }
        addRefundItems();
        if (isModify) {
            confirmButton.setText(R.string.button_next_step);
        }
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CtripActionLogUtil.logCode("c_cancel_order");
                // The selection is copied into cancelViewModel just before sending.
                // cancelViewModel lives inside detailCacheBean, which is what submitCancel hands
                // to CashbackSender.
                cancelViewModel.selectRefundModel = selectedRefundType;
                submitCancel();
            }
        });

    }

    /**
     * Positive and negative texts are used only for EXCUTE dialogs. The two flags go unchanged to
     * setBackable and setSpaceable. This fragment is the dialog callback, so single-button clicks
     * reach onSingleBtnClick.
     */
    private void showDialog(CtripDialogType dialogType, String id, String navBtnContent, String posBtnContent, String content, String title, boolean isNotBackAble, boolean isNotSpaceAble) {
        CtripDialogExchangeModel.CtripDialogExchangeModelBuilder builder = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(dialogType, id);
        if (dialogType == CtripDialogType.EXCUTE) {
            builder.setPostiveText(posBtnContent)
                    .setNegativeText(navBtnContent);
        }

        builder.setDialogContext(content);
        builder.setDialogTitle(title)
                .setBackable(isNotBackAble)
                .setSpaceable(isNotSpaceAble);
        CtripDialogExchangeModel exchangeModel = builder.creat();
        CtripDialogManager.showDialogFragment(getFragmentManager(), exchangeModel, this, (CtripBaseActivityV2) getActivity());
    }

    /**
     * 总额及各支付方式金额
     */
    private void renderTotalAmount() {
        // The same format string is filled either with the modify prefix or with an empty string.
        String totalAmountPrefix = "";
        if (isModify) {
            totalAmountPrefix = getString(R.string.hotel_cancel_order_total_amount_text, getString(R.string.hotel_cancel_order_modify_prefix_text));
        } else {
            totalAmountPrefix = getString(R.string.hotel_cancel_order_total_amount_text, "");
        }

        String currency = StringUtil.getFormatCurrency(cancelViewModel.orderTotalAmount.currency);
        String price = cancelViewModel.orderTotalAmount.price.getPriceValueForDisplay();
        // Before each append, curStart records where the new segment begins, so each span covers
        // exactly that segment. SPAN_EXCLUSIVE_EXCLUSIVE keeps earlier spans from growing over
        // text appended later.
        SpannableStringBuilder spb = new SpannableStringBuilder(totalAmountPrefix);
        spb.setSpan(new TextAppearanceSpan(getActivity(), R.style.hotel_room_desc), 0, spb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        int curStart = spb.length();
        spb.append(currency);//货币单位
        spb.setSpan(new TextAppearanceSpan(getActivity(), R.style.hotel_room_amount_currency), curStart, spb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        curStart = spb.length();
        spb.append(price);//总价
        spb.setSpan(new TextAppearanceSpan(getActivity(), R.style.hotel_bold_star_textcolor), curStart, spb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        boolean opened = false;
        for (int i = 0; i < cancelViewModel.paymentList.size(); i++) {
            HotelOrderPaymentDetail model = cancelViewModel.paymentList.get(i);
            if (model != null) {
                // The first non-null entry opens the bracket, later ones are joined with "+", and
                // the bracket is closed after the loop. For example, payments X 80 and Y 20 give
                // "(X80+Y20)" after the total.
                String paymentTypeName = (opened ? "+" : "(") + model.paymentTypeName;
                opened = true;
                curStart = spb.length();
                spb.append(paymentTypeName);
                spb.setSpan(new TextAppearanceSpan(getActivity(), R.style.hotel_room_desc), curStart, spb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                curStart = spb.length();
                // Payment amounts are shown without a currency symbol; only the total carries one.
                spb.append(model.paymentAmount.getPriceValueForDisplay());
                spb.setSpan(new TextAppearanceSpan(getActivity(), R.style.hotel_bold_star_textcolor), curStart, spb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        // If the list is empty or every entry is null, no bracket is opened, and the text ends
        // with the total.
        if (opened) {
            curStart = spb.length();
            spb.append(")");
            spb.setSpan(new TextAppearanceSpan(getActivity(), R.style.hotel_room_desc), curStart, spb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        totalAmountText.setText(spb);
    }

    /**
     * 退款说明
     */
    private void renderRefundInfo() {
        // Payments are split by type. Entries with refundItemID 200 contribute only their name.
        // All others go into two parallel lists, one of names and one of prices, filled together
        // so the indices match.
        ArrayList<String> paymentTypeList = new ArrayList<>();
        ArrayList<String> pricedPaymentTypeNames = new ArrayList<>();
        ArrayList<HotelTinyPriceViewModel> paymentAmountList = new ArrayList<>();
        String refundTypeText = "";
        for (HotelOrderPaymentDetail model : cancelViewModel.paymentList) {
            if (model != null) {
                if (model.refundItemID == 200) {
                    paymentTypeList.add(model.paymentTypeName);
                } else {
                    pricedPaymentTypeNames.add(model.paymentTypeName);
                    HotelTinyPriceViewModel price = new HotelTinyPriceViewModel();
                    price.currency = model.paymentCurrency;
                    price.price = model.paymentAmount;
                    paymentAmountList.add(price);
                }
            }
        }
        // Names-only entries are joined with "、"; for example, A then B gives "A、B".
        for (String paytype : paymentTypeList) {
            if (refundTypeText.length() > 0) {
                refundTypeText = refundTypeText + "、" + paytype;
            } else {
                refundTypeText += paytype;
            }
        }
        // The format string is applied only when at least one names-only entry exists.
        if (!StringUtil.emptyOrNull(refundTypeText)) {
            refundTypeText = getString(R.string.hotel_cancel_order_refund_type_text, refundTypeText);
        }

        SpannableStringBuilder spb = new SpannableStringBuilder();
        int curStart = 0;

        // Each priced entry adds, in order, its lead-in text, the currency, the amount and the
        // refund suffix. The first lead-in carries any pending names-only text, which is then
        // cleared. For example, names-only A plus priced B 50 gives the A text, the B first-text,
        // the currency, 50, the refund text and then the end text.
        for (int i = 0; i < pricedPaymentTypeNames.size(); i++) {
            String typename = pricedPaymentTypeNames.get(i);
            HotelTinyPriceViewModel model = paymentAmountList.get(i);
            String currency = model.currency;
            String price = model.price.getPriceValueForDisplay();
            if (i == 0) {
                refundTypeText += getString(R.string.hotel_cancel_order_refund_type_select_first_text, typename);
            } else {
                refundTypeText += getString(R.string.hotel_cancel_order_refund_type_select_text, typename);
            }
            spb.append(refundTypeText);
            spb.setSpan(new TextAppearanceSpan(getActivity(), 2131165666), curStart, spb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            refundTypeText = "";
            curStart = spb.length();
            spb.append(StringUtil.getFormatCurrency(currency));
            spb.setSpan(new TextAppearanceSpan(getActivity(), R.style.hotel_room_amount_currency), curStart, spb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            curStart = spb.length();
            spb.append(price);
            spb.setSpan(new TextAppearanceSpan(getActivity(), R.style.hotel_bold_star_textcolor), curStart, spb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            curStart = spb.length();
            spb.append(getString(R.string.hotel_cancel_order_refund_text));
            spb.setSpan(new TextAppearanceSpan(getActivity(), 2131165666), curStart, spb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The closing text follows only the last priced entry.
            if (i == pricedPaymentTypeNames.size() - 1) {
                curStart = spb.length();
                spb.append(getString(R.string.hotel_cancel_order_refund_end_text));
                spb.setSpan(new TextAppearanceSpan(getActivity(), 2131165666), curStart, spb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        // This is reached only when there were no priced entries. The loop never ran, so the
        // names-only text is still pending and is shown alone; otherwise it was cleared in the
        // first iteration.
        if (!StringUtil.emptyOrNull(refundTypeText)) {
            curStart = spb.length();
            spb.append(refundTypeText);
            spb.setSpan(new TextAppearanceSpan(getActivity(), 2131165666), curStart, spb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        remarkText.setText(spb);
    }

    /**
     * 修改订单时的退款说明
     */
    private void renderModifyRefundInfo() {
        // Only entries with paymentType 2 are used, and if several match the last one wins. With
        // no match, the name and amount stay empty and the currency stays "RMB".
        String refundTypeText = "";
        String currencyStr = "RMB";
        String paymentString = "";
        for (HotelOrderPaymentDetail model : cancelViewModel.paymentList) {
            if (model != null) {
                if (model.paymentType == 2) {
                    refundTypeText = model.paymentTypeName;
                    if (!StringUtil.emptyOrNull(model.paymentCurrency)) {
                        currencyStr = model.paymentCurrency;
                    }
                    paymentString = model.paymentAmount.getPriceValueForDisplay();
                }
            }
        }
        refundTypeText = getString(R.string.hotel_cancel_order_modify_refund_type_text, refundTypeText);

        SpannableStringBuilder spb = new SpannableStringBuilder(refundTypeText);
        int curStart = 0;
        spb.setSpan(new TextAppearanceSpan(getActivity(), 2131165666), 0, spb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        curStart = spb.length();
        spb.append(StringUtil.getFormatCurrency(currencyStr));
        spb.setSpan(new TextAppearanceSpan(getActivity(), R.style.hotel_room_amount_currency), curStart, spb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        curStart = spb.length();
        spb.append(paymentString);
        spb.setSpan(new TextAppearanceSpan(getActivity(), R.style.hotel_bold_star_textcolor), curStart, spb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        curStart = spb.length();
        spb.append(getString(R.string.hotel_cancel_order_refund_text));
        spb.setSpan(new TextAppearanceSpan(getActivity(), 2131165666), curStart, spb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        remarkText.setText(spb);
    }

    private ArrayList<CtripCheckedTextView> chooseButtons;

    private void addRefundItems() {
        // The list is rebuilt on every call, and the row click listener toggles exactly these
        // checkboxes.
        chooseButtons = new ArrayList<CtripCheckedTextView>();
        if (cancelViewModel.cancelRefundList != null && cancelViewModel.cancelRefundList.size() > 0) {
            for (int i = 0; i < cancelViewModel.cancelRefundList.size(); i++) {
                HotelOrderRefundType modelItem = cancelViewModel.cancelRefundList.get(i);
                View itemView = inflater.inflate(R.layout.hotel_order_cancel_select_item, null);
                itemView.setTag(modelItem);
                TextView itemTitle = (TextView) itemView.findViewById(R.id.hotel_order_cancel_item_title);
                String titleText = modelItem.itemTitle;
                // A subtitle is added in parentheses; for example, title "T" with subtitle "S"
                // gives "T(S)".
                if (!StringUtil.emptyOrNull(modelItem.itemSubTitle)) {
                    titleText += "(" + modelItem.itemSubTitle + ")";
                }
                itemTitle.setText(titleText);
                TextView itemDescription = (TextView) itemView.findViewById(R.id.hotel_order_cancel_item_description);
                itemDescription.setText(modelItem.itemDescription);
                TextView itemRemark = (TextView) itemView.findViewById(R.id.hotel_order_cancel_item_instruction);
                if (!StringUtil.emptyOrNull(modelItem.remarkPageTitle)) {
                    itemRemark.setText(modelItem.remarkPageTitle);
                    itemRemark.setTag(modelItem);
                } else {
                    itemRemark.setVisibility(View.GONE);
                }
                CtripCheckedTextView checkbox = (CtripCheckedTextView) itemView.findViewById(R.id.hotel_order_cancel_choose_button);
                // When nothing is selected yet, the first row becomes the default and is
                // pre-checked. Later rows start unchecked.
                if (selectedRefundType == null) {
                    selectedRefundType = modelItem;
                    checkbox.setChecked(true);
                    checkbox.setSelected(true);
                }
                chooseButtons.add(checkbox);
                View bottomView = itemView.findViewById(R.id.hotel_order_cancel_line);
                // The last row hides its bottom divider.
                if (i == cancelViewModel.cancelRefundList.size() - 1) {
                    bottomView.setVisibility(View.GONE);
                } else {
                    bottomView.setVisibility(View.VISIBLE);
                }
                itemRemark.setOnClickListener(itemClickListener);
                itemView.setOnClickListener(itemClickListener);
                selectContainer.addView(itemView);
            }
        } else {
            // With no refund options the container is hidden, and selectedRefundType keeps
            // whatever it held, which the confirm button still copies into the view model.
            selectContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void submitCancel() {
        // The sender is built from the whole cache bean, including the selectedRefundModel set
        // just before this call.
        SenderResultModel sender = CashbackSender.getInstance().sendCancelOrder(detailCacheBean);
        CtripBussinessExchangeModel.BussinessSendModelBuilder bussinessBuilder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(sender);
        bussinessBuilder.setbIsCancleable(true)
                .setbIsShowErrorInfo(true)
                .setJumpFirst(false)
                .setbShowProcess(true)
                .setProcessText(getString(R.string.hotel_cancel_order_dialog_loading_message))
                .setbShowCover(true)
                .setbIsCancleable(false);
        CtripBussinessExchangeModel exchangeModel = bussinessBuilder.create();
        // On success the fragment closes itself, then notifies the callback. On failure it shows
        // the error dialog.
        exchangeModel.addServerInterface(new BaseServerInterface() {
            @Override
            public void bussinessSuccess(String identity, ResponseModel response, boolean isNewTask) {
                dismissSelf();
                if(orderCancelCallBack != null){
                    orderCancelCallBack.onOrderCancelled();
                }
            }

            @Override
            public void bussinessStar(SenderResultModel senderModel) {

            }

            @Override
            public void bussinessFail(String identity, ResponseModel response, boolean isNewTask) {
                HotelUtils.setLoadingLayoutError(response, getResources().getString(R.string.hotel_net_unconnect_error_tip), null);
                // The dialog id "cancel_fail_error" matches the check in onSingleBtnClick, so
                // confirming the error also closes this fragment.
                showDialog(CtripDialogType.SINGLE, "cancel_fail_error", getString(R.string.confirm), "", response.getErrorInfo(), CtripBaseApplication.getInstance().getString(R.string.ctrip_hint), true, true);
            }

            @Override
            public void bussinessCancel(String identity, ResponseModel response) {

            }
        });
        // The hosting activity must be a CtripBaseActivityV2, or this cast throws.
        CtripServerManager.getTargetNow(exchangeModel, this, (CtripBaseActivityV2) getActivity());
    }

    @Override
    public void onSingleBtnClick(String dialogID) {
        // Only the failure dialog's button closes the fragment; other dialog ids are ignored.
        if ("cancel_fail_error".equals(dialogID)) {
            dismissSelf();
        }
    }
}
