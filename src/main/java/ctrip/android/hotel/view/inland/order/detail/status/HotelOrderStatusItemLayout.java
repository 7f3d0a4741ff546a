/*
 * Status list row whose setProgress fades the row in and, with the same value, scales its round
 * progress marker about its center.
 */
package ctrip.android.hotel.view.inland.order.detail.status;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import ctrip.android.hotel.R;

/**
 * 类描述：订单详情页订单状态列表项目
 */
public class HotelOrderStatusItemLayout extends LinearLayout implements AnimatableStatusItem{

    private View progressView;

    public HotelOrderStatusItemLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public HotelOrderStatusItemLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HotelOrderStatusItemLayout(Context context) {
        this(context, null);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // progressView is only found after inflation, so setProgress needs onFinishInflate to have
        // run first.
        progressView = findViewById(R.id.progress_round);
    }

    @Override
    public void setProgress(float progress) {
        setAlpha(progress);
        progressView.setPivotX(progressView.getWidth() / 2);
        progressView.setPivotY(progressView.getHeight() / 2);
        // The marker overshoots and settles: 1.25p+0.2 takes the scale from 0.2 at progress 0 to
        // 1.2 at 0.8, then 2-p shrinks it back to 1.0 at progress 1; both branches give 1.2 at
        // 0.8, so there is no jump.
        if (progress < 0.8f) {
            progressView.setScaleX(1.25f * progress + 0.2f);
            progressView.setScaleY(1.25f * progress + 0.2f);

        } else {
            progressView.setScaleX(2 - progress);
            progressView.setScaleY(2 - progress);
        }

    }
}
