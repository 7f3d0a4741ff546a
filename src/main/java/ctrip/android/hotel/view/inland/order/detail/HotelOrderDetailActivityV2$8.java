/*
 * Click handler for the right-hand button, whose action depends on the order state. A payable
 * order requests payment info and logs the pay action. Otherwise a styled button shows refund
 * progress and a plain one sends a confirmation reminder.
 */
package ctrip.android.hotel.view.inland.order.detail;

import android.view.View;

import ctrip.android.hotel.view.util.HotelActionLogUtil;

// 右边按钮点击事件
class HotelOrderDetailActivityV2$8 implements android.view.View.OnClickListener {

    final HotelOrderDetailActivityV2 activity;

    HotelOrderDetailActivityV2$8(HotelOrderDetailActivityV2 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Payability is checked first, so a payable order never reaches the refund or reminder
        // branch, even when rightBtnStyled is set.
        if (activity.isPayableStatus()) {
        	activity.sendPaymentInfoRequest();
        	activity.logPayAction();
        } else {
            if (activity.rightBtnStyled) {
            	activity.showRefundProgress();
            } else {
                // 催确认事件
                HotelActionLogUtil.logAction("o_urgeconfirm", activity.orderDetailCache, "", false);
                activity.onReminderClicked();
            }
        }
    }
}
