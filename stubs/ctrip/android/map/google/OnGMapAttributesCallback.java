// Stand-in for the app's Google map OnGMapAttributesCallback (not available here): the map's
// properties (centre, zoom, visible area) as JSON.
package ctrip.android.map.google;

import org.json.JSONObject;

public interface OnGMapAttributesCallback {
    void onMapProperties(JSONObject properties);
}
