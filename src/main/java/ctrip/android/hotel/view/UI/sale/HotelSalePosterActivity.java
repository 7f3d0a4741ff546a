/*
 * Shows a promotion poster page. onCreate reads the real screen height, inflates the layout, and
 * wires the close and buy views to finish the page. It then stretches the divider line so the
 * poster content stays centred for that screen height.
 */
package ctrip.android.hotel.view.UI.sale;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.android.hotel.R;
import ctrip.business.util.CheckDoubleClick;
import ctrip.base.component.CtripBaseApplication;
import ctrip.business.util.DeviceInfoUtil;

/**
 * 酒店促销海报页面
 *
 */
public class HotelSalePosterActivity extends CtripBaseActivityV2 implements View.OnClickListener{
	
	/**
	 * Placeholder of 100 dp in pixels; onCreate overwrites it with the real screen height before
	 * adjustLineHeight reads it.
	 */
	private int screenHeight = DeviceInfoUtil.getPixelFromDip(100);
	
	private View rootView;
	private View closeView;
	private View buyView;
	private View lineView;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		screenHeight = (int) DeviceInfoUtil.getScreenSize(CtripBaseApplication.getInstance().getResources().getDisplayMetrics())[1];
		setContentView(R.layout.hotel_sale_poster_fragment_layout);
		
		rootView = findViewById(R.id.root);
		closeView = rootView.findViewById(R.id.close);
		buyView = rootView.findViewById(R.id.buy);
		lineView = rootView.findViewById(R.id.line);
		closeView.setOnClickListener(this);
		buyView.setOnClickListener(this);
		
		adjustLineHeight();
	}
	
	/**
	 * 根据屏幕高度调整分隔线的高度
	 */
	private void adjustLineHeight() {
		// Half of the height left over after 385 dp of content, plus 3.5 dp; for example, a 1920
		// px screen at density 3 leaves 1920 - 1155 = 765 px, giving 382 px plus the 3.5 dp.
		int heightNeeded = (screenHeight - DeviceInfoUtil.getPixelFromDip(385)) / 2 + DeviceInfoUtil.getPixelFromDip(3.5f);
		ViewGroup.LayoutParams params = lineView.getLayoutParams();
		// The params object is changed in place; this runs from onCreate, before the first layout
		// pass, which picks up the new height.
		params.height = heightNeeded;
	}
	
	@Override
	public void onClick(View v) {
		// A second tap that comes too quickly after the previous one is ignored.
		if(CheckDoubleClick.isFastDoubleClick()){
			return;
		}
		int id = v.getId();
		// Both close and buy simply end the page.
		if (id == R.id.close || id == R.id.buy) {
			finish();
		}
	}
}
