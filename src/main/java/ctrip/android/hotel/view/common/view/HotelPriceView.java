/*
 * Draws a filled area chart of HotelPriceIntervalItem points. A base shape in lineColor covers all
 * points, and a shape in highlightColor covers the selected index range on top of it. setData
 * stores the list and the y scale and selects through the end of the list; setStartAndEnd maps two
 * x values to indices. onDraw paints both shapes through drawCurve, which places points with
 * scaleX and scaleY. Colours come from styleable indices 0 and 1, defaulting to gray and blue.
 * Each method first forwards to a handler from ASMUtils.getInterface when one exists.
 */
package ctrip.android.hotel.view.common.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.hotel.R;
import ctrip.android.hotel.contract.model.HotelPriceIntervalItem;

import java.util.List;

public class HotelPriceView extends View {
    private Paint paint;
    /**
     * Set at the start of each onDraw so that drawCurve can reach the current canvas.
     */
    private Canvas canvas;
    /**
     * Width and height are captured at each draw, so scaleX and scaleY always use the current
     * size.
     */
    private int viewWidth;
    private int viewHeight;
    private int minY = 0;
    private int maxY = 0;
    /**
     * scaleX treats the last item's x as the full width, so an item whose x equals it lands on the
     * right edge.
     */
    private List<HotelPriceIntervalItem> dataList;

    private int startIndex = 0;
    /**
     * Either the list size, after setData, or a last included index, after setStartAndEnd.
     * drawSelectedRange clamps endIndex + 1 to the size, so both forms reach the last item.
     */
    private int endIndex = 0;
    private Path path = new Path();
    private int lineColor;
    private int highlightColor;

    public HotelPriceView(Context context) {
        this(context, null);
    }

    public HotelPriceView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HotelPriceView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.HotelPriceView);
        this.lineColor = typedArray.getColor(0, Color.GRAY);
        this.highlightColor = typedArray.getColor(1, Color.BLUE);
        typedArray.recycle();
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStyle(Paint.Style.FILL);
    }

    /**
     * 设置数据
     */
    public void setData(List<HotelPriceIntervalItem> dataList, int minYpx, int maxYpx) {
        if (ASMUtils.getInterface("2d1964638380b2e264264ddef4fa0366", 1) != null) {
            ASMUtils.getInterface("2d1964638380b2e264264ddef4fa0366", 1).accessFunc(1, new Object[]{dataList, minYpx, maxYpx}, this);
            return;
        }
        // maxYpx is the y value that maps to the full view height. startIndex is left as it was,
        // while endIndex is reset to cover the whole list.
        this.dataList = dataList;
        this.minY = minYpx;
        this.maxY = maxYpx;
        if (this.dataList != null) {
            endIndex = this.dataList.size();
        }
        invalidate();
    }

    public void setStartAndEnd(int startPrice, int endPrice) {
        if (ASMUtils.getInterface("2d1964638380b2e264264ddef4fa0366", 2) != null) {
            ASMUtils.getInterface("2d1964638380b2e264264ddef4fa0366", 2).accessFunc(2, new Object[]{startPrice, endPrice}, this);
            return;
        }
        // Without data there is nothing to map, and the selection is left unchanged.
        if (dataList == null) return;
        int size = dataList.size();
        startIndex = 0;
        // startIndex ends as the last index whose x equals startPrice, or 0 if none does. endIndex
        // ends as the last index with x at most endPrice, or keeps its previous value if none
        // qualifies. For example, xs 100, 200, 300 with start 200 and end 250 give indices 1 and
        // 1.
        for (int i = 0; i < size; i++) {
            HotelPriceIntervalItem itemInfo = dataList.get(i);
            if (itemInfo.x == startPrice) startIndex = i;
            if (itemInfo.x == endPrice || endPrice > itemInfo.x) endIndex = i;
        }
        invalidate();
    }

    public int getStart() {
        if (ASMUtils.getInterface("2d1964638380b2e264264ddef4fa0366", 3) != null) {
            return (int) ASMUtils.getInterface("2d1964638380b2e264264ddef4fa0366", 3).accessFunc(3, new Object[0], this);
        }
        return startIndex;
    }

    public int getEnd() {
        if (ASMUtils.getInterface("2d1964638380b2e264264ddef4fa0366", 4) != null) {
            return (int) ASMUtils.getInterface("2d1964638380b2e264264ddef4fa0366", 4).accessFunc(4, new Object[0], this);
        }
        return endIndex;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (ASMUtils.getInterface("2d1964638380b2e264264ddef4fa0366", 5) != null) {
            ASMUtils.getInterface("2d1964638380b2e264264ddef4fa0366", 5).accessFunc(5, new Object[]{canvas}, this);
            return;
        }
        // An empty list also keeps scaleX from reading a nonexistent last item.
        if (dataList == null || dataList.size() == 0) return;
        this.canvas = canvas;
        viewWidth = getWidth();
        viewHeight = getHeight();
        // The base shape is drawn first so the selected range paints over it.
        drawBaseCurve();
        drawSelectedRange();
    }

    /**
     * 绘制底部边缘曲线
     */
    private void drawBaseCurve() {
        if (ASMUtils.getInterface("2d1964638380b2e264264ddef4fa0366", 6) != null) {
            ASMUtils.getInterface("2d1964638380b2e264264ddef4fa0366", 6).accessFunc(6, new Object[0], this);
            return;
        }
        drawCurve(0, dataList.size(), lineColor);
    }

    /**
     * 绘制选中范围
     */
    private void drawSelectedRange() {
        if (ASMUtils.getInterface("2d1964638380b2e264264ddef4fa0366", 7) != null) {
            ASMUtils.getInterface("2d1964638380b2e264264ddef4fa0366", 7).accessFunc(7, new Object[0], this);
            return;
        }
        drawCurve(startIndex, Math.min(endIndex + 1, dataList.size()), highlightColor);
    }

    private void drawCurve(int index, int count, int color) {
        if (ASMUtils.getInterface("2d1964638380b2e264264ddef4fa0366", 8) != null) {
            ASMUtils.getInterface("2d1964638380b2e264264ddef4fa0366", 8).accessFunc(8, new Object[]{index, count, color}, this);
            return;
        }
        paint.setColor(color);
        // The single Path is reused for both shapes, so it is cleared before each new outline.
        if (!path.isEmpty()) path.reset();
        canvas.save();
        // The origin moves to the bottom-left corner, so the baseline is y 0 and scaleY returns
        // negative values that point upward.
        canvas.translate(0, viewHeight);
        // The outline starts on the baseline at the first x, follows each point, drops back to the
        // baseline at the last x, and is closed. This fills the area under the points from index
        // through count - 1.
        for (int i = index; i < count; i++) {
            HotelPriceIntervalItem itemInfo = dataList.get(i);
            if (i == index) path.moveTo(scaleX(itemInfo.x), 0);
            path.lineTo(scaleX(itemInfo.x), scaleY(itemInfo.y));
            if (i == count - 1) path.lineTo(scaleX(itemInfo.x), 0);
        }
        path.close();
        canvas.drawPath(path, paint);
        canvas.restore();
    }

    private int scaleY(int srcY) {
        if (ASMUtils.getInterface("2d1964638380b2e264264ddef4fa0366", 9) != null) {
            return (int) ASMUtils.getInterface("2d1964638380b2e264264ddef4fa0366", 9).accessFunc(9, new Object[]{srcY}, this);
        }
        // With maxY 0 every point sits on the baseline. For example, a height of 200 with maxY 50
        // maps y 25 to -100, halfway up the view.
        return maxY == 0 ? 0 : (-viewHeight * srcY) / maxY;

    }

    private int scaleX(int srcX) {
        if (ASMUtils.getInterface("2d1964638380b2e264264ddef4fa0366", 10) != null) {
            return (int) ASMUtils.getInterface("2d1964638380b2e264264ddef4fa0366", 10).accessFunc(10, new Object[]{srcX}, this);
        }
        // For example, a width of 300 with a last x of 600 maps x 200 to 100 pixels from the left.
        return (viewWidth * srcX) / dataList.get(dataList.size() - 1).x;
    }
}
