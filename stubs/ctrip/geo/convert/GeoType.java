// Stand-in for the app's ctrip.geo.convert.GeoType (not available here): the datum a map
// coordinate is given in.
package ctrip.geo.convert;

public enum GeoType {
    UNKNOWN, WGS84, GCJ02, BD09
}
