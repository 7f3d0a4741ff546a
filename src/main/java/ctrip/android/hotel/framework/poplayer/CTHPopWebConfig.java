/*
 * Prepares a pop-layer web view and starts loading its page. setPopLayerWebConfig installs a
 * chrome client bound to the hybrid manager, makes the view's background fully transparent,
 * registers page event handlers and then loads the given URL. setHybirdManager must be called
 * first, because the manager is read only once, when the chrome client is created.
 */
package ctrip.android.hotel.framework.poplayer;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;

import ctrip.android.basebusiness.env.Env;
import ctrip.android.hotel.framework.utils.HotelActionLogUtil;
import ctrip.android.view.h5.view.H5WebView;

import java.util.HashMap;
import java.util.Map;

public class CTHPopWebConfig {
     private CTHHybirdManager hybirdManager;

    public void setPopLayerWebConfig(CTHotelPopLayerWebView popLayerWebView,String mBaseH5URL) {
        // Remote WebView debugging is switched on only when Env.isFAT() is true; it is a static
        // setting that applies to all WebViews in the process.
        if (Env.isFAT()) {
            WebView.setWebContentsDebuggingEnabled(true);//debug。支持chrome://inspect webview调试
        }
        CTHWebViewChromeClient chromeClient = new CTHWebViewChromeClient();
        chromeClient.setHybirdImpl(hybirdManager);
        popLayerWebView.setWebChromeClient(chromeClient);//处理H5 alter、prompt等弹出框
        // A transparent color, plus zero alpha on any background drawable, lets the screen beneath
        // show through the empty parts of the page.
        popLayerWebView.setBackgroundColor(0x00000000);
        if(popLayerWebView.getBackground() != null){
            popLayerWebView.getBackground().setAlpha(0);
        }
            popLayerWebView.init(new H5WebView.IWebViewEventListener() {
                @Override
                public void onPageStarted(WebView view,String url,Bitmap icon){

                }
                @Override
                public void onPageFinished(WebView view, String url,boolean isReload,boolean isNetUrl){}

                @Override
                public void updateVisitedHistory(WebView view,String url,boolean isReload){}

                @Override
                public void receivedError(WebView view, int errorCode, String description, String failingUrl) {
                    // Only error codes of 400 or more blank the page. Every error, whatever its
                    // code, hides the view and is logged with its code, URL and description.
                    if(errorCode >= 400){
                        view.loadUrl("about:blank");
                    }
                    if(view != null) {
                        view.setVisibility(View.GONE);
                    }
                    Map<String, Object> otherParams = new HashMap<String, Object>();
                    otherParams.put("errorCode", errorCode + "");
                    otherParams.put("failingUrl", failingUrl);
                    otherParams.put("description", description);
                    HotelActionLogUtil.logCode("o_hotel_poplayer_error", otherParams);

                }

                @Override
                public boolean overrideUrlLoading(WebView view,String url){

                    // Returning false leaves the navigation to the web view itself.
                    return false;
                }

                @Override
                public boolean handleReceivedSslError(WebView view,SslErrorHandler handler, SslError error){
                    // Cancelling the handler stops the load on any certificate error instead of
                    // proceeding.
                    handler.cancel();
                    return false;
                }

                @Override
                public void writeLog(String value){}
            });
                // The URL is loaded after init, so the handlers above are in place for the first
                // page events.
                popLayerWebView.loadUrl(mBaseH5URL);
    }

    public void setHybirdManager(CTHHybirdManager hybirdManager) {
        this.hybirdManager = hybirdManager;
    }
}
