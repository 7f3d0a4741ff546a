// Stand-in for the app's ctrip.android.view.h5.view.H5Fragment (not available here): shows an H5
// page (argument H5Fragment.LOAD_URL) in an H5WebView.
package ctrip.android.view.h5.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

public class H5Fragment extends Fragment {

    public static final String LOAD_URL = "load url";

    private H5WebView webView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        webView = new H5WebView(inflater.getContext());
        webView.init(null);
        String url = getArguments() == null ? null : getArguments().getString(LOAD_URL);
        if (url != null) {
            webView.loadUrl(url);
        }
        return webView;
    }

    /** the page's URL */
    public String getLoadURL() {
        return getArguments() == null ? null : getArguments().getString(LOAD_URL);
    }
}
