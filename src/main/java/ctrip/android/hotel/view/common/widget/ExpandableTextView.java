/*
 * Shows text limited to maxCollapsedLines with an expand drawable below it, or the full text with
 * a collapse drawable, and shows neither drawable when the text fits. onMeasure measures twice.
 * The first pass uses unlimited lines and no drawables to count lines; the second runs after
 * choosing the line cap and bottom drawable from that count and the expanded flag. The flag
 * survives instance-state saving through SavedState, and every method first forwards to an
 * ASMUtils handler when one is registered.
 */
package ctrip.android.hotel.view.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.hotel.R;

public class ExpandableTextView extends TextView {

    /**
     * Line count above which the text is cut and a toggle drawable is shown; read from attribute
     * index 5.
     */
    private int maxCollapsedLines = 1;

    private boolean expanded = false;

    private Drawable collapseDrawable;
    private Drawable expandDrawable;

    public ExpandableTextView(Context context) {
        this(context, null);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ExpandableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.ExpandableTextView, defStyleAttr, 0);
        maxCollapsedLines = array.getInt(5, 1);
        expanded = array.getBoolean(4, false);
        // Both drawables share one size from attributes 1 (width) and 0 (height). A value of 0
        // falls back to each drawable's intrinsic size.
        int width = array.getDimensionPixelSize(1, 0);
        int height = array.getDimensionPixelSize(0, 0);
        collapseDrawable = array.getDrawable(2);
        if (collapseDrawable != null) {
            collapseDrawable.setBounds(0, 0,
                    width > 0 ? width : collapseDrawable.getIntrinsicWidth(),
                    height > 0 ? height : collapseDrawable.getIntrinsicHeight());
        }
        expandDrawable = array.getDrawable(3);
        if (expandDrawable != null) {
            expandDrawable.setBounds(0, 0,
                    width > 0 ? width : expandDrawable.getIntrinsicWidth(),
                    height > 0 ? height : expandDrawable.getIntrinsicHeight());
        }
        array.recycle();
    }

    public void setExpanded(boolean isExpanded) {
        if (ASMUtils.getInterface("620d11441bb7249397126f8aa91e7414", 1) != null) {//isSupport
            ASMUtils.getInterface("620d11441bb7249397126f8aa91e7414", 1).accessFunc(1, new Object[]{isExpanded ? (byte) 1 : (byte) 0}, this);
            return;
        }
        // An unchanged value skips relayout. A change requests layout so that onMeasure reapplies
        // the line cap and drawable.
        if (expanded != isExpanded) {
            expanded = isExpanded;
            requestLayout();
            invalidate();
        }
    }

    public boolean isExpanded() {
        if (ASMUtils.getInterface("620d11441bb7249397126f8aa91e7414", 2) != null) {//isSupport
            return (boolean) ASMUtils.getInterface("620d11441bb7249397126f8aa91e7414", 2).accessFunc(2, new Object[]{}, this);
        }
        return expanded;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (ASMUtils.getInterface("620d11441bb7249397126f8aa91e7414", 3) != null) {//isSupport
            ASMUtils.getInterface("620d11441bb7249397126f8aa91e7414", 3).accessFunc(3, new Object[]{widthMeasureSpec, heightMeasureSpec}, this);
            return;
        }
        //expand all to measure the full line count
        setMaxLines(Integer.MAX_VALUE);
        // Clearing the line cap and drawables before this first pass makes getLineCount reflect
        // the full text at this width.
        setCompoundDrawables(null, null, null, null);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Example: with maxCollapsedLines 2 and text wrapping to 5 lines, collapsed mode shows 2
        // lines with the expand drawable and expanded mode shows all 5 with the collapse drawable.
        // Text of 2 lines or fewer shows no drawable.
        if (getLineCount() > maxCollapsedLines) {
            //still bigger than the collapsed max lines
            if (expanded) {
                //was expanded, keep open
                setCompoundDrawables(null, null, null, collapseDrawable);
            } else {
                //now collapsed
                setMaxLines(maxCollapsedLines);
                setCompoundDrawables(null, null, null, expandDrawable);
            }
        }
        // A second pass is needed because the cap and the bottom drawable change the size the
        // first pass computed.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public Parcelable onSaveInstanceState() {
        if (ASMUtils.getInterface("620d11441bb7249397126f8aa91e7414", 4) != null) {//isSupport
            return (Parcelable) ASMUtils.getInterface("620d11441bb7249397126f8aa91e7414", 4).accessFunc(4, new Object[]{}, this);
        }
        Parcelable superState = super.onSaveInstanceState();
        SavedState savedState = new SavedState(superState);
        // Only the expanded flag is added on top of the TextView state.
        savedState.isExpanded = expanded;
        return savedState;
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        if (ASMUtils.getInterface("620d11441bb7249397126f8aa91e7414", 5) != null) {//isSupport
            ASMUtils.getInterface("620d11441bb7249397126f8aa91e7414", 5).accessFunc(5, new Object[]{state}, this);
            return;
        }
        // Expects the state built by onSaveInstanceState; any other Parcelable fails the cast. No
        // layout is requested, so the restored flag applies at the next measure.
        SavedState savedState = (SavedState) state;
        super.onRestoreInstanceState(savedState.getSuperState());
        expanded = savedState.isExpanded;
    }

    static class SavedState extends View.BaseSavedState {

        boolean isExpanded;

        SavedState(Parcelable superState) {
            super(superState);
        }

        private SavedState(Parcel in) {
            super(in);
            // Reads the flag after the superclass state, in the order writeToParcel writes it.
            isExpanded = 0 != in.readInt();
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            if (ASMUtils.getInterface("7065e766caa55eb78ff964bfc132d42b", 1) != null) {//isSupport
                ASMUtils.getInterface("7065e766caa55eb78ff964bfc132d42b", 1).accessFunc(1, new Object[]{out, flags}, this);
                return;
            }
            super.writeToParcel(out, flags);
            // Stored as an int: 1 for expanded, 0 otherwise.
            out.writeInt(isExpanded ? 1 : 0);
        }

        /**
         * Parcelable needs this static CREATOR to rebuild SavedState from a parcel.
         */
        public static final Parcelable.Creator<ctrip.android.hotel.view.common.widget.ExpandableTextView.SavedState> CREATOR =
                new Parcelable.Creator<ctrip.android.hotel.view.common.widget.ExpandableTextView.SavedState>() {
                    public ctrip.android.hotel.view.common.widget.ExpandableTextView.SavedState createFromParcel(Parcel in) {
                        if (ASMUtils.getInterface("bb66b1337c5748d369b5f8476583ce29", 1) != null) {//isSupport
                            return (SavedState) ASMUtils.getInterface("bb66b1337c5748d369b5f8476583ce29", 1).accessFunc(1, new Object[]{in}, this);
                        }
                        return new ctrip.android.hotel.view.common.widget.ExpandableTextView.SavedState(in);
                    }

                    public ctrip.android.hotel.view.common.widget.ExpandableTextView.SavedState[] newArray(int size) {
                        if (ASMUtils.getInterface("bb66b1337c5748d369b5f8476583ce29", 2) != null) {//isSupport
                            return (SavedState[]) ASMUtils.getInterface("bb66b1337c5748d369b5f8476583ce29", 2).accessFunc(2, new Object[]{size}, this);
                        }
                        return new ctrip.android.hotel.view.common.widget.ExpandableTextView.SavedState[size];
                    }
                };
    }

}
