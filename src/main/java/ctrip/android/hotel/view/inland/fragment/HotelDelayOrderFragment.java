package ctrip.android.hotel.view.inland.fragment;

import ctrip.android.hotel.model.model.HotelInvoiceDeliveryModeInformationModel;
import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import androidx.fragment.app.FragmentManager;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spannable;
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
import ctrip.android.hotel.framework.session.Session;
import ctrip.android.hotel.contract.model.HotelPayTypeEnum;
import ctrip.android.hotel.model.model.HotelBlackInformationModel;
import ctrip.android.hotel.model.model.HotelInvoiceTypeModel;
import ctrip.android.hotel.model.model.InvoiceInformationModel;
import ctrip.android.hotel.sender.order.HotelOrderExtendSender;
import ctrip.android.hotel.view.bus.BusRouteHelper;
import ctrip.base.ui.CtripContactPhoneInforBar;
import ctrip.android.hotel.view.h5.H5HotelURL;
import ctrip.android.hotel.view.inland.HotelDelayOrderActivity;
import ctrip.android.hotel.view.inland.HotelOrderResultActivity;
import ctrip.android.hotel.view.util.ActivityLifecycleUtil;
import ctrip.android.hotel.common.logubt.HotelActionLogUtil;
import ctrip.android.hotel.view.common.tools.HotelUtils;
import ctrip.android.hotel.view.tools.PayResultCallback;
import ctrip.android.hotel.view.util.HotelOrderDialogHelper;
import ctrip.android.hotel.view.util.HotelPayUtil;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.HotelTinyPriceViewModel;
import ctrip.android.hotel.viewmodel.order.BaseHotelOrderCacheBean;
import ctrip.android.hotel.viewmodel.order.HotelOrderDetailCacheBean;
import ctrip.android.hotel.viewmodel.order.HotelOrderExtendCacheBean;
import ctrip.android.hotel.viewmodel.order.HotelOrderResultCacheBean;
import ctrip.android.hotel.viewmodel.order.viewmodel.AuditRoomViewModel;
import ctrip.android.hotel.viewmodel.order.viewmodel.HotelCouponItemViewModel;
import ctrip.android.hotel.viewmodel.order.viewmodel.OrderPayResultDataModel;
import ctrip.android.hotel.viewmodel.utils.HotelDefine;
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
import ctrip.foundation.util.StringUtil;
import ctrip.sender.SenderResultModel;
import ctrip.sender.widget.PersonUtil;
import ctrip.viewcache.set.HotelContactRecordUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public class HotelDelayOrderFragment extends CtripServiceFragment
implements View.OnClickListener,CtripCustomerFragmentCallBack,CtripExcuteDialogFragmentCallBack,CtripSingleDialogFragmentCallBack
{
    public boolean userClicked = false;
    public boolean homeClicked = false;
    boolean overQuantityLimit = false;
    boolean roomSelectMode = false;
    /**
     * Sets the direction of the pending one-day step: true adds a day and false removes one.
     */
    boolean plusMode = true;
    boolean anyRoomSelected = false;
    /**
     * Starts at 1 and is kept between 1 and 28.
     */
    int roomCount = 1;
    private boolean useCoupons = false;
    /**
     * Stored in place of an empty value, so an empty record can be told apart from a recorded one
     * when refilling.
     */
    private String contactMobilePlaceholder = "$ContactMobile$";
    private String recordEmailPlaceholder = "$RecordEmail$";
    private boolean needSave = false;
    private String extraPriceText = "";
    private ImageButton contactButton;
    private CtripCheckedTextView couponCheckBox;
    private CtripSubmitOrderViewV2 submitView;
    private CtripLoadingLayout loadingLayout;
    private CtripTextView cardInfoText;
    private LinearLayout cardInfoLayout;
    private TextView activityText;
    private TextView couponPresentText;
    private TextView straightBackText;
    private TextView guaranteeText;
    CtripContactPhoneInforBar contactPhoneBar;
    HotelOrderExtendCacheBean orderCache;
    private CtripEditableInfoBar emailBar;
    HotelInvoiceTypeModel invoiceTypeModel = new HotelInvoiceTypeModel();

    String invoiceMobile = "";
    String invoiceTitle = "";

    int invoicePostType;
    int invoicePostPayType;
    long invoiceReferenceOrderId;

    boolean openedFromUrl;

    CustomerAddressItemModel addressModel = new CustomerAddressItemModel();
    private TextWatcher phoneTextWatcher = new TextWatcher(){
        public void beforeTextChanged(CharSequence s, int start, int count, int after)
        {
        }
        
        public void onTextChanged(CharSequence s, int start, int before, int count)
        {
            // Any edit to the phone clears the error highlight left by a failed validation.
            clearBackgrounds();
        }
        
        public void afterTextChanged(Editable s)
        {
        }
    };
    
    private HotelContactRecordUtil contactRecordUtil;
    
    private int phoneType;
    
    private View customerView;
    private View rootView;
    private CtripLoadingCallBackListener loadingCallBack = new CtripLoadingCallBackListener()
    {
        public void onClick(View v)
        {
            // Retrying from the loading layout reloads the whole order page.
            loadOrderData();
        }
    };
    

    private CTLocationManager locationManager;
    private Object locatingToken;

    private CtripLoadingCallBackListener roomBookingCallBack = new CtripLoadingCallBackListener()
    {
        public void onClick(View v)
        {
            submitRoomBookingCheck();
        }
    };
    
    private BaseServerInterface serverInterface = new BaseServerInterface()
    {
        public boolean processResponseDone(SenderResultModel model)
        {
            refreshViews();
            return true;
        }
        
        public boolean processResponseStart(SenderResultModel senderResultModel)
        {
            return true;
        }
        
        public boolean processResponseError(SenderResultModel senderResultModel, ResponseModel responseModel)
        {
            showResponseError(responseModel);
            return true;
        }
    };
    CtripEditableInfoBar roomSelectBar;
    private int selectedRoomIndex;
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // A route URI means the page was opened from a link. In that case it builds its own cache
        // and request instead of using the view data passed in.
        Uri data = BusRouteHelper.getRouteUri(getActivity());
        if(data != null)
        {
            orderCache = new HotelOrderExtendCacheBean();
            SenderResultModel sender = HotelOrderExtendSender.getInstance().sendGetOrderExtendFromUrl(orderCache, data);
            CtripBussinessExchangeModel.BussinessSendModelBuilder builder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(sender);
            mCtripBussinessExchangeModel = new CtripBussinessExchangeModel(builder);
            mViewData = orderCache;
            openedFromUrl = true;
        }
        else
        {
            orderCache = (HotelOrderExtendCacheBean) mViewData;
        }

        // The dialog helper is created here because loadOrderData uses it for the price error
        // dialog.
        dialogHelper = new HotelOrderDialogHelper(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,ViewGroup container, Bundle savedInstanceState)
    {

        PageCode = "hotel_inland_delayorder";
        rootView = inflater.inflate(R.layout.hotel_order_delay_fragment,null);
        
        titleBar = rootView.findViewById(R.id.hotel_delay_order_titlebar);
        
        if(null != titleBar)
        {
            titleBar.setOnClickListener(this);
            // The title bar and home button stay disabled until bindListeners runs after the data
            // loads.
            titleBar.setEnabled(false);
            TextView tv = (TextView)titleBar.findViewById(R.id.tx_title);
            if(null != tv)
            {
                tv.setText(R.string.hotelorder_title_bar_text);
            }
            homeButton = titleBar.findViewById(R.id.backhomepagepostion);
            backButton = titleBar.findViewById(R.id.leftViewLayout);
        }
        
        if(null != homeButton)
        {
            homeButton.setOnClickListener(this);
            homeButton.setEnabled(false);
        }
        
        roomNumLayout = (LinearLayout) rootView.findViewById(R.id.room_num_layout);
        submitView = (CtripSubmitOrderViewV2) rootView.findViewById(R.id.submit_delay);
        hotelNameText = (TextView) rootView.findViewById(R.id.name);
        roomNameText = (TextView) rootView.findViewById(2131625108);
        roomInfoText = (TextView) rootView.findViewById(R.id.hoteldelay_room_info);
        roomTipContainer = (LinearLayout) rootView.findViewById(R.id.hoteldelay_roomtip_container);
        dateText = (TextView) rootView.findViewById(R.id.hoteldelay_datetext);
        checkinText = (TextView) rootView.findViewById(R.id.checkin_textview);
        specialText = (TextView) rootView.findViewById(R.id.special_textview);
        roomPlusButton = rootView.findViewById(R.id.room_num_plus);
        roomSubButton = rootView.findViewById(R.id.room_num_sub);
        roomNumView = (CtripTextView) rootView.findViewById(R.id.room_num);
        roomNumView.setText(String.valueOf(roomCount));
        contactButton = (ImageButton) rootView.findViewById(R.id.relativebutton);
        contactPhoneBar = (CtripContactPhoneInforBar) rootView.findViewById(R.id.hotel_order_phone);
        cardInfoLayout = (LinearLayout) rootView.findViewById(R.id.hotel_order_cardinfolayout);
        cardInfoText = (CtripTextView) cardInfoLayout.findViewById(R.id.cardinfo);
        couponCheckBox = (CtripCheckedTextView) cardInfoLayout.findViewById(R.id.hotel_order_usecoupn);
        activityText = (TextView) rootView.findViewById(R.id.cardamount);
        straightBackText = (TextView) rootView.findViewById(R.id.straightBackText);
        guaranteeText = (TextView) rootView.findViewById(R.id.phoneAssure);
        loadingLayout = (CtripLoadingLayout) rootView.findViewById(R.id.loadingLayout);
        loadingLayout.setCallBackListener(loadingCallBack);
        popView = rootView.findViewById(R.id.hotel_order_popview);

        // The order info is bound only when a cache exists. refreshViews binds it again later.
        if(this.orderCache != null)
        {
            bindOrderInfo();            
        }
        couponPresentText = (TextView) rootView.findViewById(R.id.delay_coupon_present);

        emailBar = (CtripEditableInfoBar) rootView.findViewById(R.id.email);
        emailContainer = (LinearLayout) rootView.findViewById(R.id.email_container);
        contactRecordUtil = HotelContactRecordUtil.getInstance();
        locationManager = CTLocationManager.getInstance(getActivity());
        initLocationCheck();

        return rootView;
    }

    private View backButton;
    private View homeButton;
    private View titleBar;
    private View invoiceView;
    private View couponView;
    private View cashToPrepayView;
    private TextView specialText;
    private TextView checkinText;
    private TextView dateText;
    private TextView hotelNameText;
    private TextView roomNameText;
    private LinearLayout roomNumLayout;
    private TextView roomInfoText;
    private LinearLayout roomTipContainer;
    private CtripTextView roomNumView;
    View popView;
    private LinearLayout emailContainer;
    HotelOrderDialogHelper dialogHelper;

    private View roomPlusButton;
    private View roomSubButton;

    String checkInDate;
    String checkOutDate;

    private void initSections()
    {
        initCashToPrepay();
        initInvoice();
        initCoupon();           
    }
    
    private void initCashToPrepay()
    {

    	if(this.orderCache.showCashToPrepay)
        {
            ViewStub createCashPrepayBtn = (ViewStub) rootView.findViewById(R.id.directPreparePayLayout);
            // After the first inflate the stub leaves the hierarchy, so inflating again would
            // fail. The null check keeps repeated refreshes reusing the view that was inflated the
            // first time.
            if(cashToPrepayView == null)
            {
            	cashToPrepayView = createCashPrepayBtn.inflate();
            }
            
            Button btnPrepay = (Button) rootView.findViewById(R.id.cash_to_prepay_btn);
            TextView txTip = (TextView)(rootView.findViewById(R.id.cash_to_prepay_tx));
            txTip.setText(orderCache.gurranteeToPPRemark);
            btnPrepay.setOnClickListener(new View.OnClickListener(){
                public void onClick(View v)
                {
                	showDialog(CtripDialogType.EXCUTE, "cash_to_pp_submit",getString(R.string.cancel), getString(R.string.confirm),
                        orderCache.gurranteeToPPRemark, getString(R.string.alert), true, false);
                }
            });
        }
    }
    
    final void initInvoice()
    {
        ViewStub invoiceStub = (ViewStub) rootView.findViewById(R.id.invoiceLayout);

        if(this.orderCache.isSupportInvoice)
        {
        	// The stub is inflated only once, and later refreshes update the same bar.
        	if(this.invoiceView == null)
        	{
        		this.invoiceView = invoiceStub.inflate();
	        }
        	
        	CtripCommonInfoBar invoiceBar = (CtripCommonInfoBar)(this.invoiceView); 
        	invoiceBar.setLabelText(HotelUtils.getStringFromId(R.string.hotel_invoice_name));
	        invoiceBar.setValueText(this.buildInvoiceText());
	        invoiceBar.setOnClickListener(new View.OnClickListener()
	        {
	            public void onClick(View v)
	            {
	                showInvoiceFragment(null, getFragmentManager());       
	            }
	        });

        }
        else if(this.orderCache.hotelDataType == HotelOrderDetailCacheBean.HotelDataType.NormalHotel)
        {
        	if(this.invoiceView == null)
        	{
	        	this.invoiceView = invoiceStub.inflate();
	        }
        	
        	CtripCommonInfoBar invoiceBar = (CtripCommonInfoBar)(this.invoiceView); 
        	invoiceBar.setLabelText(HotelUtils.getStringFromId(R.string.hotel_invoice_name));
        	invoiceBar.setHasArrow(false);
        	if(HotelPayTypeEnum.FG == this.orderCache.payEType )
            {
                invoiceBar.setValueText(HotelUtils.getStringFromId(R.string.hotel_invoice_hotel_provide_tip));
            }
            else if(HotelPayTypeEnum.PP == this.orderCache.payEType )
            {
                invoiceBar.setValueText(HotelUtils.getStringFromId(R.string.hotel_invoice_hotel_provide_tip) + "\n" + HotelUtils.getStringFromId(R.string.hotel_invoice_hotel_provide_remark));
            }
        }
    }
   
    final void initCoupon()
    {
        if(this.orderCache.showCouponWidget)
        {
        	// The hotel option is submitted before the price is redrawn, so the bar and the price
        	// are both built from the cache after that call.
        	orderCache.submitSelectHotelOption();
        	
            refreshPrice();
            
        	ViewStub couponsStub = (ViewStub) rootView.findViewById(R.id.couponsLayout);
            // The stub is inflated only once, and later refreshes update the same bar.
            if(this.couponView == null)
            {
            	this.couponView = couponsStub.inflate();
	        }
            
        	CtripCommonInfoBar couponBar = (CtripCommonInfoBar)(this.couponView);
        	couponBar.setLabelText(HotelUtils.getStringFromId(R.string.hotel_room_youhui_coupon));
	        couponBar.setValueText(buildCouponText());
	        couponBar.setOnClickListener(new View.OnClickListener()
	        {
	            public void onClick(View v)
	            {
	                showCouponFragment(null, getFragmentManager());
	            }
	        });
        }
    }

    private CharSequence buildInvoiceText()
    {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        int addTitleStart = 0;
        
        if(this.orderCache.invoiceModel == null)
        {
            return builder;
        }
        
        // When no invoice is wanted, a fixed resource string is shown instead of the title.
        if(!this.orderCache.invoiceModel.needInvoice)
        {
            return this.getString(2131298871);
        }
        
        HotelTinyPriceViewModel invoiceViewModel = this.orderCache.listOfExpensesModel.invoiceDeliveryAmount;
        PriceType amount = invoiceViewModel.price;
        
        if(this.orderCache.invoiceModel == null || amount == null)
        {
            return builder;
        }
        
        String invoiceTitle = this.orderCache.invoiceModel.title;
        if(!StringUtil.emptyOrNull(invoiceTitle))
        {
            // The delivery fee is shown only when it is positive. For example, a fee of 20 gives
            // the currency label, "20" and two tabs. The size span covers that prefix, and
            // addTitleStart moves to its end so the title style starts right after it.
            if(amount.priceValue > 0)
            {
                String couponDelayStr = StringUtil.getFormatCurrency(invoiceViewModel.currency) + amount.getPriceValueForDisplay() + "\t\t";
                builder.append(couponDelayStr);
                builder.setSpan(new TextAppearanceSpan(getActivity(), R.style.hotel_detail_text_size_2), addTitleStart,
                    addTitleStart += couponDelayStr.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            }
            builder.append(invoiceTitle);
            builder.setSpan(new TextAppearanceSpan(getActivity(), R.style.hotel_detail_text_style_2), addTitleStart, builder.length(),
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        }
        else
        {
            builder.append(this.getString(2131298871));
        }
        
        return builder;
    }
    
    private void showInvoiceFragment(Bundle savedInstanceState, FragmentManager fragmentManager)
    {
        HotelOrderInvoiceFragment invoiceFrag = HotelOrderInvoiceFragment.newInstance(savedInstanceState);
        bindInvoiceFragment(invoiceFrag);
        SpannableStringBuilder invoiceSpannable = new SpannableStringBuilder();
        String common = getString(R.string.invoice_first_commnet);
        String common_tip = getString(R.string.hotel_order_invoice_newtip);
        invoiceSpannable.append(common);
        invoiceSpannable.append(common_tip);
        invoiceSpannable.setSpan(new TextAppearanceSpan(getActivity(), R.style.invoice_delivery_address_style), 0, common.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        invoiceSpannable.setSpan(new TextAppearanceSpan(getActivity(), R.style.invoice_delivery_desc_address_style), common.length(), (common + common_tip).length(),
            Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        
        // the arguments holder is built on a separate, freshly created invoice fragment
        InvoiceFragmentArgs args = new InvoiceFragmentArgs(Objects.requireNonNull(HotelOrderInvoiceFragment.newInstance(new Bundle())));
        args.savedAddress = this.addressModel;
        args.invoiceTypes = orderCache.invoiceBodyList;
        args.invoiceInfo = this.orderCache.invoiceModel == null ? new InvoiceInformationModel() : this.orderCache.invoiceModel;
        args.tipText = invoiceSpannable;
        args.selectedType = this.orderCache.selectInvoicebody;
        args.deliveryModes = this.orderCache.invoiceDeliveryModeList;
        args.orderSource = "delay";
        // The contact phone is passed only for an inland number. For an overseas number it is left
        // unset.
        if(this.contactPhoneBar.isInland())
        {
            args.defaultPhone = this.contactPhoneBar.getInlandPhone();
        }
        args.remarkChecked = this.orderCache.needInvoiceRemark;
        invoiceFrag.applyFragmentState(args);
        // These fields keep a copy of the invoice state as it was when the editor opened. The body
        // model is cloned, so later edits to selectInvoicebody do not change this copy.
        invoiceTypeModel = (HotelInvoiceTypeModel) this.orderCache.selectInvoicebody.clone();
        invoiceMobile = this.orderCache.invoiceModel.mobilephone;
        invoiceTitle = this.orderCache.invoiceModel.title;
        invoicePostType = this.orderCache.invoiceModel.postType;
        invoicePostPayType = this.orderCache.invoiceModel.postPayType;
        invoiceReferenceOrderId = this.orderCache.invoiceModel.referenceOrderID;
        
        if(fragmentManager != null)
        {
            // This tag must match the ones used by dismissFragmentByTag and by the MERGE_DELIVERY
            // branch of onSingleBtnClick.
            CtripFragmentExchangeController.addFragment(fragmentManager, invoiceFrag, getId(), "HOTEL_INVOICE_FRAG");
        }        
    }
    
    private void bindInvoiceFragment(HotelOrderInvoiceFragment fragment)
    {
        fragment.setTargetFragment(this, 0);
        fragment.setListener(new InvoiceSubmitCallback()
        {
            // A confirmed invoice goes into the order's invoice, the editor closes and the bar is
            // redrawn. Without an invoice type nothing changes.
            @Override
            public void onSubmit(InvoiceInformationModel invoiceInfo, CustomerAddressItemModel address, HotelInvoiceTypeModel invoiceTypeModel,
                                 HotelInvoiceDeliveryModeInformationModel delivery, String invoiceMobile, boolean remarkChecked)
            {
                if(invoiceTypeModel != null)
                {
                    orderCache.selectInvoicebody = invoiceTypeModel;
                    orderCache.invoiceModel.title = invoiceInfo.title;
                    orderCache.invoiceModel.mobilephone = invoiceMobile;
                    orderCache.invoiceModel.needInvoice = invoiceInfo.needInvoice;
                    orderCache.invoiceModel.postType = delivery != null ? delivery.postType : invoiceInfo.postType;
                    orderCache.invoiceModel.postPayType = invoiceInfo.postPayType;
                    orderCache.invoiceModel.referenceOrderID = invoiceInfo.referenceOrderID;
                    orderCache.needInvoiceRemark = remarkChecked;
                    addressModel = address;
                }
                dismissFragmentByTag("HOTEL_INVOICE_FRAG");
                initInvoice();
            }
        });
    }
    
    private void dismissFragmentByTag(String tag)
    {
        if(getActivity() == null)
            return;
        FragmentManager fragmentManager = getFragmentManager();
        if(fragmentManager != null)
        {
            CtripBaseFragmentV2 frag = (CtripBaseFragmentV2) fragmentManager.findFragmentByTag(tag);
            frag.dismissSelf();
        }
    }
    
    private CharSequence buildCouponText()
    {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        HotelCouponItemViewModel selectedCoupon = this.orderCache.couponsViewModel.selectCouponItem;
        
        // Three layouts are used. A delay amount coupon gets the literal "返" in its own brown
        // span, then the label and amount. A delay gift coupon shows only its title. Any other
        // coupon gets "-", the label and the amount. In each case two tabs separate the amount
        // from the title.
        if(selectedCoupon.itemType != HotelCouponItemViewModel.CouponTypeEnum.CouponNoUse)
        {
            
            if(selectedCoupon.couponType == HotelDefine.CouponItemType.DelayCoupon
                && selectedCoupon.couponAmountType == HotelDefine.CouponAmountType.AmountCoupon)
            {
                String returnCouponText = "返";
                String returnText = returnCouponText + getString(R.string.rmb_label) + selectedCoupon.amount.getPriceValueForDisplay();
                builder.append(returnText).append("\t\t").append(selectedCoupon.echoTitle);
                builder.setSpan(new TextAppearanceSpan(getActivity(), R.style.hotel_delay_brown), 0, returnCouponText.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                builder.setSpan(new TextAppearanceSpan(getActivity(), R.style.hotel_detail_text_size_2), returnCouponText.length(), returnText.length(),Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                builder.setSpan(new TextAppearanceSpan(getActivity(), R.style.hotel_detail_text_style_2), returnText.length(), builder.length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            else if(selectedCoupon.couponType == HotelDefine.CouponItemType.DelayCoupon
                && selectedCoupon.couponAmountType == HotelDefine.CouponAmountType.GiftCoupon)
            {
                builder.append(selectedCoupon.echoTitle);
                builder.setSpan(new TextAppearanceSpan(getActivity(), R.style.hotel_detail_text_style_2), 0, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                
            }
            else{
                String amountText = "-" + getString(R.string.rmb_label) + selectedCoupon.amount.getPriceValueForDisplay();
                builder.append(amountText).append("\t\t").append(selectedCoupon.echoTitle);
                builder.setSpan(new TextAppearanceSpan(getActivity(), R.style.hotel_detail_text_size_2), 0, amountText.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                builder.setSpan(new TextAppearanceSpan(getActivity(), R.style.hotel_detail_text_style_2), amountText.length(), builder.length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        else
        {
            builder.append("不使用");
        }
        return builder;
    }

    final void showCouponFragment(Bundle savedInstanceState, FragmentManager fragmentManager)
    {
        if(this.orderCache == null || this.orderCache.couponsViewModel == null || this.orderCache.couponsViewModel.couponsList == null)
        {
            return;
        }
        HotelOrderCouponUseFragment couponUseFragment = null;
        // The cache bean is shared under this key, and the coupon list is sorted before the coupon
        // fragment is created.
        Session.getSessionInstance().putAttribute("Key_coupons_cache_bean", this.orderCache);
        this.orderCache.couponsViewModel.sortCouponList();
        
        if(fragmentManager != null)
        {
            couponUseFragment = HotelOrderCouponUseFragment.newInstance(savedInstanceState);
            CtripFragmentExchangeController.addFragment(fragmentManager, couponUseFragment, getId(), "DiscountCoupon");
        }
        bindCouponFragment(couponUseFragment);
    }

    private void bindCouponFragment(HotelOrderCouponUseFragment couponFragment)
    {
        couponFragment.setSelectionListener(new CouponSelectionListener()
        {
            @Override
            public void onCouponSelected(HotelCouponItemViewModel selectedCoupon)
            {
                // After a coupon is picked, the option is submitted again and the coupon bar and
                // price are rebuilt.
                orderCache.submitSelectHotelOption();
                initCoupon();
            }
        });
    }

    @Override
    public boolean onSaveUserRecord()
    {
        boolean intercepted = super.onSaveUserRecord();
        
        if(intercepted)
        {
            return intercepted;
        }
        
        // needSave is set only by loadOrderData, so the contact is recorded only after the order
        // data has loaded. The method returns false whether or not it saves.
        if(needSave)
        {
            saveContactRecord();
            contactRecordUtil.save("hotel");
            return false;
        }
        else
        {
            return false;
        }
    }
    
    /**
     * Empty fields are stored as placeholders rather than as empty strings. onPhoneTypeChanged
     * skips refilling any field whose stored value is the placeholder. Each branch updates only
     * the fields for its own phone type.
     */
    private void saveContactRecord()
    {
        if(contactPhoneBar.isInland())
        {
            contactRecordUtil.isForeginPhone = false;
            
            String inlandPhone = contactPhoneBar.getInlandPhone();
            if(StringUtil.emptyOrNull(inlandPhone))
            {
                contactRecordUtil.contactMobile = this.contactMobilePlaceholder;
            }
            else
            {
                contactRecordUtil.contactMobile = inlandPhone;
            }            
        }
        else
        {
            contactRecordUtil.isForeginPhone = true;
            
            String mobile = contactPhoneBar.getOverseaPhone();
            String contactEMail = emailBar.getEditorText();
            
            if(StringUtil.emptyOrNull(mobile))
            {
                contactRecordUtil.overseaContactMobile = this.contactMobilePlaceholder;
            }
            else
            {
                contactRecordUtil.overseaContactMobile = mobile;
            }
            
            if(StringUtil.emptyOrNull(contactEMail))
            {
                contactRecordUtil.contactEMail = this.recordEmailPlaceholder;
            }
            else
            {
                contactRecordUtil.contactEMail = contactEMail;
            }
            
            contactRecordUtil.countryCode = contactPhoneBar.getCountryCode();
        }
       
    }
    
    @Override
    public String getTagName()
    {
        return "HotelDelayOrderFragment";
    }

    @Override
    public void onPositiveBtnClick(String callback)
    {
        // Dialog codes are compared ignoring case here. onSingleBtnClick compares the last two
        // codes exactly.
        if(callback.equalsIgnoreCase("Go_Home"))
        {
            ((CtripBaseActivityV2) getActivity()).goHome(0);
        }
        else if(callback.equalsIgnoreCase("cash_to_pp_submit"))
        {
            // The booking is checked again as prepay. A failed check turns the switch back off.
            orderCache.cashToPrepayButtonOn = true;
            CtripBussinessExchangeModel.BussinessSendModelBuilder builder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(HotelOrderExtendSender.getInstance().sendRoomBookingCheck(orderCache));
            builder.setJumpFirst(false).setbShowProcess(true).setbShowCover(true).addServerInterface(serverInterface);
            CtripServerManager.getTargetNow(builder.create(), this, (CtripBaseActivityV2) getActivity());
        }
    }
    
    @Override
    public void onNegtiveBtnClick(String callback)
    {
        if(callback.equalsIgnoreCase("price_error"))
        {
            ((HotelDelayOrderActivity)getActivity()).finishCurrentActivity();
        }
        
    }
    
    @Override
    public void onSingleBtnClick(String clickTag)
    {
        if(clickTag.equalsIgnoreCase("price_error"))
        {
            ((HotelDelayOrderActivity)getActivity()).finishCurrentActivity();
        }
        else if (clickTag.equals("repreatpayorder_sumbit"))
        {
            ActivityLifecycleUtil.goToOrderDetail(getActivity(), false, true, orderCache.orderResultViewModel.orderID);
        }
        else if(clickTag.equals("MERGE_DELIVERY"))
        {
            CtripFragmentExchangeController.removeFragment(this.getFragmentManager(), "HOTEL_INVOICE_FRAG");
        }
    }
    
    @Override
    public void onClick(View v)
    {
        // Rapid repeat taps are dropped before any branch runs. The branches are independent ifs
        // keyed on the view id.
        if(CheckDoubleClick.isFastDoubleClick()){
            return;
        }
        if(v.getId() == R.id.cardinfo)
        {
            userClicked = true;
            String url = H5HotelURL.getCouponUsageUrl(H5HotelURL.eH5HotelURLType.H5HotelURLType_Coupon_Usage);
            HotelUtils.goHotelH5Page(getActivity(), url);
        }
        if(v.getId() == R.id.relativebutton)
        {
            userClicked = true;
            ignoreTip("");
            showContactPhone();
        }
        if(v.getId() == R.id.leftViewLayout)
        {
            ignoreTip("");
            homeClicked = true;
            dispatchBackKey();
        }
        if(v.getId() == R.id.backhomepagepostion)
        {
            homeClicked = true;
            ignoreTip("");
            // The leave confirmation appears only after the user has changed something on the
            // page. Its "Go_Home" code is handled in onPositiveBtnClick.
            if(userClicked)
            {
                Resources res = getResources();
                this.showDialog(CtripDialogType.EXCUTE, "Go_Home", res.getString(R.string.cancel), res.getString(R.string.confirm), res.getString(R.string.hotel_order_leave_tip),
                    "",true ,true);                
            }
            else
            {
                ((CtripBaseActivityV2) getActivity()).goHome(0);
            }
        }
        
        if(v.getId() == R.id.hotel_order_usecoupn)
        {
            userClicked = true;
            useCoupons = !useCoupons;
            couponCheckBox.setChecked(useCoupons);
            orderCache.isUseCoupons = useCoupons;
        }
        
        if(v.getId() == R.id.room_num_plus)
        {
            CtripActionLogUtil.logCode("c_delay_plus");
            userClicked = true;
            // The count stays within 1 to 28. The buttons are also disabled at these bounds in
            // refreshRoomCount.
            if(roomCount < 28)
            {
                plusMode = true;
                changeCheckOutDate();
            }

        }
        if(v.getId() == R.id.room_num_sub)
        {
            userClicked = true;
            if(roomCount > 1)
            {
                plusMode = false;
                changeCheckOutDate();
            }
        }
    }

    final void submitContact()
    {
        saveContactRecord();
        contactRecordUtil.save("hotel");
        contactPhoneBar.showPhoneAreaCodeDialog(this, phoneType);
    }

    /**
     * Type 0 is inland and type 1 is overseas, the same values initContactType uses. The last
     * recorded values are refilled unless a placeholder was stored for them.
     */
    public void onPhoneTypeChanged(int type)
    {
        phoneType = type;
        contactPhoneBar.setPhoneArea(type == 0);
        if(phoneType == 1)
        {
            CtripActionLogUtil.logCode("c_overseas_phone");
            emailContainer.setVisibility(View.VISIBLE);
            
            //显示上次记录的国际手机号
            if(!contactRecordUtil.overseaContactMobile.equalsIgnoreCase(this.contactMobilePlaceholder))
            {
                contactPhoneBar.setOverseaPhoneCode(contactRecordUtil.overseaContactMobile);
            }
            
            //显示上次记录的国际电话的区号
            contactPhoneBar.setCountryCode(contactRecordUtil.countryCode);
            
            //显示上次记录的邮件
            if(!contactRecordUtil.contactEMail.equalsIgnoreCase(this.recordEmailPlaceholder))
            {
                emailBar.setEditorText(contactRecordUtil.contactEMail);
            }
        }
        else
        {
            CtripActionLogUtil.logCode("c_inland_phone");
            emailContainer.setVisibility(View.GONE);
            
            //显示上次记录的国内手机号
            if(!contactRecordUtil.contactMobile.equalsIgnoreCase(this.contactMobilePlaceholder))
            {
                contactPhoneBar.setInlandPhone(contactRecordUtil.contactMobile);
            }
        }
    }

    @Override
    public void onStart()
    {
        super.onStart();
    }

    @Override
    public ArrayList<BaseServerInterface> getServerInterfaces(String tag)
    {
        ArrayList<BaseServerInterface> serverInterfaces = new ArrayList<BaseServerInterface>();
        // The loading layout receives responses for every tag.
        serverInterfaces.add(loadingLayout);
        return serverInterfaces;
    }

    public static HotelDelayOrderFragment newInstance(Bundle savedInstanceState)
    {
        HotelDelayOrderFragment hotelDelayOrderFragment = new HotelDelayOrderFragment();
        // The given bundle becomes the fragment's arguments.
        hotelDelayOrderFragment.setArguments(savedInstanceState);
        return hotelDelayOrderFragment;
    }

    final void loadOrderData()
    {
        // Setting this flag allows onSaveUserRecord to store the contact from this point on.
        needSave = true;
        if(orderCache != null)
        {
            checkInDate = orderCache.checkInDate;
            checkOutDate = orderCache.checkOutDate;
        }
        
        //价格为空，直接退出降级页
        if(orderCache == null || orderCache.listOfExpensesModel.mainTotalPrice == null
            || StringUtil.emptyOrNull(orderCache.listOfExpensesModel.mainTotalPrice.currency)
            || StringUtil.emptyOrNull(orderCache.listOfExpensesModel.mainTotalPrice.price.getPriceValueForDisplay()))
        {
            dialogHelper.showDialog(CtripDialogType.SINGLE, "price_error", getString(R.string.hotel_order_dialog_title), "",
                getString(R.string.error_price_tip), CtripBaseApplication.getInstance().getString(R.string.btn_ok), true, false);
        }
        if(orderCache == null)
        {
            return;
        }

        if(orderCache != null)
        {
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("cityid", orderCache.cityID);
            map.put("hotelid", orderCache.hotelID);
            map.put("roomid", orderCache.roomID);
            map.put("checkin", orderCache.checkInDate);
            map.put("checkout", orderCache.checkOutDate);
            map.put("roomnum", orderCache.roomQuantity);
            map.put("paytype", orderCache.payEType);
            // The amount is always sent empty in this trace.
            map.put("amount", "");
            HotelActionLogUtil.logTrace("o_hotel_extend_order_trace", map);
        }

        // The contact type is set before the views refresh. Listeners are bound last, so the title
        // bar and home button stay disabled until the page content exists.
        initContactType();

        buildRoomBars();

        refreshViews();

        bindListeners();
    }

    /**
     * refreshPrice runs again inside initSections through initCoupon, so the submit price reflects
     * the coupon selection.
     */
    final void refreshViews()
    {
        bindOrderInfo();
        refreshRoomCount();
        refreshMaxQuantityMessage();
        refreshPrice();
        refreshCouponBar();
        refreshWarnings();
        refreshActivityText();
        refreshStraightBackText();

        initSections();

        //显示返现减免金额
        if(!StringUtil.emptyOrNull(orderCache.couponBackRemark))
        {
            couponPresentText.setVisibility(View.VISIBLE);
            couponPresentText.setText(orderCache.couponBackRemark);
        }
    }

    final void checkRoomBooking()
    {
        SenderResultModel sender = HotelOrderExtendSender.getInstance().sendRoomBookingCheckFromOrderDetail(orderCache);
        CtripBussinessExchangeModel.BussinessSendModelBuilder builder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(sender);
        builder.setJumpFirst(false);
        // The loading layout's retry callback is switched here and stays switched. A retry tap
        // then re-runs the booking check instead of reloading the order.
        loadingLayout.setCallBackListener(roomBookingCallBack);
        builder.addServerInterface(loadingLayout);
        CtripServerManager.getTargetNow(builder.create(), this, mCtripBaseActivityV2);
    }

    private void bindListeners()
    {
        homeButton.setEnabled(true);
        titleBar.setEnabled(true);
        
        backButton.setOnClickListener(this);
        roomPlusButton.setOnClickListener(this);
        roomSubButton.setOnClickListener(this);
        contactPhoneBar.setEditorWatchListener(phoneTextWatcher, false);
        contactButton.setOnClickListener(this);
        submitView.setOnSubmitClickListener(submitClickListener);
        cardInfoText.setOnClickListener(this);
        couponCheckBox.setOnClickListener(this);
        contactPhoneBar.setmPhoneTitleOnClickCallBack(new CtripContactPhoneInforBar.PhoneTitleOnClickCallBack()
        {
            @Override
            public void onTitleClick()
            {
                popView.setVisibility(View.GONE);
            }
        });
    }

    private void bindOrderInfo()
    {
        if(null != orderCache)
        {

            checkInDate = orderCache.checkInDate;
            checkOutDate = orderCache.checkOutDate;
            if(null != hotelNameText)
            {
                hotelNameText.setText(orderCache.hotelName);
            }
            
            if(null != roomNameText)
            {
                roomNameText.setText(orderCache.roomName);
            }
            
            if (!StringUtil.emptyOrNull(checkInDate) && !StringUtil.emptyOrNull(checkOutDate))
			{
                
                // Both dates are formatted the same way for the two-line date label.
                String checkin_frompanel = DateUtil.CalendarStrBySimpleDateFormat(checkInDate, 11);
                String checkout_frompanel = DateUtil.CalendarStrBySimpleDateFormat(checkOutDate, 11);
                if(null != dateText)
                {
                    dateText.setText(getString(R.string.checkin_label) + "  " + checkin_frompanel + "\n"
                        + getString(R.string.checkout_label) + "  " + checkout_frompanel);
                }
            }
            if(null != checkinText)
            {
                checkinText.setText(getString(R.string.hotel_order_checkin_name) + "  " + orderCache.passengers + "  "
                    + getString(R.string.hotel_order_delay_checkpeople));
            }
            if (null != specialText)
			{
                if (!StringUtil.emptyOrNull(orderCache.specialRemark))
				{
					specialText.setText(getString(R.string.hotelorder_specail_title_text)
							+ "  " + orderCache.specialRemark);
				} else
				{
					specialText.setText(getString(R.string.hotelorder_specail_title_text)
							+ "  " + getString(R.string.none));
				}
            }
        }
    }
    
    private void refreshWarnings()
    {
        StringBuilder builder = new StringBuilder();
        ArrayList<String> warnings = orderCache.warningInfoList;
        TextView warningsText = (TextView) rootView.findViewById(R.id.warnings);
        // Non-empty warnings are joined with line breaks, and the proxy remark goes on its own
        // line after them.
        if(warnings != null && !warnings.isEmpty() && warnings.size() > 0)
        {
            for(int index = 0; index < warnings.size(); index++)
            {
                String warning = warnings.get(index);
                if(!StringUtil.emptyOrNull(warning))
                {
                    builder.append(warning);
                    if(index != warnings.size() - 1)
                    {
                        builder.append("\n");
                    }
                }
            }
        }
        
        if(!StringUtil.emptyOrNull(orderCache.roomProxyRemark))
        {
            if(builder.length() > 1)
            {
                builder.append("\n").append(orderCache.roomProxyRemark);
            }
            else
            {
                builder.append(orderCache.roomProxyRemark);
            }
        }
        
        // Text of a single character counts as nothing to show, because the check is length > 1
        // rather than > 0.
        if(builder.length() > 1)
        {
            warningsText.setVisibility(View.VISIBLE);
            warningsText.setText(builder);
        }
        else
        {
            warningsText.setVisibility(View.GONE);
        }
        
        StringBuilder guranteeRemarkBuilder = new StringBuilder();
        if(!StringUtil.emptyOrNull(orderCache.guranteeRemark))
        {
            guranteeRemarkBuilder.append(orderCache.guranteeRemark);
        }
        // A non-empty guarantee remark always ends with a line break.
        if(guranteeRemarkBuilder.toString() != null && !StringUtil.emptyOrNull(guranteeRemarkBuilder.toString()))
        {
            guranteeRemarkBuilder.append("\n");
        }
        
        if(guranteeRemarkBuilder.length() > 0)
        {
            guaranteeText.setVisibility(View.VISIBLE);
            guaranteeText.setText(guranteeRemarkBuilder);
        }
        else if(guranteeRemarkBuilder.length() < 1)
        {
            guaranteeText.setVisibility(View.GONE);
        }
    }
    
    private void buildRoomBars()
    {
        
        // The bars are built only once. The empty-layout guard keeps later calls from adding a
        // second set.
        if(null != roomNumLayout && roomNumLayout.getChildCount() < 1)
        {
            if(null != orderCache.auditRoomList && orderCache.auditRoomList.size() > 0)
            {
                int size = orderCache.auditRoomList.size();
                // The limit applies when the order holds more rooms than maxQuantityPerOrder
                // allows to be selected at once.
                overQuantityLimit = size > orderCache.maxQuantityPerOrder;
                DisplayMetrics dm = getResources().getDisplayMetrics();
                for(int index = 0; index < size; index++)
                {
                    CtripEditableInfoBar roomNumBar = new CtripEditableInfoBar(getActivity());
                    roomNumBar.getmEditText().setHint(
                        getResources().getString(R.string.hotelorder_delay_writeroom_num));
                    // Typed room numbers are capped at 500 characters.
                    roomNumBar.getmEditText().setFilters(new InputFilter[]{new InputFilter.LengthFilter(500)});
                    if(null != orderCache.auditRoomList.get(index) && !StringUtil.emptyOrNull(orderCache.auditRoomList.get(index).roomNumber))
                    {
                        String text = orderCache.auditRoomList.get(index).roomNumber;
                        roomNumBar.getmEditText().setText(text);
                    }
                    roomNumBar.getmEditText().setInputType(InputType.TYPE_CLASS_TEXT);
                    roomNumBar.setTitleText(getResources().getString(R.string.hotelorder_delay_room_unit)
                        + String.valueOf(index + 1));
                    //房间都要显示checkbox，只有一个房间时 checkbox 不可选
                    roomNumBar.setCanSelect(size == 1?false:true);
                    boolean currentSelectStatus = orderCache.auditRoomList.get(index).isSelected;
                    roomNumBar.setTitleViewDrawable(currentSelectStatus?getResources().getDrawable(R.drawable.hotel_room_selected):getResources().getDrawable(R.drawable.hotel_room_unselected), currentSelectStatus);
                    // Each bar is 44dp tall with 10dp of horizontal padding, converted to pixels
                    // for this screen.
                    LinearLayout.LayoutParams barParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,DeviceInfoUtil.getPixelFromDip(dm,44));
                    int padSize = DeviceInfoUtil.getPixelFromDip(dm,10);
                    roomNumBar.setPadding(padSize, 0, padSize, 0);
                    // The tag is the index into auditRoomList. Dividers are children of the same
                    // layout, so a child's position is not its room index. Every loop over these
                    // children filters on the bar type and reads the tag.
                    roomNumBar.setTag(index);
                    
                    // When only one room may be chosen, every bar after the first starts greyed
                    // out and cannot be selected.
                    if(overQuantityLimit && orderCache.maxQuantityPerOrder == 1 && index != 0)
                    {
                        roomNumBar.setTitleAndValueStyle(R.style.hotel_detail_text_size_5a, R.style.hotel_detail_text_size_4a);
                        roomNumBar.setCanSelect(false);
                    }
                    roomNumBar.setSelectTitleViewListener(selectRoomListener );
                    roomNumLayout.addView(roomNumBar,barParam);
                    
                    if(size > 1 && index < (size - 1))
                    {
                        addDivider(true);
                    }
                }
            }
        }
    }


    private CtripEditableInfoBar.SelectCheckRoomListener selectRoomListener = new CtripEditableInfoBar.SelectCheckRoomListener() {
		 
		@Override
		public void isSelected(View v) {

			// The tapped bar is kept for toggleRoomSelect and for saveRoomSelection when a booking
			// check is sent.
			roomSelectBar = (CtripEditableInfoBar) v;
			toggleRoomSelect();

		}
	};

    /**
     * The selection is written into the cache before the request, because the check is built from
     * the cache. The request cannot be cancelled and covers the screen while it runs.
     */
    final void submitRoomBookingCheck()
    {
        saveRoomSelection();
        SenderResultModel sender = HotelOrderExtendSender.getInstance().sendRoomBookingCheck(orderCache);
        CtripBussinessExchangeModel.BussinessSendModelBuilder builder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(sender);
        builder.setbIsCancleable(false).setbIsShowErrorInfo(true).setJumpFirst(false).setbShowProcess(true)
                .setProcessText(getString(R.string.wait)).setbShowCover(true);
        CtripBussinessExchangeModel model = builder.create();
        model.addServerInterface(new BaseServerInterface()
        {
            @Override
            public boolean processResponseStart(SenderResultModel senderResultModel)
            {
                return false;
            }
            
            @Override
            public boolean processResponseError(SenderResultModel senderResultModel, ResponseModel error)
            {
                // handleNetError flips the room at selectedRoomIndex back, which undoes the
                // selection written by saveRoomSelection.
                handleNetError(error);
                return true;
            }
            
            @Override
            public boolean processResponseDone(SenderResultModel senderResultModel)
            {
                refreshViews();
                return true;
            }
        });
        CtripServerManager.getTargetNow(model, this, (CtripBaseActivityV2) getActivity());
    }
    
    /**
     * The styling branch follows roomSelectMode, which holds the new state of the tapped bar. The edit
     * field is enabled only while the bar is selected.
     */
    final void toggleRoomSelect()
    {
        roomSelectBar.setCurrentSelectStatus(!roomSelectBar.getCurrentSelectStatus());
        roomSelectBar.getmEditText().setEnabled(roomSelectBar.getCurrentSelectStatus());
        roomSelectMode = roomSelectBar.getCurrentSelectStatus();
        
        if(roomSelectMode)
        {
            roomSelectBar.setTitleAndValueStyle(R.style.hotel_detail_text_size_5, R.style.hotel_detail_text_size_4);
            roomSelectBar.getTitleTextView().setCompoundDrawable(getResources().getDrawable(R.drawable.hotel_room_selected));
            roomSelectBar.hidenRightEditIcon(View.VISIBLE);
            // Once the selected count reaches the maximum, the remaining unselected bars are
            // greyed out.
            disableRoomBars();
        }
        else if(!roomSelectMode)
        {
            roomSelectBar.hidenRightEditIcon(View.INVISIBLE);
            roomSelectBar.setTitleAndValueStyle(R.style.hotel_detail_text_size_6, R.style.hotel_detail_text_size_4b);
            roomSelectBar.getTitleTextView().setCompoundDrawable(getResources().getDrawable(R.drawable.hotel_room_unselected));
            enableRoomBars();
            
        }
        this.checkPrice();
        this.refreshViews();
    }
    
    private void handleNetError(ResponseModel response)
    {
        HotelUtils.setLoadingLayoutError(response,getResources().getString(R.string.hotel_net_unconnect_error_tip),null);
        showResponseError(response);
        toggleAuditRoom();
    }
    final void checkPrice()
    {
        // Its "error_tip" code matches no branch in the dialog callbacks, so dismissing the dialog
        // closes nothing. loadOrderData uses "price_error" instead, which closes the activity.
        if(orderCache == null || orderCache.listOfExpensesModel.mainTotalPrice == null
            || StringUtil.emptyOrNull(orderCache.listOfExpensesModel.mainTotalPrice.currency)
            || StringUtil.emptyOrNull(orderCache.listOfExpensesModel.mainTotalPrice.price.getPriceValueForDisplay()))
        {
            showDialog(CtripDialogType.SINGLE, "error_tip", getString(R.string.hotel_order_dialog_title), "",
                getString(R.string.error_price_tip), CtripBaseApplication.getInstance().getString(R.string.btn_ok), true, true);
        }
    }
    
    /**
     * This reverses the selection flag of the room recorded by saveRoomSelection. It does nothing
     * when there is no room list.
     */
    final void toggleAuditRoom()
    {
        AuditRoomViewModel room;
        if(orderCache.auditRoomList != null && orderCache.auditRoomList.size() > 0 && (room = orderCache.auditRoomList.get(selectedRoomIndex)) != null)
        {
            room.isSelected = !room.isSelected;
        }        
    }
    
    final void restoreCheckOutDate()
    {
        // The checkOutDate field is refreshed by bindOrderInfo on every refreshViews, so it holds
        // the last date the server accepted, not the date first loaded.
        orderCache.checkOutDate = checkOutDate; 
    }
    
    /**
     * Only the bar that was last tapped (roomSelectBar) is matched. Its room index is stored in
     * selectedRoomIndex so that a failed request can revert the same room.
     */
    private void saveRoomSelection()
    {
        for(int index = 0; index < roomNumLayout.getChildCount(); index++)
        {
            View view = roomNumLayout.getChildAt(index);
            if(view != null && view instanceof CtripEditableInfoBar )
            {
                CtripEditableInfoBar roombar = (CtripEditableInfoBar) view;
                Integer tag1 = (Integer) roomSelectBar.getTag();
                Integer tag2 = (Integer) roombar.getTag();
                
                if(null != roomSelectBar && tag1 == tag2)
                {
                    AuditRoomViewModel  room = orderCache.auditRoomList.get(tag1);
                    if(room != null)
                    {
                        selectedRoomIndex = tag1;
                        room.isSelected = roomSelectMode;
                    }
                }
            }
        }
    }
    

    private void addDivider(boolean showDivider)
    {
        if(showDivider)
        {
            View dividerView = new View(getActivity());
            dividerView.setBackgroundColor(getResources().getColor(R.color.hotel_detail_estimate_item_bg));
            // The divider is a 2-pixel line placed between room bars. It is not a room.
            FrameLayout.LayoutParams dividerParam = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, 2);
            roomNumLayout.addView(dividerView, dividerParam);
        }
    }

    /**
     * An empty country code in the order means an inland phone, and the email field is hidden. Any
     * country code selects an overseas phone and shows the email field.
     */
    private void initContactType()
    {
        if(orderCache != null)
        {
            if(StringUtil.emptyOrNull(orderCache.countryCode))
            {
                contactPhoneBar.setPhoneArea(true);
                phoneType = 0;
                contactPhoneBar.setInlandPhone(orderCache.contactPhone);
                emailContainer.setVisibility(View.GONE);
            }
            else
            {
                contactPhoneBar.setPhoneArea(false);
                phoneType = 1;
                contactPhoneBar.setCountryCode(orderCache.countryCode);
                contactPhoneBar.setOverseaPhoneCode(orderCache.contactPhone);
                emailContainer.setVisibility(View.VISIBLE);
                emailBar.setEditorText(orderCache.contactEmail);
            }
        }
    }

    final void refreshPrice()
    {
        // PP orders show the pay label. FG orders show the guarantee label when the first room has
        // a guarantee, and the plain submit label otherwise.
        if(HotelPayTypeEnum.PP == orderCache.payEType )
        {
            submitView.setSubmitText(R.string.order_go_pay);
        }
        else if(HotelPayTypeEnum.FG == orderCache.payEType )
        {
            if(orderCache.roomGuranteeList.size() >= 1 && orderCache.roomGuranteeList.get(0).hasGuarantee)
            {
                submitView.setSubmitText(R.string.order_go_guarantee);
            }
            else
            {
                submitView.setSubmitText(R.string.button_submit_order);
            }
        }
        SpannableStringBuilder builder = new SpannableStringBuilder();
        
        String currency = "";
        String price = "";
        String extraPriceCurrency = "";
        String extraPrice = "";
        String combineString = "";
        String combineExtraPriceString = "";
        
        currency = StringUtil.getFormatCurrency(orderCache.listOfExpensesModel.displayMainOrderPrice.currency);
        price = orderCache.listOfExpensesModel.displayMainOrderPrice.price.getPriceValueForDisplay();
        if(orderCache.isNeedShowTwoPrice)
        {
            extraPriceCurrency = "\n(约" + StringUtil.getFormatCurrency(orderCache.listOfExpensesModel.displaySubOrderPrice.currency);
        }
        extraPrice = HotelUtils.buildSubPriceText(orderCache.listOfExpensesModel.displaySubOrderPrice.price.getPriceValueForDisplay(), orderCache.isNeedShowTwoPrice, extraPriceText);
        // For example, a currency label of one character and a price of "680" make a
        // four-character string. The small span covers index 0 to 1 and the amount span covers 1
        // to 4.
        combineString = currency + price;
        builder.append(combineString);
        builder.setSpan(new TextAppearanceSpan(getActivity(), R.style.hotel_detail_text_size_3), 0, currency.length(),
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new TextAppearanceSpan(getActivity(), R.style.hotel_detail_amount), currency.length(), combineString.length(),
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The second price is appended only when buildSubPriceText returns text. Its "(约" prefix
        // and currency are added only when two prices are to be shown, and the whole tail uses the
        // small style.
        if(!StringUtil.emptyOrNull(extraPrice))
        {
            combineExtraPriceString = extraPriceCurrency + extraPrice;
            builder.append(combineExtraPriceString);
            builder.setSpan(new TextAppearanceSpan(getActivity(), R.style.hotel_detail_text_size_3), combineString.length(), builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        submitView.setSubmitTitle(getString(R.string.hotel_order_amount_title));
        submitView.setPriceForSpannable(builder);
    }

    /**
     * This undoes disableRoomBars. Only bars that are both locked and unselected are unlocked.
     */
    private void enableRoomBars()
    {
        if(overQuantityLimit)
        {
            for(int index = 0; index < roomNumLayout.getChildCount(); index++)
            {
                View view = roomNumLayout.getChildAt(index);
                if(view != null && view instanceof CtripEditableInfoBar)
                {
                    CtripEditableInfoBar roomNumBar = (CtripEditableInfoBar) view;
                    if(!roomNumBar.getCanSelect() && !roomNumBar.getCurrentSelectStatus())
                    {
                        roomNumBar.setTitleAndValueStyle(R.style.hotel_detail_text_size_6, R.style.hotel_detail_text_size_4b);
                        roomNumBar.setCanSelect(true);
                    }
                }
            }
        }
    }
    
    /**
     * This acts only when the order is over the limit and the number of selected bars equals
     * maxQuantityPerOrder. Only unselected bars are locked.
     */
    private void disableRoomBars()
    {
        if(overQuantityLimit)
        {
            int selectRoomNum = countSelectedRooms();
            if(orderCache.maxQuantityPerOrder == selectRoomNum)
            {
                for(int index = 0; index < roomNumLayout.getChildCount(); index++)
                {
                    View view = roomNumLayout.getChildAt(index);
                    if(view != null && view instanceof CtripEditableInfoBar)
                    {
                        CtripEditableInfoBar roomNumBar = (CtripEditableInfoBar) view;
                        if(!roomNumBar.getCurrentSelectStatus())
                        {
                            roomNumBar.setTitleAndValueStyle(R.style.hotel_detail_text_size_5a, R.style.hotel_detail_text_size_4a);
                            roomNumBar.setCanSelect(false);
                        }
                    }
                }
            }
        }
    }
    
    private void ignoreTip(String tag)
    {
    }

    /**
     * The local count shadows the roomCount field. Only bars are counted, and dividers are
     * skipped.
     */
    final int countSelectedRooms()
    {
        int roomCount = 0;
        for(int index = 0; index < roomNumLayout.getChildCount(); index++)
        {
            View view = roomNumLayout.getChildAt(index);
            if(view != null && view instanceof CtripEditableInfoBar)
            {
                CtripEditableInfoBar roomNumBar = (CtripEditableInfoBar) view;
                boolean isSelected = roomNumBar.getCurrentSelectStatus();
                if(isSelected)
                {
                    roomCount++;
                }
            }

        }
        return roomCount;
    }

    private void refreshCouponBar()
    {
        // The coupon checkbox is shown only to a logged-in member on an order that allows coupons.
        if(ApplicationCache.getInstance().getLoginStatus() == ApplicationCache.LoginStatusEnum.MemberLogin && orderCache.isCanUseCoupon)
        {
            cardInfoLayout.setVisibility(View.VISIBLE);

            CharSequence text = buildUserCouponText();
            couponCheckBox.setText(text);

        }
        else
        {
            cardInfoLayout.setVisibility(View.GONE);
        }
    }

    private CharSequence buildUserCouponText()
    {
        // For example, an amount of 15 gives the label, a space, "￥" and "15". The smaller span
        // for the tip starts right at that length, so it also covers the line break.
        String text = getString(R.string.hotel_order_usercoupons) + " ￥" + orderCache.usedCouponAmount.getPriceValueForDisplay();
        CharSequence couponText = text;
        SpannableString cutDescInfo;
        String cutDesc;
        if(!TextUtils.isEmpty(orderCache.couponsTipRemark))
        {
            cutDesc = text + "\n" + orderCache.couponsTipRemark;
            cutDescInfo = new SpannableString(cutDesc);
            cutDescInfo.setSpan(new TextAppearanceSpan(getActivity(), R.style.hotel_detail_text_size_1a), text.length(), cutDescInfo.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            couponText = cutDescInfo;
        }
        return couponText;
    }

    private void refreshActivityText()
    {
        // When the user is not a logged-in member, or there is no activity model, the visibility
        // of the activity text is left as it was.
        if(ApplicationCache.getInstance().getLoginStatus() == ApplicationCache.LoginStatusEnum.MemberLogin)
        {
            BasicActivityInfoViewModel activity = orderCache.getTourActivityModel();
            if(activity == null)
                return;
            if(activity.activityType == BasicActivityInfoViewModel.ActivityType.Special)
            {
                activityText.setVisibility(View.VISIBLE);
                activityText.setText(activity.activityTitle);
            }
            else
            {
                activityText.setVisibility(View.GONE);
            }
            
        }
    }
    
    private void refreshStraightBackText()
    {
        String remark = orderCache.straightBackRemark;
        if(ApplicationCache.getInstance().getLoginStatus() == ApplicationCache.LoginStatusEnum.MemberLogin && !StringUtil.emptyOrNull(remark))
        {
            this.straightBackText.setText(remark);
            this.straightBackText.setVisibility(View.VISIBLE);
        }
        else
        {
            this.straightBackText.setVisibility(View.GONE);
        }
    }

    private void refreshRoomCount()
    {
        roomNumView.setText(String.valueOf(roomCount));
        // The bounds 1 and 28 must match the checks in onClick, which refuse steps outside the
        // same range.
        roomPlusButton.setEnabled(roomCount < 28);
        roomSubButton.setEnabled(roomCount > 1);
    }

    private void refreshMaxQuantityMessage()
    {
        if(orderCache.isShowMaxQuatityMessage && !StringUtil.emptyOrNull(orderCache.maxQuantityMessage))
        {
            roomInfoText.setText(orderCache.maxQuantityMessage);
            roomTipContainer.setVisibility(View.VISIBLE);
        }
        else
        {
            roomTipContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Each step moves the checkout date by one day and asks the server to re-check the booking.
     * The counter changes only after the server accepts the new date. For example, with roomCount
     * at 1, two plus taps that both succeed move checkout two days later and leave roomCount at 3.
     */
    private void changeCheckOutDate()
    {
        Calendar cal = DateUtil.getCalendarByDateStr(orderCache.checkOutDate);
        if(plusMode)
        {
            cal.add(Calendar.DATE, 1);
        }
        else
        {
            cal.add(Calendar.DATE, -1);
        }
        
        // The new date is written into the cache before the request, because the booking check is
        // built from the cache. If the request fails, restoreCheckOutDate puts back the last
        // accepted date.
        orderCache.checkOutDate = DateUtil.getCalendarStrBySimpleDateFormat(cal, 6);
        SenderResultModel sender = HotelOrderExtendSender.getInstance().sendRoomBookingCheck(orderCache);
        CtripBussinessExchangeModel.BussinessSendModelBuilder builder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(sender);
        builder.setbIsCancleable(false).setbIsShowErrorInfo(true).setJumpFirst(false).setbShowProcess(true)
                .setProcessText(getString(R.string.wait)).setbShowCover(true);
        CtripBussinessExchangeModel model = builder.create();
        model.addServerInterface(new BaseServerInterface()
        {
            @Override
            public boolean processResponseStart(SenderResultModel senderResultModel)
            {
                return false;
            }
            
            @Override
            public boolean processResponseError(SenderResultModel senderResultModel, ResponseModel error)
            {
                
                // On failure the counter is re-read from the view, which still shows the last
                // accepted value, so nothing is counted for the rejected step.
                roomCount = Integer.parseInt(roomNumView.getText().toString());
                restoreCheckOutDate();
                handleNetError(error);
                return true;
            }
            
            @Override
            public boolean processResponseDone(SenderResultModel senderResultModel)
            {
                // The view text is the source of the count, so the view must always be updated
                // together with roomCount.
                roomCount = Integer.parseInt(roomNumView.getText().toString());
                if (plusMode)
				{
					roomCount++;
				} 
                else
				{
					roomCount--;
				}
				roomNumView.setText(String.valueOf(roomCount));
                refreshViews();

                // refreshViews has already refreshed the coupon bar and the price. These calls
                // repeat that work.
                refreshCouponBar();
                refreshPrice();
                return true;
            }
        });
        CtripServerManager.getTargetNow(model, this, (CtripBaseActivityV2) getActivity());
    }

    private View.OnClickListener submitClickListener = new View.OnClickListener()
    {
        public void onClick(View v)
        {
            if(validatePhone())
            {
                onSubmitClick();
            }
        }
    };

    private void showContactPhone()
    {
        getContactPhone(new CtripGetContactPhoneListener()
        {
            @Override
            public void readContactPhone(String name, final String phone, String extra)
            {
                // The contact pop-up opens only when a non-empty phone number is returned.
                if(!StringUtil.emptyOrNull(phone) && null != popView)
                {
                    popView.setVisibility(View.VISIBLE);
                }
                
            }
        });
        
    }
    
    /**
     * Every edit to the phone clears the error highlight. The email bar is cleared only while it
     * is visible.
     */
    final void clearBackgrounds()
    {
        contactPhoneBar.setBackgroundColor(Color.TRANSPARENT);
        if(emailBar.getVisibility() == View.VISIBLE)
        {
            emailBar.setBackgroundColor(Color.TRANSPARENT);
        }
    }
    
    /**
     * This copies the typed room numbers into the cache by tag. anyRoomSelected ends true if any
     * bar is selected, and false when there are no bars.
     */
    final void collectRoomNumbers()
    {
        anyRoomSelected = false;
        if(null != roomNumLayout)
        {
            for(int index = 0; index < roomNumLayout.getChildCount(); index++)
            {
                View view = roomNumLayout.getChildAt(index);
                if(view != null && view instanceof CtripEditableInfoBar)
                {
                    CtripEditableInfoBar roomNumBar = (CtripEditableInfoBar) view;
                    anyRoomSelected |= roomNumBar.getCurrentSelectStatus();
                    Integer tag = (Integer)roomNumBar.getTag();
                    AuditRoomViewModel room = orderCache.auditRoomList.get(tag);
                    if(room != null)
                    {
                        room.roomNumber = roomNumBar.getEditorText();
                    }
                }
            }
        }
    }

    /**
     * For an inland number the country code is cleared. The email is copied only for an overseas
     * number.
     */
    final void onSubmitClick()
    {
        if(validatePhone())
        {
            if(contactPhoneBar.isInland())
            {
                orderCache.countryCode = "";
                orderCache.contactPhone = contactPhoneBar.getInlandPhone();
                orderCache.phoneNumType = BaseHotelOrderCacheBean.PhoneNumType.phoneNumTypeInland;
            }
            else
            {
                orderCache.contactPhone = contactPhoneBar.getOverseaPhone();
                orderCache.countryCode = contactPhoneBar.getCountryCode();
                orderCache.phoneNumType = BaseHotelOrderCacheBean.PhoneNumType.phoneNumTypeOutInland;
            }
            if (!contactPhoneBar.isInland())
			{
				orderCache.contactEmail = emailBar.getEditorText();
			}
            // The pay type passed on is 1 for PP, 2 for FG with a guarantee on the first room, 3
            // for FG without one, and 0 for anything else.
            int type = 0;
            
            if(orderCache.payEType == HotelPayTypeEnum.PP)
            {
                type = 1;
            }
            else if(orderCache.payEType == HotelPayTypeEnum.FG)
            {
                if(orderCache.roomGuranteeList.size() >= 1 && orderCache.roomGuranteeList.get(0).hasGuarantee)
                {
                    type = 2; 
                }
                else 
                {
                    type = 3;
                }
            }
            
            this.submitOrder(type);
            
        }
    }

    private void submitOrder(int payType)
    {
    	// Payment starts only from the success callback of the submit.
    	SenderResultModel sender = HotelOrderExtendSender.getInstance().sendMakeHotelOrder(orderCache);
        CtripBussinessExchangeModel.BussinessSendModelBuilder builder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(sender);
        builder.setbIsCancleable(false).setbIsShowErrorInfo(true).setJumpFirst(false).setbShowProcess(true).setbShowCover(true);
        CtripBussinessExchangeModel exchangeModel = builder.create();
        exchangeModel.addServerInterface(new BaseServerInterface()
        {
            @Override
            public void bussinessStar(SenderResultModel senderResultModel)
            {
            }

            @Override
            public void bussinessSuccess(String tag, ResponseModel responseModel, boolean isCache)
            {
                payOrder();
            }

            @Override
            public void bussinessFail(String tag, ResponseModel responseModel, boolean isCache)
            {
            }

            @Override
            public void bussinessCancel(String tag, ResponseModel responseModel)
            {
            }
        });
        CtripServerManager.getTargetNow(exchangeModel, this, (CtripBaseActivityV2) getActivity());
    }

    final void payOrder()
    {
        // The business type is set on the payment model before it is handed to the pay flow.
        orderCache.paymentInfoModel.payBusinessType = 301;
        // A payment made, or one the user leaves, goes on to the result page.
        HotelPayUtil.forFragment(orderCache.paymentInfoModel, this).startPay(new PayResultCallback()
        {
            @Override
            public void onPaySuccess(OrderPayResultDataModel result)
            {
                goToResultAgain();
            }

            @Override
            public boolean onPayFailed(int errorCode)
            {
                return false;
            }

            @Override
            public boolean onPayCancel(int cancelCode)
            {
                goToResultAgain();
                return true;
            }

            @Override
            public void onThirdPaySuccess(OrderPayResultDataModel result)
            {
                goToResultAgain();
            }

            @Override
            public void onThirdPayFail()
            {
            }

            @Override
            public void onThirdPayCancel()
            {
                goToResultAgain();
            }
        });
    }

    final void goToResult()
    {
        HotelOrderResultCacheBean cacheBean = new HotelOrderResultCacheBean();
        // The view data is saved into the new result bean before the order ID is read from it for
        // logging. The page change happens only while the fragment is attached.
        orderCache.saveViewData("hotel_inland_delayorder#hotel_inland_orderresult#hotel_inland_delayorder", cacheBean);
        HashMap<String, String> map = new HashMap<String, String>();
        CtripActionLogUtil.logOrder(String.valueOf(cacheBean.resultViewModel.orderID), PageCode, map);
        if(getActivity() != null)
        {
            CtripServerManager.goNext(ActivityInfoConfig.getInstance().getActivityCode(HotelOrderResultActivity.class), cacheBean, null, null,
                (CtripBaseActivityV2) getActivity());    
        }
    }

    final void goToResultAgain()
    {
        HotelOrderResultCacheBean cacheBean = new HotelOrderResultCacheBean();
        orderCache.saveViewData("hotel_inland_delayorder#hotel_inland_orderresult#hotel_inland_delayorder", cacheBean);
        HashMap<String, String> map = new HashMap<String, String>();
        CtripActionLogUtil.logOrder(String.valueOf(cacheBean.resultViewModel.orderID), PageCode, map);
        if(getActivity() != null)
        {
            CtripServerManager.goNext(ActivityInfoConfig.getInstance().getActivityCode(HotelOrderResultActivity.class), cacheBean, null, null,
                (CtripBaseActivityV2) getActivity());
        }
        
    }

    /**
     * Checks run in order and stop at the first failure, which shows its own message. An overseas
     * number must have both a country code and a number, and their combined length must be 18 or
     * less. For example, a 3-character code with a 16-digit number makes 19 and is rejected. An
     * email is validated only for overseas numbers.
     */
    private boolean validatePhone()
    {
        boolean pass = false;
        if(contactPhoneBar.isInland())
        {
            if(StringUtil.emptyOrNull(contactPhoneBar.getInlandPhone()) || StringUtil.emptyOrNull(contactPhoneBar.getInlandPhone().trim()))
            {
                showPhoneError(getString(R.string.input_phone_tip), contactPhoneBar);
                return pass;
            }
            else if(PersonUtil.isMobileNumber(contactPhoneBar.getInlandPhone()) == 0)
            {
                showPhoneError(getString(R.string.write_enable_mobile), contactPhoneBar);
                return pass;
            }
        }
        else
        {
            if(StringUtil.emptyOrNull(contactPhoneBar.getCountryCode()) || StringUtil.emptyOrNull(contactPhoneBar.getCountryCode().trim()))
            {
                showPhoneError(getString(R.string.error_no_mobile_code), contactPhoneBar);
                return pass;
            }
            else if(StringUtil.emptyOrNull(contactPhoneBar.getOverseaPhone()) || StringUtil.emptyOrNull(contactPhoneBar.getOverseaPhone().trim()))
            {
                showPhoneError(getString(R.string.input_phone_tip), contactPhoneBar);
                return pass;
            }
            else if(contactPhoneBar.getCountryCode().length() + contactPhoneBar.getOverseaPhone().length() > 18)
            {
                showPhoneError(getString(R.string.mobile_phone_too_long), contactPhoneBar);
                return pass;
            }
        }
        if(!contactPhoneBar.isInland())
        {
            if(PersonUtil.isValidEMail(emailBar.getEditorText()) == 0)
            {
                showPhoneError(getString(R.string.write_enable_email_address), emailBar);
                return pass;
            }
        }
        pass = true;
        return pass;
    }

    private void showPhoneError(String text, LinearLayout layout)
    {
        CommonUtil.showToast(text);
        // Every invalid field is highlighted first, and then the field that failed is marked and
        // focused. The layout must be one of the two bar types, or the cast below throws.
        highlightInvalidFields();
        layout.setFocusable(true);
        layout.setBackgroundColor(getResources().getColor(R.color.hotel_order_people));
        if(layout instanceof CtripEditableInfoBar)
        {
            CtripEditableInfoBar barLayout = (CtripEditableInfoBar) layout;
            CtripInputMethodManager.showSoftInput(barLayout.getmEditText());
        }
        else
        {
            CtripContactPhoneInforBar bar = (CtripContactPhoneInforBar) layout;
            CtripInputMethodManager.showSoftInput(bar.getInlandPhoneView().getmEditText());
        }
    }

    /**
     * This repeats the rules in validatePhone, but it checks every field instead of stopping at
     * the first failure.
     */
    final void highlightInvalidFields()
    {
        if(contactPhoneBar.isInland())
        {
            if(StringUtil.emptyOrNull(contactPhoneBar.getInlandPhone()) || StringUtil.emptyOrNull(contactPhoneBar.getInlandPhone().trim()))
            {
                contactPhoneBar.setBackgroundColor(getResources().getColor(R.color.hotel_order_people));
                
            }
            if(PersonUtil.isMobileNumber(contactPhoneBar.getInlandPhone()) == 0)
            {
                contactPhoneBar.setBackgroundColor(getResources().getColor(R.color.hotel_order_people));
            }
        }
        else
        {
            if(StringUtil.emptyOrNull(contactPhoneBar.getOverseaPhone()) || StringUtil.emptyOrNull(contactPhoneBar.getOverseaPhone().trim())
                || StringUtil.emptyOrNull(contactPhoneBar.getCountryCode()) || StringUtil.emptyOrNull(contactPhoneBar.getCountryCode().trim()))
            {
                contactPhoneBar.setBackgroundColor(getResources().getColor(R.color.hotel_order_people));
            }
            else if(contactPhoneBar.getCountryCode().length() + contactPhoneBar.getOverseaPhone().length() > 18)
            {
                contactPhoneBar.setBackgroundColor(getResources().getColor(R.color.hotel_order_people));
            }
        }
        if(!contactPhoneBar.isInland())
        {
            if(PersonUtil.isValidEMail(emailBar.getEditorText()) == 0)
            {
                emailBar.setBackgroundColor(getResources().getColor(R.color.hotel_order_people));
            }
        }
    }

    private void dispatchBackKey()
    {
        if(getActivity() == null || !(getActivity() instanceof CtripBaseActivityV2))
            return;
        // Only a key-down event is sent, straight to the activity's onKeyDown.
        KeyEvent event = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        CtripBaseActivityV2 activity = (CtripBaseActivityV2) getActivity();
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, event);

    }
    
    final void showDialog(CtripDialogType dialogType, String code, String negativeText, String postiveText, String dialogContext,
        String dialogTitle, boolean backable,boolean spaceable)
    {      
        CtripDialogExchangeModel.CtripDialogExchangeModelBuilder builder = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(dialogType, code);
        
        // Button texts are applied only to the EXCUTE dialog type. Other types ignore negativeText
        // and postiveText.
        if(dialogType == CtripDialogType.EXCUTE)
        {
            builder.setPostiveText(postiveText).setNegativeText(negativeText);
        }
            builder.setDialogContext(dialogContext);
        
        builder.setDialogTitle(dialogTitle).setBackable(backable).setSpaceable(spaceable);
        CtripDialogExchangeModel model = builder.creat();
        CtripDialogManager.showDialogFragment(getFragmentManager(), model, this,(CtripBaseActivityV2)getActivity());
    }
    
    // any black information marks the order, whatever its black type
    final boolean checkBlackInfo()
    {
        boolean show;
        if(this.orderCache.hasBlackInfo)
        {
            for(HotelBlackInformationModel item : this.orderCache.hotelBlackInfoList)
            {
                int type = item.blackType;
            }
            show = true;
        }
        else
        {
            show = false;
        }
        return show;
    }


    @Override
    public View getCustomerView(String tag)
    {
        return customerView;
    }


    @Override
    public void onDestroyView()
    {
        // The token is set only when locating actually started, so cancelling is skipped when only
        // a permission request was made.
        if(locatingToken != null)
        {
            locationManager.cancelLocating(locatingToken);
        }
        super.onDestroyView();
    }


    private void initLocationCheck()
    {
        initLocation();
    }
    

    public void initLocation()
    {
        requestLocation();
    }
    
    private void requestLocation()
    {
        CTLocationUtil.setLogEnable(true);
        Activity activity = getActivity();
        // On Android M and later, location starts only if fine location is already granted.
        // Otherwise permission is requested with request code 0, and no token is stored.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && activity != null
                && activity.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED)
        {
            activity.requestPermissions(new String[] { Manifest.permission.ACCESS_FINE_LOCATION }, 0);
        }
        else
        {
            locatingToken = locationManager.startLocating(new LocationResultListener(this));
        }
    }

    private void showResponseError(ResponseModel errModel)
    {
        HotelUtils.showErrorDialog(getFragmentManager(), this, (CtripBaseActivityV2) getActivity(), errModel, true, "HotelDelayOrderFragment");
    }


}
