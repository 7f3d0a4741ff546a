/*
 * Title bar layout whose hotel name text fades with the page's title alpha. onFinishInflate binds
 * the TextView with id hotelName, and each onAlphaChanged call recolours it white with an alpha
 * derived from the given value. Alpha changes that arrive before inflation finishes are ignored.
 */
package ctrip.android.hotel.view.inland.order.detail;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import ctrip.android.hotel.R;
import ctrip.android.hotel.view.common.widget.TitleAlphaListener;

public class HotelOrderDetailTitleLayout
extends LinearLayout
implements TitleAlphaListener {
    private TextView hotelNameView;

    public HotelOrderDetailTitleLayout(Context context) {
        this(context, null);
    }

    public HotelOrderDetailTitleLayout(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public HotelOrderDetailTitleLayout(Context context, AttributeSet attributeSet, int n) {
        super(context, attributeSet, n);
    }

    @Override
    public void onAlphaChanged(float alpha) {
        if (this.hotelNameView == null) {
            return;
        }
        // white text whose alpha grows from 60% to 100% with the square of alpha
        int alphaByte = (int)(255.0f * (0.6f + 0.4f * alpha * alpha));
        // For alpha 0.5, 0.6 + 0.4 * 0.25 = 0.7, and 0.7 times 255 gives 178 after truncation.
        // That value goes into the top byte, above the white RGB bits.
        this.hotelNameView.setTextColor(alphaByte << 24 | 0xFFFFFF);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        this.hotelNameView = (TextView)this.findViewById(R.id.hotelName);
    }
}
