/*
 * Holds text styling (size, color string, weight, padding, vertical centering) and background
 * styling (on/off, paint style, stroke width, corner radii, color string) for one piece of text.
 * The only way to get an instance is the nested Builder. Builder starts from fixed defaults, and
 * each setter ignores the values it rejects and returns the builder for chaining. build copies the
 * builder's current values into a new instance through the private constructor. The getters hand
 * those values back unchanged. RoundCorner clamps negative radii to zero, while Padding keeps
 * values as given.
 */
package ctrip.android.hotel.view.common.widget.text;

import android.graphics.Paint;
import android.text.TextUtils;

import com.miderel.patchdispatcher.ASMUtils;

public class HotelAlignTextStyle {

    /**
     * Always positive when built by Builder, which drops values of zero or less; the default is
     * 12, and no unit is applied here.
     */
    private float textSize;

    /**
     * When built by Builder this always starts with '#', but it is never parsed or checked as a
     * color here.
     */
    private String textColor;

    private boolean bold;

    /**
     * Never null when built by Builder, because setPadding ignores null.
     */
    private Padding padding;

    private boolean verticalCenter;

    private boolean needBackground;

    private Paint.Style backGroundType;

    /**
     * Builder's default is 3.
     */
    private int strokeWidth;

    /**
     * Never null when built by Builder, and its radii are never negative because RoundCorner
     * clamps them.
     */
    private RoundCorner roundCorner;

    /**
     * Prefixed with '#' in the same way as textColor; Builder's default is "#ffffff".
     */
    private String backGroundColor;

    public float getTextSize() {
        // Each getter asks ASMUtils.getInterface for a handler at its own index. When one exists,
        // the getter returns that handler's accessFunc result cast to the field's type instead of
        // the stored field.
        if (ASMUtils.getInterface("cf299f56c8b73958bd688602c62a44db", 1) != null) {
            return (float) ASMUtils.getInterface("cf299f56c8b73958bd688602c62a44db", 1).accessFunc(1, new Object[0], this);
        }
        return textSize;
    }

    public String getTextColor() {
        if (ASMUtils.getInterface("cf299f56c8b73958bd688602c62a44db", 2) != null) {
            return (String) ASMUtils.getInterface("cf299f56c8b73958bd688602c62a44db", 2).accessFunc(2, new Object[0], this);
        }
        return textColor;
    }

    public boolean isBold() {
        if (ASMUtils.getInterface("cf299f56c8b73958bd688602c62a44db", 3) != null) {
            return (boolean) ASMUtils.getInterface("cf299f56c8b73958bd688602c62a44db", 3).accessFunc(3, new Object[0], this);
        }
        return bold;
    }

    public Padding getPadding() {
        if (ASMUtils.getInterface("cf299f56c8b73958bd688602c62a44db", 4) != null) {
            return (Padding) ASMUtils.getInterface("cf299f56c8b73958bd688602c62a44db", 4).accessFunc(4, new Object[0], this);
        }
        return padding;
    }

    public boolean isVerticalCenter() {
        if (ASMUtils.getInterface("cf299f56c8b73958bd688602c62a44db", 5) != null) {
            return (boolean) ASMUtils.getInterface("cf299f56c8b73958bd688602c62a44db", 5).accessFunc(5, new Object[0], this);
        }
        return verticalCenter;
    }

    public boolean isNeedBackground() {
        if (ASMUtils.getInterface("cf299f56c8b73958bd688602c62a44db", 6) != null) {
            return (boolean) ASMUtils.getInterface("cf299f56c8b73958bd688602c62a44db", 6).accessFunc(6, new Object[0], this);
        }
        return needBackground;
    }

    public Paint.Style getBackGroundType() {
        if (ASMUtils.getInterface("cf299f56c8b73958bd688602c62a44db", 7) != null) {
            return (Paint.Style) ASMUtils.getInterface("cf299f56c8b73958bd688602c62a44db", 7).accessFunc(7, new Object[0], this);
        }
        return backGroundType;
    }

    public int getStrokeWidth() {
        if (ASMUtils.getInterface("cf299f56c8b73958bd688602c62a44db", 8) != null) {
            return (int) ASMUtils.getInterface("cf299f56c8b73958bd688602c62a44db", 8).accessFunc(8, new Object[0], this);
        }
        return strokeWidth;
    }

    public RoundCorner getRoundCorner() {
        if (ASMUtils.getInterface("cf299f56c8b73958bd688602c62a44db", 9) != null) {
            return (RoundCorner) ASMUtils.getInterface("cf299f56c8b73958bd688602c62a44db", 9).accessFunc(9, new Object[0], this);
        }
        return roundCorner;
    }

    public String getBackGroundColor() {
        if (ASMUtils.getInterface("cf299f56c8b73958bd688602c62a44db", 10) != null) {
            return (String) ASMUtils.getInterface("cf299f56c8b73958bd688602c62a44db", 10).accessFunc(10, new Object[0], this);
        }
        return backGroundColor;
    }

    /**
     * Only Builder.build calls this. It assigns all ten values exactly as passed, with no checks
     * of its own, so any validation comes from Builder's setters.
     */
    private HotelAlignTextStyle(float textSize, String textColor, boolean bold, Padding padding, boolean verticalCenter, boolean needBackground, Paint.Style backGroundType, int strokeWidth, RoundCorner roundCorner, String backGroundColor) {
        this.textSize = textSize;
        this.textColor = textColor;
        this.bold = bold;
        this.padding = padding;
        this.verticalCenter = verticalCenter;
        this.needBackground = needBackground;
        this.backGroundType = backGroundType;
        this.strokeWidth = strokeWidth;
        this.roundCorner = roundCorner;
        this.backGroundColor = backGroundColor;
    }

    private HotelAlignTextStyle() {
    }

    /**
     * Holds four corner radii in clockwise order from top-left. Every constructor routes through
     * the four-argument one, so no stored radius is negative.
     */
    public static class RoundCorner {
        int topLeft;
        int topRight;
        int bottomRight;
        int bottomLeft;

        public RoundCorner() {
            this(0, 0, 0, 0);
        }

        public RoundCorner(int topLeft, int topRight, int bottomRight, int bottomLeft) {
            // Each negative value becomes 0 on its own, e.g. new RoundCorner(-4, 6, 0, 2) stores
            // 0, 6, 0, 2.
            this.topLeft = topLeft < 0 ? 0 : topLeft;
            this.topRight = topRight < 0 ? 0 : topRight;
            this.bottomRight = bottomRight < 0 ? 0 : bottomRight;
            this.bottomLeft = bottomLeft < 0 ? 0 : bottomLeft;
        }

        /**
         * Applies one radius to all four corners, so a negative argument gives four zeros.
         */
        public RoundCorner(int all) {
            this(all, all, all, all);
        }

    }

    /**
     * Unlike RoundCorner, values are stored as given, negatives included. The argument order is
     * top, left, bottom, right.
     */
    public static class Padding {
        int left, top, right, bottom;

        /**
         * Each argument is assigned by name. For example, new Padding(1, 2, 3, 4) gives top 1,
         * left 2, bottom 3 and right 4, even though the fields are declared left, top, right,
         * bottom.
         */
        public Padding(int top, int left, int bottom, int right) {
            this.left = left;
            this.top = top;
            this.right = right;
            this.bottom = bottom;
        }

        public Padding() {
            this(0, 0, 0, 0);
        }
    }

    /**
     * Holds the values the next build will use; a field keeps its default when its setter is never
     * called or rejects its argument. The same builder can build again after further setter calls,
     * and each build reads the values as they are at that moment.
     */
    public static class Builder {
        private float textSize = 12;
        private String textColor = "#000000";
        private boolean bold = false;
        private Padding padding = new Padding();
        private boolean verticalCenter = false;
        private boolean needBackground = false;
        private Paint.Style backGroundType = Paint.Style.FILL;
        private int strokeWidth = 3;
        private RoundCorner roundCorner = new RoundCorner();
        private String backGroundColor = "#ffffff";

        public Builder setTextSize(float textSize) {
            // As in the getters, a handler replaces the body, and its result, cast to Builder, is
            // what the caller chains on.
            if (ASMUtils.getInterface("d9ce72161210e893abdadbb4f36d0ce7", 1) != null) {
                return (Builder) ASMUtils.getInterface("d9ce72161210e893abdadbb4f36d0ce7", 1).accessFunc(1, new Object[]{new Float(textSize)}, this);
            }
            // Zero and negative sizes are ignored and the previous size is kept, e.g.
            // setTextSize(-2) leaves the default 12.
            if (0 >= textSize) {
                return this;
            }
            this.textSize = textSize;
            return this;
        }

        public Builder setTextColor(String textColor) {
            if (ASMUtils.getInterface("d9ce72161210e893abdadbb4f36d0ce7", 2) != null) {
                return (Builder) ASMUtils.getInterface("d9ce72161210e893abdadbb4f36d0ce7", 2).accessFunc(2, new Object[]{textColor}, this);
            }
            // Null or empty keeps the current color. Any other string gets a leading '#' if it
            // lacks one, so "12ab34" is stored as "#12ab34" while "#12ab34" stays as it is.
            if (TextUtils.isEmpty(textColor)) {
                return this;
            }
            if (!textColor.startsWith("#")) {
                textColor = "#" + textColor;
            }
            this.textColor = textColor;
            return this;
        }

        public Builder setBold(boolean bold) {
            if (ASMUtils.getInterface("d9ce72161210e893abdadbb4f36d0ce7", 3) != null) {
                // The boolean reaches the handler boxed as a Byte of 1 or 0, the same encoding
                // setVerticalCenter and setNeedBackground use.
                return (Builder) ASMUtils.getInterface("d9ce72161210e893abdadbb4f36d0ce7", 3).accessFunc(3, new Object[]{new Byte(bold ? (byte) 1 : (byte) 0)}, this);
            }
            this.bold = bold;
            return this;
        }


        public Builder setPadding(Padding padding) {
            if (ASMUtils.getInterface("d9ce72161210e893abdadbb4f36d0ce7", 4) != null) {
                return (Builder) ASMUtils.getInterface("d9ce72161210e893abdadbb4f36d0ce7", 4).accessFunc(4, new Object[]{padding}, this);
            }
            // Ignoring null here is what keeps a built style from ever holding a null Padding.
            if (padding == null) {
                return this;
            }
            this.padding = padding;
            return this;
        }


        public Builder setVerticalCenter(boolean verticalCenter) {
            if (ASMUtils.getInterface("d9ce72161210e893abdadbb4f36d0ce7", 5) != null) {
                return (Builder) ASMUtils.getInterface("d9ce72161210e893abdadbb4f36d0ce7", 5).accessFunc(5, new Object[]{new Byte(verticalCenter ? (byte) 1 : (byte) 0)}, this);
            }
            this.verticalCenter = verticalCenter;
            return this;
        }


        public Builder setRoundCorner(RoundCorner roundCorner) {
            if (ASMUtils.getInterface("d9ce72161210e893abdadbb4f36d0ce7", 6) != null) {
                return (Builder) ASMUtils.getInterface("d9ce72161210e893abdadbb4f36d0ce7", 6).accessFunc(6, new Object[]{roundCorner}, this);
            }
            // As with padding, null keeps the current corners, which are all zero by default.
            if (null == roundCorner) {
                return this;
            }
            this.roundCorner = roundCorner;
            return this;
        }


        public Builder setBackGroundColor(String backGroundColor) {
            if (ASMUtils.getInterface("d9ce72161210e893abdadbb4f36d0ce7", 7) != null) {
                return (Builder) ASMUtils.getInterface("d9ce72161210e893abdadbb4f36d0ce7", 7).accessFunc(7, new Object[]{backGroundColor}, this);
            }
            // Uses the same rules as setTextColor: null or empty is ignored, and a missing '#' is
            // added.
            if (TextUtils.isEmpty(backGroundColor)) {
                return this;
            }
            if (!backGroundColor.startsWith("#")) {
                backGroundColor = "#" + backGroundColor;
            }
            this.backGroundColor = backGroundColor;
            return this;
        }

        public Builder setNeedBackground(boolean needBackground) {
            if (ASMUtils.getInterface("d9ce72161210e893abdadbb4f36d0ce7", 8) != null) {
                return (Builder) ASMUtils.getInterface("d9ce72161210e893abdadbb4f36d0ce7", 8).accessFunc(8, new Object[]{new Byte(needBackground ? (byte) 1 : (byte) 0)}, this);
            }
            this.needBackground = needBackground;
            return this;
        }

        public Builder setBackGroundType(Paint.Style backGroundType) {
            if (ASMUtils.getInterface("d9ce72161210e893abdadbb4f36d0ce7", 9) != null) {
                return (Builder) ASMUtils.getInterface("d9ce72161210e893abdadbb4f36d0ce7", 9).accessFunc(9, new Object[]{backGroundType}, this);
            }
            // Unlike setPadding and setRoundCorner, there is no null check, so null can reach the
            // built style.
            this.backGroundType = backGroundType;
            return this;
        }

        public Builder setStrokeWidth(int strokeWidth) {
            if (ASMUtils.getInterface("d9ce72161210e893abdadbb4f36d0ce7", 10) != null) {
                return (Builder) ASMUtils.getInterface("d9ce72161210e893abdadbb4f36d0ce7", 10).accessFunc(10, new Object[]{new Integer(strokeWidth)}, this);
            }
            // Stored as given, with no lower bound, unlike setTextSize.
            this.strokeWidth = strokeWidth;
            return this;
        }


        public HotelAlignTextStyle build() {
            if (ASMUtils.getInterface("d9ce72161210e893abdadbb4f36d0ce7", 11) != null) {
                return (HotelAlignTextStyle) ASMUtils.getInterface("d9ce72161210e893abdadbb4f36d0ce7", 11).accessFunc(11, new Object[0], this);
            }
            // Padding and RoundCorner are passed by reference. Every style built from this builder
            // shares those objects until new ones are set, so a change to their package-visible
            // fields shows up in all of those styles.
            return new HotelAlignTextStyle(this.textSize, this.textColor, this.bold, this.padding, this.verticalCenter,
                    this.needBackground, this.backGroundType, this.strokeWidth, this.roundCorner, backGroundColor);
        }
    }
}
