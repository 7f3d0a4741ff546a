/*
 * Fragment listing the images of one ImageCategory as a single list: onRefresh flattens its
 * sections into adapter rows, and a row click either opens the upload invitation or previews a
 * section's images. onRefresh labels the first row of section 11 and of section 0 by writing
 * imageListTitle on the shared model objects, and the click handler later reads that title to pick
 * which section to preview. initListView must run before onRefresh, which casts mAdapter to
 * ImageCategoryAdapter.
 */
package ctrip.android.hotel.view.UI.image.gallery;

import ctrip.android.hotel.view.UI.image.gallery.fragment.ImageCategoryBaseFragment;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import ctrip.android.hotel.view.UI.image.gallery.adapter.ImageCategoryAdapter;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.HotelBasicImageViewModel;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.ImageCategory;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.ImageSection;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class ImageCategorySingleFragment extends ImageCategoryBaseFragment {

    /**
     * Rows carry their ImageCategory as the view tag; clicks on views without one are ignored.
     */
    private View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Object object = v.getTag();
            if (object == null || !(object instanceof ImageCategory)) {
                return;
            }
            ImageCategory imageCategory = (ImageCategory) object;
            if (imageCategory.isNeedUploadCategory) {
                openUploadPictureInvitationViewClick();
            } else {
                // Only the row titled 我的图片 by onRefresh previews with section 11's images; every
                // other row, titled or not, previews with section 0's image list.
                if (!StringUtil.emptyOrNull(imageCategory.imageListTitle) && imageCategory.imageListTitle.equals("我的图片")) {
                    ImageSection section = imageCategory.mParent.getImageSectionById(11);
                    preview(imageCategory, ImageCategory.toImageList(section.getImageList()));
                } else {
                    ImageSection section = imageCategory.mParent.getImageSectionById(0);
                    preview(imageCategory, ImageCategory.toImageList(section.getImageList()));
                }

            }
        }
    };

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initListView();
        onRefresh();
    }

    /**
     * Only stores the category; the list changes on the next onRefresh.
     */
    @Override
    public void setImageCategory(ImageCategory imageCategory) {
        this.mImageCategory = imageCategory;
    }

    @Override
    protected void initListView() {
        mAdapter = new ImageCategoryAdapter(getActivity());

        ((ImageCategoryAdapter) mAdapter).setOnItemClickListener(itemClickListener);

        mListView.setAdapter(mAdapter);
    }

    @Override
    protected void preview(ImageCategory category) {
        super.preview(category);
    }

    @Override
    protected void preview(ImageCategory category, List<HotelBasicImageViewModel> images) {
        super.preview(category, images);
    }

    @Override
    protected void onRefresh() {

        ((ImageCategoryAdapter) mAdapter).clear();

        // With no category the cleared adapter is redrawn empty and the empty view shown.
        if (mImageCategory == null) {
            mAdapter.notifyDataSetChanged();
            if (mEmptyView != null) {
                mEmptyView.setVisibility(View.VISIBLE);
            }
        } else {
            List<ImageCategory> categoryList = new ArrayList<>();

            for (ImageSection section : mImageCategory.getImageSections()) {
                // Section 0 adds all its images in order, retitling the first one.
                if (section.getId() == 0) {
                    List<ImageCategory> otherImageList = section.getImageList();
                    if (otherImageList != null) {
                        if (otherImageList.size() > 0) {
                            otherImageList.get(0).imageListTitle = "其他用户晒图";
                        }
                        categoryList.addAll(otherImageList);
                    }
                    continue;
                }
                // Section 11 adds only its first image, at index 0, so it leads the list whatever
                // the section order. Example: section 0 [A, B] and section 11 [M, N] give [M, A,
                // B].
                if (section.getId() == 11) {
                    List<ImageCategory> myImageList = section.getImageList();
                    if (myImageList != null && myImageList.size() > 0) {
                        ImageCategory myImageListCategory = myImageList.get(0);
                        myImageListCategory.imageListTitle ="我的图片";
                        categoryList.add(0, myImageListCategory);
                    }
                }

            }

            ((ImageCategoryAdapter) mAdapter).setData(categoryList);
            mAdapter.notifyDataSetChanged();
            if (mEmptyView != null) {
                // The empty view hides only when the category reports at least one image.
                mEmptyView.setVisibility(mImageCategory.getImageCount() > 0 ? View.GONE : View.VISIBLE);
            }
        }
    }
}
