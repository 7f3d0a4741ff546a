package ctrip.android.hotel.view.common.tools;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import com.miderel.patchdispatcher.ASMUtils;
import ctrip.android.hotel.dispatch.url.HotelStaticUrlManager;
import ctrip.android.hotel.dispatch.url.HotelUrlHandler;
import ctrip.android.hotel.model.model.DirectSearchRecommendCity;
import ctrip.android.hotel.model.model.FestivalConfigImageModel;
import ctrip.android.hotel.model.model.HotelCommonFilterItem;
import ctrip.android.hotel.storage.cookie.HotelCookieBusiness;
import ctrip.android.hotel.storage.database.HotelDBUtils;
import ctrip.android.hotel.view.UI.abt.HotelABTMaping;
import ctrip.android.hotel.view.UI.inquire.HotelInquireUtils;
import ctrip.android.hotel.view.UI.list.HotelListActivity;
import ctrip.android.hotel.viewmodel.hotel.HotelInquireMainCacheBean;
import ctrip.android.hotel.viewmodel.hotel.HotelListCacheBean;
import ctrip.android.location.CTCoordinate2D;
import ctrip.android.location.CTLocationUtil;
import ctrip.foundation.FoundationContextHolder;
import ctrip.foundation.util.DeviceUtil;
import ctrip.foundation.util.StringUtil;
import java.util.ArrayList;
import java.util.List;

/**
 * Static helpers for the hotel screens. Every method first asks ASMUtils for an interface under
 * its own index. When one is returned, the call and its arguments are forwarded to it and the
 * local body is skipped. Boolean arguments are passed on as a Byte of 1 or 0. Keep each index
 * unique per method.
 */
public class HotelUtils {

	/**
	 *酒店二级页酒店tip位存储时间
	 */
	public static void saveHotelDetailTravelParentToastTime(){
		if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 185) != null) {
			 ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 185).accessFunc(185, new Object[]{}, null);
			 return;
		}
		long currentTime = System.currentTimeMillis();
		// Stored as a string of epoch milliseconds. isNeedShowHotelDetailTravelParentToast reads
		// it back with the same key.
		HotelPerferenceUtils.getInstance().saveStringValue("hotel_detail_travel_parent_once_a_day_key", String.valueOf(currentTime));
	}
	
	/**
	 * 酒店二级页是否展示亲子儿弹窗
	 * @return
	 */
	public static boolean isNeedShowHotelDetailTravelParentToast(){
		if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 186) != null) {
			 return (Boolean) ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 186).accessFunc(186, new Object[]{}, null);
		}
		boolean result = false;
		String spValue = HotelPerferenceUtils.getInstance().getStringValue("hotel_detail_travel_parent_once_a_day_key");
		long lastTime = StringUtil.toLong(spValue);
		long current = System.currentTimeMillis();
		// The window is a rolling 24 hours measured from the stored time, not a calendar day. For
		// example, a tip saved at 23:00 shows again only after 23:00 the next day. A stored value
		// of zero or less counts as never shown. 24*3600*1000 is 86,400,000 and fits in an int.
		if(lastTime<=0 || current - lastTime> 24*3600*1000){
			result = true;
		}
		return result;
	}
	
	public static String getHavingCouponTipTitleImageUrl() {
		if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 187) != null) {
			 return (String) ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 187).accessFunc(187, new Object[]{}, null);
		}
		return "http://webresource.example/ResH5HotelOnline/R1/having_coupon_tip_top.png";
	}
	
	public static boolean isPad() {
		if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 188) != null) {
			 return (Boolean) ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 188).accessFunc(188, new Object[]{}, null);
		}
		try {
			// Counts as a pad for screen size class large (3) or xlarge (4). Any exception while
			// reading the configuration gives false.
			if ((FoundationContextHolder.context.getResources()
					.getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= 3)
				return true;
		} catch (Exception e) {
		}
		return false;
	}

	/**
	 * 透明状态栏 适配
	 * @param activity
	 */
	@TargetApi (Build.VERSION_CODES.KITKAT)
	public static void fullScreen(Activity activity) {
		if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 189) != null) {
			 ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 189).accessFunc(189, new Object[]{activity}, null);
			 return;
		}
		if (Build.VERSION.SDK_INT>=19) {
             if (Build.VERSION.SDK_INT>=21){
                 Window window = activity.getWindow();
                 View decorView = window.getDecorView();
                 // Lets content draw under the status bar. setSystemUiVisibility replaces any
                 // flags the decor view already had rather than adding to them.
                 int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                         | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
                 decorView.setSystemUiVisibility(option);
                 // setStatusBarColor takes effect only while FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is
                 // set, so the flag comes first.
                 window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                 window.setStatusBarColor(Color.TRANSPARENT);
             }else{
                 // API 19 and 20 have no status bar colour, so a translucent status bar is used
                 // instead. Below 19 nothing changes.
                 Window window = activity.getWindow();
                 WindowManager.LayoutParams attributes = window.getAttributes();
                 int flagTranslucentStatus = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
                 attributes.flags |= flagTranslucentStatus;
                 window.setAttributes(attributes);
             }
         }
	}
	
    /**
     * 酒店系列，获取statusbar高度
     * 
     * @param context
     * @return
     */
    @SuppressLint("InlinedApi")
	public static int getHotelStatusBarHeight(Context context) {
    	if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 190) != null) {
			 return (Integer) ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 190).accessFunc(190, new Object[]{context}, null);
		}
        int result = 0;
        if (context != null) {
            int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

	
    /**
     * 获取酒店图片路径
     * @param key
     * @return
     */
    public static String getImageUrl(int key, ArrayList<FestivalConfigImageModel> imageModels){
    	if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 191) != null) {
			 return (String) ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 191).accessFunc(191, new Object[]{key, imageModels}, null);
		}
		if(!isListEmpty(imageModels)){
			// The first entry with a matching key wins, and null entries are skipped. Returns ""
			// for a null or empty list or when no key matches. A matching entry's url is returned
			// as is.
			for(FestivalConfigImageModel model : imageModels){
				if(model!=null && model.key ==key){
					return model.url;
				}
			}
		}
		return "";
    }

    /**
     * 获取prop参数
     * @return
     */
    public static RelativeLayout.LayoutParams getParams(){
    	if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 192) != null) {
			 return (RelativeLayout.LayoutParams) ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 192).accessFunc(192, new Object[]{}, null);
		}
    	RelativeLayout.LayoutParams params;
		int screenWidth = DeviceUtil.getScreenWidth();
		// Takes the screen width less two 24dp margins and one 12dp gap. Width is half of that and
		// height a third. Example: 1080px at 3px per dp gives 1080-144-36 = 900, so 450x300.
		// Integer division drops remainders.
		int width = (screenWidth - DeviceUtil.getPixelFromDip(24) * 2 - DeviceUtil.getPixelFromDip(12)) / 2;
		int height = (screenWidth - DeviceUtil.getPixelFromDip(24) * 2 - DeviceUtil.getPixelFromDip(12)) / 3;
		params = new RelativeLayout.LayoutParams(width, height);
		return params;
    }
    /**
	 * 获取会员登录配置类型
	 * 1：限定登录
	 * 2：不限制登录
	 * */
	public static int getMemberLoginType(){
		if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 193) != null) {
			 return (Integer) ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 193).accessFunc(193, new Object[]{}, null);
		}
		String remarkSwitch = HotelDBUtils.getRemarkSpecialOfferByID(152220, true);
		boolean isLimitHotelLogin = true;
		// Only the exact value "1" limits login. Empty, missing or any other value gives 2.
		if(TextUtils.isEmpty(remarkSwitch) || !"1".equals(remarkSwitch))//默认不限制登录
			isLimitHotelLogin = false;
	
		return isLimitHotelLogin ? 1 : 2;
	}
	
    public static String makePlaceMoreUrl(String appUrl, HotelInquireMainCacheBean hotelInquireMainCacheBean, String placeName) {
		if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 194) != null) {
			 return (String) ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 194).accessFunc(194, new Object[]{appUrl, hotelInquireMainCacheBean, placeName}, null);
		}
        String url = makeCommon(appUrl, hotelInquireMainCacheBean);
        url = HotelInquireUtils.addHotelStarSortUrl(url, hotelInquireMainCacheBean.hotelCommonFilterRoot);
        return url;
    }

    public static String makeCommon(String appUrl, HotelInquireMainCacheBean hotelInquireMainCacheBean) {
		if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 195) != null) {
			 return (String) ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 195).accessFunc(195, new Object[]{appUrl, hotelInquireMainCacheBean}, null);
		}
        // String.replace changes every occurrence of a placeholder. All placeholders are filled
        // before the adult and child parameters are added. Keep this method and the
        // HotelListCacheBean overload in step.
        String tempAppUrl = appUrl.replace("{cityid}", String.valueOf(hotelInquireMainCacheBean.cityModel.cityID));
        tempAppUrl = tempAppUrl.replace("{cityname}", String.valueOf(hotelInquireMainCacheBean.cityModel.cityName));
        // 1=国内，2=海外
        tempAppUrl = tempAppUrl.replace("{biz}", hotelInquireMainCacheBean.isOverseasHotel() ? "2" : "1");
        tempAppUrl = tempAppUrl.replace("{checkin}", hotelInquireMainCacheBean.checkInDate);
        tempAppUrl = tempAppUrl.replace("{checkout}", hotelInquireMainCacheBean.checkOutDate);
        tempAppUrl = tempAppUrl.replace("{quantity}", String.valueOf(hotelInquireMainCacheBean.getRoomQuantity()));
        tempAppUrl = tempAppUrl.replace("{bdawn}", hotelInquireMainCacheBean.isTodayBeforeDawn ? "1" : "0");
        tempAppUrl = HotelInquireUtils.addAdultChildParameterUrl(tempAppUrl, hotelInquireMainCacheBean.hotelCommonFilterRoot,hotelInquireMainCacheBean.isOverseasHotel());
        return tempAppUrl;
    }
    
    public static String makeCommon(String appUrl, HotelListCacheBean hotelListCacheBean) {
		if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 196) != null) {
			 return (String) ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 196).accessFunc(196, new Object[]{appUrl, hotelListCacheBean}, null);
		}
        String tempAppUrl = appUrl.replace("{cityid}", String.valueOf(hotelListCacheBean.cityModel.cityID));
        tempAppUrl = tempAppUrl.replace("{cityname}", String.valueOf(hotelListCacheBean.cityModel.cityName));
        // 1=国内，2=海外
        tempAppUrl = tempAppUrl.replace("{biz}", hotelListCacheBean.isOverseasHotel() ? "2" : "1");
        tempAppUrl = tempAppUrl.replace("{checkin}", hotelListCacheBean.checkInDate);
        tempAppUrl = tempAppUrl.replace("{checkout}", hotelListCacheBean.checkOutDate);
        tempAppUrl = tempAppUrl.replace("{quantity}", String.valueOf(hotelListCacheBean.getRoomQuantity()));
        tempAppUrl = tempAppUrl.replace("{bdawn}", hotelListCacheBean.isTodayBeforeDawn ? "1" : "0");
        tempAppUrl = HotelInquireUtils.addAdultChildParameterUrl(tempAppUrl, hotelListCacheBean.hotelCommonFilterRoot,hotelListCacheBean.isOverseasHotel());
        return tempAppUrl;
    }
    
    public static String makeTopicJumpUrl(String appUrl, HotelInquireMainCacheBean hotelInquireMainCacheBean, int topicId,
            String topicTitle) {
		if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 197) != null) {
			 return (String) ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 197).accessFunc(197, new Object[]{appUrl, hotelInquireMainCacheBean, topicId, topicTitle}, null);
		}
        // {tfid} is filled before makeCommon, so the common placeholders are applied to the URL
        // that already holds the topic id.
        String url = makeCommon(appUrl.replace("{tfid}", String.valueOf(topicId)), hotelInquireMainCacheBean);
        url = HotelInquireUtils.addHotelStarSortUrl(url, hotelInquireMainCacheBean.hotelCommonFilterRoot);
        return url;
    }

    /**
     * 处理跳转链接
     * @param jumpUrl
     * @return
     */
	public static String handleJumpUrl(String jumpUrl, HotelInquireMainCacheBean hotelInquireMainCacheBean) {
		if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 199) != null) {
			 return (String) ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 199).accessFunc(199, new Object[]{jumpUrl, hotelInquireMainCacheBean}, null);
		}
		String url = makeCommon(jumpUrl, hotelInquireMainCacheBean);
		url = HotelInquireUtils.addHotelStarSortUrl(url, hotelInquireMainCacheBean.hotelCommonFilterRoot);
		return url;
	}
	
	public static String handleJumpUrl(String jumpUrl, HotelListCacheBean hotelListCacheBean) {
		if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 200) != null) {
			 return (String) ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 200).accessFunc(200, new Object[]{jumpUrl, hotelListCacheBean}, null);
		}
		String url = makeCommon(jumpUrl, hotelListCacheBean);
		url = HotelInquireUtils.addHotelStarSortUrl(url, hotelListCacheBean.hotelCommonFilterRoot);
		return url;
	}


	/**
	 * 是否命中FCJG实验B版
	 */
	public static boolean isHitFCJGTest(boolean isDomestic) {
		if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 201) != null) {
			 return (Boolean) ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 201).accessFunc(201, new Object[]{new Byte(isDomestic ? (byte) 1 : (byte) 0)}, null);
		}
		return isDomestic?HotelABTMaping.ABT_HOI_FCJGW.isHitB():HotelABTMaping.ABT_HOD_FCJGN.isHitB();
	} 
	
	/**
	 * 是否命中CJGL实验B版
	 */
	public static boolean isHitCJGLTest(boolean isDomestic) {
		if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 202) != null) {
			 return (Boolean) ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 202).accessFunc(202, new Object[]{new Byte(isDomestic ? (byte) 1 : (byte) 0)}, null);
		}
		return isDomestic?HotelABTMaping.ABT_HOI_CJGL.isHitB():HotelABTMaping.ABT_HOD_CJGL.isHitB();
	} 
	
	/**
	 * 是否命中ZDHQ实验B版
	 */
	public static boolean isHitZDHQTest(boolean isDomestic){
		if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 203) != null) {
			 return (Boolean) ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 203).accessFunc(203, new Object[]{new Byte(isDomestic ? (byte) 1 : (byte) 0)}, null);
		}
		return isDomestic?HotelABTMaping.ABT_HOI_ZDHQ.isHitB():HotelABTMaping.ABT_HOD_ZDHQ.isHitB();
	}
	
	/**
	 * 城市攻略新版本开关，固定返回false
	 */
	public static boolean isHitCityStrategyNewVersion(boolean isDomestic){
		if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 204) != null) {
			 return (Boolean) ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 204).accessFunc(204, new Object[]{new Byte(isDomestic ? (byte) 1 : (byte) 0)}, null);
		}
		// Always false unless the call is forwarded.
		return false;
	}

	/**
	 * 跳转列表页面
	 * @param context  上下文
	 * @param cityID    城市ID
	 * @param cityName  城市名称
	 * @param keyword   关键字
	 * @param filterNode  过滤项
	 */
	public static void gotoHotelList(Context context,int cityID, String cityName, String keyword, boolean isDomestic, HotelCommonFilterItem filterNode, boolean needResetAdultChildData) {
		if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 205) != null) {
			 ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 205).accessFunc(205, new Object[]{context, cityID, cityName, keyword, new Byte(isDomestic ? (byte) 1 : (byte) 0), filterNode, new Byte(needResetAdultChildData ? (byte) 1 : (byte) 0)}, null);
			 return;
		}
		// Returns without opening anything when context is null, cityID is not positive or keyword
		// is empty. cityName is passed through as given.
		if(context==null || cityID<=0||StringUtil.emptyOrNull(keyword))
			return;

		DirectSearchRecommendCity directSearchRecommendCity = new DirectSearchRecommendCity();
		directSearchRecommendCity.keyword = keyword;
		directSearchRecommendCity.cityID = cityID;
		directSearchRecommendCity.cityName = cityName;
		directSearchRecommendCity.isDomestic = isDomestic;
		Intent intent = new Intent(context,HotelListActivity.class);
		Bundle bundle = new Bundle();
		bundle.putSerializable("no_result_and_change_city", directSearchRecommendCity);
		bundle.putBoolean("no_result_is_match_city",true);
		bundle.putSerializable("enterType", HotelInquireMainCacheBean.HotelListEnterType.CITY_CENTER);
		bundle.putBoolean("isFromLocation", false);
		bundle.putBoolean("isFromAssociation", true);
		bundle.putSerializable("no_result_filter_node", filterNode);
		//是否重置成人儿童数据
		bundle.putBoolean("needResetAdultChildData", needResetAdultChildData);
		intent.putExtras(bundle);
		context.startActivity(intent);
	}
	
	/**
	 * 从详情页进入酒店列表，带出日期、城市，还有小孩年龄
	 * @param context
	 * @param cityID
	 * @param hotelID
	 * @param childAges
	 * @param checkIn
	 * @param checkOut
	 * @param hotelName
	 * @param isNewPolicy
	 */
	public static void gotoHotelListFromDetail(Context context,int cityID,int hotelID,List<Integer> childAges, String checkIn,String checkOut,String hotelName,boolean isNewPolicy){
		if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 206) != null) {
			 ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 206).accessFunc(206, new Object[]{context, cityID, hotelID, childAges, checkIn, checkOut, hotelName, new Byte(isNewPolicy ? (byte) 1 : (byte) 0)}, null);
			 return;
		}
		StringBuilder schemaUrl = new StringBuilder();
		// Query values are appended as given, without encoding.
		schemaUrl.append("ctrip://wireless/hotel_inland_list?");

		schemaUrl.append("c1=" + checkIn);
		schemaUrl.append("&");
		schemaUrl.append("c2=" + checkOut);
		schemaUrl.append("&");
		schemaUrl.append("c3=" + cityID);
		schemaUrl.append("&");
		schemaUrl.append("c9=1");

		// c24 and c25 are always added together, and only when a hotel name is present.
		if(!StringUtil.emptyOrNull(hotelName)){
			schemaUrl.append("&");
			schemaUrl.append("c24=" + hotelName);
			schemaUrl.append("&");
			schemaUrl.append("c25=-1");
		}

		schemaUrl.append("&");
		schemaUrl.append("c31=" + hotelID);
		String c32= "";
		if (!HotelUtils.isListEmpty(childAges)) {
			StringBuilder children = new StringBuilder();

			//新政策拼接规则:ChildUrlParameterPrefix年龄|年龄
			//老政策拼接规则:29|2|年龄||29|3|年龄
			if (HotelUtils.isNewAdultChild(isNewPolicy)) {
				// New rule: the prefix, then ages joined by "|". Ages [3,5] give
				// "ChildUrlParameterPrefix3|5".
				children.append("ChildUrlParameterPrefix");
				for (int i = 0; i < childAges.size(); i++) {
					if (i != 0) {
						children.append("|");
					}
					children.append(childAges.get(i));
				}
				c32 = children.toString();
			}else{
				// Old rule: each child becomes "29|seq|age", joined by "||", with seq starting at
				// 2. Ages [3,5] give "29|2|3||29|3|5".
				for(int i=0;i<childAges.size();i++){
					if(i!=0){
						children.append("||");
					}
					int seq = i+2;
					children.append("29|").append(seq).append("|").append(childAges.get(i));
				}
				c32 = children.toString();
			}
		}
		// c32 is added only when at least one child age was given.
		if(!StringUtil.emptyOrNull(c32))
			schemaUrl.append("&").append("c32=").append(c32);
		HotelUrlHandler.handleURLSchema(context, Uri.parse(schemaUrl.toString()));
	}
	
	/**
	 * 我的关注跳转
	 * @param context
	 * @param cityID
	 * @param checkIn
	 * @param checkOut
	 */
	public static void gotoMyFavorites(Context context,int cityID,String checkIn,String checkOut){
		if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 207) != null) {
			 ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 207).accessFunc(207, new Object[]{context, cityID, checkIn, checkOut}, null);
			 return;
		}
		String myFavoriteUrl = HotelStaticUrlManager.getInstance().getUrl("my_favorite_hotels_rn");
		// cityid is added only when the base URL is non-empty and cityID is positive. checkin and
		// checkout are always appended with a leading "&", so the base URL is expected to already
		// carry a query.
		if(!StringUtil.emptyOrNull(myFavoriteUrl)){
			if(cityID>0)
				myFavoriteUrl=myFavoriteUrl.concat("&cityid=").concat(String.valueOf(cityID));
		}
		myFavoriteUrl=myFavoriteUrl.concat("&checkin="+checkIn).concat("&checkout="+checkOut);
		HotelUtils.goHotelH5Page(context, myFavoriteUrl);
	}

	/**商务或休闲出行选项AB开关*/
	public static boolean isEnterBusinessOrTravelOptionABTest(boolean isDomestic){
		if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 208) != null) {
			 return (Boolean) ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 208).accessFunc(208, new Object[]{new Byte(isDomestic ? (byte) 1 : (byte) 0)}, null);
		}
		boolean result = false;
		// Business takes precedence. When both the business and travel bits are set, only the SWSX
		// experiment decides. When neither is set, the result is false.
		if(isBusinessPurpose()){
			result = isDomestic?HotelABTMaping.ABT_HOI_SWSX.isHitB():HotelABTMaping.ABT_HOD_SWSX.isHitB();
		}else if(isTravelPurpose()){
			result = isDomestic?HotelABTMaping.ABT_HOI_XXSX.isHitB():HotelABTMaping.ABT_HOD_XXSX.isHitB();
		}
		return result;
	}

	/**商务出类*/
	public static boolean isBusinessPurpose(){
		if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 209) != null) {
			 return (Boolean) ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 209).accessFunc(209, new Object[]{}, null);
		}
		// The travel type cookie is a bit set: 1 business, 2 travel, 4 parenting. More than one
		// bit may be set at once.
		return (HotelCookieBusiness.getTraveltypeCookie()&1)!=0;
	}

	/**休闲出类*/
	public static boolean isTravelPurpose(){
		if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 210) != null) {
			 return (Boolean) ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 210).accessFunc(210, new Object[]{}, null);
		}
		return (HotelCookieBusiness.getTraveltypeCookie()&2)!=0;
	}

	/**亲子出类*/
	public static boolean isParentingPurpose(){
		if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 211) != null) {
			 return (Boolean) ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 211).accessFunc(211, new Object[]{}, null);
		}
		return (HotelCookieBusiness.getTraveltypeCookie()&4)!=0;
	}

	/**
	 * 列表页标题是否使用节日样式
	 * @param isDomestic
	 * @return
	 */
	public static boolean isListTitleFestivalStyle(boolean isDomestic){
		if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 212) != null) {
			 return (Boolean) ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 212).accessFunc(212, new Object[]{new Byte(isDomestic ? (byte) 1 : (byte) 0)}, null);
		}
		// Always true unless the call is forwarded.
		return true;
	}
	
	/**
	 * 是否是 新地图
	 * @return
	 */
	public static boolean isGotoNewMap() {
		if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 213) != null) {
			 return (Boolean) ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 213).accessFunc(213, new Object[]{}, null);
		}
		// Only the exact value "1" turns the new map on.
		return "1".equals(HotelDBUtils.getRemarkSpecialOfferByID(152240)) ? true : false;
	}

	/** 是否命中店铺装修业务 */
	public static boolean isHitDpzxD(int decorationType) {
		if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 214) != null) {
			 return (Boolean) ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 214).accessFunc(214, new Object[]{decorationType}, null);
		}
        // Only type 3 counts. getShopDecorationHeight treats type 3 and type 7 alike.
        return (decorationType == 3);
    }
	
	/** 获取店铺装修组件高度 */
	public static int getShopDecorationHeight(int decorationType) {
		if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 215) != null) {
			 return (Integer) ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 215).accessFunc(215, new Object[]{decorationType}, null);
		}
		if (HotelUtils.isHitDpzxD(decorationType) || decorationType == 7) {
            return 280;
        } else if (decorationType == 4) {
            // Takes two thirds of the screen width and divides by the pixel size of 1dp, capped at
            // 250. Example: 1080px at 3px per dp gives 1080/3*2 = 720, and 720/3 = 240. Integer
            // division rounds down at each step.
            return Math.min(250, DeviceUtil.getScreenWidth() / 3 * 2 / DeviceUtil.getPixelFromDip(1));
        } else if (decorationType == 5) {
            return 130;
        }
        return 180;
    }
	public static Double getCoordinate() {
		Double temp = 0.0;
		if (ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 216) != null) {
			 return (Double) ASMUtils.getInterface("f38dbd011e41bea752d1981fc609b1d7", 216).accessFunc(216, new Object[]{}, null);
		}
		// Returns the accuracy of the cached coordinate, not its position. Returns 0.0 when
		// nothing is cached. Each call writes a log line at error level.
		CTCoordinate2D coordinate = CTLocationUtil.getCachedCoordinate();
		if (coordinate != null) {
			Log.e("getCoordinate", "coordinate.accuracy" + coordinate.accuracy);
			temp = coordinate.accuracy;
		}
		return temp;

	}

}
