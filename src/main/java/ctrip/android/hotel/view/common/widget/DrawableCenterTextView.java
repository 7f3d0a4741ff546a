/*
 * Draws a text view whose left or right compound drawable is centered horizontally together with
 * the text. It does this by shifting the canvas before normal drawing. The shift is recomputed on
 * each draw from the text width, the drawable bounds and the drawable padding.
 */
package ctrip.android.hotel.view.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.base.logical.component.widget.CtripTextView;

public class DrawableCenterTextView extends CtripTextView {

    public DrawableCenterTextView(Context context) {
        this(context, null);
    }

    public DrawableCenterTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (ASMUtils.getInterface("7ea01036fc281c4b46535c52fbf07372", 1) != null) {//isSupport
            ASMUtils.getInterface("7ea01036fc281c4b46535c52fbf07372", 1).accessFunc(1, new Object[]{canvas}, this);
            return;
        }
        Drawable[] drawables = getCompoundDrawables(); //获取设置的图片，次序是left、top、right、bottom
        if (drawables != null) {
            Drawable leftDrawable = drawables[0];
            Drawable rightDrawable = drawables[2];

            // The whole text is measured as one run, ignoring line breaks.
            float textWidth = getPaint().measureText(getText().toString());  //文本占的宽度
            int drawablePadding = getCompoundDrawablePadding();  //获取drawableLeft或drawableRight与文本的间距

            if (leftDrawable != null) {

                float bodyWidth = textWidth + leftDrawable.getBounds().width() + drawablePadding;
                // Example: width 300, text 100, drawable 20 and padding 10 give a body of 130 and
                // a shift of (300-130)/2 - 10 = 75 with left padding 10; negative results clamp to
                // 0. A left drawable takes precedence over a right one.
                canvas.translate(Math.max(0, (getWidth() - bodyWidth) / 2 - getPaddingLeft()), 0);
            } else if (rightDrawable != null) {

                float bodyWidth = textWidth + rightDrawable.getBounds().width() + drawablePadding;
                // Mirrors the left case, shifting left and clamping to at most 0.
                canvas.translate(Math.min(0, (bodyWidth - getWidth()) / 2 + getPaddingRight()), 0);
            }
        }
        super.onDraw(canvas);
    }

}
