/*
 * Comment states for an order list row, the same constants as HotelOrderListViewModel's nested
 * enum.
 */
package ctrip.android.hotel.viewmodel.order.viewmodel;

public enum HotelOrderListViewModel$eOrderCommentStatus {
		COMMENT_PUBLISH, // 已发布
	    COMMENT_VIEW_ADD, // 有新点评
	    COMMENT_VIEW, // 去查看
	    COMMENT_NULL; // 无状态
	}
