/*
 * Carries the arguments for opening the hotel photo gallery: hotel identity, stay dates, favourite
 * and upload flags, and optional comment-linked overlay data. It is Serializable so it can be
 * passed between components, but mHotelBottomBarModel is transient, so it is dropped whenever the
 * object is serialized and reads back as null.
 */
package ctrip.android.hotel.common;

import ctrip.android.hotel.contract.model.HotelImageUploadSwitchInfomation;
import ctrip.android.hotel.view.common.widget.bottombar.HotelBottomBarData;

import java.io.Serializable;
import java.util.ArrayList;

public class HotelGalleryPageRequest implements Serializable {

    /**
     * 点击评论联动进入时的弹幕数据
     */
    public ArrayList<String> barrageData;

    /**
     * 评论联动进入时的浮层数据
     */
    public ArrayList<String> captionData;
    public String checkIn;

    public String checkOut;
    /**
     * 城市id
     */
    public int cityId;

    /**
     * 此酒店是否已被已收藏
     */
    public boolean hasEnshrine = true;

    /**
     * 酒店id
     */
    public int hotelId;

    /**
     * 酒店名称
     */
    public String hotelName;

    /**
     * 酒店星级
     */
    public int hotelStarLevel;

    /**
     * 进相册的默认展示图片标识
     */
    public String imageTitle;

    public boolean isCollected;

    /**
     * 是否来自h5的酒店详情页过来的图片跳转
     */
    public boolean isFromUrl;

    public boolean isOversea;
    public int masterHotelId;

    public int categoryId;

    public boolean isCanupload;
    public boolean isHasFood;
    public HotelImageUploadSwitchInfomation hotelImageUploadSwitchInfoModel;

    public boolean isHide;
    public String encourageTip;

    public boolean mIsOnlyUserAlbumModel;

    public int imageCount;

    public transient HotelBottomBarData mHotelBottomBarModel;

    /**
     * 隐藏相册页面的查找和收藏按钮
     */
    public boolean extraAnchorParentingFilter; //隐藏相册页面的查找和收藏等按钮

    {
        // The instance initializer runs before any constructor body, so both lists start empty
        // rather than null and callers can append without a null check, unless the public fields
        // are reassigned.
        barrageData = new ArrayList<>();
        captionData = new ArrayList<>();
    }
}
