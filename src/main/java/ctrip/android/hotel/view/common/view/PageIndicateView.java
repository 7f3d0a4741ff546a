/*
 * Draws a centred row of page dots with the current page shown as a wider rounded bar.
 * setCurrentIndex checks its input, stores the index and count, and rebuilds the row. On each
 * rebuild the existing children are removed and the plain dots are pooled for reuse. One
 * current-page view is created once and is moved to the new position every time. Every method
 * first asks ASMUtils for a dispatcher entry and, when one is returned, forwards to it and skips
 * its own body.
 */
package ctrip.android.hotel.view.common.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.foundation.util.DeviceUtil;

import java.util.ArrayList;
import java.util.List;

public class PageIndicateView extends LinearLayout {


    public PageIndicateView(Context context) {
        super(context);
        init();
    }

    public PageIndicateView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PageIndicateView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public PageIndicateView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    /**
     * Stored by setCurrentIndex and read only by buildIndicators.
     */
    private int currentIndex;
    private int pageCount;

    /**
     * Pool of plain dot views taken out of the row; buildIndicators draws from its front, and any
     * surplus stays here between rebuilds.
     */
    private List<View> recycledViews = new ArrayList<>();
    /**
     * The single highlighted view, created lazily and never pooled, so it always keeps its bar
     * background.
     */
    private View currentIndicator;

    private void init() {
        if (ASMUtils.getInterface("789a7e32fbf2f3501e774314f5283c9c", 1) != null) {
            ASMUtils.getInterface("789a7e32fbf2f3501e774314f5283c9c", 1).accessFunc(1, new Object[0], this);
            return;
        }
        // Centres the dots within whatever width the view is given.
        setGravity(Gravity.CENTER);
    }

    public void setCurrentIndex(int currentIndex, int count) {
        if (ASMUtils.getInterface("789a7e32fbf2f3501e774314f5283c9c", 2) != null) {
            ASMUtils.getInterface("789a7e32fbf2f3501e774314f5283c9c", 2).accessFunc(2, new Object[]{currentIndex, count}, this);
            return;
        }
        // A single page or an out-of-range index is ignored, and the row from the previous call
        // stays as drawn; for example, (0, 1) does nothing.
        if (count <= 1 || currentIndex < 0 || currentIndex >= count) {
            return;
        }
        this.currentIndex = currentIndex;
        this.pageCount = count;
        buildIndicators();
    }

    /**
     * Adds pageCount views: the current page gets a 14x5dp view, the others 5x5dp, with a 4dp gap
     * before every view but the first. For 3 pages at index 1 the row is dot, bar, dot, 5+4+14+4+5
     * = 32dp wide.
     */
    private void buildIndicators() {
        if (ASMUtils.getInterface("789a7e32fbf2f3501e774314f5283c9c", 3) != null) {
            ASMUtils.getInterface("789a7e32fbf2f3501e774314f5283c9c", 3).accessFunc(3, new Object[0], this);
            return;
        }
        recycleChildViews();
        for (int i = 0; i < pageCount; i++) {
            View child;
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            if (i == currentIndex) {
                child = getCurrentView();
                layoutParams.width = DeviceUtil.getPixelFromDip(14.0f);
                layoutParams.height = DeviceUtil.getPixelFromDip(5.0f);
            } else {
                child = getNormalIndicateChildView();
                layoutParams.width = DeviceUtil.getPixelFromDip(5.0f);
                layoutParams.height = DeviceUtil.getPixelFromDip(5.0f);
            }
            if (i == 0) {
                layoutParams.leftMargin = 0;
            } else {
                layoutParams.leftMargin = DeviceUtil.getPixelFromDip(4.0f);
            }
            addView(child, layoutParams);
        }
    }


    /**
     * Moves every child except the current-page view into the pool before clearing the row;
     * leaving it out keeps the bar from being reused as a plain dot with the wrong background.
     */
    private void recycleChildViews() {
        if (ASMUtils.getInterface("789a7e32fbf2f3501e774314f5283c9c", 4) != null) {
            ASMUtils.getInterface("789a7e32fbf2f3501e774314f5283c9c", 4).accessFunc(4, new Object[0], this);
            return;
        }
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            if (child != null && child != currentIndicator) {
                recycledViews.add(child);
            }
        }
        removeAllViews();
    }


    /**
     * Reuses the oldest pooled dot if there is one, otherwise makes a new one with the oval
     * background; pooled views keep the background they were given when created.
     */
    private View getNormalIndicateChildView() {
        if (ASMUtils.getInterface("789a7e32fbf2f3501e774314f5283c9c", 5) != null) {
            return (View) ASMUtils.getInterface("789a7e32fbf2f3501e774314f5283c9c", 5).accessFunc(5, new Object[0], this);
        }
        View normalView = null;
        if (!recycledViews.isEmpty()) {
            normalView = recycledViews.remove(0);
        }
        if (normalView == null) {
            normalView = new View(getContext());
            normalView.setBackground(createNormalIndicatorBackground());
        }
        return normalView;
    }

    private View getCurrentView() {
        if (ASMUtils.getInterface("789a7e32fbf2f3501e774314f5283c9c", 6) != null) {
            return (View) ASMUtils.getInterface("789a7e32fbf2f3501e774314f5283c9c", 6).accessFunc(6, new Object[0], this);
        }
        if (currentIndicator != null) {
            return currentIndicator;
        }
        currentIndicator = new View(getContext());
        currentIndicator.setBackground(createCurrentIndicatorBackground());
        return currentIndicator;
    }

    /**
     * Builds the white rounded rectangle for the current page. setCornerRadii takes an x and a y
     * radius for each of the four corners, so the eight values set every corner to 4dp, which on a
     * 5dp-tall bar rounds its ends almost fully.
     */
    private Drawable createCurrentIndicatorBackground() {
        if (ASMUtils.getInterface("789a7e32fbf2f3501e774314f5283c9c", 7) != null) {
            return (Drawable) ASMUtils.getInterface("789a7e32fbf2f3501e774314f5283c9c", 7).accessFunc(7, new Object[0], this);
        }
        GradientDrawable background = new GradientDrawable();
        float topLeftRadius = DeviceUtil.getPixelFromDip(4.0f);
        float topRightRadius = DeviceUtil.getPixelFromDip(4.0f);
        float bottomRightRadius = DeviceUtil.getPixelFromDip(4.0f);
        float bottomLeftRadius = DeviceUtil.getPixelFromDip(4.0f);
        float topLeftRadius0 = DeviceUtil.getPixelFromDip(4.0f);
        float topRightRadius0 = DeviceUtil.getPixelFromDip(4.0f);
        float bottomRightRadius0 = DeviceUtil.getPixelFromDip(4.0f);
        float bottomLeftRadius0 = DeviceUtil.getPixelFromDip(4.0f);
        background.setCornerRadii(new float[]{topLeftRadius, topRightRadius, bottomRightRadius, bottomLeftRadius,
                topLeftRadius0, topRightRadius0, bottomRightRadius0, bottomLeftRadius0});
        background.setColor(Color.parseColor("#ffffff"));
        return background;
    }


    /**
     * A plain dot is an oval in white with alpha 0x7f, about half opacity, in ARGB form, so it
     * reads dimmer than the solid white current bar.
     */
    private Drawable createNormalIndicatorBackground() {
        if (ASMUtils.getInterface("789a7e32fbf2f3501e774314f5283c9c", 8) != null) {
            return (Drawable) ASMUtils.getInterface("789a7e32fbf2f3501e774314f5283c9c", 8).accessFunc(8, new Object[0], this);
        }
        GradientDrawable background = new GradientDrawable();
        background.setShape(GradientDrawable.OVAL);
        background.setColor(Color.parseColor("#7fffffff"));
        return background;
    }
}
