/*
 * Shows a block of text that can be cut to a few lines with a tap-to-toggle label beside it, plus
 * an optional row with a fixed tip and a remote image under the text. The constructor reads styled
 * attributes and initView then builds the child views. onMeasure does the real work on every
 * layout pass: it first measures the text at full height to count its lines, then picks
 * visibility, line limit, toggle icon and label from that count and from the expanded and
 * hasClicked flags. Setters mostly change fields, and their result shows on the next measure pass.
 * Each method other than the constructors first hands the call to the handler from
 * ASMUtils.getInterface when that returns one, and then skips its own body.
 */
package ctrip.android.hotel.view.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.hotel.R;
import ctrip.business.imageloader.CtripImageLoader;
import ctrip.business.util.DeviceInfoUtil;
import ctrip.foundation.util.DeviceUtil;
import ctrip.foundation.util.StringUtil;

/**
 * 自定义文本扩展控件，该组件渲染完成后，显示文本或切换为展开文字，依情况
 */

public class HotelCustomExpandView extends LinearLayout implements
		View.OnClickListener {

	/**
	 * Values for mDrawableGravity; only Drawable_Gravity_Center changes the layout in initView,
	 * and any other value gives the 15 by 32 dp bottom-aligned toggle box.
	 */
	public static final int Drawable_Gravity_Top = 0;
	public static final int Drawable_Gravity_Center = 1;
	public static final int Drawable_Gravity_Bottom = 2;

	public OnChangeCallBack mOnChangeCallBack;
	/**
	 * 是否需要展开
	 */
	private boolean expanded = true;
	/**
	 * 是否做过点击操作
	 */
	private boolean hasClicked;

	/**
	 * Holds the toggle label; its visibility, set in onMeasure, is what isCanExpand reports.
	 */
	private RelativeLayout expandContainer;
	private LinearLayout textContainer;
	private LinearLayout justBookingContainer;
	private ImageView justBookingImage;

	private TextView textView = null;
	private TextView expandTextView = null;
	/**
	 * Threshold on the full line count: text at or below it shows in full with no toggle.
	 */
	private int maxLines = 0;
	/**
	 * Lines shown while long text is cut; the constructor replaces the initial 2 with the
	 * attribute value, which defaults to 0.
	 */
	private int displayLineCount = 2;
	private Drawable expandDrawable = null;
	private Drawable collapseDrawable = null;
	private int textAppearanceId;

	private int expandAppearanceId;
	private String expandText;
	private String collapseText;
	private int lineSpacingExtra;
	private int drawableHeight, drawableWidth;
	private Context context;
	/**
	 * 是否显示立即预订
	 */
	private boolean justBookingShown = false;
	private boolean alignBottom = true;
	/**
	 * Read only in initView, so a new value takes effect through setDirection, which rebuilds the
	 * children.
	 */
	protected int mDrawableGravity = Drawable_Gravity_Bottom;

	public HotelCustomExpandView(Context context) {
		this(context, null);
	}

	public HotelCustomExpandView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public HotelCustomExpandView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);

		// Values are fetched by position, so indices 0 to 11 below must match the order of entries
		// in the hotel_expand_customView styleable array.
		TypedArray a = context.obtainStyledAttributes(attrs,
				R.styleable.hotel_expand_customView, defStyle, 0);

		expandDrawable = a.getDrawable(0);
		collapseDrawable = a.getDrawable(1);

		textAppearanceId = a.getResourceId(2, 0);
		expandAppearanceId = a.getResourceId(3, 0);

		expandText = a.getString(4);
		collapseText = a.getString(5);
		lineSpacingExtra = (int) a.getDimension(6, 0);

		drawableHeight = (int) a.getDimension(8, 0);
		drawableWidth = (int) a.getDimension(7, 0);

		maxLines = a.getInt(9, 0);
		displayLineCount = a.getInt(10, 0);
		alignBottom = a.getBoolean(11, true);

		// setCompoundDrawables in onMeasure draws a drawable only within bounds set beforehand, so
		// both are sized here; with both dimensions left at 0 their bounds are empty.
		if (expandDrawable != null) {
			expandDrawable.setBounds(0, 0, drawableWidth, drawableHeight);
		}
		if (collapseDrawable != null) {
			collapseDrawable.setBounds(0, 0, drawableWidth, drawableHeight);
		}

		this.context = context;
		a.recycle();

		initView(context);
	}

	/**
	 * Rebuilds all children from the current fields: a weighted column with the text and the tip
	 * row, then the toggle container, placed beside or below it by this layout's orientation.
	 */
	public void initView(Context context) {
		if (ASMUtils.getInterface("9769e21d668e18bc6f947c9b8dcfd8b6", 1) != null) {
			ASMUtils.getInterface("9769e21d668e18bc6f947c9b8dcfd8b6", 1)
					.accessFunc(1, new Object[]{context}, this);
			return;
		}

		// Removing old children lets setDirection call this again without duplicating views; the
		// new text view starts empty and the new image is unloaded, so text and image must be set
		// after any setDirection call.
		if (getChildCount() > 0)
			removeAllViews();

		textContainer = new LinearLayout(context);
		textContainer.setOrientation(VERTICAL);
		// Width 0 with weight 1 gives the text column all the width the toggle does not use when
		// children sit in a row.
		LinearLayout.LayoutParams textParam = new LinearLayout.LayoutParams(
				0, LinearLayout.LayoutParams.WRAP_CONTENT);
		textParam.weight = 1;
		textContainer.setLayoutParams(textParam);

		textView = new TextView(context);
		textView.setTextAppearance(context, textAppearanceId);

		// The end is cut with an ellipsis whenever onMeasure limits the lines.
		textView.setEllipsize(TextUtils.TruncateAt.END);
		
		//设置行间距
		textView.setLineSpacing(lineSpacingExtra, 1f); 

		textView.setOnClickListener(this);
		
		// The 5 dp gap goes on the side facing the toggle: right when children sit in a row,
		// bottom when they are stacked.
		if(getOrientation() == LinearLayout.HORIZONTAL)
			textView.setPadding(0, 0, DeviceInfoUtil.getPixelFromDip(5f), 0);
		else
			textView.setPadding(0, 0, 0, DeviceInfoUtil.getPixelFromDip(5f));

		textContainer.addView(textView);

		// Row under the text with a fixed tip and an image loaded by setJustBooking; onMeasure
		// decides whether it shows.
		justBookingContainer = new LinearLayout(context);
		LinearLayout.LayoutParams justBookingContainerParam = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);

		justBookingContainer.setOrientation(HORIZONTAL);
		justBookingContainer.setLayoutParams(justBookingContainerParam);

		TextView justBoolTip = new TextView(context);
		LinearLayout.LayoutParams justBookingTipParam = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		justBoolTip.setText("以上信息来自");
		justBoolTip.setTextAppearance(context, ctrip.android.hotel.contract.R.style.hotel_text_11_999999);
		justBookingTipParam.topMargin = DeviceUtil.getPixelFromDip(5f);
		justBookingTipParam.bottomMargin = DeviceUtil.getPixelFromDip(5f);
		justBoolTip.setLayoutParams(justBookingTipParam);
		justBookingContainer.addView(justBoolTip);

		justBookingImage = new ImageView(context);
		LinearLayout.LayoutParams justBookingImageParam = new LinearLayout.LayoutParams(
				DeviceInfoUtil.getPixelFromDip(77f), DeviceInfoUtil.getPixelFromDip(12f));
		justBookingImageParam.topMargin = DeviceUtil.getPixelFromDip(8f);
		justBookingImageParam.leftMargin = DeviceUtil.getPixelFromDip(8f);
		justBookingImage.setLayoutParams(justBookingImageParam);
		// FIT_XY stretches whatever image loads into the fixed 77 by 12 dp box.
		justBookingImage.setScaleType(ImageView.ScaleType.FIT_XY);

		justBookingContainer.addView(justBookingImage);

		textContainer.addView(justBookingContainer);
		addView(textContainer);

		expandTextView = new TextView(context);

		expandContainer = new RelativeLayout(context);
		expandContainer.removeAllViews();
		// Both the container and the text view listen for clicks, so a tap on either goes to
		// onClick.
		expandContainer.setOnClickListener(this);
		expandTextView.setTextAppearance(context, expandAppearanceId);

		// Default toggle box is 15 dp wide and 32 dp tall, held at the bottom of this layout;
		// Drawable_Gravity_Center swaps in a wrap-content height centred box.
		LinearLayout.LayoutParams expandParams = new LinearLayout.LayoutParams(DeviceInfoUtil.getPixelFromDip(15f), DeviceInfoUtil.getPixelFromDip(32f));
		expandParams.gravity = Gravity.BOTTOM;


		if (mDrawableGravity == Drawable_Gravity_Center) {
			expandParams = new LinearLayout.LayoutParams(DeviceInfoUtil.getPixelFromDip(15f), LayoutParams.WRAP_CONTENT);
			expandParams.gravity = Gravity.CENTER;
		}

		expandContainer.setLayoutParams(expandParams);

		RelativeLayout.LayoutParams expandReParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);

		// -1 is RelativeLayout.TRUE; with alignBottom the label sits at the bottom of its box,
		// otherwise it is centred vertically at the right edge.
		if(alignBottom) {
			expandReParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, -1);
		}else {
			expandReParams.addRule(RelativeLayout.CENTER_VERTICAL, -1);
			expandReParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, -1);
		}

		expandContainer.addView(expandTextView, expandReParams);

		addView(expandContainer);
	}

	/**
	 * Reports the visibility last set by onMeasure; a newly built container is VISIBLE, so this
	 * returns true until the first measure pass decides otherwise.
	 */
	public boolean isCanExpand() {
		if (ASMUtils.getInterface("9769e21d668e18bc6f947c9b8dcfd8b6", 2) != null) {
			return (Boolean) ASMUtils.getInterface("9769e21d668e18bc6f947c9b8dcfd8b6", 2)
					.accessFunc(2, new Object[]{}, this);
		}
		return expandContainer != null && expandContainer.getVisibility() == View.VISIBLE;
	}

	/**
	 * Only records whether the tip row may show and starts the image load; the row's visibility is
	 * chosen in onMeasure. A null or empty url turns the row off but leaves any earlier image in
	 * the view.
	 */
	public void setJustBooking(String url) {

		if (ASMUtils.getInterface("9769e21d668e18bc6f947c9b8dcfd8b6", 3) != null) {
			ASMUtils.getInterface("9769e21d668e18bc6f947c9b8dcfd8b6", 3)
					.accessFunc(3, new Object[]{url}, this);
			return;
		}


		if (StringUtil.emptyOrNull(url)) {
			justBookingShown = false;
			return;
		}
		justBookingShown = true;
		CtripImageLoader.getInstance().displayImage(url, justBookingImage);
	}

	/**
	 * Line limiting and the toggle are decided in onMeasure, not here.
	 */
	public void setContextText(CharSequence s) {
		if (ASMUtils.getInterface("9769e21d668e18bc6f947c9b8dcfd8b6", 4) != null) {
			ASMUtils.getInterface("9769e21d668e18bc6f947c9b8dcfd8b6", 4)
					.accessFunc(4, new Object[]{s}, this);
			return;
		}
		if (textView != null) {
			textView.setVisibility(View.VISIBLE);
			textView.setText(s);
		}
	}
	/**
	 * Rebuilds every child through initView so the new gravity shapes the toggle box, using the
	 * context saved by the constructor.
	 */
	public void setDirection(int gravity) {
		if (ASMUtils.getInterface("9769e21d668e18bc6f947c9b8dcfd8b6", 5) != null) {
			ASMUtils.getInterface("9769e21d668e18bc6f947c9b8dcfd8b6", 5)
					.accessFunc(5, new Object[]{gravity}, this);
			return;
		}
		mDrawableGravity = gravity;

		if (context != null) {
			initView(context);
		}
	}

	/**
	 * Neither this nor setDisplayLineCount requests a layout, so the new value applies at the next
	 * measure pass triggered elsewhere.
	 */
	public void setMaxLines(int lines) {
		if (ASMUtils.getInterface("9769e21d668e18bc6f947c9b8dcfd8b6", 6) != null) {
			ASMUtils.getInterface("9769e21d668e18bc6f947c9b8dcfd8b6", 6)
					.accessFunc(6, new Object[]{lines}, this);
			return;
		}

		maxLines = lines;
	}

	public void setDisplayLineCount(int count) {
		if (ASMUtils.getInterface("9769e21d668e18bc6f947c9b8dcfd8b6", 7) != null) {
			ASMUtils.getInterface("9769e21d668e18bc6f947c9b8dcfd8b6", 7)
					.accessFunc(7, new Object[]{count}, this);
			return;
		}

		displayLineCount = count;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		if (ASMUtils.getInterface("9769e21d668e18bc6f947c9b8dcfd8b6", 8) != null) {
			ASMUtils.getInterface("9769e21d668e18bc6f947c9b8dcfd8b6", 8)
					.accessFunc(8, new Object[]{widthMeasureSpec, heightMeasureSpec}, this);
			return;
		}

		// Lifting the limit before the first measure lets getLineCount report the full wrapped
		// count instead of a count capped by the previous limit.
		if (textView != null) {
			textView.setVisibility(View.VISIBLE);
			textView.setMaxLines(Integer.MAX_VALUE);
		}
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);

		// Example: with maxLines 3, text wrapping to 3 lines ends here with no toggle, while text
		// wrapping to 5 lines goes on to the toggle path below.
		if (textView != null && textView.getLineCount() <= this.maxLines) {
			if (expandContainer != null)
				expandContainer.setVisibility(View.GONE);

			textView.setVisibility(View.VISIBLE);
			
			if (justBookingContainer != null)
				justBookingContainer
						.setVisibility(justBookingShown? VISIBLE: GONE);

			return;
		}

		if (expandContainer != null) {
			expandContainer.setVisibility(View.VISIBLE);
		}
		
		// The tip row shows on this path only while the full text is shown, that is once expanded
		// is false.
		if (justBookingContainer != null)
			justBookingContainer
					.setVisibility(justBookingShown && !expanded? VISIBLE: GONE);
		
		if (textView != null) {
			// Full text needs both expanded false and at least one click; otherwise the text is
			// cut, for example to 2 of 5 lines with an ellipsis when displayLineCount is 2.
			if (!expanded && hasClicked) {
				textView.setVisibility(View.VISIBLE);
				textView.setMaxLines(Integer.MAX_VALUE);
			} else {
				textView.setMaxLines(this.displayLineCount);
				textView.setVisibility(View.VISIBLE);

			}
		}

		// Icon and label follow expanded: expandDrawable with collapseText while true,
		// collapseDrawable with expandText while false; getText gives an empty label when the
		// chosen string is null or empty.
		if (expandTextView != null) {
			if (!expanded) {
				expandTextView.setCompoundDrawables(null, null, collapseDrawable, null);
			} else {
				expandTextView.setCompoundDrawables(null, null, expandDrawable, null);
			}
			
			expandTextView.setText(getText());
		}

		// Measured again because visibility and line limit changed after the first pass, whose
		// result still reflects the unlimited text height.
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

	/**
	 * Sets the flag without touching hasClicked or calling mOnChangeCallBack; onMeasure recomputes
	 * the line limit from both flags, so the limit set here lasts only until the next measure
	 * pass.
	 */
	public void setExpand(boolean expand) {
		if (ASMUtils.getInterface("9769e21d668e18bc6f947c9b8dcfd8b6", 9) != null) {
			ASMUtils.getInterface("9769e21d668e18bc6f947c9b8dcfd8b6", 9)
					.accessFunc(9, new Object[]{Byte.valueOf(expand ? (byte) 1 : (byte) 0)}, this);
			return;
		}
		this.expanded = expand;
		
		if (textView != null) {
			textView.setMaxLines(expand ? Integer.MAX_VALUE : displayLineCount);
		}

		invalidate();
		requestLayout();
	}

	private String getText() {
		if (ASMUtils.getInterface("9769e21d668e18bc6f947c9b8dcfd8b6", 10) != null) {
			return (String) ASMUtils.getInterface("9769e21d668e18bc6f947c9b8dcfd8b6", 10)
					.accessFunc(10, new Object[]{}, this);
		}
		String text = "";

		if (expanded) {
			text = (!TextUtils.isEmpty(collapseText)) ? collapseText : text;
		} else {
			text = (!TextUtils.isEmpty(expandText)) ? expandText : text;
		}

		return text;
	}

	public static interface OnChangeCallBack {
		/**
		 * 切换展开/收缩状态回调
		 * 
		 * @param expanded
		 */
		public void change(boolean expanded);
	}

	public void setOnChangeCallBack(OnChangeCallBack onChangeCallBack) {
		if (ASMUtils.getInterface("9769e21d668e18bc6f947c9b8dcfd8b6", 11) != null) {
			ASMUtils.getInterface("9769e21d668e18bc6f947c9b8dcfd8b6", 11)
					.accessFunc(11, new Object[]{onChangeCallBack}, this);
			return;
		}
		this.mOnChangeCallBack = onChangeCallBack;
	}

	/**
	 * Ignored while the toggle is hidden; otherwise it marks a click, flips expanded and passes
	 * the new value to the listener after requesting the layout.
	 */
	@Override
	public void onClick(View v) {
		if (ASMUtils.getInterface("9769e21d668e18bc6f947c9b8dcfd8b6", 12) != null) {
			ASMUtils.getInterface("9769e21d668e18bc6f947c9b8dcfd8b6", 12)
					.accessFunc(12, new Object[]{v}, this);
			return;
		}

		if (!isCanExpand())
			return;

		hasClicked = true;
		// A relayout is requested here, so the new state shows on the next measure pass.
		expanded = !expanded;
		invalidate();
		requestLayout();
		
		if (mOnChangeCallBack != null) {
			mOnChangeCallBack.change(expanded);
		}
	}
}
