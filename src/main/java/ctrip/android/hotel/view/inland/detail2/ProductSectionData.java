/*
 * Adapter for related groupon rows, with a fold. getCount caps the list at getDisplayLimit, which
 * follows foldLimit until setDisplayLimit sets its own value. Rows are built in code when none is
 * recycled and filled by child index. Each row carries its groupon as its tag and shares one click
 * listener, which reads the groupon from the clicked view.
 */
package ctrip.android.hotel.view.inland.detail2;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ctrip.android.asyncimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import ctrip.android.hotel.viewmodel.hotel.viewmodel.RelateGrouponViewModel;
import ctrip.business.util.DeviceInfoUtil;

/**
 * Rows of the hotel's related groupons (image, name, price). While folded only the first
 * foldLimit show; a tap gives the click listener the row, tagged with its groupon.
 */
class ProductSectionData extends BaseAdapter {

    private List<RelateGrouponViewModel> groupons = new ArrayList<>();
    /**
     * The default of Integer.MAX_VALUE means nothing folds until a limit is set. Setting it does
     * not refresh the view by itself.
     */
    private int foldLimit = Integer.MAX_VALUE;
    /**
     * Any negative value, including this starting -1, means "follow foldLimit".
     */
    private int displayLimit = -1;
    private ImageLoader imageLoader;
    private View.OnClickListener onGrouponClickListener;

    void setGroupons(List<RelateGrouponViewModel> groupons) {
        this.groupons = groupons == null ? new ArrayList<RelateGrouponViewModel>() : groupons;
        notifyDataSetChanged();
    }

    void setFoldLimit(int foldLimit) {
        this.foldLimit = foldLimit;
    }

    void setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
    }

    void setOnGrouponClickListener(View.OnClickListener listener) {
        this.onGrouponClickListener = listener;
    }

    /** the groupons shown: foldLimit until setDisplayLimit changes it */
    int getDisplayLimit() {
        // Example: with 7 groupons and foldLimit 3, getCount is 3. After setDisplayLimit(10) it is
        // 7, and after setDisplayLimit(-1) it is 3 again.
        return displayLimit < 0 ? foldLimit : displayLimit;
    }

    void setDisplayLimit(int displayLimit) {
        this.displayLimit = displayLimit;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return Math.min(groupons.size(), getDisplayLimit());
    }

    @Override
    public RelateGrouponViewModel getItem(int position) {
        return groupons.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LinearLayout row = (LinearLayout) convertView;
        // The binding below relies on this child order: 0 image, 1 name, 2 price.
        if (row == null) {
            row = new LinearLayout(parent.getContext());
            row.setGravity(Gravity.CENTER_VERTICAL);
            int padding = DeviceInfoUtil.getPixelFromDip(10);
            row.setPadding(padding, padding, padding, padding);
            int size = DeviceInfoUtil.getPixelFromDip(50);
            row.addView(new ImageView(parent.getContext()), new LinearLayout.LayoutParams(size, size));
            TextView name = new TextView(parent.getContext());
            name.setPadding(padding, 0, padding, 0);
            row.addView(name, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            TextView price = new TextView(parent.getContext());
            price.setTextColor(Color.parseColor("#FF6600"));
            row.addView(price);
        }
        RelateGrouponViewModel groupon = getItem(position);
        if (imageLoader != null) {
            imageLoader.displayImage(groupon.imageUrl, (ImageView) row.getChildAt(0));
        }
        ((TextView) row.getChildAt(1)).setText(groupon.productName);
        ((TextView) row.getChildAt(2)).setText(groupon.productCurrency + groupon.productPriceStr);
        // The click listener gets only the view, so the groupon travels as the row's tag. It is
        // reset on every bind, so recycled rows carry the right one.
        row.setTag(groupon);
        row.setOnClickListener(onGrouponClickListener);
        return row;
    }
}
