/*
 * Builds one padded TextView tag with an outlined, rounded background through the BaseViewHolder
 * createView and bindView hooks. Each method first asks ASMUtils for a handler under this class's
 * key and the method's own index. When a handler is returned, the call is handed to it and the
 * body below is skipped. createView keeps the TextView in mTextView, so bindView has no views to
 * look up.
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

public class FirstStyleTagTextViewHolder extends BaseViewHolder{

    /**
     * Assigned by the local createView path and null before it runs.
     */
    public TextView mTextView;

    @Override
    protected View createView() {
        if (ASMUtils.getInterface("a08a9f8b4b51b4a03a6eb9ed3402559b", 1) != null) {
            return (View) ASMUtils.getInterface("a08a9f8b4b51b4a03a6eb9ed3402559b", 1).accessFunc(1, new Object[0], this);
        }

        mTextView = new TextView(mContext);
        // Padding is set after the background so that padding carried by the drawable cannot
        // replace the 2dp inset.
        mTextView.setBackground(getBackGroundDrawable());
        mTextView.setPadding(DeviceUtil.getPixelFromDip(2),DeviceUtil.getPixelFromDip(2),DeviceUtil.getPixelFromDip(2),DeviceUtil.getPixelFromDip(2));
        mTextView.setTextAppearance(mContext,R.style.Hotel_InquireFill_View_Tag);

        return mTextView;
    }

    @Override
    protected void bindView(View view) {
        if (ASMUtils.getInterface("a08a9f8b4b51b4a03a6eb9ed3402559b", 2) != null) {
            ASMUtils.getInterface("a08a9f8b4b51b4a03a6eb9ed3402559b", 2).accessFunc(2, new Object[]{view}, this);
            return;
        }
    }


    /**
     * Static, so the dispatcher gets null as the target. A new drawable is built on every call,
     * with a stroke width of 1 passed unconverted and 4dp corners converted to pixels.
     */
    public static Drawable getBackGroundDrawable() {
        if (ASMUtils.getInterface("a08a9f8b4b51b4a03a6eb9ed3402559b", 3) != null) {
            return (Drawable) ASMUtils.getInterface("a08a9f8b4b51b4a03a6eb9ed3402559b", 3).accessFunc(3, new Object[0], null);
        }

        DrawableFactory.ShapeDrawableBuilder builder = new DrawableFactory.ShapeDrawableBuilder();
        builder.setStrokeWidth(1);
        builder.setStrokeColor(Color.parseColor("#c6dbff"));
        // A transparent fill leaves only the outline showing.
        builder.setSolidColor(Color.TRANSPARENT);
        builder.setTopLeftRadius(DeviceUtil.getPixelFromDip(4.0f));
        builder.setTopRightRadius(DeviceUtil.getPixelFromDip(4.0f));
        builder.setBottomLeftRadius(DeviceUtil.getPixelFromDip(4.0f));
        builder.setBottomRightRadius(DeviceUtil.getPixelFromDip(4.0f));
        return builder.build();
    }
}
