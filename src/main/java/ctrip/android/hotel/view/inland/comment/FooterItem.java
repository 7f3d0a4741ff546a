package ctrip.android.hotel.view.inland.comment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import ctrip.android.hotel.R;
import ctrip.android.hotel.viewmodel.comment.viewmodel.HotelCommentFilterViewModel;

/**
 * The row after the last comment of a filtered list: tapping it drops every filter (type tab,
 * travel type, guest impression, room, float tag) and loads all comments from the first page.
 */
class FooterItem extends BaseAdapter implements View.OnClickListener {

    final HotelCommentListActivity activity;

    FooterItem(HotelCommentListActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return 1;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(android.R.layout.simple_list_item_1, parent, false);
        }
        ((TextView) convertView.findViewById(android.R.id.text1)).setText(R.string.hotel_comment_filter_show_all);
        convertView.setOnClickListener(this);
        return convertView;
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
