/*
 * Shows one hotel album category in a RecyclerView and measures how long its first thumbnails take
 * to load. onViewCreated reads the oversea flag from the activity intent. onRefresh then copies
 * the category's pictures, may strip quick-view entries and pull out an official video, and stacks
 * a tab header, the optional video, the picture list and a hint tip into mDelegateAdapter. The
 * URLs queued by addImageUrls are shared with imageLoadListener, which counts completions and, at
 * preloadLimit, hands loadTimes to the parent gallery fragment. Every method first asks ASMUtils
 * for a handler at its index and, if one exists, forwards the call to it and skips its own body.
 */
package ctrip.android.hotel.view.UI.image.gallery.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.hotel.contract.model.AlbumPicture;
import ctrip.android.hotel.framework.utils.CollectionUtils;
import ctrip.android.hotel.view.UI.image.gallery.adapter.PictureListAdapter;
import ctrip.android.hotel.view.UI.image.gallery.adapter.CategoryTabAdapter;
import ctrip.android.hotel.view.UI.image.gallery.adapter.HintTipAdapter;
import ctrip.android.hotel.view.UI.image.gallery.adapter.SingleVideoAdapter;
import ctrip.android.hotel.view.common.tools.HotelUtils;
import ctrip.business.imageloader.CtripImageLoader;
import ctrip.business.imageloader.listener.DrawableLoadListener;
import ctrip.business.imageloader.listener.ImageLoadListener;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public class ImageCategoryFragmentNew extends ImageCategoryBaseFragmentNew {

    /**
     * Set from the intent's "is_oversea" extra in hasLoadingLayout. It is passed to
     * HotelUtils.isHitXXBD, which decides whether quick-view entries are removed and the official
     * video is split out.
     */
    private boolean isOversea2 = false;

    /**
     * Returns the handler's instance when ASMUtils has one at index 1; otherwise returns a new
     * fragment with no arguments.
     */
    public static ImageCategoryFragmentNew newInstance() {
        if (ASMUtils.getInterface("3044cd50e75ef7f1c13d26b57463d67c", 1) != null) {
            return (ImageCategoryFragmentNew) ASMUtils.getInterface("3044cd50e75ef7f1c13d26b57463d67c", 1).accessFunc(1, new Object[0], null);
        }
        return new ImageCategoryFragmentNew();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        if (ASMUtils.getInterface("3044cd50e75ef7f1c13d26b57463d67c", 2) != null) {
            ASMUtils.getInterface("3044cd50e75ef7f1c13d26b57463d67c", 2).accessFunc(2, new Object[]{view, savedInstanceState}, this);
            return;
        }
        // Order matters: isOversea2 must be read before onRefresh consults it, and the list view
        // is initialised before onRefresh attaches the adapter to mListView.
        super.onViewCreated(view, savedInstanceState);
        hasLoadingLayout();
        initListView();
        onRefresh();
    }

    private void hasLoadingLayout() {
        if (ASMUtils.getInterface("3044cd50e75ef7f1c13d26b57463d67c", 3) != null) {
            ASMUtils.getInterface("3044cd50e75ef7f1c13d26b57463d67c", 3).accessFunc(3, new Object[0], this);
            return;
        }
        // Without an activity or intent, the flag keeps its default of false.
        if (getActivity() != null) {
            Intent intent = getActivity().getIntent();
            if (intent != null) {
                isOversea2 = intent.getBooleanExtra("is_oversea", false);
            }
        }
    }

    @Override
    protected void onRefresh() {
        if (ASMUtils.getInterface("3044cd50e75ef7f1c13d26b57463d67c", 4) != null) {
            ASMUtils.getInterface("3044cd50e75ef7f1c13d26b57463d67c", 4).accessFunc(4, new Object[0], this);
            return;
        }
        // Nothing can be built without the delegate adapter or a context, so a refresh is a no-op
        // until both are present.
        if (mDelegateAdapter == null || mContext == null) {
            return;
        }
        // With no category, this only notifies the existing adapters so the list redraws what it
        // already holds.
        if (mImageCategory == null) {
            mDelegateAdapter.notifyDataSetChanged();
            return;
        }
        // A shallow copy, so the removals made by goStreetView and extractOfficialVideo change
        // only what this fragment shows, not mImageCategory.albumPictureList, which getTraceParams
        // still scans.
        this.pictures = (ArrayList<AlbumPicture>) mImageCategory.albumPictureList.clone();
        if (HotelUtils.isHitXXBD(isOversea2)) {
            goStreetView();
        }
        // An empty copy returns before any adapter is added or the empty view is updated.
        if (CollectionUtils.isListEmpty(this.pictures))
            return;
        // pendingUrls is reset on every refresh but loadedCount is not. URLs are queued only while
        // no queued thumbnail has completed, and only for category 0 shown under a current
        // category of 1.
        pendingUrls.clear();
        startTime = System.currentTimeMillis();
        if (loadedCount == 0) {
            if (mImageCategory.categoryID == 0 && mCurrentAlbumCategory != null
                    && mCurrentAlbumCategory.categoryID == 1) {
                if (mImageCategory.albumPictureList.size() < 8) {
                    addImageUrls(pictures);
                } else {
                    addImageUrls(pictures);
                }
            }
        }

        CategoryTabAdapter tabAdapter = new CategoryTabAdapter(mContext);
        tabAdapter.setCategory(mCurrentAlbumCategory);

        PictureListAdapter pictureListAdapter = new PictureListAdapter(mContext);
        pictureListAdapter.setPresenter(videoListAutoPlayerPresenter);
        AlbumPicture officialVideo = null;
        // Runs after addImageUrls, so the video leaves the pictures list only after the thumbnail
        // URLs were queued.
        if (HotelUtils.isHitXXBD(isOversea2)) {
            officialVideo = extractOfficialVideo();
        }


        HintTipAdapter hintTipAdapter = new HintTipAdapter(mContext);
        hintTipAdapter.setCategory(mImageCategory);
        pictureListAdapter.setPictures(this.pictures);
        pictureListAdapter.setRankEnabled(mPageRequest != null && mPageRequest.isOversea);
        pictureListAdapter.setItemClickListener(this);
        pictureListAdapter.setImageLoadListener(imageLoadListener);
        // Adapters are appended in display order: tab header, optional single video, picture list,
        // hint tip.
        mDelegateAdapter.addAdapter(tabAdapter);

        if (HotelUtils.isHitXXBD(isOversea2) && officialVideo != null) {
            SingleVideoAdapter singleVideoAdapter = new SingleVideoAdapter(mContext);
            singleVideoAdapter.setVideoItemClickCallback(this);
            singleVideoAdapter.setAlbumPicture(officialVideo);
            mDelegateAdapter.addAdapter(singleVideoAdapter);
        }

        mDelegateAdapter.addAdapter(pictureListAdapter);

        mDelegateAdapter.addAdapter(hintTipAdapter);
        mListView.setAdapter((RecyclerView.Adapter) mDelegateAdapter);

        // The limit equals the number of queued URLs, at most 8. A category of 5 pictures gives
        // preloadLimit 5. With nothing queued it is 0, and imageLoadListener then ignores every
        // callback.
        preloadLimit = pendingUrls.size();

        if (mEmptyView != null) {
            // The placeholder bitmap is drawn above mEmptyView's text once it arrives.
            CtripImageLoader.getInstance().loadBitmap("https://pages.app.example/wireless-app/imgs/hotel_detail_no_image.png", new ImageLoadListener() {
                @Override
                public void onLoadingStarted(String imageUri, ImageView view) {
                    if (ASMUtils.getInterface("bae34e79e349af787c3ab895b03bc88d", 1) != null) {
                        ASMUtils.getInterface("bae34e79e349af787c3ab895b03bc88d", 1).accessFunc(1, new Object[]{imageUri, view}, this);
                    }
                }

                @Override
                public void onLoadingComplete(String imageUri, ImageView view, Bitmap loadedImage) {
                    if (ASMUtils.getInterface("bae34e79e349af787c3ab895b03bc88d", 3) != null) {
                        ASMUtils.getInterface("bae34e79e349af787c3ab895b03bc88d", 3).accessFunc(3, new Object[]{imageUri, view, loadedImage}, this);
                        return;
                    }
                    // The bitmap can arrive after the screen is gone, so the drawable is attached
                    // only while the activity exists and is not finishing.
                    if (getActivity() != null && !getActivity().isFinishing() && getActivity() != null) {
                        if (loadedImage != null) {
                            BitmapDrawable bitmapDrawable = new BitmapDrawable(getResources(), loadedImage);
                            //必须设置setBounds，否则图片不显示
                            bitmapDrawable.setBounds(0, 0, loadedImage.getWidth(), loadedImage.getHeight());
                            mEmptyView.setCompoundDrawables(null, bitmapDrawable, null, null);
                        }
                    }
                }

                @Override
                public void onLoadingFailed(String imageUri, ImageView view, Throwable error) {
                    if (ASMUtils.getInterface("bae34e79e349af787c3ab895b03bc88d", 2) != null) {
                        ASMUtils.getInterface("bae34e79e349af787c3ab895b03bc88d", 2).accessFunc(2, new Object[]{imageUri, view, error}, this);
                    }
                }
            });
            // Visibility is set at once, whatever the outcome of the image load. The view is shown
            // only when categoryCount is zero or negative.
            mEmptyView.setVisibility(mImageCategory.categoryCount <= 0 ? View.VISIBLE : View.GONE);
        }

        if (mListView != null) {
            // Posted so the scroll runs after the new adapter has been laid out, bringing the list
            // back to its first item.
            mListView.post(new Runnable() {
                @Override
                public void run() {
                    if (ASMUtils.getInterface("61be9c840b1ad3ab3b916a593be0438f", 1) != null) {
                        ASMUtils.getInterface("61be9c840b1ad3ab3b916a593be0438f", 1).accessFunc(1, new Object[0], this);
                        return;
                    }
                    mListView.smoothScrollToPosition(0);
                }
            });
        }
    }

    /**
     * Queues the smallUrl of non-null pictures in list order and stops once 8 URLs are queued;
     * null entries are skipped and not counted. Example: 10 pictures with item 2 null queue items
     * 0, 1 and 3 to 8.
     */
    protected void addImageUrls(ArrayList<AlbumPicture> pictures) {
        if (ASMUtils.getInterface("3044cd50e75ef7f1c13d26b57463d67c", 5) != null) {
            ASMUtils.getInterface("3044cd50e75ef7f1c13d26b57463d67c", 5).accessFunc(5, new Object[]{pictures}, this);
            return;
        }
        int len = pictures.size();
        for (int i = 0; i < len; i++) {
            if (pictures.get(i) != null) {
                pendingUrls.add(pictures.get(i).smallUrl);
                if (pendingUrls.size() >= 8) {
                    return;
                }
            }
        }
    }

    /**
     * Called when loadedCount reaches preloadLimit. The timings are sent under "o_hotel_imageItem"
     * only when this fragment is nested in a HotelGalleryActivityFragment; otherwise nothing is
     * reported.
     */
    private void refreshAfterService() {
        if (ASMUtils.getInterface("3044cd50e75ef7f1c13d26b57463d67c", 6) != null) {
            ASMUtils.getInterface("3044cd50e75ef7f1c13d26b57463d67c", 6).accessFunc(6, new Object[0], this);
            return;
        }
        Fragment parent = getParentFragment();
        if (parent != null && parent instanceof HotelGalleryActivityFragment) {
            ((HotelGalleryActivityFragment) parent).logGalleryTrace("o_hotel_imageItem", loadTimes);
        }
    }

    /**
     * True when the category's source list has an entry with a non-empty jumpUrl and the
     * official-video videoName. It scans mImageCategory.albumPictureList, not the filtered copy,
     * so the result is the same before and after the removals.
     */
    private boolean getTraceParams() {
        if (ASMUtils.getInterface("3044cd50e75ef7f1c13d26b57463d67c", 7) != null) {
            return (boolean) ASMUtils.getInterface("3044cd50e75ef7f1c13d26b57463d67c", 7).accessFunc(7, new Object[0], this);
        }
        for (AlbumPicture albumPicture : mImageCategory.albumPictureList) {
            if (!StringUtil.emptyOrNull(albumPicture.jumpUrl) && albumPicture.videoName.equals("官方视频")) {
                return true;
            }
        }
        return false;
    }

    /**
     * Working copy built in onRefresh. The picture adapter receives this same list instance, so
     * later removals from it change what that adapter holds.
     */
    private ArrayList<AlbumPicture> pictures;

    /**
     * Acts only when an official video exists. It removes every entry with a non-empty jumpUrl and
     * the quick-view videoName, deleting through the iterator so the loop does not throw
     * ConcurrentModificationException.
     */
    private void goStreetView() {
        if (ASMUtils.getInterface("3044cd50e75ef7f1c13d26b57463d67c", 8) != null) {
            ASMUtils.getInterface("3044cd50e75ef7f1c13d26b57463d67c", 8).accessFunc(8, new Object[0], this);
            return;
        }
        if (getTraceParams()) {
            Iterator<AlbumPicture> iter = pictures.iterator();
            while (iter.hasNext()) {
                AlbumPicture albumPicture = iter.next();
                if (!StringUtil.emptyOrNull(albumPicture.jumpUrl) && albumPicture.videoName.equals("相册速览")) {
                    iter.remove();
                }
            }
        }
    }

    /**
     * Removes the official video from the picture list and returns it.
     *
     * @return the official video, or null if there is none
     */
    private AlbumPicture extractOfficialVideo() {
        // Removes only the first match and returns it at once. Returns null when getTraceParams
        // finds no official video, in which case no SingleVideoAdapter is added.
        if (ASMUtils.getInterface("3044cd50e75ef7f1c13d26b57463d67c", 9) != null) {
            return (AlbumPicture) ASMUtils.getInterface("3044cd50e75ef7f1c13d26b57463d67c", 9).accessFunc(9, new Object[0], this);
        }
        if (getTraceParams()) {
            Iterator<AlbumPicture> iter = pictures.iterator();
            while (iter.hasNext()) {
                AlbumPicture albumPicture = iter.next();
                if (!StringUtil.emptyOrNull(albumPicture.jumpUrl) && albumPicture.videoName.equals("官方视频")) {
                    iter.remove();
                    return albumPicture;
                }
            }
        }
        return null;
    }

    /**
     * Stamped in onRefresh after the empty-list check; it is the baseline for the
     * "pictureDownloadtime" total.
     */
    private long startTime = 0L;
    /**
     * Counts completed queued URLs. It is never reset in this class, so once a round has finished,
     * later refreshes queue nothing.
     */
    private int loadedCount = 0;
    private ArrayList<String> pendingUrls = new ArrayList<>();
    private int preloadLimit = 8;
    private boolean hasReported = false;
    /**
     * Keyed by URL. Each entry holds a start timestamp while the image loads, then its elapsed
     * milliseconds. A "pictureDownloadtime" entry is added for the whole batch.
     */
    private HashMap<String, Long> loadTimes = new HashMap<>();

    // Measures the load time of the first pictures and reports it once all of them have loaded
    private DrawableLoadListener imageLoadListener = new DrawableLoadListener() {
        @Override
        public void onLoadingStarted(String imageUri, ImageView view) {
            if (ASMUtils.getInterface("df0740d8eecd37d5593337d8dde91100", 1) != null) {
                ASMUtils.getInterface("df0740d8eecd37d5593337d8dde91100", 1).accessFunc(1, new Object[]{imageUri, view}, this);
                return;
            }
            // Ignores loads once the measurement has finished or when nothing was queued. Start
            // times are recorded only for queued URLs.
            if (loadedCount >= preloadLimit || pendingUrls.size() <= 0)
                return;

            if (pendingUrls.contains(imageUri)) {
                loadTimes.put(imageUri, System.currentTimeMillis());
            }
        }

        @Override
        public void onLoadingFailed(String imageUri, ImageView view, Throwable failReason) {
            if (ASMUtils.getInterface("df0740d8eecd37d5593337d8dde91100", 2) != null) {
                ASMUtils.getInterface("df0740d8eecd37d5593337d8dde91100", 2).accessFunc(2, new Object[]{imageUri, view, failReason}, this);
            }
        }

        @Override
        public void onLoadingComplete(String imageUri, ImageView view, Drawable loadedImage) {
            if (ASMUtils.getInterface("df0740d8eecd37d5593337d8dde91100", 3) != null) {
                ASMUtils.getInterface("df0740d8eecd37d5593337d8dde91100", 3).accessFunc(3, new Object[]{imageUri, view, loadedImage}, this);
                return;
            }
            if (loadedCount >= preloadLimit || pendingUrls.size() <= 0)
                return;
            // remove returns false for URLs that were never queued or already completed, so each
            // queued occurrence counts once. A URL queued twice counts twice.
            if (pendingUrls.remove(imageUri)) {
                long end = System.currentTimeMillis();
                Long start = loadTimes.get(imageUri);
                // With no recorded start time, the URL gets no duration entry but still counts
                // toward the limit.
                if (start != null && start > 0) {
                    loadTimes.put(imageUri, end - start);
                }

                loadedCount++;
                // Example: with preloadLimit 8 and startTime 1000, the eighth completion at 3500
                // stores 2500 as "pictureDownloadtime" and reports. Because the check is equality
                // and later callbacks return early, the report fires once.
                if (loadedCount == preloadLimit) {
                    loadTimes.put("pictureDownloadtime", end - startTime);
                    refreshAfterService();
                }
            }
        }
    };


    @Override
    public void onDestroy() {
        if (ASMUtils.getInterface("3044cd50e75ef7f1c13d26b57463d67c", 11) != null) {
            ASMUtils.getInterface("3044cd50e75ef7f1c13d26b57463d67c", 11).accessFunc(11, new Object[0], this);
            return;
        }
        // Only the base class's teardown runs; the timing state in this class is not cleared here.
        super.onDestroy();

    }

    @Override
    protected void setSelection(int categoryId) {
        if (ASMUtils.getInterface("3044cd50e75ef7f1c13d26b57463d67c", 10) != null) {
            ASMUtils.getInterface("3044cd50e75ef7f1c13d26b57463d67c", 10).accessFunc(10, new Object[]{categoryId}, this);
        }
    }

}
