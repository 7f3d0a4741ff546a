/*
 * Builds the URL string for a hybrid hotel page from a page type index and the screen's cache
 * bean. makeUrl maps the int to an H5HotelURLType. Depending on the type, it joins the hybrid
 * module folder path with a relative path held in the matching cache bean, uses the tuan module
 * URL for the groupon home page, or passes the recommend, destination and order-fill types to
 * HotelOrderBusProxy.makeUrl unchanged. Any case whose bean has the wrong type or lacks a path
 * returns null.
 */
package ctrip.android.hotel.dispatch.url;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.basebusiness.pagedata.CacheBean;
import ctrip.android.hotel.bus.HotelOrderBusProxy;
import ctrip.android.hotel.common.H5HotelURLType;
import ctrip.android.hotel.viewmodel.hotel.HotelInquireMainCacheBean;
import ctrip.android.hotel.viewmodel.hotel.HotelListCacheBean;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.HotelMapPoiCacheBean;
import ctrip.android.view.h5.url.H5URL;
import ctrip.foundation.util.StringUtil;

public class H5HotelURL {
    /**
     * 输入url类型，填充界面输入信息，得到url
     */
    public static String makeUrl(int type, CacheBean cacheBean) {
        // When ASMUtils returns a handler for this method, the handler's result is returned and
        // the body below never runs.
        if (ASMUtils.getInterface("abf6ad3ed60bcfe3c50c1db005abe92c", 1) != null) {
            return (String) ASMUtils.getInterface("abf6ad3ed60bcfe3c50c1db005abe92c", 1).
                    accessFunc(1, new Object[]{new Integer(type), cacheBean}, null);
        }
        String result = null;
        // type is an ordinal of H5HotelURLType, so a negative value or one at or past the enum's
        // size throws ArrayIndexOutOfBoundsException here.
        H5HotelURLType URLType = H5HotelURLType.values()[type];
        String hybridModuleLocalURL = H5URL.getHybridModuleURL("tuan");
        H5URL.getHybridModuleURL("destination");
        String hybridModleFolderPath = H5URL.getHybridModleFolderPath();
        switch (URLType) {
            case H5HotelURLType_Innovate_Entrance: {
                if (cacheBean != null && cacheBean instanceof HotelListCacheBean) {
                    HotelListCacheBean listCache = (HotelListCacheBean) cacheBean;
                    if (listCache != null && listCache.innovationInfo != null) {
                        // The innovation path is relative: with folder path F and innovationURL
                        // "a.html", the result is F followed by "a.html".
                        result = hybridModleFolderPath + listCache.innovationInfo.innovationURL;
                    }
                }
            }
            break;
            case H5HotelUrlType_HotelInquirePageTag: {
                if (cacheBean != null && cacheBean instanceof HotelInquireMainCacheBean) {
                    HotelInquireMainCacheBean inquireCache = (HotelInquireMainCacheBean) cacheBean;
                    String url = "";
                    // The jump URL is used only when the selected tag also has a serviceParameter;
                    // otherwise the result stays null.
                    if (inquireCache.currentSelectTag != null && inquireCache.currentSelectTag.serviceParameter != null && !StringUtil.emptyOrNull(inquireCache.currentSelectTag.sourceCode)) {
                        url = inquireCache.currentSelectTag.sourceCode;
                    }
                    // An empty url, from a missing tag, parameter or sourceCode, leaves result
                    // null.
                    if (!StringUtil.emptyOrNull(url)) {
                        result = hybridModleFolderPath + url;
                    }
                }
            }
            break;

            //优惠
            case H5GrouponURLType_FromHome: {
                result = hybridModuleLocalURL + "index.html";
            }
            break;

            //推荐列表
            case H5HotelURLType_RecommendProduct:
                //攻略
            case H5HotelURLType_DestinationAsks:
                //目的地
            case H5HotelURLType_DestinationProduct: {
                // The recommend, asks and destination types all land here and pass type and bean
                // to HotelOrderBusProxy as received.
                result = HotelOrderBusProxy.makeUrl(type, cacheBean);
            }
            break;
            case H5HotelUrlType_NearbyFacilityProduct: {// 附近设施/娱乐
                if (cacheBean != null && cacheBean instanceof HotelMapPoiCacheBean) {
                    HotelMapPoiCacheBean poiCache = (HotelMapPoiCacheBean) cacheBean;
                    String urlString = poiCache.selectedUrl;
                    if (!StringUtil.emptyOrNull(urlString)) {
                        result = hybridModleFolderPath + urlString;
                    }
                }
            }
            break;
            case H5HotelUrlType_HotelOrderFillPageTag: {
                result = HotelOrderBusProxy.makeUrl(type, cacheBean);
            }
            break;
            // Types not handled above return null.
            default:
                break;
        }
        return result;
    }
}
