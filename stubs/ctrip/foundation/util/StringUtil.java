// Stand-in for the app's ctrip.foundation.util.StringUtil (not available here): null-safe text
// checks and conversions. Whole-number conversions answer -1 for text that is not a number,
// decimal ones 0.
package ctrip.foundation.util;

import org.json.JSONObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.security.MessageDigest;
import java.util.Calendar;

public class StringUtil {

    /** whether any of the given texts is null or empty; false when none is given */
    public static boolean emptyOrNull(String... texts) {
        if (texts == null) {
            return true;
        }
        for (String text : texts) {
            if (text == null || text.length() == 0) {
                return true;
            }
        }
        return false;
    }

    /** whether the text is null or empty */
    public static boolean emptyOrNull(CharSequence text) {
        return text == null || text.length() == 0;
    }

    public static boolean isEmpty(String text) {
        return text == null || text.length() == 0;
    }

    public static boolean isNotEmpty(String text) {
        return !isEmpty(text);
    }

    /**
     * Checks pairs of {value, name}: for each empty value, " name can't be empty" goes into the
     * builder. True when every value is filled.
     */
    public static boolean checkEmptyOrNull(String[][] values, StringBuilder builder) {
        boolean filled = true;
        if (values == null) {
            return true;
        }
        for (String[] pair : values) {
            if (pair == null || pair.length == 0) {
                continue;
            }
            if (isEmpty(pair[0])) {
                filled = false;
                if (builder != null) {
                    builder.append(" ").append(pair.length > 1 ? pair[1] : "").append(" can't be empty");
                }
            }
        }
        return filled;
    }

    public static boolean equals(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }

    public static boolean equalsIgnoreCase(String a, String b) {
        return a == null ? b == null : a.equalsIgnoreCase(b);
    }

    public static int toInt(String text) {
        return toInt(text, -1);
    }

    public static int toInt(String text, int defaultValue) {
        if (isEmpty(text)) {
            return defaultValue;
        }
        try {
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    /** a city id given as text; -1 when it is not a number */
    public static int cityIDToInt(String text) {
        return toInt(text, -1);
    }

    public static long toLong(String text) {
        if (isEmpty(text)) {
            return -1;
        }
        try {
            return Long.parseLong(text.trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    public static double toDouble(String text) {
        if (isEmpty(text)) {
            return 0;
        }
        try {
            return Double.parseDouble(text.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static float toFloat(String text) {
        if (isEmpty(text)) {
            return 0f;
        }
        try {
            return Float.parseFloat(text.trim());
        } catch (NumberFormatException e) {
            return 0f;
        }
    }

    /** 1 when the text is made of digits only, else 0 */
    public static int isNumString(String text) {
        if (isEmpty(text)) {
            return 0;
        }
        for (int i = 0; i < text.length(); i++) {
            if (!Character.isDigit(text.charAt(i))) {
                return 0;
            }
        }
        return 1;
    }

    /** a number given as text, rounded half up to one decimal place: "4.66" gives "4.7" */
    public static String toOneDecimal(String text) {
        if (isEmpty(text)) {
            return text;
        }
        try {
            return new BigDecimal(text.trim()).setScale(1, RoundingMode.HALF_UP).toPlainString();
        } catch (NumberFormatException e) {
            return text;
        }
    }

    /** an amount in hundredths as whole units, without trailing zeros: 12350 gives "123.5" */
    public static String toDecimalString(long hundredths) {
        return BigDecimal.valueOf(hundredths, 2).stripTrailingZeros().toPlainString();
    }

    /** the text with null made "" and HTML character entities replaced by their characters */
    public static String toEmptyUnScale(String text) {
        if (text == null) {
            return "";
        }
        return text.replace("&lt;", "<").replace("&gt;", ">").replace("&quot;", "\"")
                .replace("&#39;", "'").replace("&nbsp;", " ").replace("&amp;", "&");
    }

    public static String replaceStr(String text, String target, String replacement) {
        if (text == null || isEmpty(target)) {
            return text;
        }
        return text.replace(target, replacement == null ? "" : replacement);
    }

    /** the text split by the regular expression; an empty array for empty text */
    public static String[] getStringArray(String text, String regex) {
        if (isEmpty(text)) {
            return new String[0];
        }
        return text.split(regex);
    }

    /** the label for a star level counted from 1, "" when the table has no such entry */
    public static String getShowStar(String[] labels, int level) {
        if (labels == null || level < 1 || level > labels.length) {
            return "";
        }
        return labels[level - 1];
    }

    /** the symbol shown before an amount of the given currency code; other codes are kept */
    public static String getFormatCurrency(String currency) {
        if (isEmpty(currency)) {
            return "¥";
        }
        switch (currency.trim().toUpperCase()) {
            case "RMB":
            case "CNY":
                return "¥";
            case "USD":
                return "US$";
            case "HKD":
                return "HK$";
            case "EUR":
                return "€";
            case "GBP":
                return "£";
            case "JPY":
                return "JP¥";
            default:
                return currency;
        }
    }

    /** the length with each character outside ASCII counted twice */
    public static int getSBCCaseLength(String text) {
        if (text == null) {
            return 0;
        }
        int length = 0;
        for (int i = 0; i < text.length(); i++) {
            length += text.charAt(i) < 128 ? 1 : 2;
        }
        return length;
    }

    public static boolean isContainChinese(String text) {
        if (text == null) {
            return false;
        }
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c >= '\u4e00' && c <= '\u9fa5') {
                return true;
            }
        }
        return false;
    }

    /** whether the text is a real date written yyyyMMdd */
    public static boolean isDateRight(String text) {
        if (text == null || text.length() != 8 || isNumString(text) != 1) {
            return false;
        }
        int year = Integer.parseInt(text.substring(0, 4));
        int month = Integer.parseInt(text.substring(4, 6));
        int day = Integer.parseInt(text.substring(6, 8));
        if (month < 1 || month > 12 || day < 1) {
            return false;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, 1);
        return day <= calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /** the value of a key in an extension text holding a JSON object; "" when it has none */
    public static String handleExtensionStrToGetValue(String extension, String key) {
        if (isEmpty(extension) || isEmpty(key)) {
            return "";
        }
        try {
            return new JSONObject(extension).optString(key, "");
        } catch (Exception e) {
            return "";
        }
    }

    /** the MD5 digest of the bytes as lower-case hex */
    public static String getMD5(byte[] bytes) {
        if (bytes == null) {
            return "";
        }
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(bytes);
            StringBuilder builder = new StringBuilder();
            for (byte b : digest) {
                builder.append(String.format("%02x", b & 0xff));
            }
            return builder.toString();
        } catch (Exception e) {
            return "";
        }
    }

    /** the great-circle distance in kilometres between two points given in degrees */
    public static double getDistance(double lat1, double lon1, double lat2, double lon2) {
        double radLat1 = Math.toRadians(lat1);
        double radLat2 = Math.toRadians(lat2);
        double a = radLat1 - radLat2;
        double b = Math.toRadians(lon1) - Math.toRadians(lon2);
        double s = 2 * Math.asin(Math.sqrt(Math.pow(Math.sin(a / 2), 2)
                + Math.cos(radLat1) * Math.cos(radLat2) * Math.pow(Math.sin(b / 2), 2)));
        return s * 6378.137;
    }
}
