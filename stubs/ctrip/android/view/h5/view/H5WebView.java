// Stand-in for the app's ctrip.android.view.h5.view.H5WebView (not available here): the app's web
// view for H5 pages. It tells its listener of the page's loading, and opens natively the URLs of
// the supported schemes: a URL that starts with a registered prefix opens the URL registered for it
// through the app's router instead of loading.
package ctrip.android.view.h5.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.util.AttributeSet;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.LinkedHashMap;
import java.util.Map;

import ctrip.foundation.crouter.CTRouter;

public class H5WebView extends WebView {

    /** what the web view tells of its page */
    public interface IWebViewEventListener {
        void onPageStarted(WebView view, String url, Bitmap favicon);

        void onPageFinished(WebView view, String url, boolean isReload, boolean isNetUrl);

        void updateVisitedHistory(WebView view, String url, boolean isReload);

        void receivedError(WebView view, int errorCode, String description, String failingUrl);

        /** true when the listener took the URL and the web view is not to load it */
        boolean overrideUrlLoading(WebView view, String url);

        /** true when the listener handled the SSL error */
        boolean handleReceivedSslError(WebView view, SslErrorHandler handler, SslError error);

        void writeLog(String log);
    }

    private static final Map<String, String> supportedSchemes = new LinkedHashMap<>();

    private IWebViewEventListener webViewEventListener;

    public H5WebView(Context context) {
        super(context);
    }

    public H5WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** registers URL prefixes, each with the native URL that opens in its place */
    public static void addSupportedSchemes(Map<String, String> schemes) {
        synchronized (supportedSchemes) {
            supportedSchemes.putAll(schemes);
        }
    }

    public static void removeSupportedSchemes(Map<String, String> schemes) {
        synchronized (supportedSchemes) {
            supportedSchemes.keySet().removeAll(schemes.keySet());
        }
    }

    /** the native URL registered for the URL's prefix; null when none is */
    static String nativeUrlFor(String url) {
        synchronized (supportedSchemes) {
            for (Map.Entry<String, String> scheme : supportedSchemes.entrySet()) {
                if (url != null && url.startsWith(scheme.getKey())) {
                    return scheme.getValue();
                }
            }
        }
        return null;
    }

    public IWebViewEventListener getWebViewEventListener() {
        return webViewEventListener;
    }

    /** the listener told of the page; null stops the telling */
    public void setWebViewEventListener(IWebViewEventListener listener) {
        this.webViewEventListener = listener;
    }

    /** lets go of what the web view holds for its page (its listener) */
    public void clear() {
        webViewEventListener = null;
    }

    /** sets up the web view for H5 pages, telling the listener of its page */
    public void init(IWebViewEventListener eventListener) {
        webViewEventListener = eventListener;
        getSettings().setJavaScriptEnabled(true);
        getSettings().setDomStorageEnabled(true);
        setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                String nativeUrl = nativeUrlFor(url);
                if (nativeUrl != null) {
                    CTRouter.openUri(view.getContext(), nativeUrl, url);
                    return true;
                }
                IWebViewEventListener listener = webViewEventListener;
                return listener != null && listener.overrideUrlLoading(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                IWebViewEventListener listener = webViewEventListener;
                if (listener != null) {
                    listener.onPageStarted(view, url, favicon);
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                IWebViewEventListener listener = webViewEventListener;
                if (listener != null) {
                    listener.onPageFinished(view, url, false, url != null && url.startsWith("http"));
                }
            }

            @Override
            public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
                IWebViewEventListener listener = webViewEventListener;
                if (listener != null) {
                    listener.updateVisitedHistory(view, url, isReload);
                }
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                IWebViewEventListener listener = webViewEventListener;
                if (listener != null) {
                    listener.receivedError(view, errorCode, description, failingUrl);
                }
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                IWebViewEventListener listener = webViewEventListener;
                if (listener == null || !listener.handleReceivedSslError(view, handler, error)) {
                    handler.cancel();
                }
            }
        });
    }
}
