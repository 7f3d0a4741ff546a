/*
 * Holds its own copy of the images given to setImageList and builds each row in code as a
 * FrameLayout whose first child is the image and whose second is the check mark. Selection lives
 * in the set of unchecked paths. A tap on a mark toggles its path in that set and then tells the
 * listener, and each bind reads the set to pick the mark's image. A new list clears the set, so
 * all images start selected again.
 */
package ctrip.android.hotel.view.UI.image.upload.adapter;

import ctrip.android.hotel.R;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;

import ctrip.android.hotel.viewmodel.image.upload.viewmodel.HotelUploadImageInfoViewModel;
import ctrip.business.imageloader.CtripImageLoader;
import ctrip.business.util.DeviceInfoUtil;
import ctrip.foundation.util.DeviceUtil;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The uploaded images, one square row each, with a check mark in the corner that selects the image
 * for sharing. Every image starts selected; the check mark's key is the image's local path.
 */
public class HotelImageUploadAdapter extends BaseAdapter {

    /**
     * Told when the check mark of a row is tapped; the listener keeps the selection and sets the
     * mark's image.
     */
    public interface ImageCheckListener {
        void onChangeCheckedClick(ImageView iv, String key);
    }

    private final Context context;
    /**
     * A copy of the list last passed in, so later changes to the caller's list do not reach the
     * rows until setImageList is called again.
     */
    private final List<HotelUploadImageInfoViewModel> imageList = new ArrayList<>();
    /**
     * Paths tapped off; kept so a row bound again shows the mark it had.
     */
    private final Set<String> uncheckedPaths = new HashSet<>();
    private ImageCheckListener imageCheckListener;

    public HotelImageUploadAdapter(Context context) {
        this.context = context;
    }

    public void setImageCheckListener(ImageCheckListener listener) {
        this.imageCheckListener = listener;
    }

    public void setImageList(List<HotelUploadImageInfoViewModel> list) {
        imageList.clear();
        // A new list starts with nothing unchecked; otherwise paths left from the old list would
        // show new images with the same path as unchecked.
        uncheckedPaths.clear();
        if (list != null) {
            imageList.addAll(list);
        }
        notifyDataSetChanged();
    }

    public List<HotelUploadImageInfoViewModel> getImageList() {
        return imageList;
    }

    /**
     * The local paths of all images, in list order.
     */
    public List<String> getImagePaths() {
        List<String> paths = new ArrayList<>();
        for (HotelUploadImageInfoViewModel model : imageList) {
            if (model != null) {
                paths.add(model.getImagePath());
            }
        }
        return paths;
    }

    @Override
    public int getCount() {
        return imageList.size();
    }

    @Override
    public HotelUploadImageInfoViewModel getItem(int position) {
        return imageList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        FrameLayout row;
        ImageView image;
        ImageView check;
        // Reuse assumes that any FrameLayout handed back is a row built below, with the image at
        // index 0 and the mark at index 1.
        if (convertView instanceof FrameLayout) {
            row = (FrameLayout) convertView;
            image = (ImageView) row.getChildAt(0);
            check = (ImageView) row.getChildAt(1);
        } else {
            // The image is square: its side is the window width less 10dp on each side. The row is
            // that side plus the 10dp top padding, since the bottom padding is 0. At density 3 on
            // a 1080px window this gives 1080 − 2·30 = 1020px for the image and 1050px for the
            // row.
            int size = DeviceUtil.getWindowWidth() - DeviceInfoUtil.getPixelFromDip(10f) * 2;
            int padding = DeviceInfoUtil.getPixelFromDip(10f);
            row = new FrameLayout(context);
            row.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size + padding));
            row.setPadding(padding, padding, padding, 0);
            image = new ImageView(context);
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            row.addView(image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size));
            check = new ImageView(context);
            int checkSize = DeviceInfoUtil.getPixelFromDip(30f);
            FrameLayout.LayoutParams checkParams = new FrameLayout.LayoutParams(checkSize, checkSize, Gravity.TOP | Gravity.RIGHT);
            checkParams.topMargin = padding;
            checkParams.rightMargin = padding;
            row.addView(check, checkParams);
        }

        final String path = getItem(position).getImagePath();
        CtripImageLoader.getInstance().displayImage(String.format("file://%s", path), image);
        check.setImageResource(uncheckedPaths.contains(path) ? R.drawable.select_common_unckeck : R.drawable.select_common_check);
        // A new listener is set on every bind, because a reused row must toggle the path of the
        // image it now shows, not the one it showed before.
        check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Set.remove returns false when the path was not in the set, so this single step
                // toggles: a checked path is added and an unchecked one is removed. The set
                // changes even when no listener is set.
                if (!uncheckedPaths.remove(path)) {
                    uncheckedPaths.add(path);
                }
                if (imageCheckListener != null) {
                    imageCheckListener.onChangeCheckedClick((ImageView) v, path);
                }
            }
        });
        return row;
    }
}
