/*
 * Turns an order-detail response into boolean switches that decide which order actions and states
 * the screen shows. setInfoByResponse maps order status codes 7, 8 and 9 to cancelled and 2 to
 * awaiting payment. It maps individual bits of the response flag to one permission each and takes
 * the response's comment info. Apart from the intelligent-lock flag, it only ever sets switches to
 * true. Calling clean before it therefore keeps values from an earlier response from surviving,
 * except for the few fields clean leaves alone.
 */
package ctrip.android.hotel.order.bean.viewmodel;

import ctrip.android.hotel.contract.HotelOrderDetailSearchResponse;
import ctrip.android.hotel.contract.model.CommentInfo;
import ctrip.business.ViewModel;

public class HotelOrderStateViewModel extends ViewModel {

    public boolean hasCanceldOrder = false;

    public boolean isToBePaidOrder = false;//待付款状态订单

    public boolean isCanCommitOrder = false;//可提交订单

    public boolean isCanCancelOrder = false;//取消订单操作显示和限制

    public boolean isCanShowOrderConfirmation = false;//接单详情显示和限制

    public boolean isCanExtendOrder = false;//延住权限控制

    public boolean isCanModifyOrder = false;//修改订单

    public boolean isCanContinueBooking = false;//续订

    public boolean isCanReminderOrder = false;//提醒接单

    public boolean isCanDeleteOrder = false;//删除订单

    public boolean isCanBackAmount = false;//房费返现

    public boolean isCanDelayedArrive = false;//延迟到达

    public boolean isCanSignIn = false;//免排队签到

    public boolean isCanSupportIntelligentLock = false;

    public boolean isCanReBook = false;//重新预订

    public boolean isHoursRoom = false;//是否为钟点房订单

    /**
     * Integer codes for a comment's state, from cannot comment through already commented.
     */
    public static final int CommentStateTypeCannotComment = 1;
    public static final int CommentStateTypeCanComment = 2;
    public static final int CommentStateTypeAppendComment = 3;
    public static final int CommentStateTypeAlreadyComment = 4;//状态枚举
    public CommentInfo commentInfoModel = new CommentInfo();//评论信息

    /**
     * Does not reset isCanSupportIntelligentLock, isCanReBook or isHoursRoom. Those keep their
     * values across clean.
     */
    @Override
    public void clean() {
        hasCanceldOrder = false;
        isToBePaidOrder = false;
        isCanCommitOrder = false;
        isCanCancelOrder = false;
        isCanShowOrderConfirmation = false;
        isCanExtendOrder = false;
        isCanModifyOrder = false;
        isCanContinueBooking = false;
        isCanReminderOrder = false;
        isCanDeleteOrder = false;
        isCanBackAmount = false;
        isCanDelayedArrive = false;
        isCanSignIn = false;
        commentInfoModel = new CommentInfo();
    }

    public void setInfoByResponse(HotelOrderDetailSearchResponse detailSearchResponse) {
        // Requires orderStatusPackage to be present on the response.
        int orderStatusFromResponse = detailSearchResponse.orderStatusPackage.orderStatus;
        if (orderStatusFromResponse == 7
                || orderStatusFromResponse == 8
                || orderStatusFromResponse == 9) {
            this.hasCanceldOrder = true;
        }
        if (orderStatusFromResponse == 2) {
            this.isToBePaidOrder = true;
        }

        // Each permission reads one bit of flag. For example, flag 0x109 (0x100 + 0x8 + 0x1)
        // enables committing, cancelling and modifying, and leaves the other switches untouched.
        if ((detailSearchResponse.flag & 0x1) == 0x1) {
            this.isCanCommitOrder = true;
        }
        if ((detailSearchResponse.flag & 0x8) == 0x8) {
            this.isCanCancelOrder = true;
        }
        if ((detailSearchResponse.flag & 0x20) == 0x20) {
            this.isCanShowOrderConfirmation = true;
        }
        if ((detailSearchResponse.flag & 0x40) == 0x40) {
            this.isCanExtendOrder = true;
        }

        if ((detailSearchResponse.flag & 0x100) == 0x100) {
            this.isCanModifyOrder = true;
        }

        if ((detailSearchResponse.flag & 0x1000) == 0x1000) {
            this.isCanContinueBooking = true;
        }

        if ((detailSearchResponse.flag & 0x400) == 0x400) {
            this.isCanReminderOrder = true;
        }

        if ((detailSearchResponse.flag & 0x2000) == 0x2000) {
            this.isCanDeleteOrder = true;
        }

        if ((detailSearchResponse.flag & 0x4000) == 0x4000) {
            this.isCanBackAmount = true;
        }
        if ((detailSearchResponse.flag & 0x20000) == 0x20000) {
            this.isCanDelayedArrive = true;
        }
        if ((detailSearchResponse.flag & 0x100000) == 0x100000) {
            this.isCanSignIn = true;
        }
        if ((detailSearchResponse.flag & 0x40000) == 0x40000) {
            this.isCanReBook = true;
        }
        if ((detailSearchResponse.flag & 0x80000) == 0x80000) {
            this.isHoursRoom = true;
        }
        // Assigned directly rather than only raised, so a clear 0x400000 bit turns this switch
        // back off.
        this.isCanSupportIntelligentLock =
                (detailSearchResponse.flag & 0x400000) == 0x400000;
        // Replaces the default CommentInfo with the response's own object, by reference.
        commentInfoModel = detailSearchResponse.commentInfo;
    }

}
