package ctrip.android.hotel.view.common.pulltorefresh.library;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.widget.FrameLayout;

/**
 * The loading layout that PullToRefreshBase shows at the end being pulled. PullToRefreshBase
 * sizes it, reports the pull through onPull and moves it through pullToRefresh,
 * releaseToRefresh, refreshing and reset.
 */
public abstract class LoadingLayoutBase extends FrameLayout {

    public LoadingLayoutBase(Context context) {
        super(context);
    }

    /**
     * The length along the pull direction that the layout shows; a pull longer than this counts as
     * a release to refresh.
     */
    public abstract int getContentSize();

    public abstract void setHeight(int height);

    public abstract void setWidth(int width);

    public abstract void hideAllViews();

    public abstract void showInvisibleViews();

    /**
     * The pulled distance over the content size: 1 when the pull equals the content size.
     */
    public abstract void onPull(float scaleOfLayout);

    public abstract void pullToRefresh();

    public abstract void releaseToRefresh();

    public abstract void refreshing();

    public abstract void reset();

    public abstract void setLastUpdatedLabel(CharSequence label);

    public abstract void setLoadingDrawable(Drawable drawable);

    public abstract void setPullLabel(CharSequence pullLabel);

    public abstract void setRefreshingLabel(CharSequence refreshingLabel);

    public abstract void setReleaseLabel(CharSequence releaseLabel);

    public abstract void setTextTypeface(Typeface tf);
}
