/*
 * Drives a budget slider that shows only the right thumb, so the chosen range always starts at 0.
 * bindView finds the views, hides the left thumb and applies colors. bindData sets the step and
 * top from the city (slider maximum plus two steps), places the thumb from a given number or
 * "max", and stores a listener. Each slider change and each reset updates the tip and reports a
 * "min|max" budget string and a range label to that listener. A color set through
 * setRangeSelectBarTipColor replaces the default blue each time the tip is updated.
 */
package ctrip.android.hotel.view.common.widget.RangeSelectBar;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.hotel.common.FilterUtils;
import ctrip.android.hotel.contract.R;
import ctrip.android.hotel.framework.model.citylist.HotelCity;
import ctrip.android.hotel.viewmodel.utils.HotelUtil;
import ctrip.foundation.util.DeviceUtil;
import ctrip.foundation.util.StringUtil;
import ctrip.foundation.util.UBTLogUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 只显示右侧滑块的预算RangeSelectBar 控制bar及标签的Holder
 */
public class PriceBudgetRangeBarHolder implements HotelRangeSelectBar.OnRangeChangedListener {

	private HotelRangeSelectBar rangeSelectBar;
	private TextView tipView;
	private Context context;
	private boolean isExtended;//是否为扩展条件
	private int minValue;//滑块最小值
	private int maxValue;//滑块最大值
	private int cellValue;// 滑块最小单位
	/**
	 * Raw city slider maximum without the two-step band; used in the "以上" label and as the left
	 * part of the budget string at the top.
	 */
	private int sliderMaxValue;
	private int normalMaxValue = 1000;
	private int extendedMaxValue = 1800;
	private int cellUnit = 50;
	private BudgetListener budgetListener;
	/**
	 * Parsed with Color.parseColor; null or empty keeps the default tip color.
	 */
	private String tipColor; // 文字提示颜色

	public void bindView(View rangeSelectBar) {
		// When ASMUtils returns an interface for this class key and index 1, the call goes to it
		// and this body is skipped; every method here follows the same pattern under its own
		// index.
		if (ASMUtils.getInterface("7eded0b8f028e0c7911e64b173cc705b", 1) != null) {
			ASMUtils.getInterface("7eded0b8f028e0c7911e64b173cc705b", 1).accessFunc(1, new Object[]{rangeSelectBar}, this);
			return;
		}

		if (rangeSelectBar == null || rangeSelectBar.getContext() == null) {
			return;
		}
		this.rangeSelectBar = (HotelRangeSelectBar) rangeSelectBar.findViewById(R.id.hotel_range_select_bar);
		//只显示区间的样式
		this.rangeSelectBar.setIsHideLeftSB(true);
		tipView = (TextView) rangeSelectBar.findViewById(R.id.hotel_range_select_bar_tip);
		context = rangeSelectBar.getContext();
		// Styling needs the context stored just above, so it runs last.
		applyStyle();
	}

	/**
	 * 绑定数据
	 *
	 * @param isExtendedFilter    是否为扩展条件
	 * @param city                城市对象
	 * @param selectedRangeValue  选中的数值 （正常：数值；不限：max）
	 * @param listener            监听事件
	 */
	public void bindData(boolean isExtendedFilter, HotelCity city, String selectedRangeValue, BudgetListener listener) {
		if (ASMUtils.getInterface("7eded0b8f028e0c7911e64b173cc705b", 2) != null) {
			ASMUtils.getInterface("7eded0b8f028e0c7911e64b173cc705b", 2).accessFunc(2, new Object[]{new Byte(isExtendedFilter ? (byte) 1 : (byte) 0), city, selectedRangeValue, listener}, this);
			return;
		}

		// bindView must come first; otherwise nothing is bound and the listener is not stored.
		if (rangeSelectBar == null) {
			return;
		}
		this.isExtended = isExtendedFilter;

		rangeSelectBar.setVisibility(View.VISIBLE);
		if (tipView != null) {
			tipView.setVisibility(View.VISIBLE);
		}

		maxValue = isExtended ? extendedMaxValue : normalMaxValue;

		maxValue += cellUnit * 2;

		minValue = 0;
		//最小单位取数据中步长
		cellValue = FilterUtils.getSliderCellValue(city);
		cellUnit = cellValue;
		//最大值：FilterUtils.getSliderMaxValue(city) + cellUnit * 2
		sliderMaxValue = FilterUtils.getSliderMaxValue(city);
		// e.g. city maximum 1000 with step 50 gives sliderMaxValue 1000 and a bar top of 1100.
		maxValue = sliderMaxValue + cellUnit * 2;
		rangeSelectBar.setOnRangeChangedListener(this);
		rangeSelectBar.setRange(minValue, maxValue, cellUnit);
		// 15 dip converted to pixels for the device.
		rangeSelectBar.setMaxPriceLimitedRightMargin(DeviceUtil.getPixelFromDip(15));

		int initMaxValue;
		// "max" puts the thumb at the top. Any other value is parsed with 0 as the fallback and
		// clamped to 0..maxValue, so "1500" becomes 1100 with a top of 1100 and "-5" becomes 0.
		if ("max".equals(selectedRangeValue)) {
			initMaxValue = maxValue;
		} else {
			initMaxValue = StringUtil.toInt(selectedRangeValue, 0);
			if (initMaxValue < 0) {
				initMaxValue = 0;
			} else if (initMaxValue > maxValue) {
				initMaxValue = maxValue;
			}
		}
		//左边默认是最小值：0
		rangeSelectBar.setSelectedRange(0, initMaxValue);
		updateTipArea(formatTip(initMaxValue));

		this.budgetListener = listener;

		// Logs the computed bounds, step and initial position for each bind.
		Map<String, Integer> map = new HashMap<>();
		map.put("mMinValue", minValue);
		map.put("mMaxValue", maxValue);
		map.put("mDefaultMoveUnit", cellUnit);
		map.put("initMaxValue", initMaxValue);
		UBTLogUtil.logDevTrace("PriceBudgetRangeBarHolder bindData", map);


	}


	public void updateTipArea(String tip) {
		if (ASMUtils.getInterface("7eded0b8f028e0c7911e64b173cc705b", 3) != null) {
			ASMUtils.getInterface("7eded0b8f028e0c7911e64b173cc705b", 3).accessFunc(3, new Object[]{tip}, this);
			return;
		}

		if (tipView == null) {
			return;
		}
		tipView.setTextColor(ContextCompat.getColor(tipView.getContext(), R.color.hotel_color_0086f6));
		tipView.setVisibility(StringUtil.isEmpty(tip) ? View.GONE : View.VISIBLE);
		tipView.setText(tip);

		// Runs after the default blue, so a custom tip color wins.
		setRangeSelectBarTipSpecialColor();
	}

	@Override
	public void onRangeChanged(HotelRangeSelectBar rangeSelectBar, float leftValue, float rightValue, boolean isFromUser) {
		if (ASMUtils.getInterface("7eded0b8f028e0c7911e64b173cc705b", 4) != null) {
			ASMUtils.getInterface("7eded0b8f028e0c7911e64b173cc705b", 4).accessFunc(4, new Object[]{rangeSelectBar, leftValue, rightValue, new Byte(isFromUser ? (byte) 1 : (byte) 0)}, this);
			return;
		}

		// Truncates the float rather than rounding it before comparing with the top.
		int maxValue = (int) rightValue;
		//更新文本提示区
		updateTipArea(formatTip(maxValue));

		if (budgetListener != null) {
			// Drags always report isReset as false; only reset reports true.
			budgetListener.onValueChange(formatBudgetValue(maxValue), formatRangeFromZero(maxValue), false);
		}
	}

	/**
	 * At the top the label is the currency sign plus (top minus two steps) and "以上", e.g. 1100
	 * with step 50 gives "1000以上" after the sign; any other value is shown as sign plus value.
	 */
	private String formatTip(int value) {
		if (ASMUtils.getInterface("7eded0b8f028e0c7911e64b173cc705b", 5) != null) {
			return (String) ASMUtils.getInterface("7eded0b8f028e0c7911e64b173cc705b", 5).accessFunc(5, new Object[]{value}, this);
		}

		StringBuilder tip = new StringBuilder();
		tip.append(HotelUtil.getFormatCurrency("RMB"));
		if (value == maxValue) {
			tip.append((maxValue - cellUnit * 2) + "以上");
		} else {
			tip.append(value);
		}
		return tip.toString();
	}

	private void applyStyle() {
		if (ASMUtils.getInterface("7eded0b8f028e0c7911e64b173cc705b", 6) != null) {
			ASMUtils.getInterface("7eded0b8f028e0c7911e64b173cc705b", 6).accessFunc(6, new Object[0], this);
			return;
		}

		if (tipView != null) {
			tipView.setTextColor(context.getResources().getColor(R.color.hotel_color_0086f6));
		}
		setRangeSelectBarTipSpecialColor();
		if (rangeSelectBar != null) {
			int verticalLineColor = context.getResources().getColor(R.color.hotel_color_d9deea);
			int chosenAreaLineColor = ContextCompat.getColor(context,R.color.hotel_color_0086f6);
			int selectedTextColor = context.getResources().getColor(R.color.hotel_color_384050);
			int normalTextColor = ContextCompat.getColor(context,R.color.hotel_color_333333);
			int txtColor = context.getResources().getColor(R.color.hotel_color_384050);
			rangeSelectBar.setThumbResource(R.drawable.range_select_bar_slide_pk_bg, R.drawable.range_select_bar_bg);
			rangeSelectBar.setLineStyle(verticalLineColor, chosenAreaLineColor, normalTextColor, txtColor, selectedTextColor);
		}
	}

	public void reset() {
		if (ASMUtils.getInterface("7eded0b8f028e0c7911e64b173cc705b", 7) != null) {
			ASMUtils.getInterface("7eded0b8f028e0c7911e64b173cc705b", 7).accessFunc(7, new Object[0], this);
			return;
		}

		// Moves the thumb to 0, shows a tip for 0 and reports "0|0" with isReset true.
		updateTipArea(formatTip(0));
		if (rangeSelectBar != null) {
			rangeSelectBar.setSelectedRange(0, 0);
		}

		if (budgetListener != null) {
			budgetListener.onValueChange(formatBudgetValue(0), formatRangeFromZero(0), true);
		}
	}

	// 预算返参：最小值|最大值，滑到最右时为 sliderMaxValue|max
	private String formatBudgetValue(int maxValue) {
		if (ASMUtils.getInterface("7eded0b8f028e0c7911e64b173cc705b", 8) != null) {
			return (String) ASMUtils.getInterface("7eded0b8f028e0c7911e64b173cc705b", 8).accessFunc(8, new Object[]{maxValue}, this);
		}

		// At the top the budget is "sliderMaxValue|max", e.g. "1000|max"; below it the budget is
		// "0|value", e.g. "0|600".
		String minValue = maxValue == this.maxValue ? String.valueOf(sliderMaxValue) : String.valueOf(0);
		return minValue + "|" + (maxValue == this.maxValue ? "max" : String.valueOf(maxValue));
	}

	private String formatRangeFromZero(int currentRightValue) {
		if (ASMUtils.getInterface("7eded0b8f028e0c7911e64b173cc705b", 9) != null) {
			return (String) ASMUtils.getInterface("7eded0b8f028e0c7911e64b173cc705b", 9).accessFunc(9, new Object[]{currentRightValue}, this);
		}

		return formatRange(0, currentRightValue);
	}

	//价格文字提示(超出滑动限额的话，采用sliderMaxValue)
	private String formatRange(int minValue, int maxValue) {
		if (ASMUtils.getInterface("7eded0b8f028e0c7911e64b173cc705b", 10) != null) {
			return (String) ASMUtils.getInterface("7eded0b8f028e0c7911e64b173cc705b", 10).accessFunc(10, new Object[]{minValue, maxValue}, this);
		}

		String sign = HotelUtil.getFormatCurrency("RMB");
		StringBuilder tip = new StringBuilder();
		// Any value above the top minus two steps is labelled with sliderMaxValue and "以上".
		// Because callers pass 0 as the minimum, 600 gives the sign plus "600以下" and 0 gives the
		// sign plus "0以下".
		if (maxValue > this.maxValue - cellUnit * 2) {
			tip.append(sign).append(sliderMaxValue).append("以上");
		} else if (maxValue <= this.maxValue - cellUnit * 2 && minValue > 0) {
			tip.append(sign).append(minValue).append("-").append(maxValue);
		} else if (maxValue <= this.maxValue - cellUnit * 2 && minValue == 0) {
			tip.append(sign).append(maxValue).append("以下");
		}
		return tip.toString();
	}

	// 设置文字提示颜色
	public void setRangeSelectBarTipColor(String color) {
		if (ASMUtils.getInterface("7eded0b8f028e0c7911e64b173cc705b", 11) != null) {
			ASMUtils.getInterface("7eded0b8f028e0c7911e64b173cc705b", 11).accessFunc(11, new Object[]{color}, this);
			return;
		}

		// Only stored here; it takes effect on the next tip update or style pass.
		tipColor = color;
	}

	// 应用设置的文字提示颜色
	public void setRangeSelectBarTipSpecialColor() {
		if (ASMUtils.getInterface("7eded0b8f028e0c7911e64b173cc705b", 12) != null) {
			ASMUtils.getInterface("7eded0b8f028e0c7911e64b173cc705b", 12).accessFunc(12, new Object[0], this);
			return;
		}

		if (tipView != null && !StringUtil.emptyOrNull(tipColor)) {
			// A color string that Color.parseColor rejects is ignored and the current color stays.
			try {
				tipView.setTextColor(Color.parseColor(tipColor));
			} catch (Exception e) {
			}
		}
	}


	/**
	 * Receives the budget string, the range label and whether the change came from reset.
	 */
	public interface BudgetListener {
		void onValueChange(String budget, String range, boolean isReset);
	}

}
