/*
 * Page cache for the hotel comment list, holding the hotel identity, data type, filter, images,
 * favorite remark and average scores; the fields start with usable defaults so a page can read
 * them before any URL or response fills them.
 */
package ctrip.android.hotel.common.comment.cachebean;

import ctrip.viewdata.PageCacheBean;
import ctrip.android.hotel.contract.GetHotelCommentImagesResponse;
import ctrip.android.hotel.contract.model.CommentAvgPointInformation;

/**
 * @Description 酒店点评页面，页面数据缓存实体
 */

public class HotelCommentListCacheBean extends PageCacheBean
{

    /**
     * Only one filter value exists, so every list built here starts unfiltered.
     */
    public static enum CommentFilterTypeEnum {
        ALL,
    }


    /**
     * 商家酒店ID
     */
    public int hotelID = 0;

    /**
     * 酒店数据类型
     */
    public int hotelDataType = 1;

    /**
     * 酒店名称
     */
    public String hotelName = "";

    /**
     * 默认点评筛选
     */
    public CommentFilterTypeEnum commentFilterType = CommentFilterTypeEnum.ALL;

    /**
     * 点评图片
     */
    public GetHotelCommentImagesResponse hotelCommentImages;

    /**
    * 收藏点评
     */
    public String favoriteRemark = "";

    /**
     * 点评平均分
     */
    public CommentAvgPointInformation commentAvgPoint = new CommentAvgPointInformation();

}
