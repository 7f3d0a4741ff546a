package ctrip.android.hotel.view.overseas;

import android.webkit.JavascriptInterface;

import ctrip.foundation.util.LogUtil;

/**
 * The "console" object of the overseas map page: the page's console.log lines go to the app's log.
 */
class MapConsoleBridge {

    private static final MapConsoleBridge INSTANCE = new MapConsoleBridge();

    static MapConsoleBridge getInstance() {
        return INSTANCE;
    }

    @JavascriptInterface
    public void log(String message) {
        LogUtil.d("OverseaMap", message);
    }
}
