package ctrip.android.hotel.view.inland.comment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import ctrip.android.hotel.R;

/**
 * The single row shown in place of the comments when the filters leave none.
 */
class FilterHeaderItem extends BaseAdapter {

    final HotelCommentListActivity activity;

    FilterHeaderItem(HotelCommentListActivity activity) {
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
        ((TextView) convertView.findViewById(android.R.id.text1)).setText(R.string.hotel_comment_filter_no_result);
        return convertView;
    }
}
