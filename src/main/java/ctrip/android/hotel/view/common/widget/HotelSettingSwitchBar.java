/*
 * A setting row with a bold label, a value text and a switch, where the base chevron is turned
 * off. createChildViews overrides the base layout of children with these three views, and the
 * checked-state methods work on that switch.
 */
package ctrip.android.hotel.view.common.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import ctrip.base.logical.component.widget.CtripSettingSwitchBar;
import ctrip.base.logical.component.widget.CtripSimpleSwitch;
import ctrip.base.logical.component.widget.CtripTextView;
import ctrip.business.util.DeviceInfoUtil;

public class HotelSettingSwitchBar extends CtripSettingSwitchBar{

	private CompoundButton switchButton;
	
	public HotelSettingSwitchBar(Context context) {
		super(context, (AttributeSet) null);
	}

	public HotelSettingSwitchBar(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public void initFromAttributes(Context context, AttributeSet attrs,
			int defStyle) {
		super.initFromAttributes(context, attrs, defStyle);
		// The arrow is turned off after the base class has applied its attributes.
		setHasArrow(false);
	}
	
	public void createChildViews() {
		// 10 dp is converted to pixels for the drawable padding.
		this.nDrawablePadding = DeviceInfoUtil.getPixelFromDip(getResources().getDisplayMetrics(), 10.0F);
		// The label and value both use width 0, with weights 1 and 2, so they split the width left
		// after the switch in a 1:2 ratio. For example, 300 px remaining gives 100 px and 200 px.
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				0, LayoutParams.WRAP_CONTENT, 1f);
		
		mLabelText = new CtripTextView(getContext());
		mLabelText.setTypeface(Typeface.DEFAULT_BOLD);
		addView(mLabelText, params);

		mValueText = new CtripTextView(getContext());
		mValueText.setGravity(Gravity.CENTER_VERTICAL);
		mValueText.setLineSpacing(3.4f, 1.0f);
		params = new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 2f);
		params.gravity = Gravity.CENTER_VERTICAL;
		mValueText.setLayoutParams(params);
		addView(mValueText, params);
		
		params = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		switchButton = new CtripSimpleSwitch(getContext());
		addView(switchButton, params);
		
		// The row itself takes no clicks or focus; the switch handles its own.
		setClickable(false);
		setFocusable(false);
	}
	
	public void setOnCheckdChangeListener(CompoundButton.OnCheckedChangeListener listener){
		this.switchButton.setOnCheckedChangeListener(listener);
	}
	
	public void setSwitchChecked(boolean isChecked){
		// Calls made before createChildViews has built the switch are ignored.
		if(null != switchButton){
			this.switchButton.setChecked(isChecked);
		}
	}
}
