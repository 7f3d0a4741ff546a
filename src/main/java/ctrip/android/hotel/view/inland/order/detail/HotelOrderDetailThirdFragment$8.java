/*
 * Handles single clicks on three buttons of the order detail: delete order, room gift and check-in
 * certificate. Each logs its own action code before calling the fragment method for that button,
 * and any other view id falls through with no effect.
 */
package ctrip.android.hotel.view.inland.order.detail;

import android.view.View;

import ctrip.android.hotel.R;
import ctrip.business.util.CheckDoubleClick;
import ctrip.base.logical.util.CtripActionLogUtil;

class HotelOrderDetailThirdFragment$8
implements SingleClickListener {
    final HotelOrderDetailThirdFragment fragment;

    HotelOrderDetailThirdFragment$8(HotelOrderDetailThirdFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSingleClick(View view) {
        // A click that comes too soon after the previous one is dropped before any logging.
        if (CheckDoubleClick.isFastDoubleClick()) return;
        if (view.getId() == R.id.hotel_order_detail_delete_btn) {
            CtripActionLogUtil.logCode("c_delete_order");
            this.fragment.deleteOrder();
            return;
        }
        if (view.getId() == R.id.hotel_room_gift_button) {
            CtripActionLogUtil.logCode("c_promotion_gift");
            this.fragment.showRoomGift();
            return;
        }
        if (view.getId() != R.id.hotel_check_in_certificate) return;
        CtripActionLogUtil.logCode("c_hotel_voucher");
        this.fragment.showCheckInCertificate();
    }
}
