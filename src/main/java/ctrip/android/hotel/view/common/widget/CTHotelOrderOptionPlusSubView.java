/*
 * A plus/minus counter for order options that hides the minus button and the count whenever num is
 * zero or below.
 */
package ctrip.android.hotel.view.common.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.miderel.patchdispatcher.ASMUtils;

public class CTHotelOrderOptionPlusSubView extends CTHotelPlusSubView {

	public CTHotelOrderOptionPlusSubView(Context context) {
		super(context);
	}
	
	public CTHotelOrderOptionPlusSubView(Context context,AttributeSet attrs){
		super(context,attrs);
	}
	
	@Override
	protected void refresh(){
		if (ASMUtils.getInterface("075e4f78631f4bd55a9721efba51475f", 1) != null) {
			ASMUtils.getInterface("075e4f78631f4bd55a9721efba51475f", 1).accessFunc(1, new Object[0], this);
			return;
		}
		super.refresh();
		// Runs after super.refresh, so these settings replace any visibility the parent gave the
		// two views; INVISIBLE keeps their space so the layout does not shift.
		if(num <= 0){
			subBtn.setVisibility(INVISIBLE);
			numView.setVisibility(INVISIBLE);
		}else{
			subBtn.setVisibility(VISIBLE);
			numView.setVisibility(VISIBLE);
		}
	}
}
