/*
 * Builds query strings from key/value maps and reads query parameters back out of an
 * android.net.Uri, keeping values in encoded form. The url overloads turn the map-and-separator
 * string into url?query, and getValueMap splits a query plus any fragment into names and values,
 * fetching values through getQueryParameter when no '#' is present. Each method first asks
 * ASMUtils.getInterface for an object under a fixed string and its own index; when one is
 * returned, its accessFunc result is returned and the method's own body is skipped.
 */
package ctrip.android.hotel.route.openurl;

import android.net.Uri;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.foundation.util.StringUtil;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Set;

public class HotelUrlUtil {
    /**
     * Only values go through Uri.encode, and String.valueOf turns a null value into "null".
     * HashMap iteration order is unspecified, so pair order can vary. Example: {a=x y} with sign
     * "&" gives "&a=x%20y", with the separator in front of even the first pair.
     */
    public static String urlMap2String(HashMap<String, Object> map, String sign) {
        if (ASMUtils.getInterface("5af8050d6c4c99f858bad27fe7d48418", 1) != null) {
            return (String) ASMUtils.getInterface("5af8050d6c4c99f858bad27fe7d48418", 1).accessFunc(1, new Object[]{map, sign}, null);
        }
        if (map == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (String key : map.keySet()) {
            sb.append(sign).
                    append(key).append("=")
                    .append(Uri.encode(String.valueOf(map.get(key))));
        }
        return sb.toString();
    }
    /**
     * The map must be non-null; an empty map gives "" rather than the bare url.
     */
    public static String urlMap2String(final String url, final HashMap<String, Object> map) {
        if (ASMUtils.getInterface("5af8050d6c4c99f858bad27fe7d48418", 2) != null) {
            return (String) ASMUtils.getInterface("5af8050d6c4c99f858bad27fe7d48418", 2).accessFunc(2, new Object[]{url, map}, null);
        }
        if (map.size() == 0)
            return "";
        return urlMap2String(url, map, "&");
    }public static String urlMap2String(final String url, final HashMap<String, Object> map, String sign) {
        if (ASMUtils.getInterface("5af8050d6c4c99f858bad27fe7d48418", 3) != null) {
            return (String) ASMUtils.getInterface("5af8050d6c4c99f858bad27fe7d48418", 3).accessFunc(3, new Object[]{url, map, sign}, null);
        }
        String sb = urlMap2String(map, sign);
        // substring(1) drops exactly one character, which matches a one-character sign. Example:
        // url "p", {x=1}, "&" gives "&x=1", then "p?x=1"; an empty map gives "p?".
        return url + "?" + (sb.startsWith(sign) ? sb.substring(1) : sb);
    }
    /**
     * Names are decoded while values stay encoded; a null Uri or an empty query and fragment give
     * an empty map.
     */
    public static HashMap<String, String> getValueMap(Uri preBuild) {
        if (ASMUtils.getInterface("5af8050d6c4c99f858bad27fe7d48418", 4) != null) {
            return (HashMap<String, String>) ASMUtils.getInterface("5af8050d6c4c99f858bad27fe7d48418", 4).accessFunc(4, new Object[]{preBuild}, null);
        }
        HashMap<String, String> map = new HashMap<>();

        if (null == preBuild) return map;
        String queryString = preBuild.getEncodedQuery();
        //fragment 拼回查询串，以便处理参数中带#的链接
        String fragment = preBuild.getEncodedFragment();
        // A query or fragment equal to the text "null" is treated as absent.
        if (StringUtil.emptyOrNull(queryString) || queryString.equals("null"))
            queryString = "";
        if (StringUtil.emptyOrNull(fragment) || fragment.equals("null"))
            fragment = "";
        if (!StringUtil.emptyOrNull(fragment))
            queryString = queryString + "#" + fragment;
        if (StringUtil.emptyOrNull(queryString))
            return map;
        Set<String> names = new LinkedHashSet<>();
        // Walks the string one '&'-separated segment at a time; a segment with no '=' before its
        // '&' is taken whole as the name.
        for (int i = 0; ; ) {
            int segmentEnd = queryString.indexOf('&', i);
            if (segmentEnd == -1) {
                segmentEnd = queryString.length();
            }

            int nameEnd = queryString.indexOf('=', i);
            if (nameEnd > segmentEnd || nameEnd == -1) {
                nameEnd = segmentEnd;
            }

            String name = queryString.substring(i, nameEnd);

            names.add(Uri.decode(name));
            //带#时直接截取原始编码的值
            if (queryString.contains("#")) {
                // Example: query "a=1&b=x" with fragment "y" becomes "a=1&b=x#y", so b maps to the
                // raw "x#y" up to the next '&' or the end. A segment without '=' maps to "".
                String value;
                int valueEnd = queryString.indexOf('&', nameEnd);
                if (valueEnd == -1) {
                    valueEnd = queryString.length();
                }

                if (nameEnd >= valueEnd) {
                    ++nameEnd;
                    value = "";
                } else {
                    value = queryString.substring(++nameEnd, valueEnd);
                }
                map.put(Uri.decode(name), value);
            } else {
                // getQueryParameter returns the first match, so a repeated name keeps its first
                // value here, while the '#' branch keeps the last.
                map.put(Uri.decode(name), getQueryParameter(Uri.decode(name), preBuild));
            }


            // A trailing '&' ends the loop, so "a=1&" yields only a.
            i = segmentEnd + 1;
            if (i >= queryString.length()) {
                break;
            }
        }
        return map;
    }

    /**
     * Returns the first matching value still encoded, "" for a name with no '=', and null when the
     * query is null or the name is absent; preBuild must be non-null.
     */
    public static String getQueryParameter(String name, Uri preBuild) {
        if (ASMUtils.getInterface("5af8050d6c4c99f858bad27fe7d48418", 5) != null) {
            return (String) ASMUtils.getInterface("5af8050d6c4c99f858bad27fe7d48418", 5).accessFunc(5, new Object[]{name, preBuild}, null);
        }
        String query = preBuild.getEncodedQuery();
        if (query == null) {
            return null;
        }

        // Encoding the name lets it be compared with the encoded query by length and characters.
        // Example: "k" in "j=1&k=a%20b" matches the second segment and returns "a%20b".
        String encodedKey = Uri.encode(name, null);
        int length = query.length();
        int start = 0;
        do {
            int nextAmpersand = query.indexOf('&', start);
            int end = nextAmpersand != -1 ? nextAmpersand : length;

            int separator = query.indexOf('=', start);
            if (separator > end || separator == -1) {
                separator = end;
            }

            if (separator - start == encodedKey.length()
                    && query.regionMatches(start, encodedKey, 0, encodedKey.length())) {
                if (separator == end) {
                    return "";
                } else {
                    String encodedValue = query.substring(separator + 1, end);
                    return encodedValue;
                }
            }

            if (nextAmpersand != -1) {
                start = nextAmpersand + 1;
            } else {
                break;
            }
        } while (true);

        return null;
    }


}
