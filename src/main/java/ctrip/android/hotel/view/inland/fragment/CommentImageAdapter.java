/*
 * Keeps the image list given to setData, which refreshes the grid. Each cell is a square ImageView
 * built in code, with its picture loaded by CtripImageLoader. The fragment's activity is the
 * context for new cells.
 */
package ctrip.android.hotel.view.inland.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import ctrip.android.hotel.viewmodel.comment.viewmodel.HotelCommentImageViewModel;
import ctrip.business.imageloader.CtripImageLoader;
import ctrip.business.util.DeviceInfoUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The grid of the earlier comment's photos on the append-comment page: one square cell per
 * image, showing its small picture.
 */
class CommentImageAdapter extends BaseAdapter {

    private final HotelOrderCommentFragement fragment;
    private List<HotelCommentImageViewModel> images = new ArrayList<>();

    CommentImageAdapter(HotelOrderCommentFragement fragment) {
        this.fragment = fragment;
    }

    void setData(List<HotelCommentImageViewModel> images) {
        // A null list becomes an empty one, so getCount returns 0 and no later call checks for
        // null.
        this.images = images == null ? new ArrayList<HotelCommentImageViewModel>() : images;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public HotelCommentImageViewModel getItem(int position) {
        return images.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view is cast straight to ImageView, which holds because getView returns only
        // ImageViews.
        ImageView imageView = (ImageView) convertView;
        if (imageView == null) {
            imageView = new ImageView(fragment.getActivity());
            // The 60dp size is set only when a cell is created; recycled cells keep it.
            int size = DeviceInfoUtil.getPixelFromDip(60f);
            imageView.setLayoutParams(new AbsListView.LayoutParams(size, size));
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
        HotelCommentImageViewModel image = getItem(position);
        // An image without a small version passes an empty url rather than null, and the cell is
        // still given to the loader on every bind.
        CtripImageLoader.getInstance().displayImage(image.smallImage == null ? "" : image.smallImage.imageUrl, imageView);
        return imageView;
    }
}
