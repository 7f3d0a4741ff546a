/*
 * Turns an order-detail response into boolean flags that decide which order states and action
 * buttons the screen offers. setInfoByResponse reads orderStatus for the cancelled and to-be-paid
 * states and tests one bit of response.flag for each button. It only sets most flags to true, so
 * values from an earlier response persist unless clean() runs first. The intelligent-lock flag is
 * the exception, because it is assigned directly from its bit.
 */
package ctrip.android.hotel.viewmodel.order.viewmodel;

import ctrip.android.hotel.contract.HotelOrderDetailSearchResponse;
import ctrip.business.ViewModel;

public class HotelOrderStateViewModel extends ViewModel {
    public boolean hasCanceldOrder = false;
    public boolean isToBePaidOrder = false;
    public boolean isCanCommitOrder = false;
    public boolean isCanCancelOrder = false;
    //订单确认按钮
    public boolean isCanShowOrderConfirmation = false;
    //申请延期按钮
    public boolean isCanExtendOrder = false;
    //修改订单按钮
    public boolean isCanModifyOrder = false;
    //继续预定按钮
    public boolean isCanContinueBooking = false;
    //联系酒店按钮
    public boolean isCanReminderOrder = false;
    //删除订单按钮
    public boolean isCanDeleteOrder = false;
    //退款申请页按钮
    public boolean isCanBackAmount = false;
    //申请延期到店按钮
    public boolean isCanDelayedArrive = false;
    //签到入住按钮
    public boolean isCanSignIn = false;
    //智能锁扫码支持
    public boolean isCanSupportIntelligentLock = false;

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
    }

    /**
     * Every check is independent, so one response can raise several flags. For example, flag 0x108
     * (264) sets isCanCancelOrder through 0x08 and isCanModifyOrder through 256, and leaves the
     * other flags as they were.
     */
    public void setInfoByResponse(HotelOrderDetailSearchResponse response) {

        // 已取消订单
        if (response.orderStatusPackage.orderStatus == 7
                || response.orderStatusPackage.orderStatus == 8
                || response.orderStatusPackage.orderStatus == 9) {
            hasCanceldOrder = true;
        }

        //待支付订单
        if (response.orderStatusPackage.orderStatus == 2) {
            isToBePaidOrder = true;
        }
        //IsNeedConfirm
        if ((response.flag & 0x01) == 0x01) {
            isCanCommitOrder = true;
        }

        // Decimal and hex masks are mixed in these checks: 0x08 is 8, 1024 is 0x400, and 4096 is
        // 0x1000.
        if ((response.flag & 0x08) == 8) {
            isCanCancelOrder = true;
        }

        if ((response.flag & 32) == 32) {
            isCanShowOrderConfirmation = true;
        }

        if ((response.flag & 64) == 64) {
            isCanExtendOrder = true;
        }

        if ((response.flag & 256) == 256) {
            isCanModifyOrder = true;
        }

        if ((response.flag & 4096) == 4096) {
            isCanContinueBooking = true;
        }

        if ((response.flag & 1024) == 1024) {
            isCanReminderOrder = true;
        }

        if ((response.flag & 0x2000) == 0x2000) {
            isCanDeleteOrder = true;
        }

        if ((response.flag & 0x4000) == 0x4000) {
            isCanBackAmount = true;
        }
        if ((response.flag & 0x20000) == 0x20000) {
            isCanDelayedArrive = true;
        }
        if ((response.flag & 0x100000) == 0x100000) {
            isCanSignIn = true;
        }
        //智能锁扫码支持
        isCanSupportIntelligentLock = (response.flag & 0x400000) == 0x400000;
    }
}
