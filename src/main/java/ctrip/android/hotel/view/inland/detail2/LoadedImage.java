/*
 * Binds recommended products into list rows built in code, not from a layout. setProductList
 * stores the list and refreshes the view. getView builds a row only when none is recycled, then
 * fills the row's children by index. Taps go to the ImageLoadManager given to setCallback, and
 * images load only after setImageLoader has supplied a loader.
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

import ctrip.android.hotel.viewmodel.hotel.viewmodel.RecommendProductDetailViewModel;
import ctrip.business.util.DeviceInfoUtil;

/**
 * Rows of the recommended products of the detail page (image, name, description, price); a tap
 * tells the callback the product.
 */
class LoadedImage extends BaseAdapter {

    /**
     * Starts empty and is never null, so getCount and isFeatured work before any list is set.
     */
    private List<RecommendProductDetailViewModel> productList = new ArrayList<>();
    private ImageLoader imageLoader;
    private ImageLoadManager callback;

    void setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
    }

    void setCallback(ImageLoadManager callback) {
        this.callback = callback;
    }

    void setProductList(List<RecommendProductDetailViewModel> productList) {
        // A null list becomes an empty one. A non-null list is kept as the same object, so later
        // changes to it show on the next refresh.
        this.productList = productList == null ? new ArrayList<RecommendProductDetailViewModel>() : productList;
        notifyDataSetChanged();
    }

    /** Plainest reading of the name (no caller says more): there are products to feature. */
    boolean isFeatured() {
        return !productList.isEmpty();
    }

    @Override
    public int getCount() {
        return productList.size();
    }

    @Override
    public RecommendProductDetailViewModel getItem(int position) {
        return productList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LinearLayout row = (LinearLayout) convertView;
        // A recycled row already has the structure built below, so only a new row is built. The
        // binding code after this block relies on that child order: 0 image, 1 the text column
        // with name then description, 2 price.
        if (row == null) {
            row = new LinearLayout(parent.getContext());
            row.setGravity(Gravity.CENTER_VERTICAL);
            // 10 dip of padding around the row and beside the text column, and a 50 dip square
            // image.
            int padding = DeviceInfoUtil.getPixelFromDip(10);
            row.setPadding(padding, padding, padding, padding);
            int size = DeviceInfoUtil.getPixelFromDip(50);
            row.addView(new ImageView(parent.getContext()), new LinearLayout.LayoutParams(size, size));
            LinearLayout texts = new LinearLayout(parent.getContext());
            texts.setOrientation(LinearLayout.VERTICAL);
            texts.setPadding(padding, 0, padding, 0);
            texts.addView(new TextView(parent.getContext()));
            texts.addView(new TextView(parent.getContext()));
            // Zero width with weight 1 gives the text column all the width left between the image
            // and the price.
            row.addView(texts, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            TextView price = new TextView(parent.getContext());
            price.setTextColor(Color.parseColor("#FF6600"));
            row.addView(price);
        }
        // Everything below runs for new and recycled rows alike, so each field is overwritten with
        // this position's product.
        final RecommendProductDetailViewModel product = getItem(position);
        if (imageLoader != null) {
            imageLoader.displayImage(product.imageUrl, (ImageView) row.getChildAt(0));
        }
        LinearLayout texts = (LinearLayout) row.getChildAt(1);
        ((TextView) texts.getChildAt(0)).setText(product.productName);
        ((TextView) texts.getChildAt(1)).setText(product.productDesc);
        ((TextView) row.getChildAt(2)).setText(product.salePrice.price.getPriceValueForDisplay());
        // A new listener is set on every bind, so a recycled row reports its current product and
        // not the one it showed before. Without a callback, taps do nothing.
        row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    callback.onProductClick(product);
                }
            }
        });
        return row;
    }
}
