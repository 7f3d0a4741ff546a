/*
 * Builds a white horizontal bar in code: a column of three text views on the left, then the submit
 * button. Each setter writes straight into one child, so setters can be called in any order after
 * construction. The second price line stays hidden until setSubPriceTextVisibility(true) is
 * called. Button taps go to whichever listener is set at tap time.
 */
package ctrip.android.hotel.view.common.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The bar at the bottom of the order fill page: the amount title ("total" or "guarantee"), the
 * main price, an optional second line (the approximate price or the coupon cash-back) and the
 * submit button ("pay", "guarantee", "submit" or "next step").
 */
public class OrderBottomSubmitView extends LinearLayout {

    /** a tap on the submit button */
    public interface BtnClickListener {
        void onClick();
    }

    private final TextView titleView;
    private final TextView mainPriceView;
    private final TextView subPriceView;
    private final Button submitButton;
    /**
     * Null until setBtnClickListener is called, and a tap with no listener does nothing. It is
     * read on each tap, not captured, so a listener set or replaced later still gets taps.
     */
    private BtnClickListener btnClickListener;

    public OrderBottomSubmitView(Context context) {
        this(context, null);
    }

    public OrderBottomSubmitView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setBackgroundColor(Color.WHITE);

        LinearLayout priceColumn = new LinearLayout(context);
        priceColumn.setOrientation(VERTICAL);
        titleView = new TextView(context);
        mainPriceView = new TextView(context);
        subPriceView = new TextView(context);
        // GONE takes no space, so until shown the column holds only the title and the main price.
        subPriceView.setVisibility(GONE);
        priceColumn.addView(titleView);
        priceColumn.addView(mainPriceView);
        priceColumn.addView(subPriceView);
        // Width 0 with weight 1 gives the column whatever width the wrapped button leaves, so long
        // price text is squeezed into the column instead of pushing the button out.
        addView(priceColumn, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));

        submitButton = new Button(context);
        submitButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (btnClickListener != null) {
                    btnClickListener.onClick();
                }
            }
        });
        addView(submitButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setSubmitTitle(CharSequence title) {
        titleView.setText(title);
    }

    public void setSubmitText(CharSequence text) {
        submitButton.setText(text);
    }

    public void setBtnClickListener(BtnClickListener listener) {
        btnClickListener = listener;
    }

    /**
     * GONE rather than INVISIBLE, so the weighted price column spreads over the button's space.
     */
    public void setBtnVisibility(boolean visible) {
        submitButton.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setMainPriceText(CharSequence text) {
        mainPriceView.setText(text);
    }

    public void setSubPriceText(CharSequence text) {
        subPriceView.setText(text);
    }

    public void setSubPriceTextVisibility(boolean visible) {
        subPriceView.setVisibility(visible ? VISIBLE : GONE);
    }
}
