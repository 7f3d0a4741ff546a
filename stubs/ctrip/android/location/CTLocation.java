// Stand-in for the app's ctrip.android.location.CTLocation (not available here): names the ways a
// locating request can fail.
package ctrip.android.location;

public class CTLocation {
    public enum CTLocationFailType {
        /** locating is switched off or not permitted */
        CTLocationFailTypeNotEnabled,
        CTLocationFailTypeTimeout,
        /** no coordinate could be found */
        CTLocationFailTypeCoordinate,
        /** the coordinate resolved to no address */
        CTLocationFailTypeGeoAddress,
        /** the coordinate resolved to none of the app's cities */
        CTLocationFailTypeCtripCity
    }
}
