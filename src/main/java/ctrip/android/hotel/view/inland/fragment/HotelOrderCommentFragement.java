/*
 * Collects a hotel comment from the user (four star ratings, a travel purpose, free text and
 * optional photos) and submits it. When the cache bean carries an earlier comment, it becomes an
 * appended comment: the earlier one is shown and only the text is checked. Submit runs
 * checkAndSubmit, then a validator, then submitComment, then startUpload, which shows a progress
 * dialog and runs uploadImages on a background thread. When every image has uploaded, a callback
 * posted through the handler dismisses the dialog and calls submitHotelComments, which sends the
 * request; success opens the result page and finishes the activity. submitCacheBean and the upload
 * flags are shared between the UI thread and the upload thread.
 */
package ctrip.android.hotel.view.inland.fragment;

import ctrip.android.hotel.view.common.tools.CommonUtils;
import ctrip.android.hotel.common.logubt.HotelActionLogUtil;
import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.android.activity.helper.ActivityInfoConfig;
import ctrip.android.activity.interfaces.BaseServerInterface;
import ctrip.android.activity.manager.CtripDialogManager;
import ctrip.business.login.CtripLoginManager;
import ctrip.android.activity.manager.CtripServerManager;
import ctrip.android.activity.model.CtripDialogType;
import ctrip.android.fragment.CtripServiceFragment;
import ctrip.android.fragment.dialog.CtripCustomerFragmentCallBack;
import ctrip.android.fragment.dialog.CtripExcuteDialogFragmentCallBack;
import ctrip.android.fragment.dialog.CtripSingleDialogFragmentCallBack;
import ctrip.android.hotel.R;
import ctrip.android.hotel.database.HotelDBUtils;
import ctrip.android.hotel.model.model.HotelCommentUploadImageInformationModel;
import ctrip.android.hotel.sender.comment.HotelCommentsSubmitSender;
import ctrip.android.hotel.sender.hotel.HotelPushServiceSender;
import ctrip.android.hotel.route.openurl.HotelUrlHandler;
import ctrip.android.hotel.view.common.upload.FileUploader;
import ctrip.android.hotel.view.common.widget.ImageEditor;
import ctrip.android.hotel.view.common.widget.ImageListEditor;
import ctrip.android.hotel.view.constant.HotelConstants;
import ctrip.android.hotel.view.inland.HotelContactSelectAcitvity;
import ctrip.android.hotel.view.inland.HotelOrderCommentSuccessActivity;
import ctrip.android.hotel.view.receiver.HotelMessagePushReceiver;
import ctrip.android.hotel.view.UI.image.ImagePreviewFragment;
import ctrip.android.hotel.view.common.tools.HotelPerformanceStatisticsHelper;
import ctrip.android.hotel.view.common.tools.HotelUtils;
import ctrip.android.hotel.view.common.tools.HotelPermissionUtils;
import ctrip.foundation.util.EncryptUtil;
import ctrip.android.hotel.viewmodel.comment.HotelCommentResultCacheBean;
import ctrip.android.hotel.viewmodel.comment.HotelCommentsSubmitCacheBean;
import ctrip.android.hotel.viewmodel.comment.viewmodel.HotelCommentViewModel;
import ctrip.android.hotel.viewmodel.hotel.HotelPushServiceCacheBean;
import ctrip.android.view.view.CtripAlertDialog;
import ctrip.base.component.CtripBaseApplication;
import ctrip.base.logical.component.widget.CtripTitleView;
import ctrip.base.logical.model.exchangeModel.CtripBussinessExchangeModel;
import ctrip.base.logical.model.exchangeModel.CtripBussinessExchangeModel.BussinessSendModelBuilder;
import ctrip.base.logical.model.exchangeModel.CtripDialogExchangeModel;
import ctrip.business.login.CtripLoginModel;
import ctrip.business.pic.picupload.ImagePicker;
import ctrip.base.logical.util.CtripActionLogUtil;
import ctrip.business.cache.ApplicationCache;
import ctrip.business.controller.BusinessController;
import ctrip.business.controller.CacheKeyEnum;
import ctrip.business.util.DeviceInfoUtil;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.LogUtil;
import ctrip.foundation.util.StringUtil;
import ctrip.sender.SenderResultModel;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 国内订单点评提交实现类
 */
public class HotelOrderCommentFragement extends CtripServiceFragment implements
		CtripCustomerFragmentCallBack, CtripExcuteDialogFragmentCallBack,
		CtripSingleDialogFragmentCallBack {
	public static final String TAG = HotelOrderCommentFragement.class
			.getName();
	/**
	 * 详情Title
	 */
	CtripTitleView titleView;
	/**
	 * 酒店名称
	 */
	TextView hotelNameView;
	/**
	 * 点评星级评分Layout
	 */
	RatingBar ratingBarPoint;
	/**
	 * 点评环境星级评分Layout
	 */
	RatingBar ratingBarEnvironment;
	/**
	 * 点评服务星级评分Layout
	 */
	RatingBar ratingBarService;
	/**
	 * 点评硬件星级评分Layout
	 */
	RatingBar ratingBarFacility;
	/***
	 * 出行目的 Layout
	 */
	private LinearLayout purposeLayout;
	/**
	 * 出行目的提示文字
	 */
	public TextView purposeValue;
	/**
	 * 其它评论内容输入框
	 */
	private EditText otherCommentEdit;
	/**
	 * 评论字数统计
	 */
	TextView otherCountView;
	/**
	 * 选择图片Layout
	 */
	public ImageListEditor imageListEditor;
	/**
	 * 提交点评按钮
	 */
	Button submitButton;

	/***
	 * 点评缓存Bean
	 */
	HotelCommentsSubmitCacheBean submitCacheBean;

	/**
	 * 提交图片过程中的对话框
	 */
	UploadProgressDialog progressDialog;

	/***
	 * 点评提示对应初始化值
	 */
	private TextView checkinEncourageView;

	private View customView;

	/**
	 * Created in onCreateView and used for both the camera and the gallery; onDestroy cleans it up
	 * only when submitCacheBean is non-null.
	 */
	private ImagePicker imagePicker;
	/**
	 * A single uploader is reused for every image: it is reset before each file, and the dialog
	 * buttons cancel whatever transfer it is running.
	 */
	FileUploader uploader = new FileUploader();
	/**
	 * Volatile because dialog buttons set it on the UI thread while the upload thread reads it
	 * before each image.
	 */
	volatile boolean uploadCancelled;
	/**
	 * Set by the per-image callback, by the IOException path and by the final pass over the
	 * editors; it decides between the retry dialog and the submit callback.
	 */
	boolean uploadFailed;

	/****
	 * 图片缓存监听
	 */
	private ImageRemoveListener pushUpdateListener = new ImageRemoveListener() {
		// Dropping the editor here means the removed image is neither uploaded nor listed in
		// imageInfoList at submit time.
		@Override
		public void onRemove(final ImageEditor item) {
			// Removal can be reported off the main thread, so the list is changed on the UI
			// thread.
			getActivity().runOnUiThread(new Runnable() {

				@Override
				public void run() {
					imageListEditor.removeEditor(item);

				}
			});
		}

		// Returns mViewData, not submitCacheBean; the two are the same object only when the
		// fragment was not opened from a URI and mViewData was non-null.
		@Override
		public HotelCommentsSubmitCacheBean getCacheBean() {
			return (HotelCommentsSubmitCacheBean) mViewData;
		}
	};

	// a picked photo's cell shows it once the image manager has loaded it
	private ImagePreviewFragment.ImageManager.Notifier imageNotifier = new ImagePreviewFragment.ImageManager.Notifier() {
		// Registered in onCreateView and removed in onDestroy, so the id is only forwarded while
		// this fragment is alive.
		@Override
		public void notify(int id) {
			imageListEditor.updateImage(id);
		}
	};

	/**
	 * The bundle becomes the fragment's arguments and must be set before the fragment is attached.
	 */
	public static HotelOrderCommentFragement newInstance(Bundle bundle) {
		HotelOrderCommentFragement fragment = new HotelOrderCommentFragement();
		fragment.setArguments(bundle);
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Hidden-state plus resize keeps the keyboard closed at start and shrinks the window when
		// it opens, so the lower inputs stay reachable.
		PageCode = "hotel_inland_comment";
		getActivity().getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
						| WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

		// A URI on the hosting activity means the page was opened from a link: a fresh bean is
		// filled from that URI. Otherwise the bean handed over as mViewData is used, and a new
		// empty one is made when none was given, so submitCacheBean is non-null after onCreate.
		Uri uri = HotelUrlHandler.getUriFormActivity(getActivity());
		if (uri != null) {
			submitCacheBean = new HotelCommentsSubmitCacheBean();
			HotelCommentsSubmitSender.getInstance().sendSubmitHotelCommentsFromUrl(submitCacheBean, uri);
		} else {
			submitCacheBean = (HotelCommentsSubmitCacheBean) mViewData;
			if (submitCacheBean == null) {
				submitCacheBean = new HotelCommentsSubmitCacheBean();
			}
		}

	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = LayoutInflater.from(getActivity()).inflate(
				R.layout.hotel_order_comment_fragment, null);

		titleView = ((CtripTitleView) view
				.findViewById(R.id.hotel_order_comment_titlebar));
		titleView.setOnTitleClickListener(titleClickListener);
		hotelNameView = ((TextView) view.findViewById(R.id.hotel_name));
		ratingBarPoint = (RatingBar) view.findViewById(R.id.rating_bar1);
		ratingBarEnvironment = (RatingBar) view.findViewById(R.id.rating_bar2);
		ratingBarService = (RatingBar) view.findViewById(R.id.rating_bar3);
		ratingBarFacility = (RatingBar) view.findViewById(R.id.rating_bar4);
		purposeLayout = (LinearLayout) view
				.findViewById(R.id.comment_purpose_layout);
		purposeValue = ((TextView) view
				.findViewById(R.id.comment_purpose_value));
		otherCommentEdit = ((EditText) view.findViewById(R.id.comment_other_txt));
		otherCountView = ((TextView) view
				.findViewById(R.id.comment_other_count_txt));
		submitButton = ((Button) view.findViewById(R.id.submit_button));

		// All four bars share one listener, which tells them apart by reference to decide which
		// bean field gets the value.
		ratingBarPoint.setOnRatingBarChangeListener(ratingChangeListener);
		ratingBarEnvironment.setOnRatingBarChangeListener(ratingChangeListener);
		ratingBarService.setOnRatingBarChangeListener(ratingChangeListener);
		ratingBarFacility.setOnRatingBarChangeListener(ratingChangeListener);
		purposeLayout.setOnClickListener(purposeClickListener);
		otherCommentEdit.addTextChangedListener(otherTextWatcher);
		// On touching the text box the rating bars stop taking focus and window touch is
		// re-enabled; returning false lets the EditText still handle the touch and show the
		// keyboard.
		otherCommentEdit.setOnTouchListener(new OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				ratingBarPoint.setFocusable(false);
				ratingBarEnvironment.setFocusable(false);
				ratingBarService.setFocusable(false);
				ratingBarFacility.setFocusable(false);
				setLoading(true);
				return false;
			}
		});
		submitButton.setOnClickListener(submitClickListener);
		checkinEncourageView = (TextView) view
				.findViewById(R.id.hotel_checkin_encourage);
		if (submitCacheBean != null) {
			// The hint is shown from whatever rule model the bean already holds, and shown again
			// when the hotel detail request returns.
			showCheckinEncourage(submitCacheBean.commentRuleModel.displayMessage);
		}

		// An existing master comment switches the page into appended-comment mode before the image
		// editor is set up.
		if (hasMasterComment() && submitCacheBean != null) {
			fillAppendComment(view, submitCacheBean.masterCommentViewModel);
		}

		imagePicker = new ImagePicker(getActivity());

		imageListEditor = (ImageListEditor) view
				.findViewById(R.id.mImageListEditor);
		// The hint text is shown inside the empty image list; size is converted from 17dp to
		// pixels for the current screen.
		imageListEditor.setMainHint("可上传设施、周边环境、外观等细节图片，最多9张图片");
		imageListEditor.setHintSize(DeviceInfoUtil.getPixelFromDip(17));
		imageListEditor.setHintColor(Color.parseColor("#999999"));
		imageListEditor.setOnImageClickListener(new ImageListEditor.OnImageClickListener() {

			// Cells hold the images first and the add cell last, so with three images positions 0
			// to 2 open the preview and position 3 adds an image. Below Android M permissions are
			// granted at install, so the photo menu opens at once; otherwise request code 100 is
			// used and onRequestPermissionsResult opens the menu once every permission is granted.
			@Override
			public void onClick(View v, int position) {
				// The add button comes after the images.
				int type = position < imageListEditor.getImageEditors().size() ? 0 : 1;
				if (type == 0) {
					if (getActivity() != null) {
						previewImages(position);
					}
				} else if (type == 1) {
					if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
						showPhotoOptions();
						return;
					}
					String[] permissions = { Manifest.permission.CAMERA,
							Manifest.permission.READ_EXTERNAL_STORAGE,
							Manifest.permission.WRITE_EXTERNAL_STORAGE };
					requestPermissions(permissions, 100);
				}
			}
		});
		// The listener is taken off while the preview is open and registered again by
		// showPhotoOptions.
		ImageSelectionHub.getInstance().addListener(pushUpdateListener);
		ImagePreviewFragment.ImageManager.getImageManager().addNotifier(imageNotifier);

		// The image list is shown only when the stored remark for that key equals "0"; any other
		// value, including none, hides it.
		boolean visible = "0".equals(HotelDBUtils.getSpecialOfferRemark(150011));
		imageListEditor.setVisibility(visible ? View.VISIBLE : View.GONE);
		progressDialog = new UploadProgressDialog(this, getActivity(), R.style.hotel_ctrip_dialog);
		// If the dialog goes away while the loop is still uploading and the user did not cancel,
		// window touch is given back so the screen is not left frozen.
		progressDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
			@Override
			public void onDismiss(DialogInterface dialog) {
				if (!uploadCancelled && uploading) {
					setLoading(true);
				}
			}
		});
		purposeValue.setTextAppearance(getActivity(), R.style.hotel_common_gray_txt14);
		// Push handling runs before the detail request, so a push-supplied order can set the hotel
		// name right away.
		handlePushIntent();
		requestHotelDetail();

		return view;
	}

	/**
	 * true 为追评 false 为点评主体
	 *
	 * @return
	 */
	final boolean hasMasterComment() {
		// Depends on submitCacheBean being non-null, which onCreate ensures.
		return submitCacheBean.masterCommentViewModel != null;
	}

	/**
	 * Switches the layout to appended mode: the title changes, purpose and score detail are
	 * hidden, and the earlier comment's text, date (formatted with pattern code 7) and room are
	 * shown. The room line is hidden when the name is null or empty, and the image grid is made
	 * visible only when the earlier comment had images.
	 */
	private void fillAppendComment(View root,
			HotelCommentViewModel commentViewModel) {
		titleView.setTitleText(R.string.hotel_append_comment);
		purposeLayout.setVisibility(View.GONE);
		root.findViewById(R.id.hotel_comment_score_detail).setVisibility(
				View.GONE);
		root.findViewById(R.id.hotel_grid_divider).setVisibility(View.INVISIBLE);
		root.findViewById(R.id.hotel_comment).setVisibility(View.VISIBLE);
		TextView commentContent = (TextView) root
				.findViewById(R.id.hotel_comment_content);
		TextView commentDate = (TextView) root
				.findViewById(R.id.hotel_comment_date);
		TextView roomInfoText = (TextView) root.findViewById(R.id.hotel_room);
		GridView imageGridView = (GridView) root
				.findViewById(R.id.hotel_comment_image_grid);

		if (!commentViewModel.imageInfosList.isEmpty()) {
			imageGridView.setVisibility(View.VISIBLE);
		}

		CommentImageAdapter adapter = new CommentImageAdapter(this);
		imageGridView.setAdapter(adapter);
		adapter.setData(commentViewModel.imageInfosList);

		commentContent.setText(commentViewModel.content);
		commentDate.setText(DateUtil.getCalendarStrBySimpleDateFormat(
				DateUtil.getCalendarByDateStr(commentViewModel.createDate), 7));
		String roomInfo = commentViewModel.roomName;

		roomInfoText.setVisibility(StringUtil.emptyOrNull(roomInfo) ? View.GONE
				: View.VISIBLE);
		roomInfoText.setText(roomInfo);
	}

	/**
	 * The request is built from the bean and the callback reads its results back from that bean.
	 * Sending is skipped when the fragment is destroyed or the activity is finishing, so no
	 * callback runs against a dead screen.
	 */
	private void requestHotelDetail() {
		SenderResultModel model = HotelCommentsSubmitSender.getInstance()
				.sendGetHotelDetail(submitCacheBean);
		CtripBussinessExchangeModel builder = new BussinessSendModelBuilder(
				model).create();
		builder.addServerInterface(hotelDetailCallback);
		if (destroyed || getActivity().isFinishing())
			return;
		CtripServerManager.getTargetNow(builder, null,
				(CtripBaseActivityV2) getActivity());
	}

	/**
	 * 点评主体校验评分、内容和出行目的，追评只校验内容
	 */
	final void checkAndSubmit() {
		if (!hasMasterComment()) {
			validateAndSubmit();
		} else {
			checkContentAndSubmit();
		}
	}

	/**
	 * A null result leaves the UI untouched, and errors are ignored, so the page keeps whatever
	 * name and hint it already shows.
	 */
	private BaseServerInterface hotelDetailCallback = new BaseServerInterface() {
		@Override
		public void onSuccess(CtripBussinessExchangeModel httpModel,
				SenderResultModel resultModel) {
			if (resultModel == null)
				return;
			showCheckinEncourage(submitCacheBean.commentRuleModel.displayMessage);
			hotelNameView.setText(StringUtil.toEmptyUnScale(submitCacheBean.hotelNameComment));
		}

		public void onError(CtripBussinessExchangeModel httpModel) {
		}
	};

	/**
	 * Ratings are stored as strings, for example 4 stars becomes "4.0"; validateAndSubmit later
	 * parses them and requires each to be above zero. Touch is re-enabled on every change.
	 */
	private RatingBar.OnRatingBarChangeListener ratingChangeListener = new RatingBar.OnRatingBarChangeListener() {
		public void onRatingChanged(RatingBar ratingBar, float rating,
				boolean ischecked) {
			String float1 = String.valueOf(rating);
			HotelCommentsSubmitCacheBean bean = HotelOrderCommentFragement.this.submitCacheBean;
			setLoading(true);
			if (ratingBar == ratingBarPoint)
				bean.ratPoint = float1;
			else if (ratingBar == ratingBarEnvironment)
				bean.raAtPoint = float1;
			else if (ratingBar == ratingBarService)
				bean.servPoint = float1;
			else if (ratingBar == ratingBarFacility)
				bean.faclPoint = float1;
		}
	};
	private View.OnClickListener purposeClickListener = new View.OnClickListener() {
		public void onClick(View v) {
			// Display names are listed in the same order as userIdentityListForDisplay, so the
			// index returned by the picker maps straight back to an identity. current_index is 0
			// when nothing is selected yet, and indexOf gives -1 if the selected identity is not
			// in the list. The picked result is read in onIdentitySelected.
			if (v == purposeLayout) {
				CtripActionLogUtil.logCode("c_Select_trip");
				Intent intent = new Intent(getActivity(),
						HotelContactSelectAcitvity.class);
				ArrayList<String> option = new ArrayList<>();
				for (int index = 0; index < submitCacheBean.userIdentityListForDisplay.size(); index++) {
					option.add(StringUtil.toEmptyUnScale(submitCacheBean.userIdentityListForDisplay.get(index).dataName));
				}
				int currentIndex = 0;
				if(submitCacheBean.selectIdentity!=null){
					currentIndex = HotelOrderCommentFragement.this.submitCacheBean.userIdentityListForDisplay.indexOf(HotelOrderCommentFragement.this.submitCacheBean.selectIdentity);
				}
				intent.putExtra("hotel_option", option);
				intent.putExtra("current_index", currentIndex);
				intent.putExtra("titlename", StringUtil.toEmptyUnScale(getString(R.string.hotel_user_identity)));

				BussinessSendModelBuilder builder = new BussinessSendModelBuilder();
				builder.setIntent(intent);
				builder.setRequestCode(HotelConstants.HOTEL_COMMENT_SELECT_USER_IDENTITY);
				CtripBussinessExchangeModel model = builder.create();
				CtripServerManager.goNext(
						ActivityInfoConfig
								.getInstance()
								.getActivityCode(
										HotelContactSelectAcitvity.class),
						null, model, null, (CtripBaseActivityV2) getActivity());

			}
		}
	};
	private View.OnClickListener submitClickListener = new View.OnClickListener() {
		public void onClick(View v) {
			// Only the submit button is handled, since the listener checks the view reference.
			if (v == submitButton)
				checkAndSubmit();
		}
	};
	private TextWatcher otherTextWatcher = new TextWatcher() {
		public void afterTextChanged(Editable s) {
		}

		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {
		}

		// Recomputes the remaining count on every change, for example 15 characters gives 2000 −
		// 15 = 1985 shown as 剩余1985字. The bean's content is copied from the box each time, so the
		// validators read the latest text, and the counter view is only rewritten when its text
		// changes.
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {
			int userInputLeft = 2000;
			String contentCount = otherCountView.getText().toString();
			String contentHint = "";
			int cLength = userInputLeft - otherCommentEdit.length();
			contentHint = "剩余" + cLength + "字";
			submitCacheBean.content = otherCommentEdit.getText().toString();
			if ((TextUtils.isEmpty(contentCount)) || (!contentCount.equals(contentHint))) {
				otherCountView.setText(contentHint);
			}
		}
	};
	/**
	 * Only the logo is handled; it leaves through goBackFragment with no leave confirmation.
	 */
	private CtripTitleView.SimpleTitleClickListener titleClickListener = new CtripTitleView.SimpleTitleClickListener() {

		@Override
		public void onLogoClick(View v) {
			HotelOrderCommentFragement.this.goBackFragment();
			return;
		}

		@Override
		public void onButtonClick(View v) {
		}

	};

	/**
	 * Set in onDestroy and checked before sending requests, so a late upload callback cannot start
	 * a submit after teardown.
	 */
	private boolean destroyed = false;

	/**
	 * 判断点评内容是否为空
	 */
	private void checkContentAndSubmit() {
		// Trimming makes whitespace-only text count as empty; uploadCancelled is cleared because a
		// previous cancel would otherwise stop the new upload loop before its first file.
		String content = submitCacheBean.content == null ? "" : submitCacheBean.content;
		content = content.trim();

		if (StringUtil.emptyOrNull(content)) {
			showDialog(CtripDialogType.SINGLE, "emptycommnet_error",
					CtripBaseApplication.getInstance()
							.getString(R.string.hotel_cancel),
					"",
					getString(R.string.hotel_plz_comment_content),
					getString(R.string.hotel_notice),
					true, true);
		} else {
			uploadCancelled = false;
			submitComment();
		}
	}

	@Override
	public void onDestroy() {
		// Teardown order: bean data and picker are cleaned, then both registrations are removed
		// and the shared hub cleared, before destroyed blocks any further requests.
		if (submitCacheBean != null) {
			submitCacheBean.cleanCommentDate();
			imagePicker.cleanUp();
		}
		ImageSelectionHub.getInstance().removeListener(pushUpdateListener);
		ImageSelectionHub.getInstance().clear();
		ImagePreviewFragment.ImageManager.getImageManager().removeNotifier(imageNotifier);
		destroyed = true;
		super.onDestroy();
	}

	/**
	 * True while the loop is handling an image that still needs uploading; the dismiss listener
	 * and the negative button read it to decide who restores touch.
	 */
	boolean uploading = false;
	/**
	 * Increased once when each image starts and again when its upload callback reports, then used
	 * for the progress percentage.
	 */
	int uploadCount = 0;
	/**
	 * Bound to the looper of the thread that creates the fragment; the upload thread posts all UI
	 * work through it.
	 */
	Handler handler = new Handler();

	/**
	 * Acts only for activities started from a push with the extra set. Ids come from the push
	 * payload; a logged-in member checks the order at once, otherwise the user is sent to login
	 * with a tag naming this comment flow.
	 */
	private void handlePushIntent() {
		Intent intent = getActivity().getIntent();
		if (intent != null
				&& intent.getBooleanExtra(
						HotelMessagePushReceiver.fromPushIntentKey, false)) {
			String pushExtra = intent
					.getStringExtra("PARAM_PUSH_MSG_EXT");
			if (!TextUtils.isEmpty(pushExtra)) {
				HotelMessagePushReceiver receiver = HotelMessagePushReceiver.getInstance(getActivity());
				receiver.parseIds(pushExtra);
				int hotelID = receiver.getHid();
				int orderID = receiver.getOid();
				if (ApplicationCache.getInstance().getLoginStatus() == ApplicationCache.LoginStatusEnum.MemberLogin) {
					requestPushService(hotelID, orderID);
				} else {
					CtripLoginModel exModel = new CtripLoginModel.LoginModelBuilder(
							2,
							"TAG_LOGIN_BEFORE_Comment").creat();
					CtripLoginManager.goLogin(exModel,
							(CtripBaseActivityV2) getActivity());
				}
			}
		}
	}

	private void requestPushService(int hotelID, int orderID) {
		// Login is checked here again because processPushMessage calls in without checking; a
		// guest gets no request at all.
		if (ApplicationCache.getInstance().getLoginStatus() == ApplicationCache.LoginStatusEnum.MemberLogin) {
			final HotelPushServiceCacheBean mSpeicalOfferCacheBean = new HotelPushServiceCacheBean();
			mSpeicalOfferCacheBean.orderID = orderID;
			mSpeicalOfferCacheBean.hotelID = hotelID;
			BussinessSendModelBuilder builder = new BussinessSendModelBuilder(
					HotelPushServiceSender.getInstance().sendGetPushServiceCheck(
							mSpeicalOfferCacheBean));
			// A cancelable request with a cover, a progress text and error display, sent without
			// jumping first.
			builder.setbIsCancleable(true).setbIsShowErrorInfo(true)
					.setJumpFirst(false).setbShowCover(true)
					.setProcessText("请稍候..");
			builder.addServerInterface(new BaseServerInterface() {
				public void onSuccess(
						CtripBussinessExchangeModel httpExchangeModel,
						SenderResultModel resultModel) {
					// The check writes the order's hotel name; a name found makes the checked order
					// the one commented on.
					if (!StringUtil.emptyOrNull(mSpeicalOfferCacheBean.hotelName)) {
						submitCacheBean.hotelIdComment = mSpeicalOfferCacheBean.hotelID;
						submitCacheBean.orderId = mSpeicalOfferCacheBean.orderID;
						submitCacheBean.hotelNameComment = mSpeicalOfferCacheBean.hotelName;
						hotelNameView.setText(submitCacheBean.hotelNameComment);
					}
				}

				public void onError(CtripBussinessExchangeModel httpModel) {
				}
			});
			CtripBussinessExchangeModel httpExModel = builder.create();
			CtripServerManager.getTargetNow(httpExModel, null,
					(CtripBaseActivityV2) getActivity());
		}
	}

	/**
	 * 处理推送消息
	 */
	public void processPushMessage() {
		HotelMessagePushReceiver receiver = HotelMessagePushReceiver.getInstance(getActivity());
		receiver.parseIds(receiver.getPushMessage());
		int hotelID = receiver.getHid();
		int orderID = receiver.getOid();
		requestPushService(hotelID, orderID);
	}

	/***
	 * showCheckinEncourage 显示点评提示文字
	 *
	 * @param message
	 */
	private void showCheckinEncourage(String message) {
		if (!StringUtil.emptyOrNull(message)) {
			checkinEncourageView.setVisibility(View.VISIBLE);
			checkinEncourageView.setText(message);
		} else {
			checkinEncourageView.setVisibility(View.GONE);
		}
	}

	@Override
	public void onStart() {
		super.onStart();
		// Refreshed on each start because a push check or the detail request may have changed the
		// bean while the page was hidden.
		if (hotelNameView != null && submitCacheBean != null) {
			hotelNameView.setText(submitCacheBean.hotelNameComment);
		}
	}

	@Override
	public void onLowMemory() {
		super.onLowMemory();
		// Only the shared selection hub is cleared; the images already in the editor stay.
		ImageSelectionHub.getInstance().clear();
	}

	/**
	 * The dialog is shown only if it is not already up, as on a retry. A background thread runs
	 * the upload loop; its success callback is posted to the handler, so dismissing and submitting
	 * happen on the UI thread.
	 */
	private void startUpload(final List<ImageEditor> images) {
		if (!progressDialog.isShowing()) {
			progressDialog.show();
			progressDialog.setCanceledOnTouchOutside(false);
			progressDialog.setFinishAction(new Runnable() {
				@Override
				public void run() {
					submitHotelComments();
				}
			});
		}
		new Thread(new Runnable() {
			@Override
			public void run() {
				uploadImages(images, new Runnable() {
					@Override
					public void run() {
						dismissUploadDialog();
						submitHotelComments();
					}
				});
			}
		}).start();
	}

	/**
	 * Counts bytes by reading the whole stream, using the content resolver for content URIs and a
	 * file stream for plain paths. A 20000-byte file is read as 8192 + 8192 + 3616. Any IO error
	 * logs and returns 0, and the stream is always closed.
	 */
	private long getFileSize(String path) {
		InputStream fis = null;
		try {
			if (path.startsWith("content")) {
				Uri uri = Uri.parse(path);
				fis = getActivity().getContentResolver().openInputStream(uri);
			} else {
				fis = new FileInputStream(path);
			}
			long total = 0;
			byte[] buffer = new byte[8192];
			int read;
			while ((read = fis.read(buffer)) != -1) {
				total += read;
			}
			return total;
		} catch (FileNotFoundException exception) {
			exception.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (fis != null) {
				try {
					fis.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return 0;
	}

	/**
	 * Fields are read in the order imageid, message, status, hotelid; a JSON error stops at the
	 * failing field, leaving that field and any later ones at UploadResult's own defaults.
	 */
	final UploadResult parseUploadResult(String resultJson) {
		UploadResult result = new UploadResult();
		try {
			JSONObject jsonObject = new JSONObject(resultJson);
			result.imageId = jsonObject.getInt("imageid");
			result.message = jsonObject.getString("message");
			result.status = jsonObject.getInt("status");
			result.hotelId = jsonObject.getInt("hotelid");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * The count is read when the runnable runs, not when it is posted. With 3 images and
	 * uploadCount 3 the bar shows (3 − 1) / (3 + 1) × 100 = 50.
	 */
	private void postToHandler() {
		handler.post(new Runnable() {
			@Override
			public void run() {
				int percent = 0;
				percent = uploadCount == 0 ? 0 : (int) ((uploadCount - 1) / (float) (imageListEditor.getImageEditors().size() + 1) * 100);
				progressDialog.setProgress(percent);

			}
		});
	}

	/**
	 * 上传图片
	 */
	private void uploadImages(final List<ImageEditor> images,
							  final Runnable callback) {
		int currentIndex = 0;
		uploadFailed = false;
		uploadCount = 0;
		uploader.reset();
		// Touch is blocked for the whole loop and given back at the end or on cancel.
		setLoading(false);
		for (final ImageEditor imageEditor : images) {
			uploadCount++;
			final int imageIndex = currentIndex++;
			LogUtil.d("MultiForm", "start:" + imageIndex);
			postToHandler();
			// Images already at 100 are skipped but still counted, so a retry sends only the ones
			// that failed before.
			if (imageEditor.mProgress == 100) {
				continue;
			}
			uploading = true;
			// Cancel is checked once per image before its upload starts; a transfer already
			// running is stopped by uploader.cancel() from the dialog buttons.
			if (uploadCancelled) {
				uploading = false;
				setLoading(true);
				return;
			}
			// The measured length goes into the imagelength parameter of the encrypted form body.
			long length = getFileSize(imageEditor.getEditResult().getPath());
			String body = buildUploadBody(length);
			LogUtil.d("MultiForm", "body:" + body);
			String encryptedBody = EncryptUtil.encrypt(body);
			uploader.reset();
			uploader.addParam("encbody", encryptedBody);
			uploader.addFile("file", "image/*", imageEditor.getEditResult().getPath());
			// Success needs both a good transport result and status 0; the server image id is kept
			// on the edit result for submitHotelComments, and anything else marks failure and
			// shows a toast on the UI thread.
			uploader.setCallback(new FileUploader.UploadTaskCallback() {
				@Override
				public void onTaskCallback(boolean result, String response) {
					uploadCount++;
					if (result) {
						UploadResult uploadResult = parseUploadResult(response);
						if (uploadResult.status == 0) {
							uploadFailed = false;
							imageEditor.mProgress = 100;
							imageEditor
									.getEditResult()
									.mImageId = uploadResult.imageId;
							LogUtil.d("MultiForm", "success:" + imageIndex
									+ ", imageId:" + uploadResult.imageId);
							return;
						}
					}
					uploadFailed = true;
					LogUtil.d("MultiForm", "fail:" + imageIndex);
					handler.post(new Runnable() {
						@Override
						public void run() {
							Toast.makeText(getActivity(),
									getString(R.string.hotel_image_upload_error),
									Toast.LENGTH_SHORT).show();
						}
					});
				}
			});
			try {
				String url = "https://m.travel.example/restapi/soa2/10326/hotel/booking/commentphotopost";
				LogUtil.d("MultiForm", "url=" + url);
				uploader.upload(url);
			} catch (IOException e) {
				// A thrown IOException is treated like a failed response: the flag is set and the
				// same toast is shown.
				LogUtil.d("MultiForm",
						"error:" + currentIndex + "," + e.getMessage());
				uploadFailed = true;
				handler.post(new Runnable() {
					@Override
					public void run() {
						Toast.makeText(getActivity(),
								getString(R.string.hotel_image_upload_error),
								Toast.LENGTH_SHORT).show();
					}
				});
				e.printStackTrace();
			}
			handler.post(new Runnable() {
				@Override
				public void run() {
					int percent = uploadCount == 0 ? 0 : (int) (((float) uploadCount - 1)
							/ (float) (imageListEditor.getImageEditors()
							.size() + 1) * 100);
					progressDialog.setProgress(percent);
				}
			});
		}
		// After the loop, any editor not at 100 counts as failed, which also covers images whose
		// callback never reported success.
		setLoading(true);
		for (ImageEditor imageEditor : images) {
			if (imageEditor.mProgress != 100) {
				uploadFailed = true;
				break;
			}
		}

		// On failure the progress dialog closes and a retry dialog tagged "upload_error" is shown;
		// its positive button calls submitComment again and its negative button cancels. Only when
		// nothing failed is the callback posted.
		if (uploadFailed) {
			dismissUploadDialog();
			CtripDialogExchangeModel dialog = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(
					CtripDialogType.EXCUTE, "upload_error")
					.setPostiveText(
							getString(R.string.hotel_image_upload_retry))
					.setNegativeText(
							getString(R.string.hotel_image_upload_cancel))
					.setDialogContext(
							getString(R.string.hotel_image_upload_failure))
					.setBackable(true).setSpaceable(true)
					.setDialogTitle(getString(R.string.hotel_image_upload_title))
					.creat();
			CtripDialogManager.showDialogFragment(getActivity()
							.getSupportFragmentManager(), dialog, this,
					(CtripBaseActivityV2) getActivity());
			handler.post(new Runnable() {
				@Override
				public void run() {
					int percent = uploadCount == 0 ? 0 : (int) (((float) uploadCount - 1)
							/ (float) (imageListEditor.getImageEditors()
							.size() + 1) * 100);
					progressDialog.setProgress(percent);
				}
			});
		} else if (callback != null) {
			handler.post(callback);
		}
		uploading = false;
	}

	/**
	 * Joins the parameters as key=value pairs separated by "&" and drops the trailing "&", for
	 * example "oid=5&hotelid=12". HashMap order is not fixed, so the pair order can vary; the map
	 * always holds seven entries, so the trim never runs on an empty builder.
	 */
	private String buildUploadBody(long length) {
		StringBuilder sb = new StringBuilder();
		Map<String, String> params = buildUploadParams(length);
		for (String key : params.keySet()) {
			sb.append(key).append("=").append(params.get(key));
			sb.append("&");
		}
		sb.setLength(sb.length() - 1);
		return sb.toString();
	}

	private Map<String, String> buildUploadParams(long length) {
		// The time uses the pattern yyyy-MM-dd HH:mm:ss on the current calendar, and the image
		// size is sent as a fixed 300 by 300.
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		Map<String, String> map = new HashMap<>();
		map.put("uid", BusinessController
				.getAttribute(CacheKeyEnum.user_id));
		map.put("hotelid", String.valueOf(submitCacheBean.hotelIdComment));
		map.put("oid", String.valueOf(submitCacheBean.orderId));
		map.put("time", format.format(DateUtil.getCurrentCalendar().getTime()));
		map.put("imagewidth", "300");
		map.put("imageheight", "300");
		map.put("imagelength", length + "");
		return map;
	}

	/**
	 * 提交评论
	 */
	private void submitComment() {
		// Only main comments record the click timing event. The editor is put into uploading state
		// and touch is blocked before the loop starts.
		if (!hasMasterComment()) {
			HotelPerformanceStatisticsHelper.getInstance("o_hotel_comment_to_success").addEvent("click");
		}

		imageListEditor.startUploading();
		setLoading(false);
		startUpload(imageListEditor.getImageEditors());
	}

	final void submitHotelComments() {
		Activity context = getActivity();
		// Returns quietly when the fragment or activity is gone, since this can run from a posted
		// callback after the user has left.
		if(context == null || context.isFinishing() || destroyed){
			return;
		}

		List<ImageEditor> editors = imageListEditor.getImageEditors();
		// The list is rebuilt from scratch so a retry does not add duplicates. An id of −1 marks
		// an image with no server id, so it is left out, and a tag is turned into its category id
		// only when present.
		submitCacheBean.imageInfoList.clear();
		for (ImageEditor editor : editors) {
			if (editor.getEditResult().mImageId != -1) {
				HotelCommentUploadImageInformationModel infoModel = new HotelCommentUploadImageInformationModel();
				infoModel.imageId = editor.getEditResult().mImageId;
				infoModel.imageTitle = editor.getEditResult().getTitle();
				String category = editor.getEditResult().getTag();
				if (!TextUtils.isEmpty(category)) {
					infoModel.imageCategory = submitCacheBean.getImageTagIdBy(category);
				}
				submitCacheBean.imageInfoList.add(infoModel);
			}
		}

		SenderResultModel resultModel = HotelCommentsSubmitSender.getInstance()
				.sendSubmitHotelComments(submitCacheBean);
		BussinessSendModelBuilder builder = new BussinessSendModelBuilder(
				resultModel);
		progressDialog.setMessage("     提交点评中...   ");
		CtripBussinessExchangeModel exchangeModel = builder.create();
		exchangeModel.addServerInterface(submitCallback);
		// Checked again just before sending, in case the activity started finishing while the
		// request was being built.
		if(context.isFinishing() || destroyed){
			return;
		}
		CtripServerManager.getTargetNow(
				exchangeModel, null, (CtripBaseActivityV2) getActivity());

	}

	/**
	 * On success the result page opens, other screens are told tags changed, and this activity
	 * closes. On error only a trace with the user id and action "fail" is logged, and the page
	 * stays as it is.
	 */
	private BaseServerInterface submitCallback = new BaseServerInterface() {
		@Override
		public void onSuccess(CtripBussinessExchangeModel httpModel,
				SenderResultModel resultModel) {
			if (resultModel == null)
				return;

			uploadFailed = false;
			goToResultPage();
			sendTagUpdatedBroadcast();
			getActivity().finish();
		}

		@Override
		public void onError(CtripBussinessExchangeModel httpModel) {
			Map<String, Object> errorTrace = new HashMap<>();
			errorTrace.put("uid", BusinessController.getAttribute(CacheKeyEnum.user_id));
			errorTrace.put("error_info", "");
			errorTrace.put("action", "fail");
			HotelActionLogUtil.logTrace("o_hotelcomment_error", errorTrace);
		}
	};

	final void sendTagUpdatedBroadcast() {
		// Setting the package limits delivery to receivers inside this app.
		Intent intent = new Intent("ctrip.android.view.action.TAG_UPDATED");
		intent.setPackage(CtripBaseApplication.getInstance().getPackageName());
		getActivity().sendBroadcast(intent);
	}

	/**
	 * 验证并提交评论
	 */
	private void validateAndSubmit() {
		String tip = HotelUtils.getString(R.string.hotel_plz_input_comment_point);
		if (!(StringUtil.toFloat(submitCacheBean.ratPoint) > 0.0F)) {
			showDialog(CtripDialogType.SINGLE, "commentrate_error",
					CtripBaseApplication.getInstance().getString(R.string.hotel_cancel), "", tip,
							getString(R.string.hotel_notice), true,
					true);
		} else if (!(StringUtil.toFloat(submitCacheBean.raAtPoint) > 0.0F)) {
			showDialog(CtripDialogType.SINGLE, "enviormentrate_error",
					CtripBaseApplication.getInstance().getString(R.string.hotel_cancel), "", tip,
							getString(R.string.hotel_notice), true,
					true);
		} else if (!(StringUtil.toFloat(submitCacheBean.servPoint) > 0.0F)) {
			showDialog(CtripDialogType.SINGLE, "server_error",
					CtripBaseApplication.getInstance()
							.getString(R.string.hotel_cancel),
					"",
					tip,
					getString(R.string.hotel_notice),
					true, true);
		} else if (!(StringUtil.toFloat(submitCacheBean.faclPoint) > 0.0F)) {
			showDialog(CtripDialogType.SINGLE, "hardware_error",
					CtripBaseApplication.getInstance()
							.getString(R.string.hotel_cancel),
					"",
					tip,
					getString(R.string.hotel_notice),
					true, true);
		} else {
			String content = submitCacheBean.content == null ? ""
					: submitCacheBean.content;
			content = content.trim();
			if (StringUtil.emptyOrNull(content)) {
				showDialog(CtripDialogType.SINGLE, "emptycommnet_error",
						CtripBaseApplication.getInstance()
								.getString(R.string.hotel_cancel),
						"",
						HotelUtils.getString(R.string.hotel_plz_comment_content),
						getString(R.string.hotel_notice), true, true);
			} else if (submitCacheBean.selectIdentity == null) {
				showDialog(CtripDialogType.SINGLE, "selectaim_error",
						CtripBaseApplication.getInstance()
								.getString(R.string.hotel_cancel),
						"",
						HotelUtils.getString(R.string.hotel_plz_travel_purpose),
						getString(R.string.hotel_notice), true, true);
			} else {
				uploadCancelled = false;
				submitComment();
			}
		}
	}

	/***
	 * showDialog 显示提示dialog
	 *
	 * @param dialogType
	 *            dialog类型
	 * @param tag
	 *            Tag 标识
	 * @param negativeText
	 *            取消按钮文字
	 * @param positiveText
	 *            确认按钮文字
	 * @param context
	 *            对话框内容
	 * @param title
	 *            title
	 * @param backable
	 *            后退按钮
	 * @param spaceable
	 *            点击空白区域
	 */
	private void showDialog(CtripDialogType dialogType, String tag,
									  String negativeText, String positiveText, String context,
									  String title, boolean backable, boolean spaceable) {
		CtripDialogExchangeModel.CtripDialogExchangeModelBuilder builder = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(
				dialogType, tag);
		if (dialogType == CtripDialogType.EXCUTE) {
			builder.setPostiveText(positiveText).setNegativeText(negativeText);
		}
		builder.setDialogContext(context);
		builder.setDialogTitle(title).setBackable(backable)
				.setSpaceable(spaceable);
		CtripDialogExchangeModel model = builder.creat();
		CtripDialogManager.showDialogFragment(getActivity()
				.getSupportFragmentManager(), model, this,
				(CtripBaseActivityV2) getActivity());
	}

	/**
	 * The hub listener is registered again here because previewing takes it off; item 0 opens the
	 * camera and any other item the gallery.
	 */
	final void showPhotoOptions() {
		ImageSelectionHub.getInstance().addListener(pushUpdateListener);
		String[] options = {HotelUtils.getString(R.string.hotel_take_photo),
				HotelUtils.getString(R.string.hotel_look_pic)};
		CtripAlertDialog.showAlert(getActivity(), null,
				options, null, new CtripAlertDialog.onMenuItemClickListener() {
					public void onItemClick(AlertDialog dialog, View v,
							int index) {
						dialog.dismiss();
						if (index == 0){
							HotelOrderCommentFragement.this.openCamera();
						}
						else{
							HotelOrderCommentFragement.this.openImagePicker();
						}
					}
				});
	}

	public void openCamera() {
		// Each returned path becomes a new editing image; a null or empty list changes nothing.
		imagePicker.openCamera(false,
				new com.ctrip.ct.corpfoundation.callback.Callback<List<String>>() {
					@Override
					public void onCallback(List<String> strings) {
						if (strings == null || strings.isEmpty())
							return;
						for (String item : strings) {
							imageListEditor.setEditingBitmap(item);
						}

					}
				});
	}

	public void openImagePicker() {
		// The picker limit is what is left of the total, for example a maximum of 9 with 4 images
		// already added allows 5 more.
		int maxCount = ImageListEditor.getMaxTotalCount() - imageListEditor.getImageEditors().size();
		imagePicker.openImagePicker(maxCount, new ImagePicker.OnImagePickedListener() {
			@Override
			public void onImagePicked(List<String> imageUrls) {
				if (imageUrls == null || imageUrls.isEmpty())
					return;
				for (String item : imageUrls) {
					imageListEditor.setEditingBitmap(item);
				}
			}
		});
	}

	/**
	 * 跳转评论结果页
	 */
	final void goToResultPage() {
		HotelCommentResultCacheBean cacheBean = new HotelCommentResultCacheBean();
		BussinessSendModelBuilder builder = new BussinessSendModelBuilder();
		Bundle bundle = new Bundle();
		bundle.putInt("hotelid", submitCacheBean.hotelId);
		builder.setExtraData(bundle);
		builder.setRequestCode(HotelConstants.COMMENT_RESULT_REQUEST_CODE);
		submitCacheBean.saveViewData(
				"hotel_inland_comment#hotel_ordercomment_result#hotel_inland_comment",
				cacheBean);
		builder.setViewData(cacheBean);
		CtripBussinessExchangeModel exchangeModel = builder.create();
		CtripServerManager.goNext(
				ActivityInfoConfig.getInstance().getActivityCode(
						HotelOrderCommentSuccessActivity.class), cacheBean,
				exchangeModel, null, (CtripBaseActivityV2) getActivity());

	}

	public View getCustomerView(String tag) {
		return customView;
	}

	/**
	 * Single-button dialogs here only inform, so no follow-up action is needed.
	 */
	public void onSingleBtnClick(String tag) {
	}

	private void previewImages(int currentItem) {
		// The hub listener is removed while the preview is open. Index, images and tag list are
		// put on the hosting activity's intent, not on fragment arguments. The preview is added
		// over the content view on the back stack, and state-loss commit avoids an exception if
		// state was already saved.
		ImageSelectionHub.getInstance().removeListener(pushUpdateListener);
		Intent intent = getActivity().getIntent();
		intent.putExtra("current_index", currentItem);
		intent.putExtra("all_images", imageListEditor.getResults());
		intent.putExtra("tags", this.submitCacheBean.imageTag);

		previewFragment = new ImagePreviewFragment();
		FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
		FragmentTransaction transaction = fragmentManager.beginTransaction();
		transaction.add(android.R.id.content, previewFragment, "preview");
		transaction.addToBackStack("preview");
		transaction.show(previewFragment);
		transaction.commitAllowingStateLoss();
	}

	/**
	 * Replaced by a new instance on each preview.
	 */
	public Fragment previewFragment = new ImagePreviewFragment();

	public void onImagePicked(Intent data) {
		if (data != null) {
			// The returned URI string is added the same way as camera and gallery paths.
			Uri uri = data.getData();
			imageListEditor.setEditingBitmap(uri.toString());
		}
	}

	public void onIdentitySelected(Intent data) {
		if (data != null) {
			CtripActionLogUtil.logCode("c_sure_trip");
			String result = data.getStringExtra("option");
			// The index falls back to 0 when missing and picks from userIdentityListForDisplay,
			// the same list the picker options were built from. Text turns black once a purpose is
			// chosen and back to the gray used at start when the result is empty.
			int currentSelected = data.getIntExtra("current_index", 0);
			this.submitCacheBean.selectIdentity = submitCacheBean.userIdentityListForDisplay.get(currentSelected);
			purposeValue.setText(result);
			purposeSelected = purposeValue.getText().toString().length() > 0;
			if (!StringUtil.emptyOrNull(result)) {
				purposeValue.setTextAppearance(
						getActivity(), R.style.hotel_common_black_text_txt14);
			} else {
				purposeValue.setTextAppearance(
						getActivity(), R.style.hotel_common_gray_txt14);
			}
		}
	}

	private boolean purposeSelected = false;

	public void onPositiveBtnClick(String tag) {
		// A retry skips validation and goes straight to submitComment, which re-sends only images
		// not yet at 100. Confirming leave cancels the transfer, closes the dialog and finishes
		// the activity.
		if ("upload_error".equals(tag)) {
			submitComment();
		} else if ("leave_alert".equals(tag)) {
			uploadCancelled = true;
			uploader.cancel();
			dismissUploadDialog();
			getActivity().finish();
		}
	}

	/**
	 * Every negative button except the leave dialog's cancels the upload and closes the progress dialog.
	 */
	public void onNegtiveBtnClick(String tag) {
		if ("leave_alert".equals(tag)) {
			return;
		}
		dismissUploadDialog();
		uploadCancelled = true;
		uploader.cancel();
		// While the loop is running it restores touch itself once it sees the cancel, so touch is
		// only restored here when nothing is uploading.
		if(!uploading) {
			setLoading(true);
		}
	}

	boolean flagW = false;
	boolean flagX = false;
	boolean flagY = false;
	boolean flagZ = false;
	boolean flagA = false;

	final void dismissUploadDialog() {
		// Dismissing is skipped when the dialog is not showing or the activity is finishing.
		if (progressDialog.isShowing() && !getActivity().isFinishing()) {
			progressDialog.dismiss();
		}
	}

	/**
	 * Positive confirms leaving and cancels the upload; the negative button is ignored by
	 * onNegtiveBtnClick, so the upload continues.
	 */
	public void showLeaveDialog() {
		CtripDialogExchangeModel model = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(
				CtripDialogType.EXCUTE, "leave_alert")
				.setPostiveText(
						getString(R.string.hotel_comment_leave_comfirm))
				.setNegativeText(
						getString(R.string.hotel_image_upload_cancel))
				.setDialogContext(
						getString(R.string.hotel_comment_leave_message))
				.setBackable(true).setSpaceable(true).creat();
		CtripDialogManager.showDialogFragment(getActivity()
				.getSupportFragmentManager(), model, this,
				(CtripBaseActivityV2) getActivity());
	}

	/**
	 * False blocks every touch on the window and stops outside touches from finishing it; true
	 * reverses both. The change is posted to the handler so the upload thread can call this, and
	 * the activity is checked again inside because it may have detached before the runnable runs.
	 */
	private void setLoading(final boolean canCancel) {
		if ((getActivity() == null) || (getActivity().getWindow() == null)) {
			return;
		}
		handler.post(new Runnable() {
			public void run() {
				if (getActivity() == null) {
					return;
				}
				if (canCancel) {
					getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
					getActivity().setFinishOnTouchOutside(true);
				} else {
					getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
					getActivity().setFinishOnTouchOutside(false);
				}
			}
		});
	}

	@Override
	public void onRequestPermissionsResult(int requestCode,
			String[] permissions, int[] grantResults) {
		switch (requestCode) {
		// Code 100 matches the request made when the add-image cell is tapped. Once every
		// permission is granted the photo menu is shown.
		case 100: {
			if (!CommonUtils.checkGrantResultsIsEmpty(grantResults)
					&& HotelPermissionUtils.isAllPermissionGranted(grantResults)) {
				showPhotoOptions();
			}
			break;
		}
		// Code 101 opens the gallery directly once every permission is granted; a denial or an
		// empty result does nothing.
		case 101: {
			if (!CommonUtils.checkGrantResultsIsEmpty(grantResults)
					&& HotelPermissionUtils.isAllPermissionGranted(grantResults)) {
				openImagePicker();
			}
			break;
		}
		default:
			super.onRequestPermissionsResult(requestCode, permissions,
					grantResults);
		}
	}
}
