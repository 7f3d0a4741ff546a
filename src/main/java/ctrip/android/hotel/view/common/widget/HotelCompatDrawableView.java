/*
 * Builds a TextView's background and text colors from XML attributes. The constructor reads every
 * attribute into fields and resizes compound drawables. Each onMeasure pass then turns those
 * fields into normal, pressed and selected GradientDrawables, stacks them in one StateListDrawable
 * that becomes the background, and sets state-dependent text colors. onDraw can add a dashed line
 * or a dotted circle over the text. Each method first asks ASMUtils for a dispatcher under its own
 * number; when one is returned, the call is handed to it and the method's own body is skipped.
 */
package ctrip.android.hotel.view.common.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathDashPathEffect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.RippleDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.miderel.patchdispatcher.ASMUtils;
import com.miderel.patchdispatcher.IChangeDispatcher;

import ctrip.android.hotel.R;

public class HotelCompatDrawableView extends TextView {

    /**
     * Bit masks tested against cornerPosition by hasCornerFlag; cornerPosition is a sum of these,
     * e.g. 5 means top-left (1) plus bottom-right (4).
     */
    private int cornerTopLeftFlag = 1;
    private int cornerTopRightFlag = 1 << 1;
    private int cornerBottomRightFlag = 1 << 2;
    private int cornerBottomLeftFlag = 1 << 3;

    /**
     * 0 rectangle, 1 oval, 2 line, 3 ring, as mapped in onMeasure; other values leave the
     * drawables' shapes as they are.
     */
    private int shape = 0;
    /**
     * A color of 0 is treated as unset: solid fills, strokes, text colors and the ripple are
     * applied only when their color is non-zero, so fully transparent black cannot be chosen.
     */
    private int normalSolidColor = 0;
    private int pressedSolidColor = 0;
    private int selectedSolidColor = 0;
    private int defaultTextColor = 0;
    private int normalTextColor = 0;
    private int selectedTextColor = 0;
    private int normalStrokeColor = 0;
    private int normalStrokeWidth = 0;
    private int pressedStrokeColor = 0;
    private int pressedStrokeWidth = 0;
    private int dashStyle = 0;
    private int dashGap = 0;
    private int dashLength = 0;
    private int dashColor = 0;
    private int cornerRadius = 0;
    private int cornerPosition = 0;
    private int normalStartColor = 0;
    private int normalEndColor = 0;
    /**
     * Scratch array reused in onMeasure; it ends up holding the pressed gradient colors passed to
     * pressedDrawable.setColors.
     */
    private int[] normalGradientColors = new int[2];
    private int[] statePressed = new int[]{android.R.attr.state_pressed};
    private int[] stateSelected = new int[]{android.R.attr.state_selected};
    /**
     * State sets and color array for the ripple ColorStateList: one pressed entry mapped to
     * rippleColors[0], which onMeasure fills with rippleColor.
     */
    private int[][] rippleStates = new int[][]{statePressed};
    private int[] emptyState = new int[]{};
    private int[] rippleColors = new int[1];
    private int pressedStartColor = 0;
    private int pressedEndColor = 0;
    /**
     * -1 means no gradient; 0 gives a top-to-bottom gradient and 1 a left-to-right one, built from
     * the matching start and end colors.
     */
    private int pressedOrientation = -1;
    private int normalOrientation = -1;
    private boolean rippleEnabled = false;
    private int rippleColor = 0;
    private GradientDrawable normalDrawable = new GradientDrawable();
    private GradientDrawable pressedDrawable = new GradientDrawable();
    private GradientDrawable selectedDrawable = new GradientDrawable();
    /**
     * Single background container set in onMeasure; entries are added to it on each onMeasure
     * call.
     */
    private StateListDrawable stateDrawable = new StateListDrawable();

    public HotelCompatDrawableView(Context context) {
        this(context, null);
    }

    public HotelCompatDrawableView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Attributes are read after super, so TextView has already set up any compound drawables
     * declared in XML, which applyCompoundDrawableBounds then resizes.
     */
    public HotelCompatDrawableView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyAttributes(context, attrs);
    }

    private void applyAttributes(Context context, AttributeSet attrs) {
        if (ASMUtils.getInterface("85f91c35657e39319a9d8cfa605a4d0f", 1) != null) {
            ASMUtils.getInterface("85f91c35657e39319a9d8cfa605a4d0f", 1).accessFunc(1, new Object[]{context, attrs}, this);
            return;
        }
        // Values are read by raw index into the HotelCompatDrawableView styleable, so these
        // indices must stay in step with that styleable's attribute order; absent attributes fall
        // back to the given defaults.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.HotelCompatDrawableView);
        shape = ta.getInt(30, 0);
        normalSolidColor = ta.getColor(10, 0);
        pressedSolidColor = ta.getColor(21, 0);
        selectedSolidColor = ta.getColor(28, 0);
        normalStrokeColor = ta.getColor(31, 0);
        normalTextColor = ta.getColor(22, 0);
        selectedTextColor = ta.getColor(29, 0);
        defaultTextColor = ta.getColor(16, 0);
        normalStrokeWidth = ta.getDimensionPixelSize(32, 0);
        pressedStrokeColor = ta.getColor(23, 0);
        pressedStrokeWidth = ta.getDimensionPixelSize(24, 0);
        cornerRadius = ta.getDimensionPixelSize(5, 0);
        // The default -1 selects one radius for all corners in onMeasure; any other value is read
        // as a mask of the corner flags.
        cornerPosition = ta.getInt(4, -1);
        normalStartColor = ta.getColor(12, -1);
        normalEndColor = ta.getColor(11, -1);
        pressedStartColor = ta.getColor(19, -1);
        pressedEndColor = ta.getColor(18, -1);
        pressedOrientation = ta.getInt(20, -1);
        normalOrientation = ta.getInt(17, -1);
        dashStyle = ta.getInt(9, 0);
        dashColor = ta.getColor(6, -1);
        dashGap = ta.getDimensionPixelOffset(8, 0);
        dashLength = ta.getDimensionPixelOffset(7, 0);
        rippleEnabled = ta.getBoolean(13, false);
        rippleColor = ta.getColor(27, 0);
        // Must run before recycle, because it reads further size attributes from the same
        // TypedArray.
        applyCompoundDrawableBounds(ta);
        ta.recycle();
    }

    /**
     * Resizes each present compound drawable to a width and height from attributes, falling back
     * to a default icon size, then reapplies all four. setCompoundDrawables uses the drawables'
     * bounds as they stand, which is why the bounds are set first.
     */
    private void applyCompoundDrawableBounds(TypedArray ta) {
        if (ASMUtils.getInterface("85f91c35657e39319a9d8cfa605a4d0f", 2) != null) {
            ASMUtils.getInterface("85f91c35657e39319a9d8cfa605a4d0f", 2).accessFunc(2, new Object[]{ta}, this);
            return;
        }
        // getCompoundDrawables returns left, top, right, bottom, matching indices 0 to 3 below.
        Drawable[] drawables = getCompoundDrawables();
        if (drawables != null && drawables.length >= 4) {
            int defaultIconWidth = ta.getDimensionPixelOffset(1, -1);
            int defaultIconHeight = ta.getDimensionPixelOffset(0, -1);
            // One DrawableBounds is shared by all four sides, and trySetSize overwrites it, so an
            // explicit size on one side becomes the fallback for later sides. With no default
            // size, a 20x20 left icon makes an unsized right icon 20x20 too. Sides are handled in
            // the order left, right, top, bottom.
            DrawableBounds defaultBounds = new DrawableBounds(defaultIconWidth, defaultIconHeight);
            Drawable leftDrawable = drawables[0];
            if (leftDrawable != null) {
                int leftWidth = ta.getDimensionPixelOffset(15, -1);
                int leftHeight = ta.getDimensionPixelOffset(14, -1);
                // When trySetSize returns false, for example when only one of width and height is
                // set, the drawable keeps its existing bounds.
                if (defaultBounds.trySetSize(leftWidth, leftHeight)) {
                    leftDrawable.setBounds(0, 0, defaultBounds.width, defaultBounds.height);
                }
            }

            Drawable rightDrawable = drawables[2];
            if (rightDrawable != null) {
                int rightWidth = ta.getDimensionPixelOffset(26, -1);
                int rightHeight = ta.getDimensionPixelOffset(25, -1);
                if (defaultBounds.trySetSize(rightWidth, rightHeight)) {
                    rightDrawable.setBounds(0, 0, defaultBounds.width, defaultBounds.height);
                }
            }

            Drawable topDrawable = drawables[1];
            if (topDrawable != null) {
                int topWidth = ta.getDimensionPixelOffset(34, -1);
                int topHeight = ta.getDimensionPixelOffset(33, -1);
                if (defaultBounds.trySetSize(topWidth, topHeight)) {
                    topDrawable.setBounds(0, 0, defaultBounds.width, defaultBounds.height);
                }
            }

            Drawable bottomDrawable = drawables[3];
            if (bottomDrawable != null) {
                int bottomWidth = ta.getDimensionPixelOffset(3, -1);
                int bottomHeight = ta.getDimensionPixelOffset(2, -1);
                if (defaultBounds.trySetSize(bottomWidth, bottomHeight)) {
                    bottomDrawable.setBounds(0, 0, defaultBounds.width, defaultBounds.height);
                }
            }

            setCompoundDrawables(leftDrawable, topDrawable, rightDrawable, bottomDrawable);
        }

    }

    /**
     * The background and text colors are rebuilt here after the normal measure; the dispatcher
     * path skips both super.onMeasure and this setup.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (ASMUtils.getInterface("85f91c35657e39319a9d8cfa605a4d0f", 3) != null) {
            ASMUtils.getInterface("85f91c35657e39319a9d8cfa605a4d0f", 3)
                    .accessFunc(3, new Object[]{new Integer(widthMeasureSpec), new Integer(heightMeasureSpec)}, this);
            return;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // A gradient orientation takes priority over normalSolidColor, which is used only when no
        // orientation is set and the color is non-zero.
        normalGradientColors[0] = normalStartColor;
        normalGradientColors[1] = normalEndColor;
        if (normalOrientation == 0) {
            normalDrawable.setColors(new int[] {normalStartColor, normalEndColor});
            normalDrawable.setOrientation(GradientDrawable.Orientation.TOP_BOTTOM);
        } else if (normalOrientation == 1) {
            normalDrawable.setColors(new int[] {normalStartColor, normalEndColor});
            normalDrawable.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT);
        } else if (normalSolidColor != 0) {
            normalDrawable.setColor(normalSolidColor);
        }

        // The normal and pressed drawables follow shape, while the selected drawable is set to a
        // rectangle for every listed shape value.
        if (shape == 0) {
            normalDrawable.setShape(GradientDrawable.RECTANGLE);
            pressedDrawable.setShape(GradientDrawable.RECTANGLE);
            selectedDrawable.setShape(GradientDrawable.RECTANGLE);
        } else if (shape == 1) {
            normalDrawable.setShape(GradientDrawable.OVAL);
            pressedDrawable.setShape(GradientDrawable.OVAL);
            selectedDrawable.setShape(GradientDrawable.RECTANGLE);
        } else if (shape == 2) {
            normalDrawable.setShape(GradientDrawable.LINE);
            pressedDrawable.setShape(GradientDrawable.LINE);
            selectedDrawable.setShape(GradientDrawable.RECTANGLE);
        } else if (shape == 3) {
            normalDrawable.setShape(GradientDrawable.RING);
            pressedDrawable.setShape(GradientDrawable.RING);
            selectedDrawable.setShape(GradientDrawable.RECTANGLE);
        }

        // applyDimension with COMPLEX_UNIT_PX returns the value unchanged, so cornerRadius is used
        // directly as pixels. Otherwise each drawable gets its own radii array from
        // getCornerRadiusByPosition.
        if (cornerPosition == -1) {
            normalDrawable.setCornerRadius(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, (float) cornerRadius, getResources().getDisplayMetrics()));
            pressedDrawable.setCornerRadius(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, (float) cornerRadius, getResources().getDisplayMetrics()));
            selectedDrawable.setCornerRadius(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, (float) cornerRadius, getResources().getDisplayMetrics()));
        } else {
            normalDrawable.setCornerRadii(getCornerRadiusByPosition());
            pressedDrawable.setCornerRadii(getCornerRadiusByPosition());
            selectedDrawable.setCornerRadii(getCornerRadiusByPosition());
        }

        // A stroke is applied only with both a non-zero color and a positive width; the selected
        // drawable is given no stroke.
        if (normalStrokeColor != 0 && normalStrokeWidth > 0) {
            normalDrawable.setStroke(normalStrokeWidth, normalStrokeColor);
        }

        if (pressedStrokeColor != 0 && pressedStrokeWidth > 0) {
            pressedDrawable.setStroke(pressedStrokeWidth, pressedStrokeColor);
        }

        // The pressed gradient goes through the shared array. pressedDrawable is added for the
        // pressed state only when it received a gradient or a solid color.
        normalGradientColors[0] = pressedStartColor;
        normalGradientColors[1] = pressedEndColor;
        if (pressedOrientation == 0) {
            pressedDrawable.setColors(normalGradientColors);
            pressedDrawable.setOrientation(GradientDrawable.Orientation.TOP_BOTTOM);
            stateDrawable.addState(statePressed, pressedDrawable);
        } else if (pressedOrientation == 1) {
            pressedDrawable.setColors(normalGradientColors);
            pressedDrawable.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT);
            stateDrawable.addState(statePressed, pressedDrawable);
        } else if (pressedSolidColor != 0) {
            pressedDrawable.setColor(pressedSolidColor);
            stateDrawable.addState(statePressed, pressedDrawable);
        }

        // Selected fill and entry are added only for a non-zero selectedSolidColor; the selected
        // drawable gets no gradient.
        if (selectedSolidColor != 0) {
            selectedDrawable.setColor(selectedSolidColor);
            stateDrawable.addState(stateSelected, selectedDrawable);
        }

        // RippleDrawable exists from Lollipop on, hence the version check. The ripple uses
        // normalDrawable as both content and mask and is added as another pressed entry.
        // StateListDrawable picks the first matching entry, so the ripple shows on press only when
        // no pressed entry was added above it.
        if (rippleEnabled && rippleColor != 0 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            rippleColors[0] = rippleColor;
            ColorStateList colorStateList = this.createColorStateList(rippleStates, rippleColors);
            RippleDrawable rippleDrawable = this.createRippleDrawable(colorStateList, normalDrawable, normalDrawable);
            stateDrawable.addState(statePressed, rippleDrawable);
        }

        // The empty state set matches every state, so this catch-all must be added last or it
        // would hide the pressed and selected entries.
        stateDrawable.addState(emptyState, normalDrawable);
        setBackground(stateDrawable);
        // The view shows normalTextColor while pressed and defaultTextColor otherwise. When
        // selectedTextColor is also set, the block below calls setTextColor again and replaces
        // this list, so pressed and selected text colors are not combined.
        if (normalTextColor != 0 && defaultTextColor != 0) {
            int[] textColors = new int[]{normalTextColor, defaultTextColor};
            int[][] statesList = new int[][]{new int[]{android.R.attr.state_pressed}, new int[]{}};
            ColorStateList colorList = this.createColorStateList(statesList, textColors);
            setTextColor(colorList);
        }

        if (selectedTextColor != 0 && defaultTextColor != 0) {
            int[] textColors = new int[]{selectedTextColor, defaultTextColor};
            int[][] statesList = new int[][]{new int[]{android.R.attr.state_selected}, new int[]{}};
            ColorStateList colorList = this.createColorStateList(statesList, textColors);
            setTextColor(colorList);
        }
    }

    private RippleDrawable createRippleDrawable(ColorStateList colorStateList, Drawable content, Drawable mask) {
        if (ASMUtils.getInterface("85f91c35657e39319a9d8cfa605a4d0f", 4) != null) {
            return (RippleDrawable) ASMUtils.getInterface("85f91c35657e39319a9d8cfa605a4d0f", 4)
                    .accessFunc(4, new Object[]{colorStateList, content, mask}, this);
        }
        return new RippleDrawable(colorStateList, content, mask);
    }

    private ColorStateList createColorStateList(int[][] statesList, int[] textColors) {
        if (ASMUtils.getInterface("85f91c35657e39319a9d8cfa605a4d0f", 5) != null) {
            return (ColorStateList) ASMUtils.getInterface("85f91c35657e39319a9d8cfa605a4d0f", 5)
                    .accessFunc(5, new Object[]{statesList, textColors}, this);
        }
        return new ColorStateList(statesList, textColors);
    }

    /**
     * Builds the 8-value array that GradientDrawable.setCornerRadii expects: an x and y radius per
     * corner, in the order top-left, top-right, bottom-right, bottom-left. Flagged corners get
     * cornerRadius on both axes and the rest stay square; e.g. cornerPosition 3 with radius 8
     * gives {8,8,8,8,0,0,0,0}.
     */
    private float[] getCornerRadiusByPosition() {
        if (ASMUtils.getInterface("85f91c35657e39319a9d8cfa605a4d0f", 6) != null) {
            return (float[]) ASMUtils.getInterface("85f91c35657e39319a9d8cfa605a4d0f", 6)
                    .accessFunc(6, new Object[0], this);
        }
        float[] corners = new float[]{(float) 0, (float) 0, (float) 0, (float) 0, (float) 0, (float) 0, (float) 0, (float) 0};
        if (hasCornerFlag(cornerPosition, cornerTopLeftFlag)) {
            corners[0] = (float) cornerRadius;
            corners[1] = (float) cornerRadius;
        }

        if (hasCornerFlag(cornerPosition, cornerTopRightFlag)) {
            corners[2] = (float) cornerRadius;
            corners[3] = (float) cornerRadius;
        }

        if (hasCornerFlag(cornerPosition, cornerBottomRightFlag)) {
            corners[4] = (float) cornerRadius;
            corners[5] = (float) cornerRadius;
        }

        if (hasCornerFlag(cornerPosition, cornerBottomLeftFlag)) {
            corners[6] = (float) cornerRadius;
            corners[7] = (float) cornerRadius;
        }

        return corners;
    }

    /**
     * The decoration is drawn after the text, so it lies on top. Nothing is drawn unless the dash
     * length, dash gap and dash color are all set.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        if (ASMUtils.getInterface("85f91c35657e39319a9d8cfa605a4d0f", 8) != null) {
            ASMUtils.getInterface("85f91c35657e39319a9d8cfa605a4d0f", 8).accessFunc(8, new Object[]{canvas}, this);
            return;
        }
        super.onDraw(canvas);
        if (dashLength > 0 && dashGap > 0 && dashColor != 0) {
            // Flag 1 is Paint.ANTI_ALIAS_FLAG.
            Paint paint = new Paint(1);
            paint.setColor(dashColor);
            paint.setStyle(Paint.Style.STROKE);
            int centerHeight = this.getHeight() / 2;
            Path path;
            // Style 0 draws a dashed horizontal line across the full width at half the height,
            // dashLength pixels on and dashGap pixels off; e.g. 6 and 4 repeat every 10 pixels.
            if (dashStyle == 0) {
                paint.setPathEffect(new DashPathEffect(new float[]{(float) dashLength, (float) dashGap}, (float) 0));
                path = new Path();
                path.reset();
                path.moveTo((float) 0, (float) centerHeight);
                path.lineTo((float) this.getWidth(), (float) centerHeight);
                canvas.drawPath(path, paint);
            }

            // Style 1 builds a circle of radius dashLength centred on the left edge at half
            // height. The circle serves both as the stamp shape, repeated every dashGap pixels and
            // rotated along the path, and as the path it is stamped along.
            if (dashStyle == 1) {
                path = new Path();
                path.reset();
                path.addCircle((float) 0, (float) centerHeight, (float) dashLength, Path.Direction.CW);
                paint.setPathEffect(new PathDashPathEffect(path, (float) dashGap, (float) 0, PathDashPathEffect.Style.ROTATE));
                canvas.drawPath(path, paint);
            }

        }
    }

    /**
     * True when every bit of queryFlag is also set in targetFlag, because OR-ing then adds no new
     * bits. E.g. target 5 (0101) with query 4 gives 5, which is true; with query 2 it gives 7,
     * which is false.
     */
    private boolean hasCornerFlag(int targetFlag, int queryFlag) {
        IChangeDispatcher dispatcher = ASMUtils.getInterface("85f91c35657e39319a9d8cfa605a4d0f", 7);
        if (dispatcher != null) {
            return (Boolean) ASMUtils.getInterface("85f91c35657e39319a9d8cfa605a4d0f", 7)
                    .accessFunc(7, new Object[]{new Integer(targetFlag), new Integer(queryFlag)}, this);
        }
        return (targetFlag | queryFlag) == targetFlag;
    }

    /**
     * Width and height pair starting from the default icon size; -1 means unset.
     */
    class DrawableBounds {
        public int width = -1;
        public int height = -1;

        public DrawableBounds(int width, int height) {
            this.width = width;
            this.height = height;
        }

        /**
         * There are three outcomes. If both values are positive, they replace the stored size and
         * the method returns true. If both are exactly -1 (attribute absent), the stored size is
         * kept and the method returns true only if it is positive. Any other mix, such as one side
         * set or a zero, returns false and leaves the stored size alone.
         */
        public boolean trySetSize(int width, int height) {
            if (ASMUtils.getInterface("84537af3ad5e795f5db0712b62570f68", 1) != null) {
                return (Boolean) ASMUtils.getInterface("84537af3ad5e795f5db0712b62570f68", 1)
                        .accessFunc(1, new Object[]{new Integer(width), new Integer(height)}, this);
            }
            if (width > 0 && height > 0) {
                this.width = width;
                this.height = height;
                return true;
            } else if (width == -1 && height == -1) {
                return this.width > 0 && this.height > 0;
            } else {
                return false;
            }
        }
    }
}
