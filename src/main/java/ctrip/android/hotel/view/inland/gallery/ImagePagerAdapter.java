package ctrip.android.hotel.view.inland.gallery;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import ctrip.android.hotel.viewmodel.hotel.viewmodel.ImageCategory;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of the gallery: one ImageCategoryFragment per image category, in the bundle's order.
 */
class ImagePagerAdapter extends FragmentPagerAdapter {
    private final FragmentManager fragmentManager;
    private final List<ImageCategory> images = new ArrayList<ImageCategory>();

    ImagePagerAdapter(GalleryFragment galleryFragment, FragmentManager fm) {
        super(fm);
        this.fragmentManager = fm;
    }

    public void setImages(List<ImageCategory> images) {
        this.images.clear();
        if (images != null) {
            this.images.addAll(images);
        }
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        ImageCategoryFragment fragment = new ImageCategoryFragment();
        fragment.setCategory(images.get(position));
        return fragment;
    }

    @Override
    public int getCount() {
        return images.size();
    }

    /**
     * The page fragment at the position, or null while the pager has not made it yet; the pager
     * tags its fragments with the position after the last ':'.
     */
    public Fragment getFragment(int position) {
        List<Fragment> fragments = fragmentManager.getFragments();
        if (fragments == null) {
            return null;
        }
        for (Fragment fragment : fragments) {
            String tag = fragment == null ? null : fragment.getTag();
            if (tag != null && tag.endsWith(":" + position)) {
                return fragment;
            }
        }
        return null;
    }
}
