/*
 * Plain holder for a comment status (default -1), an order ID, a can-comment flag and a display
 * message.
 */
package ctrip.android.hotel.viewmodel.comment;

import ctrip.business.ViewModel;

public class HotelCommentRuleViewModel extends ViewModel {
    public int userCommentStatus = -1;
    public long orderId = 0;
    public boolean isCanComment = false;
    public String displayMessage = "";
}
