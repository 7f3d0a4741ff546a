/*
 * List adapter for the detail page's service tags: setServiceTags replaces the backing list and
 * bindPresenter the tap listener, each followed by a redraw. getView reuses a recycled TextView
 * when given one, so only newly made rows get padding, while every call sets the text and a fresh
 * click listener for that row's tag.
 */
package ctrip.android.hotel.view.inland.detail2;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import ctrip.android.hotel.model.model.DetailTagExtendServiceBasicInfoModel;
import ctrip.business.util.DeviceInfoUtil;

/**
 * Rows of the detail page's service tags (around recommendation, address...): one row a tag with
 * its display name; a tap tells the listener given to bindPresenter.
 */
class CalendarSectionData extends BaseAdapter {

    private List<DetailTagExtendServiceBasicInfoModel> serviceTags = new ArrayList<>();
    private OnServiceClickListener listener;

    void setServiceTags(List<DetailTagExtendServiceBasicInfoModel> serviceTags) {
        // A null list becomes an empty one, so getCount returns 0 instead of failing on size().
        this.serviceTags = serviceTags == null ? new ArrayList<DetailTagExtendServiceBasicInfoModel>() : serviceTags;
        notifyDataSetChanged();
    }

    void bindPresenter(OnServiceClickListener listener) {
        this.listener = listener;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return serviceTags.size();
    }

    @Override
    public DetailTagExtendServiceBasicInfoModel getItem(int position) {
        return serviceTags.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids do not follow a tag when setServiceTags changes
        // the list.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView row = (TextView) convertView;
        if (row == null) {
            row = new TextView(parent.getContext());
            int padding = DeviceInfoUtil.getPixelFromDip(10);
            row.setPadding(padding, padding, padding, padding);
        }
        final DetailTagExtendServiceBasicInfoModel tag = getItem(position);
        row.setText(tag.serviceDisplayName);
        row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at click time, so one set after the row was drawn still
                // gets the tap; with none set the tap does nothing.
                if (listener != null) {
                    listener.onServiceClick(tag);
                }
            }
        });
        return row;
    }
}
