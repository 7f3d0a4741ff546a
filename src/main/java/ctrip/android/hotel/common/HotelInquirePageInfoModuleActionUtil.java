/*
 * Sends each inquire-page module's exposure log at most once per process. Every module has a
 * public code string and a static flag; its action method logs the code only while the flag is
 * false and then sets it. Four modules go through HotelActionLogUtil.logCode and two through
 * UBTLogUtil.logDevTrace. The flags are public static and nothing here resets them, so a module
 * logs again only after some code sets its flag back to false.
 */
package ctrip.android.hotel.common;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.hotel.framework.utils.HotelActionLogUtil;
import ctrip.foundation.util.UBTLogUtil;

import java.util.Map;

public class HotelInquirePageInfoModuleActionUtil {
	// 产品推荐
	public static final String HOTEL_PROMOTIONINFO_MODULE = "o_hotel_promotion";
	/**
	 * Static, so shared by every page instance in the process rather than tracked per visit.
	 */
	public static boolean isPromotionInfoActioned = false;

	public static void actionPromotionInfoLog() {
		// If ASMUtils supplies a handler for this index, it takes the call and neither the log nor
		// the flag change below happens.
		if (ASMUtils.getInterface("bfef8bfdffbcb170c2695074107f68e0", 1) != null) {
			 ASMUtils.getInterface("bfef8bfdffbcb170c2695074107f68e0", 1).accessFunc(1, new Object[0], null);
			return;
		}

		if (!isPromotionInfoActioned) {
			HotelActionLogUtil.logCode(HOTEL_PROMOTIONINFO_MODULE);
			isPromotionInfoActioned = true;
		}

	}

	// 攻略
	public static final String HOTEL_NEWCITYSTRATEGY_MODULE = "o_hotel_inquire_poi";
	public static boolean isNewCityStrategyActioned = false;

	public static void actionNewCityStrategyLog(Map tripFinderMap) {
		if (ASMUtils.getInterface("bfef8bfdffbcb170c2695074107f68e0", 2) != null) {
			 ASMUtils.getInterface("bfef8bfdffbcb170c2695074107f68e0", 2).accessFunc(2, new Object[]{tripFinderMap}, null);
			return;
		}

		// The flag is checked and set only here, so the first call wins and later calls do
		// nothing.
		if (!isNewCityStrategyActioned) {
			HotelActionLogUtil.logCode(HOTEL_NEWCITYSTRATEGY_MODULE);
			isNewCityStrategyActioned = true;
			// Besides the code, this module also sends a trace carrying tripFinderMap, only on the
			// first call; maps passed to later calls are ignored.
			HotelActionLogUtil.logTrace("o_hotel_inland_inquire_trace",
					tripFinderMap);
		}

	}

	// 探索
	public static final String HOTEL_HOTPLACE_MODULE = "o_hotel_exploreLocal";
	public static boolean isHotPlaceActioned = false;

	public static void actionHotPlaceLog() {
		if (ASMUtils.getInterface("bfef8bfdffbcb170c2695074107f68e0", 3) != null) {
			 ASMUtils.getInterface("bfef8bfdffbcb170c2695074107f68e0", 3).accessFunc(3, new Object[0], null);
			return;
		}

		if (!isHotPlaceActioned) {
			HotelActionLogUtil.logCode(HOTEL_HOTPLACE_MODULE);
			isHotPlaceActioned = true;
		}

	}

	// 目的地推荐
	public static final String HOTEL_DESTINATIONRECOMMEND_MODULE = "o_hotel_relaxWeekend";
	public static boolean isDestinationRecommendActioned = false;

	public static void actionDestinationRecommendLog() {
		if (ASMUtils.getInterface("bfef8bfdffbcb170c2695074107f68e0", 4) != null) {
			 ASMUtils.getInterface("bfef8bfdffbcb170c2695074107f68e0", 4).accessFunc(4, new Object[0], null);
			return;
		}

		if (!isDestinationRecommendActioned) {
			HotelActionLogUtil.logCode(HOTEL_DESTINATIONRECOMMEND_MODULE);
			isDestinationRecommendActioned = true;
		}

	}

	// 特色专题
	public static final String HOTEL_SPECIALTOPIC_MODULE = "o_hotel_specailTheme";
	public static boolean isSpecialTopicActioned = false;

	public static void actionSpecialTopicLog() {
		if (ASMUtils.getInterface("bfef8bfdffbcb170c2695074107f68e0", 5) != null) {
			 ASMUtils.getInterface("bfef8bfdffbcb170c2695074107f68e0", 5).accessFunc(5, new Object[0], null);
			return;
		}

		if (!isSpecialTopicActioned) {
			// Unlike the first four modules, this goes through logDevTrace with no extra data.
			UBTLogUtil.logDevTrace(HOTEL_SPECIALTOPIC_MODULE, null);
			isSpecialTopicActioned = true;
		}

	}

	/**
	 * Video module; follows the same once-only pattern as the others.
	 */
	public static final String HOTEL_CHOICEVIDEO_MODULE = "o_hotel_main_video";
	public static boolean isChoiceVideoActioned = false;

	public static void actionChoiceVideoLog() {
		if (ASMUtils.getInterface("bfef8bfdffbcb170c2695074107f68e0", 6) != null) {
			 ASMUtils.getInterface("bfef8bfdffbcb170c2695074107f68e0", 6).accessFunc(6, new Object[0], null);
			return;
		}

		if (!isChoiceVideoActioned) {
			UBTLogUtil.logDevTrace(HOTEL_CHOICEVIDEO_MODULE, null);
			isChoiceVideoActioned = true;
		}

	}

}
