/*
 * Drives a single-thumb budget slider whose lower end is fixed at 0 and reports each new upper
 * limit to a BudgetListener. bindView finds the views, hides the left thumb and applies colours.
 * bindData then sizes the slider from the city, places the thumb from a stored price string and
 * logs the setup. Slider moves and reset both rebuild the tip text, a "start|end" value string and
 * an "up to" label, and pass them to the listener, with reset flagging itself.
 */
package ctrip.android.hotel.common.widget.RangeSelectBar;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import ctrip.android.hotel.common.FilterUtils;
import ctrip.android.hotel.contract.R;
import ctrip.android.hotel.view.common.widget.RangeSelectBar.HotelRangeSelectBar;
import ctrip.android.hotel.common.logubt.HotelActionLogUtil;
import ctrip.android.hotel.framework.model.citylist.HotelCity;
import ctrip.android.hotel.viewmodel.utils.HotelUtil;
import ctrip.foundation.util.StringUtil;

import java.util.HashMap;
import java.util.Map;

public class PriceBudgetRangeBarHolder implements HotelRangeSelectBar.OnRangeChangedListener {

    private Context context;
    private HotelRangeSelectBar rangeBar;
    private TextView tipView;
    private BudgetListener listener;
    private boolean isExtendedRange;
    private int maxValue, minValue, cellValue;//最大，最小，每隔一定格子显示刻度值
    /**
     * The city's unpadded slider maximum; it becomes the start of the "max" value string and the
     * figure in "以上" labels.
     */
    private int cityMaxValue;
    private int normalMaxValue = 1000;
    private int extendedMaxValue = 1800;
    private int stepValue = 50;

    public void bindView(View view) {
        if (view != null && view.getContext() != null) {
            rangeBar = (HotelRangeSelectBar) view.findViewById(R.id.hotel_filter_range_bar);
            // Only the right thumb moves, so every range the bar reports starts at 0.
            rangeBar.setIsHideLeftSB(true);
            tipView = (TextView) view.findViewById(R.id.hotel_filter_range_bar_tip_text_view);
            context = view.getContext();

            applyStyle();
        }
    }

    /**
     * priceRange is either "max" or an integer upper limit, and the thumb is placed at that limit
     * clamped to 0..maxValue.
     */
    public void bindData(boolean isExtendedRange, HotelCity city, String priceRange, BudgetListener listener) {
        if (rangeBar != null) {
            this.isExtendedRange = isExtendedRange;
            this.rangeBar.setVisibility(View.VISIBLE);
            if (tipView != null) {
                this.tipView.setVisibility(View.VISIBLE);
            }
            maxValue = this.isExtendedRange ? extendedMaxValue + stepValue * 2 : normalMaxValue + stepValue * 2;
            minValue = 0;
            cellValue = FilterUtils.getSliderCellValue(city);
            stepValue = cellValue;
            cityMaxValue = FilterUtils.getSliderMaxValue(city);
            // If the city gives a maximum of 1000 and a cell of 50, maxValue is 1100, with the top
            // two steps meaning "1000 and above".
            maxValue = cityMaxValue + stepValue * 2;
            rangeBar.setOnRangeChangedListener(this);
            rangeBar.setRange(minValue, maxValue, stepValue);


            int end;
            if ("max".equals(priceRange)) {
                end = maxValue;
            } else {
                // Text that is not a number falls back to 0. With maxValue 1100, "1500" is clamped
                // to 1100 and "-5" to 0.
                end = StringUtil.toInt(priceRange, 0);
                if (end < 0) {
                    end = 0;
                } else if (end > maxValue) {
                    end = maxValue;
                }
            }
            rangeBar.setSelectedRange(0, end);
            this.updateTipArea(formatTip(end));
            // The listener is stored after the initial selection, so any callback raised during
            // binding sees the previous listener or none.
            this.listener = listener;

            final Map<String, Object> map = new HashMap<>();
            map.put("mMinValue", minValue);
            map.put("mMaxValue", maxValue);
            map.put("mDefaultMoveUnit", stepValue);
            map.put("initMaxValue", end);
            HotelActionLogUtil.logCode("PriceBudgetRangeBarHolder bindData", map);
        }
    }

    public void updateTipArea(String content) {
        if (tipView != null) {
            tipView.setTextColor(-12416513);
            tipView.setVisibility(StringUtil.isEmpty(content) ? View.GONE : View.VISIBLE);
            tipView.setText(content);
        }
    }

    @Override
    public void onRangeChanged(HotelRangeSelectBar view, float start, float end, boolean isFromUser) {
        // The cast truncates, so 849.7 becomes 849.
        int value = (int) end;

        updateTipArea(formatTip(value));

        if (listener != null) {
            String valueString = buildValueString(value);
            String tip = formatUpToLabel(value);
            listener.onValueChange(valueString, tip, false);
        }
    }

    /**
     * With maxValue 1100 and step 50, the top end gives the currency sign followed by "1000以上".
     * Any other end, including 1050, shows just the number after the sign.
     */
    private String formatTip(int end) {
        StringBuilder rangeValueStr = new StringBuilder();
        rangeValueStr.append(HotelUtil.getFormatCurrency("RMB"));
        if (end == maxValue) {
            rangeValueStr.append((maxValue - stepValue * 2) + "以上");
        } else {
            rangeValueStr.append(String.valueOf(end));
        }

        return rangeValueStr.toString();
    }

    private void applyStyle() {
        if (tipView != null) {
            tipView.setTextColor(context.getResources().getColor(R.color.common_main_color));
        }
        if (rangeBar != null) {
            int lineColorNormal = context.getResources().getColor(R.color.pc_gray_1_5);
            int lineColorSelected = context.getResources().getColor(R.color.common_main_color_10);
            int thumbColor = context.getResources().getColor(906428461);
            int tickColorNormal = context.getResources().getColor(R.color.common_main_color_30);
            int tickColorSelected = context.getResources().getColor(906428461);

            rangeBar.setThumbResource(R.drawable.ic_range_circle, R.drawable.ic_range_triangle);
            rangeBar.setLineStyle(lineColorNormal, lineColorSelected, tickColorNormal, tickColorSelected, thumbColor);
        }
    }

    /**
     * Moves the thumb to 0, shows the currency sign with 0 and sends the listener "0|0" with
     * isReset true.
     */
    public void reset() {
        updateTipArea(formatTip(0));
        if (rangeBar != null) {
            rangeBar.setSelectedRange(0, 0);
        }
        if (listener != null) {
            String valueString = buildValueString(0);
            String tip = formatUpToLabel(0);
            listener.onValueChange(valueString, tip, true);
        }
    }

    /**
     * The top end maps to cityMaxValue + "|max", such as "1000|max". Any other end maps to "0|" +
     * end, such as "0|600".
     */
    private String buildValueString(int end) {
        String start = String.valueOf(cityMaxValue);
        String endValue = "max";

        if (end != maxValue) {
            endValue = String.valueOf(end);
            start = String.valueOf(0);
        }

        return start + "|" + endValue;
    }

    private String formatUpToLabel(int end) {//上限的形态，如 800以下,1700以上
        return formatRangeLabel(0, end);
    }

    /**
     * Unlike the tip, the "以上" label uses cityMaxValue rather than the start, so every end above
     * maxValue minus two steps reads as the city maximum and above.
     */
    private String formatRangeLabel(int startRounded, int endRounded) {
        String yuan = HotelUtil.getFormatCurrency("RMB");
        StringBuilder rangeValueStr = new StringBuilder();
        if (endRounded > maxValue - stepValue * 2) {
            rangeValueStr.append(yuan);
            rangeValueStr.append(cityMaxValue);
            rangeValueStr.append("以上");
        } else if (endRounded <= maxValue - stepValue * 2 && startRounded > 0) {
            rangeValueStr.append(yuan);
            rangeValueStr.append(startRounded);
            rangeValueStr.append("-");
            rangeValueStr.append(endRounded);
        } else if (endRounded <= maxValue - stepValue * 2 && startRounded == 0) {
            rangeValueStr.append(yuan);
            rangeValueStr.append(endRounded);
            rangeValueStr.append("以下");
        }
        return rangeValueStr.toString();
    }

    /**
     * isReset is true only for calls made from reset; slider moves pass false.
     */
    public interface BudgetListener {

        void onValueChange(String valueString, String tip, boolean isReset);
    }
}
