/*
 * Shows one image category of a hotel gallery as a list that a subclass fills in initListView, and
 * lets the user go down into subgroups and back up, open a full-screen preview, open a street
 * view, or start the upload screen. Each setter stores its value and calls onRefresh, so the list
 * is rebuilt whenever the category, videos, VR list, hotel id or star level change. Scroll events
 * drive a scroll-to-top button and are then passed to an optional parent listener. Hotel data for
 * logging and uploading comes first from the session attribute "active_hotel_detail_cache_bean",
 * then from the host HotelGalleryActivityV2's GalleryParams.
 */
package ctrip.android.hotel.view.UI.image.gallery.fragment;

import ctrip.android.hotel.contract.R;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import ctrip.business.CtripBusinessBean;
import ctrip.base.logical.component.widget.CtripTitleView;
import ctrip.android.basebusiness.utils.CtripStatusBarUtil;
import ctrip.android.bus.Bus;
import ctrip.android.hotel.common.hoteldetail.UploadImagePageRequest;
import ctrip.android.hotel.common.logubt.HotelActionLogUtil;
import ctrip.android.hotel.contract.model.HotelBasicImage;
import ctrip.android.hotel.model.model.HotelImageSellerShow;
import ctrip.android.hotel.view.UI.abt.HotelABTMaping;
import ctrip.android.hotel.view.UI.detail.adapter.GroupListAdapter;
import ctrip.android.hotel.view.UI.image.gallery.HotelGalleryActivityV2;
import ctrip.android.hotel.view.UI.list.BaseFragment;
import ctrip.android.hotel.view.common.tools.HotelLogUtil;
import ctrip.android.hotel.framework.utils.HotelNetworkUtils;
import ctrip.android.hotel.framework.session.Session;
import ctrip.android.hotel.view.common.widget.AdapterInfo;
import ctrip.android.hotel.view.common.widget.ImageEditor;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.HotelBasicImageViewModel;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.ImageCategory;
import ctrip.base.logical.model.exchangeModel.CtripDialogExchangeModel;
import ctrip.android.activity.manager.CtripDialogManager;
import ctrip.android.activity.model.CtripDialogType;
import ctrip.base.component.dialog.CtripHandleDialogFragmentEvent;
import ctrip.base.ui.gallery.Gallery;
import ctrip.base.ui.gallery.ImageItem;
import ctrip.business.login.CtripLoginManager;
import ctrip.business.util.CheckDoubleClick;
import ctrip.business.util.DeviceInfoUtil;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class ImageCategoryBaseFragment extends BaseFragment implements CtripHandleDialogFragmentEvent {
    protected ListView mListView;
    /**
     * Starts as a GroupListAdapter; addEmptyHeaderContainer only adds its spacer when the adapter
     * is still of that type, and smoothScrollToPostion compares its count with the visible rows.
     */
    protected BaseAdapter mAdapter = new GroupListAdapter();
    protected CtripTitleView mTitleView;
    protected ImageCategory mImageCategory;
    /**
     * onActivityResult answers only this request code.
     */
    protected static final int REQUEST_CODE_PREVIEW_IMAGE = 102;
    protected TextView mEmptyView;
    /**
     * Gates the scroll-to-top button in the scroll listener; switched by enableAnchorTop and
     * disableAnchorTop.
     */
    private boolean anchorTopEnabled = false;
    protected HotelImageSellerShow mHotelVedio;
    /**
     * The setters below replace these lists with the passed reference and then refresh.
     */
    public ArrayList<HotelBasicImage> mVRInfoList = new ArrayList<>();
    public ArrayList<HotelImageSellerShow> mHotelVedioList = new ArrayList<>();
    public ArrayList<HotelImageSellerShow> mUserVedioList = new ArrayList<>();

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The title view belongs to the host activity, not to this fragment's layout; if it is not
        // found there, updateTitle does nothing.
        mTitleView = (CtripTitleView) activity.findViewById(R.id.photo_preview_title_view);
    }

    protected abstract void initListView();

    /**
     * Called by onBackPressed with the parent category, so moving up a level and choosing a
     * category share one refresh path.
     */
    public void setImageCategory(ImageCategory imageCategory) {
        mImageCategory = imageCategory;
        onRefresh();
    }

    public ImageCategory getImageCategory() {
        return mImageCategory;
    }

    /**
     * 设置视频
     */
    public void setVideo(HotelImageSellerShow video) {
        mHotelVedio = video;
        onRefresh();
    }

    public void setVideos(ArrayList<HotelImageSellerShow> video) {
        mHotelVedioList = video;
        onRefresh();
    }

    public void setUserVideos(ArrayList<HotelImageSellerShow> video) {
        mUserVedioList = video;
        onRefresh();
    }

    public void setVRInfoList(ArrayList<HotelBasicImage> vrInfoList) {
        mVRInfoList = vrInfoList;
        onRefresh();
    }

    public void setHotelId(int hotelId) {
        mHotelId = hotelId;
        onRefresh();
    }

    /**
     * 设置星级
     */
    public void setHotelStartLevel(int hotelStartLevel) {
        mHotelStartLevel = hotelStartLevel;
        onRefresh();
    }

    protected void updateTitle(ImageCategory imageCategory) {
        if (mTitleView != null && imageCategory != null) {
            // Shows the group name with its image count in brackets, e.g. name "Room" with 5
            // images gives "Room(5)".
            mTitleView.setTitleText(imageCategory.imageGroupName + "(" + imageCategory.getImageCount() + ")");
        }
    }

    public boolean interceptBack() {
        // True only when the current category has a parent, so back moves up a level inside this
        // fragment instead of leaving it.
        return mImageCategory.mParent != null;
    }

    /**
     * Replaces the current category with its parent and re-titles it. At the top level the parent
     * is null, so the category becomes null and updateTitle skips the title. The result is always
     * true.
     */
    public boolean onBackPressed() {
        if (mImageCategory != null) {
            setImageCategory(mImageCategory.mParent);
            updateTitle(mImageCategory);
        }
        return true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_image_category, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // On 6.0 and later the status bar gets a light grey color with dark icons; on 5.x a helper
        // for grey title bars is used; earlier versions keep the default.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //设置状态栏灰色，需6.0以上
            CtripStatusBarUtil.setStatusBarColor(getActivity(), Color.parseColor("#F7F7F7"));
            CtripStatusBarUtil.setStatusBarLightMode(getActivity(), true);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            CtripStatusBarUtil.setStatusBarForGrayTitleBar(getActivity());
        }
        // A clickable root takes the touches itself, so they do not reach views lying beneath this
        // fragment.
        view.setClickable(true);
        this.mListView = (ListView) view.findViewById(R.id.photo_preview_list);
        mEmptyView = (TextView) view.findViewById(android.R.id.empty);
        // The empty view must be bound before the text is set; the text comes from makeEmptyText,
        // which subclasses may override.
        mEmptyView.setText(makeEmptyText());
        scrollTopView = view.findViewById(R.id.btn_scroll_top);
        // The button and the listeners are wired here, after the views exist; the scroll listener
        // reads scrollTopView, so both come from this layout.
        scrollTopView.setOnClickListener(scrollTopClickListener);
        mListView.setOnScrollListener(scrollListener);
    }

    /**
     * Builds a two-line message, each line with its own text appearance style spanning the whole
     * line, joined by a newline.
     */
    protected CharSequence makeEmptyText() {
        SpannableStringBuilder emptyText = new SpannableStringBuilder();
        String normalText = "当前分类暂无图片";
        SpannableString normalSp = new SpannableString(normalText);
        normalSp.setSpan(new TextAppearanceSpan(getActivity(), R.style.hotel_detail_image_empty_normal), 0, normalText.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        emptyText.append(normalSp);
        emptyText.append("\n");
        String iconText = "点击右上角图标，即刻上传";
        SpannableString iconSp = new SpannableString(iconText);
        iconSp.setSpan(new TextAppearanceSpan(getActivity(), R.style.hotel_detail_image_empty_icon), 0, iconText.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        emptyText.append(iconSp);
        return emptyText;
    }

    @Override
    protected CtripBusinessBean onRequestService() {
        // No service request belongs to this fragment; it returns null.
        return null;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    protected boolean needRefreshedOnResume() {
        return false;
    }

    private View.OnClickListener finishClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (!CheckDoubleClick.isFastDoubleClick()) {
                HotelActionLogUtil.logCode("c_goto_check");
                getActivity().setResult(Activity.RESULT_OK);
                getActivity().finish();
            }
        }
    };

    /**
     * Shows the button when the first visible row index is greater than the number of visible
     * rows, and hides it when that index is below the count. Example with 5 rows visible: first
     * index 6 shows it, 4 hides it, and exactly 5 leaves it as it was.
     */
    private AbsListView.OnScrollListener scrollListener = new AbsListView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(AbsListView absListView, int i) {
            if (parentScrollListener != null) {
                parentScrollListener.onScrollStateChanged(absListView, i);
            }
        }

        @Override
        public void onScroll(AbsListView absListView, int i, int i1, int i2) {
            if (anchorTopEnabled && scrollTopView != null && i > i1 && scrollTopView.getVisibility() != View.VISIBLE) {
                scrollTopView.setVisibility(View.VISIBLE);
            } else if (anchorTopEnabled && scrollTopView != null && i <= i1 - 1 && scrollTopView.getVisibility() == View.VISIBLE) {
                scrollTopView.setVisibility(View.GONE);
            }
            // Parent events are passed on only once the list view has been bound in onViewCreated,
            // and only after the button has been updated.
            if (parentScrollListener != null && mListView != null) {
                parentScrollListener.onScroll(absListView, i, i1, i2);
            }
        }
    };

    private AbsListView.OnScrollListener parentScrollListener;

    private View scrollTopView;
    /**
     * Starts a smooth scroll to the top and hides the button at once, without waiting for the
     * scroll to end.
     */
    private View.OnClickListener scrollTopClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            HotelActionLogUtil.logCode("c_picture_scrolltotop");
            mListView.smoothScrollToPosition(0);
            scrollTopView.setVisibility(View.GONE);
        }
    };
    /**
     * Set by preview just before onStreetViewClick, and read later by openStreetView, which may
     * run only after the user confirms the dialog.
     */
    private String streetViewUrl;

    /**
     * 拍照上传的点击事件
     */
    public void openUploadPictureInvitationViewClick() {
        HotelActionLogUtil.logCode("c_camera");
        openUploadPictureInvitationView();
    }

    //================ log相关 =============================
    boolean isOversea = false;
    protected int mHotelId = 0;
    protected int mHotelStartLevel = 0;

    /**
     * The session entry wins over the activity's GalleryParams; with neither, hotelId is 0 and the
     * isOversea field keeps its old value. The hotelId put in the map comes from these sources,
     * not from the mHotelId field.
     */
    private HashMap<String, Object> buildLogParams() {

        Activity activity = getActivity();
        HotelGalleryActivityV2.GalleryParams galleryParams = null;
        if (activity instanceof HotelGalleryActivityV2) {
            galleryParams = ((HotelGalleryActivityV2) activity).getGalleryParams();
        }
        UploadImagePageRequest mHotelDate = (UploadImagePageRequest) Session.getSessionInstance().getAttribute("active_hotel_detail_cache_bean");
        HashMap<String, Object> map = new HashMap<>();
        int mHotelId = 0;
        if (mHotelDate != null) {
            mHotelId = mHotelDate.hotelId;
            isOversea = mHotelDate.isOveasea;
        } else if (galleryParams != null) {
            isOversea = galleryParams.isOversea;
            mHotelId = galleryParams.hotelId;
        }

        map.put("hotelId", mHotelId);
        map.put("isOversea", isOversea);
        return map;
    }

    // ======================================= 上传相关代码 =
    public void openUploadPictureInvitationView() {
        int cityId = 0;
        int hotelId = 0;
        int masterHotelId = 0;
        boolean isOversea = false;
        int categoryId = 0;
        String imageTitle = "";
        FragmentActivity context = getActivity();
        String hotelName = "";
        if (context == null) return;
        HotelGalleryActivityV2.GalleryParams galleryParams = null;
        if (context instanceof HotelGalleryActivityV2) {
            galleryParams = ((HotelGalleryActivityV2) context).getGalleryParams();
        }
        UploadImagePageRequest mHotelDate = (UploadImagePageRequest) Session.getSessionInstance().getAttribute("active_hotel_detail_cache_bean");
        // The session entry is preferred over GalleryParams; values not found stay 0 or empty.
        if (mHotelDate != null) {
            isOversea = mHotelDate.isOveasea;
        } else if (galleryParams != null) {
            isOversea = galleryParams.isOversea;
        }
        if (mHotelDate != null) {
            cityId = mHotelDate.cityId;
            hotelId = mHotelDate.hotelId;
            masterHotelId = mHotelDate.masterHotelID;
            hotelName = mHotelDate.hotelName;
        } else if (galleryParams != null) {
            cityId = galleryParams.cityId;
            hotelId = galleryParams.hotelId;
            masterHotelId = galleryParams.masterHotelId;
            hotelName = galleryParams.hotelName;
        }
        // The category id is always taken from the root category. The title is empty at the root,
        // else the current group's name, e.g. inside subgroup "Room" the title is "Room" and the
        // id is that of its root.
        if (mImageCategory != null) {
            ImageCategory category = mImageCategory.getRootImageCategory();
            categoryId = category.mId;
            imageTitle = mImageCategory.mParent == null ? "" : mImageCategory.imageGroupName;
        } else if (galleryParams != null) {
            categoryId = galleryParams.categoryId;
            imageTitle = galleryParams.imageTitle;
        }
        // The entrance page name depends only on the oversea flag.
        String entrancePage = isOversea ? "hotel_oversea_detailpicture" : "hotel_inland_detailpicture";
        // Clears the three image bundles held in the session before the new activity starts.
        Session.getSessionInstance().removeAttribute("image_bundle");
        Session.getSessionInstance().removeAttribute("user_image_bundle");
        Session.getSessionInstance().removeAttribute("hotel_image_bundle");
        Intent intent = new Intent(getActivity(), HotelGalleryActivityV2.class);
        intent.putExtra("is_oversea", isOversea);
        intent.putExtra("hotel_id", hotelId);
        intent.putExtra("master_hotel_id", masterHotelId);
        intent.putExtra("city_id", cityId);
        intent.putExtra("entrancePage", entrancePage);
        intent.putExtra("category_id", categoryId);
        intent.putExtra("image_title", imageTitle);
        intent.putExtra("hotel_name", hotelName);
        startActivity(intent);

    }
    // ======================================= 上传相关代码 =

    // ======================================= 点击行为相关代码 =
    protected void preview(ImageCategory intImageCategory) {

        Map<String, String> hotelActionLogMap = new HashMap<>();
        Map<String, Object> hotelActionLogMap2 = new HashMap<>();
        hotelActionLogMap2.put("uid", CtripLoginManager.getUserID());
        hotelActionLogMap2.put("hotelid", mHotelId);
        HotelActionLogUtil.logCode("c_small_photo", hotelActionLogMap2);

        final ImageCategory imageCategory = intImageCategory;
        if (imageCategory != null && imageCategory.mParent != null) {
            List<HotelBasicImageViewModel> imageList = imageCategory.mParent.getSubImages();
            switch (imageCategory.mValue.businessType) {
                case 3:
                    HotelActionLogUtil.logCode("c_Street_space");
                    streetViewUrl = imageCategory.mValue.largeUrl;
                    onStreetViewClick();
                    break;
                default:
                    preview(imageCategory, imageList);
                    break;
            }
        }
    }

    private void onStreetViewClick() {
        // On wifi the street view opens at once; on any other network the user is first asked
        // through a dialog.
        if (HotelNetworkUtils.getNetworkType(getActivity()) == HotelNetworkUtils.NetworkType.TYPE_WIFI) {
            openStreetView();
        } else {
            showStreetViewDialog();
        }
    }

    private void showStreetViewDialog() {
        // This fragment is the dialog's handler, so its buttons lead to onPositiveBtnClick and
        // onNegtiveBtnClick.
        CtripDialogExchangeModel.CtripDialogExchangeModelBuilder builder = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(CtripDialogType.EXCUTE, "hotel_inner_picture_look_in");
        builder.setPostiveText(styleButtonText(getString(R.string.android_route_common_uc_continue))).setNegativeText(styleButtonText(getString(R.string.menu_dia_cancel_orderdetail))).setDialogContext(getString(R.string.hotel_detail_picture_wifi_tips)).setBackable(false).setSpaceable(false);
        CtripDialogExchangeModel exchangemodel = builder.creat();
        CtripDialogManager.showDialogFragment(getFragmentManager(), exchangemodel, this, getActivity());
    }

    /**
     * Applies one text appearance style to the whole button text.
     */
    CharSequence styleButtonText(CharSequence text) {
        SpannableStringBuilder sp = new SpannableStringBuilder(text);
        TextAppearanceSpan span = new TextAppearanceSpan(getActivity(), R.style.hotel_detail_promotion_tips);
        sp.setSpan(span, 0, sp.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return sp;
    }

    /**
     * The tag is not checked; the cancel only logs.
     */
    public void onNegtiveBtnClick(String tag) {
        HotelActionLogUtil.logCode("c_street_space_cancel");
    }

    /**
     * Confirming logs and opens the street view with the URL stored by preview.
     */
    public void onPositiveBtnClick(String tag) {
        HotelActionLogUtil.logCode("c_street_space_watch");
        openStreetView();
    }

    /**
     * Does nothing when the fragment is detached or no URL was stored; otherwise it hands the URL
     * to the bus route.
     */
    private void openStreetView() {
        if (getActivity() != null && !StringUtil.emptyOrNull(streetViewUrl)) {
            Bus.callData(getActivity(), "hotel/go_street_view", streetViewUrl);
        }
    }

    /**
     * Works out the clicked image's position in a gallery list without types 3 to 6, logs it,
     * builds that list with description text, and opens the shared Gallery at that position.
     */
    protected void preview(ImageCategory intImageCategory, List<HotelBasicImageViewModel> imageList) {
        final ImageCategory imageCategory = intImageCategory;
        boolean hasvr = false;
        // 未找到当前图片时下标为列表长度
        int currentIndex = imageList.size();
        int skippedCount = 0;
        for (int i = 0; i < imageList.size(); i++) {
            HotelBasicImageViewModel imageItem = imageList.get(i);
            if (imageItem.businessType == 3) {
                hasvr = true;
            }
            if (imageItem.businessType == 3 || imageItem.businessType == 4 ||
                    imageItem.businessType == 5 || imageItem.businessType == 6) {
                skippedCount++;
            }
            // On a match, the position in imageList is reduced by one for each special item (types
            // 3, 4, 5, 6) seen up to and including this item, because the gallery list built below
            // leaves those items out. Every such item counts, including several of the same kind.
            // Example: [type 3, plain, plain] with the third clicked gives i = 2, minus 1 for type
            // 3, so index 1 in the gallery.
            if (imageItem == imageCategory.mValue) {
                currentIndex = i - skippedCount;
                break;
            }
        }
        // The logged position is one-based, plus one more when a type 3 item came before the
        // click; e.g. currentIndex 1 with such an item logs 3.
        HotelLogUtil.traceHotelImageBundleClick(imageCategory, hasvr ? currentIndex + 2 : currentIndex + 1, buildLogParams());

        // Must come after buildLogParams, which has just refreshed the isOversea field this check
        // reads.
        boolean showImageDescription = isDetailPictureAbtHit();

        // Leaves out the same four types the index loop skipped, so currentIndex points at the
        // right item.
        ArrayList<ImageItem> images = new ArrayList<ImageItem>();
        for (HotelBasicImageViewModel imageValue : imageList) {
            if (imageValue.businessType != 3 && imageValue.businessType != 4 &&
                    imageValue.businessType != 5 && imageValue.businessType != 6) {
                ImageItem item = new ImageItem();
                item.largeUrl = imageValue.largeUrl;
                item.smallUrl = imageValue.smallUrl;
                item.name = imageValue.imageTitle;
                //用户名 上传日期 图片描述
                boolean hasAddInfo = false;
                boolean hasAddTime = false;
                // Joins uploader, upload time and, when the experiment is hit, the description
                // with newlines placed only between present parts; e.g. uploader "A" with a
                // description but no time gives "A\ndescription".
                StringBuilder infoBuffer = new StringBuilder("");
                if (!TextUtils.isEmpty(imageValue.mScreenUploader)) {
                    infoBuffer.append(imageValue.mScreenUploader);
                    hasAddInfo = true;
                }
                if (!TextUtils.isEmpty(imageValue.mUploadTime)) {
                    hasAddTime = true;
                    if (hasAddInfo) {
                        infoBuffer.append("\n");
                    }
                    infoBuffer.append(imageValue.mUploadTime);
                }
                //图片描述 不为空,且为图片描述展示的ab实验命中 展示
                if (showImageDescription && !TextUtils.isEmpty(imageValue.imageDescription)) {
                    if (hasAddInfo || hasAddTime) {
                        infoBuffer.append("\n");
                    }
                    infoBuffer.append(imageValue.imageDescription);
                }
                item.description = infoBuffer.toString();
                images.add(item);
            }
        }
        // The business code is a static field on Gallery, so it is set just before each showing.
        Gallery.galleryBusinessCode = "hotel";
        Gallery.showLargeImages(getActivity(), images, currentIndex);
    }

    /**
     * 图片描述展示的ab实验是否命中
     */
    private boolean isDetailPictureAbtHit() {
        // Oversea and domestic hotels use different experiments; the oversea flag comes from the
        // last buildLogParams call.
        boolean result = false;
        if (isOversea) {
            result = HotelABTMaping.ABT_HOI_DPTPO.isHitB();
        } else {
            result = HotelABTMaping.ABT_HOD_DPTPI.isHitB();
        }
        return result;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the preview request is handled; the result code is ignored, and a missing "index"
        // extra selects row 0.
        switch (requestCode) {
            case REQUEST_CODE_PREVIEW_IMAGE:
                if (data != null) {
                    setSelection(data.getIntExtra("index", 0));
                }
                break;
        }
    }

    /**
     * Jumps straight to the row without animation; needs mListView bound.
     */
    protected void setSelection(int index) {
        mListView.setSelection(index);
    }


    /**
     * Scrolls to the row with a 20 dp top offset. After 350 ms it scrolls again if the row is
     * still not first visible, then makes the parent HotelGalleryFragmentV2 animate its tabs when
     * the rows do not all fit on screen.
     */
    protected void smoothScrollToPostion(int position) {
        if (mListView != null) {
            int offset = DeviceInfoUtil.getPixelFromDip(20f);
            final int finalPosition = position;
            mListView.smoothScrollToPositionFromTop(position, offset);
            mListView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // A smooth scroll can stop short of the target, so a second scroll is started
                    // when the first visible row still differs.
                    if (mListView.getFirstVisiblePosition() != finalPosition) {
                        mListView.smoothScrollToPositionFromTop(finalPosition, offset);
                    }
                    Fragment fragment = getParentFragment();
                    // Visible rows are last minus first plus one; e.g. rows 3 to 9 give 7, and
                    // with 20 adapter rows the tabs animate.
                    if (fragment instanceof HotelGalleryFragmentV2 && (mListView.getLastVisiblePosition() - mListView.getFirstVisiblePosition() + 1) < mAdapter.getCount()) {
                        ((HotelGalleryFragmentV2) fragment).mTabAnimatorHandler.animateTabs();
                    }
                }
            }, 350);
        }
    }

    public void enableAnchorTop(boolean enable) {
        anchorTopEnabled = enable;
    }

    public void disableAnchorTop() {
        anchorTopEnabled = false;
    }

    /**
     * The parent gets every scroll event after this fragment has updated its scroll-to-top button.
     */
    public void setParentScrollListener(AbsListView.OnScrollListener listener) {
        parentScrollListener = listener;
    }

    public void removeScrollListener() {
        parentScrollListener = null;
    }

    protected View mEmptyContainer;

    /**
     * Only this view's measured height is used, to size the spacer header added by
     * addEmptyHeaderContainer.
     */
    public void setEmptyContainer(View emptyContainer) {
        this.mEmptyContainer = emptyContainer;
    }


    /**
     * Adds a transparent spacer row as tall as mEmptyContainer, so list content starts below that
     * container's area. It returns false and adds nothing when no container is set or the adapter
     * is not a GroupListAdapter. The height is read when the header is made and again in
     * handleHeader; before layout the measured height is 0.
     */
    protected boolean addEmptyHeaderContainer() {
        boolean result = false;
        if (mEmptyContainer != null && mAdapter instanceof GroupListAdapter) {
            AdapterInfo info = AdapterInfo.buildEmptyAdapterInfo(getActivity(), new AdapterInfo.HeaderCreator("") {
                @Override
                public View onCreatePinnedHeaderView() {
                    return null;
                }

                @Override
                protected View createSimpleHeader() {
                    View empty = new View(getActivity());
                    empty.setLayoutParams(new ListView.LayoutParams(ListView.LayoutParams.MATCH_PARENT, mEmptyContainer.getMeasuredHeight()));
                    empty.setBackgroundColor(Color.TRANSPARENT);
                    return empty;
                }

                @Override
                public void handleHeader(AdapterInfo info) {
                    super.handleHeader(info);
                    View headerView = info.mHeaderView;
                    headerView.setLayoutParams(new ListView.LayoutParams(ListView.LayoutParams.MATCH_PARENT, mEmptyContainer.getMeasuredHeight()));
                    headerView.setBackgroundColor(Color.TRANSPARENT);
                }
            }, false);
            ((GroupListAdapter) mAdapter).addAdapterInfo(info);
            result = true;
        }
        return result;
    }

    /**
     * Maps each image one to one in list order; an empty input gives an empty list, and
     * mScreenUploader is stored through setmUploadUserId.
     */
    public List<ImageEditor.EditResult> toEditResult(List<HotelBasicImageViewModel> imageList) {
        List<ImageEditor.EditResult> list = new ArrayList<>();
        for (HotelBasicImageViewModel image : imageList) {
            ImageEditor.EditResult result = new ImageEditor.EditResult();
            result.setPath(image.largeUrl);
            result.setTitle(image.imageTitle);
            result.setImageSimpleComment(image.mScreenComment);
            result.setUploadTime(image.mUploadTime);
            result.setmUploadUserId(image.mScreenUploader);
            list.add(result);
        }
        return list;
    }

    /**
     * Header creator for plain label rows: inflates the label layout, clears its click listener,
     * writes mLabel into the label text view, and makes no pinned header.
     */
    protected class LabelHeaderCreator extends AdapterInfo.HeaderCreator {

        public LabelHeaderCreator(CharSequence label) {
            super(label);
        }

        @Override
        protected View createSimpleHeader() {
            return View.inflate(getActivity(), R.layout.widget_list_label_item, null);
        }

        @Override
        public void handleHeader(AdapterInfo info) {
            super.handleHeader(info);
            info.mHeaderView.setOnClickListener(null);
            TextView textView = (TextView) info.mHeaderView.findViewById(R.id.label);
            textView.setText(mLabel);
        }

        @Override
        public View onCreatePinnedHeaderView() {
            return null;
        }
    }
    // ======================================= 点击行为相关代码 =
}
