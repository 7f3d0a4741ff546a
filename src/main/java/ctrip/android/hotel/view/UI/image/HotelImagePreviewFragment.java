/*
 * Shows a swipeable full-screen preview of a list of edited images passed in through the host
 * activity's intent. It lets the user delete the current image after a confirmation dialog and
 * returns the resulting list as the activity result. readIntent fills images and the start index
 * in onCreate, before onCreateView builds the title bar, bottom bar and pager that read them. The
 * pager adapter, the page-change listener and the delete path all share images and currentIndex.
 * setResultData refreshes the activity result after page changes, deletions, touch exit and
 * detach. A notifier is registered with ImagePreviewFragment.ImageManager between onCreate and
 * onDestroy, and it reloads the visible page when a bitmap for its local path arrives.
 */
package ctrip.android.hotel.view.UI.image;

import ctrip.android.hotel.contract.R;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import ctrip.android.hotel.common.logubt.HotelActionLogUtil;
import ctrip.android.hotel.view.common.widget.ImageEditor;
import ctrip.android.hotel.view.common.widget.TouchViewPager;
import ctrip.android.fragment.CtripServiceFragment;
import ctrip.base.logical.model.exchangeModel.CtripDialogExchangeModel;
import ctrip.android.activity.model.CtripDialogType;
import ctrip.base.component.dialog.CtripHandleDialogFragmentEvent;
import ctrip.base.component.dialog.CtripHandleInfoDialogFragmentV2;
import ctrip.base.ui.image.CtripSelfImageView;
import ctrip.business.imageloader.CtripImageLoader;
import ctrip.business.imageloader.listener.DrawableLoadListener;
import ctrip.base.logical.util.CtripActionLogUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class HotelImagePreviewFragment extends CtripServiceFragment implements CtripHandleDialogFragmentEvent {

    private View titleBar;
    private TextView pageIndicator;
    private View bottomBar;
    private ImageView deleteButton;
    private TextView commentText;
    private TextView uploadUserText;
    private TextView uploadTimeText;
    private TouchViewPager viewPager;
    private PagerAdapter pagerAdapter;

    /**
     * Replaced by the intent's all_images list; deletions edit that list in place, and it is
     * returned as all_list.
     */
    private List<ImageEditor.EditResult> images = new ArrayList<>();
    /**
     * Index of the page being shown; set from current_index, then moved by page changes and by
     * deleteCurrentImage.
     */
    private int currentIndex;

    private ImageEditor.EditResult currentImage;
    /**
     * Both flags keep their default of true when the received list is empty, because readIntent
     * only reads them for a non-empty list.
     */
    private boolean canDelete = true;
    private boolean showTitle = true;

    private ProgressBar progressBar;

    /**
     * Written by the adapter's setPrimaryItem; stays null until the pager has chosen a primary
     * page.
     */
    private ImageView currentImageView;


    /**
     * Called by the image manager with the hash of a path; refreshCurrentImage acts only if that
     * hash matches the visible page's tag.
     */
    private ImagePreviewFragment.ImageManager.Notifier imageNotifier = new ImagePreviewFragment.ImageManager.Notifier() {

        @Override
        public void notify(int hashCode) {
            refreshCurrentImage(hashCode);
        }
    };


    public HotelImagePreviewFragment() {

    }

    public static HotelImagePreviewFragment newInstance(Bundle args) {
        HotelImagePreviewFragment fragment = new HotelImagePreviewFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        readIntent();
        // Paired with removeNotifier in onDestroy, so the manager stops calling this fragment once
        // it is destroyed.
        ImagePreviewFragment.ImageManager.getImageManager().addNotifier(imageNotifier);
    }

    @Override
    public void onDestroy() {
        ImagePreviewFragment.ImageManager.getImageManager().removeNotifier(imageNotifier);
        super.onDestroy();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        LayoutInflater mInflater = LayoutInflater.from(getActivity().getBaseContext());
        View view = mInflater.inflate(R.layout.where_to_go_image_preview_activity, null);
        initViews(view);
        initProgressBar(view);
        updatePageIndicator(currentIndex);
        // updateItemInfo indexes into images, so it is skipped for an empty list; the indicator
        // then reads "1/0".
        if (images.size() > 0) {
            updateItemInfo(currentIndex);
        }

        return view;
    }

    private void initProgressBar(View view) {
        progressBar = (ProgressBar) view.findViewById(R.id.av_pb_content);
    }

    private void initViews(View view) {
        viewPager = (TouchViewPager) view.findViewById(R.id.preview_viewpager);
        initTitleBar(view);
        initBottomBar(view);
        setupViewPager(view);
    }


    private void initTitleBar(View view) {
        titleBar = view.findViewById(R.id.hotel_comment_title_bar);

        pageIndicator = (TextView) titleBar.findViewById(R.id.pager_indication);
        titleBar.findViewById(R.id.btn_save).setVisibility(View.GONE);
        titleBar.findViewById(R.id.btn_pic_upload).setVisibility(View.GONE);
        pageIndicator.setVisibility(showTitle ? View.VISIBLE : View.GONE);
    }

    private void setupViewPager(View view) {
        pagerAdapter = new ImagePagerAdapter();
        viewPager.setAdapter(pagerAdapter);
        // Keeps one page alive on each side. getCurrentImageView returns the page the adapter
        // last set as primary.
        viewPager.setOffscreenPageLimit(1);
        // Keeps the indicator, currentIndex, the bottom-bar text and the activity result in step
        // with the selected page.
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int index) {
                updatePageIndicator(index);
                currentIndex = index;
                updateItemInfo(currentIndex);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        viewPager.setCurrentItem(currentIndex);
        // A gesture reported by TouchViewPager stores the result and closes the host activity.
        viewPager.setHandleListener(new TouchViewPager.HandleListener() {
            @Override
            public void handle(MotionEvent event) {
                setResultData();
                getActivity().finish();
            }
        });
    }

    private void initBottomBar(View view) {
        bottomBar = view.findViewById(R.id.bottom_bar_layout);
        deleteButton = (ImageView) bottomBar.findViewById(R.id.btn_delete);
        commentText = (TextView) bottomBar.findViewById(R.id.photo_desc);
        uploadUserText = (TextView) bottomBar.findViewById(R.id.upload_user_layout);
        uploadTimeText = (TextView) bottomBar.findViewById(R.id.upload_time_layout);
        deleteButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // The dialog only asks for confirmation; the deletion itself runs later from its
                // positive button, while the adapter refresh and setCurrentItem below run at once,
                // before the user answers.
                HotelActionLogUtil.logCode("c_delete");
                showDeleteConfirmDialog();
                viewPager.clearAnimation();
                pagerAdapter.notifyDataSetChanged();
                viewPager.setCurrentItem(currentIndex);
            }
        });
        deleteButton.setVisibility(canDelete ? View.VISIBLE : View.GONE);
    }

    private void readIntent() {
        CtripActionLogUtil.logPage(getActivity().getIntent().getStringExtra("page_code"));
        images.clear();
        // The intent's list replaces the field, so the clear above only empties the initial list.
        images = (List<ImageEditor.EditResult>) getActivity().getIntent().getSerializableExtra("all_images");
        if (images.size() > 0) {
            for (ImageEditor.EditResult r : images) {
                // startEdit is called on every received image before any page is built.
                r.startEdit();
            }
            currentIndex = getActivity().getIntent().getIntExtra("current_index", 0);
            canDelete = getActivity().getIntent().getBooleanExtra("can_delete", true);
            showTitle = getActivity().getIntent().getBooleanExtra("is_show_title", true);
            // current_index is used as given, with no range check against the list.
            currentImage = images.get(currentIndex);
        }
    }


    private void updatePageIndicator(int current) {
        // One-based: index 2 of 5 images shows "3/5".
        pageIndicator.setText((current + 1) + "/" + images.size());
    }

    /**
     * Each of comment, uploader and time is hidden when empty. A null entry leaves the previous
     * texts in place, and setResultData still runs so the result follows the page.
     */
    private void updateItemInfo(int current) {
        currentImage = images.get(current);
        if (currentImage != null) {
            commentText.setVisibility(TextUtils.isEmpty(currentImage.getImageComment()) ? View.GONE : View.VISIBLE);
            uploadUserText.setVisibility(TextUtils.isEmpty(currentImage.getUploadUserId()) ? View.GONE : View.VISIBLE);
            uploadTimeText.setVisibility(TextUtils.isEmpty(currentImage.getUploadTime()) ? View.GONE : View.VISIBLE);

            commentText.setText(TextUtils.isEmpty(currentImage.getImageComment()) ? "" : currentImage.getImageComment());
            uploadUserText.setText(TextUtils.isEmpty(currentImage.getUploadUserId()) ? "" : currentImage.getUploadUserId());
            uploadTimeText.setText(TextUtils.isEmpty(currentImage.getUploadTime()) ? "" : currentImage.getUploadTime());
        }
        setResultData();
    }

    private void showLoading() {
        // Loader callbacks may arrive after the fragment has left its activity; in that case the
        // progress bar is not touched.
        if (getActivity() != null)
            progressBar.setVisibility(View.VISIBLE);
    }

    private void hideLoading() {
        if (getActivity() != null)
            progressBar.setVisibility(View.GONE);
    }


    /**
     * Returns the visible child, as last reported by the adapter through setPrimaryItem.
     */
    private ImageView getCurrentImageView() {
        return currentImageView;
    }


    /**
     * Only pages for local files carry a path tag, because instantiateItem leaves web URLs
     * untagged, so only those pages can be refreshed. The bitmap is fetched from the manager by
     * path and applied only when present.
     */
    private void refreshCurrentImage(int hashCode) {
        ImageView imageView = getCurrentImageView();
        String path = imageView == null ? null : (String) imageView.getTag();
        if (!TextUtils.isEmpty(path) && path.hashCode() == hashCode) {
            ImagePreviewFragment.ImageItem item = ImagePreviewFragment.ImageManager.getImageManager().getBitmap(path);
            if (item != null && item.bm != null)
                imageView.setImageBitmap(item.bm);
        }
    }


    /**
     * Removes the pager's current image and chooses what to show next: a first or middle image is
     * replaced by its successor at the same index, and the last one by its predecessor. For
     * example, with 5 images, deleting index 4 shows index 3 as "4/4", and deleting index 1 keeps
     * index 1 as "2/4".
     */
    private void deleteCurrentImage() {
        int size = images.size();
        // With nothing left to delete, the empty result is returned and the activity closes.
        if (size == 0) {
            setResultData();
            getActivity().finish();
            return;
        }
        int curIndex = viewPager.getCurrentItem();
        // Deleting the only image yields -1 here; the list is then empty, item info is skipped and
        // the activity finishes below.
        if (curIndex == size - 1) {
            curIndex--;
        }
        ImageEditor.EditResult deleteRes = images.remove(viewPager.getCurrentItem());
        deleteRes.getPath();
        currentIndex = curIndex;

        // Because the adapter returns POSITION_NONE, the pager rebuilds every page, so the removed
        // image disappears.
        pagerAdapter.notifyDataSetChanged();
        updatePageIndicator(currentIndex);
        if (!images.isEmpty()) {
            updateItemInfo(currentIndex);
        }

        if (images.size() == 0) {
            setResultData();
            getActivity().finish();
        }
    }

    private void showDeleteConfirmDialog() {
        CtripDialogExchangeModel.CtripDialogExchangeModelBuilder builder;
        // Both the builder's positive listener and onPositiveBtnClick, reached through the target
        // fragment, lead to deleteCurrentImage.
        builder = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(CtripDialogType.EXCUTE, "comfirm_delete")
                .setPostiveText(getString(R.string.ctrip_ok))
                .setNegativeText(getString(R.string.ctrip_cancel))
                .setDialogContext(getString(R.string.im_delete_history_list))
                .setBackable(true)
                .setSpaceable(true)
                .setCompatibilityPositiveListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        deleteCurrentImage();
                    }
                });

        Bundle bundle = new Bundle();
        bundle.putSerializable("CtripHDBaseDialogFragment", builder);
        Fragment fragment = CtripHandleInfoDialogFragmentV2.getInstance(bundle);
        fragment.setTargetFragment(this, 0);

        FragmentTransaction ft = getFragmentManager().beginTransaction();
        ft.add(android.R.id.content, fragment, "delete_confirm");
        ft.show(fragment);
        // Lets the dialog be added even after the activity has saved its state, without an
        // exception.
        ft.commitAllowingStateLoss();
    }

    @Override
    public void onPositiveBtnClick(String s) {
        // Target-fragment callback from the confirm dialog, running the same deletion as the
        // builder's listener.
        deleteCurrentImage();
    }

    @Override
    public void onNegtiveBtnClick(String s) {

    }

    /**
     * The index comes from the pager rather than currentIndex, and the list is the same instance
     * the fragment keeps editing.
     */
    private void setResultData() {
        Intent data = new Intent();
        data.putExtra("all_list", (Serializable) images);
        data.putExtra("index", viewPager.getCurrentItem());
        getActivity().setResult(Activity.RESULT_OK, data);
    }

    @Override
    public void onDetach() {
        // However the fragment is left, the latest list and index are stored before detaching.
        setResultData();
        super.onDetach();
    }

    /**
     * Recycles page views: destroyed pages go into recycledViews, and instantiateItem takes views
     * from there before creating new ones.
     */
    private class ImagePagerAdapter extends PagerAdapter {

        private List<CtripSelfImageView> recycledViews = new ArrayList<>();

        @Override
        public int getCount() {
            return images.size();
        }

        @Override
        public int getItemPosition(Object object) {
            // Every page counts as changed on notifyDataSetChanged, which forces a full rebuild
            // after a deletion.
            return POSITION_NONE;
        }

        @Override
        public boolean isViewFromObject(View v, Object o) {
            return v == o;
        }

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            super.setPrimaryItem(container, position, object);
            // ViewPager calls this with the selected page, which getCurrentImageView then returns.
            currentImageView = (ImageView) object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            CtripSelfImageView view = (CtripSelfImageView) object;
            container.removeView(view);
            recycledViews.add(view);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            CtripSelfImageView view;
            if (recycledViews.size() != 0) {
                view = recycledViews.remove(0);
            } else {
                view = new CtripSelfImageView(container.getContext());
            }
            String uri = images.get(position % images.size()).getPath();
            view.setTag(null);
            if (!uri.startsWith("http")) {
                view.setTag(uri);
                uri = String.format("file://%s", uri);
            }
            CtripImageLoader.getInstance().displayImage(uri, view, new DrawableLoadListener() {
                @Override
                public void onLoadingStarted(String imageUri, ImageView view) {

                    showLoading();
                }

                @Override
                public void onLoadingFailed(String imageUri, ImageView view, Throwable tx) {
                    hideLoading();
                }

                @Override
                public void onLoadingComplete(String imageUri, ImageView view, Drawable loadedDrawable) {
                    hideLoading();
                }
            });
            container.addView(view);
            return view;
        }
    }
}
