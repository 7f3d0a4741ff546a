/*
 * Shows a web page in a WebView under a title bar, with the URL and title taken from the launching
 * intent's "commentUrl" and "title" extras. onCreate sets up the WebView (no zoom, JavaScript and
 * DOM storage on) and loads the page. onKeyDown makes the back key walk the page history before
 * the activity's own back handling applies.
 */
package ctrip.android.hotel.view.overseas;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.WebSettings;
import android.webkit.WebView;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.android.hotel.R;
import ctrip.base.logical.component.widget.CtripTitleView;
import ctrip.foundation.util.StringUtil;

public class HotelFoundActivity extends CtripBaseActivityV2 {
    private WebView webView;

    /**
     * Both stay null when the intent lacks the extras; then the layout's title is kept and no page
     * is loaded.
     */
    private String commentUrl, title;

    private CtripTitleView titleView;

    @SuppressLint("WrongViewCast")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hotel_oversea_comment_iframe_layout);
        webView = (WebView) findViewById(R.id.comment_iframe);
        titleView = (CtripTitleView) findViewById(R.id.mTitle);
        webView.setHorizontalScrollBarEnabled(false); //水平不显示
        webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY); // 滚动条风格，为0指滚动条不占用空间，直接覆盖在网页上


        WebSettings settings = webView.getSettings();
        settings.setSupportZoom(false);
        settings.setBuiltInZoomControls(false);
        settings.setLoadsImagesAutomatically(true);
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        webView.setWebViewClient(new FoundPageWebViewClient(this));

        if (getIntent() != null) {
            commentUrl = getIntent().getStringExtra("commentUrl");
            title = getIntent().getStringExtra("title");
        }
        if (!StringUtil.emptyOrNull(title))
            titleView.setTitleText(title);
        if (!StringUtil.emptyOrNull(commentUrl))
            webView.loadUrl(commentUrl);

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The null check covers a back press before onCreate has set the view. Returning true
        // consumes the key, so the activity is not closed while the page still has history to go
        // back to.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView != null && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
