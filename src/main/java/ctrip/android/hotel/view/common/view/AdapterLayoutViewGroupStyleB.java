/*
 * Lays out two child views: a left block pinned at the top-left and a right block aligned to the
 * right edge, and sizes itself to fit both. All measuring and positioning happens in onMeasure.
 * That pass caps the size at the screen bounds read at construction, narrows the listed left
 * module views, measures both children and then places them. The right block moves up beside the
 * lowest run of left rows it can sit next to without colliding. If no such row exists it is
 * stacked under the left block with rowGap. setChildView must run before measuring, and both
 * children must be ViewGroups for any placement to happen. Each method first asks ASMUtils for a
 * dispatcher under this class key and its own index; if one exists, the call goes there and the
 * local body is skipped.
 */
package ctrip.android.hotel.view.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.miderel.patchdispatcher.ASMUtils;
import com.miderel.patchdispatcher.IChangeDispatcher;

import ctrip.foundation.util.DeviceUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 左右两个自定义View使用自己的逻辑布局，适配一版UI
 */
public class AdapterLayoutViewGroupStyleB extends ViewGroup {
    private View leftView;
    private View rightView;
    private AdapterPhaseListener phaseListener;
    /**
     * Vertical gap between the two blocks, used only when the right block is stacked below the
     * left block.
     */
    private int rowGap = DeviceUtil.getPixelFromDip(5);
    /**
     * Tolerance used by findNextRowTop: a row still qualifies when the right block's bottom ends
     * up to one dp above the left block's bottom.
     */
    private static final int onePx = DeviceUtil.getPixelFromDip(1);
    /**
     * Minimum horizontal space required between a left child's right edge and a right child's left
     * edge. It is also subtracted when narrowing the first right child to share the last left row.
     */
    private static final int columnGap = DeviceUtil.getPixelFromDip(6);
    /**
     * Fallback bounds of 500 by 100 px, kept only if initFromContext cannot read display metrics.
     * onMeasure never lets the measured size exceed these.
     */
    private int maxWidth = 500;
    private int maxHeight = 100;
    /**
     * IDs of views inside leftView whose layout width applyLeftModuleWidth overwrites. The whole
     * list is replaced on each set call.
     */
    private final List<Integer> leftModuleViewIds = new ArrayList<>();
    /**
     * Subtracted from the available width to get the module width. Example: at density 3 this is
     * 72 px, so a width of 1080 gives 1008.
     */
    private static final int leftWidthReserve = DeviceUtil.getPixelFromDip(24);

    /**
     * 设置一个回调，用于处理一些微小的调整。
     */
    public void setAdapterPhaseListener(AdapterPhaseListener listener) {
        // The listener is consulted in layoutChildViews only when every left row collides with the
        // right block. A null listener disables the forced sharing of the last row.
        if (ASMUtils.getInterface("c766b7add82d2a6c0e48e04fe25833a6", 1) != null) {
            ASMUtils.getInterface("c766b7add82d2a6c0e48e04fe25833a6", 1).accessFunc(1, new Object[]{listener}, this);
            return;
        }
        this.phaseListener = listener;
    }

    public AdapterLayoutViewGroupStyleB(Context context) {
        super(context);
        // Reading the screen size here means maxWidth and maxHeight are set before the first
        // measure.
        initFromContext(context);
    }

    public AdapterLayoutViewGroupStyleB(Context context, AttributeSet attrs) {
        super(context, attrs);
        initFromContext(context);
    }

    public AdapterLayoutViewGroupStyleB(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initFromContext(context);
    }

    /**
     * Replaces both children and attaches each new one with WRAP_CONTENT params. A null view, or
     * one already attached to another parent, is dropped and its field set to null, so measuring
     * treats that side as absent.
     */
    public void setChildView(View left, View right) {
        if (ASMUtils.getInterface("c766b7add82d2a6c0e48e04fe25833a6", 2) != null) {
            ASMUtils.getInterface("c766b7add82d2a6c0e48e04fe25833a6", 2).accessFunc(2, new Object[]{left, right}, this);
            return;
        }
        //清空缓存
        removeAllViews();
        leftView = left;
        rightView = right;
        LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // The parent check avoids addView rejecting a view that already has a parent. Because
        // removeAllViews ran first, passing the same views again re-adds them.
        if (leftView != null && leftView.getParent() == null) {
            addView(leftView, layoutParams);
        } else {
            leftView = null;
        }
        if (rightView != null && rightView.getParent() == null) {
            addView(rightView, layoutParams);
        } else {
            rightView = null;
        }
    }

    /**
     * 左下模块的view Id，会参与宽度约束。
     */
    public void setLeftModuleWidthConstrainViewIds(List<Integer> ids) {
        if (ASMUtils.getInterface("c766b7add82d2a6c0e48e04fe25833a6", 3) != null) {
            ASMUtils.getInterface("c766b7add82d2a6c0e48e04fe25833a6", 3).accessFunc(3, new Object[]{ids}, this);
            return;
        }
        leftModuleViewIds.clear();
        leftModuleViewIds.addAll(ids);
    }

    /**
     * The size offered by the parent (or the max when UNSPECIFIED) is capped at the screen size.
     * Example: AT_MOST 1200 on a 1080 px wide screen gives w = 1080. The own size is then set to
     * exactly w by the computed height, which is 0 when placement is skipped.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (ASMUtils.getInterface("c766b7add82d2a6c0e48e04fe25833a6", 4) != null) {
            ASMUtils.getInterface("c766b7add82d2a6c0e48e04fe25833a6", 4)
                    .accessFunc(4, new Object[]{new Integer(widthMeasureSpec), new Integer(heightMeasureSpec)}, this);
            return;
        }
        int w = getDefaultSize(maxWidth, widthMeasureSpec);
        int h = getDefaultSize(maxHeight, heightMeasureSpec);
        if (w > maxWidth) {
            w = maxWidth;
        }
        if (h > maxHeight) {
            h = maxHeight;
        }
        // Must run before measureLeftView so the overwritten module widths take effect in this
        // same pass.
        applyLeftModuleWidth(w);
        MeasuredSize leftSize = measureLeftView(w, h);
        MeasuredSize rightSize = measureRightView(w, h);
        // Children are positioned here, inside the measure pass, and the returned value becomes
        // the container height.
        int targetHeight = layoutChildViews(leftSize, rightSize, w, h);
        super.onMeasure(MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(targetHeight, MeasureSpec.EXACTLY));
    }

    /**
     * No local placement is needed here because layoutChildViews already positioned the children
     * during onMeasure. Only the dispatcher is called when present.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (ASMUtils.getInterface("c766b7add82d2a6c0e48e04fe25833a6", 5) != null) {
            ASMUtils.getInterface("c766b7add82d2a6c0e48e04fe25833a6", 5)
                    .accessFunc(5, new Object[]{new Byte(changed ? (byte) 1 : (byte) 0), new Integer(l),
                            new Integer(t), new Integer(r), new Integer(b)}, this);
        }
    }

    /**
     * 从上下文中获取屏幕宽度，给一个最大值
     */
    private void initFromContext(Context context) {
        if (ASMUtils.getInterface("c766b7add82d2a6c0e48e04fe25833a6", 6) != null) {
            ASMUtils.getInterface("c766b7add82d2a6c0e48e04fe25833a6", 6).accessFunc(6, new Object[]{context}, this);
            return;
        }
        // Each null check keeps the 500 by 100 defaults when metrics are unavailable.
        if (context != null && context.getResources() != null
                && context.getResources().getDisplayMetrics() != null) {
            DisplayMetrics metrics = context.getResources().getDisplayMetrics();
            maxWidth = metrics.widthPixels;
            maxHeight = metrics.heightPixels;
        }
    }

    /**
     * 测量leftView
     */
    private MeasuredSize measureLeftView(int w, int h) {
        if (ASMUtils.getInterface("c766b7add82d2a6c0e48e04fe25833a6", 7) != null) {
            return (MeasuredSize) ASMUtils.getInterface("c766b7add82d2a6c0e48e04fe25833a6", 7)
                    .accessFunc(7, new Object[]{new Integer(w), new Integer(h)}, this);
        }
        MeasuredSize measuredSize = new MeasuredSize();
        if (leftView == null) {
            return measuredSize;
        }
        int wMeasureSpec = MeasureSpec.makeMeasureSpec(w, MeasureSpec.AT_MOST);
        int hMeasureSpec = MeasureSpec.makeMeasureSpec(h, MeasureSpec.AT_MOST);
        measureViewSafely(leftView, wMeasureSpec, hMeasureSpec);
        measuredSize.width = leftView.getMeasuredWidth();
        measuredSize.height = leftView.getMeasuredHeight();
        return measuredSize;
    }

    /**
     * 测量RightView
     */
    private MeasuredSize measureRightView(int w, int h) {
        if (ASMUtils.getInterface("c766b7add82d2a6c0e48e04fe25833a6", 8) != null) {
            return (MeasuredSize) ASMUtils.getInterface("c766b7add82d2a6c0e48e04fe25833a6", 8)
                    .accessFunc(8, new Object[]{new Integer(w), new Integer(h)}, this);
        }
        MeasuredSize measuredSize = new MeasuredSize();
        if (rightView == null) {
            return measuredSize;
        }
        int wMeasureSpec = MeasureSpec.makeMeasureSpec(w, MeasureSpec.AT_MOST);
        int hMeasureSpec = MeasureSpec.makeMeasureSpec(h, MeasureSpec.AT_MOST);
        // forceLayout makes the next measure run onMeasure again even if the specs equal the last
        // pass, so the right block's size is recomputed every time.
        rightView.forceLayout();
        measureViewSafely(rightView, wMeasureSpec, hMeasureSpec);
        measuredSize.width = rightView.getMeasuredWidth();
        measuredSize.height = rightView.getMeasuredHeight();
        return measuredSize;
    }

    @SuppressWarnings("unchecked")
    private List<View> getVisibleChildren(ViewGroup parent) {
        IChangeDispatcher dispatcher = ASMUtils.getInterface("c766b7add82d2a6c0e48e04fe25833a6", 9);
        if (dispatcher != null) {
            return (List<View>) ASMUtils.getInterface("c766b7add82d2a6c0e48e04fe25833a6", 9)
                    .accessFunc(9, new Object[]{parent}, this);
        }
        List<View> result = new ArrayList<>();
        if (parent == null) {
            return result;
        }
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (child != null && child.getVisibility() == View.VISIBLE
                    && child.getMeasuredWidth() > 0 && child.getMeasuredHeight() > 0) {
                result.add(child);
            }
        }
        return result;
    }

    /**
     * Returns the container height and places the right block. It returns 0 without placing
     * anything when a size is missing, a bound is not positive, or either child is absent or not a
     * ViewGroup.
     */
    private int layoutChildViews(MeasuredSize leftSize, MeasuredSize rightSize, int w, int h) {
        if (ASMUtils.getInterface("c766b7add82d2a6c0e48e04fe25833a6", 10) != null) {
            return (Integer) ASMUtils.getInterface("c766b7add82d2a6c0e48e04fe25833a6", 10)
                    .accessFunc(10, new Object[]{leftSize, rightSize, new Integer(w), new Integer(h)}, this);
        }
        if (leftSize == null || rightSize == null || w <= 0 || h <= 0) {
            return 0;
        }
        if (leftView == null || rightView == null
                || !(leftView instanceof ViewGroup) || !(rightView instanceof ViewGroup)) {
            return 0;
        }
        // Provisional layouts come first because the overlap test reads the children's getTop and
        // getLeft and rightView's getLeft, which only hold after layout.
        layoutLeftView();
        layoutRightAligned(w);

        ViewGroup leftParent = (ViewGroup) leftView;
        ViewGroup rightParent = (ViewGroup) rightView;
        List<View> leftChildren = getVisibleChildren(leftParent);
        List<View> rightChildren = getVisibleChildren(rightParent);

        // Scans left rows from the bottom up. Each test puts the right block's top at that row's
        // top and checks for a collision with any left child. The lowest colliding index plus one
        // is the first row the right block may start at. Example: four rows where starting at rows
        // 2 and 3 fits but row 1 collides gives leftRowCount 2. A value of 0 means nothing
        // collides.
        int leftRowCount = 0;
        if (!leftChildren.isEmpty()) {
            for (int i = leftChildren.size() - 1; i >= 0; i--) {
                View child = leftChildren.get(i);
                int top = child.getTop();
                if (hasVerticalOverlap(top, leftChildren, rightChildren)) {
                    leftRowCount = i + 1;
                    break;
                }
            }
        }
        // When every row collides, the listener may ask to share the last row. The first right
        // child is remeasured to fit beside the last left child, and leftRowCount steps back to
        // that row. Example: w 1000, gap 18 and a 600 px last child give a limit of 382. A limit
        // of 0 or less changes nothing.
        if (!leftChildren.isEmpty() && !rightChildren.isEmpty()
                && leftRowCount >= leftChildren.size()
                && phaseListener != null
                && phaseListener.isForceAlignLeftLastRow(leftChildren, rightChildren)) {
            View lastLeft = leftChildren.get(leftChildren.size() - 1);
            View firstRight = rightChildren.get(0);
            int rightWidthLimit = w - columnGap - lastLeft.getMeasuredWidth();
            if (rightWidthLimit > 0) {
                firstRight.measure(
                        MeasureSpec.makeMeasureSpec(rightWidthLimit, MeasureSpec.AT_MOST),
                        MeasureSpec.makeMeasureSpec(h, MeasureSpec.AT_MOST));
                leftRowCount = leftRowCount - 1;
            }
        }

        int targetH;
        int rightTop;
        // The right block starts at the allowed row if its bottom reaches the left block's bottom.
        // Otherwise a lower qualifying row is sought, falling back to the allowed row. Example:
        // row top 40, right height 30 and left height 100 give 70 < 100, so a lower row is
        // searched.
        if (leftRowCount < leftChildren.size() && !leftChildren.isEmpty()) {
            int firstRowTop = leftChildren.get(leftRowCount).getTop();
            if (firstRowTop + rightSize.height >= leftSize.height) {
                rightTop = firstRowTop;
                targetH = Math.max(rightTop + rightSize.height, leftSize.height);
            } else {
                int nextRowTop = findNextRowTop(leftRowCount, leftChildren, leftSize, rightSize);
                rightTop = nextRowTop > 0 ? nextRowTop : firstRowTop;
                targetH = Math.max(rightTop + rightSize.height, leftSize.height);
            }
        } else {
            // No allowed row exists, so the right block is stacked under the left block. Example:
            // left 100, gap 15 and right 30 give a height of 145 and rightTop 115.
            targetH = leftSize.height + rowGap + rightSize.height;
            rightTop = targetH - rightSize.height;
        }

        // This final layout replaces the provisional top-right placement and keeps the right edge
        // at w.
        int rightBottom = rightTop + rightSize.height;
        int rightLeft = w - rightSize.width;
        rightView.layout(rightLeft, rightTop, w, rightBottom);
        return targetH;
    }

    /**
     * Checks the rows after leftRowCount in order and returns the top of the first one where the
     * right block would end within onePx of the left block's bottom, or -1 when none does.
     */
    private int findNextRowTop(int leftRowCount, List<View> leftChildren, MeasuredSize leftSize, MeasuredSize rightSize) {
        if (ASMUtils.getInterface("c766b7add82d2a6c0e48e04fe25833a6", 11) != null) {
            return (Integer) ASMUtils.getInterface("c766b7add82d2a6c0e48e04fe25833a6", 11)
                    .accessFunc(11, new Object[]{new Integer(leftRowCount), leftChildren, leftSize, rightSize}, this);
        }
        for (int i = leftRowCount + 1; i < leftChildren.size(); i++) {
            View child = leftChildren.get(i);
            if (child.getTop() + rightSize.height >= leftSize.height - onePx) {
                return child.getTop();
            }
        }
        return -1;
    }

    /**
     * Simulates the right block shifted down so its top is at leftRowTop. Each right child's span
     * is offset by that top and its left edge by rightView's provisional left, and the result is
     * true as soon as one collides.
     */
    private boolean hasVerticalOverlap(int leftRowTop, List<View> leftChildren, List<View> rightChildren) {
        if (ASMUtils.getInterface("c766b7add82d2a6c0e48e04fe25833a6", 12) != null) {
            return (Boolean) ASMUtils.getInterface("c766b7add82d2a6c0e48e04fe25833a6", 12)
                    .accessFunc(12, new Object[]{new Integer(leftRowTop), leftChildren, rightChildren}, this);
        }
        for (View rightChild : rightChildren) {
            int rightTop = leftRowTop + rightChild.getTop();
            int rightBottom = rightTop + rightChild.getHeight();
            int rightLeft = rightView.getLeft() + rightChild.getLeft();
            if (intersectsColumn(leftChildren, rightTop, rightBottom, rightLeft)) {
                return true;
            }
        }
        return false;
    }

    /**
     * A left child collides when its vertical span touches the range inclusively and its right
     * edge comes within columnGap of rightLeft. Example: rightLeft 700 and gap 18 mean a child
     * ending at 690 collides, while one ending at 682 does not.
     */
    private boolean intersectsColumn(List<View> leftChildren, int rightTop, int rightBottom, int rightLeft) {
        if (ASMUtils.getInterface("c766b7add82d2a6c0e48e04fe25833a6", 13) != null) {
            return (Boolean) ASMUtils.getInterface("c766b7add82d2a6c0e48e04fe25833a6", 13)
                    .accessFunc(13, new Object[]{leftChildren, new Integer(rightTop), new Integer(rightBottom),
                            new Integer(rightLeft)}, this);
        }
        for (View leftChild : leftChildren) {
            if (leftChild.getTop() <= rightBottom && leftChild.getBottom() >= rightTop) {
                if (leftChild.getRight() > rightLeft - columnGap) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Places leftView at the origin at its measured size, or does nothing when it is absent.
     */
    private void layoutLeftView() {
        if (ASMUtils.getInterface("c766b7add82d2a6c0e48e04fe25833a6", 14) != null) {
            ASMUtils.getInterface("c766b7add82d2a6c0e48e04fe25833a6", 14).accessFunc(14, new Object[0], this);
            return;
        }
        if (leftView == null) {
            return;
        }
        leftView.layout(0, 0, leftView.getMeasuredWidth(), leftView.getMeasuredHeight());
    }

    /**
     * Gives a provisional top-right position so hasVerticalOverlap can read rightView's left edge.
     * Example: w 1080 and width 300 give a left of 780.
     */
    private void layoutRightAligned(int w) {
        if (ASMUtils.getInterface("c766b7add82d2a6c0e48e04fe25833a6", 15) != null) {
            ASMUtils.getInterface("c766b7add82d2a6c0e48e04fe25833a6", 15)
                    .accessFunc(15, new Object[]{new Integer(w)}, this);
            return;
        }
        if (rightView == null) {
            return;
        }
        int rightLeft = w - rightView.getMeasuredWidth();
        rightView.layout(rightLeft, 0, w, rightView.getMeasuredHeight());
    }

    /**
     * A RelativeLayout with no layout params gets WRAP_CONTENT params before measuring. Exceptions
     * from measure are caught and passed to reportError instead of leaving onMeasure.
     */
    private void measureViewSafely(View view, int wMeasureSpec, int hMeasureSpec) {
        if (ASMUtils.getInterface("c766b7add82d2a6c0e48e04fe25833a6", 16) != null) {
            ASMUtils.getInterface("c766b7add82d2a6c0e48e04fe25833a6", 16)
                    .accessFunc(16, new Object[]{view, new Integer(wMeasureSpec), new Integer(hMeasureSpec)}, this);
            return;
        }
        if (view == null) {
            return;
        }
        try {
            if (view instanceof RelativeLayout) {
                if (view.getLayoutParams() == null) {
                    view.setLayoutParams(
                            new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                                    ViewGroup.LayoutParams.WRAP_CONTENT));
                }
            }
            view.measure(wMeasureSpec, hMeasureSpec);
        } catch (Exception e) {
            reportError("measureViewSafely Exception");
        }
    }


    /**
     * Called only when every left row collides. Returning true narrows the first right child so it
     * can share the last left row.
     */
    public interface AdapterPhaseListener {
        boolean isForceAlignLeftLastRow(List<View> leftChildren, List<View> rightChildren);
    }

    /**
     * Holds a measured width and height; both stay 0 for an absent child.
     */
    private class MeasuredSize {
        int width;
        int height;
    }

    private void reportError(String error) {
        if (ASMUtils.getInterface("c766b7add82d2a6c0e48e04fe25833a6", 17) != null) {
            ASMUtils.getInterface("c766b7add82d2a6c0e48e04fe25833a6", 17).accessFunc(17, new Object[]{error}, this);
        }
    }

    /**
     * Sets the layout width of each listed view found in leftView to w minus leftWidthReserve.
     * Null IDs, views not found and views without params are skipped. Nothing happens when w is no
     * larger than the reserve. No new layout is requested, since the measure that follows in
     * onMeasure reads the new widths.
     */
    private void applyLeftModuleWidth(int w) {
        if (ASMUtils.getInterface("c766b7add82d2a6c0e48e04fe25833a6", 18) != null) {
            ASMUtils.getInterface("c766b7add82d2a6c0e48e04fe25833a6", 18)
                    .accessFunc(18, new Object[]{new Integer(w)}, this);
            return;
        }
        if (leftView == null || w <= leftWidthReserve) {
            return;
        }
        int constrainWidth = w - leftWidthReserve;
        for (Integer id : leftModuleViewIds) {
            if (id == null) {
                continue;
            }
            View moduleView = leftView.findViewById(id);
            if (moduleView != null && moduleView.getLayoutParams() instanceof LayoutParams) {
                moduleView.getLayoutParams().width = constrainWidth;
            }
        }
    }
}
