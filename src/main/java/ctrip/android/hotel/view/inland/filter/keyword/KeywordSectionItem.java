package ctrip.android.hotel.view.inland.filter.keyword;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import ctrip.android.hotel.view.common.widget.pinnedHeader.PinnedHeaderAdapter;
import ctrip.android.hotel.view.common.widget.pinnedHeader.PinnedHeaderItem;

/**
 * Header of a section of the suggestion list ("current city", "other areas"): its title, shown
 * only while the section has suggestions.
 */
public class KeywordSectionItem implements PinnedHeaderItem.GroupClickListener {

    private final String title;
    private final BaseAdapter adapter;

    public KeywordSectionItem(Fragment fragment, String title, BaseAdapter adapter) {
        this.title = title;
        this.adapter = adapter;
    }

    @Override
    public boolean hasHeader() {
        return adapter.getCount() > 0;
    }

    @Override
    public View onHeaderCreate(View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false);
        }
        ((TextView) convertView.findViewById(android.R.id.text1)).setText(title);
        return convertView;
    }

    @Override
    public void onGroupClick(PinnedHeaderAdapter pinnedAdapter, PinnedHeaderItem item, View header) {
        // The title is not a suggestion: tapping it picks nothing.
    }
}
