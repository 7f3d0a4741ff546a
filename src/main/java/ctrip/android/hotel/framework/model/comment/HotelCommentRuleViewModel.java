/*
 * Holds whether an order can be commented, the comment status (-1 until set), the order id and a
 * message.
 */
package ctrip.android.hotel.framework.model.comment;

import ctrip.business.ViewModel;

public class HotelCommentRuleViewModel extends ViewModel {

	public int userCommentStatus = -1;
	public long orderId = 0;
	public boolean isCanComment = false;
	public String displayMessage = "";
}
