// Stand-in for the app's CtripAdWebViewClient (not available here): the web view client of the
// app's advertising pages. Web links load in the view; the app's own links (ctrip:// and other
// schemes) go to the app's router.
package ctrip.base.logical.component.commonview.JavaScriptInterface;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import ctrip.foundation.crouter.CTRouter;

public class CtripAdWebViewClient extends WebViewClient {
    @Override
    @SuppressWarnings("deprecation")
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (url == null || url.startsWith("http://") || url.startsWith("https://")) {
            return false;
        }
        return CTRouter.openUri(view.getContext(), url, "");
    }
}
