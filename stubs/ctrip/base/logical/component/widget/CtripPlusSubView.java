// Stand-in for the app's ctrip.base.logical.component.widget.CtripPlusSubView (not available here):
// a number between a minus and a plus button, kept within a range; each step tells the listener.
package ctrip.base.logical.component.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Keeps a number clamped between minNum and maxNum, which start at 0 and Integer.MAX_VALUE, and
 * shows it between a minus and a plus button. Each button steps the number by one and calls the
 * listener only when the step stays in range, and setNum enables a button only while a step that
 * way remains. Changing either bound clamps the current number again.
 */
public class CtripPlusSubView extends LinearLayout {

    public interface PlusSubCallBackListenre {
        void onPlusClick();

        void onSubClick();
    }

    private TextView subView;
    private TextView numView;
    private TextView plusView;
    private int minNum = 0;
    private int maxNum = Integer.MAX_VALUE;
    private int num;
    private PlusSubCallBackListenre listener;

    public CtripPlusSubView(Context context) {
        super(context);
        build();
    }

    public CtripPlusSubView(Context context, AttributeSet attrs) {
        super(context, attrs);
        build();
    }

    private void build() {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        subView = button("-");
        numView = new TextView(getContext());
        numView.setGravity(Gravity.CENTER);
        plusView = button("+");
        addView(subView);
        addView(numView);
        addView(plusView);
        subView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (num > minNum) {
                    setNum(num - 1);
                    if (listener != null) {
                        listener.onSubClick();
                    }
                }
            }
        });
        plusView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (num < maxNum) {
                    setNum(num + 1);
                    if (listener != null) {
                        listener.onPlusClick();
                    }
                }
            }
        });
        setNum(0);
    }

    private TextView button(String text) {
        TextView button = new TextView(getContext());
        button.setGravity(Gravity.CENTER);
        button.setText(text);
        return button;
    }

    public void setMinNum(int minNum) {
        this.minNum = minNum;
        setNum(num);
    }

    public void setMaxNum(int maxNum) {
        this.maxNum = maxNum;
        setNum(num);
    }

    /** shows the number, kept within the range */
    public void setNum(int value) {
        num = Math.max(minNum, Math.min(maxNum, value));
        numView.setText(String.valueOf(num));
        subView.setEnabled(num > minNum);
        plusView.setEnabled(num < maxNum);
    }

    public void setPlusBtnEnable(boolean enable) {
        plusView.setEnabled(enable);
    }

    public void setSubBtnEnable(boolean enable) {
        subView.setEnabled(enable);
    }

    public void setNumViewBackgroud(int resId) {
        numView.setBackgroundResource(resId);
    }

    public void setPlusSubCallBackListener(PlusSubCallBackListenre listener) {
        this.listener = listener;
    }
}
