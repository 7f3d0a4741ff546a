/*
 * Holds an order's comment eligibility, status code and the message to display.
 */
package ctrip.android.hotel.model.model.comment;

import ctrip.business.ViewModel;

public class HotelCommentRuleViewModel extends ViewModel {
    public int userCommentStatus = -1;
    public long orderId = 0;
    public boolean isCanComment = false;
    public String displayMessage = "";
}
