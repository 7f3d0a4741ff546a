/*
 * Shows one category of a hotel photo album in a RecyclerView and routes taps on its items by the
 * picture's businessType. Plain pictures and url videos go through preview, which flattens the
 * category, or each of its sub-categories, into HotelImageItem objects, finds the tapped one and
 * opens the photo browser. Type 5 opens the VR player, and type 3 opens street view, after a
 * confirmation dialog when the network is not Wi-Fi. A scroll listener shows a back-to-top anchor
 * and forwards scroll events to the video presenter and an optional parent listener. The static
 * mPageRequest, set through setExtrasData, supplies fallback hotel data and the caption data that
 * preview passes on.
 */
package ctrip.android.hotel.view.UI.image.gallery.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import ctrip.base.logical.component.widget.CtripTitleView;
import ctrip.android.bus.Bus;
import ctrip.android.hotel.common.HotelGalleryPageRequest;
import ctrip.android.hotel.common.hoteldetail.UploadImagePageRequest;
import ctrip.android.hotel.contract.R;
import ctrip.android.hotel.contract.model.AlbumCategory;
import ctrip.android.hotel.contract.model.AlbumPicture;
import ctrip.android.hotel.contract.model.PictureCategory;
import ctrip.android.hotel.framework.BaseActivity;
import ctrip.android.hotel.framework.session.Session;
import ctrip.android.hotel.framework.utils.CollectionUtils;
import ctrip.android.hotel.framework.utils.HotelActionLogUtil;
import ctrip.android.hotel.framework.utils.HotelNetworkUtils;
import ctrip.android.hotel.framework.utils.HotelVideoMuteUtils;
import ctrip.android.hotel.view.UI.image.gallery.HotelGalleryActivityNew;
import ctrip.android.hotel.view.UI.image.gallery.HotelImageItem;
import ctrip.android.hotel.view.UI.image.gallery.ItemClickListener;
import ctrip.android.hotel.view.UI.image.gallery.presenter.GalleryVideoPresenter;
import ctrip.android.hotel.view.UI.list.BaseFragment;
import ctrip.android.hotel.view.UI.utils.HotelLogUtil;
import ctrip.android.hotel.view.UI.video.HotelVRPlayerManager;
import ctrip.android.hotel.view.UI.video.view.HotelVideoPlayerCustomView;
import ctrip.android.hotel.view.common.tools.HotelUtils;
import ctrip.base.logical.model.exchangeModel.CtripDialogExchangeModel;
import ctrip.android.activity.manager.CtripDialogManager;
import ctrip.android.activity.model.CtripDialogType;
import ctrip.base.component.dialog.CtripHandleDialogFragmentEvent;
import ctrip.base.ui.gallery.util.GalleryUtil;
import ctrip.base.ui.videoplayer.player.CTVideoPlayerModel;
import ctrip.base.ui.vlayout.DelegateAdapter;
import ctrip.base.ui.vlayout.VirtualLayoutManager;
import ctrip.business.CtripBusinessBean;
import ctrip.business.login.CtripLoginManager;
import ctrip.foundation.util.DeviceUtil;
import ctrip.foundation.util.StringUtil;
import ctrip.foundation.util.UBTLogUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public abstract class ImageCategoryBaseFragmentNew extends BaseFragment implements ItemClickListener, CtripHandleDialogFragmentEvent {
    /**
     * Static, so one request is shared by every instance of every subclass: the last setExtrasData
     * call wins. preview dereferences it without a null check, so a non-null request must be set
     * before any picture is previewed.
     */
    protected static HotelGalleryPageRequest mPageRequest;

    protected RecyclerView mListView;
    protected DelegateAdapter mDelegateAdapter;
    protected BaseAdapter mAdapter;
    protected VirtualLayoutManager layoutManager;
    protected Context mContext;
    protected PictureCategory mImageCategory;
    protected TextView mEmptyView;
    protected View mEmptyContainer;
    protected CtripTitleView mTitleView;
    protected AlbumCategory mCurrentAlbumCategory;
    private boolean anchorTopEnabled = false;
    /**
     * Written by hasLoadingLayout and read by preview and buildItem, so it holds whatever the most
     * recent hasLoadingLayout call resolved.
     */
    boolean isOversea = false;
    protected int mHotelId = 0;
    protected int mMasterHotelId = 0;
    protected int mHotelStartLevel = 0;
    protected boolean mIsUserModel;
    protected int mImageCount = 0;
    /**
     * Created in onViewCreated after the scroll listener is registered; the listener null-checks
     * it because scroll callbacks may arrive before that assignment.
     */
    protected GalleryVideoPresenter videoListAutoPlayerPresenter;
    private View anchorTopView;
    /**
     * Set by preview for a street-view picture and read later by goStreetView, which may run only
     * after the user confirms the dialog.
     */
    private String streetViewUrl;
    private RecyclerView.OnScrollListener parentScrollListener;

    /**
     * Request code matched in onActivityResult to take the index returned by the preview screen.
     */
    protected static final int REQUEST_CODE_PREVIEW_IMAGE = 102;

    /**
     * Logs the tap, scrolls smoothly to position 0 and hides the anchor at once, without waiting
     * for onScrolled to hide it once the first item is visible.
     */
    private View.OnClickListener anchorTopClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            UBTLogUtil.logDevTrace("c_picture_scrolltotop", null);
            mListView.smoothScrollToPosition(0);
            anchorTopView.setVisibility(View.GONE);
        }
    };

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mContext = activity;
        // Looks up the title view in the host activity's layout, so it is null if that activity
        // has no view with this id.
        mTitleView = (CtripTitleView) activity.findViewById(R.id.mTitleView);
    }

    public void setCurrentAlbumCategory(AlbumCategory albumCategory) {
        mCurrentAlbumCategory = albumCategory;
    }

    public void setImageCategory(PictureCategory imageCategory) {
        mImageCategory = imageCategory;
    }

    public void setExtrasData(HotelGalleryPageRequest info) {
        mPageRequest = info;
    }

    public void setHotelId(int hotelId) {
        mHotelId = hotelId;
    }

    public void setMasterHotelId(int mMasterHotelId) {
        this.mMasterHotelId = mMasterHotelId;
    }

    public void setHotelStartLevel(int mHotelStartLevel) {
        this.mHotelStartLevel = mHotelStartLevel;
    }

    public void setIsUserModel(boolean isUserModel) {
        this.mIsUserModel = isUserModel;
    }

    public void setImageCount(int count) {
        this.mImageCount = count;
    }

    /**
     * Opts out of refresh on resume and supplies no business request of its own.
     */
    @Override
    protected boolean needRefreshedOnResume() {
        return false;
    }

    @Override
    protected CtripBusinessBean onRequestService() {
        return null;
    }

    public void refreshData() {
        onRefresh();
    }

    /**
     * No-op hook that receives the index returned from the preview screen; subclasses can override
     * it to move the list.
     */
    protected void setSelection(int selection) {

    }

    /**
     * Flattens the category into parallel lists of HotelImageItem and AlbumPicture, finds the
     * tapped picture's index and opens the photo browser there. With sub-categories, only their
     * pictures are used and the parent's own list is skipped. Street-view pictures (type 3) leave
     * early through refreshAfterService. A null category, a null picture or a category whose
     * pictures are all VR or street view opens nothing.
     */
    protected void preview(View view, PictureCategory category, AlbumPicture currentPicture) {
        Map extras = new HashMap();
        Map vendor = new HashMap();
        vendor.put("uid", CtripLoginManager.getUserID());
        vendor.put("hotelid", mHotelId);

        // The trace map above is built before these checks, so a null argument still returns
        // without logging anything.
        if (category == null)
            return;
        if (currentPicture == null)
            return;
        if (currentPicture.businessType != 0) {
            UBTLogUtil.logDevTrace("c_small_photo", vendor);
        }
        if (currentPicture.businessType == 3) {
            UBTLogUtil.logDevTrace("c_Street_space", null);
            streetViewUrl = currentPicture.largeUrl;
            refreshAfterService();
            return;
        }
        // Must run before the loops below because it sets isOversea, which decides whether the
        // "官方视频"/"相册速览" filtering applies.
        HashMap<String, Object> hotelTraceParams = hasLoadingLayout();
        ArrayList<AlbumPicture> albumPictures = new ArrayList<>();
        ArrayList<HotelImageItem> imageItems = new ArrayList<>();
        if (!CollectionUtils.isListEmpty(category.subPictureCategoryList)) { // 有二级分组
            // 一级目录不包括

            for (PictureCategory subCategory : category.subPictureCategoryList) {
                if (subCategory == null) continue;
                // 新XX查看图，检查是否有官方视频和相册速览
                boolean hasOfficialVideo = false;
                boolean hasAlbumGuide = false;
                // isOversea is written by hasLoadingLayout, which is called before this loop.
                if (HotelUtils.isHitXXBD(isOversea)) {
                    // First pass only sets flags; the second pass needs them before it builds any
                    // item so that every item gets the same groupCount.
                    for (AlbumPicture picture : subCategory.albumPictureList) {
                        if (picture == null) continue;
                        if ("官方视频".equals(picture.videoName)) {
                            hasOfficialVideo = true;
                        }
                        if ("相册速览".equals(picture.videoName)) {
                            hasAlbumGuide = true;
                        }
                    }
                }

                // Counts only the items kept in this sub-category, so itemIdInGroup restarts at 0
                // for each sub-category and skips filtered pictures.
                int picPosInList = 0;
                for (AlbumPicture album : subCategory.albumPictureList) {
                    if (verificationAlbumPicture(album)) {
                        if (HotelUtils.isHitXXBD(isOversea) && hasOfficialVideo && "相册速览".equals(album.videoName)) {
                            continue;
                        }
                        HotelImageItem item = buildItem(album, currentPicture);

                        // 有官方视频时相册速览不参与展示，组内数量减一
                        if (hasOfficialVideo && hasAlbumGuide) {
                            // The count is taken from the raw list size, which still includes
                            // null, VR and street-view entries. Example: 6 pictures including an
                            // official video and an album guide give groupCount 5.
                            item.groupCount = subCategory.albumPictureList.size() - 1;
                        } else {
                            item.groupCount = subCategory.albumPictureList.size();
                        }
                        item.itemIdInGroup = picPosInList;
                        imageItems.add(item);
                        albumPictures.add(album);
                        picPosInList++;
                    }
                }
            }
        } else {
            // 新XX查看图，检查是否有官方视频和相册速览
            boolean hasOfficialVideo = false;
            boolean hasAlbumGuide = false;
            // Same two-pass scan as the sub-category branch, applied to the category's own picture
            // list.
            if (HotelUtils.isHitXXBD(isOversea)) {
                for (AlbumPicture picture : category.albumPictureList) {
                    if (picture == null) continue;
                    if ("官方视频".equals(picture.videoName)) {
                        hasOfficialVideo = true;
                    }
                    if ("相册速览".equals(picture.videoName)) {
                        hasAlbumGuide = true;
                    }
                }
            }

            int picPosInList = 0;
            for (AlbumPicture album : category.albumPictureList) {
                if (verificationAlbumPicture(album)) {

                    // 新XX策略，有官方视频时相册速览不参与展示
                    if (HotelUtils.isHitXXBD(isOversea) && hasOfficialVideo && "相册速览".equals(album.videoName)) {
                        // Marks the album guide as seen while skipping it, so later items also get
                        // the reduced groupCount.
                        hasAlbumGuide = true;
                        continue;
                    }

                    HotelImageItem item = buildItem(album, currentPicture);

                    if (hasOfficialVideo && hasAlbumGuide) {
                        item.groupCount = category.albumPictureList.size() - 1;
                    } else {
                        item.groupCount = category.albumPictureList.size();
                    }
                    item.itemIdInGroup = picPosInList;

                    picPosInList++;
                    imageItems.add(item);
                    albumPictures.add(album);
                }
            }
        }
        // Nothing to browse, for instance when every picture was VR or street view.
        if (CollectionUtils.isListEmpty(albumPictures))
            return;
        // albumPictures and imageItems are filled in step, so this index addresses both lists.
        int picturePos = findPictureIndex(albumPictures, currentPicture);
        try {
            // Any exception from the view lookups is swallowed, so the browser still opens, only
            // without thumbnail positions.
            updateVideoThumbPositions(view, imageItems, picturePos);
        } catch (Exception e) {//防空保护
        }
        if (currentPicture.businessType != 0) {
            HotelLogUtil.traceHotelAlbumPictureClick(currentPicture, mImageCategory, hotelTraceParams);
        }
        // Requires mPageRequest to be non-null here for its captionData.
        HotelUtils.jumpPhotoBrowsPage(getActivity(), "HotelAlbumImageList", imageItems, picturePos, false, "", mPageRequest.captionData);
    }

    /**
     * 更新点击项附近未播放视频项的缩略图位置
     */
    private void updateVideoThumbPositions(View view, ArrayList<HotelImageItem> imageItems, int picturePos) {
        if (null == view) {
            return;
        }
        // Only a direct child of a RecyclerView can be mapped to a child index; otherwise no
        // positions are recorded.
        if (view.getParent() instanceof RecyclerView) {
            RecyclerView list = (RecyclerView) view.getParent();

            int firstPos = findRealItemPosition(list, view);
            int size = imageItems.size();
            for (int i = firstPos - 4, targetpos; i < firstPos + 4; i++) {
                if (i >= 0 && i < list.getChildCount()) {
                    View v = list.getChildAt(i);
                    if (v.getId() == R.id.hotel_video_item_view && v.findViewById(R.id.video_part).getVisibility() != View.VISIBLE) {
                        targetpos = picturePos - (firstPos - i);
                        if (targetpos >= 0 && targetpos < size) {
                            imageItems.get(targetpos).thumbImgPosition = GalleryUtil
                                    .getThumbImgPosition(v, imageItems.get(targetpos));
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns the index among the currently attached children, not the adapter position, and 0
     * when the view is not attached to rv.
     */
    public int findRealItemPosition(RecyclerView rv, View view) {
        int i;
        for (i = 0; i < rv.getChildCount(); i++) {
            if (rv.getChildAt(i) == view) {
                return i;
            }
        }
        return 0;
    }


    /**
     * Accepts any non-null picture except VR (5) and street view (3). Those two types open their
     * own viewers and never enter the browser lists.
     */
    public boolean verificationAlbumPicture(AlbumPicture album) {
        if (album == null) return false;
        //排除VR和街景
        if (album.businessType != 5 && album.businessType != 3) {
            return true;
        }
        return false;
    }


    /**
     * Type 0 becomes a video item whose player model plays jumpUrl; every other type becomes an
     * image item with urls, title and a description.
     */
    public HotelImageItem buildItem(AlbumPicture album, AlbumPicture currentPicture) {

        HotelImageItem item = new HotelImageItem();

        if (album.businessType == 0) {//跳转url视频
            HotelVideoPlayerCustomView hotelVideoPlayerCustomView = new HotelVideoPlayerCustomView(mContext, album.videoCaptionEntityList, album.videoCaptionRankIndex);
            long seekPostion = 0;
            //新XX策略，点击官方视频时从Session中记录的进度开始播放
            if (HotelUtils.isHitXXBD(isOversea) && "官方视频".equals(currentPicture.videoName) && "官方视频".equals(album.videoName) &&
                    Session.getSessionInstance().getAttribute("VideoSeekTime") != null) {
                Object o = Session.getSessionInstance().getAttribute("VideoSeekTime");
                if (o instanceof Long) {
                    seekPostion = (Long) o;
                }
            }
            item.videoPlayerModel =
                    new CTVideoPlayerModel.Builder()
                            .setVideoUrl(album.jumpUrl)
                            .setSeekTime(seekPostion)
                            .setCoverImageUrl(album.videoImageUrl)
                            .setIsFullScreenEmbed(true)
                            .setIsNotLooping(true)
                            .setIsShowOperationMenuFirstIn(true)
                            .setCacheType(CTVideoPlayerModel.CacheTypeEnum.ONLINE_CACHE)
                            .setWindowChangeMode(CTVideoPlayerModel.WindowChangeModeEnum.TO_HORIZONTAL)
                            .setFuncEntryStyle(CTVideoPlayerModel.FuncEntryStyleEnum.CENTER)
                            .setFunctionEntryText("查看房型")
                            .setVideoPlayerCustomView(hotelVideoPlayerCustomView)
                            .setIsMute(HotelVideoMuteUtils.INSTANCE.getVideoMuteStatus())
                            .setBizType("hotel")
                            .build();
        } else {
            item.largeUrl = album.largeUrl;
            item.smallUrl = album.smallUrl;
            item.name = album.pictureTitle;

            // Joins nickname, date and description with newlines, adding a separator only after a
            // part that was present. Example: nickname "A", empty date and description "B" give
            // "A\nB"; all three empty give "".
            boolean hasDate = false, hasNickname = false;
            StringBuilder description = new StringBuilder("");

            if (!TextUtils.isEmpty(album.nickName)) {
                description.append(album.nickName);
                hasNickname = true;
            }

            if (!TextUtils.isEmpty(album.createDate)) {
                if (hasNickname) {
                    description.append("\n");
                }
                description.append(album.createDate);
                hasDate = true;
            }

            if (!TextUtils.isEmpty(album.pictureDescription)) {
                if (hasNickname || hasDate) {
                    description.append("\n");
                }
                description.append(album.pictureDescription);
            }
            item.description = description.toString();

            item.setOtherUrl(album.otherUrl);
            item.setSource(album.source);
        }
        return item;
    }

    /**
     * Returns the position of the first entry matching the target: videos compare by jumpUrl,
     * images by pictureID. Example: the target is third, so the result is 2. With no match the
     * result equals the number of counted entries, one past the end of the list preview builds.
     */
    private int findPictureIndex(ArrayList<AlbumPicture> list, AlbumPicture targetPicture) {
        int picturePos = 0;
        for (AlbumPicture picture : list) {
            // Nulls and types 3 and 5 do not advance the counter. The list preview passes already
            // excludes them, so the position stays in step with imageItems.
            if (null == picture || picture.businessType == 5 || picture.businessType == 3) {
                continue;
            }
            if (picture.businessType == 0) {//视频通过url对比
                if (TextUtils.equals(picture.jumpUrl, targetPicture.jumpUrl)) {
                    break;
                }
            } else {
                if (picture.pictureID == targetPicture.pictureID) {
                    break;
                }
            }
            picturePos++;
        }
        return picturePos;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
        return inflater.inflate(R.layout.hotel_fragment_image_category_new_layout, container, false);
    }

    @Override
    public void onViewCreated(final View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Makes the root consume clicks, so taps on empty areas do not reach views beneath the
        // fragment.
        view.setClickable(true);
        mListView = (RecyclerView) view.findViewById(R.id.mListView);
        mEmptyView = (TextView) view.findViewById(android.R.id.empty);
        mEmptyView.setText(makeEmptyText());
        anchorTopView = view.findViewById(R.id.hotel_album_anchor_top);
        anchorTopView.setOnClickListener(anchorTopClickListener);
        // Compares by simple class name. Only inside HotelGalleryActivityNew is the anchor lifted
        // 80dp from the bottom.
        if (getActivity().getClass().getSimpleName().equals("HotelGalleryActivityNew")) {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) anchorTopView.getLayoutParams();
            params.bottomMargin = DeviceUtil.getPixelFromDip(80);
            anchorTopView.setLayoutParams(params);
        }

        mListView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (videoListAutoPlayerPresenter != null) {
                    videoListAutoPlayerPresenter.onScrollStateChanged(recyclerView, newState);
                }
                if (parentScrollListener != null) {
                    parentScrollListener.onScrollStateChanged(recyclerView, newState);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Anchor logic needs findFirstVisibleItemPosition, so other layout managers skip
                // it and also skip forwarding to the parent listener.
                if (!(recyclerView.getLayoutManager() instanceof VirtualLayoutManager)) {
                    return;
                }

                int spanCount;
                VirtualLayoutManager layoutManager = (VirtualLayoutManager) recyclerView.getLayoutManager();
                // The number of attached children stands in for one screen of items.
                spanCount = layoutManager.getChildCount();

                int visibleItemPos = layoutManager.findFirstVisibleItemPosition();
                // Shows the anchor once the first visible position exceeds the child count and
                // hides it at childCount - 1 or below. Example: with 6 children, position 7 shows
                // it, 5 hides it and 6 leaves it as is.
                if (visibleItemPos > spanCount && anchorTopView != null && anchorTopView.getVisibility() == View.GONE) {
                    anchorTopView.setVisibility(View.VISIBLE);
                } else if (anchorTopView != null && visibleItemPos <= (spanCount - 1) && anchorTopView.getVisibility() == View.VISIBLE) {
                    anchorTopView.setVisibility(View.GONE);
                }

                if (parentScrollListener != null) {
                    parentScrollListener.onScrolled(recyclerView, dx, dy);
                }
            }
        });
        videoListAutoPlayerPresenter = new GalleryVideoPresenter((BaseActivity) getActivity(), mListView);
    }

    /**
     * Keeps an existing layout manager but creates a new DelegateAdapter on each call. The adapter
     * is not attached to the list here.
     */
    protected void initListView() {
        if (this.layoutManager == null) {
            this.layoutManager = new VirtualLayoutManager(getActivity());
        }
        mListView.setLayoutManager(layoutManager);
        mDelegateAdapter = new DelegateAdapter(layoutManager, false);
    }

    /**
     * Two-line empty-state text, each line with its own text style.
     */
    protected CharSequence makeEmptyText() {
        SpannableStringBuilder emptySP = new SpannableStringBuilder();

        SpannableString line1 = new SpannableString("当前分类暂无图片");
        line1.setSpan(new TextAppearanceSpan(getActivity(), R.style.hotel_detail_image_empty_line1_text_style), 0, line1.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        emptySP.append(line1);
        emptySP.append("\n");

        SpannableString line2 = new SpannableString("点击右上角图标，即刻上传");
        line2.setSpan(new TextAppearanceSpan(getActivity(), R.style.hotel_detail_image_empty_line2_text_style), 0, line2.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        emptySP.append(line2);
        return emptySP;
    }

    /**
     * Logs the camera tap, then opens the upload page.
     */
    public void openUploadPictureInvitationViewClick() {
        UBTLogUtil.logDevTrace("o_hotel_camera", null);
        openUploadPictureInvitationView();
    }

    /**
     * 图片点击埋点的酒店参数
     */
    private HashMap<String, Object> hasLoadingLayout() {
        UploadImagePageRequest detailCacheBean = UploadImagePageRequest.ofActiveDetail();
        HashMap<String, Object> vendorMap = new HashMap<>();
        int hotelId = 0;
        if (detailCacheBean != null) {
            hotelId = detailCacheBean.hotelId;
            isOversea = detailCacheBean.isOveasea;
        } else if (mPageRequest != null) {
            isOversea = mPageRequest.isOversea;
            hotelId = mPageRequest.hotelId;
        }
        vendorMap.put("hotelId", hotelId);
        vendorMap.put("isOversea", isOversea);
        return vendorMap;
    }


    /**
     * Builds the upload page intent from the same sources: hotel data from the active detail
     * request, else mPageRequest. Category id and title come from mImageCategory, else
     * mPageRequest. Any value with no source stays 0 or "".
     */
    public void openUploadPictureInvitationView() {
        if (getActivity() == null) return;
        UploadImagePageRequest detailCacheBean = UploadImagePageRequest.ofActiveDetail();
        // A local flag, so the isOversea field that preview relies on is left unchanged.
        boolean isOversea = false;
        if (detailCacheBean != null)
            isOversea = detailCacheBean.isOveasea;
        else if (mPageRequest != null)
            isOversea = mPageRequest.isOversea;

        String hotelName = "";
        int cityID = 0;
        int hotelID = 0;
        int masterHotelID = 0;
        if (detailCacheBean != null) {
            cityID = detailCacheBean.cityId;
            hotelID = detailCacheBean.hotelId;
            masterHotelID = detailCacheBean.masterHotelID;
            hotelName = detailCacheBean.hotelName;
        } else if (mPageRequest != null) {
            cityID = mPageRequest.cityId;
            hotelID = mPageRequest.hotelId;
            masterHotelID = mPageRequest.masterHotelId;
            hotelName = mPageRequest.hotelName;
        }

        int categoryID = 0;
        String imageTitle = "";
        if (mImageCategory != null) {
            categoryID = mImageCategory.categoryID;
            imageTitle = mImageCategory.categoryName;
        } else if (mPageRequest != null) {
            categoryID = mPageRequest.categoryId;
            imageTitle = mPageRequest.imageTitle;
        }

        String entrancePage = isOversea ? "hotel_oversea_detailpicture" : "hotel_inland_detailpicture";
        // Clears "image_bundle_data" from the session before the gallery activity starts, so that
        // activity does not read bundle data left over from an earlier launch.
        Session.getSessionInstance().removeAttribute("image_bundle_data");
        Intent intent = new Intent(getActivity(), HotelGalleryActivityNew.class);
        intent.putExtra("is_oversea", isOversea);
        intent.putExtra("hotel_id", hotelID);
        intent.putExtra("master_hotel_id", masterHotelID);
        intent.putExtra("city_id", cityID);
        intent.putExtra("entrancePage", entrancePage);
        intent.putExtra("category_id", categoryID);
        intent.putExtra("image_title", imageTitle);
        intent.putExtra("hotel_name", hotelName);
        startActivity(intent);
    }

    /**
     * Off Wi-Fi the user must confirm through a dialog before street view opens; on Wi-Fi it opens
     * directly.
     */
    private void refreshAfterService() {
        if (HotelNetworkUtils.getNetworkType(getActivity()) != HotelNetworkUtils.NetworkType.TYPE_WIFI) {
            getTraceParams();
        } else {
            goStreetView();
        }
    }

    /**
     * Shows the confirmation dialog with this fragment as its handler, so the choice comes back
     * through onPositiveBtnClick or onNegtiveBtnClick. The dialog cannot be dismissed with back or
     * by tapping outside.
     */
    private void getTraceParams() {
        CtripDialogExchangeModel.CtripDialogExchangeModelBuilder builder = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(CtripDialogType.EXCUTE, "hotel_inner_picture_look_in");
        builder.setPostiveText(wrapButtonText(getString(R.string.hotel_btn_look_title_string)))
                .setNegativeText(wrapButtonText(getString(R.string.hotel_btn_cancel_title_string)))
                .setDialogContext(getString(R.string.hotel_no_wifi_confirm_check_in))
                .setBackable(false).setSpaceable(false);
        CtripDialogManager.showDialogFragment(getFragmentManager(), builder.creat(), this, getActivity());
    }

    /**
     * Applies one text style across the whole label.
     */
    CharSequence wrapButtonText(CharSequence source) {
        SpannableStringBuilder colorString = new SpannableStringBuilder(source);
        TextAppearanceSpan span = new TextAppearanceSpan(getActivity(), R.style.text_14_099fde);
        colorString.setSpan(span, 0, colorString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        return colorString;
    }

    private void goStreetView() {
        // Does nothing when detached or when no street-view url has been stored.
        if (getActivity() != null && !StringUtil.emptyOrNull(streetViewUrl)) {
            Bus.callData(getActivity(), "hotel/go_street_view", new Object[]{streetViewUrl});
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The result's "index" extra defaults to 0 when absent.
        if (requestCode == REQUEST_CODE_PREVIEW_IMAGE && data != null) {
            int index = data.getIntExtra("index", 0);
            setSelection(index);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    public void onNegtiveBtnClick(String tag) {
        UBTLogUtil.logDevTrace("c_street_space_cancel", null);
    }

    /**
     * Opens the street view whose url preview stored before showing the dialog.
     */
    public void onPositiveBtnClick(String tag) {
        UBTLogUtil.logDevTrace("c_street_space_watch", null);
        goStreetView();
    }

    /**
     * A tapped url video is logged and previewed, and a VR picture opens the VR player. Anything
     * else goes to preview, including items that are not AlbumPicture, which preview receives as
     * null and ignores.
     */
    @Override
    public void onItemClickCallBack(View view, Object item) {
        if (item == null) {
            return;
        }
        AlbumPicture picture = null;
        if (item instanceof AlbumPicture) {
            picture = (AlbumPicture) item;
        }
        if (picture != null && picture.businessType == 0 && !StringUtil.emptyOrNull(picture.jumpUrl)) {
            //跳转url视频
            UBTLogUtil.logDevTrace("c_image_video", null);
            preview(view, mImageCategory, picture);
        } else if (picture != null && picture.businessType == 5) {
            openVRPlayer(picture);
        } else {
            preview(view, mImageCategory, picture);
        }
    }

    /**
     * Feeds the VR player three parallel lists built from the non-null sub-pictures; a picture
     * with no sub-pictures opens nothing.
     */
    private void openVRPlayer(AlbumPicture picture) {
        if (CollectionUtils.isListEmpty(picture.subAlbumPictureList)) {
            return;
        }

        ArrayList<String> imageUrlList = new ArrayList<>();
        ArrayList<String> imageSmallUrlList = new ArrayList<>();
        ArrayList<String> titleList = new ArrayList<>();
        for (AlbumPicture subPicture : picture.subAlbumPictureList) {
            if (null == subPicture) {
                continue;
            }

            imageUrlList.add(subPicture.largeUrl);
            imageSmallUrlList.add(subPicture.smallUrl);
            titleList.add(subPicture.pictureTitle);
        }

        HotelVRPlayerManager.getInstance().showVRPlayer(getActivity(), imageUrlList, imageSmallUrlList, titleList);
    }

    public void enableAnchorTop(boolean enable) {
        anchorTopEnabled = enable;
    }

    public void disableAnchorTop() {
        anchorTopEnabled = false;
    }

    public void setParentScrollListener(RecyclerView.OnScrollListener listener) {
        parentScrollListener = listener;
    }

    public void removeScrollListener() {
        parentScrollListener = null;
    }

    public void setEmptyContainer(View emptyContainer) {
        mEmptyContainer = emptyContainer;
    }

    /**
     * Set when the fragment instance is created; the stay time reported by tracePicure is measured
     * from it.
     */
    private long pageStartTime = System.currentTimeMillis();

    /**
     * 图片列表浏览埋点
     */
    public void tracePicure() {
        if (layoutManager == null || mImageCategory == null || mImageCategory.categoryCount <= 0) {
            return;
        }
        layoutManager.findFirstVisibleItemPosition();
        int lookCount = layoutManager.findLastVisibleItemPosition();
        if (lookCount == -1) return;

        boolean isOversea = mPageRequest != null && mPageRequest.isOversea;
        Map<String, Object> map = new HashMap<>();
        map.put("subtab", isOversea ? "oversea" : "inland");
        map.put("picturenum", lookCount);
        map.put("masterhotelid", mMasterHotelId);
        // Example: 12500 ms since pageStartTime is logged as 12.5.
        map.put("staytime", (System.currentTimeMillis() - pageStartTime) * 1.0f / 1000);
        HotelActionLogUtil.logTrace("htl_c_app_dtlpicture_officialpicture_exit", map);
        // Zeroed after logging, so a later call measures from 0 unless the field is set again.
        pageStartTime = 0L;
        HotelLogUtil.e("h.tracePicure", "lookCount");
    }
}
