// Stand-in for the app's advertising JavaScriptInterface (not available here): the object an
// advertising page reaches as window.<name>, with the screen and web view it belongs to. No page
// method of it is used by the hotel module.
package ctrip.base.logical.component.commonview.JavaScriptInterface;

import android.app.Activity;
import android.webkit.WebView;

public class JavaScriptInterface {
    private final Activity activity;
    private final WebView webView;

    public JavaScriptInterface(Activity activity, WebView webView) {
        this.activity = activity;
        this.webView = webView;
    }
}
