/*
 * Caps the height of a LinearLayout at the smaller of an optional XML maximum and a fraction of
 * the screen height. Each constructor sets the defaults, reads attributes when it is given them,
 * and computes the cap once. onMeasure then rewrites the height MeasureSpec against that cap
 * before LinearLayout measures its children.
 */
package ctrip.android.hotel.view.common.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.hotel.R;

/**
 *   设定最大高度, 取xml配置高度与屏幕高度比率中的较小值
 */
public class MaxHeightLinearLayout extends LinearLayout {

    /**
     * Defaults to 0.6 in every constructor; XML can override it.
     */
    private float heightRatio;// 最大高度占屏幕高度比
    /**
     * 0 means no XML maximum; after applyMaxHeight it holds the final cap in pixels.
     */
    private float maxHeight;

    public MaxHeightLinearLayout(Context context) {
        super(context);
        this.heightRatio = 0.6f;
        this.maxHeight = 0;
        // Without attributes, the cap is 0.6 of the screen height.
        applyMaxHeight();
    }

    public MaxHeightLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.heightRatio = 0.6f;
        this.maxHeight = 0;
        readAttributes(context, attrs);
        applyMaxHeight();
    }

    public MaxHeightLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.heightRatio = 0.6f;
        this.maxHeight = 0;
        readAttributes(context, attrs);
        applyMaxHeight();
    }

    private void readAttributes(Context context, AttributeSet attributeSet) {
        if (ASMUtils.getInterface("90e31715d6b8da32827476c27a12c759", 1) != null) {
            ASMUtils.getInterface("90e31715d6b8da32827476c27a12c759", 1).accessFunc(1, new Object[]{context, attributeSet}, this);
            return;
        }
        final TypedArray typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.MaxHeightView);
        final int count = typedArray.getIndexCount();
        // Loops only over the attributes present in the XML; getIndex returns each attribute's
        // position within R.styleable.MaxHeightView.
        for(int i = 0; i < count; i++) {
            final int attrType = typedArray.getIndex(i);
            // 1: 高度比率, 0: 最大高度
            if(attrType == 1) {
                this.heightRatio = typedArray.getFloat(attrType, 0.6f);
            } else if (attrType == 0) {
                // getDimension converts the XML unit into pixels as a float.
                this.maxHeight = typedArray.getDimension(attrType, 0);
            }
        }
        // The TypedArray must not be used after recycle.
        typedArray.recycle();
    }

    private void applyMaxHeight() {
        if (ASMUtils.getInterface("90e31715d6b8da32827476c27a12c759", 2) != null) {
            ASMUtils.getInterface("90e31715d6b8da32827476c27a12c759", 2).accessFunc(2, new Object[]{}, this);
            return;
        }
        // For a 2000 px screen and ratio 0.6 the screen cap is 1200: with no XML maximum the cap
        // is 1200, an XML 800 gives 800, and an XML 1500 gives 1200.
        if(this.maxHeight <= 0) {
            this.maxHeight = (float)this.getScreenHeight(this.getContext()) * heightRatio;
        } else {
            this.maxHeight = Math.min(this.maxHeight, (float)this.getScreenHeight(this.getContext()) * heightRatio);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (ASMUtils.getInterface("90e31715d6b8da32827476c27a12c759", 3) != null) {
            ASMUtils.getInterface("90e31715d6b8da32827476c27a12c759", 3).accessFunc(3, new Object[]{widthMeasureSpec, heightMeasureSpec}, this);
            return;
        }
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        // EXACTLY keeps its mode and is only lowered to the cap.
        if(heightMode == MeasureSpec.EXACTLY && heightSize > this.maxHeight) {
            heightSize = (int)this.maxHeight;
        }

        // An unbounded request becomes AT_MOST the cap, so the layout wraps its content up to the
        // cap instead of growing without limit.
        if(heightMode == MeasureSpec.UNSPECIFIED) {
            heightSize = (int)this.maxHeight;
            heightMode = MeasureSpec.AT_MOST;
        }

        // For example, AT_MOST 1500 with a 1200 cap becomes AT_MOST 1200; the int cast drops
        // fractions, so a 1199.6 cap becomes 1199.
        if(heightMode == MeasureSpec.AT_MOST && heightSize > this.maxHeight) {
            heightSize = (int)this.maxHeight;
        }

        heightMeasureSpec = MeasureSpec.makeMeasureSpec(heightSize, heightMode);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private int getScreenHeight(Context context) {
        if (ASMUtils.getInterface("90e31715d6b8da32827476c27a12c759", 4) != null) {
            return (int) ASMUtils.getInterface("90e31715d6b8da32827476c27a12c759", 4).accessFunc(4, new Object[]{context}, this);
        }
        WindowManager wm = (WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
        // Height in pixels of the default display, read only while the view is being built.
        return wm.getDefaultDisplay().getHeight();
    }
}
