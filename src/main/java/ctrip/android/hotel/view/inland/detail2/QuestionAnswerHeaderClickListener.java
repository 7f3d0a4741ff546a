/*
 * Handles taps on the question-answer section header. The header item attaches a fresh instance
 * each time it binds, and the fragment does the navigation.
 */
package ctrip.android.hotel.view.inland.detail2;

import android.view.View;

import ctrip.base.logical.util.CtripActionLogUtil;

/**
 * Header click: logs the event and opens the address map.
 */
class QuestionAnswerHeaderClickListener implements View.OnClickListener {
    final QuestionAnswerHeaderItem header;

    QuestionAnswerHeaderClickListener(QuestionAnswerHeaderItem header) {
        this.header = header;
    }

    @Override
    public void onClick(View v) {
        CtripActionLogUtil.logCode("c_hotel_answer");
        this.header.fragment.openAddressMap();
    }
}
