/*
 * Shows a web page full screen, with a back button over its top-left corner and a spinner in the
 * centre. The page address comes from the launching intent's "soso_street_url" extra. onCreate
 * first builds the views, which stay hidden, and then checks the network. On Wi-Fi the page loads
 * at once. On any other network, or with no network, a confirm dialog appears: its positive button
 * loads the page and its negative button closes the activity. initViews must run before
 * loadStreetUrl, because loadStreetUrl uses rootLayout and webView.
 */
package ctrip.android.hotel.view.inland;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.android.activity.manager.CtripDialogManager;
import ctrip.android.activity.model.CtripDialogType;
import ctrip.android.fragment.dialog.CtripExcuteDialogFragmentCallBack;
import ctrip.android.hotel.R;
import ctrip.base.logical.model.exchangeModel.CtripDialogExchangeModel;
import ctrip.business.util.DeviceInfoUtil;

public class StreetScenicActivity extends CtripBaseActivityV2 implements
		CtripExcuteDialogFragmentCallBack {

	private RelativeLayout rootLayout;

	private WebView webView;

	ProgressBar progressBar;

	@Override
	@SuppressLint("SetJavaScriptEnabled")
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initViews();
		checkNetworkAndLoad();
	}

	// Loads directly on Wi-Fi, otherwise asks the user first
	private void checkNetworkAndLoad() {
		// getActiveNetworkInfo returns null when no network is active, and the null check sends
		// that case to the dialog as well.
		ConnectivityManager conMan = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo net = conMan.getActiveNetworkInfo();
		if (net != null && net.getType() == ConnectivityManager.TYPE_WIFI) {
			loadStreetUrl();
		} else {
			showWifiDialog();
		}
	}

	/**
	 * The dialog tag "upload_error" is the value that onPositiveBtnClick and onNegtiveBtnClick
	 * compare against, so these three places must stay in step.
	 */
	private void showWifiDialog() {
		// @formatter:off
		CtripDialogExchangeModel exchangeModel = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(
				CtripDialogType.EXCUTE, "upload_error")
				.setPostiveText(getString(R.string.hotel_btn_look_title_string))
				.setNegativeText(getString(R.string.hotel_btn_cancel_title_string))
				.setDialogContext(getString(R.string.hotel_btn_wifi_tip_string))
				.setBackable(false)
				.setSpaceable(false)
				.setDialogTitle(getString(R.string.hotel_image_upload_title))
				.creat();
		// @formatter:on

		CtripDialogManager.showDialogFragment(getSupportFragmentManager(),
				exchangeModel, null, this);
	}

	private void loadStreetUrl() {
		String streetUrl = getIntent().getStringExtra("soso_street_url");
		// If the extra is missing or is not an http or https URL, the activity closes without
		// showing anything.
		if (!URLUtil.isNetworkUrl(streetUrl)) {
			finish();
			return;
		}
		// The layout is hidden by initViews and is only revealed here, once there is a URL to
		// show.
		rootLayout.setVisibility(View.VISIBLE);
		WebSettings webSettings = webView.getSettings();
		webSettings.setAllowFileAccess(false);
		webSettings.setJavaScriptEnabled(true);
		webView.setWebViewClient(new WebViewClient() {

			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// Link clicks are loaded into this same WebView, so navigation does not leave the
				// activity.
				view.loadUrl(url);
				return false;
			}

			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon) {
				super.onPageStarted(view, url, favicon);
				progressBar.setVisibility(View.VISIBLE);
			}

			@Override
			public void onReceivedError(WebView view, int errorCode,
					String description, String failingUrl) {
				// Hides the spinner on a load error; otherwise it would stay visible over the
				// error page.
				progressBar.setVisibility(View.GONE);
				super.onReceivedError(view, errorCode, description, failingUrl);
			}

			@Override
			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);
				progressBar.setVisibility(View.GONE);
			}
			
		});
		webView.loadUrl(streetUrl);
	}

	private void initViews() {
		rootLayout = new RelativeLayout(this);
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT);
		ImageView backBut = createBackButton();

		webView = new WebView(this);
		// Children are added in the order web view, back button, spinner, so the button and the
		// spinner are drawn above the page.
		rootLayout.addView(webView, params);
		rootLayout.addView(backBut);
		backBut.setOnClickListener(new BackButtonListener(this));
		rootLayout.setVisibility(View.GONE);
		progressBar = new ProgressBar(this);
		RelativeLayout.LayoutParams pparams = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		// -1 is RelativeLayout.TRUE, so the spinner is centred in the root.
		pparams.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
		rootLayout.addView(progressBar, pparams);
		progressBar.setVisibility(View.GONE);
		setContentView(rootLayout);
	}

	private ImageView createBackButton() {
		ImageView backBut = new ImageView(this);
		backBut.setBackgroundResource(R.drawable.hotel_com_back_btn_selector);
		backBut.setImageResource(R.drawable.hotel_com_back_btn);
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		// The button is 50 by 37 dp, with 8 dp margins on the top, left and bottom, and is pinned
		// to the parent's left edge; each size is passed through DeviceInfoUtil.getPixelFromDip.
		params.width = DeviceInfoUtil
				.getPixelFromDip(50.0F);
		params.height = DeviceInfoUtil
				.getPixelFromDip(37.0F);
		params.topMargin = DeviceInfoUtil
				.getPixelFromDip(8.0F);
		params.leftMargin = DeviceInfoUtil
				.getPixelFromDip(8.0F);
		params.bottomMargin = DeviceInfoUtil
				.getPixelFromDip(8.0F);
		params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		backBut.setLayoutParams(params);
		return backBut;
	}

	@Override
	public void onPositiveBtnClick(String tag) {
		if (tag.equals("upload_error")) {
			loadStreetUrl();
		}
	}

	@Override
	public void onNegtiveBtnClick(String tag) {
		if (tag.equals("upload_error")) {
			finish();
		}
	}

	// The back button closes the page
	private static class BackButtonListener implements View.OnClickListener {

		private final StreetScenicActivity activity;

		BackButtonListener(StreetScenicActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onClick(View v) {
			activity.finish();
		}
	}
}
