package ctrip.android.hotel.order.view.detail.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import ctrip.android.hotel.R;
import ctrip.android.hotel.bus.HotelOrderBusProxy;
import ctrip.android.hotel.contract.model.InvoiceInformation;
import ctrip.android.hotel.order.bean.viewmodel.HotelOrderInfoViewModel;
import ctrip.android.hotel.order.view.detail.HotelOrderDetailInvoiceInfoActivity;
import ctrip.foundation.util.StringUtil;

/**
 * The room part of the order detail page (hotel_order_detail_activity_v2, the third fragment):
 * the hotel, the stay, the rooms and guests, and the order's invoice with its delivery state.
 * It is drawn again when the order is loaded, when the invoice's delivery state comes in, when
 * an invoice detail is picked, and after the user registered as a member from the page.
 * The invoice row adds an invoice when the order allows it, and otherwise shows the invoice.
 */
public class HotelOrderDetailRoomInfoFragment extends HotelOrderDetailBaseFragment {

    private LinearLayout container;
    /** the invoice detail picked from the list page (request 2), -1 for none */
    private int invoiceDetailIndex = -1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        container = new LinearLayout(inflater.getContext());
        container.setOrientation(LinearLayout.VERTICAL);
        refreshView();
        return container;
    }

    @Override
    public void onOrderDetailSenderSuccess() {
        refreshView();
    }

    /** the user registered as a member from the page: the order shows under the new account */
    public void onUserRegisterCallBack(Intent data) {
        refreshView();
    }

    /** an invoice detail was picked on the list page */
    public void setInvoiceDetail(int index) {
        invoiceDetailIndex = index;
        refreshView();
    }

    /** the invoice's delivery state was loaded */
    public void onLoadInvoicePostStatus() {
        refreshView();
    }

    private void refreshView() {
        if (container == null) {
            return;
        }
        container.removeAllViews();
        if (mOrderDetailCacheBean == null || mOrderDetailCacheBean.orderInfoViewModel == null) {
            return;
        }
        HotelOrderInfoViewModel info = mOrderDetailCacheBean.orderInfoViewModel;
        ArrayList<String> lines = new ArrayList<>();
        lines.add(info.hotelName);
        if (mOrderDetailCacheBean.roomModel != null && mOrderDetailCacheBean.roomModel.roomBasicInfo != null) {
            lines.add(mOrderDetailCacheBean.roomModel.roomBasicInfo.roomNameForShow);
        }
        lines.add(info.checkInDate + " - " + info.checkOutDate);
        if (info.roomQuantity > 0) {
            lines.add(info.roomQuantity + "");
        }
        lines.add(info.passengers);
        lines.add(info.breakfast);
        InvoiceInformation invoice = info.invoiceModel;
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
        if (mOrderDetailCacheBean.canAddInvoice || invoice != null && invoice.needInvoice) {
            TextView invoiceRow = new TextView(container.getContext());
            invoiceRow.setId(R.id.hotel_order_detail_invoice_delivery_layout);
            invoiceRow.setText(mOrderDetailCacheBean.canAddInvoice ? R.string.hotel_order_invoice_newtip : R.string.hotel_invoice_detail_title);
            invoiceRow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mOrderDetailCacheBean.canAddInvoice) {
                        HotelOrderBusProxy.jumpToRnInvoicePage(getActivity(), String.valueOf(mOrderDetailCacheBean.orderInfoViewModel.orderID), false, "0");
                    } else {
                        startActivity(new Intent(getActivity(), HotelOrderDetailInvoiceInfoActivity.class));
                    }
                }
            });
            container.addView(invoiceRow);
        }
    }
}
