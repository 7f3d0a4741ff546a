/*
 * Base for hotel activities that ties lifecycle callbacks to shared hotel services. Bound
 * listeners are told about resume, pause and destroy. onResume also runs the
 * sendServiceWhenGlobalDateChange hook when the cached stay dates have changed, then registers a
 * screenshot event callback that onPause unregisters. A request-token registry is made on each
 * creation and emptied on destroy, and destroy also posts cached A/B test data on ThreadPool.
 */
package ctrip.android.hotel.framework;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.ctrip.apm.uiwatch.CTUIWatchInfoProvider;

import ctrip.android.basebusiness.activity.CtripBaseActivity;
import ctrip.android.basebusiness.eventbus.CtripEventCenter;
import ctrip.android.basebusiness.sotp.ThreadPool;
import ctrip.android.hotel.contract.model.HotelDownloadableTrace;
import ctrip.android.hotel.framework.ab.HotelABTCachePool;
import ctrip.android.hotel.framework.cookie.HotelCookieManager;
import ctrip.android.hotel.framework.db.HotelDBExecuteManager;
import ctrip.android.hotel.framework.increment.HotelIncrementFileUtils;
import ctrip.android.hotel.framework.model.HotelPageCacheBean;
import ctrip.android.hotel.framework.service.HotelScreenShotListener;
import ctrip.android.hotel.framework.service.RequestTokenRegistry;
import ctrip.android.hotel.framework.utils.HotelActionLogUtil;
import ctrip.android.hotel.framework.utils.HotelDateUtil;
import ctrip.android.hotel.framework.utils.HotelLogUtil;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.LogUtil;
import ctrip.foundation.util.UBTLogUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class BaseActivity extends CtripBaseActivity
		implements CTUIWatchInfoProvider, HotelScreenShotListener
{
	/**
	 * Stays null unless a subclass assigns it; hasDateChanged and updateCheckDate return early
	 * while it is null.
	 */
	protected HotelPageCacheBean mPageCacheBean; // 本地缓存页面参数

	protected static String SCREEN_SHOT_EVENT = "HOTEL_SCREEN_SHOT_EVENT_CENTER_EVENT_ID";
	private static final String SCREEN_SHOT_EVENT_TAGNAME = "CtripTakeScreenShot";

	/**
	 * Set only when a screenshot reaches a non-null listener; it starts at 0, so the first elapsed
	 * time logged is the whole current epoch time in milliseconds.
	 */
	private long mLastScreenShotTime;
	/**
	 * True from onPause or onStop until the end of the next onResume; the screenshot callback
	 * ignores events while it is true.
	 */
	private boolean mIsInBackGround;
	private List<BaseActvityLifeCycleListener> mBaseActvityLifeCycleListeners;
	private HotelScreenShotListener mHotelScreenShotListener;
	private RequestTokenRegistry mTokenManger;

	public BaseActivity() {
		mBaseActvityLifeCycleListeners = new ArrayList<>();
		mTokenManger = new RequestTokenRegistry();
	}

	public void setHotelScreenShotListener(HotelScreenShotListener callback) {
		mHotelScreenShotListener = callback;
	}

	/**
	 * 打印普通日志
	 * @param message 日志消息
	 */
	public void logd(Object message) {
		LogUtil.d(getClass().getSimpleName(), String.valueOf(message));
	}

	/**
	 * 打印错误信息
	 * @param message 包含错误信息的对象
	 */
	public void loge(Object message) {
		LogUtil.e(getClass().getSimpleName(), String.valueOf(message));
	}

	/**
	 * 打印普通日志
	 * @param message 日志消息
	 */
	public void logi(Object message) {
		LogUtil.d(getClass().getSimpleName(), String.valueOf(message));
	}

	public void sendServiceWhenGlobalDateChange() {
	}

	/**
	 * Ignores null and any listener already in the list by equals, so each listener is called once
	 * per event.
	 */
	public void bindLifeCycleListener(BaseActvityLifeCycleListener listener) {
		if (listener == null)
			return;
		if (!mBaseActvityLifeCycleListeners.contains(listener)) {
			mBaseActvityLifeCycleListeners.add(listener);
		}
	}

	@Override
	public float getWatchEdgeTopIgnore() {
		return (float) 0.3;
	}

	@Override
	public float getWatchEdgeBottomIgnore() {
		return (float) 0.01;
	}

	@Override
	public Map<String, String> getWatchPageExtUserInfo() {
		return null;
	}

	@Override
	public String getSubChannel() {
		return "";
	}

	@SuppressWarnings("ConstantConditions")
	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Drops any listener bound before onCreate, and the registry made by the constructor is
		// replaced, so tokens added earlier are no longer tracked here.
		mBaseActvityLifeCycleListeners.clear();
		mTokenManger = new RequestTokenRegistry();
		HotelCookieManager.getInstance().setCookie("htl-pageid", getCookiePageID());
	}

	protected String getCookiePageID() {
		return "";
	}

	@Override
	protected void onStop() {
		try {
			mIsInBackGround = true;
			super.onStop();
			// The screenshot listener is cleared on stop, so after a restart a screenshot reaches
			// no listener until setHotelScreenShotListener is called again; any exception here,
			// including one from super.onStop, is swallowed.
			if (mHotelScreenShotListener != null)
				mHotelScreenShotListener = null;
		} catch (Exception ignore) {
		}
	}

	protected Map<String, Object> createPageInfo() {
		return null;
	}

	@SuppressWarnings("ConstantConditions")
	@Override
	protected void onResume() {
		pageInfo = createPageInfo();
		super.onResume();
		// The count is read once, so a listener bound while the loop runs is not called in this
		// pass.
		int count = mBaseActvityLifeCycleListeners.size();
		for (int i = 0; i < count; i++) {
			BaseActvityLifeCycleListener listener = mBaseActvityLifeCycleListeners.get(i);
			if (listener != null) {
				listener.onBaseActvityResumed(this);
			}
		}

		// 检测日期是否发生变化
		if (hasDateChanged()) {
			HotelLogUtil.INSTANCE.e("dateChanged", "hasDateChanged");
			sendServiceWhenGlobalDateChange();
		}
		mIsInBackGround = false;
		// Unregisters the tag before registering again, so repeated resumes do not leave an
		// earlier callback in place under the same tag.
		CtripEventCenter.getInstance().unregister(SCREEN_SHOT_EVENT, SCREEN_SHOT_EVENT_TAGNAME);
		CtripEventCenter.getInstance().register(SCREEN_SHOT_EVENT, SCREEN_SHOT_EVENT_TAGNAME,
				new CtripEventCenter.OnInvokeResponseCallback() {
					@Override
					public void invokeResponseCallback(String s, JSONObject jsonObject) {
						// Acts only on the screenshot tag while in the foreground: it logs the
						// time since the last handled screenshot, calls the setOnScreenShot hook,
						// then calls the listener if one is set.
						if (SCREEN_SHOT_EVENT_TAGNAME.equals(s) && !mIsInBackGround) {
							long startTime = System.currentTimeMillis();
							HotelLogUtil.INSTANCE.e("setOnScreenShot.time", (startTime - mLastScreenShotTime) + "ms");
							setOnScreenShot();
							if (mHotelScreenShotListener != null) {
								mHotelScreenShotListener.onScreenShot();
								mLastScreenShotTime = System.currentTimeMillis();
							}
						}
					}
				});
	}

	@SuppressWarnings("ConstantConditions")
	@Override
	protected void onPause() {
		super.onPause();
		int count = mBaseActvityLifeCycleListeners.size();
		for (int i = 0; i < count; i++) {
			BaseActvityLifeCycleListener listener = mBaseActvityLifeCycleListeners.get(i);
			if (listener != null) {
				listener.onBaseActvityPaused(this);
			}
		}
		mIsInBackGround = true;
		// Stops screenshot events while paused; onResume registers the callback again.
		CtripEventCenter.getInstance().unregister(SCREEN_SHOT_EVENT, SCREEN_SHOT_EVENT_TAGNAME);
	}

	@SuppressWarnings("ConstantConditions")
	@Override
	protected void onDestroy() {
		super.onDestroy();
		int count = mBaseActvityLifeCycleListeners.size();
		for (int i = 0; i < count; i++) {
			BaseActvityLifeCycleListener listener = mBaseActvityLifeCycleListeners.get(i);
			if (listener != null) {
				listener.onBaseActvityDestroyed();
			}
		}
		// After the listeners are notified, they are cleared, the screenshot listener is dropped,
		// and the token registry is emptied and nulled before the A/B data is posted.
		mBaseActvityLifeCycleListeners.clear();
		if (mHotelScreenShotListener != null)
			mHotelScreenShotListener = null;
		removeTokens();
		postABTCallInfo();

	}

	/**
	 * 服务traceid打点
	 *
	 * @param traceID     traceID日志
	 * @param serviceCode serviceCode
	 */
	public void traceService(String traceID, String serviceCode) {
		// An empty or null trace id logs nothing; serviceCode is passed on even if it is null.
		if (TextUtils.isEmpty(traceID)) {
			return;
		}
		Map<String, String> params = new HashMap<>();
		params.put("traceid", traceID);
		params.put("serviceCode", serviceCode);
		HotelActionLogUtil.logTrace("HTL_c_app_server_traceid", params);
	}

	@Override
	public void onScreenShot() {

	}

	public void setOnScreenShot() {

	}

	public void clearTraceLogID() {
	}

	/**
	 * 页面销毁时发送ABT信息
	 *
	 */
	public void postABTCallInfo() {
		// Posts a Runnable to ThreadPool; when it runs, an empty A/B cache sends nothing.
		ThreadPool.getInstance().execute(new Runnable() {
			@Override
			public void run() {
				if (HotelABTCachePool.INSTANCE.isEmpty()) {
					return;
				}
				HotelDownloadableTrace trace = new HotelDownloadableTrace();
				trace.jsonLog = HotelABTCachePool.INSTANCE.toJsonString();
				trace.type = 11;
				trace.status = 0;
				// The cache is serialized into the trace first and cleared before the send, so the
				// next destroyed page does not post the same entries again.
				HotelABTCachePool.INSTANCE.clear();
				HotelIncrementFileUtils.senIncrementDataTraceService(trace);
			}
		});
	}

	/**
	 * 返回UBT增加参数
	 * @return map
	 */
	public Map<String, String> getUBTOptionsMap() {
		Map<String, String> map = new HashMap<>();
		map.put("PVSpecify", UBTLogUtil.createPageviewIdentify() + "");
		return map;
	}

	/**
	 * 判断日期是否发生变化，入离日期都为空时不判断
	 * @return true日期已变化， false未变化
	 */
	public boolean hasDateChanged() {
		if (mPageCacheBean == null) {
			return false;
		}
		String checkInDate = mPageCacheBean.checkInDate;
		String checkOutDate = mPageCacheBean.checkOutDate;
		// The check is skipped only when both dates are empty; a single empty date still goes to
		// the global cache comparison.
		if (TextUtils.isEmpty(checkInDate) && TextUtils.isEmpty(checkOutDate)) {
			return false;
		}
		return HotelGlobalDateCache.getInstance().hasDateChanged(mPageCacheBean.isUniversalCouponHotel(),
				checkInDate, checkOutDate);
	}

	/**
	 * 检验日期是否有效，有效就赋值给mPageCacheBean的入离，否则以当前日期为基准，重新自动赋默认值
	 *
	 * @param softType  业务线类型
	 * @param needCache 传给getCurrentDateForHotel的标志
	 */
	public void updateCheckDate(int softType, boolean needCache) {
		if (mPageCacheBean == null) {
			return;
		}
		boolean isCacheEmpty = false;
		String cacheCheckIn = HotelGlobalDateCache.getInstance()
				.getCheckInDate(mPageCacheBean.isUniversalCouponHotel());
		String cacheCheckOut = HotelGlobalDateCache.getInstance()
				.getCheckOutDate(mPageCacheBean.isUniversalCouponHotel());
		// With no global dates at all, this page's own bean is saved to the database and pushed
		// into the global cache, and its dates are left unchanged.
		if (TextUtils.isEmpty(cacheCheckIn) && TextUtils.isEmpty(cacheCheckOut)) {
			isCacheEmpty = true;
			HotelDBExecuteManager.INSTANCE.saveHotelUniformData(mPageCacheBean);
		}
		if (isCacheEmpty) {
			HotelGlobalDateCache.getInstance().update(mPageCacheBean, "升级上来的入理日期为空");
			return;
		}

		// A positive softType validates the cached check-in date against the city and the
		// before-dawn flag; zero or negative copies both cached dates without any check.
		if (softType > 0) {
			boolean isDateValid = HotelDateUtil.checkDateValid(mPageCacheBean.getCityId(), cacheCheckIn,
										mPageCacheBean.isTodayBeforeDawn);
			// Only the check-in date is validated; when it passes, the cached check-out is copied
			// as it is.
			if (isDateValid) {
				mPageCacheBean.checkInDate = cacheCheckIn;
				mPageCacheBean.checkOutDate = cacheCheckOut;
			}
			
			// An invalid date rebuilds the stay from the hotel's current date: for current day D,
			// check-in is D and check-out is D plus one, both written in DateUtil format 6 and
			// pushed to the global cache.
			if (!isDateValid) {
				Calendar now = HotelDateUtil.getCurrentDateForHotel(softType, needCache,
						mPageCacheBean.latitude, mPageCacheBean.longitude);
				Calendar calTWO = DateUtil.calculateCalendar(now, Calendar.DATE, 1);
				// 赋默认值
				String checkin = DateUtil.getCalendarStrBySimpleDateFormat(now, 6);
				String checkout = DateUtil.getCalendarStrBySimpleDateFormat(calTWO, 6);
				mPageCacheBean.checkInDate = checkin;
				mPageCacheBean.checkOutDate = checkout;
				HotelGlobalDateCache.getInstance().update(mPageCacheBean, "日期过期");
			}
		} else {
			mPageCacheBean.checkInDate = cacheCheckIn;
			mPageCacheBean.checkOutDate = cacheCheckOut;
		}
	}

	/**
	 * Empty ids are ignored, and nothing is recorded once removeTokens has nulled the registry.
	 */
	public void addToken(String taskId) {
		if (TextUtils.isEmpty(taskId)) {
			return;
		}

		if (mTokenManger == null) {
			return;
		}

		mTokenManger.add(taskId);
	}

	public void cancelToken(String taskId) {
		if (TextUtils.isEmpty(taskId)) {
			return;
		}

		if (mTokenManger == null) {
			return;
		}

		mTokenManger.remove(taskId);
	}

	public void removeTokens() {
		if (mTokenManger != null) {
			mTokenManger.removeAll();
			mTokenManger = null;
		}
	}

	public void setCurrentPageData() {
	}
}
