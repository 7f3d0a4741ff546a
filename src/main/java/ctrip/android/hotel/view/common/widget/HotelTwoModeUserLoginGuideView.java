/*
 * Inflates the login bar layout into itself, finds the title and subtitle views and lets
 * HotelUserLoginGuideView's companion set their text. setShowMode then shows the subtitle for mode
 * 0 and hides it for any other.
 */
package ctrip.android.hotel.view.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import ctrip.android.hotel.contract.R;

/**
 * The login guide bar (as HotelUserLoginGuideView) in one of two modes: mode 0 shows the title
 * and the subtitle, mode 1 the title alone.
 */
public class HotelTwoModeUserLoginGuideView extends FrameLayout {
    private TextView titleView;
    private TextView subTitleView;

    public HotelTwoModeUserLoginGuideView(Context context) {
        this(context, null);
    }

    public HotelTwoModeUserLoginGuideView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.hotel_view_login_bar_layout, this, true);
        titleView = (TextView) findViewById(R.id.tv_title);
        subTitleView = (TextView) findViewById(R.id.tv_subTitle);
        HotelUserLoginGuideView.Companion.setForceLoginBannerText(titleView, subTitleView);
    }

    public void setShowMode(int mode) {
        // The lookup gives null when the layout lacks that id; any mode other than 0, not just 1,
        // makes the subtitle GONE, so it takes no space.
        if (subTitleView != null) {
            subTitleView.setVisibility(mode == 0 ? View.VISIBLE : View.GONE);
        }
    }
}
