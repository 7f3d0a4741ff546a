/*
 * TextView that shows a companion handle view once its text is wider than its laid-out lines can
 * hold. On each measure pass, while the handle is not visible, it compares the one-line width of
 * the text with the available width times the line count, then shows or hides the handle. On
 * overflow it also attaches the listener to the handle's parent when that parent is a
 * RelativeLayout. Once the handle is visible it is not checked again, so it stays shown even if
 * the text later fits.
 */
package ctrip.android.hotel.view.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.miderel.patchdispatcher.ASMUtils;

public class HotelOverFlowedTextView extends TextView {

    private View handleView;
    private OnClickListener handleListener;

    public HotelOverFlowedTextView(Context context) {
        super(context);
    }

    public HotelOverFlowedTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public HotelOverFlowedTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public HotelOverFlowedTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public void setHandleView(View view) {
        if (ASMUtils.getInterface("c86af2fc6ab06a8c054081b128be97a5", 1) != null) {
            ASMUtils.getInterface("c86af2fc6ab06a8c054081b128be97a5", 1).accessFunc(1, new Object[]{view}, this);
            return;
        }
        // Without a handle view, onMeasure does nothing beyond the normal TextView measure.
        this.handleView = view;
    }

    public void setHandleListner(OnClickListener listner) {
        if (ASMUtils.getInterface("c86af2fc6ab06a8c054081b128be97a5", 2) != null) {
            ASMUtils.getInterface("c86af2fc6ab06a8c054081b128be97a5", 2).accessFunc(2, new Object[]{listner}, this);
            return;
        }
        this.handleListener = listner;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (ASMUtils.getInterface("c86af2fc6ab06a8c054081b128be97a5", 3) != null) {
            ASMUtils.getInterface("c86af2fc6ab06a8c054081b128be97a5", 3).accessFunc(3, new Object[]{new Integer(widthMeasureSpec), new Integer(heightMeasureSpec)}, this);
            return;
        }
        // The check needs the measured width, so it runs after super.onMeasure.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (handleView == null) {
            return;
        }
        // Only a handle that is invisible or gone is checked again; a visible one stays visible.
        if (handleView.getVisibility() != View.VISIBLE) {
            boolean isOverflow = isOverflowed();
            handleView.setVisibility(isOverflow ? View.VISIBLE : View.GONE);
            if (isOverflow && handleListener != null) {
                // The listener goes on the handle's parent and only when that parent is a
                // RelativeLayout; otherwise nothing is attached.
                if (handleView.getParent() instanceof RelativeLayout) {
                    ((RelativeLayout) handleView.getParent()).setOnClickListener(handleListener);
                }
            }

        }
    }

    private int getAvailableWidth() {
        if (ASMUtils.getInterface("c86af2fc6ab06a8c054081b128be97a5", 4) != null) {
            return (int) ASMUtils.getInterface("c86af2fc6ab06a8c054081b128be97a5", 4).accessFunc(4, new Object[0], this);
        }
        // Measured width less horizontal padding, so it is meaningful only after measuring.
        return this.getMeasuredWidth() - this.getPaddingLeft() - this.getPaddingRight();
    }

    private boolean isOverflowed() {
        if (ASMUtils.getInterface("c86af2fc6ab06a8c054081b128be97a5", 5) != null) {
            return (boolean) ASMUtils.getInterface("c86af2fc6ab06a8c054081b128be97a5", 5).accessFunc(5, new Object[0], this);
        }
        if (getText() == null || getText().length() == 0) {
            return false; // 文本为空时不算溢出
        }
        // Width of the whole text drawn on a single line with this view's paint.
        float pureTextHeight = getPaint().measureText(getText().toString());
        int viewHeight = getAvailableWidth();

        if (pureTextHeight <= 0) {
            return false;
        }

        if (viewHeight <= 0) {
            return false;
        }

        // Ratio of the one-line text width to the available width, compared with the lines
        // actually laid out. Example: 500 px of text over 200 px gives 2.5, which overflows two
        // laid-out lines but not three.
        float lines = pureTextHeight / viewHeight; // 首先获取理论上的行数, 然后进行判断即可

        // Before any layout exists getLineCount is 0, so one line is assumed.
        return lines > (this.getLineCount() == 0 ? 1 : this.getLineCount());
    }
}
