/*
 * Builds a query string from a parameter map, and parses a URI's query and fragment back into a
 * map. Each public method first asks ASMUtils.getInterface with a fixed string and its own index;
 * if that returns an object, the method returns its accessFunc result and skips its own body. The
 * urlMap2String overloads chain down to the map-only form. getValueMap calls getQueryParameter
 * once per name when the text it scans has no '#'.
 */
package ctrip.android.hotel.dispatch.url;

import android.net.Uri;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.foundation.util.StringUtil;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * 轻量酒店对外提供的动态URL适配的工具类
 */
public class HotelUrlUtil {

    /**
     * Each entry becomes splitChar, then the key, then "=", then the encoded value, so {a=1} with
     * "&" gives "&a=1". Keys are not encoded, a null value becomes the text "null", and the order
     * is whatever HashMap iteration gives.
     */
    public static String urlMap2String(HashMap<String, Object> map, String splitChar) {
        if (ASMUtils.getInterface("37b503d18ef3c8036ed7ba90aa2b0ad3", 1) != null) {
            return (String) ASMUtils.getInterface("37b503d18ef3c8036ed7ba90aa2b0ad3", 1).accessFunc(1, new Object[]{map, splitChar}, null);
        }
        if (map == null) return "";
        StringBuilder sb = new StringBuilder();
        for (String key : map.keySet()) {
            sb.append(splitChar);
            sb.append(key);
            sb.append("=");
            sb.append(Uri.encode(String.valueOf(map.get(key))));
        }
        return sb.toString();
    }

    public static String urlMap2String(String prePart, HashMap<String, Object> map) {
        if (ASMUtils.getInterface("37b503d18ef3c8036ed7ba90aa2b0ad3", 2) != null) {
            return (String) ASMUtils.getInterface("37b503d18ef3c8036ed7ba90aa2b0ad3", 2).accessFunc(2, new Object[]{prePart, map}, null);
        }
        return urlMap2String(prePart, map, "&");
    }

    /**
     * The '?' is always added, so a null or empty map with prefix "p" gives "p?". The map {a=1}
     * gives "&a=1", which is trimmed to "p?a=1".
     */
    public static String urlMap2String(String prePart, HashMap<String, Object> map, String splitChar) {
        if (ASMUtils.getInterface("37b503d18ef3c8036ed7ba90aa2b0ad3", 3) != null) {
            return (String) ASMUtils.getInterface("37b503d18ef3c8036ed7ba90aa2b0ad3", 3).accessFunc(3, new Object[]{prePart, map, splitChar}, null);
        }
        String postPart = urlMap2String(map, splitChar);
        // drop the leading separator before joining with "?"
        String totalStr = postPart.startsWith(splitChar) ? postPart.substring(splitChar.length()) : postPart;
        return prePart + "?" + totalStr;
    }

    /**
     * Names come back decoded but values stay percent-encoded. A null URI, or an empty query and
     * fragment, yields an empty map.
     */
    public static HashMap<String, String> getValueMap(Uri uri) {
        if (ASMUtils.getInterface("37b503d18ef3c8036ed7ba90aa2b0ad3", 4) != null) {
            return (HashMap<String, String>) ASMUtils.getInterface("37b503d18ef3c8036ed7ba90aa2b0ad3", 4).accessFunc(4, new Object[]{uri}, null);
        }
        String query;
        String valuestr;
        HashMap<String, String> map = new HashMap<>();
        if (uri == null) {
            return map;
        }
        query = uri.getEncodedQuery();
        /**
         * parameters=&参数名=参数值&参数名1=参数值1#参数名2=参数值2&参数名3=参数值3'
         * map只保持一个#之后的所有&参数值&
         */
        String fragment = uri.getEncodedFragment();
        if (StringUtil.emptyOrNull(query) || query.equals("null"))
            query = "";

        if (StringUtil.emptyOrNull(fragment) || fragment.equals("null"))
            fragment = "";

        if (!StringUtil.emptyOrNull(fragment))
            query = query + "#" + fragment;

        if (StringUtil.emptyOrNull(query)) {
            return map;
        }
        Set<String> names = new LinkedHashSet<String>();
        int delimiter = -1;//&的分隔点index
        int delimiter2 = -1;//=的分隔点index
        int count = 0;//当前扫描到url字符下标
        // Each pass reads one '&'-separated pair starting at count and cuts the name at the first
        // '=' inside that pair. Example: "a=1&b" gives name "a", then name "b", which has no '=';
        // count then reaches 6 and ends the loop.
        do {
            delimiter = query.indexOf('&', count);
            if (delimiter == -1)
                delimiter = query.length();

            delimiter2 = query.indexOf('=', count);
            if (delimiter2 > delimiter || delimiter2 == -1)
                delimiter2 = delimiter;

            String name = query.substring(count, delimiter2);
            names.add(Uri.decode(name));
            /**
             * 如果#之后的值也要分割, 若key值也重复, 先将'=#'之后字符串作为该key单独value
             */
            if (query.contains("#")) {
                delimiter = query.indexOf('&', delimiter2);
                if (delimiter == -1)
                    delimiter = query.length();
                if (delimiter2 + 1 > delimiter)
                    valuestr = "";
                else
                    valuestr = query.substring(delimiter2 + 1, delimiter);
                map.put(Uri.decode(name), valuestr);

            } else {
                // getQueryParameter returns the first match, so every repeat of a name gets the
                // first occurrence's value.
                map.put(Uri.decode(name), getQueryParameter(Uri.decode(name), uri));
            }
            count = delimiter + 1;
        } while (count < query.length());        //当count >= query.length()跳出

        return map;
    }

    /**
     * Returns the first matching value still encoded: "" when the name has no '=' or an empty
     * value, and null when the key or the query is absent. Only the query is searched, never the
     * fragment. Example: "x=1&y" with key "y" gives "".
     */
    public static String getQueryParameter(String key, Uri uri) {
        if (ASMUtils.getInterface("37b503d18ef3c8036ed7ba90aa2b0ad3", 5) != null) {
            return (String) ASMUtils.getInterface("37b503d18ef3c8036ed7ba90aa2b0ad3", 5).accessFunc(5, new Object[]{key, uri}, null);
        }
        String query = uri.getEncodedQuery();
        if (query != null) {
            String name = Uri.encode(key, null);

            final int separator = '&';
            int start = 0;
            int length = query.length();

            do {
                int nextAmpersand = query.indexOf(separator, start);
                int end = nextAmpersand != -1 ? nextAmpersand : length;

                int separator2 = query.indexOf('=', start);
                if (separator2 > end || separator2 == -1) separator2 = end;

                // The length check keeps key "a" from matching the name "ab".
                if (separator2 - start == name.length() && query.regionMatches(
                        start, name, 0, name.length())) {
                    if (separator2 == end) {
                        return "";
                    }
                    String encodedValue = query.substring(separator2 + 1, end);
                    return encodedValue;
                } else if (nextAmpersand == -1) {
                    return null;
                }

                // Move start past the ampersand.
                start = nextAmpersand + 1;
            } while (true);
        }
        return null;
    }

}
