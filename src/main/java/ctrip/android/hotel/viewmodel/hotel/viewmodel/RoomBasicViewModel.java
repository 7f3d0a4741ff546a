/*
 * One label/value row of room detail. hasInfo flags whether the row was filled, and its strings
 * start empty rather than null.
 */
package ctrip.android.hotel.viewmodel.hotel.viewmodel;

import ctrip.business.ViewModel;

public class RoomBasicViewModel extends ViewModel{
    public boolean hasInfo = false;
    public String itemTitle = "";
    //单行展示内容
    public String itemValue = "";
    //附加信息（图标制作Dialog详细描述）
    public String additionalInfo = "";
    //服务图标(ICON)
    public String iconId = "";
    //点击是否显示下划线
    public boolean isShowUnderline;

}
