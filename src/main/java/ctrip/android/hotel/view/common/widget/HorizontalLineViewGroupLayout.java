/*
 * Stacks the visible children vertically and draws a horizontal separator above each one and below
 * the last, with lineWidth pixels of gap reserved for each line. onMeasure collects the visible
 * children into visibleChildren and adds the line gaps to the height. onLayout and drawSeparators
 * reuse that list, so they reflect the last measure pass. The top and bottom lines use
 * firstLinePaint and the lines between children use linePaint. Every method except the
 * constructors first asks ASMUtils for a handler under its key and index; when one is returned,
 * the call is handed to it and the method's own body is skipped.
 */
package ctrip.android.hotel.view.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.hotel.R;
import ctrip.business.util.DeviceInfoUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 可设置分割线颜色和分割线宽度（默认2dp）的纵向排列组件(内部垂直布局)
 */

public class HorizontalLineViewGroupLayout extends ViewGroup {
    /**
     * Created once in initPaints from the colors and width read in the constructor; changing those
     * fields afterwards does not change the paints.
     */
    private Paint firstLinePaint;
    private Paint linePaint;
    private int firstLineColor = Color.parseColor("#dddddd");
    private int lineColor = Color.parseColor("#dddddd");
    /**
     * The constructor replaces these defaults with the styled attributes, which fall back to the
     * same values.
     */
    private int lineWidth = DeviceInfoUtil.getPixelFromDip(2.0F);
    /**
     * Holds the children that were VISIBLE at the last measure, in child order; INVISIBLE and GONE
     * children get no slot and no line.
     */
    private List<View> visibleChildren = new ArrayList<>();


    public HorizontalLineViewGroupLayout(Context context) {
        this(context, null, 0);
    }

    public HorizontalLineViewGroupLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HorizontalLineViewGroupLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Both shorter constructors pass through here, so every instance reads its attributes.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.HorizontalLineViewGroupLayout);

        // indices: 0 first line color, 1 other line color, 2 line width
        firstLineColor = a.getColor(0, Color.parseColor("#dddddd"));
        lineColor = a.getColor(1, Color.parseColor("#dddddd"));
        lineWidth = a.getDimensionPixelOffset(2, DeviceInfoUtil.getPixelFromDip(2.0F));

        a.recycle();
        // Must come after the attribute reads, because the paints copy the color and width when
        // they are created.
        initPaints();
    }

    private void initPaints() {
        if (ASMUtils.getInterface("949dbce40e05739224c9b144d37c1cb0", 1) != null) {
            ASMUtils.getInterface("949dbce40e05739224c9b144d37c1cb0", 1).accessFunc(1, new Object[0], this);
            return;
        }

        firstLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        firstLinePaint.setColor(firstLineColor);
        firstLinePaint.setStrokeWidth(lineWidth);

        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint.setColor(lineColor);
        linePaint.setStrokeWidth(lineWidth);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (ASMUtils.getInterface("949dbce40e05739224c9b144d37c1cb0", 2) != null) {
            ASMUtils.getInterface("949dbce40e05739224c9b144d37c1cb0", 2).accessFunc(2, new Object[]{new Integer(widthMeasureSpec), new Integer(heightMeasureSpec)}, this);
            return;
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // The width is the size that super.onMeasure already chose; the height starts from the padding.
        int selfWidth = getMeasuredWidth();
        int selfHeight = getPaddingTop() + getPaddingBottom();

        int childCount = getChildCount();
        visibleChildren.clear();
        // With no children at all, the size stays as super.onMeasure set it; if children exist but
        // none is visible, the height is the padding plus one line width.
        if (childCount > 0) {
            for (int i = 0; i < childCount; i++) {
                View childAt = getChildAt(i);
                if (childAt != null && childAt.getVisibility() == View.VISIBLE) {
                    visibleChildren.add(childAt);
                    measureChild(childAt, widthMeasureSpec, heightMeasureSpec);
                    selfHeight += childAt.getMeasuredHeight();
                }
            }
            // The lines are added here: one above each visible child and one below the last.
            // For example, 3 children with 6px lines add 4*6 = 24px.
            selfHeight += ((visibleChildren.size()+1) * lineWidth);

            selfWidth = MeasureSpec.makeMeasureSpec(selfWidth, MeasureSpec.EXACTLY);
            selfHeight = MeasureSpec.makeMeasureSpec(selfHeight, MeasureSpec.EXACTLY);
            setMeasuredDimension(selfWidth, selfHeight);
        }

    }


    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (ASMUtils.getInterface("949dbce40e05739224c9b144d37c1cb0", 3) != null) {
            ASMUtils.getInterface("949dbce40e05739224c9b144d37c1cb0", 3).accessFunc(3, new Object[]{new Byte(changed ? (byte) 1 : (byte) 0), new Integer(l), new Integer(t), new Integer(r), new Integer(b)}, this);
            return;
        }

        int size = visibleChildren.size();
        if (size > 0) {
            // Every child is pinned to the left padding at its own measured width; the width the
            // parent assigns is not applied to it.
            int childLeft = getPaddingLeft();
            // One line width is left above each child for its separator.
            int childTop = getPaddingTop() + lineWidth;
            for (int i=0; i < size;i++) {
                View view = visibleChildren.get(i);
                if (view != null) {
                    view.layout(childLeft, childTop, childLeft + view.getMeasuredWidth(), childTop + view.getMeasuredHeight());
                    // The next child starts below this one by its height plus one line width.
                    childTop += view.getMeasuredHeight() + lineWidth;
                }
            }
        }

    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        if (ASMUtils.getInterface("949dbce40e05739224c9b144d37c1cb0", 4) != null) {
            ASMUtils.getInterface("949dbce40e05739224c9b144d37c1cb0", 4).accessFunc(4, new Object[]{canvas}, this);
            return;
        }
        // Children are drawn first so the separators are painted on top of them.
        super.dispatchDraw(canvas);
        drawSeparators(canvas);

    }

    private void drawSeparators(Canvas canvas) {
        if (ASMUtils.getInterface("949dbce40e05739224c9b144d37c1cb0", 5) != null) {
            ASMUtils.getInterface("949dbce40e05739224c9b144d37c1cb0", 5).accessFunc(5, new Object[]{canvas}, this);
            return;
        }
        int itemCount = visibleChildren.size();
        // Nothing is drawn when no child was visible, even though the measured height reserves one
        // line.
        if(itemCount == 0) return;
        View child;
        for(int i =0;i < itemCount ; i++){
            child = visibleChildren.get(i);

            // Lines between children start at the child's left edge, while the first line runs
            // from x = 0; every line ends at the full measured width.
            int startX= child.getLeft();
            int endX = getMeasuredWidth();
            // Each line is centred in the gap left above its child.
            int yPos = child.getTop() - lineWidth / 2;


            // The stroke width equals lineWidth, so each line fills its gap. With 6px lines and a
            // single child at top 6 that is 40px tall, the top line is at y = 3 and the closing
            // line at 3 + 40 + 6 = 49, the middle of the 6px gap below the child's bottom at 46.
            if(i == 0){
                startX = 0;
                canvas.drawLine(startX, yPos, endX, yPos, firstLinePaint);
            }else{
                canvas.drawLine(startX, yPos, endX, yPos, linePaint);
            }

            //畫完最後一條線要填補底部距離
            if(i == itemCount - 1){
                // The closing line sits in the gap below the last child and reuses firstLinePaint.
                canvas.drawLine(0, yPos + child.getHeight() + lineWidth, endX, yPos + child.getHeight() + lineWidth, firstLinePaint);
            }

        }
    }

}
