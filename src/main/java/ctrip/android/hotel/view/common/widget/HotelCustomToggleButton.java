/*
 * Two side-by-side text buttons with one checked at a time. The constructor inflates the layout,
 * reads the attributes for texts, sizes, the starting side, drawables and colours, applies them,
 * and then bindClicks wires the clicks. When toggleOnOff is true, a click selects that side,
 * swapping backgrounds, colours and flags, then calls onLeftChecked or onRightChecked; when it is
 * false, a click only calls onClickWithoutToggle. With no listener set, clicks do nothing at all.
 */
package ctrip.android.hotel.view.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ctrip.android.hotel.R;
import ctrip.business.util.DeviceInfoUtil;
import ctrip.foundation.util.StringUtil;

/**
 * 自定义两边两个按钮一时间只有一个状态为选中的ToggleButton
 */

public class HotelCustomToggleButton extends RelativeLayout {
	public HotelCustomToggleButton(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		// The layout must be inflated before findViewById can find the two text views.
		inflate(getContext(), R.layout.hotel_swich_toggle_layout, this);
		leftView = (TextView) findViewById(R.id.left_view);
		rightView = (TextView) findViewById(R.id.right_view);
		// Attribute indices: 0 and 1 are the texts, 2 and 3 the text sizes, 4 and 5 the checked
		// and unchecked colours, 6 and 7 the checked and unchecked drawables, 8 whether the left
		// side starts checked, and 9 whether clicks toggle.
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.HotelCustomToggleButton, defStyle, 0);
		leftText = a.getText(0);
		setLeftViewText(leftText);
		rightText = a.getText(1);
		setRightViewText(rightText);
		// Defaults to 15 dip converted to pixels; the size passes through the paint and is applied
		// in pixel units, so it is not scaled again.
		leftTextSize = a.getDimensionPixelSize(2, defaultTextSize);
		leftPaint.setTextSize(leftTextSize);
		leftView.setTextSize(TypedValue.COMPLEX_UNIT_PX, leftPaint.getTextSize());
		rightTextSize = a.getDimensionPixelSize(3, defaultTextSize);
		rightPaint.setTextSize(rightTextSize);
		rightView.setTextSize(TypedValue.COMPLEX_UNIT_PX, rightPaint.getTextSize());
		boolean b = a.getBoolean(8, false);
		leftChecked = b ? true : false;
		checkedDrawable = a.getDrawable(6);
		uncheckedDrawable = a.getDrawable(7);
		// With b false the right side starts checked and gets the checked drawable and colour.
		setLeftViewBackGround(b ? checkedDrawable : uncheckedDrawable);
		setRightViewBackGround(b ? uncheckedDrawable : checkedDrawable);
		checkedTextColor = a.getColor(4, defaultCheckedTextColor);
		uncheckedTextColor = a.getColor(5, defaultUncheckedTextColor);
		setLeftViewTextColor(b ? checkedTextColor : uncheckedTextColor);
		setRightViewTextColor(b ? uncheckedTextColor : checkedTextColor);
		toggleOnOff = a.getBoolean(9, false);
		a.recycle();
		bindClicks();
	}

	public HotelCustomToggleButton(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	private void bindClicks() {
		// Sets the right flag from the left one, so exactly one side starts checked.
		rightChecked = !leftChecked;
		leftView.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (toggleListener != null)
					if (toggleOnOff) {
						selectLeft();
						toggleListener.onLeftChecked(v);
					} else {
						toggleListener.onClickWithoutToggle(v);
					}
			}
		});
		rightView.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (toggleListener != null)
					if (toggleOnOff) {
						selectRight();
						toggleListener.onRightChecked(v);
					} else {
						toggleListener.onClickWithoutToggle(v);
					}
			}
		});
	}

	private TextView leftView, rightView;
	private int leftTextSize, rightTextSize;
	private final int defaultCheckedTextColor = 0xffffffff;
	private final int defaultUncheckedTextColor = 0xff099fde;
	private boolean leftChecked, rightChecked;
	private CharSequence leftText, rightText;
	private Drawable checkedDrawable, uncheckedDrawable;
	private int checkedTextColor, uncheckedTextColor;
	private Paint leftPaint = new Paint(), rightPaint = new Paint();
	private final int selectedBgRes = R.drawable.hotel_round_shape_099fde_selector;
	/**
	 * Background used when a side is given a null drawable, for example when attribute 6 or 7 is
	 * missing.
	 */
	private final int plainBgRes = R.drawable.hotel_shape_ffffff;
	private final int defaultTextSize = DeviceInfoUtil.getPixelFromDip(15f);
	OnToggleListener toggleListener;
	boolean toggleOnOff;

	/**
	 * Changes only the flags, not the look; refreshState applies them to the views.
	 */
	public void setLeftViewChecked(boolean checked) {
		this.leftChecked = checked;
		this.rightChecked = !checked;
	}

	public void setRightViewChecked(boolean checked) {
		this.rightChecked = checked;
		this.leftChecked = !checked;
	}

	/**
	 * setRightViewChecked(false) sets leftChecked to true again, so the flags stay consistent with
	 * setLeftViewChecked(true).
	 */
	final void selectLeft() {
		setLeftViewBackGround(checkedDrawable);
		setLeftViewTextColor(checkedTextColor);
		setLeftViewChecked(true);
		setRightViewBackGround(uncheckedDrawable);
		setRightViewChecked(false);
		setRightViewTextColor(uncheckedTextColor);
		this.invalidate();
	}

	final void selectRight() {
		setLeftViewBackGround(uncheckedDrawable);
		setLeftViewTextColor(uncheckedTextColor);
		setLeftViewChecked(false);
		setRightViewBackGround(checkedDrawable);
		setRightViewTextColor(checkedTextColor);
		setRightViewChecked(true);
		this.invalidate();
	}

	/**
	 * A null drawable falls back to plainBgRes instead of clearing the background.
	 */
	public void setLeftViewBackGround(Drawable drawable) {
		if (leftView != null) {
			if (drawable != null)
				leftView.setBackgroundDrawable(drawable);
			else
				leftView.setBackgroundResource(plainBgRes);
			this.invalidate();
		}
	}

	public void setRightViewBackGround(Drawable drawable) {
		if (rightView != null) {
			if (drawable != null)
				rightView.setBackgroundDrawable(drawable);
			else
				rightView.setBackgroundResource(plainBgRes);
			this.invalidate();
		}
	}

	public void setLeftViewTextColor(int color) {
		if (leftView != null) {
			leftView.setTextColor(color);
			this.invalidate();
		}
	}

	public void setRightViewTextColor(int color) {
		if (rightView != null) {
			rightView.setTextColor(color);
			this.invalidate();
		}
	}

	public void setLeftViewText(CharSequence str) {
		if (leftView != null) {
			// Null or empty text falls back to a fixed default label.
			leftView.setText(str == null || StringUtil.emptyOrNull(str.toString()) ? "返前价" : str);
			this.invalidate();
		}
	}

	public void setRightViewText(CharSequence str) {
		if (rightView != null) {
			rightView.setText(str == null || StringUtil.emptyOrNull(str.toString()) ? "返后价" : str);
			this.invalidate();
		}
	}

	/**
	 * No null check, unlike the text setters; leftView is set in the constructor, so this is only
	 * a problem if the layout lacks that id.
	 */
	public void setLeftViewTextSize(int px) {
		this.leftView.setTextSize(TypedValue.COMPLEX_UNIT_PX, px);
	}

	public void setRightViewTextSize(int px) {
		this.rightView.setTextSize(TypedValue.COMPLEX_UNIT_PX, px);
	}

	public void setLeftViewEnable(boolean enable) {
		this.leftView.setEnabled(enable);
	}

	public void setRightViewEnable(boolean enable) {
		this.rightView.setEnabled(enable);
	}

	/**
	 * Reapplies the look of the side leftChecked points to, for example after setLeftViewChecked
	 * or setRightViewChecked.
	 */
	public void refreshState() {
		if (leftChecked) {
			selectLeft();
		} else {
			selectRight();
		}
	}
	
	/**
	 * True lets clicks toggle the sides; false, the default, makes clicks only report
	 * onClickWithoutToggle.
	 */
	public void setOnToggleOnOff(boolean onOff) {
		this.toggleOnOff = onOff;
	}
	
	public void setOnToggleListener(OnToggleListener listener){
		this.toggleListener = listener;
	}
}
