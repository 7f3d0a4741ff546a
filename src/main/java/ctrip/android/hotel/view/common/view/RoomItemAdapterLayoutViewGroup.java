/*
 * Places two child views, a left module and a right module, putting the right module in the
 * bottom-right corner of the left module, or below it when the left module's children leave no
 * room beside them. onMeasure caps its size at the screen and widens marked views inside the left
 * module by a ratio. It then measures both modules and takes its own height from where the right
 * module fits. The left module is laid out at (0, 0) during measuring, so onLayout places only the
 * right module. Each method first asks ASMUtils.getInterface for a handler under its own index; if
 * there is one, the method passes it the arguments and skips its own body.
 */
package ctrip.android.hotel.view.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.foundation.util.DeviceUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 两模块：左右模块
 * 处理以下场景：
 * 1、右侧模块放在左侧模块右下角，空间不足时下移一行
 * 2、左侧指定view按自身宽度比例限制宽度
 */

public class RoomItemAdapterLayoutViewGroup extends ViewGroup
{
    private View mainView;
    private View subView;

    /**
     * Gap in pixels, added above the right module only when it drops to its own row below the left
     * module.
     */
    private int margin = DeviceUtil.getPixelFromDip(5);

    /**
     * Fallback limits in pixels, replaced by the screen size in initDisplaySize unless the context
     * or its display metrics are null; they cap the measured width and height.
     */
    private int maxWidth = 500;
    private int maxHeight = 100;
    /**
     * IDs looked up inside the left module; on each measure their layout width is set to
     * constraintRatio times this group's width, and null entries are skipped.
     */
    private final List<Integer> widthConstrainViewIds = new ArrayList();
    private float constraintRatio = 0.75f;

    public RoomItemAdapterLayoutViewGroup(Context context) {
        super(context);
        initDisplaySize(context);
    }

    public RoomItemAdapterLayoutViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        initDisplaySize(context);
    }

    public RoomItemAdapterLayoutViewGroup(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initDisplaySize(context);
    }

    /**
     * 设置两模块的子view
     * @param main 左侧模块view
     * @param sub  右侧模块view
     */
    public void setChildView(View main, View sub){
        if (ASMUtils.getInterface("75cd6102f4a6af3095b580dd5511d320", 1) != null) {
            ASMUtils.getInterface("75cd6102f4a6af3095b580dd5511d320", 1).accessFunc(1, new Object[]{main, sub}, this);
            return;
        }
        // Calling this again replaces both modules. A view that is null or already has a parent is
        // not added and its field becomes null, because addView throws for a child that already
        // has a parent.
        this.removeAllViews();

        mainView = main;
        subView = sub;
        LayoutParams wrapParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        if (mainView != null && mainView.getParent() == null) {
            addView(mainView, wrapParams);
        } else {
            mainView = null;
        }

        if (subView != null && subView.getParent() == null) {
            addView(subView, wrapParams);
        } else {
            subView = null;
        }
    }

    /**
     * 标记需要在尺寸变化时同步宽度的左侧控件ID
     */
    public void setLeftModuleWidthConstrainViewIds(List<Integer> viewIds) {
        if (ASMUtils.getInterface("75cd6102f4a6af3095b580dd5511d320", 2) != null) {
            ASMUtils.getInterface("75cd6102f4a6af3095b580dd5511d320", 2).accessFunc(2, new Object[]{viewIds}, this);
            return;
        }
        // Replaces any earlier IDs, which take effect on the next measure; viewIds must not be
        // null, since addAll throws on a null collection.
        widthConstrainViewIds.clear();
        widthConstrainViewIds.addAll(viewIds);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (ASMUtils.getInterface("75cd6102f4a6af3095b580dd5511d320", 3) != null) {
            ASMUtils.getInterface("75cd6102f4a6af3095b580dd5511d320", 3).accessFunc(3, new Object[]{widthMeasureSpec, heightMeasureSpec}, this);
            return;
        }

        // 宽度高度修正
        int width = getDefaultSize(maxWidth, widthMeasureSpec);
        // getDefaultSize gives the spec size for AT_MOST and EXACTLY and maxWidth or maxHeight for
        // UNSPECIFIED; the next two lines cap both, so on a 1080-pixel screen an EXACTLY 1200
        // width becomes 1080.
        int height = getDefaultSize(maxHeight, heightMeasureSpec);
        if (width > maxWidth) width = maxWidth;
        if (height > maxHeight) height = maxHeight;

        // Must run before the left module is measured, because the measure below reads the layout
        // widths it writes.
        applyWidthConstraint(width);

        // 左侧模块测量
        MeasuredSize mainSize = measureMainView(width, height);
        // 右侧模块测量,按照自身宽度测量,最高为maxHeight
        MeasuredSize subSize = measureSubView(width, height);
        // 计算自身高度（右侧模块的top值加右侧模块高度）
        int subViewTop = calculateSubViewTop(mainSize, subSize, width);

        // set 自身的宽度,高度
        int myWidth = width;
        // calculateSubViewTop already returns the right module's top plus its height, so the value
        // serves as this group's whole height; it is 0 when either module is missing or the left
        // module is not a ViewGroup.
        int headHeight = subViewTop;
        super.onMeasure(MeasureSpec.makeMeasureSpec(myWidth, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(headHeight, MeasureSpec.EXACTLY));

    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (ASMUtils.getInterface("75cd6102f4a6af3095b580dd5511d320", 4) != null) {
            ASMUtils.getInterface("75cd6102f4a6af3095b580dd5511d320", 4).accessFunc(4, new Object[]{(byte) (changed ? 1 : 0), l, t, r, b}, this);
            return;
        }
        // The left module keeps the (0, 0) placement that layoutMainView gave it during onMeasure.
        layoutSubView(changed, l, t, r, b);
    }

    private void initDisplaySize(Context context) {
        if (ASMUtils.getInterface("75cd6102f4a6af3095b580dd5511d320", 5) != null) {
            ASMUtils.getInterface("75cd6102f4a6af3095b580dd5511d320", 5).accessFunc(5, new Object[]{context}, this);
            return;
        }
        if (context == null || context.getResources() == null || context.getResources().getDisplayMetrics() == null) {
            return;
        }
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        maxWidth = displayMetrics.widthPixels;
        maxHeight = displayMetrics.heightPixels;
    }

    private MeasuredSize measureMainView(int w, int h) {
        if (ASMUtils.getInterface("75cd6102f4a6af3095b580dd5511d320", 6) != null) {
            return (MeasuredSize) ASMUtils.getInterface("75cd6102f4a6af3095b580dd5511d320", 6).accessFunc(6, new Object[]{w, h}, this);
        }
        MeasuredSize rs = new MeasuredSize();
        // 主view不存在
        if (mainView == null) return rs;

        int childWidthMS = MeasureSpec.makeMeasureSpec(w, MeasureSpec.AT_MOST);
        int childHeightMS = MeasureSpec.makeMeasureSpec(h, MeasureSpec.AT_MOST);
        measureViewSafely(mainView, childWidthMS, childHeightMS);

        rs.width = mainView.getMeasuredWidth();
        rs.height = mainView.getMeasuredHeight();
        return rs;
    }

    private MeasuredSize measureSubView(int w, int h) {
        if (ASMUtils.getInterface("75cd6102f4a6af3095b580dd5511d320", 7) != null) {
            return (MeasuredSize) ASMUtils.getInterface("75cd6102f4a6af3095b580dd5511d320", 7).accessFunc(7, new Object[]{w, h}, this);
        }
        MeasuredSize rs = new MeasuredSize();
        if (subView == null) return rs;

        int childWidthMS = MeasureSpec.makeMeasureSpec(w, MeasureSpec.AT_MOST);
        int childHeightMS = MeasureSpec.makeMeasureSpec(h, MeasureSpec.AT_MOST);
        measureViewSafely(subView, childWidthMS, childHeightMS);

        rs.width = subView.getMeasuredWidth();
        rs.height = subView.getMeasuredHeight();
        return rs;
    }

    private View findFirstVisibleChild(ViewGroup vg) {
        if (ASMUtils.getInterface("75cd6102f4a6af3095b580dd5511d320", 8) != null) {
            return (View) ASMUtils.getInterface("75cd6102f4a6af3095b580dd5511d320", 8).accessFunc(8, new Object[]{vg}, this);
        }
        // Counts only children that are VISIBLE and have a positive measured width and height;
        // GONE, INVISIBLE or zero-sized children never decide where the right module goes.
        if (vg == null || vg.getChildCount() == 0) return null;
        for (int i = 0; i < vg.getChildCount(); i++) {
            View view = vg.getChildAt(i);
            if (view == null || view.getVisibility() != View.VISIBLE || view.getMeasuredWidth() <= 0 || view.getMeasuredHeight() <= 0)
                continue;
            return view;
        }
        return null;
    }

    private View findVisibleChildFrom(ViewGroup vg, int idx) {
        if (ASMUtils.getInterface("75cd6102f4a6af3095b580dd5511d320", 9) != null) {
            return (View) ASMUtils.getInterface("75cd6102f4a6af3095b580dd5511d320", 9).accessFunc(9, new Object[]{vg, idx}, this);
        }
        // Same test as findFirstVisibleChild, starting at idx; an idx past the last child gives
        // null, which calculateSubViewTop reads as no row below.
        if (vg == null || vg.getChildCount() == 0 || idx > (vg.getChildCount() - 1)) return null;
        for (int i = idx; i < vg.getChildCount(); i++) {
            View view = vg.getChildAt(i);
            if (view == null || view.getVisibility() != View.VISIBLE || view.getMeasuredWidth() <= 0 || view.getMeasuredHeight() <= 0)
                continue;
            return view;
        }
        return null;
    }

    /**
     * Scans the left module's children from last to first until one leaves less room (width minus
     * its measured width) than the right module needs; the right module then starts at the next
     * visible child's top. Example: width 300, right module 80 by 20, left module 100 high with A
     * (width 280, top 0) and B (width 150, top 40): B leaves 150 and is not first, so the scan
     * goes on; A leaves 20, so the top is B's 40, lowered to 100 − 20 = 80, and 100 is returned.
     */
    private int calculateSubViewTop(MeasuredSize mainSize, MeasuredSize subSize, int width) {
        if (ASMUtils.getInterface("75cd6102f4a6af3095b580dd5511d320", 10) != null) {
            return (int) ASMUtils.getInterface("75cd6102f4a6af3095b580dd5511d320", 10).accessFunc(10, new Object[]{mainSize, subSize, width}, this);
        }
        if (mainSize == null || subSize == null || width <= 0 || mainView == null || subView == null)
            return 0;
        // A left module that is not a ViewGroup has no children to scan, so the result is 0.
        if (!(mainView instanceof ViewGroup)) return 0;
        ViewGroup main = (ViewGroup) mainView;
        // 先layout
        layoutMainView();
        // 找到第一个visible的view
        View firstVisibleChild = findFirstVisibleChild(main);
        // Used when no child decides, including a left module with no visible children: the right
        // module starts at the left module's bottom, which counts as a new row below.
        int nextViewTop = mainSize.height;
        for (int i = main.getChildCount() - 1; i >= 0; i--) {
            View view = main.getChildAt(i);
            if (view == null || view.getVisibility() != View.VISIBLE || view.getMeasuredWidth() <= 0 || view.getMeasuredHeight() <= 0) continue;
            int lastViewMaxSpace = width - view.getMeasuredWidth();
            if (lastViewMaxSpace < 0) lastViewMaxSpace = 0;
            if (lastViewMaxSpace < subSize.width) { // view最大空间被占用
                // If the too-wide child is the last visible one, there is no next child, and the
                // right module drops to a new row at the left module's bottom; otherwise its
                // bottom is kept at or below the left module's bottom.
                View nextView = findVisibleChildFrom(main, i + 1);
                if (nextView != null) {
                    nextViewTop = nextView.getTop();
                    if (nextViewTop + subSize.height < mainSize.height) {
                        nextViewTop = mainSize.height - subSize.height;
                    }
                }
                break;
            } else if (firstVisibleChild == view) { // view最大空间未被占用
                nextViewTop = view.getTop();
                if (nextViewTop + subSize.height < mainSize.height) {
                    nextViewTop = mainSize.height - subSize.height;
                }
                break;
            }
        }
        // 右侧模块另起一行时增加间距
        if (nextViewTop == mainSize.height) {
            // Example: a 100-high left module whose last child leaves no room, with a 20-high
            // right module, yields 100 + margin + 20.
            nextViewTop += margin;
        }
        return nextViewTop + subSize.height;
    }

    private void layoutMainView() {
        if (ASMUtils.getInterface("75cd6102f4a6af3095b580dd5511d320", 11) != null) {
            ASMUtils.getInterface("75cd6102f4a6af3095b580dd5511d320", 11).accessFunc(11, new Object[0], this);
            return;
        }
        if (mainView == null) return;
        // Gives the left module's children real getTop values before calculateSubViewTop scans
        // them.
        mainView.layout(0, 0, mainView.getMeasuredWidth(), mainView.getMeasuredHeight());
    }

    private void layoutSubView(boolean changed, int l, int t, int r, int b) {
        if (ASMUtils.getInterface("75cd6102f4a6af3095b580dd5511d320", 12) != null) {
            ASMUtils.getInterface("75cd6102f4a6af3095b580dd5511d320", 12).accessFunc(12, new Object[]{(byte) (changed ? 1 : 0), l, t, r, b}, this);
            return;
        }
        if (subView == null) return;

        int width = r - l;
        int height = b - t;

        // Anchors the right module to the bottom-right corner; since the height equals the right
        // module's bottom, its top here matches the one calculateSubViewTop chose.
        int subL = width - subView.getMeasuredWidth();
        int subT = height - subView.getMeasuredHeight();

        subView.layout(subL, subT, width, height);
    }

    private void measureViewSafely(View view, int widthMeasureSpec, int heightMeasureSpec) {
        if (ASMUtils.getInterface("75cd6102f4a6af3095b580dd5511d320", 13) != null) {
            ASMUtils.getInterface("75cd6102f4a6af3095b580dd5511d320", 13).accessFunc(13, new Object[]{view, widthMeasureSpec, heightMeasureSpec}, this);
            return;
        }
        if (view == null) return;

        try {
            // A RelativeLayout without layout params gets a wrap-content pair first. An exception
            // from measure is caught and logged through logError, and the caller then reads the
            // view's earlier measured size.
            if (view instanceof RelativeLayout && view.getLayoutParams() == null) {
                view.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            }
            view.measure(widthMeasureSpec, heightMeasureSpec);
        } catch (Exception e) {
            logError("measureViewSafely Exception");
        }
    }

    /**
     * 错误日志，当前不输出
     */
    private void logError(String msg) {
        if (ASMUtils.getInterface("75cd6102f4a6af3095b580dd5511d320", 14) != null) {
            ASMUtils.getInterface("75cd6102f4a6af3095b580dd5511d320", 14).accessFunc(14, new Object[]{msg}, this);
            return;
        }
    }

    /**
     * 显示大小
     */
    private class MeasuredSize {
        int width;
        int height;
    }

    public void setConstraintRatio(float ratio) {
        if (ASMUtils.getInterface("75cd6102f4a6af3095b580dd5511d320", 15) != null) {
            ASMUtils.getInterface("75cd6102f4a6af3095b580dd5511d320", 15).accessFunc(15, new Object[]{ratio}, this);
            return;
        }
        this.constraintRatio = ratio;
    }

    private void applyWidthConstraint(int measuredWidth) {
        if (ASMUtils.getInterface("75cd6102f4a6af3095b580dd5511d320", 16) != null) {
            ASMUtils.getInterface("75cd6102f4a6af3095b580dd5511d320", 16).accessFunc(16, new Object[]{measuredWidth}, this);
            return;
        }
        if (mainView == null || measuredWidth <= 0) {
            return;
        }
        // Truncates toward zero, e.g. 1080 × 0.75 = 810 pixels. The params are changed in place
        // without requesting layout; this works because the change comes inside onMeasure, before
        // the left module is measured.
        int leftModuleWidth = (int) (measuredWidth * constraintRatio);
        for (Integer viewId : widthConstrainViewIds) {
            if (viewId == null) continue;
            View targetView = mainView.findViewById(viewId);
            // Only views without layout params are filtered out, since any layout params object is
            // a ViewGroup.LayoutParams.
            if (targetView == null || !(targetView.getLayoutParams() instanceof LayoutParams)) continue;
            LayoutParams params = targetView.getLayoutParams();
            params.width = leftModuleWidth;
        }
    }
}
