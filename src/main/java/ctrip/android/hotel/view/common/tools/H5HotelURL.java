/*
 * Builds the URL of a hotel hybrid page for one H5HotelURLType, chosen by ordinal. Three types
 * read a relative path from the matching cache bean and prefix the hybrid folder path, one uses
 * the tuan module index page, four delegate to HotelOrderBusProxy with the original ordinal, and
 * anything else yields null.
 */
package ctrip.android.hotel.view.common.tools;

import ctrip.android.basebusiness.pagedata.CacheBean;
import ctrip.android.hotel.bus.HotelOrderBusProxy;
import ctrip.android.hotel.common.H5HotelURLType;
import ctrip.android.hotel.viewmodel.hotel.HotelInquireMainCacheBean;
import ctrip.android.hotel.viewmodel.hotel.HotelListCacheBean;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.HotelMapPoiCacheBean;
import ctrip.android.view.h5.url.H5URL;
import ctrip.foundation.util.StringUtil;

/**
 * 专门为拼凑酒店H5页URL,更集中配置
 *
 */
public class H5HotelURL {

	/**
	 * 拼凑URL
	 * @param urlType 酒店H5页面URL类型,为{@code H5HotelURLType}的序号
	 * @param cacheBean 为urlType所需的源数据,可以为null
	 * @return 拼凑的URL
	 */
	public static String makeUrl(int urlType,CacheBean cacheBean){
		// urlType must be a valid ordinal; values()[urlType] throws ArrayIndexOutOfBoundsException
		// otherwise.
		H5HotelURLType hotelType = H5HotelURLType.values()[urlType];
		String publicHotelPath =  H5URL.getHybridModuleURL("tuan");
		String destinationPath = H5URL.getHybridModuleURL("destination");
		String h5Path = H5URL.getHybridModleFolderPath();
		String result = null;
		switch (hotelType) {
		case H5HotelURLType_Innovate_Entrance:
			// A cache bean of the wrong type, or missing data, leaves the result null rather than
			// throwing.
			if(cacheBean == null || !(cacheBean instanceof HotelListCacheBean)){
				break;
			}
			HotelListCacheBean listCacheBean = (HotelListCacheBean)cacheBean;
			if(listCacheBean != null && listCacheBean.innovationInfo != null){
				// Plain concatenation with no separator added, so the stored URL must already be
				// relative to the folder path from getHybridModleFolderPath.
				result = h5Path + listCacheBean.innovationInfo.innovationURL;
			}
			break;
		case H5GrouponURLType_FromHome:
			// publicHotelPath is the tuan module URL, so this points at that module's index.html.
			result = publicHotelPath + "index.html";
			break;
		case H5HotelURLType_RecommendProduct:
			// The same int is passed on, so the proxy must read it with the same enum ordering.
			result = HotelOrderBusProxy.makeUrl(urlType, cacheBean);
			break;
		case H5HotelURLType_DestinationProduct:
			result = HotelOrderBusProxy.makeUrl(urlType, cacheBean);
			break;
		case H5HotelURLType_DestinationAsks:
			result = HotelOrderBusProxy.makeUrl(urlType, cacheBean);
			break;
		case H5HotelUrlType_NearbyFacilityProduct:
			if(cacheBean == null || !(cacheBean instanceof HotelMapPoiCacheBean)){
				break;
			}
			String selectedUrl = ((HotelMapPoiCacheBean) cacheBean).selectedUrl;
			if(!StringUtil.emptyOrNull(selectedUrl)) {
				result = h5Path + selectedUrl;
			}
			break;
		case H5HotelUrlType_HotelInquirePageTag:
			if(cacheBean == null || !(cacheBean instanceof HotelInquireMainCacheBean)){
				break;
			}
			HotelInquireMainCacheBean cacheData = (HotelInquireMainCacheBean) cacheBean;
			String jumpUrl = "";
			// The jump url (sourceCode) is used only when the selected tag also has a serviceParameter.
			if (cacheData.currentSelectTag != null && cacheData.currentSelectTag.serviceParameter != null && !StringUtil.emptyOrNull(cacheData.currentSelectTag.sourceCode)) {
				jumpUrl = cacheData.currentSelectTag.sourceCode;
			}
			if(!StringUtil.emptyOrNull(jumpUrl)) {
				result = h5Path + jumpUrl;
			}
			break;
		case H5HotelUrlType_HotelOrderFillPageTag:
			result = HotelOrderBusProxy.makeUrl(urlType, cacheBean);
			break;
		default:
			break;
		}
		return result;
	}

}
