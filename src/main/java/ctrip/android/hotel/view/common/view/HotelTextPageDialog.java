package ctrip.android.hotel.view.common.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * A page of text (how to use coupons, the star rating explained...) shown over the screen from a
 * layout, on a dimmed backdrop; a tap anywhere closes it. It is shown over the window of the
 * anchor view given.
 */
public class HotelTextPageDialog extends PopupWindow {

    private View anchorView;

    public HotelTextPageDialog(Context context, int layoutResId) {
        super(LayoutInflater.from(context).inflate(layoutResId, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        setOutsideTouchable(true);
        getContentView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /** the view whose window the page is shown over */
    public void setAnchorView(View anchor) {
        anchorView = anchor;
    }

    public void setAnchor(View anchor) {
        setAnchorView(anchor);
    }

    /** the backdrop behind the page */
    public void setMaskBackground(Drawable background) {
        setBackgroundDrawable(background);
    }

    /** shows the page over the anchor's window; without an anchor nothing is shown */
    public void show() {
        if (anchorView == null || anchorView.getWindowToken() == null) {
            return;
        }
        showAtLocation(anchorView, Gravity.CENTER, 0, 0);
    }

    public void showPage() {
        show();
    }
}
