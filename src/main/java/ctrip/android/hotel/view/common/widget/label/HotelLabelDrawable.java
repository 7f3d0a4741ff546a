/*
 * Draws a hotel tag as one or two text segments placed side by side, each on its own rounded
 * background, inside one rounded frame with a divider line between the segments. setLabelModel
 * clears the cached text layouts. The next measure rebuilds them from the model's style, adds up
 * the segment widths and keeps the tallest segment height. draw then paints everything inside the
 * drawable's bounds, centering the text in each segment. The full-room flag greys the frame and
 * text colors, but it is read only while layouts are being built.
 */
package ctrip.android.hotel.view.common.widget.label;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.Layout;
import android.text.TextUtils;
import android.view.View;

import ctrip.android.hotel.framework.model.HotelTagBasicViewModel;
import ctrip.android.hotel.framework.model.HotelTagStyleViewModel;
import ctrip.android.hotel.framework.model.HotelTagViewModel;
import ctrip.business.util.DeviceInfoUtil;
import ctrip.foundation.util.DeviceUtil;

/**
 * 酒店标签Drawable
 */
public class HotelLabelDrawable extends HotelLabelBaseDrawable {

    // 边框画笔
    private Paint framePaint = new Paint();
    // 主背景画笔
    private Paint mainBackgroundPaint = new Paint();
    // 子背景画笔
    private Paint subBackgroundPaint = new Paint();
    /**
     * Source for every layout build; while it is null, measure builds nothing and draw paints only
     * the frame.
     */
    private HotelTagViewModel labelModel;
    // 主文本布局
    private Layout mainTextLayout;
    // 子文本布局
    private Layout subTextLayout;
    // 文本布局生成器
    private HotelLabelTextLayoutMaker textLayoutMaker = HotelLabelTextLayoutMaker.getInstance();
    
    // 圆角半径
    private float cornerRadius = 0;
    // 水平内边距
    private int horizontalPadding = 0;
    // 内边距
    private int innerPadding = 0;
    // 是否使用满房样式（置灰）
    private boolean fullRoom = false;
    // 垂直内边距
    private int verticalPadding = 0;

    public HotelLabelDrawable() {
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setAntiAlias(true);
        mainBackgroundPaint.setAntiAlias(true);
        subBackgroundPaint.setAntiAlias(true);
        // A fixed 2.5dp is added on each side of every non-divider segment by getLayoutWidth.
        horizontalPadding = DeviceInfoUtil.getPixelFromDip(2.5f);
    }

    /**
     * set this drawable fullroom style or not
     * @param isFullRoom whether full room style is needed
     */
    public void setIsFullRoom(boolean isFullRoom){
        // Not applied to existing layouts, so a change shows only after the layouts are rebuilt,
        // that is, after the next setLabelModel and measure.
        this.fullRoom = isFullRoom;
    }

    public void setVerticalPadding(int padding){
        // Added once to each segment's height. Backgrounds and the frame are inset by half of it
        // at the top and at the bottom.
        verticalPadding = padding;
    }

    public void setLabelModel(HotelTagViewModel viewModel) {
        this.labelModel = viewModel;
        // Nulling both layouts makes the next measure rebuild from the new model; otherwise it
        // would keep measuring the old text.
        clearLayouts();
        invalidateSelf();
    }

    public Layout getMainTextLayout(){
        return mainTextLayout;
    }

    // 清除文本布局
    private void clearLayouts() {
        mainTextLayout = null;
        subTextLayout = null;
    }

    // 生成文本内容布局以及颜色、背景等初始化
    private void buildLayouts() {
        // Assumes styleViewModel and its main and sub models are non-null; the caller checks only
        // labelModel.
        HotelTagStyleViewModel styleViewModel = labelModel.styleViewModel;

        // Falls back to 0, which is fully transparent, when the color cannot be parsed, so a bad
        // frame color hides the frame instead of failing.
        framePaint.setColor(fullRoom ? Color.parseColor("#E5E5E5"):
                parseColorOrDefault(styleViewModel.tagFrameColor, 0));

        // Negative configured widths are clamped to 0.
        int frameStrokeWidth = Math.max(0, DeviceInfoUtil.getPixelFromDip(styleViewModel.tagFrameWidth));
        framePaint.setStrokeWidth(frameStrokeWidth);

        cornerRadius = Math.max(0, DeviceInfoUtil.getPixelFromDip(styleViewModel.tagCornerRadius));

        HotelTagBasicViewModel mainModel = styleViewModel.mainTagViewModel;
        // An empty main title leaves mainTextLayout null, so only the subtitle segment, if any, is
        // shown.
        if (!TextUtils.isEmpty(mainModel.tagTitle)) {
            mainBackgroundPaint.setColor(parseColorOrDefault(mainModel.tagBackgroundColor, 0xFFFFFFFF));

             int mainFontSize = resolvePixelSize(mainModel.tagFontSize, 10);
             int mainFontColor = fullRoom ? Color.parseColor("#999999") :
                     parseColorOrDefault(mainModel.tagFontColor, 0xFF000000);

            mainTextLayout = textLayoutMaker.makeTextLayout(mainModel.tagTitle, mainFontSize, mainFontColor);
            if (showUnderline) {
                // The underline uses the main text color and a 1.5dp stroke.
                int underlineStrokeWidth = DeviceUtil.getPixelFromDip(1.5f);
                setStrokeAndColor(underlineStrokeWidth, mainFontColor);
            }
        }

        HotelTagBasicViewModel subModel = styleViewModel.subTagViewModel;
        // The subtitle needs both the hasSubTitle flag and non-empty text.
        if (labelModel.hasSubTitle && !TextUtils.isEmpty(subModel.tagTitle)) {
            subBackgroundPaint.setColor(parseColorOrDefault(subModel.tagBackgroundColor, 0xFFFFFFFF));

            int subFontSize = resolvePixelSize(subModel.tagFontSize, 10);
            int subFontColor = fullRoom ? Color.parseColor("#999999") :
                    parseColorOrDefault(subModel.tagFontColor, 0xFF000000);

            subTextLayout = textLayoutMaker.makeTextLayout(subModel.tagTitle, subFontSize, subFontColor);
        }
    }

    // 解析颜色值，失败则返回默认颜色
    private static int parseColorOrDefault(String colorString, int defaultColor) {
        try {
            return Color.parseColor(colorString);
        } catch (Exception e) {
            // Any parse exception is turned into the caller's default color.
            return defaultColor;
        }
    }

    // 将dp单位转换成像素单位
    private static int resolvePixelSize(float sizeInDp, float fallbackSizeInDp) {
        // A size of 0 or less falls back, for example tagFontSize 0 gives 10dp.
        if(sizeInDp> 0){
            return DeviceInfoUtil.getPixelFromDip(sizeInDp);
        }else {
            return DeviceInfoUtil.getPixelFromDip(fallbackSizeInDp);
        }
    }

    @Override
    public void measure(int widthMeasureSpec, int heightMeasureSpec) {
        // The rebuild runs only when both layouts are null. If the model has no usable titles,
        // they stay null and buildLayouts runs again on every measure.
        if (mainTextLayout == null && subTextLayout == null && labelModel != null) {
            buildLayouts();
        }
        //主标题和副标题宽度相加 得到最终宽度
        measuredWidth = 0;
        measuredHeight = 0;

        if (mainTextLayout != null) {
            measuredWidth += getLayoutWidth(mainTextLayout);
            measuredHeight = Math.max(measuredHeight, getLayoutHeight(mainTextLayout));
        }
        if (subTextLayout != null) {
            measuredWidth += getLayoutWidth(subTextLayout);
            measuredHeight = Math.max(measuredHeight, getLayoutHeight(subTextLayout));
        }

        int widthSpecMode = View.MeasureSpec.getMode(widthMeasureSpec);
        int widthSpecSize = View.MeasureSpec.getSize(widthMeasureSpec);
        int heightSpecMode = View.MeasureSpec.getMode(heightMeasureSpec);
        int heightSpecSize = View.MeasureSpec.getSize(heightMeasureSpec);

        // 父容器指定了确切尺寸时，使用指定的尺寸
        if (widthSpecMode == View.MeasureSpec.EXACTLY) {
            // EXACTLY replaces the content size. AT_MOST is not applied, so the content width may
            // exceed the limit.
            measuredWidth = widthSpecSize;
        }
        if (heightSpecMode == View.MeasureSpec.EXACTLY) {
            measuredHeight = heightSpecSize;
        }
    }

    // 获取布局宽度
    private float getLayoutWidth(Layout layout) {
        // Adds horizontalPadding on both sides unless this layout's text is a divider.
        return layout.getLineWidth(0) + (!HotelLabelView.isDivider(layout.getText().toString())? horizontalPadding * 2 : 0f);
    }

    // 获取布局高度
    private int getLayoutHeight(Layout layout) {
        return layout.getHeight() + innerPadding * 2 + verticalPadding;
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.save();

        Rect bounds = getBounds();

        int left = bounds.left;
        int top = bounds.top;
        // Moves the canvas so all segment and frame drawing uses local coordinates starting at
        // 0,0.
        canvas.translate(left, top);

        // 绘制主标签
        float mainTagWidth = drawTextLayout(canvas, mainTextLayout, mainBackgroundPaint);
        // 平移画布以绘制子标签
        canvas.save();
        // The sub segment starts where the main one ends. With no main layout the width is 0, so
        // it starts at the left edge.
        canvas.translate(mainTagWidth, 0);
        drawTextLayout(canvas, subTextLayout, subBackgroundPaint);
        canvas.restore();

        // 绘制边框
        drawFrame(canvas, mainTextLayout != null && subTextLayout != null, mainTagWidth);

        // Removes the outer translation before drawing the underline.
        canvas.restore();

        // 绘制下划线
        if (showUnderline) {
            drawUnderline(canvas);
        }
    }

    // 绘制文本布局及其背景
    private float drawTextLayout(Canvas canvas, Layout layout, Paint paint) {
        if (layout != null) {
            Rect bounds = getBounds();
            int height = bounds.height();

            float layoutWidth = getLayoutWidth(layout);

            // A lone main segment stretches to the full bounds width, so its text stays centered
            // when an exact width is larger than the measured one.
            if (layout == mainTextLayout && subTextLayout == null) {
                layoutWidth = bounds.width();
            }

            drawRoundedBackground(canvas, paint, layoutWidth);

            canvas.save();
            // Centers the line horizontally within the segment. Vertically it uses half of the
            // bounds height minus the layout height, adjusted by the layout's padding; for example
            // height 40 and layout height 20 with no padding give an offset of 10.
            canvas.translate((layoutWidth - layout.getLineWidth(0)) / 2, (height - layout.getHeight() +
                    layout.getTopPadding() + layout.getBottomPadding()) / 2);
            layout.draw(canvas);
            canvas.restore();

            // Returned width positions the sub segment and the divider.
            return layoutWidth;
        }
        return 0;
    }

    // 绘制圆角背景
    private void drawRoundedBackground(Canvas canvas, Paint paint, float width) {
        Rect bounds = getBounds();
        int height = bounds.height();
        float strokeWidth = framePaint.getStrokeWidth();

        // Insets by half the frame stroke so the background sits under the stroke line.
        // verticalPadding / 2 is integer division, so 5 gives 2.
        RectF rect = new RectF(strokeWidth / 2, strokeWidth / 2 + verticalPadding / 2,
                width - strokeWidth / 2,
                height - strokeWidth / 2 - verticalPadding / 2);
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint);
    }

    // 绘制边框
    private void drawFrame(Canvas canvas, boolean hasSubTag, float mainTagWidth) {
        Rect bounds = getBounds();
        int width = bounds.width();
        int height = bounds.height();
        float strokeWidth = framePaint.getStrokeWidth();

        RectF rect = new RectF(strokeWidth / 2, strokeWidth / 2 + verticalPadding / 2,
                width - strokeWidth / 2, height - strokeWidth / 2 - verticalPadding / 2);
        // The frame spans the whole bounds width, whatever the segment widths add up to.
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, framePaint);

        // The divider runs from 0 to the full height and ignores the verticalPadding inset.
        if (hasSubTag && mainTagWidth > 0) {
            // 绘制分隔线
            canvas.drawLine(mainTagWidth, 0, mainTagWidth, height, framePaint);
        }
    }

}
