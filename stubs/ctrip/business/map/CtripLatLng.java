// Stand-in for the app's CtripLatLng (not available here): a map coordinate and the datum it is
// in (GPS for WGS84, COMMON for the mainland maps' GCJ02, BAIDU for BD09). The module imports it
// under ctrip.business.map and ctrip.base.logical.util.map; this is the one copy.
package ctrip.business.map;

import java.io.Serializable;

public class CtripLatLng implements Serializable {

    public enum CTLatLngType {
        GPS, COMMON, BAIDU
    }

    public final double latitude;
    public final double longitude;
    public CTLatLngType mCTLatLngType = CTLatLngType.COMMON;

    public CtripLatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    /** isBaidu: the point is in Baidu's datum, else in the mainland maps' */
    public CtripLatLng(double latitude, double longitude, boolean isBaidu) {
        this(latitude, longitude, isBaidu ? CTLatLngType.BAIDU : CTLatLngType.COMMON);
    }

    public CtripLatLng(double latitude, double longitude, CTLatLngType type) {
        this(latitude, longitude);
        this.mCTLatLngType = type == null ? CTLatLngType.COMMON : type;
    }

    @Override
    public String toString() {
        return "CtripLatLng{" + latitude + "," + longitude + " " + mCTLatLngType + "}";
    }
}
