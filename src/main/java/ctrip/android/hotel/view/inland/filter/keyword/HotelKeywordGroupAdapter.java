/*
 * Flattens keyword groups into one row list and shows it as two view types on the same built-in
 * one-line layout. setKeywordGroups rebuilds the rows and refreshes the list. getItemViewType and
 * getView tell a row's kind by whether it is a FilterSimpleDataModel, so any other row counts as a
 * title. A tapped keyword is logged and then handed to the hosting activity, which is why the
 * context must be a HotelKeywordActivity: it is cast to one on every tap.
 */
package ctrip.android.hotel.view.inland.filter.keyword;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import ctrip.android.hotel.common.logubt.HotelActionLogUtil;
import ctrip.android.hotel.framework.model.FilterSimpleDataModel;
import ctrip.android.hotel.viewmodel.filter.model.HotelKeywordGroupViewModel;
import ctrip.business.citylist.CityModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The hot keyword groups of the keyword page: each group's title followed by its keywords. Tapping
 * a keyword returns it from the page (the context must be the HotelKeywordActivity).
 */
public class HotelKeywordGroupAdapter extends BaseAdapter {

    /**
     * View type ids must stay within 0 and 1, because getViewTypeCount reports 2.
     */
    private static final int TYPE_TITLE = 0;
    private static final int TYPE_KEYWORD = 1;

    private final Context context;
    /** group titles (String) and keywords (FilterSimpleDataModel) in the order shown */
    private final List<Object> rows = new ArrayList<Object>();

    public HotelKeywordGroupAdapter(Context context) {
        this.context = context;
    }

    /** Shows the groups (for the page's category and city); a null list shows none. */
    public void setKeywordGroups(List<HotelKeywordGroupViewModel> groups, int categoryType, CityModel cityModel) {
        // The old rows are dropped first, so each call replaces the list rather than adding to it.
        // categoryType and cityModel play no part in building the rows.
        rows.clear();
        if (groups != null) {
            for (HotelKeywordGroupViewModel group : groups) {
                // A null group, or one without keywords, adds nothing, not even its title, so a
                // title never stands alone. For example, groups A (2 keywords), B (empty) and C (1
                // keyword) give 5 rows: "A", k1, k2, "C", k3.
                if (group == null || group.keywordItemList == null || group.keywordItemList.isEmpty()) {
                    continue;
                }
                // A null title becomes an empty string, so the row is still a title and the String
                // cast in getView holds.
                rows.add(group.groupTitle == null ? "" : group.groupTitle);
                rows.addAll(group.keywordItemList);
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return rows.size();
    }

    @Override
    public Object getItem(int position) {
        return rows.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        return rows.get(position) instanceof FilterSimpleDataModel ? TYPE_KEYWORD : TYPE_TITLE;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Both row types share this layout, so a recycled view can carry the other type's
            // click state; each branch below resets it.
            convertView = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false);
        }
        TextView textView = (TextView) convertView.findViewById(android.R.id.text1);
        Object row = rows.get(position);
        if (row instanceof FilterSimpleDataModel) {
            final FilterSimpleDataModel keyword = (FilterSimpleDataModel) row;
            textView.setText(keyword.dataName);
            // A new listener on each bind captures this row's keyword, so a recycled view never
            // acts for the row it showed before.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    HotelActionLogUtil.logTrace("o_hotel_keyword", keyword);
                    ((HotelKeywordActivity) context).finishWithKeyword(keyword);
                }
            });
        } else {
            textView.setText((String) row);
            // setOnClickListener makes a view clickable even when given null, so clickability is
            // switched off after it and a title can't be tapped.
            convertView.setOnClickListener(null);
            convertView.setClickable(false);
        }
        return convertView;
    }
}
