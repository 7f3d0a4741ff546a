package ctrip.android.hotel.view.util.map;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;

import ctrip.android.hotel.viewmodel.hotel.viewmodel.WiseHotelInfoViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws hotel marker items on an AMap, one marker each, labelled with the listener's marker text,
 * and hands marker and info window taps to the listener. At most one hotel's info window shows.
 */
public class HotelMarkerOverlay {
    protected final Context context;
    protected final AMap map;
    protected HotelMarkerListener markerListener;
    private final List<Marker> markers = new ArrayList<Marker>();
    private final List<View> markerViews = new ArrayList<View>();
    private Marker infoMarker;

    public HotelMarkerOverlay(Context context, AMap map) {
        this.context = context;
        this.map = map;
    }

    public void setMarkerListener(HotelMarkerListener markerListener) {
        this.markerListener = markerListener;
    }

    /**
     * Replaces the markers of this overlay by one marker for each item. The map's marker and info
     * window taps come to this overlay from now on.
     */
    public void showMarkers(List<HotelMarkerItem> items) {
        clear();
        if (items == null) {
            return;
        }
        for (HotelMarkerItem item : items) {
            TextView view = new TextView(context);
            view.setText(Html.fromHtml(getText(item)));
            Marker marker = map.addMarker(new MarkerOptions().position(item.position)
                    .icon(BitmapDescriptorFactory.fromView(view)));
            marker.setObject(item);
            markers.add(marker);
            markerViews.add(view);
        }
        map.setOnMarkerClickListener(new AMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                int i = markers.indexOf(marker);
                if (i < 0 || markerListener == null) {
                    return false;
                }
                markerListener.onMarkerClick((HotelMarkerItem) marker.getObject(), markerViews.get(i));
                return true;
            }
        });
        map.setOnInfoWindowClickListener(new AMap.OnInfoWindowClickListener() {
            @Override
            public void onInfoWindowClick(Marker marker) {
                if (markers.contains(marker) && markerListener != null
                        && ((HotelMarkerItem) marker.getObject()).getData() instanceof WiseHotelInfoViewModel) {
                    markerListener.onHotelClick((WiseHotelInfoViewModel) ((HotelMarkerItem) marker.getObject()).getData());
                }
            }
        });
    }

    /**
     * The marker text: the listener's for a hotel, the number of hotels for a cluster.
     */
    protected String getText(HotelMarkerItem item) {
        if (item.isCluster) {
            return String.valueOf(item.items.size());
        }
        return markerListener != null ? markerListener.getMarkerText(item) : "";
    }

    /**
     * Opens the info window of the item's marker.
     */
    public void showInfoWindow(HotelMarkerItem item) {
        for (Marker marker : markers) {
            if (marker.getObject() == item) {
                infoMarker = marker;
                marker.showInfoWindow();
                return;
            }
        }
    }

    /**
     * Shows the info window last opened again, or with shown false hides it.
     */
    public void refreshInfoWindow(boolean shown) {
        if (infoMarker == null) {
            return;
        }
        if (shown) {
            infoMarker.showInfoWindow();
        } else {
            hideInfoWindow();
        }
    }

    public void hideInfoWindow() {
        if (infoMarker != null) {
            infoMarker.hideInfoWindow();
            infoMarker = null;
            if (markerListener != null) {
                markerListener.onHideInfo();
            }
        }
    }

    /**
     * Removes the markers of this overlay from the map.
     */
    public void clear() {
        infoMarker = null;
        for (Marker marker : markers) {
            marker.remove();
        }
        markers.clear();
        markerViews.clear();
    }

    public void destroy() {
        clear();
        markerListener = null;
    }
}
