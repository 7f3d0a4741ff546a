package ctrip.android.hotel.view.common.widget.turner;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * The page of hotel_pager_turner_view: a plain container for the page's content.
 */
public class PageView extends RelativeLayout {

    public PageView(Context context) {
        super(context);
    }

    public PageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
