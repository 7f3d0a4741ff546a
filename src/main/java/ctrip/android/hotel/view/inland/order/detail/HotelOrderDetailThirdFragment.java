package ctrip.android.hotel.view.inland.order.detail;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import ctrip.android.fragment.CtripServiceFragment;
import ctrip.android.hotel.R;
import ctrip.android.hotel.model.model.InvoiceInformationModel;
import ctrip.android.hotel.viewmodel.order.HotelOrderDetailCacheBean;
import ctrip.android.hotel.viewmodel.order.viewmodel.HotelOrderInfoViewModel;
import ctrip.foundation.util.StringUtil;

/**
 * The room part of the order detail page (HotelOrderDetailActivityV2, the third fragment): the
 * hotel, the stay, the rooms and guests, and the order's invoice with its delivery state. It is
 * drawn again when the order is loaded, when the invoice's delivery state comes in, when an
 * invoice detail is picked, after the user registered as a member from the page, and when the
 * order was cancelled.
 */
public class HotelOrderDetailThirdFragment extends CtripServiceFragment {

    private LinearLayout container;
    private HotelOrderDetailCacheBean orderDetailModel;
    /** the invoice detail picked from the list page (request 2), -1 for none */
    private int invoiceDetailIndex = -1;
    private boolean cancelled;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        container = new LinearLayout(inflater.getContext());
        container.setOrientation(LinearLayout.VERTICAL);
        refreshView();
        return container;
    }

    /** the order was loaded */
    public void bindData(HotelOrderDetailCacheBean cacheBean) {
        orderDetailModel = cacheBean;
        refreshView();
    }

    /** the user registered as a member from the page (request 16385): the order shows under the new account */
    public void handleActivityResult(Intent data) {
        refreshView();
    }

    /** an invoice detail was picked on the list page */
    public void selectItem(int index) {
        invoiceDetailIndex = index;
        refreshView();
    }

    /** the invoice's delivery state was loaded into the order's invoice */
    public void updateInvoicePostStepInfo(InvoiceInformationModel invoiceModel) {
        refreshView();
    }

    /** the order was cancelled: its state heads the part */
    public void showCancelledState() {
        cancelled = true;
        refreshView();
    }

    private void refreshView() {
        if (container == null) {
            return;
        }
        container.removeAllViews();
        if (orderDetailModel == null || orderDetailModel.orderInfoViewModel == null) {
            return;
        }
        HotelOrderInfoViewModel info = orderDetailModel.orderInfoViewModel;
        ArrayList<String> lines = new ArrayList<>();
        if (cancelled && getActivity() != null) {
            lines.add(getString(R.string.order_cancel));
        }
        lines.add(info.hotelName);
        lines.add(info.hotelAddress);
        if (orderDetailModel.roomModel != null && orderDetailModel.roomModel.roomBasicInfo != null) {
            lines.add(orderDetailModel.roomModel.roomBasicInfo.roomNameForShow);
        }
        lines.add(info.checkInDate + " - " + info.checkOutDate);
        if (info.roomQuantity > 0) {
            lines.add(info.roomQuantity + "");
        }
        lines.add(info.passengers);
        lines.add(info.breakfast);
        InvoiceInformationModel invoice = info.invoiceModel;
        if (invoice != null && invoice.needInvoice) {
            lines.add(!StringUtil.emptyOrNull(invoice.invoiceDisplayText) ? invoice.invoiceDisplayText : invoice.title);
            if (invoiceDetailIndex >= 0) {
                lines.add(String.valueOf(invoiceDetailIndex + 1));
            }
            if (!StringUtil.emptyOrNull(invoice.postNo)) {
                lines.add(invoice.deliveryTypeName + " " + invoice.postNo + " " + invoice.postStatusRemark);
            }
        }
        for (String line : lines) {
            if (StringUtil.emptyOrNull(line)) {
                continue;
            }
            TextView text = new TextView(container.getContext());
            text.setText(line);
            container.addView(text);
        }
    }
}
