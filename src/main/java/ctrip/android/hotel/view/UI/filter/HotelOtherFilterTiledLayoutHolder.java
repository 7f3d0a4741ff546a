/*
 * Builds a horizontal row of buttons, one per display node, inside the outer_filter_conditions
 * layout of a given root view, and keeps each button's selected look in step with its node.
 * setupOtherFilters draws the row and remembers rootView and filterTiledView, so reloadIfNeed can
 * redraw it later; until it has run, reloadIfNeed and refreshOtherFilterLayout have nothing to act
 * on. A tap toggles the tapped node and its counterpart in roomFilterRoot, then refreshes the
 * buttons and the tiled view and notifies both listeners. Each button carries its FilterNode as
 * its tag, which is how the click handler and refreshOtherFilterLayout find the node again.
 */
package ctrip.android.hotel.view.UI.filter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.hotel.common.FilterUtils;
import ctrip.android.hotel.contract.R;
import ctrip.android.hotel.framework.extension.color.HotelColorCompat;
import ctrip.android.hotel.framework.filter.FilterGroup;
import ctrip.android.hotel.framework.filter.FilterNode;
import ctrip.android.hotel.framework.filter.UnlimitedFilterNode;
import ctrip.android.hotel.framework.view.pressdown.HotelPressDownButton;
import ctrip.android.hotel.view.common.drawable.HotelFilterDrawable;
import ctrip.android.hotel.view.common.widget.FilterItemView;
import ctrip.android.hotel.viewmodel.filter.room.HotelRoomFilterRoot;
import ctrip.business.util.DeviceInfoUtil;
import ctrip.foundation.util.UBTLogUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 公共筛选项复用代码。
 *
 */
public class HotelOtherFilterTiledLayoutHolder {

    /**
     * 公共筛选项
     */
    private FilterGroup fastFilterGroup;

    /**
     * 公共筛选项视图
     */
    private List<View> otherFilterViews;

    /**
     * The default instance is replaced by the constructor's root argument, which may be null.
     */
    private HotelRoomFilterRoot roomFilterRoot = new HotelRoomFilterRoot();

    private FilterItemView filterItemView;

    private View rootView;

    private FilterTiledView filterTiledView;

    private HotelOtherFilterTiledViewListener viewListener;

    /**
     * Nodes drawn as buttons, in list order; this list is separate from fastFilterGroup, which
     * only decides whether the row is shown at all.
     */
    private List<FilterNode> displayNodes = new ArrayList<>();

    private OnNodeClickClickListener nodeClickListener;

    private HorizontalScrollView scrollView;

    /**
     * Only stores state; no view exists until setupOtherFilters is called with the root view.
     */
    public HotelOtherFilterTiledLayoutHolder(List<FilterNode> nodes, FilterGroup filterGroup,
                                             HotelRoomFilterRoot root) {
        this.otherFilterViews = new ArrayList<>();
        this.fastFilterGroup = filterGroup;
        this.roomFilterRoot = root;
        this.displayNodes = nodes;
    }

    public void setHotelOtherFilterTiledViewListener(HotelOtherFilterTiledViewListener viewListener) {
        // In every method here, a non-null handler returned by ASMUtils.getInterface for this key
        // and index receives the call and the rest of the body is skipped.
        if (ASMUtils.getInterface("93e6eaf9caf940ded0d3afcdb8bdecef", 1) != null) {
            ASMUtils.getInterface("93e6eaf9caf940ded0d3afcdb8bdecef", 1).accessFunc(1, new Object[]{viewListener}, this);
            return;
        }
        this.viewListener = viewListener;
    }

    public void setDisplayFilterNodes(List<FilterNode> nodes) {
        if (ASMUtils.getInterface("93e6eaf9caf940ded0d3afcdb8bdecef", 2) != null) {
            ASMUtils.getInterface("93e6eaf9caf940ded0d3afcdb8bdecef", 2).accessFunc(2, new Object[]{nodes}, this);
            return;
        }
        // Only replaces the list; the buttons stay as they are until setupOtherFilters or
        // reloadIfNeed rebuilds the row.
        this.displayNodes = nodes;
    }

    public void refreshOtherFilterLayout() {
        if (ASMUtils.getInterface("93e6eaf9caf940ded0d3afcdb8bdecef", 3) != null) {
            ASMUtils.getInterface("93e6eaf9caf940ded0d3afcdb8bdecef", 3).accessFunc(3, new Object[0], this);
            return;
        }
        // Nothing has been built yet, or the row was rebuilt with no nodes.
        if (otherFilterViews == null || otherFilterViews.size() == 0) {
            return;
        }
        // Selection is read back from each button's tag node, so a change made elsewhere in the
        // filter tree shows up here without rebuilding the buttons.
        for (View view : otherFilterViews) {
            FilterNode node = (FilterNode) view.getTag();
            if (node == null) {
                continue;
            }
            view.setSelected(node.isSelected());
        }
    }

    public void reloadIfNeed() {
        if (ASMUtils.getInterface("93e6eaf9caf940ded0d3afcdb8bdecef", 4) != null) {
            ASMUtils.getInterface("93e6eaf9caf940ded0d3afcdb8bdecef", 4).accessFunc(4, new Object[0], this);
            return;
        }
        // Reads the group again from the root, since a selection can replace it; the row is only
        // redrawn if setupOtherFilters has already stored rootView.
        this.fastFilterGroup = roomFilterRoot.getRoomFastFilterGroup();
        if (rootView != null) {
            setupOtherFilters(rootView, filterTiledView, rootView.getContext());
        }
    }

    /**
     * 高亮公共筛选项Button
     */
    private void styleFilterButton(FilterNode node, boolean isDisable, HotelPressDownButton button) {
        if (ASMUtils.getInterface("93e6eaf9caf940ded0d3afcdb8bdecef", 5) != null) {
            ASMUtils.getInterface("93e6eaf9caf940ded0d3afcdb8bdecef", 5).accessFunc(5, new Object[]{node, new Byte(isDisable ? (byte) 1 : (byte) 0), button}, this);
            return;
        }
        if (button == null || button.getContext() == null) {
            return;
        }
        // Disabled buttons get gray text and the disabled background; enabled ones get a text
        // color that switches on the selected state.
        if (isDisable) {
            button.setTextColor(Color.parseColor("#cccccc"));
            button.setBackgroundDrawable(button.getContext().getResources().getDrawable(R.drawable.hotel_room_filter_item_disable_v2));
        } else {
            int[] colorstate = new int[]{HotelColorCompat.INSTANCE.parseColor("#ffffff"), HotelColorCompat.INSTANCE.parseColor("#333333")};
            // ColorStateList uses the first state set that matches, so state_selected must come
            // before the empty set that matches everything: a selected button gets #ffffff, any
            // other gets #333333.
            int[][] states = new int[2][];
            states[0] = new int[]{android.R.attr.state_selected};
            states[1] = new int[]{};
            ColorStateList list = new ColorStateList(states, colorstate);
            button.setBackgroundDrawable(new HotelFilterDrawable(button.getContext()));
            button.setTextColor(list);
        }
    }

    /**
     * 公共筛选项
     *
     * @param view
     */
    public void setupOtherFilters(View view, FilterTiledView filterTiledView, Context context) {
        if (ASMUtils.getInterface("93e6eaf9caf940ded0d3afcdb8bdecef", 6) != null) {
            ASMUtils.getInterface("93e6eaf9caf940ded0d3afcdb8bdecef", 6).accessFunc(6, new Object[]{view, filterTiledView, context}, this);
            return;
        }
        // Both are needed: view for the lookups, context to create the buttons.
        if (view == null || context == null) {
            return;
        }
        // Kept for reloadIfNeed, the delete icon resources and the click handler's tiled-view
        // refresh.
        this.rootView = view;
        this.filterTiledView = filterTiledView;
        scrollView = (HorizontalScrollView) view.findViewById(R.id.horizontal_scroller);
        final LinearLayout otherFilterLayout = (LinearLayout) view.findViewById(R.id.outer_filter_conditions);
        if (otherFilterLayout == null) {
            return;
        }
        // A missing or empty group hides the whole row and keeps the old buttons untouched.
        if (fastFilterGroup == null || fastFilterGroup.isEmpty(false)) {
            otherFilterLayout.setVisibility(View.GONE);
            return;
        }
        otherFilterLayout.setVisibility(View.VISIBLE);
        // The list and the layout are both cleared before rebuilding, so repeated setups never
        // leave duplicate buttons.
        if (otherFilterViews != null) {
            otherFilterViews.clear();
        }
        if (otherFilterLayout.getChildCount() > 0) {
            otherFilterLayout.removeAllViews();
        }
        // A null list leaves the row visible but empty.
        if (displayNodes == null) {
            return;
        }
        for (FilterNode node : displayNodes) {
            // The disabled state is decided against the room filter root, not against the node
            // alone.
            boolean isDisable = FilterUtils.isDisableNode(roomFilterRoot, node);
            HotelPressDownButton button = new HotelPressDownButton(context);
            styleFilterButton(node, isDisable, button);
            button.setPadding(DeviceInfoUtil.getPixelFromDip(8.0F), 0, DeviceInfoUtil.getPixelFromDip(8.0F), 0);
            // The height comes from a dimension resource, with 30dp as the fallback when resources
            // are missing.
            button.setHeight(context.getResources() != null ?
                    context.getResources().getDimensionPixelOffset(R.dimen.hotel_detail_filter_item_height)
                    : DeviceInfoUtil.getPixelFromDip(30.0F));
            button.setMinWidth(DeviceInfoUtil.getPixelFromDip(48.0F));
            button.setGravity(Gravity.CENTER);
            // The size is a pixel value converted from 12dp, so it ignores the user's font scale.
            button.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) DeviceInfoUtil.getPixelFromDip(12.0F));
            // Falls back to the common filter title when the display text is empty.
            String titleFilter = FilterUtils.getFilterDisplay(node);
            if (TextUtils.isEmpty(titleFilter)) {
                titleFilter = node.getCommonFilterDataFilterTitle();
            }
            button.setText(titleFilter);
            button.setSelected(node.isSelected());
            button.setTag(node);
            Drawable drawablea = null;
            // A selected node shows an 8dp delete icon on the right; setCompoundDrawables draws
            // only within bounds that are set, hence setBounds.
            if (node.isSelected()) {
                drawablea = this.rootView.getResources().getDrawable(R.drawable.hotel_filter_delete);
            }
            if (drawablea != null) {
                drawablea.setBounds(0, 0, DeviceInfoUtil.getPixelFromDip(8.0F), DeviceInfoUtil.getPixelFromDip(8.0F)); //设置边界
            }
            button.setCompoundDrawables(null, null, drawablea, null);
            // This replaces the text color that styleFilterButton set with the resource color
            // list, so disabled buttons have the gray put back just below.
            button.setTextColor(this.rootView.getContext().getResources().getColorStateList(R.color.hotel_room_filter_item_color));
            if (isDisable) {
                button.setTextColor(Color.parseColor("#cccccc"));
            }
            button.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            // Disabled buttons get no listener, so tapping them does nothing.
            button.setOnClickListener(isDisable ? null : itemClickListener);
            otherFilterLayout.addView(button);
            // After addView the LinearLayout has given the button its layout params, and the 8dp
            // right margin spaces neighbouring buttons.
            ViewGroup.LayoutParams lp = button.getLayoutParams();
            if (lp != null && lp instanceof LinearLayout.LayoutParams) {
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) lp;
                layoutParams.rightMargin = DeviceInfoUtil.getPixelFromDip(8.0F);
            } else {
                lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                ((LinearLayout.LayoutParams) lp).rightMargin = DeviceInfoUtil.getPixelFromDip(8.0F);
            }
            if (otherFilterViews == null) {
                otherFilterViews = new ArrayList<>();
            }
            otherFilterViews.add(button);
        }

        // The indicator shows only when the fast group has been opened and either it or the common
        // room filter group has a selection.
        filterItemView = (FilterItemView) rootView.findViewById(R.id.fiv_filter_item);
        filterItemView.setArrowDirection(0);
        filterItemView.showIndicator(fastFilterGroup.hasOpened() &&
                (roomFilterRoot.getCommonRoomFilterGroup().isSelected() || fastFilterGroup.isSelected()) ?
                View.VISIBLE : View.GONE);
        // Tapping the filter item header only asks the view listener to dismiss.
        filterItemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ASMUtils.getInterface("f2ed3fdcafc5a17559743fa73f55b82c", 1) != null) {
                    ASMUtils.getInterface("f2ed3fdcafc5a17559743fa73f55b82c", 1).accessFunc(1, new Object[]{v}, this);
                    return;
                }
                if (viewListener != null) {
                    viewListener.dismiss();
                }
            }
        });
    }

    public interface OnNodeClickClickListener {

        void onNodeClickClickListener(FilterNode node);
    }


    public void setOnNodeClickClickListener(OnNodeClickClickListener listener) {
        if (ASMUtils.getInterface("93e6eaf9caf940ded0d3afcdb8bdecef", 7) != null) {
            ASMUtils.getInterface("93e6eaf9caf940ded0d3afcdb8bdecef", 7).accessFunc(7, new Object[]{listener}, this);
            return;
        }
        this.nodeClickListener = listener;
    }

    /**
     * 公共过滤节点监听
     */
    private final View.OnClickListener itemClickListener = new View.OnClickListener() {
        // Logs the tap, toggles the node and then refreshes in this order: buttons, tiled view,
        // node listener, scroll position and finally selectFinish.
        @Override
        public void onClick(View view) {
            if (ASMUtils.getInterface("bd0471ac797e8c1469c3bb3b02b142a2", 1) != null) {
                ASMUtils.getInterface("bd0471ac797e8c1469c3bb3b02b142a2", 1).accessFunc(1, new Object[]{view}, this);
                return;
            }
            if (view == null) {
                return;
            }
            FilterNode node = (FilterNode) view.getTag();
            if (node == null) {
                return;
            }
            // The trace carries the filter name and, when a city model is known, its id and name.
            Map<String, Object> extendMap = new HashMap<>();
            extendMap.put("filtername", node.getDisplayName());
            if (roomFilterRoot != null && roomFilterRoot.getCityModel() != null) {
                extendMap.put("cityid", roomFilterRoot.getCityModel().cityID);
                extendMap.put("cityname", roomFilterRoot.getCityModel().cityName);
            }
            UBTLogUtil.logDevTrace("c_filter_item", extendMap);
            // A selected unlimited node cannot be cleared by tapping it again; the tap is logged
            // but changes nothing.
            if (node instanceof UnlimitedFilterNode && node.isSelected()) {
                return;
            }

            // The state is captured before the root is saved and the node is toggled, so both
            // nodes are set to the same opposite value.
            boolean isSelected = node.isSelected();
            if (roomFilterRoot != null) {
                roomFilterRoot.save();
            }
            // The displayed node and the node found in the root may be different objects, so both
            // are toggled; the fast group is then read again from the root.
            node.requestSelect(!isSelected);
            FilterNode targetNode = roomFilterRoot.findNode(node, false);
            if (targetNode != null) {
                targetNode.requestSelect(!isSelected);
                fastFilterGroup = roomFilterRoot.getRoomFastFilterGroup();
            }
            refreshOtherFilterLayout();
            if (filterTiledView != null) {
                filterTiledView.refresh();
            }
            if (nodeClickListener != null) {
                nodeClickListener.onNodeClickClickListener(node);
            }
            if (scrollView != null) {
                // Returns the row to its left edge and keeps the vertical offset as it was.
                scrollView.scrollTo(0, scrollView.getScrollY());
            }

            if (viewListener != null) {
                viewListener.selectFinish();
            }
        }
    };


    public interface HotelOtherFilterTiledViewListener {

        void dismiss();

        void selectFinish();
    }
}
