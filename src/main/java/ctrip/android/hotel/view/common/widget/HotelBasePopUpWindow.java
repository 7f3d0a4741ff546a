/*
 * Popup window base whose no-argument constructor calls the subclass hook init.
 */
package ctrip.android.hotel.view.common.widget;

import android.widget.PopupWindow;

/**
 * 酒店弹窗的基类
 */
public abstract class HotelBasePopUpWindow extends PopupWindow{

	public HotelBasePopUpWindow() {
		super();
		// This runs before subclass field initializers, so init cannot rely on the subclass's own
		// fields.
		init();
	}

	/**
	 * 该方法用来初始化需要定义的popupWindow属性
	 */
	protected abstract void init();
	
}
