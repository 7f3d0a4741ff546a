/*
 * A WebView subclass used in the hotel inquiry screen that configures itself in both constructors
 * through initWebView. Unless ASMUtils supplies a replacement for the given key and index,
 * initWebView turns JavaScript on while turning off file access, password and form saving, plugins
 * and zoom controls, and calls disableSecurityRisk to remove three named JavaScript interfaces.
 */
package ctrip.android.hotel.view.UI.inquire;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.foundation.ProguardKeep;

@ProguardKeep
@SuppressLint({"SetJavaScriptEnabled"})
class HotelInquireWebView extends WebView {
    public HotelInquireWebView(Context context) {
        super(context);
        // Both constructors run the same setup, so XML-inflated and code-created views behave
        // alike.
        initWebView();
    }

    public HotelInquireWebView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        initWebView();
    }

    @TargetApi(Build.VERSION_CODES.FROYO)
    private void initWebView() {
        if (ASMUtils.getInterface("94805dd7078661bff29679373720ec51", 1) != null) {
            // The replacement gets this view as the target and no arguments, and the local setup
            // below is skipped entirely.
            ASMUtils.getInterface("94805dd7078661bff29679373720ec51", 1).accessFunc(1, new Object[0], this);
            return;
        }
        setHorizontalScrollBarEnabled(false);
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setAllowFileAccess(false);
        settings.setSavePassword(false);
        settings.setPluginState(WebSettings.PluginState.OFF);
        disableSecurityRisk();
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        // App cache is on while history and form data are cleared, so a fresh view starts with no
        // back stack or saved form input.
        settings.setAppCacheEnabled(true);
        clearHistory();
        clearFormData();
        // Wide viewport with overview mode lays out the page at its declared width and zooms out
        // to fit the view.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSaveFormData(false);
        settings.setBuiltInZoomControls(false);
        setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    private void disableSecurityRisk() {
        if (ASMUtils.getInterface("94805dd7078661bff29679373720ec51", 2) != null) {
            ASMUtils.getInterface("94805dd7078661bff29679373720ec51", 2).accessFunc(2, new Object[0], this);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            removeJavascriptInterface("searchBoxJavaBridge_");
            removeJavascriptInterface("accessibility");
            removeJavascriptInterface("accessibilityTraversal");
        }
    }
}
