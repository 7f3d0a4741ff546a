// Stand-in for the app's ctrip.business.map.GoogleJSMapHelper (not available here): the page of the
// web map shown in a WebView. The page draws the map with the Maps JavaScript API, which needs the
// network and the app's key, neither of which is here, so the page holds only the map's
// container.
package ctrip.business.map;

public class GoogleJSMapHelper {
    private static final GoogleJSMapHelper instance = new GoogleJSMapHelper();

    public static GoogleJSMapHelper getInstance() {
        return instance;
    }

    public String getMapHTML() {
        return "<!DOCTYPE html><html><head><meta name=\"viewport\" content=\"width=device-width,initial-scale=1\">"
                + "<style>html,body,#map{margin:0;padding:0;width:100%;height:100%}</style></head>"
                + "<body><div id=\"map\"></div></body></html>";
    }
}
