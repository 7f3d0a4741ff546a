// Stand-in for the app's ctrip.base.logical.component.widget.CtripSettingSwitchBar (not available
// here): a settings row: a label, a value, a switch and an arrow. Subclasses may lay out the row
// themselves by overriding createChildViews.
package ctrip.base.logical.component.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

public class CtripSettingSwitchBar extends LinearLayout {
    protected CtripTextView mLabelText;
    protected CtripTextView mValueText;
    /** the space in pixels between the texts and their drawables */
    protected int nDrawablePadding;
    private CtripSimpleSwitch switchView;
    private ImageView arrowView;

    public CtripSettingSwitchBar(Context context) {
        this(context, null);
    }

    public CtripSettingSwitchBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        initFromAttributes(context, attrs, 0);
        createChildViews();
    }

    /** reads the row's settings from its layout attributes; the row has none of its own */
    public void initFromAttributes(Context context, AttributeSet attrs, int defStyle) {
    }

    /** builds label, value, switch and arrow */
    public void createChildViews() {
        mLabelText = new CtripTextView(getContext());
        addView(mLabelText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        mValueText = new CtripTextView(getContext());
        addView(mValueText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        switchView = new CtripSimpleSwitch(getContext());
        addView(switchView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        arrowView = new ImageView(getContext());
        arrowView.setImageResource(android.R.drawable.arrow_down_float);
        arrowView.setRotation(-90);
        addView(arrowView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setLabelText(CharSequence text) {
        if (mLabelText != null) {
            mLabelText.setText(text);
        }
    }

    /** the label's text, on one line when singleLine */
    public void setLabelText(CharSequence text, boolean singleLine) {
        setLabelText(text);
        if (mLabelText != null) {
            mLabelText.setSingleLine(singleLine);
        }
    }

    public void setValueText(CharSequence text) {
        if (mValueText != null) {
            mValueText.setText(text);
        }
    }

    public void setHasArrow(boolean hasArrow) {
        if (arrowView != null) {
            arrowView.setVisibility(hasArrow ? VISIBLE : GONE);
        }
    }

    public void setSwitchChecked(boolean checked) {
        if (switchView != null) {
            switchView.setChecked(checked);
        }
    }

    public boolean isSwitchChecked() {
        return switchView != null && switchView.isChecked();
    }

    public void setOnCheckdChangeListener(CompoundButton.OnCheckedChangeListener listener) {
        if (switchView != null) {
            switchView.setOnCheckedChangeListener(listener);
        }
    }
}
