// Stand-in for the app's ctrip.base.logical.component.widget.CtripWebView (not available here): a
// web view with JavaScript switched on, as the app's pages need it.
package ctrip.base.logical.component.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class CtripWebView extends WebView {
    public CtripWebView(Context context) {
        super(context);
        init();
    }

    public CtripWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void init() {
        getSettings().setJavaScriptEnabled(true);
        getSettings().setDomStorageEnabled(true);
    }
}
