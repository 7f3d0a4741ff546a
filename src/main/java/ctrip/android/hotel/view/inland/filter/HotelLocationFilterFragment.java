/*
 * Location filter screen built on the "filter_root_location" virtual root of a
 * HotelAdvancedFilterRoot. Unless the hotel type is 2, hot-landmark groups are restyled as
 * full-width lists whose child groups open on a second page. On submit, a leaf selected under
 * "under_jurisdiction" is turned into a CityModel and reported as a city change without submitting
 * the location root. Otherwise the location root is submitted and a plain "location" result is
 * reported. Results go to the target fragment, or else the activity, and the page then closes.
 */
package ctrip.android.hotel.view.inland.filter;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import ctrip.android.hotel.R;
import ctrip.android.hotel.database.HotelDBUtils;
import ctrip.android.hotel.framework.model.FilterSimpleDataModel;
import ctrip.android.hotel.framework.filter.FilterGroup;
import ctrip.android.hotel.viewmodel.filter.advanced.HotelAdvancedFilterRoot;
import ctrip.android.hotel.viewmodel.filter.advanced.HotelAdvancedFilterUtils;
import ctrip.android.hotel.viewmodel.filter.advanced.group.HotLandmarkFilterGroup;
import ctrip.android.hotel.viewmodel.filter.advanced.root.LocationFilterRoot;
import ctrip.business.util.DeviceInfoUtil;
import ctrip.business.citylist.CityModel;

import java.util.Map;

public class HotelLocationFilterFragment extends HotelFilterBaseFragment implements View.OnClickListener {

    private FilterTreeView treeView;
    private HotelAdvancedFilterRoot filterRoot = HotelAdvancedFilterRoot.getDefaultFilterRoot();
    private LocationFilterRoot locationRoot;
    private Button submitButton;
    /**
     * Stays -1 until onCreateView reads the root's hotel type; applyGroupStyle compares it against
     * 2.
     */
    private int hotelType = -1;

    public static HotelLocationFilterFragment newInstance(HotelAdvancedFilterRoot filterRoot) {
        HotelLocationFilterFragment fragment = new HotelLocationFilterFragment();
        fragment.setFilterRoot(filterRoot);
        return fragment;
    }

    private void setFilterRoot(HotelAdvancedFilterRoot filterRoot) {
        this.filterRoot = filterRoot;
    }

    @Override
    protected String getFilterPageCode() {
        // Hotel type 1 gives the inland location code, 2 the overseas code, and any other value an
        // empty code.
        int hotelType = filterRoot.getHotelType();
        if (hotelType == 1) {
            return "hotel_inland_location";
        } else if (hotelType == 2) {
            return "hotel_oversea_location";
        } else {
            return "";
        }
    }

    @Override
    protected void fillLogCodes(Map<String, String> typeLogCodes) {

        // Location group types and the action codes logged when each is tapped.
        typeLogCodes.put("commercial", "c_commecial");
        typeLogCodes.put("airport_station", "c_airport");
        typeLogCodes.put("canton", "c_district");
        typeLogCodes.put("metro", "c_subway");
        typeLogCodes.put("hot_landmark", "c_hotPlaces");
        typeLogCodes.put("under_jurisdiction", "c_city_country");

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.hotel_filter_location_fragment, container, false);
        treeView = (FilterTreeView) view.findViewById(R.id.filter_tree);
        // Cached for applyGroupStyle, which the base class calls only after the view is created.
        hotelType = filterRoot.getHotelType();
        locationRoot = (LocationFilterRoot) filterRoot.getVirtualFilterRoot("filter_root_location");
        return view;
    }

    @Override
    protected FilterTreeView createTreeView() {
        return treeView;
    }

    @Override
    protected FilterGroup createFilterGroup() {
        return  locationRoot;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        submitButton = (Button) view.findViewById(R.id.btn_submit);
        submitButton.setOnClickListener(this);
    }

    @Override
    public void restoreFilters() {
        super.restoreFilters();
    }

    @Override
    protected void applyGroupStyle(FilterGroup group) {
        // The base style runs first, so the group already carries the FilterGroupTag that the
        // lines below change.
        super.applyGroupStyle(group);
        if (hotelType != 2) {
            // 国内样式的修改
            if (group instanceof HotLandmarkFilterGroup) {
                FilterGroupTag tag = (FilterGroupTag) group.getTag();
                tag.backgroundColor = Color.parseColor("#dddddd");
                tag.padding = DeviceInfoUtil.getPixelFromDip(5);
                // Full width, small rows, and openInNewPage set so the base click handler opens
                // this group's child groups in a second filter page.
                tag.widthRatio = 1;
                tag.itemHeight = getActivity().getResources().getDimensionPixelSize(R.dimen.hotel_filter_item_height_small);
                tag.openInNewPage = true;
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v == submitButton) {

            // A leaf selected under "under_jurisdiction" means a switch to another city, which
            // takes precedence over the rest of the location filters.
            FilterGroup group = (FilterGroup) locationRoot.getChild("under_jurisdiction");
            if (group != null) {
                FilterSimpleDataModel model = HotelAdvancedFilterUtils.getSelectLeafNodeDataModel(group);
                if (model != null) {
                    // The selected leaf's city match info is turned into the city that is reported
                    // to the listener.
                    CityModel cityModel = HotelDBUtils.cityFromMatchInfo(model.matchCityInfo);
                    Fragment listener = getTargetFragment();
                    if (listener instanceof FilterResultListener) {
                        ((FilterResultListener) listener).onFilterResult(null, cityModel, "location");
                    } else if (getActivity() instanceof FilterResultListener) {
                        ((FilterResultListener) getActivity()).onFilterResult(null, cityModel, "location");
                    }
                    dismissFilter();
                    // Returns before locationRoot.submit, so the location selections are not
                    // submitted when the city changes.
                    return;
                }
            }

            // With no jurisdiction selection, the location choices are submitted and the result
            // carries neither a root nor a city.
            locationRoot.submit();
            Fragment listener = getTargetFragment();
            if (listener instanceof FilterResultListener) {
                ((FilterResultListener) listener).onFilterResult(null, null, "location");
            } else if (getActivity() instanceof FilterResultListener) {
                ((FilterResultListener) getActivity()).onFilterResult(null, null, "location");
            }
            dismissFilter();
        }
    }
}
