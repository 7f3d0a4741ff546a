/*
 * Shows one hotel gallery category as a grouped, scrolling list of image tiles, built from the
 * current category and its image sections. onViewCreated reads the fragment arguments and
 * launching-intent extras, then onRefresh fills the grouped adapter. It adds an optional album
 * header for section 11, an optional seller-show header, then one tile adapter and one price
 * footer per section. On the first all-images refresh, it collects the first small-image URLs so
 * the loading listener can time them and report once all of them finish. A one-time scroll then
 * moves to the anchor image passed by the caller. Tile clicks lead to video, VR, upload or preview
 * screens.
 */
package ctrip.android.hotel.view.UI.image.gallery;

import ctrip.android.hotel.view.UI.image.gallery.fragment.ImageCategoryBaseFragment;
import ctrip.android.hotel.contract.R;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ctrip.android.asyncimageloader.core.ImageLoader;
import com.ctrip.android.asyncimageloader.core.assist.FailReason;
import com.ctrip.android.asyncimageloader.core.listener.ImageLoadingListener;

import ctrip.android.basebusiness.eventbus.CtripEventCenter;
import ctrip.android.hotel.common.logubt.HotelActionLogUtil;
import ctrip.android.hotel.contract.model.HotelBasicImage;
import ctrip.android.hotel.model.model.HotelImageSellerShow;
import ctrip.android.hotel.sender.database.HotelDBUtils;
import ctrip.android.hotel.view.UI.detail.adapter.GroupListAdapter;
import ctrip.android.hotel.view.UI.detail.adapter.ListAdapterManager;
import ctrip.android.hotel.view.UI.detail.adapter.TileAdapter;
import ctrip.android.hotel.view.UI.detail.adapter.ViewFactoryManager;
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
import ctrip.business.util.DeviceInfoUtil;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class ImageCategoryFragment extends ImageCategoryBaseFragment {

    /**
     * Message id and tag used together to register and unregister the event-center callback. The
     * clicked key prefixes the per-hotel preference flag written when that event fires.
     */
    public static final String HOTEL_EBOOKING_CLOSED_MSG_ID = "HOTEL_EBOOKING_CLOSED_MSG_ID";
    public static final String HOTEL_EBOOKING_CLOSED_CLICK_MSG_TAG = "HOTEL_EBOOKING_CLOSED_CLICK_MSG_TAG";
    public static final String HOTEL_EBOOKING_CLOSED_CLICKED_KEY = "HOTEL_EBOOKING_CLOSED_CLICKED_KEY";
    /**
     * Seller-show data taken from the "seller_show" argument; the seller header is added only when
     * it has both a first image URL and a jump URL.
     */
    private HotelImageSellerShow sellerShow;
    private boolean isOversea = false;
    /**
     * Set at the start of each refresh; used to measure the total time until every preload URL has
     * finished loading.
     */
    private long downloadStartTime = 0;
    private int loadedCount = 0;                    // 图片已加载数量
    private ArrayList<String> pendingUrls = new ArrayList<String>();  // 待加载的小图urls
    /**
     * onRefresh overwrites this with the number of URLs actually collected, so the report fires
     * when that many loads complete.
     */
    private int preloadLimit = 8;                   // 待加载数字默认最大不能超过八张
    private boolean isUser = false;
    /**
     * For each preload URL this first holds the load start time, then the elapsed milliseconds
     * once loading completes; the key "pictureDownloadtime" is added for the overall duration.
     */
    private HashMap<String, Long> loadTimes = new HashMap<String, Long>();
    private HotelBasicImage anchorImage = null;     // 锚点对应image
    /**
     * Reset on every refresh and set by addSellerHeader; anchorHotelAlbum adds one row to its
     * target when it is true.
     */
    private boolean hasSellerHeader = false;
    private boolean anchorPending = true;//首次进入这个页面，判断是否展示锚点图片
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Packs the seller show and user flag under the same keys that onViewCreated reads back.
     */
    public static ImageCategoryFragment newInstance(HotelImageSellerShow sellerShow, boolean isUser) {
        ImageCategoryFragment fragment = new ImageCategoryFragment();
        Bundle args = new Bundle();
        args.putSerializable("seller_show", sellerShow);
        args.putBoolean("isUser", isUser);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Back is handled here only while a sub-category is shown, meaning one with a parent category.
     */
    @Override
    public boolean interceptBack() {
        return mImageCategory != null && mImageCategory.mParent != null;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            sellerShow = (HotelImageSellerShow) args.getSerializable("seller_show");
            isUser = args.getBoolean("isUser", false);
        }
        // Intent extras must be read before onRefresh, because isOversea decides the seller
        // header, and before the anchor scroll, which needs anchorImage.
        readIntentExtras();
        initListView();
        onRefresh();
        // Runs after onRefresh so that the rows it scrolls to already exist in the adapter.
        scrollToAnchorImage();
    }

    /**
     * Scrolls at most once, and only in the all-images category (id -1); anchorPending is cleared
     * before searching, so a miss is not retried. Hotel-type anchors (businessType 1) are only
     * searched in section 1 and only for non-user views. User-type anchors (businessType 2) are
     * only searched across all sections for user views.
     */
    private void scrollToAnchorImage() {
        if (anchorImage != null && mImageCategory != null && mImageCategory.mId == -1 && anchorPending) {
            anchorPending = false;
            if (anchorImage.businessType == 1 && !isUser) {
                List<ImageCategory> hotelImages = mImageCategory.getImageSectionById(1).getImageList();
                for (int i = 0; i < hotelImages.size(); i++) {
                    if (hotelImages.get(i).mValue.pictureID == anchorImage.PictureID) {
                        // The tile index is halved, the same halving setSelection applies, so
                        // tiles 4 and 5 both map to row position 2.
                        anchorHotelAlbum(i / 2);
                        break;
                    }
                }
            } else if (anchorImage.businessType == 2 && isUser) {
                // The label lets the first match stop both the inner and outer loops.
                sectionLoop:
                for (ImageSection section : mImageCategory.getImageSections()) {
                    List<ImageCategory> imageCategories = section.getImageList();
                    int count = imageCategories.size();
                    for (int i = 0; i < count; i++) {
                        if (imageCategories.get(i).mValue.pictureID == anchorImage.PictureID) {
                            scrollToSectionAnchor(i / 2, section);
                            break sectionLoop;
                        }
                    }
                }
            }
        }
    }

    /**
     * Position 0 never scrolls. Otherwise the target moves one row for the seller header and one
     * for the empty container. Example: tile 6 gives 3, a seller header makes it 4, and an empty
     * container makes it 5.
     */
    public void anchorHotelAlbum(int position) {
        if (position != 0) {
            if (hasSellerHeader) {
                position++;
            }
            smoothScrollToPostion(mEmptyContainer != null ? position + 1 : position);
        }
    }

    /**
     * Only section 12 is handled; other sections never scroll.
     */
    private void scrollToSectionAnchor(int position, ImageSection section) {
        boolean headerAdded = mEmptyContainer != null;
        if (section.getId() == 12) {
            if (mImageCategory.containImageSectionById(11)) {
                // When section 11 exists, its rows come first, so the target moves 3 rows.
                // Example: tile 4 gives 2, plus 3 is 5, and an empty container makes it 6. Without
                // section 11, position 0 is left unscrolled.
                position += 3;
            } else if (position == 0) {
                return;
            }
            smoothScrollToPostion(headerAdded ? position + 1 : position);
        }
    }

    private void readIntentExtras() {
        if (getActivity() != null) {
            Intent intent = getActivity().getIntent();
            if (intent != null) {
                isOversea = intent.getBooleanExtra("is_oversea", false);
                anchorImage = (HotelBasicImage) intent.getSerializableExtra("anchor_image_model");
            }
        }

    }

    /**
     * Unregisters first so that repeated refreshes keep a single callback. That callback always
     * acts on the list from the latest refresh.
     */
    private void registerEbookingEvent(final List<ImageCategory> imageCategories) {
        unregisterEbookingEvent();
        CtripEventCenter.getInstance().register(HOTEL_EBOOKING_CLOSED_MSG_ID, HOTEL_EBOOKING_CLOSED_CLICK_MSG_TAG, new CtripEventCenter.OnInvokeResponseCallback() {
            @Override
            public void invokeResponseCallback(String subKey, JSONObject paramJson) {
                if (getActivity() != null && !getActivity().isFinishing()) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The callback may arrive off the UI thread, so the list change and
                            // the adapter notify are posted to it. Only a leading entry with
                            // businessType 6 is removed, and a preference keyed by hotel id
                            // records that it was closed.
                            if (!HotelUtils.isListEmpty(imageCategories) && imageCategories.get(0).mValue.businessType == 6) {
                                HotelPerferenceUtils.getInstance().saveBooleanValue(String.format("%s_%s", HOTEL_EBOOKING_CLOSED_CLICKED_KEY, String.valueOf(mHotelId)), true);
                                imageCategories.remove(0);
                                mAdapter.notifyDataSetChanged();
                            }
                        }
                    });
                }
            }
        });
    }

    private void unregisterEbookingEvent() {
        CtripEventCenter.getInstance().unregister(HOTEL_EBOOKING_CLOSED_MSG_ID, HOTEL_EBOOKING_CLOSED_CLICK_MSG_TAG);
    }

    @Override
    protected void initListView() {
        mListView.setAdapter(mAdapter);
    }

    /**
     * Rebuilds the whole grouped adapter from mImageCategory. Without a category it only notifies
     * the adapter. The order of added adapter infos sets the row order: the empty container, then
     * the section-11 album or seller header, then each section's tiles followed by its footer.
     */
    @Override
    protected void onRefresh() {
        if (mAdapter != null && getActivity() != null) {
            GroupListAdapter listAdapter = (GroupListAdapter) mAdapter;
            listAdapter.clean();
            if (mImageCategory != null) {
                // Cleared here because addSellerHeader sets it again only when the header is
                // actually added in this pass.
                hasSellerHeader = false;
                // 添加空的header container
                addEmptyHeaderContainer();

                List<ImageSection> sections = mImageCategory.getImageSections();
                int size = 0;
                // The header pass stops at section 11. Sections after it, including section 1, add
                // no seller header.
                for (ImageSection section : sections) {
                    if (section.getId() == 11) {
                        List<ImageCategory> categories = section.getImageList();
                        // The section-11 image count is kept after this loop and fed to
                        // shouldShowHeader for every later section. It stays 0 when section 11 is
                        // missing or comes after the sections being looked at.
                        size = categories.size();
                        if (size > 0) {
                            addSectionHeaders(section, categories);
                        }
                        break;
                    }
                    if (section.getId() == 1) {
                        // Section 1 gets the seller header only when the album allows it for this
                        // market and the seller show has both an image URL and a jump URL.
                        if (!HotelUtils.isAlbumShowHotelSeller(isOversea) || sellerShow == null || StringUtil.emptyOrNull(sellerShow.firstImageUrl)
                                || StringUtil.emptyOrNull(sellerShow.jumpUrl)) {
                            continue;
                        }
                        addSellerHeader();
                    }
                }
                // Timing state starts fresh on each refresh. loadedCount is not reset, so URLs are
                // collected only until the first preload image has completed.
                pendingUrls.clear();
                loadTimes.clear();
                downloadStartTime = System.currentTimeMillis();
                boolean pickSmartUrls = false;
                for (ImageSection section : sections) {
                    if (section.getId() == 11) {
                        continue;
                    }
                    List<ImageCategory> imageCategories = getSectionImages(mImageCategory.mId, section);
                    // Preload URLs come from section 1. When section 1 has fewer than 8 images,
                    // section 2 tops them up, and collectPreloadUrls caps the total at 8. Example:
                    // 5 images in section 1 plus 10 in section 2 gives 5 + 3 URLs.
                    if (loadedCount == 0 && mImageCategory.mId == -1) {
                        if (section.getId() == 1) {
                            if (imageCategories.size() < 8) {
                                pickSmartUrls = true;
                                collectPreloadUrls(imageCategories);
                            } else {
                                collectPreloadUrls(imageCategories);
                            }
                            // Registered with section 1's list so the close event can remove that
                            // section's leading ebooking tile.
                            registerEbookingEvent(imageCategories);
                        } else if (pickSmartUrls && section.getId() == 2) {
                            collectPreloadUrls(imageCategories);
                        }
                    }
                    // Only the all-images category (id -1) gets the timing listener.
                    TileAdapter adapter = (TileAdapter) ListAdapterManager.newInstance().getAdapter(ImageCategory.class,
                            imageCategories, mImageCategory.mId == -1 ? imageLoadingListener : null);

                    // The section header shows only for section 100, or for section 12 when
                    // section 11 had images. The section must also allow a header and have a
                    // non-empty label.
                    AdapterInfo adapterInfo = new AdapterInfo.Builder()
                            .buildAdapter(adapter)
                            .buildShowByDefault(true)
                            .buildHasHeader(shouldShowHeader(section.getId(), size) && section.mHasHeader && !TextUtils.isEmpty(section.getLabel()))
                            .buildHeaderCreator(new SectionHeaderCreator(section.getLabel()))
                            .build();
                    adapter.setOnTileClickListener(tileClickListener);
                    listAdapter.addAdapterInfo(adapterInfo);
                    // add an empty adapter info
                    AdapterInfo empty = AdapterInfo.buildEmptyAdapterInfo(getActivity(), new AdapterInfo.HeaderCreator("") {
                        @Override
                        protected View createSimpleHeader() {
                            return View.inflate(getActivity(), R.layout.detail_gallery_preview_bottom_view, null);
                        }

                        @Override
                        public View onCreatePinnedHeaderView() {
                            return null;
                        }

                        @Override
                        public void handleHeader(AdapterInfo adapterInfo) {
                            super.handleHeader(adapterInfo);
                            TextView tv = (TextView) adapterInfo.mHeaderView.findViewById(R.id.tvLowestPrice);
                            String lowPrice = HotelDBUtils.getRemarkSpecialOfferByID(152060, true);
                            if(!StringUtil.emptyOrNull(lowPrice)){
                                tv.setText(lowPrice);
                            }
                        }
                    }, false);
                    listAdapter.addAdapterInfo(empty);
                    // A leading video tile gets the video data, adapter, activity and market flag
                    // it needs to play.
                    if (!HotelUtils.isListEmpty(imageCategories)) {
                        ImageCategory imageCategory = imageCategories.get(0);
                        if (imageCategory != null && imageCategory.isHotelVideoIcon) {
                            imageCategory.hotelImageSellerShow = mHotelVedio;
                            imageCategory.adapter = mAdapter;
                            imageCategory.activity = getActivity();
                            imageCategory.isOversea = isOversea;
                        }
                    }
                }
                // The limit becomes the real number of URLs collected. When it is 0, loadedCount
                // can never fall below it, so no timing is recorded or reported.
                preloadLimit = pendingUrls.size();
                mAdapter.notifyDataSetChanged();
                if (mEmptyView != null) {
                    // The empty view is shown when the category has no images at all.
                    mEmptyView.setVisibility(mImageCategory.getImageCount() > 0 ? View.GONE : View.VISIBLE);
                }
                if (mListView != null) {
                    mListView.smoothScrollToPosition(0);
                }
            } else {
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    // 将小图地址加入待加载列表
    private void collectPreloadUrls(List<ImageCategory> imageCategories) {
        // Stops once the shared list reaches 8, counting URLs added by earlier calls in the same
        // refresh.
        int size = imageCategories.size();
        for (int i = 0; i < size; i++) {
            pendingUrls.add(imageCategories.get(i).mValue.smallUrl);
            if (pendingUrls.size() >= 8) {
                break;
            }
        }
    }

    // 添加seller show header
    private void addSellerHeader() {
        // A header-only row that shows the seller's first image with rounded corners. Tapping it
        // logs the action and opens the jump URL in the H5 container, titled with the seller text.
        AdapterInfo adapterInfo = AdapterInfo.buildEmptyAdapterInfo(getActivity(), new AdapterInfo.HeaderCreator("") {
            @Override
            protected View createSimpleHeader() {
                return View.inflate(getActivity(), R.layout.hotel_gallery_seller_show_layout, null);
            }

            @Override
            public void handleHeader(AdapterInfo adapterInfo) {
                View headerView = adapterInfo.mHeaderView;
                if (headerView != null) {
                    ImageView ivSellerShow =
                            (ImageView) headerView.findViewById(R.id.iv_seller_show);
                    ImageLoader.getInstance().displayImage(sellerShow.firstImageUrl,
                            ivSellerShow, ViewFactoryManager.getDisplayImageOptions(DeviceInfoUtil.getPixelFromDip(6.0F),
                                    R.drawable.hotel_list_item_placeholder, new HashMap<String, Object>()));
                    ivSellerShow.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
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
        ((GroupListAdapter) mAdapter).addAdapterInfo(adapterInfo);
        // This flag shifts hotel anchor positions by one row in anchorHotelAlbum.
        hasSellerHeader = true;
    }

    // 添加section header
    private void addSectionHeaders(final ImageSection section, final List<ImageCategory> categories) {
        // Adds two header-only rows: first the section label, then an album tile that opens
        // section 11.
        AdapterInfo empty2 = AdapterInfo.buildEmptyAdapterInfo(getActivity(), new AdapterInfo.HeaderCreator("") {
            @Override
            protected View createSimpleHeader() {
                return View.inflate(getActivity(), R.layout.detail_gallery_section_header, null);
            }

            @Override
            public void handleHeader(AdapterInfo adapterInfo) {
                super.handleHeader(adapterInfo);
                // The label row is cleared of any click listener so taps on it do nothing.
                adapterInfo.mHeaderView.setOnClickListener(null);
                final TextView tvLabel = (TextView) adapterInfo.mHeaderView.findViewById(R.id.tvLabel);
                String label = section.getLabel();
                tvLabel.setText(label);
            }

            @Override
            public View onCreatePinnedHeaderView() {
                return null;
            }
        }, false);
        ((GroupListAdapter) mAdapter).addAdapterInfo(empty2);

        AdapterInfo empty = AdapterInfo.buildEmptyAdapterInfo(getActivity(), new AdapterInfo.HeaderCreator("mine") {
            @Override
            protected View createSimpleHeader() {
                View photoarea_layout = LayoutInflater.from(getActivity()).inflate(R.layout.gallery_tile_album, mListView, false);
                int screenWidth = CtripBaseApplication.getInstance().getResources().getDisplayMetrics().widthPixels;
                ViewGroup.LayoutParams layoutParams = photoarea_layout.getLayoutParams();
                int photo_width = layoutParams.width = screenWidth;
                // Height keeps a 350:234 aspect ratio of the full screen width. Multiplying before
                // dividing keeps integer precision, so a width of 1080 gives 234 * 1080 / 350 =
                // 722.
                int photo_height = 234 * photo_width / 350;
                layoutParams.height = photo_height;
                return photoarea_layout;
            }

            @Override
            public void handleHeader(AdapterInfo adapterInfo) {
                final View albumImg = adapterInfo.mHeaderView;
                if (albumImg != null) {
                    // The album is drawn from the first image and the section's total count; only
                    // called when the list is non-empty.
                    bindAlbumHeader(albumImg, categories.get(0), categories.size());
                }
                super.handleHeader(adapterInfo);
            }

            @Override
            public View onCreatePinnedHeaderView() {
                return null;
            }
        }, false);

        ((GroupListAdapter) mAdapter).addAdapterInfo(empty);
    }

    /**
     * Hides the whole album view when there is no image model. The comment count is always hidden.
     * A single image shows its title, and more than one shows the count instead.
     */
    private void bindAlbumHeader(View albumImg, ImageCategory imageCategory, int size) {
        final HotelBasicImageViewModel imageViewModel = imageCategory != null ? imageCategory.mValue : null;
        if (imageViewModel == null) {
            albumImg.setVisibility(View.GONE);
            return;
        }
        albumImg.findViewById(R.id.comment_count).setVisibility(View.GONE);
        final TextView mImageCount = (TextView) albumImg.findViewById(R.id.gallery_image_num);
        final TextView mImageName = (TextView) albumImg.findViewById(R.id.gallery_image_show_name);
        if (size <= 1) {
            mImageCount.setVisibility(View.GONE);
            mImageName.setVisibility(View.VISIBLE);
            mImageName.setText(imageCategory.mValue.imageTitle);
        } else {
            mImageName.setVisibility(View.GONE);
            mImageCount.setVisibility(View.VISIBLE);
            mImageCount.setText(String.valueOf(size));
        }

        CtripSelfImageView mGalleryImage = (CtripSelfImageView) albumImg.findViewById(R.id.gallery_image);
        ImageLoader.getInstance().displayImage(imageViewModel.largeUrl, mGalleryImage, ViewFactoryManager.getDisplayImageOptions(0, R.drawable.hotel_list_item_placeholder, new HashMap<String, Object>()));
        View albumView = albumImg.findViewById(R.id.album_view);
        // The category stored in the tag lets anchorClickListener find its parent and section 11.
        albumView.setTag(imageCategory);
        albumView.setOnClickListener(anchorClickListener);
    }

    /**
     * && binds tighter than ||, so section 100 always qualifies, and section 12 qualifies only
     * when size > 0.
     */
    private boolean shouldShowHeader(int sectionId, int size) {
        return sectionId == 100 || sectionId == 12 && size > 0;
    }

    /**
     * Category id 9 reads each section's list in its "immediately" variant; every other id uses
     * the plain list.
     */
    private List<ImageCategory> getSectionImages(int id, ImageSection imageSection) {
        return id == 9 ? imageSection.getImageListWithImmediatelyList() : imageSection.getImageList();
    }

    /**
     * Checks are tried in order: a video tile with a large URL opens the video player for a
     * result, passing hotel id, market and star level. A panorama tile (businessType 5) opens the
     * VR player. An upload placeholder opens the invitation. File tiles preview alone, and the
     * rest preview with their sub-images.
     */
    private TileAdapter.OnTileClickListener<ImageCategory> tileClickListener = new TileAdapter.OnTileClickListener<ImageCategory>() {
        @Override
        public void onTileClicked(ImageCategory category, int index, View view) {
            if (category != null) {
                if (category.isHotelVideoIcon && !StringUtil.emptyOrNull(category.mValue.largeUrl)) {
                    //点击日志统计
                    HotelActionLogUtil.logCode("c_image_video");
                    //打开播放器
                    Intent intent = new Intent();
                    intent.putExtra("hotelVideo", mHotelVedio);
                    intent.putExtra("hotel_id", mHotelId);
                    intent.putExtra("is_overSea", isOversea);
                    intent.putExtra("star_level", mHotelStartLevel);
                    intent.setClass(getActivity(), HotelVideoActivity.class);
                    getActivity().startActivityForResult(intent, 0);
                } else if (5 == category.mValue.businessType) {
                    //全景图片点击
                    HotelActionLogUtil.logCode("c_image_vrplayer");
                    showVrPlayer();
                } else if (category.isNeedUploadCategory) {
                    openUploadPictureInvitationViewClick();
                } else {
                    if (category.isFile()) {
                        preview(category);
                    } else {
                        preview(category, category.getSubImages());
                    }
                }
            }
        }
    };

    /**
     * Builds three parallel lists, so large URLs, small URLs and titles share indexes. With no VR
     * info, the player is still opened, with empty lists.
     */
    private void showVrPlayer() {
        final ArrayList<String> largeUrls = new ArrayList<>();
        final ArrayList<String> smallUrls = new ArrayList<>();
        final ArrayList<String> titles = new ArrayList<>();
        if (!HotelUtils.isListEmpty(mVRInfoList)) {
            for (HotelBasicImage image : mVRInfoList) {
                largeUrls.add(image.largeUrl);
                smallUrls.add(image.smallUrl);
                titles.add(image.imageTitle);
            }
        }
        HotelVRPlayerManager.getInstance().showVRPlayer(getActivity(), largeUrls, smallUrls, titles);
    }

    /**
     * Only the load start and completion events are used, for the preload URLs of the current
     * refresh.
     */
    private ImageLoadingListener imageLoadingListener = new ImageLoadingListener() {
        @Override
        public void onLoadingStarted(String imageUri, View view) {
            // A start time is recorded only for URLs still pending while the completed count is
            // under the limit.
            if (loadedCount < preloadLimit && pendingUrls.size() > 0 && pendingUrls.contains(imageUri)) {
                loadTimes.put(imageUri, System.currentTimeMillis());
            }
        }

        @Override
        public void onLoadingFailed(String imageUri, View view, FailReason failReason) {

        }

        @Override
        public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
            // remove() returns true only for a still-pending URL, so each URL is counted once. The
            // size check runs before removal, so the last pending URL still counts.
            if (loadedCount < preloadLimit && pendingUrls.size() > 0 && pendingUrls.remove(imageUri)) {
                long endTime = System.currentTimeMillis();
                Long startTime = loadTimes.get(imageUri);
                if (startTime != null && startTime > 0) {
                    // The stored start time is replaced by the elapsed time for this image.
                    loadTimes.put(imageUri, endTime - startTime);
                }
                loadedCount++;
                // Fires once when the count reaches the collected number. Example: with 8 URLs,
                // the 8th completion records the total since downloadStartTime and sends the
                // report.
                if (loadedCount == preloadLimit) {
                    loadTimes.put("pictureDownloadtime", endTime - downloadStartTime);
                    reportImageLoaded();
                }
            }
        }

        @Override
        public void onLoadingCancelled(String imageUri, View view) {

        }
    };

    /**
     * Opens a preview of the tapped album image among all of section 11's images, using the
     * category's parent to reach that section.
     */
    private View.OnClickListener anchorClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Object object = v.getTag();
            if (object != null && object instanceof ImageCategory) {
                ImageCategory imageCategory = (ImageCategory) object;
                preview(imageCategory, ImageCategory.toImageList(imageCategory.mParent.getImageSectionById(11).getImageList()));
            }
        }
    };

    /**
     * The timing map is logged only when the host activity is HotelGalleryActivityV2.
     */
    private void reportImageLoaded() {
        FragmentActivity activity = getActivity();
        if (activity != null && activity instanceof HotelGalleryActivityV2) {
            ((HotelGalleryActivityV2) activity).logTrace("o_hotel_imageItem", loadTimes);
        }
    }

    /**
     * Halves the incoming index, the same way the anchor scroll halves tile indexes.
     */
    @Override
    protected void setSelection(int selection) {
        mListView.setSelection(selection / 2);
    }

    /**
     * Removes the event-center callback, since it holds this fragment and its list.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterEbookingEvent();
    }
}
