/*
 * Lets the user pick one coupon for a hotel order from a list, choose to use no coupon, or type a
 * coupon code, and confirms the choice with the server before reporting it back. onCreate reads
 * the arguments and the cache bean stored in the Session, and setData copies its coupon items into
 * fields. onCreateView inflates the layout and schedules refreshCouponList through the handler,
 * which builds one row per coupon and then binds the click listeners. Each choice is stored in
 * pendingCouponItem and goes through submitCouponSelection, then requestCouponUse, then the
 * CouponSelectCallback. When the consumption coupon is in use and the mutex flag is set, a confirm
 * dialog first routes the choice through onPositiveBtnClick.
 */
package ctrip.android.hotel.order.view.fill;

import ctrip.android.hotel.view.inland.fragment.HotelOrderFragmentV2;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.fragment.app.Fragment;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.TextAppearanceSpan;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.android.activity.interfaces.BaseServerInterface;
import ctrip.android.activity.manager.CtripDialogManager;
import ctrip.foundation.imm.CtripInputMethodManager;
import ctrip.android.activity.manager.CtripServerManager;
import ctrip.android.activity.model.CtripDialogType;
import ctrip.android.fragment.CtripServiceFragment;
import ctrip.android.fragment.dialog.CtripExcuteDialogFragmentCallBack;
import ctrip.android.hotel.R;
import ctrip.android.hotel.viewmodel.order.BaseHotelOrderCacheBean;
import ctrip.android.hotel.viewmodel.order.viewmodel.HotelCouponItemViewModel;
import ctrip.android.hotel.viewmodel.order.viewmodel.HotelCouponsSelectorViewModel;
import ctrip.android.hotel.order.sender.InlandOrderSender;
import ctrip.android.hotel.view.common.tools.HotelUtils;
import ctrip.android.hotel.framework.session.Session;
import ctrip.android.hotel.view.common.view.HotelTextPageDialog;
import ctrip.android.hotel.viewmodel.utils.HotelDefine;
import ctrip.business.util.CheckDoubleClick;
import ctrip.base.core.util.CommonUtil;
import ctrip.base.logical.component.widget.CtripCheckedTextView;
import ctrip.base.logical.component.widget.CtripEditText;
import ctrip.base.logical.component.widget.CtripScrollView;
import ctrip.base.logical.component.widget.CtripTextView;
import ctrip.base.logical.component.widget.CtripTitleView;
import ctrip.base.logical.component.widget.loadinglayout.CtripLoadingLayout;
import ctrip.base.logical.model.exchangeModel.CtripBussinessExchangeModel;
import ctrip.base.logical.model.exchangeModel.CtripDialogExchangeModel;
import ctrip.base.logical.util.CtripActionLogUtil;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.foundation.util.StringUtil;
import ctrip.sender.SenderResultModel;

import java.util.ArrayList;

/**
 * Acts as its own title-bar listener and confirm-dialog callback, and answers getServerInterfaces
 * with its loading layout.
 */
public class HotelOrderCouponUseFragment
        extends CtripServiceFragment
        implements View.OnClickListener, CompoundButton.OnCheckedChangeListener, CtripExcuteDialogFragmentCallBack, CtripTitleView.OnTitleClickListener {

    /**
     * Public name for this fragment. It is not read anywhere in the code shown here.
     */
    public static final String TAG = "HotelOrderCouponUseFragment";

    private View rootView;


    /**
     * Argument key for a boolean. When it is true together with TAG_Is_Mutex_Version, the mutex
     * tip is shown and choosing a coupon needs confirmation. It defaults to false when absent.
     */
    public static final String TAG_Is_Use_ConsumptionCoupon = "Is_Use_Consumption_Coupon";

    // Dialog tags used when a coupon conflicts with the consumption coupon
    public static final String MutexDilogTag = "Mutex_Dilog_Tag";
    /**
     * Passed as the dialog tag and returned as the mark in onPositiveBtnClick, so a confirmed
     * dialog resumes the typed-code path.
     */
    public static final String MutexDilogInputCodeTag = "Mutex_Dilog_Input_Code_Tag";
    /**
     * Dialog tag for the coupon-row path. onPositiveBtnClick maps it to applyCoupon.
     */
    public static final String MutexDilogSelectItemTag = "Mutex_Dilog_Select_Item_Tag";

    public static final String TAG_Is_Mutex_Version = "Is_Mutex_Version";

    /**
     * Both flags are set only from the arguments in onCreate. useConsumptionCoupon is switched to
     * false after a real coupon is applied, so later choices skip the confirm dialog.
     */
    private Boolean useConsumptionCoupon;
    private Boolean mutexVersion;


    public static final String HOTEL_TYPE = "HOTEL_TYPE";
    private LayoutInflater layoutInflater;
    private CtripLoadingLayout loadingLayout;

    private CtripTitleView titleView;
    private CtripScrollView scrollView;
    private TextView mutexTipView;
    private CtripTextView noUseCouponTitle;
    private LinearLayout couponListContainer;
    private LinearLayout inputCodeContainer;
    private CtripEditText quickInputCodeText;
    private TextView inputCodeUseButton;
    private TextView couponNotFoundView;
    /**
     * Row of the coupon whose itemID matched selectedCouponItem when the list was built.
     */
    private View checkedItemView;

    private HotelCouponItemViewModel noUseCouponItem;
    /**
     * selectedCouponItem is the selection taken from the view model in setData. pendingCouponItem
     * is the candidate being sent to the server, and each click, typed code or dialog confirmation
     * overwrites it.
     */
    private HotelCouponItemViewModel selectedCouponItem;
    private HotelCouponItemViewModel pendingCouponItem;

    /**
     * Template item for typed codes. validateInputCode clones it through the edit text's tag and
     * fills in the code.
     */
    private HotelCouponItemViewModel inputCouponItem;
    private ArrayList<HotelCouponItemViewModel> couponsList = new ArrayList();

    private BaseHotelOrderCacheBean mCacheBean;

    public HotelCouponsSelectorViewModel mCouponsViewModel = new HotelCouponsSelectorViewModel();


    private String inputTextKey = "mInputTxt";
    private String showTextKey = "mShowTxt";

    private String hotelType = "";
    /**
     * Runs the list build later on the handler. onDestroy and refreshCouponList both remove it, so
     * a pending post does not outlive the fragment.
     */
    private CouponRefreshTask showCouponsTask = new CouponRefreshTask();
    /**
     * Created with the no-argument constructor, so it is bound to the looper of the thread that
     * builds the fragment. Every message it receives triggers a full list refresh.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            refreshCouponList();
        }
    };
    /**
     * At most one of the first three flags is set in onCreate, based on HOTEL_TYPE. An unknown or
     * absent type leaves all three false.
     */
    private boolean isInland = false;
    private boolean isOversea = false;
    private boolean isHotelModify = false;
    private boolean isShowAddInfo = false;

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

    }


    /**
     * The refresh takes two hops: the posted runnable sends an empty message, and handleMessage
     * calls refreshCouponList. As a result, the rows are built after onCreateView has returned the
     * view.
     */
    class CouponRefreshTask implements Runnable {
        @Override
        public void run() {
            Message msg = new Message();
            handler.sendMessage(msg);
        }
    }

    @Override
    public void onLogoClick(View view) {
        // Only hides the keyboard and logs the back click. Leaving the page is not done in this
        // method.
        hideKeyboard();
        CtripActionLogUtil.logCode("c_back");
    }

    @Override
    public void onTitleClick(View view) {

    }

    @Override
    public void onButtonClick(View view) {
        // Opens the usage help page anchored to the title-bar button, over a translucent dark
        // backdrop.
        HotelTextPageDialog hotelTextPageDialog = new HotelTextPageDialog(getActivity(), R.layout.hotel_coupon_how_use_descript_layout);
        hotelTextPageDialog.setAnchorView(view);
        hotelTextPageDialog.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#cc000000")));
        hotelTextPageDialog.show();
    }

    /**
     * Used when a typed code is empty or was rejected, so the user can correct it. It highlights
     * the field, opens the soft keyboard and gives focus to the inner edit text.
     */
    private void focusEditText(CtripEditText editText) {
        if (editText != null) {
            editText.setBackgroundColor(getResources().getColor(R.color.public_color_orange));
            CtripInputMethodManager.showSoftInput(editText.getmEditText());
            editText.getmEditText().requestFocus();
            editText.getmEditText().setFocusable(true);
        }
    }

    /**
     * Unlike focusEditText, this method has no null check, so it needs the view to have been
     * inflated.
     */
    private void unfocusEditText(CtripEditText editText) {
        editText.setBackgroundColor(Color.TRANSPARENT);
        CtripInputMethodManager.hideSoftInput(editText.getmEditText());
    }

    private void hideKeyboard() {
        CtripInputMethodManager.hideSoftInput(quickInputCodeText.getmEditText());
    }


    private void submitCouponSelection() {
        // Sends a clone, so the request cannot change pendingCouponItem. The request is not
        // cancelable and shows a covering progress view, which blocks further taps while it runs.
        SenderResultModel rm = InlandOrderSender.getInstance().sendCouponSelect(mCacheBean, (HotelCouponItemViewModel) pendingCouponItem.clone());
        CtripBussinessExchangeModel model =
                (new CtripBussinessExchangeModel.BussinessSendModelBuilder(rm)).setbIsCancleable(false).setbIsShowErrorInfo(true).setJumpFirst(false).setbShowProcess(true).setProcessText("验证中…").setbShowCover(true).create();


        model.addServerInterface(new BaseServerInterface() {
            public void bussinessStar(SenderResultModel resultModel) {
            }

            // The selection request and the use request always run in this order. The use request
            // starts only after the selection succeeded.
            public void bussinessSuccess(String sender, ResponseModel responseModel, boolean cacheData) {
                requestCouponUse(mCacheBean);
            }

            public void bussinessFail(String sender, ResponseModel responseModel, boolean isLocalData) {
                // The getActivity check skips all UI work when the fragment is no longer attached
                // by the time the reply arrives.
                if (getActivity() != null) {
                    // A rejected typed code puts focus back on the input field so it can be
                    // edited. Rejected list picks only get the error toast.
                    if (pendingCouponItem != null && pendingCouponItem.itemType == HotelCouponItemViewModel.CouponTypeEnum.CouponInput) {
                        focusEditText(quickInputCodeText);
                    }
                    // Puts the loading layout into its error state, with the network-unavailable
                    // tip as fallback text, before the server's error text is shown as a toast.
                    HotelUtils.setLoadingLayoutError(responseModel, getResources().getString(R.string.hotel_net_unconnect_error_tip), null);
                    CommonUtil.showToast(responseModel.getErrorInfo());
                }
            }

            public void bussinessCancel(String sender, ResponseModel responseModel) {
            }
        });
        CtripServerManager.getTargetNow(model, this, (CtripBaseActivityV2) this
                .getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent. The fields below depend on setData having already run in
        // onCreate.
        rootView = inflater.inflate(R.layout.hotel_order_coupon_use_fragment_layout, null);
        this.layoutInflater = inflater;

        loadingLayout = (CtripLoadingLayout) rootView.findViewById(R.id.common_order_loadingLayout);
        titleView = (CtripTitleView) rootView.findViewById(R.id.hotel_order_titlebar);
        scrollView = (CtripScrollView) rootView.findViewById(R.id.scroll_view);
        mutexTipView = (TextView) rootView.findViewById(R.id.mutex_tip);

        // Both Booleans are unboxed here, so onCreate must have assigned them from the arguments
        // first.
        if (useConsumptionCoupon && mutexVersion) {
            mutexTipView.setVisibility(View.VISIBLE);
        } else {
            mutexTipView.setVisibility(View.GONE);
        }

        noUseCouponTitle = (CtripTextView) rootView.findViewById(R.id.no_use_coupon_title);
        // The no-coupon header carries its item as its tag. The click handler clones that tag into
        // pendingCouponItem.
        noUseCouponTitle.setTag(noUseCouponItem);
        couponNotFoundView = (TextView) rootView.findViewById(R.id.coupon_not_found);
        couponListContainer = (LinearLayout) rootView.findViewById(R.id.enable_coupon_list_container);
        quickInputCodeText = (CtripEditText) rootView.findViewById(R.id.quick_input_code_text);
        inputCodeContainer = (LinearLayout) rootView.findViewById(R.id.inputcode_container);
        quickInputCodeText.setTag(inputCouponItem);
        // The wrapper does not take focus by touch. focusEditText focuses the inner edit text
        // instead.
        quickInputCodeText.setFocusableInTouchMode(false);
        quickInputCodeText.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Scrolls down by the field's own measured height so the field stays visible when
                // the keyboard opens. It returns false so the touch still reaches the edit text.
                scrollView.scrollTo(0, quickInputCodeText.getMeasuredHeight());
                rootView.requestLayout();
                return false;
            }
        });
        inputCodeUseButton = (TextView) rootView.findViewById(R.id.inputcode_use_btn);
        // Starts the two-hop refresh described on CouponRefreshTask.
        handler.post(showCouponsTask);

        return rootView;
    }

    private View.OnClickListener buttonClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Any button click first clears the input highlight and keyboard. Repeated fast taps
            // are then ignored by the double-click check.
            unfocusEditText(quickInputCodeText);
            if (CheckDoubleClick.isFastDoubleClick() == false) {
                int id = v.getId();
                if (id == R.id.no_use_coupon_title) {
                    CtripActionLogUtil.logCode("c_nochoose_coupon");

                    boolean isAlreadyOn = noUseCouponTitle.isSelected();
                    // Picking no coupon clones the header's tag, marks the header selected before
                    // the server answers, and submits without the mutex dialog.
                    pendingCouponItem = (HotelCouponItemViewModel) ((HotelCouponItemViewModel) ((TextView) v).getTag()).clone();
                    noUseCouponTitle.setSelected(true);
                    submitCouponSelection();
                } else if (id == R.id.inputcode_use_btn) {
                    CtripActionLogUtil.logCode("c_add_coupon");
                    // The typed code is checked right away unless both the consumption-coupon flag
                    // and the mutex flag are set. In that case the user must first confirm in the
                    // dialog tagged MutexDilogInputCodeTag.
                    if (!useConsumptionCoupon || !mutexVersion) {
                        validateInputCode();
                    } else {
                        showMutexDialog(MutexDilogInputCodeTag);
                    }
                }
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Assigned before super.onCreate runs.
        PageCode = "hotel_coupon";
        super.onCreate(savedInstanceState);


        Bundle bundle = getArguments();
        if (bundle != null) {
            this.isShowAddInfo = bundle.getBoolean("IS_SHOW_ADD_INFO");

            hotelType = bundle.getString(HOTEL_TYPE);
            if ("Inland".equals(hotelType)) {
                isInland = true;
            } else if ("Oversea".equals(hotelType)) {
                isOversea = true;
            } else if ("Hotel_Modify".equals(hotelType)) {
                isHotelModify = true;
            }


            // Without arguments, these fields and mCacheBean stay unset, and later code that
            // unboxes or dereferences them cannot run.
            useConsumptionCoupon = bundle.getBoolean(TAG_Is_Use_ConsumptionCoupon, false);
            mutexVersion = bundle.getBoolean(TAG_Is_Mutex_Version, false);


            // The opener must put the order cache bean into the Session under this key before the
            // fragment is created. setData then reads its couponsViewModel.
            mCacheBean = (BaseHotelOrderCacheBean) Session.getSessionInstance().getAttribute("Key_coupons_cache_bean");

            setData(mCacheBean.couponsViewModel);
        }

    }


    /**
     * Second step of the chain. Its success path reports the result and its failure path mirrors
     * the one in submitCouponSelection.
     */
    private void requestCouponUse(final BaseHotelOrderCacheBean cacheBean) {
        SenderResultModel rm = InlandOrderSender.getInstance().sendCouponUse(cacheBean);
        CtripBussinessExchangeModel model =
                (new CtripBussinessExchangeModel.BussinessSendModelBuilder(rm)).setbIsCancleable(false).setbIsShowErrorInfo(true).setJumpFirst(false).setbShowProcess(true).setProcessText("验证中…").setbShowCover(true).create();


        model.addServerInterface(new BaseServerInterface() {
            public void bussinessStar(SenderResultModel resultModel) {
            }

            public void bussinessSuccess(String sender, ResponseModel responseModel, boolean cacheData) {
                // Reports the item the cache bean now holds as selected, not pendingCouponItem.
                // The listener must have been set through setCouponCallBackListener before any
                // selection succeeds.
                couponCallBackListener.onCouponSelected(cacheBean.couponsViewModel.selectCouponItem);
                // Runs after the callback, so the order page has been told about the coupon before
                // it is told to switch off the consumption coupon.
                syncConsumptionCoupon();

            }

            public void bussinessFail(String sender, ResponseModel responseModel, boolean isLocalData) {
                if (getActivity() != null) {
                    if (pendingCouponItem != null && pendingCouponItem.itemType == HotelCouponItemViewModel.CouponTypeEnum.CouponInput) {
                        focusEditText(quickInputCodeText);
                    }
                    HotelUtils.setLoadingLayoutError(responseModel,
                            getResources().getString(R.string.hotel_net_unconnect_error_tip), null);
                    CommonUtil.showToast(responseModel.getErrorInfo());
                }
            }

            public void bussinessCancel(String sender, ResponseModel responseModel) {
            }
        });
        CtripServerManager.getTargetNow(model, this, (CtripBaseActivityV2) this
                .getActivity());
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the refresh runnable so a post that has not run yet does not build rows after
        // the fragment is destroyed.
        handler.removeCallbacks(showCouponsTask);
    }

    // A real coupon excludes the consumption coupon, so the order page is told to drop it
    private void syncConsumptionCoupon() {
        if (useConsumptionCoupon && mutexVersion) {
            final HotelCouponItemViewModel selectCouponItem = mCacheBean.couponsViewModel.selectCouponItem;
            Fragment targetFragment = getTargetFragment();
            // Choosing no coupon keeps the consumption coupon. The order page is switched off only
            // when it is the target fragment and is a HotelOrderFragmentV2.
            if (selectCouponItem.itemType != HotelCouponItemViewModel.CouponTypeEnum.CouponNoUse &&
                    targetFragment != null && targetFragment instanceof HotelOrderFragmentV2) {
                // Clearing the local flag makes later choices on this page skip the confirm dialog
                // and hides nothing already shown.
                useConsumptionCoupon = false;
                ((HotelOrderFragmentV2) targetFragment).toggleCouponUse(false);
            }

        }
    }

    public interface CouponSelectCallback {
        public void onCouponSelected(HotelCouponItemViewModel hotelCouponItemViewModel);
    }

    private CouponSelectCallback couponCallBackListener;

    public void setCouponCallBackListener(CouponSelectCallback couponCallBackListener) {
        this.couponCallBackListener = couponCallBackListener;
    }


    /**
     * Expected argument keys are HOTEL_TYPE, IS_SHOW_ADD_INFO, TAG_Is_Use_ConsumptionCoupon and
     * TAG_Is_Mutex_Version.
     */
    public static HotelOrderCouponUseFragment newInstance(Bundle arguments) {
        HotelOrderCouponUseFragment fragment = new HotelOrderCouponUseFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    /**
     * Shares the view model's item objects without copying them, except the pending item. The
     * pending item starts as a clone of the current selection, so editing it does not alter
     * selectedCouponItem until the server confirms.
     */
    public void setData(HotelCouponsSelectorViewModel couponsViewModel) {
        this.noUseCouponItem = couponsViewModel.noUseCouponItem;
        this.inputCouponItem = couponsViewModel.inputCouponItem;
        couponsList = couponsViewModel.couponsList;
        selectedCouponItem = couponsViewModel.selectCouponItem;
        pendingCouponItem = (HotelCouponItemViewModel) selectedCouponItem.clone();
    }

    private void refreshCouponList() {
        // Restores the current choice. A typed-code selection refills the input, and a no-coupon
        // selection marks the header.
        if (selectedCouponItem.itemType == HotelCouponItemViewModel.CouponTypeEnum.CouponInput) {
            quickInputCodeText.setEditorText(selectedCouponItem.couponCode);
        } else if (selectedCouponItem.itemType == HotelCouponItemViewModel.CouponTypeEnum.CouponNoUse) {
            noUseCouponTitle.setSelected(true);
        }

        if (couponsList != null && couponsList.size() > 0) {
            for (int i = 0; i < couponsList.size(); i++) {
                View view = inflateCouponItemView();
                HotelCouponItemViewModel couponItem = couponsList.get(i);
                view.setTag(couponItem);
                TextView amountText = (TextView) view.findViewById(R.id.amount_text);

                // Three display forms. A delayed amount coupon shows a two-part prefix and the
                // amount. A delayed gift coupon shows a fixed gift label with no amount. Every
                // other coupon shows a one-character currency prefix and the amount.
                if (couponItem.couponType == HotelDefine.CouponItemType.DelayCoupon
                        && couponItem.couponAmountType == HotelDefine.CouponAmountType.AmountCoupon) {

                    String preValue = getString(R.string.hotel_room_feedback)
                            + getString(R.string.hotel_ctrip_prefix);
                    SpannableStringBuilder priceStr = new SpannableStringBuilder(preValue);
                    priceStr.append(couponItem.amount.getPriceValueForDisplay());
                    // The first span covers indexes 0 to 2, where the combined prefix is expected
                    // to end, and the second covers the amount up to the end.
                    priceStr.setSpan(new TextAppearanceSpan(getActivity(),
                            R.style.text_18pt_656565), 0, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    priceStr.setSpan(new TextAppearanceSpan(getActivity(),
                            R.style.text_18pt_288ce8), 2, priceStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                    amountText.setText(priceStr);
                } else if (couponItem.couponType == HotelDefine.CouponItemType.DelayCoupon
                        && couponItem.couponAmountType == HotelDefine.CouponAmountType.GiftCoupon) {
                    SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(getString(R.string.hotel_order_coupon_back_gift));
                    spannableStringBuilder.setSpan(new TextAppearanceSpan(getActivity(), R.style.hotel_crts_common_ff6600_54),
                            0, spannableStringBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    amountText.setText(spannableStringBuilder);
                } else {
                    String preValue = "\uffe5";
                    SpannableStringBuilder priceStr = new SpannableStringBuilder(preValue);
                    priceStr.append(couponItem.amount.getPriceValueForDisplay());
                    // One style covers the single prefix character at index 0. The other covers
                    // index 1 to the end, for example "100" after the prefix.
                    priceStr.setSpan(new TextAppearanceSpan(getActivity(),
                            R.style.text_18pt_656565), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    priceStr.setSpan(new TextAppearanceSpan(getActivity(),
                            R.style.text_18pt_288ce8), 1, priceStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                    amountText.setText(priceStr);
                }
                CtripCheckedTextView checkedView = (CtripCheckedTextView) view.findViewById(R.id.coupon_check_view);
                // Rows are matched by itemID, ignoring case. An empty or null selected ID never
                // marks any row as checked.
                if (selectedCouponItem != null && !StringUtil.emptyOrNull(selectedCouponItem.itemID) && selectedCouponItem.itemID.equalsIgnoreCase(couponItem.itemID)) {
                    checkedView.setChecked(true);
                    checkedView.setSelected(true);
                    checkedItemView = view;
                }


                View pad2Line = view.findViewById(R.id.padding_line);
                // The top row gets no divider, and every later row gets one above it.
                if (i == 0) {
                    pad2Line.setVisibility(View.GONE);
                } else {
                    pad2Line.setVisibility(View.VISIBLE);
                }

                TextView titleView = (TextView) view.findViewById(R.id.coupon_title);
                titleView.setText(couponItem.title);
                TextView descView = (TextView) view.findViewById(R.id.coupon_description);
                descView.setText(couponItem.activityDescription);
                view.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        CtripActionLogUtil.logCode("c_choose_availablecoupon");
                        // Takes the row's tag as the candidate. Like the typed code, it needs
                        // confirmation only when both flags are set.
                        pendingCouponItem = ((HotelCouponItemViewModel) v.getTag());
                        if (!useConsumptionCoupon || !mutexVersion) {
                            applyCoupon();
                        } else {
                            showMutexDialog(MutexDilogSelectItemTag);
                        }
                    }
                });
                couponListContainer.addView(view);
            }
        } else {
            // An empty or null list shows the server-provided remark instead of rows.
            couponNotFoundView.setVisibility(View.VISIBLE);
            couponNotFoundView.setText(mCacheBean.couponsViewModel.noCouponRemark);
        }
        // Listeners are attached only after the rows exist, so the header and use button cannot
        // fire before the list is built.
        bindListeners();
        // Removes the runnable once the list is built, so it does not run again from a stray
        // repost.
        handler.removeCallbacks(showCouponsTask);
    }

    private void applyCoupon() {
        unfocusEditText(quickInputCodeText);
        submitCouponSelection();
    }

    private View inflateCouponItemView() {
        // Each row is inflated with no parent and added to the container by the caller.
        View view = layoutInflater.inflate(R.layout.hotel_order_coupon_use_item_fragment_layout, null);
        return view;
    }

    private void validateInputCode() {
        // Clones the input template through the field's tag and puts the typed text in it.
        // pendingCouponItem is replaced even when the text is empty.
        pendingCouponItem = (HotelCouponItemViewModel) ((HotelCouponItemViewModel) quickInputCodeText.getTag()).clone();
        pendingCouponItem.couponCode = quickInputCodeText.getEditorText();
        hideKeyboard();
        // Empty input sends nothing. It shows a toast and puts focus back on the field.
        if (StringUtil.emptyOrNull(quickInputCodeText.getEditorText())) {
            CommonUtil.showToast(HotelUtils.getStringFromId(R.string.hotel_plz_input_sales_code));
            focusEditText(quickInputCodeText);
        } else {
            submitCouponSelection();
        }
    }

    private void bindListeners() {
        // Setting this fragment as title listener routes logo, title and button clicks to the
        // overrides above.
        titleView.setOnTitleClickListener(this);
        noUseCouponTitle.setOnClickListener(buttonClickListener);
        inputCodeUseButton.setOnClickListener(buttonClickListener);
    }

    private void showMutexDialog(String tag) {
        // Confirm dialog that warns the coupon rules out the other benefit. Its tag decides which
        // path onPositiveBtnClick resumes.
        showConfirmDialog(tag,
                getActivity().getResources().getString(R.string.hotel_btn_cancel_title_string),
                "使用",
                "使用优惠券后不能再申请返现,\n确定使用优惠券?",
                "");
    }

    private void showConfirmDialog(String tag, String cancelText, String confirmText, String content, String title) {
        // The dialog cannot be dismissed with back or by tapping outside, and this fragment
        // receives the button results with the tag as the mark.
        CtripDialogExchangeModel.CtripDialogExchangeModelBuilder ctripDialogExchangeModelBuilder = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(CtripDialogType.EXCUTE, tag);
        ctripDialogExchangeModelBuilder.setPostiveText(confirmText)
                .setNegativeText(cancelText);
        ctripDialogExchangeModelBuilder.setDialogContext(content);
        ctripDialogExchangeModelBuilder.setDialogTitle(title).setBackable(false).setSpaceable(false);
        CtripDialogExchangeModel  ctripDialogExchangeModel = ctripDialogExchangeModelBuilder.creat();
        CtripDialogManager.showDialogFragment(getFragmentManager(),
                ctripDialogExchangeModel,
                this,
                (CtripBaseActivityV2) getActivity());

    }

    @Override
    public void onPositiveBtnClick(String mark) {
        // Marks are compared ignoring case. Any mark other than the two mutex tags is ignored.
        if (mark.equalsIgnoreCase(MutexDilogInputCodeTag)) {
            validateInputCode();
        } else if (mark.equalsIgnoreCase(MutexDilogSelectItemTag)) {
            applyCoupon();
        }
    }

    @Override
    public void onNegtiveBtnClick(String mark) {
        // Cancelling either mutex dialog sends nothing. pendingCouponItem keeps the candidate
        // until the next choice overwrites it.
        if (mark.equalsIgnoreCase(MutexDilogInputCodeTag) || mark.equalsIgnoreCase(MutexDilogSelectItemTag)) {
        } else {
        }
    }

    @Override
    public ArrayList<BaseServerInterface> getServerInterfaces(String mark) {
        // Returns the loading layout for every mark, so each request raised here reports its state
        // to the same view.
        ArrayList<BaseServerInterface> baseServerInterfaces = new ArrayList();
        baseServerInterfaces.add(loadingLayout);
        return baseServerInterfaces;
    }
}
