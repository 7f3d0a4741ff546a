package ctrip.android.hotel.view.inland.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.TextAppearanceSpan;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.android.activity.helper.ActivityInfoConfig;
import ctrip.android.activity.manager.CtripDialogManager;
import ctrip.android.activity.manager.CtripInputMethodManager;
import ctrip.android.activity.manager.CtripServerManager;
import ctrip.android.activity.model.CtripDialogType;
import ctrip.android.fragment.CtripBaseFragmentV2;
import ctrip.android.fragment.CtripServiceFragment;
import ctrip.android.fragment.dialog.CtripCustomerFragmentCallBack;
import ctrip.android.fragment.dialog.CtripExcuteDialogFragmentCallBack;
import ctrip.android.fragment.dialog.CtripSingleDialogFragmentCallBack;
import ctrip.android.fragment.helper.CtripFragmentExchangeController;
import ctrip.android.hotel.R;
import ctrip.android.hotel.cache.CacheStore;
import ctrip.android.hotel.sender.order.BaseHotelOrderSender;
import ctrip.android.hotel.sender.order.HotelOrderModifySender;
import ctrip.android.hotel.sender.order.HotelOrderSender;
import ctrip.android.hotel.sender.overseas.OverseasHotelOrderSender;
import ctrip.android.hotel.view.common.view.OrderArriveTimeView;
import ctrip.android.hotel.view.common.view.SubmitCallback;
import ctrip.android.hotel.view.common.widget.CtripContactPhoneInforBar;
import ctrip.android.hotel.view.inland.HotelDetailActivity;
import ctrip.android.hotel.view.inland.HotelOrderActivity;
import ctrip.android.hotel.view.inland.HotelOrderConsumptionCouponFragment;
import ctrip.android.hotel.view.inland.HotelOrderModifyActivity;
import ctrip.android.hotel.view.inland.order.fill.OrderFillHelper;
import ctrip.android.hotel.view.inland.room.RoomDetailFragment;
import ctrip.android.hotel.view.overseas.OverseaOrderActivity;
import ctrip.android.hotel.view.tools.ABTestUtil;
import ctrip.android.hotel.view.tools.HotelDateUtil;
import ctrip.android.hotel.view.tools.HotelOrderUtils;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.HotelRoomInfoViewModel;
import ctrip.android.hotel.viewmodel.order.BaseHotelOrderCacheBean;
import ctrip.android.hotel.viewmodel.order.HotelOrderCacheBean;
import ctrip.android.hotel.viewmodel.order.HotelOrderModifyCacheBean;
import ctrip.android.hotel.viewmodel.order.viewmodel.HotelCouponItemViewModel;
import ctrip.android.hotel.viewmodel.order.viewmodel.HotelPaymentInfoViewModel;
import ctrip.android.hotel.viewmodel.overseashotel.OverseasHotelOrderCacheBean;
import ctrip.android.hotel.viewmodel.utils.HotelUtil;
import ctrip.android.location.CTLocationManager;
import ctrip.android.location.CTLocationUtil;
import ctrip.base.core.util.CheckDoubleClick;
import ctrip.base.logical.component.widget.CtripEditableInfoBar;
import ctrip.base.logical.component.widget.loadinglayout.CtripLoadingCallBackListener;
import ctrip.base.logical.component.widget.loadinglayout.CtripLoadingLayout;
import ctrip.base.logical.model.exchangeModel.CtripBussinessExchangeModel;
import ctrip.base.logical.model.exchangeModel.CtripDialogExchangeModel;
import ctrip.base.logical.util.CtripActionLogUtil;
import ctrip.business.cache.ApplicationCache;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.foundation.util.StringUtil;
import ctrip.sender.SenderResultModel;
import ctrip.sender.commonality.httpsender.system.CtripABTestingManager;
import ctrip.viewcache.set.HotelContactRecordUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

/*
 * Hotel order page fragment. This part covers the page's dialogs, option and
 * coupon actions, location handling, and the tracking and fill-panel helpers.
 */
public class HotelOrderFragmentV2 extends CtripServiceFragment implements
		View.OnClickListener, CtripCustomerFragmentCallBack,
		CtripExcuteDialogFragmentCallBack, CtripSingleDialogFragmentCallBack {

	CtripContactPhoneInforBar contactPhoneBar;
	private CtripEditableInfoBar emailInfoBar;
	private CtripEditableInfoBar membershipCodeBar;
	private CtripLoadingLayout loadingLayout;
	private OrderArriveTimeView arriveTimeView;
	boolean loadingShown;
	private boolean isSubmitting;
	boolean isLoadingData;

	private OrderFillHelper creditCheckInBar;

	// order cache data
	BaseHotelOrderCacheBean orderCacheBean;
	private HotelContactRecordUtil contactRecordUtil;
	private HotelRoomInfoViewModel roomInfoViewModel;
	private HotelPaymentInfoViewModel paymentInfoViewModel;

	private CTLocationManager locationManager;
	private Object locationRequest;

	HotelType hotelType = HotelType.INLAND;

	private SparseArray<Integer> layoutIdMap = new SparseArray<>();

	public boolean hasModifiedInfo;

	public boolean checkinEnabled;
	private boolean isAgreementChecked;
	private boolean isForeignOrder;
	private boolean isFromBus;

	private final int requestCodePhone;

	private final int invoiceRequestCode;

	private final int detailRequestCode;

	private final int insuranceRequestCode;

	private final int couponRequestCode;
	private final int contactRequestCode;
	private final int guestRequestCode;
	private final int arriveRequestCode;
	private final int payRequestCode;
	private final int mutexVersionFlag;

	private final int policyRequestCode;

	private final int remarkRequestCode;

	private final int sendRequestCode;

	private final int infoRequestCode;

	private final int dateRequestCode;

	private final int bookingMode;

	private SubmitCallback arriveTimeCallback;

	private CtripLoadingCallBackListener loadingCallback;

	private CtripLoadingLayout createLoadingLayout() {
		// Inflated with no parent, so the root's XML layout params are not applied. The listener
		// is attached before the layout is returned.
		loadingLayout = (CtripLoadingLayout) LayoutInflater.from(getActivity()).inflate(R.layout.hotel_order_load_layout, null).findViewById(R.id.order_load_layout);
		loadingLayout.setCallBackListener(loadingCallback);
		return loadingLayout;
	}

	public static void startPickActivity(Activity activity,
			ArrayList<String> itemList, String title, int currentIndex,
			int requestCode) {
		// setPackage limits the pick intent to this app's own handlers for the option MIME type.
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
		if (hotelType == HotelType.INLAND || orderCacheBean instanceof HotelOrderCacheBean)
			return ((HotelOrderCacheBean) orderCacheBean).isInsuranceDefaultOpen;
		else
			return false;
	}

	private int getNightCount(){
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
			// Modify orders pass false for the before-dawn flag. Any other type gives 0 nights.
			night = HotelUtil.getDayCount(orderCacheBean.checkInDate,
					orderCacheBean.checkOutDate, false);
		default:
			break;
		}
		return night;
	}
	
	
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
		HotelOrderUtils.handleOrderResponse(getFragmentManager(), this, (CtripBaseActivityV2) getActivity(), response, true, "HotelOrderFragment");
	}

	final void showSimpleDialog(CtripDialogType type, String tag, String negative, String positive, String message, String title) {
		showDialog(type, tag, negative, positive, message, title, true, true);
	}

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
		// Backing out of a price or room type change broadcasts the change and then closes the
		// page. The activity cast must match hotelType.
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
		if (tag.equalsIgnoreCase("price_error")) {
			// A price error closes the page with no result set.
			finishByHotelType();
		} else if (tag.equals("MERGE_DELIVERY")) {
			// 发票合并邮寄返回
			this.dismissFragmentByTag("HOTEL_INVOICE_FRAG");
		} else if (tag.equalsIgnoreCase("repreatpayorder_sumbit")) {
			ABTestUtil.openOrderResult(getActivity(), false, true, orderCacheBean.orderResultViewModel.orderID);
		} else if ("HuaZhuBookingFail".equals(tag)) {
			// The refresh extra goes into RESULT_OK before finishing, so the caller can reload its
			// room list.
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
		// The phone bar is cleared through its own clear() instead of through the input method
		// manager.
		if (contactPhoneBar != null) {
			contactPhoneBar.clear();
		}
		if (emailInfoBar != null) {
			CtripInputMethodManager.hideSoftInput(emailInfoBar.getmEditText());
		}
		if (membershipCodeBar != null) {
			CtripInputMethodManager.hideSoftInput(membershipCodeBar.getmEditText());
		}
	}

	final void sendBackKeyEvent() {
		// Simulates a back press through the activity's key handling. It only runs for
		// CtripBaseActivityV2 hosts.
		if (getActivity() != null && getActivity() instanceof CtripBaseActivityV2) {
			KeyEvent key = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
			getActivity().onKeyDown(KeyEvent.KEYCODE_BACK, key);
		}
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		// The flag follows visibility: it is false while the fragment is hidden and true once it
		// is shown again. It reads isHidden() rather than the parameter.
		if (isHidden()) {
			isAgreementChecked = false;
		} else {
			isAgreementChecked = true;
		}
	}

	// 消费卡选择界面
	private void showConsumptionCoupon() {
		if (getFragmentManager() == null) {
			return;
		} else {
			final Bundle bundles = new Bundle();
			bundles.putBoolean("Consumption_Coupon_Wether_Use", orderCacheBean.isUseCoupons);
			boolean isExpB = isAbTestB();
			bundles.putBoolean("Is_Test_Version", isExpB); // A/B测试试验版判定
			bundles.putBoolean("Is_UseDiscount_Coupon_Flag", isUseDiscountCoupon()); // 使用代金券判定（代金券与返现可否同时使用）
			String consumptionRemark = getCouponRemark();
			// The remark is only put into the bundle when it is non-empty. Variant B adds the note
			// that cashback and coupons cannot be combined.
			if(!StringUtil.emptyOrNull(consumptionRemark)) {
				bundles.putString("Consumption_Coupon_Remark", isExpB ? (consumptionRemark + "返现和优惠券不可同时使用。") : consumptionRemark);
			}
			bundles.putString("Consumption_Coupon_Title", "使用消费券￥" + orderCacheBean.usedCouponAmount.getPriceValueForDisplay() + "返现");
			HotelOrderConsumptionCouponFragment orderConsumptionCouponFragment = HotelOrderConsumptionCouponFragment.newInstance(bundles);
			// Request code 1004 lets this fragment identify the coupon page's result.
			orderConsumptionCouponFragment.setTargetFragment(this, 1004);
			orderConsumptionCouponFragment.setCacheBean(orderCacheBean);
			CtripFragmentExchangeController.addFragment(getFragmentManager(), orderConsumptionCouponFragment, getId(), "ConsumptionCouponSelect");
		}
	}

	private boolean isAbTestB() {
		CtripABTestingManager.CtripABTestResultModel model = ABTestUtil.getExpModel("151020_hoi_wyxhc");
		// Overseas orders read a different experiment key. No model counts as not being in variant
		// B.
		if (isOverseaOrder()) {
			model = ABTestUtil.getExpModel("151020_hod_nyxhc");
		}
		return model == null ? false : model.expVersion.equals("B");
	}

	private Boolean isUseDiscountCoupon() {
		// True only when the coupon widget is shown and the selected item is not CouponNoUse.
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
		// Return early when the state is unchanged, so repeated calls do not log or rebuild the
		// page. Only switching coupons on is logged.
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
		String strBackRemark = !StringUtil.emptyOrNull(orderCacheBean.couponBackRemark) ? orderCacheBean.couponBackRemark : "";
		String straightRemark = orderCacheBean.straightBackRemark;
		// A logged-in member with a non-empty straight remark gets that remark. Otherwise the
		// coupon back remark is used, or "" when it is empty, so the result is never null.
		if (ApplicationCache.getInstance().getLoginStatus() == ApplicationCache.LoginStatusEnum.MemberLogin && !StringUtil.emptyOrNull(straightRemark)) {
			strBackRemark = straightRemark;
		}
		return strBackRemark;
	}

	final void openRoomList() {
		// Modify orders go through the modify service to the hotel detail page, and the change is
		// marked as modified info.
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
			// When the order came from a bus and no data load is running, room info is fetched
			// from the service first. Otherwise the cached selected room opens directly.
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
		// The sender is chosen by the cache bean's runtime type, with the inland sender as the
		// default.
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
		exchangeModel.addServerInterface(new RoomInfoInterface(this));
		CtripServerManager.getTargetNow(exchangeModel, this,
				(CtripBaseActivityV2) getActivity());

	}

	final void openRoomDetailFragment() {
		Fragment fragment = new RoomDetailFragment();
		HotelRoomInfoViewModel roomModel = orderCacheBean.selectRoomModel;
		if (!this.isFromBus) {
			try {
				// Clear the warning, guarantee and tag fields on a clone so the order's own
				// selected room keeps them. If cloning fails, roomModel is still the original and
				// is passed on uncleared.
				roomModel = (HotelRoomInfoViewModel) this.orderCacheBean.selectRoomModel.clone();
				roomModel.warningInfoRemark = "";
				roomModel.guaranteeMessage = "";
				roomModel.roomTagList.clear();
				roomModel.specialRoomTagMap.clear();
			} catch (CloneNotSupportedException e) {
				e.printStackTrace();
			}
		}
		// The room detail page gets its data through CacheStore under these keys, not through
		// fragment arguments.
		CacheStore.getInstance().put("sub_room", roomModel);
		CacheStore.getInstance().put("is_oversea", isOverseaOrder());
		CacheStore.getInstance().put("night", getNightCount());
		FragmentTransaction transaction = getFragmentManager().beginTransaction();
		// The tag "sub_room" must match the lookup in removeSubRoomFragment.
		// commitAllowingStateLoss does not throw after the state is saved, but then the
		// transaction can be lost.
		transaction.add(android.R.id.content, fragment, "sub_room").addToBackStack("sub_room").commitAllowingStateLoss();
	}

	private boolean isOverseaOrder() {
		return hotelType == HotelType.OVERSEA || isForeignOrder;
	}

	@Override
	public void onResume() {
		super.onResume();
		this.trackOrderPage();
		// When a modify order's loading has already been shown, the cache bean is bound again on
		// return to the page.
		if (loadingShown && hotelType == HotelType.MODIFY) {
			setOrderCacheBean((HotelOrderModifyCacheBean) orderCacheBean);
		}
	}

	/**
	 * common for onclick event.
	 */
	@Override
	public void onClick(View v) {
		// Only views tagged with an Integer react, and fast double clicks are dropped. The
		// keyboard is hidden before any panel opens.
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
		// Order matters: the selection goes into the cache bean first, then the items are filled
		// and built, and views and prices are redrawn from that data.
		orderCacheBean.submitSelectHotelOption();
		fillItemsForType(hotelType);
		buildOrderItems(hotelType);
		rebuildItemViews();
		refreshPriceViews();
	}
	
	
	public boolean startLocating() {
		locationManager = CTLocationManager.getInstance(getActivity());
		requestLocation();

		// Always returns false. The location result arrives later through LocationCallback.
		return false;
	}

	public void requestLocation() {
		checkLocationPermission();
	}

	private void checkLocationPermission() {
		CTLocationUtil.setLogEnable(true);
		Activity activity = getActivity();
		// From API 23 on, a missing fine-location grant only triggers the permission request
		// (request code 0). Locating is not started in this call, so locationRequest stays unset.
		if (Build.VERSION.SDK_INT >= 23 && activity != null
				&& activity.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION)
				!= PackageManager.PERMISSION_GRANTED) {
			activity.requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 0);
		} else {
			// Keep the handle so onDestroy can cancel an ongoing request.
			locationRequest = locationManager.startLocating(new LocationCallback(this));
		}
	}

	@Override
	public void onDestroy() {
		// Cancel locating before super.onDestroy so the callback is not left running for a
		// destroyed fragment.
		if (locationRequest != null) {
			locationManager.cancelLocating(locationRequest);
		}
		super.onDestroy();
	}

	private SpannableStringBuilder buildStyledText(String prefix, int prefixStyleId, String suffix, int suffixStyleId) {
		SpannableStringBuilder builder = new SpannableStringBuilder();
		int prePosition = 0;
		builder.append(prefix);
		// Exclusive-exclusive spans keep text inserted at a boundary from taking either style. For
		// example, prefix "¥" and suffix "388" are styled over [0,1) and [1,4).
		builder.setSpan(new TextAppearanceSpan(getActivity(), prefixStyleId), prePosition, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		prePosition = builder.length();
		builder.append(suffix);
		builder.setSpan(new TextAppearanceSpan(getActivity(), suffixStyleId), prePosition, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		return builder;
	}
	
	// 房型校验结果打点
	private void logBookingTrace(boolean isSucess) {
		// Skips tracing when the order or room data is incomplete. Only inland and overseas orders
		// are logged.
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
		int month = HotelDateUtil.toCalendar(orderCacheBean.checkInDate).get(Calendar.MONTH) + 1;
		int day = HotelDateUtil.toCalendar(orderCacheBean.checkInDate).get(Calendar.DAY_OF_MONTH);
		// The amount field is a derived figure: the check-in month (1-based, since Calendar.MONTH
		// counts from 0) times the main room price value divided by 100, plus the check-in day,
		// the hotel ID and twice the city ID. For example, a 5 March check-in, price value 38800,
		// hotelID 1000 and cityID 2 give 3 * 388 + 5 + 1000 + 4 = 2173.
		traceMap.put("amount", (month * (roomInfoViewModel.avgPriceViewModel.mainRoomPrice.price.priceValue / 100) + day + orderCacheBean.hotelID + orderCacheBean.cityID * 2));
		traceMap.put("roomid", roomInfoViewModel.roomBasicInfo.roomID);
		if (hotelType == HotelType.INLAND) {
			CtripActionLogUtil.logTrace("o_hotel_inland_booking_basic", traceMap);
		} else if (hotelType == HotelType.OVERSEA) {
			CtripActionLogUtil.logTrace("o_hotel_oversea_booking_basic", traceMap);
		}
	}

	private boolean isCheckinNumExperiment(boolean enabled) {
		String checkinExpVer = orderCacheBean.overseasCheckinNumEXPVersion;
		// True only when enabled and the experiment version is B or C, ignoring case.
		return enabled && ("B".equalsIgnoreCase(checkinExpVer) || "C".equalsIgnoreCase(checkinExpVer));
	}

	public void showFillPanel() {
		creditCheckInBar.show();
	}

	public void hideFillPanel() {
		creditCheckInBar.hide();
	}

	public boolean removeSubRoomFragment() {
		Fragment fragment = getFragmentManager().findFragmentByTag("sub_room");
		// Returns true only when a visible room detail page was actually removed, so the caller
		// can tell whether it handled the event.
		if (fragment != null && fragment.isVisible()) {
			getFragmentManager().beginTransaction().remove(fragment).commitAllowingStateLoss();
			return true;
		} else {
			return false;
		}
	}

}
