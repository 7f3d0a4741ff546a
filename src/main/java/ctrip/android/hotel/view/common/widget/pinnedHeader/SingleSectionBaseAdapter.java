package ctrip.android.hotel.view.common.widget.pinnedHeader;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

/**
 * A list of one section: first the header rows (getHeaderCount, drawn by getPinnedHeaderView),
 * then the item rows (getItemCount, drawn by getItemView). List positions run over both; item
 * positions handed to getItemView start at 0 after the headers.
 */
public abstract class SingleSectionBaseAdapter extends BaseAdapter {

    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM = 1;

    public abstract int getHeaderCount();

    public abstract int getItemCount();

    public abstract View getPinnedHeaderView(int position, View convertView, ViewGroup parent);

    public abstract View getItemView(int position, View convertView, ViewGroup parent);

    @Override
    public int getCount() {
        return getHeaderCount() + getItemCount();
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        return position < getHeaderCount() ? TYPE_HEADER : TYPE_ITEM;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int headerCount = getHeaderCount();
        if (position < headerCount) {
            return getPinnedHeaderView(position, convertView, parent);
        }
        return getItemView(position - headerCount, convertView, parent);
    }
}
