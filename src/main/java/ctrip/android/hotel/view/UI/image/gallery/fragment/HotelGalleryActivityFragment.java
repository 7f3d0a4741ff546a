/*
 * Hosts the hotel photo album screen, with one radio tab and one child gallery fragment per album
 * category, a title bar with back, collect and upload buttons, and an optional bottom bar. Page
 * data comes from one of two sources. The first is fragment arguments plus session attributes. The
 * second is a URL, whose hotel id starts an album request; the reply comes back through the
 * message handler and rebuilds the tabs and fragments. Tab checks call switchToCategory, which
 * hides the current child and shows the chosen one. Shared fields such as pageRequest,
 * albumCategories and mIsOnlyUserAlbumModel decide the layout and the default tab. Nearly every
 * method first asks ASMUtils for an interface under a fixed key and index; when one is returned,
 * the call goes to it and the method's own body is skipped.
 */
package ctrip.android.hotel.view.UI.image.gallery.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.basebusiness.activity.CtripBaseActivity;
import ctrip.android.hotel.common.HotelGalleryPageRequest;
import ctrip.android.hotel.common.HotelStatusBarUtil;
import ctrip.android.hotel.common.hoteldetail.UploadImagePageRequest;
import ctrip.android.hotel.contract.HotelAlbumPictureRequest;
import ctrip.android.hotel.contract.HotelAlbumPictureResponse;
import ctrip.android.hotel.contract.R;
import ctrip.android.hotel.contract.model.AlbumCategory;
import ctrip.android.hotel.framework.session.Session;
import ctrip.android.hotel.framework.utils.CollectionUtils;
import ctrip.android.hotel.framework.utils.HotelActionLogUtil;
import ctrip.android.hotel.framework.utils.HotelClientCommunicationUtils;
import ctrip.android.hotel.framework.utils.HotelSharedPreferenceUtils;
import ctrip.android.hotel.route.openurl.HotelUrlHandler;
import ctrip.android.hotel.view.UI.image.gallery.HotelCollectPopWindowHandler;
import ctrip.android.hotel.view.UI.image.gallery.HotelGalleryActivityNew;
import ctrip.android.hotel.view.UI.image.gallery.presenter.HotelImageEditPreviewPresenter;
import ctrip.android.hotel.view.UI.list.BaseFragment;
import ctrip.android.hotel.view.UI.utils.HotelLogUtil;
import ctrip.android.hotel.view.common.tools.HotelUtils;
import ctrip.android.hotel.view.common.widget.ImageTextView;
import ctrip.android.hotel.view.common.widget.bottombar.EnshrineActionListener;
import ctrip.android.hotel.view.common.widget.bottombar.HotelBottomBarData;
import ctrip.android.hotel.view.common.widget.bottombar.HotelBottomBarPresenter;
import ctrip.android.hotel.viewmodel.HotelCommentImageUploadDataModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.login.CtripLoginManager;
import ctrip.business.login.CtripLoginModel;
import ctrip.business.pic.picupload.ImagePicker;
import ctrip.foundation.util.CtripURLUtil;
import ctrip.foundation.util.DeviceUtil;
import ctrip.foundation.util.LogUtil;
import ctrip.foundation.util.StringUtil;
import ctrip.foundation.util.UBTLogUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Also a RadioGroup listener: check changes on tabGroup arrive in onCheckedChanged, which is
 * registered only outside only-user-album mode.
 */
public class HotelGalleryActivityFragment extends BaseFragment implements RadioGroup.OnCheckedChangeListener {
    /**
     * Request code checked in onActivityResult; a RESULT_OK result with this code runs lookUpRoom.
     */
    public static final int HOTEL_GALLERY_TO_VIDEO = 1010;
    /**
     * Message what for the album picture request; PictureHandler acts only on messages with this
     * value and casts their obj to the response.
     */
    public final static int MESSAGE_HOTEL_AlBUM_SERVICE = 1000;
    public static String GALLERY_FRAGMENT = HotelGalleryActivityFragment.class.getSimpleName();
    private View rootView;
    private RadioGroup tabGroup;
    /**
     * The child gallery fragment now shown. initFragments sets it to the default tab's fragment
     * and switchToCategory replaces it; goBack, onActivityResult and tracePicture read it.
     */
    private Fragment currentFragment;
    /**
     * Created only on the arguments path with a bottom bar model. On the URL path, every method
     * that null-checks it does nothing: collect status, favorites, look-room and the unread count.
     */
    private HotelBottomBarPresenter bottomBarPresenter;
    private View titleLayout;
    private ImageTextView collectView;
    private ImageView photoInviteView;
    private Drawable uncollectedDrawable = HotelUtils.getDrawable(R.drawable.hotel_collect_icon_white_peacock_2x);
    private Drawable collectedDrawable = HotelUtils.getDrawable(R.drawable.hotel_collected_icon_white_peacock_2x);
    /**
     * Radio buttons keyed by category id, so initTabs reuses a button for a category it has
     * already built.
     */
    private Map<Integer, RadioButton> radioButtons = new HashMap<Integer, RadioButton>();
    /**
     * Set only when the page opens from a URL; it stops initBottomBarAndViews from creating the
     * bottom bar.
     */
    private boolean fromUrl;
    private HotelGalleryPageRequest pageRequest = new HotelGalleryPageRequest();
    /**
     * Category id to non-empty name, filled by getTraceParams; initTabs makes one tab per entry.
     */
    private Map<Integer, String> categoryNames = new HashMap<Integer, String>();
    private HotelBottomBarData bottomBarData;
    private ArrayList<AlbumCategory> albumCategories;
    /**
     * Only the URL path assigns this, so it stays null on the arguments path and
     * handleAlbumResponse keeps the full category list there.
     */
    private String displayType;
    /**
     * Child fragments keyed by category id, filled by initFragments; whenever it has entries,
     * switchToCategory looks up here instead of using the fragment manager's tag lookup.
     */
    private SparseArray<Fragment> fragmentsByCategory = new SparseArray<Fragment>();
    /**
     * Starts true and is cleared after the first child fragment is created, so only that fragment
     * starts with its exposure flag set. Each other fragment starts unset, and switchToCategory
     * records its video and filter exposure logs the first time it is shown.
     */
    public boolean misHasRecordExposedLog = true;
    public boolean mIsOnlyUserAlbumModel = false;//新版相册页是否是只有用户点评相册的模式
    /**
     * Built at the end of refreshAfterService; startUploadPicPanel opens no panel while it is
     * null, for example after the URL path finished the activity early.
     */
    private HotelImageEditPreviewPresenter imageEditPresenter;
    //酒店数据类型，2 = 海外
    private int hotelDataType;
    /**
     * Receives both the album request message and the bottom bar presenter's traffic; onDestroy
     * clears its queue.
     */
    private PictureHandler messageHandler = new PictureHandler();
    /**
     * Passes the album response from the message obtained in refreshAfterService to
     * handleAlbumResponse.
     */
    private class PictureHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            // The same forwarding check every method here uses: a non-null interface for this key
            // and index takes the call, and the code below is skipped.
            if (ASMUtils.getInterface("0991dc1e9c1898a9c40088b3001d21ff", 1) != null) {
                ASMUtils.getInterface("0991dc1e9c1898a9c40088b3001d21ff", 1).accessFunc(1, new Object[]{msg}, this);
                return;
            }
            if (msg.what == MESSAGE_HOTEL_AlBUM_SERVICE) {
                handleAlbumResponse((HotelAlbumPictureResponse) msg.obj);
            }
        }
    }

    /**
     * Answers the collect pop window's questions from this fragment's state; each answer falls
     * back to false, or to doing nothing, when the bottom bar or collect view is missing.
     */
    private HotelCollectPopWindowHandler collectPopWindowHandler = new HotelCollectPopWindowHandler(new HotelCollectPopWindowHandler.HotelCollectPopWindowHandlerListener() {
        @Override
        public boolean isCollected() {
            if (ASMUtils.getInterface("c457b2c7d6dacc04230d4a245d79945d", 1) != null) {
                return (boolean) ASMUtils.getInterface("c457b2c7d6dacc04230d4a245d79945d", 1).accessFunc(1, new Object[0], this);
            }
            if (bottomBarPresenter != null) {
                return bottomBarPresenter.isCollected();
            }
            return false;
        }

        @Override
        public boolean isCollectViewImageOnlyMode() {
            if (ASMUtils.getInterface("c457b2c7d6dacc04230d4a245d79945d", 2) != null) {
                return (boolean) ASMUtils.getInterface("c457b2c7d6dacc04230d4a245d79945d", 2).accessFunc(2, new Object[0], this);
            }
            if (collectView != null) {
                return collectView.isImageOnlyMode();
            }
            return false;
        }

        @Override
        public void gotoMyFavorites() {
            if (ASMUtils.getInterface("c457b2c7d6dacc04230d4a245d79945d", 3) != null) {
                ASMUtils.getInterface("c457b2c7d6dacc04230d4a245d79945d", 3).accessFunc(3, new Object[0], this);
                return;
            }
            if (bottomBarData != null) {
                // Uses the bottom bar data's city and dates, so nothing opens while bottomBarData
                // is null, as on the URL path.
                HotelUtils.gotoMyFavorites(getActivity(), bottomBarData.getHotelCityId(), bottomBarData.getCheckIn(), bottomBarData.getCheckOut());
            }
        }
    });
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (ASMUtils.getInterface("cbf3f1e952e684d4fe55c7b404e5c359", 2) != null) {
            return (View) ASMUtils.getInterface("cbf3f1e952e684d4fe55c7b404e5c359", 2).accessFunc(2, new Object[]{inflater, container, savedInstanceState}, this);
        }
        // Inflated without attaching; the fragment manager adds the view to the container itself.
        return inflater.inflate(R.layout.hotel_image_album_new_layout, container, false);
    }

    /**
     * Order matters here. rootView must be set before an album response can arrive, because
     * handleAlbumResponse rebuilds the views from it. refreshAfterService must run before the view
     * setup, because it fills pageRequest, bottomBarData, albumCategories, fromUrl and
     * mIsOnlyUserAlbumModel, which those steps read.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        if (ASMUtils.getInterface("cbf3f1e952e684d4fe55c7b404e5c359", 3) != null) {
            ASMUtils.getInterface("cbf3f1e952e684d4fe55c7b404e5c359", 3).accessFunc(3, new Object[]{view, savedInstanceState}, this);
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        HotelStatusBarUtil.initStatusBar(getActivity());
        rootView = view;
        // Clears the four stored filter and video log markers before any child fragment is
        // created.
        hasLoadingLayout();
        refreshAfterService();
        // On the URL path albumCategories is still unset at this point; handleAlbumResponse
        // repeats these two calls once the categories arrive.
        initBottomBarAndViews(view);
        initFragments();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (ASMUtils.getInterface("cbf3f1e952e684d4fe55c7b404e5c359", 4) != null) {
            ASMUtils.getInterface("cbf3f1e952e684d4fe55c7b404e5c359", 4).accessFunc(4, new Object[]{savedInstanceState}, this);
            return;
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        if (ASMUtils.getInterface("cbf3f1e952e684d4fe55c7b404e5c359", 5) != null) {
            ASMUtils.getInterface("cbf3f1e952e684d4fe55c7b404e5c359", 5).accessFunc(5, new Object[0], this);
            return;
        }
        super.onResume();
        // The unread count is requested on every resume, but only with a bottom bar and a nonzero
        // master hotel id.
        if (bottomBarPresenter != null && pageRequest.masterHotelId != 0) {
            bottomBarPresenter.sendGetUnreadConversation();
        }
    }
    /**
     * 重置筛选和视频曝光日志的记录标记
     */
    private void hasLoadingLayout() {
        if (ASMUtils.getInterface("cbf3f1e952e684d4fe55c7b404e5c359", 6) != null) {
            ASMUtils.getInterface("cbf3f1e952e684d4fe55c7b404e5c359", 6).accessFunc(6, new Object[0], this);
            return;
        }
        HotelSharedPreferenceUtils.getInstance().saveBooleanValue("record_office_filter_tag", false);
        HotelSharedPreferenceUtils.getInstance().saveBooleanValue("record_user_filter_tag", false);
        HotelSharedPreferenceUtils.getInstance().saveBooleanValue("record_office_video_tag", false);
        HotelSharedPreferenceUtils.getInstance().saveBooleanValue("record_user_video_tag", false);
    }

    /**
     * 供HotelGalleryFragments提供必要的页面参数用
     *
     * @return
     */
    public HotelGalleryPageRequest getHotelGalleryPageRequest() {
        if (ASMUtils.getInterface("cbf3f1e952e684d4fe55c7b404e5c359", 7) != null) {
            return (HotelGalleryPageRequest) ASMUtils.getInterface("cbf3f1e952e684d4fe55c7b404e5c359", 7).accessFunc(7, new Object[0], this);
        }
        // Returns the field itself, so callers holding it also see the changes handleAlbumResponse
        // makes later.
        return pageRequest;
    }


    /**
     * Fills page state from a HotelGalleryPageRequest stored in the arguments under its simple
     * class name, or else from the activity's URI. With neither, the host activity is finished and
     * the method returns before the image edit presenter is created.
     */
    private void refreshAfterService() {
        if (ASMUtils.getInterface("cbf3f1e952e684d4fe55c7b404e5c359", 8) != null) {
            ASMUtils.getInterface("cbf3f1e952e684d4fe55c7b404e5c359", 8).accessFunc(8, new Object[0], this);
            return;
        }
        Bundle arguments = getArguments();
        Uri uri = HotelUrlHandler.getUriFormActivity(getActivity());
        if (arguments != null && arguments.getSerializable(HotelGalleryPageRequest.class.getSimpleName()) instanceof HotelGalleryPageRequest) {
            pageRequest = (HotelGalleryPageRequest) arguments.getSerializable(HotelGalleryPageRequest.class.getSimpleName());
            // The bottom bar model is removed from the session, so it is read once here, while the
            // category list stays stored under its key.
            bottomBarData = (HotelBottomBarData) Session.getSessionInstance().removeAttribute("hotelBottomBarModel");
            albumCategories = (ArrayList<AlbumCategory>) Session.getSessionInstance().getAttribute("image_bundle_data");
            // Only-user mode means exactly one category, with id 2. For example, [2] gives true,
            // while [1, 2] or an empty list gives false.
            mIsOnlyUserAlbumModel = CollectionUtils.isListEmpty(albumCategories) ? false : albumCategories.size() == 1 && albumCategories.get(0) != null && albumCategories.get(0).categoryID == 2;
            pageRequest.mIsOnlyUserAlbumModel = mIsOnlyUserAlbumModel;
            pageRequest.mHotelBottomBarModel = bottomBarData;
        } else {
            if (uri == null) {
                if (getActivity() != null && !getActivity().isFinishing()) {
                    getActivity().finish();
                }
                return;
            }
            // Query values are copied into an Object-valued map for the trace logger; both the
            // fail trace and the success trace log every parameter.
            Map<String, String> map = CtripURLUtil.getValueMap(uri);
            Map<String, Object> traceMap = new HashMap<String, Object>();
            for(Map.Entry<String, String> entry : map.entrySet()){
                traceMap.put(entry.getKey(), entry.getValue());
            }
            // The hotel id comes from the c1 parameter; zero or less shows a toast, logs the fail
            // trace and finishes the activity.
            int hotelId = StringUtil.toInt(map.get("c1"));
            if (hotelId <= 0) {
                HotelUtils.showToast("请传入正确参数");
                HotelActionLogUtil.logTrace("o_hotel_photo_url_fail", traceMap);
                getActivity().finish();
                return;
            }
            // Kept in a field: handleAlbumResponse derives isOversea from it, and onCheckedChanged
            // lets a positive value override pageRequest.isOversea.
            hotelDataType = StringUtil.toInt(map.get("hotelDataType"));
            HotelGalleryPageRequest request = new HotelGalleryPageRequest();
            request.hotelId = hotelId;
            request.isFromUrl = true;
            pageRequest = request;
            fromUrl = true;
            displayType = map.get("displayType");//相册页类型，2 = 仅用户照片
            HotelActionLogUtil.logTrace("o_hotel_photo_url", traceMap);
            // The message carries MESSAGE_HOTEL_AlBUM_SERVICE, so when it is dispatched on
            // messageHandler its response reaches handleAlbumResponse.
            Message message = messageHandler.obtainMessage(MESSAGE_HOTEL_AlBUM_SERVICE);
            requestAlbumPictures(request.hotelId, message, hotelDataType);
        }
        imageEditPresenter = new HotelImageEditPreviewPresenter((CtripBaseActivity) getActivity());
    }


    /**
     * 处理相册图片接口的返回，displayType为2时只保留用户照片分类
     *
     * @param response HotelAlbumPictureResponse
     */
    private void handleAlbumResponse(HotelAlbumPictureResponse response) {
        if (ASMUtils.getInterface("cbf3f1e952e684d4fe55c7b404e5c359", 1) != null) {
            ASMUtils.getInterface("cbf3f1e952e684d4fe55c7b404e5c359", 1).accessFunc(1, new Object[]{response}, this);
            return;
        }
        getArguments();
        // A null response leaves the page as onViewCreated built it.
        if (response == null) {
            return;
        }
        if (!StringUtil.emptyOrNull(displayType) && displayType.equals("2")) {
            albumCategories = filterUserAlbumCategories(response.albumCategoryList);
        } else {
            albumCategories = response.albumCategoryList;
        }
        // Recomputed from the possibly filtered list, so displayType 2 with one user category
        // gives only-user mode: the upload button is hidden and the default tab is 2.
        mIsOnlyUserAlbumModel = albumCategories.size() == 1 && albumCategories.get(0) != null && albumCategories.get(0).categoryID == 2;
        pageRequest.imageCount = response.showNum;
        // A hotelDataType of 2 from the URL gives true; any other value, including the field's
        // unset value on the arguments path, gives false.
        pageRequest.isOversea = hotelDataType == 2 ? true : false;//2 = 海外
        pageRequest.mIsOnlyUserAlbumModel = mIsOnlyUserAlbumModel;
        // displayType "2" keeps only category 2 and sets isFromUrl to false. Any other value,
        // including none, keeps every category and sets isFromUrl to true. This sets the field
        // pageRequest, which on the URL path is the request built in refreshAfterService.
        pageRequest.isFromUrl = !"2".equals(displayType);

        pageRequest.mHotelBottomBarModel = bottomBarData;
        // pageRequest is updated even when the activity is gone; only the view rebuild is skipped.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        // rootView was stored in onViewCreated; this second pass sees the categories and builds
        // the tabs and fragments from them.
        initBottomBarAndViews(rootView);
        initFragments();
    }

    /**
     * 过滤全量的图集，得到用户照片相册分类
     *
     * @param albumCategoryList
     * @return ArrayList<AlbumCategory>
     */
    private ArrayList<AlbumCategory> filterUserAlbumCategories(ArrayList<AlbumCategory> albumCategoryList) {
        if (ASMUtils.getInterface("cbf3f1e952e684d4fe55c7b404e5c359", 9) != null) {
            return (ArrayList<AlbumCategory>) ASMUtils.getInterface("cbf3f1e952e684d4fe55c7b404e5c359", 9).accessFunc(9, new Object[]{albumCategoryList}, this);
        }
        ArrayList<AlbumCategory> userAlbumCategories = new ArrayList<AlbumCategory>();
        // Keeps the non-null entries with category id 2, in their original order; an input of [1,
        // 2, 3] yields [2].
        for (AlbumCategory albumCategory : albumCategoryList) {
            if (albumCategory == null) {
                continue;
            }
            if (albumCategory.categoryID != 2) {
                continue;
            }
            userAlbumCategories.add(albumCategory);
        }
        return userAlbumCategories;
    }

    /**
     * 请求获取图片
     *
     * @param hotelId       hotelId
     * @param message       Message
     * @param hotelDataType 1 = 国内; 2 = 海外.
     */
    private void requestAlbumPictures(int hotelId, Message message, int hotelDataType) {
        if (ASMUtils.getInterface("cbf3f1e952e684d4fe55c7b404e5c359", 10) != null) {
            ASMUtils.getInterface("cbf3f1e952e684d4fe55c7b404e5c359", 10).accessFunc(10, new Object[]{hotelId, message, hotelDataType}, this);
            return;
        }
        HotelAlbumPictureRequest request = new HotelAlbumPictureRequest();
        request.hotelID = hotelId;

        // A value below 1, such as 0 or -1, is sent as 1.
        request.hotelDataType = hotelDataType < 1 ? 1 : hotelDataType;//1 = 国内; 2 = 海外.未传参数默认为国内
        HotelClientCommunicationUtils.requestSOTPRequest(request, message, "requestHotelAlbumPicture", getActivity());
    }

    /**
     * 控制是否显示上传图片按钮
     *
     * @param show
     */
    public void isShowUploadImage(boolean show) {
        if (ASMUtils.getInterface("cbf3f1e952e684d4fe55c7b404e5c359", 11) != null) {
            ASMUtils.getInterface("cbf3f1e952e684d4fe55c7b404e5c359", 11).accessFunc(11, new Object[]{new Byte(show ? (byte) 1 : (byte) 0)}, this);
            return;
        }
        // Needs initTitleViews to have run first, since photoInviteView is assigned there; in
        // only-user mode the button stays hidden whatever show is.
        photoInviteView.setVisibility(show && !mIsOnlyUserAlbumModel ? View.VISIBLE : View.GONE);
    }

    /**
     * 初始化底栏和header
     *
     * @param view
     */
    private void initBottomBarAndViews(View view) {
        if (ASMUtils.getInterface("cbf3f1e952e684d4fe55c7b404e5c359", 12) != null) {
            ASMUtils.getInterface("cbf3f1e952e684d4fe55c7b404e5c359", 12).accessFunc(12, new Object[]{view}, this);
            return;
        }
        // The bottom bar lives in the hotel_gallery_bottom_layout container and shares
        // messageHandler with the album request.
        if (!fromUrl && pageRequest != null && pageRequest.mHotelBottomBarModel != null) {
            bottomBarPresenter = new HotelBottomBarPresenter(this, (ViewGroup) view.findViewById(R.id.hotel_gallery_bottom_layout), messageHandler, "gallery");
            // Collect results from the bottom bar keep the title's collect button in step. A
            // successful collect also shows the tip bubble over it; a failure does nothing here.
            bottomBarPresenter.setEnshrineActionListener(new EnshrineActionListener() {
                @Override
                public void onSuccess(boolean isEnshrine) {
                    if (ASMUtils.getInterface("a4a70c8246c0be057a742fe766265a72", 1) != null) {
                        ASMUtils.getInterface("a4a70c8246c0be057a742fe766265a72", 1).accessFunc(1, new Object[]{new Byte(isEnshrine ? (byte) 1 : (byte) 0)}, this);
                        return;
                    }
                    refreshCollectViewStatus();
                    if (isEnshrine) {
                        //播放气泡
                        collectPopWindowHandler.showCollectStatusDialogTip(collectView);
                    }
                }

                @Override
                public void onFail(boolean isEnshrine) {
                    if (ASMUtils.getInterface("a4a70c8246c0be057a742fe766265a72", 2) != null) {
                        ASMUtils.getInterface("a4a70c8246c0be057a742fe766265a72", 2).accessFunc(2, new Object[]{new Byte(isEnshrine ? (byte) 1 : (byte) 0)}, this);
                    }
                }

                @Override
                public void onStatusChange() {
                    if (ASMUtils.getInterface("a4a70c8246c0be057a742fe766265a72", 3) != null) {
                        ASMUtils.getInterface("a4a70c8246c0be057a742fe766265a72", 3).accessFunc(3, new Object[0], this);
                        return;
                    }
                    refreshCollectViewStatus();
                }
            });

            // Drawn in the all-data-arrived state from the passed model, then given the master
            // hotel id that onResume also checks.
            bottomBarPresenter.refreshView(bottomBarPresenter.getSTATE_HOTEL_ALL_DATA_ARRIVED(), pageRequest.mHotelBottomBarModel);
            bottomBarPresenter.setMasterHotelId(pageRequest.masterHotelId);
        }
        initTabs(view);
        initTitleViews(view);
        // Hidden-header mode adds 20dp of top padding; initTitleViews also hides the back and
        // upload buttons in this mode.
        if (pageRequest.isHide) {
            view.setPadding(0, DeviceUtil.getPixelFromDip(20), 0, 0);
        }

    }

    /**
     * 初始化标题等视图
     *
     * @param view
     */
    private void initTitleViews(View view) {
        if (ASMUtils.getInterface("cbf3f1e952e684d4fe55c7b404e5c359", 13) != null) {
            ASMUtils.getInterface("cbf3f1e952e684d4fe55c7b404e5c359", 13).accessFunc(13, new Object[]{view}, this);
            return;
        }
        titleLayout = view.findViewById(R.id.hotel_image_album_title_layout);
        photoInviteView = view.findViewById(R.id.gallery_photo_invite_img);
        photoInviteView.setOnClickListener(photoInviteClickListener);
        photoInviteView.setVisibility(View.GONE);
        if (!mIsOnlyUserAlbumModel) {
            photoInviteView.setVisibility(View.VISIBLE);
            photoInviteView.setOnClickListener(photoInviteClickListener);
        }
        // Collect button setup uses mode 1, a fully transparent background and a white icon tint.
        // refreshCollectViewStatus then sets the icon and text from the bottom bar, or leaves them
        // unchanged when there is none.
        collectView = titleLayout.findViewById(R.id.itv_collect);
        if (collectView != null) {
            collectView.transformMode(1);
            collectView.setBackgroundAlphaChannel(0x00);
            collectView.setIconTint(0xffffffff);
            // A tap goes straight to login or the favorite request without the tip bubble; the
            // bubble appears later from the enshrine listener on success.
            collectView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ASMUtils.getInterface("3ce76386b0ecc16148813f9b360d1d2e", 1) != null) {
                        ASMUtils.getInterface("3ce76386b0ecc16148813f9b360d1d2e", 1).accessFunc(1, new Object[]{v}, this);
                        return;
                    }
                    startToEnshrineAndNotShowTipWindow();
                }
            });
            refreshCollectViewStatus();
        }
        // The collect pop window is anchored to the title layout.
        collectPopWindowHandler.setView(titleLayout);
        view.findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ASMUtils.getInterface("b821bd078bebd1f484eea620a16cdde1", 1) != null) {
                    ASMUtils.getInterface("b821bd078bebd1f484eea620a16cdde1", 1).accessFunc(1, new Object[]{v}, this);
                    return;
                }
                goBack();
            }
        });
        // These two lines run last, so they decide the final visibility. The invite button stays
        // hidden in only-user-album mode.
        view.findViewById(R.id.btn_back).setVisibility(pageRequest.isHide ? View.GONE : View.VISIBLE);
        view.findViewById(R.id.gallery_photo_invite_img).setVisibility(pageRequest.isHide || mIsOnlyUserAlbumModel ? View.GONE : View.VISIBLE);
    }

    /**
     * Logged-in users send the favorite request. Others go to login with the key
     * login_before_enshrine, and onActivityResult resends the request when that key comes back.
     */
    public void startToEnshrineAndNotShowTipWindow() {
        if (ASMUtils.getInterface("cbf3f1e952e684d4fe55c7b404e5c359", 14) != null) {
            ASMUtils.getInterface("cbf3f1e952e684d4fe55c7b404e5c359", 14).accessFunc(14, new Object[0], this);
            return;
        }
        if (CtripLoginManager.isMemberLogin()) {
            sendFavoriteService(true);
        } else {
            jumpToLoginPage(getActivity(), "login_before_enshrine");
        }
    }

    /**
     * Reads the collected state from the bottom bar presenter, and changes nothing when the
     * presenter or collect view is missing. In a live room the collect button is hidden.
     */
    public void refreshCollectViewStatus() {
        if (ASMUtils.getInterface("cbf3f1e952e684d4fe55c7b404e5c359", 15) != null) {
            ASMUtils.getInterface("cbf3f1e952e684d4fe55c7b404e5c359", 15).accessFunc(15, new Object[0], this);
            return;
        }
        if (collectView != null && bottomBarPresenter != null) {
            if (bottomBarPresenter.isLiveRoom()) {
                collectView.setVisibility(View.GONE);
                return;
            }
            collectView.setVisibility(View.VISIBLE);
            if (bottomBarPresenter.isCollectedHotel()) {
                collectView.setIconImageDrawable(collectedDrawable);
                collectView.setIntroText("已收藏");
            } else {
                collectView.setIconImageDrawable(uncollectedDrawable);
                // Only the uncollected icon gets the #333333 tint; the collected branch keeps
                // whatever tint was set before.
                collectView.setIconTint(Color.parseColor("#333333"));
                collectView.setIntroText("收藏");
            }
        }
    }


    private View.OnClickListener photoInviteClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (ASMUtils.getInterface("fbf0155e4a491282b184a07586c013d6", 1) != null) {
                ASMUtils.getInterface("fbf0155e4a491282b184a07586c013d6", 1).accessFunc(1, new Object[]{v}, this);
                return;
            }
            onPhotoinviteClick();
        }
    };

    /**
     * Protected hook for the upload button: it logs the camera trace, then opens the upload panel,
     * going through login first when needed.
     */
    protected void onPhotoinviteClick() {
        if (ASMUtils.getInterface("cbf3f1e952e684d4fe55c7b404e5c359", 16) != null) {
            ASMUtils.getInterface("cbf3f1e952e684d4fe55c7b404e5c359", 16).accessFunc(16, new Object[0], this);
            return;
        }
        UBTLogUtil.logDevTrace("o_hotel_camera", null);
        startUploadPicPanel();
    }

    /**
     * 收集各相册分类的名称
     */
    private void getTraceParams() {
        // Names accumulate across calls, and a later category with the same id replaces the
        // earlier name; null categories and categories with an empty name get no tab.
        if (ASMUtils.getInterface("cbf3f1e952e684d4fe55c7b404e5c359", 17) != null) {
            ASMUtils.getInterface("cbf3f1e952e684d4fe55c7b404e5c359", 17).accessFunc(17, new Object[0], this);
            return;
        }
        if (CollectionUtils.isListEmpty(albumCategories)) {
            return;
        }
        for (AlbumCategory albumCategory : albumCategories) {
            if (albumCategory == null) {
                continue;
            }
            if (StringUtil.emptyOrNull(albumCategory.categoryName)) {
                continue;
            }
            categoryNames.put(albumCategory.categoryID, albumCategory.categoryName);
        }


    }

    private void initTabs(View view) {
        if (ASMUtils.getInterface("cbf3f1e952e684d4fe55c7b404e5c359", 18) != null) {
            ASMUtils.getInterface("cbf3f1e952e684d4fe55c7b404e5c359", 18).accessFunc(18, new Object[]{view}, this);
            return;
        }
        tabGroup = (RadioGroup) view.findViewById(R.id.hotel_image_album_title_rg);
        // Tabs are built from categoryNames, so it must be filled here before the loop.
        getTraceParams();
        for (Map.Entry<Integer, String> item : categoryNames.entrySet()) {
            if (item == null) {
                continue;
            }
            int category = item.getKey();
            String name = item.getValue();
            RadioButton tabBtn = radioButtons.get(category);
            if (tabBtn == null) {
                tabBtn = new RadioButton(getContext());
            }
            // Category 1 is checked and takes the left background; every other category takes the
            // right background, or none in only-user mode.
            if (1 == category) {
                tabBtn.setChecked(true);
                tabBtn.setBackground(getResources().getDrawable(R.drawable.hotel_image_radio_btn_selector_left));
            } else {
                if (mIsOnlyUserAlbumModel) {
                    tabBtn.setBackground(null);
                } else {
                    tabBtn.setBackground(getResources().getDrawable(R.drawable.hotel_image_radio_btn_selector_right));
                }
            }
            // The checked tab uses the ffffff color resource and the others the 0086f6 one;
            // onCheckedChanged applies the same rule on later checks.
            int dafaultTextColorId = R.color.hotel_color_0086f6;
            if (tabBtn.isChecked()) {
                dafaultTextColorId = R.color.hotel_color_ffffff;
            }
            tabBtn.setTextColor(ContextCompat.getColor(tabBtn.getContext(), dafaultTextColorId));
            tabBtn.setTextSize(13);
            tabBtn.setText(name);
            tabBtn.setGravity(Gravity.CENTER);
            tabBtn.setButtonDrawable(new ColorDrawable(Color.TRANSPARENT));
            radioButtons.put(category, tabBtn);
            RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
            params.gravity = Gravity.CENTER;
            params.weight = 1;
            // The category id is both the tag, read back in onCheckedChanged, and the view id, so
            // checkedId equals the category id; that is why checkedId 2 marks the user photo tab.
            tabBtn.setTag(category);
            tabBtn.setId(category);
            tabGroup.addView(tabBtn, params);
        }
        // In only-user mode no listener is set, so tab checks cause no switching or tracing.
        if (!mIsOnlyUserAlbumModel) {
            tabGroup.setOnCheckedChangeListener(this);
        }
    }


    /**
     * Builds one HotelGalleryFragmentNew per non-null category in a single transaction. Each is
     * added to the content layout with its category id as tag, and only the default tab's fragment
     * is shown.
     */
    private void initFragments() {
        if (ASMUtils.getInterface("cbf3f1e952e684d4fe55c7b404e5c359", 19) != null) {
            ASMUtils.getInterface("cbf3f1e952e684d4fe55c7b404e5c359", 19).accessFunc(19, new Object[0], this);
            return;
        }
        collectPopWindowHandler.setTargetActivity(getActivity());
        FragmentManager fragmentManager = getChildFragmentManager();
        int default_tag = mIsOnlyUserAlbumModel ? 2 : 1;//默认选中的tab：仅用户照片模式下为用户照片，否则为全部
        // If a fragment tagged "1" is already present, no new children are added.
        Fragment existingFragment = fragmentManager.findFragmentByTag(String.valueOf(1));
        FragmentTransaction trancation = fragmentManager.beginTransaction();
        Fragment defaultFragment = null;
        if (existingFragment == null) {
            // An empty or unset list returns before anything is committed, leaving currentFragment
            // as it was.
            if (CollectionUtils.isListEmpty(albumCategories)) {
                return;
            }
            for (AlbumCategory albumCategory : albumCategories) {
                if (albumCategory == null) {
                    continue;
                }
                // Each child gets its own category id plus the shared pageRequest and the full
                // category list.
                HotelGalleryFragmentNew galleryFragment = HotelGalleryFragmentNew.newInstance(albumCategory.categoryID, pageRequest, albumCategories);
                galleryFragment.setHasRecordExposedLog(misHasRecordExposedLog);
                misHasRecordExposedLog = false;
                fragmentsByCategory.put(albumCategory.categoryID, galleryFragment);
                trancation.add(R.id.hotel_album_content_layout, galleryFragment, String.valueOf(albumCategory.categoryID));
            }
            // Only the fragment whose key matches default_tag is shown. With keys 1 and 2 and
            // only-user mode off, 1 is shown and 2 hidden.
            for (int i = 0; i < fragmentsByCategory.size(); i++) {
                int camera = fragmentsByCategory.keyAt(i);
                Fragment fragment = fragmentsByCategory.get(camera);
                if (fragment == null) {
                    continue;
                }
                if (default_tag == camera) {
                    trancation.show(fragment);
                    defaultFragment = fragment;
                } else {
                    trancation.hide(fragment);
                }
            }
            // commitAllowingStateLoss lets the commit go through even after the activity's state
            // was saved, which can happen when the album response arrives late.
            trancation.commitAllowingStateLoss();
        }
        currentFragment = defaultFragment;
    }


    /**
     * Hides the current child and shows the one for categoryID, taken from fragmentsByCategory
     * when it has entries and otherwise found by tag in the fragment manager.
     */
    private void switchToCategory(Integer categoryID) {
        if (ASMUtils.getInterface("cbf3f1e952e684d4fe55c7b404e5c359", 20) != null) {
            ASMUtils.getInterface("cbf3f1e952e684d4fe55c7b404e5c359", 20).accessFunc(20, new Object[]{categoryID}, this);
            return;
        }
        FragmentManager fragmentManager = getChildFragmentManager();
        Fragment nextFragment = fragmentManager.findFragmentByTag(String.valueOf(categoryID));
        androidx.fragment.app.FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

        if (fragmentTransaction == null) {
            return;
        }
        if (currentFragment != null) {
            fragmentTransaction.hide(currentFragment);
        }

        if (fragmentsByCategory.size() > 0) {
            nextFragment = fragmentsByCategory.get(categoryID);
        }
        currentFragment = nextFragment;
        // A fragment shown without its exposure flag sets the flag and records its video and
        // filter exposure logs, so each fragment logs them once.
        if (currentFragment != null && currentFragment instanceof HotelGalleryFragmentNew &&
                !((HotelGalleryFragmentNew) currentFragment).getHasRecordExposedLog()) {
            ((HotelGalleryFragmentNew) currentFragment).setHasRecordExposedLog(true);
            ((HotelGalleryFragmentNew) currentFragment).recordVideoExposedLog();
            ((HotelGalleryFragmentNew) currentFragment).recordFilterExposedLog();
        }
        fragmentTransaction.show(nextFragment).commitAllowingStateLoss();
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (ASMUtils.getInterface("cbf3f1e952e684d4fe55c7b404e5c359", 21) != null) {
            ASMUtils.getInterface("cbf3f1e952e684d4fe55c7b404e5c359", 21).accessFunc(21, new Object[]{group, checkedId}, this);
            return;
        }
        if (!mIsOnlyUserAlbumModel) {
            // Recolors every tab so only the checked one uses the ffffff color, then switches by
            // the button's Integer tag and traces the new current fragment.
            RadioButton checkedButton = (RadioButton) rootView.findViewById(checkedId);
            for (int index = 0; index < group.getChildCount(); index++) {
                View childView = group.getChildAt(index);
                if (childView == null) {
                    continue;
                }
                int dafaultTextColorId = childView.getId() == checkedId ? R.color.hotel_color_ffffff : R.color.hotel_color_0086f6;
                ((RadioButton) childView).setTextColor(ContextCompat.getColor(childView.getContext(), dafaultTextColorId));
            }
            if (checkedButton != null) {
                Object tag = checkedButton.getTag();
                if (tag != null && tag instanceof Integer) {
                    switchToCategory((Integer) tag);
                    tracePicture();
                }

            }
        }
        // Guest photo tab trace. isOversea comes from pageRequest unless hotelDataType is
        // positive; then 2 means oversea and any other positive value means inland. isOversea
        // picks both the event code and the subtab value.
        if (checkedId == 2) {
            boolean isOversea = pageRequest != null ? pageRequest.isOversea : false;
            if (hotelDataType > 0) {//hotelDataType有值时以其为准
                isOversea = hotelDataType == 2 ? true : false;//2 = 海外
            }
            String eventCode = isOversea ? "c_htl_c_app_oversea_dtlpicture_guestprint_click" : "c_htl_c_app_inland_dtlpicture_guestprint_click";
            Map<String, Object> map = new HashMap<>();
            map.put("subtab", isOversea ? "oversea" : "inland");
            UBTLogUtil.logDevTrace(eventCode, map);
            HotelLogUtil.e("tracePicture", eventCode);
        }
    }

    public void goBack() {
        if (ASMUtils.getInterface("cbf3f1e952e684d4fe55c7b404e5c359", 22) != null) {
            ASMUtils.getInterface("cbf3f1e952e684d4fe55c7b404e5c359", 22).accessFunc(22, new Object[0], this);
            return;
        }
        // The favorite state goes back to the caller only when the page opened with hasEnshrine
        // and a gallery fragment is current; without a bottom bar it is false.
        if (currentFragment != null && currentFragment instanceof HotelGalleryFragmentNew && pageRequest != null && pageRequest.hasEnshrine) {
            Intent intent = new Intent();
            intent.putExtra("favoriteState", bottomBarPresenter != null ? bottomBarPresenter.isCollected() : false);
            getActivity().setResult(Activity.RESULT_OK, intent);
        }
        finishGalleryActivity();

    }

    private void finishGalleryActivity() {
        if (ASMUtils.getInterface("cbf3f1e952e684d4fe55c7b404e5c359", 23) != null) {
            ASMUtils.getInterface("cbf3f1e952e684d4fe55c7b404e5c359", 23).accessFunc(23, new Object[0], this);
            return;
        }
        // Finishes only when hosted by HotelGalleryActivityNew; under another host nothing
        // happens.
        if (getActivity() instanceof HotelGalleryActivityNew) {
            getActivity().finish();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (ASMUtils.getInterface("cbf3f1e952e684d4fe55c7b404e5c359", 24) != null) {
            ASMUtils.getInterface("cbf3f1e952e684d4fe55c7b404e5c359", 24).accessFunc(24, new Object[]{requestCode, resultCode, data}, this);
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        // Results without extras are ignored entirely, including a video result.
        if (data == null || data.getExtras() == null) {
            return;
        }
        // For request code 16385, a cancel closes the gallery; otherwise the returned tags decide.
        // The fragment tag login_before_enshrine resends the favorite request, and a callback tag
        // of 1 or 2 reopens the upload panel; a missing callback tag reads as -1 and does nothing.
        if (16385 == requestCode) {
            if (resultCode == Activity.RESULT_CANCELED) {
                finishGalleryActivity();
                return;
            }

            Bundle bundle = data.getExtras();
            int callBackTag = bundle.getInt("login callback tag", -1);
            String fragmentTag = bundle.getString("login fragment tag");

            if ("login_before_enshrine".equals(fragmentTag)) {
                sendFavoriteService(true);
            } else if (callBackTag == 1 || callBackTag == 2) {
                startUploadPicPanel();
            }
        }
        // The look-room action runs only while a gallery fragment is
        // current and a bottom bar exists.
        if (resultCode == Activity.RESULT_OK && requestCode == HOTEL_GALLERY_TO_VIDEO) {
            if (currentFragment instanceof HotelGalleryFragmentNew) {
                lookUpRoom();
            }
        }
    }

    @Override
    public void onDestroy() {
        if (ASMUtils.getInterface("cbf3f1e952e684d4fe55c7b404e5c359", 25) != null) {
            ASMUtils.getInterface("cbf3f1e952e684d4fe55c7b404e5c359", 25).accessFunc(25, new Object[0], this);
            return;
        }
        super.onDestroy();
        // Removes the shared image picker from the session and cleans it up when one was stored.
        ImagePicker imagePicker = (ImagePicker) Session.getSessionInstance().removeAttribute("image_picker");
        if (imagePicker != null) {
            imagePicker.cleanUp();
        }
        // Drops any pending album response so handleAlbumResponse does not run after the fragment
        // is destroyed.
        if(messageHandler!=null) {
            messageHandler.removeCallbacksAndMessages(null);
        }
    }

    public void startUploadPicPanel() {
        if (ASMUtils.getInterface("cbf3f1e952e684d4fe55c7b404e5c359", 26) != null) {
            ASMUtils.getInterface("cbf3f1e952e684d4fe55c7b404e5c359", 26).accessFunc(26, new Object[0], this);
            return;
        }
        if (getActivity().isFinishing()) return;
        if (!CtripLoginManager.isMemberLogin()) {
            //未登录时先跳转登录页
            jumpToLoginPage(getActivity(), "hotel_image_upload_to_login_page_tag");
            // Sets isSkipAuto in the fragment arguments when they exist.
            Bundle bundle = getArguments();
            if (bundle != null) bundle.putBoolean("isSkipAuto", true);
            return;
        }
        // The panel opens only when the presenter exists, and the upload model is refreshed right
        // before it is passed on.
        if (imageEditPresenter != null) {
            prepareUploadData();
            imageEditPresenter.startUploadPicPanel(uploadDataModel);
        }
    }

    /**
     * One model reused for every panel opening; prepareUploadData overwrites all five fields it
     * sets before each one.
     */
    final HotelCommentImageUploadDataModel uploadDataModel = new HotelCommentImageUploadDataModel();

    private void prepareUploadData() {
        if (ASMUtils.getInterface("cbf3f1e952e684d4fe55c7b404e5c359", 27) != null) {
            ASMUtils.getInterface("cbf3f1e952e684d4fe55c7b404e5c359", 27).accessFunc(27, new Object[0], this);
            return;
        }
        // This local shadows the field. The ids below are read through this.pageRequest, and the
        // local is used only for isOversea.
        HotelGalleryPageRequest pageRequest = getHotelGalleryPageRequest();
        //取详情页的信息
        UploadImagePageRequest uploadImagePageRequest = UploadImagePageRequest.ofActiveDetail();

        // The active detail page wins when present: its isOveasea decides; otherwise
        // pageRequest.isOversea; otherwise false.
        boolean isOversea = uploadImagePageRequest != null ? uploadImagePageRequest.isOveasea : (pageRequest != null ? pageRequest.isOversea : false);

        int cityId = 0, hotelId = 0, masterHotelId = 0;
        String commentSource = "";

        // For example, with no detail request and a pageRequest for city 2, hotel 100, the model
        // gets city 2, hotel 100, source hotel_gallery and hotelDataType 1, or 2 when isOversea is
        // true.
        if (uploadImagePageRequest != null) {
            cityId = uploadImagePageRequest.cityId;
            hotelId = uploadImagePageRequest.hotelId;
            masterHotelId = uploadImagePageRequest.masterHotelID;
            commentSource = "hotel_order_detail";
        } else if (this.pageRequest != null) {
            cityId = this.pageRequest.cityId;
            hotelId = this.pageRequest.hotelId;
            masterHotelId = this.pageRequest.masterHotelId;
            commentSource = "hotel_gallery";
        }
        uploadDataModel.hotelId = hotelId;
        uploadDataModel.masterHotelID = masterHotelId;
        uploadDataModel.cityID = cityId;
        uploadDataModel.hotelDataType = isOversea ? 2 : 1;
        uploadDataModel.commentSource = commentSource;
    }

    @Override
    protected void onRefresh() {
        if (ASMUtils.getInterface("cbf3f1e952e684d4fe55c7b404e5c359", 28) != null) {
            ASMUtils.getInterface("cbf3f1e952e684d4fe55c7b404e5c359", 28).accessFunc(28, new Object[0], this);
        }
    }

    @Override
    protected CtripBusinessBean onRequestService() {
        if (ASMUtils.getInterface("cbf3f1e952e684d4fe55c7b404e5c359", 29) != null) {
            return (CtripBusinessBean) ASMUtils.getInterface("cbf3f1e952e684d4fe55c7b404e5c359", 29).accessFunc(29, new Object[0], this);
        }
        // Requests no service of its own; the album request is sent from refreshAfterService
        // instead.
        return null;
    }

    public void jumpToLoginPage(Activity activity, String key) {
        if (ASMUtils.getInterface("cbf3f1e952e684d4fe55c7b404e5c359", 30) != null) {
            ASMUtils.getInterface("cbf3f1e952e684d4fe55c7b404e5c359", 30).accessFunc(30, new Object[]{activity, key}, this);
            return;
        }
        // The key passed here, such as login_before_enshrine, is the same string onActivityResult
        // compares with the returned login fragment tag.
        CtripLoginModel model = new CtripLoginModel.LoginModelBuilder(1, key).creat();
        CtripLoginManager.goLogin(model, activity);
    }

    public void logGalleryTrace(String event, Object param) {
        if (ASMUtils.getInterface("cbf3f1e952e684d4fe55c7b404e5c359", 31) != null) {
            ASMUtils.getInterface("cbf3f1e952e684d4fe55c7b404e5c359", 31).accessFunc(31, new Object[]{event, param}, this);
            return;
        }
        LogUtil.logTrace(event, param);
    }

    public void sendFavoriteService(boolean isShowStatusChange){
        if(ASMUtils.getInterface("cbf3f1e952e684d4fe55c7b404e5c359", 32)!=null){ASMUtils.getInterface("cbf3f1e952e684d4fe55c7b404e5c359",32).accessFunc(32,new Object[]{new Byte(isShowStatusChange ? (byte) 1 : (byte) 0)},this);return;}
        // Does nothing without a bottom bar, as on the URL path.
        if(bottomBarPresenter != null){
            bottomBarPresenter.sendFavoriteService(isShowStatusChange);
        }
    }

    /**
     * Runs the bottom bar's look-room action; reached from a RESULT_OK video result in
     * onActivityResult.
     */
    public void lookUpRoom(){
        if(ASMUtils.getInterface("cbf3f1e952e684d4fe55c7b404e5c359",33)!=null){ASMUtils.getInterface("cbf3f1e952e684d4fe55c7b404e5c359",33).accessFunc(33,new Object[0],this);return;}
        if(bottomBarPresenter != null){
            bottomBarPresenter.onShopLookRoomClick();
        }
    }

    public void tracePicture(){
        if(ASMUtils.getInterface("cbf3f1e952e684d4fe55c7b404e5c359",34)!=null){ASMUtils.getInterface("cbf3f1e952e684d4fe55c7b404e5c359",34).accessFunc(34,new Object[0],this);return;}
        // currentFragment is cast to HotelGalleryFragmentNew, the type initFragments creates.
        if(currentFragment != null) {
            ((HotelGalleryFragmentNew)currentFragment).tracePicture();
        }
    }
}
