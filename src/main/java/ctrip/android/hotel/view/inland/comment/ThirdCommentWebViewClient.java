package ctrip.android.hotel.view.inland.comment;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Makes every link navigation load inside the same WebView.
 */
class ThirdCommentWebViewClient extends WebViewClient
{
  final HotelThirdCommentFragment fragment;

  ThirdCommentWebViewClient(HotelThirdCommentFragment fragment)
  {
    this.fragment = fragment;
  }

  // Keep navigation inside this WebView instead of handing it to an external browser
  @Override
  public boolean shouldOverrideUrlLoading(WebView view, String url)
  {
    view.loadUrl(url);
    // Returning true tells WebView the load was handled here.
    return true;
  }
}
