/*
 * Builds the H5 page URLs the hotel screens open. getUrlByType turns an int code into an
 * eH5HotelURLType by ordinal. For most types it then reads the matching CacheBean subtype and
 * prefixes a path or query with the hybrid folder path or a module URL. getCouponUsageUrl returns
 * a fixed address for one type. getPromotionUrl builds a promotions link from the screen size and
 * OS version captured once in the static initializer, the app version, the local IP and the user
 * id.
 */
package ctrip.android.hotel.view.h5;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.DisplayMetrics;

import ctrip.android.hotel.viewmodel.hotel.HotelDetailCacheBean;
import ctrip.android.hotel.viewmodel.hotel.HotelInquireMainCacheBean;
import ctrip.android.hotel.viewmodel.hotel.HotelListCacheBean;
import ctrip.android.hotel.viewmodel.hotel.HotelMapPoiCacheBean;
import ctrip.android.hotel.viewmodel.order.HotelOrderDetailCacheBean;
import ctrip.android.hotel.viewmodel.order.HotelOrderResultCacheBean;
import ctrip.android.view.h5.url.H5URL;
import ctrip.base.component.CtripBaseApplication;
import ctrip.business.cache.ApplicationCache;
import ctrip.android.basebusiness.pagedata.CacheBean;
import ctrip.business.comm.CommConfig;
import ctrip.business.controller.BusinessController;
import ctrip.business.controller.CacheKeyEnum;
import ctrip.foundation.util.StringUtil;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;

import org.json.JSONException;
import org.json.JSONObject;

public class H5HotelURL {

	/**
	 * Callers pass a position in this list to getUrlByType, which indexes values() with it.
	 * Inserting or reordering constants therefore changes which URL an existing int code produces.
	 */
	public enum eH5HotelURLType{
		/*0*/H5HotelURLType_None,
		/*1*/H5HotelURLType_Coupon_Usage,
		/*2*/H5HotelURLType_Innovate_Entrance,
		/*3*/H5GrouponURLType_FromHome,
		/*4*/H5GrouponURLType_GroupDetail_FromDRG,
		/*5*/H5HotelURLType_RecommendProduct,     //推荐商品
		/*6*/H5HotelURLType_DestinationAsks,      //目的地问答
		/*7*/H5HotelURLType_DestinationProduct,   //目的地商品
		/*8*/H5HotelUrlType_NearbyFacilityProduct,
		/*9*/H5HotelUrlType_HotelInquirePageTag     // 酒店查询页tag推广信息
	}
	
	/**
	 * These start at 800x1280 and the OS release so that getPromotionUrl still has values if
	 * reading the display metrics throws during class loading.
	 */
	private static int screenWidth; 
	private static int screenHeight;
	private static String osVersion;
	static{
		screenWidth = 800;
		screenHeight = 1280;
		osVersion = Build.VERSION.RELEASE;
		
		try {
			DisplayMetrics displayMetrics=CtripBaseApplication.getInstance().getResources().getDisplayMetrics(); 
			screenWidth = displayMetrics.widthPixels;
			screenHeight = displayMetrics.heightPixels;
			osVersion = Build.VERSION.RELEASE;
		} catch (Exception e) {
			
		}
	}
	
	public static String getUrlByType(int type,CacheBean bean){		
		// A type below 0 or at least the number of constants throws ArrayIndexOutOfBoundsException
		// here, before any URL work.
		eH5HotelURLType eType = eH5HotelURLType.values()[type];
		// Stays null whenever the bean is missing, of the wrong subtype or lacks the needed field,
		// and for the None and Coupon_Usage types.
		String urlStr = null;
		String groupModuleUrl = H5URL.getHybridModuleURL("tuan");
		String destinationModuleUrl = H5URL.getHybridModuleURL("destination");
		String folderPath = H5URL.getHybridModleFolderPath();
		
		switch (eType) {
		case H5HotelUrlType_NearbyFacilityProduct:
			if(bean != null && bean instanceof HotelMapPoiCacheBean){
				HotelMapPoiCacheBean mapPoiCacheBean = (HotelMapPoiCacheBean)bean;
				String url = mapPoiCacheBean.selectedUrl;
				if(!StringUtil.emptyOrNull(url)){
					urlStr = folderPath + url;
				}
			}
			break;
			
		case H5HotelURLType_Innovate_Entrance:
			if(bean != null && bean instanceof HotelListCacheBean){
				HotelListCacheBean listCacheBean=(HotelListCacheBean)bean;
				if (listCacheBean!=null&&listCacheBean.innovationInfo!=null) {
					urlStr = folderPath+listCacheBean.innovationInfo.innovationURL;
				}
			}
			break;
		case H5HotelURLType_RecommendProduct:
			if(bean != null){
				// Starts empty so that a bean of any other subtype, or one with no selected
				// product, falls through the emptiness check and leaves urlStr null.
				String url = "";
				if(bean instanceof HotelOrderResultCacheBean){
					HotelOrderResultCacheBean orderResultCacheBean = (HotelOrderResultCacheBean)bean;
					if(orderResultCacheBean != null && orderResultCacheBean.selectRecommendProduct != null){
						url = orderResultCacheBean.selectRecommendProduct.jumpUrl;
					}
				} else if(bean instanceof HotelOrderDetailCacheBean){
					HotelOrderDetailCacheBean orderDetailCacheBean = (HotelOrderDetailCacheBean)bean;
					if(orderDetailCacheBean != null && orderDetailCacheBean.selectRecommendProduct != null){
						url = orderDetailCacheBean.selectRecommendProduct.jumpUrl;
					}
				}
				if(!StringUtil.emptyOrNull(url)){
					urlStr = folderPath + url;
				}
			}
			break;
		case H5HotelURLType_DestinationAsks:
		case H5HotelURLType_DestinationProduct:
			if(bean != null){
				// A city id of 0 or less means no city was found, and no URL is built.
				int cityId = 0;
				if(bean instanceof HotelOrderResultCacheBean){
					HotelOrderResultCacheBean orderResultCacheBean = (HotelOrderResultCacheBean)bean;
					if(orderResultCacheBean != null){
						cityId = orderResultCacheBean.cityID;
					}
				} else if(bean instanceof HotelOrderDetailCacheBean){
					HotelOrderDetailCacheBean orderDetailCacheBean = (HotelOrderDetailCacheBean)bean;
					if(orderDetailCacheBean != null && orderDetailCacheBean.orderInfoViewModel != null){
						cityId = orderDetailCacheBean.orderInfoViewModel.cityID;
					}
				}
				if(cityId > 0){					
					if(eType == eH5HotelURLType.H5HotelURLType_DestinationAsks){
						// For example, cityId 2 gives destinationModuleUrl +
						// "asks/index.html#/?cityId=2". The product page below uses the lowercase
						// "cityid" key.
						urlStr = String.format(destinationModuleUrl + "asks/index.html#/?cityId=%1$d", cityId);
					} else {
						urlStr = String.format(destinationModuleUrl + "destination/index.html#place/0.html?cityid=%1$d", cityId);
					}
				}
			}
			break;
		case H5HotelUrlType_HotelInquirePageTag:
			if (bean != null && bean instanceof HotelInquireMainCacheBean) {
				HotelInquireMainCacheBean mainBean = (HotelInquireMainCacheBean) bean;
				String serviceParams = "";
				if (mainBean.currentSelectTag != null
						&& mainBean.currentSelectTag.serviceParameter != null
						&& !StringUtil
								.emptyOrNull(mainBean.currentSelectTag.serviceParameter.paraValue)) {
					serviceParams = mainBean.currentSelectTag.serviceParameter.paraValue;
				}
				if (!StringUtil.emptyOrNull(serviceParams)) {
					urlStr = folderPath + serviceParams;
				}
			}
			break;
		case H5GrouponURLType_FromHome:
			// Needs no bean at all, and is the only case that always yields a URL.
			urlStr = groupModuleUrl+"index.html";
			break;
		case H5GrouponURLType_GroupDetail_FromDRG:
			// The instanceof check is also false for a null bean, so no separate null test is
			// needed.
			if(bean instanceof HotelDetailCacheBean) {
				HotelDetailCacheBean detailCacheBean = (HotelDetailCacheBean)bean;
				// A product id of 0 or less means there is no related group deal, and the URL
				// stays null.
				if(detailCacheBean.currentRelateGroupon != null && detailCacheBean.currentRelateGroupon.productID > 0){
					urlStr = groupModuleUrl+"index.html#detail?productID="+detailCacheBean.currentRelateGroupon.productID;
				}
			}
			break;
		default:
			break;
		}		
		return urlStr;
	}
	
	public static String getCouponUsageUrl(eH5HotelURLType type) {
		// Only H5HotelURLType_Coupon_Usage gives a non-empty result; every other type returns "".
		String urlStr = "";
		switch (type) {
		case H5HotelURLType_Coupon_Usage:
			urlStr = "http://m.travel.example/webapp/hotel/couponsinfonew?hideheader=1";
			break;
		default:
			break;
		}
		return urlStr;
	}
	
	/**
	 * 获取酒店模块促销活动h5链接
	 */
	public static String getPromotionUrl(boolean isFirst) {
		// Page 2 is used for the first display and page 3 otherwise. If the version lookup fails,
		// cver stays "".
		String link = "";
		
		int pageType = 2;
		if(!isFirst){
			pageType = 3;
		}
		
		int width = screenWidth;
		int height = screenHeight;
		String os = "Android";
		String deviceOsVer = osVersion;
		String mtyp = "Hybrid";
		PackageManager m_pmManager = CtripBaseApplication.getInstance().getPackageManager();
		String cver = "";
		try {
			PackageInfo mInfo = m_pmManager.getPackageInfo(CtripBaseApplication.getInstance().getPackageName(), 0);
			cver = mInfo.versionName;   //cver
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		String UID = "";  //json
		String IP = getLocalIpAddress();
		String UserId = "";
		String Vid = "";
		// The same user_id attribute goes into Vid for a non-member login and into UserId
		// otherwise, so the other field stays "".
		if(ApplicationCache.getInstance().getLoginStatus() == ApplicationCache.LoginStatusEnum.NonMemberLogin){
			Vid = BusinessController.getAttribute(CacheKeyEnum.user_id);
		} else {
			UserId = BusinessController.getAttribute(CacheKeyEnum.user_id);
		}
		try {
			// UID becomes JSON text such as {"IP":"...","UserId":"...","Vid":""}. If building it
			// fails, UID stays "".
			JSONObject object = new JSONObject();	
			object.put("IP", IP);
			object.put("UserId", UserId);
			object.put("Vid", Vid);
			UID = object.toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}

		String system = CommConfig.getInstance().getCommConfigSource().getSystemCode();
		// Values are inserted as-is through %s and %d, so UID appears in the query as its raw JSON
		// text.
		link = String.format("http://pages.travel.example/hotel_h5/promotions/index.html?page=%d&width=%d&height=%d&os=%s&deviceOsVer=%s&cver=%s&mtyp=%s&UID=%s&system=%s", pageType,width,height,os,deviceOsVer,cver,mtyp,UID,system);
		return link;
	}
	
	// 返回第一个非回环、非链路本地的IP地址，没有则返回空串
	private static String getLocalIpAddress() {
        try {
            // Returns the first matching address in the order the interfaces and addresses are
            // listed. That address may be IPv4 or IPv6.
            for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements();) {
                NetworkInterface intf = en.nextElement();
                for (Enumeration<InetAddress> enumIpAddr = intf.getInetAddresses(); enumIpAddr.hasMoreElements();) {
                    InetAddress inetAddress = enumIpAddr.nextElement();
                     if (!inetAddress.isLoopbackAddress()&& !inetAddress.isLinkLocalAddress()) { 
                        return inetAddress.getHostAddress().toString();
                    }
                }
            }
        } catch (SocketException ex) {
           ex.printStackTrace();
        }
        // Reached when no such address exists or when enumerating the interfaces throws
        // SocketException.
        return "";
    }

}
