/*
 * Shows three order steps, each with an icon and a text, plus a time text under the second or
 * third step. The constructor reads a label, a state and a time text from attributes, then
 * initViews inflates the layout and passes them to showState. showState first resets all three
 * icons to the inactive image and hides both time texts, then lights steps for states 2, 3 and 4.
 * Any other state shows only the reset look.
 */
package ctrip.android.hotel.view.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import ctrip.android.hotel.R;
import ctrip.android.view.svg.SVGImageView;

public class HotelBackOrderStateView extends LinearLayout {

	private SVGImageView applyImage,tradedImage,backImage;
	private TextView tradedTimeView;
	private TextView backTimeView;
	private TextView applyStateView,tradedStateView,backStateView;
	private LayoutParams layoutParams;
	private String label;
	private String timeText;
	private int stateType;
	public HotelBackOrderStateView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Built from the same attributes as this view and used for the inflated child.
		layoutParams = this.generateLayoutParams(attrs);
		// Attributes are read by index from ViewSettingItemAttr: 0 is the label, 1 the state (2 if
		// absent) and 2 the time text.
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ViewSettingItemAttr);
		label = a.getString(0);
		stateType = a.getInt(1, 2);
		timeText = a.getString(2);
		a.recycle();
		// Must run after the fields above are set, because it passes them to showState.
		initViews();
	}
	
	private void initViews(){
		LayoutInflater inflater = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflating with a null root ignores the layout's own root parameters, so layoutParams
		// decides how the child fills this view.
		View view = inflater.inflate(R.layout.hotel_back_order_state_layout,null);
		this.addView(view,layoutParams);
		applyImage = (SVGImageView)view.findViewById(R.id.apply_im);
		tradedImage = (SVGImageView)view.findViewById(R.id.traded_im);
		backImage = (SVGImageView)view.findViewById(R.id.back_im);
		tradedTimeView = (TextView)view.findViewById(R.id.traded_state_time_tv);
		backTimeView = (TextView)view.findViewById(R.id.back_state_time_tv);
		applyStateView = (TextView)view.findViewById(R.id.apply_state_tv);
		tradedStateView = (TextView)view.findViewById(R.id.traded_state_tv);
		backStateView = (TextView)view.findViewById(R.id.back_state_tv);
		showState(stateType, label,timeText);
	}
	
	/**
	 * Resetting first means a change to a lower state clears the icons and time texts of the
	 * higher one. Step texts and colours are not reset, so a state outside 2 to 4 keeps whatever
	 * texts an earlier call set.
	 */
	public void showState(int stateType,String label,String dateTime){
		resetViews();
		// State 2: only the first step is active, and the time is shown under the second step.
		if(stateType == 2){
			applyImage.setSvgSrc(R.raw.hotel_icon_backnow_on, getContext());
			tradedTimeView.setVisibility(View.VISIBLE);
			tradedTimeView.setText(dateTime);
			applyStateView.setText("已申请");
			applyStateView.setTextColor(Color.parseColor("#5aa143"));
			tradedStateView.setText("订单成交(审核已入住)");
			tradedStateView.setTextColor(Color.parseColor("#92bf82"));
			backStateView.setText("获得返现");
			backStateView.setTextColor(Color.parseColor("#92bf82"));
		}else if(stateType == 3){
			applyImage.setSvgSrc(R.raw.hotel_icon_backnow_on, getContext());
			tradedImage.setSvgSrc(R.raw.hotel_icon_backnow_on, getContext());
			backTimeView.setVisibility(View.VISIBLE);
			backTimeView.setText(dateTime);
			backTimeView.setTextColor(Color.parseColor("#92bf82"));
			applyStateView.setText("已申请");
			applyStateView.setTextColor(Color.parseColor("#5aa143"));
			tradedStateView.setText("订单成交");
			tradedStateView.setTextColor(Color.parseColor("#5aa143"));
			backStateView.setText("获得返现");
			backStateView.setTextColor(Color.parseColor("#92bf82"));
		}else if(stateType == 4){
			applyImage.setSvgSrc(R.raw.hotel_icon_backnow_on, getContext());
			tradedImage.setSvgSrc(R.raw.hotel_icon_backnow_on, getContext());
			backImage.setSvgSrc(R.raw.hotel_icon_backnow_on, getContext());
			applyStateView.setText("已申请");
			applyStateView.setTextColor(Color.parseColor("#5aa143"));
			tradedStateView.setText("订单成交");
			tradedStateView.setTextColor(Color.parseColor("#5aa143"));
			backStateView.setText("已返现");
			backStateView.setTextColor(Color.parseColor("#5aa143"));
		}
	}
	/**
	 * INVISIBLE rather than GONE keeps the space of the time texts, so the layout does not shift
	 * between states.
	 */
	private void resetViews(){
		applyImage.setSvgSrc(R.raw.hotel_icon_backnow_out, getContext());
		tradedImage.setSvgSrc(R.raw.hotel_icon_backnow_out, getContext());
		backImage.setSvgSrc(R.raw.hotel_icon_backnow_out, getContext());
		tradedTimeView.setVisibility(View.INVISIBLE);
		backTimeView.setVisibility(View.INVISIBLE);
	}
}
