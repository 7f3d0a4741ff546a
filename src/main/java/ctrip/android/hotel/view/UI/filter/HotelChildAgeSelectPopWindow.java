/*
 * Shows a bottom-anchored popup with a grid for picking one child's age, then reports the choice
 * back to the caller. The constructor finds the age group for the given child index inside the
 * filter tree and binds its nodes to the grid adapter. showPopWindow slides the content in, and
 * every close path goes through the overridden dismiss. That dismiss plays an exit animation first
 * and closes the window only when the animation ends. A tap on an unselected age selects it,
 * notifies the listener with the child index and then closes the popup.
 */
package ctrip.android.hotel.view.UI.filter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.List;

import ctrip.android.hotel.contract.R;
import ctrip.android.hotel.framework.filter.FilterGroup;
import ctrip.android.hotel.framework.filter.FilterNode;
import ctrip.android.hotel.viewmodel.filter.FilterRoot;
import ctrip.android.hotel.framework.filter.UnlimitedFilterNode;
import ctrip.business.util.DeviceInfoUtil;
import ctrip.foundation.util.StringUtil;
import ctrip.foundation.util.UBTLogUtil;

public class HotelChildAgeSelectPopWindow extends PopupWindow {
    private Context context;
    private View anchorView, contentView;
    private FilterGroup filterGroup;
    private IChildAgeSelected listener;
    /**
     * Position of this child among the age groups under the child-age filter node; it picks the
     * group here and is echoed back in the callback.
     */
    public int mChildSelectedIndex;
    private TextView priceView;
    /**
     * Shown only in light style and only when non-empty; see buildContentView.
     */
    private String subTitle = "";
    private TextView subTitleView;
    private boolean lightStyle = false;

    public HotelChildAgeSelectPopWindow(Activity activity, int index, FilterRoot filterRoot,
                                        IChildAgeSelected listener, String subTitle, boolean lightStyle) {
        this.context = activity;
        this.mChildSelectedIndex = index;
        this.listener = listener;
        // Must run before buildContentView, because the adapter is bound to filterGroup there; a
        // null group just leaves the grid empty.
        filterGroup = findAgeGroup(mChildSelectedIndex, filterRoot);
        this.subTitle = subTitle;
        this.lightStyle = lightStyle;
        setContentView(buildContentView());
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // The translucent backdrop covers the full-screen window that showPopWindow sets up,
        // behind the bottom-aligned content.
        setBackgroundDrawable(new ColorDrawable(Color.parseColor("#B0000000")));
        setOutsideTouchable(true);
        setFocusable(true);
    }

    /**
     * Wraps the inflated panel in a full-size FrameLayout so that taps on the area around the
     * panel reach the layout's click listener and close the popup.
     */
    private View buildContentView() {
        FrameLayout layout = new FrameLayout(context);
        layout.setFocusable(true);
        layout.setFocusableInTouchMode(true);
        //程序实现的只是一个浮层
        contentView = LayoutInflater.from(context).inflate(R.layout.hotel_child_age_select_popup_layout, null);
        priceView = (TextView) contentView.findViewById(R.id.filter_price);
        if (lightStyle) {
            contentView.setBackgroundColor(Color.parseColor("#FFFFFF"));
            priceView.setTextColor(Color.parseColor("#333333"));
        }
        subTitleView = (TextView) contentView.findViewById(R.id.sub_title_tv);
        // The subtitle needs both light style and a non-empty string; otherwise the view keeps the
        // visibility it has in the layout.
        if (lightStyle && !StringUtil.emptyOrNull(subTitle)) {
            subTitleView.setText(subTitle);
            subTitleView.setVisibility(View.VISIBLE);
        }
        GridView grid = (GridView) contentView.findViewById(R.id.hotel_child_age_grid);
        grid.setOnItemClickListener(itemClickListener);
        ChildAgeAdapter adapter = new ChildAgeAdapter(context);
        grid.setAdapter(adapter);
        // Binding the group after setAdapter fills the adapter from the group's children in the
        // order that getChildren(true) returns.
        adapter.setGroup(filterGroup);
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HotelChildAgeSelectPopWindow.this.dismiss();
            }
        });
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // Bottom gravity pins the panel to the screen bottom while the rest of the frame stays
        // transparent and tappable.
        params.gravity = Gravity.BOTTOM;
        layout.addView(contentView, params);
        return layout;
    }

    public void setAnchorView(View anchorView) {
        this.anchorView = anchorView;
    }

    /**
     * setAnchorView must be called first, since showAtLocation needs a view attached to a window
     * to place the popup.
     */
    public void showPopWindow() {
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setWindowLayoutMode(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        showAtLocation(anchorView, Gravity.BOTTOM, 0, 0);
        contentView.setFocusable(true);
        contentView.setFocusableInTouchMode(true);
        // The entry animation is started without a dismiss listener, so the popup stays open after
        // it ends.
        startAnimation(contentView, R.anim.common_hotel_popwindow_in, false);
    }

    /**
     * Every close, whether by backdrop tap or item click, runs the exit animation instead of
     * closing at once; the real close happens in DismissAnimationListener.
     */
    @Override
    public void dismiss() {
        startAnimation(contentView, R.anim.common_hotel_popwindow_out, true);
    }

    private void startAnimation(View v, int anim_id, boolean doDismiss) {
        Animation animation = AnimationUtils.loadAnimation(context, anim_id);
        // Keeping the last frame stops the panel from snapping back into view between the end of
        // the exit animation and the window actually closing.
        animation.setFillAfter(true);
        if (doDismiss) {
            animation.setAnimationListener(new DismissAnimationListener());
        }
        v.startAnimation(animation);
    }

    /**
     * 儿童年龄选择列表的ItemClick事件
     */
    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        // A node that is already selected only closes the popup, so tapping the current age fires
        // no callback.
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            UBTLogUtil.logDevTrace("c_child_age", null);
            ChildAgeAdapter adapter = (ChildAgeAdapter) parent.getAdapter();
            FilterGroup currentFilterGroup = adapter.getGroup();
            FilterNode currentFilterNode = adapter.getItem(position);
            if (currentFilterNode.isSelected()) {
                HotelChildAgeSelectPopWindow.this.dismiss();
                return;
            }
            // Unlimited nodes and single-choice groups count as selectable in any state; for an
            // unselected node the check lets selection go ahead.
            boolean canSelectUnLimit = (currentFilterNode instanceof UnlimitedFilterNode) || currentFilterGroup.isSingleChoice();
            boolean cannotSelect = currentFilterNode.isSelected() && !canSelectUnLimit;
            if (!cannotSelect) {
                // Here the node is unselected, so it is asked to become selected; the group's own
                // rules decide what happens to its siblings.
                currentFilterNode.requestSelect(!currentFilterNode.isSelected());
                adapter.notifyDataSetChanged();
                // The listener gets the child index from the constructor and the tapped node, for
                // example index 1 when picking the second child's age.
                if (listener != null) {
                    listener.onChildAgeSelected(mChildSelectedIndex, currentFilterNode);
                }
                HotelChildAgeSelectPopWindow.this.dismiss();
            }
        }
    };

    private class DismissAnimationListener implements Animation.AnimationListener {
        @Override
        public void onAnimationStart(Animation animation) {
        }

        @Override
        public void onAnimationEnd(Animation animation) {
            // A new Handler on the current thread's looper defers the real close until after the
            // animation callback has returned.
            Handler mHandler = new Handler();
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    // The check skips super.dismiss when the window has already closed, for
                    // example when two exit animations were started and both end.
                    if (isShowing()) {
                        HotelChildAgeSelectPopWindow.super.dismiss();
                    }
                }
            });
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
        }
    }

    private static class ItemHolder {
        TextView textView;
    }

    /**
     * 儿童年龄选择列表适配器
     */
    private static class ChildAgeAdapter extends ArrayAdapter<FilterNode> {

        /**
         * Keeps the group so the click handler can read it back through getGroup.
         */
        private FilterGroup group;

        public ChildAgeAdapter(Context context) {
            // -1 means no item layout resource; getView inflates its own rows.
            super(context, -1);
        }

        public void setGroup(FilterGroup group) {
            this.group = group;
            // Clearing first means rebinding replaces the items rather than appending to them.
            clear();
            if (group != null) {
                List<FilterNode> nodes = group.getChildren(true);
                for (FilterNode node : nodes) {
                    add(node);
                }
            }
        }

        public FilterGroup getGroup() {
            return this.group;
        }

        /**
         * GridView Item View
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ItemHolder holder;
            // Recycled views carry their ItemHolder in the tag, so the lookup of the text view
            // happens only once per row.
            if (convertView == null) {
                holder = new ItemHolder();
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.hotel_filter_overseas_checkin_num, null);
                // Every cell gets a fixed height of 35 dp, converted to pixels for the current
                // screen density.
                int height = DeviceInfoUtil.getPixelFromDip(35.0F);
                convertView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
                holder.textView = (TextView) convertView.findViewById(R.id.text);
                convertView.setTag(holder);
            } else {
                holder = (ItemHolder) convertView.getTag();
            }

            FilterNode node = getItem(position);
            holder.textView.setText(node.getDisplayName());
            holder.textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
            // Selection state sets the background, the text color and the view's selected flag, so
            // the grid shows the node's current state after notifyDataSetChanged.
            if (node.isSelected()) {
                holder.textView.setBackgroundResource(R.drawable.room_num_background_selected_b);
                holder.textView.setTextColor(0xff4288ff);
            } else {
                holder.textView.setBackgroundResource(R.drawable.room_num_background_normal_b);
                holder.textView.setTextColor(0xff384050);
            }
            convertView.setSelected(node.isSelected());
            return convertView;
        }
    }

    /**
     * Returns null when the root has no group named filter_child_age; otherwise it takes the child
     * at the given index and casts it to a group.
     */
    private FilterGroup findAgeGroup(int index, FilterRoot filterRoot) {
        FilterNode filterNode = filterRoot.getChild("filter_child_age");
        FilterGroup result = null;
        FilterGroup roomNumberGroup = null;
        if (null != filterNode && filterNode instanceof FilterGroup) {
            roomNumberGroup = (FilterGroup) filterNode;
        }

        if (roomNumberGroup != null) {
            List<FilterNode> list = roomNumberGroup.getChildren(true);
            // An index outside the group's child list throws, and a child that is not a
            // FilterGroup fails the cast.
            result = (FilterGroup) list.get(index);
        }
        return result;
    }

    /**
     * 儿童年龄选择回调接口
     */
    public interface IChildAgeSelected {
        /**
         * childNumIndex is the index passed to the constructor, and selectedNode is the node that
         * was just selected.
         */
        void onChildAgeSelected(int childNumIndex, FilterNode selectedNode);
    }
}
