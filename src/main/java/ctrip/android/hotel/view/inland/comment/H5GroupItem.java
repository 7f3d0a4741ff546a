package ctrip.android.hotel.view.inland.comment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import ctrip.android.hotel.viewmodel.comment.viewmodel.HotelCommentGroupViewModel;
import ctrip.android.view.h5.CtripH5Manager;

/**
 * An H5 comment group: one row with the group's title that opens the group's page.
 */
class H5GroupItem extends BaseAdapter implements View.OnClickListener {

    final HotelCommentListActivity activity;
    final HotelCommentGroupViewModel group;

    H5GroupItem(HotelCommentListActivity activity, HotelCommentGroupViewModel group) {
        this.activity = activity;
        this.group = group;
    }

    @Override
    public int getCount() {
        return 1;
    }

    @Override
    public HotelCommentGroupViewModel getItem(int position) {
        return group;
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
        ((TextView) convertView.findViewById(android.R.id.text1)).setText(group.groupTitle);
        convertView.setOnClickListener(this);
        return convertView;
    }

    @Override
    public void onClick(View v) {
        CtripH5Manager.goToH5AdvContainer(activity, group.pageURL);
    }
}
