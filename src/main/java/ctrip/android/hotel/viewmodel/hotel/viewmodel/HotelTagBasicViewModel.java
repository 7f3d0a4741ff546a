/*
 * Plain data holder for one tag's title, font size, font color, background color, icon and
 * background image URL; the strings start empty and the font size starts at 0.
 */
package ctrip.android.hotel.viewmodel.hotel.viewmodel;

import ctrip.business.ViewModel;

public class HotelTagBasicViewModel extends ViewModel {
    public String tagTitle = "";
    public float tagFontSize = 0;
    public String tagFontColor = "";
    public String tagBackgroundColor = "";
    public String tagIcon = "";
    public String tagBackGroundIconUrl = "";
}
