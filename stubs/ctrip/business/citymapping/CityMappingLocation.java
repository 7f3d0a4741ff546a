// Stand-in for the app's ctrip.business.citymapping.CityMappingLocation (not available here): the
// app's city that a located position maps to.
package ctrip.business.citymapping;

public class CityMappingLocation {
    private int globalid;
    private int isMainLand;
    private int isHKMoTW;

    /** the id of the mapped city; 0 when none */
    public int getGlobalid() {
        return globalid;
    }

    /** 1 when the city is in mainland China */
    public int getIsMainLand() {
        return isMainLand;
    }

    /** 1 when the city is in Hong Kong, Macao or Taiwan */
    public int getIsHKMoTW() {
        return isHKMoTW;
    }
}
