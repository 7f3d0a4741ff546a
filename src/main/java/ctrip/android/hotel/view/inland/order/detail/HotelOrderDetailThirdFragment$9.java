/*
 * Routes clicks inside the fragment's action panel. onClick forwards the view to
 * actionPanel.handleClick and then to the ClickActionListener base, but only when the panel and
 * its content view exist. onViewClick dismisses the panel for ids listed in clickIds.
 * onActionClick runs the action for ids in longClickIds, each branch logging its code first. The
 * room-detail branch works with the request callback in $10 through pendingRoomDetail and
 * serverStatus.
 */
package ctrip.android.hotel.view.inland.order.detail;

import android.view.View;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.android.view.h5.CtripH5Manager;
import ctrip.android.hotel.R;
import ctrip.android.hotel.view.util.HotelActionLogUtil;
import ctrip.android.hotel.view.util.HotelCommonUtil;
import ctrip.base.logical.util.CtripActionLogUtil;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;

class HotelOrderDetailThirdFragment$9
extends ClickActionListener {
    final HotelOrderDetailThirdFragment fragment;

    HotelOrderDetailThirdFragment$9(HotelOrderDetailThirdFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        if (this.fragment.actionPanel != null && this.fragment.actionPanel.getContentView() != null) {
            this.fragment.actionPanel.handleClick(view);
            // The panel handles the view before the base listener sees it.
            super.onClick(view);
        }
    }

    @Override
    public void onViewClick(View view) {
        if (this.fragment.actionPanel == null) return;
        // Ids not listed in clickIds leave the panel open.
        if (!this.fragment.actionPanel.clickIds.contains(view.getId())) return;
        this.fragment.actionPanel.dismiss();
    }

    @Override
    public void onActionClick(View view) {
        if (this.fragment.actionPanel == null) return;
        // Ids not listed in longClickIds are ignored, even when a branch below would match them.
        if (!this.fragment.actionPanel.longClickIds.contains(view.getId())) return;
        if (view.getId() == R.id.hotel_order_detail_telephone_layout) {
            CtripActionLogUtil.logCode("c_conact_hotel");
            HotelActionLogUtil.logAction("o_conact_hotel", this.fragment.orderDetailModel, "", false);
            ArrayList<String> arrayList = this.fragment.orderDetailModel.orderInfoViewModel.hotelTelephoneList;
            // A null or empty phone list makes the click a no-op after logging; otherwise only the
            // first number is dialled.
            if (arrayList == null) return;
            if (arrayList.size() <= 0) return;
            HotelCommonUtil.callPhone((CtripBaseActivityV2)this.fragment.getActivity(), arrayList.get(0), null, null);
            return;
        }
        if (view.getId() == R.id.hotelname_detail_layout) {
            CtripActionLogUtil.logCode("c_hotel_name");
            this.fragment.goToHotelDetail();
            return;
        }
        if (view.getId() == R.id.order_detail_insurance) {
            CtripActionLogUtil.logCode("c_insurance_instruction");
            // insurancesInfoModel is dereferenced without a check, so it must exist whenever the
            // insurance row can be clicked.
            String string2 = this.fragment.orderDetailModel.orderInfoViewModel.insurancesInfoModel.url;
            // A null or empty insurance URL stops here, so no H5 container is opened.
            if (StringUtil.emptyOrNull(string2)) return;
            CtripH5Manager.goToH5AdvContainer(this.fragment.getActivity(), string2, this.fragment.getResources().getString(R.string.hotel_insuracne_illustrate_str), true);
            return;
        }
        if (view.getId() == R.id.hotel_room_detail_button) {
            CtripActionLogUtil.logCode("c_roomtype_name");
            // The flag is set before the status check so that a reply arriving later in $10 still
            // opens the details.
            this.fragment.pendingRoomDetail = true;
            // With Sucess the details are already loaded and shown at once. With OnGoing a reply
            // is still due, so only the loading view is shown. Any other status falls through to
            // the code below.
            if (this.fragment.serverStatus == HotelOrderDetailThirdFragment$ServerStatus.Sucess) {
                this.fragment.showRoomDetail();
                return;
            }
            if (this.fragment.serverStatus == HotelOrderDetailThirdFragment$ServerStatus.OnGoing) {
                this.fragment.showRoomDetailLoading();
                return;
            }
            // the room request failed before, so show the loading state and request again
            this.fragment.showRoomDetailLoading();
            this.fragment.requestRoomDetail();
            return;
        }
        if (view.getId() == R.id.hotel_tick_map) {
            CtripActionLogUtil.logCode("c_map");
            HotelActionLogUtil.logAction("o_routenavigation", this.fragment.orderDetailModel, "", false);
            this.fragment.goToMap();
            return;
        }
        if (view.getId() == R.id.hotel_order_detail_coupon_illustration) {
            this.fragment.showCouponIllustration();
            return;
        }
        if (view.getId() == R.id.other_order_info) {
            CtripActionLogUtil.logCode("c_other_order");
            this.fragment.showOtherOrderInfo();
            return;
        }
        if (view.getId() == R.id.hotel_order_detail_option_service_container) {
            CtripActionLogUtil.logCode("c_additional_service");
            this.fragment.showOptionService();
            return;
        }
        // The invoice-delivery id is tested by negation. Other ids go on to the
        // information-correction check, and an id that matches neither returns.
        if (view.getId() != R.id.hotel_order_detail_invoice_delivery_layout) {
            if (view.getId() != R.id.hotel_order_detail_information_correction_btn) return;
            CtripActionLogUtil.logCode("c_information_correct");
            this.fragment.showInformationCorrection();
            return;
        }
        // canAddInvoice decides between adding an invoice and showing the existing invoice
        // delivery details, and each path logs its own codes.
        if (this.fragment.orderDetailModel.canAddInvoice) {
            CtripActionLogUtil.logCode("c_invoice_addtion");
            this.fragment.addInvoice();
            return;
        }
        CtripActionLogUtil.logCode("c_detail");
        HotelActionLogUtil.logAction("o_invoicedelivery", this.fragment.orderDetailModel, "", false);
        this.fragment.showInvoiceDelivery();
    }
}
