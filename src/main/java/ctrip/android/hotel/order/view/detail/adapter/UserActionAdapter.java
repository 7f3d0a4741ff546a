package ctrip.android.hotel.order.view.detail.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import ctrip.android.hotel.order.bean.viewmodel.HotelOrderDetailUserActionViewModel;
import ctrip.foundation.util.StringUtil;

/**
 * The grid of actions on the order detail page ("self help": change, cancel, arrive later,
 * extend, review...): each cell shows the action's icon and title, and its remark when given.
 * Expandable grids show the first two actions until expanded. The comment type says which review
 * action is offered (write or append).
 */
public class UserActionAdapter extends BaseAdapter {

    private static final int FOLDED_COUNT = 2;

    private final Context context;
    private final List<HotelOrderDetailUserActionViewModel> actions = new ArrayList<>();
    private boolean expandable;
    private boolean expanded;
    private int commentType;

    public UserActionAdapter(Context context) {
        this.context = context;
    }

    public UserActionAdapter setExpandable(boolean expandable) {
        this.expandable = expandable;
        return this;
    }

    /** shows all actions of an expandable grid (or only the first two again) */
    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
        notifyDataSetChanged();
    }

    public UserActionAdapter setData(List<HotelOrderDetailUserActionViewModel> data) {
        actions.clear();
        if (data != null) {
            actions.addAll(data);
        }
        notifyDataSetChanged();
        return this;
    }

    public UserActionAdapter setCommentType(int commentType) {
        this.commentType = commentType;
        return this;
    }

    public int getCommentType() {
        return commentType;
    }

    @Override
    public int getCount() {
        if (expandable && !expanded) {
            return Math.min(FOLDED_COUNT, actions.size());
        }
        return actions.size();
    }

    @Override
    public HotelOrderDetailUserActionViewModel getItem(int position) {
        return actions.get(position);
    }

    @Override
    public long getItemId(int position) {
        return getItem(position).viewId;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView cell = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        HotelOrderDetailUserActionViewModel action = getItem(position);
        cell.setId(action.viewId);
        cell.setGravity(Gravity.CENTER);
        String text = StringUtil.emptyOrNull(action.remarkTitle) ? action.hintTitle : action.hintTitle + "\n" + action.remarkTitle;
        cell.setText(text);
        if (action.drawableId != 0) {
            cell.setCompoundDrawablesWithIntrinsicBounds(0, action.drawableId, 0, 0);
        }
        cell.setSelected(action.isSelected);
        return cell;
    }
}
