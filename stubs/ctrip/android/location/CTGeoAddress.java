// Stand-in for the app's ctrip.android.location.CTGeoAddress (not available here): the address a
// coordinate resolves to.
package ctrip.android.location;

import java.io.Serializable;
import java.util.ArrayList;

public class CTGeoAddress implements Serializable {

    /** a place of interest near the address */
    public static class CTNearbyPOI implements Serializable {
        public String name = "";
        /** where the place lies from the address, e.g. "东南" */
        public String direction = "";

        public CTNearbyPOI() {
        }

        public CTNearbyPOI(String name) {
            this.name = name;
        }
    }

    public CTCoordinate2D coordinate;
    public String formattedAddress = "";
    public String detailAddress = "";
    public String country = "";
    public String isoCountryCode = "";
    public String province = "";
    public String city = "";
    public String district = "";
    public ArrayList<CTNearbyPOI> pois = new ArrayList<>();

    public double getLatitude() {
        return coordinate == null ? -180 : coordinate.latitude;
    }

    public double getLongitude() {
        return coordinate == null ? -180 : coordinate.longitude;
    }
}
