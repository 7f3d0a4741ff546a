// Stand-in for the app's ctrip.android.location.CTCoordinateType (not available here): the datum a
// coordinate is given in.
package ctrip.android.location;

public enum CTCoordinateType {
    UNKNOWN(0), WGS84(1), GCJ02(2);

    private final int value;

    CTCoordinateType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
