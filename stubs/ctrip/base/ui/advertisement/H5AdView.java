// Stand-in for the app's ctrip.base.ui.advertisement.H5AdView (not available here): a web view
// that shows an H5 advertisement in a page; it is the app's H5WebView, so the links of the app's
// own schemes open natively.
package ctrip.base.ui.advertisement;

import android.content.Context;

import androidx.fragment.app.Fragment;

import ctrip.android.view.h5.view.H5WebView;

public class H5AdView extends H5WebView {

    public H5AdView(Context context) {
        super(context);
    }

    /** sets the view up for the page's fragment and loads the advertisement's URL */
    public void initWebView(Fragment fragment, String url) {
        init(null);
        if (url != null && !url.isEmpty()) {
            loadUrl(url);
        }
    }

    @Override
    public void destroy() {
        clear();
        super.destroy();
    }
}
