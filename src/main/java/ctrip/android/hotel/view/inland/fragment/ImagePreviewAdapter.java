package ctrip.android.hotel.view.inland.fragment;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import ctrip.android.hotel.view.UI.image.ImagePreviewFragment.ImageItem;
import ctrip.android.hotel.view.UI.image.ImagePreviewFragment.ImageManager;

/**
 * Pages of HotelImagePreviewFragment: one ImageView per image, tagged with the image's path so the
 * fragment can fill it in when a bitmap still loading arrives.
 */
class ImagePreviewAdapter extends PagerAdapter {

    private final HotelImagePreviewFragment fragment;

    ImagePreviewAdapter(HotelImagePreviewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int getCount() {
        return fragment.images.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    /**
     * Pages are made again on notifyDataSetChanged, since a deletion shifts the later images.
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView view = new ImageView(container.getContext());
        String path = fragment.images.get(position).getPath();
        view.setTag(path);
        // A bitmap not cached yet is loaded in the background; the progress shows meanwhile.
        ImageItem item = path == null ? null : ImageManager.getImageManager().getBitmap(path);
        if (item != null && item.bm != null && !item.bm.isRecycled()) {
            view.setImageBitmap(item.bm);
            fragment.hideProgress();
        } else {
            fragment.showProgress();
        }
        container.addView(view);
        return view;
    }
}
