/*
 * Runnable that fits the web map to a span given by two latitude and longitude corners, by loading
 * a zoomToSpan script call in the map view.
 */
package ctrip.android.hotel.view.overseas;

class OverseaHotelListMapActivity$10 implements Runnable {
    final /* synthetic */ OverseaHotelListMapActivity activity;
    final double latitude1;
    final double longitude1;
    final double latitude2;
    final double longitude2;

    OverseaHotelListMapActivity$10(OverseaHotelListMapActivity overseaHotelListMapActivity, double d, double d2, double d3, double d4) {
        this.activity = overseaHotelListMapActivity;
        this.latitude1 = d;
        this.longitude1 = d2;
        this.latitude2 = d3;
        this.longitude2 = d4;
    }

    @Override
    public void run() {
        // The doubles use Java's default text form, so a value such as 0.0001 appears in the
        // script as 1.0E-4.
        this.activity.mapView.loadUrl("javascript:zoomToSpan(" + this.latitude1 + "," + this.longitude1 + "," + this.latitude2 + "," + this.longitude2 + ")");
    }
}
