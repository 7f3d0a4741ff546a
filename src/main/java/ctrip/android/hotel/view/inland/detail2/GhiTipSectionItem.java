/*
 * Builds a section row holding a fixed tip text whose last four characters form a clickable span
 * that calls the hotel; the span reaches the fragment through this item.
 */
package ctrip.android.hotel.view.inland.detail2;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import ctrip.android.hotel.R;
import ctrip.android.hotel.view.common.widget.DetailSectionHolder;
import ctrip.android.hotel.view.common.widget.DetailSectionItem;

class GhiTipSectionItem extends DetailSectionItem {
    final HotelDetailFragment2 fragment;

    GhiTipSectionItem(HotelDetailFragment2 fragment, CharSequence title) {
        super(title);
        this.fragment = fragment;
    }

    @Override
    protected View createContentView() {
        return View.inflate(fragment.getActivity(), R.layout.hotel_view_detail_ghi_tip, null);
    }

    @Override
    public View createDivider() {
        return null;
    }

    @Override
    public void bindHolder(DetailSectionHolder holder) {
        // The row itself takes no taps, which leaves clicks to the span inside the text.
        holder.contentView.setOnClickListener(null);
        CharSequence text = fragment.getString(R.string.hotel_ghi_detail_text);
        SpannableString spanString = new SpannableString(text);
        // For a 20-character string the span covers indices 16 to 20; exclusive-inclusive means
        // text appended at the end would join the span.
        spanString.setSpan(new GhiTipClickableSpan(this), text.length() - 4, text.length(),
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        TextView tip = (TextView) holder.contentView.findViewById(R.id.mTip);
        tip.setText(spanString);
        // Without a link movement method, the TextView would not deliver taps to the
        // ClickableSpan.
        tip.setMovementMethod(new LinkMovementMethod()); // 使之可以点击
    }
}
