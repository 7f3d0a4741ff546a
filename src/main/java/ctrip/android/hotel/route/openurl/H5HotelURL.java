/*
 * Builds the address of a hybrid page from an H5HotelURLType ordinal and an optional cache bean.
 * makeUrl turns the int into an enum constant and then takes one of three routes. It uses the tuan
 * module base URL, or joins the hybrid folder path with a page path read from the bean, or passes
 * the request to HotelOrderBusProxy.makeUrl. A type or bean that matches no branch yields null.
 */
package ctrip.android.hotel.route.openurl;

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
     * 生成url
     */
    public static String makeUrl(int type, CacheBean bean) {
        // When ASMUtils.getInterface returns an object for this key and index, the call goes to
        // its accessFunc with the same arguments, and the code below is skipped.
        if (ASMUtils.getInterface("71221fa462d925d2a5ca0af84f4fa5cc", 1) != null) {
            return (String) ASMUtils.getInterface("71221fa462d925d2a5ca0af84f4fa5cc", 1).accessFunc(1, new Object[] { new Integer(type), bean }, null);
        }
        String url = null;
        // type indexes H5HotelURLType.values() directly, so it must be a valid ordinal; a negative
        // or too large value throws ArrayIndexOutOfBoundsException.
        H5HotelURLType urlType = H5HotelURLType.values()[type];
        String groupBaseUrl = H5URL.getHybridModuleURL("tuan");
        H5URL.getHybridModuleURL("destination");
        String folderPath = H5URL.getHybridModleFolderPath();
        switch (urlType) {
            case H5GrouponURLType_FromHome:
                url = groupBaseUrl + "index.html";
                break;
            case H5HotelURLType_RecommendProduct:
            case H5HotelURLType_DestinationProduct:
            case H5HotelURLType_DestinationAsks:
                // These types are not built here; the same int and bean are passed through
                // unchanged, so the proxy must accept this ordinal numbering.
                url = HotelOrderBusProxy.makeUrl(type, bean);
                break;
            case H5HotelUrlType_HotelOrderFillPageTag:
                url = HotelOrderBusProxy.makeUrl(type, bean);
                break;
            case H5HotelURLType_Innovate_Entrance:
                // If the bean is not a HotelListCacheBean, or its innovationInfo is null, url
                // stays null.
                if (bean != null && bean instanceof HotelListCacheBean) {
                    HotelListCacheBean navItemBean = (HotelListCacheBean) bean;
                    if (navItemBean.innovationInfo != null) {
                        url = folderPath + navItemBean.innovationInfo.innovationURL;
                    }
                }
                break;
            case H5HotelUrlType_NearbyFacilityProduct:
                if (bean != null && bean instanceof HotelMapPoiCacheBean) {
                    String selectedUrl = "";
                    selectedUrl = ((HotelMapPoiCacheBean) bean).selectedUrl;
                    // An empty selectedUrl leaves url null instead of returning the bare folder
                    // path.
                    if (!StringUtil.emptyOrNull(selectedUrl)) {
                        url = folderPath + selectedUrl;
                    }
                }
                break;
            case H5HotelUrlType_HotelInquirePageTag:
                if (bean != null && bean instanceof HotelInquireMainCacheBean) {
                    String urlPath = "";
                    HotelInquireMainCacheBean inquireCacheBean = (HotelInquireMainCacheBean) bean;
                    // The jump url (sourceCode) is used only when serviceParameter is also present. Otherwise urlPath stays
                    // empty and url stays null.
                    if (inquireCacheBean.currentSelectTag != null && inquireCacheBean.currentSelectTag.serviceParameter != null && !StringUtil.emptyOrNull(inquireCacheBean.currentSelectTag.sourceCode)) {
                        urlPath = inquireCacheBean.currentSelectTag.sourceCode;
                    }
                    if (!StringUtil.emptyOrNull(urlPath)) {
                        url = folderPath + urlPath;
                    }
                }
                break;
            default:
                break;
        }
        // null is returned for unhandled types, wrong bean classes and missing paths, so callers
        // must check for it.
        return url;
    }


}
