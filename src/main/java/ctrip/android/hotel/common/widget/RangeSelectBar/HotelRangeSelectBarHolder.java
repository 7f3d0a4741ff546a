/*
 * Drives a two-thumb price slider in a filter panel and keeps it in step with a price FilterGroup.
 * bindView must run first to find the slider and tip text; bindData then sizes the slider from the
 * city, or from the group for an extended total-price range, and shows the group's selected price
 * node. When a thumb moves, onRangeChanged writes the range back into the group's price range node
 * as a title and a "start|end" value, selects or clears the group's unlimited node, refreshes the
 * adapter and logs the change. It then calls the end callback.
 */
package ctrip.android.hotel.common.widget.RangeSelectBar;

import android.content.Context;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.TextView;

import ctrip.android.hotel.common.FilterUtils;
import ctrip.android.hotel.contract.R;
import ctrip.android.hotel.view.common.widget.RangeSelectBar.HotelRangeSelectBar;
import ctrip.android.hotel.common.logubt.HotelActionLogUtil;
import ctrip.android.hotel.model.HotelPriceIntervalFilterResponse;
import ctrip.android.hotel.framework.model.citylist.HotelCity;
import ctrip.android.hotel.framework.filter.FilterGroup;
import ctrip.android.hotel.framework.filter.FilterNode;
import ctrip.android.hotel.framework.filter.FilterViewModelData;
import ctrip.android.hotel.framework.filter.UnlimitedFilterNode;
import ctrip.foundation.util.StringUtil;

import java.util.HashMap;

public class HotelRangeSelectBarHolder implements HotelRangeSelectBar.OnRangeChangedListener {

    private final String yuanSymbol = "¥";
    private Context context;
    private HotelRangeSelectBar rangeSelectBar;
    private TextView tipView;
    private FilterNode selectedNode;
    private BaseAdapter adapter;
    private HotelPriceIntervalFilterResponse priceIntervalResponse;
    private FilterGroup filterGroup;
    private boolean isExtendedRange;
    private int maxValue, minValue, cellValue;//最大，最小，每隔一定格子显示刻度值
    private int normalMaxValue = 1000;
    private int extendedMaxValue = 1800;
    private int stepValue = 50;
    /**
     * When true together with an extended range, bindData takes the slider maximum from the filter
     * group instead of the city.
     */
    private boolean isViewTotalPrice = false;

    public void setIsViewTotalPrice(boolean isViewTotalPrice) {
        this.isViewTotalPrice = isViewTotalPrice;
    }

    /**
     * If this never runs or the view has no context, rangeSelectBar stays null and bindData and
     * updateRangeSelect do nothing.
     */
    public void bindView(View view) {
        if (view != null && view.getContext() != null) {
            rangeSelectBar = (HotelRangeSelectBar) view.findViewById(R.id.hotel_filter_range_bar);
            tipView = (TextView) view.findViewById(R.id.hotel_filter_range_bar_tip_text_view);
            context = view.getContext();
        }
    }

    /**
     * Rebinds with the stored flag and group and a null city, so before any full bindData the
     * group is null and only the response is stored.
     */
    public void bindData(HotelPriceIntervalFilterResponse priceIntervalResponse) {
        this.priceIntervalResponse = priceIntervalResponse;
        bindData(isExtendedRange, filterGroup, null);
    }

    public void bindData(boolean isExtendedRange, FilterGroup filterGroup, HotelCity city) {
        if (rangeSelectBar != null && filterGroup != null) {
            this.isExtendedRange = isExtendedRange;
            this.filterGroup = filterGroup;
            this.rangeSelectBar.setVisibility(View.VISIBLE);
            if (tipView != null) {
                this.tipView.setVisibility(View.VISIBLE);
            }
            maxValue = this.isExtendedRange ? extendedMaxValue + stepValue * 2 : normalMaxValue + stepValue * 2;
            minValue = FilterUtils.getSliderMinValue(city);
            cellValue = FilterUtils.getSliderCellValue(city);
            stepValue = cellValue;
            // The top sits two steps above the city maximum; that extra band means "and above". If
            // the city gives 1000 and a cell of 50, maxValue is 1100 and any end above 1000 is
            // labelled "以上".
            maxValue = FilterUtils.getSliderMaxValue(city) + stepValue * 2;

            // The extended total-price case keeps the city step but replaces the maximum with one
            // read from the group, again padded by two steps.
            if (this.isExtendedRange && isViewTotalPrice) {
                stepValue = cellValue;
                maxValue = FilterUtils.getSliderCellValue(filterGroup) + stepValue * 2;
            }
            rangeSelectBar.setOnRangeChangedListener(this);
            rangeSelectBar.setRange(minValue, maxValue, stepValue);

            // Only the last selected child is kept. selectedNode is cleared first, so a group with
            // no selection falls back to the default range node.
            selectedNode = null;
            // If several children are selected, the loop leaves the last one in selectedNode.
            if (filterGroup.getSelectedChildren() != null) {
                for (FilterNode filterNode : filterGroup.getSelectedChildren()) {
                    selectedNode = filterNode;
                }
            }

            if (selectedNode == null) {
                selectedNode = FilterUtils.findNode("15|Range", filterGroup);
            }


            if (selectedNode != null) {
                updateRangeSelect(selectedNode);
            }
        }
    }

    public void setNeedRefreshAdapter(BaseAdapter baseAdapter) {
        this.adapter = baseAdapter;
    }

    /**
     * Only price nodes that have a parent are shown. An unlimited node clears the tip and spans
     * 0..maxValue, a node with FilterViewModelData is parsed from its "start|end" value, and any
     * other node returns with the slider unchanged.
     */
    public void updateRangeSelect(FilterNode selectedNode) {
        if (rangeSelectBar == null
                || selectedNode == null
                || selectedNode.getParent() == null
                || !FilterUtils.isPriceFilterNode(selectedNode)) {
            return;
        }

        int start = 0, end = maxValue;

        if (selectedNode instanceof UnlimitedFilterNode) {
            updateTipArea("");
        } else if (selectedNode.getData() instanceof FilterViewModelData) {
            FilterViewModelData data = (FilterViewModelData) selectedNode.getData();
            // A missing or empty value becomes "", which parseRange turns into the full range
            // 0..maxValue.
            String rangeStr = data != null && data.realData != null
                    && data.realData.data != null && !StringUtil.isEmpty(data.realData.data.value) ?
                    data.realData.data.value : "";
            RangeValue rangeValue = parseRange(rangeStr);
            start = rangeValue.start;
            end = rangeValue.end;
            String tip = formatRangeLabel(start, end);
            updateTipArea(tip);
        } else {
            return;
        }

        rangeSelectBar.setSelectedRange(start, end);
    }

    /**
     * Needs exactly two parts split on "|", otherwise it returns 0..maxValue. "300|800" gives 300
     * to 800, "|600" gives 0 to 600, and a "max" end, as written by onRangeChanged, becomes
     * maxValue.
     */
    private RangeValue parseRange(String value) {
        RangeValue rangeValue = new RangeValue();
        if (!StringUtil.isEmpty(value)) {
            String[] result = value.split("\\|");
            if (result != null && result.length == 2) {
                rangeValue.start = !StringUtil.emptyOrNull(result[0]) ? StringUtil.toInt(result[0]) : 0;
                rangeValue.end = FilterUtils.isPriceValueIsMaxString(result[1]) ? maxValue : StringUtil.toInt(result[1]);
            }
        }
        return rangeValue;
    }

    public void updateTipArea(String content) {
        if (tipView != null) {
            // Each tip update sets this fixed colour again, replacing any colour set earlier by
            // setPeacookStyle.
            tipView.setTextColor(-12416513);
            tipView.setVisibility(StringUtil.isEmpty(content) ? View.GONE : View.VISIBLE);
            tipView.setText(content);
        }
    }

    @Override
    public void onRangeChanged(HotelRangeSelectBar view, float start, float end, boolean isFromUser) {
        if (filterGroup == null) {
            return;
        }

        // The slider reports floats, so both ends are rounded before labelling and storing; 199.6
        // becomes 200.
        int startRounded = Math.round(start);
        int endRounded = Math.round(end);
        String rangeValueStr = formatRangeLabel(startRounded, endRounded);
        updateTipArea(rangeValueStr);

        FilterNode node = FilterUtils.getPriceRangeNode(filterGroup);
        if (node != null && node.getData() instanceof FilterViewModelData) {
            FilterViewModelData filterViewModelData = (FilterViewModelData) node.getData();
            filterViewModelData.realData.data.title = rangeValueStr;
            // With maxValue 1100, a drag to 200..1100 stores title "¥200以上" and value "200|max";
            // 200..600 stores "¥200-600" and "200|600".
            filterViewModelData.realData.data.value = String.valueOf(startRounded) + "|" + (endRounded == maxValue ? "max" : String.valueOf(endRounded));
            node.setDisplayName(filterViewModelData.realData.data.title);
            if (node.getParent() != null) {
                node.getParent().requestSelect(node, true);
            }
        }

        // True only for the full span 0..maxValue, which selects the unlimited node; any narrower
        // range deselects it after the price node was selected above.
        boolean selected = !(startRounded != 0 || endRounded != maxValue);
        FilterNode anyNode = filterGroup.findUnlimitedNode();
        if (anyNode != null) {
            anyNode.requestSelect(selected);
        }


        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }

        HashMap<String, Object> dataMap = new HashMap<>();
        dataMap.put("price", rangeValueStr);
        HotelActionLogUtil.logCode("c_hotel_price_slider", dataMap);
        // The end callback runs last, after the group, adapter and log have been updated.
        if (rangeChangedEndCallback != null) {
            rangeChangedEndCallback.onRangeChangedEnd();
        }
    }

    /**
     * The threshold is maxValue minus two steps, 1000 for max 1100 and step 50. (200, 1100) gives
     * "¥200以上", (200, 600) "¥200-600" and (0, 600) "¥600以下". (0, 1100) matches no branch and
     * yields "", which hides the tip.
     */
    private String formatRangeLabel(int startRounded, int endRounded) {
        StringBuilder rangeValueStr = new StringBuilder();
        if (endRounded > maxValue - stepValue * 2 && startRounded > 0) {
            rangeValueStr.append(yuanSymbol);
            rangeValueStr.append(startRounded);
            rangeValueStr.append("以上");
        } else if (endRounded <= maxValue - stepValue * 2 && startRounded > 0) {
            rangeValueStr.append(yuanSymbol);
            rangeValueStr.append(startRounded);
            rangeValueStr.append("-");
            rangeValueStr.append(endRounded);
        } else if (endRounded <= maxValue - stepValue * 2 && startRounded == 0) {
            rangeValueStr.append(yuanSymbol);
            rangeValueStr.append(endRounded);
            rangeValueStr.append("以下");
        }
        return rangeValueStr.toString();
    }

    /**
     * Reads colours through context, so it needs a successful bindView first.
     */
    public void setPeacookStyle() {
        if (tipView != null) {
            tipView.setTextColor(context.getResources().getColor(R.color.common_main_color));
        }
        if (rangeSelectBar != null) {
            int lineColorNormal = context.getResources().getColor(R.color.pc_gray_1_5);
            int lineColorSelected = context.getResources().getColor(R.color.common_main_color);
            int thumbColor = context.getResources().getColor(906428461);
            int tickColorNormal = context.getResources().getColor(R.color.common_main_color_30);
            int tickColorSelected = context.getResources().getColor(906428461);

            rangeSelectBar.setThumbResource(R.drawable.ic_range_circle, R.drawable.ic_range_triangle);
            rangeSelectBar.setLineStyle(lineColorNormal, lineColorSelected, tickColorNormal, tickColorSelected, thumbColor);
        }
    }

    /**
     * Clears the tip and moves the thumbs to the full range; the filter group is changed only if
     * the slider reports this through onRangeChanged.
     */
    public void reset() {
        updateTipArea("");
        if (rangeSelectBar != null) {
            rangeSelectBar.setSelectedRange(0, maxValue);
        }
    }

    private OnRangeChangedEnd rangeChangedEndCallback;

    public void setRangeChangedEndCallBack(OnRangeChangedEnd rangeChangedEnd) {
        this.rangeChangedEndCallback = rangeChangedEnd;
    }

    public interface OnRangeChangedEnd {
        void onRangeChangedEnd();
    }

    /**
     * As an inner class it reads the holder's maxValue when created, so unparsed ranges default to
     * the current full span.
     */
    private class RangeValue {
        public int start = 0;
        public int end = maxValue;
    }
}
