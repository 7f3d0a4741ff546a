/*
 * Draws a label made of an icon cell followed by one line of text inside the drawable's bounds.
 * The text comes from the model's main tag: setLabelModel clears the cached Layout and the next
 * measure rebuilds it through the shared layout maker. The measured width is the text width plus
 * padding plus iconWidth; the height is the text height alone. The icon is either passed to
 * refresh or fetched by URL on the first layout after refresh. onLoadingComplete wraps the bitmap,
 * sizes it to the icon dimensions, tints it for a full room and invalidates. Every method except
 * the constructor first hands the call to ASMUtils.getInterface's object when one is returned,
 * skipping its own body.
 */
package ctrip.android.hotel.view.common.widget.label;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.TextUtils;
import android.widget.ImageView;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.hotel.framework.extension.color.HotelColorCompat;
import ctrip.android.hotel.framework.model.HotelTagBasicViewModel;
import ctrip.android.hotel.framework.model.HotelTagViewModel;
import ctrip.business.imageloader.CtripImageLoader;
import ctrip.business.imageloader.listener.ImageLoadListener;
import ctrip.business.util.DeviceInfoUtil;
import ctrip.foundation.util.DeviceUtil;
import ctrip.foundation.util.StringUtil;

public class HotelIconLabelAndTextDrawable extends HotelLabelBaseDrawable implements ImageLoadListener {
    private Drawable iconDrawable;
    private String imageUrl;
    /**
     * Makes layout start at most one load per refresh; refresh sets it back to false.
     */
    private boolean imageRequested = false;
    private HotelLabelTextLayoutMaker textLayoutMaker = HotelLabelTextLayoutMaker.getInstance();
    /**
     * Cached single-line text; null means measure must build it again from labelModel.
     */
    private Layout textLayout;
    private HotelTagViewModel labelModel;
    /**
     * Added on both sides of the text, so the text cell is the first line's width plus twice this
     * value.
     */
    private int horizontalPadding = 0;
    private int iconWidth = 0;
    private int iconHeight = 0;
    /**
     * The full-room tint is applied only to bitmaps loaded after it is set, never to a drawable
     * passed to refresh.
     */
    private boolean fullRoom = false;
    private String fullRoomColor = "";
    /**
     * When set, resolveColor returns the parse of styleColorName for both text and underline,
     * ignoring the tag's colors and the fallbacks.
     */
    private boolean useStyleColor;
    private int styleColor;
    private String styleColorName;

    public HotelIconLabelAndTextDrawable() {
        horizontalPadding = DeviceInfoUtil.getPixelFromDip(2);
    }

    /**
     * Only stores values: nothing is measured or invalidated here, and the given drawable keeps
     * whatever bounds it already has. A new URL is loaded at the next layout.
     */
    public void refresh(Drawable drawable, String imgUrl, int width, int height) {
        if (ASMUtils.getInterface("28b7bb2a4db2b057ef4836a95f09564a", 1) != null) {
            ASMUtils.getInterface("28b7bb2a4db2b057ef4836a95f09564a", 1).accessFunc(1, new Object[]{drawable, imgUrl, new Integer(width), new Integer(height)}, this);
            return;
        }

        this.iconDrawable = drawable;
        this.imageUrl = imgUrl;
        this.imageRequested = false;
        this.iconWidth = width;
        this.iconHeight = height;
    }

    public void setLabelModel(HotelTagViewModel labelModel) {
        if (ASMUtils.getInterface("28b7bb2a4db2b057ef4836a95f09564a", 2) != null) {
            ASMUtils.getInterface("28b7bb2a4db2b057ef4836a95f09564a", 2).accessFunc(2, new Object[]{labelModel}, this);
            return;
        }

        this.labelModel = labelModel;
        // Clearing the layout makes the next measure rebuild the text from the new model;
        // invalidateSelf only asks for a redraw and does not measure.
        resetTextLayout();
        invalidateSelf();
    }

    public void setIsFullRoom(boolean fullRoom, String fullRoomColor) {
        if (ASMUtils.getInterface("28b7bb2a4db2b057ef4836a95f09564a", 3) != null) {
            ASMUtils.getInterface("28b7bb2a4db2b057ef4836a95f09564a", 3).accessFunc(3, new Object[]{new Byte(fullRoom ? (byte) 1 : (byte) 0), fullRoomColor}, this);
            return;
        }

        // An icon that is already loaded keeps its current tint; the new values reach only later
        // loads.
        this.fullRoom = fullRoom;
        this.fullRoomColor = fullRoomColor;
    }

    public void setTextStyle(int color, String colorStr, boolean flag) {
        if (ASMUtils.getInterface("28b7bb2a4db2b057ef4836a95f09564a", 4) != null) {
            ASMUtils.getInterface("28b7bb2a4db2b057ef4836a95f09564a", 4).accessFunc(4, new Object[]{new Integer(color), colorStr, new Byte(flag ? (byte) 1 : (byte) 0)}, this);
            return;
        }

        // textLayout is not cleared here, so an already-built layout keeps its old color until
        // setLabelModel resets it.
        this.styleColor = color;
        this.styleColorName = colorStr;
        this.useStyleColor = flag;
    }

    private void resetTextLayout() {
        if (ASMUtils.getInterface("28b7bb2a4db2b057ef4836a95f09564a", 5) != null) {
            ASMUtils.getInterface("28b7bb2a4db2b057ef4836a95f09564a", 5).accessFunc(5, new Object[0], this);
            return;
        }

        textLayout = null;
    }

    @Override
    public void measure(int widthMeasureSpec, int heightMeasureSpec) {
        if (ASMUtils.getInterface("28b7bb2a4db2b057ef4836a95f09564a", 6) != null) {
            ASMUtils.getInterface("28b7bb2a4db2b057ef4836a95f09564a", 6).accessFunc(6, new Object[]{new Integer(widthMeasureSpec), new Integer(heightMeasureSpec)}, this);
            return;
        }

        if (textLayout == null && labelModel != null) {//主标测量
            buildTextLayout();
        }
        // With no model or an empty title, textLayout stays null and the size is 0 by 0 even when
        // an icon exists. For example, a 40px first line, 4px padding and a 20px icon give a width
        // of 40 + 8 + 20 = 68.
        measuredWidth = 0;
        measuredHeight = 0;
        if (textLayout != null) {
            measuredWidth += getLayoutWidth(textLayout) + iconWidth;
            measuredHeight = Math.max(measuredHeight, getLayoutHeight(textLayout));
        }
    }

    private void buildTextLayout() {
        if (ASMUtils.getInterface("28b7bb2a4db2b057ef4836a95f09564a", 7) != null) {
            ASMUtils.getInterface("28b7bb2a4db2b057ef4836a95f09564a", 7).accessFunc(7, new Object[0], this);
            return;
        }
        // labelModel, its styleViewModel and mainTagViewModel must all be non-null here, or a
        // NullPointerException is thrown.
        HotelTagBasicViewModel tagModel = labelModel.styleViewModel.mainTagViewModel;
        if (!TextUtils.isEmpty(tagModel.tagTitle)) {
            int sz = resolveTextSize(tagModel.tagFontSize, 12F);
            int color = resolveColor(tagModel.tagFontColor, Color.BLACK);
            textLayout = textLayoutMaker.makeTextLayout(tagModel.tagTitle, sz, color);
            // The underline stroke is 1.5dp in the tag's font color. It falls back to transparent
            // when that color cannot be parsed, unless the style override is on.
            if (showUnderline) {
                setStrokeAndColor(DeviceUtil.getPixelFromDip(1.5f), resolveColor(tagModel.tagFontColor, Color.TRANSPARENT));
            }
        }
    }

    /**
     * The style override is checked first, then the given string is parsed. Any exception from
     * Color.parseColor, for example on "abc", returns clr instead, while "#FF0000" parses to red.
     */
    private int resolveColor(String color, int clr) {
        if (ASMUtils.getInterface("28b7bb2a4db2b057ef4836a95f09564a", 8) != null) {
            return (int) ASMUtils.getInterface("28b7bb2a4db2b057ef4836a95f09564a", 8).accessFunc(8, new Object[]{color, new Integer(clr)}, this);
        }
        if (useStyleColor) {
            return HotelColorCompat.INSTANCE.parseColor(styleColorName);
        }
        try {
            return Color.parseColor(color);
        } catch (Exception e) {
        }
        return clr;
    }

    private int resolveTextSize(float sz, float def) {
        if (ASMUtils.getInterface("28b7bb2a4db2b057ef4836a95f09564a", 9) != null) {
            return (int) ASMUtils.getInterface("28b7bb2a4db2b057ef4836a95f09564a", 9).accessFunc(9, new Object[]{new Float(sz), new Float(def)}, this);
        }
        // For example, a font size of 14 gives 14dp in pixels; 0 or a negative size uses def,
        // which is 12dp from buildTextLayout.
        if (sz > 0) {
            return DeviceInfoUtil.getPixelFromDip(sz);
        }
        return DeviceInfoUtil.getPixelFromDip(def);
    }

    @Override
    public void layout(int l, int t, int r, int b) {
        if (ASMUtils.getInterface("28b7bb2a4db2b057ef4836a95f09564a", 10) != null) {
            ASMUtils.getInterface("28b7bb2a4db2b057ef4836a95f09564a", 10).accessFunc(10, new Object[]{new Integer(l), new Integer(t), new Integer(r), new Integer(b)}, this);
            return;
        }
        super.layout(l, t, r, b);
        // The flag is set right after the request, so later layouts don't fetch the same URL again
        // until refresh resets it.
        if (!TextUtils.isEmpty(imageUrl) && !imageRequested) {
            CtripImageLoader.getInstance().loadBitmap(imageUrl, this);
            imageRequested = true;
        }
    }

    @Override
    public void draw(Canvas canvas) {
        if (ASMUtils.getInterface("28b7bb2a4db2b057ef4836a95f09564a", 11) != null) {
            ASMUtils.getInterface("28b7bb2a4db2b057ef4836a95f09564a", 11).accessFunc(11, new Object[]{canvas}, this);
            return;
        }

        // A label with text but no icon yet (still loading, failed or no URL) still draws its text.
        if (iconDrawable != null || textLayout != null) {
            // save and restore wrap the move into bounds, so the underline below is drawn with the
            // canvas back in its original coordinates.
            canvas.save();
            //绘制坐标放移到当前drawable区域
            Rect bounds = getBounds();
            canvas.translate(bounds.left, bounds.top);

            drawIcon(canvas);
            // The vertical shift made in drawIcon is still in effect, so the text's position
            // includes it too; the restore below undoes both moves.
            canvas.translate(iconWidth, 0);
            drawTextLayout(canvas, textLayout);
            canvas.restore();
            if (showUnderline) {
                drawUnderline(canvas);
            }
        }
    }

    private void drawIcon(Canvas canvas) {
        if (ASMUtils.getInterface("28b7bb2a4db2b057ef4836a95f09564a", 12) != null) {
            ASMUtils.getInterface("28b7bb2a4db2b057ef4836a95f09564a", 12).accessFunc(12, new Object[]{canvas}, this);
            return;
        }
        int dh = getBounds().height();
        // Integer division centers the icon: a 41px-high bound and a 24px icon give (41 - 24) / 2
        // = 8, then 1dp is taken off.
        int margin = (dh - iconHeight) / 2;
        canvas.translate(0, margin - DeviceInfoUtil.getPixelFromDip(1));
        // With no icon its cell stays empty, and the text keeps the place it has beside the icon.
        if (iconDrawable != null) {
            // A loaded bitmap has bounds of 0, 0, iconWidth, iconHeight; a drawable from refresh
            // draws at whatever bounds it carries.
            iconDrawable.draw(canvas);
        }
    }

    private float drawTextLayout(Canvas canvas, Layout layout) {
        if (ASMUtils.getInterface("28b7bb2a4db2b057ef4836a95f09564a", 13) != null) {
            return (float) ASMUtils.getInterface("28b7bb2a4db2b057ef4836a95f09564a", 13).accessFunc(13, new Object[]{canvas, layout}, this);
        }
        if (layout != null) {
            int dh = getBounds().height();

            //需要知道文字的宽度
            float width = getLayoutWidth(layout);

            float left = horizontalPadding;
            // The arithmetic is all int, so the halving truncates before the 2dp lift. A 40px
            // bound with a 20px layout and no padding gives 10 minus 2dp.
            float top = (dh - layout.getHeight() + layout.getTopPadding() + layout.getBottomPadding()) / 2 - DeviceInfoUtil.getPixelFromDip(2);

            canvas.save();
            canvas.translate(left, top);
            layout.draw(canvas);
            canvas.restore();
            // The returned width is the same value that measure counts for the text cell.
            return width;
        }
        return 0;
    }

    private int getLayoutHeight(Layout layout) {
        if (ASMUtils.getInterface("28b7bb2a4db2b057ef4836a95f09564a", 14) != null) {
            return (int) ASMUtils.getInterface("28b7bb2a4db2b057ef4836a95f09564a", 14).accessFunc(14, new Object[]{layout}, this);
        }
        return layout.getHeight();
    }

    private float getLayoutWidth(Layout layout) {
        if (ASMUtils.getInterface("28b7bb2a4db2b057ef4836a95f09564a", 15) != null) {
            return (float) ASMUtils.getInterface("28b7bb2a4db2b057ef4836a95f09564a", 15).accessFunc(15, new Object[]{layout}, this);
        }
        return layout.getLineWidth(0) + horizontalPadding * 2;
    }

    @Override
    public void onLoadingStarted(String imageUri, ImageView view) {
        if (ASMUtils.getInterface("28b7bb2a4db2b057ef4836a95f09564a", 16) != null) {
            ASMUtils.getInterface("28b7bb2a4db2b057ef4836a95f09564a", 16).accessFunc(16, new Object[]{imageUri, view}, this);
            return;
        }

    }

    @Override
    public void onLoadingFailed(String imageUri, ImageView view, Throwable failReason) {
        if (ASMUtils.getInterface("28b7bb2a4db2b057ef4836a95f09564a", 17) != null) {
            ASMUtils.getInterface("28b7bb2a4db2b057ef4836a95f09564a", 17).accessFunc(17, new Object[]{imageUri, view, failReason}, this);
            return;
        }

    }

    @Override
    public void onLoadingComplete(String imageUri, ImageView view, Bitmap bt) {
        if (ASMUtils.getInterface("28b7bb2a4db2b057ef4836a95f09564a", 18) != null) {
            ASMUtils.getInterface("28b7bb2a4db2b057ef4836a95f09564a", 18).accessFunc(18, new Object[]{imageUri, view, bt}, this);
            return;
        }

        // The URL check drops results for an image that a later refresh has already replaced.
        if (!TextUtils.isEmpty(imageUrl) && imageUrl.equals(imageUri)) {
            iconDrawable = new BitmapDrawable(bt);
            iconDrawable.setBounds(0, 0, iconWidth, iconHeight);
            if (fullRoom && !StringUtil.emptyOrNull(fullRoomColor)) {
                iconDrawable.setTint(HotelColorCompat.INSTANCE.parseColor(fullRoomColor));
            }
            invalidateSelf();
        }
    }
}
