/*
 * Shows a location text that can split into two rows when it does not fit. setData stores three
 * strings and hides the whole view when the primary text is empty. onMeasure then measures the
 * first TextView with the primary text at the width offered to this view. If that text wraps and
 * both the alternate and secondary texts are present, the first row shows the alternate text and
 * the secondary text appears beneath it. Each method first asks ASMUtils.getInterface for a
 * handler under its own index; if one is returned, the call goes to its accessFunc and the local
 * body is skipped.
 */
package ctrip.android.hotel.view.common.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.foundation.util.DeviceUtil;
import ctrip.foundation.util.StringUtil;

public class HotelListItemLocationInfoView extends LinearLayout {

    private TextView firstLineTextView;
    private TextView secondLineTextView;

    /**
     * Never null after setData, which turns null into "" so the emptiness checks here and in
     * onMeasure agree.
     */
    private String primaryText;
    /**
     * The alternate and secondary texts only take effect when both are non-empty, as checked by
     * isTwoLineLayout.
     */
    private String alternateText;
    private String secondaryText;

    public HotelListItemLocationInfoView(Context context) {
        super(context);
        initViews();
    }

    public HotelListItemLocationInfoView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public HotelListItemLocationInfoView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    public HotelListItemLocationInfoView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews();
    }

    /**
     * The first row starts with unlimited lines and an end ellipsis, so when setData later limits
     * it to one line, overflow is cut with a trailing ellipsis. The second row is added with a 4dp
     * top margin and has no text until onMeasure decides to split.
     */
    private void initViews() {
        if (ASMUtils.getInterface("c061170ed55455977f7d45a5409880ff", 1) != null) {
            ASMUtils.getInterface("c061170ed55455977f7d45a5409880ff", 1).accessFunc(1, new Object[0], this);
            return;
        }
        setOrientation(VERTICAL);
        firstLineTextView = new TextView(getContext());
        firstLineTextView.setMaxLines(Integer.MAX_VALUE);
        firstLineTextView.setEllipsize(TextUtils.TruncateAt.END);
        secondLineTextView = new TextView(getContext());
        addView(firstLineTextView);
        LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParams.topMargin = DeviceUtil.getPixelFromDip(4.0F);
        addView(secondLineTextView, layoutParams);
    }

    public void setData(String primaryText, String alternateText, String secondaryText) {
        if (ASMUtils.getInterface("c061170ed55455977f7d45a5409880ff", 2) != null) {
            ASMUtils.getInterface("c061170ed55455977f7d45a5409880ff", 2).accessFunc(2, new Object[]{primaryText, alternateText, secondaryText}, this);
            return;
        }
        this.primaryText = primaryText;
        this.alternateText = alternateText;
        this.secondaryText = secondaryText;
        if (this.primaryText == null) {
            this.primaryText = "";
        }
        // An empty primary text hides the whole view and leaves the TextViews holding whatever the
        // previous call set.
        if (StringUtil.emptyOrNull(this.primaryText)) {
            setVisibility(GONE);
        } else {
            setVisibility(VISIBLE);
            firstLineTextView.setText(this.primaryText);
            // In two-line mode the first row must be free to wrap so that onMeasure can count its
            // lines; otherwise it is held to one ellipsized line.
            if (isTwoLineLayout()) {
                firstLineTextView.setMaxLines(Integer.MAX_VALUE);
            } else {
                firstLineTextView.setMaxLines(1);
            }
            // Forces a new measure pass so onMeasure re-decides the split for the new texts.
            requestLayout();
        }
    }

    public void setTextStyle(int textStyleId) {
        if (ASMUtils.getInterface("c061170ed55455977f7d45a5409880ff", 3) != null) {
            ASMUtils.getInterface("c061170ed55455977f7d45a5409880ff", 3).accessFunc(3, new Object[]{textStyleId}, this);
            return;
        }
        // Both rows take the same appearance, so a split layout looks the same as a single row.
        if (firstLineTextView != null && secondLineTextView != null && getContext() != null) {
            firstLineTextView.setTextAppearance(getContext(), textStyleId);
            secondLineTextView.setTextAppearance(getContext(), textStyleId);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (ASMUtils.getInterface("c061170ed55455977f7d45a5409880ff", 4) != null) {
            ASMUtils.getInterface("c061170ed55455977f7d45a5409880ff", 4).accessFunc(4, new Object[]{widthMeasureSpec, heightMeasureSpec}, this);
            return;
        }
        // With no primary text, or before initViews has created the rows, this measures as a plain
        // vertical LinearLayout.
        if (StringUtil.emptyOrNull(primaryText) || firstLineTextView == null || secondLineTextView == null) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        // Hidden at the start of every pass so that a split from an earlier, narrower measure does
        // not persist once the text fits.
        secondLineTextView.setVisibility(GONE);
        if (isTwoLineLayout()) {
            // If the full text wraps, split it into the alternate first line and a second line
            firstLineTextView.setText(primaryText);
            // Measuring the child with this view's own specs gives its line count at the available
            // width. For example, if the primary text needs 2 lines, the rows become the alternate
            // text over the secondary text.
            firstLineTextView.measure(widthMeasureSpec, heightMeasureSpec);
            if (firstLineTextView.getLineCount() > 1) {
                firstLineTextView.setText(alternateText);
                secondLineTextView.setText(secondaryText);
                secondLineTextView.setVisibility(VISIBLE);
            }
        }
        // The final measure runs after the row texts and visibility are settled, so the parent's
        // size includes the second row only when it is shown.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private boolean isTwoLineLayout() {
        if (ASMUtils.getInterface("c061170ed55455977f7d45a5409880ff", 5) != null) {
            return (boolean) ASMUtils.getInterface("c061170ed55455977f7d45a5409880ff", 5).accessFunc(5, new Object[0], this);
        }
        return !StringUtil.emptyOrNull(alternateText) && !StringUtil.emptyOrNull(secondaryText);
    }

    /**
     * Lets callers restyle the first row directly, beyond what setTextStyle sets.
     */
    public TextView getFirstLineTextView() {
        if (ASMUtils.getInterface("c061170ed55455977f7d45a5409880ff", 6) != null) {
            return (TextView) ASMUtils.getInterface("c061170ed55455977f7d45a5409880ff", 6).accessFunc(6, new Object[0], this);
        }
        return firstLineTextView;
    }
}
