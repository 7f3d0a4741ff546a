/*
 * Reacts to the invoice switch by logging an open or close action code and storing the checked
 * state in the owner's remarkChecked flag.
 */
package ctrip.android.hotel.view.inland.fragment;

import android.widget.CompoundButton;

import ctrip.base.logical.util.CtripActionLogUtil;

class InvoiceSwitchListener implements android.widget.CompoundButton.OnCheckedChangeListener {
    final HotelOrderInvoiceFragment owner;

    InvoiceSwitchListener(HotelOrderInvoiceFragment fragment) {
      owner = fragment;
    }

    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
      String logCode;
      if (isChecked) {
        logCode = "c_invoice_open";
      } else {
        logCode = "c_invoice_close";
      }
      // One log event is sent on every change, before the flag is updated.
      CtripActionLogUtil.logCode(logCode);
      owner.remarkChecked = isChecked;
    }
}
