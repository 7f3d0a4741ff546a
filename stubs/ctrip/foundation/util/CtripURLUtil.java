// Stand-in for the app's ctrip.foundation.util.CtripURLUtil (not available here): URL helpers.
package ctrip.foundation.util;

import android.net.Uri;

import java.util.HashMap;

public class CtripURLUtil {
    /** the query parameters of the URL, decoded, by name as written; the last of a repeated name */
    public static HashMap<String, String> getValueMap(Uri uri) {
        HashMap<String, String> values = new HashMap<>();
        if (uri == null || uri.isOpaque()) {
            return values;
        }
        for (String name : uri.getQueryParameterNames()) {
            java.util.List<String> all = uri.getQueryParameters(name);
            values.put(name, all.isEmpty() ? "" : all.get(all.size() - 1));
        }
        return values;
    }
}
