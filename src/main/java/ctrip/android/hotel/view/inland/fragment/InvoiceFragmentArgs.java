package ctrip.android.hotel.view.inland.fragment;

import android.text.SpannableStringBuilder;

import java.util.ArrayList;

import ctrip.android.hotel.model.model.HotelInvoiceDeliveryModeInformationModel;
import ctrip.android.hotel.model.model.HotelInvoiceTypeModel;
import ctrip.android.hotel.model.model.InvoiceInformationModel;
import ctrip.business.system.model.CustomerAddressItemModel;

/**
 * What the invoice page (HotelOrderInvoiceFragment.applyFragmentState) opens on: the order's
 * invoice, the address, the invoice kinds and delivery ways to pick from, the tip text and the
 * phone to preset. Built for the fragment it is given to.
 */
class InvoiceFragmentArgs {
    final HotelOrderInvoiceFragment fragment;

    CustomerAddressItemModel savedAddress = new CustomerAddressItemModel();
    InvoiceInformationModel invoiceInfo = new InvoiceInformationModel();
    HotelInvoiceTypeModel selectedType;
    SpannableStringBuilder tipText;
    ArrayList<HotelInvoiceTypeModel> invoiceTypes = new ArrayList<>();
    /** the address of the (changed) order is used */
    boolean useOrderAddress;
    boolean isOverseas;
    ArrayList<HotelInvoiceDeliveryModeInformationModel> deliveryModes = new ArrayList<>();
    String defaultPhone = "";
    /** the delivery way of the order being changed */
    HotelInvoiceDeliveryModeInformationModel deliveryModel;
    /** the page the invoice is filled from ("order", "modify", "delay") */
    String orderSource = "";
    /** the invoice remark is wanted */
    boolean remarkChecked;

    InvoiceFragmentArgs(HotelOrderInvoiceFragment fragment) {
        this.fragment = fragment;
    }
}
