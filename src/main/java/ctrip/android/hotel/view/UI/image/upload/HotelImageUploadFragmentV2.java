/*
 * Shows a list of local image paths where the user tags each image with a category and a
 * description, then uploads the images and binds them to a hotel or to a hotel comment. onAttach
 * reads the parameters into a cache bean and a view model. The arguments' is_comment_upload flag
 * picks the bundle path or the intent path. onCreateView reads the image list from the activity
 * intent and requests the categories, and ImageAdapter draws one editable row per path. Submitting
 * launches a transport activity (request 1001); its result either starts the bind request or opens
 * a retry dialog. Dialog answers come back through the CtripHandleDialogFragmentEvent and
 * CtripSingleDialogFragmentCallBack methods, keyed by string. After every list change the list is
 * written back into the activity intent, and that intent is reused to start the image source
 * picker.
 */
package ctrip.android.hotel.view.UI.image.upload;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.TextAppearanceSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;

import ctrip.android.basebusiness.activity.CtripBaseActivity;
import ctrip.android.basebusiness.env.Env;
import ctrip.android.activity.interfaces.BaseServerInterface;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.sender.SenderResultModel;
import ctrip.base.logical.component.widget.CtripTitleView;
import ctrip.android.basebusiness.utils.CtripStatusBarUtil;
import ctrip.android.bus.BusObject;
import ctrip.android.hotel.common.logubt.HotelActionLogUtil;
import ctrip.android.hotel.model.model.HotelImageIdInfo;
import ctrip.android.hotel.model.model.HotelImageSubCategory;
import ctrip.android.hotel.model.model.HotelImageUrlModel;
import ctrip.android.hotel.model.model.HotelLiteInfoModel;
import ctrip.android.hotel.sender.image.upload.HotelPicUploadSender;
import ctrip.android.hotel.sender.segmentLoad.HotelSegmentLoadSender;
import ctrip.android.hotel.sender.segmentLoad.common.HotelCommentPictureBindTask;
import ctrip.android.hotel.view.UI.detail.CallbackAgent;
import ctrip.android.hotel.view.UI.image.HotelImageSourceActivity;
import ctrip.android.hotel.view.UI.image.ImagePreviewFragment;
import ctrip.android.hotel.view.UI.utils.HotelDrawableUtils;
import ctrip.android.hotel.view.common.tools.HotelLogUtil;
import ctrip.android.hotel.view.common.tools.HotelUtils;
import ctrip.android.hotel.framework.session.Session;
import ctrip.android.hotel.view.common.widget.HotelFilterLayout;
import ctrip.android.hotel.view.common.widget.ImageEditor;
import ctrip.android.hotel.viewmodel.image.upload.HotelPicUploadCacheBean;
import ctrip.android.hotel.viewmodel.image.upload.viewmodel.HotelUploadImageInfoViewModel;
import ctrip.android.hotel.viewmodel.image.upload.viewmodel.HotelUploadImageViewModel;
import ctrip.android.fragment.CtripServiceFragment;
import ctrip.base.logical.model.exchangeModel.CtripDialogExchangeModel;
import ctrip.android.activity.manager.CtripDialogManager;
import ctrip.android.activity.model.CtripDialogType;
import ctrip.base.component.dialog.CtripHandleDialogFragmentEvent;
import ctrip.android.fragment.dialog.CtripSingleDialogFragmentCallBack;
import ctrip.business.imageloader.CtripImageLoader;
import ctrip.business.pic.picupload.ImagePicker;
import ctrip.base.logical.model.exchangeModel.CtripBussinessExchangeModel;
import ctrip.android.activity.manager.CtripServerManager;
import ctrip.base.logical.util.CtripActionLogUtil;
import ctrip.foundation.util.LogUtil;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 酒店上传图片fragment
 */
public class HotelImageUploadFragmentV2 extends CtripServiceFragment implements
		CtripHandleDialogFragmentEvent, CtripSingleDialogFragmentCallBack {
	private CtripTitleView titleView;
	private ListView listView;
	private ImageAdapter adapter;
	/**
	 * Paths of the local images shown in the list. It is the same list object the adapter reads,
	 * and the refresh methods clear and refill it in place. It can be null until onCreateView
	 * reads it from the intent.
	 */
	private ArrayList<String> imageList;
	private Button submitButton;
	/**
	 * Set during onAttach by either init method. It chooses the page codes and, for comment
	 * uploads, the hotelDataType (2 when oversea, otherwise 1).
	 */
	private boolean isOversea;
	/**
	 * Passed to the category request sender. ImageAdapter builds one selectable chip per entry in
	 * every row, so an empty list gives rows without chips.
	 */
	ArrayList<HotelImageSubCategory> imageSubCategories = new ArrayList<HotelImageSubCategory>();
	/**
	 * Only the comment path sets this, from the bundle, defaulting to 9. Otherwise it stays 0.
	 * openImageSource and updateTitleButtonState both compare the current image count against it.
	 */
	private int maxImageCount = 0;
	int hotelId;
	protected HotelPicUploadCacheBean mPicUploadCacheBean;
	/**
	 * Holds imageUrlModelMap, which is keyed by raw path, plus the upload state that
	 * synchronizedImage and synchronizedImageStatusAfterUpload update.
	 */
	HotelUploadImageViewModel imageViewModel;
	int uploadType = 1;
	/**
	 * The inland default is replaced in onCreate when isOversea is false. generatePageCode returns
	 * whatever value is current.
	 */
	private String pageCode = "hotel_inland_detailpicture";
	private boolean isCommentUpload;//是否是点评图片上传
	/**
	 * Extra name under which the image list is read from the activity intent in onCreateView and
	 * written back to it after each change.
	 */
	public static final String HOTEL_IMAGE_LIST_KEY = "image_list";
	/**
	 * 点评上传功能，剩余可上传的图片数
	 */
	public static final String HOTEL_REMIAN_UPLOAD_COUNT = "remian_upload_count";

	/**
	 * Only the title's right-hand button acts: it logs the click and opens the image source
	 * picker.
	 */
	private CtripTitleView.OnTitleClickListener titleClickListener = new CtripTitleView.OnTitleClickListener() {
		@Override
		public void onTitleClick(View v) {
		}

		@Override
		public void onButtonClick(View v) {
			HotelActionLogUtil.logCode("c_add_picture");
			openImageSource();
		}

		@Override
		public void onLogoClick(View v) {
		}
	};

	private ImagePreviewFragment.ImageManager.Notifier imageManagerNotifier = new ImagePreviewFragment.ImageManager.Notifier() {
		@Override
		public void notify(int position) {
		}
	};
	private HashMap<String, String> descriptionMap = new HashMap<String, String>();
	private HashMap<String, String> categoryMap = new HashMap<String, String>();

	/**
	 * 设置回退按钮监听
	 */
	private void setupBackKeyCallback() {
		// Replaces the window callback so that a back key press is caught before the activity sees
		// it. onDetach puts the activity back as the callback.
		getActivity().getWindow().setCallback(
				new CallbackAgent(getActivity()) {
					@Override
					public boolean dispatchKeyEvent(KeyEvent event) {
						// Only the ACTION_DOWN half of a back press, and only while the fragment
						// is user-visible, opens the leave dialog. The event is then consumed;
						// every other event goes straight to the activity.
						if (KeyEvent.KEYCODE_BACK == event.getKeyCode()
								&& event.getAction() == KeyEvent.ACTION_DOWN
								&& HotelImageUploadFragmentV2.this.getUserVisibleHint()) {
							HotelImageUploadFragmentV2.this.leavePageAlert();
							return true;
						}
						return HotelImageUploadFragmentV2.this.getActivity().dispatchKeyEvent(event);
					}
				});
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// Runs before onCreate and onCreateView. Those methods depend on isOversea,
		// mPicUploadCacheBean, imageViewModel and isCommentUpload that initData fills here.
		setupBackKeyCallback();
		initData();
	}


	private void initFromIntent() {
		// Without an activity intent nothing can be read, so the fragment dismisses itself and
		// leaves the bean and view model unset.
		if (getActivity() == null || getActivity().getIntent() == null) {
			dismissSelf();
			return;
		}
		Intent intent = getActivity().getIntent();
		isOversea = intent.getBooleanExtra("is_oversea", false);
		hotelId = intent.getIntExtra("hotel_id", 0);
		String hotelName = intent.getStringExtra("hotel_name");
		int cityId = intent.getIntExtra("city_id", 0);
		int hotelDataType = intent.getIntExtra("hotel_data_type", 1);
		int masterHotelId = intent.getIntExtra("master_hotel_id", 0);
		intent.getIntExtra("category_id", 0);
		String entrancePage = intent.getStringExtra("entrancePage");
		String title = intent.getStringExtra("image_title");
		logPageView(hotelId, entrancePage);
		// Both the hotel info and the comment fields of the cache bean get the same hotel and city
		// ids read from the intent.
		mPicUploadCacheBean = new HotelPicUploadCacheBean();
		HotelLiteInfoModel hotelLiteInfo = new HotelLiteInfoModel();
		hotelLiteInfo.cityID = cityId;
		hotelLiteInfo.hotelID = hotelId;
		hotelLiteInfo.hotelDataType = hotelDataType;
		hotelLiteInfo.masterHotelID = masterHotelId;
		mPicUploadCacheBean.hotelLiteInfo = hotelLiteInfo;
		mPicUploadCacheBean.hotelName = hotelName;
		mPicUploadCacheBean.commentHotelId = hotelId;
		mPicUploadCacheBean.commentCityId = cityId;
		imageViewModel = new HotelUploadImageViewModel();
		imageViewModel.imageTitle = title;
	}

	/**
	 * 点评图片上传参数处理
	 * @param commentBundle
	 */
	private void initFromBundle(Bundle commentBundle) {
		// Even on the comment path, the oversea flag and the entrance page still come from the
		// activity intent; only the ids and the image limit come from the bundle.
		if (getActivity() == null || getActivity().getIntent() == null) {
			dismissSelf();
			return;
		}
		Intent intent = getActivity().getIntent();
		isOversea = intent.getBooleanExtra("is_oversea", false);
		String entrancePage = intent.getStringExtra("entrancePage");
		int cityId = 0;
		int hotelId = 0;
		int commentId = 0;
		// initData only calls this when the arguments exist, so the bundle branch runs. The limit
		// defaults to 9 when the remaining-count key is absent.
		if (commentBundle != null) {
			hotelId = commentBundle.getInt("hotelId", 0);
			cityId = commentBundle.getInt("cityId", 0);
			commentId = commentBundle.getInt("commentId", 0);
			maxImageCount = commentBundle.getInt(HOTEL_REMIAN_UPLOAD_COUNT, 9);
		}
		logPageView(hotelId, entrancePage);
		mPicUploadCacheBean = new HotelPicUploadCacheBean();
		HotelLiteInfoModel hotelLiteInfo = new HotelLiteInfoModel();
		hotelLiteInfo.cityID = cityId;
		hotelLiteInfo.hotelID = hotelId;
		hotelLiteInfo.hotelDataType = isOversea ? 2 : 1;
		mPicUploadCacheBean.hotelLiteInfo = hotelLiteInfo;
		imageViewModel = new HotelUploadImageViewModel();
		imageViewModel.imageTitle = "";

		mPicUploadCacheBean.commentHotelId = hotelId;
		mPicUploadCacheBean.commentCityId = cityId;
		mPicUploadCacheBean.commentId = commentId;

		// The local hotelId shadows the field, so this copy is what exitFragmentForComment later
		// logs.
		this.hotelId = hotelId;

		setType(2);
	}

	private void initData() {
		// Without arguments, isCommentUpload stays false and the intent path is taken.
		Bundle bundle = getArguments();
		if (bundle != null) {
			isCommentUpload = bundle.getBoolean("is_comment_upload", false);
		}
		if (isCommentUpload) {
			initFromBundle(bundle);
		} else {
			initFromIntent();
		}
	}

	private void logPageView(int hotelId, String entrancePage) {
		// The page code for this trace log depends only on isOversea, so the caller must set that
		// flag before calling.
		String pageCode = isOversea ? "o_hotel_oversea_detailpicture_uploadpicture" : "o_hotel_inland_detailpicture_uploadpicture";
		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("hotelid", hotelId);
		map.put("entrancePage", entrancePage);
		HotelLogUtil.traceLog(pageCode, map);
	}

	@Override
	public void onPositiveBtnClick(String key) {
		// Both error keys retry by calling startUpload, so a bind failure also relaunches the
		// transport with the current images before binding again.
		if ("Hotel_Image_Upload_Back".equals(key)) {
			HotelActionLogUtil.logCode("c_cancel_submit");
			exitFragment();
		} else if ("upload_image_service_error_key".equals(key)) {
			startUpload();
		} else if ("bound_image_service_error_key".equals(key)) {
			startUpload();
		} else if ("Hotel_Image_Upload_Delete".equals(key) && deletePosition >= 0 && deletePosition < imageList.size()) {
			String deletedPath = imageList.remove(deletePosition);
			adapter.notifyDataSetChanged();
			Intent i = getActivity().getIntent();
			i.putExtra(HOTEL_IMAGE_LIST_KEY, imageList);
			imageViewModel.synchronizedImage(toEditResults(imageList), false);
			updateTitleButtonState();
			String formattedPath = String.format("file://%s", deletedPath);
			descriptionMap.remove(formattedPath);
			categoryMap.remove(formattedPath);

		}
	}

	@Override
	public void onNegtiveBtnClick(String key) {
	}

	@Override
	public void onSingleBtnClick(String key) {
		// Reached after the comment bind succeeds. The listener is removed from the Session, so it
		// is handed the result at most once. The result is a JSON array with one {bigPath:
		// imageUrl} object per uploaded image; a JSON error is swallowed and the array built so
		// far is still sent.
		if ("image_upload_common_success_key".equals(key)) {
			BusObject.AsyncCallResultListener listener = (BusObject.AsyncCallResultListener) Session.getSessionInstance()
					.removeAttribute("uploadPicListener");
			JSONArray array = new JSONArray();
			try {
				for (HotelUploadImageInfoViewModel viewModel : mPicUploadCacheBean.uploadImageViewModel.uploadImageList) {
					JSONObject object = new JSONObject();
					object.put("bigPath", viewModel.imageUrl);
					array.add(object);
				}
			} catch (JSONException e) {
			}
			if (listener != null && array != null) {
				listener.asyncCallResult("", new Object[]{array});
			}
			exitFragment();
		}
	}




	/**
	 * Comment uploads return a result to the caller first; the hotel path simply finishes the
	 * activity.
	 */
	protected void exitFragment() {
		if (isCommentUpload) {
			exitFragmentForComment();
		} else {
			onExitCleanup();
			getActivity().finish();
		}

	}

	/**
	 * 点评图片上传exitFragment方法
	 */
	protected void exitFragmentForComment() {
		// Success needs both the bean's success flag and at least one bound id. The activity
		// result is RESULT_OK in every case, and is_upload_state carries the real outcome.
		boolean isSuccess = mPicUploadCacheBean.isUploadSuccess && mPicUploadCacheBean.uploadImageIds.size() != 0;
		Intent intent = new Intent();
		intent.putExtra("is_upload_state", isSuccess);
		if (isSuccess) {
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("hotelid", hotelId);
			map.put("picnum", mPicUploadCacheBean.uploadImageIds.size());
			HotelLogUtil.traceUploadPicSuccessLog("o_hotel_upldpicresult_picnum", map);
		}
		getActivity().setResult(Activity.RESULT_OK, intent);
		onExitCleanup();
		getActivity().finish();
	}

	private void onExitCleanup() {
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// isOversea was already set in onAttach, so the inland page code is picked before it is
		// logged here.
		if (!isOversea) {
			pageCode = "hotel_editpicture";
		}
		CtripActionLogUtil.logPage(pageCode);

	}

	@Override
	protected String generatePageCode() {
		return pageCode;
	}

	@Override
	public View onCreateView(LayoutInflater inflater,
							 @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		// Submit shows a single-button notice when no image is listed. Otherwise it syncs the view
		// model with the list, passing true, and starts the upload.
		View root = inflater.inflate(906166435, null);
		submitButton = (Button) root.findViewById(906559665);
		submitButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				int size = imageList.size();
				if (size <= 0) {
					showDialog(CtripDialogType.SINGLE,
							"image_upload_common_no_image_key",
							buildTitleSpan(getString(906625755)), "",
							getString(906625756), "", true,
							true);
				} else {
					HotelActionLogUtil.logCode("c_picture_submit");
					imageViewModel.synchronizedImage(
							toEditResults(imageList), true);
					startUpload();
				}
			}
		});
		titleView = (CtripTitleView) (Object) root.findViewById(2131624520);
		//设置按钮的颜色
		titleView.setTitleButtonTextColor(getResources().getColorStateList(2131558814));
		titleView.setOnTitleClickListener(titleClickListener);
		View divider = root.findViewById(906560047);
		// The divider is hidden for comment uploads and shown otherwise.
		divider.setVisibility(isCommentUpload ? View.GONE : View.VISIBLE);//点评图片上传不显示
		listView = (ListView) root.findViewById(906560119);
		adapter = new ImageAdapter();
		listView.setAdapter(adapter);
		// This may return null. getCount treats null as an empty list, and openImageSource creates
		// the list when it is missing.
		imageList = getActivity().getIntent().getStringArrayListExtra(
				HOTEL_IMAGE_LIST_KEY);
		// Gives every listed path a model before the rows are drawn, because getView writes
		// category and description into that model.
		ensureImageUrlModels(imageList);
		// On success the adapter is notified, so the rows are redrawn with the category chips.
		sendCategoryRequest();
		return root;
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		CtripStatusBarUtil.setStatusBarForBlueTitleBar(getActivity());
		updateTitleButtonState();
	}

	/**
	 * The add button stays enabled while the list is empty or shorter than maxImageCount. Example:
	 * max 9 with 9 images disables it, and with 8 it stays enabled. When the max is 0, any
	 * non-empty list disables it.
	 */
	private void updateTitleButtonState() {
		if (titleView != null) {
			if (imageList == null || imageList.isEmpty()) {
				titleView.setTitleButtonEnable(true);
			} else if (imageList.size() < maxImageCount) {
				titleView.setTitleButtonEnable(true);
			} else {
				titleView.setTitleButtonEnable(false);
			}
		}
	}

	@Override
	public void onStart() {
		super.onStart();
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onDetach() {
		// Undoes setupBackKeyCallback so the detached fragment no longer intercepts key events.
		getActivity().getWindow().setCallback(getActivity());
		super.onDetach();
	}

	@Override
	public void onDestroy() {
		// Removes the picker from the Session so a later page does not reuse it, and lets both
		// objects clean up their temporary files.
		mPicUploadCacheBean.cleanUpTempImage();
		ImagePicker imagePicker = (ImagePicker) Session.getSessionInstance().removeAttribute("image_picker");
		if (imagePicker != null) {
			imagePicker.cleanUp();
		}
		super.onDestroy();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Request 2017 is the source picker started in openImageSource, 1001 is the transport
		// started in launchTransport, and 2016 results go to the preview refresh. Errors are
		// logged in production and rethrown elsewhere.
		try {
			if (requestCode == 2016) {
				refreshImageListAfterPreview(data);
			} else if (requestCode == 1001) {
				if (resultCode == Activity.RESULT_OK) {
					handleUploadResponse(data);
				}
			} else if (requestCode == 2017 && resultCode == Activity.RESULT_OK) {
				refreshImageListAfterSource(data);
			}
		} catch (Exception e) {
			if (Env.isProductEnv()) {
				LogUtil.e("onActivityResult", e);
			} else {
				e.printStackTrace();
				throw e;
			}
		}

	}

	public void refreshImageListAfterPreview(Intent data) {
		if (data == null)
			return;
		// The preview returns EditResult objects under "all_list". Only their paths are kept, and
		// they replace the list contents in the same order.
		ArrayList<ImageEditor.EditResult> equips = (ArrayList<ImageEditor.EditResult>) data
				.getSerializableExtra("all_list");

		ArrayList<String> list = toPaths(equips);
		imageList.clear();
		imageList.addAll(list);
		ensureImageUrlModels(imageList);
		adapter.notifyDataSetChanged();
		Intent i = getActivity().getIntent();
		i.putExtra(HOTEL_IMAGE_LIST_KEY, list);
		imageViewModel.synchronizedImage(toEditResults(imageList), false);
	}

	public void refreshImageListAfterSource(Intent data) {
		if (data == null)
			return;
		ArrayList<String> list = (ArrayList<String>) data.getSerializableExtra("image_list");
		// The row count is captured before the list is replaced so the list can scroll to the
		// first new row. Example: 3 rows before and 5 returned paths gives setSelection(3), the
		// fourth row.
		int adapterSize = adapter.getCount();
		imageList.clear();
		if (!HotelUtils.isListEmpty(list)) {
			imageList.addAll(list);
		}
		adapter.notifyDataSetChanged();
		scrollToPosition(adapterSize);
		Intent i = getActivity().getIntent();
		// Writes the returned list, not imageList, into the intent. The intent therefore holds
		// whatever the picker sent, including null.
		i.putExtra(HOTEL_IMAGE_LIST_KEY, list);
		updateTitleButtonState();
		ensureImageUrlModels(imageList);
		imageViewModel.synchronizedImage(toEditResults(imageList), false);
	}

	/**
	 * 刷新后 使listview能够滑动到新增item处
	 * @param position
	 */
	private void scrollToPosition(int position) {
		// Does nothing on an empty adapter. A position past the end is clamped to the last row;
		// for example, position 5 with 4 rows selects 3.
		if (adapter == null || adapter.isEmpty())
			return;
		int max = adapter.getCount();
		if (position >= max) {
			position = max - 1;
		}
		listView.setSelection(position);
	}

	private void handleUploadResponse(Intent data) {
		// A missing "responses" extra becomes an empty list, so the view model still runs its
		// status sync.
		ArrayList<String> uploadImageIds = data.getStringArrayListExtra("responses");
		if (uploadImageIds == null) {
			uploadImageIds = new ArrayList<String>();
		}
		String defaultMessage = getString(906625753);
		// Uses the view model's error text when it gives one, otherwise the default message. The
		// retry dialog's positive key makes onPositiveBtnClick call startUpload again.
		String errorMessage = imageViewModel.synchronizedImageStatusAfterUpload(uploadImageIds);
		if (StringUtil.emptyOrNull(errorMessage)) {
			errorMessage = defaultMessage;
		}
		if (imageViewModel.isAllImageUploadSuccess()) {
			boundImage();
		} else {
			showDialog(CtripDialogType.EXCUTE, "upload_image_service_error_key", buildTitleSpan(getString(906625749)),
					buildTitleSpan(getString(906625131)), errorMessage, "", true, true);
		}

	}

	/**
	 * Existing models are kept, so a path keeps its category and description across refreshes.
	 * Only unseen paths get a new empty model, and models for removed paths stay in the map.
	 */
	private void ensureImageUrlModels(ArrayList<String> imageList) {
		if (imageList == null || imageList.isEmpty()) {
			return;
		}
		int count = imageList.size();
		for (int i = 0; i < count; i++) {
			String imagePath = imageList.get(i);
			HotelImageUrlModel model = imageViewModel.imageUrlModelMap
					.get(imagePath);
			if (model == null) {
				model = new HotelImageUrlModel();
			}
			imageViewModel.imageUrlModelMap.put(imagePath, model);
		}
	}

	CharSequence buildTitleSpan(CharSequence text) {
		SpannableStringBuilder sb = new SpannableStringBuilder(text);
		TextAppearanceSpan span = new TextAppearanceSpan(getActivity(),
				2131428531);
		// Applies one text appearance across the whole text; the result is used for the dialog
		// button labels.
		sb.setSpan(span, 0, sb.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
		return sb;
	}

	/**
	 * The positive answer arrives as Hotel_Image_Upload_Back, which logs the cancel and calls
	 * exitFragment.
	 */
	public void leavePageAlert() {
		showDialog(CtripDialogType.EXCUTE, "Hotel_Image_Upload_Back", buildTitleSpan(getString(2131230898)),
				buildTitleSpan(getString(2131231706)),
				getString(906625751), "", true, true);

	}
	void showDialog(CtripDialogType type, String key, CharSequence negtive,
					CharSequence positive, CharSequence content, CharSequence title,
					boolean isBackable, boolean isSpacetag) {
		CtripDialogExchangeModel.CtripDialogExchangeModelBuilder builder = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(
				type, key);
		// EXCUTE dialogs use both button labels. SINGLE dialogs take their only button label from
		// the negtive argument. Other types set no button text. Answers come back to this fragment
		// under the given key.
		if (type == CtripDialogType.EXCUTE) {
			builder.setPostiveText(positive).setNegativeText(negtive);
		} else if (type == CtripDialogType.SINGLE) {
			builder.setSingleText(negtive);
		}
		builder.setDialogContext(content);
		builder.setDialogTitle(title).setBackable(isBackable)
				.setSpaceable(isSpacetag);
		CtripDialogExchangeModel model = builder.creat();
		CtripDialogManager.showDialogFragment(getFragmentManager(), model,
				this, (CtripBaseActivity) getActivity());
	}

	/**
	 * The picker is told how many more images fit, clamped at zero. Example: max 9 with 4 listed
	 * gives picCount 5, and with 11 listed it gives 0.
	 */
	private void openImageSource() {
		if (imageList == null) {
			imageList = new ArrayList<String>();
		}
		int imageInfoCount = maxImageCount - imageList.size();
		if (imageInfoCount <= 0) {
			imageInfoCount = 0;
		}
		HotelActionLogUtil.logCode("c_picture_add");
		// The activity's own intent is reused, so the picker also receives every extra already on
		// it, including the current image list.
		Intent intent = getActivity().getIntent();
		intent.putExtra("is_directly_finish_activity", true);
		intent.putExtra("is_ignore_rn_callback", true);
		intent.putExtra("picCount", imageInfoCount);
		intent.setClass(getActivity(), HotelImageSourceActivity.class);
		startActivityForResult(intent, 2017);
	}

	private void sendCategoryRequest() {
		SenderResultModel resultModel = HotelPicUploadSender.getInstance().sendHotelImageCategoryInfos(mPicUploadCacheBean, imageSubCategories);
		CtripBussinessExchangeModel.BussinessSendModelBuilder builder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(
				resultModel);
		builder.setbIsCancleable(true).setbIsShowErrorInfo(true)
				.setJumpFirst(false).setbShowProcess(true)
				.setProcessText(getString(906625825)).setbShowCover(true).setbIsCancleable(false);
		CtripBussinessExchangeModel exchangeModel = builder.create();
		exchangeModel.addServerInterface(new BaseServerInterface() {
			@Override
			public void bussinessSuccess(String t, ResponseModel sessionModel,
										 boolean isCache) {
				// The chips are only redrawn while the fragment is still attached to an activity.
				if (getActivity() != null) {
					adapter.notifyDataSetChanged();
				}
			}

			@Override
			public void bussinessStar(SenderResultModel senderInfo) {

			}

			@Override
			public void bussinessFail(String requestCode,
									  ResponseModel exception, boolean isCache) {
			}

			@Override
			public void bussinessCancel(String requestCode,
										ResponseModel exception) {

			}
		});

		CtripServerManager.getTargetNow(exchangeModel, this,
				(CtripBaseActivity) getActivity());
	}

	private void startUpload() {
		launchTransport();
	}

	private void launchTransport() {
		// The transport is started by action name but limited to this app's package. It receives
		// the view model's paths and statuses, and its result returns as request 1001.
		Intent intent = new Intent("ctrip.android.view.intent.ACTION_TRANSPORT");
		intent.setPackage(getActivity().getPackageName());
		setType(uploadType);
		intent.putStringArrayListExtra("files",
				imageViewModel.getImagePathList());
		intent.putExtra("status", imageViewModel.getImageStatus());
		//图片上传入参，是否是点评图片上传
		intent.putExtra("isFromComment", isCommentUpload);

		startActivityForResult(intent, 1001);
	}

	protected void setType(int type) {
		uploadType = type;
	}

	protected void boundImage() {
		if (isCommentUpload) {
			boundImageForComment();
		} else {
			sendBoundRequest();
		}
	}

	/**
	 * 上传图片到酒店
	 */
	private void sendBoundRequest() {
		// The view model is handed to the cache bean before the bean is passed to sendPicBound.
		mPicUploadCacheBean.uploadImageViewModel = imageViewModel;
		SenderResultModel senderResultModel = HotelPicUploadSender.getInstance().sendPicBound(mPicUploadCacheBean);
		CtripBussinessExchangeModel.BussinessSendModelBuilder builder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(senderResultModel);
		builder.setbIsCancleable(true).setbIsShowErrorInfo(true)
				.setJumpFirst(false).setbShowProcess(true)
				.setProcessText(getString(906625754)).setbShowCover(true).setbIsCancleable(false);
		CtripBussinessExchangeModel exchangeModel = builder.create();
		exchangeModel.addServerInterface(new BaseServerInterface() {
			@Override
			public void bussinessSuccess(String tag,
										 ResponseModel ibuResponseResultData, boolean isCache) {
				if (!StringUtil.emptyOrNull(mPicUploadCacheBean.businessCodeTraceLog)) {
					logTrace("o_hotel_trace_id",
							HotelLogUtil.printTraceIDLogforList(
									mPicUploadCacheBean.businessCodeTraceLog, mPicUploadCacheBean.traceIDTraceLog, "", ""));
				}
				String key = "image_upload_common_success_key";
				if (!mPicUploadCacheBean.isUploadSuccess) {
					key = "image_upload_common_error_key";
				}
				// On success the success screen is launched and this page exits. On failure the
				// single-button dialog uses the error key, which onSingleBtnClick ignores, so the
				// page stays open.
				if (mPicUploadCacheBean.isUploadSuccess) {
					HotelImageUploadSuccessfulActivity.launch(getActivity(), mPicUploadCacheBean);
					exitFragment();
				} else {
					showDialog(CtripDialogType.SINGLE, key,
							buildTitleSpan(getString(906625755)),
							"", mPicUploadCacheBean.resultMessage, "", false, false);
				}
			}

			@Override
			public void bussinessStar(SenderResultModel senderInfo) {
			}

			@Override
			public void bussinessFail(String tag,
									  ResponseModel failNetworkResultModel, boolean isCache) {
				if (!StringUtil.emptyOrNull(mPicUploadCacheBean.businessCodeTraceLog)) {
					logTrace("o_hotel_trace_id",
							HotelLogUtil.printTraceIDLogforList(
									mPicUploadCacheBean.businessCodeTraceLog, mPicUploadCacheBean.traceIDTraceLog));
				}
				// The retry dialog's positive answer re-runs the whole upload through startUpload.
				HotelUtils.setLoadingLayoutError(failNetworkResultModel, getResources().getString(906625357), null);
				showDialog(CtripDialogType.EXCUTE, "bound_image_service_error_key",
						buildTitleSpan(getString(906625749)),
						buildTitleSpan(getString(906625131)),
						failNetworkResultModel.getErrorInfo(), "", true, true);
			}

			@Override
			public void bussinessCancel(String tag,
										ResponseModel response) {
			}
		});

		CtripServerManager.getTargetNow(exchangeModel, this,
				(CtripBaseActivity) getActivity());
	}

	/**
	 * 点评图片上传到后台
	 */
	protected void boundImageForComment() {

		mPicUploadCacheBean.uploadImageViewModel = imageViewModel;

		// The id list is rebuilt from the upload results on each bind. exitFragmentForComment
		// later uses its size to decide success.
		mPicUploadCacheBean.uploadImageIds = new ArrayList<HotelImageIdInfo>();
		for (HotelUploadImageInfoViewModel viewModel : mPicUploadCacheBean.uploadImageViewModel.uploadImageList) {
			HotelImageIdInfo info = new HotelImageIdInfo();
			info.imageId = viewModel.imageId;
			info.imageUrl = viewModel.imageUrl;
			mPicUploadCacheBean.uploadImageIds.add(info);
		}

		HotelCommentPictureBindTask bindTask = new HotelCommentPictureBindTask(mPicUploadCacheBean);
		SenderResultModel resultInfo = HotelSegmentLoadSender.getInstance().sendSingleTask(bindTask);
		CtripBussinessExchangeModel.BussinessSendModelBuilder builder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(resultInfo);
		builder.setbIsCancleable(true).setbIsShowErrorInfo(true)
				.setJumpFirst(false).setbShowProcess(true)
				.setProcessText(getString(906625754)).setbShowCover(true).setbIsCancleable(false);
		CtripBussinessExchangeModel exchangeModel = builder.create();
		exchangeModel.addServerInterface(new BaseServerInterface() {

			@Override
			public void bussinessStar(SenderResultModel senderResultModel) {
			}

			@Override
			public void bussinessSuccess(String tag, ResponseModel network, boolean isCache) {
				// On success the server message is shown when present, otherwise a default. On
				// failure the server message is shown as is. Only the success key makes
				// onSingleBtnClick pass the images back and exit.
				String key = !mPicUploadCacheBean.isUploadSuccess ? "image_upload_common_error_key" :
						"image_upload_common_success_key";
				String tip = getString(906625821);
				if (!StringUtil.emptyOrNull(mPicUploadCacheBean.resultMessage)) {
					tip = mPicUploadCacheBean.resultMessage;
				}
				String successMessage = !mPicUploadCacheBean.isUploadSuccess ? mPicUploadCacheBean.resultMessage : tip;
				showDialog(CtripDialogType.SINGLE, key,
						buildTitleSpan(getString(906625755)),
						"", successMessage, "", false, false);
			}

			@Override
			public void bussinessFail(String tag,
									  ResponseModel response, boolean isCache) {
				// The retry dialog uses the same key as the hotel bind failure, so
				// onPositiveBtnClick retries it the same way.
				HotelUtils.setLoadingLayoutError(response, getResources().getString(906625357), null);
				showDialog(CtripDialogType.EXCUTE, "bound_image_service_error_key",
						buildTitleSpan(getString(906625749)),
						buildTitleSpan(getString(906625131)),
						response.getErrorInfo(), "", true, true);
			}

			@Override
			public void bussinessCancel(String tag, ResponseModel response) {
			}
		});
		CtripServerManager.getTargetNow(exchangeModel, this, (CtripBaseActivity) getActivity());
	}

	/**
	 * toEditResults and toPaths convert between paths and EditResult objects, one for one and in
	 * the same order.
	 */
	private ArrayList<ImageEditor.EditResult> toEditResults(ArrayList<String> list) {
		ArrayList<ImageEditor.EditResult> editResults = new ArrayList<ImageEditor.EditResult>();
		for (int i = 0, size = list.size(); i < size; i++) {
			String path = list.get(i);
			ImageEditor.EditResult result = new ImageEditor.EditResult();
			result.setPath(path);
			editResults.add(result);
		}
		return editResults;
	}

	private ArrayList<String> toPaths(ArrayList<ImageEditor.EditResult> list) {
		ArrayList<String> paths = new ArrayList<String>();
		for (int i = 0, size = list.size(); i < size; i++) {
			ImageEditor.EditResult result = list.get(i);
			paths.add(result.getPath());
		}
		return paths;
	}

	/**
	 * Row chosen for deletion, or -1 when none. It is read when the delete dialog's positive
	 * answer arrives.
	 */
	private int deletePosition = -1;

	private void confirmDelete(int position) {
		HotelActionLogUtil.logCode("c_delete_picture");
		showDialog(CtripDialogType.EXCUTE, "Hotel_Image_Upload_Delete", buildTitleSpan(getString(906625130)),
				buildTitleSpan(getString(906625061)),
				getString(906625060), "", true, true);
		// The dialog answer comes back later through onPositiveBtnClick, so storing the position
		// right after showing the dialog is early enough.
		deletePosition = position;
	}

	/**
	 * A new holder is created for every row in getView and never stored on the view; it only
	 * groups lookups within one call.
	 */
	private static class ImageViewHolder {
		ImageView thumbnail;
		ImageView deleteButton;
		EditText descriptionEdit;
		HotelFilterLayout categoryLayout;
	}

	/**
	 * getView ignores convertView and inflates a fresh row each time. This keeps listeners from
	 * piling up on reused rows, and row state is restored from categoryMap and descriptionMap.
	 */
	private class ImageAdapter extends BaseAdapter {

		/**
		 * Row whose description field was last tapped. After notifyDataSetChanged, getView gives
		 * the focus back to that row's field with the cursor at the end.
		 */
		private int selectedPosition = -1;

		@Override
		public int getCount() {
			return imageList == null ? 0 : imageList.size();
		}

		public String getPathAt(int position) {
			return imageList.get(position);
		}

		@Override
		public Object getItem(int position) {
			return getPathAt(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(final int position, View convertView,
							ViewGroup parent) {
			final ImageViewHolder holder = new ImageViewHolder();
			View v = LayoutInflater.from(getContext()).inflate(906166436, null);
			holder.thumbnail = (ImageView) v.findViewById(906560120);
			holder.deleteButton = (ImageView) v.findViewById(906560121);
			holder.descriptionEdit = (EditText) v.findViewById(906560123);
			holder.categoryLayout = (HotelFilterLayout) v.findViewById(906560122);

			final String imagePath = getPathAt(position);
			String imagePath2 = String.format("file://%s", imagePath);
			final HotelImageUrlModel model = imageViewModel.imageUrlModelMap.get(imagePath);
			final String formattedPath = imagePath2;
			CtripImageLoader.getInstance().displayImage(imagePath2, holder.thumbnail);
			holder.thumbnail.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
				}
			});
			holder.categoryLayout.removeAllViews();
			final Drawable backgroundDrawable = HotelDrawableUtils.build_solid_stroke_radius("#FFFFFF", 1, "#26aaf2", 3);
			for (int i = 0; i < imageSubCategories.size(); i++) {
				HotelImageSubCategory category = imageSubCategories.get(i);
				final LinearLayout categoryItem = (LinearLayout) LayoutInflater.from(getContext()).inflate(906166434, null, false);
				final TextView categoryText = (TextView) categoryItem.findViewById(906560118);
				categoryText.setBackground(backgroundDrawable);
				categoryText.setTag(category);
				categoryText.setText(category.name);
				// A tap resets every chip in this row to the unselected look, then highlights the
				// tapped chip. Its id goes into both the model and categoryMap, so only one
				// category per image stays selected.
				categoryText.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						HotelActionLogUtil.logCode("c_select_picturetype");
						int count = holder.categoryLayout.getChildCount();
						for (int i = 0; i < count; i++) {
							LinearLayout childAt = (LinearLayout) holder.categoryLayout.getChildAt(i);
							TextView categoryNameTextView = (TextView) childAt.findViewById(906560118);
							childAt.setBackground(backgroundDrawable);
							categoryNameTextView.setTextColor(Color.parseColor("#26aaf2"));
						}
						HotelImageSubCategory category = (HotelImageSubCategory) v.getTag();
						model.imageCategory = category.iD;

						categoryItem.setBackground(HotelDrawableUtils.build_solid_stroke_radius("#26aaf2", 1, "#26aaf2", 3));
						categoryText.setTextColor(Color.parseColor("#ffffff"));
						categoryMap.put(formattedPath, String.valueOf(category.iD));
					}
				});
				// Re-highlights the chip saved for this image and copies its id back into the
				// model. A stored value that doesn't parse becomes -1, so no chip matches it.
				if (!StringUtil.emptyOrNull(categoryMap.get(formattedPath))) {
					if (StringUtil.toInt(categoryMap.get(formattedPath), -1) == category.iD) {
						categoryItem.setBackground(HotelDrawableUtils.build_solid_stroke_radius("#26aaf2", 1, "#26aaf2", 3));
						categoryText.setTextColor(Color.parseColor("#ffffff"));
						model.imageCategory = category.iD;
					}
				}
				holder.categoryLayout.addView(categoryItem);
			}
			holder.descriptionEdit.setBackground(HotelDrawableUtils.build_solid_stroke_radius("#FFFFFF", 1, "#dddddd", 3));
			holder.descriptionEdit.setOnTouchListener(new View.OnTouchListener() {
				@Override
				public boolean onTouch(View v, MotionEvent event) {
					if (event.getAction() == MotionEvent.ACTION_UP) {
						HotelActionLogUtil.logCode("c_picture_text");
						selectedPosition = position;
					}
					return false;
				}
			});
			// Focus is removed from every row and given back only to selectedPosition, so a redraw
			// keeps the caret in the field being edited.
			holder.descriptionEdit.clearFocus();
			if (selectedPosition != -1 && selectedPosition == position) {
				holder.descriptionEdit.requestFocus();
				holder.descriptionEdit.setSelection(holder.descriptionEdit.getText().length());
			}
			// The watcher is attached before the saved text is restored, so restoring also runs
			// afterTextChanged and stores the same text again.
			holder.descriptionEdit.addTextChangedListener(new TextWatcher() {
				@Override
				public void beforeTextChanged(CharSequence s, int start, int count, int after) {

				}

				@Override
				public void onTextChanged(CharSequence s, int start, int before, int count) {

				}

				@Override
				public void afterTextChanged(Editable s) {
					if (s != null && descriptionMap != null && model != null) {
						descriptionMap.put(formattedPath, s.toString());
						model.imageDescription = s.toString();
					}
				}
			});
			// Only a non-empty saved description is restored, with the cursor placed at the end of
			// the text.
			if (!StringUtil.emptyOrNull(descriptionMap.get(formattedPath))) {
				holder.descriptionEdit.setText(descriptionMap.get(formattedPath));
				holder.descriptionEdit.setSelection(holder.descriptionEdit.getText().length());
				model.imageDescription = descriptionMap.get(formattedPath);
			}
			holder.deleteButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The position is captured when the row is built, and onPositiveBtnClick
					// checks it again before removing anything.
					confirmDelete(position);
				}
			});
			return v;
		}
	}
}
