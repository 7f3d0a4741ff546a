/*
 * Runs the page where an existing hotel order is extended: it loads the order's extension data,
 * lets the user choose which rooms to extend and how many nights to add, edit the contact phone,
 * invoice and coupon, then submits a new order and pays. onCreate picks one of two start requests:
 * one built from a launching URI, one from the view data handed in. The loading layout's callback
 * then either sends a second room booking check or calls onBusinessLoaded, which fills the views
 * and only then enables the listeners. Room selection, night changes and the cash-to-prepay switch
 * all change the shared HotelOrderExtendCacheBean first and re-send a booking check built from it.
 * On success the page is redrawn from the bean; on failure or cancel the change is undone.
 * Submission checks phone and email, sends the order, then runs payment or opens the result page,
 * while a location listener writes the device coordinates into the same bean.
 */
package ctrip.android.hotel.order.view.extend;

import ctrip.android.hotel.viewmodel.order.viewmodel.OrderPayResultDataModel;
import ctrip.android.hotel.view.tools.PayResultCallback;
import ctrip.android.hotel.common.logubt.HotelActionLogUtil;
import ctrip.android.hotel.common.SharedUtils;
import ctrip.android.hotel.viewmodel.order.HotelOrderDetailCacheBean.HotelDataType;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import androidx.fragment.app.FragmentManager;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.TextAppearanceSpan;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.android.activity.helper.ActivityInfoConfig;
import ctrip.android.activity.interfaces.BaseServerInterface;
import ctrip.android.activity.manager.CtripDialogManager;
import ctrip.foundation.imm.CtripInputMethodManager;
import ctrip.android.activity.manager.CtripServerManager;
import ctrip.android.activity.model.CtripDialogType;
import ctrip.android.fragment.CtripBaseFragmentV2;
import ctrip.android.fragment.CtripServiceFragment;
import ctrip.android.fragment.dialog.CtripCustomerFragmentCallBack;
import ctrip.android.fragment.dialog.CtripExcuteDialogFragmentCallBack;
import ctrip.android.fragment.dialog.CtripSingleDialogFragmentCallBack;
import ctrip.android.fragment.helper.CtripFragmentExchangeController;
import ctrip.android.hotel.R;
import ctrip.android.hotel.bus.HotelUrlHandler;
import ctrip.android.hotel.contract.model.HotelPayTypeEnum;
import ctrip.android.hotel.model.model.HotelBlackInformationModel;
import ctrip.android.hotel.model.model.HotelInvoiceDeliveryModeInformationModel;
import ctrip.android.hotel.model.model.HotelInvoiceTypeModel;
import ctrip.android.hotel.model.model.InvoiceInformationModel;
import ctrip.android.hotel.viewmodel.order.BaseHotelOrderCacheBean;
import ctrip.android.hotel.viewmodel.order.HotelOrderExtendCacheBean;
import ctrip.android.hotel.viewmodel.order.HotelOrderResultCacheBean;
import ctrip.android.hotel.viewmodel.order.viewmodel.AuditRoomViewModel;
import ctrip.android.hotel.viewmodel.order.viewmodel.HotelCouponItemViewModel;
import ctrip.android.hotel.order.bean.viewmodel.PayResultViewModel;
import ctrip.android.hotel.sender.order.HotelOrderExtendSender;
import ctrip.android.hotel.order.sender.InlandOrderSender;
import ctrip.android.hotel.order.view.fill.HotelOrderCouponUseFragment;
import ctrip.android.hotel.order.view.fill.HotelOrderInvoiceFragment;
import ctrip.android.hotel.view.inland.HotelOrderResultActivity;
import ctrip.android.hotel.view.common.constant.HotelConstant;
import ctrip.android.hotel.view.common.tools.DialogUtils;
import ctrip.android.hotel.view.h5.H5HotelURL;
import ctrip.android.hotel.view.common.tools.HotelBusinessUtils;
import ctrip.android.hotel.view.common.tools.HotelLogUtil;
import ctrip.android.hotel.view.common.tools.HotelPayUtil;
import ctrip.android.hotel.view.common.tools.HotelUtils;
import ctrip.android.hotel.framework.session.Session;
import ctrip.base.ui.CtripContactPhoneInforBar;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.HotelTinyPriceViewModel;
import ctrip.android.hotel.viewmodel.utils.HotelDefine;
import ctrip.android.hotel.viewmodel.utils.HotelUtil;
import ctrip.android.location.CTCoordinate2D;
import ctrip.android.location.CTCtripCity;
import ctrip.android.location.CTGeoAddress;
import ctrip.android.location.CTLocation;
import ctrip.android.location.CTLocationListener;
import ctrip.android.location.CTLocationManager;
import ctrip.android.location.CTLocationUtil;
import ctrip.business.util.CheckDoubleClick;
import ctrip.base.core.util.CommonUtil;
import ctrip.base.component.CtripBaseApplication;
import ctrip.base.logical.component.controler.CtripGetContactPhoneListener;
import ctrip.base.logical.component.widget.CtripCheckedTextView;
import ctrip.base.logical.component.widget.CtripCommonInfoBar;
import ctrip.base.logical.component.widget.CtripEditableInfoBar;
import ctrip.base.ui.CtripSubmitOrderViewV2;
import ctrip.base.logical.component.widget.CtripTextView;
import ctrip.base.logical.component.widget.loadinglayout.CtripLoadingCallBackListener;
import ctrip.base.logical.component.widget.loadinglayout.CtripLoadingLayout;
import ctrip.base.logical.model.exchangeModel.CtripBussinessExchangeModel;
import ctrip.base.logical.model.exchangeModel.CtripDialogExchangeModel;
import ctrip.base.logical.util.CtripActionLogUtil;
import ctrip.business.cache.ApplicationCache;
import ctrip.business.handle.PriceType;
import ctrip.business.system.model.CustomerAddressItemModel;
import ctrip.business.util.DeviceInfoUtil;
import ctrip.business.viewmodel.BasicActivityInfoViewModel;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.LogUtil;
import ctrip.foundation.util.StringUtil;
import ctrip.sender.SenderResultModel;
import ctrip.android.service.abtest.CtripABTestingManager;
import ctrip.sender.widget.PersonUtil;
import ctrip.viewcache.set.HotelContactRecordUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * @desc Hotel inland order delay fragment.
 */
public class HotelOrderExtendFragment extends CtripServiceFragment implements
        View.OnClickListener, CtripCustomerFragmentCallBack,
        CtripExcuteDialogFragmentCallBack, CtripSingleDialogFragmentCallBack {
    
    /**
     * Log tag for this fragment.
     */
    public static final String TAG = "HotelDelayOrderFragment";
    
    // ------------------------------------------------------------------------
    // Constants
    // ------------------------------------------------------------------------
    
    private static final int MAX_STAY_DAYS = 28;
    /**
     * Together with MAX_STAY_DAYS these bound roomCount, which counts the nights of the extension
     * rather than rooms. The plus button acts only while the count is below 28 and the minus
     * button only while it is above 1, so the count stays within 1..28.
     */
    private static final int MIN_STAY_DAYS = 1;
    
    /**
     * Dialog tags route button presses back here. onPositiveBtnClick, onNegtiveBtnClick and
     * onSingleBtnClick compare the closing dialog's tag against these constants, so a dialog shown
     * under a tag with no branch there simply closes.
     */
    private static final String DIALOG_TAG_GO_HOME = "Go_Home";
    /**
     * A PRICE_ERROR dialog's single or negative button finishes the activity, so this tag is used
     * only where the page cannot go on without a valid price.
     */
    private static final String DIALOG_TAG_PRICE_ERROR = "price_error";
    /**
     * No click handler branch matches this tag or the generic error tag, so those dialogs only
     * close.
     */
    private static final String DIALOG_TAG_ROOM_ERROR = "selectroom_error";
    private static final String DIALOG_TAG_GENERIC_ERROR = "error_tip";
    /**
     * Shown when payment reports error code 4. Its single button opens the order detail page for
     * the order that was just created.
     */
    private static final String DIALOG_TAG_CONFLICT = "repreatpayorder_sumbit";
    /**
     * Shown after a successful invoice save when the bean carries prompt text. Its single button
     * removes the invoice page fragment.
     */
    private static final String DIALOG_TAG_INVOICE = "MERGE_DELIVERY";
    /**
     * Used both when the invoice page is added and when it is removed or dismissed. All of these
     * places must use the same tag, or the page will not be found.
     */
    private static final String INVOICE_FRAGMENT_TAG = "HOTEL_INVOICE_FRAG";
    /**
     * The key handed to saveViewData when the extension bean's data is copied into a new
     * HotelOrderResultCacheBean for the result page.
     */
    private static final String INVOICE_PAGE_KEY = "hotel_inland_delayorder#hotel_inland_orderresult#hotel_inland_delayorder";
    
    /**
     * Written into the contact record when a field is empty. setSelectPhone compares against these
     * placeholders (ignoring case) so that they are never put back into the input fields.
     */
    private static final String MOBILE_PLACEHOLDER = "$ContactMobile$";
    private static final String EMAIL_PLACEHOLDER = "$RecordEmail$";
    /**
     * The experiment result is read once in onCreateView. When its version is "B", finished orders
     * open the order detail page instead of the result page.
     */
    private static final String AB_TEST_NUMBER = "151014_hod_ddwcy";
    
    // ------------------------------------------------------------------------
    // UI Components
    // ------------------------------------------------------------------------
    
    private View rootView;
    private View titleBar;
    private View backButton;
    private View homeButton;
    /**
     * Set from outside through setmCustomDialogView and returned by getCustomerView for every
     * dialog tag.
     */
    private View customDialogView;
    
    /**
     * Holds one CtripEditableInfoBar per audit room, with plain divider Views between them. Every
     * loop over its children checks instanceof to skip the dividers, and each bar's tag is its
     * index in auditRoomList.
     */
    private LinearLayout roomInfoLayout;
    private LinearLayout emailContainer;
    private LinearLayout maxQuantityContainer;
    private LinearLayout cardInfoLayout;
    
    private CtripSubmitOrderViewV2 submitView;
    private CtripLoadingLayout loadingLayout;
    private CtripEditableInfoBar selectedRoomBar;
    private CtripEditableInfoBar emailInfoBar;
    private CtripCheckedTextView useCouponCheck;
    private CtripContactPhoneInforBar phoneInfoBar;
    private CtripTextView roomCountText;
    private CtripTextView cardInfoText;
    
    private ImageButton relativeButton;
    
    private TextView hotelNameText;
    private TextView roomNameText;
    private TextView maxQuantityText;
    private TextView checkInRangeText;
    private TextView guestText;
    private TextView specialRemarkText;
    private TextView couponRemarkText;
    private TextView cardAmountText;
    private TextView straightBackText;
    private TextView phoneAssureText;
    
    /**
     * These buttons change the number of nights, not rooms. Their enabled state comes from
     * refreshRoomCount.
     */
    private View roomPlusButton;
    private View roomMinusButton;
    /**
     * Hidden by every outcome of both load callbacks.
     */
    private View popView;
    /**
     * Each of these sections is inflated from a ViewStub on first use and kept in the field. A
     * ViewStub can only be inflated once, so the null check stops a second inflate when the
     * section is rebuilt after each booking check.
     */
    private View invoiceView;
    private View couponView;
    private View cashPrepayView;
    
    // ------------------------------------------------------------------------
    // Models & Caches
    // ------------------------------------------------------------------------
    
    private HotelOrderExtendCacheBean orderCacheBean;
    /**
     * A shared record of the contact's phone, overseas phone, email and country code.
     * saveContactInfo fills it and it is saved under "hotel".
     */
    private HotelContactRecordUtil contactRecordUtil;
    private CTLocationManager locationManager;
    private DialogUtils dialogUtils;
    /**
     * Null when no result is available, in which case goToOrderResult falls through to the result
     * page paths.
     */
    private CtripABTestingManager.CtripABTestResultModel abTestResult;
    /**
     * A snapshot of the invoice body taken when the invoice page opens. A failed invoice save
     * clones it back into the bean.
     */
    private HotelInvoiceTypeModel originalInvoiceBody = new HotelInvoiceTypeModel();
    /**
     * The last address that was saved successfully. It is replaced by a clone only on save
     * success, and a failed save restores from it when it has a non-empty address.
     */
    private CustomerAddressItemModel invoiceAddress = new CustomerAddressItemModel();
    
    // ------------------------------------------------------------------------
    // State Variables
    // ------------------------------------------------------------------------
    
    private int roomCount = 1;
    /**
     * Index in auditRoomList of the room most recently touched, set by syncRoomSelection.
     * toggleAuditRoomSelected uses it to undo the selection when a booking check fails or is
     * cancelled.
     */
    private int selectedRoomIndex;
    /**
     * 0 means an inland phone and 1 means an overseas phone with email. It is set from the bean's
     * country code by setupContactPhone and changed by setSelectPhone.
     */
    private int phoneType;
    /**
     * These three fields save the invoice model's post type, post pay type and reference order id
     * before the invoice page opens, so that a failed save can restore them.
     */
    private int invoicePostType;
    private int invoicePostPayType;
    private long invoiceReferenceOrderId;
    
    /**
     * The last dates confirmed by a booking check. restoreCheckOutDate copies checkOutDate back
     * into the bean when a change of nights fails or is cancelled. Both fields are reloaded from
     * the bean by refreshBasicInfo and by the success handler.
     */
    private String checkInDate;
    private String checkOutDate;
    /**
     * Passed into HotelUtils.getSubAmountAndBackMoney when the secondary price text is built.
     */
    private String backMoneyText = "";
    private String originalMobilePhone = "";
    private String originalInvoiceTitle = "";
    
    /**
     * The handle returned by startLocating. It is cancelled in onDestroyView, and stays null when
     * location permission has to be asked for first.
     */
    private Object locatingToken;
    
    // Boolean flags
    public boolean mRecordAction = false;
    /**
     * Set true before back and home clicks are handled. mRecordAction above is set by any edit or
     * tap; once it is set, the home button asks for confirmation before leaving.
     */
    public boolean isPageBackClick = false;
    
    /**
     * Becomes true in onBusinessLoaded. Until then onSaveUserRecord does not write the contact
     * record, since the fields hold no loaded data yet.
     */
    private boolean dataLoaded = false;
    /**
     * True when the order has more audit rooms than maxQuantityPerOrder. Only then do the
     * selection listener and the enable/disable helpers enforce the per-order limit.
     */
    private boolean exceedsMaxQuantity = false;
    /**
     * The direction of the pending room selection request. It is written into the audit room
     * before the request, and read by toggleRoomSelection to pick the style after the response.
     */
    private boolean isRoomSelected = false;
    /**
     * The direction of the pending change of nights. The success handler reads it to decide
     * whether roomCount goes up or down.
     */
    private boolean isIncrementing = true;
    /**
     * Recomputed by collectRoomNumbers on every submit, before the empty-selection check reads it.
     */
    private boolean hasSelectedRoom = false;
    /**
     * Mirrors the use-coupon check box. The same value is copied into the bean's isUseCoupons.
     */
    private boolean useCoupons = false;
    /**
     * Set in onCreate when a launching URI exists. It makes initialLoadCallback chain a second
     * request instead of building the page.
     */
    private boolean launchedByUri;
    
    // ------------------------------------------------------------------------
    // Listeners & Callbacks
    // ------------------------------------------------------------------------
    
    /**
     * Text watcher for tracking modifications in EditText fields.
     * Triggers modified state when user edits any field.
     */
    private TextWatcher modificationWatcher = new TextWatcher() {
        
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // No action needed
        }
        
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            // No action needed
        }
        
        @Override
        public void afterTextChanged(Editable s) {
            // Any change to the watched text marks the page as edited, so the home button will ask
            // for confirmation.
            mRecordAction = true;
        }
    };
    
    /**
     * Callback listener for successful/failed business operations.
     */
    private CtripLoadingCallBackListener initialLoadCallback = new CtripLoadingCallBackListener() {
        
        // Handles the first load. In URI mode the first response only filled the bean from the
        // URL's order, so a room booking check is sent next and the page is built by
        // reloadCallback. popView stays visible until that second response arrives. Otherwise the
        // page is built at once.
        public void businessSuccess(String businessCode, ResponseModel response,
                boolean checkBlackList) {
            if (launchedByUri) {
                sendOrderRequest();
            } else {
                if (popView != null) {
                    popView.setVisibility(View.GONE);
                }
                onBusinessLoaded();
            }
        }
        
        public void businessFail(String businessCode, ResponseModel response,
                boolean checkBlackList) {
            if (popView != null) {
                popView.setVisibility(View.GONE);
            }
            
            // The loading layout shows the response's error, or the default network tip.
            HotelUtils.setLoadingLayoutError(response,
                    getResources().getString(R.string.hotel_net_unconnect_error_tip), null);
            
            // The dialog is only shown while attached to an activity and when the server gave a
            // message. Its PRICE_ERROR tag makes its button close the activity.
            if (getActivity() != null && !StringUtil.emptyOrNull(response.getErrorInfo())) {
                dialogUtils.showErrorInfo(CtripDialogType.SINGLE, DIALOG_TAG_PRICE_ERROR,
                        getString(2131299443), "", response.getErrorInfo(),
                        getResources().getString(2131299707), true, false);
            }
        }
        
        public void businessCancel(String businessCode, ResponseModel response) {
            // A cancelled load only hides the pop view and leaves the page unbuilt.
            popView.setVisibility(View.GONE);
        }
    };
    
    /**
     * Callback listener for the order info request sent after launching from a URI.
     */
    private CtripLoadingCallBackListener reloadCallback = new CtripLoadingCallBackListener() {
        
        // The second step of a URI launch, which sendOrderRequest installs on the loading layout.
        // On success it builds the page the same way a normal launch does.
        public void businessSuccess(String businessCode, ResponseModel response,
                boolean checkBlackList) {
            if (popView != null) {
                popView.setVisibility(View.GONE);
            }
            onBusinessLoaded();
        }
        
        public void businessFail(String businessCode, ResponseModel response,
                boolean checkBlackList) {
            if (popView != null) {
                popView.setVisibility(View.GONE);
            }
            
            HotelUtils.setLoadingLayoutError(response,
                    getResources().getString(R.string.hotel_net_unconnect_error_tip), null);
            // Unlike the first step, this shows the PRICE_ERROR dialog even when the activity is
            // gone or the error text is empty.
            dialogUtils.showErrorInfo(CtripDialogType.SINGLE, DIALOG_TAG_PRICE_ERROR,
                    getString(2131299443), "", response.getErrorInfo(),
                    getResources().getString(2131299707), true, false);
        }
        
        public void businessCancel(String businessCode, ResponseModel response) {
            popView.setVisibility(View.GONE);
        }
    };
    
    /**
     * Callback for order result page after successful/failed order submission.
     */
    private BaseServerInterface orderSubmissionCallback = new BaseServerInterface() {
        
        // After a successful submission, the result page data is copied out of the extension bean,
        // the order is logged and the result activity is opened.
        public void bussinessSuccess(String businessCode, ResponseModel response,
                boolean checkBlackList) {
            // An order flagged with black-list information stops here and does not open the result
            // page.
            boolean hasBlackListed = hasBlackInfo();
            
            if (!hasBlackListed) {
                HotelOrderResultCacheBean orderResultCacheBean = new HotelOrderResultCacheBean();
                // saveViewData must run before resultViewModel.orderID is read, since the new
                // result bean gets its order id from this copy.
                orderCacheBean.saveViewData(INVOICE_PAGE_KEY, orderResultCacheBean);
                
                Map<String, Object> trackingMap = new HashMap<>();
                CtripActionLogUtil.logOrder(String.valueOf(orderResultCacheBean.resultViewModel.orderID), PageCode, trackingMap);
                
                if (getActivity() != null) {
                    CtripServerManager.goNext(ActivityInfoConfig.getInstance()
                            .getActivityCode(HotelOrderResultActivity.class), orderResultCacheBean, null, null, (CtripBaseActivityV2) getActivity());
                }
            }
        }
        
        public void bussinessStar(SenderResultModel senderResultModel) {
        }
        
        public void bussinessFail(String businessCode, ResponseModel response,
                boolean checkBlackList) {
            // The error text is shown both in the loading layout and as a toast.
            HotelUtils.setLoadingLayoutError(response,
                    getResources().getString(R.string.hotel_net_unconnect_error_tip), null);
            CommonUtil.showToast(response.getErrorInfo());
            clearErrorDialog("");
        }
        
        public void bussinessCancel(String businessCode, ResponseModel response) {
        }
    };
    
    /**
     * Listener for room selection/deselection.
     */
    private CtripEditableInfoBar.SelectCheckRoomListener roomSelectionListener = new CtripEditableInfoBar.SelectCheckRoomListener() {
        
        // Selecting a room. When the rooms exceed the per-order limit, a request is sent only
        // while fewer bars than the limit are selected; otherwise the tap is ignored. Example: 3
        // rooms, limit 2, with 2 already selected, so a tap on the third does nothing.
        public void sendEventCallBack(CtripEditableInfoBar editableInfoBar) {
            mRecordAction = true;
            // The bar is remembered so that syncRoomSelection and the response handlers know which
            // bar and which audit room to change.
            selectedRoomBar = editableInfoBar;
            
            if (!exceedsMaxQuantity) {
                isRoomSelected = true;
                sendRoomSelectRequest();
            } else {
                int selectedCount = countSelectedRooms();
                if (selectedCount < orderCacheBean.maxQuantityPerOrder) {
                    isRoomSelected = true;
                    sendRoomSelectRequest();
                }
            }
        }
        
        // Deselecting is always allowed, since it can only lower the selected count.
        public void unSelectEventCallBack(CtripEditableInfoBar editableInfoBar) {
            mRecordAction = true;
            selectedRoomBar = editableInfoBar;
            isRoomSelected = false;
            sendRoomSelectRequest();
        }
    };
    
    /**
     * Listener for submit button click.
     */
    private View.OnClickListener submitButtonListener = new View.OnClickListener() {
        
        @Override
        public void onClick(View v) {
            // Fast repeated taps are dropped so that an order is not submitted twice.
            if (!CheckDoubleClick.isFastDoubleClick()) {
                // The error tint from an earlier attempt is cleared first; validation then tints
                // the fields that are still invalid.
                clearPhoneBackground();
                mRecordAction = true;
                // Must run before the hasSelectedRoom check. It copies each typed room number into
                // its audit room and recomputes whether any room is selected.
                collectRoomNumbers();
                
                if (!hasSelectedRoom) {
                    // With no room selected, the order is not sent. The ROOM_ERROR dialog only
                    // closes, and the phone and email fields are tinted if they are invalid as
                    // well.
                    showDialog(CtripDialogType.SINGLE, DIALOG_TAG_ROOM_ERROR,
                            getString(2131299443), "",
                            CtripBaseApplication
                                    .getInstance()
                                    .getString(
                                            R.string.hotel_order_delay_select_room_when_empty),
                            CtripBaseApplication.getInstance().getString(
                                    2131299707), true, true);
                    highlightInvalidFields();
                } else {
                    CtripActionLogUtil.logCode("c_commit");
                    submitOrder();
                }
            }
        }
    };
    
    // ------------------------------------------------------------------------
    // Static Factory
    // ------------------------------------------------------------------------
    
    /**
     * Create a new instance of this fragment with the given arguments.
     */
    public static HotelOrderExtendFragment newInstance(Bundle args) {
        HotelOrderExtendFragment fragment = new HotelOrderExtendFragment();
        fragment.setArguments(args);
        return fragment;
    }
    
    // ------------------------------------------------------------------------
    // Fragment Lifecycle
    // ------------------------------------------------------------------------
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        // A launching URI decides the mode. With one, the bean is built from the URI; without one,
        // the view data handed to the fragment is used.
        Uri uri = HotelUrlHandler.getUriFormActivity(getActivity());
        
        if (uri != null) {
            // Launched from a URI: build the cache bean and the request model
            orderCacheBean = new HotelOrderExtendCacheBean();
            // The sender fills the new bean from the URI and returns the request. The request is
            // wrapped in the inherited exchange model used for the page's first load.
            SenderResultModel senderResultModel = HotelOrderExtendSender.getInstance().sendGetOrderExtendFromUrl(orderCacheBean, uri);
            CtripBussinessExchangeModel.BussinessSendModelBuilder builder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(senderResultModel);
            mCtripBussinessExchangeModel = new CtripBussinessExchangeModel(builder);
            // mViewData and orderCacheBean point to the same bean, so changes made through either
            // one are seen by both.
            mViewData = orderCacheBean;
            launchedByUri = true;
        } else {
            // Use the view data handed to the fragment; the page checks its rooms when it starts,
            // and the answer loads it as the URL's order does
            orderCacheBean = (HotelOrderExtendCacheBean) mViewData;
            mCtripBussinessExchangeModel = new CtripBussinessExchangeModel(new CtripBussinessExchangeModel.BussinessSendModelBuilder(
                    HotelOrderExtendSender.getInstance().sendRoomBookingCheckFromOrderDetail(orderCacheBean)));
        }
        
        // Created before any view or callback can use it, since every error dialog in the load
        // callbacks goes through it.
        dialogUtils = new DialogUtils(this);
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // Set before any logging, since logOrder reads PageCode when an order is finished.
        PageCode = "hotel_inland_delayorder";
        
        rootView = inflater.inflate(R.layout.hotel_order_delay_fragment, null);
        titleBar = rootView.findViewById(R.id.hotel_delay_order_titlebar);
        
        if (titleBar != null) {
            titleBar.setOnClickListener(this);
            // The title bar and the home button stay disabled until bindListeners enables them
            // after the data has loaded.
            titleBar.setEnabled(false);
            
            TextView titleText = (TextView) titleBar.findViewById(R.id.ctrip_title_text);
            if (titleText != null) {
                titleText.setText(R.string.hotelorder_title_bar_text);
            }
            
            homeButton = titleBar.findViewById(R.id.ctrip_title_home);
            backButton = titleBar.findViewById(R.id.ctrip_title_back);
        }
        
        if (homeButton != null) {
            homeButton.setOnClickListener(this);
            homeButton.setEnabled(false);
        }
        
        // Initialize UI components
        roomInfoLayout = (LinearLayout) rootView.findViewById(R.id.room_num_layout);
        submitView = (CtripSubmitOrderViewV2) rootView.findViewById(R.id.submit_delay);
        hotelNameText = (TextView) rootView.findViewById(R.id.name);
        roomNameText = (TextView) rootView.findViewById(R.id.room_name);
        maxQuantityText = (TextView) rootView.findViewById(R.id.hoteldelay_room_info);
        maxQuantityContainer = (LinearLayout) rootView.findViewById(R.id.hoteldelay_roomtip_container);
        checkInRangeText = (TextView) rootView.findViewById(R.id.date_textview);
        guestText = (TextView) rootView.findViewById(R.id.checkin_textview);
        specialRemarkText = (TextView) rootView.findViewById(R.id.special_textview);
        roomPlusButton = rootView.findViewById(R.id.room_num_plus);
        roomMinusButton = rootView.findViewById(R.id.room_num_sub);
        roomCountText = (CtripTextView) rootView.findViewById(R.id.room_num);
        // Starts at 1 night and is updated only by successful changes of the number of nights.
        roomCountText.setText(String.valueOf(roomCount));
        relativeButton = (ImageButton) rootView.findViewById(R.id.relativebutton);
        phoneInfoBar = (CtripContactPhoneInforBar) rootView.findViewById(R.id.hotel_order_phone);
        cardInfoLayout = (LinearLayout) rootView.findViewById(R.id.hotel_order_cardinfolayout);
        cardInfoText = (CtripTextView) cardInfoLayout.findViewById(R.id.cardinfo);
        useCouponCheck = (CtripCheckedTextView) cardInfoLayout.findViewById(R.id.hotel_order_usecoupn);
        cardAmountText = (TextView) rootView.findViewById(R.id.cardamount);
        straightBackText = (TextView) rootView.findViewById(R.id.straight_back_text);
        phoneAssureText = (TextView) rootView.findViewById(R.id.phoneAssure);
        loadingLayout = (CtripLoadingLayout) rootView.findViewById(R.id.hotel_delay_order_loadingLayout);
        // The first load reports to initialLoadCallback. sendOrderRequest later swaps in
        // reloadCallback for the second request of a URI launch.
        loadingLayout.setCallBackListener(initialLoadCallback);
        popView = rootView.findViewById(R.id.hotel_order_popview);
        
        // Fills the header from whatever the bean holds now. In URI mode the bean has only just
        // been created, so these texts may stay blank until the load completes and refreshAllViews
        // runs.
        if (orderCacheBean != null) {
            refreshBasicInfo();
        }
        
        couponRemarkText = (TextView) rootView.findViewById(R.id.delay_coupon_present);
        emailInfoBar = (CtripEditableInfoBar) rootView.findViewById(R.id.email);
        emailContainer = (LinearLayout) rootView.findViewById(R.id.email_container);
        contactRecordUtil = HotelContactRecordUtil.getInstance();
        
        // Initialize location for coordinate-based services
        locationManager = CTLocationManager.getInstance(getActivity());
        // Locating starts together with the view and is cancelled in onDestroyView through
        // locatingToken.
        startLocation();
        
        // Get A/B test result
        abTestResult = HotelBusinessUtils.getCtripABTestResultModelByTestNumber(AB_TEST_NUMBER);
        
        return rootView;
    }
    
    // ------------------------------------------------------------------------
    // Section Initialization
    // ------------------------------------------------------------------------
    
    /**
     * Initialize payment, invoice, and coupon sections.
     */
    private void setupOptionalViews(){
        // The cash-to-prepay section comes first, then invoice, then coupon. The coupon step
        // recomputes the selected options and redraws the price once more.
        setupCashToPrepay();
        setupInvoiceView();
        setupCouponView();
    }
    
    /**
     * Initialize "Cash to Prepay" section.
     */
    private void setupCashToPrepay(){
        // The section is built only when the bean allows it. If the flag later turns false, an
        // already inflated section is left as it is.
        if (orderCacheBean.showCashToPrepay) {
            ViewStub directPrepayStub = (ViewStub) rootView
                    .findViewById(R.id.directPreparePayLayout);
            if (cashPrepayView == null) {
                cashPrepayView = directPrepayStub.inflate();
            }
            
            // The button and text are looked up from rootView because, after inflation, the stub's
            // layout sits inside the root view.
            Button cashButton = (Button) rootView
                    .findViewById(R.id.cash_to_prepay_btn);
            TextView cashRemarkText = (TextView) rootView
                    .findViewById(R.id.cash_to_prepay_tx);
            cashRemarkText.setText(orderCacheBean.gurranteeToPPRemark);
            
            cashButton.setOnClickListener(new View.OnClickListener(){
                
                @Override
                public void onClick(View v) {
                    // Cash to prepay: the rooms are checked again as paid now (the booking check
                    // of an extended stay prices them as prepay when the switch is on).
                    orderCacheBean.cashToPrepayButtonOn = !orderCacheBean.cashToPrepayButtonOn;
                    // The flag is flipped before the request is built, so the booking check is
                    // priced with the new choice. The fail and cancel handlers flip it back.
                    // Example: the switch goes from off to on and the request fails, so the flag
                    // returns to off.
                    SenderResultModel cashModel = HotelOrderExtendSender.getInstance().sendRoomBookingCheck(orderCacheBean);
                    CtripBussinessExchangeModel.BussinessSendModelBuilder cashBuilder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(cashModel);
                    // The request can be cancelled and does not show its own error; the fail
                    // handler here shows the dialog instead.
                    cashBuilder.setbIsCancleable(true).setbIsShowErrorInfo(false).setJumpFirst(false).setbShowProcess(true).setbShowCover(true);
                    CtripBussinessExchangeModel cashExchange = cashBuilder.create();
                    cashExchange.addServerInterface(new BaseServerInterface() {

                        @Override
                        public void bussinessStar(SenderResultModel senderResultModel) {
                        }

                        @Override
                        public void bussinessSuccess(String s, ResponseModel responseModel, boolean b) {
                            // After a cash-to-prepay switch, the bean is updated and the views
                            // are redrawn from it.
                            if (orderCacheBean != null)
                                orderCacheBean.submitSelectHotelOption();
                            // A missing total price raises the error dialog, then every section is
                            // redrawn from the updated bean.
                            checkPriceError();
                            refreshAllViews();
                        }

                        @Override
                        public void bussinessFail(String s, ResponseModel res, boolean b) {
                            // Restores the flag to the value it had before the tap.
                            orderCacheBean.cashToPrepayButtonOn = !orderCacheBean.cashToPrepayButtonOn;
                            HotelUtils.setLoadingLayoutError(res, getResources().getString(R.string.hotel_net_unconnect_error_tip), null);
                            showErrorDialog(res);
                        }

                        @Override
                        public void bussinessCancel(String s, ResponseModel responseModel) {
                            // Canceling the switch turns the switch back.
                            orderCacheBean.cashToPrepayButtonOn = !orderCacheBean.cashToPrepayButtonOn;
                        }
                    });
                    // Sent immediately with this fragment as the owner of the request.
                    CtripServerManager.getTargetNow(cashExchange, HotelOrderExtendFragment.this, (CtripBaseActivityV2) getActivity());
                }
            });
        }
    }
    
    /**
     * Initialize invoice section.
     */
    private void setupInvoiceView(){
        // Looked up on every call. After the first inflate the stub is no longer in the view tree,
        // which is why the kept invoiceView is used instead.
        ViewStub invoiceStub = (ViewStub) rootView
                .findViewById(R.id.invoiceLayout);
        
        // Three cases. When the invoice is supported, a clickable bar shows the current invoice.
        // For a normal hotel without invoice support, a bar without an arrow shows the
        // hotel-provides tip. Any other hotel gets no invoice section.
        if (orderCacheBean.isSupportInvoice) {
            // Invoice with options
            if (invoiceView == null) {
                invoiceView = invoiceStub.inflate();
            }
            
            CtripCommonInfoBar invoiceInfoBar = (CtripCommonInfoBar) invoiceView;
            invoiceInfoBar.setLabelText(HotelUtils
                    .getStringFromId(R.string.hotel_invoice_name));
            invoiceInfoBar.setValueText(buildInvoiceText());
            invoiceInfoBar.setOnClickListener(new View.OnClickListener(){
                
                @Override
                public void onClick(View v) {
                    // Opens the invoice page with an empty argument bundle. Its confirm callback
                    // is bound inside openInvoicePage.
                    openInvoicePage(new Bundle(), getFragmentManager());
                }
            });
        } else if (orderCacheBean.hotelDataType == HotelDataType.NormalHotel) {
            // Invoice not supported - hotel provides
            if (invoiceView == null) {
                invoiceView = invoiceStub.inflate();
            }
            
            CtripCommonInfoBar invoiceInfoBar = (CtripCommonInfoBar) invoiceView;
            invoiceInfoBar.setLabelText(HotelUtils
                    .getStringFromId(R.string.hotel_invoice_name));
            // The arrow is removed because this bar has no click listener.
            invoiceInfoBar.setHasArrow(false);
            
            // The text depends on the pay type. Pay-at-hotel (FG) shows the tip, prepay (PP) adds
            // a remark line, and any other pay type leaves the value text unset.
            if (HotelPayTypeEnum.FG == orderCacheBean.payEType) {
                invoiceInfoBar.setValueText(HotelUtils
                        .getStringFromId(R.string.hotel_invoice_hotel_provide_tip));
            } else if (HotelPayTypeEnum.PP == orderCacheBean.payEType) {
                invoiceInfoBar
                        .setValueText(HotelUtils
                                .getStringFromId(R.string.hotel_invoice_hotel_provide_tip)
                                + "\n"
                                + HotelUtils
                                        .getStringFromId(R.string.hotel_invoice_hotel_provide_remark));
            }
        }
    }
    
    /**
     * Initialize coupon section.
     */
    private void setupCouponView(){
        // The selected options are recomputed and the price redrawn before the coupon bar is
        // built, so the bar and the total both reflect the coupon now selected.
        if (orderCacheBean.showCouponWidget) {
            orderCacheBean.submitSelectHotelOption();
            refreshPriceDisplay();
            
            ViewStub couponStub = (ViewStub) rootView
                    .findViewById(R.id.couponsLayout);
            if (couponView == null) {
                couponView = couponStub.inflate();
            }
            
            CtripCommonInfoBar couponInfoBar = (CtripCommonInfoBar) couponView;
            couponInfoBar.setLabelText(HotelUtils
                    .getStringFromId(R.string.hotel_room_youhui_coupon));
            // The bar's text comes from the bean's selected coupon; see buildCouponText.
            couponInfoBar.setValueText(buildCouponText());
            couponInfoBar.setOnClickListener(new View.OnClickListener(){
                
                @Override
                public void onClick(View v) {
                    openCouponPage(new Bundle(), getFragmentManager());
                }
            });
        }
    }
    
    // ------------------------------------------------------------------------
    // Invoice Handling
    // ------------------------------------------------------------------------
    
    /**
     * Build invoice display text.
     */
    private CharSequence buildInvoiceText(){
        // Builds the invoice bar text. When the invoice is explicitly not needed, a fixed string
        // is returned. Otherwise a positive delivery price comes first, as symbol, amount and two
        // tabs, followed by the title, each styled separately. An empty title gives the fixed
        // string, and a null invoice model or price gives an empty text.
        SpannableStringBuilder builder = new SpannableStringBuilder();
        CharSequence resultText;
        
        if (orderCacheBean.invoiceModel != null && !orderCacheBean.invoiceModel.needInvoice) {
            resultText = getString(2131298893);
        } else {
            HotelTinyPriceViewModel invoiceDelivery = orderCacheBean.listOfExpensesModel.invoiceDeliveryAmount;
            PriceType invoicePrice = invoiceDelivery.price;
            
            if (orderCacheBean.invoiceModel != null && invoicePrice != null) {
                String title = orderCacheBean.invoiceModel.title;
                
                if (!StringUtil.emptyOrNull(title)) {
                    String priceText = "";
                    
                    // Example: delivery price 10 in currency S gives "S10\t\t" + title. A price of
                    // 0 adds no prefix, and the title then starts at offset 0.
                    if (invoicePrice.priceValue > 0) {
                        priceText = StringUtil.getFormatCurrency(invoiceDelivery.currency)
                                + invoicePrice.getPriceValueForDisplay() + "\t\t";
                        builder.append(priceText);
                        builder.setSpan(new TextAppearanceSpan(getActivity(),
                                2131166101), 0,
                                priceText.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                    }
                    
                    builder.append(title);
                    // The title span starts at priceText.length(), which is 0 when no price was
                    // added, so the span covers exactly the title either way.
                    builder.setSpan(new TextAppearanceSpan(getActivity(),
                                    2131165984), priceText.length(),
                            builder.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                } else {
                    builder.append(getString(2131298893));
                }
            }
            resultText = builder;
        }
        
        return resultText;
    }
    
    private void openInvoicePage(Bundle args, FragmentManager fm) {
        // This is the fragment that is shown and given the callback.
        HotelOrderInvoiceFragment invoiceFragment = HotelOrderInvoiceFragment.newInstance(args);
        bindInvoiceCallBack(invoiceFragment);
        
        // The tip shown on the invoice page joins two strings. Each part gets its own style, with
        // the span bounds taken from the first string's length.
        SpannableStringBuilder builder = new SpannableStringBuilder();
        String firstComment = getString(R.string.invoice_first_commnet);
        String newTip = getString(R.string.hotel_order_invoice_newtip);
        builder.append(firstComment);
        builder.append(newTip);
        
        builder.setSpan(new TextAppearanceSpan(getActivity(),
                        2131165702), 0,
                firstComment.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        builder.setSpan(new TextAppearanceSpan(getActivity(),
                        2131165618), firstComment.length(),
                (firstComment + newTip).length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        
        // InvoiceParams is an inner class, so it is created through an instance of
        // HotelOrderInvoiceFragment.
        HotelOrderInvoiceFragment freshFragment = HotelOrderInvoiceFragment.newInstance(new Bundle());
        HotelOrderInvoiceFragment.InvoiceParams params = freshFragment.new InvoiceParams();
        
        params.address = invoiceAddress;
        params.invoiceTypes = orderCacheBean.invoiceBodyList;
        // A null invoice model is replaced by an empty one for the page.
        params.invoiceInfo = orderCacheBean.invoiceModel == null ? 
                new InvoiceInformationModel() : orderCacheBean.invoiceModel;
        params.tipText = builder;
        params.invoiceType = orderCacheBean.selectInvoicebody;
        params.deliveryModes = orderCacheBean.invoiceDeliveryModeList;
        
        // A default mobile number is passed only for an inland phone.
        if (phoneInfoBar.isInland()) {
            params.defaultMobile = phoneInfoBar.getInlandPhone();
        }
        params.remarkOn = orderCacheBean.needInvoiceRemark;
        
        invoiceFragment.setInvoicePara(params);
        
        // A snapshot is taken before the page can change anything, so a failed save can restore
        // it. The clone keeps edits made on the page out of the snapshot. From here on,
        // invoiceModel and selectInvoicebody must be non-null.
        originalInvoiceBody = (HotelInvoiceTypeModel) orderCacheBean.selectInvoicebody.clone();
        originalMobilePhone = orderCacheBean.invoiceModel.mobilephone;
        originalInvoiceTitle = orderCacheBean.invoiceModel.title;
        invoicePostType = orderCacheBean.invoiceModel.postType;
        invoicePostPayType = orderCacheBean.invoiceModel.postPayType;
        invoiceReferenceOrderId = orderCacheBean.invoiceModel.referenceOrderID;
        
        // The invoice page is added into this fragment's own container id under
        // INVOICE_FRAGMENT_TAG, the tag later used to remove it.
        if (fm != null) {
            CtripFragmentExchangeController.addFragment(fm, invoiceFragment, getId(), INVOICE_FRAGMENT_TAG);
        }
    }
    
    private void bindInvoiceCallBack(HotelOrderInvoiceFragment targetFragment) {
        // The invoice page gets this fragment as its target fragment.
        targetFragment.setTargetFragment(this, 0);
        targetFragment.setInvoiceCallBackListener(new HotelOrderInvoiceFragment.InvoiceCallBack(){
            
            @Override
            public void onInvoiceConfirm(final InvoiceInformationModel invoiceInfo, final CustomerAddressItemModel customerAddress,
                    HotelInvoiceTypeModel invoiceType, HotelInvoiceDeliveryModeInformationModel deliveryMode,
                    String mobilePhone, boolean hasReasonShare) {
                // The confirmed values go into the bean before any save is sent. A failed save
                // restores the snapshot taken in openInvoicePage.
                orderCacheBean.invoiceModel = invoiceInfo;
                orderCacheBean.invoiceModel.mobilephone = mobilePhone;
                orderCacheBean.selectInvoicebody = invoiceType;
                orderCacheBean.invoiceModel.needInvoice = invoiceInfo.needInvoice;
                orderCacheBean.needInvoiceRemark = hasReasonShare;
                
                // When an invoice is needed, the address fields are copied with a fixed post code,
                // and a save request is sent only when a delivery mode was chosen. Without one,
                // the bean is updated but the page stays open and nothing is sent.
                if (invoiceInfo.needInvoice) {
                    orderCacheBean.invoiceModel.postCode = "000000";
                    orderCacheBean.invoiceModel.address = customerAddress.address;
                    orderCacheBean.invoiceModel.revPerName = customerAddress.recipient;
                    orderCacheBean.invoiceModel.provinceName = customerAddress.provinceName;
                    orderCacheBean.invoiceModel.cityName = customerAddress.cityName;
                    orderCacheBean.invoiceModel.locationName = customerAddress.cantonName;
                    
                    if (deliveryMode != null) {
                        SenderResultModel senderResultModel = InlandOrderSender.getInstance().sendSaveInvoice(orderCacheBean);
                        CtripBussinessExchangeModel.BussinessSendModelBuilder builder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(senderResultModel);
                        builder.setbIsShowErrorInfo(true)
                                .setJumpFirst(false).setbShowProcess(true).setbShowCover(true)
                                .setProcessText("保存中...");
                        
                        CtripBussinessExchangeModel model = builder.create();
                        model.addServerInterface(new BaseServerInterface(){
                            
                            public void bussinessStar(SenderResultModel senderResultModel) {
                            }
                            
                            public void bussinessSuccess(String businessCode, ResponseModel response, boolean hasBackMoney) {
                                // A clone of the saved address is kept as the rollback point for
                                // later failed saves.
                                invoiceAddress = customerAddress.clone();
                                
                                // With prompt text, the INVOICE dialog is shown and its button
                                // removes the page; without it, the page is dismissed at once.
                                if (orderCacheBean.isShowPrompText) {
                                    dialogUtils.showErrorInfo(CtripDialogType.SINGLE, DIALOG_TAG_INVOICE, "",
                                            HotelUtils.getStringFromId(R.string.hotel_confirm),
                                            orderCacheBean.prompText, "", true, true);
                                } else {
                                    dismissFragmentByTag(INVOICE_FRAGMENT_TAG);
                                }
                                
                                // The invoice bar and the price are redrawn from the bean, since
                                // the delivery fee may have changed the total.
                                setupInvoiceView();
                                refreshAfterInvoiceChange();
                            }
                            
                            public void bussinessFail(String businessCode, ResponseModel response, boolean hasBackMoney) {
                                HotelUtils.setLoadingLayoutError(response,
                                        getResources().getString(R.string.hotel_net_unconnect_error_tip), null);
                                CommonUtil.showToast(response.getErrorInfo());
                                
                                // On failure, the bean goes back to the state before the page
                                // opened, if an earlier save left an address. Without a saved
                                // address, the invoice is marked as not needed.
                                if (invoiceAddress != null
                                        && !StringUtil.emptyOrNull(invoiceAddress.address)) {
                                    orderCacheBean.invoiceModel.title = originalInvoiceTitle;
                                    orderCacheBean.invoiceModel.postCode = "000000";
                                    orderCacheBean.invoiceModel.address = invoiceAddress.address;
                                    orderCacheBean.invoiceModel.revPerName = invoiceAddress.recipient;
                                    orderCacheBean.invoiceModel.provinceName = invoiceAddress.provinceName;
                                    orderCacheBean.invoiceModel.cityName = invoiceAddress.cityName;
                                    orderCacheBean.invoiceModel.locationName = invoiceAddress.cantonName;
                                    orderCacheBean.invoiceModel.postPayType = invoicePostPayType;
                                    orderCacheBean.invoiceModel.postType = invoicePostType;
                                    orderCacheBean.invoiceModel.referenceOrderID = invoiceReferenceOrderId;
                                    orderCacheBean.invoiceModel.mobilephone = originalMobilePhone;
                                    orderCacheBean.selectInvoicebody = (HotelInvoiceTypeModel) originalInvoiceBody.clone();
                                } else {
                                    orderCacheBean.invoiceModel.needInvoice = false;
                                }
                            }
                            
                            public void bussinessCancel(String businessCode, ResponseModel response) {
                            }
                        });
                        
                        CtripServerManager.getTargetNow(model, HotelOrderExtendFragment.this, (CtripBaseActivityV2) getActivity());
                    }
                } else {
                    // When no invoice is wanted, no request is needed: the page is closed and the
                    // bar and price are redrawn.
                    CtripFragmentExchangeController.removeFragment(getFragmentManager(), INVOICE_FRAGMENT_TAG);
                    setupInvoiceView();
                    refreshAfterInvoiceChange();
                }
            }
        });
    }
    
    private void refreshAfterInvoiceChange() {
        // submitSelectHotelOption recomputes the bean's chosen options before the price text is
        // rebuilt from the bean.
        orderCacheBean.submitSelectHotelOption();
        refreshPriceDisplay();
    }
    
    private void dismissFragmentByTag(String tag) {
        if (getActivity() != null) {
            FragmentManager fm = getFragmentManager();
            if (fm != null) {
                // The fragment found under the tag must be a CtripBaseFragmentV2 for this cast to
                // succeed.
                CtripBaseFragmentV2 fragment = (CtripBaseFragmentV2) fm.findFragmentByTag(tag);
                fragment.dismissSelf();
            }
        }
    }
    
    // ------------------------------------------------------------------------
    // Coupon Handling
    // ------------------------------------------------------------------------
    
    private CharSequence buildCouponText() {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        // Builds the coupon bar text from the selected coupon. There are three formats: an
        // extension coupon with a cash amount, an extension gift coupon showing only its title,
        // and any other coupon shown as a discount. Choosing no coupon gives a fixed text.
        HotelCouponItemViewModel selectedCoupon = orderCacheBean.couponsViewModel.selectCouponItem;
        
        if (selectedCoupon.itemType != HotelCouponItemViewModel.CouponTypeEnum.CouponNoUse) {
            // Amount-type extension coupon: "返", then the string resource and the amount, two
            // tabs, then the echo title. Three spans style the mark, the amount and the title
            // separately, with bounds taken from the lengths of returnText and prefix.
            if (selectedCoupon.couponType == HotelDefine.CouponItemType.DelayCoupon
                    && selectedCoupon.couponAmountType == HotelDefine.CouponAmountType.AmountCoupon) {
                String prefix = "返" + getString(2131296340)
                        + selectedCoupon.amount.getPriceValueForDisplay();
                builder.append(prefix).append("\t\t").append(selectedCoupon.echoTitle);
                
                String returnText = "返";
                builder.setSpan(new TextAppearanceSpan(getActivity(), 2131166099),
                        0, returnText.length(),
                        Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                builder.setSpan(new TextAppearanceSpan(getActivity(),
                                2131166101), returnText.length(), prefix.length(),
                        Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                builder.setSpan(new TextAppearanceSpan(getActivity(),
                                2131165984), prefix.length(), builder.length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else if (selectedCoupon.couponType == HotelDefine.CouponItemType.DelayCoupon
                    && selectedCoupon.couponAmountType == HotelDefine.CouponAmountType.GiftCoupon) {
                // Gift coupons show only the echo title, in a single style.
                builder.append(selectedCoupon.echoTitle);
                builder.setSpan(new TextAppearanceSpan(getActivity(),
                        2131165984), 0, builder.length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                // Any other coupon is shown as a deduction: "-", the string resource and the
                // amount, then the title.
                String prefix = "-" + getString(2131296340)
                        + selectedCoupon.amount.getPriceValueForDisplay();
                builder.append(prefix).append("\t\t").append(selectedCoupon.echoTitle);
                builder.setSpan(new TextAppearanceSpan(getActivity(),
                                2131166101), 0, prefix.length(),
                        Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                builder.setSpan(new TextAppearanceSpan(getActivity(), 2131165984),
                        prefix.length(), builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        } else {
            builder.append("不使用");
        }
        
        return builder;
    }
    
    private void openCouponPage(Bundle args, FragmentManager fm) {
        if (orderCacheBean != null && orderCacheBean.couponsViewModel != null
                && orderCacheBean.couponsViewModel.couponsList != null) {
            HotelOrderCouponUseFragment couponFragment = null;
            
            // The bean is passed to the coupon page through the session under this key, and the
            // coupon list is sorted before the page opens.
            Session.getSessionInstance().putAttribute("Key_coupons_cache_bean", orderCacheBean);
            orderCacheBean.couponsViewModel.sortCouponList();
            
            // The page is created and added only when a fragment manager exists. The callback is
            // bound afterwards, on the same instance.
            if (fm != null) {
                couponFragment = HotelOrderCouponUseFragment.newInstance(args);
                CtripFragmentExchangeController.addFragment(fm, couponFragment, getId(), "DiscountCoupon");
            }
            
            bindCouponCallBack(couponFragment);
        }
    }
    
    private void bindCouponCallBack(HotelOrderCouponUseFragment targetFragment) {
        targetFragment.setCouponCallBackListener(new HotelOrderCouponUseFragment.CouponSelectCallback(){
            
            @Override
            public void onCouponSelected(HotelCouponItemViewModel coupon) {
                // The coupon page works on the bean shared through the session. The callback only
                // rebuilds the coupon section, which also recomputes the price, and then removes
                // the page.
                setupCouponView();
                CtripFragmentExchangeController.removeFragment(getFragmentManager(), "DiscountCoupon");
            }
        });
    }
    
    // ------------------------------------------------------------------------
    // User Record & Click Handling
    // ------------------------------------------------------------------------
    
    @Override
    public boolean onSaveUserRecord() {
        // The contact record is written only when the parent class did not handle the save and the
        // data has loaded. The method returns the parent's result.
        boolean handled = super.onSaveUserRecord();
        
        if (!handled) {
            if (dataLoaded) {
                saveContactInfo();
                contactRecordUtil.save("hotel");
            }
            handled = false;
        }
        
        return handled;
    }
    
    private void saveContactInfo() {
        // For an inland phone, the number or the placeholder is stored. For an overseas phone, the
        // phone, the email (each with its own placeholder) and the country code are stored.
        if (phoneInfoBar.isInland()) {
            contactRecordUtil.isForeginPhone = false;
            String mobile = phoneInfoBar.getInlandPhone();
            
            if (StringUtil.emptyOrNull(mobile)) {
                contactRecordUtil.contactMobile = MOBILE_PLACEHOLDER;
            } else {
                contactRecordUtil.contactMobile = mobile;
            }
        } else {
            contactRecordUtil.isForeginPhone = true;
            String overseaPhone = phoneInfoBar.getOverseaPhone();
            String email = emailInfoBar.getEditorText();
            
            if (StringUtil.emptyOrNull(overseaPhone)) {
                contactRecordUtil.overseaContactMobile = MOBILE_PLACEHOLDER;
            } else {
                contactRecordUtil.overseaContactMobile = overseaPhone;
            }
            
            if (StringUtil.emptyOrNull(email)) {
                contactRecordUtil.contactEMail = EMAIL_PLACEHOLDER;
            } else {
                contactRecordUtil.contactEMail = email;
            }
            
            contactRecordUtil.countryCode = phoneInfoBar.getCountryCode();
        }
    }
    
    @Override
    public String getTagName() {
        return TAG;
    }
    
    public void onPositiveBtnClick(String dialogTag) {
        // Only the GO_HOME dialog has a positive action, which sends the activity home.
        if (dialogTag.equalsIgnoreCase(DIALOG_TAG_GO_HOME)) {
            ((CtripBaseActivityV2) getActivity()).goHome(0);
        }
    }
    
    public void onNegtiveBtnClick(String dialogTag) {
        // Closing a PRICE_ERROR dialog through its negative button finishes the activity. The host
        // activity must be a HotelOrderExtendActivity.
        if (dialogTag.equalsIgnoreCase(DIALOG_TAG_PRICE_ERROR)) {
            ((HotelOrderExtendActivity) getActivity()).finishCurrentActivity();
        }
    }
    
    public void onSingleBtnClick(String dialogTag) {
        // PRICE_ERROR closes the activity, CONFLICT opens the order detail page for the created
        // order, and INVOICE removes the invoice page.
        if (dialogTag.equalsIgnoreCase(DIALOG_TAG_PRICE_ERROR)) {
            ((HotelOrderExtendActivity) getActivity()).finishCurrentActivity();
        } else if (dialogTag.equals(DIALOG_TAG_CONFLICT)
                ) {
            HotelBusinessUtils.goToHotelOrderDetail(getActivity(), false, true,
                    orderCacheBean.orderResultViewModel.orderID);
        } else if (dialogTag.equals(DIALOG_TAG_INVOICE)) {
            CtripFragmentExchangeController.removeFragment(getFragmentManager(), INVOICE_FRAGMENT_TAG);
        }
    }
    
    @Override
    public void onClick(View v) {
        // Each branch compares the view id, and ids differ, so at most one branch runs per tap.
        if (!CheckDoubleClick.isFastDoubleClick()) {
            if (v.getId() == R.id.cardinfo) {
                mRecordAction = true;
                // Opens the coupon usage rules as an H5 page.
                String couponUsageUrl = H5HotelURL.getCouponUsageUrl(H5HotelURL.eH5HotelURLType.H5HotelURLType_Coupon_Usage);
                HotelUtils.goHotelH5Page(getActivity(), couponUsageUrl);
            }
            
            if (v.getId() == R.id.relativebutton) {
                mRecordAction = true;
                clearErrorDialog("");
                requestContactPhone();
            }
            
            if (v.getId() == R.id.ctrip_title_back) {
                clearErrorDialog("");
                isPageBackClick = true;
                // Back is sent as a back key-down to the activity, so the activity's own back
                // handling applies.
                onBackPressedKey();
            }
            
            if (v.getId() == R.id.ctrip_title_home) {
                isPageBackClick = true;
                clearErrorDialog("");
                
                // Leaving through home asks for confirmation only after the user has changed
                // something. The EXCUTE dialog's positive button goes home through
                // onPositiveBtnClick.
                if (mRecordAction) {
                    Resources res = getResources();
                    String cancelText = res.getString(2131296523);
                    String buttonText = res.getString(2131298904);
                    String message = res.getString(R.string.hotel_order_leave_tip);
                    
                    showDialog(CtripDialogType.EXCUTE, DIALOG_TAG_GO_HOME, cancelText, buttonText, message, "", true, true);
                } else {
                    ((CtripBaseActivityV2) getActivity()).goHome(0);
                }
            }
            
            if (v.getId() == R.id.hotel_order_usecoupn) {
                mRecordAction = true;
                // The coupon choice only flips the check box and the bean flag; no request is sent
                // and the price is not redrawn here.
                useCoupons = !useCoupons;
                useCouponCheck.setChecked(useCoupons);
                orderCacheBean.isUseCoupons = useCoupons;
            }
            
            if (v.getId() == R.id.room_num_plus) {
                CtripActionLogUtil.logCode("c_delay_plus");
                mRecordAction = true;
                
                // The count itself changes only after the booking check succeeds. Example: at 28
                // nights a tap on plus does nothing.
                if (roomCount < MAX_STAY_DAYS) {
                    isIncrementing = true;
                    changeStayDuration();
                }
            }
            
            if (v.getId() == R.id.room_num_sub) {
                mRecordAction = true;
                
                if (roomCount > MIN_STAY_DAYS) {
                    isIncrementing = false;
                    changeStayDuration();
                }
            }
        }
    }
    
    // ------------------------------------------------------------------------
    // Phone Selection
    // ------------------------------------------------------------------------
    
    private void switchPhoneType(){
        // The current entries are saved into the contact record first, so that setSelectPhone can
        // fill the other phone type from that record.
        saveContactInfo();
        contactRecordUtil.save("hotel");
        phoneInfoBar.showPhoneAreaCodeDialog(this, phoneType);
    }
    
    public void setSelectPhone(int type) {
        // Type 0 shows the inland area. Type 1 shows the overseas phone with its email row, filled
        // from the record; any other type goes through the inland branch.
        phoneType = type;
        phoneInfoBar.setPhoneArea(type == 0);
        
        if (phoneType == 1) {
            CtripActionLogUtil.logCode("c_overseas_phone");
            emailContainer.setVisibility(View.VISIBLE);
            
            // Placeholder values mean the field was empty when saved, so they are not written into
            // the fields.
            if (!contactRecordUtil.overseaContactMobile.equalsIgnoreCase(MOBILE_PLACEHOLDER)) {
                phoneInfoBar.setOverseaPhoneCode(contactRecordUtil.overseaContactMobile);
            }
            
            phoneInfoBar.setCountryCode(contactRecordUtil.countryCode);
            
            if (!contactRecordUtil.contactEMail.equalsIgnoreCase(EMAIL_PLACEHOLDER)) {
                emailInfoBar.setEditorText(contactRecordUtil.contactEMail);
            }
        } else {
            CtripActionLogUtil.logCode("c_inland_phone");
            emailContainer.setVisibility(View.GONE);
            
            if (!contactRecordUtil.contactMobile.equalsIgnoreCase(MOBILE_PLACEHOLDER)) {
                phoneInfoBar.setInlandPhone(contactRecordUtil.contactMobile);
            }
        }
    }
    
    @Override
    public void onStart() {
        super.onStart();
    }
    
    /**
     * Every request tag reports to the loading layout only.
     */
    public ArrayList<BaseServerInterface> getServerInterfaces(String tag) {
        ArrayList<BaseServerInterface> interfaces = new ArrayList<>();
        interfaces.add(loadingLayout);
        return interfaces;
    }
    
    // ------------------------------------------------------------------------
    // Data Loaded Callback
    // ------------------------------------------------------------------------
    
    private void onBusinessLoaded() {
        // Set first, so a later onSaveUserRecord may save the contact.
        dataLoaded = true;
        checkInDate = orderCacheBean.checkInDate;
        checkOutDate = orderCacheBean.checkOutDate;
        
        // Same check as checkPriceError, but under the PRICE_ERROR tag, so dismissing the dialog
        // closes the activity. A missing total price, currency or display amount counts as an
        // error.
        if (orderCacheBean == null
                || orderCacheBean.listOfExpensesModel.mainTotalPrice == null
                || (StringUtil.emptyOrNull(orderCacheBean.listOfExpensesModel.mainTotalPrice.currency))
                || (StringUtil.emptyOrNull(orderCacheBean.listOfExpensesModel.mainTotalPrice.price.getPriceValueForDisplay()))) {
            dialogUtils.showErrorInfo(CtripDialogType.SINGLE, DIALOG_TAG_PRICE_ERROR,
                    getString(2131299443), "",
                    getString(R.string.error_price_tip),
                    CtripBaseApplication.getInstance().getString(2131299707), true, false);
        }
        
        if (orderCacheBean != null) {
            // A load trace with the order's city, hotel, room, dates, room quantity and pay type.
            // The amount is sent as an empty string.
            Map<String, Object> trackingMap = new HashMap<>();
            trackingMap.put("cityid", orderCacheBean.cityID);
            trackingMap.put("hotelid", orderCacheBean.hotelID);
            trackingMap.put("roomid", orderCacheBean.roomID);
            trackingMap.put("checkin", orderCacheBean.checkInDate);
            trackingMap.put("checkout", orderCacheBean.checkOutDate);
            trackingMap.put("roomnum", orderCacheBean.roomQuantity);
            trackingMap.put("paytype", orderCacheBean.payEType);
            trackingMap.put("amount", "");
            
            HotelActionLogUtil.logTrace("o_hotel_extend_order_trace", trackingMap);
        }
        
        // The contact is filled first, then the room bars once, then all sections. The listeners
        // are bound last, so no tap reaches handlers before the data is in place.
        setupContactPhone();
        addRoomBars();
        refreshAllViews();
        bindListeners();
    }
    
    /**
     * Refresh all UI views after business data loaded.
     */
    private void refreshAllViews(){
        // Runs after the load and after every successful booking check, rebuilding the page from
        // the bean. The optional sections come last, after the price and the tips.
        refreshBasicInfo();
        refreshRoomCount();
        refreshMaxQuantityMessage();
        refreshPriceDisplay();
        refreshCouponVisibility();
        refreshWarningText();
        refreshActivityTip();
        refreshStraightBackRemark();
        setupOptionalViews();
        
        // The coupon return remark is shown when it is non-empty; nothing here hides it again once
        // it is shown.
        if (!StringUtil.emptyOrNull(orderCacheBean.couponBackRemark)) {
            couponRemarkText.setVisibility(View.VISIBLE);
            couponRemarkText.setText(orderCacheBean.couponBackRemark);
        }
    }
    
    private void sendOrderRequest() {
        // The second request of a URI launch. The callback is switched to reloadCallback before
        // the loading layout is added as its server interface, so the answer builds the page.
        SenderResultModel senderResultModel = HotelOrderExtendSender.getInstance().sendRoomBookingCheckFromOrderDetail(orderCacheBean);
        CtripBussinessExchangeModel.BussinessSendModelBuilder builder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(senderResultModel);
        builder.setJumpFirst(false);
        loadingLayout.setCallBackListener(reloadCallback);
        builder.addServerInterface(loadingLayout);
        
        CtripServerManager.getTargetNow(builder.create(), this, mCtripBaseActivityV2);
    }
    private void bindListeners() {
        // Enabled here, after the data has loaded; they were disabled in onCreateView.
        homeButton.setEnabled(true);
        titleBar.setEnabled(true);
        backButton.setOnClickListener(this);
        roomPlusButton.setOnClickListener(this);
        roomMinusButton.setOnClickListener(this);
        // Phone edits now mark the page as edited.
        phoneInfoBar.setEditorWatchListener(modificationWatcher, false);
        relativeButton.setOnClickListener(this);
        submitView.setOnSubmitClickListener(submitButtonListener);
        cardInfoText.setOnClickListener(this);
        useCouponCheck.setOnClickListener(this);
        
        // Tapping the phone title switches between inland and overseas entry.
        phoneInfoBar.setmPhoneTitleOnClickCallBack(new CtripContactPhoneInforBar.PhoneTitleOnClickCallBack(){
            
            @Override
            public void onTitleClick() {
                switchPhoneType();
            }
        });
    }

    public void setmCustomDialogView(View view) {
        customDialogView = view;
    }
    
    private void addRoomBars() {
        // Bars are built only when the layout is empty, so later calls do not add them again.
        if (roomInfoLayout != null && roomInfoLayout.getChildCount() < 1) {
            if (orderCacheBean.auditRoomList != null
                    && orderCacheBean.auditRoomList.size() > 0) {
                int roomCount = orderCacheBean.auditRoomList.size();
                // Example: 3 audit rooms with a limit of 2 sets the flag; 2 rooms with a limit of
                // 2 does not.
                exceedsMaxQuantity = roomCount > orderCacheBean.maxQuantityPerOrder;
                DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
                
                for (int i = 0; i < roomCount; i++) {
                    CtripEditableInfoBar roomInfoBar = new CtripEditableInfoBar(
                            getActivity());
                    roomInfoBar.getmEditText().setHint(
                            getResources().getString(
                                    R.string.hotelorder_delay_writeroom_num));
                    // Room numbers are capped at 500 characters.
                    roomInfoBar.getmEditText().setFilters(
                            new InputFilter[]{new InputFilter.LengthFilter(500)});
                    
                    if (orderCacheBean.auditRoomList.get(i) != null
                            && !StringUtil
                            .emptyOrNull(orderCacheBean.auditRoomList.get(i).roomNumber)) {
                        String roomNumber = orderCacheBean.auditRoomList
                                .get(i).roomNumber;
                        roomInfoBar.getmEditText().setText(roomNumber);
                    }
                    
                    roomInfoBar.getmEditText().setInputType(
                            InputType.TYPE_CLASS_TEXT);
                    roomInfoBar.setTitleText(getResources().getString(
                                    R.string.hotelorder_delay_room_unit)
                            + (i + 1));
                    // A lone room cannot be toggled, since it is the only room to extend.
                    roomInfoBar.setCanSelect(roomCount != 1);
                    
                    // The icon matches the audit room's selected state from the server.
                    if (orderCacheBean.auditRoomList.get(i).isSelected) {
                        roomInfoBar.setTitleViewDrawable(getResources().getDrawable(
                                        2130838416), true);
                    } else {
                        roomInfoBar.setTitleViewDrawable(getResources().getDrawable(
                                        2130838419), false);
                    }
                    
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            DeviceInfoUtil.getPixelFromDip(displayMetrics, 44.0F));
                    int padding = DeviceInfoUtil.getPixelFromDip(displayMetrics, 10.0F);
                    roomInfoBar.setPadding(padding, 0, padding, 0);
                    // The tag is the index into auditRoomList, which syncRoomSelection and
                    // collectRoomNumbers use to map a bar back to its room.
                    roomInfoBar.setTag(i);
                    
                    // With a limit of one room, every bar except the first starts greyed out and
                    // cannot be selected. Example: 3 rooms with a limit of 1 leaves bars 2 and 3
                    // disabled.
                    if (exceedsMaxQuantity
                            && orderCacheBean.maxQuantityPerOrder == 1
                            && i != 0) {
                        roomInfoBar.setTitleAndValueStyle(
                                2131166081,
                                2131165925);
                        roomInfoBar.setCanSelect(false);
                    }
                    
                    roomInfoBar.setSelectTitleViewListener(roomSelectionListener);
                    roomInfoLayout.addView(roomInfoBar, layoutParams);
                    
                    // Dividers go only between bars. Example: 3 rooms give bar, divider, bar,
                    // divider, bar, so 5 children.
                    if (roomCount > 1 && i < roomCount - 1) {
                        addDivider(true);
                    }
                }
            }
        }
    }
    
    private void sendRoomSelectRequest() {
        // The bean's audit room is updated before the request, so the check prices the new
        // selection. Fail and cancel undo it through toggleAuditRoomSelected.
        syncRoomSelection();
        
        SenderResultModel senderResultModel = HotelOrderExtendSender.getInstance().sendRoomBookingCheck(orderCacheBean);
        CtripBussinessExchangeModel.BussinessSendModelBuilder builder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(senderResultModel);
        // The request cannot be cancelled and shows a process text with a cover while it runs.
        builder.setbIsCancleable(false).setbIsShowErrorInfo(true)
                .setJumpFirst(false).setbShowProcess(true)
                .setProcessText(getString(2131296680))
                .setbShowCover(true);
        
        CtripBussinessExchangeModel model = builder.create();
        model.addServerInterface(new BaseServerInterface(){
            
            public void bussinessStar(SenderResultModel senderResultModel) {
            }
            
            public void bussinessSuccess(String businessCode, ResponseModel response, boolean hasBackMoney) {
                // The bar's look changes only after the server accepts the selection.
                toggleRoomSelection();
                refreshPriceDisplay();
            }
            
            public void bussinessFail(String businessCode, ResponseModel response, boolean hasBackMoney) {
                showRequestError(response);
            }
            
            public void bussinessCancel(String businessCode, ResponseModel response) {
                toggleAuditRoomSelected();
            }
        });
        
        CtripServerManager.getTargetNow(model, this, (CtripBaseActivityV2) getActivity());
    }
    
    private void toggleRoomSelection() {
        // Flips the bar's status. The room number editor is enabled only while the bar is
        // selected.
        selectedRoomBar.setCurrentSelectStatus(!selectedRoomBar
                .getCurrentSelectStatus());
        selectedRoomBar.getmEditText().setEnabled(
                selectedRoomBar.getCurrentSelectStatus());
        
        // Selecting may reach the limit, so the remaining unselected bars are then greyed out;
        // deselecting re-enables bars that were greyed out.
        if (isRoomSelected) {
            selectedRoomBar.setTitleAndValueStyle(
                    2131166002,
                    2131165858);
            selectedRoomBar.getTitleTextView().setCompoundDrawable(
                    getResources().getDrawable(
                            2130838416));
            selectedRoomBar.hidenRightEditIcon(View.VISIBLE);
            disableUnselectedRoomBars();
        } else if (!isRoomSelected) {
            selectedRoomBar.hidenRightEditIcon(View.INVISIBLE);
            selectedRoomBar
                    .setTitleAndValueStyle(
                            2131166017,
                            2131165865);
            selectedRoomBar.getTitleTextView().setCompoundDrawable(
                    getResources().getDrawable(
                            2130838419));
            enableRoomBars();
        }
        
        // Validates the new price, then redraws every section.
        checkPriceError();
        refreshAllViews();
    }
    
    private void showRequestError(ResponseModel response) {
        HotelUtils.setLoadingLayoutError(response, getResources().getString(R.string.hotel_net_unconnect_error_tip), null);
        showErrorDialog(response);
        // Undoes the selection written into the bean before the request.
        toggleAuditRoomSelected();
    }
    
    private void checkPriceError() {
        // Shows the generic error dialog, which only closes, when the total price, currency or
        // display amount is missing.
        if (orderCacheBean == null
                || orderCacheBean.listOfExpensesModel.mainTotalPrice == null
                || (StringUtil
                        .emptyOrNull(orderCacheBean.listOfExpensesModel.mainTotalPrice.currency))
                || (StringUtil
                        .emptyOrNull(orderCacheBean.listOfExpensesModel.mainTotalPrice.price
                                .getPriceValueForDisplay()))) {
            showDialog(CtripDialogType.SINGLE, DIALOG_TAG_GENERIC_ERROR,
                    getString(2131299443), "",
                    getString(R.string.error_price_tip),
                    CtripBaseApplication.getInstance().getString(2131299707), true,
                    true);
        }
    }
    
    private void toggleAuditRoomSelected() {
        if (orderCacheBean.auditRoomList != null
                && orderCacheBean.auditRoomList.size() > 0) {
            // Flips back the audit room recorded by syncRoomSelection.
            AuditRoomViewModel auditRoom = orderCacheBean.auditRoomList.get(selectedRoomIndex);
            if (auditRoom != null) {
                auditRoom.isSelected = !auditRoom.isSelected;
            }
        }
    }
    
    private void restoreCheckOutDate() {
        // Puts the last confirmed checkout date back into the bean.
        orderCacheBean.checkOutDate = checkOutDate;
    }
    
    private void syncRoomSelection() {
        CtripEditableInfoBar currentRoomBar;
        
        // Finds the bar whose tag equals the selected bar's tag, then writes the pending selection
        // into that audit room and records its index.
        for (int i = 0; i < roomInfoLayout.getChildCount(); i++) {
            View child = roomInfoLayout.getChildAt(i);
            
            if (child != null && child instanceof CtripEditableInfoBar) {
                currentRoomBar = (CtripEditableInfoBar) child;
                Integer selectedIndex = (Integer) selectedRoomBar.getTag();
                Integer currentIndex = (Integer) currentRoomBar.getTag();
                
                if (selectedRoomBar != null && selectedIndex == currentIndex) {
                    AuditRoomViewModel auditRoom = orderCacheBean.auditRoomList.get(selectedIndex);
                    if (auditRoom != null) {
                        selectedRoomIndex = selectedIndex;
                        auditRoom.isSelected = isRoomSelected;
                    }
                }
            }
        }
    }
    
    /**
     * A divider 2 pixels high, drawn only when the argument is true.
     */
    private void addDivider(boolean useDrawable) {
        if (useDrawable) {
            View divider = new View(getActivity());
            divider.setBackgroundColor(getResources().getColor(
                    2131558795));
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, 2);
            roomInfoLayout.addView(divider, layoutParams);
        }
    }
    
    private void setupContactPhone() {
        if (orderCacheBean != null) {
            // An empty country code means an inland phone without an email row; otherwise the
            // overseas phone, country code and email are filled.
            if (StringUtil.emptyOrNull(orderCacheBean.countryCode)) {
                phoneInfoBar.setPhoneArea(true);
                phoneType = 0;
                phoneInfoBar.setInlandPhone(orderCacheBean.contactPhone);
                emailContainer.setVisibility(View.GONE);
            } else {
                phoneInfoBar.setPhoneArea(false);
                phoneType = 1;
                phoneInfoBar.setCountryCode(orderCacheBean.countryCode);
                phoneInfoBar
                        .setOverseaPhoneCode(orderCacheBean.contactPhone);
                emailContainer.setVisibility(View.VISIBLE);
                emailInfoBar.setEditorText(orderCacheBean.contactEmail);
            }
        }
    }
    
    private void refreshPriceDisplay() {
        // The submit label follows the pay type: pay now for PP, guarantee for FG when the first
        // room needs a guarantee, plain submit for other FG orders.
        if (HotelPayTypeEnum.PP == orderCacheBean.payEType) {
            submitView.setSubmitText(R.string.order_go_pay);
        } else if (HotelPayTypeEnum.FG == orderCacheBean.payEType) {
            if (orderCacheBean.roomGuranteeList.size() >= 1
                    && orderCacheBean.roomGuranteeList.get(0).hasGuarantee) {
                submitView.setSubmitText(R.string.order_go_guarantee);
            } else {
                submitView.setSubmitText(R.string.button_submit_order);
            }
        }
        
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        String priceTitle = "";
        // The main price is the currency symbol plus the amount, with two spans split at the
        // symbol's length. Example: symbol C and amount 500 give "C500", with C in one style and
        // 500 in another.
        String currency = StringUtil
                .getFormatCurrency(orderCacheBean.listOfExpensesModel.displayMainOrderPrice.currency);
        String amount = orderCacheBean.listOfExpensesModel.displayMainOrderPrice.price
                .getPriceValueForDisplay();
        
        // When two prices are shown, the secondary part starts on a new line with "(约" and the
        // secondary currency symbol.
        if (orderCacheBean.isNeedShowTwoPrice) {
            priceTitle = "\n(约"
                    + StringUtil
                            .getFormatCurrency(orderCacheBean.listOfExpensesModel.displaySubOrderPrice.currency);
        }
        
        String cashAmountText = orderCacheBean.listOfExpensesModel.displaySubOrderPrice.price
                .getPriceValueForDisplay();
        // Combines the secondary amount with backMoneyText. The result is appended only when
        // non-empty.
        String cashPriceWithMoney = HotelUtils.getSubAmountAndBackMoney(
                cashAmountText, orderCacheBean.isNeedShowTwoPrice, backMoneyText);
        String combinedPrice = currency + amount;
        
        spannableStringBuilder.append(combinedPrice);
        spannableStringBuilder.setSpan(new TextAppearanceSpan(getActivity(),
                        2131165715), 0, currency.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder
                .setSpan(new TextAppearanceSpan(getActivity(),
                                2131166376), currency.length(),
                        combinedPrice.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        
        if (!StringUtil.emptyOrNull(cashPriceWithMoney)) {
            spannableStringBuilder.append(priceTitle + cashPriceWithMoney);
            // The secondary span starts right after the main price and runs to the end.
            spannableStringBuilder.setSpan(new TextAppearanceSpan(getActivity(),
                    2131165715), combinedPrice.length(),
                    spannableStringBuilder.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        
        submitView
                .setSubmitTitle(getString(R.string.hotel_order_amount_title));
        submitView.setPriceForSpannable(spannableStringBuilder);
    }
    
    private void enableRoomBars() {
        // Only matters under the per-order limit. Bars greyed out by disableUnselectedRoomBars are
        // made selectable again with the normal style.
        if (exceedsMaxQuantity) {
            for (int i = 0; i < roomInfoLayout.getChildCount(); i++) {
                View child = roomInfoLayout.getChildAt(i);
                
                if (child != null && child instanceof CtripEditableInfoBar) {
                    CtripEditableInfoBar roomBar = (CtripEditableInfoBar) child;
                    
                    if (!roomBar.getCanSelect()
                            && !roomBar.getCurrentSelectStatus()) {
                        roomBar.setTitleAndValueStyle(
                                2131166017,
                                2131165865);
                        roomBar.setCanSelect(true);
                    }
                }
            }
        }
    }
    
    private void disableUnselectedRoomBars() {
        if (exceedsMaxQuantity) {
            // When the selected count reaches the limit, every unselected bar is greyed out and
            // locked. Example: limit 2 with 3 rooms, so after the second pick the third bar is
            // locked.
            int selectedCount = countSelectedRooms();
            
            if (orderCacheBean.maxQuantityPerOrder == selectedCount) {
                for (int i = 0; i < roomInfoLayout.getChildCount(); i++) {
                    View child = roomInfoLayout.getChildAt(i);
                    
                    if (child != null && child instanceof CtripEditableInfoBar) {
                        CtripEditableInfoBar roomBar = (CtripEditableInfoBar) child;
                        
                        if (!roomBar.getCurrentSelectStatus()) {
                            roomBar.setTitleAndValueStyle(
                                    2131166081,
                                    2131165925);
                            roomBar.setCanSelect(false);
                        }
                    }
                }
            }
        }
    }
    
    private void clearErrorDialog(String dialogTag) {
    }
    
    /**
     * Counts selected bars and skips the divider Views.
     */
    private int countSelectedRooms() {
        int count = 0;
        
        for (int i = 0; i < roomInfoLayout.getChildCount(); i++) {
            View child = roomInfoLayout.getChildAt(i);
            
            if (child != null && child instanceof CtripEditableInfoBar) {
                if (((CtripEditableInfoBar) child).getCurrentSelectStatus()) {
                    count++;
                }
            }
        }
        
        return count;
    }
    
    private void refreshCouponVisibility() {
        // The coupon row is shown only for a logged-in member when the bean allows coupons.
        if (ApplicationCache.getInstance().getLoginStatus() == ApplicationCache.LoginStatusEnum.MemberLogin
                && orderCacheBean.isCanUseCoupon) {
            cardInfoLayout.setVisibility(View.VISIBLE);
            useCouponCheck.setText(buildUserCouponText());
        } else {
            cardInfoLayout.setVisibility(View.GONE);
        }
    }
    
    private CharSequence buildUserCouponText() {
        // Label, "￥" and the used amount; a tip remark, if any, goes on a second line in its own
        // style.
        String prefix = getString(R.string.hotel_order_usercoupons) + " ￥"
                + orderCacheBean.usedCouponAmount.getPriceValueForDisplay();
        CharSequence result = prefix;
        
        if (!TextUtils.isEmpty(orderCacheBean.couponsTipRemark)) {
            SpannableString spannableString = new SpannableString(prefix + "\n"
                    + orderCacheBean.couponsTipRemark);
            spannableString.setSpan(new TextAppearanceSpan(getActivity(),
                            2131165666), prefix.length(),
                    spannableString.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            result = spannableString;
        }
        
        return result;
    }
    
    private void refreshActivityTip() {
        // Only checked for logged-in members; for anyone else the view's visibility is left
        // unchanged, and a null activity also leaves it unchanged.
        if (ApplicationCache.getInstance().getLoginStatus() == ApplicationCache.LoginStatusEnum.MemberLogin) {
            BasicActivityInfoViewModel activityInfo = orderCacheBean
                    .getTourActivityModel();
            
            if (activityInfo != null) {
                if (activityInfo.activityType == BasicActivityInfoViewModel.ActivityType.Special) {
                    cardAmountText.setVisibility(View.VISIBLE);
                    cardAmountText.setText(activityInfo.activityTitle);
                } else {
                    cardAmountText.setVisibility(View.GONE);
                }
            }
        }
    }
    
    private void refreshStraightBackRemark() {
        String remark = orderCacheBean.straightBackRemark;
        
        // Shown only to logged-in members when a remark exists; hidden otherwise.
        if (ApplicationCache.getInstance().getLoginStatus() == ApplicationCache.LoginStatusEnum.MemberLogin
                && !StringUtil.emptyOrNull(remark)) {
            straightBackText.setText(remark);
            straightBackText.setVisibility(View.VISIBLE);
        } else {
            straightBackText.setVisibility(View.GONE);
        }
    }
    
    private void refreshBasicInfo() {
        if (orderCacheBean != null) {
            // The date fields are reset from the bean on every refresh.
            checkInDate = orderCacheBean.checkInDate;
            checkOutDate = orderCacheBean.checkOutDate;
            
            if (hotelNameText != null) {
                hotelNameText.setText(orderCacheBean.hotelName);
            }
            
            if (roomNameText != null) {
                roomNameText.setText(orderCacheBean.roomName);
            }
            
            // The date range is written only when both dates are present.
            if (!StringUtil.emptyOrNull(checkInDate)
                    && !StringUtil.emptyOrNull(checkOutDate)) {
                String checkInLabel = DateUtil.CalendarStrBySimpleDateFormat(checkInDate, 11);
                String checkOutLabel = DateUtil.CalendarStrBySimpleDateFormat(checkOutDate, 11);
                
                if (checkInRangeText != null) {
                    checkInRangeText.setText(getString(R.string.checkin_label) + "  "
                            + checkInLabel + "\n"
                            + getString(R.string.checkout_label) + "  "
                            + checkOutLabel);
                }
            }
            
            if (guestText != null) {
                guestText.setText(getString(R.string.hotel_order_checkin_name)
                        + "  "
                        + orderCacheBean.passengers
                        + "  "
                        + getString(R.string.hotel_order_delay_checkpeople));
            }
            
            // Without a special remark, the title is followed by the "none" string.
            if (specialRemarkText != null) {
                if (!StringUtil.emptyOrNull(orderCacheBean.specialRemark)) {
                    specialRemarkText
                            .setText(getString(R.string.hotelorder_specail_title_text)
                                    + "  "
                                    + orderCacheBean.specialRemark);
                } else {
                    specialRemarkText
                            .setText(getString(R.string.hotelorder_specail_title_text)
                                    + "  "
                                    + getString(R.string.none));
                }
            }
        }
    }
    
    /**
     * Joins the non-empty warnings with newlines. Example: ["A", "", "B"] gives "A\nB", while
     * ["A", ""] gives "A\n", because the newline is added after every item that is not last.
     */
    private void refreshWarningText() {
        StringBuilder warningBuilder = new StringBuilder();
        ArrayList<String> warnings = orderCacheBean.warningInfoList;
        TextView warningTextView = (TextView) rootView
                .findViewById(R.id.warning_text);
        
        if (warnings != null && !warnings.isEmpty() && warnings.size() > 0) {
            for (int i = 0; i < warnings.size(); i++) {
                String warning = warnings.get(i);
                
                if (!StringUtil.emptyOrNull(warning)) {
                    warningBuilder.append(warning);
                    
                    if (i != warnings.size() - 1) {
                        warningBuilder.append("\n");
                    }
                }
            }
        }
        
        // The proxy remark goes on a new line only when text longer than one character is already
        // there.
        if (!StringUtil.emptyOrNull(orderCacheBean.roomProxyRemark)) {
            if (warningBuilder.length() > 1) {
                warningBuilder.append("\n").append(orderCacheBean.roomProxyRemark);
            } else {
                warningBuilder.append(orderCacheBean.roomProxyRemark);
            }
        }
        
        // The view is shown only for text longer than one character; anything shorter hides it.
        if (warningBuilder.length() > 1) {
            warningTextView.setVisibility(View.VISIBLE);
            warningTextView.setText(warningBuilder);
        } else {
            warningTextView.setVisibility(View.GONE);
        }
        
        StringBuilder guaranteeBuilder = new StringBuilder();
        
        // A non-empty guarantee remark is followed by a newline; an empty one hides the view.
        if (!StringUtil.emptyOrNull(orderCacheBean.guranteeRemark)) {
            guaranteeBuilder.append(orderCacheBean.guranteeRemark);
        }
        
        if (guaranteeBuilder.toString() != null
                && !StringUtil.emptyOrNull(guaranteeBuilder.toString())) {
            guaranteeBuilder.append("\n");
        }
        
        if (guaranteeBuilder.length() > 0) {
            phoneAssureText.setVisibility(View.VISIBLE);
            phoneAssureText.setText(guaranteeBuilder);
        } else if (guaranteeBuilder.length() < 1) {
            phoneAssureText.setVisibility(View.GONE);
        }
    }
    
    private void refreshRoomCount() {
        // The buttons are enabled only while another step stays inside 1..28.
        roomCountText.setText(String.valueOf(roomCount));
        roomPlusButton.setEnabled(roomCount < MAX_STAY_DAYS);
        roomMinusButton.setEnabled(roomCount > MIN_STAY_DAYS);
    }
    
    private void refreshMaxQuantityMessage() {
        // Hidden unless the bean asks for the message and the message is non-empty.
        if (!orderCacheBean.isShowMaxQuatityMessage
                || StringUtil.emptyOrNull(orderCacheBean.maxQuantityMessage)) {
            maxQuantityContainer.setVisibility(View.GONE);
        } else {
            maxQuantityText.setText(orderCacheBean.maxQuantityMessage);
            maxQuantityContainer.setVisibility(View.VISIBLE);
        }
    }
    
    /**
     * Moves the bean's checkout date one day before the booking check. On success the night count
     * and the saved dates follow. Fail and cancel put back the last confirmed checkout date.
     * Example: checkout on the 10th with plus gives the 11th in the request.
     */
    private void changeStayDuration() {
        java.util.Calendar checkOutCalendar;
        checkOutCalendar = DateUtil.getCalendarByDateStr(orderCacheBean.checkOutDate);
        
        if (isIncrementing) {
            checkOutCalendar.add(Calendar.DATE, 1);
        } else {
            checkOutCalendar.add(Calendar.DATE, -1);
        }
        
        orderCacheBean.checkOutDate = DateUtil.getCalendarStrBySimpleDateFormat(
                checkOutCalendar, 6);
        
        SenderResultModel senderResultModel = HotelOrderExtendSender.getInstance().sendRoomBookingCheck(orderCacheBean);
        CtripBussinessExchangeModel.BussinessSendModelBuilder builder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(senderResultModel);
        builder.setbIsCancleable(false).setbIsShowErrorInfo(true)
                .setJumpFirst(false).setbShowProcess(true)
                .setProcessText(getString(2131296680))
                .setbShowCover(true);
        
        CtripBussinessExchangeModel model = builder.create();
        model.addServerInterface(new BaseServerInterface(){
            
            public void bussinessStar(SenderResultModel senderResultModel) {
            }
            
            public void bussinessSuccess(String businessCode, ResponseModel response, boolean hasBackMoney) {
                // The night count changes only here, after the server has accepted the new date.
                if (isIncrementing) {
                    roomCount++;
                } else {
                    roomCount--;
                }
                
                checkInDate = orderCacheBean.checkInDate;
                checkOutDate = orderCacheBean.checkOutDate;
                checkPriceError();
                refreshAllViews();
            }
            
            public void bussinessFail(String businessCode, ResponseModel response, boolean hasBackMoney) {
                HotelUtils.setLoadingLayoutError(response,
                        getResources().getString(R.string.hotel_net_unconnect_error_tip), null);
                showErrorDialog(response);
                // Without this the bean would keep the rejected date while the page shows the old
                // one.
                restoreCheckOutDate();
            }
            
            public void bussinessCancel(String businessCode, ResponseModel response) {
                restoreCheckOutDate();
            }
        });
        
        CtripServerManager.getTargetNow(model, this, (CtripBaseActivityV2) getActivity());
    }
    
    private void requestContactPhone() {
        // The phone picked from contacts goes into whichever field is active and into the bean.
        getContactPhone(new CtripGetContactPhoneListener(){
            
            public void readContactPhone(String name, String contactPhone, String extra) {
                if (phoneInfoBar.isInland()) {
                    phoneInfoBar.setInlandPhone(contactPhone);
                } else {
                    phoneInfoBar.setOverseaPhoneCode(contactPhone);
                }
                
                orderCacheBean.contactPhone = contactPhone;
            }
        });
    }
    
    private void clearPhoneBackground() {
        // 0 is a transparent color, which removes the error tint.
        phoneInfoBar.setBackgroundColor(0);
        
        if (emailInfoBar.getVisibility() == View.VISIBLE) {
            emailInfoBar.setBackgroundColor(0);
        }
    }
    
    private void collectRoomNumbers(){
        // Reset first, then OR-ed with each bar's status, so it ends true only if at least one bar
        // is selected.
        hasSelectedRoom = false;
        
        if (roomInfoLayout != null) {
            View child;
            CtripEditableInfoBar roomBar;
            Integer roomIndex;
            
            for (int i = 0; i < roomInfoLayout.getChildCount(); i++) {
                child = roomInfoLayout.getChildAt(i);
                
                if (child != null && child instanceof CtripEditableInfoBar) {
                    roomBar = (CtripEditableInfoBar) child;
                    hasSelectedRoom |= roomBar.getCurrentSelectStatus();
                    roomIndex = (Integer) roomBar.getTag();
                    // The bar's tag picks the audit room whose room number is updated from the
                    // editor.
                    AuditRoomViewModel auditRoom = orderCacheBean.auditRoomList.get(roomIndex);
                    
                    if (auditRoom != null) {
                        auditRoom.roomNumber = roomBar.getEditorText();
                    }
                }
            }
        }
    }
    
    private void submitOrder() {
        // Nothing is sent unless the phone and email checks pass.
        if (validatePhoneInput()) {
            int payType = 0;
            
            // The bean takes the contact in the active format. An inland phone clears the country
            // code; an overseas phone also takes the email.
            if (phoneInfoBar.isInland()) {
                orderCacheBean.countryCode = "";
                orderCacheBean.contactPhone = phoneInfoBar.getInlandPhone();
                orderCacheBean.phoneNumType = BaseHotelOrderCacheBean.PhoneNumType.phoneNumTypeInland;
            } else {
                orderCacheBean.contactPhone = phoneInfoBar.getOverseaPhone();
                orderCacheBean.countryCode = phoneInfoBar.getCountryCode();
                orderCacheBean.phoneNumType = BaseHotelOrderCacheBean.PhoneNumType.phoneNumTypeOutInland;
            }
            
            if (!phoneInfoBar.isInland()) {
                orderCacheBean.contactEmail = emailInfoBar.getEditorText();
            }
            
            // Pay type mapping: PP gives 1, FG with a guarantee on the first room gives 2, other
            // FG gives 3, and any other pay type stays 0, which leads straight to the result page.
            if (orderCacheBean.payEType == HotelPayTypeEnum.PP) {
                payType = 1;
            } else if (orderCacheBean.payEType == HotelPayTypeEnum.FG) {
                if (orderCacheBean.roomGuranteeList.size() >= 1
                        && orderCacheBean.roomGuranteeList.get(0).hasGuarantee) {
                    payType = 2;
                } else {
                    payType = 3;
                }
            }
            
            startPayment(payType);
        }
    }
    
    private void startPayment(int paymentType) {
        // The order request is built from the bean as it is now, after the contact fields were
        // copied in.
        SenderResultModel senderResultModel = HotelOrderExtendSender.getInstance().sendMakeHotelOrder(orderCacheBean);
        // The order is sent first; once created, a prepaid (1) or guaranteed (2) order goes on to
        // payment, and an order paid at the hotel without guarantee goes to the result.
        final boolean needPay = paymentType == 1 || paymentType == 2;
        CtripBussinessExchangeModel.BussinessSendModelBuilder submitBuilder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(senderResultModel);
        // The request cannot be cancelled and shows its own error, so the fail and cancel handlers
        // here do nothing.
        submitBuilder.setbIsCancleable(false).setbIsShowErrorInfo(true).setJumpFirst(false).setbShowProcess(true).setbShowCover(true);
        CtripBussinessExchangeModel submitExchange = submitBuilder.create();
        submitExchange.addServerInterface(new BaseServerInterface() {

            @Override
            public void bussinessStar(SenderResultModel resultModel) {
            }

            @Override
            public void bussinessSuccess(String s, ResponseModel responseModel, boolean b) {
                // Payment runs only after the order is created.
                if (needPay) {
                    runPayment();
                } else {
                    goToOrderResult(false, true, true, true);
                }
            }

            @Override
            public void bussinessFail(String s, ResponseModel responseModel, boolean b) {
            }

            @Override
            public void bussinessCancel(String s, ResponseModel responseModel) {
            }
        });
        CtripServerManager.getTargetNow(submitExchange, this, (CtripBaseActivityV2) getActivity());
    }
    
    private void runPayment() {
        // Payment starts from the bean's payment info model, with its business type set first, and
        // this fragment as the host.
        orderCacheBean.paymentInfoModel.payBusinessType = 301;
        ctrip.android.hotel.view.tools.HotelPayUtil.fromFragment(orderCacheBean.paymentInfoModel, this).startPay(new PayResultCallback(){
            
            @Override
            public void onPaySuccess(OrderPayResultDataModel result) {
                goToOrderResult(false, true, true, false);
            }
            
            @Override
            public boolean onPayFailed(int errorCode) {
                // Error code 4 shows the CONFLICT dialog and returns true to report it handled;
                // any other code returns false.
                if (errorCode == 4) {
                    dialogUtils.showErrorInfo(CtripDialogType.SINGLE,
                            DIALOG_TAG_CONFLICT, "", getString(2131300187),
                            getString(R.string.hotel_order_conflict_dialog_tip), "",
                            true, true);
                    return true;
                }
                
                return false;
            }
            
            @Override
            public boolean onPayCancel(int errorCode) {
                return false;
            }
            
            @Override
            public void onThirdPaySuccess(OrderPayResultDataModel result) {
                goToOrderResult(false, true, true, false);
            }
            
            @Override
            public void onThirdPayFail() {
                // When a third-party payment fails or is cancelled, the order detail page for the
                // created order opens.
                HotelBusinessUtils.goToHotelOrderDetail(getActivity(), false, true, orderCacheBean.orderResultViewModel.orderID);
            }
            
            @Override
            public void onThirdPayCancel() {
                HotelBusinessUtils.goToHotelOrderDetail(getActivity(), false, true, orderCacheBean.orderResultViewModel.orderID);
            }
        });
    }
    
    private void goToOrderResult(boolean submitEnable, boolean titleBarEnable,
            boolean useProgressColor, boolean showDialog) {
        // Version "B" sends the user to the order detail page. Otherwise showDialog picks between
        // navigateToResultPage and navigateToOrderResult, which run the same steps in the shown
        // code.
        if (abTestResult != null && abTestResult.expVersion.equals("B")) {
            HotelBusinessUtils.goToHotelOrderDetail(getActivity(), submitEnable,
                    titleBarEnable, useProgressColor, orderCacheBean.orderResultViewModel.orderID);
        } else if (showDialog) {
            navigateToResultPage();
        } else {
            navigateToOrderResult();
        }
    }
    
    private void navigateToOrderResult() {
        // The extension bean's data is copied into a new result bean before its order id is
        // logged, and the result activity opens only while attached.
        HotelOrderResultCacheBean orderResultCacheBean = new HotelOrderResultCacheBean();
        orderCacheBean.saveViewData(INVOICE_PAGE_KEY, orderResultCacheBean);
        Map<String, Object> trackingMap = new HashMap<>();
        CtripActionLogUtil.logOrder(String.valueOf(orderResultCacheBean.resultViewModel.orderID), PageCode, trackingMap);

        if (getActivity() != null) {
            CtripServerManager.goNext(
                    ActivityInfoConfig.getInstance().getActivityCode(HotelOrderResultActivity.class),
                    orderResultCacheBean, null, null, (CtripBaseActivityV2) getActivity());
        }
    }
    
    private void navigateToResultPage() {
        HotelOrderResultCacheBean orderResultCacheBean = new HotelOrderResultCacheBean();
        orderCacheBean.saveViewData(INVOICE_PAGE_KEY, orderResultCacheBean);
        Map<String, Object> trackingMap = new HashMap<>();
        CtripActionLogUtil.logOrder(String.valueOf(orderResultCacheBean.resultViewModel.orderID), PageCode, trackingMap);
        
        if (getActivity() != null) {
            CtripServerManager.goNext(
                    ActivityInfoConfig.getInstance().getActivityCode(HotelOrderResultActivity.class),
                    orderResultCacheBean, null, null, (CtripBaseActivityV2) getActivity());
        }
    }
    
    /**
     * Checks in order and stops at the first failure, which shows a toast and tints the field.
     * Inland: non-empty phone, then mobile format. Overseas: country code, phone, combined length,
     * then email. Example: a 2-digit code plus a 17-digit phone gives 19 > 18, too long.
     */
    private boolean validatePhoneInput() {
        boolean isValid = false;
        
        if (phoneInfoBar.isInland()) {
            if (StringUtil.emptyOrNull(phoneInfoBar.getInlandPhone())
                    || StringUtil.emptyOrNull(phoneInfoBar.getInlandPhone()
                    .trim())) {
                showInputError(getString(2131297070),
                        phoneInfoBar);
                return isValid;
            }
            
            if (PersonUtil
                    .isMobileNumber(phoneInfoBar.getInlandPhone()) == 0) {
                showInputError(
                        getString(2131300184),
                        phoneInfoBar);
                return isValid;
            }
        } else {
            if (StringUtil.emptyOrNull(phoneInfoBar.getCountryCode())
                    || StringUtil.emptyOrNull(phoneInfoBar.getCountryCode()
                    .trim())) {
                showInputError(
                        getString(R.string.error_no_mobile_code),
                        phoneInfoBar);
                return isValid;
            }
            
            if (StringUtil
                    .emptyOrNull(phoneInfoBar.getOverseaPhone())
                    || StringUtil.emptyOrNull(phoneInfoBar.getOverseaPhone()
                    .trim())) {
                showInputError(getString(2131297070),
                        phoneInfoBar);
                return isValid;
            }
            
            // The length counts the country code plus the phone, over their raw strings.
            int phoneLength = phoneInfoBar.getCountryCode().length();
            phoneLength += phoneInfoBar.getOverseaPhone().length();
            
            if (phoneLength > 18) {
                showInputError(
                        getString(R.string.mobile_phone_too_long), phoneInfoBar);
                return isValid;
            }
        }
        
        // The email is checked only for overseas phones.
        if (!phoneInfoBar.isInland()) {
            if (PersonUtil.isValidEMail(emailInfoBar.getEditorText()) == 0) {
                showInputError(
                        getString(R.string.write_enable_email_address),
                        emailInfoBar);
                return isValid;
            }
        }
        
        isValid = true;
        return isValid;
    }
    
    /**
     * Shows the hint, tints every invalid field, tints this container and opens the keyboard on
     * it. Any container that is not an editable bar is treated as the phone bar.
     */
    private void showInputError(String hint, LinearLayout container) {
        CommonUtil.showToast(hint);
        highlightInvalidFields();
        container.setFocusable(true);
        container.setBackgroundColor(getResources().getColor(R.color.hotel_order_people));
        
        if (container instanceof CtripEditableInfoBar) {
            CtripInputMethodManager.showSoftInput(((CtripEditableInfoBar) container).getmEditText());
        } else {
            CtripInputMethodManager.showSoftInput(((CtripContactPhoneInforBar) container).getInlandPhoneView().getmEditText());
        }
    }
    
    /**
     * Runs the same checks as validatePhoneInput but does not stop at the first failure, so every
     * invalid field is tinted at once.
     */
    private void highlightInvalidFields() {
        if (phoneInfoBar.isInland()) {
            if (StringUtil.emptyOrNull(phoneInfoBar.getInlandPhone())
                    || StringUtil.emptyOrNull(phoneInfoBar.getInlandPhone()
                    .trim())) {
                phoneInfoBar.setBackgroundColor(getResources().getColor(R.color.hotel_order_people));
            }
            
            if (PersonUtil
                    .isMobileNumber(phoneInfoBar.getInlandPhone()) == 0) {
                phoneInfoBar.setBackgroundColor(getResources().getColor(R.color.hotel_order_people));
            }
        } else {
            // Overseas: a present phone and code are tinted only when their combined length
            // exceeds 18; a missing one tints the bar.
            if (!StringUtil.emptyOrNull(phoneInfoBar.getOverseaPhone())
                    && !StringUtil.emptyOrNull(phoneInfoBar.getOverseaPhone().trim())
                    && !StringUtil.emptyOrNull(phoneInfoBar.getCountryCode())
                    && !StringUtil.emptyOrNull(phoneInfoBar.getCountryCode().trim())) {
                int phoneLength = phoneInfoBar.getCountryCode().length();
                phoneLength += phoneInfoBar.getOverseaPhone().length();
                
                if (phoneLength > 18) {
                    phoneInfoBar.setBackgroundColor(getResources().getColor(R.color.hotel_order_people));
                }
            } else {
                phoneInfoBar.setBackgroundColor(getResources().getColor(R.color.hotel_order_people));
            }
        }
        
        if (!phoneInfoBar.isInland()) {
            if (PersonUtil.isValidEMail(emailInfoBar.getEditorText()) == 0) {
                emailInfoBar.setBackgroundColor(getResources().getColor(R.color.hotel_order_people));
            }
        }
    }
    
    /**
     * Sends a back key-down to the host activity, only when it is a CtripBaseActivityV2.
     */
    private void onBackPressedKey() {
        if (getActivity() != null
                && (getActivity() instanceof CtripBaseActivityV2)) {
            KeyEvent event = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
            ((CtripBaseActivityV2) getActivity()).onKeyDown(
                    KeyEvent.KEYCODE_BACK, event);
        }
    }
    
    /**
     * messageContent becomes the dialog's tag, which the button callbacks match. The button texts
     * are set only for the EXCUTE type.
     */
    private void showDialog(CtripDialogType type, String messageContent,
            String negativeText, String positiveText, String message,
            String title, boolean backPressed, boolean outPressed) {
        CtripDialogExchangeModel.CtripDialogExchangeModelBuilder builder = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(type, messageContent);
        
        if (type == CtripDialogType.EXCUTE) {
            builder.setPostiveText(positiveText).setNegativeText(negativeText);
        }
        
        builder.setDialogContext(message);
        builder.setDialogTitle(title).setBackable(backPressed).setSpaceable(outPressed);
        
        CtripDialogExchangeModel dialogModel = builder.creat();
        CtripDialogManager.showDialogFragment(getFragmentManager(), dialogModel,
                this, (CtripBaseActivityV2) getActivity());
    }
    
    /**
     * The result is the bean's hasBlackInfo flag.
     */
    private boolean hasBlackInfo() {
        boolean hasBlack = false;
        
        if (orderCacheBean.hasBlackInfo) {
            hasBlack = true;
            Iterator<HotelBlackInformationModel> blackIterator = orderCacheBean.hotelBlackInfoList.iterator();
            
            while (blackIterator.hasNext()) {
                int blackType = blackIterator.next().blackType;
            }
        }
        
        return hasBlack;
    }
    
    public View getCustomerView(String dialogTag) {
        return customDialogView;
    }
    
    @Override
    public void onDestroyView() {
        // Only a started locating session has a token to cancel.
        if (locatingToken != null) {
            locationManager.cancelLocating(locatingToken);
        }
        
        super.onDestroyView();
    }
    
    private void startLocation(){
        sendGPSServiceBackgroundV2();
    }
    
    public void sendGPSServiceBackgroundV2(){
        requestLocationPermission();
    }
    
    /**
     * Turns on location logging, then starts locating only when the fine location permission is
     * granted or not needed.
     */
    private void requestLocationPermission() {
        CTLocationUtil.setLogEnable(true);
        Activity activity = getActivity();
        
        // From API 23 on, location needs a runtime permission.
        // When permission is asked for, no locating starts here, so locatingToken stays null.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && activity != null) {
            int permissionCheck = activity.checkSelfPermission("android.permission.ACCESS_FINE_LOCATION");
            
            if (!(permissionCheck == PackageManager.PERMISSION_GRANTED)) {
                // Request code 0 is used for the permission request.
                activity.requestPermissions(new String[]{ "android.permission.ACCESS_FINE_LOCATION" }, 0);
            } else {
                locatingToken = locationManager.startLocating(new CoordinateLocationListener());
            }
        } else {
            locatingToken = locationManager.startLocating(new CoordinateLocationListener());
        }
    }
    
    /**
     * Shows the response's error through the shared helper, under this fragment's TAG.
     */
    private void showErrorDialog(ResponseModel response) {
        HotelUtils.showErrorDialog(getFragmentManager(), this,
                (CtripBaseActivityV2) getActivity(), response, true, TAG);
    }
    
    /**
     * Location listener for coordinate-based services.
     */
    private class CoordinateLocationListener extends CTLocationListener {
        
        /**
         * Writes located coordinates into the bean as strings; failures fall back to the cached
         * coordinate.
         */
        @Override
        public void onCoordinateSuccess(CTCoordinate2D coordinate) {
            SharedUtils.traceHotelLocationCoordinateStatusLog(coordinate);
            super.onCoordinateSuccess(coordinate);
            
            if (coordinate != null) {
                // The coordinate is converted according to the hotel's data type before being
                // stored as text in the bean.
                // The coordinate is stored as located (no map-system conversion is available here).
                CTCoordinate2D baiduCoordinate = coordinate;
                orderCacheBean.latitude = String.valueOf(baiduCoordinate.latitude);
                orderCacheBean.longitude = String.valueOf(baiduCoordinate.longitude);
                LogUtil.e("HotelDelayOrderFragment", "latitude:"
                        + orderCacheBean.latitude + "  longitude:"
                        + orderCacheBean.longitude);
            }
        }
        
        @Override
        public void onGeoAddressSuccess(CTGeoAddress address) {
            super.onGeoAddressSuccess(address);
            SharedUtils.traceHotelLocationAddressStatusLog(address);
        }
        
        @Override
        public void onLocationCtripCity(CTCtripCity city) {
            super.onLocationCtripCity(city);
            SharedUtils.traceHotelLocationCityStatusLog(city);
        }
        
        @Override
        public void onLocationFail(CTLocation.CTLocationFailType failType) {
            // On failure, the last cached coordinate is used, if there is one and the bean exists.
            SharedUtils.traceHotelLocationFailedLog(failType);
            super.onLocationFail(failType);
            
            CTCoordinate2D cachedCoordinate = CTLocationUtil.getCachedCoordinate();
            
            if (orderCacheBean != null && cachedCoordinate != null) {
                orderCacheBean.latitude = String.valueOf(cachedCoordinate.latitude);
                orderCacheBean.longitude = String.valueOf(cachedCoordinate.longitude);
                LogUtil.e("HotelDelayOrderFragment", "Fail latitude:"
                        + orderCacheBean.latitude + "  longitude:"
                        + orderCacheBean.longitude);
            }
        }
    }
}
