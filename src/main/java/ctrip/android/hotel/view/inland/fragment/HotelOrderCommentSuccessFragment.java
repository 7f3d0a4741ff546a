/*
 * Shows the screen that follows a successful hotel order review, and offers follow-up actions:
 * view the review list, share, upload pictures, review another hotel, sign in, and open nearby
 * attractions. onCreate takes the HotelCommentResultCacheBean from mViewData, or makes an empty
 * one. onCreateView inflates the layout, binds views and the shared click listener, then sends two
 * background requests: one for the "more" attraction list and one asking how many hotels still
 * wait for review. Their success callbacks read results from the same cacheBean that was handed to
 * the senders. Every onResume also sends a silent sign-in task, whose success shows or hides the
 * sign-in row. The picture upload screen reports back through onActivityResult under
 * uploadRequestCode.
 */
package ctrip.android.hotel.view.inland.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.android.activity.interfaces.BaseServerInterface;
import ctrip.android.activity.interfaces.CtripServerInterfaceNormal;
import ctrip.android.activity.manager.CtripServerManager;
import ctrip.android.fragment.CtripServiceFragment;
import ctrip.android.fragment.dialog.CtripExcuteDialogFragmentCallBack;
import ctrip.android.fragment.dialog.CtripSingleDialogFragmentCallBack;
import ctrip.android.hotel.R;
import ctrip.android.hotel.model.model.HotelNearbyAttractionsInformationModel;
import ctrip.android.hotel.sender.comment.HotelCommentResultSender;
import ctrip.android.hotel.sender.segmentLoad.HotelSegmentLoadSender;
import ctrip.android.hotel.sender.segmentLoad.order.detail.HotelOrderSignTask;
import ctrip.android.hotel.sender.segmentLoad.order.detail.HotelOrderSignTask.HotelSignInFrom;
import ctrip.android.hotel.view.inland.comment.HotelCommentListActivity;
import ctrip.android.hotel.view.inland.gallery.HotelGalleryActivity;
import ctrip.android.hotel.view.util.ActivityLifecycleUtil;
import ctrip.android.hotel.common.logubt.HotelActionLogUtil;
import ctrip.android.hotel.view.common.tools.HotelUtils;
import ctrip.android.hotel.viewmodel.comment.HotelCommentResultCacheBean;
import ctrip.android.hotel.viewmodel.comment.viewmodel.HotelCommentShareInfoViewModel;
import ctrip.android.hotel.viewmodel.order.HotelOrderDetailCacheBean.HotelDataType;
import ctrip.android.view.urihandle.IntentHandlerUtil;
import ctrip.base.component.CtripBaseApplication;
import ctrip.base.logical.component.widget.CtripTitleView;
import ctrip.base.logical.component.widget.loadinglayout.CtripLoadingLayout;
import ctrip.base.logical.model.exchangeModel.CtripBussinessExchangeModel;
import ctrip.base.logical.model.exchangeModel.CtripBussinessExchangeModel.BussinessSendModelBuilder;
import ctrip.base.logical.util.CtripActionLogUtil;
import ctrip.business.cache.ApplicationCache;
import ctrip.business.share.CTShare;
import ctrip.business.share.CTShare.CTShareDataSourceListener;
import ctrip.business.share.CTShare.CTShareResultListener;
import ctrip.business.share.CTShare.CTShareType;
import ctrip.business.share.CTShareModel;
import ctrip.business.util.DeviceInfoUtil;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.foundation.util.LogUtil;
import ctrip.foundation.util.StringUtil;
import ctrip.sender.SenderResultModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 订单点评提交成功页面
 */
public class HotelOrderCommentSuccessFragment extends CtripServiceFragment
		implements CtripExcuteDialogFragmentCallBack,
		CtripSingleDialogFragmentCallBack, CTShareDataSourceListener {
	/**
	 * Application context assigned in onCreateView; fillNearbyViews later inflates each attraction
	 * row with it, so it must be set before any request succeeds.
	 */
	private Context context;
	/**
	 * Shared with every sender and callback in this class; onCreate guarantees it is non-null
	 * before any view code reads it.
	 */
	HotelCommentResultCacheBean cacheBean;
	// 加载中时占位的顶部视图
	View topView;
	/**
	 * Second element of the device screen size; used only to give the loading placeholder a
	 * minimum height of two thirds of the screen.
	 */
	int screenHeight;
	private TextView successPointText;// 成功提交成功
	private View commentCheckView;// 查看点评视图
	private TextView commentCheckText;// 查看点评文字
	private Button shareButton;// 分享按钮
	private Button uploadPicButton;// 上传图片
	View otherView;
	private View otherText;// 继续点评和其他优惠视图
	private View checkMoreView;// 查看全部酒店按钮
	private CtripTitleView titleView;
	private String orderCommitMsg;
	private LinearLayout goLandLayout;// 地标,更多景点
	private TextView moreText;
	private List<HotelNearbyAttractionsInformationModel> nearbyList = new ArrayList<HotelNearbyAttractionsInformationModel>();
	// 更多景点url
	private String viewMoreUrl;
	/**
	 * Copied from cacheBean when the continue-review request succeeds; any count above zero
	 * reveals otherView.
	 */
	int waitCommentCount = 0;// 待点评酒店数量
	/**
	 * Set from cacheBean.hotelId on that same success, with 1 used instead when hotelId is 0.
	 */
	int commentHotelId = 1;
	/**
	 * Tag that dialog callbacks compare against; only dialogs shown with this class's simple name
	 * trigger the finish logic below.
	 */
	private final String dialogTag = getClass().getSimpleName();
	private CTShare shareHelper;
	private CTShareResultListener shareResultListener;
	// 签到
	private View signCheckView;
	private TextView signCheckText;
	private HotelOrderSignTask signTask;

	// 添加图片
	private int uploadRequestCode = 0x115;

	/**
	 * Builds the fragment and passes the bundle through as its arguments.
	 */
	public static HotelOrderCommentSuccessFragment newInstance(Bundle bundle) {
		HotelOrderCommentSuccessFragment fragment = new HotelOrderCommentSuccessFragment();
		fragment.setArguments(bundle);
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		PageCode = "hotel_comment_result";
		// The base fragment's view data is expected to be a HotelCommentResultCacheBean; a fresh
		// bean keeps later field reads from hitting null.
		cacheBean = (HotelCommentResultCacheBean) mViewData;
		if (cacheBean == null) {
			cacheBean = new HotelCommentResultCacheBean();
		}

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflation uses the application context rather than the hosting activity, and attaches to
		// no parent.
		context = CtripBaseApplication.getInstance();
		View mainView = LayoutInflater.from(context).inflate(
				R.layout.hotel_order_comment_success_fragment, null);
		bindViews(mainView);
		bindClickListeners();
		// Both requests start at once and do not wait for each other; each registers its own
		// callback and touches different views.
		requestMoreComments();
		requestContinueComment();
		return mainView;
	}

	/**
	 * 初始换试图
	 */
	private void bindViews(View mainView) {
		topView = mainView.findViewById(R.id.hotel_order_comment_top_view);
		screenHeight = (int) DeviceInfoUtil.getScreenSize(CtripBaseApplication
				.getInstance().getResources().getDisplayMetrics())[1];
		// Integer division runs first, so a height of 1000 gives 1000 / 3 = 333, then 333 * 2 =
		// 666 pixels.
		topView.setMinimumHeight(screenHeight / 3 * 2);
		successPointText = (TextView) mainView
				.findViewById(R.id.hotel_order_success_point_word);
		commentCheckView = mainView
				.findViewById(R.id.hotel_order_comment_check);
		commentCheckText = (TextView) commentCheckView
				.findViewById(R.id.hotel_comment_check);
		shareButton = (Button) mainView
				.findViewById(R.id.hotel_order_comment_share);
		uploadPicButton = (Button) mainView
				.findViewById(R.id.hotel_order_upload_pic);
		otherView = mainView.findViewById(R.id.hotel_order_comment_other_view);
		otherView.setVisibility(View.GONE);
		otherText = (TextView) otherView
				.findViewById(R.id.hotel_order_comment_other);
		checkMoreView = mainView
				.findViewById(R.id.hotel_order_comment_check_more);
		checkMoreView.setVisibility(View.GONE);
		titleView = (CtripTitleView) mainView
				.findViewById(R.id.hotel_order_comment_titlebar);
		loadingLayout = (CtripLoadingLayout) mainView
				.findViewById(R.id.hotel_order_comment_success_loadlayout);
		// The spinner stays hidden until the more-comments request reports its start.
		loadingLayout.removeProcess();
		goLandLayout = (LinearLayout) mainView
				.findViewById(R.id.hotel_order_commnent_ever_goland);
		goLandLayout.setVisibility(View.GONE);
		moreText = (TextView) mainView.findViewById(R.id.hotel_order_comment_more);
		moreText.setVisibility(View.GONE);
		// 签到
		signCheckView = mainView.findViewById(R.id.hotel_order_sign_check);
		signCheckText = (TextView) mainView.findViewById(R.id.hotel_sign_check);
		// The sign-in row gets the shared listener here instead of in bindClickListeners; both
		// must run before the row can respond.
		signCheckView.setOnClickListener(clickListener);

		otherView.setVisibility(View.GONE);
		// The server-supplied message wins; the string resource is only the fallback when it is
		// null or empty.
		orderCommitMsg = cacheBean.mOrderCommitMsg;
		if (StringUtil.emptyOrNull(orderCommitMsg)) {
			orderCommitMsg = getResources().getString(
					R.string.hotel_comment_success_desc);
		}
		successPointText.setText(orderCommitMsg);

		// Share results are received but ignored; the listener exists because doCustomShare needs
		// one.
		shareResultListener = new CTShareResultListener() {

			@Override
			public void onShareResultBlock(CTShare.CTShareResult result,
					CTShare.CTShareType type, String errMsg) {

			}
		};

		// A global switch can hide the button outright; otherwise it appears only while the bean
		// holds no uploaded images.
		if (HotelUtils.isUploadPicHidden()) {
			uploadPicButton.setVisibility(View.GONE);
		} else {
			// 未上传过图片时显示上传图片按钮
			uploadPicButton.setVisibility(cacheBean.imageInfoList.isEmpty() ? View.VISIBLE
					: View.GONE);
		}
	}

	@Override
	public void onResume() {
		// A new sign-in task is built and sent on every resume, so returning from the sign-in page
		// refreshes the row.
		super.onResume();
		// 发送签到请求
		sendSignTask();
	}

	/**
	 * 发送签到任务
	 */
	private void sendSignTask() {
		// 启动任务
		signTask = new HotelOrderSignTask(cacheBean, HotelSignInFrom.Commit);
		SenderResultModel senderResultModel = HotelSegmentLoadSender
				.getInstance().sendSingleTask(signTask);
		BussinessSendModelBuilder builder = new BussinessSendModelBuilder(
				senderResultModel);
		// The sign-in request is silent: no error dialog, no progress text and no cover, so a
		// failure leaves the row as it was.
		builder.setbIsShowErrorInfo(false).setJumpFirst(false)
				.setbShowProcess(false).setProcessText(null)
				.setbShowCover(false);
		// serverInterface is attached next, so updateSignState runs only after a successful
		// response.
		CtripBussinessExchangeModel exchangeModel = builder.create();
		// 绑定serverInterface
		exchangeModel.addServerInterface(serverInterface);
		// 加入任务队列
		CtripServerManager.getTargetNow(exchangeModel, HotelOrderCommentSuccessFragment.this, (CtripBaseActivityV2) getActivity());
	}

	/**
	 * 更新签到状态
	 */
	final void updateSignState() {
		// Any non-zero status shows the row with the server message; status 0 hides it.
		if (cacheBean.signInfoModel.status != 0) {
			signCheckView.setVisibility(View.VISIBLE);
			signCheckText.setText(cacheBean.signInfoModel.message);
		} else {
			signCheckView.setVisibility(View.GONE);
		}
	}

	/**
	 * Sign-in callback; success delegates to the base class before updating the row, and failure
	 * only delegates.
	 */
	private CtripServerInterfaceNormal serverInterface = new CtripServerInterfaceNormal() {
		@Override
		public void bussinessSuccess(String key, ResponseModel response,
				boolean iscache) {
			super.bussinessSuccess(key, response, iscache);
			updateSignState();
		}

		@Override
		public void bussinessFail(String key, ResponseModel response,
				boolean iscache) {
			super.bussinessFail(key, response, iscache);
		}
	};

	/**
	 * Whatever the business key, the loading layout is the only interface returned, so it tracks
	 * each request routed through this fragment.
	 */
	public ArrayList<BaseServerInterface> getServerInterfaces(String busniessKey) {
		ArrayList<BaseServerInterface> interfaceArrayList = new ArrayList<BaseServerInterface>();
		interfaceArrayList.add(loadingLayout);
		return interfaceArrayList;
	}

	/**
	 * 绑定点击事件
	 */
	private void bindClickListeners() {
		shareButton.setOnClickListener(clickListener);
		commentCheckView.setOnClickListener(clickListener);
		otherView.setOnClickListener(clickListener);
		checkMoreView.setOnClickListener(clickListener);
		titleView.setOnTitleClickListener(titleClickListener);
		// The loading layout's retry area uses the shared listener too; its id branch re-sends
		// requestMoreComments.
		loadingLayout.setRefreashClickListener(clickListener);
		uploadPicButton.setOnClickListener(clickListener);
	}

	/**
	 * 跳转到签到页面
	 */
	final void openSignUrl() {
		// A missing or empty URL makes the click do nothing.
		String url = cacheBean.signInfoModel.url;
		if (!StringUtil.emptyOrNull(url))
			HotelUtils.goHotelH5Page(getActivity(), url);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Any result other than RESULT_OK is dropped before the request code is checked.
		if (resultCode != Activity.RESULT_OK) {
			return;
		}
		if (requestCode == uploadRequestCode && data != null) {
			// 更新按钮状态
			updateUploadVisibility(data);
		}
	}

	/**
	 * 根据上传状态更新按钮状态
	 * 
	 * @param data
	 *            上传上传数据
	 */
	private void updateUploadVisibility(Intent data) {
		if (data == null || getActivity() == null) {
			return;
		}
		// When the gallery reports is_upload_state as true, the button hides; a missing extra
		// defaults to false and shows it.
		boolean isUploadState = data.getBooleanExtra("is_upload_state", false);
		uploadPicButton.setVisibility(isUploadState ? View.GONE : View.VISIBLE);
	}

	/**
	 * 打开点评列表
	 */
	final void openCommentList() {
		CtripActionLogUtil.logCode("c_watch_comment");
		Intent intent = new Intent(getActivity(),
				HotelCommentListActivity.class);
		intent.putExtra("hotel_id", cacheBean.hotelId);
		intent.putExtra("hotel_name",cacheBean.hotelName);
		// hotelDataType 2 maps to OverseasHotel; every other value, including 0, maps to
		// NormalHotel.
		intent.putExtra(
				"hotel_type",
				cacheBean.hotelDataType == 2 ? HotelDataType.OverseasHotel
						: HotelDataType.NormalHotel);
		intent.putExtra("top_comment_id", cacheBean.commentId);
		startActivity(intent);
	}

	/**
	 * 加载更多酒店
	 */
	final void requestMoreComments() {
		// 后台加载
		SenderResultModel senderResultModel = HotelCommentResultSender
				.getInstance().sendGetHotelMoreCommentList(cacheBean);
		BussinessSendModelBuilder builder = new BussinessSendModelBuilder(
				senderResultModel);
		// The request cannot be cancelled by the user, and its errors are shown.
		builder.setbIsCancleable(false).setbIsShowErrorInfo(true)
				.setJumpFirst(false);
		CtripBussinessExchangeModel exchangeModel = builder.create();
		exchangeModel.addServerInterface(new BaseServerInterface() {

			@Override
			public void bussinessSuccess(String key, ResponseModel response,
					boolean iscache) {
				// Success fills the attraction section from cacheBean, then hides the placeholder.
				loadingLayout.removeProcess();
				refreshMoreSection();
				topView.setVisibility(View.GONE);
			}

			@Override
			public void bussinessStar(SenderResultModel senderResultModel) {
				// On start the placeholder is resized and shown again, so a retry after a failure
				// restores the two-thirds-height area under the spinner.
				topView.setMinimumHeight(screenHeight / 3 * 2);
				topView.setVisibility(View.VISIBLE);
				loadingLayout.showProcess();
			}

			@Override
			public void bussinessFail(String key, ResponseModel response,
					boolean iscache) {
				loadingLayout.removeProcess();
				topView.setVisibility(View.GONE);
			}

			@Override
			public void bussinessCancel(String key, ResponseModel response) {
				loadingLayout.removeProcess();
				topView.setVisibility(View.GONE);
			}
		});
		CtripServerManager.getTargetNow(exchangeModel,HotelOrderCommentSuccessFragment.this, (CtripBaseActivityV2) getActivity());
	}

	/**
	 * 酒店是否需要点评
	 */
	private void requestContinueComment() {
		SenderResultModel senderResultModel = HotelCommentResultSender
				.getInstance().sendServiceIsContinueCommentHotel(cacheBean);
		BussinessSendModelBuilder builder = new BussinessSendModelBuilder(
				senderResultModel);
		builder.setbIsCancleable(false).setbIsShowErrorInfo(true)
				.setJumpFirst(false);
		CtripBussinessExchangeModel exchangeModel = builder.create();
		exchangeModel.addServerInterface(new BaseServerInterface() {

			@Override
			public void bussinessSuccess(String key, ResponseModel response,
					boolean iscache) {
				// The pending count is read from cacheBean, which the sender filled.
				waitCommentCount = cacheBean.waitCommentCount;
				// 有需要点评的酒店
				if (waitCommentCount > 0) {
					otherView.setVisibility(View.VISIBLE);
					// A hotelId of 0 is replaced by 1.
					if (cacheBean.hotelId == 0) {
						commentHotelId = 1;
					} else {
						commentHotelId = cacheBean.hotelId;
					}
				}
				else {
					otherView.setVisibility(View.GONE);
				}
			}

			@Override
			public void bussinessStar(SenderResultModel senderResultModel) {
			}

			@Override
			public void bussinessFail(String key, ResponseModel response,
					boolean iscache) {
			}

			@Override
			public void bussinessCancel(String key, ResponseModel response) {
				// Cancel only removes the spinner; start and failure leave the views untouched.
				loadingLayout.removeProcess();
			}
		});
		CtripServerManager.getTargetNow(exchangeModel, HotelOrderCommentSuccessFragment.this, (CtripBaseActivityV2) getActivity());
	}

	/**
	 * 获取分享的自定义Model
	 */
	public CTShareModel getShareModel(CTShareType type) {
		// Called back by CTShare for each chosen share type because this fragment is the data
		// source.
		return buildShareModel(type);
	}

	/**
	 * 分享
	 */
	final void share() {
		CtripActionLogUtil.logCode("c_comment_share");
		// The share key joins the prefix, page code and action code; with PageCode
		// "hotel_comment_result" it becomes "HOTEL_hotel_comment_resultc_comment_share".
		shareHelper = new CTShare(getActivity(), "HOTEL_" + PageCode
				+ "c_comment_share");
		// doCustomShare calls back into getShareModel for the selected type, and reports the
		// outcome to shareResultListener.
		shareHelper.doCustomShare(this, shareResultListener);
	}

	/**
	 * 获取分享字段
	 */
	private CTShareModel buildShareModel(CTShareType shareType) {
		// Share text differs per channel; the map is keyed by the CTShareType CTShare passes in.
		HotelCommentShareInfoViewModel shareInfo = cacheBean.shareInfoMap
				.get(shareType);
		CTShareModel model = new CTShareModel(shareInfo.title,
				shareInfo.description, shareInfo.webURL, shareInfo.imageURL);
		return model;
	}

	/**
	 * 刷新更多酒店
	 */
	final void refreshMoreSection() {
		// Both the list and the URL are cached in fields, so openMoreSpots can use the URL later.
		nearbyList = cacheBean.wantToCommentArrayList;
		viewMoreUrl = cacheBean.viewMoreUrl;
		LogUtil.e("moreCommentUrl", viewMoreUrl);
		// The "more" header and button show when there is at least one attraction or a non-empty
		// URL; either one is enough.
		if ((nearbyList != null && nearbyList.size() > 0)
				|| !StringUtil.emptyOrNull(viewMoreUrl)) {
			moreText.setVisibility(View.VISIBLE);
			checkMoreView.setVisibility(View.VISIBLE);
		} else {
			moreText.setVisibility(View.GONE);
			checkMoreView.setVisibility(View.GONE);
		}
		fillNearbyViews();
	}

	/**
	 * 打开更多酒店
	 */
	final void openMoreSpots() {
		CtripActionLogUtil.logCode("c_go_more_places");
		if (!StringUtil.emptyOrNull(viewMoreUrl)) {
			// Navigation is handed to the URL handler, and its boolean result is not used.
			IntentHandlerUtil.isJumpByUrl(viewMoreUrl);
		}
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onPositiveBtnClick(String strTag) {
		// Positive and negative buttons behave the same: a matching tag closes the activity if the
		// fragment is still attached.
		if (dialogTag.equals(strTag)) {
			if (getActivity() != null) {
				getActivity().finish();
			}
		}
	}

	@Override
	public void onNegtiveBtnClick(String strTag) {
		if (dialogTag.equals(strTag)) {
			if (getActivity() != null) {
				getActivity().finish();
			}
		}
	}

	@Override
	public void onSingleBtnClick(String strTag) {
		// Dialog消失,无需操作
	}

	/**
	 * 填充更多酒店信息
	 */
	private void fillNearbyViews() {
		if (nearbyList != null && nearbyList.size() > 0) {
			moreText.setVisibility(View.VISIBLE);
			goLandLayout.setVisibility(View.VISIBLE);
			// Each attraction becomes one inflated row appended to goLandLayout.
			for (int i = 0; i < nearbyList.size(); i++) {
				View go_landView = LayoutInflater.from(context).inflate(
						R.layout.hotel_order_comment_success_item, null);
				TextView viewedTextView = (TextView) go_landView
						.findViewById(R.id.hotel_comment_item_landmark);
				TextView haveViewedTextView = (TextView) go_landView
						.findViewById(R.id.hotel_comment_item_haveviewed);
				HotelNearbyAttractionsInformationModel nearbyModel = nearbyList
						.get(i);
				viewedTextView.setText(nearbyModel.title);
				haveViewedTextView.setText(nearbyModel.hotelDescription);
				// The model rides on the view's tag, so the click handler reads the item from the
				// clicked view.
				go_landView.setTag(nearbyModel);
				go_landView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						openNearbyAttraction((HotelNearbyAttractionsInformationModel) v
								.getTag());
					}
				});
				// The first row gets the arrow-up background and the last gets the infobox one;
				// with a single item both checks pass and the later infobox background wins.
				if (i == 0) {
					go_landView
							.setBackgroundResource(R.drawable.hotel_arrow_up_background);
				}
				if (i == nearbyList.size() - 1) {
					go_landView
							.setBackgroundResource(R.drawable.hotel_infobox_background);
				}
				goLandLayout.addView(go_landView);
			}
		} else {
			goLandLayout.setVisibility(View.GONE);
		}
	}

	/**
	 * 跳转至更多酒店
	 * 
	 * @param itemModel
	 */
	private void openNearbyAttraction(HotelNearbyAttractionsInformationModel itemModel) {
		CtripActionLogUtil.logCode("c_go_destination");
		// Attractions without a target URL only log the click.
		if (!StringUtil.emptyOrNull(itemModel.toCtripUrl)) {
			IntentHandlerUtil.isJumpByUrl(itemModel.toCtripUrl);
		}
	}

	private OnClickListener clickListener = new OnClickListener() {

		@Override
		public void onClick(View v) {
			// One listener serves every clickable view, and dispatches on view id.
			if (v.getId() == R.id.hotel_order_comment_check) {
				openCommentList();
			} else if (v.getId() == R.id.hotel_order_comment_other_view) {
				// The continue-review screen opens with 1 and a flag that is true for every
				// hotelDataType except 2.
				CtripActionLogUtil.logCode("c_continue_comment");
				// 跳转至酒店点评提交页面
				ActivityLifecycleUtil.startContinueComment(getActivity(),
						1, cacheBean.hotelDataType != 2);
			} else if (v.getId() == R.id.hotel_order_comment_check_more) {
				openMoreSpots();
			} else if (v.getId() == R.id.common_loading_refresh_area) {
				requestMoreComments();
			} else if (v.getId() == R.id.hotel_order_comment_share) {
				share();
			} else if (v.getId() == R.id.hotel_order_upload_pic) {
				openUploadGallery();
			} else if (v.getId() == R.id.hotel_order_sign_check) {
				openSignUrl();
				CtripActionLogUtil.logCode("c_sign_comment");
			}
		}
	};
        
        /**
         * Assigned in bindViews and also returned by getServerInterfaces; it is also the owner of
         * the refresh area handled above.
         */
        CtripLoadingLayout loadingLayout;
        
        //==============Log code Log日志 start =========================

        //打开添加图片界面
        final static String c_picture_submit_ActionCode = "c_picture_submit";
        /**
         * Trace code sent together with the hotel id when the upload screen opens.
         */
        final static String o_hotel_cmtresult_upldpic_ActionCode = "o_hotel_cmtresult_upldpic";
        /**
         * Rebuilt on every upload click, so it holds only the latest hotel id.
         */
        Map<String, Object> logParams;
        
        //==============Log code Log日志 end =========================

	/**
	 * 打开上传图片页面
	 */
	final void openUploadGallery() {
		// Only a logged-in member with an attached activity can open the gallery; otherwise the
		// click does nothing.
		if (ApplicationCache.getInstance().getLoginStatus() == ApplicationCache.LoginStatusEnum.MemberLogin
				&& getActivity() != null) {
			CtripActionLogUtil.logCode(c_picture_submit_ActionCode);
                        
                        logParams = new HashMap<String, Object>();
                        logParams.put("hotelid", cacheBean.hotelId);
                        HotelActionLogUtil.logTrace(o_hotel_cmtresult_upldpic_ActionCode, logParams);
                        
			Intent intent = new Intent(getActivity(),
					HotelGalleryActivity.class);
			intent.putExtra("is_comment_upload", true);
			intent.putExtra("hotelId", cacheBean.hotelId);
			intent.putExtra("cityId", cacheBean.cityID);
			intent.putExtra("commentId", cacheBean.commentId);
			intent.putExtra(
					"hoteltype", 
					cacheBean.hotelDataType);
			// The result comes back through onActivityResult under uploadRequestCode, where the
			// button state is updated.
			startActivityForResult(intent, uploadRequestCode);
		}
	}
        
        /**
         * Both the title button and the logo go home with the argument 0; the button also runs the
         * base handler first.
         */
        private CtripTitleView.SimpleTitleClickListener titleClickListener = new CtripTitleView.SimpleTitleClickListener() {
                @Override
                public void onButtonClick(View titleButton) {
                    super.onButtonClick(titleButton);
                    goHome(0);
                }   
                
                public void onLogoClick(View view){
                    goHome(0);
                }
        };

}
