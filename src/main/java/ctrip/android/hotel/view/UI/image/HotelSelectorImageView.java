/*
 * An ImageView that reads an image resource and an optional tint from its XML attributes, then
 * shows a tinted copy of that image. The constructor calls readAttributes before applyTint, so the
 * fields are set before the drawable is built. Each method first asks ASMUtils for an object keyed
 * by a fixed string and the method's own index (1, 2 or 3). When one comes back, the call goes to
 * its accessFunc with the arguments and this, and the local body is skipped.
 */
package ctrip.android.hotel.view.UI.image;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.hotel.R;

public class HotelSelectorImageView extends ImageView {
    private int imageResId;
    /**
     * -1 marks an unset value for both tint fields.
     */
    private int tintColorStateListResId = -1;
    private int tintColor = -1;

    public HotelSelectorImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
        applyTint();
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        if (ASMUtils.getInterface("8c7029830299390a5298dfd5f264511d", 1) != null) {
            ASMUtils.getInterface("8c7029830299390a5298dfd5f264511d", 1).accessFunc(1, new Object[]{context, attrs}, this);
        }else {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.HotelSelectorImageView);
            imageResId = typedArray.getResourceId(R.styleable.HotelSelectorImageView_hsivImage, -1);
            // Only fills a tint field that is still at the -1 default, so any value already set is
            // not overwritten by XML.
            if (this.tintColor == -1) {
                this.tintColor = typedArray.getColor(R.styleable.HotelSelectorImageView_hsivTintColor, -1);
            }
            if (this.tintColorStateListResId == -1) {
                this.tintColorStateListResId = typedArray.getResourceId(R.styleable.HotelSelectorImageView_hsivTintColorStateList, -1);
            }
            // The TypedArray is recycled once all three attributes have been read.
            typedArray.recycle();
        }
    }

    private void applyTint() {
        if (ASMUtils.getInterface("8c7029830299390a5298dfd5f264511d", 2) != null) {
            ASMUtils.getInterface("8c7029830299390a5298dfd5f264511d", 2).accessFunc(2, new Object[0], this);
        }else {
            Drawable wrappedDrawable = getResources().getDrawable(imageResId);
            // A color state list takes priority over a single color. With neither set, this method
            // sets no drawable.
            if (tintColorStateListResId != -1) {
                setImageDrawable(tintDrawable(wrappedDrawable,
                        getResources().getColorStateList(tintColorStateListResId)));
            } else if (tintColor != -1) {
                // ColorStateList.valueOf gives one color for every state, so the image is tinted
                // the same whether pressed, selected or not.
                setImageDrawable(tintDrawable(wrappedDrawable, ColorStateList.valueOf(tintColor)));
            }
        }
    }

    public Drawable tintDrawable(Drawable drawable, ColorStateList colorStateList) {
        if (ASMUtils.getInterface("8c7029830299390a5298dfd5f264511d", 3) != null) {
            return (Drawable) ASMUtils.getInterface("8c7029830299390a5298dfd5f264511d", 3).accessFunc(3, new Object[]{drawable, colorStateList}, this);
        }else {
            // Wrapping lets DrawableCompat apply the tint list on API levels without native
            // drawable tinting.
            Drawable wrappedDrawable = DrawableCompat.wrap(drawable);
            DrawableCompat.setTintList(wrappedDrawable, colorStateList);
            return wrappedDrawable;
        }
    }
}
