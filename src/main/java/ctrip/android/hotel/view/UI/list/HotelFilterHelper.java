package ctrip.android.hotel.view.UI.list;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import ctrip.android.hotel.view.UI.filter.HotelListTopFilterDropDownFragment;
import ctrip.android.hotel.viewmodel.hotel.HotelListCacheBean;

/**
 * The list's filter panels: the drop-down opened from the filter bars (anchored under the oversea
 * commercial filter bar while that shows), and the "nearby" choice of the location filter, which
 * locates the user before the filter finishes.
 */
public class HotelFilterHelper {

    public interface FilterFinishListener {
        void onFilterFinished();
    }

    private final HotelListFragment fragment;
    private final HotelLocationListener locationListener;
    /** The bar the drop-down opens under; null while the oversea commercial filter bar is hidden. */
    private View anchorView;

    public HotelFilterHelper(HotelListFragment fragment, HotelListCacheBean cacheBean, final FilterFinishListener listener) {
        this.fragment = fragment;
        // Once located, the listener writes the coordinate into the nearby node and the cache bean,
        // and then the filter finishes.
        this.locationListener = new HotelLocationListener(fragment, cacheBean, new HotelLocationListener.LocationCallback() {
            @Override
            public void onLocated() {
                if (listener != null) {
                    listener.onFilterFinished();
                }
            }
        });
    }

    public void setAnchorView(View anchorView) {
        this.anchorView = anchorView;
    }

    /**
     * Closes the filter drop-down when one is attached.
     */
    public void dismiss() {
        FragmentManager fragmentManager = fragment.getFragmentManager();
        if (fragmentManager == null) {
            return;
        }
        Fragment dropDown = fragmentManager.findFragmentByTag(HotelListTopFilterDropDownFragment.class.getSimpleName());
        if (dropDown instanceof HotelListTopFilterDropDownFragment) {
            ((HotelListTopFilterDropDownFragment) dropDown).dismissSelf();
        }
    }

    public void onNearbySelected() {
        locationListener.startLocation();
    }
}
