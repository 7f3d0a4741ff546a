package ctrip.android.hotel.view.inland;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.model.Marker;

import ctrip.android.hotel.R;
import ctrip.android.hotel.view.inland.adapter.PoiListAdapter;
import ctrip.android.hotel.viewmodel.hotel.HotelMapPoiCacheBean;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.HotelNearbyFacilityInformationViewModel;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.WiseHotelInfoViewModel;
import ctrip.foundation.util.StringUtil;

/**
 * The info windows of the AMap hotel maps. A place that is a hotel shows the hotel's name, level
 * and price; another place of the detail map (a facility, or the hotel's own marker) shows the
 * marker's title and snippet. On the list map, whose markers carry none of these, the window shows
 * the hotel last set with setMapHotelListModel.
 */
public class HotelMapInfoWindowAdapter implements AMap.InfoWindowAdapter {

    /** the hotel the list map shows a window for next */
    private static WiseHotelInfoViewModel mapHotelListModel;

    private final Context context;
    private final AMap.OnInfoWindowClickListener infoWindowClickListener;

    public HotelMapInfoWindowAdapter(Context context) {
        this(context, null);
    }

    /** a tap on a window is told to infoWindowClickListener */
    public HotelMapInfoWindowAdapter(Context context, AMap.OnInfoWindowClickListener infoWindowClickListener) {
        this.context = context;
        this.infoWindowClickListener = infoWindowClickListener;
    }

    public static void setMapHotelListModel(WiseHotelInfoViewModel model) {
        mapHotelListModel = model;
    }

    @Override
    public View getInfoWindow(final Marker marker) {
        Object object = marker.getObject();
        View window;
        if (object instanceof HotelNearbyFacilityInformationViewModel && ((HotelNearbyFacilityInformationViewModel) object).poiHotel != null) {
            window = hotelWindow(((HotelNearbyFacilityInformationViewModel) object).poiHotel);
        } else if (object instanceof HotelNearbyFacilityInformationViewModel || object instanceof HotelMapPoiCacheBean
                || mapHotelListModel == null) {
            window = placeWindow(marker);
        } else {
            window = hotelWindow(mapHotelListModel);
        }
        if (infoWindowClickListener != null) {
            window.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    infoWindowClickListener.onInfoWindowClick(marker);
                }
            });
        }
        return window;
    }

    @Override
    public View getInfoContents(Marker marker) {
        return null;
    }

    private View placeWindow(Marker marker) {
        View window = LayoutInflater.from(context).inflate(R.layout.hotel_detail_map_poi_marker_info_window, null);
        TextView title = (TextView) window.findViewById(R.id.info_window_poi_title);
        TextView address = (TextView) window.findViewById(R.id.info_window_poi_address);
        title.setText(marker.getTitle());
        String snippet = marker.getSnippet();
        address.setText(snippet);
        address.setVisibility(StringUtil.emptyOrNull(snippet) ? View.GONE : View.VISIBLE);
        return window;
    }

    private View hotelWindow(WiseHotelInfoViewModel hotel) {
        View window = LayoutInflater.from(context).inflate(R.layout.hotel_detail_map_poi_hotel_marker_info_window, null);
        TextView name = (TextView) window.findViewById(R.id.hotel_poi_info_window_name_tv);
        TextView star = (TextView) window.findViewById(R.id.hotel_poi_info_window_star_tv);
        TextView price = (TextView) window.findViewById(R.id.hotel_poi_info_window_price_tv);
        name.setText(StringUtil.emptyOrNull(hotel.hotelName) ? hotel.hotelBasicInfo.hotelName : hotel.hotelName);
        setTextOrHide(star, PoiListAdapter.getStarText(hotel));
        setTextOrHide(price, PoiListAdapter.getPriceText(hotel));
        return window;
    }

    private static void setTextOrHide(TextView view, String text) {
        view.setText(text);
        view.setVisibility(text.isEmpty() ? View.GONE : View.VISIBLE);
    }
}
