/*
 * A two-thumb price range slider: the constructor reads range, step and style values from XML
 * attributes, onSizeChanged lays out a horizontal track, and each Thumb stores its place as a
 * fraction 0..1 of that track. onDraw paints the end labels and ticks, the full track, the
 * highlighted span between the thumbs, and then each thumb with an optional price bubble.
 * onTouchEvent picks a thumb on ACTION_DOWN, snaps it to step indices while moving so it stays
 * minStepGap steps from the other, and reports the range to the listener on up or cancel. Thumb
 * bounds exist only after setLayout, which onSizeChanged calls, so drawing and hit tests rely on
 * layout having run.
 */
package ctrip.android.hotel.view.common.widget.RangeSelectBar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.TypeEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.NinePatch;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.hotel.R;

/**
 * Most methods here first ask ASMUtils.getInterface with a fixed key and index; when that returns
 * a handler, the arguments are boxed and passed to accessFunc, its result is returned, and the
 * local body below is skipped.
 */
public class HotelRangeSelectBar extends View {
    private int backgroundResId;
    /**
     * Decoded by loadBackground from backgroundResId and drawn as a nine-patch behind a dragged
     * thumb's price text; it stays null while backgroundResId is 0, so no bubble background is
     * drawn.
     */
    private Bitmap labelBackground;
    private int desiredHeight;
    /**
     * The height actually given to the view in onMeasure; onSizeChanged places the track relative
     * to it rather than to h.
     */
    private int measuredHeight;
    private int cornerRadius;
    /**
     * Track geometry in pixels, set in onSizeChanged; lineLeft and lineRight are inset by half a
     * thumb so thumb centres at positions 0 and 1 stay inside the view.
     */
    private int lineRight;
    private int lineLeft;
    private int lineBottom;
    private int lineTop;
    private int lineWidth;
    /**
     * In dp; dpToPx turns it into the gap between a bitmap thumb and its label and into extra
     * measured height.
     */
    private final int defaultSpacing = 3;
    private boolean hideLabels;
    private boolean hideLeftSlider;
    /**
     * Mirrors setEnabled; while false, onTouchEvent consumes every event without moving anything.
     */
    private boolean enabled = true;
    private int thumbResId;
    private float minValue;
    private float maxValue;
    /**
     * Number of steps across the track; when stepInterval > 0, setRules sets it to round(maxValue
     * / stepInterval), e.g. 1000 / 50 = 20.
     */
    private int stepCount = 1;
    /**
     * Price units per step; it also sets the cap shown in labels, maxValue - 2 * stepInterval
     * (1000 and 50 give 900).
     */
    private int stepInterval = 0;
    /**
     * Fraction of the track per step, 1 / stepCount; 20 steps give 0.05.
     */
    private float stepSize;
    /**
     * Colour of the highlighted span between the thumbs; activeColor below fills the whole track
     * behind it.
     */
    private int lineColor;
    private int activeColor;
    /**
     * Distance above lineTop of the baseline of the min and max end labels.
     */
    private int labelOffset;
    private int labelMargin;
    private int textSize;
    /**
     * End-label colours: activeTextColor when that end of the track lies inside the selected span,
     * inactiveColor otherwise.
     */
    private int inactiveColor;
    private int activeTextColor;
    private int tickWidth;
    private int tickHeight;
    private int indicatorTextSize;
    private int indicatorColor;
    /**
     * Used as the height of the price bubble above a thumb and added to the measured height.
     */
    private float strokeWidth;
    /**
     * Used as the track's thickness: lineBottom = lineTop + thumbHeight.
     */
    private int thumbHeight;
    /**
     * Thumb size in pixels; a thumb bitmap is scaled so its height matches it, and the circle
     * thumb's diameter equals it.
     */
    private int thumbWidth;
    private Paint labelPaint = new Paint();
    private Paint indicatorPaint = new Paint();
    private Paint linePaint = new Paint();
    private Paint textPaint = new Paint();
    private RectF lineRect = new RectF();
    private Thumb highThumb;
    private Thumb lowThumb;
    /**
     * Minimum number of step indices kept between the low and high thumbs; setIsHideLeftSB drops
     * it to 0 so the high thumb can reach the hidden low thumb's index.
     */
    private int minStepGap = 1;
    private OnRangeChangedListener listener;
    /**
     * Chosen on ACTION_DOWN and read by the later move and up events; the move handler can swap it
     * to the other thumb when both land on one index.
     */
    private Thumb activeThumb;
    private RectF tempRect = new RectF();
    /**
     * Derived from textPaint's font metrics in initPaints and used to centre bubble text
     * vertically.
     */
    private int textHeight;
    /**
     * Pixels by which the right end label is pulled left of its centred place.
     */
    private int maxPriceRightMargin;

    /**
     * One slider handle; left, right, top and bottom are its box at position 0, centred on
     * lineLeft, and drawing and hit tests add position * travelDistance to x.
     */
    private class Thumb {
        /**
         * Set while this thumb is dragged and cleared on up or cancel; it decides whether
         * drawThumb paints the price bubble.
         */
        public boolean labelVisible;
        private int width;
        private int height;
        private int left;
        private int right;
        private int top;
        private int bottom;
        /**
         * Pixel distance between positions 0 and 1, set to lineWidth by setLayout.
         */
        private int travelDistance;
        /**
         * Press effect from 0 to 1: move events raise it by 0.1, animateRelease brings it back to
         * 0; it scales the shadow by up to 10% and blends the body colour.
         */
        private float pressProgress = 0;
        /**
         * Fraction of the track from 0 to 1; setPosition clamps it, while setRules and the up
         * handler write it directly.
         */
        private float position;
        /**
         * Blends two ARGB colours channel by channel; fraction 0.5 between 0xFFFFFFFF and
         * 0xFFE7E7E7 gives red 255 + (231 - 255) * 0.5 = 243, so 0xFFF3F3F3.
         */
        final TypeEvaluator<Integer> colorEvaluator = new TypeEvaluator<Integer>() {
            @Override
            public Integer evaluate(float fraction, Integer startValue, Integer endValue) {
                return interpolateColor(fraction, startValue, endValue);
            }

            public Integer interpolateColor(float t, Integer color0, Integer color1) {
                if (ASMUtils.getInterface("3421e51c9dcee56d2c2858bea16901ab", 1) != null) {
                    return (Integer) ASMUtils.getInterface("3421e51c9dcee56d2c2858bea16901ab", 1).accessFunc(1, new Object[]{new Float(t),
                                color0, color1}, this);
                }
                // Each channel is interpolated on its own and truncated to int before being packed
                // back with Color.argb.
                int a = (int) (Color.alpha(color0) + (Color.alpha(color1) - Color.alpha(color0)) * t);
                int r = (int) (Color.red(color0) + (Color.red(color1) - Color.red(color0)) * t);
                int g = (int) (Color.green(color0) + (Color.green(color1) - Color.green(color0)) * t);
                int b = (int) (Color.blue(color0) + t * (Color.blue(color1) - Color.blue(color0)));
                return Color.argb(a, r, g, b);
            }
        };
        private Bitmap bitmap;
        private boolean isLeft;
        private Paint shadowPaint;
        private RadialGradient shadowGradient;
        private ValueAnimator animator;

        /**
         * A negative direction marks the low thumb; isLeft then picks the min label text and lets
         * hideLeftSlider hide it.
         */
        public Thumb(int direction) {
            if (direction < 0)
                isLeft = true;
            else
                isLeft = false;
        }

        /**
         * Centres a square box of side height on (x, y) and stores the travel distance; a positive
         * resId is decoded and scaled uniformly by thumbWidth / image height, so a 100 px tall
         * image with thumbWidth 68 is scaled by 0.68 to 68 px.
         */
        protected void setLayout(int x, int y, int height, int travel, int resId, Context context) {
            if (ASMUtils.getInterface("3c401729dad60f31bc0a46674ea9a70b", 1) != null) {
                ASMUtils.getInterface("3c401729dad60f31bc0a46674ea9a70b", 1).accessFunc(1, new Object[]{new Integer(x),
                            new Integer(y), new Integer(height), new Integer(travel), new Integer(resId), context}, this);
                return;
            }
            this.height = this.width = height;
            this.left = x - width / 2;
            this.right = x + width / 2;
            this.top = y - height / 2;
            this.bottom = y + height / 2;
            this.travelDistance = travel;
            if (resId > 0) {
                Bitmap bmp = BitmapFactory.decodeResource(context.getResources(), resId);
                if (bmp != null) {
                    Matrix matrix = new Matrix();
                    float s = (float) thumbWidth * 1 / (float) bmp.getHeight();
                    matrix.postScale(s, s); //长和宽放大缩小的比例
                    bitmap = Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(), bmp.getHeight(), matrix, true);
                }
            }
            // The radial shadow is built only for the drawn-circle thumb; drawThumbCircle uses
            // shadowPaint, and drawThumb reaches it only when bitmap is null, matching this
            // branch. A bitmap decoded by an earlier call is kept.
            if (bitmap == null) {
                shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                int centerX = width / 2;
                int centerY = height / 2;
                int radius = (int) (width * 0.5f);
                shadowGradient = new RadialGradient(centerX, centerY, (int) (radius * 0.95f), Color.BLACK, Color.TRANSPARENT, Shader.TileMode.CLAMP);
            }
        }

        /**
         * Shifts the canvas by the thumb's offset, then draws either the bitmap or the circle,
         * plus the price bubble while labelVisible; save and restore undo the translations for the
         * next thumb.
         */
        protected void drawThumb(Canvas canvas) {
            if (ASMUtils.getInterface("3c401729dad60f31bc0a46674ea9a70b", 2) != null) {
                ASMUtils.getInterface("3c401729dad60f31bc0a46674ea9a70b", 2).accessFunc(2, new Object[]{canvas}, this);
                return;
            }
            // A hidden low thumb is neither drawn nor, in ACTION_DOWN, hit-tested.
            if (hideLeftSlider && isLeft) return;
            int x = (int) (position * travelDistance);

            canvas.save();
            canvas.translate(x, 0);
            float[] ranges = getCurrentRange();
            String text;
            int availableHeight = 0;
            int dynamicWidth = 0;
            if (hideLabels) {
                labelVisible = false;
                text = "";
            } else {
                if (isLeft) {
                    text = "¥" + (int) ranges[0];
                } else {
                    int range = (int) ranges[1];
                    // Values above the cap show the cap with the suffix 以上 and no currency sign;
                    // e.g. max 1000, interval 50: 950 reads "900以上" while 900 reads "¥900".
                    if (range > maxValue - stepInterval * 2) {
                        text = (int) maxValue - stepInterval * 2 + "以上";
                    } else {
                        text = "¥" + range;
                    }
                }
                // The bubble is strokeWidth tall and as wide as the text plus left padding, but
                // never narrower than 1.5 times its height.
                availableHeight = (int) strokeWidth;
                dynamicWidth = (int) textPaint.measureText(text) + getPaddingLeft();
                if (dynamicWidth < availableHeight * 1.5f)
                    dynamicWidth = (int) (availableHeight * 1.5f);
            }

            // 分别绘制左右滑块
            if (bitmap != null) {
                // The bitmap is centred vertically on lineTop, the top edge of the track.
                canvas.drawBitmap(bitmap, left, lineTop - bitmap.getHeight() / 2, null);
                if (labelVisible) {
                    int dp3 = dpToPx(getContext(), defaultSpacing);
                    // The bubble sits above the bitmap, separated by labelMargin plus 3 dp.
                    int labelTop = bottom - bitmap.getHeight() - availableHeight - labelMargin - dp3;
                    // 自定绘制背景图
                    if (labelBackground != null) {
                        Rect rect = new Rect();
                        // Centres the bubble horizontally on the bitmap, whatever the bubble's
                        // width.
                        rect.left = left - (dynamicWidth / 2 - bitmap.getWidth() / 2);
                        rect.top = labelTop;
                        rect.right = rect.left + dynamicWidth;
                        rect.bottom = rect.top + availableHeight;
                        drawNinePatch(canvas, labelBackground, rect);
                    }

                    textPaint.setColor(Color.WHITE);
                    int textX = (int) (left + bitmap.getWidth() / 2 - textPaint.measureText(text) / 2);
                    // textX centres the text on the bitmap; the baseline is placed using the
                    // bubble height minus 3 dp and textHeight.
                    canvas.drawText(text, textX, labelTop + (availableHeight - dpToPx(getContext(), defaultSpacing)) / 2 - textHeight / 2, textPaint);
                }
            } else {
                // From here on coordinates are relative to the thumb box, so width / 2 is the
                // thumb's centre.
                canvas.translate(left, 0);
                // 绘制文本框
                if (labelVisible) {
                    // Same placement as the bitmap path, but the offset uses thumbWidth and there
                    // is no extra 3 dp.
                    int labelTop = bottom - thumbWidth - availableHeight - labelMargin;
                    // 自定绘制背景图
                    if (labelBackground != null) {
                        Rect rect = new Rect();
                        rect.left = width / 2 - dynamicWidth / 2;
                        rect.top = labelTop;
                        rect.right = rect.left + dynamicWidth;
                        rect.bottom = rect.top + availableHeight;
                        drawNinePatch(canvas, labelBackground, rect);
                    }

                    textPaint.setColor(Color.WHITE);
                    int textX = (int) (width / 2 - textPaint.measureText(text) / 2);
                    canvas.drawText(text, textX, labelTop + (availableHeight - dpToPx(getContext(), 4)) / 2 - textHeight / 2, textPaint);
                }
                drawThumbCircle(canvas);
            }

            canvas.restore();
        }

        /**
         * Builds a NinePatch from the chunk carried by the decoded bitmap and stretches it to fill
         * paddingRect.
         */
        public void drawNinePatch(Canvas canvas, Bitmap bitmap, Rect paddingRect) {
            if (ASMUtils.getInterface("3c401729dad60f31bc0a46674ea9a70b", 3) != null) {
                ASMUtils.getInterface("3c401729dad60f31bc0a46674ea9a70b", 3).accessFunc(3, new Object[]{canvas, bitmap,
                            paddingRect}, this);
                return;
            }
            NinePatch ninePatch = new NinePatch(bitmap, bitmap.getNinePatchChunk(), null);
            ninePatch.draw(canvas, paddingRect);
        }

        /**
         * Draws three layers: a shadow offset down by a quarter radius and scaled up with
         * pressProgress, a body blended from white toward 0xFFE7E7E7, and a 0xFFD7D7D7 outline;
         * centerY is the middle of the track.
         */
        private void drawThumbCircle(Canvas canvas) {
            if (ASMUtils.getInterface("3c401729dad60f31bc0a46674ea9a70b", 4) != null) {
                ASMUtils.getInterface("3c401729dad60f31bc0a46674ea9a70b", 4).accessFunc(4, new Object[]{canvas}, this);
                return;
            }
            final int centerX = width / 2;
            final int centerY = lineBottom - thumbHeight / 2;
            // 优先绘制底部阴影
            int radius = (int) (width * 0.5f);
            shadowPaint.setStyle(Paint.Style.FILL);
            canvas.save();
            canvas.translate(0, radius * 0.25f);
            // At pressProgress 1 the shadow is 1.1 times larger, scaled about the circle's centre.
            canvas.scale((pressProgress * 0.1f + 1), (pressProgress * 0.1f + 1), centerX, centerY);
            shadowPaint.setShader(shadowGradient);
            canvas.drawCircle(centerX, centerY, radius, shadowPaint);
            // Clearing the shader makes the body and ring draw in flat colours.
            shadowPaint.setShader(null);
            canvas.restore();

            // 绘制主体
            shadowPaint.setStyle(Paint.Style.FILL);
            shadowPaint.setColor(colorEvaluator.evaluate(pressProgress, Color.WHITE, 0xFFE7E7E7));
            canvas.drawCircle(centerX, centerY, radius, shadowPaint);

            // 绘制外圈
            shadowPaint.setStyle(Paint.Style.STROKE);
            shadowPaint.setColor(0xFFD7D7D7);
            canvas.drawCircle(centerX, centerY, radius, shadowPaint);
        }

        /**
         * Hit-tests the event against the thumb box shifted by its current offset; the bounds are
         * strict, so a touch exactly on an edge misses.
         */
        protected boolean isTouched(MotionEvent event) {
            if (ASMUtils.getInterface("3c401729dad60f31bc0a46674ea9a70b", 5) != null) {
                return (Boolean) ASMUtils.getInterface("3c401729dad60f31bc0a46674ea9a70b", 5).accessFunc(5, new Object[]{event}, this);
            }
            final float ex = event.getX();
            final float ey = event.getY();
            int x = (int) (travelDistance * position);
            return ex > left + x && ex < right + x && ey > top && ey < bottom;
        }

        /**
         * Clamps to [0, 1], so a drag past either end parks the thumb at that end.
         */
        private void setPosition(float progress) {
            if (ASMUtils.getInterface("3c401729dad60f31bc0a46674ea9a70b", 6) != null) {
                ASMUtils.getInterface("3c401729dad60f31bc0a46674ea9a70b", 6).accessFunc(6, new Object[]{new Float(progress)}, this);
                return;
            }
            if (progress < 0) {
                progress = 0;
            } else if (progress > 1) {
                progress = 1;
            }
            position = progress;
        }

        /**
         * Cancels any running release animation, then animates pressProgress from its current
         * value to 0 and redraws on each frame; the end listener forces exactly 0, and it also
         * runs when the animator is cancelled.
         */
        private void animateRelease() {
            if (ASMUtils.getInterface("3c401729dad60f31bc0a46674ea9a70b", 7) != null) {
                ASMUtils.getInterface("3c401729dad60f31bc0a46674ea9a70b", 7).accessFunc(7, new Object[0], this);
                return;
            }
            if (animator != null) {
                animator.cancel();
            }
            animator = ValueAnimator.ofFloat(pressProgress, 0);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    if (ASMUtils.getInterface("22fbd22d5619b6e5dab47e4feb3bbc89", 1) != null) {
                        ASMUtils.getInterface("22fbd22d5619b6e5dab47e4feb3bbc89", 1).accessFunc(1, new Object[]{animation}, this);
                        return;
                    }
                    pressProgress = (Float) animation.getAnimatedValue();
                    invalidate();
                }
            });
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    if (ASMUtils.getInterface("0cba1b6400ad726302dfcfbada8ec5a9", 1) != null) {
                        ASMUtils.getInterface("0cba1b6400ad726302dfcfbada8ec5a9", 1).accessFunc(1, new Object[]{animation}, this);
                        return;
                    }
                    pressProgress = 0;
                    invalidate();
                }
            });
            animator.start();
        }
    }

    public HotelRangeSelectBar(Context context) {
        this(context, null);
    }

    /**
     * Attributes are read by raw index into R.styleable.HotelRangeSelectBar, with dp defaults
     * converted through dpToPx.
     */
    public HotelRangeSelectBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.HotelRangeSelectBar);
        minValue = typedArray.getFloat(7, 0f);
        maxValue = typedArray.getFloat(6, 0f);
        stepCount = typedArray.getInt(0, 1);
        stepInterval = typedArray.getInt(8, 0);
        thumbResId = typedArray.getResourceId(22, 0);
        backgroundResId = typedArray.getResourceId(20, 0);
        lineColor = typedArray.getColor(4, 0x26AAF2);
        activeColor = typedArray.getColor(3, 0xD8D8D8);
        hideLabels = typedArray.getBoolean(1, false);
        labelOffset = (int) typedArray.getDimension(17, dpToPx(context, 17));
        labelMargin = (int) typedArray.getDimension(24, dpToPx(context, 0));
        textSize = (int) typedArray.getDimension(16, dpToPx(context, 12));
        inactiveColor = typedArray.getColor(14, 0x808080);
        activeTextColor = typedArray.getColor(15, 0x333333);
        tickWidth = (int) typedArray.getDimension(13, dpToPx(context, 2));
        tickHeight = (int) typedArray.getDimension(11, dpToPx(context, 4));
        indicatorTextSize = (int) typedArray.getDimension(12, dpToPx(context, 2));
        indicatorColor = typedArray.getColor(15, 0x9499A6);
        strokeWidth = typedArray.getDimension(19, 2);
        thumbHeight = (int) typedArray.getDimension(9, dpToPx(context, 2));
        thumbWidth = (int) typedArray.getDimension(23, dpToPx(context, 34));

        // Both thumbs must exist before setRules, which writes their positions.
        lowThumb = new Thumb(-1);
        highThumb = new Thumb(1);

        setRules(minValue, maxValue);
        // initPaints runs after the sizes and colours are read, since it copies them into the
        // paints.
        initPaints();
        loadBackground();
        typedArray.recycle();
    }

    /**
     * Hiding the low thumb drops minStepGap to 0, so snapping lets the high thumb share index 0
     * with it; no redraw is requested here.
     */
    public void setIsHideLeftSB(boolean isHide) {
        if (ASMUtils.getInterface("f74e1c32736ff201deff5e7e9dd31d7c", 1) != null) {
            ASMUtils.getInterface("f74e1c32736ff201deff5e7e9dd31d7c", 1).accessFunc(1, new Object[]{new Byte(isHide ? (byte) 1
                            : (byte) 0)}, this);
            return;
        }
        hideLeftSlider = isHide;
        minStepGap = isHide ? 0 : 1;
    }

    // 滑块和标签背景图
    public void setThumbResource(int thumbResId, int backgroundResId) {
        if (ASMUtils.getInterface("f74e1c32736ff201deff5e7e9dd31d7c", 2) != null) {
            ASMUtils.getInterface("f74e1c32736ff201deff5e7e9dd31d7c", 2).accessFunc(2, new Object[]{new Integer(thumbResId),
                        new Integer(backgroundResId)}, this);
            return;
        }
        if (thumbResId > 0) {
            this.thumbResId = thumbResId;
            if (lowThumb != null) {
                lowThumb.setLayout(lineLeft, lineBottom, thumbWidth, lineWidth, this.thumbResId, getContext());
            }
            if (highThumb != null) {
                highThumb.setLayout(lineLeft, lineBottom, thumbWidth, lineWidth, this.thumbResId, getContext());
            }
        }
        if (backgroundResId > 0) {
            this.backgroundResId = backgroundResId;
            loadBackground();
        }
    }

    /**
     * Applies the colours to the matching paints and redraws; lineColor is read by onDraw
     * directly.
     */
    public void setLineStyle(int activeColor, int lineColor, int inactiveColor, int activeTextColor, int indicatorColor) {
        if (ASMUtils.getInterface("f74e1c32736ff201deff5e7e9dd31d7c", 3) != null) {
            ASMUtils.getInterface("f74e1c32736ff201deff5e7e9dd31d7c", 3).accessFunc(3, new Object[]{new Integer(activeColor),
                        new Integer(lineColor), new Integer(inactiveColor), new Integer(activeTextColor),
                        new Integer(indicatorColor)}, this);
            return;
        }
        this.activeColor = activeColor;
        this.lineColor = lineColor;

        if (linePaint != null) {
            linePaint.setColor(this.activeColor);
        }
        if (textPaint != null) {
            textPaint.setColor(this.activeColor);
        }

        this.inactiveColor = inactiveColor;
        if (labelPaint != null) {
            labelPaint.setColor(this.inactiveColor);
        }

        this.activeTextColor = activeTextColor;

        this.indicatorColor = indicatorColor;
        if (indicatorPaint != null) {
            indicatorPaint.setColor(this.indicatorColor);
        }

        invalidate();
    }

    /**
     * Multiplies by screen density and adds 0.5 before truncating to round; at density 1.5, 3 dp
     * gives 4.5 + 0.5 = 5 px.
     */
    private int dpToPx(Context context, float dps) {
        if (ASMUtils.getInterface("f74e1c32736ff201deff5e7e9dd31d7c", 18) != null) {
            return (Integer) ASMUtils.getInterface("f74e1c32736ff201deff5e7e9dd31d7c", 18).accessFunc(18, new Object[]{
                        context, new Float(dps)}, this);
        }
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dps * scale + 0.5f);
    }

    /**
     * Only the height is changed: it is forced EXACTLY to the smaller of the height spec's size
     * and desiredHeight, and the width spec is passed on unchanged.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (ASMUtils.getInterface("f74e1c32736ff201deff5e7e9dd31d7c", 4) != null) {
            ASMUtils.getInterface("f74e1c32736ff201deff5e7e9dd31d7c", 4).accessFunc(4, new Object[]{new Integer(widthMeasureSpec),
                        new Integer(heightMeasureSpec)}, this);
            return;
        }
        int desiredWidth = MeasureSpec.getSize(heightMeasureSpec);


        // Height
        desiredHeight = (int) strokeWidth + thumbWidth + getPaddingTop() + getPaddingBottom() + labelMargin + dpToPx(getContext(), defaultSpacing);
        measuredHeight = Math.min(desiredWidth, desiredHeight);
        // Measure the height
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(measuredHeight, MeasureSpec.EXACTLY);

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Insets the track by half a thumb plus padding, e.g. w 1080, no padding, thumbWidth 102:
     * lineLeft 51, lineRight 1029, lineWidth 978; vertically the track sits half a thumb above the
     * bottom padding.
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        if (ASMUtils.getInterface("f74e1c32736ff201deff5e7e9dd31d7c", 5) != null) {
            ASMUtils.getInterface("f74e1c32736ff201deff5e7e9dd31d7c", 5).accessFunc(5, new Object[]{new Integer(w),
                        new Integer(h), new Integer(oldw), new Integer(oldh)}, this);
            return;
        }
        super.onSizeChanged(w, h, oldw, oldh);
        lineLeft = getPaddingLeft() + thumbWidth / 2;
        lineRight = w - lineLeft - getPaddingRight();

        lineTop = measuredHeight - thumbWidth / 2 - getPaddingBottom() - thumbHeight / 2;
        lineBottom = lineTop + thumbHeight;

        lineWidth = lineRight - lineLeft;

        lineRect.set(lineLeft, lineTop, lineRight, lineBottom);
        // Corner radius is 45% of the line thickness
        cornerRadius = (int) ((lineBottom - lineTop) * 0.45f);
        // Both thumbs start centred on lineLeft with travel lineWidth, so position 1 puts a
        // thumb's centre on lineRight.
        lowThumb.setLayout(lineLeft, lineBottom, thumbWidth, lineWidth, thumbResId, getContext());
        highThumb.setLayout(lineLeft, lineBottom, thumbWidth, lineWidth, thumbResId, getContext());
    }

    /**
     * Returns lineTop, the y of the track's top edge, not its thickness.
     */
    public int getLineHeight() {
        if (ASMUtils.getInterface("f74e1c32736ff201deff5e7e9dd31d7c", 6) != null) {
            return (Integer) ASMUtils.getInterface("f74e1c32736ff201deff5e7e9dd31d7c", 6).accessFunc(6, new Object[0], this);
        }
        return lineTop;
    }

    public int getLineWidth() {
        if (ASMUtils.getInterface("f74e1c32736ff201deff5e7e9dd31d7c", 7) != null) {
            return (Integer) ASMUtils.getInterface("f74e1c32736ff201deff5e7e9dd31d7c", 7).accessFunc(7, new Object[0], this);
        }
        return lineWidth;
    }

    /**
     * Draws in order: end labels and ticks, the full track in activeColor, the selected span in
     * lineColor, and the thumbs last, so they cover the track.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        if (ASMUtils.getInterface("f74e1c32736ff201deff5e7e9dd31d7c", 8) != null) {
            ASMUtils.getInterface("f74e1c32736ff201deff5e7e9dd31d7c", 8).accessFunc(8, new Object[]{canvas}, this);
            return;
        }
        super.onDraw(canvas);
        // left is the low thumb box's left edge and right the high thumb's centre, both at their
        // current offsets.
        float left = lowThumb.left + lowThumb.travelDistance * lowThumb.position;
        float right = highThumb.left + highThumb.travelDistance * highThumb.position + highThumb.width / 2;
        // 绘制左侧文本
        String leftText = "¥" + (int) minValue;
        textPaint.setColor(activeColor);
        // Half the text width, so the label is centred on lineLeft.
        float leftTextWidth = labelPaint.measureText(leftText) / 2;
        float leftX = lineLeft - leftTextWidth;
        float labelTop = lineTop - labelOffset;
        // The min label uses activeTextColor only while lineLeft lies between left and right.
        labelPaint.setColor(left <= lineLeft && lineLeft <= right ? activeTextColor : inactiveColor);
        canvas.drawText(leftText, leftX, labelTop, labelPaint);
        // 绘制刻度
        tempRect.set(lineLeft, lineBottom - thumbHeight - tickHeight, lineLeft + tickWidth, lineBottom - thumbHeight);
        canvas.drawRect(tempRect, indicatorPaint);

        // 绘制右侧文本
        String rightText = "¥" + ((int) maxValue - stepInterval * 2) + "以上";
        float rightTextWidth = labelPaint.measureText(rightText) / 2;
        float rightX = lineRight - rightTextWidth;
        labelPaint.setColor(left <= lineRight && lineRight <= right ? activeTextColor : inactiveColor);
        canvas.drawText(rightText, rightX - maxPriceRightMargin, labelTop, labelPaint);
        tempRect.set(lineRight, lineBottom - thumbHeight - tickHeight, lineRight + tickWidth, lineBottom - thumbHeight);
        canvas.drawRect(tempRect, indicatorPaint);

        linePaint.setColor(activeColor);
        canvas.drawRoundRect(lineRect, cornerRadius, cornerRadius, linePaint);

        linePaint.setColor(lineColor);
        // Adding half a thumb width turns left into the low thumb's centre, so the span runs
        // centre to centre.
        canvas.drawRect(left + lowThumb.width / 2, lineTop, right, lineBottom, linePaint);

        lowThumb.drawThumb(canvas);
        highThumb.drawThumb(canvas);
    }

    /**
     * textHeight must be read after setTextSize, since it comes from textPaint's font metrics.
     */
    private void initPaints() {
        if (ASMUtils.getInterface("f74e1c32736ff201deff5e7e9dd31d7c", 9) != null) {
            ASMUtils.getInterface("f74e1c32736ff201deff5e7e9dd31d7c", 9).accessFunc(9, new Object[0], this);
            return;
        }
        linePaint.setStyle(Paint.Style.FILL);
        linePaint.setColor(activeColor);
        linePaint.setAntiAlias(true);

        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setColor(activeColor);
        textPaint.setTextSize(textSize);
        textPaint.setAntiAlias(true);
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        textHeight = (int) Math.ceil(fm.ascent + fm.descent);

        labelPaint.setStyle(Paint.Style.FILL);
        labelPaint.setColor(inactiveColor);
        labelPaint.setTextSize(textSize);
        labelPaint.setAntiAlias(true);

        indicatorPaint.setStyle(Paint.Style.FILL);
        indicatorPaint.setColor(indicatorColor);
        indicatorPaint.setTextSize(indicatorTextSize);
        indicatorPaint.setAntiAlias(true);
    }

    /**
     * A resource id of 0 leaves the current labelBackground untouched.
     */
    private void loadBackground() {
        if (ASMUtils.getInterface("f74e1c32736ff201deff5e7e9dd31d7c", 10) != null) {
            ASMUtils.getInterface("f74e1c32736ff201deff5e7e9dd31d7c", 10).accessFunc(10, new Object[0], this);
            return;
        }
        if (backgroundResId != 0) {
            labelBackground = BitmapFactory.decodeResource(getResources(), backgroundResId);
        }
    }

    public void setOnRangeChangedListener(OnRangeChangedListener l) {
        if (ASMUtils.getInterface("f74e1c32736ff201deff5e7e9dd31d7c", 11) != null) {
            ASMUtils.getInterface("f74e1c32736ff201deff5e7e9dd31d7c", 11).accessFunc(11, new Object[]{l}, this);
            return;
        }
        listener = l;
    }

    /**
     * Only a positive interval replaces stepInterval; setRules then recomputes stepCount from it.
     */
    public void setRange(float minValue, float maxValue, int interval) {
        if (ASMUtils.getInterface("f74e1c32736ff201deff5e7e9dd31d7c", 12) != null) {
            ASMUtils.getInterface("f74e1c32736ff201deff5e7e9dd31d7c", 12).accessFunc(12, new Object[]{new Float(minValue),
                        new Float(maxValue), new Integer(interval)}, this);
            return;
        }
        if (interval > 0)
            stepInterval = interval;
        setRules(minValue, maxValue);
    }

    /**
     * Invalid input (max <= min, or min < 0) is ignored and earlier values stay; otherwise both
     * thumbs reset to the full range. If stepCount rounds below 1, e.g. interval 3000 with max
     * 1000, min and max are stored but the thumbs and stepSize stay as they were.
     */
    public void setRules(float minValue, float maxValue) {
        if (ASMUtils.getInterface("f74e1c32736ff201deff5e7e9dd31d7c", 13) != null) {
            ASMUtils.getInterface("f74e1c32736ff201deff5e7e9dd31d7c", 13).accessFunc(13, new Object[]{new Float(minValue),
                        new Float(maxValue)}, this);
            return;
        }
        if (maxValue <= minValue || minValue < 0) return;
        this.maxValue = maxValue;
        this.minValue = minValue;
        if (stepInterval > 0) {
            stepCount = Math.round(this.maxValue / stepInterval);
        }
        if (stepCount < 1)
            return;
        stepSize = 1f / stepCount;
        highThumb.position = 1;
        lowThumb.position = 0;
        invalidate();
    }

    /**
     * Maps positions linearly onto [minValue, maxValue]; min 0, max 1000 with positions 0.25 and
     * 0.8 give [250, 800].
     */
    public float[] getCurrentRange() {
        if (ASMUtils.getInterface("f74e1c32736ff201deff5e7e9dd31d7c", 14) != null) {
            return (float[]) ASMUtils.getInterface("f74e1c32736ff201deff5e7e9dd31d7c", 14).accessFunc(14, new Object[0], this);
        }
        float range = maxValue - minValue;
        return new float[]{minValue + lowThumb.position * range, minValue
                + highThumb.position * range};
    }

    @Override
    public void setEnabled(boolean enabled) {
        if (ASMUtils.getInterface("f74e1c32736ff201deff5e7e9dd31d7c", 15) != null) {
            ASMUtils.getInterface("f74e1c32736ff201deff5e7e9dd31d7c", 15).accessFunc(15, new Object[]{new Byte(enabled ? (byte) 1
                        : (byte) 0)}, this);
            return;
        }
        super.setEnabled(enabled);
        this.enabled = enabled;
    }

    /**
     * Without a thumb hit on ACTION_DOWN the method returns false, so the view receives no further
     * events of that gesture.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (ASMUtils.getInterface("f74e1c32736ff201deff5e7e9dd31d7c", 16) != null) {
            return (Boolean) ASMUtils.getInterface("f74e1c32736ff201deff5e7e9dd31d7c", 16).accessFunc(16, new Object[]{event}, this);
        }
        if (!enabled){
            return true;
        }
        boolean handled = false;
        float x;
        switch (event.getAction()) {
            // The low thumb is tested first, so it wins where the two boxes overlap unless hidden;
            // the parent is asked not to intercept so horizontal drags stay with the bar.
            case MotionEvent.ACTION_DOWN:
                // Remember where we started
                if (!hideLeftSlider && lowThumb != null && lowThumb.isTouched(event)) {
                    handled = true;
                    activeThumb = lowThumb;
                } else if (highThumb != null && highThumb.isTouched(event)) {
                    handled = true;
                    activeThumb = highThumb;
                }
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return handled;
            case MotionEvent.ACTION_MOVE:
                x = event.getX();
                // intend to drag
                float p = 0;
                // Press effect grows 0.1 per move and is held at 1 once it reaches that value.
                activeThumb.pressProgress = activeThumb.pressProgress >= 1 ? 1 : activeThumb.pressProgress + 0.1f;
                if (activeThumb == lowThumb && lowThumb != null) {
                    // Stepped drag: x maps to a track fraction, then to the nearest index; e.g.
                    // lineLeft 51, lineWidth 978, stepSize 0.05, x 300: p = 249 / 978 ≈ 0.255,
                    // index 5, p 0.25.
                    if (stepCount > 1) {
                        if (x < lineLeft)
                            p = 0;
                        else
                            p = (x - lineLeft) * 1.f / lineWidth;
                        int index = Math.round(p / stepSize);
                        // With an interval set, the low thumb never enters the last two indices;
                        // such a move is dropped and the thumb stays put.
                        if (isLimitReached(index)) {
                            return super.onTouchEvent(event);
                        }
                        int highIndex = Math.round(highThumb.position / stepSize);
                        // When the low thumb reaches the high thumb's index, the drag is handed to
                        // the high thumb; this event still places the low thumb, and later moves
                        // go to the high branch.
                        if ((highIndex - index) == 0)
                            activeThumb = highThumb;
                        p = index * stepSize;
                        // Steps the index down until it is at least minStepGap below the high
                        // index; e.g. high 6, index 6, gap 1 gives index 5 and p 0.25. At index 0,
                        // p stays 0.
                        while (index > highIndex - minStepGap) {
                            if (--index < 0) break;
                            p = index * stepSize;
                        }
                    } else {
                        // Without steps the position follows x continuously; setPosition clamps
                        // values above 1.
                        if (x < lineLeft)
                            p = 0;
                        else
                            p = (x - lineLeft) * 1.f / lineWidth;
                    }
                    lowThumb.setPosition(p);
                    lowThumb.labelVisible = activeThumb == lowThumb;
                    if (getParent() != null) {
                        getParent().requestDisallowInterceptTouchEvent(true);
                    }
                } else if (activeThumb == highThumb && highThumb != null) {
                    // Past lineRight snaps to 1; left of lineLeft gives a negative fraction, which
                    // setPosition clamps to 0.
                    if (stepCount > 1) {
                        if (x > lineRight)
                            p = 1;
                        else
                            p = (x - lineLeft) * 1f / lineWidth;
                        int index = Math.round(p / stepSize);
                        int lowIndex = Math.round(lowThumb.position / stepSize);
                        // Hand-off to the low thumb happens only while the low thumb is shown.
                        if (!hideLeftSlider && (index - lowIndex) == 0) {
                            activeThumb = lowThumb;
                        }
                        p = index * stepSize;
                        // Steps the index up until it is at least minStepGap above the low index,
                        // stopping once it passes stepCount.
                        while (index < lowIndex + minStepGap) {
                            if (++index > stepCount) break;
                            p = index * stepSize;
                        }
                    } else {
                        if (x > lineRight)
                            p = 1;
                        else
                            p = (x - lineLeft) * 1f / lineWidth;
                    }
                    highThumb.setPosition(p);
                    highThumb.labelVisible = activeThumb == highThumb;
                }
                invalidate();
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            // A high thumb released in the last two indices jumps to position 1; with 20 steps,
            // index 19 becomes the full maximum.
            case MotionEvent.ACTION_UP:
                highThumb.labelVisible = false;
                lowThumb.labelVisible = false;
                // Set final state
                if (activeThumb == highThumb && highThumb != null) {
                    if (stepSize > 0 && isLimitReached(Math.round(highThumb.position / stepSize))) {
                        highThumb.position = 1;
                        invalidate();
                    }
                }
                // The press effect eases back, then the listener gets the final range with
                // isFromUser false.
                activeThumb.animateRelease();
                if (listener != null) {
                    float[] currentRange = getCurrentRange();
                    listener.onRangeChanged(this, currentRange[0], currentRange[1], false);
                }
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            // Cancel hides labels and reports the range but runs no release animation.
            case MotionEvent.ACTION_CANCEL:
                highThumb.labelVisible = false;
                lowThumb.labelVisible = false;
                if (listener != null) {
                    float[] currentRange = getCurrentRange();
                    listener.onRangeChanged(this, currentRange[0], currentRange[1], false);
                }
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
        }
        return super.onTouchEvent(event);
    }

    /**
     * True only when an interval is set and the index is one of the last two; with 20 steps that
     * is 19 or 20.
     */
    private boolean isLimitReached(int currIndex) {
        if (ASMUtils.getInterface("f74e1c32736ff201deff5e7e9dd31d7c", 17) != null) {
            return (Boolean) ASMUtils.getInterface("f74e1c32736ff201deff5e7e9dd31d7c", 17).accessFunc(17, new Object[]{new Integer(
                        currIndex)}, this);
        }
        return stepInterval > 0 && currIndex > stepCount - 2;
    }

    public interface OnRangeChangedListener {
        void onRangeChanged(HotelRangeSelectBar rangeSeekbar, float minValue, float maxValue, boolean isFromUser);
    }

    /**
     * Sets the range in price units; it is ignored when left > right, when the values are equal
     * while the low thumb is shown, or without an interval, since moveLowThumb and moveHighThumb
     * divide by stepInterval.
     */
    public void setSelectedRange(int left, int right) {
        if (ASMUtils.getInterface("f74e1c32736ff201deff5e7e9dd31d7c", 19) != null) {
            ASMUtils.getInterface("f74e1c32736ff201deff5e7e9dd31d7c", 19).accessFunc(19, new Object[]{new Integer(left),
                        new Integer(right)}, this);
            return;
        }
        if (left > right) return;
        if (!hideLeftSlider && left == right) return;
        if (stepInterval == 0) return;

        float[] currentRange = getCurrentRange();
        // Order matters because each move checks its gap against the other thumb's stored
        // position: a range entirely above the current high moves high first, one entirely below
        // moves low first.
        if (left >= Math.round(currentRange[1])) {
            moveHighThumb(right);
            moveLowThumb(left);
        } else if (right <= Math.round(currentRange[0])) {
            moveLowThumb(left);
            moveHighThumb(right);
        } else {
            // The low thumb moves only if left is at or below the cap value maxValue - 2 *
            // stepInterval.
            if (left <= maxValue - stepInterval * 2) {
                moveLowThumb(left);
            }
            moveHighThumb(right);
        }
        invalidate();
    }

    /**
     * index = left / stepInterval by integer division, so 275 with interval 50 gives 5; it then
     * walks down to stay minStepGap below the high thumb.
     */
    private void moveLowThumb(int left) {
        if (ASMUtils.getInterface("f74e1c32736ff201deff5e7e9dd31d7c", 20) != null) {
            ASMUtils.getInterface("f74e1c32736ff201deff5e7e9dd31d7c", 20).accessFunc(20, new Object[]{new Integer(left)}, this);
            return;
        }
        int index = left / stepInterval;
        int highIndex = Math.round(highThumb.position / stepSize);
        float p = index * stepSize;
        while (index > highIndex - minStepGap) {
            if (--index < 0) break;
            p = index * stepSize;
        }
        lowThumb.setPosition(p);
    }

    /**
     * Like moveLowThumb but walks up to stay minStepGap above the low thumb, stopping once index
     * exceeds maxValue - minValue; setPosition clamps the result to 1.
     */
    private void moveHighThumb(int right) {
        if (ASMUtils.getInterface("f74e1c32736ff201deff5e7e9dd31d7c", 21) != null) {
            ASMUtils.getInterface("f74e1c32736ff201deff5e7e9dd31d7c", 21).accessFunc(21, new Object[]{new Integer(right)}, this);
            return;
        }
        int index = right / stepInterval;
        int lowIndex = Math.round(lowThumb.position / stepSize);
        float p = index * stepSize;
        while (index < lowIndex + minStepGap) {
            if (++index > maxValue - minValue) break;
            p = index * stepSize;
        }
        highThumb.setPosition(p);
    }

    /**
     * Stored only; the right label moves on the next onDraw, as no redraw is requested here.
     */
    public void setMaxPriceLimitedRightMargin(int margin) {
        if (ASMUtils.getInterface("f74e1c32736ff201deff5e7e9dd31d7c", 22) != null) {
            ASMUtils.getInterface("f74e1c32736ff201deff5e7e9dd31d7c", 22).accessFunc(22, new Object[]{new Integer(margin)}, this);
            return;
        }

        maxPriceRightMargin = margin;
    }
}
