package ctrip.android.hotel.viewmodel.hotel.viewmodel;

import ctrip.business.ViewModel;

/********************************************************************************/
/**********************酒店相关图标 Model****************************/
/********************************************************************************/

//酒店星级Icon、预订icon、甲类乙类Icon 等 所有Icon 统一Model
public class IconItem extends ViewModel {
    public int starLevel = 0;//酒店星级级别
    public int iconType = 0;//Icon类型
    /**
     * 0 is never a valid Android resource ID, so the default refers to no drawable.
     */
    public int drawableID = 0;//drawable 名称 资源ID
    public String iconDesc = "";//Icon显示文字
    public int width = 0;//Icon宽度
    public int height = 0;//Icon高度
    public boolean isInnShopIcon = false;//是客栈Icon
}
