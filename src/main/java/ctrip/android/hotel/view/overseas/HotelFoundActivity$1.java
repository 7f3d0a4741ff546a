package ctrip.android.hotel.view.overseas;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class HotelFoundActivity$1 extends WebViewClient {
    final HotelFoundActivity activity;

    HotelFoundActivity$1(HotelFoundActivity hotelFoundActivity) {
        this.activity = hotelFoundActivity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        //返回值是true的时候控制去WebView打开，为false调用系统浏览器或第三方浏览器
        view.loadUrl(url);
        return true;
    }
}
