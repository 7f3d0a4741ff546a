/*
 * A single clickable text row of the comment list, for a group whose comments are on a web page.
 */
package ctrip.android.hotel.view.inland.comment;

import android.view.View;

import ctrip.android.hotel.viewmodel.comment.viewmodel.HotelCommentGroupViewModel;
import ctrip.android.view.h5.CtripH5Manager;

/**
 * An H5 comment group: one row with the group's title that opens the group's page.
 */
class H5GroupItem extends TextRowItem implements View.OnClickListener {

    final HotelCommentGroupViewModel group;

    H5GroupItem(HotelCommentListActivity activity, HotelCommentGroupViewModel group) {
        super(activity);
        this.group = group;
    }

    @Override
    public HotelCommentGroupViewModel getItem(int position) {
        // Each position returns the group instead of TextRowItem's null.
        return group;
    }

    @Override
    CharSequence text() {
        return group.groupTitle;
    }

    @Override
    public void onClick(View v) {
        // Opens the group's pageURL in the H5 container over the activity.
        CtripH5Manager.goToH5AdvContainer(activity, group.pageURL);
    }
}
