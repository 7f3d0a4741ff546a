/*
 * Runs one hotel order-fill page for a new inland order, a new overseas order, or a change or
 * continue-booking order, chosen by hotelType. onViewCreated loads orderCacheBean, either from
 * mViewData or from a request built from the launching URI, inflates the header row, and posts the
 * first booking check. startOrderLoad and every later change call refreshAfterOptionChange, which
 * rebuilds infoItems with fillItemsForType and buildOrderItems. rebuildItemViews then inflates
 * each item through layoutIdMap and binds it in bindItemView, and the bottom price bar is redrawn.
 * Child pages for coupons, options, special requests, invoices and guest lists write into
 * orderCacheBean and call that refresh again. Submitting validates the contact fields, copies them
 * into the bean and sends the order request with a pay type derived from payEType and the chosen
 * guarantee.
 */
package ctrip.android.hotel.view.inland.fragment;

import ctrip.android.hotel.view.common.tools.HotelUtils;

import android.app.Activity;
import ctrip.android.hotel.model.model.HotelInvoiceDeliveryModeInformationModel;
import ctrip.base.logical.component.controler.CtripGetContactPhoneListener;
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
import ctrip.android.hotel.route.openurl.HotelUrlHandler;
import ctrip.android.hotel.view.common.view.OrderArriveTimeView;
import ctrip.android.hotel.view.common.view.OrderBottomSubmitView;
import ctrip.android.hotel.view.common.view.OrderCheckinPersonView;
import ctrip.android.hotel.view.common.view.RoomNumSelectView;
import ctrip.base.ui.CtripContactPhoneInforBar;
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
import ctrip.android.service.abtest.CtripABTestingManager;
import ctrip.viewcache.set.HotelContactRecordUtil;

import java.util.ArrayList;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import ctrip.android.hotel.contract.model.HotelPayTypeEnum;
import ctrip.android.hotel.view.tools.HotelOrderUtils;
import ctrip.android.hotel.viewmodel.order.HotelOrderCacheBean.MarkHotelType;
import ctrip.business.cache.ApplicationCache;
import ctrip.business.viewmodel.BasicActivityInfoViewModel;
import ctrip.foundation.util.StringUtil;
import java.util.List;
import android.graphics.Color;
import android.support.v4.util.ArrayMap;
import android.widget.ImageButton;
import android.widget.ImageView;
import ctrip.android.activity.manager.CtripServerManager;
import ctrip.android.hotel.view.common.widget.PersonEditViewForHotel;
import ctrip.base.logical.component.widget.CtripCommonInfoBar;
import ctrip.base.logical.component.widget.CtripSimpleSwitch;
import ctrip.business.viewmodel.PersonModel;
import ctrip.sender.widget.DataVeryResult;
import java.util.HashMap;
import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import androidx.fragment.app.FragmentManager;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.TextAppearanceSpan;
import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.android.fragment.helper.CtripFragmentExchangeController;
import ctrip.android.hotel.framework.session.Session;
import ctrip.android.hotel.viewmodel.order.viewmodel.HotelCouponItemViewModel;
import ctrip.android.hotel.order.bean.viewmodel.HotelRoomGuranteeViewModel;
import ctrip.android.hotel.viewmodel.utils.HotelDefine;
import ctrip.base.core.util.CommonUtil;
import ctrip.base.logical.model.interfaces.IBussinessServerInterface;
import ctrip.base.logical.model.interfaces.IExchangeModel;
import ctrip.base.logical.util.CtripActionLogUtil;
import ctrip.business.IDeserializable;
import java.util.Map;
import ctrip.android.activity.model.CtripDialogType;
import ctrip.android.hotel.contract.model.HotelCustomeRemark;
import ctrip.android.hotel.model.model.InvoiceInformationModel;
import ctrip.android.hotel.view.common.widget.PersonListForHotel;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.HotelOptionCatetoryViewModel;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.HotelTinyPriceViewModel;
import ctrip.business.handle.PriceType;
import ctrip.foundation.util.DateUtil;
import ctrip.sender.widget.PersonUtil;
import java.util.Objects;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import ctrip.android.activity.helper.ActivityInfoConfig;
import ctrip.foundation.imm.CtripInputMethodManager;
import ctrip.android.hotel.model.model.HotelBlackInformationModel;
import ctrip.android.hotel.model.model.HotelTinyPriceModel;
import ctrip.android.hotel.sender.overseas.OverseasHotelOrderSender;
import ctrip.android.hotel.sender.segmentLoad.HotelSegmentLoadSender;
import ctrip.android.hotel.sender.segmentLoad.order.fill.HotelOrderSubmitSenderTask;
import ctrip.android.hotel.view.inland.HotelOrderResultActivity;
import ctrip.android.hotel.view.tools.HotelPayUtil;
import ctrip.android.hotel.viewmodel.order.HotelOrderResultCacheBean;
import ctrip.android.hotel.viewmodel.order.viewmodel.OrderPayResultDataModel;
import ctrip.base.component.CtripBaseApplication;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import com.ctrip.android.asyncimageloader.core.DisplayImageOptions;
import com.ctrip.android.asyncimageloader.core.ImageLoader;
import ctrip.android.activity.interfaces.BaseServerInterface;
import ctrip.android.hotel.sender.hotel.HotelDetailSender;
import ctrip.android.hotel.view.tools.HotelCacheSaver;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import android.view.KeyEvent;
import ctrip.android.activity.manager.CtripDialogManager;
import ctrip.android.fragment.CtripBaseFragmentV2;
import ctrip.android.hotel.sender.order.BaseHotelOrderSender;
import ctrip.android.hotel.view.inland.HotelDetailActivity;
import ctrip.android.hotel.view.inland.HotelOrderActivity;
import ctrip.android.hotel.view.inland.HotelOrderConsumptionCouponFragment;
import ctrip.android.hotel.view.inland.HotelOrderModifyActivity;
import ctrip.android.hotel.view.inland.room.RoomDetailFragment;
import ctrip.android.hotel.view.overseas.OverseaOrderActivity;
import ctrip.android.hotel.viewmodel.utils.HotelUtil;
import ctrip.android.location.CTLocationUtil;
import ctrip.business.util.CheckDoubleClick;
import ctrip.base.logical.model.exchangeModel.CtripDialogExchangeModel;
import ctrip.business.viewmodel.ResponseModel;
import java.util.Calendar;

/**
 * 酒店订单提交页
 *
 * Order-fill screen. Each HotelItemModel row is bound to its view by the layout registered for its
 * item id. Check-in guests, contact phone and the insurance and cash switches are written back
 * into orderCacheBean.
 *
 * Order form for inland, oversea and modify hotel orders, covering room info, arrival time, room
 * count, coupons, insurance and contact details; most state lives in orderCacheBean and is redrawn
 * through refreshAfterOptionChange.
 *
 * Order fill page shared by inland, overseas and modify bookings, chosen by hotelType.
 * orderCacheBean must be the cache bean subtype matching hotelType, because several methods cast
 * it. Check-in passengers are keyed by room number, starting at 1.
 *
 * Hotel order page fragment. This part covers the page's dialogs, option and
 * coupon actions, location handling, and the tracking and fill-panel helpers.
 */
public class HotelOrderFragmentV2 extends CtripServiceFragment
		implements View.OnClickListener, CtripCustomerFragmentCallBack, CtripExcuteDialogFragmentCallBack,
		CtripSingleDialogFragmentCallBack {
	/**
	 * DELAY has no branch of its own in initOrderData, fillItemsForType, the posted check in
	 * onViewCreated or sendOrderRequest. It only reaches the default cases, so it loads no bean
	 * there and adds no header row.
	 */
	public enum HotelType {
	   INLAND,
	   OVERSEA,
	   MODIFY,
	   DELAY;
	}
	/** 酒店基础类型，用于区分国内、海外、和修改订单 */
	/**
	 * 订单页酒店类型
	 *
	 * Defaults to INLAND. It must match the subtype of orderCacheBean.
	 */
	HotelType hotelType = HotelType.INLAND;
	// 订单内容部分数据
	// order cache data
	BaseHotelOrderCacheBean orderCacheBean; // 缓存
	// 信息框
	private CtripEditableInfoBar emailInfoBar;
	// 联系人/手机号
	CtripContactPhoneInforBar contactPhoneBar;
	private CtripEditableInfoBar codeInfoBar;
	private CtripEditableInfoBar infoBar;
	/**
	 * Bottom bar with the total price, an optional second price line and the submit button.
	 * updatePriceDisplay and updateSubmitButton redraw it through refreshPriceViews at the end of
	 * every refreshAfterOptionChange.
	 */
	private OrderBottomSubmitView bottomSubmitView;
	// 加载控件
	private CtripLoadingLayout loadingLayout;
	/**
	 * Parent of every item view. rebuildItemViews empties it and adds one view per infoItems
	 * entry, so views held in fields such as roomNumSelectView, arriveTimeView and
	 * checkinPersonView are replaced on each rebuild.
	 */
	private LinearLayout contentLayout;
	/**
	 * headerView is the title bar. clickableView and bottomView are looked up inside it, not in
	 * the page root, and clickListener2 handles their clicks; bottomView gets it in bindViews and
	 * clickableView in initPage.
	 */
	private View headerView, clickableView, bottomView;
	private View customerView;
	/**
	 * Shows orderCacheBean.hotelName; bindHotelHeader writes it each time the header row is bound.
	 */
	private TextView hotelNameView;
	// 房间数控件
	private RoomNumSelectView roomNumSelectView; // 房间数目view
	// 是否有动态发票抬头
	public boolean hasDynamicInvoiceTitle;
	/**
	 * Assigned when the arrive-time row is bound. onArriveTimeSelected redraws it directly for
	 * picks that do not need a guarantee check.
	 */
	private OrderArriveTimeView arriveTimeView;
	/**
	 * showInvoiceFragment stores a clone of the bean's selected invoice body here when the invoice
	 * page opens.
	 */
	HotelInvoiceTypeModel invoiceTypeModel = new HotelInvoiceTypeModel(); // 发票页缓存的
	/**
	 * Handed to the invoice page as its saved address; the invoice callback replaces it with the
	 * address the user confirms.
	 */
	CustomerAddressItemModel addressItemModel = new CustomerAddressItemModel(); // 所选中地址 Model
	/**
	 * In bindPhoneView the MODIFY branch, which reads the phone and country code from the bean,
	 * runs only while this is false and then sets it. Later rebuilds of a changed order fill the
	 * phone row from contactNameList like new orders do.
	 */
	private boolean isSubmitting;
	/**
	 * Set by requestInsurancePrice when an insurance price check is sent and cleared again by
	 * startOrderLoad.
	 */
	boolean insuranceRequested;
	/**
	 * openRoomList sends a room info request for URI-opened pages only while this is false;
	 * otherwise it opens the room detail page at once.
	 */
	boolean isLoadingData;
	/**
	 * loadingShown true keeps rebuildItemViews from appending a loading layout, and for MODIFY
	 * makes onResume reload the bean through setOrderCacheBean. isGuaranteeLoaded is set when the
	 * price-rise dialog is shown; initPage makes its second loadArrivalTimes call only while it is
	 * false.
	 */
	boolean loadingShown, isGuaranteeLoaded, checkinEnabled;
	/**
	 * Experiment result read once in initOrderData. showOrderResult sends inland orders to the
	 * order detail page instead of the result activity when its expVersion is "B".
	 */
	CtripABTestingManager.CtripABTestResultModel abTestResult;
	OrderCheckinPersonView checkinPersonView;

	/**
	 * Created in initOrderData with the bean chosen there; the same object is also kept as
	 * creditCheckInBar.
	 */
	private OrderFillHelper orderFillHelper;
	/**
	 * Read once when the fragment object is built. It supplies the default email and mobile when
	 * the contact record holds none.
	 */
	private UserInfoViewModel userInfoViewModel = SessionCache.getInstance().getUserInfoViewModel();
	/**可选项列表*/
	private ArrayList<HotelOptionInfViewModel> optionInfList;
	/**
	 * Room model behind the booking checks and the header. initPage and setOrderCacheBean take it
	 * from orderCacheBean.selectRoomModel. submitWithPayType returns without sending while it is
	 * null.
	 */
	private HotelRoomInfoViewModel roomInfoViewModel;

	/**
	 * Set by payOrder from orderCacheBean.paymentInfoModel just before its payBusinessType is
	 * chosen and the pay page opens.
	 */
	private HotelPaymentInfoViewModel paymentInfoViewModel;
	/**
	 * One arrival text per guarantee option, in roomGuranteeList order. Position i picked in the
	 * arrive-time view therefore maps to roomGuranteeList.get(i) in onArriveTimeSelected.
	 */
	private ArrayList<String> arrivalTimes = new ArrayList<>();
	/**
	 * Shared record of the last contact phone, foreign-phone flag, country code and email.
	 * getDefaultContactPhones and getContactEmail read it, saveContactInfo writes it, and
	 * onSaveUserRecord saves it under "hotel".
	 */
	private HotelContactRecordUtil contactRecordUtil;
	/**
	 * Marker values written into the record when the user left the email or phone empty. An
	 * emptied field is thus told apart from no record at all: the marker reads back as "", while a
	 * missing record falls back to the user profile.
	 */
	private String recordEmailKey = "$RecordEmail$", contactMobileKey = "$ContactMobile$";
	/**
	 * showInvoiceFragment copies two fields of the bean's invoice model into these when the
	 * invoice page opens.
	 */
	String contactNameText = "", contactPhoneText = "";
	/**
	 * couponAmountText is " ￥" plus the used coupon amount, set in buildOrderItems; for an amount
	 * of 50 it is " ￥50". updatePriceDisplay shows it under the main price when no second-currency
	 * line applies. contactEmailText is passed to PriceDetailModel.build.
	 */
	private String couponAmountText = "", contactEmailText = "";
	/**
	 * onHiddenChanged clears this while the fragment is hidden and sets it when shown again;
	 * isInfoComplete returns it.
	 */
	private boolean isAgreementChecked = true;
	/**
	 * hasModifiedInfo is set when the user opens the coupon, special request or invoice page or
	 * the change-room list. isGuaranteeShown is false until getContactPhoneList first runs.
	 * isCheckPending is written by setCheckPending and cleared by sendModifyOrderCheck.
	 */
	boolean hasModifiedInfo, isGuaranteeShown, isCheckPending;
	/**
	 * Set by initPage for MODIFY beans: true for ContinueBooking, false for ModifyOrder.
	 */
	public boolean isContinueBooking;
	public boolean isDataChanged, isViewInited, isOrderSubmitted;
	/**
	 * isFromBus is true when the activity carried a URI: the bean came from that URI and the
	 * posted booking check is skipped. isPriceChanged is set by initCheckinPersons, so the prefill
	 * runs once. isCouponEnabled stays false until startOrderLoad; it enables the header room
	 * block and lets onSaveUserRecord save contacts.
	 */
	private boolean isFromBus, isPriceChanged, isCouponEnabled;
	/**
	 * Number of guest slots per room. This is 1 for one-guest-per-room rooms, otherwise
	 * orderCacheBean.maxGuestCounts.
	 *
	 * Used as the minimum number of check-in persons each room must hold.
	 */
	private int currentLayoutMode = 1, arriveRoomNum = 0, currentModeIndex = 1;
	/**
	 * Position of the chosen room count in roomNumTexts and roomIndexes. It is set by a successful
	 * onRoomNumSelected and reset by initRoomNumList: to 0 after the minimum-quantity toast, and
	 * for MODIFY to roomQuantity minus minQuantityPerOrder, so 3 rooms with a minimum of 1 gives
	 * position 2.
	 */
	private int currentIndex;
	long timeStamp;
	/**
	 * Item type to layout resource. rebuildItemViews and bindItemView both look every item up
	 * here. A type with no entry makes get return null, and the int unboxing in rebuildItemViews
	 * throws, so every type added to infoItems must be registered in the constructor.
	 */
	private SparseArray<Integer> layoutIdMap = new SparseArray<>();
	ArrayList<Integer> indexList = new ArrayList<>();
	/**
	 * These values serve as item type codes, whatever their names. The constructor maps each to a
	 * layout and buildOrderItems adds rows under the same numbers, for example 4100
	 * (requestCodeIdCard) is the contact phone row and 4102 (requestCodePhone) the arrive-time
	 * row.
	 */
	private final int requestCodeVendor = 4097, requestCodeTime = 4098, requestCodeIdCard = 4100,
			contactRequestCode2 = 4101, requestCodePhone = 4102, requestCodeEmail = 4103, requestCodeCoupon2 = 4104;
	/**
	 * 4105 is the special request row: a click bar whose click opens HotelOrderSpecialRequire
	 * through onClick.
	 */
	private final int minRoomLimit = 4105;
	/**
	 * 4106 is the editable invoice row shown when the bean supports invoices; onClick opens the
	 * invoice page for it.
	 */
	private final int requestCodeInvoice = 4106;
	/**
	 * 4107 is the insurance row; bindItemView binds it with bindInsuranceSwitchBar.
	 */
	private final int invoiceRequestCode = 4107;

	/**
	 * These three codes have no entry in layoutIdMap, so they must never be used as HotelItemModel
	 * types.
	 *
	 * Request Code
	 */
	private final int requestCodeRoom = 1, requestCodeCoupon = 2, requestCodeArrive = 3;
	/**
	 * 4108 is the coupon row (opens the coupon page), 4109 the membership code editor, 4110 the
	 * vendor member number bar without arrow, and 4111 the partner logo row.
	 */
	private final int requestCodeRoom2 = 4108, requestCodeGuest = 4109, requestCodeArrival = 4110,
			requestCodeSubmit = 4111;
	/**
	 * 4113 is the consumption coupon row. jumpToHotelDetail also passes 4113 as the request code
	 * of the change-room jump.
	 */
	private final int requestCodeBack = 4113;
	/**
	 * 4114 is the plain text tip row used for every notice at the end of the list.
	 */
	private final int requestCodeRefresh = 4114;
	/**
	 * 4115 is the overseas header; it shares hotel_order_top_layout with 4097 and 4116, so all
	 * three are bound by bindHotelHeader.
	 */
	private final int detailRequestCode = 4115;
	/**
	 * 4116 is the header row of MODIFY orders.
	 */
	private final int insuranceRequestCode = 4116;
	/**
	 * 4117 is the read-only invoice row of prepaid orders, shown disabled and without arrow.
	 */
	private final int couponRequestCode = 4117;
	/**
	 * 4118 is the read-only invoice row of pay-at-hotel orders, shown without arrow.
	 */
	private final int contactRequestCode = 4118;
	/**
	 * 4119 is the read-only invoice row of a changed order that already needs an invoice.
	 */
	private final int guestRequestCode = 4119;
	/**
	 * 4120 is the ID card number editor added for orders with mIsHuaZhuOrder set.
	 */
	private final int arriveRequestCode = 4120;
	/**
	 * 4121 is a text row holding the styled mHuaZhuRemark.
	 */
	private final int payRequestCode = 4121;
	/**
	 * 4128 is the prepay switch row; bindItemView binds it with bindCashSwitchBar.
	 */
	private final int mutexVersionFlag = 4128;
	/**
	 * 4129 is the credit check-in row, bound and refreshed by creditCheckInBar.
	 */
	private final int policyRequestCode = 4129;
	/**
	 * 4130 is the check-in person block, bound by bindCheckinPersonView.
	 */
	private final int remarkRequestCode = 4130;
	/**
	 * 4131 is the tip row at the top of the list, showing submitOrderTip or lowPriceTip.
	 */
	private final int sendRequestCode = 4131;
	/**
	 * 4369 is the dotted line placed between two tip rows at the end of the list.
	 */
	private final int infoRequestCode = 4369;
	/**
	 * 4370 is the full line that opens a group of rows (with a top gap) and closes it (without
	 * one).
	 */
	private final int dateRequestCode = 4370;
	/**
	 * 4371 is the gap line placed between two rows inside a group.
	 */
	private final int bookingMode = 4371;
	/**
	 * Copy of the invoice model's postPayType taken when the invoice page opens.
	 */
	int invoicePostPayType;
	int selectedIndex;
	int selectedCount;

	/**
	 * Rows of the page in display order. fillItemsForType clears it and adds the header,
	 * buildOrderItems appends the rest, and rebuildItemViews turns each entry into a view.
	 */
	private ArrayList<HotelItemModel> infoItems = new ArrayList<>();
	/**
	 * Filled by getContactPhoneList during each buildOrderItems call, just before the phone row is
	 * added, so bindPhoneView reads the current numbers.
	 */
	private ArrayList<String> contactNameList = new ArrayList<>();
	private ArrayList<String> phoneList = new ArrayList<>();
	private CTLocationManager locationManager;
	/**
	 * Handle returned by locationManager.startLocating; onDestroy cancels it when set. It stays
	 * null when the permission request path was taken instead.
	 */
	private Object locationRequest;

	private OrderArriveTimeView.ArriveTimeChangeCallBack arriveTimeCallback;
	/**
	 * RoomQuantityListener handed to the room count view in bindItemView; it receives this
	 * fragment.
	 */
	private RoomNumSelectView.RoomNumChangeCallBack payCallback;
	public OnPersonOperateInterface personOperateCallback2;
	/**
	 * SubmitClickListener shared by both bottom buttons: onOrderSubmitClick and
	 * onOrderNextStepClick pass bottomSubmitView to it.
	 */
	View.OnClickListener itemClickListener;
	/**
	 * Set on each new loading layout built by createLoadingLayout.
	 */
	private CtripLoadingCallBackListener loadingCallBackListener;
	/**
	 * OrderViewClickListener used for the header views, the select-phone button, the room info
	 * block and the insurance introduction link.
	 */
	View.OnClickListener clickListener2;

	/**
	 * Registers one layout per item type and builds the listeners once. Every rebuild of the item
	 * views reuses these same callback objects, and each listener class receives this fragment.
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
		arriveTimeCallback = new OrderArriveTimeView.ArriveTimeChangeCallBack() {
			@Override
			public void arriveTimeChangeEvent(int index) {
				onArriveTimeSelected(index);
			}
		};
		payCallback = new RoomQuantityListener(this);
		personOperateCallback2 = new PersonOperateCallback(this);
		// Both fields point at the one PersonOperateCallback; getPersonCallBackByTag returns
		// personOperateCallback for any tag.
		personOperateCallback = personOperateCallback2;
		itemClickListener = new SubmitClickListener(this);
		loadingCallBackListener = new LoadingCallback(this);
		clickListener2 = new OrderViewClickListener(this);
	}

	/**
	 * hotelType is a plain field, not part of the bundle, so it must be set here before the view
	 * is created; onViewCreated and most methods branch on it.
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
		// Inflated with a null root, so the root tag's own layout_ attributes do not become layout
		// params.
		return inflater.inflate(R.layout.hotel_order_layout, null);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// bindViews must come first because the header binding inside rebuildItemViews writes into
		// hotelNameView. initOrderData must precede rebuildItemViews because the header reads
		// orderCacheBean.
		bindViews(view);
		initOrderData();
		fillItemsForType(hotelType);
		rebuildItemViews();
		startLocating();
		// The booking check is posted, so it runs once the page is set up; its answer, through the
		// loading layout, loads the page. A bus URI's request does that instead; a MODIFY order,
		// opened on a bean its opener has checked, loads at once.
		if (!isFromBus) {
			new Handler().post(new Runnable() {
				@Override
				public void run() {
					if (HotelOrderFragmentV2.this.hotelType == HotelType.INLAND || HotelOrderFragmentV2.this.hotelType == HotelType.OVERSEA) {
						HotelOrderFragmentV2.this.sendRoomBookingCheck2();
					} else if (HotelOrderFragmentV2.this.hotelType == HotelType.MODIFY) {
						// Set before startOrderLoad so its rebuild adds no loading layout;
						// onResume also reloads the modify bean while this is set.
						HotelOrderFragmentV2.this.loadingShown = true;
						HotelOrderFragmentV2.this.startOrderLoad();
					}
				}
			});
		}
	}

	private void bindViews(View view) {
		bottomSubmitView = (OrderBottomSubmitView) view.findViewById(R.id.order_bottom_view);
		contentLayout = (LinearLayout) view.findViewById(R.id.order_container);
		headerView = view.findViewById(R.id.hotel_order_titlebar);
		hotelNameView = (TextView) view.findViewById(R.id.hotel_order_cn_name);
		// clickableView and bottomView are searched inside the title bar, not in the page root.
		clickableView = headerView.findViewById(R.id.hotel_order_order_no);
		bottomView = headerView.findViewById(R.id.hotel_order_cn_info);
		bottomView.setOnClickListener(clickListener2);
	}

	private void initOrderData() {
		// A new list replaces infoItems before any load method runs.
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
			// Must be set here: getContactEmail and getDefaultContactPhones read it during the
			// first buildOrderItems.
			contactRecordUtil = HotelContactRecordUtil.getInstance();
			// The same URI test the load methods use, so isFromBus is true exactly when the bean
			// was requested from the URI.
			if (HotelUrlHandler.getUriFormActivity(getActivity()) != null) {
				isFromBus = true;
			}
			abTestResult = ABTestUtil.getABTestResult("151014_hod_ddwcy");
			// Built after the switch, because the helper takes the bean chosen there.
			orderFillHelper = new OrderFillHelper(this, orderCacheBean);
			// The credit check-in bar is driven by the same helper.
			creditCheckInBar = orderFillHelper;
		}
	}

	/**
	 * 加载国内酒店订单
	 */
	private void loadInlandOrder() {
		// With a URI, a new empty bean is filled by the request built from that URI and becomes
		// mViewData, and the exchange model is kept in mCtripBussinessExchangeModel. Without one,
		// mViewData is used when it is an inland or modify bean; any other type leaves
		// orderCacheBean null.
		PageCode = "hotel_inland_order";
		Uri uri = HotelUrlHandler.getUriFormActivity(getActivity());
		if (uri != null) {
			orderCacheBean = new HotelOrderCacheBean();
			// The last argument is false here and true in loadOverseaOrder.
			SenderResultModel resultModel = HotelOrderSender.getInstance().sendGetHotelOrderFromUrl(orderCacheBean, uri, false);
			CtripBussinessExchangeModel.BussinessSendModelBuilder builder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(
					resultModel);
			mCtripBussinessExchangeModel = new CtripBussinessExchangeModel(builder);
			mViewData = orderCacheBean;
			return;
		}

		if (mViewData instanceof HotelOrderCacheBean) {
			orderCacheBean = (HotelOrderCacheBean) mViewData;
			return;
		}
		if (mViewData instanceof HotelOrderModifyCacheBean) {
			orderCacheBean = (HotelOrderModifyCacheBean) mViewData;
			return;
		}

	}

	/**
	 * Without a URI, mViewData must be an OverseasHotelOrderCacheBean or null; another type makes
	 * the cast throw ClassCastException, and null leaves orderCacheBean null.
	 */
	private void loadOverseaOrder() {
		PageCode = "hotel_oversea_order";
		Uri uri = HotelUrlHandler.getUriFormActivity(getActivity());
		if (uri != null) {
			orderCacheBean = new OverseasHotelOrderCacheBean();
			SenderResultModel resultModel = HotelOrderSender.getInstance().sendGetHotelOrderFromUrl(orderCacheBean, uri, true);
			CtripBussinessExchangeModel.BussinessSendModelBuilder builder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(
					resultModel);
			mCtripBussinessExchangeModel = new CtripBussinessExchangeModel(builder);
			mViewData = orderCacheBean;
		} else {
			orderCacheBean = (OverseasHotelOrderCacheBean) mViewData;
		}
		return;
	}

	/**
	 * setCheckPending records whether the bean came from the URI request (true) or was handed in
	 * by the opener (false). updatePageCode then picks the page code from the bean's operation
	 * type.
	 */
	private void loadModifyOrder() {
		Uri uri = HotelUrlHandler.getUriFormActivity(getActivity());
		if (uri != null) {
			orderCacheBean = new HotelOrderModifyCacheBean();
			SenderResultModel resultModel = HotelOrderModifySender.getInstance()
					.sendGetModifyOrderFromUrl((HotelOrderModifyCacheBean) orderCacheBean, uri);
			CtripBussinessExchangeModel.BussinessSendModelBuilder builder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(
					resultModel);
			mCtripBussinessExchangeModel = new CtripBussinessExchangeModel(builder);
			mViewData = orderCacheBean;
			setCheckPending(true);
		} else {
			orderCacheBean = (HotelOrderModifyCacheBean) mViewData;
			setCheckPending(false);
		}
		updatePageCode();
		return;
	}

	/**
	 * For a MODIFY bean, the page code follows the operation type and whether the hotel is
	 * overseas; for example an overseas ContinueBooking bean gives "hotel_oversea_continueorder".
	 * Other operation types leave PageCode as it was.
	 */
	private void updatePageCode() {

		if (orderCacheBean != null && HotelType.MODIFY == hotelType) {
			HotelOrderModifyCacheBean orderModifyCacheBean = (HotelOrderModifyCacheBean) orderCacheBean;
			boolean isOverSeas = (HotelDataType.OverseasHotel == orderModifyCacheBean.hotelDataType);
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

		// Every item view is thrown away and inflated again, so any view state not yet copied into
		// orderCacheBean or a field is lost. buildOrderItems reads the old email, phone, ID card
		// and membership bars before this call replaces them.
		contentLayout.removeAllViews();
		for (HotelItemModel itemModel : infoItems) {
			int type = itemModel.getType();
			// Unboxing: a type missing from layoutIdMap throws a NullPointerException here.
			int layoutId = layoutIdMap.get(type);
			// Inflated with no parent; the LayoutParams built below give the width, height and top
			// margin.
			View view = LayoutInflater.from(getActivity()).inflate(layoutId, null);
			bindItemView(view, itemModel);
			LinearLayout.LayoutParams itemParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.WRAP_CONTENT);
			// The item's top margin in dp is turned into pixels before being set.
			itemParams.topMargin = DeviceInfoUtil.getPixelFromDip(itemModel.getTopMargin());
			contentLayout.addView(view, itemParams);
		}
		// Until loadingShown is set, a loading layout with height 0 and weight 1 fills the space
		// under the items. A new one is created on every rebuild and becomes loadingLayout.
		if (!loadingShown) {
			LinearLayout.LayoutParams itemParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
					0, 1);
			contentLayout.addView(createLoadingLayout(), itemParams);
		}
	}

	/**
	 * 填充Item类型及顺序
	 */
	private void fillItemsForType(HotelType type) {
		// Adds only the header: 4097 for INLAND, 4115 for OVERSEA and 4116 for MODIFY, all bound
		// by bindHotelHeader. buildOrderItems must follow, since it appends to this list without
		// clearing it.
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


	private CtripEditableInfoBar marriottCodeBar, invoiceInfoBar;
	int checkInCount;
	long checkInDuration;

	private boolean isForeignOrder = false;
	boolean isHuaZhuDisabled = false;

	/**
	 * Appends every row after the header in display order and returns the same list. Rows come in
	 * groups: the first row of a group is preceded by a 4370 line with a top gap, later rows by a
	 * 4371 gap, and a closing 4370 line is added when itemIndex shows the group got a row.
	 * itemIndex restarts at 0 for each group. Tips at the end are separated by 4369 dotted lines.
	 */
	private ArrayList<HotelItemModel> buildOrderItems(HotelType hotelType) {//页面视图，控件组装
		int itemIndex = 0;
		if (orderCacheBean != null) {
			// A submit tip wins over a low-price tip, so at most one 4131 row appears, directly
			// under the header.
			if (!TextUtils.isEmpty(orderCacheBean.submitOrderTip)) {
				infoItems.add(new HotelItemModel(4131, "", orderCacheBean.submitOrderTip));
			} else if (!TextUtils.isEmpty(orderCacheBean.lowPriceTip)) {
				infoItems.add(new HotelItemModel(4131, "", orderCacheBean.lowPriceTip));
			}
		}
		// Non-overseas orders always get the room count row and a gap. INLAND titles it with the
		// styled text from buildRoomInfoTexts, MODIFY with the plain select-room-count string. The
		// value is the second entry of that list when present, else "1".
		if (hotelType != HotelType.OVERSEA) {
			//中国境内酒店及其取消、修改房间控件
			List<CharSequence> roomInfoTexts = buildRoomInfoTexts();
			infoItems.add(new HotelItemModel(4098,
					hotelType == HotelType.INLAND ? roomInfoTexts.get(0) : HotelUtils.getStringFromId(R.string.hotel_select_room_num),
					roomInfoTexts.size() > 1 ? roomInfoTexts.get(1) : "1"));
			infoItems.add(new HotelItemModel(4371));
		}
		// Overseas orders get the room count row only when the experiment version is B or C. Other
		// types pass false, so this adds nothing for them.
		if (this.isCheckinNumExperiment(hotelType == HotelType.OVERSEA)) {
			//新增房数
			List<CharSequence> roomInfoTexts = buildRoomInfoTexts();
			infoItems.add(new HotelItemModel(4098,
					(hotelType == HotelType.OVERSEA) ? roomInfoTexts.get(0) : HotelUtils.getStringFromId(R.string.hotel_select_room_num),
					roomInfoTexts.size() > 1 ? roomInfoTexts.get(1) : "1"));
			infoItems.add(new HotelItemModel(4371));
		}
		//入住人控件
		infoItems.add(new HotelItemModel(4130));
		// The check-in person block is always present and is followed by a gap.
		infoItems.add(new HotelItemModel(4371));
		// The ID card row keeps the number typed before a rebuild, because getEditorTextOrEmpty
		// reads the old bar.
		if (this.orderCacheBean.mIsHuaZhuOrder && !isHuaZhuDisabled) {
			// 华住酒店添加身份证号输入框
			HotelItemModel idCardInfoItem = new HotelItemModel(4120,
					getResources().getString(R.string.hotel_order_identity_card_num_title), getEditorTextOrEmpty(),
					getResources().getString(R.string.hotel_order_identity_card_num_hint));
			infoItems.add(idCardInfoItem);
			infoItems.add(new HotelItemModel(4371));
		}
		// Refreshed before the phone row is added; bindPhoneView reads it while the views are
		// rebuilt.
		contactNameList = getContactPhoneList();
		//联系人控件
		infoItems.add(new HotelItemModel(4100, contactNameList));
		//邮箱控件
		if (contactRecordUtil.isForeginPhone || hotelType == HotelType.OVERSEA || isForeignOrder) {
			if (!StringUtil.emptyOrNull(getContactEmail())) {
				infoItems.add(new HotelItemModel(4371));
				infoItems.add(new HotelItemModel(4101, "Email", getContactEmail()));
			} else {
				infoItems.add(new HotelItemModel(4371));
				infoItems.add(new HotelItemModel(4101, "Email", "",
						getResources().getString(2131296963)));
			}
		}
		//到店时间控件
		if (hotelType != HotelType.OVERSEA && !isForeignOrder) {
			// With one guarantee option whose time texts are empty, that option is chosen silently
			// and no row is added. One option with texts, or several options, add the arrive-time
			// row showing the text chosen by selectArriveTimeGuarantee, which also sets
			// arriveRoomNum.
			if (orderCacheBean.roomGuranteeList.size() == 1) {
				if (StringUtil.emptyOrNull(orderCacheBean.roomGuranteeList.get(0).arrivalTimeAbbrText)
						|| StringUtil.emptyOrNull(orderCacheBean.roomGuranteeList.get(0).arrivalTimeText)) {
					orderCacheBean.listOfExpensesModel.selectGuranteeInformation = orderCacheBean.roomGuranteeList
							.get(0);
				} else {
					infoItems.add(new HotelItemModel(4371));
					infoItems.add(new HotelItemModel(4102, HotelUtils.getStringFromId(R.string.arrive_time_dialog_title), selectArriveTimeGuarantee()));

				}
			} else if (orderCacheBean.roomGuranteeList.size() > 1) {
				infoItems.add(new HotelItemModel(4371));
				infoItems.add(new HotelItemModel(4102,
						HotelUtils.getStringFromId(R.string.arrive_time_dialog_title), selectArriveTimeGuarantee()));

			}
		}
		// Closes the top block of rows.
		infoItems.add(new HotelItemModel(4370));

		// Top gap given to the line that opens each group below.
		int valovemSpacing = DeviceInfoUtil.getPixelFromDip(5.0F);

		// The remark row is styled by buildStyledText: the title and the remark each get their own
		// text appearance.
		if (!StringUtil.emptyOrNull(orderCacheBean.mHuaZhuRemark) && !isHuaZhuDisabled) {
			SpannableStringBuilder supportStyling = buildStyledText(getString(R.string.hotel_order_hua_zhu_remark_title), 2131165733,
					orderCacheBean.mHuaZhuRemark, 2131165759);
			HotelItemModel supportItem = new HotelItemModel(4121, supportStyling);
			supportItem.setTopGapDp(valovemSpacing);
			infoItems.add(supportItem);
		}
		//信用住
		if(orderCacheBean.isSupportCreditCheckIn){
			// The credit check-in row opens the option group, and itemIndex counts it.
			HotelItemModel creditCheckInItem = new HotelItemModel(4129,
					"使用信用住",
					new Object());
			HotelItemModel topLine = new HotelItemModel(4370);
			topLine.setTopGapDp(valovemSpacing);
			infoItems.add(topLine);
			infoItems.add(creditCheckInItem);
			itemIndex++;
		}

		if (hotelType == HotelType.INLAND) {
			// The prepay switch applies only to INLAND beans that can move cash-to-prepay or
			// prepay the room fee; its tip is gurranteeToPPRemark.
			boolean needShowPrepayItem = ((HotelOrderCacheBean) orderCacheBean).showCashToPrepay || ((HotelOrderCacheBean) orderCacheBean).showPrepayRoomFee;
			if (needShowPrepayItem) {
				HotelItemModel prepayItem = new HotelItemModel(4128,
						"提前预付房费",
						((HotelOrderCacheBean) orderCacheBean).gurranteeToPPRemark);
				if (itemIndex == 0) {
					HotelItemModel topLine = new HotelItemModel(4370);
					topLine.setTopGapDp(valovemSpacing);
					infoItems.add(topLine);
				} else {
					infoItems.add(new HotelItemModel(4371));
				}
				infoItems.add(prepayItem);
				itemIndex++;
			}
		}

		//保险购买
		if (orderCacheBean.isNeedShowInsurance()) {
			// buildInsuranceTexts always returns two entries: the insurance name and the price
			// text.
			ArrayList<CharSequence> insuranceTexts = buildInsuranceTexts();
			HotelItemModel insuranceItem = new HotelItemModel(4107,
					insuranceTexts.get(0),
					insuranceTexts.get(1));

			if (itemIndex == 0) {
				HotelItemModel topSpacing = new HotelItemModel(4370);
				topSpacing.setTopGapDp(valovemSpacing);
				infoItems.add(topSpacing);
			} else {
				infoItems.add(new HotelItemModel(4371));
			}
			infoItems.add(insuranceItem);
			itemIndex++;
		}
		//可选项
		if (orderCacheBean.hasOptionInfList) {
			// The summary text comes from buildOptionSummary, which also refreshes optionInfList.
			HotelItemModel optionItem = new HotelItemModel(4103,
					HotelUtils.getStringFromId(R.string.hotel_option_item),
					buildOptionSummary());
			if (itemIndex == 0) {
				HotelItemModel topSpacing = new HotelItemModel(4370);
				topSpacing.setTopGapDp(valovemSpacing);
				infoItems.add(topSpacing);
			} else {
				infoItems.add(new HotelItemModel(4371));
			}
			infoItems.add(optionItem);
			// When some option is selected, a 4104 row lists each selected option under the
			// summary.
			if (optionInfList != null && optionInfList.size() > 0) {
				infoItems.add(new HotelItemModel(4104));
			}
			itemIndex++;
		}
		// Closes the option group only when it got at least one row.
		if (itemIndex > 0) {
			infoItems.add(new HotelItemModel(4370));
		}
		//优惠券
		itemIndex = 0;
		// The coupon row always opens a new group with the top gap.
		if (orderCacheBean.showCouponWidget) {
			HotelItemModel couponItem = new HotelItemModel(4108,
					HotelUtils.getStringFromId(R.string.hotel_room_youhui_coupon),
					buildSelectedCouponText());
			HotelItemModel topGap = new HotelItemModel(4370);
			topGap.setTopGapDp(valovemSpacing);
			infoItems.add(topGap);
			infoItems.add(couponItem);
			itemIndex++;
		}
		CharSequence couponInfo;
		//消费券
		if (ApplicationCache.getInstance().getLoginStatus() == ApplicationCache.LoginStatusEnum.MemberLogin
				&& orderCacheBean.isCanUseCoupon) {
			// For a member who can use consumption coupons, couponAmountText is set for the price
			// bar. The row shows the not-used text and a tip until coupons are in use, then the
			// used-coupon text and no tip.
			couponAmountText = " ￥" + orderCacheBean.usedCouponAmount.getPriceValueForDisplay();
			couponInfo = "不使用";
			CharSequence forbiddenInfo = buildCouponTipText();
			if (orderCacheBean.isUseCoupons) {
				couponInfo = buildUsedCouponText();
				forbiddenInfo = null;
			}
			HotelItemModel hotelItemModel = new HotelItemModel(4113, "消费券",
					couponInfo, null, forbiddenInfo);
			if (itemIndex == 0) {
				HotelItemModel topSpacing = new HotelItemModel(4370);
				topSpacing.setTopGapDp(valovemSpacing);
				infoItems.add(topSpacing);
			} else {
				infoItems.add(new HotelItemModel(4371));
			}
			infoItems.add(hotelItemModel);
			itemIndex++;
		}
		//导流优惠券
		else if (orderCacheBean.hasStraightBackActivity && orderCacheBean.usedCouponAmount.priceValue > 0) {
			// Without the consumption coupon row, a straight-back activity with a positive amount
			// still sets couponAmountText, so the price bar can show it.
			couponAmountText = " ￥" + orderCacheBean.usedCouponAmount.getPriceValueForDisplay();
		}
		if (orderCacheBean.specialRequireListForDisplay.size() > 0
				|| orderCacheBean.isCanUserRemark) {
			// The label is the room-preference string for overseas and foreign orders and the
			// special request string otherwise. bindCommonInfoBar matches these two labels to let
			// the value wrap.
			HotelItemModel specilItem = new HotelItemModel(
					4105,
					hotelType == HotelType.OVERSEA || isForeignOrder ? HotelUtils.getStringFromId(R.string.hotel_rooms_perfer_string) : HotelUtils.getStringFromId(R.string.hotel_special_request),
					buildSpecialRequireText());
			if (itemIndex == 0) {
				HotelItemModel topSpacing = new HotelItemModel(4370);
				topSpacing.setTopGapDp(valovemSpacing);
				infoItems.add(topSpacing);
			} else {
				infoItems.add(new HotelItemModel(4371));
			}
			infoItems.add(specilItem);
			itemIndex++;
		}
		// A supported invoice gets the editable 4106 row. Otherwise, for normal hotels, one
		// read-only row may be chosen: 4119 for a changed order already needing an invoice, 4118
		// for pay-at-hotel, 4117 for prepaid.
		if (orderCacheBean.isSupportInvoice) {
			HotelItemModel invoiceItem = new HotelItemModel(
					4106,
					HotelUtils.getStringFromId(R.string.hotel_invoice_name),
					buildInvoiceInfoText());
			if (itemIndex == 0) {
				HotelItemModel topSpacing = new HotelItemModel(4370);
				topSpacing.setTopGapDp(valovemSpacing);
				infoItems.add(topSpacing);
			} else {
				infoItems.add(new HotelItemModel(4371));
			}
			infoItems.add(invoiceItem);
			itemIndex++;
		} else if(orderCacheBean.hotelDataType == HotelDataType.NormalHotel){
			//根据FG/PP判断是否需要开发票
			HotelItemModel invoiceItem = null;
			if (orderCacheBean.invoiceModel.needInvoice && HotelType.MODIFY == hotelType) {
				invoiceItem = new HotelItemModel(
						4119,
						HotelUtils.getStringFromId(R.string.hotel_invoice_name),
						buildInvoiceInfoText());
			}else if(HotelPayTypeEnum.FG == orderCacheBean.payEType){
				invoiceItem = new HotelItemModel(
						4118,
						HotelUtils.getStringFromId(R.string.hotel_invoice_name),
						HotelUtils.getStringFromId(R.string.hotel_invoice_hotel_provide_tip),
						null);

			}else if(HotelPayTypeEnum.PP == orderCacheBean.payEType){
				invoiceItem = new HotelItemModel(
						4117,
						HotelUtils.getStringFromId(R.string.hotel_invoice_name),
						HotelUtils.getStringFromId(R.string.hotel_invoice_hotel_provide_tip),
						null, HotelUtils.getStringFromId(R.string.hotel_invoice_hotel_provide_remark));
			}
			if(invoiceItem != null) {
				if (itemIndex == 0) {
					HotelItemModel topSpacing = new HotelItemModel(4370);
					topSpacing.setTopGapDp(valovemSpacing);
					infoItems.add(topSpacing);
				} else {
					infoItems.add(new HotelItemModel(4371));
				}
				infoItems.add(invoiceItem);
				itemIndex++;
			}
		}

		// Closes the coupon, special request and invoice group when it has rows.
		if (itemIndex > 0) {
			infoItems.add(new HotelItemModel(4370));
		}
		//会员信息
		itemIndex = 0;
		if (orderCacheBean.isMarriottHotel) {
			// The membership code editor is prefilled from the existing bar when there is one,
			// else from the bean's marriottCode.
			HotelItemModel marriottItem = new HotelItemModel(
					4109,
					HotelUtils.getStringFromId(R.string.hotel_marriott_membership_number),
					getMarriottCode(),
					HotelUtils.getStringFromId(R.string.hotel_chosse_item));
			HotelItemModel topGap = new HotelItemModel(4370);
			topGap.setTopGapDp(valovemSpacing);
			infoItems.add(topGap);
			infoItems.add(marriottItem);
			itemIndex++;
		}
		// When a membership row comes before the vendor row, two lines separate them, a plain 4370
		// and one with a gap of 10, instead of a 4371 gap.
		if (hotelType != HotelType.OVERSEA && !StringUtil.emptyOrNull(orderCacheBean.vendorMemberNo)) {
			String vendorLab = orderCacheBean.vendorName + HotelUtils.getStringFromId(R.string.membership_number);
			HotelItemModel vendorInfoItem = new HotelItemModel(
					4110,
					vendorLab,
					orderCacheBean.vendorMemberNo);

			if (itemIndex == 0) {
				HotelItemModel topSpacing = new HotelItemModel(4370);
				topSpacing.setTopGapDp(valovemSpacing);
				infoItems.add(topSpacing);
			} else {
				HotelItemModel lineGap = new HotelItemModel(4370);
				infoItems.add(lineGap);
				HotelItemModel doubleGap = new HotelItemModel(4370);
				doubleGap.setTopGapDp(10);
				infoItems.add(doubleGap);
			}
			infoItems.add(vendorInfoItem);
			itemIndex++;
			if (hotelType == HotelType.INLAND) {
				// Runs on every INLAND build that shows the vendor row. It only toasts warningRM
				// when the status is a member price change and a vendor remark exists.
				showPriceChangeDialog(true);
			}
		}

		if (itemIndex > 0) {
			infoItems.add(new HotelItemModel(4370));
		}
		//根据酒店标记类型展示标签
		if (hotelType == HotelType.OVERSEA) {
			// OVERSEA beans get the logo row for either of the two mark types; bindItemView then
			// picks the logo image.
			OverseasHotelOrderCacheBean overseasHotelOrderCacheBean = (OverseasHotelOrderCacheBean) orderCacheBean;
			if (overseasHotelOrderCacheBean.markHotelType == MarkHotelType.MarkHotelTypeBooking || overseasHotelOrderCacheBean.markHotelType == MarkHotelType.MarkHotelTypeAgoda) {
				HotelItemModel markHotelItem = new HotelItemModel(
						4111
				);
				markHotelItem.setTopGapDp(10);
				infoItems.add(markHotelItem);
			}
		}
		if (hotelType == HotelType.INLAND) {
			// INLAND beans get the logo row only for MarkHotelTypeBooking.
			if (((HotelOrderCacheBean) orderCacheBean).markHotelType == MarkHotelType.MarkHotelTypeBooking) {
				HotelItemModel markHotelItem = new HotelItemModel(
						4111
				);
				markHotelItem.setTopGapDp(10);
				infoItems.add(markHotelItem);
			}
		}
		/**以下为注意提示*/
		itemIndex = 0;
		// Tip rows follow, each with a gap of 10. From the second tip on, a 4369 dotted line goes
		// before each one, and itemIndex counts the tips shown.
		if (hotelType != HotelType.OVERSEA && !StringUtil.emptyOrNull(orderCacheBean.vendorMemberRemark)) {
			HotelItemModel vendorMeliao = new HotelItemModel(
					4114,
					orderCacheBean.vendorMemberRemark);
			vendorMeliao.setTopGapDp(10);
			infoItems.add(vendorMeliao);
			itemIndex++;
		}
		// The activity title is shown only to members whose tour activity is of the Special type.
		if (ApplicationCache.getInstance().getLoginStatus() == ApplicationCache.LoginStatusEnum.MemberLogin &&
				orderCacheBean.getTourActivityModel().activityType == BasicActivityInfoViewModel.ActivityType.Special) {
			if (itemIndex > 0) {
				infoItems.add(new HotelItemModel(4369));
			}
			HotelItemModel specialTip = new HotelItemModel(
					4114,
					orderCacheBean.getTourActivityModel().activityTitle);
			specialTip.setTopGapDp(10);
			infoItems.add(specialTip);
			itemIndex++;
		}
		String straightBack = orderCacheBean.straightBackRemark;
		// For members, the straight-back remark is shown after the fixed coupon tip prefix.
		if (ApplicationCache.getInstance().getLoginStatus() == ApplicationCache.LoginStatusEnum.MemberLogin
				&& !StringUtil.emptyOrNull(straightBack)) {
			if (itemIndex > 0) {
				infoItems.add(new HotelItemModel(4369));
			}
			HotelItemModel couponTip = new HotelItemModel(
					4114,
					getString(R.string.hotel_order_coupon_tip) + straightBack);
			couponTip.setTopGapDp(10);
			infoItems.add(couponTip);
			itemIndex++;
		}
		// The limit remark is shown for every type but INLAND.
		if (hotelType != HotelType.INLAND && !StringUtil.emptyOrNull(orderCacheBean.inTheLimitRemark)) {
			if (itemIndex > 0) {
				infoItems.add(new HotelItemModel(4369));
			}
			HotelItemModel inTimeTip = new HotelItemModel(
					4114,
					orderCacheBean.inTheLimitRemark);
			inTimeTip.setTopGapDp(10);
			infoItems.add(inTimeTip);
			itemIndex++;
		}
		// selectGuranteeInformation must be set here; its remark is styled with the cut-payment
		// keyword before it.
		if (!StringUtil.emptyOrNull(orderCacheBean.listOfExpensesModel.selectGuranteeInformation.guranteeRemark)) {
			if (itemIndex > 0) {
				infoItems.add(new HotelItemModel(4369));
			}
			String keyword = getString(R.string.hotel_order_cut_payment_tip);
			String guranteeRemark = orderCacheBean.listOfExpensesModel.selectGuranteeInformation.guranteeRemark;
			SpannableStringBuilder spannableString = buildStyledText(keyword, 2131165760, guranteeRemark, 2131165759);
			HotelItemModel guranteeTip = new HotelItemModel(
					4114,
					spannableString);
			guranteeTip.setTopGapDp(10);
			infoItems.add(guranteeTip);
			itemIndex++;
		}
		// All warnings go into one row, joined by buildWarningInfo and styled with the special
		// remark title before them.
		if (orderCacheBean.warningInfoList.size() > 0) {
			if (itemIndex > 0) {
				infoItems.add(new HotelItemModel(4369));
			}
			SpannableStringBuilder spentiallRemark = buildStyledText(
					getString(R.string.hotel_order_special_remark_tip), 2131165760, buildWarningInfo(),
					2131165759);
			HotelItemModel remarkItem = new HotelItemModel(
					4114,
					spentiallRemark);
			remarkItem.setTopGapDp(10);
			infoItems.add(remarkItem);
			itemIndex++;
		}
		// Overseas or foreign orders without invoice support end with a no-invoice tip; nothing
		// follows it, so itemIndex is not raised.
		if ((hotelType == HotelType.OVERSEA || isForeignOrder) && !orderCacheBean.isSupportInvoice) {
			if (itemIndex > 0) {
				infoItems.add(new HotelItemModel(4369));
			}
			HotelItemModel invoiceTip = new HotelItemModel(
					4114,
					getString(2131298914));
			invoiceTip.setTopGapDp(10);
			infoItems.add(invoiceTip);
		}
		return infoItems;
	}

	/**
	 * 0 means an inland phone and 1 an overseas one. It is set from the record, from the modify
	 * bean or from the phone type dialog, and passed to showPhoneAreaCodeDialog as the current
	 * pick.
	 */
	private int phoneType; // 默认国内电话

	/**
	 * The same object as orderFillHelper, assigned in initOrderData.
	 */
	private OrderFillHelper creditCheckInBar;

	// 房数list
	ArrayList<Integer> roomIndexes = new ArrayList<Integer>();// 房间引索

	private ArrayList<HotelItemModel> itemModels = new ArrayList<HotelItemModel>();


	/**
	 * Binds one inflated item by its layout rather than its type; types that share a layout are
	 * told apart by itemId inside the branch. Each view is tagged with its type and gets this
	 * fragment as click listener, so onClick can route rows by tag; the room count and arrive-time
	 * branches clear that listener again.
	 */
	private void bindItemView(View view, HotelItemModel itemModel)
	{

		int itemId = itemModel.getItemId();
		Object titleObject = itemModel.getTitle();
		// Title and value are used as text only when they are CharSequence; other objects leave
		// them null here.
		CharSequence title = titleObject instanceof CharSequence ? (CharSequence) titleObject : null;
		CharSequence name = itemModel.getName();
		CharSequence hint = itemModel.getHint();
		Object valueObject = itemModel.getValue();
		CharSequence value = valueObject instanceof CharSequence ? (CharSequence) valueObject : null;
		view.setTag(itemId);
		view.setOnClickListener(this);
		Integer layoutId = layoutIdMap.get(itemId);
		if (layoutId.equals(R.layout.hotel_order_top_layout))
		{
			bindHotelHeader(view);
		}
		else if (layoutId.equals(R.layout.hotel_check_in_person_layout))
		{
			bindCheckinPersonView(view);
		}
		else if (layoutId.equals(R.layout.hotel_order_phone_num))
		{
			bindPhoneView(view);
		}
		else if (layoutId.equals(R.layout.hotel_order_editor_layout)
				|| layoutId.equals(R.layout.hotel_order_common_number_edit_text))
		{
			bindEditableBar((CtripEditableInfoBar) view, itemId, title, name, hint);
		}
		else if (layoutId.equals(R.layout.hotel_order_common_click_bar))
		{
			CtripCommonInfoBar clickBar = (CtripCommonInfoBar) view;
			// The vendor number bar and the two read-only invoice rows show no arrow.
			if (itemId == 4110 || 4118 == itemId || 4119 == itemId)
			{
				clickBar.setHasArrow(false);
			}
			bindCommonInfoBar(clickBar, title, name);
		}
		else if (layoutId.equals(R.layout.hotel_room_num_select_layout))
		{
			roomNumSelectView = (RoomNumSelectView) view;
			// The title gets a rooms suffix. Clicks go through payCallback, so the row's own click
			// listener is cleared.
			roomNumSelectView.setRoomNumText(title + "间");
			roomNumSelectView.setOnClickListener(null);

			// 华住房间 隐藏房间入住人数，规则为一间房对应一个人
			if (!orderCacheBean.selectRoomModel.isHuazhuSaleRoom)
			{
				// Sale rooms with isHuazhuSaleRoom set get no count list.
				roomNumSelectView.setData(roomNumTexts, currentIndex, payCallback, false);
			}
		}
		else if (layoutId.equals(R.layout.hotel_order_common_click_bar_two_line_with_arrow))
		{
			TextView nameTextView = (TextView) view.findViewById(R.id.bar_title);
			TextView titleTextView = (TextView) view.findViewById(R.id.bar_first_line);
			TextView statusTextView = (TextView) view.findViewById(R.id.bar_second_line);
			// Name, title and value fill the bar title and its two lines; an empty value hides the
			// second line.
			if (!TextUtils.isEmpty(name))
			{
				nameTextView.setText(name);
			}
			if (!TextUtils.isEmpty(title))
			{
				titleTextView.setText(title);
			}
			if (!TextUtils.isEmpty(value))
			{
				statusTextView.setText(value);
			} else {
				statusTextView.setVisibility(View.GONE);
			}
			// The consumption coupon row during a straight-back activity, and the prepaid invoice
			// row, are shown disabled and without arrow.
			if((itemId == 4113 && orderCacheBean.hasStraightBackActivity) || itemId == 4117) {
			view.findViewById(R.id.right_arrow).setVisibility(View.GONE);
				view.setEnabled(false);
			}
		}
		else if(layoutId.equals(R.layout.hotel_order_option_content))
		{
			LinearLayout containerView = (LinearLayout)view;
			// One view per selected option. optionInfList was set by buildOptionSummary in the
			// same build, before the 4104 row was added.
			for (HotelOptionInfViewModel optionInfo: optionInfList){
				containerView.addView(createOptionItemView(optionInfo));
			}
	}
		else if(layoutId.equals(R.layout.hotel_order_cooperation_logo)){
			ImageView logoImageView = (ImageView) view.findViewById(R.id.logo_cooperation_img);
			// The cast to HotelOrderCacheBean also covers overseas beans, since
			// OverseasHotelOrderCacheBean is used as a HotelOrderCacheBean elsewhere in this
			// class.
			if(((HotelOrderCacheBean) orderCacheBean).markHotelType == HotelOrderCacheBean.MarkHotelType.MarkHotelTypeAgoda){
				logoImageView.setImageResource(R.drawable.hotel_logo_agoda);
			}
			else if (((HotelOrderCacheBean) orderCacheBean).markHotelType == HotelOrderCacheBean.MarkHotelType.MarkHotelTypeBooking){
				logoImageView.setImageResource(R.drawable.hotel_logo_booking);
			}
		}
		else if(layoutId.equals(R.layout.hotel_order_text_info))
		{
			TextView tv = (TextView)view.findViewById(R.id.order_dispay_info_tx);
			// Text rows take a SpannableStringBuilder or a String title; other title objects leave
			// the text unset.
			if(titleObject!= null) {
				if (titleObject instanceof SpannableStringBuilder) {
					tv.setText((SpannableStringBuilder)titleObject);
				} else if (titleObject instanceof String) {
					tv.setText((String)titleObject);
				}
			}
		} else if(layoutId.equals(R.layout.hotel_order_common_two_line_with_switch_bar)){
			// Both switch rows share one layout: 4107 is the insurance switch and 4128 the prepay
			// switch.
			if(itemId == 4107)
				bindInsuranceSwitchBar(view,name,title);
			else if(itemId == 4128)
				bindCashSwitchBar(view,name,title);
		}   else if(layoutId.equals(R.layout.hotel_order_arrive_time_layout))
		{
			arriveTimeView = (OrderArriveTimeView) view;
				// arriveRoomNum, the selected position, was set by selectArriveTimeGuarantee
				// during the same build.
				arriveTimeView.setData(arrivalTimes, arriveRoomNum, arriveTimeCallback, orderCacheBean.payEType);
			arriveTimeView.setOnClickListener(null);
		} else if (layoutId.equals(R.layout.hotel_order_credit_check_in_bar)) {
			// The credit check-in row is bound and refreshed by the helper, not by this class.
			creditCheckInBar.bindView(view);
			creditCheckInBar.refresh();
		} else if(layoutId.equals(R.layout.hotel_order_common_low_price)){
			TextView tvEncourageTip = (TextView)view.findViewById(R.id.tv_encourage_tip);
			// The low-price tip is shown only when the title is a String.
			if(titleObject instanceof String){
				tvEncourageTip.setText(String.valueOf(titleObject));
			}
		}
	}

	/**
	 * The switch writes cashToPrepayButtonOn into the bean without a refresh. isPrepayButtonOn
	 * reads it the next time updateSubmitButton runs. The tip line is hidden when no tip text is
	 * given.
	 */
	private void bindCashSwitchBar(View view, CharSequence title, CharSequence tip)
	{
		CtripSimpleSwitch cashSwitch = (CtripSimpleSwitch) view.findViewById(R.id.hotel_switch_bar);
		cashSwitch.setChecked(((HotelOrderCacheBean) orderCacheBean).cashToPrepayButtonOn);
		cashSwitch.setOnCheckedChangeListener(new CtripSimpleSwitch.OnCheckedChangeListener()
		{

			@Override
			public void onCheckedChanged(CtripSimpleSwitch ctripSimpleSwitch, boolean isChecked)
			{
				((HotelOrderCacheBean) orderCacheBean).cashToPrepayButtonOn = isChecked;
			}
		});

		CtripCommonInfoBar titleBar = (CtripCommonInfoBar) view.findViewById(R.id.title_text);
		titleBar.setLabelText(title);
		TextView tipText = (TextView) view.findViewById(R.id.tip_text);
		if (tip != null)
		{
			tipText.setText(tip);
			tipText.setVisibility(View.VISIBLE);
		}
		else
		{
			tipText.setVisibility(View.GONE);
		}
	}


	/**
	 * Turns insurance on in the bean and sends the insurance price check with loadingLayout as its
	 * server interface, so progress and answer go through the loading layout. Clearing
	 * isInsuranceDefaultOpen makes isInsuranceDefaultOpen() report false from then on. The cast
	 * needs a HotelOrderCacheBean or a subclass.
	 */
	final void requestInsurancePrice()
	{
		insuranceRequested = true;
		((HotelOrderCacheBean) orderCacheBean).isInsuranceDefaultOpen = false;
		orderCacheBean.listOfExpensesModel.hasInsurances = true;
		SenderResultModel senderResultModel = HotelOrderSender.getInstance().sendInsurancePriceCheck(orderCacheBean);
		CtripBussinessExchangeModel.BussinessSendModelBuilder builder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(senderResultModel);
		builder.addServerInterface(loadingLayout);
		CtripServerManager.getTargetNow(builder.create(), this, mCtripBaseActivityV2);
	}

	private void bindInsuranceSwitchBar(View view, CharSequence title, CharSequence valueObject){
		CtripSimpleSwitch orderBook = (CtripSimpleSwitch) view.findViewById(R.id.hotel_switch_bar);
		// The switch starts from the bean's hasInsurances flag. Turning it on requests the
		// insurance price before the flag is written; turning it off only clears the flag, with no
		// refresh.
		orderBook.setChecked(orderCacheBean.listOfExpensesModel.hasInsurances);
		orderBook.setOnCheckedChangeListener(new CtripSimpleSwitch.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CtripSimpleSwitch ctripSimpleSwitch, boolean isChecked) {
				if(isChecked) {
					//获取保险接口。
					requestInsurancePrice();
				}
				orderCacheBean.listOfExpensesModel.hasInsurances = isChecked;
			}
		});
		CtripCommonInfoBar insuranceTitleBar = (CtripCommonInfoBar) view.findViewById(R.id.title_text);
		insuranceTitleBar.setLabelText(title);
        insuranceTitleBar.setValueText(valueObject);
		TextView insuranceTip = (TextView) view.findViewById(R.id.tip_text);
		// The summary line shows only when insurancesSummary is set.
		if (!StringUtil.emptyOrNull(orderCacheBean.insuranceItemModel.insurancesSummary)) {
			insuranceTip.setText(orderCacheBean.insuranceItemModel.insurancesSummary);
			insuranceTip.setVisibility(View.VISIBLE);
		} else {
			insuranceTip.setVisibility(View.GONE);
		}

		TextView introView = (TextView) view.findViewById(R.id.introduction);
		// The introduction link shows only when the insurance URL is set; clicks on it go to
		// clickListener2.
		if (!StringUtil.emptyOrNull(orderCacheBean.insuranceItemModel.url)) {
			introView.setOnClickListener(clickListener2);
			introView.setVisibility(View.VISIBLE);
		} else {
			introView.setVisibility(View.GONE);
		}

	}

	/**
	 * The value text comes first and the label second. Special request and room preference rows,
	 * matched by label text, may wrap their value; all others show it on one line. The label width
	 * is fixed at 100 dp.
	 */
	private void bindCommonInfoBar(CtripCommonInfoBar clickBar, CharSequence roomModel, CharSequence titileName)
	{
		clickBar.setLabelWidth(DeviceInfoUtil.getPixelFromDip(100f));

		if (!titileName.equals(HotelUtils.getString(R.string.hotel_special_request))
				&& !titileName.equals(HotelUtils.getString(R.string.hotel_rooms_perfer_string)))
		{
			clickBar.setValueSingleLine(true);
		}

		if (!TextUtils.isEmpty(roomModel))
		{
			clickBar.setValueText(roomModel);
		}
		if (!TextUtils.isEmpty(titileName))
		{
			clickBar.setLabelText(titileName);
		}
	}

	private void bindCheckinPersonView(View view)
	{
		// currentLayoutMode is fixed here: 1 when a room takes at most one guest, else
		// maxGuestCounts. hasMissingCheckinName and the fill methods below depend on it.
		if (!isOneGuestPerRoom())
		{
			currentLayoutMode = orderCacheBean.maxGuestCounts;
		}
		else
		{
			currentLayoutMode = 1;
		}

		//首次进入
		if (shouldAutoFillPerson())
		{
			initCheckinPersons();
		}
		else
		{
			fillCheckinPersons();
		}
		checkinPersonView = (OrderCheckinPersonView) view;
		checkinPersonView.setPersonList(isOverseaOrder(), isSpecialRegion(), orderCacheBean.mCheckInPassengersMap);
		checkinPersonView.setContactsClickable(true, new OrderCheckinPersonView.OnContactsClickListener()
		{
			@Override
			public void onContactsClick(boolean isOverseas, int index)
			{
				// Overseas lists open the per-room traveller picker; inland lists open the address
				// book for all rooms.
				if (isOverseas) openPersonListForRoom(index); else openAddressBook();
			}
		});

		// 仅会员登录时启用标题点击
		boolean is1Memberlogin = ApplicationCache.getInstance().getLoginStatus() == ApplicationCache.LoginStatusEnum.MemberLogin;
		checkinPersonView.setNameClickable(is1Memberlogin,  new OrderCheckinPersonView.OnNameClickListener(){

			@Override
			public void onNameClick() {
			}});
	}


	/**
	 * Rebuilds the map for rooms 1..roomQuantity, each padded or cut to currentLayoutMode slots.
	 * For example, 2 rooms of 2 slots with only one guest in room 1 give room 1 [guest, empty] and
	 * room 2 [empty, empty]. Rooms past roomQuantity are dropped, and the bean gets a new
	 * ArrayMap.
	 */
	private void fillCheckinPersons()
	{
		ArrayMap<Integer, ArrayList<PersonModel>> allPeoples = new ArrayMap<Integer, ArrayList<PersonModel>>();
		for (int i = 1; i <= orderCacheBean.roomQuantity; i++)
		{
			ArrayList<PersonModel> existPeoples = null;

			if(orderCacheBean.mCheckInPassengersMap != null && orderCacheBean.mCheckInPassengersMap.containsKey(i))
			{
				existPeoples = orderCacheBean.mCheckInPassengersMap.get(i);
			}

			ArrayList<PersonModel> peoples = new ArrayList<PersonModel>();
			for (int j = 0; j < currentLayoutMode; j++)
			{
				if(existPeoples != null && existPeoples.size() > j && existPeoples.get(j) != null)
				{
					peoples.add(existPeoples.get(j));
				}
				else
				{
					PersonModel person = new PersonModel();
					peoples.add(person);
				}
			}
			allPeoples.put(i, peoples);
		}

		orderCacheBean.mCheckInPassengersMap = allPeoples;
	}

	/**
	 * initCheckinPersons sets isPriceChanged, so this is true at most once per fragment. It is
	 * false for MODIFY orders and for users not logged in as members.
	 */
	private boolean shouldAutoFillPerson()
	{
		return !isPriceChanged
				&& hotelType != HotelType.MODIFY
				&& ApplicationCache.getInstance().getLoginStatus() == ApplicationCache.LoginStatusEnum.MemberLogin;
	}

	/**
	 * 重置各房间的入住人，并按酒店类型预填第一位入住人
	 */
	private void initCheckinPersons()
	{
		// Set first so later rebuilds keep the guests the user entered instead of resetting again.
		isPriceChanged = true;

		// The existing map is cleared in place, then rooms 1..roomQuantity each get
		// currentLayoutMode empty persons.
		orderCacheBean.mCheckInPassengersMap.clear();
		for (int i = 1; i <= orderCacheBean.roomQuantity; i++)
		{
			ArrayList<PersonModel> models = new ArrayList<PersonModel>();
			for (int j = 0; j < currentLayoutMode; j++)
			{
				PersonModel person = new PersonModel();
				models.add(person);
			}
			orderCacheBean.mCheckInPassengersMap.put(i, models);
		}

		// 初始化入住人信息
		PersonModel model = null;
		// INLAND prefills the member's own person and OVERSEA a recorded or matching English-name
		// traveller; other types leave all slots empty.
		if (hotelType == HotelType.INLAND)
		{
			model = getMemberPerson();
		}
		else if (hotelType == HotelType.OVERSEA)
		{
			model = getOverseasPerson();
		}

		if (model != null)
		{
			// Only the first slot of room 1 is prefilled.
			orderCacheBean.mCheckInPassengersMap.get(1).set(0, model);
		}
	}


	/**
	 * Returns the default person when HotelOrderUtils.verifyPerson passes, or when
	 * validatePerson's result says it may go on. Otherwise, and for users not logged in as
	 * members, it returns null and no guest is prefilled.
	 */
	private PersonModel getMemberPerson()
	{
		if (ApplicationCache.getInstance().getLoginStatus() == ApplicationCache.LoginStatusEnum.MemberLogin)
		{
			PersonModel model = getDefaultCheckinPerson();
			DataVeryResult checkResult = HotelOrderUtils.verifyPerson(isSpecialBookingOrRegion(), model);
			if(checkResult != null && checkResult.isVarifyPass()) {
				return model;
			}
			DataVeryResult result = validatePerson(model);
			if (result.isShouldExcute())
			{
				return model;
			}
		}
		return null;
	}

	/**
	 * Tries the first recorded overseas check-in person, then the logged-in member's traveller
	 * whose English name equals the user name. It falls back to a new empty person.
	 */
	private PersonModel getOverseasPerson()
	{
		PersonModel model = new PersonModel();
		HashMap<String, Object> allRecordDatas = ((OverseasHotelOrderCacheBean)orderCacheBean).getAllRecordData();
		if (allRecordDatas != null && allRecordDatas.size() > 0)
		{
			ArrayList<PersonModel> models = (ArrayList<PersonModel>) allRecordDatas.get("checkinperson_key_overseas");
			if (models != null && models.size() > 0)
			{
				PersonModel recordPerson = models.get(0);
				// nameFinal is set on the recorded person itself before the clone is returned.
				recordPerson.nameFinal = recordPerson.nameEN;
				return recordPerson.clone();
			}
		}

		if (ApplicationCache.getInstance().getLoginStatus() == ApplicationCache.LoginStatusEnum.MemberLogin
				&& findUserPerson(true) != null)
		{
			return findUserPerson(true);
		}

		return model;
	}

	final void openPersonEditor()
	{
		// The tip page on how to fill the check-in names.
		PersonEditViewForHotel.showEntryTip(getActivity());
	}

	private void bindPhoneView(View view)
	{
		// A tap on the phone title opens the inland/overseas choice dialog.
		contactPhoneBar = (CtripContactPhoneInforBar) view.findViewById(R.id.hotel_order_phone);
		contactPhoneBar.setmPhoneTitleOnClickCallBack(new CtripContactPhoneInforBar.PhoneTitleOnClickCallBack()
		{

			@Override
            public void onTitleClick()
			{
				showContactPhoneSelector();
			}

            public void onPhoneClickListener() {

			}
		});
		// A changed order's first bind takes the phone from the bean: an empty countryCode means
		// an inland number, otherwise an overseas number with that code.
		if (!isSubmitting && hotelType == HotelType.MODIFY)
		{// 修改单需要根据orderCacheBean中的字段判断
			if (StringUtil.emptyOrNull(orderCacheBean.countryCode))
			{
				contactPhoneBar.setPhoneArea(true);
				phoneType = 0;
				contactPhoneBar.setInlandPhone(orderCacheBean.contactPhone);
			}
			else
			{
				phoneType = 1;
				contactPhoneBar.setPhoneArea(false);
				contactPhoneBar.setCountryCode(orderCacheBean.countryCode);
				contactPhoneBar.setOverseaPhoneCode(orderCacheBean.contactPhone);
			}
			isSubmitting = true;
		}
		else
		{
			// Other binds choose the phone mode from the record's foreign-phone flag.
			if (contactRecordUtil.isForeginPhone)
			{
				contactPhoneBar.setPhoneArea(false);
			}
			else
			{
				contactPhoneBar.setPhoneArea(true);
			}
			ImageButton selectBtn = (ImageButton) view.findViewById(R.id.select_phone_num_btn);
			// The select-phone button is handled by clickListener2.
			selectBtn.setOnClickListener(clickListener2);
			// contactNameList holds the number at index 0 and, for foreign phones, the country code at
			// index 1. An empty list yields "".
			String phone = contactNameList.size() > 0 ? contactNameList.get(0) : "";
			if (!contactRecordUtil.isForeginPhone)
			{// 国内
				contactPhoneBar.setInlandPhone(phone);
			}
			else
			{// 海外手机号
				contactPhoneBar.setOverseaPhoneCode(phone);
				if (contactNameList.size() > 1)
				{
					String phoneCountryCode = contactNameList.get(1);
					contactPhoneBar.setCountryCode(phoneCountryCode);
				}
			}
		}
	}

	/**
	 * Remembers the email, membership code and ID card bars so their text can be read later; the
	 * ID card bar uses the app keyboard. A non-empty title becomes the editor text, otherwise the
	 * hint is set. The name becomes the bar's title text.
	 */
	private void bindEditableBar(CtripEditableInfoBar editor, int itemId, CharSequence title, CharSequence name, CharSequence hint)
	{

		editor.setLabelWidth(DeviceInfoUtil.getPixelFromDip(100f));

		if (itemId == 4101)
		{
			emailInfoBar = editor;
		}
		else if (itemId == 4109)
		{
			marriottCodeBar = editor;
		}
		else if (itemId == 4120)
		{
			idCardInfoBar = editor;
			idCardInfoBar.setCtripKeyboard(true);
		}


		if (!TextUtils.isEmpty(title))
		{
			editor.setEditorText((String) title);
		}
		else if (!TextUtils.isEmpty(hint))
		{
			editor.setEditorHint((String) hint);
		}

		if (!TextUtils.isEmpty(name))
		{
			editor.setTitleText((String) name);
		}
	}

	/**
	 * 绑定header数据
	 * 
	 * @param view
	 */
	private void bindHotelHeader(View view)
	{
		// Fills the header: hotel name, compare block, room block, remark and cancel tip.
		hotelNameView.setText(orderCacheBean.hotelName);
		bindCompareInfo(view);
		bindRoomInfo(view);

		TextView remarkTxt = (TextView)view.findViewById(R.id.hotel_order_proxy_txt);
		String remark = getRemarkText();
		// The remark line is hidden when getRemarkText returns an empty text.
		if (!StringUtil.emptyOrNull(remark))
		{
			remarkTxt.setText(remark);
			remarkTxt.setVisibility(View.VISIBLE);
		}
		else
		{
			remarkTxt.setVisibility(View.GONE);
		}

		bindCancelTip(view);
	}

	/**
	 * The tip shows only when cancelTip and aBDictionary are both non-empty. aBDictionary is a
	 * comma list of codes: 1 or 2 set one color and 3 another, and a later code overrides an
	 * earlier one, so "3,1" ends with the color of 1. Codes that do not parse count as 0 and
	 * change nothing.
	 */
	private void bindCancelTip(View view)
	{
		TextView cancelTip = (TextView) view.findViewById(R.id.hotel_order_cancel_tip_txt);
		if (orderCacheBean == null || TextUtils.isEmpty(orderCacheBean.cancelTip) || TextUtils.isEmpty(orderCacheBean.aBDictionary))
		{
			cancelTip.setVisibility(View.GONE);
		}
		else
		{
			cancelTip.setText(orderCacheBean.cancelTip);
			cancelTip.setVisibility(View.VISIBLE);
			String[] abcodes = orderCacheBean.aBDictionary.split(",");
			for(String abcodeStr : abcodes){
				int abcode = 0;
				try {
					abcode = Integer.parseInt(abcodeStr);
				} catch (Exception e) {
				}
				switch (abcode){
					case 1:
					case 2:
						cancelTip.setTextColor(Color.parseColor("#4abb10"));
						break;
					case 3:
						cancelTip.setTextColor(Color.parseColor("#5d79a0"));
						break;
					default:
						break;
				}
			}
		}
	}

	/**
	 * The half-off coupon remark wins over the proxy remark. A changed order appends modifyInfo,
	 * with a blank line between when both exist: "A" and "B" give "A\n\nB".
	 */
	private String getRemarkText() {
        String remark = "";
        if(!TextUtils.isEmpty(orderCacheBean.halfOffCouponRemark)) {
            remark = orderCacheBean.halfOffCouponRemark;
        } else if(!TextUtils.isEmpty(orderCacheBean.proxyRemark)) {
            remark = orderCacheBean.proxyRemark;
        }
        if(hotelType == HotelType.MODIFY && !StringUtil.emptyOrNull(((HotelOrderModifyCacheBean) orderCacheBean).modifyInfo)) {
            if(!StringUtil.emptyOrNull(remark)) {
                remark += "\n\n";
            }
            remark += ((HotelOrderModifyCacheBean) orderCacheBean).modifyInfo;
        }
        return remark;

    }

    /**
     * New-order beans, inland or overseas, take the compare texts from the bean. Modify beans take
     * them from roomInfoViewModel once it is set, else the texts stay empty. showVendorAuthorized
     * hides the block when the title is empty.
     */
    private void bindCompareInfo(View view)
    {
        String mainTitle = "";
        String iconUrl = "";
        String subTitle = "";
        if (orderCacheBean instanceof HotelOrderCacheBean)
        {
            mainTitle = ((HotelOrderCacheBean) orderCacheBean).compareMainTitle;
            iconUrl = ((HotelOrderCacheBean) orderCacheBean).compareIconUrl;
            subTitle = ((HotelOrderCacheBean) orderCacheBean).compareSubTitle;
        }
        else if (orderCacheBean instanceof HotelOrderModifyCacheBean && roomInfoViewModel != null)
        {
            mainTitle = roomInfoViewModel.roomCompareInfo.compareMainTitle;
            iconUrl = roomInfoViewModel.roomCompareInfo.compareIconUrl;
            subTitle = roomInfoViewModel.roomCompareInfo.compareSubTitle;
        }
        showVendorAuthorized(view, mainTitle, iconUrl, subTitle);
    }
    /**
     * Labels of each allowed room count, built by initRoomNumList position by position with
     * roomIndexes.
     */
    private ArrayList<String> roomNumTexts = new ArrayList<String>();
    private String specialRemarkText = "";
    private int requestCodeInsurance;

    /**
     * A non-empty mRoomTypeName replaces the room's display name. Overseas and foreign orders also
     * show the room count and the most guests per room. The room block is enabled only once
     * startOrderLoad has set isCouponEnabled.
     */
    private void bindRoomInfo(View contentView) {
        TextView roomTypeName = (TextView) contentView.findViewById(R.id.room_type_name);
        roomTypeName.setText(orderCacheBean.selectRoomModel.roomBasicInfo.roomNameForShow);
        if (!StringUtil.emptyOrNull(orderCacheBean.mRoomTypeName)) {
            roomTypeName.setText(orderCacheBean.mRoomTypeName);
        }
        if (hotelType == HotelType.OVERSEA || isForeignOrder) {
            TextView maxPersonMoreLimit = (TextView) contentView.findViewById(R.id.person_num_per_room);
            maxPersonMoreLimit.setText(
                String.valueOf(orderCacheBean.roomQuantity)
                    + getString(R.string.room_unit)
                    + "  每间最多可入住"
                    + orderCacheBean.maxGuestCounts + getResources().getString(R.string.hotel_people_unit_str));
            maxPersonMoreLimit.setVisibility(View.VISIBLE);
        }
        TextView roomDate = (TextView) contentView.findViewById(R.id.check_date);
        roomDate.setText(buildCheckInOutText());
        TextView roomToDetail = (TextView) contentView.findViewById(R.id.room_info_btn);
        // Modify beans get the change-order label, new orders the room detail label.
        if (orderCacheBean instanceof HotelOrderModifyCacheBean) {
            roomToDetail.setText("修改订单");
        } else {
            roomToDetail.setText("房型详情");
        }
        TextView roomInfo = (TextView) contentView.findViewById(R.id.room_other_info);
        String roomInfoText = buildRoomOtherInfo();
        if (!StringUtil.emptyOrNull(roomInfoText)) {
            roomInfo.setText(roomInfoText);
            roomInfo.setVisibility(View.VISIBLE);
        } else {
            roomInfo.setVisibility(View.GONE);
        }

        View couponLayout = contentView.findViewById(R.id.order_fill_room_info_layout);
        couponLayout.setOnClickListener(clickListener2);
        if (isCouponEnabled) {
            couponLayout.setEnabled(true);
        } else {
            couponLayout.setEnabled(false);
        }
    }

    /**
     * Joins bed, broadband (plus its additional info) and breakfast, each of the first two
     * followed by two tabs. Breakfast comes from the first daily price, else from
     * roomInfoViewModel's breakfast info, else nothing. For example bed "King", broadband "Wifi"
     * and breakfast "Free" give "King\t\tWifi\t\tFree".
     */
    private String buildRoomOtherInfo() {
        String otherInfo = "";
        if (orderCacheBean.selectRoomModel.roomBasicInfo.bedInfo.hasInfo) {
            otherInfo += orderCacheBean.selectRoomModel.roomBasicInfo.bedInfo.itemValue + "\t\t";
        }

        if (orderCacheBean.selectRoomModel.roomBasicInfo.broadbandInfo.hasInfo) {
            otherInfo += orderCacheBean.selectRoomModel.roomBasicInfo.broadbandInfo.itemValue;
            if (!StringUtil.emptyOrNull(orderCacheBean.selectRoomModel.roomBasicInfo.broadbandInfo.additionalInfo)) {
                otherInfo += orderCacheBean.selectRoomModel.roomBasicInfo.broadbandInfo.additionalInfo;
            }
            otherInfo += "\t\t";
        }

        String breakfastInfo = "";
        if (!orderCacheBean.listOfExpensesModel.dailyPriceList.isEmpty() && orderCacheBean.listOfExpensesModel.dailyPriceList.size() > 0) {
            breakfastInfo = orderCacheBean.listOfExpensesModel.dailyPriceList.get(0).breakfastRemark;
        }
        if (StringUtil.emptyOrNull(breakfastInfo)) {
            breakfastInfo = (roomInfoViewModel == null
                || !roomInfoViewModel.roomBasicInfo.breakfastInfo.hasInfo) ? ""
                : roomInfoViewModel.roomBasicInfo.breakfastInfo.itemValue;
        }

        if (!StringUtil.emptyOrNull(breakfastInfo)) {
            otherInfo += breakfastInfo;
        }
        return otherInfo;
    }

    /**
     * Returns null when neither coupons nor a straight-back activity are in use. Otherwise the
     * fixed label gets one style and the amount after it another; an amount of 30 gives the label
     * followed by " ￥30".
     */
    private CharSequence buildUsedCouponText() {
        SpannableString spannableString = null;
        boolean isCouponUse =
            orderCacheBean.isUseCoupons || orderCacheBean.hasStraightBackActivity;
        if (isCouponUse) {
            String tipText = "已使用消费券";
            tipText += " ￥"
                + orderCacheBean.usedCouponAmount.getPriceValueForDisplay();
            spannableString = new SpannableString(tipText);
            spannableString.setSpan(new TextAppearanceSpan(getActivity(),
                    2131166123), 0, "已使用消费券".length(),
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new TextAppearanceSpan(getActivity(),
                    2131166083), "已使用消费券".length(),
                spannableString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }

    /**
     * Null unless couponsTipRemark is set and the order is neither overseas nor a vest or shadow
     * room; the whole remark gets one style.
     */
    private CharSequence buildCouponTipText() {
        SpannableString spannableString = null;
        if (!StringUtil.emptyOrNull(orderCacheBean.couponsTipRemark) && !isOverseaOrder() && !isVestOrShadowRoom()) {
            spannableString = new SpannableString(orderCacheBean.couponsTipRemark);
            spannableString.setSpan(new TextAppearanceSpan(getActivity(),
                    2131165655), 0,
                spannableString.length(),
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }

    /**
     * Always two entries, name then price. The name falls back to the cancel insurance string and
     * the price to the none string. The price is the currency symbol and amount; with two prices
     * the local amount follows as "(约" symbol amount ")" in a second style. When the local parts
     * are empty, that part is not appended and no spans are set.
     */
    private ArrayList<CharSequence> buildInsuranceTexts() {
        ArrayList<CharSequence> insuranceTexts = new ArrayList<>();
        if (!StringUtil.emptyOrNull(
            orderCacheBean.insuranceItemModel.insurancesName)) {
            insuranceTexts.add(orderCacheBean.insuranceItemModel.insurancesName);
        } else {
            insuranceTexts.add(getResources().getString(R.string.hotel_cancel_insurance));
        }
        if (orderCacheBean.listOfExpensesModel.insuranceAmount != null) {
            SpannableStringBuilder priceStringBuilder =
                new SpannableStringBuilder();
            String tempString =
                StringUtil.getFormatCurrency(orderCacheBean.listOfExpensesModel.insuranceAmount.currency);
            String money =
                orderCacheBean.listOfExpensesModel.insuranceAmount.price.getPriceValueForDisplay();
            priceStringBuilder.append(tempString);
            priceStringBuilder.append(money);
            if (orderCacheBean.isNeedShowTwoPrice) {

                String localCurrency =
                    StringUtil.getFormatCurrency(orderCacheBean.listOfExpensesModel.insuranceLocalAmount.currency);
                String tempEncourage =
                    orderCacheBean.listOfExpensesModel.insuranceLocalAmount.price.getPriceValueForDisplay();
                if (!StringUtil.emptyOrNull(localCurrency)
                    && !StringUtil.emptyOrNull(tempEncourage)) {
                    priceStringBuilder.append(String.format("(约%s%s)", localCurrency,
                        tempEncourage));
                    priceStringBuilder.setSpan(new TextAppearanceSpan(
                            getActivity(), 2131166087), 0,
                        tempString.length() + money.length(),
                        Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                    priceStringBuilder.setSpan(new TextAppearanceSpan(
                            getActivity(), 2131166054),
                        tempString.length() + money.length(),
                        priceStringBuilder.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

                }
            } else {
                priceStringBuilder.setSpan(new TextAppearanceSpan(
                    getActivity(), 2131166087), 0,
                    priceStringBuilder.length(),
                    Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            }
            insuranceTexts.add(priceStringBuilder);
        } else {
            insuranceTexts.add(getResources().getString(R.string.none));
        }
        return insuranceTexts;
    }

    private CharSequence getMarriottCode() {
        // The live bar text wins over the bean's stored code once the bar exists.
        return marriottCodeBar != null ? marriottCodeBar.getEditorText() : orderCacheBean.marriottCode;
    }

    /**
     * Sources in order: the live email bar, the modify bean's email, the user profile when the
     * record holds no email, "" when the record holds the empty marker, and the recorded email.
     */
    private String getContactEmail() {
        String contactEmail = "";
        if (emailInfoBar != null) {
            contactEmail = emailInfoBar.getEditorText();
            contactEmail = (StringUtil.emptyOrNull(contactEmail)) ? "" : contactEmail;
        } else if (hotelType == HotelType.MODIFY) {
            contactEmail = orderCacheBean.contactEmail;
        } else if (StringUtil.emptyOrNull(contactRecordUtil.contactEMail)) {
            contactEmail = userInfoViewModel.email;
        } else if (recordEmailKey.equals(contactRecordUtil.contactEMail)) {
            contactEmail = "";
        } else {
            contactEmail = contactRecordUtil.contactEMail;
        }
        return contactEmail;
    }

    private void addCouponFragment(
        Bundle bundle, FragmentManager fragmentManager) {
        // Does nothing unless the bean has a coupon list. The bundle carries the hotel type
        // string, an extra flag for overseas or foreign orders that can use coupons and show the
        // widget, the mutex experiment flag, and whether consumption coupons are in use.
        if (orderCacheBean != null && orderCacheBean.couponsViewModel != null
            && orderCacheBean.couponsViewModel.couponsList != null) {
            HotelOrderCouponUseFragment hotelOrderCouponUseFragment = null;
            if (hotelType == HotelType.INLAND) {
                bundle.putString("HOTEL_TYPE", "Inland");
            } else if (hotelType == HotelType.OVERSEA) {
                bundle.putString("HOTEL_TYPE", "Oversea");
            } else {
                bundle.putString("HOTEL_TYPE", "Hotel_Modify");
            }
            if ((hotelType == HotelType.OVERSEA || isForeignOrder)
                && (orderCacheBean.isCanUseCoupon || orderCacheBean.hasStraightBackActivity)
                && orderCacheBean.showCouponWidget) {
                bundle.putBoolean("IS_SHOW_ADD_INFO", true);
            }

            bundle.putBoolean("Is_Mutex_Version", isAbTestB());
            boolean isCanUseCoupon = orderCacheBean.isCanUseCoupon
                && orderCacheBean.isUseCoupons;
            bundle.putBoolean("Is_Use_Consumption_Coupon", isCanUseCoupon);
            // The bean is placed in the Session and the list sorted before the coupon fragment is
            // created.
            Session.getSessionInstance().putAttribute("Key_coupons_cache_bean", orderCacheBean);
            orderCacheBean.couponsViewModel.sortCouponList();

            if (fragmentManager != null) {
                hotelOrderCouponUseFragment = HotelOrderCouponUseFragment.newInstance(bundle);
                // The coupon page targets this fragment with request code 1005.
                hotelOrderCouponUseFragment.setTargetFragment(this, 1005);
                CtripFragmentExchangeController.addFragment(fragmentManager,
                    hotelOrderCouponUseFragment, this.getId(), "DiscountCoupon");
            }
            // With no fragment manager the fragment stays null and setCouponUseListener returns at
            // once.
            setCouponUseListener(hotelOrderCouponUseFragment);
        }
    }

    private void setCouponUseListener(HotelOrderCouponUseFragment hotelOrderCouponUseFragment) {
        if (hotelOrderCouponUseFragment == null) {
            return;
        }
        // A coupon pick rebuilds the page so the coupon row and prices follow the new choice.
        hotelOrderCouponUseFragment.setSelectionListener(new CouponSelectionListener() {
            @Override
            public void onCouponSelected(HotelCouponItemViewModel selectedCoupon) {
                refreshAfterOptionChange();
            }
        });
    }

    /**
     * Three shapes when a coupon is chosen. A delay amount coupon shows the return marker, a
     * resource string and the amount, then two tabs and echoTitle. A delay gift coupon shows only
     * echoTitle. Any other coupon shows "-", the resource string and the amount, then echoTitle. A
     * not-used item gives the not-used text.
     */
    private CharSequence buildSelectedCouponText() {
        SpannableStringBuilder couponString =
            new SpannableStringBuilder();
        HotelCouponItemViewModel selectCouponItem = orderCacheBean.couponsViewModel.selectCouponItem;
        if (selectCouponItem.itemType != HotelCouponItemViewModel.CouponTypeEnum.CouponNoUse) {
            if (selectCouponItem.couponType == HotelDefine.CouponItemType.DelayCoupon
                && selectCouponItem.couponAmountType == HotelDefine.CouponAmountType.AmountCoupon) {
                String orderPrice =
                    "返"
                        + getString(2131296340)
                        + selectCouponItem.amount.getPriceValueForDisplay();
                couponString.append(orderPrice).append("\t\t")
                    .append(selectCouponItem.echoTitle);
                couponString.setSpan(new TextAppearanceSpan(getActivity(),
                        2131166085), 0,
                    "返".length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                couponString.setSpan(new TextAppearanceSpan(getActivity(),
                        2131166087),
                    "返".length(), orderPrice.length(),
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                couponString.setSpan(new TextAppearanceSpan(getActivity(),
                        2131165971), orderPrice.length(),
                    couponString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            } else if (selectCouponItem.couponType == HotelDefine.CouponItemType.DelayCoupon
                && selectCouponItem.couponAmountType == HotelDefine.CouponAmountType.GiftCoupon) {
                couponString.append(selectCouponItem.echoTitle);
                couponString.setSpan(new TextAppearanceSpan(getActivity(),
                        2131165971), 0,
                    couponString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                String orderPrice =
                    "-"
                        + getString(2131296340)
                        + selectCouponItem.amount.getPriceValueForDisplay();
                couponString.append(orderPrice).append("\t\t")
                    .append(selectCouponItem.echoTitle);
                couponString.setSpan(new TextAppearanceSpan(getActivity(),
                        2131166087), 0,
                    orderPrice.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                couponString.setSpan(new TextAppearanceSpan(getActivity(),
                        2131165971), orderPrice.length(),
                    couponString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        } else {
            couponString.append("不使用");
        }
        return couponString;
    }

    // 保留房选择
    private CharSequence selectArriveTimeGuarantee() {
        // The option whose abbreviated time equals the current selection's sets arriveRoomNum;
        // with no match position 0 is used. The selection is then replaced by the list's own
        // object, so the list must not be empty.
        arriveRoomNum = 0;
        ArrayList<HotelRoomGuranteeViewModel> guranteeList = orderCacheBean.roomGuranteeList;
        for (int i = 0; i < guranteeList.size(); i++) {
            if (guranteeList.get(i).arrivalTimeAbbrText.equals(orderCacheBean.listOfExpensesModel.selectGuranteeInformation.arrivalTimeAbbrText)) {
                arriveRoomNum = i;
                break;
            }
        }
        orderCacheBean.listOfExpensesModel.selectGuranteeInformation = guranteeList.get(arriveRoomNum);
        return orderCacheBean.roomGuranteeList.get(arriveRoomNum).arrivalTimeAbbrText;
    }

    public void onArriveTimeSelected(int checkInPosition) {
        // Positions past the list are ignored. For INLAND, a pick that changes whether a guarantee
        // is needed goes through sendGuaranteeCheck and is redrawn after the answer. Other picks
        // are stored and the view redrawn at once, with no price refresh.
        if (checkInPosition < orderCacheBean.roomGuranteeList.size()) {
            HotelRoomGuranteeViewModel selectedGuranteeInformation = orderCacheBean.roomGuranteeList.get(checkInPosition);
            Map<String, String> mapParas = new HashMap<>();
            mapParas.put("time", selectedGuranteeInformation.arrivalTimeAbbrText);
            CtripActionLogUtil.logCode("c_arrive_time", mapParas);
            if (hotelType == HotelType.INLAND && isGuaranteeChanged(selectedGuranteeInformation)) {
                sendGuaranteeCheck(selectedGuranteeInformation);
            } else {
                orderCacheBean.listOfExpensesModel.selectGuranteeInformation = selectedGuranteeInformation;
                arriveTimeView.refreshView(checkInPosition);
            }
        }
    }

    private boolean isGuaranteeChanged(
        HotelRoomGuranteeViewModel selectedGuranteeInformation) {
        // Only the hasGuarantee flag is compared; two options that both need, or both skip, a
        // guarantee count as unchanged.
        return selectedGuranteeInformation.hasGuarantee != orderCacheBean.listOfExpensesModel.selectGuranteeInformation.hasGuarantee;
    }

    private void sendGuaranteeCheck(HotelRoomGuranteeViewModel selectedGuranteeInformation) {
        SenderResultModel mSenderResultModel = null;
        if (hotelType == HotelType.INLAND
            && orderCacheBean instanceof HotelOrderCacheBean && selectedGuranteeInformation != null) {
            // The new guarantee is put into the bean before the check is built so the request
            // carries it. A failure restores the earlier one and a success rebuilds the page.
            final HotelRoomGuranteeViewModel lastGuranteeInformation = orderCacheBean.listOfExpensesModel.selectGuranteeInformation;
            orderCacheBean.listOfExpensesModel.selectGuranteeInformation = selectedGuranteeInformation;
            mSenderResultModel = HotelOrderSender.getInstance().sendRoomBookingCheck((HotelOrderCacheBean) orderCacheBean,
                roomInfoViewModel, orderCacheBean.roomQuantity);
            CtripBussinessExchangeModel.BussinessSendModelBuilder builder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(
                mSenderResultModel);
            builder.setbIsCancleable(true).setbIsShowErrorInfo(true)
                .setbShowProcess(true)
                .setbShowCover(true)
                .setProcessText(getString(2131296678));
            CtripBussinessExchangeModel otaBussinessExchangeModel = builder.create();
            otaBussinessExchangeModel.addServerInterface(new IBussinessServerInterface() {
                @Override
                public void onServerStart(IExchangeModel exchangeModel) {
                }

                @Override
                public void onServerSuccess(IExchangeModel exchangeModel,
                                            Bundle bundle, IDeserializable iResponse) {
                    refreshAfterOptionChange();
                }

                @Override
                public void onServerFailed(IExchangeModel exchangeModel) {
                    // 校验失败时恢复原来的担保信息
                    orderCacheBean.listOfExpensesModel.selectGuranteeInformation = lastGuranteeInformation;
                }
            });
            CtripServerManager.getTargetNow(otaBussinessExchangeModel, this, (CtripBaseActivityV2) getActivity());
        }
    }

    private ArrayList<String> getContactPhoneList() {
        ArrayList<String> phones = new ArrayList<>();
        // The first call reads the record. Later calls read the live phone bar, so numbers typed
        // before a rebuild are carried into the new phone row; while the bar is still null those
        // calls return an empty list.
        if (!isGuaranteeShown) {
            // 第一次加载
            phones = getDefaultContactPhones();
            isGuaranteeShown = true;
        } else if (contactPhoneBar != null) {
            if (contactPhoneBar.isInland()) {
                String inlandPhone = StringUtil.emptyOrNull(contactPhoneBar.getInlandPhone()) ? "" : contactPhoneBar.getInlandPhone();
                phones.add(inlandPhone);
            } else {
                String overseaPhone = StringUtil.emptyOrNull(contactPhoneBar.getOverseaPhone()) ? "" : contactPhoneBar.getOverseaPhone();
                String countryCode = StringUtil.emptyOrNull(contactPhoneBar.getCountryCode()) ? "" : contactPhoneBar.getCountryCode();
                phones.add(overseaPhone);
                phones.add(countryCode);
            }
        }
        return phones;
    }

    /**
     * With no recorded mobile, the profile mobile is used as an inland number. With one, the
     * foreign flag picks either the inland number or the overseas number plus country code, each
     * turned into "" when it holds the empty marker, and phoneType is set to match.
     */
    private ArrayList<String> getDefaultContactPhones() {
        String inlandPhone;
        String overseaPhone;
        String countryCode;
        ArrayList<String> phones = new ArrayList<>();
        if (StringUtil.emptyOrNull(contactRecordUtil.contactMobile)) {
            inlandPhone = StringUtil.emptyOrNull(userInfoViewModel.mobilephone) ? "" : userInfoViewModel.mobilephone;
            phones.add(inlandPhone);
        } else {
            if (!contactRecordUtil.isForeginPhone) {
                phoneType = 0;
                inlandPhone = contactRecordUtil.contactMobile.equalsIgnoreCase(contactMobileKey) ? "" : contactRecordUtil.contactMobile;
                phones.add(inlandPhone);
            } else {
                phoneType = 1;
                overseaPhone = contactRecordUtil.overseaContactMobile.equalsIgnoreCase(contactMobileKey) ? "" : contactRecordUtil.overseaContactMobile;
                countryCode = StringUtil.emptyOrNull(contactRecordUtil.countryCode) ? "" : contactRecordUtil.countryCode;
                phones.add(overseaPhone);
                phones.add(countryCode);
            }
        }
        return phones;
    }

    final void showContactPhoneSelector() {
        // The dialog opens on the current phoneType.
        contactPhoneBar.showPhoneAreaCodeDialog(this, phoneType);
        CtripActionLogUtil.logCode("c_phone_select");
    }

    public void onPhoneTypeChanged(int type) {
        // 0 makes the bar inland and any other value overseas. The record's foreign flag is
        // updated too, so the rebuild shows or hides the email row.
        phoneType = type;
        boolean isInland = (phoneType == 0);
        contactRecordUtil.isForeginPhone = !isInland;
        contactPhoneBar.setPhoneArea(isInland);
        if (phoneType == 1) {
            CtripActionLogUtil.logCode("c_overseas_phone");
            refreshAfterOptionChange();
        } else {
            CtripActionLogUtil.logCode("c_inland_phone");
            refreshAfterOptionChange();
        }
    }

    // 设置联系人信息
    private void saveContactInfo() {

        // Empty fields are stored as the marker keys, so the next page restores an empty field
        // instead of falling back to the profile. The email is saved only when its bar exists.
        if (contactPhoneBar.isInland()) {
            contactRecordUtil.isForeginPhone = false;
            String inlandPhone = contactPhoneBar.getInlandPhone();
            if (StringUtil.emptyOrNull(inlandPhone)) {
                contactRecordUtil.contactMobile = contactMobileKey;
            } else {
                contactRecordUtil.contactMobile = inlandPhone;
            }
        } else {
            contactRecordUtil.isForeginPhone = true;
            String overseaPhone = contactPhoneBar.getOverseaPhone();
            if (StringUtil.emptyOrNull(overseaPhone)) {
                contactRecordUtil.overseaContactMobile = contactMobileKey;
            } else {
                contactRecordUtil.overseaContactMobile = overseaPhone;
            }
            contactRecordUtil.countryCode = contactPhoneBar.getCountryCode();
        }
        if (emailInfoBar != null) {
            String email = emailInfoBar.getEditorText();
            if (StringUtil.emptyOrNull(email)) {
                contactRecordUtil.contactEMail = recordEmailKey;
            } else {
                contactRecordUtil.contactEMail = email;
            }
        }
    }

    /**
     * Android M及以上系统运行时权限处理
     */
    public void requestContactPhone() {
        Activity activity = getActivity();
        // On Android M and later without contacts permission, the request is made with code 1 and
        // this call returns without reading a contact.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int checkCallPhonePermission = activity.checkSelfPermission(Manifest.permission.READ_CONTACTS);
            if (checkCallPhonePermission != PackageManager.PERMISSION_GRANTED) {
                activity.requestPermissions(new String[]{Manifest.permission.READ_CONTACTS}, 1);
                return;
            }
        }
        getContactPhone(new CtripGetContactPhoneListener() {
            @Override
            public void readContactPhone(String name, String number, String extra) {
                if (contactPhoneBar != null && !StringUtil.emptyOrNull(number)) {
                    // Spaces and hyphens are stripped, so "138 1234-5678" becomes "13812345678";
                    // the number goes into the field of the bar's current mode.
                    String phone = number.replace(" ", "").replace("-", "");
                    if (contactPhoneBar.isInland()) {
                        contactPhoneBar.setInlandPhone(phone);
                    } else {
                        contactPhoneBar.setOverseaPhoneCode(phone);
                    }
                }
            }
        });
    }

    public void onRoomNumSelected(final int position) {
        // Ignores positions out of range and picks equal to the current count. INLAND, and
        // overseas orders in the experiment, send a booking check with the new count. MODIFY
        // writes the count into the bean first and then sends its own check. Other overseas orders
        // get a null sender. On success the count and currentIndex are stored and the page
        // rebuilt.
        if (roomIndexes.size() > position && orderCacheBean.roomQuantity != roomIndexes.get(position).intValue()) {
            SenderResultModel senderResultModel;
            if (hotelType != HotelType.INLAND && !isCheckinNumExperiment(hotelType == HotelType.OVERSEA)) {
                if (hotelType == HotelType.MODIFY) {
                    orderCacheBean.roomQuantity = roomIndexes.get(position).intValue();
                    senderResultModel = HotelOrderModifySender.getInstance()
                        .sendRoomBookingCheckForChangeRoomCount((HotelOrderModifyCacheBean) orderCacheBean);
                } else {
                    senderResultModel = null;
                }
            } else {
                senderResultModel = HotelOrderSender.getInstance().sendRoomBookingCheck((HotelOrderCacheBean) orderCacheBean,
                    roomInfoViewModel, roomIndexes.get(position).intValue());
            }
            CtripBussinessExchangeModel.BussinessSendModelBuilder builder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(
                senderResultModel);
            builder.setbIsCancleable(true).setbIsShowErrorInfo(true).setJumpFirst(false).setbShowProcess(true)
                .setProcessText(getString(2131296678)).setbShowCover(true);
            CtripBussinessExchangeModel roomNumExchangeModel = builder.create();
            roomNumExchangeModel.addServerInterface(new IBussinessServerInterface() {
                @Override
                public void onServerStart(IExchangeModel exchangeModel) {
                }

                @Override
                public void onServerSuccess(IExchangeModel exchangeModel,
                                            Bundle bundle, IDeserializable iResponse) {
                    orderCacheBean.roomQuantity = roomIndexes.get(position).intValue();
                    currentIndex = position;
                    refreshAfterOptionChange();
                }

                @Override
                public void onServerFailed(IExchangeModel exchangeModel) {
                }
            });
            CtripServerManager.getTargetNow(roomNumExchangeModel, this, (CtripBaseActivityV2) getActivity());
        }
    }

    /**
     * Builds one label and one number per count from minQuantityPerOrder to maxQuantityPerOrder
     * inclusive; min 1 and max 4 give "1".."4" and 1..4. A max below the min gives empty lists.
     */
    private void initRoomNumList() {
        int maxQuantityPerOrder = orderCacheBean.maxQuantityPerOrder;
        roomNumTexts = new ArrayList<String>();
        roomIndexes = new ArrayList<Integer>();
        int minQuantityPerOrder = orderCacheBean.minQuantityPerOrder;
        if (orderCacheBean.showMinQualityToast) {
            CommonUtil.showToast(orderCacheBean.warningRM);
            currentIndex = 0;
        }
        if (hotelType == HotelType.MODIFY) {
            currentIndex = orderCacheBean.roomQuantity - orderCacheBean.minQuantityPerOrder;
        }
        for (int quantity = minQuantityPerOrder; quantity <= maxQuantityPerOrder; quantity++) {
            roomNumTexts.add("" + quantity);
            roomIndexes.add(Integer.valueOf(quantity));
        }
    }
    private CtripEditableInfoBar extraInfoBar;
    private CtripEditableInfoBar customInfoBar;
    private View errorView;

    public boolean ordercheckSuccessFinish;
    /**
     * Set by showPriceChangeDialog when a price-rise or member-price status is found;
     * continueAfterPriceChange clears it.
     */
    public boolean isFragmentBackPressed;

    private int requestCodeArrivalTime;

    public OnPersonOperateInterface personOperateCallback;

    /**
     * The list always holds the room title, and holds a phone entry only when currentIndex is
     * within contactNameList.
     */
    private List<CharSequence> buildRoomInfoTexts() {
        List<CharSequence> infoTextList = new ArrayList<CharSequence>();
        // 房间数
        SpannableStringBuilder roomTitle = new SpannableStringBuilder();
        roomTitle.append("\u623f\u95f4\u6570");
        roomTitle.setSpan(new TextAppearanceSpan(getActivity(), R.style.coLabel), 0, "\u623f\u95f4\u6570".length(),
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

        // hotelRoomQuantity goes on a second line. Its span runs from the end of the label to the
        // end, so the newline takes the second style as well.
        if (!StringUtil.emptyOrNull(orderCacheBean.hotelRoomQuantity)) {
            roomTitle.append("\n" + orderCacheBean.hotelRoomQuantity);
            roomTitle.setSpan(new TextAppearanceSpan(getActivity(), R.style.cocontentText),
                    "\u623f\u95f4\u6570".length(),
                    roomTitle.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        }

        infoTextList.add(roomTitle);

        // The second entry is the contactNameList element at currentIndex, only when that position
        // exists.
        if (contactNameList.size() > currentIndex) {
            infoTextList.add(contactNameList.get(currentIndex));
        }
        return infoTextList;
    }

    public void setOrderCacheBean(HotelOrderModifyCacheBean orderCacheBean) {
        // Null is ignored. The bean and roomInfoViewModel are set before initRoomNumList and the
        // rebuild, which read them. onResume calls this for MODIFY once loadingShown is set.
        if (orderCacheBean != null) {
            loadArrivalTimes();
            this.orderCacheBean = orderCacheBean;
            roomInfoViewModel = this.orderCacheBean.selectRoomModel;
            initRoomNumList();
            loadArrivalTimes();
            refreshAfterOptionChange();
        }
    }

    /**
     * 附加服务摘要
     */
    private CharSequence buildOptionSummary() {
        // With selected options, the text is the options total as currency symbol plus amount in
        // one style. Otherwise every category title is joined by "/", so "Breakfast", "Parking"
        // give "Breakfast/Parking". optionInfList is refreshed here and read later by
        // bindItemView.
        CharSequence text = "";

        optionInfList = orderCacheBean.getSelectedOptionInfoList();
        if (optionInfList != null && optionInfList.size() > 0) {
            HotelTinyPriceViewModel totalPrice = orderCacheBean.listOfExpensesModel.hotelOptionAmount;
            SpannableStringBuilder spStr = new SpannableStringBuilder(
                    StringUtil.getFormatCurrency(totalPrice.currency)).append(
                    totalPrice.price.getPriceValueForDisplay());
            spStr.setSpan(new TextAppearanceSpan(getActivity(), R.style.coContentTitleText), 0,
                    spStr.length(),
                    Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            text = spStr;
        }
        else {
            List<HotelOptionCatetoryViewModel> categoryList = orderCacheBean.hotelOptionInfList;

            StringBuilder strBuilder = new StringBuilder();
            if (categoryList != null && categoryList.size() > 0) {
                for (int index = 0; index < categoryList.size(); index++) {
                    HotelOptionCatetoryViewModel category = categoryList.get(index);
                    if (category != null && category.title != null) {
                        strBuilder.append(category.title);
                    }

                    if (index != categoryList.size() - 1) {
                        strBuilder.append("/");
                    }
                }
            }

            text = strBuilder;
        }

        return text;
    }

    /**
     * 新创建一个附加服务对象
     */
    private View createOptionItemView(HotelOptionInfViewModel option) {
        // The value reads currency symbol, unit amount, " x ", count and unit; an amount of 50,
        // count 2 and unit "pcs" give the symbol followed by "50 x 2pcs".
        View container =
                LayoutInflater.from(getActivity()).inflate(
                        R.layout.hotel_option_item_show, null);
        TextView titleView =
                (TextView) container
                        .findViewById(R.id.option_item_show_title);
        TextView countView =
                (TextView) container
                        .findViewById(R.id.option_item_show_value);

        titleView.setText(option.hotelOptionInformation.optionName);
        StringBuilder strBuilder = new StringBuilder();
        strBuilder.append(StringUtil.getFormatCurrency(option.hotelOptionInformation.currencyCode))
                .append(option.hotelOptionInformation.amount.getPriceValueForDisplay()).append(" x ")
                .append(option.selectedCount)
                .append(option.hotelOptionInformation.unitName);


        countView.setText(strBuilder);

        return container;
    }

    /**
     * 进入附加服务页面
     */
    private void showAttachServiceFragment(Bundle bundle, FragmentManager fragMgr) {


        // Opens only when the bean has option categories. The bean travels in mBaseExchangeModel
        // through the bundle, and the page also gets the night count, a contact phone and the list
        // from getPhoneNumbers.
        if (orderCacheBean != null && orderCacheBean.hotelOptionInfList != null && orderCacheBean.hotelOptionInfList.size() > 0) {
            mBaseExchangeModel.setViewData(orderCacheBean);
            bundle.putParcelable("HotelOrderAttachServiceFragmentTag",
                    mBaseExchangeModel);

            HotelOrderAttachServiceFragment optionFragment = HotelOrderAttachServiceFragment
                    .newInstance(bundle);
            if (optionFragment != null) {

                optionFragment.setOrderData(orderCacheBean.hotelOptionInfList,
                        String.valueOf(getNightCount()),
                        getContactPhone2(),
                        getPhoneNumbers());

                // The page marks the picks on hotelOptionInfList itself; the price follows here.
                optionFragment.setListener(new OrderOptionListener() {
                    @Override
                    public void onOptionsConfirmed() {
                        refreshAfterOptionChange();
                    }
                });


                CtripFragmentExchangeController.addFragment(
                        fragMgr, optionFragment,
                        "HotelOrderAttachServiceFragmentTag");
            }
        }
    }

    private ArrayList<String> getPhoneNumbers() {
        // Returns the nameFinal of each named check-in person, not phone numbers.
        return getPassengerNames();
    }

    //获取联系人手机号（第一个）
    private String getContactPhone2() {
        // The live bar number for the bar's current mode wins; an empty field falls back to the
        // first entry of getContactPhoneList. Returns "" while the bar does not exist.
        String phone = "";
        if (contactPhoneBar != null && getContactPhoneList().size() > 0) {
            if (contactPhoneBar.isInland()) {
                if (!StringUtil.emptyOrNull(contactPhoneBar.getInlandPhone())) {
                    phone = contactPhoneBar.getInlandPhone();
                } else {
                    phone = getContactPhoneList().get(0);
                }
            } else {
                if (!StringUtil.emptyOrNull(contactPhoneBar.getOverseaPhone())) {
                    phone = contactPhoneBar.getOverseaPhone();
                } else {
                    phone = getContactPhoneList().get(0);
                }
            }
        }

        return phone;
    }

    private void showSpecialRequireFragment(Bundle bundle, FragmentManager fmgr) {


        // Skipped when mBaseExchangeModel is null. HOTELTYPE is 1 for inland, 2 for overseas and 3
        // for any other type.
        if (mBaseExchangeModel != null) {

            mBaseExchangeModel.setViewData(orderCacheBean);

            bundle.putInt("HOTELTYPE", hotelType ==  HotelType.INLAND? 1 : hotelType ==  HotelType.OVERSEA? 2 : 3);

            bundle.putParcelable("HotelOrderModifySpecialRequire",
                    mBaseExchangeModel);

            HotelOrderSpecialRequire specialOptionFragment = HotelOrderSpecialRequire
                    .newInstance(bundle);

            // The page writes the picks into the order's data; the form shows them again here.
            specialOptionFragment.setResultCallback(new RemarkSelectionCallback() {

                @Override
                public void onSelectionFinished() {
                    refreshAfterOptionChange();
                }
            });
            specialOptionFragment.setTargetFragment(this, 0);

            if (fmgr != null) {
                CtripFragmentExchangeController.addFragment(
                        fmgr, specialOptionFragment, getId(),
                        "HotelOrderModifySpecialRequire");
            }

        }
    }

    /**
     * 获取特殊要求文本
     */
    private CharSequence buildSpecialRequireText() {
        // Each selected remark's description is added, and also each unselected one whose remarkId
        // and key are not "-1", each followed by ","; then customerRemark is appended. The last
        // comma is dropped only when there is no customer remark. Selected "Quiet" with remark
        // "Late" gives "Quiet,Late"; "Quiet" alone gives "Quiet"; nothing gives the none string.
        String text = "";

        ArrayList<HotelCustomeRemark> customeRemarkList = orderCacheBean.selectSpecialRequireList;

        if (customeRemarkList.size() > 0) {
            // 拼接这些文本
            for (HotelCustomeRemark customeRemark : customeRemarkList) {
                if (customeRemark.isSelected) {
                    text += customeRemark.hotelDescription + ",";
                }
                if (!customeRemark.remarkId.equals("-1")) {
                    if (!customeRemark.key.equals("-1")) {
                        if (!customeRemark.isSelected) {
                            text += customeRemark.hotelDescription + ",";
                        }
                    }
                }
            }

            if (!StringUtil.emptyOrNull(orderCacheBean.customerRemark)) {
                text += orderCacheBean.customerRemark;
            }
            if (text.length() > 0) {
                // 去掉最后一个','
                if (text.length() > 1 && StringUtil.emptyOrNull(orderCacheBean.customerRemark)) {
                    text = text.substring(0, text.length() - 1);
                }
            } else {
                text = getString(R.string.none);
            }

        } else {
            if (!StringUtil.emptyOrNull(orderCacheBean.customerRemark)) {
                text = orderCacheBean.customerRemark;
            } else {
                text = getString(R.string.none);
            }
        }

        return text;
    }

    /****
     * 显示发票Fragment
     */
    private void showInvoiceFragment(Bundle bundle, FragmentManager fmgr) {
        // Builds the page's tip from two strings in two styles, using the dynamic-title body when
        // hasDynamicInvoiceTitle is set. It fills InvoiceFragmentArgs from the bean and passes
        // them with applyFragmentState. The default phone is set only for inland phones.
        HotelOrderInvoiceFragment invoiceFragment = HotelOrderInvoiceFragment.newInstance(bundle);
        setInvoiceFragmentListeners(invoiceFragment);
        SpannableStringBuilder hasHideCouponHintWord = new SpannableStringBuilder();

        String invoiceFirstHintWord = getString(R.string.invoice_first_commnet);
        String hasCouponTypeHintWord = getString(R.string.hotel_order_invoice_newtip);
        if (hasDynamicInvoiceTitle) {
            hasCouponTypeHintWord = getString(R.string.hotel_invoice_title_dynamic_body);
        }
        hasHideCouponHintWord.append(invoiceFirstHintWord);
        hasHideCouponHintWord.append(hasCouponTypeHintWord);

        hasHideCouponHintWord.setSpan(
                new TextAppearanceSpan(getActivity(), R.style.cocontentSmallText), 0,
                invoiceFirstHintWord.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

        hasHideCouponHintWord.setSpan(
                new TextAppearanceSpan(getActivity(), R.style.coContentText),
                invoiceFirstHintWord.length(),
                (invoiceFirstHintWord + hasCouponTypeHintWord).length(),
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

        InvoiceFragmentArgs params = new InvoiceFragmentArgs(
                Objects.requireNonNull(HotelOrderInvoiceFragment.newInstance(new Bundle())));

        params.savedAddress = addressItemModel;

        params.invoiceTypes = orderCacheBean.invoiceBodyList;
        // A null invoice model is replaced by a new empty one in the args only.
        params.invoiceInfo = orderCacheBean.invoiceModel == null ? new InvoiceInformationModel() : orderCacheBean.invoiceModel;
        params.tipText = hasHideCouponHintWord;
        params.selectedType = orderCacheBean.selectInvoicebody;
        params.deliveryModes = orderCacheBean.invoiceDeliveryModeList;

        if (hotelType == HotelType.OVERSEA) {
            params.isOverseas = true;
        }

        if (hotelType != HotelType.MODIFY) {
            params.useOrderAddress = false;
            params.orderSource = "order";
        } else {
            // A changed order keeps its invoice title and its delivery way.
            params.useOrderAddress = true;
            params.orderSource = "modify";
            params.deliveryModel = ((HotelOrderModifyCacheBean) orderCacheBean).invoiceDeliveryModeFromOrder;
            params.invoiceInfo.title = orderCacheBean.invoiceModel.title;
        }

        if (contactPhoneBar.isInland()) {
            params.defaultPhone = contactPhoneBar.getInlandPhone();
        }
        params.remarkChecked = orderCacheBean.needInvoiceRemark;
        invoiceFragment.applyFragmentState(params);
        // Copies of the current invoice values, taken when the page opens.
        invoiceTypeModel = (HotelInvoiceTypeModel) orderCacheBean.selectInvoicebody.clone();
        contactNameText = orderCacheBean.invoiceModel.mobilephone;
        contactPhoneText = orderCacheBean.invoiceModel.title;
        checkInCount = orderCacheBean.invoiceModel.postType;
        invoicePostPayType = orderCacheBean.invoiceModel.postPayType;
        checkInDuration = orderCacheBean.invoiceModel.referenceOrderID;

        if (fmgr != null) {
            CtripFragmentExchangeController.addFragment(fmgr, invoiceFragment, getId(),
                    "HOTEL_INVOICE_FRAG");
        }
    }


    /**
     * Without an invoice it returns the no-invoice string. With an invoice and a title, a positive
     * delivery fee comes first (symbol, amount, two tabs) in one style, then the title in the tip
     * style; a fee of 10 and title "Co" give the symbol, "10\t\tCo". An empty title gives the
     * no-invoice string, and a null fee price gives empty text.
     */
    private CharSequence buildInvoiceInfoText() {
        SpannableStringBuilder strBuilder = new SpannableStringBuilder();


        CharSequence infoText = null;
        if (!orderCacheBean.invoiceModel.needInvoice) {
            infoText = getString(R.string.no_invoice);
        }
        else {
            HotelTinyPriceViewModel invoiceFee = orderCacheBean.listOfExpensesModel.invoiceDeliveryAmount;
            PriceType invoicePrice = invoiceFee.price;
            if (orderCacheBean.invoiceModel != null && invoicePrice != null) {
                String invoiceText = orderCacheBean.invoiceModel.title;

                if (!StringUtil.emptyOrNull(invoiceText)) {
                    String invoicePrefix = "";
                    if (invoicePrice.priceValue > 0) {
                        String priceValue = StringUtil.getFormatCurrency(invoiceFee.currency)
                                + invoicePrice.getPriceValueForDisplay() + "\t\t";
                        invoicePrefix = priceValue;

                        strBuilder.append(priceValue);
                        strBuilder.setSpan(
                                new TextAppearanceSpan(getActivity(), R.style.coContentTitleText), 0,
                                priceValue.length(),
                                Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                    }
                    strBuilder.append(invoiceText);
                    strBuilder.setSpan(
                            new TextAppearanceSpan(getActivity(), R.style.coTipText), invoicePrefix.length(),
                            strBuilder.length(),
                            Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                }
                else {
                    strBuilder.append(getString(R.string.no_invoice));
                }
            }
            infoText = strBuilder;
        }

        return infoText;
    }

    private void setInvoiceFragmentListeners(HotelOrderInvoiceFragment invoiceFragment) {
        /**
         * 设置发票回退回来的动作
         */
        invoiceFragment.setTargetFragment(this, 0);

        /**
         * 设置发票传回数据的回调
         */
        invoiceFragment.setListener(new InvoiceSubmitCallback() {

            // The confirmed invoice is copied into the order's invoice: address, phone, delivery
            // way and fee. The title, post type and reference order keep their earlier values
            // unless the page changed them on invoiceInfo.
            @Override
            public void onSubmit(InvoiceInformationModel invoiceInformation, CustomerAddressItemModel address,
                                 HotelInvoiceTypeModel invoiceTypeModel, HotelInvoiceDeliveryModeInformationModel delivery,
                                 String mobilePhone, boolean remarkChecked) {

                // 发票标示
                orderCacheBean.needInvoiceRemark = remarkChecked;
                // 左侧发票内容
                if (invoiceTypeModel != null) {
                    orderCacheBean.selectInvoicebody = invoiceTypeModel;
                }
                // 发票地址
                if (address != null) {
                    addressItemModel = address;
                    orderCacheBean.invoiceModel.address = address.address;
                    orderCacheBean.invoiceModel.revPerName = address.recipient;
                    orderCacheBean.invoiceModel.provinceName = address.provinceName;
                    orderCacheBean.invoiceModel.cityName = address.cityName;
                    orderCacheBean.invoiceModel.locationName = address.cantonName;
                }
                // 联系人和电话
                orderCacheBean.invoiceModel.mobilephone = mobilePhone;
                orderCacheBean.invoiceModel.title = invoiceInformation.title;
                orderCacheBean.invoiceModel.invoicebody = invoiceInformation.invoicebody;
                // 邮寄方式和对应的价格
                if (delivery != null) {
                    orderCacheBean.invoiceModel.deliveryTypeName = delivery.name;
                    orderCacheBean.invoiceModel.deliveryFee = delivery.value;
                    orderCacheBean.invoiceModel.postType = delivery.postType;
                }
                orderCacheBean.invoiceModel.needInvoice = invoiceInformation.needInvoice;
                orderCacheBean.invoiceModel.postPayType = invoiceInformation.postPayType;
                orderCacheBean.hasInvoice = invoiceInformation.needInvoice;

                // The dynamic title applies only when an invoice is needed, the bean has a coupon
                // and the remark box is checked. It also makes payOrder use business type 303.
                if (orderCacheBean.hasInvoice && orderCacheBean.hasCoupon
                        && orderCacheBean.needInvoiceRemark) {
                    orderCacheBean.needDynamicInvoiceTitle = true;
                    hasDynamicInvoiceTitle = true;
                } else {
                    orderCacheBean.needDynamicInvoiceTitle = false;
                    hasDynamicInvoiceTitle = false;
                }
                // The invoice page is closed by its tag before the page is rebuilt.
                dismissFragmentByTag("HOTEL_INVOICE_FRAG");
                refreshAfterOptionChange();
            }
        });
    }

    final boolean isNotBookingMode() {
        // True for inland-style orders; assignPassengers uses it to choose the fill rule.
        return !isOverseaOrder();
    }

    /**
     * 海外或者特殊地区
     */
    final boolean isSpecialBookingOrRegion() {
        return isOverseaOrder() || isSpecialRegion();
    }

    /**
     * Fills empty nameFinal values: English for overseas or special regions, else Chinese then
     * English. Overseas-style orders refill the room chosen in openPersonListForRoom, padding with
     * empty persons and dropping extra passengers. Other orders put one passenger into slot 0 of
     * each room 1..roomQuantity in the map's order, blanking rooms with none left; 3 rooms and 2
     * passengers give p1, p2, empty.
     */
    void assignPassengers(ArrayList<PersonModel> passengers) {

        for (PersonModel pm : passengers) {
            // 填充nameFinal
            if(StringUtil.emptyOrNull(pm.nameFinal)) {
                //如果是海外单或者特殊地区，使用英文名
                if (isSpecialBookingOrRegion()) {
                    pm.nameFinal = pm.nameEN;
                } else {
                    if (!StringUtil.emptyOrNull(pm.nameCN)) {
                        pm.nameFinal = pm.nameCN;
                    } else {
                        pm.nameFinal = pm.nameEN;
                    }
                }
            }
        }

        int index = 0;
        if (!isNotBookingMode()) {
            ArrayList<PersonModel> checkinList = orderCacheBean.mCheckInPassengersMap.get(currentModeIndex);
            for(int j = 0; j < checkinList.size(); j++)
            {
                if(index < passengers.size()){
                    //填充入住人列表的数据
                    checkinList.set(j,passengers.get(index));
                    index++;
                }else{
                    checkinList.set(j,new PersonModel());
                }
            }

        } else {
            for(Map.Entry<Integer, ArrayList<PersonModel>> entry : orderCacheBean.mCheckInPassengersMap.entrySet())
            {
                //超出房间数量的不填充
                if(entry.getKey()<=0||entry.getKey()>orderCacheBean.roomQuantity)
                {
                    continue;
                }

                ArrayList<PersonModel> checkinList = orderCacheBean.mCheckInPassengersMap.get(entry.getKey());

                if(passengers.size() <= index)
                {
                    //数据已填充完，后面的房间填充空入住人
                    checkinList.set(0,new PersonModel());
                    continue;
                }

                //填充入住人列表的数据
                checkinList.set(0,passengers.get(index));
                index++;
            }

        }

        checkinPersonView.setPersonList(isOverseaOrder(),isSpecialRegion(), orderCacheBean.mCheckInPassengersMap);
    }
    /**
     * 从入住人列表中去除某个入住人
     */
    private void removePassenger(PersonModel person) {
        //遍历全部房间数据进行删除
        for(int index = 1;index<=orderCacheBean.roomQuantity;index++) {
            // Every slot of rooms 1..roomQuantity whose inforID equals the person's is blanked, so
            // a guest held in several slots is removed from all of them.
            ArrayList<PersonModel> checkinList = orderCacheBean.mCheckInPassengersMap.get(index);
            //遍历房间入住人列表
            for (int i = 0; i < checkinList.size(); i++) {
                // 寻找之前的数据，有存在就删除
                if (checkinList.get(i).inforID == person.inforID){
                    checkinList.set(i, new PersonModel());
                }

            }
        }

        checkinPersonView.setPersonList(isOverseaOrder(),isSpecialRegion(), orderCacheBean.mCheckInPassengersMap);
    }



    /**
     * 将person元素替换到原来列表中去
     */
    private void replacePassenger(PersonModel newPerson) {
        //遍历全部房间数据进行修改
        for(int index = 1;index<=orderCacheBean.roomQuantity;index++) {
            // Every slot whose inforID matches is replaced, so ids must be unique across rooms for
            // the right guest to change.
            ArrayList<PersonModel> checkinList = orderCacheBean.mCheckInPassengersMap.get(index);
            //遍历房间入住人列表
            for (int i = 0; i < checkinList.size(); i++) {
                // 寻找之前的数据，有存在就替换
                if (checkinList.get(i).inforID == newPerson.inforID){
                    checkinList.set(i, newPerson);
                }

            }
        }

        checkinPersonView.setPersonList(isOverseaOrder(),isSpecialRegion(), orderCacheBean.mCheckInPassengersMap);
    }

    /**
     * 在常用旅客中查找与当前用户同名的人
     *
     * @param chineseOrEnglish true 只匹配英文名，false 匹配中文名或英文名
     */
    private PersonModel findUserPerson(boolean chineseOrEnglish) {

        // 用户的数据
        ArrayList<PersonModel> target = SessionCache.getInstance().getPersonList();
        // The first traveller whose name equals the user name gets that name as nameFinal, and a
        // clone is returned. Null when there is no user, an empty user name or no match.
        UserInfoViewModel userInfo = SessionCache.getInstance().getUserInfoViewModel();
        if (userInfo != null) {
            String userName = userInfo.userName;
            if (!StringUtil.emptyOrNull(userName)) {
                for (PersonModel pm : target) {
                    if (!chineseOrEnglish) {
                        if (userName.equals(pm.nameCN) || userName.equals(pm.nameEN)) {
                            //填充nameFinal
                            pm.nameFinal = userName;
                            return pm.clone();
                        }
                    } else {
                        if (userName.equals(pm.nameEN)) {
                            //填充nameFinal
                            pm.nameFinal = userName;
                            return pm.clone();
                        }
                    }
                }
            }
        }

        return null;
    }

    /**
     * 获取默认入住人：先取记录数据，其次取当前用户
     */
    private PersonModel getDefaultCheckinPerson() {
        // Prefers the first recorded inland check-in person, named by the Chinese name or else the
        // English one, then the matching traveller. Falls back to an empty person. The cast needs
        // a HotelOrderCacheBean or a subclass.
        PersonModel personModel = null;
        HashMap<String, Object> records = ((HotelOrderCacheBean) orderCacheBean).getAllRecordData();
        if (records != null && records.size() > 0) {
            ArrayList<PersonModel> persons = (ArrayList<PersonModel>) records
                    .get("checkinperson_key_inland");
            if (persons != null && persons.size() > 0) {
                personModel = persons.get(0);
                //填充nameFinal
                if (!StringUtil.emptyOrNull(personModel.nameCN)) {
                    personModel.nameFinal = personModel.nameCN;
                }
                else {
                    personModel.nameFinal = personModel.nameEN;
                }

                return personModel.clone();
            }
        }
        personModel = findUserPerson(false);
        if (personModel != null) {
            return personModel;
        }
        return new PersonModel();
    }


    /**
     * 点击通讯录之后
     */
    final void openAddressBook() {
        // The address book gets every valid check-in person, the room count as limit and the
        // special-region flag. The target is set to this fragment so the picker's result reaches
        // personOperateCallback.
        CtripActionLogUtil.logCode("c_address_book_item");
        int restrictNum = getRoomQuantity();
        Bundle bundle = new Bundle();
        bundle.putSerializable("PersonList", getValidCheckInPassengers());
        bundle.putInt("limitNum", restrictNum);
        bundle.putBoolean("isSpecia", isSpecialRegion());
        PersonListForHotel dialogFragment = PersonListForHotel.newInstance(bundle);
        dialogFragment.setTargetFragment(this, 0);
        CtripFragmentExchangeController.addFragment(getFragmentManager(), dialogFragment,
                getId(), dialogFragment.getTagName());
    }

    private void openPersonListForRoom(int modeIndex) {
        // The room is kept in currentModeIndex so assignPassengers refills it. The limit is the
        // slot count per room. Guests of other rooms go in as the black list with business type
        // 302.
        currentModeIndex = modeIndex;
        int restrictNum = getRoomPosition();
        Bundle bundle = new Bundle();
        bundle.putSerializable("PersonList", getPassengersForRoom(modeIndex));
        bundle.putInt("limitNum", restrictNum);
        bundle.putBoolean("isSpecia", false);

        bundle.putSerializable("BlackPersonList", getPassengersExceptRoom(modeIndex));
        bundle.putInt("BusinessType", 302);

        PersonListForHotel dialogFragment = PersonListForHotel.newInstance(bundle);

        // 使用这种方式触发回调
        dialogFragment.setTargetFragment(this, 0);

        CtripFragmentExchangeController.addFragment(getFragmentManager(), dialogFragment,
                getId(), dialogFragment.getTagName());

    }



    /**
     * 是否是特殊地区
     */
    private boolean isSpecialRegion() {
        return orderCacheBean.isSpecialRegion;
    }

    /**
     * 验证联系人姓名
     */
    DataVeryResult validatePerson(PersonModel person) {
        // Outside special regions, a name failing PersonUtil.isValidCN is marked failed with the
        // invalid-name message. shouldExcute becomes false when the name holds Latin letters or
        // digits and true otherwise. Passing names and special regions return the result as
        // created.
        DataVeryResult dataResult = new DataVeryResult();

        // 不是特殊地区才验证中文名符号
        if (!isSpecialRegion()) {
            String name = person.nameCN;
            if (StringUtil.emptyOrNull(name)) {
                name = person.nameEN;
            }
            if (PersonUtil.isValidCN(name) == 0) {
                if (PersonUtil.isContainEnAndNum(name)) {
                    dataResult.setShouldExcute(false);
                } else {
                    dataResult.setShouldExcute(true);
                }
                dataResult.setVarifyPass(false);
                dataResult.setErrorInfo(R.string.name_invalid);
            }
        }

        return dataResult;
    }

    @Override
    public OnPersonOperateInterface getPersonCallBackByTag(String tag) {
        return personOperateCallback;
    }

    void refreshCheckinView() {
        if (checkinPersonView != null) {
            // ensureFirstChild is called only after the check-in view has been bound.
            checkinPersonView.ensureFirstChild();
        }
    }

    /**
     * 发送入住检查
     */
    final void submitRoomBookingCheck() {
        // Sends the booking check for the current room count and room model with a cancelable
        // cover; this fragment is the server callback target.
        SenderResultModel sender = HotelOrderSender.getInstance().sendRoomBookingCheck((HotelOrderCacheBean) orderCacheBean,
                roomInfoViewModel, orderCacheBean.roomQuantity);

        CtripBussinessExchangeModel.BussinessSendModelBuilder commonBuilder =
                new CtripBussinessExchangeModel.BussinessSendModelBuilder(sender);
        commonBuilder
                .setbIsCancleable(true)
                .setbIsShowErrorInfo(true)
                .setbShowProcess(true)
                .setProcessText(getString(R.string.hotel_order_submit_prompt))
                .setbShowCover(true);

        CtripBussinessExchangeModel exchangeModel = commonBuilder.create();
        CtripServerManager.getTargetNow(exchangeModel, this,
                (CtripBaseActivityV2) getActivity());

    }

    final boolean isPrepayButtonOn(){
        // Both the prepay-fee option and its switch must be on. Beans that are not
        // HotelOrderCacheBean give false.
        boolean isPrepayButtonOn = false;
        if(orderCacheBean instanceof HotelOrderCacheBean){
            HotelOrderCacheBean cacheBean = (HotelOrderCacheBean) orderCacheBean;
            isPrepayButtonOn = cacheBean.showPrepayRoomFee && cacheBean.cashToPrepayButtonOn;
        }
        return isPrepayButtonOn;
    }



    /**
     * 入住离店时间显示
     */
    private String buildCheckInOutText() {
            // Both dates use the same DateUtil format, followed by the night count from
            // getNightCount and a night suffix.
            int nightCount = getNightCount();

            // 统计入住离店
            String inDateDiscription = DateUtil.CalendarStrBySimpleDateFormat(
                    orderCacheBean.checkInDate, 11);
            String outDateDiscription = DateUtil.CalendarStrBySimpleDateFormat(
                    orderCacheBean.checkOutDate, 11);


            return getString(R.string.checkin_label) + "  " + inDateDiscription + "\t\t" + getString(R.string.checkout_label)
                    + "  " + outDateDiscription + "\t" + nightCount + "\u665a";
    }





    private void showPriceChangeDialog(boolean memberChange) {

        // memberChange chooses the status: MemberPriceChange toasts warningRM when a vendor remark
        // exists, PriceUp opens a two-button dialog with back disabled. Either sets
        // isFragmentBackPressed.
        final HotelOrderCacheBean cacheBean = (HotelOrderCacheBean) orderCacheBean;

        boolean isShowType = (orderCacheBean != null) && (memberChange
                ? cacheBean.hotelStatusType == HotelOrderCacheBean.HotelStatusChangeType.MemberPriceChange
                : cacheBean.hotelStatusType == HotelOrderCacheBean.HotelStatusChangeType.PriceUp);

        if (isShowType) {
            isFragmentBackPressed = true;
            if (!memberChange) {
                // 涨价
                isGuaranteeLoaded = true;
                showDialog(CtripDialogType.EXCUTE, "pricechange_action",
                        getString(R.string.hotel_order_pricestatus_change_back),
                        getString(R.string.hotel_orderdetail_submit_jxyd_title),
                        this.orderCacheBean.warningRM, "", true, false);
            } else {
                // 会员价变化
                if (!StringUtil.emptyOrNull(cacheBean.vendorMemberRemark)) {
                    CommonUtil.showToast(this.orderCacheBean.warningRM);
                }
            }

        }
    }
    boolean isPartnerDisabled;

    private void showRoomTypeChangeDialog() {
        // The dialog's buttons come back under "roomtypechange_action": positive keeps the page,
        // negative leaves it.
        if (!StringUtil.emptyOrNull(orderCacheBean.mRoomTypeRemark)) {
            showDialog(CtripDialogType.EXCUTE, "roomtypechange_action",
                    this.getString(R.string.hotel_order_roomtype_change_back),
                    this.getString(R.string.hotel_continuebooking_title), orderCacheBean.mRoomTypeRemark, "", true,
                    false);
        }
    }

    /**
     * @param isNeedServicePrice 为true时取主价格，否则取副价格
     */
    private HotelTinyPriceModel buildGuaranteePrice(boolean isNeedServicePrice) {
        // True takes the guarantee's main price and false its sub price; price, currency and
        // exchange are assigned field by field.
        HotelTinyPriceModel priceModel = new HotelTinyPriceModel();
        HotelRoomGuranteeViewModel selectGuranteeInformation =
                orderCacheBean.listOfExpensesModel.selectGuranteeInformation;
        if (isNeedServicePrice) {
            priceModel.price = selectGuranteeInformation.mainPrice.price;
            priceModel.currency = selectGuranteeInformation.mainPrice.currency;
            priceModel.exchange = selectGuranteeInformation.mainPrice.exchange;
        } else {
            priceModel.price = selectGuranteeInformation.subPrice.price;
            priceModel.currency = selectGuranteeInformation.subPrice.currency;
            priceModel.exchange = selectGuranteeInformation.subPrice.exchange;
        }
        return priceModel;
    }

    /**
     * @param isInlandGuarantee 为true时取主订单价格，否则取副订单价格
     */
    private HotelTinyPriceModel buildOrderPrice(boolean isInlandGuarantee) {
        // True takes displayMainOrderPrice and false displaySubOrderPrice, field by field.
        HotelTinyPriceModel priceModel = new HotelTinyPriceModel();
        if (isInlandGuarantee) {
            priceModel.price = orderCacheBean.listOfExpensesModel.displayMainOrderPrice.price;
            priceModel.currency = orderCacheBean.listOfExpensesModel.displayMainOrderPrice.currency;
            priceModel.exchange = orderCacheBean.listOfExpensesModel.displayMainOrderPrice.exchange;
        } else {
            priceModel.price = orderCacheBean.listOfExpensesModel.displaySubOrderPrice.price;
            priceModel.currency = orderCacheBean.listOfExpensesModel.displaySubOrderPrice.currency;
            priceModel.exchange = orderCacheBean.listOfExpensesModel.displaySubOrderPrice.exchange;
        }
        return priceModel;
    }

    /**
     * 显示价格详情
     */
    final void showPriceDetail() {
        PriceDetailView priceDetailView = new PriceDetailView(getActivity());
        // With no main order price an error dialog is shown instead. Otherwise the model gets a
        // tax remark for overseas and foreign orders and deposit and insurance parts when present,
        // and is shown in a custom dialog whose view getCustomerView returns.
        if (orderCacheBean.listOfExpensesModel.displayMainOrderPrice == null) {
            showSimpleDialog(CtripDialogType.SINGLE, "alipy_error", getString(R.string.app_activity_tips_title), "",
                    getString(R.string.overseahotel__pricedetail_error_tip),
                    CtripBaseApplication.getInstance().getString(R.string.key_ctrip_i_know));
        } else {
            PriceDetailModel priceDetailModel = PriceDetailModel.build(orderCacheBean.listOfExpensesModel,
                    orderCacheBean.isNeedShowTwoPrice, orderCacheBean.invoiceModel.needInvoice,
                    orderCacheBean.roomQuantity, contactEmailText);

            priceDetailModel.showTwoPrice = orderCacheBean.isNeedShowTwoPrice;
            priceDetailModel.hasAdditionalOptions = orderCacheBean.hasSelectAdditionalOptions();

            if (hotelType == HotelType.OVERSEA || isForeignOrder) {
                priceDetailModel.showTaxRemark = true;
                priceDetailModel.taxRemark = orderCacheBean.selectRoomModel.taxRemark;
            }
            // 预付订金
            if (orderCacheBean.listOfExpensesModel.hasDeposit) {
                priceDetailModel.prePayDepositAmount = orderCacheBean.listOfExpensesModel.prePayDepositMainAmount;
            }

            if (orderCacheBean.listOfExpensesModel.hasInsurances) {
                priceDetailModel.hasInsurance = true;
                priceDetailModel.insuranceAmount = orderCacheBean.listOfExpensesModel.insuranceAmount;
                priceDetailModel.insuranceLocalAmount = orderCacheBean.listOfExpensesModel.insuranceLocalAmount;
                priceDetailModel.insuranceName = orderCacheBean.insuranceItemModel.insurancesName;
            }

            priceDetailView.setRoomDailyPriceModel(priceDetailModel);
            priceDetailView.bringToFront();
            priceDetailView.setOnDetailItemClickListener(new PriceDetailView.OnDetailItemClickListener() {

                @Override
                public void onDetailItemClick() {

                }
            });
            // MATCH_PARENT both ways, so the detail view fills the dialog in both directions.
            priceDetailView
                    .setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));
            setCustomerView(priceDetailView);
            showSimpleDialog(CtripDialogType.CUSTOMER, "price_detial", "", "", "", "");
        }
    }

    /**
     * 检查联系人电话和邮箱地址
     *
     * @param isError 是否需要显示出错toast
     * @return 信息是否有效
     */
    private boolean validateContactInfo(boolean isError) {
        // isError starts as whether to show messages. The first failure toasts and focuses its
        // field, then turns isError false, so later failures only mark their fields. Overseas
        // checks are country code, number, then combined length over 18, e.g. 3 + 16 = 19 fails.
        // The method returns the final isError, so a true call returns true only when every check
        // passed.
        RelativeLayout textViewParent = (RelativeLayout) contactPhoneBar.getParent();

        // 国内用户检查电话
        if (contactPhoneBar.isInland()) {
            // 空判断
            if (StringUtil.emptyOrNull(contactPhoneBar.getInlandPhone())
                    || StringUtil.emptyOrNull(contactPhoneBar.getInlandPhone().trim())) {
                if (isError) {
                    CommonUtil.showToast(getString(R.string.please_write_right_mobilephone));
                    CtripInputMethodManager.showSoftInput(contactPhoneBar.getInlandPhoneView().getmEditText());
                }
                textViewParent.setSelected(true);
                isError = false;
            }
            // 手机号码有效判断
            if (PersonUtil.isMobileNumber(contactPhoneBar.getInlandPhone()) == 0) {
                if (isError) {
                    CommonUtil.showToast(getString(R.string.not_writer_this_mobile_phone));
                    CtripInputMethodManager.showSoftInput(contactPhoneBar.getInlandPhoneView().getmEditText());
                }
                textViewParent.setSelected(true);
                isError = false;
            }

        }
        // 海外用户检查国家区单号和手机号
        else {
            // 空判断
            if (StringUtil.emptyOrNull(contactPhoneBar.getCountryCode())
                    || StringUtil.emptyOrNull(contactPhoneBar.getCountryCode().trim())) {
                if (isError) {
                    CommonUtil.showToast(getString(R.string.error_no_mobile_code));
                    CtripInputMethodManager.showSoftInput(contactPhoneBar.getCountryCodeView().getmEditText());
                }
                textViewParent.setSelected(true);
                isError = false;
            } else if (StringUtil.emptyOrNull(contactPhoneBar.getOverseaPhone())
                    || StringUtil.emptyOrNull(contactPhoneBar.getOverseaPhone().trim())) {
                if (isError) {
                    CommonUtil.showToast(getString(R.string.please_write_right_mobilephone));
                    CtripInputMethodManager.showSoftInput(contactPhoneBar.getmOverseaPhoneView().getmEditText());
                }
                textViewParent.setSelected(true);
                isError = false;
            }
            // 长度判断
            else if (contactPhoneBar.getCountryCode().length() + contactPhoneBar.getOverseaPhone().length() > 18) {
                if (isError) {
                    CommonUtil.showToast(getString(R.string.mobile_phone_too_long));
                    CtripInputMethodManager.showSoftInput(contactPhoneBar.getCountryCodeView().getmEditText());
                }
                textViewParent.setSelected(true);
                isError = false;
            }
        }

        // 海外用户、海外酒店或境外订单时验证邮箱
        if (!(contactPhoneBar.isInland()) || hotelType == HotelType.OVERSEA || isForeignOrder) {
            // 邮箱有效判断
            if (PersonUtil.isValidEMail(emailInfoBar.getEditorText()) == 0) {
                if (isError) {
                    CommonUtil.showToast(getString(R.string.write_enable_email_address));
                    CtripInputMethodManager.showSoftInput(emailInfoBar.getmEditText());
                }
                emailInfoBar.setSelected(true);
                isError = false;
            }
        }
        return isError;
    }

    /**
     * 下单
     */
    final void payOrder() {
        // Steps in order: log, stop on blacklist, send a paid changed order to the result page,
        // stop on a repeated order, then choose the business type. It is 303 with a dynamic
        // invoice title and 301 otherwise for inland or domestic changed orders, and 302 for
        // overseas or foreign ones.
        logOrderAction();
        // 黑名单信息存在。
        if (checkBlackInfo()) {
            return;
        }
        if (hotelType == HotelType.MODIFY && ((HotelOrderModifyCacheBean) orderCacheBean).isCompletePay) {
            jumpToOrderResult(null);
            return;
        }
        HotelOrderCacheBean bookCache = null;
        if (hotelType == HotelType.INLAND) {
            bookCache = (HotelOrderCacheBean) orderCacheBean;
        } else if (hotelType == HotelType.OVERSEA) {
            bookCache = (OverseasHotelOrderCacheBean) orderCacheBean;
        }

        // 客户端防重校验
        if (bookCache != null && bookCache.isRepeatedOrder) {
            showSimpleDialog(CtripDialogType.SINGLE, "repeat_order", "",
                    getString(R.string.app_activity_tips_title),
                    getString(R.string.hotel_order_repeatorder_dialog_tip), "");
            return;
        }

        paymentInfoViewModel = orderCacheBean.paymentInfoModel;
        int businessType = 0;
        if (hotelType == HotelType.INLAND
                || (hotelType == HotelType.MODIFY && !isForeignOrder)) {
            businessType = hasDynamicInvoiceTitle ? 303 : 301;
        } else if (hotelType == HotelType.OVERSEA || isForeignOrder) {
            businessType = 302;
        }
        paymentInfoViewModel.payBusinessType = businessType;

        // The pay page opens on the order's payment info; its result comes back to PayResultListener.
        HotelPayUtil.fromFragment(paymentInfoViewModel, this).startPay(new PayResultListener(this));
    }

    final void showOrderResult() {
        logOrderAction();

        // 黑名单信息存在。
        if (checkBlackInfo()) {
            return;
        }

        HotelOrderCacheBean bookCache = null;
        if (hotelType == HotelType.INLAND) {
            bookCache = (HotelOrderCacheBean) orderCacheBean;
        } else if (hotelType == HotelType.OVERSEA) {
            bookCache = (OverseasHotelOrderCacheBean) orderCacheBean;
        }

        // 客户端防重校验
        if (hotelType != HotelType.MODIFY && bookCache.isRepeatedOrder) {
            showSimpleDialog(CtripDialogType.SINGLE, "repeat_order", "",
                    getString(R.string.app_activity_tips_title),
                    getString(R.string.hotel_order_repeatorder_dialog_tip), "");
            return;
        }

        if (null != orderCacheBean.passengesNameList) {
            PersonUtil.moveSelectPersonToFront(orderCacheBean.passengesNameList);
        }

        HotelOrderResultCacheBean orderResultCacheBean = new HotelOrderResultCacheBean();
        // The result cache is saved under a key for the flow. INLAND in experiment B goes to order
        // detail, other cases to the result activity.
        if (hotelType == HotelType.MODIFY) {
            ((HotelOrderModifyCacheBean) orderCacheBean)
                    .saveViewData("hotel_inland_modifyorder#hotel_inland_orderresult#hotel_inland_modifyorder",
                            orderResultCacheBean);
        } else if (hotelType == HotelType.INLAND) {
            orderCacheBean.saveViewData("hotel_inland_order#hotel_inland_orderresult#hotel_inland_order",
                    orderResultCacheBean);
        } else {
            orderCacheBean.saveViewData("hotel_oversea_order#hotel_inland_orderresult#hotel_oversea_order",
                    orderResultCacheBean);
        }
        if (hotelType == HotelType.INLAND && abTestResult != null && abTestResult.expVersion.equals("B")) {
            ABTestUtil.goToOrderDetail(getActivity(), false, true, true, orderCacheBean.orderResultViewModel.orderID);
        } else {
            if (getActivity() != null) {
                CtripServerManager.goNext(
                        ActivityInfoConfig.getInstance().getActivityCode(HotelOrderResultActivity.class),
                        orderResultCacheBean, null, null, (CtripBaseActivityV2) getActivity());
            }
        }
    }


    final void payFromFillCache() {
        // Requests payment info and pays through OrderActionListener; only HotelOrderCacheBean
        // beans are handled.
        if (!(orderCacheBean instanceof HotelOrderCacheBean)) {
            return;
        }
        logOrderAction();
        if (checkBlackInfo()) {
            return;
        }
        // 客户端判重
        HotelOrderCacheBean fillCache = (HotelOrderCacheBean) orderCacheBean;
        if (fillCache != null && fillCache.isRepeatedOrder) {
            showSimpleDialog(CtripDialogType.SINGLE, "repeat_order", "", getString(R.string.app_activity_tips_title),
                    getString(R.string.hotel_order_repeatorder_dialog_tip), "");
        } else {
            HotelPayUtil util =
                    HotelPayUtil.fromCacheBean(HotelPayUtil.CacheBeanName.Hotel_Order_Fill, orderCacheBean, this);
            util.setPayListener(new OrderActionListener(this));
            util.requestPaymentInfo();
        }
    }

    /**
     * Like payFromFillCache but starts fast pay, and accepts any bean, checking repeats only for
     * HotelOrderCacheBean.
     */
    final void payFromFillFlow() {
        logOrderAction();
        if (checkBlackInfo()) {
            return;
        }
        // 客户端判重
        BaseHotelOrderCacheBean fillCache = orderCacheBean;
        if (fillCache instanceof HotelOrderCacheBean) {
            if (fillCache != null && ((HotelOrderCacheBean) fillCache).isRepeatedOrder) {
                showSimpleDialog(CtripDialogType.SINGLE, "repeat_order", "",
                        getString(R.string.app_activity_tips_title),
                        getString(R.string.hotel_order_repeatorder_dialog_tip), "");
                return;
            }
        }

        HotelPayUtil util =
                HotelPayUtil.fromCacheBean(HotelPayUtil.CacheBeanName.Hotel_Order_Fill, orderCacheBean, this);
        util.setPayListener(new OrderActionListener(this));
        util.startFastPay();
    }

    final void submitOrderTask() {
        // Sends the bean as one segment-load task under a cover the user cannot cancel.
        HotelOrderSubmitSenderTask senderTask = new HotelOrderSubmitSenderTask(orderCacheBean);
        SenderResultModel senderResultModel = HotelSegmentLoadSender.getInstance().sendSingleTask(senderTask);
        CtripBussinessExchangeModel.BussinessSendModelBuilder builder =
                new CtripBussinessExchangeModel.BussinessSendModelBuilder(senderResultModel);
        builder.setbIsShowErrorInfo(true).setJumpFirst(false).setbShowProcess(true).setbShowCover(true)
                .setbIsCancleable(false).setProcessText(getString(R.string.hotel_order_waitingsubmitorder));
        CtripServerManager.getTargetNow(builder.create(), this, (CtripBaseActivityV2) getActivity());
    }

    /**
     * 订单取消
     */
    final void cancelOrder() {
        // Returns when the page is detached or there is no bean; otherwise cancels by the result's
        // order id without letting the user cancel the request.
        if (getActivity() == null || orderCacheBean == null) {
            return;
        }
        long orderID = orderCacheBean.orderResultViewModel.orderID;
        SenderResultModel orderCancelSender = HotelOrderSender.getInstance().sendOrderCancelService(orderID);
        CtripBussinessExchangeModel.BussinessSendModelBuilder builder =
                new CtripBussinessExchangeModel.BussinessSendModelBuilder(orderCancelSender);
        builder.setbIsShowErrorInfo(true).setJumpFirst(false).setbShowProcess(true)
                .setProcessText(getString(R.string.app_hotel_cancelling)).setbShowCover(true).setbIsCancleable(false);
        CtripBussinessExchangeModel bussinessSendModel = builder.create();

        CtripServerManager.getTargetNow(bussinessSendModel, this, (CtripBaseActivityV2) getActivity());

    }

    private void sendOrderRequest(int paymentOption) {
        SenderResultModel senderResultModel = null;
        // DELAY leaves the sender null.
        switch (hotelType) {
            case INLAND:
                senderResultModel = HotelOrderSender.getInstance()
                        .sendMakeHotelOrder((HotelOrderCacheBean) orderCacheBean);
                break;
            case OVERSEA:
                senderResultModel = OverseasHotelOrderSender.getInstance()
                        .sendMakeOverseasHotelOrder((OverseasHotelOrderCacheBean) orderCacheBean);
                break;
            case MODIFY:
                senderResultModel = HotelOrderModifySender.getInstance()
                        .sendMakeHotelOrder((HotelOrderModifyCacheBean) orderCacheBean);
                break;
            default:
                break;
        }
        // The order is sent with a cover the user cannot cancel; OrderSubmitServerCallback takes the
        // answer (pay page by paymentOption, else result page or order detail) and hides the
        // loading on failure.
        CtripBussinessExchangeModel.BussinessSendModelBuilder submitBuilder =
                new CtripBussinessExchangeModel.BussinessSendModelBuilder(senderResultModel);
        submitBuilder.setbIsShowErrorInfo(true).setJumpFirst(false).setbShowProcess(true).setbShowCover(true)
                .setbIsCancleable(false).setProcessText(getString(R.string.hotel_order_waitingsubmitorder));
        CtripBussinessExchangeModel submitModel = submitBuilder.create();
        submitModel.addServerInterface(new OrderSubmitServerCallback(this, paymentOption));
        CtripServerManager.getTargetNow(submitModel, this, (CtripBaseActivityV2) getActivity());
    }

    /**
     * 检验填写的信息的页面级准备
     */
    final void prepareSubmit() {
        // An invalid contact stops here, after validateContactInfo has shown its message. Then the
        // phone, country code (empty for inland) and phone type, email and membership code are
        // copied into the bean before the order is sent.
        if (!validateContactInfo(true)) {
            return;
        }

        if (contactPhoneBar.isInland()) {
            orderCacheBean.countryCode = "";
            orderCacheBean.contactPhone = contactPhoneBar.getInlandPhone();
            orderCacheBean.phoneNumType = BaseHotelOrderCacheBean.PhoneNumType.phoneNumTypeInland;
        } else {
            orderCacheBean.countryCode = contactPhoneBar.getCountryCode();
            orderCacheBean.contactPhone = contactPhoneBar.getOverseaPhone();
            orderCacheBean.phoneNumType = BaseHotelOrderCacheBean.PhoneNumType.phoneNumTypeOutInland;
        }

        if (null != emailInfoBar) {
            orderCacheBean.contactEmail = emailInfoBar.getEditorText();
        }

        if (null != marriottCodeBar) {
            orderCacheBean.marriottCode = marriottCodeBar.getEditorText();
        }

        submitWithPayType();
    }

    /**
     * 根据支付方式提交
     */
    private void submitWithPayType() {
        if (roomInfoViewModel == null) {
            return;
        }
        // 1 for prepaid, 2 for pay-at-hotel with a guarantee, 3 for pay-at-hotel without, 0 for
        // any other pay type.
        int payType = 0;
        if (orderCacheBean.payEType == HotelPayTypeEnum.PP) {
            payType = 1;
        } else if (orderCacheBean.payEType == HotelPayTypeEnum.FG) {
            if (orderCacheBean.listOfExpensesModel.selectGuranteeInformation != null
                    && orderCacheBean.listOfExpensesModel.selectGuranteeInformation.hasGuarantee) {
                payType = 2;
            } else {
                payType = 3;
            }
        }
        sendOrderRequest(payType);
    }

    private void logOrderAction() {
        if (orderCacheBean != null) {
            HashMap<String, String> params = new HashMap<String, String>();
            // Logs the result's order id under the current PageCode with empty params.
            CtripActionLogUtil.logOrder(String.valueOf(orderCacheBean.orderResultViewModel.orderID), PageCode, params);
        }
    }

    /**
     * 黑名单提示
     */
    private boolean checkBlackInfo() {
        // 黑名单信息提示
        if (orderCacheBean.hasBlackInfo == true) {
            // Once hasBlackInfo is set the method returns true and the order stops, whatever the
            // entry types. Each type 1 entry toasts and marks the person view.
            for (HotelBlackInformationModel blackInfo : orderCacheBean.hotelBlackInfoList) {
                switch (blackInfo.blackType) {
                    case 1:
                        CommonUtil.showToast("请输入正确的联系人、入住人姓名");
                        checkinPersonView.setSelected(true);
                        break;
                }
            }
            return true;
        }
        return false;
    }

    /**
     * 跳转到订单结果页
     */
    private void jumpToOrderResult(@Nullable OrderPayResultDataModel orderResultModel) {
        HotelOrderResultCacheBean orderResultCacheBean = new HotelOrderResultCacheBean();

        if (null != orderCacheBean.passengesNameList) {
            PersonUtil.moveSelectPersonToFront(orderCacheBean.passengesNameList);
        }

        // select_pay_type is read as bits: 1 marks a gift card use and 64 clears
        // guaranteeThawRemark; a value of 65 does both.
        if (orderResultModel != null) {
            orderCacheBean.orderResultViewModel.isUseGiftCard =
                    ((orderResultModel.select_pay_type & 1) == 1 ? true : false);
            boolean isNeedShowAuthRelieveContent = ((orderResultModel.select_pay_type & 64) == 64 ? true : false);
            if (isNeedShowAuthRelieveContent) {
                orderCacheBean.orderResultViewModel.guaranteeThawRemark = "";
            }
        }

        if (hotelType == HotelType.INLAND) {
            orderCacheBean.saveViewData("hotel_inland_order#hotel_inland_orderresult#hotel_inland_order",
                    orderResultCacheBean);
        } else if (hotelType == HotelType.OVERSEA) {
            orderCacheBean.saveViewData("hotel_oversea_order#hotel_inland_orderresult#hotel_oversea_order",
                    orderResultCacheBean);
        } else {
            orderCacheBean.saveViewData("hotel_inland_modifyorder#hotel_inland_orderresult#hotel_inland_modifyorder",
                    orderResultCacheBean);
        }

        if (getActivity() != null) {
            CtripServerManager.goNext(
                    ActivityInfoConfig.getInstance().getActivityCode(HotelOrderResultActivity.class),
                    orderResultCacheBean, null, null, (CtripBaseActivityV2) getActivity());
        }
    }

    /**
     * 清除所有Bar的选择状态。
     */
    final void clearBarSelections() {
        // Clears the error marks set by validateContactInfo and checkBlackInfo.
        if (contactPhoneBar != null) {
            RelativeLayout textViewParent = (RelativeLayout) contactPhoneBar.getParent();
            textViewParent.setSelected(false);
        }
        if (checkinPersonView != null)
            checkinPersonView.setSelected(false);
        if (emailInfoBar != null)
            emailInfoBar.setSelected(false);
    }

    /**
     * 判断入住人参数没有准备完备
     */
    final boolean hasMissingCheckinName() {
        // True when a room 1..roomQuantity has no list, fewer slots than currentLayoutMode, or no
        // slot with a nameFinal. One named guest per room is enough.
        for (int i = 1; i <= orderCacheBean.roomQuantity; i++) {
            ArrayList<PersonModel> persons = orderCacheBean.mCheckInPassengersMap.get(i);
            if (persons == null || persons.size() < currentLayoutMode) {
                return true;
            }
            boolean isEmpty = true;
            for (PersonModel person : persons) {
                if (!StringUtil.emptyOrNull(person.nameFinal)) {
                    isEmpty = false;
                    break;
                }
            }
            if (isEmpty) {
                return true;
            }
        }
        return false;
    }

    /**
     * 确定有效的入住人名单
     */
    final ArrayList<PersonModel> collectValidCheckinPersons() {
        // Named guests of rooms 1..roomQuantity, leaving out names of exactly "/".
        ArrayList<PersonModel> ps = new ArrayList<PersonModel>();
        for (int i = 1; i <= orderCacheBean.roomQuantity; i++) {
            ArrayList<PersonModel> persons = orderCacheBean.mCheckInPassengersMap.get(i);
            if (persons == null) {
                continue;
            }
            for (PersonModel p : persons) {
                if (StringUtil.emptyOrNull(p.nameFinal)) {
                    continue;
                }
                if (isPlaceholderPassenger(p)) {
                    continue;
                }
                ps.add(p);
            }
        }
        return ps;
    }
    private CtripEditableInfoBar idCardInfoBar;


    /**
     * nameFinal of every named guest of rooms 1..roomQuantity, in room order.
     */
    private ArrayList<String> getPassengerNames() {
        ArrayList<String> nameList = new ArrayList<>();
        for (int roomIndex = 1; roomIndex <= orderCacheBean.roomQuantity; roomIndex++) {
            ArrayList<PersonModel> persons = orderCacheBean.mCheckInPassengersMap.get(roomIndex);
            if (persons != null) {
                for (PersonModel person : persons) {
                    if (!StringUtil.emptyOrNull(person.nameFinal)) {
                        nameList.add(person.nameFinal);
                    }
                }
            }
        }
        return nameList;
    }


    private boolean isPlaceholderPassenger(PersonModel person) {
        if (person != null && (!StringUtil.emptyOrNull(person.nameFinal) || isSpecialBookingOrRegion()))
            return (person.nameFinal.length() == 1 && person.nameFinal.equals("/"));
        return false;
    }


    /**
     * Clones each named guest of rooms 1..roomQuantity. A guest without an id gives the clone an
     * English name split when valid, else an empty English name, and gets a temporary id on the
     * original in the map: -1, -2 and so on.
     */
    private ArrayList<PersonModel> getValidCheckInPassengers() {
        ArrayList<PersonModel> passengers = new ArrayList<>();
        int tempInfoID = -1;
        for (Map.Entry<Integer, ArrayList<PersonModel>> entry : orderCacheBean.mCheckInPassengersMap.entrySet()) {
            int roomIndex = entry.getKey();
            if (roomIndex <= 0 || roomIndex > orderCacheBean.roomQuantity) continue;
            ArrayList<PersonModel> persons = orderCacheBean.mCheckInPassengersMap.get(roomIndex);
            if (persons != null) {
                for (PersonModel person : persons) {
                    if (!StringUtil.emptyOrNull(person.nameFinal) && !isPlaceholderPassenger(person)) {
                        PersonModel copy = person.clone();
                        if (copy.inforID <= 0) {
                            if (HotelUtils.isValiedEnName(copy.nameFinal)) {
                                copy.nameEN = copy.nameFinal;
                                HotelOrderUtils.splitEnglishName(copy, copy.nameEN);
                                copy.nameCN = "";
                            } else {
                                copy.nameEN = "";
                            }
                            person.inforID = tempInfoID;
                            tempInfoID--;
                        }
                        passengers.add(copy);
                    }
                }
            }
        }
        return passengers;
    }

    private int getRoomQuantity() {
        return orderCacheBean.roomQuantity;
    }

    private int getRoomPosition() {
        return currentLayoutMode;
    }


    private ArrayList<PersonModel> getPassengersForRoom(int roomIndex) {
        ArrayList<PersonModel> passengers = new ArrayList<>();
        ArrayList<PersonModel> persons = orderCacheBean.mCheckInPassengersMap.get(roomIndex);
        if (persons != null) {
            // Ids are set before cloning, so the clones carry them and the picker's results can be
            // matched back by inforID in replacePassenger and removePassenger.
            int tempInfoID = -1;
            for (PersonModel person : persons) {
                if (!StringUtil.emptyOrNull(person.nameFinal) && !isPlaceholderPassenger(person)) {
                    if (person.inforID <= 0) {
                        person.inforID = tempInfoID;
                        tempInfoID--;
                    }
                    passengers.add(person.clone());
                }
            }
        }
        return passengers;
    }

    private ArrayList<PersonModel> getPassengersExceptRoom(int excludeRoomIndex) {
        ArrayList<PersonModel> passengers = new ArrayList<>();
        for (Map.Entry<Integer, ArrayList<PersonModel>> entry : orderCacheBean.mCheckInPassengersMap.entrySet()) {
            int roomIndex = entry.getKey();
            // Takes every positive room key except the given one, including keys past
            // roomQuantity.
            if (roomIndex == excludeRoomIndex || roomIndex <= 0) continue;
            ArrayList<PersonModel> persons = orderCacheBean.mCheckInPassengersMap.get(entry.getKey());
            if (persons != null) {
                for (PersonModel person : persons) {
                    if (!StringUtil.emptyOrNull(person.nameFinal) && !isPlaceholderPassenger(person)) {
                        passengers.add(person.clone());
                    }
                }
            }
        }
        return passengers;
    }


    /**
     * One clone per room: the first guest with a nameFinal.
     */
    private ArrayList<PersonModel> getFirstNamedPassengers() {
        ArrayList<PersonModel> list = new ArrayList<>();
        for (int roomIndex = 1; roomIndex <= orderCacheBean.roomQuantity; roomIndex++) {
            ArrayList<PersonModel> persons = orderCacheBean.mCheckInPassengersMap.get(roomIndex);
            if (persons == null || persons.size() < 1)
                continue;
            for (PersonModel person : persons) {
                if (!StringUtil.emptyOrNull(person.nameFinal)) {
                    list.add(person.clone());
                    break;
                }
            }
        }
        return list;
    }


    final boolean validateIdCardInput() {
        // An empty number, one of 15 characters, or one PersonUtil rejects shows a tip. A valid
        // number is stored in the bean. False when the bar does not exist.
        boolean valid = false;
        if (idCardInfoBar != null) {
            String idCard = idCardInfoBar.getEditorText();
            if (StringUtil.emptyOrNull(idCard))
                CommonUtil.showToast(getString(R.string.hotel_order_identity_card_num_invalid_tip));
            else if (15 == idCard.length())
                CommonUtil.showToast(getString(R.string.hotel_order_identity_card_num_wrong_lenth_tip));
            else if (0 == PersonUtil.isValidIDCard(idCard))
                CommonUtil.showToast(getString(R.string.hotel_order_identity_card_num_invalid_tip));
            else {
                valid = true;
                orderCacheBean.mIDCardNum = idCard;
            }
        }
        return valid;
    }


    /**
     * The ID card bar's text, or "" when the bar is missing or empty.
     */
    private String getEditorTextOrEmpty() {
        String content = "";
        if (idCardInfoBar == null) {
            content = "";
        } else {
            content = idCardInfoBar.getEditorText();
            if (StringUtil.emptyOrNull(content)) content = "";
        }
        return content;
    }

    private void refreshPriceViews() {
        // Prices first, then the button texts and listener.
        updatePriceDisplay();
        updateSubmitButton();
    }

    private void updateSubmitButton() {
        // Prepaid orders and a switched-on prepay show the amount title and pay text. Pay-at-hotel
        // shows the guarantee texts when the chosen option needs one, else the submit texts.
        // MODIFY always ends with the next-step text, and the click listener is set again on each
        // refresh.
        if (HotelPayTypeEnum.PP == orderCacheBean.payEType || isPrepayButtonOn()) {
            bottomSubmitView.setSubmitTitle(getString(R.string.hotel_order_amount_title));
            bottomSubmitView.setSubmitText(getString(R.string.order_go_pay));
        } else if (HotelPayTypeEnum.FG == orderCacheBean.payEType) {
            if (orderCacheBean.listOfExpensesModel.selectGuranteeInformation != null && orderCacheBean.listOfExpensesModel.selectGuranteeInformation.hasGuarantee) {
                bottomSubmitView.setSubmitTitle(getString(R.string.hotel_order_guaranteeamount_title));
                bottomSubmitView.setSubmitText(getString(R.string.order_go_guarantee));
            } else {
                bottomSubmitView.setSubmitTitle(getString(R.string.hotel_order_amount_title));
                bottomSubmitView.setSubmitText(getString(R.string.button_submit_order));
            }
        }

        if (hotelType == HotelType.MODIFY)
            bottomSubmitView.setSubmitText(getString(R.string.button_next_step));
        bottomSubmitView.setBtnClickListener(new OrderBottomSubmitView.BtnClickListener() {

            @Override
            public void onClick() {
                if (hotelType == HotelType.MODIFY) {
                    onOrderNextStepClick();
                } else {
                    onOrderSubmitClick();
                }
            }
        });

        bottomSubmitView.setBtnVisibility(true);
    }


    private void updatePriceDisplay() {
        SpannableStringBuilder mainPriceSpan = new SpannableStringBuilder();
        SpannableStringBuilder subPriceSpan = new SpannableStringBuilder();
        String subPriceLabel = "";
        String priceSymbol;
        String integerPart;
        String decimalPart;
        // The guarantee price is shown when the chosen option needs one, else the order price. The
        // currency symbol and the amount get two sizes. The sub line shows the second-currency
        // price when formatSubPrice gives text, else the coupon amount when coupons apply;
        // otherwise it is hidden.
        if (null != orderCacheBean.listOfExpensesModel.selectGuranteeInformation && orderCacheBean.listOfExpensesModel.selectGuranteeInformation.hasGuarantee) {
            priceSymbol = StringUtil.getFormatCurrency(buildGuaranteePrice(true).currency);
            integerPart = buildGuaranteePrice(true).price.getPriceValueForDisplay();
            if (orderCacheBean.isNeedShowTwoPrice) subPriceLabel = "\u7ea6" + StringUtil.getFormatCurrency(buildGuaranteePrice(false).currency);
            decimalPart = HotelOrderUtils.formatSubPrice(buildGuaranteePrice(false).price.getPriceValueForDisplay(), orderCacheBean.isNeedShowTwoPrice);
        } else {
            priceSymbol = StringUtil.getFormatCurrency(buildOrderPrice(true).currency);
            integerPart = buildOrderPrice(true).price.getPriceValueForDisplay();
            if (orderCacheBean.isNeedShowTwoPrice) subPriceLabel = "\u7ea6" + StringUtil.getFormatCurrency(buildOrderPrice(false).currency);
            decimalPart = HotelOrderUtils.formatSubPrice(buildOrderPrice(false).price.getPriceValueForDisplay(), orderCacheBean.isNeedShowTwoPrice);
        }
        String priceText = priceSymbol + integerPart;
        mainPriceSpan.append(priceText);
        mainPriceSpan.setSpan(new TextAppearanceSpan(getActivity(), R.style.font_100078ff_17_dins), 0, priceSymbol.length(), SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);
        mainPriceSpan.setSpan(new TextAppearanceSpan(getActivity(), R.style.font_100078ff_30_dins), priceSymbol.length(), priceText.length(), SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);

        if (!StringUtil.emptyOrNull(decimalPart)) {
            subPriceSpan.append(subPriceLabel + decimalPart);
            subPriceSpan.setSpan(new TextAppearanceSpan(getActivity(), R.style.font_b3b3b3_12), 0, subPriceSpan.length(), SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);
            bottomSubmitView.setSubPriceText(subPriceSpan);
            bottomSubmitView.setSubPriceTextVisibility(true);
        } else if ((orderCacheBean.isUseCoupons || orderCacheBean.hasStraightBackActivity) && !StringUtil.emptyOrNull(couponAmountText)) {
            subPriceSpan.append(HotelOrderUtils.formatCouponText(couponAmountText));
            subPriceSpan.setSpan(new TextAppearanceSpan(getActivity(), R.style.font_efb217_12), 0, subPriceSpan.length(), SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);
            bottomSubmitView.setSubPriceText(subPriceSpan);
            bottomSubmitView.setSubPriceTextVisibility(true);
        } else {
            bottomSubmitView.setSubPriceTextVisibility(false);
        }
        bottomSubmitView.setMainPriceText(mainPriceSpan);
    }

    public void sendPriceChangeBroadcast() {
        Intent intent = new Intent();
        intent.setAction("hotelorder.pricechange.broadcast");
        // Sent when the user leaves after a price or room type change.
        getActivity().sendBroadcast(intent);
    }


    /**
     * Hidden when the title is empty. The image loads only when a URL is given and shows white on
     * failure.
     */
    private void showVendorAuthorized(View parentView, String title, String imgUrl, String desc) {
        View containerView = parentView.findViewById(R.id.vendor_authrized_include);
        ImageView imageView = (ImageView) containerView.findViewById(R.id.hotel_order_vendor_iv);
        TextView titleText = (TextView) containerView.findViewById(R.id.hotel_order_vendor_title_tx);
        TextView descText = (TextView) containerView.findViewById(R.id.hotel_order_vendor_desc_tx);

        if (!StringUtil.emptyOrNull(title)) {
            containerView.setVisibility(View.VISIBLE);
            if (!StringUtil.emptyOrNull(imgUrl)) {
                ImageLoader.getInstance().displayImage(imgUrl, imageView, new DisplayImageOptions.Builder().showImageOnFail(android.R.color.white).build(), null);
            }

            if (!StringUtil.emptyOrNull(title))
                titleText.setText(title);
            if (!StringUtil.emptyOrNull(desc))
                descText.setText(desc);
        } else {
            containerView.setVisibility(View.GONE);
        }
    }

    private Boolean isVestOrShadowRoom() {
        // Vest rooms and rooms with a positive shadowID; buildCouponTipText shows no tip for them.
        return orderCacheBean.selectRoomModel.roomBasicInfo.isVestRoom || orderCacheBean.selectRoomModel.roomBasicInfo.shadowID > 0;
    }

    private String buildWarningInfo() {
        StringBuilder info = new StringBuilder();
        ArrayList<String> warnings = orderCacheBean.warningInfoList;

        // Non-empty warnings are joined by newlines; ["a", "", "b"] gives "a\nb".
        for (int i = 0; i < warnings.size(); i++) {
            String warning = warnings.get(i);
            if (!StringUtil.emptyOrNull(warning)) {
                info.append(warning);
                if (i != warnings.size() - 1) {
                    info.append("\n");
                }
            }
        }
        return info.toString();
    }

    private void trackOrderPage() {
        // Page trace with empty amount, logged under a key per hotel type.
        if (orderCacheBean == null) return;
        HashMap<String, Object> tracking = new HashMap<>();
        tracking.put("cityid", orderCacheBean.cityID);
        tracking.put("hotelid", orderCacheBean.hotelID);
        if (orderCacheBean.selectRoomModel != null && orderCacheBean.selectRoomModel.roomBasicInfo != null) {
            tracking.put("roomid", orderCacheBean.selectRoomModel.roomBasicInfo.roomID);
        } else {
            tracking.put("roomid", "");
        }
        tracking.put("checkin", orderCacheBean.checkInDate);
        tracking.put("checkout", orderCacheBean.checkOutDate);
        tracking.put("roomnum", orderCacheBean.roomQuantity);
        tracking.put("paytype", orderCacheBean.payEType);
        tracking.put("amount", "");
        if (hotelType == HotelType.INLAND) {
            HotelCacheSaver.logTrace("o_hotel_inland_order_trace", tracking);
        } else if (hotelType == HotelType.OVERSEA) {
            HotelCacheSaver.logTrace("o_hotel_overseas_order_trace", tracking);
        } else {
            HotelCacheSaver.logTrace("o_hotel_modify_order_trace", tracking);
        }
    }

    /**
     * Runs from startOrderLoad once the bean is loaded. INLAND gets the wise-hotel invoice flag
     * and page code. MODIFY gets isForeignOrder and the continue-booking flag with their page
     * codes. Then arrival times, the header click, the price-rise dialog for new orders, room
     * counts and the booking failure dialog follow. URI-opened pages send an ad track.
     */
    private void initPage() {
        roomInfoViewModel = orderCacheBean.selectRoomModel;
        if (hotelType == HotelType.INLAND) {
            hasDynamicInvoiceTitle = orderCacheBean.hotelDataType == HotelDataType.WiseHotel;
            PageCode = hasDynamicInvoiceTitle ? "hotel_wise_order" : "hotel_inland_order";
        }
        if (hotelType == HotelType.MODIFY) {
            HotelOrderModifyCacheBean modifyBean = (HotelOrderModifyCacheBean) orderCacheBean;
            if (orderCacheBean.hotelDataType == HotelDataType.OverseasHotel)
                isForeignOrder = true;
            if (modifyBean.operationType == OperationTypeEnum.ContinueBooking) {
                PageCode = isForeignOrder ? "hotel_oversea_continueorder" : "hotel_inland_continueorder";
                isContinueBooking = true;
            } else if (modifyBean.operationType == OperationTypeEnum.ModifyOrder) {
                PageCode = isForeignOrder ? "hotel_oversea_changeorder" : "hotel_inland_changeorder";
                isContinueBooking = false;
            }
        }
        loadArrivalTimes();
        clickableView.setOnClickListener(clickListener2);
        if (hotelType != HotelType.MODIFY)
            showPriceChangeDialog(false);
        if (!isGuaranteeLoaded)
            loadArrivalTimes();
        initRoomNumList();
        showBookingFailDialog();
        if (isFromBus)
            HotelCacheSaver.sendAdTrack(PageCode);
    }

    private void showBookingFailDialog() {
        // The dialog's tag "HuaZhuBookingFail" is handled in onSingleBtnClick, which closes the
        // page.
        if (orderCacheBean.mHuaZhuBookingFail) {
            CtripActionLogUtil.logCode("c_hua_used");
            String warningText = orderCacheBean.warningRM;
            showDialog(CtripDialogType.SINGLE, "HuaZhuBookingFail", "", getResources().getString(R.string.hotel_image_upload_page_dialog_text), warningText, "", false, false);
        }
    }



    final void loadArrivalTimes() {
        // The texts are replaced only when there are options; an empty list keeps the earlier
        // texts.
        if (orderCacheBean.roomGuranteeList.size() >= 1) {
            arrivalTimes = new ArrayList<>();
            for (HotelRoomGuranteeViewModel guarante : orderCacheBean.roomGuranteeList) {
                arrivalTimes.add(guarante.arrivalTimeText);
            }
        }
    }

    public boolean isInfoComplete() {
        return isAgreementChecked;
    }

    public void saveCheckInPersons() {
        // For members only, the first named guest of each room is kept when it has a real id and a
        // Chinese (inland) or English (overseas) name. The guests are saved only when at least one
        // qualifies.
        if (ApplicationCache.getInstance().getLoginStatus() == ApplicationCache.LoginStatusEnum.MemberLogin) {
            ArrayList<PersonModel> firstPassengers = getFirstNamedPassengers();
            ArrayList<PersonModel> validPassengers = new ArrayList<>();
            if (hotelType == HotelType.INLAND) {
                for (PersonModel person : firstPassengers) {
                    if (person.inforID > 0 && !StringUtil.emptyOrNull(person.nameCN) && !StringUtil.emptyOrNull(person.nameFinal))
                        validPassengers.add(person);
                }
                if (validPassengers.size() > 0) {
                    ((HotelOrderCacheBean) orderCacheBean).saveCheckInPerson(validPassengers);
                }
            } else if (hotelType == HotelType.OVERSEA) {
                for (PersonModel person : firstPassengers) {
                    if (person.inforID > 0 && !StringUtil.emptyOrNull(person.nameEN) && !StringUtil.emptyOrNull(person.nameFinal))
                        validPassengers.add(person);
                }
                if (validPassengers.size() > 0) {
                    ((OverseasHotelOrderCacheBean) orderCacheBean).saveCheckInPerson(validPassengers);
                }
            }
        }
    }

    final void sendModifyOrderCheck() {
        // Clears the pending flag and sends the modify check with loadingLayout as server
        // interface.
        this.isCheckPending = false;
        SenderResultModel resultModel = HotelOrderModifySender.getInstance().sendRoomBookingCheckForModifyOrder((HotelOrderModifyCacheBean) orderCacheBean);
        CtripBussinessExchangeModel.BussinessSendModelBuilder busBuilder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(resultModel);
        busBuilder.setJumpFirst(false);
        busBuilder.addServerInterface(loadingLayout);
        CtripServerManager.getTargetNow(busBuilder.create(), this, mCtripBaseActivityV2);
    }

    public void setCheckPending(boolean isPending) {
        this.isCheckPending = isPending;
    }

    @Override
    public boolean onSaveUserRecord() {
        // When the base class did not handle it and the page is loaded (isCouponEnabled), contacts
        // are written and saved under "hotel", plus check-in persons for new orders. Returns false
        // in both of those cases.
        boolean handled = super.onSaveUserRecord();
        if (!handled) {
            if (!isCouponEnabled) {
                return false;
            } else {
                saveContactInfo();
                if (contactRecordUtil != null) {
                    contactRecordUtil.save("hotel");
                    if (hotelType != HotelType.MODIFY)
                        saveCheckInPersons();
                }
                return false;
            }
        }
        return handled;
    }

    public void setCustomerView(View view) {
        this.customerView = view;
    }

    public View getCustomerView(String tag) {
        return this.customerView;
    }

    /**
     * loadingLayout is the only server interface given.
     */
    public ArrayList<BaseServerInterface> getServerInterfaces(String token) {
        ArrayList<BaseServerInterface> interfaces = new ArrayList<>();
        interfaces.add(this.loadingLayout);
        return interfaces;
    }

    final void startOrderLoad() {
        // Entry after the booking check. initPage must run before the rebuild, because
        // refreshAfterOptionChange reads roomInfoViewModel, the room counts and arrival times it
        // sets. The trace is logged as bookable.
        this.insuranceRequested = false;
        this.initPage();
        this.isCouponEnabled = true;
        this.refreshAfterOptionChange();
        logBookingTrace(true);
    }

    final void sendRoomBookingCheck2() {
        // INLAND and OVERSEA build their own checks; other types send a null sender. The request
        // shows no progress dialog or cover.
        SenderResultModel resultModel = null;
        if (hotelType == HotelType.INLAND) {
            resultModel = HotelDetailSender.getInstance().sendRoomBookingCheck((HotelOrderCacheBean) orderCacheBean, HotelDataType.NormalHotel, orderCacheBean.hotelID, orderCacheBean.selectRoomModel, orderCacheBean.checkInDate, orderCacheBean.checkOutDate, ((HotelOrderCacheBean) orderCacheBean).isTodayBeforeDawn,
                    orderCacheBean.roomQuantity, false);
        } else if (hotelType == HotelType.OVERSEA) {
            resultModel = HotelDetailSender.getInstance().sendRoomBookingCheckForOverseas((OverseasHotelOrderCacheBean) orderCacheBean, HotelDataType.OverseasHotel, orderCacheBean.hotelID, orderCacheBean.selectRoomModel, orderCacheBean.checkInDate, orderCacheBean.checkOutDate, ((OverseasHotelOrderCacheBean) orderCacheBean).isTodayBeforeDawn,
                    ((OverseasHotelOrderCacheBean) orderCacheBean).roomQuantity, false);

        }
        CtripBussinessExchangeModel.BussinessSendModelBuilder busBuilder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(resultModel);
        busBuilder.setJumpFirst(false).setbIsCancleable(true).setbShowProcess(false).setbShowCover(false);
        CtripBussinessExchangeModel exchangeModel = busBuilder.create();
        busBuilder.addServerInterface(loadingLayout);
        CtripServerManager.getTargetNow(exchangeModel, HotelOrderFragmentV2.this, (CtripBaseActivityV2) getActivity());
    }
	private CtripEditableInfoBar membershipCodeBar;

	/**
	 * A new loading layout is inflated on every call and replaces loadingLayout, so later server
	 * calls use the one currently shown.
	 */
	private CtripLoadingLayout createLoadingLayout() {
		loadingLayout = (CtripLoadingLayout) LayoutInflater.from(getActivity()).inflate(R.layout.hotel_order_load_layout, null).findViewById(R.id.order_load_layout);
		loadingLayout.setCallBackListener(loadingCallBackListener);
		return loadingLayout;
	}

	/**
	 * Opens this app's option picker with the given list and title centered; the pick returns to
	 * the activity's onActivityResult under requestCode.
	 */
	public static void startPickActivity(Activity activity,
			ArrayList<String> itemList, String title, int currentIndex,
			int requestCode) {
		Intent i = new Intent(Intent.ACTION_PICK);
		i.putStringArrayListExtra("options", itemList);
		i.putExtra("current_index", currentIndex);
		i.putExtra("title", title);
		i.putExtra("title_gravity", Gravity.CENTER);
		i.putExtra("pick_item_gravity", Gravity.CENTER);
		i.putExtra("pick_item_size", 15);
		i.setType("ctrip.android.data/option");
		i.setPackage(activity.getPackageName());
		activity.startActivityForResult(i, requestCode);
	}

	final boolean isInsuranceDefaultOpen() {
		// False for modify beans.
		if (hotelType == HotelType.INLAND || orderCacheBean instanceof HotelOrderCacheBean)
			return ((HotelOrderCacheBean) orderCacheBean).isInsuranceDefaultOpen;
		else
			return false;
	}

	private int getNightCount(){
		// INLAND and OVERSEA pass their bean's before-dawn flag; MODIFY passes false.
		int night = 0;
		switch (hotelType) {
		case INLAND:
			night = HotelUtil.getDayCount(orderCacheBean.checkInDate,
					orderCacheBean.checkOutDate,
					((HotelOrderCacheBean) orderCacheBean).isTodayBeforeDawn);
			break;
		case OVERSEA:
			night = HotelUtil.getDayCount(orderCacheBean.checkInDate,
					orderCacheBean.checkOutDate,
					((OverseasHotelOrderCacheBean) orderCacheBean).isTodayBeforeDawn);
			break;
		case MODIFY:
			night = HotelUtil.getDayCount(orderCacheBean.checkInDate,
					orderCacheBean.checkOutDate, false);
		default:
			break;
		}
		return night;
	}
	
	
	/**
	 * Looks the fragment up by tag and asks it to dismiss itself.
	 */
	private void dismissFragmentByTag( String tag) {
		if (getActivity() != null) {
			FragmentManager manager = getFragmentManager();
			if (manager != null) {
				CtripBaseFragmentV2 fragment = (CtripBaseFragmentV2) manager.findFragmentByTag(tag);
				fragment.dismissSelf();
			}
		}
	}

	private void handleResponse(ResponseModel response) {
		HotelUtils.showErrorDialog(getFragmentManager(), this, (CtripBaseActivityV2) getActivity(), response, true, "HotelOrderFragment");
	}

	/**
	 * Back and outside touch both close the dialog.
	 */
	final void showSimpleDialog(CtripDialogType type, String tag, String negative, String positive, String message, String title) {
		showDialog(type, tag, negative, positive, message, title, true, true);
	}

	/**
	 * Button texts are set only for EXCUTE dialogs. The pressed button comes back through
	 * onPositiveBtnClick, onNegtiveBtnClick or onSingleBtnClick with the tag.
	 */
	final void showDialog(CtripDialogType type, String tag, String negative, String positive, String message, String title, boolean backEnable, boolean touchOutside) {
		final CtripDialogExchangeModel.CtripDialogExchangeModelBuilder builder = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(type, tag);
		if (type == CtripDialogType.EXCUTE) {
			builder.setPostiveText(positive).setNegativeText(negative);
		}
		builder.setDialogContext(message);
		builder.setDialogTitle(title).setBackable(backEnable).setSpaceable(touchOutside);
		CtripDialogExchangeModel exchangeModel = builder.creat();
		CtripDialogManager.showDialogFragment(getFragmentManager(), exchangeModel, this, (CtripBaseActivityV2) getActivity());
	}

	@Override
	public void onPositiveBtnClick(String tag) {
		// Positive answers: go home, continue after a price rise, or run prepareSubmit; the room
		// type change needs nothing.
		if (tag.equalsIgnoreCase("Go_Home")) {
			((CtripBaseActivityV2) getActivity()).goHome(0);
		} else if (tag.equalsIgnoreCase("pricechange_action")) {
			// 统计
			CtripActionLogUtil.logCode("c_changePrice_continue");
			continueAfterPriceChange();
		} else if (tag.equalsIgnoreCase("Go_PrepareSubmit")) {
			prepareSubmit();
		} else if (tag.equalsIgnoreCase("roomtypechange_action")) {
			// 这里直接继续下面的功能,所以什么都没有一样
		}
	}

	@Override
	public void onNegtiveBtnClick(String tag) {
		// Backing out of a price or room type change broadcasts the change and finishes the host
		// activity, cast to the activity class of the flow.
		if (tag.equalsIgnoreCase("pricechange_action") || tag.equalsIgnoreCase("roomtypechange_action")) {
			// 取消
			if (tag.equalsIgnoreCase("pricechange_action")) {
				// 统计
				CtripActionLogUtil.logCode("c_changePrice_back");
			}
			if (tag.equalsIgnoreCase("roomtypechange_action")) {
			}
			sendPriceChangeBroadcast();
			switch (hotelType) {
			case INLAND:// 国内
				((HotelOrderActivity) getActivity()).finishCurrentActivity();
				break;
			case OVERSEA:// 海外
				((OverseaOrderActivity) getActivity()).finishCurrentActivity();
				break;
			case MODIFY:
				((HotelOrderModifyActivity) getActivity()).finishCurrentActivity();
				break;
			default:
				break;
			}
		}
	}

	@Override
	public void onSingleBtnClick(String tag) {
		// Single-button answers close the page, the invoice page or open order detail. For the
		// booking failure, a member refresh asks the room list to reload through the result.
		if (tag.equalsIgnoreCase("price_error")) {
			finishByHotelType();
		} else if (tag.equals("MERGE_DELIVERY")) {
			// 发票合并邮寄返回
			this.dismissFragmentByTag("HOTEL_INVOICE_FRAG");
		} else if (tag.equalsIgnoreCase("repreatpayorder_sumbit")) {
			ABTestUtil.goToOrderDetail(getActivity(), false, true, true, orderCacheBean.orderResultViewModel.orderID);
		} else if ("HuaZhuBookingFail".equals(tag)) {
			if (orderCacheBean.mHuaZhuMemberNeedRefresh) {
				// 如果需要刷新,返回到房型列表的修改
				Intent newInt = new Intent();
				newInt.putExtra("need_refresh_room_list", true);
				this.getActivity().setResult(Activity.RESULT_OK, newInt);
			}
			finishByHotelType();
		} else if (tag.equalsIgnoreCase("repeat_order")) {
			CtripActionLogUtil.logCode("c_cancel_repeat_order");
		}
	}

	private void finishByHotelType() {
		// Each flow casts to its own host activity class.
		switch (hotelType) {
		case INLAND:// 国内
			((HotelOrderActivity) getActivity()).finishCurrentActivity();
			break;
		case OVERSEA:// 海外
			((OverseaOrderActivity) getActivity()).finishCurrentActivity();
			break;
		case MODIFY:
			((HotelOrderModifyActivity) getActivity()).finishCurrentActivity();
		default:
			break;
		}
	}

	/**
	 * 隐藏已经弹出的键盘
	 */
	final void hideKeyboard() {
		// The phone bar hides the keyboard of its own fields.
		if (contactPhoneBar != null) {
			contactPhoneBar.hideInputMethod();
		}
		if (emailInfoBar != null) {
			CtripInputMethodManager.hideSoftInput(emailInfoBar.getmEditText());
		}
		if (membershipCodeBar != null) {
			CtripInputMethodManager.hideSoftInput(membershipCodeBar.getmEditText());
		}
	}

	/**
	 * Sends a back key press to the host activity as if pressed.
	 */
	final void sendBackKeyEvent() {
		if (getActivity() != null && getActivity() instanceof CtripBaseActivityV2) {
			KeyEvent key = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
			getActivity().onKeyDown(KeyEvent.KEYCODE_BACK, key);
		}
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		// isHidden() gives the same value as hidden here.
		if (isHidden()) {
			isAgreementChecked = false;
		} else {
			isAgreementChecked = true;
		}
	}

	// 消费卡选择界面
	private void showConsumptionCoupon() {
		// The bundle carries whether coupons are used, the test version, whether a discount coupon
		// is picked, the remark with an extra sentence in test B, and a title with the amount. The
		// page targets this fragment with request code 1004.
		if (getFragmentManager() == null) {
			return;
		} else {
			final Bundle bundles = new Bundle();
			bundles.putBoolean("Consumption_Coupon_Wether_Use", orderCacheBean.isUseCoupons);
			boolean isExpB = isAbTestB();
			bundles.putBoolean("Is_Test_Version", isExpB); // A/B测试试验版判定
			bundles.putBoolean("Is_UseDiscount_Coupon_Flag", isUseDiscountCoupon()); // 使用代金券判定（代金券与返现可否同时使用）
			String consumptionRemark = getCouponRemark();
			if(!StringUtil.emptyOrNull(consumptionRemark)) {
				bundles.putString("Consumption_Coupon_Remark", isExpB ? (consumptionRemark + "返现和优惠券不可同时使用。") : consumptionRemark);
			}
			bundles.putString("Consumption_Coupon_Title", "使用消费券￥" + orderCacheBean.usedCouponAmount.getPriceValueForDisplay() + "返现");
			HotelOrderConsumptionCouponFragment orderConsumptionCouponFragment = HotelOrderConsumptionCouponFragment.newInstance(bundles);
			orderConsumptionCouponFragment.setTargetFragment(this, 1004);
			orderConsumptionCouponFragment.setOrderCacheBean(orderCacheBean);
			CtripFragmentExchangeController.addFragment(getFragmentManager(), orderConsumptionCouponFragment, getId(), "ConsumptionCouponSelect");
		}
	}

	private boolean isAbTestB() {
		// Overseas orders use the other experiment key; a missing model counts as not B.
		CtripABTestingManager.CtripABTestResultModel model = ABTestUtil.getExpModel("151020_hoi_wyxhc");
		if (isOverseaOrder()) {
			model = ABTestUtil.getExpModel("151020_hod_nyxhc");
		}
		return model == null ? false : model.expVersion.equals("B");
	}

	private Boolean isUseDiscountCoupon() {
		// True only when the coupon widget shows and a coupon other than not-used is picked.
		if (!orderCacheBean.showCouponWidget) {
			return false;
		} else if (orderCacheBean.couponsViewModel.selectCouponItem.itemType != HotelCouponItemViewModel.CouponTypeEnum.CouponNoUse) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * 优惠券选中改变后，修改数据绑定和刷新UI
	 */
	public void toggleCouponUse(boolean check) {
		// Does nothing when unchanged; otherwise flips the flag, logs only when turned on, and
		// rebuilds.
		if (check == orderCacheBean.isUseCoupons) {
			return;
		} else {
			orderCacheBean.isUseCoupons = !orderCacheBean.isUseCoupons;
			if(orderCacheBean.isUseCoupons){
				CtripActionLogUtil.logCode("c_use_giftcard");
			}
			refreshAfterOptionChange();
		}
	}

	private String getCouponRemark() {
		// For members the straight-back remark wins over couponBackRemark; otherwise the back
		// remark or "".
		String strBackRemark = !StringUtil.emptyOrNull(orderCacheBean.couponBackRemark) ? orderCacheBean.couponBackRemark : "";
		String straightRemark = orderCacheBean.straightBackRemark;
		if (ApplicationCache.getInstance().getLoginStatus() == ApplicationCache.LoginStatusEnum.MemberLogin && !StringUtil.emptyOrNull(straightRemark)) {
			strBackRemark = straightRemark;
		}
		return strBackRemark;
	}

	final void openRoomList() {
		// Modify beans request the room list and jump to the hotel detail activity. Other beans
		// open room detail; URI-opened pages that are not loading request room info first.
		if (this.orderCacheBean instanceof HotelOrderModifyCacheBean) {
		    CtripActionLogUtil.logCode("c_change_date_room");
			// access modify service
			hasModifiedInfo = true;
			HotelOrderModifyCacheBean modifyCacheBean = (HotelOrderModifyCacheBean) this.orderCacheBean;
			SenderResultModel model = HotelOrderModifySender.getInstance()
					.sendRoomList(modifyCacheBean);
			jumpToHotelDetail(model);
		} else {
			// open room list
		    CtripActionLogUtil.logCode("c_room_detail");
			if (this.isFromBus && !isLoadingData) {
				sendRoomInfoRequest();
			} else {
				openRoomDetailFragment();
			}
		}
	}

	private void jumpToHotelDetail(SenderResultModel model) {
		CtripBussinessExchangeModel exchangeModel;
		CtripBussinessExchangeModel.BussinessSendModelBuilder builder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(model);
		// Jumps before the request finishes, with the bean as view data and no server callback.
		builder.setRequestCode(4113)
				.setJumpCode(
						ActivityInfoConfig.getInstance().getActivityCode(
								HotelDetailActivity.class)).setJumpFirst(true)
				.setViewData(orderCacheBean);
		exchangeModel = builder.create();
		CtripServerManager.getTargetNow(exchangeModel, null,
				(CtripBaseActivityV2) getActivity());
	}

	private void sendRoomInfoRequest() {
		BaseHotelOrderSender sender;
		sender = HotelOrderSender.getInstance();
		// The sender follows the bean type: overseas, modify, or inland by default.
		if (this.orderCacheBean instanceof OverseasHotelOrderCacheBean) {
			sender = OverseasHotelOrderSender.getInstance();
		} else if (this.orderCacheBean instanceof HotelOrderModifyCacheBean) {
			sender = HotelOrderModifySender.getInstance();
		}
		SenderResultModel model = sender.sendGetHotelRoomInfoService(
				orderCacheBean.hotelID,
				orderCacheBean.selectRoomModel.roomBasicInfo.roomID,
				orderCacheBean.selectRoomModel);
		CtripBussinessExchangeModel exchangeModel;
		CtripBussinessExchangeModel.BussinessSendModelBuilder builder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(model);
		builder.setbShowProcess(true).setbShowCover(true);
		exchangeModel = builder.create();
		exchangeModel.addServerInterface(new RoomDetailServerCallback(this));
		CtripServerManager.getTargetNow(exchangeModel, this,
				(CtripBaseActivityV2) getActivity());

	}

	final void openRoomDetailFragment() {
		Fragment fragment = new RoomDetailFragment();
		HotelRoomInfoViewModel roomModel = orderCacheBean.selectRoomModel;
		// For non-URI pages the room model is cloned and stripped of warnings and tags; if cloning
		// fails the shared model is passed unchanged.
		if (!this.isFromBus) {
			try {
				roomModel = (HotelRoomInfoViewModel) this.orderCacheBean.selectRoomModel.clone();
				roomModel.warningInfoRemark = "";
				roomModel.guaranteeMessage = "";
				roomModel.roomTagList.clear();
				roomModel.specialRoomTagMap.clear();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		// The room detail page gets its data through the Session under these keys, not through
		// fragment arguments.
		Session.getSessionInstance().putAttribute("sub_room", roomModel);
		Session.getSessionInstance().putAttribute("is_oversea", isOverseaOrder());
		Session.getSessionInstance().putAttribute("night", getNightCount());
		FragmentTransaction transaction = getFragmentManager().beginTransaction();
		// Added over the whole screen under tag "sub_room" and on the back stack, so
		// removeSubRoomFragment finds it.
		transaction.add(android.R.id.content, fragment, "sub_room").addToBackStack("sub_room").commitAllowingStateLoss();
	}

	private boolean isOverseaOrder() {
		return hotelType == HotelType.OVERSEA || isForeignOrder;
	}

	@Override
	public void onResume() {
		super.onResume();
		// Tracks the page on every resume. Once loaded, a MODIFY page reloads from its bean.
		this.trackOrderPage();
		if (loadingShown && hotelType == HotelType.MODIFY) {
			setOrderCacheBean((HotelOrderModifyCacheBean) orderCacheBean);
		}
	}

	/**
	 * common for onclick event.
	 */
	@Override
	public void onClick(View v) {
		// Only Integer-tagged views, and not fast double clicks; the keyboard is hidden first.
		// Tags not listed here do nothing.
		if (v.getTag() instanceof Integer && !CheckDoubleClick.isFastDoubleClick()) {
			hideKeyboard();
			Bundle bundle = new Bundle();
			FragmentManager fragmentManager = getFragmentManager();
			switch ((Integer) v.getTag()) {
			case 4108:
				CtripActionLogUtil.logCode("c_sale");
				hasModifiedInfo = true;
				addCouponFragment(bundle, fragmentManager);// 优惠券
				break;
			case 4113:
				CtripActionLogUtil.logCode("c_fancash");
				this.showConsumptionCoupon(); // 消费卡
				break;
			case 4103: // 附加服务项
				CtripActionLogUtil.logCode("c_add_option");
				showAttachServiceFragment(bundle, fragmentManager);
				break;
			// 特殊要求
			case 4105:
				CtripActionLogUtil.logCode("c_special_requirement");
				hasModifiedInfo = true;
				showSpecialRequireFragment(bundle, fragmentManager);
				break;
			case 4106:
				// 发票
				CtripActionLogUtil.logCode("c_invoice");
				hasModifiedInfo = true;
				showInvoiceFragment(bundle, fragmentManager);
				break;
			default:
				break;
			}
		}
	}

	public void refreshAfterOptionChange() {
		// Order matters: the typed names and the selection go into the cache bean first, then the
		// items are filled and built, and views and prices are redrawn from that data.
		if (checkinPersonView != null)
			checkinPersonView.validateChildren();
		// fillItemsForType clears the list and adds the header before buildOrderItems appends.
		// Calling buildOrderItems alone would repeat every row.
		orderCacheBean.submitSelectHotelOption();
		fillItemsForType(hotelType);
		buildOrderItems(hotelType);
		rebuildItemViews();
		refreshPriceViews();
	}
	
	
	public boolean startLocating() {
		// Always returns false, whether or not locating started.
		locationManager = CTLocationManager.getInstance(getActivity());
		requestLocation();

		return false;
	}

	public void requestLocation() {
		checkLocationPermission();
	}

	private void checkLocationPermission() {
		CTLocationUtil.setLogEnable(true);
		Activity activity = getActivity();
		// Without the permission on Android M or later, it only asks (request code 0) and starts
		// nothing.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && activity != null
				&& activity.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION)
				!= PackageManager.PERMISSION_GRANTED) {
			activity.requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 0);
		} else {
			locationRequest = locationManager.startLocating(new LocationCallback(this));
		}
	}

	@Override
	public void onDestroy() {
		// Cancels the location request when one was started.
		if (locationRequest != null) {
			locationManager.cancelLocating(locationRequest);
		}
		super.onDestroy();
	}

	/**
	 * The prefix span covers the prefix and the suffix span everything after it; "Tip:" and "x"
	 * give spans 0 to 4 and 4 to 5.
	 */
	private SpannableStringBuilder buildStyledText(String prefix, int prefixStyleId, String suffix, int suffixStyleId) {
		SpannableStringBuilder builder = new SpannableStringBuilder();
		int prePosition = 0;
		builder.append(prefix);
		builder.setSpan(new TextAppearanceSpan(getActivity(), prefixStyleId), prePosition, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		prePosition = builder.length();
		builder.append(suffix);
		builder.setSpan(new TextAppearanceSpan(getActivity(), suffixStyleId), prePosition, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		return builder;
	}
	
	// 房型校验结果打点
	private void logBookingTrace(boolean isSucess) {
		// Skipped while the bean or room info is missing. loadtime is the check's end time minus
		// its start time, and amount mixes the check-in month and day, the average price divided
		// by 100, the hotel id and twice the city id. Only INLAND and OVERSEA are logged.
		if (orderCacheBean == null || roomInfoViewModel == null || roomInfoViewModel.roomBasicInfo == null)
			return;
		Map<String, Object> traceMap = new HashMap<String, Object>();
		traceMap.put("cityid", orderCacheBean.cityID);
		traceMap.put("cityname", orderCacheBean.cityName);
		traceMap.put("starttime", orderCacheBean.checkInDate);
		traceMap.put("endtime", orderCacheBean.checkOutDate);
		traceMap.put("productid", orderCacheBean.hotelID);
		traceMap.put("bookable", isSucess ? 1 : 0);
		traceMap.put("loadtime", orderCacheBean.TimeRoomBookingCheckEnd - orderCacheBean.TimeRoomBookingCheckStart);
		int month = DateUtil.getCalendarByDateStr(orderCacheBean.checkInDate).get(Calendar.MONTH) + 1;
		int day = DateUtil.getCalendarByDateStr(orderCacheBean.checkInDate).get(Calendar.DAY_OF_MONTH);
		traceMap.put("amount", (month * (roomInfoViewModel.avgPriceViewModel.mainRoomPrice.price.priceValue / 100) + day + orderCacheBean.hotelID + orderCacheBean.cityID * 2));
		traceMap.put("roomid", roomInfoViewModel.roomBasicInfo.roomID);
		if (hotelType == HotelType.INLAND) {
			CtripActionLogUtil.logTrace("o_hotel_inland_booking_basic", traceMap);
		} else if (hotelType == HotelType.OVERSEA) {
			CtripActionLogUtil.logTrace("o_hotel_oversea_booking_basic", traceMap);
		}
	}

	/** whether each room takes one guest only */
	private boolean isOneGuestPerRoom() {
		// maxGuestCounts of 0 also counts as one guest per room.
		return orderCacheBean.maxGuestCounts <= 1;
	}

	/** the user goes on with the order after a price rise: the page stays */
	private void continueAfterPriceChange() {
		isFragmentBackPressed = false;
	}

	private boolean isCheckinNumExperiment(boolean enabled) {
		// Case-insensitive B or C; false whenever enabled is false.
		String checkinExpVer = orderCacheBean.overseasCheckinNumEXPVersion;
		return enabled && ("B".equalsIgnoreCase(checkinExpVer) || "C".equalsIgnoreCase(checkinExpVer));
	}

	public void showFillPanel() {
		// Both calls go to the helper that binds the credit check-in row.
		creditCheckInBar.show();
	}

	public void hideFillPanel() {
		creditCheckInBar.hide();
	}

	public boolean removeSubRoomFragment() {
		// Removes the room detail page only while visible, returning true when it did.
		Fragment fragment = getFragmentManager().findFragmentByTag("sub_room");
		if (fragment != null && fragment.isVisible()) {
			getFragmentManager().beginTransaction().remove(fragment).commitAllowingStateLoss();
			return true;
		} else {
			return false;
		}
	}


	// ---- Calls of the host activities (order/view/fill, view/inland, view/overseas) and of the
	// listener classes of this package ----

	/** the user left through the title's back button (not the back key) */
	public boolean isExiting;
	/** the user entered or changed something on the form: leaving asks first */
	public boolean isEdited;
	/** the pay page was cancelled by the user */
	boolean payCanceled;

	/** the order form is the page on top (no page of the form is open over it) */
	public boolean isbIsOrderHomePage() {
		// True while added, visible and with an empty back stack or no fragment manager.
		return isAdded() && !isHidden() && (getFragmentManager() == null || getFragmentManager().getBackStackEntryCount() == 0);
	}

	/** the form takes the back key itself while its credit check-in agreement is open */
	public boolean isBackKeyProcessed() {
		return getFragmentManager() != null && getFragmentManager().findFragmentByTag("HotelCreditAgreementFragment") != null;
	}

	/**
	 * A pick of a list page opened by the form came back to the host activity: request 1003 is the
	 * contact phone type (0 inland, 1 overseas). Other requests have no list on this form.
	 */
	public void onListItemSelected(int requestCode, int index) {
		// Other request codes are ignored here.
		if (requestCode == 1003) {
			onPhoneTypeChanged(index);
		}
	}

	/** hides the loading of the order request */
	void hideLoading() {
		if (loadingLayout != null) {
			loadingLayout.removeProcess();
		}
	}

	/** the order was submitted or paid: the result page opens with the pay result (null: none) */
	static void handlePaymentResult(HotelOrderFragmentV2 fragment, OrderPayResultDataModel payResult) {
		// Returns when the fragment, its activity or its bean is missing.
		if (fragment == null || fragment.getActivity() == null || fragment.orderCacheBean == null) {
			return;
		}
		fragment.jumpToOrderResult(payResult);
	}

	/** the submit button can be used again (enabled) or not */
	static void resetSubmitState(HotelOrderFragmentV2 fragment, boolean submitting) {
		// The submit state goes into isCheckPending, and the loading is hidden either way.
		fragment.setCheckPending(submitting);
		fragment.hideLoading();
	}

	/** the submit button: runs the check-in person checks, then submits */
	private void onOrderSubmitClick() {
		// Passes bottomSubmitView to the shared submit listener.
		itemClickListener.onClick(bottomSubmitView);
	}

	/** the "next step" button of a changed order: the same checks and submit */
	private void onOrderNextStepClick() {
		// Same listener and view as onOrderSubmitClick.
		itemClickListener.onClick(bottomSubmitView);
	}

	/** the text inputs of the form (check-in names, contact, e-mail, ID card) are written into the order */
	void collectInputInfo() {
		// Needs the check-in view to be bound.
		checkinPersonView.validateChildren();
		saveContactInfo();
	}

	/** no room has a named check-in person */
	boolean hasNoCheckinPerson() {
		return collectValidCheckinPersons().isEmpty();
	}

	ArrayList<PersonModel> getCheckinPersons() {
		return collectValidCheckinPersons();
	}

	/** the check of one check-in person's name, asking to confirm doubtful names */
	static DataVeryResult checkPerson(HotelOrderFragmentV2 fragment, PersonModel person) {
		return fragment.validatePerson(person);
	}

	/** a partner (HuaZhu) order needs a valid ID card number */
	boolean verifyPartnerOrder() {
		return validateIdCardInput();
	}

	/** checks the contact and submits the order */
	void submitOrder() {
		prepareSubmit();
	}

	/** the retry dialog's back button: leaves the page through the back key */
	void sendBackKeyEventOrRetry() {
		sendBackKeyEvent();
	}

	/**
	 * A single-choice list page of the form (invoice detail, phone type...). The pick comes back to
	 * the host activity's onActivityResult as "current_index" under requestCode.
	 */
	public static void startListDialog(Activity activity, ArrayList<String> options, String title, int selectedIndex, int requestCode) {
		// Same picker as startPickActivity, but null activity or options do nothing.
		if (activity == null || options == null) {
			return;
		}
		Intent intent = new Intent(Intent.ACTION_PICK);
		intent.putStringArrayListExtra("options", options);
		intent.putExtra("current_index", selectedIndex);
		intent.putExtra("title", title);
		intent.putExtra("title_gravity", Gravity.CENTER);
		intent.putExtra("pick_item_gravity", Gravity.CENTER);
		intent.putExtra("pick_item_size", 15);
		intent.setType("ctrip.android.data/option");
		intent.setPackage(activity.getPackageName());
		activity.startActivityForResult(intent, requestCode);
	}

	/**
	 * Forwards to startListDialog unchanged.
	 */
	static void showDetailList(Activity activity, ArrayList<String> items, String title, int selectedIndex, int requestCode) {
		startListDialog(activity, items, title, selectedIndex, requestCode);
	}
}
