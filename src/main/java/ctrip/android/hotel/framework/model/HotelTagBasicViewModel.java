/*
 * Text and style for one half of a tag, main or sub title; HotelTagViewModel fills these from
 * JSON, then corrects size and colors against its templates.
 */
package ctrip.android.hotel.framework.model;

import ctrip.business.ViewModel;

/**
 * 主副 Tag models
 */

public class HotelTagBasicViewModel extends ViewModel {

    public String tagTitle = "";                        //主/副标题
    public float tagFontSize = 0.0f;                    //主/副标题字号
    public String tagFontColor = "";                    //主/副标题字体颜色
    public String tagBackgroundColor = "";              //主/副标题背景颜色
    public String tagIcon = "";                         //主/副标题图标IconID
    public String tagBackGroundIconUrl = "";            //主/副标题背景IconLink
}
