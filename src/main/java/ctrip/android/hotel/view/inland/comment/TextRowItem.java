package ctrip.android.hotel.view.inland.comment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

/**
 * A one-row section of the comment list: a plain text row. A row that is also a click listener
 * gets the row's taps.
 */
abstract class TextRowItem extends BaseAdapter {

    final HotelCommentListActivity activity;

    TextRowItem(HotelCommentListActivity activity) {
        this.activity = activity;
    }

    /** the row's text */
    abstract CharSequence text();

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
        ((TextView) convertView.findViewById(android.R.id.text1)).setText(text());
        if (this instanceof View.OnClickListener) {
            convertView.setOnClickListener((View.OnClickListener) this);
        }
        return convertView;
    }
}
