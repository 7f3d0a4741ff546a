/*
 * Creates a single TextView tag for store products, styled with Hotel_StoreProduct_Tag and framed
 * by a rounded outline drawable. createView, bindView and getBackGroundDrawable each check
 * ASMUtils with this class's key and their own index, and delegate whenever a handler exists.
 * Without a handler, createView builds the view and stores it in mTextView, and bindView does
 * nothing. The layout matches FirstStyleTagTextViewHolder; the text style and stroke colour
 * differ.
 */
package ctrip.android.hotel.view.common.view.viewholder;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.hotel.R;
import ctrip.android.hotel.view.common.drawable.DrawableFactory;
import ctrip.foundation.util.DeviceUtil;

public class HotelDetailStoreProductTagViewHolder extends BaseViewHolder {

    /**
     * Holds the view built in createView; it stays null if createView was delegated or has not
     * run.
     */
    public TextView mTextView;

    @Override
    protected View createView() {
        if (ASMUtils.getInterface("96682ba545ddf30785605c0526607625", 1) != null) {
            return (View) ASMUtils.getInterface("96682ba545ddf30785605c0526607625", 1).accessFunc(1, new Object[0], this);
        }

        mTextView = new TextView(mContext);
        // The background goes on before the 2dp padding, so the padding set last is the one kept.
        mTextView.setBackground(getBackGroundDrawable());
        mTextView.setPadding(DeviceUtil.getPixelFromDip(2), DeviceUtil.getPixelFromDip(2),
                DeviceUtil.getPixelFromDip(2), DeviceUtil.getPixelFromDip(2));
        mTextView.setTextAppearance(mContext, R.style.Hotel_StoreProduct_Tag);
        return mTextView;
    }

    @Override
    protected void bindView(View view) {
        if (ASMUtils.getInterface("96682ba545ddf30785605c0526607625", 2) != null) {
            ASMUtils.getInterface("96682ba545ddf30785605c0526607625", 2).accessFunc(2, new Object[]{view}, this);
            return;
        }
    }

    /**
     * Builds a fresh outline drawable on each call, so callers do not share state through it.
     * Being static, it passes null rather than this to accessFunc.
     */
    public static Drawable getBackGroundDrawable() {
        if (ASMUtils.getInterface("96682ba545ddf30785605c0526607625", 3) != null) {
            return (Drawable) ASMUtils.getInterface("96682ba545ddf30785605c0526607625", 3).accessFunc(3, new Object[0], null);
        }

        DrawableFactory.ShapeDrawableBuilder builder = new DrawableFactory.ShapeDrawableBuilder();
        builder.setStrokeWidth(1);
        builder.setStrokeColor(Color.parseColor("#e5e5e5"));
        // With a transparent solid, only the 1-width stroke and its 4dp-rounded corners are drawn.
        builder.setSolidColor(Color.TRANSPARENT);
        builder.setTopLeftRadius(DeviceUtil.getPixelFromDip(4.0f));
        builder.setTopRightRadius(DeviceUtil.getPixelFromDip(4.0f));
        builder.setBottomLeftRadius(DeviceUtil.getPixelFromDip(4.0f));
        builder.setBottomRightRadius(DeviceUtil.getPixelFromDip(4.0f));
        return builder.build();
    }
}
