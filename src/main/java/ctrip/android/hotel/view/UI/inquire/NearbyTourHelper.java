package ctrip.android.hotel.view.UI.inquire;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * The nearby tour block of the city list: shown while the tours of the chosen city are loaded
 * (HotelInquireMainCacheBean.nearByTourData), hidden while there are none.
 */
public class NearbyTourHelper {

    private static NearbyTourHelper instance;

    private View tourView;
    private final List<Object> tours = new ArrayList<Object>();

    private NearbyTourHelper() {
    }

    /** One helper for the app: its view is the block last bound. */
    public static synchronized NearbyTourHelper getInstance(Context context) {
        if (instance == null) {
            instance = new NearbyTourHelper();
        }
        return instance;
    }

    /** The block shows the tours from now on. */
    public void bindView(View tourView) {
        this.tourView = tourView;
        refresh();
    }

    /** The tours of the city; a null or empty list hides the block. */
    public void setData(ArrayList<?> tourList) {
        tours.clear();
        if (tourList != null) {
            tours.addAll(tourList);
        }
        refresh();
    }

    private void refresh() {
        if (tourView != null) {
            tourView.setVisibility(tours.isEmpty() ? View.GONE : View.VISIBLE);
        }
    }
}
