/*
 * Drives an integer price slider and its text label from city slider settings and a filter group.
 * bindView finds the bar and tip views, and bindData then sets the bar's minimum, step and top,
 * where the top includes two extra steps as an "and above" zone. bindData also restores any
 * selected price node through updateRangeSelect, which parses a "min|max" value. When the bar
 * reports a change, onRangeChanged writes the chosen range back into the group's price range node,
 * toggles the unlimited node, refreshes an optional adapter, logs a trace and calls an optional
 * end listener. bindView must run before bindData, because bindData returns early while the bar is
 * still null.
 */
package ctrip.android.hotel.view.common.widget.RangeSelectBar;

import android.content.Context;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.hotel.common.FilterUtils;
import ctrip.android.hotel.contract.HotelPriceIntervalFilterResponse;
import ctrip.android.hotel.contract.R;
import ctrip.android.hotel.framework.filter.FilterGroup;
import ctrip.android.hotel.framework.filter.FilterNode;
import ctrip.android.hotel.framework.filter.FilterViewModelData;
import ctrip.android.hotel.framework.filter.UnlimitedFilterNode;
import ctrip.android.hotel.framework.model.citylist.HotelCity;
import ctrip.foundation.util.StringUtil;
import ctrip.foundation.util.UBTLogUtil;

import java.util.HashMap;

/**
 * 上下限均为整型的RangeSelectBar 控制bar及标签的Holder
 */
public class HotelRangeSelectBarHolder implements HotelRangeSelectBar.OnRangeChangedListener {

    /**
     * Set by bindView; while it is null, bindData, updateRangeSelect and reset leave the bar
     * untouched.
     */
    private HotelRangeSelectBar rangeSelectBar;
    private TextView tipView;
    private Context context;

    private HotelPriceIntervalFilterResponse priceIntervalResponse;//价格区间数据源
    private int minValue;//滑块最小值
    /**
     * Top of the bar, including the two-step band above the city slider maximum; a right value
     * equal to it means "no upper limit" and is written as "max".
     */
    private int maxValue;//滑块最大值

    private boolean isExtended;//是否为扩展条件
    /**
     * Step taken from the city in bindData; cellUnit is set to the same value and is also used to
     * locate the "and above" band in formatRange.
     */
    private int cellValue;// 滑块最小单位

    /**
     * Node whose range is shown after bindData, chosen from the group's selected children or by
     * key lookup.
     */
    private FilterNode selectedNode;

    private final String currencySymbol = "¥";
    private int normalMaxValue = 1000;
    private int extendedMaxValue = 1800;
    /**
     * Starts at 50, but bindData replaces it with the city step before the bar's range is set.
     */
    private int cellUnit = 50;
    private FilterGroup filterGroup;

    /**
     * Optional list adapter that is notified after each slider change, so an outer list can show
     * the new selection.
     */
    private BaseAdapter needRefreshAdapter;
    private boolean viewTotalPrice = false;//是否是查看全包价

    public HotelRangeSelectBarHolder() {

    }

    public void setIsViewTotalPrice(boolean isViewTotalPrice) {
        // When ASMUtils returns an interface for this class key and index 1, the call is handed to
        // it with its arguments boxed (booleans as bytes) and this body is skipped. Every method
        // in this file starts with the same check under its own index.
        if (ASMUtils.getInterface("7e4931aeaa9aa80ac0d7e632e50e7c4a", 1) != null) {
            ASMUtils.getInterface("7e4931aeaa9aa80ac0d7e632e50e7c4a", 1).accessFunc(1, new Object[]{new Byte(isViewTotalPrice ? (byte) 1 : (byte) 0)}, this);
            return;
        }
        this.viewTotalPrice = isViewTotalPrice;
    }

    public void bindView(View rangeSelectBar) {
        if (ASMUtils.getInterface("7e4931aeaa9aa80ac0d7e632e50e7c4a", 2) != null) {
            ASMUtils.getInterface("7e4931aeaa9aa80ac0d7e632e50e7c4a", 2).accessFunc(2, new Object[]{rangeSelectBar}, this);
            return;
        }
        if (rangeSelectBar == null || rangeSelectBar.getContext() == null) {
            return;
        }
        // The passed view is a container; the bar and the tip label are looked up inside it by id,
        // and its context is kept for styling.
        this.rangeSelectBar = (HotelRangeSelectBar) rangeSelectBar.findViewById(R.id.hotel_range_select_bar);
        tipView = (TextView) rangeSelectBar.findViewById(R.id.hotel_range_select_bar_tip);
        context = rangeSelectBar.getContext();
    }

    public void bindData(HotelPriceIntervalFilterResponse data) {
        if (ASMUtils.getInterface("7e4931aeaa9aa80ac0d7e632e50e7c4a", 3) != null) {
            ASMUtils.getInterface("7e4931aeaa9aa80ac0d7e632e50e7c4a", 3).accessFunc(3, new Object[]{data}, this);
            return;
        }
        priceIntervalResponse = data;
        // Re-runs the full bind with the flag and group stored by the earlier call and a null
        // city; if no group has been stored yet, the three-argument bindData returns at once.
        bindData(isExtended, filterGroup, null);
    }

    public void bindData(boolean isExtendedFilter, FilterGroup filterGroup, HotelCity city) {
        if (ASMUtils.getInterface("7e4931aeaa9aa80ac0d7e632e50e7c4a", 4) != null) {
            ASMUtils.getInterface("7e4931aeaa9aa80ac0d7e632e50e7c4a", 4).accessFunc(4, new Object[]{new Byte(isExtendedFilter ? (byte) 1 : (byte) 0), filterGroup, city}, this);
            return;
        }
        // Without a bound bar or a group there is nothing to configure, and the stored flag and
        // group stay unchanged.
        if (rangeSelectBar == null || filterGroup == null) {
            return;
        }
        this.isExtended = isExtendedFilter;
        this.filterGroup = filterGroup;

        rangeSelectBar.setVisibility(View.VISIBLE);
        if (tipView != null) {
            tipView.setVisibility(View.VISIBLE);
        }
        maxValue = isExtended ? extendedMaxValue : normalMaxValue;

        maxValue += cellUnit * 2;

        //最小值、最大值取城市数据
        minValue = FilterUtils.getSliderMinValue(city);
        //最小单位取数据中步长
        cellValue = FilterUtils.getSliderCellValue(city);
        cellUnit = cellValue;
        // Replaces the top computed just above with the city slider maximum.
        maxValue = FilterUtils.getSliderMaxValue(city);

        // Adds two steps on top, e.g. city maximum 1000 with step 50 gives a bar top of 1100;
        // right values in the band above 1000 are labelled "以上".
        maxValue += cellUnit * 2;

        //扩展条件且查看全包价时，最大值取筛选组数据
        if (isExtendedFilter && viewTotalPrice) {
            cellUnit = cellValue;
            maxValue = FilterUtils.getSliderCellValue(filterGroup);
            maxValue += cellUnit * 2;
        }

        rangeSelectBar.setOnRangeChangedListener(this);
        // The range is set before any thumb positions are restored below, so the positions fall
        // inside the new bounds.
        rangeSelectBar.setRange(minValue, maxValue, cellUnit);

        //初始化时，查找已选中的价格区间筛选项，若存在则显示
        selectedNode = null;
        // Cleared first so that a node from an earlier bind is not reused; the loop leaves the
        // last selected child, and the key lookup is only a fallback.
        if (filterGroup.getSelectedChildren() != null) {
            for (FilterNode node : filterGroup.getSelectedChildren()) {
                selectedNode = node;
            }
        }
        if (selectedNode == null) {
            selectedNode = FilterUtils.findNode("15|Range", filterGroup);
        }
        // Only a node that is actually selected moves the thumbs; otherwise the bar keeps the
        // positions it already had.
        if (null != selectedNode && selectedNode.isSelected()) {
            updateRangeSelect(selectedNode);
        }
    }

    //本RangeSelectBar中选择价格区间，刷新外边列表
    public void setNeedRefreshAdapter(BaseAdapter needRefreshListView) {
        if (ASMUtils.getInterface("7e4931aeaa9aa80ac0d7e632e50e7c4a", 5) != null) {
            ASMUtils.getInterface("7e4931aeaa9aa80ac0d7e632e50e7c4a", 5).accessFunc(5, new Object[]{needRefreshListView}, this);
            return;
        }
        this.needRefreshAdapter = needRefreshListView;
    }

    public void updateRangeSelect(FilterNode selectedNode) {
        if (ASMUtils.getInterface("7e4931aeaa9aa80ac0d7e632e50e7c4a", 6) != null) {
            ASMUtils.getInterface("7e4931aeaa9aa80ac0d7e632e50e7c4a", 6).accessFunc(6, new Object[]{selectedNode}, this);
            return;
        }
        // A node without a parent, or any node when the bar is not bound, is ignored.
        if (rangeSelectBar == null || selectedNode == null || selectedNode.getParent() == null) {
            return;
        }
        // Non-price nodes are ignored, so callers can pass any node from the group.
        if (!FilterUtils.isPriceFilterNode(selectedNode)) {
            return;
        }

        int minVal = 0;
        // These defaults cover the full bar and are used for the unlimited node, which also clears
        // the label.
        int maxVal = maxValue;
        boolean isSelectPriceUnlimited = selectedNode instanceof UnlimitedFilterNode;
        if (isSelectPriceUnlimited) {
            //不限节点格式返回“”
            updateTipArea("");
        } else {
            //选中具体价格区间节点
            //非筛选类型返回
            if (!(selectedNode.getData() instanceof FilterViewModelData)) {
                // Only nodes carrying FilterViewModelData hold a range value; other data leaves
                // the bar and the label as they were.
                return;
            }
            FilterViewModelData viewModelData = (FilterViewModelData) selectedNode.getData();

            String filterValue = "";
            if (viewModelData != null && viewModelData.realData != null && viewModelData.realData.data != null
                    && !StringUtil.isEmpty(viewModelData.realData.data.value)) {
                filterValue = viewModelData.realData.data.value;
            }

            // e.g. value "200|500" gives thumbs at 200 and 500 and the label "¥200-500".
            RangeValue range = parseRange(filterValue);
            minVal = range.min;
            maxVal = range.max;
            updateTipArea(formatRange(minVal, maxVal));
        }
        rangeSelectBar.setSelectedRange(minVal, maxVal);
    }

    /**
     * Splits "min|max". An empty value, or one that does not have exactly two parts, gives the
     * full range 0..maxValue. An empty left part reads as 0, and a right part that FilterUtils
     * recognizes as its max marker reads as maxValue, so "300|max" gives 300..maxValue.
     */
    private RangeValue parseRange(String selectedRangeValue) {
        if (ASMUtils.getInterface("7e4931aeaa9aa80ac0d7e632e50e7c4a", 7) != null) {
            return (RangeValue) ASMUtils.getInterface("7e4931aeaa9aa80ac0d7e632e50e7c4a", 7).accessFunc(7, new Object[]{selectedRangeValue}, this);
        }
        RangeValue range = new RangeValue();
        if (StringUtil.isEmpty(selectedRangeValue)) {
            return range;
        }
        String[] rangeValueArray = selectedRangeValue.split("\\|");
        if (rangeValueArray != null && rangeValueArray.length == 2) {
            range.min = StringUtil.emptyOrNull(rangeValueArray[0]) ? 0 : StringUtil.toInt(rangeValueArray[0]);
            range.max = FilterUtils.isPriceValueIsMaxString(rangeValueArray[1]) ? maxValue : StringUtil.toInt(rangeValueArray[1]);
        }
        return range;
    }

    public void updateTipArea(String tip) {
        if (ASMUtils.getInterface("7e4931aeaa9aa80ac0d7e632e50e7c4a", 8) != null) {
            ASMUtils.getInterface("7e4931aeaa9aa80ac0d7e632e50e7c4a", 8).accessFunc(8, new Object[]{tip}, this);
            return;
        }
        if (tipView == null) {
            return;
        }
        tipView.setTextColor(ContextCompat.getColor(tipView.getContext(), R.color.hotel_color_0086f6));
        // An empty tip hides the label rather than showing blank text.
        tipView.setVisibility(StringUtil.isEmpty(tip) ? View.GONE : View.VISIBLE);
        tipView.setText(tip);
    }

    @Override
    public void onRangeChanged(HotelRangeSelectBar rangeSelectBar, float leftValue, float rightValue, boolean isFromUser) {
        if (ASMUtils.getInterface("7e4931aeaa9aa80ac0d7e632e50e7c4a", 9) != null) {
            ASMUtils.getInterface("7e4931aeaa9aa80ac0d7e632e50e7c4a", 9).accessFunc(9, new Object[]{rangeSelectBar, leftValue, rightValue, new Byte(isFromUser ? (byte) 1 : (byte) 0)}, this);
            return;
        }
        if (filterGroup == null) {
            return;
        }
        // Rounds the float thumb values to whole numbers before they are compared with maxValue.
        int minValue = Math.round(leftValue);
        int maxValue = Math.round(rightValue);

        boolean isResetState = false;
        // Left thumb at 0 and right thumb at the top means no price limit, which is treated as a
        // reset.
        if (minValue == 0 && maxValue == this.maxValue) {
            isResetState = true;
        }

        String tip = formatRange(minValue, maxValue);
        //更新文本提示区
        updateTipArea(tip);
        //取出价格区间节点，设置标题及返参
        FilterNode priceRangeNode = FilterUtils.getPriceRangeNode(filterGroup);
        if (priceRangeNode != null && priceRangeNode.getData() instanceof FilterViewModelData) {
            FilterViewModelData viewModelData = (FilterViewModelData) priceRangeNode.getData();
            viewModelData.realData.data.title = tip;
            // A right value at the top is written as "max" so that parseRange maps it back to
            // maxValue; e.g. 200 and 1100 with a top of 1100 give "200|max".
            viewModelData.realData.data.value = String.valueOf(minValue) + "|" + (maxValue == this.maxValue ? "max" : String.valueOf(maxValue));
            priceRangeNode.setDisplayName(viewModelData.realData.data.title);
            // The range node is selected unless the state is a reset, and the unlimited node below
            // gets the opposite state, so only one of the two is selected.
            if (priceRangeNode.getParent() != null)
                priceRangeNode.getParent().requestSelect(priceRangeNode, !isResetState);
        }
        //重置逻辑
        FilterNode unlimitedNode = filterGroup.findUnlimitedNode();
        //更新不限状态
        if (unlimitedNode != null) {
            unlimitedNode.requestSelect(isResetState);
        }

        if (needRefreshAdapter != null) {
            needRefreshAdapter.notifyDataSetChanged();
        }

        HashMap<String, String> map = new HashMap<>();
        map.put("price", tip);
        // Logs the shown label under the "c_hotel_price_slider" trace key on every change.
        UBTLogUtil.logDevTrace("c_hotel_price_slider", map);

        if (rangeChangedEndListener != null) {
            rangeChangedEndListener.onRangeChangedEnd();
        }
    }

    //价格文字提示
    private String formatRange(int minValue, int maxValue) {
        if (ASMUtils.getInterface("7e4931aeaa9aa80ac0d7e632e50e7c4a", 10) != null) {
            return (String) ASMUtils.getInterface("7e4931aeaa9aa80ac0d7e632e50e7c4a", 10).accessFunc(10, new Object[]{minValue, maxValue}, this);
        }
        StringBuilder tip = new StringBuilder();
        // The threshold is the top minus two steps; with a top of 1100 and step 50 it is 1000.
        // Then (200,1100) gives "¥200以上", (200,600) gives "¥200-600", (0,600) gives "¥600以下", and
        // (0,1100) matches no branch and gives an empty string, which hides the label.
        if (maxValue > this.maxValue - cellUnit * 2 && minValue > 0) {
            tip.append("¥").append(minValue).append("以上");
        } else if (maxValue <= this.maxValue - cellUnit * 2 && minValue > 0) {
            tip.append("¥").append(minValue).append("-").append(maxValue);
        } else if (maxValue <= this.maxValue - cellUnit * 2 && minValue == 0) {
            tip.append("¥").append(maxValue).append("以下");
        }
        return tip.toString();
    }

    /**
     * 设置样式
     */
    public void setPeacookStyle() {
        if (ASMUtils.getInterface("7e4931aeaa9aa80ac0d7e632e50e7c4a", 11) != null) {
            ASMUtils.getInterface("7e4931aeaa9aa80ac0d7e632e50e7c4a", 11).accessFunc(11, new Object[0], this);
            return;
        }
        if (tipView != null) {
            // Uses the context stored by bindView; tipView and rangeSelectBar are only non-null
            // after bindView has stored it.
            tipView.setTextColor(context.getResources().getColor(R.color.hotel_color_0086f6));
        }
        if (rangeSelectBar != null) {
            int verticalLineColor = context.getResources().getColor(R.color.hotel_color_d9deea);
            int chosenAreaLineColor = context.getResources().getColor(R.color.hotel_color_0086f6);
            int selectedTextColor = context.getResources().getColor(R.color.hotel_color_384050);
            int normalTextColor = context.getResources().getColor(R.color.hotel_color_9499a6);
            int txtColor = context.getResources().getColor(R.color.hotel_color_384050);
            rangeSelectBar.setThumbResource(R.drawable.range_select_bar_slide_pk_bg, R.drawable.range_select_bar_bg);
            rangeSelectBar.setLineStyle(verticalLineColor, chosenAreaLineColor, normalTextColor, txtColor, selectedTextColor);
        }
    }

    public void reset() {
        if (ASMUtils.getInterface("7e4931aeaa9aa80ac0d7e632e50e7c4a", 12) != null) {
            ASMUtils.getInterface("7e4931aeaa9aa80ac0d7e632e50e7c4a", 12).accessFunc(12, new Object[0], this);
            return;
        }
        // Clears the label and moves the thumbs to the full range; filter nodes, the adapter and
        // listeners are not touched.
        updateTipArea("");
        if (rangeSelectBar != null) {
            rangeSelectBar.setSelectedRange(0, maxValue);
        }
    }

    //供使用方设置 滑动结束的回调事件
    public interface OnRangeChangedEnd {
        void onRangeChangedEnd();
    }

    /**
     * Called at the end of every onRangeChanged that reaches past the group check.
     */
    private OnRangeChangedEnd rangeChangedEndListener;

    public void setRangeChangedEndCallBack(OnRangeChangedEnd rangeChangedEndListener) {
        if (ASMUtils.getInterface("7e4931aeaa9aa80ac0d7e632e50e7c4a", 13) != null) {
            ASMUtils.getInterface("7e4931aeaa9aa80ac0d7e632e50e7c4a", 13).accessFunc(13, new Object[]{rangeChangedEndListener}, this);
            return;
        }
        this.rangeChangedEndListener = rangeChangedEndListener;
    }

    /**
     * Inner class, so the default max reads the holder's maxValue at the moment each RangeValue is
     * created.
     */
    private class RangeValue {
        public int min = 0;
        public int max = maxValue;
    }

}
