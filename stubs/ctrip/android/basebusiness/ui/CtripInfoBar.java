// Stand-in for the app's ctrip.android.basebusiness.ui.CtripInfoBar (not available here): a row
// with a label on the left and a value on the right, in the text styles a subclass may set before
// the row makes its child views (createChildViews, run from the constructor).
package ctrip.android.basebusiness.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

public class CtripInfoBar extends LinearLayout {

    /** the gap between the value and its drawable, in pixels */
    protected int nDrawablePadding;
    /** the text appearance of the label; 0 for the default */
    protected int nLabelDefaultStyle;
    /** the text appearance of the value; 0 for the default */
    protected int nValueDefaultStyle;
    protected TextView mLabelText;
    protected TextView mValueText;

    public CtripInfoBar(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        createChildViews();
    }

    public CtripInfoBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        createChildViews();
    }

    /** makes the label and the value views in the bar's styles */
    public void createChildViews() {
        Context context = getContext();
        mLabelText = new TextView(context);
        if (nLabelDefaultStyle != 0) {
            mLabelText.setTextAppearance(context, nLabelDefaultStyle);
        }
        addView(mLabelText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        mValueText = new TextView(context);
        mValueText.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        mValueText.setCompoundDrawablePadding(nDrawablePadding);
        if (nValueDefaultStyle != 0) {
            mValueText.setTextAppearance(context, nValueDefaultStyle);
        }
        addView(mValueText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
    }
}
