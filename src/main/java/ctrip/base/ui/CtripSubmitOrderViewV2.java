/*
 * Builds a white horizontal order-submit bar with a price area on the left and a submit button on
 * the right. setupChildViews creates every child view, and the setters below write into those
 * views, so it must have run first. Title, currency and button text come from inherited fields. A
 * tap anywhere on the price area reaches onClick, which passes it on to the cost-detail listener,
 * while the submit button uses the inherited click listener. Each method first asks ASMUtils for a
 * replacement under its own index; if one exists, it receives the arguments and this, and the
 * method returns without running its own body.
 */
package ctrip.base.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.TextAppearanceSpan;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.base.logical.component.widget.CtripTextView;
import ctrip.business.R;
import ctrip.business.util.DeviceInfoUtil;
import ctrip.foundation.util.StringUtil;

public class CtripSubmitOrderViewV2 extends CtripSubmitOrderView implements
		View.OnClickListener {
	private final int mLayoutType = 1;
	private RelativeLayout mPriceContainer;
	private TextView mCostDetailView;
	private TextView mPriceView;

	/**
	 * Receives taps on the price area; while it is null those taps do nothing.
	 */
	private CostDetailCallBackListener mCostDetailListener;

	/**
	 * Called once per tap anywhere on the price container, not only on the detail text.
	 */
	public interface CostDetailCallBackListener {
		public void onCostDetailOnClick();
	}

	public CtripSubmitOrderViewV2(Context context) {
		super(context);
	}

	public CtripSubmitOrderViewV2(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * 设置监听
	 * @param l
	 */
	public void setCostDetailCallBackListener(CostDetailCallBackListener l) {
		// The boolean-free argument is passed as given; the local assignment below runs only when
		// no replacement exists.
		if (ASMUtils.getInterface("e9d77e21d9fb62035e486fd83fe689cd", 2) != null) {
			ASMUtils.getInterface("e9d77e21d9fb62035e486fd83fe689cd", 2).accessFunc(2, new Object[]{l}, this);
			return;
		}
		this.mCostDetailListener = l;
	}

	@Override
	public void setupChildViews(Context context) {
		if (ASMUtils.getInterface("e9d77e21d9fb62035e486fd83fe689cd", 1) != null) {
			ASMUtils.getInterface("e9d77e21d9fb62035e486fd83fe689cd", 1).accessFunc(1, new Object[]{context}, this);
			return;
		}
		// In a layout-editor preview no children are built, so the bar renders empty there.
		if (isInEditMode()) {
			return;
		}

		setOrientation(LinearLayout.HORIZONTAL);
		setGravity(Gravity.CENTER_VERTICAL);
		setBackgroundColor(Color.parseColor("#ffffff"));

		// Width 0 with weight 3, against weight 1 for the submit button, gives the price area
		// three quarters of the bar and the button one quarter; -1 is MATCH_PARENT height.
		LinearLayout.LayoutParams submitOrder_params = new LinearLayout.LayoutParams(
				0, -1, 3);

		mPriceContainer = new RelativeLayout(context);

		// 信息
		mTextViewInfo = new CtripTextView(context);
		mTextViewInfo.setGravity(Gravity.CENTER_VERTICAL);
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.MATCH_PARENT);
		params.setMargins(DeviceInfoUtil.getPixelFromDip(15), 0, 0, 0);
			
		params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		mTextViewInfo.setLayoutParams(params);
		mTextViewInfo.setTextAppearance(context, R.style.lan_ui_submit_text);
		mTextViewInfo.setText(mTitleValue);
		// The fixed id gives the price view's RIGHT_OF rule an anchor; without an id that rule has
		// nothing to refer to.
		mTextViewInfo.setId(1);
		mPriceContainer.addView(mTextViewInfo);

		//价格     
		mPriceView = new TextView(context);
		mPriceView.setGravity(Gravity.CENTER_VERTICAL);
		RelativeLayout.LayoutParams textView_params = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.MATCH_PARENT);
		textView_params.setMargins(DeviceInfoUtil.getPixelFromDip(5), 0, 0, 0);
		textView_params.addRule(RelativeLayout.RIGHT_OF, mTextViewInfo.getId());
		mPriceView.setLayoutParams(textView_params);
		// The 95dp minimum keeps room for the price even while its text is empty.
		mPriceView.setMinWidth(DeviceInfoUtil.getPixelFromDip(95));
		mPriceContainer.addView(mPriceView);

		//费用餐食明细
		mCostDetailView = new TextView(context);
		mCostDetailView.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
		RelativeLayout.LayoutParams cost_detail_view_params = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.MATCH_PARENT);
		// Anchored to the parent's right edge, so it does not depend on the width of the title or
		// price.
		cost_detail_view_params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT ); 
		cost_detail_view_params.setMargins(0, 0, DeviceInfoUtil.getPixelFromDip(10), 0);
		mCostDetailView.setLayoutParams(cost_detail_view_params);
		mCostDetailView.setTextAppearance(context, R.style.lan_ui_submit_detailclick_text);
		mCostDetailView.setSingleLine();
		mCostDetailView.setText("费用餐食明细");
		// INVISIBLE hides the text but keeps its space; setCostDetailBtnGone(false) shows it and
		// setCostDetailBtnGone(true) removes it from layout.
		mCostDetailView.setVisibility(View.INVISIBLE);

		Drawable drawable = getResources().getDrawable(R.drawable.icon_arrow_blue);
		drawable.setBounds(0, 0,
				drawable.getMinimumWidth(), drawable.getMinimumHeight());

		mPriceContainer.addView(mCostDetailView);

		// The empty value makes setPrice return at its first check, so the price view starts
		// without text.
		setPrice("");


		// The whole container is the click target, which routes every tap on title, price or
		// detail text to onClick.
		mPriceContainer.setOnClickListener(this);

		addView(mPriceContainer, submitOrder_params);

		LinearLayout.LayoutParams submitParams = new LinearLayout.LayoutParams(
				0, -1, 1);
		mTextViewSubmit = new CtripTextView(context);
		mTextViewSubmit.setGravity(Gravity.CENTER);
		mTextViewSubmit.setText(mTextSubmitValue);
		mTextViewSubmit.setBackgroundResource(R.drawable.submit_order_btn_bg);
		mTextViewSubmit.setTextAppearance(getContext(),
				nTextSubmitStyle);
		// Submit taps go to the inherited listener, not to onClick in this class.
		mTextViewSubmit.setOnClickListener(mClickListener);
		addView(mTextViewSubmit, submitParams);

	}

	@Override
	public void onClick(View view) {
		if (ASMUtils.getInterface("e9d77e21d9fb62035e486fd83fe689cd", 3) != null) {
			ASMUtils.getInterface("e9d77e21d9fb62035e486fd83fe689cd", 3).accessFunc(3, new Object[]{view}, this);
			return;
		}
		if (mCostDetailListener != null) {
			mCostDetailListener.onCostDetailOnClick();
		}
	}

	/**
	 * 隐藏跳转button
	 * @param isGone<br>flase 显示<br>true 隐藏
	 */
	public void setCostDetailBtnGone(boolean isGone) {
		if (ASMUtils.getInterface("e9d77e21d9fb62035e486fd83fe689cd", 4) != null) {
			// The boolean travels to the replacement as a Byte, 1 for true and 0 for false.
			ASMUtils.getInterface("e9d77e21d9fb62035e486fd83fe689cd", 4).accessFunc(4, new Object[]{new Byte(isGone ? (byte) 1 : (byte) 0)}, this);
			return;
		}
		// GONE frees the detail text's space in the container, unlike the INVISIBLE state set
		// during setup.
		if (isGone) {
			mCostDetailView.setVisibility(View.GONE);
		} else {
			mCostDetailView.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void setPriceForSpannable(SpannableStringBuilder spannablePrice) {
		if (ASMUtils.getInterface("e9d77e21d9fb62035e486fd83fe689cd", 5) != null) {
			ASMUtils.getInterface("e9d77e21d9fb62035e486fd83fe689cd", 5).accessFunc(5, new Object[]{spannablePrice}, this);
			return;
		}
		// Shows the caller's text and spans as given, with no currency prefix added.
		mPriceView.setText(spannablePrice);
	}

	@Override
	public void setPrice(String value) {
		if (ASMUtils.getInterface("e9d77e21d9fb62035e486fd83fe689cd", 6) != null) {
			ASMUtils.getInterface("e9d77e21d9fb62035e486fd83fe689cd", 6).accessFunc(6, new Object[]{value}, this);
			return;
		}
		// If either the currency or the value is null or empty, the previous price text stays
		// unchanged.
		if (StringUtil.emptyOrNull(mCurrencyValue)
				|| StringUtil.emptyOrNull(value))
			return;

		// The currency prefix comes first, so span offsets below are measured from its length.
		StringBuilder strBuilder = new StringBuilder(mCurrencyValue);
		strBuilder.append(value);
		SpannableStringBuilder spannableStr = new SpannableStringBuilder(
				strBuilder);
		if (!StringUtil.emptyOrNull(strBuilder.toString())) {
			// Two spans split the text at the currency length; for currency "¥" and value "120"
			// the text is "¥120", the first span covers [0,1) and the second [1,4).
			spannableStr.setSpan(new TextAppearanceSpan(getContext(),
					2131429059), 0,
					mCurrencyValue.length(),
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			spannableStr.setSpan(new TextAppearanceSpan(getContext(),
					2131429059),
					mCurrencyValue.length(), strBuilder.length(),
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			mPriceView.setText(spannableStr);
		}
	}

	@Override
	public void setSubmitTitle(String submitTitle) {
		if (ASMUtils.getInterface("e9d77e21d9fb62035e486fd83fe689cd", 7) != null) {
			ASMUtils.getInterface("e9d77e21d9fb62035e486fd83fe689cd", 7).accessFunc(7, new Object[]{submitTitle}, this);
			return;
		}
		// Replaces the title text set from the inherited title value during setup.
		mTextViewInfo.setText(submitTitle);
	}

}
