/*
 * A labelled text field with a clear button. The constructor inflates the layout into this bar.
 * onFinishInflate, which the framework calls when this bar itself is inflated from XML, looks up
 * the three children, attaches a text watcher and a focus listener, sets the text style and gives
 * the label a width of 100 dp. The clear button shows only while the field has text, and on focus
 * changes only while the field is focused and non-empty.
 */
package ctrip.android.hotel.view.common.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import ctrip.base.logical.component.widget.CtripTextView;
import ctrip.business.util.DeviceInfoUtil;
import ctrip.foundation.util.StringUtil;

/**
 * 带清除按钮的可编辑信息栏
 */
public class HotelEditableInfoBar extends LinearLayout implements View.OnClickListener{

	private CtripTextView labelText; 
	private EditText editText; 
	private ImageView cleanButton; 
	private Context context;
	
	public HotelEditableInfoBar(Context context) {
		this(context,null);
	}
	public HotelEditableInfoBar(Context context, AttributeSet attrs) {
		super(context,attrs);
		this.init(context);
	}

	private void init(Context context) {
		this.context = context;
		// Inflated with this bar as the root, so the layout's views become its children.
		LayoutInflater.from(context).inflate(906166386, this);
	}

	/**
	 * 设置labelText的宽度，并让editText占满剩余宽度
	 */
	public void setLabelWidth(int labelWidth) {
		// The label gets a fixed width, and the field gets width 0 with weight 1 so it takes all
		// the remaining width.
		LinearLayout.LayoutParams labelLayout = 
				new LinearLayout.LayoutParams(labelWidth, LayoutParams.WRAP_CONTENT);
		this.labelText.setLayoutParams(labelLayout);
		
		//更换editText的参数
		LinearLayout.LayoutParams editLayout = 
				new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1);
		this.editText.setLayoutParams(editLayout);
	}
	
	public TextWatcher mTextWacher = new TextWatcher() {
		
		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {
			
		}
		
		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {
			
		}
		
		@Override
		public void afterTextChanged(Editable s) {
			// Fires for both typed and programmatic changes, so clearing the text also hides the
			// button.
			boolean isVisible = s.toString().length() > 0 ;
			setCleanBtnVisible(isVisible);
		}
	};
	
	public OnFocusChangeListener mFocusChangeListener = new OnFocusChangeListener() {
		
		@Override
		public void onFocusChange(View v, boolean hasFocus) {
			// Selection mirrors focus so that selector drawables on the bar can react.
			setSelected(hasFocus);
			// Losing focus hides the button whatever the text is.
			boolean isVisible = hasFocus && !StringUtil.emptyOrNull(editText.getText().toString());
			setCleanBtnVisible(isVisible);
		}
	};
	
	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		labelText    = (CtripTextView)findViewById(906559925);
		editText    = (EditText)findViewById(906559926);
		cleanButton = (ImageView)findViewById(906559927); // 清除按钮

		this.editText.addTextChangedListener(mTextWacher);
		this.editText.setOnFocusChangeListener(mFocusChangeListener);
		
		this.cleanButton.setOnClickListener(this);
		this.editText.setTextAppearance(this.context, 2131428796 );
		
		// 100 dp is turned into pixels for the current screen density.
		this.setLabelWidth(DeviceInfoUtil.getPixelFromDip(100.0F));
	}
	
	public void setCleanBtnVisible(boolean isVisible) {
		this.cleanButton.setVisibility(isVisible ? VISIBLE : GONE);
	}
	
	public EditText getmEditText(){
		return editText;
	}
	
	@Override
	public void onClick(View v) {
		if(v.getId() == 906559927) {
			// Clears the text, then hides the button explicitly.
			this.editText.setText(null);
			setCleanBtnVisible(false);
		}
	}
	
}
