/*
 * Shows the inquiry page's advertisement in a WebView. The WebView is created 300 ms after the
 * activity is ready and stays hidden behind a default image until the page loads without error.
 * After loading, script calls pass the page's title, first link and type element to a JavaScript
 * interface registered as showTitle. Every link the page tries to open is logged and opened in the
 * app's H5 ad container instead of inside this view. onDestroyView removes the pending runnables
 * and destroys the WebView, so no delayed work runs against a torn-down view.
 */
package ctrip.android.hotel.view.inland.inquire;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;

import ctrip.android.view.h5.CtripH5Manager;
import ctrip.android.hotel.R;
import ctrip.android.hotel.view.h5.H5HotelURL;
import ctrip.base.core.util.CommonUtil;
import ctrip.base.component.CtripBaseApplication;
import ctrip.base.logical.component.commonview.JavaScriptInterface.CtripAdWebViewClient;
import ctrip.base.logical.component.commonview.JavaScriptInterface.JavaScriptInterface;
import ctrip.base.logical.component.widget.CtripWebView;
import ctrip.base.logical.util.CtripActionLogUtil;

import java.util.HashMap;

public class HotelInquireADFragment extends HotelInquireBaseFragment{
    private FrameLayout container;
    CtripWebView webView;
    // 广告页加载完成前显示的默认图
    View defaultImage;

    Handler handler = new Handler();
    /**
     * Posted from onActivityCreated, so the container and the cache bean from the base fragment
     * are already set when it runs.
     */
    private Runnable loadRunnable = new Runnable() {
        @Override
        public void run() {
            initWebView();
            configureWebView();
        }
    };

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.hotel_inquire_advertisement_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.container = (FrameLayout) view;
        defaultImage = view.findViewById(R.id.default_image);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // 延时加载广告页
        handler.postDelayed(loadRunnable, 300);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removing both runnables stops a delayed load or image hide from running after the view
        // is gone.
        handler.removeCallbacks(loadRunnable);
        handler.removeCallbacks(hideRunnable);
        if (webView != null) {
            // The interface is removed before destroy, so the page can no longer call into the
            // activity the interface was given.
            webView.removeJavascriptInterface("showTitle");
            container.removeView(webView);
            webView.destroy();
            webView = null;
        }
    }

    /**
     * 初始化 WebView
     */
    final void initWebView() {
        webView = new CtripWebView(getActivity());
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Inserted at index 0 so that it is drawn beneath the default image, which stays on top
        // until hideRunnable hides it.
        container.addView(webView, 0, layoutParams);
        // Kept hidden until onPageFinished sees no recorded error, so a blank or failed page never
        // replaces the default image.
        webView.setVisibility(View.GONE);
        CommonUtil.processSpecialModel(webView);
        webView.setVerticalScrollBarEnabled(false); // 取消滚动条
    }

    /**
     * 配置 WebView
     */
    final void configureWebView() {
        WebSettings webSettings = webView.getSettings();
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE); // 设置 缓存模式
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);

        String dir = "/data/data/" + CtripBaseApplication.getInstance().getPackageName() + "/databases/";
        webSettings.setDatabasePath(dir); // 设置数据库路径

        webView.setWebViewClient(webViewClient);
        webView.addJavascriptInterface(new JavaScriptInterface(getActivity(), webView), "showTitle");
        // The promotion URL is chosen by the negation of the homePageType value copied from the
        // hosting activity.
        webView.loadUrl(H5HotelURL.getPromotionUrl(!homePageType));
    }

    private void logAdClick(String url) {
        // An empty URL logs nothing. A non-empty one logs two events: a code event keyed by url,
        // and a trace event keyed by adid whose name is chosen by inland or oversea mode.
        if (!TextUtils.isEmpty(url)) {
            HashMap<String, Object> ubtParams = new HashMap<>();
            ubtParams.put("url", url);
            CtripActionLogUtil.logCode("c_advertise", ubtParams);

            HashMap<String, Object> ubtParams2 = new HashMap<>();
            ubtParams2.put("adid", url);
            CtripActionLogUtil.logTrace(isOverseaMode() ? "o_hotel_oversea_home_adclick" :
                    "o_hotel_inland_home_adclick", ubtParams2);
        }
    }

    /**
     * 打开广告链接
     * @param url 广告链接
     */
    final void openAdLink(String url) {
        // Once the fragment is detached there is no activity to launch the container from, so the
        // click is neither logged nor opened.
        if (getActivity() != null) {
            logAdClick(url);
            CtripH5Manager.goToH5AdvContainer(getActivity(), url);
        }
    }

    Runnable hideRunnable = new Runnable() {
        @Override
        public void run() {
            defaultImage.setVisibility(View.GONE);
        }
    };

    private CtripAdWebViewClient webViewClient = new CtripAdWebViewClient() {
        // Set by onReceivedError and never reset, so after any error every later onPageFinished
        // keeps the WebView hidden.
        private int nErrorCode;

        @Override
        public void onPageFinished(WebView view, String url) {
            if (view != null) {
                if (nErrorCode == 0) {
                    view.setVisibility(View.VISIBLE);
                    handler.removeCallbacks(hideRunnable);
                    // Any earlier pending hide is removed first, so repeated page finishes leave
                    // exactly one hide scheduled, 300 ms after the latest finish.
                    handler.postDelayed(hideRunnable, 300);

                    //调用java中的方法，可以获取广告页html中配置的属性值
                    view.loadUrl("javascript:window.showTitle.showTitle(document.getElementsByTagName('title')[0].innerHTML);");
                    view.loadUrl("javascript:window.showTitle.showHref(document.getElementsByTagName('a')[0].attributes['href']);");
                    view.loadUrl("javascript:window.showTitle.getDivType(document.getElementById('type').innerHTML);");
                } else {
                    view.setVisibility(View.GONE);
                }
                super.onPageFinished(view, url);
            }
        }

        @Override
        public void onReceivedError(WebView view, int nErrorCode, String description, String failingUrl) {
            super.onReceivedError(view, nErrorCode, description, failingUrl);
            this.nErrorCode = nErrorCode;
            // Uses the fragment's field rather than the callback's view; both refer to the same
            // WebView, which this client is attached to.
            webView.setVisibility(View.GONE);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            boolean ret = super.shouldOverrideUrlLoading(view, url);
            // Links the base client does not claim are opened in the H5 ad container.
            if (!ret) {
                openAdLink(url);
            }
            // Always returning true means the WebView itself never navigates away from the ad
            // page.
            return true;
        }
    };

}
