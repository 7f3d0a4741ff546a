/*
 * Provides the question-and-answer section header and fills it at bind time. The label comes from
 * the fragment's subtitleText, with a fixed fallback when that is empty. Clicks on the header go
 * to QuestionAnswerHeaderClickListener, which gets this item.
 */
package ctrip.android.hotel.view.inland.detail2;

import android.view.View;
import android.widget.TextView;

import ctrip.android.hotel.R;
import ctrip.android.hotel.view.common.widget.DetailSectionHolder;
import ctrip.android.hotel.view.common.widget.DetailSectionItem;
import ctrip.foundation.util.StringUtil;

class QuestionAnswerHeaderItem extends DetailSectionItem {
    final HotelDetailFragment2 fragment;

    QuestionAnswerHeaderItem(HotelDetailFragment2 fragment, CharSequence title) {
        super(title);
        this.fragment = fragment;
    }

    @Override
    public View createHeaderView() {
        View view = View.inflate(this.fragment.getActivity(), R.layout.hotel_detail_question_answer_layoyut, null);
        view.setTag("header");
        return view;
    }

    @Override
    public View createFooterView() {
        return null;
    }

    @Override
    public void bindView(DetailSectionHolder holder) {
        // Binds the header view held by this section, not the passed holder
        View view = holder.view;
        // The view may be null, in which case bind does nothing.
        if (view != null) {
            // An empty or null subtitle gives the fixed fallback label; otherwise the subtitle
            // gets two leading spaces, so "abc" becomes "  abc".
            String tag = StringUtil.emptyOrNull(this.fragment.subtitleText) ? "酒店问答" : "  " + this.fragment.subtitleText;
            ((TextView) view.findViewById(R.id.hotel_detail_question_answer)).setText(tag);
            view.setOnClickListener(new QuestionAnswerHeaderClickListener(this));
        }
    }
}
