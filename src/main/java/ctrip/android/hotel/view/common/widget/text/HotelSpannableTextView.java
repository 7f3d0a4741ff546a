/*
 * Draws a row of separately styled single-line text pieces side by side on one shared baseline.
 * Callers fill the shared Builder with obtain and append, then call into, which passes its
 * segments to buildTextView; that copies them, drops the old layouts and asks for a new layout
 * pass. onMeasure turns segments into Layouts through HotelSingleTextLayoutMaker only while
 * layouts is empty, sums their widths and takes the tallest height and deepest descent. onDraw
 * then draws the layouts left to right using that descent. The strike-through flag read from XML
 * applies to every segment, and each method first defers to an ASMUtils handler for its index when
 * one is returned.
 */
package ctrip.android.hotel.view.common.widget.text;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.text.Layout;
import android.util.AttributeSet;
import android.view.View;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.hotel.R;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 支持不同样式的多段复杂文本 <br/><br/> 在布局中支持一个布尔属性: 是否需要中划线，默认false <br/> <br/>
 * 在Java中可指定以下字段: <br/> {@link #NORMAL_PRIORITY}
 * 默认优先级，无特殊处理 <br/> {@link #RIGHT_PRIORITY} 按可用宽度依次截取字段，放不下的字段及其后的字段不显示，
 * 已截取的字段按相反顺序显示<br/><br/>
 * {@link Builder#obtain()}返回的是共享的构建器，每次调用都会清空之前追加的字段
 */
public class HotelSpannableTextView extends View {

    public static final int NORMAL_PRIORITY = 0;
    public static final int RIGHT_PRIORITY = 1;

    private HotelSingleTextLayoutMaker layoutMaker = HotelSingleTextLayoutMaker.getInstance();

    /**
     * Copy of the builder's segments; the copy is needed because the builder is shared and the
     * next obtain clears its list.
     */
    private ArrayList<TextSegment> segments = new ArrayList<>();
    /**
     * Layouts in drawing order, left to right; an empty list tells onMeasure to rebuild it from
     * segments.
     */
    private ArrayList<Layout> layouts = new ArrayList<>();

    private boolean strikeThrough = false;
    /**
     * Deepest line descent among the layouts, set in onMeasure and used by onDraw to place the
     * shared baseline.
     */
    private int descent = 0;
    /**
     * Only 0 and 1 produce layouts in onMeasure; any other value leaves the list empty, so the
     * view measures as padding alone.
     */
    private int priority = NORMAL_PRIORITY;

    public HotelSpannableTextView(Context context) {
        this(context, null);
    }

    public HotelSpannableTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HotelSpannableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.HotelSpannableTextView, defStyleAttr, 0);
        // Index 0 of the styleable is the strike-through flag, false when absent; nothing else in
        // this class changes it afterwards.
        strikeThrough = a.getBoolean(0, false);
        a.recycle();
    }

    /**
     * 设置显示的文本
     *
     * @param builder Builder 文本构建器
     * @param priority int, priority of builder, suggest choose one of the other 2 i.e.{@link
     * #NORMAL_PRIORITY} and {@link #RIGHT_PRIORITY}
     * @see #NORMAL_PRIORITY
     * @see #RIGHT_PRIORITY
     */
    public void buildTextView(Builder builder, int priority) {
        if (ASMUtils.getInterface("572eae0255a535c8525db85a428cdb28", 1) != null) {
            ASMUtils.getInterface("572eae0255a535c8525db85a428cdb28", 1).accessFunc(1, new Object[]{builder, new Integer(
                    priority)}, this);
            return;
        }
        // The segment references are copied, so builder.segments.clear() on a later obtain does
        // not empty this view.
        segments.clear();
        segments.addAll(builder.segments);
        // Emptying layouts makes the next onMeasure rebuild them for the new segments and
        // priority.
        layouts.clear();
        descent = 0;
        this.priority = priority;
        // requestLayout is needed because the width changes with the text; invalidate redraws the
        // view.
        requestLayout();
        invalidate();
    }

    /**
     * Scratch list for RIGHT_PRIORITY, cleared before each use and reused across measure passes.
     */
    private List<Layout> clippedLayouts = new ArrayList<>();

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (ASMUtils.getInterface("572eae0255a535c8525db85a428cdb28", 2) != null) {
            ASMUtils.getInterface("572eae0255a535c8525db85a428cdb28", 2).accessFunc(2, new Object[]{new Integer(
                    widthMeasureSpec), new Integer(heightMeasureSpec)}, this);
            return;
        }
        // Layouts are built only once per buildTextView, and later measure passes reuse them even
        // with a different width. If RIGHT_PRIORITY kept nothing, the list stays empty and the
        // next pass tries again.
        if (!segments.isEmpty() && layouts.isEmpty()) {
            if (priority == NORMAL_PRIORITY) {
                for (TextSegment segment : segments) {
                    Layout layout = layoutMaker.makeTextLayout(getContext(), segment.text,
                            segment.styleResId, strikeThrough, segment.cacheable);
                    layouts.add(layout);
                }
            }
            if (priority == RIGHT_PRIORITY) {
                // The budget is the spec size whatever its mode, and padding is not subtracted
                // from it.
                int max = View.MeasureSpec.getSize(widthMeasureSpec);
                clippedLayouts.clear();
                for (TextSegment segment : segments) {
                    Layout layout = layoutMaker.makeTextLayout(getContext(), segment.text,
                            segment.styleResId, strikeThrough, segment.cacheable);
                    int width = Math.round(layout.getLineWidth(0));
                    // A segment is kept only when it is strictly narrower than the width left. The
                    // first one that does not fit ends the loop, so later segments are dropped
                    // even if they are small. Example: a budget of 100 with rounded widths 40, 50
                    // and 30 keeps 40 (60 left) and 50 (10 left), then stops at 30.
                    if (max <= width) {
                        break;
                    }
                    clippedLayouts.add(layout);
                    max -= width;
                }
                // must reverse order
                for (int i = clippedLayouts.size() - 1; i >= 0; i--) {
                    Layout layout = clippedLayouts.get(i);
                    layouts.add(layout);
                }
            }
        }

        // Each addition is cast to int, so fractions are dropped step by step: widths 10.6 and
        // 10.6 give 10 then 20, not 21.
        int measuredWidth = getPaddingLeft() + getPaddingRight();
        int verticalPadding = getPaddingTop() + getPaddingBottom();
        // descent is recomputed from scratch on each pass.
        descent = 0;
        int maxHeight = 0;
        for (Layout layout : layouts) {
            measuredWidth = (int) (measuredWidth + layout.getLineWidth(0));
            maxHeight = Math.max(maxHeight, layout.getHeight());
            descent = Math.max(descent, layout.getLineDescent(0));
        }
        // resolveMeasureSpec keeps an EXACTLY spec and turns any other mode into an exact spec of
        // the content size, so View.onMeasure stores exactly that size.
        super.onMeasure(
                resolveMeasureSpec(widthMeasureSpec, measuredWidth),
                resolveMeasureSpec(heightMeasureSpec, maxHeight + verticalPadding));
    }

    private static int resolveMeasureSpec(int measureSpec, int childDimension) {
        if (ASMUtils.getInterface("572eae0255a535c8525db85a428cdb28", 3) != null) {
            return (int) ASMUtils.getInterface("572eae0255a535c8525db85a428cdb28", 3).
                    accessFunc(3, new Object[]{new Integer(measureSpec), new Integer(
                            childDimension)}, null);
        }
        int measuredSize = View.MeasureSpec.getMode(measureSpec);
        switch (measuredSize) {
            case View.MeasureSpec.EXACTLY:
                return measureSpec;
            default:
                return View.MeasureSpec.makeMeasureSpec(childDimension, View.MeasureSpec.EXACTLY);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (ASMUtils.getInterface("572eae0255a535c8525db85a428cdb28", 4) != null) {
            ASMUtils.getInterface("572eae0255a535c8525db85a428cdb28", 4).accessFunc(4, new Object[]{canvas}, this);
            return;
        }

        super.onDraw(canvas);
        int left = getPaddingLeft();
        // top is the y of the content area's bottom edge; baseTop raises it by the deepest descent
        // to give the shared baseline.
        int top = getHeight() - getPaddingBottom();
        int baseTop = top - descent;
        for (Layout layout : layouts) {
            canvas.save();
            // Shifting by baseTop minus the height plus the layout's own descent puts its baseline
            // on baseTop. Example: view height 50, bottom padding 0 and deepest descent 8 give
            // baseTop 42; a layout 30 high with descent 6 moves to y 18, so its baseline at 30 - 6
            // = 24 lands at 42.
            canvas.translate(left, (baseTop - layout.getHeight()) + layout.getLineDescent(0));
            layout.draw(canvas);
            canvas.restore();
            // The next piece starts where this one's width ends, truncated to int as in onMeasure.
            left = (int) (left + layout.getLineWidth(0));
        }
    }

    /**
     * Collects text segments for a view. Only one instance exists, so a caller must finish with
     * into before the next obtain, or two callers' segments would mix.
     */
    public static class Builder {

        /**
         * The single shared Builder; the private constructor is used only here.
         */
        private static Builder pool = new Builder();

        List<TextSegment> segments = new ArrayList<>();

        private Builder() {

        }

        public static Builder obtain() {
            if (ASMUtils.getInterface("f6bc86d87f7a74e7e488f2b76ad020de", 1) != null) {
                return (Builder) ASMUtils.getInterface("f6bc86d87f7a74e7e488f2b76ad020de", 1).
                        accessFunc(1, new Object[0], null);
            }
            // Clearing here drops anything left from an earlier use; views that already received
            // segments keep their own copies.
            pool.segments.clear();
            return pool;
        }

        public Builder append(String text, int textStyleResId) {
            if (ASMUtils.getInterface("f6bc86d87f7a74e7e488f2b76ad020de", 2) != null) {
                return (Builder) ASMUtils.getInterface("f6bc86d87f7a74e7e488f2b76ad020de", 2).
                        accessFunc(2, new Object[]{text, new Integer(
                                textStyleResId)}, this);
            }
            // Segments appended without a flag are cacheable.
            return append(text, textStyleResId, true);
        }

        /**
         * 追加需要显示的字段
         *
         * @param text 文本
         * @param textStyleResId 文本的样式Id，这里的样式Id必须是一个style
         * @param cacheable 是否需要缓存
         * @return 构建器
         */
        public Builder append(String text, int textStyleResId, boolean cacheable) {
            if (ASMUtils.getInterface("f6bc86d87f7a74e7e488f2b76ad020de", 3) != null) {
                return (Builder) ASMUtils.getInterface("f6bc86d87f7a74e7e488f2b76ad020de", 3).
                        accessFunc(3, new Object[]{text, new Integer(
                                textStyleResId), new Byte(cacheable ? (byte) 1 : (byte) 0)}, this);
            }
            // Text for which StringUtil.emptyOrNull is true adds no segment, and the builder is
            // returned unchanged.
            if (StringUtil.emptyOrNull(text)) {
                return this;
            }
            TextSegment segment = new TextSegment();
            segment.text = text;
            segment.styleResId = textStyleResId;
            segment.cacheable = cacheable;
            segments.add(segment);
            return this;
        }

        /**
         * 以默认优先级{@link #NORMAL_PRIORITY}设置构建的文本
         *
         * @param tv HotelSpannableTextView控件
         */
        public void into(HotelSpannableTextView tv) {
            if (ASMUtils.getInterface("f6bc86d87f7a74e7e488f2b76ad020de", 4) != null) {
                ASMUtils.getInterface("f6bc86d87f7a74e7e488f2b76ad020de", 4).accessFunc(4, new Object[]{tv}, this);
                return;
            }
            // Same as into with NORMAL_PRIORITY, which lays out all segments without clipping.
            tv.buildTextView(this, NORMAL_PRIORITY);
        }

        /**
         * 设置构建的文本并指定优先级
         *
         * @param tv HotelSpannableTextView控件
         * @param priority int, priority of builder, suggest choose one of the other 2 i.e.{@link
         * #NORMAL_PRIORITY} and {@link #RIGHT_PRIORITY}
         * @see #NORMAL_PRIORITY
         * @see #RIGHT_PRIORITY
         */
        public void into(HotelSpannableTextView tv, int priority) {
            if (ASMUtils.getInterface("f6bc86d87f7a74e7e488f2b76ad020de", 5) != null) {
                ASMUtils.getInterface("f6bc86d87f7a74e7e488f2b76ad020de", 5).accessFunc(5, new Object[]{tv, new Integer(
                        priority)}, this);
                return;
            }
            tv.buildTextView(this, priority);
        }
    }

    /**
     * One appended piece: its text, its style resource id and whether HotelSingleTextLayoutMaker
     * may cache its layout.
     */
    private static class TextSegment {

        String text;
        int styleResId;
        boolean cacheable;
    }

}
