package ctrip.android.hotel.view.inland.fragment;

import android.widget.CompoundButton;

import ctrip.base.logical.util.CtripActionLogUtil;

class InvoiceSwitchListener implements android.widget.CompoundButton.OnCheckedChangeListener {
    final HotelOrderInvoiceFragment owner;

    InvoiceSwitchListener(HotelOrderInvoiceFragment fragment) {
      owner = fragment;
    }

    /**
     * Logs an open or close action code for each toggle, then mirrors the checked state into
     * remarkChecked.
     */
    public void onCheckedChanged(CompoundButton compoundbutton, boolean flag) {
      String s;
      if (flag) {
        s = "c_invoice_open";
      } else {
        s = "c_invoice_close";
      }
      CtripActionLogUtil.logCode(s);
      owner.remarkChecked = flag;
    }
}
