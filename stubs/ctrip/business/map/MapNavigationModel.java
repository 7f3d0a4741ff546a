// Stand-in for the app's ctrip.business.map.MapNavigationModel (not available here): a route to
// navigate: from where to where, in which datum, for which business.
package ctrip.business.map;

public class MapNavigationModel {
    public enum BusinessType {
        NORMAL_TYPE, OVERSEA_TYPE
    }

    public double fromLatitude;
    public double fromLongitude;
    public String fromWhere = "";
    public double toLatitude;
    public double toLongitude;
    public String toWhere = "";
    public BusinessType businessType = BusinessType.NORMAL_TYPE;
    public CtripLatLng.CTLatLngType coordinateType = CtripLatLng.CTLatLngType.COMMON;
}
