/*
 * Shows one hotel image category as a grouped list and sends taps to preview, video, VR or upload
 * screens. onViewCreated reads the fragment arguments and the host activity's intent, binds the
 * adapter, rebuilds the list in onRefresh, then scrolls once to an anchor image. onRefresh first
 * adds optional seller and album headers, then adds one tile adapter and a trailing text header
 * for each other section, and attaches video data to video tiles. On a first load of category -1
 * it also times how long the first thumbnails take to load and passes those times to the gallery
 * activity.
 */
package ctrip.android.hotel.view.UI.image.gallery.fragment;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import ctrip.android.basebusiness.eventbus.CtripEventCenter;
import ctrip.android.hotel.R;
import ctrip.android.hotel.common.logubt.HotelActionLogUtil;
import ctrip.android.hotel.contract.model.HotelBasicImage;
import ctrip.android.hotel.model.model.HotelImageSellerShow;
import ctrip.android.hotel.sender.database.HotelDBUtils;
import ctrip.android.hotel.view.UI.abt.HotelABTMaping;
import ctrip.android.hotel.view.UI.detail.adapter.GroupListAdapter;
import ctrip.android.hotel.view.UI.detail.adapter.ListAdapterManager;
import ctrip.android.hotel.view.UI.detail.adapter.TileAdapter;
import ctrip.android.hotel.view.UI.detail.adapter.ViewFactoryManager;
import ctrip.android.hotel.view.UI.image.gallery.HotelGalleryActivityV2;
import ctrip.android.hotel.view.UI.video.HotelVRPlayerManager;
import ctrip.android.hotel.view.UI.video.HotelVideoActivity;
import ctrip.android.hotel.view.common.tools.HotelPerferenceUtils;
import ctrip.android.hotel.view.common.tools.HotelUtils;
import ctrip.android.hotel.view.common.widget.AdapterInfo;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.HotelBasicImageViewModel;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.ImageCategory;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.ImageSection;
import ctrip.android.view.h5.CtripH5Manager;
import ctrip.base.component.CtripBaseApplication;
import ctrip.base.ui.image.CtripSelfImageView;
import ctrip.business.imageloader.CtripImageLoader;
import ctrip.business.imageloader.listener.DrawableLoadListener;
import ctrip.business.util.DeviceInfoUtil;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class ImageCategoryFragment extends ImageCategoryBaseFragment {
    /**
     * Prefix of the preference key that is set once the first tile of section 1 has been removed.
     * The hotel id is appended, e.g. hotel 123 gives "HOTEL_EBOOKING_CLOSED_CLICKED_KEY_123".
     */
    public static final String HOTEL_EBOOKING_CLOSED_CLICKED_KEY = "HOTEL_EBOOKING_CLOSED_CLICKED_KEY";
    /**
     * Event id and tag used together both to register and to unregister the close listener in
     * CtripEventCenter.
     */
    public static final String HOTEL_EBOOKING_CLOSED_MSG_ID = "HOTEL_EBOOKING_CLOSED_MSG_ID";
    public static final String HOTEL_EBOOKING_CLOSED_CLICK_MSG_TAG = "HOTEL_EBOOKING_CLOSED_CLICK_MSG_TAG";
    /**
     * Read from the activity intent's "is_oversea" extra. It picks the overseas or domestic
     * experiment flags and is copied onto video tiles.
     */
    private boolean isOversea2 = false;
    /**
     * Wall-clock time when the current refresh began. The total thumbnail time is measured from
     * here.
     */
    private long downloadStartTime = 0;
    /**
     * Count of timed thumbnails that have finished loading. It is never reset, so timing is set up
     * again only while it is still zero.
     */
    private int loadedPreviewCount = 0;
    /**
     * Small URLs whose load is being timed. Each URL is removed once its load completes.
     */
    private ArrayList<String> pendingPreloadUrls = new ArrayList<>();
    /**
     * Number of completions that triggers the log. Each refresh sets it to the number of collected
     * URLs, at most 8.
     */
    private int preloadLimit = 8;
    private boolean isUser = false;
    private HotelImageSellerShow sellerShow;
    /**
     * Maps each URL first to its start time, then to its load duration once it completes. It also
     * gets a "pictureDownloadtime" total before being logged.
     */
    private HashMap<String, Long> loadStartTimes = new HashMap<>();
    private HotelBasicImage anchorImage = null;
    /**
     * Set when the seller banner is added in onRefresh. anchorHotelAlbum uses it to shift its
     * scroll target by one.
     */
    private boolean hasSellerHeader = false;
    /**
     * Cleared after the first anchoring attempt, so the list scrolls to the anchor image at most
     * once per fragment instance.
     */
    private boolean needsAnchoring = true;
    private ArrayList<String> barrageData = new ArrayList<>();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Stores the seller show and the user flag as arguments. onViewCreated reads them back under
     * the same keys.
     */
    public static ImageCategoryFragment newInstance(HotelImageSellerShow sellerShow, boolean isUser) {
        ImageCategoryFragment fragment = new ImageCategoryFragment();
        Bundle args = new Bundle();
        args.putSerializable("seller_show", sellerShow);
        args.putBoolean("isUser", isUser);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public boolean interceptBack() {
        // Reports back as handled whenever the shown category has a parent. It returns false at
        // the top level.
        if (mImageCategory != null && mImageCategory.mParent != null) {
            return true;
        }
        return false;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Arguments are read before onRefresh, because the seller banner check needs sellerShow.
        // They are also read before buildLogParams, whose branches depend on isUser.
        Bundle args = getArguments();
        if (args != null) {
            sellerShow = (HotelImageSellerShow) args.getSerializable("seller_show");
            isUser = args.getBoolean("isUser", false);
        }
        // These two reads must come before onRefresh and buildLogParams. They set isOversea2,
        // anchorImage and barrageData, which those steps use.
        onStreetViewClick();
        showStreetViewDialog();
        initListView();
        onRefresh();
        // Runs after onRefresh so that hasSellerHeader and the empty container are already known
        // when the scroll offset is computed.
        buildLogParams();
    }

    private void buildLogParams() {
        // Anchors only in category -1, only when an anchor image was passed in, and only once.
        if (anchorImage != null && mImageCategory != null && mImageCategory.mId == -1 &&
                needsAnchoring) {
            needsAnchoring = false;
            int businessType = anchorImage.businessType;
            // User images (businessType 2) are searched in every section, and the first section
            // holding the same pictureID wins. The item index is halved as setSelection also does,
            // e.g. item 5 gives 2.
            if (2 == businessType && isUser) {
                List<ImageSection> sections = mImageCategory.getImageSections();
                int size;
                List<ImageCategory> currentList;
                for (ImageSection section : sections) {
                    currentList = section.getImageList();
                    size = currentList.size();
                    for (int i = 0; i < size; i++) {
                        if (currentList.get(i).mValue.pictureID == anchorImage.pictureID) {
                            anchorToSection(i / 2, section);
                            return;
                        }
                    }
                }

            } else if (1 == businessType && !isUser) {
                // Hotel images (businessType 1) are searched only in section 1, and the halved
                // index goes to anchorHotelAlbum.
                ImageSection section = mImageCategory.getImageSectionById(1);
                List<ImageCategory> currentList = section.getImageList();
                int size = currentList.size();
                for (int i = 0; i < size; i++) {
                    if (currentList.get(i).mValue.pictureID == anchorImage.pictureID) {
                        anchorHotelAlbum(i / 2);
                        break;
                    }
                }
            }
        }
    }

    public void anchorHotelAlbum(int index) {
        // Index 0 is left alone because the list was already scrolled to the top. Otherwise one
        // position is added for the seller banner and one for the empty header container, each
        // only if it is present.
        if (index == 0) {
            return;
        } else {
            if (hasSellerHeader) {
                index += 1;
            }
            if (mEmptyContainer != null) {
                index += 1;
            }
            smoothScrollToPostion(index);
        }
    }

    private void anchorToSection(int index, ImageSection section) {
        boolean isEmpty = mEmptyContainer != null;
        // Only section 12 scrolls. When section 11 is present, 3 is added for the rows placed
        // ahead of section 12. For example, item 5 gives 2, then 5, then 6 with the empty
        // container. Without section 11, index 0 causes no scroll.
        if (section.getId() == 12) {
            if (mImageCategory.containImageSectionById(11)) {
                index += 3;
            } else {
                if (index == 0) {
                    return;
                }
            }
            smoothScrollToPostion(isEmpty ? index + 1 : index);
        }
    }

    private void onStreetViewClick() {

        if (getActivity() != null) {
            Intent intent = getActivity().getIntent();
            if (null != intent) {
                // Both extras come from the host activity's intent, not from the fragment
                // arguments.
                isOversea2 = intent.getBooleanExtra("is_oversea", false);
                anchorImage = (HotelBasicImage) intent.getSerializableExtra("anchor_image_model");
            }
        }
    }

    private void showStreetViewDialog() {
        if (getActivity() != null) {
            Intent intent = getActivity().getIntent();
            if (null != intent) {
                ArrayList<String> temp = intent.getStringArrayListExtra("barrage_data");
                // barrageData is replaced only when the extra is non-empty, so it keeps its
                // earlier contents otherwise.
                if (!HotelUtils.isListEmpty(temp) && null != barrageData) {
                    barrageData.clear();
                    barrageData.addAll(temp);
                }
            }
        }
    }

    private void registerEbookingClosedListener(final List<ImageCategory> categories) {
        // Any earlier registration is removed first, so repeated refreshes leave only one
        // callback, bound to the latest list.
        openStreetView();
        CtripEventCenter.getInstance().register(HOTEL_EBOOKING_CLOSED_MSG_ID, HOTEL_EBOOKING_CLOSED_CLICK_MSG_TAG, new CtripEventCenter.OnInvokeResponseCallback() {
            @Override
            public void invokeResponseCallback(String eventCode, JSONObject eventMsg) {
                // The event can arrive off the main thread and after the activity has gone. The
                // check avoids touching a finishing activity, and the work is posted to the UI
                // thread.
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Acts only if the first tile is still a businessType 6 entry. It records
                        // the flag for this hotel, drops that tile from the list captured at
                        // registration and redraws.
                        if (!HotelUtils.isListEmpty(categories) && categories.get(0).mValue.businessType == 6) {
                            HotelPerferenceUtils.getInstance().saveBooleanValue(String.format("%s_%s", HOTEL_EBOOKING_CLOSED_CLICKED_KEY, String.valueOf(mHotelId)), true);
                            categories.remove(0);
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                });
            }
        });
    }

    /**
     * Only unregisters the close listener. It is called both before each registration and from
     * onDestroy.
     */
    private void openStreetView() {
        CtripEventCenter.getInstance().unregister(
                HOTEL_EBOOKING_CLOSED_MSG_ID,
                HOTEL_EBOOKING_CLOSED_CLICK_MSG_TAG);
    }

    @Override
    protected void initListView() {
        mListView.setAdapter(mAdapter);
    }


    @Override
    protected void onRefresh() {
        // Nothing can be built before the adapter and the activity exist. With no category, the
        // list is cleared and redrawn empty.
        if (mAdapter == null || getActivity() == null) {
            return;
        }
        ((GroupListAdapter) mAdapter).clean();
        if (mImageCategory == null) {
            mAdapter.notifyDataSetChanged();
            return;
        }
        // The flag is reset on every refresh, since the seller banner is added again only when its
        // conditions still hold.
        hasSellerHeader = false;
        addEmptyHeaderContainer();
        int imageCounter = 0;
        List<ImageSection> sections = mImageCategory.getImageSections();
        boolean hasAppearanceSection = false;
// The first pass adds headers in section order and stops at section 11. imageCounter keeps section
// 11's size for shouldShowHeader.
EXIT:
        for (ImageSection section : sections) {
            switch (section.getId()) {
                case 1:
                    // The seller banner needs the album switch for this region and a seller show
                    // with both an image URL and a jump URL.
                    if (HotelUtils.isAlbumShowHotelSeller(isOversea2) && sellerShow != null
                            && !StringUtil.emptyOrNull(sellerShow.firstImageUrl)
                            && !StringUtil.emptyOrNull(sellerShow.jumpUrl)) {
                        isDetailPictureAbtHit();
                    }
                    break;
                case 11:
                    List<ImageCategory> listCategory = section.getImageList();
                    imageCounter = listCategory.size();
                    if (imageCounter > 0) {
                        addSectionHeaders(section, listCategory);
                    }
                    // Section 11 is drawn only as headers here. The second loop skips it.
                    break EXIT;
                default:
                    break;
            }
        }
        // Timing state is reset before tiles are created, because the load listener may fire as
        // soon as the adapter binds.
        pendingPreloadUrls.clear();
        loadStartTimes.clear();
        downloadStartTime = System.currentTimeMillis();
        int entrySize = sections.size();
        TileAdapter adapter;
        AdapterInfo info;
        for (int i = 0; i < entrySize; i++) {
            ImageSection section = sections.get(i);
            if (!(section.getId() == 11)) {
                List<ImageCategory> categories = getSectionImages(mImageCategory.mId, section);
                // Thumbnail timing is set up only before any timed load has finished, and only for
                // category -1. Section 1 always contributes. Section 2 adds more only when section
                // 1 came earlier and had fewer than 8 images, e.g. 5 from section 1 plus up to 3
                // from section 2.
                if (loadedPreviewCount == 0 && mImageCategory.mId == -1) {
                    if (section.getId() == 1) {
                        if (categories.size() < 8) {
                            hasAppearanceSection = true;
                            collectPreloadUrls(categories);
                        } else {
                            collectPreloadUrls(categories);
                        }
                        registerEbookingClosedListener(categories);

                    } else if (hasAppearanceSection && section.getId() == 2) {
                        collectPreloadUrls(categories);
                    }
                }
                // The load listener is attached only for category -1, so other categories never
                // log thumbnail times.
                adapter = (TileAdapter) ListAdapterManager.newInstance().getAdapter(
                        ImageCategory.class, categories,
                        (mImageCategory.mId == -1) ? imageLoadListener : null);
                // The header is shown only when shouldShowHeader agrees, the section asks for a
                // header and its label is non-empty.
                boolean showHeader = shouldShowHeader(section.getId(), imageCounter);
                info = new AdapterInfo.Builder().buildAdapter(
                        adapter).buildShowByDefault(true).buildHasHeader(showHeader && section.mHasHeader && !TextUtils.isEmpty(section.getLabel())).buildHeaderCreator(
                        new LabelHeaderCreator(section.getLabel())).build();
                adapter.setOnTileClickListener(tileClickListener);
                ((GroupListAdapter) mAdapter).addAdapterInfo(info);
                // Each section is followed by a header-only entry showing the text stored under
                // that remark id. If the lookup is empty, the layout's own text stays.
                AdapterInfo lastTextInfo = AdapterInfo.buildEmptyAdapterInfo(getActivity(), new AdapterInfo.HeaderCreator("") {

                    @Override
                    protected View createSimpleHeader() {
                        return View.inflate(getActivity(), R.layout.a_view_hotel_image_last_header_view, null);
                    }

                    @Override
                    public void handleHeader(AdapterInfo adapterInfo) {
                        super.handleHeader(adapterInfo);
                        TextView tv = (TextView) adapterInfo.mHeaderView.findViewById(R.id.hotel_image_bottom_tv);
                        String tags = HotelDBUtils.getRemarkSpecialOfferByID(152060, true);
                        if (!StringUtil.emptyOrNull(tags)) {
                            tv.setText(tags);
                        }
                    }

                    @Override
                    public View onCreatePinnedHeaderView() {
                        return null;
                    }
                }, false);
                ((GroupListAdapter) mAdapter).addAdapterInfo(lastTextInfo);
                if (!HotelUtils.isListEmpty(categories)) {
                    // Hotel videos are matched to tiles by index when there are 2 or more videos
                    // and fewer videos than tiles, e.g. 3 videos and 10 tiles check tiles 0 to 2.
                    // The loop's local variable shadows the field, so only this section's tiles
                    // change. Otherwise the single mHotelVedio goes to the first tile if it is a
                    // video tile.
                    if (mHotelVedioList != null && mHotelVedioList.size() > 1 && mHotelVedioList.size() < categories.size()) {
                        int videoIndex = 0;
                        for (HotelImageSellerShow vedio : mHotelVedioList) {
                            ImageCategory mImageCategory = categories.get(videoIndex);
                            if (mImageCategory != null && mImageCategory.isHotelVideoIcon) {
                                mImageCategory.hotelImageSellerShow = vedio;
                                mImageCategory.adapter = mAdapter;
                                mImageCategory.activity = getActivity();
                                mImageCategory.isOversea = isOversea2;
                            }
                            videoIndex++;
                        }
                    } else {
                        ImageCategory mImageCategory1 = categories.get(0);
                        if (mImageCategory1 != null && mImageCategory1.isHotelVideoIcon) {
                            mImageCategory1.hotelImageSellerShow = mHotelVedio;
                            mImageCategory1.adapter = mAdapter;
                            mImageCategory1.activity = getActivity();
                            mImageCategory1.isOversea = isOversea2;
                        }
                    }

                    // User videos are matched by index in the same way, but a single video is
                    // enough. No fallback to the first tile is made.
                    if (mUserVedioList != null && mUserVedioList.size() > 0 && mUserVedioList.size() < categories.size()) {
                        int videoIndex = 0;
                        for (HotelImageSellerShow vedio : mUserVedioList) {
                            ImageCategory mImageCategory = categories.get(videoIndex);
                            if (mImageCategory != null && mImageCategory.isUserVideoIcon) {
                                mImageCategory.hotelImageSellerShow = vedio;
                                mImageCategory.adapter = mAdapter;
                                mImageCategory.activity = getActivity();
                                mImageCategory.isOversea = isOversea2;
                            }
                            videoIndex++;
                        }
                    }
                }
            }
        }
        // With no URLs collected the limit is 0, so the load listener records and logs nothing.
        preloadLimit = pendingPreloadUrls.size();
        mAdapter.notifyDataSetChanged();
        if (mEmptyView != null) {
            mEmptyView.setVisibility(mImageCategory.getImageCount() > 0 ? View.GONE : View.VISIBLE);
        }
        if (mListView != null) {
            // Starts the list from the top. buildLogParams may then scroll on to the anchor image.
            mListView.smoothScrollToPosition(0);
        }
    }

    private void collectPreloadUrls(List<ImageCategory> categories) {
        // The cap of 8 counts URLs across calls, so a second call adds only what is left.
        for (int i = 0, size = categories.size(); i < size; i++) {
            String url = categories.get(i).mValue.smallUrl;
            pendingPreloadUrls.add(url);
            if (pendingPreloadUrls.size() >= 8) {
                break;
            }
        }
    }

    private TileAdapter.OnTileClickListener<ImageCategory> tileClickListener = new TileAdapter.OnTileClickListener() {
        @Override
        public void onTileClicked(Object t, int index, View v) {
            handleTileClick((ImageCategory) t, index, v);
        }

        // Checks run in a fixed order. Video tiles with a large URL come first, then VR
        // (businessType 5), then upload invitation, then a single-file preview, and finally a
        // preview of the category's sub-images.
        public void handleTileClick(ImageCategory category, int index, View v) {
            if (category != null) {
                if ((category.isHotelVideoIcon || category.isUserVideoIcon) && !StringUtil.emptyOrNull(category.mValue.largeUrl)) {
                    HotelActionLogUtil.logCode("c_image_video");
                    Intent intent = new Intent();
                    intent.putExtra("hotelVideo", category.hotelImageSellerShow);
                    intent.putExtra("hotel_id", mHotelId);
                    intent.putExtra("is_overSea", isOversea2);
                    intent.putExtra("star_level", mHotelStartLevel);
                    // Barrage text goes only with hotel videos. It comes from the intent extra, or
                    // else from the gallery activity's video captions.
                    if (!category.isUserVideoIcon) {
                        if (!HotelUtils.isListEmpty(barrageData)) {
                            intent.putExtra("barrage_data", barrageData);
                        } else {
                            FragmentActivity activity = getActivity();
                            if (null != activity && activity instanceof HotelGalleryActivityV2) {
                                HotelGalleryActivityV2.GalleryParams params = ((HotelGalleryActivityV2) activity).getGalleryParams();
                                if (null != params && !HotelUtils.isListEmpty(params.videoCaptions)) {
                                    intent.putExtra("barrage_data", params.videoCaptions);
                                }
                            }
                        }
                    }
                    // Each experiment flag is read from the overseas or domestic experiment, based
                    // on isOversea2.
                    intent.putExtra("is_hit_barrage_new_ui", isOversea2 ? HotelABTMaping.ABT_HOI_DMZTW.isHitB() : HotelABTMaping.ABT_HOD_DMZTN.isHitB());
                    intent.putExtra("is_hit_no_wifi_new_ui", isOversea2 ? HotelABTMaping.ABT_HOI_4GJHW.isHitB() : HotelABTMaping.ABT_HOD_4GJHN.isHitB());
                    intent.putExtra("is_hit_barrage_new_player_style_ui", isOversea2 ? HotelABTMaping.ABT_HOI_BFQHW.isHitB() : HotelABTMaping.ABT_HOD_BFQGN.isHitB());
                    intent.setClass(getActivity(), HotelVideoActivity.class);
                    getActivity().startActivityForResult(intent, 0);
                } else if (5 == category.mValue.businessType) {
                    HotelActionLogUtil.logCode("c_image_vrplayer");
                    openVrPlayer();
                } else if (category.isNeedUploadCategory) {
                    openUploadPictureInvitationViewClick();
                } else if (category.isFile()) {
                    preview(category);
                } else {
                    preview(category, category.getSubImages());
                }
            }
        }
    };

    /**
     * Type 100 always gets a header, and type 12 only when section 11 had images, e.g. 12 with 4
     * images gives true and 12 with 0 gives false. Every other type gets none.
     */
    private boolean shouldShowHeader(int type, int current) {
        if (type == 100) {
            return true;
        }
        if (type == 12) {
            if (current <= 0) {
                return false;
            } else {
                return true;
            }
        }
        return false;
    }

    private List<ImageCategory> getSectionImages(int categoryId, ImageSection section) {
        // Category 9 uses the section's list that includes its immediately list. All others use
        // the plain image list.
        return 9 == categoryId ? section.getImageListWithImmediatelyList() : section.getImageList();
    }

    private DrawableLoadListener imageLoadListener = new DrawableLoadListener() {
        @Override
        public void onLoadingStarted(String url, ImageView view) {
            // A start time is recorded only for URLs still pending and only while fewer than
            // preloadLimit have completed.
            if (loadedPreviewCount < preloadLimit && pendingPreloadUrls.size() > 0 &&
                    pendingPreloadUrls.contains(url)) {
                loadStartTimes.put(url, System.currentTimeMillis());
            }
        }

        @Override
        public void onLoadingFailed(String url, ImageView view, Throwable cause) {
            //do nothing
        }

        @Override
        public void onLoadingComplete(String url, ImageView view, Drawable drawable) {
            // remove returns true only the first time a pending URL completes, so repeated loads
            // of the same URL count once.
            if (loadedPreviewCount < preloadLimit && pendingPreloadUrls.size() > 0 &&
                    pendingPreloadUrls.remove(url)) {
                long currentTime = System.currentTimeMillis();
                Long startTime = loadStartTimes.get(url);
                // The start time is replaced by the elapsed time when it was recorded. A URL with
                // no start time is counted but gets no duration.
                if (startTime != null && startTime > 0) {
                    loadStartTimes.put(url, currentTime - startTime);
                }
                loadedPreviewCount++;
                // When the last timed URL completes, the time since the refresh began is stored
                // and the whole map is sent. Later loads are ignored once the count reaches the
                // limit.
                if (loadedPreviewCount == preloadLimit) {
                    loadStartTimes.put("pictureDownloadtime", currentTime - downloadStartTime);
                    logImageItemClick();
                }
            }
        }
    };

    private View.OnClickListener previewClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Object tag = v.getTag();
            if (tag != null && tag instanceof ImageCategory) {
                ImageCategory category = (ImageCategory) tag;
                // The tag is set in bindAlbumHeader. The preview opens on the tapped category with
                // all of section 11's images, found through the category's parent.
                ImageSection section = category.mParent.getImageSectionById(11);
                preview(category, ImageCategory.toImageList(section.getImageList()));
            }
        }
    };

    /**
     * Adds the seller banner as a header-only entry and sets hasSellerHeader so anchoring can
     * count it.
     */
    private void isDetailPictureAbtHit() {
        AdapterInfo lastTextInfo = AdapterInfo.buildEmptyAdapterInfo(getActivity(), new AdapterInfo.HeaderCreator("") {

            @Override
            protected View createSimpleHeader() {
                return View.inflate(getActivity(), R.layout.hotel_image_seller_show_item, null);
            }

            @Override
            public void handleHeader(AdapterInfo adapterInfo) {
                View headerView = adapterInfo.mHeaderView;
                if (null != headerView) {
                    ImageView showImage = (ImageView) headerView.findViewById(R.id.hotel_image_seller_item);
                    // The banner image is drawn with corners of 6 dp converted to pixels.
                    CtripImageLoader.getInstance().displayImage(sellerShow.firstImageUrl, showImage, ViewFactoryManager.getDisplayImageOptions(DeviceInfoUtil.getPixelFromDip(6), R.drawable.image_default_radius, new HashMap<String, Object>()));
                    showImage.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // A tap opens the jump URL in an H5 page, using the seller text as its
                            // title.
                            if (!StringUtil.emptyOrNull(sellerShow.jumpUrl)) {
                                HotelActionLogUtil.logCode("c_seller_toh5");
                                CtripH5Manager.openUrl(getActivity(), sellerShow.jumpUrl, sellerShow.sellerText);
                            }
                        }
                    });
                }
                super.handleHeader(adapterInfo);
            }

            @Override
            public View onCreatePinnedHeaderView() {
                return null;
            }
        }, false);
        ((GroupListAdapter) mAdapter).addAdapterInfo(lastTextInfo);
        hasSellerHeader = true;
    }

    /**
     * Adds two header-only entries for section 11: a title bar with the section label, then an
     * album cover header bound to the first image and the image count.
     */
    private void addSectionHeaders(final ImageSection section, final List<ImageCategory> categories) {
        AdapterInfo textHeaderInfo = AdapterInfo
                .buildEmptyAdapterInfo(getActivity(), new AdapterInfo.HeaderCreator("") {
                    @Override
                    protected View createSimpleHeader() {
                        return View.inflate(getActivity(), R.layout.item_constant_title_v1, null);
                    }

                    @Override
                    public void handleHeader(AdapterInfo adapterInfo) {
                        super.handleHeader(adapterInfo);
                        // Clears the title header's click listener so that tapping the title bar
                        // does nothing.
                        adapterInfo.mHeaderView.setOnClickListener(null);
                        TextView tv = (TextView) adapterInfo.mHeaderView
                                .findViewById(R.id.labels_str);
                        tv.setText(section.getLabel());
                    }

                    @Override
                    public View onCreatePinnedHeaderView() {
                        return null;
                    }
                }, false);
        ((GroupListAdapter) mAdapter).addAdapterInfo(textHeaderInfo);
        AdapterInfo adapterInfo = AdapterInfo
                .buildEmptyAdapterInfo(getActivity(), new AdapterInfo.HeaderCreator("mine") {

                    @Override
                    protected View createSimpleHeader() {
                        LayoutInflater inflater = LayoutInflater.from(getActivity());
                        View header = inflater.inflate(R.layout.a_view_detail_img_list_header,
                                mListView, false);
                        // The cover fills the screen width at a 350:234 ratio, e.g. 1080 px wide
                        // gives 1080 * 234 / 350 = 722 px high.
                        int dis = CtripBaseApplication.getInstance().getResources().getDisplayMetrics().widthPixels;
                        ViewGroup.LayoutParams layoutParams = header.getLayoutParams();
                        layoutParams.width = dis;
                        layoutParams.height = dis * 234 / 350;
                        return header;
                    }

                    @Override
                    public void handleHeader(AdapterInfo adapterInfo) {
                        View headerView = adapterInfo.mHeaderView;
                        if (headerView != null) {
                            bindAlbumHeader(headerView, categories.get(0), categories.size());
                        }
                        super.handleHeader(adapterInfo);
                    }

                    @Override
                    public View onCreatePinnedHeaderView() {
                        return null;
                    }
                }, false);
        ((GroupListAdapter) mAdapter).addAdapterInfo(adapterInfo);
    }

    private void bindAlbumHeader(View headerView, ImageCategory category,
                                 int count) {
        // Without an image model the header is hidden and no listener is set.
        HotelBasicImageViewModel image = category != null ? category.mValue : null;
        if (image == null) {
            headerView.setVisibility(View.GONE);
            return;
        }
        headerView.findViewById(R.id.album_header_digital_sign).setVisibility(View.GONE);
        TextView imageCount = (TextView) headerView.findViewById(R.id.album_header_count);
        TextView imageTitle = (TextView) headerView.findViewById(R.id.album_header_title);
        // One image shows its title, and several show only the count.
        if (count <= 1) {
            imageCount.setVisibility(View.GONE);
            imageTitle.setVisibility(View.VISIBLE);
            imageTitle.setText(category.mValue.imageTitle);
        } else {
            imageTitle.setVisibility(View.GONE);
            imageCount.setVisibility(View.VISIBLE);
            imageCount.setText(String.valueOf(count));
        }
        CtripSelfImageView imageView = (CtripSelfImageView) headerView
                .findViewById(R.id.album_header_image_view);
        CtripImageLoader.getInstance().displayImage(image.largeUrl, imageView,
                ViewFactoryManager.getDisplayImageOptions(0,
                        R.drawable.image_default_radius, new HashMap<String, Object>()));
        View previewLayout = (View) headerView.findViewById(R.id.album_header_image_layout);
        // The category is stored as the tag so previewClickListener can find it and its parent.
        previewLayout.setTag(category);
        previewLayout.setOnClickListener(previewClickListener);
    }

    private void openVrPlayer() {
        // The three lists are filled in step, so each index gives one VR item's large URL, small
        // URL and caption. With no VR info the player still opens, with empty lists.
        ArrayList<String> largeUrls = new ArrayList<>();
        ArrayList<String> smallUrls = new ArrayList<>();
        ArrayList<String> captions = new ArrayList<>();

        if (!HotelUtils.isListEmpty(mVRInfoList)) {
            for (HotelBasicImage info : mVRInfoList) {
                largeUrls.add(info.largeUrl);
                smallUrls.add(info.smallUrl);
                captions.add(info.imageTitle);
            }
        }

        HotelVRPlayerManager.getInstance().showVRPlayer(getActivity(), largeUrls, smallUrls, captions);
    }

    private void logImageItemClick() {
        FragmentActivity activity = getActivity();
        // Sends the timing map only when the host is the gallery activity.
        if (null != activity && activity instanceof HotelGalleryActivityV2) {
            ((HotelGalleryActivityV2) activity).logTrace("o_hotel_imageItem", loadStartTimes);
        }
    }

    @Override
    protected void setSelection(int index) {
        // Halves the index, matching the halving used when anchoring, e.g. 7 gives 3.
        mListView.setSelection(index / 2);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters the close listener so that no callback stays registered after the fragment
        // is destroyed.
        openStreetView();
    }
}
