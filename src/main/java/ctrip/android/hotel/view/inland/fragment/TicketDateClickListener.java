package ctrip.android.hotel.view.inland.fragment;

import android.view.View;

import ctrip.base.logical.util.CtripActionLogUtil;

/**
 * Opens the picker of the ticket's use dates. The result comes back to the activity under request
 * code 1, which hands it to selectUseDate.
 */
class TicketDateClickListener implements View.OnClickListener {
    private final HotelOrderAttachServiceFragment fragment;

    TicketDateClickListener(HotelOrderAttachServiceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        CtripActionLogUtil.logCode("c_ticket_date");
        HotelOrderAttachServiceFragment.startPickActivity(fragment.getActivity(), fragment.ticketDateTexts, "使用日期", fragment.selectedDateIndex, 1);
    }
}
