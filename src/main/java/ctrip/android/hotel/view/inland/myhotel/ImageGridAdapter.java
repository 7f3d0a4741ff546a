/*
 * Turns a flat image list into rows for a ListView: each item is a sublist of up to four images.
 * Each row view holds four square ImageViews that are reused along with the row. Each visible
 * image gets a click handler that reports the image's index in the whole list to the
 * ImageClickListener set at tap time.
 */
package ctrip.android.hotel.view.inland.myhotel;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import ctrip.android.hotel.model.model.HotelImageinfoModel;
import ctrip.business.imageloader.CtripImageLoader;
import ctrip.foundation.util.DeviceUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Images of a hotel in rows of four. With showAll false only the first row is shown (the
 * my-images page shows four per hotel and opens the full list from the fourth); with showAll true
 * every image is.
 */
public class ImageGridAdapter extends android.widget.BaseAdapter {

    private static final int COLUMNS = 4;

    private final Context context;
    private final List<HotelImageinfoModel> images;
    private final boolean showAll;
    private ImageClickListener onImageClickListener;

    public ImageGridAdapter(Context context, List<HotelImageinfoModel> images, boolean showAll) {
        this.context = context;
        this.images = images != null ? images : new ArrayList<HotelImageinfoModel>();
        this.showAll = showAll;
    }

    public void setOnImageClickListener(ImageClickListener onImageClickListener) {
        this.onImageClickListener = onImageClickListener;
    }

    @Override
    public int getCount() {
        // Rows round up: 9 images give (9+3)/4 = 3 rows, and 0 images give 0 rows. Without
        // showAll, at most 1 row shows.
        int rows = (images.size() + COLUMNS - 1) / COLUMNS;
        return showAll ? rows : Math.min(rows, 1);
    }

    /** The images of the row. */
    @Override
    public List<HotelImageinfoModel> getItem(int position) {
        int start = position * COLUMNS;
        // The last row may be short: with 9 images, row 2 starts at 8 and ends at min(12, 9) = 9,
        // holding one image. subList returns a view of the list, not a copy.
        return images.subList(start, Math.min(start + COLUMNS, images.size()));
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LinearLayout row = (LinearLayout) convertView;
        // The four cells are built only for a new row. A reused row keeps its cells, and the loop
        // below fills them again.
        if (row == null) {
            row = new LinearLayout(context);
            row.setOrientation(LinearLayout.HORIZONTAL);
            int margin = DeviceUtil.getPixelFromDip(4);
            // Each cell takes a quarter of the width less its two side margins, so four cells with
            // their margins fill the row. For example, a width of 1080 px gives 270 px per
            // quarter, minus twice the margin. The screen width is used while the parent has no
            // width yet.
            int size = (parent.getWidth() > 0 ? parent.getWidth() : DeviceUtil.getScreenWidth()) / COLUMNS - 2 * margin;
            for (int i = 0; i < COLUMNS; i++) {
                ImageView imageView = new ImageView(context);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
                params.setMargins(margin, margin, margin, margin);
                row.addView(imageView, params);
            }
        }
        List<HotelImageinfoModel> rowImages = getItem(position);
        for (int i = 0; i < COLUMNS; i++) {
            ImageView imageView = (ImageView) row.getChildAt(i);
            // Cells past the row's images go INVISIBLE, which keeps their space so a short last
            // row stays aligned. They also lose their listener, so a reused cell cannot report an
            // image it no longer shows.
            if (i >= rowImages.size()) {
                imageView.setVisibility(View.INVISIBLE);
                imageView.setOnClickListener(null);
                continue;
            }
            final HotelImageinfoModel image = rowImages.get(i);
            // This is the index in the whole list: row 1, cell 2 gives 1 * 4 + 2 = 6.
            final int imagePosition = position * COLUMNS + i;
            imageView.setVisibility(View.VISIBLE);
            CtripImageLoader.getInstance().displayImage(image.imageUrl, imageView);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is read at tap time, so a listener set after the rows were
                    // drawn is still called.
                    if (onImageClickListener != null) {
                        onImageClickListener.onImageClick(image, imagePosition, v);
                    }
                }
            });
        }
        return row;
    }
}
