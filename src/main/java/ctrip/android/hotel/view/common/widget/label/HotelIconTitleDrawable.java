/*
 * Draws a hotel tag as one rounded box: a square colored icon area on the left, whose side equals
 * the label height, followed by a centered title. setLabelModel stores the model and clears the
 * text layout. The next measure rebuilds colors, sizes and the text layout from the model, and
 * picks the icon URL. layout sets the bounds and starts at most one bitmap load per model. draw
 * paints the text block, the border, the icon background and the icon in that order, then the
 * underline if it is enabled. Full-room mode turns the border, icon background and text gray and
 * may select a second icon URL.
 */
package ctrip.android.hotel.view.common.widget.label;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.Path;
import android.graphics.Path.Direction;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.TextUtils;
import android.view.View.MeasureSpec;
import android.widget.ImageView;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.hotel.framework.model.HotelTagBasicViewModel;
import ctrip.android.hotel.framework.model.HotelTagStyleViewModel;
import ctrip.android.hotel.framework.model.HotelTagViewModel;
import ctrip.business.imageloader.CtripImageLoader;
import ctrip.business.imageloader.listener.ImageLoadListener;
import ctrip.business.util.DeviceInfoUtil;
import ctrip.foundation.util.DeviceUtil;

/**
 * Implements ImageLoadListener so the image loader hands the fetched icon bitmap back to
 * onLoadingComplete.
 */
public class HotelIconTitleDrawable extends HotelLabelBaseDrawable implements ImageLoadListener {
    private HotelLabelTextLayoutMaker textLayoutMaker;
    /**
     * Null means the style has not yet been derived from labelModel, or the subtitle is empty;
     * measure checks for null to decide whether to call updateStyle.
     */
    private Layout mainTextLayout;

    private Paint borderPaint;
    private Paint fillPaint;
    /**
     * Fills the text block background with the subtag background color; the title's own color is
     * passed to makeTextLayout instead.
     */
    private Paint textPaint;

    private HotelTagViewModel labelModel;

    /**
     * In pixels, set from tagCornerRadius in updateStyle and kept at 0 or above; used for the text
     * block, the border and the icon area's left corners.
     */
    private float cornerRadius = 0f;

    /**
     * 图标的宽度，即文字块左边缘和圆角矩形左边缘之间的距离
     */
    private int iconWidth;
    /**
     * 图标和文字之间的水平padding
     */
    private int horizontalPadding = DeviceInfoUtil.getPixelFromDip(2.5f);
    /**
     * 上下各自的边距
     */
    private int labelPadding = 0;
    /**
     * 是否满房
     */
    private boolean isFullRoom = false;
    /**
     * 上下留白之和，上下各占一半
     */
    private int verticalPadding = 0;
    /**
     * 图片
     */
    private String iconUrl;
    private Drawable iconDrawable;
    /**
     * Resources passed in with the model; used to build the BitmapDrawable for the loaded icon.
     */
    private Resources resources;
    /**
     * Ensures layout starts only one icon load per label model; setLabelModel resets it.
     */
    private boolean imageRequested = false;

    /**
     * The border paint only strokes and the fill paint only fills; colors and widths are set later
     * in updateStyle.
     */
    public HotelIconTitleDrawable() {
        this.borderPaint = new Paint();
        this.borderPaint.setStyle(Style.STROKE);
        this.borderPaint.setAntiAlias(true);

        this.fillPaint = new Paint();
        this.fillPaint.setStyle(Style.FILL);
        this.fillPaint.setAntiAlias(true);

        this.textPaint = new Paint();
        this.textPaint.setAntiAlias(true);

        this.textLayoutMaker = HotelLabelTextLayoutMaker.getInstance();
    }

    public void setDrawable(Drawable drawable) {
        // When ASMUtils supplies an interface for this method index, the call and its arguments go
        // to that interface and the local body is skipped; every method below the constructor
        // starts with the same check.
        if (ASMUtils.getInterface("63787f0eda3fe65717db2204f13ade38", 1) != null) {
            ASMUtils.getInterface("63787f0eda3fe65717db2204f13ade38", 1).accessFunc(1, new Object[]{drawable}, this);
            return;
        }
        // No invalidate is issued here, so the new icon appears on the next draw; a later load
        // whose URL matches iconUrl replaces it in onLoadingComplete.
        this.iconDrawable = drawable;
    }

    /**
     * 是否显示为满房模式，满房下label标签的边框色和文字色均变成灰色
     *
     * @param isFullRoom
     */
    public void setIsFullRoom(boolean isFullRoom) {
        if (ASMUtils.getInterface("63787f0eda3fe65717db2204f13ade38", 2) != null) {
            ASMUtils.getInterface("63787f0eda3fe65717db2204f13ade38", 2).accessFunc(2, new Object[]{new Byte(isFullRoom ? (byte) 1 : (byte) 0)}, this);
            return;
        }
        // Read only in updateStyle and parseIconUrl, so a change takes effect only when the text
        // layout is next rebuilt, for example after setLabelModel.
        this.isFullRoom = isFullRoom;
    }

    public void setVerticalPadding(int verticalPadding) {
        if (ASMUtils.getInterface("63787f0eda3fe65717db2204f13ade38", 3) != null) {
            ASMUtils.getInterface("63787f0eda3fe65717db2204f13ade38", 3).accessFunc(3, new Object[]{verticalPadding}, this);
            return;
        }
        // Added to the measured height and split in half above and below the drawn rectangles; for
        // example, 6 px leaves 3 px blank at the top and 3 px at the bottom.
        this.verticalPadding = verticalPadding;
    }

    /**
     * 设置label内容（属性、文字等）
     *
     * @param labelModel
     * @param resources  从view获取到的res文件，用于动态改变Drawable
     */
    public void setLabelModel(HotelTagViewModel labelModel, Resources resources) {
        if (ASMUtils.getInterface("63787f0eda3fe65717db2204f13ade38", 4) != null) {
            ASMUtils.getInterface("63787f0eda3fe65717db2204f13ade38", 4).accessFunc(4, new Object[]{labelModel, resources}, this);
            return;
        }
        // Clearing the layout makes the next measure run updateStyle again, and clearing
        // imageRequested lets the next layout load the new icon; iconUrl itself is kept, so a
        // model with an empty tagIcon leaves the previous URL in place.
        this.labelModel = labelModel;
        this.resources = resources;
        this.imageRequested = false;
        resetTextLayout();
        invalidateSelf();
    }

    public Layout getMainTextLayout() {
        if (ASMUtils.getInterface("63787f0eda3fe65717db2204f13ade38", 5) != null) {
            return (Layout) ASMUtils.getInterface("63787f0eda3fe65717db2204f13ade38", 5).accessFunc(5, new Object[]{}, this);
        }

        return this.mainTextLayout;
    }

    private void resetTextLayout() {
        if (ASMUtils.getInterface("63787f0eda3fe65717db2204f13ade38", 6) != null) {
            ASMUtils.getInterface("63787f0eda3fe65717db2204f13ade38", 6).accessFunc(6, new Object[]{}, this);
            return;
        }
        this.mainTextLayout = null;
    }

    /**
     * 从label数据model解析并转换为具体的字体、颜色等属性
     */
    private void updateStyle() {
        if (ASMUtils.getInterface("63787f0eda3fe65717db2204f13ade38", 7) != null) {
            ASMUtils.getInterface("63787f0eda3fe65717db2204f13ade38", 7).accessFunc(7, new Object[]{}, this);
            return;
        }
        // Requires labelModel, styleViewModel and subTagViewModel to be non-null; mainTagViewModel
        // is read only when the title is non-empty.
        HotelTagStyleViewModel style = labelModel.styleViewModel;
        borderPaint.setColor(isFullRoom ? Color.parseColor("#E5E5E5") : parseColorOrDefault(style.tagFrameColor, Color.TRANSPARENT));
        // The stroke width and corner radius are clamped at 0, so a negative dp value gives no
        // border or square corners.
        int strokeWidth = DeviceInfoUtil.getPixelFromDip(style.tagFrameWidth);
        int maxStrokeWidth = Math.max(0, strokeWidth);
        borderPaint.setStrokeWidth(maxStrokeWidth);

        cornerRadius = DeviceInfoUtil.getPixelFromDip(style.tagCornerRadius);
        cornerRadius = Math.max(0, cornerRadius);

        HotelTagBasicViewModel subTagModel = style.subTagViewModel;
        final String title = subTagModel.tagTitle;
        // With an empty subtitle nothing below is set and mainTextLayout stays null, so measure
        // gives 0x0 (unless a spec is EXACTLY) and calls this method again on every measure.
        if (!TextUtils.isEmpty(title)) {
            //如果不为空解析图片url
            parseIconUrl(style.mainTagViewModel.tagIcon);
            //图标区域背景颜色
            fillPaint.setColor(isFullRoom ? Color.parseColor("#E5E5E5") : parseColorOrDefault(style.mainTagViewModel.tagBackgroundColor, Color.TRANSPARENT));
            //副标签背景颜色（文字块背景）
            textPaint.setColor(parseColorOrDefault(subTagModel.tagBackgroundColor, Color.WHITE));
            //字号
            int fontSize = pixelOrDefault(subTagModel.tagFontSize, 10);
            // In full-room mode the text is gray whatever tagFontColor says.
            int fontColor = this.isFullRoom ? Color.parseColor("#999999") : parseColorOrDefault(subTagModel.tagFontColor, Color.BLACK);
            mainTextLayout = textLayoutMaker.makeTextLayout(title, fontSize, fontColor);
            // The underline follows the title color at a 1.5 dp stroke.
            if (showUnderline) {
                this.setStrokeAndColor(DeviceUtil.getPixelFromDip(1.5f), fontColor);
            }
        }
    }

    private void parseIconUrl(String rawUrl) {
        if (ASMUtils.getInterface("63787f0eda3fe65717db2204f13ade38", 8) != null) {
            ASMUtils.getInterface("63787f0eda3fe65717db2204f13ade38", 8).accessFunc(8, new Object[]{rawUrl}, this);
            return;
        }
        if (TextUtils.isEmpty(rawUrl)) {
            return;
        }
        // Accepts "normal" or "normal|fullRoom"; for example "a.png|b.png" gives b.png in
        // full-room mode and a.png otherwise. Because split drops trailing empty parts, "a.png|"
        // counts as one part, and three or more parts leave iconUrl unchanged.
        final String[] split = rawUrl.split("\\|");
        if (split.length == 1) {
            iconUrl = split[0];
        } else if (split.length == 2) {
            iconUrl = (this.isFullRoom) ? split[1] : split[0];
        }
    }

    private static int parseColorOrDefault(String color, int defaultColor) {
        if (ASMUtils.getInterface("63787f0eda3fe65717db2204f13ade38", 9) != null) {
            return ((Integer) ASMUtils.getInterface("63787f0eda3fe65717db2204f13ade38", 9).accessFunc(9, new Object[]{color, defaultColor}, null)).intValue();
        }
        // Falls back to defaultColor on any exception thrown while parsing, such as for a
        // malformed color string.
        try {
            return Color.parseColor(color);
        } catch (Exception e) {

            return defaultColor;
        }

    }

    private static int pixelOrDefault(float dpValue, float defDpValue) {
        if (ASMUtils.getInterface("63787f0eda3fe65717db2204f13ade38", 10) != null) {
            return (int) ASMUtils.getInterface("63787f0eda3fe65717db2204f13ade38", 10).accessFunc(10, new Object[]{new Float(dpValue), new Float(defDpValue)}, null);
        }

        // Sizes of 0 or below, including an unset 0, use the default; for example, tagFontSize 0
        // with a default of 10 gives the pixel size of 10 dp.
        if (dpValue > 0) {

            return DeviceInfoUtil.getPixelFromDip(dpValue);
        } else {

            return DeviceInfoUtil.getPixelFromDip(defDpValue);
        }
    }

    @Override
    public void measure(int widthMeasureSpec, int heightMeasureSpec) {
        if (ASMUtils.getInterface("63787f0eda3fe65717db2204f13ade38", 11) != null) {
            ASMUtils.getInterface("63787f0eda3fe65717db2204f13ade38", 11).accessFunc(11, new Object[]{widthMeasureSpec, heightMeasureSpec}, this);
            return;
        }

        // Style and text are derived lazily here, and iconUrl is parsed here too, which is why
        // layout can only start the icon load after measure has run.
        if (mainTextLayout == null && labelModel != null) {
            updateStyle();
        }
        float textWidth = 0;
        measuredWidth = 0;
        measuredHeight = 0;
        if (mainTextLayout != null) {

            // The icon area's side is set to the block height before the width is computed,
            // because getTextBlockWidth adds iconWidth. For example, text 20 px high with
            // verticalPadding 6 gives a height and iconWidth of 26; a line width of 50 and
            // horizontalPadding of 5 px then give 26 + 50 + 10 = 86.
            measuredHeight = Math.max(measuredHeight, getTextBlockHeight(mainTextLayout));
            iconWidth = measuredHeight;
            //文字块宽度
            textWidth = getTextBlockWidth(mainTextLayout);

            measuredWidth += textWidth;
        }

        final int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);
        final int widthSpecSize = MeasureSpec.getSize(widthMeasureSpec);

        final int heightSpecModel = MeasureSpec.getMode(heightMeasureSpec);
        final int heightSpecSize = MeasureSpec.getSize(heightMeasureSpec);
        // An EXACTLY spec replaces the content size; other modes are not clamped, so the content
        // size may exceed the size the parent gave.
        if (widthSpecMode == MeasureSpec.EXACTLY) {
            measuredWidth = widthSpecSize;
        }
        if (heightSpecModel == MeasureSpec.EXACTLY) {
            measuredHeight = heightSpecSize;
        }
    }

    private float getTextBlockWidth(Layout mainTextLayout) {
        if (ASMUtils.getInterface("63787f0eda3fe65717db2204f13ade38", 12) != null) {
            return (float) ASMUtils.getInterface("63787f0eda3fe65717db2204f13ade38", 12).accessFunc(12, new Object[]{mainTextLayout}, this);
        }

        // Relies on iconWidth being current, which measure ensures by setting it first.
        return iconWidth + mainTextLayout.getLineWidth(0) + horizontalPadding * 2;
    }

    private int getTextBlockHeight(Layout mainTextLayout) {
        if (ASMUtils.getInterface("63787f0eda3fe65717db2204f13ade38", 13) != null) {
            return (int) ASMUtils.getInterface("63787f0eda3fe65717db2204f13ade38", 13).accessFunc(13, new Object[]{mainTextLayout}, this);
        }

        return mainTextLayout.getHeight() + labelPadding * 2 + verticalPadding;

    }

    @Override
    public void layout(int l, int t, int r, int b) {
        if (ASMUtils.getInterface("63787f0eda3fe65717db2204f13ade38", 14) != null) {
            ASMUtils.getInterface("63787f0eda3fe65717db2204f13ade38", 14).accessFunc(14, new Object[]{l, t, r, b}, this);
            return;
        }

        super.layout(l, t, r, b);

        // Loading starts at layout because iconUrl is only parsed during measure. It is requested
        // at most once per label model, and setLabelModel clears the flag.
        if (!TextUtils.isEmpty(iconUrl) && !imageRequested) {
            CtripImageLoader.getInstance().loadBitmap(iconUrl, this);
            imageRequested = true;
        }
    }

    @Override
    public void draw(Canvas canvas) {
        if (ASMUtils.getInterface("63787f0eda3fe65717db2204f13ade38", 15) != null) {
            ASMUtils.getInterface("63787f0eda3fe65717db2204f13ade38", 15).accessFunc(15, new Object[]{canvas}, this);
            return;
        }

        // Everything up to restore is drawn relative to the top-left corner of the bounds. The
        // text block is painted first and the border over it, then the icon square is painted over
        // the left part of both.
        canvas.save();
        Rect bound = getBounds();
        canvas.translate(bound.left, bound.top);

        drawBorder(canvas, drawTextLayout(canvas, mainTextLayout, textPaint));

        //在文字块头部添加圆角
        drawFillBackground(canvas);
        //在文字块头部添加图标
        if (iconDrawable != null) {

            drawIcon(canvas);
        }
        canvas.restore();

        // Drawn after restore, so the underline uses the measured size without the bounds offset.
        if (showUnderline) {
            this.drawUnderline(canvas);
        }
    }

    private int drawIcon(Canvas canvas) {
        if (ASMUtils.getInterface("63787f0eda3fe65717db2204f13ade38", 16) != null) {
            return (int) ASMUtils.getInterface("63787f0eda3fe65717db2204f13ade38", 16).accessFunc(16, new Object[]{canvas}, this);
        }

        // Each side is clamped to iconWidth separately and the result is centered in the iconWidth
        // square; for example, iconWidth 26 and a 40x20 image give 26x20 drawn at offset (0, 3).
        final int iconSrcW = iconDrawable.getIntrinsicWidth();
        final int iconSrcH = iconDrawable.getIntrinsicHeight();

        final int destIconW = Math.min(iconWidth, iconSrcW);
        final int destIconH = Math.min(iconWidth, iconSrcH);
        //最宽不能超过高度
        iconDrawable.setBounds(0, 0, destIconW, destIconH);
        canvas.save();
        //将图标居中
        canvas.translate((iconWidth - destIconW) / 2, (iconWidth - destIconH) / 2);
        iconDrawable.draw(canvas);
        canvas.restore();
        return destIconW;
    }

    private void drawFillBackground(Canvas canvas) {
        if (ASMUtils.getInterface("63787f0eda3fe65717db2204f13ade38", 17) != null) {
            ASMUtils.getInterface("63787f0eda3fe65717db2204f13ade38", 17).accessFunc(17, new Object[]{canvas}, this);
            return;
        }

        // The radii array holds x,y pairs clockwise from the top-left, so only the top-left and
        // bottom-left corners are rounded; the square covers 0 to iconWidth in both directions.
        final Path path = new Path();
        //只有左上角和左下角为圆角
        path.addRoundRect(new RectF(0, 0, iconWidth, iconWidth), new float[]{cornerRadius, cornerRadius, 0, 0, 0, 0, cornerRadius, cornerRadius}, Direction.CW);
        canvas.drawPath(path, fillPaint);
    }

    /**
     * 绘制文字。包含计算文字块宽度
     *
     * @param canvas
     * @param textLayout
     * @param paint
     * @return 返回文字画范围的宽度
     */
    private float drawTextLayout(Canvas canvas, Layout textLayout, Paint paint) {
        if (ASMUtils.getInterface("63787f0eda3fe65717db2204f13ade38", 18) != null) {
            return (float) ASMUtils.getInterface("63787f0eda3fe65717db2204f13ade38", 18).accessFunc(18, new Object[]{canvas, textLayout, paint}, this);
        }

        // A null layout draws nothing and returns 0, while drawBorder still draws the empty box.
        if (textLayout != null) {
            Rect bound = getBounds();
            int height = bound.height();
            float textWidth = getTextBlockWidth(textLayout);
            //整个Label用于绘制主文字的范围宽度
            if (textLayout == mainTextLayout) {
                textWidth = bound.width();
            }

            drawRoundRect(canvas, paint, textWidth);

            canvas.save();
            // The text is centered in the area right of the icon; for example, width 86, iconWidth
            // 26 and line width 50 give dx = 26 + (86 - 26 - 50) / 2 = 31. The vertical offset
            // centers the layout height, adjusted by its top and bottom padding, using integer
            // division.
            float dx = iconWidth + (textWidth - iconWidth - textLayout.getLineWidth(0)) / 2.0f;
            canvas.translate(dx, (height - textLayout.getHeight() + textLayout.getTopPadding() + textLayout.getBottomPadding()) / 2);
            textLayout.draw(canvas);
            canvas.restore();
            return textWidth;
        }
        return 0;
    }

    /**
     * 填充圆角矩形色块
     *
     * @param canvas
     * @param paint
     * @param blockWidth 矩形的宽
     */
    private void drawRoundRect(Canvas canvas, Paint paint, float blockWidth) {
        if (ASMUtils.getInterface("63787f0eda3fe65717db2204f13ade38", 19) != null) {
            ASMUtils.getInterface("63787f0eda3fe65717db2204f13ade38", 19).accessFunc(19, new Object[]{canvas, paint, blockWidth}, this);
            return;
        }
        final int blockHeight = getBounds().height();
        // Inset by half the stroke width so it lines up with the border drawn on the same edges.
        // verticalPadding is split with integer division; for example, stroke 2, verticalPadding 6
        // and height 26 give top 4 and bottom 22.
        final float padding = borderPaint.getStrokeWidth() / 2;
        RectF rect = new RectF(padding, padding + verticalPadding / 2, blockWidth - padding, blockHeight - padding - verticalPadding / 2);
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint);
    }

    private void drawBorder(Canvas canvas, float blockWidth) {
        if (ASMUtils.getInterface("63787f0eda3fe65717db2204f13ade38", 20) != null) {
            ASMUtils.getInterface("63787f0eda3fe65717db2204f13ade38", 20).accessFunc(20, new Object[]{canvas, blockWidth}, this);
            return;
        }
        //画边框
        Rect r = getBounds();
        final int wc = r.width();
        final int hc = r.height();
        final float padding = borderPaint.getStrokeWidth() / 2;
        // Uses the same insets as drawRoundRect but always the full bounds width; a stroke
        // centered on this rectangle stays inside the bounds.
        RectF rect = new RectF(padding, padding + verticalPadding / 2, wc - padding, hc - padding - verticalPadding / 2);
        borderPaint.setStyle(Style.STROKE);
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, borderPaint);
    }

    /**
     * Nothing happens when a load starts; the label keeps drawing whatever icon it had.
     */
    @Override
    public void onLoadingStarted(String s, ImageView imageView) {
        if (ASMUtils.getInterface("63787f0eda3fe65717db2204f13ade38", 21) != null) {
            ASMUtils.getInterface("63787f0eda3fe65717db2204f13ade38", 21).accessFunc(21, new Object[]{s, imageView}, this);
            return;
        }

    }

    /**
     * On failure iconDrawable is left as it was, so the label draws without an icon or with the
     * earlier one.
     */
    @Override
    public void onLoadingFailed(String s, ImageView imageView, Throwable throwable) {
        if (ASMUtils.getInterface("63787f0eda3fe65717db2204f13ade38", 22) != null) {
            ASMUtils.getInterface("63787f0eda3fe65717db2204f13ade38", 22).accessFunc(22, new Object[]{s, imageView, throwable}, this);
            return;
        }

    }

    @Override
    public void onLoadingComplete(String imageUrl, ImageView imageView, Bitmap bitmap) {
        if (ASMUtils.getInterface("63787f0eda3fe65717db2204f13ade38", 23) != null) {
            ASMUtils.getInterface("63787f0eda3fe65717db2204f13ade38", 23).accessFunc(23, new Object[]{imageUrl, imageView, bitmap}, this);
            return;
        }

        // A result whose URL no longer equals iconUrl is dropped, so a late load for an earlier
        // model does not replace the current icon; invalidateSelf asks for a redraw with the new
        // bitmap.
        if (bitmap == null) return;
        if (!TextUtils.isEmpty(iconUrl) && iconUrl.equals(imageUrl)) {
            iconDrawable = new BitmapDrawable(resources, bitmap);
            iconDrawable.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
            invalidateSelf();
        }
    }
}
