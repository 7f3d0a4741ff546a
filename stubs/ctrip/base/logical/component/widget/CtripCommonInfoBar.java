// Stand-in for the app's ctrip.base.logical.component.widget.CtripCommonInfoBar (not available
// here): a form row: a label, a value and an arrow showing the row opens more.
package ctrip.base.logical.component.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

public class CtripCommonInfoBar extends LinearLayout {
    private CtripTextView labelView;
    private CtripTextView valueView;
    private ImageView arrowView;

    public CtripCommonInfoBar(Context context) {
        super(context);
        build();
    }

    public CtripCommonInfoBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        build();
    }

    private void build() {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        labelView = new CtripTextView(getContext());
        addView(labelView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        valueView = new CtripTextView(getContext());
        addView(valueView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        arrowView = new ImageView(getContext());
        arrowView.setImageResource(android.R.drawable.arrow_down_float);
        addView(arrowView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        setArrowType(1);
    }

    public void setLabelText(CharSequence text) {
        labelView.setText(text);
    }

    public void setValueText(CharSequence text) {
        valueView.setText(text);
    }

    /** a value of several parts (e.g. recipient, address, post code), one a line; empty parts left out */
    public void setValueText(String[] texts) {
        StringBuilder value = new StringBuilder();
        if (texts != null) {
            for (String text : texts) {
                if (text == null || text.length() == 0) {
                    continue;
                }
                if (value.length() > 0) {
                    value.append('\n');
                }
                value.append(text);
            }
        }
        valueView.setText(value);
    }

    @SuppressWarnings("deprecation")
    public void setLabelStyle(int styleRes) {
        labelView.setTextAppearance(getContext(), styleRes);
    }

    @SuppressWarnings("deprecation")
    public void setValueStyle(int styleRes) {
        valueView.setTextAppearance(getContext(), styleRes);
    }

    /** the label's width in pixels */
    public void setLabelWidth(int width) {
        labelView.getLayoutParams().width = width;
        labelView.requestLayout();
    }

    public void setValueSingleLine(boolean singleLine) {
        valueView.setSingleLine(singleLine);
    }

    public void setHasArrow(boolean hasArrow) {
        arrowView.setVisibility(hasArrow ? VISIBLE : GONE);
    }

    /** the arrow's direction: 1 pointing right (opens a page), 2 pointing down (opens a list) */
    public void setArrowType(int type) {
        arrowView.setRotation(type == 2 ? 0 : -90);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        labelView.setEnabled(enabled);
        valueView.setEnabled(enabled);
        arrowView.setEnabled(enabled);
    }
}
