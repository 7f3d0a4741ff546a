/*
 * Displays a title and an HTML body passed in intent extras, in an activity with a title bar and a
 * web view. onCreate styles the status bar and sets the layout, then runs initViews before
 * loadContent, which needs the title bar and web view that initViews looks up. Tapping the title
 * bar logo finishes the activity; title and button taps have no action of their own. Each method
 * first checks ASMUtils for a handler under its index and delegates to it when one exists.
 */
package ctrip.android.hotel.view.common.view;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.base.logical.component.widget.CtripTitleView;
import ctrip.android.basebusiness.utils.CtripStatusBarUtil;
import ctrip.android.hotel.contract.R;
import ctrip.base.logical.component.widget.CtripWebView;
import ctrip.foundation.util.StringUtil;

public class HotelTextTipActivity extends Activity implements CtripTitleView.OnTitleClickListener{
	/**
	 * Besides its name, this string is the extras key under which the HTML body is read.
	 */
	public final static String TAG = "HotelTextTipFragment";
	/**
	 * Extras key for the title text.
	 */
	public final static String TITLE = "TIPTITLE";
	private CtripTitleView titleBar;
	private CtripWebView webView ;
	/**
	 * Starts empty, so the title bar keeps its default text when no title arrives.
	 */
	private String titleText = "";
	private String htmlContent;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		if (ASMUtils.getInterface("2a410a70a1425f65a9710715d2a988bd", 1) != null) {
			ASMUtils.getInterface("2a410a70a1425f65a9710715d2a988bd", 1).accessFunc(1, new Object[]{savedInstanceState}, this);
			return;
		}
		super.onCreate(savedInstanceState);
		CtripStatusBarUtil.setStatusBarForBlueTitleBar(this);
		setContentView(R.layout.hotel_detail_text_tip_layout);
		initViews();
		loadContent();
	}
	
	void initViews() { 
		if (ASMUtils.getInterface("2a410a70a1425f65a9710715d2a988bd", 2) != null) {
			ASMUtils.getInterface("2a410a70a1425f65a9710715d2a988bd", 2).accessFunc(2, new Object[0], this);
			return;
		}
		titleBar = (CtripTitleView)(findViewById(R.id.hotel_detail_text_tip_titlebar));
		titleBar.setOnTitleClickListener(this);
		webView = (CtripWebView)findViewById (R.id.specialtip_txt);
	};
	
	@Override
	protected void onStart() {
		if (ASMUtils.getInterface("2a410a70a1425f65a9710715d2a988bd", 3) != null) {
			ASMUtils.getInterface("2a410a70a1425f65a9710715d2a988bd", 3).accessFunc(3, new Object[0], this);
			return;
		}
		super.onStart();
	}
	
	void loadContent() { 
		if (ASMUtils.getInterface("2a410a70a1425f65a9710715d2a988bd", 4) != null) {
			ASMUtils.getInterface("2a410a70a1425f65a9710715d2a988bd", 4).accessFunc(4, new Object[0], this);
			return;
		}
		// With no extras, both fields keep their initial values: an empty title and null HTML.
		// When extras exist but lack a key, getString yields null, which the empty check below
		// also covers.
		Bundle bundle =getIntent().getExtras();
		if( bundle !=null){
			titleText = bundle.getString(TITLE);
			htmlContent  = bundle.getString(TAG);
		}
		if( !StringUtil.emptyOrNull(titleText))
			titleBar.setTitleText(titleText);

		// The UTF-8 default encoding matches the charset passed with the data below.
		webView.getSettings().setDefaultTextEncodingName("utf-8");
		// The HTML is loaded as inline data rather than from a URL; the base and history URLs are
		// left empty.
		webView.loadDataWithBaseURL("", htmlContent, "text/html", "utf-8", "");
	};
	
	@Override
	public View onCreateView(String name, Context context, AttributeSet attrs) {
		if (ASMUtils.getInterface("2a410a70a1425f65a9710715d2a988bd", 5) != null) {
			return (View) ASMUtils.getInterface("2a410a70a1425f65a9710715d2a988bd", 5).accessFunc(5, new Object[]{name, context, attrs}, this);
		}
		return super.onCreateView(name, context, attrs);
	}

	@Override
	public void onLogoClick(View view) {
		if (ASMUtils.getInterface("2a410a70a1425f65a9710715d2a988bd", 6) != null) {
			ASMUtils.getInterface("2a410a70a1425f65a9710715d2a988bd", 6).accessFunc(6, new Object[]{view}, this);
			return;
		}
		// Tapping the logo closes this activity.
		finish();
	}

	@Override
	public void onButtonClick(View view) {
		if (ASMUtils.getInterface("2a410a70a1425f65a9710715d2a988bd", 8) != null) {
			ASMUtils.getInterface("2a410a70a1425f65a9710715d2a988bd", 8).accessFunc(8, new Object[]{view}, this);
			return;
		}
	}

	@Override
	public void onTitleClick(View v) {
		if (ASMUtils.getInterface("2a410a70a1425f65a9710715d2a988bd", 7) != null) {
			ASMUtils.getInterface("2a410a70a1425f65a9710715d2a988bd", 7).accessFunc(7, new Object[]{v}, this);
			return;
		}
	}

}
