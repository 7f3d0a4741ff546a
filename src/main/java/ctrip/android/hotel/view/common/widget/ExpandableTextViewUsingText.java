/*
 * Builds a text block that collapses to a set number of lines and shows a clickable toggle label
 * when its text runs longer. The constructor reads style attributes, fills in missing labels and
 * the line limit, then creates the content and toggle TextViews. The expanded and disabled flags
 * set by the setters and by clicks take effect in onMeasure, which measures the text at full
 * height and then decides whether to cap it and show the toggle. Clicks flip the expanded state,
 * request a new layout and report the state and row position to an optional listener.
 */
package ctrip.android.hotel.view.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.hotel.R;
import ctrip.foundation.util.StringUtil;

/**
 * Every method first asks ASMUtils.getInterface for a handler keyed by the same string and that
 * method's own index; when one is returned, the call and its arguments go to accessFunc and the
 * local body is skipped.
 */
public class ExpandableTextViewUsingText extends LinearLayout implements View.OnClickListener {
    private TextView contentText;
    /**
     * Number of lines shown while collapsed; kept above zero by applyDefaults and
     * setMaxCollapseLine.
     */
    private int maxCollapseLine = 6;
    private boolean expanded = false;
    private TextView toggleText;
    /**
     * Stays -1 until setPosition is called, and while it is negative clicks never reach the
     * listener.
     */
    private int position = -1;
    private ChangeListener changeListener;
    private int textColor;
    private int textSize;
    private int toggleTextColor;
    private int toggleTextSize ;
    private String expandText;
    private String collapseText;
    /**
     * While true, onMeasure skips the line counting, so the toggle is never shown again until this
     * is cleared.
     */
    private boolean expandDisabled;

    public ExpandableTextViewUsingText(Context context) {
        this(context, null);
    }

    public ExpandableTextViewUsingText(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ExpandableTextViewUsingText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Attributes are read by index from the styleable array, with defaults of 0 for colours
        // and sizes, false for expanded and 6 for the line limit.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ExpandableTextViewUsingText, defStyleAttr, 0);
        textColor = typedArray.getColor(2, 0);
        textSize = typedArray.getDimensionPixelSize(4, 0);
        toggleTextColor = typedArray.getColor(3, 0);
        toggleTextSize = typedArray.getDimensionPixelSize(5, 0);
        expanded = typedArray.getBoolean(0, false);
        maxCollapseLine = typedArray.getInteger(1, 6);
        expandText = typedArray.getString(7);
        collapseText = typedArray.getString(6);
        typedArray.recycle();
        // Defaults must be applied before the views are built, because initViews creates the
        // toggle only when both labels are non-empty.
        applyDefaults();
        initViews(context);
    }

    private void applyDefaults() {
        if (ASMUtils.getInterface("0b33fb0fbb91eaa0b4aa101f91123a8f", 1) != null) {  //patch
            ASMUtils.getInterface("0b33fb0fbb91eaa0b4aa101f91123a8f", 1).accessFunc(1, new Object[0], this);
        } else {
            if (StringUtil.emptyOrNull(expandText)) {
                expandText = getResources().getString(906625900);
            }
            if (StringUtil.emptyOrNull(collapseText)) {
                collapseText = getResources().getString(906625901);
            }
            // A zero or negative limit from XML falls back to 6, since a cap of 0 lines would hide
            // all text while collapsed.
            if (maxCollapseLine <= 0) {
                maxCollapseLine = 6;
            }
        }
    }

    public void setOnChangeListener(ChangeListener l) {
        if (ASMUtils.getInterface("0b33fb0fbb91eaa0b4aa101f91123a8f", 2) != null) {  //patch
            ASMUtils.getInterface("0b33fb0fbb91eaa0b4aa101f91123a8f", 2).accessFunc(2, new Object[]{l}, this);
        } else {
            this.changeListener = l;
        }
    }

    @Override
    public void onClick(View v) {
        if (ASMUtils.getInterface("0b33fb0fbb91eaa0b4aa101f91123a8f", 3) != null) {  //patch
            ASMUtils.getInterface("0b33fb0fbb91eaa0b4aa101f91123a8f", 3).accessFunc(3, new Object[]{v}, this);
        } else {
            // Both the content text and the toggle send clicks here, but the state flips only
            // while the toggle is visible, that is, when the text exceeded the limit at the last
            // measure.
            if (toggleText != null && toggleText.getVisibility() != View.GONE) {
                expanded = !expanded;
                // The new expanded value is applied in onMeasure, so a layout pass is needed to
                // show it.
                requestLayout();
                if (changeListener != null && position >= 0) {
                    changeListener.onChange(expanded, position);
                }
            }
        }
    }

    public void setPosition(int position) {
        if (ASMUtils.getInterface("0b33fb0fbb91eaa0b4aa101f91123a8f", 4) != null) {  //patch
            ASMUtils.getInterface("0b33fb0fbb91eaa0b4aa101f91123a8f", 4).accessFunc(4, new Object[]{position}, this);
        } else {
            this.position = position;
        }
    }

    public void setText(@Nullable CharSequence text) {
        if (ASMUtils.getInterface("0b33fb0fbb91eaa0b4aa101f91123a8f", 5) != null) {  //patch
            ASMUtils.getInterface("0b33fb0fbb91eaa0b4aa101f91123a8f", 5).accessFunc(5, new Object[]{text}, this);
        } else {
            contentText.setText(text);
            // Null or empty text hides the whole widget, and onMeasure then takes its plain
            // branch.
            setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);
            requestLayout();
        }
    }

    public void setExpandDisable(boolean isDisable) {
        if (ASMUtils.getInterface("0b33fb0fbb91eaa0b4aa101f91123a8f", 6) != null) {  //patch
            ASMUtils.getInterface("0b33fb0fbb91eaa0b4aa101f91123a8f", 6).accessFunc(6, new Object[]{new Byte(isDisable ? (byte) 1 : (byte) 0)}, this);
        } else {
            expandDisabled = isDisable;
            // Disabling collapses at once by capping the lines and hiding the toggle; passing
            // false only clears the flag, and the next measure recalculates everything.
            if (expandDisabled) {
                expanded = false;
                if (null != contentText) {
                    contentText.setMaxLines(maxCollapseLine);
                }
                if (null != toggleText) {
                    toggleText.setVisibility(View.GONE);
                }
            }
        }
    }

    public void setExpanded(boolean isOpen) {
        if (ASMUtils.getInterface("0b33fb0fbb91eaa0b4aa101f91123a8f", 7) != null) {  //patch
            ASMUtils.getInterface("0b33fb0fbb91eaa0b4aa101f91123a8f", 7).accessFunc(7, new Object[]{new Byte(isOpen ? (byte) 1 : (byte) 0)}, this);
        } else {
            // While disabled, calls are ignored; otherwise the flag changes without a layout
            // request, so it shows on the next measure.
            if (!expandDisabled) {
                expanded = isOpen;
            }
        }
    }

    public void setMaxCollapseLine(int line) {
        if (ASMUtils.getInterface("0b33fb0fbb91eaa0b4aa101f91123a8f", 8) != null) {  //patch
            ASMUtils.getInterface("0b33fb0fbb91eaa0b4aa101f91123a8f", 8).accessFunc(8, new Object[]{line}, this);
        } else {
            // Zero or negative values are ignored, so the previous limit stays.
            if (line > 0) {
                this.maxCollapseLine = line;
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (ASMUtils.getInterface("0b33fb0fbb91eaa0b4aa101f91123a8f", 9) != null) {  //patch
            ASMUtils.getInterface("0b33fb0fbb91eaa0b4aa101f91123a8f", 9).accessFunc(9, new Object[]{widthMeasureSpec, heightMeasureSpec}, this);
            return;
        }
        // Lifting the line cap and hiding the toggle before the first measure gives the text's
        // true line count, whatever state the last pass left behind.
        if (getVisibility() != GONE && !expandDisabled) {
            if (toggleText != null) {
                toggleText.setVisibility(GONE);
            }
            if (null != contentText) {
                contentText.setMaxLines(Integer.MAX_VALUE);
            }
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            // For example, with a limit of 6, text that measures 9 lines is capped to 6 when
            // collapsed and the toggle appears; text of 4 lines keeps the toggle gone and is
            // measured only once.
            if (contentText == null || contentText.getLineCount() > maxCollapseLine) {
                if (contentText != null && !expanded) {
                    contentText.setMaxLines(maxCollapseLine);
                }
                if (toggleText != null) {
                    toggleText.setVisibility(VISIBLE);
                    toggleText.setText(getText());
                }
                // A second measure is needed because the line cap and the toggle's visibility both
                // change the height.
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            }
        } else {
            // Hidden or disabled widgets are measured as they are, so any cap set by
            // setExpandDisable stays.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    private void initViews(Context context) {
        if (ASMUtils.getInterface("0b33fb0fbb91eaa0b4aa101f91123a8f", 10) != null) {  //patch
            ASMUtils.getInterface("0b33fb0fbb91eaa0b4aa101f91123a8f", 10).accessFunc(10, new Object[]{context}, this);
        } else {
            // With no context, neither TextView is created, and both stay null.
            if (context == null) {
                return;
            }
            // Clears any children already present, so the layout holds only the two views built
            // here.
            if (getChildCount() > 0) {
                removeAllViewsInLayout();
            }
            contentText = new TextView(context);
            contentText.setTextColor(textColor);
            contentText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            contentText.setOnClickListener(this);
            if (context.getResources() != null) {
                // The same dimension sets the extra line spacing of the content and, below, the
                // bottom padding of the toggle.
                contentText.setLineSpacing(context.getResources().getDimension(906493972), 1);
            }
            addView(contentText);

            // When either label is empty, no toggle exists, and onMeasure can still cap the lines
            // but never shows a toggle.
            if (!StringUtil.emptyOrNull(expandText) && !StringUtil.emptyOrNull(collapseText)) {
                ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                toggleText = new TextView(context);
                toggleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, toggleTextSize);
                toggleText.setTextColor(toggleTextColor);
                if (context.getResources() != null) {
                    toggleText.setPadding(0, 0, 0, context.getResources().getDimensionPixelOffset(906493972));
                }
                toggleText.setOnClickListener(this);
                addView(toggleText, layoutParams);
            }
        }

    }

    private String getText() {
        if (ASMUtils.getInterface("0b33fb0fbb91eaa0b4aa101f91123a8f", 11) != null) {  //patch
            return (String) ASMUtils.getInterface("0b33fb0fbb91eaa0b4aa101f91123a8f", 11).accessFunc(11, new Object[0], this);
        } else {
            // The label is picked from the current expanded flag each time onMeasure shows the
            // toggle.
            return expanded ? expandText : collapseText;
        }
    }

    /**
     * Called after each toggle click with the new expanded state and the position set through
     * setPosition.
     */
    public interface ChangeListener {
        void onChange(boolean expand, int pos);
    }
}
