/*
 * Supplies a comment group's pinned header to PinnedHeaderAdapter: whether the group has one, the
 * view showing its title, and what a tap on it does. Each instance is bound to one group and to
 * the activity whose context inflates the header row.
 */
package ctrip.android.hotel.view.inland.comment;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import ctrip.android.hotel.view.common.widget.pinnedHeader.PinnedHeaderAdapter;
import ctrip.android.hotel.view.common.widget.pinnedHeader.PinnedHeaderItem;
import ctrip.android.hotel.viewmodel.comment.viewmodel.HotelCommentGroupViewModel;

/**
 * The header row of a comment group, with the group's title (none when the title is empty).
 * Tapping it folds the group's comments away or shows them again.
 */
class GroupClickListener implements PinnedHeaderItem.GroupClickListener {

    final HotelCommentListActivity activity;
    final HotelCommentGroupViewModel group;

    GroupClickListener(HotelCommentListActivity activity, HotelCommentGroupViewModel group) {
        this.activity = activity;
        this.group = group;
    }

    @Override
    public boolean hasHeader() {
        // A null or empty title gives the group no header.
        return !TextUtils.isEmpty(group.groupTitle);
    }

    @Override
    public View onHeaderCreate(View convertView, ViewGroup parent) {
        if (convertView == null) {
            // A recycled header view is reused. Otherwise the platform's one-line row is inflated
            // without being attached, which leaves attaching to the adapter.
            convertView = LayoutInflater.from(activity).inflate(android.R.layout.simple_list_item_1, parent, false);
        }
        ((TextView) convertView.findViewById(android.R.id.text1)).setText(group.groupTitle);
        return convertView;
    }

    @Override
    public void onGroupClick(PinnedHeaderAdapter adapter, PinnedHeaderItem item, View header) {
        // The expanded state lives on the item, not here, and notifyDataSetChanged makes the list
        // rebuild so the group's rows appear or vanish.
        item.setExpanded(!item.isExpanded());
        adapter.notifyDataSetChanged();
    }
}
