/*
 * Click handler for the inn or apartment entrance header. It logs the action code stored under
 * tag_action_log and opens the URL stored as the view's plain tag in an H5 page, skipping either
 * step when its tag is empty.
 */
package ctrip.android.hotel.view.inland.filter.keyword;

import android.text.TextUtils;
import android.view.View;

import ctrip.android.hotel.R;
import ctrip.android.hotel.view.common.tools.HotelUtils;
import ctrip.base.logical.util.CtripActionLogUtil;

class KeywordEntranceClickListener implements View.OnClickListener {

    final HotelKeywordGroupFragment fragment;

    KeywordEntranceClickListener(HotelKeywordGroupFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        String action = (String) view.getTag(R.id.tag_action_log);
        if (!TextUtils.isEmpty(action)) {
            CtripActionLogUtil.logCode(action);
        }
        String jumpUrl = (String)(view.getTag());
        if (!TextUtils.isEmpty(jumpUrl)) {
            HotelUtils.goHotelH5Page(fragment.getActivity(), jumpUrl);
        }
    }
}
