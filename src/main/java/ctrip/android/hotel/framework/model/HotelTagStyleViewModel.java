/*
 * Groups a main and a sub title style with frame width, corner radius and frame color for one tag;
 * both title models are created eagerly, so writers never find them null.
 */
package ctrip.android.hotel.framework.model;

import ctrip.business.ViewModel;

/**
 * 标签样式
 */

public class HotelTagStyleViewModel extends ViewModel {

    public HotelTagBasicViewModel mainTagViewModel = new HotelTagBasicViewModel();                      //带有样式和图标的主标题
    public HotelTagBasicViewModel subTagViewModel = new HotelTagBasicViewModel();                       //带有样式和图标的副标题
    /**
     * Filled from the inclusion string passed to HotelTagViewModel.getTagModel; accepts any
     * CharSequence, not only String.
     */
    public CharSequence tagDescription = "";                                                                 //标签描述
    public float tagFrameWidth = 0.0f;                                                                  //标签外框线宽
    public float tagCornerRadius = 0.0f;                                                //标签边框圆角
    public String tagFrameColor = "";                                                                   //框线颜色
}
