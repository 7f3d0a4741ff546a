// Stand-in for the app's ctrip.android.location.CTCtripCity (not available here): the app's cities
// that a located position belongs to, with the time zone there.
package ctrip.android.location;

import java.io.Serializable;
import java.util.ArrayList;

public class CTCtripCity implements Serializable {

    /** which business's city list the cities come from */
    public enum CTLBSType {
        CTLBSTypeCommon, CTLBSTypeHotel
    }

    public static class CityEntity implements Serializable {
        public String CityID = "";
        public String CityName = "";
        public String CityEName = "";

        public CityEntity() {
        }

        public CityEntity(String cityID, String cityName, String cityEName) {
            CityID = cityID;
            CityName = cityName;
            CityEName = cityEName;
        }
    }

    public static class CTTimeZoneInfo implements Serializable {
        /** 0 when the time zone is not known */
        public int timeZoneID;
        /** the offset from UTC in minutes, daylight saving included */
        public int utcOffSetWithDst;
        public String timeZoneCName = "";
    }

    public CTLBSType LBSType = CTLBSType.CTLBSTypeCommon;
    /** the cities the position belongs to, the smallest first */
    public ArrayList<CityEntity> CityEntities = new ArrayList<>();
    public String CountryName = "";
    public String ProvinceName = "";
    public CTTimeZoneInfo TimeZoneInfo;
}
