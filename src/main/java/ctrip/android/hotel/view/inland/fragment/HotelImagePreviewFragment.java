/*
 * Shows a swipeable full-screen preview of the images passed in the host activity's intent, with a
 * page counter, each image's comment, uploader and time, and an optional delete button. onCreate
 * reads the intent and registers a notifier with the shared ImageManager so that a finished bitmap
 * load can redraw the visible page; onDestroy removes it. After onCreateView builds the views,
 * page changes, taps and confirmed deletions update the counter, the description and the activity
 * result. The result holds the remaining list and the current page. It is rewritten on each page
 * shown, before the screen finishes and on detach, so the caller gets the latest state however the
 * screen closes.
 */
package ctrip.android.hotel.view.inland.fragment;

import android.app.Activity;
import android.content.Intent;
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

import ctrip.android.activity.model.CtripDialogType;
import ctrip.android.fragment.CtripServiceFragment;
import ctrip.android.fragment.dialog.CtripExcuteDialogFragmentCallBack;
import ctrip.android.fragment.dialog.CtripExcuteInfoDialogFragmentV2;
import ctrip.android.hotel.R;
import ctrip.android.hotel.view.common.widget.ImageEditor;
import ctrip.android.hotel.view.common.widget.TouchViewPager;
import ctrip.android.hotel.view.UI.image.ImagePreviewFragment.ImageItem;
import ctrip.android.hotel.view.UI.image.ImagePreviewFragment.ImageManager;
import ctrip.base.logical.model.exchangeModel.CtripDialogExchangeModel;
import ctrip.base.logical.util.CtripActionLogUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class HotelImagePreviewFragment extends CtripServiceFragment implements CtripExcuteDialogFragmentCallBack {

    TouchViewPager pager;
    PagerAdapter adapter;
    /**
     * Starts empty, then loadIntentData replaces it with the list from the intent; deletions
     * remove entries from that same list, which is what the result sends back.
     */
    List<ImageEditor.EditResult> images = new ArrayList<ImageEditor.EditResult>();
    private ProgressBar progressBar;
    private View titleBar;
    private TextView countText;
    private View descContainer;
    private ImageView deleteButton;
    private TextView commentText;
    private TextView userIdText;
    private TextView uploadTimeText;

    /**
     * Index of the displayed page: set from the intent, then kept in step with the pager on each
     * page change and delete.
     */
    int currentIndex;
    private ImageEditor.EditResult currentImage;
    /**
     * Both stay true when the intent list is empty, because the intent flags are only read for a
     * non-empty list.
     */
    private boolean canDelete = true;
    private boolean showTitle = true;

    public static HotelImagePreviewFragment newInstance(Bundle bundle) {
        HotelImagePreviewFragment fragment = new HotelImagePreviewFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.loadIntentData();
        // Paired with removeNotifier in onDestroy, so the shared manager stops calling this
        // fragment once it is destroyed.
        ImageManager.getImageManager().addNotifier(this.listener);
    }

    @Override
    public void onDestroy() {
        ImageManager.getImageManager().removeNotifier(this.listener);
        super.onDestroy();
    }

    private ImageManager.Notifier listener = new ImageManager.Notifier() {
        @Override
        public void notify(int hash) {
            refreshBitmap(hash);
        }
    };

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Inflated with no parent, so the container's layout parameters are not applied to the
        // root; the view is returned as is.
        LayoutInflater baseContextInflater = LayoutInflater.from(getActivity().getBaseContext());
        final View previewLayout = baseContextInflater.inflate(R.layout.hotel_user_image_preview_layout, null);
        initViews(previewLayout);
        initProgressBar(previewLayout);
        // The page change listener only fills the counter and description on later selections, so
        // the starting page is filled here; showImageInfo is skipped for an empty list because it
        // indexes into it.
        updateCountText(this.currentIndex);
        if (this.images.size() > 0) {
            showImageInfo(currentIndex);
        }
        return previewLayout;
    }

    private void initProgressBar(View previewLayout) {
        this.progressBar = (ProgressBar) previewLayout.findViewById(R.id.mProgressBar);
    }

    private void initViews(View previewLayout) {
        this.pager = (TouchViewPager) previewLayout.findViewById(R.id.mImagePreviewPager);
        // The title bar is set up before the pager so that countText exists before any page change
        // updates it.
        initTitleBar(previewLayout);
        initDescription(previewLayout);
        initPager(previewLayout);
    }

    private void initTitleBar(View previewLayout) {
        this.titleBar = previewLayout.findViewById(R.id.layout_top_title);
        this.countText = (TextView) this.titleBar.findViewById(R.id.image_count_tv);
        final View cancel = this.titleBar.findViewById(R.id.image_cancel_tv);
        cancel.setVisibility(View.GONE);
        final View finish = this.titleBar.findViewById(R.id.image_finish_tv);
        finish.setVisibility(View.GONE);
        this.countText.setVisibility(this.showTitle ? View.VISIBLE : View.GONE);
    }

    private void initPager(View previewLayout) {
        this.adapter = new ImagePreviewAdapter(this);
        this.pager.setAdapter(this.adapter);
        // Keeps one page built on each side of the current one, so a neighbour is ready when the
        // user swipes.
        this.pager.setOffscreenPageLimit(1);
        this.pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                updateCountText(position);
                currentIndex = position;
                showImageInfo(currentIndex);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        this.pager.setCurrentItem(currentIndex);
        // Any event the pager reports through this listener closes the screen, after writing the
        // result so the caller sees the deletions made so far.
        this.pager.setHandleListener(new TouchViewPager.HandleListener() {
            @Override
            public void handle(MotionEvent event) {
                returnResult();
                getActivity().finish();
            }
        });
    }

    private void initDescription(View previewLayout) {
        this.descContainer = previewLayout.findViewById(R.id.image_desc_container);
        this.deleteButton = (ImageView) this.descContainer.findViewById(R.id.image_delete);
        this.commentText = (TextView) this.descContainer.findViewById(R.id.image_comment_tv);
        this.userIdText = (TextView) this.descContainer.findViewById(R.id.comment_user_id);
        this.uploadTimeText = (TextView) this.descContainer.findViewById(R.id.upload_time);
        this.deleteButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                CtripActionLogUtil.logCode("c_delete");
                // This only adds the dialog; removal happens later in deleteCurrentImage when the
                // user confirms, so the refresh steps below run before any deletion.
                showDeleteDialog();
                pager.clearAnimation();
                adapter.notifyDataSetChanged();
                pager.setCurrentItem(currentIndex);
            }
        });
        this.deleteButton.setVisibility(this.canDelete ? View.VISIBLE : View.GONE);
    }

    @SuppressWarnings("unchecked")
    private void loadIntentData() {
        String pageCode = getActivity().getIntent().getStringExtra("page_code");
        CtripActionLogUtil.logPage(pageCode);
        this.images.clear();
        // The field is swapped for the intent's list object, so the clear above only empties the
        // initial list.
        this.images = (List<ImageEditor.EditResult>) getActivity().getIntent().getSerializableExtra("all_images");
        if (this.images.size() > 0) {
            for (ImageEditor.EditResult image : this.images) {
                image.startEdit();
            }

            // current_index defaults to the first image; for example, current_index 2 with 5
            // images opens on the third image.
            this.currentIndex = getActivity().getIntent().getIntExtra("current_index", 0);
            this.canDelete = getActivity().getIntent().getBooleanExtra("can_delete", true);
            this.showTitle = getActivity().getIntent().getBooleanExtra("is_show_title", true);
            this.currentImage = this.images.get(this.currentIndex);
        }
    }

    private void updateCountText(int position) {
        // Shows a 1-based position over the total; for example, position 0 with 5 images gives
        // "1/5".
        this.countText.setText((position + 1) + "/" + this.images.size());
    }

    private void showImageInfo(int position) {
        this.currentImage = this.images.get(position);
        // A null entry leaves the text fields as they were but still updates the result. Each
        // empty field is hidden and its text cleared, so values from the previous page never
        // linger.
        if (this.currentImage != null) {
            commentText.setVisibility((TextUtils.isEmpty(this.currentImage.getImageComment())) ? View.GONE : View.VISIBLE);
            this.userIdText.setVisibility((TextUtils.isEmpty(this.currentImage.getUploadUserId())) ? View.GONE : View.VISIBLE);
            this.uploadTimeText.setVisibility((TextUtils.isEmpty(this.currentImage.getUploadTime())) ? View.GONE : View.VISIBLE);
            this.commentText.setText(TextUtils.isEmpty(this.currentImage.getImageComment()) ? "" : this.currentImage.getImageComment());
            this.userIdText.setText(TextUtils.isEmpty(this.currentImage.getUploadUserId()) ? "" : this.currentImage.getUploadUserId());
            this.uploadTimeText.setText(TextUtils.isEmpty(this.currentImage.getUploadTime()) ? "" : this.currentImage.getUploadTime());
        }
        // Writing the result on every page shown keeps the caller's index current, however the
        // activity is later closed.
        returnResult();
    }

    final void showProgress() {
        // Both progress methods do nothing once the fragment has no activity, so the progress bar
        // is not touched after detach.
        if (getActivity() != null) {
            this.progressBar.setVisibility(View.VISIBLE);
        }
    }

    final void hideProgress() {
        if (getActivity() != null) {
            this.progressBar.setVisibility(View.GONE);
        }
    }

    // Pages are added to the pager in the order they are made, not in page order, so the current
    // page's view is found by its path tag; null while that page is not made.
    private ImageView getCurrentImageView() {
        return images.isEmpty() ? null : (ImageView) pager.findViewWithTag(images.get(pager.getCurrentItem()).getPath());
    }

    private void refreshBitmap(int hash) {
        ImageView imageView = getCurrentImageView();
        // The tag is the image path. Only the visible page is redrawn, and only when the
        // notifier's hash equals that path string's hashCode, so loads for other images are
        // ignored.
        String url = imageView == null ? null : (String) imageView.getTag();
        if (!TextUtils.isEmpty(url) && url.hashCode() == hash) {
            ImageItem loadedImage = ImageManager.getImageManager().getBitmap(url);
            // If the manager has no bitmap for the path, the view keeps its current image.
            if (loadedImage != null && loadedImage.bm != null) {
                imageView.setImageBitmap(loadedImage.bm);
            }
        }
    }

    final void deleteCurrentImage() {
        int itemCount = images.size();
        // With nothing left to remove, the screen returns the empty result and closes.
        if (itemCount == 0) {
            returnResult();
            getActivity().finish();
            return;
        }

        int position = pager.getCurrentItem();
        // Deleting the last page moves the index back one; otherwise the next image slides into
        // the same index. Example: with 3 images on index 2, the index becomes 1 and the counter
        // reads "2/2"; on index 0, the old second image becomes index 0.
        if (position == itemCount - 1) position--;

        ImageEditor.EditResult image = this.images.remove(pager.getCurrentItem());
        String path = image.getPath();
        currentIndex = position;
        adapter.notifyDataSetChanged();
        updateCountText(currentIndex);
        // Deleting the only image closes the screen with an empty list instead of showing an empty
        // pager.
        if (this.images.size() == 0) {
            returnResult();
            getActivity().finish();
        } else {
            showImageInfo(currentIndex);
        }
    }

    final void showDeleteDialog() {
        final CtripDialogExchangeModel.CtripDialogExchangeModelBuilder exchangeModelBuilder = new
                CtripDialogExchangeModel.CtripDialogExchangeModelBuilder
                (CtripDialogType.EXCUTE, "comfirm_delete")
                .setPostiveText(getString(R.string.hotel_image_delete_confirm))
                .setNegativeText(getString(R.string.hotel_image_upload_cancel))
                .setDialogContext(getString(R.string.hotel_image_delete_confirm_message))
                .setBackable(true)
                .setSpaceable(true)
                .setCompatibilityPositiveListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        deleteCurrentImage();
                    }
                });
        Bundle bundle = new Bundle();
        // The dialog fragment receives the builder under this key. setTargetFragment lets the
        // dialog report its buttons back through onPositiveBtnClick and onNegtiveBtnClick.
        bundle.putSerializable("CtripHDBaseDialogFragment", exchangeModelBuilder);
        Fragment excuteInfoDialogFragment = CtripExcuteInfoDialogFragmentV2.getInstance(bundle);
        excuteInfoDialogFragment.setTargetFragment(this, 0);
        FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
        fragmentTransaction.add(android.R.id.content, excuteInfoDialogFragment, "delete_confirm");
        fragmentTransaction.show(excuteInfoDialogFragment);
        // commitAllowingStateLoss does not throw if the activity has already saved its state, but
        // the dialog may then be lost on restore.
        fragmentTransaction.commitAllowingStateLoss();
    }

    @Override
    public void onPositiveBtnClick(String tag) {
        deleteCurrentImage();
    }

    @Override
    public void onNegtiveBtnClick(String tag) {

    }

    final void returnResult() {
        Intent data = new Intent();
        // The list itself is sent, so the caller receives it without the deleted entries.
        data.putExtra("all_list", (Serializable) this.images);
        // The index comes from the pager rather than from currentIndex, so it names the page the
        // pager holds.
        data.putExtra("index", pager.getCurrentItem());
        getActivity().setResult(Activity.RESULT_OK, data);
    }

    @Override
    public void onDetach() {
        // Writes the result one last time, so the caller gets the final list and index whichever
        // way the fragment is removed.
        returnResult();
        super.onDetach();
    }
}
