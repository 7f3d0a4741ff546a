/*
 * Builds a room group's photo gallery as one RecyclerView made of stacked sub-adapters. After the
 * view is created, initListView sets up a virtual layout manager and a delegate adapter. onRefresh
 * then walks mImageCategory.subPictureCategoryList and, for each category, adds a title row, an
 * optional standalone video, a picture grid and a look-more row, ending with a shared summary
 * footer. When HotelUtils.isHitXXBD(isOversea) holds, each category is scanned for the
 * official-video name, preview entries are dropped once hasOfficialVideo is set, and the official
 * video is moved out of the grid into its own adapter. Every method first asks ASMUtils for a
 * handler under its index; if one is returned, it gets the arguments through accessFunc and the
 * method's own body is skipped.
 */
package ctrip.android.hotel.view.UI.image.gallery.fragment;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.hotel.contract.model.AlbumPicture;
import ctrip.android.hotel.contract.model.PictureCategory;
import ctrip.android.hotel.framework.utils.CollectionUtils;
import ctrip.android.hotel.view.UI.image.gallery.adapter.CategoryHeaderAdapter;
import ctrip.android.hotel.view.UI.image.gallery.adapter.CategoryLookMoreAdapter;
import ctrip.android.hotel.view.UI.image.gallery.adapter.CategoryTabAdapter;
import ctrip.android.hotel.view.UI.image.gallery.adapter.GalleryPictureAdapter;
import ctrip.android.hotel.view.UI.image.gallery.adapter.HintTipAdapter;
import ctrip.android.hotel.view.UI.image.gallery.adapter.SingleVideoAdapter;
import ctrip.android.hotel.view.common.tools.HotelUtils;
import ctrip.base.ui.vlayout.DelegateAdapter;
import ctrip.base.ui.vlayout.VirtualLayoutManager;
import ctrip.business.imageloader.CtripImageLoader;
import ctrip.business.imageloader.listener.ImageLoadListener;
import ctrip.foundation.util.DeviceUtil;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.Iterator;

public class ImageCategoryFragmentForRoomGroupNew extends ImageCategoryBaseFragmentNew {
    /**
     * Footer adapter built by the first refresh that reaches the footer step and reused by every
     * later refresh, so it keeps the category it was given that first time.
     */
    HintTipAdapter mSummaryAdapter = null;
    /**
     * Set by containsOfficialVideo when a scanned category holds the official video; nothing in
     * this class sets it back to false, so it stays true across categories and refreshes.
     */
    boolean hasOfficialVideo = false;

    /**
     * Returns the ASMUtils handler's result when a handler exists, otherwise a new fragment with
     * no arguments.
     */
    public static ImageCategoryFragmentForRoomGroupNew newInstance() {
        if (ASMUtils.getInterface("71f1c6cb11fe523611bcb85ab846d27e", 1) != null) {
            return (ImageCategoryFragmentForRoomGroupNew) ASMUtils.getInterface("71f1c6cb11fe523611bcb85ab846d27e", 1).accessFunc(1, new Object[0], null);
        }
        return new ImageCategoryFragmentForRoomGroupNew();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (ASMUtils.getInterface("71f1c6cb11fe523611bcb85ab846d27e", 2) != null) {
            ASMUtils.getInterface("71f1c6cb11fe523611bcb85ab846d27e", 2).accessFunc(2, new Object[]{savedInstanceState}, this);
            return;
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        if (ASMUtils.getInterface("71f1c6cb11fe523611bcb85ab846d27e", 3) != null) {
            ASMUtils.getInterface("71f1c6cb11fe523611bcb85ab846d27e", 3).accessFunc(3, new Object[]{view, savedInstanceState}, this);
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        // initListView must run before onRefresh, because onRefresh returns at once while
        // mDelegateAdapter is still null.
        initListView();
        onRefresh();
    }

    @Override
    protected void initListView() {
        if (ASMUtils.getInterface("71f1c6cb11fe523611bcb85ab846d27e", 4) != null) {
            ASMUtils.getInterface("71f1c6cb11fe523611bcb85ab846d27e", 4).accessFunc(4, new Object[0], this);
            return;
        }
        // The delegate adapter is built on this layout manager, so both are created together and
        // attached to mListView before onRefresh adds any sub-adapter.
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(getActivity());
        mListView.setLayoutManager(layoutManager);

        mDelegateAdapter = new DelegateAdapter(layoutManager, true);
        // Keep up to 8 recycled views of view type 2
        mListView.getRecycledViewPool().setMaxRecycledViews(2, 8);
        mListView.setAdapter(mDelegateAdapter);
    }


    private CategoryItem toCategoryItem(final PictureCategory picCat) {
        if (ASMUtils.getInterface("71f1c6cb11fe523611bcb85ab846d27e", 5) != null) {
            return (CategoryItem) ASMUtils.getInterface("71f1c6cb11fe523611bcb85ab846d27e", 5).accessFunc(5, new Object[]{picCat}, this);
        }
        final CategoryItem category = new CategoryItem();
        category.title = picCat.categoryName;
        category.count = picCat.categoryCount;
        int showMore = picCat.categoryShowNum;
        category.showNum = showMore;
        // hasMore is true only when there are more pictures than a nonzero showNum. With showNum
        // 6, ten pictures give true and six give false; showNum 0 gives false for any count.
        if (CollectionUtils.isListEmpty(picCat.albumPictureList) || picCat.albumPictureList.size() <= showMore || showMore == 0) {
            category.hasMore = false;
        } else {
            category.hasMore = true;
        }
        // pictures is a new list filled from albumPictureList, so the later removals by
        // removeAlbumPreviews and extractOfficialVideo leave the source category's list untouched.
        category.pictures.addAll(picCat.albumPictureList);
        return category;
    }


    private CategoryHeaderAdapter createTitleAdapter(final CategoryItem category) {
        if (ASMUtils.getInterface("71f1c6cb11fe523611bcb85ab846d27e", 6) != null) {
            return (CategoryHeaderAdapter) ASMUtils.getInterface("71f1c6cb11fe523611bcb85ab846d27e", 6).accessFunc(6, new Object[]{category}, this);
        }
        // Header row for one category, fed the whole CategoryItem.
        final CategoryHeaderAdapter titleAdapter = new CategoryHeaderAdapter(mContext);
        titleAdapter.setCategoryInfo(category);
        return titleAdapter;
    }

    private CategoryLookMoreAdapter createPictureAdapter(final CategoryItem category, CategoryLookMoreAdapter.OnLookMoreListener listener) {
        if (ASMUtils.getInterface("71f1c6cb11fe523611bcb85ab846d27e", 7) != null) {
            return (CategoryLookMoreAdapter) ASMUtils.getInterface("71f1c6cb11fe523611bcb85ab846d27e", 7).accessFunc(7, new Object[]{category, listener}, this);
        }
        // The look-more row gets category.showNum as its limit; the listener passed in is how a
        // tap reaches the matching grid adapter.
        final CategoryLookMoreAdapter lookMoreAdapter = new CategoryLookMoreAdapter(mContext, category, category.showNum);
        lookMoreAdapter.setListener(listener);
        return lookMoreAdapter;
    }


    private GalleryPictureAdapter createGridAdapter(final CategoryItem category) {
        if (ASMUtils.getInterface("71f1c6cb11fe523611bcb85ab846d27e", 8) != null) {
            return (GalleryPictureAdapter) ASMUtils.getInterface("71f1c6cb11fe523611bcb85ab846d27e", 8).accessFunc(8, new Object[]{category}, this);
        }
        // The grid gets the same showNum limit plus the oversea and hide flags; this fragment
        // receives its item clicks, and every grid shares videoListAutoPlayerPresenter.
        final GalleryPictureAdapter pictureAdapter = new GalleryPictureAdapter(mContext, isOversea, category.showNum, mPageRequest.isHide);
        pictureAdapter.setCategoryData(category);
        pictureAdapter.setItemClickListener(this);
        pictureAdapter.setPresenter(videoListAutoPlayerPresenter);
        return pictureAdapter;
    }

    @Override
    protected void onRefresh() {
        if (ASMUtils.getInterface("71f1c6cb11fe523611bcb85ab846d27e", 9) != null) {
            ASMUtils.getInterface("71f1c6cb11fe523611bcb85ab846d27e", 9).accessFunc(9, new Object[0], this);
            return;
        }
        // Nothing can be built before initListView has created mDelegateAdapter or while there is
        // no context.
        if (mDelegateAdapter == null || mContext == null) {
            return;
        }

        // With no category data, the existing rows are only refreshed; no tab, footer or empty
        // view is set up.
        if (mImageCategory == null) {
            mDelegateAdapter.notifyDataSetChanged();
            return;
        }

        // An empty category list returns before any adapter is added, so the empty view and scroll
        // position are not touched either.
        if (CollectionUtils.isListEmpty(mImageCategory.subPictureCategoryList)) {
            return;
        }
        // The tab row is added first, so it sits above every category section.
        CategoryTabAdapter categoryTabAdapter = new CategoryTabAdapter(mContext, true);
        categoryTabAdapter.setCategory(mCurrentAlbumCategory);
        mDelegateAdapter.addAdapter(categoryTabAdapter);

        for (final PictureCategory picCat : mImageCategory.subPictureCategoryList) {
            if (picCat == null) {
                continue;
            }
            CategoryItem category = toCategoryItem(picCat);
            // This depends on hasOfficialVideo, so this category is checked for an official video
            // first. Previews are dropped once this category, an earlier one, or an earlier
            // refresh has found an official video.
            if (HotelUtils.isHitXXBD(isOversea)) {
                containsOfficialVideo(category);
                removeAlbumPreviews(category);
            }
            CategoryHeaderAdapter titleAdapter = createTitleAdapter(category);

            GalleryPictureAdapter pictureAdapter = createGridAdapter(category);
            // The listener captures this iteration's pictureAdapter, so a look-more tap refreshes
            // only the grid of its own category.
            CategoryLookMoreAdapter lookMoreAdapter = createPictureAdapter(category, new CategoryLookMoreAdapter.OnLookMoreListener() {
                @Override
                public void onLookMore(Object category) {
                    if (ASMUtils.getInterface("a911ca139649fa5e3e003c193b9c26ad", 1) != null) {
                        ASMUtils.getInterface("a911ca139649fa5e3e003c193b9c26ad", 1).accessFunc(1, new Object[]{category}, this);
                        return;
                    }
                    pictureAdapter.notifyDataSetChanged();
                }
            });

            mDelegateAdapter.addAdapter(titleAdapter);
            // Each section is laid out as title, then the optional standalone video, then grid and
            // look-more row; extractOfficialVideo also removes that video from category.pictures.
            if (HotelUtils.isHitXXBD(isOversea)) {
                AlbumPicture singleVideoModel = extractOfficialVideo(category);
                if (singleVideoModel != null) {
                    SingleVideoAdapter videoAdapter = new SingleVideoAdapter(mContext);
                    videoAdapter.setVideoItemClickCallback(this);

                    videoAdapter.setAlbumPicture(singleVideoModel);
                    mDelegateAdapter.addAdapter(videoAdapter);
                }
            }
            mDelegateAdapter.addAdapter(pictureAdapter);
            mDelegateAdapter.addAdapter(lookMoreAdapter);
        }
        // gallery summary footer
        if (mSummaryAdapter == null) {
            mSummaryAdapter = new HintTipAdapter(mContext, true);
            mSummaryAdapter.setCategory(mImageCategory);
        }
        // Added after the loop, so the footer always ends the list.
        mDelegateAdapter.addAdapter(mSummaryAdapter);

        mListView.setAdapter(mDelegateAdapter);

        /** FlexDevice底部容器高度调整 **/
        if (HotelUtils.isFlexDeviceEnable()) {
            // 54 dp is converted to pixels and applied below the last item only; see
            // BottomSpaceDecoration.
            mListView.addItemDecoration(new BottomSpaceDecoration(DeviceUtil.getPixelFromDip(54)));
        }

        mDelegateAdapter.notifyDataSetChanged();

        if (mEmptyView != null) {
            // The placeholder image loads asynchronously. The start and failure callbacks only run
            // the ASMUtils handler, and the empty view's drawable is set only on completion.
            CtripImageLoader.getInstance().loadBitmap("https://static.example/wireless-app/imgs/hotel_detail_no_image.png", new ImageLoadListener() {
                @Override
                public void onLoadingStarted(String imageUri, ImageView view) {
                    if (ASMUtils.getInterface("160377c7297615cd92cfc68d250e2d64", 1) != null) {
                        ASMUtils.getInterface("160377c7297615cd92cfc68d250e2d64", 1).accessFunc(1, new Object[]{imageUri, view}, this);
                    }
                }

                @Override
                public void onLoadingFailed(String imageUri, ImageView view, Throwable failReason) {
                    if (ASMUtils.getInterface("160377c7297615cd92cfc68d250e2d64", 2) != null) {
                        ASMUtils.getInterface("160377c7297615cd92cfc68d250e2d64", 2).accessFunc(2, new Object[]{imageUri, view, failReason}, this);
                    }
                }

                @Override
                public void onLoadingComplete(String imageUri, ImageView view, Bitmap loadedImage) {
                    if (ASMUtils.getInterface("160377c7297615cd92cfc68d250e2d64", 3) != null) {
                        ASMUtils.getInterface("160377c7297615cd92cfc68d250e2d64", 3).accessFunc(3, new Object[]{imageUri, view, loadedImage}, this);
                        return;
                    }
                    // The load can finish after the page has gone, so a missing or finishing
                    // activity, a missing context or a null bitmap skips the update.
                    if (getActivity() == null || getActivity().isFinishing() || getContext() == null || loadedImage == null)
                        return;
                    BitmapDrawable tempPic = new BitmapDrawable(getResources(), loadedImage);
                    // Bounds are set by hand because setCompoundDrawables draws the drawable with
                    // its current bounds instead of its intrinsic size.
                    tempPic.setBounds(0, 0, loadedImage.getWidth(), loadedImage.getHeight());
                    mEmptyView.setCompoundDrawables(null, tempPic, null, null);
                }
            });
            // A categoryCount of zero or less shows the empty view, and any positive count hides
            // it.
            mEmptyView.setVisibility(mImageCategory.categoryCount > 0 ? View.GONE : View.VISIBLE);
        }
        if (mListView != null) {
            // Posted so the scroll back to the first row runs after the newly added rows have been
            // laid out.
            mListView.post(new Runnable() {
                @Override
                public void run() {
                    if (ASMUtils.getInterface("ddebaf9510a3789190f8cfffdd8cda55", 1) != null) {
                        ASMUtils.getInterface("ddebaf9510a3789190f8cfffdd8cda55", 1).accessFunc(1, new Object[0], this);
                        return;
                    }
                    mListView.smoothScrollToPosition(0);
                }
            });
        }
    }


    /**
     * Per-category data shared by the header, grid and look-more adapters. showNum comes from
     * PictureCategory.categoryShowNum, and hasMore is derived in toCategoryItem.
     */
    public class CategoryItem {
        public String title;
        public int count;
        public int showNum;
        public ArrayList<AlbumPicture> pictures = new ArrayList<AlbumPicture>();
        public boolean hasMore = false;
    }

    /**
     * Returns true at the first picture that has a non-empty jumpUrl and the official-video name,
     * setting hasOfficialVideo as it does. It never clears the flag, so a false result leaves an
     * earlier true in place.
     */
    private boolean containsOfficialVideo(CategoryItem categoryItem) {
        if (ASMUtils.getInterface("71f1c6cb11fe523611bcb85ab846d27e", 10) != null) {
            return (boolean) ASMUtils.getInterface("71f1c6cb11fe523611bcb85ab846d27e", 10).accessFunc(10, new Object[]{categoryItem}, this);
        }

        for (AlbumPicture picture : categoryItem.pictures) {
            if (!StringUtil.emptyOrNull(picture.jumpUrl) && picture.videoName.equals("官方视频")) {
                hasOfficialVideo = true;
                return true;
            }
        }
        return false;
    }

    /**
     * While hasOfficialVideo is false, the item comes back unchanged. Otherwise every picture with
     * a non-empty jumpUrl and the preview name is removed in place through the iterator, since
     * removing inside a for-each loop would throw ConcurrentModificationException.
     */
    private CategoryItem removeAlbumPreviews(CategoryItem categoryItem) {
        if (ASMUtils.getInterface("71f1c6cb11fe523611bcb85ab846d27e", 11) != null) {
            return (CategoryItem) ASMUtils.getInterface("71f1c6cb11fe523611bcb85ab846d27e", 11).accessFunc(11, new Object[]{categoryItem}, this);
        }

        if (!hasOfficialVideo) {
            return categoryItem;
        }

        Iterator<AlbumPicture> iterator = categoryItem.pictures.iterator();
        while (iterator.hasNext()) {
            AlbumPicture picture = iterator.next();
            if (!StringUtil.emptyOrNull(picture.jumpUrl) && picture.videoName.equals("相册速览")) {
                iterator.remove();
            }
        }
        return categoryItem;
    }

    /**
     * Returns null when the category has no official video. Otherwise it removes and returns only
     * the first match, so a second official video in the same category stays in the grid. Its
     * containsOfficialVideo call also sets hasOfficialVideo.
     */
    private AlbumPicture extractOfficialVideo(CategoryItem categoryItem) {
        if (ASMUtils.getInterface("71f1c6cb11fe523611bcb85ab846d27e", 12) != null) {
            return (AlbumPicture) ASMUtils.getInterface("71f1c6cb11fe523611bcb85ab846d27e", 12).accessFunc(12, new Object[]{categoryItem}, this);
        }
        if (!containsOfficialVideo(categoryItem)) {
            return null;
        }

        Iterator<AlbumPicture> iterator = categoryItem.pictures.iterator();
        while (iterator.hasNext()) {
            AlbumPicture picture = iterator.next();
            if (!StringUtil.emptyOrNull(picture.jumpUrl) && picture.videoName.equals("官方视频")) {
                iterator.remove();
                return picture;
            }
        }
        return null;
    }

    /**
     * Adds bottomOffset pixels below the last adapter position only. With 12 items, the view at
     * position 11 gets the space and positions 0 to 10 get none.
     */
    class BottomSpaceDecoration extends RecyclerView.ItemDecoration {
        private int bottomOffset;

        public BottomSpaceDecoration(int bottomOffset) {
            this.bottomOffset = bottomOffset;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            if (ASMUtils.getInterface("7cc8a21677698c0b9a34ba3d34d9a3de", 1) != null) {
                ASMUtils.getInterface("7cc8a21677698c0b9a34ba3d34d9a3de", 1).accessFunc(1, new Object[]{outRect, view, parent, state}, this);
                return;
            }
            if (parent.getChildPosition(view) == state.getItemCount() - 1) {
                outRect.bottom = bottomOffset;
            }
        }
    }
}
