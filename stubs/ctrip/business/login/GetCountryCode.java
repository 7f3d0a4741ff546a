// Stand-in for the app's ctrip.business.login.GetCountryCode (not available here): telephone
// country codes.
package ctrip.business.login;

import java.io.Serializable;

public class GetCountryCode {
    /** one country's telephone code, e.g. 86 */
    public static class CountryCodeInfoModel implements Serializable {
        public int code;
    }
}
