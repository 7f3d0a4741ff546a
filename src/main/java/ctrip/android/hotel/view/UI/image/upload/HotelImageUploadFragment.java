/*
 * Runs the hotel photo-upload page: the user picks images, previews them, uploads the files and
 * then binds the uploaded images to the hotel. onAttach reads the launch intent into a cache bean
 * and view model, and onCreateView fills the ImageListEditor from the intent's image list. The
 * title button starts an upload activity (request 1001); if every image succeeds, boundImage sends
 * the bind request and opens the success page. The window callback, dialog flags and the
 * ImageManager notifier tie the preview, picker and back-key handling to the same image list. Each
 * failure path shows a dialog whose positive button restarts the upload.
 */
package ctrip.android.hotel.view.UI.image.upload;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import ctrip.android.basebusiness.activity.CtripBaseActivity;
import ctrip.android.activity.interfaces.BaseServerInterface;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.sender.SenderResultModel;
import ctrip.base.logical.component.widget.CtripTitleView;
import ctrip.android.hotel.common.logubt.HotelActionLogUtil;
import ctrip.android.hotel.model.model.HotelLiteInfoModel;
import ctrip.android.hotel.sender.image.upload.HotelPicUploadSender;
import ctrip.android.hotel.view.UI.detail.CallbackAgent;
import ctrip.android.hotel.view.UI.image.HotelImagePreviewActivity;
import ctrip.android.hotel.view.UI.image.ImagePreviewFragment;
import ctrip.android.hotel.view.UI.image.gallery.ImageSourceFragment;
import ctrip.android.hotel.view.common.tools.HotelLogUtil;
import ctrip.android.hotel.view.common.tools.HotelUtils;
import ctrip.android.hotel.view.common.widget.ImageEditor;
import ctrip.android.hotel.view.common.widget.ImageListEditor;
import ctrip.android.hotel.viewmodel.image.upload.HotelPicUploadCacheBean;
import ctrip.android.hotel.viewmodel.image.upload.viewmodel.HotelUploadImageViewModel;
import ctrip.android.fragment.CtripServiceFragment;
import ctrip.base.logical.model.exchangeModel.CtripDialogExchangeModel;
import ctrip.android.activity.manager.CtripDialogManager;
import ctrip.android.activity.model.CtripDialogType;
import ctrip.base.component.dialog.CtripHandleDialogFragmentEvent;
import ctrip.android.fragment.dialog.CtripSingleDialogFragmentCallBack;
import ctrip.base.logical.model.exchangeModel.CtripBussinessExchangeModel;
import ctrip.android.activity.manager.CtripServerManager;
import ctrip.base.logical.util.CtripActionLogUtil;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class HotelImageUploadFragment extends CtripServiceFragment implements CtripHandleDialogFragmentEvent, CtripSingleDialogFragmentCallBack {
    /**
     * Passed back into setType before each upload launch; it starts at 1.
     */
    int uploadType = 1;

    int hotelId;

    /**
     * Holds the hotel ids read from the intent and, once images are uploaded, the view model, so
     * the bind sender and its callbacks read and write the same object.
     */
    protected HotelPicUploadCacheBean mPicUploadCacheBean;
    /**
     * Tracks each image's path and upload status; it is created in onAttach, so onCreateView and
     * later steps depend on onAttach having run first.
     */
    HotelUploadImageViewModel uploadViewModel;
    private CtripTitleView titleView;
    private ImageListEditor imageListEditor;
    public static final String HOTEL_IMAGE_LIST_KEY = "image_list";
    private boolean isOversea;
    /**
     * Starts as the inland code and is switched in onCreate for oversea hotels; the same value is
     * sent to the preview activity.
     */
    private String pageCode = "hotel_inland_detailpicture";

    /**
     * When ImageManager reports a change at a position, only that slot of the editor is redrawn;
     * the notifier is registered in refreshImageList and removed before the preview opens.
     */
    private ImagePreviewFragment.ImageManager.Notifier imageNotifier = new ImagePreviewFragment.ImageManager.Notifier() {
        @Override
        public void notify(int position) {
            imageListEditor.updateImage(position);
        }
    };

    /**
     * Replaces the activity's window callback, so key events reach this fragment before the
     * activity; onDetach puts the activity back as the callback.
     */
    private void setupWindowCallback() {
        getActivity().getWindow().setCallback(new CallbackAgent(getActivity()){
            @Override
            public boolean dispatchKeyEvent(KeyEvent event) {
                // Only a back-key press while this fragment is visible and no image picker is on
                // top triggers the leave alert; with the picker open, the event falls through so
                // back pops the picker's back-stack entry.
                if ((KeyEvent.KEYCODE_BACK == event.getKeyCode()) && (event.getAction() == KeyEvent.ACTION_DOWN)
                        && getUserVisibleHint()
                        && getFragmentManager().findFragmentByTag("sub_image_source") == null) {
                    leavePageAlert();
                    return true;
                }
                // Every other event goes to the activity as it normally would.
                return HotelImageUploadFragment.this.getActivity().dispatchKeyEvent(event);
            }
        });
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The intent must be read here, before onCreate, because onCreate chooses the page code
        // from isOversea.
        setupWindowCallback();
        readIntentExtras();
    }

    /**
     * Missing extras fall back to 0 for the ids, 1 for the data type and false for oversea; the
     * entrance string and title may be null.
     */
    private void readIntentExtras() {
        isOversea = getActivity().getIntent().getBooleanExtra("is_oversea", false);
        hotelId = getActivity().getIntent().getIntExtra("hotel_id", 0);
        int cityId = getActivity().getIntent().getIntExtra("city_id", 0);
        int dataType = getActivity().getIntent().getIntExtra("hotel_data_type", 1);
        int masterId = getActivity().getIntent().getIntExtra("master_hotel_id", 0);
        getActivity().getIntent().getIntExtra("category_id", 0);
        String enter = getActivity().getIntent().getStringExtra("entrancePage");
        String title = getActivity().getIntent().getStringExtra("image_title");
        traceEntrance(hotelId, enter);
        // A new cache bean and view model are built on each attach, so any earlier upload state is
        // dropped.
        mPicUploadCacheBean = new HotelPicUploadCacheBean();
        HotelLiteInfoModel info = new HotelLiteInfoModel();
        info.cityID = cityId;
        info.hotelID = hotelId;
        info.hotelDataType = dataType;
        info.masterHotelID = masterId;
        mPicUploadCacheBean.hotelLiteInfo = info;
        uploadViewModel = new HotelUploadImageViewModel();
        uploadViewModel.imageTitle = title;
    }

    /**
     * Logs the entry with the hotel id and entrance page under an inland or oversea code, chosen
     * by isOversea, which readIntentExtras sets just before this call.
     */
    private void traceEntrance(int hotelId, String enterance) {
        String logCode = isOversea ? "o_hotel_oversea_detailpicture_uploadpicture"
                : "o_hotel_inland_detailpicture_uploadpicture";
        HashMap<String, Object> map = new HashMap<>();
        map.put("hotelid", hotelId);
        map.put("entrancePage", enterance);
        HotelLogUtil.traceLog(logCode, map);
    }

    /**
     * Routes positive buttons by dialog flag: the leave alert exits, and both the upload-error and
     * bind-error dialogs restart the whole upload, not only the failed step.
     */
    @Override
    public void onPositiveBtnClick(String flag) {
        if ("Hotel_Image_Upload_Back".equals(flag)) {
            HotelActionLogUtil.logCode("c_cancel_submit");
            exitFragment();
        } else if ("upload_image_service_error_key".equals(flag)) {
            startUpload();
        } else if ("bound_image_service_error_key".equals(flag)) {
            startUpload();
        }
    }

    @Override
    public void onNegtiveBtnClick(String flag) {

    }

    /**
     * Only the success flag closes the page; every other single-button dialog simply goes away.
     */
    @Override
    public void onSingleBtnClick(String flag) {
        if ("image_upload_common_success_key".equals(flag)) {
            exitFragment();
        }
    }

    /**
     * Finishing the host activity ends the whole upload page, not just this fragment.
     */
    protected void exitFragment() {
        releaseResources();
        getActivity().finish();
    }

    private void releaseResources(){
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // isOversea is already set at this point because onAttach runs before onCreate.
        if (isOversea) {
            pageCode = "hotel_oversea_detailpicture";
        }
        CtripActionLogUtil.logPage(pageCode);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(906166416, container, false);
        titleView = (CtripTitleView) view.findViewById(2131624202);
        titleView.setOnTitleClickListener(titleClickListener);

        imageListEditor = (ImageListEditor) view.findViewById(906560036);
        // A tap on an empty slot, or on any position past the last editor, opens the picker; a tap
        // on a slot that holds an image opens the preview at that position.
        imageListEditor.setOnImageClickListener(new ImageListEditor.OnImageClickListener() {
            @Override
            public void onClick(View view, int position) {
                List<ImageEditor> editors = imageListEditor.getImageEditors();
                if (position < editors.size()) {
                    if (TextUtils.isEmpty(editors.get(position).getEditResult().getPath())) {
                        showImagePicker();
                    } else {
                        openPreview(position);
                    }
                } else {
                    showImagePicker();
                }
            }
        });
        // Images passed in at launch are shown at once, and the view model is then synced with
        // whatever the editor now holds.
        ArrayList<String> images = getActivity().getIntent().getStringArrayListExtra(HOTEL_IMAGE_LIST_KEY);
        if (images != null) {
            refreshImageList(images);
        }
        uploadViewModel.synchronizedImage(imageListEditor.getResults(), true);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Reloads the list from the intent on each resume; refreshImageListAfterPreview writes the
     * post-preview paths back into that extra, so a resume after preview shows the edited list.
     */
    @Override
    public void onResume() {
        super.onResume();
        ArrayList<String> images = getActivity().getIntent().getStringArrayListExtra(HOTEL_IMAGE_LIST_KEY);
        if (images != null) {
            refreshImageList(images);
        }
    }

    /**
     * Restores the activity as the window callback so back-key handling no longer reaches a
     * detached fragment.
     */
    @Override
    public void onDetach() {
        Window window = getActivity().getWindow();
        window.setCallback(getActivity());
        super.onDetach();
    }

    /**
     * Clears the shared ImageManager and the cache bean's temporary images once the page is gone.
     */
    @Override
    public void onDestroy() {
        ImagePreviewFragment.ImageManager.getImageManager().clean();
        mPicUploadCacheBean.cleanUpTempImage();
        super.onDestroy();
    }

    /**
     * Re-registers the notifier each time, including after openPreview removed it, and then loads
     * the paths into the editor.
     */
    public void refreshImageList(ArrayList<String> images) {
        ImagePreviewFragment.ImageManager.getImageManager().addNotifier(imageNotifier);
        if (images != null) {
            imageListEditor.setBitmaps(images);
        }
    }

    /**
     * A preview result is handled whatever the result code (null data is skipped), while an upload
     * result is used only on RESULT_OK.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 2016: returned from preview, 1001: returned from upload
        if (requestCode == 2016) {
            refreshImageListAfterPreview(data);
        } else if (requestCode == 1001) {
            if (resultCode == Activity.RESULT_OK) {
                handleUploadResult(data);
            }
        }
    }

    /**
     * Brings the editor in line with the list that preview returned: editors whose path is gone
     * are removed, the rest are reloaded, and the new paths are saved in the activity intent and
     * synced to the view model.
     */
    public void refreshImageListAfterPreview(Intent data) {
        if (data != null) {
            ArrayList<ImageEditor.EditResult> results = (ArrayList<ImageEditor.EditResult>) data.getSerializableExtra("all_list");
            ArrayList<ImageEditor.EditResult> list = imageListEditor.getResults();
            // drop editors whose image was removed in preview
            for (int i = list.size() - 1; i >= 0; i--) {
                ImageEditor.EditResult target = list.get(i);
                // The flag stays true only when no returned path matches this editor's path, and
                // that is when the editor is removed; with editors A, B, C and results A, C, only
                // B is removed.
                boolean hasSame = true;
                for (ImageEditor.EditResult source : results) {
                    if (target.getPath().equals(source.getPath())) {
                        hasSame = false;
                    }
                }
                if (hasSame) {
                    imageListEditor.removeEditor(target.getPath());
                }
            }
            ArrayList<String> paths = collectImagePaths(results);
            refreshImageList(paths);
            getActivity().getIntent().putExtra(HOTEL_IMAGE_LIST_KEY, paths);
            uploadViewModel.synchronizedImage(imageListEditor.getResults(), false);

        }
    }

    /**
     * A missing "responses" list counts as empty; the view model updates each image's status from
     * it and may return a message, and an empty message is replaced by the default failure text.
     */
    private void handleUploadResult(Intent data) {
        ArrayList<String> response = data.getStringArrayListExtra("responses");
        if (response == null) {
            response = new ArrayList<>();
        }
        String defaultFailureMsg = getString(906625754);
        String msg= uploadViewModel.synchronizedImageStatusAfterUpload(response);
        if(StringUtil.emptyOrNull(msg)){
            msg=defaultFailureMsg;
        }
        // Binding starts only when every image uploaded; otherwise a retry dialog shows the
        // message, and its positive button calls startUpload again.
        if(uploadViewModel.isAllImageUploadSuccess()){
            boundImage();
        }else {
            showDialog(CtripDialogType.EXCUTE, "upload_image_service_error_key",
                    styleDialogText(getString(906625750)),
                    styleDialogText(getString(906625132)),
                    msg,
                    "", true, true);

        }
    }

    private ArrayList<String> collectImagePaths(ArrayList<ImageEditor.EditResult> results) {
        ArrayList<String> paths = new ArrayList<>();
        for (ImageEditor.EditResult result : results) {
            paths.add(result.getPath());
        }
        return paths;
    }

    /**
     * Applies one text-appearance span over the whole text; an empty text gets a zero-length span.
     */
    CharSequence styleDialogText(CharSequence charSequence) {
        SpannableStringBuilder builder = new SpannableStringBuilder(charSequence);
        TextAppearanceSpan textSpan = new TextAppearanceSpan(getActivity(),
                2131428410);
        builder.setSpan(textSpan, 0, builder.length(),
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return builder;
    }



    /**
     * Shown when back is pressed; its positive button logs the cancel and finishes the page
     * through onPositiveBtnClick.
     */
    public void leavePageAlert() {
        showDialog(CtripDialogType.EXCUTE, "Hotel_Image_Upload_Back",
                styleDialogText(getString(2131230859)),
                styleDialogText(getString(2131231635)),
                getString(906625752), "", true, true);
    }

    /**
     * The sign string is the flag that comes back in onPositiveBtnClick or onSingleBtnClick, so it
     * decides what each button does.
     */
    void showDialog(CtripDialogType dialogType, String sign,
                    CharSequence leftText, CharSequence rightText,
                    CharSequence dialogContext, CharSequence dialogTitle,
                    boolean isBack, boolean isSpace) {
        CtripDialogExchangeModel.CtripDialogExchangeModelBuilder builder = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(
                dialogType, sign);
        // For two-button dialogs the right text becomes the positive button and the left text the
        // negative one; single dialogs use the left text; any other type gets no button text.
        if (dialogType == CtripDialogType.EXCUTE) {
            builder.setPostiveText(rightText).setNegativeText(leftText);
        } else if (dialogType == CtripDialogType.SINGLE) {
            builder.setSingleText(leftText);
        }
        builder.setDialogContext(dialogContext);
        builder.setDialogTitle(
                dialogTitle)
                .setBackable(isBack).setSpaceable(isSpace);
        CtripDialogExchangeModel exchangeModel = builder.creat();
        // This fragment is passed as the dialog callback, and the host activity must be a
        // CtripBaseActivity because of the cast.
        CtripDialogManager.showDialogFragment(getFragmentManager(), exchangeModel, this, (CtripBaseActivity) getActivity());
    }

    /**
     * Reuses the fragment already registered under "sub_image_source" if there is one, and adds it
     * only when it is not already attached, so repeated taps do not stack pickers.
     */
    private void showImagePicker() {
        HotelActionLogUtil.logCode("c_picture_add");
        FragmentManager fragmentManager = getFragmentManager();
        Fragment fragment = fragmentManager.findFragmentByTag("sub_image_source");
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (fragment == null) {
            fragment = new ImageSourceFragment();
        }

        if (!fragment.isAdded()) {
            // It goes over the whole content view and onto the back stack under the same tag that
            // the back-key handler checks; commitAllowingStateLoss lets the commit go ahead even
            // after state has been saved.
            transaction.add(android.R.id.content, fragment, "sub_image_source").addToBackStack("sub_image_source")
                    .commitAllowingStateLoss();
        }
    }

    /**
     * The notifier is removed first so ImageManager changes during preview do not redraw this
     * list; refreshImageList adds it back when the preview returns.
     */
    private void openPreview(int position) {
        ImagePreviewFragment.ImageManager.getImageManager().removeNotifier(imageNotifier);
        // Reuses the hosting activity's own intent, so all its launch extras go to the preview
        // along with the images, the index and the page code.
        Intent intent = getActivity().getIntent();
        intent.setClass(getActivity(), HotelImagePreviewActivity.class);
        intent.putExtra("all_images", imageListEditor.getResults());
        intent.putExtra("current_index", position);
        intent.putExtra("page_code",pageCode);
        startActivityForResult(intent, 2016);
    }

    private void startUpload() {
            launchUploadIntent();
    }

    /**
     * Sends the view model's current path and status lists to the upload activity that handles the
     * transport action; its result comes back to onActivityResult as request 1001.
     */
    private void launchUploadIntent() {
        Intent intent=new Intent("ctrip.android.view.intent.ACTION_TRANSPORT");
        // Limiting the intent to this app's package keeps the action from resolving to another
        // app's activity.
        intent.setPackage(getActivity().getPackageName());
        setType(uploadType);
        intent.putStringArrayListExtra("files",uploadViewModel.getImagePathList());
        intent.putExtra("status",uploadViewModel.getImageStatus());
        startActivityForResult(intent,1001);
    }


    protected void setType(int type) {
        uploadType = type;
    }

    /**
     * The cache bean gets the upload view model before the bind request is built, because the
     * sender reads the uploaded images from it; the request runs with a progress cover, and its
     * outcome comes back through the interface added below.
     */
    protected void boundImage() {
        mPicUploadCacheBean.uploadImageViewModel = uploadViewModel;
        SenderResultModel resultModel = HotelPicUploadSender.getInstance().sendPicBound(
                mPicUploadCacheBean);

        CtripBussinessExchangeModel.BussinessSendModelBuilder builder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(resultModel);
        builder.setbIsCancleable(true).setbIsShowErrorInfo(true).setJumpFirst(false)
                .setbShowProcess(true).setProcessText(getString(906625755))
                .setbShowCover(true).setbIsCancleable(false);
        CtripBussinessExchangeModel transModel = builder.create();
        transModel.addServerInterface(new BaseServerInterface() {

            @Override
            public void bussinessSuccess(String sendModelName,
                                         ResponseModel responseModel, boolean isLimit) {
                // A trace-id log is written only when the bind returned business-code trace data.
                if (!StringUtil
                        .emptyOrNull(mPicUploadCacheBean.businessCodeTraceLog)) {
                    logTrace(
                            "o_hotel_trace_id",
                            HotelLogUtil.printTraceIDLogforList(
                                    mPicUploadCacheBean.businessCodeTraceLog,
                                    mPicUploadCacheBean.traceIDTraceLog));
                }
                String dialogTitle = "image_upload_common_success_key";
                if (!mPicUploadCacheBean.isUploadSuccess) {
                    dialogTitle = "image_upload_common_error_key";
                }

                // On success the success page opens and this page finishes; otherwise the dialog
                // flag is the error key, which onSingleBtnClick ignores, so the single-button
                // dialog showing resultMessage just closes.
                if (mPicUploadCacheBean.isUploadSuccess) {
                    HotelImageUploadSuccessfulActivity.launch(getActivity(), mPicUploadCacheBean);
                    exitFragment();
                } else if (!mPicUploadCacheBean.isUploadSuccess) {
                    showDialog(CtripDialogType.SINGLE, dialogTitle,
                            styleDialogText(getString(906625756)),
                            "", mPicUploadCacheBean.resultMessage,
                            "", false, false);
                }
            }

            @Override
            public void bussinessStar(SenderResultModel resultModel) {

            }

            // On a failed bind, the error is set on the loading layout and a retry dialog appears;
            // its positive button runs startUpload, so the images are uploaded again before the
            // bind is retried.
            @Override
            public void bussinessFail(String sendModelName,
                                      ResponseModel responseModel, boolean isLimit) {
                HotelUtils.setLoadingLayoutError(responseModel, getResources().getString(906625358), null);
                showDialog(CtripDialogType.EXCUTE, "bound_image_service_error_key",
                        styleDialogText(getString(906625750)),
                        styleDialogText(getString(906625132)),
                        responseModel.getErrorInfo(),
                        "", true, true);

            }

            @Override
            public void bussinessCancel(String sendModelName, ResponseModel mResponseModel) {

            }
        });

        CtripServerManager.getTargetNow(transModel, this,
                (CtripBaseActivity) getActivity());
    }
    /**
     * Only the title's button does anything: it starts the upload when the editor holds at least
     * one image.
     */
    private CtripTitleView.OnTitleClickListener titleClickListener = new CtripTitleView.OnTitleClickListener() {
        @Override
        public void onButtonClick(View v) {
            if (imageListEditor.getResults().size() > 0) {
                HotelActionLogUtil.logCode("c_picture_submit");
                startUpload();
            } else {
                // With no images, a single-button notice is shown; its flag is not handled in
                // onSingleBtnClick, so closing it leaves the page open.
                showDialog(CtripDialogType.SINGLE, "image_upload_common_no_image_key",
                        styleDialogText(getString(906625756)),
                        "",
                        getString(906625757),
                        "", true, true);

            }
        }

        @Override
        public void onLogoClick(View v) {

        }

        @Override
        public void onTitleClick(View v) {

        }
    };


}
