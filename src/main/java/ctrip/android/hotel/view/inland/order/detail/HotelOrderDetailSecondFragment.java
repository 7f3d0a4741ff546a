/*
 * Drives the lower action area of a hotel order detail page: modify and cancel buttons, prepay,
 * hotel comment, delayed arrival, room extension, image upload, share, sign-in and a smart door
 * lock entry. onViewCreated binds all views and reads the shared HotelOrderDetailCacheBean from
 * the session, and onResume then sends a silent sign-in status request whose success callback
 * redraws the sign-in block. The host calls refresh() to load the cache bean, create the dialog
 * helper and cash return controller, and apply the order state to every button. Clicks on any
 * bound view go to one listener that dispatches by view id, and dialog confirmations come back by
 * tag through onPositiveBtnClick and onNegtiveBtnClick. The comment, cancel and modify handlers
 * use dialogHelper, which only refresh() creates, so refresh must run before those clicks.
 */
package ctrip.android.hotel.view.inland.order.detail;

import ctrip.android.hotel.view.common.tools.HotelLogUtil;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.android.activity.helper.ActivityInfoConfig;
import ctrip.android.activity.interfaces.CtripServerInterfaceNormal;
import ctrip.android.activity.manager.CtripServerManager;
import ctrip.android.activity.model.CtripDialogType;
import ctrip.android.fragment.CtripServiceFragment;
import ctrip.android.fragment.dialog.CtripExcuteDialogFragmentCallBack;
import ctrip.android.fragment.helper.CtripFragmentExchangeController;
import ctrip.android.hotel.R;
import ctrip.android.hotel.framework.session.Session;
import ctrip.android.hotel.contract.model.HotelImageUploadSwitchInfomation;
import ctrip.android.hotel.contract.model.HotelOrderPaymentDetail;
import ctrip.android.hotel.model.model.LockKeyInfoModel;
import ctrip.android.hotel.sender.order.HotelOrderDetailSender;
import ctrip.android.hotel.sender.segmentLoad.HotelSegmentLoadSender;
import ctrip.android.hotel.sender.segmentLoad.lock.HotelIntelligentLockSenderTask;
import ctrip.android.hotel.sender.segmentLoad.order.detail.HotelOrderSignTask;
import ctrip.android.hotel.sender.segmentLoad.order.detail.HotelOrderSignTask.HotelSignInFrom;
import ctrip.android.hotel.view.common.view.HotelCustomDialog;
import ctrip.android.hotel.view.common.widget.DividerLinearLayout;
import ctrip.android.hotel.view.inland.HotelDelayOrderActivity;
import ctrip.android.hotel.view.inland.HotelOrderCancelFragment;
import ctrip.android.hotel.common.logubt.HotelActionLogUtil;
import ctrip.android.hotel.view.common.tools.HotelUtils;
import ctrip.android.hotel.view.util.HotelOrderDialogHelper;
import ctrip.android.hotel.view.util.HotelPayUtil;
import ctrip.android.hotel.view.util.HotelPayUtil.CacheBeanName;
import ctrip.android.hotel.viewmodel.order.HotelOrderDetailCacheBean;
import ctrip.android.hotel.viewmodel.order.HotelOrderDetailCacheBean.HotelDataType;
import ctrip.android.hotel.viewmodel.order.HotelOrderExtendCacheBean;
import ctrip.android.hotel.viewmodel.order.HotelOrderModifyCacheBean.OperationTypeEnum;
import ctrip.android.hotel.viewmodel.order.viewmodel.HotelOrderCancelViewModel;
import ctrip.android.hotel.viewmodel.utils.HotelDefine.HotelCategoryType;
import ctrip.android.hotel.viewmodel.utils.HotelDefine.HotelOrderCancelType;
import ctrip.base.logical.model.exchangeModel.CtripBussinessExchangeModel;
import ctrip.base.logical.model.exchangeModel.CtripBussinessExchangeModel.BussinessSendModelBuilder;
import ctrip.base.logical.util.CtripActionLogUtil;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.StringUtil;
import ctrip.sender.SenderResultModel;

import java.util.ArrayList;

/**
 * Implements the dialog callback so that dialogs opened with a tag ("cancel_order",
 * "prepay_room_fee") report their button presses back to this fragment.
 */
public class HotelOrderDetailSecondFragment extends CtripServiceFragment implements CtripExcuteDialogFragmentCallBack {

	/**
	 * Sign-in state from the last successful sign task: 0 hides the sign-in block, 1 shows the
	 * "sign in" title, 2 shows the "signed" title. updateSignLayout and onSignInClick both branch
	 * on it.
	 */
	public int signStatus;
	private TextView signHintText;

	private TextView signRemarkText;

	private TextView commentHintText;

	private TextView commentRemarkText;

	private TextView prePayHintText;

	private TextView prePayRemarkText;
	/**
	 * Order model shared through the session under "key_hotel_order_cache_bean". It is null until
	 * onViewCreated, and nearly every update and click handler dereferences it.
	 */
	HotelOrderDetailCacheBean cacheBean;
	private HotelOrderSignTask signTask;
	private View rootView;
	private View cancelButton;
	private View modifyButton;
	private View prePayLayout;
	private View commentHotelLayout;
	private TextView extendOrderButton;
	private TextView delayArriveButton;
	private TextView shareButton;
	private TextView imageUploadButton;
	private TextView vendorMemberRemarkText;
	private TextView disableTextView;
	private DividerLinearLayout actionLayout;
	private TextView openDoorButton;

	private RelativeLayout lockLayout;
	/**
	 * Holds the lock layout's background as inflated from XML. It is captured in findViews before
	 * any code replaces it, so showLockEnabled can put it back after the disabled shape was set.
	 */
	private Drawable lockEnabledBackground;
	private ImageView questionIcon;

	private TextView tipText;

	private View modifyCancelLayout;

	private View controlLayout;

	/**
	 * Rebuilt on every refresh() call by initDetailHelper.
	 */
	CashReturnController detailHelper;
	/**
	 * Only assigned in loadCacheBean when the session holds a cache bean, so it stays null until
	 * refresh() has run.
	 */
	HotelOrderDialogHelper dialogHelper;
	private View signInLayout;
	private TextView signInRemarkText;
	private View signInButton;

	private View signInContainer;

	public void onCreate(Bundle b) {
		super.onCreate(b);
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
			@Nullable Bundle savedInstanceState) {
		// Inflated without a parent; the fragment framework attaches the returned root itself.
		rootView = inflater.inflate(R.layout.hotel_order_detail_second_fragment, null);

		return rootView;
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		bindViews();
		// Reading the bean here, before onResume, lets the first sendSignTask run; if the session
		// has no bean, sendSignTask returns without sending.
		cacheBean = (HotelOrderDetailCacheBean) Session.getSessionInstance().getAttribute("key_hotel_order_cache_bean");
	}

	@Override
	public void onResume() {
		super.onResume();
		// Runs on every resume, so the sign-in state is fetched again after returning from a
		// sign-in page or another activity.
		sendSignTask();
	}

	private void loadCacheBean() {
		// Assigns and null-checks in one step. On a missing bean it returns early, leaving
		// dialogHelper as it was (null on a first call).
		if (null == (cacheBean = (HotelOrderDetailCacheBean) Session.getSessionInstance()
				.getAttribute("key_hotel_order_cache_bean"))) {
			return;
		}

		dialogHelper = new HotelOrderDialogHelper(this);
	}

	/**
	 * refresh view by cache bean.
	 */
	public void refresh() {
		// loadCacheBean must come first because the three calls after it read cacheBean and
		// dialogHelper.
		loadCacheBean();
		initDetailHelper();
		updateActionButtons();
		updateGuaranteeMessage();
	}

	/**
	 * Shows tipText only when there is something to say. Overseas hotels put a non-empty tax
	 * remark on its own line above the guarantee message, e.g. tax "T" and message "G" give
	 * "T\nG", while an empty tax remark gives just "G". Other hotels show only the guarantee
	 * message.
	 */
	private void updateGuaranteeMessage() {
		String guaranteeMessage = cacheBean.orderInfoViewModel.guaranteeMessage;

		tipText.setVisibility(View.GONE);
		if (cacheBean.hotelDataType == HotelDataType.OverseasHotel) {
			if (!StringUtil.emptyOrNull(cacheBean.priceDetailViewModel.taxRemark + guaranteeMessage)) {
				tipText.setVisibility(View.VISIBLE);

				String taxRemark = StringUtil.emptyOrNull(cacheBean.priceDetailViewModel.taxRemark) ? ""
						: cacheBean.priceDetailViewModel.taxRemark + "\n";

				tipText.setText(taxRemark + guaranteeMessage);
			}

		} else {
			if (!StringUtil.emptyOrNull(guaranteeMessage)) {
				tipText.setVisibility(View.VISIBLE);
				tipText.setText(guaranteeMessage);
			}
		}

		// The vendor member remark line is shown or hidden independently of tipText.
		if (!StringUtil.emptyOrNull(cacheBean.orderVendorMemberViewModel.vendorMemberRemark)) {
			vendorMemberRemarkText.setVisibility(View.VISIBLE);
			vendorMemberRemarkText.setText(cacheBean.orderVendorMemberViewModel.vendorMemberRemark);
		} else {
			vendorMemberRemarkText.setVisibility(View.GONE);
		}

	}

	private void bindViews() {
		findViews();
		setClickListeners();
	}

	private void findViews() {
		modifyCancelLayout = rootView.findViewById(R.id.order_modify_cancel_layout);
		modifyButton = rootView.findViewById(R.id.hotel_order_detail_modify_btn);
		cancelButton = rootView.findViewById(R.id.hotel_order_detail_cancel_btn);
		tipText = (TextView) rootView.findViewById(R.id.tipText);
		controlLayout = rootView.findViewById(R.id.control_layout);
		prePayLayout = rootView.findViewById(R.id.preParePayLayout);
		commentHotelLayout = rootView.findViewById(R.id.commentHotelLayout);
		delayArriveButton = (TextView) rootView.findViewById(R.id.btn_delay_arrive);
		extendOrderButton = (TextView) rootView.findViewById(R.id.btn_extend_order);
		imageUploadButton = (TextView) rootView.findViewById(R.id.btn_image_upload);
		shareButton = (TextView) rootView.findViewById(R.id.btn_share);
		lockLayout = (RelativeLayout) rootView.findViewById(R.id.lockLayout);
		// Must run before any setBackgroundResource on lockLayout, or the enabled background would
		// be lost.
		lockEnabledBackground = lockLayout.getBackground();
		questionIcon = (ImageView) rootView.findViewById(R.id.questionIcon);
		disableTextView = (TextView) rootView.findViewById(R.id.disableTextView);
		openDoorButton = (TextView) rootView.findViewById(R.id.openDoorButton);
		vendorMemberRemarkText = (TextView) rootView.findViewById(R.id.vendorMemberRemarkText);
		prePayRemarkText = (TextView) rootView.findViewById(R.id.prepay_remark);
		prePayHintText = (TextView) rootView.findViewById(R.id.prepay_hint);
		commentRemarkText = (TextView) rootView.findViewById(R.id.comment_remark);
		commentHintText = (TextView) rootView.findViewById(R.id.comment_hint);
		signInLayout = rootView.findViewById(R.id.sign_in_layout);
		signInRemarkText = (TextView) rootView.findViewById(R.id.sign_in_remark);
		signInButton = rootView.findViewById(R.id.btn_sign_in);
		signInContainer = rootView.findViewById(R.id.signInLayout);
		signRemarkText = (TextView) rootView.findViewById(R.id.sign_remark);
		signHintText = (TextView) rootView.findViewById(R.id.sign_hint);
		actionLayout = (DividerLinearLayout) rootView.findViewById(R.id.action_layout);
	}

	private void setClickListeners() {
		modifyButton.setOnClickListener(clickListener);
		cancelButton.setOnClickListener(clickListener);
		prePayLayout.setOnClickListener(clickListener);
		commentHotelLayout.setOnClickListener(clickListener);
		delayArriveButton.setOnClickListener(clickListener);
		extendOrderButton.setOnClickListener(clickListener);
		imageUploadButton.setOnClickListener(clickListener);
		shareButton.setOnClickListener(clickListener);
		signInButton.setOnClickListener(clickListener);
		signInContainer.setOnClickListener(clickListener);
	}

	/**
	 * Only the success path is overridden; a failed sign request leaves signStatus and the sign
	 * layout as they were.
	 */
	private CtripServerInterfaceNormal serverInterface = new CtripServerInterfaceNormal() {
		@Override
		public void bussinessSuccess(String tag, ResponseModel response, boolean isCache) {
			// The task has written the answer into cacheBean.signInfoModel; a failure leaves the
			// sign state unchanged.
			signStatus = cacheBean.signInfoModel.status;
			updateSignLayout();
		}
	};

	public void sendSignTask() {
		if (null == cacheBean) {
			return;
		}

		// A new task is made on every resume; it writes its answer into cacheBean.signInfoModel,
		// which serverInterface then shows.
		signTask = new HotelOrderSignTask(cacheBean, HotelSignInFrom.Order);
		SenderResultModel senderModel = HotelSegmentLoadSender.getInstance().sendSingleTask(signTask);
		BussinessSendModelBuilder sendModelBuilder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(
				senderModel);
		// Runs the sign request silently: no error info, no progress text, no cover and no page
		// jump, so a failure is invisible to the user.
		sendModelBuilder.setbIsShowErrorInfo(false).setJumpFirst(false).setbShowProcess(false).setProcessText(null)
				.setbShowCover(false);
		CtripBussinessExchangeModel exchangeModel = sendModelBuilder.create();
		exchangeModel.addServerInterface(serverInterface);
		// The fragment and its activity are passed so the response is delivered back to
		// serverInterface on this page.
		CtripServerManager.getTargetNow(exchangeModel, HotelOrderDetailSecondFragment.this,
				(CtripBaseActivityV2) getActivity());
	}

	ClickActionListener clickListener = new ClickActionListener() {
		@Override
		public void action(int actionID, View v) {
			// Dispatches on the clicked view's id; actionID is ignored. Delayed arrival and
			// extension share one handler, as do the sign-in button and its container.
			switch (v.getId()) {
			case R.id.hotel_order_detail_modify_btn:
				onModifyClick();
				break;

			case R.id.hotel_order_detail_cancel_btn:
				onCancelClick();
				break;

			case R.id.preParePayLayout:
				onPrePayClick();
				break;
			case R.id.commentHotelLayout:
				// Depends on dialogHelper, which exists only after refresh() found a cache bean.
				dialogHelper.goToComment(cacheBean);
				break;
			case R.id.lockLayout:
				onOpenDoorClick();
				break;
			case R.id.questionIcon:
				// The lock help page opens from the question icon, which gets this listener only
				// when the order supports the intelligent lock.
				HotelUtils.goHotelH5Page(getActivity(), smartLockUrl);
				break;
			case R.id.btn_delay_arrive:
			case R.id.btn_extend_order:
				onDelayArriveClick();
				break;
			case R.id.btn_image_upload:
				openHotelImageActivity();
				break;
			case R.id.btn_share:
				openShareFragment();
				break;
			case R.id.btn_sign_in:
			case R.id.signInLayout:
				onSignInClick();
				break;
			default:
				break;
			}
		}
	};

	/**
	 * shrinks the action texts when three actions are shown and hides the
	 * trailing child of each shown action when more than one is shown.
	 */
	final void layoutActionButtons() {
		// Counts children that are actually on screen (isShown also checks parents). Example: with
		// four children of which three are shown, count is 3, so the texts shrink and, because 3 >
		// 1, the last child of each shown action is hidden; with exactly one shown, those children
		// are made visible again.
		int totalCount = actionLayout.getChildCount();

		int count = 0;

		for (int index = 0; index < totalCount; index++) {
			View button = actionLayout.getChildAt(index);

			if (button.isShown()) {
				count++;
			}
		}

		if (count == 3) {
			setSmallTextSize();
		}

		if (count > 1) {
			setActionChildVisibility(totalCount, View.GONE);
		} else {
			setActionChildVisibility(totalCount, View.VISIBLE);
		}
	}

	/**
	 * Casts every child of actionLayout to LinearLayout, so the layout must only hold LinearLayout
	 * children.
	 */
	private void setActionChildVisibility(int totalCount, int visibility) {
		for (int index = 0; index < totalCount; index++) {
			LinearLayout button = (LinearLayout) actionLayout.getChildAt(index);
			int count = button.getChildCount();

			if (button.isShown()) {
				// Pre-decrement selects the last child of the shown action, e.g. index 2 when the
				// action has three children.
				View next = button.getChildAt(--count);

				next.setVisibility(visibility);
			}
		}
	}

	/**
	 * Shrinks the prepay, comment and sign labels together so three actions fit on one row.
	 */
	private void setSmallTextSize() {
		prePayRemarkText.setTextSize(13);
		prePayHintText.setTextSize(9);
		commentRemarkText.setTextSize(13);
		commentHintText.setTextSize(9);

		signRemarkText.setTextSize(13);
		signHintText.setTextSize(9);
	}

	/**
	 * update action buttons visibility.
	 */
	private void updateActionButtons() {
		// Modify button: allowed and before the deadline gives the blue background; allowed but
		// past the deadline keeps it visible and clickable with the disabled shape, so a tap can
		// explain the timeout in onModifyClick; not allowed only switches to the disabled shape,
		// and a tap then shows the disabled dialog.
		if (cacheBean.orderStateViewModel.isCanModifyOrder) {
			if (isBeforeCancelDeadline()) {
				modifyButton.setBackgroundResource(R.drawable.hotel_order_detail_blue_button_bg);
			} else {
				modifyButton.setVisibility(View.VISIBLE);
				modifyButton.setBackgroundResource(R.drawable.hotel_order_detail_modify_disable_button_shape);
				modifyButton.setOnClickListener(clickListener);
			}

		} else {
			modifyButton.setBackgroundResource(R.drawable.hotel_order_detail_modify_disable_button_shape);
		}

		if (cacheBean.orderStateViewModel.isCanCancelOrder) {
			// An order in status 1 or 2 ignores the cancel deadline, matching the same check in
			// onCancelClick.
			if (isConfirmedOrderStatus()) {
				cancelButton.setBackgroundResource(R.drawable.hotel_order_detail_blue_button_bg);
			} else if (isBeforeCancelDeadline()) {
				cancelButton.setBackgroundResource(R.drawable.hotel_order_detail_blue_button_bg);
			} else {
				cancelButton.setVisibility(View.VISIBLE);
				cancelButton.setBackgroundResource(R.drawable.hotel_order_detail_modify_disable_button_shape);
				cancelButton.setOnClickListener(clickListener);
			}

		} else {
			cancelButton.setBackgroundResource(R.drawable.hotel_order_detail_modify_disable_button_shape);
		}

		// Shown after both buttons are styled, then the remaining action rows are updated.
		controlLayout.setVisibility(View.VISIBLE);
		updatePrePayAndCommentLayout();
		updateOptionalButtons();
	}

	private boolean isConfirmedOrderStatus() {
		int orderStatus = cacheBean.orderInfoViewModel.orderStatusPackageModel.orderStatus;

		// True only for status values 1 and 2.
		return 1 == orderStatus || 2 == orderStatus;
	}

	private void updatePrePayAndCommentLayout() {
		// 现预付显示规则
		if (cacheBean.orderInfoViewModel.isCanPrePay) {
			prePayLayout.setVisibility(View.VISIBLE);
			prePayLayout.setOnClickListener(clickListener);
		} else {
			prePayLayout.setVisibility(View.GONE);
		}

		// 评价酒店
		if (cacheBean.orderStateViewModel.isCanCommitOrder) {
			commentHotelLayout.setVisibility(View.VISIBLE);
			commentHotelLayout.setOnClickListener(clickListener);
		} else {
			commentHotelLayout.setVisibility(View.GONE);
		}
	}

	private void updateOptionalButtons() {
		// 延迟到店
		if (cacheBean.orderStateViewModel.isCanDelayedArrive) {
			delayArriveButton.setVisibility(View.VISIBLE);
			// 添加点击事件监听
			delayArriveButton.setOnClickListener(clickListener);
		} else {
			delayArriveButton.setVisibility(View.GONE);
		}

		// 延房
		if (null != cacheBean && cacheBean.orderStateViewModel.isCanExtendOrder) {
			extendOrderButton.setVisibility(View.VISIBLE);
		} else {
			extendOrderButton.setVisibility(View.GONE);
		}

		HotelImageUploadSwitchInfomation switchModel = cacheBean.orderInfoViewModel.hotelImageUploadSwitchInfomationModel;

		// Tests the lowest bit of the switch bitmap, e.g. 5 (binary 101) shows the upload button
		// and 4 (binary 100) hides it. The server title wins over the default string when it is
		// non-empty.
		if ((switchModel.controlBitMap & 1) == 1) {
			imageUploadButton.setVisibility(View.VISIBLE);

			if (!TextUtils.isEmpty(switchModel.switchTitle)) {
				imageUploadButton.setText(switchModel.switchTitle);
			} else {
				imageUploadButton.setText(getText(R.string.upload_image_title));
			}

		} else {
			imageUploadButton.setVisibility(View.GONE);
		}

		// The lock row starts in the same disabled look and text appearance that showLockDisabled
		// uses, and without a row click listener; only onLockKeysLoaded with keys makes it
		// tappable.
		if (cacheBean.orderStateViewModel.isCanSupportIntelligentLock) {
			lockLayout.setVisibility(View.VISIBLE);
			lockLayout.setBackgroundResource(R.drawable.hotel_order_detail_disable_button_shape);
			openDoorButton.setTextAppearance(getActivity(), 2131166237);
			questionIcon.setOnClickListener(clickListener);
		} else {
			lockLayout.setVisibility(View.GONE);
		}
	}

	private void initDetailHelper() {
		// A fresh controller is wired to this fragment, the current bean and the root view on each
		// refresh. Its refresh callback reloads the order through the host activity, which must be
		// HotelOrderDetailActivityV2 for the cast to succeed.
		detailHelper = new CashReturnController();
		detailHelper.setFragment(this);
		detailHelper.setCacheBean(cacheBean);
		detailHelper.initView(rootView);
		detailHelper.setRefreshCallBack(new CashReturnController.DetailPageRefreshCallBack() {
			@Override
			public void refresh() {
				((HotelOrderDetailActivityV2) getActivity()).loadOrderDetail(2);
			}
		});
	}

	final void onSignInClick() {
		// Branches on signStatus and then on goType: goType 2 either starts the in-app sign-in
		// (status 1) or shows a "signed" dialog with the description (status 2); goType 1 opens
		// the sign URL in both states. Any other status or goType does nothing.
		SecondFragmentUpdater fragmentUpdater = new SecondFragmentUpdater(this, cacheBean);

		if (signStatus == 1) {

			if (cacheBean.signInfoModel.goType == 2) {
				CtripActionLogUtil.logCode("c_order_sign");
				fragmentUpdater.startSignIn();
			} else if (cacheBean.signInfoModel.goType == 1) {
				// 跳转url签到
				CtripActionLogUtil.logCode("c_review_sign");
				openSignUrl();
			}
		} else if (signStatus == 2) {

			if (cacheBean.signInfoModel.goType == 2) {
				CtripActionLogUtil.logCode("c_order_sign");
				showSignedDialog("已签到", cacheBean.signInfoModel.description);
			} else if (cacheBean.signInfoModel.goType == 1) {
				// 跳转url签到，界面状态不做改变
				CtripActionLogUtil.logCode("c_review_sign");
				openSignUrl();
			}
		}
	}

	private void openSignUrl() {
		String url = cacheBean.signInfoModel.url;
		// Nothing opens when the server sent no URL.
		if (!StringUtil.emptyOrNull(url)) {
			HotelUtils.goHotelH5Page(getActivity(), url);
		}
	}

	private void showSignedDialog(String title, String content) {
		// The title span covers characters 0 to title.length(), and the content span starts one
		// further to skip the newline; a three-character title puts the content span at 4 through
		// the end.
		SpannableStringBuilder builder = new SpannableStringBuilder();

		builder.append(title).append("\n").append(content);

		TextAppearanceSpan titleSpan = new TextAppearanceSpan(getActivity(), 2131165958);
		builder.setSpan(titleSpan, 0, title.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);

		TextAppearanceSpan contentSpan = new TextAppearanceSpan(getActivity(), 2131165839);
		builder.setSpan(contentSpan, title.length() + 1, builder.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);

		HotelCustomDialog mDialog = new HotelCustomDialog();

		String buttonText = getActivity().getString(2131300149);

		mDialog.setContent(builder, buttonText, null);

		// Shown through a new fragment transaction on this fragment's manager, tagged by the
		// dialog class name.
		mDialog.show(getFragmentManager().beginTransaction(), HotelCustomDialog.class.getSimpleName());
	}

	final void openHotelImageActivity() {

		// Collects the extras for the hotel image page: the overseas flag and entrance page follow
		// hotelDataType, while hotel_data_type defaults to 1, becomes 4 for a sale category
		// (checked first, so a sale overseas hotel also gets 4) and 2 for other overseas hotels.
		String entrancePage = null;
		boolean isOversea = false;
		if (cacheBean.hotelDataType == HotelDataType.OverseasHotel) { // 境外
			isOversea = true;
			entrancePage = "hotel_oversea_orderdetail";
		} else {
			isOversea = false;
			entrancePage = "hotel_inland_orderdetail";
		}

		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setType("ctrip/hotel_image_dir");
		intent.putExtra("is_oversea", isOversea);
		intent.putExtra("city_id", cacheBean.orderInfoViewModel.cityID);
		intent.putExtra("hotel_id", cacheBean.orderInfoViewModel.hotelID);
		intent.putExtra("entrancePage", entrancePage);

		int hotelDataType = 1;
		if (cacheBean.orderInfoViewModel.hotelCategoryType == HotelCategoryType.Sale) {
			hotelDataType = 4;
		} else if (cacheBean.hotelDataType == HotelDataType.OverseasHotel) {
			hotelDataType = 2;
		}

		intent.putExtra("hotel_data_type", hotelDataType);

		// 添加包名，触发Intent后直接调转
		intent.setPackage(getActivity().getPackageName());
		startActivity(intent);
	}

	final void onPrePayClick() {
		CtripActionLogUtil.logCode("c_payRoomCharge");

		// The dialog tag "prepay_room_fee" makes a confirm press arrive in onPositiveBtnClick,
		// which starts startPrePay.
		new HotelOrderDialogHelper(this).showDialog(CtripDialogType.EXCUTE, "prepay_room_fee",
				getString(2131296629), "提前支付房费",
				cacheBean.orderInfoViewModel.prePayAlterMsg, "", true, true);
	}

	/**
	 * Lets other code hide the delayed-arrival entry without a full refresh.
	 */
	public void hideDelayArriveButton() {
		delayArriveButton.setVisibility(View.GONE);
	}

	/**
	 * Set only from a non-empty key list in onLockKeysLoaded and read by the open-door handler and
	 * buildLocksArray.
	 */
	private ArrayList<LockKeyInfoModel> lockKeyList;

	/**
	 * 电子门锁回调接口
	 * 
	 * @param errorMessage
	 * @param keys
	 */
	public void onLockKeysLoaded(String errorMessage, ArrayList<LockKeyInfoModel> keys) {

		// An error message wins over any keys; otherwise a non-empty list enables the lock and an
		// empty list disables it. The stored list is replaced only in the enabled case.
		if (!TextUtils.isEmpty(errorMessage)) {
			showLockDisabled();
		} else if (keys.size() > 0) {
			lockKeyList = keys;
			showLockEnabled();
		} else {
			showLockDisabled();
		}
	}

	private void showLockDisabled() {
		disableTextView.setVisibility(View.VISIBLE);
		// The disable hint comes from the lock sender singleton; when that message is empty the
		// hint view is hidden again right after being shown.
		if (!TextUtils.isEmpty(HotelIntelligentLockSenderTask.getInstance().getDisableKeyMessage())) {
			disableTextView.setText(HotelIntelligentLockSenderTask.getInstance().getDisableKeyMessage());
		} else {
			disableTextView.setVisibility(View.GONE);
		}
		lockLayout.setVisibility(View.VISIBLE);
		// Removing the listener makes taps on a disabled lock row do nothing.
		lockLayout.setOnClickListener(null);
		lockLayout.setBackgroundResource(R.drawable.hotel_order_detail_disable_button_shape);
		openDoorButton.setTextAppearance(getActivity(), 2131166237);
		disableTextView.setTextAppearance(getActivity(), 2131165467);
	}

	private void showLockEnabled() {
		lockLayout.setVisibility(View.VISIBLE);
		openDoorButton.setTextAppearance(getActivity(), 2131166219);
		// Restores the background captured in findViews and re-attaches the shared listener so
		// taps reach onOpenDoorClick.
		lockLayout.setBackgroundDrawable(lockEnabledBackground);
		lockLayout.setOnClickListener(clickListener);
		disableTextView.setVisibility(View.GONE);
	}

	final void onCancelClick() {
		// 普通酒店
		if (cacheBean.hotelDataType == HotelDataType.NormalHotel) {
			HotelLogUtil.traceHotelOrderDetail("o_hotel_inland_orderdetail_cancelchange", cacheBean, "cancel",
					cacheBean.orderStateViewModel.isCanCancelOrder);
		} else {
			HotelLogUtil.traceHotelOrderDetail("o_hotel_oversea_orderdetail_cancelchange", cacheBean, "cancel",
					cacheBean.orderStateViewModel.isCanCancelOrder);
		}

		CtripActionLogUtil.logCode("c_cancel");

		if (cacheBean.orderStateViewModel.isCanCancelOrder) {
			if (isConfirmedOrderStatus()) { // 订单状态为已确认时忽略截止时间
				startCancelFlow();
			} else if (isBeforeCancelDeadline()) {
				startCancelFlow();
			} else {
				CtripActionLogUtil.logCode("c_cancelorder_timeout");
				dialogHelper.showDialog(CtripDialogType.SINGLE, "cancel_order_late", getResources()
						.getString(2131300150), "",
						getString(R.string.hotel_order_cancel_expire_tip), "", true, true);
			}

		} else {

			CtripActionLogUtil.logCode("c_cancelorder_disabled");

			dialogHelper.showDialog(CtripDialogType.SINGLE, "cancel_order_disable", getResources().getString(
					2131300150), "", getString(R.string.hotel_order_cancel_disable_tip),
					"", true, true);
		}
	}

	final void onDelayArriveClick() {

		// A new extension cache bean is stored in cacheBean under the page-route key and the room
		// model goes into the session, so the delayed-order page can read both. The booking check
		// runs with a jump to HotelDelayOrderActivity and the same bean as view data.
		HotelOrderExtendCacheBean extendCacheBean = new HotelOrderExtendCacheBean();

		String key = "hotel_inland_orderdetail#hotel_inland_delayorder#hotel_inland_orderdetail";
		cacheBean.saveViewData(key, extendCacheBean);
		Session.getSessionInstance().putAttribute("key_room_info_model", cacheBean.roomModel);

		SenderResultModel senderModel = HotelOrderDetailSender.getInstance().sendRoomBookingCheckFromOrderDetail(
				extendCacheBean);
		BussinessSendModelBuilder sendModelBuilder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(
				senderModel);
		sendModelBuilder.setJumpCode(ActivityInfoConfig.getInstance().getActivityCode(HotelDelayOrderActivity.class))
				.setJumpFirst(true).setViewData(extendCacheBean);
		CtripBussinessExchangeModel exchangeModel = sendModelBuilder.create();
		CtripServerManager.getTargetNow(exchangeModel, this, (CtripBaseActivityV2) getActivity());

	}

	final void onModifyClick() {
		// 普通酒店
		if (cacheBean.hotelDataType == HotelDataType.NormalHotel) {
			HotelLogUtil.traceHotelOrderDetail("o_hotel_inland_orderdetail_cancelchange", cacheBean, "change",
					cacheBean.orderStateViewModel.isCanModifyOrder);
		} else {
			HotelLogUtil.traceHotelOrderDetail("o_hotel_oversea_orderdetail_cancelchange", cacheBean, "change",
					cacheBean.orderStateViewModel.isCanModifyOrder);
		}

		// Modify runs through dialogHelper only before the deadline; the tags "modify_order_late"
		// and "modify_order_disable" only open information dialogs.
		if (cacheBean.orderStateViewModel.isCanModifyOrder) {
			if (isBeforeCancelDeadline()) {
				CtripActionLogUtil.logCode("c_change");
				dialogHelper.modifyOrder(cacheBean, OperationTypeEnum.ModifyOrder);

			} else {
				CtripActionLogUtil.logCode("c_changeorder_timeout");
				dialogHelper.showDialog(CtripDialogType.SINGLE, "modify_order_late", getResources().getString(
						2131300150), "", getString(R.string.hotel_order_modify_expire_tip),
						"", true, true);
			}

		} else {
			CtripActionLogUtil.logCode("c_changeorder_disabled");

			dialogHelper.showDialog(CtripDialogType.SINGLE, "modify_order_disable",
					getResources().getString(2131300150), "",
					getString(R.string.hotel_order_modify_disable_tip), "", true, true);
		}
	}

	private boolean isBeforeCancelDeadline() {
		String date = cacheBean.orderInfoViewModel.lastCancelTime;
		// Both times are parsed as plain numbers and subtracted, e.g. current 100 and deadline 150
		// give -50, which is before the deadline; equal values also count as before.
		long leftTime = Long.parseLong(DateUtil.getCurrentTime()) - Long.parseLong(date);

		return leftTime <= 0;
	}

	private void startCancelFlow() {
		// Picks the cancel path from the server-chosen cancel type: a confirm dialog of refund
		// remarks, a refund selection dialog, or a separate cancel page. Any other type does
		// nothing.
		HotelOrderCancelViewModel viewModel = cacheBean.orderInfoViewModel.hotelOrderCancelViewModel;

		if (viewModel.cancelType == HotelOrderCancelType.Normal) { // 普通取消订单
			String cancelMessage = "";

			ArrayList<String> refundRemarkList = cacheBean.orderInfoViewModel.refundRemarkList;

			// Joins the remarks with newlines and no trailing one, e.g. ["A", "B"] gives "A\nB";
			// an empty list leaves an empty message.
			for (int index = 0; index < refundRemarkList.size(); index++) {
				if (index != refundRemarkList.size() - 1) {
					cancelMessage += refundRemarkList.get(index) + "\n";
				} else {
					cancelMessage += refundRemarkList.get(index);
				}
			}

			dialogHelper.showDialog(CtripDialogType.EXCUTE, "cancel_order",
					getResources().getString(2131296629), getString(2131296526),
					cancelMessage, "", true, true);
		} else if (viewModel.cancelType == HotelOrderCancelType.MessageBox) {
			showCancelDialog(viewModel);
		} else if (viewModel.cancelType == HotelOrderCancelType.NewPage) { // 特殊取消订单流程
			// Removing and re-putting replaces any older bean under this key so the cancel page
			// reads the current order.
			Session.getSessionInstance().removeAttribute("key_order_detail_cache_bean");
			Session.getSessionInstance().putAttribute("key_order_detail_cache_bean", cacheBean);

			HotelOrderCancelFragment.HotelOrderCancelCallback listener = new HotelOrderCancelFragment.HotelOrderCancelCallback() {
				@Override
				public void onCancelSuccess() {
					// Waits 1000 ms after a successful cancel before reloading the order detail
					// through the host activity.
					final Handler mHandler = new Handler();
					mHandler.postDelayed(new Runnable() {
						@Override
						public void run() {
							((HotelOrderDetailActivityV2) getActivity()).loadOrderDetail(2);
						}
					}, 1000);
				}
			};
			HotelOrderCancelFragment mFragment = HotelOrderCancelFragment.newInstance();
			mFragment.setListener(listener);
			CtripFragmentExchangeController.addFragment(getFragmentManager(), mFragment, android.R.id.content,
					HotelOrderCancelFragment.TAG);
		}
	}

	private void showCancelDialog(HotelOrderCancelViewModel viewModel) {
		if (viewModel.cancelRefundList != null && viewModel.cancelRefundList.size() > 0) {
			// Preselects the first refund option whenever the list is non-empty.
			viewModel.selectRefundModel = viewModel.cancelRefundList.get(0);
		}

		final Dialog dialog = new Dialog(getActivity(), 2131165238);
		View view = LayoutInflater.from(getActivity()).inflate(R.layout.hotel_order_cancel_dialog_layout, null);
		LinearLayout logDialog = (LinearLayout) view.findViewById(R.id.hotel_order_cancel_image_dialog);
		// Only the confirm section of the shared dialog layout is used; the image section is
		// hidden.
		logDialog.setVisibility(View.GONE);
		LinearLayout imageDialog = (LinearLayout) view.findViewById(R.id.hotel_order_cancel_confirm_dialog);

		TextView subTitle = (TextView) imageDialog.findViewById(R.id.hotel_order_cancel_dialog_sub_title);

		SpannableStringBuilder builder = new SpannableStringBuilder();
		int start = 0;
		// Builds one styled block per payment: currency, then amount plus a space, then the refund
		// title. start moves to the builder end after each piece so every span covers only its own
		// text; null entries add nothing, and a newline follows every entry except the last index.
		for (int i = 0; i < viewModel.paymentList.size(); i++) {
			HotelOrderPaymentDetail model = viewModel.paymentList.get(i);
			if (model != null) {
				String currency = StringUtil.getFormatCurrency(model.paymentCurrency);

				builder.append(currency);
				builder.setSpan(new TextAppearanceSpan(getActivity(), 2131165691), start, builder.length(),
						Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
				start = builder.length();

				String priceValue = model.paymentAmount.getPriceValueForDisplay();
				builder.append(priceValue).append(" ");
				builder.setSpan(new TextAppearanceSpan(getActivity(), 2131165923),
						start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
				start = builder.length();

				String remark = getString(R.string.hotel_cancel_order_dialog_text_sub_title) + model.refundItemTitle;
				if (i < viewModel.paymentList.size() - 1) {
					remark += "\n";
				}

				builder.append(remark);
				builder.setSpan(new TextAppearanceSpan(getActivity(), 2131165810), start, builder.length(),
						Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
				start = builder.length();

			}
		}

		subTitle.setText(builder);

		TextView cancelButton = (TextView) imageDialog.findViewById(R.id.hotel_order_cancel_button_cancel);
		TextView confirmButton = (TextView) imageDialog.findViewById(R.id.hotel_order_cancel_button_confirm);
		cancelButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});

		confirmButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Confirm sends the cancel request first and then closes the dialog; the cancel
				// button only closes it.
				sendCancelRequest();
				dialog.dismiss();
			}
		});

		dialog.setContentView(view);
		dialog.show();

	}

	final void sendCancelRequest() {

		SenderResultModel senderModel = HotelOrderDetailSender.getInstance().sendGetHotelOrderCancel(cacheBean);

		BussinessSendModelBuilder sendModelBuilder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(
				senderModel);
		// Unlike the sign task, this request shows errors, a progress text and a cover and cannot
		// be cancelled by the user. When it finishes, the order detail is reloaded through the
		// host activity.
		sendModelBuilder.setbIsShowErrorInfo(true).setJumpFirst(false).setbShowProcess(true)
				.setProcessText(getString(2131297978)).setbShowCover(true).setbIsCancleable(false);

		CtripBussinessExchangeModel exchangeModel = sendModelBuilder.create();
		exchangeModel.addServerInterface(new CtripServerInterfaceNormal() {
			@Override
			public void onFinish(SenderResultModel resultModel, int index) {
				((HotelOrderDetailActivityV2) getActivity()).loadOrderDetail(2);
			}
		});

		CtripServerManager.getTargetNow(exchangeModel, HotelOrderDetailSecondFragment.this,
				(CtripBaseActivityV2) getActivity());

	}

	@Override
	public void onPositiveBtnClick(String eventTag) {
		// Dialog tags are matched case-insensitively except "prepay_room_fee", which must match
		// exactly.
		if (eventTag.equalsIgnoreCase("dailcall")) {
			// the call event needs no action here
		} else if (eventTag.equalsIgnoreCase("cancel_order")) {
			CtripActionLogUtil.logCode("c_cancel_confirm");
			sendCancelRequest();
		} else if ("prepay_room_fee".equals(eventTag)) {
			// 点击预付对话框的确认按钮，进行预付
			startPrePay();
		}
	}

	private void startPrePay() {
		CtripActionLogUtil.logCode("c_payRoomCharge_final");

		// The pay helper works on the order detail cache bean; the finish listener logs a trace,
		// and only a finished and successful payment asks the host activity to refresh its parent
		// page.
		final HotelPayUtil payUtil = HotelPayUtil.forCacheBean(CacheBeanName.Hotel_Order_Detail, cacheBean, this);

		payUtil.setPayFinishListener(new HotelPayUtil.PayFinishListener() {

			@Override
			public void finishPay(boolean paymentFinished, boolean paymentSuccess, String errorMessage) {
				CtripActionLogUtil.logDevTrace("o_hotel_outerpay_hotel");

				if (paymentFinished && paymentSuccess) {
					((HotelOrderDetailActivityV2) getActivity()).repParentPage();
				}
			}
		});

		payUtil.requestPaymentInfo();
	}

	@Override
	public void onNegtiveBtnClick(String eventTag) {
		// Only the cancel dialog's negative press is logged; other tags are ignored.
		if (eventTag.equalsIgnoreCase("cancel_order")) {
			CtripActionLogUtil.logCode("c_cancel_wrong");
		}

	}

	/**
	 * Notifies that the order changed, then an order still waiting for payment goes home when it
	 * was opened from order info or else closes the activity; all other orders reload the detail.
	 */
	final void onBackOrFinish() {
		HotelOrderDialogHelper.notifyOrderChanged(getActivity());

		if (cacheBean.orderStateViewModel.isToBePaidOrder) {
			if (cacheBean.isFromOrderInfo) {
				goHome(1);
			} else {
				((HotelOrderDetailActivityV2) getActivity()).finishCurrentActivity();
			}
		} else {
			((HotelOrderDetailActivityV2) getActivity()).loadOrderDetail(2);
		}
	}

	public void hideCommentHotel() {
		// Guarded because it can be called before the views are bound.
		if (commentHotelLayout != null) {
			commentHotelLayout.setVisibility(View.GONE);
		}
	}

	final void openShareFragment() {
		// Opens the share page on top of the whole content area, passing this page's code.
		HotelOrderDetailShareFragment detailShareFragment = HotelOrderDetailShareFragment.newInstance(PageCode);

		CtripFragmentExchangeController.addFragment(getFragmentManager(), detailShareFragment, android.R.id.content,
				HotelOrderDetailShareFragment.class.getSimpleName());
	}

	String smartLockUrl = "http://m.travel.example/webapp/hotel/smartlock";
	String smartLockQaUrl = "http://qa.travel.example/webapp/hotel/smartlock";

	/**
	 * Hides the modify/cancel row and the optional actions at once; the comment row and lock row
	 * are left as they are.
	 */
	public void hideActionButtons() {
		modifyCancelLayout.setVisibility(View.GONE);
		cancelButton.setVisibility(View.GONE);
		modifyButton.setVisibility(View.GONE);
		prePayLayout.setVisibility(View.GONE);
		extendOrderButton.setVisibility(View.GONE);
		delayArriveButton.setVisibility(View.GONE);
		signInLayout.setVisibility(View.GONE);
	}

	public void updateSignLayout() {
		// Status values other than 0, 1 and 2 leave the container unchanged.
		if (signStatus == 0) { // 不显示
			signInContainer.setVisibility(View.GONE);
		} else if (signStatus == 1) {
			showSignState("签到");
		} else if (signStatus == 2) {
			showSignState("已签到");
		}

	}

	private void showSignState(String title) {

		signInContainer.setVisibility(View.VISIBLE);
		signRemarkText.setText(title);
		String signMessage = cacheBean.signInfoModel.message;
		// The hint under the sign title appears only when the server message is non-empty.
		if (!StringUtil.emptyOrNull(signMessage)) {
			signHintText.setVisibility(View.VISIBLE);
			signHintText.setText(cacheBean.signInfoModel.message);
		} else {
			signHintText.setVisibility(View.GONE);
		}
	}

	final void onOpenDoorClick() {
		// A null list means no keys were ever loaded, so the tap is ignored; an empty list opens
		// the lock page with an error parameter instead.
		if (lockKeyList == null) {
			return;
		}
		if (lockKeyList.size() <= 0) {
			launchLockWithError();
			return;
		}
		JSONArray locks = buildLocksArray();
		JSONArray phones = buildPhonesArray();

		JSONObject jsonObject = new JSONObject();

		jsonObject.put("locks", locks);
		if (phones != null) {
			jsonObject.put("phones", phones);
		}

		// The JSON is URI-encoded before being passed as the "param" extra of the in-app lock
		// intent.
		String param = jsonObject.toString();

		Intent lockIntent = new Intent("ctrip.android.view.action.intelligent.lock");
		lockIntent.putExtra("param", Uri.encode(param));
		lockIntent.setPackage(getActivity().getPackageName());

		startActivity(lockIntent);
	}

	private boolean isCheckOutPassed() {
		if (TextUtils.isEmpty(cacheBean.orderInfoViewModel.checkOutDate)) {
			return false;
		}
		// The checkout date gets the fixed suffix "120000" before both values are parsed and
		// subtracted; a positive result means the current value is past it. An empty checkout date
		// counts as not passed.
		long leftTime = Long.parseLong(DateUtil.getCurrentTime()) - Long.parseLong(
				cacheBean.orderInfoViewModel.checkOutDate + "120000");

		return leftTime > 0;
	}

	private void launchLockWithError() {
		String errorParam = buildLockErrorParam();

		Intent lockIntent = new Intent("ctrip.android.view.action.intelligent.lock");
		lockIntent.putExtra("param", Uri.encode(errorParam));
		lockIntent.setPackage(getActivity().getPackageName());
		startActivity(lockIntent);
	}

	private String buildLockErrorParam() {
		JSONObject jsonObject = new JSONObject();
		JSONArray locks = new JSONArray();
		jsonObject.put("locks", locks);
		// The error page gets an empty lock list plus error 2 when checkout has passed and error 1
		// otherwise.
		if (isCheckOutPassed()) {
			jsonObject.put("error", 2);
		} else {
			jsonObject.put("error", 1);
		}
		return jsonObject.toString();
	}

	private JSONArray buildLocksArray() {
		JSONArray locks = new JSONArray();
		JSONObject lockObj;

		if (lockKeyList == null) {
			return locks;
		}

		// One object per key with room number, MAC and both passwords; every lock gets the same
		// room type from the booked room.
		for (LockKeyInfoModel model : lockKeyList) {
			lockObj = new JSONObject();
			lockObj.put("roomName", model.roomNo);
			lockObj.put("roomType", cacheBean.roomModel.roomBasicInfo.roomName);
			lockObj.put("mac", model.mac);
			lockObj.put("bluetoothPassword", model.bTKey);
			lockObj.put("keyboardPassword", model.kBKey);
			locks.add(lockObj);

		}

		return locks;
	}

	private JSONArray buildPhonesArray() {
		// Stays null when the hotel has no phone numbers, so onOpenDoorClick leaves out the
		// "phones" field.
		JSONArray phones = null;
		JSONObject phoneObj;

		if (cacheBean.orderInfoViewModel.hotelTelephoneList.size() > 0) {
			phones = new JSONArray();
		}

		for (String phone : cacheBean.orderInfoViewModel.hotelTelephoneList) {
			phoneObj = new JSONObject();
			phoneObj.put("number", phone);
			phones.add(phoneObj);
		}

		return phones;
	}
}
