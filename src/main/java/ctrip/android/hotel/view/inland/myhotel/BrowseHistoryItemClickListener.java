package ctrip.android.hotel.view.inland.myhotel;

import android.view.View;
import android.widget.AdapterView;

import ctrip.base.logical.util.CtripActionLogUtil;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.BrowseSingleViewModel;

/**
 * A tap on a browse history row opens the hotel's detail, from the browse history fragment or
 * activity. Taps on other rows (section headers, the list's footer) do nothing.
 */
public class BrowseHistoryItemClickListener implements AdapterView.OnItemClickListener {

    private HotelMyHotelBrowseListFragment fragment;
    private HotelMyHotelBrowseListActivity activity;

    public BrowseHistoryItemClickListener(HotelMyHotelBrowseListFragment fragment) {
        this.fragment = fragment;
    }

    public BrowseHistoryItemClickListener(HotelMyHotelBrowseListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // getItemAtPosition counts the list's header views, so the position needs no adjusting.
        Object item = parent.getItemAtPosition(position);
        if (!(item instanceof BrowseSingleViewModel)) {
            return;
        }
        CtripActionLogUtil.logCode("c_myhotel_history_item");
        if (fragment != null) {
            fragment.openHotelDetail((BrowseSingleViewModel) item);
        } else if (activity != null) {
            activity.openHotelDetail((BrowseSingleViewModel) item);
        }
    }
}
