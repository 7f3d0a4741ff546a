/*
 * Arranges child views in fixed-size cells packed left to right into rows, and draws a "更多"/"收起"
 * label with an arrow after the first row's cells. Clicking the layout switches between showing
 * only the first visibleRowCount rows and showing all of them. onMeasure rebuilds the rows list
 * and picks the height from the collapsed flag. onLayout places children from those rows, and
 * drawLabel reads the first row to place the label, so both rely on a measure pass having run.
 * Each method first asks ASMUtils for a handler under its index and, if one is returned, passes
 * the call to its accessFunc and skips its own body.
 */
package ctrip.android.hotel.view.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.hotel.R;
import ctrip.business.util.DeviceInfoUtil;

import java.util.ArrayList;
import java.util.List;

public class HotelCustomAutoLayout extends ViewGroup implements View.OnClickListener {

    // 折叠时可见行数，默认1行，可由属性配置
    private int visibleRowCount = 1;
    // 收起标识，为false时展开全部行
    private boolean collapsed = true;

    /**
     * Rebuilt on every measure pass; while there are children it always holds at least one row,
     * and the first row's view count fixes where the label is drawn.
     */
    private List<Row> rows;

    // 可视行能提供一个中间值
    private ArrayList<Row> visibleRows = new ArrayList<Row>();

    // Per-child item width
    private int itemWidth;

    // Per-child item height
    private int rowHeight;

    // Area reserved for gutter spacing
    private int horizontalSpacing;
    private int verticalSpacing;

    // 更多 收起 文字的大小
    private int labelTextSize;

    // 更多 收起 文字
    private String labelText;

    // 文字颜色
    private int labelColor;

    // 收起、展开箭头
    private Drawable arrowIcon;

    // 文字区域
    private Rect labelBounds;

    // Label text paint.
    private Paint textPaint;

    // 开关标识功能区域
    private Rect toggleBounds;

    // 开关标识区域
    private Rect arrowBounds;

    /**
     * Called after each toggle made by a click; stays null until setOnTouchListener is used, in
     * which case no callback happens.
     */
    private OnCustomAutoTouchListener touchListener;

    public HotelCustomAutoLayout(Context context) {
        this(context, null);
    }

    public HotelCustomAutoLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HotelCustomAutoLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.rows = new ArrayList<Row>(10);
        // 读取自定义属性
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.HotelCustomAutoLayout);
        // Attributes are read by index into the styleable array, and each size falls back to a dip
        // value converted to pixels by DeviceInfoUtil.
        itemWidth = a.getDimensionPixelSize(2, DeviceInfoUtil.getPixelFromDip(100.0F));
        rowHeight = a.getDimensionPixelSize(1, DeviceInfoUtil.getPixelFromDip(35.0F));
        horizontalSpacing = a.getDimensionPixelSize(4, DeviceInfoUtil.getPixelFromDip(5.0F));
        verticalSpacing = a.getDimensionPixelSize(9, DeviceInfoUtil.getPixelFromDip(5.0F));
        labelTextSize = a.getDimensionPixelSize(8, DeviceInfoUtil.getPixelFromDip(15.0F));
        labelText = a.getString(6);
        int primaryColor = Color.parseColor("#099fde");
        labelColor = a.getColor(7, primaryColor);

        visibleRowCount = a.getInteger(5, 1);
        // The label text and arrow read here are replaced in onMeasure whenever there are
        // children, so they only matter before the first such pass.
        arrowIcon = a.getDrawable(0);
        labelBounds = new Rect();
        // 文字画笔
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(labelColor);
        textPaint.setTextSize(labelTextSize);

        toggleBounds = new Rect();
        arrowBounds = new Rect();
        a.recycle();

        // The layout listens to its own clicks; these are what drive onClick and the collapse
        // toggle.
        setOnClickListener(this);
    }

    /**
     *
     * @return 新建的行
     */
    private Row createRow() {
        // A non-null handler takes over row creation; otherwise a plain empty Row is returned.
        if (ASMUtils.getInterface("326e288a1415b115e8b8a9b9897930be", 1) != null) {
            return (Row) ASMUtils.getInterface("326e288a1415b115e8b8a9b9897930be", 1).accessFunc(1, new Object[0], this);
        }
        return new Row();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (ASMUtils.getInterface("326e288a1415b115e8b8a9b9897930be", 2) != null) {
            ASMUtils.getInterface("326e288a1415b115e8b8a9b9897930be", 2).accessFunc(2, new Object[]{widthMeasureSpec, heightMeasureSpec}, this);
            return;
        }
        // The width comes from what super.onMeasure records; the height is replaced below.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        final int width = getMeasuredWidth();
        getMeasuredHeight();

        final int pLeft = getPaddingLeft();
        final int pTop = getPaddingTop();

        int childCount = getChildCount();

        // With no children, the super size is kept and the old rows are cleared.
        if (childCount == 0) {
            rows.clear();
            return;
        }

        // The arrow and label follow the current collapsed flag on every pass, so a toggle only
        // shows after a new measure.
        arrowIcon = getResources().getDrawable((collapsed ? ctrip.android.hotel.contract.R.drawable.hotel_arrow_down : ctrip.android.hotel.contract.R.drawable.hotel_arrow_up));
        labelText = collapsed ? "更多" : "收起";
        // 获取文字区域
        textPaint.getTextBounds(labelText, 0, labelText.length(), labelBounds);

        int arrowWidth = arrowIcon == null ? 0 : arrowIcon.getIntrinsicWidth();
        // Rect.set takes right and bottom, so the right edge adds the left padding and width() is
        // the label plus arrow width plus the spacing drawn before the label and before the arrow.
        toggleBounds.set(getPaddingLeft(), getPaddingTop(),
                getPaddingLeft() + labelBounds.width() + arrowWidth + 2 * horizontalSpacing, rowHeight);

        // Every child is forced to exactly itemWidth by rowHeight, which is why layout and the
        // label position can use those sizes directly.
        measureChildren(
                MeasureSpec.makeMeasureSpec(itemWidth, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(rowHeight, MeasureSpec.EXACTLY)
        );

        int currentWidth = pLeft;

        final List<Row> rows = this.rows;
        rows.clear();
        Row row = createRow();
        rows.add(row);

        // Each child adds one spacing plus one cell, and a new row starts once that plus the
        // toggle width reaches the width. Example: width 1080, no padding, cell 300, spacing 15,
        // toggle 200: 515 and 830 fit, 945 + 200 = 1145 wraps, so the first row holds two
        // children. If the first child already fails the test, the first row stays empty and that
        // child starts the second row.
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            currentWidth += horizontalSpacing + itemWidth;

            // 测量开关区域是否超过容器
            if (currentWidth + toggleBounds.width() - width >= 0) {
                // 创建不能容纳所有并开一行
                row = new Row();
                rows.add(row);
                // Later rows restart from one cell without the left padding, and they still
                // reserve the toggle width.
                currentWidth = horizontalSpacing + itemWidth;
            }
            row.addView(child);
        }

        // 收起标识位置
        arrowBounds.set(width - horizontalSpacing - toggleBounds.width(), pTop, width, toggleBounds.height() + verticalSpacing);

        // 行数
        int rowCnt = rows.size();

        // Collapsed and expanded heights both add the top padding. Example:
        // rowHeight 105, spacing 15: collapsed with one visible row and no padding is 120, expanded
        // with three rows and no padding is 360.
        int h = collapsed ?
                // 折叠显示行+间隙*行数
                visibleRowCount * (rowHeight + verticalSpacing) + getPaddingTop() :
                // 展开全部行
                rowCnt * (rowHeight + verticalSpacing) + getPaddingTop();

        // The incoming height spec is ignored. When collapsed, visibleRowCount rows are reserved
        // even if fewer rows exist.
        int widthSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
        int heightSpec = MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY);
        setMeasuredDimension(widthSpec, heightSpec);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (ASMUtils.getInterface("326e288a1415b115e8b8a9b9897930be", 3) != null) {
            ASMUtils.getInterface("326e288a1415b115e8b8a9b9897930be", 3).accessFunc(3, new Object[]{(byte) (changed ? 1 : 0), l, t, r, b}, this);
            return;
        }
        // Before any measure pass with children, rows is empty and nothing is placed.
        if (rows.size() == 0) return;

        List<Row> visibleRows = this.visibleRows;
        visibleRows.clear();
        // When collapsed, children in rows past visibleRowCount are not laid out in this pass.
        if (collapsed) {
            // 折叠状态选取前 visibleRowCount 行（不超过实际行数）
            visibleRows = rows.subList(0, Math.min(visibleRowCount, rows.size()));
        }

        // 行的数量
        int rowCnt = collapsed ? visibleRows.size() : rows.size();
        int pTop = getPaddingTop();

        // 保证View不重叠
        for (int i = 0; i < rowCnt; i++) {
            // Each row starts one spacing from the left edge rather than from the padding, which
            // is the same offset drawLabel's formula assumes.
            int pLeft = horizontalSpacing;
            // 获取展开行上的所有View
            Row row = collapsed ? visibleRows.get(i) : rows.get(i);

            List<View> children = row.views;
            int size = children.size();
            for (int j = 0; j < size; j++) {
                // 特定行的View
                View child = children.get(j);
                // 按不同行调整布局
                child.layout(pLeft, pTop, pLeft + itemWidth, pTop + rowHeight);
                pLeft += horizontalSpacing + itemWidth;
            }
            // 切换行调整上下距离
            pTop += rowHeight + verticalSpacing;
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        if (ASMUtils.getInterface("326e288a1415b115e8b8a9b9897930be", 4) != null) {
            ASMUtils.getInterface("326e288a1415b115e8b8a9b9897930be", 4).accessFunc(4, new Object[]{canvas}, this);
            return;
        }
        // Children are drawn first, so the label and arrow paint over them. The save/restore pair
        // keeps any canvas state change in drawing from reaching later drawing.
        super.dispatchDraw(canvas);

        canvas.save();
        drawLabel(canvas);
        canvas.restore();
    }

    /**
     * 更多/收起提示文字
     */
    private void drawLabel(Canvas canvas) {
        if (ASMUtils.getInterface("326e288a1415b115e8b8a9b9897930be", 5) != null) {
            ASMUtils.getInterface("326e288a1415b115e8b8a9b9897930be", 5).accessFunc(5, new Object[]{canvas}, this);
            return;
        }
        // With no rows yet measured there is no first row to place the label after.
        if (this.rows.size() < 1) {
            return;
        }
        int pTop = getPaddingTop();

        List<View> views = this.rows.get(0).views;
        int firstChildren = views.size();

        // This is the x just past the first row's last cell plus one spacing. Example: 2 children,
        // cell 300, spacing 15 gives 600 + 45 = 645, while the second child ends at 615.
        int pLeft = firstChildren * itemWidth + (firstChildren + 1) * horizontalSpacing;

        // The baseline sits half a spacing plus the text height below the top padding, so the
        // glyphs start near the top of the first row.
        canvas.drawText(labelText, pLeft, pTop + horizontalSpacing / 2 + labelBounds.height(), textPaint);

        arrowIcon = getResources().getDrawable((collapsed ? ctrip.android.hotel.contract.R.drawable.hotel_arrow_down : ctrip.android.hotel.contract.R.drawable.hotel_arrow_up));

        if (arrowIcon != null) {
            // Both arrow resources must load as BitmapDrawable, or this cast throws.
            BitmapDrawable bd = (BitmapDrawable) arrowIcon;
            final Bitmap bm = bd.getBitmap();
            // The arrow is drawn one spacing right of the label. Its offset raises it by half its
            // intrinsic height and half a spacing from the text height, to line it up with the
            // text.
            int arrowHeight = labelBounds.height() - (horizontalSpacing / 2) - arrowIcon.getIntrinsicHeight() / 2;
            canvas.drawBitmap(bm, pLeft + labelBounds.width() + horizontalSpacing, pTop + arrowHeight, null);
        }
    }

    /**
     * This overloads View's setOnTouchListener with a different parameter type, so it does not
     * replace the standard touch listener.
     */
    public void setOnTouchListener(OnCustomAutoTouchListener onTouchListener) {
        if (ASMUtils.getInterface("326e288a1415b115e8b8a9b9897930be", 6) != null) {
            ASMUtils.getInterface("326e288a1415b115e8b8a9b9897930be", 6).accessFunc(6, new Object[]{onTouchListener}, this);
            return;
        }
        this.touchListener = onTouchListener;
    }

    @Override
    public void onClick(View v) {
        if (ASMUtils.getInterface("326e288a1415b115e8b8a9b9897930be", 7) != null) {
            ASMUtils.getInterface("326e288a1415b115e8b8a9b9897930be", 7).accessFunc(7, new Object[]{v}, this);
            return;
        }
        // The flag flips before requestLayout, so the next measure picks the new height, label
        // text and arrow. The listener is told only after both requests are queued.
        setIsCollapse(!collapsed);
        requestLayout();
        invalidate();
        if (touchListener != null) {
            touchListener.onTouch();
        }
    }

    public void setIsCollapse(boolean isCollapse){
        if (ASMUtils.getInterface("326e288a1415b115e8b8a9b9897930be", 8) != null) {
            ASMUtils.getInterface("326e288a1415b115e8b8a9b9897930be", 8).accessFunc(8, new Object[]{(byte) (isCollapse ? 1 : 0)}, this);
            return;
        }
        // Only the flag is stored; callers other than onClick must request layout themselves for
        // the change to show.
        this.collapsed = isCollapse;
    }

    /**
     * Holds the children of one row in the order they were added; onLayout and drawLabel read its
     * list directly.
     */
    private class Row {
        private List<View> views;

        public Row() {
            this.views = new ArrayList<View>(5);
        }

        public void addView(View child) {
            if (ASMUtils.getInterface("0c4eb4ed535f7cff6c257c8244d05de3", 1) != null) {
                ASMUtils.getInterface("0c4eb4ed535f7cff6c257c8244d05de3", 1).accessFunc(1, new Object[]{child}, this);
                return;
            }
            views.add(child);
        }
    }

    public interface OnCustomAutoTouchListener {
        void onTouch();
    }
}
