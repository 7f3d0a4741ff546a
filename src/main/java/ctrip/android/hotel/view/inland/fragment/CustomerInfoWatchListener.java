/*
 * Copies a ticket customer's edit field into info.itemValue after each edit; the two earlier
 * TextWatcher callbacks do nothing.
 */
package ctrip.android.hotel.view.inland.fragment;

import android.text.Editable;
import android.text.TextWatcher;

import ctrip.android.hotel.order.bean.viewmodel.HotelTicketCustomerInfo;

/**
 * Keeps a ticket customer's value in step with its bar.
 */
class CustomerInfoWatchListener implements TextWatcher {
    private final HotelOrderAttachServiceFragment fragment;
    private final HotelTicketCustomerInfo info;

    CustomerInfoWatchListener(HotelOrderAttachServiceFragment fragment, HotelTicketCustomerInfo info) {
        this.fragment = fragment;
        this.info = info;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The whole text replaces the value each time, so a cleared field leaves an empty string
        // rather than null.
        info.itemValue = s.toString();
    }
}
