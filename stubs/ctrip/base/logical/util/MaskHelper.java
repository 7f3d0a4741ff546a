// Stand-in for the app's ctrip.base.logical.util.MaskHelper (not available here): hides parts of
// personal details on screen.
package ctrip.base.logical.util;

public class MaskHelper {
    /** the number with all but its first three and last four digits as '*': 13812345678 gives 138****5678 */
    public static String maskMobile(String mobile) {
        if (mobile == null || mobile.length() < 8) {
            return mobile;
        }
        StringBuilder builder = new StringBuilder(mobile.substring(0, 3));
        for (int i = 3; i < mobile.length() - 4; i++) {
            builder.append('*');
        }
        return builder.append(mobile.substring(mobile.length() - 4)).toString();
    }

    /** the address with all after its first six characters as "****" */
    public static String maskAddress(String address) {
        if (address == null || address.length() <= 6) {
            return address;
        }
        return address.substring(0, 6) + "****";
    }
}
