package ctrip.android.hotel.view.inland.comment;

import android.view.View;

import ctrip.android.hotel.R;
import ctrip.android.hotel.viewmodel.comment.viewmodel.HotelCommentFilterViewModel;

/**
 * The row after the last comment of a filtered list: tapping it drops every filter (type tab,
 * travel type, guest impression, room, float tag) and loads all comments from the first page.
 */
class FooterItem extends TextRowItem implements View.OnClickListener {

    FooterItem(HotelCommentListActivity activity) {
        super(activity);
    }

    @Override
    CharSequence text() {
        return activity.getString(R.string.hotel_comment_filter_show_all);
    }

    @Override
    public void onClick(View v) {
        HotelCommentFilterViewModel filter = activity.cacheBean.commentFilterViewModel;
        filter.selectTravelType = null;
        filter.selectGuestImpression = null;
        filter.selectRoom = null;
        activity.clearFloatFilter();
        activity.resetCommentFilterType();
        activity.updateFilterTexts();
        activity.resetAndRequest();
    }
}
