/*
 * Turns each notification into a vertical row of four text lines, built once per new row and only
 * refilled when Android hands back a recycled one. getView writes each line through setText, which
 * hides a line whose text is empty. The adapter keeps a reference to the list it was given, not a
 * copy, so notifyDataChanged must follow any refill of that list.
 */
package ctrip.android.hotel.view.inland.fragment;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import ctrip.android.hotel.model.model.HotelCommentNotifyDetailModel;
import ctrip.business.util.DeviceInfoUtil;

import java.util.List;

/**
 * Rows of HotelCommentsUsefulFragment: per notification the hotel, what was found useful, the
 * comment and its date. The list is the fragment's own, refilled in place.
 */
class CommentNotifyAdapter extends BaseAdapter {

    private final Activity activity;
    private final List<HotelCommentNotifyDetailModel> notifyList;

    CommentNotifyAdapter(HotelCommentsUsefulFragment fragment, Activity activity, List<HotelCommentNotifyDetailModel> notifyList) {
        this.activity = activity;
        this.notifyList = notifyList;
    }

    /**
     * Shows the list's current content.
     */
    void notifyDataChanged() {
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // The count is read from the shared list on every call, so it changes as soon as the list
        // is refilled.
        return notifyList.size();
    }

    @Override
    public HotelCommentNotifyDetailModel getItem(int position) {
        return notifyList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so it does not stay with a notification once the list is
        // refilled.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The cast holds because every recycled view passed in is a row this method built.
        LinearLayout row = (LinearLayout) convertView;
        if (row == null) {
            row = new LinearLayout(activity);
            row.setOrientation(LinearLayout.VERTICAL);
            int padding = DeviceInfoUtil.getPixelFromDip(15);
            row.setPadding(padding, padding, padding, padding);
            // Children 0 to 3 hold hotel name, useful description, content and date, in that
            // order; the setText calls below rely on these indexes.
            for (int i = 0; i < 4; i++) {
                row.addView(new TextView(activity));
            }
            ((TextView) row.getChildAt(0)).setTextColor(Color.parseColor("#333333"));
            ((TextView) row.getChildAt(1)).setTextColor(Color.parseColor("#099fde"));
            ((TextView) row.getChildAt(2)).setTextColor(Color.parseColor("#666666"));
            ((TextView) row.getChildAt(3)).setTextColor(Color.parseColor("#999999"));
        }
        HotelCommentNotifyDetailModel notify = getItem(position);
        setText((TextView) row.getChildAt(0), notify.hotelName);
        setText((TextView) row.getChildAt(1), notify.usefulDescription);
        setText((TextView) row.getChildAt(2), notify.content);
        setText((TextView) row.getChildAt(3), notify.createDate);
        return row;
    }

    // hotelName and usefulDescription are optional, so an empty one takes no line.
    private static void setText(TextView view, String text) {
        // Visibility is set again on every bind because a recycled row may still have a line
        // hidden from an earlier item. For example, an item with an empty hotelName hides child 0,
        // and the next item with a name shows it again.
        view.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
        view.setText(text);
    }
}
