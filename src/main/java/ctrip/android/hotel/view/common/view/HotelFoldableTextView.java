/*
 * Limits a TextView to a configurable number of lines after each change of its text, measuring the
 * full text before the limit is applied. onTextChanged detects a real change against lastText and
 * calls fold, which lifts the line cap and marks the view as pending. The next onDraw clears that
 * mark and calls applyFold, which compares the laid-out line count with maxFoldLines. When the
 * limit is applied, drawing is skipped for that frame so the view can redraw under the new cap.
 * Each method defers to an ASMUtils dispatcher when one is registered for its index.
 */
package ctrip.android.hotel.view.common.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.TextView;

import com.miderel.patchdispatcher.ASMUtils;
import com.miderel.patchdispatcher.IChangeDispatcher;

import ctrip.android.hotel.R;

public class HotelFoldableTextView
        extends TextView {

    public static final int FOLD_STATUS_UNABLE_FOLD = 0;
    public static final int FOLD_STATUS_ABLE_FOLD_YES = 1;
    public static final int FOLD_STATUS_ABLE_FOLD_NO = 2;

    /**
     * When false, text longer than maxFoldLines is shown in full instead of being cut.
     */
    private boolean foldable = true;
    /**
     * Line cap used when folding; it is 1 unless the layout attributes set another value.
     */
    private int maxFoldLines = 1;
    /**
     * Set by fold and cleared in onDraw, so each text change triggers exactly one line-count
     * check.
     */
    private boolean folded;
    /**
     * Text seen at the previous change; setting the same text again does not refold.
     */
    private CharSequence lastText = "";

    /**
     * Without attributes the defaults hold: foldable, capped at one line.
     */
    public HotelFoldableTextView(Context context) {
        super(context);
    }

    public HotelFoldableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    public HotelFoldableTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAttributes(context, attrs);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public HotelFoldableTextView(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
        initAttributes(context, attrs);
    }

    private void initAttributes(Context context, AttributeSet attrs) {
        if (ASMUtils.getInterface("acec093cfc0a7a5588ee9409a3262809", 1) != null) {
            ASMUtils.getInterface("acec093cfc0a7a5588ee9409a3262809", 1).accessFunc(1, new Object[]{context, attrs}, this);
            return;
        }
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.HotelFoldableTextView);
        // Index 1 gives the foldable flag (default true) and index 0 gives the line cap,
        // defaulting to the current maxFoldLines.
        foldable = typedArray.getBoolean(1, true);
        maxFoldLines = typedArray.getInt(0, maxFoldLines);
        typedArray.recycle();
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        if (ASMUtils.getInterface("acec093cfc0a7a5588ee9409a3262809", 2) != null) {
            ASMUtils.getInterface("acec093cfc0a7a5588ee9409a3262809", 2)
                    .accessFunc(2, new Object[]{text, Integer.valueOf(start), Integer.valueOf(lengthBefore), Integer.valueOf(lengthAfter)}, this);
            return;
        }
        super.onTextChanged(text, start, lengthBefore, lengthAfter);

        // Folds only when both texts exist and differ; the current text then becomes the baseline,
        // with null stored as an empty string.
        if (getText() != null && lastText != null && !getText().equals(lastText)) {
            fold();
        }
        lastText = getText() != null ? getText() : "";
    }

    @Override
    protected void onDraw(Canvas canvas) {
        IChangeDispatcher dispatcher = ASMUtils.getInterface("acec093cfc0a7a5588ee9409a3262809", 3);
        boolean handled = false;
        if (dispatcher != null) {
            ASMUtils.getInterface("acec093cfc0a7a5588ee9409a3262809", 3).accessFunc(3, new Object[]{canvas}, this);
            return;
        }
        // After a text change the line limit is re-applied once the full text has been laid out
        if (folded) {
            unfold();
            handled = applyFold();
        }
        if (!handled) {
            super.onDraw(canvas);
        }
    }

    private void fold() {
        if (ASMUtils.getInterface("acec093cfc0a7a5588ee9409a3262809", 4) != null) {
            ASMUtils.getInterface("acec093cfc0a7a5588ee9409a3262809", 4).accessFunc(4, new Object[0], this);
            return;
        }
        folded = true;
        // Removing the cap first lets the next layout report the true line count for applyFold.
        setMaxLines(Integer.MAX_VALUE);
    }

    private void unfold() {
        if (ASMUtils.getInterface("acec093cfc0a7a5588ee9409a3262809", 5) != null) {
            ASMUtils.getInterface("acec093cfc0a7a5588ee9409a3262809", 5).accessFunc(5, new Object[0], this);
            return;
        }
        folded = false;
    }

    private boolean applyFold() {
        if (ASMUtils.getInterface("acec093cfc0a7a5588ee9409a3262809", 6) != null) {
            return (Boolean) ASMUtils.getInterface("acec093cfc0a7a5588ee9409a3262809", 6)
                    .accessFunc(6, new Object[0], this);
        }
        // Example: with maxFoldLines 2, text laid out over 5 lines gets setMaxLines(2) and returns
        // true; text over 2 lines returns false and draws as it is.
        int availableViewLines = getLineCount();
        if (availableViewLines > maxFoldLines) {
            if (foldable && availableViewLines > maxFoldLines) {
                setMaxLines(maxFoldLines);
            } else {
                // Non-foldable views keep the cap removed so all lines show.
                setMaxLines(Integer.MAX_VALUE);
            }
            return true;
        }
        return false;

    }
}
