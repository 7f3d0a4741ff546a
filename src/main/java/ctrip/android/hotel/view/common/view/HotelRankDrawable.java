/*
 * Draws hotel rank marks as one horizontal row of identical bitmaps: a number of stars or
 * diamonds, or one label image. setType picks the bitmap and count, works out the vertical offset
 * that centres the items in a fixed total height, and sets the bounds to match; draw then repeats
 * the bitmap from left to right. All images are decoded once per class and shared by every
 * instance. Sizes are dp values converted to pixels.
 */
package ctrip.android.hotel.view.common.view;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.hotel.contract.R;
import ctrip.base.component.CtripBaseApplication;
import ctrip.foundation.util.DeviceUtil;

/**
 * 酒店排星
 *
 */
public class HotelRankDrawable extends Drawable {
    /**
     * Label items are wider than stars. TOTAL_HEIGHT is the bounds height, and items are centred
     * inside it.
     */
    private static final int LABEL_WIDTH = DeviceUtil.getPixelFromDip(28.5f);
    private static final int LABEL_HEIGHT = DeviceUtil.getPixelFromDip(15f);
    private static final int STAR_WIDTH = DeviceUtil.getPixelFromDip(10f);
    private static final int STAR_HEIGHT = DeviceUtil.getPixelFromDip(10f);
    private static final int TOTAL_HEIGHT = DeviceUtil.getPixelFromDip(15f);

    /** 排星前边距 */
    private static final int PADDING = DeviceUtil.getPixelFromDip(0f);
    /** 排星间隙 */
    private static final int SPACING = DeviceUtil.getPixelFromDip(0f);

    /**
     * Decoded once when the class loads and shared by all instances.
     */
    private static final Bitmap STAR_BITMAP = BitmapFactory.decodeResource(CtripBaseApplication.getInstance().getResources(), R.drawable.hotel_star_rank);
    private static final Bitmap DIAMOND_BITMAP = BitmapFactory.decodeResource(CtripBaseApplication.getInstance().getResources(), R.drawable.hotel_diamond_rank);
    private static final Bitmap STAR_DISABLE_BITMAP = BitmapFactory.decodeResource(CtripBaseApplication.getInstance().getResources(), R.drawable.hotel_star_rank_disable);
    private static final Bitmap DIAMOND_DISABLE_BITMAP = BitmapFactory.decodeResource(CtripBaseApplication.getInstance().getResources(), R.drawable.hotel_diamond_rank_disable);

    /** 排星数量 */
    private int count = 1;
    /** 星型 */
    private Bitmap bitmap = STAR_BITMAP;
    /** 类型 */
    private int type;
    /** 图片 */
    private static final Bitmap[] LABEL_BITMAPS = new Bitmap[]{
            BitmapFactory.decodeResource(CtripBaseApplication.getInstance().getResources(), R.drawable.hotel_label_rank_21),
            BitmapFactory.decodeResource(CtripBaseApplication.getInstance().getResources(), R.drawable.hotel_label_rank_21),
            BitmapFactory.decodeResource(CtripBaseApplication.getInstance().getResources(), R.drawable.hotel_label_rank_3),
            BitmapFactory.decodeResource(CtripBaseApplication.getInstance().getResources(), R.drawable.hotel_label_rank_4),
            BitmapFactory.decodeResource(CtripBaseApplication.getInstance().getResources(), R.drawable.hotel_label_rank_5)
    };
    /**
     * Vertical offset of every item, computed in setType.
     */
    private int top;
    /**
     * Index into LABEL_BITMAPS, used only for the label type.
     */
    private int labelIndex = 1;

    public HotelRankDrawable() {
    }

    /**
     * 设置类型
     *
     * @param type  类型
     * @param count 数量
     */
    public void setType(int type, int count, boolean deformation) {
        if (ASMUtils.getInterface("d00af4cceba3ecedf221d025bb6a9bbf", 1) != null) {
            ASMUtils.getInterface("d00af4cceba3ecedf221d025bb6a9bbf", 1).accessFunc(1, new Object[]{new Integer(type), new Integer(count), new Byte(deformation ? (byte) 1 : (byte) 0)}, this);
            return;
        }
        // The type is stored even when it is not one of the three RankType values. Because
        // itemWidth and itemHeight only test for labelRating, such a type uses star sizes.
        this.type = type;
        if (type == RankType.starRating) {
            // A true deformation flag picks the normal image, and false picks the disabled one.
            bitmap = deformation ? STAR_BITMAP : STAR_DISABLE_BITMAP;
        } else if (type == RankType.diamondRating) {
            bitmap = deformation ? DIAMOND_BITMAP : DIAMOND_DISABLE_BITMAP;
        } else if (type == RankType.labelRating) {
            // Counts below 1 give index 0, 1 to 5 give count−1, and above 5 give 4. For example, 3
            // gives index 2 (the rank_3 image), and 7 gives index 4.
            labelIndex = count >= 1 ? count > 5 ? 4 : count - 1 : 0;
            // A label is always drawn once, whatever count was passed.
            this.count = 1;
            bitmap = deformation ? LABEL_BITMAPS[labelIndex] : LABEL_BITMAPS[labelIndex];
        } else {
            // An unknown type draws stars.
            bitmap = STAR_BITMAP;
        }

        // A negative count is ignored and the previous count (initially 1) stays. A count of 0
        // draws nothing.
        if (type != RankType.labelRating && count >= 0) {
            this.count = count;
        }
        // Integer division centres the item. If TOTAL_HEIGHT were 45 px and STAR_HEIGHT 30 px, top
        // is 7; labels have equal heights, so top is 0.
        top = (TOTAL_HEIGHT - itemHeight()) / 2;
        updateBounds();
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        if (ASMUtils.getInterface("d00af4cceba3ecedf221d025bb6a9bbf", 2) != null) {
            ASMUtils.getInterface("d00af4cceba3ecedf221d025bb6a9bbf", 2).accessFunc(2, new Object[]{canvas}, this);
            return;
        }
        // With no bitmap set, the star image is drawn.
        if (bitmap == null) {
            bitmap = STAR_BITMAP;
        }
        int left = PADDING;
        Rect rect = new Rect();
        rect.top = top;
        rect.bottom = rect.top + itemHeight();
        // The whole bitmap (null source rect) is scaled into each item rect. With 3 items 30 px
        // wide and SPACING 0, the lefts are 0, 30 and 60.
        for (int i = 0; i < count; i++) {
            rect.left = left;
            rect.right = left + itemWidth();
            canvas.drawBitmap(bitmap, null, rect, null);
            left = left + itemWidth() + SPACING;
        }
    }

    private void updateBounds() {
        if (ASMUtils.getInterface("d00af4cceba3ecedf221d025bb6a9bbf", 6) != null) {
            ASMUtils.getInterface("d00af4cceba3ecedf221d025bb6a9bbf", 6).accessFunc(6, new Object[0], this);
            return;
        }
        // Width is count×itemWidth + 2×PADDING + SPACING×(count−1); for 3 items of 30 px with zero
        // padding and spacing, that is 90.
        setBounds(0, 0, contentWidth() + horizontalPadding() + spacingWidth(), TOTAL_HEIGHT);
    }

    public int getTotalWidth() {
        if (ASMUtils.getInterface("d00af4cceba3ecedf221d025bb6a9bbf", 7) != null) {
            return (int) ASMUtils.getInterface("d00af4cceba3ecedf221d025bb6a9bbf", 7).accessFunc(7, new Object[0], this);
        }
        // Same formula as the bounds width, so callers can size a view before drawing.
        return contentWidth() + horizontalPadding() + spacingWidth();
    }

    private int contentWidth() {
        if (ASMUtils.getInterface("d00af4cceba3ecedf221d025bb6a9bbf", 8) != null) {
            return (int) ASMUtils.getInterface("d00af4cceba3ecedf221d025bb6a9bbf", 8).accessFunc(8, new Object[0], this);
        }
        return count * itemWidth();
    }

    private int itemWidth() {
        if (ASMUtils.getInterface("d00af4cceba3ecedf221d025bb6a9bbf", 9) != null) {
            return (int) ASMUtils.getInterface("d00af4cceba3ecedf221d025bb6a9bbf", 9).accessFunc(9, new Object[0], this);
        }
        return type == RankType.labelRating ? LABEL_WIDTH : STAR_WIDTH;
    }

    private int itemHeight() {
        if (ASMUtils.getInterface("d00af4cceba3ecedf221d025bb6a9bbf", 10) != null) {
            return (int) ASMUtils.getInterface("d00af4cceba3ecedf221d025bb6a9bbf", 10).accessFunc(10, new Object[0], this);
        }
        return type == RankType.labelRating ? LABEL_HEIGHT : STAR_HEIGHT;
    }

    private int horizontalPadding() {
        if (ASMUtils.getInterface("d00af4cceba3ecedf221d025bb6a9bbf", 11) != null) {
            return (int) ASMUtils.getInterface("d00af4cceba3ecedf221d025bb6a9bbf", 11).accessFunc(11, new Object[0], this);
        }
        return PADDING * 2;
    }

    private int spacingWidth() {
        if (ASMUtils.getInterface("d00af4cceba3ecedf221d025bb6a9bbf", 12) != null) {
            return (int) ASMUtils.getInterface("d00af4cceba3ecedf221d025bb6a9bbf", 12).accessFunc(12, new Object[0], this);
        }
        // One gap fewer than items; with count 0 this is −SPACING.
        return 0 + SPACING * (count - 1);
    }

    @Override
    public void setAlpha(int alpha) {
        // Alpha is not applied anywhere; draw uses a null paint.
        if (ASMUtils.getInterface("d00af4cceba3ecedf221d025bb6a9bbf", 3) != null) {
            ASMUtils.getInterface("d00af4cceba3ecedf221d025bb6a9bbf", 3).accessFunc(3, new Object[]{new Integer(alpha)}, this);
        }
    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {
        // The color filter is likewise not applied.
        if (ASMUtils.getInterface("d00af4cceba3ecedf221d025bb6a9bbf", 4) != null) {
            ASMUtils.getInterface("d00af4cceba3ecedf221d025bb6a9bbf", 4).accessFunc(4, new Object[]{colorFilter}, this);
        }
    }

    @Override
    public int getOpacity() {
        if (ASMUtils.getInterface("d00af4cceba3ecedf221d025bb6a9bbf", 5) != null) {
            return (int) ASMUtils.getInterface("d00af4cceba3ecedf221d025bb6a9bbf", 5).accessFunc(5, new Object[0], this);
        }
        // Reported as translucent, so the bitmaps' transparent pixels may show what is behind.
        return PixelFormat.TRANSLUCENT;
    }

    /**
     * Values accepted by setType's type parameter.
     */
    public interface RankType {
        int starRating = 0;
        int diamondRating = 1;
        int labelRating = 2;
    }

}
