/*
 * Applies a title picked from the invoice title list to the owning fragment and shows it in bold.
 * Unlike the request callback, an empty title does not fall back to resetTitleBar.
 */
package ctrip.android.hotel.view.inland.fragment;

import ctrip.base.logical.component.commonview.invoicetitle.InvoiceTitleListBaseFragment;

class InvoiceTitleSelectListener implements InvoiceTitleListBaseFragment.InvoiceTitleSelectInterface {
    final HotelOrderInvoiceFragment owner;

    InvoiceTitleSelectListener(HotelOrderInvoiceFragment fragment) {
      owner = fragment;
    }

    public void onTitleSelected(String title) {
      owner.invoiceTitle = title;
      owner.titleBar.setValueStyle(ctrip.android.hotel.R.style.hotel_order_receiver_bar_blod);
      owner.titleBar.setValueText(owner.invoiceTitle);
    }
}
