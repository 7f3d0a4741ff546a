package ctrip.android.hotel.view.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import ctrip.android.hotel.R;

/**
 * A number between a minus and a plus button, kept within minNum..maxNum. A tap that changes the
 * number tells the PlusSubCallBackListener which button it was and the OnValueChangeListener the
 * old and new number.
 *
 * The buttons and the number come from the child layout given to setupChildView (ids sub_btn,
 * num_value, plus_btn); until then, and for any of them the layout lacks, plain text views are
 * used.
 */
public class CTHotelPlusSubView extends LinearLayout implements View.OnClickListener {

    protected int num;
    protected int minNum = 0;
    protected int maxNum = Integer.MAX_VALUE;
    protected View subBtn;
    protected View plusBtn;
    protected TextView numView;
    private PlusSubCallBackListener plusSubCallBackListener;
    private OnValueChangeListener onValueChangeListener;

    public CTHotelPlusSubView(Context context) {
        super(context);
        init();
    }

    public CTHotelPlusSubView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        bindChildViews();
    }

    /**
     * Replaces the children with the given layout and takes its buttons and number view.
     */
    public void setupChildView(Context context, int layoutId) {
        removeAllViews();
        LayoutInflater.from(context).inflate(layoutId, this, true);
        bindChildViews();
    }

    private void bindChildViews() {
        subBtn = findViewById(R.id.sub_btn);
        numView = findViewById(R.id.num_value);
        plusBtn = findViewById(R.id.plus_btn);
        if (subBtn == null) {
            subBtn = textButton("-");
        }
        if (numView == null) {
            numView = new TextView(getContext());
            numView.setGravity(Gravity.CENTER);
            addView(numView);
        }
        if (plusBtn == null) {
            plusBtn = textButton("+");
        }
        subBtn.setOnClickListener(this);
        plusBtn.setOnClickListener(this);
        refresh();
    }

    private View textButton(String text) {
        TextView button = new TextView(getContext());
        button.setGravity(Gravity.CENTER);
        button.setText(text);
        // a finger's width each way
        int size = Math.round(48 * getResources().getDisplayMetrics().density);
        button.setMinWidth(size);
        button.setMinHeight(size);
        addView(button);
        return button;
    }

    public int getNum() {
        return num;
    }

    /**
     * Shows the number, kept within the range.
     */
    public void setNum(int num) {
        this.num = Math.max(minNum, Math.min(maxNum, num));
        refresh();
    }

    public void setMinNum(int minNum) {
        this.minNum = minNum;
        setNum(num);
    }

    public void setMaxNum(int maxNum) {
        this.maxNum = maxNum;
        setNum(num);
    }

    public void setNumViewBackgroud(int resId) {
        numView.setBackgroundResource(resId);
    }

    public void setPlusSubCallBackListener(PlusSubCallBackListener listener) {
        plusSubCallBackListener = listener;
    }

    public void setOnValueChangeListener(OnValueChangeListener listener) {
        onValueChangeListener = listener;
    }

    /**
     * Shows the number and enables each button only while it can still change the number.
     */
    protected void refresh() {
        numView.setText(String.valueOf(num));
        subBtn.setEnabled(num > minNum);
        plusBtn.setEnabled(num < maxNum);
    }

    @Override
    public void onClick(View v) {
        int oldNum = num;
        if (v == plusBtn && num < maxNum) {
            setNum(num + 1);
            if (plusSubCallBackListener != null) {
                plusSubCallBackListener.onPlusClick();
            }
        } else if (v == subBtn && num > minNum) {
            setNum(num - 1);
            if (plusSubCallBackListener != null) {
                plusSubCallBackListener.onSubClick();
            }
        }
        if (num != oldNum && onValueChangeListener != null) {
            onValueChangeListener.onValueChange(oldNum, num);
        }
    }

    public interface PlusSubCallBackListener {
        void onPlusClick();

        void onSubClick();
    }

    public interface OnValueChangeListener {
        void onValueChange(int oldValue, int newValue);
    }
}
