/*
 * Lets the user pick a coupon for a hotel order: choose "no coupon", tap a listed coupon, or type
 * a sales code. onCreate reads the order cache bean from the Session and copies its coupon items
 * into fields. onCreateView builds the views and posts deferredRenderTask to renderHandler, whose
 * handleMessage fills the list through bindCouponList. Each choice is stored in pendingCouponItem
 * and, when both useConsumptionCoupon and mutexVersion are set, first needs a confirmation dialog.
 * It then goes through a coupon validity request and, on success, an insurance price request, and
 * only after that is selectionListener told and the mutex state updated.
 */
package ctrip.android.hotel.view.inland.fragment;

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
import ctrip.android.hotel.framework.session.Session;
import ctrip.android.hotel.sender.order.HotelOrderSender;
import ctrip.android.hotel.view.common.view.HotelTextPageDialog;
import ctrip.android.hotel.view.common.tools.HotelUtils;
import ctrip.android.hotel.viewmodel.order.BaseHotelOrderCacheBean;
import ctrip.android.hotel.viewmodel.order.viewmodel.HotelCouponItemViewModel;
import ctrip.android.hotel.viewmodel.order.viewmodel.HotelCouponsSelectorViewModel;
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

public class HotelOrderCouponUseFragment extends CtripServiceFragment implements View.OnClickListener,
        CompoundButton.OnCheckedChangeListener, CtripExcuteDialogFragmentCallBack, CtripTitleView.OnTitleClickListener {
    public HotelCouponsSelectorViewModel couponsSelectorViewModel = new HotelCouponsSelectorViewModel();
    /**
     * root view
     */
    View rootView;
    /**
     * null coupon
     */
    CtripTextView noUseCouponTitle;
    /**
     * shown when there is no coupon
     */
    private TextView couponNotFoundView;
    /**
     * container of coupon's item
     */
    private LinearLayout couponListContainer;
    /**
     * container of the sales code input
     */
    private LinearLayout inputCodeContainer;
    /**
     * edit text of sales code
     */
    CtripEditText quickInputCodeText;
    /**
     * use button of sales code
     */
    private TextView inputCodeUseButton;
    /**
     * scroll view
     */
    CtripScrollView scrollView;
    /**
     * order cache bean holding the coupons view model
     */
    BaseHotelOrderCacheBean orderCacheBean;
    /**
     * inflater instance
     */
    private LayoutInflater inflater;
    /**
     * sales code content key
     */
    private String inputTxtKey = "mInputTxt";
    /**
     * show text key
     */
    private String showTxtKey = "mShowTxt";

    /**
     * whether a consumption coupon is in use
     */
    Boolean useConsumptionCoupon;
    /**
     * true:Mutex Version, false:normal
     */
    Boolean mutexVersion;
    /**
     * mutex tip view
     */
    private TextView mutexTipView;
    /**
     * current selected coupon model
     */
    private HotelCouponItemViewModel selectedCouponItem;

    /**
     * Candidate coupon waiting for server validation; set by the "no coupon" title, by list rows
     * and by the code input, while selectedCouponItem keeps the selection passed in through
     * bindCouponsModel.
     */
    HotelCouponItemViewModel pendingCouponItem;
    /**
     * null coupon item
     */
    private HotelCouponItemViewModel noUseCouponItem;
    /**
     * input coupon item
     */
    private HotelCouponItemViewModel inputCouponItem;

    /**
     * Replaced by bindCouponsModel with the view model's own list, so this fragment and the view
     * model share one list object.
     */
    private ArrayList<HotelCouponItemViewModel> couponsList = new ArrayList<HotelCouponItemViewModel>();

    /**
     * Called only from the insurance price success callback and used there without a null check,
     * so it has to be set before a validation can succeed.
     */
    CouponSelectionListener selectionListener;// 选中完成后的事件通知接口实例

    /**
     * Row view whose tag matches selectedCouponItem by itemID, recorded while bindCouponList
     * builds the rows.
     */
    private View selectedItemView;
    /**
     * Filled from the "HOTEL_TYPE" argument; onCreate maps "Inland", "Oversea" and "Hotel_Modify"
     * onto the three boolean flags below.
     */
    private String hotelType = "";

    /**
     * Posted in onCreateView and removed again both at the end of bindCouponList and in onDestroy.
     */
    private DeferredRenderTask deferredRenderTask = new DeferredRenderTask(this);

    /**
     * Every message handled here builds the coupon rows through bindCouponList.
     */
    Handler renderHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            bindCouponList();
        }
    };

    /**
     * is inland order
     */
    private boolean isInland = false;
    /**
     * is oversea order
     */
    private boolean isOversea = false;
    /**
     * is hotel modify order
     */
    private boolean isHotelModify = false;
    /**
     * whether to show additional info
     */
    private boolean showAddInfo = false;

    private CtripLoadingLayout loadingLayout;

    private CtripTitleView titleView;

    /**
     * Shared by the "no coupon" title and the sales code use button; attached in
     * setupClickListeners once the list has been rendered.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // Runs before the double-click guard, so even a click that is ignored as too fast
            // still hides the keyboard and clears the editor background.
            hideEditTextFocus(quickInputCodeText);
            if (CheckDoubleClick.isFastDoubleClick()) {
                return;
            }
            int id = v.getId();
            if (id == R.id.no_use_coupon_title) {// null coupon
                CtripActionLogUtil.logCode("c_nochoose_coupon");
                noUseCouponTitle.isSelected();
                // The tag is noUseCouponItem, set in onCreateView; cloning it means validation
                // works on a copy and not on the view model's own item.
                pendingCouponItem = (HotelCouponItemViewModel) ((HotelCouponItemViewModel) ((TextView) v).getTag())
                        .clone();
                noUseCouponTitle.setSelected(true);
                validateCoupon();
            } else if (id == R.id.inputcode_use_btn) {// use sales code
                CtripActionLogUtil.logCode("c_add_coupon");
                // In the mutex case the request waits for the dialog; its positive button returns
                // through onPositiveBtnClick with this tag and calls submitInputCode.
                if (useConsumptionCoupon && mutexVersion) {// 输入的结果是替换之前已选中的券
                    showUseConfirmDialog("Mutex_Dilog_Input_Code_Tag");
                } else
                    submitInputCode();
            }
        }
    };

    public static HotelOrderCouponUseFragment newInstance(Bundle arg) {
        HotelOrderCouponUseFragment fragment = new HotelOrderCouponUseFragment();
        fragment.setArguments(arg);
        return fragment;
    }

    /**
     * Requires couponsModel.selectCouponItem to be non-null because it is cloned right away;
     * pendingCouponItem starts as a copy of the current selection.
     */
    public void bindCouponsModel(HotelCouponsSelectorViewModel couponsModel) {// 传入viewModel
        noUseCouponItem = couponsModel.noUseCouponItem;
        inputCouponItem = couponsModel.inputCouponItem;
        couponsList = couponsModel.couponsList;
        selectedCouponItem = couponsModel.selectCouponItem;
        pendingCouponItem = (HotelCouponItemViewModel) selectedCouponItem.clone();
    }

    /**
     * First shows the current selection (the code typed earlier, or the selected "no coupon"
     * title), then inflates one row per coupon. Rows are added with addView and nothing is cleared
     * first, so a second call would add every row again.
     */
    final void bindCouponList() {
        if (selectedCouponItem.itemType == HotelCouponItemViewModel.CouponTypeEnum.CouponInput) {
            quickInputCodeText.setEditorText(selectedCouponItem.couponCode);
        } else if (selectedCouponItem.itemType == HotelCouponItemViewModel.CouponTypeEnum.CouponNoUse) {
            noUseCouponTitle.setSelected(true);
        }
        if (couponsList != null && couponsList.size() > 0) {
            for (int i = 0; i < couponsList.size(); i++) {
                View itemView = inflateCouponItemView();
                HotelCouponItemViewModel couponModel = couponsList.get(i);
                itemView.setTag(couponModel);
                TextView amountText = (TextView) itemView.findViewById(R.id.amount_text);
                // Delayed amount coupons show the feedback text, the currency symbol and the
                // amount; characters 0 to 2 get the symbol style and everything after them the
                // number style.
                if(couponModel.couponType == HotelDefine.CouponItemType.DelayCoupon && couponModel.couponAmountType == HotelDefine.CouponAmountType.AmountCoupon){
                    String tipStr = getString(R.string.hotel_room_feedback) + getString(R.string.hotel_rmb_symbol);
                    SpannableStringBuilder ssb = new SpannableStringBuilder(tipStr);
                    ssb.append(couponModel.amount.getPriceValueForDisplay());
                    ssb.setSpan(new TextAppearanceSpan(getActivity(), 
                            R.style.order_detail_price_symbol_black), 0, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE); 
                    ssb.setSpan(new TextAppearanceSpan(getActivity(), 
                            R.style.order_detail_price_number_black), 2, ssb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    amountText.setText(ssb);
                }else if(couponModel.couponType == HotelDefine.CouponItemType.DelayCoupon && couponModel.couponAmountType == HotelDefine.CouponAmountType.GiftCoupon){
                    SpannableStringBuilder ssb = new SpannableStringBuilder(getString(R.string.hotel_order_coupon_back_gift));
                    ssb.setSpan(new TextAppearanceSpan(getActivity(), 
                            R.style.hotel_coupon_number_font), 0, ssb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    amountText.setText(ssb);
                }else{
                    // Other coupons show "￥" plus the amount; for an amount of 50 the text is
                    // "￥50", where "￥" at index 0 gets the symbol style and "50" from index 1 to
                    // the end gets the number style.
                    SpannableStringBuilder ssb = new SpannableStringBuilder("￥");
                    ssb.append(couponModel.amount.getPriceValueForDisplay());
                    ssb.setSpan(new TextAppearanceSpan(getActivity(), 
                            R.style.order_detail_price_symbol_black), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE); 
                    ssb.setSpan(new TextAppearanceSpan(getActivity(), 
                            R.style.order_detail_price_number_black), 1, ssb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    amountText.setText(ssb);
                }
                CtripCheckedTextView checkedTextView = (CtripCheckedTextView) itemView
                        .findViewById(R.id.coupon_checkedtext);
                // Rows are matched to the selection by itemID, ignoring case; an empty or null
                // selected ID marks no row as checked.
                if (selectedCouponItem != null && (!StringUtil.emptyOrNull(selectedCouponItem.itemID))
                        && selectedCouponItem.itemID.equalsIgnoreCase(couponModel.itemID)) {
                    checkedTextView.setChecked(true);
                    checkedTextView.setSelected(true);
                    selectedItemView = itemView;
                }
                View divide = itemView.findViewById(R.id.divide_view);
                // The first row hides its divider so the list does not start with a line; each
                // later row shows it.
                if (i == 0) {
                    divide.setVisibility(View.GONE);
                } else {
                    divide.setVisibility(View.VISIBLE);
                }
                TextView titleView = (TextView) itemView.findViewById(R.id.coupon_txt_event);
                titleView.setText(couponModel.title);
                TextView activityDesc = (TextView) itemView.findViewById(R.id.activity_text);
                activityDesc.setText(couponModel.activityDescription);
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CtripActionLogUtil.logCode("c_choose_availablecoupon");
                    	// The tag is the list's own model object; validateCoupon clones it before
                    	// sending.
                    	pendingCouponItem = (HotelCouponItemViewModel) v.getTag();
                        if (useConsumptionCoupon && mutexVersion) {// 选择的结果是替换之前已选中的券
                            showUseConfirmDialog("Mutex_Dilog_Select_Item_Tag");
                        } else
                            applyCouponSelection();
                    }
                });
                couponListContainer.addView(itemView);
            }
        } else {
            // An empty or null list shows the no-coupon remark from the cached view model in place
            // of rows.
            couponNotFoundView.setVisibility(View.VISIBLE);
            couponNotFoundView.setText(orderCacheBean.couponsViewModel.noCouponRemark);
        }
        // Click listeners are attached only here, so the title, the use button and the title bar
        // do nothing until the list has been rendered.
        setupClickListeners();
        // Drops a still-queued render task so the rows are not built a second time.
        renderHandler.removeCallbacks(deferredRenderTask);
    }

    final void applyCouponSelection() {
        hideEditTextFocus(quickInputCodeText);
        validateCoupon();
    }

    final void validateCoupon() {
    	// The request gets a copy, so later clicks that replace pendingCouponItem do not change
    	// the item being validated.
    	HotelCouponItemViewModel couponItem = (HotelCouponItemViewModel) this.pendingCouponItem.clone();
        SenderResultModel senderResultModel = HotelOrderSender.getInstance().sendCouponValidCheck(orderCacheBean, couponItem);
        CtripBussinessExchangeModel.BussinessSendModelBuilder builder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(senderResultModel);
        // The request cannot be cancelled, shows server errors and covers the screen with a
        // progress text while it runs.
        builder.setbIsCancleable(false).setbIsShowErrorInfo(true).setJumpFirst(false).setbShowProcess(true)
                .setProcessText("验证中…").setbShowCover(true);
        CtripBussinessExchangeModel targetCtripModel = builder.create();
        targetCtripModel.addServerInterface(new BaseServerInterface() {

            @Override
            public void bussinessSuccess(String businessTitle, ResponseModel response, boolean isCache) {
                // Success only moves on to the insurance price check; the selection is reported
                // after that second request succeeds.
                checkInsurancePrice(orderCacheBean);
            }
            
            @Override
            public void bussinessStar(SenderResultModel senderResultModel) {
            }
            
            @Override
            public void bussinessFail(final String businessTitle, final ResponseModel response, boolean isCache) {
                // The activity can be gone by the time the response arrives; returning here avoids
                // getResources and the toast without an attached activity.
                if (getActivity() == null) {// 异常情况会让activity为空。
                    return;
                }
                // A rejected sales code reopens the input with the keyboard so the user can
                // correct it.
                if (pendingCouponItem != null
                        && pendingCouponItem.itemType == HotelCouponItemViewModel.CouponTypeEnum.CouponInput) {
                    showEditTextFocus(quickInputCodeText);
                }
                HotelUtils.setLoadingLayoutError(response,
                        getResources().getString(R.string.hotel_net_unconnect_error_tip), null);
                CommonUtil.showToast(response.getErrorInfo());
            }
            
            @Override
            public void bussinessCancel(String businessTitle, ResponseModel response) {
            }
        });
        // This fragment is passed as the service fragment, so getServerInterfaces adds
        // loadingLayout to the request's listeners.
        CtripServerManager.getTargetNow(targetCtripModel, this, (CtripBaseActivityV2) this.getActivity());
    }

    final void submitInputCode() {// 输入后使用
        // The tag is inputCouponItem, set in onCreateView; the copy gets the text typed in the
        // field as its coupon code.
        pendingCouponItem = (HotelCouponItemViewModel) ((HotelCouponItemViewModel) quickInputCodeText.getTag()).clone();
        pendingCouponItem.couponCode = quickInputCodeText.getEditorText();
        hideQuickInputKeyboard();// 输入框提交就隐藏起来虚拟键盘
        // An empty code sends nothing: it shows a prompt toast and puts focus back on the input.
        if (StringUtil.emptyOrNull(quickInputCodeText.getEditorText())) {
            CommonUtil.showToast(HotelUtils.getString(R.string.hotel_plz_input_sales_code));
            showEditTextFocus(quickInputCodeText);
        } else {
            validateCoupon();
        }
    }

    private View inflateCouponItemView() {
        // Inflating with a null parent means the row's root layout parameters from XML are not
        // applied until addView gives it new ones.
        return inflater.inflate(R.layout.hotel_order_coupon_use_item_fragment_layout, null);
    }

    public void setSelectionListener(CouponSelectionListener selectionListener) {
        this.selectionListener = selectionListener;
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    }

    /**
     * 设置点击事件
     */
    private void setupClickListeners() {
        titleView.setOnTitleClickListener(this);
        noUseCouponTitle.setOnClickListener(clickListener);
        inputCodeUseButton.setOnClickListener(clickListener);
    }

    /**
     * The tag picks what onPositiveBtnClick does after the user confirms; the text warns that
     * using a coupon rules out a later cash-back request.
     */
    private void showUseConfirmDialog(String tag){
        showExcuteDialog(tag, getActivity().getResources().getString(R.string.hotel_btn_cancel_title_string),
                "使用",
                "使用优惠券后不能再申请返现,\n确定使用优惠券?", "");
    }

    /**
     * 弹出用户确认对话框
     * 
     * @param dialogTag
     * @param negativeText
     * @param postiveText
     * @param dialogContext
     * @param dialogTitle
     */
    private void showExcuteDialog(String dialogTag, String negativeText, String postiveText, String dialogContext,
            String dialogTitle) {
        CtripDialogExchangeModel.CtripDialogExchangeModelBuilder builder = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(CtripDialogType.EXCUTE,
                dialogTag);
        builder.setPostiveText(postiveText).setNegativeText(negativeText);

        builder.setDialogContext(dialogContext);
        builder.setDialogTitle(dialogTitle);

        // The dialog cannot be closed with Back or by tapping outside, so it ends only through one
        // of its two buttons.
        builder.setBackable(false).setSpaceable(false);
        CtripDialogExchangeModel dialogCreat = builder.creat();
        CtripDialogManager.showDialogFragment(getFragmentManager(), dialogCreat, this,
                (CtripBaseActivityV2) getActivity());
    }

    @Override
    public void onPositiveBtnClick(String dialogTag) {
        // Tags are compared ignoring case and must match the strings passed to
        // showUseConfirmDialog; any other tag does nothing.
        if (dialogTag.equalsIgnoreCase("Mutex_Dilog_Input_Code_Tag")) {
            submitInputCode();
        } else if (dialogTag.equalsIgnoreCase("Mutex_Dilog_Select_Item_Tag")) {
            applyCouponSelection();
        }
    }

    @Override
    public void onNegtiveBtnClick(String dialogTag) {
        // Cancelling sends no request in either case; pendingCouponItem keeps the rejected choice
        // until the next click replaces it.
        if (dialogTag.equalsIgnoreCase("Mutex_Dilog_Input_Code_Tag")) {
        } else if (dialogTag.equalsIgnoreCase("Mutex_Dilog_Select_Item_Tag")) {
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        PageCode = "hotel_coupon";
        super.onCreate(savedInstanceState);
        Bundle data = getArguments();
        if (data != null) {
            // Missing arguments leave every flag false and hotelType at its empty default.
            showAddInfo = data.getBoolean("IS_SHOW_ADD_INFO");
            hotelType = data.getString("HOTEL_TYPE");
            if ("Inland".equals(hotelType)) {
                isInland = true;
            } else if ("Oversea".equals(hotelType)) {
                isOversea = true;
            } else if ("Hotel_Modify".equals(hotelType)) {
                isHotelModify = true;
            }
            // Both mutex flags default to false, which turns off the confirmation dialogs, the
            // mutex tip and updateMutexState.
            useConsumptionCoupon = data.getBoolean("Is_Use_Consumption_Coupon", false);
            mutexVersion = data.getBoolean("Is_Mutex_Version", false);
            // bindCouponsModel dereferences this bean's couponsViewModel, so the Session must hold
            // the bean under this key before the fragment is created.
            orderCacheBean = (BaseHotelOrderCacheBean) Session.getSessionInstance().getAttribute("Key_coupons_cache_bean");
            bindCouponsModel(orderCacheBean.couponsViewModel);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent; the fragment returns the view and the framework attaches
        // it.
        rootView = inflater.inflate(R.layout.hotel_order_coupon_use_fragment_layout, null);
        this.inflater = inflater;
        loadingLayout = (CtripLoadingLayout) rootView.findViewById(R.id.coupon_use_loading);
        titleView = (CtripTitleView) rootView.findViewById(R.id.hotel_order_titlebar);
        scrollView = (CtripScrollView) rootView.findViewById(R.id.order_coupon_use_pager);
        mutexTipView = (TextView)rootView.findViewById(R.id.mutex_tip);
        // The mutex tip is visible only when both flags are set, the same condition that brings up
        // the confirmation dialog.
        if(useConsumptionCoupon && mutexVersion)
            mutexTipView.setVisibility(View.VISIBLE);
        else
            mutexTipView.setVisibility(View.GONE);
        noUseCouponTitle = (CtripTextView) rootView.findViewById(R.id.no_use_coupon_title);
        // Tagging each view with its item lets click handlers clone the right item without a
        // lookup.
        noUseCouponTitle.setTag(noUseCouponItem);
        couponNotFoundView = (TextView) rootView.findViewById(R.id.coupon_not_found);
        couponListContainer = (LinearLayout) rootView.findViewById(R.id.enable_coupon_list_container);
        quickInputCodeText = (CtripEditText) rootView.findViewById(R.id.quick_input_code_text);
        inputCodeContainer = (LinearLayout) rootView.findViewById(R.id.inputcode_container);

        quickInputCodeText.setTag(inputCouponItem);
        // 触摸输入框时将其滚动到可见位置
        quickInputCodeText.setFocusableInTouchMode(false);
        // Scrolls the page down by the input's measured height on each touch; returning false lets
        // the touch reach the field's normal handling.
        quickInputCodeText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                scrollView.scrollTo(0, quickInputCodeText.getMeasuredHeight());
                rootView.requestLayout();
                return false;
            }
        });
        inputCodeUseButton = (TextView) rootView.findViewById(R.id.inputcode_use_btn);
        // Rendering is deferred until after this view has been returned, when the views found
        // above are set.
        renderHandler.post(deferredRenderTask);
        return rootView;
    }

    /* (non-Javadoc)
     * @see ctrip.base.logical.component.widget.CtripTitleView.OnTitleClickListener#onLogoClick(android.view.View)
     */
    @Override
    public void onLogoClick(View v) {
        // Hides the keyboard and logs the back tap; nothing else happens here.
        hideQuickInputKeyboard();
        CtripActionLogUtil.logCode("c_back");
    }

    /* (non-Javadoc)
     * @see ctrip.base.logical.component.widget.CtripTitleView.OnTitleClickListener#onTitleClick(android.view.View)
     */
    @Override
    public void onTitleClick(View v) {
    }

    /* (non-Javadoc)
     * @see ctrip.base.logical.component.widget.CtripTitleView.OnTitleClickListener#onButtonClick(android.view.View)
     */
    @Override
    public void onButtonClick(View v) {
        // Opens the coupon help page anchored to the title bar button, over a translucent black
        // mask.
        HotelTextPageDialog couponPopup = new HotelTextPageDialog(getActivity(), R.layout.hotel_coupon_how_use_descript_layout);
        couponPopup.setAnchor(v);
        couponPopup.setMaskBackground(new ColorDrawable(Color.parseColor("#cc000000")));
        couponPopup.show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes a render task that may still be queued so it cannot run after the fragment is
        // destroyed.
        renderHandler.removeCallbacks(deferredRenderTask);
    }

    /**
     * 设置输入框可编辑状态。
     * 
     * @param editor
     */
    private void showEditTextFocus(CtripEditText editor) {
        // Highlights the field, opens the soft keyboard and moves focus into the inner edit text;
        // a null editor does nothing.
        if (editor != null) {
            editor.setBackgroundColor(getResources().getColor(R.color.hotel_order_edit_bg_color));
            CtripInputMethodManager.showSoftInput(editor.getmEditText());
            editor.getmEditText().requestFocus();
            editor.getmEditText().setFocusable(true);
        }
    }

    /**
     * Only in mutex mode: when the cache bean's selection is a real coupon and the target fragment
     * is HotelOrderFragmentV2, it clears useConsumptionCoupon and tells that order screen through
     * toggleCouponUse(false), so later choices skip the confirmation dialog.
     */
    final void updateMutexState() {
        if (!(useConsumptionCoupon && mutexVersion)) {
            return;
        }
        HotelCouponItemViewModel selectedCoupon = orderCacheBean.couponsViewModel.selectCouponItem;
        Fragment isScreenView = this.getTargetFragment();
        if (selectedCoupon.itemType != HotelCouponItemViewModel.CouponTypeEnum.CouponNoUse
                && isScreenView != null && (isScreenView instanceof HotelOrderFragmentV2)) {
            this.useConsumptionCoupon = false;
            ((HotelOrderFragmentV2) isScreenView).toggleCouponUse(false);
        }
    }

    /**
     * 隐藏输入框的可编辑状态
     * 
     * @param editor
     */
    final void hideEditTextFocus(CtripEditText editor) {
        // Unlike showEditTextFocus this has no null check, so the editor must already be set;
        // every call passes quickInputCodeText, which onCreateView assigns.
        editor.setBackgroundColor(Color.TRANSPARENT);
        CtripInputMethodManager.hideSoftInput(editor.getmEditText());
    }

    /**
     * 隐藏输入框的软键盘
     */
    private void hideQuickInputKeyboard() {
        CtripInputMethodManager.hideSoftInput(quickInputCodeText.getmEditText());
    }

    private void checkInsurancePrice(final BaseHotelOrderCacheBean orderCacheBean) {
        // Runs after a coupon passes validation, using the same non-cancelable progress settings
        // as the validity request.
        SenderResultModel senderResultModel = HotelOrderSender.getInstance().sendInsurancePriceCheck(orderCacheBean);
        CtripBussinessExchangeModel.BussinessSendModelBuilder builder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(senderResultModel);
        builder.setbIsCancleable(false).setbIsShowErrorInfo(true).setJumpFirst(false).setbShowProcess(true)
                .setProcessText("验证中…").setbShowCover(true);
        CtripBussinessExchangeModel targetCtripModel = builder.create();
        targetCtripModel.addServerInterface(new BaseServerInterface() {
            
            @Override
            public void bussinessStar(SenderResultModel senderResultModel) {
            }
            
            @Override
            public void bussinessSuccess(String businessTitle, ResponseModel response, boolean isCache) {
                // Reports the cache bean's selectCouponItem, not pendingCouponItem, and only then
                // updates the mutex state.
                selectionListener.onCouponSelected(orderCacheBean.couponsViewModel.selectCouponItem);
                updateMutexState();
            }
            
            @Override
            public void bussinessFail(final String businessTitle, final ResponseModel response, boolean isCache) {
                if (getActivity() == null) {// 异常情况会让activity为空。
                    return;
                }
                // Same failure handling as the validity check: the code input gets focus again
                // when the candidate came from a typed code.
                if(pendingCouponItem != null && pendingCouponItem.itemType == HotelCouponItemViewModel.CouponTypeEnum.CouponInput){
                    showEditTextFocus(quickInputCodeText);
                }
                HotelUtils.setLoadingLayoutError(response,
                        getResources().getString(R.string.hotel_net_unconnect_error_tip), null);
                CommonUtil.showToast(response.getErrorInfo());
            }

            @Override
            public void bussinessCancel(String businessTitle, ResponseModel response) {
            }
        });
        CtripServerManager.getTargetNow(targetCtripModel, this, (CtripBaseActivityV2) this.getActivity());
    }

    @Override
    public ArrayList<BaseServerInterface> getServerInterfaces(String businessTag) {
        ArrayList<BaseServerInterface> serverInterfaces = new ArrayList<BaseServerInterface>();
        // Adds the loading layout to the listeners of every request this fragment starts, whatever
        // the business tag.
        serverInterfaces.add(loadingLayout);
        return serverInterfaces;
    }
}
