/*
 * Shows an external comment page in a WebView with zoom off and JavaScript and DOM storage on.
 * newInstance stores a bundle as arguments, and onCreateView reads "commentUrl" and "title" from
 * it, sets the title bar text and loads the URL. A missing or empty value is simply skipped,
 * leaving the default title or a blank page. Link clicks are loaded inside the same WebView by
 * ThirdCommentWebViewClient.
 */
package ctrip.android.hotel.view.inland.comment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;

import ctrip.android.fragment.CtripBaseFragmentV2;
import ctrip.android.hotel.R;
import ctrip.base.logical.component.widget.CtripTitleView;
import ctrip.foundation.util.StringUtil;

public class HotelThirdCommentFragment extends CtripBaseFragmentV2
{
  private WebView webView;
  private View rootView;
  private CtripTitleView titleView;
  private String pageTitle;
  private String commentUrl;

  /**
   * Callers supply the "commentUrl" and "title" keys, and arguments set here survive fragment
   * re-creation.
   */
  public static HotelThirdCommentFragment newInstance(Bundle bundle)
  {
    HotelThirdCommentFragment thirdCommentFragment = new HotelThirdCommentFragment();
    thirdCommentFragment.setArguments(bundle);
    return thirdCommentFragment;
  }

  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
  {
    // Inflating with a null parent means the root view's XML layout params are not applied.
    this.rootView = inflater.inflate(R.layout.hotel_oversea_comment_iframe_layout, null);
    this.webView = ((WebView)this.rootView.findViewById(R.id.comment_iframe));
    this.titleView = ((CtripTitleView)this.rootView.findViewById(R.id.mTitle));
    this.webView.setHorizontalScrollBarEnabled(false);
    this.webView.setScrollBarStyle(0);
    WebSettings setting = this.webView.getSettings();
    setting.setSupportZoom(false);
    setting.setBuiltInZoomControls(false);
    setting.setLoadsImagesAutomatically(true);
    setting.setJavaScriptEnabled(true);
    setting.setDomStorageEnabled(true);

    this.webView.setWebViewClient(new ThirdCommentWebViewClient(this));
    Bundle bundle = getArguments();
    // Without arguments both fields stay null, and both checks below skip their work.
    if (bundle != null) {
      this.commentUrl = bundle.getString("commentUrl");
      this.pageTitle = bundle.getString("title");
    }

    if (!StringUtil.emptyOrNull(this.pageTitle)) {
      this.titleView.setTitleText(this.pageTitle);
    }
    if (!StringUtil.emptyOrNull(this.commentUrl)) {
      this.webView.loadUrl(this.commentUrl);
    }
    return this.rootView;
  }
}
