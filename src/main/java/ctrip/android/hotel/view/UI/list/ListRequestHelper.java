package ctrip.android.hotel.view.UI.list;

import android.app.Activity;
import android.view.View;

import ctrip.android.hotel.viewmodel.hotel.HotelListCacheBean;

/**
 * Keeps what the list page hands over for its top filter area: the page's root view and layout
 * kind (business-district layout or not, overseas or not), the filter item click listener, whether
 * the page is in the foreground, and the page's latest activity and cache bean.
 */
public class ListRequestHelper {
    private View rootView;
    private boolean businessDistrictLayout;
    private boolean overseas;
    private View.OnClickListener filterClickListener;
    private HotelListFragment fragment;
    /** Switched on in the page's onResume and off in its onPause. */
    private boolean active;
    private Activity activity;
    private HotelListCacheBean cacheBean;

    public void initView(View rootView, boolean businessDistrictLayout, boolean overseas) {
        this.rootView = rootView;
        this.businessDistrictLayout = businessDistrictLayout;
        this.overseas = overseas;
    }

    public void setFilterClickListener(View.OnClickListener listener, HotelListFragment fragment) {
        this.filterClickListener = listener;
        this.fragment = fragment;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    /**
     * Takes the page's state while the page is in the foreground; a null activity is taken too.
     */
    public void update(Activity activity, HotelListCacheBean cacheBean) {
        if (active) {
            this.activity = activity;
            this.cacheBean = cacheBean;
        }
    }
}
