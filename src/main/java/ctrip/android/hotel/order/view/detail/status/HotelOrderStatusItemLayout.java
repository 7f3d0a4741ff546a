/*
 * A list row that reacts to a scroll fraction from HotelOrderStatusListView: it fades the whole
 * row and pulses a round progress marker. The marker is looked up in onFinishInflate, so the row
 * must be inflated from a layout holding R.id.progress_round before setScrollFraction is called.
 */
package ctrip.android.hotel.order.view.detail.status;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import ctrip.android.hotel.R;

public class HotelOrderStatusItemLayout extends LinearLayout implements HotelOrderStatusListView.ScrollFractionItem {

    private View progressRound;

    public HotelOrderStatusItemLayout(Context context) {
        this(context, null);
    }

    public HotelOrderStatusItemLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HotelOrderStatusItemLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        progressRound = findViewById(R.id.progress_round);
    }

    @Override
    public void setScrollFraction(float fraction) {
        setAlpha(fraction);

        // Pivot at the marker's centre so scaling grows and shrinks in place rather than from its
        // corner.
        progressRound.setPivotX(progressRound.getWidth() / 2);
        progressRound.setPivotY(progressRound.getHeight() / 2);

        // Scale rises from 0.2 at fraction 0 to 1.2 at 0.8, then falls as 2.0 minus fraction to
        // 1.0 at 1.0; both branches give 1.2 at 0.8, so there is no jump.
        if (fraction < 0.8f) {
            progressRound.setScaleX(0.2f + 1.25f * fraction);
            progressRound.setScaleY(0.2f + 1.25f * fraction);
        } else {
            progressRound.setScaleX(2.0f - fraction);
            progressRound.setScaleY(2.0f - fraction);
        }
    }
}
