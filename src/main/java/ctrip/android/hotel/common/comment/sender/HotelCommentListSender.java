/*
 * Turns a comment-list deep-link URI into a HotelCommentListCacheBean for the comment list page. A
 * single lazily created instance serves all callers. Query keys c1 and c9 give the hotel ID and
 * name. Key c2 selects the data type. Only when c2 is 3 are the favorite remark and the five
 * average scores taken from keys c3 to c8.
 */
package ctrip.android.hotel.common.comment.sender;

import android.net.Uri;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.hotel.common.comment.cachebean.HotelCommentListCacheBean;
import ctrip.android.hotel.contract.model.CommentAvgPointInformation;
import ctrip.foundation.util.CtripURLUtil;
import ctrip.foundation.util.StringUtil;

import java.util.HashMap;

/**
 * @Description 点评列表页请求相关逻辑
 */

public class HotelCommentListSender
{

    private HotelCommentListSender(){};

    private static HotelCommentListSender instance;

    public static  HotelCommentListSender getInstance(){
        // When ASMUtils returns a handler for this class key and method index, the call goes to it
        // and its result is returned instead of running the body below; each method here starts
        // with this check.
        if (ASMUtils.getInterface("b21df24d039c2e0eff3402eeac6dcbe5", 1) != null) {
            return (HotelCommentListSender) ASMUtils.getInterface("b21df24d039c2e0eff3402eeac6dcbe5", 1).accessFunc(1, new Object[0], null);
        }
        // Created on first call and reused afterwards, so every caller shares one instance.
        if( null == instance ){
            instance = new HotelCommentListSender();
        }
        return instance;
    }


    /**
     * 根据URL参数构建点评列表页缓存数据
     */
    public HotelCommentListCacheBean createHotelCommentListCacheBeanFromUrl(Uri uri)
    {
        if (ASMUtils.getInterface("b21df24d039c2e0eff3402eeac6dcbe5", 2) != null) {
            return (HotelCommentListCacheBean) ASMUtils.getInterface("b21df24d039c2e0eff3402eeac6dcbe5", 2).accessFunc(2, new Object[]{uri}, this);
        }
        HotelCommentListCacheBean hotelCommentListCacheBean = new HotelCommentListCacheBean();
        // Every field below is read from this key-to-value map of the URI's query parameters.
        HashMap< String, String > urlValueMap = CtripURLUtil.getValueMap(uri);

        hotelCommentListCacheBean.hotelID = StringUtil.toInt(urlValueMap.get("c1"));
        // Negative IDs are turned into 0, for example c1=-5 gives hotelID 0; positive values pass
        // through.
        hotelCommentListCacheBean.hotelID = (hotelCommentListCacheBean.hotelID >= 0) ? hotelCommentListCacheBean.hotelID : 0;
        // A missing c9 gives an empty name rather than null, matching the bean's default.
        hotelCommentListCacheBean.hotelName = (null != urlValueMap.get("c9")) ? urlValueMap.get("c9") : "";

        int hotelDataType = StringUtil.toInt(urlValueMap.get("c2"));
        // The URL code is mapped to a stored type: 3 becomes 4, 2 stays 2, and any other value
        // becomes 1.
        if( hotelDataType == 3 )
        {
            hotelCommentListCacheBean.hotelDataType = 4;
            hotelCommentListCacheBean.favoriteRemark = ( null != urlValueMap.get("c3") ) ? urlValueMap.get("c3"):"";
            // A fresh score object replaces the default, so scores from an earlier bean never
            // carry over; each absent key from c4 to c8 becomes the string "0.0".
            hotelCommentListCacheBean.commentAvgPoint = new CommentAvgPointInformation();
            hotelCommentListCacheBean.commentAvgPoint.custPoint = ( null != urlValueMap.get("c4") ) ? urlValueMap.get("c4") : "0.0";
            hotelCommentListCacheBean.commentAvgPoint.raAtPoint = ( null != urlValueMap.get("c5") ) ? urlValueMap.get("c5") : "0.0";
            hotelCommentListCacheBean.commentAvgPoint.ratPoint = ( null != urlValueMap.get("c6") ) ? urlValueMap.get("c6") : "0.0";
            hotelCommentListCacheBean.commentAvgPoint.servicePoint = ( null != urlValueMap.get("c7") ) ? urlValueMap.get("c7") : "0.0";
            hotelCommentListCacheBean.commentAvgPoint.faclPoint = ( null != urlValueMap.get("c8") ) ? urlValueMap.get("c8") : "0.0";
        }
        else if ( hotelDataType == 2 )
        {
            hotelCommentListCacheBean.hotelDataType = 2;
        }
        else
        {
            hotelCommentListCacheBean.hotelDataType = 1;
        }
        // Set explicitly even though ALL is already the default and the only constant.
        hotelCommentListCacheBean.commentFilterType = HotelCommentListCacheBean.CommentFilterTypeEnum.ALL;

        return hotelCommentListCacheBean;
    }
}
