/*
 * Refresh button handler for the loading layout; each click sends the hot keyword request again
 * through loadHotKeywords.
 */
package ctrip.android.hotel.view.inland.filter.keyword;

import android.view.View;

class KeywordRefreshClickListener implements View.OnClickListener {

    final HotelKeywordGroupFragment fragment;

    KeywordRefreshClickListener(HotelKeywordGroupFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.loadHotKeywords();
    }
}
