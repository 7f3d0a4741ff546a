/*
 * A fixed-width View that shows a drawable as its background and serves as a drag handle. Its
 * width comes from the constructor or setThumbWidth and is forced during measuring, while the
 * height follows the parent's spec. isInTarget tests touches against the view's hit rectangle
 * widened by 15dp on every side. It also keeps an int index and a pressed flag that callers set
 * and read. The pressed flag lives in this class's own field, because setPressed does not call
 * View's version.
 */
package ctrip.android.hotel.view.UI.video.trimmer.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.View;

import com.miderel.patchdispatcher.ASMUtils;

/**
 * 截取
 */
@SuppressLint("ViewConstructor")
class TrimmerThumb extends View {

    /**
     * 模式
     */
    private int mode;
    /**
     * 是否已按下
     */
    private boolean pressed;

    /**
     * 触摸拖动余量
     */
    private final int touchPadding;

    /**
     * 把手Drawable
     */
    private Drawable drawable;
    /**
     * 宽度
     */
    private int width;

    public TrimmerThumb(Context context, int width, Drawable drawable) {
        super(context);
        this.width = width;
        this.drawable = drawable;

        // 15dp is converted to pixels once using the display density, so at density 2.0 this is 30
        // px; the float result is truncated by the cast.
        touchPadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, context.getResources().getDisplayMetrics());

        setBackgroundDrawable(this.drawable);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // If ASMUtils returns a handler for this key and index, the call and its arguments go to
        // that handler and the body below is skipped; every method in this class follows this
        // pattern, each with its own index.
        if (ASMUtils.getInterface("9413c661fa36f4fb35199c86348fe5f5", 1) != null) {
            ASMUtils.getInterface("9413c661fa36f4fb35199c86348fe5f5", 1).accessFunc(1, new Object[]{widthMeasureSpec, heightMeasureSpec}, this);
            return;
        }
        // Width is always forced to the stored width in EXACTLY mode, whatever the parent offers;
        // height takes the parent's size, also as EXACTLY.
        super.onMeasure(
                MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(heightMeasureSpec), MeasureSpec.EXACTLY));
        // This must come after super.onMeasure, because the measured height is only set there; the
        // bounds make the drawable cover the whole view.
        drawable.setBounds(0, 0, width, getMeasuredHeight());
    }

    public void setThumbWidth(int width) {
        if (ASMUtils.getInterface("9413c661fa36f4fb35199c86348fe5f5", 2) != null) {
            ASMUtils.getInterface("9413c661fa36f4fb35199c86348fe5f5", 2).accessFunc(2, new Object[]{width}, this);
            return;
        }
        // Only stores the value; the new width is applied at the next measure pass.
        this.width = width;
    }

    public void setThumbDrawable(Drawable drawable) {
        if (ASMUtils.getInterface("9413c661fa36f4fb35199c86348fe5f5", 3) != null) {
            ASMUtils.getInterface("9413c661fa36f4fb35199c86348fe5f5", 3).accessFunc(3, new Object[]{drawable}, this);
            return;
        }
        this.drawable = drawable;
        // The background is replaced as well, so both drawing and the bounds set in onMeasure use
        // the new drawable.
        setBackgroundDrawable(this.drawable);
    }

    /**
     * @param x (x，y) 触摸点
     * @return 触摸点是否在拖动块所在区域
     */
    public boolean isInTarget(float x, float y) {
        if (ASMUtils.getInterface("9413c661fa36f4fb35199c86348fe5f5", 4) != null) {
            return (boolean) ASMUtils.getInterface("9413c661fa36f4fb35199c86348fe5f5", 4).accessFunc(4, new Object[]{x, y}, this);
        }
        Rect hitRect = new Rect();
        this.getHitRect(hitRect);

        //Padding beyond the scope of the button
        hitRect.left -= touchPadding;
        hitRect.right += touchPadding;
        hitRect.top -= touchPadding;
        hitRect.bottom += touchPadding;

        // getHitRect is in parent coordinates, so x and y must be too. For example, a thumb at
        // left 100 and width 20 with 30 px padding accepts x from 70 to 150; fractions are
        // truncated.
        return hitRect.contains((int) x, (int) y);
    }

    public int getRangeIndex() {
        if (ASMUtils.getInterface("9413c661fa36f4fb35199c86348fe5f5", 5) != null) {
            return (int) ASMUtils.getInterface("9413c661fa36f4fb35199c86348fe5f5", 5).accessFunc(5, new Object[0], this);
        }
        return mode;
    }

    public void setRangeIndex(int mode) {
        if (ASMUtils.getInterface("9413c661fa36f4fb35199c86348fe5f5", 6) != null) {
            ASMUtils.getInterface("9413c661fa36f4fb35199c86348fe5f5", 6).accessFunc(6, new Object[]{mode}, this);
            return;
        }
        this.mode = mode;
    }

    @Override
    public boolean isPressed() {
        if (ASMUtils.getInterface("9413c661fa36f4fb35199c86348fe5f5", 7) != null) {
            return (boolean) ASMUtils.getInterface("9413c661fa36f4fb35199c86348fe5f5", 7).accessFunc(7, new Object[0], this);
        }
        return pressed;
    }

    @Override
    public void setPressed(boolean pressed) {
        if (ASMUtils.getInterface("9413c661fa36f4fb35199c86348fe5f5", 8) != null) {
            // The boolean is passed to the handler as a Byte, 1 or 0.
            ASMUtils.getInterface("9413c661fa36f4fb35199c86348fe5f5", 8).accessFunc(8, new Object[]{new Byte(pressed ? (byte) 1 : (byte) 0)}, this);
            return;
        }
        this.pressed = pressed;
    }
}
