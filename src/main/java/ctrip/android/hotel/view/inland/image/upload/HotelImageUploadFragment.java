/*
 * Collects photos for one hotel, lets the user preview and edit them, then uploads them in three
 * steps: a user-check request, a file transfer by a separate activity, and a bind request.
 * onAttach reads the intent extras into uploadCacheBean and uploadViewModel, so it must run before
 * onCreate and onCreateView, which read isOversea and uploadViewModel. The title button starts the
 * chain: sendUserCheck, then launchUploadTransport, whose result returns through onActivityResult
 * to handleUploadResponse, which calls submitBoundImages once every image succeeded. Each step's
 * outcome is shown through showDialog with a string tag, and the dialog callbacks route on that
 * tag to retry from the user check or to close the page. The window callback is swapped on attach
 * so the back key asks for confirmation, and it is restored on detach.
 */
package ctrip.android.hotel.view.inland.image.upload;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import androidx.fragment.app.Fragment;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.view.ActionMode;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.SearchEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityEvent;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.android.activity.interfaces.BaseServerInterface;
import ctrip.android.activity.manager.CtripDialogManager;
import ctrip.android.activity.manager.CtripServerManager;
import ctrip.android.activity.model.CtripDialogType;
import ctrip.android.fragment.CtripServiceFragment;
import ctrip.android.fragment.dialog.CtripExcuteDialogFragmentCallBack;
import ctrip.android.fragment.dialog.CtripSingleDialogFragmentCallBack;
import ctrip.android.hotel.R;
import ctrip.android.hotel.model.model.HotelLiteInfoModel;
import ctrip.android.hotel.sender.image.upload.HotelPicUploadSender;
import ctrip.android.hotel.view.common.widget.ImageEditor;
import ctrip.android.hotel.view.common.widget.ImageListEditor;
import ctrip.android.hotel.view.UI.image.HotelImagePreviewActivity;
import ctrip.android.hotel.view.UI.image.ImagePreviewFragment;
import ctrip.android.hotel.view.inland.gallery.ImageSourceFragment;
import ctrip.android.hotel.common.logubt.HotelActionLogUtil;
import ctrip.android.hotel.view.common.tools.HotelUtils;
import ctrip.android.hotel.viewmodel.image.upload.HotelPicUploadCacheBean;
import ctrip.android.hotel.viewmodel.image.upload.viewmodel.HotelUploadImageViewModel;
import ctrip.base.logical.component.widget.CtripTitleView;
import ctrip.base.logical.model.exchangeModel.CtripBussinessExchangeModel;
import ctrip.base.logical.model.exchangeModel.CtripDialogExchangeModel;
import ctrip.base.logical.util.CtripActionLogUtil;
import ctrip.business.cache.ApplicationCache;
import ctrip.business.controller.BusinessController;
import ctrip.business.controller.CacheKeyEnum;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.foundation.util.StringUtil;
import ctrip.sender.SenderResultModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Implements both dialog callback interfaces so every dialog opened through showDialog reports its
 * button clicks back here, told apart only by the tag string passed when it was shown.
 */
public class HotelImageUploadFragment extends CtripServiceFragment
        implements CtripExcuteDialogFragmentCallBack, CtripSingleDialogFragmentCallBack {

    public static final String TAG = HotelImageUploadFragment.class.getSimpleName();
    /**
     * Becomes the picType query value in the upload URL; launchUploadTransport passes it through
     * setRequestType before the URL is built, and the starting value 1 yields
     * "...&picType=1&hid=<hotelId>".
     */
    int requestType = 1;
    static String uploadUrlQa = "https://image-qa.example/imageservice/upload?cid=%1$s&picType=";
    static String uploadUrlProd = "https://image.example/imageservice/upload?cid=%1$s&picType=";
    /**
     * Holds one %1$s placeholder that launchUploadTransport fills with the client id; picType is
     * left open so the request type can be appended directly.
     */
    static String uploadUrl = "https://image.example/imageservice/upload?cid=%1$s&picType=";

    String hidParam = "&hid=";
    /**
     * Defaults to the inland page code; onCreate switches it to the overseas code when isOversea
     * is set, and it is forwarded to the preview activity as "page_code".
     */
    private String pageCode = "hotel_inland_detailpicture";
    private CtripTitleView titleView;
    ImageListEditor imageListEditor;
    private boolean isOversea;

    /**
     * Read from the "hotel_id" extra, 0 when absent; used in the entrance log and as the hid value
     * of the upload URL.
     */
    int hotelId;

    /**
     * Request and response state shared with the sender: hotelLiteInfo is filled before any
     * request, and isUploadSuccess, resultMessage and userToken are read in the callbacks after
     * each request.
     */
    protected HotelPicUploadCacheBean uploadCacheBean;


    /**
     * Only the right-hand button acts; logo and title clicks are ignored.
     */
    private CtripTitleView.OnTitleClickListener titleClickListener = new CtripTitleView.OnTitleClickListener() {
        @Override
        public void onLogoClick(View view) {
        }

        @Override
        public void onTitleClick(View view) {
        }

        @Override
        public void onButtonClick(View view) {
            // With no images, a single-button dialog is shown whose tag is not handled in
            // onSingleBtnClick, so pressing it only dismisses the dialog.
            if (imageListEditor.getResults().size() <= 0) {
                showDialog(CtripDialogType.SINGLE, STR_KEY_HOTEL_IMAGE_UPLOAD_NO_IAMGE, styleDialogText(getString(R.string.hotel_image_upload_page_dialog_text)), "", getString(R.string.hotel_image_upload_page_dialog_no_image_text), "", true, true);
            } else {
                //1.点击上传动作记录
                CtripActionLogUtil.logCode("c_picture_submit");
                startUserCheck();
            }
        }
    };
    /**
     * Registered with the shared ImageManager in setEditorImages; when an image at a position is
     * removed there, the matching slot of the editor list is refreshed.
     */
    private ImagePreviewFragment.ImageManager.Notifier imageRemoveListener = new ImagePreviewFragment.ImageManager.Notifier() {
        @Override
        public void notify(int position) {
            imageListEditor.updateImage(position);
        }
    };
    /**
     * Holds the image list and per-image upload status; synchronizedImage keeps it in step with
     * the editor's results.
     */
    HotelUploadImageViewModel uploadViewModel;

    /**
     * Replaces the activity's window callback so the back key can be caught before the activity
     * sees it; every other callback forwards to the activity so its normal behaviour is kept.
     * onDetach puts the activity back, since after detach getActivity() would no longer be usable
     * here.
     */
    private void setupWindowCallback() {
        getActivity().getWindow().setCallback(new Window.Callback() {
            @Override
            public boolean dispatchKeyEvent(KeyEvent event) {
                boolean ret;
                // Back is caught only on the down event, while this fragment is visible and the
                // image source fragment is not showing; while that fragment is present, back goes
                // to the activity and pops its back stack entry.
                if (KeyEvent.KEYCODE_BACK == event.getKeyCode()
                        && event.getAction() == KeyEvent.ACTION_DOWN
                        && getUserVisibleHint()
                        && getFragmentManager().findFragmentByTag(STR_TAG_HOTEL_IMAGE_SOURCE) == null) {
                    showBackConfirmDialog();
                    ret = true;
                } else {
                    ret = getActivity().dispatchKeyEvent(event);
                }
                return ret;
            }

            @Override
            public boolean dispatchKeyShortcutEvent(KeyEvent event) {
                // Shortcut events are forwarded only from API 11 up; below that, false is
                // returned.
                return Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB && getActivity().dispatchKeyShortcutEvent(event);
            }

            @Override
            public boolean dispatchTouchEvent(MotionEvent event) {
                return getActivity().dispatchTouchEvent(event);
            }

            @Override
            public boolean dispatchTrackballEvent(MotionEvent event) {
                return getActivity().dispatchTrackballEvent(event);
            }

            @Override
            public boolean dispatchGenericMotionEvent(MotionEvent event) {
                // Generic motion events are forwarded only from API 12 up.
                return Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR1 && getActivity().dispatchGenericMotionEvent(event);
            }

            @Override
            public boolean dispatchPopulateAccessibilityEvent(AccessibilityEvent event) {
                return getActivity().dispatchPopulateAccessibilityEvent(event);
            }

            @Override
            public View onCreatePanelView(int featureId) {
                return getActivity().onCreatePanelView(featureId);
            }

            @Override
            public boolean onCreatePanelMenu(int featureId, Menu menu) {
                return getActivity().onCreatePanelMenu(featureId, menu);
            }

            @Override
            public boolean onPreparePanel(int featureId, View view, Menu menu) {
                return getActivity().onPreparePanel(featureId, view, menu);
            }

            @Override
            public boolean onMenuOpened(int featureId, Menu menu) {
                return getActivity().onMenuOpened(featureId, menu);
            }

            @Override
            public boolean onMenuItemSelected(int featureId, MenuItem item) {
                return getActivity().onMenuItemSelected(featureId, item);
            }

            @Override
            public void onWindowAttributesChanged(WindowManager.LayoutParams layoutParams) {
                getActivity().onWindowAttributesChanged(layoutParams);
            }

            @Override
            public void onContentChanged() {
                getActivity().onContentChanged();
            }

            @Override
            public void onWindowFocusChanged(boolean hasFocus) {
                getActivity().onWindowFocusChanged(hasFocus);
            }

            @Override
            public void onAttachedToWindow() {
                getActivity().onAttachedToWindow();
            }

            @Override
            public void onDetachedFromWindow() {
                getActivity().onDetachedFromWindow();
            }

            @Override
            public void onPanelClosed(int featureId, Menu menu) {
                getActivity().onPanelClosed(featureId, menu);
            }

            @Override
            public boolean onSearchRequested() {
                // Search requests are reported as not handled and never reach the activity.
                return false;
            }

            @Override
            public boolean onSearchRequested(SearchEvent searchEvent) {
                return false;
            }

            @Override
            public ActionMode onWindowStartingActionMode(ActionMode.Callback callback) {
                // Below API 11 no action mode is started.
                return Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB ? getActivity().onWindowStartingActionMode(callback) : null;
            }

            @Override
            public ActionMode onWindowStartingActionMode(ActionMode.Callback callback, int type) {
                // The typed variant returns null and is not forwarded to the activity.
                return null;
            }

            @Override
            public void onActionModeStarted(ActionMode mode) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                    getActivity().onActionModeStarted(mode);
                }
            }

            @Override
            public void onActionModeFinished(ActionMode mode) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                    getActivity().onActionModeFinished(mode);
                }
            }
        });
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Order matters: readIntentArgs sets isOversea and creates uploadViewModel, which onCreate
        // and onCreateView then read.
        setupWindowCallback();
        readIntentArgs();
    }

    /**
     * read args pass to this fragment
     */
    private void readIntentArgs() {
        // Missing extras fall back to false, 0 for ids and category, and 1 for the data type.
        isOversea = getActivity().getIntent().getBooleanExtra("is_oversea", false);
        hotelId = getActivity().getIntent().getIntExtra("hotel_id", 0);
        int cityId = getActivity().getIntent().getIntExtra("city_id", 0);
        int hotelDataType = getActivity().getIntent().getIntExtra("hotel_data_type", 1);
        int masterHotelId = getActivity().getIntent().getIntExtra("master_hotel_id", 0);
        int ctripCategoryId = getActivity().getIntent().getIntExtra("category_id", 0);
        String entrancePage = getActivity().getIntent().getStringExtra("entrancePage");
        String titleMessage = getActivity().getIntent().getStringExtra("image_title");
        // logPageEntrance reads isOversea, so it has to come after the assignment above.
        logPageEntrance(hotelId, entrancePage);
        uploadCacheBean = new HotelPicUploadCacheBean();
        HotelLiteInfoModel liteInfoModel = new HotelLiteInfoModel();

        liteInfoModel.cityID = cityId;
        liteInfoModel.hotelID = hotelId;
        liteInfoModel.hotelDataType = hotelDataType;
        liteInfoModel.masterHotelID = masterHotelId;
        uploadCacheBean.hotelLiteInfo = liteInfoModel;

        uploadViewModel = new HotelUploadImageViewModel();
        uploadViewModel.imageCategory = ctripCategoryId;
        uploadViewModel.imageTitle = titleMessage;
    }

    /**
     * log entrnace when page open
     *
     * @param hotelId
     * @param entrnace
     */
    private void logPageEntrance(int hotelId, String entrnace) {
        // The event code depends on isOversea; entrancePage may be null when the extra is missing
        // and is stored as is.
        String eventCode = isOversea ? "o_hotel_oversea_detailpicture_uploadpicture" : "o_hotel_inland_detailpicture_uploadpicture";
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("hotelid", hotelId);
        map.put("entrancePage", entrnace);
        HotelActionLogUtil.logTrace(eventCode, map);
    }

    @Override
    public void onPositiveBtnClick(String tag) {
        // Confirming the back dialog logs the cancel and finishes the activity.
        if (Hotel_Image_Upload_Back.equals(tag)) {
            CtripActionLogUtil.logCode("c_cancel_submit");
            closePage();
        } else if (user_check_service_error_key.equals(tag)) {
            startUserCheck();
        } else if (upload_image_service_error_key.equals(tag)) {
            startUserCheck();
        } else if (bound_image_service_error_key.equals(tag)) {
            startUserCheck();
        }
    }

    /**
     * Negative buttons do nothing beyond the dialog closing itself, leaving the page unchanged.
     */
    @Override
    public void onNegtiveBtnClick(String tag) {
    }

    @Override
    public void onSingleBtnClick(String tag) {
        // Only the success dialog closes the page; the error and no-image dialogs just dismiss.
        if (image_upload_common_success_key.equals(tag)) {
            closePage();
        }
    }

    protected void closePage() {
        // prepareClose is an empty hook called before the activity finishes.
        prepareClose();
        getActivity().finish();
    }

    private void prepareClose() {
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // isOversea was already set by readIntentArgs during onAttach.
        if (isOversea) {
            pageCode = "hotel_oversea_detailpicture";
        }
        CtripActionLogUtil.logPage(pageCode);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootview = inflater.inflate(R.layout.hotel_image_upload_fragment, container, false);
        titleView = (CtripTitleView) rootview.findViewById(R.id.title_view);
        titleView.setOnTitleClickListener(titleClickListener);

        imageListEditor = (ImageListEditor) rootview.findViewById(R.id.mImageListEditor);
        imageListEditor.setOnImageClickListener(new ImageListEditor.OnImageClickListener() {
            @Override
            public void onClick(View view, int position) {
                List<ImageEditor> editors = imageListEditor.getImageEditors();
                // A position past the last editor, or an editor with an empty path, is the empty
                // "add" slot and opens the source picker; a filled slot opens the preview at that
                // position.
                if (position >= editors.size()) {
                    openImageSource();
                } else if (TextUtils.isEmpty(editors.get(position).getEditResult().getPath())) {
                    openImageSource();
                } else {
                    openImagePreview(position);
                }
            }
        });
        // Starting images come from the activity intent under KEY_IMAGES; handleImageEditResult
        // writes the edited list back into that same extra.
        ArrayList<String> images = getActivity().getIntent().getStringArrayListExtra(KEY_IMAGES);
        if (images != null) {
            setEditorImages(images);
        }

        // First sync of the view model with the editor passes true; the sync after an edit passes
        // false.
        uploadViewModel.synchronizedImage(imageListEditor.getResults(),true);
        return rootview;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The extra is re-read on every resume, so the editor shows whatever list was last stored
        // in the intent.
        ArrayList<String> images = getActivity().getIntent().getStringArrayListExtra(KEY_IMAGES);
        if (images != null) {
            setEditorImages(images);
        }
    }

    @Override
    public void onDetach() {
        // Undoes setupWindowCallback before detaching.
        getActivity().getWindow().setCallback(getActivity());
        super.onDetach();
    }

    @Override
    public void onDestroy() {
        // Clears the shared ImageManager and the cache bean's temporary images when the fragment
        // is destroyed.
        ImagePreviewFragment.ImageManager.getImageManager().clean();
        uploadCacheBean.cleanUpTempImage();
        super.onDestroy();
    }

    public void setEditorImages(ArrayList<String> images) {
        // The notifier is registered on each call; openImagePreview removes it before the preview
        // opens.
        ImagePreviewFragment.ImageManager.getImageManager().addNotifier(imageRemoveListener);
        if (images != null) {
            imageListEditor.setBitmaps(images);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The preview result is handled for any result code, and handleImageEditResult ignores
        // null data; the upload result is handled only on RESULT_OK, so a cancelled transfer shows
        // nothing.
        if (requestCode == CODE_START_IMAGE_PREVIEW) {
            // get result from preview page
            handleImageEditResult(data);
        } else if (requestCode == IMAGE_UPLOAD_REQ_CODE && resultCode == Activity.RESULT_OK) {
            handleUploadResponse(data);
        }
    }

    public void handleImageEditResult(Intent data) {
        if (data != null) {
            // The preview returns the full remaining list under "all_list" as EditResult objects.
            ArrayList<ImageEditor.EditResult> newResultList = (ArrayList<ImageEditor.EditResult>) data.getSerializableExtra(HOTEL_IMAGE_ALL_LIST);
            // 移除已经被删除的图片
            ArrayList<ImageEditor.EditResult> oldResultList = imageListEditor.getResults();
            // Each current result is kept if some new result has the same path, and otherwise its
            // editor is removed; for example, old [a, b, c] and new [a, c] remove only b.
            for (int i = oldResultList.size() - 1; i >= 0; i--) {
                ImageEditor.EditResult editResult = oldResultList.get(i);
                boolean needDel = true;
                for (ImageEditor.EditResult result : newResultList) {
                    if (editResult.getPath().equals(result.getPath())) {
                        needDel = false;
                    }
                }
                // 该图已被删除
                if (needDel) {
                    imageListEditor.removeEditor(editResult.getPath());
                }
            }

            // The surviving paths are applied to the editor, stored in the intent for later
            // resumes, and then synced to the view model.
            ArrayList<String> images = collectImagePaths(newResultList);
            // set result to image editor
            setEditorImages(images);
            getActivity().getIntent().putExtra(KEY_IMAGES, images);
            uploadViewModel.synchronizedImage(imageListEditor.getResults(),false);
        }
    }

    private void handleUploadResponse(Intent data) {
        ArrayList<String> responses = data.getStringArrayListExtra("responses");
        // A missing "responses" extra is treated as an empty list.
        if (responses == null) {
            responses = new ArrayList<>();
        }

        String defaultErrorMsg = getString(R.string.hotel_image_upload_page_error_message);
        // The view model updates each image's status from the responses and returns a message; an
        // empty or null message is replaced with the default error text.
        String errMsg = uploadViewModel.synchronizedImageStatusAfterUpload(responses);
        if (StringUtil.emptyOrNull(errMsg)) {
            errMsg = defaultErrorMsg;
        }
        // Binding is sent only when every image uploaded; otherwise a retry dialog is shown whose
        // positive button restarts from the user check.
        if (uploadViewModel.isAllImageUploadSuccess()) {
            submitBoundImages();
        } else {
            showDialog(CtripDialogType.EXCUTE, upload_image_service_error_key, styleDialogText(getString(R.string.hotel_image_upload_page_cancel_text)), styleDialogText(getString(R.string.hotel_image_upload_retry)), errMsg, "", true, true);
        }
    }

    /**
     * 对于编辑返回的list 获取里面的图片路径
     *
     * @param newResultList
     * @return
     */
    private ArrayList<String> collectImagePaths(ArrayList<ImageEditor.EditResult> newResultList) {
        // One path per result, in the same order as the input.
        ArrayList<String> paths = new ArrayList<>();
        for (ImageEditor.EditResult editResult : newResultList) {
            paths.add(editResult.getPath());
        }
        return paths;
    }

    CharSequence styleDialogText(CharSequence text) {
        // The whole text gets one text appearance span, so every character is styled alike.
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(text);
        spannableStringBuilder.setSpan(new TextAppearanceSpan(getActivity(), R.style.hotel_text_14_099fde), 0, spannableStringBuilder.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        return spannableStringBuilder;
    }

    public void showBackConfirmDialog() {
        // The positive button carries the back tag, which onPositiveBtnClick turns into closing
        // the page.
        showDialog(CtripDialogType.EXCUTE, Hotel_Image_Upload_Back, styleDialogText(getString(R.string.hotel_cancel)), styleDialogText(getString(R.string.hotel_image_upload_page_cancel_check_btn_text)), getString(R.string.hotel_image_upload_page_level_message), "", true, true);
    }

    void showDialog(CtripDialogType type, String tag, CharSequence btnLeft, CharSequence btnRight, CharSequence msg,
                    CharSequence title, boolean isCanBackkeyClose, boolean spaceToclose) {
        CtripDialogExchangeModel.CtripDialogExchangeModelBuilder builder = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(type, tag);
        // For EXCUTE, btnRight becomes the positive button and btnLeft the negative one; for
        // SINGLE, only btnLeft is used and btnRight is ignored; other types get neither.
        if (type == CtripDialogType.EXCUTE) {
            builder.setPostiveText(btnRight).setNegativeText(btnLeft);
        } else if (type == CtripDialogType.SINGLE) {
            builder.setSingleText(btnLeft);
        }
        builder.setDialogContext(msg);
        builder.setDialogTitle(title).setBackable(isCanBackkeyClose).setSpaceable(spaceToclose);
        CtripDialogExchangeModel model = builder.creat();
        // Clicks come back to this fragment as the callback; the host activity must be a
        // CtripBaseActivityV2, or the cast throws ClassCastException.
        CtripDialogManager.showDialogFragment(getFragmentManager(), model, this, (CtripBaseActivityV2) getActivity());
    }

    /**
     * open sub fragment to choose img source
     */
    final void openImageSource() {
        //2.点击添加的记录
        CtripActionLogUtil.logCode("c_picture_add");
        // An existing source fragment with the tag is reused; it is added over
        // android.R.id.content and to the back stack, so back removes it, and while it is present
        // the window callback passes back through.
        Fragment sourceFragment = getFragmentManager().findFragmentByTag(STR_TAG_HOTEL_IMAGE_SOURCE);
        if (sourceFragment == null) {
            sourceFragment = new ImageSourceFragment();
        }
        getFragmentManager().beginTransaction()
                .add(android.R.id.content, sourceFragment, STR_TAG_HOTEL_IMAGE_SOURCE)
                .addToBackStack(STR_TAG_HOTEL_IMAGE_SOURCE)
                .commitAllowingStateLoss();
    }

    /**
     * open preview page
     *
     * @param position
     */
    private void openImagePreview(int position) {
        // The removal notifier is dropped while the preview runs; setEditorImages adds it again
        // when the result comes back.
        ImagePreviewFragment.ImageManager.getImageManager().removeNotifier(imageRemoveListener);
        // The activity's own intent is retargeted to the preview, so it carries all its extras,
        // KEY_IMAGES included, along with the full result list and the tapped position.
        Intent intent = getActivity().getIntent();
        intent.setClass(getActivity(), HotelImagePreviewActivity.class);
        intent.putExtra(HOTEL_IMAGE_ALL_IMAGES, imageListEditor.getResults());
        intent.putExtra(HOTEL_IMAGE_CURRENT_INDEX, position);
        intent.putExtra("page_code", pageCode);
        startActivityForResult(intent, CODE_START_IMAGE_PREVIEW);
    }

    /**
     * Entry point for the first submit and for every retry.
     */
    final void startUserCheck() {
        sendUserCheck();
    }

    /**
     * send user check request
     */
    private void sendUserCheck() {
        // The check request is built from uploadCacheBean and runs with a progress text and a
        // cover over the page.
        SenderResultModel sender = HotelPicUploadSender.getInstance().sendPicUploadCheck(uploadCacheBean);
        CtripBussinessExchangeModel.BussinessSendModelBuilder builder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(sender);
        CtripBussinessExchangeModel bussinessExchangeModel =
                builder.setbIsCancleable(true).setbIsShowErrorInfo(true)
                        .setJumpFirst(false).setbShowProcess(true).setProcessText(getString(R.string.hotel_image_upload_page_user_check)).setbShowCover(true).setbIsCancleable(false).create();
        bussinessExchangeModel.addServerInterface(new BaseServerInterface() {
            @Override
            public void bussinessSuccess(String tag, ResponseModel responseModel, boolean isCache) {
                // The response can arrive after the fragment has detached, so nothing is shown
                // once getActivity() is null.
                if (getActivity() != null) {
                    // A passed check starts the file transfer; a refused one shows resultMessage
                    // in a single-button dialog that only dismisses.
                    if (uploadCacheBean.isUploadSuccess) {
                        // user check success, start upload
                        launchUploadTransport();
                    } else {
                        showDialog(CtripDialogType.SINGLE, image_upload_common_error_key, styleDialogText(getString(R.string.hotel_image_upload_page_dialog_text)), "", uploadCacheBean.resultMessage, "", true, true);
                    }
                }
            }

            @Override
            public void bussinessStar(SenderResultModel sendModel) {

            }

            @Override
            public void bussinessFail(String errorType, ResponseModel responseModel, boolean isCache) {
                if (getActivity() != null) {
                    // The error is first applied through HotelUtils with the no-network tip, then
                    // a retry dialog shows the response's error info.
                    HotelUtils.setLoadingLayoutError(responseModel, getResources().getString(R.string.hotel_net_unconnect_error_tip), null);
                    showDialog(CtripDialogType.EXCUTE, user_check_service_error_key, styleDialogText(getString(R.string.hotel_image_upload_page_cancel_text)), styleDialogText(getString(R.string.hotel_image_upload_retry)), responseModel.getErrorInfo(), "", true, true);
                }
            }

            @Override
            public void bussinessCancel(String tag, ResponseModel responseModel) {
            }
        });
        CtripServerManager.getTargetNow(bussinessExchangeModel, this, (CtripBaseActivityV2) getActivity());
    }


    /**
     * 启动传输程序传输文件
     */
    final void launchUploadTransport() {
        // The transfer runs as an activity reached through an implicit action limited to this
        // app's package; its result returns with IMAGE_UPLOAD_REQ_CODE.
        Intent transportIntent = new Intent("ctrip.android.view.intent.ACTION_TRANSPORT");
        transportIntent.setPackage(getActivity().getPackageName());
        transportIntent.putExtra("token", uploadCacheBean.userToken);
        setRequestType(requestType);
        String requestURL = uploadUrl + requestType + hidParam + hotelId;
        String authToken = ApplicationCache.getInstance().getLoginTikcet();
        // String.format fills %1$s with the client id; for example, requestType 1 and hotelId 42
        // produce "...upload?cid=<client id>&picType=1&hid=42".
        transportIntent.putExtra("target", String.format(requestURL, BusinessController.getAttribute(CacheKeyEnum.client_id)));
        transportIntent.putExtra("auth", authToken);
        transportIntent.putExtra("mimetype", "image/jpeg");
        // File paths and their current statuses come from the view model, so the transfer sees the
        // same list that handleUploadResponse later updates.
        transportIntent.putStringArrayListExtra("files", uploadViewModel.getImagePathList());
        transportIntent.putExtra("status", uploadViewModel.getImageStatus());
        startActivityForResult(transportIntent, IMAGE_UPLOAD_REQ_CODE);
    }

    protected void setRequestType(int requestType) {
        this.requestType = requestType;
    }

    /**
     * 所有图片传输成功，上传图片绑定关系
     */
    protected void submitBoundImages() {
        // The view model is attached to the cache bean so the bind request can draw on the
        // uploaded images.
        uploadCacheBean.uploadImageViewModel = uploadViewModel;
        SenderResultModel sender = HotelPicUploadSender.getInstance().sendPicBound(uploadCacheBean);
        CtripBussinessExchangeModel.BussinessSendModelBuilder builder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(sender);
        CtripBussinessExchangeModel bussinessExchangeModel =
                builder.setbIsCancleable(true).setbIsShowErrorInfo(true)
                        .setJumpFirst(false).setbShowProcess(true).setProcessText(getString(R.string.hotel_image_upload_page_user_check)).setbShowCover(true).setbIsCancleable(false).create();
        bussinessExchangeModel.addServerInterface(new BaseServerInterface() {
            @Override
            public void bussinessSuccess(String tag, ResponseModel responseModel, boolean isCache) {
                // The dialog tag follows isUploadSuccess; neither back nor an outside tap closes
                // it, so the user must press its button, and only the success tag then closes the
                // page.
                String tag2 = uploadCacheBean.isUploadSuccess ? image_upload_common_success_key : image_upload_common_error_key;
                showDialog(CtripDialogType.SINGLE, tag2, styleDialogText(getString(R.string.hotel_image_upload_page_dialog_text)), "", uploadCacheBean.resultMessage, "", false, false);
            }

            @Override
            public void bussinessStar(SenderResultModel sendModel) {

            }

            @Override
            public void bussinessFail(String errorType, ResponseModel responseModel, boolean isCache) {
                HotelUtils.setLoadingLayoutError(responseModel, getResources().getString(R.string.hotel_net_unconnect_error_tip), null);
                // A bind failure shows a retry dialog whose positive button starts again from the
                // user check.
                showDialog(CtripDialogType.EXCUTE, bound_image_service_error_key, styleDialogText(getString(R.string.hotel_image_upload_page_cancel_text)), styleDialogText(getString(R.string.hotel_image_upload_retry)), responseModel.getErrorInfo(), "", true, true);
            }

            @Override
            public void bussinessCancel(String tag, ResponseModel responseModel) {
            }
        });
        CtripServerManager.getTargetNow(bussinessExchangeModel, this, (CtripBaseActivityV2) getActivity());
    }

    /**
     * Dialog tags matched in the click callbacks, plus extra keys shared with the preview activity
     * and the host intent.
     */
    private final static String Hotel_Image_Upload_Back = "Hotel_Image_Upload_Back";
    private final static String STR_TAG_HOTEL_IMAGE_SOURCE = "sub_image_source";
    private final static String HOTEL_IMAGE_ALL_IMAGES = "all_images";
    private final static String HOTEL_IMAGE_CURRENT_INDEX = "current_index";
    private final static String HOTEL_IMAGE_ALL_LIST = "all_list";
    private final static String user_check_service_error_key = "user_check_service_error_key";
    private final static String upload_image_service_error_key = "upload_image_service_error_key";
    private final static String bound_image_service_error_key = "bound_image_service_error_key";
    private final static String image_upload_common_success_key = "image_upload_common_success_key";
    private final static String image_upload_common_error_key = "image_upload_common_error_key";
    private final static String KEY_IMAGES = "image_list";
    private final static String STR_KEY_HOTEL_IMAGE_UPLOAD_NO_IAMGE = "image_upload_common_no_image_key";
    /**
     * Request code for the preview activity, matched in onActivityResult.
     */
    private final int CODE_START_IMAGE_PREVIEW = 0x7e0;
    /**
     * Request code for the upload transfer activity, matched in onActivityResult together with
     * RESULT_OK.
     */
    private final static int IMAGE_UPLOAD_REQ_CODE = 1001;
}
