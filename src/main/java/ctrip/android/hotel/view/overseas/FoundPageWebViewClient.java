/*
 * Keeps each link the web view is asked to follow inside that same web view by loading it there
 * and reporting the navigation as handled.
 */
package ctrip.android.hotel.view.overseas;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class FoundPageWebViewClient extends WebViewClient {
    final HotelFoundActivity activity;

    FoundPageWebViewClient(HotelFoundActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        //返回值是true的时候控制去WebView打开，为false调用系统浏览器或第三方浏览器
        view.loadUrl(url);
        return true;
    }
}
