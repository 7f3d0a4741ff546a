/*
 * Converts strings to numbers and doubles to text, returning a fixed fallback instead of throwing
 * on bad input; each method first defers to an ASMUtils handler for its index when one exists.
 */
package ctrip.android.hotel.view.common.tools;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.foundation.util.StringUtil;

import java.text.DecimalFormat;

public class HotelNumberUtils {

    public static Double parseDouble(String value) {
        if (ASMUtils.getInterface("2027ac74b5ce13f44a513da2e8d46412", 1) != null)
            return (Double) ASMUtils.getInterface("2027ac74b5ce13f44a513da2e8d46412", 1).accessFunc(1, new Object[]{value}, null);
        try {
            // A null value throws NullPointerException and text such as "abc" throws
            // NumberFormatException; both are caught and give 0.0.
            return Double.parseDouble(value);
        } catch (Exception ex) {
            return 0.0;
        }
    }

    public static String double2String(double value) {
        if (ASMUtils.getInterface("2027ac74b5ce13f44a513da2e8d46412", 2) != null)
            return (String) ASMUtils.getInterface("2027ac74b5ce13f44a513da2e8d46412", 2).accessFunc(2, new Object[]{new Double(value)}, null);
        // The pattern always prints two decimal places and at least one integer digit, so 3.14159
        // becomes "3.14" and 0.5 becomes "0.50"; the decimal separator follows the default locale.
        DecimalFormat fnum = new DecimalFormat("######0.00");
        return fnum.format(value);
    }

    public static int string2Int(String value) {
        if (ASMUtils.getInterface("2027ac74b5ce13f44a513da2e8d46412", 3) != null)
            return (int) ASMUtils.getInterface("2027ac74b5ce13f44a513da2e8d46412", 3).accessFunc(3, new Object[]{value}, null);
        // Delegates with 0 as the default, so "", null and "abc" all give 0.
        return string2Int(value, 0);
    }

    public static int string2Int(String value, int defaultValue) {
        if (ASMUtils.getInterface("2027ac74b5ce13f44a513da2e8d46412", 4) != null)
            return (int) ASMUtils.getInterface("2027ac74b5ce13f44a513da2e8d46412", 4).accessFunc(4, new Object[]{value, new Integer(defaultValue)}, null);
        if (StringUtil.emptyOrNull(value)) {
            return defaultValue;
        }
        try {
            // Only plain integers parse; "12.5", or "3000000000", which exceeds int range, falls
            // through to defaultValue.
            return Integer.parseInt(value);
        } catch (Exception ex) {

        }

        return defaultValue;
    }

    public static long string2Long(String value) {
        if (ASMUtils.getInterface("2027ac74b5ce13f44a513da2e8d46412", 5) != null)
            return (long) ASMUtils.getInterface("2027ac74b5ce13f44a513da2e8d46412", 5).accessFunc(5, new Object[]{value}, null);
        if (StringUtil.isEmpty(value)) {
            return 0L;
        }
        try {
            // Parsing through double accepts decimals and exponents and truncates toward zero, so
            // "12.9" gives 12 and "-1.5" gives -1.
            return Double.valueOf(Double.parseDouble(value)).longValue();
        } catch (Exception ex) {

        }
        return 0L;
    }

}
