/*
 * Feeds the image browser's pager from the activity's images list, which it reads on every call
 * instead of copying, so the pager follows whatever list the activity holds. Each page is an
 * ImageView loaded through CtripImageLoader, and every page shares the activity's
 * closeClickListener.
 */
package ctrip.android.hotel.view.inland.comment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import ctrip.android.hotel.viewmodel.comment.viewmodel.HotelCommentImageViewModel;
import ctrip.business.imageloader.CtripImageLoader;

/**
 * Pages of the comment image browser: each shows one image at its large size, fitted to the
 * screen; a tap closes the browser.
 */
class ImagePagerAdapter extends BaseAdapter {
    final HotelCommentImageBrowseActivity activity;

    ImagePagerAdapter(HotelCommentImageBrowseActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        // A null list gives zero pages instead of failing.
        return activity.images == null ? 0 : activity.images.size();
    }

    @Override
    public HotelCommentImageViewModel getItem(int position) {
        return activity.images.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView imageView = (ImageView) convertView;
        // Layout, scale type and listener are set only on a new view, since a recycled one already
        // has them and only its image is replaced.
        if (imageView == null) {
            imageView = new ImageView(activity);
            imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            imageView.setOnClickListener(activity.closeClickListener);
        }
        // Loads the large image, while comment rows show the small one.
        CtripImageLoader.getInstance().displayImage(getItem(position).largeImage.imageUrl, imageView);
        return imageView;
    }
}
