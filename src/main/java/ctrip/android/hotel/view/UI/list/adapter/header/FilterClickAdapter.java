package ctrip.android.hotel.view.UI.list.adapter.header;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import ctrip.android.hotel.framework.filter.FilterNode;
import ctrip.android.hotel.viewmodel.hotel.HotelListCacheBean;

/**
 * The conditions that can be deleted when a search found no hotel: one tappable item per
 * condition, its FilterNode as tag, handed to the delete listener. While a search runs the row
 * says so and its items can't be tapped.
 */
public class FilterClickAdapter extends FilterTagAdapter {

    private View.OnClickListener deleteConditionListener;
    private boolean loading;

    public FilterClickAdapter(Activity activity, HotelListCacheBean cacheBean) {
        super(activity, cacheBean);
    }

    public void setDeleteConditionListener(View.OnClickListener listener) {
        this.deleteConditionListener = listener;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    @Override
    List<FilterNode> getNodes() {
        return cacheBean.filterRoot.getSelectedLeafNodesForResultEmpty();
    }

    @Override
    public boolean hasHeader() {
        return cacheBean.hotelList.isEmpty() && super.hasHeader();
    }

    @Override
    public View onHeaderCreate(View convertView, ViewGroup parent) {
        LinearLayout row = (LinearLayout) super.onHeaderCreate(convertView, parent);
        for (int i = 0; i < row.getChildCount(); i++) {
            View item = row.getChildAt(i);
            item.setEnabled(!loading);
            item.setOnClickListener(deleteConditionListener);
        }
        if (loading) {
            TextView loadingView = new TextView(activity);
            loadingView.setText("加载中...");
            row.addView(loadingView);
        }
        return row;
    }
}
