package ctrip.android.hotel.viewmodel.hotel.viewmodel;

import ctrip.android.hotel.framework.model.HotelServiceRequest;

import java.util.List;

/**
 * 酒店查询底部悬浮banner
 */
public class HotelInquireBottomBarModel {
    //背景图片
    public String bottomBarBackgroundImage;
    //字体颜色
    public String bottomBarTextColor;
    //banner跳转
    public List<HotelServiceRequest> hotelPortalInfoList;
}
