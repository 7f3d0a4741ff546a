// Stand-in for the app's ctrip.android.location.CTCountryType (not available here): whether a place
// lies in mainland China or abroad.
package ctrip.android.location;

public enum CTCountryType {
    UNKNOWN(0, "未知"), Domestic(1, "国内"), OVERSEA(2, "海外");

    private final int value;
    private final String dis;

    CTCountryType(int value, String dis) {
        this.value = value;
        this.dis = dis;
    }

    /** the name shown for it */
    public String getDis() {
        return dis;
    }

    public int getValue() {
        return value;
    }
}
