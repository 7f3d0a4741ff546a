/*
 * An ImageView subclass that adds no behavior; its only constructor takes an AttributeSet, which
 * suits inflation from layout XML.
 */
package ctrip.android.hotel.view.common.tools;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.ImageView;

public class HotelImageAware extends ImageView {
	public HotelImageAware(Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
		
	}
}
