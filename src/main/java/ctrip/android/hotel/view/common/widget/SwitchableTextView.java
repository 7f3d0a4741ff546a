/*
 * Renders text that collapses to a set number of lines and expands on click, with a handle strip
 * below the text and an optional suffix on the last collapsed line. onMeasure uses the layout's
 * line count to decide whether the text is truncated, then forces an exact height: the first
 * maxLines lines when unchecked, or the full text when checked or animating, plus the handle
 * strip. A click goes through switchClickListener, which calls the user's listener and then
 * switchWithAnimation. That method toggles the checked state and animates the layout params height
 * between the cached collapsed height and the full height. onDraw draws the normal text, then
 * erases and repaints the handle strip, the suffix area and a relocated right drawable, with the
 * checked state choosing the handle label from textsByState.
 */
package ctrip.android.hotel.view.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.SpannedString;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.DecelerateInterpolator;
import android.widget.CheckedTextView;

import com.miderel.patchdispatcher.ASMUtils;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.ValueAnimator;

import ctrip.android.hotel.R;

import java.util.HashMap;

/**
 * 可折叠/展开的TextView
 * Features:
 * 1.自适应展开/折叠高度
 * 2.允许switching by overriding [android:state_checked] and [android:state_unchecked] in drawable selector
 * 3.在折叠行的末尾可附加文案
 * Warning:
 * NEED user setOnClickListener interface, don't using setOnTouchListener
 */
public class SwitchableTextView extends CheckedTextView {
    /**
     * Paint for the handle label and the appended suffix; its color and size come from attributes
     * 4 and 5, falling back to the view's own paint.
     */
    private Paint textPaint;

    /**
     * Handle icon drawn in the handle strip; the bounds set in the constructor give the size used
     * by getHandleWidth and getHandleHeight.
     */
    private Drawable handleDrawable;

    /**
     * Number of lines kept when collapsed; setDefaultMaxLines never stores 0, and
     * Integer.MAX_VALUE means no layout can exceed it, so the text is never truncated.
     */
    private int maxLines = Integer.MAX_VALUE;

    private boolean switchable = true;
    /**
     * When true, onDraw centers single-line text and fills the width for multi-line text.
     */
    private boolean fillCenterMode = false;

    /**
     * One of the Alignment values; anything but CENTER means the right drawable is painted by
     * drawRightDrawable rather than by TextView.
     */
    private int rightDrawableAlignment;
    /**
     * The original right compound drawable, kept only when the constructor moved it out of the
     * compound slot.
     */
    private Drawable rightDrawable;

    /**
     * Collapsed height in pixels, computed on the first click that starts a switch and reused as
     * the start or end of every later animation.
     */
    private int collapsedHeight;
    /**
     * One of the Position values, read by getHandleLeft.
     */
    private int handlePosition;
    /**
     * Extra space above and below the handle icon, added to the strip height only when there is no
     * handle label.
     */
    private int handleSpacingStart, handleSpacingEnd;

    /**
     * Suffix drawn after " ..." on the last visible line while collapsed.
     */
    private CharSequence appendText;
    /**
     * Handle label for the current checked state, refreshed on each onMeasure.
     */
    private CharSequence currentText;
    /**
     * Handle label per checked state: false holds the collapsed label and true the expanded one;
     * filled by setHandleText.
     */
    private HashMap<Boolean, String> textsByState = new HashMap<>();

    /**
     * Line limit from attribute 0, restored when switching is turned back on.
     */
    private int initialMaxLines = Integer.MAX_VALUE;
    /**
     * Listener supplied by the caller; switchClickListener forwards each click to it before
     * switching.
     */
    private OnClickListener userClickListener;

    /**
     * Scratch paint whose text size measureTextWidth sets for each RelativeSizeSpan.
     */
    private Paint spanPaint;

    /**
     * Reads the SwitchableTextView attributes by index, applies them through the setters and
     * installs switchClickListener as the real click listener.
     */
    public SwitchableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Drawing with clearPaint in CLEAR mode erases pixels inside the current clip, which the
        // draw helpers do before repainting a background.
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));

        spanPaint = new Paint();

        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.SwitchableTextView, defStyleAttr, 0);

        // initialMaxLines must be read before setSwitchable runs below, because that call sets
        // maxLines again from it.
        initialMaxLines = array.getInt(0, Integer.MAX_VALUE);
        setDefaultMaxLines(initialMaxLines);

        setHandleText(array.getText(1));
        setAppendText(array.getText(2));
        setHandleDrawable(array.getDrawable(3));
        setSwitchable(array.getBoolean(8, true));
        setFillCenterMode(array.getBoolean(11, false));

        // The width and height attributes override the icon's intrinsic size; without an icon they
        // are not read.
        if (handleDrawable != null) {
            int handleWidth = array.getDimensionPixelOffset(6, handleDrawable.getIntrinsicWidth());
            int handleHeight = array.getDimensionPixelOffset(7, handleDrawable.getIntrinsicHeight());
            handleDrawable.setBounds(0, 0, handleWidth, handleHeight);
        }

        textPaint.setColor(array.getColor(4, getPaint().getColor()));
        textPaint.setTextSize(array.getDimensionPixelOffset(5, (int) getPaint().getTextSize()));

        handleSpacingStart = array.getDimensionPixelOffset(9, 0);
        handleSpacingEnd = array.getDimensionPixelOffset(10, 0);
        // Position defaults to 0 (LEFT) and alignment to 1 (CENTER).
        setHandlePosition(array.getInt(13, 0));
        int alignment = array.getInt(12, 1);
        // For any alignment but CENTER, the right compound drawable is set aside and replaced by a
        // transparent ColorDrawable of the same intrinsic size, so TextView still reserves its
        // width while drawRightDrawable paints the real one at the top or bottom.
        Drawable[] drawables = getCompoundDrawables();
        if (alignment != 1 && drawables[2] != null) {
            rightDrawable = drawables[2];
            ColorDrawable d = new ColorDrawable(Color.TRANSPARENT);
            d.setBounds(0, 0, rightDrawable.getIntrinsicWidth(), rightDrawable.getIntrinsicHeight());
            setCompoundDrawables(drawables[0], drawables[1], d, drawables[3]);
        }
        setRightDrawableAlignment(alignment);

        // Recycled only after every attribute has been read.
        array.recycle();

        // Installed on super directly, because the overriding setOnClickListener only records the
        // user listener while switching is on.
        super.setOnClickListener(switchClickListener);
    }

    /**
     * Each method except the constructors first asks ASMUtils.getInterface for its key and index;
     * when that returns an object, the call goes to its accessFunc and the body is skipped.
     * Turning switching off lifts the line limit, so the text never truncates, and hands clicks
     * straight to the user's listener.
     */
    public void setSwitchable(boolean switchable) {
        if (ASMUtils.getInterface("78ed89185d6bdbd8956bfe34cb397421", 1) != null) {
            ASMUtils.getInterface("78ed89185d6bdbd8956bfe34cb397421", 1).accessFunc(1, new Object[]{new Byte(switchable ? (byte) 1 : (byte) 0)}, this);
            return;
        }
        this.switchable = switchable;
        setDefaultMaxLines(this.switchable ? initialMaxLines : Integer.MAX_VALUE);
        super.setOnClickListener(switchable ? switchClickListener : userClickListener);
    }

    public SwitchableTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Stores the icon only; its bounds are not changed here and no redraw is requested.
     */
    public void setHandleDrawable(Drawable handleDrawable) {
        if (ASMUtils.getInterface("78ed89185d6bdbd8956bfe34cb397421", 2) != null) {
            ASMUtils.getInterface("78ed89185d6bdbd8956bfe34cb397421", 2).accessFunc(2, new Object[]{handleDrawable}, this);
            return;
        }
        this.handleDrawable = handleDrawable;
    }

    /**
     * Only records the value; the swap of the compound drawable is done once, in the constructor.
     */
    public void setRightDrawableAlignment(int rightDrawableAlignment) {
        if (ASMUtils.getInterface("78ed89185d6bdbd8956bfe34cb397421", 3) != null) {
            ASMUtils.getInterface("78ed89185d6bdbd8956bfe34cb397421", 3).accessFunc(3, new Object[]{new Integer(rightDrawableAlignment)}, this);
            return;
        }
        this.rightDrawableAlignment = rightDrawableAlignment;
    }

    public void setHandlePosition(int handlePosition) {
        if (ASMUtils.getInterface("78ed89185d6bdbd8956bfe34cb397421", 4) != null) {
            ASMUtils.getInterface("78ed89185d6bdbd8956bfe34cb397421", 4).accessFunc(4, new Object[]{new Integer(handlePosition)}, this);
            return;
        }
        this.handlePosition = handlePosition;
    }

    /**
     * Accepts one label or two labels joined by a comma; for example, "More,Less" stores "More"
     * for unchecked and "Less" for checked. Text without a comma is used for both states, and
     * empty or null stores "" for both.
     */
    public void setHandleText(CharSequence handleText) {
        if (ASMUtils.getInterface("78ed89185d6bdbd8956bfe34cb397421", 5) != null) {
            ASMUtils.getInterface("78ed89185d6bdbd8956bfe34cb397421", 5).accessFunc(5, new Object[]{handleText}, this);
            return;
        }
        CharSequence textWhenClosed;
        if (TextUtils.isEmpty(handleText)) {
            textWhenClosed = handleText = "";

        } else if (handleText.toString().indexOf(',') != -1) {
            String[] array = handleText.toString().split(",");
            textWhenClosed = array[0];
            handleText = array[1];
        } else {
            textWhenClosed = handleText;
        }
        // Keys are Boolean, so the autoboxed isChecked() lookup in onMeasure finds these entries.
        textsByState.put(false, textWhenClosed.toString());
        textsByState.put(true, handleText.toString());
        invalidate();
    }

    /**
     * No redraw is requested; the suffix appears on the next draw.
     */
    public void setAppendText(CharSequence appendText) {
        if (ASMUtils.getInterface("78ed89185d6bdbd8956bfe34cb397421", 6) != null) {
            ASMUtils.getInterface("78ed89185d6bdbd8956bfe34cb397421", 6).accessFunc(6, new Object[]{appendText}, this);
            return;
        }
        this.appendText = appendText;
    }

    public void setDefaultMaxLines(int maxLines) {
        if (ASMUtils.getInterface("78ed89185d6bdbd8956bfe34cb397421", 7) != null) {
            ASMUtils.getInterface("78ed89185d6bdbd8956bfe34cb397421", 7).accessFunc(7, new Object[]{new Integer(maxLines)}, this);
            return;
        }
        // Zero is raised to 1 so that maxLines - 1 in drawAppendText stays a valid line index.
        this.maxLines = maxLines == 0 ? 1 : maxLines;
    }

    public void setFillCenterMode(boolean fillCenterMode) {
        if (ASMUtils.getInterface("78ed89185d6bdbd8956bfe34cb397421", 8) != null) {
            ASMUtils.getInterface("78ed89185d6bdbd8956bfe34cb397421", 8).accessFunc(8, new Object[]{new Byte(fillCenterMode ? (byte) 1 : (byte) 0)}, this);
            return;
        }
        this.fillCenterMode = fillCenterMode;
    }

    /**
     * Height of the first maxLines lines plus vertical padding: getLineTop(maxLines) is the top of
     * the first hidden line. For example, 3 lines of 40px give 120, plus 10px top and bottom
     * padding gives 140. Callers reach it only after confirming truncation.
     */
    private int getMinContentHeight() {
        if (ASMUtils.getInterface("78ed89185d6bdbd8956bfe34cb397421", 9) != null) {
            return (int) ASMUtils.getInterface("78ed89185d6bdbd8956bfe34cb397421", 9).accessFunc(9, new Object[0], this);
        }

        return 0
                + getLayout().getLineTop(maxLines)
                + (getPaddingBottom() + getPaddingTop());
    }

    /**
     * Full height of the laid-out text plus vertical padding, used as the expanded end of the
     * animation; it leaves out the handle strip, which onMeasure adds.
     */
    private int getMaxContentHeight() {
        if (ASMUtils.getInterface("78ed89185d6bdbd8956bfe34cb397421", 10) != null) {
            return (int) ASMUtils.getInterface("78ed89185d6bdbd8956bfe34cb397421", 10).accessFunc(10, new Object[0], this);
        }

        return 0
                + getLayout().getHeight()
                + (getPaddingBottom() + getPaddingTop());
    }

    /**
     * Set on each onMeasure when the layout has more lines than maxLines; it gates click switching
     * and the drawing of the handle and the suffix.
     */
    private boolean truncated;

    /**
     * Measures twice: the first pass builds the layout so its lines can be counted, and the second
     * forces the chosen height with an EXACTLY spec.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (ASMUtils.getInterface("78ed89185d6bdbd8956bfe34cb397421", 11) != null) {
            ASMUtils.getInterface("78ed89185d6bdbd8956bfe34cb397421", 11).accessFunc(11, new Object[]{new Integer(widthMeasureSpec), new Integer(heightMeasureSpec)}, this);
            return;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int measuredHeight = getMeasuredHeight();
        truncated = false;
        // Refreshed before getHandleHeight is called below, so the strip height matches the label
        // for the current state.
        currentText = textsByState.get(isChecked());

        // 如果显示的总行数大于maxLines，那么收起时高度为maxLines行的高度加上padding
        if (getLayout().getLineCount() > maxLines) {
            // 已经被截断
            truncated = true;
            // 展开或切换中使用原始测量高度，收起时使用最小内容高度
            measuredHeight = isChecked() || switching ? measuredHeight : getMinContentHeight();
        }
        // Space for the handle strip is added below the text whenever the text is truncated. For
        // example, 200px of text plus a 40px handle gives 240px.
        measuredHeight = truncated ? measuredHeight + getHandleHeight() : measuredHeight;

        // The icon receives the view's drawable state here, so a selector can show different
        // checked and unchecked images.
        if (handleDrawable != null) {
            handleDrawable.setState(getDrawableState());
        }
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(measuredHeight, MeasureSpec.EXACTLY));
    }

    /**
     * With a handle label, the strip is the taller of the icon and the text line; for example, a
     * 24px icon and 36px text give 36. With only an icon, the spacings are added, so 24 + 8 + 8 =
     * 40. With neither, the height is 0.
     */
    private int getHandleHeight() {
        if (ASMUtils.getInterface("78ed89185d6bdbd8956bfe34cb397421", 12) != null) {
            return (int) ASMUtils.getInterface("78ed89185d6bdbd8956bfe34cb397421", 12).accessFunc(12, new Object[0], this);
        }

        int handleHeight = 0;

        if (handleDrawable != null) {
            handleHeight = handleDrawable.getBounds().height();
        }

        if (!TextUtils.isEmpty(currentText)) {
            handleHeight = Math.max(handleHeight, (int) (textPaint.descent() - textPaint.ascent()));
        } else if (handleHeight != 0) {
            handleHeight += handleSpacingStart + handleSpacingEnd;
        }

        return handleHeight;
    }

    /**
     * The real click listener while switching is on. The user's listener always runs first;
     * switching starts only when the text is truncated and no animation is running, so a second
     * click cannot start an overlapping animation.
     */
    private OnClickListener switchClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            if (ASMUtils.getInterface("684afac3700bb18d805550453a8a970d", 1) != null) {
                ASMUtils.getInterface("684afac3700bb18d805550453a8a970d", 1).accessFunc(1, new Object[]{v}, this);
                return;
            }

            if (userClickListener != null) {
                userClickListener.onClick(v);
            }
            if (switching || !truncated) {
                return;
            }
            // Computed on the first switching click and cached from then on.
            if (collapsedHeight == 0) {
                collapsedHeight = getMinContentHeight();
            }
            switchWithAnimation();
        }
    };

    /**
     * Whether the last finished animation left the text expanded; only the animation end listeners
     * flip it.
     */
    boolean expanded = false;

    /**
     * True while a height animation runs; during that time onMeasure keeps the full measured
     * height and drawAppendText skips the suffix.
     */
    boolean switching = false;

    /**
     * Chooses the direction from expanded. Expanding flips the checked state before animating, so
     * the expanded label shows from the first frame. Collapsing keeps the state until the end,
     * then flips it so the next onMeasure returns the collapsed height. Relies on collapsedHeight
     * having been set, as switchClickListener does.
     */
    public void switchWithAnimation() {
        if (ASMUtils.getInterface("78ed89185d6bdbd8956bfe34cb397421", 13) != null) {
            ASMUtils.getInterface("78ed89185d6bdbd8956bfe34cb397421", 13).accessFunc(13, new Object[0], this);
            return;
        }

        switching = true;
        // Read from the current layout before any height change is applied.
        final int originHeight = getMaxContentHeight();
        if (!expanded) {
            setChecked(isChecked() ? false : true);
            animateHeight(collapsedHeight, originHeight, new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                    if (ASMUtils.getInterface("64378e34d4e70cb6d8f8b2bbb0ef2bdb", 1) != null) {
                        ASMUtils.getInterface("64378e34d4e70cb6d8f8b2bbb0ef2bdb", 1).accessFunc(1, new Object[]{animation}, this);
                        return;
                    }

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    if (ASMUtils.getInterface("64378e34d4e70cb6d8f8b2bbb0ef2bdb", 2) != null) {
                        ASMUtils.getInterface("64378e34d4e70cb6d8f8b2bbb0ef2bdb", 2).accessFunc(2, new Object[]{animation}, this);
                        return;
                    }

                    // Clearing switching lets the next click start another animation.
                    expanded = !expanded;
                    switching = false;
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                    if (ASMUtils.getInterface("64378e34d4e70cb6d8f8b2bbb0ef2bdb", 3) != null) {
                        ASMUtils.getInterface("64378e34d4e70cb6d8f8b2bbb0ef2bdb", 3).accessFunc(3, new Object[]{animation}, this);
                        return;
                    }

                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                    if (ASMUtils.getInterface("64378e34d4e70cb6d8f8b2bbb0ef2bdb", 4) != null) {
                        ASMUtils.getInterface("64378e34d4e70cb6d8f8b2bbb0ef2bdb", 4).accessFunc(4, new Object[]{animation}, this);
                        return;
                    }

                }
            });
        } else {
            animateHeight(originHeight, collapsedHeight, new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                    if (ASMUtils.getInterface("19d0ee5c2928f9c67808c0836d3363b7", 1) != null) {
                        ASMUtils.getInterface("19d0ee5c2928f9c67808c0836d3363b7", 1).accessFunc(1, new Object[]{animation}, this);
                        return;
                    }

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    if (ASMUtils.getInterface("19d0ee5c2928f9c67808c0836d3363b7", 2) != null) {
                        ASMUtils.getInterface("19d0ee5c2928f9c67808c0836d3363b7", 2).accessFunc(2, new Object[]{animation}, this);
                        return;
                    }

                    expanded = !expanded;
                    switching = false;
                    // Switching is cleared before unchecking, so the next onMeasure measures the
                    // collapsed height; until now the expanded label stayed visible.
                    setChecked(isChecked() ? false : true);
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                    if (ASMUtils.getInterface("19d0ee5c2928f9c67808c0836d3363b7", 3) != null) {
                        ASMUtils.getInterface("19d0ee5c2928f9c67808c0836d3363b7", 3).accessFunc(3, new Object[]{animation}, this);
                        return;
                    }

                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                    if (ASMUtils.getInterface("19d0ee5c2928f9c67808c0836d3363b7", 4) != null) {
                        ASMUtils.getInterface("19d0ee5c2928f9c67808c0836d3363b7", 4).accessFunc(4, new Object[]{animation}, this);
                        return;
                    }

                }
            });
        }
    }

    /**
     * Runs a 250 ms decelerating integer animation between the two heights; heightUpdateListener
     * applies each frame, and the caller's listener receives the end event.
     */
    private void animateHeight(int from, int to, Animator.AnimatorListener listener) {
        if (ASMUtils.getInterface("78ed89185d6bdbd8956bfe34cb397421", 14) != null) {
            ASMUtils.getInterface("78ed89185d6bdbd8956bfe34cb397421", 14).accessFunc(14, new Object[]{new Integer(from), new Integer(to), listener}, this);
            return;
        }

        ValueAnimator animator = ValueAnimator.ofInt(from, to);
        animator.addUpdateListener(heightUpdateListener);
        animator.setDuration(250L);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addListener(listener);
        animator.start();
    }

    private ValueAnimator.AnimatorUpdateListener heightUpdateListener = new ValueAnimator.AnimatorUpdateListener() {
        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            if (ASMUtils.getInterface("3cb352bd041c4da2b0ac11f4fd9b2bde", 1) != null) {
                ASMUtils.getInterface("3cb352bd041c4da2b0ac11f4fd9b2bde", 1).accessFunc(1, new Object[]{animation}, this);
                return;
            }

            // Writes each animated value into the layout params height and reapplies the params,
            // which requests a new layout; this relies on the view already having layout params.
            // The last value stays in the params after the animation ends.
            ViewGroup.LayoutParams params = getLayoutParams();
            params.height = (int) (Integer) animation.getAnimatedValue();
            setLayoutParams(params);
        }
    };

    @Override
    public void setOnClickListener(OnClickListener l) {
        if (ASMUtils.getInterface("78ed89185d6bdbd8956bfe34cb397421", 15) != null) {
            ASMUtils.getInterface("78ed89185d6bdbd8956bfe34cb397421", 15).accessFunc(15, new Object[]{l}, this);
            return;
        }
        userClickListener = l;
        if (!switchable) {
            super.setOnClickListener(l);
        }
    }

    /**
     * Width of the handle label in textPaint plus the width of the icon's bounds.
     */
    private int getHandleWidth() {
        if (ASMUtils.getInterface("78ed89185d6bdbd8956bfe34cb397421", 16) != null) {
            return (int) ASMUtils.getInterface("78ed89185d6bdbd8956bfe34cb397421", 16).accessFunc(16, new Object[0], this);
        }

        int handleWidth = 0;
        if (!TextUtils.isEmpty(currentText)) {
            handleWidth += textPaint.measureText(currentText, 0, currentText.length());
        }

        if (handleDrawable != null) {
            handleWidth += handleDrawable.getBounds().width();
        }

        return handleWidth;
    }

    /**
     * Left x of the handle content. With CENTER, a width of 400, 20px padding on each side and a
     * 100px handle give (400 - 40 - 100) / 2 = 130. RIGHT gives 400 - 20 - 100 = 280. LEFT or any
     * other value gives the left padding, 20.
     */
    private int getHandleLeft() {
        if (ASMUtils.getInterface("78ed89185d6bdbd8956bfe34cb397421", 17) != null) {
            return (int) ASMUtils.getInterface("78ed89185d6bdbd8956bfe34cb397421", 17).accessFunc(17, new Object[0], this);
        }

        return handlePosition == Position.CENTER ? (getMeasuredWidth() - getPaddingLeft() - getPaddingRight() - getHandleWidth()) / 2
                : handlePosition == Position.RIGHT ?
                getMeasuredWidth() - getPaddingRight() - getHandleWidth()
                : getPaddingLeft();
    }

    /**
     * Set to PorterDuff CLEAR in the constructor; painting it inside a clip erases what TextView
     * drew there.
     */
    Paint clearPaint = new Paint();

    @Override
    protected void onDraw(Canvas canvas) {
        if (ASMUtils.getInterface("78ed89185d6bdbd8956bfe34cb397421", 18) != null) {
            ASMUtils.getInterface("78ed89185d6bdbd8956bfe34cb397421", 18).accessFunc(18, new Object[]{canvas}, this);
            return;
        }

        // Gravity is chosen during drawing because getLineCount needs the layout, which exists by
        // then.
        if (fillCenterMode) {
            setGravity(getLineCount() > 1 ? Gravity.FILL_HORIZONTAL : Gravity.CENTER);
        }
        super.onDraw(canvas);
        drawExtras(canvas);
    }

    private void drawExtras(Canvas canvas) {
        if (ASMUtils.getInterface("78ed89185d6bdbd8956bfe34cb397421", 19) != null) {
            ASMUtils.getInterface("78ed89185d6bdbd8956bfe34cb397421", 19).accessFunc(19, new Object[]{canvas}, this);
            return;
        }
        // The handle and the suffix are drawn only after the text has exceeded maxLines. The moved
        // right drawable is always drawn.
        if (truncated) {
            // The handle strip is drawn first, then the suffix on the last visible line.
            drawHandleText(canvas);
            drawAppendText(canvas);
        }
        drawRightDrawable(canvas);
    }

    /**
     * Draws the set-aside drawable against the right padding edge. TOP puts its top at 0, and
     * BOTTOM puts its bottom at the bottom padding edge; for example, a height of 240, 10px
     * padding and a 20px drawable give 210. Both positions are then raised by the text paint's
     * descent.
     */
    private void drawRightDrawable(Canvas canvas) {
        if (ASMUtils.getInterface("78ed89185d6bdbd8956bfe34cb397421", 20) != null) {
            ASMUtils.getInterface("78ed89185d6bdbd8956bfe34cb397421", 20).accessFunc(20, new Object[]{canvas}, this);
            return;
        }
        if (rightDrawableAlignment == Alignment.CENTER || rightDrawable == null) {
            return;
        }

        final int w = rightDrawable.getIntrinsicWidth();
        final int h = rightDrawable.getIntrinsicHeight();
        int left = getMeasuredWidth() - getPaddingRight() - w;
        int top = 0;
        if (rightDrawableAlignment == Alignment.TOP) {
            top = 0;
        } else if (rightDrawableAlignment == Alignment.BOTTOM) {
            top = getMeasuredHeight() - getPaddingBottom() - h;
        }
        canvas.save();
        // Its state is synced here because the drawable no longer sits in the compound slot that
        // TextView updates.
        rightDrawable.setState(getDrawableState());
        canvas.translate(left, top - getPaint().descent());
        rightDrawable.setBounds(0, 0, w, h);
        rightDrawable.draw(canvas);
        canvas.restore();
    }

    /**
     * For a SpannedString, measures the whole text at the base size, then for each
     * RelativeSizeSpan swaps the span text's base width for its width at the multiplier times the
     * text size. For example, 100px in total, with "50" measuring 20px at base and 30px at 1.5x,
     * gives 110px. Plain text, including the span substrings passed back in as String, takes the
     * plain measureText branch.
     */
    private float measureTextWidth(Paint paint, CharSequence text) {
        if (ASMUtils.getInterface("78ed89185d6bdbd8956bfe34cb397421", 21) != null) {
            return (float) ASMUtils.getInterface("78ed89185d6bdbd8956bfe34cb397421", 21).accessFunc(21, new Object[]{paint, text}, this);
        }

        if (text instanceof SpannedString) {
            SpannedString spannedString = (SpannedString) text;
            RelativeSizeSpan[] sps = spannedString.getSpans(0, text.length(), RelativeSizeSpan.class);
            float width = paint.measureText(text, 0, text.length());
            if (sps.length != 0) {
                for (RelativeSizeSpan sp : sps) {
                    float multiplier = sp.getSizeChange();
                    spanPaint.setTextSize(multiplier * getTextSize());
                    String textInSpan = spannedString.subSequence(
                            spannedString.getSpanStart(sp),
                            spannedString.getSpanEnd(sp)
                    ).toString();
                    width = width
                            - measureTextWidth(getPaint(), textInSpan)
                            + measureTextWidth(spanPaint, textInSpan);
                }
            }
            return width;
        } else {
            return paint.measureText(text, 0, text.length());
        }
    }

    /**
     * While collapsed and idle, replaces the tail of the last visible line with " ..." plus the
     * suffix. It finds how much of that line still fits beside the suffix, erases from that point
     * to the right edge, repaints the nearest background and draws the suffix there.
     */
    private void drawAppendText(Canvas canvas) {
        if (ASMUtils.getInterface("78ed89185d6bdbd8956bfe34cb397421", 22) != null) {
            ASMUtils.getInterface("78ed89185d6bdbd8956bfe34cb397421", 22).accessFunc(22, new Object[]{canvas}, this);
            return;
        }
        if (TextUtils.isEmpty(appendText)) {

        }
        if (!expanded && !switching) {
            // Index maxLines - 1 is the last visible line; the layout has more lines than that,
            // because this runs only when truncated.
            final int top = getLayout().getLineTop(maxLines - 1);
            final int bottom = getLayout().getLineBottom(maxLines - 1);
            final int start = getLayout().getLineStart(maxLines - 1);
            final int end = getLayout().getLineEnd(maxLines - 1);
            CharSequence lastLine = "";
            if (end >= start) {
                lastLine = getText().subSequence(start, end);
            }

            canvas.save();
            CharSequence add = " ...".concat(
                    appendText == null ? "" : appendText.toString()
            );
            float appendWidth = textPaint.measureText(add, 0, add.length());

            // Room left for the line's own text; for example, a width of 400 with 20px padding on
            // each side and a 60px suffix leaves 300. A right drawable's width is subtracted as
            // well.
            float lineMaxWidth = getMeasuredWidth() - appendWidth - getPaddingLeft() - getPaddingRight();
            if (rightDrawable != null) {
                lineMaxWidth -= rightDrawable.getIntrinsicWidth();
            }


            // breakText counts the characters that fit in that room; one more is dropped and the
            // count is kept at 0 or above, so 25 fitting characters keep 24.
            CharSequence lineStart = lastLine.subSequence(
                    0, Math.max(
                            0,
                            getPaint().breakText(
                                    lastLine,
                                    0,
                                    lastLine.length(),
                                    true,
                                    lineMaxWidth,
                                    null
                            ) - 1
                    )
            );

            // 清除末行中省略号及附加文案所占区域，再绘制附加文案
            float xPosition = measureTextWidth(getPaint(), lineStart) + getPaddingLeft();
            // The top padding is added because layout line positions are measured from the top of
            // the text area.
            canvas.clipRect(
                    xPosition,
                    top + getPaddingTop(),
                    getMeasuredWidth(),
                    bottom + getPaddingTop()
            );

            // Erasing leaves the area transparent, so the nearest background up the parent chain
            // is drawn back inside the clip before the suffix.
            canvas.drawPaint(clearPaint);

            Drawable bg = findBackground(this);
            if (bg != null) {
                bg.draw(canvas);
            }
            canvas.restore();
            // Drawn after restore, so the clip does not limit the suffix; its baseline is the line
            // bottom minus textPaint's descent.
            canvas.drawText(
                    add,
                    0,
                    add.length(),
                    xPosition,
                    bottom + getPaddingTop() - textPaint.getFontMetrics().descent,
                    textPaint
            );
        }
    }

    /**
     * Walks up from this view through parent views and returns the first non-null background, or
     * null when no view in the chain has one.
     */
    private Drawable findBackground(View view) {
        if (ASMUtils.getInterface("78ed89185d6bdbd8956bfe34cb397421", 23) != null) {
            return (Drawable) ASMUtils.getInterface("78ed89185d6bdbd8956bfe34cb397421", 23).accessFunc(23, new Object[]{view}, this);
        }

        if (view.getBackground() == null) {
            ViewParent parent = view.getParent();
            if (parent instanceof View) {
                return findBackground(((View) parent));
            }
        }
        return view.getBackground();
    }

    /**
     * Clears the handle strip at the bottom of the view and repaints the background. It then draws
     * the label at getHandleLeft with the icon after it, or centers the icon when there is no
     * label.
     */
    private void drawHandleText(Canvas canvas) {
        if (ASMUtils.getInterface("78ed89185d6bdbd8956bfe34cb397421", 24) != null) {
            ASMUtils.getInterface("78ed89185d6bdbd8956bfe34cb397421", 24).accessFunc(24, new Object[]{canvas}, this);
            return;
        }
        final Paint paint = textPaint;

        // Baseline for the label: with a height of 240, a 40px strip and an ascent of -30, it is
        // 240 - 40 + 30 = 230.
        final float textBase = (getMeasuredHeight() - getHandleHeight()) - paint.getFontMetrics().ascent;

        // Top of the cleared band, raised by the bottom padding: 240 - 40 - 10 = 190, so the band
        // covers 190 to 230.
        float clipY2 = getMeasuredHeight() - getHandleHeight() - getPaddingBottom();

        canvas.save();
        canvas.clipRect(0, clipY2, getMeasuredWidth(), clipY2 + getHandleHeight());
        canvas.drawPaint(clearPaint);

        Drawable bg = findBackground(this);
        if (bg != null) {
            bg.draw(canvas);
        }

        int positionX = 0;

        // The same baseline shifted up by the bottom padding, 220 in that example; it places the
        // icon when there is no label.
        int positionY = (int) (0 +
                (textBase
                        - getPaddingBottom()));

        if (!TextUtils.isEmpty(currentText)) {
            positionX += getHandleLeft();
            // The label is drawn at the translated origin; the canvas then moves right by the
            // label width, so the icon follows the label.
            canvas.translate(getHandleLeft(), textBase - getPaddingBottom());

            canvas.drawText(
                    currentText,
                    0,
                    currentText.length(),
                    0,
                    0,
                    paint);

            positionX += paint.measureText(currentText, 0, currentText.length());
            canvas.translate(paint.measureText(currentText, 0, currentText.length()), 0);

        }

        if (handleDrawable != null) {
            // With no label, positionX is still 0, so the icon is centered horizontally and moved
            // down to positionY.
            if (positionX == 0) {
                canvas.translate((getMeasuredWidth() - getPaddingLeft() - getPaddingRight() - handleDrawable.getIntrinsicWidth()) / 2, positionY);
            }

            // Moving up by the ascent turns the baseline back into the top of the band; the icon
            // is then centered in the strip height, e.g. (40 - 24) / 2 = 8.
            canvas.translate(0, paint.getFontMetrics().ascent);
            canvas.translate(0, (getHandleHeight() - handleDrawable.getBounds().height()) / 2);
            handleDrawable.draw(canvas);
        }
        canvas.restore();
    }

    /**
     * Values of the right drawable alignment attribute; CENTER, the default, leaves the drawable
     * to TextView.
     */
    public interface Alignment {
        int TOP = 0;
        int CENTER = 1;
        int BOTTOM = 2;
    }

    /**
     * Values of the handle position attribute read in the constructor; LEFT is the default.
     */
    public interface Position {
        int CENTER = 1;
        int LEFT = 0;
        int RIGHT = 2;
    }

}
