package ctrip.android.hotel.view.UI.list;

import android.app.Activity;
import android.view.View;

import ctrip.android.hotel.viewmodel.filter.advanced.commroot.HotelAdultChildFilterRoot;
import ctrip.android.hotel.viewmodel.hotel.HotelListCacheBean;
import ctrip.base.ui.ctcalendar.CtripCalendarSelectModel;
import ctrip.base.ui.sidetoolbox.CTSideToolBox;

/**
 * The list page's title bar: the header holder's views and data binding, plus the city-strategy
 * layout shown behind the title when a strategy header is hit. Call bindRootView before any of the
 * view fields are read.
 */
public class CityStrategyTitleHelper extends HotelListHeaderHolder {
    /** Whether one of the city-strategy headers is shown, so the title sits over its image. */
    private final boolean hitCityStrategy;
    /** The layout the fragment shows for the chosen header style. */
    private View strategyLayout;
    /** The bean last given to updateTitleBar. */
    private HotelListCacheBean boundCacheBean;
    /** The map button again: disabled while a list request runs, enabled once the list has its answer. */
    public View clickableView;
    /** The button at the right end of the title bar (the map button). */
    public View rightButton;
    /** The message box, refreshed whenever the page comes back. */
    public CTSideToolBox refreshHelper;

    public CityStrategyTitleHelper(boolean hitCityStrategy) {
        this.hitCityStrategy = hitCityStrategy;
    }

    public void bindStrategyLayout(View layout) {
        strategyLayout = layout;
    }

    public void bindRootView(View rootView) {
        bindViews(rootView);
        bindTitleViews(rootView);
        clickableView = mapButton;
        rightButton = mapButton;
        refreshHelper = messageBox;
    }

    public void setOnClickListener(View.OnClickListener listener) {
        setClickListener(listener);
    }

    public void updateTitleBar(Activity activity, HotelListCacheBean cacheBean) {
        boundCacheBean = cacheBean;
        setCacheBean(cacheBean);
        bindData(activity, cacheBean);
    }

    public void refresh(Activity activity, HotelListCacheBean cacheBean) {
        updateTitleBar(activity, cacheBean);
    }

    /**
     * Re-binds the title with the bean last given to updateTitleBar; nothing happens before that.
     */
    public void update(Activity activity) {
        if (activity != null && boundCacheBean != null) {
            bindData(activity, boundCacheBean);
        }
    }

    public void updateDate(HotelListCacheBean cacheBean, CtripCalendarSelectModel selectModel) {
        onCalendarSelected(cacheBean, selectModel);
    }

    public void updateAdultChildView(HotelListCacheBean cacheBean) {
        HotelAdultChildFilterRoot root = (HotelAdultChildFilterRoot) cacheBean.hotelCommonFilterRoot
                .getVirtualFilterRoot("filter_child_age");
        if (root != null && adultNumText != null && childNumText != null) {
            adultNumText.setText(String.valueOf(root.adultSelectCount()));
            childNumText.setText(String.valueOf(root.childSelectCount()));
        }
    }

    /**
     * Only a title over a city-strategy header is hidden; the plain title bar stays.
     */
    public void hideTitleView(HotelListCacheBean cacheBean) {
        if (hitCityStrategy && titleView != null) {
            titleView.setVisibility(View.GONE);
        }
    }

    public void resume() {
        resumeCoverAnimation();
    }

    public void pause() {
        pauseCoverAnimation();
    }

    public void destroy() {
        cancelCoverAnimation();
    }
}
