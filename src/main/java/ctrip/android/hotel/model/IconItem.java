/*
 * Plain view data for one icon, extending ViewModel rather than a request bean. Every number
 * starts at 0, the description empty and isInnShopIcon false.
 */
package ctrip.android.hotel.model;

import ctrip.business.ViewModel;

public class IconItem extends ViewModel {
	public int starLevel;
	public int iconType;
	public int drawableID;
	public String iconDesc;
	public int width;
	public int height;
	public boolean isInnShopIcon;
	
	public IconItem()
	{
		this.starLevel = 0;
		this.iconType = 0;
		this.drawableID = 0;
		this.iconDesc = "";
		this.width = 0;
		this.height = 0;
		this.isInnShopIcon = false;
	}
	
}
