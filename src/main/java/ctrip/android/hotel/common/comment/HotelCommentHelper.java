/*
 * Sends two comment trace events through HotelActionLogUtil.logTrace: one for the submit status
 * and one for the page a comment flow came from. Each fires only when a source page is set and
 * differs from the current page code. Each sends a map keyed by the constants below, with ids of
 * zero or less sent as empty strings.
 */
package ctrip.android.hotel.common.comment;

import ctrip.android.hotel.common.SharedUtils;
import ctrip.android.hotel.common.comment.cachebean.HotelCommentsSubmitCacheBean;
import ctrip.android.hotel.common.logubt.HotelActionLogUtil;
import ctrip.base.component.CtripBaseFragment;
import ctrip.foundation.util.StringUtil;

import java.util.HashMap;
import java.util.Map;

public class HotelCommentHelper {
	public static final String KEY_PAGE = "page";
	public static final String KEY_COMMENTID = "commentid";
	public static final String KEY_ORDERID = "orderid";
	public static final String KEY_STATUS = "status";
	public static final String COMMENT_STATUS = "o_hotel_inland_comment_status";// 点评提交状态关联
	public static final String COMMENT_SOURCE = "o_hotel_inland_comment_source";// 点评来源关联

	/**
	 * 点评提交状态关联
	 */
	public static void addTraceSubmitStatus(
			HotelCommentsSubmitCacheBean mCommentsSubmitCacheBean,
			CtripBaseFragment mCtripBaseFragment, String status) {
		// Skipped when the cached page is empty or equals this fragment's page code. Page "A" with
		// fragment page code "B" logs, while page "B" does not.
		if (mCtripBaseFragment != null && mCommentsSubmitCacheBean != null
				&& !StringUtil.emptyOrNull(mCommentsSubmitCacheBean.page)
				&& !mCommentsSubmitCacheBean.page.equals(mCtripBaseFragment.getPageCode())) {
			String commentid = mCommentsSubmitCacheBean.commentId > 0 ? String
					.valueOf(mCommentsSubmitCacheBean.commentId) : "";
			String orderid = mCommentsSubmitCacheBean.orderId > 0 ? String
					.valueOf(mCommentsSubmitCacheBean.orderId) : "";
			Map<String, String> map = new HashMap<String, String>(4);
			map.put(KEY_PAGE, mCommentsSubmitCacheBean.page);
			map.put(KEY_COMMENTID, commentid);
			map.put(KEY_ORDERID, orderid);
			map.put(KEY_STATUS, status);
			// The page code is refreshed only when the trace fires, and before it is logged.
			SharedUtils.refreshPageCode(mCtripBaseFragment.getPageCode());
			HotelActionLogUtil.logTrace(COMMENT_STATUS,
					map);
		}
	}

	/**
	 * 点评来源关联
	 */
	public static void addTraceSourceInfo(String page, String commentId,
			long orderId, String pageCode) {
		// commentId is passed through as given, unlike orderId, which is blanked when it is not
		// positive.
		if (!StringUtil.emptyOrNull(page) && !page.equals(pageCode)) {
			String orderid = orderId > 0 ? String.valueOf(orderId) : "";
			Map<String, String> map = new HashMap<String, String>(4);
			map.put(KEY_PAGE, page);
			map.put(KEY_COMMENTID, commentId);
			map.put(KEY_ORDERID, orderid);
			HotelActionLogUtil.logTrace(COMMENT_SOURCE,
					map);
		}
	}

}
