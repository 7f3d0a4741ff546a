package ctrip.android.hotel.view.inland.fragment;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import ctrip.android.fragment.CtripServiceFragment;
import ctrip.android.fragment.dialog.CtripCustomerFragmentCallBack;
import ctrip.android.fragment.dialog.CtripExcuteDialogFragmentCallBack;
import ctrip.android.fragment.dialog.CtripSingleDialogFragmentCallBack;
import ctrip.android.hotel.R;
import ctrip.android.hotel.model.model.HotelInvoiceTypeModel;
import ctrip.android.hotel.sender.order.HotelOrderModifySender;
import ctrip.android.hotel.sender.order.HotelOrderSender;
import ctrip.android.hotel.view.bus.BusUriParser;
import ctrip.android.hotel.view.common.view.OrderArriveTimeView;
import ctrip.android.hotel.view.common.view.OrderBottomSubmitView;
import ctrip.android.hotel.view.common.view.OrderCheckinPersonView;
import ctrip.android.hotel.view.common.view.OnSelectedIndexListener;
import ctrip.android.hotel.view.common.view.RoomNumSelectView;
import ctrip.android.hotel.view.common.view.SubmitCallback;
import ctrip.android.hotel.view.common.widget.CtripContactPhoneInforBar;
import ctrip.android.hotel.view.inland.model.HotelItemModel;
import ctrip.android.hotel.view.inland.order.fill.OrderFillHelper;
import ctrip.android.hotel.view.tools.ABTestUtil;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.HotelOptionInfViewModel;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.HotelRoomInfoViewModel;
import ctrip.android.hotel.viewmodel.order.BaseHotelOrderCacheBean;
import ctrip.android.hotel.viewmodel.order.HotelOrderCacheBean;
import ctrip.android.hotel.viewmodel.order.HotelOrderDetailCacheBean.HotelDataType;
import ctrip.android.hotel.viewmodel.order.HotelOrderModifyCacheBean;
import ctrip.android.hotel.viewmodel.order.HotelOrderModifyCacheBean.OperationTypeEnum;
import ctrip.android.hotel.viewmodel.order.viewmodel.HotelPaymentInfoViewModel;
import ctrip.android.hotel.viewmodel.overseashotel.OverseasHotelOrderCacheBean;
import ctrip.android.location.CTLocationManager;
import ctrip.base.logical.component.commonview.person.OnPersonOperateInterface;
import ctrip.base.logical.component.widget.CtripEditableInfoBar;
import ctrip.base.logical.component.widget.loadinglayout.CtripLoadingCallBackListener;
import ctrip.base.logical.component.widget.loadinglayout.CtripLoadingLayout;
import ctrip.base.logical.model.exchangeModel.CtripBussinessExchangeModel;
import ctrip.business.cache.SessionCache;
import ctrip.business.system.model.CustomerAddressItemModel;
import ctrip.business.util.DeviceInfoUtil;
import ctrip.business.viewmodel.UserInfoViewModel;
import ctrip.sender.SenderResultModel;
import ctrip.sender.commonality.httpsender.system.CtripABTestingManager;
import ctrip.viewcache.set.HotelContactRecordUtil;

import java.util.ArrayList;

public class HotelOrderFragmentV2 extends CtripServiceFragment
		implements View.OnClickListener, CtripCustomerFragmentCallBack, CtripExcuteDialogFragmentCallBack,
		CtripSingleDialogFragmentCallBack {
	/** 酒店基础类型，用于区分国内、海外、和修改订单 */
	HotelType hotelType = HotelType.INLAND;
	BaseHotelOrderCacheBean orderCacheBean;
	private CtripEditableInfoBar emailInfoBar;
	CtripContactPhoneInforBar contactPhoneBar;
	private CtripEditableInfoBar codeInfoBar;
	private CtripEditableInfoBar infoBar;
	private OrderBottomSubmitView bottomSubmitView;
	private CtripLoadingLayout loadingLayout;
	private LinearLayout contentLayout;
	private View headerView, clickableView, bottomView;
	private View customerView;
	private TextView hotelNameView;
	private RoomNumSelectView roomNumSelectView;
	public boolean hasDynamicInvoiceTitle;
	private OrderArriveTimeView arriveTimeView;
	HotelInvoiceTypeModel invoiceTypeModel = new HotelInvoiceTypeModel();
	CustomerAddressItemModel addressItemModel = new CustomerAddressItemModel();
	private boolean isSubmitting, insuranceRequested;
	private boolean isLoadingData;
	boolean loadingShown, isGuaranteeLoaded, checkinEnabled;
	CtripABTestingManager.CtripABTestResultModel abTestResult;
	OrderCheckinPersonView checkinPersonView;

	private OrderFillHelper orderFillHelper;
	/**
	 * Read once from the session cache when the fragment is constructed.
	 */
	private UserInfoViewModel userInfoViewModel = SessionCache.getInstance().getUserInfoViewModel();
	private ArrayList<HotelOptionInfViewModel> optionInfList;
	private HotelRoomInfoViewModel roomInfoViewModel;

	private HotelPaymentInfoViewModel paymentInfoViewModel;
	private ArrayList<String> arrivalTimes = new ArrayList<>();
	private HotelContactRecordUtil contactRecordUtil;
	private String recordEmailKey = "$RecordEmail$", contactMobileKey = "$ContactMobile$";
	String contactNameText = "", contactPhoneText = "";
	private String couponAmountText = "", contactEmailText = "";
	private boolean isAgreementChecked = true;
	boolean hasModifiedInfo, isGuaranteeShown, isCheckPending;
	public boolean isContinueBooking;
	public boolean isDataChanged, isViewInited, isOrderSubmitted;
	private boolean isFromBus, isPriceChanged, isCouponEnabled;
	private int currentLayoutMode = 1, arriveRoomNum = 0, currentModeIndex = 1;
	private int currentIndex;
	long timeStamp;
	private SparseArray<Integer> layoutIdMap = new SparseArray<>();
	ArrayList<Integer> indexList = new ArrayList<>();
	/**
	 * The values declared from here to the next blank line also serve as HotelItemModel types and
	 * as layoutIdMap keys.
	 */
	private final int requestCodeVendor = 4097, requestCodeTime = 4098, requestCodeIdCard = 4100,
			contactRequestCode2 = 4101, requestCodePhone = 4102, requestCodeEmail = 4103, requestCodeCoupon2 = 4104;
	private final int minRoomLimit = 4105;
	private final int requestCodeInvoice = 4106;
	private final int invoiceRequestCode = 4107;

	/**
	 * These three codes have no entry in layoutIdMap, so they must never be used as HotelItemModel
	 * types.
	 */
	private final int requestCodeRoom = 1, requestCodeCoupon = 2, requestCodeArrive = 3;
	private final int requestCodeRoom2 = 4108, requestCodeGuest = 4109, requestCodeArrival = 4110,
			requestCodeSubmit = 4111;
	private final int requestCodeBack = 4113;
	private final int requestCodeRefresh = 4114;
	private final int detailRequestCode = 4115;
	private final int insuranceRequestCode = 4116;
	private final int couponRequestCode = 4117;
	private final int contactRequestCode = 4118;
	private final int guestRequestCode = 4119;
	private final int arriveRequestCode = 4120;
	private final int payRequestCode = 4121;
	private final int mutexVersionFlag = 4128;
	private final int policyRequestCode = 4129;
	private final int remarkRequestCode = 4130;
	private final int sendRequestCode = 4131;
	private final int infoRequestCode = 4369;
	private final int dateRequestCode = 4370;
	private final int bookingMode = 4371;
	int invoicePostPayType;
	int selectedIndex;
	int selectedCount;

	private ArrayList<HotelItemModel> infoItems = new ArrayList<>();
	private ArrayList<String> contactNameList = new ArrayList<>();
	private ArrayList<String> phoneList = new ArrayList<>();
	private CTLocationManager locationManager;
	private Object locationRequest;

	private SubmitCallback arriveTimeCallback;
	private OnSelectedIndexListener payCallback;
	public OnPersonOperateInterface personOperateCallback2;
	View.OnClickListener itemClickListener;
	private CtripLoadingCallBackListener loadingCallBackListener;
	private View.OnClickListener clickListener2;

	/**
	 * Registers the layout used for each item type. The keys are the int constants declared above,
	 * and several types share one layout. The callbacks are created here and hold a reference to
	 * this fragment.
	 */
	public HotelOrderFragmentV2() {
		layoutIdMap.put(infoRequestCode, R.layout.hotel_order_dotted_line_layout);
		layoutIdMap.put(dateRequestCode, R.layout.hotel_order_fill_line_layout);
		layoutIdMap.put(bookingMode, R.layout.hotel_order_gap_line_layout);
		layoutIdMap.put(requestCodeVendor, R.layout.hotel_order_top_layout);
		layoutIdMap.put(requestCodeTime, R.layout.hotel_room_num_select_layout);
		layoutIdMap.put(requestCodeIdCard, R.layout.hotel_order_phone_num);
		layoutIdMap.put(contactRequestCode2, R.layout.hotel_order_editor_layout);
		layoutIdMap.put(requestCodePhone, R.layout.hotel_order_arrive_time_layout);
		layoutIdMap.put(requestCodeEmail, R.layout.hotel_order_common_click_bar);
		layoutIdMap.put(requestCodeCoupon2, R.layout.hotel_order_option_content);
		layoutIdMap.put(minRoomLimit, R.layout.hotel_order_common_click_bar);
		layoutIdMap.put(requestCodeInvoice, R.layout.hotel_order_common_click_bar);
		layoutIdMap.put(guestRequestCode, R.layout.hotel_order_common_click_bar);
		layoutIdMap.put(couponRequestCode, R.layout.hotel_order_common_click_bar_two_line_with_arrow);
		layoutIdMap.put(contactRequestCode, R.layout.hotel_order_common_click_bar);
		layoutIdMap.put(requestCodeRoom2, R.layout.hotel_order_common_click_bar);
		layoutIdMap.put(requestCodeGuest, R.layout.hotel_order_editor_layout);
		layoutIdMap.put(requestCodeArrival, R.layout.hotel_order_common_click_bar);
		layoutIdMap.put(requestCodeBack, R.layout.hotel_order_common_click_bar_two_line_with_arrow);
		layoutIdMap.put(requestCodeRefresh, R.layout.hotel_order_text_info);
		layoutIdMap.put(detailRequestCode, R.layout.hotel_order_top_layout);
		layoutIdMap.put(invoiceRequestCode, R.layout.hotel_order_common_two_line_with_switch_bar);
		layoutIdMap.put(requestCodeSubmit, R.layout.hotel_order_cooperation_logo);
		layoutIdMap.put(insuranceRequestCode, R.layout.hotel_order_top_layout);
		layoutIdMap.put(arriveRequestCode, R.layout.hotel_order_common_number_edit_text);
		layoutIdMap.put(payRequestCode, R.layout.hotel_order_text_info);
		layoutIdMap.put(mutexVersionFlag, R.layout.hotel_order_common_two_line_with_switch_bar);
		layoutIdMap.put(policyRequestCode, R.layout.hotel_order_credit_check_in_bar);
		layoutIdMap.put(remarkRequestCode, R.layout.hotel_check_in_person_layout);
		layoutIdMap.put(sendRequestCode, R.layout.hotel_order_common_low_price);
		arriveTimeCallback = new ArriveTimeCallback(this);
		payCallback = new PayCallback(this);
		personOperateCallback2 = new PersonOperateCallback(this);
		itemClickListener = new ItemClickListener(this);
		loadingCallBackListener = new LoadingCallback(this);
		clickListener2 = new TitleBarClickListener(this);
	}

	/**
	 * hotelType is only assigned here and is not put into the bundle. An instance created through
	 * the no-arg constructor keeps INLAND.
	 */
	public static HotelOrderFragmentV2 newInstance(HotelType type, Bundle bundle) {
		HotelOrderFragmentV2 orderFragment = new HotelOrderFragmentV2();
		orderFragment.setArguments(bundle);
		orderFragment.hotelType = type;
		return orderFragment;
	}


	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The view is inflated without a parent, so the layout_ attributes on the XML root are not
		// applied.
		View view = inflater.inflate(R.layout.hotel_order_layout, null);
		return view;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		// Order matters here. bindViews must come first because rebuildItemViews writes into
		// contentLayout. initOrderData replaces infoItems with a new empty list, so
		// fillItemsForType must run after it or the filled rows would be dropped.
		super.onViewCreated(view, savedInstanceState);
		bindViews(view);
		initOrderData();
		fillItemsForType(hotelType);
		rebuildItemViews();
		startLocating();
	}

	private void bindViews(View view) {
		bottomSubmitView = (OrderBottomSubmitView) view.findViewById(R.id.order_bottom_view);
		contentLayout = (LinearLayout) view.findViewById(R.id.order_container);
		headerView = view.findViewById(R.id.hotel_order_titlebar);
		hotelNameView = (TextView) view.findViewById(R.id.hotel_order_cn_name);
		// Both views are looked up inside headerView, not the whole page. If the title bar layout
		// lacks either id, bottomView is null and setOnClickListener throws.
		clickableView = headerView.findViewById(R.id.hotel_order_order_no);
		bottomView = headerView.findViewById(R.id.hotel_order_cn_info);
		bottomView.setOnClickListener(clickListener2);
	}

	private void initOrderData() {
		infoItems = new ArrayList<>();
		if (hotelType != null) {
			// 根据酒店类型分别加载数据
			switch (hotelType) {
			case INLAND:
				loadInlandOrder();
				break;
			case OVERSEA:
				loadOverseaOrder();
				break;
			case MODIFY:
				loadModifyOrder();
				break;

			default:
				break;
			}
			// This runs after the switch, so OrderFillHelper gets the bean the loader chose. That
			// bean can still be null if no branch assigned one.
			contactRecordUtil = HotelContactRecordUtil.getInstance();
			if (BusUriParser.getUri(getActivity()) != null) {
				// isFromBus is only ever turned on here and never reset.
				isFromBus = true;
			}
			abTestResult = ABTestUtil.getABTestResult("151014_hod_ddwcy");
			orderFillHelper = new OrderFillHelper(this, orderCacheBean);
		}
	}

	/**
	 * 加载国内酒店订单
	 */
	private void loadInlandOrder() {
		PageCode = "hotel_inland_order";
		Uri uri = BusUriParser.getUri(getActivity());
		// A bus URI takes precedence over mViewData. A new bean is filled from the URI, the
		// exchange model is built from the send result, and that bean then becomes mViewData.
		if (uri != null) {
			orderCacheBean = new HotelOrderCacheBean();
			SenderResultModel resultModel = HotelOrderSender.getInstance().sendGetHotelOrderFromUrl(orderCacheBean, uri, false);
			CtripBussinessExchangeModel.BussinessSendModelBuilder builder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(
					resultModel);
			mCtripBussinessExchangeModel = new CtripBussinessExchangeModel(builder);
			mViewData = orderCacheBean;
			return;
		}

		// Without a URI, the data passed in is reused. Any other type, or null, leaves
		// orderCacheBean null.
		if (mViewData instanceof HotelOrderCacheBean) {
			orderCacheBean = (HotelOrderCacheBean) mViewData;
			return;
		}
		if (mViewData instanceof HotelOrderModifyCacheBean) {
			orderCacheBean = (HotelOrderModifyCacheBean) mViewData;
			return;
		}

	}

	private void loadOverseaOrder() {
		PageCode = "hotel_oversea_order";
		Uri uri = BusUriParser.getUri(getActivity());
		if (uri != null) {
			orderCacheBean = new OverseasHotelOrderCacheBean();
			SenderResultModel resultModel = HotelOrderSender.getInstance().sendGetHotelOrderFromUrl(orderCacheBean, uri, true);
			CtripBussinessExchangeModel.BussinessSendModelBuilder builder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(
					resultModel);
			mCtripBussinessExchangeModel = new CtripBussinessExchangeModel(builder);
			mViewData = orderCacheBean;
		} else {
			// Without a URI, mViewData must be an OverseasHotelOrderCacheBean or null. Any other
			// type throws ClassCastException.
			orderCacheBean = (OverseasHotelOrderCacheBean) mViewData;
		}
		return;
	}

	private void loadModifyOrder() {
		Uri uri = BusUriParser.getUri(getActivity());
		if (uri != null) {
			orderCacheBean = new HotelOrderModifyCacheBean();
			SenderResultModel resultModel = HotelOrderModifySender.getInstance()
					.sendGetModifyOrderFromUrl((HotelOrderModifyCacheBean) orderCacheBean, uri);
			CtripBussinessExchangeModel.BussinessSendModelBuilder builder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(
					resultModel);
			mCtripBussinessExchangeModel = new CtripBussinessExchangeModel(builder);
			mViewData = orderCacheBean;
			// A check is marked pending only when the order is loaded from a URI.
			setCheckPending(true);
		} else {
			orderCacheBean = (HotelOrderModifyCacheBean) mViewData;
			setCheckPending(false);
		}
		// This must run after orderCacheBean is assigned, because it reads hotelDataType and
		// operationType from the bean.
		updatePageCode();
		return;
	}

	private void updatePageCode() {

		if (orderCacheBean != null && HotelType.MODIFY == hotelType) {
			// This cast relies on MODIFY always being paired with a HotelOrderModifyCacheBean,
			// which loadModifyOrder assigns in both branches.
			HotelOrderModifyCacheBean orderModifyCacheBean = (HotelOrderModifyCacheBean) orderCacheBean;
			boolean isOverSeas = (HotelDataType.OverseasHotel == orderModifyCacheBean.hotelDataType);
			// For any other operation type, PageCode keeps the value it already had.
			if (orderModifyCacheBean.operationType == OperationTypeEnum.ContinueBooking) {
				PageCode = isOverSeas ? "hotel_oversea_continueorder" : "hotel_inland_continueorder";
			} else if (orderModifyCacheBean.operationType == OperationTypeEnum.ModifyOrder) {
				PageCode = isOverSeas ? "hotel_oversea_changeorder" : "hotel_inland_changeorder";
			}
		}
	}

	/**
	 * 根据当前填充Item重新创建界面
	 */
	private void rebuildItemViews() {

		// Clearing first keeps repeated calls from stacking duplicate rows.
		contentLayout.removeAllViews();
		for (HotelItemModel itemModel : infoItems) {
			int type = itemModel.getType();
			// Every type put into infoItems needs an entry in layoutIdMap. get returns null for an
			// unknown key, and unboxing that null to int throws NullPointerException.
			int layoutId = layoutIdMap.get(type);
			View view = LayoutInflater.from(getActivity()).inflate(layoutId, null);
			bindItemView(view, itemModel);
			LinearLayout.LayoutParams itemParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.WRAP_CONTENT);
			// The top margin is stored in dp. For example, 10 dp on a screen with density 2.0
			// gives 20 px.
			itemParams.topMargin = DeviceInfoUtil.getPixelFromDip(itemModel.getTopMargin());
			contentLayout.addView(view, itemParams);
		}
		if (!loadingShown) {
			// A height of 0 with weight 1 makes the loading layout fill the vertical space left
			// below the rows. It is added only while loadingShown is false.
			LinearLayout.LayoutParams itemParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
					0, 1);
			contentLayout.addView(createLoadingLayout(), itemParams);
		}
	}

	/**
	 * 填充Item类型及顺序
	 */
	private void fillItemsForType(HotelType type) {
		// Clearing first means a rebuild for another type drops the older rows. Each type starts
		// with a single header row. The default case leaves the list empty, so only the loading
		// layout is shown.
		infoItems.clear();
		switch (type) {
		case INLAND:
			infoItems.add(new HotelItemModel(requestCodeVendor));
			break;
		case OVERSEA:
			infoItems.add(new HotelItemModel(detailRequestCode));
			break;
		case MODIFY:


			infoItems.add(new HotelItemModel(insuranceRequestCode));
			break;
		default:
			break;
		}
	}

}
